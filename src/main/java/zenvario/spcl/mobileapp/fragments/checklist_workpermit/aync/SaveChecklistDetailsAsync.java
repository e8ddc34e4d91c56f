/*
 * Each public method here only picks an action code and hands the model and listener to save,
 * which serializes the model and posts it as JSON. The HTTP callback then passes the outcome to
 * report, which calls the listener method matching the code. The model is read once, when the call
 * is made, so later changes to it don't reach the request already sent. Success and each of the
 * three failure callbacks end in exactly one listener call, except when serialization throws,
 * where no request goes out and the listener is never called.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.onSubmitChecklistWokrPermit;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a checklist or work permit submission as the save model builds it (generateJSONRequest):
 * the callers set the status, submission id and remark of the action on the model first. Every
 * action posts to SaveUpdateDetails; the result goes to the listener method of that action, with
 * true only when the response carries the flag set to true, and the raw response text.
 */
public class SaveChecklistDetailsAsync {

    /**
     * Private action codes that only travel from the public methods to report. Any value other
     * than 0 to 3 ends up in report's default branch, which is where REJECT lands.
     */
    private static final int DRAFT = 0, SUBMIT = 1, WITHDRAW = 2, APPROVE = 3, REJECT = 4;

    public SaveChecklistDetailsAsync() {
    }

    public void draftChecklistDetails(Context context, SaveChecklistWorkpermitObservationModel model, onSubmitChecklistWokrPermit listener) {
        save(context, model, listener, DRAFT);
    }

    public void submitChecklistDetails(Context context, SaveChecklistWorkpermitObservationModel model, onSubmitChecklistWokrPermit listener) {
        save(context, model, listener, SUBMIT);
    }

    /** Withdraws a submission opened for editing. */
    public void withDrawChecklistWorkPermit(Context context, SaveChecklistWorkpermitObservationModel model, onSubmitChecklistWokrPermit listener) {
        save(context, model, listener, WITHDRAW);
    }

    /** Withdraws from the create pages. */
    public void withDrawChecklistWorkPermitCreate(Context context, SaveChecklistWorkpermitObservationModel model, onSubmitChecklistWokrPermit listener) {
        // Both withdraw entry points send the same WITHDRAW code, so the listener hears
        // onWithDrawCheckList from either one and can't tell which page started it.
        save(context, model, listener, WITHDRAW);
    }

    public void approveCheckListWorkpermit(Context context, SaveChecklistWorkpermitObservationModel model, onSubmitChecklistWokrPermit listener) {
        save(context, model, listener, APPROVE);
    }

    public void rejectCheckListWorkpermit(Context context, SaveChecklistWorkpermitObservationModel model, onSubmitChecklistWokrPermit listener) {
        save(context, model, listener, REJECT);
    }

    private void save(Context context, SaveChecklistWorkpermitObservationModel model, final onSubmitChecklistWokrPermit listener, final int action) {
        try {
            // The serialized text is sent with its escapes kept, so quotes and backslashes in
            // user text survive.
            String strJson = model.generateJSONRequest().toString();
            Log.d("Request json", " : " + strJson);
            System.out.println("SAVE_CHECKLIST_WORKPERMIT- " + SPCPLWebServices.SAVE_CHECKLIST_WORKPERMIT);
            // Parsing the text back into a JSONObject means a malformed string throws here and is
            // caught below before any request is made. The "UTF-8" charset makes non-ASCII user
            // text go out encoded as UTF-8 in the body.
            StringEntity stringEntity = new StringEntity(new JSONObject(strJson).toString(), "UTF-8");

            AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
            client.post(context, SPCPLWebServices.SAVE_CHECKLIST_WORKPERMIT, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.d("======Reponse======", response.toString());
                    // optBoolean with a default of false turns a missing flag, or one that
                    // org.json can't read as a boolean, into a failure. A boolean true and the
                    // string "true" both count as success.
                    report(listener, action, response.optBoolean(Constants.KEY_FLAG, false), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The raw response text is passed on as the client hands it over; with no body
                    // it may be null.
                    report(listener, action, false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // String.valueOf turns a null error body into the text "null" rather than a
                    // null reference, so the listener always gets a non-null string on this path.
                    report(listener, action, false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Same handling as the JSONObject overload, for an error body that arrives as
                    // a JSON array.
                    report(listener, action, false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            // A model that cannot be serialized sends nothing, as in SaveWorkpermitDetailsAsync.
            e.printStackTrace();
        }
    }

    /**
     * Runs inside the HTTP callbacks, so the listener is called on whatever thread the client
     * delivers its results on.
     */
    private static void report(onSubmitChecklistWokrPermit listener, int action, boolean flag, String response) {
        switch (action) {
            case DRAFT:
                listener.onDraftChecklist(flag, response);
                break;
            case SUBMIT:
                listener.onSubmitChecklist(flag, response);
                break;
            case WITHDRAW:
                listener.onWithDrawCheckList(flag, response);
                break;
            case APPROVE:
                listener.onApprove(flag, response);
                break;
            // Catches REJECT and, since no other case matches, any unknown code too.
            default:
                listener.onRejectWorkpermit(flag, response);
                break;
        }
    }
}

/*
 * Posts inspection updates in two ways. The first overload either sends a close body to the close
 * endpoint or sends a save body to an endpoint that carries the encrypted inspection ID, picking
 * URL and body by the same flag. The second overload always uses the close endpoint and puts the
 * given ID into the body rather than the URL. Both overloads log, send UTF-8 JSON, and report
 * through the same listener type with the flag and the reply text.
 */
package zenvario.spcl.mobileapp.async.safety.inspection.update;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Completes an HSE inspection, or saves the edited inspection without its observations.
 * The reply goes back through OnInspectionClosed as (true, reply text) only when it carries KEY_FLAG set to
 * true; a false or missing flag gives (false, reply text), a failure without a body (false, "").
 */
public class CloseInspection_Async {

    /** isComplete true completes the inspection; false saves it without observations. */
    public void closeInspectionAPI(Context context, SD_UpdateInspectionModel model, boolean isComplete, final OnInspectionClosed onInspectionClosed) {
        // Needed for the encrypted ID in the save branch.
        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(context);
        // The ternary binds looser than +, so the ID is appended only in the save branch and
        // getEncryptedID runs only then; e.g. isComplete false with encrypted ID E gives the save
        // constant followed by E, while true gives the close constant alone.
        String url = isComplete ? SPCPLWebServices.CLOSE_INSPECTION : SPCPLWebServices.CREATE_INSPECTION_WITHOUT_OBSERVATION_URL + universalFunctions.getEncryptedID(model.getInspectionID());
        // The body is chosen by the same flag as the URL, so the endpoint and its body always
        // match.
        JSONObject request = isComplete ? model.generateCloseInspection() : model.generateInspectionWithoutObservationSaveRequest();
        // The log label reads CLOSE in both branches.
        System.out.println("CLOSE SAFETY INSPECTION URL :- " + url);
        System.out.println("CLOSE SAFETY INSPECTION REQUEST :- " + request);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // A POST with a UTF-8 body in both branches; only URL and body differ.
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("CLOSE SAFETY INSPECTION RESPONSE :- " + response.toString());
                    try {
                        // The same flag test serves both branches; the listener cannot tell from
                        // its arguments which branch ran, only the caller knows isComplete.
                        onInspectionClosed.onInspectionClosed(response.has(Constants.KEY_FLAG) && response.getBoolean(Constants.KEY_FLAG), response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A flag of another type, e.g. 1, reports false with the body.
                        onInspectionClosed.onInspectionClosed(false, response.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Non-JSON error text; null becomes "".
                    onInspectionClosed.onInspectionClosed(false, responseString != null ? responseString : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Failures with no reply, such as a timeout, arrive here with null.
                    onInspectionClosed.onInspectionClosed(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Error bodies that parse as a JSON array, passed on as text.
                    onInspectionClosed.onInspectionClosed(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built, so no request went out.
            e.printStackTrace();
            // Only exceptions from client.post reach here; a null model or a failing model method
            // throws earlier, outside the try.
            onInspectionClosed.onInspectionClosed(false, "");
        }
    }

    /** Completes the inspection just created, under the ID the server gave it. */
    public void closeInspectionAPI(Context context, SD_CreateInspectionObserverModel model, String inspectionId, final OnInspectionClosed onInspectionClosed) {
        // The URL is fixed; the inspection is identified only through the body.
        String url = SPCPLWebServices.CLOSE_INSPECTION;
        // inspectionId is handed to the model as given; no getEncryptedID call is made here,
        // unlike the save branch of the other overload.
        JSONObject request = model.generateCloseInspection(inspectionId);
        System.out.println("CLOSE SAFETY INSPECTION URL :- " + url);
        System.out.println("CLOSE SAFETY INSPECTION REQUEST :- " + request);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("CLOSE SAFETY INSPECTION RESPONSE :- " + response.toString());
                    try {
                        // Same flag test as the other overload: true only for a true or "true"
                        // flag.
                        onInspectionClosed.onInspectionClosed(response.has(Constants.KEY_FLAG) && response.getBoolean(Constants.KEY_FLAG), response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Flag present but not a boolean or its text.
                        onInspectionClosed.onInspectionClosed(false, response.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Non-JSON error text; null is replaced by "".
                    onInspectionClosed.onInspectionClosed(false, responseString != null ? responseString : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Also covers failures with no reply, where errorResponse is null.
                    onInspectionClosed.onInspectionClosed(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Error bodies that parse as a JSON array.
                    onInspectionClosed.onInspectionClosed(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built, so no request went out.
            e.printStackTrace();
            // Reported to the listener before this overload returns.
            onInspectionClosed.onInspectionClosed(false, "");
        }
    }
}

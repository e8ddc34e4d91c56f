/*
 * Sends two kinds of request about a checklist or work-permit submission and passes every reply
 * through one shared handler. getReviewLog builds a GET address from the encrypted submission id,
 * and the static save method posts a JSON body. Both give the same listener to handler, which
 * turns a flagged success and each failure form into one onSuccess or onError call. The shared
 * AsyncHttpClient sends without blocking, so results arrive later through the listener.
 */
package zenvario.spcl.mobileapp.async.checklistWorkpermit;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.AddPointObservationCHKWP_Interface;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests of a checklist/work-permit submission's log sheet: its review log, and the link of a
 * point/observation raised from it. A response whose flag is true goes to onSuccess with the raw
 * text; anything else goes to onError with the response's Message, or the raw text.
 */
public class CHKWP_AddObservation {

    /** GET the log of the submission; the sheet reads Data[Event, ActionByUser, ActionDatestr, Remark]. */
    public void getReviewLog(Context context, String submitionId, AddPointObservationCHKWP_Interface listener) {
        // The id passes through getEncryptedID and is appended after a slash, giving base + "/" +
        // encrypted id.
        String url = SPCPLWebServices.CHECKLIST_WORKPERMIT_LOG_DETAILS + "/" + new SPCL_UniversalFunctions(context).getEncryptedID(submitionId);
        try {
            // Null params means no query string is added to the address.
            Asny_Object.ObjectAsynhttpClient().get(context, url, null, "application/json", handler(listener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** POST {ActionPointIdList, SubmissionId, LoggedInUserId, ...} linking action points to the submission. */
    public static void addActionPointObservation_CHKWP(Context context, JSONObject request, AddPointObservationCHKWP_Interface listener) {
        Log.d("Request json", " : " + request);
        try {
            AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
            // The body is encoded as UTF-8 explicitly, so non-ASCII text in the request keeps its
            // characters. If building the entity throws, it is only logged and the listener is
            // never called.
            client.post(context, SPCPLWebServices.CHECKLIST_WORKPERMIT_SAVE_OBSERVATION, new StringEntity(request.toString(), "UTF-8"), "application/json", handler(listener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds no state beyond the captured listener, so each call builds a fresh handler. Both
     * request methods rely on it for the same outcome rules.
     */
    private static JsonHttpResponseHandler handler(final AddPointObservationCHKWP_Interface listener) {
        return new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // A missing flag counts as false, so a reply without it goes to onError even with
                // a 2xx status.
                if (response.optBoolean(Constants.KEY_FLAG, false)) {
                    listener.onSuccess(true, response.toString());
                } else {
                    // When the reply has no Message field, the whole reply text is used instead,
                    // so this onError call always gets some text.
                    listener.onError(false, response.optString("Message", response.toString()));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // responseString may be null when nothing came back, and it is passed on
                // unchanged.
                listener.onError(false, responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // With a JSON body, its Message is used, or the whole body if Message is absent.
                // With no body, the throwable's text is used. Either way this path passes a
                // non-null string.
                listener.onError(false, errorResponse != null ? errorResponse.optString("Message", errorResponse.toString()) : String.valueOf(throwable));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // An array body has no Message to read, so its whole text is passed. A null array
                // becomes the text "null".
                listener.onError(false, String.valueOf(errorResponse));
            }
        };
    }
}

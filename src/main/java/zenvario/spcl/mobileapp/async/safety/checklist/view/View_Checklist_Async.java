/*
 * Encrypts the response id into the fetch address, logs it, and sends a GET through the shared
 * async client. Every callback reports to one listener method as a flag plus text, and a missing
 * error body becomes the text "null" through String.valueOf. If encryption fails, the catch only
 * logs and the listener is not called.
 */
package zenvario.spcl.mobileapp.async.safety.checklist.view;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches one HSE/quality checklist response by its id (encrypted into the path) and reports a
 * success flag plus the response text, whose Data the caller reads.
 */
public class View_Checklist_Async {

    /**
     * checkListResponseId comes in plain and is encrypted below before being placed in the path.
     */
    public void fetchSpecificChecklistAPI(Context context, String checkListResponseId, final OnViewedChecklist listener) {
        try {
            String url = SPCPLWebServices.FETCH_CHECKLIST_DETAILS + new SPCL_UniversalFunctions(context).getEncryptedID(checkListResponseId);
            System.out.println("#@ FETCH_CHECKLIST_DETAILS : " + url);
            Asny_Object.ObjectAsynhttpClient().get(context, url, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // Success with a missing or false flag still passes the full reply text on.
                    listener.onViewedChecklist(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // responseString is the raw failure body, which can be null when the server
                    // sent none.
                    listener.onViewedChecklist(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // String.valueOf gives "null" for a missing JSON body rather than passing null
                    // through.
                    listener.onViewedChecklist(false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Covers an error body that is a JSON array, sent on as its JSON text.
                    listener.onViewedChecklist(false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            // Only logged, so an encryption or send failure leaves the listener unanswered.
            e.printStackTrace();
        }
    }
}

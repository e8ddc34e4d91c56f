/*
 * Runs a blocking GET for one checklist's details using its own SyncHttpClient, so the callbacks
 * fire on the calling thread before the method returns. It sets the token header and long timeouts
 * itself instead of using the shared client. Every callback hands back the checklist id, so the
 * listener can match replies to checklists when several are fetched in turn.
 */
package zenvario.spcl.mobileapp.async.safety.checklist.common;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import zenvario.spcl.mobileapp.interfaces.OnFetchChecklistDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the definition of one HSE/quality checklist, blocking until it is done (it runs on
 * Fetch_Checklist_Details_Service's worker thread, so it uses a SyncHttpClient, as
 * FetchWorkpermitDefinitionAsync does). The listener gets the flag, the response text and the
 * checklist id.
 */
public class FetchChecklistDetailsAsync {

    public void fetchChecklistDetailsProcess(Context context, final String checklistId, final OnFetchChecklistDetails listener) {
        // A fresh client on every call, so headers and timeouts set here never leak into other
        // requests.
        SyncHttpClient client = new SyncHttpClient();
        // Whatever Constants.authToken holds at this moment is sent, so it has to be filled in
        // before the call.
        client.addHeader("Token", Constants.authToken);
        // Both values are in milliseconds: 1,000,000 ms is about 16.7 minutes, so a stalled server
        // can hold the calling thread that long.
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);
        try {
            // The id is encrypted before it goes into the path; the callbacks still pass the plain
            // id to the listener.
            String url = SPCPLWebServices.GET_CHECKLIST_DETAILS + new SPCL_UniversalFunctions(context).getEncryptedID(checklistId);
            System.out.println("#@ GET_CHECKLIST_DETAILS : " + url);
            client.get(context, url, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // A reply without the flag gives false, along with its text and the id.
                    listener.onFetchChecklistDetails(response.optBoolean(Constants.KEY_FLAG, false), response.toString(), checklistId);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    listener.onFetchChecklistDetails(false, responseString, checklistId);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    listener.onFetchChecklistDetails(false, errorResponse != null ? errorResponse.toString() : null, checklistId);
                }

                // Handles an error body that parses as a JSON array, which neither of the other
                // failure overloads receives.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    listener.onFetchChecklistDetails(false, errorResponse != null ? errorResponse.toString() : null, checklistId);
                }
            });
        } catch (Exception e) {
            // Only logged. If encrypting the id or sending throws, the listener is not called for
            // this checklist.
            e.printStackTrace();
        }
    }
}

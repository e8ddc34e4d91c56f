/*
 * Fetches the definition of one checklist work-permit template from the server by template ID and
 * reports it to a FetchChecklistWorkpermitDefinition listener. Because it uses a SyncHttpClient,
 * fetchChecklistWorkpermitDefinition blocks until the reply has been handled and the listener
 * called on the same thread, so it must run off the Android main thread. Successful replies and
 * HTTP failures both end in the same listener method, which receives a boolean, a body text and
 * the caller's templateID.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.FetchChecklistWorkpermitDefinition;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchChecklistDefinitionAsync {
    public FetchChecklistDefinitionAsync() {
    }

    /**
     * The listener gets back the plain templateID received here, not the encrypted path segment,
     * so a caller running several fetches can match each reply to its template.
     */
    public void fetchChecklistWorkpermitDefinition(Context context, String templateID, final FetchChecklistWorkpermitDefinition listener) {
        SPCL_UniversalFunctions UF = new SPCL_UniversalFunctions(context);
        System.out.println("GET TEMPLATE ID :- " + UF.getEncryptedID(templateID));
        System.out.println("FETCH_CHECKLIST_WORKPERMIT_DEFINITIONS :- " + "https://mspace.example/CheckListWorkPermitDefination/" + UF.getEncryptedID(templateID));

        SyncHttpClient client = new SyncHttpClient();
        // The Token header carries Constants.authToken as read at this moment. Both timeouts are
        // in milliseconds, so 1000000 allows about 16.7 minutes before connecting or reading gives
        // up.
        client.addHeader("Token", Constants.authToken);
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);

        try {
            client.get(context, ("https://mspace.example/CheckListWorkPermitDefination/" + UF.getEncryptedID(templateID)), null, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    try {
                        Log.v("Response", object.toString());
                        // Success requires the KEY_FLAG entry to be present and true. A false or
                        // missing flag yields false with the full reply text, so the listener can
                        // still show the server's message.
                        if (object.has(Constants.KEY_FLAG)) {
                            if (object.getBoolean(Constants.KEY_FLAG)) {
                                listener.onFetchCheckListWorkpermitDefinition(true, object.toString(), templateID);
                            } else {
                                listener.onFetchCheckListWorkpermitDefinition(false, object.toString().toString(), templateID);
                            }

                        } else {
                            listener.onFetchCheckListWorkpermitDefinition(false, object.toString().toString(), templateID);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }


                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // All three failure shapes go to handleFailure: JSON bodies are serialized to
                    // text, and a missing body is passed as null.
                    handleFailure(statusCode, responseString, templateID, listener);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    handleFailure(statusCode, errorResponse != null ? errorResponse.toString() : null, templateID, listener);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    handleFailure(statusCode, errorResponse != null ? errorResponse.toString() : null, templateID, listener);
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 401 responses are reported to the listener like any other failure
    private void handleFailure(int statusCode, String responseString, String templateID, FetchChecklistWorkpermitDefinition listener) {
        // Only the status code is logged. The listener never receives it, so every HTTP failure
        // looks the same to the listener.
        System.out.println("onFacilure - Status Code: " + statusCode);
        listener.onFetchCheckListWorkpermitDefinition(false, responseString, templateID);
    }
}

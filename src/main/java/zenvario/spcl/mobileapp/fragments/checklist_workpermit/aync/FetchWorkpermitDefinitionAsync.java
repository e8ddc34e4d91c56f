/*
 * Fetches a work-permit template definition by template ID and reports it to a
 * FetchChecklistWorkpermitDefinition listener, along with a success flag and the reply or error
 * text. The ID is encrypted for the request path, but the plain ID is returned to the listener. A
 * SyncHttpClient is used, so fetchWorkpermitDefinition waits until the handler and listener have
 * run on the same thread and must be called off the Android main thread. HTTP failures of every
 * body type are routed through handleFailure.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.FetchChecklistWorkpermitDefinition;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchWorkpermitDefinitionAsync {
    public FetchWorkpermitDefinitionAsync() {
    }

    /**
     * The templateID passed to the listener is the unencrypted value given here, which lets a
     * caller match each definition to the template it asked for.
     */
    public void fetchWorkpermitDefinition(Context context, String templateID, final FetchChecklistWorkpermitDefinition listener) {
        SPCL_UniversalFunctions UF = new SPCL_UniversalFunctions(context);
        System.out.println("GET TEMPLATE ID :- " + UF.getEncryptedID(templateID));
        System.out.println("TEMPLATE ID------ :- " + templateID);
        System.out.println("FETCH_CHECKLIST_WORKPERMIT_DEFINITIONS :- " + "https://mspace.example/CheckListWorkPermitDefination/" + UF.getEncryptedID(templateID));

        SyncHttpClient client = new SyncHttpClient();
        // Token carries Constants.authToken as it stands at this call. The timeouts are in
        // milliseconds, so 1000000 means about 16.7 minutes before the connection or the read is
        // abandoned.
        client.addHeader("Token", Constants.authToken);
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);

        try {
            client.get(context, ("https://mspace.example/CheckListWorkPermitDefination/" + UF.getEncryptedID(templateID)), null, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    try {
                        // The listener gets true only for a present, true KEY_FLAG entry. A false
                        // or missing flag still delivers the complete reply text with false, so
                        // any server message can be shown.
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
                    // String, JSON-object and JSON-array failures all go to handleFailure. JSON
                    // bodies become text, and a missing body becomes null.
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
        // The status code is printed but not passed on, so the listener receives only false, the
        // body text and the templateID for any HTTP failure.
        System.out.println("handleFailure - Status Code: " + statusCode);
        listener.onFetchCheckListWorkpermitDefinition(false, responseString, templateID);
    }
}

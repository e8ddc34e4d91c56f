/*
 * Makes a fresh SyncHttpClient for each call, with the token header and long timeouts, and runs a
 * GET with no body on the calling thread. That thread stays blocked until the handler has answered
 * the listener, unless building the address or sending throws.
 */
package zenvario.spcl.mobileapp.async.safety.work_permit.common;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import zenvario.spcl.mobileapp.interfaces.safety.work_permit.common.OnCreatedWorkPermitData;
import zenvario.spcl.mobileapp.model.LoadWorkPermitDetailsModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads what a work permit of one type needs in one project (its definition, stored raw and
 * read later for Data.AdditionalInfoRefNoList), blocking until it is done: it runs on
 * Fetch_WorkPermit_Details_Based_On_WPTID_Service's worker thread. The ids go encrypted into the
 * path in the order type, project, user, role. The listener gets the flag, the response text and
 * the type and project ids.
 */
public class New_CreateWorkPermitDataAsync {

    public void createWorkPermitDataAPI(Context context, final LoadWorkPermitDetailsModel model, final OnCreatedWorkPermitData listener) {
        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(context);
        SyncHttpClient client = new SyncHttpClient();
        client.addHeader("Token", Constants.authToken);
        // Both timeouts are in milliseconds: 1,000,000 ms is about 16 minutes 40 seconds.
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);
        try {
            // Each id is encrypted on its own and joined with "/", with no trailing slash; e.g. a
            // type id of 7 and a project id of 3 start the path as enc(7)/enc(3)/.
            String url = SPCPLWebServices.CREATE_DATAFOR_WORK_PERMIT_TYPE_ID
                    + universalFunctions.getEncryptedID(model.getWorkPermitTypeID()) + "/"
                    + universalFunctions.getEncryptedID(model.getProjectID()) + "/"
                    + universalFunctions.getEncryptedID(model.getUserID()) + "/"
                    + universalFunctions.getEncryptedID(model.getRoleID());
            System.out.println("#@ CREATE_DATAFOR_WORK_PERMIT_TYPE_ID : " + url);
            client.get(context, url, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // optBoolean gives false for a missing or non-boolean flag instead of
                    // throwing, so no try block is needed here.
                    listener.onCreatedWorkPermitData(response.optBoolean(Constants.KEY_FLAG, false), response.toString(), model.getWorkPermitTypeID(), model.getProjectID());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Plain-text error bodies are forwarded unchanged.
                    listener.onCreatedWorkPermitData(false, responseString, model.getWorkPermitTypeID(), model.getProjectID());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // String.valueOf turns an absent JSON error body into the text "null", not an
                    // empty string.
                    listener.onCreatedWorkPermitData(false, String.valueOf(errorResponse), model.getWorkPermitTypeID(), model.getProjectID());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    listener.onCreatedWorkPermitData(false, String.valueOf(errorResponse), model.getWorkPermitTypeID(), model.getProjectID());
                }
            });
        } catch (Exception e) {
            // An exception here, from the id encryption or the request, is only logged; the
            // listener gets no call.
            e.printStackTrace();
        }
    }
}

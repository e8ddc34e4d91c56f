/*
 * Generates the request once, logs the address and body together, and posts them with the async
 * client. The handler maps a JSON object reply to its flag and any error reply to false with the
 * error text.
 */
package zenvario.spcl.mobileapp.async.safety.work_permit.create;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.create.OnCreatedWorkPermit;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Issues, re-issues or saves as a draft a work permit as the model builds it, new or already on the server
 * (isUpdate: the draft being issued came from the server; the address is the same), and reports a
 * success flag plus the response text; the caller reads Message and Data.WorkPermitId.
 */
public class Create_Work_Permit_Async {

    public void createWorkPermitAPI(Context context, CreateWorkPermitModel model, boolean isUpdate, final OnCreatedWorkPermit listener) {
        try {
            // Generating the JSON inside the try means a failure there is logged and the listener
            // is not called.
            String request = model.generateJSONRequest().toString();
            System.out.println("#@ SAVE_WORK_PERMIT : " + SPCPLWebServices.SAVE_WORK_PERMIT + " " + request);
            // The call returns as soon as the request is started; results arrive later through the
            // handler.
            Asny_Object.ObjectAsynhttpClient().post(context, SPCPLWebServices.SAVE_WORK_PERMIT, new StringEntity(request, "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // optBoolean gives false when the flag key is absent or not a boolean; e.g. a
                    // reply carrying only Message still reports false.
                    listener.onCreatedWorkPermit(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The non-JSON error body is forwarded unchanged.
                    listener.onCreatedWorkPermit(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // An absent JSON error body reaches the listener as the text "null" through
                    // String.valueOf.
                    listener.onCreatedWorkPermit(false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Same mapping for an error body that parsed as a JSON array.
                    listener.onCreatedWorkPermit(false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

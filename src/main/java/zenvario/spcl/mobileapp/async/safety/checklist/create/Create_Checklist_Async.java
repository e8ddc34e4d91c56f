/*
 * Builds the checklist request from the model, logs the address and body, and posts them as UTF-8
 * JSON through the shared async client. Each outcome goes to one listener method as a flag plus
 * text. Failure texts come from String.valueOf, so a missing error body arrives as the text
 * "null", not as null.
 */
package zenvario.spcl.mobileapp.async.safety.checklist.create;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.create.OnCreatedChecklist;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Saves an HSE or quality checklist (completed or as a draft) as the model builds it, and reports
 * a success flag plus the response text; the caller reads Message and Data.CheckListResponseId.
 */
public class Create_Checklist_Async {

    public void createChecklistAPI(Context context, CreateChecklistObservationModel model, final OnCreatedChecklist listener) {
        try {
            // The request is built inside the try, so an exception from the model is caught below,
            // but the listener is not told.
            String request = model.generateJSONRequest().toString();
            System.out.println("#@ CREATE_CHECKLIST : " + SPCPLWebServices.CREATE_CHECKLIST + " " + request);
            Asny_Object.ObjectAsynhttpClient().post(context, SPCPLWebServices.CREATE_CHECKLIST, new StringEntity(request, "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // The base handler runs before the listener and does not change what the
                    // listener receives.
                    super.onSuccess(statusCode, headers, response);
                    listener.onCreatedChecklist(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // responseString holds the raw failure body when it was not JSON, and may be
                    // null.
                    listener.onCreatedChecklist(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // String.valueOf turns a null errorResponse into the four-letter text "null",
                    // so callers that test only for null will see text.
                    listener.onCreatedChecklist(false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // An error body that parses as a JSON array is passed on as its JSON text.
                    listener.onCreatedChecklist(false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            // Only logged, so a request or entity that cannot be built leaves the listener without
            // any reply.
            e.printStackTrace();
        }
    }
}

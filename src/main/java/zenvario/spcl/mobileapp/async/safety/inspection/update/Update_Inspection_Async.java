/*
 * Posts the model's update JSON to an address ending in the encrypted inspection id, and answers
 * OnUpdatedInspection from whichever handler callback the library picks for the reply. A JSON
 * object reply is read for its flag, and each error shape gives false. Null error bodies are
 * turned into "", so the text argument is never null on the failure paths shown.
 */
package zenvario.spcl.mobileapp.async.safety.inspection.update;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.update.OnUpdatedInspection;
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
 * Sends the changed observations of an HSE inspection (the model's temporary list).
 * The reply goes back through OnUpdatedInspection as (true, reply text) only when it carries KEY_FLAG set to
 * true; a false or missing flag gives (false, reply text), a failure without a body (false, "").
 */
public class Update_Inspection_Async {

    public void updateInspectionAPI(Context context, SD_UpdateInspectionModel model, final OnUpdatedInspection onUpdatedInspection) {
        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(context);
        // The encrypted id is appended straight after the base address with no separator. This
        // line sits outside the try, so an exception from the encryption reaches the caller and
        // the listener is not called.
        String url = SPCPLWebServices.UPDATE_INSPECTION + universalFunctions.getEncryptedID(model.getInspectionID());
        JSONObject request = model.updateGenerateJSONRequest();
        System.out.println("UPDATE SAFETY INSPECTION URL :- " + url);
        System.out.println("UPDATE SAFETY INSPECTION REQUEST :- " + request);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // AsyncHttpClient returns at once, and the reply is handled later by the callbacks
            // below.
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("UPDATE SAFETY INSPECTION RESPONSE :- " + response.toString());
                    try {
                        // The has check short-circuits, so a missing flag gives false without
                        // calling getBoolean. getBoolean accepts a boolean or the text "true" or
                        // "false" in any case: e.g. "TRUE" gives true, while a value such as 1
                        // throws.
                        onUpdatedInspection.onUpdatedInspection(response.has(Constants.KEY_FLAG) && response.getBoolean(Constants.KEY_FLAG), response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Reached only when the flag is present but not readable as a boolean; the
                        // reply text still goes back so the caller can show it.
                        onUpdatedInspection.onUpdatedInspection(false, response.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The error body was not JSON; a null body becomes "".
                    onUpdatedInspection.onUpdatedInspection(false, responseString != null ? responseString : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onUpdatedInspection.onUpdatedInspection(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onUpdatedInspection.onUpdatedInspection(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built, so no request went out.
            e.printStackTrace();
            // The listener still gets an answer, so the caller is not left waiting for one.
            onUpdatedInspection.onUpdatedInspection(false, "");
        }
    }
}

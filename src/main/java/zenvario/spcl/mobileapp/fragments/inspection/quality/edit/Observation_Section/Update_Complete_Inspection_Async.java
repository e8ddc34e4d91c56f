/*
 * Posts the inspection-complete JSON body with the shared AsyncHttpClient and reports the result
 * to an OnCreatedInspection listener. Only a reply whose flag is true counts as success. Every
 * other reply, including HTTP failures, is passed on as false with its body text, so the caller
 * can still show the server's Message.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Update_Complete_Inspection_Async {

    public void createInspectionAPI(final Context context, JSONObject request, final OnCreatedInspection listener) {
        new SPCL_UniversalFunctions(context);
        System.out.println("START TIME :- " + System.currentTimeMillis());
        System.out.println("COMPLETE INSPECTION URL :- " + "https://api.example/Inspection/Complete");
        System.out.println("COMPLETE INSPECTION REQUEST :- " + request.toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        StringEntity entity = null;
        try {
            // The body is sent as UTF-8 text with the application/json content type.
            entity = new StringEntity(request.toString(), "UTF-8");
            client.post(context, "https://api.example/Inspection/Complete", entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("END TIME :- " + System.currentTimeMillis());

                    System.out.println("COMPLETE INSPECTION SUCCESS RESPONSE :- " + response.toString());
                    try {
                        // A reply with no flag counts as a failure, but its body is still passed
                        // on.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                listener.onCreatedInspection(true, response.toString());
                            } else {
                                listener.onCreatedInspection(false, response.toString());
                            }
                        } else {
                            listener.onCreatedInspection(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The plain-text failure body can be null. The fragment then only hides its
                    // loader.
                    listener.onCreatedInspection(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A missing JSON error body is passed on as null instead of being converted.
                    listener.onCreatedInspection(false, errorResponse != null ? errorResponse.toString() : null);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    listener.onCreatedInspection(false, errorResponse.toString());
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}

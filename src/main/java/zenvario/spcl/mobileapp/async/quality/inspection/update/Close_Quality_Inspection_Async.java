/*
 * Sends inspection close or save requests as JSON POSTs through the shared async HTTP client from
 * Asny_Object, and reports the outcome to an OnInspectionClosed callback. The four entry points
 * differ only in how they pick the endpoint and body. The quality and HSE update models choose
 * between the complete endpoint and a save endpoint keyed by an encrypted inspection ID. The
 * quality and HSE create models always post to the complete endpoint, with a date passed in by the
 * caller. On success the result depends on the boolean stored under Constants.KEY_FLAG, and every
 * failure handler reports false.
 */
package zenvario.spcl.mobileapp.async.quality.inspection.update;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Close_Quality_Inspection_Async {

    /**
     * @param context    - Context used for the request
     * @param data       - UpdateQualityInspectionModel instance
     * @param isComplete - true for closing and false for updating
     * @param responder  - callback notified with the result
     *                   Closing/Updating Inspection API
     */
    public void closeInspectionAPI(Context context, UpdateQualityInspectionModel data, boolean isComplete, final OnInspectionClosed responder) {
        // The helper is only needed in the save branch, where it encrypts the inspection ID that
        // forms the last path segment of the URL.
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);

        // This empty object is only a starting value, because both branches below replace it.
        JSONObject request = new JSONObject();
        final String url;
        // When isComplete is true, the body comes from generateCloseInspection and goes to the
        // complete endpoint. When it is false, the body leaves out observations and goes to the
        // save endpoint, whose path ends with the encrypted ID.
        if (isComplete) {
            url = "https://mobile-api.example/Inspection/Complete/";
            request = data.generateCloseInspection();
            System.out.println("COMPLETE INSPECTION URL :- " + url);
            System.out.println("COMPLETE INSPECTION REQUEST :- " + request.toString());
        } else {
            url = "https://mobile-api.example/SaveInspection/" + spcl_universalFunctions.getEncryptedID(data.getInspectionID());
            request = data.generateJSONRequestWithoutObservation();
            System.out.println("UPDATE INSPECTION URL :- " + url);
            System.out.println("UPDATE INSPECTION REQUEST :- " + request.toString());
        }

        // The post is asynchronous, so this method returns before any handler runs, and the caller
        // learns the result only through the responder.
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // The request JSON is serialised once into a UTF-8 string entity and sent with the
            // application/json content type.
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // A response of {KEY_FLAG: true} reports true. A response of {KEY_FLAG:
                        // false}, or one without the key, reports false. In both cases the full
                        // response text goes to the responder.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                responder.onInspectionClosed(true, response.toString());
                            }
                            else
                                responder.onInspectionClosed(false, response.toString());
                        } else
                            responder.onInspectionClosed(false, response.toString());
                    } catch (JSONException e) {
                        // org.json's getBoolean throws when the flag value is neither a boolean
                        // nor the string true or false. In that case only the stack trace is
                        // printed, and the responder receives no call.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // This handler fires when the failure body is not JSON. The body is dropped,
                    // and the responder gets false with an empty message.
                    responder.onInspectionClosed(false, "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
                    super.onFailure(statusCode, headers, error, response);
                    // The error object may be null, so the message falls back to an empty string.
                    responder.onInspectionClosed(false, response != null ? response.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    // When the error body is a JSON array, its text is passed through as the
                    // message.
                    responder.onInspectionClosed(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            // This catch only covers exceptions thrown while building or starting the request. In
            // that case the responder is never called.
            e.printStackTrace();
        }
    }

    /**
     * Create-model variant that always posts to the complete endpoint. The body is built by
     * data.generateCloseInspection(today_date), which runs twice, once for the log and once for
     * the entity, so its output must not change between the two calls.
     */
    public void closeInspectionAPI(Context context, CreateQualityInspectionModel data, String today_date, final OnInspectionClosed responder) {
        Log.v("URL", "https://mobile-api.example/Inspection/Complete/");
        Log.v("Request", " : "+data.generateCloseInspection(today_date).toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.post(context, "https://mobile-api.example/Inspection/Complete/", new StringEntity(data.generateCloseInspection(today_date).toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The raw response is logged before the flag is checked, so it shows even when
                    // the result is false.
                    Log.d("======Reponse======",response.toString());
                    try {
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG))
                                responder.onInspectionClosed(true, response.toString());
                             else
                                responder.onInspectionClosed(false, response.toString());
                        } else
                            responder.onInspectionClosed(false, response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // Unlike the update variants, all three failure handlers here discard the
                    // error body and pass an empty message.
                    responder.onInspectionClosed(false, "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
                    super.onFailure(statusCode, headers, error, response);
                    // The error object is ignored even when present, so the callers of this method
                    // never see a JSON error body.
                    responder.onInspectionClosed(false, "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    // Array error bodies are likewise reduced to an empty message.
                    responder.onInspectionClosed(false, "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * HSE counterpart of the create-model variant above. It uses the same endpoint, builds the
     * body twice in the same way and handles responses identically, but takes a
     * CreateHSEInspectionModel.
     */
    public void closeInspectionAPIForHSE(Context context, CreateHSEInspectionModel data, String today_date, final OnInspectionClosed responder) {
        Log.v("URL", "https://mobile-api.example/Inspection/Complete/");
        Log.v("Request", " : "+data.generateCloseInspection(today_date).toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.post(context, "https://mobile-api.example/Inspection/Complete/", new StringEntity(data.generateCloseInspection(today_date).toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The response is logged before the KEY_FLAG check, as in the quality variant.
                    Log.d("======Reponse======",response.toString());
                    try {
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG))
                                responder.onInspectionClosed(true, response.toString());
                            else
                                responder.onInspectionClosed(false, response.toString());
                        } else
                            responder.onInspectionClosed(false, response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // Every failure form here reports false with an empty message.
                    responder.onInspectionClosed(false, "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
                    super.onFailure(statusCode, headers, error, response);
                    responder.onInspectionClosed(false, "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    responder.onInspectionClosed(false, "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * HSE counterpart of the first method. The flag parameter plays the role of isComplete: true
     * completes the inspection, and false saves it without observations.
     */
    public void closeInspectionAPIUpdateForHSE(Context context, UpdateHSEInspectionModel data, boolean flag, final OnInspectionClosed responder) {
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);

        JSONObject request = new JSONObject();
        final String url;
        if (flag) {
            url = "https://mobile-api.example/Inspection/Complete/";
            request = data.generateCloseInspection();
            System.out.println("COMPLETE INSPECTION URL :- " + url);
            System.out.println("COMPLETE INSPECTION REQUEST :- " + request.toString());
        } else {
            // The save path ends with the HSE model's inspection ID, encrypted the same way as in
            // the quality update.
            url = "https://mobile-api.example/SaveInspection/" + spcl_universalFunctions.getEncryptedID(data.getInspectionID());
            request = data.generateJSONRequestWithoutObservation();
            System.out.println("UPDATE INSPECTION URL :- " + url);
            System.out.println("UPDATE INSPECTION REQUEST :- " + request.toString());
        }

        // The request is sent asynchronously through the same shared client, so the result arrives
        // only through the responder.
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                responder.onInspectionClosed(true, response.toString());
                            }
                            else
                                responder.onInspectionClosed(false, response.toString());
                        } else
                            responder.onInspectionClosed(false, response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    responder.onInspectionClosed(false, "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
                    super.onFailure(statusCode, headers, error, response);
                    // The error object is null-guarded here, as in the quality update variant.
                    responder.onInspectionClosed(false, response != null ? response.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    // The array error text is forwarded, which keeps this update variant
                    // consistent with the quality one.
                    responder.onInspectionClosed(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

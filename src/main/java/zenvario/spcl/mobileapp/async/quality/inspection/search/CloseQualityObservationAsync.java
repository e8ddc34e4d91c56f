/*
 * Sends an observation-closure request and reports the result through one listener method that
 * takes a success boolean and a text payload. closeObservationAPI builds the body from the model's
 * generateJSONRequest and posts it as UTF-8 JSON through the client from Asny_Object. It returns
 * as soon as the post starts, and the result arrives later in one of the handler callbacks.
 * Success is reported only when the reply is a JSON object whose flag is true; every other path
 * reports false with the reply text, an exception text or an empty string.
 */
package zenvario.spcl.mobileapp.async.quality.inspection.search;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.OnCloseObservations;
import zenvario.spcl.mobileapp.model.ObservationClosureModel;
import zenvario.spcl.mobileapp.util.Constants;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloseQualityObservationAsync {
    public void closeObservationAPI(Context cntxt, ObservationClosureModel observationClosureModel, final OnCloseObservations closeObservations) {
        Log.v("URL", "https://api.example/Inspection/CloseObservations/");
        // generateJSONRequest is called once for this log and again for the body, so each call
        // builds from the model's state at that moment.
        Log.v("Request", " : " + observationClosureModel.generateJSONRequest());
        // Creating HttpClient from Asynchttp
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // The body is encoded as UTF-8, so non-ASCII text from the model reaches the server
            // intact.
            client.post(cntxt, "https://api.example/Inspection/CloseObservations/", new StringEntity(observationClosureModel.generateJSONRequest().toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    Log.d("======Reponse======", response.toString());

                    try {
                        // A missing flag counts as failure, the same as false. In both cases the
                        // listener still gets the whole reply text, so it can read any server
                        // message.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                closeObservations.onCloseObservations(true, response.toString());
                            } else {
                                closeObservations.onCloseObservations(false, response.toString());
                            }
                        } else {
                            closeObservations.onCloseObservations(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        closeObservations.onCloseObservations(false, e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    closeObservations.onCloseObservations(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    // errorResponse is null when no response body was received
                    closeObservations.onCloseObservations(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    closeObservations.onCloseObservations(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Posts a JSON request to the escalation endpoint through the shared AsyncHttpClient and reports
 * the outcome through OnFetchedAllDataInspection as a success flag plus a string. A call counts as
 * a success only when the JSON reply holds Constants.KEY_FLAG set to true. Every other reply or
 * failure reports false, with the reply text, the error body or the exception text. Start and end
 * times are printed so the round trip can be timed from the log.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EscalatedAPI_Inspection_Async {

    public void EscalatedAPI(final Context context, JSONObject post_UpdateCategoryAPI, final OnFetchedAllDataInspection cb) {

        // Paired with the END TIME line in onSuccess; failures print no end time.
        System.out.println("START TIME :- " + System.currentTimeMillis());
        System.out.println("EscalationAPI URL :- https://mobile.example/Observation/Search/GetObservationDetailsForEscalateToNCorSWN");
        System.out.println("EscalationAPI REQUEST :- " + post_UpdateCategoryAPI);

        // The client comes from Asny_Object, so its timeouts and headers are set there, not here.
        AsyncHttpClient asyncHttpClient = Asny_Object.ObjectAsynhttpClient();

        try {
            // The body is the JSON object's text sent as application/json. If building the
            // StringEntity throws, the catch below only prints it and cb is never called.
            asyncHttpClient.post(context, "https://mobile.example/Observation/Search/GetObservationDetailsForEscalateToNCorSWN", new StringEntity(post_UpdateCategoryAPI.toString()), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("END TIME :- " + System.currentTimeMillis());
                    System.out.println("EscalationAPI SUCCESS RESPONSE :- " + response.toString());
                    try {
                        // Example: {KEY_FLAG: true} gives (true, reply); {KEY_FLAG: false} or a
                        // reply without the key gives (false, reply). A value that getBoolean
                        // cannot read gives (false, exception text).
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                cb.onFetchedAllDataInspection(true, response.toString());
                            } else {
                                cb.onFetchedAllDataInspection(false, response.toString());
                            }
                        } else {
                            cb.onFetchedAllDataInspection(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cb.onFetchedAllDataInspection(false, e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Used for non-JSON error bodies: the raw text goes to the callback and is
                    // also shown as a toast.
                    cb.onFetchedAllDataInspection(false, responseString);
                    new GlobalToast().showToastMessage(context, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A JSON error body may be absent, so the throwable's text is passed instead
                    // of null.
                    cb.onFetchedAllDataInspection(false, errorResponse != null ? errorResponse.toString() : String.valueOf(throwable));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // An array error body is passed on as its JSON text with false.
                    cb.onFetchedAllDataInspection(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

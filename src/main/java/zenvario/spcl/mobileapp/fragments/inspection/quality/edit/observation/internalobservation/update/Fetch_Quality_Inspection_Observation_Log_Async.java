/*
 * Posts a JSON request to the observation-log endpoint and turns the reply into one
 * OnFetchedAllDataInspection call. Only a JSON object holding Constants.KEY_FLAG set to true
 * counts as success. Missing or false flags, unreadable values and every HTTP failure report false
 * with whatever text is available. Request, response and timing lines are printed for the log.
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

public class Fetch_Quality_Inspection_Observation_Log_Async {

    public void fetchObservationLogAPI(final Context context, JSONObject post_UpdateCategoryAPI, final OnFetchedAllDataInspection cb) {

        // Matched by the END TIME print on success, so the difference gives the request's duration
        // in milliseconds.
        System.out.println("START TIME :- " + System.currentTimeMillis());
        System.out.println("Observation Log URL :- https://mobile.example//Observation/Search/GetObservationLogs");
        System.out.println("Observation Log REQUEST :- " + post_UpdateCategoryAPI);

        // Shared client from Asny_Object; this class keeps no state between calls.
        AsyncHttpClient asyncHttpClient = Asny_Object.ObjectAsynhttpClient();

        try {
            // The callback runs later, when the reply arrives; this method returns as soon as the
            // request is queued.
            asyncHttpClient.post(context, "https://mobile.example//Observation/Search/GetObservationLogs", new StringEntity(post_UpdateCategoryAPI.toString()), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("END TIME :- " + System.currentTimeMillis());
                    System.out.println("Observation Log SUCCESS RESPONSE :- " + response.toString());
                    try {
                        // Example: a reply with KEY_FLAG true yields (true, full reply text); a
                        // reply lacking the key still yields (false, full reply text), so the
                        // caller can inspect it.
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
                    // This overload handles replies that are not JSON; besides the callback, the
                    // text is shown to the user as a toast.
                    cb.onFetchedAllDataInspection(false, responseString);
                    new GlobalToast().showToastMessage(context, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Falls back to the throwable's text when no JSON error body arrived.
                    cb.onFetchedAllDataInspection(false, errorResponse != null ? errorResponse.toString() : String.valueOf(throwable));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Passes a JSON array error body through as text, reported as false.
                    cb.onFetchedAllDataInspection(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            // Only reached if the request cannot be built; cb is not called on this path.
            e.printStackTrace();
        }

    }
}

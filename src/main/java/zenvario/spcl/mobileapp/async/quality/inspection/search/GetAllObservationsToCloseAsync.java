/*
 * Builds a search for all open observations of a module and posts it, then reports the reply to an
 * OnFetchedListInternalObservation listener. closeOpenObservationsAPI reads the session ids from
 * shared preferences and nests them under sessionData. It then logs the body, posts it through the
 * client from Asny_Object and returns before the reply arrives. The listener gets true only for a
 * JSON object reply whose flag is true. Otherwise it gets false with the reply text, the exception
 * text, or the JSON error body, which becomes an empty string when the body is absent. The request
 * matches FetchOpenObservationsAsync except for its sort settings.
 */
package zenvario.spcl.mobileapp.async.quality.inspection.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.internal_observation.search.OnFetchedListInternalObservation;
import zenvario.spcl.mobileapp.util.Constants;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllObservationsToCloseAsync {
    public void closeOpenObservationsAPI(Context cntxt, String moduleId, final OnFetchedListInternalObservation onFetchedListInternalObservation) {
        // The user, role and department ids come from the app's private preferences. If one was
        // never stored, an empty string is sent in its place.
        SharedPreferences sharedPreferences = cntxt.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        JSONObject searchRequest = null;
        try {
            searchRequest = new JSONObject();

            searchRequest.put("ModuleId", moduleId);
            // Only observations in the Open status are requested.
            searchRequest.put("observationStatusString", "Open");
            // A page size of Integer.MAX_VALUE (2147483647) on page 1 returns every match in a
            // single page, so no further pages are requested.
            searchRequest.put(Constants.KEY_SEARCH_INCIDENT_PAGE_SIZE,
                    Integer.MAX_VALUE);
            searchRequest.put(Constants.KEY_SEARCH_HST_PAGE_NUMBER,
                    1);
            // Results are requested in descending order.
            searchRequest.put(Constants.KEY_SEARCH_CHECKLIST_SORT_ORDER,
                    "desc");
            // JSONObject.NULL keeps the key in the body with a JSON null value. Passing Java null
            // to put would remove the key instead, so the server gets an explicit null sort
            // column.
            searchRequest.put(Constants.KEY_SEARCH_CHECKLIST_SORT_COLUMN,
                    JSONObject.NULL);

            JSONObject jsonSession = new JSONObject();
            // The user, role and (HSE) department ids go out as the strings held in preferences.
            jsonSession.put(Constants.KEY_USER_ID,
                    sharedPreferences.getString("USERID", ""));
            jsonSession.put(Constants.KEY_ROLE_ID,
                    sharedPreferences.getString("ROLEID", ""));
            jsonSession.put(Constants.KEY_DEPARTMENT_ID,
                    sharedPreferences.getString("DEPTID", ""));

            // The session object is nested under sessionData rather than merged into the top level
            // of the search body.
            searchRequest.put("sessionData",jsonSession);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("URL", "https://api.example/Inspection/Observations/");
        Log.v("Request", " : " + searchRequest.toString());
        // Creating HttpClient from Asynchttp
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // No charset is given to this StringEntity, so the body uses the library's default
            // encoding instead of UTF-8.
            client.post(cntxt, "https://api.example/Inspection/Observations/", new StringEntity(searchRequest.toString()), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    Log.d("======Reponse======", response.toString());

                    try {
                        // Only a flag that is present and true yields success. A false or missing
                        // flag still forwards the full reply text for the caller to inspect.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                onFetchedListInternalObservation.onFetchedListInternalObservation(true, response.toString());
                            } else {
                                onFetchedListInternalObservation.onFetchedListInternalObservation(false, response.toString());
                            }
                        } else {
                            onFetchedListInternalObservation.onFetchedListInternalObservation(false, response.toString());
                        }
                    } catch (JSONException e) {
                        // A flag that getBoolean cannot read sends the exception text instead of
                        // the reply.
                        e.printStackTrace();
                        onFetchedListInternalObservation.onFetchedListInternalObservation(false, e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    // The plain-text failure body reaches the listener unchanged.
                    onFetchedListInternalObservation.onFetchedListInternalObservation(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    // errorResponse is null when no response body was received
                    onFetchedListInternalObservation.onFetchedListInternalObservation(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    onFetchedListInternalObservation.onFetchedListInternalObservation(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            // Exceptions from building the entity or starting the post are only printed, so the
            // listener is not called.
            e.printStackTrace();
        }
    }
}

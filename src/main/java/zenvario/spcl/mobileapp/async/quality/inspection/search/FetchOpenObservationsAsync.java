/*
 * Requests every open observation for a module and hands the raw JSON reply to an
 * OnFetchedListInternalObservation listener. closeOpenObservationsAPI builds the search body
 * itself: the module id, an Open status filter, paging and sorting, and the session ids of the
 * signed-in user. It then posts the body through the client from Asny_Object and returns before
 * the reply arrives. The listener gets true only when the reply is a JSON object whose flag is
 * true. A missing or false flag, a flag parse error, and every failure callback all report false.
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

public class FetchOpenObservationsAsync {
    public void closeOpenObservationsAPI(Context cntxt, String moduleId, final OnFetchedListInternalObservation onFetchedListInternalObservation) {

        JSONObject searchRequest = null;
        try {
            searchRequest = new JSONObject();

            searchRequest.put("ModuleId", moduleId);

            // Only observations in the Open status are requested, and the status is sent as text.
            searchRequest.put("observationStatusString", "Open");
            // A page size of Integer.MAX_VALUE (2147483647) with page number 1 asks for every
            // matching row in one page, so the caller gets the whole list at once and never pages.
            searchRequest.put(Constants.KEY_SEARCH_INCIDENT_PAGE_SIZE,
                    Integer.MAX_VALUE);
            searchRequest.put(Constants.KEY_SEARCH_HST_PAGE_NUMBER,
                    1);
            // Rows come back in ascending order of region name.
            searchRequest.put(Constants.KEY_SEARCH_CHECKLIST_SORT_ORDER,
                    "Asc");
            searchRequest.put(Constants.KEY_SEARCH_CHECKLIST_SORT_COLUMN,
                    "RegionName");

            // The session ids travel inside the body as a nested object under "sessionData". They
            // are the signed-in user's, as stored in the app's private preferences.
            SharedPreferences sharedPreferences = cntxt.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            JSONObject jsonSession = new JSONObject();
            // The preference keys USERID, ROLEID and DEPTID feed the Constants session keys. If a
            // preference was never stored, an empty string is sent in its place.
            jsonSession.put(Constants.KEY_USER_ID,
                    sharedPreferences.getString("USERID", ""));
            jsonSession.put(Constants.KEY_ROLE_ID,
                    sharedPreferences.getString("ROLEID", ""));
            jsonSession.put(Constants.KEY_DEPARTMENT_ID,
                    sharedPreferences.getString("DEPTID", ""));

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
            // encoding rather than the UTF-8 that CloseQualityObservationAsync sets.
            client.post(cntxt, "https://api.example/Inspection/Observations/", new StringEntity(searchRequest.toString()), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    Log.d("======Reponse======", response.toString());

                    try {
                        // Only a flag that is present and true yields success. A false or missing
                        // flag still forwards the full reply text.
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
                        e.printStackTrace();
                        onFetchedListInternalObservation.onFetchedListInternalObservation(false, e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    // The plain-text failure body is forwarded as it is.
                    onFetchedListInternalObservation.onFetchedListInternalObservation(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    onFetchedListInternalObservation.onFetchedListInternalObservation(false, "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    onFetchedListInternalObservation.onFetchedListInternalObservation(false, "");
                }
            });
        } catch (Exception e) {
            // Exceptions from building the entity or starting the post are only printed, so the
            // listener is not called.
            e.printStackTrace();
        }
    }
}

/*
 * Posts a query for open observations that the caller has built, and passes the reply to an
 * OnFetchedListOpenObservation listener as a success flag plus text. The method adds nothing to
 * the caller's object, so paging, filters and session data must already be in it.
 * fetchListOpenObservationAPI returns once the post starts. The handler later reports true only
 * when the reply is a JSON object whose flag is true, and false with the reply text, exception
 * text or error body otherwise.
 */
package zenvario.spcl.mobileapp.async.quality.inspection.search;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.search.OnFetchedListOpenObservation;
import zenvario.spcl.mobileapp.util.Constants;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_Quality_Open_Observation_List_Async {
    public void fetchListOpenObservationAPI(Context cntxt, JSONObject jsonObject, final OnFetchedListOpenObservation openObservation) {
        System.out.println("SEARCH QUALITY OPEN OBSERVATION LIST URL :- https://api.example/Inspection/Observations/");
        System.out.println("SEARCH QUALITY OPEN OBSERVATION LIST REQUEST :- " + jsonObject);

        // Creating HttpClient from Asynchttp
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // No charset is given, so the library default applies. An exception here goes to the
            // catch below, where it is only printed and the listener is not called.
            StringEntity entity = new StringEntity(jsonObject.toString());
            client.post(cntxt, "https://api.example/Inspection/Observations/", entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    System.out.println("SEARCH QUALITY OPEN OBSERVATION LIST SUCCESS RESPONSE :- " + response.toString());

                    try {
                        // A missing flag is treated the same as false, and the full reply text is
                        // forwarded in both cases.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                openObservation.onFetchedListOpenObservation(true, response.toString());
                            } else {
                                openObservation.onFetchedListOpenObservation(false, response.toString());
                            }
                        } else {
                            openObservation.onFetchedListOpenObservation(false, response.toString());
                        }
                    } catch (JSONException e) {
                        // When getBoolean cannot read the flag, the exception text replaces the
                        // reply.
                        e.printStackTrace();
                        openObservation.onFetchedListOpenObservation(false, e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    // The plain-text failure body is forwarded unchanged.
                    openObservation.onFetchedListOpenObservation(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    // errorResponse is null when no response body was received
                    openObservation.onFetchedListOpenObservation(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

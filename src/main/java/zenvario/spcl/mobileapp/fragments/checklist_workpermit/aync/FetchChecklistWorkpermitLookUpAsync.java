/*
 * Requests the checklist work-permit lookup data with a parameterless GET and passes the outcome
 * to an onFetchChecklistWorkpermitLookup listener as a boolean and the response text. The
 * SyncHttpClient runs the request and its handler on the calling thread, so
 * fetchChecklistWorkpermitLookupData blocks until the listener has been called and must not run on
 * the Android main thread. A new client is configured on every call, so no state carries over
 * between calls.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.onFetchChecklistWorkpermitLookup;
import zenvario.spcl.mobileapp.util.Constants;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchChecklistWorkpermitLookUpAsync {

    public void fetchChecklistWorkpermitLookupData(Context context, final onFetchChecklistWorkpermitLookup onFetchChecklistWorkpermitLookup) {
        System.out.println("FETCH CHECKLIST WORKPERMIT LOOKUP URL :- " + "https://mspace.example/CheckListWorkPermitLookups/");
        Log.d("LOOKUP URL", "https://mspace.example/CheckListWorkPermitLookups/");
        SyncHttpClient client = new SyncHttpClient();
        // The auth header value is read from Constants.authToken when this call runs. Accept
        // requests JSON, and a Content-type header is also sent, though the GET has no body.
        client.addHeader("Token", Constants.authToken);
        client.addHeader("Accept", "application/json");
        client.addHeader("Content-type", "application/json");
        // Both limits are in milliseconds, so 1000000 means roughly 16.7 minutes for the
        // connection and the same again for the response.
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);

        try {
            client.get(context, "https://mspace.example/CheckListWorkPermitLookups/", null, "application/json", new JsonHttpResponseHandler() {


                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);

                    try {
                        // A true result needs the KEY_FLAG entry to exist and to be true. A false
                        // flag or an absent key still hands the whole reply to the listener, but
                        // with false, so the server's explanation stays available.
                        if (object.has(Constants.KEY_FLAG)) {
                            if (object.getBoolean(Constants.KEY_FLAG)) {
                                onFetchChecklistWorkpermitLookup.onFetchChecklistWorkPermitLookupListener(true, object.toString());
                            } else {
                                onFetchChecklistWorkpermitLookup.onFetchChecklistWorkPermitLookupListener(false, object.toString());

                            }

                        } else {
                            onFetchChecklistWorkpermitLookup.onFetchChecklistWorkPermitLookupListener(false, object.toString());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Each failure variant passes on only the body: as plain text, as serialized
                    // JSON, or as null when nothing was parsed. The status code and throwable are
                    // dropped, so the listener must accept null.
                    onFetchChecklistWorkpermitLookup.onFetchChecklistWorkPermitLookupListener(false, responseString);


                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onFetchChecklistWorkpermitLookup.onFetchChecklistWorkPermitLookupListener(false, errorResponse != null ? errorResponse.toString() : null);


                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onFetchChecklistWorkpermitLookup.onFetchChecklistWorkPermitLookupListener(false, errorResponse != null ? errorResponse.toString() : null);


                }
            });

        } catch (Exception e) {
            // An exception raised while building or sending the request is printed here, and the
            // listener does not learn of it.
            e.printStackTrace();

        }
    }

}

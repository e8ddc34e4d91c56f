/*
 * Fetches the checklist work-permit lookup data from the server and reports it through an
 * onFetchChecklistWorkpermitLookup listener as a success flag plus response text. The request is a
 * plain GET with no parameters, sent on a SyncHttpClient, so fetchChecklistWorkpermitLookupData
 * does not return until the handler has run and must be called from a background thread. Each call
 * builds a new client with fresh headers, so calls share no state.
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

public class FetchChecklistWorkpermitAsync {
    public FetchChecklistWorkpermitAsync() {
    }

    public void fetchChecklistWorkpermitLookupData(Context context, final onFetchChecklistWorkpermitLookup onFetchChecklistWorkpermitLookup) {
        System.out.println("FETCH CHECKLIST WORKPERMIT LOOKUP URL :- " + "https://mspace.example/CheckListWorkPermitLookups/");
        Log.d("LOOKUP URL", "https://mspace.example/CheckListWorkPermitLookups/");
        SyncHttpClient client = new SyncHttpClient();
        // Token is read from Constants.authToken at call time. Accept asks for a JSON reply, and
        // Content-type is set along with the content-type argument to get even though the GET
        // carries no body.
        client.addHeader("Token", Constants.authToken);
        client.addHeader("Accept", "application/json");
        client.addHeader("Content-type", "application/json");
        // The timeouts are in milliseconds, so 1000000 gives about 16.7 minutes each for
        // connecting and for reading.
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);

        try {
            client.get(context, "https://mspace.example/CheckListWorkPermitLookups/", null, "application/json", new JsonHttpResponseHandler() {


                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);

                    try {
                        // The listener gets true only when the KEY_FLAG entry exists and is true.
                        // Otherwise it gets false along with the entire reply, so a reply whose
                        // flag is false still carries its message text to the listener.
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
                    // Failures pass on the raw body text, or the JSON body re-serialized, or null
                    // when no body was parsed. Status code and throwable are not forwarded, so the
                    // listener must accept a null text.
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
            // An exception thrown while setting up the request is only printed here and is not
            // reported to the listener.
            e.printStackTrace();

        }
    }
}

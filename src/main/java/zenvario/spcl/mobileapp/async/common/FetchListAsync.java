/*
 * Each of the five public methods only picks an address and calls fetch. fetch performs one
 * blocking GET with a fresh client and reports the result through the listener. Because the client
 * is synchronous, calling the methods one after another runs the downloads in that order on the
 * same thread.
 */
package zenvario.spcl.mobileapp.async.common;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import zenvario.spcl.mobileapp.interfaces.OnListFetched;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the lookup lists of one module (common, observation, checklist, work permit, incident) for the
 * daily sync chain. SyncHttpClient runs on the calling service thread, so the listener has been
 * called when a method returns. The listener gets IsSuccessful and the whole reply text; the
 * services read "Data" and, on failure, "Message".
 */
public class FetchListAsync {

    public void getCommonLookUpData(Context context, OnListFetched listener) {
        fetch(context, SPCPLWebServices.FETCH_COMMON_LOOK_UP, listener);
    }

    public void getObservationLookUpData(Context context, OnListFetched listener) {
        fetch(context, SPCPLWebServices.FETCH_OBSERVATION_LOOK_UP, listener);
    }

    public void getChecklistLookUpData(Context context, OnListFetched listener) {
        fetch(context, SPCPLWebServices.FETCH_CHECKLIST_LOOK_UP, listener);
    }

    public void getWorkPermitLookUpData(Context context, OnListFetched listener) {
        fetch(context, SPCPLWebServices.FETCH_WORK_PERMIT_LOOK_UP, listener);
    }

    public void getIncidentLookUpData(Context context, OnListFetched listener) {
        fetch(context, SPCPLWebServices.FETCH_INCIDENT_LOOK_UP, listener);
    }

    /**
     * Shared by every lookup method so that headers, time-outs and the success and failure rules
     * are the same for all five modules.
     */
    private void fetch(Context context, String url, final OnListFetched listener) {
        SyncHttpClient client = new SyncHttpClient();
        // The token is read when this client is built, so a token changed after the call starts is
        // not used by this request.
        client.addHeader("Token", Constants.authToken);
        client.addHeader("Accept", "application/json");
        client.addHeader("Content-type", "application/json");
        // Connect and response time-outs of 1000000 ms (about 16.7 minutes) let slow replies
        // finish instead of failing early.
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);
        try {
            client.get(context, url, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // A missing flag reads as false. The full reply text is forwarded so the
                    // caller can parse Data itself.
                    listener.onFetchedList(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // A plain-text failure body, or null, is passed through unchanged.
                    listener.onFetchedList(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // A failure without a JSON body passes null as the text.
                    listener.onFetchedList(false, errorResponse == null ? null : errorResponse.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    // An array error body is forwarded as its text with false, since no flag can
                    // be read from an array.
                    listener.onFetchedList(false, errorResponse == null ? null : errorResponse.toString());
                }
            });
        } catch (Exception e) {
            // An exception while sending is only logged, and the listener is then not called.
            e.printStackTrace();
        }
    }
}

package zenvario.spcl.mobileapp.async.action_meeting;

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
 * Fetches the action and meeting lookup tables (user groups, meeting types, point statuses,
 * priorities ...) and hands the reply text to the listener with its IsSuccessful flag.
 */
public class FetchActionListAsync {

    /**
     * SyncHttpClient runs the request on the calling thread, so this must be called off the main
     * thread (Fetch_Action_Look_Ups_Service calls it from its worker thread).
     */
    public void getActionUpData(Context context, final OnListFetched listener) {
        System.out.println("ACTION LOOKUP URL :- " + SPCPLWebServices.FETCH_ACTION_LOOK_UP);
        SyncHttpClient client = new SyncHttpClient();
        client.addHeader("Token", Constants.authToken);
        client.addHeader("Accept", "application/json");
        client.addHeader("Content-type", "application/json");
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);
        try {
            client.get(context, SPCPLWebServices.FETCH_ACTION_LOOK_UP, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    listener.onFetchedList(response.optBoolean(Constants.KEY_FLAG), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    listener.onFetchedList(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    listener.onFetchedList(false, errorResponse != null ? errorResponse.toString() : null);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    listener.onFetchedList(false, errorResponse != null ? errorResponse.toString() : null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

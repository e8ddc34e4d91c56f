/*
 * Fetches the action lookup list from a fixed server address with a blocking GET and reports the
 * outcome through one callback. The request carries the shared auth token from Constants. A
 * success with a JSON object body, or any failure, is handed to the listener as a flag plus the
 * response text, so callers parse the JSON themselves.
 */
package zenvario.spcl.mobileapp.async.common;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import zenvario.spcl.mobileapp.interfaces.OnMaterialListFetched;
import zenvario.spcl.mobileapp.util.Constants;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class Fetch_UserGroup_List_Data {

    public void fetchUserListProcess(Context context, final OnMaterialListFetched listener) {

        // SyncHttpClient runs the request on the calling thread and invokes the handler before get
        // returns, so this method blocks and belongs on a background thread; the listener has
        // already been called by the time it returns.
        SyncHttpClient client = new SyncHttpClient();
        client.addHeader("Token", Constants.authToken);
        client.addHeader("Accept", "application/json");
        client.addHeader("Content-type", "application/json");
        // Both timeouts are in milliseconds: 1000000 ms is about 16.7 minutes.
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);
        try {
            client.get(context, "https://api.contractor.example/ActionLookups", null, "application/json", new JsonHttpResponseHandler() {
                // Only a 2xx reply whose body parses as a JSON object reaches this overload.
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    listener.onMaterialListFetched(true, response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    listener.onMaterialListFetched(false, responseString.toString());
                }

                // When there is no response body, as on a connection error, the library calls this
                // overload with a null errorResponse, so the throwable's text is sent instead.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    listener.onMaterialListFetched(false, errorResponse != null ? errorResponse.toString() : String.valueOf(throwable));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    listener.onMaterialListFetched(false, errorResponse != null ? errorResponse.toString() : String.valueOf(throwable));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

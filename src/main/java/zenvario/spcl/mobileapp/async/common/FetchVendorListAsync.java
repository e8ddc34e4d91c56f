/*
 * Performs one blocking GET of the vendors address with a fresh client and gives the listener a
 * flag plus a text. From a JSON object reply only the Data array is passed, and only when the flag
 * is true and the array is present. A reply that is a bare JSON array is passed whole as a
 * success.
 */
package zenvario.spcl.mobileapp.async.common;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import zenvario.spcl.mobileapp.interfaces.OnVendorListFetched;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the checklist vendors list on the calling service thread. On success the listener gets
 * the list itself (a JSON array of Key/Value items, the reply's "Data"); otherwise the whole reply,
 * whose "Message" the services check for an invalid token.
 */
public class FetchVendorListAsync {

    public void fetchVendorListProcess(Context context, final OnVendorListFetched listener) {
        SyncHttpClient client = new SyncHttpClient();
        client.addHeader("Token", Constants.authToken);
        client.addHeader("Accept", "application/json");
        client.addHeader("Content-type", "application/json");
        // Both time-outs are 1000000 ms, about 16.7 minutes.
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);
        try {
            client.get(context, SPCPLWebServices.FETCH_VENDOR_LIST, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // Null when Data is absent or is not an array.
                    JSONArray data = response.optJSONArray("Data");
                    // Either a false flag or a missing array sends the whole reply with false. For
                    // example, a reply with the flag true and no Data still reports failure.
                    if (response.optBoolean(Constants.KEY_FLAG, false) && data != null) {
                        listener.onVendorListFetched(true, data.toString());
                    } else {
                        listener.onVendorListFetched(false, response.toString());
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    listener.onVendorListFetched(true, response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // The plain-text body, possibly null, goes through with false.
                    listener.onVendorListFetched(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // A missing JSON body becomes null text.
                    listener.onVendorListFetched(false, errorResponse == null ? null : errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Asks the server to send the email notification for one observation, using a GET to a URL built
 * from the encrypted observation id. Unlike the other senders in this package, it uses
 * AsyncHttpClient, so the method returns at once and the handler runs later. The listener is
 * called with false and an empty string before the request is sent. It is called again with the
 * result when the reply arrives, unless the flag cannot be read.
 */
package zenvario.spcl.mobileapp.async.common;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendEmailAsync {
    public void sendMailNotification(Context context, String id, OnSendEmailNotification listener) {
        // This call reaches the listener before any network work, so a listener sees false with
        // empty text ahead of the real result.
        listener.onSendEmailNotification(false, "");

        SPCL_UniversalFunctions securityAlgorithm = new SPCL_UniversalFunctions(context);

        // The id is passed through getEncryptedID before it is placed in the path.
        String url = "https://api.contractor.example/Observation/"+securityAlgorithm.getEncryptedID(id)+"/SendEmailNotification";

        // AsyncHttpClient runs the request on its own thread and delivers callbacks through the
        // calling thread's Looper when that thread has one.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Token", Constants.authToken);
        client.addHeader("Accept", "application/json");
        client.addHeader("Content-type", "application/json");
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);
        try {
            client.get(context, url, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // The response is parsed again from its text, and the copy has the same
                        // fields. The result is true only when KEY_FLAG is present and true.
                        if (new JSONObject(response.toString()).has(Constants.KEY_FLAG)) {
                            if (new JSONObject(response.toString()).getBoolean(Constants.KEY_FLAG)) {
                                listener.onSendEmailNotification(true, response.toString());
                            } else {
                                listener.onSendEmailNotification(false, response.toString());
                            }
                        } else {
                            listener.onSendEmailNotification(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    listener.onSendEmailNotification(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A null body, as on a connection error, is passed on as null rather than as
                    // text.
                    listener.onSendEmailNotification(false, errorResponse != null ? errorResponse.toString() : null);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    listener.onSendEmailNotification(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

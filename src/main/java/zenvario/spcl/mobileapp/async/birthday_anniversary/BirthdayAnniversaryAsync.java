/*
 * Sends a JSON body to one event-details address and routes the reply to either the birthday or
 * the anniversary callbacks of the listener. The two public entry points differ only in the
 * boolean they pass to send. Every handler below reads that captured boolean to choose which pair
 * of callbacks to call, so one request path serves both lists. The client from Asny_Object is an
 * AsyncHttpClient, so the methods return before any callback runs.
 */
package zenvario.spcl.mobileapp.async.birthday_anniversary;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.birthday_anniversary.Birthday_anniversary_response_interface;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Fetches the people whose birthday or job anniversary falls in the chosen occurrence. Both lists
 * come from EventDetails; the body's occurrence and eventName select them. A reply reaches the
 * matching onSuccess with its IsSuccessful flag; a failed request reaches onError.
 */
public class BirthdayAnniversaryAsync {

    public static void birthdayList(Context context, JSONObject body, final Birthday_anniversary_response_interface listener) {
        send(context, body, listener, true);
    }

    public static void jobAnniversaryList(Context context, JSONObject body, final Birthday_anniversary_response_interface listener) {
        send(context, body, listener, false);
    }

    /**
     * The birthday flag is final so the anonymous handler can still read it after send has
     * returned. True routes replies to the birthday_ callbacks and false routes them to the
     * anniversary_ ones.
     */
    private static void send(Context context, JSONObject body, final Birthday_anniversary_response_interface listener, final boolean birthday) {
        try {
            // The body goes out as its JSON text. If building the StringEntity throws, the catch
            // below only logs it, and neither callback is reached.
            Asny_Object.ObjectAsynhttpClient().post(context, SPCPLWebServices.BIRTHDAY_ANNIVERSARY_EVENT_DETAILS,
                    new StringEntity(body.toString()), "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            // A missing flag reads as false, yet the reply still goes to the
                            // success callback, so the listener must check the first argument.
                            boolean success = response.optBoolean(Constants.KEY_FLAG, false);
                            if (birthday) {
                                listener.birthday_onSuccess(success, response);
                            } else {
                                listener.anniversary_onSuccess(success, response);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // String.valueOf turns a null body into the text "null", so the error
                            // callbacks never receive null from this path.
                            error(String.valueOf(responseString));
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            // A JSON error body gives its Message, or empty text if it has none.
                            // With no body, the throwable's text is used instead.
                            error(errorResponse != null ? errorResponse.optString(Constants.KEY_MESSAGE) : String.valueOf(throwable));
                        }

                        // Shared by both failure handlers so the birthday/anniversary choice for
                        // errors is made in one place.
                        private void error(String message) {
                            if (birthday) {
                                listener.birthday_onError(message);
                            } else {
                                listener.anniversary_onError(message);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

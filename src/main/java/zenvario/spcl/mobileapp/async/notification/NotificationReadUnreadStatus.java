/*
 * Calls the status URL with the two encrypted ids joined by a slash. On a successful reply it
 * passes the new unread count to the listener. Every other outcome is logged or ignored, so the
 * listener is only ever called with true.
 */
package zenvario.spcl.mobileapp.async.notification;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.notificationi.interface_Read_UnreadStatus;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Marks one notification as read. Both ids arrive already encrypted. The listener gets the reply's
 * success flag and the user's unread count that the server returns (Data.UnreadNotificationCount),
 * which the adapters broadcast as the new badge count.
 */
public class NotificationReadUnreadStatus {

    public void UpdateNotificationStatus(Context context, String encryptedNotificationId, String encryptedUserId,
                                         final interface_Read_UnreadStatus listener) {
        try {
            // The path is the notification id, a slash, then the user id. For example, ids "a1"
            // and "b2" end the URL in "a1/b2".
            Asny_Object.ObjectAsynhttpClient().get(context, SPCPLWebServices.UPDATENOTIFICATIONSTATUS + encryptedNotificationId + "/" + encryptedUserId,
                    null, "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            boolean success = response.optBoolean(Constants.KEY_FLAG, false);
                            JSONObject data = response.optJSONObject("Data");
                            // A successful reply without Data, or without the count, passes 0 on
                            // as the unread count.
                            int count = data != null ? data.optInt("UnreadNotificationCount", 0) : 0;
                            // When the flag is false, nothing is logged and the listener is not
                            // called.
                            if (success) {
                                listener.ReadStatusChanged(true, count);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // Failures are only logged and never reach the listener.
                            System.out.println("Notification status OnFailure :- " + responseString);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            System.out.println("Notification status OnFailure :- " + errorResponse);
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised before the request are printed and otherwise dropped.
            e.printStackTrace();
        }
    }
}

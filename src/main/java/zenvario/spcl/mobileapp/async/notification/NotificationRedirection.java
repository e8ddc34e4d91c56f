/*
 * Builds a GET address by joining four already-encrypted values with slashes after the redirection
 * base address. It sends the request through the shared async client and turns every answer into a
 * single boolean for the listener. The reply is read only for its flag, and any failure reply,
 * with or without a JSON body, becomes false.
 */
package zenvario.spcl.mobileapp.async.notification;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_NotificationRedirection;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Asks the server whether a tapped notification may open its item. All four values arrive
 * encrypted; the listener hears true only when the reply's IsSuccessful is true.
 */
public class NotificationRedirection {

    public void notificationRedirection(Context context, String encryptedInspectionId, String encryptedDocumentId,
                                        String encryptedDepartmentName, String encryptedAction,
                                        final Interface_NotificationRedirection listener) {
        // The values are joined exactly as given, with no escaping, so ids "a", "b", "c", "d" give
        // the base address followed by "a/b/c/d".
        String url = SPCPLWebServices.NOTIFICATIONREDERECTION + encryptedInspectionId + "/" + encryptedDocumentId + "/"
                + encryptedDepartmentName + "/" + encryptedAction;
        try {
            Asny_Object.ObjectAsynhttpClient().get(context, url, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // With false as the default, a reply that lacks the flag counts as a refusal.
                    // org.json's optBoolean also accepts the string "true".
                    listener.onNotificationRedirection(response.optBoolean(Constants.KEY_FLAG, false));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Called when the failed reply's body is not JSON; the text is dropped and
                    // only false goes on.
                    listener.onNotificationRedirection(false);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    listener.onNotificationRedirection(false);
                }
            });
        } catch (Exception e) {
            // Only logged here. If the request cannot be started, the listener is never called,
            // unlike the failure paths above.
            e.printStackTrace();
        }
    }
}

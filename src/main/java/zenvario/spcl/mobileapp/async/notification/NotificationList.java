/*
 * Posts a JSON body to the notification-list URL, with the encrypted user id in its path, and
 * turns a successful reply into Notification_List_Model rows. Successful replies go to
 * getListNotification. Unsuccessful replies and JSON error bodies go to getTokenerror. Plain-text
 * failures are only logged, so the listener hears nothing for them.
 */
package zenvario.spcl.mobileapp.async.notification;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the signed-in user's notifications. The body carries UserId and DepartmentId; the reply's
 * Data holds UnreadNotificationCount and NotificationList. The listener gets the rows and the unread
 * count as text; a reply that is not successful goes to getTokenerror with its Message, so callers
 * can log out on an invalid token.
 */
public class NotificationList {

    /**
     * body must not be null. A null body throws inside the try and is only printed, with no
     * listener call.
     */
    public void ListNotification(Context context, String encryptedUserId, JSONObject body, final Interface_getNotification_List listener) {
        try {
            Asny_Object.ObjectAsynhttpClient().post(context, SPCPLWebServices.NOTIFICATION_LIST + encryptedUserId,
                    new StringEntity(body.toString()), "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            // A reply lacking the flag counts as unsuccessful. Data is then not
                            // read even if present, and only Message is handed over, or "" when
                            // there is none.
                            if (!response.optBoolean(Constants.KEY_FLAG, false)) {
                                listener.getTokenerror(response.optString(Constants.KEY_MESSAGE, ""));
                                return;
                            }
                            JSONObject data = response.optJSONObject("Data");
                            ArrayList<Notification_List_Model> list = new ArrayList<>();
                            // Stays "" when Data is missing. In that case the listener gets an
                            // empty list and an empty count, not null.
                            String count = "";
                            if (data != null) {
                                // optString keeps the number as text, so a count of 3 is passed on
                                // as "3".
                                count = data.optString("UnreadNotificationCount", "");
                                JSONArray rows = data.optJSONArray("NotificationList");
                                // Testing rows in the loop condition means a missing
                                // NotificationList, or one that is not an array, gives zero passes
                                // instead of failing.
                                for (int i = 0; rows != null && i < rows.length(); i++) {
                                    JSONObject row = rows.optJSONObject(i);
                                    Notification_List_Model model = new Notification_List_Model();
                                    // Missing string fields become "" through optString, and
                                    // missing flags read as false through optBoolean.
                                    model.setNotf_id(row.optString("notf_id"));
                                    model.setAction(row.optString("action"));
                                    model.setMsg(row.optString("msg"));
                                    model.setUserId(row.optString("UserId"));
                                    model.setRead(row.optBoolean("IsRead"));
                                    model.setModuleId(row.optString("ModuleId"));
                                    model.setInspectionId(row.optString("InspectionId"));
                                    model.setDepartmentName(row.optString("DepartmentName"));
                                    model.setAllowedRedirect(row.optBoolean("IsAllowedRedirect"));
                                    model.setObservationRedirectionNeeded(row.optBoolean("IsObservationRedirectionNeeded"));
                                    list.add(model);
                                }
                            }
                            // Called even when there are no rows, so the screen can clear its list
                            // and badge.
                            listener.getListNotification(list, count);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // Only logged. The listener is not told about a plain-text failure.
                            System.out.println("Notification list OnFailure :- " + responseString);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            // A failure with no body (errorResponse null) reports nothing. Only a
                            // JSON error body reaches getTokenerror.
                            if (errorResponse != null) {
                                listener.getTokenerror(errorResponse.optString(Constants.KEY_MESSAGE, ""));
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised before sending are printed only.
            e.printStackTrace();
        }
    }
}

/*
 * Callback that Notification_Page_Data invokes with each reply: the paged list object,
 * NotificationList text (status always true), and the statistics object.
 */
package zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi;

import org.json.JSONObject;

public interface Notification_page_sync {

    void getNotiData(JSONObject response);
    void getNotiAlllist(boolean status, String data);

    void getNotificationCount(JSONObject response);

    void getNotiClickData(int notiModuleId, String commonSearchId, String HeaderName,
                                       String Action, String ActionSsgin, String entityType, String ViewEditFlag);
}

/*
 * Two callbacks for loading notifications: one delivers the model list with a status string, the
 * other passes token error text instead.
 */
package zenvario.spcl.mobileapp.interfaces.notificationi;

import zenvario.spcl.mobileapp.model.Notification_List_Model;

import java.util.ArrayList;

public interface Interface_getNotification_List {
    void getListNotification(ArrayList<Notification_List_Model> notification_list_models, String success);

    void getTokenerror(String tokenerror);
}

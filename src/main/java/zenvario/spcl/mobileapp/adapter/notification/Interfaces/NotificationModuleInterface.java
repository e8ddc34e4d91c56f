/*
 * Module result callbacks that carry a flag plus a JSON object on success, or a flag plus a
 * message on error.
 */
package zenvario.spcl.mobileapp.adapter.notification.Interfaces;

import org.json.JSONObject;

public interface NotificationModuleInterface {
    void onModuleSuccess(boolean validateSuccess, JSONObject jsonObject);
    void onModuleError(boolean validateError , String errorMsg);
}

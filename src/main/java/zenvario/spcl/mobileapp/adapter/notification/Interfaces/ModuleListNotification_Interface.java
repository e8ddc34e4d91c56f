/*
 * Module-list result callbacks: success passes a flag and a JSON object, and error passes a flag
 * and a message.
 */
package zenvario.spcl.mobileapp.adapter.notification.Interfaces;

import org.json.JSONObject;

public interface ModuleListNotification_Interface {
    void onModuleListSuccess(boolean validateSuccess, JSONObject jsonObject);
    void onModuleListError(boolean validateError , String errorMsg);
}

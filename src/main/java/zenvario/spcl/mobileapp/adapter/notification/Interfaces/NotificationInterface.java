/*
 * General result callbacks: success hands over a flag and a JSON object, and error a flag and a
 * message.
 */
package zenvario.spcl.mobileapp.adapter.notification.Interfaces;

import org.json.JSONObject;

public interface NotificationInterface {
    void onSuccess(boolean validateSuccess, JSONObject jsonObject);
    void onError(boolean validateError , String errorMsg);
}

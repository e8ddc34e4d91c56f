/*
 * Priority-count result callbacks: success passes a flag and a JSON object, and error passes a
 * flag and a message.
 */
package zenvario.spcl.mobileapp.adapter.notification.Interfaces;

import org.json.JSONObject;

public interface PrirityCountInterface {
    void onPriorityCountSuccess(boolean validateSuccess, JSONObject jsonObject);
    void onPriorityCountError(boolean validateError , String errorMsg);
}

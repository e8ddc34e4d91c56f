/*
 * Priority result callbacks: a flag with a JSON object on success, or a flag with a message on
 * error.
 */
package zenvario.spcl.mobileapp.adapter.notification.Interfaces;

import org.json.JSONObject;

public interface PriorityInterface {
    void onPrioritySuccess(boolean validateSuccess, JSONObject jsonObject);
    void onPriorityError(boolean validateError , String errorMsg);
}

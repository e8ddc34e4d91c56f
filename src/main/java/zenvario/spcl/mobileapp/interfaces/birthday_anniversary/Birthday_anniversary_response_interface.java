/*
 * Two independent success/error pairs; each success gets a flag and JSONObject, each error only a
 * String without a flag.
 */
package zenvario.spcl.mobileapp.interfaces.birthday_anniversary;

import org.json.JSONObject;

public interface Birthday_anniversary_response_interface  {
    void birthday_onSuccess(boolean isSuccess, JSONObject response);
    void birthday_onError(String error);
    void anniversary_onSuccess(boolean isSuccess, JSONObject response);
    void anniversary_onError(String error);
}

/*
 * Two-method callback: a JSONObject on success, an error string on failure.
 */
package zenvario.spcl.mobileapp.interfaces;

import org.json.JSONObject;

public interface APISuccess_Interface {
    void onSuccess(boolean isSuccess, JSONObject response);

    void onError(boolean isFail, String error);
}

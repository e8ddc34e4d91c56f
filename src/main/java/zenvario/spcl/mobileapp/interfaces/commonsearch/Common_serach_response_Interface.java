/*
 * Paired callbacks: the success one gives a flag and a JSONObject, and the error one gives a
 * message.
 */
package zenvario.spcl.mobileapp.interfaces.commonsearch;

import org.json.JSONObject;

public interface Common_serach_response_Interface {
    void commonSearch_onSuccess(boolean isSuccess, JSONObject reponse);

    void commonSearch_onError(String message);
}

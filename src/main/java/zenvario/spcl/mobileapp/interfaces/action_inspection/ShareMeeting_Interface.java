/*
 * Paired callbacks: failure receives an error String, success a JSONObject.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

import org.json.JSONObject;

public interface ShareMeeting_Interface {

    void onInviteError(boolean isSuccess,String error);
    void onInviteSuccess(boolean isSuccess,JSONObject response);

}

/*
 * Two callbacks: the error path gets a String, the success path a parsed JSONObject.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

import org.json.JSONObject;

public interface StartMeeting_Interface {

    void onMeetingError(boolean isSuccess,String error);
    void onMeetingSuccess(boolean isSuccess,JSONObject response);

}

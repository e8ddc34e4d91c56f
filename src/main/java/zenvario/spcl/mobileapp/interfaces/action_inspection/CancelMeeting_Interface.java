/*
 * Paired callbacks: the error one gets a String, the success one a parsed JSONObject.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

import org.json.JSONObject;

public interface CancelMeeting_Interface {

    void onCancelMeetingError(boolean isSuccess,String error);
    void onCancelMeetingSuccess(boolean isSuccess, JSONObject mResponse);

}

/*
 * Error callback receives a String; success callback receives a JSONObject, both with a flag.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

import org.json.JSONObject;

public interface UpdateMeetingInformation_Interface {
    void onUpdateError(boolean isSuccess,String error);
    void onUpdateSuccess(boolean isSuccess,JSONObject response);

}

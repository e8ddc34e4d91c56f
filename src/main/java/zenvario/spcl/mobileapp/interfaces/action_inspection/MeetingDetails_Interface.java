/*
 * Callback pair: one receives an error String, the other a response String.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

public interface MeetingDetails_Interface {
    void getMeeting_Error(boolean isSuccess,String error);
    void getMeeting(boolean isSuccess,String response);

}

/*
 * Single callback passing only a boolean, with no response data.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

public interface MeetingCreate_Interface {

    void discardCreateMeeting(boolean isSuccess);
}

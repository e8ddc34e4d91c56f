/*
 * Five callbacks share a flag-plus-String shape for distinct results; onClickMeeting instead
 * carries meeting identifiers, a status string and a boolean flag.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

public interface MeetingSearchResult_Interface {
    void displaySearchResult(boolean isSuccess, String response);
    void deleteMember(boolean isSuccess,String response);
    void updateMeeting(boolean isSuccess,String response);
    void updateAgenda(boolean isSuccess,String response);
    void onError(boolean isFail,String error);
    void onClickMeeting(String meetingId,int actionMeetingId,String status,boolean returnActionById);

}

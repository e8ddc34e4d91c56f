/*
 * Holds the opening and concluding notes of a meeting, tagged with meeting and user ids. It
 * extends android.database.Observable as a raw type, yet its setters only assign fields and never
 * notify observers.
 */
package zenvario.spcl.mobileapp.model.action_meeting;

import android.database.Observable;

public class NotesDetail extends Observable {

    private int UserId;
    private int MeetingId;
    private String OpeningNote;
    private String ConcludeNote;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getMeetingId() {
        return MeetingId;
    }

    public void setMeetingId(int meetingId) {
        MeetingId = meetingId;
    }

    public String getOpeningNote() {
        return OpeningNote;
    }

    public void setOpeningNote(String openingNote) {
        OpeningNote = openingNote;
    }

    public String getConcludeNote() {
        return ConcludeNote;
    }

    public void setConcludeNote(String concludeNote) {
        ConcludeNote = concludeNote;
    }
}

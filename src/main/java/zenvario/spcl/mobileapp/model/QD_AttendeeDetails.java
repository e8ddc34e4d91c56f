/*
 * Holds an attendee's id and name as a serializable bean with a getter and setter per field; both
 * stay null until set.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An attendee of a training.
 */
public class QD_AttendeeDetails implements Serializable {

    private String attendeeID;
    private String attendeeName;

    public String getAttendeeID() {
        return attendeeID;
    }

    public void setAttendeeID(String attendeeID) {
        this.attendeeID = attendeeID;
    }

    public String getAttendeeName() {
        return attendeeName;
    }

    public void setAttendeeName(String attendeeName) {
        this.attendeeName = attendeeName;
    }
}

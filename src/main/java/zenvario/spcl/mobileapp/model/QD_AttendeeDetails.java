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

    public String getAttendeeName() {
        return attendeeName;
    }
}

/*
 * Holds one attendee's employee details as plain fields, each read and written through its own
 * getter and setter with no checks or side effects. Implementing Serializable lets a whole
 * instance be written as a unit through Java serialization. Every field is either a String or a
 * boolean.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * Java serialization requires every field to be serializable as well; String and boolean both are,
 * so new fields of other types must keep that property.
 */
public class HST_EmployeeDetailsModel implements Serializable {

    private String attendeeUserID;
    private String attendeeEmployeeID;
    private String attendeeName;
    private String attendeeDesignation;
    private String attendeeCadre;
    private String attendeeProjectId;
    private String attendeeProjectName;
    private String attendeeDepartmentName;
    private String attendeeEmail;
    private String attendeeMobilNumber;
    private String attendeeRemark;
    /**
     * Defaults to false until setAttendeeSelected is called, so a freshly built instance starts
     * unselected.
     */
    private boolean attendeeSelected;
    /**
     * Capitalised name. The setter assigns it without "this." because its parameter is spelled in
     * lower case and does not hide the field; renaming the parameter to match would make that
     * assignment write the parameter to itself.
     */
    private String Category;
    /**
     * A separate flag from attendeeSelected that also defaults to false; no code here links the
     * two.
     */
    private boolean otherEmployee;

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getAttendeeUserID() {
        return attendeeUserID;
    }

    public void setAttendeeUserID(String attendeeUserID) {
        this.attendeeUserID = attendeeUserID;
    }

    public String getAttendeeEmployeeID() {
        return attendeeEmployeeID;
    }

    public void setAttendeeEmployeeID(String attendeeEmployeeID) {
        this.attendeeEmployeeID = attendeeEmployeeID;
    }

    public String getAttendeeName() {
        return attendeeName;
    }

    public void setAttendeeName(String attendeeName) {
        this.attendeeName = attendeeName;
    }

    public String getAttendeeDesignation() {
        return attendeeDesignation;
    }

    public void setAttendeeDesignation(String attendeeDesignation) {
        this.attendeeDesignation = attendeeDesignation;
    }

    public String getAttendeeCadre() {
        return attendeeCadre;
    }

    public void setAttendeeCadre(String attendeeCadre) {
        this.attendeeCadre = attendeeCadre;
    }

    public String getAttendeeProjectId() {
        return attendeeProjectId;
    }

    public void setAttendeeProjectId(String attendeeProjectId) {
        this.attendeeProjectId = attendeeProjectId;
    }

    public String getAttendeeProjectName() {
        return attendeeProjectName;
    }

    public void setAttendeeProjectName(String attendeeProjectName) {
        this.attendeeProjectName = attendeeProjectName;
    }

    public String getAttendeeDepartmentName() {
        return attendeeDepartmentName;
    }

    public void setAttendeeDepartmentName(String attendeeDepartmentName) {
        this.attendeeDepartmentName = attendeeDepartmentName;
    }

    public String getAttendeeEmail() {
        return attendeeEmail;
    }

    public void setAttendeeEmail(String attendeeEmail) {
        this.attendeeEmail = attendeeEmail;
    }

    public String getAttendeeMobilNumber() {
        return attendeeMobilNumber;
    }

    public void setAttendeeMobilNumber(String attendeeMobilNumber) {
        this.attendeeMobilNumber = attendeeMobilNumber;
    }

    public String getAttendeeRemark() {
        return attendeeRemark;
    }

    public void setAttendeeRemark(String attendeeRemark) {
        this.attendeeRemark = attendeeRemark;
    }

    public boolean isAttendeeSelected() {
        return attendeeSelected;
    }

    public void setAttendeeSelected(boolean attendeeSelected) {
        this.attendeeSelected = attendeeSelected;
    }

    public boolean isOtherEmployee() {
        return otherEmployee;
    }
    public void setOtherEmployee(boolean otherEmployee) {
        this.otherEmployee = otherEmployee;
    }
}

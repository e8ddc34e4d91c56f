/*
 * Holds one dated event record tied to a person: ids, name and title, contact details, a profile
 * image reference, designation, event date, type and occurrence, age-like and ordinal text, and
 * free event details. Every member is a plain property whose getter returns exactly what its
 * setter stored. There is no validation, formatting or derived value.
 */
package zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events;

/**
 * Does not implement Serializable, unlike the other models in this package, so instances cannot go
 * through Java serialization as the class stands.
 */
public class BirthdayAnniversaryEventDetail_Model {

    private String EmployeId;
    private String FirstName;
    private String LastName;
    private String Title;
    private String Email;
    /**
     * Boxed Integer, so it reads null until set, and unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer AttachmentId;
    /**
     * Also a boxed Integer that stays null when nothing sets it, so compare with null before
     * testing its value.
     */
    private Integer DoSendwishes;
    /**
     * Kept as raw text; nothing here parses or checks it, so its format is whatever the setter was
     * given.
     */
    private String EventDate;
    /**
     * Text, not a number, so any arithmetic or comparison by size needs the caller to parse it
     * first.
     */
    private String Oldness;
    private String Ordinal;
    private String EventType;
    private String Occurrence;
    private String MobileNo;
    private String UserProfileImage;
    private String Designation;
    /**
     * Boxed like AttachmentId and DoSendwishes, so null is a possible value here too.
     */
    private Integer UserId;
    /**
     * Lower-case field name, unlike the rest; getEventDetails and setEventDetails still read and
     * write it directly.
     */
    private String eventDetails;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }

    public String getEmployeId() {
        return EmployeId;
    }

    public void setEmployeId(String employeId) {
        EmployeId = employeId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public Integer getDoSendwishes() {
        return DoSendwishes;
    }

    public void setDoSendwishes(Integer doSendwishes) {
        DoSendwishes = doSendwishes;
    }

    public String getEventDate() {
        return EventDate;
    }

    public void setEventDate(String eventDate) {
        EventDate = eventDate;
    }

    public String getOldness() {
        return Oldness;
    }

    public void setOldness(String oldness) {
        Oldness = oldness;
    }

    public String getOrdinal() {
        return Ordinal;
    }

    public void setOrdinal(String ordinal) {
        Ordinal = ordinal;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

    public String getOccurrence() {
        return Occurrence;
    }

    public void setOccurrence(String occurrence) {
        Occurrence = occurrence;
    }

    public Integer getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(Integer attachmentId) {
        AttachmentId = attachmentId;
    }

    public String getUserProfileImage() {
        return UserProfileImage;
    }

    public void setUserProfileImage(String userProfileImage) {
        UserProfileImage = userProfileImage;
    }

    public String getEventDetails() {
        return eventDetails;
    }

    public void setEventDetails(String eventDetails) {
        this.eventDetails = eventDetails;
    }
}

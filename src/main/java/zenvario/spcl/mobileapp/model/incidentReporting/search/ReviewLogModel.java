/*
 * Holds one review-log entry as a plain mutable record. Each private field has a matching getter
 * and setter that read or overwrite it directly, with no validation, conversion or shared state.
 * Ids and the creator are ints, so an unset one reads as 0. Dates and times stay as strings,
 * exactly as they were set.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.search;

public class ReviewLogModel {

    /**
     * Int ids default to 0 when never set, so a stored 0 cannot be told apart from a missing id.
     */
    private int ReviewLogId;
    private int IncidentId;
    private int EventId;
    private int ActionByUserId;
    private String Section;
    private String LogConstant;
    private String Details;
    private String MobileGUID;
    private String MobileDeviceNumber;
    /**
     * Boxed Boolean, so it stays null until set; unboxing that null result into a boolean would
     * throw NullPointerException.
     */
    private Boolean IsAddedFromMobile;
    private int CreatedBy;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String CreatedDate;
    /**
     * The only field whose name starts lowercase, which is why its setter has to assign through
     * this to get past the same-named parameter.
     */
    private String reviewLogs;
    private String Status;
    private String ActionByUser;
    private String ActionDateTime;
    private String Remark;

    public int getReviewLogId() {
        return ReviewLogId;
    }

    public void setReviewLogId(int reviewLogId) {
        ReviewLogId = reviewLogId;
    }

    public int getIncidentId() {
        return IncidentId;
    }

    public void setIncidentId(int incidentId) {
        IncidentId = incidentId;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public int getActionByUserId() {
        return ActionByUserId;
    }

    public void setActionByUserId(int actionByUserId) {
        ActionByUserId = actionByUserId;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public String getLogConstant() {
        return LogConstant;
    }

    public void setLogConstant(String logConstant) {
        LogConstant = logConstant;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public String getMobileGUID() {
        return MobileGUID;
    }

    public void setMobileGUID(String mobileGUID) {
        MobileGUID = mobileGUID;
    }

    public String getMobileDeviceNumber() {
        return MobileDeviceNumber;
    }

    public void setMobileDeviceNumber(String mobileDeviceNumber) {
        MobileDeviceNumber = mobileDeviceNumber;
    }

    /**
     * The getter and setter leave out the Is prefix of the field name; a null passed in is stored
     * as is.
     */
    public Boolean getAddedFromMobile() {
        return IsAddedFromMobile;
    }

    public void setAddedFromMobile(Boolean addedFromMobile) {
        IsAddedFromMobile = addedFromMobile;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getReviewLogs() {
        return reviewLogs;
    }

    public void setReviewLogs(String reviewLogs) {
        this.reviewLogs = reviewLogs;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getActionByUser() {
        return ActionByUser;
    }

    public void setActionByUser(String actionByUser) {
        ActionByUser = actionByUser;
    }

    public String getActionDateTime() {
        return ActionDateTime;
    }

    public void setActionDateTime(String actionDateTime) {
        ActionDateTime = actionDateTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}

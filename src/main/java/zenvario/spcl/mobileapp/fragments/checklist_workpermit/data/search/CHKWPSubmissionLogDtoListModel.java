/*
 * Holds one log entry of a checklist or work-permit submission as a plain mutable record. It
 * carries the entry's ids, event, acting user, action dates, remark, device details and audit
 * fields. Nothing is computed or checked: setters store values as given and getters return them
 * unchanged. Unset fields keep Java defaults, so int ids read 0, IsActive reads false and every
 * String reads null. toString renders all eighteen fields for logging or debugging.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search;

public class CHKWPSubmissionLogDtoListModel {

    /**
     * Ids are plain ints with no range check, so 0 cannot be told apart from an id that was never
     * set.
     */
    private int SubmissionLogId;
    private int SubmissionId;
    private String SubmissionNumber;
    private int EventId;
    private String Event;
    private int ActionByUserId;
    private String ActionByUser;
    /**
     * ActionDate and ActionDatestr are both kept as raw Strings and are never parsed here, so any
     * format or an empty value is accepted.
     */
    private String ActionDate;
    private String ActionDatestr;
    private String Remark;
    private String MobileGUID;
    private String MobileDeviceNumber;
    /**
     * Unlike IsActive this flag is a String, not a boolean, so callers compare its text rather
     * than test a truth value.
     */
    private String IsAddedFromMobile;
    private boolean IsActive;
    private int CreatedBy;
    private String CreatedDate;
    private int ModifiedBy;
    private String ModifiedDate;

    /**
     * Lists fields in declaration order and wraps String fields in single quotes, so a null String
     * prints as 'null'. For example, with SubmissionLogId 5 and nothing else set the output starts
     * "CHKWPSubmissionLogDtoListModel{SubmissionLogId=5, SubmissionId=0, SubmissionNumber='null',
     * EventId=0".
     */
    @Override
    public String toString() {
        return "CHKWPSubmissionLogDtoListModel{" +
                "SubmissionLogId=" + SubmissionLogId +
                ", SubmissionId=" + SubmissionId +
                ", SubmissionNumber='" + SubmissionNumber + '\'' +
                ", EventId=" + EventId +
                ", Event='" + Event + '\'' +
                ", ActionByUserId=" + ActionByUserId +
                ", ActionByUser='" + ActionByUser + '\'' +
                ", ActionDate='" + ActionDate + '\'' +
                ", ActionDatestr='" + ActionDatestr + '\'' +
                ", Remark='" + Remark + '\'' +
                ", MobileGUID='" + MobileGUID + '\'' +
                ", MobileDeviceNumber='" + MobileDeviceNumber + '\'' +
                ", IsAddedFromMobile='" + IsAddedFromMobile + '\'' +
                ", IsActive=" + IsActive +
                ", CreatedBy=" + CreatedBy +
                ", CreatedDate='" + CreatedDate + '\'' +
                ", ModifiedBy=" + ModifiedBy +
                ", ModifiedDate='" + ModifiedDate + '\'' +
                '}';
    }

    public int getSubmissionLogId() {
        return SubmissionLogId;
    }

    public void setSubmissionLogId(int submissionLogId) {
        SubmissionLogId = submissionLogId;
    }

    public int getSubmissionId() {
        return SubmissionId;
    }

    public void setSubmissionId(int submissionId) {
        SubmissionId = submissionId;
    }

    public String getSubmissionNumber() {
        return SubmissionNumber;
    }

    public void setSubmissionNumber(String submissionNumber) {
        SubmissionNumber = submissionNumber;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public String getEvent() {
        return Event;
    }

    public void setEvent(String event) {
        Event = event;
    }

    public int getActionByUserId() {
        return ActionByUserId;
    }

    public void setActionByUserId(int actionByUserId) {
        ActionByUserId = actionByUserId;
    }

    public String getActionByUser() {
        return ActionByUser;
    }

    public void setActionByUser(String actionByUser) {
        ActionByUser = actionByUser;
    }

    public String getActionDate() {
        return ActionDate;
    }

    public void setActionDate(String actionDate) {
        ActionDate = actionDate;
    }

    public String getActionDatestr() {
        return ActionDatestr;
    }

    public void setActionDatestr(String actionDatestr) {
        ActionDatestr = actionDatestr;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public String getIsAddedFromMobile() {
        return IsAddedFromMobile;
    }

    public void setIsAddedFromMobile(String isAddedFromMobile) {
        IsAddedFromMobile = isAddedFromMobile;
    }

    /**
     * The accessor pair is named isActive and setActive even though the field is IsActive, so code
     * that looks up accessors by field name will not find getIsActive.
     */
    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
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

    public int getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(int modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }
}

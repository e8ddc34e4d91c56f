/*
 * Carries one issue or action point row from a search list: identifiers, text, people, priority,
 * status, several dates held as strings, and a set of flags that decide how the row may be
 * treated. Most fields use capitalized names while the accessors follow bean style, so the getter
 * for Status is getStatus and the one for IsEditable is isEditable. Every accessor only reads or
 * writes its own field; nothing derives one value from another or checks ranges, so each flag and
 * date must be set separately by whoever fills the row.
 */
package zenvario.spcl.mobileapp.model;

public class Search_Issue_List_Model {
    private String IssueId;
    private String ActionMeetingId;
    private String IssueNumber;
    private String Issue;
    private String Username;
    private String Priority;
    private String Status;
    private String CompleteByDateString;
    /**
     * Complete-by and reported dates each exist twice, once in a DateString field and once in a
     * plain field below; the two are stored independently, so updating one never changes the
     * other.
     */
    private String ReportedDateString;

    private String ActionBy;
    private String CompleteByDate;
    private String RaisedByName;
    private String ReportedDate;
    private String ActionById;
    private String CreatedDate;
    private String MeetingType;
    /**
     * IssueCreatedDateTime and IssueCompleteByDate are a further separate pair of date fields with
     * their own accessors; all dates here are plain strings, so no format is enforced.
     */
    private String IssueCreatedDateTime;
    private String IssueCompleteByDate;
    private String ObservationTypeName;

    /**
     * Unlike IssueId, which is a string, the action point id is an int that defaults to 0 when
     * never set, so here 0 cannot be told apart from a missing value.
     */
    private int ActionPointId;
    private boolean IsEditable;
    /**
     * An int defaulting to 0; because it is held per instance, each row carries its own copy and
     * nothing keeps the copies equal.
     */
    private int TotalRecordCount;
    /**
     * Defaults to false and is kept separate from IsEditable, so a row can be editable in general
     * yet not for the current user, or the reverse, with nothing here reconciling the two.
     */
    private boolean IsEditableForCurrentUser;
    private boolean IsFromReferencePoint;
    private boolean IsMeetingPoint;
    private boolean IsInfomativePointd;
    /**
     * IsActionNeeded, IsMeetingPoint and IsFromReferencePoint are independent flags; the class
     * does not stop more than one of them from being true at once.
     */
    private boolean IsActionNeeded;
    private String Remark;
    /**
     * isSelected, isNew and isSpcpl start false and change only through their setters; selecting
     * one row does not affect any other row.
     */
    private boolean isSelected;
    private boolean isNew;
    private boolean isSpcpl;

    public boolean isSpcpl() {
        return isSpcpl;
    }

    public void setSpcpl(boolean spcpl) {
        isSpcpl = spcpl;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * The parameter is named aNew because new is a reserved word in Java.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isEditableForCurrentUser() {
        return IsEditableForCurrentUser;
    }

    public void setEditableForCurrentUser(boolean editableForCurrentUser) {
        IsEditableForCurrentUser = editableForCurrentUser;
    }

    public String getObservationTypeName() {
        return ObservationTypeName;
    }

    public void setObservationTypeName(String observationTypeName) {
        ObservationTypeName = observationTypeName;
    }

    public String getIssueCreatedDateTime() {
        return IssueCreatedDateTime;
    }

    public void setIssueCreatedDateTime(String issueCreatedDateTime) {
        IssueCreatedDateTime = issueCreatedDateTime;
    }

    public String getIssueCompleteByDate() {
        return IssueCompleteByDate;
    }

    public void setIssueCompleteByDate(String issueCompleteByDate) {
        IssueCompleteByDate = issueCompleteByDate;
    }

    public String getActionBy() {
        return ActionBy;
    }

    public void setActionBy(String actionBy) {
        ActionBy = actionBy;
    }

    public int getActionPointId() {
        return ActionPointId;
    }

    public void setActionPointId(int actionPointId) {
        ActionPointId = actionPointId;
    }

    public boolean isFromReferencePoint() {
        return IsFromReferencePoint;
    }

    public void setFromReferencePoint(boolean fromReferencePoint) {
        IsFromReferencePoint = fromReferencePoint;
    }

    public String getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(String meetingType) {
        MeetingType = meetingType;
    }

    public boolean isMeetingPoint() {
        return IsMeetingPoint;
    }

    public void setMeetingPoint(boolean meetingPoint) {
        IsMeetingPoint = meetingPoint;
    }

    public boolean isInfomativePointd() {
        return IsInfomativePointd;
    }

    public void setInfomativePointd(boolean infomativePointd) {
        IsInfomativePointd = infomativePointd;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public boolean isActionNeeded() {
        return IsActionNeeded;
    }

    public void setActionNeeded(boolean actionNeeded) {
        IsActionNeeded = actionNeeded;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getIssueId() {
        return IssueId;
    }

    public void setIssueId(String issueId) {
        IssueId = issueId;
    }

    public String getActionMeetingId() {
        return ActionMeetingId;
    }

    public void setActionMeetingId(String actionMeetingId) {
        ActionMeetingId = actionMeetingId;
    }

    public String getIssueNumber() {
        return IssueNumber;
    }

    public void setIssueNumber(String issueNumber) {
        IssueNumber = issueNumber;
    }

    public String getIssue() {
        return Issue;
    }

    public void setIssue(String issue) {
        Issue = issue;
    }

    public String getCompleteByDate() {
        return CompleteByDate;
    }

    public void setCompleteByDate(String completeByDate) {
        CompleteByDate = completeByDate;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPriority() {
        return Priority;
    }

    public void setPriority(String priority) {
        Priority = priority;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRaisedByName() {
        return RaisedByName;
    }

    public void setRaisedByName(String raisedByName) {
        RaisedByName = raisedByName;
    }

    public String getReportedDate() {
        return ReportedDate;
    }

    public void setReportedDate(String reportedDate) {
        ReportedDate = reportedDate;
    }

    public String getActionById() {
        return ActionById;
    }

    public void setActionById(String actionById) {
        ActionById = actionById;
    }

    public String getCompleteByDateString() {
        return CompleteByDateString;
    }

    public void setCompleteByDateString(String completeByDateString) {
        CompleteByDateString = completeByDateString;
    }

    public String getReportedDateString() {
        return ReportedDateString;
    }

    public void setReportedDateString(String reportedDateString) {
        ReportedDateString = reportedDateString;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public boolean isEditable() {
        return IsEditable;
    }

    public void setEditable(boolean editable) {
        IsEditable = editable;
    }

    public int getTotalRecordCount() {
        return TotalRecordCount;
    }

    public void setTotalRecordCount(int totalRecordCount) {
        TotalRecordCount = totalRecordCount;
    }

    /**
     * Reads the same IsEditableForCurrentUser field as isEditableForCurrentUser, and
     * setIsEditableForCurrentUser below writes it just as setEditableForCurrentUser does, so
     * either accessor pair gives the same result.
     */
    public boolean getIsEditableForCurrentUser() {
        return IsEditableForCurrentUser;
    }

    public void setIsEditableForCurrentUser(boolean isEditableForCurrentUser) {
        IsEditableForCurrentUser = isEditableForCurrentUser;
    }
}

/*
 * Carries one reference-point row: who raised it and who acts on it, the issue text and number,
 * priority, status, remark, dates, an editable flag and a total record count. Each field is only
 * stored and returned by its own getter and setter, with nothing checked or derived. Unlike
 * Action_Point_Refrance_Details_Model, this class does not implement Serializable, and it keeps
 * IssueId as a String rather than an int.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

public class Add_Reference_Point_Mode {

    private String ActionById;
    /**
     * Has no access modifier, so code in the same package can read and write it directly as well
     * as through the accessors; it defaults to 0.
     */
    int ActionPointReferenceId;
    private String RaisedByName;
    /**
     * The date and date-string forms are separate fields, for both the reported and the
     * complete-by dates, and neither is computed from the other, so callers must set each form
     * they need.
     */
    private String ReportedDate;
    private String ReportedDateString;
    private String CompleteByDateString;
    private String CompleteByDate;
    private String Priority;
    private String Remark;
    private String Status;
    private String ActionMeetingId;
    private String Issue;
    private String CreatedDate;
    private String IssueNumber;
    /**
     * A String here, null until set, unlike the int IssueId in
     * Action_Point_Refrance_Details_Model.
     */
    private String IssueId;
    private String Username;
    private boolean IsEditable;
    /**
     * Stored on each row rather than once per list, and 0 unless set.
     */
    private int TotalRecordCount;

    public int getActionPointReferenceId() {
        return ActionPointReferenceId;
    }
    public void setActionPointReferenceId(int actionPointReferenceId) {
        ActionPointReferenceId = actionPointReferenceId;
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
    public String getRemark() {
        return Remark;
    }
    public void setRemark(String remark) {
        Remark = remark;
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
    /**
     * The parameter is named raisedBy, but the value goes into RaisedByName.
     */
    public void setRaisedByName(String raisedBy) {
        RaisedByName = raisedBy;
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
    /**
     * Defaults to false, so a row counts as not editable unless setEditable(true) is called.
     */
    public boolean isEditable() {
        return IsEditable;
    }
    public void setEditable(boolean editable) {
        IsEditable = editable;
    }
    public int getTotalRecordCount() {
        return TotalRecordCount;
    }
    /**
     * Only stores the given count; it does not compare it with any list size.
     */
    public void setTotalRecordCount(int totalRecordCount) {
        TotalRecordCount = totalRecordCount;
    }
}

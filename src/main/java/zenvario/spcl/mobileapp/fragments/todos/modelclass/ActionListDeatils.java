/*
 * Holds one action item as plain text properties. Every field is a String that stays null until
 * its setter runs. Each getter returns exactly what its setter stored, with no validation or
 * conversion. Lists of it travel through interface_get_Todos_Action_List along with a separate
 * integer total count.
 */
package zenvario.spcl.mobileapp.fragments.todos.modelclass;

public class ActionListDeatils {

    private String MeetingType;

    public String getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(String meetingType) {
        // The field name differs in case from the parameter, so the bare name assigns the field;
        // the same holds for the other capitalised fields here.
        MeetingType = meetingType;
    }

    private String issueStatus;

    public String getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        // Field and parameter share the name issueStatus, so this. is required; without it the
        // parameter would be assigned to itself and the field would stay null.
        this.issueStatus = issueStatus;
    }

    private String IssueId;

    public String getIssueId() {
        return IssueId;
    }

    public void setIssueId(String issueId) {
        IssueId = issueId;
    }


    private String ActionMeetingId;

    public String getActionMeetingId() {
        return ActionMeetingId;
    }

    public void setActionMeetingId(String actionMeetingId) {
        ActionMeetingId = actionMeetingId;
    }

    private String IssueNumber;

    public String getIssueNumber() {
        return IssueNumber;
    }

    public void setIssueNumber(String issueNumber) {
        IssueNumber = issueNumber;
    }
    private String Issue;

    public String getIssue() {
        return Issue;
    }

    public void setIssue(String issue) {
        Issue = issue;
    }

    private String CompleteByDate;

    public String getCompleteByDate() {
        return CompleteByDate;
    }

    public void setCompleteByDate(String completeByDate) {
        CompleteByDate = completeByDate;
    }

    private String Username;

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    private String Priority;

    public String getPriority() {
        return Priority;
    }

    public void setPriority(String priority) {
        Priority = priority;
    }

    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Editability is kept as text, not as a boolean as in MeetingData, so it can hold null or any
     * string rather than just two states.
     */
    private String IsEditable;

    public String getIsEditable() {
        return IsEditable;
    }

    public void setIsEditable(String isEditable) {
        IsEditable = isEditable;
    }

    /**
     * Stored as text even though the callback already carries an integer total count; any numeric
     * use needs parsing and must cope with null.
     */
    private String TotalRecordCount;

    public String getTotalRecordCount() {
        return TotalRecordCount;
    }

    public void setTotalRecordCount(String totalRecordCount) {
        TotalRecordCount = totalRecordCount;
    }
    private String RaisedByName;

    public String getRaisedByName() {
        return RaisedByName;
    }

    public void setRaisedByName(String raisedByName) {
        RaisedByName = raisedByName;
    }

    private String ReportedDate;

    public String getReportedDate() {
        return ReportedDate;
    }

    public void setReportedDate(String reportedDate) {
        ReportedDate = reportedDate;
    }

    private String ActionById;

    public String getActionById() {
        return ActionById;
    }

    public void setActionById(String actionById) {
        ActionById = actionById;
    }

    /**
     * Stored independently of CompleteByDate: setting one leaves the other unchanged, so code that
     * reads both must set both.
     */
    private String CompleteByDateString;
    public String getCompleteByDateString() {
        return CompleteByDateString;
    }

    public void setCompleteByDateString(String completeByDateString) {
        CompleteByDateString = completeByDateString;
    }

    /**
     * Likewise independent of ReportedDate, with no conversion between the two.
     */
    private String ReportedDateString;

    public String getReportedDateString() {
        return ReportedDateString;
    }

    public void setReportedDateString(String reportedDateString) {
        ReportedDateString = reportedDateString;
    }
}

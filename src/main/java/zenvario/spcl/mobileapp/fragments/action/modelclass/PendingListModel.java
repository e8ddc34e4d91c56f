/*
 * Holds one row of list data, with text fields for the issue, people, status and dates and int
 * fields for ids, a day difference and a total record count, each behind a getter and setter that
 * only store and return. TotalRecordCount lives on each instance, so every object carries its own
 * copy and reads 0 until set.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

public class PendingListModel {
    private String    Status;
    /**
     * The int fields default to 0, so 0 from getDateDifferenceinDays, getIssueId or
     * getTotalRecordCount may mean either a real zero or a value never set.
     */
    private int    dateDifferenceinDays;
    private String    Username;
    private int    IssueId;
    private String    IssueNumber;
    private String    RaisedByName;
    /**
     * Dates are plain text with no format imposed here, so callers parse them before any date
     * arithmetic.
     */
    private String    CreatedDateString;
    private String    CompleteByDateString;
    private String    RequestedOnDateString;
    private int    CompleteByDateChangeRequestId;
    private int    TotalRecordCount;
    private String Issue;

    public String getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(String meetingType) {
        MeetingType = meetingType;
    }

    /**
     * MeetingType is declared after its accessors; Java allows a field anywhere in the class body,
     * so its position changes nothing.
     */
    private String MeetingType;

    public String getIssue() {
        return Issue;
    }

    public void setIssue(String issue) {
        Issue = issue;
    }

    public String getIssueNumber() {
        return IssueNumber;
    }

    public void setIssueNumber(String issueNumber) {
        IssueNumber = issueNumber;
    }

    public int getIssueId() {
        return IssueId;
    }

    public void setIssueId(int issueId) {
        IssueId = issueId;
    }

    public String getRaisedByName() {
        return RaisedByName;
    }

    public void setRaisedByName(String raisedByName) {
        RaisedByName = raisedByName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCreatedDateString() {
        return CreatedDateString;
    }

    public void setCreatedDateString(String createdDateString) {
        CreatedDateString = createdDateString;
    }

    public String getCompleteByDateString() {
        return CompleteByDateString;
    }

    public void setCompleteByDateString(String completeByDateString) {
        CompleteByDateString = completeByDateString;
    }

    public String getRequestedOnDateString() {
        return RequestedOnDateString;
    }

    public void setRequestedOnDateString(String requestedOnDateString) {
        RequestedOnDateString = requestedOnDateString;
    }


    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }


    public int getCompleteByDateChangeRequestId() {
        return CompleteByDateChangeRequestId;
    }

    public void setCompleteByDateChangeRequestId(int completeByDateChangeRequestId) {
        CompleteByDateChangeRequestId = completeByDateChangeRequestId;
    }

    public int getDateDifferenceinDays() {
        return dateDifferenceinDays;
    }

    public void setDateDifferenceinDays(int dateDifferenceinDays) {
        // this. is needed because the parameter shares the field's name and would otherwise shadow
        // it.
        this.dateDifferenceinDays = dateDifferenceinDays;
    }

    public int getTotalRecordCount() {
        return TotalRecordCount;
    }

    public void setTotalRecordCount(int totalRecordCount) {
        TotalRecordCount = totalRecordCount;
    }
}

/*
 * Holds one change request's values, with names, dates, remarks and status text as Strings and
 * ids, status id and day counts as ints, each behind a getter and setter that only store and
 * return. Unlike IssueLog it does not implement Serializable, so it cannot go through Java
 * serialization as it stands. The int fields default to 0, so an unset id or day count reads the
 * same as a real zero.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

public class LetestRequestModel {

    /**
     * Status and RequestStatus are unrelated fields here, and RequestStatusId is a third; none
     * updates another, so a caller that sets one must set the others itself.
     */
    private String Status;
    private String    IssueNumber;
    private int CompleteByDateChangeRequestId;
    private int RequestStatusId;
    private String    ActionByName;
    /**
     * The completion dates and the request date are kept as text, so any comparison or day
     * calculation means parsing them in the caller.
     */
    private String    PreviousCompleteByDateString;
    private String    CurrentCompleteByDateString;
    private String    ProposedCompleteByDateString;
    private String    RevisedCompleteByDateString;
    private String    RequestedOnDateString;
    private String    RequestReason;
    private String    ActionTakenRemark;
    private String    RequestStatus;
    private int    IssueId;
    private String    RaisedByName;
    /**
     * dateDifferenceinDays is stored separately from ProposedDifferanceDays below; neither is
     * computed from the date strings, so either can disagree with those dates.
     */
    private int dateDifferenceinDays;
    /**
     * ProposedDifferanceDays is an int here but a String in IssueLog, so "7" from there must go
     * through Integer.parseInt to become 7 here.
     */
    private int ProposedDifferanceDays;

    public int getProposedDifferanceDays() {
        return ProposedDifferanceDays;
    }

    public void setProposedDifferanceDays(int proposedDifferanceDays) {
        ProposedDifferanceDays = proposedDifferanceDays;
    }

    public String getCurrentCompleteByDateString() {
        return CurrentCompleteByDateString;
    }

    public void setCurrentCompleteByDateString(String currentCompleteByDateString) {
        CurrentCompleteByDateString = currentCompleteByDateString;
    }

    public String getIssueNumber() {
        return IssueNumber;
    }

    public void setIssueNumber(String issueNumber) {
        IssueNumber = issueNumber;
    }

    public int getCompleteByDateChangeRequestId() {
        return CompleteByDateChangeRequestId;
    }

    public void setCompleteByDateChangeRequestId(int completeByDateChangeRequestId) {
        CompleteByDateChangeRequestId = completeByDateChangeRequestId;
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

    public String getActionByName() {
        return ActionByName;
    }

    public void setActionByName(String actionByName) {
        ActionByName = actionByName;
    }

    public String getPreviousCompleteByDateString() {
        return PreviousCompleteByDateString;
    }

    public void setPreviousCompleteByDateString(String previousCompleteByDateString) {
        PreviousCompleteByDateString = previousCompleteByDateString;
    }

    public String getProposedCompleteByDateString() {
        return ProposedCompleteByDateString;
    }

    public void setProposedCompleteByDateString(String proposedCompleteByDateString) {
        ProposedCompleteByDateString = proposedCompleteByDateString;
    }

    public String getRevisedCompleteByDateString() {
        return RevisedCompleteByDateString;
    }

    public void setRevisedCompleteByDateString(String revisedCompleteByDateString) {
        RevisedCompleteByDateString = revisedCompleteByDateString;
    }

    public String getRequestedOnDateString() {
        return RequestedOnDateString;
    }

    public void setRequestedOnDateString(String requestedOnDateString) {
        RequestedOnDateString = requestedOnDateString;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRequestStatus() {
        return RequestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        RequestStatus = requestStatus;
    }

    public int getRequestStatusId() {
        return RequestStatusId;
    }

    public void setRequestStatusId(int requestStatusId) {
        RequestStatusId = requestStatusId;
    }

    public int getDateDifferenceinDays() {
        return dateDifferenceinDays;
    }

    /**
     * The parameter has the field's exact name, so this. is required; without it the assignment
     * would write the parameter to itself and leave the field unchanged.
     */
    public void setDateDifferenceinDays(int dateDifferenceinDays) {
        this.dateDifferenceinDays = dateDifferenceinDays;
    }

    public String getRequestReason() {
        return RequestReason;
    }

    public void setRequestReason(String requestReason) {
        RequestReason = requestReason;
    }

    public String getActionTakenRemark() {
        return ActionTakenRemark;
    }

    public void setActionTakenRemark(String actionTakenRemark) {
        ActionTakenRemark = actionTakenRemark;
    }

}

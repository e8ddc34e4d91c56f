/*
 * Holds a flat record of text fields, each reached through its own getter and setter that only
 * store and return the value, with no checks, conversion or links between fields. Ids, day counts,
 * statuses and timestamps are all Strings, so any parsing, comparison or date arithmetic is left
 * to callers. The class implements Serializable and has only String fields, so an instance can be
 * written whole to a Java serialization stream. No serialVersionUID is declared, so the runtime
 * derives one from the class shape, and adding, removing or retyping a field makes copies written
 * before the change unreadable.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

import java.io.Serializable;

public class IssueLog implements Serializable {

    /**
     * Every field starts as null and stays null until its setter runs, so a getter can return null
     * for any value that was never supplied, and callers that parse or compare must handle that.
     */
    private String MeetingType;
    private String IssueNumber;
    private String PointLogDate;

    /**
     * The completion-date fields are plain text with no enforced format; ordering them as strings
     * matches date order only for formats such as yyyy-MM-dd, so comparisons generally need
     * parsing first.
     */
    private String CompleteByList;
    private String PreviousCompleteByDate;
    private String RevisedCompleteByDate;
    private String ProposedCompleteByDate;

    /**
     * Day differences are text too, e.g. "5" rather than 5; Integer.parseInt turns that into 5 but
     * throws NumberFormatException for null, empty or non-numeric text such as "5 days".
     */
    private String ApprovedDifferanceDays;
    private String ProposedDifferanceDays;
    private String ActionTakenRemark;

    /**
     * The requested, approved, rejected and expired fields are independent; nothing here stops
     * ApprovedOn and RejectionOn both being set, so which outcome applies has to come from the
     * status fields.
     */
    private String RequestedBy;
    private String RequestedOn;
    private String ApprovedBy;
    private String ApprovedOn;
    private String RejectedBy;
    private String RejectionOn;
    private String ExpiredOn;

    /**
     * Ids are Strings here, while LetestRequestModel, PendingListModel and SubmittedReqModel keep
     * CompleteByDateChangeRequestId as an int, so moving a value across needs Integer.parseInt one
     * way and String.valueOf the other.
     */
    private String PointLogId;
    private String CompleteByDateChangeRequestId;
    /**
     * Each status id and its status text are stored separately, here and in LogStatusId and
     * LogStatus below; setting one never updates the other, so callers keep each pair consistent.
     */
    private String ChangeRequestStatusId;
    private String ChangeRequestStatus;

    private String RequestedAs;
    private String RequestReason;
    private String ActionPointId;
    private String LogStatusId;
    private String LogStatus;

    private String ActionBy;
    private String Reason;
    private String ActionPointLogDate;


    public String getMeetingType() {
        return MeetingType;
    }

    /**
     * Setters store the argument exactly as given, with no trimming or null check, so an empty
     * string stays distinct from null.
     */
    public void setMeetingType(String meetingType) {
        MeetingType = meetingType;
    }

    public String getIssueNumber() {
        return IssueNumber;
    }

    public void setIssueNumber(String issueNumber) {
        IssueNumber = issueNumber;
    }

    public String getPointLogDate() {
        return PointLogDate;
    }

    public void setPointLogDate(String pointLogDate) {
        PointLogDate = pointLogDate;
    }

    public String getCompleteByList() {
        return CompleteByList;
    }

    public void setCompleteByList(String completeByList) {
        CompleteByList = completeByList;
    }

    public String getPreviousCompleteByDate() {
        return PreviousCompleteByDate;
    }

    public void setPreviousCompleteByDate(String previousCompleteByDate) {
        PreviousCompleteByDate = previousCompleteByDate;
    }

    public String getRevisedCompleteByDate() {
        return RevisedCompleteByDate;
    }

    public void setRevisedCompleteByDate(String revisedCompleteByDate) {
        RevisedCompleteByDate = revisedCompleteByDate;
    }

    public String getProposedCompleteByDate() {
        return ProposedCompleteByDate;
    }

    public void setProposedCompleteByDate(String proposedCompleteByDate) {
        ProposedCompleteByDate = proposedCompleteByDate;
    }

    public String getApprovedDifferanceDays() {
        return ApprovedDifferanceDays;
    }

    public void setApprovedDifferanceDays(String approvedDifferanceDays) {
        ApprovedDifferanceDays = approvedDifferanceDays;
    }

    public String getProposedDifferanceDays() {
        return ProposedDifferanceDays;
    }

    public void setProposedDifferanceDays(String proposedDifferanceDays) {
        ProposedDifferanceDays = proposedDifferanceDays;
    }

    public String getActionTakenRemark() {
        return ActionTakenRemark;
    }

    public void setActionTakenRemark(String actionTakenRemark) {
        ActionTakenRemark = actionTakenRemark;
    }

    public String getRequestedBy() {
        return RequestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        RequestedBy = requestedBy;
    }

    public String getRequestedOn() {
        return RequestedOn;
    }

    public void setRequestedOn(String requestedOn) {
        RequestedOn = requestedOn;
    }

    public String getApprovedBy() {
        return ApprovedBy;
    }

    public void setApprovedBy(String approvedBy) {
        ApprovedBy = approvedBy;
    }

    public String getApprovedOn() {
        return ApprovedOn;
    }

    public void setApprovedOn(String approvedOn) {
        ApprovedOn = approvedOn;
    }

    public String getRejectedBy() {
        return RejectedBy;
    }

    public void setRejectedBy(String rejectedBy) {
        RejectedBy = rejectedBy;
    }

    public String getRejectionOn() {
        return RejectionOn;
    }

    public void setRejectionOn(String rejectionOn) {
        RejectionOn = rejectionOn;
    }

    public String getExpiredOn() {
        return ExpiredOn;
    }

    public void setExpiredOn(String expiredOn) {
        ExpiredOn = expiredOn;
    }

    public String getPointLogId() {
        return PointLogId;
    }

    public void setPointLogId(String pointLogId) {
        PointLogId = pointLogId;
    }

    public String getCompleteByDateChangeRequestId() {
        return CompleteByDateChangeRequestId;
    }

    public void setCompleteByDateChangeRequestId(String completeByDateChangeRequestId) {
        CompleteByDateChangeRequestId = completeByDateChangeRequestId;
    }

    public String getChangeRequestStatusId() {
        return ChangeRequestStatusId;
    }

    public void setChangeRequestStatusId(String changeRequestStatusId) {
        ChangeRequestStatusId = changeRequestStatusId;
    }

    public String getChangeRequestStatus() {
        return ChangeRequestStatus;
    }

    public void setChangeRequestStatus(String changeRequestStatus) {
        ChangeRequestStatus = changeRequestStatus;
    }

    public String getRequestedAs() {
        return RequestedAs;
    }

    public void setRequestedAs(String requestedAs) {
        RequestedAs = requestedAs;
    }

    public String getRequestReason() {
        return RequestReason;
    }

    public void setRequestReason(String requestReason) {
        RequestReason = requestReason;
    }

    public String getActionPointId() {
        return ActionPointId;
    }

    public void setActionPointId(String actionPointId) {
        ActionPointId = actionPointId;
    }

    public String getLogStatusId() {
        return LogStatusId;
    }

    public void setLogStatusId(String logStatusId) {
        LogStatusId = logStatusId;
    }

    public String getLogStatus() {
        return LogStatus;
    }

    public void setLogStatus(String logStatus) {
        LogStatus = logStatus;
    }

    public String getActionBy() {
        return ActionBy;
    }

    public void setActionBy(String actionBy) {
        ActionBy = actionBy;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getActionPointLogDate() {
        return ActionPointLogDate;
    }

    public void setActionPointLogDate(String actionPointLogDate) {
        ActionPointLogDate = actionPointLogDate;
    }
}

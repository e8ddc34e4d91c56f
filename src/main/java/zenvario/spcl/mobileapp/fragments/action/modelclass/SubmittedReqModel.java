/*
 * Describes one submitted request through text and int fields for the issue, people, dates, status
 * and counts, plus a nested ActionPointIssueLog holding detailed change-request fields. The outer
 * object only keeps a reference to that log, which is null until setActionPointIssueLog is called,
 * so readers must null-check getActionPointIssueLog before reading it. ActionPointIssueLog is a
 * non-static inner class, so creating one in code needs an enclosing instance (outer.new
 * ActionPointIssueLog()), and each log keeps a hidden reference to that outer object. Neither
 * class implements Serializable.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

public class SubmittedReqModel {

    /**
     * Status, RequestStatus and RequestStatusId are three independent fields; setting the id never
     * changes either text, so callers keep them in step.
     */
    private String    Status;
    /**
     * The int fields default to 0, so an unset id, day difference or total reads as 0.
     */
    private int    dateDifferenceinDays;
    private String    Username;
    private int    IssueId;
    private String    IssueNumber;
    private String    Issue;
    private String    MeetingType;
    private String    RaisedByName;
    /**
     * The three dates are text with no format enforced, so any comparison needs parsing in the
     * caller.
     */
    private String    CreatedDateString;
    private String    CompleteByDateString;
    private String    RequestedOnDateString;
    /**
     * This id is an int, while the nested ActionPointIssueLog keeps CompleteByDateChangeRequestId
     * as a String; to match them, convert one side, e.g. String.valueOf(12) gives "12", which
     * equals "12" but not "012", though Integer.parseInt("012") is 12.
     */
    private int    CompleteByDateChangeRequestId;
    /**
     * TotalRecordCount is per instance, so each object holds its own copy.
     */
    private int    TotalRecordCount;
    private int    RequestStatusId;
    private String    RequestStatus;
    /**
     * Null until setActionPointIssueLog is called; only a reference is kept, so changes made
     * through the object returned by getActionPointIssueLog show up here too.
     */
    private ActionPointIssueLog actionPointIssueLog;


    public String getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(String meetingType) {
        MeetingType = meetingType;
    }

    public int getDateDifferenceinDays() {
        return dateDifferenceinDays;
    }

    /**
     * this. is needed because the parameter has the same name as the field.
     */
    public void setDateDifferenceinDays(int dateDifferenceinDays) {
        this.dateDifferenceinDays = dateDifferenceinDays;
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


    public String getRaisedByName() {
        return RaisedByName;
    }

    public void setRaisedByName(String raisedByName) {
        RaisedByName = raisedByName;
    }


    public String getCreatedDateString() {
        return CreatedDateString;
    }

    public void setCreatedDateString(String createdDateString) {
        CreatedDateString = createdDateString;
    }



    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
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


    public int getTotalRecordCount() {
        return TotalRecordCount;
    }

    public void setTotalRecordCount(int totalRecordCount) {
        TotalRecordCount = totalRecordCount;
    }

    public ActionPointIssueLog getActionPointIssueLog() {
        return actionPointIssueLog;
    }

    /**
     * Stores the reference as given; passing null detaches the log again.
     */
    public void setActionPointIssueLog(ActionPointIssueLog actionPointIssueLog) {
        this.actionPointIssueLog = actionPointIssueLog;
    }



    /**
     * Each field here has a same-named field in IssueLog, and all are text except ActionPointId,
     * an int here and a String there, so copying between the two classes needs Integer.parseInt or
     * String.valueOf for that field only.
     */
    public class  ActionPointIssueLog{

        private String    CompleteByDateChangeRequestId;
        private int    ActionPointId;
        private String    ActionBy;
        private String    Reason;
        private String    CompleteByList;
        private String    PreviousCompleteByDate;
        private String    ProposedCompleteByDate;
        private String    RevisedCompleteByDate;
        /**
         * Day differences are text, e.g. "3"; Integer.parseInt turns that into 3 but throws
         * NumberFormatException for null, empty or non-numeric text.
         */
        private String    ApprovedDifferanceDays;
        private String    ProposedDifferanceDays;
        private String    ActionTakenRemark;
        /**
         * The request, approval, rejection and expiry fields are independent; nothing here
         * prevents ApprovedOn and RejectionOn being set at once.
         */
        private String    RequestedBy;
        private String    RequestedOn;
        private String    ApprovedBy;
        private String    ApprovedOn;
        private String    RejectedBy;
        private String    RejectionOn;
        private String    ExpiredOn;
        /**
         * ChangeRequestStatusId is text here, while the outer class keeps RequestStatusId as an
         * int; nothing copies one into the other.
         */
        private String    ChangeRequestStatusId;
        private String    ChangeRequestStatus;
        private String    RequestedAs;
        private String    RequestReason;

        public String getCompleteByDateChangeRequestId() {
            return CompleteByDateChangeRequestId;
        }

        /**
         * Setters here store the argument unchanged, with no trimming, parsing or null check.
         */
        public void setCompleteByDateChangeRequestId(String completeByDateChangeRequestId) {
            CompleteByDateChangeRequestId = completeByDateChangeRequestId;
        }

        public int getActionPointId() {
            return ActionPointId;
        }

        /**
         * ActionPointId is the only int in this class, so it reads 0 until set, while every other
         * getter here returns null until set.
         */
        public void setActionPointId(int actionPointId) {
            ActionPointId = actionPointId;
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
    }

}

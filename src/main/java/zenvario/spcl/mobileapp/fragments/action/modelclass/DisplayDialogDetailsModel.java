/*
 * Plain data holder of int, String and boolean fields, each with a getter and setter that store
 * and return the value unchanged. No method derives, validates or compares anything, so dates, day
 * counts and status codes hold exactly what the caller sets. Unlike Create_Issue_Model and
 * Details_Dropdown in this package, it does not implement Serializable, so it cannot be written
 * out with Java serialization.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

public class DisplayDialogDetailsModel {
    /**
     * The int fields read 0 until set, so a real 0 cannot be told apart from a field that was
     * never filled. The two day-count fields are stored as given, and nothing here computes them
     * from the date strings.
     */
    private int	ActionPointId,RequestedBy,ApprovedDifferanceDays,RequestStatus,CompleteByDateChangeRequestId,ActionTakenBy,ModifiedBy,CreatedBy,ProposedDifferanceDays;
    /**
     * Dates are kept as strings in whatever format the caller supplies. Nothing parses or orders
     * them, and every string reads null until set.
     */
    private String PreviousCompleteByDate,ProposedCompleteByDate,RequestedAs,RequestReason,ActionTakenByName,ActionTakenAs,ActionTakenRemark,RevisedCompleteByDate,
                   ProposeOrReviseAccess,RequestedByName;
    /**
     * The boolean flags read false until set. Their getters drop the Is prefix: isActive() returns
     * IsActive, and isFromRequestsScreen() returns IsFromRequestsScreen.
     */
    private boolean IsActive,IsFromRequestsScreen,IsEditableActionPoint,IsSpaceAdmin,IsInvalidRequestExist;


    public String getActionTakenAs() {
        return ActionTakenAs;
    }

    public void setActionTakenAs(String actionTakenAs) {
        ActionTakenAs = actionTakenAs;
    }

    public String getRequestedByName() {
        return RequestedByName;
    }

    public void setRequestedByName(String requestedByName) {
        RequestedByName = requestedByName;
    }

    public int getCompleteByDateChangeRequestId() {
        return CompleteByDateChangeRequestId;
    }

    public void setCompleteByDateChangeRequestId(int completeByDateChangeRequestId) {
        CompleteByDateChangeRequestId = completeByDateChangeRequestId;
    }

    public int getActionPointId() {
        return ActionPointId;
    }

    public void setActionPointId(int actionPointId) {
        ActionPointId = actionPointId;
    }

    public int getRequestedBy() {
        return RequestedBy;
    }

    public void setRequestedBy(int requestedBy) {
        RequestedBy = requestedBy;
    }

    public String getRequestedAs() {
        return RequestedAs;
    }

    public void setRequestedAs(String requestedAs) {
        RequestedAs = requestedAs;
    }

    public String getPreviousCompleteByDate() {
        return PreviousCompleteByDate;
    }

    public void setPreviousCompleteByDate(String previousCompleteByDate) {
        PreviousCompleteByDate = previousCompleteByDate;
    }

    public String getProposedCompleteByDate() {
        return ProposedCompleteByDate;
    }

    public void setProposedCompleteByDate(String proposedCompleteByDate) {
        ProposedCompleteByDate = proposedCompleteByDate;
    }

    public int getProposedDifferanceDays() {
        return ProposedDifferanceDays;
    }

    public void setProposedDifferanceDays(int proposedDifferanceDays) {
        ProposedDifferanceDays = proposedDifferanceDays;
    }

    public String getRequestReason() {
        return RequestReason;
    }

    public void setRequestReason(String requestReason) {
        RequestReason = requestReason;
    }

    public int getActionTakenBy() {
        return ActionTakenBy;
    }

    public void setActionTakenBy(int actionTakenBy) {
        ActionTakenBy = actionTakenBy;
    }

    public String getActionTakenByName() {
        return ActionTakenByName;
    }

    public void setActionTakenByName(String actionTakenByName) {
        ActionTakenByName = actionTakenByName;
    }

    public String getActionTakenRemark() {
        return ActionTakenRemark;
    }

    public void setActionTakenRemark(String actionTakenRemark) {
        ActionTakenRemark = actionTakenRemark;
    }

    public String getRevisedCompleteByDate() {
        return RevisedCompleteByDate;
    }

    public void setRevisedCompleteByDate(String revisedCompleteByDate) {
        RevisedCompleteByDate = revisedCompleteByDate;
    }

    public int getApprovedDifferanceDays() {
        return ApprovedDifferanceDays;
    }

    public void setApprovedDifferanceDays(int approvedDifferanceDays) {
        ApprovedDifferanceDays = approvedDifferanceDays;
    }

    /**
     * The status is a raw int. The class defines no constants or range for it, so any value is
     * accepted.
     */
    public int getRequestStatus() {
        return RequestStatus;
    }

    public void setRequestStatus(int requestStatus) {
        RequestStatus = requestStatus;
    }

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

    public int getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(int modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    /**
     * This is a free-form string; nothing here limits it to particular values or checks it against
     * the boolean access flags.
     */
    public String getProposeOrReviseAccess() {
        return ProposeOrReviseAccess;
    }

    public void setProposeOrReviseAccess(String proposeOrReviseAccess) {
        ProposeOrReviseAccess = proposeOrReviseAccess;
    }

    public boolean isFromRequestsScreen() {
        return IsFromRequestsScreen;
    }

    public void setFromRequestsScreen(boolean fromRequestsScreen) {
        IsFromRequestsScreen = fromRequestsScreen;
    }

    public boolean isEditableActionPoint() {
        return IsEditableActionPoint;
    }

    public void setEditableActionPoint(boolean editableActionPoint) {
        IsEditableActionPoint = editableActionPoint;
    }

    public boolean isSpaceAdmin() {
        return IsSpaceAdmin;
    }

    public void setSpaceAdmin(boolean spaceAdmin) {
        IsSpaceAdmin = spaceAdmin;
    }

    public boolean isInvalidRequestExist() {
        return IsInvalidRequestExist;
    }

    public void setInvalidRequestExist(boolean invalidRequestExist) {
        IsInvalidRequestExist = invalidRequestExist;
    }

}

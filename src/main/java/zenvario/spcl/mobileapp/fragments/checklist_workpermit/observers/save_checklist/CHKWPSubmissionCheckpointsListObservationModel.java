/*
 * Data holder for one checkpoint answer in a submission, with plain getters and setters and a
 * reference to a nested question-response model. Like the additional-info model, it extends the
 * raw android.database.Observable but never iterates its observers, so setting a field notifies no
 * one. Its created and modified dates are plain strings rather than OffsetDateTime, and the ID
 * fields default to 0 and the flags to false.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist;

import android.database.Observable;

public class CHKWPSubmissionCheckpointsListObservationModel extends Observable {
    /**
     * These two fields start with a capital letter, which is why their setters assign to them
     * without using this.
     */
    private String SequenceNo;
    private String ResponseValue;
    private long createdBy;
    private long checkPointQuestionId;
    /**
     * Holds the nested question-response object by reference; it is null until set, and the getter
     * returns that same instance.
     */
    private ChkwpCheckpointQuestionResponseObservationModel chkwpCheckpointQuestionResponse;
    private boolean isActive;
    private long responseDetailId;
    private long modifiedBy;
    /**
     * The dates here are free strings, stored exactly as given with no parsing.
     */
    private String modifiedDate;
    /**
     * Kept separately from ResponseValue; the two fields are never synchronised in this class.
     */
    private String response;
    private boolean isArchived;
    private String createdDate;
    private long responseControlId;
    private long responseTypeID;
    private String questionRemark;

    public String getSequenceNo() {
        return SequenceNo;
    }

    /**
     * The parameter sequenceNo differs from the field SequenceNo only in case, so the bare
     * assignment hits the field; renaming the parameter to match would make it assign to itself.
     */
    public void setSequenceNo(String sequenceNo) {
        SequenceNo = sequenceNo;
    }

    public ChkwpCheckpointQuestionResponseObservationModel getChkwpCheckpointQuestionResponse() {
        return chkwpCheckpointQuestionResponse;
    }

    public void setChkwpCheckpointQuestionResponse(ChkwpCheckpointQuestionResponseObservationModel chkwpCheckpointQuestionResponse) {
        this.chkwpCheckpointQuestionResponse = chkwpCheckpointQuestionResponse;
    }

    public String getResponseValue() {
        return ResponseValue;
    }

    /**
     * The same case difference lets responseValue reach the field ResponseValue without this.
     */
    public void setResponseValue(String responseValue) {
        ResponseValue = responseValue;
    }
    public long getCreatedBy() {
        return createdBy;
    }
    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }
    public long getCheckPointQuestionId() {
        return checkPointQuestionId;
    }
    public void setCheckPointQuestionId(long checkPointQuestionId) {
        this.checkPointQuestionId = checkPointQuestionId;
    }
    public boolean getIsActive() {
        return isActive;
    }
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }
    public long getResponseDetailId() {
        return responseDetailId;
    }
    public void setResponseDetailId(long responseDetailId) {
        this.responseDetailId = responseDetailId;
    }
    public long getModifiedBy() {
        return modifiedBy;
    }
    public void setModifiedBy(long modifiedBy) {
        this.modifiedBy = modifiedBy;
    }
    public String getModifiedDate() {
        return modifiedDate;
    }
    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
    public String getResponse() {
        return response;
    }
    public void setResponse(String response) {
        this.response = response;
    }
    public boolean getIsArchived() {
        return isArchived;
    }
    public void setIsArchived(boolean isArchived) {
        // Defaults to false and is independent of isActive.
        this.isArchived = isArchived;
    }
    public String getCreatedDate() {
        return createdDate;
    }
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
    public long getResponseControlId() {
        return responseControlId;
    }
    public void setResponseControlId(long responseControlId) {
        this.responseControlId = responseControlId;
    }
    public long getResponseTypeID() {
        return responseTypeID;
    }
    /**
     * Type and control IDs are separate longs, each 0 until set.
     */
    public void setResponseTypeID(long responseTypeID) {
        this.responseTypeID = responseTypeID;
    }
    public String getQuestionRemark() {
        return questionRemark;
    }
    /**
     * Free-text remark, stored as given, including null.
     */
    public void setQuestionRemark(String questionRemark) {
        this.questionRemark = questionRemark;
    }
}

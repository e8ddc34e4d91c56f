/*
 * Holds one other-question entry of a submission: its own id and the question's id, the question
 * text and remark, who reported it, audit fields, a location value, a user name and an existing
 * flag. Accessors only store and return values with no checks, so null strings and zero ids pass
 * straight through. Like the member model, it extends android.database.Observable, and none of its
 * methods notify observers.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist;

import android.database.Observable;

import java.time.OffsetDateTime;

public class CHKWPSubmissionOtherQuestionDtoListObservationModel extends Observable {
    private long rowId;
    /**
     * The accessors for this id spell it with a capital ID, getOtherQuestionSubmissionID and
     * setOtherQuestionSubmissionID, unlike the other id accessors.
     */
    private long otherQuestionSubmissionID;
    private long otherQuestionId;
    /**
     * Unlike createdBy and modifiedBy, the reporting user's id is a String here, so no conversion
     * to or from a number happens in this class.
     */
    private String reportedByUserId;
    private String remark;
    private String question;
    private long modifiedBy;
    private long submissionId;
    /**
     * The deletion marker is stored as a long and starts at 0.
     */
    private long isDeleted;
    private long createdBy;
    /**
     * Read through getIsActive; false until set.
     */
    private boolean isActive;
    private OffsetDateTime modifiedDate;
    private OffsetDateTime createdDate;
    /**
     * An int with no range check; it is 0 until setLocationValue is called.
     */
    private int locationValue;

    private String userName;
    /**
     * Accessors are isExisting and setExisting; a new instance reports false.
     */
    private boolean isExisting;

    public boolean isExisting() {
        return isExisting;
    }

    public void setExisting(boolean existing) {
        isExisting = existing;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getLocationValue() {
        return locationValue;
    }

    public void setLocationValue(int locationValue) {
        this.locationValue = locationValue;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public long getOtherQuestionId() {
        return otherQuestionId;
    }

    public void setOtherQuestionId(long otherQuestionId) {
        this.otherQuestionId = otherQuestionId;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public long getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(long modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public OffsetDateTime getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(OffsetDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReportedByUserId() {
        return reportedByUserId;
    }

    public void setReportedByUserId(String reportedByUserId) {
        this.reportedByUserId = reportedByUserId;
    }

    public long getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(long submissionId) {
        this.submissionId = submissionId;
    }

    public long getOtherQuestionSubmissionID() {
        return otherQuestionSubmissionID;
    }

    public void setOtherQuestionSubmissionID(long otherQuestionSubmissionID) {
        this.otherQuestionSubmissionID = otherQuestionSubmissionID;
    }

    public OffsetDateTime getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}

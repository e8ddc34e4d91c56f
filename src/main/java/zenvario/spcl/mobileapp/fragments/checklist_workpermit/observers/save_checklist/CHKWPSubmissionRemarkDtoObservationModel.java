/*
 * Holds one remark on a submission: the remark id, its submission, the reporting and auditing user
 * ids, an active flag, the remark text and two dates. Unlike the member and other-question models,
 * both dates are Strings, so no parsing or format check happens here and whatever text the caller
 * sets is returned unchanged. reportedByUserId is a long here, whereas the other-question model
 * keeps it as a String. Every accessor only stores or returns a field.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist;

import android.database.Observable;

public class CHKWPSubmissionRemarkDtoObservationModel extends Observable {
    private long reportedByUserId;
    private long createdBy;
    private long submissionRemarkId;
    private long submissionId;
    /**
     * Read through getIsActive; false until set.
     */
    private boolean isActive;
    private String remark;
    /**
     * Raw text with no format check; null until set, like modifiedDate.
     */
    private String createdDate;
    private String modifiedDate;
    private long modifiedBy;

    public long getReportedByUserId() {
        return reportedByUserId;
    }

    public void setReportedByUserId(long reportedByUserId) {
        this.reportedByUserId = reportedByUserId;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public long getSubmissionRemarkId() {
        return submissionRemarkId;
    }

    public void setSubmissionRemarkId(long submissionRemarkId) {
        this.submissionRemarkId = submissionRemarkId;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public long getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(long submissionId) {
        this.submissionId = submissionId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

/*
 * Holds one reviewer entry in a submission's review process as a plain mutable record. It carries
 * the reviewer's user id and name, the submission and review-process ids, stage and group number,
 * and the function, level and position, each as text plus an id. It also holds status text and id,
 * remark, active and enabled flags, version number and audit values. Every accessor only assigns
 * or returns its field, with no checks. Unset numbers read 0, flags read false and object fields
 * read null.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search;

import java.time.OffsetDateTime;

public class ReviwerDataModel {
    private String Remark;
    private String ReviewerUserName;
    /**
     * The status text and statusId are set separately and can disagree, since neither is derived
     * from the other.
     */
    private String status;
    /**
     * Of the three dates, only createdDate is an OffsetDateTime. reviewDate and modifiedDate stay
     * as strings, so comparing them with createdDate needs parsing by the caller.
     */
    private String reviewDate;
    private boolean isActive;
    /**
     * versionNo is stored exactly as given, and nothing here increments it when other fields
     * change.
     */
    private long versionNo;
    private long modifiedBy;
    private String modifiedDate;
    private long checkPointGroupId;
    /**
     * Function, level and position each come as two text fields plus a numeric id: function and
     * functionName with functionId, level and levelName with levelId, and position and
     * positionName with positionId. All are separate fields, and none is derived from another.
     */
    private String function;
    private String functionName;
    private long stage;
    private long functionId;
    private long createdBy;
    private String positionName;
    private String position;
    private boolean isEnabled;
    private long positionId;
    private long groupNumber;
    /**
     * The reviewer, review-process and submission ids are long values stored as given, with 0
     * meaning unset only in the sense that it is the default.
     */
    private long reviewerUserId;
    private long submissionReviewProcessId;
    private long submissionId;
    private String level;
    private OffsetDateTime createdDate;
    private String levelName;
    private long levelId;
    private long statusId;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getReviewerUserName() {
        return ReviewerUserName;
    }

    public void setReviewerUserName(String ReviewerUserName) {
        this.ReviewerUserName = ReviewerUserName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    /**
     * isActive and isEnabled are separate flags, read through getIsActive and getIsEnabled rather
     * than methods starting with is.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public long getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(long versionNo) {
        this.versionNo = versionNo;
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

    public long getCheckPointGroupId() {
        return checkPointGroupId;
    }

    public void setCheckPointGroupId(long checkPointGroupId) {
        this.checkPointGroupId = checkPointGroupId;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public long getStage() {
        return stage;
    }

    public void setStage(long stage) {
        this.stage = stage;
    }

    public long getFunctionId() {
        return functionId;
    }

    public void setFunctionId(long functionId) {
        this.functionId = functionId;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public long getPositionId() {
        return positionId;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }

    public long getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(long groupNumber) {
        this.groupNumber = groupNumber;
    }

    public long getReviewerUserId() {
        return reviewerUserId;
    }

    public void setReviewerUserId(long reviewerUserId) {
        this.reviewerUserId = reviewerUserId;
    }

    public long getSubmissionReviewProcessId() {
        return submissionReviewProcessId;
    }

    public void setSubmissionReviewProcessId(long submissionReviewProcessId) {
        this.submissionReviewProcessId = submissionReviewProcessId;
    }

    public long getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(long submissionId) {
        this.submissionId = submissionId;
    }

    /**
     * Returns the stored OffsetDateTime, or null until it is set. OffsetDateTime is immutable, so
     * holders of the same reference cannot change its value.
     */
    public OffsetDateTime getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public long getStatusId() {
        return statusId;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public long getLevelId() {
        return levelId;
    }

    public void setLevelId(long levelId) {
        this.levelId = levelId;
    }

}

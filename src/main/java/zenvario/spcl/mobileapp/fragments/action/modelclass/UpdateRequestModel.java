/*
 * Carries one record of integer ids, text dates, descriptive text and three flags, each stored in
 * its own private field behind a matching getter and setter. The fields share no state and no
 * accessor depends on another, so calls can come in any order. A new instance has no constructor
 * logic, so until something is set it reports 0 for ids, null for text and false for flags.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

public class UpdateRequestModel {

    /**
     * The six int ids default to 0 when never set, so reading back 0 cannot tell an id of 0 from
     * an id that was never assigned.
     */
    private int PointReferenceId;
    private int FromActionPointId;
    private int ToActionPointId;
    private int CreatedBy;
    private int ModifiedBy;
    private int IssueId;
    /**
     * Dates and times are held as raw strings; nothing here parses or checks their format, so
     * whatever text a caller sets is returned unchanged, including null or an empty string.
     */
    private String IssueCompleteByDate;
    /**
     * DeletedBy is kept as text, unlike the int CreatedBy and ModifiedBy, so comparing these
     * values needs a conversion by the caller.
     */
    private String DeletedBy;
    private String DeletedByName;
    private String DeletedDate;
    private String CreatedDate;
    private String ModifiedDate;
    private String Remark;
    private String IssueNumber;
    private String IssueDescription;
    private String IssueCreatedDateTime;
    private String RaisedBy;
    private String ActionBy;
    private String Priority;
    private String Status;
    /**
     * The three flags default to false; their accessors drop the Is prefix, so IsDeleted is read
     * by isDeleted and written by setDeleted.
     */
    private boolean IsDeleted;
    private boolean IsActive;
    private boolean IsUpdate;

    public int getPointReferenceId() {
        return PointReferenceId;
    }

    /**
     * Each setter overwrites its field with no checks, so zero or negative ids are stored exactly
     * as given.
     */
    public void setPointReferenceId(int pointReferenceId) {
        PointReferenceId = pointReferenceId;
    }

    public int getFromActionPointId() {
        return FromActionPointId;
    }

    public void setFromActionPointId(int fromActionPointId) {
        FromActionPointId = fromActionPointId;
    }

    public int getToActionPointId() {
        return ToActionPointId;
    }

    public void setToActionPointId(int toActionPointId) {
        ToActionPointId = toActionPointId;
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

    public int getIssueId() {
        return IssueId;
    }

    public void setIssueId(int issueId) {
        IssueId = issueId;
    }

    public String getIssueCompleteByDate() {
        return IssueCompleteByDate;
    }

    public void setIssueCompleteByDate(String issueCompleteByDate) {
        IssueCompleteByDate = issueCompleteByDate;
    }

    public String getDeletedBy() {
        return DeletedBy;
    }

    public void setDeletedBy(String deletedBy) {
        DeletedBy = deletedBy;
    }

    public String getDeletedByName() {
        return DeletedByName;
    }

    public void setDeletedByName(String deletedByName) {
        DeletedByName = deletedByName;
    }

    public String getDeletedDate() {
        return DeletedDate;
    }

    public void setDeletedDate(String deletedDate) {
        DeletedDate = deletedDate;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getIssueNumber() {
        return IssueNumber;
    }

    public void setIssueNumber(String issueNumber) {
        IssueNumber = issueNumber;
    }

    public String getIssueDescription() {
        return IssueDescription;
    }

    public void setIssueDescription(String issueDescription) {
        IssueDescription = issueDescription;
    }

    public String getIssueCreatedDateTime() {
        return IssueCreatedDateTime;
    }

    public void setIssueCreatedDateTime(String issueCreatedDateTime) {
        IssueCreatedDateTime = issueCreatedDateTime;
    }

    public String getRaisedBy() {
        return RaisedBy;
    }

    public void setRaisedBy(String raisedBy) {
        RaisedBy = raisedBy;
    }

    public String getActionBy() {
        return ActionBy;
    }

    public void setActionBy(String actionBy) {
        ActionBy = actionBy;
    }

    /**
     * Priority is free text with no allowed set of values enforced in this class.
     */
    public String getPriority() {
        return Priority;
    }

    public void setPriority(String priority) {
        Priority = priority;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * Status is likewise free text; any string, including null, is accepted and returned as is.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public boolean isUpdate() {
        return IsUpdate;
    }

    /**
     * Setting this flag only records the value; nothing in this class reacts to it.
     */
    public void setUpdate(boolean update) {
        IsUpdate = update;
    }
}

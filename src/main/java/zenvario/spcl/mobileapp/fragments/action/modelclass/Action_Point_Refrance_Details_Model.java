/*
 * Holds one action-point reference record as a serializable bundle of fields, with one getter and
 * setter per field and no logic between them. Nothing is checked, converted or derived: each value
 * is just what the last setter call stored, and dates stay as the strings the caller supplied.
 * Every field is a String, int or boolean, so the whole object can go through Java serialization
 * with no extra handling.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

import java.io.Serializable;

public class Action_Point_Refrance_Details_Model implements Serializable {

    /**
     * ActionBy holds text, while CreatedBy and ModifiedBy below are int ids, so the "by" fields
     * are not all the same type.
     */
    private String ActionBy;

    /**
     * Dates are kept as raw strings with no parsing, so their format is whatever the caller set,
     * and they are null until set.
     */
    private String  CreatedDate;
    /**
     * Boolean fields default to false, and their accessors drop the Is prefix, as in isDeleted and
     * setDeleted.
     */
    private boolean IsDeleted;
    private boolean IsActive;
    /**
     * Int fields default to 0 until set, so a 0 here looks the same as an id that was never
     * assigned.
     */
    private int PointReferenceId;
    /**
     * FromActionPointId pairs with ToActionPointId, which is declared last, at the end of the
     * field list; its accessors are getToActionPointId and setToActionPointId.
     */
    private int FromActionPointId;
    private int CreatedBy;
    private int ModifiedBy;
    /**
     * IssueId is an int here, but Add_Reference_Point_Mode stores IssueId as a String, so moving
     * the value between the two classes needs a conversion.
     */
    private int IssueId;
    /**
     * DeletedBy is a String, unlike the int CreatedBy and ModifiedBy.
     */
    private String DeletedBy;
    private String DeletedByName;
    private String DeletedDate;
    private String ModifiedDate;
    private String Remark;
    private String IssueNumber;
    private String IssueDescription;
    private String IssueCreatedDateTime;
    private String RaisedBy;
    private String Priority;
    private String Status;

    private String IssueCompleteByDate;
    private String MeetingType;
    private boolean IsUpdate;
     private boolean IsActionNeeded;
    private String ObservationTypeName;
    /**
     * The accessors follow this field's spelling exactly, as isInfomativePointd and
     * setInfomativePointd.
     */
    private boolean IsInfomativePointd;
    private int ToActionPointId;

    public boolean isInfomativePointd() {
        return IsInfomativePointd;
    }

    public void setInfomativePointd(boolean infomativePointd) {
        IsInfomativePointd = infomativePointd;
    }

    public String getObservationTypeName() {
        return ObservationTypeName;
    }

    public void setObservationTypeName(String observationTypeName) {
        ObservationTypeName = observationTypeName;
    }

    public String getMeetingType() {
        return MeetingType;
    }

    /**
     * The IsActionNeeded accessors sit between the MeetingType getter and setter; their order has
     * no effect on behaviour.
     */
    public void setActionNeeded(boolean actionNeeded) {
        IsActionNeeded = actionNeeded;
    }
    public boolean isActionNeeded() {
        return IsActionNeeded;
    }
    public void setMeetingType(String meetingType) {
        MeetingType = meetingType;
    }
    public boolean isUpdate() {
        return IsUpdate;
    }
    public void setUpdate(boolean update) {
        IsUpdate = update;
    }
    public String getIssueCompleteByDate() {
        return IssueCompleteByDate;
    }
    public void setIssueCompleteByDate(String issueCompleteByDate) {
        IssueCompleteByDate = issueCompleteByDate;
    }

    /**
     * Returns the stored flag only; setting it does not change IsActive or any of the deletion
     * fields.
     */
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
    /**
     * Returns 0 until setPointReferenceId is called.
     */
    public int getPointReferenceId() {
        return PointReferenceId;
    }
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
    /**
     * Returns null until setDeletedBy is called, and setDeleted does not fill it in.
     */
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
    public String getPriority() {
        return Priority;
    }
    public void setPriority(String priority) {
        Priority = priority;
    }
    public String getStatus() {
        return Status;
    }
    public void setStatus(String status) {
        Status = status;
    }
}

/*
 * Holds one response entry for a checkpoint question as a mutable record, tying a response detail
 * to its definition, control, type and question ids. The ids and sequence number are longs that
 * default to 0, and the Strings default to null until set. No accessor validates or converts
 * anything.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search;

public class ChkwpDefinationListEditModel {
    private long responseDetailId;
    private long checklistResponseDefinationId;
    private boolean isActive;
    private long responseControlId;
    private long responseTypeID;
    private long checkPointQuestionId;
    private String remark;
    /**
     * The response is always stored as text whatever responseTypeID or responseTypeName says, so
     * any typed value must be converted by the caller.
     */
    private String responseValue;
    /**
     * sequenceNo is only stored here, and nothing in this class sorts by it.
     */
    private long sequenceNo;
    private String responseTypeName;

    public String getResponseTypeName() {
        return responseTypeName;
    }

    public void setResponseTypeName(String responseTypeName) {
        this.responseTypeName = responseTypeName;
    }

    public long getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(long sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public long getCheckPointQuestionId() {
        return checkPointQuestionId;
    }

    public void setCheckPointQuestionId(long checkPointQuestionId) {
        this.checkPointQuestionId = checkPointQuestionId;
    }

    /**
     * The boolean is read through getIsActive rather than isActive, and setIsActive matches it, so
     * both accessors follow the field name.
     */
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

    public long getChecklistResponseDefinationId() {
        return checklistResponseDefinationId;
    }

    public void setChecklistResponseDefinationId(long checklistResponseDefinationId) {
        this.checklistResponseDefinationId = checklistResponseDefinationId;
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

    public void setResponseTypeID(long responseTypeID) {
        this.responseTypeID = responseTypeID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResponseValue() {
        return responseValue;
    }

    public void setResponseValue(String responseValue) {
        this.responseValue = responseValue;
    }
}

/*
 * Holds one checklist question as a plain mutable record. It carries the question's id, group and
 * template ids, sequence number, text and remark, an active flag, created and modified audit
 * values, and two lists. One list holds Long ids and the other holds ChkwpDefinationListEditModel
 * entries. Accessors only assign and return fields, with no checks or copies.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search;

import java.util.List;

public class EditQuestionModel {
    /**
     * Unset longs read as 0, the flag as false, and strings and lists as null.
     */
    private long checkPointGroupId;
    private long checkPointQuestionId;
    /**
     * The two lists are independent: chkwpResponseDefinations holds bare ids, while
     * chkwpDefinationList holds full entries. Nothing here keeps one in step with the other.
     */
    private List<Long> chkwpResponseDefinations;
    private  List<ChkwpDefinationListEditModel> chkwpDefinationList;
    private  long chkwpQuestionSequenceNo;
    private long createdBy;
    /**
     * Created and modified dates are plain strings and are never parsed here.
     */
    private String createdDate;
    private boolean isActive;
    private long modifiedBy;
    private String modifiedDate;
    private String question;
    private String remark;
    private  long templateId;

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

    /**
     * The flag is read and written as getIsActive and setIsActive rather than isActive, so callers
     * must use these names.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public long  getModifiedBy() {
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

    public List<ChkwpDefinationListEditModel> getChkwpDefinationList() {
        return chkwpDefinationList;
    }

    public void setChkwpDefinationList(List<ChkwpDefinationListEditModel> chkwpDefinationList) {
        this.chkwpDefinationList = chkwpDefinationList;
    }

    public long getCheckPointGroupId() {
        return checkPointGroupId;
    }

    public void setCheckPointGroupId(long checkPointGroupId) {
        this.checkPointGroupId = checkPointGroupId;
    }

    /**
     * Returns the stored list reference itself, so a caller that adds to it changes this model's
     * list.
     */
    public List<Long> getChkwpResponseDefinations() {
        return chkwpResponseDefinations;
    }

    public void setChkwpResponseDefinations(List<Long> chkwpResponseDefinations) {
        this.chkwpResponseDefinations = chkwpResponseDefinations;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public long getChkwpQuestionSequenceNo() {
        return chkwpQuestionSequenceNo;
    }

    public void setChkwpQuestionSequenceNo(long chkwpQuestionSequenceNo) {
        this.chkwpQuestionSequenceNo = chkwpQuestionSequenceNo;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}

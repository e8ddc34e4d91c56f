/*
 * Describes one checkpoint question group for editing. It has the group's name, numbers, template
 * id, audit fields and an edit flag, plus several lists. Only the questions list is typed, as
 * ChkwpDefinationListEditModel entries. The subgroups, subgroup questions and response-detail
 * lists are List<Object>, so their elements have no static type. Setters store the list reference
 * they receive and getters hand back that same reference, so a caller that changes a returned list
 * changes this object's state.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search;

import java.util.List;

public class EditCHKWPCheckpointInfoDto {

    private String groupName;
    private long chkwpQuestionGroupSequenceNo;
    private long createdBy;
    private long checkPointQuestionId;
    private boolean isActive;
    /**
     * Declared as List<Object>, so whatever fills it decides the element type and readers must
     * cast or inspect each element.
     */
    private List<Object> subGroups;
    private long modifiedBy;
    private String modifiedDate;
    /**
     * Only stored and returned here, and nothing in this class reads the flag to change behaviour.
     */
    private boolean isEditFlag;
    private long checkPointGroupId;
    private long groupNo;
    private String createdDate;
    /**
     * Stays null until setQuestions is called, so callers that iterate it must handle null as well
     * as an empty list.
     */
    private List<ChkwpDefinationListEditModel> questions;
    /**
     * Typed as List<Object> even though its name suggests response details, so each element must
     * be cast or inspected before use.
     */
    private List<Object> chkwpSubmissionCheckpointsResponseDetailDtoList;
    private long templateId;
    private List<Object> subGroupsQuestions;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getChkwpQuestionGroupSequenceNo() {
        return chkwpQuestionGroupSequenceNo;
    }

    public void setChkwpQuestionGroupSequenceNo(long chkwpQuestionGroupSequenceNo) {
        this.chkwpQuestionGroupSequenceNo = chkwpQuestionGroupSequenceNo;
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

    public List<Object> getSubGroups() {
        return subGroups;
    }

    public void setSubGroups(List<Object> subGroups) {
        this.subGroups = subGroups;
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

    /**
     * Named getIsEditFlag instead of isEditFlag, matching the field name, as getIsActive does for
     * isActive.
     */
    public boolean getIsEditFlag() {
        return isEditFlag;
    }

    public void setIsEditFlag(boolean isEditFlag) {
        this.isEditFlag = isEditFlag;
    }

    public long getCheckPointGroupId() {
        return checkPointGroupId;
    }

    public void setCheckPointGroupId(long checkPointGroupId) {
        this.checkPointGroupId = checkPointGroupId;
    }

    public long getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(long groupNo) {
        this.groupNo = groupNo;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public List<ChkwpDefinationListEditModel> getQuestions() {
        return questions;
    }

    /**
     * The list is not copied, so later adds or removes made through the caller's reference show up
     * in this object.
     */
    public void setQuestions(List<ChkwpDefinationListEditModel> questions) {
        this.questions = questions;
    }

    public List<Object> getChkwpSubmissionCheckpointsResponseDetailDtoList() {
        return chkwpSubmissionCheckpointsResponseDetailDtoList;
    }

    public void setChkwpSubmissionCheckpointsResponseDetailDtoList(List<Object> chkwpSubmissionCheckpointsResponseDetailDtoList) {
        this.chkwpSubmissionCheckpointsResponseDetailDtoList = chkwpSubmissionCheckpointsResponseDetailDtoList;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public List<Object> getSubGroupsQuestions() {
        return subGroupsQuestions;
    }

    /**
     * Like the other List setters, stores the reference as given, and null is accepted.
     */
    public void setSubGroupsQuestions(List<Object> subGroupsQuestions) {
        this.subGroupsQuestions = subGroupsQuestions;
    }
}

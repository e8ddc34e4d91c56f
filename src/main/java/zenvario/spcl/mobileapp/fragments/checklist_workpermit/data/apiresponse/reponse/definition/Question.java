/*
 * Holds one checkpoint question: its id, group and template ids, the question text and short
 * information, an active flag, audit ids and timestamps, and two lists about response definitions.
 * One list holds full ChkwpDefinationList objects and the other holds bare Long values, and the
 * class neither links nor syncs them. The class is public while ChkwpDefinationList is
 * package-private, so code outside this package can reach that list but cannot name its element
 * type.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.definition;

import java.time.OffsetDateTime;
import java.util.List;

public class Question {

    /**
     * The primitive ids read 0 until they are set.
     */
    private long checkPointQuestionId;
    private long createdBy;
    private long modifiedBy;
    private long checkPointGroupId;
    private long templateId;
    private String question;
    private String shortInformation;
    private boolean isActive;

    private List<ChkwpDefinationList> chkwpDefinationList;
    /**
     * Elements are boxed Long values and may be null, and unboxing a null element into a long
     * throws NullPointerException.
     */
    private List<Long> chkwpResponseDefinations;

    /**
     * Both timestamps keep their offset from UTC and stay null until set.
     */
    private OffsetDateTime createdDate;
    private OffsetDateTime modifiedDate;

    public String getShortInformation() {
        return shortInformation;
    }

    public void setShortInformation(String shortInformation) {
        this.shortInformation = shortInformation;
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

    public List<ChkwpDefinationList> getChkwpDefinationList() {
        return chkwpDefinationList;
    }

    public void setChkwpDefinationList(List<ChkwpDefinationList> chkwpDefinationList) {
        this.chkwpDefinationList = chkwpDefinationList;
    }

    public long getCheckPointGroupId() {
        return checkPointGroupId;
    }

    public void setCheckPointGroupId(long checkPointGroupId) {
        this.checkPointGroupId = checkPointGroupId;
    }

    public List<Long> getChkwpResponseDefinations() {
        return chkwpResponseDefinations;
    }

    public void setChkwpResponseDefinations(List<Long> chkwpResponseDefinations) {
        this.chkwpResponseDefinations = chkwpResponseDefinations;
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

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }
}

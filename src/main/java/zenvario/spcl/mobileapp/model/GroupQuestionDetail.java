/*
 * A serializable answer record for one question in a group: the question id and description,
 * availability, quality, numeric data and remark, plus a child question id.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

public class GroupQuestionDetail implements Serializable {

    private String questionId;
    private String questionDescription;
    private String questionAvailability;
    private String questionQuality;
    /**
     * The numeric data is held as a string, so callers must parse it, and nothing here checks its
     * format.
     */
    private String questionNumericData;
    private String questionRemark;

    /**
     * A separate id for a child question. It stays null until setChildQuestionID is called, and
     * nothing here links it to questionId.
     */
    private String childQuestionID;

    public String getChildQuestionID() {
        return childQuestionID;
    }

    public void setChildQuestionID(String childQuestionID) {
        this.childQuestionID = childQuestionID;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public void setQuestionDescription(String questionDescription) {
        this.questionDescription = questionDescription;
    }

    public String getQuestionAvailability() {
        return questionAvailability;
    }

    public void setQuestionAvailability(String questionAvailability) {
        this.questionAvailability = questionAvailability;
    }

    public String getQuestionQuality() {
        return questionQuality;
    }

    public void setQuestionQuality(String questionQuality) {
        this.questionQuality = questionQuality;
    }

    public String getQuestionNumericData() {
        return questionNumericData;
    }

    public void setQuestionNumericData(String questionNumericData) {
        this.questionNumericData = questionNumericData;
    }

    public String getQuestionRemark() {
        return questionRemark;
    }

    public void setQuestionRemark(String questionRemark) {
        this.questionRemark = questionRemark;
    }
}

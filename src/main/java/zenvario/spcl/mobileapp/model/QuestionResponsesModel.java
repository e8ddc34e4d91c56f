/*
 * Holds one answered question: its identifiers, grouping names, remark and the list of
 * AnswerResponse entries given for it. All of these are set and read through plain accessors with
 * no checks. Fields start at null, except pageNumber, which starts at 0.
 */
package zenvario.spcl.mobileapp.model;

import java.util.ArrayList;

public class QuestionResponsesModel {
    private String workPermitResponseId;
    private String indexing;
    /**
     * pageNumber is an int, while indexing and the ids are strings. A model that never had
     * setPageNumber called reports page 0.
     */
    private int pageNumber;
    private String groupName;
    private String subGroupName;
    private String questionName;
    private String questionID;
    private String questionRemark;
    /**
     * The setter stores the caller's list reference and the getter hands that same reference back.
     * Adding to or removing from the returned list therefore changes this model. The list is null
     * until set.
     */
    private ArrayList<AnswerResponse> answerResponseArrayList;


    public String getWorkPermitResponseId() {
        return workPermitResponseId;
    }

    public void setWorkPermitResponseId(String workPermitResponseId) {
        this.workPermitResponseId = workPermitResponseId;
    }

    public String getIndexing() {
        return indexing;
    }

    public void setIndexing(String indexing) {
        this.indexing = indexing;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSubGroupName() {
        return subGroupName;
    }

    public void setSubGroupName(String subGroupName) {
        this.subGroupName = subGroupName;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getQuestionRemark() {
        return questionRemark;
    }

    public void setQuestionRemark(String questionRemark) {
        this.questionRemark = questionRemark;
    }

    public ArrayList<AnswerResponse> getAnswerResponseArrayList() {
        return answerResponseArrayList;
    }

    public void setAnswerResponseArrayList(ArrayList<AnswerResponse> answerResponseArrayList) {
        this.answerResponseArrayList = answerResponseArrayList;
    }
}

/*
 * Holds four unvalidated strings: name, question, answer and remark. Each stays null until its
 * setter runs, and no method combines or checks them.
 */
package zenvario.spcl.mobileapp.model;

public class CheckListDetail {

    private String checkListName;
    private String checkListQuestion;
    /**
     * Stored as free text; nothing here limits the answer to a fixed set of values.
     */
    private String checkListAnswer;
    private String checkListRemark;

    public String getCheckListName() {
        return checkListName;
    }

    public void setCheckListName(String checkListName) {
        this.checkListName = checkListName;
    }

    public String getCheckListQuestion() {
        return checkListQuestion;
    }

    public void setCheckListQuestion(String checkListQuestion) {
        this.checkListQuestion = checkListQuestion;
    }

    public String getCheckListAnswer() {
        return checkListAnswer;
    }

    public void setCheckListAnswer(String checkListAnswer) {
        this.checkListAnswer = checkListAnswer;
    }

    public String getCheckListRemark() {
        return checkListRemark;
    }

    public void setCheckListRemark(String checkListRemark) {
        this.checkListRemark = checkListRemark;
    }
}

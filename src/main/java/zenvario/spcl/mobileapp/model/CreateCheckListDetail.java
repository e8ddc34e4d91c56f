/*
 * Pairs a checklist name with a question name as two plain strings, both null until set.
 */
package zenvario.spcl.mobileapp.model;

public class CreateCheckListDetail {
    private String checkListName;
    private String questionName;

    public String getCheckListName() {
        return checkListName;
    }

    public void setCheckListName(String checkListName) {
        this.checkListName = checkListName;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }
}

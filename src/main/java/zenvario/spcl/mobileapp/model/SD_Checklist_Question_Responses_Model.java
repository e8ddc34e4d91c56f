/*
 * Describes one response option for a checklist question as three strings: its id, its display
 * name and its type id, with plain accessors.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Checklist_Question_Responses_Model {
    private String checklistQuestionResponseID;
    private String checklistQuestionResponseName;
    /**
     * The type id is stored as a string like the other two fields. Nothing here checks it against
     * known types, and it is null until set.
     */
    private String checklistQuestionResponseTypeID;

    public String getChecklistQuestionResponseTypeID() {
        return checklistQuestionResponseTypeID;
    }

    public void setChecklistQuestionResponseTypeID(String checklistQuestionResponseTypeID) {
        this.checklistQuestionResponseTypeID = checklistQuestionResponseTypeID;
    }

    public String getChecklistQuestionResponseID() {
        return checklistQuestionResponseID;
    }

    public void setChecklistQuestionResponseID(String checklistQuestionResponseID) {
        this.checklistQuestionResponseID = checklistQuestionResponseID;
    }

    public String getChecklistQuestionResponseName() {
        return checklistQuestionResponseName;
    }

    public void setChecklistQuestionResponseName(String checklistQuestionResponseName) {
        this.checklistQuestionResponseName = checklistQuestionResponseName;
    }
}

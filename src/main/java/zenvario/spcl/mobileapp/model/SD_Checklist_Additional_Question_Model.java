/*
 * Holds one additional checklist question as its name and its response text, plus a flag for
 * whether a discard option is shown for it.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Checklist_Additional_Question_Model {
    private String checklistAdditionalQuestionName;
    private String checklistAdditionalQuestionResponse;


    /**
     * Starts false, so isShowDiscard returns false for a new question until setShowDiscard(true)
     * is called.
     */
    private boolean isShowDiscard;

    public boolean isShowDiscard() {
        return isShowDiscard;
    }

    public void setShowDiscard(boolean showDiscard) {
        isShowDiscard = showDiscard;
    }

    public String getChecklistAdditionalQuestionName() {
        return checklistAdditionalQuestionName;
    }

    public void setChecklistAdditionalQuestionName(String checklistAdditionalQuestionName) {
        this.checklistAdditionalQuestionName = checklistAdditionalQuestionName;
    }

    public String getChecklistAdditionalQuestionResponse() {
        return checklistAdditionalQuestionResponse;
    }

    public void setChecklistAdditionalQuestionResponse(String checklistAdditionalQuestionResponse) {
        this.checklistAdditionalQuestionResponse = checklistAdditionalQuestionResponse;
    }
}

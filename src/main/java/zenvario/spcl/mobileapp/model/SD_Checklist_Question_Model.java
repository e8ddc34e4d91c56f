/*
 * Holds a checklist question's remark together with the list of response options offered for it.
 */
package zenvario.spcl.mobileapp.model;

import java.util.ArrayList;

public class SD_Checklist_Question_Model {
    private String checklistQuestionRemark;
    /**
     * The setter keeps the caller's list reference and the getter returns it as is, so changes
     * made through either side show in both. The list is null until set.
     */
    private ArrayList<SD_Checklist_Question_Responses_Model> sd_checklist_question_responses_modelArrayList;

    public String getChecklistQuestionRemark() {
        return checklistQuestionRemark;
    }

    public void setChecklistQuestionRemark(String checklistQuestionRemark) {
        this.checklistQuestionRemark = checklistQuestionRemark;
    }

    public ArrayList<SD_Checklist_Question_Responses_Model> getSd_checklist_question_responses_modelArrayList() {
        return sd_checklist_question_responses_modelArrayList;
    }

    public void setSd_checklist_question_responses_modelArrayList(ArrayList<SD_Checklist_Question_Responses_Model> sd_checklist_question_responses_modelArrayList) {
        this.sd_checklist_question_responses_modelArrayList = sd_checklist_question_responses_modelArrayList;
    }


}

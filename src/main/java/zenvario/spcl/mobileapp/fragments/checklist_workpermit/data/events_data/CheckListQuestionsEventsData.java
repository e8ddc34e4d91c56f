/*
 * Carries a list of CheckListQuestions; the caller's list is kept as is, not copied, so the getter
 * returns the very list passed in, and edits to it show on both sides.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListQuestions;

import java.util.ArrayList;

public class CheckListQuestionsEventsData {
    private ArrayList<CheckListQuestions> getQuestionsLisData;

    public CheckListQuestionsEventsData(ArrayList<CheckListQuestions> getQuestionsLisData) {
        this.getQuestionsLisData = getQuestionsLisData;
    }

    public ArrayList<CheckListQuestions> getQuestionsLisData() {
        return getQuestionsLisData;
    }
}

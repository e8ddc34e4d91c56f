/*
 * Carries a list of ChecklistDataModel items; the constructor keeps the caller's list itself and
 * the getter returns that same list, so changes made through either side are seen by both.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ChecklistDataModel;

import java.util.ArrayList;

public class CheckListDataModelEventData {
    private ArrayList<ChecklistDataModel> getCheckListDataList;

    public CheckListDataModelEventData(ArrayList<ChecklistDataModel> getCheckListDataList) {
        this.getCheckListDataList = getCheckListDataList;
    }

    public ArrayList<ChecklistDataModel> getCheckListDataList() {
        return getCheckListDataList;
    }
}

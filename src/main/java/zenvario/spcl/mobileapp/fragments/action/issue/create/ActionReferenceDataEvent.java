/*
 * Carries a list of selected issue records from sender to receiver: the constructor stores the
 * list it is given, and the getter hands back that same reference.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create;

import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;

import java.util.ArrayList;

public class ActionReferenceDataEvent {
    private ArrayList<Search_Issue_List_Model>  selectedIssueData;

    public ActionReferenceDataEvent(ArrayList<Search_Issue_List_Model>  selectedIssueData ) {
        this.selectedIssueData = selectedIssueData;
    }

    public ArrayList<Search_Issue_List_Model>  getSelectedIssueData() {
        return selectedIssueData;
    }
}

/*
 * Carries a list of CheckListMembers by reference; there is no setter, so the list cannot be
 * swapped, but its contents stay mutable by anyone holding the same list.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListMembers;

import java.util.ArrayList;

public class CheckListMembersEventsData {
    private ArrayList<CheckListMembers> getCheckListMembersData;

    public CheckListMembersEventsData(ArrayList<CheckListMembers> getCheckListMembersData) {
        this.getCheckListMembersData = getCheckListMembersData;
    }

    public ArrayList<CheckListMembers> getCheckListMembersData() {
        return getCheckListMembersData;
    }
}

/*
 * Callback contract taking ArrayLists of CheckListActionByDetails; its two methods erase to the
 * same signatures as GetCheckListWorkPermitFunctionsInterface's, so one class cannot implement
 * both.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.getmembers;

import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListActionByDetails;

import java.util.ArrayList;

public interface GetCheckListActionMemberByUserInterface {
    void getListActionUserList(ArrayList<CheckListActionByDetails> arrayList);
    void addAdminMemberList(ArrayList<CheckListActionByDetails> arrayList);
}

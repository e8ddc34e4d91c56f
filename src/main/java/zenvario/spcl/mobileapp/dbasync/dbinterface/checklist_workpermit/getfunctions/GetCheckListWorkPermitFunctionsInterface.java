/*
 * Callback contract with two list handlers, getListActionUserList and addAdminMemberList, each
 * receiving an ArrayList of DepartmentModel.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.getfunctions;

import zenvario.spcl.mobileapp.model.DepartmentModel;

import java.util.ArrayList;

public interface GetCheckListWorkPermitFunctionsInterface {
    void getListActionUserList(ArrayList<DepartmentModel> arrayList);
    void addAdminMemberList(ArrayList<DepartmentModel> arrayList);
}

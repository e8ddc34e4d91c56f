/*
 * Callback contract that receives an ArrayList of ActionByDetail entries through
 * addAdminMemberList.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.ActionByDetail;

import java.util.ArrayList;

public interface GetAdminActionByUserListInterface {
    void addAdminMemberList(ArrayList<ActionByDetail> objectList);
}

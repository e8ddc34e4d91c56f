/*
 * Callback contract for receiving ActionByDetail lists, with one method for user lists and one for
 * admin member lists.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.ActionByDetail;

import java.util.ArrayList;

public interface GetActionByUserListInterface {
    public void getListActionUserList(ArrayList<ActionByDetail> userList);

    void addAdminMemberList(ArrayList<ActionByDetail> objectList);
}

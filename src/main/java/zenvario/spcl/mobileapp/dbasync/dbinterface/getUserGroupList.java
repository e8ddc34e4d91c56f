/*
 * Callback contract that receives an ArrayList of ActionUserGroup records through getAllListData.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.ActionUserGroup;

import java.util.ArrayList;

public interface getUserGroupList {
    public void getAllListData(ArrayList<ActionUserGroup> actionUserGroupArrayList);
}

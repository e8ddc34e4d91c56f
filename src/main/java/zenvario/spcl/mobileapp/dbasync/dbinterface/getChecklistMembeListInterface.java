/*
 * Callback contract that receives an ArrayList of ActionByDetail records through getMemberlist.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.ActionByDetail;

import java.util.ArrayList;

public interface getChecklistMembeListInterface {
    public void getMemberlist(ArrayList<ActionByDetail> userList);
}

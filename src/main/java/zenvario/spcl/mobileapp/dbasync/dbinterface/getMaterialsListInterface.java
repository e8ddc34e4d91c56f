/*
 * Callback contract that receives an ArrayList of QD_Material_Model records through
 * getMateailList.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.quality.checklist.QD_Material_Model;

import java.util.ArrayList;

public interface getMaterialsListInterface {
    public void getMateailList(ArrayList<QD_Material_Model> qd_cc_cc_list);
}

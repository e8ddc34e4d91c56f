/*
 * Callback contract that receives an ArrayList of QD_CC_ConstructionActivityModel records through
 * getListConActivity.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;

import java.util.ArrayList;

public interface getListConstrcutionActivity {
    public void getListConActivity(ArrayList<QD_CC_ConstructionActivityModel> QD_cc_conActivities);
}

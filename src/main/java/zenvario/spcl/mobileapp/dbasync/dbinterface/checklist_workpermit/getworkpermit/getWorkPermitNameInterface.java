/*
 * Callback contract that hands an ArrayList of SD_Work_Permit_Type_Model to getWorkPermitName.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.getworkpermit;

import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;

import java.util.ArrayList;

public interface getWorkPermitNameInterface {
    void getWorkPermitName(ArrayList<SD_Work_Permit_Type_Model> task_status_models);

}

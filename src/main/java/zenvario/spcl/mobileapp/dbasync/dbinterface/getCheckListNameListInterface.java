/*
 * Callback contract that receives an ArrayList of SD_Checklist_Name_Model records through
 * getcheckListNames.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;

import java.util.ArrayList;

public interface getCheckListNameListInterface {
    public void getcheckListNames(ArrayList<SD_Checklist_Name_Model> checkListNameModels);
}

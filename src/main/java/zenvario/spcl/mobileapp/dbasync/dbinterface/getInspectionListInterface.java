/*
 * Callback contract that receives an ArrayList of InspectionTypesModel records through
 * getinspectionList.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.InspectionTypesModel;

import java.util.ArrayList;

public interface getInspectionListInterface {
    public void getinspectionList(ArrayList<InspectionTypesModel> inspectionTypesModels);
}

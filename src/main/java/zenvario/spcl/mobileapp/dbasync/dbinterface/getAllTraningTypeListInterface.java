/*
 * Callback contract that receives an ArrayList of HST_TrainingTypesModel records through
 * getTanningTypeList.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.HST_TrainingTypesModel;

import java.util.ArrayList;

public interface getAllTraningTypeListInterface {
    public void getTanningTypeList(ArrayList<HST_TrainingTypesModel> trainingList);
}

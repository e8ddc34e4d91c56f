/*
 * Callback contract that receives an ArrayList of SWNEnggSupervisorModel records through
 * getListSWNEngg.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.SWNEnggSupervisorModel;

import java.util.ArrayList;

public interface getSWNEnggSupervisorListInterface {
    public void getListSWNEngg(ArrayList<SWNEnggSupervisorModel> swnEnggSupervisorModels);
}

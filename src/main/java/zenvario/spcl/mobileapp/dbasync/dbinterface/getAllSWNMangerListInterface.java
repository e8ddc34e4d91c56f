/*
 * Callback contract that receives an ArrayList of SWNProjectManagerModel records through
 * getSWNMangerList.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;

import java.util.ArrayList;

public interface getAllSWNMangerListInterface {
    public void getSWNMangerList(ArrayList<SWNProjectManagerModel> swnProjectManagerModels);
}

/*
 * Loads checklist names that match a checklist type id and a module name from the local database
 * in the background, then delivers them to a listener on the UI thread. Both filters are stored by
 * the constructor and passed to the handler in that same order, type id first and module second.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getCheckListNameListInterface;
import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;

import java.util.ArrayList;

public  class getCheckListNameDeatilsTask extends AsyncTask<Object,Object,ArrayList<SD_Checklist_Name_Model>>{
    private String checklistTypeID;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getCheckListNameListInterface listInterface;
    private String moduleName;

    public getCheckListNameDeatilsTask(String checklistTypeID,String moduleName,SPCL_DatabaseHandler sPCL_DatabaseHandler, getCheckListNameListInterface getSiteDiaryCheckList) {
        this.checklistTypeID = checklistTypeID;
        this.moduleName = moduleName;
        spcl_databaseHandler = sPCL_DatabaseHandler;
        listInterface = getSiteDiaryCheckList;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<SD_Checklist_Name_Model> doInBackground(Object... params) {
        ArrayList<SD_Checklist_Name_Model> listOfModel = new ArrayList<>();
        // Argument order matters: getAllChecklists receives checklistTypeID and then moduleName,
        // matching the constructor's first two parameters. The result must be an ArrayList at
        // runtime for the cast to hold.
        listOfModel = (ArrayList<SD_Checklist_Name_Model>) spcl_databaseHandler.getAllChecklists(checklistTypeID,moduleName);

        return listOfModel;
    }


    @Override
    protected void onPostExecute(ArrayList<SD_Checklist_Name_Model> listOfModel) {
        listInterface.getcheckListNames(listOfModel);
        super.onPostExecute(listOfModel);

    }
}

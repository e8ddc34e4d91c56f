/*
 * Loads the project manager records for one project id and department from the local database on a
 * worker thread, then passes the list to a listener on the UI thread. The constructor stores both
 * filters. doInBackground queries the handler with them, and onPostExecute hands the result to the
 * callback.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getAllSWNMangerListInterface;
import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;

import java.util.ArrayList;

public class getAllSWNProjectManagersDetails extends AsyncTask<Object,Object,ArrayList<SWNProjectManagerModel>> {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getAllSWNMangerListInterface listInterface;
    private String projectId;
    private String department;

    public getAllSWNProjectManagersDetails(SPCL_DatabaseHandler sPCL_DatabaseHandler, String projectId,
                                           String department, getAllSWNMangerListInterface getSDMangerList) {
        this.spcl_databaseHandler = sPCL_DatabaseHandler;
        this.projectId = projectId;
        this.department = department;
        this.listInterface = getSDMangerList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<SWNProjectManagerModel> doInBackground(Object... params) {
        // Both filters come from the constructor, and an AsyncTask instance can be executed only
        // once, so each query needs a new instance. The handler's result must be an ArrayList at
        // runtime, or this cast throws ClassCastException.
        return (ArrayList<SWNProjectManagerModel>) spcl_databaseHandler.getAllSWNProjectManagers(projectId,department);
    }


    @Override
    protected void onPostExecute(ArrayList<SWNProjectManagerModel> listOfModel) {
        // The list arrives here on the UI thread exactly as the handler returned it, and an empty
        // result is passed on as well.
        listInterface.getSWNMangerList(listOfModel);
        super.onPostExecute(listOfModel);
    }
}

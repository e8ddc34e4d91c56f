/*
 * Loads location records from the local database on a worker thread, either filtered by one
 * project or without a project filter, and hands them to a listener on the UI thread. A boolean
 * set at construction chooses which handler overload is called.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getLocationListInterface;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;

import java.util.ArrayList;

public class getLocationDeatilsTask extends AsyncTask<Object,Object,ArrayList<SD_LocationDetails>> {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getLocationListInterface listInterface;
    private String projectID;
    /**
     * When this is true, the locations are filtered by projectID. When it is false, projectID is
     * not used.
     */
    private boolean isCheck;

    public getLocationDeatilsTask(boolean isCheck,String projectID,SPCL_DatabaseHandler sPCL_DatabaseHandler, getLocationListInterface getLocationListInterface) {
        this.spcl_databaseHandler = sPCL_DatabaseHandler;
        this.projectID = projectID;
        this.listInterface = getLocationListInterface;
        this.isCheck = isCheck;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<SD_LocationDetails> doInBackground(Object... params) {
        ArrayList<SD_LocationDetails> listOfModel = new ArrayList<>();
        // For example, a task built with (true, "P1", ...) calls getAllLocationDetails("P1"). A
        // task built with (false, "P1", ...) calls the no-argument overload and ignores "P1".
        // Either result must be an ArrayList at runtime.
        if(isCheck){
            listOfModel = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(projectID);
        }else{
            listOfModel = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
        }
        return listOfModel;
    }


    @Override
    protected void onPostExecute(ArrayList<SD_LocationDetails> listOfModel) {
        listInterface.getLocationList(listOfModel);
        super.onPostExecute(listOfModel);
    }
}

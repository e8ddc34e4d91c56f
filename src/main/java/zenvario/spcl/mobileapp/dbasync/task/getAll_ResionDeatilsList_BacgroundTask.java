/*
 * Fetches all region records from the local database in the background and passes them to a
 * listener when done. It uses the same doInBackground and onPostExecute hooks as the other tasks
 * in this package.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getResionListInterface;
import zenvario.spcl.mobileapp.model.RegionDetail;

import java.util.ArrayList;

public class getAll_ResionDeatilsList_BacgroundTask extends AsyncTask<Object,Object,ArrayList<RegionDetail>> {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getResionListInterface listInterface;
    public getAll_ResionDeatilsList_BacgroundTask(SPCL_DatabaseHandler spcl_databaseHandler,getResionListInterface getResionListInterface){
        this.spcl_databaseHandler=spcl_databaseHandler;
        this.listInterface = getResionListInterface;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<RegionDetail> doInBackground(Object... params) {
        ArrayList<RegionDetail> listOfModel = new ArrayList<>();
        // The handler's result must be an ArrayList at runtime for this cast. It is returned
        // without filtering or sorting.
        listOfModel = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        return listOfModel;
    }


    @Override
    protected void onPostExecute(ArrayList<RegionDetail> listOfModel) {
        listInterface.getList(listOfModel);
        super.onPostExecute(listOfModel);

    }
}

/*
 * Produces a list of project details on a worker thread and hands it to a listener on the UI
 * thread. The constructor stores a region id, a region-filter flag, the listener and the database
 * handler.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.model.ProjectDetail;

import java.util.ArrayList;

public class getProjectDeatilsListTask extends AsyncTask<Object,Object,ArrayList<ProjectDetail>> {
    private String regionid;
    private boolean isCheck;
    private getProjectListInterface listInterface;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    public getProjectDeatilsListTask(boolean check_projectBy_resion, String resion_id,getProjectListInterface getProjectListInterface,SPCL_DatabaseHandler sPCL_DatabaseHandler) {
        this.regionid = resion_id;
        this.isCheck = check_projectBy_resion;
        listInterface = getProjectListInterface;
        this.spcl_databaseHandler = sPCL_DatabaseHandler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<ProjectDetail> doInBackground(Object... params) {
        // A fresh list is created on every run, so no list object is shared between executions or
        // listeners.
        ArrayList<ProjectDetail> listOfModel = new ArrayList<>();

        return listOfModel;
    }


    @Override
    protected void onPostExecute(ArrayList<ProjectDetail> listOfModel) {
        // Called on the UI thread with the list from doInBackground. The listener receives it even
        // when it is empty.
        listInterface.getProList(listOfModel);
        super.onPostExecute(listOfModel);

    }
}

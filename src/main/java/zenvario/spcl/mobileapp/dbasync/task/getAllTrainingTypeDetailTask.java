/*
 * Reads every training type from the local database on a background thread and hands the list to a
 * listener on the UI thread. The task takes no filters, so each run returns whatever the handler's
 * unfiltered query yields.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getAllTraningTypeListInterface;
import zenvario.spcl.mobileapp.model.HST_TrainingTypesModel;

import java.util.ArrayList;

public class getAllTrainingTypeDetailTask extends AsyncTask<Object,Object,ArrayList<HST_TrainingTypesModel>> {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getAllTraningTypeListInterface listInterface;

    public getAllTrainingTypeDetailTask(SPCL_DatabaseHandler sPCL_DatabaseHandler, getAllTraningTypeListInterface tanningList) {
        this.spcl_databaseHandler = sPCL_DatabaseHandler;
        this.listInterface = tanningList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<HST_TrainingTypesModel> doInBackground(Object... params) {
        ArrayList<HST_TrainingTypesModel> listOfModel = new ArrayList<>();
        // The cast succeeds only if the handler returns an ArrayList at runtime. Whatever it
        // returns, including an empty list, reaches the listener unchanged.
        return (ArrayList<HST_TrainingTypesModel>) spcl_databaseHandler.getAllTrainingType();
    }


    @Override
    protected void onPostExecute(ArrayList<HST_TrainingTypesModel> listOfModel) {
        listInterface.getTanningTypeList(listOfModel);
        super.onPostExecute(listOfModel);

    }
}

/*
 * Loads quality defect details from the local database off the UI thread and returns them to a
 * listener when finished. The handler's list is neither filtered nor reordered.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListQualityDefect;
import zenvario.spcl.mobileapp.model.DefectDetails;

import java.util.ArrayList;

public class getQualityDefectDeatilsTask extends AsyncTask<Object,Object,ArrayList<DefectDetails>> {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getListQualityDefect listQualityDefect;
    public getQualityDefectDeatilsTask(SPCL_DatabaseHandler sPCL_DatabaseHandler, getListQualityDefect listQualityDefect) {
        this.spcl_databaseHandler = sPCL_DatabaseHandler;
        this.listQualityDefect = listQualityDefect;
    }

    @Override
    protected ArrayList<DefectDetails> doInBackground(Object... params) {
        // The handler must return an ArrayList at runtime for this cast. An empty list is still
        // delivered to the listener rather than skipped.
        return (ArrayList<DefectDetails>) spcl_databaseHandler.getAllQUALITYDefectDetails();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ArrayList<DefectDetails> qd_defect_modelArrayList) {
        listQualityDefect.getListQuaDefect(qd_defect_modelArrayList);
        super.onPostExecute(qd_defect_modelArrayList);
    }

}

/*
 * Loads root cause details from the local database in the background and delivers them through a
 * callback on the UI thread. The callback field is named for quality defects but carries root
 * cause entries.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProbableRootCauseDetail;
import zenvario.spcl.mobileapp.model.RootCauseDetails;

import java.util.ArrayList;

public class getProbableRootCauseDeatilsTask extends AsyncTask<Object,Object,ArrayList<RootCauseDetails>> {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getProbableRootCauseDetail listQualityDefect;
    public getProbableRootCauseDeatilsTask(SPCL_DatabaseHandler sPCL_DatabaseHandler, getProbableRootCauseDetail listQualityDefect) {
        this.spcl_databaseHandler = sPCL_DatabaseHandler;
        this.listQualityDefect = listQualityDefect;
    }

    @Override
    protected ArrayList<RootCauseDetails> doInBackground(Object... params) {
        // No filter is passed. The result must be an ArrayList at runtime, or the cast throws and
        // the callback is never invoked.
        return (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCauseDetails();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ArrayList<RootCauseDetails> qd_defect_modelArrayList) {
        listQualityDefect.getProbableRootCauseDetail(qd_defect_modelArrayList);
        super.onPostExecute(qd_defect_modelArrayList);
    }

}

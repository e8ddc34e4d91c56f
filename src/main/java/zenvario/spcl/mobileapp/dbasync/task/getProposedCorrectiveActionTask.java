/*
 * Reads proposed corrective action details from the local database on a worker thread and passes
 * them to a listener on the UI thread. No filter is applied, and the listener receives the
 * handler's list unchanged.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProposedCorrectiveActionDetail;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;

import java.util.ArrayList;

public class getProposedCorrectiveActionTask extends AsyncTask<Object,Object,ArrayList<CorrectiveActionDetail>> {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getProposedCorrectiveActionDetail listQualityDefect;
    public getProposedCorrectiveActionTask(SPCL_DatabaseHandler sPCL_DatabaseHandler, getProposedCorrectiveActionDetail listQualityDefect) {
        this.spcl_databaseHandler = sPCL_DatabaseHandler;
        this.listQualityDefect = listQualityDefect;
    }

    @Override
    protected ArrayList<CorrectiveActionDetail> doInBackground(Object... params) {
        // The cast requires an ArrayList from the handler. A ClassCastException here stops the
        // task before the listener is called.
        return (ArrayList<CorrectiveActionDetail>) spcl_databaseHandler.getCorrectiveActionDetail();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ArrayList<CorrectiveActionDetail> qd_defect_modelArrayList) {
        listQualityDefect.getProposedCorrectiveActionDetail(qd_defect_modelArrayList);
        super.onPostExecute(qd_defect_modelArrayList);
    }

}

/*
 * Reads all construction activity entries from the local database on a worker thread and passes
 * them to a listener on the UI thread. Nothing is filtered, and the handler's list reaches the
 * callback exactly as returned, empty or not.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;

import java.util.ArrayList;

public class getConstrctionActivityDeatilsTask extends AsyncTask<Object,Object,ArrayList<QD_CC_ConstructionActivityModel>> {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getListConstrcutionActivity listConstrcutionActivity;
    public getConstrctionActivityDeatilsTask(SPCL_DatabaseHandler sPCL_DatabaseHandler, getListConstrcutionActivity listConstrcutionActivity) {
        this.spcl_databaseHandler = sPCL_DatabaseHandler;
        this.listConstrcutionActivity = listConstrcutionActivity;
    }

    @Override
    protected ArrayList<QD_CC_ConstructionActivityModel> doInBackground(Object... params) {
        // This runs off the UI thread. The handler must return an ArrayList, or ClassCastException
        // is thrown here and onPostExecute is never reached.
        return (ArrayList<QD_CC_ConstructionActivityModel>) spcl_databaseHandler.getAllConstructionActivity();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ArrayList<QD_CC_ConstructionActivityModel> qd_cc_constructionActivityList) {
        listConstrcutionActivity.getListConActivity(qd_cc_constructionActivityList);
        super.onPostExecute(qd_cc_constructionActivityList);
    }

}

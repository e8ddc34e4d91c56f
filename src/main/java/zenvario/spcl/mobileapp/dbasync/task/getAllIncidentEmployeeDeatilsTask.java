/*
 * Reads every incident employee record from the local database on a background thread and passes
 * the list to a getAllIncidentEmployeeListInterface callback. Unlike the other tasks it shows no
 * loader, so onPreExecute only calls super.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getAllIncidentEmployeeListInterface;
import zenvario.spcl.mobileapp.model.IncidentEmployeeDetail;

import java.util.ArrayList;

public class getAllIncidentEmployeeDeatilsTask extends AsyncTask<Object, Object, ArrayList<IncidentEmployeeDetail>> {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getAllIncidentEmployeeListInterface listInterface;

    public getAllIncidentEmployeeDeatilsTask(SPCL_DatabaseHandler spcl_databaseHandler, getAllIncidentEmployeeListInterface listInterface) {
        this.spcl_databaseHandler = spcl_databaseHandler;
        this.listInterface = listInterface;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<IncidentEmployeeDetail> doInBackground(Object... objects) {
        ArrayList<IncidentEmployeeDetail> detailArrayList = new ArrayList<>();
        // The cast needs the handler's result to be an ArrayList at run time, or
        // ClassCastException is thrown.
        detailArrayList = (ArrayList<IncidentEmployeeDetail>) spcl_databaseHandler.getAllIncidentEmployee();

        return detailArrayList;
    }

    @Override
    protected void onPostExecute(ArrayList<IncidentEmployeeDetail> incidentEmployeeDetails) {
        // incidentEmployeeList runs on the UI thread with the query result, before
        // super.onPostExecute.
        listInterface.incidentEmployeeList(incidentEmployeeDetails);
        super.onPostExecute(incidentEmployeeDetails);
    }
}

/*
 * Loads the incident contractor list from the local database handler on a worker thread and hands
 * it to a listener on the UI thread. The constructor stores the context, department id, listener
 * and handler. execute() then runs onPreExecute to show the loader, doInBackground to run the
 * query, and onPostExecute to deliver the list and hide the loader.
 */
package zenvario.spcl.mobileapp.dbasync.task.Incident_reporting;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.getContractorListInterface;
import zenvario.spcl.mobileapp.model.incidentReporting.ContractorListDetails;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class getContractorListAllDataTask extends AsyncTask<Object, Object, ArrayList<ContractorListDetails>> {

    private Context context;
    private String DpId;
    private getContractorListInterface getActionByUserListInterface;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ProgressDialog dialog;
    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
    private String ProjectId;

    public getContractorListAllDataTask(Context context, String department, getContractorListInterface getActionByUserListInterface, SPCL_DatabaseHandler spcl_databaseHandler,String projectId) {
        this.context = context;
        this.DpId = department;
        this.getActionByUserListInterface = getActionByUserListInterface;
        this.spcl_databaseHandler = spcl_databaseHandler;
        this.ProjectId= projectId;
    }

    @Override
    protected void onPreExecute() {
        spcl_universalFunctions.showSpaceLoader(context);
        super.onPreExecute();
    }

    @Override
    protected ArrayList doInBackground(Object[] objects) {

        ArrayList<ContractorListDetails> array_list = new ArrayList<ContractorListDetails>();
        System.out.println("DPID check:"+ DpId);
        // TextUtils.isEmpty is true for both null and "". Both branches call
        // getIncidentContractorList with no argument, so the department id does not change which
        // rows come back.
        if (TextUtils.isEmpty(DpId)) {

            // The cast requires the handler to return an ArrayList; any other List type throws
            // ClassCastException on the worker thread.
            array_list = (ArrayList<ContractorListDetails>) spcl_databaseHandler.getIncidentContractorList();
            Log.d("msg.....", "array_list==" + array_list);
        } else {
            array_list = (ArrayList<ContractorListDetails>) spcl_databaseHandler.getIncidentContractorList();
            Log.d("msg", "array_list==" + array_list);
        }
        return array_list;
    }

    @Override
    protected void onPostExecute(ArrayList array_list) {
        super.onPostExecute(array_list);
        // The listener receives the list before the loader is hidden, so the loader stays visible
        // while the listener handles it.
        getActionByUserListInterface.getContractorList(array_list);
        spcl_universalFunctions.hideSpaceLoader(context);

    }
}

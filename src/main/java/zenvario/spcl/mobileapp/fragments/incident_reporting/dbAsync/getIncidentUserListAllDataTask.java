/*
 * Loads the incident member list from the local database off the main thread and hands it to a
 * listener. AsyncTask runs three steps in order: onPreExecute shows a loader on the UI thread,
 * doInBackground runs the database query on a worker thread, and onPostExecute returns to the UI
 * thread to pass the list on and remove the loader.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.dbAsync;

import android.content.Context;
import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class getIncidentUserListAllDataTask extends AsyncTask<Object, Object, ArrayList<ActionByDetail>> {

    private Context context;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String DpId, ProjectId;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private GetActionByUserListInterface getActionByUserListInterface;

    public getIncidentUserListAllDataTask(Context context, String DpId, GetActionByUserListInterface getActionByUserListInterface, SPCL_DatabaseHandler spcl_databaseHandler, String ProjectId)
    {
        this.context = context;
        this.DpId = DpId;
        this.getActionByUserListInterface = getActionByUserListInterface;
        this.spcl_databaseHandler = spcl_databaseHandler;
        this.ProjectId = ProjectId;
        spcl_universalFunctions = new SPCL_UniversalFunctions();
    }

    @Override
    protected void onPreExecute() {
        // This runs on the UI thread before doInBackground starts, so the loader is visible for
        // the whole query.
        spcl_universalFunctions.showSpaceLoader(context);
        super.onPreExecute();
    }

    @Override
    protected ArrayList<ActionByDetail> doInBackground(Object[] params) {

        ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
        // The cast assumes the handler returns an ArrayList; any other List type would throw
        // ClassCastException here.
        actionByDetailArrayList = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllMembersListIncident();
        return actionByDetailArrayList;

    }

    @Override
    protected void onPostExecute(ArrayList<ActionByDetail> actionByDetailArrayList) {
        super.onPostExecute(actionByDetailArrayList);

        // The listener gets the list before the loader is hidden.
        getActionByUserListInterface.getListActionUserList(actionByDetailArrayList);
        spcl_universalFunctions.hideSpaceLoader(context);
    }
}

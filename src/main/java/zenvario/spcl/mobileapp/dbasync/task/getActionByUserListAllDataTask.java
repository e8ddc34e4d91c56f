/*
 * Loads every action-by member from the local database on a background thread and passes the list
 * to a GetActionByUserListInterface callback. onPreExecute shows the loader, doInBackground
 * queries the handler, and onPostExecute delivers the list and then hides the loader, using the
 * same SPCL_UniversalFunctions instance for both.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.content.Context;
import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class getActionByUserListAllDataTask extends AsyncTask<Object, Object, ArrayList<ActionByDetail>> {

    private String DpId;
    private GetActionByUserListInterface getActionByUserListInterface;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String ProjectId;
    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public getActionByUserListAllDataTask(Context context, String DpId, GetActionByUserListInterface getActionByUserListInterface, SPCL_DatabaseHandler spcl_databaseHandler, String ProjectId) {
        this.context = context;
        this.DpId = DpId;
        this.getActionByUserListInterface = getActionByUserListInterface;
        this.spcl_databaseHandler = spcl_databaseHandler;
        this.ProjectId = ProjectId;
        // Created here rather than passed in; showSpaceLoader and hideSpaceLoader are both called
        // on this one instance.
        this.spcl_universalFunctions = new SPCL_UniversalFunctions();
    }

    @Override
    protected void onPreExecute() {
        spcl_universalFunctions.showSpaceLoader(context);

        super.onPreExecute();
    }

    @Override
    protected ArrayList<ActionByDetail> doInBackground(Object[] objects) {
        ArrayList<ActionByDetail> actionByDetails = new ArrayList<>();
        // The cast needs the handler to return an ArrayList at run time; any other List type would
        // throw ClassCastException here.
        actionByDetails = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionByMembersAllData();

        return actionByDetails;
    }

    @Override
    protected void onPostExecute(ArrayList<ActionByDetail> actionByDetails) {
        super.onPostExecute(actionByDetails);
        // The callback runs on the UI thread while the loader is still showing, since the loader
        // is hidden only afterwards.
        getActionByUserListInterface.getListActionUserList(actionByDetails);
        spcl_universalFunctions.hideSpaceLoader(context);
    }

}

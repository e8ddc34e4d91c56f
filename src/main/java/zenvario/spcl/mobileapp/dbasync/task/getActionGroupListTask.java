/*
 * Reads the user group list from the local database on a background thread and hands it to a
 * getUserGroupList callback through getAllListData. The flow matches the action-by tasks: show the
 * loader before the query, deliver the list on the UI thread, then hide the loader.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getUserGroupList;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class getActionGroupListTask extends AsyncTask<Object, Object, ArrayList<ActionUserGroup>> {
    private ProgressDialog dialog;
    private String DpId;
    /**
     * Holds the getUserGroupList callback, whose getAllListData receives the query result.
     */
    private getUserGroupList getActionByUserListInterface;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String ProjectId;
    private Context context;
    /**
     * Built with the task and used for both showSpaceLoader and hideSpaceLoader with the same
     * context.
     */
    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
    public getActionGroupListTask(Context context, String DpId, getUserGroupList getActionByUserListInterface, SPCL_DatabaseHandler spcl_databaseHandler, String ProjectId) {
        this.context = context;
        this.DpId = DpId;
        this.getActionByUserListInterface = getActionByUserListInterface;
        this.spcl_databaseHandler = spcl_databaseHandler;
        this.ProjectId = ProjectId;
    }

    @Override
    protected void onPreExecute() {
        spcl_universalFunctions.showSpaceLoader(context);

        super.onPreExecute();
    }

    @Override
    protected ArrayList<ActionUserGroup> doInBackground(Object[] objects) {
        ArrayList<ActionUserGroup> actionByDetails = new ArrayList<>();
        // No cast is needed, since getList_UserGroup's result is assigned straight to an
        // ArrayList<ActionUserGroup>.
        actionByDetails = spcl_databaseHandler.getList_UserGroup();

        return actionByDetails;
    }

    @Override
    protected void onPostExecute(ArrayList<ActionUserGroup> actionByDetails) {
        super.onPostExecute(actionByDetails);
        // Delivered while the loader is still visible; hideSpaceLoader runs only after
        // getAllListData returns.
        getActionByUserListInterface.getAllListData(actionByDetails);
        spcl_universalFunctions.hideSpaceLoader(context);
    }

}

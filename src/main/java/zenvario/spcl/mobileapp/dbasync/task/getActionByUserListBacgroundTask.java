/*
 * Loads action-by members from the local database on a background thread, either all of them or
 * those of one department, and passes the list to a GetActionByUserListInterface callback. A
 * loader is shown before the query and hidden after the callback returns. Both calls go through
 * the spcl_universalFunctions field, which is built when the task is created.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class getActionByUserListBacgroundTask extends AsyncTask<Object, Object, ArrayList<ActionByDetail>> {
    private ProgressDialog dialog;
    private String DpId;
    private GetActionByUserListInterface getActionByUserListInterface;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String ProjectId;
    private Context context;
    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
    public getActionByUserListBacgroundTask(Context context, String DpId, GetActionByUserListInterface getActionByUserListInterface, SPCL_DatabaseHandler spcl_databaseHandler, String ProjectId) {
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
    protected ArrayList<ActionByDetail> doInBackground(Object[] objects) {
        ArrayList<ActionByDetail> actionByDetails = new ArrayList<>();
        System.out.println("DPID check:" + DpId);
        // TextUtils.isEmpty treats null and "" alike, so either one loads every member; any other
        // DpId, for example "12", is passed to getDepartmentActionByMember.
        if (TextUtils.isEmpty(DpId)) {
            // As in the other branch, the cast needs an ArrayList at run time or throws
            // ClassCastException.
            actionByDetails = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionByMembers();

            Log.d("msg.....", "array_list==" + actionByDetails);
        } else {
            actionByDetails = (ArrayList<ActionByDetail>) spcl_databaseHandler.getDepartmentActionByMember(DpId);
            Log.d("msg", "array_list==" + actionByDetails);
        }
        return actionByDetails;
    }

    @Override
    protected void onPostExecute(ArrayList<ActionByDetail> actionByDetails) {
        super.onPostExecute(actionByDetails);
        // The list reaches the callback on the UI thread before the loader is hidden.
        getActionByUserListInterface.getListActionUserList(actionByDetails);
        spcl_universalFunctions.hideSpaceLoader(context);
    }

}

/*
 * Loads the full admin action-by member list from the local database on a background thread while
 * a loader is shown, then hands the list to the caller's interface on the main thread. AsyncTask
 * calls onPreExecute, doInBackground and onPostExecute in that order, so the loader appears before
 * the query and is hidden only after the list is delivered.
 */
package zenvario.spcl.mobileapp.async.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetAdminActionByUserListInterface;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class getAdminUserListAllDataTask extends AsyncTask<Object,Object, ArrayList<ActionByDetail>> {

    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
    private ProgressDialog dialog;
    private Context context;
    private GetAdminActionByUserListInterface getActionByUserListInterface;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String DpId;
    private String ProjectId;

    public getAdminUserListAllDataTask(Context context,String DpId, GetAdminActionByUserListInterface getActionByUserListInterface,
                         SPCL_DatabaseHandler spcl_databaseHandler,String projectId) {
        this.context=context;
        this.DpId=DpId;
        this.getActionByUserListInterface=getActionByUserListInterface;
        this.spcl_databaseHandler=spcl_databaseHandler;
        this.ProjectId=projectId;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the background work starts, so the loader is visible for
        // the whole query.
        spcl_universalFunctions.showSpaceLoader(context);
        super.onPreExecute();
    }

    @Override
    protected ArrayList<ActionByDetail> doInBackground(Object... objects) {
        Log.e("TAG","doInBackground:objects "+objects);
        ArrayList<ActionByDetail> mList = new ArrayList<>();
        // Runs on AsyncTask's worker thread, so the database read does not block the UI. The
        // result is cast from whatever list type the handler returns.
        mList=(ArrayList<ActionByDetail>) spcl_databaseHandler.getAllAdminActionByMembersAllData();


        return mList;
    }

    @Override
    protected void onPostExecute(ArrayList<ActionByDetail> mList) {
        super.onPostExecute(mList);
        // The list is delivered before the loader is hidden, so the interface code runs while the
        // loader is still showing.
        getActionByUserListInterface.addAdminMemberList(mList);
        spcl_universalFunctions.hideSpaceLoader(context);
    }
}

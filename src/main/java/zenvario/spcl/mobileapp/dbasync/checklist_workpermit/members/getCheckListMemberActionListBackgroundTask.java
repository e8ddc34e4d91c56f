/*
 * Loads checklist action-by-member records on a worker thread, choosing the query by DpId, then
 * passes the result to a callback on the UI thread. The loader shows in onPreExecute and hides in
 * onPostExecute, after the callback has run.
 */
package zenvario.spcl.mobileapp.dbasync.checklist_workpermit.members;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.getmembers.GetCheckListActionMemberByUserInterface;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListActionByDetails;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class getCheckListMemberActionListBackgroundTask extends AsyncTask<Object, Object, ArrayList<CheckListActionByDetails>> {

    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
    private Context context;
    private ProgressDialog dialog;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String DpId;
    private GetCheckListActionMemberByUserInterface getCheckListActionMemberByUserInterface;
    /**
     * Stored by the constructor, but no method here reads it.
     */
    private String ProjectId;

    public getCheckListMemberActionListBackgroundTask(Context context, String DpId, GetCheckListActionMemberByUserInterface getCheckListActionMemberByUserInterface, SPCL_DatabaseHandler spcl_databaseHandler, String ProjectId) {
        this.context = context;
        this.DpId = DpId;
        this.getCheckListActionMemberByUserInterface = getCheckListActionMemberByUserInterface;
        this.spcl_databaseHandler = spcl_databaseHandler;
        this.ProjectId = ProjectId;
    }

    @Override
    protected void onPreExecute() {
        // This is called on the UI thread before the background query, so the loader covers the
        // whole database read.
        spcl_universalFunctions.showSpaceLoader(context);
        super.onPreExecute();
    }


    @Override
    protected ArrayList doInBackground(Object[] objects) {
        ArrayList<CheckListActionByDetails> array_list = new ArrayList<>();
        // For example, a null or "" DpId reads actions for all members through
        // getCheckListActionByMember(). DpId "12" reads only department 12 through
        // getCheckListDepartmentActionByMember("12").
        if (TextUtils.isEmpty(DpId)) {
            // The cast needs the handler to return an ArrayList. Otherwise it throws
            // ClassCastException.
            array_list = (ArrayList<CheckListActionByDetails>) spcl_databaseHandler.getCheckListActionByMember();

        } else {
            array_list = (ArrayList<CheckListActionByDetails>) spcl_databaseHandler.getCheckListDepartmentActionByMember(DpId);
            Log.d("msg", "array_list==" + array_list);
        }

        // Both branches overwrite the initial empty list, so whatever the handler returned, null
        // included, reaches the callback.
        return array_list;
    }

    @Override
    protected void onPostExecute(ArrayList array_list) {
        super.onPostExecute(array_list);
        // The callback receives the list before the loader is hidden.
        getCheckListActionMemberByUserInterface.getListActionUserList(array_list);
        spcl_universalFunctions.hideSpaceLoader(context);
    }
}

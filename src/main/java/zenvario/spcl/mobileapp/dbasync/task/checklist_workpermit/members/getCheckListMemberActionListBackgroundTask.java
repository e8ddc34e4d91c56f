/*
 * Loads the members who can act on checklists from the local database, optionally narrowed to one
 * department, and gives them to a GetCheckListActionMemberByUserInterface listener. The work
 * follows AsyncTask's order. The loader is shown on the UI thread, the query runs on a worker
 * thread, and delivery and loader dismissal happen back on the UI thread.
 */
package zenvario.spcl.mobileapp.dbasync.task.checklist_workpermit.members;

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

    private Context context;
    private String DpId;
    private GetCheckListActionMemberByUserInterface getCheckListActionMemberByUserInterface;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ProgressDialog dialog;
    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
    private String ProjectId;

    public getCheckListMemberActionListBackgroundTask(Context context, String department, GetCheckListActionMemberByUserInterface getActionByUserListInterface, SPCL_DatabaseHandler spcl_databaseHandler, String projectId) {
        this.context = context;
        this.DpId = department;
        this.getCheckListActionMemberByUserInterface = getActionByUserListInterface;
        this.spcl_databaseHandler = spcl_databaseHandler;
        this.ProjectId = projectId;
    }

    @Override
    protected void onPreExecute() {
        spcl_universalFunctions.showSpaceLoader(context);
        super.onPreExecute();
    }

    @Override
    protected ArrayList doInBackground(Object[] objects) {

        ArrayList<CheckListActionByDetails> array_list = new ArrayList<CheckListActionByDetails>();
        // The department id picks the query: null or "" calls getCheckListActionByMember with no
        // filter argument, while "5" calls getCheckListDepartmentActionByMember("5").
        if (TextUtils.isEmpty(DpId)) {

            // Both queries are cast to ArrayList, so the handler must return that type or a
            // ClassCastException ends the background work.
            array_list = (ArrayList<CheckListActionByDetails>) spcl_databaseHandler.getCheckListActionByMember();
        } else {
            array_list = (ArrayList<CheckListActionByDetails>) spcl_databaseHandler.getCheckListDepartmentActionByMember(DpId);
            Log.d("msg", "array_list==" + array_list);
        }
        return array_list;
    }

    @Override
    protected void onPostExecute(ArrayList array_list) {
        super.onPostExecute(array_list);
        // This is called on the UI thread before the loader is hidden, so the listener can bind
        // the list to views while the loader is still up.
        getCheckListActionMemberByUserInterface.getListActionUserList(array_list);

        spcl_universalFunctions.hideSpaceLoader(context);
    }
}

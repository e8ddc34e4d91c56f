/*
 * Reads the department list from the local database on a worker thread and returns it to a
 * GetCheckListWorkPermitFunctionsInterface listener, showing a loader while the work runs.
 * onPreExecute shows the loader. doInBackground picks the data based on whether a department id
 * was supplied. onPostExecute passes the result to the listener and then hides the loader.
 */
package zenvario.spcl.mobileapp.dbasync.task.checklist_workpermit.functions;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.getfunctions.GetCheckListWorkPermitFunctionsInterface;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class getCheckListWorkPermitFunctionsBackgroundTask extends AsyncTask<Object, Object, ArrayList<DepartmentModel>> {

    private final Context context;
    private String DpId;
    private GetCheckListWorkPermitFunctionsInterface getCheckListWorkPermitFunctionsInterface;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ProgressDialog dialog;
    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
    private String ProjectId;

    public getCheckListWorkPermitFunctionsBackgroundTask(Context context, String department, GetCheckListWorkPermitFunctionsInterface getCheckListWorkPermitFunctionsInterface, SPCL_DatabaseHandler spcl_databaseHandler, String projectId) {
        this.context = context;
        this.DpId = department;
        this.getCheckListWorkPermitFunctionsInterface = getCheckListWorkPermitFunctionsInterface;
        this.spcl_databaseHandler=spcl_databaseHandler;
        this.ProjectId = projectId;
    }

    @Override
    protected void onPreExecute() {
        spcl_universalFunctions.showSpaceLoader(context);
        super.onPreExecute();
    }

    @Override
    protected ArrayList doInBackground(Object[] objects) {

        ArrayList<DepartmentModel> array_list = new ArrayList<DepartmentModel>();
        // With a null or empty department id nothing is queried and the listener gets an empty
        // list. Any non-empty id, whatever its value, loads the full result of getAllDepartment.
        if (TextUtils.isEmpty(DpId)) {

        } else {
            // The cast needs an ArrayList back from the handler, else ClassCastException is
            // thrown.
            array_list = (ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();
            Log.d("msg", "array_list==" + array_list);
        }
        return array_list;
    }

    @Override
    protected void onPostExecute(ArrayList array_list) {
        super.onPostExecute(array_list);
        // The loader is dismissed only after the listener has consumed the list.
        getCheckListWorkPermitFunctionsInterface.getListActionUserList(array_list);
        spcl_universalFunctions.hideSpaceLoader(context);


    }
}

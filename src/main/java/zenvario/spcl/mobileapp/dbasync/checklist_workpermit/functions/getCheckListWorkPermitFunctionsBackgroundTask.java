/*
 * Loads department records from the local database on a worker thread and passes them to a
 * callback on the UI thread. The AsyncTask lifecycle sets the order: onPreExecute shows a loader,
 * doInBackground runs the query, and onPostExecute delivers the list and then hides the loader.
 */
package zenvario.spcl.mobileapp.dbasync.checklist_workpermit.functions;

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
    /**
     * One helper instance is used for both showing and hiding the loader, with the same context
     * each time.
     */
    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
    private ProgressDialog dialog;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * DpId only decides whether the query runs at all. Its value is never passed to the database.
     */
    private String DpId;
    private GetCheckListWorkPermitFunctionsInterface getCheckListWorkPermitFunctionsInterface;
    private String ProjectId;

    public getCheckListWorkPermitFunctionsBackgroundTask(Context context, String DpId, GetCheckListWorkPermitFunctionsInterface getCheckListWorkPermitFunctionsInterface, SPCL_DatabaseHandler spcl_databaseHandler, String ProjectId) {
        this.context = context;
        this.DpId = DpId;
        this.getCheckListWorkPermitFunctionsInterface = getCheckListWorkPermitFunctionsInterface;
        this.spcl_databaseHandler = spcl_databaseHandler;
        this.ProjectId = ProjectId;
    }

    @Override
    protected void onPreExecute() {
        // This runs on the UI thread before doInBackground starts, so the loader is visible for
        // the whole query.
        spcl_universalFunctions.showSpaceLoader(context);
        super.onPreExecute();
    }


    @Override
    protected ArrayList doInBackground(Object[] objects) {
        ArrayList<DepartmentModel> array_list = new ArrayList<>();
        // TextUtils.isEmpty treats both null and "" as empty, and either one skips the query. For
        // example, DpId "" returns an empty list, while DpId "7" returns every department.
        if (!TextUtils.isEmpty(DpId)) {
            // The cast only succeeds if the handler returns an ArrayList. Any other List type
            // throws ClassCastException on the worker thread.
            array_list = (ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();
            Log.d("msg", "array_list==" + array_list);
            return array_list;
        }
        return array_list;
    }

    @Override
    protected void onPostExecute(ArrayList arrayList) {
        super.onPostExecute(arrayList);
        // The callback runs on the UI thread before the loader is hidden, so the receiver can
        // update views right away.
        getCheckListWorkPermitFunctionsInterface.getListActionUserList(arrayList);
        spcl_universalFunctions.hideSpaceLoader(context);
    }
}

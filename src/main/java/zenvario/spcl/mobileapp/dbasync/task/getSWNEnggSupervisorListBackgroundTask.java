/*
 * Builds a name-sorted list of SWNEnggSupervisorModel entries for one department from the
 * database's action-by members and passes it to a getSWNEnggSupervisorListInterface listener.
 * doInBackground maps each ActionByDetail to a model, sorts the models by name and returns the
 * list. onPostExecute delivers the list on the UI thread and hides the loader shown in
 * onPreExecute.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getSWNEnggSupervisorListInterface;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.SWNEnggSupervisorModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class getSWNEnggSupervisorListBackgroundTask extends AsyncTask<Object, Object, ArrayList<SWNEnggSupervisorModel>> {
    private Context mContext;
    private ProgressDialog progressDialog;
    private getSWNEnggSupervisorListInterface listInterface;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
    private String DeparmentId;
    private String ProjectId;

    public getSWNEnggSupervisorListBackgroundTask(Context mContext, SPCL_DatabaseHandler spcl_databaseHandler, getSWNEnggSupervisorListInterface listInterface, String projectId, String deparmentId) {
        this.mContext = mContext;
        this.spcl_databaseHandler = spcl_databaseHandler;
        this.listInterface = listInterface;
        DeparmentId = deparmentId;
        ProjectId = projectId;
    }

    @Override
    protected void onPreExecute() {
        spcl_universalFunctions.showSpaceLoader(mContext);
        super.onPreExecute();
    }

    @Override
    protected ArrayList<SWNEnggSupervisorModel> doInBackground(Object... params) {
        ArrayList<SWNEnggSupervisorModel> swnEnggSupervisorList = new ArrayList<>();
        // The department id is passed through unchecked, so how a null or empty id is filtered is
        // left to getDepartmentActionByMember.
        List<ActionByDetail> ActionList = spcl_databaseHandler.getDepartmentActionByMember(DeparmentId);
        for (int i = 0; i < ActionList.size(); i++) {
            SWNEnggSupervisorModel item = new SWNEnggSupervisorModel();
            // Round-tripping through Integer.parseInt normalizes the id: "007" becomes "7" and
            // "+42" becomes "42". A non-numeric or null id throws NumberFormatException and aborts
            // the background work.
            item.setSwnEnggSupervisorID("" + Integer.parseInt(ActionList.get(i).getActionByID()));
            item.setSwnEnggSupervisorName(ActionList.get(i).getActionByName());
            swnEnggSupervisorList.add(item);
        }

        Collections.sort(swnEnggSupervisorList, new Comparator<SWNEnggSupervisorModel>() {
            @Override
            public int compare(SWNEnggSupervisorModel a, SWNEnggSupervisorModel b) {
                // String.compareTo orders by UTF-16 code units, so the sort is case-sensitive:
                // "Zoe" sorts before "adam". A null name on either side throws
                // NullPointerException.
                return a.getSwnEnggSupervisorName().compareTo(b.getSwnEnggSupervisorName());
            }
        });

        return swnEnggSupervisorList;
    }

    @Override
    protected void onPostExecute(ArrayList<SWNEnggSupervisorModel> swnEnggSupervisorModels) {
        // The listener gets the sorted list before the loader is dismissed.
        listInterface.getListSWNEngg(swnEnggSupervisorModels);
        super.onPostExecute(swnEnggSupervisorModels);
        spcl_universalFunctions.hideSpaceLoader(mContext);
    }
}

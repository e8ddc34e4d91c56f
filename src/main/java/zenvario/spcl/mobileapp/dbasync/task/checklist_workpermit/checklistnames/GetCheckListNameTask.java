/*
 * Runs the same type-id checklist query as the work-permit task, but reports the result through
 * getChecklistName.getChecklistNameAsPerType. The module name passed to the constructor is stored,
 * but the list depends only on checklistTypeID. Callers construct the task with the handler and
 * listener and execute it once, since an AsyncTask cannot be re-executed.
 */
package zenvario.spcl.mobileapp.dbasync.task.checklist_workpermit.checklistnames;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.checklistname.getChecklistName;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;

import java.util.ArrayList;
import java.util.List;

public class GetCheckListNameTask extends AsyncTask<Object, Object, ArrayList<ChkwpSubmissionStatus>> {
    private Long checklistTypeID;
    private getChecklistName listInterface;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String moduleName;

    public GetCheckListNameTask(Long checklistTypeID, String moduleName, SPCL_DatabaseHandler spcl_databaseHandler, getChecklistName listInterface) {
        this.checklistTypeID=checklistTypeID;
        this.moduleName=moduleName;
        this.spcl_databaseHandler = spcl_databaseHandler;
        this.listInterface = listInterface;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<ChkwpSubmissionStatus> doInBackground(Object... params) {
        ArrayList<ChkwpSubmissionStatus> checkList = new ArrayList<>();
        System.out.println("get checklist type ID"+checklistTypeID);
        // String.valueOf on the Long yields digits such as "7" for 7L, or the string "null" when
        // no id was given.
        List<ChkwpSubmissionStatus> ActionList = spcl_databaseHandler.getChecklistByTypeID(String.valueOf(checklistTypeID));
        return (ArrayList) ActionList;
    }

    @Override
    protected void onPostExecute(ArrayList<ChkwpSubmissionStatus> response) {
        // The result is delivered on the UI thread after doInBackground returns, and a null list
        // reaches the listener unchanged.
        listInterface.getChecklistNameAsPerType(response);
        super.onPostExecute(response);
    }
}

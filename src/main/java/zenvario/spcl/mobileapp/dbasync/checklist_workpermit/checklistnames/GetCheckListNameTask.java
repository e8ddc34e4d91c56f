/*
 * Loads, on a worker thread, the checklist entries stored for one checklist type id and delivers
 * them to getChecklistNameAsPerType on the main thread. It runs the same getChecklistByTypeID
 * query as GetWorkpermitNameTask and differs in its callback and in also storing a module name.
 */
package zenvario.spcl.mobileapp.dbasync.checklist_workpermit.checklistnames;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.checklistname.getChecklistName;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;

import java.util.ArrayList;

public class GetCheckListNameTask extends AsyncTask<Object,Object,ArrayList<ChkwpSubmissionStatus>>
{

    private Long checklistTypeID;
    private String moduleName;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getChecklistName listInterface;
    public GetCheckListNameTask(Long checklistTypeID, String moduleName, SPCL_DatabaseHandler spcl_databaseHandler,
                              getChecklistName listInterface)
    {
        this.checklistTypeID=checklistTypeID;
        this.moduleName=moduleName;
        this.spcl_databaseHandler=spcl_databaseHandler;
        this.listInterface=listInterface;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected ArrayList<ChkwpSubmissionStatus> doInBackground(Object... objects) {
        ArrayList<ChkwpSubmissionStatus> workPermitNames=new ArrayList<>();

            System.out.println("get checklist type ID"+checklistTypeID);
            // The Long id is converted with String.valueOf before the query; the raw ArrayList
            // cast skips generic type checking on the result.
            workPermitNames = (ArrayList) spcl_databaseHandler.getChecklistByTypeID(String.valueOf(checklistTypeID));

        return workPermitNames;
    }

    @Override
    protected void onPostExecute(ArrayList<ChkwpSubmissionStatus> chkwpSubmissionStatuses) {
        // Runs on the main thread after doInBackground returns; the result goes to the listener
        // before the superclass hook.
        listInterface.getChecklistNameAsPerType(chkwpSubmissionStatuses);
        super.onPostExecute(chkwpSubmissionStatuses);
    }
}

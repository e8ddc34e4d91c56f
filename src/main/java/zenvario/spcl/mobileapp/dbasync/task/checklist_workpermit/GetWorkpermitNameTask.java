/*
 * Fetches the checklist entries for one work-permit type id from the database handler off the UI
 * thread and passes them to a getWorkpermitNames listener. No loader is shown. The caller builds
 * the task with the id, handler and listener and then executes it.
 */
package zenvario.spcl.mobileapp.dbasync.task.checklist_workpermit;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.workpermitname.getWorkpermitNames;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;

import java.util.ArrayList;
import java.util.List;

public class GetWorkpermitNameTask extends AsyncTask<Object, Object, ArrayList<ChkwpSubmissionStatus>> {
    private Long checklistTypeID;
    private getWorkpermitNames listInterface;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String moduleName;

    public GetWorkpermitNameTask(Long checklistTypeID, SPCL_DatabaseHandler spcl_databaseHandler, getWorkpermitNames listInterface) {
        this.checklistTypeID=checklistTypeID;
        this.spcl_databaseHandler = spcl_databaseHandler;
        this.listInterface = listInterface;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<ChkwpSubmissionStatus> doInBackground(Object... params) {
        ArrayList<ChkwpSubmissionStatus> swnEnggSupervisorList = new ArrayList<>();
        System.out.println("get workpermit type ID"+checklistTypeID);
        // The Long id is turned into text before the query: 12L becomes "12", and a null id
        // becomes the string "null" rather than failing here.
        List<ChkwpSubmissionStatus> ActionList = spcl_databaseHandler.getChecklistByTypeID(String.valueOf(checklistTypeID));
        // The raw cast needs the handler's list to be an ArrayList, otherwise ClassCastException
        // is thrown.
        return (ArrayList) ActionList;
    }

    @Override
    protected void onPostExecute(ArrayList<ChkwpSubmissionStatus> swnEnggSupervisorModels) {
        // This runs on the UI thread, so the listener may update views directly.
        listInterface.getWorkpermitNameList(swnEnggSupervisorModels);
        super.onPostExecute(swnEnggSupervisorModels);
    }
}

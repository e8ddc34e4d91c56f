/*
 * Loads, off the main thread, the checklist entries stored for one checklist type id and hands the
 * list to a callback. The constructor stores the type id, database handler and listener.
 * doInBackground queries the handler on a worker thread, and onPostExecute passes the result to
 * getWorkpermitNameList on the main thread.
 */
package zenvario.spcl.mobileapp.dbasync.checklist_workpermit;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.workpermitname.getWorkpermitNames;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;

import java.util.ArrayList;

public class GetWorkpermitNameTask extends AsyncTask<Object,Object,ArrayList<ChkwpSubmissionStatus>>
{
    private Long checklistTypeID;
    private String moduleName;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getWorkpermitNames listInterface;
    public GetWorkpermitNameTask(Long checklistTypeID, SPCL_DatabaseHandler spcl_databaseHandler,
                               getWorkpermitNames listInterface)
    {
        this.checklistTypeID=checklistTypeID;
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

            System.out.println("get workpermit type ID"+checklistTypeID);
            // The type id is passed to the query as a string; the raw ArrayList cast assigns the
            // query's result without element type checking.
            workPermitNames = (ArrayList) spcl_databaseHandler.getChecklistByTypeID(String.valueOf(checklistTypeID));

        return workPermitNames;
    }

    @Override
    protected void onPostExecute(ArrayList<ChkwpSubmissionStatus> chkwpSubmissionStatuses) {
        // The listener is called before the superclass hook and must be non-null.
        listInterface.getWorkpermitNameList(chkwpSubmissionStatuses);
        super.onPostExecute(chkwpSubmissionStatuses);
    }
}

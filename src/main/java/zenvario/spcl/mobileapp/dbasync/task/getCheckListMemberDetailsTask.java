/*
 * Loads the ActionByDetail entries for one department from the local database on a worker thread
 * and returns them to a listener on the UI thread. The department name is fixed when the task is
 * constructed and is used as the query filter.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getChecklistMembeListInterface;
import zenvario.spcl.mobileapp.model.ActionByDetail;

import java.util.ArrayList;

public  class getCheckListMemberDetailsTask extends AsyncTask<Object,Object,ArrayList<ActionByDetail>>{
    private String departmentName;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getChecklistMembeListInterface listInterface;

    public getCheckListMemberDetailsTask(String mDepartmentType, SPCL_DatabaseHandler sPCL_DatabaseHandler, getChecklistMembeListInterface getProjectListInterface) {
        this.departmentName = mDepartmentType;
        spcl_databaseHandler = sPCL_DatabaseHandler;
        listInterface = getProjectListInterface;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<ActionByDetail> doInBackground(Object... params) {
        ArrayList<ActionByDetail> listOfModel = new ArrayList<>();
        // The query uses the department captured in the constructor. The handler's list must be an
        // ArrayList at runtime, otherwise the cast throws and the listener is never called.
        listOfModel = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionBys(departmentName);

        return listOfModel;
    }


    @Override
    protected void onPostExecute(ArrayList<ActionByDetail> listOfModel) {
        listInterface.getMemberlist(listOfModel);
        super.onPostExecute(listOfModel);

    }
}

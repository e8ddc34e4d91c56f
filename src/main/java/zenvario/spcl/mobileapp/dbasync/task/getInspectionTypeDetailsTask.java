/*
 * Fetches inspection types for one department from the local database on a background thread and
 * reports them to a listener on the UI thread. The department string is captured once in the
 * constructor, and a task can be executed only once, so a different department needs a new
 * instance.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;

import java.util.ArrayList;

public class getInspectionTypeDetailsTask extends AsyncTask<Object,Object,ArrayList<InspectionTypesModel>> {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getInspectionListInterface inspectionListInterface;
    private String mDeparment;

    public getInspectionTypeDetailsTask(String mDeparment, SPCL_DatabaseHandler sPCL_DatabaseHandler, getInspectionListInterface getProjectListInterface) {
        this.spcl_databaseHandler = sPCL_DatabaseHandler;
        this.inspectionListInterface = getProjectListInterface;
        this.mDeparment = mDeparment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<InspectionTypesModel> doInBackground(Object... params) {
        ArrayList<InspectionTypesModel> listOfModel = new ArrayList<>();
        // The constructor's department is the only filter. A result that is not an ArrayList fails
        // this cast, and onPostExecute is then never reached.
        return (ArrayList<InspectionTypesModel>) spcl_databaseHandler.getAllInspectionsType(mDeparment);
    }


    @Override
    protected void onPostExecute(ArrayList<InspectionTypesModel> listOfModel) {
        inspectionListInterface.getinspectionList(listOfModel);
        super.onPostExecute(listOfModel);

    }
}

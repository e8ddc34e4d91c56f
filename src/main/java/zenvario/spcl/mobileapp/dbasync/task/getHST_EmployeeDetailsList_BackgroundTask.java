/*
 * Loads every HST attendee from the local database in the background, sorts the attendees by name,
 * and hands the sorted list to a listener on the UI thread. Sorting happens in doInBackground, so
 * the UI thread receives a list that is already ordered.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.content.Context;
import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.HST_Employee_Details_Interface;
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class getHST_EmployeeDetailsList_BackgroundTask extends AsyncTask<Object,Object,ArrayList<HST_EmployeeDetailsModel>> {

    private Context mContext;
    private HST_Employee_Details_Interface hstEmployeeDetailsInterface;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    public getHST_EmployeeDetailsList_BackgroundTask(Context mContext, HST_Employee_Details_Interface hstEmployeeDetailsInterface, SPCL_DatabaseHandler spcl_databaseHandler) {
        this.mContext = mContext;
        this.hstEmployeeDetailsInterface = hstEmployeeDetailsInterface;
        this.spcl_databaseHandler = spcl_databaseHandler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<HST_EmployeeDetailsModel> doInBackground(Object... objects) {
        // The handler must return a non-null ArrayList. A null result would throw at isEmpty
        // below, and any other List type would fail this cast.
        final ArrayList<HST_EmployeeDetailsModel> listOfAttendee = (ArrayList<HST_EmployeeDetailsModel>) spcl_databaseHandler.getAllHSTAttendee();
        if (!listOfAttendee.isEmpty()) {
            Collections.sort(listOfAttendee, new Comparator<HST_EmployeeDetailsModel>() {
                @Override
                public int compare(HST_EmployeeDetailsModel o1, HST_EmployeeDetailsModel o2) {
                    // Ordering uses String.compareTo, which compares UTF-16 code units and is
                    // case-sensitive. For example, "Zoe" sorts before "adam" because 'Z' (90) is
                    // below 'a' (97). Collections.sort is stable, so equal names keep the
                    // handler's order. A null attendee name throws NullPointerException.
                    return o1.getAttendeeName().compareTo(o2.getAttendeeName());
                }
            });
        }
        // The list is sorted in place, so this is the same list object the handler returned.
        return listOfAttendee;
    }

    @Override
    protected void onPostExecute(ArrayList<HST_EmployeeDetailsModel> hst_employeeDetailsModels) {
        hstEmployeeDetailsInterface.getHSTList(hst_employeeDetailsModels);
        super.onPostExecute(hst_employeeDetailsModels);
    }
}

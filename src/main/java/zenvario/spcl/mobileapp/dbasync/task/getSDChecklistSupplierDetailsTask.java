/*
 * Fetches the vendor records used as checklist suppliers from the local database in the background
 * and hands them to a listener on the UI thread. The task takes no filter, so each run asks the
 * handler for all vendors.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getSDChecklistSupplierListInterface;
import zenvario.spcl.mobileapp.model.SD_Checklist_Supplier_Model;

import java.util.ArrayList;

public  class getSDChecklistSupplierDetailsTask extends AsyncTask<Object,Object,ArrayList<SD_Checklist_Supplier_Model>>{
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getSDChecklistSupplierListInterface listInterface;

    public getSDChecklistSupplierDetailsTask(SPCL_DatabaseHandler sPCL_DatabaseHandler, getSDChecklistSupplierListInterface getSiteDiaryChecklistSupplierListInterface) {
        this.spcl_databaseHandler = sPCL_DatabaseHandler;
        this.listInterface = getSiteDiaryChecklistSupplierListInterface;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<SD_Checklist_Supplier_Model> doInBackground(Object... params) {
        ArrayList<SD_Checklist_Supplier_Model> listOfModel = new ArrayList<>();
        // The handler's list must be an ArrayList at runtime. It is returned unsorted, so
        // suppliers reach the listener in the order the query produced them.
        listOfModel = (ArrayList<SD_Checklist_Supplier_Model>) spcl_databaseHandler.getAllVendors();
        return listOfModel;
    }


    @Override
    protected void onPostExecute(ArrayList<SD_Checklist_Supplier_Model> listOfModel) {
        // This runs on the UI thread after doInBackground, so the listener can update views
        // directly. The listener is called before super.onPostExecute.
        listInterface.getSupplierList(listOfModel);
        super.onPostExecute(listOfModel);
    }
}

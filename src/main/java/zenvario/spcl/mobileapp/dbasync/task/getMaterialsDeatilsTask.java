/*
 * Reads all material records from the local database on a background thread and passes them to a
 * listener on the UI thread. No filter is applied, so each run returns whatever the handler's
 * unfiltered query yields.
 */
package zenvario.spcl.mobileapp.dbasync.task;

import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getMaterialsListInterface;
import zenvario.spcl.mobileapp.model.quality.checklist.QD_Material_Model;

import java.util.ArrayList;

public class getMaterialsDeatilsTask extends AsyncTask<Object,Object,ArrayList<QD_Material_Model>> {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private getMaterialsListInterface listInterface;
    public getMaterialsDeatilsTask(SPCL_DatabaseHandler sPCL_DatabaseHandler, getMaterialsListInterface getMateailListInterface) {
        this.spcl_databaseHandler = sPCL_DatabaseHandler;
        this.listInterface = getMateailListInterface;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<QD_Material_Model> doInBackground(Object... params) {
        ArrayList<QD_Material_Model> listOfModel = new ArrayList<>();
        // The handler's list is returned as it is and must be an ArrayList at runtime for the
        // cast. An empty result still reaches the listener.
        return (ArrayList<QD_Material_Model>) spcl_databaseHandler.getAllMaterials();
    }


    @Override
    protected void onPostExecute(ArrayList<QD_Material_Model> listOfModel) {
        listInterface.getMateailList(listOfModel);
        super.onPostExecute(listOfModel);
    }
}

/*
 * Loads the reference-number entries for one work-permit type and project off the UI thread and
 * hands them to a callback. doInBackground reads a JSON string from the database handler, walks
 * Data.AdditionalInfoRefNoList and builds one model per element. onPreExecute and onPostExecute
 * run on the UI thread and show and hide a loader around that work. The callback is invoked before
 * the loader is hidden.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.reference_no_list;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetManualRefNoList extends AsyncTask<Object,Object, ArrayList<AdditionalInfoRefNoList_Model>> {

    Context context;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String workPermitTypeID, projectID;
    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
    private GatManualRefNoInterface getManualRefNo;
    private ProgressDialog dialog;

    /**
     * Both IDs go unchanged to the database lookup, and the callback must stay usable until
     * onPostExecute runs.
     */
    public GetManualRefNoList(Context context, SPCL_DatabaseHandler spcl_databaseHandler, GatManualRefNoInterface getManualRefNo, String workPermitTypeID, String projectID) {
        this.context = context;
        this.spcl_databaseHandler = spcl_databaseHandler;
        this.getManualRefNo = getManualRefNo;
        this.workPermitTypeID = workPermitTypeID;
        this.projectID = projectID;
    }

    /**
     * Any lookup or parse failure is caught below, so this never throws: it returns the entries
     * built before the failure, or an empty list if the lookup or outer JSON failed.
     */
    @Override
    protected ArrayList<AdditionalInfoRefNoList_Model> doInBackground(Object... objects) {
        ArrayList<AdditionalInfoRefNoList_Model> arrayList_data=new ArrayList<>();
        try {
            String AdditionalInfoRefNoList_data = spcl_databaseHandler.getSpecificWorkPermitTypeDetails(workPermitTypeID,projectID);
            System.out.println("AdditionalInfoRefNoList_data :" + AdditionalInfoRefNoList_data);
            // Expects an object whose Data member holds an AdditionalInfoRefNoList array; a
            // missing member makes the getter throw and ends parsing.
            JSONObject object=new JSONObject(AdditionalInfoRefNoList_data);
            JSONObject data = object.getJSONObject("Data");
            JSONArray jsonArray = data.getJSONArray("AdditionalInfoRefNoList");
            System.out.println("AdditionalInfoRefNoList_data Length:" + jsonArray.length());

            // Each element needs all four fields; a missing one throws, so a failure at index 2 of
            // 5 leaves only entries 0 and 1.
            for(int i=0;i<jsonArray.length();i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AdditionalInfoRefNoList_Model additionalInfoRefNoListModel=new AdditionalInfoRefNoList_Model();
                additionalInfoRefNoListModel.setFilterId(jsonObject.getInt("FilterId"));
                additionalInfoRefNoListModel.setKey(jsonObject.getInt("Key"));
                additionalInfoRefNoListModel.setValue(jsonObject.getString("Value"));
                additionalInfoRefNoListModel.setValueConstant(jsonObject.getString("ValueConstant"));

                arrayList_data.add(additionalInfoRefNoListModel);
            }

            for (AdditionalInfoRefNoList_Model additionalInfoRefNoListModel : arrayList_data) {
                System.out.println("AdditionalInfoRefNoList_data :" + additionalInfoRefNoListModel.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList_data;
    }

    @Override
    protected void onPreExecute() {
        spcl_universalFunctions.showSpaceLoader(context);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ArrayList<AdditionalInfoRefNoList_Model> additionalInfoRefNoListModels) {
        super.onPostExecute(additionalInfoRefNoListModels);
        // Runs on the UI thread, so the receiver may update views directly.
        getManualRefNo.getManualRefNoList(additionalInfoRefNoListModels);
        spcl_universalFunctions.hideSpaceLoader(context);
    }
}

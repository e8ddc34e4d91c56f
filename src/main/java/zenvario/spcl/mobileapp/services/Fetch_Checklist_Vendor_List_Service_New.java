/*
 * Downloads the vendor list in the background, saves it, and on success starts
 * FetchChecklistDefinitionServices so the checklist definitions are pulled next. onHandleIntent
 * lowers the thread priority, reports 30 to the shared notification, creates the preferences
 * editor and starts FetchVendorListAsync with this service as its callback. onVendorListFetched
 * reports 100 and branches. Success writes isAllDDPulledSuccessfully as true and starts the
 * definitions service without posting any event. Each failure path writes
 * isVendorsPulledSuccessfully as false and posts a Vendor_List_Completed_Event on the default
 * EventBus. The callback writes through the editor field, so it depends on onHandleIntent having
 * set it first.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.common.FetchVendorListAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.interfaces.OnVendorListFetched;
import zenvario.spcl.mobileapp.interfaces.quality.checklist.OnVendorListCompleted;
import zenvario.spcl.mobileapp.model.SD_Checklist_Supplier_Model;
import zenvario.spcl.mobileapp.model.Vendor_List_Completed_Event;
import zenvario.spcl.mobileapp.model.quality.checklist.VendorListAction;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class Fetch_Checklist_Vendor_List_Service_New extends IntentService implements OnVendorListFetched {
    /**
     * Refers to this service; every preference, database, service and activity call below goes
     * through it.
     */
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCPL_Notification spcpl_notification;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private ProgressDialog progressDialogGlobal;
    private OnVendorListCompleted onVendorListCompleted;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private VendorListAction vendorListAction;

    public static boolean VENDOR_FLAG;

    public Fetch_Checklist_Vendor_List_Service_New() {
        super("Fetch_Checklist_Vendor_List_Service_New");
        this.spcpl_notification = SPCPL_Notification.getInstance();

        this.spcl_universalFunctions = new SPCL_UniversalFunctions(context);

        this.vendorListAction = new VendorListAction();

        Log.v("Service", "Called");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Lowers this worker thread's priority so the download competes less with the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        Log.v("onHandleIntent Vendor", "called");
        // 30 marks the start of the fetch; the callback moves the notification to 100 on every
        // outcome.
        spcpl_notification.updateProcess(30);

        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The callback writes through this editor, including the null-response branch, so it must
        // exist before the callback runs.
        editor = sharedPreferences.edit();
        FetchVendorListAsync fetchVendorListAsync = new FetchVendorListAsync();
        fetchVendorListAsync.fetchVendorListProcess(context, this);
    }


    //this is interface response which will save response in database
    @Override
    public void onVendorListFetched(boolean isSuccess, String response) {
        spcpl_notification.updateProcess(100);

        // A null, empty or literal "null" response skips the parsing below and is recorded as a
        // failure, with the completion event posted.
        if(response!=null && !response.isEmpty() && !response.equals("null")) {
        try {
            if (isSuccess) {
                spcl_databaseHandler = new SPCL_DatabaseHandler(context);
                // A success body must be a JSON array; any other shape throws JSONException and
                // goes to the outer catch.
                JSONArray vendorJSONList = new JSONArray(response);
                List<SD_Checklist_Supplier_Model> vendorList = new ArrayList<>();
                for (int i = 0; i < vendorJSONList.length(); i++) {
                    SD_Checklist_Supplier_Model supplierModelObj = new SD_Checklist_Supplier_Model();
                    // Each element needs string fields Key (the supplier ID) and Value (the name).
                    // For example, [{"Key":"7","Value":"North Yard"}] gives one supplier, ID 7,
                    // named North Yard. One missing field throws and discards the whole list.
                    supplierModelObj.setSupplierID(vendorJSONList.getJSONObject(i).getString("Key"));
                    supplierModelObj.setSupplierName(vendorJSONList.getJSONObject(i).getString("Value"));
                    vendorList.add(supplierModelObj);


                }
                // Runs only after every element parsed, so a JSON error leaves the database
                // unchanged.
                spcl_databaseHandler.addVendorList(vendorList);
                // Success is written under isAllDDPulledSuccessfully, while the failure paths
                // write isVendorsPulledSuccessfully.
                editor.putBoolean("isAllDDPulledSuccessfully", true);
                editor.commit();

                /*
                * Based on pulled vendor list successful, now we will be pulling definitions
                * */
                Intent localIntent = new Intent(context, FetchChecklistDefinitionServices.class);
                // Chains the next pull. This branch posts no Vendor_List_Completed_Event itself,
                // so listeners of that event are told here only of failures.
                context.startService(localIntent);
            } else {

                // A failure body is read as a JSON object with a Message field. If that parse
                // fails, the exception is swallowed and the failure is still recorded below.
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // An invalid token sends the user to login. NEW_TASK is needed because a
                    // service has no activity task; CLEAR_TOP removes activities above an existing
                    // login screen.
                    if (spcl_universalFunctions.checkForTokenInvalid(responseObject.getString("Message"))) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The first-login flag is reset only when Constants.isTokenLogout is set.
                        if (Constants.isTokenLogout) {
                            editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                            editor.commit();
                            editor.apply();
                        }
                        Intent intent = new Intent(context, New_SPCL_LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The failure is recorded on this branch even after redirecting to login.
                editor.putBoolean("isVendorsPulledSuccessfully", false);
                editor.commit();
                System.out.print("*********************WHEN FLAG IS FALSE VENDOR LIST SERVICE*********************");
                EventBus.getDefault().post(new Vendor_List_Completed_Event("Saved"));

            }

        } catch (JSONException e) {
            // Malformed JSON in a success body is treated as a failed pull, and the completion
            // event is still posted.
            editor.putBoolean("isVendorsPulledSuccessfully", false);
            editor.commit();
            System.out.print("*********************EXCEPTION OCCURE VENDOR LIST SERVICE*********************");
            EventBus.getDefault().post(new Vendor_List_Completed_Event("Saved"));
            e.printStackTrace();
        }
    } else {
            editor.putBoolean("isVendorsPulledSuccessfully", false);
            editor.commit();
            EventBus.getDefault().post(new Vendor_List_Completed_Event("Saved"));
    }

    }

    /**
     * Posts the completion event whenever stopService is called on this service's context, then
     * stops the named service as usual.
     */
    @Override
    public boolean stopService(Intent name) {
        System.out.print("*********************STOP VENDOR LIST SERVICE*********************");
        EventBus.getDefault().post(new Vendor_List_Completed_Event("Saved"));
        return super.stopService(name);


    }

}

/*
 * Downloads the material list and, on success, hands off to the vendor-list service.
 * onHandleIntent sets progress to 30 and starts FetchMaterialListAsync with this service as
 * callback, unless Constants.USER_ID equals "0". A successful reply is a JSON array of Key/Value
 * pairs saved as QD_Material_Model rows, after which Fetch_Checklist_Vendor_List_Service_New is
 * started. On failure, or if the successful reply fails to parse, it writes
 * "isMaterialsPulledSuccessfully" as false, sets MATERIAL_FLAG and posts a
 * Material_List_Completed_Event. An invalid-token message also opens the login screen. The success
 * path writes no flag and posts no event.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.common.FetchMaterialListAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.OnMaterialListFetched;
import zenvario.spcl.mobileapp.model.Material_List_Completed_Event;
import zenvario.spcl.mobileapp.model.quality.checklist.MaterialListAction;
import zenvario.spcl.mobileapp.model.quality.checklist.QD_Material_Model;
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
 * Service for fetching the material list; on success it starts the vendor list service.
 */
public class Fetch_Checklist_Material_ListLookup_New extends IntentService implements OnMaterialListFetched {
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    private MaterialListAction materialListAction = new MaterialListAction();
    /**
     * Static, so it is shared by every instance; this class only ever sets it to true, and it is
     * set only on the failure paths.
     */
    public static boolean MATERIAL_FLAG = false;

    public Fetch_Checklist_Material_ListLookup_New() {
        super("Fetch_Checklist_Material_ListLookup_New");
        Log.v("Service", "Called");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        Log.v("onHandleIntent Material", "called");
        spcpl_notification.updateProcess(30);
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // When USER_ID is "0" no request is made, no callback follows, and the progress bar stays
        // at 30.
        if (!Constants.USER_ID.equals("0")) new FetchMaterialListAsync().fetchMaterialListProcess(context, this);
    }

    @Override
    public void onMaterialListFetched(boolean isFetched, String jsonData) {
        // Progress jumps to 100 before the body is checked, even when the body is empty.
        spcpl_notification.updateProcess(100);
        // An empty, null or literal "null" body ends the call with no flag and no event.
        if (jsonData != null && !jsonData.isEmpty() && !jsonData.equals("null")) {
            try {
                if (isFetched) {

                    // The database handler is created here, only when there is a successful reply
                    // to store.
                    spcl_databaseHandler = new SPCL_DatabaseHandler(context);
                    // A body that is not a JSON array throws and is handled by the outer catch, so
                    // nothing is stored and the vendor service is not started.
                    JSONArray jsonArray = new JSONArray(jsonData);
                    List<QD_Material_Model> materialModels = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {

                        QD_Material_Model model = new QD_Material_Model();
                        model.setMaterialID(jsonArray.getJSONObject(i).getString("Key"));
                        model.setMaterialName(jsonArray.getJSONObject(i).getString("Value"));
                        materialModels.add(model);
                    }
                    spcl_databaseHandler.addMaterialList(materialModels);
                    Intent intent = new Intent(context, Fetch_Checklist_Vendor_List_Service_New.class);
                    startService(intent);
                } else {

                    String jsonData1 = jsonData;
                    // This inner try swallows an error body that is not JSON or has no "Message",
                    // so the flag and event below still run.
                    try {

                        JSONObject jsonObjectError = new JSONObject(jsonData1);

                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObjectError.getString("Message"))) {

                            SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);

                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            if (Constants.isTokenLogout) {
                                // "IS_FIRST_TIME_LOGIN" is cleared only when
                                // Constants.isTokenLogout is set; login opens in either case.
                                editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                                editor.commit();
                                editor.apply();
                            }

                            Intent intent = new Intent(context, New_SPCL_LoginActivity.class);

                            // NEW_TASK lets a service start the activity; CLEAR_TOP drops
                            // activities above an existing login screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            context.startActivity(intent);
                        }
                    }catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    editor.putBoolean("isMaterialsPulledSuccessfully", false);
                    editor.commit();
                    MATERIAL_FLAG = true;
                    EventBus.getDefault().post(new Material_List_Completed_Event("Saved"));
                }
            } catch (JSONException jk) {
                // Parsing the successful reply failed, so the failure is reported the same way as
                // a failed fetch.
                editor.putBoolean("isMaterialsPulledSuccessfully", false);
                editor.commit();
                MATERIAL_FLAG = true;
                EventBus.getDefault().post(new Material_List_Completed_Event("Saved"));
                jk.printStackTrace();
            }

        }
    }
}

/*
 * Downloads details for each locally stored checklist whose status is not "DONE" and saves them.
 * onHandleIntent reads all checklist rows and, for each one it does not skip, records the loop
 * index and module name in Constants and in the default preferences. It then asks
 * FetchChecklistDetailsAsync for that checklist's details, with this service as the callback.
 * After the loop it posts a ChecklistDefinationTask("Save") on EventBus and writes
 * "isAllChecklistsPulledSuccessfully" as true. The callback either saves the JSON against the
 * checklist id, or handles a failure by going to login or marking the checklist "Failed".
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.safety.checklist.common.FetchChecklistDetailsAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.OnFetchChecklistDetails;
import zenvario.spcl.mobileapp.model.ChecklistDefinationTask;
import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Fetches the details of every stored checklist that is not yet marked as done.
 */
public class Fetch_Checklist_Details_Service extends IntentService implements OnFetchChecklistDetails {

    /**
     * The service itself is the Context handed to the database, notification and utility helpers
     * built in the field initializers below.
     */
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    public Fetch_Checklist_Details_Service() {
        super(Fetch_Checklist_Details_Service.class.getName());

        System.out.println("======================== " + "Service Called" + " ========================");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        System.out.println("onHandleIntent Checklist called");

        // The editor is opened per intent and is used only for the completion flag written after
        // the loop.
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        List<SD_Checklist_Name_Model> checklistNameModels = spcl_databaseHandler.getAllChecklists();
        System.out.println("Total check list model " + checklistNameModels.size());
        for (int j = 0; j < checklistNameModels.size(); j++) {
            // CHECKLIST_LAST_COUNT and the module name are global, so after the loop they hold the
            // values for the last row, whether or not that row was fetched.
            Constants.CHECKLIST_LAST_COUNT = j;
            Constants.setModulename(checklistNameModels.get(j).getChecklistModuleName());

            // Each index is also saved under "CHECKLIST_LAST_COUNT" in the default preferences;
            // apply writes to disk in the background, so the loop does not wait for each write.
            SharedPreferences.Editor editorss = PreferenceManager.getDefaultSharedPreferences(this).edit();
            Constants.CHECKLIST_LAST_COUNT = j;
            editorss.putInt("CHECKLIST_LAST_COUNT", j);
            editorss.apply();

            // The comparison ignores case, so "done" or "Done" also skips the row; any other
            // status, including "Failed", is fetched again.
            if (!checklistNameModels.get(j).getChecklistStatus().equalsIgnoreCase("DONE")) {
                System.out.println("Checklist id " + checklistNameModels.get(j).getChecklistNameID());
                new FetchChecklistDetailsAsync().fetchChecklistDetailsProcess(context, checklistNameModels.get(j).getChecklistNameID(), this);
            }
        }
        // Posted once, after every request has been started, however many rows were skipped.
        EventBus.getDefault().post(new ChecklistDefinationTask("Save"));

        // commit writes synchronously, so the flag is stored before onHandleIntent returns.
        editor.putBoolean("isAllChecklistsPulledSuccessfully", true);
        editor.commit();
    }

    /**
     * Called once per requested checklist; checklistId tells which row the reply belongs to.
     */
    @Override
    public void onFetchChecklistDetails(boolean response, String jsonData, String checklistId) {
        if (response) {
            System.out.println("#@  Response  : " + jsonData);
            spcl_databaseHandler.addChecklistAdditionals(checklistId, jsonData);
        } else {

            try {
                // A failed reply with a null or empty body changes nothing, and the checklist
                // keeps its stored status.
                if (!TextUtils.isEmpty(jsonData)) {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // A body without a "Message" key throws here and ends in the catch below, so
                    // the checklist is not marked "Failed".
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        Constants.setSetChecklistStatus("Processed");
                        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);

                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        // "IS_FIRST_TIME_LOGIN" is cleared only when Constants.isTokenLogout is
                        // set; the login screen opens either way.
                        if (Constants.isTokenLogout) {
                            editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                            editor.commit();
                            editor.apply();
                        }

                        Intent intent = new Intent(context, New_SPCL_LoginActivity.class);

                        // NEW_TASK is needed to start an activity from a service Context;
                        // CLEAR_TOP removes any activities above an existing login screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        context.startActivity(intent);
                    }else {
                        Constants.setSetChecklistStatus("Failed");
                        // The row is updated under whatever module name Constants holds when this
                        // callback runs.
                        spcl_databaseHandler.update("Failed", checklistId,  Constants.getModulename());
                    }
                }

            }catch (Exception ex) {
                // Parse errors are only printed, and nothing is written for this checklist.
                ex.printStackTrace();
            }
        }
    }
}

/*
 * Runs as an IntentService that requests checklist and work-permit definitions for each stored
 * template whose status is not DONE, then records the sync result in shared preferences.
 * onHandleIntent loads all templates from the local database. For each one it stores the index as
 * TEMPLATE_LAST_COUNT and sets the global module name, then passes the template id to
 * FetchWorkpermitDefinitionAsync with this service as the callback. The callback saves a
 * successful response against the template id. On failure it sets definitionFailed and then either
 * sends the user to login on an invalid-token message or marks the template Failed.
 * definitionFailed is reset at the start of each intent and read after the loop.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync.FetchWorkpermitDefinitionAsync;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListWorkpermitTemplateModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.FetchChecklistWorkpermitDefinition;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class FetchChecklistDefinitionServices extends IntentService implements FetchChecklistWorkpermitDefinition {

    /**
     * The service is its own Context; the database handler and the universal-functions helper
     * below are built with it when the instance is constructed.
     */
    private Context context = this;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);


    /**
     * IntentService requires a name for its worker thread, and the class name is used for it.
     */
    public FetchChecklistDefinitionServices() {
        super(FetchChecklistDefinitionServices.class.getName());
        System.out.println("======================== Service ========================");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // Lowers this worker thread's priority so the definition requests compete less with the UI
        // thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        System.out.println("onHandleIntent Checklist TEMPLATE called");

        // This editor, on the app's named preferences file, is the one committed after the loop;
        // the loop writes to a separate default-preferences editor.
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        ArrayList<CheckListWorkpermitTemplateModel> checkListTemplateModels = (ArrayList<CheckListWorkpermitTemplateModel>) spcl_databaseHandler.fetchAllTemplateData();
        System.out.println("Total check list model " + checkListTemplateModels.size());
        // Reset per intent so that a failure from an earlier run does not carry into this run's
        // isAllCheckWPDataSuccessfully flag.
        definitionFailed = false;
        for (int i = 0; i < checkListTemplateModels.size(); i++) {

            // The current index goes into both a static field and default preferences; for
            // example, the third template stores 2.
            Constants.TEMPLATE_LAST_COUNT = i;
            System.out.println("Constants.CHECKLIST_LAST_COUNT " + Constants.TEMPLATE_LAST_COUNT);

            // The global module name is switched per template, and the failure callback reads it
            // back when marking a template Failed.
            Constants.setModulename(checkListTemplateModels.get(i).getTemplateModuleName());

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = preferences.edit();

            Constants.TEMPLATE_LAST_COUNT = i;
            // This local editor shadows the field editor, and apply writes asynchronously once per
            // template.
            editor.putInt("TEMPLATE_LAST_COUNT", i);
            editor.apply();

            System.out.println("TEMPLATE STATUS : " + checkListTemplateModels.get(i).getTemplateStatus());
            // Templates with status DONE are skipped; a null status throws NullPointerException.
            if (checkListTemplateModels.get(i).getTemplateStatus().equalsIgnoreCase("DONE")) {
                System.out.println("FetchChecklistDefinitionServices IF------------------");
            } else {
                System.out.println("FetchChecklistDefinitionServices ELSE------------------");
                System.out.println("TEMPLATE ID " + checkListTemplateModels.get(i).getTemplateID());
                // A new async helper is created for each pending template, and its results come
                // back through onFetchCheckListWorkpermitDefinition on this service.
                FetchWorkpermitDefinitionAsync fetchWorkpermitDefinitionAsync = new FetchWorkpermitDefinitionAsync();
                fetchWorkpermitDefinitionAsync.fetchWorkpermitDefinition(context, checkListTemplateModels.get(i).getTemplateID(), this);
            }
        }

        // Set once the loop ends, also when there are no templates; the checklist flag only when
        // no definition failed.
        editor.putBoolean("isAllDDPulledSuccessfully", true);
        editor.putBoolean("isAllCheckWPDataSuccessfully", !definitionFailed);
        // Formatted with a 24-hour HH field in the device's default time zone.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        editor.putString("lastSyncTime", date);
        // commit writes these three values synchronously before onHandleIntent returns.
        editor.commit();

    }


    /**
     * Shared between onHandleIntent and the callback: any failed definition sets it, and only the
     * next intent clears it.
     */
    private boolean definitionFailed;

    /**
     * Handles one template's fetch result. On success the raw response is stored as that
     * template's definition. On failure a non-empty JSON response is read for its Message. An
     * invalid-token message sets the checklist status to Processed, may clear IS_FIRST_TIME_LOGIN
     * and starts the login activity, while any other message marks both the status and the
     * template Failed.
     */
    @Override
    public void onFetchCheckListWorkpermitDefinition(boolean status, String response, String templateID) {
        if (status) {
            System.out.println("#@  Response  : " + response);
            spcl_databaseHandler.addChecklistDefinitionDetails(templateID, response);
        } else {
            definitionFailed = true;
            try {
                // An empty or null response skips all handling, so the template keeps its status
                // and only definitionFailed records the failure.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = new JSONObject(response);
                    // Malformed JSON or a missing Message makes this throw; the catch then leaves
                    // definitionFailed as the only effect.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        Constants.setSetChecklistStatus("Processed");
                        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // IS_FIRST_TIME_LOGIN is cleared only when Constants.isTokenLogout is set.
                        if (Constants.isTokenLogout) {
                            editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                            editor.commit();
                            editor.apply();
                        }

                        Intent intent = new Intent(context, New_SPCL_LoginActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Service
                        // context, and CLEAR_TOP removes activities above an existing login
                        // instance.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } else {
                        Constants.setSetChecklistStatus("Failed");
                        // The module name passed is whichever value the loop last stored in
                        // Constants.
                        spcl_databaseHandler.updateTemplate("Failed", templateID, Constants.getModulename());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

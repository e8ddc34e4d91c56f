/*
 * Requests work permit details from the server for combinations of locally stored projects and
 * work permit types, and saves each successful JSON response in the database. onHandleIntent reads
 * a project id, a type id and a SHOULD_DOWNLOAD flag from the intent, then loads all projects and
 * all permit types. It starts one New_CreateWorkPermitDataAsync request per chosen pair, with this
 * service as listener. Each response reaches onCreatedWorkPermitData, which stores it under its
 * type and project ids, or sends the user to the login screen when the message marks the token as
 * invalid. After the loops, progress is set to 100 and a completion flag is written.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.safety.work_permit.common.New_CreateWorkPermitDataAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.common.OnCreatedWorkPermitData;
import zenvario.spcl.mobileapp.model.LoadWorkPermitDetailsModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_WorkPermit_Details_Based_On_WPTID_Service extends IntentService implements OnCreatedWorkPermitData {
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCPL_Notification spcpl_notification;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    int i = 0;
    private String Work_permit_type_id = "";
    private String Project_id= "";
    private boolean isRequestDataPull = false;

    public Fetch_WorkPermit_Details_Based_On_WPTID_Service() {
        super(Fetch_WorkPermit_Details_Based_On_WPTID_Service.class.getName());
        spcl_databaseHandler = new SPCL_DatabaseHandler(context);
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcpl_notification = SPCPL_Notification.getInstance();
        Log.v("Service", "Called");
    }

    @Override
    protected void onHandleIntent(Intent arg0) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        Log.v("onHandleIntent WP", "called");

        // Both ids are null when the intent lacks the extra, since getStringExtra returns null in
        // that case.
        this.Work_permit_type_id = arg0.getStringExtra("WORK_PERMIT_TYPE_ID");
        this.Project_id = arg0.getStringExtra("PROJECT_ID");
        // Defaults to false, so an intent without this extra takes the single-pair branch.
        boolean should_download = arg0.getBooleanExtra("SHOULD_DOWNLOAD", false);

        System.out.println("#@ Into the service :  Work_pemit_id : " + Work_permit_type_id+", project id : "+Project_id);
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // Both lists come from the database, so requests can only cover projects and types already
        // stored locally; if either list is empty, no request is made.
        List<ProjectDetail> projectDetails = spcl_databaseHandler.getAllProjectDetails();
        int project_length = projectDetails.size();

        List<SD_Work_Permit_Type_Model> workPermitTypeModelList = spcl_databaseHandler.getAllWorkPermitTypes();
        int work_permit_length = workPermitTypeModelList.size();

        if(should_download){
            // Request every project / work permit type combination except the one given in the intent
            for (int i = 0; i < project_length; i++) {
                for (int j = 0; j < work_permit_length; j++) {
                    // Example: with projects P1 and P2, types T1, T2 and T3, and an intent for
                    // P1/T2, this branch makes 2×3−1 = 5 requests; if Project_id is null, equals
                    // is always false and all 6 pairs are requested.
                    if (!projectDetails.get(i).getProjectID().equals(Project_id) || !workPermitTypeModelList.get(j).getWorkPermitTypeID().equals(Work_permit_type_id)) {
                        LoadWorkPermitDetailsModel loadWorkPermitDetailsModel = new LoadWorkPermitDetailsModel();
                        loadWorkPermitDetailsModel.setProjectID(projectDetails.get(i).getProjectID());
                        loadWorkPermitDetailsModel.setWorkPermitTypeID(workPermitTypeModelList.get(j).getWorkPermitTypeID());
                        // A missing USERID or ROLEID is sent as an empty string.
                        loadWorkPermitDetailsModel.setUserID(sharedPreferences.getString("USERID", ""));
                        loadWorkPermitDetailsModel.setRoleID(sharedPreferences.getString("ROLEID", ""));
                        New_CreateWorkPermitDataAsync createWorkPermitDataAsync = new New_CreateWorkPermitDataAsync();
                        // Each request gets its own async object; responses come back to
                        // onCreatedWorkPermitData with the ids of the pair they belong to.
                        createWorkPermitDataAsync.createWorkPermitDataAPI(context, loadWorkPermitDetailsModel, this);
                    }
                }
            }
        }else {
            for (int i = 0; i < project_length; i++) {
                for (int j = 0; j < work_permit_length; j++) {
                    // Only the exact pair from the intent is requested; an id not present in the
                    // database, or a null id, means nothing is requested.
                    if (projectDetails.get(i).getProjectID().equals(Project_id) && workPermitTypeModelList.get(j).getWorkPermitTypeID().equals(Work_permit_type_id)) {
                        LoadWorkPermitDetailsModel loadWorkPermitDetailsModel = new LoadWorkPermitDetailsModel();
                        loadWorkPermitDetailsModel.setProjectID(projectDetails.get(i).getProjectID());
                        loadWorkPermitDetailsModel.setWorkPermitTypeID(workPermitTypeModelList.get(j).getWorkPermitTypeID());
                        loadWorkPermitDetailsModel.setUserID(sharedPreferences.getString("USERID", ""));
                        loadWorkPermitDetailsModel.setRoleID(sharedPreferences.getString("ROLEID", ""));
                        New_CreateWorkPermitDataAsync createWorkPermitDataAsync = new New_CreateWorkPermitDataAsync();
                        createWorkPermitDataAsync.createWorkPermitDataAPI(context, loadWorkPermitDetailsModel, this);
                    }
                }
            }
        }
        // Runs right after the requests are started; the flag is set to true whatever the
        // callbacks later report, since they never change it.
        spcpl_notification.updateProcess(100);
        editor = sharedPreferences.edit();
        editor.putBoolean("isAllWorkPermitPulledSuccessfully", true);
        editor.commit();
    }

    @Override
    public void onCreatedWorkPermitData(boolean isFetched, String result, String work_permit_type_id, String project_id) {
        JSONObject jsonObject = null;
        try {
            // The response is parsed before isFetched is checked, so a body that is not JSON
            // throws and is dropped even when the fetch succeeded.
            jsonObject = new JSONObject(result);
            System.out.println("onCreatedWorkPermitData :" + jsonObject);
            if (isFetched) {
                // Stores the trimmed raw text rather than the parsed object, keyed by the ids
                // passed back with the response.
                spcl_databaseHandler.addWorkPermitTypeDetails(work_permit_type_id, project_id, result.trim());

            } else {
                // A failure body without a Message key throws JSONException and is only printed.
                if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    SharedPreferences pref = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context
                            .MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();

                    // IS_FIRST_TIME_LOGIN is cleared only when Constants.isTokenLogout is set; the
                    // login screen opens either way.
                    if (Constants.isTokenLogout) {
                        editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                        editor.commit();
                        editor.apply();
                    }
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
                    // context; CLEAR_TOP removes activities above an existing login screen in that
                    // task.
                    Intent loginIntent = new Intent(context, New_SPCL_LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent
                            .FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(loginIntent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

/*
 * Downloads the HSE SWN project-manager list for each project stored locally and saves it to the
 * local database, with this service acting as its own result callback. onHandleIntent reads all
 * ProjectDetail rows and starts one FetchSWNAsync request per project, with module "HSE" and this
 * service as the OnSWNDetailsFetched listener. Each successful callback turns the response's
 * ProjectManagerList into SWNProjectManagerModel rows and advances a progress counter kept in a
 * field. A rejected token can send the user to the login screen. After the loop, onHandleIntent
 * reports progress 100 and commits isAllWorkPermitPulledSuccessfully as true.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.common.FetchSWNAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.OnSWNDetailsFetched;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_HSE_SWN_Details_Service extends IntentService implements OnSWNDetailsFetched {
    /**
     * Progress counter shared by every callback. It is separate from the loop variables named i,
     * which is why the callback reads it as this.i.
     */
    int i = 0;

    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;


    public Fetch_HSE_SWN_Details_Service() {
        super(Fetch_HSE_SWN_Details_Service.class.getName());
        Log.v("Service", "Called");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Lowers the priority of the IntentService worker thread so the per-project network and
        // database work does not compete with the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        Log.v("onHandleIntent SWN", "called");

        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // One request per stored project. Each result comes back through onSWNDetailsFetched below
        // with its project id, so the callback knows which project its rows belong to.
        List<ProjectDetail> projectDetailList = spcl_databaseHandler.getAllProjectDetails();
        for (int i = 0; i < projectDetailList.size(); i++) {
            FetchSWNAsync fetchSWNAsync = new FetchSWNAsync();
            fetchSWNAsync.fetchSWN(context, projectDetailList.get(i).getProjectID(), "HSE", Fetch_HSE_SWN_Details_Service.this);
        }
        // Reached once every request has been started. The flag is written here without looking at
        // any callback's isSuccess.
        spcpl_notification.updateProcess(100);
        editor = sharedPreferences.edit();
        editor.putBoolean("isAllWorkPermitPulledSuccessfully", true);
        editor.commit();
    }

    @Override
    public void onSWNDetailsFetched(boolean isSuccess, String response, String projectId) {
        try {
            // Parsed before isSuccess is checked, so both branches can read it. Text that is not a
            // JSON object throws JSONException, and the catch only prints it.
            JSONObject jsonObject = new JSONObject(response);
            if (isSuccess) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                // Expected shape: Data.ProjectManagerList is an array of {Key, Value}. For
                // example, {"Key":"7","Value":"A"} becomes a row with id "7", name "A", this
                // callback's projectId and module "HSE".
                JSONArray jsonArray = jsonObject1.getJSONArray("ProjectManagerList");
                int totalSWN = jsonArray.length();
                ArrayList<SWNProjectManagerModel> airOilList = new ArrayList<>();
                for (int i = 0; i < totalSWN; i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                    SWNProjectManagerModel swnProjectManagerModel = new SWNProjectManagerModel();
                    swnProjectManagerModel.setSwnProjectManagerID(jsonObject2.getString("Key"));
                    swnProjectManagerModel.setSwnProjectManagerProjectID(projectId);
                    swnProjectManagerModel.setSwnProjectManagerName(jsonObject2.getString("Value"));
                    swnProjectManagerModel.setModuleName("HSE");

                    airOilList.add(swnProjectManagerModel);
                }
                spcl_databaseHandler.addSWNProjectManager(airOilList);
                // Post-increment reports the value before adding one: after three successful
                // projects, progress 0, 1 and 2 have been sent and this.i is 3. Once this.i
                // reaches 100, no further updates are sent.
                if (this.i < 100) {
                    spcpl_notification.updateProcess(this.i++);
                }
            } else {
                if (TextUtils.isEmpty(response)) {
                    // Reads Message from the response and passes it to checkForTokenInvalid. Only
                    // when that returns true is the user sent back to login.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (Constants.isTokenLogout) {
                            editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                            editor.commit();
                            editor.apply();
                        }
                        Intent intent = new Intent(context, New_SPCL_LoginActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service
                        // context. CLEAR_TOP removes any existing login activity above the one
                        // being started.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

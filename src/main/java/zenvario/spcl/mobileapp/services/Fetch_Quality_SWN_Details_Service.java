/*
 * For each project stored locally, requests the Quality SWN details. As each response arrives in
 * onSWNDetailsFetched, the project's manager list is stored, tagged with its project ID and the
 * Quality module. The field i counts successful responses to drive the progress notification.
 * After issuing the requests, onHandleIntent sets progress to 100 and writes
 * isAllWorkPermitPulledSuccessfully as true. A failed response whose message signals an invalid
 * token sends the user to the login screen.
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

public class Fetch_Quality_SWN_Details_Service extends IntentService implements OnSWNDetailsFetched {

  private Context context = this;
  private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
  private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);

  private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();

  private SharedPreferences.Editor editor;
  private SharedPreferences sharedPreferences;

  /**
   * Counts successful callbacks for the progress notification. The loop in onHandleIntent declares
   * its own i, so the loop does not change this field.
   */
  int i = 0;

  public Fetch_Quality_SWN_Details_Service() {
    super(Fetch_Quality_SWN_Details_Service.class.getName());
    Log.v("Service", "Called");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    Log.v("onHandleIntent SWN", "called");
    sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0); // 0 for private mode

    // With no projects stored, the loop issues no requests, and the progress value and flag below
    // are still written.
    List<ProjectDetail> projectDetailsList = spcl_databaseHandler.getAllProjectDetails();

    for (int i = 0; i < projectDetailsList.size(); i++) {

      // The service itself is the callback. Each request passes its project ID so the response is
      // stored under the right project.
      new FetchSWNAsync().fetchSWN(context,
          projectDetailsList.get(i).getProjectID(), "Quality", this);

    }

    spcpl_notification.updateProcess(100);

    // The flag is written once the loop has issued every request; onHandleIntent does not read any
    // callback result before setting it.
    editor = sharedPreferences.edit();
    editor.putBoolean("isAllWorkPermitPulledSuccessfully", true);
    editor.commit();
  }

  @Override
  public void onSWNDetailsFetched(boolean isSuccess, String result, String projectId) {
    try {
      // The result is parsed without a null or empty check. A body that cannot be parsed ends in
      // the catch, which only prints the stack trace.
      JSONObject jsonObject = new JSONObject(result);

      if (isSuccess) {
        JSONObject jsonSWNDetails = jsonObject.getJSONObject("Data");

        System.out.println("The Result of the SWN API CALL api  "+result);
        /*For Project Manager List*/
        {
          // Each element's Key becomes the manager ID and its Value the name, and the whole list
          // is stored in one call.
          JSONArray jsonArrayProjectManager = jsonSWNDetails.getJSONArray("ProjectManagerList");
          int len = jsonArrayProjectManager.length();

          ArrayList<SWNProjectManagerModel> swnList = new ArrayList<SWNProjectManagerModel>();
          for (int j = 0; j < len; j++) {
            JSONObject jsonObjectProject = jsonArrayProjectManager.getJSONObject(j);
            SWNProjectManagerModel swnModel = new SWNProjectManagerModel();
            swnModel.setSwnProjectManagerID(jsonObjectProject.getString("Key"));
            swnModel.setSwnProjectManagerProjectID(projectId);
            swnModel.setModuleName("Quality");
            swnModel.setSwnProjectManagerName(jsonObjectProject.getString("Value"));

            swnList.add(swnModel);
          }

          spcl_databaseHandler.addSWNProjectManager(swnList);

          // Post-increment reports the current count and then raises it, so the third successful
          // project reports 2. Once i reaches 100, no further updates are sent from here.
          if (i < 100){
            spcpl_notification.updateProcess(i++);
          }
        }

      } else {

        if (!TextUtils.isEmpty(result)) {
          String message = jsonObject.getString("Message");

          boolean isTokenInvalid = spcl_universalFunctions.checkForTokenInvalid(message);

          // Same invalid-token handling as the observation lookup service: clear
          // IS_FIRST_TIME_LOGIN if Constants.isTokenLogout is set, then open the login screen as a
          // new task from the service context.
          if (isTokenInvalid) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (Constants.isTokenLogout) {

              editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
              editor.commit();
              editor.apply();
            }
            Intent intent = new Intent(context, New_SPCL_LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}

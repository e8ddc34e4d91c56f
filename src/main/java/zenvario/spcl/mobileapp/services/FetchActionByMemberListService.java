/*
 * Downloads the action-by member list for one project and stores it in the local database.
 * onHandleIntent reads the first stored project and passes its ID to FetchActionByMemberListAsync,
 * with this service as the listener. The response comes back through onActionByMemberListFetched.
 * A successful response is parsed into ActionByDetail rows and saved. A failure whose message
 * marks the token as invalid sends the user to the login screen.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.common.FetchActionByMemberListAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.OnActionByMemberListFetched;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchActionByMemberListService extends IntentService implements OnActionByMemberListFetched {
    /**
     * Progress counter for the notification. The success path reports the current value and then
     * increments it while it is below 100, so the first stored list reports 0.
     */
    int i = 0;
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();

    public FetchActionByMemberListService() {
        super(FetchActionByMemberListService.class.getName());
        Log.v("Service", "Called");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread, lowered to background priority so fetching and
        // parsing do not compete with UI work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        Log.v("onHandleIntent Userlist", "called");
        List<ProjectDetail> projectDetailsList = spcl_databaseHandler.getAllProjectDetails();
        // With no stored projects nothing is fetched. With several, only the first project's ID is
        // used.
        if(projectDetailsList.size()>=1){
            new FetchActionByMemberListAsync().fetchActionByMemberListProcess(context, projectDetailsList.get(0).getProjectID(), this);
        }
        // Reported once the fetch call returns, whether or not a project was found.
        spcpl_notification.updateProcess(100);
    }

    @Override
    public void onActionByMemberListFetched(boolean isSuccessfull, String responseString, String projectID) {
        try {
            // Parsed before the success check because the failure branch also needs the Message
            // field. A non-JSON response goes to the catch and is only printed.
            JSONObject object = new JSONObject(responseString);
            if (isSuccessfull) {
                JSONObject data = object.getJSONObject("Data");

                // Key and Value use getString, so an entry missing either one throws and nothing
                // from this response is stored. Category and Email fall back to an empty string
                // and SortSequence to 0.
                JSONArray array = data.getJSONArray("ActionByUserList");
                System.out.println("THE ACTION BY USER LIST IS THE :-" + responseString);
                int size = array.length();
                List<ActionByDetail> actionByDetailList = new ArrayList<ActionByDetail>();
                for (int i = 0; i < size; i++) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(array.getJSONObject(i).getString("Key"));
                    actionByDetail.setActionByName(array.getJSONObject(i).getString("Value"));
                    actionByDetail.setKey(array.getJSONObject(i).getString("Key"));
                    actionByDetail.setCategory(array.getJSONObject(i).optString("Category"));
                    actionByDetail.setSequance_ID(array.getJSONObject(i).optInt("SortSequence"));
                    actionByDetail.setEmail(array.getJSONObject(i).optString("Email"));
                    actionByDetail.setModuleName("HSE");
                    actionByDetail.setProjectID(projectID);
                    actionByDetailList.add(actionByDetail);
                }

                // The same entries are read a second time and tagged Quality. The saved list
                // therefore holds two rows per server entry: for 3 entries there are 6 rows, the
                // first three HSE and the last three Quality.
                for (int i = 0; i < size; i++) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(array.getJSONObject(i).getString("Key"));
                    actionByDetail.setActionByName(array.getJSONObject(i).getString("Value"));
                    actionByDetail.setKey(array.getJSONObject(i).getString("Key"));
                    actionByDetail.setCategory(array.getJSONObject(i).optString("Category"));
                    actionByDetail.setSequance_ID(array.getJSONObject(i).optInt("SortSequence"));
                    actionByDetail.setEmail(array.getJSONObject(i).optString("Email"));
                    actionByDetail.setModuleName("Quality");
                    actionByDetail.setProjectID(projectID);
                    actionByDetailList.add(actionByDetail);
                }
                // Stored in one call, and only after both passes parse without error.
                spcl_databaseHandler.addActionByMemberlist(actionByDetailList);
                if(i<100){
                    spcpl_notification.updateProcess(i++);
                }

            } else {
                // Only a message that the helper reports as an invalid token triggers logout.
                // Other failures are dropped.
                if (spcl_universalFunctions.checkForTokenInvalid(object.getString("Message"))) {

                    SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The first-login flag is cleared only when Constants.isTokenLogout is set.
                    // The login screen opens either way.
                    if (Constants.isTokenLogout) {
                        editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                        editor.commit();
                        editor.apply();
                    }
                    Intent intent = new Intent(context, New_SPCL_LoginActivity.class);
                    // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP
                    // removes activities above an existing login screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

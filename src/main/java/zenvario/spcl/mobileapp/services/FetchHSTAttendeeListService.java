/*
 * Downloads the hand skill training attendee list and caches it in the local database.
 * onHandleIntent asks Get_HST_Attendee_List_Async for the list, with this service as the
 * OnGetHSTAttendeeList listener. It then reports 100 to the shared notification and opens the
 * preferences editor. onGetHSTAttendeeList turns a successful response into
 * HST_EmployeeDetailsModel rows, stores them, and marks the pull as done with a sync timestamp. An
 * invalid-token failure sends the user to login, and a parse error marks the attendee pull as
 * failed.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.quality.hand_skill_training.create.Get_HST_Attendee_List_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.create.OnGetHSTAttendeeList;
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchHSTAttendeeListService extends IntentService implements OnGetHSTAttendeeList {
    int i = 0;
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();
    /**
     * The callback's success and parse-error flag writes go through this editor field, which
     * onHandleIntent assigns after starting the fetch.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public FetchHSTAttendeeListService() {
        super(FetchHSTAttendeeListService.class.getName());
        Log.v("Service", "Called");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Lowers the IntentService worker thread to background priority for the fetch and the
        // parsing.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        System.out.println("onHandleIntent HSTAttendeelist called");
        // The listener is this service, so the response arrives in onGetHSTAttendeeList.
        new Get_HST_Attendee_List_Async().getHSTAttendeeListAPI(context, this);
        spcpl_notification.updateProcess(100);
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    @Override
    public void onGetHSTAttendeeList(boolean isSuccessful, String response) {
        // A null, empty or literal "null" response is ignored: no row is stored, and neither the
        // sync flags nor lastSyncTime change.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject object = new JSONObject(response);

                if (isSuccessful) {
                    // Here Data is read directly as the array of attendees, not as an object that
                    // wraps one.
                    JSONArray jsonArray = object.getJSONArray("Data");
                    System.out.println("HST Attendee List Size :- " + jsonArray.length());
                    List<HST_EmployeeDetailsModel> hst_employeeDetailsModelList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        HST_EmployeeDetailsModel hst_employeeDetailsModel = new HST_EmployeeDetailsModel();
                        // Every attendee field uses getString. A single entry missing any of the
                        // ten keys throws, so the list is not stored and the catch marks the
                        // attendee pull as failed.
                        hst_employeeDetailsModel.setAttendeeUserID(jsonArray.getJSONObject(i).getString("Key"));
                        hst_employeeDetailsModel.setAttendeeEmployeeID(jsonArray.getJSONObject(i).getString("EmployeeId"));
                        hst_employeeDetailsModel.setAttendeeName(jsonArray.getJSONObject(i).getString("Name"));
                        hst_employeeDetailsModel.setAttendeeDesignation(jsonArray.getJSONObject(i).getString("Designation"));
                        hst_employeeDetailsModel.setAttendeeCadre(jsonArray.getJSONObject(i).getString("Cadre"));
                        hst_employeeDetailsModel.setAttendeeProjectId(jsonArray.getJSONObject(i).getString("ProjectId"));
                        hst_employeeDetailsModel.setAttendeeProjectName(jsonArray.getJSONObject(i).getString("ProjectName"));
                        hst_employeeDetailsModel.setAttendeeDepartmentName(jsonArray.getJSONObject(i).getString("Department"));
                        hst_employeeDetailsModel.setAttendeeEmail(jsonArray.getJSONObject(i).getString("Email"));
                        hst_employeeDetailsModel.setAttendeeMobilNumber(jsonArray.getJSONObject(i).getString("MobileNo"));
                        // Remark is not part of the response and starts empty for each attendee.
                        hst_employeeDetailsModel.setAttendeeRemark("");

                        hst_employeeDetailsModelList.add(hst_employeeDetailsModel);
                    }

                    // Stored in one call, after the whole array has parsed.
                    spcl_databaseHandler.addHSTAttendee(hst_employeeDetailsModelList);


                } else {
                    // Only a message that the helper reports as an invalid token leads to the
                    // login screen. Other failures leave the cache and flags unchanged.
                    if (spcl_universalFunctions.checkForTokenInvalid(object.getString("Message"))) {
                        // These local preferences and editor shadow the fields within this branch
                        // only.
                        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The first-login flag is cleared only when Constants.isTokenLogout is
                        // set. Login opens regardless.
                        if (Constants.isTokenLogout) {
                            editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                            editor.commit();
                            editor.apply();
                        }
                        Intent intent = new Intent(context, New_SPCL_LoginActivity.class);
                        // NEW_TASK is needed to start an activity from a service context.
                        // CLEAR_TOP drops activities above an existing login screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }

                // These flags and lastSyncTime are written only when isSuccessful is true and the
                // list has been stored.
                if (isSuccessful) {
                editor.putBoolean("isAllDDPulledSuccessfully", true);
                editor.putBoolean("isAllHSTAttendeeDDPulledSuccessfully", true);

                // Formatted with the yyyy-MM-dd HH:mm:ss pattern in the device's default time zone
                // and locale.
                String timeStamp = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance()
                        .getTime());
                editor.putString("lastSyncTime", timeStamp);
                editor.commit();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Only the attendee flag is reset on a parse error. isAllDDPulledSuccessfully
                // keeps whatever value it already had.
                editor.putBoolean("isAllHSTAttendeeDDPulledSuccessfully", false);
                editor.commit();
            }
        }
    }
}

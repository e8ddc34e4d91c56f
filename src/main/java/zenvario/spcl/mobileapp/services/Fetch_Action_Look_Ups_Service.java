/*
 * Downloads the action-meeting lookup tables, stores each one in the local database, and then
 * starts further sync services. onHandleIntent opens the preferences editor and passes the
 * onFetchedList listener to FetchActionListAsync. On success, the listener parses eight arrays
 * from the Data object, all with the same Key, Value, FilterId, SortSequence and ValueConstant
 * shape, into UserGroups lists and saves each with its own database call. It then reports 100,
 * starts the checklist work permit lookup service and FetchActionByMemberListService, and records
 * the sync flags and time. An invalid token redirects to login, and a parse error marks the pull
 * as failed.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionListAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistWorkpermitLookupService;
import zenvario.spcl.mobileapp.interfaces.OnListFetched;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_Action_Look_Ups_Service extends IntentService {
    /**
     * Used as the context for the database handler, the preferences and the services and activity
     * that are started.
     */
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;



    public Fetch_Action_Look_Ups_Service() {
        // The string names the worker thread that IntentService creates.
        super("Fetch_Action_Look_Ups_Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Lowers the worker thread to background priority before the network call and parsing.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        // The editor is opened before the fetch starts. The listener's success flags and
        // parse-error handling both write through this field.
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // The application context goes to the async call. The listener keeps using this service's
        // context for database writes, preferences and the services it starts.
        new FetchActionListAsync().getActionUpData(getApplicationContext(),onFetchedList);
    }

    /**
     * Held as a field instead of being implemented by the service. Each lookup list is written to
     * the database as soon as it is parsed, not after all eight.
     */
    public OnListFetched onFetchedList = new OnListFetched() {
        @Override
        public void onFetchedList(boolean isSuccessful, String response) {
            // A null, empty or literal "null" response is ignored entirely: nothing is stored, no
            // service is started and no flag changes.
            if (response != null && !response.isEmpty() && !response.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Message is read with getString before the success check, so a response
                    // without it throws even when isSuccessful is true.
                    System.out.println("Message Action Look up:-" + jsonObject.getString("Message"));
                    if(isSuccessful){
                        // Data must be an object. Each of the eight arrays below is required, and
                        // a missing one throws into the catch.
                        JSONObject jData = jsonObject.getJSONObject("Data");
                        System.out.println("Message Action Look up data:-" + jsonObject.getJSONObject("Data"));
                        JSONArray jUserGroups = jData.getJSONArray("UserGroups");
                        ArrayList<UserGroups> userGroupsArrayList = new ArrayList<>();
                        // An empty array produces an empty list, which is still passed to the
                        // database call.
                        for (int i = 0; i < jUserGroups.length(); i++) {
                            UserGroups userGroups = new UserGroups();
                            // Key and SortSequence use getInt, so a non-numeric value throws. All
                            // five fields are required in every entry, and the same rule applies
                            // to the seven arrays that follow.
                            userGroups.setKey(jUserGroups.getJSONObject(i).getInt("Key"));
                            userGroups.setValue(jUserGroups.getJSONObject(i).getString("Value"));
                            userGroups.setFilterId(jUserGroups.getJSONObject(i).getString("FilterId"));
                            userGroups.setSortSequence(jUserGroups.getJSONObject(i).getInt("SortSequence"));
                            userGroups.setValueConstant(jUserGroups.getJSONObject(i).getString("ValueConstant"));
                            userGroupsArrayList.add(userGroups);
                        }
                        // Saved before the next array is read, so a later failure leaves this
                        // table already updated.
                        spcl_databaseHandler.addUserGroup(userGroupsArrayList);

                        // Meeting types reuse the UserGroups model with the same five fields.
                        JSONArray jMeetingType = jData.getJSONArray("MeetingType");
                        ArrayList<UserGroups> meetingTypeArrayList = new ArrayList<>();
                        for (int i = 0; i < jMeetingType.length(); i++) {
                            UserGroups userGroups = new UserGroups();
                            userGroups.setKey(jMeetingType.getJSONObject(i).getInt("Key"));
                            userGroups.setValue(jMeetingType.getJSONObject(i).getString("Value"));
                            userGroups.setFilterId(jMeetingType.getJSONObject(i).getString("FilterId"));
                            userGroups.setSortSequence(jMeetingType.getJSONObject(i).getInt("SortSequence"));
                            userGroups.setValueConstant(jMeetingType.getJSONObject(i).getString("ValueConstant"));
                            meetingTypeArrayList.add(userGroups);
                        }
                        spcl_databaseHandler.addMeetingType(meetingTypeArrayList);


                        // PointStatusList is parsed into a list named for meeting types but stored
                        // through addPointStatusList.
                        JSONArray jMeetingTypeInPoint = jData.getJSONArray("PointStatusList");
                        ArrayList<UserGroups> meetingTypeInPointList = new ArrayList<>();
                        for (int i = 0; i < jMeetingTypeInPoint.length(); i++) {
                            UserGroups userGroups = new UserGroups();
                            userGroups.setKey(jMeetingTypeInPoint.getJSONObject(i).getInt("Key"));
                            userGroups.setValue(jMeetingTypeInPoint.getJSONObject(i).getString("Value"));
                            userGroups.setFilterId(jMeetingTypeInPoint.getJSONObject(i).getString("FilterId"));
                            userGroups.setSortSequence(jMeetingTypeInPoint.getJSONObject(i).getInt("SortSequence"));
                            userGroups.setValueConstant(jMeetingTypeInPoint.getJSONObject(i).getString("ValueConstant"));
                            meetingTypeInPointList.add(userGroups);
                        }
                        spcl_databaseHandler.addPointStatusList(meetingTypeInPointList);

                        // PriorityList is likewise stored through addPriorityList, despite the
                        // follow-up naming of its variables.
                        JSONArray jMeetingTypeInFollowUp = jData.getJSONArray("PriorityList");
                        ArrayList<UserGroups> meetingTypeInFollowUpList = new ArrayList<>();
                        for (int i = 0; i < jMeetingTypeInFollowUp.length(); i++) {
                            UserGroups userGroups = new UserGroups();
                            userGroups.setKey(jMeetingTypeInFollowUp.getJSONObject(i).getInt("Key"));
                            userGroups.setValue(jMeetingTypeInFollowUp.getJSONObject(i).getString("Value"));
                            userGroups.setFilterId(jMeetingTypeInFollowUp.getJSONObject(i).getString("FilterId"));
                            userGroups.setSortSequence(jMeetingTypeInFollowUp.getJSONObject(i).getInt("SortSequence"));
                            userGroups.setValueConstant(jMeetingTypeInFollowUp.getJSONObject(i).getString("ValueConstant"));
                            meetingTypeInFollowUpList.add(userGroups);
                        }
                        spcl_databaseHandler.addPriorityList(meetingTypeInFollowUpList);


                        JSONArray jMeetingSubType = jData.getJSONArray("MeetingSubType");
                        ArrayList<UserGroups> meetingSubType = new ArrayList<>();
                        for (int i = 0; i < jMeetingSubType.length(); i++) {
                            UserGroups userGroups = new UserGroups();
                            userGroups.setKey(jMeetingSubType.getJSONObject(i).getInt("Key"));
                            userGroups.setValue(jMeetingSubType.getJSONObject(i).getString("Value"));
                            userGroups.setFilterId(jMeetingSubType.getJSONObject(i).getString("FilterId"));
                            userGroups.setSortSequence(jMeetingSubType.getJSONObject(i).getInt("SortSequence"));
                            userGroups.setValueConstant(jMeetingSubType.getJSONObject(i).getString("ValueConstant"));
                            meetingSubType.add(userGroups);
                        }
                        spcl_databaseHandler.addMeetingSubType(meetingSubType);


                        // Meeting categories go to their own table through addMeetingCategory.
                        JSONArray jMeetingCategory = jData.getJSONArray("MeetingCategory");
                        ArrayList<UserGroups> meetingCategory = new ArrayList<>();
                        for (int i = 0; i < jMeetingCategory.length(); i++) {
                            UserGroups userGroups = new UserGroups();
                            userGroups.setKey(jMeetingCategory.getJSONObject(i).getInt("Key"));
                            userGroups.setValue(jMeetingCategory.getJSONObject(i).getString("Value"));
                            userGroups.setFilterId(jMeetingCategory.getJSONObject(i).getString("FilterId"));
                            userGroups.setSortSequence(jMeetingCategory.getJSONObject(i).getInt("SortSequence"));
                            userGroups.setValueConstant(jMeetingCategory.getJSONObject(i).getString("ValueConstant"));
                            meetingCategory.add(userGroups);
                        }
                        spcl_databaseHandler.addMeetingCategory(meetingCategory);


                        // Worked case: if Roles is absent, getJSONArray throws after the first six
                        // tables are stored. The catch then reports 100 and sets
                        // isAllDDPulledSuccessfully to false, and neither follow-up service is
                        // started.
                        JSONArray jMeetingRoles = jData.getJSONArray("Roles");
                        ArrayList<UserGroups> meetingRoles = new ArrayList<>();
                        for (int i = 0; i < jMeetingRoles.length(); i++) {
                            UserGroups userGroups = new UserGroups();
                            userGroups.setKey(jMeetingRoles.getJSONObject(i).getInt("Key"));
                            userGroups.setValue(jMeetingRoles.getJSONObject(i).getString("Value"));
                            userGroups.setFilterId(jMeetingRoles.getJSONObject(i).getString("FilterId"));
                            userGroups.setSortSequence(jMeetingRoles.getJSONObject(i).getInt("SortSequence"));
                            userGroups.setValueConstant(jMeetingRoles.getJSONObject(i).getString("ValueConstant"));
                            meetingRoles.add(userGroups);
                        }
                        spcl_databaseHandler.addMeetingRoles(meetingRoles);


                        // The inspection observation types are read from the key
                        // MeetingTypeInspectionObservationType.
                        JSONArray jMeetingInspectionObservationType = jData.getJSONArray("MeetingTypeInspectionObservationType");
                        ArrayList<UserGroups> meetingInspectionObservationType = new ArrayList<>();
                        for (int i = 0; i < jMeetingInspectionObservationType.length(); i++) {
                            UserGroups userGroups = new UserGroups();
                            userGroups.setKey(jMeetingInspectionObservationType.getJSONObject(i).getInt("Key"));
                            userGroups.setValue(jMeetingInspectionObservationType.getJSONObject(i).getString("Value"));
                            userGroups.setFilterId(jMeetingInspectionObservationType.getJSONObject(i).getString("FilterId"));
                            userGroups.setSortSequence(jMeetingInspectionObservationType.getJSONObject(i).getInt("SortSequence"));
                            userGroups.setValueConstant(jMeetingInspectionObservationType.getJSONObject(i).getString("ValueConstant"));
                            meetingInspectionObservationType.add(userGroups);
                        }
                        spcl_databaseHandler.addMeetingInspectionObservationType(meetingInspectionObservationType);


                        // MeetingStatus is the last array. Only when it also parses does control
                        // reach Trascationend.
                        JSONArray jMeetingStatus = jData.getJSONArray("MeetingStatus");
                        ArrayList<UserGroups> meetingStatusList = new ArrayList<>();
                        for (int i = 0; i < jMeetingStatus.length(); i++) {
                            UserGroups userGroups = new UserGroups();
                            userGroups.setKey(jMeetingStatus.getJSONObject(i).getInt("Key"));
                            userGroups.setValue(jMeetingStatus.getJSONObject(i).getString("Value"));
                            userGroups.setFilterId(jMeetingStatus.getJSONObject(i).getString("FilterId"));
                            userGroups.setSortSequence(jMeetingStatus.getJSONObject(i).getInt("SortSequence"));
                            userGroups.setValueConstant(jMeetingStatus.getJSONObject(i).getString("ValueConstant"));
                            meetingStatusList.add(userGroups);
                        }
                        spcl_databaseHandler.addMeetingStatus(meetingStatusList);


                        // Called once, after all eight tables have been written and before
                        // progress is reported.
                        spcl_databaseHandler.Trascationend();
                        // Progress is set to 100 before the follow-up services are started.
                        spcpl_notification.updateProcess(100);
                        // The checklist work permit lookups and the action-by member list are
                        // chained only after a complete, successful pull.
                        Intent intent = new Intent(context,FetchChecklistWorkpermitLookupService.class);
                        context.startService(intent);
                        // FetchActionByMemberListService then fetches members for the first stored
                        // project, as its own onHandleIntent shows.
                        context.startService(new Intent(context, FetchActionByMemberListService.class));
                    }else {
                        // Only a message that the helper reports as an invalid token sends the
                        // user to login. Other failures change nothing.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            // These locals shadow the preference fields within this branch.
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
                            // CLEAR_TOP removes activities above an existing login screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                    // The flags and lastSyncTime are written only when isSuccessful is true.
                    if (isSuccessful) {
                        editor.putBoolean("isAllDDPulledSuccessfully", true);
                        // The incident flag is set here alongside the general flag. Both follow-up
                        // services have already been started by this point.
                        editor.putBoolean("isAllIncidentDDPulledSuccessfully", true);

                        // Formatted with the yyyy-MM-dd HH:mm:ss pattern in the device's default
                        // time zone and locale.
                        String timeStamp = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance()
                                .getTime());
                        editor.putString("lastSyncTime", timeStamp);
                        editor.commit();
                    }

                } catch (JSONException e) {
                    // A parse error still reports 100 so the progress display completes, and only
                    // the general flag is cleared. Tables stored before the failing array stay in
                    // the database.
                    spcpl_notification.updateProcess(100);
                    editor.putBoolean("isAllDDPulledSuccessfully", false);
                    editor.commit();
                    e.printStackTrace();
                }
            }

        }
    };
}

/*
 * Downloads the checklist look-ups, meaning the checklist definitions and checklist types, and
 * stores them locally. onHandleIntent opens the preference editor and passes the onFetchedList
 * listener to FetchListAsync. A successful reply carries a "Data" object with "CheckList" and
 * "CheckListType", each split into "HSE" and "Quality" arrays. The listener turns these into name
 * and type models, stores them, sets progress to 100 and starts Fetch_WorkPermit_Look_Ups_Service.
 * A failed reply is checked for an invalid-token message that sends the user to login. Either way
 * the outcome is written to "isAllDDPulledSuccessfully", through the editor field opened before
 * the fetch began.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.common.FetchListAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.OnListFetched;
import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;
import zenvario.spcl.mobileapp.model.SD_Checklist_Type_Model;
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

/**
 * Service for fetching check list look-up i.e. list of defined check list and check list type.
 */
public class Fetch_Checklist_Look_Ups_Service extends IntentService {

    /**
     * The service is the Context passed to the database handler and utility helpers in these
     * initializers.
     */
    private Context context = this;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();

    public Fetch_Checklist_Look_Ups_Service() {
        super("Fetch_Checklist_Look_Ups_Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // The editor must exist before the fetch starts, because the listener writes its result
        // flags through it.
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        new FetchListAsync().getChecklistLookUpData(context, onFetchedList);
    }

    /**
     * A field initializer, so the listener exists from construction and is never null when
     * onHandleIntent passes it on.
     */
    public OnListFetched onFetchedList = new OnListFetched() {
        @Override
        public void onFetchedList(boolean isFetched, String jsonData) {

            // A null, empty or literal "null" body is ignored: no flags are written and the next
            // service is not started.
            if (jsonData != null && !jsonData.isEmpty() && !jsonData.equals("null")) {

                try {

                    JSONObject jsonObject = new JSONObject(jsonData.toString());

                    // "Message" is read before the branch, so a reply without it throws, even on
                    // success, and goes to the catch below.
                    System.out.println("Message :-" + jsonObject.getString("Message"));

                    if (isFetched) {
                        JSONObject jsonCheckListData = jsonObject.getJSONObject("Data");
                        // "CheckList" holds the checklist definitions; "CheckListType" below holds
                        // the type names that FilterId refers to.
                        JSONObject jsonCheckListLookUpsData = jsonCheckListData.getJSONObject("CheckList");

                        JSONArray jsonHseArray = jsonCheckListLookUpsData.getJSONArray("HSE");
                        JSONArray jsonQualityArray = jsonCheckListLookUpsData.getJSONArray("Quality");

                        List<SD_Checklist_Name_Model> checklistNameModels = new ArrayList<>();


                        // Each HSE entry is tagged with the module name "HSE" and given the status
                        // Constants currently holds as its starting status. "FilterId" is stored
                        // as the type id, which links the entry to a type's "Key".
                        for (int i = 0; i < jsonHseArray.length(); i++) {
                            SD_Checklist_Name_Model model = new SD_Checklist_Name_Model();
                            model.setChecklistNameID(jsonHseArray.getJSONObject(i).getString("CheckListId"));
                            model.setChecklistName(jsonHseArray.getJSONObject(i).getString("CheckListName"));
                            model.setChecklistFrequencyName(jsonHseArray.getJSONObject(i).getString("FrequencyName"));
                            model.setChecklistTypeID(jsonHseArray.getJSONObject(i).getString("FilterId"));
                            model.setChecklistModuleName("HSE");
                            model.setChecklistStatus(Constants.getSetChecklistStatus());

                            checklistNameModels.add(model);
                        }

                        // Quality entries are built the same way and appended after the HSE ones,
                        // so the list stores HSE first.
                        for (int i = 0; i < jsonQualityArray.length(); i++) {
                            SD_Checklist_Name_Model model = new SD_Checklist_Name_Model();
                            model.setChecklistNameID(jsonQualityArray.getJSONObject(i).getString("CheckListId"));
                            model.setChecklistName(jsonQualityArray.getJSONObject(i).getString("CheckListName"));
                            model.setChecklistFrequencyName(jsonQualityArray.getJSONObject(i).getString("FrequencyName"));
                            model.setChecklistTypeID(jsonQualityArray.getJSONObject(i).getString("FilterId"));
                            model.setChecklistModuleName("Quality");
                            model.setChecklistStatus(Constants.getSetChecklistStatus());
                            checklistNameModels.add(model);
                        }
                        // Names are stored before the types are parsed, so a reply missing
                        // "CheckListType" leaves the names saved but no types.
                        spcl_databaseHandler.addChecklist(checklistNameModels);

                        JSONObject jsonCheckListTypes = jsonCheckListData.getJSONObject("CheckListType");

                        JSONArray jsonHseArrayTypes = jsonCheckListTypes.getJSONArray("HSE");
                        JSONArray jsonQualityArrayTypes = jsonCheckListTypes.getJSONArray("Quality");


                        List<SD_Checklist_Type_Model> checklistTypeModels = new ArrayList<>();

                        // Type entries map "Key" to the type id and "Value" to the display name,
                        // tagged with their module.
                        for (int i = 0; i < jsonHseArrayTypes.length(); i++) {
                            SD_Checklist_Type_Model model = new SD_Checklist_Type_Model();
                            model.setModuleName("HSE");
                            model.setChecklistTypeID(jsonHseArrayTypes.getJSONObject(i).getString("Key"));
                            model.setChecklistTypeName(jsonHseArrayTypes.getJSONObject(i).getString("Value"));
                            checklistTypeModels.add(model);
                        }

                        for (int i = 0; i < jsonQualityArrayTypes.length(); i++) {
                            SD_Checklist_Type_Model model = new SD_Checklist_Type_Model();
                            model.setModuleName("Quality");
                            model.setChecklistTypeID(jsonQualityArrayTypes.getJSONObject(i).getString("Key"));
                            model.setChecklistTypeName(jsonQualityArrayTypes.getJSONObject(i).getString("Value"));
                            checklistTypeModels.add(model);
                        }
                        spcl_databaseHandler.addChecklistTypes(checklistTypeModels);


                        // The progress bar is completed, and the work-permit look-up service is
                        // started, only after both lists are stored.
                        spcpl_notification.updateProcess(100);
                        Intent workPermitService = new Intent(context, Fetch_WorkPermit_Look_Ups_Service.class);
                        startService(workPermitService);
                    }else {

                        // On a failed fetch, only a message judged to be an invalid token leads to
                        // the login screen; other failures just fall through to the flag below.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {

                            SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);

                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            if (Constants.isTokenLogout) {
                                editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                                editor.commit();
                                editor.apply();
                            }

                            Intent intent = new Intent(context, New_SPCL_LoginActivity.class);

                            // NEW_TASK is required to launch an activity from a service; CLEAR_TOP
                            // removes activities above an existing login screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            context.startActivity(intent);
                        }
                    }

                    // Written for both outcomes, so a failed fetch resets the flag to false.
                    editor.putBoolean("isAllDDPulledSuccessfully", isFetched);
                    if (isFetched) {
                        // Stamped only on success, as local time in the default time zone and
                        // 24-hour form, so a failure leaves the previous sync time in place.
                        editor.putString("lastSyncTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
                    }
                    editor.commit();
                    callToBackgroundServices();
                } catch (JSONException na) {
                    // On a parse failure the progress bar is still completed and the flag is
                    // cleared. The work-permit service is not started, though lists stored before
                    // the failing key remain in the database.
                    spcpl_notification.updateProcess(100);
                    editor.putBoolean("isAllDDPulledSuccessfully", false);
                    editor.commit();
                    na.printStackTrace();
                }

            }
        }
    };

    private void callToBackgroundServices() {
        if (!sharedPreferences.contains("Quality_Checklist")) {
            if (!sharedPreferences.contains("Safety_Checklist")) {

            }
        }
    }

}

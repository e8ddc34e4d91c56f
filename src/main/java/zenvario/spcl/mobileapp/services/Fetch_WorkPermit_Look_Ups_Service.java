/*
 * Downloads the work permit lookup lists (permit types and permit statuses), stores them in the
 * local database and then starts Fetch_Incident_Look_Ups_Service_1, chaining the next lookup
 * download. onHandleIntent sets up the shared preferences editor and calls
 * FetchListAsync.getWorkPermitLookUpData with the onFetchedList listener held in a field. The
 * listener parses the response, saves types and then statuses, and moves the notification progress
 * to 100. A token-invalid failure opens the login screen. A JSON parse error moves progress to 100
 * and records isAllDDPulledSuccessfully as false.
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
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Status_Model;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_WorkPermit_Look_Ups_Service extends IntentService {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Refers to the service itself; used for the database handler, the preferences, the fetch,
     * starting the next service and opening the login activity.
     */
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCPL_Notification spcpl_notification;

    public Fetch_WorkPermit_Look_Ups_Service() {
        super("Fetch_WorkPermit_Look_Ups_Service");
        // The database handler and helpers are built once per service instance, before any intent
        // is handled.
        spcl_databaseHandler = new SPCL_DatabaseHandler(context);
        spcpl_notification = SPCPL_Notification.getInstance();
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    }

    @Override
    protected void onHandleIntent(Intent arg0) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The listener writes through this editor field, so onHandleIntent must assign it before
        // the response arrives; a callback before this point would meet a null editor.
        editor = sharedPreferences.edit();

        FetchListAsync fetchListAsync = new FetchListAsync();
        fetchListAsync.getWorkPermitLookUpData(context, onFetchedList);
    }

    /**
     * An anonymous listener held in a field so it can reach the service's fields; it is created
     * with the instance, before onHandleIntent runs.
     */
    public OnListFetched onFetchedList = new OnListFetched() {

        @Override
        public void onFetchedList(boolean isFetched, String result) {
            if (result != null) {
                // isFetched is checked only after parsing, so a failure response must still be
                // valid JSON to reach the token check.
                if (!result.isEmpty() && !result.equals("null")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // Every response must include Message; without it the catch block runs
                        // even for a successful fetch and marks the pull as failed.
                        System.out.println("Message :-"+jsonObject.getString("Message"));
                        if (isFetched) {
                            // Expects
                            // {"Data":{"WorkPermitTypes":[{"Key":...,"Value":...}],"WorkPermitStatus":[...]}};
                            // Key becomes the id and Value the name.
                            JSONObject dataJsonObject = jsonObject.getJSONObject("Data");

                            JSONArray workPermitTypeArray = dataJsonObject.getJSONArray("WorkPermitTypes");
                            List<SD_Work_Permit_Type_Model> workPermitTypeModelList = new ArrayList<SD_Work_Permit_Type_Model>();
                            for (int i = 0; i < workPermitTypeArray.length(); i++) {
                                SD_Work_Permit_Type_Model workPermitTypeModel = new SD_Work_Permit_Type_Model();
                                workPermitTypeModel.setWorkPermitTypeID(workPermitTypeArray.getJSONObject(i).getString("Key"));
                                workPermitTypeModel.setWorkPermitTypeName(workPermitTypeArray.getJSONObject(i).getString("Value"));
                                workPermitTypeModelList.add(workPermitTypeModel);
                            }
                            // Types are saved before the status array is read, so a missing or
                            // malformed WorkPermitStatus leaves the new types stored, while the
                            // catch records the pull as failed and the incident service is not
                            // started.
                            spcl_databaseHandler.addWorkPermitTypes(workPermitTypeModelList);

                            JSONArray workPermitStatusArray = dataJsonObject.getJSONArray("WorkPermitStatus");
                            List<SD_Work_Permit_Status_Model> workPermitStatusModelList = new ArrayList<SD_Work_Permit_Status_Model>();
                            for (int i = 0; i < workPermitStatusArray.length(); i++) {
                                SD_Work_Permit_Status_Model workPermitStatusModel = new SD_Work_Permit_Status_Model();
                                workPermitStatusModel.setStatusID(workPermitStatusArray.getJSONObject(i).getString("Key"));
                                workPermitStatusModel.setStatusName(workPermitStatusArray.getJSONObject(i).getString("Value"));
                                workPermitStatusModelList.add(workPermitStatusModel);
                            }
                            spcl_databaseHandler.addWorkPermitStatus(workPermitStatusModelList);
                            spcpl_notification.updateProcess(100);

                            // The incident lookup download starts only after both lists are saved;
                            // after a failed fetch or a parse error the chain stops here.
                            Intent incidentIntent = new Intent(context, Fetch_Incident_Look_Ups_Service_1.class);
                            startService(incidentIntent);
                        } else {
                            if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                                SharedPreferences pref = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                // IS_FIRST_TIME_LOGIN is cleared only when Constants.isTokenLogout
                                // is set; the login screen opens either way.
                                if (Constants.isTokenLogout) {
                                    editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                                    editor.commit();
                                    editor.apply();
                                }
                                Intent loginIntent = new Intent(context, New_SPCL_LoginActivity.class);
                                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(loginIntent);
                            }
                        }
                        editor.commit();
                        callToBackgroundServices();

                    } catch (JSONException e) {
                        // On a parse error the progress still reaches 100, and
                        // isAllDDPulledSuccessfully is set to false so readers of that flag can
                        // tell the pull did not complete.
                        spcpl_notification.updateProcess(100);
                        editor.putBoolean("isAllDDPulledSuccessfully", false);
                        editor.commit();
                        e.printStackTrace();
                    }

                }
            }
        }
    };

    private void callToBackgroundServices(){
        sharedPreferences.contains("Safety_WorkPermit");
    }
}

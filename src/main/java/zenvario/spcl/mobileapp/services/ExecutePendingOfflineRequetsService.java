/*
 * Sends every queued offline request whose URL does not mention inspection, all in one pass, and
 * handles each result in onGenericCall. Results update local rows by request type much as
 * ExecuteOfflineRequetsService does, with these differences: the checklist draft is found by
 * common GUID, incident rows also lose their attachment record, and inspections get no
 * module-status update. After each success the service restarts itself, and once the queue is
 * empty it sets lastSync and starts ExecuteAttachmentsService. A failed request whose response
 * parses as JSON is removed from the queue along with its attachment record, and an invalid-token
 * message also opens the login screen.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.common.GenericAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.OnGenericCall;
import zenvario.spcl.mobileapp.model.GetGUIDModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the callback for every request, so each result reaches onGenericCall with no
 * per-request state.
 */
public class ExecutePendingOfflineRequetsService extends IntentService implements OnGenericCall {
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public ExecutePendingOfflineRequetsService() {
        super(ExecutePendingOfflineRequetsService.class.getName());
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        System.out.println("============== onHandleIntent Offline Records called =================");
        // When offline, the intent is dropped and nothing is sent.
        if (context != null && Connectivity.isConnected(context)) {
            int length = spcl_databaseHandler.getAllRecords().size();
            System.out.println("offline records length :- " + length);
            // One empty list is shared by every request in the pass, so none of them carries
            // inspection models.
            ArrayList<GetGUIDModel> inspection_models = new ArrayList<>();

            GenericAsync asyncTask = new GenericAsync();
            // Sends every pending record except inspections.
            for (int i = 0; i < spcl_databaseHandler.getAllRecords().size(); i++) {
                // Skips records whose URL is null, empty or contains inspection in any letter
                // case; for example, a URL ending in /SaveInspection stays in the queue.
                if (spcl_databaseHandler.getAllRecords().size() > 0 && spcl_databaseHandler.getAllRecords().get(i).getRequestURL() != null
                        && !spcl_databaseHandler.getAllRecords().get(i).getRequestURL().equals(null) && !spcl_databaseHandler.getAllRecords().get(i).getRequestURL().isEmpty()
                        && !spcl_databaseHandler.getAllRecords().get(i).getRequestURL().toLowerCase().contains("inspection")) {
                    // Each eligible record gets its own request, keyed by its primary key, with
                    // this service as the callback.
                    asyncTask.genericAPI(context, spcl_databaseHandler.getAllRecords().get(i).getRequestURL(), spcl_databaseHandler.getAllRecords().get(i).getJsonRequest(), spcl_databaseHandler.getAllRecords().get(i).getRequestType(), spcl_databaseHandler.getAllRecords().get(i).getPrimaryKeyID(), inspection_models, this);
                }
            }
        }
    }

    /**
     * Handles one request's result. Success deletes the queue row by primaryKey for the known
     * types and copies server ids into rows sharing its common GUID. Failure removes the row too,
     * so this service does not retry a failed request.
     */
    @Override
    public void onGenericCall(boolean success, String responseMessage, String requestType, int primaryKey, ArrayList<GetGUIDModel> inspection_models) {
        if (success) {
            if (requestType.equalsIgnoreCase(Constants.DB_REQUEST_TYPE_CHECKLIST)) {
                // The returned model carries the GUIDs of the deleted row; here the checklist
                // draft is deleted by the common GUID.
                GetGUIDModel getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(primaryKey);
                Log.v("mappingID", " : " + getGUIDModel.getCommonGUID());

                if (getGUIDModel.getCommonGUID() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseMessage);
                        if (success) {
                            // A parse failure only skips the id update; the draft deletion below
                            // still runs.
                            JSONObject jsoObjchkListResponseId = jsonObject.getJSONObject("Data").getJSONObject("CheckListResponseId");
                            String ChecklistResponseId = jsoObjchkListResponseId.getString("CheckListResponseId");
                            String ChecklistId = jsoObjchkListResponseId.getString("CheckListId");
                            Log.v("mappingID", " : " + getGUIDModel.getCommonGUID());
                            spcl_databaseHandler.updateSameGUIDRecords(getGUIDModel.getCommonGUID(), ChecklistResponseId, ChecklistId, 0);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    spcl_databaseHandler.deleteDraftRecord(getGUIDModel.getCommonGUID());
                }
            } else if (requestType.equalsIgnoreCase("INCIDENT_REPORT")) {
                GetGUIDModel getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(primaryKey);
                System.out.println("#@ Incident : " + responseMessage);
                Log.d("mappingID_INCIDENT", " : " + getGUIDModel.getMappingGUID());
                if (getGUIDModel.getCommonGUID() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseMessage);
                        if (success) {
                            // Data is stored whole as a string on the incident rows.
                            String data = jsonObject.getString("Data");
                            Log.v("mappingID", " : " + jsonObject.getString("Data"));
                            spcl_databaseHandler.updateSameGUIDRecords_Incident(getGUIDModel.getCommonGUID(), data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // After the draft, the queue row is deleted again and its attachment record
                // removed, both by primaryKey.
                if (getGUIDModel.getCommonGUID() != null) {
                    spcl_databaseHandler.deleteDraftRecord(getGUIDModel.getCommonGUID());
                    spcl_databaseHandler.deleteOfflineRecord(primaryKey);
                    spcl_databaseHandler.deleteOfflineAttachmentRecord(primaryKey);
                }
            } else if (requestType.equalsIgnoreCase("HandSkillTraining")) {
                GetGUIDModel getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(primaryKey);
                Log.v("mappingID", " : " + getGUIDModel.getCommonGUID());
                if (getGUIDModel.getCommonGUID() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseMessage);
                        JSONObject jsoObjData = jsonObject.getJSONObject("Data");
                        // A missing key throws JSONException, leaving the queue row deleted but
                        // the local rows without the server id.
                        String HandSkillTrainingId = jsoObjData.getString("HandSkillTrainingId");

                        spcl_databaseHandler.updateSameGUIDRecords(getGUIDModel.getCommonGUID(), HandSkillTrainingId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestType.equalsIgnoreCase("Inspection")) {
                // Guarded so that a failing delete does not stop the observation id mapping.
                try {
                    spcl_databaseHandler.deleteOfflineRecord(primaryKey);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                for (int i = 0; i < inspection_models.size(); i++) {
                    Log.v("IDS", " : " + inspection_models.get(i).getObservationGUID());
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseMessage);
                    if (success) {
                        JSONArray jsonArrayData = jsonObject.getJSONObject("Data").getJSONArray("Observations");

                        // Observations are matched to models by position. Only
                        // updateSameGUIDRecords is called, so BestPracticeStatus is not stored by
                        // this service.
                        if (jsonArrayData.length() == inspection_models.size()) {
                            for (int i = 0; i < jsonArrayData.length(); i++) {
                                spcl_databaseHandler.updateSameGUIDRecords(inspection_models.get(i).getCommonGUID(),
                                        inspection_models.get(i).getObservationGUID(), jsonArrayData.getJSONObject(i).getString("ObservationId"));

                            }
                        } else {
                            // With fewer observations than models, the first missing index throws
                            // and the catch ends the loop; extra observations are ignored.
                            for (int i = 0; i < inspection_models.size(); i++) {
                                spcl_databaseHandler.updateSameGUIDRecords(inspection_models.get(i).getCommonGUID(),
                                        inspection_models.get(i).getObservationGUID(), jsonArrayData.getJSONObject(i).getString("ObservationId"));
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (requestType.equalsIgnoreCase(Constants.DB_REQUEST_TYPE_WORKPERMIT)) {
                GetGUIDModel getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(primaryKey);
                Log.v("mappingID", " : " + getGUIDModel.getCommonGUID());
                if (getGUIDModel.getCommonGUID() != null) {
                    // The draft is removed before parsing, so it is gone even if WorkPermitId is
                    // missing.
                    spcl_databaseHandler.deleteWorkPermitDraftRecord(getGUIDModel.getCommonGUID());
                    try {
                        JSONObject jsonObject = new JSONObject(responseMessage);
                        JSONObject jsoObjData = jsonObject.getJSONObject("Data");
                        String WorkPermitId = jsoObjData.getString("WorkPermitId");

                        spcl_databaseHandler.updateSameGUIDRecords(getGUIDModel.getCommonGUID(), WorkPermitId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Once this success empties the queue, lastSync is written synchronously and the
            // attachment upload starts.
            if (spcl_databaseHandler.getAllRecords().size() == 0) {
                sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.putBoolean("lastSync", true);
                editor.commit();
                Intent intentExecuteUploadAttachments = new Intent(context, ExecuteAttachmentsService.class);
                startService(intentExecuteUploadAttachments);
            }
            // Restarted after every success, which runs another full pass over whatever is still
            // queued.
            Intent intentExecuteBroadcastService = new Intent(context, ExecutePendingOfflineRequetsService.class);
            intentExecuteBroadcastService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(intentExecuteBroadcastService);
        } else {
            try {
                // Parsing comes first: a non-JSON response throws before the deletes, so that row
                // stays queued. A JSON response has its row and attachment record deleted whatever
                // the message says.
                JSONObject jsonObject = new JSONObject(responseMessage);
                spcl_databaseHandler.deleteOfflineRecord(primaryKey);
                spcl_databaseHandler.deleteOfflineAttachmentRecord(primaryKey);

                if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    SharedPreferences.Editor editor = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
                    // IS_FIRST_TIME_LOGIN is cleared only when Constants.isTokenLogout is set. The
                    // login screen opens either way, and NEW_TASK is needed because a service
                    // starts it.
                    if (Constants.isTokenLogout) {
                        editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                        editor.commit();
                        editor.apply();
                    }
                    Intent intent = new Intent(context, New_SPCL_LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Deletes each file directly inside SPACE/Upload on external storage; listFiles is null when
     * the folder is missing or unreadable, and then nothing happens.
     */
    private void clearAllFiles() {
        File fileUploadDirectory = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator);
        if (fileUploadDirectory.listFiles() != null) {
            for (File f : fileUploadDirectory.listFiles()) {
                f.delete();
            }
        }
    }

}

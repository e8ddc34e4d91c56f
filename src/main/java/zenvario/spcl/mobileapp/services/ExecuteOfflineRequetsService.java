/*
 * Drains the local queue of offline requests one record per run. When the device is connected,
 * onHandleIntent sends the first queued record through GenericAsync, together with the inspection
 * models of every queued id sharing its GUID. When the queue is empty it starts
 * ExecuteAttachmentsService instead. The result arrives at onGenericCall, which deletes the sent
 * row for the request types it knows, writes the server ids from the response into local rows
 * sharing that row's GUID, and restarts this service so the next record goes out. A failed request
 * stays queued and either opens the login screen, when the message reports an invalid token, or
 * hands the queue to ExecutePendingOfflineRequetsService.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.common.GenericAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.OnGenericCall;
import zenvario.spcl.mobileapp.model.GetGUIDModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnGenericCall itself so the per-request callback built in onHandleIntent can do its
 * duplicate cleanup first and then delegate to onGenericCall.
 */
public class ExecuteOfflineRequetsService extends IntentService implements OnGenericCall {
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();
    /**
     * Assigned only on a success that leaves the queue empty, to write lastSync.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public ExecuteOfflineRequetsService() {
        super(ExecuteOfflineRequetsService.class.getName());
        // Clears notifications left from an earlier run when each instance is created, before any
        // new progress is started.
        spcpl_notification.clearAllPreviousNotifications();

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Lowers the worker thread's priority so the upload work yields to the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        System.out.println("==================== onHandleIntent Offline Records called =====================");
        // When offline, the intent is dropped and the records stay queued until the service is
        // started again.
        if (context != null && Connectivity.isConnected(context)) {
            // A non-empty queue starts a fresh progress notification. An empty one hands over to
            // the attachment upload, and the loop below then sends nothing because its size checks
            // fail.
            int length = spcl_databaseHandler.getAllRecords().size();
            System.out.println("offline records length :-" + length);
            if (length > 0) {
                spcpl_notification.clearAllPreviousNotifications();
                spcpl_notification.initiateProcess(context, true);
            } else {
                Intent intentExecuteUploadAttachments = new Intent(context, ExecuteAttachmentsService.class);
                startService(intentExecuteUploadAttachments);
            }
            // Both start empty, so a first record without a GUID is still sent, but with no
            // duplicates and no inspection models.
            ArrayList<Integer> primary_id_list_dup = new ArrayList<>();
            ArrayList<GetGUIDModel> inspection_models = new ArrayList<>();

            GenericAsync asyncTask = new GenericAsync();
            // Only the first pending record is sent per run; the callback restarts the service for the next one.
            for (int i = 0; i < 1; i++) {
                // Collects every queued primary id that shares the first record's GUID, for
                // example [4, 7, 9] when three rows carry the same GUID.
                if (spcl_databaseHandler.getAllRecords() != null && spcl_databaseHandler.getAllRecords().size() > 0 && spcl_databaseHandler.getAllRecords().get(i).getGuid() != null) {
                    primary_id_list_dup = spcl_databaseHandler.fetchAllDupliacteRecords(spcl_databaseHandler.getAllRecords().get(i).getGuid());
                    for (int j = 0; j < primary_id_list_dup.size(); j++) {
                        inspection_models.add(spcl_databaseHandler.getAllInspections(primary_id_list_dup.get(j)));
                        // The first id stays queued as the record that is sent. The others are
                        // removed once the request succeeds, and their inspection models travel
                        // with the request so that the callback can map server ids onto them.
                    }
                }
                // The list is read again, and get(i) is the record actually sent.
                if (spcl_databaseHandler.getAllRecords().size() > 0) {
                    // Copied into a final local so the anonymous callback can still read the list
                    // when the result arrives.
                    final ArrayList<Integer> duplicate_ids = primary_id_list_dup;
                    // An anonymous callback is passed instead of this so that duplicate rows are
                    // removed before the shared result handling runs; on failure all duplicates
                    // stay queued.
                    asyncTask.genericAPI(context, spcl_databaseHandler.getAllRecords().get(i).getRequestURL(), spcl_databaseHandler.getAllRecords().get(i).getJsonRequest(), spcl_databaseHandler.getAllRecords().get(i).getRequestType(), spcl_databaseHandler.getAllRecords().get(i).getPrimaryKeyID(), inspection_models, new OnGenericCall() {
                        @Override
                        public void onGenericCall(boolean success, String response, String requestType, int primaryKey, ArrayList<GetGUIDModel> inspection_models) {
                            if (success) {
                                // Starts at index 1: with duplicates [4, 7, 9], ids 7 and 9 are
                                // deleted here and 4 is left.
                                for (int j = 1; j < duplicate_ids.size(); j++) {
                                    spcl_databaseHandler.deleteOfflineRecord(duplicate_ids.get(j));
                                }
                            }
                            ExecuteOfflineRequetsService.this.onGenericCall(success, response, requestType, primaryKey, inspection_models);
                        }
                    });
                    // i is 0 on the only pass, so this reports progress 0 right after the request
                    // is handed off.
                    spcpl_notification.updateProcess(i);
                }
            }
        }
    }

    /**
     * Handles one request's outcome. On success, each recognised request type deletes its queue
     * row by primaryKey, reads a server id from the response's Data object and writes it to local
     * rows matching the deleted row's common GUID. Types that match no branch delete nothing but
     * still trigger the restart below.
     */
    @Override
    public void onGenericCall(boolean success, String response, String requestType, int primaryKey, ArrayList<GetGUIDModel> inspection_models) {
        System.out.println("OFFLINEREQUEST: " + success + ":" + primaryKey);

        if (success) {
            if (requestType.equalsIgnoreCase(Constants.DB_REQUEST_TYPE_CHECKLIST)) {
                System.out.println("#@ CheckList res : " + response);
                // deleteOfflineRecord returns the GUIDs of the deleted row: the common GUID
                // selects the rows to update and the mapping GUID the draft to remove.
                GetGUIDModel getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(primaryKey);
                Log.v("mappingID", " : " + getGUIDModel.getMappingGUID());
                System.out.println("#@ Get GUID Model : " + getGUIDModel.getCommonGUID() + "," + getGUIDModel.getMappingGUID() + "," + getGUIDModel.getObservationGUID());
                // Without a common GUID no local rows can be matched, so both the id update and
                // the draft deletion are skipped.
                if (getGUIDModel.getCommonGUID() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (success) {
                            // Expects Data.CheckListResponseId to be an object holding both
                            // CheckListResponseId and CheckListId. Any parse failure is caught and
                            // only skips the update; the draft is still deleted.
                            JSONObject jsoObjchkListResponseId = jsonObject.getJSONObject("Data").getJSONObject("CheckListResponseId");
                            String ChecklistResponseId = jsoObjchkListResponseId.getString("CheckListResponseId");
                            String ChecklistId = jsoObjchkListResponseId.getString("CheckListId");
                            Log.v("mappingID", " : " + getGUIDModel.getCommonGUID());
                            spcl_databaseHandler.updateSameGUIDRecords(getGUIDModel.getCommonGUID(), ChecklistResponseId, ChecklistId, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The draft is keyed by the mapping GUID here, while the incident branch
                    // deletes by the common GUID.
                    spcl_databaseHandler.deleteDraftRecord(getGUIDModel.getMappingGUID());
                }
            } else if (requestType.equalsIgnoreCase("INCIDENT_REPORT")) {
                GetGUIDModel getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(primaryKey);
                System.out.println("#@ Incident : " + response);
                Log.d("mappingID_INCIDENT", " : " + getGUIDModel.getMappingGUID());
                if (getGUIDModel.getCommonGUID() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (success) {
                            // Data is read as one string and stored whole on the incident rows.
                            String data = jsonObject.getString("Data");
                            Log.v("mappingID", " : " + jsonObject.getString("Data"));
                            spcl_databaseHandler.updateSameGUIDRecords_Incident(getGUIDModel.getCommonGUID(), data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (getGUIDModel.getCommonGUID() != null)
                    spcl_databaseHandler.deleteDraftRecord(getGUIDModel.getCommonGUID());
            } else if (requestType.equalsIgnoreCase("HandSkillTraining")) {
                GetGUIDModel getGUIDModel = spcl_databaseHandler.deleteOfflineRecord(primaryKey);
                Log.v("mappingID", " : " + getGUIDModel.getCommonGUID());
                if (getGUIDModel.getCommonGUID() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jsoObjData = jsonObject.getJSONObject("Data");
                        // A missing Data or HandSkillTrainingId throws JSONException, leaving the
                        // queue row deleted but the local rows without the server id.
                        String HandSkillTrainingId = jsoObjData.getString("HandSkillTrainingId");

                        spcl_databaseHandler.updateSameGUIDRecords(getGUIDModel.getCommonGUID(), HandSkillTrainingId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else if (requestType.equalsIgnoreCase("Inspection")) {
                // Guarded because this branch does not need the returned GUIDs, and a failing
                // delete must not stop the observation id mapping below.
                try {
                    spcl_databaseHandler.deleteOfflineRecord(primaryKey);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                for (int i = 0; i < inspection_models.size(); i++) {
                    Log.v("IDS", " : " + inspection_models.get(i).getObservationGUID());
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (success) {
                        JSONArray jsonArrayData = jsonObject.getJSONObject("Data").getJSONArray("Observations");

                        // Pairs observations with inspection models by position: the i-th
                        // ObservationId and BestPracticeStatus go to the i-th model's common and
                        // observation GUIDs.
                        if (jsonArrayData.length() == inspection_models.size()) {
                            for (int i = 0; i < jsonArrayData.length(); i++) {
                                spcl_databaseHandler.updateSameGUIDRecords(inspection_models.get(i).getCommonGUID(),
                                        inspection_models.get(i).getObservationGUID(), jsonArrayData.getJSONObject(i).getString("ObservationId"));
                                spcl_databaseHandler.updateModuleID_ModuleStatusRecords(inspection_models.get(i).getCommonGUID(),
                                        inspection_models.get(i).getObservationGUID(), jsonArrayData.getJSONObject(i).getString("ObservationId"), jsonArrayData.getJSONObject(i).getString("BestPracticeStatus"));

                            }
                        } else {
                            // When counts differ, the loop follows the models. If the response has
                            // fewer observations, getJSONObject throws at the first missing index,
                            // the catch ends the loop, and the remaining models keep their local
                            // ids. Extra observations are ignored.
                            for (int i = 0; i < inspection_models.size(); i++) {
                                spcl_databaseHandler.updateSameGUIDRecords(inspection_models.get(i).getCommonGUID(),
                                        inspection_models.get(i).getObservationGUID(), jsonArrayData.getJSONObject(i).getString("ObservationId"));
                                spcl_databaseHandler.updateModuleID_ModuleStatusRecords(inspection_models.get(i).getCommonGUID(),
                                        inspection_models.get(i).getObservationGUID(), jsonArrayData.getJSONObject(i).getString("ObservationId"), jsonArrayData.getJSONObject(i).getString("BestPracticeStatus"));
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
                    // The work-permit draft is removed before parsing, so it is gone even when the
                    // response lacks WorkPermitId.
                    spcl_databaseHandler.deleteWorkPermitDraftRecord(getGUIDModel.getCommonGUID());

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jsoObjData = jsonObject.getJSONObject("Data");
                        String WorkPermitId = jsoObjData.getString("WorkPermitId");

                        spcl_databaseHandler.updateSameGUIDRecords(getGUIDModel.getCommonGUID(), WorkPermitId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Marks this record's progress complete, whether or not its type matched a branch
            // above.
            spcpl_notification.updateProcess(100);

            // lastSync is set only when this success emptied the queue; commit writes it
            // synchronously before the restart.
            if (spcl_databaseHandler.getAllRecords().size() == 0) {
                sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.putBoolean("lastSync", true);
                editor.commit();
                spcpl_notification.updateProcess(100);
            }
            // Restart the service to send the next pending record.
            Intent intentExecuteBroadcastService = new Intent(context, ExecuteOfflineRequetsService.class);
            intentExecuteBroadcastService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(intentExecuteBroadcastService);
        } else {
            // The failed record is not deleted here, so it stays in the queue for a later run.
            spcpl_notification.updateUnsuccesfulProcess(100);
            try {
                // A response that is not JSON or lacks Message throws, and the catch ends handling
                // with neither the login prompt nor the hand-off.
                JSONObject jsonObject = new JSONObject(response);
                if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    SPCL_Application application = (SPCL_Application) context.getApplicationContext();
                    // IS_FIRST_TIME_LOGIN is cleared only when Constants.isTokenLogout is set; the
                    // login screen opens either way.
                    if (Constants.isTokenLogout) {
                        editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                        editor.commit();
                        editor.apply();
                    }
                    Intent intent = new Intent(context, New_SPCL_LoginActivity.class);
                    // NEW_TASK is needed because the activity is started from a service context;
                    // CLEAR_TOP removes activities above an existing login screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // Any other failure passes the queue to the service that sends all
                    // non-inspection records in one pass.
                    Intent intentExecuteBroadcastService = new Intent(context, ExecutePendingOfflineRequetsService.class);
                    startService(intentExecuteBroadcastService);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Deletes each entry directly inside SPACE/Upload on external storage. Subfolders go only if
     * already empty, since File.delete does not recurse.
     */
    private void clearAllFiles() {
        File fileUploadDirectory = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator);
        // listFiles returns null when the folder is missing or unreadable, and then nothing is
        // deleted.
        if (fileUploadDirectory.listFiles() != null) {
            System.out.println("=============================== Delete Files ======================================");
            for (File f : fileUploadDirectory.listFiles()) {
                f.delete();
            }
        }
    }
}

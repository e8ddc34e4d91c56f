/*
 * Uploads attachment records stored for offline use and deletes each one once its upload succeeds.
 * When the network settings allow, onHandleIntent copies every stored record into ImageSyncModel
 * objects and hands each one to GenericAsync with this service as the callback. onAttachmentSent
 * then deletes the record, sends a mail for a BP or SWN module whose attachments are all gone, and
 * sets lastSync once the table is empty. onCreate resets two shared Constants lists, and onDestroy
 * posts a save event for each Constants flag it finds set.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import zenvario.spcl.mobileapp.async.common.GenericAsync;
import zenvario.spcl.mobileapp.async.common.SendEmailAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.OnAttachmentSent;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.model.ImageSyncModel;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * An {@link IntentService} subclass that uploads offline attachments
 * on a separate handler thread.
 */
public class ExecuteAttachmentsService extends IntentService implements OnAttachmentSent, OnSendEmailNotification {

    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public ExecuteAttachmentsService() {
        super(ExecuteAttachmentsService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {

        // A lower value means a higher priority. SWN escalation runs the worker at urgent-audio
        // priority, and anything else at 10, the value of THREAD_PRIORITY_BACKGROUND.
        if (Constants.escalation_option.equals("SWN")) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        }
        else {
            android.os.Process.setThreadPriority(10);
        }

        if (context != null) {
            Log.v("isConnectedWifi", " : " + Connectivity.isConnectedWifi(context));

            // Uploads happen on Wi-Fi, or on mobile data when the setting allows it. Otherwise
            // nothing is sent and the stored records stay.
            if (Connectivity.isConnectedWifi(context) || (getSharedPreferences("Setting_Pref", MODE_PRIVATE).getBoolean("isCheckMobData", false) && Connectivity.isConnected(context))) {

                // All records are copied into imageSyncItems before the first upload call, so the
                // upload loop runs over a fixed snapshot. The count is taken once, and each field
                // read asks the handler for the list again.
                int files_length = spcl_databaseHandler.getInspectionAllAttchmentsRecords().size();


                Log.v("files length", " : " + files_length);

                ArrayList<ImageSyncModel> imageSyncItems = new ArrayList<>();

                imageSyncItems.clear();
                for (int i = 0; i < files_length; i++) {
                    ImageSyncModel imageSyncModel = new ImageSyncModel();
                    imageSyncModel.setJsonRequest(spcl_databaseHandler.getInspectionAllAttchmentsRecords().get(i).getJsonRequest());
                    imageSyncModel.setPrimaryKeyID(spcl_databaseHandler.getInspectionAllAttchmentsRecords().get(i).getPrimaryKeyID());
                    imageSyncModel.setModuleID(spcl_databaseHandler.getInspectionAllAttchmentsRecords().get(i).getModuleID());
                    imageSyncModel.setModuleName(spcl_databaseHandler.getInspectionAllAttchmentsRecords().get(i).getModuleName());
                    imageSyncModel.setModuleStatus(spcl_databaseHandler.getInspectionAllAttchmentsRecords().get(i).getModuleStatus());
                    imageSyncItems.add(imageSyncModel);
                }

                for (int i = 0; i < imageSyncItems.size(); i++) {
                    // Makes one upload call per record. Its primary key and module fields come
                    // back through onAttachmentSent, so the right row is deleted and the right
                    // module is checked.
                    new GenericAsync().genericAttachmentAPI(context, imageSyncItems.get(i).getJsonRequest(), imageSyncItems.get(i).getPrimaryKeyID(), imageSyncItems.get(i).getModuleID(), imageSyncItems.get(i).getModuleName(), imageSyncItems.get(i).getModuleStatus(), this);
                }
            }

        }

    }



    @Override
    public void onAttachmentSent(boolean isSuccessful, String responseModel, int primaryKeyID, String moduleID, String moduleName, String moduleStatus) {

        if (isSuccessful) {

            // The record is deleted once uploaded; a failed upload stays for the next run.
            spcl_databaseHandler.deleteOfflineAttachmentRecord(primaryKeyID);

            if (moduleName != null) {
                // The mail goes out only when the deleted record was the last one for this module
                // ID and name. For example, with three attachments the count goes 2, 1, 0, and
                // only the third success sends it.
                if (spcl_databaseHandler.getSpecificModuleAttachemntCount(moduleID, moduleName) == 0) {
                    if (moduleName.equalsIgnoreCase("BP")) {
                        System.out.println("========================================= SENDING BEST PRACTICE MAIL ==============================================");
                        System.out.println("Module Status :- " + moduleStatus);
                        // A BP module mails only when its status is Approved, ignoring case; an
                        // SWN module mails whatever its status.
                        if (moduleStatus.equalsIgnoreCase("Approved")) {
                            System.out.println("SEND TO API OBSERVATION ID :- " + moduleID);
                            SendEmailAsync sendEmailAsync= new SendEmailAsync();
                            sendEmailAsync.sendMailNotification(context,moduleID,this);
                        }
                    }
                    if(moduleName.equalsIgnoreCase("SWN")){
                        System.out.println("========================================= SENDING STOP WORK NOTIFICATION MAIL ==============================================");
                        System.out.println("SEND TO API OBSERVATION ID :- " + moduleID);
                        SendEmailAsync sendEmailAsync= new SendEmailAsync();
                        sendEmailAsync.sendMailNotification(context,moduleID,this);
                    }
                }
                // lastSync is set only when the whole attachment table is empty, and only for
                // callbacks that carry a module name. commit writes synchronously on the calling
                // thread.
                if (spcl_databaseHandler.getInspectionAllAttchmentsRecords().size() == 0){
                    sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
                    editor = sharedPreferences.edit();
                    editor.putBoolean("lastSync",true);
                    editor.commit();
                }
            }
        }
    }

    /**
     * The mail result is ignored; nothing is retried or stored.
     */
    @Override
    public void onSendEmailNotification(boolean isSuccessful, String responseModel) {

    }

    @Override
    public void onCreate() {
        // Both shared lists start empty each time the service is created, before super.onCreate
        // runs.
        Constants.attchIDList = new ArrayList<>();
        Constants.imageIDs = new ArrayList<>();
        super.onCreate();
    }


    @Override
    public void onDestroy() {

        // IntentService calls onDestroy after the queued intents are handled. Each true flag posts
        // one Saved event and is then cleared, so with both set, two events go out.
        if (Constants.file_path_deleted) {
            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
            Constants.file_path_deleted = false;
        }

        if (Constants.closure_file_path) {
            EventBus.getDefault().post(new Inspection_Observation_Save_Event("Saved"));
            Constants.closure_file_path = false;
        }

        super.onDestroy();
    }
}

package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Attachment_Dialog_Adapter;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Attachment_Model_Class;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Observation_Log_Click;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.OnClickOfObservationLog;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HSE_Observation_Log_Fragment extends DialogFragment implements View.OnClickListener,
        OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog,
        Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface,
        OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {

    TextView Observation_type_title;

    private RelativeLayout toolbar_layout;

    private ImageView img_Back;

    private ImageView textView_Cancel;

    /**
     * A position in this list is the questionId used by the attachment-queue methods.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();


    private SPCL_DatabaseHandler spcl_databaseHandler;
    private AppCompatActivity activity;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Sent as observationId when closure data is requested.
     */
    String escalatedNCORSWNToObservationId;
    public ArrayList<Attachment_Model_Class> attachment_model_classes = new ArrayList<>();


    /**
     * Inner class, so it reads this fragment's attachment list, activity and child fragment
     * manager. Call it only while the fragment is attached, or the adapter gets a null activity.
     */
    public class ShowAttachment {
        public void showAttach(Activity activity, JSONArray jsonArray) {
            Dialog sd_dialog = new Dialog(activity);
            sd_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back press and outside taps do not close the dialog; only the cancel icon wired
            // below does.
            sd_dialog.setCancelable(false);
            sd_dialog.setContentView(R.layout.custom_download_attachment_list);
            sd_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            ImageView item_cancel = (ImageView) sd_dialog.findViewById(R.id.img_cancel);
            RecyclerView rec_filedata = (RecyclerView) sd_dialog.findViewById(R.id.rec_FileData);
            // The list is cleared and refilled in place. Every dialog shown from this fragment
            // shares this one list, so the latest call replaces what earlier adapters display.
            attachment_model_classes.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        Attachment_Model_Class attachment_model_class = new Attachment_Model_Class();
                        // getString throws when a key is missing, so an element lacking any of the
                        // four fields is skipped whole and the remaining elements still load.
                        attachment_model_class.setAttachmentFileName(jsonObject.getString("AttachmentFileName"));
                        attachment_model_class.setAttachmentDescription(jsonObject.getString("AttachmentDescription"));
                        attachment_model_class.setFileExtension(jsonObject.getString("FileExtension"));
                        attachment_model_class.setFilePath(jsonObject.getString("FilePath"));
                        attachment_model_classes.add(attachment_model_class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            rec_filedata.setLayoutManager(new LinearLayoutManager(getActivity()));
            rec_filedata.setAdapter(new Attachment_Dialog_Adapter(getActivity(), attachment_model_classes, getChildFragmentManager()));

            item_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sd_dialog.dismiss();
                }
            });

            sd_dialog.show();
        }
    }

    // Queues the closure attachments of one observation as offline upload requests.
    private void callToStoreClosureAttachements(String projectID, String observationID, int questionId) {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // questionId is a position in inspectionObservationsArrayList, not an id, and must be in
        // range. A null attachment list is skipped and an empty one queues nothing.
        if (inspectionObservationsArrayList.get(questionId).getClosureImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(questionId).getClosureImageAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(questionId).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(questionId).getClosureImageAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectID);
                uploadImageModel.setProcessId(observationID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(observationID);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                // A missing USERID preference yields an empty user id rather than an error.
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(questionId).getClosureImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");

                // One offline request row per attachment, keyed by the observation id. Closure
                // uploads always carry an empty module name and status.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        if (inspectionObservationsArrayList.get(questionId).getClosureDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(questionId).getClosureDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(questionId).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(questionId).getClosureDocumentAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectID);
                uploadImageModel.setProcessId(observationID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(observationID);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(questionId).getClosureDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // The upload service starts only on Wi-Fi; on any other network the rows stay queued for a
        // later sync. It starts even when nothing was queued.
        if (Connectivity.isConnectedWifi(activity)) {
            Intent attachmentSyncIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(attachmentSyncIntent);
        }

    }

    // Queues the observation attachments of one observation as offline upload requests.
    private void callToStoreAttachements(String projectID, String observationID, String moduleStatus, int questionId) {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        if (inspectionObservationsArrayList.get(questionId).getObservationImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(questionId).getObservationImageAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(questionId).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(questionId).getObservationImageAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectID);
                uploadImageModel.setProcessId(observationID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(observationID);
                // Unlike closure uploads, the caller's status is stored on every observation row.
                uploadImageModel.setModuleStatus(moduleStatus);
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(questionId).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                // Section and module name follow the observation type, compared
                // case-insensitively. Best practice gives BestPractice/BP, SWN gives
                // ObservationDetail/SWN, and any other type gives ObservationDetail with an empty
                // module name. The type name must not be null.
                if (inspectionObservationsArrayList.get(questionId).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(questionId).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        if (inspectionObservationsArrayList.get(questionId).getObservationDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(questionId).getObservationDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(questionId).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(questionId).getObservationDocumentAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectID);
                uploadImageModel.setProcessId(observationID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(observationID);
                uploadImageModel.setModuleStatus(moduleStatus);
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(questionId).getObservationDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");

                if (inspectionObservationsArrayList.get(questionId).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(questionId).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        if (Connectivity.isConnectedWifi(activity)) {
            Intent attachmentSyncIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(attachmentSyncIntent);
        }

    }

    /**
     * Requests closure data for escalatedNCORSWNToObservationId; the reply goes to this fragment,
     * passed below as the callback.
     */
    private void GetCLosureData() {
        try {
            JSONObject jsonObjectNET = new JSONObject();

            // If the id is null, JSONObject.put removes the key, so the request is sent without
            // observationId.
            jsonObjectNET.put("observationId", escalatedNCORSWNToObservationId);

            JSONObject sessionObject = new JSONObject();
            // This user id comes from Constants.USER_ID, not from the USERID preference used for
            // uploads.
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "QUALITY");
            jsonObjectNET.put("SessionData", sessionObject);

            // With an id of "105" the body is
            // {"observationId":"105","SessionData":{"UserId":...,"DepartmentName":"QUALITY"}}.
            System.out.println("#@ get closure request object main: " + jsonObjectNET);

            // Without a connection only a toast is shown; nothing is kept for a retry.
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                new SerachIssueListTask().Closure_request(getActivity(), jsonObjectNET, this);

            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please check internet connection.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * toolbarColor must be in a form Color.parseColor accepts, such as "#1E88E5" or "#FF1E88E5";
     * anything else throws IllegalArgumentException. The views must be bound before this runs. The
     * title text, toolbar background and both icons all take the same colour.
     */
    public void applyTheme(String toolbarColor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), toolbarColor);
        Observation_type_title.setTextColor(Color.parseColor(toolbarColor));
        toolbar_layout.setBackgroundColor(Color.parseColor(toolbarColor));
        img_Back.setColorFilter(Color.parseColor(toolbarColor));
        textView_Cancel.setColorFilter(Color.parseColor(toolbarColor));
    }

    /**
     * Row clicks are ignored here.
     */
    @Override
    public void onRecyclerItemClicked(int position, String header, String type) {

    }

    /**
     * The email result is ignored.
     */
    @Override
    public void onSendEmailNotification(boolean isSuccess, String statusMessage) {

    }

    /**
     * The closure remark callback is ignored.
     */
    @Override
    public void Closure_Remark_Interface(boolean ismore, String attachmentMsg) {

    }
}

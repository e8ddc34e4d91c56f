package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;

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
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Observation_Log_Fragment extends DialogFragment implements View.OnClickListener, OnFetchedAllDataInspection, OnViewedInspection,
        OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {

    /**
     * ShowAttachment refills this list for each dialog and hands it to the adapter.
     */
    public ArrayList<Attachment_Model_Class> attachment_model_classes = new ArrayList<>();

    /**
     * The positionClicked values passed to the attachment methods index into this list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    ImageView img_Back;
    TextView Observation_type_title;

    String escalatedNCORSWNToObservationId;
    RelativeLayout toolbar_layout;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private AppCompatActivity activity;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private ImageView textView_Cancel;

    /**
     * Queues one offline file request for each closure image and each closure document of the
     * observation at positionClicked. positionClicked must be a valid index into
     * inspectionObservationsArrayList. A null list is skipped and an empty one queues nothing.
     * Module name and status stay empty, and the section is always "ClosureCommitment".
     */
    private void callToStoreClosureAttachements(String ProjectId, String ObservationId,  int positionClicked) {

        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        if (inspectionObservationsArrayList.get(positionClicked).getClosureImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(positionClicked).getClosureImageAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();

                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(positionClicked).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(positionClicked).getClosureImageAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(ObservationId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(ObservationId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                // The user id is empty when none is stored under "USERID".
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(positionClicked).getClosureImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");

                // Process id and module id are both the observation id, so every file queued here
                // is tied to that observation.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        if (inspectionObservationsArrayList.get(positionClicked).getClosureDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(positionClicked).getClosureDocumentAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();

                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(positionClicked).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(positionClicked).getClosureDocumentAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(ObservationId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(ObservationId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(positionClicked).getClosureDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // Upload queued attachments right away only when on Wi-Fi
        if (Connectivity.isConnectedWifi(activity)) {

            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }

    }

    /**
     * Queues the observation's own images and documents the same way as the closure attachments.
     * The difference is that moduleStatus is passed through and the section and module name depend
     * on the observation type.
     */
    private void callToStoreAttachements(String ProjectId, String ObservationId, String moduleStatus, int positionClicked) {

        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        if (inspectionObservationsArrayList.get(positionClicked).getObservationImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(positionClicked).getObservationImageAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();

                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(positionClicked).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(positionClicked).getObservationImageAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(ObservationId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(ObservationId);
                uploadImageModel.setModuleStatus(moduleStatus);
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(positionClicked).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");

                // The type name must not be null, since equalsIgnoreCase is called on it. Best
                // practices go to section "BestPractice" with module name "BP", SWN to
                // "ObservationDetail" with "SWN", and every other type to "ObservationDetail" with
                // an empty module name. The document loop below repeats this mapping, so change
                // both together.
                if (inspectionObservationsArrayList.get(positionClicked).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {

                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");

                } else if (inspectionObservationsArrayList.get(positionClicked).getObservationTypeName() .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {

                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");

                } else {

                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        if (inspectionObservationsArrayList.get(positionClicked).getObservationDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(positionClicked).getObservationDocumentAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();

                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(positionClicked).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(positionClicked).getObservationDocumentAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(ObservationId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(ObservationId);
                uploadImageModel.setModuleStatus(moduleStatus);
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(positionClicked).getObservationDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");

                if (inspectionObservationsArrayList.get(positionClicked).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {

                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");

                } else if (inspectionObservationsArrayList.get(positionClicked).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {

                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");

                } else {

                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");

                }

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // Upload queued attachments right away only when on Wi-Fi
        if (Connectivity.isConnectedWifi(activity)) {

            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }

    /**
     * hexCode must be a colour string that Color.parseColor accepts, such as "#RRGGBB" or
     * "#AARRGGBB", or it throws IllegalArgumentException. The views must already be bound before
     * this runs.
     */
    public void applyTheme(String hexCode) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), hexCode);
        img_Back.setColorFilter(Color.parseColor(hexCode));
        textView_Cancel.setColorFilter(Color.parseColor(hexCode));
        Observation_type_title.setTextColor(Color.parseColor(hexCode));
        Observation_type_title.setTextColor(Color.parseColor(hexCode));

        toolbar_layout.setBackgroundColor(Color.parseColor(hexCode));
    }

    /**
     * Sends {"observationId": ..., "SessionData": {"UserId": ..., "DepartmentName": "QUALITY"}}
     * and passes this fragment as the listener for the reply. Without a connection only a toast is
     * shown and nothing is kept for a later try. Any exception is printed and otherwise dropped.
     */
    private void GetCLosureData() {

        try {
            JSONObject mainObject = new JSONObject();

            // In org.json, putting a null value removes the key, so the request has no
            // "observationId" if this field is unset.
            mainObject.put("observationId", escalatedNCORSWNToObservationId);

            JSONObject softwareObject = new JSONObject();

            // This user id comes from Constants.USER_ID, not from the "USERID" preference used for
            // attachments.
            softwareObject.put("UserId", Constants.USER_ID);
            softwareObject.put("DepartmentName", "QUALITY");

            mainObject.put("SessionData", softwareObject);

            System.out.println("#@ get closure request object main: " + mainObject);


            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {

                new SerachIssueListTask();
                SerachIssueListTask.Closure_request(getActivity(), mainObject, this);

            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please check Internet Connection ");


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * No action is taken on this callback here, and the same holds for the two callbacks below.
     */
    @Override
    public void Closure_Remark_Interface(boolean status, String Message) {

    }

    @Override
    public void onSendEmailNotification(boolean response, String responseMessage) {

    }

    @Override
    public void onRecyclerItemClicked(int position, String projectId, String moduleStatus) {

    }


    /**
     * This is an inner class rather than a static one because it uses the fragment's activity, its
     * child fragment manager and the shared attachment list.
     */
    public class ShowAttachment {

        public void showAttach(final Activity context, JSONArray jsonArray) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog is not cancelable, so back presses and outside touches do not close it.
            // Only img_cancel dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_download_attachment_list);
            // The window background is transparent so only the layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);

            RecyclerView recyclerView = dialog.findViewById(R.id.rec_FileData);

            // This list is a field shared by every call, so it is emptied first. Without this,
            // entries from an earlier dialog would be listed again.
            attachment_model_classes.clear();

            for (int i = 0; i < jsonArray.length(); i++) {

                try {

                    // An entry missing any of the four keys throws before it is added, so that
                    // entry is left out and the rest still load.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    Attachment_Model_Class attachment_Model_Class = new Attachment_Model_Class();
                    attachment_Model_Class.setAttachmentFileName(jsonObject.getString("AttachmentFileName"));
                    attachment_Model_Class.setAttachmentDescription(jsonObject.getString("AttachmentDescription"));
                    attachment_Model_Class.setFileExtension(jsonObject.getString("FileExtension"));
                    attachment_Model_Class.setFilePath(jsonObject.getString("FilePath"));
                    attachment_model_classes.add(attachment_Model_Class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            // This uses the fragment's activity rather than the context passed in, so the fragment
            // must still be attached.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            Attachment_Dialog_Adapter adapter = new Attachment_Dialog_Adapter(getActivity(),
                    attachment_model_classes, getChildFragmentManager());
            recyclerView.setAdapter(adapter);


            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });

            dialog.show();

        }


    }


}

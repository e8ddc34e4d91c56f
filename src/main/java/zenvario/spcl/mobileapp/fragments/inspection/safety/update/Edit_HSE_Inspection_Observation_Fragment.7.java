package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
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
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing the observations of an HSE inspection. It receives the results of create,
 * update, close and email calls through the interfaces it implements.
 */
public class Edit_HSE_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable,
        Observer, OnCreatedInspection, OnUpdatedInspection,
        OnInspectionClosed, OnSendEmailNotification, Closure_Remark_Interface {

    private AppCompatActivity activity;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    private SharedPreferences sharedPreferences;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Handles the server's reply to closing an inspection. The loader is hidden first, so it is
     * cleared even when the reply is empty or cannot be parsed.
     */
    @Override
    public void onInspectionClosed(boolean isAnyError, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            // An empty reply, or the literal text "null", shows no toast and causes no navigation.
            if (response != null && !response.isEmpty() && !response.equals("null")) {
                JSONObject jsonObject = new JSONObject(response);
                GlobalToast globalToast = new GlobalToast();
                // A missing "Message" key throws JSONException, which is caught below, so nothing
                // after this line runs.
                globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));
                System.out.println("TOAST" + jsonObject.getString("Message"));

                // When the flag is true, the dialog flag is reset and the back stack is popped up
                // to and including the "Search" entry.
                if (isAnyError == true) {
                    Constants.checkForDialog = false;
                    getActivity().getSupportFragmentManager().popBackStackImmediate("Search", getActivity().getSupportFragmentManager().POP_BACK_STACK_INCLUSIVE);
                } else {
                    // Otherwise the message is checked for an invalid token, and in that case the
                    // user is logged out.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues every image and document attached to the observation at position as a separate
     * offline upload request. The position must be a valid index into
     * inspectionObservationsArrayList. A null list is skipped, and an empty list adds nothing.
     */
    private void callToStoreAttachements(String recordId, String compId, String moduName, int position) {
        SharedPreferences sp = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // compId is written to both processId and moduleId, and recordId goes into projectId.
        if (inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(recordId);
                uploadImageModel.setProcessId(compId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(compId);
                uploadImageModel.setModuleStatus(moduName);
                // When USERID was never stored, an empty user id is sent.
                uploadImageModel.setUserId(sp.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                // The observation type is matched without regard to case and decides the section
                // and module name. Best practices map to "BestPractice"/"BP", SWN maps to
                // "ObservationDetail"/"SWN", and every other type gets an empty module name. A
                // null type name throws NullPointerException.
                if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // Documents use the same type mapping as images, so the two branches must be kept in step.
        if (inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(recordId);
                uploadImageModel.setProcessId(compId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(compId);
                uploadImageModel.setModuleStatus(moduName);
                uploadImageModel.setUserId(sp.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }
        // The upload service is started only on Wi-Fi. On any other connection, or with no
        // connection, the requests stay queued in the database. This check relies on the activity
        // field set in onAttach.
        if (Connectivity.isConnectedWifi(activity)) {
            Intent serviceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(serviceIntent);
        }
    }

    /**
     * Queues the closure images and documents of one observation. Unlike the observation
     * attachments, their module name and status are always empty and their section is always
     * "ClosureCommitment". The user id is read from the sharedPreferences field rather than fresh
     * from preferences.
     */
    private void callToStoreClosureAttachements(String recordId, String compId, int position) {
        if (inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(recordId);
                uploadImageModel.setProcessId(compId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(compId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }
        if (inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(recordId);
                uploadImageModel.setProcessId(compId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(compId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        if (Connectivity.isConnectedWifi(activity)) {
            Intent serviceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(serviceIntent);
        }
    }

    /**
     * The activity field is set only when the context is an Activity. The cast requires the host
     * to be an AppCompatActivity and throws ClassCastException otherwise.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

}

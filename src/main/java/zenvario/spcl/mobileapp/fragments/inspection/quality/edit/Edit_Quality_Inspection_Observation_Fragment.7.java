package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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

// Fragment that edits quality inspection observations. Queues observation and closure
// attachments for offline upload and reacts to the result of closing an inspection.
public class Edit_Quality_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable,
        Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed, OnSendEmailNotification, Closure_Remark_Interface
{


    private AppCompatActivity activity;
    private SharedPreferences sharedPreferences;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    // Stores the observation's image and document attachments as offline file requests;
    // the upload service is started right away only on Wi-Fi.
    private void callToStoreAttachements(String projectId, String inspectionMongoId, String moduleStatus, int modifiedPosition) {

        // The user id is read from these local preferences on every call, and is empty if "USERID"
        // was never stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
        // A null image list skips this loop. An empty list queues nothing. Document attachments
        // are still handled below either way.
        if (inspectionObservationsArrayList.get(modifiedPosition).getObservationImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(modifiedPosition).getObservationImageAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(modifiedPosition).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(modifiedPosition).getObservationImageAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectId);
                uploadImageModel.setProcessId(inspectionMongoId);
                uploadImageModel.setProcessName("Observation");
                // The inspection id serves as both process id and module id, so every attachment
                // of one inspection is queued under the same module id.
                uploadImageModel.setModuleId(inspectionMongoId);
                uploadImageModel.setModuleStatus(moduleStatus);
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(modifiedPosition).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                // The observation type decides how the upload is tagged. Best practices map to
                // section "BestPractice" and module "BP". SWN maps to "ObservationDetail" and
                // "SWN". Any other type gets "ObservationDetail" and an empty module name.
                // Matching ignores case, and the type name must not be null.
                if (inspectionObservationsArrayList.get(modifiedPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(modifiedPosition).
                        getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                // Each attachment is queued as its own offline row. An observation with 2 images
                // and 1 document therefore queues 3 rows.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

            }
        }

        if (inspectionObservationsArrayList.get(modifiedPosition).getObservationDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(modifiedPosition).getObservationDocumentAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(modifiedPosition).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(modifiedPosition).getObservationDocumentAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectId);
                uploadImageModel.setProcessId(inspectionMongoId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(inspectionMongoId);
                uploadImageModel.setModuleStatus(moduleStatus);
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(modifiedPosition).getObservationDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                // This uses the same type-to-section mapping as the image loop, so images and
                // documents of one observation are always tagged alike.
                if (inspectionObservationsArrayList.get(modifiedPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(modifiedPosition).
                        getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

        // The service is started once, after both loops, so a single start covers every row queued
        // here. It starts even when nothing was queued. On any other connection the rows stay in
        // the database and this method does not start the service.
        if (Connectivity.isConnectedWifi(activity)) {
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }

    /**
     * Queues closure images and documents for upload. They always use section "ClosureCommitment"
     * and leave module name and status empty, whatever the observation type is.
     */
    private void callToStoreClosureAttachements(String projectId, String inspectionMongoId,int modifiedPosition) {

        ArrayList<SD_Best_Practices_Image_Attachments_Model> closureImageAttachmentsArrayList = inspectionObservationsArrayList.get(modifiedPosition).getClosureImageAttachmentsArrayList();
        // Null or empty lists are skipped, so an observation with no closure attachments queues
        // nothing.
        if (closureImageAttachmentsArrayList != null && closureImageAttachmentsArrayList.size() != 0) {
            for (int i = 0; i < inspectionObservationsArrayList.get(modifiedPosition).getClosureImageAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(modifiedPosition).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(modifiedPosition).getClosureImageAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectId);
                uploadImageModel.setProcessId(inspectionMongoId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(inspectionMongoId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                // This reads the fragment's sharedPreferences field, not a local copy as in
                // callToStoreAttachements.
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(modifiedPosition).getClosureImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

            }
        }

        if (inspectionObservationsArrayList.get(modifiedPosition).getClosureDocumentAttachmentsArrayList() != null && inspectionObservationsArrayList.get(modifiedPosition).getClosureDocumentAttachmentsArrayList().size() != 0) {
            for (int i = 0; i < inspectionObservationsArrayList.get(modifiedPosition).getClosureDocumentAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(modifiedPosition).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(modifiedPosition).getClosureDocumentAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectId);
                uploadImageModel.setProcessId(inspectionMongoId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(inspectionMongoId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(modifiedPosition).getClosureDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

            }
        }

        if (Connectivity.isConnectedWifi(activity)) {
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }


    /**
     * Handles the server's reply to closing an inspection. The loader is hidden first, so it
     * disappears for every reply, including empty or unparsable ones.
     */
    @Override
    public void onInspectionClosed(boolean popToSearch,String responseFromClosedInspetion) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or literal "null" reply shows no toast and triggers no navigation or
        // logout.
        if(responseFromClosedInspetion != null && !responseFromClosedInspetion.isEmpty() && !responseFromClosedInspetion.equals("null")){
            try {
                JSONObject closingResponse = new JSONObject(responseFromClosedInspetion);
                // getString throws if "Message" is absent. The catch below then ends the method
                // with no navigation or logout.
                new GlobalToast().showToastMessage(getActivity(), closingResponse.getString("Message"));
                System.out.println("TOAST"+ closingResponse.getString("Message"));
                if(popToSearch)
                {
                    // checkForDialog is reset before leaving the screen, so it is already false
                    // once the back stack is popped.
                    Constants.checkForDialog = false;
                    // This pops synchronously down to and including the entry named "Search".
                    // Nothing above it remains on the stack.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("Search", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                }
                else {
                    // The token check runs only when not returning to search. A message the helper
                    // flags as an invalid token logs the user out.
                    if (spcl_universalFunctions.checkForTokenInvalid(closingResponse.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity field is set only for Activity contexts, and the cast requires the host to
        // be an AppCompatActivity. The Wi-Fi checks above rely on this field.
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }


}

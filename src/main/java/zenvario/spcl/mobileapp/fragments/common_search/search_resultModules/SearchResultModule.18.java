package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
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
 * Search-result fragment that also receives callbacks from many modules. The part here turns an
 * observation's attachments into offline upload requests and handles inspection-update and meeting
 * responses.
 */
public class SearchResultModule extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, MeetingDetails_Interface, Observer {

    /**
     * Quality observations. The attachment methods index this list with their position argument
     * when isDpTypeName is "Quality".
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
    /**
     * HSE observations. The attachment methods index this list with the same position when
     * isDpTypeName is anything else.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Queues one offline file request per closure image and document of the observation at
     * position, and starts the upload service only on Wi-Fi. It must run while the fragment is
     * attached, because getActivity() is null otherwise and the preferences lookup throws.
     */
    private void  callToStoreClosureAttachements(String projectId, String observationId, int position){
        final SharedPreferences prefs = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Constants.isDpTypeName decides which list position indexes. "Quality", in any case,
        // reads inspectionObservationsArrayList, and any other value reads
        // inspectionObservationsArrayListHSE. Position must be valid in that list, or get throws
        // IndexOutOfBoundsException.
        if(Constants.isDpTypeName.equalsIgnoreCase("Quality")){
            // A null list is skipped and an empty one queues nothing, so an observation without
            // closure files adds no rows.
            if(inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList()!=null){
                for(int i=0;i<inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().size();i++){
                    UploadImageModel uploadImageModel=new UploadImageModel();
                    // Closure image entries are cast to SD_Best_Practices_Image_Attachments_Model.
                    // An element of any other type throws ClassCastException and ends the method,
                    // and rows queued for earlier elements stay queued.
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    // Closure requests carry an empty module name and status. Observation requests
                    // instead take them from the observation type and the caller.
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    // USERID falls back to an empty string when it was never stored, and the
                    // request is still queued.
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    uploadImageModel.setSection("ClosureCommitment");
                    // One row per attachment. observationId is used as both process id and module
                    // id, so every file of one observation carries the same module id.
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                }
            }
            if(inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList()!=null) {
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    uploadImageModel.setSection("ClosureCommitment");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                }
            }
        }else {
            if(inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList()!=null){
                for(int i=0;i<inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().size();i++){
                    UploadImageModel uploadImageModel=new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("ClosureCommitment");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                }
            }
            if(inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList()!=null) {
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("ClosureCommitment");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                }
            }
        }
        // Upload the queued attachments right away when on Wi-Fi
        if(Connectivity.isConnectedWifi(getContext())){
            // Off Wi-Fi this method starts nothing, and the requests stay as
            // addNewOfflineFileRequest left them.
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }
    /**
     * Does the same as the closure version but for observation attachments. Each request stores
     * the caller's moduleStatus, and the section and module name follow the observation type.
     */
    private void callToStoreAttachements(String projectId, String observationId, String moduleStatus, int position) {
        final SharedPreferences prefs = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        if(Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
            if (inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    // The type name picks the section. Best practices gives "BestPractice" with
                    // module "BP", SWN gives "ObservationDetail" with "SWN", and any other type
                    // gives "ObservationDetail" with an empty module name. The comparison ignores
                    // case, and a null type name throws NullPointerException before the row is
                    // queued.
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
            if (inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getDescription());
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
        }else {
            if (inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    // The HSE branch maps the type name with the same quality type constants as
                    // the Quality branch. Both departments therefore get identical section and
                    // module names and differ only in department name.
                    if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    } else {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            }
            if (inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    } else {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            }
        }
        // Upload the queued attachments right away when on Wi-Fi
        if(Connectivity.isConnectedWifi(getContext())){
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }

    @Override
    public void onUpdatedInspection(boolean isSuccess, String responseData) {
        // The loader is hidden before any check, so it never stays up, even for an empty or
        // unparsable response.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // The literal text "null" is treated like a missing body, so nothing is shown for it.
        if ((responseData != null) && (!responseData.isEmpty()) && (!responseData.equals("null"))) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(responseData);
                // The server's Message is shown on success and on failure alike. A missing
                // "Message" key makes getString throw JSONException, which is caught below, so
                // neither the toast nor the logout happens then.
                toastMsg(jsonObject.getString("Message"));
                System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));
                // Only a failed update is checked for an invalid-token message, and that case logs
                // the user out.
                if (!isSuccess) {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                // Parse errors are only printed, and the caller gets no other signal.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getMeeting(boolean isSuccess, String responseData) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // The raw response and success flag go to parser unchanged, so null or empty input is left
        // for parser to handle. The loader is already hidden by then.
        parser(responseData, isSuccess);
    }

    @Override
    public void getMeeting_Error(boolean isSuccess, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // On error the message text is shown as is, with no token check or logout, unlike
        // onUpdatedInspection.
        new GlobalToast().showToastMessage(getContext(), message);
    }

}

package zenvario.spcl.mobileapp.fragments.inspection.safety.update.Observation_Section;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.Create_HSE_Inspection_Observation_Fragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the HSE observation section of an inspection being updated. It fills the shared
 * update model from the inspection-detail response. It also queues observation and closure
 * attachments as offline upload requests in the local database.
 */
public class FirstActivity_HSE_Observation_Section extends Fragment implements View.OnClickListener, OnViewedInspection, OnViewedQualityObservation,
        OnFetchedAllDataInspection, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue, Closure_Remark_Interface {

    private UpdateHSEInspectionModel updateQualityInspectionModel;

    private AppCompatActivity activity;

    /**
     * Holds one model per entry of ObservationIdList. The position passed to the attachment
     * methods indexes into this list, so it must be a valid index here.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();

    String inspection_Name, member_comments;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Receives the same ActionByDetail instances as inspectionMembersArrayList. A change to one
     * member object, such as its showCancel flag, is seen through both lists.
     */
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();


    /**
     * Copies the inspection-detail response into updateQualityInspectionModel and several static
     * Constants fields. Every getString/getBoolean throws if its key is missing. The exception is
     * caught at the end, so a missing key leaves the model filled only up to that field, and
     * nothing after it runs.
     */
    private void parseData(String responseString) {
        try {
            JSONObject jsonResponse = new JSONObject(responseString);

            // These static flags outlive this fragment and are read elsewhere. They are set before
            // InspectionDetails is read, so they change even when the rest of the parse fails.
            Constants.isInsActionBy = jsonResponse.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonResponse.getBoolean("isRaisedByUser");

            JSONObject inspectionDetailJSONObject = jsonResponse.getJSONObject("InspectionDetails");


            updateQualityInspectionModel.setiSFromNotificationPage(false);
            updateQualityInspectionModel.setInspectionID(inspectionDetailJSONObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = inspectionDetailJSONObject.getString("InspectionId");
            updateQualityInspectionModel.setInspectionCreatedBy(inspectionDetailJSONObject.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(inspectionDetailJSONObject.getString("InspectionName"));

            inspection_Name = inspectionDetailJSONObject.getString("InspectionName");
            // Type id and frequency id are both taken from InspectionFrequencyId. Type name is
            // taken from InspectionName.
            updateQualityInspectionModel.setInspectionTypeId(inspectionDetailJSONObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setInspectionTypeName(inspectionDetailJSONObject.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(inspectionDetailJSONObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(inspectionDetailJSONObject.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(inspectionDetailJSONObject.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(inspectionDetailJSONObject.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(inspectionDetailJSONObject.getString("InspectionStatusName"));
            // Must be assigned before the member loop below, which reads it to decide each
            // member's cancel option.
            Constants.isCompleteObsStatus = inspectionDetailJSONObject.getString("InspectionStatusName");
            updateQualityInspectionModel.setInspectionByRole(inspectionDetailJSONObject.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(inspectionDetailJSONObject.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(inspectionDetailJSONObject.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(inspectionDetailJSONObject.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(inspectionDetailJSONObject.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(inspectionDetailJSONObject.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(inspectionDetailJSONObject.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(inspectionDetailJSONObject.getString("ProjectLocationName"));


            Constants.isRaisedbyName = inspectionDetailJSONObject.getString("CapturedByName");



            // Observation, image and document counts are kept as the strings the server sent, not
            // parsed to numbers.
            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(inspectionDetailJSONObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(inspectionDetailJSONObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(inspectionDetailJSONObject.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionDetailJSONObject.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(inspectionDetailJSONObject.getString("Comments"));
            member_comments = inspectionDetailJSONObject.getString("Comments");
            updateQualityInspectionModel.setInspectionImagesCount(inspectionDetailJSONObject.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(inspectionDetailJSONObject.getString("CurrentInspectionDocCount"));

            // When InspectionMembers is null, neither member list is cleared. Whatever they held
            // before is still handed to the models below.
            if (!inspectionDetailJSONObject.isNull("InspectionMembers")) {
                JSONArray inspectionMembersJSONArray = inspectionDetailJSONObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();

                PassinspectionMembersArrayList.clear();

                for (int e = 0; e < inspectionMembersJSONArray.length(); e++) {
                    ActionByDetail inspectionMember = new ActionByDetail();
                    inspectionMember.setActionByID(inspectionMembersJSONArray.getJSONObject(e).getString("UserId"));
                    inspectionMember.setActionByName(inspectionMembersJSONArray.getJSONObject(e).getString("UserName"));
                    inspectionMember.setActionByRole(inspectionMembersJSONArray.getJSONObject(e).getString("Designation"));

                    // Case-insensitive match. On a closed inspection no member gets a cancel
                    // option; on any other status every member does.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        inspectionMember.setShowCancel(false);
                    } else {
                        inspectionMember.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(inspectionMember);

                    PassinspectionMembersArrayList.add(inspectionMember);
                }
            }

            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            // The same list object is given to this update model and to the static model of
            // Create_HSE_Inspection_Observation_Fragment.
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);
            Create_HSE_Inspection_Observation_Fragment.createQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            // A null ObservationIdList adds nothing. The list is still set on the model below,
            // possibly empty.
            if (!inspectionDetailJSONObject.isNull("ObservationIdList")) {

                JSONArray inspectionObservationsJSONArray = inspectionDetailJSONObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + inspectionObservationsJSONArray.length());

                for (int o = 0; o < inspectionObservationsJSONArray.length(); o++) {

                    Quality_Inspection_Observation_Model observationModel = new Quality_Inspection_Observation_Model();
                    observationModel.setObservationID(inspectionObservationsJSONArray.getJSONObject(o).getString("ObservationId"));
                    observationModel.setObservationTypeName(inspectionObservationsJSONArray.getJSONObject(o).getString("ObservationTypeName"));
                    observationModel.setObservationNumber(inspectionObservationsJSONArray.getJSONObject(o).getString("ObservationNumber"));

                    // Best-practice observations keep their text in a separate field, so exactly
                    // one of the two description setters is called per observation.
                    if (inspectionObservationsJSONArray.getJSONObject(o).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        observationModel.setBestPracticeDescription(inspectionObservationsJSONArray.getJSONObject(o).getString("ObservationDescription"));
                    } else {
                        observationModel.setDescription(inspectionObservationsJSONArray.getJSONObject(o).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayList.add(observationModel);
                }

                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }
            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            // A null PreviousInspectionDetail marks the previous inspection as unavailable. The
            // previous-inspection fields are then left as they were.
            if (!jsonResponse.isNull("PreviousInspectionDetail")) {
                JSONObject previousInspectionDetailJSONObject = jsonResponse.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(previousInspectionDetailJSONObject.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(previousInspectionDetailJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(previousInspectionDetailJSONObject.getString("InspectionFrequencyName"));
                // The previous type id is read from the same key as the previous frequency id.
                updateQualityInspectionModel.setPreviousInspectionTypeId(previousInspectionDetailJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(previousInspectionDetailJSONObject.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(previousInspectionDetailJSONObject.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(previousInspectionDetailJSONObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(previousInspectionDetailJSONObject.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionDetailJSONObject.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionDetailJSONObject.getString("CapturedByName"));

                // The open count is the number of ids in the previous ObservationIdList. For
                // example, 3 ids give "3". When the list is null the count is not touched.
                if (!previousInspectionDetailJSONObject.isNull("ObservationIdList")) {
                    JSONArray preObservationIdJsonArray = previousInspectionDetailJSONObject.getJSONArray("ObservationIdList");
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + preObservationIdJsonArray.length());
                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues every closure image and document of one observation as an offline upload row. The
     * fragment must be attached, because getActivity() is dereferenced. A null attachment list is
     * skipped; an empty one queues nothing.
     */
    private void callToStoreClosureAttachements(String ProjectId, String ObservationID, int ObservationPosition) {

        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        if (inspectionObservationsArrayList.get(ObservationPosition).getClosureImageAttachmentsArrayList() != null) {
            for (int k = 0; k < inspectionObservationsArrayList.get(ObservationPosition).getClosureImageAttachmentsArrayList().size(); k++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                // Closure image entries must be SD_Best_Practices_Image_Attachments_Model, or this
                // cast throws ClassCastException.
                uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getClosureImageAttachmentsArrayList().get(k)).getImageBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getClosureImageAttachmentsArrayList().get(k)).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(ObservationID);
                uploadImageModel.setProcessName("Observation");
                // For closure uploads both process id and module id are the observation id. Module
                // name and status are left empty.
                uploadImageModel.setModuleId(ObservationID);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getClosureImageAttachmentsArrayList().get(k)).getImageDescription());
                uploadImageModel.setDepartmentName("HSE");
                uploadImageModel.setSection("ClosureCommitment");

                // Each attachment becomes its own database row keyed by module id, name and
                // status. Rows are only written here, not sent.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

            }
        }

        if (inspectionObservationsArrayList.get(ObservationPosition).getClosureDocumentAttachmentsArrayList() != null) {
            for (int j = 0; j < inspectionObservationsArrayList.get(ObservationPosition).getClosureDocumentAttachmentsArrayList().size(); j++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                // Closure document entries must be SD_Best_Practices_Document_Attachments_Model.
                uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getClosureDocumentAttachmentsArrayList().get(j)).getFileBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getClosureDocumentAttachmentsArrayList().get(j)).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(ObservationID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(ObservationID);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getClosureDocumentAttachmentsArrayList().get(j)).getDescription());
                uploadImageModel.setDepartmentName("HSE");
                uploadImageModel.setSection("ClosureCommitment");

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // The upload service starts once, after all rows are queued, and only on Wi-Fi. Without
        // Wi-Fi the rows stay in the database until the service runs another time.
        if (Connectivity.isConnectedWifi(activity)) {
            Intent executeAttachmentsServiceIntent;
            executeAttachmentsServiceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(executeAttachmentsServiceIntent);
        }

    }

    /**
     * Same queuing as the closure method, but for the observation's own attachments. Process id
     * and module id are the inspection id, and the inspection status is stored as module status.
     */
    private void callToStoreAttachements(String ProjectId, String InspectionID, String InspectionStatus, int ObservationPosition) {

        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        if (inspectionObservationsArrayList.get(ObservationPosition).getObservationImageAttachmentsArrayList() != null) {
            for (int k = 0; k < inspectionObservationsArrayList.get(ObservationPosition).getObservationImageAttachmentsArrayList().size(); k++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getObservationImageAttachmentsArrayList().get(k)).getImageBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getObservationImageAttachmentsArrayList().get(k)).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(InspectionID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(InspectionID);
                uploadImageModel.setModuleStatus(InspectionStatus);
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getObservationImageAttachmentsArrayList().get(k)).getImageDescription());
                uploadImageModel.setDepartmentName("HSE");

                // Section and module name depend on the observation type, compared
                // case-insensitively. Best practice gives BestPractice/BP, SWN gives
                // ObservationDetail/SWN, and any other type gives ObservationDetail with an empty
                // module name. A null type name throws here.
                if (inspectionObservationsArrayList.get(ObservationPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(ObservationPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");

                }
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        if (inspectionObservationsArrayList.get(ObservationPosition).getObservationDocumentAttachmentsArrayList() != null) {
            for (int j = 0; j < inspectionObservationsArrayList.get(ObservationPosition).getObservationDocumentAttachmentsArrayList().size(); j++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getObservationDocumentAttachmentsArrayList().get(j)).getFileBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getObservationDocumentAttachmentsArrayList().get(j)).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(InspectionID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(InspectionID);
                uploadImageModel.setModuleStatus(InspectionStatus);
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getObservationDocumentAttachmentsArrayList().get(j)).getDescription());
                uploadImageModel.setDepartmentName("HSE");
                // Must match the section and module-name rules used for images above, so documents
                // and images of one observation are queued alike.
                if (inspectionObservationsArrayList.get(ObservationPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(ObservationPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");

                }
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // As above, one service start covers every row queued in this call, and only when Wi-Fi is
        // connected.
        if (Connectivity.isConnectedWifi(activity)) {
            Intent executeAttachmentsServiceIntent;
            executeAttachmentsServiceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(executeAttachmentsServiceIntent);
        }
    }
}

package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.Create_Quality_Inspection_Observation_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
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
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstActivity_Observation_Section extends Fragment implements View.OnClickListener, OnViewedInspection, OnViewedQualityObservation, OnFetchedAllDataInspection, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue, Closure_Remark_Interface {

    //region constants and variables
    private AppCompatActivity activity;                            // Activity instance
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * Observations of the inspection parsed last. The attachment methods look up their observation
     * here by position.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    /**
     * Receives exactly the same member objects as inspectionMembersArrayList and is cleared
     * together with it.
     */
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;


    /**
     * Copies of the InspectionName and Comments values from the last successful parse.
     */
    String inspection_Name,member_comments;

    /**
     * Fills updateQualityInspectionModel, the member and observation lists, and several Constants
     * fields from the inspection detail response. Every getString and getBoolean key is required,
     * and a missing one throws JSONException.
     */
    private void parseData(String response) {
        try {


            JSONObject jsonObject_main = new JSONObject(response);



                // These flags and the other Constants fields set below are static and shared. The
                // last parsed inspection overwrites them for every screen that reads them.
                Constants.isInsActionBy = jsonObject_main.getBoolean("isActionByUser");
                Constants.isInsRaisedBy = jsonObject_main.getBoolean("isRaisedByUser");



                JSONObject jsonObject = jsonObject_main.getJSONObject("InspectionDetails");
                setHeader(jsonObject.getString("InspectionName"));

                //region setting inspection header detail
                updateQualityInspectionModel.setiSFromNotificationPage(false);
                updateQualityInspectionModel.setInspectionID(jsonObject.getString("InspectionId"));
                // Kept in Constants as well as in the model so other screens can read the current
                // inspection ID.
                Constants.isCompleteObsInsID=jsonObject.getString("InspectionId");


                updateQualityInspectionModel.setInspectionCreatedBy(jsonObject.getString("CapturedBy"));
                updateQualityInspectionModel.setInspectionName(jsonObject.getString("InspectionName"));
                inspection_Name = jsonObject.getString("InspectionName");
                updateQualityInspectionModel.setInspectionTypeId(jsonObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setInspectionTypeName(jsonObject.getString("InspectionName"));
                updateQualityInspectionModel.setFrequencyId(jsonObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setFrequencyName(jsonObject.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setInspectionNumber(jsonObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setInspectionStatusId(jsonObject.getString("InspectionStatusId"));
                updateQualityInspectionModel.setInspectionStatusName(jsonObject.getString("InspectionStatusName"));
                Constants.isCompleteObsStatus = jsonObject.getString("InspectionStatusName");
                updateQualityInspectionModel.setInspectionByRole(jsonObject.getString("InspectionByRole"));
                updateQualityInspectionModel.setInspectionDate(jsonObject.getString("InspectionDateString"));
                updateQualityInspectionModel.setRegionID(jsonObject.getString("RegionId"));
                updateQualityInspectionModel.setRegionName(jsonObject.getString("RegionName"));
                updateQualityInspectionModel.setProjectID(jsonObject.getString("ProjectId"));
                updateQualityInspectionModel.setProjectName(jsonObject.getString("ProjectName"));
                updateQualityInspectionModel.setLocationID(jsonObject.getString("ProjectLocationId"));
                updateQualityInspectionModel.setLocatioName(jsonObject.getString("ProjectLocationName"));
                updateQualityInspectionModel.setCurrentInspectionClosedObsCount(jsonObject.getString("CurrentInspectionClosedObsCount"));
                updateQualityInspectionModel.setCurrentInspectionOpenObsCount(jsonObject.getString("CurrentInspectionOpenObsCount"));
                updateQualityInspectionModel.setInspectionProjectManagerInChargeId(jsonObject.getString("ProjectMangerId"));
                updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject.getString("ProjectManagerName"));
                Constants.isRaisedbyName = jsonObject.getString("CapturedByName");
                updateQualityInspectionModel.setInspectionComments(jsonObject.getString("Comments"));

                member_comments =jsonObject.getString("Comments");
                updateQualityInspectionModel.setInspectionImagesCount(jsonObject.getString("CurrentInspectionImageCount"));
                updateQualityInspectionModel.setInspectionDocumentsCount(jsonObject.getString("CurrentInspectionDocCount"));
                //endregion

                //region inspection member details
                if(!jsonObject.isNull("InspectionMembers")) {
                    JSONArray jsonArray_InspectionMember = jsonObject.getJSONArray("InspectionMembers");
                    int noOfInspectionMembers = jsonArray_InspectionMember.length();
                    // The two member lists are cleared only when InspectionMembers is present.
                    // When it is null, members from an earlier parse stay in both lists and are
                    // passed on below.
                    inspectionMembersArrayList.clear();
                    PassinspectionMembersArrayList.clear();

                    for (int i = 0; i < noOfInspectionMembers; i++) {
                        ActionByDetail actionByDetail = new ActionByDetail();
                        actionByDetail.setActionByID(jsonArray_InspectionMember.getJSONObject(i).getString("UserId"));
                        actionByDetail.setActionByName(jsonArray_InspectionMember.getJSONObject(i).getString("UserName"));
                        actionByDetail.setActionByRole(jsonArray_InspectionMember.getJSONObject(i).getString("Designation"));
                        if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                            actionByDetail.setShowCancel(false);
                        }
                        else {
                            actionByDetail.setShowCancel(true);
                        }
                        inspectionMembersArrayList.add(actionByDetail);
                        // Both lists receive the same ActionByDetail instance, so a change made
                        // through one list shows in the other.
                        PassinspectionMembersArrayList.add(actionByDetail);
                    }

                }

                // Printed after the member block, so it shows the earlier size when
                // InspectionMembers was null.
                System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
                updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

                // Writes into a static model held by the create fragment, so that model must
                // already exist. Only JSONException is caught below, so a NullPointerException
                // here escapes parseData.
                Create_Quality_Inspection_Observation_Fragment.createQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);
                //endregion

                //region Observation List detail
                if(!jsonObject.isNull("ObservationIdList")) {
                    JSONArray jsonArray_ObservationId = jsonObject.getJSONArray("ObservationIdList");
                    System.out.println("Observation Array List Size :- " + jsonArray_ObservationId.length());

                    for (int i = 0; i < jsonArray_ObservationId.length(); i++) {
                        Quality_Inspection_Observation_Model observation_model = new Quality_Inspection_Observation_Model();

                        observation_model.setObservationID(jsonArray_ObservationId.getJSONObject(i).getString("ObservationId"));
                        observation_model.setObservationTypeName(jsonArray_ObservationId.getJSONObject(i).getString("ObservationTypeName"));
                        observation_model.setObservationNumber(jsonArray_ObservationId.getJSONObject(i).getString("ObservationNumber"));

                        // Best-practice observations store the description as a best-practice
                        // description and the rest as a plain description. Only one of the two is
                        // set per observation.
                        if (jsonArray_ObservationId.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            observation_model.setBestPracticeDescription(jsonArray_ObservationId.getJSONObject(i).getString("ObservationDescription"));
                        }
                        else
                            {
                            observation_model.setDescription(jsonArray_ObservationId.getJSONObject(i).getString("ObservationDescription"));
                        }

                        // Appends to the field list, which is never cleared in this method. A
                        // second parse of a response keeps the earlier entries and adds the new
                        // ones after them.
                        inspectionObservationsArrayList.add(observation_model);

                    }
                    System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
                }

                System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                //endregion

                //region PreviousInspectionDetail
                if(!jsonObject_main.isNull("PreviousInspectionDetail")) {
                    JSONObject jsonObject_previous = jsonObject_main.getJSONObject("PreviousInspectionDetail");

                    updateQualityInspectionModel.setPreviousInspectionId(jsonObject_previous.getString("InspectionId"));
                    updateQualityInspectionModel.setPreviousInspectionFrequencyId(jsonObject_previous.getString("InspectionFrequencyId"));
                    updateQualityInspectionModel.setPreviousInspectionFrequencyName(jsonObject_previous.getString("InspectionFrequencyName"));
                    updateQualityInspectionModel.setPreviousInspectionTypeId(jsonObject_previous.getString("InspectionFrequencyId"));
                    updateQualityInspectionModel.setPreviousInspectionTypeName(jsonObject_previous.getString("InspectionName"));
                    updateQualityInspectionModel.setPreviousInspectionDate(jsonObject_previous.getString("InspectionDateString"));
                    updateQualityInspectionModel.setPreviousInspectionNumber(jsonObject_previous.getString("InspectionNumber"));
                    updateQualityInspectionModel.setPreviousInspectionInspectionByRole(jsonObject_previous.getString("InspectionByRole"));
                    updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(jsonObject_previous.getString("CapturedBy"));
                    updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(jsonObject_previous.getString("CapturedByName"));
                    if(!jsonObject_previous.isNull("ObservationIdList")) {
                        // Only the length is used. The previous inspection's observation entries
                        // themselves are not read.
                        int length = jsonObject_previous.getJSONArray("ObservationIdList").length();
                        // The previous inspection's open count is the number of entries in its
                        // ObservationIdList, so 3 entries give "3". With a null list the count is
                        // left unchanged.
                        updateQualityInspectionModel.setPreviousInspectionOpenObservationCount(""+length);
                    }
                    updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                    System.out.println("Set Previous Inspection Available :- true");
                } else {
                    System.out.println("Set Previous Inspection Available :- false");
                    updateQualityInspectionModel.setPreviousInspectionAvailable(false);
                }

                //endregion

            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                // Only the first observation whose ID matches Constants.ObservationID, ignoring
                // case, sets isLogAvailable. With no match the flag keeps its earlier value.
                // Constants.ObservationID must be non-null here. parseBoolean yields false for
                // null or for any text other than "true".
                if (Constants.ObservationID.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID())) {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable());
                    break;
                }
            }



        } catch (JSONException e) {
            // Any missing key or wrong type stops the parse at that point. Model fields and
            // Constants set before the failure keep their new values, and the rest keep their old
            // ones.
            e.printStackTrace();
        }
    }

    /**
     * Queues each closure image and document of the observation at pos as one offline file request
     * in the local database. pos must be a valid index into inspectionObservationsArrayList, and
     * the fragment must be attached for getActivity.
     */
    private void callToStoreClosureAttachements(String global_AzureProcessID, String globalAzureProcessAttachmentId, int pos) {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (inspectionObservationsArrayList.get(pos).getClosureImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(pos).getClosureImageAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                // Each element of the closure image list must be an
                // SD_Best_Practices_Image_Attachments_Model, or the cast throws
                // ClassCastException.
                uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(pos).getClosureImageAttachmentsArrayList().get(i)).getImageBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(pos).getClosureImageAttachmentsArrayList().get(i)).getFileName());
                // The process ID goes into the project ID slot. The attachment ID fills both the
                // process ID and the module ID.
                uploadImageModel.setProjectId(global_AzureProcessID);
                uploadImageModel.setProcessId(globalAzureProcessAttachmentId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(globalAzureProcessAttachmentId);
                // Closure uploads always carry a blank module name and status and the section
                // "ClosureCommitment", whatever the observation type.
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                // Falls back to an empty user ID when no USERID is stored in preferences.
                uploadImageModel.setUserId(sharedPreferences.getString("USERID",""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(pos).getClosureImageAttachmentsArrayList().get(i)).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");
                // Stores the generated JSON request together with the module ID, name and status,
                // one row per attachment.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
            }
        }
        if (inspectionObservationsArrayList.get(pos).getClosureDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(pos).getClosureDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(pos).getClosureDocumentAttachmentsArrayList().get(i)).getFileBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(pos).getClosureDocumentAttachmentsArrayList().get(i)).getFileName());
                uploadImageModel.setProjectId(global_AzureProcessID);
                uploadImageModel.setProcessId(globalAzureProcessAttachmentId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(globalAzureProcessAttachmentId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID",""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(pos).getClosureDocumentAttachmentsArrayList().get(i)).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
            }
        }

        // The upload service is started only on Wi-Fi. On any other network the requests remain in
        // the database and nothing here starts them.
        if (Connectivity.isConnectedWifi(activity)){
            //call attachment execute service from here
            Intent attachmentIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(attachmentIntent);
        }

    }

    /**
     * Queues each observation image and document of the observation at pos as offline file
     * requests. The caller supplies the module status. The same index and attached-fragment rules
     * apply as for closure attachments.
     */
    private void callToStoreAttachements(String global_AzureProcessID, String globalAzureProcessAttachmentId, String globalAzureProcessAttachmentModuleStatus, int pos) {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (inspectionObservationsArrayList.get(pos).getObservationImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(pos).getObservationImageAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(pos).getObservationImageAttachmentsArrayList().get(i)).getImageBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(pos).getObservationImageAttachmentsArrayList().get(i)).getFileName());
                uploadImageModel.setProjectId(global_AzureProcessID);
                uploadImageModel.setProcessId(globalAzureProcessAttachmentId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(globalAzureProcessAttachmentId);
                uploadImageModel.setModuleStatus(globalAzureProcessAttachmentModuleStatus);
                uploadImageModel.setUserId(sharedPreferences.getString("USERID",""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(pos).getObservationImageAttachmentsArrayList().get(i)).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");

                // The observation type picks section and module name. Best practice gives
                // "BestPractice" and "BP", SWN gives "ObservationDetail" and "SWN", and any other
                // type gives "ObservationDetail" with a blank name. The type name must be
                // non-null.
                if (inspectionObservationsArrayList.get(pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                }
                else  if (inspectionObservationsArrayList.get(pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                }
                else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
            }
        }
        if (inspectionObservationsArrayList.get(pos).getObservationDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(pos).getObservationDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                // Each element of the document list must be an
                // SD_Best_Practices_Document_Attachments_Model for this cast to succeed.
                uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(pos).getObservationDocumentAttachmentsArrayList().get(i)).getFileBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(pos).getObservationDocumentAttachmentsArrayList().get(i)).getFileName());
                uploadImageModel.setProjectId(global_AzureProcessID);
                uploadImageModel.setProcessId(globalAzureProcessAttachmentId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(globalAzureProcessAttachmentId);
                uploadImageModel.setModuleStatus(globalAzureProcessAttachmentModuleStatus);
                uploadImageModel.setUserId(sharedPreferences.getString("USERID",""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(pos).getObservationDocumentAttachmentsArrayList().get(i)).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                // The branching matches the image loop above, so images and documents of one
                // observation are queued under the same section and module name.
                if (inspectionObservationsArrayList.get(pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                }
                else  if (inspectionObservationsArrayList.get(pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                }
                else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
            }
        }
        // The upload service is started only on Wi-Fi. Otherwise the queued requests wait in the
        // database.
        if (Connectivity.isConnectedWifi(activity)){
            //call attachment execute service from here
            Intent attachmentIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(attachmentIntent);
        }

    }
}

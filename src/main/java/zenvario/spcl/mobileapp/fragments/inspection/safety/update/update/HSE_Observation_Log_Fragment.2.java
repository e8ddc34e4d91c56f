package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.SharedPreferences;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Observation_Log_Click;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.OnClickOfObservationLog;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog fragment that receives the detail of one observation, rebuilds its model from the
 * response, replaces that entry in the inspection's observation list, sets the raised-by/action-by
 * role flags and then moves to the next screen.
 */
public class HSE_Observation_Log_Fragment extends DialogFragment implements View.OnClickListener, OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue{
    /**
     * Observation list of the inspection. The entry at globalposition is replaced with a freshly
     * parsed model on each successful detail response, and the list is then handed back to
     * updateQualityInspectionModel.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Index into inspectionObservationsArrayList of the observation whose detail is being loaded.
     * It must be a valid index of that list when the response arrives, or the replacement below
     * throws.
     */
    private int globalposition;
    String inspectionID;
    private UpdateHSEInspectionModel updateQualityInspectionModel;

    /**
     * Holds the last parsed "ObservationDetail" object after the callback returns. It is
     * overwritten only when a response carries that section.
     */
    JSONObject observationDetailObject;

    /**
     * Handles the observation detail response. The loader is hidden before anything else, so it
     * closes on every path, including an empty response and a parse failure. The message toast is
     * shown for both success and failure.
     */
    @Override
    public void onViewedQualityObservation(boolean Status, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // A missing body, an empty body and the literal text "null" are all treated as no
        // response: nothing is shown, nothing is updated and there is no navigation.
        if(response != null && !response.isEmpty() && !response.equals("null")){
            try {

                JSONObject jsonObject = new JSONObject(response);
                // "Message" is required. If it is absent, getString throws, the catch below
                // swallows it, and the toast, list update and navigation are all skipped.
                String strMessage = jsonObject.getString("Message");

                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), strMessage);

                if(Status){
                    JSONObject jObjData = jsonObject.getJSONObject("Data");
                    // A brand new model is built instead of editing the existing entry. Any
                    // section missing from the response therefore leaves its fields at the model's
                    // defaults, and the values the old entry held for that section are lost when
                    // it is replaced.
                    Quality_Inspection_Observation_Model qualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                    qualityInspectionObservationModel.setInspectionStatusId(inspectionID);
                    qualityInspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                    // isNull is true both when the key is absent and when it holds JSON null. Each
                    // section is parsed only when it is present. Inside a section, every getString
                    // key is required: one missing key aborts the whole update through the
                    // JSONException catch.
                    if(!jObjData.isNull("ObservationDetail")){

                        observationDetailObject = new JSONObject();
                        observationDetailObject = jObjData.getJSONObject("ObservationDetail");

                        qualityInspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                        qualityInspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));

                        qualityInspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                        qualityInspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        qualityInspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        qualityInspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                        // This shared static is written in the middle of parsing. If a later
                        // required key is missing, it stays changed while the list entry and the
                        // role flags keep their old values.
                        Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                        qualityInspectionObservationModel.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                        qualityInspectionObservationModel.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                        qualityInspectionObservationModel.setObservationDate(observationDetailObject.getString("ObservationDate"));
                        qualityInspectionObservationModel.setRegionID(observationDetailObject.getString("RegionId"));
                        qualityInspectionObservationModel.setRegionName(observationDetailObject.getString("RegionName"));
                        qualityInspectionObservationModel.setProjectID(observationDetailObject.getString("ProjectId"));
                        qualityInspectionObservationModel.setProjectName(observationDetailObject.getString("ProjectName"));
                        qualityInspectionObservationModel.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                        qualityInspectionObservationModel.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                        qualityInspectionObservationModel.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                        qualityInspectionObservationModel.setSourceType(observationDetailObject.getString("SourceType"));
                        qualityInspectionObservationModel.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                        qualityInspectionObservationModel.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                        qualityInspectionObservationModel.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                        qualityInspectionObservationModel.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                        qualityInspectionObservationModel.setIsElevated(observationDetailObject.getString("IsElevated"));

                        System.out.println("Set Parsed Observation Type Id :- "+observationDetailObject.getString("ObservationTypeId"));

                        System.out.println("Set Parsed Observation Type Name :- "+observationDetailObject.getString("ObservationTypeName"));
                    }

                    if(!jObjData.isNull("ObservationType")){

                        JSONObject jsonObjectObservationType = new JSONObject();
                        jsonObjectObservationType = jObjData.getJSONObject("ObservationType");

                        // CustomerName is read only for the customer complaint inspection type, so
                        // other types may omit that key. For them the customer name is forced to
                        // "".
                        if(updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)){
                            System.out.println("Set Customer Name :- "+jsonObjectObservationType.getString("CustomerName"));
                            qualityInspectionObservationModel.setCustomerName(jsonObjectObservationType.getString("CustomerName"));

                        } else {
                            qualityInspectionObservationModel.setCustomerName("");
                        }

                        qualityInspectionObservationModel.setConstructionActivityID(jsonObjectObservationType.getString("ConstructionActivityId"));
                        qualityInspectionObservationModel.setConstructionActivityName(jsonObjectObservationType.getString("ConstructiveActivityName"));

                        qualityInspectionObservationModel.setCategoryID(jsonObjectObservationType.getString("ObservationCategoryId"));
                        qualityInspectionObservationModel.setCategoryName(jsonObjectObservationType.getString("ObservationcategoryName"));

                        qualityInspectionObservationModel.setOtherCategoryActivityDescription(jsonObjectObservationType.getString("OtherCategoryActivityDescription"));

                        qualityInspectionObservationModel.setDescription(jsonObjectObservationType.getString("ObservationDescription"));

                        qualityInspectionObservationModel.setQualityDefectName(jsonObjectObservationType.getString("DefectName"));
                        qualityInspectionObservationModel.setQualityDefectID(jsonObjectObservationType.getString("DefectId"));

                        qualityInspectionObservationModel.setRootCauseID(jsonObjectObservationType.getString("RootCauseId"));
                        qualityInspectionObservationModel.setRootCauseName(jsonObjectObservationType.getString("RootcauseName"));

                        qualityInspectionObservationModel.setOtherRootCause(jsonObjectObservationType.getString("OtherRootCause"));

                        qualityInspectionObservationModel.setRootCauseDescription(jsonObjectObservationType.getString("Comment"));

                        qualityInspectionObservationModel.setCorrectiveActionID(jsonObjectObservationType.getString("CorrectiveActionId"));
                        qualityInspectionObservationModel.setCorrectiveActionName(jsonObjectObservationType.getString("CorrectiveActionName"));

                        qualityInspectionObservationModel.setOtherCorrectiveAction(jsonObjectObservationType.getString("OtherCorrectiveAction"));
                        qualityInspectionObservationModel.setCorrectiveActionDescription(jsonObjectObservationType.getString("CorrectiveActionDescription"));
                        qualityInspectionObservationModel.setSubActivity(jsonObjectObservationType.getString("SubActivity"));

                        qualityInspectionObservationModel.setActionByID(jsonObjectObservationType.getString("ActionBy"));
                        qualityInspectionObservationModel.setActionByName(jsonObjectObservationType.getString("ActionByName"));

                        System.out.println("Set Other Action By :- "+jsonObjectObservationType.getString("OtherActionBy"));
                        qualityInspectionObservationModel.setOtherActionBy(jsonObjectObservationType.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- "+jsonObjectObservationType.getString("ActionByName"));
                        qualityInspectionObservationModel.setTargetDate(jsonObjectObservationType.getString("TargetDate"));

                        qualityInspectionObservationModel.setImpactID(jsonObjectObservationType.getString("ImpactId"));

                        qualityInspectionObservationModel.setLikelihoodID(jsonObjectObservationType.getString("LikelihoodId"));

                        //Image and document attachments of the observation
                        if(!jsonObjectObservationType.isNull("ObservationAttachments")){
                            if(jsonObjectObservationType.has("ObservationAttachments")){
                                // The attachment lists are assigned only when the array has at
                                // least one element. An empty array leaves both lists at the
                                // model's default rather than setting empty lists.
                                if(jsonObjectObservationType.getJSONArray("ObservationAttachments").length() > 0){
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> safetyDocumentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> safetyImageAttachmentsArrayList = new ArrayList<>();

                                    JSONObject jsonObject1 = null;

                                    for(int i =0; i<jsonObjectObservationType.getJSONArray("ObservationAttachments").length(); i++){
                                        jsonObject1 = jsonObjectObservationType.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        // Classification uses the extension text, compared
                                        // case-insensitively and including the leading dot. ".PNG"
                                        // and ".jpg" become images. "png" without the dot, ".gif"
                                        // and ".pdf" all become documents.
                                        if(jsonObject1.getString("FileExtension").equalsIgnoreCase(".png") || (jsonObject1.getString("FileExtension").equalsIgnoreCase(".JPEG")) || (jsonObject1.getString("FileExtension").equalsIgnoreCase(".JPG"))){
                                            SD_Best_Practices_Image_Attachments_Model safetyImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            safetyImageAttachmentsModel.setFileName(jsonObject1.getString("AttachmentFileName"));
                                            safetyImageAttachmentsModel.setFileUrl(jsonObject1.getString("FilePath"));
                                            safetyImageAttachmentsModel.setImageDescription(jsonObject1.getString("AttachmentDescription"));
                                            safetyImageAttachmentsModel.setImageBase64(jsonObject1.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- "+jsonObject1.getString("MobilAttachmentString"));
                                            safetyImageAttachmentsArrayList.add(safetyImageAttachmentsModel);

                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model safetyDocumentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            safetyDocumentAttachmentsModel.setFileName(jsonObject1.getString("AttachmentFileName"));
                                            safetyDocumentAttachmentsModel.setFileUrl(jsonObject1.getString("FilePath"));
                                            safetyDocumentAttachmentsModel.setDescription(jsonObject1.getString("AttachmentDescription"));
                                            safetyDocumentAttachmentsModel.setFileBase64(jsonObject1.getString("MobilAttachmentString"));

                                            System.out.println("Document Base 64 :- "+jsonObject1.getString("MobilAttachmentString"));
                                            safetyDocumentAttachmentsArrayList.add(safetyDocumentAttachmentsModel);
                                        }
                                    }
                                    System.out.println("Set Image Array List Size :- "+safetyImageAttachmentsArrayList.size());
                                    System.out.println("Set Document Array List Size :- "+safetyDocumentAttachmentsArrayList.size());

                                    qualityInspectionObservationModel.setObservationDocumentAttachmentsArrayList(safetyDocumentAttachmentsArrayList);

                                    qualityInspectionObservationModel.setObservationImageAttachmentsArrayList(safetyImageAttachmentsArrayList);
                                }
                            }

                        }
                    }

                    if(!jObjData.isNull("BestPractice")){
                        JSONObject jsonObjectBestPractices = new JSONObject();
                        jsonObjectBestPractices = jObjData.getJSONObject("BestPractice");

                        qualityInspectionObservationModel.setBestPracticeLevelName(jsonObjectBestPractices.getString("BestPracticeLevel"));
                        qualityInspectionObservationModel.setBestPracticeStatusId(jsonObjectBestPractices.getString("BestPracticeStatusId"));
                        qualityInspectionObservationModel.setBestPracticeStatusName(jsonObjectBestPractices.getString("BestPractiseStatusName"));
                        qualityInspectionObservationModel.setBestPracticeClosureRemark(jsonObjectBestPractices.getString("ClosureRemark"));

                        System.out.println("Set Best Practice Status Id :- "+jsonObjectBestPractices.getString("BestPracticeStatusId"));
                        System.out.println("Set Best Practice Status Name :- "+jsonObjectBestPractices.getString("BestPractiseStatusName"));
                        System.out.println("Set Best Practice Approver :- "+jsonObjectBestPractices.getBoolean("isBestPracticeApprover"));
                        qualityInspectionObservationModel.setBestPracticeApprover(jsonObjectBestPractices.getBoolean("isBestPracticeApprover"));

                        qualityInspectionObservationModel.setBestPracticeDescription(jsonObjectBestPractices.getString("BestPracticeDescription"));

                        // The match is case-insensitive. For "Pending Approval" the approver
                        // fields are blanked and the approver keys are not read, so the response
                        // may leave them out. Every other status name requires all of them.
                        if(jsonObjectBestPractices.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")){

                            qualityInspectionObservationModel.setBestPracticeApprovedById("");
                            qualityInspectionObservationModel.setBestPracticeApprovedByName("");
                            qualityInspectionObservationModel.setBestPracticeApprovedByRole("");

                            qualityInspectionObservationModel.setBestPracticeApprovedOn("");
                        } else {

                            qualityInspectionObservationModel.setBestPracticeApprovedById(jsonObjectBestPractices.getString("BestPracticeApprovedBy"));
                            qualityInspectionObservationModel.setBestPracticeApprovedByName(jsonObjectBestPractices.getString("BestPracticeApprovedByName"));
                            qualityInspectionObservationModel.setBestPracticeApprovedByRole(jsonObjectBestPractices.getString("BestPracticeApprovedByDesignation"));
                            qualityInspectionObservationModel.setBestPracticeClosureRemark(jsonObjectBestPractices.getString("ClosureRemark"));

                            // With org.json, a JSON null read through getString comes back as the
                            // text "null". An empty value or that text is stored unchanged. Only a
                            // real value goes through convertDateIntoStandardFormat. For example,
                            // null is stored as "null", not converted.
                            if(jsonObjectBestPractices.getString("BestPracticeApprovedDate") == null || jsonObjectBestPractices.getString("BestPracticeApprovedDate").isEmpty()) {
                                qualityInspectionObservationModel.setBestPracticeApprovedOn(jsonObjectBestPractices.getString("BestPracticeApprovedDate"));
                            } else {
                                if(jsonObjectBestPractices.getString("BestPracticeApprovedDate").equals("null")) {
                                    qualityInspectionObservationModel.setBestPracticeApprovedOn(jsonObjectBestPractices.getString("BestPracticeApprovedDate"));
                                } else {
                                    qualityInspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectBestPractices.getString("BestPracticeApprovedDate")));
                                }
                            }
                        }

                        if(!jsonObjectBestPractices.isNull("BestPracticeAttachments")){
                            if(jsonObjectBestPractices.has("BestPracticeAttachments")){
                                if(jsonObjectBestPractices.getJSONArray("BestPracticeAttachments").length() > 0){
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> safetyDocumentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> safetyImageAttachmentsArrayList = new ArrayList<>();

                                    JSONObject jsonObject1 = null;

                                    for(int i =0; i<jsonObjectBestPractices.getJSONArray("BestPracticeAttachments").length(); i++){
                                        jsonObject1 = jsonObjectBestPractices.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                        // Same extension rule as the observation attachments: only
                                        // .png, .jpg and .jpeg, in any case, count as images.
                                        if(jsonObject1.getString("FileExtension").equalsIgnoreCase(".png") || (jsonObject1.getString("FileExtension").equalsIgnoreCase(".jpg")) || (jsonObject1.getString("FileExtension").equalsIgnoreCase(".jpeg"))){
                                            SD_Best_Practices_Image_Attachments_Model safetyImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            safetyImageAttachmentsModel.setFileName(jsonObject1.getString("AttachmentFileName"));
                                            safetyImageAttachmentsModel.setFileUrl(jsonObject1.getString("FilePath"));
                                            safetyImageAttachmentsModel.setImageDescription(jsonObject1.getString("AttachmentDescription"));
                                            safetyImageAttachmentsModel.setImageBase64(jsonObject1.getString("MobilAttachmentString"));
                                            safetyImageAttachmentsArrayList.add(safetyImageAttachmentsModel);

                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model safetyDocumentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            safetyDocumentAttachmentsModel.setFileName(jsonObject1.getString("AttachmentFileName"));
                                            safetyDocumentAttachmentsModel.setFileUrl(jsonObject1.getString("FilePath"));
                                            safetyDocumentAttachmentsModel.setDescription(jsonObject1.getString("AttachmentDescription"));
                                            safetyDocumentAttachmentsModel.setFileBase64(jsonObject1.getString("MobilAttachmentString"));
                                            safetyDocumentAttachmentsArrayList.add(safetyDocumentAttachmentsModel);
                                        }
                                    }
                                    qualityInspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(safetyDocumentAttachmentsArrayList);

                                    qualityInspectionObservationModel.setBestPracticeImageAttachmentsArrayList(safetyImageAttachmentsArrayList);
                                }
                            }
                        }
                    }

                    if(!jObjData.isNull("SWN")){

                        JSONObject jsonObjectSWN = new JSONObject();
                        jsonObjectSWN = jObjData.getJSONObject("SWN");

                        // The SWN section is all-or-nothing. If any of these five keys is missing,
                        // the whole update is aborted.
                        qualityInspectionObservationModel.setSwnEnggSupervisorID(jsonObjectSWN.getString("SWNTo"));
                        qualityInspectionObservationModel.setSwnEnggSupervisorName(jsonObjectSWN.getString("SWNToName"));
                        qualityInspectionObservationModel.setSwnEnggSupervisorRole(jsonObjectSWN.getString("SWNToDesignation"));

                        qualityInspectionObservationModel.setSwnProjectManagerID(jsonObjectSWN.getString("SWNProjectManagerId"));
                        qualityInspectionObservationModel.setSwnProjectManagerName(jsonObjectSWN.getString("SWNProjectManagerName"));

                    }

                    if(!jObjData.isNull("ClosureCommitment")) {
                        JSONObject jsonObjectClosure = new JSONObject();
                        jsonObjectClosure = jObjData.getJSONObject("ClosureCommitment");

                        if (!jsonObjectClosure.isNull("ClosureAttachments")) {
                            // Closure attachments are handled like the others: lists are assigned
                            // only for a non-empty array, and the extension decides between image
                            // and document.
                            if (jsonObjectClosure.getJSONArray("ClosureAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> safetyDocumentAttachmentsArrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> safetyImageAttachmentsArrayList = new ArrayList<>();

                                JSONObject jsonObject1 = null;

                                for(int i =0; i<jsonObjectClosure.getJSONArray("ClosureAttachments").length(); i++){
                                    jsonObject1 = jsonObjectClosure.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    if(jsonObject1.getString("FileExtension").equalsIgnoreCase(".png") || (jsonObject1.getString("FileExtension").equalsIgnoreCase(".jpg")) || (jsonObject1.getString("FileExtension").equalsIgnoreCase(".jpeg"))){
                                        SD_Best_Practices_Image_Attachments_Model safetyImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        safetyImageAttachmentsModel.setFileName(jsonObject1.getString("AttachmentFileName"));
                                        safetyImageAttachmentsModel.setFileUrl(jsonObject1.getString("FilePath"));
                                        safetyImageAttachmentsModel.setImageDescription(jsonObject1.getString("AttachmentDescription"));
                                        safetyImageAttachmentsModel.setImageBase64(jsonObject1.getString("MobilAttachmentString"));
                                        safetyImageAttachmentsArrayList.add(safetyImageAttachmentsModel);

                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model safetyDocumentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        safetyDocumentAttachmentsModel.setFileName(jsonObject1.getString("AttachmentFileName"));
                                        safetyDocumentAttachmentsModel.setFileUrl(jsonObject1.getString("FilePath"));
                                        safetyDocumentAttachmentsModel.setDescription(jsonObject1.getString("AttachmentDescription"));
                                        safetyDocumentAttachmentsModel.setFileBase64(jsonObject1.getString("MobilAttachmentString"));
                                        safetyDocumentAttachmentsArrayList.add(safetyDocumentAttachmentsModel);
                                    }
                                }

                                qualityInspectionObservationModel.setClosureDocumentAttachmentsArrayList(safetyDocumentAttachmentsArrayList);

                                qualityInspectionObservationModel.setClosureImageAttachmentsArrayList(safetyImageAttachmentsArrayList);
                            }
                        }

                        // "ClosureRemark" is read after the attachments. If it is missing, the
                        // parsed attachments are discarded along with the rest of the update.
                        qualityInspectionObservationModel.setClosureRemarks(jsonObjectClosure.getString("ClosureRemark"));

                        System.out.println("Get Closure Remark :- "+jsonObjectClosure.getString("ClosureRemark"));
                        System.out.println("Set Closure Remark :- "+qualityInspectionObservationModel.getClosureRemarks());
                    }

                    // The Elevate section follows the same pattern. All of its keys are required
                    // once the section is present.
                    if(jObjData != null && !jObjData.isNull("Elevate")){
                        JSONObject jsonObjectElevate = new JSONObject();
                        jsonObjectElevate = jObjData.getJSONObject("Elevate");
                        qualityInspectionObservationModel.setElevatedToObservationTypeID(jsonObjectElevate.getString("ElevatedToObservationTypeId"));

                        qualityInspectionObservationModel.setElevatedToObservationTypeName(jsonObjectElevate.getString("ElevateToObservationTypeName"));

                        qualityInspectionObservationModel.setElevatedToObservationID(jsonObjectElevate.getString("ElevatedToObservationId"));

                        qualityInspectionObservationModel.setElevatedToObservationNumber(jsonObjectElevate.getString("ElevatedToObservationNumber"));

                        qualityInspectionObservationModel.setElevatedFromObservationID(jsonObjectElevate.getString("ElevatedFromObservationId"));

                        qualityInspectionObservationModel.setElevatedObConstant(jsonObjectElevate.getString("ElevateToObservationTypeNameConstant"));

                        // Same date rule as the best-practice approval date. Empty text or the
                        // text "null" is stored as-is, and anything else is converted to the
                        // standard format.
                        if(jsonObjectElevate.getString("ElevatedDate") == null || jsonObjectElevate.getString("ElevatedDate").isEmpty()){
                            qualityInspectionObservationModel.setElevatedDate(jsonObjectElevate.getString("ElevatedDate"));
                        } else {
                            if(jsonObjectElevate.getString("ElevatedDate").equals("null")){
                                qualityInspectionObservationModel.setElevatedDate(jsonObjectElevate.getString("ElevatedDate"));
                            } else {
                                qualityInspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectElevate.getString("ElevatedDate")));
                            }
                        }

                        qualityInspectionObservationModel.setElevatedBy(jsonObjectElevate.getString("ElevatedBy"));
                    }

                    // The rebuilt entry always starts with its cancel option hidden.
                    qualityInspectionObservationModel.setShowCancel(false);

                    System.out.println("============================== Update Observation Details ======================================");

                    // This replaces the entry instead of inserting one, so the list size never
                    // changes. An out-of-range globalposition throws IndexOutOfBoundsException,
                    // which the JSONException catch does not handle.
                    inspectionObservationsArrayList.set(globalposition, qualityInspectionObservationModel);

                    System.out.println("Added Observation List Size :- "+inspectionObservationsArrayList.size());

                    // The model receives the same list instance that was just updated, so both see
                    // the replaced entry.
                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                    if(inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null){
                        System.out.println("Observation Number of Images :- "+inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                    }

                    if(inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null){
                        System.out.println("Observation Number of Documents :- "+inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                    }

                    // The inspection creator is compared case-insensitively with the stored
                    // USERID. The default is "" when none is stored, and a missing USERID then
                    // counts as a different user unless the creator is also "". Exactly one of the
                    // two flags ends up true.
                    if(!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))){
                        Constants.isRaisedBy = false;
                        Constants.isActionBy = true;
                    } else {
                        Constants.isActionBy = false;
                        Constants.isRaisedBy = true;
                    }

                    // Navigation happens only after the list, the model and the role flags are all
                    // updated, so the next screen reads the new values.
                    callTo_NextScreen();

                } else {
                    // On a failed status the toast already showed the message. Logout happens only
                    // when that message is recognised as an invalid token. Any other failure
                    // leaves the screen as it is.
                    if(spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                // Any missing required key ends up here. Fields already written to the new model
                // are dropped, and the list, role flags and screen stay as they were. A static
                // already set earlier in the parse, such as Constants.isHeader, stays changed.
                e.printStackTrace();
            }
        }
    }

}

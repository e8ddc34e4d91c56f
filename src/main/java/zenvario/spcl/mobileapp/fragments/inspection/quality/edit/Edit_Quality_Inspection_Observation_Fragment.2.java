package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;

import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edit screen for the observations of one quality inspection. A viewed observation response is
 * turned into a model that replaces the list entry at globalposition.
 */
public class Edit_Quality_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection,OnInspectionClosed, OnSendEmailNotification, Closure_Remark_Interface {


    boolean set = false;

    /**
     * Must be non-null before a view response arrives; it supplies the status and type copied into
     * each rebuilt observation.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * Starts empty; entries must already be present before a view response can replace one by
     * index.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * Must point at the item whose view request is pending when the response arrives, and must be
     * a valid list index.
     */
    private int globalposition;

    /**
     * Static, so its value is shared by every instance of this fragment; it is cleared on every
     * view response.
     */
    public static boolean isClick;

    /**
     * Must be initialised before a view response arrives; it is first used to hide the loader.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;

    //Reads the viewed observation's JSON sections into a model and replaces the list item at globalposition
    public OnViewedQualityObservation viewedQualityObservation = new OnViewedQualityObservation() {
        @Override
        public void onViewedQualityObservation(boolean isSuccess, String response) {
            // Reset before any parsing, so a new click is accepted whatever the outcome of this
            // response, including failures.
            isClick = false;
            // The loader is hidden first so it also goes away for an empty response or a parse
            // failure.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            // A null, empty or literal "null" body does nothing beyond the two steps above: no
            // toast, no logout and no list change.
            if (response != null && !response.isEmpty() && !response.equals("null")) {
                try {
                    // Message is read before isSuccess is checked, so a body without Message shows
                    // nothing and ends in the catch.
                    JSONObject objMain = new JSONObject(response);
                    //Display Toast message to the user
                    new GlobalToast().showToastMessage(getActivity(), objMain.getString("Message"));
                    // When the call failed, nothing below changes the list.
                    if (isSuccess) {

                        JSONObject objData = objMain.getJSONObject("Data");

                        // A fresh model is filled on each response, so fields are never carried
                        // over from the item being replaced.
                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        // Status and type come from the inspection being edited, not from this
                        // response.
                        quality_inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        quality_inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                        //Set Observation Details of the Inspection
                        if (!objData.isNull("ObservationDetail")) {

                            new JSONObject();
                            JSONObject objObservationDetail = objData.getJSONObject("ObservationDetail");

                            // getString turns a JSON null into the four-letter string "null" and
                            // throws on a missing key, so each required key below must be present,
                            // spelled and cased exactly as here, or the whole update is abandoned.
                            quality_inspection_observation_model.setCreatedByUserId(objObservationDetail.getString("CreatedBy"));
                            quality_inspection_observation_model.setCreatedByUserName(objObservationDetail.getString("CreatedByUser"));

                            //Set Observation Ids
                            quality_inspection_observation_model.setObservationID(objObservationDetail.getString("ObservationId"));
                            // Like the status, the inspection type is copied from the inspection,
                            // not from the observation detail.
                            quality_inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            quality_inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());


                            //Set Observation Type Name
                            quality_inspection_observation_model.setObservationName(objObservationDetail.getString("ObservationTypeName"));
                            quality_inspection_observation_model.setObservationNumber(objObservationDetail.getString("ObservationNumber"));

                            //Set Observation Type Name Constant
                            quality_inspection_observation_model.setObservationTypeNameConstant(objObservationDetail.getString("ObservationTypeNameConstant"));

                            //Set Observation Details
                            quality_inspection_observation_model.setObservationDate(objObservationDetail.getString("ObservationDate"));

                            //Set Region Details
                            quality_inspection_observation_model.setRegionID(objObservationDetail.getString("RegionId"));
                            quality_inspection_observation_model.setRegionName(objObservationDetail.getString("RegionName"));

                            //Set Project Details
                            quality_inspection_observation_model.setProjectID(objObservationDetail.getString("ProjectId"));
                            quality_inspection_observation_model.setProjectName(objObservationDetail.getString("ProjectName"));

                            //Set Project Location Details
                            quality_inspection_observation_model.setLocationID(objObservationDetail.getString("ProjectLocationId"));
                            quality_inspection_observation_model.setLocationName(objObservationDetail.getString("ProjectLocationName"));
                            quality_inspection_observation_model.setLocationDetails(objObservationDetail.getString("LocationDetails"));

                            //Set Other Details
                            quality_inspection_observation_model.setSourceType(objObservationDetail.getString("SourceType"));
                            quality_inspection_observation_model.setObservationTypeID(objObservationDetail.getString("ObservationTypeId"));
                            quality_inspection_observation_model.setObservationTypeName(objObservationDetail.getString("ObservationTypeName"));
                            quality_inspection_observation_model.setObservationStatusID(objObservationDetail.getString("ObservationStatusId"));
                            quality_inspection_observation_model.setObservationStatusName(objObservationDetail.getString("ObservationStatusName"));
                            // IsElevated is kept as text, so a boolean true is stored as "true".
                            quality_inspection_observation_model.setIsElevated(objObservationDetail.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- " + objObservationDetail.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + objObservationDetail.getString("ObservationTypeName"));

                        }

                        //Set Observation Type Details of the Inspection
                        if (!objData.isNull("ObservationType")) {

                            new JSONObject();
                            JSONObject objObservationType = objData.getJSONObject("ObservationType");

                            // Requires a non-null inspection type name on
                            // updateQualityInspectionModel. CustomerName is read, and required,
                            // only for customer complaint inspections; other types get "".
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                //For Customer Complaint
                                System.out.println("Set Customer Name :- " + objObservationType.getString("CustomerName"));

                                quality_inspection_observation_model.setCustomerName(objObservationType.getString("CustomerName"));
                            } else {
                                quality_inspection_observation_model.setCustomerName("");
                            }

                            quality_inspection_observation_model.setConstructionActivityID(objObservationType.getString("ConstructionActivityId"));
                            // The key spellings here and below differ from the setter names; they
                            // must match the response keys exactly.
                            quality_inspection_observation_model.setConstructionActivityName(objObservationType.getString("ConstructiveActivityName"));

                            quality_inspection_observation_model.setCategoryID(objObservationType.getString("ObservationCategoryId"));
                            quality_inspection_observation_model.setCategoryName(objObservationType.getString("ObservationcategoryName"));

                            quality_inspection_observation_model.setDescription(objObservationType.getString("ObservationDescription"));
                            quality_inspection_observation_model.setQualityDefectName(objObservationType.getString("DefectName"));
                            quality_inspection_observation_model.setQualityDefectID(objObservationType.getString("DefectId"));

                            quality_inspection_observation_model.setRootCauseID(objObservationType.getString("RootCauseId"));
                            quality_inspection_observation_model.setRootCauseName(objObservationType.getString("RootcauseName"));
                            quality_inspection_observation_model.setOtherRootCause(objObservationType.getString("OtherRootCause"));
                            // The root cause description is read from the Comment key.
                            quality_inspection_observation_model.setRootCauseDescription(objObservationType.getString("Comment"));

                            quality_inspection_observation_model.setCorrectiveActionID(objObservationType.getString("CorrectiveActionId"));
                            quality_inspection_observation_model.setCorrectiveActionName(objObservationType.getString("CorrectiveActionName"));
                            quality_inspection_observation_model.setOtherCorrectiveAction(objObservationType.getString("OtherCorrectiveAction"));
                            quality_inspection_observation_model.setCorrectiveActionDescription(objObservationType.getString("CorrectiveActionDescription"));

                            quality_inspection_observation_model.setSubActivity(objObservationType.getString("SubActivity"));
                            quality_inspection_observation_model.setActionByID(objObservationType.getString("ActionBy"));
                            quality_inspection_observation_model.setActionByName(objObservationType.getString("ActionByName"));

                            System.out.println("Set Other Action By :- " + objObservationType.getString("OtherActionBy"));
                            quality_inspection_observation_model.setOtherActionBy(objObservationType.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + objObservationType.getString("ActionByName"));

                            // Stored as received; unlike the elevated and approved dates, this
                            // date is not reformatted.
                            quality_inspection_observation_model.setTargetDate(objObservationType.getString("TargetDate"));
                            quality_inspection_observation_model.setImpactID(objObservationType.getString("ImpactId"));
                            quality_inspection_observation_model.setLikelihoodID(objObservationType.getString("LikelihoodId"));

                            //Set Observation Image and Document Attachments
                            if ((!objObservationType.isNull("ObservationAttachments")) && objObservationType.has("ObservationAttachments")) {
                                if (objObservationType.getJSONArray("ObservationAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageArrayList = new ArrayList<>();

                                    for (int e = 0; e < objObservationType.getJSONArray("ObservationAttachments").length(); e++) {
                                        JSONObject objComment = objObservationType.getJSONArray("ObservationAttachments").getJSONObject(e);

                                        // Only .png, .jpeg and .jpg, in any case and with the
                                        // leading dot, count as images; every other value goes to
                                        // documents, including "jpg" with no dot.
                                        if (objComment.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                objComment.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                                objComment.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            //Set Image Attachments
                                            SD_Best_Practices_Image_Attachments_Model sdBestPracticesImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();

                                            sdBestPracticesImageAttachmentsModel.setFileName(objComment.getString("AttachmentFileName"));
                                            sdBestPracticesImageAttachmentsModel.setFileUrl(objComment.getString("FilePath"));
                                            sdBestPracticesImageAttachmentsModel.setImageDescription(objComment.getString("AttachmentDescription"));
                                            // The base64 text is stored as received; no decoding
                                            // happens here.
                                            sdBestPracticesImageAttachmentsModel.setImageBase64(objComment.getString("MobilAttachmentString"));

                                            System.out.println("Image Base 64 :- " + objComment.getString("MobilAttachmentString"));
                                            imageArrayList.add(sdBestPracticesImageAttachmentsModel);

                                        } else {
                                            //Set Document Attachments
                                            SD_Best_Practices_Document_Attachments_Model sdBestPracticesDocumentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();

                                            sdBestPracticesDocumentAttachmentsModel.setFileName(objComment.getString("AttachmentFileName"));
                                            sdBestPracticesDocumentAttachmentsModel.setFileUrl(objComment.getString("FilePath"));
                                            sdBestPracticesDocumentAttachmentsModel.setDescription(objComment.getString("AttachmentDescription"));
                                            sdBestPracticesDocumentAttachmentsModel.setFileBase64(objComment.getString("MobilAttachmentString"));

                                            System.out.println("Document Base 64 :- " + objComment.getString("MobilAttachmentString"));
                                            documentArrayList.add(sdBestPracticesDocumentAttachmentsModel);


                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- " + imageArrayList.size());
                                    System.out.println("Set Document Array List Size :- " + documentArrayList.size());
                                    //Set Cumulative Observation Document and Image Attachments List
                                    quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(documentArrayList);
                                    quality_inspection_observation_model.setObservationImageAttachmentsArrayList(imageArrayList);
                                }
                            }

                        }

                        //Set Best Practice Details
                        if (!objData.isNull("BestPractice")) {

                            new JSONObject();
                            JSONObject objBestPractice = objData.getJSONObject("BestPractice");

                            quality_inspection_observation_model.setBestPracticeLevelName(objBestPractice.getString("BestPracticeLevel"));
                            quality_inspection_observation_model.setBestPracticeStatusId(objBestPractice.getString("BestPracticeStatusId"));
                            quality_inspection_observation_model.setBestPracticeStatusName(objBestPractice.getString("BestPractiseStatusName"));
                            // This value is always overwritten below: it is blanked when pending,
                            // or re-read otherwise.
                            quality_inspection_observation_model.setBestPracticeClosureRemark(objBestPractice.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- " + objBestPractice.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + objBestPractice.getString("BestPractiseStatusName"));
                            // getBoolean accepts true/false or the strings "true"/"false"; any
                            // other value throws JSONException.
                            System.out.println("Set Best Practice Approver :- " + objBestPractice.getBoolean("isBestPracticeApprover"));

                            quality_inspection_observation_model.setBestPracticeApprover(objBestPractice.getBoolean("isBestPracticeApprover"));
                            quality_inspection_observation_model.setBestPracticeDescription(objBestPractice.getString("BestPracticeDescription"));

                            //Clear the Approved Details while the best practice is in Pending Approval Mode
                            if (objBestPractice.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                quality_inspection_observation_model.setBestPracticeApprovedById("");
                                quality_inspection_observation_model.setBestPracticeApprovedByName("");
                                quality_inspection_observation_model.setBestPracticeApprovedByRole("");
                                quality_inspection_observation_model.setBestPracticeApprovedOn("");
                                quality_inspection_observation_model.setBestPracticeClosureRemark("");
                            } else {
                                quality_inspection_observation_model.setBestPracticeApprovedById(objBestPractice.getString("BestPracticeApprovedBy"));
                                quality_inspection_observation_model.setBestPracticeApprovedByName(objBestPractice.getString("BestPracticeApprovedByName"));
                                quality_inspection_observation_model.setBestPracticeApprovedByRole(objBestPractice.getString("BestPracticeApprovedByDesignation"));
                                quality_inspection_observation_model.setBestPracticeClosureRemark(objBestPractice.getString("ClosureRemark"));

                                //Format the Approved On Time
                                if (objBestPractice.getString("BestPracticeApprovedDate") != null && !objBestPractice.getString("BestPracticeApprovedDate").isEmpty() && !objBestPractice.getString("BestPracticeApprovedDate").equals("null")) {
                                    String approvedOn = spcl_universalFunctions.convertDateIntoStandardFormat(objBestPractice.getString("BestPracticeApprovedDate"));
                                    quality_inspection_observation_model.setBestPracticeApprovedOn(approvedOn);
                                } else {
                                    quality_inspection_observation_model.setBestPracticeApprovedOn(objBestPractice.getString("BestPracticeApprovedDate"));
                                }


                            }


                            //Set Best Practices Image and Document Attachments
                            if ((!objBestPractice.isNull("BestPracticeAttachments")) && objBestPractice.has("BestPracticeAttachments")) {
                                if (objBestPractice.getJSONArray("BestPracticeAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageArrayList = new ArrayList<>();

                                    for (int e = 0; e < objBestPractice.getJSONArray("BestPracticeAttachments").length(); e++) {
                                        JSONObject objComment = objBestPractice.getJSONArray("BestPracticeAttachments").getJSONObject(e);

                                        // Same image test as for observation attachments; anything
                                        // that is not .png, .jpg or .jpeg, ignoring case, is a
                                        // document.
                                        if (objComment.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                objComment.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                objComment.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            //Set Image Attachments
                                            SD_Best_Practices_Image_Attachments_Model sdBestPracticesImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();

                                            sdBestPracticesImageAttachmentsModel.setFileName(objComment.getString("AttachmentFileName"));
                                            sdBestPracticesImageAttachmentsModel.setFileUrl(objComment.getString("FilePath"));
                                            sdBestPracticesImageAttachmentsModel.setImageDescription(objComment.getString("AttachmentDescription"));
                                            sdBestPracticesImageAttachmentsModel.setImageBase64(objComment.getString("MobilAttachmentString"));

                                            imageArrayList.add(sdBestPracticesImageAttachmentsModel);

                                        } else {
                                            //Set Document Attachments
                                            SD_Best_Practices_Document_Attachments_Model sdBestPracticesDocumentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();

                                            sdBestPracticesDocumentAttachmentsModel.setFileName(objComment.getString("AttachmentFileName"));
                                            sdBestPracticesDocumentAttachmentsModel.setFileUrl(objComment.getString("FilePath"));
                                            sdBestPracticesDocumentAttachmentsModel.setDescription(objComment.getString("AttachmentDescription"));
                                            sdBestPracticesDocumentAttachmentsModel.setFileBase64(objComment.getString("MobilAttachmentString"));

                                            documentArrayList.add(sdBestPracticesDocumentAttachmentsModel);

                                        }
                                    }

                                    //Set Cumulative Best Practice Document and Image Attachments List
                                    quality_inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(documentArrayList);
                                    quality_inspection_observation_model.setBestPracticeImageAttachmentsArrayList(imageArrayList);

                                }
                            }

                        }


                        //Set SWN Details of the Inspection
                        if (!objData.isNull("SWN")) {

                            new JSONObject();
                            JSONObject objSWN = objData.getJSONObject("SWN");

                            quality_inspection_observation_model.setSwnEnggSupervisorID(objSWN.getString("SWNTo"));
                            quality_inspection_observation_model.setSwnEnggSupervisorName(objSWN.getString("SWNToName"));
                            quality_inspection_observation_model.setSwnEnggSupervisorRole(objSWN.getString("SWNToDesignation"));

                            quality_inspection_observation_model.setSwnProjectManagerID(objSWN.getString("SWNProjectManagerId"));
                            quality_inspection_observation_model.setSwnProjectManagerName(objSWN.getString("SWNProjectManagerName"));
                        }

                        //Set Closure Commitment Details of the Inspection
                        if (!objData.isNull("ClosureCommitment")) {

                            new JSONObject();
                            JSONObject objClosureCommitment = objData.getJSONObject("ClosureCommitment");

                            //Set Closure Commitment Document and Image Attachments
                            if (!objClosureCommitment.isNull("ClosureAttachments") && objClosureCommitment.getJSONArray("ClosureAttachments").length() > 0) {

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> documentArrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> imageArrayList = new ArrayList<>();

                                for (int e = 0; e < objClosureCommitment.getJSONArray("ClosureAttachments").length(); e++) {
                                    JSONObject objComment = objClosureCommitment.getJSONArray("ClosureAttachments").getJSONObject(e);

                                    // Same split again: .png, .jpg and .jpeg in any case are
                                    // images, everything else is a document.
                                    if (objComment.getString("FileExtension").equalsIgnoreCase(".png") ||
                                            objComment.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                            objComment.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        //Set Image Attachments
                                        SD_Best_Practices_Image_Attachments_Model sdBestPracticesImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();

                                        sdBestPracticesImageAttachmentsModel.setFileName(objComment.getString("AttachmentFileName"));
                                        sdBestPracticesImageAttachmentsModel.setFileUrl(objComment.getString("FilePath"));
                                        sdBestPracticesImageAttachmentsModel.setImageDescription(objComment.getString("AttachmentDescription"));
                                        sdBestPracticesImageAttachmentsModel.setImageBase64(objComment.getString("MobilAttachmentString"));

                                        imageArrayList.add(sdBestPracticesImageAttachmentsModel);

                                    } else {
                                        //Set Document Attachments
                                        SD_Best_Practices_Document_Attachments_Model sdBestPracticesDocumentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();

                                        sdBestPracticesDocumentAttachmentsModel.setFileName(objComment.getString("AttachmentFileName"));
                                        sdBestPracticesDocumentAttachmentsModel.setFileUrl(objComment.getString("FilePath"));
                                        sdBestPracticesDocumentAttachmentsModel.setDescription(objComment.getString("AttachmentDescription"));
                                        sdBestPracticesDocumentAttachmentsModel.setFileBase64(objComment.getString("MobilAttachmentString"));

                                        documentArrayList.add(sdBestPracticesDocumentAttachmentsModel);

                                    }
                                }

                                //Set Cumulative Closure Updation Document and Image Attachments List
                                quality_inspection_observation_model.setClosureDocumentAttachmentsArrayList(documentArrayList);
                                quality_inspection_observation_model.setClosureImageAttachmentsArrayList(imageArrayList);
                            }
                            // Read whether or not any closure attachments were found.
                            quality_inspection_observation_model.setClosureRemarks(objClosureCommitment.getString("ClosureRemark"));

                            // These two keys are optional and are set only when present; a present
                            // JSON null is still stored as "null".
                            if(objClosureCommitment.has("AnalysedRootCauseId")){
                                quality_inspection_observation_model.setAnalysedRootCauseId(objClosureCommitment.getString("AnalysedRootCauseId"));
                            }

                            if(objClosureCommitment.has("AnalysedRootCauseDescription")){
                                quality_inspection_observation_model.setAnalysedRootCauseDescription(objClosureCommitment.getString("AnalysedRootCauseDescription"));
                            }

                            System.out.println("Get Closure Remark :- " + objClosureCommitment.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + quality_inspection_observation_model.getClosureRemarks());
                        }

                        //Set Elevate Details of the Inspection
                        if (!objData.isNull("Elevate")) {

                            new JSONObject();
                            JSONObject objElevate = objData.getJSONObject("Elevate");

                            quality_inspection_observation_model.setElevatedToObservationTypeID(objElevate.getString("ElevatedToObservationTypeId"));

                            quality_inspection_observation_model.setElevatedToObservationTypeName(objElevate.getString("ElevateToObservationTypeName"));
                            quality_inspection_observation_model.setElevatedToObservationID(objElevate.getString("ElevatedToObservationId"));
                            quality_inspection_observation_model.setElevatedToObservationNumber(objElevate.getString("ElevatedToObservationNumber"));
                            quality_inspection_observation_model.setElevatedFromObservationID(objElevate.getString("ElevatedFromObservationId"));

                            //Set Elevated Observation Constant Type
                            quality_inspection_observation_model.setElevatedObConstant(objElevate.getString("ElevateToObservationTypeNameConstant"));

                            //Format the Elevated Date
                            if (objElevate.getString("ElevatedDate") != null && !objElevate.getString("ElevatedDate").isEmpty() && !objElevate.getString("ElevatedDate").equals("null")) {
                                String elevatedDate = spcl_universalFunctions.convertDateIntoStandardFormat(objElevate.getString("ElevatedDate"));
                                quality_inspection_observation_model.setElevatedDate(elevatedDate);
                            } else {
                                quality_inspection_observation_model.setElevatedDate(objElevate.getString("ElevatedDate"));
                            }


                            quality_inspection_observation_model.setElevatedBy(objElevate.getString("ElevatedBy"));

                        }

                        //Hide the Cancel Button on the List Item
                        quality_inspection_observation_model.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");

                        // The item at globalposition is replaced outright, not merged, so any
                        // field whose section was null or absent in the response is lost. The
                        // index must already exist in the list; an IndexOutOfBoundsException is
                        // not caught here.
                        inspectionObservationsArrayList.set(globalposition,quality_inspection_observation_model);

                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());

                        //set inspection observation arraylist to the update quality inspection model
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                        if(inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() !=null){
                            System.out.println("Observation Number of Images :- "+inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }

                        if(inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() !=null){
                            System.out.println("Observation Number of Documents :- "+inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }

                        // Called only after the list and the inspection model hold the new item,
                        // so the screen reads the updated data.
                        callToUpdateScreen();



                    } else {
                        // On failure the user is logged out only when the message is recognised as
                        // an invalid token; any other failure only shows the toast.
                        if (spcl_universalFunctions.checkForTokenInvalid(objMain.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                } catch (JSONException e1) {

                    // Any missing key or wrong type lands here before the set() call, so the list
                    // item keeps its old data and the screen is not refreshed; the toast with the
                    // server message has already been shown by then.
                    e1.printStackTrace();
                }

            }
        }
    };

}

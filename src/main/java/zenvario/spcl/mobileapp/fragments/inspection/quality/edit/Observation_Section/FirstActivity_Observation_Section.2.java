package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;

import android.content.SharedPreferences;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen fragment for the observation section of a quality inspection being edited. The
 * observation-view response is handled by the viewedQualityObservation field below, not by the
 * fragment's own interface method.
 */
public class FirstActivity_Observation_Section extends Fragment implements View.OnClickListener, OnViewedInspection,
        OnViewedQualityObservation, OnFetchedAllDataInspection, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue, Closure_Remark_Interface {
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Index of the observation being refreshed. It must be within 0..size-1 of
     * inspectionObservationsArrayList when a response arrives, or the set() call below throws
     * IndexOutOfBoundsException, which is not caught.
     */
    private int globalposition;
    private UpdateQualityInspectionModel updateQualityInspectionModel;


    //Observation Section
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * Holds the last ObservationDetail received. It keeps its previous value when a response has
     * no ObservationDetail.
     */
    JSONObject observationDetailObject;

    /**
     * Set by the caller. When either this or swn_Form is true, a successful response moves on to
     * the next screen.
     */
    public boolean nc_FORM = false;
    public boolean swn_Form = false;
    /**
     * Refreshed only when a response carries ObservationDetail. Otherwise it keeps the value from
     * the previous response.
     */
    private boolean isClosureCommitmentRequestPresent = false;

    /**
     * Parses one observation response into a fresh model and replaces the entry at globalposition.
     * It also sets the global raised-by and action-by flags and may move to the next screen.
     */
    OnViewedQualityObservation viewedQualityObservation = new OnViewedQualityObservation() {
        @Override
        public void onViewedQualityObservation(boolean isSuccess, String message) {
            System.out.println("#######1");
            // A null, empty or literal "null" message skips the whole body, including hiding the
            // loader.
            if (message != null && !message.isEmpty() && !message.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(message.toString());
                    // The server message is shown for both success and failure. A missing
                    // "Message" key throws JSONException before anything else runs.
                    new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                    if (isSuccess) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        JSONObject observationtypeobj;
                        // Status, type id and type name come from the inspection already loaded,
                        // not from this response.
                        quality_inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        quality_inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // isNull() is true both for a missing key and for a JSON null, so either
                        // one skips this block.
                        if (!jsonObjectData.isNull("ObservationDetail")) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = jsonObjectData.getJSONObject("ObservationDetail");
                            // ClosureCommitment must be a non-null object whenever
                            // ObservationDetail is present. Otherwise getJSONObject throws, and
                            // the list is never updated.
                            JSONObject jsonObjectClosure = jsonObjectData.getJSONObject("ClosureCommitment");
                            isClosureCommitmentRequestPresent = jsonObjectClosure.getBoolean("isClosureCommitmentRequestPresent");
                            quality_inspection_observation_model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            quality_inspection_observation_model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            quality_inspection_observation_model.setObservationID(observationDetailObject.getString("ObservationId"));
                            quality_inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            quality_inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            quality_inspection_observation_model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Global header text for later screens, taken from this observation's
                            // type name.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            quality_inspection_observation_model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            quality_inspection_observation_model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            quality_inspection_observation_model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            quality_inspection_observation_model.setRegionID(observationDetailObject.getString("RegionId"));
                            quality_inspection_observation_model.setRegionName(observationDetailObject.getString("RegionName"));
                            quality_inspection_observation_model.setProjectID(observationDetailObject.getString("ProjectId"));
                            quality_inspection_observation_model.setProjectName(observationDetailObject.getString("ProjectName"));
                            quality_inspection_observation_model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            quality_inspection_observation_model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            quality_inspection_observation_model.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            quality_inspection_observation_model.setSourceType(observationDetailObject.getString("SourceType"));
                            quality_inspection_observation_model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            quality_inspection_observation_model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            quality_inspection_observation_model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            quality_inspection_observation_model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            quality_inspection_observation_model.setIsElevated(observationDetailObject.getString("IsElevated"));
                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));
                        }

                        if (!jsonObjectData.isNull("ObservationType")) {
                            observationtypeobj = new JSONObject();
                            observationtypeobj = jsonObjectData.getJSONObject("ObservationType");

                            // Customer name is kept only for the customer-complaint inspection
                            // type. Every other type stores an empty string.
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + observationtypeobj.getString("CustomerName"));
                                quality_inspection_observation_model.setCustomerName(observationtypeobj.getString("CustomerName"));
                            } else {
                                quality_inspection_observation_model.setCustomerName("");
                            }
                            quality_inspection_observation_model.setConstructionActivityID(observationtypeobj.getString("ConstructionActivityId"));
                            // Keys are read exactly as the server spells them, e.g.
                            // "ConstructiveActivityName", "ObservationcategoryName",
                            // "RootcauseName". Correcting the spelling here would make getString
                            // throw.
                            quality_inspection_observation_model.setConstructionActivityName(observationtypeobj.getString("ConstructiveActivityName"));
                            quality_inspection_observation_model.setCategoryID(observationtypeobj.getString("ObservationCategoryId"));
                            quality_inspection_observation_model.setCategoryName(observationtypeobj.getString("ObservationcategoryName"));
                            // With Android's JSONObject, getString turns a JSON null value into
                            // the text "null" rather than failing. So these fields may hold "null"
                            // for blanks.
                            quality_inspection_observation_model.setDescription(observationtypeobj.getString("ObservationDescription"));

                            //Quality Issue
                            quality_inspection_observation_model.setQualityDefectName(observationtypeobj.getString("DefectName"));
                            quality_inspection_observation_model.setQualityDefectID(observationtypeobj.getString("DefectId"));

                            //Root Cause, Corrective Action
                            quality_inspection_observation_model.setRootCauseID(observationtypeobj.getString("RootCauseId"));
                            quality_inspection_observation_model.setRootCauseName(observationtypeobj.getString("RootcauseName"));
                            quality_inspection_observation_model.setOtherRootCause(observationtypeobj.getString("OtherRootCause"));
                            quality_inspection_observation_model.setRootCauseDescription(observationtypeobj.getString("Comment"));
                            quality_inspection_observation_model.setCorrectiveActionID(observationtypeobj.getString("CorrectiveActionId"));
                            quality_inspection_observation_model.setCorrectiveActionName(observationtypeobj.getString("CorrectiveActionName"));
                            quality_inspection_observation_model.setOtherCorrectiveAction(observationtypeobj.getString("OtherCorrectiveAction"));
                            quality_inspection_observation_model.setCorrectiveActionDescription(observationtypeobj.getString("CorrectiveActionDescription"));
                            quality_inspection_observation_model.setSubActivity(observationtypeobj.getString("SubActivity"));
                            quality_inspection_observation_model.setActionByID(observationtypeobj.getString("ActionBy"));
                            quality_inspection_observation_model.setActionByName(observationtypeobj.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + observationtypeobj.getString("OtherActionBy"));
                            quality_inspection_observation_model.setOtherActionBy(observationtypeobj.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + observationtypeobj.getString("ActionByName"));
                            quality_inspection_observation_model.setTargetDate(observationtypeobj.getString("TargetDate"));
                            quality_inspection_observation_model.setImpactID(observationtypeobj.getString("ImpactId"));
                            quality_inspection_observation_model.setLikelihoodID(observationtypeobj.getString("LikelihoodId"));

                            if (observationtypeobj != null) {
                                if (!observationtypeobj.isNull("ObservationAttachments") && observationtypeobj.has("ObservationAttachments")) {
                                    // An empty attachment array leaves both attachment lists unset
                                    // on the model. That is why the size logging further down
                                    // checks for null.
                                    if (observationtypeobj.getJSONArray("ObservationAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayListObservationDocuments = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayListBestPracticeImages = new ArrayList<>();
                                        for (int i = 0; i < observationtypeobj.getJSONArray("ObservationAttachments").length(); i++) {
                                            JSONObject objObservation = observationtypeobj.getJSONArray("ObservationAttachments").getJSONObject(i);
                                            // Extension match ignores case, so ".JPG", ".jpg" and
                                            // ".Jpeg" all count as images. Any other extension,
                                            // e.g. ".pdf" or ".gif", goes to the document list.
                                            if (objObservation.getString("FileExtension").equalsIgnoreCase(".png") || objObservation.getString("FileExtension").equalsIgnoreCase(".JPEG") || objObservation.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                                SD_Best_Practices_Image_Attachments_Model bestPracticeImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                                bestPracticeImageAttachmentsModel.setFileName(objObservation.getString("AttachmentFileName"));        //AttachmentFileName
                                                bestPracticeImageAttachmentsModel.setFileUrl(objObservation.getString("FilePath"));        //FilePath
                                                bestPracticeImageAttachmentsModel.setImageDescription(objObservation.getString("AttachmentDescription"));            //AttachmentDescription
                                                bestPracticeImageAttachmentsModel.setImageBase64(objObservation.getString("MobilAttachmentString"));            //MobilAttachmentString
                                                // Prints the full base64 text of every observation
                                                // image.
                                                System.out.println("Image Base 64 :- " + objObservation.getString("MobilAttachmentString"));
                                                arrayListBestPracticeImages.add(bestPracticeImageAttachmentsModel);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                                documentAttachmentsModel.setFileName(objObservation.getString("AttachmentFileName"));        //AttachmentFileName
                                                documentAttachmentsModel.setFileUrl(objObservation.getString("FilePath"));        //FilePath
                                                documentAttachmentsModel.setDescription(objObservation.getString("AttachmentDescription"));            //AttachmentDescription
                                                documentAttachmentsModel.setFileBase64(objObservation.getString("MobilAttachmentString"));            //MobilAttachmentString
                                                System.out.println("Document Base 64 :- " + objObservation.getString("MobilAttachmentString"));
                                                arrayListObservationDocuments.add(documentAttachmentsModel);
                                            }
                                        }
                                        System.out.println("Set Image Array List Size :- " + arrayListBestPracticeImages.size());
                                        System.out.println("Set Document Array List Size :- " + arrayListObservationDocuments.size());
                                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(arrayListObservationDocuments);
                                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(arrayListBestPracticeImages);
                                    }
                                }
                            }

                        }
                        // Best-practice data is read into the same model, reusing the
                        // observationtypeobj variable.
                        if (!jsonObjectData.isNull("BestPractice")) {
                            observationtypeobj = new JSONObject();
                            observationtypeobj = jsonObjectData.getJSONObject("BestPractice");
                            quality_inspection_observation_model.setBestPracticeLevelName(observationtypeobj.getString("BestPracticeLevel"));
                            quality_inspection_observation_model.setBestPracticeStatusId(observationtypeobj.getString("BestPracticeStatusId"));
                            quality_inspection_observation_model.setBestPracticeStatusName(observationtypeobj.getString("BestPractiseStatusName"));
                            quality_inspection_observation_model.setBestPracticeClosureRemark(observationtypeobj.getString("ClosureRemark"));
                            System.out.println("Set Best Practice Status Id :- " + observationtypeobj.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + observationtypeobj.getString("BestPractiseStatusName"));
                            // isBestPracticeApprover must be a JSON boolean or a "true"/"false"
                            // string. Anything else throws JSONException.
                            System.out.println("Set Best Practice Approver :- " + observationtypeobj.getBoolean("isBestPracticeApprover"));
                            quality_inspection_observation_model.setBestPracticeApprover(observationtypeobj.getBoolean("isBestPracticeApprover"));
                            quality_inspection_observation_model.setBestPracticeDescription(observationtypeobj.getString("BestPracticeDescription"));
                            // While approval is pending, approver id, name, role and date are
                            // always blanked, whatever the response holds.
                            if (observationtypeobj.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {       //Pending Approval
                                quality_inspection_observation_model.setBestPracticeApprovedById("");
                                quality_inspection_observation_model.setBestPracticeApprovedByName("");
                                quality_inspection_observation_model.setBestPracticeApprovedByRole("");
                                quality_inspection_observation_model.setBestPracticeApprovedOn("");
                            } else {
                                quality_inspection_observation_model.setBestPracticeApprovedById(observationtypeobj.getString("BestPracticeApprovedBy"));
                                quality_inspection_observation_model.setBestPracticeApprovedByName(observationtypeobj.getString("BestPracticeApprovedByName"));
                                quality_inspection_observation_model.setBestPracticeApprovedByRole(observationtypeobj.getString("BestPracticeApprovedByDesignation"));
                                // An empty or "null" approval date is stored unchanged, e.g.
                                // "null" stays "null". Only a real date goes through
                                // convertDateIntoStandardFormat.
                                if (observationtypeobj.getString("BestPracticeApprovedDate") == null || observationtypeobj.getString("BestPracticeApprovedDate").isEmpty() || observationtypeobj.getString("BestPracticeApprovedDate").equals("null")) {
                                    quality_inspection_observation_model.setBestPracticeApprovedOn(observationtypeobj.getString("BestPracticeApprovedDate"));
                                } else {
                                    quality_inspection_observation_model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(observationtypeobj.getString("BestPracticeApprovedDate")));
                                }
                            }
                            if (observationtypeobj != null) {
                                if (!observationtypeobj.isNull("BestPracticeAttachments") && observationtypeobj.has("BestPracticeAttachments")) {
                                    if (observationtypeobj.getJSONArray("BestPracticeAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayListBestPracticeDocuments = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayListBestPracticeImages = new ArrayList<>();
                                        for (int i = 0; i < observationtypeobj.getJSONArray("BestPracticeAttachments").length(); i++) {
                                            JSONObject objBestPractice = observationtypeobj.getJSONArray("BestPracticeAttachments").getJSONObject(i);
                                            // Same image rule as the observation attachments:
                                            // .png, .jpg and .jpeg in any case are images,
                                            // everything else is a document.
                                            if (objBestPractice.getString("FileExtension").equalsIgnoreCase(".png") || objBestPractice.getString("FileExtension").equalsIgnoreCase(".jpg") || objBestPractice.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                                SD_Best_Practices_Image_Attachments_Model bestPracticeImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                                bestPracticeImageAttachmentsModel.setFileName(objBestPractice.getString("AttachmentFileName"));        //AttachmentFileName
                                                bestPracticeImageAttachmentsModel.setFileUrl(objBestPractice.getString("FilePath"));        //FilePath
                                                bestPracticeImageAttachmentsModel.setImageDescription(objBestPractice.getString("AttachmentDescription"));            //AttachmentDescription
                                                bestPracticeImageAttachmentsModel.setImageBase64(objBestPractice.getString("MobilAttachmentString"));            //MobilAttachmentString
                                                arrayListBestPracticeImages.add(bestPracticeImageAttachmentsModel);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                                documentAttachmentsModel.setFileName(objBestPractice.getString("AttachmentFileName"));        //AttachmentFileName
                                                documentAttachmentsModel.setFileUrl(objBestPractice.getString("FilePath"));        //FilePath
                                                documentAttachmentsModel.setDescription(objBestPractice.getString("AttachmentDescription"));            //AttachmentDescription
                                                documentAttachmentsModel.setFileBase64(objBestPractice.getString("MobilAttachmentString"));            //MobilAttachmentString
                                                arrayListBestPracticeDocuments.add(documentAttachmentsModel);
                                            }
                                        }
                                        quality_inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(arrayListBestPracticeDocuments);
                                        quality_inspection_observation_model.setBestPracticeImageAttachmentsArrayList(arrayListBestPracticeImages);
                                    }
                                }
                            }
                        }
                        //If SWN
                        if (!jsonObjectData.isNull("SWN")) {
                            observationtypeobj = new JSONObject();
                            observationtypeobj = jsonObjectData.getJSONObject("SWN");
                            quality_inspection_observation_model.setSwnEnggSupervisorID(observationtypeobj.getString("SWNTo"));
                            quality_inspection_observation_model.setSwnEnggSupervisorName(observationtypeobj.getString("SWNToName"));
                            quality_inspection_observation_model.setSwnEnggSupervisorRole(observationtypeobj.getString("SWNToDesignation"));
                            quality_inspection_observation_model.setSwnProjectManagerID(observationtypeobj.getString("SWNProjectManagerId"));
                            quality_inspection_observation_model.setSwnProjectManagerName(observationtypeobj.getString("SWNProjectManagerName"));
                        }
                        if (!jsonObjectData.isNull("ClosureCommitment")) {
                            observationtypeobj = new JSONObject();
                            observationtypeobj = jsonObjectData.getJSONObject("ClosureCommitment");

                            // isNull() is checked first so that getJSONArray is not called on a
                            // missing or null entry. Closure lists stay unset when the array is
                            // empty.
                            if (!observationtypeobj.isNull("ClosureAttachments") && observationtypeobj.getJSONArray("ClosureAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayListClosureDocuments = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayListClosureImages = new ArrayList<>();
                                for (int i = 0; i < observationtypeobj.getJSONArray("ClosureAttachments").length(); i++) {
                                    JSONObject jsonObject_closure = observationtypeobj.getJSONArray("ClosureAttachments").getJSONObject(i);
                                    if (jsonObject_closure.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject_closure.getString("FileExtension").equalsIgnoreCase(".jpg") || jsonObject_closure.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model bestPracticeImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        bestPracticeImageAttachmentsModel.setFileName(jsonObject_closure.getString("AttachmentFileName"));        //AttachmentFileName
                                        bestPracticeImageAttachmentsModel.setFileUrl(jsonObject_closure.getString("FilePath"));        //FilePath
                                        bestPracticeImageAttachmentsModel.setImageDescription(jsonObject_closure.getString("AttachmentDescription"));            //AttachmentDescription
                                        bestPracticeImageAttachmentsModel.setImageBase64(jsonObject_closure.getString("MobilAttachmentString"));            //MobilAttachmentString
                                        arrayListClosureImages.add(bestPracticeImageAttachmentsModel);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(jsonObject_closure.getString("AttachmentFileName"));        //AttachmentFileName
                                        documentAttachmentsModel.setFileUrl(jsonObject_closure.getString("FilePath"));        //FilePath
                                        documentAttachmentsModel.setDescription(jsonObject_closure.getString("AttachmentDescription"));            //AttachmentDescription
                                        documentAttachmentsModel.setFileBase64(jsonObject_closure.getString("MobilAttachmentString"));            //MobilAttachmentString
                                        arrayListClosureDocuments.add(documentAttachmentsModel);
                                    }
                                }
                                quality_inspection_observation_model.setClosureDocumentAttachmentsArrayList(arrayListClosureDocuments);
                                quality_inspection_observation_model.setClosureImageAttachmentsArrayList(arrayListClosureImages);
                            }
                            // ClosureRemark must exist whenever ClosureCommitment does, or
                            // getString throws. It may arrive as the text "null".
                            quality_inspection_observation_model.setClosureRemarks(observationtypeobj.getString("ClosureRemark"));

                            System.out.println("Get Closure Remark :- " + observationtypeobj.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + quality_inspection_observation_model.getClosureRemarks());
                        }
                        if (!jsonObjectData.isNull("Elevate")) {
                            observationtypeobj = new JSONObject();
                            observationtypeobj = jsonObjectData.getJSONObject("Elevate");

                            quality_inspection_observation_model.setElevatedToObservationTypeID(observationtypeobj.getString("ElevatedToObservationTypeId"));
                            quality_inspection_observation_model.setElevatedToObservationTypeName(observationtypeobj.getString("ElevateToObservationTypeName"));
                            quality_inspection_observation_model.setElevatedToObservationID(observationtypeobj.getString("ElevatedToObservationId"));
                            quality_inspection_observation_model.setElevatedToObservationNumber(observationtypeobj.getString("ElevatedToObservationNumber"));
                            quality_inspection_observation_model.setElevatedFromObservationID(observationtypeobj.getString("ElevatedFromObservationId"));
                            quality_inspection_observation_model.setElevatedObConstant(observationtypeobj.getString("ElevateToObservationTypeNameConstant"));
                            // Empty and "null" elevation dates are stored as received. Only a real
                            // date is reformatted.
                            if (observationtypeobj.getString("ElevatedDate") == null || observationtypeobj.getString("ElevatedDate").isEmpty()){
                                quality_inspection_observation_model.setElevatedDate(observationtypeobj.getString("ElevatedDate"));
                            } else if (observationtypeobj.getString("ElevatedDate").equals("null")) {
                                quality_inspection_observation_model.setElevatedDate(observationtypeobj.getString("ElevatedDate"));
                            } else {
                                quality_inspection_observation_model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(observationtypeobj.getString("ElevatedDate")));
                            }

                            quality_inspection_observation_model.setElevatedBy(observationtypeobj.getString("ElevatedBy"));
                        }

                        // Every refreshed observation is stored with cancel hidden.
                        quality_inspection_observation_model.setShowCancel(false);
                        System.out.println("============================== Update Observation Details ======================================");
                        // Replaces, not merges. Any field missing from this response is left at
                        // the model's default instead of its earlier value.
                        inspectionObservationsArrayList.set(globalposition, quality_inspection_observation_model);
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                        // Pushes the updated list back onto the inspection so the rest of the edit
                        // flow sees the refreshed observation.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }
                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }
                        // The inspection's creator, compared case-insensitively with the stored
                        // USERID, acts as raiser. Every other user acts as action-by. An absent
                        // USERID compares as "".
                        if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                        // Moving on happens only in NC or SWN form mode. The else branch sets the
                        // same flags already set above.
                        if (swn_Form || nc_FORM) {
                            callTo_NextScreen();
                        } else {
                            if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                                Constants.isRaisedBy = false;
                                Constants.isActionBy = true;
                            } else {
                                Constants.isActionBy = false;
                                Constants.isRaisedBy = true;
                            }
                        }
                    } else {
                        // On failure, a message the shared helper recognises as an invalid token
                        // logs the user out. Other failures only show the toast.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                    // On success this is followed by a second call below. Both calls run unless
                    // parsing throws.
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                } catch (JSONException e) {
                    // Parse errors are only printed. If one is thrown before the set() call, the
                    // list and the inspection model keep their earlier contents.
                    e.printStackTrace();
                }
                // Runs even after a JSONException, so the loader is hidden whenever a non-empty
                // message arrives.
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }
        }
    };
    //End Observation Section


}

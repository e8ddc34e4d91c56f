package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.content.SharedPreferences;
import android.view.View;
import androidx.fragment.app.Fragment;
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
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment acting as the listener for the search, inspection, observation, checklist, permit and
 * incident callbacks it implements. The handler here refreshes one observation after it is viewed
 * and then opens the next screen.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener,
        CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface,
        CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface,
        OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack,
        OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer,
        MeetingDetails_Interface
{

    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    
    /**
     * Inspection status id copied into every observation model rebuilt from a response.
     */
    String InsId;
    public String moduleName;
    /**
     * Observation list for the QUALITY module. Its entry at globalposition is replaced on each
     * successful view.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
    /**
     * Observation list used for every module other than QUALITY.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    /**
     * Holds the ObservationDetail of the most recent response that had one, and is replaced on
     * each such parse.
     */
    JSONObject observationDetailObject;
    /**
     * Index, into the current module's observation list, of the entry replaced when a view
     * response arrives.
     */
    private int globalposition;

    // ================================================= onViewedQualityObservation =========================================================
    @Override
    public void onViewedQualityObservation(boolean isSuccess, String responseMessage) {
        try {
            // Hidden before parsing so the loader is dismissed on every path, including an empty
            // response or a JSONException.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            // An empty body, a null, or the literal text "null" skips all parsing. The loader is
            // already hidden, no toast is shown and the screen stays as it is.
            if (responseMessage != null && !responseMessage.isEmpty() && !responseMessage.equals("null")) {
                JSONObject ObjectsResponse = new JSONObject(responseMessage);
                // The server message is toasted before success is checked, so it shows on both
                // outcomes. A response without a Message key throws, and nothing after this runs.
                toastMsg(ObjectsResponse.getString("Message"));
                if (isSuccess) {
                    // Any moduleName other than QUALITY, compared without case, takes the HSE
                    // branch. That branch fills updateQualityHSEModel and
                    // inspectionObservationsArrayListHSE instead.
                    if (moduleName.equalsIgnoreCase("QUALITY")) {

                        // Data must be a JSON object. If it is missing or null this throws, and
                        // nothing is updated.
                        JSONObject objectData = ObjectsResponse.getJSONObject("Data");
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        // Each rebuilt model takes its status id from InsId, and its status name
                        // and inspection type from the update model, not from the response.
                        model.setInspectionStatusId(InsId);
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // isNull is true both for a missing key and for JSON null. Each optional
                        // section is skipped in either case, and its fields keep the new model's
                        // defaults.
                        if (!objectData.isNull("ObservationDetail")) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = objectData.getJSONObject("ObservationDetail");
                            // The result is discarded, but getJSONObject still throws when
                            // ClosureCommitment is missing or JSON null. Any response carrying
                            // ObservationDetail must therefore also carry ClosureCommitment, or
                            // the whole parse stops here, nothing is stored and no screen opens.
                            objectData.getJSONObject("ClosureCommitment");

                            model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));

                            model.setObservationID(observationDetailObject.getString("ObservationId"));
                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Also written to the static Constants.isHeader. The value outlives
                            // this fragment and is replaced by each parse in either branch.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));

                            // ObservationDate is stored as received, with no format conversion.
                            model.setObservationDate(observationDetailObject.getString("ObservationDate"));

                            model.setRegionID(observationDetailObject.getString("RegionId"));
                            model.setRegionName(observationDetailObject.getString("RegionName"));

                            model.setProjectID(observationDetailObject.getString("ProjectId"));
                            model.setProjectName(observationDetailObject.getString("ProjectName"));

                            model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            model.setLocationDetails(observationDetailObject.getString("LocationDetails"));

                            model.setSourceType(observationDetailObject.getString("SourceType"));
                            model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));

                            model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            model.setIsElevated(observationDetailObject.getString("IsElevated"));

                        }
                        if (!objectData.isNull("ObservationType")) {
                            //setup observation type details
                            JSONObject ObservationType = new JSONObject();
                            ObservationType = objectData.getJSONObject("ObservationType");


                            // The customer name is taken only for the customer complaint
                            // inspection type. For every other type it is forced to empty and
                            // CustomerName is not read at all, so that key may be absent there.
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationType.getString("CustomerName"));
                                model.setCustomerName(ObservationType.getString("CustomerName"));
                            } else {
                                model.setCustomerName("");
                            }

                            model.setConstructionActivityID(ObservationType.getString("ConstructionActivityId"));
                            // JSON keys must match the server spelling exactly, including
                            // ConstructiveActivityName, ObservationcategoryName and RootcauseName.
                            // getString throws for any missing key and ends the whole parse, so
                            // renaming one to look consistent breaks every view.
                            model.setConstructionActivityName(ObservationType.getString("ConstructiveActivityName"));

                            model.setCategoryID(ObservationType.getString("ObservationCategoryId"));
                            model.setCategoryName(ObservationType.getString("ObservationcategoryName"));
                            model.setDescription(ObservationType.getString("ObservationDescription"));

                            model.setQualityDefectName(ObservationType.getString("DefectName"));
                            model.setQualityDefectID(ObservationType.getString("DefectId"));

                            model.setRootCauseID(ObservationType.getString("RootCauseId"));
                            model.setRootCauseName(ObservationType.getString("RootcauseName"));

                            model.setOtherRootCause(ObservationType.getString("OtherRootCause"));
                            // The free-text root cause description comes from the Comment key.
                            model.setRootCauseDescription(ObservationType.getString("Comment"));

                            model.setCorrectiveActionID(ObservationType.getString("CorrectiveActionId"));
                            model.setCorrectiveActionName(ObservationType.getString("CorrectiveActionName"));
                            model.setOtherCorrectiveAction(ObservationType.getString("OtherCorrectiveAction"));
                            model.setCorrectiveActionDescription(ObservationType.getString("CorrectiveActionDescription"));

                            model.setSubActivity(ObservationType.getString("SubActivity"));
                            model.setActionByID(ObservationType.getString("ActionBy"));
                            model.setActionByName(ObservationType.getString("ActionByName"));

                            System.out.println("Set Other Action By :- " + ObservationType.getString("OtherActionBy"));
                            model.setOtherActionBy(ObservationType.getString("OtherActionBy"));

                            System.out.println("Set Action By Name :- " + ObservationType.getString("ActionByName"));
                            // TargetDate is stored as received, without the date conversion used
                            // for approval and elevation dates.
                            model.setTargetDate(ObservationType.getString("TargetDate"));

                            model.setImpactID(ObservationType.getString("ImpactId"));
                            model.setLikelihoodID(ObservationType.getString("LikelihoodId"));


                            // Observation attachments are set only when the array is present,
                            // non-null and non-empty. Otherwise both observation attachment lists
                            // stay unset, which is why their getters are checked for null before
                            // logging below.
                            if (!ObservationType.isNull("ObservationAttachments")) {
                                if (ObservationType.has("ObservationAttachments")) {
                                    if (ObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                                        // getJSONObject(k) throws if an entry is not an object.
                                        // That ends the parse with none of this response stored.
                                        for (int k = 0; k < ObservationType.getJSONArray("ObservationAttachments").length(); k++) {
                                            JSONObject objectAttachments = ObservationType.getJSONArray("ObservationAttachments").getJSONObject(k);
                                            // Extensions compare case-insensitively and include
                                            // the dot. ".PNG", ".jpg" and ".Jpeg" become images,
                                            // while ".gif", ".bmp" or "png" without a dot fall
                                            // into the document list.
                                            if (objectAttachments.getString("FileExtension").equalsIgnoreCase(".png") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".JPEG") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                                SD_Best_Practices_Image_Attachments_Model modelImage = new SD_Best_Practices_Image_Attachments_Model();
                                                modelImage.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelImage.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelImage.setImageDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelImage.setImageBase64(objectAttachments.getString("MobilAttachmentString"));
                                                System.out.println("Image Base 64 :- " + objectAttachments.getString("MobilAttachmentString"));
                                                imageAttachmentsArrayList.add(modelImage);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model modelDocument = new SD_Best_Practices_Document_Attachments_Model();
                                                modelDocument.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelDocument.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelDocument.setDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelDocument.setFileBase64(objectAttachments.getString("MobilAttachmentString"));
                                                System.out.println("Document Base 64 :- " + objectAttachments.getString("MobilAttachmentString"));
                                                documentAttachmentsArrayList.add(modelDocument);
                                            }
                                        }
                                        System.out.println("Set Image Array List Size :- " + imageAttachmentsArrayList.size());
                                        System.out.println("Set Document Array List Size :- " + documentAttachmentsArrayList.size());
                                        model.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                        model.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                    }
                                }
                            }

                        }
                        if (!objectData.isNull("BestPractice")) {
                            //setup best practice details
                            JSONObject BestPractice = new JSONObject();
                            BestPractice = objectData.getJSONObject("BestPractice");
                            model.setBestPracticeLevelName(BestPractice.getString("BestPracticeLevel"));
                            model.setBestPracticeStatusId(BestPractice.getString("BestPracticeStatusId"));
                            // The status name key is spelled BestPractiseStatusName, unlike
                            // BestPracticeStatusId beside it. Both are matched exactly and both
                            // are required.
                            model.setBestPracticeStatusName(BestPractice.getString("BestPractiseStatusName"));
                            model.setBestPracticeClosureRemark(BestPractice.getString("ClosureRemark"));
                            System.out.println("Set Best Practice Status Id :- " + BestPractice.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + BestPractice.getString("BestPractiseStatusName"));
                            // getBoolean throws if the key is missing or the value is not a
                            // boolean. A failure here aborts the whole parse.
                            System.out.println("Set Best Practice Approver :- " + BestPractice.getBoolean("isBestPracticeApprover"));
                            model.setBestPracticeApprover(BestPractice.getBoolean("isBestPracticeApprover"));
                            model.setBestPracticeDescription(BestPractice.getString("BestPracticeDescription"));
                            // While approval is pending, the approver details and the closure
                            // remark are blanked even if the server sent them. Any other status
                            // copies them through.
                            if (BestPractice.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                model.setBestPracticeApprovedById("");
                                model.setBestPracticeApprovedByName("");
                                model.setBestPracticeApprovedByRole("");
                                model.setBestPracticeApprovedOn("");
                                model.setBestPracticeClosureRemark("");
                            } else {
                                model.setBestPracticeApprovedById(BestPractice.getString("BestPracticeApprovedBy"));
                                model.setBestPracticeApprovedByName(BestPractice.getString("BestPracticeApprovedByName"));
                                model.setBestPracticeApprovedByRole(BestPractice.getString("BestPracticeApprovedByDesignation"));
                                model.setBestPracticeClosureRemark(BestPractice.getString("ClosureRemark"));
                                // getString never returns null here: a JSON null comes back as the
                                // text "null". Only a real date string is passed to
                                // convertDateIntoStandardFormat. An empty value or "null" is
                                // stored unchanged, so readers of the approved-on field must treat
                                // both as no date.
                                if (BestPractice.getString("BestPracticeApprovedDate") != null && !BestPractice.getString("BestPracticeApprovedDate").isEmpty() && !BestPractice.getString("BestPracticeApprovedDate").equals("null")) {
                                    model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(BestPractice.getString("BestPracticeApprovedDate")));
                                } else {
                                    model.setBestPracticeApprovedOn(BestPractice.getString("BestPracticeApprovedDate"));
                                }
                            }
                            if (!BestPractice.isNull("BestPracticeAttachments")) {
                                if (BestPractice.has("BestPracticeAttachments")) {
                                    if (BestPractice.getJSONArray("BestPracticeAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                                        for (int k = 0; k < BestPractice.getJSONArray("BestPracticeAttachments").length(); k++) {
                                            JSONObject objectAttachments = BestPractice.getJSONArray("BestPracticeAttachments").getJSONObject(k);
                                            // Same image set as the observation attachments: .png,
                                            // .jpg and .jpeg in any case. Everything else is
                                            // treated as a document.
                                            if (objectAttachments.getString("FileExtension").equalsIgnoreCase(".png") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpg") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                                SD_Best_Practices_Image_Attachments_Model modelImage = new SD_Best_Practices_Image_Attachments_Model();
                                                modelImage.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelImage.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelImage.setImageDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelImage.setImageBase64(objectAttachments.getString("MobilAttachmentString"));
                                                imageAttachmentsArrayList.add(modelImage);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model modelDocument = new SD_Best_Practices_Document_Attachments_Model();
                                                modelDocument.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelDocument.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelDocument.setDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelDocument.setFileBase64(objectAttachments.getString("MobilAttachmentString"));
                                                documentAttachmentsArrayList.add(modelDocument);
                                            }
                                        }
                                        model.setBestPracticeDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                        model.setBestPracticeImageAttachmentsArrayList(imageAttachmentsArrayList);
                                    }
                                }
                            }

                        }
                        if (!objectData.isNull("SWN")) {
                            //setup SWN To
                            JSONObject SWN = new JSONObject();
                            SWN = objectData.getJSONObject("SWN");
                            // SWNTo supplies the engineering supervisor id, with its name and
                            // designation alongside. The project manager comes from its own keys.
                            model.setSwnEnggSupervisorID(SWN.getString("SWNTo"));
                            model.setSwnEnggSupervisorName(SWN.getString("SWNToName"));
                            model.setSwnEnggSupervisorRole(SWN.getString("SWNToDesignation"));
                            model.setSwnProjectManagerID(SWN.getString("SWNProjectManagerId"));
                            model.setSwnProjectManagerName(SWN.getString("SWNProjectManagerName"));
                        }
                        if (!objectData.isNull("ClosureCommitment")) {
                            //setup Closure Remarks
                            JSONObject ClosureCommitment = new JSONObject();
                            ClosureCommitment = objectData.getJSONObject("ClosureCommitment");
                            // No has() check is needed because isNull is also true for a missing
                            // key. A value that is not an array still throws from getJSONArray.
                            if (!ClosureCommitment.isNull("ClosureAttachments")) {
                                if (ClosureCommitment.getJSONArray("ClosureAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                                    for (int k = 0; k < ClosureCommitment.getJSONArray("ClosureAttachments").length(); k++) {
                                        JSONObject objectAttachments = ClosureCommitment.getJSONArray("ClosureAttachments").getJSONObject(k);
                                        // Closure attachments use the same split: .png, .jpg and
                                        // .jpeg in any case are images, anything else is a
                                        // document.
                                        if (objectAttachments.getString("FileExtension").equalsIgnoreCase(".png") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpg") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model modelImage = new SD_Best_Practices_Image_Attachments_Model();
                                            modelImage.setFileName(objectAttachments.getString("AttachmentFileName"));
                                            modelImage.setFileUrl(objectAttachments.getString("FilePath"));
                                            modelImage.setImageDescription(objectAttachments.getString("AttachmentDescription"));
                                            modelImage.setImageBase64(objectAttachments.getString("MobilAttachmentString"));
                                            imageAttachmentsArrayList.add(modelImage);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model modelDocument = new SD_Best_Practices_Document_Attachments_Model();
                                            modelDocument.setFileName(objectAttachments.getString("AttachmentFileName"));
                                            modelDocument.setFileUrl(objectAttachments.getString("FilePath"));
                                            modelDocument.setDescription(objectAttachments.getString("AttachmentDescription"));
                                            modelDocument.setFileBase64(objectAttachments.getString("MobilAttachmentString"));
                                            documentAttachmentsArrayList.add(modelDocument);
                                        }
                                    }
                                    model.setClosureDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    model.setClosureImageAttachmentsArrayList(imageAttachmentsArrayList);
                                }
                            }

                            // The closure remark is read whether or not attachments were present.
                            // It is required whenever ClosureCommitment itself is present.
                            model.setClosureRemarks(ClosureCommitment.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + ClosureCommitment.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + model.getClosureRemarks());
                        }
                        if (!objectData.isNull("Elevate")) {
                            //setup Elevate details
                            JSONObject Elevate = new JSONObject();
                            Elevate = objectData.getJSONObject("Elevate");

                            model.setElevatedToObservationTypeID(Elevate.getString("ElevatedToObservationTypeId"));
                            // The name key is ElevateToObservationTypeName while the id key is
                            // ElevatedToObservationTypeId. Each is matched exactly, and a missing
                            // one throws.
                            model.setElevatedToObservationTypeName(Elevate.getString("ElevateToObservationTypeName"));
                            model.setElevatedToObservationID(Elevate.getString("ElevatedToObservationId"));
                            model.setElevatedToObservationNumber(Elevate.getString("ElevatedToObservationNumber"));
                            model.setElevatedFromObservationID(Elevate.getString("ElevatedFromObservationId"));
                            model.setElevatedObConstant(Elevate.getString("ElevateToObservationTypeNameConstant"));
                            // Same rule as the approval date: "" and the text "null" are stored as
                            // they are, and only other values go through
                            // convertDateIntoStandardFormat.
                            if (Elevate.getString("ElevatedDate") != null && !Elevate.getString("ElevatedDate").isEmpty() && !Elevate.getString("ElevatedDate").equals("null")) {
                                model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(Elevate.getString("ElevatedDate")));
                            } else {
                                model.setElevatedDate(Elevate.getString("ElevatedDate"));
                            }
                            model.setElevatedBy(Elevate.getString("ElevatedBy"));
                        }

                        // Every rebuilt observation has the cancel option turned off.
                        model.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");
                        // Replaces the entry at globalposition with a freshly built model, so any
                        // field not read from this response reverts to the new model's defaults.
                        // globalposition must index an existing entry; an out-of-range value
                        // throws IndexOutOfBoundsException, which the JSONException handler below
                        // does not catch.
                        inspectionObservationsArrayList.set(globalposition, model);
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                        // Hands the list back to the update model so it holds the replaced entry.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }
                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }
                        // The role flags are mutually exclusive and come from the inspection
                        // creator, not the observation creator. With USERID stored as "U1", a
                        // creator of "u1" counts as the same user because case is ignored, and
                        // isRaisedBy is set. Any other creator, or no stored USERID (default ""),
                        // sets isActionBy.
                        if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                        // Called only after the list, the update model and the role flags are set,
                        // so all three reflect this response before it runs.
                        callTo_NextScreen();

                    }
                    else
                    {
                        // Mirrors the QUALITY branch field for field, except that it reads
                        // OtherCategoryActivityDescription and keeps the closure remark for
                        // pending best practices.
                        JSONObject objectData = ObjectsResponse.getJSONObject("Data");
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        // As in the QUALITY branch, status and inspection type come from InsId and
                        // updateQualityHSEModel rather than from the response.
                        model.setInspectionStatusId(InsId);
                        model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                        if (!objectData.isNull("ObservationDetail")) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = objectData.getJSONObject("ObservationDetail");
                            // As in the QUALITY branch, a missing or null ClosureCommitment throws
                            // here and ends the parse before the list is updated or navigation
                            // happens.
                            objectData.getJSONObject("ClosureCommitment");

                            model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));

                            model.setObservationID(observationDetailObject.getString("ObservationId"));
                            model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Same shared Constants.isHeader as the QUALITY branch, so whichever
                            // response was parsed last wins.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));

                            model.setObservationDate(observationDetailObject.getString("ObservationDate"));

                            model.setRegionID(observationDetailObject.getString("RegionId"));
                            model.setRegionName(observationDetailObject.getString("RegionName"));

                            model.setProjectID(observationDetailObject.getString("ProjectId"));
                            model.setProjectName(observationDetailObject.getString("ProjectName"));

                            model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            model.setLocationDetails(observationDetailObject.getString("LocationDetails"));

                            model.setSourceType(observationDetailObject.getString("SourceType"));
                            model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));

                            model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            model.setIsElevated(observationDetailObject.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));
                        }
                        if (!objectData.isNull("ObservationType")) {
                            //setup observation type details
                            JSONObject ObservationType = new JSONObject();
                            ObservationType = objectData.getJSONObject("ObservationType");


                            if (updateQualityHSEModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationType.getString("CustomerName"));
                                model.setCustomerName(ObservationType.getString("CustomerName"));
                            } else {
                                model.setCustomerName("");
                            }

                            model.setConstructionActivityID(ObservationType.getString("ConstructionActivityId"));
                            model.setConstructionActivityName(ObservationType.getString("ConstructiveActivityName"));

                            model.setCategoryID(ObservationType.getString("ObservationCategoryId"));
                            model.setCategoryName(ObservationType.getString("ObservationcategoryName"));
                            // Read only in the HSE branch. When ObservationType is present this
                            // key must be too, or getString throws and the parse ends.
                            model.setOtherCategoryActivityDescription(ObservationType.getString("OtherCategoryActivityDescription"));
                            model.setDescription(ObservationType.getString("ObservationDescription"));

                            model.setQualityDefectName(ObservationType.getString("DefectName"));
                            model.setQualityDefectID(ObservationType.getString("DefectId"));

                            model.setRootCauseID(ObservationType.getString("RootCauseId"));
                            model.setRootCauseName(ObservationType.getString("RootcauseName"));

                            model.setOtherRootCause(ObservationType.getString("OtherRootCause"));
                            model.setRootCauseDescription(ObservationType.getString("Comment"));

                            model.setCorrectiveActionID(ObservationType.getString("CorrectiveActionId"));
                            model.setCorrectiveActionName(ObservationType.getString("CorrectiveActionName"));
                            model.setOtherCorrectiveAction(ObservationType.getString("OtherCorrectiveAction"));
                            model.setCorrectiveActionDescription(ObservationType.getString("CorrectiveActionDescription"));

                            model.setSubActivity(ObservationType.getString("SubActivity"));
                            model.setActionByID(ObservationType.getString("ActionBy"));
                            model.setActionByName(ObservationType.getString("ActionByName"));

                            System.out.println("Set Other Action By :- " + ObservationType.getString("OtherActionBy"));
                            model.setOtherActionBy(ObservationType.getString("OtherActionBy"));

                            System.out.println("Set Action By Name :- " + ObservationType.getString("ActionByName"));
                            model.setTargetDate(ObservationType.getString("TargetDate"));

                            model.setImpactID(ObservationType.getString("ImpactId"));
                            model.setLikelihoodID(ObservationType.getString("LikelihoodId"));


                            if (!ObservationType.isNull("ObservationAttachments")) {
                                if (ObservationType.has("ObservationAttachments")) {
                                    if (ObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                                        for (int k = 0; k < ObservationType.getJSONArray("ObservationAttachments").length(); k++) {
                                            JSONObject objectAttachments = ObservationType.getJSONArray("ObservationAttachments").getJSONObject(k);
                                            if (objectAttachments.getString("FileExtension").equalsIgnoreCase(".png") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".JPEG") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                                SD_Best_Practices_Image_Attachments_Model modelImage = new SD_Best_Practices_Image_Attachments_Model();
                                                modelImage.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelImage.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelImage.setImageDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelImage.setImageBase64(objectAttachments.getString("MobilAttachmentString"));
                                                System.out.println("Image Base 64 :- " + objectAttachments.getString("MobilAttachmentString"));
                                                imageAttachmentsArrayList.add(modelImage);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model modelDocument = new SD_Best_Practices_Document_Attachments_Model();
                                                modelDocument.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelDocument.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelDocument.setDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelDocument.setFileBase64(objectAttachments.getString("MobilAttachmentString"));
                                                System.out.println("Document Base 64 :- " + objectAttachments.getString("MobilAttachmentString"));
                                                documentAttachmentsArrayList.add(modelDocument);
                                            }
                                        }
                                        System.out.println("Set Image Array List Size :- " + imageAttachmentsArrayList.size());
                                        System.out.println("Set Document Array List Size :- " + documentAttachmentsArrayList.size());
                                        model.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                        model.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                    }
                                }
                            }

                        }
                        if (!objectData.isNull("BestPractice")) {
                            //setup best practice details
                            JSONObject BestPractice = new JSONObject();
                            BestPractice = objectData.getJSONObject("BestPractice");
                            model.setBestPracticeLevelName(BestPractice.getString("BestPracticeLevel"));
                            model.setBestPracticeStatusId(BestPractice.getString("BestPracticeStatusId"));
                            model.setBestPracticeStatusName(BestPractice.getString("BestPractiseStatusName"));
                            model.setBestPracticeClosureRemark(BestPractice.getString("ClosureRemark"));
                            System.out.println("Set Best Practice Status Id :- " + BestPractice.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + BestPractice.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- " + BestPractice.getBoolean("isBestPracticeApprover"));
                            model.setBestPracticeApprover(BestPractice.getBoolean("isBestPracticeApprover"));
                            model.setBestPracticeDescription(BestPractice.getString("BestPracticeDescription"));
                            // Unlike the QUALITY branch, a pending status here blanks only the
                            // approver fields. The closure remark read above is kept.
                            if (BestPractice.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                model.setBestPracticeApprovedById("");
                                model.setBestPracticeApprovedByName("");
                                model.setBestPracticeApprovedByRole("");
                                model.setBestPracticeApprovedOn("");
                            } else {
                                model.setBestPracticeApprovedById(BestPractice.getString("BestPracticeApprovedBy"));
                                model.setBestPracticeApprovedByName(BestPractice.getString("BestPracticeApprovedByName"));
                                model.setBestPracticeApprovedByRole(BestPractice.getString("BestPracticeApprovedByDesignation"));
                                model.setBestPracticeClosureRemark(BestPractice.getString("ClosureRemark"));
                                if (BestPractice.getString("BestPracticeApprovedDate") != null && !BestPractice.getString("BestPracticeApprovedDate").isEmpty() && !BestPractice.getString("BestPracticeApprovedDate").equals("null")) {
                                    model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(BestPractice.getString("BestPracticeApprovedDate")));
                                } else {
                                    model.setBestPracticeApprovedOn(BestPractice.getString("BestPracticeApprovedDate"));
                                }
                            }
                            if (!BestPractice.isNull("BestPracticeAttachments")) {
                                if (BestPractice.has("BestPracticeAttachments")) {
                                    if (BestPractice.getJSONArray("BestPracticeAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                                        for (int k = 0; k < BestPractice.getJSONArray("BestPracticeAttachments").length(); k++) {
                                            JSONObject objectAttachments = BestPractice.getJSONArray("BestPracticeAttachments").getJSONObject(k);
                                            if (objectAttachments.getString("FileExtension").equalsIgnoreCase(".png") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpg") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                                SD_Best_Practices_Image_Attachments_Model modelImage = new SD_Best_Practices_Image_Attachments_Model();
                                                modelImage.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelImage.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelImage.setImageDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelImage.setImageBase64(objectAttachments.getString("MobilAttachmentString"));
                                                imageAttachmentsArrayList.add(modelImage);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model modelDocument = new SD_Best_Practices_Document_Attachments_Model();
                                                modelDocument.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelDocument.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelDocument.setDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelDocument.setFileBase64(objectAttachments.getString("MobilAttachmentString"));
                                                documentAttachmentsArrayList.add(modelDocument);
                                            }
                                        }
                                        model.setBestPracticeDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                        model.setBestPracticeImageAttachmentsArrayList(imageAttachmentsArrayList);
                                    }
                                }
                            }

                        }
                        if (!objectData.isNull("SWN")) {
                            //setup SWN To
                            JSONObject SWN = new JSONObject();
                            SWN = objectData.getJSONObject("SWN");
                            model.setSwnEnggSupervisorID(SWN.getString("SWNTo"));
                            model.setSwnEnggSupervisorName(SWN.getString("SWNToName"));
                            model.setSwnEnggSupervisorRole(SWN.getString("SWNToDesignation"));
                            model.setSwnProjectManagerID(SWN.getString("SWNProjectManagerId"));
                            model.setSwnProjectManagerName(SWN.getString("SWNProjectManagerName"));
                        }
                        if (!objectData.isNull("ClosureCommitment")) {
                            //setup Closure Remarks
                            JSONObject ClosureCommitment = new JSONObject();
                            ClosureCommitment = objectData.getJSONObject("ClosureCommitment");
                            if (!ClosureCommitment.isNull("ClosureAttachments")) {
                                if (ClosureCommitment.getJSONArray("ClosureAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                                    for (int k = 0; k < ClosureCommitment.getJSONArray("ClosureAttachments").length(); k++) {
                                        JSONObject objectAttachments = ClosureCommitment.getJSONArray("ClosureAttachments").getJSONObject(k);
                                        if (objectAttachments.getString("FileExtension").equalsIgnoreCase(".png") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpg") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model modelImage = new SD_Best_Practices_Image_Attachments_Model();
                                            modelImage.setFileName(objectAttachments.getString("AttachmentFileName"));
                                            modelImage.setFileUrl(objectAttachments.getString("FilePath"));
                                            modelImage.setImageDescription(objectAttachments.getString("AttachmentDescription"));
                                            modelImage.setImageBase64(objectAttachments.getString("MobilAttachmentString"));
                                            imageAttachmentsArrayList.add(modelImage);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model modelDocument = new SD_Best_Practices_Document_Attachments_Model();
                                            modelDocument.setFileName(objectAttachments.getString("AttachmentFileName"));
                                            modelDocument.setFileUrl(objectAttachments.getString("FilePath"));
                                            modelDocument.setDescription(objectAttachments.getString("AttachmentDescription"));
                                            modelDocument.setFileBase64(objectAttachments.getString("MobilAttachmentString"));
                                            documentAttachmentsArrayList.add(modelDocument);
                                        }
                                    }
                                    model.setClosureDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    model.setClosureImageAttachmentsArrayList(imageAttachmentsArrayList);
                                }
                            }

                            model.setClosureRemarks(ClosureCommitment.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + ClosureCommitment.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + model.getClosureRemarks());
                        }
                        if (!objectData.isNull("Elevate")) {
                            //setup Elevate details
                            JSONObject Elevate = new JSONObject();
                            Elevate = objectData.getJSONObject("Elevate");

                            model.setElevatedToObservationTypeID(Elevate.getString("ElevatedToObservationTypeId"));
                            model.setElevatedToObservationTypeName(Elevate.getString("ElevateToObservationTypeName"));
                            model.setElevatedToObservationID(Elevate.getString("ElevatedToObservationId"));
                            model.setElevatedToObservationNumber(Elevate.getString("ElevatedToObservationNumber"));
                            model.setElevatedFromObservationID(Elevate.getString("ElevatedFromObservationId"));
                            model.setElevatedObConstant(Elevate.getString("ElevateToObservationTypeNameConstant"));
                            if (Elevate.getString("ElevatedDate") != null && !Elevate.getString("ElevatedDate").isEmpty() && !Elevate.getString("ElevatedDate").equals("null")) {
                                model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(Elevate.getString("ElevatedDate")));
                            } else {
                                model.setElevatedDate(Elevate.getString("ElevatedDate"));
                            }
                            model.setElevatedBy(Elevate.getString("ElevatedBy"));
                        }

                        model.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");
                        // Same replacement as the QUALITY branch, on the HSE list. The new model
                        // overwrites the old entry whole, and globalposition must be within this
                        // list's bounds.
                        inspectionObservationsArrayListHSE.set(globalposition, model);
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
                        updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                        if (inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }
                        if (inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }
                        // Same role rule for HSE: a creator matching the stored USERID, ignoring
                        // case, sets isRaisedBy, and anything else sets isActionBy.
                        if (!updateQualityHSEModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                        // Same ordering as the QUALITY branch: called only after the HSE list, the
                        // HSE model and the role flags are set.
                        callTo_HSENextScreen();

                    }
                } else {
                    // On failure, only an invalid-token message triggers logout. Any other failure
                    // leaves the user on this screen with the toast shown above.
                    if (spcl_universalFunctions.checkForTokenInvalid(ObjectsResponse.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here. The loader is already hidden and nothing is
            // stored or navigated, but any other runtime exception propagates to the caller.
            e.printStackTrace();
        }

    }
}

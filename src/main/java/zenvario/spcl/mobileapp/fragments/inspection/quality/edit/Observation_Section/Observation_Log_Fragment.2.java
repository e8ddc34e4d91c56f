package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;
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
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog fragment for the observation log of a quality inspection. In the code here, it receives
 * the view-observation response, rebuilds the observation at globalposition from that response,
 * stores it back into the inspection model, and then moves to the next screen.
 */
public class Observation_Log_Fragment extends DialogFragment implements View.OnClickListener,
        OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable,
        OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface,
        OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {

    private SharedPreferences sharedPreferences;


    private UpdateQualityInspectionModel updateQualityInspectionModel;



    /**
     * Index of the observation entry that a successful view response replaces. It must be a valid
     * index into inspectionObservationsArrayList when the response arrives. Only JSONException is
     * caught, so an out-of-range value throws from the list write.
     */
    private int globalposition;

    String inspectionID;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Held in a field, not a local, so the last parsed ObservationDetail object stays available
     * after the callback returns. It is only reassigned when a response carries a non-null
     * ObservationDetail.
     */
    JSONObject observationDetailObject;

    // Add Observation Array List
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList =
            new ArrayList<>();

    /**
     * Handles the view-observation response. Every getString, getJSONObject and getBoolean below
     * throws JSONException on a missing key. So inside any section that is present, every key read
     * there is required, and one missing key abandons the whole update: no list write, no role
     * flags, no navigation.
     */
    @Override
    public void onViewedQualityObservation(boolean isSuccess, String response) {
        // The loader is hidden before any check, so it is dismissed even when the response is
        // empty, unparseable or a failure.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null body, an empty body or the literal text "null" are all ignored without any toast.
        // Only a non-blank body is parsed.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonObjectResponse = new JSONObject(response);
                // The server Message is shown for both success and failure. If Message is missing,
                // the exception is thrown before isSuccess is looked at, so neither branch runs.
                new GlobalToast().showToastMessage(getActivity(), jsonObjectResponse.getString("Message"));
                if (isSuccess) {
                    // Fetch Data For Observation
                    JSONObject jsonObjectData = jsonObjectResponse.getJSONObject("Data");

                    // A fresh model is built each time. Any field of the old entry that this
                    // response does not set, for example a section that comes back null, is not
                    // carried over when the entry is replaced.
                    Quality_Inspection_Observation_Model qualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                    qualityInspectionObservationModel.setInspectionStatusId(inspectionID);
                    // The status name comes from the parent inspection model, not from the
                    // observation response.
                    qualityInspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                    // Get Observation Detail Object
                    if (!jsonObjectData.isNull("ObservationDetail")) {

                        observationDetailObject = new JSONObject();
                        // The ObservationDetail keys below are all mandatory once this object is
                        // present.
                        observationDetailObject = jsonObjectData.getJSONObject("ObservationDetail");

                        qualityInspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                        qualityInspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));

                        qualityInspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                        qualityInspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        qualityInspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        qualityInspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                        // Global side effect: the static header text follows the observation type
                        // name. It is written only when ObservationDetail is present; otherwise
                        // the previous value stays.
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

                        System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));

                        System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));
                    }


                    if (!jsonObjectData.isNull("ObservationType")) {
                        JSONObject getObservationType = new JSONObject();
                        getObservationType = jsonObjectData.getJSONObject("ObservationType");

                        // CustomerName is read only for the customer-complaint inspection type,
                        // compared case-insensitively. Other types get an empty string, so the key
                        // may be absent for them.
                        if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                            System.out.println("Set Customer Name :- " + getObservationType.getString("CustomerName"));
                            qualityInspectionObservationModel.setCustomerName(getObservationType.getString("CustomerName"));
                        } else {
                            qualityInspectionObservationModel.setCustomerName("");
                        }

                        qualityInspectionObservationModel.setConstructionActivityID(getObservationType.getString("ConstructionActivityId"));
                        // Keys are matched exactly and case-sensitively. Several differ in
                        // spelling from their neighbours, for example ConstructiveActivityName,
                        // ObservationcategoryName and RootcauseName, and must be kept as written.
                        qualityInspectionObservationModel.setConstructionActivityName(getObservationType.getString("ConstructiveActivityName"));

                        qualityInspectionObservationModel.setCategoryID(getObservationType.getString("ObservationCategoryId"));
                        qualityInspectionObservationModel.setCategoryName(getObservationType.getString("ObservationcategoryName"));

                        qualityInspectionObservationModel.setDescription(getObservationType.getString("ObservationDescription"));

                        qualityInspectionObservationModel.setQualityDefectName(getObservationType.getString("DefectName"));
                        qualityInspectionObservationModel.setQualityDefectID(getObservationType.getString("DefectId"));

                        qualityInspectionObservationModel.setRootCauseID(getObservationType.getString("RootCauseId"));
                        qualityInspectionObservationModel.setRootCauseName(getObservationType.getString("RootcauseName"));

                        qualityInspectionObservationModel.setOtherRootCause(getObservationType.getString("OtherRootCause"));
                        // The root cause description is taken from the key "Comment", not from a
                        // description key.
                        qualityInspectionObservationModel.setRootCauseDescription(getObservationType.getString("Comment"));

                        qualityInspectionObservationModel.setCorrectiveActionID(getObservationType.getString("CorrectiveActionId"));
                        qualityInspectionObservationModel.setCorrectiveActionName(getObservationType.getString("CorrectiveActionName"));

                        qualityInspectionObservationModel.setOtherCorrectiveAction(getObservationType.getString("OtherCorrectiveAction"));
                        qualityInspectionObservationModel.setCorrectiveActionDescription(getObservationType.getString("CorrectiveActionDescription"));

                        qualityInspectionObservationModel.setSubActivity(getObservationType.getString("SubActivity"));
                        qualityInspectionObservationModel.setActionByID(getObservationType.getString("ActionBy"));
                        qualityInspectionObservationModel.setActionByName(getObservationType.getString("ActionByName"));

                        System.out.println("Set Other Action By :- " + getObservationType.getString("OtherActionBy"));
                        qualityInspectionObservationModel.setOtherActionBy(getObservationType.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + getObservationType.getString("ActionByName"));

                        qualityInspectionObservationModel.setTargetDate(getObservationType.getString("TargetDate"));
                        qualityInspectionObservationModel.setImpactID(getObservationType.getString("ImpactId"));
                        qualityInspectionObservationModel.setLikelihoodID(getObservationType.getString("LikelihoodId"));

                        // The attachment lists are set on the model only when the array is
                        // present, not JSON null, and holds at least one entry. For an absent,
                        // null or empty array these setters are not called at all.
                        if (!getObservationType.isNull("ObservationAttachments")) {
                            if (getObservationType.has("ObservationAttachments")) {

                                if (getObservationType.getJSONArray("ObservationAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                            sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();

                                    ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                            sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();

                                    for (int j = 0; j < getObservationType.getJSONArray("ObservationAttachments").length();
                                         j++) {


                                        JSONObject getBestPracticeObjectAtPosition =
                                                getObservationType.getJSONArray("ObservationAttachments").getJSONObject(j);

                                        // Split by extension, ignoring case. ".png", ".jpeg" and
                                        // ".jpg" go to images; everything else goes to documents.
                                        // For example ".JPG" is an image and ".pdf" is a document.
                                        // An extension given without the leading dot, such as
                                        // "png", also lands in documents.
                                        if (getBestPracticeObjectAtPosition.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                getBestPracticeObjectAtPosition.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                                getBestPracticeObjectAtPosition.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(getBestPracticeObjectAtPosition.getString(
                                                    "FilePath"
                                            ));
                                            sd_best_practices_image_attachments_model.setImageDescription(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentDescription"
                                            ));

                                            // The Base64 payload is stored as received; no
                                            // decoding happens here.
                                            sd_best_practices_image_attachments_model.setImageBase64(getBestPracticeObjectAtPosition.getString(
                                                    "MobilAttachmentString"
                                            ));

                                            System.out.println("Image Base 64 :- " + getBestPracticeObjectAtPosition.getString(
                                                    "MobilAttachmentString"
                                            ));


                                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model.setFileName(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentFileName"));
                                            sd_best_practices_document_attachments_model.setFileUrl(getBestPracticeObjectAtPosition.getString(
                                                    "FilePath"
                                            ));
                                            sd_best_practices_document_attachments_model.setDescription(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentDescription"
                                            ));

                                            sd_best_practices_document_attachments_model.setFileBase64(getBestPracticeObjectAtPosition.getString(
                                                    "MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + getBestPracticeObjectAtPosition.getString(
                                                    "MobilAttachmentString"));

                                            sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_modelArrayList.size());
                                    System.out.println("Set Document Array List Size :- " + sd_best_practices_document_attachments_modelArrayList.size());

                                    // The same image/document split is applied to the observation,
                                    // best-practice and closure attachments. Each section fills
                                    // its own pair of lists.
                                    qualityInspectionObservationModel.setObservationDocumentAttachmentsArrayList(sd_best_practices_document_attachments_modelArrayList);
                                    qualityInspectionObservationModel.setObservationImageAttachmentsArrayList(sd_best_practices_image_attachments_modelArrayList);
                                }
                            }

                        }
                    }


                    if (!jsonObjectData.isNull("BestPractice")) {
                        JSONObject getBestPractice = new JSONObject();
                        getBestPractice = jsonObjectData.getJSONObject("BestPractice");


                        // The status name key is spelled BestPractiseStatusName, unlike the
                        // BestPracticeStatusId key next to it.
                        qualityInspectionObservationModel.setBestPracticeLevelName(getBestPractice.getString("BestPracticeLevel"));

                        qualityInspectionObservationModel.setBestPracticeStatusId(getBestPractice.getString("BestPracticeStatusId"));
                        qualityInspectionObservationModel.setBestPracticeStatusName(getBestPractice.getString("BestPractiseStatusName"));

                        // The closure remark set here is cleared again below when the status is
                        // Pending Approval, and set again otherwise.
                        qualityInspectionObservationModel.setBestPracticeClosureRemark(getBestPractice.getString("ClosureRemark"));
                        System.out.println("Set Best Practice Status Id :- " + getBestPractice.getString("BestPracticeStatusId"));
                        System.out.println("Set Best Practice Status Name :- " + getBestPractice.getString("BestPractiseStatusName"));

                        // isBestPracticeApprover must be a JSON boolean or a "true"/"false"
                        // string; anything else makes getBoolean throw.
                        System.out.println("Set Best Practice Approver :- " + getBestPractice.getBoolean("isBestPracticeApprover"));
                        qualityInspectionObservationModel.setBestPracticeApprover(getBestPractice.getBoolean("isBestPracticeApprover"));

                        qualityInspectionObservationModel.setBestPracticeDescription(getBestPractice.getString("BestPracticeDescription"));

                        // While the status is Pending Approval (any case), all approval fields and
                        // the closure remark are blanked. The approved-by keys are not read, so
                        // they may be absent in that state.
                        if (getBestPractice.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                            qualityInspectionObservationModel.setBestPracticeApprovedById("");
                            qualityInspectionObservationModel.setBestPracticeApprovedByName("");
                            qualityInspectionObservationModel.setBestPracticeApprovedByRole("");
                            qualityInspectionObservationModel.setBestPracticeApprovedOn("");
                            qualityInspectionObservationModel.setBestPracticeClosureRemark("");
                        } else {
                            qualityInspectionObservationModel.setBestPracticeApprovedById(getBestPractice.getString("BestPracticeApprovedBy"));
                            qualityInspectionObservationModel.setBestPracticeApprovedByName(getBestPractice.getString("BestPracticeApprovedByName"));
                            qualityInspectionObservationModel.setBestPracticeApprovedByRole(getBestPractice.getString("BestPracticeApprovedByDesignation"));
                            qualityInspectionObservationModel.setBestPracticeClosureRemark(getBestPractice.getString("ClosureRemark"));


                            // A JSON null comes back from getString as the text "null". Only a
                            // non-empty value that is not "null" is passed through
                            // convertDateIntoStandardFormat; an empty string or "null" is stored
                            // unchanged.
                            if (getBestPractice.getString("BestPracticeApprovedDate") != null) {
                                if (!getBestPractice.getString("BestPracticeApprovedDate").isEmpty()) {
                                    if (!getBestPractice.getString("BestPracticeApprovedDate").equals("null")) {
                                        qualityInspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions
                                                .convertDateIntoStandardFormat(getBestPractice.getString("BestPracticeApprovedDate")));
                                    } else {
                                        qualityInspectionObservationModel.setBestPracticeApprovedOn(getBestPractice.getString("BestPracticeApprovedDate"));
                                    }
                                } else {
                                    qualityInspectionObservationModel.setBestPracticeApprovedOn(getBestPractice.getString("BestPracticeApprovedDate"));
                                }
                            } else {
                                qualityInspectionObservationModel.setBestPracticeApprovedOn(getBestPractice.getString("BestPracticeApprovedDate"));
                            }

                        }

                        // Same rules as the observation attachments: the lists are set only for a
                        // present, non-null, non-empty array.
                        if (!getBestPractice.isNull("BestPracticeAttachments")) {
                            if (getBestPractice.has("BestPracticeAttachments")) {

                                if (getBestPractice.getJSONArray("BestPracticeAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                            sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();

                                    ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                            sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();

                                    for (int j = 0; j < getBestPractice.getJSONArray("BestPracticeAttachments").length();
                                         j++) {


                                        JSONObject getBestPracticeObjectAtPosition =
                                                getBestPractice.getJSONArray("BestPracticeAttachments").getJSONObject(j);

                                        if (getBestPracticeObjectAtPosition.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                getBestPracticeObjectAtPosition.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                getBestPracticeObjectAtPosition.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(getBestPracticeObjectAtPosition.getString(
                                                    "FilePath"
                                            ));
                                            sd_best_practices_image_attachments_model.setImageDescription(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentDescription"
                                            ));

                                            sd_best_practices_image_attachments_model.setImageBase64(getBestPracticeObjectAtPosition.getString(
                                                    "MobilAttachmentString"
                                            ));


                                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model.setFileName(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentFileName"));
                                            sd_best_practices_document_attachments_model.setFileUrl(getBestPracticeObjectAtPosition.getString(
                                                    "FilePath"
                                            ));
                                            sd_best_practices_document_attachments_model.setDescription(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentDescription"
                                            ));

                                            sd_best_practices_document_attachments_model.setFileBase64(getBestPracticeObjectAtPosition.getString(
                                                    "MobilAttachmentString"
                                            ));

                                            sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                                        }
                                    }

                                    qualityInspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(sd_best_practices_document_attachments_modelArrayList);
                                    qualityInspectionObservationModel.setBestPracticeImageAttachmentsArrayList(sd_best_practices_image_attachments_modelArrayList);
                                }
                            }

                        }
                    }


                    // Add SWN Checking

                    if (!jsonObjectData.isNull("SWN")) {
                        // SWN fills only the supervisor (id, name, designation) and the project
                        // manager (id, name). All five keys are required when SWN is present.
                        JSONObject getSWNObject = new JSONObject();
                        getSWNObject = jsonObjectData.getJSONObject("SWN");

                        qualityInspectionObservationModel.setSwnEnggSupervisorID(getSWNObject.getString("SWNTo"));

                        qualityInspectionObservationModel.setSwnEnggSupervisorName(getSWNObject.getString("SWNToName"));
                        qualityInspectionObservationModel.setSwnEnggSupervisorRole(getSWNObject.getString("SWNToDesignation"));

                        qualityInspectionObservationModel.setSwnProjectManagerID(getSWNObject.getString("SWNProjectManagerId"));
                        qualityInspectionObservationModel.setSwnProjectManagerName(getSWNObject.getString("SWNProjectManagerName"));


                    }





                    // Add Closure Remark

                    if (!jsonObjectData.isNull("ClosureCommitment")) {

                        JSONObject getClosureCommitmentObject = new JSONObject();
                        getClosureCommitmentObject = jsonObjectData.getJSONObject("ClosureCommitment");

                        // isNull is also true for a missing key, so an absent ClosureAttachments
                        // array leaves the closure lists unset. An empty array does the same.
                        if (!getClosureCommitmentObject.isNull("ClosureAttachments")) {

                            if (getClosureCommitmentObject.getJSONArray("ClosureAttachments").length() > 0) {

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();
                                for (int i = 0; i < getClosureCommitmentObject.getJSONArray("ClosureAttachments").length();
                                     i++) {


                                    JSONObject jsonObject_Closure =
                                            getClosureCommitmentObject.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    if (jsonObject_Closure.getString("FileExtension").equalsIgnoreCase(".png") ||
                                            jsonObject_Closure.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                            jsonObject_Closure.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                        sd_best_practices_image_attachments_model.setFileName(jsonObject_Closure.getString(
                                                "AttachmentFileName"));
                                        sd_best_practices_image_attachments_model.setFileUrl(jsonObject_Closure.getString(
                                                "FilePath"
                                        ));
                                        sd_best_practices_image_attachments_model.setImageDescription(jsonObject_Closure.getString(
                                                "AttachmentDescription"
                                        ));

                                        sd_best_practices_image_attachments_model.setImageBase64(jsonObject_Closure.getString(
                                                "MobilAttachmentString"
                                        ));


                                        sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                        sd_best_practices_document_attachments_model.setFileName(jsonObject_Closure.getString(
                                                "AttachmentFileName"));
                                        sd_best_practices_document_attachments_model.setFileUrl(jsonObject_Closure.getString(
                                                "FilePath"
                                        ));
                                        sd_best_practices_document_attachments_model.setDescription(jsonObject_Closure.getString(
                                                "AttachmentDescription"
                                        ));

                                        sd_best_practices_document_attachments_model.setFileBase64(jsonObject_Closure.getString(
                                                "MobilAttachmentString"
                                        ));

                                        sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                                    }
                                }

                                qualityInspectionObservationModel.setClosureDocumentAttachmentsArrayList(sd_best_practices_document_attachments_modelArrayList);
                                qualityInspectionObservationModel.setClosureImageAttachmentsArrayList(sd_best_practices_image_attachments_modelArrayList);
                            }
                        }

                        // ClosureRemark is required whenever ClosureCommitment is present, with or
                        // without attachments.
                        qualityInspectionObservationModel.setClosureRemarks(getClosureCommitmentObject.getString("ClosureRemark"));
                        System.out.println("Get Closure Remark :- " + getClosureCommitmentObject.getString("ClosureRemark"));
                        System.out.println("Set Closure Remark :- " + qualityInspectionObservationModel.getClosureRemarks());

                    }


                    if (!jsonObjectData.isNull("Elevate")) {


                        JSONObject getElevateObject = new JSONObject();
                        getElevateObject = jsonObjectData.getJSONObject("Elevate");

                        // Note the mixed key prefixes: ElevatedTo... for the id and number, but
                        // ElevateTo... for the type name and constant. Keep them exactly as
                        // written.
                        qualityInspectionObservationModel.setElevatedToObservationTypeID(getElevateObject.getString(
                                "ElevatedToObservationTypeId"
                        ));
                        qualityInspectionObservationModel.setElevatedToObservationTypeName(getElevateObject.getString(
                                "ElevateToObservationTypeName"
                        ));
                        qualityInspectionObservationModel.setElevatedToObservationID(getElevateObject.getString(
                                "ElevatedToObservationId"
                        ));
                        qualityInspectionObservationModel.setElevatedToObservationNumber(getElevateObject.getString(
                                "ElevatedToObservationNumber"
                        ));
                        qualityInspectionObservationModel.setElevatedFromObservationID(getElevateObject.getString(
                                "ElevatedFromObservationId"
                        ));
                        qualityInspectionObservationModel.setElevatedObConstant(getElevateObject.getString(
                                "ElevateToObservationTypeNameConstant"
                        ));

                        // The same date rule as BestPracticeApprovedDate: only a non-empty value
                        // that is not "null" is converted; other values are kept as received.
                        if (getElevateObject.getString("ElevatedDate") != null) {
                            if (!getElevateObject.getString("ElevatedDate").isEmpty()) {
                                if (!getElevateObject.getString("ElevatedDate").equals("null")) {
                                    qualityInspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(getElevateObject.getString(
                                            "ElevatedDate"
                                    )));
                                } else {
                                    qualityInspectionObservationModel.setElevatedDate(getElevateObject.getString(
                                            "ElevatedDate"
                                    ));
                                }
                            } else {
                                qualityInspectionObservationModel.setElevatedDate(getElevateObject.getString(
                                        "ElevatedDate"
                                ));
                            }
                        } else {
                            qualityInspectionObservationModel.setElevatedDate(getElevateObject.getString(
                                    "ElevatedDate"
                            ));
                        }

                        qualityInspectionObservationModel.setElevatedBy(getElevateObject.getString(
                                "ElevatedBy"
                        ));

                    }


                    // A rebuilt entry never shows the cancel option.
                    qualityInspectionObservationModel.setShowCancel(false);

                    System.out.println("============================== Update Observation Details ======================================");

                    //Add it in Updated Model

                    inspectionObservationsArrayList.set(globalposition,qualityInspectionObservationModel);
                    System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                    // The entry at globalposition has just been replaced in place, not appended,
                    // so the list size stays the same. The whole list is then handed back to the
                    // inspection model.
                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);


                    // Read back from the list to log the attachment counts. Either list can still
                    // be null when its section had no attachments.
                    if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList()
                    != null) {
                        System.out.println("Observation Number of Images :- " +
                                inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                    }
                    if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList()
                    != null) {
                        System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition)
                                .getObservationDocumentAttachmentsArrayList().size());
                    }


                    // Role flags are always set as opposites. The compare ignores case. If USERID
                    // is missing from preferences, it defaults to "", so any non-empty creator id
                    // makes the user action-by. Both flags are set before callTo_NextScreen runs.
                    if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(
                            sharedPreferences.getString("USERID", "")
                    )) {

                        Constants.isRaisedBy = false;
                        Constants.isActionBy = true;

                    } else {

                        Constants.isActionBy = false;
                        Constants.isRaisedBy = true;

                    }
                    // Reached only after every section has parsed without an exception and the
                    // list has been updated.
                    callTo_NextScreen();


                } else {

                    // On a failure response, the only action beyond the toast is a logout, and
                    // only when the message is recognised as an invalid token.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObjectResponse.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                // A parse error is only printed. The loader is already hidden, and if the error
                // happens before the list write, the old entry, the role flags and the screen all
                // stay as they were.
                e.printStackTrace();

            }
        }

    }
}

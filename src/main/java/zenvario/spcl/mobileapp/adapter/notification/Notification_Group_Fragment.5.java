package zenvario.spcl.mobileapp.adapter.notification;

import android.content.SharedPreferences;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification list fragment that also receives the inspection and observation callbacks listed
 * here. The handler below turns a viewed-observation response into either a quality or an HSE
 * observation model and then moves on to the matching screen.
 */
public class Notification_Group_Fragment extends Fragment implements Interface_getNotification_List,
        View.OnClickListener, NotificationListAdaptor.OnclickNotification, OnViewedInspection,
        onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface,
        list_Serach_Issue, OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification,
        Notification_page_sync, ModuleNotificationAdapter.NotificationUpdateListener {

    // API Observation Object Classes for Parsing API Response
    JSONObject observationDetailObject;

    /**
     * InsId is copied into every parsed model as its inspection status id. DPName decides whether
     * a response is handled as quality or HSE.
     */
    private String InsId, DPName;
    /**
     * Index of the observation being viewed. It must point at an existing entry in whichever
     * observation list matches DPName.
     */
    private int globalposition;

    // ArrayList Declaration
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * HSE counterpart of the list above. The HSE branch only replaces entries in this list and
     * never touches the quality list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();

    // Object Classes Declaration
    private SPCL_UniversalFunctions spcl_universalFunctions;

    // Other Classes Declaration
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * Must be non-null whenever DPName is not "Quality", because the HSE branch reads its status,
     * type and creator from it.
     */
    private UpdateHSEInspectionModel updateQualityHSEModel;
    /**
     * Source of the logged-in USERID that decides between the raised-by and action-by roles.
     */
    private SharedPreferences sharedPreferences;

    // Parses the viewed observation into the quality or HSE inspection model and opens the next screen
    @Override
    public void onViewedQualityObservation(boolean isSuccess, String response) {
        // The loader is hidden first so that it is dismissed on every path, including an empty
        // response or a JSON parse failure.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // Three cases are rejected before parsing: a null reference, an empty body, and the
        // literal text "null". In all three, only the loader is hidden, with no toast and no
        // navigation.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            JSONObject jObject = null;
            try {
                jObject = new JSONObject(response);

                // The toast runs before isSuccess is checked, so the server message is shown for
                // both success and failure. A response without a "Message" key throws here and
                // skips all further handling.
                toastMsg(jObject.getString("Message"));

                if (isSuccess) {

                    // DPName must be non-null. "Quality", in any letter case, selects the quality
                    // branch and updateQualityInspectionModel. Every other value, including an
                    // unexpected one, falls through to the HSE branch and updateQualityHSEModel.
                    if (DPName.equalsIgnoreCase("Quality")) {

                        JSONObject dataObject = jObject.getJSONObject("Data");

                        Quality_Inspection_Observation_Model inspectionObservationModel = new Quality_Inspection_Observation_Model();

                        // Every model gets InsId as its inspection status id, whatever value the
                        // response carries.
                        inspectionObservationModel.setInspectionStatusId(InsId);
                        // The status name comes from the inspection model, not the response, so
                        // updateQualityInspectionModel must be non-null on this path.
                        inspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                        // A missing or JSON-null ObservationDetail skips all header fields,
                        // including created-by and observation id. The model is still stored and
                        // the next screen still opens.
                        if (!dataObject.isNull("ObservationDetail")) {

                            observationDetailObject = new JSONObject();
                            observationDetailObject = dataObject.getJSONObject("ObservationDetail");

                            // The value returned here is discarded, but the call still throws
                            // JSONException when ClosureCommitment is absent, JSON null or not an
                            // object. That ends the whole parse in the catch below, so nothing is
                            // stored and no screen opens, even though the ClosureCommitment block
                            // further down checks isNull itself.
                            dataObject.getJSONObject("ClosureCommitment");

                            inspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            inspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            inspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                            inspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            inspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            inspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Constants.isHeader is static and shared, so each viewed observation
                            // overwrites the previous type name.
                            Constants.isHeader=observationDetailObject.getString("ObservationTypeName");
                            inspectionObservationModel.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            inspectionObservationModel.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            inspectionObservationModel.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            inspectionObservationModel.setRegionID(observationDetailObject.getString("RegionId"));
                            inspectionObservationModel.setRegionName(observationDetailObject.getString("RegionName"));
                            inspectionObservationModel.setProjectID(observationDetailObject.getString("ProjectId"));
                            inspectionObservationModel.setProjectName(observationDetailObject.getString("ProjectName"));
                            inspectionObservationModel.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            inspectionObservationModel.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            inspectionObservationModel.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            inspectionObservationModel.setSourceType(observationDetailObject.getString("SourceType"));
                            inspectionObservationModel.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            inspectionObservationModel.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            inspectionObservationModel.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            inspectionObservationModel.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            inspectionObservationModel.setIsElevated(observationDetailObject.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));

                        }

                        // ObservationType is optional as a block. Once present, every key read
                        // below except CustomerName must exist, or the whole parse stops.
                        if (!dataObject.isNull("ObservationType")) {

                            JSONObject observationTypeObject = new JSONObject();
                            observationTypeObject = dataObject.getJSONObject("ObservationType");

                            // CustomerName is read only for customer-complaint inspections. Every
                            // other type stores "", so the key only has to exist in responses for
                            // that type.
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                                System.out.println("Set Customer Name :- " + observationTypeObject.getString("CustomerName"));
                                inspectionObservationModel.setCustomerName(observationTypeObject.getString("CustomerName"));
                            } else {
                                inspectionObservationModel.setCustomerName("");
                            }

                            inspectionObservationModel.setConstructionActivityID(observationTypeObject.getString("ConstructionActivityId"));
                            inspectionObservationModel.setConstructionActivityName(observationTypeObject.getString("ConstructiveActivityName"));
                            inspectionObservationModel.setCategoryID(observationTypeObject.getString("ObservationCategoryId"));
                            inspectionObservationModel.setCategoryName(observationTypeObject.getString("ObservationcategoryName"));
                            inspectionObservationModel.setDescription(observationTypeObject.getString("ObservationDescription"));
                            inspectionObservationModel.setQualityDefectName(observationTypeObject.getString("DefectName"));
                            inspectionObservationModel.setQualityDefectID(observationTypeObject.getString("DefectId"));
                            inspectionObservationModel.setRootCauseID(observationTypeObject.getString("RootCauseId"));
                            inspectionObservationModel.setRootCauseName(observationTypeObject.getString("RootcauseName"));
                            inspectionObservationModel.setOtherRootCause(observationTypeObject.getString("OtherRootCause"));
                            inspectionObservationModel.setRootCauseDescription(observationTypeObject.getString("Comment"));
                            inspectionObservationModel.setCorrectiveActionID(observationTypeObject.getString("CorrectiveActionId"));
                            inspectionObservationModel.setCorrectiveActionName(observationTypeObject.getString("CorrectiveActionName"));
                            inspectionObservationModel.setOtherCorrectiveAction(observationTypeObject.getString("OtherCorrectiveAction"));
                            inspectionObservationModel.setCorrectiveActionDescription(observationTypeObject.getString("CorrectiveActionDescription"));
                            inspectionObservationModel.setSubActivity(observationTypeObject.getString("SubActivity"));
                            inspectionObservationModel.setActionByID(observationTypeObject.getString("ActionBy"));
                            inspectionObservationModel.setActionByName(observationTypeObject.getString("ActionByName"));

                            System.out.println("Set Other Action By :- " + observationTypeObject.getString("OtherActionBy"));
                            inspectionObservationModel.setOtherActionBy(observationTypeObject.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + observationTypeObject.getString("ActionByName"));
                            inspectionObservationModel.setTargetDate(observationTypeObject.getString("TargetDate"));
                            inspectionObservationModel.setImpactID(observationTypeObject.getString("ImpactId"));
                            inspectionObservationModel.setLikelihoodID(observationTypeObject.getString("LikelihoodId"));

                            // isNull is true for both a missing key and a JSON null, so either
                            // case skips attachment parsing. The value must be an array, otherwise
                            // getJSONArray throws.
                            if (!observationTypeObject.isNull("ObservationAttachments") && observationTypeObject.has("ObservationAttachments")) {

                                if (observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

                                    for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {

                                        JSONObject singleDocumentObject = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        // The extension match ignores case, so ".png", ".PNG",
                                        // ".jpg", ".Jpg" and ".jpeg" all count as images. Anything
                                        // else, such as ".pdf", ".gif", "" or "png" without the
                                        // dot, goes to the document list. A missing FileExtension
                                        // key throws JSONException.
                                        if (singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".png") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                            SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imageAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            imageAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            imageAttachmentsModel.setImageDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            imageAttachmentsModel.setImageBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            System.out.println("Image Base 64 :- " + singleDocumentObject.getString("MobilAttachmentString"));

                                            imageAttachmentsArrayList.add(imageAttachmentsModel);
                                        } else {

                                            SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            documentAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            documentAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            documentAttachmentsModel.setDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            documentAttachmentsModel.setFileBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            System.out.println("Document Base 64 :- " + singleDocumentObject.getString("MobilAttachmentString"));

                                            documentAttachmentsArrayList.add(documentAttachmentsModel);
                                        }

                                    }

                                    System.out.println("Set Image Array List Size :- " + imageAttachmentsArrayList.size());
                                    System.out.println("Set Document Array List Size :- " + documentAttachmentsArrayList.size());

                                    // Both lists are assigned only when the array had at least one
                                    // entry. With no attachments the model keeps whatever it held
                                    // from construction, which is why the size logs below check
                                    // for null.
                                    inspectionObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    inspectionObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);

                                }
                            }
                        }

                        // BestPractice is optional. When absent, the best-practice fields and
                        // attachments stay at their initial values.
                        if (!dataObject.isNull("BestPractice")) {

                            JSONObject bestPracticeObject = new JSONObject();
                            bestPracticeObject = dataObject.getJSONObject("BestPractice");

                            inspectionObservationModel.setBestPracticeLevelName(bestPracticeObject.getString("BestPracticeLevel"));
                            inspectionObservationModel.setBestPracticeStatusId(bestPracticeObject.getString("BestPracticeStatusId"));
                            inspectionObservationModel.setBestPracticeStatusName(bestPracticeObject.getString("BestPractiseStatusName"));
                            inspectionObservationModel.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- " + bestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + bestPracticeObject.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- " + bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            // getBoolean accepts a JSON boolean or the text "true" or "false". Any
                            // other value throws JSONException.
                            inspectionObservationModel.setBestPracticeApprover(bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            inspectionObservationModel.setBestPracticeDescription(bestPracticeObject.getString("BestPracticeDescription"));

                            // While approval is pending, all approver fields and the approved-on
                            // date are forced to "". The closure remark read a few lines above is
                            // also cleared again, so a pending best practice always carries an
                            // empty remark.
                            if (bestPracticeObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {

                                inspectionObservationModel.setBestPracticeApprovedById("");
                                inspectionObservationModel.setBestPracticeApprovedByName("");
                                inspectionObservationModel.setBestPracticeApprovedByRole("");
                                inspectionObservationModel.setBestPracticeApprovedOn("");
                                inspectionObservationModel.setBestPracticeClosureRemark("");

                            } else {

                                inspectionObservationModel.setBestPracticeApprovedById(bestPracticeObject.getString("BestPracticeApprovedBy"));
                                inspectionObservationModel.setBestPracticeApprovedByName(bestPracticeObject.getString("BestPracticeApprovedByName"));
                                inspectionObservationModel.setBestPracticeApprovedByRole(bestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                inspectionObservationModel.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));

                                // On Android, getString returns the text "null" for a JSON null
                                // value, which is why that string is tested alongside empty. Only
                                // a real date string goes through convertDateIntoStandardFormat.
                                // Otherwise the raw "" or "null" is stored as the approved-on
                                // value.
                                if (bestPracticeObject.getString("BestPracticeApprovedDate") != null && !bestPracticeObject.getString("BestPracticeApprovedDate").isEmpty() && !bestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {

                                    inspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(bestPracticeObject.getString("BestPracticeApprovedDate")));
                                } else {
                                    inspectionObservationModel.setBestPracticeApprovedOn(bestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            if (!bestPracticeObject.isNull("BestPracticeAttachments") && bestPracticeObject.has("BestPracticeAttachments")) {

                                // An empty BestPracticeAttachments array leaves the best practice
                                // attachment lists on the model unassigned.
                                if (bestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

                                    for (int i = 0; i < bestPracticeObject.getJSONArray("BestPracticeAttachments").length(); i++) {

                                        JSONObject singleDocumentObject = bestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                        // Same extension rule as the observation attachments. Only
                                        // .png, .jpg and .jpeg, compared case-insensitively,
                                        // become images, and every other entry becomes a document.
                                        if (singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".png") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".jpg") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                            SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imageAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            imageAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            imageAttachmentsModel.setImageDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            imageAttachmentsModel.setImageBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            imageAttachmentsArrayList.add(imageAttachmentsModel);
                                        } else {

                                            SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            documentAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            documentAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            documentAttachmentsModel.setDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            documentAttachmentsModel.setFileBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            documentAttachmentsArrayList.add(documentAttachmentsModel);
                                        }

                                    }

                                    inspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    inspectionObservationModel.setBestPracticeImageAttachmentsArrayList(imageAttachmentsArrayList);

                                }
                            }
                        }

                        // SWN data is optional. When it is missing or JSON null, the supervisor
                        // and project manager fields stay unset, but when present all five keys
                        // are required.
                        if (!dataObject.isNull("SWN")) {

                            JSONObject swnObject = new JSONObject();
                            swnObject = dataObject.getJSONObject("SWN");

                            inspectionObservationModel.setSwnEnggSupervisorID(swnObject.getString("SWNTo"));
                            inspectionObservationModel.setSwnEnggSupervisorName(swnObject.getString("SWNToName"));
                            inspectionObservationModel.setSwnEnggSupervisorRole(swnObject.getString("SWNToDesignation"));
                            inspectionObservationModel.setSwnProjectManagerID(swnObject.getString("SWNProjectManagerId"));
                            inspectionObservationModel.setSwnProjectManagerName(swnObject.getString("SWNProjectManagerName"));
                        }

                        if (!dataObject.isNull("ClosureCommitment")) {

                            JSONObject closureObject = new JSONObject();
                            closureObject = dataObject.getJSONObject("ClosureCommitment");

                            // isNull also covers a missing key. A present, non-null value must be
                            // an array, or getJSONArray throws and aborts the parse.
                            if (!closureObject.isNull("ClosureAttachments") && closureObject.getJSONArray("ClosureAttachments").length() > 0) {

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> documentArrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> imageArrayList = new ArrayList<>();

                                for (int i = 0; i < closureObject.getJSONArray("ClosureAttachments").length(); i++) {

                                    JSONObject documentObject = closureObject.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    // Closure attachments are split with the same case-insensitive
                                    // .png, .jpg and .jpeg test. Any other extension lands in
                                    // documentArrayList.
                                    if (documentObject.getString("FileExtension").equalsIgnoreCase(".png") || documentObject.getString("FileExtension").equalsIgnoreCase(".jpg") || documentObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                        SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imageAttachmentsModel.setFileName(documentObject.getString("AttachmentFileName"));
                                        imageAttachmentsModel.setFileUrl(documentObject.getString("FilePath"));
                                        imageAttachmentsModel.setImageDescription(documentObject.getString("AttachmentDescription"));
                                        imageAttachmentsModel.setImageBase64(documentObject.getString("MobilAttachmentString"));

                                        imageArrayList.add(imageAttachmentsModel);
                                    } else {

                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(documentObject.getString("AttachmentFileName"));
                                        documentAttachmentsModel.setFileUrl(documentObject.getString("FilePath"));
                                        documentAttachmentsModel.setDescription(documentObject.getString("AttachmentDescription"));
                                        documentAttachmentsModel.setFileBase64(documentObject.getString("MobilAttachmentString"));

                                        documentArrayList.add(documentAttachmentsModel);
                                    }
                                }

                                // Closure lists are assigned only for a non-empty array. An empty
                                // one leaves them at the model's initial value.
                                inspectionObservationModel.setClosureDocumentAttachmentsArrayList(documentArrayList);
                                inspectionObservationModel.setClosureImageAttachmentsArrayList(imageArrayList);

                            }

                            // ClosureRemark is required whenever ClosureCommitment is present,
                            // even when there are no closure attachments.
                            inspectionObservationModel.setClosureRemarks(closureObject.getString("ClosureRemark"));

                            System.out.println("Get Closure Remark :- " + closureObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + inspectionObservationModel.getClosureRemarks());
                        }

                        // Elevation data is optional as a block, but every key read inside it is
                        // required once the block exists.
                        if (!dataObject.isNull("Elevate")) {

                            JSONObject elevateObject = new JSONObject();
                            elevateObject = dataObject.getJSONObject("Elevate");

                            inspectionObservationModel.setElevatedToObservationTypeID(elevateObject.getString("ElevatedToObservationTypeId"));
                            inspectionObservationModel.setElevatedToObservationTypeName(elevateObject.getString("ElevateToObservationTypeName"));
                            inspectionObservationModel.setElevatedToObservationID(elevateObject.getString("ElevatedToObservationId"));
                            inspectionObservationModel.setElevatedToObservationNumber(elevateObject.getString("ElevatedToObservationNumber"));
                            inspectionObservationModel.setElevatedFromObservationID(elevateObject.getString("ElevatedFromObservationId"));
                            inspectionObservationModel.setElevatedObConstant(elevateObject.getString("ElevateToObservationTypeNameConstant"));


                            // getString yields the text "null" for a JSON null, so only a real
                            // date string is reformatted. The raw "" or "null" is otherwise stored
                            // as the elevated date.
                            if (elevateObject.getString("ElevatedDate") != null && !elevateObject.getString("ElevatedDate").isEmpty() && !elevateObject.getString("ElevatedDate").equals("null")) {
                                inspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevateObject.getString("ElevatedDate")));
                            } else {
                                inspectionObservationModel.setElevatedDate(elevateObject.getString("ElevatedDate"));
                            }
                            inspectionObservationModel.setElevatedBy(elevateObject.getString("ElevatedBy"));
                        }

                        // Each freshly parsed observation starts with the cancel option turned
                        // off.
                        inspectionObservationModel.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");

                        // globalposition must already be a valid index into
                        // inspectionObservationsArrayList. set() replaces the entry in place and
                        // never appends, so an empty or shorter list raises
                        // IndexOutOfBoundsException, which the JSONException catch below does not
                        // handle.
                        inspectionObservationsArrayList.set(globalposition, inspectionObservationModel);

                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The whole list, with the replaced entry, is handed back to the
                        // inspection model, so that model shares this list reference.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }

                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }

                        // The inspection creator is compared case-insensitively with the USERID
                        // stored in preferences, and exactly one of the two static flags ends up
                        // true. If no USERID is stored, the default "" matches only an empty
                        // creator, so any named creator yields isActionBy. getInspectionCreatedBy
                        // must not return null.
                        if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }

                        // Navigation happens only after the list replacement and both role flags
                        // are set, so callTo_NextScreen is reached with them already in place.
                        callTo_NextScreen();
                    }
                    else {

                        JSONObject dataObject = jObject.getJSONObject("Data");

                        Quality_Inspection_Observation_Model inspectionObservationModel = new Quality_Inspection_Observation_Model();

                        inspectionObservationModel.setInspectionStatusId(InsId);
                        // Status, type name and type id for HSE observations come from
                        // updateQualityHSEModel, which must already be populated.
                        inspectionObservationModel.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());

                        if (!dataObject.isNull("ObservationDetail")) {

                            observationDetailObject = new JSONObject();
                            observationDetailObject = dataObject.getJSONObject("ObservationDetail");

                            // The result is discarded here too. The call throws JSONException if
                            // ClosureCommitment is missing, JSON null or not an object, which
                            // abandons the HSE parse before the list is updated or the next screen
                            // is opened.
                            dataObject.getJSONObject("ClosureCommitment");

                            inspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            inspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            inspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                            inspectionObservationModel.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            inspectionObservationModel.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            inspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Overwrites the shared header value with this HSE observation's type
                            // name.
                            Constants.isHeader=observationDetailObject.getString("ObservationTypeName");
                            inspectionObservationModel.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            inspectionObservationModel.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            inspectionObservationModel.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            inspectionObservationModel.setRegionID(observationDetailObject.getString("RegionId"));
                            inspectionObservationModel.setRegionName(observationDetailObject.getString("RegionName"));
                            inspectionObservationModel.setProjectID(observationDetailObject.getString("ProjectId"));
                            inspectionObservationModel.setProjectName(observationDetailObject.getString("ProjectName"));
                            inspectionObservationModel.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            inspectionObservationModel.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            inspectionObservationModel.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            inspectionObservationModel.setSourceType(observationDetailObject.getString("SourceType"));
                            inspectionObservationModel.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            inspectionObservationModel.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            inspectionObservationModel.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            inspectionObservationModel.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            inspectionObservationModel.setIsElevated(observationDetailObject.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));

                        }

                        if (!dataObject.isNull("ObservationType")) {

                            JSONObject observationTypeObject = new JSONObject();
                            observationTypeObject = dataObject.getJSONObject("ObservationType");

                            // The HSE branch compares against the same customer-complaint constant
                            // as the quality branch. When the type name differs, the customer name
                            // is "" and the key is not read.
                            if (updateQualityHSEModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                                System.out.println("Set Customer Name :- " + observationTypeObject.getString("CustomerName"));
                                inspectionObservationModel.setCustomerName(observationTypeObject.getString("CustomerName"));
                            } else {
                                inspectionObservationModel.setCustomerName("");
                            }

                            inspectionObservationModel.setConstructionActivityID(observationTypeObject.getString("ConstructionActivityId"));
                            inspectionObservationModel.setConstructionActivityName(observationTypeObject.getString("ConstructiveActivityName"));
                            inspectionObservationModel.setCategoryID(observationTypeObject.getString("ObservationCategoryId"));
                            inspectionObservationModel.setCategoryName(observationTypeObject.getString("ObservationcategoryName"));
                            // Only the HSE branch reads OtherCategoryActivityDescription, so HSE
                            // responses must carry this key or the parse fails with JSONException.
                            inspectionObservationModel.setOtherCategoryActivityDescription(observationTypeObject.getString("OtherCategoryActivityDescription"));
                            inspectionObservationModel.setDescription(observationTypeObject.getString("ObservationDescription"));
                            inspectionObservationModel.setQualityDefectName(observationTypeObject.getString("DefectName"));
                            inspectionObservationModel.setQualityDefectID(observationTypeObject.getString("DefectId"));
                            inspectionObservationModel.setRootCauseID(observationTypeObject.getString("RootCauseId"));
                            inspectionObservationModel.setRootCauseName(observationTypeObject.getString("RootcauseName"));
                            inspectionObservationModel.setOtherRootCause(observationTypeObject.getString("OtherRootCause"));
                            inspectionObservationModel.setRootCauseDescription(observationTypeObject.getString("Comment"));
                            inspectionObservationModel.setCorrectiveActionID(observationTypeObject.getString("CorrectiveActionId"));
                            inspectionObservationModel.setCorrectiveActionName(observationTypeObject.getString("CorrectiveActionName"));
                            inspectionObservationModel.setOtherCorrectiveAction(observationTypeObject.getString("OtherCorrectiveAction"));
                            inspectionObservationModel.setCorrectiveActionDescription(observationTypeObject.getString("CorrectiveActionDescription"));
                            inspectionObservationModel.setSubActivity(observationTypeObject.getString("SubActivity"));
                            inspectionObservationModel.setActionByID(observationTypeObject.getString("ActionBy"));
                            inspectionObservationModel.setActionByName(observationTypeObject.getString("ActionByName"));

                            System.out.println("Set Other Action By :- " + observationTypeObject.getString("OtherActionBy"));
                            inspectionObservationModel.setOtherActionBy(observationTypeObject.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + observationTypeObject.getString("ActionByName"));
                            inspectionObservationModel.setTargetDate(observationTypeObject.getString("TargetDate"));
                            inspectionObservationModel.setImpactID(observationTypeObject.getString("ImpactId"));
                            inspectionObservationModel.setLikelihoodID(observationTypeObject.getString("LikelihoodId"));

                            if (!observationTypeObject.isNull("ObservationAttachments") && observationTypeObject.has("ObservationAttachments")) {

                                if (observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

                                    for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {

                                        JSONObject singleDocumentObject = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        // Same image rule as the quality branch: .png, .jpg and
                                        // .jpeg in any letter case are images, and every other
                                        // extension, including an empty one, is treated as a
                                        // document.
                                        if (singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".png") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                            SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imageAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            imageAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            imageAttachmentsModel.setImageDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            imageAttachmentsModel.setImageBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            System.out.println("Image Base 64 :- " + singleDocumentObject.getString("MobilAttachmentString"));

                                            imageAttachmentsArrayList.add(imageAttachmentsModel);
                                        } else {

                                            SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            documentAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            documentAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            documentAttachmentsModel.setDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            documentAttachmentsModel.setFileBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            System.out.println("Document Base 64 :- " + singleDocumentObject.getString("MobilAttachmentString"));

                                            documentAttachmentsArrayList.add(documentAttachmentsModel);
                                        }

                                    }

                                    System.out.println("Set Image Array List Size :- " + imageAttachmentsArrayList.size());
                                    System.out.println("Set Document Array List Size :- " + documentAttachmentsArrayList.size());

                                    inspectionObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    inspectionObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);

                                }
                            }
                        }

                        if (!dataObject.isNull("BestPractice")) {

                            JSONObject bestPracticeObject = new JSONObject();
                            bestPracticeObject = dataObject.getJSONObject("BestPractice");

                            inspectionObservationModel.setBestPracticeLevelName(bestPracticeObject.getString("BestPracticeLevel"));
                            inspectionObservationModel.setBestPracticeStatusId(bestPracticeObject.getString("BestPracticeStatusId"));
                            inspectionObservationModel.setBestPracticeStatusName(bestPracticeObject.getString("BestPractiseStatusName"));
                            inspectionObservationModel.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- " + bestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + bestPracticeObject.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- " + bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            inspectionObservationModel.setBestPracticeApprover(bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            inspectionObservationModel.setBestPracticeDescription(bestPracticeObject.getString("BestPracticeDescription"));

                            // While pending, the approver fields and date are forced to "". Unlike
                            // the quality branch, the ClosureRemark value read above is kept in
                            // this branch.
                            if (bestPracticeObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {

                                inspectionObservationModel.setBestPracticeApprovedById("");
                                inspectionObservationModel.setBestPracticeApprovedByName("");
                                inspectionObservationModel.setBestPracticeApprovedByRole("");
                                inspectionObservationModel.setBestPracticeApprovedOn("");

                            } else {

                                inspectionObservationModel.setBestPracticeApprovedById(bestPracticeObject.getString("BestPracticeApprovedBy"));
                                inspectionObservationModel.setBestPracticeApprovedByName(bestPracticeObject.getString("BestPracticeApprovedByName"));
                                inspectionObservationModel.setBestPracticeApprovedByRole(bestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                inspectionObservationModel.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));

                                // Only a real approved date is converted. For "" or the text
                                // "null" the value is stored as received.
                                if (bestPracticeObject.getString("BestPracticeApprovedDate") != null && !bestPracticeObject.getString("BestPracticeApprovedDate").isEmpty() && !bestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {

                                    inspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(bestPracticeObject.getString("BestPracticeApprovedDate")));
                                } else {
                                    inspectionObservationModel.setBestPracticeApprovedOn(bestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            if (!bestPracticeObject.isNull("BestPracticeAttachments") && bestPracticeObject.has("BestPracticeAttachments")) {

                                if (bestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

                                    for (int i = 0; i < bestPracticeObject.getJSONArray("BestPracticeAttachments").length(); i++) {

                                        JSONObject singleDocumentObject = bestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                        if (singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".png") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".jpg") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                            SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imageAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            imageAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            imageAttachmentsModel.setImageDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            imageAttachmentsModel.setImageBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            imageAttachmentsArrayList.add(imageAttachmentsModel);
                                        } else {

                                            SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            documentAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            documentAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            documentAttachmentsModel.setDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            documentAttachmentsModel.setFileBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            documentAttachmentsArrayList.add(documentAttachmentsModel);
                                        }

                                    }

                                    inspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    inspectionObservationModel.setBestPracticeImageAttachmentsArrayList(imageAttachmentsArrayList);

                                }
                            }
                        }

                        if (!dataObject.isNull("SWN")) {

                            JSONObject swnObject = new JSONObject();
                            swnObject = dataObject.getJSONObject("SWN");

                            inspectionObservationModel.setSwnEnggSupervisorID(swnObject.getString("SWNTo"));
                            inspectionObservationModel.setSwnEnggSupervisorName(swnObject.getString("SWNToName"));
                            inspectionObservationModel.setSwnEnggSupervisorRole(swnObject.getString("SWNToDesignation"));
                            inspectionObservationModel.setSwnProjectManagerID(swnObject.getString("SWNProjectManagerId"));
                            inspectionObservationModel.setSwnProjectManagerName(swnObject.getString("SWNProjectManagerName"));
                        }

                        if (!dataObject.isNull("ClosureCommitment")) {

                            JSONObject closureObject = new JSONObject();
                            closureObject = dataObject.getJSONObject("ClosureCommitment");

                            if (!closureObject.isNull("ClosureAttachments") && closureObject.getJSONArray("ClosureAttachments").length() > 0) {

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> documentArrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> imageArrayList = new ArrayList<>();

                                for (int i = 0; i < closureObject.getJSONArray("ClosureAttachments").length(); i++) {

                                    JSONObject documentObject = closureObject.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    if (documentObject.getString("FileExtension").equalsIgnoreCase(".png") || documentObject.getString("FileExtension").equalsIgnoreCase(".jpg") || documentObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                        SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imageAttachmentsModel.setFileName(documentObject.getString("AttachmentFileName"));
                                        imageAttachmentsModel.setFileUrl(documentObject.getString("FilePath"));
                                        imageAttachmentsModel.setImageDescription(documentObject.getString("AttachmentDescription"));
                                        imageAttachmentsModel.setImageBase64(documentObject.getString("MobilAttachmentString"));

                                        imageArrayList.add(imageAttachmentsModel);
                                    } else {

                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(documentObject.getString("AttachmentFileName"));
                                        documentAttachmentsModel.setFileUrl(documentObject.getString("FilePath"));
                                        documentAttachmentsModel.setDescription(documentObject.getString("AttachmentDescription"));
                                        documentAttachmentsModel.setFileBase64(documentObject.getString("MobilAttachmentString"));

                                        documentArrayList.add(documentAttachmentsModel);
                                    }
                                }

                                inspectionObservationModel.setClosureDocumentAttachmentsArrayList(documentArrayList);
                                inspectionObservationModel.setClosureImageAttachmentsArrayList(imageArrayList);

                            }

                            inspectionObservationModel.setClosureRemarks(closureObject.getString("ClosureRemark"));

                            System.out.println("Get Closure Remark :- " + closureObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + inspectionObservationModel.getClosureRemarks());
                        }

                        if (!dataObject.isNull("Elevate")) {

                            JSONObject elevateObject = new JSONObject();
                            elevateObject = dataObject.getJSONObject("Elevate");

                            inspectionObservationModel.setElevatedToObservationTypeID(elevateObject.getString("ElevatedToObservationTypeId"));
                            inspectionObservationModel.setElevatedToObservationTypeName(elevateObject.getString("ElevateToObservationTypeName"));
                            inspectionObservationModel.setElevatedToObservationID(elevateObject.getString("ElevatedToObservationId"));
                            inspectionObservationModel.setElevatedToObservationNumber(elevateObject.getString("ElevatedToObservationNumber"));
                            inspectionObservationModel.setElevatedFromObservationID(elevateObject.getString("ElevatedFromObservationId"));
                            inspectionObservationModel.setElevatedObConstant(elevateObject.getString("ElevateToObservationTypeNameConstant"));


                            // Same date rule as the quality branch: only a non-empty value other
                            // than the text "null" is reformatted, and anything else is stored
                            // unchanged.
                            if (elevateObject.getString("ElevatedDate") != null && !elevateObject.getString("ElevatedDate").isEmpty() && !elevateObject.getString("ElevatedDate").equals("null")) {
                                inspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevateObject.getString("ElevatedDate")));
                            } else {
                                inspectionObservationModel.setElevatedDate(elevateObject.getString("ElevatedDate"));
                            }
                            inspectionObservationModel.setElevatedBy(elevateObject.getString("ElevatedBy"));
                        }

                        inspectionObservationModel.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");

                        // globalposition must be a valid index into
                        // inspectionObservationsArrayListHSE, not the quality list. set() replaces
                        // in place, and an out-of-range index raises IndexOutOfBoundsException,
                        // which the JSONException catch does not handle.
                        inspectionObservationsArrayListHSE.set(globalposition, inspectionObservationModel);

                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());

                        // The HSE inspection model receives the HSE list after the replacement at
                        // globalposition.
                        updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                        if (inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }

                        if (inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }

                        // Same role rule for HSE. If the HSE inspection's creator equals the
                        // stored USERID the user counts as raised-by, otherwise as action-by. The
                        // flags are static and stay set after this fragment goes away.
                        if (!updateQualityHSEModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }

                        // HSE responses always end at callTo_HSENextScreen, never at the quality
                        // screen.
                        callTo_HSENextScreen();
                    }

                } else {

                    // On failure, the only follow-up is a logout when the message is recognised as
                    // an invalid token. Any other failure leaves the user on this screen with just
                    // the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(jObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                // Only JSON errors are caught. The loader has already been hidden, but no toast,
                // list update or navigation follows a parse failure that occurs before those
                // steps.
                e.printStackTrace();
            }
        }

    }

}

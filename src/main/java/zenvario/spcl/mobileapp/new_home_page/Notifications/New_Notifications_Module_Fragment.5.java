package zenvario.spcl.mobileapp.new_home_page.Notifications;
import android.content.SharedPreferences;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.adapter.notification.NotificationListAdaptor;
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
 * Fragment that receives the callbacks for many notification and inspection requests. This handler
 * takes the response for one viewed observation, rebuilds it as a fresh model, writes it back into
 * the quality or the HSE list at globalposition, and then opens the next screen for that module.
 */
public class New_Notifications_Module_Fragment extends Fragment implements Interface_getNotification_List, View.OnClickListener, NotificationListAdaptor.OnclickNotification,OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface, list_Serach_Issue, OnRecylerViewClickable,OnUpdatedInspection, OnSendEmailNotification, Notification_page_sync {

    private SharedPreferences sharedPreferences;
    JSONObject observationDetailObject;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * This list holds the quality observations. The entry at globalposition is replaced when a
     * viewed observation comes back.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * This list holds the HSE observations. The HSE branch replaces its entry at globalposition
     * the same way.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    /**
     * DPName chooses between the quality and HSE branches. InsId becomes the status id on every
     * rebuilt observation.
     */
    private String DPName,InsId;
    /**
     * This is the index of the observation being viewed, and it is used for both lists. It must be
     * valid in whichever list the DPName branch writes to.
     */
    private int globalposition;

    // Parses the viewed observation, stores it at globalposition and opens the next quality or HSE screen.
    @Override
    public void onViewedQualityObservation(boolean success, String body) {
        // The loader is hidden before the body is checked. It is therefore dismissed even when the
        // body is null, empty or the text "null", which are the cases where the rest of the method
        // does nothing.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A body of null, an empty string or the literal text "null" is ignored completely: no
        // toast, no logout check and no navigation. Only a non-empty body is parsed as a JSON
        // object.
        if (body != null && !body.isEmpty() && !body.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                // The message is shown before success is checked, so it appears on both the
                // success and the failure path. If the "Message" key is missing, getString throws
                // first, and the method then shows nothing, stores nothing and does not navigate.
                toastMsg(jsonObject.getString("Message"));
                if (success) {
                    // Only a DPName equal to "Quality", compared case-insensitively, takes the
                    // quality path. Every other value falls into the HSE branch, which uses
                    // updateQualityHSEModel and inspectionObservationsArrayListHSE instead.
                    if (DPName.equalsIgnoreCase("Quality")) {
                            JSONObject responseObject = jsonObject.getJSONObject("Data");
                            Quality_Inspection_Observation_Model inspectionObservationModel = new Quality_Inspection_Observation_Model();
                            // The status id comes from the InsId field and the status name from
                            // the update model, not from the response. Both must be set before
                            // this callback arrives.
                            inspectionObservationModel.setInspectionStatusId(InsId);
                            inspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            if (!responseObject.isNull("ObservationDetail")) {
                                // observationDetailObject is a field, so after this method returns
                                // it still holds the last parsed detail block. The empty object
                                // created here is replaced at once by the one from the response.
                                observationDetailObject = new JSONObject();
                                observationDetailObject = responseObject.getJSONObject("ObservationDetail");
                                //Observation Details
                                inspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                                inspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                                inspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                                // The inspection type id and name are copied from the update
                                // model, not from the response, so they match the inspection being
                                // edited.
                                inspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                                inspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                                inspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                                // This is a static shared value, overwritten with the observation
                                // type name on every successful parse in either branch.
                                Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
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
                            //Observation Type Details
                            if (!responseObject.isNull("ObservationType")) {
                                JSONObject observationTypeObject = new JSONObject();
                                observationTypeObject = responseObject.getJSONObject("ObservationType");
                                // CustomerName is read only for the customer complaint inspection
                                // type. For every other type it is set to an empty string and the
                                // key need not be present.
                                if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                    System.out.println("Set Customer Name :- " + observationTypeObject.getString("CustomerName"));
                                    inspectionObservationModel.setCustomerName(observationTypeObject.getString("CustomerName"));
                                } else {
                                    inspectionObservationModel.setCustomerName("");
                                }
                                inspectionObservationModel.setConstructionActivityID(observationTypeObject.getString("ConstructionActivityId"));
                                // The activity name and id are read from two differently spelled
                                // keys. Each must match the response exactly, or getString throws.
                                inspectionObservationModel.setConstructionActivityName(observationTypeObject.getString("ConstructiveActivityName"));
                                inspectionObservationModel.setCategoryID(observationTypeObject.getString("ObservationCategoryId"));
                                inspectionObservationModel.setCategoryName(observationTypeObject.getString("ObservationcategoryName"));
                                inspectionObservationModel.setDescription(observationTypeObject.getString("ObservationDescription"));
                                inspectionObservationModel.setQualityDefectName(observationTypeObject.getString("DefectName"));
                                inspectionObservationModel.setQualityDefectID(observationTypeObject.getString("DefectId"));
                                inspectionObservationModel.setRootCauseID(observationTypeObject.getString("RootCauseId"));
                                inspectionObservationModel.setRootCauseName(observationTypeObject.getString("RootcauseName"));
                                inspectionObservationModel.setOtherRootCause(observationTypeObject.getString("OtherRootCause"));
                                // The root cause description comes from the "Comment" key, not
                                // from a key named after the description.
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
                                //Quality - Observation Attachments
                                if (observationTypeObject.isNull("ObservationAttachments") == false && observationTypeObject.has("ObservationAttachments") && observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {
                                    //Document Attachments Array List
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                    //Image Attachments Array List
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                    // Each item must be a JSON object that has FileExtension,
                                    // AttachmentFileName, FilePath, AttachmentDescription and
                                    // MobilAttachmentString. Any missing key aborts the whole
                                    // parse.
                                    for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {
                                        JSONObject fileObject = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);
                                        // Attachments are sorted by extension, case-insensitively.
                                        // Only .png, .jpg and .jpeg become images. Any other
                                        // extension, including an empty one, is treated as a
                                        // document.
                                        if (fileObject.getString("FileExtension").equalsIgnoreCase(".png") || fileObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || fileObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(fileObject.getString("AttachmentDescription"));
                                            // The attachment's base64 text is kept on the model
                                            // together with its path. Images and documents carry
                                            // the same file fields under different setter names.
                                            sd_best_practices_image_attachments_model.setImageBase64(fileObject.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model1 = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model1.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model1.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model1.setDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model1.setFileBase64(fileObject.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model1);
                                        }
                                    }
                                    System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_models.size());
                                    System.out.println("Set Document Array List Size :- " + sd_best_practices_document_attachments_models.size());
                                    // The lists are set only when the array exists, is not null
                                    // and has at least one item. For a missing or empty array, the
                                    // model's observation attachment lists are never set.
                                    inspectionObservationModel.setObservationDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                    inspectionObservationModel.setObservationImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                                }
                            }
                            //Quality - Best Practices
                            if (!responseObject.isNull("BestPractice")) {
                                JSONObject bestPracticesObject = new JSONObject();
                                bestPracticesObject = responseObject.getJSONObject("BestPractice");
                                inspectionObservationModel.setBestPracticeLevelName(bestPracticesObject.getString("BestPracticeLevel"));
                                inspectionObservationModel.setBestPracticeStatusId(bestPracticesObject.getString("BestPracticeStatusId"));
                                inspectionObservationModel.setBestPracticeStatusName(bestPracticesObject.getString("BestPractiseStatusName"));
                                inspectionObservationModel.setBestPracticeClosureRemark(bestPracticesObject.getString("ClosureRemark"));
                                System.out.println("Set Best Practice Status Id :- " + bestPracticesObject.getString("BestPracticeStatusId"));
                                System.out.println("Set Best Practice Status Name :- " + bestPracticesObject.getString("BestPractiseStatusName"));
                                // getBoolean throws JSONException when the value is missing or
                                // cannot be read as a boolean. A bad approver flag ends the whole
                                // parse, including the navigation at the end.
                                System.out.println("Set Best Practice Approver :- " + bestPracticesObject.getBoolean("isBestPracticeApprover"));
                                inspectionObservationModel.setBestPracticeApprover(bestPracticesObject.getBoolean("isBestPracticeApprover"));
                                inspectionObservationModel.setBestPracticeDescription(bestPracticesObject.getString("BestPracticeDescription"));
                                // While the status name is "Pending Approval" (any case), the
                                // approver fields and the closure remark are forced to empty
                                // strings. The remark set a few lines above is overwritten, and
                                // the approver keys are not read, so the response may omit them in
                                // this state.
                                if(bestPracticesObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                    inspectionObservationModel.setBestPracticeApprovedById("");
                                    inspectionObservationModel.setBestPracticeApprovedByName("");
                                    inspectionObservationModel.setBestPracticeApprovedByRole("");
                                    inspectionObservationModel.setBestPracticeApprovedOn("");
                                    inspectionObservationModel.setBestPracticeClosureRemark("");
                                } else {
                                    inspectionObservationModel.setBestPracticeApprovedById(bestPracticesObject.getString("BestPracticeApprovedBy"));
                                    inspectionObservationModel.setBestPracticeApprovedByName(bestPracticesObject.getString("BestPracticeApprovedByName"));
                                    inspectionObservationModel.setBestPracticeApprovedByRole(bestPracticesObject.getString("BestPracticeApprovedByDesignation"));
                                    inspectionObservationModel.setBestPracticeClosureRemark(bestPracticesObject.getString("ClosureRemark"));
                                    // getString turns a JSON null into the text "null". The date
                                    // is reformatted only when it holds real text; an empty value
                                    // or "null" is stored exactly as received.
                                    if (bestPracticesObject.getString("BestPracticeApprovedDate") !=null && !bestPracticesObject.getString("BestPracticeApprovedDate").isEmpty() && !bestPracticesObject.getString("BestPracticeApprovedDate").equals("null")) {
                                        inspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(bestPracticesObject.getString("BestPracticeApprovedDate")));
                                    } else {
                                        inspectionObservationModel.setBestPracticeApprovedOn(bestPracticesObject.getString("BestPracticeApprovedDate"));
                                    }
                                }
                                if (bestPracticesObject.isNull("BestPracticeAttachments") == false && bestPracticesObject.has("BestPracticeAttachments") && bestPracticesObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                    //Document Attachments Array List
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                    //Image Attachments Array List
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                    // The attachment array is fetched again on every pass, so the
                                    // loop always sees its current length. Each item must be a
                                    // JSON object, or getJSONObject throws.
                                    for (int i = 0; i < bestPracticesObject.getJSONArray("BestPracticeAttachments").length(); i++) {
                                        JSONObject fileObject = bestPracticesObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);
                                        // The extension test is case-insensitive, so ".PNG" and
                                        // ".Jpeg" count as images. Every other extension goes to
                                        // the document list.
                                        if (fileObject.getString("FileExtension").equalsIgnoreCase(".png") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpg") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model1 = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model1.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model1.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model1.setDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model1.setFileBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model1);
                                        }
                                    }
                                    // If best practice attachments are absent, null or empty,
                                    // neither attachment list is set on the model. A reader of the
                                    // model must allow for that.
                                    inspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                    inspectionObservationModel.setBestPracticeImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                                }
                            }
                            //Quality - SWN
                            if (!responseObject.isNull("SWN")) {
                                JSONObject swNObject = new JSONObject();
                                swNObject = responseObject.getJSONObject("SWN");
                                // The SWN "To" fields fill the engineering supervisor slots on the
                                // model. The project manager fields are read from separate keys.
                                inspectionObservationModel.setSwnEnggSupervisorID(swNObject.getString("SWNTo"));
                                inspectionObservationModel.setSwnEnggSupervisorName(swNObject.getString("SWNToName"));
                                inspectionObservationModel.setSwnEnggSupervisorRole(swNObject.getString("SWNToDesignation"));
                                inspectionObservationModel.setSwnProjectManagerID(swNObject.getString("SWNProjectManagerId"));
                                inspectionObservationModel.setSwnProjectManagerName(swNObject.getString("SWNProjectManagerName"));
                            }
                            //Quality - Closure
                            if (!responseObject.isNull("ClosureCommitment")) {
                                JSONObject closureObject = new JSONObject();
                                closureObject = responseObject.getJSONObject("ClosureCommitment");
                                // isNull also returns true for a missing key, so no separate has
                                // check is needed here. A value that is not an array makes
                                // getJSONArray throw and ends the whole parse.
                                if (closureObject.isNull("ClosureAttachments") == false && closureObject.getJSONArray("ClosureAttachments").length() > 0) {
                                    //Document Attachments Array List
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                    //Image Attachments Array List
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                    for (int i = 0; i < closureObject.getJSONArray("ClosureAttachments").length(); i++) {
                                        JSONObject fileObject = closureObject.getJSONArray("ClosureAttachments").getJSONObject(i);
                                        // Closure attachments use the same image test: png, jpg or
                                        // jpeg in any case. Everything else is kept as a document.
                                        if (fileObject.getString("FileExtension").equalsIgnoreCase(".png") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpg") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model1 = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model1.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model1.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model1.setDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model1.setFileBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model1);
                                        }
                                    }
                                    // The closure attachment lists are only assigned when at least
                                    // one closure attachment came back. Otherwise they stay unset
                                    // on the new model.
                                    inspectionObservationModel.setClosureDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                    inspectionObservationModel.setClosureImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                                }
                                // The closure remark is read whether or not there were closure
                                // attachments. It is therefore required whenever ClosureCommitment
                                // is present and not null.
                                inspectionObservationModel.setClosureRemarks(closureObject.getString("ClosureRemark"));
                                System.out.println("Get Closure Remark :- " + closureObject.getString("ClosureRemark"));
                                System.out.println("Set Closure Remark :- " + inspectionObservationModel.getClosureRemarks());
                            }
                            if (!responseObject.isNull("Elevate")) {
                                JSONObject elevatedToObject = new JSONObject();
                                elevatedToObject = responseObject.getJSONObject("Elevate");
                                // The elevation block is read only when Elevate is present and not
                                // null. Each of its keys is then required, including ElevatedBy.
                                inspectionObservationModel.setElevatedToObservationTypeID(elevatedToObject.getString("ElevatedToObservationTypeId"));
                                inspectionObservationModel.setElevatedToObservationTypeName(elevatedToObject.getString("ElevateToObservationTypeName"));
                                inspectionObservationModel.setElevatedToObservationID(elevatedToObject.getString("ElevatedToObservationId"));
                                inspectionObservationModel.setElevatedToObservationNumber(elevatedToObject.getString("ElevatedToObservationNumber"));
                                inspectionObservationModel.setElevatedFromObservationID(elevatedToObject.getString("ElevatedFromObservationId"));
                                inspectionObservationModel.setElevatedObConstant(elevatedToObject.getString("ElevateToObservationTypeNameConstant"));
                                // Only a real elevation date is passed to the formatter. An empty
                                // value or the text "null" is stored unchanged, so downstream code
                                // may see "null" as the elevated date.
                                if (elevatedToObject.getString("ElevatedDate") !=null && !elevatedToObject.getString("ElevatedDate").isEmpty() && !elevatedToObject.getString("ElevatedDate").equals("null")) {
                                    inspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevatedToObject.getString("ElevatedDate")));
                                } else {
                                    inspectionObservationModel.setElevatedDate(elevatedToObject.getString("ElevatedDate"));
                                }
                                inspectionObservationModel.setElevatedBy(elevatedToObject.getString("ElevatedBy"));
                            }
                            // Every rebuilt observation has its cancel option turned off before it
                            // goes back into the list.
                            inspectionObservationModel.setShowCancel(false);
                            System.out.println("============================== Update Observation Details ======================================");
                            // set replaces the entry at globalposition and never appends, so the
                            // list must already hold at least globalposition + 1 entries. With 3
                            // entries, index 2 is the last valid slot and index 3 throws
                            // IndexOutOfBoundsException. That is not a JSONException, so the catch
                            // below does not stop it.
                            inspectionObservationsArrayList.set(globalposition, inspectionObservationModel);
                            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                            // The whole list is handed back to the update model after one entry
                            // has been replaced, so the model sees the refreshed observation at
                            // the same position.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                            }
                            if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                            }
                            // The role flags are mutually exclusive. The current user counts as
                            // the raiser only when the inspection creator equals the stored
                            // USERID, compared case-insensitively. When no USERID is stored, the
                            // comparison is made against an empty string.
                            if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                                Constants.isRaisedBy = false;
                                Constants.isActionBy = true;
                            } else {
                                Constants.isActionBy = false;
                                Constants.isRaisedBy = true;
                            }
                            // Navigation runs last, after the list, the update model and the
                            // static role flags have all been updated for this observation.
                            callTo_NextScreen();

                    } else {
                            // The HSE branch follows the same steps as the quality branch, but
                            // reads from and writes to updateQualityHSEModel and
                            // inspectionObservationsArrayListHSE.
                            JSONObject responseObject = jsonObject.getJSONObject("Data");
                            Quality_Inspection_Observation_Model inspectionObservationModel = new Quality_Inspection_Observation_Model();
                            inspectionObservationModel.setInspectionStatusId(InsId);
                            inspectionObservationModel.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                            if (!responseObject.isNull("ObservationDetail")) {
                                observationDetailObject = new JSONObject();
                                observationDetailObject = responseObject.getJSONObject("ObservationDetail");
                                //Observation Details
                                inspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                                inspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                                inspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                                // The HSE model supplies the inspection type here, so this value
                                // follows the HSE inspection rather than the quality one.
                                inspectionObservationModel.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                                inspectionObservationModel.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                                inspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                                // As in the quality branch, the static header is overwritten with
                                // this observation's type name.
                                Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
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
                            //Observation Type Details
                            if (!responseObject.isNull("ObservationType")) {
                                JSONObject observationTypeObject = new JSONObject();
                                observationTypeObject = responseObject.getJSONObject("ObservationType");
                                // As in the quality branch, CustomerName is required only for the
                                // customer complaint type. All other HSE types get an empty
                                // customer name.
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
                                // Only the HSE branch reads OtherCategoryActivityDescription. An
                                // HSE response without this key fails the parse, while a quality
                                // response does not need it.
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
                                //Observation Attachments
                                if (observationTypeObject.isNull("ObservationAttachments") == false && observationTypeObject.has("ObservationAttachments") && observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {
                                    //Document Attachments Array List
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                    //Image Attachments Array List
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                    for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {
                                        JSONObject fileObject = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);
                                        // This uses the same image set as the quality branch;
                                        // "JPEG" and "JPG" written in capitals still match
                                        // lowercase extensions because equalsIgnoreCase is used.
                                        if (fileObject.getString("FileExtension").equalsIgnoreCase(".png") || fileObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || fileObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(fileObject.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model1 = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model1.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model1.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model1.setDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model1.setFileBase64(fileObject.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model1);
                                        }
                                    }
                                    System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_models.size());
                                    System.out.println("Set Document Array List Size :- " + sd_best_practices_document_attachments_models.size());
                                    inspectionObservationModel.setObservationDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                    inspectionObservationModel.setObservationImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                                }
                            }
                            //Best Practices
                            if (!responseObject.isNull("BestPractice")) {
                                JSONObject bestPracticesObject = new JSONObject();
                                bestPracticesObject = responseObject.getJSONObject("BestPractice");
                                inspectionObservationModel.setBestPracticeLevelName(bestPracticesObject.getString("BestPracticeLevel"));
                                inspectionObservationModel.setBestPracticeStatusId(bestPracticesObject.getString("BestPracticeStatusId"));
                                inspectionObservationModel.setBestPracticeStatusName(bestPracticesObject.getString("BestPractiseStatusName"));
                                inspectionObservationModel.setBestPracticeClosureRemark(bestPracticesObject.getString("ClosureRemark"));
                                System.out.println("Set Best Practice Status Id :- " + bestPracticesObject.getString("BestPracticeStatusId"));
                                System.out.println("Set Best Practice Status Name :- " + bestPracticesObject.getString("BestPractiseStatusName"));
                                System.out.println("Set Best Practice Approver :- " + bestPracticesObject.getBoolean("isBestPracticeApprover"));
                                inspectionObservationModel.setBestPracticeApprover(bestPracticesObject.getBoolean("isBestPracticeApprover"));
                                inspectionObservationModel.setBestPracticeDescription(bestPracticesObject.getString("BestPracticeDescription"));
                                // In the HSE branch, the pending state clears only the approver
                                // id, name, role and date. The closure remark read above is kept,
                                // unlike in the quality branch. Outside the pending state, the
                                // remark is read again.
                                if(bestPracticesObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                    inspectionObservationModel.setBestPracticeApprovedById("");
                                    inspectionObservationModel.setBestPracticeApprovedByName("");
                                    inspectionObservationModel.setBestPracticeApprovedByRole("");
                                    inspectionObservationModel.setBestPracticeApprovedOn("");
                                } else {
                                    inspectionObservationModel.setBestPracticeApprovedById(bestPracticesObject.getString("BestPracticeApprovedBy"));
                                    inspectionObservationModel.setBestPracticeApprovedByName(bestPracticesObject.getString("BestPracticeApprovedByName"));
                                    inspectionObservationModel.setBestPracticeApprovedByRole(bestPracticesObject.getString("BestPracticeApprovedByDesignation"));
                                    inspectionObservationModel.setBestPracticeClosureRemark(bestPracticesObject.getString("ClosureRemark"));
                                    // The approved date is converted only when it is non-empty and
                                    // not "null". Otherwise the raw value is passed through as the
                                    // approved-on text.
                                    if (bestPracticesObject.getString("BestPracticeApprovedDate") !=null && !bestPracticesObject.getString("BestPracticeApprovedDate").isEmpty() && !bestPracticesObject.getString("BestPracticeApprovedDate").equals("null")) {
                                        inspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(bestPracticesObject.getString("BestPracticeApprovedDate")));
                                    } else {
                                        inspectionObservationModel.setBestPracticeApprovedOn(bestPracticesObject.getString("BestPracticeApprovedDate"));
                                    }
                                }
                                if (bestPracticesObject.isNull("BestPracticeAttachments") == false && bestPracticesObject.has("BestPracticeAttachments") && bestPracticesObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                    //Document Attachments Array List
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                    //Image Attachments Array List
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                    for (int i = 0; i < bestPracticesObject.getJSONArray("BestPracticeAttachments").length(); i++) {
                                        JSONObject fileObject = bestPracticesObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);
                                        if (fileObject.getString("FileExtension").equalsIgnoreCase(".png") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpg") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model1 = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model1.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model1.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model1.setDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model1.setFileBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model1);
                                        }
                                    }
                                    inspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                    inspectionObservationModel.setBestPracticeImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                                }
                            }
                            //SWN
                            if (!responseObject.isNull("SWN")) {
                                JSONObject swNObject = new JSONObject();
                                swNObject = responseObject.getJSONObject("SWN");
                                inspectionObservationModel.setSwnEnggSupervisorID(swNObject.getString("SWNTo"));
                                inspectionObservationModel.setSwnEnggSupervisorName(swNObject.getString("SWNToName"));
                                inspectionObservationModel.setSwnEnggSupervisorRole(swNObject.getString("SWNToDesignation"));
                                inspectionObservationModel.setSwnProjectManagerID(swNObject.getString("SWNProjectManagerId"));
                                inspectionObservationModel.setSwnProjectManagerName(swNObject.getString("SWNProjectManagerName"));
                            }
                            //Closure
                            if (!responseObject.isNull("ClosureCommitment")) {
                                JSONObject closureObject = new JSONObject();
                                closureObject = responseObject.getJSONObject("ClosureCommitment");
                                if (closureObject.isNull("ClosureAttachments") == false && closureObject.getJSONArray("ClosureAttachments").length() > 0) {
                                    //Document Attachments Array List
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                    //Image Attachments Array List
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                    for (int i = 0; i < closureObject.getJSONArray("ClosureAttachments").length(); i++) {
                                        JSONObject fileObject = closureObject.getJSONArray("ClosureAttachments").getJSONObject(i);
                                        if (fileObject.getString("FileExtension").equalsIgnoreCase(".png") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpg") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model1 = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model1.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model1.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model1.setDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model1.setFileBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model1);
                                        }
                                    }
                                    inspectionObservationModel.setClosureDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                    inspectionObservationModel.setClosureImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                                }
                                inspectionObservationModel.setClosureRemarks(closureObject.getString("ClosureRemark"));
                                System.out.println("Get Closure Remark :- " + closureObject.getString("ClosureRemark"));
                                System.out.println("Set Closure Remark :- " + inspectionObservationModel.getClosureRemarks());
                            }
                            if (!responseObject.isNull("Elevate")) {
                                JSONObject elevatedToObject = new JSONObject();
                                elevatedToObject = responseObject.getJSONObject("Elevate");
                                inspectionObservationModel.setElevatedToObservationTypeID(elevatedToObject.getString("ElevatedToObservationTypeId"));
                                inspectionObservationModel.setElevatedToObservationTypeName(elevatedToObject.getString("ElevateToObservationTypeName"));
                                inspectionObservationModel.setElevatedToObservationID(elevatedToObject.getString("ElevatedToObservationId"));
                                inspectionObservationModel.setElevatedToObservationNumber(elevatedToObject.getString("ElevatedToObservationNumber"));
                                inspectionObservationModel.setElevatedFromObservationID(elevatedToObject.getString("ElevatedFromObservationId"));
                                inspectionObservationModel.setElevatedObConstant(elevatedToObject.getString("ElevateToObservationTypeNameConstant"));
                                // Same handling as the quality branch. Only a non-empty value
                                // other than "null" is reformatted; otherwise the raw text is
                                // kept.
                                if (elevatedToObject.getString("ElevatedDate") !=null && !elevatedToObject.getString("ElevatedDate").isEmpty() && !elevatedToObject.getString("ElevatedDate").equals("null")) {
                                    inspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevatedToObject.getString("ElevatedDate")));
                                } else {
                                    inspectionObservationModel.setElevatedDate(elevatedToObject.getString("ElevatedDate"));
                                }
                                inspectionObservationModel.setElevatedBy(elevatedToObject.getString("ElevatedBy"));
                            }
                            // The HSE entry also has its cancel option cleared before it replaces
                            // the old entry.
                            inspectionObservationModel.setShowCancel(false);
                            System.out.println("============================== Update Observation Details ======================================");
                            // Same rule as the quality list. The HSE list must already contain an
                            // entry at globalposition, because set replaces it and never grows the
                            // list. An index equal to the size throws IndexOutOfBoundsException,
                            // and the JSON catch does not handle it.
                            inspectionObservationsArrayListHSE.set(globalposition, inspectionObservationModel);
                            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
                            // The full HSE list, with the refreshed entry at globalposition, is
                            // written back into the HSE update model.
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            if (inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                System.out.println("Observation Number of Images :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList().size());
                            }
                            if (inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                            }
                            // The HSE role flags follow the same rule: they are set from whether
                            // the HSE inspection's creator equals the stored USERID.
                            if (!updateQualityHSEModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                                Constants.isRaisedBy = false;
                                Constants.isActionBy = true;
                            } else {
                                Constants.isActionBy = false;
                                Constants.isRaisedBy = true;
                            }
                            // The HSE screen opens only after the HSE list and the role flags are
                            // in place. A JSON error anywhere above skips this call.
                            callTo_HSENextScreen();

                    }
                } else {
                    // On failure, the only action besides the toast is a logout when the message
                    // marks the token as invalid. Any other failure leaves the current screen as
                    // it is.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                // Any JSON error stops the parse at that point. The list is not changed and no
                // screen opens, but the loader is already hidden and the toast may already have
                // shown.
                e.printStackTrace();
            }
        }
    }
}

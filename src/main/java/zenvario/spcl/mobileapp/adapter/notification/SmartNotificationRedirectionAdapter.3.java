package zenvario.spcl.mobileapp.adapter.notification;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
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
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a RecyclerView adapter that also receives the results of several API callbacks. The
 * observation detail callback below parses one observation from the response and writes it back
 * into the currently open Quality or HSE inspection. It then moves on to the matching next screen.
 */
public class SmartNotificationRedirectionAdapter extends RecyclerView.Adapter<SmartNotificationRedirectionAdapter.DataObjectHolder>
    implements OnRecylerViewClickable, Notification_page_sync, onIssuefetchDeatils,
        OnViewedInspection, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface,
        OnViewedQualityObservation, ModuleNotificationAdapter.NotificationUpdateListener, Observer,
        MeetingDetails_Interface {
    private Context mContext = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    /**
     * DPName picks the Quality or HSE branch when an observation response arrives. InsId is copied
     * onto every rebuilt observation as its inspection status id.
     */
    private String DPName, InsId;
    /**
     * This is the index of the observation being refreshed. It is used with set() on whichever
     * list DPName selects, so it must be in range for that list.
     */
    private int globalposition;
    /**
     * This holds the ObservationDetail object from the most recent response that contained one. It
     * is replaced each time such a section is parsed.
     */
    JSONObject observationDetailObject;
    /**
     * This list receives the rebuilt observation in the Quality branch and is then stored back on
     * the quality inspection model.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
    /**
     * This list receives the rebuilt observation in the HSE branch and is then stored back on the
     * HSE inspection model.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE;

    /**
     * This is the callback for the observation detail request. status tells whether the server
     * accepted the request, and message is the raw JSON body. On success, a new observation model
     * is built from the optional sections of Data. It replaces the entry at globalposition, the
     * role flags are set, and the app moves to the next screen.
     */
    @Override
    public void onViewedQualityObservation(boolean status, String message) {
        // The loader is hidden before anything else, so it is dismissed on every path, including
        // ignored bodies and parse failures.
        spcl_universalFunctions.hideSpaceLoader(mContext);
        // If the body is null, empty or the literal text "null", the callback stops after hiding
        // the loader. No toast is shown, no list is updated and no navigation happens.
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            JSONObject ClosureObject, ObservationTypeObject, BestPracticeObject, SWNObject, ElevateObject;
            try {
                JSONObject jsonObject = new JSONObject(message);
                // The Message is toasted before status is checked, so both successful and failed
                // responses show it. A body without a Message key throws here, and nothing after
                // this line runs.
                toastMsg(jsonObject.getString("Message"));
                if (status) {
                    // DPName decides which model and list receive the parsed observation.
                    // "Quality" in any letter case uses the quality inspection model and list.
                    if (DPName.equalsIgnoreCase("Quality")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                        Quality_Inspection_Observation_Model obsv_Model = new Quality_Inspection_Observation_Model();
                        // InsId is stored as the inspection status id. The status name, and below
                        // it the inspection type id and name, come from the inspection model
                        // already held, not from the response.
                        obsv_Model.setInspectionStatusId(InsId);
                        obsv_Model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // isNull is true both when the key is missing and when it holds JSON null,
                        // so every section of Data is optional. Inside a section that is present,
                        // every key read with getString is required. A single missing key throws
                        // and abandons the whole update.
                        if (jsonObject1.isNull("ObservationDetail") == false) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = jsonObject1.getJSONObject("ObservationDetail");
                            jsonObject1.getJSONObject("ClosureCommitment");
                            obsv_Model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            obsv_Model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            obsv_Model.setObservationID(observationDetailObject.getString("ObservationId"));
                            // The inspection type comes from the open inspection model, so the
                            // rebuilt observation always carries that inspection's type whatever
                            // the response says.
                            obsv_Model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            obsv_Model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            obsv_Model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Constants.isHeader is shared static state. It keeps the type name of
                            // the most recently parsed observation until something else overwrites
                            // it.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            obsv_Model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            obsv_Model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            obsv_Model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            obsv_Model.setRegionID(observationDetailObject.getString("RegionId"));
                            obsv_Model.setRegionName(observationDetailObject.getString("RegionName"));
                            obsv_Model.setProjectID(observationDetailObject.getString("ProjectId"));
                            obsv_Model.setProjectName(observationDetailObject.getString("ProjectName"));
                            obsv_Model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            obsv_Model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            obsv_Model.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            obsv_Model.setSourceType(observationDetailObject.getString("SourceType"));
                            obsv_Model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            obsv_Model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            obsv_Model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            obsv_Model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            obsv_Model.setIsElevated(observationDetailObject.getString("IsElevated"));
                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));

                        }
                        // ObservationType holds the main observation fields. When the section is
                        // present, every key read below is required, apart from CustomerName,
                        // whose rule is given next.
                        if (jsonObject1.isNull("ObservationType") == false) {
                            ObservationTypeObject = new JSONObject();
                            ObservationTypeObject = jsonObject1.getJSONObject("ObservationType");
                            // CustomerName is read only for the customer-complaint inspection
                            // type, so other types do not need to send that key. For them the
                            // customer name is set to an empty string.
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationTypeObject.getString("CustomerName"));

                                obsv_Model.setCustomerName(ObservationTypeObject.getString("CustomerName"));
                            } else {
                                obsv_Model.setCustomerName("");
                            }

                            obsv_Model.setConstructionActivityID(ObservationTypeObject.getString("ConstructionActivityId"));
                            // Response keys are matched exactly, including case. Spellings such as
                            // "ConstructiveActivityName", "ObservationcategoryName" and
                            // "RootcauseName" must match the response as they stand. Changing them
                            // to look uniform makes getString throw.
                            obsv_Model.setConstructionActivityName(ObservationTypeObject.getString("ConstructiveActivityName"));
                            obsv_Model.setCategoryID(ObservationTypeObject.getString("ObservationCategoryId"));
                            obsv_Model.setCategoryName(ObservationTypeObject.getString("ObservationcategoryName"));
                            obsv_Model.setDescription(ObservationTypeObject.getString("ObservationDescription"));
                            obsv_Model.setQualityDefectName(ObservationTypeObject.getString("DefectName"));
                            obsv_Model.setQualityDefectID(ObservationTypeObject.getString("DefectId"));
                            obsv_Model.setRootCauseID(ObservationTypeObject.getString("RootCauseId"));
                            obsv_Model.setRootCauseName(ObservationTypeObject.getString("RootcauseName"));
                            obsv_Model.setOtherRootCause(ObservationTypeObject.getString("OtherRootCause"));
                            obsv_Model.setRootCauseDescription(ObservationTypeObject.getString("Comment"));
                            obsv_Model.setCorrectiveActionID(ObservationTypeObject.getString("CorrectiveActionId"));
                            obsv_Model.setCorrectiveActionName(ObservationTypeObject.getString("CorrectiveActionName"));
                            obsv_Model.setOtherCorrectiveAction(ObservationTypeObject.getString("OtherCorrectiveAction"));
                            obsv_Model.setCorrectiveActionDescription(ObservationTypeObject.getString("CorrectiveActionDescription"));
                            obsv_Model.setSubActivity(ObservationTypeObject.getString("SubActivity"));
                            obsv_Model.setActionByID(ObservationTypeObject.getString("ActionBy"));
                            obsv_Model.setActionByName(ObservationTypeObject.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + ObservationTypeObject.getString("OtherActionBy"));
                            obsv_Model.setOtherActionBy(ObservationTypeObject.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + ObservationTypeObject.getString("ActionByName"));
                            obsv_Model.setTargetDate(ObservationTypeObject.getString("TargetDate"));
                            obsv_Model.setImpactID(ObservationTypeObject.getString("ImpactId"));
                            obsv_Model.setLikelihoodID(ObservationTypeObject.getString("LikelihoodId"));

                            if (ObservationTypeObject.isNull("ObservationAttachments") == false) {
                                if (ObservationTypeObject.has("ObservationAttachments")) {
                                    // The two attachment lists are built and stored only when the
                                    // array has at least one entry. For a missing, null or empty
                                    // array, the observation attachment lists on the new model are
                                    // left untouched.
                                    if (ObservationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                                docs_array_list = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                                images_array_list = new ArrayList<>();
                                        for (int k = 0; k < ObservationTypeObject.getJSONArray("ObservationAttachments").length(); k++) {
                                            JSONObject j = ObservationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(k);
                                            // Attachments are split into images and documents by
                                            // FileExtension, compared ignoring case. ".png",
                                            // ".jpg" and ".jpeg" in any casing become images, for
                                            // example ".PNG". Everything else becomes a document,
                                            // for example ".pdf", ".gif" or an empty extension.
                                            // Each entry must carry FileExtension,
                                            // AttachmentFileName, FilePath, AttachmentDescription
                                            // and MobilAttachmentString, or the whole parse stops.
                                            if (j.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                                SD_Best_Practices_Image_Attachments_Model image_model = new SD_Best_Practices_Image_Attachments_Model();
                                                image_model.setFileName(j.getString("AttachmentFileName"));
                                                image_model.setFileUrl(j.getString("FilePath"));
                                                image_model.setImageDescription(j.getString("AttachmentDescription"));
                                                image_model.setImageBase64(j.getString("MobilAttachmentString"));
                                                System.out.println("Image Base 64 :- "+j.getString("MobilAttachmentString"));
                                                images_array_list.add(image_model);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model document_model = new SD_Best_Practices_Document_Attachments_Model();
                                                document_model.setFileName(j.getString("AttachmentFileName"));
                                                document_model.setFileUrl(j.getString("FilePath"));
                                                document_model.setDescription(j.getString("AttachmentDescription"));
                                                document_model.setFileBase64(j.getString("MobilAttachmentString"));
                                                System.out.println("Document Base 64 :- "+j.getString("MobilAttachmentString"));
                                                docs_array_list.add(document_model);
                                            }
                                        }
                                        System.out.println("Set Image Array List Size :- "+images_array_list.size());
                                        System.out.println("Set Document Array List Size :- "+docs_array_list.size());
                                        obsv_Model.setObservationDocumentAttachmentsArrayList(docs_array_list);
                                        obsv_Model.setObservationImageAttachmentsArrayList(images_array_list);
                                    }
                                }
                            }
                        }
                        // BestPractice fills the best practice level, status, approver flag and
                        // description. Approval details are filled according to the status rule
                        // below.
                        if (jsonObject1.isNull("BestPractice") == false) {
                            BestPracticeObject = new JSONObject();
                            BestPracticeObject = jsonObject1.getJSONObject("BestPractice");
                            obsv_Model.setBestPracticeLevelName(BestPracticeObject.getString("BestPracticeLevel"));
                            obsv_Model.setBestPracticeStatusId(BestPracticeObject.getString("BestPracticeStatusId"));
                            obsv_Model.setBestPracticeStatusName(BestPracticeObject.getString("BestPractiseStatusName"));
                            obsv_Model.setBestPracticeClosureRemark(BestPracticeObject.getString("ClosureRemark"));
                            System.out.println("Set Best Practice Status Id :- "+BestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- "+BestPracticeObject.getString("BestPractiseStatusName"));
                            // getBoolean throws JSONException when isBestPracticeApprover cannot
                            // be read as a boolean. That ends the parse just like a missing key
                            // does.
                            System.out.println("Set Best Practice Approver :- "+BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            obsv_Model.setBestPracticeApprover(BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            obsv_Model.setBestPracticeDescription(BestPracticeObject.getString("BestPracticeDescription"));
                            // The status name is matched ignoring case, so "pending approval" also
                            // counts. While approval is pending, the approver id, name, role, date
                            // and the closure remark are set to empty strings. This overrides the
                            // remark read a few lines above. For any other status these values are
                            // copied from the response, and those keys must then be present.
                            if (BestPracticeObject.getString("BestPractiseStatusName")
                                    .equalsIgnoreCase("Pending Approval")) {
                                obsv_Model.setBestPracticeApprovedById("");
                                obsv_Model.setBestPracticeApprovedByName("");
                                obsv_Model.setBestPracticeApprovedByRole("");
                                obsv_Model.setBestPracticeApprovedOn("");
                                obsv_Model.setBestPracticeClosureRemark("");
                            } else {
                                obsv_Model.setBestPracticeApprovedById(BestPracticeObject.getString("BestPracticeApprovedBy"));
                                obsv_Model.setBestPracticeApprovedByName(BestPracticeObject.getString("BestPracticeApprovedByName"));
                                obsv_Model.setBestPracticeApprovedByRole(BestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                obsv_Model.setBestPracticeClosureRemark(BestPracticeObject.getString("ClosureRemark"));

                                // On Android's org.json, getString returns a JSON null as the text
                                // "null", not as a Java null, so that literal has to be tested.
                                // Only a real date string is reformatted. An empty value is stored
                                // as "", and a JSON null is stored unconverted as the text "null".
                                if (BestPracticeObject.getString("BestPracticeApprovedDate") != null &&
                                        !BestPracticeObject.getString("BestPracticeApprovedDate").isEmpty()
                                        && !   BestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {

                                    obsv_Model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(BestPracticeObject.getString("BestPracticeApprovedDate"))
                                            );

                                } else {
                                    obsv_Model.setBestPracticeApprovedOn( BestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            // Best practice attachments are split by the same extension rule. A
                            // missing, null or empty array leaves the best practice attachment
                            // lists untouched.
                            if (BestPracticeObject.isNull("BestPracticeAttachments") == false) {
                                if (BestPracticeObject.has("BestPracticeAttachments")) {
                                    if (BestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                                docs_array_list = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                                images_array_list = new ArrayList<>();
                                        for (int k = 0; k < BestPracticeObject.getJSONArray("BestPracticeAttachments").length(); k++) {
                                            JSONObject j = BestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(k);
                                            if (j.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                                SD_Best_Practices_Image_Attachments_Model image_model = new SD_Best_Practices_Image_Attachments_Model();
                                                image_model.setFileName(j.getString("AttachmentFileName"));
                                                image_model.setFileUrl(j.getString("FilePath"));
                                                image_model.setImageDescription(j.getString("AttachmentDescription"));
                                                image_model.setImageBase64(j.getString("MobilAttachmentString"));
                                                images_array_list.add(image_model);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model document_model = new SD_Best_Practices_Document_Attachments_Model();
                                                document_model.setFileName(j.getString("AttachmentFileName"));
                                                document_model.setFileUrl(j.getString("FilePath"));
                                                document_model.setDescription(j.getString("AttachmentDescription"));
                                                document_model.setFileBase64(j.getString("MobilAttachmentString"));
                                                docs_array_list.add(document_model);
                                            }
                                        }
                                        obsv_Model.setBestPracticeDocumentAttachmentsArrayList(docs_array_list);
                                        obsv_Model.setBestPracticeImageAttachmentsArrayList(images_array_list);
                                    }
                                }
                            }
                        }
                        // SWN fills the supervisor and project manager fields. All five keys are
                        // required when the section is present.
                        if (jsonObject1.isNull("SWN") == false) {
                            SWNObject = new JSONObject();
                            SWNObject = jsonObject1.getJSONObject("SWN");
                            obsv_Model.setSwnEnggSupervisorID(SWNObject.getString("SWNTo"));
                            obsv_Model.setSwnEnggSupervisorName(SWNObject.getString("SWNToName"));
                            obsv_Model.setSwnEnggSupervisorRole(SWNObject.getString("SWNToDesignation"));
                            obsv_Model.setSwnProjectManagerID(SWNObject.getString("SWNProjectManagerId"));
                            obsv_Model.setSwnProjectManagerName(SWNObject.getString("SWNProjectManagerName"));
                        }
                        // ClosureAttachments is tested only with isNull, which also covers a
                        // missing key. Closure attachments are stored on the model before
                        // ClosureRemark is read. If ClosureRemark is missing, the throw still
                        // discards the model, because nothing has reached the list yet.
                        if (jsonObject1.isNull("ClosureCommitment") == false) {
                            ClosureObject = new JSONObject();
                            ClosureObject = jsonObject1.getJSONObject("ClosureCommitment");
                            if (ClosureObject.isNull("ClosureAttachments") == false) {
                                if (ClosureObject.getJSONArray("ClosureAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                            docs_array_list = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                            images_array_list = new ArrayList<>();
                                    for (int k = 0; k < ClosureObject.getJSONArray("ClosureAttachments").length(); k++) {
                                        JSONObject j = ClosureObject.getJSONArray("ClosureAttachments").getJSONObject(k);
                                        if (j.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                j.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                j.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                            SD_Best_Practices_Image_Attachments_Model image_model = new SD_Best_Practices_Image_Attachments_Model();
                                            image_model.setFileName(j.getString("AttachmentFileName"));
                                            image_model.setFileUrl(j.getString("FilePath"));
                                            image_model.setImageDescription(j.getString("AttachmentDescription"));
                                            image_model.setImageBase64(j.getString("MobilAttachmentString"));
                                            images_array_list.add(image_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model document_model = new SD_Best_Practices_Document_Attachments_Model();
                                            document_model.setFileName(j.getString("AttachmentFileName"));
                                            document_model.setFileUrl(j.getString("FilePath"));
                                            document_model.setDescription(j.getString("AttachmentDescription"));
                                            document_model.setFileBase64(j.getString("MobilAttachmentString"));
                                            docs_array_list.add(document_model);
                                        }
                                    }
                                    obsv_Model.setClosureDocumentAttachmentsArrayList(docs_array_list);
                                    obsv_Model.setClosureImageAttachmentsArrayList(images_array_list);
                                }
                            }

                            // ClosureRemark is required whenever a ClosureCommitment section is
                            // present.
                            obsv_Model.setClosureRemarks(ClosureObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- "+ClosureObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- "+obsv_Model.getClosureRemarks());

                        }
                        // Elevate records the observation this one was elevated to and the one it
                        // came from. All of its keys are required when the section is present.
                        if (jsonObject1.isNull("Elevate") == false) {
                            ElevateObject = new JSONObject();
                            ElevateObject = jsonObject1.getJSONObject("Elevate");
                            obsv_Model.setElevatedToObservationTypeID(ElevateObject.getString("ElevatedToObservationTypeId"));
                            obsv_Model.setElevatedToObservationTypeName(ElevateObject.getString("ElevateToObservationTypeName"));
                            obsv_Model.setElevatedToObservationID(ElevateObject.getString("ElevatedToObservationId"));
                            obsv_Model.setElevatedToObservationNumber(ElevateObject.getString("ElevatedToObservationNumber"));
                            obsv_Model.setElevatedFromObservationID(ElevateObject.getString("ElevatedFromObservationId"));
                            obsv_Model.setElevatedObConstant(ElevateObject.getString("ElevateToObservationTypeNameConstant"));

                            // Same rule as the approval date: ElevatedDate is reformatted only
                            // when it holds real text. An empty string or the text "null" is
                            // stored exactly as received.
                            if (ElevateObject.getString("ElevatedDate") != null && !ElevateObject.getString("ElevatedDate").isEmpty()
                                    && !ElevateObject.getString("ElevatedDate").equals("null") ) {

                                obsv_Model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(
                                        ElevateObject.getString("ElevatedDate")));
                            } else {

                                obsv_Model.setElevatedDate( ElevateObject.getString("ElevatedDate"));

                            }

                            obsv_Model.setElevatedBy(ElevateObject.getString("ElevatedBy"));
                        }
                        // A rebuilt observation never offers the cancel option.
                        obsv_Model.setShowCancel(false);
                        System.out.println("============================== Update Observation Details ======================================");
                                // globalposition must index an existing entry of this list. set()
                                // replaces the element in place and keeps the size unchanged, so
                                // the row at that position now holds the newly parsed model. An
                                // out-of-range index throws IndexOutOfBoundsException, which the
                                // JSONException handler below does not catch.
                                inspectionObservationsArrayList.set(globalposition, obsv_Model);
                                System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                                // The updated list is stored back on the inspection model, so work
                                // that continues from that model sees the refreshed entry.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                // The attachment lists are only set when the response carried
                                // attachments, so they are checked for null before their size is
                                // read.
                                if(inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null)
                                System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                                if(inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null)
                                System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());

                                // These flags set the role for the next screen. A user who did not
                                // create the inspection gets the action-by view, and the creator
                                // gets the raised-by view. The user id comparison ignores case.
                                // Both flags are always written, one true and one false.
                                if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(Constants.USER_ID)) {
                                    Constants.isRaisedBy = false;
                                    Constants.isActionBy = true;
                                } else {
                                    Constants.isActionBy = false;
                                    Constants.isRaisedBy = true;
                                }
                                // This call runs only after the list, the inspection model and the
                                // role flags have all been updated for this observation.
                                callTo_NextScreen();
                            }
                        else {
                        // Any other module is handled as an HSE inspection observation
                        JSONObject jsonObject11 = jsonObject.getJSONObject("Data");
                        Quality_Inspection_Observation_Model obsv_Model = new Quality_Inspection_Observation_Model();
                        obsv_Model.setInspectionStatusId(InsId);
                        obsv_Model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                        if (jsonObject11.isNull("ObservationDetail") == false) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = jsonObject11.getJSONObject("ObservationDetail");
                            jsonObject11.getJSONObject("ClosureCommitment");
                            obsv_Model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            obsv_Model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            obsv_Model.setObservationID(observationDetailObject.getString("ObservationId"));
                            obsv_Model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            obsv_Model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            obsv_Model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            obsv_Model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            obsv_Model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            obsv_Model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            obsv_Model.setRegionID(observationDetailObject.getString("RegionId"));
                            obsv_Model.setRegionName(observationDetailObject.getString("RegionName"));
                            obsv_Model.setProjectID(observationDetailObject.getString("ProjectId"));
                            obsv_Model.setProjectName(observationDetailObject.getString("ProjectName"));
                            obsv_Model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            obsv_Model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            obsv_Model.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            obsv_Model.setSourceType(observationDetailObject.getString("SourceType"));
                            obsv_Model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            obsv_Model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            obsv_Model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            obsv_Model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            obsv_Model.setIsElevated(observationDetailObject.getString("IsElevated"));
                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));

                        }
                        if (jsonObject11.isNull("ObservationType") == false) {
                            ObservationTypeObject = new JSONObject();
                            ObservationTypeObject = jsonObject11.getJSONObject("ObservationType");
                            if (updateQualityHSEModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationTypeObject.getString("CustomerName"));

                                obsv_Model.setCustomerName(ObservationTypeObject.getString("CustomerName"));
                            } else {
                                obsv_Model.setCustomerName("");
                            }

                            obsv_Model.setConstructionActivityID(ObservationTypeObject.getString("ConstructionActivityId"));
                            obsv_Model.setConstructionActivityName(ObservationTypeObject.getString("ConstructiveActivityName"));
                            obsv_Model.setCategoryID(ObservationTypeObject.getString("ObservationCategoryId"));
                            obsv_Model.setCategoryName(ObservationTypeObject.getString("ObservationcategoryName"));
                            // Only the HSE branch reads OtherCategoryActivityDescription. An HSE
                            // response's ObservationType section must therefore include that key,
                            // or the parse stops.
                            obsv_Model.setOtherCategoryActivityDescription(ObservationTypeObject.getString("OtherCategoryActivityDescription"));
                            obsv_Model.setDescription(ObservationTypeObject.getString("ObservationDescription"));
                            obsv_Model.setQualityDefectName(ObservationTypeObject.getString("DefectName"));
                            obsv_Model.setQualityDefectID(ObservationTypeObject.getString("DefectId"));
                            obsv_Model.setRootCauseID(ObservationTypeObject.getString("RootCauseId"));
                            obsv_Model.setRootCauseName(ObservationTypeObject.getString("RootcauseName"));
                            obsv_Model.setOtherRootCause(ObservationTypeObject.getString("OtherRootCause"));
                            obsv_Model.setRootCauseDescription(ObservationTypeObject.getString("Comment"));
                            obsv_Model.setCorrectiveActionID(ObservationTypeObject.getString("CorrectiveActionId"));
                            obsv_Model.setCorrectiveActionName(ObservationTypeObject.getString("CorrectiveActionName"));
                            obsv_Model.setOtherCorrectiveAction(ObservationTypeObject.getString("OtherCorrectiveAction"));
                            obsv_Model.setCorrectiveActionDescription(ObservationTypeObject.getString("CorrectiveActionDescription"));
                            obsv_Model.setSubActivity(ObservationTypeObject.getString("SubActivity"));
                            obsv_Model.setActionByID(ObservationTypeObject.getString("ActionBy"));
                            obsv_Model.setActionByName(ObservationTypeObject.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + ObservationTypeObject.getString("OtherActionBy"));
                            obsv_Model.setOtherActionBy(ObservationTypeObject.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + ObservationTypeObject.getString("ActionByName"));
                            obsv_Model.setTargetDate(ObservationTypeObject.getString("TargetDate"));
                            obsv_Model.setImpactID(ObservationTypeObject.getString("ImpactId"));
                            obsv_Model.setLikelihoodID(ObservationTypeObject.getString("LikelihoodId"));

                            if (ObservationTypeObject.isNull("ObservationAttachments") == false) {
                                if (ObservationTypeObject.has("ObservationAttachments")) {
                                    if (ObservationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                                docs_array_list = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                                images_array_list = new ArrayList<>();
                                        for (int k = 0; k < ObservationTypeObject.getJSONArray("ObservationAttachments").length(); k++) {
                                            JSONObject j = ObservationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(k);
                                            // The comparison ignores case, so ".jpg" and ".jpeg"
                                            // count as images here just as in the other attachment
                                            // loops.
                                            if (j.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                                SD_Best_Practices_Image_Attachments_Model image_model = new SD_Best_Practices_Image_Attachments_Model();
                                                image_model.setFileName(j.getString("AttachmentFileName"));
                                                image_model.setFileUrl(j.getString("FilePath"));
                                                image_model.setImageDescription(j.getString("AttachmentDescription"));
                                                image_model.setImageBase64(j.getString("MobilAttachmentString"));
                                                System.out.println("Image Base 64 :- "+j.getString("MobilAttachmentString"));
                                                images_array_list.add(image_model);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model document_model = new SD_Best_Practices_Document_Attachments_Model();
                                                document_model.setFileName(j.getString("AttachmentFileName"));
                                                document_model.setFileUrl(j.getString("FilePath"));
                                                document_model.setDescription(j.getString("AttachmentDescription"));
                                                document_model.setFileBase64(j.getString("MobilAttachmentString"));
                                                System.out.println("Document Base 64 :- "+j.getString("MobilAttachmentString"));
                                                docs_array_list.add(document_model);
                                            }
                                        }
                                        System.out.println("Set Image Array List Size :- "+images_array_list.size());
                                        System.out.println("Set Document Array List Size :- "+docs_array_list.size());
                                        obsv_Model.setObservationDocumentAttachmentsArrayList(docs_array_list);
                                        obsv_Model.setObservationImageAttachmentsArrayList(images_array_list);
                                    }
                                }
                            }
                        }
                        if (jsonObject11.isNull("BestPractice") == false) {
                            BestPracticeObject = new JSONObject();
                            BestPracticeObject = jsonObject11.getJSONObject("BestPractice");
                            obsv_Model.setBestPracticeLevelName(BestPracticeObject.getString("BestPracticeLevel"));
                            obsv_Model.setBestPracticeStatusId(BestPracticeObject.getString("BestPracticeStatusId"));
                            obsv_Model.setBestPracticeStatusName(BestPracticeObject.getString("BestPractiseStatusName"));
                            obsv_Model.setBestPracticeClosureRemark(BestPracticeObject.getString("ClosureRemark"));
                            System.out.println("Set Best Practice Status Id :- "+BestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- "+BestPracticeObject.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- "+BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            obsv_Model.setBestPracticeApprover(BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            obsv_Model.setBestPracticeDescription(BestPracticeObject.getString("BestPracticeDescription"));
                            // While approval is pending in this branch, the approver id, name,
                            // role and date are set to empty strings. The ClosureRemark read above
                            // stays on the model.
                            if (BestPracticeObject.getString("BestPractiseStatusName")
                                    .equalsIgnoreCase("Pending Approval")) {
                                obsv_Model.setBestPracticeApprovedById("");
                                obsv_Model.setBestPracticeApprovedByName("");
                                obsv_Model.setBestPracticeApprovedByRole("");
                                obsv_Model.setBestPracticeApprovedOn("");
                            } else {
                                obsv_Model.setBestPracticeApprovedById(BestPracticeObject.getString("BestPracticeApprovedBy"));
                                obsv_Model.setBestPracticeApprovedByName(BestPracticeObject.getString("BestPracticeApprovedByName"));
                                obsv_Model.setBestPracticeApprovedByRole(BestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                obsv_Model.setBestPracticeClosureRemark(BestPracticeObject.getString("ClosureRemark"));

                                if (BestPracticeObject.getString("BestPracticeApprovedDate") != null &&
                                        !BestPracticeObject.getString("BestPracticeApprovedDate").isEmpty()
                                        && !   BestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {

                                    obsv_Model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(BestPracticeObject.getString("BestPracticeApprovedDate"))
                                    );

                                } else {
                                    obsv_Model.setBestPracticeApprovedOn( BestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            // Best practice attachments in the HSE branch follow the same rule. A
                            // missing, null or empty array leaves those lists untouched.
                            if (BestPracticeObject.isNull("BestPracticeAttachments") == false) {
                                if (BestPracticeObject.has("BestPracticeAttachments")) {
                                    if (BestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                                docs_array_list = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                                images_array_list = new ArrayList<>();
                                        for (int k = 0; k < BestPracticeObject.getJSONArray("BestPracticeAttachments").length(); k++) {
                                            JSONObject j = BestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(k);
                                            if (j.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                                SD_Best_Practices_Image_Attachments_Model image_model = new SD_Best_Practices_Image_Attachments_Model();
                                                image_model.setFileName(j.getString("AttachmentFileName"));
                                                image_model.setFileUrl(j.getString("FilePath"));
                                                image_model.setImageDescription(j.getString("AttachmentDescription"));
                                                image_model.setImageBase64(j.getString("MobilAttachmentString"));
                                                images_array_list.add(image_model);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model document_model = new SD_Best_Practices_Document_Attachments_Model();
                                                document_model.setFileName(j.getString("AttachmentFileName"));
                                                document_model.setFileUrl(j.getString("FilePath"));
                                                document_model.setDescription(j.getString("AttachmentDescription"));
                                                document_model.setFileBase64(j.getString("MobilAttachmentString"));
                                                docs_array_list.add(document_model);
                                            }
                                        }
                                        obsv_Model.setBestPracticeDocumentAttachmentsArrayList(docs_array_list);
                                        obsv_Model.setBestPracticeImageAttachmentsArrayList(images_array_list);
                                    }
                                }
                            }
                        }
                        if (jsonObject11.isNull("SWN") == false) {
                            SWNObject = new JSONObject();
                            SWNObject = jsonObject11.getJSONObject("SWN");
                            obsv_Model.setSwnEnggSupervisorID(SWNObject.getString("SWNTo"));
                            obsv_Model.setSwnEnggSupervisorName(SWNObject.getString("SWNToName"));
                            obsv_Model.setSwnEnggSupervisorRole(SWNObject.getString("SWNToDesignation"));
                            obsv_Model.setSwnProjectManagerID(SWNObject.getString("SWNProjectManagerId"));
                            obsv_Model.setSwnProjectManagerName(SWNObject.getString("SWNProjectManagerName"));
                        }
                        // The ClosureCommitment rules match the quality branch. ClosureRemark is
                        // required, and attachments are set only for a non-empty array.
                        if (jsonObject11.isNull("ClosureCommitment") == false) {
                            ClosureObject = new JSONObject();
                            ClosureObject = jsonObject11.getJSONObject("ClosureCommitment");
                            if (ClosureObject.isNull("ClosureAttachments") == false) {
                                if (ClosureObject.getJSONArray("ClosureAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                            docs_array_list = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                            images_array_list = new ArrayList<>();
                                    for (int k = 0; k < ClosureObject.getJSONArray("ClosureAttachments").length(); k++) {
                                        JSONObject j = ClosureObject.getJSONArray("ClosureAttachments").getJSONObject(k);
                                        if (j.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                j.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                j.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                            SD_Best_Practices_Image_Attachments_Model image_model = new SD_Best_Practices_Image_Attachments_Model();
                                            image_model.setFileName(j.getString("AttachmentFileName"));
                                            image_model.setFileUrl(j.getString("FilePath"));
                                            image_model.setImageDescription(j.getString("AttachmentDescription"));
                                            image_model.setImageBase64(j.getString("MobilAttachmentString"));
                                            images_array_list.add(image_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model document_model = new SD_Best_Practices_Document_Attachments_Model();
                                            document_model.setFileName(j.getString("AttachmentFileName"));
                                            document_model.setFileUrl(j.getString("FilePath"));
                                            document_model.setDescription(j.getString("AttachmentDescription"));
                                            document_model.setFileBase64(j.getString("MobilAttachmentString"));
                                            docs_array_list.add(document_model);
                                        }
                                    }
                                    obsv_Model.setClosureDocumentAttachmentsArrayList(docs_array_list);
                                    obsv_Model.setClosureImageAttachmentsArrayList(images_array_list);
                                }
                            }

                            obsv_Model.setClosureRemarks(ClosureObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- "+ClosureObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- "+obsv_Model.getClosureRemarks());

                        }
                        // The Elevate rules match the quality branch. ElevatedDate is reformatted
                        // only when it holds real text.
                        if (jsonObject11.isNull("Elevate") == false) {
                            ElevateObject = new JSONObject();
                            ElevateObject = jsonObject11.getJSONObject("Elevate");
                            obsv_Model.setElevatedToObservationTypeID(ElevateObject.getString("ElevatedToObservationTypeId"));
                            obsv_Model.setElevatedToObservationTypeName(ElevateObject.getString("ElevateToObservationTypeName"));
                            obsv_Model.setElevatedToObservationID(ElevateObject.getString("ElevatedToObservationId"));
                            obsv_Model.setElevatedToObservationNumber(ElevateObject.getString("ElevatedToObservationNumber"));
                            obsv_Model.setElevatedFromObservationID(ElevateObject.getString("ElevatedFromObservationId"));
                            obsv_Model.setElevatedObConstant(ElevateObject.getString("ElevateToObservationTypeNameConstant"));

                            if (ElevateObject.getString("ElevatedDate") != null && !ElevateObject.getString("ElevatedDate").isEmpty()
                                    && !ElevateObject.getString("ElevatedDate").equals("null") ) {

                                obsv_Model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(
                                        ElevateObject.getString("ElevatedDate")));
                            } else {

                                obsv_Model.setElevatedDate( ElevateObject.getString("ElevatedDate"));

                            }


                            obsv_Model.setElevatedBy(ElevateObject.getString("ElevatedBy"));
                        }
                        obsv_Model.setShowCancel(false);
                        System.out.println("============================== Update Observation Details ======================================");
                        // The same rules as the quality branch apply. globalposition must be in
                        // range for the HSE list, and the entry at that index is replaced, not
                        // appended.
                        inspectionObservationsArrayListHSE.set(globalposition, obsv_Model);
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
                        updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                        if(inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList() != null)
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        if(inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList() != null)
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList().size());

                        // The role rule is the same as in the quality branch, but it is based on
                        // the creator recorded on the HSE model.
                        if (!updateQualityHSEModel.getInspectionCreatedBy().equalsIgnoreCase(Constants.USER_ID)) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                         // This call runs only after the HSE list, the HSE model and the role
                         // flags have been updated.
                         callTo_HSENextScreen();
                    }
                } else if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    spcl_universalFunctions.logout((Activity) mContext);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

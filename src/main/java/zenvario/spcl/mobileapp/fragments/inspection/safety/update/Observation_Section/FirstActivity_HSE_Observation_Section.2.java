package zenvario.spcl.mobileapp.fragments.inspection.safety.update.Observation_Section;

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
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment handles the callbacks for viewing, updating and notifying on an HSE inspection's
 * observations. It keeps the observation list in step with updateQualityInspectionModel.
 */
public class FirstActivity_HSE_Observation_Section extends Fragment implements View.OnClickListener,
        OnViewedInspection, OnViewedQualityObservation, OnFetchedAllDataInspection,
        OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue, Closure_Remark_Interface {


    /**
     * Entries are replaced in place by index when a single observation is refreshed.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    JSONObject observationDetailObject;
    /**
     * When this flag or swn_Form is set, a successful observation refresh continues to the next
     * screen.
     */
    public boolean nc_FORM = false;
    public boolean swn_Form = false;
    /**
     * This is the index of the observation being refreshed. It must lie inside
     * inspectionObservationsArrayList when the view callback arrives.
     */
    private int globalposition;
    /**
     * This flag is updated only by a refresh whose response contains ObservationDetail.
     */
    private boolean isClosureCommitmentRequestPresent = false;
    /**
     * The USERID entry is read from here, with an empty string as the fallback.
     */
    private SharedPreferences sharedPreferences;
    /**
     * This helper is used for date formatting, hiding the loader and logging out, so it must be
     * set before any callback arrives.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;

    // Parses the refreshed observation and replaces the entry at globalposition in the list.
    OnViewedQualityObservation viewedQualityObservation = new OnViewedQualityObservation() {
        @Override
        public void onViewedQualityObservation(boolean status, String response) {

            // The response is parsed only if it is non-null, non-empty and not the literal text
            // "null". Both loader-hiding calls sit inside this block, so none of the handler runs
            // for such a response.
            if (response != null && !response.isEmpty() &&
                    !response.equals("null")) {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    GlobalToast globalToast = new GlobalToast();
                    // The server message is shown before status is checked, so the user sees it on
                    // both success and failure. A missing "Message" key throws before anything
                    // else happens.
                    globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));

                    if (status) {

                        JSONObject dataObject = jsonObject.getJSONObject("Data");
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                        // Inspection status comes from the parent inspection model, not from this
                        // response, so it matches what the screen already shows.
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                        //                         ------------------------------------------ Observation Detail ---------------------------------------//


                        if (!dataObject.isNull("ObservationDetail")) {

                            observationDetailObject = new JSONObject();

                            observationDetailObject = dataObject.getJSONObject("ObservationDetail");

                            // ClosureCommitment is read here with getJSONObject, so a response
                            // that has ObservationDetail but no ClosureCommitment object throws
                            // and abandons the whole refresh. The flag is only reassigned when
                            // ObservationDetail is present, so otherwise it keeps the value from
                            // an earlier callback.
                            JSONObject closureCommit = dataObject.getJSONObject("ClosureCommitment");

                            isClosureCommitmentRequestPresent = closureCommit.getBoolean("isClosureCommitmentRequestPresent");

                            // Every getString here throws JSONException if its key is absent. One
                            // missing key aborts the whole refresh, so the list entry is left
                            // unchanged.
                            model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            model.setObservationID(observationDetailObject.getString("ObservationId"));


                            // Inspection type is also copied from the parent model. The
                            // customer-name branch below depends on that same type name.
                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());

                            model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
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
                            // ObservationTypeName fills both the observation name and the type
                            // name, so both fields always hold the same value.
                            model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            model.setIsElevated(observationDetailObject.getString("IsElevated"));
                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));
                        }


                        //                         ------------------------------------------ Observation Type ---------------------------------------//
                        if (!dataObject.isNull("ObservationType")) {

                            JSONObject observationTypeObject = new JSONObject();
                            observationTypeObject = dataObject.getJSONObject("ObservationType");
                            // Customer name is read only for the customer-complaint inspection
                            // type. Every other type gets an empty string, so CustomerName may be
                            // missing from their responses.
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(
                                    Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + observationTypeObject.getString("CustomerName"));
                                model.setCustomerName(observationTypeObject.getString("CustomerName"));
                            } else {
                                model.setCustomerName("");
                            }

                            model.setConstructionActivityID(observationTypeObject.getString("ConstructionActivityId"));
                            model.setConstructionActivityName(observationTypeObject.getString("ConstructiveActivityName"));
                            model.setCategoryID(observationTypeObject.getString("ObservationCategoryId"));
                            model.setCategoryName(observationTypeObject.getString("ObservationcategoryName"));
                            model.setOtherCategoryActivityDescription(observationTypeObject.getString("OtherCategoryActivityDescription"));
                            model.setDescription(observationTypeObject.getString("ObservationDescription"));
                            model.setQualityDefectName(observationTypeObject.getString("DefectName"));
                            model.setQualityDefectID(observationTypeObject.getString("DefectId"));
                            model.setRootCauseID(observationTypeObject.getString("RootCauseId"));
                            model.setRootCauseName(observationTypeObject.getString("RootcauseName"));
                            model.setOtherRootCause(observationTypeObject.getString("OtherRootCause"));
                            model.setRootCauseDescription(observationTypeObject.getString("Comment"));
                            model.setCorrectiveActionID(observationTypeObject.getString("CorrectiveActionId"));
                            model.setCorrectiveActionName(observationTypeObject.getString("CorrectiveActionName"));
                            model.setOtherCorrectiveAction(observationTypeObject.getString("OtherCorrectiveAction"));
                            model.setCorrectiveActionDescription(observationTypeObject.getString("CorrectiveActionDescription"));
                            model.setSubActivity(observationTypeObject.getString("SubActivity"));
                            model.setActionByID(observationTypeObject.getString("ActionBy"));
                            model.setActionByName(observationTypeObject.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + observationTypeObject.getString("OtherActionBy"));
                            model.setOtherActionBy(observationTypeObject.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + observationTypeObject.getString("ActionByName"));
                            model.setTargetDate(observationTypeObject.getString("TargetDate"));
                            model.setImpactID(observationTypeObject.getString("ImpactId"));
                            model.setLikelihoodID(observationTypeObject.getString("LikelihoodId"));


                            //                             ----------------------------------------- General Observation Attachment ----------------------------------------//

                            if (!observationTypeObject.isNull("ObservationAttachments") && observationTypeObject.has("ObservationAttachments")) {
                                if (observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {


                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> observationDocumentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList = new ArrayList<>();

                                    for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {

                                        JSONObject attachmentDetail = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        // Matching is case-insensitive and needs the leading dot.
                                        // ".JPG" and ".png" count as images, while "jpg", ".gif"
                                        // or any other value is stored as a document.
                                        if (attachmentDetail.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                (attachmentDetail.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                                        attachmentDetail.getString("FileExtension").equalsIgnoreCase(".JPG"))) {
                                            SD_Best_Practices_Image_Attachments_Model imagemodel = new SD_Best_Practices_Image_Attachments_Model();

                                            imagemodel.setFileName(attachmentDetail.getString("AttachmentFileName"));
                                            imagemodel.setFileUrl(attachmentDetail.getString("FilePath"));
                                            imagemodel.setImageDescription(attachmentDetail.getString("AttachmentDescription"));
                                            imagemodel.setImageBase64(attachmentDetail.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + attachmentDetail.getString("MobilAttachmentString"));
                                            observationImageAttachmentsArrayList.add(imagemodel);

                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model documentattachmentModel = new SD_Best_Practices_Document_Attachments_Model();

                                            documentattachmentModel.setFileName(attachmentDetail.getString("AttachmentFileName"));
                                            documentattachmentModel.setFileUrl(attachmentDetail.getString("FilePath"));
                                            documentattachmentModel.setDescription(attachmentDetail.getString("AttachmentDescription"));
                                            documentattachmentModel.setFileBase64(attachmentDetail.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + attachmentDetail.getString("MobilAttachmentString"));
                                            observationDocumentAttachmentsArrayList.add(documentattachmentModel);


                                        }
                                    }
                                    System.out.println("Set Image Array List Size :- " + observationImageAttachmentsArrayList.size());
                                    System.out.println("Set Document Array List Size :- " + observationDocumentAttachmentsArrayList.size());
                                    model.setObservationDocumentAttachmentsArrayList(observationDocumentAttachmentsArrayList);

                                    model.setObservationImageAttachmentsArrayList(observationImageAttachmentsArrayList);
                                }

                            }
                        }


                        //                         ------------------------------------------ Best Practice Detail ---------------------------------------//
                        if (!dataObject.isNull("BestPractice")) {

                            JSONObject bestPracticeObject = new JSONObject();

                            bestPracticeObject = dataObject.getJSONObject("BestPractice");

                            // BestPracticeStatusName is read from the key BestPractiseStatusName,
                            // and that spelling is what the response must carry.
                            model.setBestPracticeLevelName(bestPracticeObject.getString("BestPracticeLevel"));
                            model.setBestPracticeStatusId(bestPracticeObject.getString("BestPracticeStatusId"));
                            model.setBestPracticeStatusName(bestPracticeObject.getString("BestPractiseStatusName"));
                            model.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- " + bestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + bestPracticeObject.getString("BestPractiseStatusName"));


                            System.out.println("Set Best Practice Approver :- " + bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            model.setBestPracticeApprover(bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            model.setBestPracticeDescription(bestPracticeObject.getString("BestPracticeDescription"));


                            // Approver fields are taken from the response only when the status
                            // name is not "Pending Approval" (compared ignoring case). For a
                            // pending practice they are set to empty strings.
                            if (bestPracticeObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                model.setBestPracticeApprovedById("");
                                model.setBestPracticeApprovedByName("");
                                model.setBestPracticeApprovedByRole("");
                                model.setBestPracticeApprovedOn("");
                            } else {
                                model.setBestPracticeApprovedById(bestPracticeObject.getString("BestPracticeApprovedBy"));
                                model.setBestPracticeApprovedByName(bestPracticeObject.getString("BestPracticeApprovedByName"));
                                model.setBestPracticeApprovedByRole(bestPracticeObject.getString("BestPracticeApprovedByDesignation"));

                                model.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));
                                // getString turns a JSON null into the text "null", which this
                                // check catches. Only a real date is passed to
                                // convertDateIntoStandardFormat. An empty value or "null" is
                                // stored unconverted.
                                if (bestPracticeObject.getString("BestPracticeApprovedDate") != null &&
                                        !bestPracticeObject.getString("BestPracticeApprovedDate").isEmpty() && !bestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {

                                    model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(bestPracticeObject.getString("BestPracticeApprovedDate")));
                                } else {
                                    model.setBestPracticeApprovedOn(bestPracticeObject.getString("BestPracticeApprovedDate"));
                                }

                            }
                            if (!bestPracticeObject.isNull("BestPracticeAttachments") && bestPracticeObject.has("BestPracticeAttachments")) {
                                if (bestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {


                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPractisedocumentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPractiseImageAttachmentsArrayList = new ArrayList<>();

                                    for (int i = 0; i < bestPracticeObject.getJSONArray("BestPracticeAttachments").length(); i++) {

                                        JSONObject attachmentDetail = bestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                        if (attachmentDetail.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                (attachmentDetail.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                        attachmentDetail.getString("FileExtension").equalsIgnoreCase(".jpeg"))) {
                                            SD_Best_Practices_Image_Attachments_Model imagemodel = new SD_Best_Practices_Image_Attachments_Model();

                                            imagemodel.setFileName(attachmentDetail.getString("AttachmentFileName"));
                                            imagemodel.setFileUrl(attachmentDetail.getString("FilePath"));
                                            imagemodel.setImageDescription(attachmentDetail.getString("AttachmentDescription"));
                                            imagemodel.setImageBase64(attachmentDetail.getString("MobilAttachmentString"));

                                            bestPractiseImageAttachmentsArrayList.add(imagemodel);

                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model documentattachmentModel = new SD_Best_Practices_Document_Attachments_Model();

                                            documentattachmentModel.setFileName(attachmentDetail.getString("AttachmentFileName"));
                                            documentattachmentModel.setFileUrl(attachmentDetail.getString("FilePath"));
                                            documentattachmentModel.setDescription(attachmentDetail.getString("AttachmentDescription"));
                                            documentattachmentModel.setFileBase64(attachmentDetail.getString("MobilAttachmentString"));

                                            bestPractisedocumentAttachmentsArrayList.add(documentattachmentModel);


                                        }
                                    }

                                    model.setBestPracticeDocumentAttachmentsArrayList(bestPractisedocumentAttachmentsArrayList);

                                    model.setBestPracticeImageAttachmentsArrayList(bestPractiseImageAttachmentsArrayList);
                                }

                            }
                        }

                        if (!dataObject.isNull("SWN")) {
                            JSONObject swnObject = new JSONObject();
                            swnObject = dataObject.getJSONObject("SWN");
                            // All five SWN keys are required once the SWN object is present. Any
                            // missing one throws.
                            model.setSwnEnggSupervisorID(swnObject.getString("SWNTo"));
                            model.setSwnEnggSupervisorName(swnObject.getString("SWNToName"));
                            model.setSwnEnggSupervisorRole(swnObject.getString("SWNToDesignation"));
                            model.setSwnProjectManagerID(swnObject.getString("SWNProjectManagerId"));
                            model.setSwnProjectManagerName(swnObject.getString("SWNProjectManagerName"));

                        }

                        if (!dataObject.isNull("ClosureCommitment")) {

                            JSONObject closureCommit = new JSONObject();
                            closureCommit = dataObject.getJSONObject("ClosureCommitment");


                            //  -------------------------------------------- CLOSURE ATTACHMENTS ---------------------------------------------------  //

                            if (!closureCommit.isNull("ClosureAttachments") && closureCommit.getJSONArray("ClosureAttachments").length() > 0) {


                                ArrayList<SD_Best_Practices_Document_Attachments_Model> closuredocumentAttachmentsArrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> closureimageAttachmentsArrayList = new ArrayList<>();


                                for (int i = 0; i < closureCommit.getJSONArray("ClosureAttachments").length(); i++) {

                                    JSONObject attachmentDetail = closureCommit.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    if (attachmentDetail.getString("FileExtension").equalsIgnoreCase(".png") ||
                                            (attachmentDetail.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                    attachmentDetail.getString("FileExtension").equalsIgnoreCase(".jpeg"))) {
                                        SD_Best_Practices_Image_Attachments_Model imagemodel = new SD_Best_Practices_Image_Attachments_Model();

                                        imagemodel.setFileName(attachmentDetail.getString("AttachmentFileName"));
                                        imagemodel.setFileUrl(attachmentDetail.getString("FilePath"));
                                        imagemodel.setImageDescription(attachmentDetail.getString("AttachmentDescription"));
                                        imagemodel.setImageBase64(attachmentDetail.getString("MobilAttachmentString"));
                                        closureimageAttachmentsArrayList.add(imagemodel);

                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model documentattachmentModel = new SD_Best_Practices_Document_Attachments_Model();

                                        documentattachmentModel.setFileName(attachmentDetail.getString("AttachmentFileName"));
                                        documentattachmentModel.setFileUrl(attachmentDetail.getString("FilePath"));
                                        documentattachmentModel.setDescription(attachmentDetail.getString("AttachmentDescription"));
                                        documentattachmentModel.setFileBase64(attachmentDetail.getString("MobilAttachmentString"));
                                        closuredocumentAttachmentsArrayList.add(documentattachmentModel);


                                    }
                                }
                                model.setClosureDocumentAttachmentsArrayList(closuredocumentAttachmentsArrayList);

                                model.setClosureImageAttachmentsArrayList(closureimageAttachmentsArrayList);
                            }

                            // ClosureRemark is required whenever ClosureCommitment is present,
                            // even when there are no attachments.
                            model.setClosureRemarks(closureCommit.getString("ClosureRemark"));

                            System.out.println("Get Closure Remark :- " + closureCommit.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + model.getClosureRemarks());
                        }


                        if (!dataObject.isNull("Elevate")) {

                            JSONObject elevateObject = new JSONObject();

                            elevateObject = dataObject.getJSONObject("Elevate");

                            model.setElevatedToObservationTypeID(elevateObject.getString("ElevatedToObservationTypeId"));
                            model.setElevatedToObservationTypeName(elevateObject.getString("ElevateToObservationTypeName"));
                            model.setElevatedToObservationID(elevateObject.getString("ElevatedToObservationId"));
                            model.setElevatedToObservationNumber(elevateObject.getString("ElevatedToObservationNumber"));
                            model.setElevatedFromObservationID(elevateObject.getString("ElevatedFromObservationId"));
                            model.setElevatedObConstant(elevateObject.getString("ElevateToObservationTypeNameConstant"));
                            // This follows the same rule as the approved date above. Only a
                            // non-empty value that is not "null" is reformatted, and anything else
                            // is stored as received.
                            if (elevateObject.getString("ElevatedDate") != null && !elevateObject.getString("ElevatedDate").isEmpty() &&
                                    !elevateObject.getString("ElevatedDate").equals("null")) {

                                model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevateObject.getString("ElevatedDate")));
                            } else {
                                model.setElevatedDate(elevateObject.getString("ElevatedDate"));
                            }

                            model.setElevatedBy(elevateObject.getString("ElevatedBy"));


                        }
                        // Every refreshed entry is stored with its cancel option switched off.
                        model.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");

                        // This replaces the entry rather than appending, so the list size never
                        // changes. globalposition must already be a valid index, or set throws
                        // IndexOutOfBoundsException, which the JSONException catch below does not
                        // handle. The new model is built from scratch, so any section missing from
                        // this response leaves its fields at the model's defaults instead of
                        // keeping the old entry's values.
                        inspectionObservationsArrayList.set(globalposition, model);

                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The same list instance is handed back to the inspection model, so the
                        // model sees the replaced entry.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }
                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }
                        // Only when the SWN or NC form flag is set does a successful refresh move
                        // on to the next screen.
                        if (swn_Form || nc_FORM) {
                            callTo_NextScreen();
                        } else {
                            // The result of this comparison is not used.
                            updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""));
                        }

                    } else {
                        // A failed status whose message is recognised as an invalid token logs the
                        // user out. Any other failure only shows the toast.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }

                    spcl_universalFunctions.hideSpaceLoader(getContext());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // On the success path the loader is hidden twice, once above and once here. When
                // parsing throws, only this call runs, so it is what clears the loader after a
                // JSONException.
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }

        }
    };
}

package zenvario.spcl.mobileapp.adapter.notification;
import android.view.View;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PriorityInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.Redirection_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetSmartNotificationPriorityClickInterface;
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
 * Class to show total notification list
 */

public class NotificationListFragment extends Fragment implements NotificationInterface
        , OnRecylerViewClickable, Notification_page_sync, PrirityCountInterface, GetSmartNotificationPriorityClickInterface
        , View.OnClickListener, PriorityInterface, OnViewedInspection, onIssuefetchDeatils,GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface,
        OnViewedQualityObservation, SmartNotificationListMainAdapter.OnItemClickListener , SmartNotificationListMainAdapter.OnclickNotification, Observer, MeetingDetails_Interface {

    /**
     * Department name of the tapped notification. "Quality", in any case, routes the response to
     * the quality model; any other value routes it to the HSE model.
     */
    private String DPName;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Inspection id. It is stored as the inspection status id of each rebuilt observation and
     * passed on to the observation screen.
     */
    private String InsId;
    private Redirection_Interface redirection_interface;

    /**
     * Last parsed ObservationDetail; both navigation methods read the type id and name from it.
     */
    JSONObject observationDetailObject;
    /**
     * Quality observations; the entry at globalposition is replaced in place after a successful
     * parse.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * Observations for every non-Quality department; the entry at globalposition is replaced in
     * place as well.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();

    /**
     * Index of the observation being rebuilt, used against whichever list DPName selects.
     */
    private int globalposition;

    /**
     * Source of type, status and creator for the quality branch.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * Source of type, status and creator for the non-Quality branch.
     */
    private UpdateHSEInspectionModel updateQualityHSEModel;


    /**
     * Handles the observation-detail response opened from a notification. The loader is hidden
     * first, so it goes away on every path, including an ignored body or a parse failure. On
     * success the response is rebuilt into a fresh model. That model replaces the entry at
     * globalposition, the raised-by/action-by flags are set, and the observation screen is opened.
     * A DPName of "Quality", in any case, picks the quality model and list; every other value
     * picks the HSE ones.
     */
    @Override
    public void onViewedQualityObservation(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getActivity());
        // A body that is null, empty or the text "null" is ignored: no toast, no navigation.
        if(response != null && !response.isEmpty() && !response.equals("null")){
            try{
                JSONObject jsonObject = new JSONObject(response);
                // The server message is toasted before success is checked, so it shows on both
                // outcomes. A missing "Message" key throws and ends the handler in the catch.
                toastMsg(jsonObject.getString("Message"));

                if(!isSuccess){
                    // Only a failure whose message passes the shared token check logs the user
                    // out. Other failures end after the toast.
                    if(spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
                else{
                    if(DPName.equalsIgnoreCase("Quality")){
                        JSONObject jsonObject1 = jsonObject.getJSONObject("Data");

                        Quality_Inspection_Observation_Model observationModel = new Quality_Inspection_Observation_Model();
                        observationModel.setInspectionStatusId(InsId);
                        // Status name, and further down the inspection type id and name, come from
                        // the inspection model, not from the response. Only the status id comes
                        // from InsId.
                        observationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                        if(!jsonObject1.isNull("ObservationDetail")){
                            observationDetailObject = new JSONObject();
                            observationDetailObject = jsonObject1.getJSONObject("ObservationDetail");

                            // Fails the parse when the closure commitment is missing
                            jsonObject1.getJSONObject("ClosureCommitment");
                            observationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            observationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));

                            observationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                            observationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            observationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            observationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Constants.isHeader is static, so this type name stays set after the
                            // fragment is gone.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            observationModel.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            observationModel.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            observationModel.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            observationModel.setRegionID(observationDetailObject.getString("RegionId"));
                            observationModel.setRegionName(observationDetailObject.getString("RegionName"));
                            observationModel.setProjectID(observationDetailObject.getString("ProjectId"));
                            observationModel.setProjectName(observationDetailObject.getString("ProjectName"));
                            observationModel.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            observationModel.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            observationModel.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            observationModel.setSourceType(observationDetailObject.getString("SourceType"));
                            observationModel.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            observationModel.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            observationModel.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            observationModel.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            observationModel.setIsElevated(observationDetailObject.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- "+observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- "+observationDetailObject.getString("ObservationTypeName"));

                        }

                        if(!jsonObject1.isNull("ObservationType")){
                            JSONObject jsonObjectObservationType = new JSONObject();
                            jsonObjectObservationType = jsonObject1.getJSONObject("ObservationType");

                            // The customer name is read only for the customer-complaint inspection
                            // type. Other types need no "CustomerName" key and get an empty name.
                            if(updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)){
                                System.out.println("Set Customer Name :- " +jsonObjectObservationType.getString("CustomerName"));

                                observationModel.setCustomerName(jsonObjectObservationType.getString("CustomerName"));
                            }
                            else{
                                observationModel.setCustomerName("");
                            }

                            observationModel.setConstructionActivityID(jsonObjectObservationType.getString("ConstructionActivityId"));
                            observationModel.setConstructionActivityName(jsonObjectObservationType.getString("ConstructiveActivityName"));
                            observationModel.setCategoryID(jsonObjectObservationType.getString("ObservationCategoryId"));
                            observationModel.setCategoryName(jsonObjectObservationType.getString("ObservationcategoryName"));
                            observationModel.setDescription(jsonObjectObservationType.getString("ObservationDescription"));
                            observationModel.setQualityDefectName(jsonObjectObservationType.getString("DefectName"));
                            observationModel.setQualityDefectID(jsonObjectObservationType.getString("DefectId"));
                            observationModel.setRootCauseID(jsonObjectObservationType.getString("RootCauseId"));
                            observationModel.setRootCauseName(jsonObjectObservationType.getString("RootcauseName"));
                            observationModel.setOtherRootCause(jsonObjectObservationType.getString("OtherRootCause"));
                            observationModel.setRootCauseDescription(jsonObjectObservationType.getString("Comment"));
                            observationModel.setCorrectiveActionID(jsonObjectObservationType.getString("CorrectiveActionId"));
                            observationModel.setCorrectiveActionName(jsonObjectObservationType.getString("CorrectiveActionName"));
                            observationModel.setOtherCorrectiveAction(jsonObjectObservationType.getString("OtherCorrectiveAction"));
                            observationModel.setCorrectiveActionDescription(jsonObjectObservationType.getString("CorrectiveActionDescription"));
                            observationModel.setSubActivity(jsonObjectObservationType.getString("SubActivity"));
                            observationModel.setActionByID(jsonObjectObservationType.getString("ActionBy"));
                            observationModel.setActionByName(jsonObjectObservationType.getString("ActionByName"));

                            System.out.println("Set Other Action By :- "+jsonObjectObservationType.getString("OtherActionBy"));
                            observationModel.setOtherActionBy(jsonObjectObservationType.getString("OtherActionBy"));

                            System.out.println("Set Action By Name :- "+jsonObjectObservationType.getString("ActionByName"));

                            observationModel.setTargetDate(jsonObjectObservationType.getString("TargetDate"));
                            observationModel.setImpactID(jsonObjectObservationType.getString("ImpactId"));
                            observationModel.setLikelihoodID(jsonObjectObservationType.getString("LikelihoodId"));

                            // isNull is also true for a missing key. An absent, null or empty
                            // array therefore leaves the observation attachment lists on the model
                            // unset.
                            if(!jsonObjectObservationType.isNull("ObservationAttachments") && jsonObjectObservationType.has("ObservationAttachments")
                                    && jsonObjectObservationType.getJSONArray("ObservationAttachments").length() > 0){

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList1 = new ArrayList<>();

                                for(int j=0; j< jsonObjectObservationType.getJSONArray("ObservationAttachments").length(); j++){
                                    JSONObject item = jsonObjectObservationType.getJSONArray("ObservationAttachments").getJSONObject(j);

                                    // Extensions are compared ignoring case and must include the
                                    // leading dot. For example, ".JPG", ".jpeg" and ".png" become
                                    // images, while ".gif", ".pdf", "png" or an empty extension go
                                    // to the document list. The image checks in this method all
                                    // accept the same set, whatever the case of the literals.
                                    if(item.getString("FileExtension").equalsIgnoreCase(".png") || item.getString("FileExtension").equalsIgnoreCase(".JPEG")
                                            || item.getString("FileExtension").equalsIgnoreCase(".JPG")){
                                        SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imageAttachmentsModel.setFileName(item.getString("AttachmentFileName"));
                                        imageAttachmentsModel.setFileUrl(item.getString("FilePath"));
                                        imageAttachmentsModel.setImageDescription(item.getString("AttachmentDescription"));
                                        imageAttachmentsModel.setImageBase64(item.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- "+ item.getString("MobilAttachmentString"));

                                        arrayList1.add(imageAttachmentsModel);
                                    }
                                    else{
                                        // Add Document Model
                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(item.getString("AttachmentFileName"));
                                        documentAttachmentsModel.setFileUrl(item.getString("FilePath"));
                                        documentAttachmentsModel.setDescription(item.getString("AttachmentDescription"));
                                        documentAttachmentsModel.setFileBase64(item.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- "+ item.getString("MobilAttachmentString"));

                                        arrayList.add(documentAttachmentsModel);
                                    }

                                }
                                System.out.println("Set Image Array List Size :- "+ arrayList1.size());
                                System.out.println("Set Document Array List Size :- "+ arrayList.size());

                                observationModel.setObservationDocumentAttachmentsArrayList(arrayList);
                                observationModel.setObservationImageAttachmentsArrayList(arrayList1);
                            }

                        }

                        if(!jsonObject1.isNull("BestPractice")){
                            JSONObject jsonObjectBestPractice = new JSONObject();
                            jsonObjectBestPractice = jsonObject1.getJSONObject("BestPractice");

                            observationModel.setBestPracticeLevelName(jsonObjectBestPractice.getString("BestPracticeLevel"));

                            observationModel.setBestPracticeStatusId(jsonObjectBestPractice.getString("BestPracticeStatusId"));
                            observationModel.setBestPracticeStatusName(jsonObjectBestPractice.getString("BestPractiseStatusName"));

                            observationModel.setBestPracticeClosureRemark(jsonObjectBestPractice.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- "+jsonObjectBestPractice.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- "+jsonObjectBestPractice.getString("BestPractiseStatusName"));
                            // getBoolean accepts a JSON boolean or the text "true"/"false";
                            // anything else throws.
                            System.out.println("Set Best Practice Approver :- "+jsonObjectBestPractice.getBoolean("isBestPracticeApprover"));
                            observationModel.setBestPracticeApprover(jsonObjectBestPractice.getBoolean("isBestPracticeApprover"));

                            observationModel.setBestPracticeDescription(jsonObjectBestPractice.getString("BestPracticeDescription"));

                            // While the best practice is pending approval, the approver fields are
                            // blanked instead of read, so the approval keys may be missing in that
                            // state. Every other status requires all of them.
                            if(jsonObjectBestPractice.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")){
                                observationModel.setBestPracticeApprovedById("");
                                observationModel.setBestPracticeApprovedByName("");
                                observationModel.setBestPracticeApprovedByRole("");
                                observationModel.setBestPracticeApprovedOn("");
                                // The closure remark set above is blanked again while approval is
                                // pending.
                                observationModel.setBestPracticeClosureRemark("");
                            }
                            else{
                                observationModel.setBestPracticeApprovedById(jsonObjectBestPractice.getString("BestPracticeApprovedBy"));
                                observationModel.setBestPracticeApprovedByName(jsonObjectBestPractice.getString("BestPracticeApprovedByName"));
                                observationModel.setBestPracticeApprovedByRole(jsonObjectBestPractice.getString("BestPracticeApprovedByDesignation"));
                                observationModel.setBestPracticeClosureRemark(jsonObjectBestPractice.getString("ClosureRemark"));

                                // org.json returns a JSON null as the text "null". That text, and
                                // an empty string, skip date conversion and are stored exactly as
                                // received.
                                if(jsonObjectBestPractice.getString("BestPracticeApprovedDate") != null
                                        && !jsonObjectBestPractice.getString("BestPracticeApprovedDate").isEmpty()
                                        && !jsonObjectBestPractice.getString("BestPracticeApprovedDate").equals("null")){

                                    String sBestPracticeApprovedDate = spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectBestPractice.getString("BestPracticeApprovedDate"));

                                    observationModel.setBestPracticeApprovedOn(sBestPracticeApprovedDate);
                                }
                                else{
                                    observationModel.setBestPracticeApprovedOn(jsonObjectBestPractice.getString("BestPracticeApprovedDate"));
                                }

                            }

                            if(!jsonObjectBestPractice.isNull("BestPracticeAttachments") && jsonObjectBestPractice.has("BestPracticeAttachments")
                                    && jsonObjectBestPractice.getJSONArray("BestPracticeAttachments").length() > 0){

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList1 = new ArrayList<>();

                                for(int j=0;j<jsonObjectBestPractice.getJSONArray("BestPracticeAttachments").length(); j++){
                                    JSONObject jsonObjectBestPracticeAttachments = jsonObjectBestPractice.getJSONArray("BestPracticeAttachments"). getJSONObject(j);

                                    // Same image test as for observation attachments: ".png",
                                    // ".jpg" or ".jpeg" in any case; everything else is a
                                    // document.
                                    if(jsonObjectBestPracticeAttachments.getString("FileExtension").equalsIgnoreCase(".png") || jsonObjectBestPracticeAttachments.getString("FileExtension").equalsIgnoreCase(".jpg")
                                            || jsonObjectBestPracticeAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")){
                                        SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imageAttachmentsModel.setFileName(jsonObjectBestPracticeAttachments.getString("AttachmentFileName"));
                                        imageAttachmentsModel.setFileUrl(jsonObjectBestPracticeAttachments.getString("FilePath"));
                                        imageAttachmentsModel.setImageDescription(jsonObjectBestPracticeAttachments.getString("AttachmentDescription"));
                                        imageAttachmentsModel.setImageBase64(jsonObjectBestPracticeAttachments.getString("MobilAttachmentString"));

                                        arrayList1.add(imageAttachmentsModel);
                                    }
                                    else{
                                        // Add Document Model
                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(jsonObjectBestPracticeAttachments.getString("AttachmentFileName"));
                                        documentAttachmentsModel.setFileUrl(jsonObjectBestPracticeAttachments.getString("FilePath"));
                                        documentAttachmentsModel.setDescription(jsonObjectBestPracticeAttachments.getString("AttachmentDescription"));
                                        documentAttachmentsModel.setFileBase64(jsonObjectBestPracticeAttachments.getString("MobilAttachmentString"));

                                        arrayList.add(documentAttachmentsModel);
                                    }

                                }

                                observationModel.setBestPracticeDocumentAttachmentsArrayList(arrayList);
                                observationModel.setBestPracticeImageAttachmentsArrayList(arrayList1);
                            }

                        }

                        // When an SWN object is present, all five of its keys are required.
                        if(!jsonObject1.isNull("SWN")){
                            JSONObject jsonObjectSWN = new JSONObject();
                            jsonObjectSWN = jsonObject1.getJSONObject("SWN");

                            observationModel.setSwnEnggSupervisorID(jsonObjectSWN.getString("SWNTo"));
                            observationModel.setSwnEnggSupervisorName(jsonObjectSWN.getString("SWNToName"));
                            observationModel.setSwnEnggSupervisorRole(jsonObjectSWN.getString("SWNToDesignation"));
                            observationModel.setSwnProjectManagerID(jsonObjectSWN.getString("SWNProjectManagerId"));
                            observationModel.setSwnProjectManagerName(jsonObjectSWN.getString("SWNProjectManagerName"));

                        }

                        if(!jsonObject1.isNull("ClosureCommitment")){
                            JSONObject closureCommitmentJsonObject = new JSONObject();
                            closureCommitmentJsonObject = jsonObject1.getJSONObject("ClosureCommitment");

                            // When ClosureAttachments is absent or null, the closure attachment
                            // lists are not set. A value that is present but not an array throws.
                            if(!closureCommitmentJsonObject.isNull("ClosureAttachments")){
                                if(closureCommitmentJsonObject.getJSONArray("ClosureAttachments").length() > 0){

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList1 = new ArrayList<>();

                                    for(int j=0; j<closureCommitmentJsonObject.getJSONArray("ClosureAttachments").length(); j++){
                                        JSONObject jsonObjectClosureAttachments = closureCommitmentJsonObject.getJSONArray("ClosureAttachments").getJSONObject(j);

                                        if(jsonObjectClosureAttachments.getString("FileExtension").equalsIgnoreCase(".png") || jsonObjectClosureAttachments.getString("FileExtension").equalsIgnoreCase(".jpg")
                                                || jsonObjectClosureAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")){
                                            SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imageAttachmentsModel.setFileName(jsonObjectClosureAttachments.getString("AttachmentFileName"));
                                            imageAttachmentsModel.setFileUrl(jsonObjectClosureAttachments.getString("FilePath"));
                                            imageAttachmentsModel.setImageDescription(jsonObjectClosureAttachments.getString("AttachmentDescription"));
                                            imageAttachmentsModel.setImageBase64(jsonObjectClosureAttachments.getString("MobilAttachmentString"));

                                            arrayList1.add(imageAttachmentsModel);
                                        }
                                        else{
                                            // Add Document Model
                                            SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            documentAttachmentsModel.setFileName(jsonObjectClosureAttachments.getString("AttachmentFileName"));
                                            documentAttachmentsModel.setFileUrl(jsonObjectClosureAttachments.getString("FilePath"));
                                            documentAttachmentsModel.setDescription(jsonObjectClosureAttachments.getString("AttachmentDescription"));
                                            documentAttachmentsModel.setFileBase64(jsonObjectClosureAttachments.getString("MobilAttachmentString"));

                                            arrayList.add(documentAttachmentsModel);
                                        }

                                    }

                                    observationModel.setClosureDocumentAttachmentsArrayList(arrayList);
                                    observationModel.setClosureImageAttachmentsArrayList(arrayList1);

                                }
                            }

                            // ClosureRemark is required whenever a ClosureCommitment object is
                            // present, whether or not it has attachments.
                            observationModel.setClosureRemarks(closureCommitmentJsonObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + closureCommitmentJsonObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + observationModel.getClosureRemarks());

                        }

                        // When an Elevate object is present, every key read below, including
                        // ElevatedBy, is required.
                        if(!jsonObject1.isNull("Elevate")){
                            JSONObject jsonObjectElevateItem = new JSONObject();
                            jsonObjectElevateItem = jsonObject1.getJSONObject("Elevate");

                            observationModel.setElevatedToObservationTypeID(jsonObjectElevateItem.getString("ElevatedToObservationTypeId"));
                            observationModel.setElevatedToObservationTypeName(jsonObjectElevateItem.getString("ElevateToObservationTypeName"));
                            observationModel.setElevatedToObservationID(jsonObjectElevateItem.getString("ElevatedToObservationId"));
                            observationModel.setElevatedToObservationNumber(jsonObjectElevateItem.getString("ElevatedToObservationNumber"));
                            observationModel.setElevatedFromObservationID(jsonObjectElevateItem.getString("ElevatedFromObservationId"));
                            observationModel.setElevatedObConstant(jsonObjectElevateItem.getString("ElevateToObservationTypeNameConstant"));

                            // A JSON null date arrives as the text "null". That text, and an empty
                            // string, skip conversion and are stored as received.
                            if(jsonObjectElevateItem.getString("ElevatedDate") != null && !jsonObjectElevateItem.getString("ElevatedDate").isEmpty()
                                    && !jsonObjectElevateItem.getString("ElevatedDate").equals("null")){
                                String sElevatedDate = spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectElevateItem.getString("ElevatedDate"));

                                observationModel.setElevatedDate(sElevatedDate);
                            }
                            else{
                                observationModel.setElevatedDate(jsonObjectElevateItem.getString("ElevatedDate"));
                            }

                            observationModel.setElevatedBy(jsonObjectElevateItem.getString("ElevatedBy"));

                        }

                        // Entries rebuilt here always have the cancel option turned off.
                        observationModel.setShowCancel(false);
                        System.out.println("============================== Update Observation Details ======================================");
                        // set replaces rather than appends, so the list keeps its size and
                        // globalposition must already be a valid index in it. An index out of
                        // range throws IndexOutOfBoundsException, which the JSONException catch
                        // below does not handle.
                        inspectionObservationsArrayList.set(globalposition, observationModel);

                        System.out.println( "Added Observation List Size :- "+ inspectionObservationsArrayList.size());
                        // The whole list, with the replaced entry, is handed back to the
                        // inspection model.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                        if(inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null){
                            System.out.println("Observation Number of Images :- "+inspectionObservationsArrayList.get(globalposition).
                                    getObservationImageAttachmentsArrayList().size());
                        }
                        if(inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null){
                            System.out.println("Observation Number of Documents :- "+inspectionObservationsArrayList.get(globalposition)
                                    .getObservationDocumentAttachmentsArrayList().size());
                        }


                        // The inspection creator is matched to the signed-in user id ignoring
                        // case. Afterwards exactly one of isRaisedBy and isActionBy is true, and
                        // both are set before the next screen is opened.
                        if(!(updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(Constants.USER_ID))){
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        }
                        else{
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                        callTo_NextScreen();
                    }
                    else{
                        // Same parse as the quality branch, written into the HSE model and list.
                        // Differences are noted where they occur.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("Data");

                        Quality_Inspection_Observation_Model observationModel = new Quality_Inspection_Observation_Model();
                        observationModel.setInspectionStatusId(InsId);
                        observationModel.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());

                        if(!jsonObject1.isNull("ObservationDetail")){
                            observationDetailObject = new JSONObject();
                            observationDetailObject = jsonObject1.getJSONObject("ObservationDetail");

                            // Fails the parse when the closure commitment is missing
                            jsonObject1.getJSONObject("ClosureCommitment");
                            observationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            observationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));

                            observationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                            observationModel.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            observationModel.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            observationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));

                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");

                            observationModel.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            observationModel.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            observationModel.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            observationModel.setRegionID(observationDetailObject.getString("RegionId"));
                            observationModel.setRegionName(observationDetailObject.getString("RegionName"));
                            observationModel.setProjectID(observationDetailObject.getString("ProjectId"));
                            observationModel.setProjectName(observationDetailObject.getString("ProjectName"));
                            observationModel.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            observationModel.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            observationModel.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            observationModel.setSourceType(observationDetailObject.getString("SourceType"));
                            observationModel.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            observationModel.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            observationModel.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            observationModel.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            observationModel.setIsElevated(observationDetailObject.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- "+observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- "+observationDetailObject.getString("ObservationTypeName"));

                        }

                        if(!jsonObject1.isNull("ObservationType")){
                            JSONObject jsonObjectObservationType = new JSONObject();
                            jsonObjectObservationType = jsonObject1.getJSONObject("ObservationType");

                            if(updateQualityHSEModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)){
                                System.out.println("Set Customer Name :- " +jsonObjectObservationType.getString("CustomerName"));

                                observationModel.setCustomerName(jsonObjectObservationType.getString("CustomerName"));
                            }
                            else{
                                observationModel.setCustomerName("");
                            }

                            observationModel.setConstructionActivityID(jsonObjectObservationType.getString("ConstructionActivityId"));
                            observationModel.setConstructionActivityName(jsonObjectObservationType.getString("ConstructiveActivityName"));
                            observationModel.setCategoryID(jsonObjectObservationType.getString("ObservationCategoryId"));
                            observationModel.setCategoryName(jsonObjectObservationType.getString("ObservationcategoryName"));

                            // Only the HSE branch reads OtherCategoryActivityDescription, so
                            // responses handled here must carry that key.
                            observationModel.setOtherCategoryActivityDescription(jsonObjectObservationType.getString("OtherCategoryActivityDescription"));

                            observationModel.setDescription(jsonObjectObservationType.getString("ObservationDescription"));
                            observationModel.setQualityDefectName(jsonObjectObservationType.getString("DefectName"));
                            observationModel.setQualityDefectID(jsonObjectObservationType.getString("DefectId"));
                            observationModel.setRootCauseID(jsonObjectObservationType.getString("RootCauseId"));
                            observationModel.setRootCauseName(jsonObjectObservationType.getString("RootcauseName"));
                            observationModel.setOtherRootCause(jsonObjectObservationType.getString("OtherRootCause"));
                            observationModel.setRootCauseDescription(jsonObjectObservationType.getString("Comment"));
                            observationModel.setCorrectiveActionID(jsonObjectObservationType.getString("CorrectiveActionId"));
                            observationModel.setCorrectiveActionName(jsonObjectObservationType.getString("CorrectiveActionName"));
                            observationModel.setOtherCorrectiveAction(jsonObjectObservationType.getString("OtherCorrectiveAction"));
                            observationModel.setCorrectiveActionDescription(jsonObjectObservationType.getString("CorrectiveActionDescription"));
                            observationModel.setSubActivity(jsonObjectObservationType.getString("SubActivity"));
                            observationModel.setActionByID(jsonObjectObservationType.getString("ActionBy"));
                            observationModel.setActionByName(jsonObjectObservationType.getString("ActionByName"));

                            System.out.println("Set Other Action By :- "+jsonObjectObservationType.getString("OtherActionBy"));
                            observationModel.setOtherActionBy(jsonObjectObservationType.getString("OtherActionBy"));

                            System.out.println("Set Action By Name :- "+jsonObjectObservationType.getString("ActionByName"));

                            observationModel.setTargetDate(jsonObjectObservationType.getString("TargetDate"));
                            observationModel.setImpactID(jsonObjectObservationType.getString("ImpactId"));
                            observationModel.setLikelihoodID(jsonObjectObservationType.getString("LikelihoodId"));

                            if(!jsonObjectObservationType.isNull("ObservationAttachments") && jsonObjectObservationType.has("ObservationAttachments")
                                    && jsonObjectObservationType.getJSONArray("ObservationAttachments").length() > 0){

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList1 = new ArrayList<>();

                                for(int j=0; j< jsonObjectObservationType.getJSONArray("ObservationAttachments").length(); j++){
                                    JSONObject item = jsonObjectObservationType.getJSONArray("ObservationAttachments").getJSONObject(j);

                                    if(item.getString("FileExtension").equalsIgnoreCase(".png") || item.getString("FileExtension").equalsIgnoreCase(".JPEG")
                                            || item.getString("FileExtension").equalsIgnoreCase(".JPG")){
                                        SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imageAttachmentsModel.setFileName(item.getString("AttachmentFileName"));
                                        imageAttachmentsModel.setFileUrl(item.getString("FilePath"));
                                        imageAttachmentsModel.setImageDescription(item.getString("AttachmentDescription"));
                                        imageAttachmentsModel.setImageBase64(item.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- "+ item.getString("MobilAttachmentString"));

                                        arrayList1.add(imageAttachmentsModel);
                                    }
                                    else{
                                        // Add Document Model
                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(item.getString("AttachmentFileName"));
                                        documentAttachmentsModel.setFileUrl(item.getString("FilePath"));
                                        documentAttachmentsModel.setDescription(item.getString("AttachmentDescription"));
                                        documentAttachmentsModel.setFileBase64(item.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- "+ item.getString("MobilAttachmentString"));

                                        arrayList.add(documentAttachmentsModel);
                                    }

                                }
                                System.out.println("Set Image Array List Size :- "+ arrayList1.size());
                                System.out.println("Set Document Array List Size :- "+ arrayList.size());

                                observationModel.setObservationDocumentAttachmentsArrayList(arrayList);
                                observationModel.setObservationImageAttachmentsArrayList(arrayList1);
                            }

                        }

                        if(!jsonObject1.isNull("BestPractice")){
                            JSONObject jsonObjectBestPractice = new JSONObject();
                            jsonObjectBestPractice = jsonObject1.getJSONObject("BestPractice");

                            observationModel.setBestPracticeLevelName(jsonObjectBestPractice.getString("BestPracticeLevel"));

                            observationModel.setBestPracticeStatusId(jsonObjectBestPractice.getString("BestPracticeStatusId"));
                            observationModel.setBestPracticeStatusName(jsonObjectBestPractice.getString("BestPractiseStatusName"));

                            observationModel.setBestPracticeClosureRemark(jsonObjectBestPractice.getString("ClosureRemark"));


                            System.out.println("Set Best Practice Status Id :- "+jsonObjectBestPractice.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- "+jsonObjectBestPractice.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- "+jsonObjectBestPractice.getBoolean("isBestPracticeApprover"));
                            observationModel.setBestPracticeApprover(jsonObjectBestPractice.getBoolean("isBestPracticeApprover"));

                            observationModel.setBestPracticeDescription(jsonObjectBestPractice.getString("BestPracticeDescription"));

                            if(jsonObjectBestPractice.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")){
                                observationModel.setBestPracticeApprovedById("");
                                observationModel.setBestPracticeApprovedByName("");
                                observationModel.setBestPracticeApprovedByRole("");
                                // In this branch the closure remark set above stays as received
                                // while approval is pending.
                                observationModel.setBestPracticeApprovedOn("");

                            }
                            else{
                                observationModel.setBestPracticeApprovedById(jsonObjectBestPractice.getString("BestPracticeApprovedBy"));
                                observationModel.setBestPracticeApprovedByName(jsonObjectBestPractice.getString("BestPracticeApprovedByName"));
                                observationModel.setBestPracticeApprovedByRole(jsonObjectBestPractice.getString("BestPracticeApprovedByDesignation"));
                                observationModel.setBestPracticeClosureRemark(jsonObjectBestPractice.getString("ClosureRemark"));

                                if(jsonObjectBestPractice.getString("BestPracticeApprovedDate") != null
                                        && !jsonObjectBestPractice.getString("BestPracticeApprovedDate").isEmpty()
                                        && !jsonObjectBestPractice.getString("BestPracticeApprovedDate").equals("null")){

                                    String sBestPracticeApprovedDate = spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectBestPractice.getString("BestPracticeApprovedDate"));
                                    observationModel.setBestPracticeApprovedOn(sBestPracticeApprovedDate);
                                }
                                else{
                                    observationModel.setBestPracticeApprovedOn(jsonObjectBestPractice.getString("BestPracticeApprovedDate"));
                                }

                            }

                            if(!jsonObjectBestPractice.isNull("BestPracticeAttachments") && jsonObjectBestPractice.has("BestPracticeAttachments")
                                    && jsonObjectBestPractice.getJSONArray("BestPracticeAttachments").length() > 0){

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList1 = new ArrayList<>();

                                for(int j=0;j<jsonObjectBestPractice.getJSONArray("BestPracticeAttachments").length(); j++){
                                    JSONObject jsonObjectBestPracticeAttachments = jsonObjectBestPractice.getJSONArray("BestPracticeAttachments"). getJSONObject(j);

                                    if(jsonObjectBestPracticeAttachments.getString("FileExtension").equalsIgnoreCase(".png") || jsonObjectBestPracticeAttachments.getString("FileExtension").equalsIgnoreCase(".jpg")
                                            || jsonObjectBestPracticeAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")){
                                        SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imageAttachmentsModel.setFileName(jsonObjectBestPracticeAttachments.getString("AttachmentFileName"));
                                        imageAttachmentsModel.setFileUrl(jsonObjectBestPracticeAttachments.getString("FilePath"));
                                        imageAttachmentsModel.setImageDescription(jsonObjectBestPracticeAttachments.getString("AttachmentDescription"));
                                        imageAttachmentsModel.setImageBase64(jsonObjectBestPracticeAttachments.getString("MobilAttachmentString"));

                                        arrayList1.add(imageAttachmentsModel);
                                    }
                                    else{
                                        // Add Document Model
                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(jsonObjectBestPracticeAttachments.getString("AttachmentFileName"));
                                        documentAttachmentsModel.setFileUrl(jsonObjectBestPracticeAttachments.getString("FilePath"));
                                        documentAttachmentsModel.setDescription(jsonObjectBestPracticeAttachments.getString("AttachmentDescription"));
                                        documentAttachmentsModel.setFileBase64(jsonObjectBestPracticeAttachments.getString("MobilAttachmentString"));

                                        arrayList.add(documentAttachmentsModel);
                                    }

                                }

                                observationModel.setBestPracticeDocumentAttachmentsArrayList(arrayList);
                                observationModel.setBestPracticeImageAttachmentsArrayList(arrayList1);
                            }

                        }

                        if(!jsonObject1.isNull("SWN")){
                            JSONObject jsonObjectSWN = new JSONObject();
                            jsonObjectSWN = jsonObject1.getJSONObject("SWN");

                            observationModel.setSwnEnggSupervisorID(jsonObjectSWN.getString("SWNTo"));
                            observationModel.setSwnEnggSupervisorName(jsonObjectSWN.getString("SWNToName"));
                            observationModel.setSwnEnggSupervisorRole(jsonObjectSWN.getString("SWNToDesignation"));
                            observationModel.setSwnProjectManagerID(jsonObjectSWN.getString("SWNProjectManagerId"));
                            observationModel.setSwnProjectManagerName(jsonObjectSWN.getString("SWNProjectManagerName"));

                        }

                        if(!jsonObject1.isNull("ClosureCommitment")){
                            JSONObject closureCommitmentJsonObject = new JSONObject();
                            closureCommitmentJsonObject = jsonObject1.getJSONObject("ClosureCommitment");

                            if(!closureCommitmentJsonObject.isNull("ClosureAttachments")){
                                if(closureCommitmentJsonObject.getJSONArray("ClosureAttachments").length() > 0){

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList1 = new ArrayList<>();

                                    for(int j=0; j<closureCommitmentJsonObject.getJSONArray("ClosureAttachments").length(); j++){
                                        JSONObject jsonObjectClosureAttachments = closureCommitmentJsonObject.getJSONArray("ClosureAttachments").getJSONObject(j);

                                        if(jsonObjectClosureAttachments.getString("FileExtension").equalsIgnoreCase(".png") || jsonObjectClosureAttachments.getString("FileExtension").equalsIgnoreCase(".jpg")
                                                || jsonObjectClosureAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")){
                                            SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imageAttachmentsModel.setFileName(jsonObjectClosureAttachments.getString("AttachmentFileName"));
                                            imageAttachmentsModel.setFileUrl(jsonObjectClosureAttachments.getString("FilePath"));
                                            imageAttachmentsModel.setImageDescription(jsonObjectClosureAttachments.getString("AttachmentDescription"));
                                            imageAttachmentsModel.setImageBase64(jsonObjectClosureAttachments.getString("MobilAttachmentString"));

                                            arrayList1.add(imageAttachmentsModel);
                                        }
                                        else{
                                            // Add Document Model
                                            SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            documentAttachmentsModel.setFileName(jsonObjectClosureAttachments.getString("AttachmentFileName"));
                                            documentAttachmentsModel.setFileUrl(jsonObjectClosureAttachments.getString("FilePath"));
                                            documentAttachmentsModel.setDescription(jsonObjectClosureAttachments.getString("AttachmentDescription"));
                                            documentAttachmentsModel.setFileBase64(jsonObjectClosureAttachments.getString("MobilAttachmentString"));

                                            arrayList.add(documentAttachmentsModel);
                                        }

                                    }

                                    observationModel.setClosureDocumentAttachmentsArrayList(arrayList);
                                    observationModel.setClosureImageAttachmentsArrayList(arrayList1);

                                }
                            }

                            observationModel.setClosureRemarks(closureCommitmentJsonObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + closureCommitmentJsonObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + observationModel.getClosureRemarks());

                        }

                        if(!jsonObject1.isNull("Elevate")){
                            JSONObject jsonObjectElevateItem = new JSONObject();
                            jsonObjectElevateItem = jsonObject1.getJSONObject("Elevate");

                            observationModel.setElevatedToObservationTypeID(jsonObjectElevateItem.getString("ElevatedToObservationTypeId"));
                            observationModel.setElevatedToObservationTypeName(jsonObjectElevateItem.getString("ElevateToObservationTypeName"));
                            observationModel.setElevatedToObservationID(jsonObjectElevateItem.getString("ElevatedToObservationId"));
                            observationModel.setElevatedToObservationNumber(jsonObjectElevateItem.getString("ElevatedToObservationNumber"));
                            observationModel.setElevatedFromObservationID(jsonObjectElevateItem.getString("ElevatedFromObservationId"));
                            observationModel.setElevatedObConstant(jsonObjectElevateItem.getString("ElevateToObservationTypeNameConstant"));

                            if(jsonObjectElevateItem.getString("ElevatedDate") != null && !jsonObjectElevateItem.getString("ElevatedDate").isEmpty()
                                    && !jsonObjectElevateItem.getString("ElevatedDate").equals("null")){
                                String sElevatedDate = spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectElevateItem.getString("ElevatedDate"));

                                observationModel.setElevatedDate(sElevatedDate);
                            }
                            else{
                                observationModel.setElevatedDate(jsonObjectElevateItem.getString("ElevatedDate"));
                            }

                            observationModel.setElevatedBy(jsonObjectElevateItem.getString("ElevatedBy"));

                        }

                        observationModel.setShowCancel(false);
                        System.out.println("============================== Update Observation Details ======================================");
                        // Same replace-in-place rule for the HSE list: globalposition must already
                        // be a valid index in it.
                        inspectionObservationsArrayListHSE.set(globalposition, observationModel);

                        System.out.println( "Added Observation List Size :- "+ inspectionObservationsArrayListHSE.size());
                        // The whole HSE list, with the replaced entry, is handed back to the HSE
                        // model.
                        updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);

                        if(inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList() != null){
                            System.out.println("Observation Number of Images :- "+inspectionObservationsArrayListHSE.get(globalposition).
                                    getObservationImageAttachmentsArrayList().size());
                        }
                        if(inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList() != null){
                            System.out.println("Observation Number of Documents :- "+inspectionObservationsArrayListHSE.get(globalposition)
                                    .getObservationDocumentAttachmentsArrayList().size());
                        }


                        // Same creator check as the quality branch; exactly one flag ends up true
                        // before navigation.
                        if(!(updateQualityHSEModel.getInspectionCreatedBy().equalsIgnoreCase(Constants.USER_ID))){
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        }
                        else{
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                        callTo_HSENextScreen();

                    }
                }
            }
            catch (JSONException e){
                // Any missing key or wrong value type anywhere in the response ends up here. The
                // error is printed, the list and model keep their previous contents, and no screen
                // is opened.
                e.printStackTrace();
            }
        }
    }


    /**
     * Opens the HSE observation screen for the entry at globalposition and passes the HSE list.
     * Type id and name are read from observationDetailObject, which holds the ObservationDetail of
     * the most recent response that had one. getActivity() is dereferenced, so the fragment must
     * be attached when this runs. A JSONException only prints, and navigation is skipped.
     */
    private void callTo_HSENextScreen(){
        try{
            redirection_interface.call_hseObservation(getActivity().getResources().getString(R.string.safety_internal_observation_screen_name),
                    updateQualityHSEModel.getRegionID(), false, false, updateQualityHSEModel.getProjectID(),
                    updateQualityHSEModel.getLocationID(), InsId, updateQualityHSEModel.getInspectionTypeName(),
                    observationDetailObject.getString("ObservationTypeId"), observationDetailObject.getString("ObservationTypeName"), globalposition, inspectionObservationsArrayListHSE);

        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * Quality counterpart of callTo_HSENextScreen. It uses the same screen-name resource and the
     * same two false flags, and passes the quality list instead. Type id and name come from the
     * last parsed ObservationDetail.
     */
    private void callTo_NextScreen(){
        try{
            redirection_interface.call_QualityObservation(getActivity().getResources().getString(R.string.safety_internal_observation_screen_name),
                    updateQualityInspectionModel.getRegionID(), false, false, updateQualityInspectionModel.getProjectID(),
                    updateQualityInspectionModel.getLocationID(), InsId, updateQualityInspectionModel.getInspectionTypeName(),
                    observationDetailObject.getString("ObservationTypeId"), observationDetailObject.getString("ObservationTypeName"), globalposition, inspectionObservationsArrayList);

        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * Forwards every argument of the adapter click unchanged.
     */
    @Override
    public void onItemClick(int position, String InspectionId, String meetingDate, String DP_NAme, String ProjectLocationId, String masterId, String masterName) {
        getNotiClickData(position, InspectionId, meetingDate, DP_NAme, ProjectLocationId, masterId, masterName);
    }

    /**
     * Forwards the meeting response to parser, with the argument order reversed from this
     * callback's.
     */
    @Override
    public void getMeeting(boolean isSuccess , String response) {
        parser(response ,isSuccess);
    }
}

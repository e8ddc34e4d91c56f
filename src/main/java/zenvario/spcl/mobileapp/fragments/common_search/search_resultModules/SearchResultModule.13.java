package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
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
 * Fragment that shows common-search results and receives many screen callbacks. The
 * observation-view callback below rebuilds one observation from the server response and opens the
 * next quality or HSE screen.
 */
public class SearchResultModule extends Fragment implements View.OnClickListener,
        CommonSearchSubModule_onClicklistner,
        CommonSearch_SearchResultModuleI_Interface,
        CommonSearchResultClick,
        OnViewedInspection,
        list_Serach_Issue,
        Closure_Remark_Interface,
        OnViewedQualityObservation,
        onIssuefetchDeatils,
        OnViewedChecklist,
        OnViewedWorkPermit,
        GetAPICallBack,
        OnViewedIncidentReporting,
        OnUpdatedInspection,
        Commonsearch_LeftSideFilterData,
        MeetingDetails_Interface,
        Observer {

    String InsId;
    /**
     * Index of the observation being viewed. It is used both to replace the entry and to read it
     * back, in whichever list matches moduleName.
     */
    private int globalposition;
    /**
     * Chooses the branch in onViewedQualityObservation: "QUALITY" in any case selects the quality
     * models, and anything else selects HSE.
     */
    public String moduleName;
    JSONObject observationDetailObject;
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * Observations of the quality inspection. The entry at globalposition is replaced when a
     * viewed observation is parsed.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
    /**
     * HSE counterpart of the list above, used only when moduleName is not QUALITY.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE;

    /**
     * Parses an observation-detail response into a fresh model, puts it into the current
     * inspection's list and opens the follow-up screen. isSuccess selects between the parse path
     * and the token check.
     */
    @Override
    public void onViewedQualityObservation(boolean isSuccess, String message) {
        // The loader is hidden before any parsing. It is therefore dismissed on every path,
        // including an empty message and a JSONException, which would otherwise leave the spinner
        // up.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or literal "null" message ends the callback with only the loader hidden.
        // No toast is shown, no model is updated and no navigation happens.
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject obj = new JSONObject(message);
                // The server message is toasted before success is checked, so the user sees it on
                // failure too. A missing "Message" key throws and skips everything after.
                toastMsg(obj.getString("Message"));
                if (isSuccess) {
                    // The comparison ignores case, so "QUALITY" and "quality" both take this
                    // branch. Every other value, including an empty one, takes the HSE branch.
                    // moduleName must not be null here, or the call throws a NullPointerException
                    // that is not caught.
                    if (moduleName.equalsIgnoreCase("QUALITY")) {
                        // On success the response must carry a "Data" object. Each section inside
                        // it is optional and checked with isNull before use.
                        JSONObject result = obj.getJSONObject("Data");
                        Quality_Inspection_Observation_Model qo_model = new Quality_Inspection_Observation_Model();
                        // The inspection status id comes from InsId held by this fragment, not
                        // from the response. It must be set before this callback fires.
                        qo_model.setInspectionStatusId(InsId);
                        // Status and inspection type come from the quality model, so
                        // updateQualityInspectionModel must be non-null when moduleName is
                        // QUALITY.
                        qo_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        if (!result.isNull("ObservationDetail")) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = result.getJSONObject("ObservationDetail");

                            // getJSONObject throws when ClosureCommitment is absent or JSON null.
                            // While ObservationDetail is present, that aborts the whole parse into
                            // the catch below, even though ClosureCommitment is checked for null
                            // again further down.
                            JSONObject obj_QO_ClosureCommitment = result.getJSONObject("ClosureCommitment");
                            qo_model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            qo_model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            qo_model.setObservationID(observationDetailObject.getString("ObservationId"));
                            qo_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            qo_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            qo_model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Constants.isHeader is static, so this value outlives the fragment.
                            // Each viewed observation overwrites it before navigation.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            qo_model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            qo_model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            qo_model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            qo_model.setRegionID(observationDetailObject.getString("RegionId"));
                            qo_model.setRegionName(observationDetailObject.getString("RegionName"));
                            qo_model.setProjectID(observationDetailObject.getString("ProjectId"));
                            qo_model.setProjectName(observationDetailObject.getString("ProjectName"));
                            qo_model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            qo_model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            qo_model.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            qo_model.setSourceType(observationDetailObject.getString("SourceType"));

                            qo_model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            qo_model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            qo_model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            qo_model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            qo_model.setIsElevated(observationDetailObject.getString("IsElevated"));
                        }

                        // Observation-type fields are all mandatory once this section is present.
                        // A single missing key aborts the response.
                        if (!result.isNull("ObservationType")) {
                            JSONObject obj_QO_ObservationType = new JSONObject();
                            obj_QO_ObservationType = result.getJSONObject("ObservationType");

                            // The customer name is read only for the customer-complaint inspection
                            // type, and only then must the key exist. For every other type the
                            // model gets "" instead.
                            if (updateQualityInspectionModel.getInspectionTypeName()
                                    .equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + obj_QO_ObservationType.getString("CustomerName"));
                                qo_model.setCustomerName(obj_QO_ObservationType.getString("CustomerName"));
                            } else {
                                qo_model.setCustomerName("");
                            }

                            qo_model.setConstructionActivityID(obj_QO_ObservationType.getString("ConstructionActivityId"));
                            qo_model.setConstructionActivityName(obj_QO_ObservationType.getString("ConstructiveActivityName"));
                            qo_model.setCategoryID(obj_QO_ObservationType.getString("ObservationCategoryId"));
                            qo_model.setCategoryName(obj_QO_ObservationType.getString("ObservationcategoryName"));
                            qo_model.setDescription(obj_QO_ObservationType.getString("ObservationDescription"));
                            qo_model.setQualityDefectName(obj_QO_ObservationType.getString("DefectName"));
                            qo_model.setQualityDefectID(obj_QO_ObservationType.getString("DefectId"));
                            qo_model.setRootCauseID(obj_QO_ObservationType.getString("RootCauseId"));
                            qo_model.setRootCauseName(obj_QO_ObservationType.getString("RootcauseName"));
                            qo_model.setOtherRootCause(obj_QO_ObservationType.getString("OtherRootCause"));
                            qo_model.setRootCauseDescription(obj_QO_ObservationType.getString("Comment"));
                            qo_model.setCorrectiveActionID(obj_QO_ObservationType.getString("CorrectiveActionId"));
                            qo_model.setCorrectiveActionName(obj_QO_ObservationType.getString("CorrectiveActionName"));
                            qo_model.setOtherCorrectiveAction(obj_QO_ObservationType.getString("OtherCorrectiveAction"));
                            qo_model.setCorrectiveActionDescription(obj_QO_ObservationType.getString("CorrectiveActionDescription"));
                            qo_model.setSubActivity(obj_QO_ObservationType.getString("SubActivity"));
                            qo_model.setActionByID(obj_QO_ObservationType.getString("ActionBy"));
                            qo_model.setActionByName(obj_QO_ObservationType.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + obj_QO_ObservationType.getString("OtherActionBy"));
                            qo_model.setOtherActionBy(obj_QO_ObservationType.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + obj_QO_ObservationType.getString("ActionByName"));
                            qo_model.setTargetDate(obj_QO_ObservationType.getString("TargetDate"));
                            qo_model.setImpactID(obj_QO_ObservationType.getString("ImpactId"));
                            qo_model.setLikelihoodID(obj_QO_ObservationType.getString("LikelihoodId"));

                            // isNull is true both for a missing key and a JSON null, so the array
                            // is read only when present. Lists are set only when the array has at
                            // least one entry. For an empty or absent array the model's attachment
                            // lists are left untouched, which is why the counts below are guarded
                            // by null checks.
                            if (!obj_QO_ObservationType.isNull("ObservationAttachments") && obj_QO_ObservationType.has("ObservationAttachments")) {
                                if (obj_QO_ObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> docsList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imgsList = new ArrayList<>();
                                    for (int i = 0; i < obj_QO_ObservationType.getJSONArray("ObservationAttachments").length(); i++) {
                                        JSONObject attachmentsObject = obj_QO_ObservationType.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        // The extension is compared ignoring case and must include
                                        // the dot. So ".png", ".jpg" and ".jpeg" become images.
                                        // Everything else becomes a document: ".pdf", ".gif",
                                        // ".webp", or "jpg" without a dot. Server order is kept
                                        // within each list.
                                        if (attachmentsObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model imgsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imgsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                            imgsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                            imgsModel.setImageDescription(attachmentsObject.getString("AttachmentDescription"));
                                            imgsModel.setImageBase64(attachmentsObject.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + attachmentsObject.getString("MobilAttachmentString"));
                                            imgsList.add(imgsModel);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model docsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            docsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                            docsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                            docsModel.setDescription(attachmentsObject.getString("AttachmentDescription"));
                                            docsModel.setFileBase64(attachmentsObject.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + attachmentsObject.getString("MobilAttachmentString"));
                                            docsList.add(docsModel);
                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- " + imgsList.size());
                                    System.out.println("Set Document Array List Size :- " + docsList.size());

                                    qo_model.setObservationDocumentAttachmentsArrayList(docsList);
                                    qo_model.setObservationImageAttachmentsArrayList(imgsList);
                                }
                            }
                        }
                        // Reads best-practice status first, because the approver fields below
                        // depend on the status name.
                        if (!result.isNull("BestPractice")) {
                            JSONObject obj_QO_BestPracticeObject = new JSONObject();
                            obj_QO_BestPracticeObject = result.getJSONObject("BestPractice");
                            qo_model.setBestPracticeLevelName(obj_QO_BestPracticeObject.getString("BestPracticeLevel"));

                            qo_model.setBestPracticeStatusId(obj_QO_BestPracticeObject.getString("BestPracticeStatusId"));
                            qo_model.setBestPracticeStatusName(obj_QO_BestPracticeObject.getString("BestPractiseStatusName"));
                            qo_model.setBestPracticeClosureRemark(obj_QO_BestPracticeObject.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- " + obj_QO_BestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + obj_QO_BestPracticeObject.getString("BestPractiseStatusName"));
                            // getBoolean accepts a JSON boolean or the strings "true"/"false" in
                            // any case. Any other value throws and abandons the whole response.
                            System.out.println("Set Best Practice Approver :- " + obj_QO_BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            qo_model.setBestPracticeApprover(obj_QO_BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            qo_model.setBestPracticeDescription(obj_QO_BestPracticeObject.getString("BestPracticeDescription"));

                            // The status name decides whether approver details are read. For
                            // "Pending Approval" (any case), approver fields, the approval date
                            // and the closure remark set above are all blanked to "". Any other
                            // status reads them from the response and requires those keys to
                            // exist.
                            if (obj_QO_BestPracticeObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                qo_model.setBestPracticeApprovedById("");
                                qo_model.setBestPracticeApprovedByName("");
                                qo_model.setBestPracticeApprovedByRole("");
                                qo_model.setBestPracticeApprovedOn("");
                                qo_model.setBestPracticeClosureRemark("");
                            } else {
                                qo_model.setBestPracticeApprovedById(obj_QO_BestPracticeObject.getString("BestPracticeApprovedBy"));
                                qo_model.setBestPracticeApprovedByName(obj_QO_BestPracticeObject.getString("BestPracticeApprovedByName"));
                                qo_model.setBestPracticeApprovedByRole(obj_QO_BestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                qo_model.setBestPracticeClosureRemark(obj_QO_BestPracticeObject.getString("ClosureRemark"));
                                // org.json returns a JSON null as the text "null", never as a Java
                                // null. So the "null" comparison is the test that keeps the date
                                // converter from receiving a null marker. An empty or "null" date
                                // is stored unchanged.
                                if (obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate") != null && !obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate").isEmpty() && !obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {
                                    // Only a real date is converted to the standard display
                                    // format. The converter never sees "" or "null".
                                    qo_model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate")));
                                } else {
                                    qo_model.setBestPracticeApprovedOn(obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            // Best-practice attachment lists are set only for a present, non-empty
                            // array. Otherwise they stay as the new model leaves them.
                            if (!obj_QO_BestPracticeObject.isNull("BestPracticeAttachments") && obj_QO_BestPracticeObject.has("BestPracticeAttachments") && obj_QO_BestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> docsList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> imgsList = new ArrayList<>();
                                for (int i = 0; i < obj_QO_BestPracticeObject.getJSONArray("BestPracticeAttachments").length(); i++) {
                                    JSONObject attachmentsObject = obj_QO_BestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                    // Same image/document split as for observation attachments: a
                                    // dotted png/jpg/jpeg extension in any case is an image, and
                                    // anything else is a document.
                                    if (attachmentsObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model imgsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imgsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        imgsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        imgsModel.setImageDescription(attachmentsObject.getString("AttachmentDescription"));
                                        imgsModel.setImageBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        imgsList.add(imgsModel);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model docsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        docsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        docsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        docsModel.setDescription(attachmentsObject.getString("AttachmentDescription"));
                                        docsModel.setFileBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        docsList.add(docsModel);
                                    }
                                }
                                qo_model.setBestPracticeDocumentAttachmentsArrayList(docsList);
                                qo_model.setBestPracticeImageAttachmentsArrayList(imgsList);
                            }
                        }
                        if (!result.isNull("SWN")) {
                            JSONObject obj_QO_SWNObject = new JSONObject();
                            obj_QO_SWNObject = result.getJSONObject("SWN");

                            qo_model.setSwnEnggSupervisorID(obj_QO_SWNObject.getString("SWNTo"));
                            qo_model.setSwnEnggSupervisorName(obj_QO_SWNObject.getString("SWNToName"));
                            qo_model.setSwnEnggSupervisorRole(obj_QO_SWNObject.getString("SWNToDesignation"));
                            qo_model.setSwnProjectManagerID(obj_QO_SWNObject.getString("SWNProjectManagerId"));
                            qo_model.setSwnProjectManagerName(obj_QO_SWNObject.getString("SWNProjectManagerName"));
                        }
                        if (!result.isNull("ClosureCommitment")) {
                            JSONObject obj_QO_ClosureObject = new JSONObject();
                            obj_QO_ClosureObject = result.getJSONObject("ClosureCommitment");
                            // Unlike the other blocks there is no has() check, but isNull already
                            // returns true for a missing key. An absent or empty array leaves the
                            // closure lists unset.
                            if (!obj_QO_ClosureObject.isNull("ClosureAttachments") && obj_QO_ClosureObject.getJSONArray("ClosureAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> mv_docsList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> mv_imgsList = new ArrayList<>();
                                for (int i = 0; i < obj_QO_ClosureObject.getJSONArray("ClosureAttachments").length(); i++) {
                                    JSONObject attachmentsObject = obj_QO_ClosureObject.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    // Closure attachments use the same extension rule. Images and
                                    // documents go to separate lists, each keeping server order.
                                    if (attachmentsObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model imgsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imgsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        imgsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        imgsModel.setImageDescription(attachmentsObject.getString("AttachmentDescription"));
                                        imgsModel.setImageBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        mv_imgsList.add(imgsModel);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model docsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        docsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        docsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        docsModel.setDescription(attachmentsObject.getString("AttachmentDescription"));
                                        docsModel.setFileBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        mv_docsList.add(docsModel);
                                    }
                                }
                                qo_model.setClosureDocumentAttachmentsArrayList(mv_docsList);
                                qo_model.setClosureImageAttachmentsArrayList(mv_imgsList);
                            }
                            // The closure remark is read whether or not there were attachments. A
                            // JSON null remark is stored as the text "null".
                            qo_model.setClosureRemarks(obj_QO_ClosureObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + obj_QO_ClosureObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + qo_model.getClosureRemarks());
                        }

                        if (!result.isNull("Elevate")) {
                            JSONObject obj_QO_ElevateObject = new JSONObject();
                            obj_QO_ElevateObject = result.getJSONObject("Elevate");
                            qo_model.setElevatedToObservationTypeID(obj_QO_ElevateObject.getString("ElevatedToObservationTypeId"));
                            qo_model.setElevatedToObservationTypeName(obj_QO_ElevateObject.getString("ElevateToObservationTypeName"));
                            qo_model.setElevatedToObservationID(obj_QO_ElevateObject.getString("ElevatedToObservationId"));
                            qo_model.setElevatedToObservationNumber(obj_QO_ElevateObject.getString("ElevatedToObservationNumber"));
                            qo_model.setElevatedFromObservationID(obj_QO_ElevateObject.getString("ElevatedFromObservationId"));
                            qo_model.setElevatedObConstant(obj_QO_ElevateObject.getString("ElevateToObservationTypeNameConstant"));

                            // The elevated date is converted only when it holds a real value. An
                            // empty string or the text "null", which is how a JSON null arrives,
                            // is stored as it is.
                            if (obj_QO_ElevateObject.getString("ElevatedDate") != null && !obj_QO_ElevateObject.getString("ElevatedDate").isEmpty() && !obj_QO_ElevateObject.getString("ElevatedDate").equals("null")) {
                                qo_model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(obj_QO_ElevateObject.getString("ElevatedDate")));
                            } else {
                                qo_model.setElevatedDate(obj_QO_ElevateObject.getString("ElevatedDate"));
                            }
                            qo_model.setElevatedBy(obj_QO_ElevateObject.getString("ElevatedBy"));
                        }

                        // The rebuilt observation is always stored with the cancel option off.
                        qo_model.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");

                        // The observation at globalposition is replaced, not appended, so the list
                        // must already hold that index. If it does not, set throws
                        // IndexOutOfBoundsException, which the JSONException handler below does
                        // not catch. The list size is unchanged by this step.
                        inspectionObservationsArrayList.set(globalposition, qo_model);
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                        // The model receives the same list instance that was just modified, so
                        // both hold the replaced entry.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null)
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null)
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());

                        // Role flags are decided by comparing the inspection's creator with the
                        // stored USERID, ignoring case. A missing USERID defaults to "", so any
                        // non-empty creator makes the current user action-by. The two static flags
                        // are always set as opposites.
                        if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }

                        // Navigation runs only after the list entry, the model's list and the role
                        // flags are updated. The next screen therefore sees the parsed observation
                        // and the current user's role.
                        callTo_NextScreen();
                    } else {
                        //HSE Observation View Event
                        JSONObject result = obj.getJSONObject("Data");
                        Quality_Inspection_Observation_Model qo_model = new Quality_Inspection_Observation_Model();

                        // HSE Observation Detail Object.
                        qo_model.setInspectionStatusId(InsId);
                        // The HSE branch relies on updateQualityHSEModel instead. That model must
                        // be non-null whenever moduleName is not QUALITY.
                        qo_model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                        if (!result.isNull("ObservationDetail")) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = result.getJSONObject("ObservationDetail");
                            // As in the quality branch, this throws when ClosureCommitment is
                            // missing or null. The rest of the response is then never applied and
                            // no screen change happens.
                            JSONObject obj_QO_ClosureCommitment = result.getJSONObject("ClosureCommitment");
                            qo_model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            qo_model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            qo_model.setObservationID(observationDetailObject.getString("ObservationId"));
                            qo_model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            qo_model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            qo_model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Sets the shared static header from the HSE observation's type name.
                            // The last observation viewed wins.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            qo_model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            qo_model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            qo_model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            qo_model.setRegionID(observationDetailObject.getString("RegionId"));
                            qo_model.setRegionName(observationDetailObject.getString("RegionName"));
                            qo_model.setProjectID(observationDetailObject.getString("ProjectId"));
                            qo_model.setProjectName(observationDetailObject.getString("ProjectName"));
                            qo_model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            qo_model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            qo_model.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            qo_model.setSourceType(observationDetailObject.getString("SourceType"));
                            qo_model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            qo_model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            qo_model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            qo_model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            qo_model.setIsElevated(observationDetailObject.getString("IsElevated"));

                            // Logs
                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));
                        }

                        if (!result.isNull("ObservationType")) {
                            JSONObject obj_QO_ObservationType = new JSONObject();
                            obj_QO_ObservationType = result.getJSONObject("ObservationType");
                            // The HSE branch compares against the same customer-complaint type
                            // name constant as the quality branch. Customer name is therefore read
                            // only when the HSE inspection type name matches it, and is ""
                            // otherwise.
                            if (updateQualityHSEModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + obj_QO_ObservationType.getString("CustomerName"));
                                qo_model.setCustomerName(obj_QO_ObservationType.getString("CustomerName"));
                            } else {
                                qo_model.setCustomerName("");
                            }

                            qo_model.setConstructionActivityID(obj_QO_ObservationType.getString("ConstructionActivityId"));
                            qo_model.setConstructionActivityName(obj_QO_ObservationType.getString("ConstructiveActivityName"));
                            qo_model.setCategoryID(obj_QO_ObservationType.getString("ObservationCategoryId"));
                            qo_model.setCategoryName(obj_QO_ObservationType.getString("ObservationcategoryName"));

                            // This key is read only in the HSE branch. Here it must be present
                            // whenever ObservationType is, or parsing stops in the catch.
                            qo_model.setOtherCategoryActivityDescription(obj_QO_ObservationType.getString("OtherCategoryActivityDescription"));

                            qo_model.setDescription(obj_QO_ObservationType.getString("ObservationDescription"));
                            qo_model.setQualityDefectName(obj_QO_ObservationType.getString("DefectName"));
                            qo_model.setQualityDefectID(obj_QO_ObservationType.getString("DefectId"));
                            qo_model.setRootCauseID(obj_QO_ObservationType.getString("RootCauseId"));
                            qo_model.setRootCauseName(obj_QO_ObservationType.getString("RootcauseName"));
                            qo_model.setOtherRootCause(obj_QO_ObservationType.getString("OtherRootCause"));
                            qo_model.setRootCauseDescription(obj_QO_ObservationType.getString("Comment"));
                            qo_model.setCorrectiveActionID(obj_QO_ObservationType.getString("CorrectiveActionId"));
                            qo_model.setCorrectiveActionName(obj_QO_ObservationType.getString("CorrectiveActionName"));
                            qo_model.setOtherCorrectiveAction(obj_QO_ObservationType.getString("OtherCorrectiveAction"));
                            qo_model.setCorrectiveActionDescription(obj_QO_ObservationType.getString("CorrectiveActionDescription"));
                            qo_model.setSubActivity(obj_QO_ObservationType.getString("SubActivity"));
                            qo_model.setActionByID(obj_QO_ObservationType.getString("ActionBy"));
                            qo_model.setActionByName(obj_QO_ObservationType.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + obj_QO_ObservationType.getString("OtherActionBy"));
                            qo_model.setOtherActionBy(obj_QO_ObservationType.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + obj_QO_ObservationType.getString("ActionByName"));
                            qo_model.setTargetDate(obj_QO_ObservationType.getString("TargetDate"));
                            qo_model.setImpactID(obj_QO_ObservationType.getString("ImpactId"));
                            qo_model.setLikelihoodID(obj_QO_ObservationType.getString("LikelihoodId"));

                            if (!obj_QO_ObservationType.isNull("ObservationAttachments") && obj_QO_ObservationType.has("ObservationAttachments")) {
                                if (obj_QO_ObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> docsList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imgsList = new ArrayList<>();
                                    for (int i = 0; i < obj_QO_ObservationType.getJSONArray("ObservationAttachments").length(); i++) {
                                        JSONObject attachmentsObject = obj_QO_ObservationType.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        if (attachmentsObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model imgsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imgsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                            imgsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                            imgsModel.setImageDescription(attachmentsObject.getString("AttachmentDescription"));
                                            imgsModel.setImageBase64(attachmentsObject.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + attachmentsObject.getString("MobilAttachmentString"));
                                            imgsList.add(imgsModel);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model docsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            docsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                            docsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                            docsModel.setDescription(attachmentsObject.getString("AttachmentDescription"));
                                            docsModel.setFileBase64(attachmentsObject.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + attachmentsObject.getString("MobilAttachmentString"));
                                            docsList.add(docsModel);
                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- " + imgsList.size());
                                    System.out.println("Set Document Array List Size :- " + docsList.size());

                                    qo_model.setObservationDocumentAttachmentsArrayList(docsList);
                                    qo_model.setObservationImageAttachmentsArrayList(imgsList);
                                }
                            }
                        }

                        if (!result.isNull("BestPractice")) {
                            JSONObject obj_QO_BestPracticeObject = new JSONObject();
                            obj_QO_BestPracticeObject = result.getJSONObject("BestPractice");
                            qo_model.setBestPracticeLevelName(obj_QO_BestPracticeObject.getString("BestPracticeLevel"));

                            qo_model.setBestPracticeStatusId(obj_QO_BestPracticeObject.getString("BestPracticeStatusId"));
                            qo_model.setBestPracticeStatusName(obj_QO_BestPracticeObject.getString("BestPractiseStatusName"));
                            qo_model.setBestPracticeClosureRemark(obj_QO_BestPracticeObject.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- " + obj_QO_BestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + obj_QO_BestPracticeObject.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- " + obj_QO_BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            qo_model.setBestPracticeApprover(obj_QO_BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            qo_model.setBestPracticeDescription(obj_QO_BestPracticeObject.getString("BestPracticeDescription"));

                            if (obj_QO_BestPracticeObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                qo_model.setBestPracticeApprovedById("");
                                qo_model.setBestPracticeApprovedByName("");
                                qo_model.setBestPracticeApprovedByRole("");
                                qo_model.setBestPracticeApprovedOn("");
                            } else {
                                qo_model.setBestPracticeApprovedById(obj_QO_BestPracticeObject.getString("BestPracticeApprovedBy"));
                                qo_model.setBestPracticeApprovedByName(obj_QO_BestPracticeObject.getString("BestPracticeApprovedByName"));
                                qo_model.setBestPracticeApprovedByRole(obj_QO_BestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                qo_model.setBestPracticeClosureRemark(obj_QO_BestPracticeObject.getString("ClosureRemark"));
                                if (obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate") != null && !obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate").isEmpty() && !obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {
                                    // An empty or "null" approval date is stored unchanged rather
                                    // than converted.
                                    qo_model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate")));
                                } else {
                                    qo_model.setBestPracticeApprovedOn(obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            if (!obj_QO_BestPracticeObject.isNull("BestPracticeAttachments") && obj_QO_BestPracticeObject.has("BestPracticeAttachments") && obj_QO_BestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> docsList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> imgsList = new ArrayList<>();
                                for (int i = 0; i < obj_QO_BestPracticeObject.getJSONArray("BestPracticeAttachments").length(); i++) {
                                    JSONObject attachmentsObject = obj_QO_BestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                    if (attachmentsObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model imgsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imgsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        imgsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        imgsModel.setImageDescription(attachmentsObject.getString("AttachmentDescription"));
                                        imgsModel.setImageBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        imgsList.add(imgsModel);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model docsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        docsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        docsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        docsModel.setDescription(attachmentsObject.getString("AttachmentDescription"));
                                        docsModel.setFileBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        docsList.add(docsModel);
                                    }
                                }
                                qo_model.setBestPracticeDocumentAttachmentsArrayList(docsList);
                                qo_model.setBestPracticeImageAttachmentsArrayList(imgsList);
                            }
                        }

                        if (!result.isNull("SWN")) {
                            JSONObject obj_QO_SWNObject = new JSONObject();
                            obj_QO_SWNObject = result.getJSONObject("SWN");

                            qo_model.setSwnEnggSupervisorID(obj_QO_SWNObject.getString("SWNTo"));
                            qo_model.setSwnEnggSupervisorName(obj_QO_SWNObject.getString("SWNToName"));
                            qo_model.setSwnEnggSupervisorRole(obj_QO_SWNObject.getString("SWNToDesignation"));
                            qo_model.setSwnProjectManagerID(obj_QO_SWNObject.getString("SWNProjectManagerId"));
                            qo_model.setSwnProjectManagerName(obj_QO_SWNObject.getString("SWNProjectManagerName"));
                        }

                        if (!result.isNull("ClosureCommitment")) {
                            JSONObject obj_QO_ClosureObject = new JSONObject();
                            obj_QO_ClosureObject = result.getJSONObject("ClosureCommitment");
                            if (!obj_QO_ClosureObject.isNull("ClosureAttachments") && obj_QO_ClosureObject.getJSONArray("ClosureAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> mv_docsList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> mv_imgsList = new ArrayList<>();
                                for (int i = 0; i < obj_QO_ClosureObject.getJSONArray("ClosureAttachments").length(); i++) {
                                    JSONObject attachmentsObject = obj_QO_ClosureObject.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    if (attachmentsObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model imgsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imgsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        imgsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        imgsModel.setImageDescription(attachmentsObject.getString("AttachmentDescription"));
                                        imgsModel.setImageBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        mv_imgsList.add(imgsModel);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model docsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        docsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        docsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        docsModel.setDescription(attachmentsObject.getString("AttachmentDescription"));
                                        docsModel.setFileBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        mv_docsList.add(docsModel);
                                    }
                                }
                                qo_model.setClosureDocumentAttachmentsArrayList(mv_docsList);
                                qo_model.setClosureImageAttachmentsArrayList(mv_imgsList);
                            }
                            qo_model.setClosureRemarks(obj_QO_ClosureObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + obj_QO_ClosureObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + qo_model.getClosureRemarks());
                        }

                        if (!result.isNull("Elevate")) {
                            JSONObject obj_QO_ElevateObject = new JSONObject();
                            obj_QO_ElevateObject = result.getJSONObject("Elevate");
                            qo_model.setElevatedToObservationTypeID(obj_QO_ElevateObject.getString("ElevatedToObservationTypeId"));
                            qo_model.setElevatedToObservationTypeName(obj_QO_ElevateObject.getString("ElevateToObservationTypeName"));
                            qo_model.setElevatedToObservationID(obj_QO_ElevateObject.getString("ElevatedToObservationId"));
                            qo_model.setElevatedToObservationNumber(obj_QO_ElevateObject.getString("ElevatedToObservationNumber"));
                            qo_model.setElevatedFromObservationID(obj_QO_ElevateObject.getString("ElevatedFromObservationId"));
                            qo_model.setElevatedObConstant(obj_QO_ElevateObject.getString("ElevateToObservationTypeNameConstant"));

                            // A JSON null elevated date arrives as the text "null" and is kept as
                            // it is.
                            if (obj_QO_ElevateObject.getString("ElevatedDate") != null && !obj_QO_ElevateObject.getString("ElevatedDate").isEmpty() && !obj_QO_ElevateObject.getString("ElevatedDate").equals("null")) {
                                qo_model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(obj_QO_ElevateObject.getString("ElevatedDate")));
                            } else {
                                qo_model.setElevatedDate(obj_QO_ElevateObject.getString("ElevatedDate"));
                            }
                            qo_model.setElevatedBy(obj_QO_ElevateObject.getString("ElevatedBy"));
                        }

                        qo_model.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");
                        // Same in-place replacement as the quality branch, but on the HSE list.
                        // globalposition must be a valid index into
                        // inspectionObservationsArrayListHSE, and an out-of-range value throws an
                        // exception that is not a JSONException.
                        inspectionObservationsArrayListHSE.set(globalposition, qo_model);
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
                        // The HSE model gets the HSE list that now holds the replaced observation.
                        updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                        if (inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList() != null)
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        if (inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList() != null)
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList().size());

                        // Same role split as the quality branch, using the HSE model's creator.
                        // The two static flags are always written as a pair so they never agree.
                        if (!updateQualityHSEModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                        // Called last so the HSE model and the static role flags already reflect
                        // this response when the next screen opens.
                        callTo_HSENextScreen();
                    }
                } else {
                    // On failure the only follow-up is a logout when the message marks the token
                    // as invalid. Any other failure just leaves the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(obj.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                // Any missing key, wrong type or malformed payload lands here and is only printed.
                // Because navigation is the last step of each branch, a parse failure leaves the
                // user on the current screen with the toast, if one was shown, as the only
                // feedback.
                e.printStackTrace();
            }
        }
    }
}

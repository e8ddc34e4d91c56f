package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;
import zenvario.spcl.mobileapp.adapter.ObservationTypesAdapter;
import zenvario.spcl.mobileapp.adapter.QualityInspectionSavedObservationsAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.fragment.app.DialogFragment;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Close_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.util.Connectivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.UUID;
import org.json.JSONArray;
import android.content.Intent;
import android.text.TextUtils;
import zenvario.spcl.mobileapp.async.quality.inspection.create.Create_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Update_Quality_Inspection_Async;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.app.Activity;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import android.graphics.Color;
import zenvario.spcl.mobileapp.async.common.SendEmailAsync;
import java.util.Observable;

/**
 * Fragment for editing the observations of a quality inspection. Holds the views, models,
 * adapters, lists and flags it works with.
 */
public class Edit_Quality_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed, OnSendEmailNotification, Closure_Remark_Interface {

    /*------------------General Variables----------------------*/
    private Button buttonCompleteInspection;

    private TextView textView_open_Observation_Value, textView_closed_Observation_Value;
    private ImageView imageViewAddObservation;
    private String colorTheme;
    private boolean isElevated;
    private RelativeLayout rlButton, relativeLayoutHeader;
    private LinearLayout rlCardMain;
    /**
     * Starts at the first position until a selection changes it.
     */
    private int selectedObservationPosition = 0;
    private SharedPreferences sharedPreferences;
    private Spinner spinnerObservationTypes;
    private ObservationTypesAdapter observation_typesAdapter;
    private RecyclerView observationsRecyclerView;
    private QualityInspectionSavedObservationsAdapter qualityInspectionSavedObservationsAdapter;
    private TextView textViewObservation, textViewObservationTypeLabel;
    private Context context = getActivity();
    private AppCompatActivity activity;
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private int index;
    private int globalposition;
    /**
     * Starts at 0, so the first click compared against this time is never treated as too soon
     * after an earlier one.
     */
    private long mLastClickTime = 0;
    /*-------------------------------------------------------*/

    /*------------------Database Handler---------------------*/
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /*-------------------------------------------------------*/

    /*------------------Global Arraylist---------------------*/
    private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<>(), originalObservationTypeArrayList = new ArrayList<>();
    /**
     * All three lists start empty rather than null. Code can check their size or loop over them
     * before any observations have been loaded.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>(), newInspectionObservationsArrayList = new ArrayList<>(), sendNewInspectionObservationsArrayList = new ArrayList<>();
    /*-------------------------------------------------------*/

    /*-------------- Fragment Manager and Transaction-----------*/
    private FragmentManager fragmentManager;
    /**
     * Kept as a field, but a transaction can be committed only once, so each new change needs a
     * fresh transaction from the manager.
     */
    private FragmentTransaction fragmentTransaction;
    /*-------------------------------------------------------*/

    /*------------------Global Var---------------------------*/
    private String globalobservationTypeID = "", globalobservationTypeName = "";
    private String executeCall = "";
    private String globalElevatedFromObservationID = "";
    /*-------------------------------------------------------*/

    /*------------------Local Variables--------------------*/
    private String GUID = "";
    private int elevationIndex = 0;
    /**
     * Package-private, so other classes in this package can read and write it directly.
     */
    boolean set = false;
    private SPCL_Application spcl_application;
    /*-------------------------------------------------------*/


    /*-------------------Observables-------------------*/
    private CreateQualityInspectionModel createQualityInspectionModel;
    /**
     * The class implements java.util.Observer, so notifications from observable models reach it
     * through update() rather than through a callback on each model.
     */
    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private String observationTypeId, observationTypeName;
    /*-------------------------------------------------------*/
    private boolean isAddClick = false;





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













    private void init(View view) {

        textView_closed_Observation_Value = (TextView) view.findViewById(R.id.textView_closed_Observation_Value);
        textView_open_Observation_Value = (TextView) view.findViewById(R.id.textView_open_Observation_Value);

        // The leading space separates each count from its label. Both counts come from the shared
        // update model, not from the list in this fragment.
        textView_closed_Observation_Value.setText(" " + updateQualityInspectionModel.getCurrentInspectionClosedObsCount());
        textView_open_Observation_Value.setText(" " + updateQualityInspectionModel.getCurrentInspectionOpenObsCount());
    }

    /**
     * Each control is disabled, made unfocusable and unclickable, and loses its key listener, so
     * neither touch nor keyboard can trigger it.
     */
    private void disableControls() {
        spinnerObservationTypes.setEnabled(false);
        spinnerObservationTypes.setFocusable(false);
        spinnerObservationTypes.setOnKeyListener(null);
        spinnerObservationTypes.setClickable(false);

        imageViewAddObservation.setEnabled(false);
        imageViewAddObservation.setFocusable(false);
        imageViewAddObservation.setOnKeyListener(null);
        imageViewAddObservation.setClickable(false);

        buttonCompleteInspection.setEnabled(false);
        buttonCompleteInspection.setFocusable(false);
        buttonCompleteInspection.setOnKeyListener(null);
        buttonCompleteInspection.setClickable(false);
    }

    @Override
    public void onRecyclerItemClicked(int position, String observationTypeID, String observationTypeName) {
        // Records the tapped row, together with the type id and name that the update dialog will
        // receive.
        this.elevationIndex = position;
        this.observationTypeId = observationTypeID;
        this.observationTypeName = observationTypeName;
        // The tapped position is stored on the model itself so that it travels with the object
        // serialized into the update dialog's bundle.
        inspectionObservationsArrayList.get(position).setIndex(position);
        // This is a global flag that other screens read. parseBoolean gives true only for "true"
        // in any case, so a null or any other text becomes false.
        Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(position).getIsObservationLogAvailable());
        System.out.println("Go To Observation Id :- " + inspectionObservationsArrayList.get(position).getObservationID());
        globalobservationTypeID = observationTypeID;
        globalobservationTypeName = observationTypeName;
        // callToUpdateScreen reads globalposition to choose the object to send. It must be set
        // before the detail fetch starts.
        globalposition = position;
        spcl_application.setNewActionByName(false);
        callToGetObservationDetails(position);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.imageView_AddObservation:
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The timestamp is updated only after a tap passes the debounce. elapsedRealtime
                // is monotonic, so clock changes cannot reopen the window early.
                mLastClickTime = SystemClock.elapsedRealtime();
                // This is a second guard on top of the one-second debounce. It is reset inside
                // callToCreateScreen just before the dialog is shown, so it only blocks re-entry
                // during that synchronous call.
                if(!isAddClick) {
                    isAddClick = true;
                    // The spinner position indexes observationTypeArrayList directly, so the list
                    // must keep the same order as the spinner entries. With an empty list or no
                    // selection (position -1), get throws.
                    observationTypeId = observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId();
                    observationTypeName = observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName();
                    callToCreateScreen();
                }
                break;

            case R.id.button_Complete_Inspection:
                // The loader is shown only when a request is actually sent, so offline taps leave
                // the screen usable.
                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    // true and this are passed through to the close call. This fragment receives
                    // the outcome through OnInspectionClosed.
                    new Close_Quality_Inspection_Async().closeInspectionAPI(getActivity(), updateQualityInspectionModel, true, Edit_Quality_Inspection_Observation_Fragment.this);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
        }

    }


    /**
     * Opens the create dialog for the observation type selected in the spinner. The inspection's
     * region, project, location and type are passed along so the new observation belongs to this
     * inspection.
     */
    private void callToCreateScreen() {
        System.out.println("=================================== Go To Create New Observation =====================================");
        isElevated = false;
        globalElevatedFromObservationID = "";
        Create_Quality_Internal_Observation_MainFragment mainFragment = new Create_Quality_Internal_Observation_MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
        bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
        bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
        bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
        bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
        bundle.putString("typeID", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId());
        bundle.putString("typeName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName());
        bundle.putBoolean("newObservation", true);
        bundle.putBoolean("showCancel", false);
        bundle.putBoolean("IsFromUpdate", true);
        // Cleared before show(), not on dialog dismissal.
        isAddClick = false;
        mainFragment.setArguments(bundle);
        // Request code 101 marks a result from the create dialog. The update dialogs use 102, so a
        // result handler can tell the two apart.
        mainFragment.setTargetFragment(Edit_Quality_Inspection_Observation_Fragment.this, 101);
        mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // This call uses getFragmentManager(), while the update dialogs use the fragmentManager
        // field.
        mainFragment.show(getFragmentManager(), getResources().getString(R.string.add_observation_dialog_title));
    }

    /**
     * Builds the request for a single observation. If put throws, the error is only logged and the
     * request still goes out with the fields added so far.
     */
    private void callToGetObservationDetails(int position) {
        // Only one observation-detail fetch may run at a time. The flag is set here, so it must be
        // cleared elsewhere before another row can be opened.
        if (!isClick) {
            isClick = true;
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("UserId", Constants.USER_ID);
                jsonObject.put("RoleId", Constants.ROLE_ID);
                // The department is fixed, so this screen only ever asks for quality observations.
                jsonObject.put("DepartmentName", "Quality");
                jsonObject.put("InspectionId", updateQualityInspectionModel.getInspectionID());
                jsonObject.put("ObservationId",  inspectionObservationsArrayList.get(position).getObservationID());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                // The loader is shown first, and the response is delivered to the callback objects
                // passed here.
                new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject, viewedQualityObservation, Edit_Quality_Inspection_Observation_Fragment.this);
            } else {
                isClick = false;
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else {
            new GlobalToast().showToastMessage(getContext(), "Please Wait...Page is Loading...");
        }
    }

    /**
     * Picks a branch by inspection type name. Every branch opens the same update dialog with the
     * same bundle keys and request code 102, and the branches differ only in their log line.
     * getInspectionTypeName must not be null, or equals throws here.
     */
    private void callToUpdateScreen() {
        if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
            System.out.println("=================================== Go To Update Internal Observation =====================================");
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
            bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
            bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
            bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            bundle.putString("typeID", observationTypeId);
            bundle.putString("typeName", observationTypeName);
            bundle.putInt("index", globalposition);
            // The object sent is the one at globalposition, which is the last row tapped, not the
            // row whose details were fetched most recently if the two differ.
            bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));

            if (!Constants.fromHSE.equals("YES")) {
                Update_Quality_Internal_Observation_MainFragment mainFragment = new Update_Quality_Internal_Observation_MainFragment();
                mainFragment.setArguments(bundle);
                mainFragment.setTargetFragment(this, 102);
                mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
            } else {
                Update_Quality_Internal_Observation_MainFragment mainFragment = new Update_Quality_Internal_Observation_MainFragment();
                mainFragment.setArguments(bundle);
                mainFragment.setTargetFragment(this, 102);
                mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
            }

        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            System.out.println("=================================== Go To Update Customer Complaint =====================================");
            Update_Quality_Internal_Observation_MainFragment mainFragment = new Update_Quality_Internal_Observation_MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
            bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
            bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
            bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            bundle.putString("typeID", observationTypeId);
            bundle.putString("typeName", observationTypeName);
            bundle.putInt("index", globalposition);
            bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            System.out.println("Send to Observation Details Main Fragment Customer Name :- " + inspectionObservationsArrayList.get(0).getCustomerName());

            mainFragment.setArguments(bundle);
            mainFragment.setTargetFragment(this, 102);
            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
            System.out.println("=================================== Go To Update Walk With Client =====================================");
            Update_Quality_Internal_Observation_MainFragment mainFragment = new Update_Quality_Internal_Observation_MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
            bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
            bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
            bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            bundle.putString("typeID", observationTypeId);
            bundle.putString("typeName", observationTypeName);
            bundle.putInt("index", globalposition);
            bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            mainFragment.setArguments(bundle);
            mainFragment.setTargetFragment(this, 102);
            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
        } else {
            System.out.println("=================================== Go To Update User Defined =====================================");
            Update_Quality_Internal_Observation_MainFragment mainFragment = new Update_Quality_Internal_Observation_MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
            bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
            bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
            bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
            bundle.putString("typeID", observationTypeId);
            bundle.putString("typeName", observationTypeName);
            bundle.putInt("index", globalposition);
            bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
            mainFragment.setArguments(bundle);
            mainFragment.setTargetFragment(this, 102);
            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
        }
    }

	/**
	 * Static, so the flag is shared by every instance and survives the fragment itself. It is
	 * reset to false on each view creation.
	 */
	public static boolean isClick = false;






	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		spcl_universalFunctions.fontTheme();
		view = inflater.inflate(R.layout.fragment_edit_quality_inspection_observation, container, false);

		rlCardMain = (LinearLayout) view.findViewById(R.id.rl_CardMain);

		// A new random identifier is generated each time the view is created, so a recreated view
		// never reuses the previous one.
		UUID uuid = UUID.randomUUID();
		GUID = uuid.toString();

		fragmentManager = getFragmentManager();

		if (Constants.fromHSE.equals("YES")) {

		}

		sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

		spcl_application = (SPCL_Application) getActivity().getApplication();

		// These models come from the application object, so their state is shared beyond this
		// fragment. Registering as an Observer makes them call update on this fragment whenever
		// they notify.
		createQualityInternalObservationModel = spcl_application.getQualityCreateInternalObservationModel();
		createQualityInternalObservationModel.addObserver(this);

		createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
		createQualityInspectionModel.addObserver(this);

		updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
		updateQualityInspectionModel.addObserver(this);
		rlButton=(RelativeLayout) view.findViewById(R.id.ll_Button);

		// Both create and update models carry the device MAC address, so it must be set before
		// either one is submitted.
		createQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
		updateQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));

		updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
		updateQualityInternalObservationModel.addObserver(this);

		observationsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Observations);

		// The adapter holds the same list object as inspectionObservationsArrayList. Changes to
		// that list appear only after the adapter is notified.
		qualityInspectionSavedObservationsAdapter = new QualityInspectionSavedObservationsAdapter(getActivity(), inspectionObservationsArrayList, this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		observationsRecyclerView.setLayoutManager(linearLayoutManager);
		observationsRecyclerView.setAdapter(qualityInspectionSavedObservationsAdapter);

		imageViewAddObservation = (ImageView) view.findViewById(R.id.imageView_AddObservation);

		textViewObservationTypeLabel = (TextView) view.findViewById(R.id.textView_Type_Label);
		// The label's own text is trimmed and then passed through setCompulsoryAsterisk, so the
		// layout text decides the base label.
		textViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewObservationTypeLabel.getText().toString().trim()));
		buttonCompleteInspection = (Button) view.findViewById(R.id.button_Complete_Inspection);
		buttonCompleteInspection.setOnClickListener(this);

		imageViewAddObservation.setOnClickListener(this);
		relativeLayoutHeader = (RelativeLayout) view.findViewById(R.id.rl_header);
		textViewObservation = (TextView) view.findViewById(R.id.textView_Observation_Label);

		// This clear only empties the previous list object, because the field is then replaced
		// with the database result for the "Quality" category.
		originalObservationTypeArrayList.clear();
		originalObservationTypeArrayList = (ArrayList<ObservationDetail>) spcl_databaseHandler.getAllObservationTypes("Quality");
		observationTypeArrayList.clear();

		System.out.println("Inspection Type Name :- " + updateQualityInspectionModel.getInspectionTypeName());
		// Each inspection type offers a different subset of the stored observation types. Internal
		// Observation matches four names exactly and SOSRAnd ignoring case. Customer Complaint and
		// User Defined ignore case for all five. Walk With Client uses the literal "Complaint" in
		// place of SOSR and has no SOSRAnd.
		if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {

			// Every branch hides the button row, so it is gone whatever the inspection type. The
			// complete button's listener set above only matters if the row is shown elsewhere.
			rlButton.setVisibility(View.GONE);
			System.out.println("=================================== Internal Observation =====================================");

			for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

				System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());

				if (originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_SOSR)
						|| originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_BP) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSRAnd)) {
					System.out.println("==========================Matches==============================");
					observationTypeArrayList.add(originalObservationTypeArrayList.get(i));

				}

			}

		} else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

			rlButton.setVisibility(View.GONE);
			System.out.println("=================================== Customer Complaint =====================================");

			for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

				System.out.println("Obs ervation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());

				if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSRAnd)) {

					System.out.println("========================== Matches ==============================");

					observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
				}

			}

		} else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
			rlButton.setVisibility(View.GONE);
			System.out.println("=================================== Walk With Client =====================================");

			for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

				System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());

				if (originalObservationTypeArrayList.get(i).getObservationName().equals("Complaint") || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_BP)) {
					System.out.println("==========================Matches==============================");
					observationTypeArrayList.add(originalObservationTypeArrayList.get(i));

				}

			}

		} else {
			rlButton.setVisibility(View.GONE);
			System.out.println("=================================== User Defined =====================================");

			for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

				System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());

				if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR)
						|| originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN)
						|| originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSRAnd)) {
					System.out.println("==========================Matches==============================");
					observationTypeArrayList.add(originalObservationTypeArrayList.get(i));

				}

			}

		}

		spinnerObservationTypes = (Spinner) view.findViewById(R.id.spinner_ObservationType);
		// The adapter is built after filtering, so the spinner lists only the types chosen for
		// this inspection type. Position i here matches index i in observationTypeArrayList.
		observation_typesAdapter = new ObservationTypesAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, observationTypeArrayList);
		spinnerObservationTypes.setAdapter(observation_typesAdapter);

		if (updateQualityInspectionModel != null)

		{

			// Internal Observation / Customer Complaint add disable case
			if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME) || updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

				System.out.println("============================ Internal Observation / Customer Complaint =================================");

				for (int i = 0; i < observationTypeArrayList.size(); i++) {

					// Constants.isObservationType is shared static state and is rewritten in place
					// from the long display name to the short key (for example "Non Conformity
					// (NC)" becomes "NCR"). The rewrite is idempotent, since a short key never
					// matches a long name, so repeating it on later iterations changes nothing. If
					// the filtered list is empty, the loop never runs and the value is left as it
					// was.
					if (Constants.isObservationType != null) {
						if (Constants.isObservationType.equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
							Constants.isObservationType = "SOSR";
						} else if (Constants.isObservationType.equalsIgnoreCase("Non Conformity (NC)")) {
							Constants.isObservationType = "NCR";
						} else if (Constants.isObservationType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
							Constants.isObservationType = "SWN";
						} else if (Constants.isObservationType.equalsIgnoreCase("Best Practice (BP)")) {
							Constants.isObservationType = "BestPractice";
						}
						// The key is matched case-insensitively against the observation name, and
						// the first match wins. If nothing matches, the spinner keeps its default
						// selection.
						if (Constants.isObservationType.equalsIgnoreCase(observationTypeArrayList.get(i).getObservationName())) {
							spinnerObservationTypes.setSelection(i);
							break;
						}
					}

				}
				// Controls are locked first, and the checks below unlock them only where allowed.
				// Reordering these steps would leave add access open when no condition applies.
				spinnerObservationTypes.setEnabled(false);
				spinnerObservationTypes.setFocusable(false);
				spinnerObservationTypes.setOnKeyListener(null);
				spinnerObservationTypes.setClickable(false);
				imageViewAddObservation.setEnabled(false);
				imageViewAddObservation.setFocusable(false);
				imageViewAddObservation.setOnKeyListener(null);
				imageViewAddObservation.setOnClickListener(null);
				imageViewAddObservation.setClickable(false);

				// A non-creator may add observations only when Constants.isInsRaisedBy is set and
				// the status is not NAME_INSPECTION_CLOSED_STATUS. The creator may add them
				// whenever that status does not apply.
				if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
					if (Constants.isInsRaisedBy && !updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
						spinnerObservationTypes.setEnabled(true);
						spinnerObservationTypes.setFocusable(true);
						spinnerObservationTypes.setOnKeyListener(null);
						spinnerObservationTypes.setClickable(true);
						imageViewAddObservation.setEnabled(true);
						imageViewAddObservation.setFocusable(true);
						imageViewAddObservation.setOnKeyListener(null);
						// The click listener is reattached because it was set to null while
						// locking. Setting enabled alone would not restore taps.
						imageViewAddObservation.setOnClickListener(this);
						imageViewAddObservation.setClickable(true);
					} else {
						spinnerObservationTypes.setEnabled(false);
						spinnerObservationTypes.setFocusable(false);
						spinnerObservationTypes.setOnKeyListener(null);
						spinnerObservationTypes.setClickable(false);
						imageViewAddObservation.setEnabled(false);
						imageViewAddObservation.setFocusable(false);
						imageViewAddObservation.setOnKeyListener(null);
						imageViewAddObservation.setOnClickListener(null);
						imageViewAddObservation.setClickable(false);
					}

				}

				else if (updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
					if (!updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
						spinnerObservationTypes.setEnabled(true);
						spinnerObservationTypes.setFocusable(true);
						spinnerObservationTypes.setOnKeyListener(null);
						spinnerObservationTypes.setClickable(true);
						imageViewAddObservation.setEnabled(true);
						imageViewAddObservation.setFocusable(true);
						imageViewAddObservation.setOnKeyListener(null);
						imageViewAddObservation.setOnClickListener(this);
						imageViewAddObservation.setClickable(true);
					} else {
						spinnerObservationTypes.setEnabled(false);
						spinnerObservationTypes.setFocusable(false);
						spinnerObservationTypes.setOnKeyListener(null);
						spinnerObservationTypes.setClickable(false);
						imageViewAddObservation.setEnabled(false);
						imageViewAddObservation.setFocusable(false);
						imageViewAddObservation.setOnKeyListener(null);
						imageViewAddObservation.setOnClickListener(null);
						imageViewAddObservation.setClickable(false);
					}

				} else if (updateQualityInspectionModel.getInspectionStatusName().equals(Constants.INSPECTION_CLOSED_STATUS_NAME_KEY)) {
					buttonCompleteInspection.setEnabled(false);
					buttonCompleteInspection.setFocusable(false);
					buttonCompleteInspection.setOnKeyListener(null);
					buttonCompleteInspection.setClickable(false);

				}

			} else {

				// Walk With Client / User Defined

				System.out.println("============================ Walk With Client / User Defined =================================");

				System.out.println("Observation List Size :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().size());
				if (updateQualityInspectionModel.getInspectionObservationsArrayList().size() > 0) {
					System.out.println("Observation Type Id :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().get(0).getObservationTypeID());
					System.out.println("Observation Type Name :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().get(0).getObservationTypeName());

				}

				// For these types nothing is locked up front. A creator keeps the enabled spinner
				// and the listener set during setup, and loses them only when the status matches
				// INSPECTION_CLOSED_STATUS_NAME_KEY. That constant differs from the one used for
				// the other types.
				if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
					if (Constants.isInsRaisedBy && !updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
						spinnerObservationTypes.setEnabled(true);
						spinnerObservationTypes.setFocusable(true);
						spinnerObservationTypes.setOnKeyListener(null);
						spinnerObservationTypes.setClickable(true);
						imageViewAddObservation.setEnabled(true);
						imageViewAddObservation.setFocusable(true);
						imageViewAddObservation.setOnKeyListener(null);
						imageViewAddObservation.setOnClickListener(this);
						imageViewAddObservation.setClickable(true);
					} else {
						disableControls();
					}
				}

				else if (updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.INSPECTION_CLOSED_STATUS_NAME_KEY)) {

					disableControls();

				}

			}

		}

		// Click flags are cleared on each view creation so that a tap state left over from a
		// previous view does not carry into this one.
		isAddClick = false;
		isClick = false;

		// init and the theme run last, after every view above has been looked up and configured.
		init(view);

		colorTheme = spcl_universalFunctions.globalTheme();

		applyTheme(colorTheme);

		return view;
	}

	@Override
	public void onDestroyView() {
		spcl_application.getQualityCreateInternalObservationModel().deleteObserver(this);
		createQualityInspectionModel.deleteObserver(this);
		updateQualityInspectionModel.deleteObserver(this);
		spcl_application.getQualityUpdateInternalObservationModel().deleteObserver(this);
		super.onDestroyView();
	}



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // On leaving the tab, focus moves to the header and the local list is handed back to the
        // model, so other tabs see edits made here.
        if (!isVisibleToUser) {
            if (relativeLayoutHeader != null) {
                relativeLayoutHeader.requestFocus();
            }

            if (spcl_application != null) {
                if (updateQualityInspectionModel != null) {
                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                }
            }
        } else {
            if (spcl_application != null) {
                if (updateQualityInspectionModel != null) {
                    // The model's list is copied in only while the local list is empty, so showing
                    // the tab again never duplicates or overwrites rows already held here.
                    if (inspectionObservationsArrayList.size() == 0) {
                        inspectionObservationsArrayList.addAll(updateQualityInspectionModel.getInspectionObservationsArrayList());
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                    }

                    System.out.println("=========================================== Observation Fragment ================================================");
                    System.out.println("Observation List Size:- " + updateQualityInspectionModel.getInspectionObservationsArrayList().size());

                    // Logging only; observations with a null image or document list are skipped,
                    // not counted as zero.
                    for (int i = 0; i < updateQualityInspectionModel.getInspectionObservationsArrayList().size(); i++) {

                        if (updateQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation " + (i + 1) + " Image List Size :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList().size());
                        }

                        if (updateQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation " + (i + 1) + " Document List Size :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList().size());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreatedInspection(boolean status, String message) {
        // The loader is hidden before any checks, so it is dismissed even for an empty reply or a
        // parse failure.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // A null, empty or literal "null" reply is ignored without a toast.
        if (message != null && !message.isEmpty() && !message.equals("null")) {

            try {
                JSONObject mJsonObject = new JSONObject(message);
                new GlobalToast().showToastMessage(getActivity(), mJsonObject.getString("Message"));

                if (status) {

                    JSONObject mResultJsonObject = mJsonObject.getJSONObject("Data");
                    JSONArray mJsonArray = mResultJsonObject.getJSONArray("ObservationIdList");

                    // The last entry of ObservationIdList is taken as the newly created
                    // observation, e.g. three entries give mSize - 1 = 2. An empty list makes
                    // getJSONObject(-1) throw, which the catch below absorbs.
                    int mSize = mJsonArray.length();

                    // index is the row being saved; elevationIndex is the row that records the new
                    // number as its elevated-to number.
                    inspectionObservationsArrayList.get(index).setObservationID(mJsonArray.getJSONObject(mSize - 1).getString("ObservationId"));
                    inspectionObservationsArrayList.get(index).setObservationNumber(mJsonArray.getJSONObject(mSize - 1).getString("ObservationNumber"));

                    inspectionObservationsArrayList.get(index).setElevatedFromObservationTypeID(mJsonArray.getJSONObject(mSize - 1).getString("ObservationId"));

                    inspectionObservationsArrayList.get(mSize - 1).setObservationNumber(mJsonArray.getJSONObject(mSize - 1).getString("ObservationNumber"));
                    if (!TextUtils.isEmpty(globalElevatedFromObservationID)) {
                        inspectionObservationsArrayList.get(elevationIndex).setElevatedToObservationNumber(mJsonArray.getJSONObject(mSize - 1).getString("ObservationNumber"));
                    }

                    // The saved row's elevation state is reset after creation.
                    inspectionObservationsArrayList.get(index).setIsElevated("0");
                    inspectionObservationsArrayList.get(index).setElevatedDate(null);
                    inspectionObservationsArrayList.get(index).setElevatedBy(null);

                    inspectionObservationsArrayList.get(index).setElevatedToObservationTypeID(null);
                    inspectionObservationsArrayList.get(index).setElevatedToObservationTypeName(null);
                    inspectionObservationsArrayList.get(index).setElevatedToObservationTypeID(null);

                    System.out.println("New Observation ID :- " + inspectionObservationsArrayList.get(index).getObservationID());

                    // Attachments are stored against the new ObservationId, passing position mSize
                    // - 1.
                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(), mJsonArray.getJSONObject(mSize - 1).getString("ObservationId"),
                            mJsonArray.getJSONObject(mSize - 1).getString("BestPracticeStatus"), (mSize - 1));
                } else {
                    // On failure, a message reporting an invalid token logs the user out.
                    if (spcl_universalFunctions.checkForTokenInvalid(mJsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // region private variables




    // endregion

    /*
     * Handles the observation returned from the create screen (101) or the update screen (102):
     * copies it into a list model, refreshes the saved observations list and sends the
     * inspection to the create or update service.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed to the base Fragment before this fragment handles it.
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes 101 and 102 are handled. Any other code does nothing beyond the
        // superclass call above.
        switch (requestCode) {
            case 101: {
                // If the intent is missing, or it lacks the "observation" extra, this request code
                // does nothing: no row is added, no flag changes and no request is sent. The
                // result code is never checked, so any result that carries the extra is processed,
                // whatever its result code.
                if (data != null && data.hasExtra("observation")) {
                    System.out.println("================================================ From Create Screen ==============================================");

                    // The create model takes its type name from the inspection being edited before
                    // the branch below reads it. So the branch always follows the edited
                    // inspection's type, not whatever the create model held before. That name must
                    // be non-null, because equals is called on it next.
                    createQualityInspectionModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    System.out.println("=================================== After creating new observation =====================================");
                    // Inspection types are matched with case-sensitive equals against three
                    // constants. Any other name, including one that differs only in case, goes to
                    // the user defined branch at the end.
                    if (createQualityInspectionModel.getInspectionTypeName()
                            .equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        isElevated = true;
                        System.out.println("================================ Get Data from Internal Observation ===============================");
                        // The create request reuses the ID of the inspection being edited, so the
                        // new observation is added to that inspection.
                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // For request code 101 the extra must hold a
                        // CreateQualityInternalObservationModel. Any other type makes this cast
                        // throw ClassCastException.
                        createQualityInternalObservationModel = (CreateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        // The type ID is copied only when the edited inspection has one. An empty
                        // or null value there leaves whatever the create model already held.
                        if (!TextUtils.isEmpty(updateQualityInspectionModel.getInspectionTypeId())) {
                            createQualityInspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        }

                        // hasExtra checks only the key. If the key holds a null value, the cast
                        // above accepts it, and this first use then throws NullPointerException.
                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());

                        // A new row model is built for each result, so no field from an earlier
                        // row is carried over.
                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        internalObservation.setObservationID(createQualityInternalObservationModel.getObservationID());
                        internalObservation.setRegionID(updateQualityInspectionModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInspectionModel.getProjectID());
                        internalObservation.setRegionName(updateQualityInspectionModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInspectionModel.getProjectName());
                        internalObservation.setLocationID(createQualityInternalObservationModel.getLocationID());
                        internalObservation.setLocationName(createQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());


                        internalObservation.setObservationDate(createQualityInternalObservationModel.getObservationDate());


                        internalObservation.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        internalObservation.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        internalObservation.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        // The observation type name is looked up in the local database under the
                        // "Quality" category. An empty or null result falls back to the raw type
                        // name, so setObName is called either way.
                        String obName = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }


                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        // The row's isElevated is the observation's string flag. It is separate
                        // from the fragment's isElevated boolean.
                        internalObservation.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        internalObservation.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(createQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());

                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());

                        internalObservation.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());


                        // SWN supervisor and project manager fields are copied only when the
                        // observation type equals the SWN constant, ignoring case. For other types
                        // they keep the new row's defaults. The type name must be non-null here.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());

                        }

                        internalObservation.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());

                        internalObservation.setActionByID(createQualityInternalObservationModel.getActionByID());
                        internalObservation.setActionByName(createQualityInternalObservationModel.getActionByName());
                        internalObservation.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        // Create results expose the impact ID through getImapctID, while edit
                        // results use getImpactID.
                        internalObservation.setImpactID(createQualityInternalObservationModel.getImapctID());
                        internalObservation.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        internalObservation.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        // The elevation link fields are copied exactly as the create screen
                        // returned them.
                        internalObservation.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());
                        // The show-cancel setting is copied from the returned observation onto the
                        // row.
                        internalObservation.setShowCancel(createQualityInternalObservationModel.isShowCancel());
                        // Only this create branch marks the row as new. The customer complaint,
                        // walk with client and user defined create branches leave that flag at its
                        // default.
                        internalObservation.setNewObservation(true);

                        // Best practice observations take their attachments from the best practice
                        // lists and store them in the row's ordinary observation attachment
                        // fields. hasAttachments becomes true only when at least one of the two
                        // lists has an entry, and false only when both lists are null. If both
                        // lists exist but are empty, neither assignment runs and the create model
                        // keeps the value from an earlier result.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        } else {
                            // Other observation types follow the same rule using the ordinary
                            // observation lists: true when either list has an entry, false when
                            // both are null, and unchanged when both exist but are empty. The
                            // lists are copied onto the row only in the true case. Otherwise the
                            // row keeps its default attachment fields.
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        }

                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());

                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The row is added to the full list before the adapter is notified below,
                        // so the redraw includes it.
                        inspectionObservationsArrayList.add(internalObservation);
                        // indexOf returns the first element equal to the new row. When no earlier
                        // element equals it, that is the last position. Example: with three rows
                        // before the add, the list grows to four and index becomes 3. The same
                        // number is stored on the row. Request code 102 later replaces a row by
                        // the index in its result, so this stored number must match the row's real
                        // position.
                        index = inspectionObservationsArrayList.indexOf(internalObservation);
                        internalObservation.setIndex(index);

                        // The one-item list is cleared first so the request carries only this new
                        // observation, not one left over from an earlier result. The same list
                        // object is reused for every result of either request code.
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(internalObservation);
                        System.out.println(" ==================================== New Observation Added ====================================");

                        // The notify call follows the add, so the new row is drawn before the
                        // network call starts.
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                        // The create request gets the one-item list, not the full list, so only
                        // the new observation is sent with it.
                        createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                        // The received model is released once its values are copied. From here on,
                        // only the new row, the one-item list and the create model carry them.
                        createQualityInternalObservationModel = null;
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The creation date is the device's current date, formatted as
                        // day/month/year with the default time zone and locale. Day and month are
                        // padded to two digits and the year has four: day 7 of month 9 gives
                        // "07/09/" followed by the year. A new formatter is created on each call,
                        // so no formatter instance is shared.
                        createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        // Data sent from here is marked as not created offline.
                        createQualityInspectionModel.setOfflineCreatedData(false);
                        // With no connection, only a toast is shown. The row added above stays in
                        // the list and on screen, the create model keeps the one-item list, and
                        // nothing here queues or retries the create call.
                        if (Connectivity.isConnected(activity)) {
                            // The loader is shown before the asynchronous call. This fragment is
                            // passed as the listener, so the outcome comes back through the
                            // callback interfaces it implements.
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            // The context is passed with getActivity(), while the connectivity
                            // check above uses the activity field. Both must refer to a live
                            // activity at this point.
                            new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (createQualityInspectionModel.getInspectionTypeName()
                            .equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)){
                        isElevated = true;
                        System.out.println("=============================== Get Data from Customer Complaint =====================================");
                        // The new observation is attached to the inspection being edited by
                        // reusing that inspection's ID.
                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        createQualityInternalObservationModel = (CreateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        internalObservation.setObservationID(createQualityInternalObservationModel.getObservationID());
                        internalObservation.setRegionID(updateQualityInspectionModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInspectionModel.getProjectID());
                        internalObservation.setRegionName(updateQualityInspectionModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInspectionModel.getProjectName());
                        internalObservation.setLocationID(createQualityInternalObservationModel.getLocationID());
                        internalObservation.setLocationName(createQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        internalObservation.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        internalObservation.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        internalObservation.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        internalObservation.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        String obName = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }
                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        // The customer name is copied only for customer complaint observations,
                        // both here and in the matching edit branch.
                        internalObservation.setCustomerName(createQualityInternalObservationModel.getCustomerName());
                        internalObservation.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(createQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());

                        internalObservation.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());

                        internalObservation.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());

                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        internalObservation.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        internalObservation.setActionByID(createQualityInternalObservationModel.getActionByID());
                        internalObservation.setActionByName(createQualityInternalObservationModel.getActionByName());
                        internalObservation.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setImpactID(createQualityInternalObservationModel.getImapctID());
                        internalObservation.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        internalObservation.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        internalObservation.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setShowCancel(createQualityInternalObservationModel.isShowCancel());

                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        }
                        //region Observation closing attachments
                        if (createQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {
                            //Image attachments
                            internalObservation.setClosureImageAttachmentsArrayList(createQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            //Document attachments
                            internalObservation.setClosureDocumentAttachmentsArrayList(createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        }
                        //endregion
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());

                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // Same indexing as the internal observation branch. Example: from five
                        // rows, the list grows to six and index becomes 5.
                        inspectionObservationsArrayList.add(internalObservation);
                        // indexOf returns the new last position only when no earlier element
                        // equals this row.
                        index = inspectionObservationsArrayList.indexOf(internalObservation);
                        internalObservation.setIndex(index);

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(internalObservation);
                        System.out.println(" ==================================== New Observation Added ====================================");

                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                        createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                        // Only after its values are copied is the received model released.
                        createQualityInternalObservationModel = null;
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        createQualityInspectionModel.setOfflineCreatedData(false);
                        // When offline, only a toast is shown. The new row stays in the list and
                        // the create call is not repeated here.
                        if (Connectivity.isConnected(activity)) {
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    } else if (createQualityInspectionModel.getInspectionTypeName()
                            .equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)){
                        // Walk with client copies the inspection type ID and the inspection
                        // comments unconditionally. Whether the create counts as elevated depends
                        // on the observation's own flag, not only on the inspection type.
                        System.out.println("================================ Get Data from Walk With Client ===============================");

                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // Unlike the internal observation branch, the type ID is copied here even
                        // when it is empty or null.
                        createQualityInspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        createQualityInternalObservationModel = (CreateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Inspection comments are copied onto each row only in the walk with
                        // client and user defined branches, for both create and edit.
                        internalObservation.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                        internalObservation.setObservationID(createQualityInternalObservationModel.getObservationID());
                        internalObservation.setRegionID(updateQualityInspectionModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInspectionModel.getProjectID());
                        internalObservation.setRegionName(updateQualityInspectionModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInspectionModel.getProjectName());
                        internalObservation.setLocationID(createQualityInternalObservationModel.getLocationID());
                        internalObservation.setLocationName(createQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        internalObservation.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        internalObservation.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        internalObservation.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        internalObservation.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        String obName = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }

                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        internalObservation.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());

                        internalObservation.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());

                        internalObservation.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());

                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());

                        }

                        internalObservation.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());

                        internalObservation.setActionByID(createQualityInternalObservationModel.getActionByID());
                        internalObservation.setActionByName(createQualityInternalObservationModel.getActionByName());
                        internalObservation.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setImpactID(createQualityInternalObservationModel.getImapctID());
                        internalObservation.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        internalObservation.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        internalObservation.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setShowCancel(createQualityInternalObservationModel.isShowCancel());

                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        }
                        //region Observation closing attachments
                        if (createQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {
                            //Image attachments
                            internalObservation.setClosureImageAttachmentsArrayList(createQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            //Document attachments
                            internalObservation.setClosureDocumentAttachmentsArrayList(createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        }
                        //endregion
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());

                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The elevated flag is a string. Only "1", compared ignoring case, takes
                        // the elevated path. "0", an empty string or any other value takes the
                        // path below. The flag must be non-null.
                        if (createQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            // isElevated records which path the last create result took. Here it
                            // was the elevated path.
                            isElevated = true;
                            System.out.println("======================== Saving New Elevated Observation ==========================");
                            inspectionObservationsArrayList.add(internalObservation);
                            index = inspectionObservationsArrayList.indexOf(internalObservation);
                            internalObservation.setIndex(index);
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(internalObservation);
                            System.out.println(" ==================================== New Observation Added ====================================");

                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // Only the elevated path releases the received model after copying.
                            // The path below keeps it in the field.
                            createQualityInternalObservationModel = null;
                            System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else {

                            // The non-elevated path sets isElevated to false and keeps the
                            // received model in its field.
                            isElevated = false;
                            inspectionObservationsArrayList.add(internalObservation);
                            // The assignment inside the argument updates the index field and the
                            // row in one step, giving the same value as the elevated path.
                            internalObservation.setIndex(index = inspectionObservationsArrayList.indexOf(internalObservation));

                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(internalObservation);
                            System.out.println("============================= Saving New Observation ============================");
                            System.out.println("Observation Array List Size :- " + inspectionObservationsArrayList.size());

                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // Only the non-elevated create paths of walk with client and user
                            // defined set executeCall to "3". The elevated create paths, and the
                            // internal observation and customer complaint create branches, leave
                            // it unchanged.
                            executeCall = "3";
                            System.out.println("================== Set Walk with Client Execute Call 3 ==========================");

                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }else {
                        // Any inspection type name that matched none of the three constants lands
                        // here. Its handling matches the walk with client branch, including the
                        // split on the elevated flag.
                        System.out.println("================================ Get Data from User Defined ===============================");

                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // As in walk with client, the type ID is copied here even when it is empty
                        // or null.
                        createQualityInspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        createQualityInternalObservationModel = (CreateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        internalObservation.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                        internalObservation.setObservationID(createQualityInternalObservationModel.getObservationID());
                        internalObservation.setRegionID(updateQualityInspectionModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInspectionModel.getProjectID());
                        internalObservation.setRegionName(updateQualityInspectionModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInspectionModel.getProjectName());
                        internalObservation.setLocationID(createQualityInternalObservationModel.getLocationID());
                        internalObservation.setLocationName(createQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        internalObservation.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        internalObservation.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        internalObservation.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        internalObservation.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        String obName = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }

                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        internalObservation.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(createQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());

                        internalObservation.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());

                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());

                        }

                        internalObservation.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        internalObservation.setActionByID(createQualityInternalObservationModel.getActionByID());
                        internalObservation.setActionByName(createQualityInternalObservationModel.getActionByName());
                        internalObservation.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setImpactID(createQualityInternalObservationModel.getImapctID());
                        internalObservation.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        internalObservation.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        internalObservation.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setShowCancel(createQualityInternalObservationModel.isShowCancel());

                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        }
                        //region Observation closing attachments
                        if (createQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {
                            //Image attachments
                            internalObservation.setClosureImageAttachmentsArrayList(createQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            //Document attachments
                            internalObservation.setClosureDocumentAttachmentsArrayList(createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        }
                        //endregion
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());

                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // Same rule as in walk with client: only the string "1", ignoring case,
                        // takes the elevated path, and the flag must be non-null.
                        if (createQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            isElevated = true;
                            System.out.println("========================= Saving New Elevated Observation ==========================");
                            inspectionObservationsArrayList.add(internalObservation);
                            index = inspectionObservationsArrayList.indexOf(internalObservation);
                            internalObservation.setIndex(index);
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(internalObservation);
                            System.out.println(" ==================================== New Observation Added ====================================");

                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // As in walk with client, only the elevated path releases the received
                            // model.
                            createQualityInternalObservationModel = null;
                            System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else {

                            isElevated = false;
                            inspectionObservationsArrayList.add(internalObservation);
                            // The index field and the row's index are set together from indexOf,
                            // as in the walk with client branch.
                            internalObservation.setIndex(index = inspectionObservationsArrayList.indexOf(internalObservation));
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(internalObservation);
                            System.out.println("============================= Saving New Observation ============================");
                            System.out.println("Observation Array List Size :- " + inspectionObservationsArrayList.size());

                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // As in walk with client, only this non-elevated create path sets
                            // executeCall to "3" before the create call. The elevated path above
                            // leaves it as it was.
                            executeCall = "3";
                            System.out.println("================== Set User Defined Execute Call 3 ==========================");

                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }
                }

                break;
            }


            // Request code 102 returns an edited existing observation. Its row is replaced in
            // place rather than appended, and an update request is sent instead of a create
            // request.
            case 102: {
                if (data != null && data.hasExtra("observation")) {
                    System.out.println("================================================ From Update Screen ==============================================");
                    // For edits, the branch is chosen by the edited inspection's own type name,
                    // compared with case-sensitive equals. It must be non-null, and unmatched
                    // names go to the user defined branch.
                    if (updateQualityInspectionModel.getInspectionTypeName()
                            .equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Internal Observation ===========================================");
                        // For request code 102 the extra must hold an
                        // UpdateQualityInternalObservationModel. Any other type makes this cast
                        // throw ClassCastException.
                        updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                        System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                        System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        // Inspection-level fields come from the inspection being edited. Region,
                        // project and location come from the returned observation, whereas the
                        // create branches take region and project from the inspection.
                        internalObservation.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                        internalObservation.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        internalObservation.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        internalObservation.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        internalObservation.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        internalObservation.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        internalObservation.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        internalObservation.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        internalObservation.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        updateQualityInternalObservationModel.getObservationTypeName();
                        String obName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }


                        internalObservation.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(updateQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        internalObservation.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        internalObservation.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // In this branch, the row's defect description is filled from the
                        // observation description, not from a defect description.
                        internalObservation.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // If the lookup is empty or null, obConName is replaced with the text
                        // "null". This gives the case-insensitive comparison below a non-null
                        // receiver.
                        String obConName = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obConName)) {
                            obConName = "null";
                        }
                        // SWN supervisor and project manager fields are copied when either the
                        // observation type name or the name looked up for it matches the SWN
                        // constant, ignoring case. Otherwise those fields keep the new row's
                        // defaults.
                        if (internalObservation.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || obConName.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                        }

                        internalObservation.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                        // Edit results also carry best practice approval details and the best
                        // practice attachment lists. None of the create branches copy these.
                        internalObservation.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        internalObservation.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        internalObservation.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        internalObservation.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        internalObservation.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        internalObservation.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());


                        internalObservation.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        internalObservation.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        internalObservation.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        internalObservation.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                        // The index returned by the update screen decides which row this edit
                        // replaces. It must be between 0 and the list size minus one, or the later
                        // set call throws IndexOutOfBoundsException. Example: with four rows and
                        // index 2, the third row is replaced by the rebuilt model and the list
                        // still has four rows.
                        internalObservation.setIndex(updateQualityInternalObservationModel.getIndex());

                        internalObservation.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        internalObservation.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        internalObservation.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        internalObservation.setProcessID(updateQualityInternalObservationModel.getProcessID());
                        // The isElevated and elevated setters both receive the same string from
                        // the returned model.
                        internalObservation.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        internalObservation.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        // Observation attachment lists are copied as returned. There is no check
                        // for null or empty, and hasAttachments on the create model is not touched
                        // by edits.
                        internalObservation.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        internalObservation.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        //region Observation closing attachments
                        internalObservation.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        internalObservation.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        internalObservation.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        //Image attachments
                        internalObservation.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        //Document attachments
                        internalObservation.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        //endregion

                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), internalObservation);
                        // The adapter is notified after the row is replaced, so the edited values
                        // appear before any request is sent.
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        // The one-item list is cleared so the temp list sent below holds only this
                        // edit.
                        newInspectionObservationsArrayList.clear();
                        // The element read back at the returned index is the model just stored
                        // there. So the one-item list and the full list hold the same object.
                        newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));
                        // The create-side model field is also cleared on the edit path, so no
                        // value from an earlier create result stays in it.
                        createQualityInternalObservationModel = null;

                        // The process ID on the returned observation decides whether an update
                        // request is sent and which executeCall value is set first. "1" gives "",
                        // "2" gives "1" but only when the observation's elevated flag is "1", "3"
                        // gives "2", and "4" gives "3". Any other value, or "2" with any other
                        // flag, sends nothing. The row at the returned index has still been
                        // replaced and redrawn above, so the screen shows the edit even though no
                        // request went out. The comparison ignores case, and the process ID must
                        // be non-null.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            // The update request carries the full list of rows, and the temp list
                            // carries only the edited one.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Process ID "1" sets executeCall to empty before the update request.
                            executeCall = "";
                            System.out.println("================== Set Internal Observation Execute Call  ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // The set flag allows only one update request from this path (internal
                            // observation, process ID "1") per fragment instance. It becomes true
                            // only after a request has started while connected. If the device was
                            // offline, set stays false and a later result can still send. Nothing
                            // in this method sets it back to false. The other process IDs and the
                            // other inspection types do not check it, so they send on every
                            // qualifying result.
                            if (!set) {
                                if (Connectivity.isConnected(activity)) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                    set=true;
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                }
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Process ID "2", when the elevated flag is "1", sets executeCall to
                            // "1".
                            executeCall = "1";
                            System.out.println("================== Set Internal Observation Execute Call 1 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // When offline, the row has still been replaced on screen. Nothing
                            // here retries the update.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Process ID "3" sets executeCall to "2".
                            executeCall = "2";
                            System.out.println("================== Set Internal Observation Execute Call 2 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Process ID "4" sets executeCall to "3".
                            executeCall = "3";
                            System.out.println("================== Set Internal Observation Execute Call 3 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName()
                            .equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        // The customer complaint edit copies the customer name but not the
                        // inspection comments, and it does not use the set flag that the internal
                        // observation edit uses.
                        System.out.println("============================ Get Data from Customer Complaint ===========================================");
                        updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        internalObservation.setObservationID(updateQualityInternalObservationModel.getObservationID());

                        // In this branch the observation ID is set before the inspection-level
                        // fields. Values are the same in any order.
                        internalObservation.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        internalObservation.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        internalObservation.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        internalObservation.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        internalObservation.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        internalObservation.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        internalObservation.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        internalObservation.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        String obName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }

                        internalObservation.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setCustomerName(updateQualityInternalObservationModel.getCustomerName());
                        internalObservation.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(updateQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        internalObservation.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        internalObservation.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        internalObservation.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        // This second call overwrites the line above, so the row ends up with the
                        // observation description in the defect description field.
                        internalObservation.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // Here SWN fields depend only on the observation type name, compared
                        // ignoring case. The looked-up name is not checked in this branch.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                        }

                        internalObservation.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                        internalObservation.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        internalObservation.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        internalObservation.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        internalObservation.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        internalObservation.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        internalObservation.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        internalObservation.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        internalObservation.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        internalObservation.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        internalObservation.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        internalObservation.setIndex(updateQualityInternalObservationModel.getIndex());

                        internalObservation.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        internalObservation.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        internalObservation.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        internalObservation.setIndex(updateQualityInternalObservationModel.getIndex());
                        internalObservation.setProcessID(updateQualityInternalObservationModel.getProcessID());

                        internalObservation.setElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        internalObservation.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        internalObservation.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        //region Observation closing attachments
                        internalObservation.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        internalObservation.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        internalObservation.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        //Image attachments
                        internalObservation.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        //Document attachments
                        internalObservation.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        //endregion

                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), internalObservation);
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        // The one-item list holds the same object that was just stored in the full
                        // list at the returned index.
                        newInspectionObservationsArrayList.add(internalObservation);
                        createQualityInternalObservationModel = null;

                        // Same mapping as the internal observation edit: "1" to "", elevated "2"
                        // to "1", "3" to "2", "4" to "3". Other values send nothing.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "";
                            System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // Unlike the internal observation branch, process ID "1" here sends a
                            // request on every qualifying result. No flag limits it to one.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "1";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // As in the other edits, offline shows only a toast, and the replaced
                            // row stays on screen.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "2";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "3";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName()
                            .equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)){
                        System.out.println("============================ Get Data from Walk With Client ===========================================");

                        updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();
                        internalObservation.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Inspection comments come from the edited inspection, as in the walk with
                        // client create branch.
                        internalObservation.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                        internalObservation.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        internalObservation.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        internalObservation.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        internalObservation.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        internalObservation.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        internalObservation.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        internalObservation.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        internalObservation.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        String obName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }

                        System.out.println("Observation Status Name :- " + updateQualityInternalObservationModel.getObservationStatusName());

                        internalObservation.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(updateQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        internalObservation.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        internalObservation.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // Unlike the internal observation and customer complaint edits, this
                        // branch fills the defect description from the returned defect
                        // description.
                        internalObservation.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                        internalObservation.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                        }

                        internalObservation.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                        internalObservation.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        internalObservation.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        internalObservation.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        internalObservation.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        internalObservation.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        internalObservation.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        internalObservation.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        internalObservation.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        internalObservation.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        internalObservation.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        internalObservation.setIndex(updateQualityInternalObservationModel.getIndex());

                        internalObservation.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        internalObservation.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        internalObservation.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        internalObservation.setIndex(updateQualityInternalObservationModel.getIndex());
                        internalObservation.setProcessID(updateQualityInternalObservationModel.getProcessID());

                        internalObservation.setElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        internalObservation.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        internalObservation.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        //region Observation closing attachments
                        internalObservation.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        internalObservation.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        internalObservation.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        //Image attachments
                        internalObservation.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        //Document attachments
                        internalObservation.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        //endregion

                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), internalObservation);
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(internalObservation);
                        createQualityInternalObservationModel = null;

                        // Same process ID mapping. Any value outside it leaves the replaced row on
                        // screen without sending a request.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "";
                            System.out.println("================== Set Walk With Client Execute Call  ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "1";
                            System.out.println("================== Set Walk With Client Execute Call 1 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "2";
                            System.out.println("================== Set Walk With Client Execute Call 2 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "3";
                            System.out.println("================== Set Walk With Client Execute Call 3 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }else {
                        System.out.println("============================ Get Data from User Defined ===========================================");
                        updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        internalObservation.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        internalObservation.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                        internalObservation.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        internalObservation.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        internalObservation.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        internalObservation.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        internalObservation.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        internalObservation.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        internalObservation.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        internalObservation.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        String obName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }

                        internalObservation.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(updateQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        internalObservation.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        internalObservation.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        internalObservation.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                        internalObservation.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // As in the internal observation edit, SWN fields are copied when either
                        // the type name or its looked-up name matches the SWN constant, ignoring
                        // case.
                        String obConName = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || obConName.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());

                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                        }
                        internalObservation.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                        internalObservation.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        internalObservation.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        internalObservation.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        internalObservation.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        internalObservation.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        internalObservation.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());


                        internalObservation.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        internalObservation.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        internalObservation.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        internalObservation.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                        internalObservation.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        internalObservation.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        internalObservation.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        internalObservation.setIndex(updateQualityInternalObservationModel.getIndex());
                        internalObservation.setProcessID(updateQualityInternalObservationModel.getProcessID());

                        internalObservation.setElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        internalObservation.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        internalObservation.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        //region Observation closing attachments
                        internalObservation.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        internalObservation.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        internalObservation.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        //Image attachments
                        internalObservation.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        //Document attachments
                        internalObservation.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        //endregion

                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), internalObservation);
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(internalObservation);
                        createQualityInternalObservationModel = null;

                        // Same process ID mapping for user defined inspections, with no one-time
                        // guard.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "";
                            System.out.println("================== Set User Defined Execute Call  ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "1";
                            System.out.println("================== Set User Defined Execute Call 1 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "2";
                            System.out.println("================== Set User Defined Execute Call 2 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "3";
                            System.out.println("================== Set User Defined Execute Call 3 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }
                }

                break;
            }
        }
    }





    // Stores the observation's image and document attachments as offline file requests;
    // the upload service is started right away only on Wi-Fi.
    private void callToStoreAttachements(String projectId, String inspectionMongoId, String moduleStatus, int modifiedPosition) {

        // The user id is read from these local preferences on every call, and is empty if "USERID"
        // was never stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
        // A null image list skips this loop. An empty list queues nothing. Document attachments
        // are still handled below either way.
        if (inspectionObservationsArrayList.get(modifiedPosition).getObservationImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(modifiedPosition).getObservationImageAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(modifiedPosition).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(modifiedPosition).getObservationImageAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectId);
                uploadImageModel.setProcessId(inspectionMongoId);
                uploadImageModel.setProcessName("Observation");
                // The inspection id serves as both process id and module id, so every attachment
                // of one inspection is queued under the same module id.
                uploadImageModel.setModuleId(inspectionMongoId);
                uploadImageModel.setModuleStatus(moduleStatus);
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(modifiedPosition).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                // The observation type decides how the upload is tagged. Best practices map to
                // section "BestPractice" and module "BP". SWN maps to "ObservationDetail" and
                // "SWN". Any other type gets "ObservationDetail" and an empty module name.
                // Matching ignores case, and the type name must not be null.
                if (inspectionObservationsArrayList.get(modifiedPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(modifiedPosition).
                        getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                // Each attachment is queued as its own offline row. An observation with 2 images
                // and 1 document therefore queues 3 rows.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

            }
        }

        if (inspectionObservationsArrayList.get(modifiedPosition).getObservationDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(modifiedPosition).getObservationDocumentAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(modifiedPosition).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(modifiedPosition).getObservationDocumentAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectId);
                uploadImageModel.setProcessId(inspectionMongoId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(inspectionMongoId);
                uploadImageModel.setModuleStatus(moduleStatus);
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(modifiedPosition).getObservationDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                // This uses the same type-to-section mapping as the image loop, so images and
                // documents of one observation are always tagged alike.
                if (inspectionObservationsArrayList.get(modifiedPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(modifiedPosition).
                        getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

            }
        }

        // The service is started once, after both loops, so a single start covers every row queued
        // here. It starts even when nothing was queued. On any other connection the rows stay in
        // the database and this method does not start the service.
        if (Connectivity.isConnectedWifi(activity)) {
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }

    /**
     * Queues closure images and documents for upload. They always use section "ClosureCommitment"
     * and leave module name and status empty, whatever the observation type is.
     */
    private void callToStoreClosureAttachements(String projectId, String inspectionMongoId,int modifiedPosition) {

        ArrayList<SD_Best_Practices_Image_Attachments_Model> closureImageAttachmentsArrayList = inspectionObservationsArrayList.get(modifiedPosition).getClosureImageAttachmentsArrayList();
        // Null or empty lists are skipped, so an observation with no closure attachments queues
        // nothing.
        if (closureImageAttachmentsArrayList != null && closureImageAttachmentsArrayList.size() != 0) {
            for (int i = 0; i < inspectionObservationsArrayList.get(modifiedPosition).getClosureImageAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(modifiedPosition).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(modifiedPosition).getClosureImageAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectId);
                uploadImageModel.setProcessId(inspectionMongoId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(inspectionMongoId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                // This reads the fragment's sharedPreferences field, not a local copy as in
                // callToStoreAttachements.
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(modifiedPosition).getClosureImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

            }
        }

        if (inspectionObservationsArrayList.get(modifiedPosition).getClosureDocumentAttachmentsArrayList() != null && inspectionObservationsArrayList.get(modifiedPosition).getClosureDocumentAttachmentsArrayList().size() != 0) {
            for (int i = 0; i < inspectionObservationsArrayList.get(modifiedPosition).getClosureDocumentAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(modifiedPosition).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(modifiedPosition).getClosureDocumentAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectId);
                uploadImageModel.setProcessId(inspectionMongoId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(inspectionMongoId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(modifiedPosition).getClosureDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

            }
        }

        if (Connectivity.isConnectedWifi(activity)) {
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }


    /**
     * Handles the server's reply to closing an inspection. The loader is hidden first, so it
     * disappears for every reply, including empty or unparsable ones.
     */
    @Override
    public void onInspectionClosed(boolean popToSearch,String responseFromClosedInspetion) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or literal "null" reply shows no toast and triggers no navigation or
        // logout.
        if(responseFromClosedInspetion != null && !responseFromClosedInspetion.isEmpty() && !responseFromClosedInspetion.equals("null")){
            try {
                JSONObject closingResponse = new JSONObject(responseFromClosedInspetion);
                // getString throws if "Message" is absent. The catch below then ends the method
                // with no navigation or logout.
                new GlobalToast().showToastMessage(getActivity(), closingResponse.getString("Message"));
                System.out.println("TOAST"+ closingResponse.getString("Message"));
                if(popToSearch)
                {
                    // checkForDialog is reset before leaving the screen, so it is already false
                    // once the back stack is popped.
                    Constants.checkForDialog = false;
                    // This pops synchronously down to and including the entry named "Search".
                    // Nothing above it remains on the stack.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("Search", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                }
                else {
                    // The token check runs only when not returning to search. A message the helper
                    // flags as an invalid token logs the user out.
                    if (spcl_universalFunctions.checkForTokenInvalid(closingResponse.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity field is set only for Activity contexts, and the cast requires the host to
        // be an AppCompatActivity. The Wi-Fi checks above rely on this field.
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }




    /**
     * Results of the closure-remark callback are ignored in this class.
     */
    @Override
    public void Closure_Remark_Interface(boolean isSuccess, String response) {
    }

    /**
     * Handles the result of an inspection update. What follows depends on the inspection type name
     * and on executeCall; the loader is hidden on every path.
     */
    @Override
    public void onUpdatedInspection(boolean isSuccess, String response) {

        // Hides the loader first so that it goes away on every path, including the early exits for
        // an unusable response and the JSON failures.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null body, an empty body and the literal text "null" all end the handler with nothing
        // shown. The loader has already been hidden above.
        if (response != null) {
            if (!response.isEmpty()) {
                if (!response.equals("null")) {

                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            // The server message is shown as a toast before isSuccess is checked,
                            // so failure messages are shown too. A body with no "Message" key
                            // throws JSONException here. The catch below then skips both the
                            // success handling and the token check.
                            new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                            System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));
                            if (isSuccess) {
                                spcl_universalFunctions.hideSpaceLoader(getContext());
                                // Clears the action-by flag in the application object after every
                                // successful update, before any type-specific handling.
                                spcl_application.setNewActionByName(false);

                                // The inspection type name selects the branch. A name that matches
                                // none of the three constants falls through to the user-defined
                                // branch at the end. The four branches differ only in which fields
                                // the new observation copies, the status it starts with, and
                                // whether isElevated is set.
                                if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {

                                    System.out.println("=================================== Go To Create Internal Observation =====================================");

                                    // executeCall selects the follow-up after a successful update.
                                    // "" handles closing the row. "1" elevates the row into a new
                                    // observation. "2" checks the row for an approved best
                                    // practice. "3" records the newest row's server ID, stores its
                                    // attachments, and then does the same best-practice check. Any
                                    // other value does nothing beyond the toast.
                                    if (executeCall.equalsIgnoreCase("")) {
                                        System.out.println("================== Execute Call  ==========================");
                                        System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                                        spcl_universalFunctions.hideSpaceLoader(getContext());

                                        if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {

                                            // Closure remarks count as present only when they are
                                            // not null, not empty, and not the literal text
                                            // "null"; that text is treated the same as a missing
                                            // value. The status change only touches the local
                                            // model.
                                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                        }

                                        // Closure attachments are stored only when at least one of
                                        // the two closure lists has entries. In that case the row
                                        // is marked closed even if there are no remarks.
                                        if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {

                                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {

                                                System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                                System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                                // Called with the inspection's project, the row's
                                                // existing observation ID, and the row's index in
                                                // the local list.
                                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);

                                            }

                                        }


                                    } else if (executeCall.equalsIgnoreCase("1")) {

                                        System.out.println("================== Execute Call 1 ==========================");
                                        System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                                        globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                                        // The new observation copies the row's fields, with these
                                        // differences: ObservationID is "0",
                                        // ElevatedFromObservationID holds the old ID, the status
                                        // is Open, and both attachment lists start empty. It is
                                        // therefore a separate record that points back to the row
                                        // it came from.
                                        Quality_Inspection_Observation_Model internalObservationModel = new Quality_Inspection_Observation_Model();
                                        internalObservationModel.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                        internalObservationModel.setObservationID("0");
                                        internalObservationModel.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                        internalObservationModel.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                        internalObservationModel.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                        internalObservationModel.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                        internalObservationModel.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                        internalObservationModel.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                        internalObservationModel.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                        internalObservationModel.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                        internalObservationModel.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                        internalObservationModel.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());
                                        for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                                            // Picks the first observation type whose ID equals the
                                            // row's elevated-to type ID, or whose name equals its
                                            // elevated-to type name; either match is enough. If
                                            // nothing matches, the new model gets no observation
                                            // type. In that case globalobservationTypeID and
                                            // globalobservationTypeName keep their earlier values,
                                            // which are "" on first use or the previous
                                            // elevation's type after that.
                                            if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                                internalObservationModel.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                                internalObservationModel.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                                System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                                // The bundle below takes typeID and typeName from
                                                // these fields, not from the model. They must
                                                // therefore be set before the bundle is built, and
                                                // they persist into later calls.
                                                globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                                globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                                System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                                System.out.println("After setting Observation Name :- " + globalobservationTypeName);

                                                internalObservationModel.setElevatedToObservationTypeID(globalobservationTypeID);
                                                internalObservationModel.setElevatedToObservationTypeName(globalobservationTypeName);
                                                break;
                                            }
                                        }

                                        internalObservationModel.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                        internalObservationModel.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                        // Only this branch sets the copy's status to Open, both ID
                                        // and name. The other three branches copy the row's status
                                        // ID and leave the status name unset.
                                        internalObservationModel.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
                                        internalObservationModel.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);
                                        internalObservationModel.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                        internalObservationModel.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                        internalObservationModel.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                        internalObservationModel.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                        internalObservationModel.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                        internalObservationModel.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                        internalObservationModel.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                        internalObservationModel.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                        internalObservationModel.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                        internalObservationModel.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                        internalObservationModel.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                        internalObservationModel.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                        internalObservationModel.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                        internalObservationModel.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                        internalObservationModel.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                        internalObservationModel.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                        internalObservationModel.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                        internalObservationModel.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                        internalObservationModel.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                        internalObservationModel.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                        internalObservationModel.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                        internalObservationModel.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                        internalObservationModel.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                        internalObservationModel.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                        internalObservationModel.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                        internalObservationModel.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                        internalObservationModel.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                        internalObservationModel.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                        internalObservationModel.setBestPracticeClosureRemark(inspectionObservationsArrayList.get(globalposition).getBestPracticeClosureRemark());
                                        internalObservationModel.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                        internalObservationModel.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                        internalObservationModel.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                        internalObservationModel.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                        internalObservationModel.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                        internalObservationModel.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                        internalObservationModel.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                        internalObservationModel.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                        internalObservationModel.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());

                                        internalObservationModel.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                        internalObservationModel.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                        internalObservationModel.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                        internalObservationModel.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                        internalObservationModel.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                        // Overrides the IsElevated value copied earlier, so the
                                        // new observation always starts as "0" whatever the row
                                        // held. ElevatedDate, Index and ProcessID are assigned
                                        // twice above with the same values, so the second
                                        // assignment changes nothing.
                                        internalObservationModel.setIsElevated("0");
                                        // Attachments are not carried over to the new observation;
                                        // its image and document lists start empty. The sizes
                                        // logged below belong to the source row's lists, and the
                                        // null checks only guard those log lines.
                                        internalObservationModel.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                        internalObservationModel.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                        System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                        // The source row is marked closed before the dialog opens.
                                        // This line runs no matter what the user does in the
                                        // dialog afterwards.
                                        inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                        inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                        // GO To Create Internal Observation

                                        Create_Quality_Internal_Observation_MainFragment internalObservationFragment = new Create_Quality_Internal_Observation_MainFragment();
                                        Bundle bundle = new Bundle();
                                        // All four branches pass this same screen name. The
                                        // inspection type reaches the dialog only through
                                        // inspectionTypeID and inspectionTypeName.
                                        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                        // Region, project and location in the bundle come from the
                                        // inspection-level model, while the copied observation
                                        // carries the row's own values for the same fields.
                                        bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                        bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                        bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                                        bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                        bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                        bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                        bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                        bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                                        bundle.putString("typeID", globalobservationTypeID);
                                        bundle.putString("typeName", globalobservationTypeName);
                                        bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                        // These two flags are fixed for every elevation:
                                        // newObservation is true and showCancel is false, whatever
                                        // showCancel value was copied into the model.
                                        bundle.putBoolean("newObservation", true);
                                        bundle.putBoolean("showCancel", false);

                                        // The source row's closure attachments are stored under
                                        // its old observation ID before the dialog opens, so they
                                        // belong to the closed row, not the new one.
                                        if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                            }
                                        }
                                        // The prepared copy travels to the dialog under the key
                                        // "object", together with the separate type and
                                        // elevated-from keys above.
                                        bundle.putSerializable("object", internalObservationModel);

                                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                            System.out.println("Go to New Observation Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                                        }

                                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                            System.out.println("Go to New Observation Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                                        }

                                        internalObservationFragment.setArguments(bundle);
                                        // Request code 101 sends the dialog's result back to this
                                        // fragment. A handler for that result has to check the
                                        // same code.
                                        internalObservationFragment.setTargetFragment(Edit_Quality_Inspection_Observation_Fragment.this, 101);
                                        // The dialog uses STYLE_NORMAL with the CustomDialog
                                        // theme. The tag passed to show() below is the dialog
                                        // title string, so any lookup of the dialog by tag must
                                        // use that same resource.
                                        internalObservationFragment.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                        internalObservationFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                                        // Leaves the handler once the dialog is showing; no later
                                        // step runs for this update.
                                        return;

                                    } else if (executeCall.equalsIgnoreCase("2")) {
                                        System.out.println("================== Execute Call 2 ==========================");
                                        try {
                                            // The response is parsed again here. The "Data" object
                                            // and its "ObservationIdList" array must both be
                                            // present, or JSONException ends this branch before
                                            // any mail call.
                                            JSONObject jsonObject1 = new JSONObject(response);
                                            JSONObject jsonDataObject = jsonObject1.getJSONObject("Data");
                                            JSONArray jsonarray = jsonDataObject.getJSONArray("ObservationIdList");
                                            int lenght = jsonarray.length();
                                            // Reads the server entry at the same position as the
                                            // local row being edited, so the server list must keep
                                            // the local list's order. An index past the end of the
                                            // array makes getJSONObject throw JSONException. That
                                            // exception is caught below and only printed, so no
                                            // mail is sent.
                                            JSONObject responseObject = jsonarray.getJSONObject(globalposition);
                                            // Mail is sent only when the entry has
                                            // BestPracticeStatus and its value equals "Approved"
                                            // in any letter case. "APPROVED" matches as well. Any
                                            // other value, or a missing key, ends this branch
                                            // without a call.
                                            if (responseObject.has("BestPracticeStatus")) {
                                                if (responseObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                                    System.out.println("SEND TO API OBSERVATION ID :- " + responseObject.getString("ObservationId"));
                                                    // The loader shown here is hidden again in
                                                    // onSendEmailNotification when the mail call reports
                                                    // back. That is the only place in this class that
                                                    // hides it after a mail is sent.
                                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                                    SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                                    sendEmailAsync.sendMailNotification(getActivity(), responseObject.getString("ObservationId"), this);

                                                }
                                            }
                                        } catch (JSONException e) {
                                            // A malformed response is only printed. The loader
                                            // stays hidden and no mail is sent.
                                            e.printStackTrace();
                                        }
                                    } else if (executeCall.equalsIgnoreCase("3")) {
                                        System.out.println("================== Execute Call 3 ==========================");
                                        try {
                                            // Same parsing as branch "2"; a missing "Data" or
                                            // "ObservationIdList" skips the ID update, the
                                            // attachment store and the mail check.
                                            JSONObject jsonObject1 = new JSONObject(response);
                                            JSONObject jsonDataObject = jsonObject1.getJSONObject("Data");
                                            JSONArray jsonarray = jsonDataObject.getJSONArray("ObservationIdList");
                                            int lenght = jsonarray.length();

                                            // The last entry of ObservationIdList is taken as the
                                            // newest row, and its server ID is written into the
                                            // local row at the same index. This only works when
                                            // the local list and the server list have the same
                                            // length and the same order. With five rows on each
                                            // side, local row 4 receives the ID of the fifth
                                            // server entry.
                                            inspectionObservationsArrayList.get(lenght - 1).setObservationID(jsonarray.getJSONObject(lenght - 1).getString("ObservationId"));
                                            // Attachments for that newest row are stored with the
                                            // ID just received from the server, so the ID must be
                                            // written first. When the entry has no
                                            // BestPracticeStatus, getString throws JSONException.
                                            // Control then jumps to the catch below, which skips
                                            // both the attachment store and the best-practice mail
                                            // check.
                                            callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonarray.getJSONObject(lenght - 1).getString("ObservationId"), jsonarray.getJSONObject(lenght - 1).getString("BestPracticeStatus"), lenght - 1);

                                            // After the newest row is handled, the mail check uses
                                            // the edited row's position, not the newest row's.
                                            // With five entries and globalposition 2, the ID is
                                            // written to row 4 but the mail check reads entry 2.
                                            JSONObject responseObject = jsonarray.getJSONObject(globalposition);
                                            if (responseObject.has("BestPracticeStatus")) {

                                                if (responseObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                                    System.out.println("SEND TO API OBSERVATION ID :- " + responseObject.getString("ObservationId"));
                                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                                    SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                                    sendEmailAsync.sendMailNotification(getActivity(), responseObject.getString("ObservationId"), this);

                                                }
                                            }
                                        } catch (JSONException e) {
                                            // Any JSON failure here leaves the newest row with the
                                            // ID it had before and is only printed.
                                            e.printStackTrace();
                                        }
                                    }

                                } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                                    System.out.println("=================================== Go To Create Customer Complaint =====================================");

                                    // Same closing logic as the internal-observation branch:
                                    // closure remarks or closure attachments mark the row closed,
                                    // and attachments are stored under the row's existing ID.
                                    if (executeCall.equalsIgnoreCase("")) {
                                        System.out.println("================== Execute Call  ==========================");
                                        System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                                        // The literal "null" counts as no remarks here as well.
                                        if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {

                                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                        }

                                        if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {

                                            // The row is marked closed and its closure attachments
                                            // stored only when one of the two lists has entries.
                                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {

                                                System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                                System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);

                                            }

                                        }


                                    } else if (executeCall.equalsIgnoreCase("1")) {

                                        System.out.println("================== Execute Call 1 ==========================");
                                        System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                                        globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                                        // Unlike the internal-observation copy, this one also
                                        // takes the row's observation name as
                                        // ElevatedFromObservationName and copies CustomerName.
                                        // Everything else follows the same pattern.
                                        Quality_Inspection_Observation_Model customerComplaintObservationModel = new Quality_Inspection_Observation_Model();
                                        customerComplaintObservationModel.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                        customerComplaintObservationModel.setElevatedFromObservationName(inspectionObservationsArrayList.get(globalposition).getObservationName());
                                        customerComplaintObservationModel.setObservationID("0");
                                        customerComplaintObservationModel.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                        customerComplaintObservationModel.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                        customerComplaintObservationModel.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                        customerComplaintObservationModel.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                        customerComplaintObservationModel.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                        customerComplaintObservationModel.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                        customerComplaintObservationModel.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());
                                        // Same first-match rule on type ID or type name. The log
                                        // lines above the test print once for every entry checked
                                        // until a match ends the loop.
                                        for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                                            System.out.println("Spinner Observation Id :- " + originalObservationTypeArrayList.get(i).getObservationId());
                                            System.out.println("Spinner Observation Name :- " + originalObservationTypeArrayList.get(i).getObservationName());

                                            System.out.println("Elevated From Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                            System.out.println("Elevated From Observation Name :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName());

                                            // Without a match the model gets no type, and the
                                            // bundle falls back to whatever the global type fields
                                            // already hold.
                                            if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                                customerComplaintObservationModel.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                                customerComplaintObservationModel.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                                System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                                globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                                globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                                System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                                System.out.println("After setting Observation Name :- " + globalobservationTypeName);

                                                customerComplaintObservationModel.setElevatedToObservationTypeID(globalobservationTypeID);
                                                customerComplaintObservationModel.setElevatedToObservationTypeName(globalobservationTypeName);
                                                break;
                                            }
                                        }

                                        customerComplaintObservationModel.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                        customerComplaintObservationModel.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                        // Copies the row's status ID instead of forcing Open, and
                                        // sets no status name. The copy is made here, before the
                                        // row is set to closed further down. Moving the closing
                                        // lines above this one would give the new observation the
                                        // closed status.
                                        customerComplaintObservationModel.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                        customerComplaintObservationModel.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                        customerComplaintObservationModel.setCustomerName(inspectionObservationsArrayList.get(globalposition).getCustomerName());
                                        customerComplaintObservationModel.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                        customerComplaintObservationModel.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                        customerComplaintObservationModel.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                        customerComplaintObservationModel.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                        customerComplaintObservationModel.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                        customerComplaintObservationModel.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                        customerComplaintObservationModel.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                        customerComplaintObservationModel.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                        customerComplaintObservationModel.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                        customerComplaintObservationModel.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                        customerComplaintObservationModel.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                        customerComplaintObservationModel.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                        customerComplaintObservationModel.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                        customerComplaintObservationModel.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                        customerComplaintObservationModel.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                        customerComplaintObservationModel.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                        customerComplaintObservationModel.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                        customerComplaintObservationModel.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                        customerComplaintObservationModel.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                        customerComplaintObservationModel.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                        customerComplaintObservationModel.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                        customerComplaintObservationModel.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                        customerComplaintObservationModel.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                        customerComplaintObservationModel.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                        customerComplaintObservationModel.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                        customerComplaintObservationModel.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                        customerComplaintObservationModel.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                        customerComplaintObservationModel.setBestPracticeClosureRemark(inspectionObservationsArrayList.get(globalposition).getBestPracticeClosureRemark());
                                        customerComplaintObservationModel.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                        customerComplaintObservationModel.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                        customerComplaintObservationModel.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                        customerComplaintObservationModel.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                        customerComplaintObservationModel.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                        customerComplaintObservationModel.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                        customerComplaintObservationModel.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                        customerComplaintObservationModel.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                        customerComplaintObservationModel.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                        customerComplaintObservationModel.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                        customerComplaintObservationModel.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                        customerComplaintObservationModel.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                        customerComplaintObservationModel.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                        customerComplaintObservationModel.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                        // Forces the new record to start with IsElevated "0",
                                        // replacing the value copied from the row a few lines
                                        // above.
                                        customerComplaintObservationModel.setIsElevated("0");
                                        // The complaint copy also starts with no attachments of
                                        // its own.
                                        customerComplaintObservationModel.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                        customerComplaintObservationModel.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                        System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                        // Closes the source row only after its status ID has been
                                        // copied into the new model above.
                                        inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                        inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                        // GO To Create Customer Complaint Observation

                                        Create_Quality_Internal_Observation_MainFragment customerComplaintFragment = new Create_Quality_Internal_Observation_MainFragment();
                                        Bundle bundle = new Bundle();
                                        // Same screen name as the other branches; only the key
                                        // order differs, which has no effect on a Bundle.
                                        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                        bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                        bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                        bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                        bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                        bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                        bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                        bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                                        bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                                        bundle.putString("typeID", globalobservationTypeID);
                                        bundle.putString("typeName", globalobservationTypeName);
                                        bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                        bundle.putBoolean("newObservation", true);
                                        bundle.putBoolean("showCancel", false);
                                        // The source row's closure attachments are stored under
                                        // its old ID before the dialog is shown.
                                        if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                            }
                                        }
                                        bundle.putSerializable("object", customerComplaintObservationModel);
                                        customerComplaintFragment.setArguments(bundle);
                                        // Same request code 101, so results from all four
                                        // elevation dialogs arrive here indistinguishably.
                                        customerComplaintFragment.setTargetFragment(Edit_Quality_Inspection_Observation_Fragment.this, 101);
                                        customerComplaintFragment.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                        customerComplaintFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                                        // Handling ends once the complaint dialog is showing.
                                        return;

                                    } else if (executeCall.equalsIgnoreCase("2")) {
                                        System.out.println("================== Execute Call 2 ==========================");
                                        try {
                                            JSONObject jsonObject1 = new JSONObject(response);
                                            JSONObject jsonDataObject = jsonObject1.getJSONObject("Data");
                                            JSONArray jsonarray = jsonDataObject.getJSONArray("ObservationIdList");
                                            int lenght = jsonarray.length();
                                            // Entry read at the edited row's position; the server
                                            // list must match the local order.
                                            JSONObject responseObject = jsonarray.getJSONObject(globalposition);
                                            if (responseObject.has("BestPracticeStatus")) {
                                                // Case-insensitive match on "Approved"; only then is
                                                // the loader shown and the mail sent.
                                                if (responseObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                                    System.out.println("SEND TO API OBSERVATION ID :- " + responseObject.getString("ObservationId"));
                                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                                    SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                                    sendEmailAsync.sendMailNotification(getActivity(), responseObject.getString("ObservationId"), this);

                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (executeCall.equalsIgnoreCase("3")) {
                                        System.out.println("================== Execute Call 3 ==========================");
                                        try {
                                            JSONObject jsonObject1 = new JSONObject(response);
                                            JSONObject jsonDataObject = jsonObject1.getJSONObject("Data");
                                            JSONArray jsonarray = jsonDataObject.getJSONArray("ObservationIdList");
                                            int lenght = jsonarray.length();

                                            // Newest row: the last server entry's ID goes to the
                                            // last local row. Both lists must be the same length.
                                            inspectionObservationsArrayList.get(lenght - 1).setObservationID(jsonarray.getJSONObject(lenght - 1).getString("ObservationId"));
                                            // Fails with JSONException before storing anything
                                            // when the last entry has no BestPracticeStatus.
                                            callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonarray.getJSONObject(lenght - 1).getString("ObservationId"), jsonarray.getJSONObject(lenght - 1).getString("BestPracticeStatus"), lenght - 1);

                                            // Mail check for the edited row, which is a separate
                                            // lookup from the newest-row update above.
                                            JSONObject responseObject = jsonarray.getJSONObject(globalposition);
                                            if (responseObject.has("BestPracticeStatus")) {

                                                if (responseObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                                    System.out.println("SEND TO API OBSERVATION ID :- " + responseObject.getString("ObservationId"));
                                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                                    SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                                    sendEmailAsync.sendMailNotification(getActivity(), responseObject.getString("ObservationId"), this);

                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {

                                    // Walk-with-client follows the same four executeCall steps as
                                    // the other types.
                                    System.out.println("=================================== Go To Create Walk With Client =====================================");

                                    // Closing path: remarks that are present, or any closure
                                    // attachment, mark the row closed.
                                    if (executeCall.equalsIgnoreCase("")) {
                                        System.out.println("================== Execute Call  ==========================");
                                        System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                                        if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {

                                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                        }

                                        if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {

                                            // Closure attachments are stored under the row's
                                            // current ID only when one of the lists has entries.
                                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {

                                                System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                                System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);

                                            }

                                        }


                                    } else if (executeCall.equalsIgnoreCase("1")) {
                                        // isElevated is set only here and in the user-defined
                                        // branch. The internal-observation and customer-complaint
                                        // elevations leave it unchanged.
                                        isElevated = true;
                                        System.out.println("================== Execute Call 1 ==========================");
                                        System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                                        globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                                        // Copy of the row with ObservationID "0" and the old ID as
                                        // ElevatedFromObservationID. Unlike the complaint copy, it
                                        // does not take ElevatedFromObservationName or
                                        // CustomerName.
                                        Quality_Inspection_Observation_Model walkWithClientObservationModel = new Quality_Inspection_Observation_Model();
                                        walkWithClientObservationModel.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                        walkWithClientObservationModel.setObservationID("0");
                                        walkWithClientObservationModel.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                        walkWithClientObservationModel.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                        walkWithClientObservationModel.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                        walkWithClientObservationModel.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                        walkWithClientObservationModel.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                        walkWithClientObservationModel.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                        walkWithClientObservationModel.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());
                                        for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                                            // First type matching by ID or by name wins. With no
                                            // match, the previous global type values are reused
                                            // for the bundle.
                                            if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                                walkWithClientObservationModel.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                                walkWithClientObservationModel.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                                System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                                globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                                globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                                System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                                System.out.println("After setting Observation Name :- " + globalobservationTypeName);

                                                walkWithClientObservationModel.setElevatedToObservationTypeID(globalobservationTypeID);
                                                walkWithClientObservationModel.setElevatedToObservationTypeName(globalobservationTypeName);
                                                break;
                                            }
                                        }

                                        walkWithClientObservationModel.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                        walkWithClientObservationModel.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                        // Copies the row's current status ID. This must stay above
                                        // the lines that close the row, or the copy would take the
                                        // closed status.
                                        walkWithClientObservationModel.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                        walkWithClientObservationModel.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                        walkWithClientObservationModel.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                        walkWithClientObservationModel.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                        walkWithClientObservationModel.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                        walkWithClientObservationModel.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                        walkWithClientObservationModel.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                        walkWithClientObservationModel.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                        walkWithClientObservationModel.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                        walkWithClientObservationModel.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                        walkWithClientObservationModel.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                        walkWithClientObservationModel.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                        walkWithClientObservationModel.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                        walkWithClientObservationModel.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                        walkWithClientObservationModel.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                        walkWithClientObservationModel.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                        walkWithClientObservationModel.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                        walkWithClientObservationModel.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                        walkWithClientObservationModel.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                        walkWithClientObservationModel.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                        walkWithClientObservationModel.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                        walkWithClientObservationModel.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                        walkWithClientObservationModel.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                        walkWithClientObservationModel.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                        walkWithClientObservationModel.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                        walkWithClientObservationModel.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                        walkWithClientObservationModel.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                        walkWithClientObservationModel.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                        walkWithClientObservationModel.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                        walkWithClientObservationModel.setBestPracticeClosureRemark(inspectionObservationsArrayList.get(globalposition).getBestPracticeClosureRemark());
                                        walkWithClientObservationModel.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                        walkWithClientObservationModel.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                        walkWithClientObservationModel.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                        walkWithClientObservationModel.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                        walkWithClientObservationModel.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                        walkWithClientObservationModel.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                        walkWithClientObservationModel.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                        walkWithClientObservationModel.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                        walkWithClientObservationModel.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                        walkWithClientObservationModel.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                        walkWithClientObservationModel.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                        walkWithClientObservationModel.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                        walkWithClientObservationModel.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                        walkWithClientObservationModel.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                        // The new record always starts with IsElevated "0",
                                        // whatever was copied from the row.
                                        walkWithClientObservationModel.setIsElevated("0");
                                        // No attachments are carried over; both lists start empty.
                                        walkWithClientObservationModel.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                        walkWithClientObservationModel.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                        System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                        // The source row is closed locally before the dialog
                                        // opens.
                                        inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                        inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                        // GO To Create Walk With Client Observation

                                        Create_Quality_Internal_Observation_MainFragment customerComplaintFragment = new Create_Quality_Internal_Observation_MainFragment();
                                        // The bundle has the same keys as in the other branches.
                                        // The variable name above does not affect which model is
                                        // passed; the walk-with-client copy goes under "object".
                                        Bundle bundle = new Bundle();
                                        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                        bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                        bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                        bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                        bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                        bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                        bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                        bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                                        bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                                        bundle.putString("typeID", globalobservationTypeID);
                                        bundle.putString("typeName", globalobservationTypeName);
                                        bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                        bundle.putBoolean("newObservation", true);
                                        bundle.putBoolean("showCancel", false);
                                        // Closure attachments are stored under the source row's
                                        // old ID before the dialog is shown.
                                        if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                            }
                                        }
                                        bundle.putSerializable("object", walkWithClientObservationModel);
                                        customerComplaintFragment.setArguments(bundle);
                                        // Request code 101 routes the result back here, as in the
                                        // other branches.
                                        customerComplaintFragment.setTargetFragment(Edit_Quality_Inspection_Observation_Fragment.this, 101);
                                        customerComplaintFragment.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                        customerComplaintFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));


                                        // Nothing else runs for this update once the dialog is
                                        // showing.
                                        return;

                                    } else if (executeCall.equalsIgnoreCase("2")) {
                                        System.out.println("================== Execute Call 2 ==========================");
                                        try {
                                            JSONObject jsonObject1 = new JSONObject(response);
                                            JSONObject jsonDataObject = jsonObject1.getJSONObject("Data");
                                            JSONArray jsonarray = jsonDataObject.getJSONArray("ObservationIdList");
                                            int lenght = jsonarray.length();
                                            // Looks up the server entry at the edited row's index;
                                            // an index past the end is caught below and skips the
                                            // mail.
                                            JSONObject responseObject = jsonarray.getJSONObject(globalposition);
                                            if (responseObject.has("BestPracticeStatus")) {
                                                // The mail is sent only for "Approved" in any case.
                                                if (responseObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                                    System.out.println("SEND TO API OBSERVATION ID :- " + responseObject.getString("ObservationId"));
                                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                                    SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                                    sendEmailAsync.sendMailNotification(getActivity(), responseObject.getString("ObservationId"), this);

                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (executeCall.equalsIgnoreCase("3")) {
                                        System.out.println("================== Execute Call 3 ==========================");
                                        try {
                                            JSONObject jsonObject1 = new JSONObject(response);
                                            JSONObject jsonDataObject = jsonObject1.getJSONObject("Data");
                                            JSONArray jsonarray = jsonDataObject.getJSONArray("ObservationIdList");
                                            int lenght = jsonarray.length();

                                            // The last server entry is matched to the last local
                                            // row to hand the newest observation its server ID.
                                            inspectionObservationsArrayList.get(lenght - 1).setObservationID(jsonarray.getJSONObject(lenght - 1).getString("ObservationId"));
                                            callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonarray.getJSONObject(lenght - 1).getString("ObservationId"), jsonarray.getJSONObject(lenght - 1).getString("BestPracticeStatus"), lenght - 1);

                                            // Separate mail check for the edited row's position
                                            // after the newest row's attachments are stored.
                                            JSONObject responseObject = jsonarray.getJSONObject(globalposition);
                                            if (responseObject.has("BestPracticeStatus")) {
                                                if (responseObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                                    System.out.println("SEND TO API OBSERVATION ID :- " + responseObject.getString("ObservationId"));
                                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                                    SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                                    sendEmailAsync.sendMailNotification(getActivity(), responseObject.getString("ObservationId"), this);

                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                } else {

                                    // Any inspection type name other than the three constants
                                    // lands here, including one that differs only in case, since
                                    // equals() is case-sensitive.
                                    System.out.println("=================================== Go To Create User Defined =====================================");

                                    // Closing path, identical to the other types.
                                    if (executeCall.equalsIgnoreCase("")) {
                                        System.out.println("================== Execute Call  ==========================");
                                        System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                                        // Remarks must be non-null, non-empty and not the text
                                        // "null" to close the row.
                                        if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {

                                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                        }

                                        if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {

                                            // Either closure list with entries closes the row and
                                            // triggers the attachment store.
                                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {

                                                System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                                System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);


                                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);

                                            }

                                        }


                                    } else if (executeCall.equalsIgnoreCase("1")) {
                                        // Marks that an elevation started from this fragment.
                                        isElevated = true;
                                        System.out.println("================== Execute Call 1 ==========================");
                                        System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                                        globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                                        // User-defined copy: same fields as the walk-with-client
                                        // copy, with ObservationID "0" and the old ID recorded as
                                        // the source.
                                        Quality_Inspection_Observation_Model otherInspectionObservationModel = new Quality_Inspection_Observation_Model();
                                        otherInspectionObservationModel.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                        otherInspectionObservationModel.setObservationID("0");
                                        otherInspectionObservationModel.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                        otherInspectionObservationModel.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                        otherInspectionObservationModel.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                        otherInspectionObservationModel.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                        otherInspectionObservationModel.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                        otherInspectionObservationModel.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                        otherInspectionObservationModel.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());
                                        for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                                            // First entry matching the elevated-to type ID or name
                                            // wins; without a match, the global type fields keep
                                            // their previous values.
                                            if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                                otherInspectionObservationModel.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                                otherInspectionObservationModel.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                                System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                                globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                                globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                                System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                                System.out.println("After setting Observation Name :- " + globalobservationTypeName);

                                                otherInspectionObservationModel.setElevatedToObservationTypeID(globalobservationTypeID);
                                                otherInspectionObservationModel.setElevatedToObservationTypeName(globalobservationTypeName);
                                                break;
                                            }
                                        }
                                        otherInspectionObservationModel.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                        otherInspectionObservationModel.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                        // The status ID is copied before the source row is closed
                                        // below, so the new record takes the row's pre-closing
                                        // status.
                                        otherInspectionObservationModel.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                        otherInspectionObservationModel.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                        otherInspectionObservationModel.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                        otherInspectionObservationModel.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                        otherInspectionObservationModel.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                        otherInspectionObservationModel.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                        otherInspectionObservationModel.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                        otherInspectionObservationModel.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                        otherInspectionObservationModel.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                        otherInspectionObservationModel.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                        otherInspectionObservationModel.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                        otherInspectionObservationModel.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                        otherInspectionObservationModel.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                        otherInspectionObservationModel.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                        otherInspectionObservationModel.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                        otherInspectionObservationModel.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                        otherInspectionObservationModel.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                        otherInspectionObservationModel.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                        otherInspectionObservationModel.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                        otherInspectionObservationModel.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                        otherInspectionObservationModel.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                        otherInspectionObservationModel.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                        otherInspectionObservationModel.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                        otherInspectionObservationModel.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                        otherInspectionObservationModel.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                        otherInspectionObservationModel.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                        otherInspectionObservationModel.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                        otherInspectionObservationModel.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                        otherInspectionObservationModel.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                        otherInspectionObservationModel.setBestPracticeClosureRemark(inspectionObservationsArrayList.get(globalposition).getBestPracticeClosureRemark());
                                        otherInspectionObservationModel.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                        otherInspectionObservationModel.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                        otherInspectionObservationModel.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                        otherInspectionObservationModel.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                        otherInspectionObservationModel.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                        otherInspectionObservationModel.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                        otherInspectionObservationModel.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                        otherInspectionObservationModel.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                        otherInspectionObservationModel.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                        otherInspectionObservationModel.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                        otherInspectionObservationModel.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                        otherInspectionObservationModel.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                        otherInspectionObservationModel.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                        otherInspectionObservationModel.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                        // Overrides the copied IsElevated so the new record starts
                                        // as "0".
                                        otherInspectionObservationModel.setIsElevated("0");
                                        // The new record starts without attachments.
                                        otherInspectionObservationModel.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                        otherInspectionObservationModel.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                        System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                        // Local closing of the source row, done before the dialog
                                        // is shown.
                                        inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                        inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                        // GO To Create User Defined Observation

                                        Create_Quality_Internal_Observation_MainFragment otherFragment = new Create_Quality_Internal_Observation_MainFragment();
                                        // Bundle keys match the other branches; typeID and
                                        // typeName come from the global fields set by the lookup
                                        // above.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                        bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                        bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                        bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                                        bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                        bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                        bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                        bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                        bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                                        bundle.putString("typeID", globalobservationTypeID);
                                        bundle.putString("typeName", globalobservationTypeName);
                                        bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                        bundle.putBoolean("newObservation", true);
                                        bundle.putBoolean("showCancel", false);
                                        // Closure attachments are stored under the source row's ID
                                        // before the dialog opens.
                                        if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                            }
                                        }
                                        bundle.putSerializable("object", otherInspectionObservationModel);
                                        otherFragment.setArguments(bundle);
                                        // Result returns to this fragment under request code 101.
                                        otherFragment.setTargetFragment(Edit_Quality_Inspection_Observation_Fragment.this, 101);
                                        otherFragment.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                        otherFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                                        // Handling ends once the dialog is showing.
                                        return;

                                    } else if (executeCall.equalsIgnoreCase("2")) {
                                        System.out.println("================== Execute Call 2 ==========================");
                                        try {
                                            JSONObject jsonObject1 = new JSONObject(response);
                                            JSONObject jsonDataObject = jsonObject1.getJSONObject("Data");
                                            JSONArray jsonarray = jsonDataObject.getJSONArray("ObservationIdList");
                                            int lenght = jsonarray.length();
                                            // The server entry at the edited row's position
                                            // decides whether a mail is sent.
                                            JSONObject responseObject = jsonarray.getJSONObject(globalposition);
                                            if (responseObject.has("BestPracticeStatus")) {
                                                if (responseObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                                    System.out.println("SEND TO API OBSERVATION ID :- " + responseObject.getString("ObservationId"));
                                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                                    SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                                    sendEmailAsync.sendMailNotification(getActivity(), responseObject.getString("ObservationId"), this);

                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (executeCall.equalsIgnoreCase("3")) {
                                        System.out.println("================== Execute Call 3 ==========================");
                                        try {
                                            JSONObject jsonObject1 = new JSONObject(response);
                                            JSONObject jsonDataObject = jsonObject1.getJSONObject("Data");
                                            JSONArray jsonarray = jsonDataObject.getJSONArray("ObservationIdList");
                                            int lenght = jsonarray.length();

                                            // The newest row gets the last server entry's ID; this
                                            // assumes equal list lengths.
                                            inspectionObservationsArrayList.get(lenght - 1).setObservationID(jsonarray.getJSONObject(lenght - 1).getString("ObservationId"));
                                            // Attachments for the newest row are stored with its
                                            // fresh server ID and best-practice status.
                                            callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonarray.getJSONObject(lenght - 1).getString("ObservationId"), jsonarray.getJSONObject(lenght - 1).getString("BestPracticeStatus"), lenght - 1);

                                            // The edited row's entry is then checked for an
                                            // approved best practice.
                                            JSONObject responseObject = jsonarray.getJSONObject(globalposition);
                                            if (responseObject.has("BestPracticeStatus")) {
                                                if (responseObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                                    System.out.println("SEND TO API OBSERVATION ID :- " + responseObject.getString("ObservationId"));
                                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                                    SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                                    sendEmailAsync.sendMailNotification(getActivity(), responseObject.getString("ObservationId"), this);

                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            } else if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            }
                        } catch (JSONException e) {
                            // Any JSON failure in the outer parse is only printed; the loader was
                            // already hidden at the top.
                            e.printStackTrace();
                        }

                }
            }
        }
    }


    /**
     * Hides the loader shown before the mail call. Neither the success flag nor the response is
     * examined, so a failed mail produces no message.
     */
    @Override
    public void onSendEmailNotification(boolean isSuccess, String response) {

        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Observer notifications are ignored.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * The color must be in a format Color.parseColor accepts, such as "#1E88E5" or "#FF1E88E5";
     * "1E88E5" without '#' throws IllegalArgumentException. The toolbar call runs first, so a bad
     * color still reaches it before the exception stops the tinting. Both views must already be
     * bound when this is called.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);

        // The same parsed color tints the observation label and, below, the add icon.
        textViewObservation.setTextColor(Color.parseColor(color));

        imageViewAddObservation.setColorFilter(Color.parseColor(color));

    }
}

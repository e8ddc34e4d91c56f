package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.common.SendEmailAsync;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply after an HSE inspection observation is saved. Depending on the
 * inspection type name and executeCall, it closes the edited row locally, stores attachments,
 * opens the create dialog for an elevated copy, or sends a best-practice mail.
 */
public class Edit_HSE_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable,
        Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed, OnSendEmailNotification,
        Closure_Remark_Interface {
    private FragmentManager fragmentManager;
    /**
     * Index of the row being edited. It is used on both inspectionObservationsArrayList and the
     * server's ObservationIdList, so the two must stay in the same order.
     */
    private int globalposition;
    private ImageView imageViewAddObservation;
    /**
     * Set to true when a walk-with-client or user-defined row is elevated.
     */
    private boolean isElevated;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textViewObservation;
    /**
     * Inspection-level model. Its inspection type name picks the branch, and it supplies project,
     * region, location and type for uploads and the dialog bundle.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    /**
     * Full list of observation types, searched on elevation for the elevated-to type by ID or
     * name.
     */
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    /**
     * Local rows, kept in the same order as the server's ObservationIdList.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * Type ID and name from the last lookup match. They start as "" and are not cleared between
     * responses, so a lookup with no match passes on the previous pair.
     */
    private String globalobservationTypeID = "";
    private String globalobservationTypeName = "";
    /**
     * Follow-up selector after a successful save: "", "1", "2" or "3".
     */
    private String executeCall = "";
    /**
     * ID of the row being elevated, passed to the create dialog as "elevatedFromObservationID". It
     * keeps its last value between elevations.
     */
    private String globalElevatedFromObservationID = "";

    /**
     * Save result: hides the loader, toasts the server message, and on success runs the follow-up
     * chosen by inspection type and executeCall. On failure it only checks for an invalid token.
     */
    @Override
    public void onUpdatedInspection(final boolean isSuccess, String response) {
        // The loader is hidden first so it is dismissed even when the response is empty, the
        // literal "null", or unparseable and nothing else runs.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // An empty body or the text "null" counts as no response. Nothing is shown and no local
        // state changes.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The server Message is toasted before isSuccess is checked, so both outcomes show
                // it. If Message is missing, getString throws, and the outer catch skips all
                // further handling, including the token check.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));
                // Only a successful response changes local state. Every success case below indexes
                // inspectionObservationsArrayList with globalposition, which must be a valid
                // index.
                if (isSuccess) {
                    // Resets the application-wide new-action-by-name flag to false once the server
                    // has accepted the update.
                    spcl_application.setNewActionByName(false);
                    // Chooses the branch by inspection type name. Internal observation, customer
                    // complaint and walk with client each have a branch, and any other name falls
                    // to the final else. The comparison is exact and case-sensitive, and
                    // getInspectionTypeName() must return a non-null value here.
                    if (updateQualityInspectionModel.getInspectionTypeName().
                            equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("=================================== Go To Create Internal Observation =====================================");
                        // executeCall picks the follow-up after a successful save. "" is a plain
                        // update. "1" elevates the edited row into a new observation. "2" sends
                        // the best-practice mail. "3" stores the attachments of the newest row and
                        // may then send the mail. Any other value does nothing beyond the toast.
                        // Each inspection-type branch below repeats these four cases.
                        if (executeCall.equalsIgnoreCase("")) {
                            /*Simple Case When Observation Is Updated*/
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            // A closure remark closes the row locally. Null, empty and the literal
                            // "null" all count as no remark.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                /*Observation Is Going To Close*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }
                            // Closure attachments also close the row, and they are uploaded only
                            // when at least one closure image or document exists. With no remark
                            // and no closure attachments, the row keeps its current status.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                    inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureDocumentAttachmentsArrayList().size());
                                    /*Observation Is Going To Close*/
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                            Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                            Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    // The status is set to closed before the upload call is made.
                                    // The upload is keyed by the inspection's project ID and the
                                    // row's existing ObservationID and position.
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                            inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                            globalposition);
                                }
                            }
                        } else if (!executeCall.equalsIgnoreCase("")) {
                            // Elevation copies the edited row into a new observation, closes the
                            // source row locally, uploads the source's closure attachments if any,
                            // and opens the create dialog with the copy.
                            if (executeCall.equalsIgnoreCase("1")) {
                                System.out.println("================== Execute Call 1 ==========================");
                                /*Go To Add New Observation*/
                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).
                                        getObservationID());
                                /*Assigning Old Observation Id As Elevated From Observation Id*/
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                // Fields are copied one by one from the source row. A field added
                                // to Quality_Inspection_Observation_Model stays unset on the copy
                                // unless it is also set here and in the other three elevation
                                // branches.
                                Quality_Inspection_Observation_Model observation_model = new Quality_Inspection_Observation_Model();
                                /*Preparing New Object To Create New Internal Observation*/
                                /*Setting Old Observation Id As Elevated From Observation Id*/
                                observation_model.setElevatedFromObservationID(
                                        inspectionObservationsArrayList.get(globalposition).getObservationID());
                                /*Setting Default Observation Id*/
                                observation_model.setObservationID("0");
                                /*Setting Old Observation Details*/
                                observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());
                                /*Setting Updated Observation Type Details*/
                                for (int j = 0; j < originalObservationTypeArrayList.size(); j++) {
                                    // Looks up the elevated-to type in the full type list,
                                    // matching by ID or by name, so either field alone is enough.
                                    // The first match wins. If nothing matches, the copy's type
                                    // fields stay unset, and the bundle carries whatever
                                    // globalobservationTypeID and globalobservationTypeName
                                    // already held, which is "" until the first match. Every
                                    // entry's getObservationId() must be non-null for equals to be
                                    // called on it.
                                    if (originalObservationTypeArrayList.get(j).getObservationId().equals(
                                            inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                            originalObservationTypeArrayList.get(j).getObservationName().equals(
                                                    inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                        observation_model.setObservationTypeID(originalObservationTypeArrayList.get(j).getObservationId());
                                        observation_model.setObservationTypeName(originalObservationTypeArrayList.get(j).getObservationName());
                                        System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).
                                                getElevatedToObservationTypeID());
                                        globalobservationTypeID = originalObservationTypeArrayList.get(j).getObservationId();
                                        globalobservationTypeName = originalObservationTypeArrayList.get(j).getObservationName();
                                        System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                        System.out.println("After setting Observation Name :- " + globalobservationTypeName);
                                        observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                        observation_model.setElevatedToObservationTypeName(globalobservationTypeName);
                                        // Stops at the first match. If one entry matches by ID and
                                        // a later one by name, the earlier entry is used.
                                        break;
                                    }
                                }
                                /*Setting Old Observation Inspection Type*/
                                observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                /*Default Status is Open*/
                                observation_model.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
                                // Together with the line above, this makes the
                                // internal-observation copy always start Open. The other three
                                // branches copy the source row's status ID instead.
                                observation_model.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);
                                /*Setting Old Observation Date and other details*/
                                observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                observation_model.setBestPracticeClosureRemark(inspectionObservationsArrayList.get(globalposition).getBestPracticeClosureRemark());
                                observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                // The copy keeps the source row's showCancel flag, while the
                                // bundle separately passes showCancel false to the dialog.
                                observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                /*Setting Is Elevated and other Details*/
                                observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                /*Setting Closure Remarks and other details*/
                                observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // This overrides the isElevated value copied a few lines up, so
                                // the new observation always starts with isElevated "0".
                                observation_model.setIsElevated("0");
                                /*Set Observation Attachments As Blank List*/
                                observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                // The copy starts with empty observation attachment lists, so the
                                // source row's images and documents are not carried over. Only the
                                // source row's closure attachments are uploaded below.
                                observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                /*Setting Observation Status To Closed*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                // The source row is closed only after every field has been copied.
                                // The complaint, walk-with-client and user-defined branches copy
                                // the source status ID onto the new observation, so closing first
                                // would make their copy start closed.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                /*Go To Add Internal Observation Fragment*/
                                Create_Quality_Internal_Observation_MainFragment create_quality_internal_observation_fragment =
                                        new Create_Quality_Internal_Observation_MainFragment();
                                // Region, project, location and inspection type in the bundle come
                                // from the inspection-level model, not from the source row. The
                                // serialized copy carries the row's own values.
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
                                // typeID and typeName come from the type lookup above. If no entry
                                // matched, they carry the pair left from an earlier response.
                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);
                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                // Every elevation passes newObservation true and showCancel false.
                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);
                                // The source row's closure attachments are uploaded under its
                                // existing ObservationID before the dialog opens. The upload
                                // starts whatever the user then does in the dialog.
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                    if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                            inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                        callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                                inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                                globalposition);
                                    }
                                }
                                // The copy is passed under the key "object", so
                                // Quality_Inspection_Observation_Model must stay Serializable for
                                // this call to compile.
                                bundle.putSerializable("object", observation_model); /*Set New Observation Object As Serialized Object*/

                                // These checks only log the source row's attachment counts. The
                                // copy's lists were emptied above.
                                if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                    System.out.println("Go to New Observation Image List Size :- " +
                                            inspectionObservationsArrayList.get(globalposition).
                                                    getObservationImageAttachmentsArrayList().size());
                                }
                                if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                    System.out.println("Go to New Observation Document List Size :- " +
                                            inspectionObservationsArrayList.get(globalposition).
                                                    getObservationDocumentAttachmentsArrayList().size());
                                }
                                // Arguments are set before show(), because a fragment's arguments
                                // cannot be replaced once it has been added and its state saved.
                                create_quality_internal_observation_fragment.setArguments(bundle);
                                // Results the create dialog sends to its target come back to this
                                // fragment under request code 101.
                                create_quality_internal_observation_fragment.setTargetFragment(Edit_HSE_Inspection_Observation_Fragment.this, 101);
                                // The style must be set before show(), because DialogFragment
                                // applies it when it builds the dialog.
                                create_quality_internal_observation_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                // The dialog is shown through fragmentManager, so that field must
                                // be set before an elevation response arrives. The tag comes from
                                // a string resource.
                                create_quality_internal_observation_fragment.show(fragmentManager, getResources().
                                        getString(R.string.add_observation_dialog_title));

                            } else if (executeCall.equalsIgnoreCase("2")) {
                                // Mail only. No local row changes in this case.
                                System.out.println("================== Execute Call 2 ==========================");
                                /*Send Mail In Case Of Best Practice Observation*/
                                JSONObject jsonObj = null;
                                try {
                                    // The response is parsed again here. The outer parse already
                                    // succeeded, so a JSONException here comes from Data,
                                    // ObservationIdList or an entry being absent or of the wrong
                                    // type.
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // Reads the server entry at the edited row's position, so the
                                    // response list must keep the order of
                                    // inspectionObservationsArrayList. A position past the end of
                                    // the array throws JSONException, and no mail is sent.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    // The mail goes out only when BestPracticeStatus is present
                                    // and equals "Approved", ignoring case, so "approved" also
                                    // matches. Any other value sends nothing and changes nothing
                                    // locally.
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            // The loader shown here is hidden in
                                            // onSendEmailNotification, so each show on this path
                                            // relies on SendEmailAsync calling back to this
                                            // fragment.
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A parse failure here only prints the trace. The toast has
                                    // already been shown, and no mail is sent.
                                    e.printStackTrace();
                                }
                            } else if (executeCall.equalsIgnoreCase("3")) {
                                // Stores the newest row's attachments first, then decides on the
                                // mail from the edited row. These can be two different rows.
                                System.out.println("================== Execute Call 3 ==========================");
                                /*Store Attachments Of The Last Observation And Send Mail In Case of Best Practice*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // The server's ObservationIdList is treated as index-aligned
                                    // with inspectionObservationsArrayList. Its last entry is
                                    // taken as the newest local row, and the ObservationId the
                                    // server assigned is written onto that row before its
                                    // attachments are stored. With 4 entries, index 3 is used in
                                    // both lists. The list must hold at least one entry.
                                    inspectionObservationsArrayList.get(arraySize - 1).
                                            setObservationID(jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"));
                                    // Attachments are stored under the ID the server just
                                    // returned, not under whatever ID the local row held before
                                    // the save, so the write-back above must come first. If the
                                    // entry has no BestPracticeStatus key, getString throws
                                    // JSONException and the catch skips both the upload and the
                                    // mail check below.
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                            jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"),
                                            jsonArray.getJSONObject(arraySize - 1).getString("BestPracticeStatus"),
                                            arraySize - 1);
                                    // The mail decision reads the edited row at globalposition,
                                    // not the newest row used for the upload. With 4 entries and
                                    // globalposition 1, attachments go to entry 3 while the mail
                                    // check reads entry 1.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName().
                            equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        // The customer complaint elevation differs from the internal one in three
                        // ways: it also copies the source observation name and the customer name,
                        // and it takes the copy's status ID from the source row instead of setting
                        // Open.
                        System.out.println("=================================== Go To Create Customer Complaint =====================================");
                        if (executeCall.equalsIgnoreCase("")) {
                            /*Simple Case When Observation Is Updated*/
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            // Same closing rule as in the internal branch: a remark that is not
                            // null, empty or "null" closes the row locally.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                /*Observation Is Going To Close*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }
                            // Closure attachments close the row and are uploaded only when at
                            // least one image or document exists.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                    inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureDocumentAttachmentsArrayList().size());
                                    /*Observation Is Going To Close*/
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                            Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                            Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    // The row is marked closed before the upload call, keyed by
                                    // the project ID and the row's current ObservationID.
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                            inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                            globalposition);
                                }
                            }
                        } else if (!executeCall.equalsIgnoreCase("")) {
                            // Elevation for customer complaints. This branch does not set
                            // isElevated.
                            if (executeCall.equalsIgnoreCase("1")) {
                                System.out.println("================== Execute Call 1 ==========================");
                                /*Go To Add New Observation*/
                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).
                                        getObservationID());
                                /*Assigning Old Observation Id As Elevated From Observation Id*/
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                Quality_Inspection_Observation_Model observation_model = new Quality_Inspection_Observation_Model();
                                /*Preparing New Object To Create New Internal Observation*/
                                /*Setting Old Observation Id As Elevated From Observation Id*/
                                observation_model.setElevatedFromObservationID(
                                        inspectionObservationsArrayList.get(globalposition).getObservationID());
                                // Only the complaint branch records the source observation name on
                                // the copy.
                                observation_model.setElevatedFromObservationName(
                                        inspectionObservationsArrayList.get(globalposition).getObservationName());
                                /*Setting Default Observation Id*/
                                observation_model.setObservationID("0");
                                /*Setting Old Observation Details*/
                                observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());
                                /*Setting Updated Observation Type Details*/
                                for (int j = 0; j < originalObservationTypeArrayList.size(); j++) {
                                    System.out.println("Spinner Observation Id :- "
                                            + originalObservationTypeArrayList.get(j).getObservationId());
                                    System.out.println("Spinner Observation Name :- "
                                            + originalObservationTypeArrayList.get(j).getObservationName());
                                    System.out.println("Elevated From Observation Id :- " +
                                            inspectionObservationsArrayList.get(globalposition).
                                                    getElevatedToObservationTypeID());
                                    System.out.println("Elevated From Observation Name :- " +
                                            inspectionObservationsArrayList.get(globalposition).
                                                    getElevatedToObservationTypeName());
                                    // Same lookup as in the internal branch: ID or name match,
                                    // first match wins, and the previous type pair is kept when
                                    // nothing matches. The prints above run for every entry
                                    // scanned.
                                    if (originalObservationTypeArrayList.get(j).getObservationId().equals(
                                            inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                            originalObservationTypeArrayList.get(j).getObservationName().equals(
                                                    inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                        observation_model.setObservationTypeID(originalObservationTypeArrayList.get(j).getObservationId());
                                        observation_model.setObservationTypeName(originalObservationTypeArrayList.get(j).getObservationName());
                                        System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).
                                                getElevatedToObservationTypeID());
                                        globalobservationTypeID = originalObservationTypeArrayList.get(j).getObservationId();
                                        globalobservationTypeName = originalObservationTypeArrayList.get(j).getObservationName();
                                        System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                        System.out.println("After setting Observation Name :- " + globalobservationTypeName);
                                        observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                        observation_model.setElevatedToObservationTypeName(globalobservationTypeName);
                                        break;
                                    }
                                }
                                /*Setting Old Observation Inspection Type*/
                                observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // Copied before the source row is closed below, so the new
                                // observation starts with the source row's current status ID.
                                observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                /*Setting Old Observation Date and other details*/
                                observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                // Customer name is carried over only in the complaint branch.
                                observation_model.setCustomerName(inspectionObservationsArrayList.get(globalposition).getCustomerName());
                                observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                observation_model.setBestPracticeClosureRemark(inspectionObservationsArrayList.get(globalposition).getBestPracticeClosureRemark());
                                observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                /*Setting Is Elevated and other Details*/
                                observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                /*Setting Closure Remarks and other details*/
                                observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // Overrides the isElevated copied above, so the copy starts with
                                // "0".
                                observation_model.setIsElevated("0");
                                /*Set Observation Attachments As Blank List*/
                                observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                /*Setting Observation Status To Closed*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                // Must stay after the status copy above, or the copy would take
                                // the closed status.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                /*Go To Add Internal Observation Fragment*/
                                Create_Quality_Internal_Observation_MainFragment create_quality_internal_observation_fragment =
                                        new Create_Quality_Internal_Observation_MainFragment();
                                // Same bundle keys as in the internal branch. Key order in a
                                // Bundle does not matter.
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
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                    if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                            inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                        callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                                inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                                globalposition);
                                    }
                                }
                                // The copy is added after the closure upload call, which works
                                // only on the source row's ID and position.
                                bundle.putSerializable("object", observation_model); /*Set New Observation Object As Serialized Object*/
                                create_quality_internal_observation_fragment.setArguments(bundle);
                                create_quality_internal_observation_fragment.setTargetFragment(Edit_HSE_Inspection_Observation_Fragment.this, 101);
                                create_quality_internal_observation_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_internal_observation_fragment.show(fragmentManager, getResources().
                                        getString(R.string.add_observation_dialog_title));

                            } else if (executeCall.equalsIgnoreCase("2")) {
                                // Mail only, decided by the server entry at globalposition.
                                System.out.println("================== Execute Call 2 ==========================");
                                /*Send Mail In Case Of Best Practice Observation*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // The server list must be in the same order as the local rows
                                    // for this position to match the edited row.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (executeCall.equalsIgnoreCase("3")) {
                                // Stores the newest row's attachments, then checks the edited row
                                // for the mail.
                                System.out.println("================== Execute Call 3 ==========================");
                                /*Store Attachments Of The Last Observation And Send Mail In Case of Best Practice*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // The last server entry's ID is written onto the last local
                                    // row before its attachments are stored under that ID.
                                    inspectionObservationsArrayList.get(arraySize - 1).
                                            setObservationID(jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"));
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                            jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"),
                                            jsonArray.getJSONObject(arraySize - 1).getString("BestPracticeStatus"),
                                            arraySize - 1);
                                    // The mail check uses globalposition, which may differ from
                                    // the last index used for the upload.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName().
                            equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                        // Walk-with-client elevation follows the complaint branch without the
                        // customer and source-name fields, and it also sets isElevated.
                        System.out.println("=================================== Go To Create Walk With Client =====================================");
                        // Plain update: only the closure rules below apply.
                        if (executeCall.equalsIgnoreCase("")) {
                            /*Simple Case When Observation Is Updated*/
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                /*Observation Is Going To Close*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }
                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                    inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureDocumentAttachmentsArrayList().size());
                                    /*Observation Is Going To Close*/
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                            Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                            Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                            inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                            globalposition);
                                }
                            }
                        } else if (!executeCall.equalsIgnoreCase("")) {
                            if (executeCall.equalsIgnoreCase("1")) {
                                // Set in the walk-with-client and user-defined elevations. The
                                // internal and complaint elevations leave it unchanged.
                                isElevated = true;
                                System.out.println("================== Execute Call 1 ==========================");
                                /*Go To Add New Observation*/
                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).
                                        getObservationID());
                                /*Assigning Old Observation Id As Elevated From Observation Id*/
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                Quality_Inspection_Observation_Model observation_model = new Quality_Inspection_Observation_Model();
                                /*Preparing New Object To Create New Internal Observation*/
                                /*Setting Old Observation Id As Elevated From Observation Id*/
                                observation_model.setElevatedFromObservationID(
                                        inspectionObservationsArrayList.get(globalposition).getObservationID());
                                /*Setting Default Observation Id*/
                                observation_model.setObservationID("0");
                                /*Setting Old Observation Details*/
                                observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());
                                /*Setting Updated Observation Type Details*/
                                for (int j = 0; j < originalObservationTypeArrayList.size(); j++) {
                                    if (originalObservationTypeArrayList.get(j).getObservationId().equals(
                                            inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                            originalObservationTypeArrayList.get(j).getObservationName().equals(
                                                    inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                        observation_model.setObservationTypeID(originalObservationTypeArrayList.get(j).getObservationId());
                                        observation_model.setObservationTypeName(originalObservationTypeArrayList.get(j).getObservationName());
                                        System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).
                                                getElevatedToObservationTypeID());
                                        globalobservationTypeID = originalObservationTypeArrayList.get(j).getObservationId();
                                        globalobservationTypeName = originalObservationTypeArrayList.get(j).getObservationName();
                                        System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                        System.out.println("After setting Observation Name :- " + globalobservationTypeName);
                                        observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                        observation_model.setElevatedToObservationTypeName(globalobservationTypeName);
                                        break;
                                    }
                                }
                                /*Setting Old Observation Inspection Type*/
                                observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // Taken before the source row is closed below, so the copy keeps
                                // the source row's current status ID.
                                observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                /*Setting Old Observation Date and other details*/
                                observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                observation_model.setBestPracticeClosureRemark(inspectionObservationsArrayList.get(globalposition).getBestPracticeClosureRemark());
                                observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                /*Setting Is Elevated and other Details*/
                                observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                /*Setting Closure Remarks and other details*/
                                observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // Overrides the earlier isElevated copy, so the copy starts with
                                // "0".
                                observation_model.setIsElevated("0");
                                /*Set Observation Attachments As Blank List*/
                                observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                /*Setting Observation Status To Closed*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                // Must stay after the status copy above.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                /*Go To Add Internal Observation Fragment*/
                                Create_Quality_Internal_Observation_MainFragment create_quality_internal_observation_fragment =
                                        new Create_Quality_Internal_Observation_MainFragment();
                                // The bundle is built from the inspection-level model, as in the
                                // other branches.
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
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                    if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                            inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                        callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                                inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                                globalposition);
                                    }
                                }
                                // The copy is added after the closure upload starts. The upload
                                // touches only the source row.
                                bundle.putSerializable("object", observation_model); /*Set New Observation Object As Serialized Object*/
                                create_quality_internal_observation_fragment.setArguments(bundle);
                                create_quality_internal_observation_fragment.setTargetFragment(Edit_HSE_Inspection_Observation_Fragment.this, 101);
                                create_quality_internal_observation_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_internal_observation_fragment.show(fragmentManager, getResources().
                                        getString(R.string.add_observation_dialog_title));

                            } else if (executeCall.equalsIgnoreCase("2")) {
                                // Mail only, decided by the server entry at globalposition.
                                System.out.println("================== Execute Call 2 ==========================");
                                /*Send Mail In Case Of Best Practice Observation*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // The position assumes the server list keeps the local row
                                    // order.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (executeCall.equalsIgnoreCase("3")) {
                                // Newest row's attachments first, then the mail check on the
                                // edited row.
                                System.out.println("================== Execute Call 3 ==========================");
                                /*Store Attachments Of The Last Observation And Send Mail In Case of Best Practice*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // Writes the server ID onto the last local row before its
                                    // attachments are stored.
                                    inspectionObservationsArrayList.get(arraySize - 1).
                                            setObservationID(jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"));
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                            jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"),
                                            jsonArray.getJSONObject(arraySize - 1).getString("BestPracticeStatus"),
                                            arraySize - 1);
                                    // The mail decision uses the edited row, not the newest one.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Any inspection type name not matched above lands here. It behaves like
                        // walk with client, including setting isElevated on elevation.
                        System.out.println("=================================== Go To Create User Defined =====================================");
                        // Plain update: a closure remark or closure attachments close the row
                        // locally.
                        if (executeCall.equalsIgnoreCase("")) {
                            /*Simple Case When Observation Is Updated*/
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() &&
                                    !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                /*Observation Is Going To Close*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }
                            if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                    inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).
                                            getClosureDocumentAttachmentsArrayList().size());
                                    /*Observation Is Going To Close*/
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                            Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                            Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                            inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                            globalposition);
                                }
                            }
                        } else if (!executeCall.equalsIgnoreCase("")) {
                            if (executeCall.equalsIgnoreCase("1")) {
                                // Elevation for the remaining types also sets isElevated.
                                isElevated = true;
                                System.out.println("================== Execute Call 1 ==========================");
                                /*Go To Add New Observation*/
                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).
                                        getObservationID());
                                /*Assigning Old Observation Id As Elevated From Observation Id*/
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                Quality_Inspection_Observation_Model observation_model = new Quality_Inspection_Observation_Model();
                                /*Preparing New Object To Create New Internal Observation*/
                                /*Setting Old Observation Id As Elevated From Observation Id*/
                                observation_model.setElevatedFromObservationID(
                                        inspectionObservationsArrayList.get(globalposition).getObservationID());
                                /*Setting Default Observation Id*/
                                observation_model.setObservationID("0");
                                /*Setting Old Observation Details*/
                                observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());
                                /*Setting Updated Observation Type Details*/
                                for (int j = 0; j < originalObservationTypeArrayList.size(); j++) {
                                    if (originalObservationTypeArrayList.get(j).getObservationId().equals(
                                            inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                            originalObservationTypeArrayList.get(j).getObservationName().equals(
                                                    inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                        observation_model.setObservationTypeID(originalObservationTypeArrayList.get(j).getObservationId());
                                        observation_model.setObservationTypeName(originalObservationTypeArrayList.get(j).getObservationName());
                                        System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).
                                                getElevatedToObservationTypeID());
                                        globalobservationTypeID = originalObservationTypeArrayList.get(j).getObservationId();
                                        globalobservationTypeName = originalObservationTypeArrayList.get(j).getObservationName();
                                        System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                        System.out.println("After setting Observation Name :- " + globalobservationTypeName);
                                        observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                        observation_model.setElevatedToObservationTypeName(globalobservationTypeName);
                                        break;
                                    }
                                }
                                /*Setting Old Observation Inspection Type*/
                                observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // Copied before the source row is closed, so the copy starts with
                                // the source status ID.
                                observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                /*Setting Old Observation Date and other details*/
                                observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                observation_model.setBestPracticeClosureRemark(inspectionObservationsArrayList.get(globalposition).getBestPracticeClosureRemark());
                                observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                /*Setting Is Elevated and other Details*/
                                observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                /*Setting Closure Remarks and other details*/
                                observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // Overrides the copied isElevated, so the copy starts with "0".
                                observation_model.setIsElevated("0");
                                /*Set Observation Attachments As Blank List*/
                                observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                /*Setting Observation Status To Closed*/
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" +
                                        Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                // Must stay after the status copy above.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(
                                        Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                /*Go To Add Internal Observation Fragment*/
                                Create_Quality_Internal_Observation_MainFragment create_quality_internal_observation_fragment =
                                        new Create_Quality_Internal_Observation_MainFragment();
                                // The bundle is taken from the inspection-level model, and typeID
                                // and typeName come from the lookup.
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
                                bundle.putBoolean("newObservation", true); /*We are Creating new Response Object So Set It to true*/
                                bundle.putBoolean("showCancel", false);
                                if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null ||
                                        inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) {
                                    if (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 ||
                                            inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0) {
                                        callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),
                                                inspectionObservationsArrayList.get(globalposition).getObservationID(),
                                                globalposition);
                                    }
                                }
                                // Added after the closure upload call, which uses the source row's
                                // ID.
                                bundle.putSerializable("object", observation_model); /*Set New Observation Object As Serialized Object*/
                                create_quality_internal_observation_fragment.setArguments(bundle);
                                create_quality_internal_observation_fragment.setTargetFragment(Edit_HSE_Inspection_Observation_Fragment.this, 101);
                                create_quality_internal_observation_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_internal_observation_fragment.show(fragmentManager, getResources().
                                        getString(R.string.add_observation_dialog_title));

                            } else if (executeCall.equalsIgnoreCase("2")) {
                                // Mail only, decided by the server entry at globalposition.
                                System.out.println("================== Execute Call 2 ==========================");
                                /*Send Mail In Case Of Best Practice Observation*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // Assumes the server list keeps the local row order.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (executeCall.equalsIgnoreCase("3")) {
                                // Newest row's attachments first, then the mail check on the
                                // edited row.
                                System.out.println("================== Execute Call 3 ==========================");
                                /*Store Attachments Of The Last Observation And Send Mail In Case of Best Practice*/
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(response);
                                    JSONObject dataObj = jsonObj.getJSONObject("Data");
                                    JSONArray jsonArray = dataObj.getJSONArray("ObservationIdList");
                                    int arraySize = jsonArray.length();
                                    // The server ID goes onto the last local row before the
                                    // attachment call uses it.
                                    inspectionObservationsArrayList.get(arraySize - 1).
                                            setObservationID(jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"));
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                            jsonArray.getJSONObject(arraySize - 1).getString("ObservationId"),
                                            jsonArray.getJSONObject(arraySize - 1).getString("BestPracticeStatus"),
                                            arraySize - 1);
                                    // The edited row, not the newest one, decides the mail.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(globalposition);
                                    if (jsonObject1.has("BestPracticeStatus")) {
                                        if (jsonObject1.getString("BestPracticeStatus").
                                                equalsIgnoreCase("Approved")) {
                                            /*Send Best Practice Mail*/
                                            System.out.println("=========================================== Send Best Practice Mail ================================================");
                                            System.out.println("SEND TO API OBSERVATION ID :- " + jsonObject1.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                            sendEmailAsync.sendMailNotification(getActivity(), jsonObject1.getString("ObservationId"),
                                                    Edit_HSE_Inspection_Observation_Fragment.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                } else {
                    // On failure, a message that checkForTokenInvalid accepts logs the user out.
                    // Any other failure only produces the toast already shown.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                // A parse failure only prints the trace. The loader is already hidden, so the
                // screen does not stay blocked.
                e.printStackTrace();
            }

        }
    }


    /**
     * Called when SendEmailAsync finishes. The response is not used.
     */
    @Override
    public void onSendEmailNotification(boolean isSuccess, String response) {
        // Hides the loader shown just before each mail send.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty() && !response.equals("null")) {

        }
    }

    /**
     * Closure-remark result; no action runs for it in this class.
     */
    @Override
    public void Closure_Remark_Interface(boolean isSuccess, String response) {

    }

    /**
     * Observer callback; no action runs for it in this class.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * selectedTheme must be a colour string that Color.parseColor accepts, such as "#1E88E5" or
     * "#FF1E88E5". Anything else throws IllegalArgumentException. The views must already be bound,
     * so call this after the view is created.
     */
    public void applyTheme(String selectedTheme) {
        // The toolbar takes the raw string, while the two views below take the parsed colour.
        spcl_universalFunctions.toolBarBgColor(getActivity(), selectedTheme);
        // Each view parses the string on its own. "#1E88E5" tints the add icon and colours the
        // label with the same value.
        imageViewAddObservation.setColorFilter(Color.parseColor(selectedTheme));
        textViewObservation.setTextColor(Color.parseColor(selectedTheme));
    }
}

package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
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
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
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
 * Fragment for editing the observations of a quality inspection. It is the callback target for
 * inspection create, update and close results, for mail notifications and for closure remarks, and
 * it is the target fragment for the create-observation dialog it opens when a row is elevated.
 */
public class Edit_Quality_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed, OnSendEmailNotification, Closure_Remark_Interface {

    private ImageView imageViewAddObservation;
    /**
     * Observation types searched during elevation to find the type the new observation should get.
     */
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<ObservationDetail>();
    /**
     * Local rows, indexed by globalposition. After an update, the server's ObservationIdList is
     * read at the same indexes, so this list must keep the server's order.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * Index of the row the current update concerns. It indexes both this fragment's list and the
     * server's response array.
     */
    private int globalposition;
    private FragmentManager fragmentManager;

    /**
     * Set by the type lookup during elevation and passed to the dialog as typeID and typeName.
     * They start empty and keep their last value between elevations.
     */
    private String globalobservationTypeID = "";
    private String globalobservationTypeName = "";
    /**
     * Selects the follow-up in onUpdatedInspection: "", "1", "2" or "3". Any other value triggers
     * only the toast.
     */
    private String executeCall = "";
    private SPCL_Application spcl_application;
    /**
     * Observation ID of the row being elevated, passed to the dialog as elevatedFromObservationID.
     */
    private String globalElevatedFromObservationID = "";
    /**
     * Set to true only by the walk-with-client and user-defined elevation branches.
     */
    private boolean isElevated;
    private TextView textViewObservation;
    /**
     * Supplies the inspection type name that selects the branch, and the region, project, location
     * and type values put into the dialog bundle.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;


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

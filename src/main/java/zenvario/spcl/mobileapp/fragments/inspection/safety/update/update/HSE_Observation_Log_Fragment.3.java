package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.common.SendEmailAsync;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_MainFragment;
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
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This dialog lists the observations of an HSE inspection being updated. After each update
 * response, it closes, elevates, or stores attachments for the observation at globalposition, and
 * it can send the best-practice mail. It opens the update dialog for an existing observation and
 * the create dialog for an elevated one, with itself as target.
 */
public class HSE_Observation_Log_Fragment extends DialogFragment implements View.OnClickListener, OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    /**
     * This is set only by the walk-with-client and user-defined elevation branches.
     */
    private boolean isElevated;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * This supplies the region, project, location and inspection type put into every bundle built
     * here. Its inspection type name selects the branch in onUpdatedInspection.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    /**
     * This is the index into inspectionObservationsArrayList of the row the current action applies
     * to. onUpdatedInspection reads it after the server replies, so it must still point at the
     * same row then.
     */
    private int globalposition;
    /**
     * This is passed as inspectionTypeID only to the update dialog. The elevation bundles take the
     * ID from the inspection model instead.
     */
    String inspectionID;
    /**
     * This is read by onUpdatedInspection to choose the follow-up step. It is matched
     * case-insensitively against "", "1", "2" and "3".
     */
    public String executeCall = "";
    /**
     * callTo_NextScreen reads ObservationTypeId and ObservationTypeName from this object.
     */
    JSONObject observationDetailObject;
    /**
     * This holds the ID of the observation being elevated, copied into the create dialog's bundle
     * as elevatedFromObservationID.
     */
    public String globalElevatedFromObservationID = "";
    /**
     * This is set by the type lookup during elevation and passed to the create dialog as typeID.
     * It keeps its old value when no type matches.
     */
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";
    /**
     * These are the observation types searched by ID or name during elevation to find the type the
     * new observation is elevated to.
     */
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();

    /**
     * Opens the update dialog for the observation at globalposition. The row is passed as the
     * "object" argument, and its position is passed as "index".
     */
    private void callTo_NextScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
        bundle.putBoolean("NC_FORM", false);
        bundle.putBoolean("SWN_FORM", false);

        bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
        bundle.putString("locationId", updateQualityInspectionModel.getLocationID());

        bundle.putString("inspectionTypeID", inspectionID);
        bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());

        // If either type key is missing, JSONException leaves both typeID and typeName out of the
        // bundle, but the dialog still opens.
        try {
            bundle.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        bundle.putInt("index", globalposition);
        // globalposition must be a valid index into the list, or get throws before the dialog is
        // built.
        bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        // The loader is hidden before the dialog is shown, so it does not stay over the dialog.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_HSE_Internal_Observation_MainFragment mainFragment_dialogFragment = new Update_HSE_Internal_Observation_MainFragment();
        // This assigns the fragmentManager field, which the elevation branches also use to show
        // the create dialog.
        fragmentManager = getActivity().getSupportFragmentManager();
        mainFragment_dialogFragment.setArguments(bundle);
        // Request code 102 differs from the 101 used for the create dialog, so a result can be
        // told apart by its code.
        mainFragment_dialogFragment.setTargetFragment(this, 102);
        mainFragment_dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        mainFragment_dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }

    /**
     * Handles the reply to an inspection update. It shows the server message and then runs the
     * follow-up step chosen by executeCall for the observation at globalposition.
     */
    @Override
    public void onUpdatedInspection(boolean successflag, String serverResponse) {

        // The loader is hidden first so that it goes away on every path, including an empty
        // response and a parse failure.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // A null, empty or literal "null" response skips everything, including the toast. The
        // loader was already hidden above.
        if (serverResponse != null && !serverResponse.isEmpty() && !serverResponse.equals("null")) {

            try {

                JSONObject jsonObject = new JSONObject(serverResponse);

                // The message is shown whether or not successflag is set. A response without
                // "Message" throws JSONException here, and the outer catch then skips every
                // follow-up step.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));

                // When successflag is false, only the server message is shown and no follow-up
                // step runs.
                if (successflag) {

                    // The inspection type name picks the follow-up branch by exact, case-sensitive
                    // match. Names that match none of the three constants fall to the user-defined
                    // branch at the end. The name must be non-null because equals is called on it.
                    if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {

                        System.out.println("=================================== Go To Create Internal Observation =====================================");

                        // executeCall selects the follow-up step after a successful update. ""
                        // closes the row at globalposition, "1" elevates it into a new
                        // observation, "2" may send the best-practice mail, and "3" stores
                        // attachments for the last row and may send the mail. Any other value does
                        // nothing beyond the toast.
                        if (executeCall.equalsIgnoreCase("")) {

                            System.out.println("================== Execute Call  ==========================");

                            //Condition for Observation Closed from list

                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            // Non-empty closure remarks close the row locally. A literal "null"
                            // string counts as no remarks.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                // The status ID is stored as a string. Only the local row changes
                                // here; nothing is sent for remarks alone.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            // Closure images or documents also close the row and are uploaded
                            // against the existing observation ID. When remarks are also present,
                            // both checks set the same closed status.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                            }

                        } else if (executeCall.equalsIgnoreCase("1")) {

                            System.out.println("================== Execute Call 1 ==========================");

                            if (originalObservationTypeArrayList != null) {

                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                                // This is kept for the bundle below, which links the new
                                // observation back to the one being closed.
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                // The new copy gets ID "0". The old ID survives only as
                                // ElevatedFromObservationID on the model and
                                // elevatedFromObservationID in the bundle.
                                quality_inspection_observation_model.setObservationID("0");
                                quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());


                                if (originalObservationTypeArrayList != null) {
                                    for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

                                        // The first type whose ID matches, or whose name matches,
                                        // wins. Entries need a non-null ID, and the name is
                                        // compared only when the ID differs. If nothing matches,
                                        // the new observation gets no type, and
                                        // globalobservationTypeID and globalobservationTypeName
                                        // keep whatever an earlier elevation left in them. Those
                                        // values then go into the bundle as typeID and typeName.
                                        if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {

                                            quality_inspection_observation_model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                            quality_inspection_observation_model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                            System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                            // These fields outlive this call because the bundle
                                            // below reads them after the loop.
                                            globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                            globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                            System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                            System.out.println("After setting Observation Name :- " + globalobservationTypeName);

                                            // The new observation records the matched type as both
                                            // its own type and its elevated-to type.
                                            quality_inspection_observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                            quality_inspection_observation_model.setElevatedToObservationTypeName(globalobservationTypeName);

                                            break;
                                        }

                                    }
                                }

                                quality_inspection_observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                quality_inspection_observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // In this branch the new observation always starts with the open
                                // status. The other branches copy the old row's status ID instead.
                                quality_inspection_observation_model.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
                                quality_inspection_observation_model.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);
                                quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                quality_inspection_observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                quality_inspection_observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                quality_inspection_observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                quality_inspection_observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                quality_inspection_observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                quality_inspection_observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                quality_inspection_observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                quality_inspection_observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                quality_inspection_observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                quality_inspection_observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                quality_inspection_observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                quality_inspection_observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                quality_inspection_observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                quality_inspection_observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                quality_inspection_observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                quality_inspection_observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                quality_inspection_observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                quality_inspection_observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                quality_inspection_observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                quality_inspection_observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                quality_inspection_observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                quality_inspection_observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                quality_inspection_observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                quality_inspection_observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                quality_inspection_observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                quality_inspection_observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                quality_inspection_observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                quality_inspection_observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                quality_inspection_observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                quality_inspection_observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());

                                quality_inspection_observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // IsElevated was copied from the old row above and is overwritten
                                // with "0" here, so the new observation always starts as not
                                // elevated. The repeated ElevatedDate, Index and ProcessID calls
                                // write the same values again.
                                quality_inspection_observation_model.setIsElevated("0");

                                // The new observation starts with empty image and document lists.
                                // The old row's observation attachments are only logged below, not
                                // carried over.
                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());


                                // The old row is marked closed in the local list before the create
                                // dialog for its replacement is opened.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);


                                Create_Quality_Internal_Observation_MainFragment mainFragment_dialogFragment = new Create_Quality_Internal_Observation_MainFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                // Region, project, location and inspection type come from the
                                // inspection model, not from the copied observation row.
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

                                // newObservation is true and showCancel is false for every
                                // elevated observation, whatever isShowCancel held on the copied
                                // model.
                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);


                                // Closure attachments of the old observation are uploaded against
                                // the old observation ID and row, before the create dialog for the
                                // new one is shown.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }

                                bundle.putSerializable("object", quality_inspection_observation_model);

                                if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                    System.out.println("Go to New Observation Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                                }

                                if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                    System.out.println("Go to New Observation Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                                }

                                mainFragment_dialogFragment.setArguments(bundle);
                                // Request code 101 marks the result as coming from the create
                                // dialog for an elevated observation.
                                mainFragment_dialogFragment.setTargetFragment(this, 101);
                                mainFragment_dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                // This reuses the fragmentManager field, so it must already be
                                // set. show commits asynchronously, so the dialog appears after
                                // this callback returns.
                                mainFragment_dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                            }
                        } else if (executeCall.equalsIgnoreCase("2")) {

                            System.out.println("================== Execute Call 2 ==========================");

                            try {
                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                JSONArray jsonArray = data.getJSONArray("ObservationIdList");

                                int length = jsonArray.length();

                                // The server's ObservationIdList is indexed with the local row
                                // position, so this relies on the response listing observations in
                                // the same order as inspectionObservationsArrayList. If
                                // globalposition is past the end of the array, getJSONObject
                                // throws JSONException, the catch below takes it, and no mail is
                                // sent.
                                JSONObject object = jsonArray.getJSONObject(globalposition);

                                // Only a status equal to "Approved", ignoring case, sends the
                                // mail. An entry without BestPracticeStatus sends nothing.
                                if (object != null && object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                    System.out.println("=========================================== Send Best Practice Mail ================================================");

                                    System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));
                                    // The loader goes up just before the send. Nothing in this
                                    // method hides it again.
                                    spcl_universalFunctions.showSpaceLoader(getContext());


                                    // This fragment is passed as the OnSendEmailNotification
                                    // listener, so the send result comes back here.
                                    new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                }
                            } catch (JSONException e) {
                                // Parse failures here only cancel the mail. The toast and row
                                // state already set are kept.
                                e.printStackTrace();
                            }

                        } else if (executeCall.equalsIgnoreCase("3")) {

                            System.out.println("================== Execute Call 3 ==========================");

                            // The response is parsed again to reach Data.ObservationIdList. A
                            // missing "Data" or list throws JSONException and skips both the
                            // attachment upload and the mail.
                            try {

                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                if (data != null) {
                                    JSONArray jsonArray = data.getJSONArray("ObservationIdList");
                                    if (jsonArray != null) {
                                        // The last entry of ObservationIdList is taken to be the
                                        // observation just added. Its ID is written into the local
                                        // list at the same index. For example, five returned IDs
                                        // mean index 4 is updated in both lists, and attachments
                                        // are stored for index 4.
                                        int length = jsonArray.length();

                                        // Store Attachments
                                        inspectionObservationsArrayList.get(length - 1).setObservationID(jsonArray.getJSONObject(length - 1).getString("ObservationId"));
                                        // BestPracticeStatus is read with getString, so a last
                                        // entry without that key throws JSONException. That skips
                                        // the attachment upload and the mail check below, but the
                                        // ID already written on the line above stays.
                                        callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonArray.getJSONObject(length - 1).getString("ObservationId"), jsonArray.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);


                                        // The mail check looks at the globalposition row, not the
                                        // last row that just had its attachments stored. With
                                        // globalposition 1 and five returned IDs, attachments go
                                        // to row 4 and the approval check reads row 1.
                                        JSONObject object = jsonArray.getJSONObject(globalposition);
                                        if (object != null && object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                            System.out.println("=========================================== Send Best Practice Mail ================================================");

                                            System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));

                                            spcl_universalFunctions.showSpaceLoader(getContext());

                                            new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                        }

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                        // The customer complaint follow-up steps match the internal-observation
                        // ones, except that elevation also copies ElevatedFromObservationName and
                        // CustomerName.
                        System.out.println("=================================== Go To Create Customer Complaint =====================================");

                        if (executeCall.equalsIgnoreCase("")) {

                            System.out.println("================== Execute Call  ==========================");

                            //Condition for Observation Closed from list

                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            // Non-empty closure remarks close the row locally. A literal "null"
                            // string counts as no remarks.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            // Closure images or documents also close the row and are uploaded
                            // against the existing observation ID.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                            }

                        } else if (executeCall.equalsIgnoreCase("1")) {

                            System.out.println("================== Execute Call 1 ==========================");


                            System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                            // This is kept for the bundle below, which links the new observation
                            // back to the one being closed.
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                            Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                            quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            // Only this branch carries the old observation's name onto the new
                            // one.
                            quality_inspection_observation_model.setElevatedFromObservationName(inspectionObservationsArrayList.get(globalposition).getObservationName());

                            quality_inspection_observation_model.setObservationID("0");
                            quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                            quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                            quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                            quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                            quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            // An empty type list skips the loop. The new observation then has no
                            // type, and the global type ID and name keep their previous values.
                            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

                                System.out.println("Spinner Observation Id :- " + originalObservationTypeArrayList.get(i).getObservationId());
                                System.out.println("Spinner Observation Name :- " + originalObservationTypeArrayList.get(i).getObservationName());

                                System.out.println("Elevated From Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                System.out.println("Elevated From Observation Name :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName());


                                // The first type whose ID matches, or whose name matches, wins.
                                // Entries need a non-null ID, and the name is compared only when
                                // the ID differs.
                                if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {

                                    quality_inspection_observation_model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    quality_inspection_observation_model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                    System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                    System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- " + globalobservationTypeName);

                                    quality_inspection_observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                    quality_inspection_observation_model.setElevatedToObservationTypeName(globalobservationTypeName);

                                    break;
                                }

                            }


                            quality_inspection_observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            quality_inspection_observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                            // This copies the old row's status ID rather than setting the open
                            // status, and it sets no status name on the new observation.
                            quality_inspection_observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                            // Only this branch copies the customer name onto the new observation.
                            quality_inspection_observation_model.setCustomerName(inspectionObservationsArrayList.get(globalposition).getCustomerName());
                            quality_inspection_observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                            quality_inspection_observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                            quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                            quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                            quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                            quality_inspection_observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                            quality_inspection_observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                            quality_inspection_observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                            quality_inspection_observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                            quality_inspection_observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                            quality_inspection_observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                            quality_inspection_observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                            quality_inspection_observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                            quality_inspection_observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                            quality_inspection_observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                            quality_inspection_observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                            quality_inspection_observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                            quality_inspection_observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                            quality_inspection_observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                            quality_inspection_observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                            quality_inspection_observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                            quality_inspection_observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                            quality_inspection_observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                            quality_inspection_observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                            quality_inspection_observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                            quality_inspection_observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                            quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                            quality_inspection_observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                            quality_inspection_observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                            quality_inspection_observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                            quality_inspection_observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                            quality_inspection_observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                            quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            quality_inspection_observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());

                            quality_inspection_observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                            quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            quality_inspection_observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            // IsElevated was copied from the old row above and is overwritten with
                            // "0" here, so the new observation starts as not elevated.
                            quality_inspection_observation_model.setIsElevated("0");

                            // The new observation starts with no attachments of its own.
                            quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                            System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());


                            // The old row is marked closed in the local list before the create
                            // dialog opens.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);


                            Create_Quality_Internal_Observation_MainFragment mainFragment_dialogFragment = new Create_Quality_Internal_Observation_MainFragment();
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

                            // Closure attachments of the old observation are uploaded against the
                            // old observation ID before the create dialog is shown.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                            }


                            bundle.putSerializable("object", quality_inspection_observation_model);
                            mainFragment_dialogFragment.setArguments(bundle);
                            // Request code 101 marks the result as coming from the create dialog
                            // for an elevated observation.
                            mainFragment_dialogFragment.setTargetFragment(this, 101);
                            mainFragment_dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                            // This reuses the fragmentManager field, so it must already be set
                            // when this branch runs.
                            mainFragment_dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                        } else if (executeCall.equalsIgnoreCase("2")) {

                            System.out.println("================== Execute Call 2 ==========================");

                            try {
                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                JSONArray jsonArray = data.getJSONArray("ObservationIdList");

                                int length = jsonArray.length();

                                // The server list must be in the same order as the local list. An
                                // index past its end throws JSONException, which means no mail is
                                // sent.
                                JSONObject object = jsonArray.getJSONObject(globalposition);

                                // Only a status equal to "Approved", ignoring case, sends the
                                // mail.
                                if (object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                    System.out.println("=========================================== Send Best Practice Mail ================================================");

                                    System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));

                                    spcl_universalFunctions.showSpaceLoader(getContext());

                                    new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (executeCall.equalsIgnoreCase("3")) {

                            System.out.println("================== Execute Call 3 ==========================");

                            try {

                                // A missing "Data" or list throws JSONException and skips both the
                                // attachment upload and the mail.
                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                if (data != null) {
                                    JSONArray jsonArray = data.getJSONArray("ObservationIdList");
                                    if (jsonArray != null) {
                                        // The last entry of ObservationIdList is taken to be the
                                        // observation just added and is written into the local
                                        // list at the same index.
                                        int length = jsonArray.length();

                                        // Store Attachments
                                        inspectionObservationsArrayList.get(length - 1).setObservationID(jsonArray.getJSONObject(length - 1).getString("ObservationId"));
                                        // A last entry without BestPracticeStatus throws here and
                                        // skips the upload and the mail. The ID already written on
                                        // the line above stays.
                                        callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonArray.getJSONObject(length - 1).getString("ObservationId"), jsonArray.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);

                                        // The mail check reads the globalposition row, which can
                                        // differ from the last row whose attachments were just
                                        // stored.
                                        JSONObject object = jsonArray.getJSONObject(globalposition);

                                        if (object != null && object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                            System.out.println("=========================================== Send Best Practice Mail ================================================");

                                            System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));

                                            spcl_universalFunctions.showSpaceLoader(getContext());


                                            new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {

                        // The walk-with-client follow-up steps match the internal-observation
                        // ones, except for the status copied onto an elevated observation.
                        System.out.println("=================================== Go To Create Walk With Client =====================================");

                        if (executeCall.equalsIgnoreCase("")) {

                            System.out.println("================== Execute Call  ==========================");

                            //Condition for Observation Closed from list

                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            // Non-empty closure remarks close the row locally. A literal "null"
                            // string counts as no remarks.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            // Closure images or documents also close the row and are uploaded
                            // against the existing observation ID.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                            }

                        } else if (executeCall.equalsIgnoreCase("1")) {

                            // This is set as soon as elevation starts, before the new observation
                            // is built or saved.
                            isElevated = true;
                            System.out.println("================== Execute Call 1 ==========================");

                            System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());

                            if (inspectionObservationsArrayList != null) {

                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                quality_inspection_observation_model.setObservationID("0");
                                quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                                if (originalObservationTypeArrayList != null) {
                                    for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

                                        // The first type whose ID matches, or whose name matches,
                                        // wins. If none matches, the global type ID and name keep
                                        // their previous values for the bundle.
                                        if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {

                                            quality_inspection_observation_model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                            quality_inspection_observation_model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                            System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                            globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                            globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                            System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                            System.out.println("After setting Observation Name :- " + globalobservationTypeName);

                                            quality_inspection_observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                            quality_inspection_observation_model.setElevatedToObservationTypeName(globalobservationTypeName);

                                            break;
                                        }

                                    }
                                }

                                quality_inspection_observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                quality_inspection_observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // This copies the old row's status ID rather than setting the open
                                // status, and it sets no status name on the new observation.
                                quality_inspection_observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                quality_inspection_observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                quality_inspection_observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                quality_inspection_observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                quality_inspection_observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                quality_inspection_observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                quality_inspection_observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                quality_inspection_observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                quality_inspection_observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                quality_inspection_observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                quality_inspection_observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                quality_inspection_observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                quality_inspection_observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                quality_inspection_observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                quality_inspection_observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                quality_inspection_observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                quality_inspection_observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                quality_inspection_observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                quality_inspection_observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                quality_inspection_observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                quality_inspection_observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                quality_inspection_observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                quality_inspection_observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                quality_inspection_observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                quality_inspection_observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                quality_inspection_observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                quality_inspection_observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                quality_inspection_observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                quality_inspection_observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                quality_inspection_observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());

                                quality_inspection_observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                quality_inspection_observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // IsElevated was copied from the old row above and is overwritten
                                // with "0" here, so the new observation starts as not elevated.
                                quality_inspection_observation_model.setIsElevated("0");

                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());


                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                                // The old row is marked closed in the local list before the create
                                // dialog opens.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                Create_Quality_Internal_Observation_MainFragment mainFragment_dialogFragment = new Create_Quality_Internal_Observation_MainFragment();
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

                                // Closure attachments of the old observation are uploaded against
                                // the old observation ID before the create dialog is shown.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }

                                bundle.putSerializable("object", quality_inspection_observation_model);


                                mainFragment_dialogFragment.setArguments(bundle);
                                // Request code 101 marks the result as coming from the create
                                // dialog for an elevated observation.
                                mainFragment_dialogFragment.setTargetFragment(this, 101);
                                mainFragment_dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                // This reuses the fragmentManager field, so it must already be set
                                // when this branch runs.
                                mainFragment_dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                            }
                        } else if (executeCall.equalsIgnoreCase("2")) {

                            System.out.println("================== Execute Call 2 ==========================");

                            try {
                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                if (data != null) {
                                    JSONArray jsonArray = data.getJSONArray("ObservationIdList");
                                    if (jsonArray != null) {
                                        int length = jsonArray.length();

                                        // The server list must be in the same order as the local
                                        // list. An index past its end throws JSONException, which
                                        // means no mail is sent.
                                        JSONObject object = jsonArray.getJSONObject(globalposition);

                                        // Only a status equal to "Approved", ignoring case, sends
                                        // the mail.
                                        if (object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                            System.out.println("=========================================== Send Best Practice Mail ================================================");

                                            System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());

                                            new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (executeCall.equalsIgnoreCase("3")) {

                            System.out.println("================== Execute Call 3 ==========================");

                            try {

                                // A missing "Data" or list throws JSONException and skips both the
                                // attachment upload and the mail.
                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                if (data != null) {
                                    JSONArray jsonArray = data.getJSONArray("ObservationIdList");
                                    if (jsonArray != null) {
                                        // The last entry of ObservationIdList is taken to be the
                                        // observation just added and is written into the local
                                        // list at the same index.
                                        int length = jsonArray.length();

                                        // Store Attachments
                                        inspectionObservationsArrayList.get(length - 1).setObservationID(jsonArray.getJSONObject(length - 1).getString("ObservationId"));
                                        // A last entry without BestPracticeStatus throws here and
                                        // skips the upload and the mail. The ID already written on
                                        // the line above stays.
                                        callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonArray.getJSONObject(length - 1).getString("ObservationId"), jsonArray.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);


                                        // The mail check reads the globalposition row, which can
                                        // differ from the last row whose attachments were just
                                        // stored.
                                        JSONObject object = jsonArray.getJSONObject(globalposition);

                                        if (object != null && object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                            System.out.println("=========================================== Send Best Practice Mail ================================================");

                                            System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));

                                            spcl_universalFunctions.showSpaceLoader(getContext());


                                            new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {

                        // Every inspection type name other than the three constants above comes
                        // here, with the same follow-up steps as walk-with-client.
                        System.out.println("=================================== Go To Create User Defined =====================================");

                        if (executeCall.equalsIgnoreCase("")) {

                            System.out.println("================== Execute Call  ==========================");

                            //Condition for Observation Closed from list

                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            // Non-empty closure remarks close the row locally. A literal "null"
                            // string counts as no remarks.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            // Closure images or documents also close the row and are uploaded
                            // against the existing observation ID.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                            }

                        } else if (executeCall.equalsIgnoreCase("1")) {

                            // This is set as soon as elevation starts, before the new observation
                            // is built or saved.
                            isElevated = true;
                            System.out.println("================== Execute Call 1 ==========================");

                            if (inspectionObservationsArrayList != null) {

                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());

                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                quality_inspection_observation_model.setObservationID("0");
                                quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                                if (originalObservationTypeArrayList != null) {
                                    for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

                                        // The first type whose ID matches, or whose name matches,
                                        // wins. If none matches, the global type ID and name keep
                                        // their previous values for the bundle.
                                        if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {

                                            quality_inspection_observation_model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                            quality_inspection_observation_model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                            System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                            globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                            globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                            System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                            System.out.println("After setting Observation Name :- " + globalobservationTypeName);

                                            quality_inspection_observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                            quality_inspection_observation_model.setElevatedToObservationTypeName(globalobservationTypeName);

                                            break;
                                        }

                                    }
                                }

                                quality_inspection_observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                quality_inspection_observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // This copies the old row's status ID rather than setting the open
                                // status, and it sets no status name on the new observation.
                                quality_inspection_observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                quality_inspection_observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                quality_inspection_observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                quality_inspection_observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                quality_inspection_observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                quality_inspection_observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                quality_inspection_observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                quality_inspection_observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                quality_inspection_observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                quality_inspection_observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                quality_inspection_observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                quality_inspection_observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                quality_inspection_observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                quality_inspection_observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                quality_inspection_observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                quality_inspection_observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                quality_inspection_observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                quality_inspection_observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                quality_inspection_observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                quality_inspection_observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                quality_inspection_observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                quality_inspection_observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                quality_inspection_observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                quality_inspection_observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                quality_inspection_observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                quality_inspection_observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                quality_inspection_observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                quality_inspection_observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                quality_inspection_observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                quality_inspection_observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());

                                quality_inspection_observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // IsElevated was copied from the old row above and is overwritten
                                // with "0" here, so the new observation starts as not elevated.
                                quality_inspection_observation_model.setIsElevated("0");

                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());


                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                                // The old row is marked closed in the local list before the create
                                // dialog opens.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                Create_Quality_Internal_Observation_MainFragment mainFragment_dialogFragment = new Create_Quality_Internal_Observation_MainFragment();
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

                                // Closure attachments of the old observation are uploaded against
                                // the old observation ID before the create dialog is shown.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }

                                bundle.putSerializable("object", quality_inspection_observation_model);
                                mainFragment_dialogFragment.setArguments(bundle);
                                // Request code 101 marks the result as coming from the create
                                // dialog for an elevated observation.
                                mainFragment_dialogFragment.setTargetFragment(this, 101);
                                mainFragment_dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                // This reuses the fragmentManager field, so it must already be set
                                // when this branch runs.
                                mainFragment_dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                            }
                        } else if (executeCall.equalsIgnoreCase("2")) {

                            System.out.println("================== Execute Call 2 ==========================");

                            try {
                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                if (data != null) {

                                    JSONArray jsonArray = data.getJSONArray("ObservationIdList");
                                    if (jsonArray != null) {


                                        int length = jsonArray.length();

                                        // The server list must be in the same order as the local
                                        // list. An index past its end throws JSONException, which
                                        // means no mail is sent.
                                        JSONObject object = jsonArray.getJSONObject(globalposition);

                                        // Only a status equal to "Approved", ignoring case, sends
                                        // the mail.
                                        if (object != null && object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                            System.out.println("=========================================== Send Best Practice Mail ================================================");

                                            System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());

                                            new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (executeCall.equalsIgnoreCase("3")) {

                            System.out.println("================== Execute Call 3 ==========================");

                            try {

                                // A missing "Data" or list throws JSONException and skips both the
                                // attachment upload and the mail.
                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                if (data != null) {
                                    JSONArray jsonArray = data.getJSONArray("ObservationIdList");
                                    if (jsonArray != null) {
                                        // The last entry of ObservationIdList is taken to be the
                                        // observation just added and is written into the local
                                        // list at the same index.
                                        int length = jsonArray.length();

                                        // Store Attachments
                                        inspectionObservationsArrayList.get(length - 1).setObservationID(jsonArray.getJSONObject(length - 1).getString("ObservationId"));
                                        // A last entry without BestPracticeStatus throws here and
                                        // skips the upload and the mail. The ID already written on
                                        // the line above stays.
                                        callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonArray.getJSONObject(length - 1).getString("ObservationId"), jsonArray.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);


                                        // The mail check reads the globalposition row, which can
                                        // differ from the last row whose attachments were just
                                        // stored.
                                        JSONObject object = jsonArray.getJSONObject(globalposition);

                                        if (object != null && object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                            System.out.println("=========================================== Send Best Practice Mail ================================================");

                                            System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));

                                            spcl_universalFunctions.showSpaceLoader(getContext());


                                            new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }

                }
            } catch (JSONException e) {
                // This is reached when the response is not a JSON object or has no "Message". In
                // that case neither the toast nor any follow-up step runs.
                e.printStackTrace();
            }
        }
    }
}

package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;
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
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog that shows the observations of one quality inspection. It reacts to the inspection update
 * response by closing, elevating, mailing or storing attachments for the observation at
 * globalposition.
 */
public class Observation_Log_Fragment extends DialogFragment implements View.OnClickListener,
        OnFetchedAllDataInspection,
        OnViewedInspection,
        OnRecylerViewClickable,
        OnClickOfObservationLog,
        Observation_Log_Click,
        OnViewedQualityObservation,
        Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {

    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Index into inspectionObservationsArrayList of the observation being worked on. Every branch
     * of onUpdatedInspection reads it, so it must be a valid index before an update response
     * arrives.
     */
    private int globalposition;

    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * Source of typeID and typeName for the update dialog in callTo_NextScreen.
     */
    JSONObject observationDetailObject;
    /**
     * Passed as inspectionTypeID to the update dialog. The create dialogs take that value from
     * updateQualityInspectionModel instead.
     */
    String inspectionID;
    /**
     * Local copy of the observations, indexed by globalposition. Its order is relied on to match
     * the server's ObservationIdList.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * Chooses the follow-up step in onUpdatedInspection. It is compared without regard to case,
     * and any value other than "", "1", "2" or "3" only shows the toast.
     */
    public String executeCall = "";
    /**
     * ID of the observation being elevated, kept so it can be handed to the create dialog as
     * elevatedFromObservationID.
     */
    public String globalElevatedFromObservationID = "";
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";

    /**
     * Full list of observation types, searched to turn the source's elevated-to type into the type
     * of the new observation.
     */
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    /**
     * Set to true only in the walk-with-client and user-defined elevation branches.
     */
    private boolean isElevated;

    /**
     * Opens the update dialog for the observation at globalposition. That observation is
     * serialized into the arguments along with its index, so globalposition must be in range.
     */
    private void callTo_NextScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
        // Both form flags are always false for this dialog.
        bundle.putBoolean("NC_FORM",false);
        bundle.putBoolean("SWN_FORM",false);

        bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
        bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
        bundle.putString("inspectionTypeID",inspectionID);
        bundle.putString("inspectionTypeName",updateQualityInspectionModel.getInspectionTypeName());

        // If ObservationTypeId is missing, neither type key is added. If only ObservationTypeName
        // is missing, typeID is added without typeName. In both cases the dialog still opens.
        try {
            bundle.putString("typeID",observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName",observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putInt("index",globalposition);
        bundle.putSerializable("object",inspectionObservationsArrayList.get(globalposition));
        // The loader is hidden before the dialog is shown, so it does not stay up behind the
        // dialog.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_Quality_Internal_Observation_MainFragment mainFragment = new Update_Quality_Internal_Observation_MainFragment();
        // getActivity() is only non-null while the fragment is attached, so this method must run
        // while it is attached.
        fragmentManager = getActivity().getSupportFragmentManager();
        mainFragment.setArguments(bundle);
        // Results come back to this fragment with request code 102, which tells them apart from
        // the create dialog's 101.
        mainFragment.setTargetFragment(Observation_Log_Fragment.this, 102);
        mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }

    // executeCall selects the follow-up step: "" closes the observation, "1" opens a new elevated observation,
    // "2" sends the best-practice mail, "3" stores the attachments of the newest observation.
    @Override
    public void onUpdatedInspection(boolean success, String response) {
        // The loader is hidden first, so it goes away even when the response is empty or fails to
        // parse.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // An absent or empty response, or the literal text "null", ends the method with no toast
        // and no follow-up step.
        if (response != null && !response.isEmpty() && !response.equals("null")) {

            try {
                JSONObject object = new JSONObject(response);
                // The server Message is shown for both success and failure. A missing Message key
                // throws and skips everything below.
                new GlobalToast().showToastMessage(getActivity(), object.getString("Message"));
                System.out.println("TOAST_UpdateInspection" + object.getString("Message"));

                // Follow-up steps run only on success. On failure, the only extra action is the
                // token check at the end.
                if (success) {

                    // Inspection type names are matched exactly, with case. Any name other than
                    // the three constants falls to the last branch.
                    if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {

                        System.out.println("=================================== Go To Create Internal Observation =====================================");

                        if(executeCall.equalsIgnoreCase("")) {
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            // Closure remarks alone close the observation locally. A null, empty
                            // or literal "null" remark does not count.
                            if(inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null"))
                            {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }


                            // The attachment step below runs only when at least one closure
                            // attachment list has entries.
                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                    // Closure attachments alone also close the observation
                                    // locally, even without remarks.
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                    // Attachments are stored under the observation's current ID
                                    // and its list index.
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }
                        } else if(executeCall.equalsIgnoreCase("1")) {

                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());

                            // Stored before the model is built, because the bundle needs it as
                            // elevatedFromObservationID after the source's status has been
                            // changed.
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            // The new observation starts with the ID "0". Execute call "3" later
                            // writes the server's ObservationId onto the last list entry.
                            model.setObservationID("0");
                            model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            model.setLocationID(inspectionObservationsArrayList.get(globalposition ).getLocationID());
                            model.setRegionName(inspectionObservationsArrayList.get(globalposition ).getRegionName());
                            model.setProjectName(inspectionObservationsArrayList.get(globalposition ).getProjectName());
                            model.setLocationName(inspectionObservationsArrayList.get(globalposition ).getLocationName());
                            model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition ).getQualityDefectName());
                            model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition ).getQualityDefectID());
                            model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition ).getQualityDefectDescription());
                            model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            // Takes the first type whose ID or name matches the elevated-to type
                            // of the source observation, and break stops at that first match. If
                            // nothing matches, the new model has no type set, and
                            // globalobservationTypeID/Name keep their earlier values ("" on first
                            // use), which then go into the bundle.
                            for(int i = 0; i < originalObservationTypeArrayList.size(); i++)
                            {
                                // Either a matching ID or a matching name is enough, so a type
                                // with a changed ID is still found by its name.
                                if(originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                        originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName()))
                                {
                                    model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                    // The chosen type is also kept in fields, because the bundle
                                    // below reads typeID and typeName from them rather than from
                                    // the model.
                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);

                                    model.setElevatedToObservationTypeID(globalobservationTypeID);
                                    model.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }
                            model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition ).getInspectionTypeName());
                            // In this branch the new observation is always opened with the OPEN
                            // status. The customer complaint, walk-with-client and user-defined
                            // branches copy the source's status ID instead.
                            model.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
                            model.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);
                            model.setObservationDate(inspectionObservationsArrayList.get(globalposition ).getObservationDate());
                            model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityID());
                            model.setSubActivity(inspectionObservationsArrayList.get(globalposition ).getSubActivity());
                            model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition ).getQualityDefectName());
                            model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition ).getQualityDefectID());
                            model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition ).getQualityDefectDescription());
                            model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityName());
                            model.setCategoryID(inspectionObservationsArrayList.get(globalposition ).getCategoryID());
                            model.setCategoryName(inspectionObservationsArrayList.get(globalposition ).getCategoryName());
                            model.setDescription(inspectionObservationsArrayList.get(globalposition ).getDescription());
                            model.setRootCauseID(inspectionObservationsArrayList.get(globalposition ).getRootCauseID());
                            model.setRootCauseName(inspectionObservationsArrayList.get(globalposition ).getRootCauseName());
                            model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition ).getOtherRootCause());
                            model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition ).getRootCauseDescription());
                            model.setActionByID(inspectionObservationsArrayList.get(globalposition ).getActionByID());
                            model.setActionByName(inspectionObservationsArrayList.get(globalposition ).getActionByName());
                            model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition ).getOtherActionBy());
                            model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionID());
                            model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionName());
                            model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition ).getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionDescription());
                            model.setTargetDate(inspectionObservationsArrayList.get(globalposition ).getTargetDate());
                            model.setImpactID(inspectionObservationsArrayList.get(globalposition ).getImpactID());
                            model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition ).getLikelihoodID());
                            model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition ).getBestPracticeLevelID());
                            model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusId());
                            model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusName());
                            model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition ).getBestPracticeDescription());
                            model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerID());
                            model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerName());
                            model.setShowCancel(inspectionObservationsArrayList.get(globalposition ).isShowCancel());
                            // The date, index and process ID are set again further down with the
                            // same values from the same source, so the later calls leave the
                            // result unchanged.
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated(inspectionObservationsArrayList.get(globalposition ).getIsElevated());
                            model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition ).getClosureRemarks());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            // Overrides the IsElevated value copied from the source a few lines
                            // above, so the new observation always starts with "0". Copying the
                            // source flag earlier has no effect on the result.
                            model.setIsElevated("0");
                            // The new observation starts with fresh, empty attachment lists and
                            // does not share the source's lists.
                            model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println( "Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The source observation is marked closed locally before the create
                            // dialog opens, whether or not it has closure remarks or attachments.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            // Every inspection type opens this same create dialog for the elevated
                            // observation.
                            Create_Quality_Internal_Observation_MainFragment mainFragment = new Create_Quality_Internal_Observation_MainFragment();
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

                            // Comes from the type search above. If no type matched, these values
                            // are stale or empty.
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);

                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            // Opened as a new observation, and the dialog is told not to offer a
                            // cancel option.
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            // The source's closure attachments are stored under the source's own
                            // ObservationID and list index, before the create dialog for the
                            // elevated observation is shown.
                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }

                            // The prepared copy is serialized as the dialog's starting data, not
                            // the source observation itself.
                            bundle.putSerializable("object", model);

                            if(this.inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                System.out.println("Go to New Observation Image List Size :- "+this.inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                            }

                            if(this.inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                System.out.println("Go to New Observation Document List Size :- "+this.inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                            }

                            mainFragment.setArguments(bundle);
                            // Request code 101 marks results from the create dialog. Code 102 is
                            // used for the update dialog opened by callTo_NextScreen.
                            mainFragment.setTargetFragment(Observation_Log_Fragment.this, 101);
                            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                            // fragmentManager is only assigned in callTo_NextScreen. This branch
                            // reuses whatever that method last stored.
                            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                        } else if(executeCall.equalsIgnoreCase("2")) {

                            System.out.println("================== Execute Call 2 ==========================");

                            // The response is parsed again from the start, because "object" above
                            // only holds the top level.
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                // Index globalposition is used directly on the server's
                                // ObservationIdList, which assumes the server returns observations
                                // in the same order as inspectionObservationsArrayList. If the
                                // index is past the array's end, getJSONObject throws and the
                                // catch below skips the mail.
                                jsonObject = jsonArray.getJSONObject(globalposition);
                                if(jsonObject.has("BestPracticeStatus")) {
                                    // The mail is sent only when the entry has a
                                    // BestPracticeStatus equal to "Approved", compared without
                                    // regard to case. Any other value, or no key at all, sends
                                    // nothing.
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        // The loader is shown here but never hidden in this
                                        // method, because the mail call reports back to this
                                        // fragment as its OnSendEmailNotification listener.
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if(executeCall.equalsIgnoreCase("3")) {

                            System.out.println("================== Execute Call 3 ==========================");
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                // The newest observation is taken to be the last entry of
                                // ObservationIdList, and the same index is used in the local list.
                                // Both must therefore have the same length and order. For example,
                                // with 5 server entries, index 4 gets the new ObservationId in
                                // both places. This step needs a non-empty array.
                                int size = jsonArray.length();

                                // The server's ObservationId replaces the placeholder "0" on the
                                // local entry before its attachments are stored. The attachment
                                // call below then uses the server ID.
                                inspectionObservationsArrayList.get(size - 1).setObservationID(jsonArray.getJSONObject((size - 1)).getString("ObservationId"));
                                // getString throws a JSONException if the last entry has no
                                // BestPracticeStatus key. The catch then also skips the mail step
                                // for globalposition below.
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                        jsonArray.getJSONObject((size - 1)).getString("ObservationId"),
                                        jsonArray.getJSONObject((size - 1)).getString("BestPracticeStatus"),
                                        size - 1);

                                // After storing the newest entry's attachments, the entry at
                                // globalposition is read as well. The server array is assumed to
                                // keep the local list's order, so index globalposition names the
                                // observation being edited.
                                jsonObject = jsonArray.getJSONObject(globalposition);

                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                        System.out.println("=================================== Go To Create Customer Complaint =====================================");

                        if(executeCall.equalsIgnoreCase("")) {

                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            if(inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null"))
                            {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }


                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }
                        } else if(executeCall.equalsIgnoreCase("1")) {

                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            // Only this branch records the source observation's name on the new
                            // observation.
                            model.setElevatedFromObservationName(inspectionObservationsArrayList.get(globalposition).getObservationName());
                            model.setObservationID("0");
                            model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            model.setLocationID(inspectionObservationsArrayList.get(globalposition ).getLocationID());
                            model.setRegionName(inspectionObservationsArrayList.get(globalposition ).getRegionName());
                            model.setProjectName(inspectionObservationsArrayList.get(globalposition ).getProjectName());
                            model.setLocationName(inspectionObservationsArrayList.get(globalposition ).getLocationName());
                            model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            for(int i = 0; i < originalObservationTypeArrayList.size(); i++)
                            {
                                System.out.println("Spinner Observation Id :- "+originalObservationTypeArrayList.get(i).getObservationId());
                                System.out.println("Spinner Observation Name :- "+originalObservationTypeArrayList.get(i).getObservationName());

                                System.out.println("Elevated From Observation Id :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                System.out.println("Elevated From Observation Name :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName());

                                if(originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                        originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName()))
                                {
                                    model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);

                                    model.setElevatedToObservationTypeID(globalobservationTypeID);
                                    model.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }
                            model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition ).getInspectionTypeName());
                            // Unlike the internal observation branch, the status ID is copied from
                            // the source, and no status name is set.
                            model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            model.setObservationDate(inspectionObservationsArrayList.get(globalposition ).getObservationDate());
                            // Only customer complaints carry CustomerName into the elevated
                            // observation.
                            model.setCustomerName(inspectionObservationsArrayList.get(globalposition).getCustomerName());
                            model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityID());
                            model.setSubActivity(inspectionObservationsArrayList.get(globalposition ).getSubActivity());
                            model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition ).getQualityDefectName());
                            model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition ).getQualityDefectID());
                            model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition ).getQualityDefectDescription());
                            model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityName());
                            model.setCategoryID(inspectionObservationsArrayList.get(globalposition ).getCategoryID());
                            model.setCategoryName(inspectionObservationsArrayList.get(globalposition ).getCategoryName());
                            model.setDescription(inspectionObservationsArrayList.get(globalposition ).getDescription());
                            model.setRootCauseID(inspectionObservationsArrayList.get(globalposition ).getRootCauseID());
                            model.setRootCauseName(inspectionObservationsArrayList.get(globalposition ).getRootCauseName());
                            model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition ).getOtherRootCause());
                            model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition ).getRootCauseDescription());
                            model.setActionByID(inspectionObservationsArrayList.get(globalposition ).getActionByID());
                            model.setActionByName(inspectionObservationsArrayList.get(globalposition ).getActionByName());
                            model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition ).getOtherActionBy());
                            model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionID());
                            model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionName());
                            model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition ).getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionDescription());
                            model.setTargetDate(inspectionObservationsArrayList.get(globalposition ).getTargetDate());
                            model.setImpactID(inspectionObservationsArrayList.get(globalposition ).getImpactID());
                            model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition ).getLikelihoodID());
                            model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition ).getBestPracticeLevelID());
                            model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusId());
                            model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusName());
                            model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition ).getBestPracticeDescription());
                            model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerID());
                            model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerName());
                            model.setShowCancel(inspectionObservationsArrayList.get(globalposition ).isShowCancel());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated(inspectionObservationsArrayList.get(globalposition ).getIsElevated());
                            model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition ).getClosureRemarks());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated("0");
                            model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println( "Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The source is closed locally only after its status ID has already
                            // been copied into the model, so the model keeps the source's earlier
                            // status.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment mainFragment = new Create_Quality_Internal_Observation_MainFragment();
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
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);

                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }

                            bundle.putSerializable("object", model);

                            mainFragment.setArguments(bundle);
                            mainFragment.setTargetFragment(Observation_Log_Fragment.this, 101);
                            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                        } else if(executeCall.equalsIgnoreCase("2")) {

                            System.out.println("================== Execute Call 2 ==========================");


                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                jsonObject = jsonArray.getJSONObject(globalposition);
                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if(executeCall.equalsIgnoreCase("3")) {

                            System.out.println("================== Execute Call 3 ==========================");

                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                int size = jsonArray.length();
                                inspectionObservationsArrayList.get(size - 1).setObservationID(jsonArray.getJSONObject((size - 1)).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                        jsonArray.getJSONObject((size - 1)).getString("ObservationId"),
                                        jsonArray.getJSONObject((size - 1)).getString("BestPracticeStatus"),
                                        size - 1);

                                jsonObject = jsonArray.getJSONObject(globalposition);

                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {

                        System.out.println("=================================== Go To Create Walk With Client =====================================");

                        if(executeCall.equalsIgnoreCase("")) {
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            if(inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null"))
                            {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }
                        } else if(executeCall.equalsIgnoreCase("1")) {

                            // This branch sets isElevated. The internal observation and customer
                            // complaint branches do not.
                            isElevated = true;
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());

                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                            model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            model.setObservationID("0");
                            model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            model.setLocationID(inspectionObservationsArrayList.get(globalposition ).getLocationID());
                            model.setRegionName(inspectionObservationsArrayList.get(globalposition ).getRegionName());
                            model.setProjectName(inspectionObservationsArrayList.get(globalposition ).getProjectName());
                            model.setLocationName(inspectionObservationsArrayList.get(globalposition ).getLocationName());
                            model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            for(int i = 0; i < originalObservationTypeArrayList.size(); i++)
                            {
                                if(originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                        originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName()))
                                {
                                    model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);

                                    model.setElevatedToObservationTypeID(globalobservationTypeID);
                                    model.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }

                            model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition ).getInspectionTypeName());
                            // Read before the source is closed at the end of this branch, so the
                            // model gets the source's earlier status.
                            model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            model.setObservationDate(inspectionObservationsArrayList.get(globalposition ).getObservationDate());
                            model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityID());
                            model.setSubActivity(inspectionObservationsArrayList.get(globalposition ).getSubActivity());
                            model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition ).getQualityDefectName());
                            model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition ).getQualityDefectID());
                            model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition ).getQualityDefectDescription());
                            model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityName());
                            model.setCategoryID(inspectionObservationsArrayList.get(globalposition ).getCategoryID());
                            model.setCategoryName(inspectionObservationsArrayList.get(globalposition ).getCategoryName());
                            model.setDescription(inspectionObservationsArrayList.get(globalposition ).getDescription());
                            model.setRootCauseID(inspectionObservationsArrayList.get(globalposition ).getRootCauseID());
                            model.setRootCauseName(inspectionObservationsArrayList.get(globalposition ).getRootCauseName());
                            model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition ).getOtherRootCause());
                            model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition ).getRootCauseDescription());
                            model.setActionByID(inspectionObservationsArrayList.get(globalposition ).getActionByID());
                            model.setActionByName(inspectionObservationsArrayList.get(globalposition ).getActionByName());
                            model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition ).getOtherActionBy());
                            model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionID());
                            model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionName());
                            model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition ).getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionDescription());
                            model.setTargetDate(inspectionObservationsArrayList.get(globalposition ).getTargetDate());
                            model.setImpactID(inspectionObservationsArrayList.get(globalposition ).getImpactID());
                            model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition ).getLikelihoodID());
                            model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition ).getBestPracticeLevelID());
                            model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusId());
                            model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusName());
                            model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition ).getBestPracticeDescription());
                            model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerID());
                            model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerName());
                            model.setShowCancel(inspectionObservationsArrayList.get(globalposition ).isShowCancel());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated(inspectionObservationsArrayList.get(globalposition ).getIsElevated());
                            model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition ).getClosureRemarks());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated("0");
                            model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println( "Observation List Size :- "+inspectionObservationsArrayList.size());

                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment mainFragment = new Create_Quality_Internal_Observation_MainFragment();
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
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);

                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }

                            bundle.putSerializable("object", model);

                            mainFragment.setArguments(bundle);
                            mainFragment.setTargetFragment(Observation_Log_Fragment.this, 101);
                            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                        } else if(executeCall.equalsIgnoreCase("2")) {

                            System.out.println("================== Execute Call 2 ==========================");

                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                jsonObject = jsonArray.getJSONObject(globalposition);
                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if(executeCall.equalsIgnoreCase("3")) {

                            System.out.println("================== Execute Call 3 ==========================");

                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                int size = jsonArray.length();
                                inspectionObservationsArrayList.get(size - 1).setObservationID(jsonArray.getJSONObject((size - 1)).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                        jsonArray.getJSONObject((size - 1)).getString("ObservationId"),
                                        jsonArray.getJSONObject((size - 1)).getString("BestPracticeStatus"),
                                        size - 1);

                                jsonObject = jsonArray.getJSONObject(globalposition);

                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        System.out.println("=================================== Go To Create User Defined =====================================");

                        if(executeCall.equalsIgnoreCase("")) {
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            if(inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null"))
                            {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }
                        } else if(executeCall.equalsIgnoreCase("1")) {

                            // This branch sets isElevated, as the walk-with-client branch does.
                            isElevated = true;

                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());

                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            model.setObservationID("0");
                            model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            model.setLocationID(inspectionObservationsArrayList.get(globalposition ).getLocationID());
                            model.setRegionName(inspectionObservationsArrayList.get(globalposition ).getRegionName());
                            model.setProjectName(inspectionObservationsArrayList.get(globalposition ).getProjectName());
                            model.setLocationName(inspectionObservationsArrayList.get(globalposition ).getLocationName());
                            model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            for(int i = 0; i < originalObservationTypeArrayList.size(); i++)
                            {
                                if(originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                        originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName()))
                                {
                                    model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);

                                    model.setElevatedToObservationTypeID(globalobservationTypeID);
                                    model.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }

                            model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition ).getInspectionTypeName());
                            // Copied before the source is marked closed further down, so the model
                            // keeps the earlier status.
                            model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            model.setObservationDate(inspectionObservationsArrayList.get(globalposition ).getObservationDate());
                            model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityID());
                            model.setSubActivity(inspectionObservationsArrayList.get(globalposition ).getSubActivity());
                            model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition ).getQualityDefectName());
                            model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition ).getQualityDefectID());
                            model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition ).getQualityDefectDescription());
                            model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityName());
                            model.setCategoryID(inspectionObservationsArrayList.get(globalposition ).getCategoryID());
                            model.setCategoryName(inspectionObservationsArrayList.get(globalposition ).getCategoryName());
                            model.setDescription(inspectionObservationsArrayList.get(globalposition ).getDescription());
                            model.setRootCauseID(inspectionObservationsArrayList.get(globalposition ).getRootCauseID());
                            model.setRootCauseName(inspectionObservationsArrayList.get(globalposition ).getRootCauseName());
                            model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition ).getOtherRootCause());
                            model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition ).getRootCauseDescription());
                            model.setActionByID(inspectionObservationsArrayList.get(globalposition ).getActionByID());
                            model.setActionByName(inspectionObservationsArrayList.get(globalposition ).getActionByName());
                            model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition ).getOtherActionBy());
                            model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionID());
                            model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionName());
                            model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition ).getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionDescription());
                            model.setTargetDate(inspectionObservationsArrayList.get(globalposition ).getTargetDate());
                            model.setImpactID(inspectionObservationsArrayList.get(globalposition ).getImpactID());
                            model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition ).getLikelihoodID());
                            model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition ).getBestPracticeLevelID());
                            model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusId());
                            model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusName());
                            model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition ).getBestPracticeDescription());
                            model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerID());
                            model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerName());
                            model.setShowCancel(inspectionObservationsArrayList.get(globalposition ).isShowCancel());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated(inspectionObservationsArrayList.get(globalposition ).getIsElevated());
                            model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition ).getClosureRemarks());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated("0");
                            model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println( "Observation List Size :- "+inspectionObservationsArrayList.size());

                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment mainFragment = new Create_Quality_Internal_Observation_MainFragment();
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
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);

                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }

                            bundle.putSerializable("object", model);

                            mainFragment.setArguments(bundle);
                            mainFragment.setTargetFragment(Observation_Log_Fragment.this, 101);
                            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                        } else if(executeCall.equalsIgnoreCase("2")) {

                            System.out.println("================== Execute Call 2 ==========================");

                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                jsonObject = jsonArray.getJSONObject(globalposition);
                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if(executeCall.equalsIgnoreCase("3")) {

                            System.out.println("================== Execute Call 3 ==========================");

                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                int size = jsonArray.length();
                                inspectionObservationsArrayList.get(size - 1).setObservationID(jsonArray.getJSONObject((size - 1)).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                        jsonArray.getJSONObject((size - 1)).getString("ObservationId"),
                                        jsonArray.getJSONObject((size - 1)).getString("BestPracticeStatus"),
                                        size - 1);

                                jsonObject = jsonArray.getJSONObject(globalposition);

                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (spcl_universalFunctions.checkForTokenInvalid(object.getString("Message"))) {
                    spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

package zenvario.spcl.mobileapp.fragments.inspection.safety.update.Observation_Section;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.common.SendEmailAsync;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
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
 * Fragment for the observation section of an HSE inspection update and listener for several async
 * results. onUpdatedInspection reads the server reply and, depending on inspection type and
 * executeCall, closes, elevates or mails about the observation at globalposition, then reloads the
 * inspection.
 */
public class FirstActivity_HSE_Observation_Section extends Fragment implements View.OnClickListener, OnViewedInspection, OnViewedQualityObservation, OnFetchedAllDataInspection, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue, Closure_Remark_Interface {
    /**
     * Observations of the inspection being updated. Entries are changed in place when a response
     * arrives.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    /**
     * Inspection being updated. Its type name picks the branch in onUpdatedInspection, and its
     * project and location values go into uploads and the dialog bundle.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Observation types searched for an elevation target. Each entry needs a non-null ID, since
     * equals is called on it.
     */
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();

    /**
     * Selects what follows a successful update: "" handles closure only, "1" elevates, "2" sends
     * the best-practice mail, and "3" handles a new observation added at the end. It is compared
     * ignoring case, and any other value goes straight to the reload. It is read but never reset
     * in this method, so it has to be set before each update.
     */
    public String executeCall = "";
    /**
     * Source observation ID of the latest elevation, passed to the create dialog.
     */
    public String globalElevatedFromObservationID = "";
    /**
     * Type of the latest elevation target. It keeps its previous value when no entry in
     * originalObservationTypeArrayList matches.
     */
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";
    /**
     * Set true only by the walk-with-client and user-defined elevation steps, and never cleared in
     * this class.
     */
    private boolean isElevated;

    /**
     * Index of the observation being updated, used on inspectionObservationsArrayList and on the
     * server's ObservationIdList. It has to be in range for whichever list the chosen executeCall
     * branch reads.
     */
    private int globalposition;
    /**
     * Used to show the create-observation dialog after an elevation.
     */
    private FragmentManager fragmentManager;


    @Override
    public void onUpdatedInspection(boolean isSuccess, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        JSONObject jsonObject;
        if (result != null) {
            if (!result.isEmpty() && !result.equals("null")) {
                try {
                    jsonObject = new JSONObject(result);
                    // Shown for success and failure alike, before isSuccess is checked.
                    new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                    System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));
                    // On success the four inspection-type branches run the same executeCall steps.
                    // They differ only in a few fields copied into an elevated observation, as
                    // noted where they do.
                    if (isSuccess) {
                        // Type names are compared exactly and case-sensitively.
                        // updateQualityInspectionModel and its inspection type name must be set
                        // before this callback runs.
                        if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                            System.out.println(
                                    "=================================== Go To Create Internal Observation =====================================");
                            // An empty executeCall is a plain update: only the closure state of
                            // the entry at globalposition is handled.
                            if (executeCall.equalsIgnoreCase("")) {
                                System.out.println(
                                        "================== Execute Call  ==========================");

                                System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                                // A closure remark that is non-null, non-empty and not the text
                                // "null" is enough to mark the entry closed locally. Remarks alone
                                // start no further request here.
                                if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                }

                                // Closure images or documents also mark the entry closed, then are
                                // uploaded under the project and the existing observation ID. The
                                // status is set before the upload starts.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                            } else if (executeCall.equalsIgnoreCase("1")) {
                                System.out.println(
                                        "================== Execute Call 1 ==========================");

                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                                // Kept in a field so the bundle below can pass it as
                                // elevatedFromObservationID.
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                // The copy gets ID "0" rather than the source's ID, so it is kept
                                // apart from the observation it is elevated from.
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


                                // The elevation target type is looked up per entry by ID or by
                                // name, and the first entry matching either wins. When none match,
                                // the new model gets no type, and globalobservationTypeID/Name
                                // keep whatever an earlier elevation left in them (empty the first
                                // time). That leftover value is what goes into the bundle below.
                                for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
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
                                // In the internal-observation branch the copy always starts open.
                                // The other three branches copy the source's status ID instead and
                                // set no status name.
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
                                // Overrides the flag copied from the source above, so the elevated
                                // copy always starts as not elevated.
                                quality_inspection_observation_model.setIsElevated("0");


                                // The elevated copy starts with empty attachment lists. The
                                // source's observation attachments are not carried into it; the
                                // size logs below only report them.
                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());


                                // The source is marked closed in the local list before the dialog
                                // opens, so the list shows it closed as soon as the elevated copy
                                // is started.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                Create_Quality_Internal_Observation_MainFragment create_quality_defect_dialog = new Create_Quality_Internal_Observation_MainFragment();
                                Bundle bundle = new Bundle();
                                // Every branch uses the safety internal observation screen name,
                                // whatever the inspection type.
                                bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                                bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                                // typeID and typeName come from the lookup loop above, or from an
                                // earlier elevation when nothing matched.
                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);
                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                // newObservation true and showCancel false are fixed in every
                                // branch. The bundle's showCancel does not follow the source value
                                // copied into the model.
                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);

                                // Closure attachments of the source are stored under the source's
                                // own observation ID before the dialog is shown, so they stay with
                                // the closed observation, not the copy.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }

                                // The prepared copy travels as a Serializable under the key
                                // "object".
                                bundle.putSerializable("object", quality_inspection_observation_model);
                                if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                    System.out.println("Go to New Observation Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());

                                }
                                if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                    System.out.println("Go to New Observation Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());

                                }

                                create_quality_defect_dialog.setArguments(bundle);
                                // Request code 101 lets the dialog deliver its result back to this
                                // fragment.
                                create_quality_defect_dialog.setTargetFragment(FirstActivity_HSE_Observation_Section.this, 101);
                                create_quality_defect_dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                // fragmentManager must be set before an elevation response
                                // arrives. The dialog tag comes from a string resource.
                                create_quality_defect_dialog.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                            } else if (executeCall.equalsIgnoreCase("2")) {
                                System.out.println(
                                        "================== Execute Call 2 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();
                                    // globalposition indexes the server's ObservationIdList as
                                    // well as the local list, so both have to list observations in
                                    // the same order. An index past the end of the array throws
                                    // JSONException, which is caught below: no mail is sent and
                                    // the reload still runs.
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        // Compared ignoring case. Any other status, or a missing
                                        // BestPracticeStatus key, sends no mail.
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            // The loader is shown before the mail request starts,
                                            // and this fragment is passed as the listener for its
                                            // outcome.
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A missing Data, ObservationIdList or entry ends only the
                                    // mail step; the reload below still runs.
                                    e.printStackTrace();
                                }


                            } else if (executeCall.equalsIgnoreCase("3")) {
                                System.out.println(
                                        "================== Execute Call 3 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();

                                    // The server's last ObservationIdList entry is taken as the
                                    // observation just added, and its ID is written to the local
                                    // entry at the same index. For example, with 4 entries, local
                                    // index 3 gets arr[3].ObservationId. The local list must hold
                                    // at least as many entries as the server returned, and the
                                    // array must not be empty, since length 0 gives index -1.
                                    inspectionObservationsArrayList.get(length - 1).setObservationID(arr.getJSONObject(length - 1).getString("ObservationId"));
                                    // Attachments are stored for the new observation under its
                                    // server ID and best-practice status. getString throws if
                                    // BestPracticeStatus is missing from the last entry, and that
                                    // also skips the mail check below.
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(), arr.getJSONObject(length - 1).getString("ObservationId"), arr.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);
                                    // The mail check reads the entry at globalposition, not the
                                    // last entry whose ID was just stored. With globalposition 1
                                    // and 4 entries, entry 1 decides whether a mail goes out,
                                    // while entry 3 only supplies the ID and status above.
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }
                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                            System.out.println(
                                    "=================================== Go To Create Customer Complaint =====================================");
                            if (executeCall.equalsIgnoreCase("")) {
                                System.out.println(
                                        "================== Execute Call  ==========================");

                                System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                                if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                }

                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                            } else if (executeCall.equalsIgnoreCase("1")) {
                                System.out.println(
                                        "================== Execute Call 1 ==========================");

                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                // Only this branch passes the source's observation name to the
                                // copy.
                                quality_inspection_observation_model.setElevatedFromObservationName(inspectionObservationsArrayList.get(globalposition).getObservationName());

                                quality_inspection_observation_model.setObservationID("0");

                                quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());

                                quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());


                                // Same lookup rule as in the internal branch: ID or name, first
                                // match wins, and leftover field values are used when nothing
                                // matches. Every compared candidate is logged.
                                for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                                    System.out.println("Spinner Observation Id :- " + originalObservationTypeArrayList.get(i).getObservationId());
                                    System.out.println("Spinner Observation Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                                    System.out.println("Elevated From Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                    System.out.println("Elevated From Observation Name :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName());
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
                                // The copy inherits the source's status ID here instead of being
                                // set open.
                                quality_inspection_observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());


                                // The customer name is carried only in this branch.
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
                                // Overrides the flag copied above, so this copy also starts as not
                                // elevated.
                                quality_inspection_observation_model.setIsElevated("0");


                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());


                                // As in the internal branch, the source reads closed locally
                                // before the dialog opens.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                Create_Quality_Internal_Observation_MainFragment create_quality_defect_dialog = new Create_Quality_Internal_Observation_MainFragment();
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

                                // Closure attachments go with the source's ID before the dialog is
                                // shown.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                                bundle.putSerializable("object", quality_inspection_observation_model);


                                create_quality_defect_dialog.setArguments(bundle);
                                create_quality_defect_dialog.setTargetFragment(FirstActivity_HSE_Observation_Section.this, 101);
                                create_quality_defect_dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_defect_dialog.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                            } else if (executeCall.equalsIgnoreCase("2")) {
                                System.out.println(
                                        "================== Execute Call 2 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();
                                    // The server entry is read at the local index, with the same
                                    // ordering rule as in the internal branch.
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else if (executeCall.equalsIgnoreCase("3")) {
                                System.out.println(
                                        "================== Execute Call 3 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();

                                    // Same last-entry rule: ObservationIdList must not be empty,
                                    // and the local list must be at least as long.
                                    inspectionObservationsArrayList.get(length - 1).setObservationID(arr.getJSONObject(length - 1).getString("ObservationId"));
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(), arr.getJSONObject(length - 1).getString("ObservationId"), arr.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);
                                    // The mail decision again uses the entry at globalposition,
                                    // not the last one.
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                            System.out.println(
                                    "=================================== Go To Create Walk With Client =====================================");
                            if (executeCall.equalsIgnoreCase("")) {
                                System.out.println(
                                        "================== Execute Call  ==========================");

                                System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                                if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                }

                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                            } else if (executeCall.equalsIgnoreCase("1")) {
                                // Set before any other elevation step, so it stays true even if a
                                // later step throws. Nothing in this method sets it back to false.
                                isElevated = true;

                                System.out.println(
                                        "================== Execute Call 1 ==========================");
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


                                for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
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
                                // The copy inherits the source's status ID, as in the customer
                                // complaint branch.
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
                                // Overrides the flag copied above, so the copy starts as not
                                // elevated.
                                quality_inspection_observation_model.setIsElevated("0");


                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());


                                // The source is closed locally before the dialog opens.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                Create_Quality_Internal_Observation_MainFragment create_quality_defect_dialog = new Create_Quality_Internal_Observation_MainFragment();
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

                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                                bundle.putSerializable("object", quality_inspection_observation_model);


                                create_quality_defect_dialog.setArguments(bundle);
                                create_quality_defect_dialog.setTargetFragment(FirstActivity_HSE_Observation_Section.this, 101);
                                create_quality_defect_dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_defect_dialog.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                            } else if (executeCall.equalsIgnoreCase("2")) {
                                System.out.println(
                                        "================== Execute Call 2 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else if (executeCall.equalsIgnoreCase("3")) {
                                System.out.println(
                                        "================== Execute Call 3 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();

                                    // Same last-entry rule as the other call "3" steps.
                                    inspectionObservationsArrayList.get(length - 1).setObservationID(arr.getJSONObject(length - 1).getString("ObservationId"));
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(), arr.getJSONObject(length - 1).getString("ObservationId"), arr.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);
                                    // The mail decision uses the entry at globalposition.
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                        } else {
                            System.out.println("=================================== Go To Create User Defined =====================================");
                            if (executeCall.equalsIgnoreCase("")) {
                                System.out.println(
                                        "================== Execute Call  ==========================");

                                System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                                if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                }

                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                            } else if (executeCall.equalsIgnoreCase("1")) {
                                // Set true here as well; only the walk-with-client and
                                // user-defined elevations set it.
                                isElevated = true;
                                System.out.println(
                                        "================== Execute Call 1 ==========================");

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


                                for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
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
                                // The copy inherits the source's status ID.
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
                                // Overrides the flag copied above, so the copy starts as not
                                // elevated.
                                quality_inspection_observation_model.setIsElevated("0");

                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());


                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                // The source is closed locally before the dialog opens.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);


                                Create_Quality_Internal_Observation_MainFragment create_quality_defect_dialog = new Create_Quality_Internal_Observation_MainFragment();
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

                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                                bundle.putSerializable("object", quality_inspection_observation_model);


                                create_quality_defect_dialog.setArguments(bundle);
                                create_quality_defect_dialog.setTargetFragment(FirstActivity_HSE_Observation_Section.this, 101);
                                create_quality_defect_dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_defect_dialog.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                            } else if (executeCall.equalsIgnoreCase("2")) {
                                System.out.println(
                                        "================== Execute Call 2 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else if (executeCall.equalsIgnoreCase("3")) {
                                System.out.println(
                                        "================== Execute Call 3 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();

                                    // Same last-entry rule as the other call "3" steps.
                                    inspectionObservationsArrayList.get(length - 1).setObservationID(arr.getJSONObject(length - 1).getString("ObservationId"));
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(), arr.getJSONObject(length - 1).getString("ObservationId"), arr.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);
                                    // The mail decision uses the entry at globalposition.
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }
                        }
                        // Every successful response reloads the inspection, whatever executeCall
                        // was, right after starting the uploads, mail or dialog above. The flag
                        // only decides whether it is cleared first, so a set isAddScreenClosure is
                        // consumed by a single successful update.
                        if (Constants.isAddScreenClosure) {
                            Constants.isAddScreenClosure = false;
                            callToGetInspectionDetails();
                        } else {
                            callToGetInspectionDetails();
                        }
                    } else {
                        // On failure the toast above is the only feedback, unless the message is
                        // recognised as an invalid token, in which case the user is logged out.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }

                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or has no Message, lands here. Anything thrown
                    // after the toast, outside the inner catches, also skips the reload.
                    e.printStackTrace();
                }
            }

        }
    }

}

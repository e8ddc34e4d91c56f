package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Update_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_RootCause_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Fragment for the observation section of the quality inspection edit screen. It takes the edited
 * observation back from the update screen, writes it into the inspection's observation list and
 * sends the whole inspection to the update call. It passes itself as the listener for the
 * interfaces it implements.
 */
public class FirstActivity_Observation_Section extends Fragment implements View.OnClickListener, OnViewedInspection, OnViewedQualityObservation,
        OnFetchedAllDataInspection, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue, Closure_Remark_Interface {

    /**
     * Host activity used only for the connectivity check before an update is sent. It must be set
     * before a result arrives, because the check reads this field and not getActivity().
     */
    private AppCompatActivity activity;

    /**
     * Database handler used to map an observation type name to its display name and to its linked
     * type. It must be non-null before a result arrives.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * The inspection being edited. Its type name chooses the branch in onActivityResult and must
     * be non-null there, because equals is called on it.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * The observation most recently returned from the update screen. It is overwritten by every
     * request-102 result that carries an "observation" extra.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    /**
     * newInspectionObservationsArrayList holds only the single observation changed by the latest
     * result and is cleared before each use. inspectionObservationsArrayList holds every
     * observation of the inspection, in the order the returned index refers to.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>(),
            inspectionObservationsArrayList = new ArrayList<>();

    /**
     * Escalation banners, hidden once the matching escalation reports success. Both must be bound
     * to views before a result arrives.
     */
    private LinearLayout text_Escalated_To_NC, text_Escalated_To_SWN;
    /**
     * Records which update path the latest result started: empty for process 1, "1" for elevated
     * process 2, "2" for process 3 and "3" for process 4. It is left as it was when the process ID
     * matches none of these. Starts empty.
     */
    public String executeCall ="";

    /**
     * Handles the result of the observation update screen (request code 102): copies the returned
     * observation into an inspection observation model and sends the inspection update for the
     * chosen process, then clears any finished escalation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 102 and a non-null intent are handled. A null intent
        // skips both the observation update and the escalation cleanup. The result code is never
        // checked, so any result code that comes with data is processed.
        if (requestCode == 102 && data != null) {
            // Without the "observation" extra nothing is copied or sent, but the escalation
            // cleanup after this block still runs.
            if (data.hasExtra("observation")) {
                System.out.println("================================================ From Update Screen ==============================================");
                // The inspection type name is compared case-sensitively, so it must match the
                // constant exactly. A name matching none of the three named types falls through to
                // the user-defined branch at the end.
                if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                    System.out.println("============================ Get Data from Internal Observation ===========================================");
                    // The extra must deserialize to UpdateQualityInternalObservationModel, or this
                    // cast throws ClassCastException. Every branch repeats the same cast.
                    updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                    System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                    System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                    System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                    System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                    System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                    System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                    System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                    System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());

                    // A fresh model is built instead of editing the existing list entry. Any field
                    // not copied below keeps the model's default, and the old entry at the index
                    // is replaced as a whole.
                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                    // Inspection type and status come from the inspection being edited, not from
                    // the returned observation, so the rebuilt observation carries the parent
                    // inspection's current values.
                    model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                    model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                    model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                    model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                    model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                    model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                    model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                    model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                    model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                    model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                    model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                    model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                    model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                    model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                    model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                    // Display-name lookup for the "Quality" module by observation type name.
                    String getCustomerObsName = updateQualityInternalObservationModel.getObservationTypeName();
                    String getObName = spcl_databaseHandler.getAllObservationType("Quality", getCustomerObsName);

                    // TextUtils.isEmpty treats null and "" alike, so either lookup result falls
                    // back to the raw type name.
                    if (TextUtils.isEmpty(getObName)) {
                        model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                    } else {
                        model.setObName(getObName);
                    }

                    model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                    model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                    model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                    model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                    model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                    model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                    model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                    model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                    model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                    model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                    model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                    // In this branch the defect description is taken from the observation
                    // description, not from a separate defect description field.
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                    model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                    // Second lookup, giving the type linked to this observation type. A null or
                    // empty result is replaced with the literal text "null", so equalsIgnoreCase
                    // below is always called on a non-null value.
                    String getConType = updateQualityInternalObservationModel.getObservationTypeName();
                    String conName = spcl_databaseHandler.getAllObservationCon("Quality", getConType);
                    String getCon = TextUtils.isEmpty(conName) ? "null" : conName;

                    // SWN assignee fields are copied only when the observation type name, or the
                    // type it links to, equals the SWN name ignoring case. For any other type they
                    // keep the model's defaults. getObservationTypeName must be non-null here.
                    if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || getCon.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                        model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                        System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                        System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                    }
                    model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                    model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                    model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                    model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                    model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                    model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                    model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                    model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                    model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                    model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                    model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                    model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                    model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                    model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                    model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                    model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                    model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                    model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                    model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                    model.setIndex(updateQualityInternalObservationModel.getIndex());

                    // Elevation source and target values are copied exactly as returned and are
                    // not computed in this method.
                    model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());

                    model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                    model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                    model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                    model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                    model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                    // Both elevation setters take the same IsElevated value, so the two always
                    // agree after this copy.
                    model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                    model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                    // Assign the data for the Attachments
                    model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                    model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());

                    model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                    model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                    // Replaces the entry and never inserts one. The returned index must already be
                    // a valid position in inspectionObservationsArrayList, from 0 to size - 1, or
                    // set throws IndexOutOfBoundsException. With three observations, only 0, 1 or
                    // 2 are accepted. The list is changed here even when no update is sent further
                    // down.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                    // The temporary list is rebuilt to hold exactly one element, the entry just
                    // written, so its size is 1 after the next line.
                    newInspectionObservationsArrayList.clear();
                    // Reading back from the list gives the same model object that set placed there
                    // above.
                    newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                    // The static create-screen model is cleared whether or not an update is sent
                    // below, so nothing after this point reads its earlier value.
                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                    // The process ID picks the update path and is compared ignoring case. Process
                    // "2" is handled only when IsElevated is "1". Any other ID, or process "2"
                    // without elevation, sends nothing, although the entry at the index has
                    // already been replaced above. getProcessID must be non-null here.
                    if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                        // The list is set to null and then to the full list, so only the second
                        // value remains on the inspection.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        // The changed observation travels on its own in the temporary list,
                        // alongside the full list.
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        // Process 1 leaves executeCall empty.
                        executeCall = "";
                        System.out.println("================== Set Internal Observation Execute Call  ==========================");

                        // The creation date uses two-digit day, two-digit month and four-digit
                        // year, separated by slashes, taken from the device clock in its default
                        // time zone.
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        // The data is marked as not created offline before the connectivity check,
                        // so the flag is false even when no request is started.
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        // The update request starts only when connected. Offline, a toast is shown
                        // and this method does nothing more, while the in-memory list keeps the
                        // change.
                        if (Connectivity.isConnected(activity)) {
                            // This fragment receives the result of the update through
                            // OnUpdatedInspection.
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        // "1" marks the elevated process 2 path.
                        executeCall = "1";
                        System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        // "2" marks the process 3 path.
                        executeCall = "2";
                        System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        // "3" marks the process 4 path.
                        executeCall = "3";
                        System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    System.out.println("============================ Get Data from Customer Complaint ===========================================");
                    updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");

                    System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                    System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                    System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                    System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                    System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                    System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                    model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                    model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                    model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                    model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                    model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                    model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                    model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                    model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                    model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                    model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                    model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                    model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                    model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                    model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                    model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                    // Unlike the other branches, the display-name lookup here reads the type name
                    // from the static create-screen model, so that model must be non-null when
                    // this line runs. The same static field is set to null further down this
                    // method.
                    String getCustomerObsName = Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName();
                    String getObName = spcl_databaseHandler.getAllObservationType("Quality", getCustomerObsName);

                    // As in the other branches, an empty or null lookup falls back to a raw type
                    // name, but here it is the static create-screen model's type name.
                    if (TextUtils.isEmpty(getObName)) {
                        model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                    } else {
                        model.setObName(getObName);
                    }

                    model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                    // The customer name is copied only in this branch.
                    model.setCustomerName(updateQualityInternalObservationModel.getCustomerName());
                    model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                    model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                    model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                    model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                    model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                    model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                    model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                    model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                    model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                    model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                    // This value is overwritten by the next assignment, so the defect description
                    // ends up equal to the observation description, as in the internal observation
                    // branch.
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                    model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                    // Only the direct type name is checked against the SWN name here. The linked
                    // type is not looked up.
                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                        model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                        System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                        System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                    }
                    model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                    model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                    model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                    model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                    model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                    model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                    model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                    model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                    model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                    model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                    model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                    model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                    model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                    model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                    model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                    model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                    model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                    model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                    model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                    model.setIndex(updateQualityInternalObservationModel.getIndex());

                    model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());

                    model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                    model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                    model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                    model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                    model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());

                    model.setIndex(updateQualityInternalObservationModel.getIndex());
                    model.setProcessID(updateQualityInternalObservationModel.getProcessID());

                    model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                    model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                    // Assign the data for the Attachments
                    model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                    model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());

                    model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                    model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                    // Same rule as the other branches: the index must already exist in the list,
                    // and the entry is replaced even if nothing is sent afterwards.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                    newInspectionObservationsArrayList.clear();
                    // The temporary list holds exactly the model just written, so its size is 1.
                    newInspectionObservationsArrayList.add(model);

                    // Cleared only after its type name has been read for the display-name lookup
                    // above. Moving this line earlier would leave that lookup reading a null
                    // model.
                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                    // Same routing as the internal observation branch: process 1 gives "",
                    // elevated process 2 gives "1", process 3 gives "2" and process 4 gives "3".
                    // Any other case sends nothing.
                    if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "";
                        System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        // Offline, only a toast is shown, and the in-memory list keeps the
                        // replaced entry.
                        if (Connectivity.isConnected(activity)) {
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

                        if (Connectivity.isConnected(activity)) {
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
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                    System.out.println("============================ Get Data from Walk With Client ===========================================");
                    updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");

                    System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                    System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                    System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                    System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                    System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                    System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                    model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                    model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                    model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                    // Inspection comments are copied only in this branch and the user-defined
                    // branch.
                    model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                    model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                    model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                    model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                    model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                    model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                    model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                    model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                    model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                    model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                    model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                    model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                    model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                    String getinternalObsName = updateQualityInternalObservationModel.getObservationTypeName();
                    // Display-name lookup by observation type name, with the raw type name used
                    // when the result is null or empty.
                    String getObName = spcl_databaseHandler.getAllObservationType("Quality", getinternalObsName);

                    if (TextUtils.isEmpty(getObName)) {
                        model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                    } else {
                        model.setObName(getObName);
                    }

                    System.out.println("Observation Status Name :- " + updateQualityInternalObservationModel.getObservationStatusName());

                    model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                    model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                    model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                    model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                    model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                    model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                    model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                    model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                    model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                    model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                    model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                    // Here the defect description comes from the defect description field, not
                    // from the observation description.
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                    model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                    // Only the direct type name is checked against the SWN name. No linked-type
                    // lookup is done in this branch.
                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                        model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                        System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                        System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                    }

                    model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                    model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                    model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                    model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                    model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                    model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                    model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                    model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                    model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                    model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                    model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                    model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                    model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                    model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                    model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                    model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                    model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                    model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                    model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                    model.setIndex(updateQualityInternalObservationModel.getIndex());

                    model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                    model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());

                    model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                    model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());

                    model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                    model.setIndex(updateQualityInternalObservationModel.getIndex());
                    model.setProcessID(updateQualityInternalObservationModel.getProcessID());

                    model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                    model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                    // Assign the data for the Attachments
                    model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                    model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());

                    model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                    model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                    // The index must already be a valid position in the list, or set throws
                    // IndexOutOfBoundsException.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                    newInspectionObservationsArrayList.clear();
                    // The temporary list again holds only this one model.
                    newInspectionObservationsArrayList.add(model);

                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                    // Same process routing and executeCall values as the other branches. Unmatched
                    // cases send nothing.
                    if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "";
                        System.out.println("================== Set Walk With Client Execute Call  ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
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
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                } else {
                    // Every inspection type name not matched by the three checks above ends up in
                    // this branch.
                    System.out.println("============================ Get Data from User Defined ===========================================");
                    updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");

                    System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                    System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                    System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                    System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                    System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                    System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                    model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                    model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                    model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                    model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                    model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                    model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                    model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                    model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                    model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                    model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                    model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                    model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                    model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                    model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                    model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                    model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                    String getinternalObsName = updateQualityInternalObservationModel.getObservationTypeName();
                    // Display-name lookup with the same fallback to the raw type name when the
                    // result is null or empty.
                    String getObName = spcl_databaseHandler.getAllObservationType("Quality", getinternalObsName);

                    if (TextUtils.isEmpty(getObName)) {
                        model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                    } else {
                        model.setObName(getObName);
                    }

                    model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                    model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                    model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                    model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                    model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                    model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                    model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                    model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                    model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                    model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                    model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                    // The defect description comes from its own field, as in the walk with client
                    // branch.
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                    model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                    // Here the linked-type lookup result is compared directly, without the "null"
                    // substitution used in the internal observation branch, so the lookup must
                    // return a non-null value for this branch.
                    String getConType = updateQualityInternalObservationModel.getObservationTypeName();
                    String getCon = spcl_databaseHandler.getAllObservationCon("Quality", getConType);

                    // SWN assignee fields are copied when the type name, or its linked type,
                    // matches the SWN name ignoring case.
                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || getCon.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                        model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                        System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                        System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                    }
                    model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                    model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                    model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                    model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                    model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                    model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                    model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                    model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                    model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                    model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                    model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                    model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                    model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                    model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                    model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                    model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                    model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                    model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                    model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                    model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());

                    model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());

                    model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                    model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                    model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                    model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                    model.setIndex(updateQualityInternalObservationModel.getIndex());
                    model.setProcessID(updateQualityInternalObservationModel.getProcessID());

                    model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                    model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                    // Assign the data for the Attachments
                    model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                    model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());

                    model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                    model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                    // The index must already be a valid position in the list. The entry is
                    // replaced before the process ID is checked.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                    newInspectionObservationsArrayList.clear();
                    // The temporary list holds only the model just written.
                    newInspectionObservationsArrayList.add(model);

                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                    // Same process routing and executeCall values as the other branches. Unmatched
                    // cases send nothing.
                    if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "";
                        System.out.println("================== Set User Defined Execute Call  ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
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
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }
            }

            // Escalation cleanup runs for every request-102 result that carries data, including
            // results without an "observation" extra, but only while escalateNC is non-empty. All
            // of these flags are static fields on Constants, so clearing them here changes what
            // every other reader of them sees.
            if (!Constants.escalateNC.equals("")) {
                // Banners and flags change only after the escalation request has been marked as
                // made. Otherwise every flag keeps its value.
                if (Constants.escalation_API_hit.equals("YES")) {

                    // NC success hides the NC banner and clears both the NC success flag and
                    // escalateNC.
                    if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                        text_Escalated_To_NC.setVisibility(View.GONE);
                        Constants.NC_success = "";
                        Constants.escalateNC = "";
                    }

                    // This check runs even after the NC check, so one result can hide both
                    // banners. SWN success also clears escalateNC and resets file_path_deleted to
                    // false.
                    if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                        text_Escalated_To_SWN.setVisibility(View.GONE);
                        Constants.SWN_success = "";
                        Constants.escalateNC = "";
                        Constants.file_path_deleted = false;
                    }

                    // The hit flag and the chosen option are reset after either outcome, including
                    // when neither success flag is "Yes".
                    Constants.escalation_API_hit = "";
                    Constants.escalation_option = "";
                }

                // Reached whenever escalateNC was non-empty when the check above ran, even if it
                // was cleared inside this block and even if the API hit flag was not "YES". The
                // outer condition is not checked again.
                onDestroy();
            }
        }
    }
}

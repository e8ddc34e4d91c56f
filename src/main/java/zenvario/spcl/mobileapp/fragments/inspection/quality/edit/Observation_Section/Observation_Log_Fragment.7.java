package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Update_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_RootCause_Fragment;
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
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Dialog fragment for an inspection opened for editing. The method here takes an observation back
 * from the update screen, puts it at its index in the local list, and sends the whole inspection
 * through Update_Quality_Inspection_Async.
 */
public class Observation_Log_Fragment extends DialogFragment implements View.OnClickListener, OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable,
        OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation,
        Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {

    /**
     * The inspection being edited. It must be set before a result arrives, since every branch
     * reads its type name and ids.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * Chosen from each returned observation's process ID: "" for "1", "1" for "2" when elevated,
     * "2" for "3" and "3" for "4". It is left unchanged when no process ID branch matches.
     */
    public String executeCall = "";
    /**
     * Holds the observation from the most recent result and is overwritten by each one.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;

    /**
     * Used for the connectivity check before an update is sent.
     */
    private AppCompatActivity activity;
    /**
     * In the code here it is used only for observation type name lookups.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Used to show the loader before an update request.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Rebuilt on every result so that it holds only the observation just edited; it is handed to
     * the inspection as its temp list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();

    /**
     * The inspection's full observation list, addressed by each observation's own index.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    /**
     * Applies the observation returned from the update screen to the inspection's observation
     * list and submits the inspection update.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 102 is handled, and only when an Intent came back. The result code is
        // not checked, so any result that carries data is processed, whatever its code.
        if(requestCode == 102 && data != null){
            // Without the "observation" extra the observation list is left alone, but the
            // escalation block after this if still runs.
            if(data.hasExtra("observation")){
                System.out.println("================================================ From Update Screen ==============================================");
                // Branches on the inspection type name using case-sensitive equals. Any name other
                // than the three constants goes to the final user-defined branch.
                // updateQualityInspectionModel must already be set, and its type name must be
                // non-null, when a result arrives.
                if(updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)){
                    System.out.println("============================ Get Data from Internal Observation ===========================================");
                    // The extra must deserialize to an UpdateQualityInternalObservationModel; any
                    // other type throws ClassCastException here.
                    updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                    System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                    System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                    System.out.println("Is Elevated  :- " +updateQualityInternalObservationModel.getIsElevated());
                    System.out.println("Elevated To Observation Type Name :- " +updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    System.out.println("Observation Id :- " +updateQualityInternalObservationModel.getObservationID());
                    System.out.println("Observation Description :- " +updateQualityInternalObservationModel.getObservationDescription());
                    System.out.println("Observation Date :- " +updateQualityInternalObservationModel.getObservationDate());
                    System.out.println("Observation Defect Name :- " +updateQualityInternalObservationModel.getDefectName());
                    System.out.println("Observation Defect Id :- " +updateQualityInternalObservationModel.getDefectId());

                    // A fresh model is built and put in place of the old list entry, so no field
                    // of the previous entry is kept unless it is copied below. This branch, for
                    // example, sets no customer name and no inspection comments.
                    Quality_Inspection_Observation_Model inspectionModel = new Quality_Inspection_Observation_Model();
                    inspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                    inspectionModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    inspectionModel.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                    inspectionModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                    inspectionModel.setObservationID(updateQualityInternalObservationModel.getObservationID());
                    inspectionModel.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                    inspectionModel.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                    inspectionModel.setRegionID(updateQualityInternalObservationModel.getRegionID());
                    inspectionModel.setProjectID(updateQualityInternalObservationModel.getProjectID());
                    inspectionModel.setRegionName(updateQualityInternalObservationModel.getRegionName());
                    inspectionModel.setProjectName(updateQualityInternalObservationModel.getProjectName());
                    inspectionModel.setLocationID(updateQualityInternalObservationModel.getLocationID());
                    inspectionModel.setLocationName(updateQualityInternalObservationModel.getLocationName());
                    inspectionModel.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                    inspectionModel.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                    inspectionModel.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                    updateQualityInternalObservationModel.getObservationTypeName();
                    // Looks up a display name for the "Quality" module in the local database. A
                    // null or empty result falls back to the raw observation type name, so ObName
                    // is always one of the two.
                    String getObservationTypeName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                    if (TextUtils.isEmpty(getObservationTypeName)) {
                        inspectionModel.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                    }else {
                        inspectionModel.setObName(getObservationTypeName);
                    }
                    inspectionModel.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                    inspectionModel.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                    inspectionModel.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                    inspectionModel.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                    inspectionModel.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                    inspectionModel.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                    inspectionModel.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                    inspectionModel.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                    inspectionModel.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                    inspectionModel.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                    inspectionModel.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                    // In this branch the defect description is filled from the observation
                    // description. The walk-with-client and user-defined branches use
                    // getDefectDescription instead.
                    inspectionModel.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                    inspectionModel.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    inspectionModel.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    inspectionModel.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    inspectionModel.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // Second database lookup for the same type name. TextUtils.isEmpty treats
                        // null as empty, so a missing result becomes the literal text "null". This
                        // ensures the equalsIgnoreCase call below always has a non-null receiver.
                        String getObservationTypeALLName = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(getObservationTypeALLName)) {
                            getObservationTypeALLName = "null";
                        }

                        // SWN supervisor and project manager fields are copied only when the raw
                        // type name or the looked-up name matches the SWN constant, ignoring case.
                        // Otherwise those fields keep the new model's defaults.
                        if(inspectionModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                                || getObservationTypeALLName.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)){

                            inspectionModel.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            inspectionModel.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());

                            inspectionModel.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            inspectionModel.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }

                    inspectionModel.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                    inspectionModel.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                    inspectionModel.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                    inspectionModel.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                    inspectionModel.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                    inspectionModel.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                    inspectionModel.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                    inspectionModel.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                    // Best-practice fields and attachment lists are copied for every observation
                    // type, not only for best-practice observations.
                    inspectionModel.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                    inspectionModel.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                    inspectionModel.setActionByID(updateQualityInternalObservationModel.getActionByID());
                    inspectionModel.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                    inspectionModel.setActionByName(updateQualityInternalObservationModel.getActionByName());
                    inspectionModel.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                    inspectionModel.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                    inspectionModel.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                    inspectionModel.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                    inspectionModel.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                    inspectionModel.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                    inspectionModel.setImpactID(updateQualityInternalObservationModel.getImpactID());
                    inspectionModel.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                    // The index stored on the model is the same one used by the set call below, so
                    // the entry carries its own position in the list.
                    inspectionModel.setIndex(updateQualityInternalObservationModel.getIndex());
                    inspectionModel.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                    inspectionModel.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                    inspectionModel.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                    inspectionModel.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    inspectionModel.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                    inspectionModel.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                    inspectionModel.setProcessID(updateQualityInternalObservationModel.getProcessID());
                    // The same isElevated string goes into both setIsElevated above and
                    // setElevated here.
                    inspectionModel.setElevated(updateQualityInternalObservationModel.getIsElevated());
                    inspectionModel.setShowCancel(updateQualityInternalObservationModel.isShowCancel());
                    inspectionModel.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    inspectionModel.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                    inspectionModel.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                    inspectionModel.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    inspectionModel.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                    inspectionModel.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    inspectionModel.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                    // Replaces the entry at the returned index rather than inserting one, so the
                    // list length never changes here. The index must lie in 0..size-1 of
                    // inspectionObservationsArrayList, or List.set throws
                    // IndexOutOfBoundsException.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(),inspectionModel);
                    // After the clear and add, the temp list holds exactly one element: the entry
                    // just stored at the returned index.
                    newInspectionObservationsArrayList.clear();
                    newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));
                    // Resets the shared static model once its data has been applied. Every branch
                    // does this before the process ID dispatch, so it is cleared even when no
                    // update request goes out, whether because there is no connection or because
                    // no process ID matches.
                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                    // Process ID dispatch. "1" sends the update with executeCall "". "2" sends
                    // with "1", but only when isElevated is "1". "3" sends with "2", and "4" sends
                    // with "3". Any other combination, including "2" with isElevated not "1",
                    // sends nothing, although the list entry was already replaced and the static
                    // model cleared above. getProcessID() must not be null here.
                    if(updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")){
                        // The inspection model receives the full observation list, while the temp
                        // list carries only the edited observation. The same three calls appear in
                        // every branch.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                        // executeCall is public and is assigned before the request starts.
                        // Anything that reads it once the update completes therefore sees the
                        // value chosen by this branch.
                        executeCall = "";
                        System.out.println("================== Set Internal Observation Execute Call  ==========================");
                        // The creation date is today's date from the device clock, default time
                        // zone and default locale. It is formatted as zero-padded day/month plus a
                        // four-digit year, so day 7 of month 9 becomes "07/09/" followed by the
                        // year.
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        // Cleared before the connectivity check, so the flag is false even when
                        // the request is not sent.
                        updateQualityInspectionModel.setOfflineCreatedData(false);
                        // With no connection only a toast is shown. The edited observation stays
                        // in the local lists, and nothing is queued by this method.
                        if(Connectivity.isConnected(activity)){
                            // The loader is shown only on the connected path, right before the
                            // request starts. This method does not hide it.
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            // The fragment itself is passed as the listener for the update result.
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&
                            (updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1"))) {

                        // Reached only for process ID "2" with isElevated "1". Because of the
                        // short-circuit &&, isElevated is read only when the process ID is "2", so
                        // it may be null for the other IDs without harm.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                        executeCall = "1";
                        System.out.println("================== Set Internal Observation Execute Call 1 ==========================");
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                        executeCall = "2";
                        System.out.println("================== Set Internal Observation Execute Call 2 ==========================");
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                        executeCall = "3";
                        System.out.println("================== Set Internal Observation Execute Call 3 ==========================");
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    System.out.println("============================ Get Data from Customer Complaint ===========================================");
                    updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                    System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                    System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                    System.out.println("Is Elevated  :- " +updateQualityInternalObservationModel.getIsElevated());
                    System.out.println("Elevated To Observation Type Name :- " +updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    System.out.println("Observation Id :- " +updateQualityInternalObservationModel.getObservationID());
                    System.out.println("Observation Description :- " +updateQualityInternalObservationModel.getObservationDescription());
                    System.out.println("Observation Date :- " +updateQualityInternalObservationModel.getObservationDate());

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
                    // Unlike the other three branches, this lookup is keyed on the type name held
                    // by the static createQualityInternalObservationModel of
                    // Create_Quality_Internal_Observation_RootCause_Fragment, not on the returned
                    // observation. That static must therefore still be non-null when this result
                    // arrives. It is set to null a few lines below, and this read has to stay
                    // above that reset.
                    String getObservationTypeName = spcl_databaseHandler.getAllObservationType("Quality", Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                    if (TextUtils.isEmpty(getObservationTypeName)) {
                        model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                    }else {
                        model.setObName(getObservationTypeName);
                    }
                    model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                    // Customer name is copied only in the customer complaint branch.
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
                    // Both calls set the same field and the second one wins, so the stored defect
                    // description is the observation description, as in the internal branch.
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                    model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                    // The customer complaint branch, like the walk-with-client one, matches only
                    // the raw type name against the SWN constant, with no second database lookup.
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
                    model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                    model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                    model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                    model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                    // As in the internal branch, the returned index must lie within the list
                    // bounds; the entry is replaced and the length does not change.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(),model);
                    newInspectionObservationsArrayList.clear();
                    // The temp list receives the same model object that was just stored at the
                    // returned index. This has the same effect as reading it back, as the internal
                    // branch does.
                    newInspectionObservationsArrayList.add(model);
                    // Cleared only after the lookup above has read it.
                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                    // Same process ID dispatch and executeCall values as the internal branch.
                    if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                        executeCall = "";
                        System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                            && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                        executeCall = "1";
                        System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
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
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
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
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                    System.out.println("============================ Get Data from Walk With Client ===========================================");
                    updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                    System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                    System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                    System.out.println("Is Elevated  :- " +updateQualityInternalObservationModel.getIsElevated());
                    System.out.println("Elevated To Observation Type Name :- " +updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    System.out.println("Observation Id :- " +updateQualityInternalObservationModel.getObservationID());
                    System.out.println("Observation Description :- " +updateQualityInternalObservationModel.getObservationDescription());
                    System.out.println("Observation Date :- " +updateQualityInternalObservationModel.getObservationDate());

                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                    model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                    model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                    model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                    // Inspection comments are copied from the inspection onto the observation only
                    // in this branch and in the user-defined one.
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
                    String getObservationTypeName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                    if (TextUtils.isEmpty(getObservationTypeName)) {
                        model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                    }else {
                        model.setObName(getObservationTypeName);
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
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                    model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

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
                    model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                    model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                    model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                    model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                    // Same in-place replacement at the returned index; an out-of-range index
                    // throws before anything is sent.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(),model);
                    newInspectionObservationsArrayList.clear();
                    newInspectionObservationsArrayList.add(model);
                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                    // Same process ID dispatch and executeCall values as the internal branch.
                    if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                        executeCall = "";
                        System.out.println("================== Set Walk With Client Execute Call  ==========================");
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&
                            (updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1"))) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                        executeCall = "1";
                        System.out.println("================== Set Walk With Client Execute Call 1 ==========================");
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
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
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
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
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }else {
                    // Catch-all for any inspection type name other than the three constants
                    // checked above.
                    System.out.println("============================ Get Data from User Defined ===========================================");
                    updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                    System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                    System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                    System.out.println("Is Elevated  :- " +updateQualityInternalObservationModel.getIsElevated());
                    System.out.println("Elevated To Observation Type Name :- " +updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    System.out.println("Observation Id :- " +updateQualityInternalObservationModel.getObservationID());
                    System.out.println("Observation Description :- " +updateQualityInternalObservationModel.getObservationDescription());
                    System.out.println("Observation Date :- " +updateQualityInternalObservationModel.getObservationDate());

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

                    String getObservationTypeName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                    if (TextUtils.isEmpty(getObservationTypeName)) {
                        model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                    }else {
                        model.setObName(getObservationTypeName);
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
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                    model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                    // As in the internal branch, SWN fields are copied when either the raw type
                    // name or the result of this second lookup matches the SWN constant, ignoring
                    // case.
                    String getObservationTypeALLName = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                    || getObservationTypeALLName.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {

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
                    model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                    model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                    model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                    model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                    // Same in-place replacement at the returned index; an out-of-range index
                    // throws before anything is sent.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(),model);
                    newInspectionObservationsArrayList.clear();
                    newInspectionObservationsArrayList.add(model);
                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                    // Same process ID dispatch and executeCall values as the internal branch.
                    if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                        executeCall = "";
                        System.out.println("================== Set User Defined Execute Call  ==========================");
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&
                            (updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1"))) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                        executeCall = "1";
                        System.out.println("================== Set User Defined Execute Call 1 ==========================");
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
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
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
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
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }
            }
            // This block runs for every result with request code 102 and non-null data. It runs
            // whether or not the observation extra was present, and whether or not an update
            // request was sent. It depends only on the static flags in Constants.
            if (!Constants.escalateNC.equals("")){
                // escalation_API_hit is compared case-sensitively against "YES", while NC_success
                // and SWN_success use equalsIgnoreCase. So "yes" counts as a success value but not
                // as an API hit.
                if (Constants.escalation_API_hit.equals("YES")){
                    // The NC and SWN checks are independent, and either one clears escalateNC. If
                    // neither is "Yes", escalateNC stays set while escalation_API_hit and
                    // escalation_option are still cleared below.
                    if (Constants.NC_success.equalsIgnoreCase("Yes")){
                        Constants.NC_success="";
                        Constants.escalateNC="";
                    }

                    // Only the SWN success path resets file_path_deleted.
                    if (Constants.SWN_success.equalsIgnoreCase("Yes")){
                        Constants.SWN_success="";
                        Constants.escalateNC="";
                        Constants.file_path_deleted = false;
                    }

                    // Cleared after the success checks whether or not either one succeeded. A
                    // later result with the same escalateNC then skips the block above until
                    // escalation_API_hit is "YES" again.
                    Constants.escalation_API_hit="";
                    Constants.escalation_option="";
                }
                // Reached whenever escalateNC is non-empty, even when escalation_API_hit is not
                // "YES" and none of the flags above were reset.
                this.onDestroy();
            }
        }
    }
}

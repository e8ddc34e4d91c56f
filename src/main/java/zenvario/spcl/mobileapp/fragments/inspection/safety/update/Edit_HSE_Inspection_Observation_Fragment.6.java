package zenvario.spcl.mobileapp.fragments.inspection.safety.update;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.QualityInspectionSavedObservationsAdapter;
import zenvario.spcl.mobileapp.async.quality.inspection.create.Create_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Update_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observer;

/**
 * Edits the saved observations of an existing HSE inspection. A result from the observation editor
 * (request code 102) replaces one row in the displayed list and sends an update request for the
 * inspection. A result from the create screen (request code 101) appends one row and sends a
 * create request tied to the same inspection. In both cases the affected row alone is placed in
 * newInspectionObservationsArrayList, the list is refreshed on screen before any network call, and
 * this fragment is passed as the listener for the request's outcome.
 */
public class Edit_HSE_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed, OnSendEmailNotification, Closure_Remark_Interface {



    /**
     * Context for the connectivity checks; it must be set before any result arrives.
     */
    private AppCompatActivity activity;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Every observation shown by the adapter, in display order. The indexes carried by edited
     * observation models are positions in this list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * Holds only the observation sent in the current request. The same list instance is cleared
     * and refilled on every handled result, so afterwards it holds exactly one row. That row is
     * the same object stored in inspectionObservationsArrayList.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    private QualityInspectionSavedObservationsAdapter qualityInspectionSavedObservationsAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Tags the last request sent from this screen. Update results set it from the process id: "1"
     * gives "", "2" with elevation gives "1", "3" gives "2" and "4" gives "3". A non-elevated
     * create for walk-with-client or user-defined inspections also sets "3". Elevated creates
     * leave it unchanged.
     */
    private String executeCall="";

    /**
     * Set to true when a create result arrives for internal-observation or customer-complaint
     * inspections, whatever the new observation's own flag. For other inspection types it follows
     * the new observation's elevated flag: true for "1", false otherwise. Update results never
     * change it.
     */
    private boolean isElevated;
    /**
     * Position of the most recently appended observation in inspectionObservationsArrayList. Only
     * create results assign it.
     */
    private int index;
    /**
     * The inspection being edited. Every result branch reads its type name first, so it must be
     * non-null before any result arrives.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    /**
     * Request body used to add one observation to the existing inspection. It must be non-null
     * before a request-code-101 result arrives, since its type name is overwritten first thing.
     */
    private CreateHSEInspectionModel createQualityInspectionModel;
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;



    // Request code 102 returns an updated observation, 101 a newly created one.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whether a result is handled depends only on an "observation" extra being present;
        // resultCode is never checked. Request codes other than 101 and 102 fall through the
        // switch untouched.
        switch (requestCode) {
            case 102:
                if (data != null && data.hasExtra("observation"))
                {
                    System.out.println("================================================ From Update Screen ==============================================");
                    // Inspection type names are compared case-sensitively. A name matching none of
                    // the internal-observation, customer-complaint or walk-with-client constants
                    // falls through to the user-defined branch.
                    if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Internal Observation ===========================================");
                        // In every update branch the extra must deserialize to
                        // UpdateHSEInternalObservationModel, or the cast throws
                        // ClassCastException.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                        System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                        System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());
                        System.out.println("Likehood Id :- " + updateQualityInternalObservationModel.getLikelihoodID());
                        System.out.println("Impact Id :- " + updateQualityInternalObservationModel.getImpactID());

                        // A fresh row object replaces the old one instead of the old one being
                        // modified. Inspection type and status come from the inspection;
                        // everything else comes from the returned observation.
                        Quality_Inspection_Observation_Model model=new Quality_Inspection_Observation_Model();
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

                        updateQualityInternalObservationModel.getObservationTypeName();

                        // Looks up the display name for this observation type under the "HSE"
                        // category. An empty or null result falls back to the raw type name, so
                        // the row always has a name to show.
                        String observationType = spcl_databaseHandler.getAllObservationType("HSE", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                        } else {
                            model.setObName(observationType);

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
                        // In this branch the defect description field is filled from the
                        // observation description.
                        model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                        model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());
                        // Second lookup for the same type name. Its result is compared with the
                        // SWN name below, so a type that the database maps to SWN is treated like
                        // SWN itself.
                        String observationCon = spcl_databaseHandler.getAllObservationCon("HSE", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationCon)) {
                            // An empty or null lookup becomes the literal text "null", so the
                            // equalsIgnoreCase call below always has a non-null string to run on.
                            observationCon = "null";
                        }
                        // The type name must be non-null for this comparison; the match ignores
                        // case on both sides.
                        if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                                || observationCon.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            // Supervisor and project manager fields are copied only for SWN
                            // observations. Impact and likelihood are set again further down for
                            // every type, so they end up on the row regardless of this check.
                            model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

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
                        model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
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
                        // Impact and likelihood are set here for every observation type, whatever
                        // the SWN check above decided.
                        model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        // The row carries the same index that the set call below uses to place it.
                        model.setIndex(updateQualityInternalObservationModel.getIndex());
                        model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                        // The string isElevated field and the elevated flag on the row come from
                        // the same value.
                        model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                        model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                        model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());



                        // Replaces the row at the index carried by the returned observation. The
                        // index must lie between 0 and size-1, or ArrayList.set throws
                        // IndexOutOfBoundsException; with five rows listed, 0 to 4 are accepted.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(),model);
                        // The list is refreshed before any network call, so the edit is visible
                        // even when the device is offline and no request goes out.
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        // Reads back the row just stored, so the single-entry list holds the very
                        // object now at that index.
                        newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                        createQualityInternalObservationModel = null;

                        // Only process ids "1", "3" and "4" trigger an update request, plus "2"
                        // when the elevated flag is "1". Any other id, including "2" without
                        // elevation, changes only the local list and the screen. Both the process
                        // id and, for "2", the elevated flag must be non-null for these
                        // comparisons.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            // The whole list goes out as the inspection's observations, and the
                            // single edited row goes out as the temp list.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // "" marks an update for process id "1".
                            executeCall = "";
                            System.out.println("================== Set Internal Observation Execute Call  ==========================");

                            // Stamps the current day as two-digit day, two-digit month and
                            // four-digit year separated by slashes, using the device's default
                            // time zone and locale.
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

                            // The offline flag is cleared before the connectivity check, so it
                            // stays false even when no request is sent.
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            // With no connection only a toast is shown; this code queues nothing
                            // and the loader is not shown.
                            if (Connectivity.isConnected(activity)) {
                                // The loader appears only when a request actually goes out.
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                // This fragment is passed as the listener for the update's
                                // outcome.
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // "1" marks an update for an elevated observation with process id "2".
                            executeCall = "1";
                            System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // "2" marks an update for process id "3".
                            executeCall = "2";
                            System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // "3" marks an update for process id "4".
                            executeCall = "3";
                            System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Customer Complaint ===========================================");
                        // The extra must again deserialize to UpdateHSEInternalObservationModel.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model model=new Quality_Inspection_Observation_Model();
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

                        // Same "HSE" lookup with a fallback to the raw type name when the result
                        // is empty.
                        String observationType = spcl_databaseHandler.getAllObservationType("HSE", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                        } else {
                            model.setObName(observationType);

                        }
                        model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        // Only the customer-complaint branches copy the customer name onto the
                        // row.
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
                        model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                        model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());
                        // No database mapping is consulted here, so only a type whose own name
                        // equals the SWN name, ignoring case, gets the supervisor and manager
                        // fields.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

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
                        model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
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
                        // Impact and likelihood are set for every type, not only SWN.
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


                        // The returned index must again lie between 0 and size-1 for
                        // ArrayList.set.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        // Adds the row object directly; it is the same object just stored at the
                        // index.
                        newInspectionObservationsArrayList.add(model);

                        createQualityInternalObservationModel = null;
                        // Same dispatch as for internal observations: "1" gives "", "2" with
                        // elevation gives "1", "3" gives "2", "4" gives "3". Any other id sends
                        // nothing.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";
                            System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            // Offline, only a toast is shown and the edit stays local.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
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
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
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
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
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
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }

                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Walk With Client ===========================================");
                        // The extra must deserialize to UpdateHSEInternalObservationModel.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());


                        Quality_Inspection_Observation_Model model=new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Inspection comments are copied only in the walk-with-client and
                        // user-defined branches.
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

                        // Same "HSE" lookup with a fallback to the raw type name.
                        String observationType = spcl_databaseHandler.getAllObservationType("HSE", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                        } else {

                            model.setObName(observationType);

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
                        // Here the defect description comes from the observation's own defect
                        // description field.
                        model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());
                        // Only a type named SWN, ignoring case, gets the supervisor and manager
                        // fields; no database mapping is checked.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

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
                        model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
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


                        // The returned index must lie between 0 and size-1 for ArrayList.set.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        createQualityInternalObservationModel = null;
                        // Same process-id dispatch and executeCall values as the other update
                        // branches; unmatched ids send nothing.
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
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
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
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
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
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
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
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }

                    } else {
                        // Reached for every inspection type name other than the three named
                        // constants.
                        System.out.println("============================ Get Data from User Defined ===========================================");

                        // The extra must deserialize to UpdateHSEInternalObservationModel.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model model=new Quality_Inspection_Observation_Model();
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

                        // Same "HSE" lookup with a fallback to the raw type name.
                        String observationType = spcl_databaseHandler.getAllObservationType("HSE", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                        } else {

                            model.setObName(observationType);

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

                        // Looks up the SWN mapping for this type under "HSE"; its result is
                        // compared on the next line.
                        String observationCon = spcl_databaseHandler.getAllObservationCon("HSE", updateQualityInternalObservationModel.getObservationTypeName());

                        // The supervisor and manager fields are copied when either the type name
                        // itself or its database mapping equals the SWN name, ignoring case.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ||
                                observationCon.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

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
                        model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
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
                        // Impact and likelihood are set for every type, not only SWN.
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


                        // The returned index must lie between 0 and size-1 for ArrayList.set.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                          qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        createQualityInternalObservationModel = null;
                        // Same process-id dispatch and executeCall values as the other update
                        // branches; unmatched ids send nothing.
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
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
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
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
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
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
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
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }
                }
                break;
            case 101:
                // Create results append a new row instead of replacing one, and send a create
                // request tied to the existing inspection.
                if (data != null && data.hasExtra("observation")) {
                    System.out.println("================================================ From Create Screen ==============================================");
                    // The create request takes the type name of the inspection being edited, so
                    // the branch chosen below follows the existing inspection's type rather than
                    // whatever the create model held before.
                    createQualityInspectionModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    System.out.println("=================================== After creating new observation =====================================");
                    if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        // Internal-observation creates always set isElevated to true, whatever the
                        // new observation's own flag.
                        isElevated = true;
                        System.out.println("================================ Get Data from Internal Observation ===============================");
                        // Copying the inspection id ties the new observation to the inspection
                        // being edited.
                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // The extra must deserialize to CreateHSEInternalObservationModel, or the
                        // cast throws ClassCastException.
                        createQualityInternalObservationModel = (CreateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        // An empty type id on the inspection leaves the create model's type id
                        // unchanged.
                        if (!TextUtils.isEmpty(updateQualityInspectionModel.getInspectionTypeId())){
                            createQualityInspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        }
                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        model.setObservationID(createQualityInternalObservationModel.getObservationID());
                        // Region and project come from the inspection; location, date and type
                        // come from the new observation.
                        model.setRegionID(updateQualityInspectionModel.getRegionID());
                        model.setProjectID(updateQualityInspectionModel.getProjectID());
                        model.setRegionName(updateQualityInspectionModel.getRegionName());
                        model.setProjectName(updateQualityInspectionModel.getProjectName());
                        model.setLocationID(createQualityInternalObservationModel.getLocationID());
                        model.setLocationName(createQualityInternalObservationModel.getLocationName());
                        model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        model.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        model.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        // Create branches look up the type under the "Quality" category, while
                        // update branches use "HSE". An empty result falls back to the raw type
                        // name.
                        String observationType = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(createQualityInternalObservationModel.getObservationTypeName());

                        } else {
                            model.setObName(observationType);

                        }
                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        model.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());
                        // The type name must be non-null; a type named SWN, ignoring case, copies
                        // the supervisor and manager fields.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        model.setActionByID(createQualityInternalObservationModel.getActionByID());
                        model.setActionByName(createQualityInternalObservationModel.getActionByName());
                        model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        model.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        // Impact and likelihood are set for every type.
                        model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());

                        model.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        model.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());

                        model.setShowCancel(createQualityInternalObservationModel.isShowCancel());

                        // Only the internal-observation create branch marks the row as new.
                        model.setNewObservation(true);

                        // Best-practice observations take their attachments from the best-practice
                        // lists, and every other type from the observation lists. Either way they
                        // land in the row's observation attachment fields.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            // If both lists are null, hasAttachments becomes false. If at least
                            // one list has entries, hasAttachments becomes true and both lists are
                            // copied to the row. If both lists are present but empty,
                            // hasAttachments keeps its earlier value and the row gets no
                            // attachment lists.
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            }
                        } else {
                            // Same rule for non-best-practice types: both null gives false; any
                            // entry gives true and copies both lists; both present but empty
                            // leaves hasAttachments as it was.
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            }
                        }
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());
                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                        // The new row is appended to the end of the full list.
                        inspectionObservationsArrayList.add(model);

                        // The new row is appended at the end. With three rows already listed it
                        // lands at position 3, and indexOf reports 3 as long as no earlier row
                        // compares equal to it. The same number is stored on the row and in the
                        // index field.
                        model.setIndex((index = inspectionObservationsArrayList.indexOf(model)));
                        newInspectionObservationsArrayList.clear();
                        // The create request carries only this new row.
                        newInspectionObservationsArrayList.add(model);
                        System.out.println(" ==================================== New Observation Added ====================================");
                        // The row is shown before the request is sent, so it stays listed even
                        // when offline.
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                        createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                        // Drops the reference to the created observation once its data is on the
                        // row.
                        createQualityInternalObservationModel = null;
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                        // Same date format as the update requests: two-digit day and month,
                        // four-digit year.
                        createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        createQualityInspectionModel.setOfflineCreatedData(false);
                        // Offline, only a toast is shown; the new row stays in the local list.
                        if (Connectivity.isConnected(activity)) {
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            // This fragment is passed as the listener for the create request's
                            // outcome.
                            new Create_Quality_Inspection_Async().createInspectionAPIUpdateForHSE(getActivity(), createQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        // Customer-complaint creates, like internal-observation creates, always
                        // set isElevated to true.
                        isElevated = true;
                        System.out.println("=============================== Get Data from Customer Complaint =====================================");
                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // The extra must deserialize to CreateHSEInternalObservationModel.
                        createQualityInternalObservationModel = (CreateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        model.setObservationID(createQualityInternalObservationModel.getObservationID());
                        model.setRegionID(updateQualityInspectionModel.getRegionID());
                        model.setProjectID(updateQualityInspectionModel.getProjectID());
                        model.setRegionName(updateQualityInspectionModel.getRegionName());
                        model.setProjectName(updateQualityInspectionModel.getProjectName());
                        model.setLocationID(createQualityInternalObservationModel.getLocationID());
                        model.setLocationName(createQualityInternalObservationModel.getLocationName());
                        model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        model.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        model.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        // "Quality" lookup with a fallback to the raw type name.
                        String observationType = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(createQualityInternalObservationModel.getObservationTypeName());

                        } else {
                            model.setObName(observationType);

                        }

                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        // Only customer-complaint rows carry the customer name.
                        model.setCustomerName(createQualityInternalObservationModel.getCustomerName());
                        model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        model.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());
                        model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());
                        // For SWN types this block copies the supervisor and manager fields.
                        // Impact and likelihood are set below for every type.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setTargetDate(createQualityInternalObservationModel.getTargetDate());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        model.setActionByID(createQualityInternalObservationModel.getActionByID());
                        model.setActionByName(createQualityInternalObservationModel.getActionByName());
                        model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        model.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());

                        model.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        model.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());

                        model.setShowCancel(createQualityInternalObservationModel.isShowCancel());


                        // Best-practice types take their attachments from the best-practice lists;
                        // other types from the observation lists.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            // Both null gives false; any entry gives true and copies both lists;
                            // both present but empty leaves hasAttachments as it was.
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            }
                        }

                        // Closure attachments are copied when at least one of the two lists is
                        // non-null; the other is copied as it is, null or not.
                        if (createQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {

                            model.setClosureImageAttachmentsArrayList(createQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            model.setClosureDocumentAttachmentsArrayList(createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        }
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());
                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                        // The new row is appended to the end of the full list.
                        inspectionObservationsArrayList.add(model);

                        // The appended position is stored on the row and in the index field; with
                        // n rows before the add, it is n.
                        model.setIndex((index = inspectionObservationsArrayList.indexOf(model)));
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);
                        System.out.println(" ==================================== New Observation Added ====================================");
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                        createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                        createQualityInternalObservationModel = null;
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                        createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        createQualityInspectionModel.setOfflineCreatedData(false);
                        if (Connectivity.isConnected(activity)) {
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            // This fragment is passed as the listener for the create request's
                            // outcome.
                            new Create_Quality_Inspection_Async().createInspectionAPIUpdateForHSE(getActivity(), createQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                        // Walk-with-client creates decide elevation from the new observation's own
                        // flag rather than always marking it elevated.
                        System.out.println("================================ Get Data from Walk With Client ===============================");
                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // The type id is copied here even when it is empty.
                        createQualityInspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        // The extra must deserialize to CreateHSEInternalObservationModel.
                        createQualityInternalObservationModel = (CreateHSEInternalObservationModel) data.getSerializableExtra("observation");

                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Walk-with-client rows also carry the inspection's comments.
                        model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                        model.setObservationID(createQualityInternalObservationModel.getObservationID());
                        model.setRegionID(updateQualityInspectionModel.getRegionID());
                        model.setProjectID(updateQualityInspectionModel.getProjectID());
                        model.setRegionName(updateQualityInspectionModel.getRegionName());
                        model.setProjectName(updateQualityInspectionModel.getProjectName());
                        model.setLocationID(createQualityInternalObservationModel.getLocationID());
                        model.setLocationName(createQualityInternalObservationModel.getLocationName());
                        model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        model.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        model.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        // "Quality" lookup with a fallback to the raw type name.
                        String observationType = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(createQualityInternalObservationModel.getObservationTypeName());

                        } else {
                            model.setObName(observationType);

                        }

                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        model.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());
                        model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());
                        // A type named SWN, ignoring case, copies the supervisor, manager, impact
                        // and likelihood fields here; impact and likelihood are set again below
                        // for every type.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setImpactID(createQualityInternalObservationModel.getImapctID());
                            model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        model.setActionByID(createQualityInternalObservationModel.getActionByID());
                        model.setActionByName(createQualityInternalObservationModel.getActionByName());
                        model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        model.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        model.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        model.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());

                        model.setShowCancel(createQualityInternalObservationModel.isShowCancel());

                        // Best-practice types take their attachments from the best-practice lists;
                        // other types from the observation lists.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            // Both null gives false; any entry gives true and copies both lists;
                            // both present but empty leaves hasAttachments as it was.
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            }
                        }

                        // Closure attachments are copied when at least one of the two lists is
                        // non-null.
                        if (createQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {

                            model.setClosureImageAttachmentsArrayList(createQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            model.setClosureDocumentAttachmentsArrayList(createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        }
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());
                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The flag must be non-null, and only the text "1", ignoring case, counts
                        // as elevated. Either way the row is appended and sent; the branches
                        // differ only in isElevated, executeCall and whether the created
                        // observation reference is cleared.
                        if (createQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            isElevated = true;
                            System.out.println("======================== Saving New Elevated Observation ==========================");
                            // The elevated path leaves executeCall at whatever value an earlier
                            // result set.
                            inspectionObservationsArrayList.add(model);
                            // The appended position is stored on the row and in the index field.
                            model.setIndex((index = inspectionObservationsArrayList.indexOf(model)));
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(model);
                            System.out.println(" ==================================== New Observation Added ====================================");
                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            createQualityInternalObservationModel = null;
                            System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                // This fragment is passed as the listener for the create request's
                                // outcome.
                                new Create_Quality_Inspection_Async().createInspectionAPIUpdateForHSE(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else {
                            // Non-elevated creates set executeCall to "3", the same value the
                            // update branches use for process id "4".
                            isElevated = false;
                            inspectionObservationsArrayList.add(model);
                            // The appended position is stored on the row and in the index field;
                            // with n rows before the add, it is n.
                            model.setIndex((index = inspectionObservationsArrayList.indexOf(model)));
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(model);

                            System.out.println("============================= Saving New Observation ============================");
                            System.out.println("Observation Array List Size :- " + inspectionObservationsArrayList.size());

                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // "3" tags a non-elevated new observation.
                            executeCall = "3";
                            System.out.println("================== Set Walk with Client Execute Call 3 ==========================");
                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                // Offline, only a toast is shown and the row stays in the local
                                // list.
                                new Create_Quality_Inspection_Async().createInspectionAPIUpdateForHSE(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }

                    } else {
                        // Reached for every inspection type name other than the three named
                        // constants. It builds the row like walk-with-client creates, including
                        // the split on the elevated flag.
                        System.out.println("================================ Get Data from User Defined ===============================");
                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // The type id is copied here even when it is empty.
                        createQualityInspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        // The extra must deserialize to CreateHSEInternalObservationModel.
                        createQualityInternalObservationModel = (CreateHSEInternalObservationModel) data.getSerializableExtra("observation");

                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                        model.setObservationID(createQualityInternalObservationModel.getObservationID());
                        model.setRegionID(updateQualityInspectionModel.getRegionID());
                        model.setProjectID(updateQualityInspectionModel.getProjectID());
                        model.setRegionName(updateQualityInspectionModel.getRegionName());
                        model.setProjectName(updateQualityInspectionModel.getProjectName());
                        model.setLocationID(createQualityInternalObservationModel.getLocationID());
                        model.setLocationName(createQualityInternalObservationModel.getLocationName());
                        model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        model.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        model.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        // "Quality" lookup with a fallback to the raw type name.
                        String observationType = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(observationType)) {
                            model.setObName(createQualityInternalObservationModel.getObservationTypeName());

                        } else {
                            model.setObName(observationType);

                        }

                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        model.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());
                        model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());
                        // A type named SWN, ignoring case, copies the supervisor, manager, impact
                        // and likelihood fields; impact and likelihood are set again below for
                        // every type.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());
                            model.setImpactID(createQualityInternalObservationModel.getImapctID());
                            model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        model.setActionByID(createQualityInternalObservationModel.getActionByID());
                        model.setActionByName(createQualityInternalObservationModel.getActionByName());
                        model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        model.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        model.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        model.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());

                        model.setShowCancel(createQualityInternalObservationModel.isShowCancel());

                        // Best-practice types take their attachments from the best-practice lists;
                        // other types from the observation lists.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            // Both null gives false; any entry gives true and copies both lists;
                            // both present but empty leaves hasAttachments as it was.
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() == null && createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() == null) {
                                createQualityInspectionModel.setHasAttachments(false);
                            } else {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 ||
                                        createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            }
                        }

                        // Closure attachments are copied when at least one of the two lists is
                        // non-null.
                        if (createQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {

                            model.setClosureImageAttachmentsArrayList(createQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            model.setClosureDocumentAttachmentsArrayList(createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        }
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());
                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The flag must be non-null; only "1", ignoring case, takes the elevated
                        // path.
                        if (createQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            isElevated = true;
                            System.out.println("========================= Saving New Elevated Observation ==========================");
                            // The elevated path leaves executeCall unchanged.
                            inspectionObservationsArrayList.add(model);
                            model.setIndex((index = inspectionObservationsArrayList.indexOf(model)));
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(model);
                            System.out.println(" ==================================== New Observation Added ====================================");
                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            createQualityInternalObservationModel = null;
                            System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Create_Quality_Inspection_Async().createInspectionAPIUpdateForHSE(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else {
                            // The non-elevated path appends and sends the row the same way, but
                            // sets executeCall to "3".
                            isElevated = false;
                            inspectionObservationsArrayList.add(model);
                            model.setIndex((index = inspectionObservationsArrayList.indexOf(model)));
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(model);

                            System.out.println("============================= Saving New Observation ============================");
                            System.out.println("Observation Array List Size :- " + inspectionObservationsArrayList.size());
                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // Same tag as the walk-with-client non-elevated create.
                            executeCall = "3";
                            System.out.println("================== Set User Defined Execute Call 3 ==========================");
                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                // This fragment is passed as the listener for the create request's
                                // outcome.
                                new Create_Quality_Inspection_Async().createInspectionAPIUpdateForHSE(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        }
                    }
                }
        }

    }


}

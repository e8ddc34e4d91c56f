package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;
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
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Dialog that holds the observation list of an inspection being updated. When an edited
 * observation comes back, it rebuilds that entry, replaces it in the list, and sends the
 * inspection through the HSE update call with only that entry in the temporary list. It registers
 * itself as the callback for the update and for the other listeners it implements.
 */
public class HSE_Observation_Log_Fragment extends DialogFragment implements View.OnClickListener,
        OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click,
        OnViewedQualityObservation, Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {

    /**
     * Used for the connectivity check before each upload. It must be set before a result arrives.
     */
    private AppCompatActivity activity;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Used for the observation-type lookups under the "Quality" category while an edited
     * observation is rebuilt.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * The inspection being edited. It must be non-null when a result arrives, because its type
     * name selects the branch and it is the object passed to the update call.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    /**
     * Holds the last observation read from the returned intent. It is overwritten on every handled
     * result.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;

    /**
     * Set from the returned process id just before the update is sent: "" for 1, "1" for 2 when
     * elevated, "2" for 3, "3" for 4. It keeps its previous value when no branch matches.
     */
    public String executeCall = "";

    /**
     * Always holds at most one entry after a result: the observation that was just edited. It is
     * passed as the temporary list next to the full list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    /**
     * Full observation list of the inspection. Returned observations are written back by their
     * index, so its order must match the indexes handed out.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();


    /**
     * Only request code 102 is handled here. The result code is never checked, so any result that
     * carries the "observation" extra is processed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 102) {
            // A null intent skips both the observation update and the escalation cleanup below.
            if (intent != null) {
                // Without the "observation" extra no observation is rebuilt, but the escalation
                // cleanup further down still runs.
                if (intent.hasExtra("observation")) {

                    System.out.println("================================================ From Update Screen ==============================================");

                    // The type name is compared case-sensitively with three constants. Any other
                    // name, including a differently cased one, falls through to the user-defined
                    // branch at the end.
                    if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Internal Observation ===========================================");

                        // The extra must deserialize to UpdateHSEInternalObservationModel. Any
                        // other Serializable type throws ClassCastException here.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());

                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                        System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                        System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());

                        // A new model is built rather than editing the stored entry. Fields that
                        // are not copied below keep their default values in the replacement.
                        Quality_Inspection_Observation_Model createQualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                        // Inspection-level type and status come from the inspection being edited,
                        // not from the returned observation.
                        createQualityInspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        createQualityInspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        createQualityInspectionObservationModel.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        createQualityInspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                        createQualityInspectionObservationModel.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        createQualityInspectionObservationModel.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        createQualityInspectionObservationModel.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        createQualityInspectionObservationModel.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        createQualityInspectionObservationModel.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        createQualityInspectionObservationModel.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        createQualityInspectionObservationModel.setProjectName(updateQualityInternalObservationModel.getProjectName());

                        createQualityInspectionObservationModel.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        createQualityInspectionObservationModel.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        createQualityInspectionObservationModel.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        createQualityInspectionObservationModel.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        createQualityInspectionObservationModel.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                        // Display name: the database lookup is preferred, and the raw observation
                        // type name is used when the lookup gives null or an empty string.
                        String obName = updateQualityInternalObservationModel.getObservationTypeName();
                        String getObName = spcl_databaseHandler.getAllObservationType("Quality", obName);
                        if (TextUtils.isEmpty(getObName)) {
                            createQualityInspectionObservationModel.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            createQualityInspectionObservationModel.setObName(getObName);
                        }

                        createQualityInspectionObservationModel.setIsElevated(updateQualityInternalObservationModel.getIsElevated());

                        createQualityInspectionObservationModel.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        createQualityInspectionObservationModel.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());

                        createQualityInspectionObservationModel.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        createQualityInspectionObservationModel.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        createQualityInspectionObservationModel.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());

                        createQualityInspectionObservationModel.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        createQualityInspectionObservationModel.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());

                        createQualityInspectionObservationModel.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        createQualityInspectionObservationModel.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        createQualityInspectionObservationModel.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        createQualityInspectionObservationModel.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                        createQualityInspectionObservationModel.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        createQualityInspectionObservationModel.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        createQualityInspectionObservationModel.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        createQualityInspectionObservationModel.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // A null or empty lookup result becomes the text "null", so the
                        // equalsIgnoreCase call below always has a receiver.
                        String getObnName = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(getObnName)) {
                            getObnName = "null";
                        }

                        // Supervisor and manager fields are copied only for the SWN type. A match
                        // on either the raw type name or the looked-up name is enough, ignoring
                        // case. Otherwise those fields stay unset on the new model.
                        if (createQualityInspectionObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || getObnName.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            createQualityInspectionObservationModel.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            createQualityInspectionObservationModel.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());

                            createQualityInspectionObservationModel.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            createQualityInspectionObservationModel.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());

                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }

                        createQualityInspectionObservationModel.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        createQualityInspectionObservationModel.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        createQualityInspectionObservationModel.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        createQualityInspectionObservationModel.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                        createQualityInspectionObservationModel.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        createQualityInspectionObservationModel.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        createQualityInspectionObservationModel.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        createQualityInspectionObservationModel.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                        createQualityInspectionObservationModel.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        createQualityInspectionObservationModel.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        createQualityInspectionObservationModel.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        createQualityInspectionObservationModel.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        createQualityInspectionObservationModel.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        createQualityInspectionObservationModel.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                        createQualityInspectionObservationModel.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        createQualityInspectionObservationModel.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        createQualityInspectionObservationModel.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        createQualityInspectionObservationModel.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        createQualityInspectionObservationModel.setImpactID(updateQualityInternalObservationModel.getImpactID());

                        createQualityInspectionObservationModel.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                        createQualityInspectionObservationModel.setIndex(updateQualityInternalObservationModel.getIndex());

                        createQualityInspectionObservationModel.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        createQualityInspectionObservationModel.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        createQualityInspectionObservationModel.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());

                        createQualityInspectionObservationModel.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        createQualityInspectionObservationModel.setProcessID(updateQualityInternalObservationModel.getProcessID());

                        createQualityInspectionObservationModel.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        createQualityInspectionObservationModel.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        createQualityInspectionObservationModel.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        createQualityInspectionObservationModel.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        createQualityInspectionObservationModel.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        createQualityInspectionObservationModel.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        createQualityInspectionObservationModel.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                        // Replaces the entry in place at the returned index. An index outside
                        // 0..size-1 throws IndexOutOfBoundsException, and no upload happens.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), createQualityInspectionObservationModel);

                        newInspectionObservationsArrayList.clear();
                        // Reads back the entry that was just stored, so this is the same object
                        // that was built above.
                        newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                        // Clears the shared static model so a later screen does not reuse this
                        // observation's data.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                        // getProcessID must be non-null here, or equalsIgnoreCase throws. Ids
                        // other than 1 to 4 update the local list but send nothing.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            // The full list is cleared on the inspection and then set again, so
                            // the update always carries the list with the replaced entry.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            // The temporary list carries only the edited observation, next to the
                            // full list.
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Set before the request is started, so the value is already in place
                            // for the update callback on this fragment.
                            executeCall = "";
                            System.out.println("================== Set Internal Observation Execute Call  ==========================");

                            // Stamps today's date as day/month/year with two-digit day and month
                            // and a four-digit year, ten characters in all.
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

                            // Marked as not created offline before every upload from this screen.
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            // The loader is shown only when a request is actually sent. When
                            // offline the list is still updated locally and executeCall is already
                            // set, but nothing is uploaded.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            // Process id 2 uploads only when the observation is elevated ("1",
                            // ignoring case). Otherwise nothing is sent for id 2. getIsElevated
                            // must be non-null once the id is 2.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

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
                            // Process id 3 uploads without any elevation check and sets
                            // executeCall to "2".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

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
                            // Process id 4 uploads without any elevation check and sets
                            // executeCall to "3".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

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
                        // Customer complaint path. Compared with the internal observation path, it
                        // copies the customer name, and it takes the display-name input from the
                        // shared static model instead of the returned observation.
                        System.out.println("============================ Get Data from Customer Complaint ===========================================");

                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());

                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model createQualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                        // Observation id is copied before the inspection-level fields here. The
                        // order has no effect because each setter writes a separate field.
                        createQualityInspectionObservationModel.setObservationID(updateQualityInternalObservationModel.getObservationID());

                        createQualityInspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        createQualityInspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        createQualityInspectionObservationModel.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        createQualityInspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        createQualityInspectionObservationModel.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        createQualityInspectionObservationModel.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        createQualityInspectionObservationModel.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        createQualityInspectionObservationModel.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        createQualityInspectionObservationModel.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        createQualityInspectionObservationModel.setProjectName(updateQualityInternalObservationModel.getProjectName());

                        createQualityInspectionObservationModel.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        createQualityInspectionObservationModel.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        createQualityInspectionObservationModel.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        createQualityInspectionObservationModel.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        createQualityInspectionObservationModel.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                        // The static model must still be set when this runs, or
                        // getObservationTypeName throws. It is cleared only after the list has
                        // been updated below.
                        String obName = Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName();
                        String getObName = spcl_databaseHandler.getAllObservationType("Quality", obName);
                        if (TextUtils.isEmpty(getObName)) {
                            // The fallback display name also comes from the static model, not from
                            // the returned observation.
                            createQualityInspectionObservationModel.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            createQualityInspectionObservationModel.setObName(getObName);
                        }

                        createQualityInspectionObservationModel.setIsElevated(updateQualityInternalObservationModel.getIsElevated());

                        createQualityInspectionObservationModel.setCustomerName(updateQualityInternalObservationModel.getCustomerName());

                        createQualityInspectionObservationModel.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        createQualityInspectionObservationModel.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());

                        createQualityInspectionObservationModel.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        createQualityInspectionObservationModel.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        createQualityInspectionObservationModel.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());

                        createQualityInspectionObservationModel.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        createQualityInspectionObservationModel.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());

                        createQualityInspectionObservationModel.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        createQualityInspectionObservationModel.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        createQualityInspectionObservationModel.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // The second call wins, so the stored defect description is the
                        // observation description, as in the internal observation path.
                        createQualityInspectionObservationModel.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        createQualityInspectionObservationModel.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                        createQualityInspectionObservationModel.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        createQualityInspectionObservationModel.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        createQualityInspectionObservationModel.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        createQualityInspectionObservationModel.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // Unlike the internal and user-defined paths, only the raw type name is
                        // checked for SWN. No database lookup is made.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            createQualityInspectionObservationModel.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            createQualityInspectionObservationModel.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());

                            createQualityInspectionObservationModel.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            createQualityInspectionObservationModel.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());

                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }

                        createQualityInspectionObservationModel.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        createQualityInspectionObservationModel.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        createQualityInspectionObservationModel.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        createQualityInspectionObservationModel.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                        createQualityInspectionObservationModel.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        createQualityInspectionObservationModel.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        createQualityInspectionObservationModel.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        createQualityInspectionObservationModel.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                        createQualityInspectionObservationModel.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        createQualityInspectionObservationModel.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        createQualityInspectionObservationModel.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        createQualityInspectionObservationModel.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        createQualityInspectionObservationModel.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        createQualityInspectionObservationModel.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                        createQualityInspectionObservationModel.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        createQualityInspectionObservationModel.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        createQualityInspectionObservationModel.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        createQualityInspectionObservationModel.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        createQualityInspectionObservationModel.setImpactID(updateQualityInternalObservationModel.getImpactID());

                        createQualityInspectionObservationModel.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                        // The index is set twice in this path with the same value, so the stored
                        // index always equals the returned one.
                        createQualityInspectionObservationModel.setIndex(updateQualityInternalObservationModel.getIndex());

                        createQualityInspectionObservationModel.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        createQualityInspectionObservationModel.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        createQualityInspectionObservationModel.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        createQualityInspectionObservationModel.setIndex(updateQualityInternalObservationModel.getIndex());
                        createQualityInspectionObservationModel.setProcessID(updateQualityInternalObservationModel.getProcessID());

                        createQualityInspectionObservationModel.setElevated(updateQualityInternalObservationModel.getIsElevated());
                        createQualityInspectionObservationModel.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        createQualityInspectionObservationModel.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        createQualityInspectionObservationModel.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        createQualityInspectionObservationModel.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        createQualityInspectionObservationModel.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        createQualityInspectionObservationModel.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // Same in-place replacement as above. The returned index must address an
                        // existing entry.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), createQualityInspectionObservationModel);

                        newInspectionObservationsArrayList.clear();
                        // Adds the newly built model directly. It is the same object that was just
                        // stored in the full list.
                        newInspectionObservationsArrayList.add(createQualityInspectionObservationModel);

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                        // Same process-id table as the internal path: 1, 2 when elevated, 3 and 4
                        // map executeCall to "", "1", "2" and "3".
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "";
                            System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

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
                        // Walk-with-client path. It also copies the inspection comments, and it
                        // keeps the real defect description instead of the observation
                        // description.
                        System.out.println("============================ Get Data from Walk With Client ===========================================");

                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());

                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model createQualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                        createQualityInspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        createQualityInspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        createQualityInspectionObservationModel.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        createQualityInspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Inspection comments are copied only in this path and the user-defined
                        // path.
                        createQualityInspectionObservationModel.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                        createQualityInspectionObservationModel.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        createQualityInspectionObservationModel.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        createQualityInspectionObservationModel.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        createQualityInspectionObservationModel.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        createQualityInspectionObservationModel.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        createQualityInspectionObservationModel.setLocationID(updateQualityInternalObservationModel.getLocationID());

                        createQualityInspectionObservationModel.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        createQualityInspectionObservationModel.setProjectName(updateQualityInternalObservationModel.getProjectName());

                        createQualityInspectionObservationModel.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        createQualityInspectionObservationModel.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        createQualityInspectionObservationModel.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        createQualityInspectionObservationModel.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                        String obName = updateQualityInternalObservationModel.getObservationTypeName();
                        String getObName = spcl_databaseHandler.getAllObservationType("Quality", obName);
                        if (TextUtils.isEmpty(getObName)) {
                            createQualityInspectionObservationModel.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            createQualityInspectionObservationModel.setObName(getObName);
                        }

                        // Trace of the status before it is copied a few lines below.
                        System.out.println("Observation Status Name :- " + updateQualityInternalObservationModel.getObservationStatusName());

                        createQualityInspectionObservationModel.setIsElevated(updateQualityInternalObservationModel.getIsElevated());

                        createQualityInspectionObservationModel.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        createQualityInspectionObservationModel.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());

                        createQualityInspectionObservationModel.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        createQualityInspectionObservationModel.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        createQualityInspectionObservationModel.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());

                        createQualityInspectionObservationModel.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        createQualityInspectionObservationModel.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());

                        createQualityInspectionObservationModel.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        createQualityInspectionObservationModel.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        createQualityInspectionObservationModel.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // The defect description comes from the defect field here. The internal
                        // and customer complaint paths store the observation description instead.
                        createQualityInspectionObservationModel.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                        createQualityInspectionObservationModel.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        createQualityInspectionObservationModel.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        createQualityInspectionObservationModel.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        createQualityInspectionObservationModel.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // SWN fields are copied only when the raw type name matches. No database
                        // lookup is used in this path.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            createQualityInspectionObservationModel.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            createQualityInspectionObservationModel.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());

                            createQualityInspectionObservationModel.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            createQualityInspectionObservationModel.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());

                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }

                        createQualityInspectionObservationModel.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        createQualityInspectionObservationModel.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        createQualityInspectionObservationModel.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        createQualityInspectionObservationModel.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                        createQualityInspectionObservationModel.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        createQualityInspectionObservationModel.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        createQualityInspectionObservationModel.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        createQualityInspectionObservationModel.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                        createQualityInspectionObservationModel.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        createQualityInspectionObservationModel.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        createQualityInspectionObservationModel.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        createQualityInspectionObservationModel.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        createQualityInspectionObservationModel.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        createQualityInspectionObservationModel.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        createQualityInspectionObservationModel.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        createQualityInspectionObservationModel.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        createQualityInspectionObservationModel.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        createQualityInspectionObservationModel.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        createQualityInspectionObservationModel.setImpactID(updateQualityInternalObservationModel.getImpactID());

                        createQualityInspectionObservationModel.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                        createQualityInspectionObservationModel.setIndex(updateQualityInternalObservationModel.getIndex());

                        createQualityInspectionObservationModel.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        createQualityInspectionObservationModel.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        createQualityInspectionObservationModel.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        createQualityInspectionObservationModel.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        // Repeats the index assignment from above with the same value.
                        createQualityInspectionObservationModel.setIndex(updateQualityInternalObservationModel.getIndex());

                        createQualityInspectionObservationModel.setProcessID(updateQualityInternalObservationModel.getProcessID());

                        createQualityInspectionObservationModel.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        createQualityInspectionObservationModel.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        createQualityInspectionObservationModel.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        createQualityInspectionObservationModel.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        createQualityInspectionObservationModel.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        createQualityInspectionObservationModel.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        createQualityInspectionObservationModel.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // The returned index must fall inside the current list, or set throws
                        // before the upload.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), createQualityInspectionObservationModel);

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(createQualityInspectionObservationModel);

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same process-id table as the other paths. Ids outside 1 to 4, or 2
                        // without elevation, leave executeCall unchanged and send nothing.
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
                        // Fallback for every inspection type name that is not one of the three
                        // constants above.
                        System.out.println("============================ Get Data from User Defined ===========================================");

                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model createQualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                        createQualityInspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        createQualityInspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        createQualityInspectionObservationModel.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        createQualityInspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Inspection comments are copied here too, as in the walk-with-client
                        // path.
                        createQualityInspectionObservationModel.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                        createQualityInspectionObservationModel.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        createQualityInspectionObservationModel.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        createQualityInspectionObservationModel.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        createQualityInspectionObservationModel.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        createQualityInspectionObservationModel.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        createQualityInspectionObservationModel.setLocationID(updateQualityInternalObservationModel.getLocationID());

                        createQualityInspectionObservationModel.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        createQualityInspectionObservationModel.setProjectName(updateQualityInternalObservationModel.getProjectName());

                        createQualityInspectionObservationModel.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        createQualityInspectionObservationModel.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        createQualityInspectionObservationModel.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        createQualityInspectionObservationModel.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                        String obName = updateQualityInternalObservationModel.getObservationTypeName();
                        String getObName = spcl_databaseHandler.getAllObservationType("Quality", obName);
                        if (TextUtils.isEmpty(getObName)) {
                            createQualityInspectionObservationModel.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            createQualityInspectionObservationModel.setObName(getObName);
                        }

                        createQualityInspectionObservationModel.setIsElevated(updateQualityInternalObservationModel.getIsElevated());

                        createQualityInspectionObservationModel.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        createQualityInspectionObservationModel.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());

                        createQualityInspectionObservationModel.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        createQualityInspectionObservationModel.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        createQualityInspectionObservationModel.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());

                        createQualityInspectionObservationModel.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        createQualityInspectionObservationModel.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());

                        createQualityInspectionObservationModel.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        createQualityInspectionObservationModel.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        createQualityInspectionObservationModel.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // Keeps the defect's own description, as in the walk-with-client path.
                        createQualityInspectionObservationModel.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                        createQualityInspectionObservationModel.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        createQualityInspectionObservationModel.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        createQualityInspectionObservationModel.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        createQualityInspectionObservationModel.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // This lookup result is used without an empty check, so it must be
                        // non-null for the condition below.
                        String getObnName = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());

                        // Either the raw type name or the looked-up name matching SWN, ignoring
                        // case, enables the supervisor and manager fields.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                                || getObnName.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            createQualityInspectionObservationModel.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            createQualityInspectionObservationModel.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());

                            createQualityInspectionObservationModel.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            createQualityInspectionObservationModel.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());

                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }

                        createQualityInspectionObservationModel.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        createQualityInspectionObservationModel.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        createQualityInspectionObservationModel.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        createQualityInspectionObservationModel.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                        createQualityInspectionObservationModel.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        createQualityInspectionObservationModel.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        createQualityInspectionObservationModel.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        createQualityInspectionObservationModel.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                        createQualityInspectionObservationModel.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        createQualityInspectionObservationModel.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        createQualityInspectionObservationModel.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        createQualityInspectionObservationModel.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        createQualityInspectionObservationModel.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        createQualityInspectionObservationModel.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        createQualityInspectionObservationModel.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        createQualityInspectionObservationModel.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        createQualityInspectionObservationModel.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        createQualityInspectionObservationModel.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        createQualityInspectionObservationModel.setImpactID(updateQualityInternalObservationModel.getImpactID());

                        createQualityInspectionObservationModel.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                        createQualityInspectionObservationModel.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        createQualityInspectionObservationModel.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        createQualityInspectionObservationModel.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        createQualityInspectionObservationModel.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());

                        // The index is copied once in this path. It is still required to be valid
                        // for the set call below.
                        createQualityInspectionObservationModel.setIndex(updateQualityInternalObservationModel.getIndex());

                        createQualityInspectionObservationModel.setProcessID(updateQualityInternalObservationModel.getProcessID());

                        createQualityInspectionObservationModel.setElevated(updateQualityInternalObservationModel.getIsElevated());
                        createQualityInspectionObservationModel.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        createQualityInspectionObservationModel.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        createQualityInspectionObservationModel.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        createQualityInspectionObservationModel.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        createQualityInspectionObservationModel.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        createQualityInspectionObservationModel.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // In-place replacement at the returned index. An out-of-range index throws
                        // and stops the rest of this result.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), createQualityInspectionObservationModel);

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(createQualityInspectionObservationModel);

                        // Cleared after the list update, as in the other paths.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                        // Same process-id table: 1 gives "", 2 when elevated gives "1", 3 gives
                        // "2", 4 gives "3". Each of these paths uploads only when connected.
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

                // Runs for every non-null intent on request 102, whether or not an observation was
                // returned. escalateNC must be non-null, because equals is called on it.
                if (!Constants.escalateNC.equals("")) {
                    // Matches only the exact text "YES". Any other casing leaves all the
                    // escalation flags untouched.
                    if (Constants.escalation_API_hit.equals("YES")) {
                        // NC and SWN success are compared ignoring case. Each one that is set
                        // clears escalateNC, and SWN success also resets file_path_deleted.
                        if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                            Constants.NC_success = "";
                            Constants.escalateNC = "";
                        }
                        if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                            Constants.SWN_success = "";
                            Constants.escalateNC = "";
                            Constants.file_path_deleted = false;
                        }
                        // Once the escalation call has been made, its hit flag and chosen option
                        // are cleared whether or not either success flag was set.
                        Constants.escalation_API_hit = "";
                        Constants.escalation_option = "";
                    }
                    // Runs whenever escalateNC was non-empty on entry, even if it has just been
                    // cleared above.
                    onDestroy();
                }
            }
        }
    }
}

package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Update_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_RootCause_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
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
 * Fragment that hosts the common search results. On return from an observation edit screen, it
 * rebuilds the edited observation row and sends the whole inspection back through
 * Update_Quality_Inspection_Async, passing itself as the listener for that call.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface {

    /**
     * This is the parent inspection for the Quality path of onActivityResult. It must be set
     * before a Quality result arrives, because every Quality branch reads its inspection type name
     * and fills the new row's inspection fields from it.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * This holds the observation returned by the edit screen on the Quality path. It is replaced
     * on every result that carries the "observation" extra, so it only reflects the latest edit.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    /**
     * This is the parent inspection for every non-Quality result, despite the word Quality in its
     * name. It is the model the non-Quality path reads and sends through
     * updateInspectionAPIForHSE.
     */
    private UpdateHSEInspectionModel updateQualityHSEModel;
    /**
     * This holds the observation returned by the edit screen on the non-Quality path, cast from
     * the same "observation" extra.
     */
    private UpdateHSEInternalObservationModel updateHseInternalObservationModel;

    /**
     * This supplies the display-name and SWN lookups by observation type name, keyed by "Quality"
     * or "HSE".
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * In this code it is used only to show the loader before an update request.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * inspectionObservationsArrayList holds the Quality rows and
     * inspectionObservationsArrayListHSE holds the HSE rows; an edit replaces the row at the
     * returned index. newInspectionObservationsArrayList is shared by both paths. On every handled
     * result it is cleared and refilled with exactly one row, the one just edited.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList, inspectionObservationsArrayList, inspectionObservationsArrayListHSE;
    /**
     * This is set from the observation's process ID just before each update request. "1" gives "",
     * "2" (only when elevated) gives "1", "3" gives "2" and "4" gives "3". Each step number is one
     * less than the process ID, and "" stands for the first step. Any other process ID leaves the
     * previous value in place.
     */
    public String executeCall;

    /**
     * Handles the return from an observation edit screen; only request code 102 is acted on. The
     * result is split first by Constants.isDpTypeName ("Quality" or anything else). It is then
     * split by the parent inspection's type name into internal observation, customer complaint,
     * walk with client and a catch-all user-defined branch. Each branch rebuilds the edited row
     * and writes it back into the list at its index. It then sends the inspection when the process
     * ID is one of "1" to "4" and the device is connected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than 102 falls through the switch with no effect.
        switch (requestCode) {
            case 102:
                // The match ignores case. Every other value of Constants.isDpTypeName, including
                // an empty string, takes the non-Quality path further down. The field must not be
                // null, or this call throws.
                if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
                    // With null data nothing is rebuilt. The escalation cleanup at the end of this
                    // branch is skipped as well, because that cleanup sits inside this check.
                    if (data != null) {
                        // A non-null result without the "observation" extra skips the row rebuild
                        // but still reaches the escalation cleanup below.
                        if (data.hasExtra("observation")) {
                            System.out.println("================================================ From Update Screen ==============================================");
                            // This is an exact, case-sensitive comparison against the inspection
                            // type constants, unlike the case-insensitive process ID checks below.
                            // A type name that matches none of the three constants falls to the
                            // user-defined branch. The type name must not be null.
                            if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                                System.out.println("============================ Get Data from Internal Observation ===========================================");
                                // The extra must hold an UpdateQualityInternalObservationModel;
                                // any other serializable type throws ClassCastException here.
                                updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");

                                // These prints only trace the incoming observation and do not
                                // affect the row being built.
                                System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                                System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                                System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                                System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                                System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                                System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                                System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                                System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                                System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());

                                // A new row object is built for every edit rather than the
                                // existing one being changed in place, so the list slot is
                                // replaced wholesale below.
                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                                // Inspection-level fields come from the parent inspection, not
                                // from the returned observation.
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
                                String string = updateQualityInternalObservationModel.getObservationTypeName();
                                // The "Quality" lookup by type name supplies the display name, and
                                // an empty or null result falls back to the raw type name. For
                                // example, if the lookup returns "", the row shows the type name
                                // exactly as it came back from the edit screen.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }
                                // The same elevated value is written through two setters,
                                // setIsElevated here and setElevated further down.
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
                                // In the internal observation branch the defect description is
                                // taken from the observation description, not from
                                // getDefectDescription.
                                model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                                model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                                // An empty or null lookup result is replaced by the literal text
                                // "null". The SWN comparison below then always calls
                                // equalsIgnoreCase on a non-null string.
                                String strin1g = "", emptyString = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(emptyString)) {
                                    strin1g = "null";
                                } else {
                                    strin1g = emptyString;
                                }

                                // The SWN supervisor and project manager fields are copied only
                                // when the raw type name or its looked-up value equals the SWN
                                // constant, ignoring case. Otherwise they keep whatever a new
                                // model starts with.
                                if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || strin1g.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                                    // These prints only trace the SWN assignees and do not affect
                                    // the row.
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
                                model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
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
                                // The row stores its own index, the same one used to place it in
                                // the list below.
                                model.setIndex(updateQualityInternalObservationModel.getIndex());
                                model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                                model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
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
                                // This replaces the existing row in place. The returned index must
                                // lie between 0 and size minus 1 of the Quality list, or ArrayList
                                // throws IndexOutOfBoundsException. The list keeps its size and
                                // order.
                                inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                                // Clearing first keeps the temp list at exactly one row, even if
                                // an earlier result left one in it.
                                newInspectionObservationsArrayList.clear();
                                // This reads back the slot just written, so it adds the same model
                                // object built above.
                                newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                                // The static create model is cleared here whichever process ID
                                // follows, including one that sends nothing.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // Process IDs are compared ignoring case. A value outside "1" to
                                // "4", or "2" with isElevated other than "1", sends nothing. In
                                // that case the row and the temp list are already updated locally,
                                // the static create model is already cleared, and executeCall
                                // keeps its previous value.
                                if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    // The full list is attached to the inspection, and the temp
                                    // list carries only the edited row.
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    // Process "1" maps to an empty executeCall.
                                    executeCall = "";
                                    System.out.println("================== Set Internal Observation Execute Call  ==========================");

                                    // This formats today's date in the default time zone, day and
                                    // month first and zero-padded. For example, day 5 of month 3
                                    // becomes "05/03/" followed by the four-digit year. A new
                                    // SimpleDateFormat is built on each call, so no formatter
                                    // instance is shared.
                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    // The inspection is marked as online data whether or not the
                                    // connection check below passes.
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    // With no connection only a toast is shown. Nothing is queued,
                                    // and the local list changes made above remain.
                                    if (Connectivity.isConnected(getActivity())) {
                                        // The loader is shown before the request starts.
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        // This fragment is passed as the listener for the update
                                        // result.
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    // Process "2" maps to executeCall "1".
                                    executeCall = "1";
                                    System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);

                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    // Process "3" maps to executeCall "2".
                                    executeCall = "2";
                                    System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    // Process "4" maps to executeCall "3".
                                    executeCall = "3";
                                    System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("============================ Get Data from Customer Complaint ===========================================");
                                // The extra must again be an
                                // UpdateQualityInternalObservationModel, or the cast throws.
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

                                // This display-name lookup reads the static
                                // createQualityInternalObservationModel, not the observation
                                // returned in the result, so that static must be non-null when
                                // this branch starts. It is nulled further down in this branch,
                                // after the row is built, so this read must stay above that clear.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("Quality", Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }

                                model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                                // The customer name is copied only in the customer complaint
                                // branches.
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

                                // The SWN check here uses only the raw type name, with no database
                                // lookup, and that name must not be null.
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
                                model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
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
                                // The returned index must be within the bounds of the Quality
                                // list, or the set call throws.
                                inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                                newInspectionObservationsArrayList.clear();
                                // The model itself is added; it is the same object just written
                                // into the list.
                                newInspectionObservationsArrayList.add(model);

                                // The static create model is nulled only after the display-name
                                // lookup above has read it. Moving this clear above that lookup
                                // would make the getter call throw on null.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID mapping as the internal
                                // observation branch. An unmatched value sends nothing and keeps
                                // the previous executeCall.
                                if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);

                                    // When offline only the message is shown; the row is already
                                    // replaced locally.
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        // The offline message in this branch comes from the
                                        // no_internet_connection_msg string resource rather than
                                        // the literal text used in the other branches.
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                                System.out.println("============================ Get Data from Walk With Client ===========================================");
                                // The extra must be an UpdateQualityInternalObservationModel, or
                                // the cast throws.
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
                                // Inspection comments are copied into the row only in the walk
                                // with client and user-defined branches.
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

                                // The "Quality" display-name lookup falls back to the raw type
                                // name when it returns empty or null.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }

                                // This print only traces the status name.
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
                                // Here the defect description comes from its own getter, not from
                                // the observation description.
                                model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                                model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                                // SWN is matched on the raw type name only, ignoring case.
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
                                model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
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
                                // The index must be within the bounds of the Quality list, or the
                                // set call throws.
                                inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                                newInspectionObservationsArrayList.clear();
                                // The temp list again ends with exactly this one row.
                                newInspectionObservationsArrayList.add(model);

                                // The static create model is cleared whichever process ID follows.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID to executeCall mapping: "1" gives
                                // "", "2" when elevated gives "1", "3" gives "2", "4" gives "3".
                                if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set Walk With Client Execute Call  ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);

                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set Walk With Client Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set Walk With Client Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set Walk With Client Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            } else {
                                System.out.println("============================ Get Data from User Defined ===========================================");
                                // The extra must be an UpdateQualityInternalObservationModel, or
                                // the cast throws.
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
                                // The "Quality" display-name lookup falls back to the raw type
                                // name when it returns empty or null.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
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

                                // SWN matches on the raw type name or on this "Quality" lookup
                                // result. Because || short-circuits, the lookup value is only
                                // compared when the raw name does not match.
                                String qualityObservationTypesSwnNameNew = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || qualityObservationTypesSwnNameNew.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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
                                model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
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
                                // The index must be within the bounds of the Quality list, or the
                                // set call throws.
                                inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                                newInspectionObservationsArrayList.clear();
                                // The temp list again ends with exactly this one row.
                                newInspectionObservationsArrayList.add(model);

                                // The static create model is cleared whichever process ID follows.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID to executeCall mapping as the
                                // other Quality branches.
                                if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set User Defined Execute Call  ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set User Defined Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set User Defined Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set User Defined Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            }

                        }
                        // Escalation state is cleaned up only when escalateNC is non-empty, and
                        // escalateNC must not be null. escalation_API_hit must be exactly "YES"
                        // (case-sensitive), while the two success flags are matched ignoring case.
                        // This block runs for any non-null result, whether or not it carried an
                        // observation.
                        if (!Constants.escalateNC.equals("")) {
                            if (Constants.escalation_API_hit.equals("YES")) {
                                // A successful NC escalation clears its own flag and escalateNC.
                                if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                                    Constants.NC_success = "";
                                    Constants.escalateNC = "";
                                }
                                // A successful SWN escalation also resets file_path_deleted. Both
                                // success checks run, so either one alone is enough to clear
                                // escalateNC.
                                if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                                    Constants.SWN_success = "";
                                    Constants.escalateNC = "";
                                    Constants.file_path_deleted = false;
                                }
                                // These two are reset whenever the API was hit, whatever the
                                // success flags say.
                                Constants.escalation_API_hit = "";
                                Constants.escalation_option = "";
                            }
                            onDestroy();
                        }
                    }
                } else {
                    // This is the non-Quality path. It mirrors the Quality branches step for step,
                    // but uses updateQualityHSEModel, updateHseInternalObservationModel and
                    // inspectionObservationsArrayListHSE. It also passes "HSE" to the database
                    // lookups and sends through updateInspectionAPIForHSE. The inspection type
                    // names and the SWN name are still compared against the Quality constants.
                    if (data != null) {
                        if (data.hasExtra("observation")) {
                            System.out.println("================================================ From Update Screen ==============================================");
                            // updateQualityHSEModel must be set before a non-Quality result
                            // arrives, and its type name must not be null. The exact comparison
                            // uses the same Quality constant as the Quality path.
                            if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                                System.out.println("============================ Get Data from Internal Observation ===========================================");
                                // On this path the extra must be an
                                // UpdateHSEInternalObservationModel, or the cast throws.
                                updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");

                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                                // Inspection-level fields come from the parent HSE inspection.
                                model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                                model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                                model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                                model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());

                                model.setObservationID(updateHseInternalObservationModel.getObservationID());
                                model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                                model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                                model.setRegionID(updateHseInternalObservationModel.getRegionID());
                                model.setProjectID(updateHseInternalObservationModel.getProjectID());
                                model.setRegionName(updateHseInternalObservationModel.getRegionName());
                                model.setProjectName(updateHseInternalObservationModel.getProjectName());
                                model.setLocationID(updateHseInternalObservationModel.getLocationID());
                                model.setLocationName(updateHseInternalObservationModel.getLocationName());
                                model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                                model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                                model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());
                                String string = updateHseInternalObservationModel.getObservationTypeName();
                                // The display name is looked up under "HSE" and falls back to the
                                // raw type name when the lookup returns empty or null.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }
                                model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                                model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                                model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                                model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                                model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                                model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                                model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                                model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                                model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                                model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                                // As in the Quality internal branch, the defect description is
                                // taken from the observation description.
                                model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());
                                model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                                // An empty or null "HSE" lookup becomes the literal text "null",
                                // so the SWN comparison below never calls equalsIgnoreCase on
                                // null.
                                String strin1g = "", emptyString = spcl_databaseHandler.getAllObservationCon("HSE", updateHseInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(emptyString)) {
                                    strin1g = "null";
                                } else {
                                    strin1g = emptyString;
                                }

                                // Even on this path, the type name and lookup value are compared
                                // with the Quality SWN constant, ignoring case.
                                if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || strin1g.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());

                                    System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                    System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                                }
                                model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                                model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                                model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                                model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                                model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                                model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                                model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                                model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                                model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                                model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                model.setActionByID(updateHseInternalObservationModel.getActionByID());
                                model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());
                                model.setActionByName(updateHseInternalObservationModel.getActionByName());
                                model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                                model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                                model.setCategoryName(updateHseInternalObservationModel.getCategoryName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setImpactID(updateHseInternalObservationModel.getImpactID());
                                model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                                model.setIndex(updateHseInternalObservationModel.getIndex());
                                model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                                model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                                model.setProcessID(updateHseInternalObservationModel.getProcessID());
                                model.setElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                                model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                                model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                                model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                                model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                                model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                                model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                                model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                                // The index must be within the bounds of the HSE list, or
                                // ArrayList throws IndexOutOfBoundsException.
                                inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);

                                // This temp list is shared with the Quality path, so clearing it
                                // here drops any row a Quality result left in it.
                                newInspectionObservationsArrayList.clear();
                                // This reads back the slot just written, so it adds the same model
                                // object built above.
                                newInspectionObservationsArrayList.add(inspectionObservationsArrayListHSE.get(updateHseInternalObservationModel.getIndex()));

                                // The Quality create model is nulled on this path too, whichever
                                // process ID follows.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID to executeCall mapping as the
                                // Quality path. An unmatched value, or "2" without elevation,
                                // sends nothing.
                                if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    // The full HSE list is attached to the HSE inspection, and the
                                    // shared temp list carries only the edited row.
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set Internal Observation Execute Call  ==========================");

                                    // This is the same zero-padded day/month/year format as the
                                    // Quality path.
                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    // When offline only a toast is shown, and the HSE row stays
                                    // replaced locally.
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        // The HSE inspection goes through
                                        // updateInspectionAPIForHSE rather than
                                        // updateInspectionAPI.
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            } else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("============================ Get Data from Customer Complaint ===========================================");
                                // The extra must be an UpdateHSEInternalObservationModel, or the
                                // cast throws.
                                updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");

                                System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                                System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                                System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                                System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                                System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                                System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                                model.setObservationID(updateHseInternalObservationModel.getObservationID());
                                model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                                model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                                model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                                model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());

                                model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                                model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                                model.setRegionID(updateHseInternalObservationModel.getRegionID());
                                model.setProjectID(updateHseInternalObservationModel.getProjectID());
                                model.setRegionName(updateHseInternalObservationModel.getRegionName());
                                model.setProjectName(updateHseInternalObservationModel.getProjectName());
                                model.setLocationID(updateHseInternalObservationModel.getLocationID());
                                model.setLocationName(updateHseInternalObservationModel.getLocationName());
                                model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                                model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                                model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());

                                // This reads the same static createQualityInternalObservationModel
                                // as the Quality customer complaint branch, but looks it up under
                                // "HSE". The static must be non-null here, and this read must stay
                                // above the point further down where it is nulled.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("HSE", Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }

                                model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                                // The customer name is copied only in the customer complaint
                                // branches.
                                model.setCustomerName(updateHseInternalObservationModel.getCustomerName());
                                model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                                model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                                model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                                model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                                model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                                model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                                model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                                model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                                model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                                model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                                model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                                model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());
                                model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                                // SWN is matched on the raw type name only, and that name must not
                                // be null.
                                if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());

                                    System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                    System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                                }
                                model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                                model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                                model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                                model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                                model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                                model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                                model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                                model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                                model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                                model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                model.setActionByID(updateHseInternalObservationModel.getActionByID());
                                model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());
                                model.setActionByName(updateHseInternalObservationModel.getActionByName());
                                model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                                model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                                model.setCategoryName(updateHseInternalObservationModel.getCategoryName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setImpactID(updateHseInternalObservationModel.getImpactID());
                                model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                                model.setIndex(updateHseInternalObservationModel.getIndex());
                                model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                                model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                                model.setIndex(updateHseInternalObservationModel.getIndex());
                                model.setProcessID(updateHseInternalObservationModel.getProcessID());
                                model.setElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                                model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                                model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                                model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                                model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                                model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                                model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                                model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                                // The index must be within the bounds of the HSE list, or the set
                                // call throws.
                                inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);

                                newInspectionObservationsArrayList.clear();
                                // The model itself is added; it is the same object just placed in
                                // the HSE list.
                                newInspectionObservationsArrayList.add(model);

                                // The static create model is cleared only after the "HSE"
                                // display-name lookup above has read it, so the order of the two
                                // must be kept.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID to executeCall mapping; an
                                // unmatched value sends nothing.
                                if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);

                                    if (Connectivity.isConnected(getActivity())) {
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            } else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                                System.out.println("============================ Get Data from Walk With Client ===========================================");
                                // The extra must be an UpdateHSEInternalObservationModel, or the
                                // cast throws.
                                updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");

                                System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                                System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                                System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                                System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                                System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                                System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                                model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                                model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                                model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                                model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                                // Inspection comments are copied only in the walk with client and
                                // user-defined branches.
                                model.setInspectionComments(updateQualityHSEModel.getInspectionComments());

                                model.setObservationID(updateHseInternalObservationModel.getObservationID());
                                model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                                model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                                model.setRegionID(updateHseInternalObservationModel.getRegionID());
                                model.setProjectID(updateHseInternalObservationModel.getProjectID());
                                model.setLocationID(updateHseInternalObservationModel.getLocationID());
                                model.setRegionName(updateHseInternalObservationModel.getRegionName());
                                model.setProjectName(updateHseInternalObservationModel.getProjectName());
                                model.setLocationName(updateHseInternalObservationModel.getLocationName());
                                model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                                model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                                model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());

                                // The "HSE" display-name lookup falls back to the raw type name
                                // when it returns empty or null.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }

                                System.out.println("Observation Status Name :- " + updateHseInternalObservationModel.getObservationStatusName());
                                model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                                model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                                model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                                model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                                model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                                model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                                model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                                model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                                model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                                model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                                model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                                model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                                // SWN is matched on the raw type name only, ignoring case.
                                if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());

                                    System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                    System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                                }
                                model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                                model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                                model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                                model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                                model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                                model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                                model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                                model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                                model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                                model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                model.setActionByID(updateHseInternalObservationModel.getActionByID());
                                model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());
                                model.setActionByName(updateHseInternalObservationModel.getActionByName());
                                model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                                model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                                model.setCategoryName(updateHseInternalObservationModel.getCategoryName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setImpactID(updateHseInternalObservationModel.getImpactID());
                                model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                                model.setIndex(updateHseInternalObservationModel.getIndex());
                                model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                                model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                                model.setIndex(updateHseInternalObservationModel.getIndex());
                                model.setProcessID(updateHseInternalObservationModel.getProcessID());
                                model.setElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setShowCancel(updateHseInternalObservationModel.isShowCancel());
                                model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                                model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                                model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                                model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                                model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                                model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                                // The index must be within the bounds of the HSE list, or the set
                                // call throws.
                                inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);

                                newInspectionObservationsArrayList.clear();
                                newInspectionObservationsArrayList.add(model);

                                // The static create model is cleared whichever process ID follows.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID to executeCall mapping as the
                                // other branches.
                                if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set Walk With Client Execute Call  ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);

                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set Walk With Client Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set Walk With Client Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set Walk With Client Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            } else {
                                System.out.println("============================ Get Data from User Defined ===========================================");
                                // The extra must be an UpdateHSEInternalObservationModel, or the
                                // cast throws.
                                updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");

                                System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                                System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                                System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                                System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                                System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                                System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();


                                model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                                model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                                model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                                model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                                model.setInspectionComments(updateQualityHSEModel.getInspectionComments());

                                model.setObservationID(updateHseInternalObservationModel.getObservationID());
                                model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                                model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                                model.setRegionID(updateHseInternalObservationModel.getRegionID());
                                model.setProjectID(updateHseInternalObservationModel.getProjectID());
                                model.setLocationID(updateHseInternalObservationModel.getLocationID());
                                model.setRegionName(updateHseInternalObservationModel.getRegionName());
                                model.setProjectName(updateHseInternalObservationModel.getProjectName());
                                model.setLocationName(updateHseInternalObservationModel.getLocationName());
                                model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                                model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                                model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());
                                // The "HSE" display-name lookup falls back to the raw type name
                                // when it returns empty or null.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }
                                model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                                model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                                model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                                model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                                model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                                model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                                model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                                model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                                model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                                model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                                model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                                model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                                // The "HSE" lookup value is only compared when the raw type name
                                // does not already match the SWN constant, because ||
                                // short-circuits.
                                String qualityObservationTypesSwnNameNew = spcl_databaseHandler.getAllObservationCon("HSE", updateHseInternalObservationModel.getObservationTypeName());
                                if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || qualityObservationTypesSwnNameNew.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());

                                    System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                    System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                                }
                                model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                                model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                                model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                                model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                                model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                                model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                                model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                                model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                                model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                                model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                model.setActionByID(updateHseInternalObservationModel.getActionByID());
                                model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());
                                model.setActionByName(updateHseInternalObservationModel.getActionByName());
                                model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                                model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                                model.setCategoryName(updateHseInternalObservationModel.getCategoryName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setImpactID(updateHseInternalObservationModel.getImpactID());
                                model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                                model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                                model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                                model.setIndex(updateHseInternalObservationModel.getIndex());
                                model.setProcessID(updateHseInternalObservationModel.getProcessID());
                                model.setElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                                model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                                model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                                model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                                model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                                model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                                model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                                model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                                // The index must be within the bounds of the HSE list, or the set
                                // call throws.
                                inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);

                                newInspectionObservationsArrayList.clear();
                                // The temp list again ends with exactly this one row.
                                newInspectionObservationsArrayList.add(model);

                                // The static create model is cleared whichever process ID follows.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID to executeCall mapping as the
                                // other branches.
                                if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set User Defined Execute Call  ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set User Defined Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set User Defined Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set User Defined Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            }

                        }
                        // This is the same escalation cleanup as on the Quality path. It runs for
                        // any non-null result when escalateNC is non-empty, and escalation_API_hit
                        // must be exactly "YES".
                        if (!Constants.escalateNC.equals("")) {
                            if (Constants.escalation_API_hit.equals("YES")) {
                                if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                                    Constants.NC_success = "";
                                    Constants.escalateNC = "";
                                }
                                // A successful SWN escalation also resets file_path_deleted, and
                                // either success flag alone clears escalateNC.
                                if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                                    Constants.SWN_success = "";
                                    Constants.escalateNC = "";
                                    Constants.file_path_deleted = false;
                                }
                                // These two are reset whenever the API was hit, whatever the
                                // success flags say.
                                Constants.escalation_API_hit = "";
                                Constants.escalation_option = "";
                            }
                            onDestroy();
                        }
                    }
                }
                // Ends the only handled request code.
                break;
        }
    }
}

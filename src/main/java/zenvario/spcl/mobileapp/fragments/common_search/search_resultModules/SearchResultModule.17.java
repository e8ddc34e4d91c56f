package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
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
 * Fragment that, among its many listener roles, takes the result of the observation edit screen
 * and writes the edited observation back into the open inspection's row list. It then sends the
 * whole inspection to the server. Quality and HSE inspections go through the same steps, each with
 * its own inspection model, row list and update call. The row class and the type-name constants
 * are shared by both.
 */
public class SearchResultModule extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner,
        CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation,
        onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, MeetingDetails_Interface, Observer {

    /**
     * The quality inspection currently open. It must be set, with a non-null type name, before a
     * quality result with an observation arrives, because every quality branch reads its type name
     * first.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * Observation rows of the open quality inspection. The index carried by the returned
     * observation is a position in this list, so the list must still have that position when the
     * result comes back.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;

    /**
     * Records which update the latest result asked for: "" for process id 1, "1" for elevated
     * process id 2, "2" for process id 3, "3" for process id 4. It is assigned just before the
     * request is started. When no process id branch matches, it is left unchanged.
     */
    public String executeCall;
    /**
     * The observation returned by the quality edit screen; it is replaced on every quality result
     * that carries an observation.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    /**
     * Observation rows of the open HSE inspection, indexed the same way as the quality list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE;
    /**
     * Holds only the one observation that was just edited. It is cleared and refilled on each
     * result, on the quality and the HSE path alike, and handed to the inspection model as its
     * temporary list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList;

    /**
     * Gives the configured display name and the configured type name looked up for each
     * observation type.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Shows the loader before an online update request.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * The HSE inspection currently open. It must be set, with a non-null type name, before an HSE
     * result with an observation arrives.
     */
    private UpdateHSEInspectionModel updateQualityHSEModel;
    /**
     * The observation returned by the HSE edit screen; it is replaced on every HSE result that
     * carries an observation.
     */
    private UpdateHSEInternalObservationModel updateHseInternalObservationModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Runs for every request code, before any of the filtering below.
        super.onActivityResult(requestCode, resultCode, intent);
        // A result for any other request code stops here.
        if (requestCode == 102) {
            // The module name is compared ignoring letter case. Any value other than "Quality"
            // takes the HSE path; no value skips both paths.
            if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
                // A screen closed without data may return no intent. In that case neither the
                // observation update nor the escalation reset below runs.
                if (intent != null) {
                    // Without the "observation" extra no row is touched and no request is sent.
                    // The escalation reset further down still runs.
                    if (intent.hasExtra("observation")) {
                        System.out.println("================================================ From Update Screen ==============================================");
                        // Inspection type names are matched case-sensitively against three
                        // constants. A name that matches none of them is handled by the last
                        // branch as user defined.
                        if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Internal Observation ===========================================");

                            // The extra must be an UpdateQualityInternalObservationModel, since
                            // any other serializable type makes this cast throw
                            // ClassCastException.
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");

                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                            System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                            System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());
                            // A new row is built from scratch rather than the old row being
                            // edited. Inspection type and status come from the open inspection;
                            // every observation field comes from the returned model. Fields not
                            // set here keep the row class's defaults, not the values the old row
                            // held.
                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                            inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                            inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());


                            updateQualityInternalObservationModel.getObservationTypeName();
                            // Looks up the display name configured for this observation type under
                            // "Quality".
                            String s = spcl_databaseHandler.getAllObservationType("Quality",updateQualityInternalObservationModel.getObservationTypeName());
                            // TextUtils.isEmpty treats null and "" alike. A missing display name
                            // falls back to the raw observation type name, so ObName is empty only
                            // when the type name is empty too.
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }


                            inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                            // The observation description fills both the row description and,
                            // further down, the defect description. This branch reads no separate
                            // defect description from the returned model.
                            inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                            inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());


                            // A second lookup under "Quality". It is used only to decide whether
                            // the SWN fields below apply to this type.
                            String s2 = spcl_databaseHandler.getAllObservationCon("Quality",updateQualityInternalObservationModel.getObservationTypeName());

                            // An empty or null lookup result is replaced with the text "null".
                            // This keeps the receiver of the case-insensitive comparison below
                            // non-null, so only the observation's own type name can then make the
                            // SWN check pass.
                            if(TextUtils.isEmpty(s2)) s2="null";

                            // The SWN supervisor and project manager are copied only when the
                            // row's type name, or the looked-up name, equals the SWN constant
                            // ignoring case. For any other type those four fields keep their
                            // defaults.
                            if (inspection_observation_model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ||s2.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                            }


                            // Best-practice fields and their attachment lists are copied for every
                            // observation type, whether or not the observation is a best practice.
                            inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                            // The row carries the same index it is stored under in the list below.
                            inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                            inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                            // Attachment lists are handed to the row as returned by the edit
                            // screen.
                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                            // Replaces the row and does not insert one, so the list keeps its size
                            // and the old row at this position is dropped. The index must lie
                            // between 0 and size minus 1. Any other value makes ArrayList throw
                            // IndexOutOfBoundsException before the temporary list is rebuilt or
                            // any request starts.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            // Reads back the row just stored, so the temporary list holds the same
                            // object that sits at this index in the full list.
                            newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                            // Cleared on every handled quality result, before the process id is
                            // checked. It is null afterwards even when no request is sent. The
                            // customer-complaint branch reads this same static field to look up
                            // the display name, so in that branch the read has to stay ahead of
                            // this assignment.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // The process id selects the kind of update, and the mapping is fixed.
                            // "1" sets executeCall to "". "2" sets "1", but only when isElevated
                            // is "1". "3" sets "2", and "4" sets "3". For any other id, or for "2"
                            // without elevation, no branch matches and nothing is sent. The row
                            // above has still been replaced in memory and the static draft
                            // cleared. executeCall keeps its earlier value. The process id must
                            // not be null, because equalsIgnoreCase is called on it.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                // The full list goes to the inspection model, and the single
                                // edited row goes in as its temporary list.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Empty string marks the plain process id 1 update.
                                executeCall="";
                                System.out.println("================== Set Internal Observation Execute Call  ==========================");

                                // Keeps only the date, with the day first: two-digit day,
                                // two-digit month and four-digit year separated by slashes. No
                                // time of day is kept. The device's default locale and time zone
                                // apply, and a new formatter is made for each result.
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                // Marks the data as created online.
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                // When offline, the edit stays only in memory, in the lists and
                                // model above. Nothing here stores it elsewhere or retries the
                                // request later.
                                if (Connectivity.isConnected(getActivity())) {
                                    // The loader is shown only on the connected path, before the
                                    // request starts.
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    // Sends the whole quality inspection, not just the edited row,
                                    // and passes this fragment to the request.
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Reached only for process id "2" when isElevated is "1" ignoring
                                // case. A process id "2" without elevation matches no branch and
                                // sends nothing.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // "1" marks the elevated update.
                                executeCall="1";
                                System.out.println("================== Set Internal Observation Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": same steps as above, with executeCall set to
                                // "2".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // "2" marks the process id 3 update.
                                executeCall="2";
                                System.out.println("================== Set Internal Observation Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": same steps as above, with executeCall set to
                                // "3".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // "3" marks the process id 4 update.
                                executeCall="3";
                                System.out.println("================== Set Internal Observation Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            }
                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Customer Complaint ===========================================");
                            // Same cast rule as the internal-observation branch: the extra must be
                            // an UpdateQualityInternalObservationModel.
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");


                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                            // Each setter writes its own field, so the order of the copies has no
                            // effect on the result.
                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                            inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                            inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                            inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                            String s = spcl_databaseHandler.getAllObservationType("Quality",Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }
                            inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                            // The customer name is copied into the row only in the
                            // customer-complaint branches.
                            inspection_observation_model.setCustomerName(updateQualityInternalObservationModel.getCustomerName());
                            inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                            inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                            inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());


                            // Only the returned type name is compared with the SWN constant here.
                            // No configured name is looked up for the check, unlike in the
                            // internal-observation branch.
                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                            }

                            inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                            inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // Same rule as the other branches: the index must be a valid position
                            // in the quality list, and the row is replaced, not inserted.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            // The same object just stored in the full list becomes the only entry
                            // of the temporary list.
                            newInspectionObservationsArrayList.add(inspection_observation_model);

                            // Cleared only after the display-name lookup above has read it.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the internal-observation branch;
                            // unmatched ids send nothing.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Empty string marks the process id 1 update.
                                executeCall="";
                                System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    // When offline, this branch shows the message from the
                                    // no_internet_connection_msg string resource rather than the
                                    // fixed text used by the other branches.
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": executeCall becomes "3".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="3";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }

                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Walk With Client ===========================================");

                            // Same cast rule: the extra must be an
                            // UpdateQualityInternalObservationModel.
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");


                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                            // The row is built fresh. Inspection-level fields come from the open
                            // inspection, observation fields from the returned model.
                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            // Inspection comments are copied into the row only in the
                            // walk-with-client and user-defined branches.
                            inspection_observation_model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                            inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                            inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                            inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());


                            // Display name under "Quality". An empty or null result falls back to
                            // the raw type name.
                            String s = spcl_databaseHandler.getAllObservationType("Quality",updateQualityInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }



                            System.out.println("Observation Status Name :- " + updateQualityInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                            // The defect description here comes from the returned defect
                            // description, not from the observation description.
                            inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                            inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());


                            // Only the returned type name decides whether the SWN fields are
                            // copied; no configured name is consulted.
                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                            }

                            inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                            inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());
                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // The index must be a valid position in the quality list; the old row
                            // at that position is dropped.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), inspection_observation_model);

                            // Clearing drops whatever row the previous result left in the shared
                            // temporary list.
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(inspection_observation_model);
                            // Cleared for every handled walk-with-client result, whether or not a
                            // request follows.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the other quality branches.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Empty string marks the process id 1 update.
                                executeCall="";
                                System.out.println("================== Set Walk With Client Execute Call  ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set Walk With Client Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set Walk With Client Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": executeCall becomes "3".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="3";
                                System.out.println("================== Set Walk With Client Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            }

                        } else {
                            System.out.println("============================ Get Data from User Defined ===========================================");
                            // Any inspection type name not matched above lands here. The extra
                            // must still be an UpdateQualityInternalObservationModel.
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");


                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            // The inspection comments travel with the row, as in the
                            // walk-with-client branch.
                            inspection_observation_model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                            inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                            inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                            inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());



                            // Display name under "Quality". An empty or null result falls back to
                            // the raw type name.
                            String s = spcl_databaseHandler.getAllObservationType("Quality",updateQualityInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }

                            inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                            // The defect description comes from the returned defect description.
                            inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                            inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                            // The result is compared directly below without being replaced first.
                            // The lookup therefore has to yield a non-null string for this type,
                            // because the comparison is called on it.
                            String s2 = spcl_databaseHandler.getAllObservationCon("Quality",updateQualityInternalObservationModel.getObservationTypeName());


                            // The SWN fields are copied when either the type name or the looked-up
                            // name equals the SWN constant ignoring case.
                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ||s2.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                            }

                            inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            // The index is set once here; the row carries the position it is
                            // stored under.
                            inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());
                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // The index must be a valid position in the quality list, and the row
                            // is replaced in place.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(inspection_observation_model);
                            // Cleared for every handled user-defined result, before the process id
                            // is checked.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the other quality branches.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                                // Empty string marks the process id 1 update.
                                executeCall="";
                                System.out.println("================== Set User Defined Execute Call  ==========================");

                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set User Defined Execute Call 1 ==========================");

                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set User Defined Execute Call 2 ==========================");

                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": executeCall becomes "3".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="3";
                                System.out.println("================== Set User Defined Execute Call 3 ==========================");

                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);

                               if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }
                        }
                    }

                    // The escalation reset runs for any non-null result intent, with or without an
                    // "observation" extra, and only while escalateNC is non-empty. It runs after
                    // the update request has been started, not after it finishes.
                    if (!Constants.escalateNC.equals("")) {
                        // Flags are cleared only when escalation_API_hit equals "YES" exactly.
                        // This comparison is case-sensitive, while the two success checks below
                        // ignore case.
                        if (Constants.escalation_API_hit.equals("YES")) {
                            // An NC success, compared ignoring case, clears both the NC flag and
                            // escalateNC.
                            if (Constants.NC_success.equalsIgnoreCase("Yes")) {

                                Constants.NC_success = "";
                                Constants.escalateNC = "";
                            }
                            // An SWN success also clears escalateNC and resets file_path_deleted
                            // to false. The NC and SWN checks run independently, so both can fire
                            // on one result.
                            if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                                Constants.SWN_success = "";
                                Constants.escalateNC = "";
                                Constants.file_path_deleted = false;
                            }
                            // Cleared whenever the API-hit flag was "YES", whether or not either
                            // success flag was "Yes". The next result therefore starts with no hit
                            // flag and no escalation option.
                            Constants.escalation_API_hit = "";
                            Constants.escalation_option = "";
                        }

                        onDestroy();
                    }
                }
            } else {
                // The HSE path mirrors the quality path. Rows go into
                // inspectionObservationsArrayListHSE, and the request uses
                // updateInspectionAPIForHSE. The temporary list and executeCall are the same
                // fields the quality path uses.
                if (intent != null) {
                    // Without the "observation" extra no HSE row is touched, but the escalation
                    // reset below still runs.
                    if (intent.hasExtra("observation")) {
                        System.out.println("================================================ From Update Screen ==============================================");
                        // The HSE inspection is classified with the same type-name constants as
                        // the quality one, compared case-sensitively. Unmatched names go to the
                        // user-defined branch.
                        if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Internal Observation ===========================================");

                            // The extra must be an UpdateHSEInternalObservationModel; a quality
                            // model here makes the cast throw.
                            updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");
                            // HSE rows use the same row class as quality rows.
                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                            inspection_observation_model.setObservationID(updateHseInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateHseInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateHseInternalObservationModel.getProjectID());
                            inspection_observation_model.setRegionName(updateHseInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateHseInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationID(updateHseInternalObservationModel.getLocationID());
                            inspection_observation_model.setLocationName(updateHseInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());


                            updateHseInternalObservationModel.getObservationTypeName();
                            // Display name looked up under "HSE". An empty or null result falls
                            // back to the raw type name.
                            String s = spcl_databaseHandler.getAllObservationType("HSE",updateHseInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(updateHseInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }


                            inspection_observation_model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                            // As in the quality internal-observation branch, the defect
                            // description takes the observation description.
                            inspection_observation_model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());


                            // A second lookup under "HSE", used only for the SWN check below.
                            String s2 = spcl_databaseHandler.getAllObservationCon("HSE",updateHseInternalObservationModel.getObservationTypeName());

                            // An empty or null result becomes the text "null", so the comparison
                            // below always has a non-null receiver.
                            if(TextUtils.isEmpty(s2)) s2="null";

                            // The HSE rows are checked against the same SWN constant as quality
                            // rows. The four SWN fields are copied only on a match.
                            if (inspection_observation_model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ||s2.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                            }


                            inspection_observation_model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateHseInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateHseInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateHseInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateHseInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setIndex(updateHseInternalObservationModel.getIndex());
                            inspection_observation_model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                            inspection_observation_model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setProcessID(updateHseInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // The index must be a valid position in the HSE list; the old row
                            // there is dropped.
                            inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            // Reads back the row just stored, so the temporary list holds that
                            // same object.
                            newInspectionObservationsArrayList.add(inspectionObservationsArrayListHSE.get(updateHseInternalObservationModel.getIndex()));

                            // The shared static draft is cleared on the HSE path as well.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the quality path: "1" gives "", elevated
                            // "2" gives "1", "3" gives "2", "4" gives "3". Any other id sends
                            // nothing, though the HSE row has already been replaced.
                            if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                 executeCall="";
                                System.out.println("================== Set Internal Observation Execute Call  ==========================");

                                // The same day-first date format as the quality path; no time of
                                // day is kept.
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    // Sends the whole HSE inspection through the HSE update call.
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);

                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set Internal Observation Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set Internal Observation Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": executeCall becomes "3".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="3";
                                System.out.println("================== Set Internal Observation Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }
                        } else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Customer Complaint ===========================================");
                            // Same cast rule: the extra must be an
                            // UpdateHSEInternalObservationModel.
                            updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");


                            System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());
                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setObservationID(updateHseInternalObservationModel.getObservationID());
                            inspection_observation_model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                            inspection_observation_model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateHseInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateHseInternalObservationModel.getProjectID());
                            inspection_observation_model.setRegionName(updateHseInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateHseInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationID(updateHseInternalObservationModel.getLocationID());
                            inspection_observation_model.setLocationName(updateHseInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());
                            String s = spcl_databaseHandler.getAllObservationType("HSE",Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }
                            inspection_observation_model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                            // The customer name is copied into the row only in the
                            // customer-complaint branches.
                            inspection_observation_model.setCustomerName(updateHseInternalObservationModel.getCustomerName());
                            inspection_observation_model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                            inspection_observation_model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                            inspection_observation_model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());


                            // Only the returned type name decides whether the SWN fields are
                            // copied.
                            if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                            }

                            inspection_observation_model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateHseInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateHseInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateHseInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateHseInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setIndex(updateHseInternalObservationModel.getIndex());
                            inspection_observation_model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                            inspection_observation_model.setIndex(updateHseInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(updateHseInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // The index must be a valid position in the HSE list.
                            inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            // The new row becomes the only entry of the shared temporary list.
                            newInspectionObservationsArrayList.add(inspection_observation_model);

                            // Cleared only after the display-name lookup above has read it.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the other HSE branches.
                            if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="";
                                System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": executeCall becomes "3".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                               executeCall="3";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                               if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }

                        } else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Walk With Client ===========================================");

                            // Same cast rule: the extra must be an
                            // UpdateHSEInternalObservationModel.
                            updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");


                            System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                            // The inspection comments travel with the row only in the
                            // walk-with-client and user-defined branches.
                            inspection_observation_model.setInspectionComments(updateQualityHSEModel.getInspectionComments());
                            inspection_observation_model.setObservationID(updateHseInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateHseInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateHseInternalObservationModel.getProjectID());
                            inspection_observation_model.setLocationID(updateHseInternalObservationModel.getLocationID());
                            inspection_observation_model.setRegionName(updateHseInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateHseInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationName(updateHseInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());


                            // Display name under "HSE". An empty or null result falls back to the
                            // raw type name.
                            String s = spcl_databaseHandler.getAllObservationType("HSE",updateHseInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(updateHseInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }



                            System.out.println("Observation Status Name :- " + updateHseInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                            // The defect description comes from the returned defect description.
                            inspection_observation_model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                            inspection_observation_model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());


                            // Only the returned type name decides whether the SWN fields are
                            // copied.
                            if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                            }

                            inspection_observation_model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateHseInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateHseInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateHseInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateHseInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setIndex(updateHseInternalObservationModel.getIndex());
                            inspection_observation_model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                            inspection_observation_model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setIndex(updateHseInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(updateHseInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateHseInternalObservationModel.isShowCancel());
                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // The index must be a valid position in the HSE list; the row is
                            // replaced in place.
                            inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(inspection_observation_model);
                            // Cleared for every handled result on this branch, whether or not a
                            // request follows.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the other HSE branches.
                            if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="";
                                System.out.println("================== Set Walk With Client Execute Call  ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set Walk With Client Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set Walk With Client Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": executeCall becomes "3".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                               executeCall="3";
                                System.out.println("================== Set Walk With Client Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            }

                        } else {
                            System.out.println("============================ Get Data from User Defined ===========================================");
                            // Any HSE inspection type name not matched above lands here. The extra
                            // must be an UpdateHSEInternalObservationModel.
                            updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");


                            System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                            // The inspection comments are copied into the row.
                            inspection_observation_model.setInspectionComments(updateQualityHSEModel.getInspectionComments());
                            inspection_observation_model.setObservationID(updateHseInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateHseInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateHseInternalObservationModel.getProjectID());
                            inspection_observation_model.setLocationID(updateHseInternalObservationModel.getLocationID());
                            inspection_observation_model.setRegionName(updateHseInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateHseInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationName(updateHseInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());



                            // Display name under "HSE". An empty or null result falls back to the
                            // raw type name.
                            String s = spcl_databaseHandler.getAllObservationType("HSE",updateHseInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(updateHseInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }

                            inspection_observation_model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                            inspection_observation_model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                            inspection_observation_model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                            // The result is compared directly below without being replaced first.
                            // The lookup has to yield a non-null string for this type.
                            String s2 = spcl_databaseHandler.getAllObservationCon("HSE",updateHseInternalObservationModel.getObservationTypeName());


                            // The SWN fields are copied when either the type name or the looked-up
                            // name equals the SWN constant ignoring case.
                            if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ||s2.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                            }

                            inspection_observation_model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateHseInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateHseInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateHseInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateHseInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                            // The index is set once; the row carries the position it is stored
                            // under.
                            inspection_observation_model.setIndex(updateHseInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(updateHseInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // The index must be a valid position in the HSE list.
                            inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(inspection_observation_model);
                            // Cleared for every handled user-defined HSE result, before the
                            // process id is checked.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the other HSE branches.
                            if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="";
                                System.out.println("================== Set User Defined Execute Call  ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set User Defined Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set User Defined Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                               // Process id "4": executeCall becomes "3".
                               updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="3";
                                System.out.println("================== Set User Defined Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }
                        }
                    }

                    // The same escalation reset as on the quality path. It runs for any non-null
                    // HSE result intent while escalateNC is non-empty.
                    if (!Constants.escalateNC.equals("")) {

                        // Compared case-sensitively with "YES".
                        if (Constants.escalation_API_hit.equals("YES")) {

                            // An NC success, compared ignoring case, clears the NC flag and
                            // escalateNC.
                            if (Constants.NC_success.equalsIgnoreCase("Yes")) {

                                Constants.NC_success = "";
                                Constants.escalateNC = "";
                            }
                            // An SWN success also clears escalateNC and resets file_path_deleted.
                            // It runs independently of the NC check.
                            if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                                Constants.SWN_success = "";
                                Constants.escalateNC = "";
                                Constants.file_path_deleted = false;

                            }
                            // Cleared whenever the hit flag was "YES", regardless of either
                            // success flag.
                            Constants.escalation_API_hit = "";
                            Constants.escalation_option = "";
                        }
                        onDestroy();
                    }

                }
            }
        }
    }


}

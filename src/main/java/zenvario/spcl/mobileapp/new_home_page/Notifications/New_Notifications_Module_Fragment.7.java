package zenvario.spcl.mobileapp.new_home_page.Notifications;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.notification.NotificationListAdaptor;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Update_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_RootCause_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Notification screen fragment that also takes the result of the observation edit screen. Under
 * request code 102 it rebuilds the edited observation as a list entry and puts it into the
 * inspection's list at the returned index. For known process IDs it then sends the whole
 * inspection through Update_Quality_Inspection_Async, passing itself in. The Quality and HSE
 * results follow parallel paths that differ in the list, the inspection model and the update
 * method.
 */
public class New_Notifications_Module_Fragment extends Fragment implements Interface_getNotification_List , View.OnClickListener, NotificationListAdaptor.OnclickNotification, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface, list_Serach_Issue, OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification , Notification_page_sync {
    /**
     * The last observation returned for the Quality module. Each Quality result overwrites it and
     * then reads it throughout that call, so it only ever describes the most recent edit.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    /**
     * HSE counterpart of the field above, filled from the same "observation" extra when the module
     * is not Quality.
     */
    private UpdateHSEInternalObservationModel updateHseInternalObservationModel;
    /**
     * The inspection being edited on the HSE side. It must be set before an HSE result with
     * request code 102 arrives, since its type name is read without a null check. It is sent
     * through updateInspectionAPIForHSE.
     */
    private UpdateHSEInspectionModel updateQualityHSEModel;
    /**
     * The inspection being edited on the Quality side. It must be non-null before a Quality result
     * arrives. Its type name picks the branch, and its type and status are copied onto each
     * rebuilt observation.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * Lookup source for observation type display names and mapped names. Every branch uses it, so
     * it must be set before any result is handled.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Full Quality observation list for the open inspection. Each result replaces one entry by
     * position, so the list must already hold an entry at every index the edit screen can return.
     * Its size never changes here.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * HSE version of the list above, with the same positional rule.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    /**
     * Records which process path the last result took: "" for "1", "1" for an elevated "2", "2"
     * for "3", "3" for "4". When no process ID matches it keeps the previous result's value.
     */
    public String executeCall = "";
    /**
     * One-element list with only the observation just edited. Both the Quality and HSE paths share
     * it, clearing and refilling it on each result.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    /**
     * Provides the loader shown while an update request runs. It must be set before a result
     * arrives on a connected device.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Handles the edit screen's return. Only request code 102 is processed. resultCode is never
     * checked, so a cancelled return that still carries data is handled the same way. A null
     * Intent skips both the observation update and the escalation reset.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first, before any list, model or static flag is touched.
        super.onActivityResult(requestCode, resultCode, data);

        // 102 is the only request code acted on here. Any other code leaves the lists, the models
        // and the static flags unchanged.
        if (requestCode == 102) {
            // The module is read from the static Constants.isDpTypeName when the result arrives,
            // not when the edit screen was opened. The comparison ignores case. Any other value,
            // including an empty one, sends a non-null result down the HSE path. A null value
            // makes this call throw.
            if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
                // Without an Intent nothing below runs, not even the escalation reset, so the
                // static escalation flags keep their current values.
                if (data != null) {
                    // The rebuild runs only when the edit screen returned an "observation" extra.
                    // Without that extra, the escalation block further down still runs.
                    if (data.hasExtra("observation")) {
                        System.out.println("================================================ From Update Screen ==============================================");
                        // Inspection type names are matched with equals, so case must match
                        // exactly. The checks run in order: internal observation, customer
                        // complaint, walk with client. Every other name, including an unknown or
                        // empty one, goes to the user defined branch. A null type name throws
                        // here.
                        if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Internal Observation ===========================================");
                            // The extra must be an UpdateQualityInternalObservationModel. Any
                            // other Serializable makes the cast throw ClassCastException before
                            // any list is touched.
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

                            // A new model replaces the list entry instead of editing the old one.
                            // Any field not copied below reverts to the model's own default, both
                            // in the list and in the request sent. A field added to the edit
                            // screen's model must therefore also be copied here to survive.
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                            // Inspection-level type and status come from the open inspection, not
                            // from the returned observation. Every rebuilt entry therefore carries
                            // the parent inspection's current type and status.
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
                            // Display name lookup under the Quality key. If the table has no name
                            // for this type, the raw observation type name is used, so ObName ends
                            // up empty only when the type name itself is empty.
                            String last_Name = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            // TextUtils.isEmpty is true for both null and a zero-length string, so
                            // a missing row and an empty stored name both fall back.
                            if (TextUtils.isEmpty(last_Name)) {
                                model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(last_Name);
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
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                            model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());


                            // A second lookup maps the type name to another name used only for the
                            // SWN test below. Through it, a type whose own name is not the SWN
                            // name can still count as SWN.
                            String last_Name_1 = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            // A null or empty lookup result is replaced by the text "null". That
                            // way the equalsIgnoreCase call below never runs on a null receiver.
                            // TextUtils.isEmpty treats null and a zero-length string alike.
                            if (TextUtils.isEmpty(last_Name_1)) {
                                last_Name_1 = "null";
                            }

                            // SWN supervisor and project manager fields are copied only when the
                            // observation is SWN, either by its own type name or by the mapped
                            // name. For any other type those four fields stay at the model's
                            // defaults in the list entry and in the request.
                            if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                                    || last_Name_1.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

                            // The list position is stored on the entry too, matching the slot it
                            // is written into below.
                            model.setIndex(updateQualityInternalObservationModel.getIndex());

                            model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                            // The process ID is kept on the entry as well as being used below to
                            // choose the request path.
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

                            // Replaces the entry at the returned position. getIndex() must be
                            // between 0 and size minus 1 of the Quality list, or ArrayList.set
                            // throws IndexOutOfBoundsException before any request starts. The list
                            // size never changes here. Example: with 4 observations, indexes 0 to
                            // 3 are accepted.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                            // Cleared first so the temp list carries only this one edited
                            // observation. Without the clear it would still hold the previous
                            // result's entry as well.
                            newInspectionObservationsArrayList.clear();
                            // Reads back the entry just written, so the temp list holds the same
                            // object that sits in the full list at that index.
                            newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                            // The static root-cause model is cleared once the entry has been
                            // rebuilt, so the next edit starts without this observation's
                            // root-cause data. It is cleared even when no process ID below matches
                            // and nothing is sent.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // The process ID picks the request path, and executeCall records it.
                            // Worked mapping: "1" gives "", "2" with isElevated "1" gives "1", "3"
                            // gives "2", "4" gives "3". A process "2" that isn't elevated, or any
                            // other ID, sends nothing. The list entry has still been replaced and
                            // the static model cleared. The comparisons ignore case and throw if
                            // the ID is null.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                // Taken together, this pair leaves the inspection holding the full
                                // Quality list, which now contains the rebuilt entry.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                // Alongside the full list, the inspection carries only the edited
                                // observation in its temp list.
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Set before the request starts, so the value is already in place
                                // by the time anything the request calls back into runs.
                                executeCall = "";
                                System.out.println("================== Set Internal Observation Execute Call  ==========================");
                                // The creation date is today in the device's default time zone. It
                                // has a two-digit day, a two-digit month and a four-digit year,
                                // separated by slashes. Example: the 7th day of the 9th month is
                                // written 07/09/ followed by the year.
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));

                                // The offline flag is cleared before the connectivity check, so it
                                // is false even when no request is sent.
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                // Without a connection there is no request and no loader. The list
                                // entry, temp list, executeCall, creation date and offline flag
                                // have all been updated already, so that local state stays
                                // changed.
                                if (Connectivity.isConnected(getActivity())) {
                                    // The loader goes up before the request is started, and only
                                    // on the connected path.
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    // The full inspection is posted, with this fragment passed in
                                    // to receive the outcome.
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    // The offline path only shows a toast. Nothing here keeps the
                                    // change for a later retry beyond the in-memory list.
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                    &&
                                    updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process "2" comes here only when isElevated is "1", ignoring
                                // case. Process "2" with any other value matches no branch and
                                // sends nothing.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // An elevated process "2" is recorded as "1".
                                executeCall = "1";
                                System.out.println("================== Set Internal Observation Execute Call 1 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";
                                System.out.println("================== Set Internal Observation Execute Call 2 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";
                                System.out.println("================== Set Internal Observation Execute Call 3 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }


                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                            // The customer complaint branch rebuilds the entry like the internal
                            // observation branch and adds the customer name. Its display name,
                            // however, comes from the static root-cause model.
                            System.out.println("============================ Get Data from Customer Complaint ===========================================");
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                            // This is also a fresh object rather than an edit of the existing
                            // entry. Anything not copied below is lost from the list entry.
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

                            // The type name for this display lookup comes from the static
                            // root-cause model, not from the returned observation. That static
                            // model must be non-null at this point. It must also be read before it
                            // is cleared further down in this branch. The same static value is the
                            // fallback name when the lookup comes back empty.
                            String last_Name = spcl_databaseHandler.getAllObservationType("Quality", Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                            if (TextUtils.isEmpty(last_Name)) {
                                model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(last_Name);
                            }
                            model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                            // Only the customer complaint branches copy the customer name onto the
                            // entry.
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

                            // Here SWN is decided by the observation's own type name alone. A type
                            // that counts as SWN only through the mapped name leaves the
                            // supervisor and manager fields at their defaults in this branch.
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

                            // Same positional rule: the index must be within the Quality list.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            // The rebuilt model is added directly. It is the same object just
                            // stored in the full list.
                            newInspectionObservationsArrayList.add(model);


                            // Cleared only after the display name was taken from it above. Moving
                            // this clear earlier in the branch would leave nothing to read there.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // Same process mapping as the internal observation branch. "1" gives
                            // "", elevated "2" gives "1", "3" gives "2", "4" gives "3". Any other
                            // ID changes only local state.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "";
                                System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                    &&
                                    updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "1";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    // In this one path, the offline message comes from the
                                    // no_internet_connection_msg string resource shown through
                                    // GlobalToast.
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }

                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                            // The walk-with-client branch also carries the inspection comments
                            // onto the entry.
                            System.out.println("============================ Get Data from Walk With Client ===========================================");
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                            // The fresh entry replaces the old one outright. Only the fields
                            // copied below carry over.
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            // Inspection comments go onto the entry only in the walk-with-client
                            // and user defined branches. In the other branches they stay at the
                            // default.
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
                            // Quality display name lookup with the same fallback to the raw type
                            // name.
                            String last_Name = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            if (TextUtils.isEmpty(last_Name)) {
                                model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(last_Name);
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
                            // Here the defect description comes from the defect itself. The
                            // internal observation branch fills it from the observation
                            // description instead.
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                            model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());


                            // In walk-with-client, SWN is decided by the own type name alone, the
                            // same way as in customer complaints.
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

                            // Same positional rule: the index must be within the Quality list, or
                            // set throws.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            // The rebuilt entry is added directly, so the temp list holds the same
                            // object that was just stored.
                            newInspectionObservationsArrayList.add(model);


                            // The static root-cause model is cleared here even though this branch
                            // never reads it.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // Walk-with-client uses the same mapping: "1" gives "", elevated "2"
                            // gives "1", "3" gives "2", "4" gives "3". An unmatched ID sends
                            // nothing, but the entry has already been replaced.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "";
                                System.out.println("================== Set Walk With Client Execute Call  ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                    &&
                                    updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "1";
                                System.out.println("================== Set Walk With Client Execute Call 1 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";
                                System.out.println("================== Set Walk With Client Execute Call 2 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";
                                System.out.println("================== Set Walk With Client Execute Call 3 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }
                        } else {
                            // Fallback for every inspection type name not matched above. The same
                            // list, index and process rules apply.
                            System.out.println("============================ Get Data from User Defined ===========================================");
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                            // The fresh entry replaces the old one outright, the same as in the
                            // other branches.
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            // User defined entries also carry the inspection comments.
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


                            // Quality display name lookup with the same fallback to the raw type
                            // name.
                            String last_Name = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            if (TextUtils.isEmpty(last_Name)) {
                                model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(last_Name);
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

                            // This mapped name is used exactly as the lookup returns it. It is
                            // compared only when the observation's own type name is not the SWN
                            // name, because || stops at the first true operand.
                            String last_Name_1 = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            // SWN fields are copied when either the own type name or the mapped
                            // name matches, ignoring case.
                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                                    || last_Name_1.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

                            // Same positional rule for user defined types.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            // The temp list holds only the rebuilt user defined entry.
                            newInspectionObservationsArrayList.add(model);


                            // Cleared the same way in the user defined branch.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // Same mapping again for user defined types. Every path that matches
                            // sends the full list plus the one-element temp list.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "";
                                System.out.println("================== Set User Defined Execute Call  ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                    &&
                                    updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "1";
                                System.out.println("================== Set User Defined Execute Call 1 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }


                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";
                                System.out.println("================== Set User Defined Execute Call 2 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";
                                System.out.println("================== Set User Defined Execute Call 3 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }
                        }
                    }
                    // Escalation flags are static and shared across screens. This block runs for
                    // every non-null Quality result, with or without an "observation" extra. Any
                    // update request above has only been started when it runs, not finished. The
                    // outer test reads escalateNC as it was on entry, so onDestroy below is
                    // reached even when the steps inside clear escalateNC.
                    if (!Constants.escalateNC.equals("")) {
                        // escalation_API_hit is compared case-sensitively against "YES", while the
                        // success flags below are compared ignoring case. Only an exact "YES"
                        // resets any flag. Any other value leaves every escalation flag as it was,
                        // but onDestroy is still reached.
                        if (Constants.escalation_API_hit.equals("YES")) {
                            // NC success clears both its own flag and escalateNC. The SWN check
                            // below still runs afterwards, so when both successes read "Yes" both
                            // are cleared in one pass.
                            if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                                Constants.NC_success = "";
                                Constants.escalateNC = "";
                            }
                            // SWN success clears its flag and escalateNC, and also sets
                            // file_path_deleted back to false. This is the only place in this
                            // handler that touches file_path_deleted.
                            if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                                Constants.SWN_success = "";
                                Constants.escalateNC = "";
                                Constants.file_path_deleted = false;
                            }
                            // Hit marker and chosen option are reset whenever the hit was "YES",
                            // whether or not either success flag was set. So a hit with neither
                            // success clears these two but leaves escalateNC set, and that
                            // escalateNC sends the next non-null result into this block again.
                            Constants.escalation_API_hit = "";
                            Constants.escalation_option = "";

                        }
                        // Called directly whenever escalateNC was non-empty on entry, after the
                        // flag handling above. It is reached whether or not any reset happened and
                        // whether or not an update request was started.
                        onDestroy();
                    }
                }

            } else if (data != null) {
                // HSE path, reached for any non-null result when the module is not Quality. It is
                // built like the Quality path but writes to the HSE list and the HSE inspection
                // model, and sends through the HSE update method.
                if (data.hasExtra("observation")) {
                    System.out.println("================================================ From Update Screen ==============================================");
                    // HSE inspection type names are matched against the same Quality constants,
                    // with exact case. Anything not matched falls to the user defined branch.
                    if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Internal Observation ===========================================");
                        // The HSE extra must be an UpdateHSEInternalObservationModel. The cast
                        // throws for any other type.
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        // The HSE entry is rebuilt from scratch too. Fields not copied below
                        // revert to defaults.
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                        // On the HSE side, inspection type and status also come from the open HSE
                        // inspection.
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
                        updateHseInternalObservationModel.getObservationTypeName();
                        // The display name lookup uses the HSE key. An empty or null result falls
                        // back to the raw type name.
                        String last_Nane_1 = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(last_Nane_1)) {
                            model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(last_Nane_1);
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
                        model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());
                        model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());
                        String last_Name_1 = spcl_databaseHandler.getAllObservationCon("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        // Same "null" text substitution as on the Quality side, so the SWN
                        // comparison below never runs on a null receiver.
                        if (TextUtils.isEmpty(last_Name_1)) {
                            last_Name_1 = "null";
                        }

                        // The HSE side tests against the Quality SWN name constant, by own type
                        // name or mapped name. Only a match copies the supervisor and project
                        // manager fields.
                        if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                                || last_Name_1.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

                        // The HSE list follows the same positional rule: getIndex() must be from 0
                        // to size minus 1, or set throws. Only an existing entry is replaced; no
                        // entry is ever added.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);

                        // The temp list is shared with the Quality path and cleared here, so after
                        // an HSE result it holds only the HSE entry.
                        newInspectionObservationsArrayList.clear();
                        // Reads back the HSE entry just written. The shared temp list now holds
                        // only that object.
                        newInspectionObservationsArrayList.add(inspectionObservationsArrayListHSE.get(updateHseInternalObservationModel.getIndex()));

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // HSE mapping matches the Quality one: "1" gives "", elevated "2" gives
                        // "1", "3" gives "2", "4" gives "3". An unmatched ID leaves the HSE list
                        // updated but sends nothing.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";
                            System.out.println("================== Set Internal Observation Execute Call  ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));

                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                // HSE inspections go through updateInspectionAPIForHSE, with this
                                // fragment passed in to receive the outcome.
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                &&
                                updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";
                            System.out.println("================== Set Internal Observation Execute Call 1 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";
                            System.out.println("================== Set Internal Observation Execute Call 2 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";
                            System.out.println("================== Set Internal Observation Execute Call 3 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        }


                    } else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Customer Complaint ===========================================");
                        // The HSE customer complaint branch casts the same extra to the HSE
                        // observation type.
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

                        // As in the Quality customer complaint branch, the display name comes from
                        // the static root-cause model, here under the HSE key. That model must be
                        // non-null at this point and is read before being cleared further down.
                        String last_Name = spcl_databaseHandler.getAllObservationType("HSE", Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(last_Name)) {
                            model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(last_Name);
                        }

                        model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                        // The HSE customer complaint branch also copies the customer name.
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

                        // In HSE customer complaints, SWN is decided by the own type name alone.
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

                        // The HSE index must be within the HSE list.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        // Cleared after the HSE display name was read from it above. The order
                        // matters for the same reason as in the Quality customer complaint branch.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same four-way process mapping for HSE customer complaints.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";

                            System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                &&
                                updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        }
                    } else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Walk With Client ===========================================");
                        // The HSE walk-with-client branch casts to the HSE observation type, the
                        // same as its siblings.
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
                        // The HSE walk-with-client branch copies the inspection comments, like its
                        // Quality counterpart.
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

                        // HSE display name lookup with the same fallback.
                        String last_Name = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(last_Name)) {
                            model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(last_Name);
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

                        // In HSE walk-with-client, SWN is decided by the own type name alone.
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

                        // The HSE index must be within the HSE list.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        // Cleared in the HSE walk-with-client branch as well.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same four-way process mapping for HSE walk-with-client.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";
                            System.out.println("================== Set Walk With Client Execute Call  ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                &&
                                updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";
                            System.out.println("================== Set Walk With Client Execute Call 1 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";
                            System.out.println("================== Set Walk With Client Execute Call 2 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";
                            System.out.println("================== Set Walk With Client Execute Call 3 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        }
                    } else {
                        // HSE fallback for every type name not matched above.
                        System.out.println("============================ Get Data from User Defined ===========================================");
                        // The HSE user defined branch casts to the HSE observation type, the same
                        // as its siblings.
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
                        // HSE user defined entries also carry the inspection comments.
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


                        // HSE display name lookup with the same fallback.
                        String last_Name = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(last_Name)) {
                            model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(last_Name);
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

                        // The HSE mapped name is used exactly as returned. It is compared only
                        // when the own type name is not the SWN name, since || stops at the first
                        // true operand.
                        String last_Name_2 = spcl_databaseHandler.getAllObservationCon("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        // Either name matching, ignoring case, copies the supervisor and project
                        // manager fields. Otherwise those fields stay at their defaults.
                        if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                                || last_Name_2.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

                        // The HSE index must be within the HSE list.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        // Cleared in the HSE user defined branch as well.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same four-way process mapping for HSE user defined types.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";
                            System.out.println("================== Set User Defined Execute Call  ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                &&
                                updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";
                            System.out.println("================== Set User Defined Execute Call 1 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";
                            System.out.println("================== Set User Defined Execute Call 2 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";
                            System.out.println("================== Set User Defined Execute Call 3 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        }
                    }
                }
                // Same escalation handling as the Quality path. It runs for every non-null HSE
                // result, with or without an "observation" extra, and only after any update
                // request above has been started. The outer test reads escalateNC as it was on
                // entry, so onDestroy below is reached even when the inner steps clear it.
                if (!Constants.escalateNC.equals("")) {
                    // Exact, case-sensitive "YES" is needed here, unlike the success flags, which
                    // ignore case. Any other value skips every reset but still reaches onDestroy.
                    if (Constants.escalation_API_hit.equals("YES")) {
                        if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                            Constants.NC_success = "";
                            Constants.escalateNC = "";
                        }
                        // As on the Quality side, SWN success also resets file_path_deleted to
                        // false.
                        if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                            Constants.SWN_success = "";
                            Constants.escalateNC = "";
                            Constants.file_path_deleted = false;
                        }
                        // Reset on every "YES" hit regardless of the success flags. escalateNC
                        // survives when neither success flag read "Yes".
                        Constants.escalation_API_hit = "";
                        Constants.escalation_option = "";
                    }
                    // Reached whenever escalateNC was non-empty on entry, after the flags above
                    // are handled and after any HSE update request has been started.
                    onDestroy();
                }
            }

        }


    }

}

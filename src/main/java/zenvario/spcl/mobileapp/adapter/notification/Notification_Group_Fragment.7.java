package zenvario.spcl.mobileapp.adapter.notification;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Fragment that implements many list, click and callback interfaces at once. The handling here
 * covers one job: taking an edited observation back from the update screen and sending the whole
 * inspection to the server. The first decision is Quality against HSE, made from
 * Constants.isDpTypeName. Inside each module the inspection type name picks one of four branches,
 * and the observation's process ID picks the request variant. The Quality and HSE paths mirror
 * each other, so a change to one branch usually needs the same change in the seven others.
 */
public class Notification_Group_Fragment extends Fragment implements Interface_getNotification_List, View.OnClickListener,
        NotificationListAdaptor.OnclickNotification, OnViewedInspection,
        onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface, list_Serach_Issue, OnRecylerViewClickable,
        OnUpdatedInspection, OnSendEmailNotification, Notification_page_sync, ModuleNotificationAdapter.NotificationUpdateListener {


    /**
     * Database handler used for the observation-type lookups that decide the display name and the
     * SWN check.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Inspection being edited in the Quality module. Its type name picks the branch, and its
     * observation list is replaced with the rebuilt one before sending.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * HSE counterpart of the Quality inspection model, despite the Quality in its name. Only the
     * HSE path uses it.
     */
    private UpdateHSEInspectionModel updateQualityHSEModel;
    /**
     * Last observation returned by the update screen for Quality. It is overwritten on each
     * result.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private UpdateHSEInternalObservationModel updateHseInternalObservationModel;

    /**
     * Quality rows, addressed by the index the update screen returns. Its order must match the
     * order the rows were shown in, because the rebuilt row replaces the element at that index.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * HSE rows, kept apart from the Quality list so that an index from one module never lands in
     * the other.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();

    /**
     * Holds only the observation edited last; it is cleared and refilled with one row on every
     * result in both modules.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    /**
     * Public, initially "". Written before each request with "", "1", "2" or "3" to match process
     * ID "1", elevated "2", "3" or "4".
     */
    public String executeCall = "";


    /**
     * Handles only request code 102 and ignores resultCode, so a cancelled screen that still
     * returns an intent with an "observation" extra is processed like a saved one. If the intent
     * is null, nothing is rebuilt and the escalation flags further down are left untouched,
     * because both the Quality and the HSE handling sit inside an intent null check. The
     * inspection model for the active module must be non-null before this runs, because its type
     * name is read before anything else.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // result of the observation update screen
        if (requestCode == 102) {
            // The module is decided by a case-insensitive match of Constants.isDpTypeName against
            // "Quality". Any other value, including an empty one, is handled by the HSE path in
            // the else branch. If this flag says Quality but the intent is null, the HSE branch is
            // not tried either, so the method does nothing at all.
            if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
                if (intent != null) {
                    if (intent.hasExtra("observation")) {
                        // System.out output on Android goes to logcat under the System.out tag, so
                        // these lines show in device logs for every result.
                        System.out.println("================================================ From Update Screen ==============================================");
                        // The type names are compared with equals, so case matters here, unlike
                        // the other string checks in this method. A type name that differs from
                        // the constant only in case will not match. It falls through to the final
                        // branch, which copies a different defect description and adds the
                        // inspection comments.
                        if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Internal Observation ===========================================");
                            // The update screen must put an UpdateQualityInternalObservationModel
                            // under the "observation" key for the Quality module. Any other
                            // Serializable type there throws ClassCastException on this cast. The
                            // HSE path casts the same key to UpdateHSEInternalObservationModel, so
                            // the two screens cannot share a result type.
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

                            //Quality Observation
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            // Fields that belong to the whole inspection (type and status) come
                            // from the inspection model held by this fragment. Every field below
                            // that belongs to the single observation comes from the returned
                            // model. Keep that split when adding fields: the returned observation
                            // has no inspection status of its own in this mapping.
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

                            String obName = updateQualityInternalObservationModel.getObservationTypeName();
                            // A non-empty value from the observation-type lookup replaces the raw
                            // type name as the display name. TextUtils.isEmpty treats both null
                            // and "" as empty, so a missing row falls back to the raw name rather
                            // than leaving the display name null. The "Quality" argument picks the
                            // module's rows; the HSE path passes "HSE".
                            String isObName = spcl_databaseHandler.getAllObservationType("Quality", obName);
                            if (TextUtils.isEmpty(isObName)) {
                                model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(isObName);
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
                            // In this branch the defect description is filled from the observation
                            // description, not from a defect description getter. The
                            // walk-with-client and user-defined branches read getDefectDescription
                            // instead. Unifying the branches would change what this field holds
                            // for internal observations.
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                            model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                            // The value from this lookup is compared with equalsIgnoreCase just
                            // below. Replacing null or "" with the literal "null" gives the
                            // comparison a non-null receiver. It also keeps an empty lookup from
                            // ever counting as a match, since only the SWN constant is tested
                            // against it.
                            String isOb = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            if (TextUtils.isEmpty(isOb)) {
                                isOb = "null";
                            }

                            // The SWN supervisor and project manager fields are copied when either
                            // the raw type name or the looked-up value equals the SWN constant,
                            // ignoring case. When neither matches, those four fields stay unset on
                            // the new model even if the returned observation carries them.
                            if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || isOb.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

                            model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            // setIsElevated earlier and setElevated here both receive the same
                            // getIsElevated value, so the two elevated fields on the row always
                            // agree after this rebuild.
                            model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                            model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            // The returned model's getAnalysedRootCauseDescriptionID getter is
                            // what feeds setAnalysedRootCauseId. The getter name carries
                            // "Description" but the value is an ID, so keep this pairing when
                            // renaming.
                            model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                            model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                            // getIndex must be a valid position in
                            // inspectionObservationsArrayList, from 0 to size - 1. ArrayList.set
                            // throws IndexOutOfBoundsException otherwise, and the row is replaced
                            // in place rather than appended. So the list must still hold the same
                            // rows, in the same order, that the update screen was opened from.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            // get right after set at the same index returns the model just stored.
                            // So the one-row list holds the same object the other branches add
                            // directly. clear() first keeps it at exactly one row however many
                            // results came before.
                            newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));


                            // The shared static on the create root-cause fragment is cleared once
                            // the row is built, in every branch of both modules. The customer
                            // complaint branches read that static for the display name before
                            // reaching their own clear. Any new read of it has to sit above this
                            // point.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // The process ID picks the request variant and the value written to
                            // executeCall. "1" gives "", "2" with IsElevated "1" gives "1", "3"
                            // gives "2", and "4" gives "3". Any other ID, and "2" with IsElevated
                            // not "1", sends nothing and shows no message, although the row has
                            // already been replaced in the list and the static above has been
                            // cleared. IDs are compared ignoring case.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                                // The inspection is sent with its full observation list. The row
                                // edited just above is already replaced inside it, so the request
                                // carries every observation with the change applied.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                // The temp list carries only the edited row, beside the full list
                                // set on the line before. newInspectionObservationsArrayList is
                                // one field shared by the Quality and HSE paths and is cleared at
                                // each result.
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // executeCall is public and is written before the request starts,
                                // so it already holds this step's value while the request runs.
                                // For process ID "1" it is the empty string, the same as its
                                // initial value.
                                executeCall = "";

                                System.out.println("================== Set Internal Observation Execute Call  ==========================");

                                // SimpleDateFormat "dd/MM/yyyy" gives a two-digit day, a two-digit
                                // month and a four-digit year, separated by slashes. It uses the
                                // device's default time zone, so the creation date is the local
                                // calendar day of the device at the moment of sending.
                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                // The inspection is marked as not created offline before the
                                // connectivity check. So the flag is false even when there is no
                                // connection and nothing is sent.
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                // Connectivity is checked only after the row and both lists have
                                // been updated in memory. With no connection, the edited row stays
                                // in inspectionObservationsArrayList and only a toast is shown. No
                                // queueing or retry happens here.
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    // The loader is shown only on the connected path, right before
                                    // the request, so an offline result never opens it.
                                    spcl_universalFunctions.showSpaceLoader(getContext());

                                    // This fragment is passed as the callback and implements
                                    // OnUpdatedInspection, so the outcome of the request comes
                                    // back to this class. The Quality path uses
                                    // updateInspectionAPI; the HSE path uses
                                    // updateInspectionAPIForHSE.
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Elevated step with process ID "2": executeCall becomes "1". The
                                // list and temp list are set exactly as for process ID "1"; only
                                // this value differs.
                                executeCall = "1";

                                System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Process ID "3" maps to executeCall "2". The off-by-one between
                                // process ID and executeCall holds for "3" and "4" in every
                                // branch.
                                executeCall = "2";

                                System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }

                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Process ID "4" maps to executeCall "3", the last variant; no
                                // higher process ID is handled.
                                executeCall = "3";

                                System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());

                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }

                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Customer Complaint ===========================================");
                            // Same cast rule as the internal observation branch. The returned
                            // extra must be an UpdateQualityInternalObservationModel or this
                            // throws ClassCastException.
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                            //Quality Observation
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            // Here the observation ID is set before the inspection fields. Setter
                            // order does not matter for this model, because each setter writes its
                            // own field.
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

                            // Only in the customer complaint branches, the display name lookup
                            // reads the type name from the static model on the create root-cause
                            // fragment, not from the returned observation. That static must be
                            // non-null when this result arrives. Each branch clears it further
                            // down, so this read has to stay above the clear.
                            String obName = Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName();
                            String isObName = spcl_databaseHandler.getAllObservationType("Quality", obName);
                            if (TextUtils.isEmpty(isObName)) {
                                model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(isObName);
                            }


                            model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                            // Customer name is copied only in the customer complaint branches of
                            // both modules; the other branches leave it unset on the new row.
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

                            // Unlike the internal observation branch, the SWN fields here are
                            // copied only when the raw type name matches the SWN constant. There
                            // is no second lookup, so a type that maps to SWN under another name
                            // does not carry its supervisor and manager in this branch.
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

                            // Same index rule: getIndex must lie within the Quality list's bounds,
                            // or set throws IndexOutOfBoundsException.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            // Here the new model is added directly; it is the same object just
                            // stored in the full list.
                            newInspectionObservationsArrayList.add(model);

                            // Cleared after the display name lookup that read it above. Moving
                            // this clear before that lookup would make the lookup dereference
                            // null.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // Same process ID mapping as the internal observation branch: "1",
                            // elevated "2", "3" and "4" give executeCall "", "1", "2" and "3". Any
                            // other ID updates the list but sends nothing.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "";

                                System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());

                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "1";

                                System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    // This offline path alone shows the string resource through
                                    // GlobalToast instead of the literal passed to toastMsg
                                    // elsewhere. getResources on a Fragment throws
                                    // IllegalStateException when the fragment is not attached to
                                    // an activity.
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";

                                System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";

                                System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());

                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Walk With Client ===========================================");
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                            //Quality Observation
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                            // Inspection comments are copied onto the row only in the
                            // walk-with-client and user-defined branches of both modules. Internal
                            // observation and customer complaint rows leave them unset.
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
                            // The display name is looked up from the returned observation's own
                            // type name. This branch does not depend on the shared static, unlike
                            // the customer complaint branch.
                            String isObName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            if (TextUtils.isEmpty(isObName)) {
                                model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(isObName);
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
                            // Walk-with-client takes the defect description from
                            // getDefectDescription. The internal observation branch fills the same
                            // field from the observation description instead.
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                            model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                            // SWN fields here follow only the raw type name, as in the customer
                            // complaint branch, with no second lookup.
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

                            // Index rule as before; the returned getIndex must address an existing
                            // row of the Quality list.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(model);

                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // Same four-way process ID mapping. executeCall values "", "1", "2"
                            // and "3" follow process IDs "1", elevated "2", "3" and "4".
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "";

                                System.out.println("================== Set Walk With Client Execute Call  ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());

                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "1";

                                System.out.println("================== Set Walk With Client Execute Call 1 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";

                                System.out.println("================== Set Walk With Client Execute Call 2 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";

                                System.out.println("================== Set Walk With Client Execute Call 3 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                        } else {
                            // Any Quality type name not equal to one of the three constants lands
                            // here, including an empty one and one that differs only in case.
                            System.out.println("============================ Get Data from User Defined ===========================================");
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                            //Quality Observation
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
                            // Display name comes from the returned type name through the "Quality"
                            // lookup, with the raw name kept when the lookup is null or empty.
                            String isObName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            if (TextUtils.isEmpty(isObName)) {
                                model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(isObName);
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
                            // Defect description comes from getDefectDescription here, as in
                            // walk-with-client.
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                            model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                            // The type is treated as SWN when either the raw type name or the
                            // value from this lookup equals the SWN constant, ignoring case. The
                            // lookup result is the receiver of equalsIgnoreCase, so it must be
                            // non-null whenever the raw name does not already match; the || stops
                            // before it when the raw name matches.
                            String isOb = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || isOb.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

                            // Index rule as before for the Quality list.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(model);

                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // Same process ID mapping; IDs outside "1" to "4", or "2" without
                            // elevation, leave the list edited with no request.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "";
                                System.out.println("================== Set User Defined Execute Call  ==========================");
                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "1";

                                System.out.println("================== Set User Defined Execute Call 1 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";

                                System.out.println("================== Set User Defined Execute Call 2 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";

                                System.out.println("================== Set User Defined Execute Call 3 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }

                        }
                    }

                    // Escalation cleanup runs after any Quality result with a non-null intent,
                    // whether or not it carried an observation. It does nothing while escalateNC
                    // is empty.
                    if (!Constants.escalateNC.equals("")) {
                        // escalation_API_hit must be exactly "YES", case-sensitive, while the
                        // success flags below are compared ignoring case.
                        if (Constants.escalation_API_hit.equals("YES")) {
                            // An NC success clears its own flag and escalateNC. It leaves the SWN
                            // flag and file_path_deleted as they are.
                            if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                                Constants.NC_success = "";
                                Constants.escalateNC = "";
                            }

                            // An SWN success also resets file_path_deleted, which the NC success
                            // does not. Both successes clear escalateNC, so either one alone ends
                            // the escalation.
                            if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                                Constants.SWN_success = "";
                                Constants.escalateNC = "";
                                Constants.file_path_deleted = false;
                            }

                            // The hit marker and chosen option are cleared whenever the API hit
                            // was "YES", even when neither success flag is set. So a failed
                            // escalation also starts fresh next time, while escalateNC keeps its
                            // value.
                            Constants.escalation_API_hit = "";
                            Constants.escalation_option = "";
                        }

                        onDestroy();
                    }

                }
            } else if (intent != null) {
                // HSE observations
                if (intent.hasExtra("observation")) {
                    // HSE path: the same four type branches as Quality, but driven by the HSE
                    // inspection model and the HSE observation list.
                    System.out.println("================================================ From Update Screen ==============================================");
                    // The HSE path compares against the same KEY_CREATE_QUALITY_INSPECTION type
                    // name constants as Quality, case-sensitively. updateQualityHSEModel must be
                    // non-null here, because its type name is read first.
                    if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Internal Observation ===========================================");
                        // For HSE the extra under "observation" must be an
                        // UpdateHSEInternalObservationModel, or this cast throws
                        // ClassCastException.
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");

                        // HSE rows reuse Quality_Inspection_Observation_Model, including the
                        // setQualityDefect setters below, so both modules' lists hold the same row
                        // class.
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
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

                        String obName = updateHseInternalObservationModel.getObservationTypeName();
                        // "HSE" picks the HSE rows in the type lookup, and an empty result falls
                        // back to the raw type name.
                        String isObName = spcl_databaseHandler.getAllObservationType("HSE", obName);
                        if (TextUtils.isEmpty(isObName)) {
                            model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(isObName);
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
                        // As in the Quality internal observation branch, the defect description is
                        // taken from the observation description.
                        model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());

                        model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                        // As on the Quality side, a null or empty result becomes the literal
                        // "null" so that the SWN comparison below always has a non-null receiver.
                        String isOb1 = spcl_databaseHandler.getAllObservationCon("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(isOb1)) {
                            isOb1 = "null";
                        }

                        // The HSE path tests against the Quality SWN constant too; a match on the
                        // raw name or the looked-up value copies the SWN fields.
                        if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || isOb1.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

                        // getIndex must be a valid position in the HSE list, not the Quality one.
                        // set throws IndexOutOfBoundsException when it is outside 0 to size - 1.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        // This is the same one-row temp list the Quality path uses. Clearing it
                        // here drops whatever row the last Quality result left in it.
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(inspectionObservationsArrayListHSE.get(updateHseInternalObservationModel.getIndex()));

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // HSE uses the same process ID mapping as Quality. "1", elevated "2", "3"
                        // and "4" give executeCall "", "1", "2" and "3"; any other ID leaves the
                        // HSE list edited with nothing sent.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            // The full HSE list, with the edited row already replaced, is what
                            // gets sent.
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";

                            System.out.println("================== Set Internal Observation Execute Call  ==========================");
                            // Same dd/MM/yyyy local date as the Quality path, set before the
                            // connectivity check.
                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            // Offline, the edited row stays in the HSE list in memory and only a
                            // toast is shown.
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());

                                // HSE inspections go through updateInspectionAPIForHSE, with this
                                // fragment again as the callback.
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";

                            System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";

                            System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }

                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";

                            System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());

                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                    }

                    else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        // HSE customer complaint, matched after the internal observation type.
                        System.out.println("============================ Get Data from Customer Complaint ===========================================");
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");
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

                        // As in the Quality customer complaint branch, the display name depends on
                        // the shared static from the create root-cause fragment, which must be
                        // non-null here. It is cleared later in this branch, so this read must
                        // stay above that clear.
                        String obName = Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName();
                        String isObName = spcl_databaseHandler.getAllObservationType("HSE", obName);
                        if (TextUtils.isEmpty(isObName)) {
                            model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(isObName);
                        }


                        model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                        // Customer name is copied only in the customer complaint branches.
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

                        // SWN fields follow only the raw type name in this branch; there is no
                        // second lookup.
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

                        // The index must address an existing row of the HSE list.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        // Cleared after the display name lookup above has read it.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same four-way mapping from process ID to executeCall as every other
                        // branch.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";

                            System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";

                            System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";

                            System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";

                            System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());

                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                    }

                    else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                        // HSE walk-with-client; the type must equal its constant exactly, case
                        // included.
                        System.out.println("============================ Get Data from Walk With Client ===========================================");
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");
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

                        // Inspection comments come from the HSE inspection model, as in the
                        // Quality walk-with-client branch.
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
                        // The display name comes from the returned type name through the "HSE"
                        // lookup, so this branch does not need the shared static.
                        String isObName = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(isObName)) {
                            model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(isObName);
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
                        // The defect description is taken from getDefectDescription, matching the
                        // Quality walk-with-client branch.
                        model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());

                        model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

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

                        // Index rule for the HSE list as before.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Process IDs "1", elevated "2", "3" and "4" map to executeCall "", "1",
                        // "2" and "3"; anything else sends nothing.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";

                            System.out.println("================== Set Walk With Client Execute Call  ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());

                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";

                            System.out.println("================== Set Walk With Client Execute Call 1 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";

                            System.out.println("================== Set Walk With Client Execute Call 2 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";

                            System.out.println("================== Set Walk With Client Execute Call 3 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                    }
                    else {
                        // Any HSE type name that matches none of the three constants ends up here.
                        System.out.println("============================ Get Data from User Defined ===========================================");
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");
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
                        String isObName = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(isObName)) {
                            model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(isObName);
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

                        // The SWN check calls equalsIgnoreCase on this lookup result whenever the
                        // raw type name does not already equal the SWN constant, so the lookup
                        // must return non-null in that case.
                        String isOb = spcl_databaseHandler.getAllObservationCon("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || isOb.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

                        // Index rule for the HSE list.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same process ID mapping as every other branch.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";
                            System.out.println("================== Set User Defined Execute Call  ==========================");
                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";

                            System.out.println("================== Set User Defined Execute Call 1 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";

                            System.out.println("================== Set User Defined Execute Call 2 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";

                            System.out.println("================== Set User Defined Execute Call 3 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }

                    }

                }

                // HSE copy of the escalation cleanup. It runs only when the intent is non-null,
                // whether or not an observation came back, and only while escalateNC is non-empty.
                if (!Constants.escalateNC.equals("")) {
                    if (Constants.escalation_API_hit.equals("YES")) {
                        if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                            Constants.NC_success = "";
                            Constants.escalateNC = "";
                        }

                        // SWN success resets file_path_deleted as well as its own flag and
                        // escalateNC; NC success does not touch file_path_deleted.
                        if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                            Constants.SWN_success = "";
                            Constants.escalateNC = "";
                            Constants.file_path_deleted = false;
                        }

                        // The hit marker and chosen option are cleared after any "YES" hit,
                        // successful or not.
                        Constants.escalation_API_hit = "";
                        Constants.escalation_option = "";
                    }

                    onDestroy();
                }

            }

        }

    }
}

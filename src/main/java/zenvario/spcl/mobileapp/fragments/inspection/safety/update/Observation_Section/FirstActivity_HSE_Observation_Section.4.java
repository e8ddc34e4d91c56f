package zenvario.spcl.mobileapp.fragments.inspection.safety.update.Observation_Section;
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
 * Fragment for the HSE observation section of an inspection being updated. In the code shown, it
 * takes the edited observation back from the observation screen, replaces it in the inspection's
 * list, and sends the update when online.
 */
public class FirstActivity_HSE_Observation_Section extends Fragment implements View.OnClickListener, OnViewedInspection,
        OnViewedQualityObservation, OnFetchedAllDataInspection, OnUpdatedInspection, OnSendEmailNotification,
        list_Serach_Issue, Closure_Remark_Interface {

    /**
     * Used for the connectivity check before each request. It must be set before a result arrives.
     */
    private AppCompatActivity activity;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * The inspection being updated. It must be non-null before any result arrives, and its type
     * name selects which copy branch runs.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;

    /**
     * Row hidden once an NC escalation reports success.
     */
    private LinearLayout text_Escalated_To_NC;
    /**
     * Row hidden once an SWN escalation reports success.
     */
    private LinearLayout text_Escalated_To_SWN;

    /**
     * Holds only the observation from the latest result. It is cleared before each add and passed
     * to the model as its temporary list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    /**
     * Public marker for which process id path sent the last request: "", "1", "2" or "3".
     */
    public String executeCall = "";

    /**
     * Full observation list of the inspection, addressed by each observation's index. Entries are
     * replaced in place, never added or removed here.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    /**
     * The observation last returned from the observation screen. Its process id and elevation flag
     * pick the request path.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;


    /**
     * Handles request 102 in two independent parts. First it applies a returned observation to the
     * list and may send it. Then it applies any escalation outcome stored in Constants.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 102 is handled. A null Intent skips everything below, including the
        // escalation handling, which sits outside the "observation" check.
        if (requestCode == 102) {
            if (data != null) {
                // Without the "observation" extra, no list entry is replaced and no request is
                // sent. The escalation block below still runs.
                if (data.hasExtra("observation")) { // Returning from the Observation screen
                    System.out.println("================================================ From Update Screen ==============================================");
                    // The inspection type name is compared with exact case, unlike the
                    // case-insensitive process id checks. Any name that matches none of the three
                    // constants falls to the user-defined branch at the end.
                    if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Internal Observation ===========================================");
                        // The "observation" extra must hold an UpdateHSEInternalObservationModel,
                        // or the cast throws ClassCastException. The same cast is repeated in each
                        // branch.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        // The process id printed here is the same one that decides below which
                        // request is sent.
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        // The printed index is the slot that will be overwritten in the full list.
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                        System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                        System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());

                        // A new model is built for every result, so any field not copied below
                        // keeps its default value. It does not inherit anything from the entry it
                        // replaces.
                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        quality_inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        quality_inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        quality_inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        quality_inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        quality_inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        quality_inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        quality_inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                        quality_inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        quality_inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        quality_inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        quality_inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        quality_inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        quality_inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        quality_inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                        quality_inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        quality_inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                        // The display name is looked up by observation type name under the "HSE"
                        // category.
                        String get_OB_Name = updateQualityInternalObservationModel.getObservationTypeName();
                        String get_value = spcl_databaseHandler.getAllObservationType("HSE", get_OB_Name);
                        // TextUtils.isEmpty treats both null and "" as missing. In either case the
                        // display name falls back to the raw observation type name.
                        if (TextUtils.isEmpty(get_value)) {
                            quality_inspection_observation_model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            quality_inspection_observation_model.setObName(get_value);
                        }
                        // Elevation is copied as a string. The process "2" path below compares it
                        // with "1".
                        quality_inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        quality_inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        quality_inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        quality_inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        quality_inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        quality_inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        quality_inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        quality_inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                        quality_inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        quality_inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // Here the defect description is filled from the observation description.
                        // The walk-with-client and user-defined branches take it from
                        // getDefectDescription instead.
                        quality_inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        quality_inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        quality_inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        quality_inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        String get_ob_category_name = updateQualityInternalObservationModel.getObservationTypeName();
                        // The lookup is made under the "HSE" category using the observation type
                        // name. Its result decides, together with the type name itself, whether
                        // the SWN people fields are copied.
                        String checkValue = spcl_databaseHandler.getAllObservationCon("HSE", get_ob_category_name);
                        if (TextUtils.isEmpty(checkValue)) {
                            // An empty or null lookup result is replaced with the text "null" so
                            // that the equalsIgnoreCase call below always has a string to work on.
                            // That text does not match the SWN type name, so a missing entry falls
                            // back to the type name test alone.
                            checkValue = "null";
                        }

                        // The model was created fresh above, so SWN supervisor and manager values
                        // reach the list only through this block. For a non-SWN type they keep the
                        // model's defaults, even if the entry being replaced had them set.
                        if (quality_inspection_observation_model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || checkValue.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            quality_inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            quality_inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            quality_inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            quality_inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }

                        quality_inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        quality_inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        quality_inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        quality_inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        quality_inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        quality_inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        quality_inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        quality_inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                        // Best practice attachment lists are handed over from the returned
                        // observation as they are.
                        quality_inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        quality_inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                        quality_inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        quality_inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        quality_inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                        quality_inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        quality_inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        quality_inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        quality_inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        // The index carried on the model is the same one used to place it in the
                        // list below. Keeping the two equal lets the entry be found again from the
                        // model.
                        quality_inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex()); // Set Index
                        quality_inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        quality_inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        quality_inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        quality_inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        // The process id is stored on the model as well as being used to choose
                        // the request below, so the sent observation carries the id that selected
                        // its path.
                        quality_inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());  // Set Process Id
                        // isElevated and elevated are both filled from getIsElevated, so the two
                        // fields always hold the same value on this model.
                        quality_inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        quality_inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        // Observation attachment lists come from the returned observation, not
                        // from the entry being replaced.
                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        quality_inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        quality_inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        // Closure attachments are likewise taken only from the returned
                        // observation.
                        quality_inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        quality_inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // The index from the returned observation must lie within 0..size-1 of the
                        // list, or set throws IndexOutOfBoundsException. The entry is replaced,
                        // not appended. For example, with 3 observations and index 1, slot 1 is
                        // overwritten and the size stays 3.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), quality_inspection_observation_model);

                        newInspectionObservationsArrayList.clear();
                        // get returns the object just stored by set, so the temporary list holds
                        // exactly one element: the edited observation. Clearing first keeps an
                        // earlier edit from being sent again.
                        newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                        // The shared static create model is reset once this result has been copied
                        // into the list.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // The process id picks what is sent. "1" sends with executeCall "". "2"
                        // sends with "1", but only when isElevated is "1". "3" sends with "2". "4"
                        // sends with "3". Any other id sends nothing, though the list above has
                        // already been changed locally. getProcessID must not return null.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) { //  Call Update Quality Inspection API

                            // The model's observation list is set to null and then to the
                            // fragment's full list. The temporary list then holds only the single
                            // edited entry.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // executeCall is set before the request starts, so anything that reads
                            // it while the response is handled sees the value for this process id.
                            executeCall = "";
                            System.out.println("================== Set Internal Observation Execute Call  ==========================");

                            // The stamp is taken from the device clock in the default time zone,
                            // with a two-digit day and month and a four-digit year. For example,
                            // the 5th of March becomes "05/03/" followed by the year.
                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            // The data was sent while online, so it is not flagged as
                            // offline-created. This flag is set whether or not the connectivity
                            // check below passes.
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // The loader is shown only when a request actually starts. When
                            // offline, the user sees only a toast, nothing is sent, and the
                            // locally replaced list entry stays as it is.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                // This fragment is passed as the callback because it implements
                                // OnUpdatedInspection. The result of the update comes back to this
                                // class.
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            // Reached only for process "2" with isElevated equal to "1". Process
                            // "2" without elevation matches no branch, so nothing is sent.
                            // getIsElevated must not be null when the process id is "2".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // "1" marks the elevated process "2" path. It is set before the
                            // request starts.
                            executeCall = "1";
                            System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // Same connectivity rule: offline means a toast only, and the local
                            // list keeps the edit.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // "2" marks process "3". The mapping is offset by one from the process
                            // id, except for process "1", which uses an empty string.
                            executeCall = "2";
                            System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // The loader is started only on the connected path, just before the
                            // request.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }


                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // "3" marks process "4". This is the last value this method can
                            // assign.
                            executeCall = "3";
                            System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // The process "4" request goes through the same HSE update call as the
                            // other paths. Only executeCall differs.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                        System.out.println("============================ Get Data from Customer Complaint ===========================================");
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        quality_inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        // The inspection-level type and status come from the inspection being
                        // updated, not from the returned observation.
                        quality_inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        quality_inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        quality_inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        quality_inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        quality_inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        quality_inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                        quality_inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        quality_inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        quality_inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        quality_inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        quality_inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        quality_inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        quality_inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                        quality_inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        quality_inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        // Unlike the other branches, the display name here comes from the static
                        // create model rather than from the returned observation. That model must
                        // still be non-null when this result arrives, or this line throws. It is
                        // only reset further down, after this read.
                        String get_OB_Name = Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName();
                        String get_value = spcl_databaseHandler.getAllObservationType("HSE", get_OB_Name);
                        // Same fallback as the other branches, except that both the lookup key and
                        // the fallback name come from the static create model.
                        if (TextUtils.isEmpty(get_value)) {
                            quality_inspection_observation_model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            quality_inspection_observation_model.setObName(get_value);
                        }
                        quality_inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        // Customer name is copied only in this branch. The other inspection types
                        // leave it at the model's default.
                        quality_inspection_observation_model.setCustomerName(updateQualityInternalObservationModel.getCustomerName());
                        quality_inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        quality_inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        quality_inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        quality_inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        quality_inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        quality_inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        quality_inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                        quality_inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        quality_inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // The next line sets the same field again, and the later call wins. In
                        // this branch the defect description ends up holding the observation
                        // description, not getDefectDescription.
                        quality_inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        quality_inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                        quality_inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        quality_inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        quality_inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        quality_inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // This branch tests only the observation type name. It makes no category
                        // lookup, so a type that is SWN only by category does not get its SWN
                        // people copied here.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            quality_inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            quality_inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            quality_inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            quality_inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }

                        quality_inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        quality_inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        quality_inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        quality_inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        quality_inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        quality_inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        quality_inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        quality_inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        quality_inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        quality_inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        quality_inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        quality_inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                        quality_inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        quality_inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        quality_inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        quality_inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        // The index is also set again a few lines below with the same value, so
                        // the model ends with that index.
                        quality_inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex()); // Set Index
                        quality_inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        quality_inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        quality_inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        quality_inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        quality_inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                        quality_inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());  // Set Process Id
                        quality_inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        quality_inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        quality_inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        quality_inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        quality_inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        quality_inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // Same replace-by-index rule as the internal observation branch. The index
                        // must already exist in the list, and the size never changes here.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), quality_inspection_observation_model);

                        newInspectionObservationsArrayList.clear();
                        // The temporary list always ends with one entry. It is the same object
                        // just stored at the index, so both lists refer to it.
                        newInspectionObservationsArrayList.add(quality_inspection_observation_model);

                        // This reset has to stay after the name lookup above, which reads the same
                        // static field. Moving it earlier would leave that lookup with a null
                        // model.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "";
                            System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // Same online-only send. The offline path leaves the replaced entry in
                            // place without a request.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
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

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "2";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "3";
                            // Highest executeCall value used for customer complaints, matching
                            // process "4".
                            System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        }


                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {

                        System.out.println("============================ Get Data from Walk With Client ===========================================");
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        quality_inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        quality_inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        quality_inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        quality_inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Inspection comments are copied from the inspection onto the observation
                        // only in this branch and the user-defined branch.
                        quality_inspection_observation_model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                        quality_inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        quality_inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        quality_inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                        quality_inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        quality_inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        quality_inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        quality_inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        quality_inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        quality_inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        quality_inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                        quality_inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        quality_inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                        // The display name is looked up under "HSE" from the returned type name,
                        // with the raw name as fallback.
                        String get_OB_Name = updateQualityInternalObservationModel.getObservationTypeName();
                        String get_value = spcl_databaseHandler.getAllObservationType("HSE", get_OB_Name);
                        if (TextUtils.isEmpty(get_value)) {
                            quality_inspection_observation_model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            quality_inspection_observation_model.setObName(get_value);
                        }
                        // The printed status is the one copied onto the model a few lines below.
                        System.out.println("Observation Status Name :- " + updateQualityInternalObservationModel.getObservationStatusName());
                        quality_inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        quality_inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        quality_inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        quality_inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        quality_inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        quality_inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        quality_inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        quality_inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                        quality_inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        quality_inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // This branch keeps the returned defect description as it is. It does not
                        // override it with the observation description the way the first two
                        // branches do.
                        quality_inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        quality_inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        quality_inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        quality_inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        quality_inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // As in the customer complaint branch, only the type name decides whether
                        // SWN people are copied. No category lookup is made.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            quality_inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            quality_inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            quality_inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            quality_inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }

                        quality_inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        quality_inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        quality_inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        quality_inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        quality_inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        quality_inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        quality_inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        quality_inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                        quality_inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        quality_inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        quality_inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        quality_inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                        quality_inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        quality_inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        quality_inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        quality_inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        quality_inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex()); // Set Index
                        quality_inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        quality_inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        quality_inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        quality_inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        // The index set here repeats the same value set above.
                        quality_inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex()); // Set Index
                        quality_inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());  // Set Process Id
                        quality_inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        quality_inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        quality_inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        quality_inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        quality_inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        quality_inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // Same replace-by-index rule. An index outside the existing list throws
                        // before anything is sent.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), quality_inspection_observation_model);

                        newInspectionObservationsArrayList.clear();
                        // The temporary list is cleared and holds only the observation just
                        // edited, so each request carries exactly one changed entry.
                        newInspectionObservationsArrayList.add(quality_inspection_observation_model);

                        // The static create model is reset after each result, whichever process id
                        // follows.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same process id mapping as the other inspection types: "1"→"", "2" with
                        // elevation→"1", "3"→"2", "4"→"3".
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) { //  Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "";
                            System.out.println("================== Set Walk With Client Execute Call  ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // The loader appears only when a request is actually sent.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Set only for an elevated process "2".
                            executeCall = "1";
                            System.out.println("================== Set Walk With Client Execute Call 1 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "2";
                            System.out.println("================== Set Walk With Client Execute Call 2 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Matches process "4" for walk with client.
                            executeCall = "3";
                            System.out.println("================== Set Walk With Client Execute Call 3 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }

                    } else {

                        // Fallback for every inspection type name not matched above. The HSE
                        // category is used for the display name, and the Quality category for the
                        // SWN test.
                        System.out.println("============================ Get Data from User Defined ===========================================");
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        quality_inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        quality_inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        quality_inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        quality_inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        quality_inspection_observation_model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                        quality_inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        quality_inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        quality_inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                        quality_inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        quality_inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        quality_inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        quality_inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        quality_inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        quality_inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        quality_inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                        quality_inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        quality_inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                        // As in the other branches, the display name falls back to the raw type
                        // name when the HSE lookup is empty.
                        String get_OB_Name = updateQualityInternalObservationModel.getObservationTypeName();
                        String get_value = spcl_databaseHandler.getAllObservationType("HSE", get_OB_Name);
                        if (TextUtils.isEmpty(get_value)) {
                            quality_inspection_observation_model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            quality_inspection_observation_model.setObName(get_value);
                        }
                        quality_inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        quality_inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        quality_inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        quality_inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        quality_inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        quality_inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        quality_inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        quality_inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                        quality_inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        quality_inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        quality_inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        quality_inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        quality_inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        quality_inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        quality_inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // The category lookup key is the observation type name, the same value
                        // used for the display name lookup.
                        String get_ob_category_name = updateQualityInternalObservationModel.getObservationTypeName();
                        // In this branch the lookup uses the "Quality" category, and the result
                        // goes into equalsIgnoreCase below without the empty-to-"null" step used
                        // in the internal observation branch. This lookup therefore has to return
                        // a non-null string.
                        String checkValue = spcl_databaseHandler.getAllObservationCon("Quality", get_ob_category_name);

                        // The SWN people fields are copied when either the type name or its
                        // looked-up category equals the SWN name, ignoring case. The model is new,
                        // so for any other type these four fields keep the model's defaults.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || checkValue.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            quality_inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            quality_inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            quality_inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            quality_inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        quality_inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        quality_inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        quality_inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        quality_inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        quality_inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        quality_inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        quality_inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        quality_inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        quality_inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        quality_inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        quality_inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        quality_inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                        quality_inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        quality_inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        quality_inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        quality_inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        quality_inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        quality_inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        quality_inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        quality_inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());

                        // Index and process id are set together, after all the elevation fields.
                        quality_inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex()); // Set Index
                        quality_inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());  // Set Process Id
                        quality_inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        quality_inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        quality_inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        quality_inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        quality_inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        quality_inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // Same replace-by-index rule. The list size is unchanged and the index
                        // must already exist.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), quality_inspection_observation_model);

                        newInspectionObservationsArrayList.clear();
                        // Exactly one element, the edited observation, is handed to the model as
                        // the temporary list below.
                        newInspectionObservationsArrayList.add(quality_inspection_observation_model);

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same four-way process id dispatch. Unmatched ids, or "2" without
                        // elevation, leave the change local only.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) { //  Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "";
                            System.out.println("================== Set User Defined Execute Call  ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // Offline means a toast only. The edit stays only in the in-memory
                            // list.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Elevated process "2" for user-defined types.
                            executeCall = "1";
                            System.out.println("================== Set User Defined Execute Call 1 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "2";
                            System.out.println("================== Set User Defined Execute Call 2 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Process "4" for user-defined types.
                            executeCall = "3";
                            System.out.println("================== Set User Defined Execute Call 3 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }
                }

                ////////////////////////////////// For Submit Escalation /////////////////////////////

                if (!Constants.escalateNC.equals("")) {
                    // Escalation state lives in static Constants fields that other screens also
                    // set. This block runs for any 102 result with data, whether or not an
                    // observation came back.
                    if (Constants.escalation_API_hit.equals("YES")) {
                        // The NC and SWN outcomes are checked separately, and both can apply on
                        // the same return. A success in either one clears escalateNC.
                        if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                            // The NC escalation row is hidden only after a reported success.
                            // Otherwise it stays visible.
                            text_Escalated_To_NC.setVisibility(View.GONE);
                            Constants.NC_success = "";
                            Constants.escalateNC = "";
                        }
                        // Independent of the NC check above, so both rows can be hidden on the
                        // same return.
                        if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                            text_Escalated_To_SWN.setVisibility(View.GONE);
                            Constants.SWN_success = "";
                            Constants.escalateNC = "";
                            // The file path flag is reset only on SWN success, never on NC
                            // success.
                            Constants.file_path_deleted = false;
                        }
                        // The API-hit flag and the escalation option are reset whenever the API
                        // was hit, even when neither success flag was "Yes". This stops the same
                        // outcome from being handled twice.
                        Constants.escalation_API_hit = "";
                        Constants.escalation_option = "";
                    }
                    // Runs whenever escalateNC was non-empty on entry, whether or not the API-hit
                    // flag was "YES".
                    this.onDestroy();
                }
            }
        }
    }

}

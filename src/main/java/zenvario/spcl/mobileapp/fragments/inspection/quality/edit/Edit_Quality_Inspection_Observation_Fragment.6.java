package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;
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
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observer;

/*
 * Fragment for editing the observations of a quality inspection.
 */
public class Edit_Quality_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener,
        OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed,
        OnSendEmailNotification, Closure_Remark_Interface {

    // region private variables
    private QualityInspectionSavedObservationsAdapter qualityInspectionSavedObservationsAdapter;

    /**
     * This is the host activity used for the connectivity check. It must be non-null whenever a
     * result arrives.
     */
    private AppCompatActivity activity;
    /**
     * Shows the loader before each network call in this method.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Used to look up observation type names under the "Quality" category for each returned
     * observation.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Request body for adding observations. Its inspection ID and type are refreshed from the
     * edited inspection for each create result. Other values, such as hasAttachments, carry over
     * between results unless reassigned.
     */
    private CreateQualityInspectionModel createQualityInspectionModel;
    /**
     * Holds the last observation returned by the create screen. Most paths set it back to null
     * after copying.
     */
    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    /**
     * The inspection being edited. Its type name selects the branch for both request codes, so it
     * must be set before any result arrives.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * Holds the last observation returned by the update screen. It is kept after use.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;

    /**
     * All rows shown for this inspection. New observations are appended, and edited ones replace
     * the row at their returned index.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * A one-item list reused for every request. It is cleared and refilled with the single
     * observation being sent.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();

    /**
     * Set from the last create result: true for internal observation and customer complaint, and
     * for the other types only when the observation's flag is "1".
     */
    private boolean isElevated;
    /**
     * Position of the last appended row, taken from indexOf right after the add.
     */
    private int index;
    /**
     * executeCall starts empty. The update paths set it from the process ID to "", "1", "2" or
     * "3". The non-elevated create paths of walk with client and user defined set it to "3". All
     * other paths leave the value from an earlier result in place, so it can carry over from one
     * result to the next.
     */
    private String executeCall = "";
    /**
     * One-time guard for the internal observation edit with process ID "1". It becomes true only
     * after that update request starts.
     */
    boolean set =false;
    // endregion

    /*
     * Handles the observation returned from the create screen (101) or the update screen (102):
     * copies it into a list model, refreshes the saved observations list and sends the
     * inspection to the create or update service.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed to the base Fragment before this fragment handles it.
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes 101 and 102 are handled. Any other code does nothing beyond the
        // superclass call above.
        switch (requestCode) {
            case 101: {
                // If the intent is missing, or it lacks the "observation" extra, this request code
                // does nothing: no row is added, no flag changes and no request is sent. The
                // result code is never checked, so any result that carries the extra is processed,
                // whatever its result code.
                if (data != null && data.hasExtra("observation")) {
                    System.out.println("================================================ From Create Screen ==============================================");

                    // The create model takes its type name from the inspection being edited before
                    // the branch below reads it. So the branch always follows the edited
                    // inspection's type, not whatever the create model held before. That name must
                    // be non-null, because equals is called on it next.
                    createQualityInspectionModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    System.out.println("=================================== After creating new observation =====================================");
                    // Inspection types are matched with case-sensitive equals against three
                    // constants. Any other name, including one that differs only in case, goes to
                    // the user defined branch at the end.
                    if (createQualityInspectionModel.getInspectionTypeName()
                            .equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        isElevated = true;
                        System.out.println("================================ Get Data from Internal Observation ===============================");
                        // The create request reuses the ID of the inspection being edited, so the
                        // new observation is added to that inspection.
                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // For request code 101 the extra must hold a
                        // CreateQualityInternalObservationModel. Any other type makes this cast
                        // throw ClassCastException.
                        createQualityInternalObservationModel = (CreateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        // The type ID is copied only when the edited inspection has one. An empty
                        // or null value there leaves whatever the create model already held.
                        if (!TextUtils.isEmpty(updateQualityInspectionModel.getInspectionTypeId())) {
                            createQualityInspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        }

                        // hasExtra checks only the key. If the key holds a null value, the cast
                        // above accepts it, and this first use then throws NullPointerException.
                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());

                        // A new row model is built for each result, so no field from an earlier
                        // row is carried over.
                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        internalObservation.setObservationID(createQualityInternalObservationModel.getObservationID());
                        internalObservation.setRegionID(updateQualityInspectionModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInspectionModel.getProjectID());
                        internalObservation.setRegionName(updateQualityInspectionModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInspectionModel.getProjectName());
                        internalObservation.setLocationID(createQualityInternalObservationModel.getLocationID());
                        internalObservation.setLocationName(createQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());


                        internalObservation.setObservationDate(createQualityInternalObservationModel.getObservationDate());


                        internalObservation.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        internalObservation.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        internalObservation.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        // The observation type name is looked up in the local database under the
                        // "Quality" category. An empty or null result falls back to the raw type
                        // name, so setObName is called either way.
                        String obName = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }


                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        // The row's isElevated is the observation's string flag. It is separate
                        // from the fragment's isElevated boolean.
                        internalObservation.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        internalObservation.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(createQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());

                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());

                        internalObservation.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());


                        // SWN supervisor and project manager fields are copied only when the
                        // observation type equals the SWN constant, ignoring case. For other types
                        // they keep the new row's defaults. The type name must be non-null here.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());

                        }

                        internalObservation.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());

                        internalObservation.setActionByID(createQualityInternalObservationModel.getActionByID());
                        internalObservation.setActionByName(createQualityInternalObservationModel.getActionByName());
                        internalObservation.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        // Create results expose the impact ID through getImapctID, while edit
                        // results use getImpactID.
                        internalObservation.setImpactID(createQualityInternalObservationModel.getImapctID());
                        internalObservation.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        internalObservation.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        // The elevation link fields are copied exactly as the create screen
                        // returned them.
                        internalObservation.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());
                        // The show-cancel setting is copied from the returned observation onto the
                        // row.
                        internalObservation.setShowCancel(createQualityInternalObservationModel.isShowCancel());
                        // Only this create branch marks the row as new. The customer complaint,
                        // walk with client and user defined create branches leave that flag at its
                        // default.
                        internalObservation.setNewObservation(true);

                        // Best practice observations take their attachments from the best practice
                        // lists and store them in the row's ordinary observation attachment
                        // fields. hasAttachments becomes true only when at least one of the two
                        // lists has an entry, and false only when both lists are null. If both
                        // lists exist but are empty, neither assignment runs and the create model
                        // keeps the value from an earlier result.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        } else {
                            // Other observation types follow the same rule using the ordinary
                            // observation lists: true when either list has an entry, false when
                            // both are null, and unchanged when both exist but are empty. The
                            // lists are copied onto the row only in the true case. Otherwise the
                            // row keeps its default attachment fields.
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        }

                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());

                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The row is added to the full list before the adapter is notified below,
                        // so the redraw includes it.
                        inspectionObservationsArrayList.add(internalObservation);
                        // indexOf returns the first element equal to the new row. When no earlier
                        // element equals it, that is the last position. Example: with three rows
                        // before the add, the list grows to four and index becomes 3. The same
                        // number is stored on the row. Request code 102 later replaces a row by
                        // the index in its result, so this stored number must match the row's real
                        // position.
                        index = inspectionObservationsArrayList.indexOf(internalObservation);
                        internalObservation.setIndex(index);

                        // The one-item list is cleared first so the request carries only this new
                        // observation, not one left over from an earlier result. The same list
                        // object is reused for every result of either request code.
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(internalObservation);
                        System.out.println(" ==================================== New Observation Added ====================================");

                        // The notify call follows the add, so the new row is drawn before the
                        // network call starts.
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                        // The create request gets the one-item list, not the full list, so only
                        // the new observation is sent with it.
                        createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                        // The received model is released once its values are copied. From here on,
                        // only the new row, the one-item list and the create model carry them.
                        createQualityInternalObservationModel = null;
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The creation date is the device's current date, formatted as
                        // day/month/year with the default time zone and locale. Day and month are
                        // padded to two digits and the year has four: day 7 of month 9 gives
                        // "07/09/" followed by the year. A new formatter is created on each call,
                        // so no formatter instance is shared.
                        createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        // Data sent from here is marked as not created offline.
                        createQualityInspectionModel.setOfflineCreatedData(false);
                        // With no connection, only a toast is shown. The row added above stays in
                        // the list and on screen, the create model keeps the one-item list, and
                        // nothing here queues or retries the create call.
                        if (Connectivity.isConnected(activity)) {
                            // The loader is shown before the asynchronous call. This fragment is
                            // passed as the listener, so the outcome comes back through the
                            // callback interfaces it implements.
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            // The context is passed with getActivity(), while the connectivity
                            // check above uses the activity field. Both must refer to a live
                            // activity at this point.
                            new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (createQualityInspectionModel.getInspectionTypeName()
                            .equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)){
                        isElevated = true;
                        System.out.println("=============================== Get Data from Customer Complaint =====================================");
                        // The new observation is attached to the inspection being edited by
                        // reusing that inspection's ID.
                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        createQualityInternalObservationModel = (CreateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        internalObservation.setObservationID(createQualityInternalObservationModel.getObservationID());
                        internalObservation.setRegionID(updateQualityInspectionModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInspectionModel.getProjectID());
                        internalObservation.setRegionName(updateQualityInspectionModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInspectionModel.getProjectName());
                        internalObservation.setLocationID(createQualityInternalObservationModel.getLocationID());
                        internalObservation.setLocationName(createQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        internalObservation.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        internalObservation.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        internalObservation.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        internalObservation.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        String obName = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }
                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        // The customer name is copied only for customer complaint observations,
                        // both here and in the matching edit branch.
                        internalObservation.setCustomerName(createQualityInternalObservationModel.getCustomerName());
                        internalObservation.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(createQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());

                        internalObservation.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());

                        internalObservation.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());

                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        internalObservation.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        internalObservation.setActionByID(createQualityInternalObservationModel.getActionByID());
                        internalObservation.setActionByName(createQualityInternalObservationModel.getActionByName());
                        internalObservation.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setImpactID(createQualityInternalObservationModel.getImapctID());
                        internalObservation.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        internalObservation.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        internalObservation.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setShowCancel(createQualityInternalObservationModel.isShowCancel());

                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        }
                        //region Observation closing attachments
                        if (createQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {
                            //Image attachments
                            internalObservation.setClosureImageAttachmentsArrayList(createQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            //Document attachments
                            internalObservation.setClosureDocumentAttachmentsArrayList(createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        }
                        //endregion
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());

                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // Same indexing as the internal observation branch. Example: from five
                        // rows, the list grows to six and index becomes 5.
                        inspectionObservationsArrayList.add(internalObservation);
                        // indexOf returns the new last position only when no earlier element
                        // equals this row.
                        index = inspectionObservationsArrayList.indexOf(internalObservation);
                        internalObservation.setIndex(index);

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(internalObservation);
                        System.out.println(" ==================================== New Observation Added ====================================");

                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                        createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                        // Only after its values are copied is the received model released.
                        createQualityInternalObservationModel = null;
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        createQualityInspectionModel.setOfflineCreatedData(false);
                        // When offline, only a toast is shown. The new row stays in the list and
                        // the create call is not repeated here.
                        if (Connectivity.isConnected(activity)) {
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    } else if (createQualityInspectionModel.getInspectionTypeName()
                            .equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)){
                        // Walk with client copies the inspection type ID and the inspection
                        // comments unconditionally. Whether the create counts as elevated depends
                        // on the observation's own flag, not only on the inspection type.
                        System.out.println("================================ Get Data from Walk With Client ===============================");

                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // Unlike the internal observation branch, the type ID is copied here even
                        // when it is empty or null.
                        createQualityInspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        createQualityInternalObservationModel = (CreateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Inspection comments are copied onto each row only in the walk with
                        // client and user defined branches, for both create and edit.
                        internalObservation.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                        internalObservation.setObservationID(createQualityInternalObservationModel.getObservationID());
                        internalObservation.setRegionID(updateQualityInspectionModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInspectionModel.getProjectID());
                        internalObservation.setRegionName(updateQualityInspectionModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInspectionModel.getProjectName());
                        internalObservation.setLocationID(createQualityInternalObservationModel.getLocationID());
                        internalObservation.setLocationName(createQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        internalObservation.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        internalObservation.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        internalObservation.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        internalObservation.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        String obName = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }

                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        internalObservation.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());

                        internalObservation.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());

                        internalObservation.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());

                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());

                        }

                        internalObservation.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());

                        internalObservation.setActionByID(createQualityInternalObservationModel.getActionByID());
                        internalObservation.setActionByName(createQualityInternalObservationModel.getActionByName());
                        internalObservation.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setImpactID(createQualityInternalObservationModel.getImapctID());
                        internalObservation.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        internalObservation.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        internalObservation.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setShowCancel(createQualityInternalObservationModel.isShowCancel());

                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        }
                        //region Observation closing attachments
                        if (createQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {
                            //Image attachments
                            internalObservation.setClosureImageAttachmentsArrayList(createQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            //Document attachments
                            internalObservation.setClosureDocumentAttachmentsArrayList(createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        }
                        //endregion
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());

                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The elevated flag is a string. Only "1", compared ignoring case, takes
                        // the elevated path. "0", an empty string or any other value takes the
                        // path below. The flag must be non-null.
                        if (createQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            // isElevated records which path the last create result took. Here it
                            // was the elevated path.
                            isElevated = true;
                            System.out.println("======================== Saving New Elevated Observation ==========================");
                            inspectionObservationsArrayList.add(internalObservation);
                            index = inspectionObservationsArrayList.indexOf(internalObservation);
                            internalObservation.setIndex(index);
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(internalObservation);
                            System.out.println(" ==================================== New Observation Added ====================================");

                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // Only the elevated path releases the received model after copying.
                            // The path below keeps it in the field.
                            createQualityInternalObservationModel = null;
                            System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else {

                            // The non-elevated path sets isElevated to false and keeps the
                            // received model in its field.
                            isElevated = false;
                            inspectionObservationsArrayList.add(internalObservation);
                            // The assignment inside the argument updates the index field and the
                            // row in one step, giving the same value as the elevated path.
                            internalObservation.setIndex(index = inspectionObservationsArrayList.indexOf(internalObservation));

                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(internalObservation);
                            System.out.println("============================= Saving New Observation ============================");
                            System.out.println("Observation Array List Size :- " + inspectionObservationsArrayList.size());

                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // Only the non-elevated create paths of walk with client and user
                            // defined set executeCall to "3". The elevated create paths, and the
                            // internal observation and customer complaint create branches, leave
                            // it unchanged.
                            executeCall = "3";
                            System.out.println("================== Set Walk with Client Execute Call 3 ==========================");

                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }else {
                        // Any inspection type name that matched none of the three constants lands
                        // here. Its handling matches the walk with client branch, including the
                        // split on the elevated flag.
                        System.out.println("================================ Get Data from User Defined ===============================");

                        createQualityInspectionModel.setInspectionID(updateQualityInspectionModel.getInspectionID());
                        // As in walk with client, the type ID is copied here even when it is empty
                        // or null.
                        createQualityInspectionModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        createQualityInternalObservationModel = (CreateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        internalObservation.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                        internalObservation.setObservationID(createQualityInternalObservationModel.getObservationID());
                        internalObservation.setRegionID(updateQualityInspectionModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInspectionModel.getProjectID());
                        internalObservation.setRegionName(updateQualityInspectionModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInspectionModel.getProjectName());
                        internalObservation.setLocationID(createQualityInternalObservationModel.getLocationID());
                        internalObservation.setLocationName(createQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        internalObservation.setObservationDate(createQualityInternalObservationModel.getObservationDate());
                        internalObservation.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        internalObservation.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        internalObservation.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        internalObservation.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                        String obName = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }

                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setIsElevated(createQualityInternalObservationModel.getIsElevated());
                        internalObservation.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(createQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());

                        internalObservation.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());

                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + createQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + createQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + createQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + createQualityInternalObservationModel.getSwnProjectManagerName());

                        }

                        internalObservation.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        internalObservation.setActionByID(createQualityInternalObservationModel.getActionByID());
                        internalObservation.setActionByName(createQualityInternalObservationModel.getActionByName());
                        internalObservation.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        internalObservation.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        internalObservation.setImpactID(createQualityInternalObservationModel.getImapctID());
                        internalObservation.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        internalObservation.setElevatedToObservationTypeID(createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationNumber(createQualityInternalObservationModel.getElevatedToObservationNumber());
                        internalObservation.setElevatedToObservationTypeName(createQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedFromObservationID(createQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setShowCancel(createQualityInternalObservationModel.isShowCancel());

                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() != null) {
                                if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                    createQualityInspectionModel.setHasAttachments(true);
                                    internalObservation.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                    internalObservation.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                }
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        }
                        //region Observation closing attachments
                        if (createQualityInternalObservationModel.getClosureImageAttachmentsArrayList() != null || createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList() != null) {
                            //Image attachments
                            internalObservation.setClosureImageAttachmentsArrayList(createQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            //Document attachments
                            internalObservation.setClosureDocumentAttachmentsArrayList(createQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        }
                        //endregion
                        System.out.println("================================== After Saving New Elevated Observation =====================================");
                        System.out.println("Get Elevated To Observation Type Id :- " + createQualityInternalObservationModel.getElevatedToObservationTypeID());
                        System.out.println("Get Elevated From Observation Id :- " + createQualityInternalObservationModel.getElevatedFromObservationID());

                        System.out.println("================================== Call To Create Observation =========================================");
                        System.out.println("================================== Before Saving New Elevated Observation =====================================");
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                        // Same rule as in walk with client: only the string "1", ignoring case,
                        // takes the elevated path, and the flag must be non-null.
                        if (createQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            isElevated = true;
                            System.out.println("========================= Saving New Elevated Observation ==========================");
                            inspectionObservationsArrayList.add(internalObservation);
                            index = inspectionObservationsArrayList.indexOf(internalObservation);
                            internalObservation.setIndex(index);
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(internalObservation);
                            System.out.println(" ==================================== New Observation Added ====================================");

                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // As in walk with client, only the elevated path releases the received
                            // model.
                            createQualityInternalObservationModel = null;
                            System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else {

                            isElevated = false;
                            inspectionObservationsArrayList.add(internalObservation);
                            // The index field and the row's index are set together from indexOf,
                            // as in the walk with client branch.
                            internalObservation.setIndex(index = inspectionObservationsArrayList.indexOf(internalObservation));
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(internalObservation);
                            System.out.println("============================= Saving New Observation ============================");
                            System.out.println("Observation Array List Size :- " + inspectionObservationsArrayList.size());

                            qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                            createQualityInspectionModel.setInspectionObservationsArrayList(newInspectionObservationsArrayList);
                            // As in walk with client, only this non-elevated create path sets
                            // executeCall to "3" before the create call. The elevated path above
                            // leaves it as it was.
                            executeCall = "3";
                            System.out.println("================== Set User Defined Execute Call 3 ==========================");

                            createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }
                }

                break;
            }


            // Request code 102 returns an edited existing observation. Its row is replaced in
            // place rather than appended, and an update request is sent instead of a create
            // request.
            case 102: {
                if (data != null && data.hasExtra("observation")) {
                    System.out.println("================================================ From Update Screen ==============================================");
                    // For edits, the branch is chosen by the edited inspection's own type name,
                    // compared with case-sensitive equals. It must be non-null, and unmatched
                    // names go to the user defined branch.
                    if (updateQualityInspectionModel.getInspectionTypeName()
                            .equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Internal Observation ===========================================");
                        // For request code 102 the extra must hold an
                        // UpdateQualityInternalObservationModel. Any other type makes this cast
                        // throw ClassCastException.
                        updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                        System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                        System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        // Inspection-level fields come from the inspection being edited. Region,
                        // project and location come from the returned observation, whereas the
                        // create branches take region and project from the inspection.
                        internalObservation.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                        internalObservation.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        internalObservation.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        internalObservation.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        internalObservation.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        internalObservation.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        internalObservation.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        internalObservation.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        internalObservation.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        updateQualityInternalObservationModel.getObservationTypeName();
                        String obName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }


                        internalObservation.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(updateQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        internalObservation.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        internalObservation.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // In this branch, the row's defect description is filled from the
                        // observation description, not from a defect description.
                        internalObservation.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // If the lookup is empty or null, obConName is replaced with the text
                        // "null". This gives the case-insensitive comparison below a non-null
                        // receiver.
                        String obConName = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obConName)) {
                            obConName = "null";
                        }
                        // SWN supervisor and project manager fields are copied when either the
                        // observation type name or the name looked up for it matches the SWN
                        // constant, ignoring case. Otherwise those fields keep the new row's
                        // defaults.
                        if (internalObservation.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || obConName.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                        }

                        internalObservation.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                        // Edit results also carry best practice approval details and the best
                        // practice attachment lists. None of the create branches copy these.
                        internalObservation.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        internalObservation.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        internalObservation.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        internalObservation.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        internalObservation.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        internalObservation.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());


                        internalObservation.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        internalObservation.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        internalObservation.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        internalObservation.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                        // The index returned by the update screen decides which row this edit
                        // replaces. It must be between 0 and the list size minus one, or the later
                        // set call throws IndexOutOfBoundsException. Example: with four rows and
                        // index 2, the third row is replaced by the rebuilt model and the list
                        // still has four rows.
                        internalObservation.setIndex(updateQualityInternalObservationModel.getIndex());

                        internalObservation.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        internalObservation.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        internalObservation.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        internalObservation.setProcessID(updateQualityInternalObservationModel.getProcessID());
                        // The isElevated and elevated setters both receive the same string from
                        // the returned model.
                        internalObservation.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        internalObservation.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        // Observation attachment lists are copied as returned. There is no check
                        // for null or empty, and hasAttachments on the create model is not touched
                        // by edits.
                        internalObservation.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        internalObservation.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        //region Observation closing attachments
                        internalObservation.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        internalObservation.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        internalObservation.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        //Image attachments
                        internalObservation.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        //Document attachments
                        internalObservation.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        //endregion

                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), internalObservation);
                        // The adapter is notified after the row is replaced, so the edited values
                        // appear before any request is sent.
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        // The one-item list is cleared so the temp list sent below holds only this
                        // edit.
                        newInspectionObservationsArrayList.clear();
                        // The element read back at the returned index is the model just stored
                        // there. So the one-item list and the full list hold the same object.
                        newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));
                        // The create-side model field is also cleared on the edit path, so no
                        // value from an earlier create result stays in it.
                        createQualityInternalObservationModel = null;

                        // The process ID on the returned observation decides whether an update
                        // request is sent and which executeCall value is set first. "1" gives "",
                        // "2" gives "1" but only when the observation's elevated flag is "1", "3"
                        // gives "2", and "4" gives "3". Any other value, or "2" with any other
                        // flag, sends nothing. The row at the returned index has still been
                        // replaced and redrawn above, so the screen shows the edit even though no
                        // request went out. The comparison ignores case, and the process ID must
                        // be non-null.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            // The update request carries the full list of rows, and the temp list
                            // carries only the edited one.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Process ID "1" sets executeCall to empty before the update request.
                            executeCall = "";
                            System.out.println("================== Set Internal Observation Execute Call  ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // The set flag allows only one update request from this path (internal
                            // observation, process ID "1") per fragment instance. It becomes true
                            // only after a request has started while connected. If the device was
                            // offline, set stays false and a later result can still send. Nothing
                            // in this method sets it back to false. The other process IDs and the
                            // other inspection types do not check it, so they send on every
                            // qualifying result.
                            if (!set) {
                                if (Connectivity.isConnected(activity)) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                    set=true;
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                }
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Process ID "2", when the elevated flag is "1", sets executeCall to
                            // "1".
                            executeCall = "1";
                            System.out.println("================== Set Internal Observation Execute Call 1 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // When offline, the row has still been replaced on screen. Nothing
                            // here retries the update.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Process ID "3" sets executeCall to "2".
                            executeCall = "2";
                            System.out.println("================== Set Internal Observation Execute Call 2 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Process ID "4" sets executeCall to "3".
                            executeCall = "3";
                            System.out.println("================== Set Internal Observation Execute Call 3 ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName()
                            .equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        // The customer complaint edit copies the customer name but not the
                        // inspection comments, and it does not use the set flag that the internal
                        // observation edit uses.
                        System.out.println("============================ Get Data from Customer Complaint ===========================================");
                        updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        internalObservation.setObservationID(updateQualityInternalObservationModel.getObservationID());

                        // In this branch the observation ID is set before the inspection-level
                        // fields. Values are the same in any order.
                        internalObservation.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        internalObservation.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        internalObservation.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        internalObservation.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        internalObservation.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        internalObservation.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        internalObservation.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        internalObservation.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        String obName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }

                        internalObservation.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setCustomerName(updateQualityInternalObservationModel.getCustomerName());
                        internalObservation.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(updateQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        internalObservation.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        internalObservation.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        internalObservation.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        // This second call overwrites the line above, so the row ends up with the
                        // observation description in the defect description field.
                        internalObservation.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // Here SWN fields depend only on the observation type name, compared
                        // ignoring case. The looked-up name is not checked in this branch.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                        }

                        internalObservation.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                        internalObservation.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        internalObservation.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        internalObservation.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        internalObservation.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        internalObservation.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        internalObservation.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        internalObservation.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        internalObservation.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        internalObservation.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        internalObservation.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        internalObservation.setIndex(updateQualityInternalObservationModel.getIndex());

                        internalObservation.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        internalObservation.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        internalObservation.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        internalObservation.setIndex(updateQualityInternalObservationModel.getIndex());
                        internalObservation.setProcessID(updateQualityInternalObservationModel.getProcessID());

                        internalObservation.setElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        internalObservation.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        internalObservation.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        //region Observation closing attachments
                        internalObservation.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        internalObservation.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        internalObservation.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        //Image attachments
                        internalObservation.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        //Document attachments
                        internalObservation.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        //endregion

                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), internalObservation);
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        // The one-item list holds the same object that was just stored in the full
                        // list at the returned index.
                        newInspectionObservationsArrayList.add(internalObservation);
                        createQualityInternalObservationModel = null;

                        // Same mapping as the internal observation edit: "1" to "", elevated "2"
                        // to "1", "3" to "2", "4" to "3". Other values send nothing.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "";
                            System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // Unlike the internal observation branch, process ID "1" here sends a
                            // request on every qualifying result. No flag limits it to one.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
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

                            // As in the other edits, offline shows only a toast, and the replaced
                            // row stays on screen.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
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
                                spcl_universalFunctions.showSpaceLoader(getContext());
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
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName()
                            .equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)){
                        System.out.println("============================ Get Data from Walk With Client ===========================================");

                        updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();
                        internalObservation.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Inspection comments come from the edited inspection, as in the walk with
                        // client create branch.
                        internalObservation.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                        internalObservation.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        internalObservation.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        internalObservation.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        internalObservation.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        internalObservation.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        internalObservation.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        internalObservation.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        internalObservation.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        String obName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }

                        System.out.println("Observation Status Name :- " + updateQualityInternalObservationModel.getObservationStatusName());

                        internalObservation.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(updateQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        internalObservation.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        internalObservation.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // Unlike the internal observation and customer complaint edits, this
                        // branch fills the defect description from the returned defect
                        // description.
                        internalObservation.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                        internalObservation.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                        }

                        internalObservation.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                        internalObservation.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        internalObservation.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        internalObservation.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        internalObservation.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        internalObservation.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        internalObservation.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        internalObservation.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        internalObservation.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        internalObservation.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        internalObservation.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        internalObservation.setIndex(updateQualityInternalObservationModel.getIndex());

                        internalObservation.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        internalObservation.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        internalObservation.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        internalObservation.setIndex(updateQualityInternalObservationModel.getIndex());
                        internalObservation.setProcessID(updateQualityInternalObservationModel.getProcessID());

                        internalObservation.setElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        internalObservation.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        internalObservation.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        //region Observation closing attachments
                        internalObservation.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        internalObservation.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        internalObservation.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        //Image attachments
                        internalObservation.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        //Document attachments
                        internalObservation.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        //endregion

                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), internalObservation);
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(internalObservation);
                        createQualityInternalObservationModel = null;

                        // Same process ID mapping. Any value outside it leaves the replaced row on
                        // screen without sending a request.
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
                                spcl_universalFunctions.showSpaceLoader(getContext());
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
                                spcl_universalFunctions.showSpaceLoader(getContext());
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
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }else {
                        System.out.println("============================ Get Data from User Defined ===========================================");
                        updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel)
                                data.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model internalObservation = new Quality_Inspection_Observation_Model();

                        internalObservation.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        internalObservation.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        internalObservation.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        internalObservation.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        internalObservation.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                        internalObservation.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        internalObservation.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        internalObservation.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        internalObservation.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        internalObservation.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        internalObservation.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        internalObservation.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        internalObservation.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        internalObservation.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        internalObservation.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        internalObservation.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        internalObservation.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        String obName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(obName)) {
                            internalObservation.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            internalObservation.setObName(obName);
                        }

                        internalObservation.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        internalObservation.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        internalObservation.setDescription(updateQualityInternalObservationModel.getObservationDescription());

                        internalObservation.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        internalObservation.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        internalObservation.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        internalObservation.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        internalObservation.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        internalObservation.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        internalObservation.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        internalObservation.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                        internalObservation.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        internalObservation.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        internalObservation.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        internalObservation.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // As in the internal observation edit, SWN fields are copied when either
                        // the type name or its looked-up name matches the SWN constant, ignoring
                        // case.
                        String obConName = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || obConName.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            internalObservation.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            internalObservation.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            internalObservation.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            internalObservation.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());

                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                        }
                        internalObservation.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        internalObservation.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                        internalObservation.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        internalObservation.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        internalObservation.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                        internalObservation.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        internalObservation.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        internalObservation.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        internalObservation.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        internalObservation.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        internalObservation.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());


                        internalObservation.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        internalObservation.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        internalObservation.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        internalObservation.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        internalObservation.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        internalObservation.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                        internalObservation.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        internalObservation.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        internalObservation.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                        internalObservation.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        internalObservation.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        internalObservation.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        internalObservation.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        internalObservation.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        internalObservation.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        internalObservation.setIndex(updateQualityInternalObservationModel.getIndex());
                        internalObservation.setProcessID(updateQualityInternalObservationModel.getProcessID());

                        internalObservation.setElevated(updateQualityInternalObservationModel.getIsElevated());
                        internalObservation.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        internalObservation.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        internalObservation.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        //region Observation closing attachments
                        internalObservation.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        internalObservation.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        internalObservation.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        //Image attachments
                        internalObservation.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        //Document attachments
                        internalObservation.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                        //endregion

                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), internalObservation);
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(internalObservation);
                        createQualityInternalObservationModel = null;

                        // Same process ID mapping for user defined inspections, with no one-time
                        // guard.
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
                                spcl_universalFunctions.showSpaceLoader(getContext());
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
                                spcl_universalFunctions.showSpaceLoader(getContext());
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
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }
                }

                break;
            }
        }
    }


}

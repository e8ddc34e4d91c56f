/*
 * Shows the log of one observation in a full-screen dialog and lets the user reopen an escalated
 * observation for editing. On creation it requests the log for Constants.ObservationID and fills a
 * RecyclerView. Tapping an entry opens a status bottom sheet, and tapping its attachments opens a
 * file list. An escalation tap starts a chain: inspection details, then closure data and the
 * observation itself, then the update screen, whose result is merged into the shared inspection
 * model and sent to the server. executeCall picks the step that follows the server reply, and
 * attachments are queued in the local database for upload.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Observation_Log_ListAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Attachment_Model_Class;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Fetch_Quality_Inspection_Observation_Log_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Observation_Log_Click;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.OnClickOfObservationLog;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.ObservationLog_Model;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.async.common.SendEmailAsync;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import android.content.res.ColorStateList;
import android.widget.FrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import android.content.Intent;
import android.text.TextUtils;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Update_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_RootCause_Fragment;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Attachment_Dialog_Adapter;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;

/**
 * Dialog that shows the log entries of an observation, with their
 * attachments and escalation details.
 */
public class Observation_Log_Fragment extends DialogFragment implements View.OnClickListener,
        OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface,
        OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {


    /**
     * Overlay made visible in onCreateView and hidden only after a successful log reply has been
     * parsed to the end. It therefore stays up when the log request is skipped because the device
     * is offline, when the reply is null, empty or the text null, when the call reports failure,
     * and when a missing key ends parsing early. Nothing else in this class hides it, so any new
     * exit path from the log handling leaves it covering the list.
     */
    private RelativeLayout progressBar;
    /**
     * Paging flags that onFetchedAllDataInspection resets to false on every log reply before it
     * looks at the body. They are written at that single point and are not read back in the
     * methods shown.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    private LinearLayoutManager mLayoutManager;
    ImageView img_Back;
    RecyclerView recyclerView_observationLog;
    private Observation_Log_ListAdapter observationLogListAdapter;
    /**
     * Backing list of the log adapter. onCreateView hands the adapter this exact list object, so
     * rows appended in onFetchedAllDataInspection reach the screen after notifyDataSetChanged
     * without passing a new list. Assigning a different list to this field would cut that link:
     * the adapter would keep drawing the old one. onObservationItemClick also indexes this list
     * with the adapter position, which relies on the two holding the same rows in the same order.
     */
    private ArrayList<ObservationLog_Model> observationLogModelArrayList = new ArrayList<ObservationLog_Model>();
    /**
     * Elapsed-realtime stamp of the last accepted callToGetInspectionDetails call, used to drop a
     * repeat that comes less than a second later. It starts at 0, so the first call passes as long
     * as the device has been up for more than one second since boot. Only accepted calls move it
     * forward; a dropped call leaves it alone, so the one-second window is always measured from
     * the last request that was actually sent.
     */
    private long mLastClickTime = 0;
    private ImageView textView_Cancel;
    /**
     * Request body of the most recent inspection-details call. It is rebuilt from scratch on each
     * accepted call, so no value from an earlier request carries over into a later one.
     */
    private JSONObject fetchDataRequestObject;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    TextView txt_nodata;
    /**
     * Inspection model shared through the application object. parseData fills it from the
     * inspection reply, onViewedQualityObservation reads the inspection type and creator from it,
     * and onActivityResult places the edited observation list on it and sends it to the update
     * API. Other screens holding the same instance see all of these changes, so fields written
     * here should be treated as shared state rather than private to this dialog.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * Internal-observation model taken from the application object in onCreateView.
     * onActivityResult replaces it with the object read from the update screen's result Intent
     * before copying that object's fields into the inspection's observation list.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    /**
     * Written together by getEscalatedStatus just before the inspection request is sent. The
     * inspection ID goes into both detail requests; the to-observation ID picks which observation
     * parseData marks as the target and is sent in both the observation and closure requests. All
     * three stay null until getEscalatedStatus has run at least once, so the detail requests
     * depend on it.
     */
    String inspectionID, escalatedNCORSWNToObservationId, escalatedNCORSWNFromObservationNumber;
    RelativeLayout layout_main, toolbar_layout;
    private SPCL_Application spcl_application;
    /**
     * Theme color text from SPCL_UniversalFunctions.globalTheme, read once in onCreateView.
     * applyTheme and closeDialog hand it to Color.parseColor, which throws
     * IllegalArgumentException for text it cannot read as a color, so this value has to hold a
     * valid color string for either method to work.
     */
    private String colorTheme;
    /**
     * Copy of the inspection's Comments field, stored by parseData each time inspection details
     * are parsed; the same text also goes onto the shared inspection model.
     */
    private String member_comments;
    private RelativeLayout rlTop;
    TextView Observation_type_title;
    ImageView imageView_Discard;
    ImageView dismissDialog;
    /**
     * Activity-level fragment manager. It is assigned only in callTo_NextScreen, and the elevation
     * step of onUpdatedInspection shows the create screen through it. That step therefore relies
     * on callTo_NextScreen having run earlier in the same escalation chain; otherwise this field
     * is still null when show is called on the create screen.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private int index;
    /**
     * Rows for the attachment popup. ShowAttachment clears and refills this one list every time it
     * opens and hands the same object to the adapter, so only one popup's data is held at a time.
     * Opening a second popup while one is showing changes the data behind the first.
     */
    public ArrayList<Attachment_Model_Class> attachment_model_classes = new ArrayList<>();
    /**
     * Holds only the observation just edited. onActivityResult clears it, adds that single entry,
     * and passes it to the inspection model as the temporary list that accompanies the full
     * observation list in the update call.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> sendNewInspectionObservationsArrayList = new ArrayList<>();
    private JSONObject sessionObject;
    /**
     * Observation list of the inspection. parseData rebuilds it from ObservationIdList as light
     * stubs; onViewedQualityObservation replaces the stub at globalposition with a fully parsed
     * model; onActivityResult replaces the entry at the index returned by the update screen.
     * onUpdatedInspection also reads the server's ObservationIdList by position, so local indexes
     * are expected to line up one to one with the server's order.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    /**
     * Follow-up selector read by onUpdatedInspection. onActivityResult sets it from the returned
     * process ID right before each update call, so it always belongs to the update that was sent
     * most recently. It starts as the empty string, which selects the close step.
     */
    public String executeCall = "";
    /**
     * Index of the escalated observation in inspectionObservationsArrayList, found by parseData.
     * If no entry's ID matches, it keeps its earlier value, which is 0 the first time.
     * onViewedQualityObservation, callTo_NextScreen and every step of onUpdatedInspection read and
     * write the list at this index.
     */
    private int globalposition;
    /**
     * ID of the observation being elevated. The elevation step of onUpdatedInspection fills it and
     * passes it to the create screen as elevatedFromObservationID.
     */
    public String globalElevatedFromObservationID = "";

    /**
     * Observation type picked for a new elevated observation by the type lookup in
     * onUpdatedInspection. When no type matches, these keep the values from an earlier elevation,
     * and both are empty strings before the first one, so the create screen then receives those
     * values as typeID and typeName.
     */
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";
    private boolean isElevated;


    public boolean nc_FORM = false;
    public boolean swn_Form = false;
    /**
     * Observation types that the elevation step searches, by ID or by name, for the elevated-to
     * type of the current observation. The first entry that matches on either supplies the type of
     * the new observation.
     */
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    private String ObservationTypeId;
    private String ObservationTypeName;
    /**
     * Inspection members parsed from InspectionMembers. Both lists are cleared and refilled
     * together and hold the same ActionByDetail objects, so a change to a member through one list
     * also appears through the other. Only the first list is handed to the shared inspection
     * model.
     */
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    /**
     * Last ObservationDetail object parsed by onViewedQualityObservation. callTo_NextScreen reads
     * the observation type ID and name from it, so it has to be parsed before the update screen
     * opens for the bundle to carry a type.
     */
    JSONObject observationDetailObject;
    /**
     * Whether the closure reply reported a closure commitment request. It is written only by
     * getListAllIssue and keeps its previous value when that reply fails or cannot be parsed.
     */
    private boolean isClosureCommitmentRequestPresent = false;

    /**
     * Preferences opened with Constants.SHARED_PREFERENCES_NAME. Their USERID entry is compared
     * with the inspection creator in onViewedQualityObservation to decide whether the current user
     * counts as the raiser or as the one who must act.
     */
    private SharedPreferences sharedPreferences;
    private SPCL_DatabaseHandler spcl_databaseHandler;
                          /**
                           * Views of the status bottom sheet. initBottomSheet rebinds them to the
                           * views of each new sheet, so they always point at the sheet opened most
                           * recently, and any code touching them must run after initBottomSheet
                           * for that sheet.
                           */
                          TextView reason_read_more_lbl,analysedRootCause_read_more_lbl,
            analysedRootCauseDescription_read_more_lbl,closure_read_more_lbl,actionOn_lbl,
            analysedRootCause_Value,analysedRootCauseDescription_Value, Status_Value, closureRemarkOrActionTaken_Value,actionOn_Value,reason_Value;
    RelativeLayout reason_layout,actionOn_layout;
    /**
     * Host activity captured in onAttach. onResume uses its window, and the connectivity checks in
     * onActivityResult and in both attachment helpers use it, so all of these need onAttach to
     * have received an Activity context.
     */
    private AppCompatActivity activity;

    /**
     * Inflates the layout, starts the log request, looks up the views and wires the list. The
     * request needs only the activity and the session constants, not the views, so it can start
     * before they are found. The adapter receives this fragment as its listener for item clicks,
     * attachment clicks and escalation, together with the child fragment manager and the backing
     * list, which is why the callbacks below index that same list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_observation__log, container, false);
        CallObseravationLog();
        // The two models come from the application object, so edits made here reach every other
        // screen that uses the same instances, and values they set earlier are already present
        // when this dialog reads them.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Mode 0 is Context.MODE_PRIVATE, the same mode the attachment helpers pass by name, so
        // both read the same preference file.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);


        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        txt_nodata = (TextView) view.findViewById(R.id.txt_nodata);
        layout_main = (RelativeLayout) view.findViewById(R.id.layout_main);

        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        toolbar_layout=(RelativeLayout) view.findViewById(R.id.toolbar_layout);
        imageView_Discard=(ImageView) view.findViewById(R.id.imageView_Discard);
        progressBar.setVisibility(View.VISIBLE);
        textView_Cancel = (ImageView) view.findViewById(R.id.textView_Cancel);

        Observation_type_title = (TextView) view.findViewById(R.id.Observation_type_title);
        // The title is read from Constants.isHeader, which onViewedQualityObservation later
        // overwrites with the observation type name. A dialog created after that shows the most
        // recently parsed type, not necessarily the one of its own observation.
        Observation_type_title.setText(Constants.isHeader);

        textView_Cancel.setOnClickListener(this);
        imageView_Discard.setOnClickListener(this);
        recyclerView_observationLog = (RecyclerView) view.findViewById(R.id.recyclerView_observationLog);

        // Passing false tells the RecyclerView its size may change with its content, so it can
        // resize as log rows are appended after the reply arrives.
        recyclerView_observationLog.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView_observationLog.setLayoutManager(mLayoutManager);

        // The adapter keeps a reference to observationLogModelArrayList, so this fragment and the
        // adapter share one list. The three trailing arguments register this fragment for the
        // adapter's listener interfaces, and the child fragment manager lets the adapter open
        // dialogs nested under this one.
        observationLogListAdapter = new Observation_Log_ListAdapter(this, getActivity(), getChildFragmentManager(), observationLogModelArrayList, this,this,this);
        recyclerView_observationLog.setAdapter(observationLogListAdapter);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_Back.setOnClickListener(this);
        // Background image and theme color come from the shared helper. applyTheme has to run
        // after every view it colors has been found, which is why it is the last step before the
        // view is returned.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;

    }

    /**
     * Get inspection API Method
     */
    public void callToGetInspectionDetails() {
        // Drops a call arriving less than 1000 ms after the last accepted one. Example: a call at
        // 5000 ms sets the stamp to 5000; a call at 5600 ms is dropped, since 600 is below 1000; a
        // call at 6100 ms passes and sets the stamp to 6100. The stamp is read again after the
        // check, so it holds the time of the accepted call.
        long SystemClockTime = SystemClock.elapsedRealtime();
        if (SystemClockTime - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The body is flat: user, role, department and inspection ID at the top level, unlike the
        // log and closure requests, which nest session fields under SessionData. inspectionID is
        // whatever getEscalatedStatus stored, so this call follows that one.
        fetchDataRequestObject = new JSONObject();
        try {
            System.out.println("callToGetInspectionDetails");
            fetchDataRequestObject.put("UserId", Constants.USER_ID);
            fetchDataRequestObject.put("RoleId", Constants.ROLE_ID);
            fetchDataRequestObject.put("DepartmentName", "Quality");
            fetchDataRequestObject.put("InspectionId", inspectionID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Offline, only a toast appears; no loader was started, so there is none to hide, and the
        // escalation chain stops at this point without sending anything.
        if (Connectivity.isConnected(getActivity())) {

            // The loader shown here is hidden at the start of onViewedInspection, which processes
            // the inspection-details reply; a reply that never arrives leaves the loader on
            // screen.
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), fetchDataRequestObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * Requests the log for the observation held in Constants.ObservationID, so that static must be
     * set before this dialog is created. The body nests UserId, RoleId and department under
     * SessionData. The connectivity check and the send sit inside the same try as the JSON
     * building, so a JSONException while building skips the request entirely.
     */
    private void CallObseravationLog() {
        JSONObject fetchInspectionObservationRequestObject = new JSONObject();
        try {
            fetchInspectionObservationRequestObject.put("observationId", Constants.ObservationID);
            JSONObject sessionDataObject = new JSONObject();
            sessionDataObject.put("UserId", Constants.USER_ID);
            sessionDataObject.put("RoleId", Constants.ROLE_ID);
            sessionDataObject.put("DepartmentName", "QUALITY");
            fetchInspectionObservationRequestObject.put("SessionData", sessionDataObject);
            System.out.println("#@ obs log request object : " + fetchInspectionObservationRequestObject);
            if (Connectivity.isConnected(getActivity())) {
                new Fetch_Quality_Inspection_Observation_Log_Async().fetchObservationLogAPI(getActivity(), fetchInspectionObservationRequestObject, this);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the log reply into ObservationLog_Model rows. The reply's message is toasted whether
     * or not the call succeeded, but rows are read only on success. A null, empty or literal null
     * body is ignored. A body that is not valid JSON, or has no message, throws inside the try;
     * only the stack trace is printed, and the overlay stays visible.
     */
    @Override
    public void onFetchedAllDataInspection(boolean isCallSucess, String responce) {
        isLastPage = false;
        loading = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (responce != null && !responce.isEmpty() && !responce.equals("null")) {
            try {
                JSONObject rootJsonObject = new JSONObject(responce);
                new GlobalToast().showToastMessage(getActivity(), rootJsonObject.getString(Constants.KEY_MESSAGE));
                if (isCallSucess) {
                    // Data.ObservationDetails holds one object per log entry. The rows keep the
                    // server's order, which is the order the adapter shows and the position
                    // onObservationItemClick receives.
                    JSONArray observationLogArray = rootJsonObject.getJSONObject("Data").getJSONArray("ObservationDetails");
                    // isNull(0) is also true for an empty array, because there is no element at
                    // index 0. Zero entries therefore show the no-data text and hide the main
                    // layout, while one or more entries show the layout and hide the text. The
                    // loop below then runs zero or more times.
                    if (observationLogArray.isNull(0)) {
                        layout_main.setVisibility(View.GONE);
                        txt_nodata.setVisibility(View.VISIBLE);
                        txt_nodata.setText("No Data Found");
                    } else {
                        layout_main.setVisibility(View.VISIBLE);
                        txt_nodata.setVisibility(View.GONE);
                    }
                    // getString and getJSONArray throw when a key is missing, which ends the loop
                    // in the catch. Entries before the bad one stay in the list, but
                    // notifyDataSetChanged and the overlay hide are skipped. Example: if the third
                    // of five entries lacks Reason, two rows sit in the backing list and are not
                    // shown until something else refreshes the adapter.
                    int length = observationLogArray.length();
                    for (int count = 0; count < length; count++) {
                        ObservationLog_Model observationLogModel = new ObservationLog_Model();
                        observationLogModel.setObservationId(observationLogArray.getJSONObject(count).getString("ObservationId"));
                        observationLogModel.setObservationNumber(observationLogArray.getJSONObject(count).getString("ObservationNumber"));
                        observationLogModel.setLogStatus(observationLogArray.getJSONObject(count).getString("LogStatus"));
                        observationLogModel.setActionBy(observationLogArray.getJSONObject(count).getString("ActionBy"));
                        observationLogModel.setObservationLogDateString(observationLogArray.getJSONObject(count).getString("ObservationLogDateString"));
                        observationLogModel.setReason(observationLogArray.getJSONObject(count).getString("Reason"));
                        observationLogModel.setClosureCommitmentRequestStatus(observationLogArray.getJSONObject(count).getString("ClosureCommitmentRequestStatus"));
                        observationLogModel.setAnalyseRootCauseDescription(observationLogArray.getJSONObject(count).getString("AnalyseRootCauseDescription"));
                        observationLogModel.setAnalyseRootCause(observationLogArray.getJSONObject(count).getString("AnalyseRootCause"));
                        observationLogModel.setActionTakenRemark(observationLogArray.getJSONObject(count).getString("ActionTakenRemark"));
                        observationLogModel.setLogStatusId(observationLogArray.getJSONObject(count).getString("LogStatusId"));
                        observationLogModel.setObservationLogDate(observationLogArray.getJSONObject(count).getString("ObservationLogDate"));
                        observationLogModel.setStatusEventImage(observationLogArray.getJSONObject(count).getString("StatusEventImage"));
                        observationLogModel.setRequestedBy(observationLogArray.getJSONObject(count).getString("RequestedBy"));
                        observationLogModel.setRequestedOn(observationLogArray.getJSONObject(count).getString("RequestedOn"));
                        observationLogModel.setApprovedBy(observationLogArray.getJSONObject(count).getString("ApprovedBy"));
                        observationLogModel.setApprovedOn(observationLogArray.getJSONObject(count).getString("ApprovedOn"));
                        observationLogModel.setRejectedBy(observationLogArray.getJSONObject(count).getString("RejectedBy"));
                        observationLogModel.setRejectionOn(observationLogArray.getJSONObject(count).getString("RejectionOn"));
                        observationLogModel.setRejectionReason(observationLogArray.getJSONObject(count).getString("RejectionReason"));
                        observationLogModel.setExpiredOn(observationLogArray.getJSONObject(count).getString("ExpiredOn"));
                        observationLogModel.setObservationLogId(observationLogArray.getJSONObject(count).getString("ObservationLogId"));
                        observationLogModel.setClosureCommitmentRequestId(observationLogArray.getJSONObject(count).getString("ClosureCommitmentRequestId"));
                        observationLogModel.setClosureCommitmentRequestStatusId(observationLogArray.getJSONObject(count).getString("ClosureCommitmentRequestStatusId"));
                        observationLogModel.setRequestedAs(observationLogArray.getJSONObject(count).getString("RequestedAs"));
                        observationLogModel.setInspectionId(observationLogArray.getJSONObject(count).getString("InspectionId"));
                        // The escalation fields name the observations this entry was escalated to
                        // and from. getEscalatedStatus receives such IDs and numbers later,
                        // starting the inspection and observation requests for the to-observation.
                        observationLogModel.setEscalatedNCORSWNToObservationId(observationLogArray.getJSONObject(count).getString("EscalatedNCORSWNToObservationId"));
                        observationLogModel.setEscalatedNCORSWNToObservationNumber(observationLogArray.getJSONObject(count).getString("EscalatedNCORSWNToObservationNumber"));
                        observationLogModel.setEscalatedNCORSWNFromObservationId(observationLogArray.getJSONObject(count).getString("EscalatedNCORSWNFromObservationId"));
                        observationLogModel.setEscalatedNCORSWNFromObservationNumber(observationLogArray.getJSONObject(count).getString("EscalatedNCORSWNFromObservationNumber"));
                        observationLogModel.setIsEscalteNCCreated(observationLogArray.getJSONObject(count).getString("isEscalteNCCreated"));
                        observationLogModel.setIsEscalteSWNCreated(observationLogArray.getJSONObject(count).getString("isEscalteSWNCreated"));
                        // AttachmentDetails is stored as the raw JSONArray rather than parsed
                        // here. ShowAttachment parses an array of this shape, reading file name,
                        // description, extension and path from each entry, when an attachment
                        // click delivers one.
                        observationLogModel.setAttachArray(observationLogArray.getJSONObject(count).getJSONArray("AttachmentDetails"));

                        // Rows are appended, never replaced, so if this callback runs again the
                        // earlier rows stay in front of the new ones.
                        observationLogModelArrayList.add(observationLogModel);
                    }
                    observationLogListAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the host only when the context is an Activity. The cast to AppCompatActivity assumes
     * every such host is one; a plain Activity would throw ClassCastException here, and a
     * non-Activity context leaves the field null for onResume and the connectivity checks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            activity = ((AppCompatActivity) context);
        }
    }
    /**
     * Both close icons share one branch. When Constants.isObservationLogBack is set, the activity
     * back stack is popped down to the Search entry and the flag is cleared; otherwise only this
     * dialog is dismissed. The back arrow always just dismisses. Any other view ID falls through
     * to the default case and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Discard:
            case R.id.textView_Cancel:
                if (Constants.isObservationLogBack) {
                    // Flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named
                    // Search is popped together with every entry above it, and the pop runs
                    // immediately instead of being queued. Clearing the flag afterwards makes the
                    // next close go to dismiss.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("Search", 1);
                    Constants.isObservationLogBack =false;

                } else {
                    dismiss();
                }

                break;
            case R.id.img_Back:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Sets pan mode on the host window each time the dialog resumes, so a focused input is
     * scrolled into view rather than the window being resized. It uses the activity captured in
     * onAttach; if that context was not an Activity, the field is null here and the call throws.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    /**
     * The position indexes observationLogModelArrayList, the adapter's own list, so the sheet
     * shows the model of the row that was tapped.
     */
    @Override
    public void onObservationItemClick(int position) {
        showBottomSheetDialog(observationLogModelArrayList.get(position));

    }

    /**
     * ShowAttachment is an inner class, so the popup it builds fills this fragment's
     * attachment_model_classes and uses this fragment's child fragment manager for its adapter.
     */
    @Override
    public void onObservationAttachmentClick(int position, JSONArray jsonArray) {
        new ShowAttachment().showAttach(getActivity(),jsonArray);
    }

    /**
     * Starts the escalation chain. The inspection ID and the to-observation ID stored here drive
     * the inspection, observation and closure requests that follow; the from-number is stored for
     * this dialog. The request goes through the one-second debounce, but these fields are written
     * before the debounce is checked, so a dropped second tap still overwrites them with its own
     * values.
     */
    @Override
    public void getEscalatedStatus(int observationLogSize, String INS_ID, String escalatedNCORSWNToObservationId, String escalatedNCORSWNFromObservationNumber) {
        this.inspectionID = INS_ID;
        this.escalatedNCORSWNToObservationId = escalatedNCORSWNToObservationId;
        this.escalatedNCORSWNFromObservationNumber = escalatedNCORSWNFromObservationNumber;
        callToGetInspectionDetails();
    }










    // Add Observation Array List

    @Override
    public void onViewedQualityObservation(boolean isSuccess, String response) {
        // Builds a full Quality_Inspection_Observation_Model for the escalated observation, puts
        // it in place of the stub at globalposition, and opens the update screen.
        // ObservationDetail, ObservationType, BestPractice, SWN, ClosureCommitment and Elevate are
        // each read only when present and non-null, so an absent section leaves its fields unset.
        // A missing key inside a present section throws, which skips the rest, including the
        // screen change; only the stack trace is printed.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonObjectResponse = new JSONObject(response);
                new GlobalToast().showToastMessage(getActivity(), jsonObjectResponse.getString("Message"));
                if (isSuccess) {
                    // Fetch Data For Observation
                    JSONObject jsonObjectData = jsonObjectResponse.getJSONObject("Data");

                    Quality_Inspection_Observation_Model qualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                    // The status ID field is filled with the inspection ID, and the status name
                    // with the name parseData stored on the shared inspection model; both are
                    // carried to the update screen with the rest of the model.
                    qualityInspectionObservationModel.setInspectionStatusId(inspectionID);
                    qualityInspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                    // Get Observation Detail Object
                    if (!jsonObjectData.isNull("ObservationDetail")) {

                        observationDetailObject = new JSONObject();
                        observationDetailObject = jsonObjectData.getJSONObject("ObservationDetail");

                        qualityInspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                        qualityInspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));

                        qualityInspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                        qualityInspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        qualityInspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        qualityInspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                        // Also becomes the title of the next log dialog that is created, because
                        // onCreateView reads Constants.isHeader when it sets the title.
                        Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                        qualityInspectionObservationModel.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                        qualityInspectionObservationModel.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));

                        qualityInspectionObservationModel.setObservationDate(observationDetailObject.getString("ObservationDate"));

                        qualityInspectionObservationModel.setRegionID(observationDetailObject.getString("RegionId"));
                        qualityInspectionObservationModel.setRegionName(observationDetailObject.getString("RegionName"));

                        qualityInspectionObservationModel.setProjectID(observationDetailObject.getString("ProjectId"));
                        qualityInspectionObservationModel.setProjectName(observationDetailObject.getString("ProjectName"));

                        qualityInspectionObservationModel.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                        qualityInspectionObservationModel.setLocationName(observationDetailObject.getString("ProjectLocationName"));

                        qualityInspectionObservationModel.setLocationDetails(observationDetailObject.getString("LocationDetails"));

                        qualityInspectionObservationModel.setSourceType(observationDetailObject.getString("SourceType"));

                        qualityInspectionObservationModel.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                        qualityInspectionObservationModel.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));

                        qualityInspectionObservationModel.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                        qualityInspectionObservationModel.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));

                        qualityInspectionObservationModel.setIsElevated(observationDetailObject.getString("IsElevated"));

                        System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));

                        System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));
                    }


                    if (!jsonObjectData.isNull("ObservationType")) {
                        JSONObject getObservationType = new JSONObject();
                        getObservationType = jsonObjectData.getJSONObject("ObservationType");

                        // The customer name is read only for customer-complaint inspections,
                        // compared ignoring case; every other type gets an empty string. For those
                        // types the CustomerName key may therefore be absent without ending the
                        // parse, while a customer complaint without it throws and skips the rest
                        // of the method.
                        if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                            System.out.println("Set Customer Name :- " + getObservationType.getString("CustomerName"));
                            qualityInspectionObservationModel.setCustomerName(getObservationType.getString("CustomerName"));
                        } else {
                            qualityInspectionObservationModel.setCustomerName("");
                        }

                        qualityInspectionObservationModel.setConstructionActivityID(getObservationType.getString("ConstructionActivityId"));
                        qualityInspectionObservationModel.setConstructionActivityName(getObservationType.getString("ConstructiveActivityName"));

                        qualityInspectionObservationModel.setCategoryID(getObservationType.getString("ObservationCategoryId"));
                        qualityInspectionObservationModel.setCategoryName(getObservationType.getString("ObservationcategoryName"));

                        qualityInspectionObservationModel.setDescription(getObservationType.getString("ObservationDescription"));

                        qualityInspectionObservationModel.setQualityDefectName(getObservationType.getString("DefectName"));
                        qualityInspectionObservationModel.setQualityDefectID(getObservationType.getString("DefectId"));

                        qualityInspectionObservationModel.setRootCauseID(getObservationType.getString("RootCauseId"));
                        qualityInspectionObservationModel.setRootCauseName(getObservationType.getString("RootcauseName"));

                        qualityInspectionObservationModel.setOtherRootCause(getObservationType.getString("OtherRootCause"));
                        qualityInspectionObservationModel.setRootCauseDescription(getObservationType.getString("Comment"));

                        qualityInspectionObservationModel.setCorrectiveActionID(getObservationType.getString("CorrectiveActionId"));
                        qualityInspectionObservationModel.setCorrectiveActionName(getObservationType.getString("CorrectiveActionName"));

                        qualityInspectionObservationModel.setOtherCorrectiveAction(getObservationType.getString("OtherCorrectiveAction"));
                        qualityInspectionObservationModel.setCorrectiveActionDescription(getObservationType.getString("CorrectiveActionDescription"));

                        qualityInspectionObservationModel.setSubActivity(getObservationType.getString("SubActivity"));
                        qualityInspectionObservationModel.setActionByID(getObservationType.getString("ActionBy"));
                        qualityInspectionObservationModel.setActionByName(getObservationType.getString("ActionByName"));

                        System.out.println("Set Other Action By :- " + getObservationType.getString("OtherActionBy"));
                        qualityInspectionObservationModel.setOtherActionBy(getObservationType.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + getObservationType.getString("ActionByName"));

                        qualityInspectionObservationModel.setTargetDate(getObservationType.getString("TargetDate"));
                        qualityInspectionObservationModel.setImpactID(getObservationType.getString("ImpactId"));
                        qualityInspectionObservationModel.setLikelihoodID(getObservationType.getString("LikelihoodId"));

                        // The null check and the has check both pass only for a present, non-null
                        // array. An empty array leaves the two attachment lists unset on the model
                        // instead of setting them to empty lists, and the upload helpers skip a
                        // list that is null.
                        if (!getObservationType.isNull("ObservationAttachments")) {
                            if (getObservationType.has("ObservationAttachments")) {

                                if (getObservationType.getJSONArray("ObservationAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                            sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();

                                    ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                            sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();

                                    for (int j = 0; j < getObservationType.getJSONArray("ObservationAttachments").length();
                                         j++) {


                                        JSONObject getBestPracticeObjectAtPosition =
                                                getObservationType.getJSONArray("ObservationAttachments").getJSONObject(j);

                                        // Case-insensitive extension match, so .png, .PNG, .jpg
                                        // and .JPEG all count as images, while anything else, for
                                        // example .pdf or .gif, becomes a document. The Base64
                                        // text from MobilAttachmentString is kept on each model;
                                        // callToStoreAttachements reads that text when it queues
                                        // the files for upload.
                                        if (getBestPracticeObjectAtPosition.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                getBestPracticeObjectAtPosition.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                                getBestPracticeObjectAtPosition.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(getBestPracticeObjectAtPosition.getString(
                                                    "FilePath"
                                            ));
                                            sd_best_practices_image_attachments_model.setImageDescription(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentDescription"
                                            ));

                                            sd_best_practices_image_attachments_model.setImageBase64(getBestPracticeObjectAtPosition.getString(
                                                    "MobilAttachmentString"
                                            ));

                                            System.out.println("Image Base 64 :- " + getBestPracticeObjectAtPosition.getString(
                                                    "MobilAttachmentString"
                                            ));


                                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model.setFileName(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentFileName"));
                                            sd_best_practices_document_attachments_model.setFileUrl(getBestPracticeObjectAtPosition.getString(
                                                    "FilePath"
                                            ));
                                            sd_best_practices_document_attachments_model.setDescription(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentDescription"
                                            ));

                                            sd_best_practices_document_attachments_model.setFileBase64(getBestPracticeObjectAtPosition.getString(
                                                    "MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + getBestPracticeObjectAtPosition.getString(
                                                    "MobilAttachmentString"));

                                            sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_modelArrayList.size());
                                    System.out.println("Set Document Array List Size :- " + sd_best_practices_document_attachments_modelArrayList.size());

                                    qualityInspectionObservationModel.setObservationDocumentAttachmentsArrayList(sd_best_practices_document_attachments_modelArrayList);
                                    qualityInspectionObservationModel.setObservationImageAttachmentsArrayList(sd_best_practices_image_attachments_modelArrayList);
                                }
                            }

                        }
                    }


                    if (!jsonObjectData.isNull("BestPractice")) {
                        JSONObject getBestPractice = new JSONObject();
                        getBestPractice = jsonObjectData.getJSONObject("BestPractice");


                        qualityInspectionObservationModel.setBestPracticeLevelName(getBestPractice.getString("BestPracticeLevel"));

                        qualityInspectionObservationModel.setBestPracticeStatusId(getBestPractice.getString("BestPracticeStatusId"));
                        qualityInspectionObservationModel.setBestPracticeStatusName(getBestPractice.getString("BestPractiseStatusName"));

                        qualityInspectionObservationModel.setBestPracticeClosureRemark(getBestPractice.getString("ClosureRemark"));
                        System.out.println("Set Best Practice Status Id :- " + getBestPractice.getString("BestPracticeStatusId"));
                        System.out.println("Set Best Practice Status Name :- " + getBestPractice.getString("BestPractiseStatusName"));

                        System.out.println("Set Best Practice Approver :- " + getBestPractice.getBoolean("isBestPracticeApprover"));
                        qualityInspectionObservationModel.setBestPracticeApprover(getBestPractice.getBoolean("isBestPracticeApprover"));

                        qualityInspectionObservationModel.setBestPracticeDescription(getBestPractice.getString("BestPracticeDescription"));

                        // A status named Pending Approval, ignoring case, blanks the approver
                        // fields and the closure remark, overriding the remark set a few lines
                        // earlier. Any other status reads approver ID, name, designation and
                        // remark from the reply, so those keys must exist in that case or parsing
                        // stops here.
                        if (getBestPractice.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                            qualityInspectionObservationModel.setBestPracticeApprovedById("");
                            qualityInspectionObservationModel.setBestPracticeApprovedByName("");
                            qualityInspectionObservationModel.setBestPracticeApprovedByRole("");
                            qualityInspectionObservationModel.setBestPracticeApprovedOn("");
                            qualityInspectionObservationModel.setBestPracticeClosureRemark("");
                        } else {
                            qualityInspectionObservationModel.setBestPracticeApprovedById(getBestPractice.getString("BestPracticeApprovedBy"));
                            qualityInspectionObservationModel.setBestPracticeApprovedByName(getBestPractice.getString("BestPracticeApprovedByName"));
                            qualityInspectionObservationModel.setBestPracticeApprovedByRole(getBestPractice.getString("BestPracticeApprovedByDesignation"));
                            qualityInspectionObservationModel.setBestPracticeClosureRemark(getBestPractice.getString("ClosureRemark"));


                            // Only a date that is neither empty nor the text null goes through
                            // convertDateIntoStandardFormat; the two other forms are stored
                            // exactly as received, so the model may hold an empty string or the
                            // word null instead of a converted date.
                            if (getBestPractice.getString("BestPracticeApprovedDate") != null) {
                                if (!getBestPractice.getString("BestPracticeApprovedDate").isEmpty()) {
                                    if (!getBestPractice.getString("BestPracticeApprovedDate").equals("null")) {
                                        qualityInspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions
                                                .convertDateIntoStandardFormat(getBestPractice.getString("BestPracticeApprovedDate")));
                                    } else {
                                        qualityInspectionObservationModel.setBestPracticeApprovedOn(getBestPractice.getString("BestPracticeApprovedDate"));
                                    }
                                } else {
                                    qualityInspectionObservationModel.setBestPracticeApprovedOn(getBestPractice.getString("BestPracticeApprovedDate"));
                                }
                            } else {
                                qualityInspectionObservationModel.setBestPracticeApprovedOn(getBestPractice.getString("BestPracticeApprovedDate"));
                            }

                        }

                        // Best-practice attachments follow the same image-or-document split and
                        // are stored in the best-practice lists, separate from the observation's
                        // own attachments. An empty array again leaves both lists unset.
                        if (!getBestPractice.isNull("BestPracticeAttachments")) {
                            if (getBestPractice.has("BestPracticeAttachments")) {

                                if (getBestPractice.getJSONArray("BestPracticeAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                            sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();

                                    ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                            sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();

                                    for (int j = 0; j < getBestPractice.getJSONArray("BestPracticeAttachments").length();
                                         j++) {


                                        JSONObject getBestPracticeObjectAtPosition =
                                                getBestPractice.getJSONArray("BestPracticeAttachments").getJSONObject(j);

                                        if (getBestPracticeObjectAtPosition.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                getBestPracticeObjectAtPosition.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                getBestPracticeObjectAtPosition.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(getBestPracticeObjectAtPosition.getString(
                                                    "FilePath"
                                            ));
                                            sd_best_practices_image_attachments_model.setImageDescription(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentDescription"
                                            ));

                                            sd_best_practices_image_attachments_model.setImageBase64(getBestPracticeObjectAtPosition.getString(
                                                    "MobilAttachmentString"
                                            ));


                                            sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model.setFileName(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentFileName"));
                                            sd_best_practices_document_attachments_model.setFileUrl(getBestPracticeObjectAtPosition.getString(
                                                    "FilePath"
                                            ));
                                            sd_best_practices_document_attachments_model.setDescription(getBestPracticeObjectAtPosition.getString(
                                                    "AttachmentDescription"
                                            ));

                                            sd_best_practices_document_attachments_model.setFileBase64(getBestPracticeObjectAtPosition.getString(
                                                    "MobilAttachmentString"
                                            ));

                                            sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                                        }
                                    }

                                    qualityInspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(sd_best_practices_document_attachments_modelArrayList);
                                    qualityInspectionObservationModel.setBestPracticeImageAttachmentsArrayList(sd_best_practices_image_attachments_modelArrayList);
                                }
                            }

                        }
                    }


                    // Add SWN Checking

                    if (!jsonObjectData.isNull("SWN")) {
                        // The section's supervisor and project-manager IDs and names are copied
                        // only when the section is present. When it is absent the model keeps them
                        // unset, and the elevation step later copies those unset values into any
                        // new observation.
                        JSONObject getSWNObject = new JSONObject();
                        getSWNObject = jsonObjectData.getJSONObject("SWN");

                        qualityInspectionObservationModel.setSwnEnggSupervisorID(getSWNObject.getString("SWNTo"));

                        qualityInspectionObservationModel.setSwnEnggSupervisorName(getSWNObject.getString("SWNToName"));
                        qualityInspectionObservationModel.setSwnEnggSupervisorRole(getSWNObject.getString("SWNToDesignation"));

                        qualityInspectionObservationModel.setSwnProjectManagerID(getSWNObject.getString("SWNProjectManagerId"));
                        qualityInspectionObservationModel.setSwnProjectManagerName(getSWNObject.getString("SWNProjectManagerName"));


                    }





                    // Add Closure Remark

                    if (!jsonObjectData.isNull("ClosureCommitment")) {

                        // Closure attachments are split into image and document lists. These are
                        // the lists the close and elevation steps of onUpdatedInspection pass to
                        // callToStoreClosureAttachements. The remark is read even when there are
                        // no attachments, and a remark that is not null, empty or the text null
                        // later marks the observation closed in the close step.
                        JSONObject getClosureCommitmentObject = new JSONObject();
                        getClosureCommitmentObject = jsonObjectData.getJSONObject("ClosureCommitment");

                        if (!getClosureCommitmentObject.isNull("ClosureAttachments")) {

                            if (getClosureCommitmentObject.getJSONArray("ClosureAttachments").length() > 0) {

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList = new ArrayList<>();
                                for (int i = 0; i < getClosureCommitmentObject.getJSONArray("ClosureAttachments").length();
                                     i++) {


                                    JSONObject jsonObject_Closure =
                                            getClosureCommitmentObject.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    if (jsonObject_Closure.getString("FileExtension").equalsIgnoreCase(".png") ||
                                            jsonObject_Closure.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                            jsonObject_Closure.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                        sd_best_practices_image_attachments_model.setFileName(jsonObject_Closure.getString(
                                                "AttachmentFileName"));
                                        sd_best_practices_image_attachments_model.setFileUrl(jsonObject_Closure.getString(
                                                "FilePath"
                                        ));
                                        sd_best_practices_image_attachments_model.setImageDescription(jsonObject_Closure.getString(
                                                "AttachmentDescription"
                                        ));

                                        sd_best_practices_image_attachments_model.setImageBase64(jsonObject_Closure.getString(
                                                "MobilAttachmentString"
                                        ));


                                        sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                        sd_best_practices_document_attachments_model.setFileName(jsonObject_Closure.getString(
                                                "AttachmentFileName"));
                                        sd_best_practices_document_attachments_model.setFileUrl(jsonObject_Closure.getString(
                                                "FilePath"
                                        ));
                                        sd_best_practices_document_attachments_model.setDescription(jsonObject_Closure.getString(
                                                "AttachmentDescription"
                                        ));

                                        sd_best_practices_document_attachments_model.setFileBase64(jsonObject_Closure.getString(
                                                "MobilAttachmentString"
                                        ));

                                        sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                                    }
                                }

                                qualityInspectionObservationModel.setClosureDocumentAttachmentsArrayList(sd_best_practices_document_attachments_modelArrayList);
                                qualityInspectionObservationModel.setClosureImageAttachmentsArrayList(sd_best_practices_image_attachments_modelArrayList);
                            }
                        }

                        qualityInspectionObservationModel.setClosureRemarks(getClosureCommitmentObject.getString("ClosureRemark"));
                        System.out.println("Get Closure Remark :- " + getClosureCommitmentObject.getString("ClosureRemark"));
                        System.out.println("Set Closure Remark :- " + qualityInspectionObservationModel.getClosureRemarks());

                    }


                    // Elevate data records the type, ID and number this observation was elevated
                    // to and the ID it came from. These fields travel with the model into the
                    // update screen, whose returned values the elevation step later matches
                    // against originalObservationTypeArrayList.
                    if (!jsonObjectData.isNull("Elevate")) {


                        JSONObject getElevateObject = new JSONObject();
                        getElevateObject = jsonObjectData.getJSONObject("Elevate");

                        qualityInspectionObservationModel.setElevatedToObservationTypeID(getElevateObject.getString(
                                "ElevatedToObservationTypeId"
                        ));
                        qualityInspectionObservationModel.setElevatedToObservationTypeName(getElevateObject.getString(
                                "ElevateToObservationTypeName"
                        ));
                        qualityInspectionObservationModel.setElevatedToObservationID(getElevateObject.getString(
                                "ElevatedToObservationId"
                        ));
                        qualityInspectionObservationModel.setElevatedToObservationNumber(getElevateObject.getString(
                                "ElevatedToObservationNumber"
                        ));
                        qualityInspectionObservationModel.setElevatedFromObservationID(getElevateObject.getString(
                                "ElevatedFromObservationId"
                        ));
                        qualityInspectionObservationModel.setElevatedObConstant(getElevateObject.getString(
                                "ElevateToObservationTypeNameConstant"
                        ));

                        // Same date rule as the approval date: an empty value or the text null is
                        // stored unchanged, and anything else is converted to the standard format
                        // before being set.
                        if (getElevateObject.getString("ElevatedDate") != null) {
                            if (!getElevateObject.getString("ElevatedDate").isEmpty()) {
                                if (!getElevateObject.getString("ElevatedDate").equals("null")) {
                                    qualityInspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(getElevateObject.getString(
                                            "ElevatedDate"
                                    )));
                                } else {
                                    qualityInspectionObservationModel.setElevatedDate(getElevateObject.getString(
                                            "ElevatedDate"
                                    ));
                                }
                            } else {
                                qualityInspectionObservationModel.setElevatedDate(getElevateObject.getString(
                                        "ElevatedDate"
                                ));
                            }
                        } else {
                            qualityInspectionObservationModel.setElevatedDate(getElevateObject.getString(
                                    "ElevatedDate"
                            ));
                        }

                        qualityInspectionObservationModel.setElevatedBy(getElevateObject.getString(
                                "ElevatedBy"
                        ));

                    }


                    qualityInspectionObservationModel.setShowCancel(false);

                    // The stub at globalposition is replaced by the full model. List.set throws
                    // IndexOutOfBoundsException when globalposition is not below the list size,
                    // for example 0 on an empty list, and that exception is not caught by the
                    // JSONException handler below.
                    System.out.println("============================== Update Observation Details ======================================");

                    //Add it in Updated Model

                    inspectionObservationsArrayList.set(globalposition,qualityInspectionObservationModel);
                    System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                    // The shared inspection model receives the same list object, so later edits to
                    // this list also show through the model without calling the setter again.
                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);


                    if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList()
                    != null) {
                        System.out.println("Observation Number of Images :- " +
                                inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                    }
                    if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList()
                    != null) {
                        System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition)
                                .getObservationDocumentAttachmentsArrayList().size());
                    }


                    // The current user, from the USERID preference with an empty default, counts
                    // as the raiser when it equals the inspection creator ignoring case, and as
                    // the one who must act otherwise. getListAllIssue writes the same two
                    // Constants flags from the closure reply, so whichever reply is handled last
                    // decides their final values.
                    if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(
                            sharedPreferences.getString("USERID", "")
                    )) {

                        Constants.isRaisedBy = false;
                        Constants.isActionBy = true;

                    } else {

                        Constants.isActionBy = false;
                        Constants.isRaisedBy = true;

                    }
                    // The screen opens only after the model is in the list, because
                    // callTo_NextScreen serializes the entry at globalposition into the bundle;
                    // calling it earlier would send the stub.
                    callTo_NextScreen();


                } else {

                    // On a failed call the message is checked for an invalid-token text, and the
                    // user is logged out only when it matches; other failures end with the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObjectResponse.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

    }




    /**
     * Opens Update_Quality_Internal_Observation_MainFragment as a dialog with target request code
     * 102. The bundle carries region, project and location from the shared inspection model, the
     * inspection ID under inspectionTypeID, the observation type from observationDetailObject, the
     * list index and the full model. Both form flags are false.
     */
    private void callTo_NextScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
        bundle.putBoolean("NC_FORM",false);
        bundle.putBoolean("SWN_FORM",false);

        bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
        bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
        bundle.putString("inspectionTypeID",inspectionID);
        bundle.putString("inspectionTypeName",updateQualityInspectionModel.getInspectionTypeName());

        try {
            // If either type key is missing, the catch lets the method continue: the bundle simply
            // lacks typeID or typeName and the screen still opens. A null observationDetailObject
            // throws NullPointerException instead, which this catch does not handle.
            bundle.putString("typeID",observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName",observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putInt("index",globalposition);
        bundle.putSerializable("object",inspectionObservationsArrayList.get(globalposition));
        // Hides the loader that was shown for the observation-details request before the update
        // screen appears on top of this dialog.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_Quality_Internal_Observation_MainFragment mainFragment = new Update_Quality_Internal_Observation_MainFragment();
        // The manager is also kept in the field, because the elevation step of onUpdatedInspection
        // shows the create screen through it after the update reply arrives.
        fragmentManager = getActivity().getSupportFragmentManager();
        mainFragment.setArguments(bundle);
        // Registers this fragment as the target with request code 102, the only code
        // onActivityResult merges. The returned observation is therefore expected to come back
        // through that method.
        mainFragment.setTargetFragment(Observation_Log_Fragment.this, 102);
        mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }

    // executeCall selects the follow-up step: "" closes the observation, "1" opens a new elevated observation,
    // "2" sends the best-practice mail, "3" stores the attachments of the newest observation.
    @Override
    public void onUpdatedInspection(boolean success, String response) {
        // On success the reply is handled within a branch picked by inspection type name: internal
        // observation, customer complaint, walk with client, or any other type. All four run the
        // same four steps with small differences noted below. A failed call only checks for an
        // invalid token. The loader is hidden first, whichever way the reply goes.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        if (response != null && !response.isEmpty() && !response.equals("null")) {

            try {
                JSONObject object = new JSONObject(response);
                new GlobalToast().showToastMessage(getActivity(), object.getString("Message"));
                System.out.println("TOAST_UpdateInspection" + object.getString("Message"));

                if (success) {

                    // Exact, case-sensitive comparison with the internal-observation type name.
                    // onActivityResult chose executeCall using the same comparison, so the branch
                    // that sent the update is also the one that handles its reply.
                    if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {

                        System.out.println("=================================== Go To Create Internal Observation =====================================");

                        // Close step. A closure remark that is not null, empty or the text null
                        // marks the local entry closed by setting both the closed ID and the
                        // closed name. This change stays in the local list only; it is not sent
                        // again, since the update call has already returned.
                        if(executeCall.equalsIgnoreCase("")) {
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            if(inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null"))
                            {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }


                            // When either closure list has entries, the entry is also marked
                            // closed and its closure files are queued under its observation ID.
                            // Example: two closure images and one document queue three upload
                            // rows. With neither a remark nor closure files, the status stays as
                            // it was and nothing is queued.
                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }
                        } else if(executeCall.equalsIgnoreCase("1")) {

                            // Elevation step. A new Quality_Inspection_Observation_Model is copied
                            // field by field from the current entry, with ObservationID 0 and the
                            // current ID as its elevated-from ID, and the create screen receives
                            // it. For internal observations the new status is set to open; the
                            // other inspection types copy the current status ID instead.
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());

                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            model.setObservationID("0");
                            model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            model.setLocationID(inspectionObservationsArrayList.get(globalposition ).getLocationID());
                            model.setRegionName(inspectionObservationsArrayList.get(globalposition ).getRegionName());
                            model.setProjectName(inspectionObservationsArrayList.get(globalposition ).getProjectName());
                            model.setLocationName(inspectionObservationsArrayList.get(globalposition ).getLocationName());
                            model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition ).getQualityDefectName());
                            model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition ).getQualityDefectID());
                            model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition ).getQualityDefectDescription());
                            model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            // Takes the first type whose ID equals the elevated-to type ID or
                            // whose name equals the elevated-to type name, and stops there. Either
                            // match is enough. Example: with types A (ID 5) and B (ID 7), an
                            // elevated-to ID of 7 picks B. Without any match the model's type
                            // stays unset and the global type fields keep earlier values.
                            for(int i = 0; i < originalObservationTypeArrayList.size(); i++)
                            {
                                if(originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                        originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName()))
                                {
                                    model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);

                                    model.setElevatedToObservationTypeID(globalobservationTypeID);
                                    model.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }
                            model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition ).getInspectionTypeName());
                            model.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
                            model.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);
                            model.setObservationDate(inspectionObservationsArrayList.get(globalposition ).getObservationDate());
                            model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityID());
                            model.setSubActivity(inspectionObservationsArrayList.get(globalposition ).getSubActivity());
                            model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition ).getQualityDefectName());
                            model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition ).getQualityDefectID());
                            model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition ).getQualityDefectDescription());
                            model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityName());
                            model.setCategoryID(inspectionObservationsArrayList.get(globalposition ).getCategoryID());
                            model.setCategoryName(inspectionObservationsArrayList.get(globalposition ).getCategoryName());
                            model.setDescription(inspectionObservationsArrayList.get(globalposition ).getDescription());
                            model.setRootCauseID(inspectionObservationsArrayList.get(globalposition ).getRootCauseID());
                            model.setRootCauseName(inspectionObservationsArrayList.get(globalposition ).getRootCauseName());
                            model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition ).getOtherRootCause());
                            model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition ).getRootCauseDescription());
                            model.setActionByID(inspectionObservationsArrayList.get(globalposition ).getActionByID());
                            model.setActionByName(inspectionObservationsArrayList.get(globalposition ).getActionByName());
                            model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition ).getOtherActionBy());
                            model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionID());
                            model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionName());
                            model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition ).getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionDescription());
                            model.setTargetDate(inspectionObservationsArrayList.get(globalposition ).getTargetDate());
                            model.setImpactID(inspectionObservationsArrayList.get(globalposition ).getImpactID());
                            model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition ).getLikelihoodID());
                            model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition ).getBestPracticeLevelID());
                            model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusId());
                            model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusName());
                            model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition ).getBestPracticeDescription());
                            model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerID());
                            model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerName());
                            model.setShowCancel(inspectionObservationsArrayList.get(globalposition ).isShowCancel());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated(inspectionObservationsArrayList.get(globalposition ).getIsElevated());
                            model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition ).getClosureRemarks());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            // IsElevated is overwritten with 0 after the copy, replacing the
                            // copied value, and the new observation starts with empty image and
                            // document lists, so no observation attachment of the current entry is
                            // carried over.
                            model.setIsElevated("0");
                            model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println( "Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The current entry is closed only after the copy is built. Because
                            // the model is a separate object, closing the current entry leaves the
                            // copy's fields unchanged.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            // The bundle takes region, project and location from the shared
                            // inspection model, the type picked above, and
                            // elevatedFromObservationID. It sets newObservation to true and
                            // showCancel to false.
                            Create_Quality_Internal_Observation_MainFragment mainFragment = new Create_Quality_Internal_Observation_MainFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                            bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                            bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                            bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                            bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                            bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                            bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                            bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                            bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());

                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);

                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            // The current entry's closure files are queued under its own ID before
                            // the create screen opens, so they belong to the closed observation,
                            // not to the new one.
                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }

                            bundle.putSerializable("object", model);

                            if(this.inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                System.out.println("Go to New Observation Image List Size :- "+this.inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                            }

                            if(this.inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                System.out.println("Go to New Observation Document List Size :- "+this.inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                            }

                            mainFragment.setArguments(bundle);
                            // Registered with request code 101, which differs from the 102 used
                            // for the update screen.
                            mainFragment.setTargetFragment(Observation_Log_Fragment.this, 101);
                            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                        } else if(executeCall.equalsIgnoreCase("2")) {

                            // Mail step. Reads Data.ObservationIdList from the reply and takes the
                            // entry at globalposition, relying on the server list keeping the
                            // local order. Only a BestPracticeStatus equal to Approved, ignoring
                            // case, sends the notification mail for that entry's ObservationId; a
                            // missing status or any other value sends nothing.
                            System.out.println("================== Execute Call 2 ==========================");

                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                jsonObject = jsonArray.getJSONObject(globalposition);
                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if(executeCall.equalsIgnoreCase("3")) {

                            // Newest-entry step. With n entries in ObservationIdList, entry n-1 is
                            // treated as the newest: its server ID is written into local entry
                            // n-1, and that entry's files are queued with its BestPracticeStatus.
                            // Example: with four entries, index 3. If that entry lacks
                            // BestPracticeStatus, getString throws after the ID write, so nothing
                            // is queued and the mail check is skipped.
                            System.out.println("================== Execute Call 3 ==========================");
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                int size = jsonArray.length();

                                inspectionObservationsArrayList.get(size - 1).setObservationID(jsonArray.getJSONObject((size - 1)).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                        jsonArray.getJSONObject((size - 1)).getString("ObservationId"),
                                        jsonArray.getJSONObject((size - 1)).getString("BestPracticeStatus"),
                                        size - 1);

                                // After the queueing, the approved best-practice mail check from
                                // the mail step runs on the entry at globalposition, which may
                                // differ from the newest entry just handled.
                                jsonObject = jsonArray.getJSONObject(globalposition);

                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                        // Customer-complaint replies go through the same four steps. In the
                        // elevation step the copy also carries the customer name and the name of
                        // the observation it came from, and its status is copied rather than set
                        // to open.
                        System.out.println("=================================== Go To Create Customer Complaint =====================================");

                        if(executeCall.equalsIgnoreCase("")) {

                            // Close step, the same as for internal observations: a usable remark
                            // or any closure file marks the entry closed locally, and the files
                            // are queued under its ID.
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            if(inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null"))
                            {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }


                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }
                        } else if(executeCall.equalsIgnoreCase("1")) {

                            // Elevation for customer complaints. The new model records both the
                            // elevated-from ID and the elevated-from observation name before the
                            // location and type fields are copied.
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            model.setElevatedFromObservationName(inspectionObservationsArrayList.get(globalposition).getObservationName());
                            model.setObservationID("0");
                            model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            model.setLocationID(inspectionObservationsArrayList.get(globalposition ).getLocationID());
                            model.setRegionName(inspectionObservationsArrayList.get(globalposition ).getRegionName());
                            model.setProjectName(inspectionObservationsArrayList.get(globalposition ).getProjectName());
                            model.setLocationName(inspectionObservationsArrayList.get(globalposition ).getLocationName());
                            model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            for(int i = 0; i < originalObservationTypeArrayList.size(); i++)
                            {
                                System.out.println("Spinner Observation Id :- "+originalObservationTypeArrayList.get(i).getObservationId());
                                System.out.println("Spinner Observation Name :- "+originalObservationTypeArrayList.get(i).getObservationName());

                                System.out.println("Elevated From Observation Id :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                System.out.println("Elevated From Observation Name :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName());

                                if(originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                        originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName()))
                                {
                                    model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);

                                    model.setElevatedToObservationTypeID(globalobservationTypeID);
                                    model.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }
                            model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition ).getInspectionTypeName());
                            // The status ID is copied here, before the current entry is closed
                            // further down, so the new observation inherits whatever status the
                            // current one had when the update reply arrived. No status name is set
                            // on the copy in this branch.
                            model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            model.setObservationDate(inspectionObservationsArrayList.get(globalposition ).getObservationDate());
                            // The customer name is copied only in this branch, matching the
                            // customer-complaint parsing in onViewedQualityObservation, which sets
                            // it only for this inspection type.
                            model.setCustomerName(inspectionObservationsArrayList.get(globalposition).getCustomerName());
                            model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityID());
                            model.setSubActivity(inspectionObservationsArrayList.get(globalposition ).getSubActivity());
                            model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition ).getQualityDefectName());
                            model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition ).getQualityDefectID());
                            model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition ).getQualityDefectDescription());
                            model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityName());
                            model.setCategoryID(inspectionObservationsArrayList.get(globalposition ).getCategoryID());
                            model.setCategoryName(inspectionObservationsArrayList.get(globalposition ).getCategoryName());
                            model.setDescription(inspectionObservationsArrayList.get(globalposition ).getDescription());
                            model.setRootCauseID(inspectionObservationsArrayList.get(globalposition ).getRootCauseID());
                            model.setRootCauseName(inspectionObservationsArrayList.get(globalposition ).getRootCauseName());
                            model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition ).getOtherRootCause());
                            model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition ).getRootCauseDescription());
                            model.setActionByID(inspectionObservationsArrayList.get(globalposition ).getActionByID());
                            model.setActionByName(inspectionObservationsArrayList.get(globalposition ).getActionByName());
                            model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition ).getOtherActionBy());
                            model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionID());
                            model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionName());
                            model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition ).getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionDescription());
                            model.setTargetDate(inspectionObservationsArrayList.get(globalposition ).getTargetDate());
                            model.setImpactID(inspectionObservationsArrayList.get(globalposition ).getImpactID());
                            model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition ).getLikelihoodID());
                            model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition ).getBestPracticeLevelID());
                            model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusId());
                            model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusName());
                            model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition ).getBestPracticeDescription());
                            model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerID());
                            model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerName());
                            model.setShowCancel(inspectionObservationsArrayList.get(globalposition ).isShowCancel());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated(inspectionObservationsArrayList.get(globalposition ).getIsElevated());
                            model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition ).getClosureRemarks());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated("0");
                            model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println( "Observation List Size :- "+inspectionObservationsArrayList.size());

                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment mainFragment = new Create_Quality_Internal_Observation_MainFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                            bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                            bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                            bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                            bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                            bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                            bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                            bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                            bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);

                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            // The current entry's closure files are queued before the create
                            // screen opens, under the current observation's ID.
                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }

                            bundle.putSerializable("object", model);

                            mainFragment.setArguments(bundle);
                            mainFragment.setTargetFragment(Observation_Log_Fragment.this, 101);
                            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                            // Shown through fragmentManager, which callTo_NextScreen assigned
                            // earlier in the chain; the create screen's result arrives with
                            // request code 101.
                            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                        } else if(executeCall.equalsIgnoreCase("2")) {

                            // Same approved best-practice mail check as for internal observations,
                            // using the entry at globalposition in the server's ObservationIdList.
                            System.out.println("================== Execute Call 2 ==========================");


                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                jsonObject = jsonArray.getJSONObject(globalposition);
                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if(executeCall.equalsIgnoreCase("3")) {

                            // Same newest-entry step: the last server entry's ID is copied into
                            // the last local entry before its files are queued, so the queued rows
                            // carry the ID the server returned rather than the earlier local one.
                            // The local list needs at least as many entries as the server list.
                            System.out.println("================== Execute Call 3 ==========================");

                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                int size = jsonArray.length();
                                inspectionObservationsArrayList.get(size - 1).setObservationID(jsonArray.getJSONObject((size - 1)).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                        jsonArray.getJSONObject((size - 1)).getString("ObservationId"),
                                        jsonArray.getJSONObject((size - 1)).getString("BestPracticeStatus"),
                                        size - 1);

                                jsonObject = jsonArray.getJSONObject(globalposition);

                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {

                        // Walk-with-client replies use the same four steps as internal
                        // observations, except that the elevation step copies the status ID
                        // instead of setting it to open, and it sets isElevated on this fragment.
                        System.out.println("=================================== Go To Create Walk With Client =====================================");

                        if(executeCall.equalsIgnoreCase("")) {
                            // Close step as above. With neither a usable remark nor closure files,
                            // the entry keeps its status and no upload row is queued.
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            if(inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null"))
                            {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }
                        } else if(executeCall.equalsIgnoreCase("1")) {

                            isElevated = true;
                            // Elevation for walk with client: the status ID is copied, no customer
                            // name is set, and the type lookup below works the same way as in the
                            // other branches.
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());

                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                            model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            model.setObservationID("0");
                            model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            model.setLocationID(inspectionObservationsArrayList.get(globalposition ).getLocationID());
                            model.setRegionName(inspectionObservationsArrayList.get(globalposition ).getRegionName());
                            model.setProjectName(inspectionObservationsArrayList.get(globalposition ).getProjectName());
                            model.setLocationName(inspectionObservationsArrayList.get(globalposition ).getLocationName());
                            model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            for(int i = 0; i < originalObservationTypeArrayList.size(); i++)
                            {
                                // First match wins, and ID and name are alternatives. Example: an
                                // elevated-to ID that matches nothing but a name equal to type A's
                                // name picks A; the loop breaks there, so a later entry with a
                                // matching ID is never reached.
                                if(originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                        originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName()))
                                {
                                    model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);

                                    model.setElevatedToObservationTypeID(globalobservationTypeID);
                                    model.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }

                            model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition ).getInspectionTypeName());
                            model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            model.setObservationDate(inspectionObservationsArrayList.get(globalposition ).getObservationDate());
                            model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityID());
                            model.setSubActivity(inspectionObservationsArrayList.get(globalposition ).getSubActivity());
                            model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition ).getQualityDefectName());
                            model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition ).getQualityDefectID());
                            model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition ).getQualityDefectDescription());
                            model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityName());
                            model.setCategoryID(inspectionObservationsArrayList.get(globalposition ).getCategoryID());
                            model.setCategoryName(inspectionObservationsArrayList.get(globalposition ).getCategoryName());
                            model.setDescription(inspectionObservationsArrayList.get(globalposition ).getDescription());
                            model.setRootCauseID(inspectionObservationsArrayList.get(globalposition ).getRootCauseID());
                            model.setRootCauseName(inspectionObservationsArrayList.get(globalposition ).getRootCauseName());
                            model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition ).getOtherRootCause());
                            model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition ).getRootCauseDescription());
                            model.setActionByID(inspectionObservationsArrayList.get(globalposition ).getActionByID());
                            model.setActionByName(inspectionObservationsArrayList.get(globalposition ).getActionByName());
                            model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition ).getOtherActionBy());
                            model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionID());
                            model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionName());
                            model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition ).getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionDescription());
                            model.setTargetDate(inspectionObservationsArrayList.get(globalposition ).getTargetDate());
                            model.setImpactID(inspectionObservationsArrayList.get(globalposition ).getImpactID());
                            model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition ).getLikelihoodID());
                            model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition ).getBestPracticeLevelID());
                            model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusId());
                            model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusName());
                            model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition ).getBestPracticeDescription());
                            model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerID());
                            model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerName());
                            model.setShowCancel(inspectionObservationsArrayList.get(globalposition ).isShowCancel());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated(inspectionObservationsArrayList.get(globalposition ).getIsElevated());
                            model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition ).getClosureRemarks());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated("0");
                            model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println( "Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The current entry is closed only after its status ID was copied
                            // above, so the copy keeps the status from before the close.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment mainFragment = new Create_Quality_Internal_Observation_MainFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                            bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                            bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                            bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                            bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                            bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                            bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                            bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                            bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);

                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            // Closure files of the current entry go into the upload queue under
                            // its own ID before the create screen opens.
                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }

                            bundle.putSerializable("object", model);

                            mainFragment.setArguments(bundle);
                            mainFragment.setTargetFragment(Observation_Log_Fragment.this, 101);
                            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                        } else if(executeCall.equalsIgnoreCase("2")) {

                            // Mail step: globalposition must be a valid index into the server
                            // list. getJSONObject throws otherwise, and the catch ends the step
                            // after printing the stack trace, so no mail is sent.
                            System.out.println("================== Execute Call 2 ==========================");

                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                jsonObject = jsonArray.getJSONObject(globalposition);
                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if(executeCall.equalsIgnoreCase("3")) {

                            // Newest-entry step as above. Example: a server list of three entries
                            // writes entry 2's ID into local entry 2 and queues that entry's files
                            // with its BestPracticeStatus as module status.
                            System.out.println("================== Execute Call 3 ==========================");

                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                int size = jsonArray.length();
                                inspectionObservationsArrayList.get(size - 1).setObservationID(jsonArray.getJSONObject((size - 1)).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                        jsonArray.getJSONObject((size - 1)).getString("ObservationId"),
                                        jsonArray.getJSONObject((size - 1)).getString("BestPracticeStatus"),
                                        size - 1);

                                jsonObject = jsonArray.getJSONObject(globalposition);

                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Every other inspection type name, user-defined ones included, is handled
                        // here with the same steps as walk with client.
                        System.out.println("=================================== Go To Create User Defined =====================================");

                        if(executeCall.equalsIgnoreCase("")) {
                            // Close step as in the other branches: either a usable remark or
                            // closure files close the entry locally, and only closure files lead
                            // to queued uploads.
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            if(inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null"))
                            {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }
                        } else if(executeCall.equalsIgnoreCase("1")) {

                            isElevated = true;

                            // Elevation for this branch: the status ID is copied, location and
                            // type fields are carried over, and IsElevated is reset to 0 after the
                            // copy.
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());

                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            model.setObservationID("0");
                            model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            model.setLocationID(inspectionObservationsArrayList.get(globalposition ).getLocationID());
                            model.setRegionName(inspectionObservationsArrayList.get(globalposition ).getRegionName());
                            model.setProjectName(inspectionObservationsArrayList.get(globalposition ).getProjectName());
                            model.setLocationName(inspectionObservationsArrayList.get(globalposition ).getLocationName());
                            model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            for(int i = 0; i < originalObservationTypeArrayList.size(); i++)
                            {
                                // Same first-match lookup on ID or name; without a match the model
                                // has no type and the bundle receives the global type fields as
                                // they were.
                                if(originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) ||
                                        originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName()))
                                {
                                    model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);

                                    model.setElevatedToObservationTypeID(globalobservationTypeID);
                                    model.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }

                            model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition ).getInspectionTypeName());
                            model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            model.setObservationDate(inspectionObservationsArrayList.get(globalposition ).getObservationDate());
                            model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityID());
                            model.setSubActivity(inspectionObservationsArrayList.get(globalposition ).getSubActivity());
                            model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition ).getQualityDefectName());
                            model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition ).getQualityDefectID());
                            model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition ).getQualityDefectDescription());
                            model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition ).getConstructionActivityName());
                            model.setCategoryID(inspectionObservationsArrayList.get(globalposition ).getCategoryID());
                            model.setCategoryName(inspectionObservationsArrayList.get(globalposition ).getCategoryName());
                            model.setDescription(inspectionObservationsArrayList.get(globalposition ).getDescription());
                            model.setRootCauseID(inspectionObservationsArrayList.get(globalposition ).getRootCauseID());
                            model.setRootCauseName(inspectionObservationsArrayList.get(globalposition ).getRootCauseName());
                            model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition ).getOtherRootCause());
                            model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition ).getRootCauseDescription());
                            model.setActionByID(inspectionObservationsArrayList.get(globalposition ).getActionByID());
                            model.setActionByName(inspectionObservationsArrayList.get(globalposition ).getActionByName());
                            model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition ).getOtherActionBy());
                            model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionID());
                            model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionName());
                            model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition ).getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition ).getCorrectiveActionDescription());
                            model.setTargetDate(inspectionObservationsArrayList.get(globalposition ).getTargetDate());
                            model.setImpactID(inspectionObservationsArrayList.get(globalposition ).getImpactID());
                            model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition ).getLikelihoodID());
                            model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition ).getBestPracticeLevelID());
                            model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusId());
                            model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition ).getBestPracticeStatusName());
                            model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition ).getBestPracticeDescription());
                            model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition ).getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerID());
                            model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition ).getSwnProjectManagerName());
                            model.setShowCancel(inspectionObservationsArrayList.get(globalposition ).isShowCancel());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated(inspectionObservationsArrayList.get(globalposition ).getIsElevated());
                            model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition ).getClosureRemarks());
                            model.setElevatedDate(inspectionObservationsArrayList.get(globalposition ).getElevatedDate());
                            model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            model.setIndex(inspectionObservationsArrayList.get(globalposition ).getIndex());
                            model.setProcessID(inspectionObservationsArrayList.get(globalposition ).getProcessID());
                            model.setIsElevated("0");
                            model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println( "Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The current entry is closed after the copy has read its status ID.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment mainFragment = new Create_Quality_Internal_Observation_MainFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                            bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                            bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                            bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                            bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                            bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                            bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                            bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                            bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);

                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            // Closure files of the current entry are queued before the create
                            // screen opens.
                            if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null)
                            {
                                if(inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)
                                {
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }
                            }

                            bundle.putSerializable("object", model);

                            mainFragment.setArguments(bundle);
                            mainFragment.setTargetFragment(Observation_Log_Fragment.this, 101);
                            mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                            mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                        } else if(executeCall.equalsIgnoreCase("2")) {

                            // Same approved best-practice mail check, using the server entry at
                            // globalposition.
                            System.out.println("================== Execute Call 2 ==========================");

                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                jsonObject = jsonArray.getJSONObject(globalposition);
                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if(executeCall.equalsIgnoreCase("3")) {

                            // Same newest-entry step, writing the last server ID into the last
                            // local entry and then queuing that entry's files.
                            System.out.println("================== Execute Call 3 ==========================");

                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray = jsonObject.getJSONArray("ObservationIdList");
                                int size = jsonArray.length();
                                inspectionObservationsArrayList.get(size - 1).setObservationID(jsonArray.getJSONObject((size - 1)).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(),
                                        jsonArray.getJSONObject((size - 1)).getString("ObservationId"),
                                        jsonArray.getJSONObject((size - 1)).getString("BestPracticeStatus"),
                                        size - 1);

                                jsonObject = jsonArray.getJSONObject(globalposition);

                                if(jsonObject.has("BestPracticeStatus")) {
                                    if(jsonObject.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+jsonObject.getString("ObservationId"));

                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        SendEmailAsync sendEmailAsync = new SendEmailAsync();
                                        sendEmailAsync.sendMailNotification(getActivity(), jsonObject.getString("ObservationId"), this);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (spcl_universalFunctions.checkForTokenInvalid(object.getString("Message"))) {
                    // A failed update logs out only when the message reads as an invalid token;
                    // any other failure ends with the toast shown at the top.
                    spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON, or has no Message, ends here with only the stack
                // trace printed, and no step runs.
                e.printStackTrace();
            }
        }
    }






    @Override
    public void onViewedInspection(boolean isSuccess, String response) {

        // Handles the inspection-details reply. parseData and GetCLosureData run before the
        // success flag is checked, so a failed reply that still has Data refreshes the shared
        // model and sends the closure request. parseData must come first because it sets
        // globalposition, which the observation reply uses. A missing Data object throws before
        // any of this and is only printed.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {

                JSONObject jsonObject = new JSONObject(response);
                JSONObject jData = jsonObject.getJSONObject("Data");

                parseData(jsonObject.getJSONObject("Data").toString());
                GetCLosureData();
                // A missing InspectionDetails object or ObservationIdList array throws here, so
                // the observation request below is not sent even though parseData and the closure
                // request have already run.
                JSONObject jsonObjectinspection = jData.getJSONObject("InspectionDetails");
                JSONArray jsonArrayObservations = jsonObjectinspection.getJSONArray("ObservationIdList");
                if (isSuccess) {
                    Bundle intent = new Bundle();
                    intent.putString("data", jsonObject.getJSONObject("Data").toString());

                    // The next link of the chain: requests the escalated observation's details,
                    // which onViewedQualityObservation turns into the full model for the update
                    // screen.
                    callToGetObservationDetails();
                } else {
                    String res = jsonObject.getString("Message");
                    if ((spcl_universalFunctions.checkForTokenInvalid(res)))
                        spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Copies InspectionDetails into the shared inspection model, rebuilds the member and
     * observation lists, records any previous inspection, and finds the escalated observation. It
     * also writes Constants.isInsActionBy, isInsRaisedBy, isCompleteObsInsID and
     * isCompleteObsStatus for other screens to read. A missing key throws and leaves the model
     * partly updated, with globalposition unchanged.
     */
    private void parseData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getBoolean throws if either flag is missing, so these two keys must be present for
            // any of the parsing below to happen.
            Constants.isInsActionBy = jsonObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject.getBoolean("isRaisedByUser");

            JSONObject jsonObjectinspection = jsonObject.getJSONObject("InspectionDetails");

            updateQualityInspectionModel.setiSFromNotificationPage(false);

            updateQualityInspectionModel.setInspectionID(jsonObjectinspection.getString("InspectionId"));
            Constants.isCompleteObsInsID = jsonObjectinspection.getString("InspectionId");

            updateQualityInspectionModel.setInspectionCreatedBy(jsonObjectinspection.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(jsonObjectinspection.getString("InspectionName"));
            // Both the type ID and the frequency ID receive InspectionFrequencyId, and the type
            // name receives InspectionName. The branch choices in onUpdatedInspection and
            // onActivityResult compare that type name against the inspection type constants.
            updateQualityInspectionModel.setInspectionTypeId(jsonObjectinspection.getString("InspectionFrequencyId"));

            updateQualityInspectionModel.setInspectionTypeName(jsonObjectinspection.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(jsonObjectinspection.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(jsonObjectinspection.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(jsonObjectinspection.getString("InspectionNumber"));

            updateQualityInspectionModel.setInspectionStatusId(jsonObjectinspection.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(jsonObjectinspection.getString("InspectionStatusName"));

            Constants.isCompleteObsStatus = jsonObjectinspection.getString("InspectionStatusName");
            updateQualityInspectionModel.setInspectionByRole(jsonObjectinspection.getString("InspectionByRole"));

            updateQualityInspectionModel.setInspectionDate(jsonObjectinspection.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(jsonObjectinspection.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(jsonObjectinspection.getString("RegionName"));

            updateQualityInspectionModel.setProjectID(jsonObjectinspection.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(jsonObjectinspection.getString("ProjectName"));

            updateQualityInspectionModel.setLocationID(jsonObjectinspection.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(jsonObjectinspection.getString("ProjectLocationName"));

            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(jsonObjectinspection.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(jsonObjectinspection.getString("CurrentInspectionOpenObsCount"));

            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(jsonObjectinspection.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObjectinspection.getString("ProjectManagerName"));

            updateQualityInspectionModel.setInspectionComments(jsonObjectinspection.getString("Comments"));
            member_comments = jsonObjectinspection.getString("Comments");

            updateQualityInspectionModel.setInspectionImagesCount(jsonObjectinspection.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(jsonObjectinspection.getString("CurrentInspectionDocCount"));

            // Members are refilled only when the key is present and non-null. Otherwise both lists
            // keep their previous content, and the first one is still passed to the model below.
            if (!jsonObjectinspection.isNull("InspectionMembers")) {
                JSONArray jsonArrayMembers = jsonObjectinspection.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int i = 0; i < jsonArrayMembers.length(); i++) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(jsonArrayMembers.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(jsonArrayMembers.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(jsonArrayMembers.getJSONObject(i).getString("Designation"));
                    // Members of an inspection whose status is Closed, compared ignoring case, get
                    // showCancel false; any other status, including an empty one, sets it true.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        actionByDetail.setShowCancel(false);
                    } else {
                        actionByDetail.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(actionByDetail);
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }
            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            // Rebuilt only when ObservationIdList is present and non-null. Each entry becomes a
            // stub holding ID, type name, number, log flag and description; the full details of
            // one entry are filled in later by onViewedQualityObservation.
            if (!jsonObjectinspection.isNull("ObservationIdList")) {
                JSONArray jsonArrayObservations = jsonObjectinspection.getJSONArray("ObservationIdList");

                System.out.println("Observation Array List Size :- " + jsonArrayObservations.length());
                inspectionObservationsArrayList.clear();
                for (int k = 0; k < jsonArrayObservations.length(); k++) {
                    Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                    quality_inspection_observation_model.setObservationID(jsonArrayObservations.getJSONObject(k).getString("ObservationId"));
                    quality_inspection_observation_model.setObservationTypeName(jsonArrayObservations.getJSONObject(k).getString("ObservationTypeName"));
                    quality_inspection_observation_model.setObservationNumber(jsonArrayObservations.getJSONObject(k).getString("ObservationNumber"));
                    quality_inspection_observation_model.setIsObservationLogAvailable(jsonArrayObservations.getJSONObject(k).getString("isObservationLogAvailable"));

                    // For the best-practice type, compared ignoring case, the description goes
                    // into the best-practice description field; for every other type it goes into
                    // the plain description.
                    if (jsonArrayObservations.getJSONObject(k).getString("ObservationTypeName").
                            equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        quality_inspection_observation_model.setBestPracticeDescription(jsonArrayObservations.getJSONObject(k).getString("ObservationDescription"));
                    } else {
                        quality_inspection_observation_model.setDescription(jsonArrayObservations.getJSONObject(k).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayList.add(quality_inspection_observation_model);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            // When present, the previous inspection's open count is the length of its
            // ObservationIdList as text; for example, three entries give "3". Without that list
            // the count keeps whatever the model held before, while the availability flag is still
            // set to true.
            if (!jsonObject.isNull("PreviousInspectionDetail")) {

                JSONObject PreviousInspection = jsonObject.getJSONObject("PreviousInspectionDetail");

                updateQualityInspectionModel.setPreviousInspectionId(PreviousInspection.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(PreviousInspection.getString("InspectionFrequencyId"));

                updateQualityInspectionModel.setPreviousInspectionFrequencyName(PreviousInspection.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setPreviousInspectionTypeId(PreviousInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(PreviousInspection.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(PreviousInspection.getString("InspectionDateString"));

                updateQualityInspectionModel.setPreviousInspectionNumber(PreviousInspection.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(PreviousInspection.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(PreviousInspection.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(PreviousInspection.getString("CapturedByName"));

                if (!PreviousInspection.isNull("ObservationIdList")) {
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount(PreviousInspection.getJSONArray("ObservationIdList").length() + "");

                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }


            // Finds the first observation whose ID equals the escalated to-observation ID ignoring
            // case, stores its log flag in Constants.isLogAvailable, and remembers the index.
            // Example: IDs 11, 12 and 13 with target 12 give globalposition 1.
            // Boolean.parseBoolean is true only for the text true in any case.
            for (int h = 0; h < inspectionObservationsArrayList.size(); h++) {
                if(escalatedNCORSWNToObservationId.equalsIgnoreCase(inspectionObservationsArrayList.get(h).getObservationID())) {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(h).getIsObservationLogAvailable());
                    globalposition = h;
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getListAllIssue(boolean isSuccess, String response) {
        try {
            // Handles the closure reply requested by GetCLosureData. On IsSuccessful it copies the
            // action-by and raised-by flags into Constants and records whether a closure
            // commitment request is present. Catching Exception also covers a null or malformed
            // body, and in every such case the earlier values stay in place.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jsonObject = new JSONObject(response);
            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            String res = jsonObject.getString("Message");

            if (isSuccessful) {
                JSONObject jData = jsonObject.getJSONObject("Data");
                Constants.isActionBy = jData.getBoolean("isActionByUser");
                Constants.isRaisedBy = jData.getBoolean("isRaisedByUser");
                System.out.println("by values :" +Constants.isActionBy + "  "+Constants.isRaisedBy);

                JSONObject Observation = jData.getJSONObject("Observation");
                JSONObject ClosureCommitment = Observation.getJSONObject("ClosureCommitment");
                // Observation and ClosureCommitment must both be objects in Data; if either is
                // missing, getJSONObject throws after the two Constants flags have already been
                // written, so those flags change while this field keeps its old value.
                isClosureCommitmentRequestPresent = ClosureCommitment.getBoolean("isClosureCommitmentRequestPresent");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the status bottom sheet for an observation log, filling its labels from the
     * log model and wiring the read-more links.
     */
    private void showBottomSheetDialog(ObservationLog_Model observationLog_model) {
        // Each tap builds a new sheet. Because it is not cancelable, back press and outside
        // touches do not close it; the dismiss icon wired below is the only way out.
        final BottomSheetDialog bottomSheetDialog =new BottomSheetDialog(getContext(),R.style.SheetDialog);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(R.layout.tooltip_observation_log_status);
        // design_bottom_sheet is the frame the Material BottomSheetDialog places its content in;
        // setting it to expanded opens the whole sheet at once instead of at its peek height.
        FrameLayout bottomSheet =bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // Has to run before any field use below, because it binds the view fields, dismissDialog
        // included, to this sheet's views; without it the listener and setText calls would act on
        // an older sheet or on null.
        initBottomSheet(bottomSheetDialog);
        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        // The closure commitment status, compared ignoring case, picks labels, colors and visible
        // rows. Created and the two approval forms show the date row and hide the reason row;
        // Pending hides both; Rejected and Expired show both. Any other status leaves the layout's
        // default texts and no read-more handlers, but the sheet is still shown.
        if(observationLog_model.getClosureCommitmentRequestStatus().equalsIgnoreCase("Created")){
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.GONE);
            // Created also labels the date row Approved On, fills every value from the log model,
            // and tints the status blue.
            actionOn_lbl.setText("Approved On: ");
            Status_Value.setText("Created");
            reason_Value.setText(observationLog_model.getReason());
            actionOn_Value.setText(observationLog_model.getObservationLogDateString());
            closureRemarkOrActionTaken_Value.setText(observationLog_model.getActionTakenRemark());
            analysedRootCause_Value.setText(observationLog_model.getAnalyseRootCause());
            analysedRootCauseDescription_Value.setText(observationLog_model.getAnalyseRootCauseDescription());
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.blue)));

            // Each read-more link opens ReadMoreDialog with the full text of its field and a
            // title. The listeners capture the model passed in, so they keep showing this entry's
            // text even after the fields are rebound to another sheet.
            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

        }else if(observationLog_model.getClosureCommitmentRequestStatus().equalsIgnoreCase("Approved")){
            // Approved shows the same rows and values as Created, with the status tinted green.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.GONE);
            actionOn_lbl.setText("Approved On: ");
            actionOn_Value.setText(observationLog_model.getObservationLogDateString());
            closureRemarkOrActionTaken_Value.setText(observationLog_model.getActionTakenRemark());
            analysedRootCause_Value.setText(observationLog_model.getAnalyseRootCause());
            analysedRootCauseDescription_Value.setText(observationLog_model.getAnalyseRootCauseDescription());
            reason_Value.setText(observationLog_model.getReason());
            Status_Value.setText("Approved");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

        } else if(observationLog_model.getClosureCommitmentRequestStatus().equalsIgnoreCase("SelfApproved")){
            // SelfApproved is displayed with the same Approved text and green tint as Approved, so
            // the two look alike on the sheet.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.GONE);
            actionOn_lbl.setText("Approved On: ");
            actionOn_Value.setText(observationLog_model.getObservationLogDateString());
            closureRemarkOrActionTaken_Value.setText(observationLog_model.getActionTakenRemark());
            analysedRootCause_Value.setText(observationLog_model.getAnalyseRootCause());
            analysedRootCauseDescription_Value.setText(observationLog_model.getAnalyseRootCauseDescription());
            reason_Value.setText(observationLog_model.getReason());
            Status_Value.setText("Approved");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });


        }else if(observationLog_model.getClosureCommitmentRequestStatus().equalsIgnoreCase("Pending")){
            // Pending hides the date and reason rows. Their values are still filled in, so they
            // are ready if those rows become visible, but nothing shows them here.
            actionOn_layout.setVisibility(View.GONE);
            reason_layout.setVisibility(View.GONE);
            Status_Value.setText("Pending");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Pending)));
            analysedRootCause_Value.setText(observationLog_model.getAnalyseRootCause());
            closureRemarkOrActionTaken_Value.setText(observationLog_model.getActionTakenRemark());
            actionOn_Value.setText(observationLog_model.getObservationLogDateString());
            analysedRootCauseDescription_Value.setText(observationLog_model.getAnalyseRootCauseDescription());
            reason_Value.setText(observationLog_model.getReason());

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            // setOnClickListener replaces any earlier listener on the same view, so these calls
            // replace the four set just above with handlers that show the same texts and titles.
            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

        }
        else if(observationLog_model.getClosureCommitmentRequestStatus().equalsIgnoreCase("Rejected")){
            // Rejected labels the date row Rejection On and shows the rejection reason instead of
            // the general reason, both in the row and in its read-more dialog.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.VISIBLE);
            actionOn_lbl.setText("Rejection On: ");
            actionOn_Value.setText(observationLog_model.getObservationLogDateString());
            closureRemarkOrActionTaken_Value.setText(observationLog_model.getActionTakenRemark());
            analysedRootCause_Value.setText(observationLog_model.getAnalyseRootCause());
            analysedRootCauseDescription_Value.setText(observationLog_model.getAnalyseRootCauseDescription());
            reason_Value.setText(observationLog_model.getRejectionReason());
            Status_Value.setText("Rejected");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Reject)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getRejectionReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });
        } else if (observationLog_model.getClosureCommitmentRequestStatus().equalsIgnoreCase("Expired")) {
            // Expired shows both rows with the general reason, labels the date row Expired On, and
            // applies its own tint.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.VISIBLE);
            actionOn_Value.setText(observationLog_model.getObservationLogDateString());
            closureRemarkOrActionTaken_Value.setText(observationLog_model.getActionTakenRemark());
            analysedRootCause_Value.setText(observationLog_model.getAnalyseRootCause());
            analysedRootCauseDescription_Value.setText(observationLog_model.getAnalyseRootCauseDescription());
            reason_Value.setText(observationLog_model.getReason());
            actionOn_lbl.setText("Expired On: ");
            Status_Value.setText("Expired");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Expier)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getActionTakenRemark());
                    bundle.putString("Title","Closure Remark/ Action Taken : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCause());
                    bundle.putString("Title","Analyzed Root Cause : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getAnalyseRootCauseDescription());
                    bundle.putString("Title","Analyzed Root Cause Description : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("text",observationLog_model.getReason());
                    bundle.putString("Title","Reason : " );
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getChildFragmentManager(), "Check");
                }
            });
        }
        // Shown only after every field and listener for the chosen status has been set.
        bottomSheetDialog.show();
    }







    /**
     * Looks up the sheet's views by ID and stores them in the fields. An ID missing from
     * tooltip_observation_log_status leaves its field null, and the first setText or listener call
     * on that field throws.
     */
    private void initBottomSheet(BottomSheetDialog mBottomSheetDialog) {
        actionOn_layout = (RelativeLayout) mBottomSheetDialog.findViewById(R.id.actionOn_layout);
        reason_layout = (RelativeLayout) mBottomSheetDialog.findViewById(R.id.reason_layout);

        actionOn_lbl = (TextView) mBottomSheetDialog.findViewById(R.id.actionOn_lbl);

        Status_Value = (TextView) mBottomSheetDialog.findViewById(R.id.Status_Value);
        dismissDialog = (ImageView) mBottomSheetDialog.findViewById(R.id.dismissDialog);

        actionOn_Value = (TextView) mBottomSheetDialog.findViewById(R.id.actionOn_Value);
        closureRemarkOrActionTaken_Value = (TextView) mBottomSheetDialog.findViewById(R.id.closureRemarkOrActionTaken_Value);
        analysedRootCause_Value = (TextView) mBottomSheetDialog.findViewById(R.id.analysedRootCause_Value);
        analysedRootCauseDescription_Value = (TextView) mBottomSheetDialog.findViewById(R.id.analysedRootCauseDescription_Value);
        reason_Value = (TextView) mBottomSheetDialog.findViewById(R.id.reason_Value);

        closure_read_more_lbl = (TextView) mBottomSheetDialog.findViewById(R.id.closure_read_more_lbl);
        analysedRootCause_read_more_lbl = (TextView) mBottomSheetDialog.findViewById(R.id.analysedRootCause_read_more_lbl);
        analysedRootCauseDescription_read_more_lbl = (TextView) mBottomSheetDialog.findViewById(R.id.analysedRootCauseDescription_read_more_lbl);
        reason_read_more_lbl = (TextView) mBottomSheetDialog.findViewById(R.id.reason_read_more_lbl);
    }

    /**
     * Asks before closing: the positive button dismisses this whole dialog, the negative one only
     * closes the prompt. Both buttons are tinted with colorTheme, the positive one as background
     * and the negative one as text color.
     */
    public void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.cancel_dialog_message))
                .setTitle("Warning");
        builder.setPositiveButton(getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        // The buttons only exist once the dialog has been shown
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Requests one observation, escalatedNCORSWNToObservationId, within inspectionID; both come
     * from getEscalatedStatus. This fragment is passed as both listeners. Offline, a toast
     * replaces the request and the chain stops here, after the inspection details have already
     * been parsed.
     */
    public void callToGetObservationDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            jsonObject.put("DepartmentName", "Quality");
            jsonObject.put("InspectionId", inspectionID);
            jsonObject.put("ObservationId", escalatedNCORSWNToObservationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject, Observation_Log_Fragment.this, Observation_Log_Fragment.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }




    /**
     * Applies the observation returned from the update screen to the inspection's observation
     * list and submits the inspection update.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 102 with data carrying an observation extra is merged, while the
        // escalation cleanup at the end runs for every result. Each inspection type branch builds
        // a Quality_Inspection_Observation_Model from the returned model and puts it at the
        // returned index; the process ID then picks executeCall and sends the update.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 102 && data != null){
            if(data.hasExtra("observation")){
                System.out.println("================================================ From Update Screen ==============================================");
                // Exact type-name comparison, the same one onUpdatedInspection uses, so the update
                // reply is handled in the matching branch.
                if(updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)){
                    System.out.println("============================ Get Data from Internal Observation ===========================================");
                    // After this cast the field refers to the object from the Intent rather than
                    // the one taken from the application in onCreateView, and later reads in this
                    // class use it.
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
                    // The display name comes from the local database lookup when it returns text;
                    // an empty or null result falls back to the type name itself.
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
                    inspectionModel.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                    inspectionModel.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    inspectionModel.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    inspectionModel.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    inspectionModel.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // An empty or null lookup becomes the text null, so the comparison below
                        // can run without a null check. When the type name or the looked-up value
                        // equals the SWN type constant, ignoring case, the supervisor and manager
                        // fields are copied.
                        String getObservationTypeALLName = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(getObservationTypeALLName)) {
                            getObservationTypeALLName = "null";
                        }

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
                    inspectionModel.setIndex(updateQualityInternalObservationModel.getIndex());
                    inspectionModel.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                    inspectionModel.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                    inspectionModel.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                    inspectionModel.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    inspectionModel.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                    inspectionModel.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                    inspectionModel.setProcessID(updateQualityInternalObservationModel.getProcessID());
                    inspectionModel.setElevated(updateQualityInternalObservationModel.getIsElevated());
                    inspectionModel.setShowCancel(updateQualityInternalObservationModel.isShowCancel());
                    inspectionModel.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    inspectionModel.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                    inspectionModel.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                    inspectionModel.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    inspectionModel.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                    inspectionModel.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    inspectionModel.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                    // The index comes from the returned model, not from globalposition; the two
                    // agree when the update screen returns the index it received from
                    // callTo_NextScreen. The temporary list then holds only this entry.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(),inspectionModel);
                    newInspectionObservationsArrayList.clear();
                    newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));
                    // The root-cause screen's static model is reset to null once the result has
                    // been merged.
                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                    // Process ID mapping, the same in all four branches: 1 sets executeCall to
                    // empty, the close step; 2 with IsElevated 1 sets 1, elevation; 3 sets 2, the
                    // mail step; 4 sets 3, the newest-entry step. Any other combination, such as 2
                    // with IsElevated 0, sends nothing, though the list entry was already
                    // replaced.
                    if(updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")){
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                        executeCall = "";
                        System.out.println("================== Set Internal Observation Execute Call  ==========================");
                        // Stamps today's date as two-digit day and month and a four-digit year
                        // separated by slashes, and marks the data as not created offline, before
                        // the model is sent.
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);
                        // Offline, only a toast appears: the list change and executeCall stay as
                        // set, but no update is sent, so no step in onUpdatedInspection runs.
                        if(Connectivity.isConnected(activity)){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&
                            (updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1"))) {

                        // Elevation requires both process 2 and IsElevated 1. executeCall 1 makes
                        // onUpdatedInspection build the new elevated observation and open the
                        // create screen.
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

                        // Process 3 leads to the approved best-practice mail check once the update
                        // reply arrives.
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
                        // Process 4 leads to queuing the newest observation's attachments under
                        // the ID the server returns for it.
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
                    // Customer-complaint result: like the internal branch, except that the
                    // display-name lookup uses the root-cause screen's static model, the customer
                    // name is copied, and the SWN check looks only at the type name.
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
                    // Reads
                    // Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel,
                    // which must be non-null at this point; it is reset to null a few lines
                    // further down, after this read.
                    String getObservationTypeName = spcl_databaseHandler.getAllObservationType("Quality", Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                    if (TextUtils.isEmpty(getObservationTypeName)) {
                        model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                    }else {
                        model.setObName(getObservationTypeName);
                    }
                    model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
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
                    // The defect description is set twice; the second call, with the observation
                    // description, is the value the model keeps.
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                    model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                    // Only a type name equal to the SWN type constant, ignoring case, copies the
                    // supervisor and manager fields here; no database constant is consulted in
                    // this branch.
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
                    // Replaces the entry at the returned index and makes it the only entry in the
                    // temporary list.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(),model);
                    newInspectionObservationsArrayList.clear();
                    newInspectionObservationsArrayList.add(model);
                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                    // Same process-to-executeCall mapping as the internal branch, including the
                    // rule that unmatched combinations send nothing.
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
                    // Walk-with-client result: also carries the inspection comments onto the
                    // model, uses the returned type name for the display lookup, and keeps the
                    // defect description as its own field.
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

                    // Only the type name is compared with the SWN type constant here, ignoring
                    // case.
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
                    // Replaces the entry at the returned index and clears the temporary list down
                    // to this one entry.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(),model);
                    newInspectionObservationsArrayList.clear();
                    newInspectionObservationsArrayList.add(model);
                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                    // Same process-to-executeCall mapping as the other branches.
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
                    // Any other inspection type: the same as walk with client, plus the database
                    // constant lookup that also counts toward the SWN check.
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

                    // The SWN fields are copied when either the type name or the constant looked
                    // up for it equals the SWN type constant, ignoring case.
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
                    // Replaces the entry at the returned index and makes it the single temporary
                    // entry.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(),model);
                    newInspectionObservationsArrayList.clear();
                    newInspectionObservationsArrayList.add(model);
                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                    // Same process-to-executeCall mapping as the other branches.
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
            // Runs after every result, whatever its request code. When Constants.escalateNC holds
            // a value and escalation_API_hit is YES, a Yes success marker for the NC or SWN path
            // clears the pending value (the SWN path also resets file_path_deleted), and the hit
            // and option markers are cleared.
            if (!Constants.escalateNC.equals("")){
                if (Constants.escalation_API_hit.equals("YES")){
                    if (Constants.NC_success.equalsIgnoreCase("Yes")){
                        Constants.NC_success="";
                        Constants.escalateNC="";
                    }

                    if (Constants.SWN_success.equalsIgnoreCase("Yes")){
                        Constants.SWN_success="";
                        Constants.escalateNC="";
                        Constants.file_path_deleted = false;
                    }

                    Constants.escalation_API_hit="";
                    Constants.escalation_option="";
                }
                this.onDestroy();
            }
        }
    }







    /**
     * Queues one offline upload request per closure image and per closure document of the entry at
     * positionClicked, then starts ExecuteAttachmentsService on Wi-Fi. Process ID and module ID
     * are both the observation ID, the section is ClosureCommitment, and module name and status
     * are empty. Example: two images and one document add three rows. A null list is skipped.
     */
    private void callToStoreClosureAttachements(String ProjectId, String ObservationId,  int positionClicked) {

        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        if (inspectionObservationsArrayList.get(positionClicked).getClosureImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(positionClicked).getClosureImageAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();

                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(positionClicked).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(positionClicked).getClosureImageAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(ObservationId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(ObservationId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                // USERID falls back to an empty string when the preference is absent, and that
                // empty user ID is stored in the request as it is.
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(positionClicked).getClosureImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");

                // Stores the model's generated JSON request, with module ID, name and status kept
                // beside it.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        if (inspectionObservationsArrayList.get(positionClicked).getClosureDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(positionClicked).getClosureDocumentAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();

                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(positionClicked).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(positionClicked).getClosureDocumentAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(ObservationId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(ObservationId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(positionClicked).getClosureDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // Upload queued attachments right away only when on Wi-Fi
        if (Connectivity.isConnectedWifi(activity)) {

            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }

    }

    /**
     * Queues the entry's own images and documents, using the module status passed by the caller,
     * which is the server's BestPracticeStatus. Section and module name follow the type: best
     * practice gives BestPractice and BP, the SWN type gives ObservationDetail and SWN, and
     * anything else gives ObservationDetail with an empty module name.
     */
    private void callToStoreAttachements(String ProjectId, String ObservationId, String moduleStatus, int positionClicked) {

        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        if (inspectionObservationsArrayList.get(positionClicked).getObservationImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(positionClicked).getObservationImageAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();

                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(positionClicked).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(positionClicked).getObservationImageAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(ObservationId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(ObservationId);
                uploadImageModel.setModuleStatus(moduleStatus);
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(positionClicked).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");

                // The type name is compared with the constants ignoring case and is checked again
                // for every file, giving the same result each time, since all files belong to one
                // entry.
                if (inspectionObservationsArrayList.get(positionClicked).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {

                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");

                } else if (inspectionObservationsArrayList.get(positionClicked).getObservationTypeName() .equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {

                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");

                } else {

                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // Documents follow the same rules, reading the Base64 text and the description from the
        // document model's own fields.
        if (inspectionObservationsArrayList.get(positionClicked).getObservationDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(positionClicked).getObservationDocumentAttachmentsArrayList().size(); i++) {

                UploadImageModel uploadImageModel = new UploadImageModel();

                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(positionClicked).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(positionClicked).getObservationDocumentAttachmentsArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(ObservationId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(ObservationId);
                uploadImageModel.setModuleStatus(moduleStatus);
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(positionClicked).getObservationDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");

                if (inspectionObservationsArrayList.get(positionClicked).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {

                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");

                } else if (inspectionObservationsArrayList.get(positionClicked).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {

                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");

                } else {

                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");

                }

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                        uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // Upload queued attachments right away only when on Wi-Fi
        if (Connectivity.isConnectedWifi(activity)) {

            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }

    /**
     * Colors the toolbar, both icons, the title and the toolbar layout with one color text.
     * Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of named colors, and throws for
     * anything else; since onCreateView calls this, a bad value stops the view from being created.
     */
    public void applyTheme(String hexCode) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), hexCode);
        img_Back.setColorFilter(Color.parseColor(hexCode));
        textView_Cancel.setColorFilter(Color.parseColor(hexCode));
        Observation_type_title.setTextColor(Color.parseColor(hexCode));
        Observation_type_title.setTextColor(Color.parseColor(hexCode));

        toolbar_layout.setBackgroundColor(Color.parseColor(hexCode));
    }

    /**
     * Sends the closure request for the escalated to-observation. The session block carries user
     * and department but no role, and the connectivity check comes from Work_Permit_SearchFragment
     * rather than Connectivity. This fragment receives the reply as its list_Serach_Issue
     * listener.
     */
    private void GetCLosureData() {

        try {
            JSONObject mainObject = new JSONObject();

            mainObject.put("observationId", escalatedNCORSWNToObservationId);

            JSONObject softwareObject = new JSONObject();

            softwareObject.put("UserId", Constants.USER_ID);
            softwareObject.put("DepartmentName", "QUALITY");

            mainObject.put("SessionData", softwareObject);

            System.out.println("#@ get closure request object main: " + mainObject);


            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {

                new SerachIssueListTask();
                SerachIssueListTask.Closure_request(getActivity(), mainObject, this);

            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please check Internet Connection ");


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Required by Closure_Remark_Interface; the body is empty, so closure remark results that
     * reach this fragment change nothing.
     */
    @Override
    public void Closure_Remark_Interface(boolean status, String Message) {

    }

    /**
     * Receives the result of the notification mail and takes no action on it.
     */
    @Override
    public void onSendEmailNotification(boolean response, String responseMessage) {

    }

    /**
     * Required by OnRecylerViewClickable; clicks reported through this method have no effect.
     */
    @Override
    public void onRecyclerItemClicked(int position, String projectId, String moduleStatus) {

    }


    /**
     * Builds a modal, non-cancelable list of one entry's attachments from their JSON. As an inner
     * class it fills the fragment's attachment_model_classes and passes the fragment's child
     * fragment manager to the adapter.
     */
    public class ShowAttachment {

        public void showAttach(final Activity context, JSONArray jsonArray) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_download_attachment_list);
            // The window background is made transparent, so only the custom layout's own shape
            // shows around the list.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);

            RecyclerView recyclerView = dialog.findViewById(R.id.rec_FileData);

            // Cleared first, so the popup shows only this entry's files even though the list
            // object is shared with earlier popups.
            attachment_model_classes.clear();

            for (int i = 0; i < jsonArray.length(); i++) {

                // Each entry is parsed in its own try, so a bad entry is skipped while the rest
                // still show. Example: three entries where the second lacks FilePath give a list
                // of the first and third.
                try {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    Attachment_Model_Class attachment_Model_Class = new Attachment_Model_Class();
                    attachment_Model_Class.setAttachmentFileName(jsonObject.getString("AttachmentFileName"));
                    attachment_Model_Class.setAttachmentDescription(jsonObject.getString("AttachmentDescription"));
                    attachment_Model_Class.setFileExtension(jsonObject.getString("FileExtension"));
                    attachment_Model_Class.setFilePath(jsonObject.getString("FilePath"));
                    attachment_model_classes.add(attachment_Model_Class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            Attachment_Dialog_Adapter adapter = new Attachment_Dialog_Adapter(getActivity(),
                    attachment_model_classes, getChildFragmentManager());
            recyclerView.setAdapter(adapter);


            // The cancel icon is the only way to close the popup, because setCancelable(false)
            // ignores back press and outside touches.
            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });

            dialog.show();

        }


    }
}

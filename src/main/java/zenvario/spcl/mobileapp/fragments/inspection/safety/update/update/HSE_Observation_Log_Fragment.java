/*
 * Shows one observation's log in a full-screen dialog and lets the user reopen the linked
 * observation for update. The log response fills observationLogModelArrayList for the adapter; a
 * row tap opens a status bottom sheet and an attachment tap opens a file list. An escalation
 * reported by the adapter starts a chain: getEscalatedStatus, callToGetInspectionDetails,
 * onViewedInspection with parseData finding globalposition, callToGetObservationDetails, then
 * onViewedQualityObservation opening the update screen under request code 102. onActivityResult
 * picks executeCall from the returned process id and sends the inspection again, and
 * onUpdatedInspection acts on the response according to executeCall.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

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
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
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
 * A dialog fragment that also serves as the listener for every async call and adapter event it
 * starts, so its fields carry state between callbacks. The main chain is getEscalatedStatus, then
 * the inspection response, then the observation response, then the update screen, then
 * onActivityResult, then onUpdatedInspection. The fields inspectionID,
 * escalatedNCORSWNToObservationId, globalposition, executeCall and inspectionObservationsArrayList
 * tie these steps together. Several static flags in Constants are read and written here as well,
 * so other screens see their values.
 */
public class HSE_Observation_Log_Fragment extends DialogFragment implements View.OnClickListener, OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {
    /**
     * Local database helper. onActivityResult uses it to look up observation type names, and the
     * attachment helpers use it to queue upload requests. It is created in onCreateView, so those
     * uses need the view to have been created first.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Read for the signed-in user's "USERID". onViewedQualityObservation compares that id with the
     * inspection's creator to set the raised-by and action-by flags.
     */
    private SharedPreferences sharedPreferences;
    /**
     * The application-wide inspection model obtained from SPCL_Application. parseData overwrites
     * its fields, and updateInspectionAPIForHSE sends this same object, so every change made here
     * is visible to any other holder of the instance.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private SPCL_Application spcl_application;
    /**
     * Starts as the application's internal observation model. onActivityResult replaces it with
     * the observation that the update screen hands back, before copying that observation's fields.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    /**
     * Set in onAttach when the context is an Activity. onResume, the connectivity checks before
     * update requests and the Wi-Fi checks in the attachment helpers all use it.
     */
    private AppCompatActivity activity;

    /**
     * Adapter for the log rows. It shares observationLogModelArrayList, so appending to that list
     * and calling notifyDataSetChanged is enough to show new rows.
     */
    private Observation_Log_ListAdapter observationLogListAdapter;

    /**
     * The backing list of the log adapter. onFetchedAllDataInspection appends to it, and
     * onObservationItemClick reads from it by adapter position.
     */
    private ArrayList<ObservationLog_Model> observationLogModelArrayList = new ArrayList<>();

    private TextView textViewObsLog;
    ImageView imageView_Discard;
    /**
     * Assigned in callTo_NextScreen and reused by the elevation branches of onUpdatedInspection
     * when they show the create screen. Those branches therefore depend on the update screen
     * having been shown earlier in the same chain.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private ImageView img_Back;

    private ImageView textView_Cancel;
    /**
     * Shown with the text "No Data Found" in place of layout_main when the log response has no
     * usable first entry.
     */
    TextView txt_nodata;
    RecyclerView recyclerView_observationLog;
    private LinearLayoutManager mLayoutManager;
    private int index;
    /**
     * Paging flags. onFetchedAllDataInspection resets both to false on every response, whether or
     * not it holds data.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    RelativeLayout layout_main;
    /**
     * progressBar is a layout overlay, not a ProgressBar widget. It is made visible in
     * onCreateView and hidden once a log response with data has been handled.
     */
    private RelativeLayout progressBar,toolbar_layout ;
    private RelativeLayout rlTop ;
    /**
     * The time of the last accepted inspection-details request, in SystemClock.elapsedRealtime
     * milliseconds, so wall-clock changes do not affect it. For example, a call at 5000 ms after
     * one at 4300 ms is dropped because 700 is less than 1000.
     */
    private long mLastClickTime = 0;

    /**
     * A theme colour string from globalTheme. applyTheme and closeDialog pass it to
     * Color.parseColor, so it must be in a form that parseColor accepts, such as "#RRGGBB".
     */
    private String colorTheme;
    /**
     * A helper for font and colour theme, loaders, date conversion, the invalid-token check and
     * logout. It is created first in onCreateView because the other setup steps call it.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * The request body of the latest accepted inspection-details call. It is rebuilt on every call
     * that passes the debounce check.
     */
    private JSONObject fetchDataRequestObject;
    private JSONObject sessionObject;
    /**
     * The index in inspectionObservationsArrayList of the observation being worked on. parseData
     * sets it to the entry whose id matches escalatedNCORSWNToObservationId.
     * onViewedQualityObservation, callTo_NextScreen and onUpdatedInspection read and replace that
     * entry. When no id matches, it keeps its earlier value, which is 0 at first.
     */
    private int globalposition;
    /**
     * Set to true by the elevation case in onUpdatedInspection for walk-with-client and
     * user-defined inspections.
     */
    private boolean isElevated;
    /**
     * A copy of the inspection's Comments text, taken while parseData fills the inspection model.
     */
    private String member_comments;
    /**
     * These three views belong to the current bottom sheet. initBottomSheet reassigns them for
     * each sheet it opens.
     */
    ImageView dismissDialog;
    RelativeLayout actionOn_layout;
    RelativeLayout reason_layout;

    /**
     * Rows for the attachment dialog. ShowAttachment clears and refills this list every time, so
     * it only ever holds the files of the most recently opened dialog.
     */
    public ArrayList<Attachment_Model_Class> attachment_model_classes = new ArrayList<>();
    /**
     * Holds only the observation returned by the update screen. onActivityResult clears it, adds
     * that single entry and stores it as the inspection model's temporary list before sending the
     * update.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> sendNewInspectionObservationsArrayList = new ArrayList<>();
    /**
     * The inspection's observations as parsed by parseData, in the order of the server's
     * ObservationIdList. onViewedQualityObservation and onActivityResult replace single entries in
     * place, and the inspection model is given this same list object.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    /**
     * Selects how onUpdatedInspection handles the next update response. "" runs the close checks,
     * "1" elevates the observation, "2" sends the best-practice mail, and "3" stores the new
     * observation's attachments and then sends the mail. onActivityResult sets it from the
     * returned process id just before each update request.
     */
    public String executeCall = "";
    /**
     * The id of the observation being elevated. The elevation case sets it, and it is passed to
     * the create screen as elevatedFromObservationID.
     */
    public String globalElevatedFromObservationID = "";
    /**
     * The observation type chosen for the elevated observation, found by matching against
     * originalObservationTypeArrayList. When no entry matches, these keep their earlier values,
     * which are empty strings at first.
     */
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";
    public boolean nc_FORM = false;
    public boolean swn_Form = false;
    /**
     * The observation types that the elevation cases search. It starts as an empty list, and while
     * it is empty no type is matched.
     */
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    /**
     * Inspection members parsed by parseData. Both lists are cleared and refilled together and
     * hold the same ActionByDetail objects; only the first list is given to the inspection model.
     */
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();

    /**
     * Set by getEscalatedStatus. inspectionID goes into the inspection and observation requests.
     * escalatedNCORSWNToObservationId selects globalposition in parseData and is the observation
     * requested by callToGetObservationDetails and GetCLosureData. parseData calls
     * equalsIgnoreCase on it, so it must already be set when the inspection response arrives.
     */
    String inspectionID,escalatedNCORSWNToObservationId,escalatedNCORSWNFromObservationNumber;

    /**
     * Taken from the closure response in getListAllIssue. It stays false when that response is
     * unsuccessful or cannot be parsed.
     */
    private boolean isClosureCommitmentRequestPresent = false;
    /**
     * Inflates the log layout, sends the log request, finds the views, wires the click listeners
     * and the adapter, and applies the theme colour. The progress overlay is shown here and is
     * hidden only when a log response with data is handled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper is created before anything else because the font theme, the header background
        // and applyTheme below all call it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_observation__log, container, false);
        // The log request is sent before the adapter and the progress overlay below are assigned.
        // The handler that parses the log uses both, so it relies on the response arriving after
        // this method returns.
        CallObseravationLog();

        // Both models come from the application object. onActivityResult later replaces
        // updateQualityInternalObservationModel with the returned observation, while
        // updateQualityInspectionModel stays the shared instance for the life of this fragment.
        spcl_application = (SPCL_Application)getActivity().getApplication();
        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        textViewObsLog = (TextView) view.findViewById(R.id.textViewObsLog);
        txt_nodata = (TextView) view.findViewById(R.id.txt_nodata);
        layout_main = (RelativeLayout) view.findViewById(R.id.layout_main);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        toolbar_layout = (RelativeLayout) view.findViewById(R.id.toolbar_layout);
        imageView_Discard = (ImageView) view.findViewById(R.id.imageView_Discard);
        // Stays visible until a log response with data is handled, so it also stays on after an
        // offline toast or a malformed response.
        progressBar.setVisibility(View.VISIBLE);


        textView_Cancel = (ImageView) view.findViewById(R.id.textView_Cancel);
        Observation_type_title = (TextView) view.findViewById(R.id.Observation_type_title);
        // The title comes from Constants.isHeader. onViewedQualityObservation overwrites that
        // value with the observation type name, so the next time this dialog is created it shows
        // the last viewed type.
        Observation_type_title.setText(Constants.isHeader);
        // Cancel and discard share one branch in onClick, which either pops back to the "Search"
        // entry or dismisses.
        textView_Cancel.setOnClickListener(this);
        imageView_Discard.setOnClickListener(this);

        recyclerView_observationLog = (RecyclerView) view.findViewById(R.id.recyclerView_observationLog);
        // Lets the RecyclerView remeasure itself as rows are added, because the number of log rows
        // is only known after the response.
        recyclerView_observationLog.setHasFixedSize(false);

        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView_observationLog.setLayoutManager(mLayoutManager);

        // This fragment is passed both as the owner and as the listener arguments, which makes its
        // interface methods the targets for adapter events. The adapter keeps the same list object
        // that onFetchedAllDataInspection appends to.
        observationLogListAdapter = new Observation_Log_ListAdapter(this, getActivity(), getChildFragmentManager(), observationLogModelArrayList, this,this,this);
        recyclerView_observationLog.setAdapter(observationLogListAdapter);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_Back.setOnClickListener(this);

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        // The header background drawable comes from the theme helper. applyTheme below then needs
        // colorTheme and all the views found above, so it runs last.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }
    /**
     * Requests the full inspection for inspectionID; onViewedInspection handles the response. A
     * call inside the debounce window returns before any request is built, so a fast second
     * escalation tap is ignored. When offline, only a toast appears.
     */
    public void callToGetInspectionDetails()
    {
        // Ignore repeated calls within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
        // The timestamp is stored before the request is built, so a call that ends with the
        // offline toast still starts a new one-second window.
        mLastClickTime = SystemClock.elapsedRealtime();
        // A new request object is made on every accepted call, so no keys carry over from an
        // earlier request.
        fetchDataRequestObject = new JSONObject();
        try {
            System.out.println("callToGetInspectionDetails");
            if (fetchDataRequestObject != null) {
                // UserId and RoleId come from static Constants. InspectionId is the value that
                // getEscalatedStatus stored just before calling this method.
                fetchDataRequestObject.put("UserId", Constants.USER_ID);
                fetchDataRequestObject.put("RoleId", Constants.ROLE_ID);
                // The department is sent as the literal "HSE" for this request.
                fetchDataRequestObject.put("DepartmentName", "HSE");
                fetchDataRequestObject.put("InspectionId",inspectionID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            // onViewedInspection hides this loader as the first thing it does.
            spcl_universalFunctions.showSpaceLoader(getContext());
            // This fragment is passed as the listener; onViewedInspection is the handler that
            // parses the inspection response.
            new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), fetchDataRequestObject, this);
        }
        else
        {
            // When offline, nothing is sent and the chain toward the update screen stops here.
            new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Requests the log of the observation whose id is in Constants.ObservationID, with the session
     * data nested under "SessionData". onFetchedAllDataInspection parses the log shape. A JSON
     * error while building the request is only printed, and nothing is sent.
     */
    private void CallObseravationLog() {
        try {

            JSONObject request = new JSONObject();
            // The observation id comes from static Constants.ObservationID rather than from
            // fragment arguments, so it must be set before this dialog is created.
            request.put("observationId", Constants.ObservationID);

            // The session block carries the user, the role and the department "HSE", the same
            // values that callToGetInspectionDetails sends at the top level of its request.
            JSONObject sessionData = new JSONObject();
            sessionData.put("UserId", Constants.USER_ID);
            sessionData.put("RoleId", Constants.ROLE_ID);
            sessionData.put("DepartmentName", "HSE");
            request.put("SessionData", sessionData);

            System.out.println("#@ obs log request object : " + request);

            // When offline, only a toast is shown. onCreateView then makes the overlay visible
            // after this call, and it stays on.
            if (Connectivity.isConnected(getActivity())) {
                // This fragment is the listener passed to the log request.
                new Fetch_Quality_Inspection_Observation_Log_Async().fetchObservationLogAPI(getActivity(), request, this);
            } else {
                new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the log list from a response holding Data.ObservationDetails. A message that is null,
     * empty or the literal "null" is ignored. Otherwise the response's message is shown as a toast
     * whether or not data was fetched. Each array element becomes one ObservationLog_Model
     * appended to the adapter's list. A missing key makes getString throw, which ends the loop
     * with the rows parsed so far added to the list but not yet redrawn, and leaves the overlay
     * visible.
     */
    @Override
    public void onFetchedAllDataInspection(boolean isDataFetched, String message) {

        // Both paging flags are reset before anything else, on every response.
        isLastPage = false;
        loading = false;
        if (message != null) {
            // The literal text "null" is treated like an empty message, so it is never parsed as
            // JSON.
            if (!message.isEmpty() && !message.equals("null")) {
                try {

                    // The response must be a JSON object; any other text throws into the catch
                    // below, where it is only printed.
                    JSONObject jall_fetch_observation_log = new JSONObject(message);

                    // The toast needs the Constants.KEY_MESSAGE key. Without it the whole response
                    // is dropped by the exception handler.
                    new GlobalToast().showToastMessage(getActivity(), jall_fetch_observation_log.getString(Constants.KEY_MESSAGE));

                    // When isDataFetched is false, only the toast above happens and the overlay
                    // stays visible.
                    if (isDataFetched) {

                        // Data and its ObservationDetails array must both exist, or the method
                        // ends in the catch block.
                        JSONArray observationDetailsArray = jall_fetch_observation_log.getJSONObject("Data").getJSONArray("ObservationDetails");
                        // isNull(0) is true both for an empty array and for a first element that
                        // is JSON null, so either case shows "No Data Found" instead of the list.
                        if(observationDetailsArray.isNull(0))
                        {
                            layout_main.setVisibility(View.GONE);
                            txt_nodata.setVisibility(View.VISIBLE);
                            txt_nodata.setText("No Data Found");
                        }
                        else
                        {
                            // Any real first element shows the list and hides the empty text, even
                            // if later elements fail to parse.
                            layout_main.setVisibility(View.VISIBLE);
                            txt_nodata.setVisibility(View.GONE);
                        }
                        // For an empty array the length is 0, so the loop adds nothing and the
                        // adapter is still refreshed below.
                        int lengthofDetailsarray = observationDetailsArray.length();
                        if (observationDetailsArray != null) {
                            // Rows are only appended and never cleared here, so each successful
                            // response adds its entries after any already in the list.
                            for (int i = 0; i < lengthofDetailsarray; i++) {
                                // Each row gets its own model object. The adapter reads these
                                // models, and onObservationItemClick passes them to the bottom
                                // sheet.
                                ObservationLog_Model observationLog_model = new ObservationLog_Model();
                                // Every field is read with getString, which throws on a missing
                                // key. A JSON null comes back as the text "null", and numbers come
                                // back as their text, so 42 becomes "42".
                                observationLog_model.setObservationId(observationDetailsArray.getJSONObject(i).getString("ObservationId"));
                                observationLog_model.setObservationNumber(observationDetailsArray.getJSONObject(i).getString("ObservationNumber"));
                                observationLog_model.setLogStatus(observationDetailsArray.getJSONObject(i).getString("LogStatus"));
                                observationLog_model.setActionBy(observationDetailsArray.getJSONObject(i).getString("ActionBy"));
                                observationLog_model.setObservationLogDateString(observationDetailsArray.getJSONObject(i).getString("ObservationLogDateString"));
                                observationLog_model.setReason(observationDetailsArray.getJSONObject(i).getString("Reason"));
                                // The closure-commitment status stored here later decides the
                                // layout and colour of the bottom sheet in showBottomSheetDialog.
                                observationLog_model.setClosureCommitmentRequestStatus(observationDetailsArray.getJSONObject(i).getString("ClosureCommitmentRequestStatus"));
                                observationLog_model.setAnalyseRootCauseDescription(observationDetailsArray.getJSONObject(i).getString("AnalyseRootCauseDescription"));
                                observationLog_model.setAnalyseRootCause(observationDetailsArray.getJSONObject(i).getString("AnalyseRootCause"));
                                observationLog_model.setActionTakenRemark(observationDetailsArray.getJSONObject(i).getString("ActionTakenRemark"));
                                observationLog_model.setLogStatusId(observationDetailsArray.getJSONObject(i).getString("LogStatusId"));
                                observationLog_model.setObservationLogDate(observationDetailsArray.getJSONObject(i).getString("ObservationLogDate"));
                                observationLog_model.setStatusEventImage(observationDetailsArray.getJSONObject(i).getString("StatusEventImage"));
                                observationLog_model.setRequestedBy(observationDetailsArray.getJSONObject(i).getString("RequestedBy"));
                                observationLog_model.setRequestedOn(observationDetailsArray.getJSONObject(i).getString("RequestedOn"));
                                observationLog_model.setApprovedBy(observationDetailsArray.getJSONObject(i).getString("ApprovedBy"));
                                observationLog_model.setApprovedOn(observationDetailsArray.getJSONObject(i).getString("ApprovedOn"));
                                observationLog_model.setRejectedBy(observationDetailsArray.getJSONObject(i).getString("RejectedBy"));
                                observationLog_model.setRejectionOn(observationDetailsArray.getJSONObject(i).getString("RejectionOn"));
                                // The rejection reason is kept apart from the general reason. The
                                // bottom sheet shows it only for rejected entries.
                                observationLog_model.setRejectionReason(observationDetailsArray.getJSONObject(i).getString("RejectionReason"));
                                observationLog_model.setExpiredOn(observationDetailsArray.getJSONObject(i).getString("ExpiredOn"));
                                observationLog_model.setObservationLogId(observationDetailsArray.getJSONObject(i).getString("ObservationLogId"));
                                observationLog_model.setClosureCommitmentRequestId(observationDetailsArray.getJSONObject(i).getString("ClosureCommitmentRequestId"));
                                observationLog_model.setClosureCommitmentRequestStatusId(observationDetailsArray.getJSONObject(i).getString("ClosureCommitmentRequestStatusId"));
                                observationLog_model.setRequestedAs(observationDetailsArray.getJSONObject(i).getString("RequestedAs"));
                                observationLog_model.setInspectionId(observationDetailsArray.getJSONObject(i).getString("InspectionId"));
                                // These escalation fields describe the observation that this log
                                // entry was escalated to or from. They match the ids that
                                // getEscalatedStatus later receives.
                                observationLog_model.setEscalatedNCORSWNToObservationId(observationDetailsArray.getJSONObject(i).getString("EscalatedNCORSWNToObservationId"));
                                observationLog_model.setEscalatedNCORSWNToObservationNumber(observationDetailsArray.getJSONObject(i).getString("EscalatedNCORSWNToObservationNumber"));
                                observationLog_model.setEscalatedNCORSWNFromObservationId(observationDetailsArray.getJSONObject(i).getString("EscalatedNCORSWNFromObservationId"));
                                observationLog_model.setEscalatedNCORSWNFromObservationNumber(observationDetailsArray.getJSONObject(i).getString("EscalatedNCORSWNFromObservationNumber"));
                                observationLog_model.setIsEscalteNCCreated(observationDetailsArray.getJSONObject(i).getString("isEscalteNCCreated"));
                                observationLog_model.setIsEscalteSWNCreated(observationDetailsArray.getJSONObject(i).getString("isEscalteSWNCreated"));
                                // The attachment array is kept as raw JSON. ShowAttachment turns
                                // such an array into rows of file name, description, extension and
                                // path.
                                observationLog_model.setAttachArray(observationDetailsArray.getJSONObject(i).getJSONArray("AttachmentDetails"));
                                // A row is added only after all of its fields have been read, so a
                                // failing element is never half-added.
                                observationLogModelArrayList.add(observationLog_model);

                            }
                        }
                        // notifyDataSetChanged redraws every row, and the adapter sees the new
                        // entries because it holds this same list.
                        observationLogListAdapter.notifyDataSetChanged();

                        // The overlay is hidden only on this data path.
                        progressBar.setVisibility(View.GONE);
                    }


                } catch (JSONException exception) {
                    // Parsing errors are only printed. The rows added before the error stay in the
                    // list.
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the host activity for onResume and for the connectivity and Wi-Fi checks that run
     * before updates and uploads. The cast assumes the Activity is an AppCompatActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Back always dismisses this dialog. Discard and cancel pop the back stack up to and including
     * the entry named "Search" when Constants.isObservationLogBack is set, and otherwise dismiss.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_Back: {
                dismiss();
                break;
            }
            case R.id.imageView_Discard:
            case R.id.textView_Cancel:
                if (Constants.isObservationLogBack) {
                    // POP_BACK_STACK_INCLUSIVE removes the "Search" entry as well.
                    // popBackStackImmediate finishes the pop before returning, so the flag is
                    // cleared afterwards.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("Search", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    // Clearing the flag means the next cancel on a freshly opened log dismisses it
                    // instead of popping again.
                    Constants.isObservationLogBack = false;

                } else {
                    dismiss();
                }

        }
    }

    /**
     * Pan mode keeps a focused field visible when the keyboard opens without resizing the window.
     * It is applied on every resume because other screens may change the same window setting.
     */
    @Override
    public void onResume() {
        super.onResume();
        // activity comes from onAttach, which runs before any resume.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Opens the bottom sheet for the tapped row. The position indexes
     * observationLogModelArrayList, so it must be a position from the list that the adapter is
     * showing.
     */
    @Override
    public void onObservationItemClick(int position) {
        ObservationLog_Model observationLogModel = observationLogModelArrayList.get(position);
        showBottomSheetDialog(observationLogModel);
    }


    /**
     * Opens a dialog listing the attachments of one log row. The raw array stored on that row is
     * parsed by the inner ShowAttachment class.
     */
    @Override
    public void onObservationAttachmentClick(int pos, JSONArray attachmentArray) {
        // A new ShowAttachment is made for each tap. It writes into the shared
        // attachment_model_classes list of this fragment.
        ShowAttachment showAttach = new ShowAttachment();
        showAttach.showAttach(getActivity(), attachmentArray);
    }

    /**
     * Stores the ids of an escalation reported from a row, then starts the chain that ends with
     * that observation open for update. The ids are stored first because parseData and
     * callToGetObservationDetails read them from these fields when the later responses arrive.
     */
    @Override
    public void getEscalatedStatus(int action, String inspectionID, String escalatedNCORSWNToObservationId, String escalatedNCORSWNFromObservationNumber) {
        this.inspectionID = inspectionID;
        this.escalatedNCORSWNToObservationId = escalatedNCORSWNToObservationId;
        this.escalatedNCORSWNFromObservationNumber = escalatedNCORSWNFromObservationNumber;
        // This is subject to the one-second debounce, so a repeated report inside that window only
        // overwrites the stored ids.
        callToGetInspectionDetails();

    }


    /**
     * The title view is assigned in onCreateView. Status_Value and actionOn_Value belong to the
     * bottom sheet and are reassigned by initBottomSheet.
     */
    TextView actionOn_Value, Observation_type_title, Status_Value;

    private String ObservationTypeId, ObservationTypeName;


    /**
     * Bottom-sheet views. initBottomSheet reassigns them for each new sheet, so they always point
     * at the sheet opened most recently.
     */
    TextView closureRemarkOrActionTaken_Value, reason_Value;
    TextView actionOn_lbl, reason_read_more_lbl, analysedRootCauseDescription_read_more_lbl, analysedRootCause_read_more_lbl, closure_read_more_lbl;
    TextView analysedRootCauseDescription_Value, analysedRootCause_Value;


    /**
     * The ObservationDetail object from the latest observation response. callTo_NextScreen reads
     * the type id and name from it after onViewedQualityObservation returns.
     */
    JSONObject observationDetailObject;





    /**
     * Builds a Quality_Inspection_Observation_Model from one observation response and opens the
     * update screen. Each optional section is read only when it is not null: ObservationDetail,
     * ObservationType, BestPractice, SWN, ClosureCommitment and Elevate. The model replaces the
     * entry at globalposition, the list is stored in the inspection model, the raised-by and
     * action-by flags are set, and callTo_NextScreen follows. A missing key inside any section
     * that is read throws, which skips everything after it, including the next screen.
     */
    @Override
    public void onViewedQualityObservation(boolean Status, String response) {
        // The loader from callToGetObservationDetails is hidden before any parsing, so it
        // disappears even for an empty response.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // An empty response or the literal "null" does nothing more, and the chain stops here.
        if(response != null && !response.isEmpty() && !response.equals("null")){
            try {

                JSONObject jsonObject = new JSONObject(response);
                // The "Message" key must exist. Without it the exception handler ends the method
                // before the toast is shown.
                String strMessage = jsonObject.getString("Message");

                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), strMessage);

                // When Status is false, only the invalid-token check at the end runs.
                if(Status){
                    // Data must be present on success. Every section below is read from it.
                    JSONObject jObjData = jsonObject.getJSONObject("Data");
                    // A fresh model is built, so fields the response does not carry stay at the
                    // model's defaults instead of keeping values from the list entry.
                    Quality_Inspection_Observation_Model qualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                    // The status id field is given inspectionID, and the status name comes from
                    // the inspection model that parseData filled.
                    qualityInspectionObservationModel.setInspectionStatusId(inspectionID);
                    qualityInspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                    // Without ObservationDetail the model lacks its id and type, and
                    // observationDetailObject keeps whatever an earlier response stored.
                    if(!jObjData.isNull("ObservationDetail")){

                        observationDetailObject = new JSONObject();
                        // Kept in a field because callTo_NextScreen reads the type id and name
                        // from it after this method has built the model.
                        observationDetailObject = jObjData.getJSONObject("ObservationDetail");

                        qualityInspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                        qualityInspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));

                        // The inspection type id and name come from the inspection model, not from
                        // this response.
                        qualityInspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                        qualityInspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        qualityInspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        qualityInspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                        // Sets the shared header text. onCreateView uses it as the title the next
                        // time this log dialog is created.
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
                        // SourceType is copied as text, like every other detail field.
                        qualityInspectionObservationModel.setSourceType(observationDetailObject.getString("SourceType"));
                        qualityInspectionObservationModel.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                        qualityInspectionObservationModel.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                        qualityInspectionObservationModel.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                        qualityInspectionObservationModel.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                        // IsElevated is kept as the server's string value. The process-id branches
                        // in onActivityResult compare such values with "1".
                        qualityInspectionObservationModel.setIsElevated(observationDetailObject.getString("IsElevated"));

                        System.out.println("Set Parsed Observation Type Id :- "+observationDetailObject.getString("ObservationTypeId"));

                        System.out.println("Set Parsed Observation Type Name :- "+observationDetailObject.getString("ObservationTypeName"));
                    }

                    // The ObservationType section holds the descriptive fields: activity,
                    // category, defect, root cause, corrective action, action-by, target date,
                    // impact, likelihood and the observation's own attachments.
                    if(!jObjData.isNull("ObservationType")){

                        JSONObject jsonObjectObservationType = new JSONObject();
                        jsonObjectObservationType = jObjData.getJSONObject("ObservationType");

                        // The customer name is read only for the customer complaint inspection
                        // type. For any other type it is set to an empty string, so the response
                        // does not need a CustomerName key.
                        if(updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)){
                            System.out.println("Set Customer Name :- "+jsonObjectObservationType.getString("CustomerName"));
                            qualityInspectionObservationModel.setCustomerName(jsonObjectObservationType.getString("CustomerName"));

                        } else {
                            qualityInspectionObservationModel.setCustomerName("");
                        }

                        // Key spellings such as ConstructiveActivityName, ObservationcategoryName
                        // and RootcauseName come from the response. getString matches keys
                        // exactly, including case.
                        qualityInspectionObservationModel.setConstructionActivityID(jsonObjectObservationType.getString("ConstructionActivityId"));
                        qualityInspectionObservationModel.setConstructionActivityName(jsonObjectObservationType.getString("ConstructiveActivityName"));

                        qualityInspectionObservationModel.setCategoryID(jsonObjectObservationType.getString("ObservationCategoryId"));
                        qualityInspectionObservationModel.setCategoryName(jsonObjectObservationType.getString("ObservationcategoryName"));

                        // OtherCategoryActivityDescription holds free text that accompanies the
                        // chosen category.
                        qualityInspectionObservationModel.setOtherCategoryActivityDescription(jsonObjectObservationType.getString("OtherCategoryActivityDescription"));

                        qualityInspectionObservationModel.setDescription(jsonObjectObservationType.getString("ObservationDescription"));

                        qualityInspectionObservationModel.setQualityDefectName(jsonObjectObservationType.getString("DefectName"));
                        qualityInspectionObservationModel.setQualityDefectID(jsonObjectObservationType.getString("DefectId"));

                        // The root cause id and name come from the response's own key spellings,
                        // RootCauseId and RootcauseName.
                        qualityInspectionObservationModel.setRootCauseID(jsonObjectObservationType.getString("RootCauseId"));
                        qualityInspectionObservationModel.setRootCauseName(jsonObjectObservationType.getString("RootcauseName"));

                        qualityInspectionObservationModel.setOtherRootCause(jsonObjectObservationType.getString("OtherRootCause"));

                        // The root cause description is stored from the "Comment" key.
                        qualityInspectionObservationModel.setRootCauseDescription(jsonObjectObservationType.getString("Comment"));

                        qualityInspectionObservationModel.setCorrectiveActionID(jsonObjectObservationType.getString("CorrectiveActionId"));
                        qualityInspectionObservationModel.setCorrectiveActionName(jsonObjectObservationType.getString("CorrectiveActionName"));

                        qualityInspectionObservationModel.setOtherCorrectiveAction(jsonObjectObservationType.getString("OtherCorrectiveAction"));
                        qualityInspectionObservationModel.setCorrectiveActionDescription(jsonObjectObservationType.getString("CorrectiveActionDescription"));
                        qualityInspectionObservationModel.setSubActivity(jsonObjectObservationType.getString("SubActivity"));

                        // The ActionBy key holds the id of the person acting, and ActionByName
                        // holds the display name.
                        qualityInspectionObservationModel.setActionByID(jsonObjectObservationType.getString("ActionBy"));
                        qualityInspectionObservationModel.setActionByName(jsonObjectObservationType.getString("ActionByName"));

                        System.out.println("Set Other Action By :- "+jsonObjectObservationType.getString("OtherActionBy"));
                        qualityInspectionObservationModel.setOtherActionBy(jsonObjectObservationType.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- "+jsonObjectObservationType.getString("ActionByName"));
                        // The target date is stored as the raw text, without the date conversion
                        // used for the approval and elevation dates.
                        qualityInspectionObservationModel.setTargetDate(jsonObjectObservationType.getString("TargetDate"));

                        // Impact and likelihood ids are copied as the text the server sends.
                        qualityInspectionObservationModel.setImpactID(jsonObjectObservationType.getString("ImpactId"));

                        qualityInspectionObservationModel.setLikelihoodID(jsonObjectObservationType.getString("LikelihoodId"));

                        //Image and document attachments of the observation
                        if(!jsonObjectObservationType.isNull("ObservationAttachments")){
                            // Attachments are read only when the key is present and not null.
                            if(jsonObjectObservationType.has("ObservationAttachments")){
                                // An empty array leaves the model's observation attachment lists
                                // unset.
                                if(jsonObjectObservationType.getJSONArray("ObservationAttachments").length() > 0){
                                    // Images and documents go into separate lists, matching the
                                    // separate image and document setters on the model.
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> safetyDocumentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> safetyImageAttachmentsArrayList = new ArrayList<>();

                                    JSONObject jsonObject1 = null;

                                    // The array is looked up again on each pass. The result is the
                                    // same array every time, so the order of attachments is kept.
                                    for(int i =0; i<jsonObjectObservationType.getJSONArray("ObservationAttachments").length(); i++){
                                        jsonObject1 = jsonObjectObservationType.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        // Extensions .png, .jpeg and .jpg in any letter case
                                        // become image attachments, and everything else is a
                                        // document. For example, ".PNG" is an image while ".pdf"
                                        // and ".gif" are documents. The extension must include the
                                        // dot.
                                        if(jsonObject1.getString("FileExtension").equalsIgnoreCase(".png") || (jsonObject1.getString("FileExtension").equalsIgnoreCase(".JPEG")) || (jsonObject1.getString("FileExtension").equalsIgnoreCase(".JPG"))){
                                            SD_Best_Practices_Image_Attachments_Model safetyImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            safetyImageAttachmentsModel.setFileName(jsonObject1.getString("AttachmentFileName"));
                                            safetyImageAttachmentsModel.setFileUrl(jsonObject1.getString("FilePath"));
                                            safetyImageAttachmentsModel.setImageDescription(jsonObject1.getString("AttachmentDescription"));
                                            // MobilAttachmentString is stored as the base64
                                            // content. callToStoreAttachements later copies it
                                            // into upload requests.
                                            safetyImageAttachmentsModel.setImageBase64(jsonObject1.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- "+jsonObject1.getString("MobilAttachmentString"));
                                            safetyImageAttachmentsArrayList.add(safetyImageAttachmentsModel);

                                        } else {
                                            // Document entries carry the same four values as
                                            // images, stored through the document model's setters.
                                            SD_Best_Practices_Document_Attachments_Model safetyDocumentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            safetyDocumentAttachmentsModel.setFileName(jsonObject1.getString("AttachmentFileName"));
                                            safetyDocumentAttachmentsModel.setFileUrl(jsonObject1.getString("FilePath"));
                                            safetyDocumentAttachmentsModel.setDescription(jsonObject1.getString("AttachmentDescription"));
                                            safetyDocumentAttachmentsModel.setFileBase64(jsonObject1.getString("MobilAttachmentString"));

                                            System.out.println("Document Base 64 :- "+jsonObject1.getString("MobilAttachmentString"));
                                            safetyDocumentAttachmentsArrayList.add(safetyDocumentAttachmentsModel);
                                        }
                                    }
                                    // Both sizes are logged, and either may be zero when all
                                    // attachments share one kind.
                                    System.out.println("Set Image Array List Size :- "+safetyImageAttachmentsArrayList.size());
                                    System.out.println("Set Document Array List Size :- "+safetyDocumentAttachmentsArrayList.size());

                                    // Both lists are set, even when one of them is empty.
                                    qualityInspectionObservationModel.setObservationDocumentAttachmentsArrayList(safetyDocumentAttachmentsArrayList);

                                    qualityInspectionObservationModel.setObservationImageAttachmentsArrayList(safetyImageAttachmentsArrayList);
                                }
                            }

                        }
                    }

                    // The best-practice section fills the level, status, approver flag,
                    // description, approval data and the best-practice attachments.
                    if(!jObjData.isNull("BestPractice")){
                        JSONObject jsonObjectBestPractices = new JSONObject();
                        jsonObjectBestPractices = jObjData.getJSONObject("BestPractice");

                        // The level is stored as a name from BestPracticeLevel, while later copies
                        // in onUpdatedInspection read the level id.
                        qualityInspectionObservationModel.setBestPracticeLevelName(jsonObjectBestPractices.getString("BestPracticeLevel"));
                        qualityInspectionObservationModel.setBestPracticeStatusId(jsonObjectBestPractices.getString("BestPracticeStatusId"));
                        qualityInspectionObservationModel.setBestPracticeStatusName(jsonObjectBestPractices.getString("BestPractiseStatusName"));
                        // The closure remark is read here and read again in the branch for
                        // non-pending statuses below.
                        qualityInspectionObservationModel.setBestPracticeClosureRemark(jsonObjectBestPractices.getString("ClosureRemark"));

                        System.out.println("Set Best Practice Status Id :- "+jsonObjectBestPractices.getString("BestPracticeStatusId"));
                        System.out.println("Set Best Practice Status Name :- "+jsonObjectBestPractices.getString("BestPractiseStatusName"));
                        System.out.println("Set Best Practice Approver :- "+jsonObjectBestPractices.getBoolean("isBestPracticeApprover"));
                        // getBoolean accepts a boolean or the text "true"/"false". Any other
                        // value, or a missing key, throws and ends the parse.
                        qualityInspectionObservationModel.setBestPracticeApprover(jsonObjectBestPractices.getBoolean("isBestPracticeApprover"));

                        qualityInspectionObservationModel.setBestPracticeDescription(jsonObjectBestPractices.getString("BestPracticeDescription"));

                        // While the status name is "Pending Approval" (compared ignoring case),
                        // the approver fields are blanked. Otherwise they come from the response,
                        // with the approval date converted below.
                        if(jsonObjectBestPractices.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")){

                            qualityInspectionObservationModel.setBestPracticeApprovedById("");
                            qualityInspectionObservationModel.setBestPracticeApprovedByName("");
                            qualityInspectionObservationModel.setBestPracticeApprovedByRole("");

                            qualityInspectionObservationModel.setBestPracticeApprovedOn("");
                        } else {

                            // The approver's designation is stored as the approver role.
                            qualityInspectionObservationModel.setBestPracticeApprovedById(jsonObjectBestPractices.getString("BestPracticeApprovedBy"));
                            qualityInspectionObservationModel.setBestPracticeApprovedByName(jsonObjectBestPractices.getString("BestPracticeApprovedByName"));
                            qualityInspectionObservationModel.setBestPracticeApprovedByRole(jsonObjectBestPractices.getString("BestPracticeApprovedByDesignation"));
                            qualityInspectionObservationModel.setBestPracticeClosureRemark(jsonObjectBestPractices.getString("ClosureRemark"));

                            // Empty text or the literal "null" is stored unchanged. Any other
                            // value goes through convertDateIntoStandardFormat, whose output
                            // format is decided by that helper.
                            if(jsonObjectBestPractices.getString("BestPracticeApprovedDate") == null || jsonObjectBestPractices.getString("BestPracticeApprovedDate").isEmpty()) {
                                qualityInspectionObservationModel.setBestPracticeApprovedOn(jsonObjectBestPractices.getString("BestPracticeApprovedDate"));
                            } else {
                                if(jsonObjectBestPractices.getString("BestPracticeApprovedDate").equals("null")) {
                                    qualityInspectionObservationModel.setBestPracticeApprovedOn(jsonObjectBestPractices.getString("BestPracticeApprovedDate"));
                                } else {
                                    // Only a real date string reaches the conversion, so the
                                    // helper never receives the literal "null".
                                    qualityInspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectBestPractices.getString("BestPracticeApprovedDate")));
                                }
                            }
                        }

                        // Best-practice attachments follow the same extension rule. The extensions
                        // are written in lowercase here but compared ignoring case, so ".JPG"
                        // still counts as an image.
                        if(!jsonObjectBestPractices.isNull("BestPracticeAttachments")){
                            if(jsonObjectBestPractices.has("BestPracticeAttachments")){
                                if(jsonObjectBestPractices.getJSONArray("BestPracticeAttachments").length() > 0){
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> safetyDocumentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> safetyImageAttachmentsArrayList = new ArrayList<>();

                                    JSONObject jsonObject1 = null;

                                    // Each attachment keeps its file name, path, description and
                                    // base64 content.
                                    for(int i =0; i<jsonObjectBestPractices.getJSONArray("BestPracticeAttachments").length(); i++){
                                        jsonObject1 = jsonObjectBestPractices.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                        if(jsonObject1.getString("FileExtension").equalsIgnoreCase(".png") || (jsonObject1.getString("FileExtension").equalsIgnoreCase(".jpg")) || (jsonObject1.getString("FileExtension").equalsIgnoreCase(".jpeg"))){
                                            SD_Best_Practices_Image_Attachments_Model safetyImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            safetyImageAttachmentsModel.setFileName(jsonObject1.getString("AttachmentFileName"));
                                            safetyImageAttachmentsModel.setFileUrl(jsonObject1.getString("FilePath"));
                                            safetyImageAttachmentsModel.setImageDescription(jsonObject1.getString("AttachmentDescription"));
                                            safetyImageAttachmentsModel.setImageBase64(jsonObject1.getString("MobilAttachmentString"));
                                            safetyImageAttachmentsArrayList.add(safetyImageAttachmentsModel);

                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model safetyDocumentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            safetyDocumentAttachmentsModel.setFileName(jsonObject1.getString("AttachmentFileName"));
                                            safetyDocumentAttachmentsModel.setFileUrl(jsonObject1.getString("FilePath"));
                                            safetyDocumentAttachmentsModel.setDescription(jsonObject1.getString("AttachmentDescription"));
                                            safetyDocumentAttachmentsModel.setFileBase64(jsonObject1.getString("MobilAttachmentString"));
                                            safetyDocumentAttachmentsArrayList.add(safetyDocumentAttachmentsModel);
                                        }
                                    }
                                    // Both lists are set only when the array is non-empty, as with
                                    // the observation attachments.
                                    qualityInspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(safetyDocumentAttachmentsArrayList);

                                    qualityInspectionObservationModel.setBestPracticeImageAttachmentsArrayList(safetyImageAttachmentsArrayList);
                                }
                            }
                        }
                    }

                    // The SWN section fills the supervisor and project-manager fields. SWNTo is
                    // stored as the supervisor id and SWNToDesignation as the supervisor role.
                    if(!jObjData.isNull("SWN")){

                        JSONObject jsonObjectSWN = new JSONObject();
                        jsonObjectSWN = jObjData.getJSONObject("SWN");

                        qualityInspectionObservationModel.setSwnEnggSupervisorID(jsonObjectSWN.getString("SWNTo"));
                        qualityInspectionObservationModel.setSwnEnggSupervisorName(jsonObjectSWN.getString("SWNToName"));
                        qualityInspectionObservationModel.setSwnEnggSupervisorRole(jsonObjectSWN.getString("SWNToDesignation"));

                        // The project manager is stored by id and name only.
                        qualityInspectionObservationModel.setSwnProjectManagerID(jsonObjectSWN.getString("SWNProjectManagerId"));
                        qualityInspectionObservationModel.setSwnProjectManagerName(jsonObjectSWN.getString("SWNProjectManagerName"));

                    }

                    // Closure commitment: its attachments are split into image and document lists,
                    // then the closure remark is stored. A missing ClosureAttachments key counts
                    // as null and is skipped, but ClosureRemark must be present.
                    if(!jObjData.isNull("ClosureCommitment")) {
                        JSONObject jsonObjectClosure = new JSONObject();
                        jsonObjectClosure = jObjData.getJSONObject("ClosureCommitment");

                        if (!jsonObjectClosure.isNull("ClosureAttachments")) {
                            // An empty closure attachment array leaves both closure lists unset,
                            // which the null checks in onUpdatedInspection rely on.
                            if (jsonObjectClosure.getJSONArray("ClosureAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> safetyDocumentAttachmentsArrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> safetyImageAttachmentsArrayList = new ArrayList<>();

                                JSONObject jsonObject1 = null;

                                for(int i =0; i<jsonObjectClosure.getJSONArray("ClosureAttachments").length(); i++){
                                    jsonObject1 = jsonObjectClosure.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    // The same extension rule splits closure attachments into
                                    // images and documents.
                                    if(jsonObject1.getString("FileExtension").equalsIgnoreCase(".png") || (jsonObject1.getString("FileExtension").equalsIgnoreCase(".jpg")) || (jsonObject1.getString("FileExtension").equalsIgnoreCase(".jpeg"))){
                                        SD_Best_Practices_Image_Attachments_Model safetyImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        safetyImageAttachmentsModel.setFileName(jsonObject1.getString("AttachmentFileName"));
                                        safetyImageAttachmentsModel.setFileUrl(jsonObject1.getString("FilePath"));
                                        safetyImageAttachmentsModel.setImageDescription(jsonObject1.getString("AttachmentDescription"));
                                        safetyImageAttachmentsModel.setImageBase64(jsonObject1.getString("MobilAttachmentString"));
                                        safetyImageAttachmentsArrayList.add(safetyImageAttachmentsModel);

                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model safetyDocumentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        safetyDocumentAttachmentsModel.setFileName(jsonObject1.getString("AttachmentFileName"));
                                        safetyDocumentAttachmentsModel.setFileUrl(jsonObject1.getString("FilePath"));
                                        safetyDocumentAttachmentsModel.setDescription(jsonObject1.getString("AttachmentDescription"));
                                        safetyDocumentAttachmentsModel.setFileBase64(jsonObject1.getString("MobilAttachmentString"));
                                        safetyDocumentAttachmentsArrayList.add(safetyDocumentAttachmentsModel);
                                    }
                                }

                                // These closure lists are what onUpdatedInspection checks before
                                // it marks the observation closed and queues the files.
                                qualityInspectionObservationModel.setClosureDocumentAttachmentsArrayList(safetyDocumentAttachmentsArrayList);

                                qualityInspectionObservationModel.setClosureImageAttachmentsArrayList(safetyImageAttachmentsArrayList);
                            }
                        }

                        // onUpdatedInspection later treats any remark that is non-empty and not
                        // the literal "null" as grounds to mark the entry closed.
                        qualityInspectionObservationModel.setClosureRemarks(jsonObjectClosure.getString("ClosureRemark"));

                        System.out.println("Get Closure Remark :- "+jsonObjectClosure.getString("ClosureRemark"));
                        System.out.println("Set Closure Remark :- "+qualityInspectionObservationModel.getClosureRemarks());
                    }

                    // The elevation section fills the elevated-to type, id and number, the source
                    // observation id, the type constant, the date and who elevated.
                    if(jObjData != null && !jObjData.isNull("Elevate")){
                        JSONObject jsonObjectElevate = new JSONObject();
                        jsonObjectElevate = jObjData.getJSONObject("Elevate");
                        // These elevated-to type values are what the elevation cases in
                        // onUpdatedInspection match against the known observation types.
                        qualityInspectionObservationModel.setElevatedToObservationTypeID(jsonObjectElevate.getString("ElevatedToObservationTypeId"));

                        qualityInspectionObservationModel.setElevatedToObservationTypeName(jsonObjectElevate.getString("ElevateToObservationTypeName"));

                        qualityInspectionObservationModel.setElevatedToObservationID(jsonObjectElevate.getString("ElevatedToObservationId"));

                        qualityInspectionObservationModel.setElevatedToObservationNumber(jsonObjectElevate.getString("ElevatedToObservationNumber"));

                        qualityInspectionObservationModel.setElevatedFromObservationID(jsonObjectElevate.getString("ElevatedFromObservationId"));

                        // The type constant comes from ElevateToObservationTypeNameConstant, the
                        // response's own spelling.
                        qualityInspectionObservationModel.setElevatedObConstant(jsonObjectElevate.getString("ElevateToObservationTypeNameConstant"));

                        // The same date rule as the best-practice approval: empty text or "null"
                        // is kept as it is, and anything else is converted.
                        if(jsonObjectElevate.getString("ElevatedDate") == null || jsonObjectElevate.getString("ElevatedDate").isEmpty()){
                            qualityInspectionObservationModel.setElevatedDate(jsonObjectElevate.getString("ElevatedDate"));
                        } else {
                            if(jsonObjectElevate.getString("ElevatedDate").equals("null")){
                                qualityInspectionObservationModel.setElevatedDate(jsonObjectElevate.getString("ElevatedDate"));
                            } else {
                                qualityInspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectElevate.getString("ElevatedDate")));
                            }
                        }

                        // ElevatedBy is copied as text.
                        qualityInspectionObservationModel.setElevatedBy(jsonObjectElevate.getString("ElevatedBy"));
                    }

                    // The cancel control is hidden on the rebuilt entry.
                    qualityInspectionObservationModel.setShowCancel(false);

                    System.out.println("============================== Update Observation Details ======================================");

                    // Replaces, rather than adds, the entry that parseData located. globalposition
                    // must be a valid index of the list, or set throws IndexOutOfBoundsException
                    // and the next screen does not open.
                    inspectionObservationsArrayList.set(globalposition, qualityInspectionObservationModel);

                    System.out.println("Added Observation List Size :- "+inspectionObservationsArrayList.size());

                    // The inspection model gets the same list object, so any later change to an
                    // entry is seen through the model too.
                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                    // The attachment counts are only logged, and the null checks keep the logging
                    // from failing when a section was absent.
                    if(inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null){
                        System.out.println("Observation Number of Images :- "+inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                    }

                    if(inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null){
                        System.out.println("Observation Number of Documents :- "+inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                    }

                    // A user ("USERID" from preferences, empty if absent) who did not create the
                    // inspection is flagged as action-by, and otherwise as raised-by. The
                    // comparison ignores case, and the creator comes from CapturedBy in parseData.
                    if(!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))){
                        Constants.isRaisedBy = false;
                        Constants.isActionBy = true;
                    } else {
                        Constants.isActionBy = false;
                        Constants.isRaisedBy = true;
                    }

                    // The update screen opens only on this success path, after every section has
                    // parsed.
                    callTo_NextScreen();

                } else {
                    // On failure, a message recognised by checkForTokenInvalid logs the user out.
                    // Any other failure only shows the toast.
                    if(spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Packs the region, project, location, inspection and observation type data and the rebuilt
     * observation into a bundle, then shows Update_HSE_Internal_Observation_MainFragment as a
     * dialog. Its target is this fragment with request code 102, which is the code that
     * onActivityResult acts on, so the edited observation comes back here. The loader is hidden
     * just before the dialog is shown.
     */
    private void callTo_NextScreen() {
        Bundle bundle = new Bundle();
        // The screen name comes from the string resources, so it follows the app's current
        // language.
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
        // Both form flags are false for every update opened from this log.
        bundle.putBoolean("NC_FORM", false);
        bundle.putBoolean("SWN_FORM", false);

        // Project and location come from the inspection model that parseData filled, not from the
        // observation.
        bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
        bundle.putString("locationId", updateQualityInspectionModel.getLocationID());

        // The key inspectionTypeID carries inspectionID in this bundle, and inspectionTypeName
        // carries the inspection model's type name.
        bundle.putString("inspectionTypeID", inspectionID);
        bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());

        // A JSONException while reading the type only leaves typeID and typeName out of the
        // bundle. The dialog still opens.
        try {
            bundle.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The index lets the edited observation be written back to the same slot. onActivityResult
        // replaces the entry at the returned model's getIndex.
        bundle.putInt("index", globalposition);
        // The entry at globalposition, just rebuilt by onViewedQualityObservation, is added under
        // the key "object".
        bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_HSE_Internal_Observation_MainFragment mainFragment_dialogFragment = new Update_HSE_Internal_Observation_MainFragment();
        // The activity's fragment manager is kept in the field, which the elevation cases in
        // onUpdatedInspection reuse.
        fragmentManager = getActivity().getSupportFragmentManager();
        mainFragment_dialogFragment.setArguments(bundle);
        // setTargetFragment links the update screen to this fragment, so its result can arrive
        // through onActivityResult with code 102.
        mainFragment_dialogFragment.setTargetFragment(this, 102);
        // STYLE_NORMAL with R.style.CustomDialog matches the style used for the create screens
        // opened from onUpdatedInspection.
        mainFragment_dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        mainFragment_dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }

    /**
     * Handles the response to updateInspectionAPIForHSE. After the toast, a successful response
     * branches first on the inspection type name (internal observation, customer complaint, walk
     * with client, anything else), then on executeCall as set by onActivityResult. The four type
     * branches repeat the same pattern with small differences noted inside them. A failed response
     * only shows the toast.
     */
    @Override
    public void onUpdatedInspection(boolean successflag, String serverResponse) {

        // Hides the loader shown before the update request, whatever the response holds.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // An empty response or the literal "null" is ignored without a toast.
        if (serverResponse != null && !serverResponse.isEmpty() && !serverResponse.equals("null")) {

            try {

                JSONObject jsonObject = new JSONObject(serverResponse);

                // The toast needs the "Message" key. Without it the catch block at the end takes
                // over and none of the branches run.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));

                // Nothing beyond the toast happens when the server reports failure.
                if (successflag) {

                    // Type names are compared with equals, so the case must match the constants
                    // exactly. parseData filled the name from InspectionName.
                    if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {

                        System.out.println("=================================== Go To Create Internal Observation =====================================");

                        // An empty executeCall comes from process id "1": the observation was
                        // updated in place, and only local close handling and the closure-file
                        // upload follow.
                        if (executeCall.equalsIgnoreCase("")) {

                            System.out.println("================== Execute Call  ==========================");

                            //Condition for Observation Closed from list

                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            // A closure remark that is non-empty and not the literal "null" marks
                            // the local entry closed using the closed-status constants. This
                            // changes only the local list and sends nothing.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            // When at least one closure list has entries, the entry is marked
                            // closed and its closure files are queued for upload under its current
                            // observation id.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                // globalposition is both the index of the entry and the source of
                                // its attachments inside callToStoreClosureAttachements.
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                            }

                        } else if (executeCall.equalsIgnoreCase("1")) {

                            // executeCall "1" comes from process id "2" with IsElevated "1". A new
                            // observation is prepared from the current one, the current one is
                            // marked closed locally, and the create screen opens for the new
                            // observation.
                            System.out.println("================== Execute Call 1 ==========================");

                            if (originalObservationTypeArrayList != null) {

                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                                // The source observation id is kept in a field and passed to the
                                // create screen as elevatedFromObservationID.
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                                // A new model is built rather than a copy, so only the fields set
                                // below reach the create screen.
                                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                // The new model starts with observation id "0" instead of the
                                // source observation's id.
                                quality_inspection_observation_model.setObservationID("0");
                                // The region, project and location ids and names are copied so
                                // that the new observation belongs to the same place as the
                                // source.
                                quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());


                                if (originalObservationTypeArrayList != null) {
                                    for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

                                        // Takes the first type whose id equals the elevated-to
                                        // type id or whose name equals the elevated-to type name.
                                        // A match sets the new model's type and its elevated-to
                                        // type and updates globalobservationTypeID and Name for
                                        // the bundle. With no match, those values stay as they
                                        // were.
                                        if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {

                                            quality_inspection_observation_model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                            quality_inspection_observation_model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                            System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                            globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                            globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                            System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                            System.out.println("After setting Observation Name :- " + globalobservationTypeName);

                                            quality_inspection_observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                            quality_inspection_observation_model.setElevatedToObservationTypeName(globalobservationTypeName);

                                            // break stops at the first match, so a later entry
                                            // with the same name is never used.
                                            break;
                                        }

                                    }
                                }

                                quality_inspection_observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                quality_inspection_observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // Unlike the other inspection types, the new internal observation
                                // gets the open-status constants instead of copying the source's
                                // status.
                                quality_inspection_observation_model.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
                                quality_inspection_observation_model.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);
                                quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                // The activity, sub-activity, defect, category and description are
                                // copied so that the create screen starts with the source's
                                // content.
                                quality_inspection_observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                quality_inspection_observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                quality_inspection_observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                quality_inspection_observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                quality_inspection_observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                quality_inspection_observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                // Root cause, action-by and corrective action values carry over as
                                // well, including their free-text "other" variants.
                                quality_inspection_observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                quality_inspection_observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                quality_inspection_observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                quality_inspection_observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                quality_inspection_observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                quality_inspection_observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                quality_inspection_observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                quality_inspection_observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                quality_inspection_observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                quality_inspection_observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                quality_inspection_observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                // The target date, impact and likelihood are copied as they are,
                                // with no date conversion.
                                quality_inspection_observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                quality_inspection_observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                quality_inspection_observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                // Best-practice data is copied by id and status. The best-practice
                                // attachments are not copied.
                                quality_inspection_observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                quality_inspection_observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                quality_inspection_observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                // The SWN supervisor and project manager carry over as well.
                                quality_inspection_observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                quality_inspection_observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                quality_inspection_observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                quality_inspection_observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                // The cancel flag, index and process id follow the source. The
                                // index, process id and elevated date are set a second time below
                                // with the same values.
                                quality_inspection_observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                quality_inspection_observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                quality_inspection_observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());

                                // The closure remark of the source travels with the new
                                // observation.
                                quality_inspection_observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // IsElevated ends as "0" because this later call overrides the
                                // value copied above.
                                quality_inspection_observation_model.setIsElevated("0");

                                // The observation attachments are not carried over. The new
                                // observation starts with empty image and document lists.
                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());


                                // The source entry is marked closed locally before the create
                                // screen opens.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);


                                // The create screen gets the inspection's location data from the
                                // inspection model and the chosen type through typeID and
                                // typeName.
                                Create_Quality_Internal_Observation_MainFragment mainFragment_dialogFragment = new Create_Quality_Internal_Observation_MainFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                bundle.putString("locationId", updateQualityInspectionModel.getLocationID());

                                // The names are sent next to the ids, so the create screen can
                                // show them without a lookup.
                                bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                bundle.putString("locationName", updateQualityInspectionModel.getLocationName());

                                // Here inspectionTypeID carries the inspection model's type id,
                                // unlike callTo_NextScreen, which sends inspectionID under that
                                // key.
                                bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());

                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);
                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);

                                // The create screen receives newObservation true and showCancel
                                // false.
                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);


                                // The source's closure files, if there are any, are queued under
                                // the source observation id before the new observation exists.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }

                                // The prepared model goes in under "object", the same key that
                                // callTo_NextScreen uses.
                                bundle.putSerializable("object", quality_inspection_observation_model);

                                if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                    System.out.println("Go to New Observation Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                                }

                                if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                    System.out.println("Go to New Observation Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                                }

                                mainFragment_dialogFragment.setArguments(bundle);
                                // Request code 101. onActivityResult in this fragment acts only on
                                // 102.
                                mainFragment_dialogFragment.setTargetFragment(this, 101);
                                mainFragment_dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                // fragmentManager was assigned in callTo_NextScreen earlier in the
                                // chain.
                                mainFragment_dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                            }
                        } else if (executeCall.equalsIgnoreCase("2")) {

                            // executeCall "2" comes from process id "3". If the server's entry at
                            // globalposition has BestPracticeStatus "Approved" (any case), a
                            // best-practice mail is sent for its ObservationId.
                            System.out.println("================== Execute Call 2 ==========================");

                            try {
                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                // The mail check re-reads the response's Data, which is the
                                // updated inspection's observation id list.
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                JSONArray jsonArray = data.getJSONArray("ObservationIdList");

                                int length = jsonArray.length();

                                // The server list is indexed with the local position, so this
                                // relies on ObservationIdList having the same order as
                                // inspectionObservationsArrayList. An index past its end throws,
                                // and the mail is skipped.
                                JSONObject object = jsonArray.getJSONObject(globalposition);

                                if (object != null && object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                    System.out.println("=========================================== Send Best Practice Mail ================================================");

                                    System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));
                                    // The loader shown here is for the mail request. This fragment
                                    // is passed as the mail listener.
                                    spcl_universalFunctions.showSpaceLoader(getContext());


                                    new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (executeCall.equalsIgnoreCase("3")) {

                            // executeCall "3" comes from process id "4". The last id in the server
                            // list is written into the local entry at the same index, that entry's
                            // attachments are queued, and the same mail check as "2" runs for
                            // globalposition.
                            System.out.println("================== Execute Call 3 ==========================");

                            try {

                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                if (data != null) {
                                    JSONArray jsonArray = data.getJSONArray("ObservationIdList");
                                    if (jsonArray != null) {
                                        // For example, a list of 5 ids makes index 4 the stored
                                        // one. The server id replaces the local id, so the
                                        // attachments are filed under the real observation id.
                                        int length = jsonArray.length();

                                        // Store Attachments
                                        inspectionObservationsArrayList.get(length - 1).setObservationID(jsonArray.getJSONObject(length - 1).getString("ObservationId"));
                                        // The server's BestPracticeStatus becomes the module
                                        // status of the queued files. getString throws if the key
                                        // is missing, and then the mail check below is skipped.
                                        callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonArray.getJSONObject(length - 1).getString("ObservationId"), jsonArray.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);


                                        // This second read uses globalposition, which may point at
                                        // a different entry from the last one handled above.
                                        JSONObject object = jsonArray.getJSONObject(globalposition);
                                        if (object != null && object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                            System.out.println("=========================================== Send Best Practice Mail ================================================");

                                            System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));

                                            spcl_universalFunctions.showSpaceLoader(getContext());

                                            new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                        }

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                        // Customer complaint inspections follow the same four cases as the
                        // internal branch. The elevated observation copies the source's status id,
                        // customer name and observation name.
                        System.out.println("=================================== Go To Create Customer Complaint =====================================");

                        if (executeCall.equalsIgnoreCase("")) {

                            // Same close handling as the internal branch: remark check, then
                            // closure-file upload.
                            System.out.println("================== Execute Call  ==========================");

                            //Condition for Observation Closed from list

                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            // A non-empty remark other than the literal "null" marks the entry
                            // closed with the closed-status constants.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            // Both closure lists are tested together, and any entry in either list
                            // queues the upload and closes the observation.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                            }

                        } else if (executeCall.equalsIgnoreCase("1")) {

                            // Elevation for customer complaints. The new model also records the
                            // source observation's name and keeps the source's status id and
                            // customer name.
                            System.out.println("================== Execute Call 1 ==========================");


                            System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                            // The source id goes both into the new model and into the field that
                            // the bundle uses.
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                            Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                            quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            // Only this branch sets the elevated-from observation name.
                            quality_inspection_observation_model.setElevatedFromObservationName(inspectionObservationsArrayList.get(globalposition).getObservationName());

                            quality_inspection_observation_model.setObservationID("0");
                            quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                            quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                            quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                            quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                            quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            // The same first-match type search as in the internal branch. It sets
                            // nothing when the type list is empty.
                            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

                                System.out.println("Spinner Observation Id :- " + originalObservationTypeArrayList.get(i).getObservationId());
                                System.out.println("Spinner Observation Name :- " + originalObservationTypeArrayList.get(i).getObservationName());

                                System.out.println("Elevated From Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                System.out.println("Elevated From Observation Name :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName());


                                if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {

                                    quality_inspection_observation_model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    quality_inspection_observation_model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                    System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                    System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- " + globalobservationTypeName);

                                    quality_inspection_observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                    quality_inspection_observation_model.setElevatedToObservationTypeName(globalobservationTypeName);

                                    break;
                                }

                            }


                            quality_inspection_observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            quality_inspection_observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                            // The status id is copied from the source instead of set to open, and
                            // no status name is set.
                            quality_inspection_observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                            // The customer name is carried over only in this branch, since only
                            // customer complaints read it from the response.
                            quality_inspection_observation_model.setCustomerName(inspectionObservationsArrayList.get(globalposition).getCustomerName());
                            quality_inspection_observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                            quality_inspection_observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                            quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                            quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                            quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                            quality_inspection_observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                            quality_inspection_observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                            quality_inspection_observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                            quality_inspection_observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                            quality_inspection_observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                            quality_inspection_observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                            quality_inspection_observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                            quality_inspection_observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                            quality_inspection_observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                            quality_inspection_observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                            quality_inspection_observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                            quality_inspection_observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                            quality_inspection_observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                            quality_inspection_observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                            quality_inspection_observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                            quality_inspection_observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                            quality_inspection_observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                            quality_inspection_observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                            quality_inspection_observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                            quality_inspection_observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                            quality_inspection_observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                            quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                            quality_inspection_observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                            quality_inspection_observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                            quality_inspection_observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                            quality_inspection_observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                            quality_inspection_observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                            quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            quality_inspection_observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());

                            quality_inspection_observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                            quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            quality_inspection_observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            // IsElevated is forced to "0" after the copy above, as in the other
                            // branches.
                            quality_inspection_observation_model.setIsElevated("0");

                            // The new observation starts without observation attachments.
                            quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                            System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());


                            // The source is marked closed locally before the create screen opens,
                            // matching the internal branch.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);


                            // The create screen receives the same bundle keys as in the internal
                            // branch.
                            Create_Quality_Internal_Observation_MainFragment mainFragment_dialogFragment = new Create_Quality_Internal_Observation_MainFragment();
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

                            bundle.putString("typeID", globalobservationTypeID);
                            bundle.putString("typeName", globalobservationTypeName);
                            bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);

                            bundle.putBoolean("newObservation", true);
                            bundle.putBoolean("showCancel", false);

                            // The source's closure files are queued under its own id.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                            }


                            bundle.putSerializable("object", quality_inspection_observation_model);
                            mainFragment_dialogFragment.setArguments(bundle);
                            // Request code 101, which onActivityResult here does not act on.
                            mainFragment_dialogFragment.setTargetFragment(this, 101);
                            mainFragment_dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                            mainFragment_dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                        } else if (executeCall.equalsIgnoreCase("2")) {

                            // The best-practice mail check, identical in effect to the internal
                            // branch.
                            System.out.println("================== Execute Call 2 ==========================");

                            try {
                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                JSONArray jsonArray = data.getJSONArray("ObservationIdList");

                                int length = jsonArray.length();

                                // Indexed by the local position, as in the internal branch.
                                JSONObject object = jsonArray.getJSONObject(globalposition);

                                if (object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                    System.out.println("=========================================== Send Best Practice Mail ================================================");

                                    System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));

                                    spcl_universalFunctions.showSpaceLoader(getContext());

                                    new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (executeCall.equalsIgnoreCase("3")) {

                            // Stores the server id of the last observation, queues its
                            // attachments, and then checks for the best-practice mail.
                            System.out.println("================== Execute Call 3 ==========================");

                            try {

                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                if (data != null) {
                                    JSONArray jsonArray = data.getJSONArray("ObservationIdList");
                                    if (jsonArray != null) {
                                        // length - 1 is the index of the last server entry and
                                        // also the local slot that gets the new id.
                                        int length = jsonArray.length();

                                        // Store Attachments
                                        inspectionObservationsArrayList.get(length - 1).setObservationID(jsonArray.getJSONObject(length - 1).getString("ObservationId"));
                                        // The module status of the queued files is the server's
                                        // BestPracticeStatus for that last entry.
                                        callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonArray.getJSONObject(length - 1).getString("ObservationId"), jsonArray.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);

                                        // The mail check reads the entry at globalposition, as in
                                        // case "2".
                                        JSONObject object = jsonArray.getJSONObject(globalposition);

                                        if (object != null && object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                            System.out.println("=========================================== Send Best Practice Mail ================================================");

                                            System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));

                                            spcl_universalFunctions.showSpaceLoader(getContext());


                                            new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {

                        // Walk-with-client inspections follow the same four cases. The elevation
                        // case also sets isElevated, and the elevated observation keeps the
                        // source's status id.
                        System.out.println("=================================== Go To Create Walk With Client =====================================");

                        // Empty executeCall: local close handling and closure-file upload, as in
                        // the branches above.
                        if (executeCall.equalsIgnoreCase("")) {

                            System.out.println("================== Execute Call  ==========================");

                            //Condition for Observation Closed from list

                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            // The closed status is set only in the local list.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            // Closure files are queued, and the entry is marked closed when either
                            // list has entries.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                            }

                        } else if (executeCall.equalsIgnoreCase("1")) {

                            // isElevated is set at the start of the elevation case, before the new
                            // observation is built.
                            isElevated = true;
                            System.out.println("================== Execute Call 1 ==========================");

                            System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());

                            if (inspectionObservationsArrayList != null) {

                                // The source id is stored for the create screen's
                                // elevatedFromObservationID.
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                // The new model starts with id "0", as in the other branches.
                                quality_inspection_observation_model.setObservationID("0");
                                quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                                if (originalObservationTypeArrayList != null) {
                                    for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

                                        // The same first-match search on the elevated-to type id
                                        // or name.
                                        if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {

                                            quality_inspection_observation_model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                            quality_inspection_observation_model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                            System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                            globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                            globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                            System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                            System.out.println("After setting Observation Name :- " + globalobservationTypeName);

                                            quality_inspection_observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                            quality_inspection_observation_model.setElevatedToObservationTypeName(globalobservationTypeName);

                                            break;
                                        }

                                    }
                                }

                                quality_inspection_observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                quality_inspection_observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // The status id is copied from the source, unlike the internal
                                // branch, which sets it to open.
                                quality_inspection_observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                quality_inspection_observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                quality_inspection_observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                quality_inspection_observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                quality_inspection_observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                quality_inspection_observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                quality_inspection_observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                quality_inspection_observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                quality_inspection_observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                quality_inspection_observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                quality_inspection_observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                quality_inspection_observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                quality_inspection_observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                quality_inspection_observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                quality_inspection_observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                quality_inspection_observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                quality_inspection_observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                quality_inspection_observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                quality_inspection_observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                quality_inspection_observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                quality_inspection_observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                quality_inspection_observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                quality_inspection_observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                quality_inspection_observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                quality_inspection_observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                quality_inspection_observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                quality_inspection_observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                quality_inspection_observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                quality_inspection_observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                quality_inspection_observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());

                                // The elevated-to number and the closure remark are copied just
                                // before IsElevated is reset.
                                quality_inspection_observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                quality_inspection_observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // IsElevated ends as "0".
                                quality_inspection_observation_model.setIsElevated("0");

                                // The new observation starts with empty attachment lists.
                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());


                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                                // The source is closed locally.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                // The create screen gets the location data and the selected type
                                // from the fields set above.
                                Create_Quality_Internal_Observation_MainFragment mainFragment_dialogFragment = new Create_Quality_Internal_Observation_MainFragment();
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

                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);

                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);


                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);

                                // The source's closure files are queued under its own id.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }

                                bundle.putSerializable("object", quality_inspection_observation_model);


                                mainFragment_dialogFragment.setArguments(bundle);
                                // Request code 101.
                                mainFragment_dialogFragment.setTargetFragment(this, 101);
                                mainFragment_dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                mainFragment_dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                            }
                        } else if (executeCall.equalsIgnoreCase("2")) {

                            // The best-practice mail for the entry at globalposition, when its
                            // status is "Approved".
                            System.out.println("================== Execute Call 2 ==========================");

                            try {
                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                if (data != null) {
                                    JSONArray jsonArray = data.getJSONArray("ObservationIdList");
                                    if (jsonArray != null) {
                                        int length = jsonArray.length();

                                        // The index must exist in the server list, or the mail is
                                        // skipped by the exception handler.
                                        JSONObject object = jsonArray.getJSONObject(globalposition);

                                        if (object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                            System.out.println("=========================================== Send Best Practice Mail ================================================");

                                            System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());

                                            new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (executeCall.equalsIgnoreCase("3")) {

                            // Stores the id of the last observation, queues its attachments, and
                            // checks for the mail.
                            System.out.println("================== Execute Call 3 ==========================");

                            try {

                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                if (data != null) {
                                    JSONArray jsonArray = data.getJSONArray("ObservationIdList");
                                    if (jsonArray != null) {
                                        int length = jsonArray.length();

                                        // Store Attachments
                                        inspectionObservationsArrayList.get(length - 1).setObservationID(jsonArray.getJSONObject(length - 1).getString("ObservationId"));
                                        // The server's BestPracticeStatus for the last entry
                                        // becomes the files' module status.
                                        callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonArray.getJSONObject(length - 1).getString("ObservationId"), jsonArray.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);


                                        // The mail check again uses globalposition.
                                        JSONObject object = jsonArray.getJSONObject(globalposition);

                                        if (object != null && object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                            System.out.println("=========================================== Send Best Practice Mail ================================================");

                                            System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));

                                            spcl_universalFunctions.showSpaceLoader(getContext());


                                            new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {

                        // Any inspection type name not matched by the three constants lands here
                        // and is handled like walk with client.
                        System.out.println("=================================== Go To Create User Defined =====================================");

                        // Empty executeCall: close handling and closure-file upload.
                        if (executeCall.equalsIgnoreCase("")) {

                            System.out.println("================== Execute Call  ==========================");

                            //Condition for Observation Closed from list

                            System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                            // Same remark rule: non-empty and not "null" closes the entry locally.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            // Same closure-file rule as in the other branches.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());

                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                            }

                        } else if (executeCall.equalsIgnoreCase("1")) {

                            // isElevated is set for user-defined elevation too.
                            isElevated = true;
                            System.out.println("================== Execute Call 1 ==========================");

                            if (inspectionObservationsArrayList != null) {

                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());

                                // The source id becomes the elevated-from id.
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                quality_inspection_observation_model.setObservationID("0");
                                quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                                quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                                if (originalObservationTypeArrayList != null) {
                                    for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

                                        // The same first-match search over the known observation
                                        // types.
                                        if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {

                                            quality_inspection_observation_model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                            quality_inspection_observation_model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                            System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                            globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                            globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();

                                            System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                            System.out.println("After setting Observation Name :- " + globalobservationTypeName);

                                            quality_inspection_observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                            quality_inspection_observation_model.setElevatedToObservationTypeName(globalobservationTypeName);

                                            break;
                                        }

                                    }
                                }

                                quality_inspection_observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                quality_inspection_observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // The status id is copied from the source.
                                quality_inspection_observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                                quality_inspection_observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                                quality_inspection_observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                quality_inspection_observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                quality_inspection_observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                quality_inspection_observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                quality_inspection_observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                quality_inspection_observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                quality_inspection_observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                quality_inspection_observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                quality_inspection_observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                quality_inspection_observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                quality_inspection_observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                quality_inspection_observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                                quality_inspection_observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                quality_inspection_observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                quality_inspection_observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                quality_inspection_observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                                quality_inspection_observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                                quality_inspection_observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                quality_inspection_observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                                quality_inspection_observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                                quality_inspection_observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                quality_inspection_observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                                quality_inspection_observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                quality_inspection_observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                quality_inspection_observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                quality_inspection_observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                quality_inspection_observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                quality_inspection_observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());

                                quality_inspection_observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // IsElevated ends as "0".
                                quality_inspection_observation_model.setIsElevated("0");

                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());


                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                                // The source is closed locally before the create screen opens.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(Constants.OBSERVATION_CLOSED_STATUS_ID_KEY + "");
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                // The create screen gets the same bundle keys as the other
                                // elevation cases.
                                Create_Quality_Internal_Observation_MainFragment mainFragment_dialogFragment = new Create_Quality_Internal_Observation_MainFragment();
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

                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);

                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);


                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);

                                // The source's closure files are queued.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }

                                bundle.putSerializable("object", quality_inspection_observation_model);
                                mainFragment_dialogFragment.setArguments(bundle);
                                // Request code 101.
                                mainFragment_dialogFragment.setTargetFragment(this, 101);
                                mainFragment_dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                mainFragment_dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                            }
                        } else if (executeCall.equalsIgnoreCase("2")) {

                            // The best-practice mail check for the entry at globalposition.
                            System.out.println("================== Execute Call 2 ==========================");

                            try {
                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                if (data != null) {

                                    JSONArray jsonArray = data.getJSONArray("ObservationIdList");
                                    if (jsonArray != null) {


                                        int length = jsonArray.length();

                                        // The local position indexes the server list here as well.
                                        JSONObject object = jsonArray.getJSONObject(globalposition);

                                        if (object != null && object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                            System.out.println("=========================================== Send Best Practice Mail ================================================");

                                            System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());

                                            new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (executeCall.equalsIgnoreCase("3")) {

                            // Stores the id of the last observation, queues its attachments, and
                            // checks for the mail.
                            System.out.println("================== Execute Call 3 ==========================");

                            try {

                                JSONObject jsonObject1 = new JSONObject(serverResponse);
                                JSONObject data = jsonObject1.getJSONObject("Data");
                                if (data != null) {
                                    JSONArray jsonArray = data.getJSONArray("ObservationIdList");
                                    if (jsonArray != null) {
                                        // The last server entry gives both the local slot and the
                                        // id written into it.
                                        int length = jsonArray.length();

                                        // Store Attachments
                                        inspectionObservationsArrayList.get(length - 1).setObservationID(jsonArray.getJSONObject(length - 1).getString("ObservationId"));
                                        // The files are queued with the server's
                                        // BestPracticeStatus as their module status.
                                        callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonArray.getJSONObject(length - 1).getString("ObservationId"), jsonArray.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);


                                        // The mail check uses globalposition.
                                        JSONObject object = jsonArray.getJSONObject(globalposition);

                                        if (object != null && object.has("BestPracticeStatus") && object.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {

                                            System.out.println("=========================================== Send Best Practice Mail ================================================");

                                            System.out.println("SEND TO API OBSERVATION ID :- " + object.getString("ObservationId"));

                                            spcl_universalFunctions.showSpaceLoader(getContext());


                                            new SendEmailAsync().sendMailNotification(getActivity(), object.getString("ObservationId"), HSE_Observation_Log_Fragment.this);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }









    /**
     * Handles the inspection response requested by callToGetInspectionDetails. parseData copies
     * Data into the shared inspection model and sets globalposition, then the closure request is
     * sent. When isInspectionViewed is true, the observation request follows, which leads to
     * onViewedQualityObservation. parseData and the closure request run even when the flag is
     * false.
     */
    @Override
    public void onViewedInspection(boolean isInspectionViewed, String message)
    {
        // The loader from callToGetInspectionDetails is hidden first, and
        // callToGetObservationDetails shows a new one.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (message != null && !message.isEmpty() && !message.equals("null"))
        {
            try {
                JSONObject inspectionJsonObject = new JSONObject(message);
                // Data is required. If it is missing, getJSONObject throws and none of the steps
                // below run.
                JSONObject inspectionDataJsonObject = inspectionJsonObject.getJSONObject("Data");
                if (inspectionDataJsonObject != null) {
                    // parseData receives Data as text and parses it again. It catches its own JSON
                    // errors, so the steps below still run after a partial parse.
                    parseData(inspectionJsonObject.getJSONObject("Data").toString());
                    // The closure request uses escalatedNCORSWNToObservationId and does not depend
                    // on what parseData managed to read.
                    GetCLosureData();
                    JSONObject inspectionDetailsJsonObject = inspectionDataJsonObject.getJSONObject("InspectionDetails");
                    if (inspectionDetailsJsonObject != null) {
                        // Read for validation only; throws if the list is missing
                        inspectionDetailsJsonObject.getJSONArray("ObservationIdList");

                        if (isInspectionViewed) {
                            Bundle arguments = new Bundle();
                            arguments.putString("data", inspectionJsonObject.getJSONObject("Data").toString());
                            // The observation is fetched only when the flag is true, which
                            // continues the chain toward the update screen.
                            callToGetObservationDetails();
                        }
                    }
                }

                }catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Copies the inspection's details, members, observation list and previous-inspection summary
     * into the shared inspection model and sets static flags in Constants. It ends by finding the
     * observation whose id equals escalatedNCORSWNToObservationId (ignoring case) and storing its
     * index in globalposition. A JSONException stops the parse where it happens, and the fields
     * written before it stay in place.
     */
    private void parseData(String InspectionDataJson)
    {
        try
        {
            JSONObject inspectionObject = new JSONObject(InspectionDataJson);

            // These two getBoolean calls come first, so a response missing either flag changes
            // nothing else.
            Constants.isInsActionBy=inspectionObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy=inspectionObject.getBoolean("isRaisedByUser");

            //For InspectionDetails Parsing
            JSONObject inspectionDetailsObject = inspectionObject.getJSONObject("InspectionDetails");
            if (inspectionDetailsObject != null) {

                // The notification-page flag is cleared whenever the model is filled from this
                // screen.
                updateQualityInspectionModel.setiSFromNotificationPage(false);

                updateQualityInspectionModel.setInspectionID(inspectionDetailsObject.getString("InspectionId"));
                // The inspection id and status name are also stored in static Constants. The
                // status name is read a few steps below to decide whether members get a cancel
                // control.
                Constants.isCompleteObsInsID = inspectionDetailsObject.getString("InspectionId");
                // CapturedBy becomes the inspection's creator, which onViewedQualityObservation
                // compares with the signed-in user.
                updateQualityInspectionModel.setInspectionCreatedBy(inspectionDetailsObject.getString("CapturedBy"));
                updateQualityInspectionModel.setInspectionName(inspectionDetailsObject.getString("InspectionName"));
                // The type id comes from InspectionFrequencyId and the type name from
                // InspectionName. onUpdatedInspection and onActivityResult branch on this type
                // name.
                updateQualityInspectionModel.setInspectionTypeId(inspectionDetailsObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setInspectionTypeName(inspectionDetailsObject.getString("InspectionName"));

                updateQualityInspectionModel.setFrequencyId(inspectionDetailsObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setFrequencyName(inspectionDetailsObject.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setInspectionNumber(inspectionDetailsObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setInspectionStatusId(inspectionDetailsObject.getString("InspectionStatusId"));
                updateQualityInspectionModel.setInspectionStatusName(inspectionDetailsObject.getString("InspectionStatusName"));
                Constants.isCompleteObsStatus = inspectionDetailsObject.getString("InspectionStatusName");
                updateQualityInspectionModel.setInspectionByRole(inspectionDetailsObject.getString("InspectionByRole"));

                updateQualityInspectionModel.setInspectionDate(inspectionDetailsObject.getString("InspectionDateString"));

                // The region, project and location stored here are what callTo_NextScreen and the
                // create screens receive.
                updateQualityInspectionModel.setRegionID(inspectionDetailsObject.getString("RegionId"));
                updateQualityInspectionModel.setRegionName(inspectionDetailsObject.getString("RegionName"));

                updateQualityInspectionModel.setProjectID(inspectionDetailsObject.getString("ProjectId"));
                updateQualityInspectionModel.setProjectName(inspectionDetailsObject.getString("ProjectName"));


                updateQualityInspectionModel.setLocationID(inspectionDetailsObject.getString("ProjectLocationId"));
                updateQualityInspectionModel.setLocatioName(inspectionDetailsObject.getString("ProjectLocationName"));

                // The open and closed observation counts are stored as the text the server sends.
                updateQualityInspectionModel.setCurrentInspectionClosedObsCount(inspectionDetailsObject.getString("CurrentInspectionClosedObsCount"));
                updateQualityInspectionModel.setCurrentInspectionOpenObsCount(inspectionDetailsObject.getString("CurrentInspectionOpenObsCount"));

                updateQualityInspectionModel.setInspectionProjectManagerInChargeId(inspectionDetailsObject.getString("ProjectMangerId"));
                updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionDetailsObject.getString("ProjectManagerName"));

                updateQualityInspectionModel.setInspectionComments(inspectionDetailsObject.getString("Comments"));
                // The same comments text is kept in member_comments.
                member_comments = inspectionDetailsObject.getString("Comments");

                updateQualityInspectionModel.setInspectionImagesCount(inspectionDetailsObject.getString("CurrentInspectionImageCount"));
                updateQualityInspectionModel.setInspectionDocumentsCount(inspectionDetailsObject.getString("CurrentInspectionDocCount"));

                // Members are read only when the key is present and not null. Otherwise both
                // member lists keep their earlier contents, and the first is stored again below.
                if (!inspectionDetailsObject.isNull("InspectionMembers")) {

                    JSONArray inspectionMembersArray = inspectionDetailsObject.getJSONArray("InspectionMembers");
                    if (inspectionMembersArray != null) {
                        // Clearing before filling means that repeated responses do not duplicate
                        // members.
                        inspectionMembersArrayList.clear();
                        PassinspectionMembersArrayList.clear();

                        for (int i = 0; i < inspectionMembersArray.length(); i++) {
                            ActionByDetail actionByDetailsModel = new ActionByDetail();
                            actionByDetailsModel.setActionByID(inspectionMembersArray.getJSONObject(i).getString("UserId"));
                            actionByDetailsModel.setActionByName(inspectionMembersArray.getJSONObject(i).getString("UserName"));
                            actionByDetailsModel.setActionByRole(inspectionMembersArray.getJSONObject(i).getString("Designation"));
                            // Members get a cancel control unless the inspection status name is
                            // "Closed" (any case).
                            if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")){
                                actionByDetailsModel.setShowCancel(false);
                            }else {
                                actionByDetailsModel.setShowCancel(true);
                            }
                            // The same object goes into both lists, so a change made through one
                            // list is visible through the other.
                            inspectionMembersArrayList.add(actionByDetailsModel);
                            PassinspectionMembersArrayList.add(actionByDetailsModel);
                        }
                    }
                }
                System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());

                // The model is given the first member list itself, not a copy.
                updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

                // Like the member lists, the observation list is cleared first, so each call
                // replaces the entries left from earlier calls.
                if (!inspectionDetailsObject.isNull("ObservationIdList")) {
                    JSONArray observationIdListArray = inspectionDetailsObject.getJSONArray("ObservationIdList");
                    if (observationIdListArray != null) {
                        System.out.println("Observation Array List Size :- " + observationIdListArray.length());
                        inspectionObservationsArrayList.clear();
                        // Only the id, type name, number, log flag and description are filled.
                        // onViewedQualityObservation later replaces the selected entry with a full
                        // model.
                        for (int i = 0; i < observationIdListArray.length(); i++) {
                            Quality_Inspection_Observation_Model observation = new Quality_Inspection_Observation_Model();
                            observation.setObservationID(observationIdListArray.getJSONObject(i).getString("ObservationId"));
                            observation.setObservationTypeName(observationIdListArray.getJSONObject(i).getString("ObservationTypeName"));
                            observation.setObservationNumber(observationIdListArray.getJSONObject(i).getString("ObservationNumber"));
                            // The log flag is kept as text and turned into a boolean in the search
                            // at the end of this method.
                            observation.setIsObservationLogAvailable(observationIdListArray.getJSONObject(i).getString("isObservationLogAvailable"));
                            // Best-practice observations keep their description in the
                            // best-practice field, and all others in the general description.
                            if (observationIdListArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                observation.setBestPracticeDescription(observationIdListArray.getJSONObject(i).getString("ObservationDescription"));
                            } else {
                                observation.setDescription(observationIdListArray.getJSONObject(i).getString("ObservationDescription"));
                            }
                            inspectionObservationsArrayList.add(observation);
                        }
                        System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
                    }
                }
                System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());

                // The model is given this same list object, which later callbacks change in place.
                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                // The previous-inspection summary is filled only when that section is present.
                // Otherwise the model is marked as having no previous inspection.
                if (!inspectionObject.isNull("PreviousInspectionDetail")) {
                    JSONObject previousInspectionDetailJsonObject = inspectionObject.getJSONObject("PreviousInspectionDetail");
                    updateQualityInspectionModel.setPreviousInspectionId(previousInspectionDetailJsonObject.getString("InspectionId"));
                    updateQualityInspectionModel.setPreviousInspectionFrequencyId(previousInspectionDetailJsonObject.getString("InspectionFrequencyId"));
                    updateQualityInspectionModel.setPreviousInspectionFrequencyName(previousInspectionDetailJsonObject.getString("InspectionFrequencyName"));
                    // The previous type id also comes from InspectionFrequencyId, mirroring the
                    // current inspection above.
                    updateQualityInspectionModel.setPreviousInspectionTypeId(previousInspectionDetailJsonObject.getString("InspectionFrequencyId"));
                    updateQualityInspectionModel.setPreviousInspectionTypeName(previousInspectionDetailJsonObject.getString("InspectionName"));
                    updateQualityInspectionModel.setPreviousInspectionDate(previousInspectionDetailJsonObject.getString("InspectionDateString"));
                    updateQualityInspectionModel.setPreviousInspectionNumber(previousInspectionDetailJsonObject.getString("InspectionNumber"));
                    updateQualityInspectionModel.setPreviousInspectionInspectionByRole(previousInspectionDetailJsonObject.getString("InspectionByRole"));
                    updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionDetailJsonObject.getString("CapturedBy"));
                    updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionDetailJsonObject.getString("CapturedByName"));
                    if (!previousInspectionDetailJsonObject.isNull("ObservationIdList")) {
                        // The open count is the size of the previous inspection's
                        // ObservationIdList as text; for example, 3 entries give "3". Without that
                        // list, the count is left as it was.
                        updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + previousInspectionDetailJsonObject.getJSONArray("ObservationIdList").length());
                    }
                    // The availability flag is set only after every previous-inspection field has
                    // been read.
                    updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                    System.out.println("Set Previous Inspection Available :- " + "true");
                } else {
                    System.out.println("Set Previous Inspection Available :- " + "false");
                    updateQualityInspectionModel.setPreviousInspectionAvailable(false);
                }

                // A linear search for the escalated observation, where the first id equal ignoring
                // case wins. For example, ids "11", "27" and "35" with the target "27" give
                // globalposition 1.
                for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {

                    String observationItemId = inspectionObservationsArrayList.get(i).getObservationID();

                    if (escalatedNCORSWNToObservationId.equalsIgnoreCase(observationItemId)) {
                        // Boolean.parseBoolean is true only for "true" in any case. Any other
                        // text, including "1", gives false.
                        Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable()) ;
                        globalposition = i;
                        break;
                    }

                }

            }
    } catch (JSONException e) {
        e.printStackTrace();
    }
}



    /**
     * Handles the closure request sent by GetCLosureData. On success it overwrites
     * Constants.isActionBy and isRaisedBy with the server's flags and records whether a closure
     * commitment request is present. Any exception, including a malformed or missing body, is
     * caught and printed after the loader has been hidden.
     */
    @Override
    public void getListAllIssue(boolean issuelistresponse, String responceget) {

        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject responceObject = new JSONObject(responceget);
            // IsSuccessful must be present, or the catch block ends the method.
            boolean success = responceObject.getBoolean("IsSuccessful");
            responceObject.getString("Message");
            if (success) {
                JSONObject res_datobj = responceObject.getJSONObject("Data");
                // These flags replace the ones that onViewedQualityObservation sets from the
                // creator comparison. Whichever of the two responses is handled last decides the
                // final values.
                Constants.isActionBy = res_datobj.getBoolean("isActionByUser");
                Constants.isRaisedBy = res_datobj.getBoolean("isRaisedByUser");

                System.out.println("by values :"+Constants.isActionBy+"  "+Constants.isRaisedBy);

                JSONObject observation=res_datobj.getJSONObject("Observation");
                JSONObject ClosureCmntse=observation.getJSONObject("ClosureCommitment");
                // Data.Observation.ClosureCommitment must all exist for this flag to be read.
                isClosureCommitmentRequestPresent=ClosureCmntse.getBoolean("isClosureCommitmentRequestPresent");
            }
        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }






       /**
        * Shows a non-cancellable, fully expanded bottom sheet for one log row. The
        * closure-commitment status, compared ignoring case, decides which rows are visible, the
        * label of the date row, the status text and its tint. Every "read more" label opens
        * ReadMoreDialog with the full text. A status outside the six handled values shows the
        * sheet with the layout's own defaults.
        */
       private void showBottomSheetDialog(ObservationLog_Model observationLogModel) {


        final BottomSheetDialog bottomSheetDialog;

        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);

        // Outside taps and the back key do not close it; only dismissDialog does.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(R.layout.tooltip_observation_log_status);

        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // design_bottom_sheet is the Material container id. Setting STATE_EXPANDED opens the sheet
        // fully instead of at its peek height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        // initBottomSheet must run before the branches below, because they use the fields it
        // assigns.
        initBottomSheet(bottomSheetDialog);


        // The close listener is set on the sheet's own dismiss icon, which initBottomSheet has
        // just found.
        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // Created: the date row is shown under the label "Approved On: ", the reason row is
        // hidden, and the status is tinted blue.
        if (observationLogModel.getClosureCommitmentRequestStatus().equalsIgnoreCase("Created")) {

            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.GONE);


            actionOn_lbl.setText("Approved On: ");

            Status_Value.setText("Created");

            // The reason text is filled even though its row is hidden in this state.
            reason_Value.setText(observationLogModel.getReason());

            //`date
            actionOn_Value.setText(observationLogModel.getObservationLogDateString());

            closureRemarkOrActionTaken_Value.setText(observationLogModel.getActionTakenRemark());

            analysedRootCause_Value.setText(observationLogModel.getAnalyseRootCause());

            analysedRootCauseDescription_Value.setText(observationLogModel.getAnalyseRootCauseDescription());

            // getColor reads the colour from the activity's resources, so the fragment must still
            // be attached.
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.blue)));

            // Each read-more label opens a ReadMoreDialog in this fragment's child manager, with
            // the full text under "text" and a heading under "Title".
            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            // The analysed root cause opens in full in the same kind of dialog.
            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            // The analysed root cause description opens in full.
            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            // The reason opens in full, even though its row is hidden for this status.
            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

        }
        else if (observationLogModel.getClosureCommitmentRequestStatus().equalsIgnoreCase("Approved")) {

            // Approved: the date row is shown under "Approved On: ", the reason row is hidden, and
            // the status is tinted green.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.GONE);

            actionOn_lbl.setText("Approved On: ");

            actionOn_Value.setText(observationLogModel.getObservationLogDateString());

            closureRemarkOrActionTaken_Value.setText(observationLogModel.getActionTakenRemark());

            analysedRootCause_Value.setText(observationLogModel.getAnalyseRootCause());

            analysedRootCauseDescription_Value.setText(observationLogModel.getAnalyseRootCauseDescription());

            reason_Value.setText(observationLogModel.getReason());

            Status_Value.setText("Approved");

            // The green tint is shared with SelfApproved.
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));

            // The four read-more labels open the same texts as in the Created state.
            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

        }else if(observationLogModel.getClosureCommitmentRequestStatus().equalsIgnoreCase("SelfApproved"))
        {

            // SelfApproved is shown exactly like Approved, including the status text "Approved".
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.GONE);

            actionOn_lbl.setText("Approved On: ");

            actionOn_Value.setText(observationLogModel.getObservationLogDateString());

            closureRemarkOrActionTaken_Value.setText(observationLogModel.getActionTakenRemark());

            analysedRootCause_Value.setText(observationLogModel.getAnalyseRootCause());

            analysedRootCauseDescription_Value.setText(observationLogModel.getAnalyseRootCauseDescription());

            reason_Value.setText(observationLogModel.getReason());

            // The displayed status is "Approved" even though the stored status is SelfApproved.
            Status_Value.setText("Approved");

            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

        } else if (observationLogModel.getClosureCommitmentRequestStatus().equalsIgnoreCase("Pending")) {

            // Pending: both the date row and the reason row are hidden, and the status gets the
            // pending tint.
            actionOn_layout.setVisibility(View.GONE);
            reason_layout.setVisibility(View.GONE);

            Status_Value.setText("Pending");


            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Pending)));

            // The values are filled even for hidden rows, so the read-more dialogs still have text
            // to show.
            analysedRootCause_Value.setText(observationLogModel.getAnalyseRootCause());

            closureRemarkOrActionTaken_Value.setText(observationLogModel.getActionTakenRemark());

            actionOn_Value.setText(observationLogModel.getObservationLogDateString());

            analysedRootCauseDescription_Value.setText(observationLogModel.getAnalyseRootCauseDescription());

            reason_Value.setText(observationLogModel.getReason());

            // The first set of read-more listeners for the pending state.
            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");

                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");

                }
            });


            // These listeners replace the ones set just above on the same labels.
            // setOnClickListener keeps only the latest one, and both open the same texts.
            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });


            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

        } else if (observationLogModel.getClosureCommitmentRequestStatus().equalsIgnoreCase("Rejected")) {


            // Rejected: the date row is labelled "Rejection On: " and the reason row is visible.
            // It shows the rejection reason rather than the general reason.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.VISIBLE);

            actionOn_lbl.setText("Rejection On: ");

            actionOn_Value.setText(observationLogModel.getObservationLogDateString());

            closureRemarkOrActionTaken_Value.setText(observationLogModel.getActionTakenRemark());

            analysedRootCause_Value.setText(observationLogModel.getAnalyseRootCause());

            analysedRootCauseDescription_Value.setText(observationLogModel.getAnalyseRootCauseDescription());

            // The rejection reason comes from RejectionReason in the log response.
            reason_Value.setText(observationLogModel.getRejectionReason());

            Status_Value.setText("Rejected");

            // The rejected state uses its own reject tint.
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Reject)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            // The reason read-more also uses the rejection reason, so it matches the visible row.
            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getRejectionReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

        } else if (observationLogModel.getClosureCommitmentRequestStatus().equalsIgnoreCase("Expired")) {

            // Expired: the date row is labelled "Expired On: ", and the reason row shows the
            // general reason with the expired tint.
            actionOn_layout.setVisibility(View.VISIBLE);
            reason_layout.setVisibility(View.VISIBLE);

            // The date shown is the log date, the same source as in every other state.
            actionOn_Value.setText(observationLogModel.getObservationLogDateString());

            closureRemarkOrActionTaken_Value.setText(observationLogModel.getActionTakenRemark());

            analysedRootCause_Value.setText(observationLogModel.getAnalyseRootCause());

            analysedRootCauseDescription_Value.setText(observationLogModel.getAnalyseRootCauseDescription());

            reason_Value.setText(observationLogModel.getReason());

            actionOn_lbl.setText("Expired On: ");

            Status_Value.setText("Expired");


            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Expier)));

            closure_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getActionTakenRemark());
                    bundle.putString("Title", "Closure Remark/ Action Taken : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCause_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCause());
                    bundle.putString("Title", "Analyzed Root Cause : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            analysedRootCauseDescription_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getAnalyseRootCauseDescription());
                    bundle.putString("Title", "Analyzed Root Cause Description : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

            reason_read_more_lbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("text", observationLogModel.getReason());
                    bundle.putString("Title", "Reason : ");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getChildFragmentManager(), "Check");
                }
            });

        }//expire
        
        // The sheet is shown once all its views and listeners are set.
        bottomSheetDialog.show();
    }





    /**
     * Looks up the sheet's views and stores them in fields, replacing references from any earlier
     * sheet. findViewById on the dialog works because setContentView has already run in
     * showBottomSheetDialog.
     */
    private void initBottomSheet(BottomSheetDialog dialog) {


        // The two row containers are what each status branch shows or hides.
        actionOn_layout = dialog.findViewById(R.id.actionOn_layout);
        reason_layout = dialog.findViewById(R.id.reason_layout);

        actionOn_lbl = dialog.findViewById(R.id.actionOn_lbl);

        Status_Value = dialog.findViewById(R.id.Status_Value);
        dismissDialog = dialog.findViewById(R.id.dismissDialog);
        actionOn_Value = dialog.findViewById(R.id.actionOn_Value);
        closureRemarkOrActionTaken_Value = dialog.findViewById(R.id.closureRemarkOrActionTaken_Value);
        analysedRootCause_Value = dialog.findViewById(R.id.analysedRootCause_Value);
        analysedRootCauseDescription_Value = dialog.findViewById(R.id.analysedRootCauseDescription_Value);
        reason_Value = dialog.findViewById(R.id.reason_Value);

        // The read-more labels receive their listeners in the status branches.
        closure_read_more_lbl = dialog.findViewById(R.id.closure_read_more_lbl);
        analysedRootCause_read_more_lbl = dialog.findViewById(R.id.analysedRootCause_read_more_lbl);
        analysedRootCauseDescription_read_more_lbl = dialog.findViewById(R.id.analysedRootCauseDescription_read_more_lbl);
        reason_read_more_lbl = dialog.findViewById(R.id.reason_read_more_lbl);
    }


    /**
     * Asks for confirmation before closing this dialog. The positive button dismisses the whole
     * fragment, and the negative button closes only the alert. Both button colours come from
     * colorTheme.
     */
    public void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.cancel_dialog_message))
                .setTitle("Warning");
        builder.setPositiveButton(getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // dismiss here refers to the enclosing fragment, not the alert.
                dismiss();
            }
        });
        //No button
        builder.setNegativeButton(getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        // The buttons exist only once the dialog has been shown
        dialog.show();
        // Color.parseColor throws for a colour string it cannot read, so colorTheme must be valid
        // before this runs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }


    /**
     * Requests the escalated observation of inspectionID with the department "Quality";
     * onViewedQualityObservation parses the response. A JSON error while building the request is
     * printed, and the request goes out with whatever keys were already put.
     */
    public void callToGetObservationDetails(){
        JSONObject object = new JSONObject();
        try {System.out.println("callToGetObservationDetails");
            object.put("UserId", Constants.USER_ID);

            object.put("RoleId", Constants.ROLE_ID);
            object.put("DepartmentName", "Quality");
            object.put("InspectionId", inspectionID);
            // The observation id is escalatedNCORSWNToObservationId, the same id that parseData
            // used to find globalposition.
            object.put("ObservationId", escalatedNCORSWNToObservationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            // onViewedQualityObservation hides this loader first thing.
            spcl_universalFunctions.showSpaceLoader(getContext());
            View_Quality_Observation_Async viewQualityObservationAsync = new View_Quality_Observation_Async();
            // This fragment is passed for both listener parameters of fetchSpecificObservationAPI.
            viewQualityObservationAsync.fetchSpecificObservationAPI(getActivity(), object, this, this);
        } else {
            // When offline, the chain stops before the update screen opens.
            new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
        }
    }






    /**
     * Receives the edited observation from the update screen under request code 102 with the extra
     * "observation". Each inspection-type branch copies the returned
     * UpdateHSEInternalObservationModel into a new Quality_Inspection_Observation_Model, writes it
     * into inspectionObservationsArrayList at its own index, sets executeCall from the process id
     * and sends the whole inspection with updateInspectionAPIForHSE. Afterwards, static escalation
     * flags in Constants are reset when they are set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 102 is handled, which is the code callTo_NextScreen registers.
        if (requestCode == 102) {
            if (intent != null) {
                // Without the "observation" extra, nothing is rebuilt or sent, but the escalation
                // reset at the end still runs.
                if (intent.hasExtra("observation")) {

                    System.out.println("================================================ From Update Screen ==============================================");

                    // Internal observation type. The name is compared with equals, so its case
                    // must match the constant.
                    if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Internal Observation ===========================================");

                        // The cast requires the extra to be an UpdateHSEInternalObservationModel.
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

                        // A fresh model is built, so only the fields copied below reach the list
                        // and the server.
                        Quality_Inspection_Observation_Model createQualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                        // Inspection-level fields come from the shared inspection model, and the
                        // rest from the returned observation.
                        createQualityInspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        createQualityInspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        createQualityInspectionObservationModel.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        createQualityInspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                        // The observation id, number and date come from the update screen's copy.
                        createQualityInspectionObservationModel.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        createQualityInspectionObservationModel.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        createQualityInspectionObservationModel.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                        // The region, project and location are copied from the returned
                        // observation and may differ from the inspection model's values.
                        createQualityInspectionObservationModel.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        createQualityInspectionObservationModel.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        createQualityInspectionObservationModel.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        createQualityInspectionObservationModel.setProjectName(updateQualityInternalObservationModel.getProjectName());

                        createQualityInspectionObservationModel.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        createQualityInspectionObservationModel.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        createQualityInspectionObservationModel.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                        createQualityInspectionObservationModel.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        createQualityInspectionObservationModel.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                        // The type name is read first so it can be used to query the database.
                        String obName = updateQualityInternalObservationModel.getObservationTypeName();
                        // ObName is the name that the local database returns for this "Quality"
                        // type name. When the lookup returns empty text or null, the type name
                        // itself is used.
                        String getObName = spcl_databaseHandler.getAllObservationType("Quality", obName);
                        if (TextUtils.isEmpty(getObName)) {
                            createQualityInspectionObservationModel.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            createQualityInspectionObservationModel.setObName(getObName);
                        }

                        // IsElevated comes from the update screen, and the process-id test below
                        // reads it again.
                        createQualityInspectionObservationModel.setIsElevated(updateQualityInternalObservationModel.getIsElevated());

                        createQualityInspectionObservationModel.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        createQualityInspectionObservationModel.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());

                        // The observation description fills both the description and, further
                        // down, the defect description.
                        createQualityInspectionObservationModel.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        createQualityInspectionObservationModel.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        createQualityInspectionObservationModel.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());

                        createQualityInspectionObservationModel.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        createQualityInspectionObservationModel.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());

                        createQualityInspectionObservationModel.setSubActivity(updateQualityInternalObservationModel.getSubActivity());

                        // The defect name and id are copied from the returned observation's defect
                        // fields.
                        createQualityInspectionObservationModel.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        createQualityInspectionObservationModel.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // In this branch, the defect description is taken from the observation
                        // description.
                        createQualityInspectionObservationModel.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                        // Corrective action values are copied, including the free-text "other"
                        // field.
                        createQualityInspectionObservationModel.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        createQualityInspectionObservationModel.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        createQualityInspectionObservationModel.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        createQualityInspectionObservationModel.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // An empty getAllObservationCon result is replaced by the text "null", so
                        // the SWN test below can call equalsIgnoreCase on it.
                        String getObnName = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(getObnName)) {
                            getObnName = "null";
                        }

                        // SWN fields are copied when either the type name or the database value
                        // equals the SWN type constant, ignoring case.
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

                        // Best-practice fields, including the approval and attachment lists, are
                        // copied as they are.
                        createQualityInspectionObservationModel.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        createQualityInspectionObservationModel.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        createQualityInspectionObservationModel.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        createQualityInspectionObservationModel.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                        createQualityInspectionObservationModel.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        createQualityInspectionObservationModel.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        createQualityInspectionObservationModel.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        createQualityInspectionObservationModel.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                        // The attachment lists are passed on as the same list objects.
                        createQualityInspectionObservationModel.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        // The action-by id, the "other" text and the name are copied together.
                        createQualityInspectionObservationModel.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        createQualityInspectionObservationModel.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        createQualityInspectionObservationModel.setActionByName(updateQualityInternalObservationModel.getActionByName());

                        // The returned status replaces the one the entry had before editing.
                        createQualityInspectionObservationModel.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        createQualityInspectionObservationModel.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                        createQualityInspectionObservationModel.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        // Category and target date are copied; the target date is set again with
                        // the same value.
                        createQualityInspectionObservationModel.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        createQualityInspectionObservationModel.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        createQualityInspectionObservationModel.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        // Impact and likelihood ids are copied.
                        createQualityInspectionObservationModel.setImpactID(updateQualityInternalObservationModel.getImpactID());

                        createQualityInspectionObservationModel.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                        // The index decides which slot this model replaces.
                        createQualityInspectionObservationModel.setIndex(updateQualityInternalObservationModel.getIndex());

                        // The elevation source, target and date are copied, so that the update
                        // response handling can see them.
                        createQualityInspectionObservationModel.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        createQualityInspectionObservationModel.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        createQualityInspectionObservationModel.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());

                        createQualityInspectionObservationModel.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        // The process id is stored on the model and also drives the branch below.
                        createQualityInspectionObservationModel.setProcessID(updateQualityInternalObservationModel.getProcessID());

                        // setElevated receives the same IsElevated string as setIsElevated above.
                        createQualityInspectionObservationModel.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        createQualityInspectionObservationModel.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        // The observation attachments go with the model, and executeCall "3"
                        // queues them after the server replies.
                        createQualityInspectionObservationModel.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        // The closure remark and analysed root cause go with the model.
                        // onUpdatedInspection checks the remark for closing.
                        createQualityInspectionObservationModel.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        createQualityInspectionObservationModel.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        createQualityInspectionObservationModel.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        // The closure attachments are the lists that onUpdatedInspection checks
                        // before queueing closure files.
                        createQualityInspectionObservationModel.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                        // The returned model's getIndex picks the slot to replace.
                        // callTo_NextScreen sent globalposition as "index".
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), createQualityInspectionObservationModel);

                        // The temporary list holds only the edited observation, read back from the
                        // slot just written.
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                        // Clears the static model shared with the root-cause screen once its data
                        // is no longer needed here.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                        // The process id maps to executeCall: "1" gives "", "2" with IsElevated
                        // "1" gives "1", "3" gives "2", and "4" gives "3". Any other combination,
                        // including "2" without IsElevated "1", sends nothing.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            // The list reference is set to null and then to the current list,
                            // leaving the model holding this fragment's list.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            // The temporary list carries the single edited observation with the
                            // request.
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // executeCall is set before the request so that onUpdatedInspection
                            // can branch on it when the response arrives.
                            executeCall = "";
                            System.out.println("================== Set Internal Observation Execute Call  ==========================");

                            // The creation date is today's date, formatted as day/month/four-digit
                            // year in the device's default locale and time zone.
                            updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));

                            // Marks the data as not created offline before it is sent.
                            updateQualityInspectionModel.setOfflineCreatedData(false);
                            // When offline, only a toast is shown. The local list already holds
                            // the edit and executeCall is set, but nothing is sent.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                // This fragment is the listener, so the response reaches
                                // onUpdatedInspection.
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            // Elevation request: the same list setup, with executeCall "1".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // onUpdatedInspection will build the elevated observation and open the
                            // create screen.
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
                            // Best-practice request: the same setup, with executeCall "2".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // onUpdatedInspection will check the best-practice status and send the
                            // mail.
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
                            // New-attachment request: the same setup, with executeCall "3".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // onUpdatedInspection will store the server id and queue this
                            // observation's attachments.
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
                        // Customer complaint type. Its rebuild also copies the customer name, and
                        // it reads ObName from the static root-cause model.
                        System.out.println("============================ Get Data from Customer Complaint ===========================================");

                        // The cast requires the extra to be an UpdateHSEInternalObservationModel.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());

                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        // A fresh model for the customer complaint entry.
                        Quality_Inspection_Observation_Model createQualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                        // The observation id is set first, then the inspection-level fields from
                        // the shared model.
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
                        // The type name for the lookup comes from the static root-cause model. It
                        // must still be non-null here, and it is cleared a few steps further down.
                        String obName = Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName();
                        // The database lookup replaces the stored name when it returns text.
                        String getObName = spcl_databaseHandler.getAllObservationType("Quality", obName);
                        if (TextUtils.isEmpty(getObName)) {
                            createQualityInspectionObservationModel.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            createQualityInspectionObservationModel.setObName(getObName);
                        }

                        // IsElevated is copied for the process-id test below.
                        createQualityInspectionObservationModel.setIsElevated(updateQualityInternalObservationModel.getIsElevated());

                        // The customer name is copied only in this branch.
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
                        // The second call wins, so the defect description ends up as the
                        // observation description.
                        createQualityInspectionObservationModel.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        createQualityInspectionObservationModel.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                        createQualityInspectionObservationModel.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        createQualityInspectionObservationModel.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        createQualityInspectionObservationModel.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        createQualityInspectionObservationModel.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // SWN fields are copied only when the type name matches the SWN constant.
                        // There is no database lookup in this branch.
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

                        // Best-practice data and attachments are copied unchanged.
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

                        // The index is set here and again below with the same value.
                        createQualityInspectionObservationModel.setIndex(updateQualityInternalObservationModel.getIndex());

                        createQualityInspectionObservationModel.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        createQualityInspectionObservationModel.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        createQualityInspectionObservationModel.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        // The process id is stored on the model.
                        createQualityInspectionObservationModel.setIndex(updateQualityInternalObservationModel.getIndex());
                        createQualityInspectionObservationModel.setProcessID(updateQualityInternalObservationModel.getProcessID());

                        // setElevated receives the IsElevated string, as in the internal branch.
                        createQualityInspectionObservationModel.setElevated(updateQualityInternalObservationModel.getIsElevated());
                        createQualityInspectionObservationModel.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        createQualityInspectionObservationModel.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        createQualityInspectionObservationModel.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        createQualityInspectionObservationModel.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        createQualityInspectionObservationModel.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        createQualityInspectionObservationModel.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        createQualityInspectionObservationModel.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // The returned index picks the slot to replace.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), createQualityInspectionObservationModel);

                        newInspectionObservationsArrayList.clear();
                        // The temporary list holds just this rebuilt model.
                        newInspectionObservationsArrayList.add(createQualityInspectionObservationModel);

                        // The static root-cause model is cleared after its type name has been used
                        // above.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                        // The same process-id mapping as in the internal branch.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Plain update: executeCall "".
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
                            // Elevation: executeCall "1".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // onUpdatedInspection will open the create screen for the elevated
                            // observation.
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
                            // Best practice: executeCall "2".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // The mail check follows in onUpdatedInspection.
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
                            // New attachments: executeCall "3".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // onUpdatedInspection will store the server id and queue attachments.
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
                        // Walk-with-client type. The rebuild also carries the inspection comments,
                        // and the defect description comes from DefectDescription.
                        System.out.println("============================ Get Data from Walk With Client ===========================================");

                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());

                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        // A fresh model for the walk-with-client entry.
                        Quality_Inspection_Observation_Model createQualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                        // Inspection-level fields come from the shared model.
                        createQualityInspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        createQualityInspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        createQualityInspectionObservationModel.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        createQualityInspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Inspection comments are copied in this branch and in the user-defined
                        // one.
                        createQualityInspectionObservationModel.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                        // The observation id, number and date come from the returned observation.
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

                        // Type id and name are copied, and ObName is looked up from the type name.
                        createQualityInspectionObservationModel.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        createQualityInspectionObservationModel.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                        // The lookup uses the returned observation's type name, not the static
                        // model.
                        String obName = updateQualityInternalObservationModel.getObservationTypeName();
                        String getObName = spcl_databaseHandler.getAllObservationType("Quality", obName);
                        if (TextUtils.isEmpty(getObName)) {
                            createQualityInspectionObservationModel.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            createQualityInspectionObservationModel.setObName(getObName);
                        }

                        // The status name is only logged here; it is copied further down.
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

                        // Defect fields are copied directly.
                        createQualityInspectionObservationModel.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        createQualityInspectionObservationModel.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // The defect description comes from DefectDescription, not from the
                        // observation description.
                        createQualityInspectionObservationModel.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                        createQualityInspectionObservationModel.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        createQualityInspectionObservationModel.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        createQualityInspectionObservationModel.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        createQualityInspectionObservationModel.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // SWN fields are copied only for the SWN type name.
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

                        // The index is set here and again below.
                        createQualityInspectionObservationModel.setIndex(updateQualityInternalObservationModel.getIndex());

                        createQualityInspectionObservationModel.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        createQualityInspectionObservationModel.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        createQualityInspectionObservationModel.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        createQualityInspectionObservationModel.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        // The second index call sets the same value.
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

                        // The returned index picks the slot to replace.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), createQualityInspectionObservationModel);

                        // The temporary list holds just this rebuilt model.
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(createQualityInspectionObservationModel);

                        // Clears the static root-cause model.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // The same process-id mapping as in the other branches.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Plain update: executeCall "".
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
                            // Elevation: executeCall "1".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // onUpdatedInspection will elevate the observation and open the create
                            // screen.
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
                            // Best practice: executeCall "2".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // onUpdatedInspection will check whether the best practice is
                            // approved.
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
                            // New attachments: executeCall "3".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // onUpdatedInspection will record the server id and queue the files.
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
                        // Any other inspection type. The rebuild matches walk with client, plus
                        // the database-based SWN test.
                        System.out.println("============================ Get Data from User Defined ===========================================");

                        // The cast requires the extra to be an UpdateHSEInternalObservationModel.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");

                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        // A fresh model for the user-defined entry.
                        Quality_Inspection_Observation_Model createQualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                        createQualityInspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        createQualityInspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        createQualityInspectionObservationModel.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        createQualityInspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Inspection comments are copied as in walk with client.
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
                        // ObName is looked up from the returned type name, with the name itself as
                        // fallback.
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
                        // The defect description comes from DefectDescription.
                        createQualityInspectionObservationModel.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                        createQualityInspectionObservationModel.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        createQualityInspectionObservationModel.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        createQualityInspectionObservationModel.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        createQualityInspectionObservationModel.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // The SWN test below calls equalsIgnoreCase directly on this lookup
                        // result.
                        String getObnName = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());

                        // SWN fields are copied when either the type name or the database value
                        // equals the SWN constant, ignoring case.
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

                        // The elevation fields are copied, including the elevated-to number.
                        createQualityInspectionObservationModel.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        createQualityInspectionObservationModel.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        createQualityInspectionObservationModel.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        createQualityInspectionObservationModel.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                        createQualityInspectionObservationModel.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());

                        // The index decides which slot the model replaces.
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

                        // The returned index picks the slot to replace.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), createQualityInspectionObservationModel);

                        newInspectionObservationsArrayList.clear();
                        // The temporary list holds just this rebuilt model.
                        newInspectionObservationsArrayList.add(createQualityInspectionObservationModel);

                        // Clears the static root-cause model.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                        // The same process-id mapping as in the other branches.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // Plain update: executeCall "".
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
                            // Elevation: executeCall "1".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // onUpdatedInspection will build and open the elevated observation.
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
                            // Best practice: executeCall "2".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // The best-practice mail check follows the response.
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
                            // New attachments: executeCall "3".
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            // The last server id and the attachment queueing follow the response.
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

                // After any result for code 102, when an escalation is pending
                // (Constants.escalateNC non-empty) and its API call was made ("YES"), the NC and
                // SWN success flags that read "Yes" are cleared along with escalateNC, and the hit
                // and option markers are reset.
                if (!Constants.escalateNC.equals("")) {
                    if (Constants.escalation_API_hit.equals("YES")) {
                        // An NC success clears its own flag and the pending escalation.
                        if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                            Constants.NC_success = "";
                            Constants.escalateNC = "";
                        }
                        // An SWN success also clears escalateNC and resets file_path_deleted.
                        if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                            Constants.SWN_success = "";
                            Constants.escalateNC = "";
                            Constants.file_path_deleted = false;
                        }
                        // Both markers are reset whether or not either success flag was set.
                        Constants.escalation_API_hit = "";
                        Constants.escalation_option = "";
                    }
                    onDestroy();
                }
            }
        }
    }









    /**
     * An inner class, so it can use this fragment's attachment list and child fragment manager. It
     * builds and shows a non-cancellable dialog that lists one row's attachments.
     */
    public class ShowAttachment {
        /**
         * Fills the shared attachment_model_classes from the JSON array and shows it through
         * Attachment_Dialog_Adapter. An element that fails to parse is skipped, and the rest are
         * still listed.
         */
        public void showAttach(Activity activity, JSONArray jsonArray) {
            Dialog sd_dialog = new Dialog(activity);
            sd_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With cancelling disabled, only the cancel image closes the dialog.
            sd_dialog.setCancelable(false);
            sd_dialog.setContentView(R.layout.custom_download_attachment_list);
            // The transparent window background lets only the layout's own shape show around the
            // list.
            sd_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            ImageView item_cancel = (ImageView) sd_dialog.findViewById(R.id.img_cancel);
            RecyclerView rec_filedata = (RecyclerView) sd_dialog.findViewById(R.id.rec_FileData);
            // Clearing first keeps files from an earlier dialog out of this one.
            attachment_model_classes.clear();
            // Each element is parsed in its own try block, so one bad entry does not stop the
            // others.
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        Attachment_Model_Class attachment_model_class = new Attachment_Model_Class();
                        // Each row keeps the file name, description, extension and path. The
                        // base64 content is not read here.
                        attachment_model_class.setAttachmentFileName(jsonObject.getString("AttachmentFileName"));
                        attachment_model_class.setAttachmentDescription(jsonObject.getString("AttachmentDescription"));
                        attachment_model_class.setFileExtension(jsonObject.getString("FileExtension"));
                        attachment_model_class.setFilePath(jsonObject.getString("FilePath"));
                        attachment_model_classes.add(attachment_model_class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            rec_filedata.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter gets the activity and this fragment's child manager, together with the
            // shared list.
            rec_filedata.setAdapter(new Attachment_Dialog_Adapter(getActivity(), attachment_model_classes, getChildFragmentManager()));

            // The cancel image is the only way out of the dialog.
            item_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sd_dialog.dismiss();
                }
            });

            sd_dialog.show();
        }
    }

    // Queues the closure attachments of one observation as offline upload requests.
    private void callToStoreClosureAttachements(String projectID, String observationID, int questionId) {

        // questionId indexes inspectionObservationsArrayList. Each closure image and document
        // becomes one UploadImageModel, whose JSON request is stored with
        // addNewOfflineFileRequest. The process and module ids are the observation id, the section
        // is "ClosureCommitment", the department is "Quality", and the module name and status are
        // empty.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // A null list is skipped. Images take their content from getImageBase64, and documents
        // from getFileBase64.
        if (inspectionObservationsArrayList.get(questionId).getClosureImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(questionId).getClosureImageAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(questionId).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(questionId).getClosureImageAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectID);
                // The observation id is used as both the process id and the module id, so the
                // queue row is keyed by the observation.
                uploadImageModel.setProcessId(observationID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(observationID);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                // The uploader id is the signed-in user from preferences, or empty text when it is
                // absent.
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(questionId).getClosureImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");

                // Each attachment becomes its own queued request, so two images and one document
                // give three rows.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // Documents follow the same fields, with the description taken from getDescription.
        if (inspectionObservationsArrayList.get(questionId).getClosureDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(questionId).getClosureDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(questionId).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(questionId).getClosureDocumentAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectID);
                uploadImageModel.setProcessId(observationID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(observationID);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(questionId).getClosureDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // The upload service starts immediately only on Wi-Fi. Otherwise the requests stay queued
        // in the database.
        if (Connectivity.isConnectedWifi(activity)) {
            Intent attachmentSyncIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(attachmentSyncIntent);
        }

    }

    // Queues the observation attachments of one observation as offline upload requests.
    private void callToStoreAttachements(String projectID, String observationID, String moduleStatus, int questionId) {

        // Queues the observation's own files in the same way, with the module status supplied by
        // the caller (the server's BestPracticeStatus in onUpdatedInspection). Section and module
        // name depend on the observation type: best practice gives "BestPractice" and "BP", SWN
        // gives "ObservationDetail" and "SWN", and any other type gives "ObservationDetail" with
        // an empty module name.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // A null image list is skipped.
        if (inspectionObservationsArrayList.get(questionId).getObservationImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(questionId).getObservationImageAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(questionId).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(questionId).getObservationImageAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectID);
                uploadImageModel.setProcessId(observationID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(observationID);
                // The module status is the same for every file of the observation.
                uploadImageModel.setModuleStatus(moduleStatus);
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(questionId).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                // The type name is compared ignoring case, so getObservationTypeName must not be
                // null.
                if (inspectionObservationsArrayList.get(questionId).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(questionId).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                // One queued request per image.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // Documents use the same section rules as images.
        if (inspectionObservationsArrayList.get(questionId).getObservationDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(questionId).getObservationDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(questionId).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(inspectionObservationsArrayList.get(questionId).getObservationDocumentAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(projectID);
                uploadImageModel.setProcessId(observationID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(observationID);
                uploadImageModel.setModuleStatus(moduleStatus);
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(questionId).getObservationDocumentAttachmentsArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("Quality");

                // The same type-based section choice as for images.
                if (inspectionObservationsArrayList.get(questionId).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(questionId).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                // One queued request per document.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // The upload service starts at once only on Wi-Fi.
        if (Connectivity.isConnectedWifi(activity)) {
            Intent attachmentSyncIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(attachmentSyncIntent);
        }

    }

    /**
     * Requests closure-commitment data for escalatedNCORSWNToObservationId, with UserId and
     * department "QUALITY" under SessionData; getListAllIssue handles the answer. Connectivity is
     * checked through Work_Permit_SearchFragment.checkConnection, and the offline toast uses a
     * fixed text. Any exception is printed and nothing is sent.
     */
    private void GetCLosureData() {
        try {
            JSONObject jsonObjectNET = new JSONObject();

            // The observation id is the escalated one set by getEscalatedStatus.
            jsonObjectNET.put("observationId", escalatedNCORSWNToObservationId);

            // This local sessionObject hides the field of the same name, and the field is left
            // untouched.
            JSONObject sessionObject = new JSONObject();
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "QUALITY");
            jsonObjectNET.put("SessionData", sessionObject);

            System.out.println("#@ get closure request object main: " + jsonObjectNET);

            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                // This fragment is the listener, and getListAllIssue receives the result.
                new SerachIssueListTask().Closure_request(getActivity(), jsonObjectNET, this);

            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please check internet connection.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one colour string to the toolbar, the title text, the toolbar layout and both header
     * icons. Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
     * value must look like "#RRGGBB" or "#AARRGGBB".
     */
    public void applyTheme(String toolbarColor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), toolbarColor);
        Observation_type_title.setTextColor(Color.parseColor(toolbarColor));
        toolbar_layout.setBackgroundColor(Color.parseColor(toolbarColor));
        // setColorFilter tints the back and cancel icons with the same colour.
        img_Back.setColorFilter(Color.parseColor(toolbarColor));
        textView_Cancel.setColorFilter(Color.parseColor(toolbarColor));
    }

    /**
     * Generic recycler clicks need no action on this screen.
     */
    @Override
    public void onRecyclerItemClicked(int position, String header, String type) {

    }

    /**
     * Nothing is done when the mail notification finishes.
     */
    @Override
    public void onSendEmailNotification(boolean isSuccess, String statusMessage) {

    }

    /**
     * Closure-remark callbacks are accepted with no action.
     */
    @Override
    public void Closure_Remark_Interface(boolean ismore, String attachmentMsg) {

    }
}

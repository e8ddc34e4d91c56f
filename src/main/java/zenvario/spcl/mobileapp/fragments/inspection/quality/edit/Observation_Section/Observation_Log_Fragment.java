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

/**
 * Dialog that shows the log entries of an observation, with their
 * attachments and escalation details.
 */
public class Observation_Log_Fragment extends DialogFragment implements View.OnClickListener,
        OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface,
        OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {


    private RelativeLayout progressBar;
    private boolean loading = false;
    private boolean isLastPage = false;
    private LinearLayoutManager mLayoutManager;
    ImageView img_Back;
    RecyclerView recyclerView_observationLog;
    private Observation_Log_ListAdapter observationLogListAdapter;
    /**
     * Backing list for the log adapter. It is filled only by onFetchedAllDataInspection.
     */
    private ArrayList<ObservationLog_Model> observationLogModelArrayList = new ArrayList<ObservationLog_Model>();
    /**
     * Elapsed-realtime milliseconds of the last accepted inspection fetch, used to debounce
     * repeated triggers.
     */
    private long mLastClickTime = 0;
    private ImageView textView_Cancel;
    private JSONObject fetchDataRequestObject;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    TextView txt_nodata;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    String inspectionID, escalatedNCORSWNToObservationId, escalatedNCORSWNFromObservationNumber;
    RelativeLayout layout_main, toolbar_layout;
    private SPCL_Application spcl_application;
    private String colorTheme;
    private String member_comments;
    private RelativeLayout rlTop;
    TextView Observation_type_title;
    ImageView imageView_Discard;
    ImageView dismissDialog;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private int index;
    public ArrayList<Attachment_Model_Class> attachment_model_classes = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> sendNewInspectionObservationsArrayList = new ArrayList<>();
    private JSONObject sessionObject;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    public String executeCall = "";
    private int globalposition;
    public String globalElevatedFromObservationID = "";

    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";
    private boolean isElevated;


    public boolean nc_FORM = false;
    public boolean swn_Form = false;
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    private String ObservationTypeId;
    private String ObservationTypeName;
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    JSONObject observationDetailObject;
    private boolean isClosureCommitmentRequestPresent = false;

    private SharedPreferences sharedPreferences;
    private SPCL_DatabaseHandler spcl_databaseHandler;
                          TextView reason_read_more_lbl,analysedRootCause_read_more_lbl,
            analysedRootCauseDescription_read_more_lbl,closure_read_more_lbl,actionOn_lbl,
            analysedRootCause_Value,analysedRootCauseDescription_Value, Status_Value, closureRemarkOrActionTaken_Value,actionOn_Value,reason_Value;
    RelativeLayout reason_layout,actionOn_layout;
    private AppCompatActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_observation__log, container, false);
        // The log request is sent before the views, adapter and progress bar below are assigned,
        // and the callback uses all of them. The response must therefore arrive after this method
        // returns.
        CallObseravationLog();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);


        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        txt_nodata = (TextView) view.findViewById(R.id.txt_nodata);
        layout_main = (RelativeLayout) view.findViewById(R.id.layout_main);

        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        toolbar_layout=(RelativeLayout) view.findViewById(R.id.toolbar_layout);
        imageView_Discard=(ImageView) view.findViewById(R.id.imageView_Discard);
        // The progress bar stays visible until a successful log response has been parsed.
        progressBar.setVisibility(View.VISIBLE);
        textView_Cancel = (ImageView) view.findViewById(R.id.textView_Cancel);

        Observation_type_title = (TextView) view.findViewById(R.id.Observation_type_title);
        Observation_type_title.setText(Constants.isHeader);

        textView_Cancel.setOnClickListener(this);
        imageView_Discard.setOnClickListener(this);
        recyclerView_observationLog = (RecyclerView) view.findViewById(R.id.recyclerView_observationLog);

        recyclerView_observationLog.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView_observationLog.setLayoutManager(mLayoutManager);

        // The adapter is given this exact list instance, so the log list must be changed in place
        // and never reassigned, or the adapter will keep showing the old list.
        observationLogListAdapter = new Observation_Log_ListAdapter(this, getActivity(), getChildFragmentManager(), observationLogModelArrayList, this,this,this);
        recyclerView_observationLog.setAdapter(observationLogListAdapter);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_Back.setOnClickListener(this);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;

    }

    /**
     * Get inspection API Method
     */
    public void callToGetInspectionDetails() {
        // Calls within 1000 ms of the last accepted call are dropped. For example, a call at 5000
        // ms followed by one at 5600 ms gives a difference of 600, so the second call is dropped.
        // Because mLastClickTime starts at 0, the first call passes whenever elapsedRealtime is at
        // least 1000.
        long SystemClockTime = SystemClock.elapsedRealtime();
        if (SystemClockTime - mLastClickTime < 1000) {
            return;
        }
        // The timestamp is recorded before the connectivity check, so an offline attempt still
        // blocks a retry for one second.
        mLastClickTime = SystemClock.elapsedRealtime();

        fetchDataRequestObject = new JSONObject();
        try {
            System.out.println("callToGetInspectionDetails");
            fetchDataRequestObject.put("UserId", Constants.USER_ID);
            fetchDataRequestObject.put("RoleId", Constants.ROLE_ID);
            fetchDataRequestObject.put("DepartmentName", "Quality");
            // If inspectionID is still null, org.json's put removes the key, so the request goes
            // out without InspectionId.
            fetchDataRequestObject.put("InspectionId", inspectionID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When offline, no loader is shown, so there is nothing to hide later.
        if (Connectivity.isConnected(getActivity())) {

            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), fetchDataRequestObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * Builds the observation log request and sends it only when a connection is available.
     * Otherwise a toast is shown and the list stays empty.
     */
    private void CallObseravationLog() {
        JSONObject fetchInspectionObservationRequestObject = new JSONObject();
        try {
            // The observation id is read from shared static state when the view is created, so it
            // must be set before this dialog is shown.
            fetchInspectionObservationRequestObject.put("observationId", Constants.ObservationID);
            JSONObject sessionDataObject = new JSONObject();
            sessionDataObject.put("UserId", Constants.USER_ID);
            sessionDataObject.put("RoleId", Constants.ROLE_ID);
            // The session block sent with the log request carries the same user and role ids as
            // the inspection request.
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

    @Override
    public void onFetchedAllDataInspection(boolean isCallSucess, String responce) {
        isLastPage = false;
        loading = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or literal "null" response is ignored after the loader is hidden. The
        // progress bar then stays visible, because it is only hidden on the success path below.
        if (responce != null && !responce.isEmpty() && !responce.equals("null")) {
            try {
                JSONObject rootJsonObject = new JSONObject(responce);
                // The server message is shown whether or not the call succeeded. If KEY_MESSAGE is
                // absent, the JSONException skips all parsing.
                new GlobalToast().showToastMessage(getActivity(), rootJsonObject.getString(Constants.KEY_MESSAGE));
                if (isCallSucess) {
                    JSONArray observationLogArray = rootJsonObject.getJSONObject("Data").getJSONArray("ObservationDetails");
                    // isNull returns true for an index past the end, so an empty array also shows
                    // "No Data Found". The loop below then runs zero times.
                    if (observationLogArray.isNull(0)) {
                        layout_main.setVisibility(View.GONE);
                        txt_nodata.setVisibility(View.VISIBLE);
                        txt_nodata.setText("No Data Found");
                    } else {
                        layout_main.setVisibility(View.VISIBLE);
                        txt_nodata.setVisibility(View.GONE);
                    }
                    // getString throws when a key is missing. The catch then skips
                    // notifyDataSetChanged and hiding the progress bar, but rows built before the
                    // failing entry stay in the list.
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
                        observationLogModel.setEscalatedNCORSWNToObservationId(observationLogArray.getJSONObject(count).getString("EscalatedNCORSWNToObservationId"));
                        observationLogModel.setEscalatedNCORSWNToObservationNumber(observationLogArray.getJSONObject(count).getString("EscalatedNCORSWNToObservationNumber"));
                        observationLogModel.setEscalatedNCORSWNFromObservationId(observationLogArray.getJSONObject(count).getString("EscalatedNCORSWNFromObservationId"));
                        observationLogModel.setEscalatedNCORSWNFromObservationNumber(observationLogArray.getJSONObject(count).getString("EscalatedNCORSWNFromObservationNumber"));
                        observationLogModel.setIsEscalteNCCreated(observationLogArray.getJSONObject(count).getString("isEscalteNCCreated"));
                        observationLogModel.setIsEscalteSWNCreated(observationLogArray.getJSONObject(count).getString("isEscalteSWNCreated"));
                        observationLogModel.setAttachArray(observationLogArray.getJSONObject(count).getJSONArray("AttachmentDetails"));

                        // Entries are added without clearing the list first, so each response that
                        // is delivered adds to the rows already shown.
                        observationLogModelArrayList.add(observationLogModel);
                    }
                    // Notify once after the whole array is parsed rather than once per row.
                    observationLogListAdapter.notifyDataSetChanged();
                    // The progress bar shown in onCreateView is hidden only here, after a
                    // successful parse.
                    progressBar.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // activity is assigned only here. onResume dereferences it, so this dialog expects an
        // AppCompatActivity host.
        if (context instanceof Activity) {
            activity = ((AppCompatActivity) context);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Discard:
            case R.id.textView_Cancel:
                // The back-stack flag is static. When it is set, closing pops up to and including
                // the "Search" entry (flag 1 is POP_BACK_STACK_INCLUSIVE). The flag is then reset
                // so that later closes only dismiss this dialog.
                if (Constants.isObservationLogBack) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate("Search", 1);
                    Constants.isObservationLogBack =false;

                } else {
                    dismiss();
                }

                break;
            // The back arrow always just dismisses, whatever the static back-stack flag says.
            case R.id.img_Back:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This changes the host window's soft input mode on every resume. Nothing in this class
        // restores it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    @Override
    public void onObservationItemClick(int position) {
        // position must index observationLogModelArrayList, the same list the adapter renders.
        showBottomSheetDialog(observationLogModelArrayList.get(position));

    }

    @Override
    public void onObservationAttachmentClick(int position, JSONArray jsonArray) {
        new ShowAttachment().showAttach(getActivity(),jsonArray);
    }

    @Override
    public void getEscalatedStatus(int observationLogSize, String INS_ID, String escalatedNCORSWNToObservationId, String escalatedNCORSWNFromObservationNumber) {
        this.inspectionID = INS_ID;
        this.escalatedNCORSWNToObservationId = escalatedNCORSWNToObservationId;
        this.escalatedNCORSWNFromObservationNumber = escalatedNCORSWNFromObservationNumber;
        callToGetInspectionDetails();
    }

}

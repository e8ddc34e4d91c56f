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

/**
 * A dialog listing the log entries of the observation whose ID is in Constants.ObservationID. It
 * fetches the log when its view is created, and row taps arrive through the adapter callbacks this
 * class implements.
 */
public class HSE_Observation_Log_Fragment extends DialogFragment implements View.OnClickListener, OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SharedPreferences sharedPreferences;
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private SPCL_Application spcl_application;
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    private AppCompatActivity activity;

    private Observation_Log_ListAdapter observationLogListAdapter;

    private ArrayList<ObservationLog_Model> observationLogModelArrayList = new ArrayList<>();

    private TextView textViewObsLog;
    ImageView imageView_Discard;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private ImageView img_Back;

    private ImageView textView_Cancel;
    TextView txt_nodata;
    RecyclerView recyclerView_observationLog;
    private LinearLayoutManager mLayoutManager;
    private int index;
    private boolean loading = false;
    private boolean isLastPage = false;
    RelativeLayout layout_main;
    private RelativeLayout progressBar,toolbar_layout ;
    private RelativeLayout rlTop ;
    private long mLastClickTime = 0;

    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private JSONObject fetchDataRequestObject;
    private JSONObject sessionObject;
    private int globalposition;
    private boolean isElevated;
    private String member_comments;
    ImageView dismissDialog;
    RelativeLayout actionOn_layout;
    RelativeLayout reason_layout;

    public ArrayList<Attachment_Model_Class> attachment_model_classes = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> sendNewInspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    public String executeCall = "";
    public String globalElevatedFromObservationID = "";
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";
    public boolean nc_FORM = false;
    public boolean swn_Form = false;
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();

    String inspectionID,escalatedNCORSWNToObservationId,escalatedNCORSWNFromObservationNumber;

    private boolean isClosureCommitmentRequestPresent = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_observation__log, container, false);
        // The request goes out before the views below are looked up. Its callback writes to
        // layout_main, txt_nodata, progressBar and the adapter, so it must not run before this
        // method returns.
        CallObseravationLog();

        // The update models are shared through the application object, so their state outlives
        // this dialog.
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
        // The progress bar is hidden only after a successful parse of fetched data. Any other
        // outcome leaves it shown.
        progressBar.setVisibility(View.VISIBLE);


        textView_Cancel = (ImageView) view.findViewById(R.id.textView_Cancel);
        Observation_type_title = (TextView) view.findViewById(R.id.Observation_type_title);
        // The title is taken from shared static state rather than from fragment arguments.
        Observation_type_title.setText(Constants.isHeader);
        textView_Cancel.setOnClickListener(this);
        imageView_Discard.setOnClickListener(this);

        recyclerView_observationLog = (RecyclerView) view.findViewById(R.id.recyclerView_observationLog);
        recyclerView_observationLog.setHasFixedSize(false);

        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView_observationLog.setLayoutManager(mLayoutManager);

        // The adapter is given this same list instance. Rows are added to it in place and then
        // notifyDataSetChanged is called, so the field must not be reassigned to a new list.
        observationLogListAdapter = new Observation_Log_ListAdapter(this, getActivity(), getChildFragmentManager(), observationLogModelArrayList, this,this,this);
        recyclerView_observationLog.setAdapter(observationLogListAdapter);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_Back.setOnClickListener(this);

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }
    /**
     * Sends the inspection-details request for the inspection stored by getEscalatedStatus. Calls
     * less than 1000 ms after the previous accepted one are dropped.
     */
    public void callToGetInspectionDetails()
    {
        // Ignore repeated calls within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
        // The timestamp is taken before the connectivity check, so a tap while offline also blocks
        // the next second of taps. elapsedRealtime is monotonic, so changing the wall clock does
        // not affect the guard.
        mLastClickTime = SystemClock.elapsedRealtime();
        fetchDataRequestObject = new JSONObject();
        try {
            System.out.println("callToGetInspectionDetails");
            if (fetchDataRequestObject != null) {
                fetchDataRequestObject.put("UserId", Constants.USER_ID);
                fetchDataRequestObject.put("RoleId", Constants.ROLE_ID);
                fetchDataRequestObject.put("DepartmentName", "HSE");
                // inspectionID comes from the last getEscalatedStatus call. With org.json, putting
                // a null value removes the key, so a null ID sends the request without
                // InspectionId.
                fetchDataRequestObject.put("InspectionId",inspectionID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            // The response comes back to this fragment as the listener passed in.
            new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), fetchDataRequestObject, this);
        }
        else
        {
            new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * The observation ID and the session fields sit at different levels: observationId at the top,
     * and UserId, RoleId and DepartmentName nested under SessionData. Keys are sent with exactly
     * this casing.
     */
    private void CallObseravationLog() {
        try {

            JSONObject request = new JSONObject();
            // Read from shared static state at call time, so it must be set before this dialog is
            // shown.
            request.put("observationId", Constants.ObservationID);

            JSONObject sessionData = new JSONObject();
            sessionData.put("UserId", Constants.USER_ID);
            sessionData.put("RoleId", Constants.ROLE_ID);
            sessionData.put("DepartmentName", "HSE");
            request.put("SessionData", sessionData);

            System.out.println("#@ obs log request object : " + request);

            if (Connectivity.isConnected(getActivity())) {
                new Fetch_Quality_Inspection_Observation_Log_Async().fetchObservationLogAPI(getActivity(), request, this);
            } else {
                new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null, empty or literal "null" message is ignored: no toast, and the progress bar stays
     * visible.
     */
    @Override
    public void onFetchedAllDataInspection(boolean isDataFetched, String message) {

        // Both paging flags are reset on every response. This fragment only ever loads the single
        // page requested in CallObseravationLog.
        isLastPage = false;
        loading = false;
        if (message != null) {
            if (!message.isEmpty() && !message.equals("null")) {
                try {

                    JSONObject jall_fetch_observation_log = new JSONObject(message);

                    // The server message is toasted before isDataFetched is checked, so failure
                    // messages also reach the user. A missing message key throws, which skips the
                    // rest of this block.
                    new GlobalToast().showToastMessage(getActivity(), jall_fetch_observation_log.getString(Constants.KEY_MESSAGE));

                    if (isDataFetched) {

                        JSONArray observationDetailsArray = jall_fetch_observation_log.getJSONObject("Data").getJSONArray("ObservationDetails");
                        // isNull(0) is true both when the array is empty and when its first
                        // element is JSON null, so an empty log shows "No Data Found". The loop
                        // below still runs, over zero rows in the empty case.
                        if(observationDetailsArray.isNull(0))
                        {
                            layout_main.setVisibility(View.GONE);
                            txt_nodata.setVisibility(View.VISIBLE);
                            txt_nodata.setText("No Data Found");
                        }
                        else
                        {
                            layout_main.setVisibility(View.VISIBLE);
                            txt_nodata.setVisibility(View.GONE);
                        }
                        int lengthofDetailsarray = observationDetailsArray.length();
                        if (observationDetailsArray != null) {
                            // getString throws when a key is absent and turns a JSON null into the
                            // text "null". One missing key in any row ends parsing: earlier rows
                            // stay in the list, but the notify and progress-bar hide below are
                            // skipped.
                            for (int i = 0; i < lengthofDetailsarray; i++) {
                                ObservationLog_Model observationLog_model = new ObservationLog_Model();
                                observationLog_model.setObservationId(observationDetailsArray.getJSONObject(i).getString("ObservationId"));
                                observationLog_model.setObservationNumber(observationDetailsArray.getJSONObject(i).getString("ObservationNumber"));
                                observationLog_model.setLogStatus(observationDetailsArray.getJSONObject(i).getString("LogStatus"));
                                observationLog_model.setActionBy(observationDetailsArray.getJSONObject(i).getString("ActionBy"));
                                observationLog_model.setObservationLogDateString(observationDetailsArray.getJSONObject(i).getString("ObservationLogDateString"));
                                observationLog_model.setReason(observationDetailsArray.getJSONObject(i).getString("Reason"));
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
                                observationLog_model.setRejectionReason(observationDetailsArray.getJSONObject(i).getString("RejectionReason"));
                                observationLog_model.setExpiredOn(observationDetailsArray.getJSONObject(i).getString("ExpiredOn"));
                                observationLog_model.setObservationLogId(observationDetailsArray.getJSONObject(i).getString("ObservationLogId"));
                                observationLog_model.setClosureCommitmentRequestId(observationDetailsArray.getJSONObject(i).getString("ClosureCommitmentRequestId"));
                                observationLog_model.setClosureCommitmentRequestStatusId(observationDetailsArray.getJSONObject(i).getString("ClosureCommitmentRequestStatusId"));
                                observationLog_model.setRequestedAs(observationDetailsArray.getJSONObject(i).getString("RequestedAs"));
                                observationLog_model.setInspectionId(observationDetailsArray.getJSONObject(i).getString("InspectionId"));
                                observationLog_model.setEscalatedNCORSWNToObservationId(observationDetailsArray.getJSONObject(i).getString("EscalatedNCORSWNToObservationId"));
                                observationLog_model.setEscalatedNCORSWNToObservationNumber(observationDetailsArray.getJSONObject(i).getString("EscalatedNCORSWNToObservationNumber"));
                                observationLog_model.setEscalatedNCORSWNFromObservationId(observationDetailsArray.getJSONObject(i).getString("EscalatedNCORSWNFromObservationId"));
                                observationLog_model.setEscalatedNCORSWNFromObservationNumber(observationDetailsArray.getJSONObject(i).getString("EscalatedNCORSWNFromObservationNumber"));
                                observationLog_model.setIsEscalteNCCreated(observationDetailsArray.getJSONObject(i).getString("isEscalteNCCreated"));
                                observationLog_model.setIsEscalteSWNCreated(observationDetailsArray.getJSONObject(i).getString("isEscalteSWNCreated"));
                                observationLog_model.setAttachArray(observationDetailsArray.getJSONObject(i).getJSONArray("AttachmentDetails"));
                                // Rows are appended and the list is never cleared here, so each
                                // response delivered to this callback adds its rows after the ones
                                // already shown.
                                observationLogModelArrayList.add(observationLog_model);

                            }
                        }
                        observationLogListAdapter.notifyDataSetChanged();

                        progressBar.setVisibility(View.GONE);
                    }


                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // The cast throws if the host Activity is not an AppCompatActivity. If the context is
            // not an Activity, the field stays null and onResume will fail on it.
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_Back: {
                dismiss();
                break;
            }
            case R.id.imageView_Discard:
            case R.id.textView_Cancel:
                // The flag is a shared static. When it is set, everything on the activity's back
                // stack up to and including the entry named "Search" is popped, and the flag is
                // cleared so later closes only dismiss this dialog.
                if (Constants.isObservationLogBack) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate("Search", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    Constants.isObservationLogBack = false;

                } else {
                    dismiss();
                }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window pans instead of resizing when the soft keyboard opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onObservationItemClick(int position) {
        // The position indexes observationLogModelArrayList directly, so the adapter must report
        // positions from the same list it was given.
        ObservationLog_Model observationLogModel = observationLogModelArrayList.get(position);
        showBottomSheetDialog(observationLogModel);
    }


    @Override
    public void onObservationAttachmentClick(int pos, JSONArray attachmentArray) {
        // Attachments are shown from the row's own JSON array as delivered by the adapter. No new
        // request is made here.
        ShowAttachment showAttach = new ShowAttachment();
        showAttach.showAttach(getActivity(), attachmentArray);
    }

    @Override
    public void getEscalatedStatus(int action, String inspectionID, String escalatedNCORSWNToObservationId, String escalatedNCORSWNFromObservationNumber) {
        this.inspectionID = inspectionID;
        this.escalatedNCORSWNToObservationId = escalatedNCORSWNToObservationId;
        this.escalatedNCORSWNFromObservationNumber = escalatedNCORSWNFromObservationNumber;
        // The fields above are set even when the one-second guard drops the request, so a quick
        // second tap replaces the stored IDs without sending them.
        callToGetInspectionDetails();

    }


    TextView actionOn_Value, Observation_type_title, Status_Value;

    private String ObservationTypeId, ObservationTypeName;


    TextView closureRemarkOrActionTaken_Value, reason_Value;
    TextView actionOn_lbl, reason_read_more_lbl, analysedRootCauseDescription_read_more_lbl, analysedRootCause_read_more_lbl, closure_read_more_lbl;
    TextView analysedRootCauseDescription_Value, analysedRootCause_Value;


    JSONObject observationDetailObject;


}

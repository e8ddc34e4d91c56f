package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.EscalatedAPI_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.New_Closure_Request_Fragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

// Fragment for viewing and navigating an observation and its sections.
public class FirstActivity_Observation_Section extends Fragment implements View.OnClickListener, OnViewedInspection, OnViewedQualityObservation, OnFetchedAllDataInspection, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue, Closure_Remark_Interface {

    View view;
    private ImageView imageViewInspecDetails, imageViewObservation, imageViewClosureRemark, imageViewMemberDetails, imageViewObservationLogs;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private LinearLayout button_Inspection_Details, text_Closure_remark, text_Observation_Log, button_Observation, text_Member_Details;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ImageView img_Back, imageViewEscToNC, imageViewEscToSWN;
    private long mLastClickTime = 0;
    private long LastClickTime = 0;
    private RelativeLayout rlTop;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LinearLayout text_Escalated_To_NC, text_Escalated_To_SWN;
    private boolean isNC = false;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    String obsType;
    private SPCL_Application spcl_application;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    public boolean nc_FORM = false, swn_Form = false;
    public static boolean model_unfilled = false;
    private JSONObject sessionObject, fetchDataRequestObject;
    private TextView textView_Observation_Number, textView_Title;;
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    private boolean isClosureCommitmentRequestPresent = false;
    private SharedPreferences sharedPreferences;
    private String colorTheme;
    String member_comments;
    String inspection_Name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflating with a null parent means the layout params of the layout's root are not
        // applied.
        view = inflater.inflate(R.layout.fragment_first_activity__observation__section, null);
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        // This static flag is cleared on entry and on the inspection and observation taps. Only
        // the closure-remark tap sets it true before fetching.
        if (Constants.isAddScreenClosure) Constants.isAddScreenClosure = false;
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The caller must supply "ObType" in the arguments. Every type check in init and onClick
        // depends on it.
        obsType = getArguments().getString("ObType");
        // Both branches take the same model from the application. Only model_unfilled differs, and
        // it is static, so every instance of this fragment sees the value.
        if (Constants.initFirstTime) {
            model_unfilled = true;
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        } else {
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
            model_unfilled = false;
        }
        callToGetInspectionDetails();
        view.setBackgroundColor(Color.WHITE);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return view;
    }

   // bind all views for open different fragments
    private void init(View view) {
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        textView_Observation_Number = (TextView) view.findViewById(R.id.textView_Observation_Number);
        // The number comes from the static Constants, not from this fragment's arguments.
        textView_Observation_Number.setText(Constants.ObservationNumber);
        button_Inspection_Details = (LinearLayout) view.findViewById(R.id.button_Inspection_Details);
        button_Observation = (LinearLayout) view.findViewById(R.id.button_Observation);
        text_Escalated_To_NC = (LinearLayout) view.findViewById(R.id.text_Escalated_To_NC);
        text_Escalated_To_SWN = (LinearLayout) view.findViewById(R.id.text_Escalated_To_SWN);
        text_Closure_remark = (LinearLayout) view.findViewById(R.id.text_Closure_remark);
        text_Member_Details = (LinearLayout) view.findViewById(R.id.text_Member_Details);
        text_Observation_Log = (LinearLayout) view.findViewById(R.id.text_Observation_Log);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewInspecDetails = (ImageView) view.findViewById(R.id.imageViewInspecDetails);
        imageViewObservation = (ImageView) view.findViewById(R.id.imageViewObservation);
        imageViewClosureRemark = (ImageView) view.findViewById(R.id.imageViewClosureRemark);
        imageViewMemberDetails = (ImageView) view.findViewById(R.id.imageViewMemberDetails);
        imageViewObservationLogs = (ImageView) view.findViewById(R.id.imageViewObservationLogs);
        imageViewEscToNC = (ImageView) view.findViewById(R.id.imageViewEscToNC);
        imageViewEscToSWN = (ImageView) view.findViewById(R.id.imageViewEscToSWN);
        button_Inspection_Details.setOnClickListener(this);
        button_Observation.setOnClickListener(this);
        text_Escalated_To_NC.setOnClickListener(this);
        text_Escalated_To_SWN.setOnClickListener(this);
        text_Closure_remark.setOnClickListener(this);
        text_Member_Details.setOnClickListener(this);
        text_Observation_Log.setOnClickListener(this);
        // These blocks run in order and each one overrides the last. Net result: for NC, only SWN
        // shows, and only for the raiser. For SWN, both are always hidden. For other types, both
        // are hidden for an action-by user and shown for a raiser who is not also action-by.
        // Reordering the blocks changes who can escalate.
        if (!Constants.isRaisedBy && !Constants.isActionBy) {
            text_Escalated_To_NC.setVisibility(View.GONE);
            text_Escalated_To_SWN.setVisibility(View.GONE);
        }
        if (Constants.isActionBy)
        {
            text_Escalated_To_NC.setVisibility(View.GONE);
            text_Escalated_To_SWN.setVisibility(View.GONE);
        }
        if (Constants.isRaisedBy) {
            text_Escalated_To_NC.setVisibility(View.VISIBLE);
            text_Escalated_To_SWN.setVisibility(View.VISIBLE);
        }
        // obsType comes from the "ObType" argument and must be non-null here, or equalsIgnoreCase
        // throws.
        if (obsType.equalsIgnoreCase("Non Conformity (NC)")) {
            if (Constants.isRaisedBy) {
                text_Escalated_To_SWN.setVisibility(View.VISIBLE);
                text_Escalated_To_NC.setVisibility(View.GONE);
            }
        }
        if (obsType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
            if (!Constants.isActionBy) {
                text_Escalated_To_NC.setVisibility(View.GONE);
                text_Escalated_To_SWN.setVisibility(View.GONE);
            } else if(Constants.isRaisedBy){
                text_Escalated_To_SWN.setVisibility(View.GONE);
                text_Escalated_To_NC.setVisibility(View.GONE);
            }
        }
        if (!obsType.equalsIgnoreCase("Stop Work Notification (SWN)") && !obsType.equalsIgnoreCase("Non Conformity (NC)")) {
            if (Constants.isActionBy) {
                text_Escalated_To_NC.setVisibility(View.GONE);
                text_Escalated_To_SWN.setVisibility(View.GONE);
            } else if(Constants.isRaisedBy){
                text_Escalated_To_SWN.setVisibility(View.VISIBLE);
                text_Escalated_To_NC.setVisibility(View.VISIBLE);
            }
        }
        // The loader is hidden once the views are bound and their visibility is settled.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }
    /*
       Observation OnCLick Listner Start from Here
     */
    @Override
    public void onClick(View view) {
        // Cleared on every tap, before the switch, so it is also cleared when a debounce check
        // returns early.
        Constants.checkForDialog = false;
        switch (view.getId()) {
            case R.id.button_Inspection_Details://call api to get Inspection info data for Dispay/Edit
                model_unfilled = false;
                nc_FORM = false;
                swn_Form = false;
                Constants.isBackRefresh = true;
                if (Constants.isAddScreenClosure) Constants.isAddScreenClosure = false;
                callToGetInspectionDetails();
                break;
            case R.id.button_Observation:  //call api to get Observation info data for Dispay/Edit
                model_unfilled = false;
                nc_FORM = false;
                swn_Form = false;
                Constants.escalation_option = "";
                if (Constants.isAddScreenClosure) Constants.isAddScreenClosure = false;
                Constants.isObservationClickCall = true;
                // The loader is shown before the fetch starts, so it covers the wait for the data.
                spcl_universalFunctions.showSpaceLoader(getContext());
                callToGetObservationDetails();
                break;
            case R.id.text_Closure_remark:   //call api to Get observation data to fill ClousureRemakFOrm, or open the pending closure request
                // Taps within 2000 ms of the last accepted one are ignored.
                // SystemClock.elapsedRealtime() is monotonic, so changing the wall clock cannot
                // block or unblock a tap. mLastClickTime is shared with the member-details tap, so
                // a tap on either one mutes both for two seconds.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                nc_FORM = false;
                swn_Form = false;
                Constants.escalation_option = "";
                spcl_universalFunctions.showSpaceLoader(getContext());
                if (!isClosureCommitmentRequestPresent) {
                    // Set before the fetch, so the pending fetch runs while the flag is already
                    // true.
                    Constants.isAddScreenClosure = true;
                    callToGetObservationDetails();
                } else {
                    // The list must not be empty on this path. The loop leaves the ID of the last
                    // entry, and putInt below unboxes it, so a null here would throw.
                    Integer transObservationID = null;
                    for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                        transObservationID = Integer.valueOf(inspectionObservationsArrayList.get(i).getObservationID());
                    }
                    Fragment quality_add_observation = new New_Closure_Request_Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("observationID", transObservationID);
                    bundle.putString("obData", "1");
                    quality_add_observation.setArguments(bundle);
                    // Request code 105 routes the closure screen's result back to this fragment.
                    // The member dialog uses 102, so the two must stay distinct.
                    quality_add_observation.setTargetFragment(this, 105);
                    // Replacing the container and adding to the back stack means Back returns to
                    // this section screen rather than leaving it.
                    getFragmentManager().beginTransaction().replace(R.id.quality_container, quality_add_observation).addToBackStack("refrence_point").commit();
                    // No fetch runs on this path, so the loader shown above is hidden right away.
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                }
                break;
            case R.id.text_Escalated_To_NC:    //call api to Get observation data to fill ESCALATE TO NC FOrm
                // The escalate-to-NC tap uses its own timestamp and a shorter 1000 ms window, so
                // it does not mute the other taps.
                if (SystemClock.elapsedRealtime() - LastClickTime < 1000) {
                    return;
                }
                LastClickTime = SystemClock.elapsedRealtime();
                // nc_FORM and swn_Form are set as a pair on every path, so at most one of them is
                // true after any tap.
                nc_FORM = true;
                swn_Form = false;
                Constants.escalation_option = "";
                // Both escalation taps set escalateNC to the same value. Only escalation_option
                // and the nc_FORM/swn_Form pair tell NC from SWN.
                Constants.escalation_option = "NC";
                Constants.escalateNC = "NCescale";
                spcl_universalFunctions.showSpaceLoader(getContext());
                callToGetObservationDetails();
                break;

            case R.id.text_Escalated_To_SWN:    //call api to Get observation data to fill ESCALATE TO SWN FOrm
                Constants.escalation_option = "";
                Constants.escalation_option = "SWN";
                Constants.escalateNC = "NCescale";
                nc_FORM = false;
                swn_Form = true;
                spcl_universalFunctions.showSpaceLoader(getContext());
                callToGetObservationDetails();
                break;

            case R.id.text_Member_Details:          /*To Show the Member and its Comments*/
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Complete_Observation_Member_Class complete_observation_member_class = new Complete_Observation_Member_Class();
                Bundle bundle = new Bundle();
                // The list goes through the Bundle as a Serializable, so ActionByDetail must be
                // serializable for the dialog to receive it.
                bundle.putSerializable("PassinspectionMembersArrayList", PassinspectionMembersArrayList);
                bundle.putString("member_comments", member_comments);
                bundle.putString("inspection_Name", inspection_Name);
                complete_observation_member_class.setArguments(bundle);
                // The activity's fragment manager hosts the dialog, so the dialog is not a child
                // of this fragment. setTargetFragment above is what links the two.
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                complete_observation_member_class.setTargetFragment(FirstActivity_Observation_Section.this, 102);
                complete_observation_member_class.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                complete_observation_member_class.show(fragmentManager, "");
                break;

            case R.id.text_Observation_Log:          /*To Show the Observation Log*/
                if (!Constants.isLogAvailable) {
                    Observation_Log_Fragment reviewChecksystem_transaction_fragment = new Observation_Log_Fragment();
                    fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    reviewChecksystem_transaction_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    reviewChecksystem_transaction_fragment.show(fragmentManager, "");
                    // An obsType matching none of these leaves Constants.isHeader at whatever
                    // value it held before.
                    if (obsType.equalsIgnoreCase("Non Conformity (NC)")) {
                        Constants.isHeader = "Non Conformity (NC)";
                    } else if (obsType.equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
                        Constants.isHeader = "Site Observation and Surveillance Report (SOSR)";
                    } else if (obsType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
                        Constants.isHeader = "Stop Work Notification (SWN)";
                    }
                } else if (Constants.isLogAvailable) {
                    Observation_Log_Fragment reviewChecksystem_transaction_fragment = new Observation_Log_Fragment();
                    fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    reviewChecksystem_transaction_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    reviewChecksystem_transaction_fragment.show(fragmentManager, "");
                    if (obsType.equalsIgnoreCase("Non Conformity (NC)")) {
                        Constants.isHeader = "Non Conformity (NC)";
                    } else if (obsType.equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
                        Constants.isHeader = "Site Observation and Surveillance Report (SOSR)";
                    } else if (obsType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
                        Constants.isHeader = "Stop Work Notification (SWN)";
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Observation Log Not Available");
                }
                break;

            default:
                break;
        }
    }

    /* call api for NC/SWN escalation API*/
    private void CallEscalatedToNCAPI() {
        // Fresh objects on each call, so no field from an earlier request carries over.
        sessionObject = new JSONObject();
        fetchDataRequestObject = new JSONObject();
        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "Quality");
            fetchDataRequestObject.put("SessionData", sessionObject);
            fetchDataRequestObject.put("observationId", Constants.getObservationID);
            fetchDataRequestObject.put("Processname", "Observation");
            fetchDataRequestObject.put("isNC", isNC);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When offline, only a toast is shown. Nothing is queued or retried.
        if (Connectivity.isConnected(getActivity())) {
            // This fragment is passed as the callback, so the result arrives through one of the
            // interfaces it implements.
            new EscalatedAPI_Inspection_Async().EscalatedAPI(getActivity(), fetchDataRequestObject, FirstActivity_Observation_Section.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

}

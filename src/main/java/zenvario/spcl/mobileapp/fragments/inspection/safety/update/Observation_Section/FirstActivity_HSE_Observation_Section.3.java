package zenvario.spcl.mobileapp.fragments.inspection.safety.update.Observation_Section;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.EscalatedAPI_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.HSE_Observation_Log_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.New_HSE_Closure_Request_Fragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hub screen for one HSE observation. Each section row opens a screen or dialog, and this fragment
 * receives the async fetch results through the implemented callback interfaces.
 */
public class FirstActivity_HSE_Observation_Section extends Fragment implements View.OnClickListener, OnViewedInspection,OnViewedQualityObservation, OnFetchedAllDataInspection, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue, Closure_Remark_Interface {

    private LinearLayout button_Inspection_Details,button_Observation;
    private LinearLayout text_Escalated_To_NC,text_Escalated_To_SWN,text_Closure_remark,text_Member_Details,text_Observation_Log;
    private ImageView imageViewInspecDetails, imageViewObservation, img_Back,imageViewClosureRemark,imageViewMemberDetails,imageViewObservationLogs,imageViewEscToNC,imageViewEscToSWN;
    private TextView textView_Title,textView_Observation_Number;
    private SPCL_Application spcl_application;
    private Toolbar toolbar;
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    View view;
    private JSONObject sessionObject,fetchDataRequestObject;
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private String colorTheme;
    /**
     * nc_FORM and swn_Form are set together on every click that touches them, so onClick never
     * leaves both true at once.
     */
    public boolean nc_FORM=false;
    public boolean swn_Form=false;
    /**
     * There are two debounce clocks. Member Details uses mLastClickTime, while Closure Remark and
     * both Escalate rows share LastClickTime.
     */
    private long mLastClickTime = 0,LastClickTime = 0;
    String obsType;
    private RelativeLayout rlTop;
    private boolean isNC=false;
    /**
     * This stays null until it is assigned. It is unboxed when the closure request screen is
     * opened, so it must be set before isClosureCommitmentRequestPresent becomes true.
     */
    Integer observationID =null;
    private boolean isClosureCommitmentRequestPresent = false;
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    String member_comments,inspection_Name;
    /**
     * This is static, so every instance shares it. It is true only when the view is created while
     * Constants.initFirstTime is set, and every section click except Member Details and
     * Observation Log sets it to false.
     */
    public static boolean model_unfilled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // With a null parent, the root's layout_* attributes from the XML are not applied.
        view = inflater.inflate(R.layout.fragment_first_activity__observation__section, null);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // "ObType" must be present and non-null, because init and the Observation Log click call
        // equalsIgnoreCase on it.
        obsType = getArguments().getString("ObType");

        // Both branches read the same shared model. Only the model_unfilled flag differs.
        if (Constants.initFirstTime){
            model_unfilled = true;
            updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
        }else {
            updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
            model_unfilled = false;
        }
        callToGetInspectionDetails();
        rlTop=view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable( spcl_universalFunctions.globalImageTheme(getContext()));
        view.setBackgroundColor(Color.WHITE);

        return view;
    }

    private void init(View view) {
        textView_Observation_Number = view.findViewById(R.id.textView_Observation_Number);
        textView_Observation_Number.setText(Constants.ObservationNumber);
        textView_Title = view.findViewById(R.id.textView_Title);
        img_Back = view.findViewById(R.id.img_Back);
        imageViewInspecDetails = view.findViewById(R.id.imageViewInspecDetails);
        imageViewObservation = view.findViewById(R.id.imageViewObservation);
        imageViewClosureRemark = view.findViewById(R.id.imageViewClosureRemark);
        imageViewMemberDetails = view.findViewById(R.id.imageViewMemberDetails);
        imageViewObservationLogs = view.findViewById(R.id.imageViewObservationLogs);
        imageViewEscToNC = view.findViewById(R.id.imageViewEscToNC);
        imageViewEscToSWN = view.findViewById(R.id.imageViewEscToSWN);

        button_Inspection_Details = view.findViewById(R.id.button_Inspection_Details);
        button_Observation = view.findViewById(R.id.button_Observation);
        text_Escalated_To_NC = view.findViewById(R.id.text_Escalated_To_NC);
        text_Escalated_To_SWN = view.findViewById(R.id.text_Escalated_To_SWN);
        text_Closure_remark = view.findViewById(R.id.text_Closure_remark);
        text_Member_Details = view.findViewById(R.id.text_Member_Details);
        text_Observation_Log = view.findViewById(R.id.text_Observation_Log);

        button_Inspection_Details.setOnClickListener(this);
        button_Observation.setOnClickListener(this);
        text_Escalated_To_NC.setOnClickListener(this);
        text_Escalated_To_SWN.setOnClickListener(this);
        text_Closure_remark.setOnClickListener(this);
        text_Member_Details.setOnClickListener(this);
        text_Observation_Log.setOnClickListener(this);

        // Escalation options depend on the user's role and the observation type.
        if (! (Constants.isRaisedBy)) {
            if (!(Constants.isActionBy)) {
                text_Escalated_To_NC.setVisibility(View.GONE);
                text_Escalated_To_SWN.setVisibility(View.GONE);
            }
        }
        // These checks run in order, and later ones override earlier ones. For example, a user who
        // is both raised-by and action-by on an SOSR is shown the rows here, then has them hidden
        // again below. On an NC, the same user ends with only Escalate to SWN visible.
        if (Constants.isActionBy){
            text_Escalated_To_NC.setVisibility(View.GONE);
            text_Escalated_To_SWN.setVisibility(View.GONE);
        }
        if (Constants.isRaisedBy){
            text_Escalated_To_NC.setVisibility(View.VISIBLE);
            text_Escalated_To_SWN.setVisibility(View.VISIBLE);
        }
        if (obsType.equalsIgnoreCase("Non Conformity (NC)")) {
            if (Constants.isRaisedBy){
                text_Escalated_To_SWN.setVisibility(View.VISIBLE);
                text_Escalated_To_NC.setVisibility(View.GONE);
            }
        }
        // For a Stop Work Notification, these two branches together hide both Escalate rows for
        // every role combination, because the only action-by case not caught here was already
        // hidden above.
        if (obsType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
            if (!(Constants.isActionBy)) {
                text_Escalated_To_NC.setVisibility(View.GONE);
                text_Escalated_To_SWN.setVisibility(View.GONE);
            }else if (Constants.isRaisedBy){
                text_Escalated_To_SWN.setVisibility(View.GONE);
                text_Escalated_To_NC.setVisibility(View.GONE);
            }
        }
        // This applies to any type other than NC or SWN, for example SOSR. Action-by takes
        // priority over raised-by.
        if (!(obsType.equalsIgnoreCase("Stop Work Notification (SWN)"))&&!(obsType.equalsIgnoreCase("Non Conformity (NC)"))) {
            if (Constants.isActionBy){
                text_Escalated_To_NC.setVisibility(View.GONE);
                text_Escalated_To_SWN.setVisibility(View.GONE);
            }else if (Constants.isRaisedBy){
               text_Escalated_To_NC.setVisibility(View.VISIBLE);
               text_Escalated_To_SWN.setVisibility(View.VISIBLE);
            }
        }

        // init ends the loading indicator that the click handlers show before fetching.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // To change the color theme according to user's selection.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

    }

    /**
     * Requires the host to be an AppBaseActivity with a support action bar. SRC_ATOP recolours the
     * back arrow to colorPrimary while keeping its transparent areas.
     */
    private void setHeader(String title) {

        toolbar = getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // This is reset on every click, before the debounce checks.
        Constants.checkForDialog = false;
        switch (view.getId()) {

            case R.id.button_Inspection_Details:
                /***
                 * This code is for click on inspection details & to make model empty
                 */

                model_unfilled = false;
                nc_FORM = false;
                swn_Form = false;
                Constants.escalation_option = "";
                Constants.fromHSE = "YES";
                if(Constants.isAddScreenClosure){
                    Constants.isAddScreenClosure = false;
                }
                callToGetInspectionDetails();
                break;
            case R.id.button_Observation:
                /***
                 * This code is for click on observation details & to make model empty
                 */
                model_unfilled = false;
                nc_FORM = false;
                swn_Form = false;
                Constants.escalation_option = "";
                Constants.fromHSE = "YES";
                if(Constants.isAddScreenClosure){
                    Constants.isAddScreenClosure = false;
                }
                spcl_universalFunctions.showSpaceLoader(getContext());
                Constants.isObservationClickCall = true;
                callToGetObservationDetails();
                break;
            case R.id.text_Closure_remark:
                // This uses a 2000 ms window on the clock shared with the Escalate rows, which use
                // 1000 ms. After an Escalate tap at 0 ms, a Closure tap at 1500 ms is ignored.
                // After a Closure tap at 0 ms, an Escalate tap at 1500 ms goes through.
                if (SystemClock.elapsedRealtime() - LastClickTime < 2000){
                    return;
                }
                LastClickTime = SystemClock.elapsedRealtime();
                nc_FORM = false;
                swn_Form = false;
                Constants.escalation_option = "";
                Constants.fromHSE = "YES";
                spcl_universalFunctions.showSpaceLoader(getContext());
                /***
                 * This code is for click on add closure to redirect on add closure page
                 */
                if(isClosureCommitmentRequestPresent) {
                    New_HSE_Closure_Request_Fragment new_hse_closure_rquest_fragment = new New_HSE_Closure_Request_Fragment();
                    Bundle bundle = new Bundle();
                    // putInt unboxes observationID, so a null value throws here.
                    bundle.putInt("observationID", observationID);
                    bundle.putString("obData", "1");
                    new_hse_closure_rquest_fragment.setArguments(bundle);
                    // Request code 105 marks results coming back from the closure request screen.
                    // 102 is used for the member dialog.
                    new_hse_closure_rquest_fragment.setTargetFragment(this, 105);
                    // Added to the back stack so Back returns to this hub. "refrence_point" is the
                    // entry name to use with popBackStack.
                    getFragmentManager().beginTransaction().replace(R.id.hse_container, new_hse_closure_rquest_fragment).addToBackStack("refrence_point").commit();
                }else{
                    /***
                     * This code is to show the add closure screen
                     */
                    Constants.isAddScreenClosure = true;
                    callToGetObservationDetails();
                }
                break;
            case R.id.text_Escalated_To_NC:
                if (SystemClock.elapsedRealtime() - LastClickTime < 1000){
                    return;
                }
                LastClickTime = SystemClock.elapsedRealtime();
                nc_FORM=true;
                swn_Form=false;
                Constants.escalation_option="NC";
                Constants.escalateNC="NCescale";
                Constants.fromHSE = "YES";
                spcl_universalFunctions.showSpaceLoader(getContext());
                callToGetObservationDetails();
                break;
            case R.id.text_Escalated_To_SWN:
                if (SystemClock.elapsedRealtime() - LastClickTime < 1000){
                    return;
                }
                LastClickTime = SystemClock.elapsedRealtime();
                nc_FORM=false;
                swn_Form=true;
                Constants.escalation_option="SWN";
                // Both Escalate paths store the same escalateNC value. escalation_option is what
                // tells NC and SWN apart.
                Constants.escalateNC="NCescale";
                spcl_universalFunctions.showSpaceLoader(getContext());
                callToGetObservationDetails();
                break;
            case R.id.text_Member_Details:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                HSE_Complete_Member_Fragment hse_complete_member_fragment = new HSE_Complete_Member_Fragment();
                Bundle bundle = new Bundle();
                // The list's elements must be Serializable for the Bundle to be saved with the
                // dialog's state.
                bundle.putSerializable("PassinspectionMembersArrayList", PassinspectionMembersArrayList);
                bundle.putString("member_comments",  member_comments);
                bundle.putString("inspection_Name",  inspection_Name);
                hse_complete_member_fragment.setArguments(bundle);
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                hse_complete_member_fragment.setTargetFragment(this,102);
                hse_complete_member_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                hse_complete_member_fragment.show(fragmentManager, "");
                break;

            case R.id.text_Observation_Log:
                HSE_Observation_Log_Fragment hse_observation_log_fragment = new HSE_Observation_Log_Fragment();
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                hse_observation_log_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                hse_observation_log_fragment.show(fragmentManager, "");
                // For any other observation type, isHeader keeps whatever value it held before.
                if (obsType.equalsIgnoreCase("Non Conformity (NC)")) {
                    Constants.isHeader = "Non Conformity (NC)";
                } else if (obsType.equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
                    Constants.isHeader = "Site Observation and Surveillance Report (SOSR)";
                } else if (obsType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
                    Constants.isHeader = "Stop Work Notification (SWN)";
                }
                break;
        }
    }

    /**
     * Builds a request like
     * {"SessionData":{"UserId":…,"DepartmentName":"HSE"},"observationId":…,"Processname":"Observation","isNC":false}.
     * If a put throws, the exception is printed and whatever was already added is still sent.
     */
    private void CallEscalatedToNCAPI(){
        sessionObject = new JSONObject();
        fetchDataRequestObject = new JSONObject();
        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "HSE");
            fetchDataRequestObject.put("SessionData", sessionObject);
            fetchDataRequestObject.put("observationId", Constants.getObservationID);
            fetchDataRequestObject.put("Processname", "Observation");
            fetchDataRequestObject.put("isNC", isNC);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When offline, only a toast is shown and no request is made.
        if (Connectivity.isConnected(getActivity())) {
            /*
             * To call the api that escalates the observation
             * */
            EscalatedAPI_Inspection_Async EscalatedAPI_Inspection_Async = new EscalatedAPI_Inspection_Async();
            EscalatedAPI_Inspection_Async.EscalatedAPI(getActivity(), fetchDataRequestObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

}

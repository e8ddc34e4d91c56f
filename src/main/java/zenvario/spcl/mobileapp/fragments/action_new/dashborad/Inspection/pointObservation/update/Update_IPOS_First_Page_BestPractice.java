/*
 * Drives the top screen for updating one inspection point or observation. Its layout depends on
 * whether the point's observation type is marked "BP" (best practice). On view creation it swaps
 * in an empty shared create-issue model and subscribes to two shared observable models held by the
 * application object. From the meeting status, current user, observation type and access string it
 * decides which sections show and sets three propose/revise flags. Tapping a section adds a child
 * fragment over this one in fl_actionInspection on the back stack, usually with this fragment as
 * target. The save path checks the shared create-issue model page by page and sends it through
 * CreateIssueTask. The JSON reply then queues the picked attachments in the offline file table for
 * an upload service.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inUpdateIssuePoint;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Action_By_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Action_Process_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Main_Page_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Raised_By_Fragment;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as click listener for every section row bound in init. Receives a closure object through
 * isUpadtedObject, picked files through onAddAttachment and the create-issue reply through
 * onIssue. Registers as an Observer on the two shared models for as long as its view exists.
 */
public class Update_IPOS_First_Page_BestPractice extends Fragment implements View.OnClickListener, inUpdateIssuePoint, onAddIssue, inAttachment, Observer {
    /**
     * Section icons that applyTheme tints with the theme color, plus the back arrow and add icon.
     */
    ImageView img_Back,iv_add,iv_icactionBy,iv_icriskScore,iv_icactionProceess,iv_icrasiedby,iv_icattachment,iv_icreferencepoint,iv_info_details,iv_icOutcome,iv_icObservation,iv_icReferenceLog;
    TextView textView_Title, txt_resolution, txt_Status;
    private RelativeLayout rlTop;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LinearLayout button_Create_Issue, button_Search, button_RiskScore, text_Action_outcome, text_Action_Process, text_Action_Raised_By, text_Action_Attchment, text_Action_Reference_Point, text_Action_Observation, ll_actionProcess_ActBy, text_info_details, text_Action_Reference_Point_Log;
    private CardView cv_actionTaken;
    private Toolbar toolbar;
    private Button btn_Save_Issue;
    /**
     * Sent as the "ActionSuggestion" argument to the observation info, risk score and main page
     * fragments; it is not reassigned anywhere in this class, so each of them receives true.
     */
    private boolean isActionSuggestion = true;
    private SPCL_Application spcl_application;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Filled only by onAddAttachment and read by ImgeUpload, which turns each entry into a queued
     * image upload.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFile = new ArrayList<>();
    /**
     * Document counterpart of ImageFile; ImgeUpload queues these with the "false" flag instead of
     * "true".
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile = new ArrayList<>();
    /**
     * Shared meeting/inspection details from the application object; its meeting status gates the
     * common-search toast and the outcome section.
     */
    private ActionRequestDetails_Model actionRequestDetails_model ;
    private String colorTheme;
    private ImageView imageView_Next;
    private RadioGroup radioGroup;
    private SPCL_DatabaseHandler spcl_databaseHandler ;
    /**
     * One random id per view creation; every file request this instance queues is stored under it,
     * so all attachments of one save share the same group id.
     */
    private String GUID ;
    /**
     * These three flags are set together from the propose/revise access string, and at most one of
     * them is true after that step; for space admins or a null access string all stay false.
     */
    boolean isProposeCompletedBydateWithApproveReject;
    boolean isReviseCompletedBydate;
    boolean isProposeCompletedBydate;
    /**
     * Observation types read from the local database; onCreateView scans them to decide whether
     * the current point is a best practice.
     */
    private ArrayList<UserGroups> observationTypeList = new ArrayList<>();

    /**
     * Null until isUpadtedObject runs; the outcome branch of onClick sends it as "Data", so
     * opening the outcome page before that callback sends a null value.
     */
    private Update_Issue_Point_Closure update_issue_point;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fontTheme is applied before inflating, so the layout is built with the current font
        // settings.
        spcl_universalFunctions =new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflating with a null parent means layout parameters on the root of the XML are not
        // resolved against the container.
        View rootView = inflater.inflate(R.layout.main_inspection_page_bestpractice, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Replaces the shared create-issue model with a fresh empty one, so values left by an
        // earlier screen don't reach checkValidation.
        Create_Issue_Model create_issue_model = new Create_Issue_Model();
        spcl_application.setCreate_issue_model(create_issue_model);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // A new GUID per onCreateView; recreating the view starts a new attachment group.
        GUID = UUID.randomUUID().toString();
        // Both observer registrations must be undone in onDestroyView; java.util.Observable keeps
        // a strong reference to each observer until it is deleted.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        // init must run after saerch_issue_deatils_point is assigned, because it writes that
        // model's point number and status into txt_Status.
        init(rootView);
        // When the screen was opened from the common search and the inspection is still "Ongoing",
        // a blocking toast is shown and the search flag cleared. This happens if the user did not
        // raise the point, or if they raised it and are also its current action-by user. A raiser
        // whose action sits with someone else gets no toast and the flag stays set.
        if (Constants.FromCommonSearch){
            if (actionRequestDetails_model.getMeetingStatus()!=null && actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")){
                if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                    new GlobalToast().showToastMessage(getContext(), "Inspection is still ongoing, You can take action after Inspection is Completed.");
                    Constants.FromCommonSearch = false;
                }else {
                    if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())){
                        new GlobalToast().showToastMessage(getContext(), "Inspection is still ongoing, You can take action after Inspection is Completed.");
                        Constants.FromCommonSearch = false;
                    }
                }
            }
        }
        // The outcome section is shown only when the meeting status is exactly "Completed"
        // (case-sensitive here, unlike the "Ongoing" check) and the current action-by id equals
        // the logged-in USER_ID ignoring case; a null status or any other case hides it.
        if (actionRequestDetails_model.getMeetingStatus()!= null){
            if (actionRequestDetails_model.getMeetingStatus().equals("Completed")){
                if (saerch_issue_deatils_point.getCurrentActionBy().equalsIgnoreCase(Constants.USER_ID)){
                    text_Action_outcome.setVisibility(View.VISIBLE);
                }else {
                    text_Action_outcome.setVisibility(View.GONE);
                }
            }else {
                text_Action_outcome.setVisibility(View.GONE);
            }
        }else {
            text_Action_outcome.setVisibility(View.GONE);
        }
        // Cleared on each creation so the reference-point screens start from the non-reference
        // state.
        Constants.IS_OPENREFERPOINT_REFERENCES = false;
        // Looks up the point's observation type id among the stored types. A value that trims and
        // upper-cases to "BP" marks the point as best practice: " bp " becomes "BP" and gives
        // true, while "UA" gives false. If no key matches, the flag keeps whatever value the
        // shared model already had. With several matching keys, the last one decides.
        observationTypeList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
        for (int i=0;i<observationTypeList.size();i++){
            if (saerch_issue_deatils_point.getObservationTypeId() == observationTypeList.get(i).getKey()){
                if (observationTypeList.get(i).getValueConstant().trim().toUpperCase().equals("BP")){
                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                }else {
                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                }
            }
        }
        if (saerch_issue_deatils_point.getPointStatus()!=null){
            saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved");
        }
        // Space admins and a null access string skip this block and keep all three flags false.
        // "Propose" sets only isProposeCompletedBydate, "Revise" sets only
        // isProposeCompletedBydateWithApproveReject and "AutoApproval" sets only
        // isReviseCompletedBydate, matched ignoring case. Any other string leaves the flags
        // untouched.
        if (!saerch_issue_deatils_point.isSpaceAdmin() && saerch_issue_deatils_point.getProposeOrReviseAccess()!=null){
            if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("Propose")){
                isProposeCompletedBydate = true;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = false;
            }else if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("Revise")){
                isProposeCompletedBydate = false;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = true;
            }else if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("AutoApproval")){
                isProposeCompletedBydate = false;
                isReviseCompletedBydate = true;
                isProposeCompletedBydateWithApproveReject = false;
            }
        }
        // Header background comes from the global theme image, while the page body is forced to
        // white.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        rootView.setBackgroundColor(Color.WHITE);
        // Toolbar back resets the two global click flags first. If the screen was entered from an
        // inspection point observation (isClickFromInPO), that flag is cleared and the hosting
        // ActionInspection activity is finished. Otherwise only the top back stack entry is
        // popped.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.isReferencePointClickable = true;
                Constants.isClickFromInspecionPO = false;
                if (Constants.isClickFromInPO){
                    Constants.isClickFromInPO = false;
                    if (getContext() instanceof ActionInspection){
                        Constants.isClickFromInPO = false;
                        ((ActionInspection)getContext()).finishActivity();
                    }
                }else {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }

            }
        });

        // The root view must be focusable and hold focus, or its key listener never receives the
        // hardware back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Only the key-up of BACK is handled and consumed, running the same steps as the
                // toolbar back arrow; every other key, including the matching key-down, returns
                // false and passes on.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP ) {

                    Constants.isReferencePointClickable = true;
                    Constants.isClickFromInspecionPO = false;
                    if (Constants.isClickFromInPO){
                        Constants.isClickFromInPO = false;
                        if (getContext() instanceof ActionInspection){
                            Constants.isClickFromInPO = false;
                            ((ActionInspection)getContext()).finishActivity();
                        }
                    }else {
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                    }

                    return true;
                }
                return false;
            }
        } );
        // A best-practice point hides the action-by, risk score, action process and info rows and
        // the action-by/process container. Otherwise all four show, and the container appears only
        // when the point needs action. For example, a non-BP point with isActionNeeded_main false
        // shows risk and info but hides the container.
        if (saerch_issue_deatils_point.isObservation_BestPractice()){
            button_Search.setVisibility(View.GONE);
            button_RiskScore.setVisibility(View.GONE);
            text_Action_Process.setVisibility(View.GONE);
            text_info_details.setVisibility(View.GONE);
            ll_actionProcess_ActBy.setVisibility(View.GONE);
        }else {
            button_Search.setVisibility(View.VISIBLE);
            button_RiskScore.setVisibility(View.VISIBLE);
            text_Action_Process.setVisibility(View.VISIBLE);
            text_info_details.setVisibility(View.VISIBLE);
            if (saerch_issue_deatils_point.isActionNeeded_main()) {
                ll_actionProcess_ActBy.setVisibility(View.VISIBLE);
            } else {
                ll_actionProcess_ActBy.setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removes the observers registered in onCreateView before the view is torn down, so the
        // shared models stop holding this fragment.
        actionRequestDetails_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }
    /**
     * Binds the views and makes this fragment the click listener for each section row; onClick
     * then dispatches on the view id.
     */
    private void init(View v) {
        rlTop=(RelativeLayout)v.findViewById(R.id.rlTop);
        button_Create_Issue = (LinearLayout) v.findViewById(R.id.button_Create_Issue);
        button_Search = (LinearLayout) v.findViewById(R.id.button_Search);
        button_RiskScore = (LinearLayout) v.findViewById(R.id.button_RiskScore);
        btn_Save_Issue = (Button) v.findViewById(R.id.btn_Save_Issue);

        text_Action_Process = (LinearLayout) v.findViewById(R.id.text_Action_Process);
        text_Action_Raised_By = (LinearLayout) v.findViewById(R.id.text_Action_Raised_By);
        text_Action_Attchment = (LinearLayout) v.findViewById(R.id.text_Action_Attchment);
        text_Action_Reference_Point = (LinearLayout) v.findViewById(R.id.text_Action_Reference_Point);
        text_Action_Observation = (LinearLayout) v.findViewById(R.id.text_Action_Observation);
        cv_actionTaken =(CardView) v.findViewById(R.id.cv_actionTaken);
        ll_actionProcess_ActBy =(LinearLayout) v.findViewById(R.id.ll_actionProcess_ActBy);
        txt_Status = (TextView) v.findViewById(R.id.txt_Status);
        img_Back = (ImageView) v.findViewById(R.id.img_Back);
        text_info_details = (LinearLayout) v.findViewById(R.id.text_info_details);
        text_Action_outcome = (LinearLayout) v.findViewById(R.id.text_Action_outcome);
        text_Action_Reference_Point_Log = (LinearLayout) v.findViewById(R.id.text_Action_Reference_Point_Log);
        button_Create_Issue.setOnClickListener(this);
        button_Search.setOnClickListener(this);
        button_RiskScore.setOnClickListener(this);
        text_Action_Raised_By.setOnClickListener(this);
        text_Action_Process.setOnClickListener(this);
        text_Action_Attchment.setOnClickListener(this);
        text_Action_Reference_Point.setOnClickListener(this);
        text_info_details.setOnClickListener(this);


        text_Action_Observation.setOnClickListener(this);
        text_Action_outcome.setOnClickListener(this);
        text_Action_Reference_Point_Log.setOnClickListener(this);
        textView_Title = (TextView) v.findViewById(R.id.textView_Title);
        // The title is fixed text, while txt_Status below is built from the searched point model
        // at bind time.
        textView_Title.setText("Update Point / Observation");
        txt_resolution = (TextView) v.findViewById(R.id.HSE_outcome);
        iv_add = (ImageView) v.findViewById(R.id.iv_add);
        iv_icactionBy = (ImageView) v.findViewById(R.id.iv_icactionBy);
        iv_icriskScore = (ImageView) v.findViewById(R.id.iv_icriskScore);
        iv_icactionProceess = (ImageView) v.findViewById(R.id.iv_icactionProcess);
        iv_icrasiedby = (ImageView) v.findViewById(R.id.iv_icrasiedby);
        iv_icattachment = (ImageView) v.findViewById(R.id.iv_icattachment);
        iv_icreferencepoint = (ImageView) v.findViewById(R.id.iv_icreferencepoint);
        iv_info_details = (ImageView) v.findViewById(R.id.iv_info_details);
        iv_icOutcome = (ImageView) v.findViewById(R.id.iv_icOutcome);
        iv_icObservation = (ImageView) v.findViewById(R.id.iv_icObservation);
        iv_icReferenceLog = (ImageView) v.findViewById(R.id.iv_icreferencepoint_log);

        colorTheme = spcl_universalFunctions.globalTheme();
        txt_resolution.setText("Resolution Information");
        // For a point number 12 with status "Open" this reads "Point No: 12 Status: Open"; a null
        // status is printed as "null".
        txt_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());
        // Theme colors are applied only after colorTheme has been fetched from the universal
        // functions.
        applyTheme(colorTheme);

    }

    /**
     * Keeps the closure object a child page hands back and stamps it with the searched point's id,
     * id list and meeting id. The outcome pages then receive a closure tied to this point.
     */
    @Override
    public void isUpadtedObject(Update_Issue_Point_Closure update_closure) {
        this.update_issue_point = update_closure;
        update_issue_point.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        update_issue_point.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        update_issue_point.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // checkIssue is forced true on resume, on pause and at the start of every click, so the
        // flag is true whenever this screen is active or leaving.
        Constants.checkIssue = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        Constants.checkIssue = true;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it can't parse, such as an
     * empty one, so colorTheme must be a color string like "#RRGGBB". The same color tints the
     * toolbar, title, status text and each icon.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_Status.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        iv_add.setColorFilter(Color.parseColor(colorTheme));
        iv_icactionBy.setColorFilter(Color.parseColor(colorTheme));
        iv_icriskScore.setColorFilter(Color.parseColor(colorTheme));
        iv_icactionProceess.setColorFilter(Color.parseColor(colorTheme));
        iv_icrasiedby.setColorFilter(Color.parseColor(colorTheme));
        iv_icattachment.setColorFilter(Color.parseColor(colorTheme));
        iv_icreferencepoint.setColorFilter(Color.parseColor(colorTheme));
        iv_info_details.setColorFilter(Color.parseColor(colorTheme));
        iv_icOutcome.setColorFilter(Color.parseColor(colorTheme));
        iv_icObservation.setColorFilter(Color.parseColor(colorTheme));
        iv_icReferenceLog.setColorFilter(Color.parseColor(colorTheme));

    }

    /**
     * Child pages are added, not replaced, so this fragment stays underneath and reappears when
     * the child's back stack entry is popped. The request codes used are 101 for observation and
     * risk, 102 for action-by, 103 for raised-by, 104 for action process and 105 for attachments.
     */
    @Override
    public void onClick(View view) {
        Constants.checkIssue = true;
        switch (view.getId()) {
            // Saving goes entirely through checkValidation, which reads the shared create-issue
            // model itself.
            case R.id.btn_Save_Issue:
                Create_Issue_Model create_issue_model = spcl_application.getCreate_issue_model();
                checkValidation();
                break;
            case R.id.button_Create_Issue:
                // Observation info is always reachable, whatever the observation type.
                Update_IPOS_Observation_Info_Fragment create_ipos_observation_fragment = new Update_IPOS_Observation_Info_Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", isActionSuggestion);
                create_ipos_observation_fragment.setArguments(bundle);
                create_ipos_observation_fragment.setTargetFragment(this, 101);
                getFragmentManager().beginTransaction()
                        .add(R.id.fl_actionInspection, create_ipos_observation_fragment, "UpdateTag_Observation")
                        .addToBackStack("UpdateTag_Observation")
                        .commit();
                break;
            case R.id.button_RiskScore:
                // Risk score applies only to non-best-practice points; best practices just get a
                // toast.
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    new GlobalToast().showToastMessage(requireContext(), "No Action needed");
                } else {
                    Update_IPOS_Risk_Fragment update_ipos_risk_fragment = new Update_IPOS_Risk_Fragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("ActionSuggestion", isActionSuggestion);
                    update_ipos_risk_fragment.setArguments(bundle1);
                    update_ipos_risk_fragment.setTargetFragment(this, 101);
                    getFragmentManager().beginTransaction()
                            .add(R.id.fl_actionInspection, update_ipos_risk_fragment, "UpdateTag_Observation")
                            .addToBackStack("UpdateTag_Observation")
                            .commit();
                }
                break;
            case R.id.button_Search:
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    new GlobalToast().showToastMessage(requireContext(), "No Action needed");
                } else {
                    // Action-by opens only for a non-BP point that needs action; the other two
                    // cases show the same "No Action needed" toast.
                    if (saerch_issue_deatils_point.isActionNeeded_main()) {
                        Update_IPOS_Action_By_Fragment create_mpos_action_by_fragment = new Update_IPOS_Action_By_Fragment();
                        Bundle bundle3 = new Bundle();
                        create_mpos_action_by_fragment.setArguments(bundle3);
                        create_mpos_action_by_fragment.setTargetFragment(this, 102);
                        getFragmentManager()
                                .beginTransaction()
                                .add(R.id.fl_actionInspection, create_mpos_action_by_fragment)
                                .addToBackStack("back")
                                .commit();
                    } else {
                        new GlobalToast().showToastMessage(requireContext(), "No Action needed");
                    }
                }
                break;
            // Attachments are reachable for every point type and report back under request code
            // 105.
            case R.id.text_Action_Attchment:
                Update_IPOS_Attachment_Fragment update_ipos_attachment_fragment = new Update_IPOS_Attachment_Fragment();
                Bundle bundle4 = new Bundle();
                update_ipos_attachment_fragment.setArguments(bundle4);
                update_ipos_attachment_fragment.setTargetFragment(this, 105);
                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_actionInspection, update_ipos_attachment_fragment)
                        .addToBackStack("Back")
                        .commit();
                break;
            case R.id.text_Action_Observation:
                // The shared reference-button flag is cleared before the observation page opens,
                // the same reset done for the reference point, log, outcome and info pages.
                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                Update_IPOS_Observation_Fragment update_ipos_observation_fragment = new Update_IPOS_Observation_Fragment();
                getFragmentManager()
                        .beginTransaction()
                        .remove(this);
                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_actionInspection, update_ipos_observation_fragment)
                        .addToBackStack("refrence_point")
                        .commit();
                break;
            case R.id.text_Action_Process:
                // Action process follows the same two gates as action-by: not a best practice, and
                // action needed.
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    new GlobalToast().showToastMessage(requireContext(), "No Action needed");
                } else {
                    if (saerch_issue_deatils_point.isActionNeeded_main()){
                        Update_IPOS_Action_Process_Fragment update_ipos_action_process_fragment = new Update_IPOS_Action_Process_Fragment();
                        Bundle bundle2 = new Bundle();
                        update_ipos_action_process_fragment.setArguments(bundle2);
                        update_ipos_action_process_fragment.setTargetFragment(this, 104);
                        getFragmentManager()
                                .beginTransaction()
                                .add(R.id.fl_actionInspection, update_ipos_action_process_fragment, "ActionProcess")
                                .addToBackStack("IssueFristPage")
                                .commit();
                    }else {
                        new GlobalToast().showToastMessage(requireContext(), "No Action needed");
                    }
                }
                break;
            // Raised-by always opens the best-practice variant, for every point type, tagged
            // "ActionRaisedBy".
            case R.id.text_Action_Raised_By:
                Update_IPOS_Raised_By_Best_Practice_Fragment update_ipos_raised_by_best_practice_fragment = new Update_IPOS_Raised_By_Best_Practice_Fragment();
                Bundle bundle3 = new Bundle();
                update_ipos_raised_by_best_practice_fragment.setArguments(bundle3);
                update_ipos_raised_by_best_practice_fragment.setTargetFragment(this, 103);
                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_actionInspection, update_ipos_raised_by_best_practice_fragment, "ActionRaisedBy")
                        .addToBackStack("IssueFristPage")
                        .commit();
                break;
            // The point type selects which reference point page opens; both share the back stack
            // name "refrence_point".
            case R.id.text_Action_Reference_Point:
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                    Update_IPOS_Reference_Point_BestPractice_Fragment update_ipos_reference_point_best_practice_fragment = new Update_IPOS_Reference_Point_BestPractice_Fragment();
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.fl_actionInspection, update_ipos_reference_point_best_practice_fragment)
                            .addToBackStack("refrence_point")
                            .commit();
                } else {
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                    Update_IPOS_Reference_Point_Fragment update_ipos_reference_point_fragment = new Update_IPOS_Reference_Point_Fragment();
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.fl_actionInspection, update_ipos_reference_point_fragment)
                            .addToBackStack("refrence_point")
                            .commit();
                }
                break;
            case R.id.text_Action_Reference_Point_Log:
                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                // The log page gets an empty arguments bundle and no target fragment.
                Bundle bundle_log = new Bundle();
                Update_IPOS_Issue_Log_Fragment update_ipos_issue_log_fragment = new Update_IPOS_Issue_Log_Fragment();
                update_ipos_issue_log_fragment.setArguments(bundle_log);
                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_actionInspection, update_ipos_issue_log_fragment)
                        .addToBackStack("refrence_point")
                        .commit();
                break;
            // Both outcome variants receive the closure object as "Data", the searched point as
            // "CheckData" and UpdateReadOnly false. Passing the point through putSerializable
            // requires Saerch_Issue_Deatils_Point to be Serializable.
            case R.id.text_Action_outcome:
                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    Update_IPOS_Outcome_BestPractice_Fragment update_ipos_outcome_best_practice_fragment = new Update_IPOS_Outcome_BestPractice_Fragment();
                    Bundle bundle_outcome_bestpractice = new Bundle();
                    bundle_outcome_bestpractice.putSerializable("Data", update_issue_point);
                    bundle_outcome_bestpractice.putBoolean("UpdateReadOnly", false);
                    bundle_outcome_bestpractice.putSerializable("CheckData", saerch_issue_deatils_point);
                    getFragmentManager()
                            .beginTransaction()
                            .remove(this);
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.fl_actionInspection, update_ipos_outcome_best_practice_fragment)
                            .addToBackStack("refrence_point")
                            .commit();
                } else {
                    Update_IPOS_Outcome_Fragment update_ipos_outcome_fragment = new Update_IPOS_Outcome_Fragment();
                    Bundle bundle_outcome = new Bundle();
                    bundle_outcome.putSerializable("Data", update_issue_point);
                    bundle_outcome.putBoolean("UpdateReadOnly", false);
                    bundle_outcome.putSerializable("CheckData", saerch_issue_deatils_point);
                    getFragmentManager()
                            .beginTransaction()
                            .remove(this);
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.fl_actionInspection, update_ipos_outcome_fragment)
                            .addToBackStack("refrence_point")
                            .commit();
                }
                break;
            case R.id.text_info_details:
                // Observation details are refused for best-practice points, matching the row being
                // hidden for them in onCreateView.
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    new GlobalToast().showToastMessage(requireContext(), "No Action needed");

                } else {
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                    Update_IPOS_Observation_Detail_Fragment update_ipos_observation_detail_fragment = new Update_IPOS_Observation_Detail_Fragment();
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.fl_actionInspection, update_ipos_observation_detail_fragment)
                            .addToBackStack("refrence_point")
                            .commit();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Clearing before addAll makes each callback replace the picked files instead of appending, so
     * the same picks sent twice are not queued twice. A null list makes addAll throw.
     */
    @Override
    public void onAddAttachment(ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFileList, ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFileList) {
        ImageFile.clear();
        DocFile.clear();
        ImageFile.addAll(ImageFileList);
        DocFile.addAll(DocFileList);
    }

    /**
     * The server message is toasted whenever the reply parses. On success every Data entry adds an
     * "ActionPointId:PointActionbyId;" pair. For entries (7,3) and (7,4) the id list becomes
     * "7:3;7:4;" and ActionPointId keeps the last id, "7". An empty Data array still calls
     * ImgeUpload with "" for both. A failed reply whose message marks the token invalid logs the
     * user out.
     */
    @Override
    public void onIssue(String responsePoint) {
        try {
            JSONObject jsonObject = new JSONObject(responsePoint);
            boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
            String Message = jsonObject.getString("Message");
            new GlobalToast().showToastMessage(getActivity(), Message);
            String ActionPointId = "";
            StringBuffer AllPointActionbyIds = new StringBuffer();
            if (IsSuccessful) {
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ActionPointId = jsonObject1.getString("ActionPointId");
                    AllPointActionbyIds.append(ActionPointId + ":" + jsonObject1.getString("PointActionbyId") + ";");
                }
                ImgeUpload(IsSuccessful, ActionPointId,AllPointActionbyIds.toString());
            } else {
                if (spcl_universalFunctions.checkForTokenInvalid(Message))
                    spcl_universalFunctions.logout(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages are checked in a fixed order: point, action-by, action process, raised-by. The first
     * one that fails decides which screen reopens. With point and action-by filled but no
     * complete-by date, call_Screen(2) runs. The network is checked only after all four pass.
     */
    private void checkValidation() {
        Create_Issue_Model create_issue_model = spcl_application.getCreate_issue_model();
        if (ChekPointPage(create_issue_model)) {
            if (CheckActionPage(create_issue_model)) {
                if (CheckActionProcessPage(create_issue_model)) {
                    if (CheckActionRaisedByPage(create_issue_model)) {
                        if (checkConnection(getActivity())) {
                            // CreateIssueTask gets this fragment as its callback, so the server
                            // reply comes back through onIssue.
                            CreateIssueTask createIssueTask = new CreateIssueTask();
                            createIssueTask.createIssueAPI(getActivity(), create_issue_model, Update_IPOS_First_Page_BestPractice.this);
                            // The full JSON request is printed to standard output after the call
                            // is started.
                            System.out.println("Json Request Data  " + create_issue_model.getJsonRequest(create_issue_model));
                        } else
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    } else
                        call_Screen(3);
                } else
                    call_Screen(2);
            } else
                call_Screen(1);
        } else
            call_Screen(0);
    }

    // Queues the picked images and documents as offline upload requests; a failing file is skipped
    private void ImgeUpload(boolean isTrue, String ActionPointId, String AllPointActionbyIds) {
        // Nothing is queued or popped unless the reply was successful.
        if (isTrue){
            try {
                // Each image becomes one offline request carrying the returned ActionPointId as
                // process id and the whole "id:actionById;" list. It is stored under this
                // instance's GUID with the "true" flag, while the document loop below uses
                // "false". A failure on one file is caught inside the loop so the rest are still
                // queued.
                for (int i =0;i<ImageFile.size();i++){
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(ImageFile.get(i).getImageBase64());
                        uploadImageModel.setFileName(ImageFile.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(ActionPointId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(ImageFile.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(AllPointActionbyIds);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                for (int i =0;i<DocFile.size();i++){
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(DocFile.get(i).getFileBase64());
                        uploadImageModel.setFileName(DocFile.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(ActionPointId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(DocFile.get(i).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(AllPointActionbyIds);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),GUID,"false", uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The upload service is started right away only on Wi-Fi; on other networks the
                // requests stay in the offline table.
                if (Connectivity.isConnectedWifi(getActivity())){
                    Intent serviceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(serviceIntent);
                }
                // With flags 0 the pop stops at the "IssueMainPage" entry and keeps that entry
                // itself on the stack.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



    /**
     * Returns true only when an active network exists and is of Wi-Fi or mobile type; no active
     * network, or any other type such as Ethernet, gives false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return true;
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an unset raised-by fails this page.
     */
    private boolean CheckActionRaisedByPage(Create_Issue_Model create_issue_model) {
        if (TextUtils.isEmpty(create_issue_model.getActionRaisedBy())) {
            return false;
        }
        return true;
    }

    /**
     * The action process page counts as filled only when a complete-by date string is present.
     */
    private boolean CheckActionProcessPage(Create_Issue_Model create_issue_model) {
        if (TextUtils.isEmpty(create_issue_model.getCompleteByDate())) {
            return false;
        }
        return true;
    }

    /**
     * Which action-by field is required depends on the user kind: isSpCpl_User needs an individual
     * ActionBy, anyone else needs an ActionByGroupId.
     */
    private boolean CheckActionPage(Create_Issue_Model create_issue_model) {
        if (create_issue_model.isSpCpl_User()) {
            if (TextUtils.isEmpty(create_issue_model.getActionBy())) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both the discussed point and the suggested action must be non-empty; either one missing
     * sends the user back to page 0.
     */
    private boolean ChekPointPage(Create_Issue_Model create_issue_model) {
        if (TextUtils.isEmpty(create_issue_model.getPointDiscussed())) {
            return false;
        }
        if (TextUtils.isEmpty(create_issue_model.getActionSuggested())) {
            return false;
        }
        return true;
    }

    /**
     * Opens the Create_MPOS page matching the failed check in body_container with slide
     * animations, then shows a "Fill All Data" toast. Page 0 is not added to the back stack,
     * unlike pages 1 to 3. A position outside 0 to 3 does nothing. The request codes match the
     * ones onClick uses for the same kinds of page.
     */
    private void call_Screen(int position) {
        switch (position) {
            case 0:
                Create_MPOS_Main_Page_Fragment create_mpos_main_page_fragment = new Create_MPOS_Main_Page_Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", isActionSuggestion);
                create_mpos_main_page_fragment.setArguments(bundle);
                create_mpos_main_page_fragment.setTargetFragment(this, 101);
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, create_mpos_main_page_fragment)
                        .commit();
                new GlobalToast().showToastMessage(getActivity(), "Fill All Data");
                break;
            case 1:
                Create_MPOS_Action_By_Fragment create_mpos_action_by_fragment = new Create_MPOS_Action_By_Fragment();
                Bundle bundle1 = new Bundle();
                create_mpos_action_by_fragment.setArguments(bundle1);
                create_mpos_action_by_fragment.setTargetFragment(this, 102);
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, create_mpos_action_by_fragment, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();

                new GlobalToast().showToastMessage(getActivity(), "Fill All Data");
                break;
            case 2:
                Create_MPOS_Action_Process_Fragment create_mpos_action_process_fragment = new Create_MPOS_Action_Process_Fragment();
                Bundle bundle2 = new Bundle();
                create_mpos_action_process_fragment.setArguments(bundle2);
                create_mpos_action_process_fragment.setTargetFragment(this, 104);
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, create_mpos_action_process_fragment, "ActionProcess")
                        .addToBackStack("IssueFristPage")
                        .commit();
                new GlobalToast().showToastMessage(getActivity(), "Fill All Data");
                break;
            case 3:
                Create_MPOS_Raised_By_Fragment create_mpos_raised_by_fragment = new Create_MPOS_Raised_By_Fragment();
                Bundle bundle3 = new Bundle();
                create_mpos_raised_by_fragment.setArguments(bundle3);
                create_mpos_raised_by_fragment.setTargetFragment(this, 103);
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, create_mpos_raised_by_fragment, "ActionRaisedBy")
                        .addToBackStack("IssueFristPage")
                        .commit();
                new GlobalToast().showToastMessage(getActivity(), " Fill All Data ");
                break;
        }
    }


    @Override
    public void update(Observable observable, Object o) {

    }
}

/*
 * Shows the update screen for one inspection point or observation. It reads the shared
 * point-details and request-details models from the application object and uses the viewer's role,
 * the point status and the observation type to choose which option rows to show. Tapping a row
 * opens a child screen over this one in the fl_actionInspection container. The complete-by-date
 * row starts a network fetch whose callback, getDeatils, parses the change-request model, sets
 * three mode flags through setValues and opens the propose-or-revise screen with them. A separate
 * create path checks the shared Create_Issue_Model page by page, posts it, and on success queues
 * the collected attachments in the offline file table.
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inUpdateIssuePoint;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action.request.CommonProposeOrReviseCompleteByFragment;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Action_By_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Action_Process_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Main_Page_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Raised_By_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update.MPOS_Upadte_Issue_Reopen_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update.MPOS_read_onlyReOpen;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class Update_IPOS_First_Page extends Fragment implements View.OnClickListener, onIssuefetchDeatils, inUpdateIssuePoint, onAddIssue, inAttachment,Observer {

    /**
     * Application-wide request model. Its meeting status controls which rows onCreateView shows,
     * and its function name decides whether the risk-score row opens. This fragment is registered
     * as its observer from onCreateView until onDestroyView.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    private RadioGroup radioGroup;
    private RelativeLayout rlTop;
    private RelativeLayout rl_Reopen;
    ImageView img_Back;
    TextView txt_resolution;
    private Button btn_Save_Issue;
    /**
     * GUID is a new random UUID for each view creation. Every offline file request that ImgeUpload
     * queues passes it, so all attachments queued during one visit to this screen share one id.
     */
    private String colorTheme, GUID;
    TextView textView_Title;
    private Toolbar toolbar;
    private ImageView imageView_Next;
    /**
     * Assigned only in isUpadtedObject and null until that callback runs. It is passed unchanged
     * as a serializable argument to the outcome and reopen screens, so whatever it holds when the
     * user taps is what those screens receive.
     */
    private Update_Issue_Point_Closure update_issue_point;
    private LinearLayout text_Action_Reference_Point;
    private LinearLayout text_info_details;
    private LinearLayout text_Action_Reference_Point_Log;
    private LinearLayout text_Action_Observation;
    private LinearLayout button_Create_Issue;
    private LinearLayout button_RiskScore;
    private LinearLayout button_Search;
    private LinearLayout text_Action_Process;
    private LinearLayout text_Action_Raised_By;
    private LinearLayout text_Action_Attchment;
    private LinearLayout text_Action_outcome;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private LinearLayout ll_actionProcess_ActBy;
    /**
     * These three flags come from ProposeOrReviseAccess: Propose sets the first, Revise sets the
     * third, AutoApproval sets the second. Each branch sets exactly one of them to true. An
     * unmatched access value or a space-admin point leaves all three as they were, which is false
     * on a fresh fragment.
     */
    boolean isProposeCompletedBydate;
    boolean isReviseCompletedBydate;
    boolean isProposeCompletedBydateWithApproveReject;
    /**
     * Holds the arguments read in onCreateView. The reopen click handler later overwrites it with
     * the bundle it builds for the reopen screen.
     */
    Bundle bundle;
    ImageView iv_add, iv_reopenIssue, iv_icactionBy, iv_icriskScore, iv_icactionProceess, iv_icrasiedby, iv_icattachment, iv_icreferencepoint, iv_info_details, iv_icOutcome, iv_icObservation,iv_icproposecompelet_date,iv_icReferenceLog;
    private LinearLayout text_Issue_Repoen;
    private CardView cv_actionTaken;
    TextView txt_Status, textview_Revise_completed_by_date;
    private LinearLayout text_Revise_completed_by_date;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Application-wide point model that most of this screen's decisions read: row visibility, the
     * best-practice gates and the ids stamped onto the closure model. Observed together with the
     * request model.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Captured once in onCreateView after init has run. onCallApi encrypts it before sending it to
     * the details fetch.
     */
    String ActoinPointId;
    /**
     * Read from the arguments. It hides the complete-by-date row in init and sends the reopen row
     * to the read-only reopen screen.
     */
    boolean UpdateReadOnly = false;
    /**
     * Never reassigned in this class, so the observation-info, risk and create main-page screens
     * always get true under the ActionSuggestion key.
     */
    private boolean isActionSuggestion = true;
    /**
     * Both attachment lists are replaced as a whole by onAddAttachment and read by ImgeUpload
     * after a successful create.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFile = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile = new ArrayList<>();
    /**
     * Filled from the local database in onCreateView and used only to match the point's
     * observation type id to its value constant.
     */
    private ArrayList<UserGroups> observationTypeList = new ArrayList<UserGroups>();
    private boolean ViewOnly = false;
    /**
     * Set when the arguments carry a Notification_List key, whatever the value of that key.
     */
    private boolean isNotification = false;

    /**
     * Counts the device as online only when an active network exists and its type is Wi-Fi or
     * mobile. Any other network type, or no active network, returns false, and callers then show
     * the no-internet toast instead of calling the server.
     */
    private static boolean checkConnection(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order of steps matters. The universal functions, the application models and the
     * arguments must all be ready before init, because init reads the theme, the point model and
     * UpdateReadOnly. The visibility rules after init then override what init chose for the
     * outcome and complete-by-date rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // init later calls globalTheme and applyTheme through this object, so it must be created
        // first.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View rtn_view = inflater.inflate(R.layout.main_inspection_page, null);

        this.spcl_application = (SPCL_Application) getActivity().getApplication();
        // Replaces the application's create model with a blank one each time this view is built.
        // checkValidation then sees only what the child screens write into this fresh instance.
        Create_Issue_Model create_issue_model = new Create_Issue_Model();
        this.spcl_application.setCreate_issue_model(create_issue_model);
        this.spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        GUID = UUID.randomUUID().toString();
        // The observers registered here are removed in onDestroyView. Because update is empty,
        // notifications from either model change nothing on this screen.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        // Bundle.getBoolean returns false for a missing key, so both read-only modes default to
        // off when the caller omits them. Without any arguments the fields keep their initial
        // false.
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("Notification_List")) {
                isNotification = true;
            }
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
            ViewOnly = bundle.getBoolean("ViewOnly");
        }
        // init binds the row views that the following blocks change, so it must run before them.
        // Their setVisibility calls take precedence over init's choices.
        init(rtn_view);

        ActoinPointId = saerch_issue_deatils_point.getActionPointId();
        // This if has no braces. The first else pairs with the Completed-or-Closed check and the
        // second with the null check. Both rows are shown only when the status equals Completed or
        // Closed (case-sensitive) and the current action-by matches the logged-in user ignoring
        // case. For example, status Ongoing or a null status hides both rows.
        if (actionRequestDetails_model.getMeetingStatus() != null) if (actionRequestDetails_model.getMeetingStatus().equals("Completed") || actionRequestDetails_model.getMeetingStatus().equals("Closed")) {
            if (saerch_issue_deatils_point.getCurrentActionBy().equalsIgnoreCase(Constants.USER_ID)) {
                text_Action_outcome.setVisibility(View.VISIBLE);
                text_Revise_completed_by_date.setVisibility(View.VISIBLE);
            } else {
                text_Action_outcome.setVisibility(View.GONE);
                text_Revise_completed_by_date.setVisibility(View.GONE);

            }
        } else {
            text_Action_outcome.setVisibility(View.GONE);
            text_Revise_completed_by_date.setVisibility(View.GONE);
        }
        else{
            text_Action_outcome.setVisibility(View.GONE);
            text_Revise_completed_by_date.setVisibility(View.GONE);
        }
        // Cleared on every view creation so that reference-point behaviour starts from a known
        // state on this screen.
        Constants.IS_OPENREFERPOINT_REFERENCES = false;
        observationTypeList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
        // Sets the best-practice flag for the type whose key equals the point's observation type
        // id, when that type's value constant, trimmed and upper-cased, is BP. A value such as "
        // bp " becomes "BP" and matches. If no type matches, the flag keeps whatever the shared
        // model already held.
        for (int i = 0; i < observationTypeList.size(); i++) {
            if (saerch_issue_deatils_point.getObservationTypeId() == observationTypeList.get(i).getKey()) {
                if (observationTypeList.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                } else
                    saerch_issue_deatils_point.setObservation_BestPractice(false);
            }
        }
        // The same access branching as setValues, applied to the model already present at
        // creation. It picks the mode flags and the row label. A space admin, a null access or an
        // unrecognised value hides the complete-by-date row.
        if (!saerch_issue_deatils_point.isSpaceAdmin()) {
            if (saerch_issue_deatils_point.getProposeOrReviseAccess() != null) {
                if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("Propose")) {
                    isProposeCompletedBydate = true;
                    isReviseCompletedBydate = false;
                    isProposeCompletedBydateWithApproveReject = false;
                    textview_Revise_completed_by_date.setText("Propose Complete By Date");
                }
                else if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("Revise")) {
                    isProposeCompletedBydate = false;
                    isReviseCompletedBydate = false;
                    isProposeCompletedBydateWithApproveReject = true;
                    textview_Revise_completed_by_date.setText("Revise Complete By Date");
                }
                else if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("AutoApproval")) {
                    isProposeCompletedBydate = false;
                    isReviseCompletedBydate = true;
                    isProposeCompletedBydateWithApproveReject = false;
                    textview_Revise_completed_by_date.setText("Revise Complete By Date");
                }
                else{
                    text_Revise_completed_by_date.setVisibility(View.GONE);
                }
            }
            else{
                text_Revise_completed_by_date.setVisibility(View.GONE);
            }
        }
        else{
            text_Revise_completed_by_date.setVisibility(View.GONE);
        }
        // The header background comes from the shared theme drawable, while the root view is
        // forced to plain white.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        rtn_view.setBackgroundColor(Color.WHITE);
        // Before leaving, the back arrow resets the static navigation flags. When
        // Constants.isClickFromInPO is set and the host is ActionInspection, it closes that
        // activity. Otherwise it pops this fragment synchronously, so the screen below is visible
        // at once.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.isReferencePointClickable = true;
                Constants.isClickFromInspecionPO = false;
                if (Constants.isClickFromInPO) {
                    Constants.isClickFromInPO = false;
                    if(getContext() instanceof ActionInspection){
                        Constants.isClickFromInPO = false;
                        ((ActionInspection) getContext()).finishActivity();
                    }
                } else {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
            }


        });
        // The root view must be focusable in touch mode and hold focus, or hardware key events
        // never reach the key listener set below.
        rtn_view.setFocusableInTouchMode(true);
        rtn_view.requestFocus();
        rtn_view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                // Acts only on key release. The press returns false and passes through, while the
                // release is consumed by returning true so the activity does not handle back a
                // second time. The steps mirror the back arrow but also set checkForDialog and use
                // the asynchronous popBackStack.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    Constants.isReferencePointClickable = true;
                    Constants.isClickFromInspecionPO = false;
                    if (Constants.isClickFromInPO) {
                        Constants.isClickFromInPO = false;
                        Constants.checkForDialog = true;
                        if(getContext() instanceof ActionInspection){
                            Constants.isClickFromInPO = false;
                            ((ActionInspection) getContext()).finishActivity();
                        }
                    } else {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }

                    return true;
                } else {
                    return false;
                }
            }
        });
        // A best-practice observation hides the search, process and info rows but leaves the
        // risk-score row as init found it. Any other observation shows all four, including the
        // risk score.
        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
            button_Search.setVisibility(View.GONE);
            text_Action_Process.setVisibility(View.GONE);
            text_info_details.setVisibility(View.GONE);

        } else {
            button_Search.setVisibility(View.VISIBLE);
            button_RiskScore.setVisibility(View.VISIBLE);
            text_Action_Process.setVisibility(View.VISIBLE);
            text_info_details.setVisibility(View.VISIBLE);
        }
        // When the screen is reached from common search during an Ongoing meeting, a warning is
        // shown in two cases: the viewer did not raise the point, or the point's raiser is also
        // its current action-by. The static search flag is cleared only when a warning is shown.
        if (Constants.FromCommonSearch) {
            if (actionRequestDetails_model.getMeetingStatus() != null && actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
                if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                    new GlobalToast().showToastMessage(getContext(), "Meeting is still ongoing, You can take action after Meeting is Completed.");
                    Constants.FromCommonSearch = false;
                } else if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                    new GlobalToast().showToastMessage(getContext(), "Meeting is still ongoing, You can take action after Meeting is Completed.");
                    Constants.FromCommonSearch = false;
                }
            }
        } else Constants.FromCommonSearch = false;

        return rtn_view;
    }

    /**
     * Binds the views, makes this fragment the click handler for each option row, writes the title
     * and status line, and then works out the outcome, complete-by-date and reopen rows. It needs
     * the point model and UpdateReadOnly set by onCreateView beforehand, and it ends by theming
     * the icons it bound.
     */
    private void init(View inflate_View) {
        //realtive layout
        rlTop = (RelativeLayout) inflate_View.findViewById(R.id.rlTop);
        rl_Reopen = inflate_View.findViewById(R.id.rl_Reopen);
        //button layout
        button_Create_Issue = inflate_View.findViewById(R.id.button_Create_Issue);
        button_Search = inflate_View.findViewById(R.id.button_Search);
        button_RiskScore = inflate_View.findViewById(R.id.button_RiskScore);

        //text layout
        text_Action_Process = (LinearLayout) inflate_View.findViewById(R.id.text_Action_Process);

        text_Action_Raised_By = (LinearLayout) inflate_View.findViewById(R.id.text_Action_Raised_By);
        text_Action_Attchment = (LinearLayout) inflate_View.findViewById(R.id.text_Action_Attchment);
        text_Action_Reference_Point = (LinearLayout) inflate_View.findViewById(R.id.text_Action_Reference_Point);
        text_Action_Observation = (LinearLayout) inflate_View.findViewById(R.id.text_Action_Observation);
        //card view
        cv_actionTaken = (CardView) inflate_View.findViewById(R.id.cv_actionTaken);

        ll_actionProcess_ActBy = (LinearLayout) inflate_View.findViewById(R.id.ll_actionProcess_ActBy);
        text_Issue_Repoen = (LinearLayout) inflate_View.findViewById(R.id.text_Issue_Repoen);

        iv_icproposecompelet_date = (ImageView) inflate_View.findViewById(R.id.iv_icproposecompelet_date);

        txt_Status = (TextView) inflate_View.findViewById(R.id.txt_Status);
        img_Back = (ImageView) inflate_View.findViewById(R.id.img_Back);
        text_info_details = (LinearLayout) inflate_View.findViewById(R.id.text_info_details);
        text_Action_outcome = (LinearLayout) inflate_View.findViewById(R.id.text_Action_outcome);
        text_Action_Reference_Point_Log = (LinearLayout) inflate_View.findViewById(R.id.text_Action_Reference_Point_Log);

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


        textView_Title = (TextView) inflate_View.findViewById(R.id.textView_Title);
        textView_Title.setText("Update Point / Observation");
        txt_resolution = (TextView) inflate_View.findViewById(R.id.HSE_outcome);
        iv_reopenIssue = (ImageView) inflate_View.findViewById(R.id.iv_reopenIssue);
        iv_add = (ImageView) inflate_View.findViewById(R.id.iv_add);
        iv_icactionBy = inflate_View.findViewById(R.id.iv_icactionBy);
        iv_icriskScore = inflate_View.findViewById(R.id.iv_icriskScore);
        iv_icactionProceess = inflate_View.findViewById(R.id.iv_icactionProcess);
        iv_icrasiedby = inflate_View.findViewById(R.id.iv_icrasiedby);
        iv_icattachment = inflate_View.findViewById(R.id.iv_icattachment);
        iv_icreferencepoint = inflate_View.findViewById(R.id.iv_icreferencepoint);
        iv_info_details = inflate_View.findViewById(R.id.iv_info_details);
        iv_icOutcome = inflate_View.findViewById(R.id.iv_icOutcome);
        iv_icObservation = inflate_View.findViewById(R.id.iv_icObservation);
        iv_icReferenceLog = inflate_View.findViewById(R.id.iv_icreferencepoint_log);

        text_Revise_completed_by_date = (LinearLayout) inflate_View.findViewById(R.id.text_Revise_completed_by_date);
        text_Revise_completed_by_date.setOnClickListener(this);
        textview_Revise_completed_by_date = (TextView) inflate_View.findViewById(R.id.textview_Revise_completed_by_date);
        colorTheme = spcl_universalFunctions.globalTheme();
        txt_resolution.setText("Resolution Information");
        // Builds the status line from the point number and status. For example, number 12 and
        // status Resolved give "Point No: 12 Status: Resolved".
        txt_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());
        // These steps overwrite each other. The outcome row follows isActionNeeded, while the
        // complete-by-date row ends up following the second UpdateReadOnly check below. For
        // example, not read-only with no action needed gives outcome hidden and date row visible,
        // before the status block runs.
        text_Revise_completed_by_date.setVisibility(View.GONE);
        if (UpdateReadOnly) {
            text_Revise_completed_by_date.setVisibility(View.GONE);
        } else {
            text_Revise_completed_by_date.setVisibility(View.VISIBLE);
        }
        if (saerch_issue_deatils_point.isActionNeeded()) {
            text_Action_outcome.setVisibility(View.VISIBLE);
            text_Revise_completed_by_date.setVisibility(View.VISIBLE);
        } else {
            text_Action_outcome.setVisibility(View.GONE);
            text_Revise_completed_by_date.setVisibility(View.GONE);
        }
        if (UpdateReadOnly) {
            text_Revise_completed_by_date.setVisibility(View.GONE);
        } else {
            text_Revise_completed_by_date.setVisibility(View.VISIBLE);
        }
        //ongoing
        if (saerch_issue_deatils_point.getPointStatus() != null &&
                !saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
            if (saerch_issue_deatils_point.isDoActionPointForward() ||
                    saerch_issue_deatils_point.isDoActionPointResolved() ||
                    saerch_issue_deatils_point.isDoActionPointWronglyAssigned()
            ) {
                text_Action_outcome.setVisibility(View.VISIBLE);
                text_Revise_completed_by_date.setVisibility(View.VISIBLE);
            } else {
                text_Action_outcome.setVisibility(View.GONE);
                text_Revise_completed_by_date.setVisibility(View.GONE);
            }
        }

        //completed logic
        if (saerch_issue_deatils_point.isActionNeeded() &&
                "Resolved".equalsIgnoreCase(saerch_issue_deatils_point.getPointStatus())
                && saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(Constants.USER_ID)
                && !TextUtils.isEmpty(saerch_issue_deatils_point.getResolutionDate())) {

            // dayDifference returns the absolute number of whole days between the two dates. If
            // either date fails to parse it returns 0, which still passes the check below.
            long day = (dayDifference(saerch_issue_deatils_point.getResolutionDate(),
                    saerch_issue_deatils_point.getCyrrent_Date()));
            // Reopening is offered only within a few days of resolution
            if(day<= 6){
                text_Issue_Repoen.setVisibility(View.VISIBLE);
                text_Issue_Repoen.setOnClickListener(this);
                // This is the listener that handles taps on the reopen row. In read-only mode it
                // opens the read-only reopen screen with no arguments. Otherwise it passes the
                // point model, the read-only flag and the current closure model, and both screens
                // are added under the back-stack name IssueFristPage.
                text_Issue_Repoen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UpdateReadOnly) {
                            MPOS_read_onlyReOpen resolution_fragment = new MPOS_read_onlyReOpen();
                            getFragmentManager()
                                    .beginTransaction()
                                    .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                                    .add(R.id.fl_actionInspection, resolution_fragment, "ActionSuggestion")
                                    .addToBackStack("IssueFristPage")
                                    .commit();
                        } else {
                            MPOS_Upadte_Issue_Reopen_Fragment resolution_fragment = new MPOS_Upadte_Issue_Reopen_Fragment();
                            bundle = new Bundle();
                            bundle.putSerializable("data", saerch_issue_deatils_point);
                            bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                            bundle.putSerializable("DataUpadte", update_issue_point);
                            resolution_fragment.setArguments(bundle);
                            getFragmentManager()
                                    .beginTransaction()
                                    .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                                    .add(R.id.fl_actionInspection, resolution_fragment, "ActionSuggestion")
                                    .addToBackStack("IssueFristPage")
                                    .commit();
                        }
                    }
                });
            }
        }
        // Runs last because it tints every icon bound above, and applyTheme would fail on any icon
        // still unbound.
        applyTheme(colorTheme);
    }

    /**
     * Parses both strings as dd/MM/yyyy in the default time zone, subtracts the milliseconds and
     * integer-divides by one day, so partial days are truncated. For example, 4 days 20 hours
     * gives 4, and a 23-hour gap gives 0. The absolute value makes the argument order irrelevant.
     * Any exception, including a null string, leaves the result at 0.
     */
    private long dayDifference(String date1, String date2) {
        long days = 0;

        try {
            SimpleDateFormat dtf = new SimpleDateFormat("dd/MM/yyyy");
            Date startDate = dtf.parse(date1);
            Date endDate = dtf.parse(date2);

            long def = endDate.getTime() - startDate.getTime();

            // 1000*60*60*24 is 86,400,000, which fits in an int before it divides the long
            // difference.
            long diffInDays = def / (1000 * 60 * 60 * 24);

            days = Math.abs(diffInDays);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }


    /**
     * Called back by a child screen with its closure model. The ids of the current point and its
     * meeting are written into that same object, so any screen opened later with
     * update_issue_point gets a model tied to this point.
     */
    @Override
    public void isUpadtedObject(Update_Issue_Point_Closure update_issue_point) {
        this.update_issue_point = update_issue_point;
        this.update_issue_point.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        this.update_issue_point.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        this.update_issue_point.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
    }

    /**
     * Both resume and pause set the same static flag, so it is true whenever this screen is shown
     * or partly hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        Constants.checkIssue = true;
    }

    /**
     * Removes the observers added in onCreateView. The models live on the application, so without
     * this they would keep referring to this fragment after its view is destroyed.
     */
    @Override
    public void onDestroyView() {
        actionRequestDetails_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Color.parseColor accepts strings such as #RRGGBB or a named colour and throws
     * IllegalArgumentException for anything else, so the theme string must be in one of those
     * forms. Every icon tinted here must already be bound by init.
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
        iv_icproposecompelet_date.setColorFilter(Color.parseColor(colorTheme));
        iv_reopenIssue.setColorFilter(Color.parseColor(colorTheme));
    }

    /**
     * Dispatches on the tapped view's id. Most branches add a child screen on top of this one in
     * fl_actionInspection rather than replacing it, so this fragment stays underneath and shows
     * again when the child is popped. The target request codes 101 to 105 tag which page the child
     * is.
     */
    @Override
    public void onClick(View view) {
        Constants.checkIssue = true;

        switch (view.getId()) {
            // The save branch runs the four-page check in checkValidation. The create model
            // fetched here is fetched again inside that method.
            case R.id.btn_Save_Issue:
                Create_Issue_Model create_issue_model = spcl_application.getCreate_issue_model();
                checkValidation();
                break;

            case R.id.button_Create_Issue:
                Update_IPOS_Observation_Info_Fragment detailsFragment = new Update_IPOS_Observation_Info_Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", isActionSuggestion);
                detailsFragment.setArguments(bundle);
                detailsFragment.setTargetFragment(this, 101);
                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_actionInspection, detailsFragment, "UpdateTag_Observation")
                        .addToBackStack("UpdateTag_Observation")
                        .commit();
                break;


            // Risk score is refused for best-practice observations and for requests whose function
            // name, upper-cased, is QUALITY. For example, "quality" becomes "QUALITY" and is
            // refused.
            case R.id.button_RiskScore:
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    new GlobalToast().showToastMessage(requireContext(), "No Action needed");
                } else if (actionRequestDetails_model.getFunctionName() != null && actionRequestDetails_model.getFunctionName().toUpperCase().equals("QUALITY")) {
                    new GlobalToast().showToastMessage(requireContext(), "No Action needed");
                } else {
                    Update_IPOS_Risk_Fragment riskFragment = new Update_IPOS_Risk_Fragment();
                    Bundle bundle_risk = new Bundle();
                    bundle_risk.putBoolean("ActionSuggestion", isActionSuggestion);
                    riskFragment.setArguments(bundle_risk);
                    riskFragment.setTargetFragment(this, 101);
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.fl_actionInspection, riskFragment, "UpdateTag_Observation")
                            .addToBackStack("UpdateTag_Observation")
                            .commit();
                }
                break;

            // The action-by screen opens only for non-best-practice points whose
            // isActionNeeded_main flag is set. In every other case only a toast is shown.
            case R.id.button_Search:
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    new GlobalToast().showToastMessage(requireContext(), "No Action needed");
                } else {
                    if (saerch_issue_deatils_point.isActionNeeded_main()) {
                        Update_IPOS_Action_By_Fragment action_by_fragment = new Update_IPOS_Action_By_Fragment();
                        action_by_fragment.setArguments(new Bundle());
                        action_by_fragment.setTargetFragment(this, 102);
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection,
                                action_by_fragment).addToBackStack("back").commit();
                    } else {
                        new GlobalToast().showToastMessage(requireContext(), "No Action needed");
                    }
                }
                break;
            // Attachments open for every point type. The screen is added with target code 105,
            // under the back-stack name Back.
            case R.id.text_Action_Attchment:
                Update_IPOS_Attachment_Fragment attachment_fragment = new Update_IPOS_Attachment_Fragment();
                attachment_fragment.setArguments(new Bundle());
                attachment_fragment.setTargetFragment(this, 105);
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection,
                        attachment_fragment).addToBackStack("Back").commit();
                break;

            // The static save-button flag is cleared before the observation screen opens so that
            // the screen starts with its save button hidden.
            case R.id.text_Action_Observation:
                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                Update_IPOS_Observation_Fragment reference_point = new Update_IPOS_Observation_Fragment();
                getFragmentManager().beginTransaction().remove(this);
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection,
                        reference_point).addToBackStack("refrence_point").commit();
                break;

            // Uses the same gate as the action-by branch, with target code 104 and the
            // IssueFristPage back-stack name.
            case R.id.text_Action_Process:
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    new GlobalToast().showToastMessage(requireContext(), "No Action needed");
                } else {
                    if (saerch_issue_deatils_point.isActionNeeded_main()) {
                        Update_IPOS_Action_Process_Fragment action_Process_fragment = new Update_IPOS_Action_Process_Fragment();
                        action_Process_fragment.setArguments(new Bundle());
                        action_Process_fragment.setTargetFragment(this, 104);
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection,
                                action_Process_fragment, "ActionProcess").addToBackStack("IssueFristPage").commit();
                    } else {
                        new GlobalToast().showToastMessage(requireContext(), "No Action needed");
                    }
                }
                break;

            // Best-practice observations get a separate raised-by screen. Both variants use target
            // code 103 and the tag ActionRaisedBy.
            case R.id.text_Action_Raised_By:
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    Update_IPOS_Raised_By_Best_Practice_Fragment action_raised_by_fragment_bp = new Update_IPOS_Raised_By_Best_Practice_Fragment();
                    action_raised_by_fragment_bp.setArguments(new Bundle());
                    action_raised_by_fragment_bp.setTargetFragment(this, 103);
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection,
                            action_raised_by_fragment_bp, "ActionRaisedBy").addToBackStack("IssueFristPage").commit();
                } else {
                    Update_IPOS_Raised_By_Fragment action_raised_by_fragment = new Update_IPOS_Raised_By_Fragment();
                    action_raised_by_fragment.setArguments(new Bundle());
                    action_raised_by_fragment.setTargetFragment(this, 103);
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_raised_by_fragment, "ActionRaisedBy").addToBackStack("IssueFristPage").commit();
                }

                break;

            // Picks the best-practice or the standard reference-point screen. Both clear the
            // static save-button flag first and share the back-stack name refrence_point.
            case R.id.text_Action_Reference_Point:
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                    Update_IPOS_Reference_Point_BestPractice_Fragment reference_point_best = new Update_IPOS_Reference_Point_BestPractice_Fragment();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection,
                            reference_point_best).addToBackStack("refrence_point").commit();
                } else {
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                    Update_IPOS_Reference_Point_Fragment reference_point_fragment = new Update_IPOS_Reference_Point_Fragment();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection,
                            reference_point_fragment).addToBackStack("refrence_point").commit();
                }

                break;

            // The log screen gets an empty argument bundle and no target fragment.
            case R.id.text_Action_Reference_Point_Log:
                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                Bundle reference_Point_Bundle = new Bundle();
                Update_IPOS_Issue_Log_Fragment reference_point_log = new Update_IPOS_Issue_Log_Fragment();
                reference_point_log.setArguments(reference_Point_Bundle);
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection,
                        reference_point_log).addToBackStack("refrence_point").commit();
                break;

            // The outcome screen always gets UpdateReadOnly false, whatever this fragment's flag
            // is, together with the current closure model and the point model under the Data and
            // CheckData keys.
            case R.id.text_Action_outcome:
                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                Update_IPOS_Point_Clouser_SOSR_NC_SWN outcome_fragment = new Update_IPOS_Point_Clouser_SOSR_NC_SWN();
                Bundle action_raised_Outcome = new Bundle();
                action_raised_Outcome.putSerializable("Data", update_issue_point);
                action_raised_Outcome.putBoolean("UpdateReadOnly", false);
                action_raised_Outcome.putSerializable("CheckData", saerch_issue_deatils_point);
                outcome_fragment.setArguments(action_raised_Outcome);
                getFragmentManager().beginTransaction().remove(this);
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection,
                        outcome_fragment).addToBackStack("refrence_point").commit();
                break;
            // Starts the details fetch. The propose-or-revise screen opens only after getDeatils
            // parses a successful reply.
            case R.id.text_Revise_completed_by_date:
                onCallApi(ActoinPointId);
                break;
            // Best-practice observations get only a toast. Other points open the observation
            // detail screen after the static save-button flag is cleared.
            case R.id.text_info_details:
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    new GlobalToast().showToastMessage(requireContext(), "No Action needed");
                } else {
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                    Update_IPOS_Observation_Detail_Fragment action_Observation_detail_fragment = new Update_IPOS_Observation_Detail_Fragment();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection,
                            action_Observation_detail_fragment).addToBackStack("refrence_point").commit();
                }
                break;
        }

    }

    /**
     * Encrypts the point id and the user id before the fetch. When online it shows the loader, and
     * FetchIssueDetailsTask reports back through getDeatils, which hides the loader on every path.
     * When offline it shows a toast and no loader appears.
     */
    private void onCallApi(String getActionPointID_) {
        getActionPointID_ = spcl_universalFunctions.getEncryptedID(getActionPointID_);
        String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        String message;
        if (checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask details = new FetchIssueDetailsTask();
            details.fetchData(getActivity(), getActionPointID_, userId, this);
        } else {
            message = this.getResources().getString(R.string.no_internet_connection_msg);
            new GlobalToast().showToastMessage(getActivity(), message);
        }

    }

    /**
     * Clearing before addAll means repeated callbacks replace the lists instead of growing them,
     * so each attachment is queued at most once per callback.
     */
    @Override
    public void onAddAttachment(ArrayList<SD_Best_Practices_Image_Attachments_Model> imagesList, ArrayList<SD_Best_Practices_Document_Attachments_Model> doclist) {

        ImageFile.clear();
        DocFile.clear();
        ImageFile.addAll(imagesList);
        DocFile.addAll(doclist);
    }

    /**
     * Handles the create reply and always shows its Message as a toast. On success it builds one
     * "pointId:actionById;" pair per Data entry. For example, entries (7,3) and (7,5) give
     * "7:3;7:5;". The last ActionPointId goes to ImgeUpload. A failure message that signals an
     * invalid token logs the user out, and parse errors are only printed.
     */
    @Override
    public void onIssue(@Nullable String str) {
        try {
            JSONObject json = new JSONObject(str);
            boolean isSuccess;
            String message;

            isSuccess = json.getBoolean("IsSuccessful");
            message = json.getString("Message");

            new GlobalToast().showToastMessage(getActivity(), message);
            StringBuffer Users = new StringBuffer();
            String ActionPointId = "";
            // With an empty Data array, ActionPointId stays "" and the pairs string stays "", and
            // ImgeUpload still runs with those values.
            if (isSuccess) {
                JSONArray jsonArray = json.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ActionPointId = jsonObject.getString("ActionPointId");
                    Users.append(ActionPointId).append(":").append(jsonObject.getString("PointActionbyId")).append(";");

                }
                ImgeUpload(true, ActionPointId, Users.toString());

            } else if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                spcl_universalFunctions.logout(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks the pages in order: point, action-by, process, raised-by. The first page that fails
     * opens through call_Screen with index 0 to 3. Only when all four pass and a network is
     * available is the model posted, and the reply arrives at onIssue.
     */
    private void checkValidation() {
        Create_Issue_Model create_issue_model = spcl_application.getCreate_issue_model();
        if (ChekPointPage(create_issue_model)) {
            if (CheckActionPage(create_issue_model)) {
                if (CheckActionProcessPage(create_issue_model)) {
                    if (CheckActionRaisedByPage(create_issue_model)) {
                        if (checkConnection(getActivity())) {
                            CreateIssueTask issueTask = new CreateIssueTask();
                            issueTask.createIssueAPI(getActivity(), create_issue_model, this);
                            System.out.println("Json Request Data  " + create_issue_model.getJsonRequest(create_issue_model));
                        } else {
                            String message = this.getResources().getString(R.string.no_internet_connection_msg);
                            new GlobalToast().showToastMessage(getActivity(), message);
                        }
                    } else call_Screen(3);
                } else call_Screen(2);
            } else call_Screen(1);
        } else call_Screen(0);
    }

    // Queues image and document attachments for offline upload; the upload service starts right away on Wi-Fi.
    private void ImgeUpload(boolean isSuccess, String ActionPointId, String ActionPointIds) {
        // Each attachment has its own try block, so one row that fails to serialise does not stop
        // the rest. Every row carries the last ActionPointId as its process id and the full pairs
        // string as its point-action-by value.
        if (isSuccess) {
            try {
                for (int i = 0; i < ImageFile.size(); i++) {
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
                        uploadImageModel.setPointActionById(ActionPointIds);
                        uploadImageModel.setSection("ActionPoint");
                        // The third argument is "true" for image rows and "false" for document
                        // rows. All rows share this screen's GUID.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < DocFile.size(); i++) {
                    try {
                        UploadImageModel docImageModel = new UploadImageModel();
                        docImageModel.setBase64String(DocFile.get(i).getFileBase64());
                        docImageModel.setFileName(DocFile.get(i).getFileName());
                        docImageModel.setProjectId("0");
                        docImageModel.setProcessId(ActionPointId);
                        docImageModel.setProcessName("ActionPoint");
                        docImageModel.setModuleId("0");
                        docImageModel.setModuleName("ActionPoint");
                        docImageModel.setModuleStatus("");
                        docImageModel.setUserId(Constants.USER_ID);
                        docImageModel.setAttachmentDescription(DocFile.get(i).getDescription());
                        docImageModel.setDepartmentName("null");
                        docImageModel.setPointActionById(ActionPointIds);
                        docImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(docImageModel.generateJSONRequest().toString(), GUID, "false", docImageModel.getModuleId(), docImageModel.getModuleName(), docImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent downloadIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(downloadIntent);
                }
                // With flags 0 this pops the entries above the one named IssueMainPage and keeps
                // that entry. If no entry has that name, nothing is popped.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing raised-by fails the check in the
     * same way as an empty one.
     */
    private boolean CheckActionRaisedByPage(Create_Issue_Model create_issue_model) {
        return !TextUtils.isEmpty(create_issue_model.getActionRaisedBy());
    }

    /**
     * The process page counts as done once a complete-by date is present, in any format.
     */
    private boolean CheckActionProcessPage(Create_Issue_Model create_issue_model) {
        return !TextUtils.isEmpty(create_issue_model.getCompleteByDate());
    }


    /**
     * Users flagged SpCpl need an individual action-by. Everyone else needs a group id instead.
     */
    private boolean CheckActionPage(Create_Issue_Model create_issue_model) {
        if (create_issue_model.isSpCpl_User()) {
            return !TextUtils.isEmpty(create_issue_model.getActionBy());
        } else {
            return !TextUtils.isEmpty(create_issue_model.getActionByGroupId());
        }
    }


    /**
     * Both the discussed point and the suggested action must be non-empty. If either is missing,
     * the main page opens again.
     */
    private boolean ChekPointPage(Create_Issue_Model create_issue_model) {
        return !TextUtils.isEmpty(create_issue_model.getPointDiscussed()) &&
                !TextUtils.isEmpty(create_issue_model.getActionSuggested());
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the create page for the failed check: 0 main, 1 action-by, 2 process, 3 raised-by. The
     * page goes into body_container and a fill-all-data toast follows. Only cases 1 to 3 add a
     * back-stack entry, so case 0 cannot be removed with back.
     */
    private void call_Screen(int value) {
        Bundle bundle;
        switch (value) {
            case 0:
                Create_MPOS_Main_Page_Fragment main_fragment = new Create_MPOS_Main_Page_Fragment();
                bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", isActionSuggestion);
                main_fragment.setArguments(bundle);
                main_fragment.setTargetFragment(this, 101);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, main_fragment).commit();
                new GlobalToast().showToastMessage(getActivity(), "Fill All Data");
                break;

            case 1:

                Create_MPOS_Action_By_Fragment action_by_fragment = new Create_MPOS_Action_By_Fragment();
                action_by_fragment.setArguments(new Bundle());
                action_by_fragment.setTargetFragment(this, 102);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container,
                        action_by_fragment, "ActionSuggestion").addToBackStack("IssueFristPage").commit();
                new GlobalToast().showToastMessage(getActivity(), "Fill All Data");
                break;
            case 2:
                Create_MPOS_Action_Process_Fragment action_Process_fragment = new Create_MPOS_Action_Process_Fragment();
                action_Process_fragment.setArguments(new Bundle());
                action_Process_fragment.setTargetFragment(this, 104);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container,
                        action_Process_fragment, "ActionProcess").addToBackStack("IssueFristPage").commit();

                new GlobalToast().showToastMessage(getActivity(), "Fill All Data");
                break;

            case 3:
                Create_MPOS_Raised_By_Fragment action_raised_By_fragment = new Create_MPOS_Raised_By_Fragment();
                action_raised_By_fragment.setArguments(new Bundle());
                action_raised_By_fragment.setTargetFragment(this, 103);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container,
                        action_raised_By_fragment, "ActionRaisedBy").addToBackStack("IssueFristPage").commit();
                new GlobalToast().showToastMessage(getActivity(), " Fill All Data ");
                break;
        }
    }


    /**
     * Only the change-request model is used, but every getJSONObject call here throws if its key
     * is missing. Four such objects must therefore be present, or no screen opens. A null
     * ProposeOrReviseAccess becomes "non", which matches none of the access values in setValues
     * and hides the revise-date row.
     */
    @Override
    public void getDeatils(boolean isSuccess, String deatils) {
        // When the task reports failure nothing is parsed, but the loader is still hidden at the
        // end.
        if (isSuccess) {
            JSONObject json = null;
            boolean isSuccessful;
            String message;

            try {
                json = new JSONObject(deatils);

                isSuccessful = json.getBoolean("IsSuccessful");
                message = json.getString("Message");
                System.out.println("The data is 4" + deatils);
                System.out.println("The data is 5 " + deatils);

                if (isSuccessful) {
                    Saerch_Issue_Deatils_Point search_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                    JSONObject jsonObject = json.getJSONObject("Data");
                    JSONObject addActionPointModels = jsonObject.getJSONObject("addActionPointDto");
                    JSONObject addActionPointAccess = addActionPointModels.getJSONObject("ActionPointAccess");
                    JSONObject action_point_detials = jsonObject.getJSONObject("SelectedPointByDetailsDto");
                    // optJSONObject returns null for a missing key instead of throwing, so this
                    // object alone may be absent.
                    JSONObject Reference_point_details = jsonObject.optJSONObject("actionReferencePointDto");
                    JSONObject actionPointCompleteByDateChangeRequestModel = jsonObject.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    // The propose-or-revise screen takes its ids from the change-request object,
                    // not from the shared point model.
                    search_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    search_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                    JSONObject jsonObject1 = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    search_issue_deatils_point.setPreviousCompleteByDate(jsonObject1.getString("PreviousCompleteByDate"));

                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        search_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        search_issue_deatils_point.setProposeOrReviseAccess("non");
                    }
                    search_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));
                    // Must run before the bundle is built, because it sets the three mode flags
                    // that are copied into it, and it relabels the row.
                    setValues(search_issue_deatils_point);
                    CommonProposeOrReviseCompleteByFragment fragment = new CommonProposeOrReviseCompleteByFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("ActionPointId",search_issue_deatils_point.getIssueId());
                    bundle.putInt("CompleteByDateChangeRequestId",search_issue_deatils_point.getCompleteByDateChangeRequestId());
                    bundle.putString("PreviousCompletByDate",search_issue_deatils_point.getPreviousCompleteByDate());
                    bundle.putBoolean("isProposeCompletedBydate",isProposeCompletedBydate);
                    bundle.putBoolean("isReviseCompletedBydate",isReviseCompletedBydate);
                    // These arguments are fixed for this entry point: not from approve or reject
                    // in pending, no pending request, and reached from search.
                    bundle.putBoolean("isFromApproveOnlyFromPending",false);
                    bundle.putBoolean("isFromRejectOnlyFromPending",false);
                    bundle.putBoolean("isProposeCompletedBydateWithApproveReject",isProposeCompletedBydateWithApproveReject);
                    bundle.putBoolean("havePendingReq",false);
                    bundle.putBoolean("isFromSearch",true);
                    fragment.setArguments(bundle);
                    getFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, fragment)
                            .addToBackStack("reviseCompleted")
                            .commit();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Runs on every path, including parse errors, so the loader shown by onCallApi is always
        // removed.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }
    /**
     * Applies the same access branching as onCreateView but with no null check, since getDeatils
     * always supplies a value. A space admin or an unmatched value only hides the row, so the
     * flags keep their earlier values.
     */
    public void setValues(Saerch_Issue_Deatils_Point saerch_checkIsssue_data){
        if (!saerch_checkIsssue_data.isSpaceAdmin()) {
            if (saerch_checkIsssue_data.getProposeOrReviseAccess().equalsIgnoreCase("Propose")) {
                isProposeCompletedBydate = true;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = false;
                textview_Revise_completed_by_date.setText("Propose Complete By Date");
            }
            else if (saerch_checkIsssue_data.getProposeOrReviseAccess().equalsIgnoreCase("Revise")) {
                isProposeCompletedBydate = false;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = true;
                textview_Revise_completed_by_date.setText("Revise Complete By Date");
            }
            else if (saerch_checkIsssue_data.getProposeOrReviseAccess().equalsIgnoreCase("AutoApproval")) {
                isProposeCompletedBydate = false;
                isReviseCompletedBydate = true;
                isProposeCompletedBydateWithApproveReject = false;
                textview_Revise_completed_by_date.setText("Revise Complete By Date");
            }
            else{
                text_Revise_completed_by_date.setVisibility(View.GONE);
            }
        }
        else{
            text_Revise_completed_by_date.setVisibility(View.GONE);
        }
    }

    /**
     * Observer callback for both shared models. It is empty, so their notifications change nothing
     * on this screen.
     */
    @Override
    public void update(Observable observable, Object data) {}
}

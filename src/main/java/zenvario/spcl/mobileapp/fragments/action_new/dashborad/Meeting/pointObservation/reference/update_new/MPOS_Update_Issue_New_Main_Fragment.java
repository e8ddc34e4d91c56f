/*
 * Shows the update screen for one action point as a hub of rows, and each row opens a child screen
 * stacked over it in the fl_actionInspection container. Which rows appear depends on meeting
 * status, point status, who raised the point, who must act on it now, and the access flags that
 * come with it. The point and its meeting details are shared model objects held by the
 * application, and the fragment is registered as an observer of both while its view exists. Child
 * screens report back through the implemented callbacks: a closure object through isUpadtedObject,
 * new files through onAddAttachment, the update result through onIssue and complete-by-date
 * details through getDeatils. Saving sends the closure to the server and then queues the collected
 * files in the local database for a background upload service.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inUpdateIssuePoint;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.issue.create.Create_Issue_Remark_Audit_Fragment;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Point_Clouser;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action.request.CommonProposeOrReviseCompleteByFragment;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update.MPOS_Upadte_Issue_Log_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update.MPOS_Upadte_Issue_Reopen_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update.MPOS_Update_Point_Clouser;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update.MPOS_Update_ReadOnlyPointCloser;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update.MPOS_read_onlyReOpen;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each child screen is added over this fragment rather than replacing it, so this instance stays
 * alive and keeps its fields while the child is open. Several children get this fragment as their
 * target with request code 101, which is how the callback interfaces listed here can reach it.
 */
public class MPOS_Update_Issue_New_Main_Fragment extends Fragment implements  Observer, View.OnClickListener, inUpdateIssuePoint, onAddIssue, inAttachment, onIssuefetchDeatils {

    ImageView img_Back;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout rlTop;
    private LinearLayout text_Action_Process, text_Action_Raised_By, text_Action_Point, button_Raised_By, button_Create_Issue, button_ActionBy, button_Action_Process, button_Attachment,text_Refrence_Point, text_Revise_completed_by_date, button_Search_ActionBy;
    private TextView textView_Title;
    TextView txt_resolution;
    private TextView textView_Status,textview_Revise_completed_by_date;
    /**
     * Holds the arguments read in onCreateView, but onScreen later replaces it with the bundle it
     * builds for the closure screen, so it cannot be relied on to hold the original arguments
     * after that.
     */
    private Bundle bundle;
    private SPCL_Application spcl_application;
    /**
     * The same instance held by the application object, so the attachment lists appended in
     * onAddAttachment and the references set on it are visible to every screen that reads it from
     * there.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Stays null until a child screen calls isUpadtedObject; the save button and the closure,
     * remark and re-open screens receive whatever value it holds at that moment.
     */
    private Update_Issue_Point_Closure update_issue_point;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Button btn_Save_Issue;
    /**
     * Only the images and documents added while this fragment is alive; ImgeUpload queues these
     * and not the files the point already carried.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFile= new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile= new ArrayList<>();
    /**
     * Created once per onCreateView, so every file row queued by one save is stored under the same
     * key.
     */
    private String GUID;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private LinearLayout text_Issue_Log,text_Issue_Repoen,text_Action_Attchment;
    private boolean isNotification=false;
    String colorTheme;
    ImageView  iv_icpointobservation_des,iv_icpointobservation_closr,iv_icpointobservation_log,
            iv_icreferncepoint,iv_ActionProcess, iv_RaisedBy,iv_ActionBy,iv_Attachment,iv_icproposecompelet_date,iv_reopenIssue;
    private RelativeLayout rl_Reopen;
    ImageView revised_pluse_icon;
    /**
     * Set from the propose/revise access string, first in init and again in setValues after a
     * fetch, and passed unchanged to the complete-by-date screen; at most one of the three is true
     * at a time.
     */
    boolean isProposeCompletedBydate,isReviseCompletedBydate, isProposeCompletedBydateWithApproveReject;
    View revised_line;
    private boolean ViewOnly =false;
    /**
     * Captured once in onCreateView; the complete-by-date row fetches with this id even if the
     * shared point later changes.
     */
    String ActoinPointId;
    LinearLayout ll_closer_block;
    private LinearLayout ll_ppAction, ll_remark;
    ImageView img_remark;
    /**
     * Builds the screen in a fixed order: read the arguments, bind the shared models, call init to
     * wire views and set visibility, apply the theme and back-key handling, then run the
     * ongoing-meeting check from common search, which may hide rows init has just shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Log.d("enterdd","sdasda");
        View view = inflater.inflate(R.layout.fragment_m_p_o_s__update__issue__new__main_, null);
        bundle = getArguments();
        // Arguments are optional here, but the ViewOnly read a few lines below dereferences the
        // bundle without this check.
        if(bundle!=null){
            if(bundle.containsKey("Notification_List")){isNotification=true;}

            // UpdateReadOnly is declared further down with the value false; field initializers run
            // when the fragment is constructed, so the value read here is not overwritten before
            // init uses it.
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
            ViewOnly=  bundle.getBoolean("ViewOnly");
        }
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        saerch_issue_deatils_point=spcl_application.getSaerchIssueDeatilsPoints();
        // Registration lets the shared model notify this fragment; onDestroyView removes it again
        // so the application-held model does not keep a reference to a fragment whose view has
        // gone.
        saerch_issue_deatils_point.addObserver(this);
        ActoinPointId =  saerch_issue_deatils_point.getActionPointId();
        ViewOnly =  bundle.getBoolean("ViewOnly");
        // Copies the notification flag onto the shared point, so any screen that later reads the
        // point from the application also sees whether it came from the notification list.
        saerch_issue_deatils_point.setFromNotification(isNotification);
        GUID= UUID.randomUUID().toString();

        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        init(view);
        Constants.checkForDialog = false;
        // A view with a click listener consumes touches, so taps on empty parts of this screen do
        // not reach the fragments that stay below it in the same container.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        textView_Title.setText("Update Point / Observation");
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // The key listener only receives events while the view has focus, so focus is requested
        // first; without it the back key would skip this handler.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_UP is handled, so one back press runs this once; the matching
                // ACTION_DOWN returns false.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    Constants.isReferencePointClickable=true;
                    Constants.isClickFromInspecionPO=false;

                    // When the screen was opened from the inspection entry point and the host is
                    // ActionInspection, the whole activity is finished instead of popping one
                    // fragment; in any other case one back-stack entry is popped.
                    if(Constants.isClickFromInPO){
                        Context theContext = MPOS_Update_Issue_New_Main_Fragment.this.getContext();
                        Constants.isClickFromInPO = false;
                        if (theContext instanceof ActionInspection) {
                            Constants.isClickFromInPO = false;
                            ((ActionInspection) theContext).finishActivity();
                        }
                    }
                    else {
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                    }
                    // Returning true marks the back key as handled, so the activity does not also
                    // treat it as its own back press.
                    return true;
                }
                return false;
            }
        } );
        // Runs after init, so the rows hidden here win over init's visibility rules, and it only
        // runs when the screen came from common search with a known meeting status.
        if(Constants.FromCommonSearch) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                // For an ongoing Audit or Training meeting, a user who did not raise the point is
                // blocked, and so is the raiser when they are also the current action-by user; in
                // both cases a toast is shown, the search flag is cleared and the close-point and
                // complete-by rows are hidden.
                if (actionRequestDetails_model.getMeetingStatus() != null && actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") && (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit") || saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Training"))) {

                    if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                        new GlobalToast().showToastMessage(getContext(), "Meeting is still ongoing, You can take action after Meeting is Completed.");
                        Constants.FromCommonSearch = false;
                        text_Action_Point.setVisibility(View.GONE);
                        text_Revise_completed_by_date.setVisibility(View.GONE);

                    } else {
                        if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                            new GlobalToast().showToastMessage(getContext(), "Meeting is still ongoing, You can take action after Meeting is Completed.");
                            Constants.FromCommonSearch = false;
                            text_Action_Point.setVisibility(View.GONE);
                            text_Revise_completed_by_date.setVisibility(View.GONE);
                        }
                    }
                }
                // Same rule as the block above for points whose meeting type is Meeting; a raiser
                // who is not the current action-by user keeps the rows.
                if (actionRequestDetails_model.getMeetingStatus() != null && actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") && saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Meeting")) {
                    if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                        new GlobalToast().showToastMessage(getContext(), "Meeting is still ongoing, You can take action after Meeting is Completed.");
                        Constants.FromCommonSearch = false;
                        text_Action_Point.setVisibility(View.GONE);
                        text_Revise_completed_by_date.setVisibility(View.GONE);

                    } else {
                        if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                            new GlobalToast().showToastMessage(getContext(), "Meeting is still ongoing, You can take action after Meeting is Completed.");
                            Constants.FromCommonSearch = false;
                            text_Action_Point.setVisibility(View.GONE);
                            text_Revise_completed_by_date.setVisibility(View.GONE);
                        }
                    }


                }
                // For Training points this shows the toast and clears the search flag but leaves
                // row visibility as the earlier block set it.
                if (actionRequestDetails_model.getMeetingStatus() != null && actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") && saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Training")) {
                    if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                        new GlobalToast().showToastMessage(getContext(), "Meeting is still ongoing, You can take action after Meeting is Completed.");
                        Constants.FromCommonSearch = false;
                    } else {
                        if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                            new GlobalToast().showToastMessage(getContext(), "Meeting is still ongoing, You can take action after Meeting is Completed.");
                            Constants.FromCommonSearch = false;
                        }
                    }

                }
            }
        }
        return view;
    }

    /**
     * Both observers are removed before the view goes away; update below would otherwise keep
     * being called for a fragment that has no view.
     */
    @Override
    public void onDestroyView() {
        saerch_issue_deatils_point.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read, so the theme
     * value from globalTheme must be a colour string Android accepts.
     */
    private void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),theme);
        img_Back.setColorFilter(Color.parseColor(theme));
        textView_Title.setTextColor(Color.parseColor(theme));
        textView_Status.setTextColor(Color.parseColor(theme));
        iv_icpointobservation_des.setColorFilter(Color.parseColor(theme));
        iv_icpointobservation_des.setColorFilter(Color.parseColor(theme));
        iv_icpointobservation_closr.setColorFilter(Color.parseColor(theme));
        iv_icpointobservation_log.setColorFilter(Color.parseColor(theme));
        iv_icreferncepoint.setColorFilter(Color.parseColor(theme));
        iv_icproposecompelet_date.setColorFilter(Color.parseColor(theme));
        iv_reopenIssue.setColorFilter(Color.parseColor(theme));
        iv_ActionBy.setColorFilter(Color.parseColor(theme));
        iv_RaisedBy.setColorFilter(Color.parseColor(theme));
        iv_ActionProcess.setColorFilter(Color.parseColor(theme));
        iv_Attachment.setColorFilter(Color.parseColor(theme));
        img_remark.setColorFilter(Color.parseColor(theme));
    }

    /**
     * Binds every view and click listener first, because the visibility rules that follow and the
     * theme applied after init touch these fields; it then runs four rule blocks in order, each
     * able to undo the one before: base visibility, re-open, no-action or Audit/Training
     * overrides, and the propose/revise permission check.
     */
    private void init(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        txt_resolution = (TextView) view.findViewById(R.id.HSE_Resolution);
        ll_ppAction =  view.findViewById(R.id.ll_ppAction);
        rl_Reopen = (RelativeLayout) view.findViewById(R.id.rl_Reopen);
        ll_closer_block =  view.findViewById(R.id.ll_closer_block);
        ll_remark =  view.findViewById(R.id.ll_remark);
        img_remark = view.findViewById(R.id.img_remark);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        textView_Status = (TextView) view.findViewById(R.id.txt_Status);

        textview_Revise_completed_by_date = (TextView) view.findViewById(R.id.textview_Revise_completed_by_date);

        button_Create_Issue = (LinearLayout) view.findViewById(R.id.button_Create_Issue);
        text_Action_Process = (LinearLayout) view.findViewById(R.id.text_Action_Process);
        text_Action_Raised_By = (LinearLayout) view.findViewById(R.id.text_Action_Raised_By);
        text_Action_Point = (LinearLayout) view.findViewById(R.id.text_Action_Point);
        text_Action_Attchment = (LinearLayout) view.findViewById(R.id.text_Action_Attchment);
        text_Issue_Log = (LinearLayout) view.findViewById(R.id.text_Issue_Log);
        btn_Save_Issue = (Button) view.findViewById(R.id.btn_Save_Issue);
        text_Refrence_Point = (LinearLayout) view.findViewById(R.id.text_Refrence_Point);
        text_Revise_completed_by_date = (LinearLayout) view.findViewById(R.id.text_Revise_completed_by_date);


        button_ActionBy = (LinearLayout) view.findViewById(R.id.button_ActionBy);
        button_Action_Process = (LinearLayout) view.findViewById(R.id.button_Action_Process);
        button_Raised_By = (LinearLayout) view.findViewById(R.id.button_Raised_By);
        button_Attachment = (LinearLayout) view.findViewById(R.id.button_Attachment);
        revised_line = view.findViewById(R.id.revised_line);
        revised_pluse_icon = view.findViewById(R.id.revised_pluse_icon);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        iv_icpointobservation_des = view.findViewById(R.id.iv_icpointobservation_des);
        iv_icpointobservation_closr = view.findViewById(R.id.iv_icpointobservation_closr);
        iv_icpointobservation_log = view.findViewById(R.id.iv_icpointobservation_log);
        iv_icreferncepoint = view.findViewById(R.id.iv_icreferncepoint);
        iv_icproposecompelet_date = view.findViewById(R.id.iv_icproposecompelet_date);
        iv_reopenIssue = view.findViewById(R.id.iv_reopenIssue);
        iv_ActionBy = view.findViewById(R.id.iv_ActionBy);
        iv_ActionProcess = view.findViewById(R.id.iv_ActionProcess);
        iv_RaisedBy = view.findViewById(R.id.iv_RaisedBy);
        iv_Attachment = view.findViewById(R.id.iv_Attachment);

        // The re-open row gets its click listener only further down, when re-open is allowed, so
        // in other cases tapping it does nothing here.
        text_Refrence_Point.setOnClickListener(this);
        btn_Save_Issue.setOnClickListener(this);
        text_Issue_Repoen=(LinearLayout) view.findViewById(R.id.text_Issue_Repoen);

        button_Create_Issue.setOnClickListener(this);
        button_ActionBy.setOnClickListener(this);
        button_Action_Process.setOnClickListener(this);
        button_Raised_By.setOnClickListener(this);
        text_Action_Point.setOnClickListener(this);
        button_Attachment.setOnClickListener(this);
        text_Issue_Log.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        text_Revise_completed_by_date.setOnClickListener(this);

        // A resolved Audit point that allows review editing swaps the action panel for the remark
        // row; every other point hides the remark row.
        if(saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit") && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved") && saerch_issue_deatils_point.isReviewEdit()){
            ll_ppAction.setVisibility(View.GONE);
            ll_remark.setVisibility(View.VISIBLE);
        }
        else {
            ll_remark.setVisibility(View.GONE);

        }
        // The remark screen receives the closure object, which is still null unless a child screen
        // has already returned one, together with the shared point and the read-only flag.
        ll_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Create_Issue_Remark_Audit_Fragment fragment = new Create_Issue_Remark_Audit_Fragment();

                Bundle bundle = new Bundle();
                bundle.putSerializable("DataUpadte", update_issue_point);
                bundle.putSerializable("Data", saerch_issue_deatils_point);
                bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);

                fragment.setArguments(bundle);
                fragment.setTargetFragment(MPOS_Update_Issue_New_Main_Fragment.this, 101);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, fragment, "ActionSuggestion").
                        addToBackStack("IssueFristPage")
                        .commit();
            }
        });


        // The three branches below (Completed meeting, any other status, no status) apply the same
        // rules: the complete-by row follows read-only, isActionNeeded then sets both rows, and a
        // point with no status hides both.
        if (actionRequestDetails_model.getMeetingStatus() != null) {

            if (actionRequestDetails_model.getMeetingStatus().equals("Completed")) {

                if (UpdateReadOnly) {
                    text_Revise_completed_by_date.setVisibility(View.GONE);
                } else {
                    text_Revise_completed_by_date.setVisibility(View.VISIBLE);
                }
                // This overrides the read-only choice just made, so on a not-read-only point that
                // needs no action the complete-by row still ends up hidden.
                if (saerch_issue_deatils_point.isActionNeeded()) {
                    text_Action_Point.setVisibility(View.VISIBLE);
                    text_Revise_completed_by_date.setVisibility(View.VISIBLE);
                } else {
                    text_Action_Point.setVisibility(View.GONE);
                    text_Revise_completed_by_date.setVisibility(View.GONE);
                }
                // Where a status is present each branch hides the save button; for example an Open
                // point with forward permission ends with the close-point and complete-by rows
                // visible and no save button.
                if (saerch_issue_deatils_point.getPointStatus() != null) {
                    if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                        btn_Save_Issue.setVisibility(View.GONE);
                    } else {
                        // Any one of the forward, resolve or wrongly-assigned permissions is
                        // enough to show the close-point row; without all three it is hidden while
                        // the complete-by row keeps its earlier state.
                        if (saerch_issue_deatils_point.isDoActionPointForward() || saerch_issue_deatils_point.isDoActionPointResolved() || saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                            btn_Save_Issue.setVisibility(View.GONE);
                            text_Action_Point.setVisibility(View.VISIBLE);
                            text_Revise_completed_by_date.setVisibility(View.VISIBLE);
                        } else {
                            btn_Save_Issue.setVisibility(View.GONE);
                            text_Action_Point.setVisibility(View.GONE);
                        }
                    }
                } else {
                    text_Revise_completed_by_date.setVisibility(View.GONE);
                    text_Action_Point.setVisibility(View.GONE);
                }


            } else {

                if (UpdateReadOnly) {
                    text_Revise_completed_by_date.setVisibility(View.GONE);
                } else {
                    text_Revise_completed_by_date.setVisibility(View.VISIBLE);
                }

                if (saerch_issue_deatils_point.isActionNeeded()) {
                    text_Action_Point.setVisibility(View.VISIBLE);
                    text_Revise_completed_by_date.setVisibility(View.VISIBLE);
                } else {
                    text_Action_Point.setVisibility(View.GONE);
                    text_Revise_completed_by_date.setVisibility(View.GONE);
                }
                if (saerch_issue_deatils_point.getPointStatus() != null) {
                    if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                        btn_Save_Issue.setVisibility(View.GONE);
                    } else {
                        if (saerch_issue_deatils_point.isDoActionPointForward() || saerch_issue_deatils_point.isDoActionPointResolved() || saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                            btn_Save_Issue.setVisibility(View.GONE);
                            text_Action_Point.setVisibility(View.VISIBLE);
                            text_Revise_completed_by_date.setVisibility(View.VISIBLE);
                        } else {
                            btn_Save_Issue.setVisibility(View.GONE);
                            text_Action_Point.setVisibility(View.GONE);
                        }
                    }
                } else {
                    text_Revise_completed_by_date.setVisibility(View.GONE);
                    text_Action_Point.setVisibility(View.GONE);
                }
            }
        } else {
            if (UpdateReadOnly) {
                text_Revise_completed_by_date.setVisibility(View.GONE);
            } else {
                text_Revise_completed_by_date.setVisibility(View.VISIBLE);
            }
            if (saerch_issue_deatils_point.isActionNeeded()) {
                text_Action_Point.setVisibility(View.VISIBLE);
                text_Revise_completed_by_date.setVisibility(View.VISIBLE);
            } else {
                text_Action_Point.setVisibility(View.GONE);
                text_Revise_completed_by_date.setVisibility(View.GONE);
            }
            if (saerch_issue_deatils_point.getPointStatus() != null) {
                if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                    btn_Save_Issue.setVisibility(View.GONE);
                } else {
                    if (saerch_issue_deatils_point.isDoActionPointForward() || saerch_issue_deatils_point.isDoActionPointResolved() || saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                        btn_Save_Issue.setVisibility(View.GONE);
                        text_Action_Point.setVisibility(View.VISIBLE);
                        text_Revise_completed_by_date.setVisibility(View.VISIBLE);
                    } else {
                        btn_Save_Issue.setVisibility(View.GONE);
                        text_Action_Point.setVisibility(View.GONE);
                    }
                }
            } else {
                text_Revise_completed_by_date.setVisibility(View.GONE);
                text_Action_Point.setVisibility(View.GONE);
            }


        }

        // Re-open is offered to the raiser of a resolved point within 6 days of resolution
        if (saerch_issue_deatils_point.isActionNeeded()) {

            if (saerch_issue_deatils_point.getPointStatus() != null) {
                if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                    if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(Constants.USER_ID)) {
                        if (!TextUtils.isEmpty(saerch_issue_deatils_point.getResolutionDate())) {
                            // Both dates are parsed as dd/MM/yyyy; if the resolution date cannot
                            // be parsed dayDifference returns 0, which passes the check below.
                            double DateDiff = dayDifference(saerch_issue_deatils_point.getResolutionDate(), saerch_issue_deatils_point.getCyrrent_Date());
                            // The bound is inclusive: 6 whole days since resolution still shows
                            // re-open, 7 does not. A resolved point whose raiser is someone else
                            // leaves the row as the layout and earlier code set it.
                            if (DateDiff <= 6) {
                                rl_Reopen.setVisibility(View.VISIBLE);
                                text_Issue_Repoen.setVisibility(View.VISIBLE);
                                text_Issue_Repoen.setOnClickListener(this);
                            }
                        }
                    }

                } else {
                    rl_Reopen.setVisibility(View.GONE);
                }
            }
        }
        else {
            rl_Reopen.setVisibility(View.GONE);
        }
        // NoActionFlag is a global in Constants; when it is set this block replaces the
        // Audit/Training rules in the else branch, and nothing changes here when the meeting
        // status is null or the type is neither Audit nor Training.
        if (Constants.NoActionFlag) {
            if (actionRequestDetails_model.getMeetingStatus() != null &&
                    (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit") ||
                            saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Training"))) {

                // Exception Case 1: Meeting is still ongoing and the No Action point needs to be blocked/Hide for all No Action points.
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
                    ll_ppAction.setVisibility(View.GONE);
                    text_Revise_completed_by_date.setVisibility(View.GONE);
                    text_Action_Point.setVisibility(View.GONE);
                }
                // Exceptional Case 2: (CurrentActionBy): Allow disabled Close Point Button to action on this point (ONLY for Open & resolved Status).
                else if (saerch_issue_deatils_point.getCurrentActionBy().equalsIgnoreCase(Constants.USER_ID)) {

                    if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open") ||
                            saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {

                        text_Revise_completed_by_date.setVisibility(View.VISIBLE);
                        text_Action_Point.setVisibility(View.VISIBLE);
                        txt_resolution.setText("Resolution Information");

                    } else {
                        ll_ppAction.setVisibility(View.GONE);
                        text_Revise_completed_by_date.setVisibility(View.GONE);
                        text_Action_Point.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // Only Audit and Training points get these per-user rules; other meeting types keep
            // the visibility from the base rules.
            if (saerch_issue_deatils_point != null &&
                    (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit") ||
                            saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Training"))) {

                // Open points: the current action-by user gets Close Point and Revise Complete By;
                // the raiser gets only Revise Complete By. Other statuses hide both.
                if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {

                    if (saerch_issue_deatils_point.getCurrentActionBy().equalsIgnoreCase(Constants.USER_ID)) {
                        text_Revise_completed_by_date.setVisibility(View.VISIBLE);
                        text_Action_Point.setVisibility(View.VISIBLE);
                        txt_resolution.setText("Resolution Information");
                    } else if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(Constants.USER_ID)) {
                        text_Revise_completed_by_date.setVisibility(View.VISIBLE);
                        text_Action_Point.setVisibility(View.GONE);

                    } else {
                        ll_ppAction.setVisibility(View.GONE);
                        text_Revise_completed_by_date.setVisibility(View.GONE);
                        text_Action_Point.setVisibility(View.GONE);
                    }
                } else { // not open point status.
                    ll_ppAction.setVisibility(View.GONE);
                    text_Revise_completed_by_date.setVisibility(View.GONE);
                }
            }
        }
        // Permission check
        if(!saerch_issue_deatils_point.isSpaceAdmin()) {
            // A null access string hides the row, line and icon exactly like an unknown value
            // does.
            if(saerch_issue_deatils_point.getProposeOrReviseAccess() != null) {

                if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("Propose")) {
                    isProposeCompletedBydate = true;
                    isReviseCompletedBydate = false;
                    isProposeCompletedBydateWithApproveReject = false;
                    textview_Revise_completed_by_date.setText("Propose Complete By Date");
                } else if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("Revise")) {
                     isProposeCompletedBydate = false;
                     isReviseCompletedBydate = false;
                     isProposeCompletedBydateWithApproveReject = true;
                    textview_Revise_completed_by_date.setText("Revise Complete By Date");
                } else if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("AutoApproval")) {
                    isReviseCompletedBydate = true;
                    isProposeCompletedBydate = false;
                    isProposeCompletedBydateWithApproveReject = false;
                    textview_Revise_completed_by_date.setText("Revise Complete By Date");
                } else {
                    // Reached for any access value other than Propose, Revise or AutoApproval,
                    // compared ignoring case.
                    text_Revise_completed_by_date.setVisibility(View.GONE);
                    revised_line.setVisibility(View.GONE);
                    revised_pluse_icon.setVisibility(View.GONE);
                }
            }
            else {
                text_Revise_completed_by_date.setVisibility(View.GONE);
                revised_line.setVisibility(View.GONE);
                revised_pluse_icon.setVisibility(View.GONE);
            }


        }
        else {
            text_Revise_completed_by_date.setVisibility(View.GONE);
            revised_line.setVisibility(View.GONE);
            revised_pluse_icon.setVisibility(View.GONE);
        }

    }

    /**
     * Filled from the UpdateReadOnly argument in onCreateView and passed to most child screens; it
     * chooses read-only or editable versions of the close-point and re-open screens.
     */
    boolean UpdateReadOnly  = false;
    /**
     * The main rows are set enabled each time the fragment starts, so they can be tapped whenever
     * the screen comes back to the foreground, whatever state they were left in.
     */
    @Override
    public void onStart() {
        super.onStart();
        button_Create_Issue.setEnabled(true);
        text_Action_Point.setEnabled(true);
        text_Issue_Log.setEnabled(true);
        text_Refrence_Point.setEnabled(true);
        text_Issue_Repoen.setEnabled(true);
    }


    /**
     * Repeats the re-enabling from onStart on every resume; a return from a child screen that does
     * not restart the fragment still passes through here.
     */
    @Override
    public void onResume() {
        super.onResume();
        button_Create_Issue.setEnabled(true);
        text_Action_Point.setEnabled(true);
        text_Action_Point.setEnabled(true);
        text_Issue_Log.setEnabled(true);
        text_Refrence_Point.setEnabled(true);
        text_Issue_Repoen.setEnabled(true);
    }


    /**
     * Returns the number of whole days between two dd/MM/yyyy dates, regardless of which one is
     * earlier; any parse failure is printed and 0 is returned.
     */
    private long dayDifference(String date1, String date2) {


        long diff = 0;
        try {
            // A new SimpleDateFormat is built per call; parsing uses the device's default time
            // zone, and each date is read at midnight.
            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date = myFormat.parse(date1);
            Date date3 = myFormat.parse(date2);
            diff = date3.getTime() - date.getTime();
            // Integer division truncates before Math.abs, so 518,400,000 ms gives 6 days and
            // 604,800,000 ms gives 7; a negative result, when date2 is earlier, becomes positive.
            diff = Math.abs(diff / (24 * 60 * 60 * 1000));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Notifications from either shared model arrive here and change nothing on the screen.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Every screen opened from here is added into fl_actionInspection on top of this fragment and
     * pushed on the back stack, so back returns to this hub with its fields intact.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.button_Create_Issue:

                // Audit and Training points with the IMSAudit sub-type open the audit first page;
                // every other point, including other Audit or Training sub-types, opens the
                // general first page.
                if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")||
                        saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Training"))
                {
                    if(saerch_issue_deatils_point.getMeetingSubTypeName().equalsIgnoreCase("IMSAudit"))
                    {

                        Audit_Update_Issue_First_Page ims_update_issue_first_page = new Audit_Update_Issue_First_Page();

                        Bundle bundle = new Bundle();
                        bundle.clear();
                        bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                        ims_update_issue_first_page.setArguments(bundle);
                        // Setting this fragment as target lets the first page call back through
                        // the implemented interfaces, for example isUpadtedObject, while this
                        // instance stays on the stack.
                        ims_update_issue_first_page.setTargetFragment(MPOS_Update_Issue_New_Main_Fragment.this, 101);

                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, ims_update_issue_first_page, "ActionSuggestion")
                                .addToBackStack("IssueFristPage")
                                .commit();
                    }
                    else{

                        MPOS_Update_Issue_New_First_Page mpos_update_issue_new_first_page = new MPOS_Update_Issue_New_First_Page();

                        Bundle bundle = new Bundle();
                        bundle.clear();
                        bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                        mpos_update_issue_new_first_page.setArguments(bundle);
                        mpos_update_issue_new_first_page.setTargetFragment(MPOS_Update_Issue_New_Main_Fragment.this, 101);

                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, mpos_update_issue_new_first_page, "ActionSuggestion")
                                .addToBackStack("IssueFristPage")
                                .commit();
                    }

                }
                else {
                    MPOS_Update_Issue_New_First_Page mpos_update_issue_new_first_page = new MPOS_Update_Issue_New_First_Page();

                    Bundle bundle = new Bundle();
                    bundle.clear();
                    bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    mpos_update_issue_new_first_page.setArguments(bundle);
                    mpos_update_issue_new_first_page.setTargetFragment(MPOS_Update_Issue_New_Main_Fragment.this, 101);

                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, mpos_update_issue_new_first_page, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commit();
                }
                break;
            // Action-by and action-process screens open only for points that need action;
            // otherwise a short toast is the only result.
            case R.id.button_ActionBy:
                if(saerch_issue_deatils_point.isActionNeeded()){
                    MPOS_Update_Issue_New_Action_By mpos_update_issue_new_action_by = new MPOS_Update_Issue_New_Action_By();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", saerch_issue_deatils_point);
                    bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);

                    mpos_update_issue_new_action_by.setArguments(bundle);
                    mpos_update_issue_new_action_by.setTargetFragment(MPOS_Update_Issue_New_Main_Fragment.this, 101);

                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, mpos_update_issue_new_action_by, "ActionSuggestion").
                            addToBackStack("IssueFristPage")
                            .commit();
                }
                else {
                    new GlobalToast().showToastMessage(requireContext(),"No Action needed");
                }

                break;
            // The raised-by screen gets the shared point but no target fragment or read-only flag.
            case R.id.button_Raised_By:
                MPOS_Update_Issue_New_Raised_By mpos_update_issue_new_raised_by = new MPOS_Update_Issue_New_Raised_By();

                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("Data", saerch_issue_deatils_point);

                mpos_update_issue_new_raised_by.setArguments(bundle1);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, mpos_update_issue_new_raised_by, "ActionSuggestion").
                        addToBackStack("IssueFristPage")
                        .commit();
                break;
            case R.id.button_Action_Process:
                if(saerch_issue_deatils_point.isActionNeeded()) {
                    MPOS_Update_Issue_New_Action_Process mpos_update_issue_new_action_process = new MPOS_Update_Issue_New_Action_Process();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("Data", saerch_issue_deatils_point);
                    mpos_update_issue_new_action_process.setArguments(bundle2);
                    mpos_update_issue_new_action_process.setTargetFragment(MPOS_Update_Issue_New_Main_Fragment.this, 101);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, mpos_update_issue_new_action_process, "ActionSuggestion").
                            addToBackStack("IssueFristPage")
                            .commit();
                }
                else {
                    new GlobalToast().showToastMessage(requireContext(),"No Action needed");
                }
                break;
            // The session's own image and document lists go along with the point, so the
            // attachment screen can show files added earlier in this visit.
            case R.id.button_Attachment:
                MPOS_Update_Issue_New_Attachment mpos_update_issue_new_attachment = new MPOS_Update_Issue_New_Attachment();
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("Data", saerch_issue_deatils_point);
                bundle3.putSerializable("newImage",ImageFile);
                bundle3.putSerializable("newFile",DocFile);
                bundle3.putBoolean("UpdateReadOnly", UpdateReadOnly);
                mpos_update_issue_new_attachment.setArguments(bundle3);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, mpos_update_issue_new_attachment, "ActionSuggestion").
                        addToBackStack("IssueFristPage")
                        .commit();
                break;
            case R.id.text_Action_Point:

                System.out.println("UPDATEUpdateReadOnly:  "+UpdateReadOnly);

                // The read-only flag picks between the read-only and editable close-point screens;
                // both receive the closure object, which may still be null, and the shared point.
                if(UpdateReadOnly){

                    MPOS_Update_ReadOnlyPointCloser update_point_clouser  = new MPOS_Update_ReadOnlyPointCloser ();
                    Bundle bundle5 = new Bundle();
                    bundle5.putSerializable("Data", update_issue_point);
                    bundle5.putSerializable("CheckData", saerch_issue_deatils_point);
                    bundle5.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    update_point_clouser .setArguments(bundle5);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, update_point_clouser , "ActionSuggestion").
                            addToBackStack("IssueFristPage")
                            .commit();

                }
                else {

                    MPOS_Update_Point_Clouser update_point_clouser = new MPOS_Update_Point_Clouser();
                    Bundle bundle5 = new Bundle();
                    bundle5.putSerializable("Data", update_issue_point);
                    bundle5.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    bundle5.putSerializable("CheckData", saerch_issue_deatils_point);
                    update_point_clouser.setArguments(bundle5);
                    getFragmentManager().beginTransaction().remove(this);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, update_point_clouser, "ActionSuggestion").
                            addToBackStack("IssueFristPage")
                            .commit();

                }

                break;

            // An update is sent only when a closure object exists and chose wrongly assigned,
            // resolved or forward; any other state opens the closure screen instead so the user
            // can pick one.
            case R.id.btn_Save_Issue:
                if (update_issue_point != null) {
                    if (update_issue_point.isWronglyAssignedPoint() || update_issue_point.isResolvedPoint() || update_issue_point.isForwardPoint()) {
                        if (checkConnection(getActivity())) {
                            // Passing this fragment as the callback means the server reply comes
                            // back through onIssue.
                            new CreateIssueTask().updateIssueAPI(getActivity(), update_issue_point, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else {
                        onScreen();
                    }
                } else {
                    onScreen();
                }

                break;

            // Fetches the point's complete-by details first; the propose/revise screen opens from
            // getDeatils only after a successful reply.
            case R.id.text_Revise_completed_by_date:

                onCallApi(ActoinPointId);
                break;
            // The read-only re-open screen gets no arguments; the editable one gets the point, the
            // closure object and the read-only flag.
            case R.id.text_Issue_Repoen:

                if(UpdateReadOnly){

                    MPOS_read_onlyReOpen issue_repoen = new MPOS_read_onlyReOpen();
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, issue_repoen, "ActionSuggestion").
                            addToBackStack("IssueFristPage")
                            .commit();
                }else {
                    MPOS_Upadte_Issue_Reopen_Fragment issue_repoen = new MPOS_Upadte_Issue_Reopen_Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",saerch_issue_deatils_point);
                    bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    bundle.putSerializable("DataUpadte", update_issue_point);
                    issue_repoen.setArguments(bundle);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, issue_repoen, "ActionSuggestion").
                            addToBackStack("IssueFristPage")
                            .commit();
                }
                break;
            // The read-only reference screen gets only the point; the editable one also resets
            // shared reference state and gets the ViewOnly flag as DisplayOnly.
            case R.id.text_Refrence_Point:

                System.out.println("UPDATEUpdateReadOnly: "+UpdateReadOnly);
                if(UpdateReadOnly){

                    Log.d("UPDATEUpdateReadOnly: ", "UpdateReadOnly==");
                    MPOS_Update_Issue_New_Reference_Point_Fragment mpos_update_issu_ref_fragment = new MPOS_Update_Issue_New_Reference_Point_Fragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("Data",saerch_issue_deatils_point);
                    mpos_update_issu_ref_fragment.setArguments(bundle2);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, mpos_update_issu_ref_fragment).addToBackStack("UpdateRefrencePoint")
                            .commit();
                }
                else {

                    Log.d("UPDATEUpdateReadOnly: ", "UpdateReadOnly=1=");
                    CheckBoxAvailability.refranceButtonSaveHideAndShow =true;
                    // The application-wide reference list is emptied before the editable reference
                    // screen opens, so entries from an earlier visit do not carry over into it.
                    spcl_application.update_referencePoinArrayList.clear();

                    if (!spcl_application.update_referencePoinArrayList.isEmpty()) {
                        Log.d("msg", "UpdateReadOnly=2=");
                        this.ActionPointReferenceDetails =(ArrayList<Action_Point_Refrance_Details_Model>)removeDuplicates(spcl_application.getUpdate_referencePoinArrayList());
                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                    }
                    // While CheckBoxAvailability.flag is false, the static reference list is taken
                    // from the point, and the loop only prints each issue number to standard
                    // output.
                    if(!CheckBoxAvailability.flag) {
                        Log.d("msg", "UpdateReadOnly=3=");
                        CheckBoxAvailability.ActionPointReferenceDetails = saerch_issue_deatils_point.getActionPointReferenceDetails();
                        for(Action_Point_Refrance_Details_Model act_DataofIssueNumber :CheckBoxAvailability.ActionPointReferenceDetails ) {
                            System.out.println("DataofIssueNumber : -"+act_DataofIssueNumber.getIssueNumber());

                        }
                    }
                    MPOS_Update_Issue_New_Reference_Point_Fragment mpos_update_issu_ref_fragment = new MPOS_Update_Issue_New_Reference_Point_Fragment();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", saerch_issue_deatils_point);
                    bundle.putBoolean("DisplayOnly", ViewOnly);
                    mpos_update_issu_ref_fragment.setArguments(bundle);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, mpos_update_issu_ref_fragment).addToBackStack("UpdateRefrencePoint")
                            .commit();
                }
                break;
            // The log screen needs only the action point id as a string argument.
            case R.id.text_Issue_Log:

                MPOS_Upadte_Issue_Log_Fragment issue_log = new MPOS_Upadte_Issue_Log_Fragment();
                Bundle bundle9 = new Bundle();
                bundle9.putString("ActionPointId", saerch_issue_deatils_point.getActionPointId());
                issue_log.setArguments(bundle9);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, issue_log, "ActionSuggestion").
                        addToBackStack("IssueFristPage")
                        .commit();

                break;
            // Same steps as the back-key handler in onCreateView, so the toolbar back arrow and
            // the device back key leave the screen the same way.
            case R.id.img_Back:

                Constants.isReferencePointClickable=true;
                Constants.isClickFromInspecionPO=false;

                if(Constants.isClickFromInPO){
                    Context theContext = MPOS_Update_Issue_New_Main_Fragment.this.getContext();
                    Constants.isClickFromInPO = false;
                    if (theContext instanceof ActionInspection) {
                        Constants.isClickFromInPO = false;
                        ((ActionInspection) theContext).finishActivity();
                    }
                }
                else {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
                break;

        }
    }

    /**
     * Opens the closure screen with this fragment as target, so the closure chosen there can reach
     * isUpadtedObject; it also replaces the bundle field with the new argument bundle.
     */
    private void onScreen() {
        Update_Point_Clouser update_point_clouser = new Update_Point_Clouser();
        bundle = new Bundle();
        bundle.putSerializable("Data", update_issue_point);
        bundle.putSerializable("CheckData", saerch_issue_deatils_point);
        update_point_clouser.setArguments(bundle);
        update_point_clouser.setTargetFragment(MPOS_Update_Issue_New_Main_Fragment.this, 101);
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                .add(R.id.fl_actionInspection, update_point_clouser, "ActionSuggestion").
                addToBackStack("IssueFristPage")
                .commit();
    }

    /**
     * Called by child screens with the closure they built; the ids are copied from the shared
     * point so the update sent from the save button always names this point and its meeting.
     */
    @Override
    public void isUpadtedObject(Update_Issue_Point_Closure updated_issue_point) {
        this.update_issue_point = updated_issue_point;

        update_issue_point.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        update_issue_point.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        update_issue_point.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());


    }

    /**
     * Returns true only when an active network exists and is Wi-Fi or mobile; any other network
     * type, or no active network, returns false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Handles the reply to updateIssueAPI: the server message is always shown as a toast when it
     * parses, success queues the session's files, and failure may log the user out.
     */
    @Override
    public void onIssue(String responseofUpdateIssueRequest) {
        try {
            JSONObject jsonObject = new JSONObject(responseofUpdateIssueRequest);
            // getBoolean and getString throw when a key is missing or of the wrong type; the catch
            // below then only prints, so no toast appears and no files are queued.
            boolean responseofUpdateIssue =jsonObject.getBoolean("IsSuccessful");
            String Message = jsonObject.getString("Message");
            new GlobalToast().showToastMessage(getActivity(), Message);

            StringBuffer sb = new StringBuffer();
            String  ActionPointId="";

            if (responseofUpdateIssue){

                JSONArray jsonArray= jsonObject.getJSONArray("Data");
                for (int i = 0 ; i <jsonArray.length();i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    ActionPointId=  jsonObject2.getString("ActionPointId");
                    // Builds one id:actionById; pair per returned entry; for entries (5, 9) and
                    // (6, 11) the string is 5:9;6:11; and ActionPointId ends as 6, the last entry.
                    sb.append(ActionPointId + ":" + jsonObject2.getString("PointActionbyId") + ";");
                }
                // Only the last ActionPointId is passed on, while the full pair string goes with
                // every queued file; an empty Data array sends an empty id and an empty string.
                ImgeUpload(true, ActionPointId, sb.toString());
            }

            else {
                // A failed reply whose message checkForTokenInvalid recognises ends the session;
                // any other failure only leaves the toast already shown.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }
    /**
     * Despite the name, nothing is sent over the network here: each file becomes a JSON request
     * row in the local database, and the upload service is started only on Wi-Fi.
     */
    private void ImgeUpload(boolean IsOffline, String projectId, String PointActionById ) {
        if (IsOffline){

            try {
                for(int i =0;i<ImageFile.size();i++)
                {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(ImageFile.get(i).getImageBase64());
                        uploadImageModel.setFileName(ImageFile.get(i).getFileName());
                        // The projectId argument, the last ActionPointId from the reply, goes into
                        // ProcessId; ProjectId and ModuleId are fixed to "0".
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(projectId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(ImageFile.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(PointActionById);
                        uploadImageModel.setSection("ActionPoint");
                        // Each image is written as its own row under the shared GUID; a failure on
                        // one file is printed and the loop moves to the next.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(),
                                            uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                for (int j = 0; j < DocFile.size() ; j++ ){

                    try {
                        UploadImageModel  uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(DocFile.get(j).getFileBase64());
                        uploadImageModel.setFileName(DocFile.get(j).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(projectId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(DocFile.get(j).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(PointActionById);
                        uploadImageModel.setSection("ActionPoint");
                        // Documents are stored the same way as images, except that they take the
                        // file's own base64 and description and pass "false" where images pass
                        // "true".
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(),
                                uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Off Wi-Fi no service is started here and the queued rows simply stay in the
                // database.
                if(Connectivity.isConnectedWifi(getActivity())){
                    Intent mIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(mIntent);



                }
                // Flag 0 pops everything above the entry named IssueMainPage and keeps that entry,
                // so the user lands back on that screen.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

            } catch (Exception pEx) {
                pEx.printStackTrace();
            }
        }

        // Runs whether or not files were queued; when IsOffline is false this pop is the only
        // thing the method does.
        getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
    }

    /**
     * Keeps two copies of the new files: the point's lists hold every attachment, while ImageFile
     * and DocFile hold only those added in this visit. For example, a point with 2 images plus 1
     * new one ends with 3 on the point and 1 in ImageFile.
     */
    @Override
    public void onAddAttachment(ArrayList<SD_Best_Practices_Image_Attachments_Model> addImageFile, ArrayList<SD_Best_Practices_Document_Attachments_Model> addDocFile) {

        // When the point already has a list, the new items are appended to that same list before
        // it is set back; with no list, the incoming list object itself becomes the point's list.
        if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
            ArrayList<SD_Best_Practices_Image_Attachments_Model> attachments_model_list = saerch_issue_deatils_point.getSd_best_practices_image();
            attachments_model_list.addAll(addImageFile);
            saerch_issue_deatils_point.setSd_best_practices_image(attachments_model_list);

        }
        else {
            saerch_issue_deatils_point.setSd_best_practices_image(addImageFile);
        }

        if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
            ArrayList<SD_Best_Practices_Document_Attachments_Model> model_list = saerch_issue_deatils_point.getSd_best_practices_document();
            model_list.addAll(addDocFile);
            saerch_issue_deatils_point.setSd_best_practices_document(model_list);

        }
        else {
            saerch_issue_deatils_point.setSd_best_practices_document(addDocFile);
        }

        ImageFile.addAll(addImageFile);
        DocFile.addAll(addDocFile);
    }
    /**
     * Filled by removeDuplicates from the application's reference list and then set on the shared
     * point.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<Action_Point_Refrance_Details_Model>();

    /**
     * Two references compare as equal when their issue numbers match ignoring case; the rest are
     * sorted by issue number. A later reference equal to one already placed is not added.
     */
    public List<Action_Point_Refrance_Details_Model> removeDuplicates(List<Action_Point_Refrance_Details_Model> list) {
        Set<Action_Point_Refrance_Details_Model> set = new TreeSet<Action_Point_Refrance_Details_Model>(new Comparator<Action_Point_Refrance_Details_Model>() {
            @Override
            public int compare(Action_Point_Refrance_Details_Model o1, Action_Point_Refrance_Details_Model o2) {
                return o1.getIssueNumber().compareToIgnoreCase(o2.getIssueNumber());
            }

        });
        // Adding in list order keeps the first of each case-insensitive match; for issue numbers
        // B, a, A the result is a, B. Issue numbers must be non-null, since compareToIgnoreCase is
        // called on them.
        set.addAll(list);

        final List<Action_Point_Refrance_Details_Model> newList = new ArrayList<Action_Point_Refrance_Details_Model>(set);
        return newList;
    }

    /**
     * Both ids are encrypted before the request; with no usable connection only a toast appears,
     * and the loader is not shown.
     */
    private void onCallApi(String actionPointId) {
        String ActionPointId = spcl_universalFunctions.getEncryptedID(actionPointId);
        String encUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if (checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
            fetchIssueDetailsTask.fetchData(getActivity(), ActionPointId, encUserId, this);

        } else {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }
    /**
     * Callback from FetchIssueDetailsTask: on a successful reply it rebuilds the access flags from
     * the fresh data and opens the propose/revise complete-by screen.
     */
    @Override
    public void getDeatils(boolean isSuccefullOfcall, String responseofActionPoint) {

        // A failed call changes nothing here but the loader, which is hidden in every case.
        if (isSuccefullOfcall) {
            try {
                JSONObject jsonObject = new JSONObject(responseofActionPoint);
                boolean status = jsonObject.getBoolean("IsSuccessful");
                // The message is read only so that a reply without one throws here and never opens
                // the screen.
                jsonObject.getString("Message");
                Saerch_Issue_Deatils_Point issue_deatils_point = new Saerch_Issue_Deatils_Point();

                System.out.println("The data is 4" + responseofActionPoint);
                System.out.println("The data is 5 " + responseofActionPoint);

                if (status) {
                    JSONObject Jsonobject2 = jsonObject.getJSONObject("Data");

                    // These chained reads keep nothing; they only make a reply without
                    // addActionPointDto, ActionPointAccess or SelectedPointByDetailsDto throw,
                    // which the catch below turns into no navigation.
                    Jsonobject2.getJSONObject("addActionPointDto").getJSONObject("ActionPointAccess");

                    Jsonobject2.getJSONObject("SelectedPointByDetailsDto");
                    // The change-request object supplies the ids and the previous complete-by
                    // date; getInt, getString and getBoolean throw on missing keys, so each of
                    // these fields is required.
                    JSONObject jsonObject6 = Jsonobject2.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    issue_deatils_point.setCompleteByDateChangeRequestId(jsonObject6.getInt("CompleteByDateChangeRequestId"));
                    issue_deatils_point.setIssueId(jsonObject6.getInt("ActionPointId"));
                    JSONObject jsonObject7 = jsonObject6.getJSONObject("CompleteByDateProposedDetails");
                    issue_deatils_point.setPreviousCompleteByDate(jsonObject7.getString("PreviousCompleteByDate"));
                    // isNull is true for a missing key or a JSON null; the fallback "non" matches
                    // none of the three access values, so setValues hides the complete-by row.
                    if(!jsonObject6.isNull("ProposeOrReviseAccess")) {
                        issue_deatils_point.setProposeOrReviseAccess(jsonObject6.getString("ProposeOrReviseAccess"));
                    }
                    else {
                        issue_deatils_point.setProposeOrReviseAccess("non");
                    }
                    issue_deatils_point.setSpaceAdmin(jsonObject6.getBoolean("IsSpaceAdmin"));
                    // setValues must run before the bundle is built, because the three flags it
                    // sets are copied into the arguments below.
                    setValues(issue_deatils_point);

                    // The pending-request flags are fixed to false and isFromSearch to true here;
                    // only the three access flags vary with the fetched data.
                    Bundle bundle = new Bundle();
                    bundle.putInt("ActionPointId", issue_deatils_point.getIssueId());
                    bundle.putInt("CompleteByDateChangeRequestId", issue_deatils_point.getCompleteByDateChangeRequestId());
                    bundle.putString("PreviousCompletByDate", issue_deatils_point.getPreviousCompleteByDate());
                    bundle.putBoolean("isProposeCompletedBydate", isProposeCompletedBydate);
                    bundle.putBoolean("isReviseCompletedBydate", isReviseCompletedBydate);
                    bundle.putBoolean("isFromApproveOnlyFromPending", false);
                    bundle.putBoolean("isFromRejectOnlyFromPending", false);
                    bundle.putBoolean("isProposeCompletedBydateWithApproveReject", isProposeCompletedBydateWithApproveReject);
                    bundle.putBoolean("havePendingReq", false);
                    bundle.putBoolean("isFromSearch", true);
                    CommonProposeOrReviseCompleteByFragment commonProposeOrReviseCompleteByFragment = new CommonProposeOrReviseCompleteByFragment();
                    commonProposeOrReviseCompleteByFragment.setArguments(bundle);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, commonProposeOrReviseCompleteByFragment).addToBackStack("reviseCompleted")
                            .commit();

                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Applies the same access mapping as the end of init, but to freshly fetched data: Propose
     * sets only isProposeCompletedBydate, Revise only isProposeCompletedBydateWithApproveReject,
     * AutoApproval only isReviseCompletedBydate. The access string must be non-null, which
     * getDeatils ensures with its fallback.
     */
    public void setValues(Saerch_Issue_Deatils_Point object) {
        if(!object.isSpaceAdmin()) {
            if (object.getProposeOrReviseAccess().equalsIgnoreCase("Propose")) {
                isProposeCompletedBydate = true;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = false;
                textview_Revise_completed_by_date.setText("Propose Complete By Date");
            } else if (object.getProposeOrReviseAccess().equalsIgnoreCase("Revise")) {
                 isProposeCompletedBydate = false;
                 isReviseCompletedBydate = false;
                 isProposeCompletedBydateWithApproveReject = true;
                textview_Revise_completed_by_date.setText("Revise Complete By Date");
            } else if (object.getProposeOrReviseAccess().equalsIgnoreCase("AutoApproval")) {
                 isProposeCompletedBydate = false;
                 isReviseCompletedBydate = true;
                 isProposeCompletedBydateWithApproveReject = false;
                textview_Revise_completed_by_date.setText("Revise Complete By Date");

            } else {
                text_Revise_completed_by_date.setVisibility(View.GONE);
                revised_line.setVisibility(View.GONE);
                revised_pluse_icon.setVisibility(View.GONE);
            }
        }
        else {
            text_Revise_completed_by_date.setVisibility(View.GONE);
            revised_line.setVisibility(View.GONE);
            revised_pluse_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the global dialog flag again once the activity exists, in addition to the reset done
     * in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Constants.checkForDialog = false;
    }
}

/*
 * Shows one inspection point or observation as a menu of sections and opens each section as a
 * child fragment in Action_view_issue_container. onCreateView reads launch flags from the
 * arguments and takes the selected point from the application object. init then wires the rows and
 * sets their visibility from the point's status, raiser and propose/revise access. The implemented
 * callbacks bring results back: isUpadtedObject stores a closure update, onAddAttachment collects
 * new files, onIssue handles the update API reply, and getDeatils handles the complete-by-date
 * details. After a successful save, the collected attachments are queued in the local database
 * under one GUID and uploaded by a service when on Wi-Fi.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import zenvario.spcl.mobileapp.fragments.action.issue.update.Upadte_Issue_Action_By_Fragment;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Upadte_Issue_Log_Fragment;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Upadte_Issue_Reopen_Fragment;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Upadte_Issue_Scroll_Fragment;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Issue_Action_By_Process;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Issue_Action_Raised_By;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Issue_Refrance_Point_Fragment;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Point_Clouser;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_ReadOnlyFragment;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_ReadOnlyPointCloser;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_issue_Attachment_Fragment;
import zenvario.spcl.mobileapp.fragments.action.issue.update.read_onlyReOpen;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action.request.CommonProposeOrReviseCompleteByFragment;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.UploadImageModel;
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
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class Create_IPOS_Issue_Main_Fragment extends Fragment implements View.OnClickListener
        ,inUpdateIssuePoint, onAddIssue, inAttachment , onIssuefetchDeatils {
    private LinearLayout button_Create_Issue;
    private LinearLayout button_Search_ActionBy;
    /**
     * Closure update handed in through isUpadtedObject; stays null until then, and btn_Save_Issue
     * and text_Action_Point pass it on as it is, null included.
     */
    private Update_Issue_Point_Closure update_issue_point;
    private LinearLayout text_Action_Process;
    private LinearLayout text_Action_Raised_By;
    private LinearLayout text_Action_Point;
    private LinearLayout text_Action_Attchment;

    /**
     * Random id made once in onCreateView; every attachment row queued by ImgeUpload during this
     * fragment's life shares it.
     */
    private String GUID;
    private Bundle bundle;
    private LinearLayout text_Issue_Log;
    private TextView textView_Title;
    private Button btn_Save_Issue;
    private LinearLayout text_Refrence_Point;
    private RelativeLayout rlTop;
    private LinearLayout text_Issue_Repoen;
    private LinearLayout ll_closer_block, text_Revise_completed_by_date;
    private RelativeLayout rl_Reopen;
    View revised_line;
    ImageView revised_pluse_icon;
    /**
     * Files added through onAddAttachment and not yet uploaded; ImgeUpload turns each one into an
     * offline upload request.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFile = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile = new ArrayList<>();
    private SPCL_Application spcl_application;
    /**
     * True when the arguments carry a "Notification_List" key; copied onto the shared point in
     * onCreateView.
     */
    private boolean isNotification = false;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    ImageView iv_icpointobservation_des, iv_icpointobservation_closr, iv_icpointobservation_log, iv_icreferncepoint,
            iv_icproposecompelet_date, iv_reopenIssue, img_Back;
    String colorTheme, ActoinPointId;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Sent to the editable reference point screen as "DisplayOnly".
     */
    private boolean ViewOnly = false;
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    private TextView textview_Revise_completed_by_date;
    /**
     * Set together by init or setValues from the propose/revise access, with at most one of the
     * three true, and forwarded to the complete-by-date form in getDeatils.
     */
    boolean isProposeCompletedBydate, isReviseCompletedBydate, isProposeCompletedBydateWithApproveReject;
    /**
     * Launch flag that picks the read-only variants of the closure, reopen and reference point
     * screens and hides the complete-by-date row in init.
     */
    boolean UpdateReadOnly = false;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Log.d("enterdd","sdasda");
        View v = inflater.inflate(R.layout.main_issue_search_page, null);





        // Without arguments, all three flags keep their false defaults.
        bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("Notification_List")) {

                isNotification = true;

            }

            UpdateReadOnly  = bundle.getBoolean("UpdateReadOnly");
            ViewOnly = bundle.getBoolean("ViewOnly");

        }


        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());


        // The application must already hold the selected point, because its getters are called
        // here without a null check.
        saerch_issue_deatils_point = ((SPCL_Application) getActivity().getApplication()).getSaerchIssueDeatilsPoints();

        ActoinPointId =   saerch_issue_deatils_point.getActionPointId();



        if (bundle != null) ViewOnly = bundle.getBoolean("ViewOnly");
        saerch_issue_deatils_point.setFromNotification(isNotification);
        // A fresh GUID for each created view groups this session's attachment uploads.
        GUID = UUID.randomUUID().toString();


        init(v);
        // Consume clicks so they don't reach the fragment underneath
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        textView_Title.setText("Point / Observation Number :" + saerch_issue_deatils_point.getPointNumber());

       // The theme drawable and the colour string come from SPCL_UniversalFunctions, and the
       // colour string is reused for every tint in applyTheme.
       rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme );


        return v;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so colorTheme
     * must be a colour such as "#RRGGBB".
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        iv_icpointobservation_des.setColorFilter(Color.parseColor(colorTheme));
        iv_icpointobservation_des.setColorFilter(Color.parseColor(colorTheme));
        iv_icpointobservation_closr.setColorFilter(Color.parseColor(colorTheme));
        iv_icpointobservation_log.setColorFilter(Color.parseColor(colorTheme));
        iv_icreferncepoint.setColorFilter(Color.parseColor(colorTheme));
        iv_icproposecompelet_date.setColorFilter(Color.parseColor(colorTheme));
        iv_reopenIssue.setColorFilter(Color.parseColor(colorTheme));


    }

    /**
     * Binds the views, registers this fragment as the click listener, then sets visibility in
     * three independent passes: action/save rows, the reopen block, and the complete-by-date row.
     */
    private void init(View view) {

        rlTop = view.findViewById(R.id.rlTop);
        rl_Reopen = view.findViewById(R.id.rl_Reopen);
        ll_closer_block = view.findViewById(R.id.ll_closer_block);
        textView_Title = view.findViewById(R.id.textView_Title);
        textview_Revise_completed_by_date = view.findViewById(R.id.textview_Revise_completed_by_date);
        button_Create_Issue = view.findViewById(R.id.button_Create_Issue);
        button_Search_ActionBy = view.findViewById(R.id.button_Search);
        text_Action_Process = view.findViewById(R.id.text_Action_Process);
        text_Action_Raised_By = view.findViewById(R.id.text_Action_Raised_By);
        text_Action_Point = view.findViewById(R.id.text_Action_Point);
        text_Action_Attchment = view.findViewById(R.id.text_Action_Attchment);
        text_Issue_Log = view.findViewById(R.id.text_Issue_Log);
        btn_Save_Issue = view.findViewById(R.id.btn_Save_Issue);
        text_Refrence_Point =  view.findViewById(R.id.text_Refrence_Point);
        text_Revise_completed_by_date = view.findViewById(R.id.text_Revise_completed_by_date);
        revised_line = view.findViewById(R.id.revised_line);
        revised_pluse_icon = view.findViewById(R.id.revised_pluse_icon);
        img_Back = view.findViewById(R.id.img_Back);
        iv_icpointobservation_des = view.findViewById(R.id.iv_icpointobservation_des);
        iv_icpointobservation_closr = view.findViewById(R.id.iv_icpointobservation_closr);
        iv_icpointobservation_log = view.findViewById(R.id.iv_icpointobservation_log);
        iv_icreferncepoint = view.findViewById(R.id.iv_icreferncepoint);
        iv_icproposecompelet_date = view.findViewById(R.id.iv_icproposecompelet_date);
        iv_reopenIssue = view.findViewById(R.id.iv_reopenIssue);
        text_Refrence_Point.setOnClickListener(this);
        btn_Save_Issue.setOnClickListener(this);
        text_Issue_Repoen = view.findViewById(R.id.text_Issue_Repoen);
        button_Create_Issue.setOnClickListener(this);
        button_Search_ActionBy.setOnClickListener(this);
        text_Action_Process.setOnClickListener(this);
        text_Action_Raised_By.setOnClickListener(this);
        text_Action_Point.setOnClickListener(this);
        text_Action_Attchment.setOnClickListener(this);
        text_Issue_Log.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        text_Revise_completed_by_date.setOnClickListener(this);



        // This first visibility of text_Action_Point is overridden below whenever the status is
        // not "Resolved".
        if (saerch_issue_deatils_point.isActionNeeded()) {
            text_Action_Point.setVisibility(View.VISIBLE);
        } else {

            text_Action_Point.setVisibility(View.GONE);

        }

        if(UpdateReadOnly){
            text_Revise_completed_by_date.setVisibility(View.GONE);
        }else {
            text_Revise_completed_by_date.setVisibility(View.VISIBLE);

        }
        // Both branches hide the save button; the status and action flags decide only whether the
        // action point row shows.
        if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
            btn_Save_Issue.setVisibility(View.GONE);
        } else {
            if (saerch_issue_deatils_point.isDoActionPointForward() || saerch_issue_deatils_point.isDoActionPointResolved()
                    || saerch_issue_deatils_point. isDoActionPointWronglyAssigned()) {
                btn_Save_Issue.setVisibility(View.GONE);
                text_Action_Point.setVisibility(View.VISIBLE);
            } else {
                btn_Save_Issue.setVisibility(View.GONE);
                text_Action_Point.setVisibility(View.GONE);
            }
        }

        // Reopen is offered only when an action is needed, the point is Resolved, the current user
        // raised it, a resolution date exists, and at most 6 whole days have passed since it.
        if (saerch_issue_deatils_point.isActionNeeded()) {
            if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(Constants.USER_ID)) {
                    if (!TextUtils.isEmpty(saerch_issue_deatils_point.getResolutionDate())) {
                        // If either date fails to parse, dayDifference returns 0, which passes the
                        // six-day check.
                        long selectedDates = dayDifference(saerch_issue_deatils_point.getResolutionDate(), saerch_issue_deatils_point.getCyrrent_Date());
                        if (selectedDates <= 6) {
                            /************************ Make visible Reopen Issue ***************************/
                            rl_Reopen.setVisibility(View.VISIBLE);
                            text_Issue_Repoen.setVisibility(View.VISIBLE);
                            // The reopen row gets its click listener only here, so outside this
                            // case tapping it does nothing.
                            text_Issue_Repoen.setOnClickListener(this);

                        }
                    }
                }

            } else {
                // In the Resolved branch, when the raiser or date checks fail, rl_Reopen keeps the
                // visibility it has in the layout.
                rl_Reopen.setVisibility(View.GONE);
            }
        } else {
            rl_Reopen.setVisibility(View.GONE);
        }
        // Space admins never see the complete-by-date row. For others, "Propose" sets only
        // isProposeCompletedBydate, "Revise" sets only the approve/reject flag, "AutoApproval"
        // sets only isReviseCompletedBydate, and anything else or null hides the row with its
        // divider and icon.
        if(!saerch_issue_deatils_point.isSpaceAdmin()) {
            if (saerch_issue_deatils_point.getProposeOrReviseAccess() != null) {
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
                    isProposeCompletedBydate = false;
                    isReviseCompletedBydate = true;
                    isProposeCompletedBydateWithApproveReject = false;

                    textview_Revise_completed_by_date.setText("Revise Complete By Date");
                } else {
                    text_Revise_completed_by_date.setVisibility(View.GONE);
                    revised_line.setVisibility(View.GONE);
                    revised_pluse_icon.setVisibility(View.GONE);
                }
            }else {
                text_Revise_completed_by_date.setVisibility(View.GONE);
                revised_line.setVisibility(View.GONE);
                revised_pluse_icon.setVisibility(View.GONE);
            }
        }else {
            text_Revise_completed_by_date.setVisibility(View.GONE);
            revised_line.setVisibility(View.GONE);
            revised_pluse_icon.setVisibility(View.GONE);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        button_Create_Issue.setEnabled(true);
        text_Action_Point.setEnabled(true);
        text_Issue_Log.setEnabled(true);
        text_Refrence_Point.setEnabled(true);
        text_Issue_Repoen.setEnabled(true);
    }



    @Override
    public void onResume() {
        super.onResume();
        button_Create_Issue.setEnabled(true);

        text_Action_Point.setEnabled(true);
        text_Issue_Log.setEnabled(true);
        text_Refrence_Point.setEnabled(true);
        text_Issue_Repoen.setEnabled(true);
    }

    /**
     * Parses both strings as dd/MM/yyyy and returns the whole days between them in either order; a
     * six-day gap is 518,400,000 ms / 86,400,000 = 6, and integer division drops any part day.
     */
    private long dayDifference(String getResolutionDate, String cyrrent_date) {
        long day = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            java.util.Date date1 = sdf.parse(getResolutionDate);
            java.util.Date date2 = sdf.parse(cyrrent_date);
            // Math.abs makes the order of the two dates irrelevant.
            long diff = Math.abs(date2.getTime() - date1.getTime());
            day = diff / (1000 * 60 * 60 * 24);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return day;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Save_Issue:
                // The update API is called only for a stored closure update marked wrongly
                // assigned, resolved or forwarded. Otherwise the closure screen opens so the user
                // can make one.
                if (update_issue_point != null) {
                    if (update_issue_point.isWronglyAssignedPoint() || update_issue_point.isResolvedPoint() ||
                            update_issue_point.isForwardPoint()) {


                        if (checkConnection(getActivity())) {
                            CreateIssueTask createIssueTask = new CreateIssueTask();
                            // The task reports back through onIssue on this fragment.
                            createIssueTask.updateIssueAPI(getActivity(), update_issue_point, this);
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            String message = getResources().getString(R.string.no_internet_connection_msg);
                            globalToast.showToastMessage(getActivity(), message);

                        }

                    } else {
                        onScreen();

                    }


                } else {
                    onScreen();

                }

                break;
            case R.id.button_Create_Issue:
                // Opens the scroll screen only while the global Constants.isClick is true;
                // otherwise the tap is ignored.
                if (Constants.isClick) {
                    Fragment fragment = new Upadte_Issue_Scroll_Fragment();
                    Bundle bundle = new Bundle();
                    bundle.clear();
                    bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);

                    fragment.setArguments(bundle);
                    // Unlike the other rows this uses replace and commitAllowingStateLoss, so this
                    // fragment's view is removed until Back is pressed.
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .replace(R.id.Action_view_issue_container, fragment, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commitAllowingStateLoss();

                }
                break;
            case R.id.button_Search:

                Fragment fragment = new Upadte_Issue_Action_By_Fragment();
                // This local bundle shadows the field, which stays unchanged.
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", saerch_issue_deatils_point);
                bundle.putBoolean("UpdateReadOnly",UpdateReadOnly);

                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .replace(R.id.Action_view_issue_container, fragment, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commitAllowingStateLoss();
                break;
            case R.id.img_Back:
                getActivity().onBackPressed();
                break;
            case R.id.text_Action_Attchment:
                Update_issue_Attachment_Fragment update_issue_attachment_fragment = new Update_issue_Attachment_Fragment();
                // Registers this fragment so files picked on the attachment screen come back
                // through onAddAttachment.
                update_issue_attachment_fragment.inSetAttachment(this);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("Data", saerch_issue_deatils_point);
                // The lists not yet uploaded are passed so the attachment screen can show them
                // with the point's existing files.
                bundle1.putSerializable("newImage", ImageFile);
                bundle1.putSerializable("newFile", DocFile);
                bundle1.putBoolean("UpdateReadOnly", UpdateReadOnly);


                update_issue_attachment_fragment.setArguments(bundle1);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_view_issue_container, update_issue_attachment_fragment, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();
                break;
            case R.id.text_Action_Point:
                System.out.println("UPDATEUpdateReadOnly:  "+UpdateReadOnly);

                // Read-only and editable closure screens get the same "Data" and "CheckData"
                // extras; only the fragment class differs.
                if(UpdateReadOnly){
                    Update_ReadOnlyPointCloser update_point_clouser1 = new Update_ReadOnlyPointCloser();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("Data", update_issue_point);
                    bundle2.putSerializable("CheckData", saerch_issue_deatils_point);
                    bundle2.putBoolean("UpdateReadOnly",UpdateReadOnly);
                    update_point_clouser1.setArguments(bundle2);
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.Action_view_issue_container, update_point_clouser1, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commit();
                }else {
                    Update_Point_Clouser update_point_clouser = new Update_Point_Clouser();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("Data", update_issue_point);
                    bundle2.putBoolean("UpdateReadOnly",UpdateReadOnly);
                    bundle2.putSerializable("CheckData", saerch_issue_deatils_point);
                    update_point_clouser.setArguments(bundle2);
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.Action_view_issue_container, update_point_clouser, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commit();
                }


                break;

            case R.id.text_Action_Process:
                Update_Issue_Action_By_Process update_issue_action_by_process = new Update_Issue_Action_By_Process();
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("Data", saerch_issue_deatils_point);
                update_issue_action_by_process.setArguments(bundle4);
                // Request code 101 lets the opened screen reach this fragment through
                // getTargetFragment.
                update_issue_action_by_process.setTargetFragment(this, 101);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_view_issue_container, update_issue_action_by_process, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();
                break;

            case R.id.text_Action_Raised_By:
                Update_Issue_Action_Raised_By update_issue_action_raised_by = new Update_Issue_Action_Raised_By();
                Bundle bundle5 = new Bundle();
                bundle5.putSerializable("Data", saerch_issue_deatils_point);
                update_issue_action_raised_by.setArguments(bundle5);
                update_issue_action_raised_by.setTargetFragment(this, 101);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_view_issue_container, update_issue_action_raised_by, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();
                break;
            case R.id.text_Issue_Log:
                Upadte_Issue_Log_Fragment upadte_issue_log_fragment = new Upadte_Issue_Log_Fragment();
                Bundle bundle3 = new Bundle();
                // The log screen needs only the action point id, not the whole point.
                bundle3.putString("ActionPointId", saerch_issue_deatils_point.getActionPointId());
                upadte_issue_log_fragment.setArguments(bundle3);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_view_issue_container, upadte_issue_log_fragment, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();
                break;
            case R.id.text_Issue_Repoen:
               // The read-only reopen screen is opened without arguments.
               if (UpdateReadOnly){
                   read_onlyReOpen readOnly = new read_onlyReOpen();
                   getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                           .add(R.id.Action_view_issue_container, readOnly, "ActionSuggestion")
                           .addToBackStack("IssueFristPage")
                           .commit();

               }else {
                   Upadte_Issue_Reopen_Fragment upadte_issue_reopen_fragment = new Upadte_Issue_Reopen_Fragment();
                   Bundle bundle6 = new Bundle();
                   bundle6.putSerializable("data", saerch_issue_deatils_point);
                   bundle6.putBoolean("UpdateReadOnly", UpdateReadOnly);
                   bundle6.putSerializable("DataUpadte", update_issue_point);

                   upadte_issue_reopen_fragment.setArguments(bundle6);
                   getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                           .add(R.id.Action_view_issue_container, upadte_issue_reopen_fragment, "ActionSuggestion")
                           .addToBackStack("IssueFristPage")
                           .commit();
               }

                break;
            case R.id.text_Refrence_Point:

                System.out.println("UPDATEUpdateReadOnly: "+UpdateReadOnly);
                if(UpdateReadOnly){
                    Log.d("UPDATEUpdateReadOnly: ","UpdateReadOnly==");
                    Update_ReadOnlyFragment update_issue_refrance_point_fragment  = new Update_ReadOnlyFragment();
                    Bundle bundle7 = new Bundle();
                    bundle7.putSerializable("Data", saerch_issue_deatils_point);
                    update_issue_refrance_point_fragment.setArguments(bundle7);
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.Action_view_issue_container, update_issue_refrance_point_fragment )
                            .addToBackStack("UpdateRefrencePoint")
                            .commit();


                }else {
                    Log.d("UPDATEUpdateReadOnly: ","UpdateReadOnly=1=");
                    // Static flag read elsewhere; set to true each time the editable reference
                    // point screen opens.
                    CheckBoxAvailability.refranceButtonSaveHideAndShow= true;


                    // References collected in the application list are deduplicated by issue
                    // number and become the point's reference list. Clearing the shared list
                    // afterwards means each batch is applied once.
                    if (! spcl_application.update_referencePoinArrayList.isEmpty()){
                        Log.d("msg","UpdateReadOnly=2=");
                        ActionPointReferenceDetails = (ArrayList<Action_Point_Refrance_Details_Model>) removeDuplicates(spcl_application.getUpdate_referencePoinArrayList());

                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        spcl_application.update_referencePoinArrayList.clear();

                    }

                    // While CheckBoxAvailability.flag is false, the static reference list is
                    // reseeded from the point. The loop below only prints the issue numbers.
                    if (!CheckBoxAvailability.flag){

                        Log.d("msg","UpdateReadOnly=3=");
                        CheckBoxAvailability.ActionPointReferenceDetails = saerch_issue_deatils_point.getActionPointReferenceDetails();


                        for (Action_Point_Refrance_Details_Model action_point_refrance_details_model : CheckBoxAvailability.ActionPointReferenceDetails){
                            System.out.println("DataofIssueNumber : -" + action_point_refrance_details_model.getIssueNumber());

                        }
                    }

                    Update_Issue_Refrance_Point_Fragment update_issue_refrance_point_fragment1  = new Update_Issue_Refrance_Point_Fragment();
                    Bundle bundle7 = new Bundle();
                    bundle7.putSerializable("Data", saerch_issue_deatils_point);
                    bundle7.putBoolean("DisplayOnly", ViewOnly);
                    update_issue_refrance_point_fragment1.setArguments(bundle7);
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.Action_view_issue_container, update_issue_refrance_point_fragment1 )
                            .addToBackStack("UpdateRefrencePoint")
                            .commit();

                }

            break;
            case R.id.text_Revise_completed_by_date:

                // Fetches the current complete-by-date request before the form opens; getDeatils
                // then opens the form.
                onCallApi(ActoinPointId);

                break;
        }
    }

    /**
     * Opens the editable closure screen with request code 101 for callbacks. It reuses the bundle
     * field, replacing the launch arguments it held, and sends no UpdateReadOnly flag.
     */
    private void onScreen() {
        Update_Point_Clouser update_point_clouser = new Update_Point_Clouser();

        bundle = new Bundle();
        bundle.putSerializable("Data", update_issue_point);
        bundle.putSerializable("CheckData", saerch_issue_deatils_point);
        update_point_clouser.setArguments(bundle);
        update_point_clouser.setTargetFragment(this, 101);
        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                .add(R.id.Action_view_issue_container, update_point_clouser, "ActionSuggestion")
                .addToBackStack("IssueFristPage")
                .commit();



    }

    @Override
    public void isUpadtedObject(Update_Issue_Point_Closure update_issue_point) {

        this.update_issue_point = update_issue_point;
        this.update_issue_point.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        this.update_issue_point.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        this.update_issue_point.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
    }

    /**
     * Returns true only when an active network exists and is Wi-Fi or mobile; any other network
     * type, or none, counts as offline.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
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
    public void onIssue(String mStatusResponce) {
        try {
            // Any parse error, such as a missing key or malformed JSON, is caught at the end and
            // only logged, so nothing further happens.
            JSONObject jsonObj = new JSONObject(mStatusResponce);
            boolean success = jsonObj.getBoolean("IsSuccessful");
            String Message = jsonObj.getString("Message");
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), Message);


            StringBuffer stringBuffer = new StringBuffer();
            String ActionPointId = "";


            if (success) {
                JSONArray jsonArray = jsonObj.getJSONArray("Data");

                // Builds "ActionPointId:PointActionbyId;" for each entry, e.g. entries (12, 5) and
                // (12, 9) give "12:5;12:9;". Only the last entry's ActionPointId reaches
                // ImgeUpload.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ActionPointId = jsonObject.getString("ActionPointId");
                    stringBuffer.append(ActionPointId + ":" + jsonObject.getString("PointActionbyId") + ";");
                }

                ImgeUpload(true, ActionPointId, stringBuffer.toString());


            } else {
                // When the failure message marks the token as invalid, the user is logged out.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes one offline upload request per collected image, then per document, into the database,
     * then starts ExecuteAttachmentsService only on Wi-Fi. On other connections the rows stay
     * queued.
     */
    private void ImgeUpload(boolean success, String actionPointId, String pointActionById) {
        if (success) {
            try {

                //image file
                for (int i = 0; i < ImageFile.size(); i++) {
                    // Each file has its own try, so one failing file is logged and skipped without
                    // stopping the rest.
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();

                        uploadImageModel.setBase64String(ImageFile.get(i).getImageBase64());
                        uploadImageModel.setFileName(ImageFile.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(actionPointId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(ImageFile.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(pointActionById);
                        uploadImageModel.setSection("ActionPoint");

                        // The third argument marks the row as an image ("true") rather than a
                        // document ("false" below).
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId()
                                , uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                //doc file
                for (int i = 0; i < DocFile.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();

                        uploadImageModel.setBase64String(DocFile.get(i).getFileBase64());
                        uploadImageModel.setFileName(DocFile.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(actionPointId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(DocFile.get(i).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(pointActionById);
                        uploadImageModel.setSection("ActionPoint");

                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId()
                                , uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Connectivity.isConnectedWifi(getActivity())) {

                    Intent executeAttachmentsService = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(executeAttachmentsService);

                }
                // Flag 0 pops every entry above "IssueMainPage" but keeps that entry itself.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also runs when success is false or an exception was caught, so the screen returns to
        // "IssueMainPage" either way.
        getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
    }


    @Override
    public void onAddAttachment(ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList,
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList) {

        if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
            ArrayList<SD_Best_Practices_Image_Attachments_Model> response = saerch_issue_deatils_point.getSd_best_practices_image();
            // The point's existing list is extended in place; when it had none, it takes the
            // caller's list object directly.
            response.addAll(sd_best_practices_image_attachments_modelArrayList);
            saerch_issue_deatils_point.setSd_best_practices_image(response);
        } else {
            saerch_issue_deatils_point.setSd_best_practices_image(sd_best_practices_image_attachments_modelArrayList);
        }

        if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
            ArrayList<SD_Best_Practices_Document_Attachments_Model> response = saerch_issue_deatils_point.getSd_best_practices_document();
            response.addAll(sd_best_practices_document_attachments_modelArrayList);
            saerch_issue_deatils_point.setSd_best_practices_document(response);
        } else {
            saerch_issue_deatils_point.setSd_best_practices_document(sd_best_practices_document_attachments_modelArrayList);
        }

        ImageFile.addAll(sd_best_practices_image_attachments_modelArrayList);
        DocFile.addAll(sd_best_practices_document_attachments_modelArrayList);

    }

    /**
     * Copies the list through a TreeSet whose comparator returns 0 for issue numbers equal
     * ignoring case and 1 otherwise. When an add meets a match, the earlier element is kept. A
     * non-match always compares greater, so kept elements stay in input order. Issue numbers must
     * be non-null.
     */
    public List<Action_Point_Refrance_Details_Model> removeDuplicates(List<Action_Point_Refrance_Details_Model> list) {

        // Set all the element in a TreeSet
        Set<Action_Point_Refrance_Details_Model> set = new TreeSet<Action_Point_Refrance_Details_Model>(new Comparator<Action_Point_Refrance_Details_Model>() {

            @Override
            public int compare(Action_Point_Refrance_Details_Model o1, Action_Point_Refrance_Details_Model o2) {

                if(o1.getIssueNumber().equalsIgnoreCase(o2.getIssueNumber()))
                {
                    return 0;
                }
                return 1;
            }
        });
        set.addAll(list);

        // Copy the elements from set to list
        final List<Action_Point_Refrance_Details_Model> newList = new ArrayList<Action_Point_Refrance_Details_Model>(set);
        return newList;
    }


    /**
     * Both ids are encrypted before the request. The loader appears only when online, and
     * getDeatils hides it when the task reports back.
     */
    private void onCallApi(String ActoinPointId) {
        String encryptedActionPointId = spcl_universalFunctions.getEncryptedID(ActoinPointId);
        String encryptedUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

        if (checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
            fetchIssueDetailsTask.fetchData(getActivity(), encryptedActionPointId, encryptedUserId, this);

        } else {
            GlobalToast globalToast = new GlobalToast();
            String message = getResources().getString(R.string.no_internet_connection_msg);
            globalToast.showToastMessage(getActivity(), message);

        }


    }

    @Override
    public void getDeatils(boolean success, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (success) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean isSuccess = jsonObject.getBoolean("IsSuccessful");
                String mesage = jsonObject.getString("Message");
                System.out.println("The data is 4" + response);
                System.out.println("The data is 5 " + response);

                if (isSuccess) {

                    // This local point shadows the field, so the shared point is left unchanged.
                    final Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                    JSONObject data = jsonObject.getJSONObject("Data");


                    // getJSONObject throws when any of these keys is missing or not an object, and
                    // the catch below then skips opening the form.
                    JSONObject addActionPointDto = data.getJSONObject("addActionPointDto");
                    JSONObject actionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                    JSONObject selectedPointByDetailsDto = data.getJSONObject("SelectedPointByDetailsDto");
                    JSONObject actionReferencePointDto = data.getJSONObject("actionReferencePointDto");
                    JSONObject actionPointCompleteByDateChangeRequestModel = data.getJSONObject("actionPointCompleteByDateChangeRequestModel");


                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));

                    int ActionPointId = actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId");
                    saerch_issue_deatils_point.setIssueId(ActionPointId);

                    JSONObject CompleteByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");

                    String PreviousCompleteByDate = CompleteByDateProposedDetails.getString("PreviousCompleteByDate");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(PreviousCompleteByDate);


                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        String ProposeOrReviseAccess = actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess");
                        saerch_issue_deatils_point.setProposeOrReviseAccess(ProposeOrReviseAccess);

                    } else {
                        // A null access is stored as "non", which matches none of setValues' cases
                        // and therefore hides the complete-by-date row.
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");

                    }



                    boolean isAdmin = actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin");
                    saerch_issue_deatils_point.setSpaceAdmin(isAdmin);

                    // Must run before the bundle is built, because it sets the three flags the
                    // bundle forwards.
                    setValues(saerch_issue_deatils_point);



                    Bundle ProposeReviseCompleteByDate = new Bundle();
                    ProposeReviseCompleteByDate.putInt("ActionPointId", saerch_issue_deatils_point.getIssueId());
                    ProposeReviseCompleteByDate.putInt("CompleteByDateChangeRequestId", saerch_issue_deatils_point.getCompleteByDateChangeRequestId());
                    ProposeReviseCompleteByDate.putString("PreviousCompletByDate", saerch_issue_deatils_point.getPreviousCompleteByDate());
                    ProposeReviseCompleteByDate.putBoolean("isProposeCompletedBydate", isProposeCompletedBydate);
                    ProposeReviseCompleteByDate.putBoolean("isReviseCompletedBydate", isReviseCompletedBydate);
                    ProposeReviseCompleteByDate.putBoolean("isFromApproveOnlyFromPending", false);
                    ProposeReviseCompleteByDate.putBoolean("isFromRejectOnlyFromPending", false);
                    ProposeReviseCompleteByDate.putBoolean("isProposeCompletedBydateWithApproveReject", isProposeCompletedBydateWithApproveReject);
                    // Opened from this screen with no pending request and not from approve/reject,
                    // so those three flags are fixed.
                    ProposeReviseCompleteByDate.putBoolean("havePendingReq", false);
                    ProposeReviseCompleteByDate.putBoolean("isFromSearch", true);


                    CommonProposeOrReviseCompleteByFragment proposeOrReviseCompleteByFragment = new CommonProposeOrReviseCompleteByFragment();
                    proposeOrReviseCompleteByFragment.setArguments(ProposeReviseCompleteByDate);
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.Action_view_issue_container, proposeOrReviseCompleteByFragment)
                            .addToBackStack("reviseCompleted")
                            .commit();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Same access-to-flags mapping as in init, but without a null check on the access string.
     * getDeatils always passes a non-null value. It can only hide the row, never show it again.
     */
    public void setValues(Saerch_Issue_Deatils_Point saerch_issue_deatils_point) {
        if (!saerch_issue_deatils_point.isSpaceAdmin()) {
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
                isProposeCompletedBydate = false;
                isReviseCompletedBydate = true;
                isProposeCompletedBydateWithApproveReject = false;

                textview_Revise_completed_by_date.setText("Revise Complete By Date");
            } else {
                text_Revise_completed_by_date.setVisibility(View.GONE);
                revised_line.setVisibility(View.GONE);
                revised_pluse_icon.setVisibility(View.GONE);
            }
        } else {
            text_Revise_completed_by_date.setVisibility(View.GONE);
            revised_line.setVisibility(View.GONE);
            revised_pluse_icon.setVisibility(View.GONE);
        }



    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the global Constants.checkForDialog each time this fragment's activity is created.
        Constants.checkForDialog = true;
    }


}

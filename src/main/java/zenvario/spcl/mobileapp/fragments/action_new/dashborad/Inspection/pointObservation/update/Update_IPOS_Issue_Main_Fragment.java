/*
 * Shows the detail screen for one point or observation, using the point stored in the application
 * object, and opens each section as a child fragment in the shared container with a back-stack
 * entry. init sets which rows appear from the point's status, the user's permissions, the current
 * user id and the read-only flag. Child screens and async tasks report back through the callback
 * methods: the closure screen hands over an Update_Issue_Point_Closure, the attachment screen
 * hands over new images and documents, and the save and fetch tasks return JSON replies. A
 * successful save leads ImgeUpload to queue every new attachment in the local database under this
 * fragment's GUID and to pop back to the "IssueMainPage" entry. The completion-date row first
 * fetches fresh change-request data; getDeatils then runs setValues and opens the propose or
 * revise screen with the resulting flags.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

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
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The implemented callback interfaces let child fragments and async tasks report results back to
 * this screen. Those results arrive in isUpadtedObject, onIssue, onAddAttachment and getDeatils,
 * and clicks on every wired row arrive in onClick.
 */
public class Update_IPOS_Issue_Main_Fragment extends Fragment implements  View.OnClickListener, inUpdateIssuePoint, onAddIssue, inAttachment, onIssuefetchDeatils {
    /**
     * The point being shown, taken from the application object rather than from arguments. This
     * fragment writes into it (notification flag, reference points, attachments), so any other
     * code that reads the same application object sees those changes.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private LinearLayout button_Create_Issue,text_Refrence_Point,text_Revise_completed_by_date;
    private LinearLayout button_Search_ActionBy,text_Action_Process, text_Action_Raised_By,
            text_Action_Point, text_Action_Attchment, text_Issue_Log,text_Issue_Repoen;
    private TextView textView_Title,textview_Revise_completed_by_date;
    private Button btn_Save_Issue;
    /**
     * Closure edits handed back by the closure screen through isUpadtedObject. It is null until
     * that happens, and while it is null the save branch opens the closure screen instead of
     * calling the API.
     */
    private Update_Issue_Point_Closure  update_issue_point;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout rlTop,rl_Reopen;
    private Bundle bundle;
    /**
     * Reference points after duplicates are removed; filled from the application's pending list
     * when the reference row is opened in editable mode.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails=new ArrayList<>();
    private SPCL_Application spcl_application;
    /**
     * Images added during this visit only. They are passed to the attachment screen as "newImage"
     * and turned into upload requests after a successful save.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFile = new ArrayList<>();
    ImageView img_Back, iv_icpointobservation_des,iv_icpointobservation_closr,iv_icpointobservation_log,iv_icreferncepoint,iv_icproposecompelet_date,iv_reopenIssue;
    LinearLayout ll_closer_block;
    /**
     * Documents added during this visit only, the counterpart of ImageFile; passed as "newFile"
     * and queued with the flag "false" in ImgeUpload.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * One random id per fragment instance. Every file request that ImgeUpload queues carries it,
     * so the images and documents from one save share the same group id.
     */
    private String GUID;
    /**
     * isNotification only checks that the key "Notification_List" is present, whatever its value.
     * ViewOnly is forwarded to the reference screen as "DisplayOnly".
     */
    private boolean isNotification=false,ViewOnly=false;
    String colorTheme,ActoinPointId;
    /**
     * When true, the reference, closure and reopen rows open their read-only fragments, and the
     * completion-date row is hidden in init.
     */
    boolean UpdateReadOnly=false;
    View revised_line;
    ImageView revised_pluse_icon;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Log.d("enterdd", "sdasda");
        // The layout is inflated with a null parent, so layout parameters on its root are not
        // applied by the inflater; the container only receives the returned view.
        View MeetingId = inflater.inflate(R.layout.main_issue_search_page, null);

        // Arguments are optional. Without them isNotification, UpdateReadOnly and ViewOnly all
        // stay false.
        bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("Notification_List")) {
                isNotification = true;
            }

                UpdateReadOnly =  bundle.getBoolean("UpdateReadOnly");
                ViewOnly = bundle.getBoolean("ViewOnly");


        }


        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Precondition: the application object must already hold the point. getActionPointId is
        // called at once, so the stored point cannot be null here.
        saerch_issue_deatils_point = ((SPCL_Application) getActivity().getApplication()).getSaerchIssueDeatilsPoints();
        ActoinPointId=saerch_issue_deatils_point.getActionPointId();
        if (bundle != null) {
            ViewOnly = bundle.getBoolean("ViewOnly");
        }



        // Copies the notification origin onto the shared point so that later screens reading it
        // know how the user arrived.
        saerch_issue_deatils_point.setFromNotification(isNotification);
        // Generated once per creation of the view, so each fresh visit groups its queued uploads
        // under a new id.
        GUID = UUID.randomUUID().toString();

        // init must run before the title and theme steps below, because they use the views it
        // looks up.
        init(MeetingId);

        // Consume clicks so they don't reach the views underneath
        MeetingId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The point number is appended as is, so a null number shows as the text "null".
        textView_Title.setText("Point / Observation Number :" + saerch_issue_deatils_point.getPointNumber());


        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // The same colour string feeds both the toolbar and the icon tints in applyTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return MeetingId;
    }

    /**
     * The colour must be a string that Color.parseColor accepts, such as "#RRGGBB". An unparseable
     * value throws IllegalArgumentException, which leaves onCreateView without returning a view.
     */
    private void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);

        img_Back.setColorFilter(Color.parseColor(color));
        textView_Title.setTextColor(Color.parseColor(color));
        iv_icpointobservation_des.setColorFilter(Color.parseColor(color));
        iv_icpointobservation_des.setColorFilter(Color.parseColor(color));
        iv_icpointobservation_closr.setColorFilter(Color.parseColor(color));
        iv_icpointobservation_log.setColorFilter(Color.parseColor(color));
        iv_icreferncepoint.setColorFilter(Color.parseColor(color));
        iv_icproposecompelet_date.setColorFilter(Color.parseColor(color));
        iv_reopenIssue.setColorFilter(Color.parseColor(color));
    }

    /**
     * Looks up views, wires click listeners, then decides visibility. The visibility blocks run in
     * order and a later block can override an earlier one for the same row.
     */
    private void init(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rl_Reopen = (RelativeLayout) view.findViewById(R.id.rl_Reopen);
        ll_closer_block = (LinearLayout) view.findViewById(R.id.ll_closer_block);

        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        textview_Revise_completed_by_date = (TextView) view.findViewById(R.id.textview_Revise_completed_by_date);
        button_Create_Issue = (LinearLayout) view.findViewById(R.id.button_Create_Issue);
        button_Search_ActionBy = (LinearLayout) view.findViewById(R.id.button_Search);
        text_Action_Process = (LinearLayout) view.findViewById(R.id.text_Action_Process);
        text_Action_Raised_By = (LinearLayout) view.findViewById(R.id.text_Action_Raised_By);
        text_Action_Point = (LinearLayout) view.findViewById(R.id.text_Action_Point);
        text_Action_Attchment = (LinearLayout) view.findViewById(R.id.text_Action_Attchment);
        text_Issue_Log = (LinearLayout) view.findViewById(R.id.text_Issue_Log);
        btn_Save_Issue = (Button) view.findViewById(R.id.btn_Save_Issue);
        text_Refrence_Point=(LinearLayout) view.findViewById(R.id.text_Refrence_Point);
        text_Revise_completed_by_date =(LinearLayout) view.findViewById(R.id.text_Revise_completed_by_date);
        revised_line = view.findViewById(R.id.revised_line);
        revised_pluse_icon = (ImageView) view.findViewById(R.id.revised_pluse_icon);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        iv_icpointobservation_des = (ImageView) view.findViewById(R.id.iv_icpointobservation_des);
        iv_icpointobservation_closr = (ImageView) view.findViewById(R.id.iv_icpointobservation_closr);
        iv_icpointobservation_log = (ImageView) view.findViewById(R.id.iv_icpointobservation_log);
        iv_icreferncepoint = (ImageView) view.findViewById(R.id.iv_icreferncepoint);
        iv_icproposecompelet_date = (ImageView) view.findViewById(R.id.iv_icproposecompelet_date);
        iv_reopenIssue = (ImageView) view.findViewById(R.id.iv_reopenIssue);
        // text_Issue_Repoen is not wired here; it only gets a listener in the reopen block below,
        // when the reopen row is actually offered.
        text_Refrence_Point.setOnClickListener(this);
        btn_Save_Issue.setOnClickListener(this);
        text_Issue_Repoen = (LinearLayout) view.findViewById(R.id.text_Issue_Repoen);
        

        button_Create_Issue.setOnClickListener(this);
        button_Search_ActionBy.setOnClickListener(this);
        text_Action_Process.setOnClickListener(this);
        text_Action_Raised_By.setOnClickListener(this);
        text_Action_Point.setOnClickListener(this);
        text_Action_Attchment.setOnClickListener(this);
        text_Issue_Log.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        text_Revise_completed_by_date.setOnClickListener(this);


        // First pass for the closure row. For an unresolved point the status block below overrides
        // it; for a resolved point it stands.
        if(saerch_issue_deatils_point.isActionNeeded()) {
            text_Action_Point.setVisibility(View.VISIBLE);
        }else{
            text_Action_Point.setVisibility(View.GONE);
        }
        // A read-only visit hides the completion-date row. The access block further down only
        // hides rows and never shows them, so this hiding stays in effect.
        if(UpdateReadOnly){
            text_Revise_completed_by_date.setVisibility(View.GONE);
        }
        else {
            text_Revise_completed_by_date.setVisibility(View.VISIBLE);
        }

        // For an unresolved point, the closure row stays only if the user may forward, resolve or
        // mark the point as wrongly assigned. The save button is hidden in all three branches,
        // whatever the status.
        if(!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
            if (saerch_issue_deatils_point.isDoActionPointForward() || saerch_issue_deatils_point.isDoActionPointResolved() || saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                btn_Save_Issue.setVisibility(View.GONE);
                text_Action_Point.setVisibility(View.VISIBLE);
            } else {

                btn_Save_Issue.setVisibility(View.GONE);
                text_Action_Point.setVisibility(View.GONE);
            }
        }
        else {
            btn_Save_Issue.setVisibility(View.GONE);
        }


        // Reopen needs all of these: an action is needed, the status is "Resolved", the raiser id
        // equals Constants.USER_ID ignoring case, a resolution date exists, and it is at most 6
        // days old. If the point is resolved but one of the inner checks fails, rl_Reopen keeps
        // its layout default.
        if (saerch_issue_deatils_point.isActionNeeded()){

        if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
            // Reopen is offered to the raiser for up to 6 days after resolution
            if(saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(Constants.USER_ID)) {
                if (!TextUtils.isEmpty(saerch_issue_deatils_point.getResolutionDate())) {
                    // Example: a resolution date 6 days before the current date gives 6, so the
                    // row is shown; 7 days gives 7, so it is not. An unparseable date makes
                    // dayDifference return 0, which also shows the row.
                    long diff = dayDifference(saerch_issue_deatils_point.getResolutionDate(), saerch_issue_deatils_point.getCyrrent_Date());
                    if (diff <= 6) {
                        rl_Reopen.setVisibility(View.VISIBLE);
                        text_Issue_Repoen.setVisibility(View.VISIBLE);
                        text_Issue_Repoen.setOnClickListener(this);
                    }

                }

            }

        }

        else {
            rl_Reopen.setVisibility(View.GONE);
        }
        }else {
            rl_Reopen.setVisibility(View.GONE);
        }


              // Chooses the completion-date mode. Space admins never see the row. For others,
              // "Propose" sets isProposeCompletedBydate, "Revise" sets
              // isProposeCompletedBydateWithApproveReject and "AutoApproval" sets
              // isReviseCompletedBydate, with matching that ignores case. The same mapping is
              // repeated in setValues for fresh server data.
              if (!saerch_issue_deatils_point.isSpaceAdmin()) {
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

                      } else if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("AutoApproval")){
                          isProposeCompletedBydate = false;
                          isReviseCompletedBydate = true;
                          isProposeCompletedBydateWithApproveReject = false;
                          textview_Revise_completed_by_date.setText("Revise Complete By Date");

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
             }else {

                  text_Revise_completed_by_date.setVisibility(View.GONE);
                  revised_line.setVisibility(View.GONE);
                  revised_pluse_icon.setVisibility(View.GONE);

             }
    }


    /**
     * Resets the section rows to enabled every time the fragment starts. onResume below does the
     * same.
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
     * Returns the whole number of days between two "dd/MM/yyyy" strings; the order of the two
     * arguments does not matter.
     */
    private long dayDifference(String date1, String date2) {
        long result = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date date_1 = sdf.parse(date1);
            Date date_2 = sdf.parse(date2);
            // The absolute value makes the result the same whichever date is later.
            long diff = Math.abs(date_2.getTime() - date_1.getTime());
            // Integer division drops partial days, so 6 days and 20 hours gives 6. 86,400,000 ms
            // is one day.
            result = diff / (24 * 60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // The update API is called only when closure edits exist, include a forward, resolve
            // or wrongly-assigned choice, and a network is up. Every other case opens the editable
            // closure screen through onScreen.
            case R.id.btn_Save_Issue:
                if (update_issue_point != null) {
                    if (update_issue_point.isWronglyAssignedPoint() || update_issue_point.isResolvedPoint() || update_issue_point.isForwardPoint()) {
                        if (checkConnection(getActivity())) {
                            // Passes this fragment as the callback, so the server reply arrives in
                            // onIssue.
                            new CreateIssueTask().updateIssueAPI(getActivity(), update_issue_point,this);
                            } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    }
                    else {onScreen();}
                }else {onScreen();}
                break;


            // Guarded by the static Constants.isClick. Unlike the other rows, this uses replace,
            // so this fragment's view is torn down rather than covered.
            case R.id.button_Create_Issue:
                if (Constants.isClick) {
                    Upadte_Issue_Scroll_Fragment start = new Upadte_Issue_Scroll_Fragment();
                    Bundle args = new Bundle();
                    args.clear();
                    args.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    start.setArguments(args);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .replace(R.id.Action_view_issue_container, start, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commitAllowingStateLoss();
                }
                break;
            // Sends the whole point as "Data". Replace is used here as well, under the same
            // "IssueFristPage" back-stack name as the other sections.
            case R.id.button_Search:
                Upadte_Issue_Action_By_Fragment upadte_issue_action_by_fragment = new Upadte_Issue_Action_By_Fragment();
                Bundle args = new Bundle();
                args.putSerializable("Data", saerch_issue_deatils_point);
                args.putBoolean("UpdateReadOnly", UpdateReadOnly);
                upadte_issue_action_by_fragment.setArguments(args);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .replace(R.id.Action_view_issue_container, upadte_issue_action_by_fragment, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commitAllowingStateLoss();
                break;
            case R.id.img_Back:
                getActivity().onBackPressed();
                break;
            // Registers this fragment so that added files come back through onAddAttachment. It
            // also hands over ImageFile and DocFile, so the screen shows what was already added in
            // this visit.
            case R.id.text_Action_Attchment:
                Update_issue_Attachment_Fragment contextualising_issue_attachment_fragment = new Update_issue_Attachment_Fragment();
                contextualising_issue_attachment_fragment.inSetAttachment(this);
                bundle = new Bundle();
                bundle.putSerializable("Data", saerch_issue_deatils_point);
                bundle.putSerializable("newImage", ImageFile);
                bundle.putSerializable("newFile", DocFile);
                bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                contextualising_issue_attachment_fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_view_issue_container, contextualising_issue_attachment_fragment, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();

                break;
            // Both closure screens receive update_issue_point as "Data", which is still null if no
            // closure edits have come back yet. The point itself goes as "CheckData".
            case R.id.text_Action_Point:
                System.out.println("UPDATEUpdateReadOnly:  "+UpdateReadOnly);

                if(UpdateReadOnly){


                    Update_ReadOnlyPointCloser update_point_clouser = new Update_ReadOnlyPointCloser();
                    Bundle point_cloasur_bundle = new Bundle();
                    point_cloasur_bundle.putSerializable("Data", update_issue_point);
                    point_cloasur_bundle.putSerializable("CheckData", saerch_issue_deatils_point);
                    point_cloasur_bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    update_point_clouser.setArguments(point_cloasur_bundle);

                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.Action_view_issue_container, update_point_clouser, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commit();
                }
                else {

                    Update_Point_Clouser update_point_clouser = new Update_Point_Clouser();
                    Bundle point_cloasur_bundle = new Bundle();
                    point_cloasur_bundle.putSerializable("Data", update_issue_point);
                    point_cloasur_bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    point_cloasur_bundle.putSerializable("CheckData", saerch_issue_deatils_point);
                    update_point_clouser.setArguments(point_cloasur_bundle);


                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.Action_view_issue_container, update_point_clouser, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commit();


                }
                break;

            // Makes this fragment the target with request code 101, so the child can find its
            // caller through getTargetFragment.
            case R.id.text_Action_Process:
                Update_Issue_Action_By_Process update_action = new Update_Issue_Action_By_Process();
                Bundle bundle_action = new Bundle();
                bundle_action.putSerializable("Data", saerch_issue_deatils_point);
                update_action.setArguments(bundle_action);
                update_action.setTargetFragment(this, 101);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_view_issue_container, update_action, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();
                break;
            // Same pattern as the process row: whole point as "Data", this fragment as target with
            // code 101.
            case R.id.text_Action_Raised_By:
                Update_Issue_Action_Raised_By update_by = new Update_Issue_Action_Raised_By();
                Bundle bundle_by = new Bundle();
                bundle_by.putSerializable("Data", saerch_issue_deatils_point);

                update_by.setArguments(bundle_by);
                update_by.setTargetFragment(this, 101);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_view_issue_container, update_by, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();
                break;
            // The log screen only needs the action point id, passed as a string.
            case R.id.text_Issue_Log:
                Upadte_Issue_Log_Fragment update_log = new Upadte_Issue_Log_Fragment();
                Bundle bundle_log = new Bundle();
                bundle_log.putString("ActionPointId", saerch_issue_deatils_point.getActionPointId());
                update_log.setArguments(bundle_log);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.Action_view_issue_container, update_log, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();
                break;

            case R.id.text_Issue_Repoen:

                // The read-only reopen screen is opened without any arguments.
                if(UpdateReadOnly){
                    read_onlyReOpen upadte_issue_reopen_fragment = new read_onlyReOpen();

                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.Action_view_issue_container, upadte_issue_reopen_fragment, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commit();
                    }
                else {
                    // The editable reopen screen gets the point under the lowercase key "data",
                    // plus any closure edits as "DataUpadte".
                    Upadte_Issue_Reopen_Fragment upadte_issue_reopen_fragment = new Upadte_Issue_Reopen_Fragment();
                    Bundle reopen_data = new Bundle();
                    reopen_data.putSerializable("data", saerch_issue_deatils_point);
                    reopen_data.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    reopen_data.putSerializable("DataUpadte", update_issue_point);
                    upadte_issue_reopen_fragment.setArguments(reopen_data);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.Action_view_issue_container, upadte_issue_reopen_fragment, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commit();
                }
                break;

            case R.id.text_Refrence_Point:

                System.out.println("UPDATEUpdateReadOnly: "+UpdateReadOnly);
                if(UpdateReadOnly){

                    Log.d("UPDATEUpdateReadOnly: ","UpdateReadOnly==");

                    Update_ReadOnlyFragment upadte_issue_refrance_point_fragment = new Update_ReadOnlyFragment();
                    Bundle bundlereferance2 = new Bundle();
                    bundlereferance2.putSerializable("Data", saerch_issue_deatils_point);
                    upadte_issue_refrance_point_fragment.setArguments(bundlereferance2);
                    // Reference screens are added without a tag and under their own back-stack
                    // name "UpdateRefrencePoint", not "IssueFristPage".
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.Action_view_issue_container, upadte_issue_refrance_point_fragment)
                            .addToBackStack("UpdateRefrencePoint")
                            .commit();
                }
                else {

                    Log.d("UPDATEUpdateReadOnly: ","UpdateReadOnly=1=");

                    Update_Issue_Refrance_Point_Fragment upadte_issue_refrance_point_fragment = new Update_Issue_Refrance_Point_Fragment();
                    Bundle bundlereferance = new Bundle();
                    bundlereferance.putSerializable("Data", saerch_issue_deatils_point);
                    // Sets a static flag that the reference screen reads, so the save button is
                    // shown on it.
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = true;
                    // Merges references picked in an earlier visit to the reference screen, held
                    // in the application object, into the point, with duplicate issue numbers
                    // removed.
                    if (!spcl_application.update_referencePoinArrayList.isEmpty()) {
                        Log.d("msg","UpdateReadOnly=2=");
                        ActionPointReferenceDetails = (ArrayList<Action_Point_Refrance_Details_Model>) removeDuplicates(spcl_application.getUpdate_referencePoinArrayList());
                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        // Emptying the pending list stops the same entries from being merged again
                        // the next time the row is opened.
                        spcl_application.update_referencePoinArrayList.clear();
                    }
                    // While the static flag is false, the shared static list is seeded from the
                    // point's current references; once it is true, the list is left as it is. The
                    // loop only prints issue numbers.
                    if (!CheckBoxAvailability.flag) {
                        Log.d("msg","UpdateReadOnly=3=");
                        CheckBoxAvailability.ActionPointReferenceDetails = saerch_issue_deatils_point.getActionPointReferenceDetails();
                        for (Action_Point_Refrance_Details_Model action_point_refrance_details_model : CheckBoxAvailability.ActionPointReferenceDetails) {
                            System.out.println("DataofIssueNumber : -" + action_point_refrance_details_model.getIssueNumber());
                        }
                    }
                    bundlereferance.putBoolean("DisplayOnly", ViewOnly);
                    upadte_issue_refrance_point_fragment.setArguments(bundlereferance);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.Action_view_issue_container, upadte_issue_refrance_point_fragment)
                            .addToBackStack("UpdateRefrencePoint")
                            .commit();
                }

                break;

            case R.id.text_Revise_completed_by_date:
              // Fetches fresh change-request data before the date screen opens; the reply arrives
              // in getDeatils.
              onCallApi(ActoinPointId);
                break;


        }
    }

    /**
     * Opens the editable closure screen with this fragment as target (code 101) so the edits come
     * back through isUpadtedObject. Unlike the text_Action_Point branch, it does not pass
     * "UpdateReadOnly".
     */
    private void onScreen() {
        Update_Point_Clouser update_point_clouser = new Update_Point_Clouser();
        // Assigns the bundle field, which until now referred to this fragment's arguments. The
        // arguments themselves are unchanged.
        bundle = new Bundle();
        bundle.putSerializable("Data", update_issue_point);
        bundle.putSerializable("CheckData", saerch_issue_deatils_point);
        update_point_clouser.setArguments(bundle);
        update_point_clouser.setTargetFragment(this, 101);
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                .add(R.id.Action_view_issue_container, update_point_clouser, "ActionSuggestion")
                .addToBackStack("IssueFristPage")
                .commit();
    }


    /**
     * Stores the closure edits and stamps them with the point's ids and meeting id, so the request
     * built at save time refers to the right point. It replaces any earlier edits.
     */
    @Override
    public void isUpadtedObject(Update_Issue_Point_Closure update_issue_point_closure) {
        this.update_issue_point = update_issue_point_closure;
            update_issue_point_closure.setActionPointId(saerch_issue_deatils_point.getActionPointId());
            update_issue_point_closure.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
            update_issue_point_closure.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
    }


    /**
     * Counts as connected only when the active network is Wi-Fi or mobile. No active network, or
     * any other network type, gives false.
     */
    private static boolean checkConnection(Context context) {
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                isConnected = true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                isConnected = true;
            }
        }
        return isConnected;
    }

    /**
     * Handles the reply to the update call. The server's "Message" is shown in every case that
     * parses.
     */
    @Override
    public void onIssue(String message) {
        try {

            JSONObject jsonObject = new JSONObject(message);
            boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
            String Message = jsonObject.getString("Message");
            new GlobalToast().showToastMessage(getActivity(), Message);
            StringBuffer stringBuffer = new StringBuffer();
            String ActionPointId= "";
            if (IsSuccessful) {
                JSONArray jsonArray = jsonObject.getJSONArray("Data");

                // Builds "ActionPointId:PointActionbyId;" for each entry. For example two entries
                // with ids 12/5 and 12/7 give "12:5;12:7;". ActionPointId keeps the value from the
                // last entry, or "" if "Data" is empty.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                      ActionPointId = object.getString("ActionPointId");
                    String pointActionById = object.getString("PointActionbyId");
                    stringBuffer.append(ActionPointId + ":" + pointActionById + ";");

                }
                ImgeUpload(true, ActionPointId, stringBuffer.toString());

            } else {
                // On failure, a message that signals an invalid token logs the user out; other
                // failures only show the toast.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Queues one offline request per image and per document added in this visit. Each request
     * carries the processed point id, the id pairs string and this fragment's GUID.
     */
    private void ImgeUpload(boolean isSuccess, String ActionPointId, String stringBuffer) {

        if (isSuccess) {
            try {
                // Each file has its own try, so one bad attachment is skipped without stopping the
                // rest of the queue.
                for (int j = 0; j < ImageFile.size(); j++) {
                    try {

                    UploadImageModel addUploadImageModel = new UploadImageModel();
                    addUploadImageModel.setBase64String(ImageFile.get(j).getImageBase64());
                    addUploadImageModel.setFileName(ImageFile.get(j).getFileName());
                    addUploadImageModel.setProjectId("0");
                    addUploadImageModel.setProcessId(ActionPointId);
                    addUploadImageModel.setProcessName("ActionPoint");
                    addUploadImageModel.setModuleId("0");
                    addUploadImageModel.setModuleName("ActionPoint");
                    addUploadImageModel.setModuleStatus("");
                    addUploadImageModel.setUserId(Constants.USER_ID);
                    addUploadImageModel.setAttachmentDescription(ImageFile.get(j).getImageDescription());
                    addUploadImageModel.setDepartmentName("null");
                    addUploadImageModel.setPointActionById(stringBuffer);
                    addUploadImageModel.setSection("ActionPoint");

                    // The third argument is "true" for images; the document loop passes "false".
                    spcl_databaseHandler.addNewOfflineFileRequest(addUploadImageModel.generateJSONRequest().toString(), GUID, "true", addUploadImageModel.getModuleId(),
                            addUploadImageModel.getModuleName(), addUploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int k = 0; k < DocFile.size(); k++) {
                    try {


                        UploadImageModel addUploadImageModel = new UploadImageModel();
                        addUploadImageModel.setBase64String(DocFile.get(k).getFileBase64());
                        addUploadImageModel.setFileName(DocFile.get(k).getFileName());
                        addUploadImageModel.setProjectId("0");
                        addUploadImageModel.setProcessId(ActionPointId);
                        addUploadImageModel.setProcessName("ActionPoint");
                        addUploadImageModel.setModuleId("0");
                        addUploadImageModel.setModuleName("ActionPoint");
                        addUploadImageModel.setModuleStatus("");
                        addUploadImageModel.setUserId(Constants.USER_ID);
                        addUploadImageModel.setAttachmentDescription(DocFile.get(k).getDescription());
                        addUploadImageModel.setDepartmentName("null");
                        addUploadImageModel.setPointActionById(stringBuffer);
                        addUploadImageModel.setSection("ActionPoint");

                        spcl_databaseHandler.addNewOfflineFileRequest(addUploadImageModel.generateJSONRequest().toString(), GUID, "false", addUploadImageModel.getModuleId(),
                                addUploadImageModel.getModuleName(), addUploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The upload service is started only on Wi-Fi. Otherwise the requests stay in the
                // database and this method does not upload them.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);

                }
                // Flag 0 pops every entry above "IssueMainPage" but keeps that entry. If no entry
                // has that name, nothing is popped.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
        // Runs after the success block as well; once the first pop has left "IssueMainPage" on
        // top, this second pop removes nothing more.
        String tag_string_req = "IssueMainPage";
        getFragmentManager().popBackStackImmediate(tag_string_req, 0);
    }

    /**
     * Appends the new files to the point's own lists, changing an existing list in place. When a
     * list is missing, the incoming list itself is stored. The same files are also added to
     * ImageFile and DocFile for the upload after saving.
     */
    @Override
    public void onAddAttachment(ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models, ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_image_attachments_document) {

        if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
            ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList = saerch_issue_deatils_point.getSd_best_practices_image();
            arrayList.addAll(sd_best_practices_image_attachments_models);
            saerch_issue_deatils_point.setSd_best_practices_image(arrayList);
        } else {
            saerch_issue_deatils_point.setSd_best_practices_image(sd_best_practices_image_attachments_models);
        }
        if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
            ArrayList<SD_Best_Practices_Document_Attachments_Model> arraylist = saerch_issue_deatils_point.getSd_best_practices_document();
            arraylist.addAll(sd_best_practices_image_attachments_document);
            saerch_issue_deatils_point.setSd_best_practices_document(arraylist);
        } else {

            saerch_issue_deatils_point.setSd_best_practices_document(sd_best_practices_image_attachments_document);
        }

        ImageFile.addAll(sd_best_practices_image_attachments_models);
        DocFile.addAll(sd_best_practices_image_attachments_document);
    }
    /**
     * Builds a list of references in which an element is dropped when the comparator, comparing it
     * with a node met while finding its place, sees the same issue number ignoring case.
     */
    public List<Action_Point_Refrance_Details_Model> removeDuplicates(List<Action_Point_Refrance_Details_Model> list) {
        Set<Action_Point_Refrance_Details_Model> set = new TreeSet<>(new Comparator<Action_Point_Refrance_Details_Model>() {

            @Override
            public int compare(Action_Point_Refrance_Details_Model o1, Action_Point_Refrance_Details_Model o2) {
                // Any pair that does not match returns 1, so each new element is placed after the
                // nodes it is compared with and the returned list keeps the input order.
                if (o1.getIssueNumber().equalsIgnoreCase(o2.getIssueNumber())) {
                    return 0;
                }
                return 1;
            }
        });
        set.addAll(list);
        final List<Action_Point_Refrance_Details_Model> newList = new ArrayList<>(set);
        return newList;
    }

    /**
     * Both ids are encrypted before they are sent. The loader is shown only when a request is
     * actually made; without a network only a toast appears.
     */
    private void onCallApi(String actionPointId) {

        String ID= spcl_universalFunctions.getEncryptedID(actionPointId);
        String USERDI=spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if(checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchIssueDetailsTask().fetchData(getActivity(),ID,USERDI,this);
        }
        else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
        }
    }
    /**
     * Handles the change-request fetch and hides the loader on every path, including a failed
     * fetch, an unsuccessful reply and a parse error.
     */
    @Override
    public void getDeatils(boolean isSuccess, String message) {

        if (isSuccess) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
                String Message = jsonObject.getString("Message");

                System.out.println("The data is 4"+message);
                System.out.println("The data is 5 " +message);
                if (IsSuccessful) {

                    // Only the change-request fields are copied into a new model. The shared point
                    // is left unchanged, and the other parsed objects are read but not used.
                    Saerch_Issue_Deatils_Point upadte_model=new Saerch_Issue_Deatils_Point();
                    JSONObject object = jsonObject.getJSONObject("Data");
                    JSONObject addActionPointDto = object.getJSONObject("addActionPointDto");

                    JSONObject ActionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                    JSONObject SelectedPointByDetailsDto = object.getJSONObject("SelectedPointByDetailsDto");
                    JSONObject actionReferencePointDto = object.getJSONObject("actionReferencePointDto");
                    JSONObject actionPointCompleteByDateChangeRequestModel = object.getJSONObject("actionPointCompleteByDateChangeRequestModel");

                    upadte_model.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    upadte_model.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));

                    JSONObject completeByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    upadte_model.setPreviousCompleteByDate(completeByDateProposedDetails.getString("PreviousCompleteByDate"));
                    // A null access value becomes "non", which matches none of the modes in
                    // setValues, so the row is hidden and the flags keep their previous values.
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        upadte_model.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        upadte_model.setProposeOrReviseAccess("non");

                    }
                    if(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin")){

                        upadte_model.setSpaceAdmin(true);

                    }
                    else {

                        upadte_model.setSpaceAdmin(false);
                    }

                    // Must run before the bundle is filled, because it sets the three flags the
                    // date screen receives.
                    setValues(upadte_model);

                    // The date screen is always opened when the reply succeeds, even if setValues
                    // has just hidden the row. The flags sent then are whatever init or an earlier
                    // call left.
                    Bundle reopen_data = new Bundle();
                            reopen_data.putInt("ActionPointId",upadte_model.getIssueId());
                            reopen_data.putInt("CompleteByDateChangeRequestId",upadte_model.getCompleteByDateChangeRequestId());
                            reopen_data.putString("PreviousCompletByDate",upadte_model.getPreviousCompleteByDate());
                         reopen_data.putBoolean("isProposeCompletedBydate", isProposeCompletedBydate);
                         reopen_data.putBoolean("isReviseCompletedBydate", isReviseCompletedBydate);
                         reopen_data.putBoolean("isFromApproveOnlyFromPending", false);
                         reopen_data.putBoolean("isFromRejectOnlyFromPending", false);
                         reopen_data.putBoolean("isProposeCompletedBydateWithApproveReject", isProposeCompletedBydateWithApproveReject);
                         reopen_data.putBoolean("havePendingReq", false);
                         // Marks the date screen as opened from search, with no pending request
                         // and neither the approve nor the reject path.
                         reopen_data.putBoolean("isFromSearch", true);

                          CommonProposeOrReviseCompleteByFragment proposeOrReviseCompleteByFragment=new CommonProposeOrReviseCompleteByFragment();
                          proposeOrReviseCompleteByFragment.setArguments(reopen_data);

                            getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.Action_view_issue_container, proposeOrReviseCompleteByFragment)
                            .addToBackStack("reviseCompleted")
                            .commit();



                    }

                spcl_universalFunctions.hideSpaceLoader(getContext());



            } catch (Exception e) {
                e.printStackTrace();
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }

        } else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }

    }
    /**
     * Mode flags for the completion-date screen, set by init and setValues and read only when
     * getDeatils builds its bundle.
     */
    boolean isProposeCompletedBydate;
    boolean isReviseCompletedBydate;
    boolean isProposeCompletedBydateWithApproveReject;
    /**
     * Same mapping as the block at the end of init, but driven by the freshly fetched point. It
     * requires a non-null access value, which getDeatils ensures by using "non". In the hiding
     * branches the flags are not reset.
     */
    public void setValues(Saerch_Issue_Deatils_Point point){

        if (!point.isSpaceAdmin()) {
                if (point.getProposeOrReviseAccess().equalsIgnoreCase("Propose")) {
                    isProposeCompletedBydate = true;
                    isReviseCompletedBydate = false;
                    isProposeCompletedBydateWithApproveReject = false;
                    textview_Revise_completed_by_date.setText("Propose Complete By Date");

                } else if (point.getProposeOrReviseAccess().equalsIgnoreCase("Revise")) {
                    isProposeCompletedBydate = false;
                    isReviseCompletedBydate = false;
                    isProposeCompletedBydateWithApproveReject = true;
                    textview_Revise_completed_by_date.setText("Revise Complete By Date");

                } else if (point.getProposeOrReviseAccess().equalsIgnoreCase("AutoApproval")){
                    isProposeCompletedBydate = false;
                    isReviseCompletedBydate = true;
                    isProposeCompletedBydateWithApproveReject = false;
                    textview_Revise_completed_by_date.setText("Revise Complete By Date");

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
    /**
     * Only calls the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}

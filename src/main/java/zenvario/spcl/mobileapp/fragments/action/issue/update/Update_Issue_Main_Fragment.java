/*
 * Shows one action point, read from the application's shared search-detail object, as a hub screen
 * whose rows open sub-screens stacked in Action_view_issue_container. onCreateView reads the
 * launch flags, takes the point from the application and calls init, which binds views and decides
 * which rows show from the point's status, permissions and raiser. Sub-screens report back through
 * the implemented callbacks: isUpadtedObject stores the closure data the save button sends,
 * onAddAttachment queues new files, and onIssue parses the update reply and queues those files for
 * upload under this fragment's GUID. The revise row first fetches fresh details, and getDeatils
 * opens the complete-by-date screen with the propose/revise flags that init or setValues set.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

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
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inUpdateIssuePoint;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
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
 * Besides handling clicks, the fragment is the callback target for closure updates
 * (inUpdateIssuePoint), the update-issue reply (onAddIssue), new attachments (inAttachment) and
 * the issue-detail fetch (onIssuefetchDeatils).
 */
public class Update_Issue_Main_Fragment extends Fragment implements View.OnClickListener, inUpdateIssuePoint,  onAddIssue, inAttachment, onIssuefetchDeatils {
    private RelativeLayout rlTop, rl_Reopen;
    private LinearLayout text_Action_Process;
    private LinearLayout text_Action_Raised_By;
    private LinearLayout text_Action_Point;
    private LinearLayout text_Action_Attchment;
    private LinearLayout text_Issue_Log;
    private LinearLayout text_Issue_Repoen;
    private LinearLayout button_Create_Issue;
    private LinearLayout button_Search_ActionBy;
    private LinearLayout text_Refrence_Point;
    private LinearLayout text_Revise_completed_by_date;
    private TextView textview_Revise_completed_by_date;
    private Bundle bundle;
    private TextView textView_Title;
    private Button btn_Save_Issue;
    /**
     * colorTheme is the theme color string from SPCL_UniversalFunctions; ActoinPointId is copied
     * from the shared point in onCreateView and is the id the revise row sends to the detail
     * fetch.
     */
    String colorTheme, ActoinPointId;
    ImageView img_Back, iv_icpointobservation_log,revised_pluse_icon, iv_icpointobservation_closr, iv_icpointobservation_des, iv_icreferncepoint, iv_icproposecompelet_date, iv_reopenIssue;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    /**
     * Images added in this session through onAddAttachment; they accumulate across calls, are
     * handed to the attachment screen as "newImage", and each one becomes an offline upload
     * request after a successful update.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFile = new ArrayList<>();
    /**
     * Documents added in this session, handled like ImageFile but passed as "newFile" and queued
     * with the image flag "false".
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * The point object returned by the application; this fragment changes it in place
     * (notification flag, reference details, attachment lists) and forwards it to most sub-screens
     * under "Data" or "CheckData".
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Stays null until isUpadtedObject is called; while it is null the save button opens the
     * closure screen instead of sending an update.
     */
    private Update_Issue_Point_Closure update_issue_point;
    /**
     * Becomes true when the launch arguments contain the key "Notification_List", whatever its
     * value.
     */
    private boolean isNotification = false;
    private boolean ViewOnly = false;
    /**
     * Generated once per fragment instance; every offline file request queued by ImgeUpload
     * carries it, so the files of one update share one key.
     */
    private String GUID;
    private LinearLayout ll_closer_block;
    /**
     * Holds the de-duplicated copy of the application's pending reference list after the reference
     * row is tapped.
     */
    ArrayList<Action_Point_Refrance_Details_Model>  ActionPointReferenceDetails = new ArrayList<>();


    /**
     * At most one of the three is set true, chosen from the point's ProposeOrReviseAccess:
     * "Propose" sets the first, "AutoApproval" the second and "Revise" the third. All three go to
     * the complete-by-date screen in getDeatils.
     */
    boolean isProposeCompletedBydate,isReviseCompletedBydate,isProposeCompletedBydateWithApproveReject;
    View revised_line;
    /**
     * When true, the revise row is hidden and the closure, reopen and reference rows open their
     * read-only screens; the value is also forwarded to several sub-screens.
     */
    boolean UpdateReadOnly = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Log.d("enterdd","sdasda");
        // With a null root the inflater attaches nothing and ignores the root element's layout_
        // attributes, since there is no parent to build layout params from.
        View view = inflater.inflate(R.layout.main_issue_search_page, null);
        bundle = getArguments();
        // Without arguments the notification, read-only and view-only flags keep their default
        // false.
        if (bundle != null) {
            if (bundle.containsKey("Notification_List")) {
                isNotification = true;
            }
            // Bundle.getBoolean returns false when the key is absent, so a caller that omits it
            // gets the editable screen.
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
            ViewOnly = bundle.getBoolean("ViewOnly");
        }
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The application must already hold the selected point here; getActionPointId is called on
        // it at once.
        saerch_issue_deatils_point = ((SPCL_Application) getActivity().getApplication()).getSaerchIssueDeatilsPoints();
        ActoinPointId = saerch_issue_deatils_point.getActionPointId();
        ViewOnly = bundle.getBoolean("ViewOnly");
        // The shared flag is set on both paths, so a notification launch does not carry over into
        // a later normal launch of the same point.
        if (isNotification) {
            saerch_issue_deatils_point.setFromNotification(true);
        } else {
            saerch_issue_deatils_point.setFromNotification(false);
        }
        // A new random UUID per creation keeps the file requests of separate visits apart.
        GUID = UUID.randomUUID().toString();
        // init has to run before the title and theme lines below, because they use views that init
        // binds.
        init(view);
        // Consume clicks so they do not reach fragments underneath
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The title is the fixed label followed by the point number, for example "Point /
        // Observation Number :42" for point number 42.
        textView_Title.setText("Point / Observation Number :" + saerch_issue_deatils_point.getPointNumber());
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
        // theme value must be a color string such as "#RRGGBB".
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Tints the back arrow, the title and each row icon with the theme color, after the toolbar
     * background is set from the same value.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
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
     * Binds views, registers this fragment as the click listener of the rows, and then sets
     * visibility in a fixed order: later blocks override earlier ones, so the closure row first
     * follows isActionNeeded and may then be hidden by the status and permission check.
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
        text_Refrence_Point = (LinearLayout) view.findViewById(R.id.text_Refrence_Point);
        text_Revise_completed_by_date = (LinearLayout) view.findViewById(R.id.text_Revise_completed_by_date);
        revised_line = view.findViewById(R.id.revised_line);
        revised_pluse_icon = (ImageView) view.findViewById(R.id.revised_pluse_icon);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        iv_icpointobservation_des = (ImageView) view.findViewById(R.id.iv_icpointobservation_des);
        iv_icpointobservation_closr = (ImageView) view.findViewById(R.id.iv_icpointobservation_closr);
        iv_icpointobservation_log = (ImageView) view.findViewById(R.id.iv_icpointobservation_log);
        iv_icreferncepoint = (ImageView) view.findViewById(R.id.iv_icreferncepoint);
        iv_icproposecompelet_date = (ImageView) view.findViewById(R.id.iv_icproposecompelet_date);
        iv_reopenIssue = (ImageView) view.findViewById(R.id.iv_reopenIssue);

        text_Refrence_Point.setOnClickListener(this);
        btn_Save_Issue.setOnClickListener(this);
        // Its click listener is attached only inside the reopen check below, so when reopen is not
        // offered this row does not respond to taps.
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

        if (saerch_issue_deatils_point.isActionNeeded()) {
            text_Action_Point.setVisibility(View.VISIBLE);
        } else {
            text_Action_Point.setVisibility(View.GONE);
        }

        if (UpdateReadOnly) {
            text_Revise_completed_by_date.setVisibility(View.GONE);
        } else {
            text_Revise_completed_by_date.setVisibility(View.VISIBLE);
        }
        // getPointStatus must not be null, because equalsIgnoreCase is called on it directly.
        if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
            // For a point that is not resolved, the closure row stays visible only if the user may
            // forward, resolve or mark it wrongly assigned; with none of these it is hidden even
            // when isActionNeeded is true.
            if(!saerch_issue_deatils_point.isDoActionPointForward() && !saerch_issue_deatils_point.isDoActionPointResolved() && !saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                btn_Save_Issue.setVisibility(View.GONE);
                text_Action_Point.setVisibility(View.GONE);
            }else{
            btn_Save_Issue.setVisibility(View.GONE);
            text_Action_Point.setVisibility(View.VISIBLE);
            }
        } else {
            btn_Save_Issue.setVisibility(View.GONE);
        }
        // Reopen is offered to the raiser within six days of resolution
        if (saerch_issue_deatils_point.isActionNeeded()) {
            if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                // The raiser id is compared with Constants.USER_ID, ignoring case, so only the
                // user who raised the point gets the reopen row.
                if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(Constants.USER_ID)) {
                    if (!TextUtils.isEmpty(saerch_issue_deatils_point.getResolutionDate())) {
                        // dayDifference is absolute and truncates, so a resolution date six days
                        // before the current date gives 6 and shows the row, while seven days
                        // gives 7 and does not. A date that fails to parse yields 0, which also
                        // passes.
                        if (dayDifference(saerch_issue_deatils_point.getResolutionDate(), saerch_issue_deatils_point.getCyrrent_Date()) <= 6) {
                            rl_Reopen.setVisibility(View.VISIBLE);
                            text_Issue_Repoen.setVisibility(View.VISIBLE);
                            text_Issue_Repoen.setOnClickListener(this);
                        }
                    }
                }
            } else {
                rl_Reopen.setVisibility(View.GONE);
            }
        } else {
            rl_Reopen.setVisibility(View.GONE);
        }
        // Space admins never see the revise row. For other users the access string picks the label
        // and flag set, and a null or unknown value hides the row together with its divider and
        // plus icon.
        if(!saerch_issue_deatils_point.isSpaceAdmin()) {
            if (saerch_issue_deatils_point.getProposeOrReviseAccess()!=null) {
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
        } else {
            text_Revise_completed_by_date.setVisibility(View.GONE);
            revised_line.setVisibility(View.GONE);
            revised_pluse_icon.setVisibility(View.GONE);
        }
    }
   /**
    * Re-enables the navigation rows each time the fragment starts, so they are clickable whenever
    * the screen is shown again.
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
     * The same re-enabling runs on every resume, covering a return from a sub-screen that did not
     * stop this fragment.
     */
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
     * Parses both strings as dd/MM/yyyy and returns whole days between them, in either order. For
     * example, dates 36 hours apart give 129600000 / 86400000 = 1 after integer division. Any
     * parse exception is caught and the method returns 0.
     */
    private long dayDifference(String inputDate, String new_Ins_Date) {
        long diff = 0;
        try {
            SimpleDateFormat dfDate = new SimpleDateFormat("dd/MM/yyyy");
            Date a = dfDate.parse(inputDate);
            Date b = dfDate.parse(new_Ins_Date);
            // 24 * 60 * 60 * 1000 = 86,400,000 fits in an int; the millisecond difference is a
            // long, so the division is done in long.
            diff = (Math.abs(b.getTime() - a.getTime()) / (24 * 60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    @Override
    public void onClick(View V) {
        switch (V.getId()) {
            // The update is sent only when closure data exists and one of wrongly assigned,
            // resolved or forward is chosen; otherwise the closure screen opens so the user can
            // complete it. The server reply arrives in onIssue.
            case R.id.btn_Save_Issue:
                if (update_issue_point != null) {
                    if (update_issue_point.isWronglyAssignedPoint() || update_issue_point.isResolvedPoint() || update_issue_point.isForwardPoint()) {
                        // Offline, the user gets a toast and nothing is sent; the closure data
                        // stays in the field for another try.
                        if (checkConnection(getActivity())) {
                            new CreateIssueTask().updateIssueAPI(getActivity(), update_issue_point, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }else{
                        onScreen();
                    }
                }else{
                    onScreen();
                }

                break;
            case R.id.img_Back:
                getActivity().onBackPressed();
                break;
            case R.id.button_Create_Issue:
                // This row and the search row use replace, which removes this fragment's view from
                // the container until back is pressed; the other rows use add and stack the
                // sub-screen on top.
                Upadte_Issue_Scroll_Fragment upadte_issue_scroll_fragment = new Upadte_Issue_Scroll_Fragment();
                Bundle bundle = new Bundle();
                bundle.clear();
                bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                upadte_issue_scroll_fragment.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                // commitAllowingStateLoss does not throw if the activity state has already been
                // saved, but the transaction can then be lost on recreation; the plain commit
                // calls below would throw IllegalStateException in that case.
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).replace(R.id.Action_view_issue_container, upadte_issue_scroll_fragment, "ActionSuggestion").addToBackStack("IssueFristPage").commitAllowingStateLoss();

                break;
            case R.id.button_Search:
                Upadte_Issue_Action_By_Fragment comm = new Upadte_Issue_Action_By_Fragment();
                Bundle bd = new Bundle();
                bd.putSerializable("Data", saerch_issue_deatils_point);
                bd.putBoolean("UpdateReadOnly", UpdateReadOnly);
                comm.setArguments(bd);
                FragmentManager f = getFragmentManager();
                f.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).replace(R.id.Action_view_issue_container, comm, "ActionSuggestion").addToBackStack("IssueFristPage").commitAllowingStateLoss();
                break;
            case R.id.text_Action_Attchment:
                Update_issue_Attachment_Fragment attachment_fragment = new Update_issue_Attachment_Fragment();
                // Registering this fragment lets the attachment screen hand new files back through
                // onAddAttachment.
                attachment_fragment.inSetAttachment(this);
                Bundle bundleAttachment = new Bundle();
                bundleAttachment.putSerializable("Data", saerch_issue_deatils_point);
                bundleAttachment.putSerializable("newImage", ImageFile);
                bundleAttachment.putSerializable("newFile", DocFile);
                bundleAttachment.putBoolean("UpdateReadOnly", UpdateReadOnly);
                attachment_fragment.setArguments(bundleAttachment);
                FragmentManager attachment = getFragmentManager();
                attachment.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.Action_view_issue_container, attachment_fragment, "ActionSuggestion").addToBackStack("IssueFristPage").commit();
                break;
            case R.id.text_Action_Process:
                Update_Issue_Action_By_Process update_issue_action_by_process = new Update_Issue_Action_By_Process();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("Data", saerch_issue_deatils_point);
                update_issue_action_by_process.setArguments(bundle1);
                // setTargetFragment lets the sub-screen reach this fragment through
                // getTargetFragment, with 101 as the request code.
                update_issue_action_by_process.setTargetFragment(this, 101);
                FragmentManager fragmentManager1 = getFragmentManager();
                fragmentManager1.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.Action_view_issue_container, update_issue_action_by_process, "ActionSuggestion").addToBackStack("IssueFristPage").commit();

                break;
            case R.id.text_Action_Raised_By:
                Update_Issue_Action_Raised_By update_issue_action_by_process_rb = new Update_Issue_Action_Raised_By();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("Data", saerch_issue_deatils_point);
                update_issue_action_by_process_rb.setArguments(bundle2);
                update_issue_action_by_process_rb.setTargetFragment(this, 101);
                FragmentManager fragmentManager2 = getFragmentManager();
                fragmentManager2.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.Action_view_issue_container, update_issue_action_by_process_rb, "ActionSuggestion").addToBackStack("IssueFristPage").commit();

                break;
            case R.id.text_Action_Point:
                System.out.println("UPDATEUpdateReadOnly:  " + UpdateReadOnly);
                // Editable and read-only closure screens get the same arguments; "Data" may be
                // null when no closure has been entered yet, so the receiving screen must allow
                // that.
                if (!UpdateReadOnly) {
                    Update_Point_Clouser clouser = new Update_Point_Clouser();
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("Data", update_issue_point);
                    bundle3.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    bundle3.putSerializable("CheckData", saerch_issue_deatils_point);
                    clouser.setArguments(bundle3);
                    FragmentManager closerpoint = getFragmentManager();
                    closerpoint.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.Action_view_issue_container, clouser, "ActionSuggestion").addToBackStack("IssueFristPage").commit();
                } else {
                    Update_ReadOnlyPointCloser update_readOnlyPointCloser = new Update_ReadOnlyPointCloser();
                    Bundle bundleCloser = new Bundle();
                    bundleCloser.putSerializable("Data", update_issue_point);
                    bundleCloser.putSerializable("CheckData", saerch_issue_deatils_point);
                    bundleCloser.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    update_readOnlyPointCloser.setArguments(bundleCloser);
                    FragmentManager closerRead = getFragmentManager();
                    closerRead.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.Action_view_issue_container, update_readOnlyPointCloser, "ActionSuggestion").addToBackStack("IssueFristPage").commit();
                }
                break;
            case R.id.text_Issue_Log:
                Upadte_Issue_Log_Fragment upadte_issue_log_fragment = new Upadte_Issue_Log_Fragment();
                Bundle bundle4 = new Bundle();
                // The log screen receives only the point id, not the whole point object.
                bundle4.putString("ActionPointId", saerch_issue_deatils_point.getActionPointId());
                upadte_issue_log_fragment.setArguments(bundle4);
                FragmentManager logs = getFragmentManager();
                logs.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.Action_view_issue_container, upadte_issue_log_fragment, "ActionSuggestion").addToBackStack("IssueFristPage").commit();

                break;
            case R.id.text_Issue_Repoen:
                if (!UpdateReadOnly) {
                    Upadte_Issue_Reopen_Fragment upadte_issue_reopen_fragment = new Upadte_Issue_Reopen_Fragment();
                    Bundle bundle5 = new Bundle();
                    // This screen reads the point under lowercase "data", unlike the "Data" key
                    // used by the other screens, so the receiver must use the same key.
                    bundle5.putSerializable("data", saerch_issue_deatils_point);
                    bundle5.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    bundle5.putSerializable("DataUpadte", update_issue_point);
                    upadte_issue_reopen_fragment.setArguments(bundle5);
                    FragmentManager open = getFragmentManager();
                    open.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.Action_view_issue_container, upadte_issue_reopen_fragment, "ActionSuggestion").addToBackStack("IssueFristPage").commit();

                } else {
                    // The read-only reopen screen is opened with no arguments.
                    read_onlyReOpen read_onlyReOpen_fragment = new read_onlyReOpen();
                    FragmentManager open = getFragmentManager();
                    open.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.Action_view_issue_container, read_onlyReOpen_fragment, "ActionSuggestion").addToBackStack("IssueFristPage").commit();
                }

                break;
            case R.id.text_Refrence_Point:
                System.out.println("UPDATEUpdateReadOnly: " + UpdateReadOnly);
                // Before opening the editable reference screen, the static save-button flag is
                // set, any references gathered in the application are merged into the point, and
                // the static checkbox list is seeded from the point unless
                // CheckBoxAvailability.flag is already set.
                if (!UpdateReadOnly) {
                    Log.d("UPDATEUpdateReadOnly: ","UpdateReadOnly=1=");
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = true;
                    if (!spcl_application.update_referencePoinArrayList.isEmpty()) {
                        Log.d("msg","UpdateReadOnly=2=");
                        // The cast holds because removeDuplicates builds an ArrayList; clearing
                        // the application list after copying means the same entries are not merged
                        // again on the next tap.
                        ActionPointReferenceDetails = (ArrayList<Action_Point_Refrance_Details_Model>) removeDuplicates(spcl_application.getUpdate_referencePoinArrayList());
                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        spcl_application.update_referencePoinArrayList.clear();
                    }
                    if (!CheckBoxAvailability.flag) {
                        Log.d("msg","UpdateReadOnly=3=");
                        CheckBoxAvailability.ActionPointReferenceDetails = saerch_issue_deatils_point.getActionPointReferenceDetails();
                        // This loop only prints each issue number and changes nothing.
                        for (Action_Point_Refrance_Details_Model newlist : CheckBoxAvailability.ActionPointReferenceDetails) {
                            System.out.println("DataofIssueNumber : -" + newlist.getIssueNumber());
                        }
                    }
                    Update_Issue_Refrance_Point_Fragment upadte_issue_Refrance_point = new Update_Issue_Refrance_Point_Fragment();
                    Bundle bundle6 = new Bundle();
                    bundle6.putSerializable("Data", saerch_issue_deatils_point);
                    // The reference screen gets the ViewOnly launch flag under the key
                    // "DisplayOnly".
                    bundle6.putBoolean("DisplayOnly", ViewOnly);
                    upadte_issue_Refrance_point.setArguments(bundle6);
                    FragmentManager refrance = getFragmentManager();
                    // Pushed without a tag and under its own back-stack name
                    // "UpdateRefrencePoint", unlike the "IssueFristPage" entries of the other
                    // rows.
                    refrance.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.Action_view_issue_container, upadte_issue_Refrance_point).addToBackStack("UpdateRefrencePoint").commit();
                } else {
                    Log.d("UPDATEUpdateReadOnly: ","UpdateReadOnly==");
                    Update_ReadOnlyFragment read_refrance_fragment = new Update_ReadOnlyFragment();
                    Bundle bundle7 = new Bundle();
                    bundle7.putSerializable("Data", saerch_issue_deatils_point);
                    read_refrance_fragment.setArguments(bundle7);
                    FragmentManager readRefrance = getFragmentManager();
                    readRefrance.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.Action_view_issue_container, read_refrance_fragment).addToBackStack("UpdateRefrencePoint").commit();
                }

                break;
            case R.id.text_Revise_completed_by_date:
                // The complete-by-date screen is not opened here; fresh details are fetched first
                // and getDeatils opens it.
                onCallApi(ActoinPointId);
                break;
        }
    }

    /**
     * Opens the editable closure screen with the current closure data (possibly null) and the
     * point. No "UpdateReadOnly" key is passed, so the receiver sees its default.
     */
    private void onScreen() {
        Update_Point_Clouser clouser = new Update_Point_Clouser();
        // Reassigns the bundle field; the launch arguments were read only in onCreateView, so the
        // flags already taken from them are unchanged.
        bundle = new Bundle();
        bundle.putSerializable("Data", update_issue_point);
        bundle.putSerializable("CheckData", saerch_issue_deatils_point);
        clouser.setArguments(bundle);
        clouser.setTargetFragment(this, 101);
        FragmentManager closerpoint = getFragmentManager();
        closerpoint.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.Action_view_issue_container, clouser, "ActionSuggestion").addToBackStack("IssueFristPage").commit();
    }

    @Override
    public void isUpadtedObject(Update_Issue_Point_Closure update_issue_point_closur) {
        update_issue_point = update_issue_point_closur;
        update_issue_point.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        update_issue_point.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        update_issue_point.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());

    }

    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile; any other
     * type, or no active network, returns false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;

            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void onIssue(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            new GlobalToast().showToastMessage(getActivity(), message);
            StringBuffer issueIds = new StringBuffer();
            String issueId = "";
            if (isSuccessful) {
                JSONArray creatIssueArray = jsonObject.getJSONArray("Data");
                for (int i = 0; i < creatIssueArray.length(); i++) {
                    JSONObject creatissue = creatIssueArray.getJSONObject(i);
                    issueId = creatissue.getString("ActionPointId");
                    String pointActionById = creatissue.getString("PointActionbyId");
                    issueIds.append(issueId + ":" + pointActionById + ";");
                }

                // With an empty Data array, issueId and issueIds are both "", and those empty
                // values go into each queued file request.
                ImgeUpload(true, issueId, issueIds.toString());
            } else {
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Writes one offline request per queued image, then per document, to the local database under
     * this fragment's GUID, marked "true" for images and "false" for documents. A failure on one
     * file is caught so the others are still queued. The upload service is started only on Wi-Fi;
     * otherwise the requests stay in the database.
     */
    private void ImgeUpload(boolean sucess, String issueId, String issueIds) {
        if (sucess) {
            try {
                for (int i = 0; i < ImageFile.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(ImageFile.get(i).getImageBase64());
                        uploadImageModel.setFileName(ImageFile.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(issueId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(ImageFile.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(issueIds);
                        uploadImageModel.setSection("ActionPoint");
                        // The request is stored as JSON text built by UploadImageModel, with
                        // module id, name and status passed again as separate columns.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                                GUID, "true", uploadImageModel.getModuleId(),
                                uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                for (int i = 0; i < DocFile.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(DocFile.get(i).getFileBase64());
                        uploadImageModel.setFileName(DocFile.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(issueId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(DocFile.get(i).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(issueIds);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                                GUID, "false", uploadImageModel.getModuleId(),
                                uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }

                // When not on Wi-Fi the service is not started from here, so the queued rows wait
                // for whatever later starts it.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent rescheduleIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(rescheduleIntent);
                }

                // popBackStackImmediate with flag 0 pops every entry above the one named
                // "IssueMainPage" and leaves that entry on top; if no entry has that name it
                // returns false and pops nothing.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reached whether or not sucess is true, so a call with false still returns to the
        // "IssueMainPage" entry without queuing files.
        getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
    }



    @Override
    public void onAddAttachment(ArrayList<SD_Best_Practices_Image_Attachments_Model> imageLis, ArrayList<SD_Best_Practices_Document_Attachments_Model> docListt) {
        if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
            ArrayList<SD_Best_Practices_Image_Attachments_Model> images = saerch_issue_deatils_point.getSd_best_practices_image();
            images.addAll(imageLis);
            saerch_issue_deatils_point.setSd_best_practices_image(images);
        } else {
            saerch_issue_deatils_point.setSd_best_practices_image(imageLis);
        }
        if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
            ArrayList<SD_Best_Practices_Document_Attachments_Model> files = saerch_issue_deatils_point.getSd_best_practices_document();
            files.addAll(docListt);
            saerch_issue_deatils_point.setSd_best_practices_document(files);
        } else {
            saerch_issue_deatils_point.setSd_best_practices_document(docListt);
        }
        ImageFile.addAll(imageLis);
        DocFile.addAll(docListt);

    }
    /**
     * Returns a new list. The input list is left unchanged. The comparator calls getIssueNumber on
     * both entries, so a null issue number on either one throws NullPointerException.
     */
    public List<Action_Point_Refrance_Details_Model> removeDuplicates(List<Action_Point_Refrance_Details_Model> list) {
        // Entries with the same issue number (ignoring case) count as duplicates
        Set<Action_Point_Refrance_Details_Model> set = new TreeSet<>(new Comparator<Action_Point_Refrance_Details_Model>() {

            @Override
            public int compare(Action_Point_Refrance_Details_Model o1, Action_Point_Refrance_Details_Model o2) {
                return o1.getIssueNumber().compareToIgnoreCase(o2.getIssueNumber());
            }
        });

        // TreeSet.add keeps the first entry for each issue number and drops later matches, and the
        // result is sorted by issue number ignoring case rather than in input order: inputs "b2",
        // "A1", "a1" give ["A1", "b2"].
        set.addAll(list);

        final List<Action_Point_Refrance_Details_Model> newList = new ArrayList<>(set);
        return newList;
    }

    /**
     * Sends both ids through getEncryptedID before the fetch. The loader is shown only when
     * online; getDeatils hides it. Offline, only a toast appears.
     */
    private void onCallApi(String actionPointId) {

        String actionPointId_encrypt = spcl_universalFunctions.getEncryptedID(actionPointId);
        String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if (checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());

            // This fragment is the callback, so the reply comes back through getDeatils.
            new FetchIssueDetailsTask().fetchData(getActivity(),actionPointId_encrypt, userId,this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void getDeatils(boolean suceess, String data) {
        if(suceess){
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
                    String message = jsonObject.getString("Message");
                    System.out.println("The data is 4" + data);
                    System.out.println("The data is 5 " + data);


                    if (isSuccessful) {
                        Saerch_Issue_Deatils_Point saerch_issue_deatils_point1 = new Saerch_Issue_Deatils_Point();
                        JSONObject object = jsonObject.getJSONObject("Data");

                        JSONObject addActionPointDto = object.getJSONObject("addActionPointDto");
                        JSONObject ActionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                        JSONObject selectedPointByDetailsDto = object.getJSONObject("SelectedPointByDetailsDto");
                        JSONObject actionReferencePointDto = object.optJSONObject("actionReferencePointDto");
                        JSONObject actionPointCompleteByDateChangeRequestModel = object.getJSONObject("actionPointCompleteByDateChangeRequestModel");

                        saerch_issue_deatils_point1.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                        saerch_issue_deatils_point1.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                        JSONObject CompleteByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                        saerch_issue_deatils_point1.setPreviousCompleteByDate(CompleteByDateProposedDetails.getString("PreviousCompleteByDate"));

                        // A JSON null access value is replaced with "non", which matches no case
                        // in setValues and so hides the revise row.
                        if(!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")){
                            saerch_issue_deatils_point1.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                        }else{
                            saerch_issue_deatils_point1.setProposeOrReviseAccess("non");
                        }

                        saerch_issue_deatils_point1.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                        // setValues must run before the bundle is built, because the three flags
                        // passed below are the ones it sets; when the access matches no case they
                        // keep their earlier values.
                        setValues(saerch_issue_deatils_point1);
                        Bundle bundle = new Bundle();
                        // The screen is opened as coming from search with no pending request, so
                        // the approve-only and reject-only flags are fixed to false.
                        bundle.putInt("ActionPointId", saerch_issue_deatils_point1.getIssueId());
                        bundle.putInt("CompleteByDateChangeRequestId",saerch_issue_deatils_point1.getCompleteByDateChangeRequestId());
                        bundle.putString("PreviousCompletByDate", saerch_issue_deatils_point1.getPreviousCompleteByDate());
                        bundle.putBoolean("isProposeCompletedBydate", isProposeCompletedBydate);
                        bundle.putBoolean("isReviseCompletedBydate", isReviseCompletedBydate);
                        bundle.putBoolean("isFromApproveOnlyFromPending", false);
                        bundle.putBoolean("isFromRejectOnlyFromPending", false);
                        bundle.putBoolean("isProposeCompletedBydateWithApproveReject", isProposeCompletedBydateWithApproveReject);
                        bundle.putBoolean("havePendingReq", false);
                        bundle.putBoolean("isFromSearch", true);
                        CommonProposeOrReviseCompleteByFragment commonProposeOrReviseCompleteByFragment = new CommonProposeOrReviseCompleteByFragment();
                        commonProposeOrReviseCompleteByFragment.setArguments(bundle);
                        FragmentManager issueResovelFragment = getFragmentManager();
                        issueResovelFragment.beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.Action_view_issue_container, commonProposeOrReviseCompleteByFragment)
                                .addToBackStack("reviseCompleted").commit();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }



        }
        // Runs on every path, including a failed fetch and a parse exception, so the loader shown
        // in onCallApi is always hidden.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Applies the same access mapping as init to freshly fetched data. The access string must not
     * be null here; getDeatils substitutes "non" for that. This method only hides rows and never
     * shows them again.
     */
    public void setValues(Saerch_Issue_Deatils_Point saerch_issue_deatils_point1) {


        if(!saerch_issue_deatils_point1.isSpaceAdmin()) {
            if (saerch_issue_deatils_point1.getProposeOrReviseAccess().equalsIgnoreCase("Propose")) {
                isProposeCompletedBydate = true;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = false;
                textview_Revise_completed_by_date.setText("Propose Complete By Date");
            } else if (saerch_issue_deatils_point1.getProposeOrReviseAccess().equalsIgnoreCase("Revise")) {
                isProposeCompletedBydate = false;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = true;
                textview_Revise_completed_by_date.setText("Revise Complete By Date");
            } else if (saerch_issue_deatils_point1.getProposeOrReviseAccess().equalsIgnoreCase("AutoApproval")) {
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the shared static Constants.checkForDialog to true each time the host activity is
        // created; nothing in this class resets it.
        Constants.checkForDialog=true;
    }
}

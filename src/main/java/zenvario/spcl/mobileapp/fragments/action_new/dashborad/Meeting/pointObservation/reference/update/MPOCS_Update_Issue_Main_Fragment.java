/*
 * Builds the update screen for one point or observation, held in a details object the application
 * object shares, and lets the user open each part of it as a child fragment. onCreateView reads
 * the argument flags and fetches the shared details. init then binds the views and picks which
 * rows are shown from the point's status, owner, resolution date and propose or revise access.
 * Taps open child fragments in the fl_actionInspection container, passing the details object and
 * the read-only flag. Callbacks from those children store closure data, collect new attachments,
 * queue their upload after a successful update call, or open the complete-by-date screen after a
 * details fetch.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Point_Clouser;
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
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen fragment that also serves as the listener for its child screens and async tasks. Its
 * state is filled in two steps: the view setup reads the shared details, and later callbacks
 * supply the closure object and the attachments that save and upload depend on.
 */
public class MPOCS_Update_Issue_Main_Fragment extends Fragment implements Observer, View.OnClickListener, inUpdateIssuePoint, onAddIssue, inAttachment, onIssuefetchDeatils {

    private RelativeLayout rlTop,rl_Reopen;
    private LinearLayout button_Create_Issue,button_Search_ActionBy,text_Action_Process,text_Action_Raised_By,
            text_Action_Point,text_Action_Attchment,text_Issue_Log,text_Refrence_Point,text_Issue_Repoen,text_Revise_completed_by_date;
    LinearLayout ll_closer_block;
    private TextView textView_Title,textview_Revise_completed_by_date;
    private Button btn_Save_Issue;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ImageView img_Back, iv_icpointobservation_des,iv_icpointobservation_closr,iv_icpointobservation_log,iv_icreferncepoint,iv_icproposecompelet_date,iv_reopenIssue;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private Bundle bundle;
    /**
     * Shared details instance from the application object, not a copy; fields written here, such
     * as attachments and reference points, are visible to any other holder of the same instance.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Stays null until isUpadtedObject is called; the save button and the action point rows read
     * it, so before that they pass null or take the on-screen path.
     */
    private Update_Issue_Point_Closure update_issue_point;
    String colorTheme;
    /**
     * Random id made once per view creation and stored with every queued file request, so all
     * uploads from this screen share one group id.
     */
    private String GUID;
    /**
     * Images added on this screen since it was created; sent to the attachment fragment and turned
     * into queued upload requests after a successful update.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageFile = new ArrayList<>();
    /**
     * Documents added on this screen, used in the same way as the image list.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile = new ArrayList<>();
    /**
     * True only when the arguments hold the "Notification_List" key; the value under that key is
     * never read.
     */
    private boolean isNotification=false;
    /**
     * Passed to the editable reference point fragment under the key "DisplayOnly".
     */
    private boolean ViewOnly=false;
    /**
     * Action point id taken once from the shared details when the view is created and later sent,
     * encrypted, to the details fetch; later changes to the shared object do not update it.
     */
    String ActoinPointId;
    /**
     * Set together by init and setValues so that at most one is true, then passed to the propose
     * or revise fragment to choose its mode.
     */
    boolean isProposeCompletedBydate, isReviseCompletedBydate, isProposeCompletedBydateWithApproveReject;
    /**
     * Reference points after duplicates are removed, copied onto the shared details when the
     * editable reference screen opens.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Read from the arguments, false when missing; switches the action point, reopen and reference
     * rows to their read-only screens and hides the revise row in init.
     */
    boolean UpdateReadOnly=false;


/**
 * Reads the argument flags, then fetches the shared details before init, because init's visibility
 * rules read them. The theme is applied last, once every tinted view is bound.
 */
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
    spcl_universalFunctions.fontTheme();
    Log.d("enterdd","sdasda");

    // Inflating with a null parent means the layout parameters of the root view in the XML do not
    // apply.
    View view = inflater.inflate(R.layout.main_issue_search_page, null);

    bundle = getArguments();
    if (bundle!=null){

        if (bundle.containsKey("Notification_List")){
            isNotification=true;
        }

        // Bundle.getBoolean returns false for a missing key, so a screen opened without this flag
        // is editable.
        UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");

        ViewOnly=bundle.getBoolean("ViewOnly");
    }


    spcl_application = (SPCL_Application) getActivity().getApplication();
    spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
    // The application object must already hold a details instance; a null here would throw on the
    // next line.
    saerch_issue_deatils_point=spcl_application.getSaerchIssueDeatilsPoints();
    // This fragment registers as an observer, but its update method is empty, so notifications do
    // not change the screen.
    saerch_issue_deatils_point.addObserver(this);
    ActoinPointId =saerch_issue_deatils_point.getActionPointId();
    if (bundle!=null) ViewOnly=bundle.getBoolean("ViewOnly");
    saerch_issue_deatils_point.setFromNotification(isNotification);
    // A new id on each view creation means files queued after the view is recreated go under a
    // different group id.
    GUID= UUID.randomUUID().toString();
    // init must run before the title and theme lines below, which use views it binds.
    init(view);
    // An empty listener makes the root clickable, so taps on blank areas are consumed here instead
    // of reaching a fragment stacked under this one in the same container.
    view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    });
    textView_Title.setText("Point / Observation Number :"+saerch_issue_deatils_point.getPointNumber());
    // set Background Dynamic Of Action Bar
    Drawable drawable = spcl_universalFunctions.globalImageTheme(getContext());
    rlTop.setBackgroundDrawable(drawable);
    // The theme value is passed to Color.parseColor in applyTheme, so it must be a color string
    // such as "#1A73E8"; any other text makes parseColor throw IllegalArgumentException.
    colorTheme = spcl_universalFunctions.globalTheme();
    applyTheme(colorTheme);
    return view;
}
    /**
     * Tints the back icon, the title and each section icon with the theme color so that they match
     * the toolbar color set on the first line.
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
    // initialize the all Views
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

    // The reopen row is bound here but gets its click listener only when the reopen conditions
    // below pass, so it does not respond otherwise.
    text_Issue_Repoen=(LinearLayout)view.findViewById(R.id.text_Issue_Repoen);
    button_Create_Issue.setOnClickListener(this);
    button_Search_ActionBy.setOnClickListener(this);
    text_Action_Process.setOnClickListener(this);
    text_Action_Raised_By.setOnClickListener(this);
    text_Action_Point.setOnClickListener(this);

    text_Action_Attchment.setOnClickListener(this);
    text_Issue_Log.setOnClickListener(this);
    img_Back.setOnClickListener(this);
    text_Revise_completed_by_date.setOnClickListener(this);

    // First pass for the action point row; the status check below can reverse it.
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

    // With a null status this block is skipped, and the save button and action point row keep
    // whatever the earlier steps set.
    if (saerch_issue_deatils_point.getPointStatus()!=null) {
        if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
            btn_Save_Issue.setVisibility(View.GONE);
        } else {
            // The save button is hidden in both branches; the forward, resolved and wrongly
            // assigned permissions only decide whether the action point row is shown.
            if (saerch_issue_deatils_point.isDoActionPointForward() || saerch_issue_deatils_point.isDoActionPointResolved() || saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                btn_Save_Issue.setVisibility(View.GONE);
                text_Action_Point.setVisibility(View.VISIBLE);
            } else {
                btn_Save_Issue.setVisibility(View.GONE);
                text_Action_Point.setVisibility(View.GONE);
            }

        }
    }



    // The reopen row is shown only when action is needed, the status is Resolved, the current user
    // raised the point, a resolution date exists and it is at most 6 days from the current date.
    // For example, a gap of six days gives 6 and shows the row, and a gap of seven gives 7 and
    // does not. When a check inside the Resolved branch fails, the row keeps its layout default.
    if (saerch_issue_deatils_point.isActionNeeded()) {
        if ("Resolved".equalsIgnoreCase(saerch_issue_deatils_point.getPointStatus())) {
            if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(Constants.USER_ID)) {
                if (!TextUtils.isEmpty(saerch_issue_deatils_point.getResolutionDate())) {
                    // dayDifference returns an absolute value, so a resolution date after the
                    // current date also counts; a date that fails to parse returns 0 and passes
                    // the check.
                    long Number = dayDifference(saerch_issue_deatils_point.getResolutionDate(), saerch_issue_deatils_point.getCyrrent_Date());

                    if (Number <= 6) {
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

    // Maps the propose or revise access to the mode flags and the label. "Propose" sets the
    // propose flag, "Revise" sets the approve or reject flag, and "AutoApproval" sets the revise
    // flag. Space admins, a null access and any other value hide the row with its divider and
    // icon. No branch here makes the row visible, so after a read-only hide it stays hidden.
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
     * Divider and plus icon of the revise row, bound in init and hidden together with that row.
     */
    View revised_line;
    ImageView revised_pluse_icon;
/**
 * Re-enables the navigation rows each time the fragment starts, so a row disabled while a child
 * screen was open is tappable again; the reopen row is enabled even when it is hidden.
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
 * Repeats the onStart re-enabling for returns that only resume the fragment without restarting it.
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
     * Whole days between two dd/MM/yyyy strings: the millisecond difference is divided by
     * 86,400,000 and then made absolute. For example, 10 days apart gives 864,000,000 / 86,400,000
     * = 10. Integer division truncates, so a gap one hour short of 6 days gives 5. Any parse error
     * is caught and gives 0.
     */
    private long dayDifference(String Date1,String Date2) {
        long numberOfDays=0;

        try {

            // Built without a Locale or time zone, so parsing uses the device defaults; the result
            // is in days only.
            SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");

            Date date1 = dates.parse(Date1);
            Date date2 = dates.parse(Date2);

            long getDiff = date2.getTime() - date1.getTime();

            // 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int, so the constant does not
            // overflow before the long division.
            numberOfDays = getDiff / (1000 * 60 * 60 * 24);
            return Math.abs(numberOfDays);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, when numberOfDays is still 0.
        return numberOfDays;

    }
    /**
     * Dispatches on the tapped view's id. Most rows build a child fragment with the shared details
     * and the read-only flag, then add it over this screen in fl_actionInspection on the
     * "IssueFristPage" back stack entry, so Back returns here.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){

            // Without closure data, or when none of the wrongly assigned, resolved and forward
            // flags is set, the closure screen opens. Otherwise the update is sent at once if a
            // network is available, with this fragment passed as the task's listener.
            case R.id.btn_Save_Issue:

                if (update_issue_point!=null){

                    if (!(update_issue_point.isWronglyAssignedPoint())&&!(update_issue_point.isResolvedPoint())&&!(update_issue_point.isForwardPoint())) {
                        onScreen();
                    } else {
                        // call Api directly
                        if (checkConnection(getActivity())) {
                            CreateIssueTask updateIssueTask=new CreateIssueTask();
                            updateIssueTask.updateIssueAPI(getActivity(),update_issue_point,this);

                        } else {
                            // Offline, only a toast is shown; nothing is queued for a later try.
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    }

                }else {
                    onScreen();
                }


                break;
            // Opens the scroll screen only while the global Constants.isClick flag is true; this
            // case uses replace, so this fragment's view leaves the container, and
            // commitAllowingStateLoss lets the commit run even after state has been saved.
            case R.id.button_Create_Issue:
                if (Constants.isClick) {
                    MPOCS_Upadte_Issue_Scroll_Fragment mpocs_upadte_issue_scroll_fragment = new MPOCS_Upadte_Issue_Scroll_Fragment();
                    Bundle bundle = new Bundle();
                    bundle.clear();
                    bundle.putBoolean("UpdateReadOnly",UpdateReadOnly);
                    mpocs_upadte_issue_scroll_fragment.setArguments(bundle);
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .replace(R.id.fl_actionInspection, mpocs_upadte_issue_scroll_fragment, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commitAllowingStateLoss();
                }
                break;

            case R.id.button_Search:
                MPOS_Upadte_Issue_Action_By_Fragment mpos_upadte_issue_action_by_fragment = new MPOS_Upadte_Issue_Action_By_Fragment();
                // This local variable hides the bundle field inside the switch, so the fragment's
                // stored arguments are left unchanged.
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data",saerch_issue_deatils_point);
                bundle.putBoolean("UpdateReadOnly",UpdateReadOnly);
                mpos_upadte_issue_action_by_fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .replace(R.id.fl_actionInspection, mpos_upadte_issue_action_by_fragment, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commitAllowingStateLoss();

                break;

            case R.id.img_Back:
                getActivity().onBackPressed();
                break;

            case R.id.text_Action_Attchment:

                MPOS_Update_issue_Attachment_Fragment mpos_update_issue_attachment_fragment = new MPOS_Update_issue_Attachment_Fragment();
                // Registers this fragment as the receiver, so files chosen there come back through
                // onAddAttachment.
                mpos_update_issue_attachment_fragment.inSetAttachment(this);
                Bundle args = new Bundle();
                args.putSerializable("Data",saerch_issue_deatils_point);
                // The lists already collected are passed so that the attachment screen can show
                // files added earlier in this session.
                args.putSerializable("newImage", ImageFile);
                args.putSerializable("newFile", DocFile);
                args.putBoolean("UpdateReadOnly",UpdateReadOnly);
                mpos_update_issue_attachment_fragment.setArguments(args);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, mpos_update_issue_attachment_fragment, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();
                break;

            case R.id.text_Action_Point:


                System.out.println("UPDATEUpdateReadOnly:  "+UpdateReadOnly);

                // Read-only and editable closure screens get the same arguments;
                // update_issue_point may still be null here.
                if (UpdateReadOnly) {

                    MPOS_Update_ReadOnlyPointCloser mpos_update_read_onlyPointCloser = new MPOS_Update_ReadOnlyPointCloser();
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("Data", update_issue_point);
                    bundle1.putSerializable("CheckData", saerch_issue_deatils_point);
                    bundle1.putBoolean("UpdateReadOnly",UpdateReadOnly);
                    mpos_update_read_onlyPointCloser.setArguments(bundle1);

                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, mpos_update_read_onlyPointCloser, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commit();
                } else {
                MPOS_Update_Point_Clouser mpos_update_point_clouser = new MPOS_Update_Point_Clouser();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("Data", update_issue_point);
                bundle1.putBoolean("UpdateReadOnly",UpdateReadOnly);
                bundle1.putSerializable("CheckData", saerch_issue_deatils_point);
                mpos_update_point_clouser.setArguments(bundle1);

                getFragmentManager().beginTransaction().remove(this);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, mpos_update_point_clouser, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();
                }

                break;
            case R.id.text_Action_Process:

                MPOS_Update_Issue_Action_By_Process mpos_update_issue_action_by_process = new MPOS_Update_Issue_Action_By_Process();
                Bundle args1 = new Bundle();
                args1.putSerializable("Data",saerch_issue_deatils_point);
                mpos_update_issue_action_by_process.setArguments(args1);
                // Request code 101 with this fragment as target lets the process screen reach back
                // to this fragment.
                mpos_update_issue_action_by_process.setTargetFragment(this, 101);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, mpos_update_issue_action_by_process, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();
                break;
            // Raised-by screen, opened the same way as the process screen with target code 101.
            case R.id.text_Action_Raised_By:
                MPOS_Update_Issue_Action_Raised_By mpos_update_issue_action_raised_by = new MPOS_Update_Issue_Action_Raised_By();
                Bundle bundle11 = new Bundle();
                bundle11.putSerializable("Data",saerch_issue_deatils_point);
                mpos_update_issue_action_raised_by.setArguments(bundle11);
                mpos_update_issue_action_raised_by.setTargetFragment(this, 101);

                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, mpos_update_issue_action_raised_by, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();

                break;
            case R.id.text_Issue_Log:

                MPOS_Upadte_Issue_Log_Fragment mpos_upadte_issue_log_fragment = new MPOS_Upadte_Issue_Log_Fragment();
                Bundle bundle3 = new Bundle();
                // The log screen receives only the action point id, not the whole details object.
                bundle3.putString("ActionPointId",saerch_issue_deatils_point.getActionPointId());
                mpos_upadte_issue_log_fragment.setArguments(bundle3);

                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, mpos_upadte_issue_log_fragment, "ActionSuggestion")
                        .addToBackStack("IssueFristPage")
                        .commit();
                break;
            case R.id.text_Issue_Repoen:

                if (UpdateReadOnly) {

                    // The read-only reopen screen is opened without arguments.
                    MPOS_read_onlyReOpen mpos_Update_read_onlyReOpen = new MPOS_read_onlyReOpen();

                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, mpos_Update_read_onlyReOpen, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commit();

                } else {
                    MPOS_Upadte_Issue_Reopen_Fragment mpos_upadte_issue_reopen_fragment = new MPOS_Upadte_Issue_Reopen_Fragment();
                    Bundle bundle2 = new Bundle();
                    // Note the keys: the details go under "data" and the closure object under
                    // "DataUpadte", unlike the "Data" key used by the other screens.
                    bundle2.putSerializable("data", saerch_issue_deatils_point);
                    bundle2.putBoolean("UpdateReadOnly",UpdateReadOnly);
                    bundle2.putSerializable("DataUpadte", update_issue_point);

                    mpos_upadte_issue_reopen_fragment.setArguments(bundle2);

                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, mpos_upadte_issue_reopen_fragment, "ActionSuggestion")
                            .addToBackStack("IssueFristPage")
                            .commit();
                }
                break;
            // Read-only mode opens a view-only reference screen. Editable mode first merges
            // pending reference points, then seeds the static checkbox state before opening the
            // editable screen. Both use the separate "UpdateRefrencePoint" back stack name and no
            // tag.
            case R.id.text_Refrence_Point:

                System.out.println("UPDATEUpdateReadOnly: "+UpdateReadOnly);
                if (UpdateReadOnly) {

                    Log.d("UPDATEUpdateReadOnly: ","UpdateReadOnly==");

                    MPOS_Update_ReadOnlyFragment mpos_updtae_readonly_fragmnet = new MPOS_Update_ReadOnlyFragment();
                    Bundle bundle5 = new Bundle();

                    bundle5.putSerializable("Data", saerch_issue_deatils_point);
                    mpos_updtae_readonly_fragmnet.setArguments(bundle5);

                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, mpos_updtae_readonly_fragmnet)
                            .addToBackStack("UpdateRefrencePoint")
                            .commit();

                } else {

                    Log.d("UPDATEUpdateReadOnly: ","UpdateReadOnly=1=");
                    // Static flag on CheckBoxAvailability, set before the reference screen is
                    // created.
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = true;
                    // Reference points gathered in the application object since the last visit
                    // replace the details list after duplicates by issue number are removed.
                    if (!spcl_application.update_referencePoinArrayList.isEmpty()) {
                        Log.d("msg","UpdateReadOnly=2=");
                        ActionPointReferenceDetails = (ArrayList<Action_Point_Refrance_Details_Model>) removeDuplicates(spcl_application.getUpdate_referencePoinArrayList());
                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        // Clearing the application list keeps the next tap from merging the same
                        // points again.
                        spcl_application.update_referencePoinArrayList.clear();
                    }
                    // While CheckBoxAvailability.flag is false, the static list is pointed at the
                    // details list, so the checkbox screen starts from the saved reference points.
                    if (!CheckBoxAvailability.flag) {
                        Log.d("msg","UpdateReadOnly=3=");
                        CheckBoxAvailability.ActionPointReferenceDetails = saerch_issue_deatils_point.getActionPointReferenceDetails();

                        for (Action_Point_Refrance_Details_Model model : CheckBoxAvailability.ActionPointReferenceDetails) {
                            System.out.println("DataofIssueNumber : -" + model.getIssueNumber());
                        }
                    }

                    MPOS_Update_Issue_Refrance_Point_Fragment mpos_update_issue_refrance_point_fragment = new MPOS_Update_Issue_Refrance_Point_Fragment();
                    Bundle bundle5 = new Bundle();

                    bundle5.putSerializable("Data", saerch_issue_deatils_point);
                    // The ViewOnly argument is passed here under the name "DisplayOnly".
                    bundle5.putBoolean("DisplayOnly", ViewOnly);

                    mpos_update_issue_refrance_point_fragment.setArguments(bundle5);

                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                            .add(R.id.fl_actionInspection, mpos_update_issue_refrance_point_fragment)
                            .addToBackStack("UpdateRefrencePoint")
                            .commit();


                }
                break;
            // Fetches the latest change-request details first; the propose or revise screen opens
            // from getDeatils once the reply arrives.
            case R.id.text_Revise_completed_by_date:
                onCallApi(ActoinPointId);
                break;
        }

    }

    /**
     * Opens the closure screen with the current closure object, which may be null, and the details
     * for checking; target code 101 lets it reach back to this fragment.
     */
    private void onScreen(){
        Update_Point_Clouser update_point_clouser=new Update_Point_Clouser();
        // Reassigns the bundle field, so after this it no longer holds the fragment's original
        // arguments.
        bundle=new Bundle();
        bundle.putSerializable("Data",update_issue_point);

        bundle.putSerializable("CheckData", saerch_issue_deatils_point);
        update_point_clouser.setArguments(bundle);
        update_point_clouser.setTargetFragment(this, 101);
        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                .add(R.id.fl_actionInspection, update_point_clouser, "ActionSuggestion")
                .addToBackStack("IssueFristPage")
                .commit();
    }
    /**
     * Observer callback for the shared details; it is empty, so changes to that object are not
     * shown here until the view is rebuilt.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
    /**
     * Receives the closure data from a child screen and adds the action point id, the id list and
     * the meeting id from the shared details. It changes the passed object itself, which the save
     * button and the action point screens then read.
     */
    @Override
    public void isUpadtedObject(Update_Issue_Point_Closure update_issue_point) {
    this.update_issue_point=update_issue_point;
    this.update_issue_point.setActionPointId(saerch_issue_deatils_point.getActionPointId());
    this.update_issue_point.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
    this.update_issue_point.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());

    }
    /**
     * Counts a network only when the active network is Wi-Fi or mobile; no active network, or any
     * other type, returns false. Whether the network is actually connected is not checked.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }
    /**
     * Handles the update reply. It always shows the server message. On success it builds one
     * "ActionPointId:PointActionbyId;" pair per row of Data and queues the attachments. On failure
     * it logs out when the message marks the token as invalid.
     */
    @Override
    public void onIssue(String json) {

        try {
            JSONObject jsonobject = new JSONObject(json);
            // A reply missing IsSuccessful or Message throws here; the catch below swallows it, so
            // no toast, upload or navigation happens.
            boolean IsSuccessful = jsonobject.getBoolean("IsSuccessful");
            String Message = jsonobject.getString("Message");
            new GlobalToast().showToastMessage(getActivity(),Message);
            StringBuffer stringBuffer = new StringBuffer();
            String ActionPointId = "";
            if (IsSuccessful) {
                // For example, two rows for point 12 by users 5 and 7 give "12:5;12:7;".
                // ActionPointId keeps only the last row's id, and an empty array leaves it "" with
                // an empty pair string.
                JSONArray jsonArray = jsonobject.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ActionPointId = jsonObject.getString("ActionPointId");
                    stringBuffer.append(ActionPointId+":"+jsonObject.getString("PointActionbyId")+";");
                }

                // Called for every successful reply, even when Data is empty.
                ImgeUpload(true,ActionPointId,stringBuffer.toString());
            }else{
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sets the global Constants.checkForDialog flag each time the activity is created for this
     * fragment.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Constants.checkForDialog = true;
    }

    /**
     * Turns each collected image and document into an upload request and stores it in the local
     * offline table under this screen's GUID. It starts the upload service only on Wi-Fi, then
     * pops back to the "IssueMainPage" entry.
     */
    private void ImgeUpload(boolean response,String ActionPointId,String pointActionById) {

        try {
            if (response){

                // Each file has its own try, so a failing file is skipped and the rest are still
                // queued.
                for (int i = 0; i < ImageFile.size(); i++) {
                    try {

                        UploadImageModel uploadImageModel=new UploadImageModel();
                        uploadImageModel.setBase64String(ImageFile.get(i).getImageBase64());
                        uploadImageModel.setFileName(ImageFile.get(i).getFileName());
                        // The fixed ids and names mark the request as belonging to the action
                        // point section; the id that varies is the process id, which is the action
                        // point id.
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(ActionPointId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(ImageFile.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(pointActionById);
                        uploadImageModel.setSection("ActionPoint");
                        // The third argument is "true" for images and "false" for documents, and
                        // it is the only value that tells the two kinds apart in the stored row.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }

                for (int i = 0; i < DocFile.size(); i++) {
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
                        uploadImageModel.setPointActionById(pointActionById);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                // Execute Attachment Service
                if (Connectivity.isConnectedWifi(getActivity())) {
                    // Without Wi-Fi the service is not started here and the requests stay in the
                    // offline table.
                    Intent executeServiceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(executeServiceIntent);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs after the try even if queuing failed or response was false. Flag 0 pops the entries
        // above "IssueMainPage" and keeps that entry itself.
        getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

    }
    /**
     * Adds new files to the shared details, so other screens see them, and to this fragment's
     * lists, which feed the attachment screen and the upload queue. The DocFile parameter hides
     * the field, so this.DocFile is needed for the field.
     */
    @Override
    public void onAddAttachment(ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageArray, ArrayList<SD_Best_Practices_Document_Attachments_Model> DocFile) {

        ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image = new ArrayList<>();
        ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document = new ArrayList<>();

        // The list from the getter is changed in place and set back. When there is no list yet,
        // the incoming list itself is stored.
        if (saerch_issue_deatils_point.getSd_best_practices_image()!=null){
            sd_best_practices_image = saerch_issue_deatils_point.getSd_best_practices_image();
            sd_best_practices_image.addAll(ImageArray);
            saerch_issue_deatils_point.setSd_best_practices_image(sd_best_practices_image);
        } else {
            saerch_issue_deatils_point.setSd_best_practices_image(ImageArray);
        }

        if (saerch_issue_deatils_point.getSd_best_practices_document()!=null) {
            sd_best_practices_document = saerch_issue_deatils_point.getSd_best_practices_document();
            sd_best_practices_document.addAll(DocFile);
            saerch_issue_deatils_point.setSd_best_practices_document(sd_best_practices_document);
        }else {
            saerch_issue_deatils_point.setSd_best_practices_document(DocFile);
        }

        // Both lists only grow; nothing in this fragment removes entries.
        this.ImageFile.addAll(ImageArray);
        this.DocFile.addAll(DocFile);
    }

    /**
     * Removes reference points by issue number, ignoring case, using a TreeSet whose comparator
     * stands in for equality. For example, "A1", "a1", "B2" gives [A1, B2].
     */
    public List<Action_Point_Refrance_Details_Model> removeDuplicates(List<Action_Point_Refrance_Details_Model> actionPointReferenceDetails) {
        Set<Action_Point_Refrance_Details_Model> lhs = new TreeSet(new Comparator<Action_Point_Refrance_Details_Model>() {
            @Override
            public int compare(Action_Point_Refrance_Details_Model o1, Action_Point_Refrance_Details_Model o2) {
                // 0 makes the TreeSet drop the element being added. Any other pair returns 1, so a
                // new element always sorts after existing ones and iteration keeps input order. A
                // null issue number throws here.
                return o1.getIssueNumber().equalsIgnoreCase(o2.getIssueNumber()) ? 0 : 1;
            }
        });
        lhs.addAll(actionPointReferenceDetails);
        return new ArrayList<>(lhs);
    }


    /**
     * Encrypts the action point id and the user id with getEncryptedID before sending. Offline, it
     * shows a toast and never shows the loader, so there is nothing to hide.
     */
    private void onCallApi(String actoinPointId) {

        String actionPointId = spcl_universalFunctions.getEncryptedID(actoinPointId);
        String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

        if (checkConnection(getActivity())) {

            // The loader shown here is hidden in getDeatils once the reply arrives.
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
            // This fragment is the callback, so the reply arrives in getDeatils.
            fetchIssueDetailsTask.fetchData(getActivity(), actionPointId, userId, this);

        } else {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));

        }

    }


    /**
     * Parses the fetched change-request details into a new local details object, updates the mode
     * flags and the label through setValues, then opens the propose or revise screen with those
     * flags. The finally block hides the loader on every path, including when flag is false or
     * parsing fails.
     */
    @Override
    public void getDeatils(boolean flag, String json) {
        try {
            if (flag){
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    // Despite its name, isError holds IsSuccessful, so true means the screen
                    // opens.
                    boolean isError=jsonObject.getBoolean("IsSuccessful");
                    String msg=jsonObject.getString("Message");

                    System.out.println("The data is 4"+json);
                    System.out.println("The data is 5 "+json);
                    if (isError){
                        // This local object hides the shared field and is used only to carry
                        // values to setValues and the arguments; the shared details are not
                        // changed.
                        Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();

                        // Every nested object read here must exist, including ones whose values
                        // are never used; a missing key throws JSONException, and the screen does
                        // not open.
                        JSONObject jsonObject1=jsonObject.getJSONObject("Data");
                        JSONObject addActionPointDto=jsonObject1.getJSONObject("addActionPointDto");
                        JSONObject actionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                        JSONObject selectedPointByDetailsDto = jsonObject1.getJSONObject("SelectedPointByDetailsDto");
                        JSONObject actionReferencePointDto = jsonObject1.getJSONObject("actionReferencePointDto");
                        JSONObject actionPointCompleteByDateChangeRequestModel = jsonObject1.getJSONObject("actionPointCompleteByDateChangeRequestModel");

                        saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                        saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                        JSONObject completeByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                        saerch_issue_deatils_point.setPreviousCompleteByDate(completeByDateProposedDetails.getString("PreviousCompleteByDate"));

                        if (!(actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess"))) {
                            saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                        } else {
                            // A null access becomes "non", which matches no case in setValues and
                            // hides the revise row.
                            saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                        }
                        saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                        // Must run before the arguments are built, because they read the flags
                        // that setValues sets.
                        setValues(saerch_issue_deatils_point);

                        Bundle args = new Bundle();
                        args.putInt("ActionPointId", saerch_issue_deatils_point.getIssueId());
                        args.putInt("CompleteByDateChangeRequestId", saerch_issue_deatils_point.getCompleteByDateChangeRequestId());
                        args.putString("PreviousCompletByDate", saerch_issue_deatils_point.getPreviousCompleteByDate());
                        args.putBoolean("isProposeCompletedBydate", isProposeCompletedBydate);
                        args.putBoolean("isReviseCompletedBydate", isReviseCompletedBydate);
                        // Fixed values tell the target screen that it was opened from search, with
                        // no pending request and not from the approve or reject lists.
                        args.putBoolean("isFromApproveOnlyFromPending", false);
                        args.putBoolean("isFromRejectOnlyFromPending", false);
                        args.putBoolean("isProposeCompletedBydateWithApproveReject", isProposeCompletedBydateWithApproveReject);
                        args.putBoolean("havePendingReq", false);
                        args.putBoolean("isFromSearch", true);
                        CommonProposeOrReviseCompleteByFragment commonProposeOrReviseCompleteByFragment = new CommonProposeOrReviseCompleteByFragment();
                        commonProposeOrReviseCompleteByFragment.setArguments(args);
                        getFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                                .add(R.id.fl_actionInspection, commonProposeOrReviseCompleteByFragment)
                                .addToBackStack("reviseCompleted")
                                .commit();
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }
    /**
     * Applies the same access mapping as the end of init to fetched details. It assumes a non-null
     * access value, which getDeatils ensures by storing "non". Branches only set the label or hide
     * the row, so a hidden row is never shown again here.
     */
    public void setValues(Saerch_Issue_Deatils_Point issue_details) {
        if (!issue_details.isSpaceAdmin()) {
            if (issue_details.getProposeOrReviseAccess().equalsIgnoreCase("Propose")) {
                isProposeCompletedBydate = true;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = false;
                textview_Revise_completed_by_date.setText("Propose Complete By Date");
            } else if (issue_details.getProposeOrReviseAccess().equalsIgnoreCase("Revise")) {
                isProposeCompletedBydate = false;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = true;
                textview_Revise_completed_by_date.setText("Revise Complete By Date");
            } else if (issue_details.getProposeOrReviseAccess().equalsIgnoreCase("AutoApproval")) {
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


}

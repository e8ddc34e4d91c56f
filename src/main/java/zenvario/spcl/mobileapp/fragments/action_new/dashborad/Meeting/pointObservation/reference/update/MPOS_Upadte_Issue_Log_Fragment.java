/*
 * Shows the change-request log of one action point and a detail sheet for any row. On view
 * creation the point id from the arguments is encrypted and sent through FetchIssueDetailsTask
 * with this fragment as callback; getDeatils parses the JSON reply into IssueLog rows appended to
 * list_IssueLog, the same list the RecyclerView adapter holds. A tap on a row's status reaches
 * onClickofStatuse, which drops taps within 500 ms of the last accepted one and then builds a
 * bottom sheet. In that sheet, labels, values and visible panels depend on the row's
 * change-request status. The header shows the point number and status from a point object shared
 * through the application, which the fragment observes from onCreateView until onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Issue_Log_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.IssueLogStauesListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.IssueLog;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.adapter.Audit_Review_Log_Adapter;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as three callbacks: onIssuefetchDeatils receives the fetch result, IssueLogStauesListner
 * receives status taps from the adapter (given this in init), and Observer is registered on the
 * shared point object.
 */
public class MPOS_Upadte_Issue_Log_Fragment extends Fragment implements  onIssuefetchDeatils , IssueLogStauesListner , Observer {


    /**
     * Header texts; both are tinted with the theme colour in applyTheme.
     */
    private TextView textView_Title , textView_Status;
    ImageView img_Back , img_DoneIcon;

    /**
     * Read from the arguments; when null, no fetch is started and the list stays empty.
     */
    private String ActionPointId;
    private Bundle bundle;

    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private RecyclerView recycler_IssueLog;
    /**
     * The same instance is handed to the adapter in init, so rows added in getDeatils show up
     * after notifyDataSetChanged; assigning a new list here would leave the adapter on the old
     * one.
     */
    private ArrayList<IssueLog> list_IssueLog;
    private RecyclerView.Adapter Issue_Log_Adpator;

    private  LinearLayoutManager linearLayoutManager;
    /**
     * Shared instance taken from the application; it supplies the header's point number and status
     * and is observed while the view exists.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;

    /**
     * Milliseconds. With lastClickTime, a status tap is accepted only if more than this has passed
     * since the last accepted tap: accepted at 1000, a tap at 1400 gives 400 and is ignored, a tap
     * at 1501 gives 501 and is accepted.
     */
    private static final long DEBOUNCE_INTERVAL = 500;
    private final Handler handler = new Handler();
    private long lastClickTime = 0;
    /**
     * Colour string passed to Color.parseColor in several places; a value that parseColor cannot
     * read throws IllegalArgumentException wherever it is applied.
     */
    private String colorTheme;
    private  RelativeLayout rlTop;

    private Audit_Review_Log_Adapter audit_review_log_adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The helper is created before anything else because the fetch, the header background and
        // the theme colour all come from it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflated without a parent; the returned view is attached by the fragment manager.
        View view = inflater.inflate(R.layout.update_point_observation_log , null);

        // Must run before the header background is set below, since that uses rlTop, and before
        // any response arrives, since getDeatils adds to the list created there.
        init(view);

        // The fragment needs arguments: with none, getArguments returns null and reading the id on
        // the next line throws.
        bundle = getArguments();
        ActionPointId = bundle.getString("ActionPointId");
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        textView_Status = (TextView) view.findViewById(R.id.textView_Status);
        img_DoneIcon = (ImageView) view.findViewById(R.id.img_DoneIcon);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        // Paired with deleteObserver in onDestroyView so the shared object does not keep this
        // fragment registered after its view is gone.
        saerch_issue_deatils_point.addObserver(this);


        // Built once here from the shared object; for point number 3 with status Open the text is
        // "Point No: 3 Status: Open".
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());

        // Fetch only when an id is present and a Wi-Fi or mobile network is active; otherwise a
        // toast is shown and nothing is loaded.
        if(ActionPointId != null){
            if(checkConnection(getActivity())){
                // The id is sent in encrypted form, and this fragment is passed as the callback so
                // the reply comes back through getDeatils.
                String encryptedID = spcl_universalFunctions.getEncryptedID(ActionPointId);
                new FetchIssueDetailsTask().fetchIssue_Log(getActivity(), encryptedID , this);
            }else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }

        // Making the root focusable in touch mode and giving it focus lets it receive key events,
        // so the listener below can see the Back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Acting only on ACTION_UP makes one Back press trigger once, since each press
                // delivers a down and an up event; returning true consumes it, false lets other
                // keys pass on.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP )
                {
                    getActivity().onBackPressed();
                    return true;
                }
                else
                    return false;
            }
        } );

        // Setting any click listener makes the root clickable, so taps on empty parts of this
        // screen are consumed here and do not reach views underneath.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Same effect as the hardware Back key handled above.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Header background drawable comes from the theme helper.
        Drawable drawable = spcl_universalFunctions.globalImageTheme(getContext());
        rlTop.setBackgroundDrawable(drawable);

        // Stored in a field because the bottom sheet uses the same colour later; initBottomSheet
        // reads it again from the helper.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        // Unlike the back icon, this pops the parent fragment manager's back stack directly rather
        // than going through the activity.
        img_DoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        return view;
    }

    /**
     * Tints the toolbar through the helper and the four header views with one colour string, so
     * all must parse; an unreadable string throws on the first parseColor.
     */
    private void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        textView_Title.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_DoneIcon.setColorFilter(Color.parseColor(colorTheme));
    }

    /**
     * Binds the header container and the list; the adapter gets the activity, the list it will
     * display and this fragment as its status-tap listener.
     */
    private void init(View view) {

        rlTop = view.findViewById(R.id.rlTop);

        recycler_IssueLog = (RecyclerView) view.findViewById(R.id.recycler_IssueLog);
        list_IssueLog = new ArrayList<>();

        // LinearLayoutManager defaults to a vertical list.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_IssueLog.setLayoutManager(linearLayoutManager);
        Issue_Log_Adpator = new Issue_Log_Adaptor(getActivity(), list_IssueLog , this);
        recycler_IssueLog.setAdapter(Issue_Log_Adpator);

    }

    /**
     * Response callback; when isSucessfull is false nothing is done. On success the reply must be
     * a JSON object with IsSuccessful and Message, and the rows sit in
     * Data.ActionPointIssueLogDetails.
     */
    @Override
    public void getDeatils(boolean isSucessfull, String response) {

        if(isSucessfull){

            try {
                   // Any JSONException in this block goes to the catch below; rows already added
                   // before the failure stay in the list, but the adapter is not notified.
                   JSONObject object = new JSONObject(response);

                   // Both keys are required: getBoolean and getString throw if either is missing.
                   boolean IsSuccessful = object.getBoolean("IsSuccessful");
                   String Message = object.getString("Message");

                   if(IsSuccessful){

                       JSONObject jsonObject = object.getJSONObject("Data");
                       JSONArray jsonArray = jsonObject.getJSONArray("ActionPointIssueLogDetails");
                       // One IssueLog per array element, in array order; an empty array adds
                       // nothing but still notifies the adapter.
                       for(int i=0; i<jsonArray.length(); i++){

                           IssueLog issueLog = new IssueLog();

                           JSONObject object1 = jsonArray.getJSONObject(i);

                           // These eight fields are read with getString unconditionally, so a
                           // missing key throws and parsing stops at that element.
                           issueLog.setActionPointId(object1.getString("ActionPointId"));
                           issueLog.setLogStatusId(object1.getString("LogStatusId"));

                           issueLog.setLogStatus(object1.getString("LogStatus"));
                           issueLog.setActionBy(object1.getString("ActionBy"));
                           issueLog.setReason(object1.getString("Reason"));
                           issueLog.setMeetingType(object1.getString("MeetingType"));

                           issueLog.setIssueNumber(object1.getString("IssueNumber"));

                           issueLog.setActionPointLogDate(object1.getString("ActionPointLogDate"));


                           // Optional fields: isNull is true for both an absent key and an
                           // explicit JSON null, and in either case the setter is skipped and the
                           // field is left unset on the IssueLog.
                           if(!object1.isNull("CompleteByList")) {
                               issueLog.setCompleteByList(object1.getString("CompleteByList"));
                           }
                           if(!object1.isNull("PreviousCompleteByDate")) {
                               issueLog.setPreviousCompleteByDate(object1.getString("PreviousCompleteByDate"));
                           }
                           if(!object1.isNull("RevisedCompleteByDate")) {
                               issueLog.setRevisedCompleteByDate(object1.getString("RevisedCompleteByDate"));
                           }

                           if(!object1.isNull("ProposedCompleteByDate")) {
                               issueLog.setProposedCompleteByDate(object1.getString("ProposedCompleteByDate"));
                           }

                           if(!object1.isNull("ApprovedDifferanceDays")) {
                               issueLog.setApprovedDifferanceDays(object1.getString("ApprovedDifferanceDays"));
                           }

                           if(!object1.isNull("ProposedDifferanceDays")) {
                               issueLog.setProposedDifferanceDays(object1.getString("ProposedDifferanceDays"));
                           }

                           if(!object1.isNull("ActionTakenRemark")) {
                               issueLog.setActionTakenRemark(object1.getString("ActionTakenRemark"));
                           }

                           if(!object1.isNull("RequestedBy")) {
                               issueLog.setRequestedBy(object1.getString("RequestedBy"));
                           }

                           if(!object1.isNull("RequestedOn")) {
                               issueLog.setRequestedOn(object1.getString("RequestedOn"));
                           }

                           if(!object1.isNull("ApprovedBy")) {
                               issueLog.setApprovedBy(object1.getString("ApprovedBy"));
                           }

                           if(!object1.isNull("ApprovedOn")) {
                               issueLog.setApprovedOn(object1.getString("ApprovedOn"));
                           }

                           if(!object1.isNull("RejectedBy")) {
                               issueLog.setRejectedBy(object1.getString("RejectedBy"));
                           }

                           if(!object1.isNull("RejectionOn")) {
                               issueLog.setRejectionOn(object1.getString("RejectionOn"));
                           }

                           if(!object1.isNull("ExpiredOn")) {
                               issueLog.setExpiredOn(object1.getString("ExpiredOn"));
                           }

                           if(!object1.isNull("PointLogId")) {
                               issueLog.setPointLogId(object1.getString("PointLogId"));
                           }

                           if(!object1.isNull("CompleteByDateChangeRequestId")) {
                               issueLog.setCompleteByDateChangeRequestId(object1.getString("CompleteByDateChangeRequestId"));
                           }

                           if(!object1.isNull("ChangeRequestStatusId")) {
                               issueLog.setChangeRequestStatusId(object1.getString("ChangeRequestStatusId"));
                           }
                           if(!object1.isNull("ChangeRequestStatus")) {
                               issueLog.setChangeRequestStatus(object1.getString("ChangeRequestStatus"));
                           }
                           if(!object1.isNull("RequestedAs")) {
                               issueLog.setRequestedAs(object1.getString("RequestedAs"));
                           }
                           if(!object1.isNull("RequestReason")) {
                               issueLog.setRequestReason(object1.getString("RequestReason"));
                           }

                           // Appended after whatever the list already holds.
                           list_IssueLog.add(issueLog);

                       }
                       // One refresh after the loop instead of one per row.
                       Issue_Log_Adpator.notifyDataSetChanged();

                   }else{
                       // A failed reply is only acted on when the helper recognises the message as
                       // an invalid token, in which case the user is logged out; any other failure
                       // shows nothing.
                       if(spcl_universalFunctions.checkForTokenInvalid(Message)){
                           spcl_universalFunctions.logout(getActivity());
                       }
                   }

            }
            catch (Exception e){
                // Parsing errors are only printed; the screen keeps whatever rows it had.
                e.printStackTrace();
            }
        }
    }

    /**
     * True only when there is an active network whose type is Wi-Fi or mobile; no network, or any
     * other type such as Ethernet, gives false. Reading network state needs the
     * ACCESS_NETWORK_STATE permission.
     */
    private static boolean checkConnection(Context context) {

        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

        if (activeNetwork != null) { // connected to the internet

            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
                return true;
            }
        }
        return false;
    }

    /**
     * Called by the adapter when a row's status is tapped; taps within DEBOUNCE_INTERVAL of the
     * last accepted one are dropped so a quick double tap opens one sheet, not two.
     */
    @Override
    public void onClickofStatuse(IssueLog list) {
        long currentTime = System.currentTimeMillis();
        // Strictly greater: a tap exactly 500 ms after the last accepted one is still ignored.
        if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
            lastClickTime = currentTime;
        } else {
            return;
        }
        showBottomSheetDialog(list);
    }


    /**
     * Views of the bottom sheet. They are fields, not locals, and initBottomSheet rebinds all of
     * them each time a sheet is built, so they always point at the most recently opened sheet.
     */
    TextView RequestedByOrApprovedBy_Value , ApproveOrRequestOn_Value , PreviousCompletedByDate_Value , ProposeOrReviseCompletedByDate_Value , DiffrenceDate_Value , ReasonOrRemark_Value;
    TextView ExpiredOrApprovedOnOn_Value , RejectedOrApprovedBy_Value , ReviseCompletedByDate_Value , DiffrenceDate_SecondPanel_Value , expiredOn_remark_Value,issueNo_Value , Status_Value ;

    TextView RequestedByOrApprovedBy_lbl , ApproveOrRequestOn_lbl , PreviousCompletedByDate_lbl , ProposeOrReviseCompletedByDate_lbl , DiffrenceDate_lbl , ReasonOrRemark_lbl , DiffrenceDate_SecondPanel_lbl,expiredOn_remark_lbl ;

    RelativeLayout Remark_SecondPanalLayout, expiredOrRejectedOnLayout , ApprovedOrRejectedByLayout , ReviseCompletedByDateLayout , DiffrenceDate_secondPanelLayout ;

    View Divider ;
    TextView ExpiredOrApprovedOn_lbl ,RejectedOrApprovedBy_lbl ,ReviseCompletedByDate_lbl , read_more_lbl ,expiredOn_read_more_lbl ;
    ImageView dismissDialog;

    LinearLayout meetingll;
    TextView meetingIcon, auditIcon, trainingIcon;


    /**
     * Builds a new sheet on every call: binds its views, wires the close and read-more toggles,
     * fills labels and values for the row's status, decides whether read-more is shown, then
     * displays it.
     */
    private void showBottomSheetDialog(IssueLog list) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext() , R.style.SheetDialog);
        dialog.setContentView(R.layout.tooltip_for_pending_layout);

        // design_bottom_sheet is the container the material dialog wraps its content in; forcing
        // STATE_EXPANDED makes the sheet open at full height rather than its peek height.
        BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet))
                .setState(BottomSheetBehavior.STATE_EXPANDED);

        // Everything below uses the fields this assigns, so it has to come first.
        initBottomSheet(dialog);
        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));

        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The toggle decides by the label's current text, so the label must read exactly "Read
        // More" to expand; 100 lines acts as the expanded height, and collapsing returns to the
        // same 2-line limit that showReadMore sets.
        expiredOn_read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(expiredOn_read_more_lbl.getText().toString().equals("Read More")) {
                    expiredOn_remark_Value.setMaxLines(100);
                    expiredOn_read_more_lbl.setText("Read Less");
                }else{
                    expiredOn_remark_Value.setMaxLines(2);
                    expiredOn_read_more_lbl.setText("Read More");
                }
            }
        });
        // Same toggle for the reason or remark text in the first panel.
        read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(read_more_lbl.getText().toString().equals("Read More")) {
                    ReasonOrRemark_Value.setMaxLines(100);
                    read_more_lbl.setText("Read Less");
                }else{
                    ReasonOrRemark_Value.setMaxLines(2);
                    read_more_lbl.setText("Read More");
                }
            }
        });


        // Status is matched ignoring case against five values: Approved, SelfApproved, Pending,
        // Expired and Rejected. A value matching none of them leaves the sheet with its labels,
        // values and visibility as inflated. Approved shows both panels: the request in the first,
        // the approver, approval date, revised date, approved difference and action remark in the
        // second.
        if(list.getChangeRequestStatus().equalsIgnoreCase("Approved")) {
            Divider.setVisibility(View.VISIBLE);
            expiredOrRejectedOnLayout.setVisibility(View.VISIBLE);
            ApprovedOrRejectedByLayout.setVisibility(View.VISIBLE);
            ReviseCompletedByDateLayout.setVisibility(View.VISIBLE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.VISIBLE);
            Remark_SecondPanalLayout.setVisibility(View.VISIBLE);


            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");

            PreviousCompletedByDate_lbl.setText("Previous Complete By Date: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By Date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            ReasonOrRemark_lbl.setText("Reason: ");

            RejectedOrApprovedBy_lbl.setText("Approved By: ");
            ExpiredOrApprovedOn_lbl.setText("Approved On: ");
            ReviseCompletedByDate_lbl.setText("Revised Complete By Date : ");
            DiffrenceDate_SecondPanel_lbl.setText("Difference Days: ");
            expiredOn_remark_lbl.setText("Remark: ");

            issueNo_Value.setText(list.getIssueNumber());

            RequestedByOrApprovedBy_Value.setText(list.getRequestedBy());
            ApproveOrRequestOn_Value.setText(list.getRequestedOn());
            PreviousCompletedByDate_Value.setText(list.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(list.getProposedCompleteByDate());
            DiffrenceDate_Value.setText(list.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(list.getRequestReason());

            ExpiredOrApprovedOnOn_Value.setText(list.getApprovedOn());
            RejectedOrApprovedBy_Value.setText(list.getApprovedBy());
            ReviseCompletedByDate_Value.setText(list.getRevisedCompleteByDate());
            DiffrenceDate_SecondPanel_Value.setText(list.getApprovedDifferanceDays());
            expiredOn_remark_Value.setText(list.getActionTakenRemark());

            // Status chip text and tint come from a colour resource per status; this one uses the
            // blue resource.
            Status_Value.setText("Approved");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_blue)));

            String issueNumber = list.getMeetingType();

            // Meeting type picks one of three icons by exact, case-sensitive match, unlike the
            // status check above; any other value hides all three. The same choice repeats in
            // every status branch.
            if(issueNumber.equals("Meeting")) {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if(issueNumber.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if(issueNumber.equals("Training")) {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }

        }else if(list.getChangeRequestStatus().equalsIgnoreCase("SelfApproved")) {
            // Self-approved hides the second panel and reuses the first for the approval: ActionBy
            // and ApprovedOn fill the requested-by and requested-on slots, the revised date
            // replaces the proposed one, and the action-taken remark replaces the reason. The chip
            // reads Approved but with the green tint instead of blue.
            Divider.setVisibility(View.GONE);
            expiredOrRejectedOnLayout.setVisibility(View.GONE);
            ApprovedOrRejectedByLayout.setVisibility(View.GONE);
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.GONE);


            RequestedByOrApprovedBy_lbl.setText("Approved By: ");
            ApproveOrRequestOn_lbl.setText("Approved On: ");

            PreviousCompletedByDate_lbl.setText("Previous Complete By Date: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Revised Complete By date: ");
            DiffrenceDate_SecondPanel_lbl.setText("Difference Days: ");
            ReasonOrRemark_lbl.setText("Remark: ");

            issueNo_Value.setText(list.getIssueNumber());

            RequestedByOrApprovedBy_Value.setText(list.getActionBy());
            ApproveOrRequestOn_Value.setText(list.getApprovedOn());
            PreviousCompletedByDate_Value.setText(list.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(list.getRevisedCompleteByDate());
            DiffrenceDate_Value.setText(list.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(list.getActionTakenRemark());

            Status_Value.setText("Approved");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));

            String issueNumber = list.getMeetingType();

            if(issueNumber.equals("Meeting")) {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if(issueNumber.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if(issueNumber.equals("Training")) {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }

        }
        else if(list.getChangeRequestStatus().equalsIgnoreCase("Pending")) {
            // Pending shows only the request panel, with the proposed date, proposed difference
            // and request reason.
            Divider.setVisibility(View.GONE);
            expiredOrRejectedOnLayout.setVisibility(View.GONE);
            ApprovedOrRejectedByLayout.setVisibility(View.GONE);
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.GONE);

            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");

            PreviousCompletedByDate_lbl.setText("Previous Complete By Date: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By Date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            ReasonOrRemark_lbl.setText("Reason: ");

            issueNo_Value.setText(list.getIssueNumber());

            RequestedByOrApprovedBy_Value.setText(list.getRequestedBy());
            ApproveOrRequestOn_Value.setText(list.getRequestedOn());
            PreviousCompletedByDate_Value.setText(list.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(list.getProposedCompleteByDate());
            DiffrenceDate_Value.setText(list.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(list.getRequestReason());

            Status_Value.setText("Pending");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Pending)));

            String issueNumber = list.getMeetingType();

            if(issueNumber.equals("Meeting")) {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if(issueNumber.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if(issueNumber.equals("Training")) {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }

        }
        else if(list.getChangeRequestStatus().equalsIgnoreCase("Expired")) {
            // Expired shows the divider, the date row and the remark row of the second panel, with
            // the date row relabelled for the expiry date; the approver, revised-date and second
            // difference rows stay hidden.
            Divider.setVisibility(View.VISIBLE);
            expiredOrRejectedOnLayout.setVisibility(View.VISIBLE);
            ApprovedOrRejectedByLayout.setVisibility(View.GONE);
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.VISIBLE);


            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By date: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            ExpiredOrApprovedOn_lbl.setText("Expired On: ");
            ReasonOrRemark_lbl.setText("Reason: ");
            expiredOn_remark_lbl.setText("Remark: ");

            issueNo_Value.setText(list.getIssueNumber());

            RequestedByOrApprovedBy_Value.setText(list.getRequestedBy());
            ApproveOrRequestOn_Value.setText(list.getRequestedOn());
            PreviousCompletedByDate_Value.setText(list.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(list.getProposedCompleteByDate());
            DiffrenceDate_Value.setText(list.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(list.getRequestReason());
            ExpiredOrApprovedOnOn_Value.setText(list.getExpiredOn());
            expiredOn_remark_Value.setText(list.getActionTakenRemark());

            Status_Value.setText("Expired");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Expier)));

            String issueNumber = list.getMeetingType();

            if(issueNumber.equals("Meeting")) {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if(issueNumber.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if(issueNumber.equals("Training")) {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }
        }
        else if(list.getChangeRequestStatus().equalsIgnoreCase("Rejected")) {
            // Rejected reuses the date and person rows of the second panel for the rejection date
            // and the person who rejected, and keeps the revised-date and second difference rows
            // hidden.
            Divider.setVisibility(View.VISIBLE);
            expiredOrRejectedOnLayout.setVisibility(View.VISIBLE);
            ApprovedOrRejectedByLayout.setVisibility(View.VISIBLE);
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.VISIBLE);


            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By date: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            ExpiredOrApprovedOn_lbl.setText("Rejection On: ");
            RejectedOrApprovedBy_lbl.setText("Rejected By: ");
            ReasonOrRemark_lbl.setText("Reason: ");
            expiredOn_remark_lbl.setText("Remark: ");

            issueNo_Value.setText(list.getIssueNumber());

            RequestedByOrApprovedBy_Value.setText(list.getRequestedBy());
            ApproveOrRequestOn_Value.setText(list.getRequestedOn());
            PreviousCompletedByDate_Value.setText(list.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(list.getProposedCompleteByDate());
            DiffrenceDate_Value.setText(list.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(list.getRequestReason());
            ExpiredOrApprovedOnOn_Value.setText(list.getRejectionOn());
            RejectedOrApprovedBy_Value.setText(list.getRejectedBy());
            expiredOn_remark_Value.setText(list.getActionTakenRemark());

            Status_Value.setText("Rejected");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Reject)));

            String issueNumber = list.getMeetingType();

            if(issueNumber.equals("Meeting")) {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if(issueNumber.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if(issueNumber.equals("Training")) {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }

        }

        // Must come after the texts are set, since the decision is made from the line count of the
        // laid-out text on the next draw.
        showReadMore(ReasonOrRemark_Value, read_more_lbl);
        showReadMore(expiredOn_remark_Value, expiredOn_read_more_lbl);

        dialog.show();

    }

    /**
     * Rebinds every sheet view field from the dialog's content and tints the issue number, close
     * icon and both read-more labels. The sheet layout must contain each id; findViewById returns
     * null for one it lacks, and the first use of that field then throws.
     */
    private void initBottomSheet(BottomSheetDialog dialog) {

        // Reloaded from the helper so the sheet uses the current theme colour.
        colorTheme = spcl_universalFunctions.globalTheme();

        RequestedByOrApprovedBy_lbl = (TextView) dialog.findViewById(R.id.RequestedByOrApprovedBy_lbl);
        ApproveOrRequestOn_lbl = (TextView) dialog.findViewById(R.id.ApproveOrRequestOn_lbl);
        ProposeOrReviseCompletedByDate_lbl = (TextView) dialog.findViewById(R.id.ProposeOrReviseCompletedByDate_lbl);
        PreviousCompletedByDate_lbl = (TextView) dialog.findViewById(R.id.PreviousCompletedByDate_lbl);
        ReasonOrRemark_lbl = (TextView) dialog.findViewById(R.id.ReasonOrRemark_lbl);
        DiffrenceDate_lbl = (TextView) dialog.findViewById(R.id.DiffrenceDate_lbl);
        DiffrenceDate_SecondPanel_lbl = (TextView) dialog.findViewById(R.id.DiffrenceDate_SecondPanel_lbl);

        ExpiredOrApprovedOn_lbl = (TextView) dialog.findViewById(R.id.ExpiredOrApprovedOn_lbl);
        RejectedOrApprovedBy_lbl = (TextView) dialog.findViewById(R.id.RejectedOrApprovedBy_lbl);
        ReviseCompletedByDate_lbl = (TextView) dialog.findViewById(R.id.ReviseCompletedByDate_lbl);

        expiredOn_remark_lbl = (TextView) dialog.findViewById(R.id.expiredOn_remark_lbl);

        meetingll = (LinearLayout) dialog.findViewById(R.id.meetingll);

        meetingIcon = (TextView) dialog.findViewById(R.id.meeting_icon);
        auditIcon = (TextView) dialog.findViewById(R.id.audit_icon);
        trainingIcon = (TextView) dialog.findViewById(R.id.training_icon);

        RequestedByOrApprovedBy_Value = (TextView) dialog.findViewById(R.id.RequestedByOrApprovedBy_Value);
        ApproveOrRequestOn_Value = (TextView) dialog.findViewById(R.id.ApproveOrRequestOn_Value);
        PreviousCompletedByDate_Value = (TextView) dialog.findViewById(R.id.PreviousCompletedByDate_Value);
        ProposeOrReviseCompletedByDate_Value = (TextView) dialog.findViewById(R.id.ProposeOrReviseCompletedByDate_Value);
        DiffrenceDate_Value = (TextView) dialog.findViewById(R.id.DiffrenceDate_Value);
        ReasonOrRemark_Value = (TextView) dialog.findViewById(R.id.ReasonOrRemark_Value);

        ExpiredOrApprovedOnOn_Value = (TextView) dialog.findViewById(R.id.ExpiredOrApprovedOnOn_Value);
        RejectedOrApprovedBy_Value = (TextView) dialog.findViewById(R.id.RejectedOrApprovedBy_Value);
        ReviseCompletedByDate_Value = (TextView) dialog.findViewById(R.id.ReviseCompletedByDate_Value);
        DiffrenceDate_SecondPanel_Value = (TextView) dialog.findViewById(R.id.DiffrenceDate_SecondPanel_Value);
        expiredOn_remark_Value = (TextView) dialog.findViewById(R.id.expiredOn_remark_Value);
        issueNo_Value= (TextView) dialog.findViewById(R.id.issueNo_Value);
        Status_Value = (TextView) dialog.findViewById(R.id.Status_Value);


        expiredOrRejectedOnLayout = (RelativeLayout) dialog.findViewById(R.id.expiredOrRejectedOnLayout);
        ApprovedOrRejectedByLayout = (RelativeLayout) dialog.findViewById(R.id.ApprovedOrRejectedByLayout);
        ReviseCompletedByDateLayout = (RelativeLayout) dialog.findViewById(R.id.ReviseCompletedByDateLayout);
        Remark_SecondPanalLayout = (RelativeLayout) dialog.findViewById(R.id.Remark_SecondPanalLayout);
        DiffrenceDate_secondPanelLayout = (RelativeLayout) dialog.findViewById(R.id.DiffrenceDate_secondPanelLayout);

        Divider = dialog.findViewById(R.id.Divider);


        read_more_lbl = (TextView) dialog.findViewById(R.id.read_more_lbl);
        expiredOn_read_more_lbl = (TextView) dialog.findViewById(R.id.expiredOn_read_more_lbl);

        dismissDialog = (ImageView) dialog.findViewById(R.id.dismissDialog);


        issueNo_Value.setTextColor(Color.parseColor(colorTheme));
        dismissDialog.setColorFilter(Color.parseColor(colorTheme));

        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));
    }
    /**
     * Registers a one-shot pre-draw listener on the text; by pre-draw the text is laid out at its
     * real width, so getLineCount gives the wrapped line count. Both branches cap the text at two
     * lines and only the label's visibility differs: text wrapping to 5 lines shows the label and
     * clips to 2, text of 2 lines or fewer hides it.
     */
    public void showReadMore(TextView Reason, TextView readMore){
        Reason.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        //remove the observer before proceeding
                        Reason.getViewTreeObserver().removeOnPreDrawListener(this);

                        if(Reason.getLineCount() <= 2) {
                            // at most two lines of text
                            readMore.setVisibility(View.GONE);
                            Reason.setMaxLines(2);
                        } else  {
                            // more than two lines of text
                            readMore.setVisibility(View.VISIBLE);
                            Reason.setMaxLines(2);
                        }
                        // Returning true lets the current frame draw.
                        return true;
                    }
                });

    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The view is created again when the fragment returns from the back stack, and onCreateView
     * then adds the observer again; removing it here keeps the pairs matched.
     */
    @Override
    public void onDestroyView() {
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Notifications from the shared point object change nothing on screen; the header status text
     * is set once in onCreateView.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}

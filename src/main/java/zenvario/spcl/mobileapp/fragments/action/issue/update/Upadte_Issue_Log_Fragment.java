/*
 * Shows the issue log of one action point as a list. Tapping a row's status opens a bottom sheet
 * with that row's change-request details. onCreateView binds the list to an empty ArrayList shared
 * with the adapter and reads the action point id from the arguments; when a Wi-Fi or mobile
 * network is active, it asks FetchIssueDetailsTask for the log using the encrypted id. The JSON
 * reply arrives in getDeatils, which parses each entry into an IssueLog, appends it to the shared
 * list and refreshes the adapter. A status tap from the adapter reaches onClickofStatuse, which
 * debounces it and builds the sheet, rebinding the sheet's view fields from each new dialog before
 * any of them are filled.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Issue_Log_Adaptor;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.IssueLogStauesListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.IssueLog;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the callback for both the fetch (getDeatils) and the list rows (onClickofStatuse), so
 * one instance holds the data list and the current sheet's views between those calls.
 */
public class Upadte_Issue_Log_Fragment extends Fragment implements onIssuefetchDeatils, IssueLogStauesListner {
    /**
     * img_Back is bound in onCreateView; dismissDialog is rebound from each new bottom sheet in
     * initBottomSheet.
     */
    ImageView img_Back, dismissDialog;
    /**
     * This is the same list object the adapter was built with in init. getDeatils only appends to
     * it and then notifies, so pointing this field at a new list would leave the adapter showing
     * the old one.
     */
    private ArrayList<IssueLog> list_IssueLog;
    private RecyclerView recycler_IssueLog;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Held as the base RecyclerView.Adapter type, so only generic calls such as
     * notifyDataSetChanged are made through it.
     */
    private RecyclerView.Adapter Issue_Log_Adpator;
    /**
     * colorTheme holds the colour string from globalTheme that is later passed to
     * Color.parseColor; ActionPointId is the plain id from the arguments, before encryption.
     */
    private String colorTheme,ActionPointId;
    private TextView textView_Title;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private RelativeLayout rlTop;
    private Bundle bundle;
    /**
     * Label views of the bottom sheet. They are null until the first sheet is built and afterwards
     * refer to the views of the most recently created dialog.
     */
    TextView RequestedByOrApprovedBy_lbl,ApproveOrRequestOn_lbl,RejectedOrApprovedBy_lbl,ExpiredOrApprovedOn_lbl,issueNo_Value,Status_Value,expiredOn_read_more_lbl,ProposeOrReviseCompletedByDate_lbl,PreviousCompletedByDate_lbl,ReasonOrRemark_lbl,expiredOn_remark_lbl,read_more_lbl,DiffrenceDate_lbl,DiffrenceDate_SecondPanel_lbl,ReviseCompletedByDate_lbl;
    /**
     * Value views of the same sheet, filled per change-request status in showBottomSheetDialog.
     */
    TextView RequestedByOrApprovedBy_Value,ApproveOrRequestOn_Value,RejectedOrApprovedBy_Value,ExpiredOrApprovedOnOn_Value,expiredOn_remark_Value,ProposeOrReviseCompletedByDate_Value,PreviousCompletedByDate_Value,ReasonOrRemark_Value,DiffrenceDate_Value,ReviseCompletedByDate_Value,DiffrenceDate_SecondPanel_Value;
    TextView meetingIcon,auditIcon,trainingIcon;
    /**
     * Rows of the sheet's second panel whose visibility each status branch sets explicitly.
     */
    RelativeLayout expiredOrRejectedOnLayout,ReviseCompletedByDateLayout,Remark_SecondPanalLayout,DiffrenceDate_secondPanelLayout;
    RelativeLayout ApprovedOrRejectedByLayout;
    View Divider;
    LinearLayout meetingll;
    private final Handler handler = new Handler();
    /**
     * Time of the last status tap that actually opened a sheet. Starting at 0 means the first tap
     * always passes the debounce check.
     */
    private long lastClickTime = 0;
    private static final long DEBOUNCE_INTERVAL = 500; // Debounce interval in milliseconds


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before inflating so the font theme is applied first and the helper is ready for
        // the theme, encryption and logout calls made later.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflating with a null parent means layout parameters declared on the XML root are not
        // resolved against container.
        View view = inflater.inflate(R.layout.update_issue_log_fragment,null);
        // init must run before rlTop is used at the end of this method, and it creates the adapter
        // before any fetch result can arrive in getDeatils.
        init(view);
        // Expects arguments carrying an "ActionPointId" string. When that id is null no request is
        // made and the list stays empty.
        bundle = getArguments();
        ActionPointId = bundle.getString("ActionPointId");
        img_Back = view.findViewById(R.id.img_Back);
        textView_Title = view.findViewById(R.id.textView_Title);;

        if (ActionPointId != null){
            // Only a connected Wi-Fi or mobile network counts. Any other state shows the
            // no-internet toast and skips the request.
            if(checkConnection(getActivity()))
            {
                // The request is sent with the encrypted form of the id. Because this fragment is
                // passed as the onIssuefetchDeatils callback, the reply comes back through
                // getDeatils.
                String ActionPointIdHref = spcl_universalFunctions.getEncryptedID(ActionPointId);
                FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
                fetchIssueDetailsTask.fetchIssue_Log(getActivity(),ActionPointIdHref,this);
            }
            else
            {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }

        // An empty listener still makes the root view clickable, so taps on blank areas are
        // consumed here rather than passing through to views underneath it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the activity's back handling, so leaving this screen behaves like a
                // system back press.
                getActivity().onBackPressed();
            }
        });

        // Theming runs after init and after the title and back views are bound, because applyTheme
        // colours those views.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Colours the toolbar, title and back arrow with one theme string. Color.parseColor throws
     * IllegalArgumentException if the string is not a colour it recognises, such as "#RRGGBB".
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
    }

    /**
     * Binds the header and list views and wires an empty list into a vertical LinearLayoutManager
     * and the adapter. This fragment is passed to the adapter as its status listener, which is how
     * row taps reach onClickofStatuse.
     */
    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        recycler_IssueLog = view.findViewById(R.id.recycler_IssueLog);

        list_IssueLog = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_IssueLog.setLayoutManager(linearLayoutManager);
        Issue_Log_Adpator = new Issue_Log_Adaptor(getActivity(), list_IssueLog, Upadte_Issue_Log_Fragment.this);
        recycler_IssueLog.setAdapter(Issue_Log_Adpator);
    }

    @Override
    public void getDeatils(boolean value, String response) {
        if (value) {
            try {
                JSONObject jsonObject_response = new JSONObject(response);
                // getBoolean and getString throw if either key is missing, which jumps straight to
                // the catch block and leaves the list untouched.
                boolean IsSuccessful = jsonObject_response.getBoolean("IsSuccessful");
                String message = jsonObject_response.getString("Message");
                if (IsSuccessful) {
                    JSONObject jsonObject_Data = jsonObject_response.getJSONObject("Data");
                    JSONArray jsonArray_ActionPoint_Log_Details = jsonObject_Data.getJSONArray("ActionPointIssueLogDetails");
                    // Each array element becomes one IssueLog, appended in the order the server
                    // sent them. An empty array adds nothing but still reaches the refresh after
                    // the loop.
                    for (int i = 0; i < jsonArray_ActionPoint_Log_Details.length(); i++) {
                        IssueLog issueLog = new IssueLog();
                        JSONObject jsonObject_Bulk_Un_Assign = jsonArray_ActionPoint_Log_Details.getJSONObject(i);
                        // These eight keys are read with getString, so each entry must contain
                        // them. One missing key throws and ends the loop: entries added before it
                        // stay in the list, but notifyDataSetChanged is not reached.
                        issueLog.setActionPointId(jsonObject_Bulk_Un_Assign.getString("ActionPointId"));
                        issueLog.setLogStatusId(jsonObject_Bulk_Un_Assign.getString("LogStatusId"));
                        issueLog.setLogStatus(jsonObject_Bulk_Un_Assign.getString("LogStatus"));
                        issueLog.setActionBy(jsonObject_Bulk_Un_Assign.getString("ActionBy"));
                        issueLog.setReason(jsonObject_Bulk_Un_Assign.getString("Reason"));
                        issueLog.setMeetingType(jsonObject_Bulk_Un_Assign.getString("MeetingType"));
                        issueLog.setIssueNumber(jsonObject_Bulk_Un_Assign.getString("IssueNumber"));
                        issueLog.setActionPointLogDate(jsonObject_Bulk_Un_Assign.getString("ActionPointLogDate"));

                        // From here on, optional keys are copied only when present and not JSON
                        // null. Otherwise the setter is not called and the field keeps whatever
                        // default IssueLog gives it.
                        if (!jsonObject_Bulk_Un_Assign.isNull("CompleteByList")){
                            issueLog.setCompleteByList(jsonObject_Bulk_Un_Assign.getString("CompleteByList"));
                        }

                        if (!jsonObject_Bulk_Un_Assign.isNull("PreviousCompleteByDate")){
                            issueLog.setPreviousCompleteByDate(jsonObject_Bulk_Un_Assign.getString("PreviousCompleteByDate"));
                        }

                        if (!jsonObject_Bulk_Un_Assign.isNull("RevisedCompleteByDate")){
                            issueLog.setRevisedCompleteByDate(jsonObject_Bulk_Un_Assign.getString("RevisedCompleteByDate"));
                        }

                        if (!jsonObject_Bulk_Un_Assign.isNull("ProposedCompleteByDate")){
                            issueLog.setProposedCompleteByDate(jsonObject_Bulk_Un_Assign.getString("ProposedCompleteByDate"));
                        }
                        if (!jsonObject_Bulk_Un_Assign.isNull("ApprovedDifferanceDays")){
                            issueLog.setApprovedDifferanceDays(jsonObject_Bulk_Un_Assign.getString("ApprovedDifferanceDays"));
                        }

                        if (!jsonObject_Bulk_Un_Assign.isNull("ProposedDifferanceDays")){
                            issueLog.setProposedDifferanceDays(jsonObject_Bulk_Un_Assign.getString("ProposedDifferanceDays"));
                        }

                        if (!jsonObject_Bulk_Un_Assign.isNull("ActionTakenRemark")){
                            issueLog.setActionTakenRemark(jsonObject_Bulk_Un_Assign.getString("ActionTakenRemark"));
                        }

                        if (!jsonObject_Bulk_Un_Assign.isNull("RequestedBy")){
                            issueLog.setRequestedBy(jsonObject_Bulk_Un_Assign.getString("RequestedBy"));
                        }

                        if (!jsonObject_Bulk_Un_Assign.isNull("RequestedOn")){
                            issueLog.setRequestedOn(jsonObject_Bulk_Un_Assign.getString("RequestedOn"));
                        }
                        if (!jsonObject_Bulk_Un_Assign.isNull("ApprovedBy")){
                            issueLog.setApprovedBy(jsonObject_Bulk_Un_Assign.getString("ApprovedBy"));
                        }
                        if (!jsonObject_Bulk_Un_Assign.isNull("ApprovedOn")){
                            issueLog.setApprovedOn(jsonObject_Bulk_Un_Assign.getString("ApprovedOn"));
                        }
                        if (!jsonObject_Bulk_Un_Assign.isNull("RejectedBy")){
                            issueLog.setRejectedBy(jsonObject_Bulk_Un_Assign.getString("RejectedBy"));
                        }
                        if (!jsonObject_Bulk_Un_Assign.isNull("RejectionOn")){
                            issueLog.setRejectionOn(jsonObject_Bulk_Un_Assign.getString("RejectionOn"));
                        }
                        if (!jsonObject_Bulk_Un_Assign.isNull("ExpiredOn")){
                            issueLog.setExpiredOn(jsonObject_Bulk_Un_Assign.getString("ExpiredOn"));
                        }
                        if (!jsonObject_Bulk_Un_Assign.isNull("PointLogId")){
                            issueLog.setPointLogId(jsonObject_Bulk_Un_Assign.getString("PointLogId"));
                        }
                        if (!jsonObject_Bulk_Un_Assign.isNull("CompleteByDateChangeRequestId")){
                            issueLog.setCompleteByDateChangeRequestId(jsonObject_Bulk_Un_Assign.getString("CompleteByDateChangeRequestId"));
                        }
                        if (!jsonObject_Bulk_Un_Assign.isNull("ChangeRequestStatusId")){
                            issueLog.setChangeRequestStatusId(jsonObject_Bulk_Un_Assign.getString("ChangeRequestStatusId"));
                        }
                        if (!jsonObject_Bulk_Un_Assign.isNull("ChangeRequestStatus")){
                            issueLog.setChangeRequestStatus(jsonObject_Bulk_Un_Assign.getString("ChangeRequestStatus"));
                        }

                        if (!jsonObject_Bulk_Un_Assign.isNull("RequestedAs")){
                            issueLog.setRequestedAs(jsonObject_Bulk_Un_Assign.getString("RequestedAs"));
                        }
                        if (!jsonObject_Bulk_Un_Assign.isNull("RequestReason")){
                            issueLog.setRequestReason(jsonObject_Bulk_Un_Assign.getString("RequestReason"));
                        }

                        // Appended, not inserted, so rows keep server order after any rows already
                        // in the list.
                        list_IssueLog.add(issueLog);
                    }
                    // One full refresh after all entries are added, rather than a notification per
                    // row.
                    Issue_Log_Adpator.notifyDataSetChanged();
                }
                else {
                    // A failed reply whose message checkForTokenInvalid recognises ends the
                    // session through logout. Any other failure message is dropped without being
                    // shown.
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (Exception e) {
                // Parse errors are only printed. The user sees no message, and the list keeps
                // whatever was added before the error.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when the active network reports type Wi-Fi or mobile. No active network,
     * or any other type, gives false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifi = connMgr
                .getActiveNetworkInfo();

        if (wifi != null) {
            if (wifi.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClickofStatuse(IssueLog issueLog) {
        // A tap opens the sheet only if more than DEBOUNCE_INTERVAL ms have passed since the last
        // sheet opened. With lastClickTime at 1000, a tap at 1300 (300 ms later) is dropped and
        // one at 1501 (501 ms) opens. Dropped taps do not update lastClickTime, so repeated quick
        // taps never extend the wait.
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime > DEBOUNCE_INTERVAL) {
            showBottomSheetDialog(issueLog);
            lastClickTime = clickTime;
        }
    }

    /**
     * Builds a fresh bottom sheet for one log row, fills it according to the row's change-request
     * status, then shows it.
     */
    private void showBottomSheetDialog(IssueLog issueLog) {

        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
        // design_bottom_sheet is the frame the Material BottomSheetDialog wraps its content in.
        // Its BottomSheetBehavior controls the sheet's state, here forced to fully expanded
        // instead of the peek height.
        dialog.setContentView(R.layout.tooltip_for_pending_layout);
        FrameLayout design_bottom_sheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior_new = BottomSheetBehavior.from(design_bottom_sheet);
        bottomSheetBehavior_new.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Rebinds every sheet field to this dialog's views. It must come before the listeners and
        // texts below, which would otherwise act on null or on the previous dialog's views.
        initBottomSheet(dialog);

        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The toggle is decided by the link's current text. If it reads "Read More", the remark
        // expands to 100 lines and the label flips; any other text collapses it back to 2 lines.
        // The label text is the only state kept.
        expiredOn_read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expiredOn_read_more_lbl.getText().toString().equals("Read More")){ // expand and show full text
                    expiredOn_remark_Value.setMaxLines(100);
                    expiredOn_read_more_lbl.setText("Read Less");
                } else {                                                  // collapse
                    expiredOn_remark_Value.setMaxLines(2);
                    expiredOn_read_more_lbl.setText("Read More");
                }
            }
        });
        // Same toggle as above, applied to the reason or remark text of the first panel.
        read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (read_more_lbl.getText().toString().equals("Read More")){ // expand and show full text
                    ReasonOrRemark_Value.setMaxLines(100);
                    read_more_lbl.setText("Read Less");
                } else {                                                  // collapse
                    ReasonOrRemark_Value.setMaxLines(2);
                    read_more_lbl.setText("Read More");
                }
            }
        });

        // Status is matched ignoring case. A status that matches none of Approved, SelfApproved,
        // Pending, Expired or Rejected fills nothing, so only the colours from initBottomSheet and
        // the layout's defaults are shown.
        if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Approved")){

            // Approved shows both panels. The first holds the request: requested by and on,
            // previous and proposed dates, proposed difference, reason. The second holds the
            // approval: approved by and on, revised date, approved difference, remark.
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

            issueNo_Value.setText(issueLog.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(issueLog.getRequestedBy());
            ApproveOrRequestOn_Value.setText(issueLog.getRequestedOn());
            PreviousCompletedByDate_Value.setText(issueLog.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(issueLog.getProposedCompleteByDate());
            DiffrenceDate_Value.setText(issueLog.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(issueLog.getRequestReason());
            // The shared on-date and by-person rows of the second panel take ApprovedOn and
            // ApprovedBy in this branch.
            ExpiredOrApprovedOnOn_Value.setText(issueLog.getApprovedOn());
            RejectedOrApprovedBy_Value.setText(issueLog.getApprovedBy());
            ReviseCompletedByDate_Value.setText(issueLog.getRevisedCompleteByDate());
            DiffrenceDate_SecondPanel_Value.setText(issueLog.getApprovedDifferanceDays());
            expiredOn_remark_Value.setText(issueLog.getActionTakenRemark());
            // The status chip's text and tint are fixed per branch rather than copied from the
            // server's status string.
            Status_Value.setText("Approved");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_blue)));
            // Meeting type is compared case-sensitively against exactly "Meeting", "Audit" and
            // "Training". Only the matching icon is shown, and any other value hides all three.
            // The same block repeats in every status branch.
            String string =  issueLog.getMeetingType();
            if(string.equals("Meeting"))
            {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(string.equals("Audit"))
            {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(string.equals("Training"))
            {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            }
            else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }
        }else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("SelfApproved")){

            // SelfApproved has no separate request, so the divider and the whole second panel are
            // hidden and the first panel is relabelled as the approval itself.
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

            issueNo_Value.setText(issueLog.getIssueNumber());
            // In this branch the first row shows ActionBy and ApprovedOn. The proposed-date row
            // shows RevisedCompleteByDate, and the reason row shows ActionTakenRemark.
            RequestedByOrApprovedBy_Value.setText(issueLog.getActionBy());
            ApproveOrRequestOn_Value.setText(issueLog.getApprovedOn());
            PreviousCompletedByDate_Value.setText(issueLog.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(issueLog.getRevisedCompleteByDate());
            DiffrenceDate_Value.setText(issueLog.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(issueLog.getActionTakenRemark());
            Status_Value.setText("Approved");
            // Shown as "Approved" like the Approved branch, but tinted green instead of blue; the
            // tint is how the two differ on screen.
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));

            String string =  issueLog.getMeetingType();
            if(string.equals("Meeting"))
            {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(string.equals("Audit"))
            {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(string.equals("Training"))
            {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            }
            else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }
        }else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Pending")){

            // Pending shows only the request panel. With no decision yet, the divider and every
            // second-panel row are hidden.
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

            issueNo_Value.setText(issueLog.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(issueLog.getRequestedBy());
            ApproveOrRequestOn_Value.setText(issueLog.getRequestedOn());
            PreviousCompletedByDate_Value.setText(issueLog.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(issueLog.getProposedCompleteByDate());
            DiffrenceDate_Value.setText(issueLog.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(issueLog.getRequestReason());
            Status_Value.setText("Pending");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Pending)));

            String string =  issueLog.getMeetingType();
            if(string.equals("Meeting"))
            {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(string.equals("Audit"))
            {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(string.equals("Training"))
            {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            }
            else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }
        }else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Expired")){

            // Expired shows the request plus a short second panel with the expiry date in the
            // shared on-date row and the remark. The approver, revised date and second difference
            // rows stay hidden.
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

            issueNo_Value.setText(issueLog.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(issueLog.getRequestedBy());
            ApproveOrRequestOn_Value.setText(issueLog.getRequestedOn());
            PreviousCompletedByDate_Value.setText(issueLog.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(issueLog.getProposedCompleteByDate());
            DiffrenceDate_Value.setText(issueLog.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(issueLog.getRequestReason());
            // ExpiredOrApprovedOnOn_Value is one view shared by the approved date, the expiry date
            // and the rejection date, depending on the branch.
            ExpiredOrApprovedOnOn_Value.setText(issueLog.getExpiredOn());
            expiredOn_remark_Value.setText(issueLog.getActionTakenRemark());
            Status_Value.setText("Expired");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Expier)));

            String string =  issueLog.getMeetingType();
            if(string.equals("Meeting"))
            {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(string.equals("Audit"))
            {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(string.equals("Training"))
            {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            }
            else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }
        }else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Rejected")){

            // Rejected shows the request and a second panel with who rejected it, when, and the
            // remark. There is no revised date, so that row and the second difference row stay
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

            issueNo_Value.setText(issueLog.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(issueLog.getRequestedBy());
            ApproveOrRequestOn_Value.setText(issueLog.getRequestedOn());
            PreviousCompletedByDate_Value.setText(issueLog.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(issueLog.getProposedCompleteByDate());
            DiffrenceDate_Value.setText(issueLog.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(issueLog.getRequestReason());
            ExpiredOrApprovedOnOn_Value.setText(issueLog.getRejectionOn());
            // RejectedOrApprovedBy_Value holds the rejecting person here and the approver in the
            // Approved branch.
            RejectedOrApprovedBy_Value.setText(issueLog.getRejectedBy());
            expiredOn_remark_Value.setText(issueLog.getActionTakenRemark());
            Status_Value.setText("Rejected");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Reject)));

            String string =  issueLog.getMeetingType();
            if(string.equals("Meeting"))
            {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(string.equals("Audit"))
            {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }else if(string.equals("Training"))
            {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            }
            else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }
        }

        // Called after every text is set, so the line counts measured on the next draw reflect the
        // final content of both remark views.
        showReadMore( ReasonOrRemark_Value,read_more_lbl);
        showReadMore( expiredOn_remark_Value,expiredOn_read_more_lbl);
        // Shown last, so every view is configured before the first frame is drawn.
        dialog.show();


    }

    /**
     * Looks up every sheet view from the given dialog and stores it in the fragment's fields.
     * colorTheme is re-read first, so the issue number, close icon and both read-more links use
     * the current theme.
     */
    private void initBottomSheet(BottomSheetDialog dialog) {
        colorTheme = spcl_universalFunctions.globalTheme();
        RequestedByOrApprovedBy_lbl = dialog.findViewById(R.id.RequestedByOrApprovedBy_lbl);
        ApproveOrRequestOn_lbl = dialog.findViewById(R.id.ApproveOrRequestOn_lbl);
        ProposeOrReviseCompletedByDate_lbl = dialog.findViewById(R.id.ProposeOrReviseCompletedByDate_lbl);
        PreviousCompletedByDate_lbl = dialog.findViewById(R.id.PreviousCompletedByDate_lbl);
        ReasonOrRemark_lbl = dialog.findViewById(R.id.ReasonOrRemark_lbl);
        DiffrenceDate_lbl = dialog.findViewById(R.id.DiffrenceDate_lbl);
        DiffrenceDate_SecondPanel_lbl = dialog.findViewById(R.id.DiffrenceDate_SecondPanel_lbl);
        ExpiredOrApprovedOn_lbl = dialog.findViewById(R.id.ExpiredOrApprovedOn_lbl);
        RejectedOrApprovedBy_lbl = dialog.findViewById(R.id.RejectedOrApprovedBy_lbl);
        ReviseCompletedByDate_lbl = dialog.findViewById(R.id.ReviseCompletedByDate_lbl);
        expiredOn_remark_lbl = dialog.findViewById(R.id.expiredOn_remark_lbl);
        meetingll = dialog.findViewById(R.id.meetingll);
        meetingIcon = dialog.findViewById(R.id.meeting_icon);
        auditIcon = dialog.findViewById(R.id.audit_icon);
        trainingIcon = dialog.findViewById(R.id.training_icon);

        RequestedByOrApprovedBy_Value = dialog.findViewById(R.id.RequestedByOrApprovedBy_Value);
        ApproveOrRequestOn_Value = dialog.findViewById(R.id.ApproveOrRequestOn_Value);
        PreviousCompletedByDate_Value = dialog.findViewById(R.id.PreviousCompletedByDate_Value);
        ProposeOrReviseCompletedByDate_Value = dialog.findViewById(R.id.ProposeOrReviseCompletedByDate_Value);
        DiffrenceDate_Value = dialog.findViewById(R.id.DiffrenceDate_Value);
        ReasonOrRemark_Value = dialog.findViewById(R.id.ReasonOrRemark_Value);
        ExpiredOrApprovedOnOn_Value = dialog.findViewById(R.id.ExpiredOrApprovedOnOn_Value);
        RejectedOrApprovedBy_Value = dialog.findViewById(R.id.RejectedOrApprovedBy_Value);
        ReviseCompletedByDate_Value = dialog.findViewById(R.id.ReviseCompletedByDate_Value);
        DiffrenceDate_SecondPanel_Value = dialog.findViewById(R.id.DiffrenceDate_SecondPanel_Value);
        expiredOn_remark_Value = dialog.findViewById(R.id.expiredOn_remark_Value);

        issueNo_Value = dialog.findViewById(R.id.issueNo_Value);
        Status_Value = dialog.findViewById(R.id.Status_Value);
        expiredOrRejectedOnLayout = dialog.findViewById(R.id.expiredOrRejectedOnLayout);
        ApprovedOrRejectedByLayout = dialog.findViewById(R.id.ApprovedOrRejectedByLayout);
        ReviseCompletedByDateLayout = dialog.findViewById(R.id.ReviseCompletedByDateLayout);
        Remark_SecondPanalLayout = dialog.findViewById(R.id.Remark_SecondPanalLayout);
        DiffrenceDate_secondPanelLayout = dialog.findViewById(R.id.DiffrenceDate_secondPanelLayout);
        // Divider separates the request panel from the decision panel; each status branch sets its
        // visibility together with the second-panel rows.
        Divider = dialog.findViewById(R.id.Divider);


        // The links and close icon are bound last, then coloured with the theme.
        read_more_lbl = dialog.findViewById(R.id.read_more_lbl);
        expiredOn_read_more_lbl = dialog.findViewById(R.id.expiredOn_read_more_lbl);
        dismissDialog = dialog.findViewById(R.id.dismissDialog);

        issueNo_Value.setTextColor(Color.parseColor(colorTheme));
        dismissDialog.setColorFilter(Color.parseColor(colorTheme));
        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));

    }

    /**
     * Decides once, just before the next draw when line counts are known, whether a text needs its
     * read-more link. With 2 or fewer lines the link is hidden; with more it is shown. Both cases
     * clamp the text to 2 lines, so the sheet always opens collapsed, and returning true lets that
     * frame draw.
     */
    public void showReadMore(TextView reasonView,TextView read_More_view){ final TextView textView = reasonView; reasonView.getViewTreeObserver().addOnPreDrawListener( new ViewTreeObserver.OnPreDrawListener() {
        // The listener removes itself first, so later redraws, such as after Read More expands the
        // text, do not rerun this check and collapse the text again.
        @Override public boolean onPreDraw() { textView.getViewTreeObserver().removeOnPreDrawListener(this);
            if (textView.getLineCount() <=2) { read_More_view.setVisibility(View.GONE); reasonView.setMaxLines(2);
            }else{ read_More_view.setVisibility(View.VISIBLE); reasonView.setMaxLines(2);
        } return true;
        } });
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base lifecycle call.
        super.onResume();
    }
}

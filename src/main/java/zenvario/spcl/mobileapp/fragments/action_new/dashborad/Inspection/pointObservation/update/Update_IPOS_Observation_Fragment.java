/*
 * Shows the issue-log history of one action point as a list and, when a row's status is tapped,
 * opens a bottom sheet with that row's change-request details. onCreateView inflates and themes
 * the screen, and init wires the RecyclerView to list_IssueLog through an adapter that gets this
 * fragment as its status listener. getDeatils receives a JSON response, turns each entry of
 * Data.ActionPointIssueLogDetails into an IssueLog, appends it and refreshes the adapter. A failed
 * response whose message counts as an invalid token logs the user out. onClickofStatuse debounces
 * taps and calls showBottomSheetDialog, which binds the sheet's views through initBottomSheet,
 * fills them by ChangeRequestStatus, and then lets showReadMore clip long remarks to two lines.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Issue_Log_Adaptor;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.IssueLogStauesListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.IssueLog;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.Create_IPOS_First_Page;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The same instance is both the fetch callback (getDeatils) and the row-status listener handed to
 * the adapter, so parsed data and later taps on those rows arrive at one object.
 */
public class Update_IPOS_Observation_Fragment extends Fragment implements onIssuefetchDeatils, IssueLogStauesListner{
    private LinearLayoutManager linearLayoutManager;
    private Bundle bundle;
    /**
     * Backing list shared with the adapter by reference. getDeatils appends to it in place, and
     * the adapter shows the new rows once notifyDataSetChanged is called.
     */
    private ArrayList<IssueLog> list_IssueLog;
    /**
     * Held as the base adapter type because only notifyDataSetChanged is needed after creation.
     */
    private RecyclerView.Adapter Issue_Log_Adpator;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * colorTheme holds the theme colour string from globalTheme. It is parsed with
     * Color.parseColor wherever the toolbar, title, back icon or bottom sheet is tinted, so it
     * must be set before any of those run.
     */
    private String ActionPointId, colorTheme;
    private RelativeLayout rlTop;
    private RecyclerView recycler_IssueLog;

    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    ImageView img_Back, dismissDialog;
    TextView textView_Title;

    /**
     * These bottom-sheet views stay null until initBottomSheet runs. Each time a sheet opens they
     * are rebound to the newest dialog's views, so they always refer to the sheet currently being
     * built.
     */
    TextView RequestedByOrApprovedBy_Value, ApproveOrRequestOn_Value, PreviousCompletedByDate_Value, ProposeOrReviseCompletedByDate_Value,
            DiffrenceDate_Value, ReasonOrRemark_Value, ExpiredOrApprovedOnOn_Value, RejectedOrApprovedBy_Value,
            trainingIcon, auditIcon, meetingIcon, ReviseCompletedByDate_Value, DiffrenceDate_SecondPanel_Value,
            expiredOn_remark_Value, Status_Value, issueNo_Value, read_more_lbl, expiredOn_read_more_lbl;

    LinearLayout meetingll;

    /**
     * Rows of the sheet's second panel. Each status branch in showBottomSheetDialog shows or hides
     * them with View.VISIBLE or View.GONE.
     */
    RelativeLayout expiredOrRejectedOnLayout, ApprovedOrRejectedByLayout, ReviseCompletedByDateLayout, Remark_SecondPanalLayout, DiffrenceDate_secondPanelLayout;
    View Divider;

    TextView RequestedByOrApprovedBy_lbl, ApproveOrRequestOn_lbl, ProposeOrReviseCompletedByDate_lbl,
            PreviousCompletedByDate_lbl, ReasonOrRemark_lbl, DiffrenceDate_lbl, DiffrenceDate_SecondPanel_lbl, ExpiredOrApprovedOn_lbl,
            RejectedOrApprovedBy_lbl, ReviseCompletedByDate_lbl, expiredOn_remark_lbl;

    private final android.os.Handler handler = new android.os.Handler();
    /**
     * Minimum gap in milliseconds between two accepted status taps. A tap whose gap from the last
     * accepted one is 500 or less is ignored.
     */
    private static final long DEBOUNCE_INTERVAL = 500; // 500 milliseconds
    /**
     * Time of the last accepted tap. Starting at 0 lets the first tap always pass, because
     * currentTimeMillis minus 0 is far above 500.
     */
    private long lastClickTime = 0;


    /**
     * Builds the screen: the helper, the layout, the list wiring and the back button, then the
     * top-bar background and theme colours. Everything after inflate depends on init having bound
     * rlTop and the RecyclerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper is created first because the background drawable, the theme colour and
        // applyTheme below all go through it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflating with a null parent means the XML root's layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.update_issue_log_fragment, null);

        init(view);

        bundle = getArguments();

        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);

        // An empty listener still makes the root view clickable, so it consumes touches on blank
        // areas instead of letting them reach views laid out beneath this fragment.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

        // Back removes this fragment, pops the back stack, and then adds a fresh
        // Create_IPOS_First_Page into fl_actionInspection under the back-stack name "back".
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new page gets an empty Bundle, so it starts with no arguments from this
                // screen.
                Create_IPOS_First_Page lvl5_audit_sheduler_fragment = new Create_IPOS_First_Page();
                Bundle arguments = new Bundle();
                lvl5_audit_sheduler_fragment.setArguments(arguments);

                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // The removal is committed as its own transaction before the pop and the add.
                // Fragment-manager transactions are queued and run in the order they were
                // committed.
                ft.remove(Update_IPOS_Observation_Fragment.this);
                ft.commit();

                // popBackStack is also queued, so it runs after the removal above and before the
                // add below.
                fm.popBackStack();

                // The replacement page is added, not swapped in with replace, and is recorded on
                // the back stack so Back can return from it.
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, lvl5_audit_sheduler_fragment).addToBackStack("back").commit();
            }
        });


        // rlTop was bound in init. The drawable comes from the helper's global image theme for
        // this context.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // Kept in the field so the bottom sheet can reuse the same colour later.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * The toolbar, the title text and the back icon all receive the same colour. Color.parseColor
     * throws IllegalArgumentException for a string it cannot parse, such as one without a leading
     * #.
     */
    private void applyTheme(String colorTheme) {

        //For toolbar
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // Text colour and icon filter are applied separately because the title is a TextView and
        // the back button is an ImageView.
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
    }

    /**
     * Runs once per view creation. It binds the top bar and the list, then creates the empty list
     * and the adapter that reads from it.
     */
    private void init(View v) {
        rlTop = (RelativeLayout) v.findViewById(R.id.rlTop);
        recycler_IssueLog = (RecyclerView) v.findViewById(R.id.recycler_IssueLog);

        // A new empty list is created here, so any rows from an earlier view are not carried into
        // a recreated view.
        list_IssueLog = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_IssueLog.setLayoutManager(linearLayoutManager);
        // The adapter receives this fragment as its IssueLogStauesListner, which is how a status
        // tap reaches onClickofStatuse.
        Issue_Log_Adpator = new Issue_Log_Adaptor(getActivity(), list_IssueLog,this);
        recycler_IssueLog.setAdapter(Issue_Log_Adpator);
    }

    /**
     * Receives the raw response text. It does nothing when status is false. Otherwise it expects
     * an object with IsSuccessful, Message and Data.ActionPointIssueLogDetails, an array of log
     * entries.
     */
    @Override
    public void getDeatils(boolean status, String details) {
        // A false status skips parsing entirely, so nothing changes on screen.
        if (status) {
            try {
                // Malformed JSON throws JSONException here, which the catch at the end logs.
                JSONObject jsonObject = new JSONObject(details);
                boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
                // Message is read before IsSuccessful is checked, so a response without Message
                // fails even when successful. On failure it is the only text passed to the token
                // check.
                String Message = jsonObject.getString("Message");

                // On success the rows are parsed. On failure only the token check runs, and
                // nothing is shown to the user.
                if (IsSuccessful) {

                    JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                    JSONArray jsonArray = jsonObject1.getJSONArray("ActionPointIssueLogDetails");
                    // Each entry becomes one IssueLog appended after whatever list_IssueLog
                    // already holds. The loop does nothing for an empty array, but the adapter is
                    // still notified.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        IssueLog issueLog = new IssueLog();
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        // These eight keys are read with getString, which throws JSONException if
                        // a key is absent or null. Parsing then stops, rows added so far stay in
                        // the list, and notifyDataSetChanged is not reached.
                        issueLog.setActionPointId(jsonObject2.getString("ActionPointId"));
                        issueLog.setLogStatusId(jsonObject2.getString("LogStatusId"));
                        issueLog.setLogStatus(jsonObject2.getString("LogStatus"));
                        issueLog.setActionBy(jsonObject2.getString("ActionBy"));
                        issueLog.setReason(jsonObject2.getString("Reason"));
                        issueLog.setMeetingType(jsonObject2.getString("MeetingType"));
                        issueLog.setIssueNumber(jsonObject2.getString("IssueNumber"));
                        issueLog.setActionPointLogDate(jsonObject2.getString("ActionPointLogDate"));
                        // From here on, keys are optional: isNull is true for a missing key or a
                        // JSON null. In that case the setter is skipped and the IssueLog keeps
                        // whatever value it already had.
                        if (!jsonObject2.isNull("CompleteByList")) {
                            issueLog.setCompleteByList(jsonObject2.getString("CompleteByList"));
                        }
                        if (!jsonObject2.isNull("PreviousCompleteByDate")) {
                            issueLog.setPreviousCompleteByDate(jsonObject2.getString("PreviousCompleteByDate"));
                        }
                        if (!jsonObject2.isNull("RevisedCompleteByDate")) {
                            issueLog.setRevisedCompleteByDate(jsonObject2.getString("RevisedCompleteByDate"));
                        }
                        if (!jsonObject2.isNull("ProposedCompleteByDate")) {
                            issueLog.setProposedCompleteByDate(jsonObject2.getString("ProposedCompleteByDate"));
                        }

                        // getString turns non-string values into text, so a numeric 5 in
                        // ApprovedDifferanceDays is stored as "5".
                        if (!jsonObject2.isNull("ApprovedDifferanceDays")) {
                            issueLog.setApprovedDifferanceDays(jsonObject2.getString("ApprovedDifferanceDays"));
                        }
                        if (!jsonObject2.isNull("ProposedDifferanceDays")) {
                            issueLog.setProposedDifferanceDays(jsonObject2.getString("ProposedDifferanceDays"));
                        }
                        if (!jsonObject2.isNull("ActionTakenRemark")) {
                            issueLog.setActionTakenRemark(jsonObject2.getString("ActionTakenRemark"));
                        }
                        if (!jsonObject2.isNull("RequestedBy")) {
                            issueLog.setRequestedBy(jsonObject2.getString("RequestedBy"));
                        }
                        if (!jsonObject2.isNull("RequestedOn")) {
                            issueLog.setRequestedOn(jsonObject2.getString("RequestedOn"));
                        }
                        if (!jsonObject2.isNull("ApprovedBy")) {
                            issueLog.setApprovedBy(jsonObject2.getString("ApprovedBy"));
                        }
                        if (!jsonObject2.isNull("ApprovedOn")) {
                            issueLog.setApprovedOn(jsonObject2.getString("ApprovedOn"));
                        }
                        if (!jsonObject2.isNull("RejectedBy")) {
                            issueLog.setRejectedBy(jsonObject2.getString("RejectedBy"));
                        }
                        if (!jsonObject2.isNull("RejectionOn")) {
                            issueLog.setRejectionOn(jsonObject2.getString("RejectionOn"));
                        }
                        if (!jsonObject2.isNull("ExpiredOn")) {
                            issueLog.setExpiredOn(jsonObject2.getString("ExpiredOn"));
                        }
                        if (!jsonObject2.isNull("PointLogId")) {
                            issueLog.setPointLogId(jsonObject2.getString("PointLogId"));
                        }
                        if (!jsonObject2.isNull("CompleteByDateChangeRequestId")) {
                            issueLog.setCompleteByDateChangeRequestId(jsonObject2.getString("CompleteByDateChangeRequestId"));
                        }
                        if (!jsonObject2.isNull("ChangeRequestStatusId")) {
                            issueLog.setChangeRequestStatusId(jsonObject2.getString("ChangeRequestStatusId"));
                        }
                        if (!jsonObject2.isNull("ChangeRequestStatus")) {
                            issueLog.setChangeRequestStatus(jsonObject2.getString("ChangeRequestStatus"));
                        }
                        if (!jsonObject2.isNull("RequestedAs")) {
                            issueLog.setRequestedAs(jsonObject2.getString("RequestedAs"));
                        }
                        if (!jsonObject2.isNull("RequestReason")) {
                            issueLog.setRequestReason(jsonObject2.getString("RequestReason"));
                        }


                        // The row is appended only after all its fields are set, so the adapter
                        // never sees a half-filled entry.
                        list_IssueLog.add(issueLog);
                    }
                    // One refresh after the loop redraws every row at once, rather than once per
                    // entry.
                    Issue_Log_Adpator.notifyDataSetChanged();
                } else {
                    // checkForTokenInvalid decides from Message alone whether the session has
                    // ended. Only then is the user logged out; any other failure is silent.
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (Exception e) {
                // Any parse failure is only printed, so the screen keeps whatever rows it had
                // before.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile data. No
     * network, or any other type such as Ethernet, gives false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. That case falls
        // through to false.
        final NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        // A non-null network is checked by type. Being connected is not enough on its own for a
        // true result.
        if (activeNetworkInfo != null) { //connected to the internet
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                //connected to wifi
                return true;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                //connected to the mobile provider's data plan
                return true;
            }
        }
        // Reached both with no network and with a network of another type.
        return false;
    }

    /**
     * Debounces taps before opening the sheet. With taps at 1000, 1400 and 1501 ms, the first
     * opens a sheet, the second is dropped (400 is not above 500), and the third opens another
     * (501).
     */
    @Override
    public void onClickofStatuse(IssueLog issueLog) {

        long currentTime = System.currentTimeMillis();
        // The comparison is strict, so a tap exactly 500 ms after the last accepted one is
        // dropped.
        if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
        //show Tooltip
        showBottomSheetDialog(issueLog);
            // Updated only when a tap is accepted, so dropped taps do not push the window further
            // out.
            lastClickTime = currentTime;
        }

    }

    /**
     * Builds a new sheet for each accepted tap. It binds the views, wires the buttons, fills
     * labels and values by ChangeRequestStatus, sets up read-more, and shows the dialog last.
     */
    private void showBottomSheetDialog(IssueLog issueLog) {


        // The content view must be set before any findViewById on the dialog, including those in
        // initBottomSheet.
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
        dialog.setContentView(R.layout.tooltip_for_pending_layout);

        // design_bottom_sheet is the Material sheet container. Setting STATE_EXPANDED opens the
        // sheet at full height instead of its peek height.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        // Binds every sheet field to this dialog. It must run before any of them is used below, or
        // they would be null or still point at an earlier sheet.
        initBottomSheet(dialog);
        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The label's own text serves as the toggle state. "Read More" expands the remark to 100
        // lines, and any other text collapses it back to 2, so the strings here and in
        // showReadMore's defaults must stay matched.
        expiredOn_read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // equals is case-sensitive, so the label's layout text must be exactly "Read More"
                // for the first tap to expand.
                if (expiredOn_read_more_lbl.getText().toString().equals("Read More")) {
                    expiredOn_remark_Value.setMaxLines(100);
                    expiredOn_read_more_lbl.setText("Read Less");
                } else {
                    expiredOn_remark_Value.setMaxLines(2);
                    expiredOn_read_more_lbl.setText("Read More");
                }
            }
        });
        // Works like the toggle above but for the first panel's reason or remark text.
        read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (read_more_lbl.getText().toString().equals("Read More")) {
                    ReasonOrRemark_Value.setMaxLines(100);
                    read_more_lbl.setText("Read Less");
                } else {
                    ReasonOrRemark_Value.setMaxLines(2);
                    read_more_lbl.setText("Read More");
                }
            }
        });
        // The status is compared case-insensitively against Approved, SelfApproved, Pending,
        // Expired and Rejected. Any other value matches no branch, so the fields keep their layout
        // defaults, and only read-more setup and show still run.
        if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Approved")) {
            // Approved shows both panels. The first holds the request: requester, date, previous
            // and proposed dates, proposed days and reason. The second holds the approval:
            // approver, approval date, revised date, approved days and remark.
            Divider.setVisibility(View.VISIBLE);
            expiredOrRejectedOnLayout.setVisibility(View.VISIBLE);
            ApprovedOrRejectedByLayout.setVisibility(View.VISIBLE);
            ReviseCompletedByDateLayout.setVisibility(View.VISIBLE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.VISIBLE);
            Remark_SecondPanalLayout.setVisibility(View.VISIBLE);
            // Labels are set on every open because each branch gives the shared rows different
            // meanings.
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
            // Two day counts appear: DiffrenceDate_Value shows the proposed difference, and the
            // second panel shows the approved difference.
            issueNo_Value.setText(issueLog.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(issueLog.getRequestedBy());
            ApproveOrRequestOn_Value.setText(issueLog.getRequestedOn());
            PreviousCompletedByDate_Value.setText(issueLog.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(issueLog.getProposedCompleteByDate());
            DiffrenceDate_Value.setText(issueLog.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(issueLog.getRequestReason());
            ExpiredOrApprovedOnOn_Value.setText(issueLog.getApprovedOn());
            RejectedOrApprovedBy_Value.setText(issueLog.getApprovedBy());
            ReviseCompletedByDate_Value.setText(issueLog.getRevisedCompleteByDate());
            DiffrenceDate_SecondPanel_Value.setText(issueLog.getApprovedDifferanceDays());
            expiredOn_remark_Value.setText(issueLog.getActionTakenRemark());
            Status_Value.setText("Approved");
            // The badge text is "Approved" in both approval branches. The blue tint here separates
            // an approved request from the green self-approved case.
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_blue)));
            String  meetingType = issueLog.getMeetingType();
            // Unlike the status test, these comparisons are case-sensitive. Exactly one of the
            // three icons is shown for "Meeting", "Audit" or "Training", and any other type hides
            // all three.
            if (meetingType.equals("Meeting")){
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if (meetingType.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if (meetingType.equals("Training")){
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }

        } else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("SelfApproved")) {
            // SelfApproved hides the whole second panel and reuses the first panel as an approval
            // record.
            Divider.setVisibility(View.GONE);
            expiredOrRejectedOnLayout.setVisibility(View.GONE);
            ApprovedOrRejectedByLayout.setVisibility(View.GONE);
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.GONE);

            // DiffrenceDate_lbl is not set in this branch, so it keeps the text from the freshly
            // inflated layout.
            RequestedByOrApprovedBy_lbl.setText("Approved By: ");
            ApproveOrRequestOn_lbl.setText("Approved On: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By Date: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Revised Complete By date: ");
            DiffrenceDate_SecondPanel_lbl.setText("Difference Days: ");
            ReasonOrRemark_lbl.setText("Remark: ");

            issueNo_Value.setText(issueLog.getIssueNumber());
            // The approver is taken from ActionBy, and the remark row shows ActionTakenRemark
            // instead of RequestReason.
            RequestedByOrApprovedBy_Value.setText(issueLog.getActionBy());
            ApproveOrRequestOn_Value.setText(issueLog.getApprovedOn());
            PreviousCompletedByDate_Value.setText(issueLog.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(issueLog.getRevisedCompleteByDate());
            DiffrenceDate_Value.setText(issueLog.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(issueLog.getActionTakenRemark());

            Status_Value.setText("Approved");
            // Green tint marks the self-approved form of "Approved".
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));
            String  meetingType = issueLog.getMeetingType();
            if (meetingType.equals("Meeting")){
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if (meetingType.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if (meetingType.equals("Training")){
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }

        } else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Pending")) {

            // Pending shows only the request panel, since no decision data exists yet.
            Divider.setVisibility(View.GONE);
            expiredOrRejectedOnLayout.setVisibility(View.GONE);
            ApprovedOrRejectedByLayout.setVisibility(View.GONE);
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.GONE);
            // Request-side labels, matching the values filled from RequestedBy, RequestedOn and
            // RequestReason below.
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
            // The badge uses the Pending colour resource.
            Status_Value.setText("Pending");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Pending)));
            String  meetingType = issueLog.getMeetingType();
            if (meetingType.equals("Meeting")){
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if (meetingType.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if (meetingType.equals("Training")){
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }

        } else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Expired")) {
            // Expired shows the divider, the shared date row and the remark row. The approver,
            // revised-date and second difference rows stay hidden.
            Divider.setVisibility(View.VISIBLE);
            expiredOrRejectedOnLayout.setVisibility(View.VISIBLE);
            // With no decider for an expired request, the by-row is hidden.
            ApprovedOrRejectedByLayout.setVisibility(View.GONE);
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.VISIBLE);
            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By date: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            // The shared date row is relabelled "Expired On" and filled from ExpiredOn.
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
            // ExpiredOn lands in the row that Approved uses for ApprovedOn and Rejected uses for
            // RejectionOn.
            ExpiredOrApprovedOnOn_Value.setText(issueLog.getExpiredOn());
            expiredOn_remark_Value.setText(issueLog.getActionTakenRemark());
            Status_Value.setText("Expired");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Expier)));
            String  meetingType = issueLog.getMeetingType();
            if (meetingType.equals("Meeting")){
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if (meetingType.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if (meetingType.equals("Training")){
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }

        } else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Rejected")) {
            // Rejected works like Expired, but also shows the by-row, filled from RejectedBy.
            Divider.setVisibility(View.VISIBLE);
            expiredOrRejectedOnLayout.setVisibility(View.VISIBLE);
            // This row is visible here and in Approved only, the two statuses with a named
            // decider.
            ApprovedOrRejectedByLayout.setVisibility(View.VISIBLE);
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.VISIBLE);
            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By date: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            // The shared date row shows RejectionOn under the label "Rejection On".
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
            // Values come from the rejection fields, while the remark row still shows
            // ActionTakenRemark.
            ExpiredOrApprovedOnOn_Value.setText(issueLog.getRejectionOn());
            RejectedOrApprovedBy_Value.setText(issueLog.getRejectedBy());
            expiredOn_remark_Value.setText(issueLog.getActionTakenRemark());
            Status_Value.setText("Rejected");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Reject)));
            String meetingType = issueLog.getMeetingType();
            if (meetingType.equals("Meeting")) {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if (meetingType.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            } else if (meetingType.equals("Training")) {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }
        }

        // Runs after the texts are set, so line counts are measured on the final content. It is
        // called for both remark fields, whichever branch ran.
        showReadMore(ReasonOrRemark_Value, read_more_lbl);
        showReadMore(expiredOn_remark_Value, expiredOn_read_more_lbl);

        // Shown last, so the first frame already has the final labels, colours and visibilities.
        dialog.show();
    }

    /**
     * Looks up every sheet view on the given dialog and stores it in the fragment's fields, then
     * tints the issue number, close icon and read-more labels. The dialog's content view must
     * already be set.
     */
    private void initBottomSheet(BottomSheetDialog dialog) {
        // Re-reads the theme so the sheet uses the current colour even if it changed after
        // onCreateView.
        colorTheme = spcl_universalFunctions.globalTheme();

        // Each lookup is made against the dialog, not the fragment's view, because these ids exist
        // only in the sheet layout.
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

        // The three type icons are TextViews, and showBottomSheetDialog toggles their visibility
        // by meeting type.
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
        issueNo_Value = (TextView) dialog.findViewById(R.id.issueNo_Value);
        Status_Value = (TextView) dialog.findViewById(R.id.Status_Value);

        // The second-panel containers, hidden or shown as whole rows by each status branch.
        expiredOrRejectedOnLayout = (RelativeLayout) dialog.findViewById(R.id.expiredOrRejectedOnLayout);
        ApprovedOrRejectedByLayout = (RelativeLayout) dialog.findViewById(R.id.ApprovedOrRejectedByLayout);
        ReviseCompletedByDateLayout = (RelativeLayout) dialog.findViewById(R.id.ReviseCompletedByDateLayout);
        Remark_SecondPanalLayout = (RelativeLayout) dialog.findViewById(R.id.Remark_SecondPanalLayout);
        DiffrenceDate_secondPanelLayout = (RelativeLayout) dialog.findViewById(R.id.DiffrenceDate_secondPanelLayout);
        // Divider is a plain View, so no cast is needed.
        Divider = dialog.findViewById(R.id.Divider);

        read_more_lbl = (TextView) dialog.findViewById(R.id.read_more_lbl);
        expiredOn_read_more_lbl = (TextView) dialog.findViewById(R.id.expiredOn_read_more_lbl);

        dismissDialog = (ImageView) dialog.findViewById(R.id.dismissDialog);

        // The issue number and close icon share the theme colour. parseColor throws if colorTheme
        // cannot be parsed.
        issueNo_Value.setTextColor(Color.parseColor(colorTheme));
        dismissDialog.setColorFilter(Color.parseColor(colorTheme));

        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));

    }

    /**
     * Decides after layout whether a read-more label is needed. getLineCount is 0 until the
     * TextView has a layout, so the check waits for the next pre-draw pass. Either way the text is
     * clipped to two lines. For example, a five-line remark shows two lines and a visible label,
     * while a two-line remark hides the label.
     */
    public void showReadMore(TextView Reason, TextView readMore) {
        Reason.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    // Set an OnPreDrawListener to the views to make sure that
                    // the view lines have already been counted
                      @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so it runs for one draw pass only and
                        // is not re-run on later redraws such as a Read More toggle.
                        Reason.getViewTreeObserver().removeOnPreDrawListener(this);

                        // Get the number of lines that the TextView has
                        int lines = Reason.getLineCount();


                        // Two lines or fewer means nothing would be clipped, so the label is
                        // hidden.
                        if (lines <= 2) {
                            // No need of read more
                            readMore.setVisibility(View.GONE);
                            // Both branches cap the text at 2 lines and differ only in the label's
                            // visibility. This matches the collapsed state of the toggle
                            // listeners.
                            Reason.setMaxLines(2);
                        } else {
                            // Show read more button
                            readMore.setVisibility(View.VISIBLE);
                            Reason.setMaxLines(2);
                        }

                        // Returning true lets the current draw go ahead. Returning false would
                        // cancel this frame.
                        return true;
                    }
                });
    }

    /**
     * Adds nothing beyond the base lifecycle. Rows reach the list only through getDeatils.
     */
    @Override
    public void onResume() {
        super.onResume();

    }


}

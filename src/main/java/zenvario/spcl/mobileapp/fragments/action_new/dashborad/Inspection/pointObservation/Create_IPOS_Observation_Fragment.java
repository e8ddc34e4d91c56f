/*
 * Shows a list of issue log entries and, when an entry's status is tapped, opens a bottom sheet
 * with the details of that entry's change request. onCreateView inflates the screen, init connects
 * the adapter to the shared list_IssueLog, and the back button swaps this fragment for a fresh
 * Create_IPOS_First_Page. getDeatils turns a server JSON response into IssueLog objects, appends
 * them to that same list and refreshes the adapter. Status taps reach onClickofStatuse, since the
 * fragment is passed to the adapter as its listener; it debounces them before
 * showBottomSheetDialog binds a new sheet through initBottomSheet, fills it according to the
 * change request status and sizes the remarks through showReadMore. The hex colorTheme from the
 * shared helper tints the header and the sheet.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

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
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Create_IPOS_Observation_Fragment extends Fragment implements onIssuefetchDeatils, IssueLogStauesListner {
    /**
     * Created in onCreateView and used for fonts, the theme colour and header drawable, the
     * invalid-token check and logout, so every other method assumes onCreateView has already run.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ImageView img_Back;
    private TextView textView_Title;
    /**
     * These icon views live inside the bottom sheet, not the fragment layout; initBottomSheet
     * reassigns them each time a sheet opens, so they are null until the first sheet is shown.
     */
    TextView trainingIcon, meetingIcon, auditIcon;
    private RelativeLayout rlTop;
    private RecyclerView recycler_IssueLog;
    private Bundle bundle;
    /**
     * The adapter holds this same list instance, which is why getDeatils can add to it and then
     * just notify the adapter. Entries are only ever appended here, never removed, so rows
     * accumulate across calls.
     */
    private ArrayList<IssueLog> list_IssueLog;
    private RecyclerView.Adapter Issue_Log_Adpator;
    private LinearLayoutManager linearLayoutManager;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private String ActionPointId;
    /**
     * Colour string passed to Color.parseColor, which throws IllegalArgumentException for text it
     * cannot parse; set in onCreateView and read again in initBottomSheet.
     */
    private String colorTheme;
    /**
     * Minimum gap in milliseconds between two accepted status taps in onClickofStatuse.
     */
    private static final long DEBOUNCE_INTERVAL = 500;
    private final Handler handler = new Handler();
    /**
     * Time of the last accepted tap; starting at 0 means the first tap always passes, because the
     * current epoch time is far more than 500 ms past zero.
     */
    private long lastClickTime = 0;
    LinearLayout meetingll;
    /**
     * Label views of the bottom sheet, rebound on every sheet; their text changes with the change
     * request status, so one row can read "Requested By" in one sheet and "Approved By" in
     * another.
     */
    TextView RequestedByOrApprovedBy_lbl, ApproveOrRequestOn_lbl, ProposeOrReviseCompletedByDate_lbl, PreviousCompletedByDate_lbl,
            ReasonOrRemark_lbl, DiffrenceDate_lbl, DiffrenceDate_SecondPanel_lbl, ExpiredOrApprovedOn_lbl, RejectedOrApprovedBy_lbl
            , ReviseCompletedByDate_lbl, expiredOn_remark_lbl;
    /**
     * Value views paired with the labels above, holding the IssueLog fields chosen by the status
     * branch in showBottomSheetDialog.
     */
    TextView RequestedByOrApprovedBy_Value, ApproveOrRequestOn_Value, ProposeOrReviseCompletedByDate_Value, PreviousCompletedByDate_Value,
            ReasonOrRemark_Value, DiffrenceDate_Value, ExpiredOrApprovedOnOn_Value, RejectedOrApprovedBy_Value
            , ReviseCompletedByDate_Value, expiredOn_remark_Value, DiffrenceDate_SecondPanel_Value;
    TextView Status_Value, issueNo_Value, read_more_lbl, expiredOn_read_more_lbl;
    /**
     * Rows of the sheet's second panel that each status branch shows or hides as a group together
     * with Divider.
     */
    RelativeLayout expiredOrRejectedOnLayout, ApprovedOrRejectedByLayout, ReviseCompletedByDateLayout, Remark_SecondPanalLayout, DiffrenceDate_secondPanelLayout;
    ImageView dismissDialog;
    View Divider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // With a null parent the inflated root gets no layout parameters from a container, so the
        // root's own layout attributes are not applied from one.
        View rootView = inflater.inflate(R.layout.update_issue_log_fragment, null);

        // Creates the empty list and adapter before any response can arrive, so getDeatils always
        // has a list to fill.
        init(rootView);
        bundle = this.getArguments();
        {


            img_Back = (ImageView) rootView.findViewById(R.id.img_Back);
            textView_Title = (TextView) rootView.findViewById(R.id.textView_Title);


            // Consume clicks so they do not reach the views underneath
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // The back arrow removes this fragment, pops the back stack, then adds a new first
            // page into fl_actionInspection under the back stack name "back", so returning always
            // shows a freshly created first page with an empty argument Bundle.
            img_Back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Create_IPOS_First_Page ipac = new Create_IPOS_First_Page();

                    ipac.setArguments(new Bundle());

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(Create_IPOS_Observation_Fragment.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();

                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, ipac).addToBackStack("back").commit();

                }
            });


        }
        // Needs rlTop from init; otherwise this line would throw a NullPointerException.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        this.colorTheme = spcl_universalFunctions.globalTheme();
        // Applies the colour once for the fragment's own views; the sheet views are tinted
        // separately in initBottomSheet because they do not exist yet.
        applyTheme(colorTheme);
        return rootView;
    }


    /**
     * Tints the toolbar, title and back arrow with the same parsed colour, so one bad theme string
     * fails all three at the first parseColor call.
     */
    private void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        textView_Title.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter((Color.parseColor(colorTheme)));


    }


    /**
     * Sets up the list once per view creation; because the adapter keeps a reference to
     * list_IssueLog, later additions appear only after notifyDataSetChanged is called on it.
     */
    private void init(View v) {
        rlTop = (RelativeLayout) v.findViewById(R.id.rlTop);
        recycler_IssueLog = (RecyclerView) v.findViewById(R.id.recycler_IssueLog);
        list_IssueLog = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_IssueLog.setLayoutManager(linearLayoutManager);
        Issue_Log_Adpator = new Issue_Log_Adaptor(getActivity(), list_IssueLog, this);
        recycler_IssueLog.setAdapter(Issue_Log_Adpator);

    }


    /**
     * Parses a server reply into IssueLog rows; when TokenValid is false nothing happens at all,
     * not even a logout.
     */
    @Override
    public void getDeatils(boolean TokenValid, String serversponse) {

        if (TokenValid) {
            try {
                JSONObject jObject = new JSONObject(serversponse);

                // getBoolean and getString throw JSONException when the key is missing, which
                // lands in the catch below and leaves the list untouched.
                boolean IsSuccessful = jObject.getBoolean("IsSuccessful");
                String message = jObject.getString("Message");

                if (IsSuccessful) {

                    JSONObject details = jObject.getJSONObject("Data");
                    // Each element of ActionPointIssueLogDetails becomes one IssueLog, added in
                    // the order the server sends them.
                    JSONArray jArrayAction = details.getJSONArray("ActionPointIssueLogDetails");


                    for (int i = 0; i < jArrayAction.length(); i++) {
                        IssueLog issueLog = new IssueLog();
                        JSONObject jsonObject = jArrayAction.getJSONObject(i);
                        // These eight keys are read with getString and no null check, so a missing
                        // key aborts the loop; entries already added stay in the list, but the
                        // adapter is not notified of them.
                        issueLog.setActionPointId(jsonObject.getString("ActionPointId"));
                        issueLog.setLogStatusId(jsonObject.getString("LogStatusId"));
                        issueLog.setLogStatus(jsonObject.getString("LogStatus"));
                        issueLog.setActionBy(jsonObject.getString("ActionBy"));
                        issueLog.setReason(jsonObject.getString("Reason"));
                        issueLog.setMeetingType(jsonObject.getString("MeetingType"));
                        issueLog.setIssueNumber(jsonObject.getString("IssueNumber"));
                        issueLog.setActionPointLogDate(jsonObject.getString("ActionPointLogDate"));

                        // From here on each key is optional: its setter runs only when the key
                        // exists and is not JSON null, otherwise the IssueLog keeps its default
                        // value for that field.
                        if (!jsonObject.isNull("CompleteByList")) {
                            issueLog.setCompleteByList(jsonObject.getString("CompleteByList"));

                        }
                        if (!jsonObject.isNull("PreviousCompleteByDate")) {
                            issueLog.setPreviousCompleteByDate(jsonObject.getString("PreviousCompleteByDate"));

                        }
                        if (!jsonObject.isNull("RevisedCompleteByDate")) {
                            issueLog.setRevisedCompleteByDate(jsonObject.getString("RevisedCompleteByDate"));

                        }
                        if (!jsonObject.isNull("ProposedCompleteByDate")) {
                            issueLog.setProposedCompleteByDate(jsonObject.getString("ProposedCompleteByDate"));

                        }
                        if (!jsonObject.isNull("ApprovedDifferanceDays")) {
                            issueLog.setApprovedDifferanceDays(jsonObject.getString("ApprovedDifferanceDays"));

                        }
                        if (!jsonObject.isNull("ProposedDifferanceDays")) {
                            issueLog.setProposedDifferanceDays(jsonObject.getString("ProposedDifferanceDays"));

                        }
                        if (!jsonObject.isNull("ActionTakenRemark")) {
                            issueLog.setActionTakenRemark(jsonObject.getString("ActionTakenRemark"));

                        }
                        if (!jsonObject.isNull("RequestedBy")) {
                            issueLog.setRequestedBy(jsonObject.getString("RequestedBy"));

                        }
                        if (!jsonObject.isNull("RequestedOn")) {
                            issueLog.setRequestedOn(jsonObject.getString("RequestedOn"));

                        }

                        if (!jsonObject.isNull("ApprovedBy")) {
                            issueLog.setApprovedBy(jsonObject.getString("ApprovedBy"));

                        }
                        if (!jsonObject.isNull("ApprovedOn")) {
                            issueLog.setApprovedOn(jsonObject.getString("ApprovedOn"));

                        }

                        if (!jsonObject.isNull("RejectedBy")) {
                            issueLog.setRejectedBy(jsonObject.getString("RejectedBy"));

                        }
                        if (!jsonObject.isNull("RejectionOn")) {
                            issueLog.setRejectionOn(jsonObject.getString("RejectionOn"));

                        }
                        if (!jsonObject.isNull("ExpiredOn")) {
                            issueLog.setExpiredOn(jsonObject.getString("ExpiredOn"));

                        }
                        if (!jsonObject.isNull("PointLogId")) {
                            issueLog.setPointLogId(jsonObject.getString("PointLogId"));

                        }
                        if (!jsonObject.isNull("CompleteByDateChangeRequestId")) {
                            issueLog.setCompleteByDateChangeRequestId(jsonObject.getString("CompleteByDateChangeRequestId"));

                        }
                        if (!jsonObject.isNull("ChangeRequestStatusId")) {
                            issueLog.setChangeRequestStatusId(jsonObject.getString("ChangeRequestStatusId"));

                        }
                        if (!jsonObject.isNull("ChangeRequestStatus")) {
                            issueLog.setChangeRequestStatus(jsonObject.getString("ChangeRequestStatus"));

                        }
                        if (!jsonObject.isNull("RequestedAs")) {
                            issueLog.setRequestedAs(jsonObject.getString("RequestedAs"));

                        }
                        if (!jsonObject.isNull("RequestReason")) {
                            issueLog.setRequestReason(jsonObject.getString("RequestReason"));

                        }
                        // Added to the list the adapter shares, but not shown until the single
                        // notify after the loop.
                        list_IssueLog.add(issueLog);

                    }
                    // One full refresh after the whole array is parsed, instead of one per item.
                    Issue_Log_Adpator.notifyDataSetChanged();
                } else {

                    // On IsSuccessful false the only reaction is a logout when the message signals
                    // an invalid token; any other failure message is ignored.
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }

                }

            } catch (Exception e) {
                // Parse errors are only printed; the user sees no message and the list keeps
                // whatever it held before.
                e.printStackTrace();
            }

        }


    }


    /**
     * Returns true only when there is an active network whose type is Wi-Fi or mobile; no active
     * network, or any other type such as Ethernet, yields false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClickofStatuse(IssueLog issueLog) {

        long currentTime = System.currentTimeMillis();

        if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
            showBottomSheetDialog(issueLog);
            lastClickTime = currentTime;
        }

    }

    /**
     * Builds a new dialog for every tap; the view fields are rebound to it, so they always refer
     * to the sheet shown most recently.
     */
    private void showBottomSheetDialog(IssueLog issueLog) {

        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
        dialog.setContentView(R.layout.tooltip_for_pending_layout);

        // design_bottom_sheet is the Material library's container inside BottomSheetDialog;
        // forcing STATE_EXPANDED opens the sheet at full height instead of a partial peek.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Must run before anything below, since the listeners and setText calls use the fields
        // that initBottomSheet assigns from this dialog.
        initBottomSheet(dialog);
        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));

        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        expiredOn_read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle keys off the label's current text, so it only works while that text
                // exactly matches "Read More"; 100 lines lifts the limit for any practical remark,
                // and 2 restores the collapsed size.
                if (expiredOn_read_more_lbl.getText().toString().equals("Read More")) {

                    expiredOn_remark_Value.setMaxLines(100);
                    expiredOn_read_more_lbl.setText("Read Less");
                } else {
                    expiredOn_remark_Value.setMaxLines(2);
                    expiredOn_read_more_lbl.setText("Read More");
                }

            }
        });

        read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (read_more_lbl.getText().toString().equals("Read More")) {

                    ReasonOrRemark_Value.setMaxLines(100);
                    read_more_lbl.setText("Read Less");
                } else {
                    ReasonOrRemark_Value.setMaxLines(2);
                    read_more_lbl.setText("Read More");
                }

            }
        });

        // getChangeRequestStatus must be non-null or this throws. Matching ignores case, so
        // "approved" also takes this branch; a status matching no branch leaves the sheet exactly
        // as the layout defines it.
        if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Approved")) {

            // Approved is the only status that shows every second-panel row: the request on top,
            // and the approver, approval date, revised date, approved day difference and remark
            // below.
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

            // Values come from the request fields for the top panel and the approval fields for
            // the second; labels not set in a branch keep their layout text, because each sheet is
            // freshly inflated.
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
            // The blue tint marks an approval that went through a request, as opposed to the green
            // of SelfApproved.
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_blue)));


            // Exact, case-sensitive match on the meeting type: only "Meeting", "Audit" or
            // "Training" shows an icon, and any other value hides all three.
            String data = issueLog.getMeetingType();
            if (data.equals("Meeting")) {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);

            } else if (data.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);

            } else if (data.equals("Training")) {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {

                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }


        } else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("SelfApproved")) {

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
            RequestedByOrApprovedBy_Value.setText(issueLog.getActionBy());
            ApproveOrRequestOn_Value.setText(issueLog.getApprovedOn());
            PreviousCompletedByDate_Value.setText(issueLog.getPreviousCompleteByDate());
            ProposeOrReviseCompletedByDate_Value.setText(issueLog.getRevisedCompleteByDate());
            DiffrenceDate_Value.setText(issueLog.getProposedDifferanceDays());
            ReasonOrRemark_Value.setText(issueLog.getActionTakenRemark());
            // Shows the same "Approved" text as the Approved branch; only the green tint tells the
            // two apart.
            Status_Value.setText("Approved");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));

            String data = issueLog.getMeetingType();
            if (data.equals("Meeting")) {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);

            } else if (data.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);

            } else if (data.equals("Training")) {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {

                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }

        } else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Pending")) {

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

            String data = issueLog.getMeetingType();
            if (data.equals("Meeting")) {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);

            } else if (data.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);

            } else if (data.equals("Training")) {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {

                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }

        } else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Expired")) {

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
            // The shared "on" row is labelled "Expired On" here and receives getExpiredOn below.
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

            ExpiredOrApprovedOnOn_Value.setText(issueLog.getExpiredOn());
            expiredOn_remark_Value.setText(issueLog.getActionTakenRemark());
            Status_Value.setText("Expired");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Expier)));

            String data = issueLog.getMeetingType();
            if (data.equals("Meeting")) {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);

            } else if (data.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);

            } else if (data.equals("Training")) {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {

                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }


        } else if (issueLog.getChangeRequestStatus().equalsIgnoreCase("Rejected")) {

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
            // The shared row pair that carries approval data in the Approved branch carries the
            // rejection date and the rejecting person here.
            ExpiredOrApprovedOnOn_Value.setText(issueLog.getRejectionOn());
            RejectedOrApprovedBy_Value.setText(issueLog.getRejectedBy());
            expiredOn_remark_Value.setText(issueLog.getActionTakenRemark());
            Status_Value.setText("Rejected");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Reject)));

            String data = issueLog.getMeetingType();
            if (data.equals("Meeting")) {
                meetingIcon.setVisibility(View.VISIBLE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);

            } else if (data.equals("Audit")) {
                auditIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);

            } else if (data.equals("Training")) {
                trainingIcon.setVisibility(View.VISIBLE);
                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
            } else {

                meetingIcon.setVisibility(View.GONE);
                auditIcon.setVisibility(View.GONE);
                trainingIcon.setVisibility(View.GONE);
            }

        }


        // Called after all texts are set so the pre-draw check counts lines on the final text of
        // both remark views.
        showReadMore(ReasonOrRemark_Value, read_more_lbl);
        showReadMore(expiredOn_remark_Value, expiredOn_read_more_lbl);
        // Showing the dialog leads to layout and drawing, which is what fires the pre-draw
        // listeners registered just above.
        dialog.show();
    }


    /**
     * Binds every sheet view from this dialog into the fragment's fields and tints the issue
     * number, close icon and read-more labels. colorTheme is read from the helper again, so a
     * theme change since onCreateView is picked up here; a view id missing from the layout would
     * give null and fail at the tint calls.
     */
    private void initBottomSheet(BottomSheetDialog dialog) {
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

        issueNo_Value = (TextView) dialog.findViewById(R.id.issueNo_Value);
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
     * Decides after layout whether a text needs a Read More control, because getLineCount only has
     * a real value once the TextView has been laid out. A five-line reason shows the label and is
     * clipped to two lines, while a two-line reason hides the label.
     */
    public void showReadMore(TextView Reason, TextView readMore) {
        Reason.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Remove the listener to avoid multiple calls
                Reason.getViewTreeObserver().removeOnPreDrawListener(this);

                // Get the number of lines
                int lineCount = Reason.getLineCount();

                // Show "Read More" only when the text exceeds two lines
                if (lineCount <= 2) {
                    readMore.setVisibility(View.GONE);
                    Reason.setMaxLines(2);

                } else {
                    // Both branches clamp to two lines; only the label's visibility differs, and
                    // the click listeners in showBottomSheetDialog then expand or collapse the
                    // text.
                    readMore.setVisibility(View.VISIBLE);
                    Reason.setMaxLines(2);

                }

                return true; // Return true to let drawing proceed
            }
        });
    }

    /**
     * Only defers to the base class; the list is not reloaded when the fragment becomes visible
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}

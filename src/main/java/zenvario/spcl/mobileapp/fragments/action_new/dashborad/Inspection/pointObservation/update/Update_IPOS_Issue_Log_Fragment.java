/*
 * Shows the issue log of one action point and a detail sheet for each log entry. When the view is
 * created, it reads a search-details object held by the application, registers as its observer and
 * shows the object's point number and status. If the object's action point id is set and Wi-Fi or
 * mobile data is active, it starts a fetch; the JSON reply arrives in getDeatils, which turns each
 * log entry into an IssueLog, appends it to the list the adapter shows and refreshes the adapter.
 * The adapter gets this fragment as its listener, and a status tap reaches onClickofStatuse, which
 * debounces taps and opens a bottom sheet whose labels, values, visible panels and badge colour
 * depend on the entry's change-request status. The sheet's view fields are looked up again for
 * every new dialog, and the observer registration is removed in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements three callbacks: onIssuefetchDeatils delivers the fetch reply to getDeatils,
 * IssueLogStauesListner delivers status taps from the adapter to onClickofStatuse, and Observer
 * delivers change notices from the shared search-details object to update.
 */
public class Update_IPOS_Issue_Log_Fragment extends Fragment implements onIssuefetchDeatils, IssueLogStauesListner, Observer {

    private final Handler handler = new Handler();
    /**
     * Minimum gap in milliseconds between two accepted status taps. A tap counts only if strictly
     * more than this has passed since the last accepted one.
     */
    private static final long DEBOUNCE_INTERVAL = 500;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    /**
     * Backing list shared with the adapter created in init. getDeatils appends to this same
     * instance and then notifies the adapter, so replacing it with a new list would leave the
     * adapter showing the old one.
     */
    private ArrayList<IssueLog> list_IssueLog;
    private RecyclerView recycler_IssueLog;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Held as the base Adapter type because only notifyDataSetChanged is called on it after
     * creation.
     */
    private RecyclerView.Adapter Issue_Log_Adpator;
    private Bundle bundle;
    /**
     * Colour string taken from the global theme in onCreateView and taken again in
     * initBottomSheet. Every use passes it to Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private String colorTheme;
    /**
     * Id of the action point whose log is fetched. It is copied from the shared search-details
     * object in onCreateView, and when it is null no fetch starts and the list stays empty.
     */
    private String ActionPointId;
    private TextView textView_Title, textView_Status;
    ImageView img_Back, img_DoneIcon;
    private RelativeLayout rlTop;
    /**
     * Clock time in milliseconds of the last tap that opened a sheet. Starting at zero lets the
     * first tap through, because the current time is far above the 500 ms gap.
     */
    private long lastClickTime = 0;

    //Bottom Sheet Dailog Box
    TextView ReasonOrRemark_lbl, ReasonOrRemark_Value;
    /**
     * The label and value views of the sheet are not part of the fragment layout. initBottomSheet
     * points them at the views of each new dialog, so between taps they refer to the sheet opened
     * last, and they are unset until the first sheet opens.
     */
    TextView DiffrenceDate_lbl, DiffrenceDate_Value;
    TextView RequestedByOrApprovedBy_lbl, RequestedByOrApprovedBy_Value;
    TextView ApproveOrRequestOn_lbl, ApproveOrRequestOn_Value;
    TextView ExpiredOrApprovedOn_lbl, ExpiredOrApprovedOnOn_Value;
    TextView ProposeOrReviseCompletedByDate_lbl, ProposeOrReviseCompletedByDate_Value;
    TextView PreviousCompletedByDate_lbl, PreviousCompletedByDate_Value;
    TextView RejectedOrApprovedBy_lbl, RejectedOrApprovedBy_Value;
    TextView ReviseCompletedByDate_lbl, ReviseCompletedByDate_Value;
    TextView DiffrenceDate_SecondPanel_lbl, DiffrenceDate_SecondPanel_Value;
    TextView expiredOn_remark_lbl, expiredOn_remark_Value;
    TextView issueNo_Value, Status_Value;
    TextView meetingIcon, auditIcon, trainingIcon;
    TextView read_more_lbl, expiredOn_read_more_lbl;
    LinearLayout meetingll;
    /**
     * Panels of the sheet that each status branch shows or hides. The second panel sits below the
     * divider and holds the decision, expiry or approval details.
     */
    RelativeLayout Remark_SecondPanalLayout, DiffrenceDate_secondPanelLayout;
    RelativeLayout expiredOrRejectedOnLayout, ReviseCompletedByDateLayout;
    RelativeLayout ApprovedOrRejectedByLayout;
    ImageView dismissDialog;
    View Divider;
    /**
     * Object held by the application, so other screens can reach it too. This fragment reads the
     * point number, status and action point id from it and registers as its observer, so the
     * registration must be removed again when the view is destroyed.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    Saerch_Issue_Deatils_Point saerchIssueDeatilsPoint;

    /**
     * Order matters here. init must run before rlTop and the recycler are used, the shared object
     * must be read before its status and id are used, and the back and done icons must be found
     * before applyTheme tints them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.update_point_observation_log, null);
        init(view);
        bundle = getArguments();
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        textView_Status = (TextView) view.findViewById(R.id.textView_Status);
        img_DoneIcon = (ImageView) view.findViewById(R.id.img_DoneIcon);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The status text, the action point id and the observer registration all come from this
        // one application-wide object.
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        // The matching deleteObserver call is in onDestroyView.
        saerch_issue_deatils_point.addObserver(this);
        // Java string concatenation turns a null point number or status into the text null instead
        // of throwing.
        textView_Status.setText("Point No: "+saerch_issue_deatils_point.getPointNumber()+" Status: "+saerch_issue_deatils_point.getPointStatus());
        ActionPointId = saerch_issue_deatils_point.getActionPointId();
        // With a null id nothing is fetched. Without a connection only a toast is shown, and
        // nothing here retries later.
        if (ActionPointId != null) {
            if (checkConnection(getActivity())) {
                // The id goes through getEncryptedID before it is sent. This fragment is passed as
                // the callback, so the reply comes back in getDeatils.
                String encryptDecryptId = spcl_universalFunctions.getEncryptedID(ActionPointId);
                FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
                fetchIssueDetailsTask.fetchIssue_Log(getActivity(), encryptDecryptId, this);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }
        // An empty click listener makes the root view clickable, so taps on empty areas are
        // consumed here and do not reach views behind this fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Back goes through the activity's back handling. The done icon instead pops the parent
        // fragment manager's back stack directly.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        img_DoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
        // The toolbar background image comes from the global theme. rlTop is only assigned once
        // init has run above.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // never receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one back press calls onBackPressed once. The
                // ACTION_DOWN of the same press and every other key return false and go on to
                // normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // UP to override on Back.
                    getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Tints the toolbar, the title, the status text and both icons with the same colour string. An
     * unparseable string makes Color.parseColor throw IllegalArgumentException, and the views
     * after it stay untinted.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_DoneIcon.setColorFilter(Color.parseColor(colorTheme));
    }


    /**
     * Finds rlTop and the recycler, then creates the list, layout manager and adapter and attaches
     * them. The adapter receives this fragment as its status listener and the same list instance
     * that getDeatils fills later, so the list shows nothing until a fetch succeeds.
     */
    private void init(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        recycler_IssueLog = (RecyclerView) view.findViewById(R.id.recycler_IssueLog);
        list_IssueLog = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_IssueLog.setLayoutManager(linearLayoutManager);
        Issue_Log_Adpator = new Issue_Log_Adaptor(getActivity(), list_IssueLog, this);
        recycler_IssueLog.setAdapter(Issue_Log_Adpator);
    }

    /**
     * Handles the fetch reply; when success is false nothing happens. Otherwise the reply must be
     * a JSON object with IsSuccessful and Message. When IsSuccessful is true, each element of
     * Data.ActionPointIssueLogDetails becomes one IssueLog, appended in array order, and the
     * adapter is refreshed once after the loop. For example, a reply holding three log entries
     * adds three rows after any rows already in the list.
     */
    @Override
    public void getDeatils(boolean success, String requestString) {
        if (success) {
            try {
                JSONObject jsonObject = new JSONObject(requestString);
                // getBoolean and getString throw JSONException when the key is missing. The catch
                // at the end prints it, so a reply without these keys changes nothing on screen.
                boolean IsSuccessFul = jsonObject.getBoolean("IsSuccessful");
                String Message = jsonObject.getString("Message");
                if (IsSuccessFul) {
                    JSONObject ObbjectData = jsonObject.getJSONObject("Data");
                    JSONArray jsonArray = ObbjectData.getJSONArray("ActionPointIssueLogDetails");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        IssueLog issueLog = new IssueLog();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        // These eight keys are required. A missing key throws JSONException, which
                        // ends parsing of the whole reply, not just this entry.
                        issueLog.setActionPointId(jsonObject1.getString("ActionPointId"));
                        issueLog.setLogStatusId(jsonObject1.getString("LogStatusId"));
                        issueLog.setLogStatus(jsonObject1.getString("LogStatus"));
                        issueLog.setActionBy(jsonObject1.getString("ActionBy"));
                        issueLog.setReason(jsonObject1.getString("Reason"));
                        issueLog.setMeetingType(jsonObject1.getString("MeetingType"));
                        issueLog.setIssueNumber(jsonObject1.getString("IssueNumber"));
                        issueLog.setActionPointLogDate(jsonObject1.getString("ActionPointLogDate"));

                        // The remaining keys are optional. isNull is true both for a missing key
                        // and for a JSON null, and in either case the setter is skipped, so the
                        // IssueLog keeps its own default for that field.
                        if (!jsonObject1.isNull("CompleteByList")) {
                            issueLog.setCompleteByList(jsonObject1.getString("CompleteByList"));
                        }
                        if (!jsonObject1.isNull("PreviousCompleteByDate")) {
                            issueLog.setPreviousCompleteByDate(jsonObject1.getString("PreviousCompleteByDate"));
                        }
                        if (!jsonObject1.isNull("RevisedCompleteByDate")) {
                            issueLog.setRevisedCompleteByDate(jsonObject1.getString("RevisedCompleteByDate"));
                        }
                        if (!jsonObject1.isNull("ProposedCompleteByDate")) {
                            issueLog.setProposedCompleteByDate(jsonObject1.getString("ProposedCompleteByDate"));
                        }
                        if (!jsonObject1.isNull("ApprovedDifferanceDays")) {
                            issueLog.setApprovedDifferanceDays(jsonObject1.getString("ApprovedDifferanceDays"));
                        }
                        if (!jsonObject1.isNull("ProposedDifferanceDays")) {
                            issueLog.setProposedDifferanceDays(jsonObject1.getString("ProposedDifferanceDays"));
                        }
                        if (!jsonObject1.isNull("ActionTakenRemark")) {
                            issueLog.setActionTakenRemark(jsonObject1.getString("ActionTakenRemark"));
                        }
                        if (!jsonObject1.isNull("RequestedBy")) {
                            issueLog.setRequestedBy(jsonObject1.getString("RequestedBy"));
                        }
                        if (!jsonObject1.isNull("RequestedOn")) {
                            issueLog.setRequestedOn(jsonObject1.getString("RequestedOn"));
                        }
                        if (!jsonObject1.isNull("ApprovedBy")) {
                            issueLog.setApprovedBy(jsonObject1.getString("ApprovedBy"));
                        }
                        if (!jsonObject1.isNull("ApprovedOn")) {
                            issueLog.setApprovedOn(jsonObject1.getString("ApprovedOn"));
                        }
                        if (!jsonObject1.isNull("RejectedBy")) {
                            issueLog.setRejectedBy(jsonObject1.getString("RejectedBy"));
                        }
                        if (!jsonObject1.isNull("RejectionOn")) {
                            issueLog.setRejectionOn(jsonObject1.getString("RejectionOn"));
                        }
                        if (!jsonObject1.isNull("ExpiredOn")) {
                            issueLog.setExpiredOn(jsonObject1.getString("ExpiredOn"));
                        }
                        if (!jsonObject1.isNull("PointLogId")) {
                            issueLog.setPointLogId(jsonObject1.getString("PointLogId"));
                        }
                        if (!jsonObject1.isNull("CompleteByDateChangeRequestId")) {
                            issueLog.setCompleteByDateChangeRequestId(jsonObject1.getString("CompleteByDateChangeRequestId"));
                        }
                        if (!jsonObject1.isNull("ChangeRequestStatusId")) {
                            issueLog.setChangeRequestStatusId(jsonObject1.getString("ChangeRequestStatusId"));
                        }
                        if (!jsonObject1.isNull("ChangeRequestStatus")) {
                            issueLog.setChangeRequestStatus(jsonObject1.getString("ChangeRequestStatus"));
                        }
                        if (!jsonObject1.isNull("RequestedAs")) {
                            issueLog.setRequestedAs(jsonObject1.getString("RequestedAs"));
                        }
                        if (!jsonObject1.isNull("RequestReason")) {
                            issueLog.setRequestReason(jsonObject1.getString("RequestReason"));
                        }
                        // Entries are appended, not merged or replaced. The list is created fresh
                        // in init for each view, so one successful fetch per view gives one copy
                        // of the log.
                        list_IssueLog.add(issueLog);
                    }
                    // One refresh after the loop redraws all rows at once. It is reached only if
                    // every entry parsed without an exception.
                    Issue_Log_Adpator.notifyDataSetChanged();
                } else {
                    // When IsSuccessful is false, Message is checked for an invalid-token reply,
                    // and the user is logged out in that case. Any other failure message is
                    // ignored without a toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (Exception e) {
                // Any parsing error is only printed. The user sees no message, and the adapter is
                // not refreshed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile. No active
     * network, or any other network type, gives false, and onCreateView then shows the no-internet
     * toast instead of fetching.
     */
    private static boolean checkConnection(Context context) {
        NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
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

    //StatusListner
    @Override
    public void onClickofStatuse(IssueLog list) {
        // A tap opens a sheet only if more than DEBOUNCE_INTERVAL has passed since the last
        // accepted tap, and only accepted taps move lastClickTime. Example: an accepted tap at
        // 10000 sets lastClickTime to 10000; a tap at 10400 gives 400, not above 500, and is
        // ignored; a tap at 10501 gives 501, opens a sheet and sets lastClickTime to 10501.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
            showBottomSheetDialog(list);
            lastClickTime = currentTime;
        }
    }

    /**
     * Builds a new dialog for every accepted tap, binds its views through initBottomSheet, fills
     * them according to the entry's change-request status and then shows it. The read-more check
     * is queued only after all text is set, because it measures the final text.
     */
    private void showBottomSheetDialog(IssueLog list) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
        bottomSheetDialog.setContentView(R.layout.tooltip_for_pending_layout);
        // design_bottom_sheet is the container BottomSheetDialog places the content in. Setting
        // its behaviour to STATE_EXPANDED before show opens the sheet at full height instead of
        // its peek height.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        // Must run before any sheet field below is used, since it points the label, value and
        // panel fields at this dialog's views.
        initBottomSheet(bottomSheetDialog);
        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The toggle state is kept in the label text itself. "Read More" expands the second-panel
        // remark to up to 100 lines and switches the label to "Read Less"; any other label text
        // collapses it back to two lines.
        expiredOn_read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expiredOn_read_more_lbl.getText().toString().equals("Read More")) {
                    expiredOn_remark_Value.setMaxLines(100);
                    expiredOn_read_more_lbl.setText("Read Less");
                } else {
                    expiredOn_remark_Value.setMaxLines(2);
                    expiredOn_read_more_lbl.setText("Read More");
                }
            }
        });

        // The same toggle for the first panel's reason or remark text. Each toggle works only on
        // its own label, so both texts can be expanded at once.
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

        // Status is matched ignoring case, tried in the order Approved, SelfApproved, Pending,
        // Expired, Rejected. A value that matches none leaves labels, values, panel visibility,
        // badge and icons as the layout defines them.
        if (list.getChangeRequestStatus().equalsIgnoreCase("Approved")) {
            // Approved shows both panels. The first panel holds the request: requester, request
            // date, previous and proposed dates, proposed difference and request reason. The
            // second panel holds the approval: approver, approval date, revised date, approved
            // difference and action remark.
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
            Status_Value.setText("Approved");
            // The badge text "Approved" is also used by SelfApproved, so the Approve_blue tint
            // here versus Approve_green there is what tells the two apart on screen.
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_blue)));
            String meetingType = list.getMeetingType();
            // meetingType is compared with case, unlike the status. For Meeting, Audit or Training
            // exactly one of the three icons is visible, and for any other value all three are
            // hidden; every status branch repeats this choice.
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

        } else if (list.getChangeRequestStatus().equalsIgnoreCase("SelfApproved")) {
            // SelfApproved hides the whole second panel and reuses the first panel's rows. The
            // first row becomes Approved By and shows ActionBy, the date row shows ApprovedOn, the
            // second date row shows the revised date rather than the proposed one, and the text
            // row shows the action remark instead of the request reason.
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
            // Same "Approved" badge text as the Approved branch, tinted with Approve_green.
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Approve_green)));
            String meetingType = list.getMeetingType();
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

        } else if (list.getChangeRequestStatus().equalsIgnoreCase("Pending")) {
            // Pending shows only the request panel. The divider and every second-panel row are
            // hidden, and the badge uses the Pending colour.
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
            String meetingType = list.getMeetingType();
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

        } else if (list.getChangeRequestStatus().equalsIgnoreCase("Expired")) {
            // Expired shows the divider, the shared date row and the remark row of the second
            // panel. The decided-by, revised-date and approved-difference rows stay hidden. The
            // shared date row is relabelled Expired On and shows ExpiredOn.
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
            String meetingType = list.getMeetingType();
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


        } else if (list.getChangeRequestStatus().equalsIgnoreCase("Rejected")) {
            // Rejected shows the same rows as Expired, plus the decided-by row relabelled Rejected
            // By. The shared date row shows RejectionOn, and the remark row shows the action
            // remark.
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
            String meetingType = list.getMeetingType();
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
        // Both checks are queued after the branches so that they measure the text that was just
        // set. Each call adds a one-shot listener to a view of this dialog.
        showReadMore(ReasonOrRemark_Value, read_more_lbl);
        showReadMore(expiredOn_remark_Value, expiredOn_read_more_lbl);
        bottomSheetDialog.show();
    }

    /**
     * Looks up every label, value, panel and control of the given dialog and stores them in the
     * fragment fields. It then colours the issue number, the close icon and both read-more labels.
     * colorTheme is read again from globalTheme first, so each sheet uses the value returned when
     * it opens.
     */
    private void initBottomSheet(BottomSheetDialog bottomSheetDialog) {
        colorTheme = spcl_universalFunctions.globalTheme();
        RequestedByOrApprovedBy_lbl = (TextView) bottomSheetDialog.findViewById(R.id.RequestedByOrApprovedBy_lbl);
        ApproveOrRequestOn_lbl = (TextView) bottomSheetDialog.findViewById(R.id.ApproveOrRequestOn_lbl);
        ProposeOrReviseCompletedByDate_lbl = (TextView) bottomSheetDialog.findViewById(R.id.ProposeOrReviseCompletedByDate_lbl);
        PreviousCompletedByDate_lbl = (TextView) bottomSheetDialog.findViewById(R.id.PreviousCompletedByDate_lbl);
        ReasonOrRemark_lbl = (TextView) bottomSheetDialog.findViewById(R.id.ReasonOrRemark_lbl);
        DiffrenceDate_lbl = (TextView) bottomSheetDialog.findViewById(R.id.DiffrenceDate_lbl);
        DiffrenceDate_SecondPanel_lbl = (TextView) bottomSheetDialog.findViewById(R.id.DiffrenceDate_SecondPanel_lbl);

        ExpiredOrApprovedOn_lbl = (TextView) bottomSheetDialog.findViewById(R.id.ExpiredOrApprovedOn_lbl);
        RejectedOrApprovedBy_lbl = (TextView) bottomSheetDialog.findViewById(R.id.RejectedOrApprovedBy_lbl);
        ReviseCompletedByDate_lbl = (TextView) bottomSheetDialog.findViewById(R.id.ReviseCompletedByDate_lbl);
        expiredOn_remark_lbl = (TextView) bottomSheetDialog.findViewById(R.id.expiredOn_remark_lbl);
        meetingll = (LinearLayout) bottomSheetDialog.findViewById(R.id.meetingll);
        // These three lookups need no cast because the dialog's findViewById is generic, so the
        // TextView target decides the result type.
        meetingIcon = bottomSheetDialog.findViewById(R.id.meeting_icon);
        auditIcon = bottomSheetDialog.findViewById(R.id.audit_icon);
        trainingIcon = bottomSheetDialog.findViewById(R.id.training_icon);

        RequestedByOrApprovedBy_Value = (TextView) bottomSheetDialog.findViewById(R.id.RequestedByOrApprovedBy_Value);
        ApproveOrRequestOn_Value = (TextView) bottomSheetDialog.findViewById(R.id.ApproveOrRequestOn_Value);
        PreviousCompletedByDate_Value = (TextView) bottomSheetDialog.findViewById(R.id.PreviousCompletedByDate_Value);

        ProposeOrReviseCompletedByDate_Value = (TextView) bottomSheetDialog.findViewById(R.id.ProposeOrReviseCompletedByDate_Value);
        DiffrenceDate_Value = (TextView) bottomSheetDialog.findViewById(R.id.DiffrenceDate_Value);
        ReasonOrRemark_Value = (TextView) bottomSheetDialog.findViewById(R.id.ReasonOrRemark_Value);

        ExpiredOrApprovedOnOn_Value = (TextView) bottomSheetDialog.findViewById(R.id.ExpiredOrApprovedOnOn_Value);
        RejectedOrApprovedBy_Value = (TextView) bottomSheetDialog.findViewById(R.id.RejectedOrApprovedBy_Value);

        ReviseCompletedByDate_Value = (TextView) bottomSheetDialog.findViewById(R.id.ReviseCompletedByDate_Value);
        DiffrenceDate_SecondPanel_Value = (TextView) bottomSheetDialog.findViewById(R.id.DiffrenceDate_SecondPanel_Value);
        expiredOn_remark_Value = (TextView) bottomSheetDialog.findViewById(R.id.expiredOn_remark_Value);
        issueNo_Value = (TextView) bottomSheetDialog.findViewById(R.id.issueNo_Value);
        Status_Value = (TextView) bottomSheetDialog.findViewById(R.id.Status_Value);
        expiredOrRejectedOnLayout = (RelativeLayout) bottomSheetDialog.findViewById(R.id.expiredOrRejectedOnLayout);

        ApprovedOrRejectedByLayout = (RelativeLayout) bottomSheetDialog.findViewById(R.id.ApprovedOrRejectedByLayout);
        ReviseCompletedByDateLayout = (RelativeLayout) bottomSheetDialog.findViewById(R.id.ReviseCompletedByDateLayout);
        Remark_SecondPanalLayout = (RelativeLayout) bottomSheetDialog.findViewById(R.id.Remark_SecondPanalLayout);
        DiffrenceDate_secondPanelLayout = (RelativeLayout) bottomSheetDialog.findViewById(R.id.DiffrenceDate_secondPanelLayout);
        Divider = bottomSheetDialog.findViewById(R.id.Divider);
        read_more_lbl = (TextView) bottomSheetDialog.findViewById(R.id.read_more_lbl);
        expiredOn_read_more_lbl = (TextView) bottomSheetDialog.findViewById(R.id.expiredOn_read_more_lbl);

        dismissDialog = (ImageView) bottomSheetDialog.findViewById(R.id.dismissDialog);

        //Theme color
        issueNo_Value.setTextColor(Color.parseColor(colorTheme));
        dismissDialog.setColorFilter(Color.parseColor(colorTheme));
        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Decides after layout whether a text needs its read-more label. The listener removes itself
     * first, so it runs only for the next draw. By then getLineCount reflects the laid-out text;
     * before layout it would report zero. Either way the text is clamped to two lines, and the
     * label is shown only when the text needed more. Example: a reason laid out in five lines is
     * cut to two and shows Read More, while a one-line reason hides the label.
     */
    public void showReadMore(TextView textView, TextView readMore) {
        final TextView Reason = textView;
        Reason.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Reason.getViewTreeObserver().removeOnPreDrawListener(this);
                if (Reason.getLineCount() <= 2) {
                    readMore.setVisibility(View.GONE);
                    Reason.setMaxLines(2);
                } else {
                    readMore.setVisibility(View.VISIBLE);
                    Reason.setMaxLines(2);
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });
    }

    /**
     * Adds nothing to the default behaviour. The log is fetched only in onCreateView, not on each
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes the registration made in onCreateView. Without it, the application-wide object would
     * keep a reference to this fragment after its view is gone and would still call update on it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saerch_issue_deatils_point.deleteObserver(this);
    }

    /**
     * Change notices from the shared object arrive here but are ignored. The status line and list
     * keep the values read when the view was created.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
}

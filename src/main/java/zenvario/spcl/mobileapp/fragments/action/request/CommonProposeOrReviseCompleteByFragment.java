/*
 * Shows a form for proposing, revising, or approving or rejecting a change to an action point's
 * complete-by date. Which of these modes applies is set by boolean flags in the fragment
 * arguments. onCreateView reads the arguments and starts an async lookup of the pending request
 * id. That callback triggers a details fetch, and the fetched details fill the fields and run
 * displayDesign, which lays out the screen for the active mode. The Save/Approve and Cancel/Reject
 * buttons validate the inputs, build a JSON body and send it through SaveRevisedOrProposedDate;
 * the shared listner closes the screen on success. A bottom sheet shows the latest pending
 * request, and a confirmation sheet guards proposing a new date while another request is still
 * pending, setting Constants.dateIssue around that save.
 */
package zenvario.spcl.mobileapp.fragments.action.request;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.ActionModuleBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.request.DisplayDialogDetailsAsync;
import zenvario.spcl.mobileapp.async.action.request.SaveRevisedOrProposedDate;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingRequestIdLitner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.SaveReviseOrProposeListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.DisplayDialogDetailsModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.LetestRequestModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener and also the listener for three async callback
 * interfaces, so the async helpers report results by calling methods on this instance.
 */
public class CommonProposeOrReviseCompleteByFragment extends Fragment implements View.OnClickListener, GetDisplayDialogDetailsListner, GetPendingRequestIdLitner, LetestReqestListner {

    ImageView img_Back;
    ImageView img_Done;
    ImageView pending_req_icon;
    TextView TitleLbl, currentCompletedByDateLbl, currentCompletedByDateValue, ProposedOrReviseCompletedByDateValue, ProposedOrReviseCompletedByDateLbl, ReasonLbl;
    TextView ReviseCompletedByDateLbl, RemarkLbl, ReviseCompletedByDateValue, SaveOrApproveBtn, CancelOrRejectBtn;
    EditText edit_Reason, edit_Remark;
    RelativeLayout currentCompletedByDateLayout, ReviseCompletedByDateLayout, PendingReqNoteLayout, imageView_Previous;
    LinearLayout meetingll,ll_edit_Remark;
    /**
     * Mode flag read from the arguments; it has top priority in displayDesign, onClick and
     * updateLabel.
     */
    private boolean isProposeCompletedBydate = false;

    /**
     * Read from the "ActionPointId" argument; Bundle.getInt yields 0 when the key is absent. It
     * goes into every request body and into the pending-id lookup.
     */
    int ActionPointId;
    /**
     * Starts from the arguments but is overwritten by onGetRequestId and getLetestRequestDetails,
     * so later approve/reject and details requests carry the id those callbacks return.
     */
    int CompleteByDateChangeRequestId;
    /**
     * Used as the current complete-by date only when getLetestRequestDetails reports failure.
     */
    String PreviousCompletByDate;

    /**
     * These three flags choose between the approve/reject, approve-only and reject-only layouts
     * once the propose and revise flags are both false.
     */
    private boolean isFromApproveOnlyFromPending = false;
    private boolean isFromRejectOnlyFromPending = false;
    private boolean isProposeCompletedBydateWithApproveReject = false;
    /**
     * Taken from the arguments, then recomputed in getLetestRequestDetails; when true in propose
     * mode, Save opens a confirmation sheet instead of sending directly.
     */
    private boolean havePendingReq = false;

    TextView ProposeOrReviseCompletedByDate_lbl, PreviousCompletedByDate_lbl;
    TextView ReasonOrRemark_lbl, DiffrenceDate_lbl;
    TextView ExpiredOrApprovedOn_lbl, RejectedOrApprovedBy_lbl,DiffrenceDate_SecondPanel_lbl;
    TextView RequestedByOrApprovedBy_lbl, ApproveOrRequestOn_lbl;
    TextView issueNo_Value,Status_Value;

    TextView trainingIcon,auditIcon,meetingIcon;
    RelativeLayout expiredOrRejectedOnLayout;
    RelativeLayout ApprovedOrRejectedByLayout;
    RelativeLayout DiffrenceDate_secondPanelLayout,ReviseCompletedByDateDialogLayout;
    RelativeLayout Remark_SecondPanalLayout;
    View Divider;

    TextView PreviousCompletedByDate_Value, ExpiredOrApprovedOnOn_Value, ReasonOrRemark_Value;
    TextView expiredOn_remark_Value;


    TextView ApproveOrRequestOn_Value;
    TextView RequestedByOrApprovedBy_Value,expiredOn_remark_lbl;
    TextView ProposeOrReviseCompletedByDate_Value, DiffrenceDate_Value,DiffrenceDate_SecondPanel_Value;
    TextView RejectedOrApprovedBy_Value;
    TextView ReviseCompletedByDate_lbl, ReviseCompletedByDate_Value;

    /**
     * Encrypted form of Constants.USER_ID passed to saveReviseOrProposedDate; the JSON bodies
     * carry the raw Constants.USER_ID instead.
     */
    String UserId;
    private boolean isFromSearch = false;

    /**
     * Minimum gap in milliseconds between two taps on the pending-request note that both open the
     * bottom sheet.
     */
    private static final long DEBOUNCE_INTERVAL = 500;
    /**
     * Starts at 0, so the first tap always passes the debounce check.
     */
    private long lastClickTime = 0;
    private final Handler handler = new Handler();
    private RelativeLayout rlTop;
    SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Filled only by a successful getLetestRequestDetails call; showBottomSheetDialog reads its
     * status and values.
     */
    LetestRequestModel letestRequestdata;
    TextView read_more_lbl;
    /**
     * Set by displayDesign to "Propose" or "AutoApproval" and sent as-is in the propose/revise
     * body; it stays null in the approve/reject layouts.
     */
    private String ProposeOrReviseAccess;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SPCL_Application spcl_application;
    /**
     * Colour string handed to Color.parseColor in many places, so it must be in a form parseColor
     * accepts or theming throws IllegalArgumentException.
     */
    private String colorTheme;
    TextView expiredOn_read_more_lbl;
    ImageView dismissDialog;

    /**
     * Shared by both date pickers: each picker opens on the date chosen last, and updateLabel
     * formats whatever this calendar holds.
     */
    final Calendar myCalendar = Calendar.getInstance();
    String myFormatGlobal = "dd/MM/yyyy";
    /**
     * Locale.US keeps the dd/MM/yyyy output in ASCII digits, which is the form the request bodies
     * and the currentDate comparison use.
     */
    SimpleDateFormat sdfGlobal = new SimpleDateFormat(myFormatGlobal, Locale.US);

    /**
     * Computed once, when the fragment instance is built; updateLabel rejects a chosen date that
     * formats to this same string.
     */
    String currentDate = sdfGlobal.format(myCalendar.getTime());

    CustomTextView textView_Status, txt_agenda_count_meet;
    /**
     * Second-priority mode flag; in this mode the layout adds a reason character counter and the
     * request is tagged "AutoApproval".
     */
    private boolean isReviseCompletedBydate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fontTheme is called right away; the same helper object later supplies the encrypted ids,
        // theme colour and loader.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Model shared through the application object; only the revise layout reads its meeting
        // number and status.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        View rootView = inflater.inflate(R.layout.fragment_common_propose_or_revise_complete_by, container, false);
        // Reads the arguments, so ActionPointId holds its argument value before
        // getPendingRequestId uses it on the next line.
        initView(rootView);
        // Starts the async chain: pending id lookup, then onGetRequestId, then displayDetailApi,
        // then getDisplayDetailsCallback.
        getPendingRequestId(ActionPointId);

        intiListner();
        // These icons are looked up only here, after initView; applyTheme below tints them, so
        // this binding must come first.
        img_Back = rootView.findViewById(R.id.img_Back);
        img_Done = rootView.findViewById(R.id.img_DoneIcon);

        // When the application's direction is "pending", going back relaunches the action module
        // activity instead of popping this screen.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null checks on the application and its direction keep equalsIgnoreCase from
                // being called on null; any other direction falls through to a normal back press.
                if (spcl_application != null && spcl_application.getDirection() != null && spcl_application.getDirection().equalsIgnoreCase("pending")) {
                    // The "pass_value" extra of "0" is what the relaunched activity receives; the
                    // current activity is finished so it does not stay under the new one.
                    Intent md = new Intent(getContext(), ActionModuleBaseActivity.class);
                    md.putExtra("pass_value", "0");
                    startActivity(md);
                    getActivity().finish();
                    ((SPCL_Application) getActivity().getApplication()).setDirection("pending");
                }else{
                    // A normal back press, which also goes through the activity's own back
                    // handling.
                    getActivity().onBackPressed();
                }
            }
        });
        // The done icon uses the same navigation rule as the back icon.
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spcl_application != null && spcl_application.getDirection() != null && spcl_application.getDirection().equalsIgnoreCase("pending")) {
                    Intent md = new Intent(getContext(), ActionModuleBaseActivity.class);
                    md.putExtra("pass_value", "0");
                    startActivity(md);
                    getActivity().finish();
                    ((SPCL_Application) getActivity().getApplication()).setDirection("pending");
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        // Replaces the fragment-wide listener that intiListner set on this view, so taps on it run
        // this code and not onClick.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same direction rule as the toolbar icons, written as nested checks; a null
                // direction goes straight to a back press.
                if (((SPCL_Application) getActivity().getApplication()).getDirection() != null) {
                    if (((SPCL_Application) getActivity().getApplication()).getDirection().equalsIgnoreCase("pending")) {
                        Intent md = new Intent(getContext(), ActionModuleBaseActivity.class);
                        md.putExtra("pass_value", "0");
                        startActivity(md);
                        getActivity().finish();
                        ((SPCL_Application) getActivity().getApplication()).setDirection("pending");
                    } else {
                        getActivity().onBackPressed();
                    }
                } else {
                    getActivity().onBackPressed();
                }
            }
        });


        // Toolbar background drawable comes from the shared theme helper; the text colours follow
        // from colorTheme below.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();

        // Must run after img_Back and img_Done are bound, since it applies a colour filter to
        // both.
        applyTheme(colorTheme);

        // The root view has to be focusable and focused, or the key listener below never receives
        // the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Reacting only on ACTION_UP means one press triggers one back navigation rather
                // than one for the down event and another for the up event.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP )
                {
                    getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        } );
        return rootView;
    }

    /**
     * Applies the theme colour to the title, icons, both buttons, the status text and the date
     * fields' drawables; each call parses colorTheme again.
     */
    private void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        TitleLbl.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        SaveOrApproveBtn.setBackgroundColor(Color.parseColor(colorTheme));
        CancelOrRejectBtn.setBackgroundColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_Done.setColorFilter(Color.parseColor(colorTheme));

        // setCompoundDrawableTintList exists only from API 23, so on older devices the date fields
        // keep their default drawable colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            currentCompletedByDateValue.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ProposedOrReviseCompletedByDateValue.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ReviseCompletedByDateValue.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

    }

    /**
     * Called only after onGetRequestId has stored the request id, which getJsonReq places in the
     * body.
     */
    private void displayDetailApi() {
        JSONObject jsonReq = getJsonReq();
        new DisplayDialogDetailsAsync().getDisplayDetails(getActivity(), jsonReq, this);
    }

    /**
     * Routes the date fields, the pending icon and both buttons to onClick; requires initView to
     * have bound every one of these views.
     */
    private void intiListner() {
        ProposedOrReviseCompletedByDateValue.setOnClickListener(this);
        ReviseCompletedByDateValue.setOnClickListener(this);
        pending_req_icon.setOnClickListener(this);
        SaveOrApproveBtn.setOnClickListener(this);
        CancelOrRejectBtn.setOnClickListener(this);
        // This registration is replaced in onCreateView by a dedicated back-navigation listener.
        imageView_Previous.setOnClickListener(this);
    }

    /**
     * Binds the main form views and copies the fragment arguments into the mode flags and ids.
     */
    private void initView(View rootView) {
        // Returning true consumes every touch that reaches the root, so taps on empty areas of
        // this screen do not fall through to views behind it.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        rlTop = rootView.findViewById(R.id.rlTop);

        // Encrypted once here and reused for every save call.
        UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);


        Bundle bundl = getArguments();
        // Without arguments every flag stays false and both ids stay 0, so displayDesign falls
        // through to the reject-only layout.
        if (bundl != null) {
            ActionPointId = bundl.getInt("ActionPointId");
            CompleteByDateChangeRequestId = bundl.getInt("CompleteByDateChangeRequestId");
            PreviousCompletByDate = bundl.getString("PreviousCompletByDate");

            isFromSearch = bundl.getBoolean("isFromSearch");
            isProposeCompletedBydate = bundl.getBoolean("isProposeCompletedBydate");

            isReviseCompletedBydate = bundl.getBoolean("isReviseCompletedBydate");
            isFromApproveOnlyFromPending = bundl.getBoolean("isFromApproveOnlyFromPending");
            isFromRejectOnlyFromPending = bundl.getBoolean("isFromRejectOnlyFromPending");
            isProposeCompletedBydateWithApproveReject = bundl.getBoolean("isProposeCompletedBydateWithApproveReject");

            //Have A Pending Request or Not........
            havePendingReq = bundl.getBoolean("havePendingReq");
        }

        TitleLbl = rootView.findViewById(R.id.TitleLbl);
        currentCompletedByDateLbl = rootView.findViewById(R.id.currentCompletedByDateLbl);
        ProposedOrReviseCompletedByDateLbl = rootView.findViewById(R.id.ProposedOrReviseCompletedByDateLbl);
        ReasonLbl = rootView.findViewById(R.id.ReasonLbl);
        ReviseCompletedByDateLbl = rootView.findViewById(R.id.ReviseCompletedByDateLbl);
        RemarkLbl = rootView.findViewById(R.id.RemarkLbl);
        textView_Status = rootView.findViewById(R.id.textView_Status);
        txt_agenda_count_meet = rootView.findViewById(R.id.txt_agenda_count_meet);
        edit_Reason = rootView.findViewById(R.id.edit_Reason);
        edit_Remark = rootView.findViewById(R.id.edit_Remark);
        ll_edit_Remark = rootView.findViewById(R.id.ll_edit_Remark);
        pending_req_icon = rootView.findViewById(R.id.pending_req_icon);
        currentCompletedByDateValue = rootView.findViewById(R.id.currentCompletedByDateValue);
        ProposedOrReviseCompletedByDateValue = rootView.findViewById(R.id.ProposedOrReviseCompletedByDateValue);
        ReviseCompletedByDateValue = rootView.findViewById(R.id.ReviseCompletedByDateValue);
        SaveOrApproveBtn = rootView.findViewById(R.id.SaveOrApproveBtn);
        CancelOrRejectBtn = rootView.findViewById(R.id.CancelOrRejectBtn);
        currentCompletedByDateLayout = rootView.findViewById(R.id.currentCompletedByDateLayout);
        ReviseCompletedByDateLayout = rootView.findViewById(R.id.ReviseCompletedByDateLayout);
        PendingReqNoteLayout = rootView.findViewById(R.id.PendingReqNoteLayout);
        // The note is clickable as a whole; onClick debounces it and opens the latest-request
        // bottom sheet.
        PendingReqNoteLayout.setOnClickListener(this);
        imageView_Previous = rootView.findViewById(R.id.imageView_Previous);



    }

    /**
     * Picks exactly one layout by flag priority: propose, then revise, then
     * proposed-with-approve/reject, then approve-only, and anything else gets the reject-only
     * layout. It also sets the button labels and which inputs are editable.
     */
    private void displayDesign() {
        // Propose mode: the user picks a new date and types a reason; the remark row and second
        // date row are hidden.
        if (isProposeCompletedBydate) {


            TitleLbl.setText(getString(R.string.ProposedCompleteByDate));
            currentCompletedByDateLbl.setText(getString(R.string.CurrentCompleteByDate));
            ProposedOrReviseCompletedByDateLbl.setText(Html.fromHtml(getString(R.string.ProposCompleted)));
            ReasonLbl.setText(Html.fromHtml(getString(R.string.Reason)));
            SaveOrApproveBtn.setText(getString(R.string.Save));
            CancelOrRejectBtn.setText(getString(R.string.Cancel));
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            RemarkLbl.setVisibility(View.GONE);
            ll_edit_Remark.setVisibility(View.GONE);
            edit_Remark.setVisibility(View.GONE);

            ProposedOrReviseCompletedByDateValue.setEnabled(true);
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            edit_Reason.setTextColor(getResources().getColor(R.color.black));

            // The pending-request note shows only in propose mode, and only when another request
            // is still pending.
            if (havePendingReq) {
                PendingReqNoteLayout.setVisibility(View.VISIBLE);
            } else {
                PendingReqNoteLayout.setVisibility(View.GONE);
            }
            // Sent as ProposeOrReviseAccess in the propose/revise body built by
            // getRequestForProposedOrRevisedCompletedByDate.
            ProposeOrReviseAccess = "Propose";
        }
        else if (isReviseCompletedBydate) {

            // Revise mode: same inputs as propose, but the status line is replaced by a reason
            // length counter, and the pending note is always hidden.
            TitleLbl.setText(getString(R.string.ReviseCompleteByDate));
            textView_Status.setVisibility(View.GONE);
            txt_agenda_count_meet.setVisibility(View.VISIBLE);
            // The meeting text is set even though textView_Status was just hidden, so it shows
            // only if that view is made visible again.
            textView_Status.setText("Meeting Id: "+ actionRequestDetails_model.getMeetingNumber()+" Status: "+actionRequestDetails_model.getMeetingStatus());
            // Registered before getDisplayDetailsCallback sets the reason text, so the counter
            // also reflects the text loaded from the server.
            addTextWatcher();
            currentCompletedByDateLbl.setText(getString(R.string.CurrentCompleteByDate));
            ProposedOrReviseCompletedByDateLbl.setText(Html.fromHtml(getString(R.string.ReviseCompleted)));
            ReasonLbl.setText(Html.fromHtml(getString(R.string.Reason)));
            SaveOrApproveBtn.setText(getString(R.string.Save));
            CancelOrRejectBtn.setText(getString(R.string.Cancel));
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            RemarkLbl.setVisibility(View.GONE);
            ll_edit_Remark.setVisibility(View.GONE);
            edit_Remark.setVisibility(View.GONE);
            PendingReqNoteLayout.setVisibility(View.GONE);

            ProposedOrReviseCompletedByDateValue.setEnabled(true);
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            edit_Reason.setTextColor(getResources().getColor(R.color.black));
            // Tags a revise request with this value instead of "Propose".
            ProposeOrReviseAccess = "AutoApproval";
        }
        else if (isProposeCompletedBydateWithApproveReject) {

            // Approve/reject mode: the proposed date and reason are read-only (greyed), and the
            // approver enters a revised date and a remark.
            TitleLbl.setText(getString(R.string.ReviseCompleteByDate));
            currentCompletedByDateLbl.setText(getString(R.string.CurrentCompleteByDate));
            ProposedOrReviseCompletedByDateLbl.setText(getString(R.string.ProposedCompleteByDate));
            ReasonLbl.setText(getString(R.string.Reason_notCompulsory));
            SaveOrApproveBtn.setText(getString(R.string.Approve));
            CancelOrRejectBtn.setText(getString(R.string.Reject));
            ReviseCompletedByDateLbl.setText(Html.fromHtml(getString(R.string.ReviseCompleted)));
            RemarkLbl.setText(Html.fromHtml(getString(R.string.hints_remark)));
            ReviseCompletedByDateLayout.setVisibility(View.VISIBLE);
            RemarkLbl.setVisibility(View.VISIBLE);
            ll_edit_Remark.setVisibility(View.VISIBLE);
            edit_Remark.setVisibility(View.VISIBLE);

            PendingReqNoteLayout.setVisibility(View.GONE);

            // Disabling the field also stops its click reaching onClick, so no date picker opens
            // for the proposed date.
            ProposedOrReviseCompletedByDateValue.setEnabled(false);
            edit_Reason.setEnabled(false);

            edit_Reason.setTextColor(getResources().getColor(R.color.gray));
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));

            edit_Remark.setTextColor(getResources().getColor(R.color.black));
            ReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));

        } else {

            // Approve-only mode: same read-only proposal with a revised date and remark, but the
            // Reject button is hidden.
            if (isFromApproveOnlyFromPending) {

                TitleLbl.setText(getString(R.string.ReviseCompleteByDate));
                currentCompletedByDateLbl.setText(getString(R.string.CurrentCompleteByDate));
                ProposedOrReviseCompletedByDateLbl.setText(getString(R.string.ProposedCompleteByDate));
                ReasonLbl.setText(getString(R.string.Reason_notCompulsory));
                ReviseCompletedByDateLbl.setText(Html.fromHtml(getString(R.string.ReviseCompleted)));
                RemarkLbl.setText(Html.fromHtml(getString(R.string.hints_remark)));
                ReviseCompletedByDateLayout.setVisibility(View.VISIBLE);
                RemarkLbl.setVisibility(View.VISIBLE);
                ll_edit_Remark.setVisibility(View.VISIBLE);
                edit_Remark.setVisibility(View.VISIBLE);

                PendingReqNoteLayout.setVisibility(View.GONE);
                SaveOrApproveBtn.setText(getString(R.string.Approve));
                CancelOrRejectBtn.setVisibility(View.GONE);

                ProposedOrReviseCompletedByDateValue.setEnabled(false);
                edit_Reason.setEnabled(false);
                edit_Reason.setTextColor(getResources().getColor(R.color.gray));
                ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
                currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));

                edit_Remark.setTextColor(getResources().getColor(R.color.black));
                ReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));

            } else {
                // Reject-only mode: the revised date row is first made visible and then hidden
                // again, so only the remark stays editable, and Save is hidden.
                TitleLbl.setText(getString(R.string.ReviseCompleteByDate));
                currentCompletedByDateLbl.setText(getString(R.string.CurrentCompleteByDate));
                ProposedOrReviseCompletedByDateLbl.setText(getString(R.string.ProposedCompleteByDate));
                ReasonLbl.setText(getString(R.string.Reason_notCompulsory));
                ReviseCompletedByDateLbl.setText(Html.fromHtml(getString(R.string.ReviseCompleted)));
                RemarkLbl.setText(Html.fromHtml(getString(R.string.hints_remark)));
                ReviseCompletedByDateLayout.setVisibility(View.VISIBLE);
                RemarkLbl.setVisibility(View.VISIBLE);
                ll_edit_Remark.setVisibility(View.VISIBLE);
                edit_Remark.setVisibility(View.VISIBLE);

                PendingReqNoteLayout.setVisibility(View.GONE);
                ReviseCompletedByDateLayout.setVisibility(View.GONE);
                SaveOrApproveBtn.setVisibility(View.GONE);
                CancelOrRejectBtn.setText(getString(R.string.Reject));

                ProposedOrReviseCompletedByDateValue.setEnabled(false);
                edit_Reason.setEnabled(false);
                edit_Reason.setTextColor(getResources().getColor(R.color.gray));
                ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
                currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));

                edit_Remark.setTextColor(getResources().getColor(R.color.black));
                ReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Updates txt_agenda_count_meet with the current length of the reason against a 1000-character
     * label.
     */
    private void addTextWatcher() {
        edit_Reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable counts as length 0. For example, a 12-character reason shows
                // "12/1000".
                int len = 0;
                if(s!=null){
                    len = s.length();
                }
                txt_agenda_count_meet.setText( len+ "/1000");
            }
        });
    }

    /**
     * Dispatches every view registered with this fragment as click listener; ids with no case here
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // In propose or revise mode this button cancels; in the other modes it rejects the
            // request.
            case R.id.CancelOrRejectBtn:
                if (isProposeCompletedBydate || isReviseCompletedBydate) {
                    getActivity().onBackPressed();
                    // Clears the flag that the confirmation sheet sets before a propose save.
                    Constants.dateIssue=false;
                } else {
                    // Passing true skips the revised-date requirement, so a rejection only needs a
                    // remark.
                    boolean v1 = approveRejectButtonValidation(true);
                    if (v1) {
                        // Passing false makes getApproveRejectRequest send isApproved false and
                        // leave out RevisedCompleteByDate.
                        JSONObject object = getApproveRejectRequest(false);
                        new SaveRevisedOrProposedDate().getApproveReject(getActivity(), object, listner);
                    }
                }

                break;
            case R.id.PendingReqNoteLayout:

                long currentTime = System.currentTimeMillis();
                // Example: taps at 1000 ms and 1300 ms are 300 ms apart (not over 500), so only
                // the first opens the sheet; a later tap at 1600 ms opens it again.
                if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
                    lastClickTime = currentTime;
                    // Passes letestRequestdata, which showBottomSheetDialog dereferences, so it
                    // must already have been set by getLetestRequestDetails.
                    showBottomSheetDialog(letestRequestdata);
                }


                break;

            case R.id.ProposedOrReviseCompletedByDateValue:

                // The picker opens on myCalendar's current date; the listener writes the chosen
                // day back into it before formatting.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // MONTH is zero-based both in DatePicker and Calendar, so monthOfYear is
                        // stored unchanged.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // updateLabel refuses today's date and writes anything else into the
                        // proposed date field.
                        updateLabel(ProposedOrReviseCompletedByDateValue);
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

                // A minimum one millisecond after now still falls inside today, so today stays
                // selectable and updateLabel catches that case.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()+1);
                datePickerDialog.show();

                break;
            case R.id.ReviseCompletedByDateValue:

                // Second picker for the approver's revised date; it shares myCalendar with the
                // first picker.
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel(ReviseCompletedByDateValue);
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

                // Same effect as the other picker: past days are blocked, and today is refused
                // later by updateLabel.
                datePickerDialog2.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog2.show();
                break;

            // In propose mode this saves a proposal, in revise mode it saves a revision, and in
            // every other mode it approves.
            case R.id.SaveOrApproveBtn:
                if (isProposeCompletedBydate) {
                    // false selects the propose wording for the missing-date message.
                    boolean valid = saveCancelButtonValidation(false);
                    if (valid) {
                        // When a request is already pending, the confirmation sheet performs the
                        // save only after the user accepts.
                        if(havePendingReq){
                            showBackBottomSheetDialog();
                        }else{
                            JSONObject object = getRequestForProposedOrRevisedCompletedByDate(false);
                            new SaveRevisedOrProposedDate().saveReviseOrProposedDate(getContext(), UserId, object, listner);
                        }
                    }
                } else {
                    if (isReviseCompletedBydate) {
                        boolean valid = saveCancelButtonValidation(true);
                        if (valid) {
                            JSONObject object = getRequestForProposedOrRevisedCompletedByDate(true);
                            new SaveRevisedOrProposedDate().saveReviseOrProposedDate(getContext(), UserId, object, listner);
                        }
                    }else{

                        // false makes the revised date mandatory as well as the remark.
                        boolean v1 = approveRejectButtonValidation(false);

                        if (v1) {
                            // true sends isApproved true together with the revised date from
                            // ReviseCompletedByDateValue.
                            JSONObject object = getApproveRejectRequest(true);
                            new SaveRevisedOrProposedDate().getApproveReject(getActivity(), object, listner);
                        }
                    }
                }

                break;
        }
    }

    /**
     * Shared result listener for every save, revise and approve/reject call; it closes this screen
     * only when flag is true.
     */
    SaveReviseOrProposeListner listner = new SaveReviseOrProposeListner() {
        @Override
        public void onClickOfSaveReviseOrPropose(boolean flag) {
            // The loader is hidden only on success; a false result changes nothing here.
            if (flag) {
                spcl_universalFunctions.hideSpaceLoader(getContext());

                FragmentManager fm = requireActivity().getSupportFragmentManager(); // activity should be FragmentActivity
                // Pops this fragment if the back stack has an entry, otherwise finishes the host
                // activity.
                if (fm.getBackStackEntryCount() > 0) { // if there are fragment in stack
                    fm.popBackStack(); // pops the last fragment of the stack
                } else {
                    requireActivity().finish();
                }
                // Resets the flag that showBackBottomSheetDialog sets before confirming a save
                // while another request is pending.
                Constants.dateIssue=false;
            }
        }
    };

    /**
     * Builds the propose/revise body: ActionPointId, a proposed-details block and a
     * revised-details block, and the access tag from displayDesign.
     */
    private JSONObject getRequestForProposedOrRevisedCompletedByDate(boolean isRevisedCompletedByDate) {
        JSONObject mainJson = new JSONObject();
        try {
            mainJson.put("ActionPointId", ActionPointId);
            JSONObject CompleteByDateProposedDetails = new JSONObject();

            // The previous date is read from the screen, where a callback has filled it from the
            // server or from the arguments.
            CompleteByDateProposedDetails.put("PreviousCompleteByDate", currentCompletedByDateValue.getText().toString().trim());
            CompleteByDateProposedDetails.put("ProposedCompleteByDate", ProposedOrReviseCompletedByDateValue.getText().toString().trim());
            CompleteByDateProposedDetails.put("RequestReason", edit_Reason.getText().toString().trim());
            mainJson.put("CompleteByDateProposedDetails", CompleteByDateProposedDetails);

            // The revised block repeats the same date and reason as the proposed block under other
            // keys, so one body serves both modes.
            JSONObject CompleteByDateRevisedDetails = new JSONObject();
            CompleteByDateRevisedDetails.put("ActionTakenRemark", edit_Reason.getText().toString().trim());
            CompleteByDateRevisedDetails.put("RevisedCompleteByDate", ProposedOrReviseCompletedByDateValue.getText().toString().trim());
            mainJson.put("CompleteByDateRevisedDetails", CompleteByDateRevisedDetails);

            mainJson.put("ProposeOrReviseAccess", ProposeOrReviseAccess);

           // The flag only chooses the prefix of the console log; the body is the same either way.
           if(isRevisedCompletedByDate){

               System.out.println("#@ Revised Completed by data : "+mainJson.toString());
           }else{
               System.out.println("#@ Proposed Completed by data : "+mainJson.toString());
           }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mainJson;
    }

    /**
     * Builds the approve/reject body; the key names are lowerCamelCase here, unlike the PascalCase
     * keys in the propose/revise body.
     */
    public JSONObject getApproveRejectRequest(boolean isApproved) {
        JSONObject mainJson = new JSONObject();
        try {
            mainJson.put("actionPointId", ActionPointId);
            mainJson.put("completeByDateChangeRequestId", CompleteByDateChangeRequestId);

            if (isApproved) {
                mainJson.put("isApproved", true);
            } else {
                mainJson.put("isApproved", false);
            }

            // Raw, unencrypted user id, unlike the UserId field passed to the save call.
            mainJson.put("userId", Constants.USER_ID);
            JSONObject revisedDetails = new JSONObject();

            // org.json drops a key when put is given a null value, so these fields do not appear
            // in the serialized body at all.
            revisedDetails.put("ActionTakenBy", null);
            revisedDetails.put("ActionTakenByName", null);
            revisedDetails.put("ActionTakenRemark", edit_Remark.getText().toString().trim());
            revisedDetails.put("ActionTakenAs", null);
            // Only an approval carries the revised date; a rejection leaves the key out through
            // the null put.
            if (isApproved) {
                revisedDetails.put("RevisedCompleteByDate", ReviseCompletedByDateValue.getText().toString().trim());
            } else {

                revisedDetails.put("RevisedCompleteByDate", null);
            }

            revisedDetails.put("ApprovedDifferenceDays", null);
            mainJson.put("revisedDetails", revisedDetails);


        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return mainJson;
    }

    /**
     * Writes the date held in myCalendar to the given field unless it equals today's date, in
     * which case it shows a mode-specific toast and leaves the field unchanged.
     */
    private void updateLabel(TextView view) {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        String  userSetDate = sdf.format(myCalendar.getTime());

        // String comparison works because both sides use the same dd/MM/yyyy pattern; choosing
        // today's date makes them equal, and any other day differs.
        if (!userSetDate.equals(currentDate)) {
            view.setText(sdf.format(myCalendar.getTime()));
        } else {

            // The message follows the same flag priority as displayDesign; in the reject-only case
            // with no flags set, no message is shown.
            if(isReviseCompletedBydate){
                toastMsg("Revise complete by date should be greater than today's date.");
            }
            else if (isProposeCompletedBydate) {
                toastMsg("Propose complete by date should be greater than today's date.");
            }
            else {
                if(isFromApproveOnlyFromPending || isFromRejectOnlyFromPending || isProposeCompletedBydateWithApproveReject){
                    toastMsg("Revise complete by date should be greater than today's date.");
                }
            }
        }
    }


    /**
     * Returns false and shows one toast on the first failing check. With islagreed false, an empty
     * revised date fails first; otherwise an empty remark fails.
     */
    public boolean approveRejectButtonValidation(boolean islagreed) {
        boolean valid = true;
        String pro = ReviseCompletedByDateValue.getText().toString().trim();
        String reas = edit_Remark.getText().toString().trim();
        // With islagreed true, an empty date skips to the remark check, so for a rejection only
        // the remark is required.
        if (pro.isEmpty() && !islagreed) {
            valid = false;
            toastMsg("Revise complete by date is a mandatory field.");
            return valid;
        }
        else {
            if (reas.isEmpty()) {
                valid = false;
                toastMsg("Remark is a mandatory.");
                return valid;
            }
        }

        return true;
    }

    /**
     * Checks the chosen date first and the reason only when a date is present, so at most one
     * toast appears per call.
     */
    public boolean saveCancelButtonValidation(boolean isRevisedCompleteBy) {
        boolean valid = true;
        String pro = ProposedOrReviseCompletedByDateValue.getText().toString().trim();
        String reason = edit_Reason.getText().toString().trim();
        if (pro.isEmpty()) {
            if (isRevisedCompleteBy) {
                valid = false;
                toastMsg("Revise complete by date is a mandatory field.");
            } else {
                valid = false;
                toastMsg("Propose Complete By Date is a mandatory.");
            }
        } else {
            if (reason.isEmpty()) {
                valid = false;
                toastMsg("Reason is a mandatory.");
            }
        }

        return valid;
    }

    /**
     * Body for the details fetch; it must be built after onGetRequestId has stored the request id.
     */
    public JSONObject getJsonReq() {
        JSONObject mainJson = new JSONObject();
        try {
            mainJson.put("ActionPointId", ActionPointId);
            mainJson.put("isFromRequestsScreen", true);
            mainJson.put("CompleteByDateChangeRequestId", CompleteByDateChangeRequestId);
            mainJson.put("userId", Constants.USER_ID);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mainJson;
    }

    /**
     * Callback for the details fetch: sets the current date, lays out the screen, then fills the
     * proposed date and reason.
     */
    @Override
    public void getDisplayDetailsCallback(DisplayDialogDetailsModel dialogDetailsModel) {
        currentCompletedByDateValue.setText(dialogDetailsModel.getPreviousCompleteByDate());
        // Running displayDesign before setting the reason matters in revise mode: the counter
        // watcher it adds then sees the loaded text.
        displayDesign();

        ProposedOrReviseCompletedByDateValue.setText(dialogDetailsModel.getProposedCompleteByDate());
        edit_Reason.setText(dialogDetailsModel.getRequestReason());
    }


    //........Api Call...........
    private void getPendingRequestId(int id) {
        // The id is encrypted before the lookup, and the result arrives through onGetRequestId on
        // this fragment.
        String encId = spcl_universalFunctions.getEncryptedID(String.valueOf(id));
        System.out.println("#@ Action point Id : "+id+" : "+encId);
        new DisplayDialogDetailsAsync().getPendingReqId(getActivity(), encId, this);
    }
    /**
     * Callback for the pending-id lookup: when v is true it stores the id and starts the details
     * fetch; when false the chain stops here.
     */
    @Override
    public void onGetRequestId(int requestId,boolean v) {
        if(v){
            this.CompleteByDateChangeRequestId = requestId;
            displayDetailApi();
        }
    }

    //......Bottom Sheet.....
    private void showBottomSheetDialog(LetestRequestModel data) {

        // A new sheet is inflated on every call, so initBottomSheet rebinds all the sheet fields
        // each time.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(),R.style.SheetDialog);
        bottomSheetDialog.setContentView(R.layout.tooltip_for_pending_layout);
        // Forces the sheet fully open instead of its initial peek height.
        BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);

        // Must come before any use of the sheet fields below; they still point at the previous
        // sheet until this call runs.
        initBottomSheet(bottomSheetDialog);

        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));

        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // The text itself is the toggle state: "Read More" expands the expired-on remark to 100
        // lines, and anything else collapses it to one line.
        expiredOn_read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(expiredOn_read_more_lbl.getText().toString().equals("Read More")){
                    expiredOn_remark_Value.setMaxLines(100);
                    expiredOn_read_more_lbl.setText("Read Less");
                }else{
                    expiredOn_remark_Value.setMaxLines(1);
                    expiredOn_read_more_lbl.setText("Read More");

                }

            }
        });

        // Same toggle for the reason, but it collapses back to two lines, matching showReadMore.
        read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(read_more_lbl.getText().toString().equals("Read More")){
                    ReasonOrRemark_Value.setMaxLines(100);
                    read_more_lbl.setText("Read Less");
                }else{
                    ReasonOrRemark_Value.setMaxLines(2);
                    read_more_lbl.setText("Read More");

                }

            }
        });

        // Only a "Pending" status fills the sheet (case ignored); for other statuses it opens
        // showing the layout as inflated. data must be non-null.
        if (data.getRequestStatus().equalsIgnoreCase("Pending")) {
            //Set Pending Tab
            Divider.setVisibility(View.GONE);
            expiredOrRejectedOnLayout.setVisibility(View.GONE);
            ApprovedOrRejectedByLayout.setVisibility(View.GONE);
            ReviseCompletedByDateDialogLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.GONE);

            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By Date: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By Date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            ReasonOrRemark_lbl.setText("Reason: ");

            issueNo_Value.setText(data.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(data.getActionByName());
            ApproveOrRequestOn_Value.setText(data.getRequestedOnDateString());
            PreviousCompletedByDate_Value.setText(data.getPreviousCompleteByDateString());
            ProposeOrReviseCompletedByDate_Value.setText(data.getProposedCompleteByDateString());
            // The difference is shown with a plus sign, for example 3 days becomes "+3 Days".
            DiffrenceDate_Value.setText("+" + data.getProposedDifferanceDays() + " Days");
            ReasonOrRemark_Value.setText(data.getRequestReason());
            // Runs after setText so the line count measured before drawing reflects the reason
            // text.
            showReadMore(ReasonOrRemark_Value, read_more_lbl);
            Status_Value.setText("Pending");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Pending)));

        }

        bottomSheetDialog.show();
    }

    private void initBottomSheet(BottomSheetDialog bottomSheetDialog) {

        // Re-reads the theme so the sheet picks up the current colour even if it changed since
        // onCreateView.
        colorTheme = spcl_universalFunctions.globalTheme();
        RequestedByOrApprovedBy_lbl = bottomSheetDialog.findViewById(R.id.RequestedByOrApprovedBy_lbl);
        ApproveOrRequestOn_lbl = bottomSheetDialog.findViewById(R.id.ApproveOrRequestOn_lbl);
        ProposeOrReviseCompletedByDate_lbl = bottomSheetDialog.findViewById(R.id.ProposeOrReviseCompletedByDate_lbl);
        PreviousCompletedByDate_lbl = bottomSheetDialog.findViewById(R.id.PreviousCompletedByDate_lbl);
        ReasonOrRemark_lbl = bottomSheetDialog.findViewById(R.id.ReasonOrRemark_lbl);
        DiffrenceDate_lbl = bottomSheetDialog.findViewById(R.id.DiffrenceDate_lbl);
        DiffrenceDate_SecondPanel_lbl = bottomSheetDialog.findViewById(R.id.DiffrenceDate_SecondPanel_lbl);
        ExpiredOrApprovedOn_lbl = bottomSheetDialog.findViewById(R.id.ExpiredOrApprovedOn_lbl);
        RejectedOrApprovedBy_lbl = bottomSheetDialog.findViewById(R.id.RejectedOrApprovedBy_lbl);
        ReviseCompletedByDate_lbl = bottomSheetDialog.findViewById(R.id.ReviseCompletedByDate_lbl);
        expiredOn_remark_lbl = bottomSheetDialog.findViewById(R.id.expiredOn_remark_lbl);

        RequestedByOrApprovedBy_Value = bottomSheetDialog.findViewById(R.id.RequestedByOrApprovedBy_Value);
        ApproveOrRequestOn_Value = bottomSheetDialog.findViewById(R.id.ApproveOrRequestOn_Value);
        PreviousCompletedByDate_Value = bottomSheetDialog.findViewById(R.id.PreviousCompletedByDate_Value);
        ProposeOrReviseCompletedByDate_Value = bottomSheetDialog.findViewById(R.id.ProposeOrReviseCompletedByDate_Value);
        DiffrenceDate_Value = bottomSheetDialog.findViewById(R.id.DiffrenceDate_Value);
        ReasonOrRemark_Value = bottomSheetDialog.findViewById(R.id.ReasonOrRemark_Value);
        ExpiredOrApprovedOnOn_Value = bottomSheetDialog.findViewById(R.id.ExpiredOrApprovedOnOn_Value);
        RejectedOrApprovedBy_Value = bottomSheetDialog.findViewById(R.id.RejectedOrApprovedBy_Value);
        ReviseCompletedByDate_Value = bottomSheetDialog.findViewById(R.id.ReviseCompletedByDate_Value);
        DiffrenceDate_SecondPanel_Value = bottomSheetDialog.findViewById(R.id.DiffrenceDate_SecondPanel_Value);
        expiredOn_remark_Value = bottomSheetDialog.findViewById(R.id.expiredOn_remark_Value);
        issueNo_Value = bottomSheetDialog.findViewById(R.id.issueNo_Value);
        Status_Value = bottomSheetDialog.findViewById(R.id.Status_Value);

        expiredOrRejectedOnLayout = bottomSheetDialog.findViewById(R.id.expiredOrRejectedOnLayout);
        ApprovedOrRejectedByLayout = bottomSheetDialog.findViewById(R.id.ApprovedOrRejectedByLayout);
        // The id matches the main form's revised-date layout, but the lookup runs in the sheet, so
        // it gets its own field.
        ReviseCompletedByDateDialogLayout = bottomSheetDialog.findViewById(R.id.ReviseCompletedByDateLayout);
        Remark_SecondPanalLayout = bottomSheetDialog.findViewById(R.id.Remark_SecondPanalLayout);
        DiffrenceDate_secondPanelLayout = bottomSheetDialog.findViewById(R.id.DiffrenceDate_secondPanelLayout);
        Divider = bottomSheetDialog.findViewById(R.id.Divider);

        read_more_lbl = bottomSheetDialog.findViewById(R.id.read_more_lbl);
        expiredOn_read_more_lbl = bottomSheetDialog.findViewById(R.id.expiredOn_read_more_lbl);
        dismissDialog = bottomSheetDialog.findViewById(R.id.dismissDialog);


        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        issueNo_Value.setTextColor(Color.parseColor(colorTheme));
        dismissDialog.setColorFilter(Color.parseColor(colorTheme));


    }
    /**
     * OK sends a propose request, the same body as a direct propose save, and Cancel only closes
     * the dialog.
     */
    public void showAlertDialog(){
        AlertDialog.Builder builder
                = new AlertDialog.Builder(getActivity());

        builder.setTitle("Alert");
        builder.setMessage(
                "Change Complete By Date request is already exist for this Point / Observation. Please confirm you want to add new request. Previous request will get expired");


        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Always builds the propose form of the body, with the same flag value as
                        // the direct propose path.
                        JSONObject object = getRequestForProposedOrRevisedCompletedByDate(false);
                        new SaveRevisedOrProposedDate().saveReviseOrProposedDate(getContext(), UserId, object, listner);

                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(
                "Cancel",
                new DialogInterface
                        .OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which)
                    {

                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * Callback for the latest request: stores the model, takes over its request id and current
     * date, and then lays out the screen.
     */
    @Override
    public void getLetestRequestDetails(LetestRequestModel model, boolean v) {
        if (v) {
            this.letestRequestdata = model;
            CompleteByDateChangeRequestId = model.getCompleteByDateChangeRequestId();
            // On success the server's current date replaces the argument value
            // PreviousCompletByDate.
            currentCompletedByDateValue.setText(model.getCurrentCompleteByDateString());

            //Have A Pending Request or Not........
            if (isProposeCompletedBydate && model.getRequestStatus().equalsIgnoreCase("Pending")) {
                // The argument value is overwritten: the note appears only in propose mode with a
                // request in "Pending" status, case ignored.
                havePendingReq = true;
            } else {
                havePendingReq = false;
            }

            // Runs after havePendingReq is updated, so the propose layout shows or hides the
            // pending note correctly.
            displayDesign();

            // Only the approve/reject layouts show the existing proposal's date and reason;
            // propose and revise keep the user's inputs empty.
            if (isProposeCompletedBydateWithApproveReject || isFromApproveOnlyFromPending || isFromRejectOnlyFromPending) {
                ProposedOrReviseCompletedByDateValue.setText(model.getProposedCompleteByDateString());
                edit_Reason.setText(model.getRequestReason());
            }

        } else {
            // On failure the screen falls back to the argument date and still gets laid out.
            currentCompletedByDateValue.setText(PreviousCompletByDate);
            displayDesign();
        }
    }

    /**
     * Clamps the reason to two lines and shows the toggle only when the text is longer, once the
     * first layout has measured it.
     */
    public void showReadMore(TextView Reason, TextView readMore) {
        Reason.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes this run once per showReadMore call
                        // instead of before every draw.
                        Reason.getViewTreeObserver().removeOnPreDrawListener(this);
                        int lineCount1 = Reason.getLineCount();
                        // Example: a five-line reason shows two lines plus the toggle; a one-line
                        // reason hides the toggle. Both cases set the limit to two lines.
                        if (lineCount1 <= 2) {
                            readMore.setVisibility(View.GONE);
                            Reason.setMaxLines(2);
                        } else {
                            readMore.setVisibility(View.VISIBLE);
                            Reason.setMaxLines(2);
                        }
                        return true;
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Confirmation sheet shown before proposing while another request is pending; Yes sends the
     * propose body and Cancel just closes the sheet.
     */
    public void showBackBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(),R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.propose_complete_by_bottomsheet);
        BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title= bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading= bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes= bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel= bottomSheetDialog.findViewById(R.id.txt_cancel);

        // Themed the same way as the main form's buttons, using the colour read in onCreateView or
        // initBottomSheet.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        String title = "Alert";
        txt_title.setText(title);

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Set before the save; the success path in listner or a Cancel in propose mode
                // clears it again.
                Constants.dateIssue = true;
                 JSONObject object = getRequestForProposedOrRevisedCompletedByDate(false);
                 new SaveRevisedOrProposedDate().saveReviseOrProposedDate(getContext(), UserId, object, listner);

            }
        });

        // Closing without saving leaves Constants.dateIssue and the form unchanged.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

            }
        });
        bottomSheetDialog.show();
    }
    //..........ToastMag.........
    private void toastMsg(String msg){
        // Wraps GlobalToast so every validation message above goes through one helper using the
        // fragment's context.
        new GlobalToast().showToastMessage(getContext(),msg);
    }
}

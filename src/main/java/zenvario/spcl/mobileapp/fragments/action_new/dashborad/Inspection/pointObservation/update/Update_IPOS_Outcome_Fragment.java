/*
 * Drives a screen for recording the outcome of an inspection point observation. The user can
 * resolve the point with notes, date, time and root cause, forward it to another user narrowed by
 * level, function, project, region and vertical, or mark it wrongly assigned; a second tab
 * proposes, revises, approves or rejects a change to its complete-by date. Most state lives in the
 * point object held by the application instance, which onCreateView fetches before init builds and
 * prefills the views. Picker results arrive in onActivityResult by request code and feed a cascade
 * in which each chosen item's filter ids limit what the next step offers, while async tasks report
 * back through the implemented callback interfaces. Outcome submissions pass through validation to
 * onNextScreenCall and finish in onIssue; date requests go through SaveRevisedOrProposedDate and
 * finish in the listner field.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingRequestIdLitner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.SaveReviseOrProposeListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.LetestRequestModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Observer;
import org.json.JSONObject;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.RootCauseDropDownFragment;
import android.text.TextUtils;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import android.app.TimePickerDialog;
import android.text.method.ScrollingMovementMethod;
import android.widget.TimePicker;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.async.action.request.SaveRevisedOrProposedDate;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.ActionByUserList;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Action_By_User_Group_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Assigned_Project_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Function_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Project_Level_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Region_bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Vertical_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Best_Practice_ApproveReject_Bottomsheet;
import org.json.JSONException;
import android.content.res.ColorStateList;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import zenvario.spcl.mobileapp.async.action.request.DisplayDialogDetailsAsync;
import zenvario.spcl.mobileapp.fragments.action.modelclass.DisplayDialogDetailsModel;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import android.os.Build;
import android.view.GestureDetector;
import androidx.fragment.app.FragmentTransaction;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.PostCreate_Inspection;
import java.util.Observable;

/**
 * Implements the radio, click and many async callback interfaces so every task and bottom sheet it
 * starts reports back to this same instance. onClick dispatches on view id for every view
 * registered with this, and onCheckedChanged serves only the outcome radio group radio_Point.
 */
public class Update_IPOS_Outcome_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener, onIssuefetchDeatils, Observer, onAddIssue,
        View.OnClickListener, OnMemberAssigmentDeatails,
        InGetLevelList, GetDisplayDialogDetailsListner,
        GetPendingRequestIdLitner, LetestReqestListner
        , BestPractice_ApproveReject_Interface {
    /**
     * Views of the outcome panels and the forward assignment form, bound in init and its helper
     * methods. Several are read as text later, for example textView_Level_Value, whose shown value
     * decides whether a project is required.
     */
    private TextView textView_Inspection_Start_Date_Value, textView_Title, textView_Action_By_Value,
            textView_Action_Group_Value, textView_Level_Value, textView_Vertical_Value, textView_root_cause_Value,
            textView_root_cause_Label,
            textView_Email_Value, textView_Status, textView_Project_Value,
            textView_Region_Value, textView_Fuction_Value, textview_Time, txview_label_region,
            txtview_label_Function, txtview_label_Level, txtview_label_date_time, txtview_action_by_group,
            txtview_Label_Vertical, txtview_Lable_Spacl_Extenal, txtview_project_Function, txtview_label_resolution_notes, textview_Time_lble;
    /**
     * Views of the pending-request tooltip sheet and of the complete-by date tab. The sheet fields
     * are rebound by initBottomSheet every time a new sheet is built, so they always point into
     * the most recent dialog.
     */
    TextView ProposeOrReviseCompletedByDate_lbl, ProposeOrReviseCompletedByDate_Value,
            CancelOrRejectBtn, ExpiredOrApprovedOn_lbl, ExpiredOrApprovedOnOn_Value,
            expiredOn_remark_lbl, expiredOn_remark_Value, ReviseCompletedByDate_lbl,
            ReviseCompletedByDate_Value, ReasonOrRemark_lbl, ReasonOrRemark_Value,
            RequestedByOrApprovedBy_lbl, RequestedByOrApprovedBy_Value, ApproveOrRequestOn_lbl,
            ApproveOrRequestOn_Value, RejectedOrApprovedBy_lbl, RejectedOrApprovedBy_Value,
            PreviousCompletedByDate_lbl, PreviousCompletedByDate_Value, Status_Value,
            DiffrenceDate_lbl, DiffrenceDate_Value, RemarkLbl, DiffrenceDate_SecondPanel_lbl,
            DiffrenceDate_SecondPanel_Value, ReasonLbl, expiredOn_read_more_lbl, read_more_lbl, ReviseCompletedByDateLbl, ReviseCompletedByDateValue,
            currentCompletedByDateLbl, currentCompletedByDateValue, ProposedOrReviseCompletedByDateLbl, ProposedOrReviseCompletedByDateValue, issueNo_Value;
    /**
     * Levels available to the chosen action-by user, filled by getLevelListAPI and handed to the
     * level picker. clearData empties it, clearDatas leaves it alone.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<Level_Data>();
    /**
     * Each assignment dimension has a full list (everything the server returned for the user and
     * level) and a "casated"/Cascading list holding the subset allowed by the parent selection.
     * The pickers are always opened with the cascading list, and the full list is the source it is
     * filtered from.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();
    /**
     * Milliseconds within which a second tap on the pending request note is ignored.
     */
    private static final long DEBOUNCE_INTERVAL = 500;
    int ActionPointId;
    /**
     * The selected_* values hold item keys as text, comma-joined when several are chosen, for
     * example "3,7,". selectedTimef holds "HH:mm" and StartDateVal holds "dd/MM/yyyy".
     */
    private String selected_Level, selectedTimef, selected_Function,
            selected_Project, selected_Region,
            selected_Vertical, colorTheme, UserId, IncripteUserId, StartDateVal;
    private ImageView img_Back, img_Done;
    private FragmentManager fragmentManager;
    private Bundle bundle;
    SPCL_Application spcl_application;
    SPCL_DatabaseHandler spcl_databaseHandler;
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Shared point details object taken from the application in onCreateView; it supplies status,
     * permissions, meeting type and prefill values, and receives the chosen root cause id and
     * description.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Latest complete-by change request, stored only when getLetestRequestDetails reports a
     * request object; the pending note tap passes it to showBottomSheetDialog.
     */
    LetestRequestModel letestRequestdata;
    private TextView CorrectiveAction, ImmediateCorrection, ResolutionNote, ReasonID, RootCause, SaveOrApproveBtn;
    private TextView edittext_Reason_Forword;
    private EditText edittext_CorrectiveAction, edittext_ImmediateCorrection;
    private EditText edittext_RootCause, edittext_Reason_WronglyAssing, edittext_Resolution_Notes;
    private RadioButton radio_btn_SpclUser, radio_btn_External;
    RelativeLayout currentCompletedByDateLayout,
            PendingReqNoteLayout, ReviseCompletedByDateLayout, ReviseCompletedByDateDialogLayout,
            DiffrenceDate_secondPanelLayout, ApprovedOrRejectedByLayout, expiredOrRejectedOnLayout, Remark_SecondPanalLayout;
    private RadioGroup radio_Point, radioGroup;
    private TextView Resoultiondate;
    TextView trainingIcon, meetingIcon, auditIcon;
    EditText edit_Remark;
    ImageView pending_req_icon, img_DoneView, dismissDialog;
    LinearLayout ll_edit_Remark, meetingll;
    /**
     * Id of the complete-by change request being acted on, set by onGetRequestId or
     * getLetestRequestDetails and sent by getJsonReq and getApproveRejectRequest. It stays 0 until
     * one of those callbacks sets it.
     */
    int CompleteByDateChangeRequestId;
    /**
     * PageShow records which outcome panel to show at the end of onScreenShown: 1 resolution, 2
     * forward, 3 wrongly assigned (all set by onDataCheck), 4 the read-only resolved view.
     */
    private int level_FId, startMonth, PageShow = 0;
    /**
     * Complete-by date captured from the point at creation; shown by getLetestRequestDetails when
     * the server has no change request.
     */
    String PreviousCompletByDate;
    private View view1, view2, view3;
    View Divider;
    private LinearLayout ll_spclUser, ll_analysed_root_cause, spclGroup, addMemberTab,
            llMain2, existingWitnessTab, ll_analysed_root_cause_description, ll_proposedCompleteDate, ll_resolationtab,
            ll_bestPractice_approveReject;

    private RelativeLayout llMain, Main_ButtonLayout;
    private RelativeLayout imageView_Next, rl_project, rlTop, button_Save_Issue_Updated;
    RelativeLayout imageView_Previous;

    private View issue_forward, layout_resolution_info, layout_issue_wrongly_assing;
    /**
     * Exactly one of these flags is set by setValues from the access string: Propose sets
     * isProposeCompletedBydate, Revise sets the approve/reject flag, AutoApproval sets
     * isReviseCompletedBydate. displayDesign and the Save/Cancel handlers branch on them.
     */
    boolean isProposeCompletedBydate, isProposeCompletedBydateWithApproveReject, isReviseCompletedBydate;
    /**
     * Starts false and is not reassigned in this class, so the resolution validations always take
     * the branch that asks for the fuller set of fields.
     */
    private boolean isResolationCombyByDate = false;
    private RadioButton rd_Wrongly, rd_Forwaord, rd_Resolution;
    private TextView txt_add_member, txt_existing_member, txt_next, txt_lable_Action_By, txt_lable_Reason, root_cause_lbl,
            txt_lable_Reason_Wrong, wrongly_Assigned_Reason_label, rootCauseReadMore, rootCauseTextCount, tv_saveResolation, tv_approveBestPracticeResolation,
            tv_rejectBestPracticeResolation;

    /**
     * myCalendar is shared by both date pickers of the date tab and keeps the last picked day as
     * their starting value. currentDate is fixed when the fragment object is built and is what
     * updateLabel compares picks against.
     */
    final Calendar myCalendar = Calendar.getInstance();
    String myFormatGlobal = "dd/MM/yyyy";
    SimpleDateFormat sdfGlobal = new SimpleDateFormat(myFormatGlobal, Locale.US);
    String currentDate = sdfGlobal.format(myCalendar.getTime());

    //**************Start Propose And Revise**************//
    CustomTextView txt_agenda_count_meet;
    /**
     * Extra display modes checked by displayDesign, updateLabel and getLetestRequestDetails after
     * the three access flags.
     */
    private boolean isFromApproveOnlyFromPending = false, isFromRejectOnlyFromPending = false;
    private Date dateToday, dateTarget;
    private String strTodayDate, strSelectedDate, strEndDate;
    private Calendar calendarTargetDate;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Handles the resolution date picker: it stores the pick in calendarTargetDate, so the next
     * opening starts there, and writes the date as zero-padded dd/MM/yyyy text into
     * strSelectedDate, which the resolution validations require.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int dayOfMonth) {
            // DatePicker months are zero-based, so 1 is added before formatting; month index 2
            // becomes "03".
            startMonth = month + 1;
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, month);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Pads single digits so the text matches dd/MM/yyyy; day 5 with month index 2 gives
            // "05/03/" followed by the year.
            String date = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            String month_ = startMonth < 10 ? "0" + startMonth : startMonth + "";
            strSelectedDate = date + "/" + month_ + "/" + year;

            // dateTarget is only a parsed copy; a parse failure is logged and the text fields
            // below are still updated.
            try {
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            textView_Inspection_Start_Date_Value.setText(strSelectedDate);
            StartDateVal = strSelectedDate;
        }
    };

    /**
     * havePendingReq becomes true only in Propose mode when the latest request is still Pending;
     * Save then asks for confirmation through showBackBottomSheetDialog before posting.
     */
    private boolean havePendingReq = false, isFromSearch = false;

    private EditText edit_Reason;
    private boolean UpdateReadOnly;
    private final Handler handler = new Handler();
    /**
     * Time of the last accepted tap on the pending note, used with DEBOUNCE_INTERVAL.
     */
    private long lastClickTime = 0;
    /**
     * Access value sent with a propose or revise request; displayDesign sets it to "Propose" or
     * "AutoApproval", and it remains null in the approve or reject modes.
     */
    private String ProposeOrReviseAccess;

    boolean isResolationSubmit = false;
    /**
     * Set by the best-practice Approve and Reject buttons just before validation, and read there
     * to pick the status and confirmation text.
     */
    private boolean isApprove = false;
    private EditText etRootCauseDesc;

    // Closes this screen once the revised or proposed date has been saved
    SaveReviseOrProposeListner listner = new SaveReviseOrProposeListner() {
        @Override
        public void onClickOfSaveReviseOrPropose(boolean isSaved) {
            // A false result leaves the screen open with the loader untouched.
            if (isSaved) {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                // Pops one back stack entry when there is one; otherwise finishes the host
                // activity so no empty container is left on screen.
                if (supportFragmentManager.getBackStackEntryCount() > 0) {
                    supportFragmentManager.popBackStack();
                } else {
                    requireActivity().finish();
                }
                // Clears the flag that showBackBottomSheetDialog raises before overwriting a
                // pending request.
                Constants.dateIssue = false;
            }
        }
    };


    /**
     * The order of steps matters: the helper object and the shared point must exist before init,
     * because init's helpers read the point to prefill fields. colorTheme must be set before
     * oncompletedByDate, which parses it. The pending request lookup starts right after init, so
     * its callbacks always find bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Created first because init and its helpers call it for encrypted ids and label
        // asterisks.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        Log.d("enterInClosure", "Update_Point_Clouser");
        View view = inflater.inflate(R.layout.fragment_outcome_revise, null);

        button_Save_Issue_Updated = (RelativeLayout) view.findViewById(R.id.button_Save_Issue_Updated);
        tv_saveResolation = (TextView) view.findViewById(R.id.tv_saveResolation);
        Main_ButtonLayout = (RelativeLayout) view.findViewById(R.id.Main_ButtonLayout);
        root_cause_lbl = (TextView) view.findViewById(R.id.root_cause_lbl);

        button_Save_Issue_Updated.setOnClickListener(this);
        tv_saveResolation.setOnClickListener(this);

        // Arguments are kept on the field too; only UpdateReadOnly is read from them here.
        Bundle bundle = this.getArguments();
        this.bundle = bundle;
        fragmentManager = getActivity().getSupportFragmentManager();
        // initiating application class
        spcl_application = (SPCL_Application) getActivity()
                .getApplication();

        // The point object is registered as an observable; onDestroyView removes the registration,
        // and update below does nothing.
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);

        if (bundle != null) {
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        }
        // Binds views and applies status-dependent visibility; it needs
        // saerch_issue_deatils_point, fetched just above.
        init(view);
        // The action point id is held as text and parsed here; the pending request id comes back
        // through onGetRequestId.
        getPendingRequestId(Integer.parseInt(saerch_issue_deatils_point.getActionPointId()));
        // Starts the resolution date picker on today's date; targetDate then moves it to each
        // pick.
        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        PreviousCompletByDate = saerch_issue_deatils_point.getCyrrent_Date();
        // Both strings are today's date in dd/MM/yyyy.
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        strEndDate = simpleDateFormat.format(calendarTargetDate.getTime());

        view.setBackgroundColor(Color.WHITE);

        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: "
                + saerch_issue_deatils_point.getPointStatus());

        // An empty click listener makes the root clickable, so taps on blank areas are consumed
        // instead of reaching fragments stacked underneath.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                getActivity().onBackPressed();
            }
        });

        ((ScrollView) view.findViewById(R.id.sc_View))
                .setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Each swipe listener turns a left fling on that view into a submit attempt through
        // onCheckvalidation; see OnSwipeTouchListener.
        radio_Point.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        layout_issue_wrongly_assing.setOnTouchListener(new OnSwipeTouchListener(
                getActivity()));

        layout_resolution_info.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Sets the access flags that displayDesign and the Save and Cancel handlers read later.
        setValues(saerch_issue_deatils_point);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // The theme colour must be read before oncompletedByDate and applyTheme, which both pass
        // colorTheme to Color.parseColor.
        applyTheme(colorTheme);
        // Opens with the outcome tab selected and the date tab hidden.
        oncompletedByDate();
        currentCompletedByDateValue.setText(saerch_issue_deatils_point.getCyrrent_Date());
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        // Handles the hardware back key only on key-up; returning true stops the down/up pair from
        // also reaching the activity's default handling.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Handle back button press
                    getActivity().onBackPressed();
                    return true; // Returning true prevents further propagation of the event
                }
                return false; // Returning false allows the event to propagate further
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the shared point so the application-level object stops holding a
        // reference to this destroyed view's fragment.
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Fetches the issue details for the given id when a connection is available.
     */
    private void onCallApi(String id) {
        String IssueId = spcl_universalFunctions.getEncryptedID(id);
        String UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

        // Fetches only when a Wi-Fi or mobile network is active; the response is delivered to
        // getDeatils.
        if (checkConnection(getActivity())) {

            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchIssueDetailsTask().fetchData(getActivity(), IssueId, UserId, Update_IPOS_Outcome_Fragment.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(),
                    getResources().getString(R.string.no_internet_connection_msg));
        }

    }


    /**
     * Parses a details response and copies the complete-by request fields into the shared point.
     * Nothing is copied unless both isSucess and the body's IsSuccessful are true.
     */
    @Override
    public void getDeatils(boolean isSucess, String data) {
        if (isSucess) {
            JSONObject mainObject;
            try {

                mainObject = new JSONObject(data);
                final boolean IsSuccessful = mainObject
                        .getBoolean("IsSuccessful");
                mainObject.getString("Message");
                System.out.println("The data is 4" + data);
                System.out.println("The data is 5 " + data);

                if (IsSuccessful) {
                    JSONObject jsonObject_Data = mainObject
                            .getJSONObject("Data");

                    // These lookups keep the parse strict: a missing object throws JSONException
                    // and skips every update after it.
                    jsonObject_Data
                            .getJSONObject("addActionPointDto")
                            .getJSONObject("ActionPointAccess");

                    jsonObject_Data
                            .getJSONObject("SelectedPointByDetailsDto");
                    // The request model supplies the request id, action point id, previous
                    // complete-by date, access string and admin flag copied below.
                    JSONObject Obj_actionPointCompleteByDateChangeRequestModel = jsonObject_Data.getJSONObject("actionPointCompleteByDateChangeRequestModel");


                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(
                            Obj_actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId")
                    );
                    saerch_issue_deatils_point.setIssueId(
                            Obj_actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId")
                    );
                    JSONObject Obj_actionPointCompleteByDatePropose = Obj_actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(
                            Obj_actionPointCompleteByDatePropose.getString("PreviousCompleteByDate")
                    );
                    // isNull is true both for an absent key and for an explicit JSON null.
                    if (!Obj_actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(
                                Obj_actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess")
                        );
                    } else {
                        // "non" matches none of the access strings setValues tests, so no date
                        // mode flag is set from it.
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    // getBoolean throws when the key is missing, leaving the earlier fields
                    // updated and this one unchanged.
                    boolean isisSpaceAdmin = Obj_actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin");

                    saerch_issue_deatils_point.setSpaceAdmin(isisSpaceAdmin);

                }
                spcl_universalFunctions.hideSpaceLoader(getContext());

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Maps the access string, case-insensitively, to one date mode and the tab title. Space admins
     * and unknown strings leave all three flags false, so displayDesign falls through to its
     * approve-only or reject-only branches.
     */
    public void setValues(Saerch_Issue_Deatils_Point saerch_issue_deatils_point) {

        if (!saerch_issue_deatils_point.isSpaceAdmin()) {
            if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("Propose")) {
                isProposeCompletedBydate = true;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = false;
                txt_existing_member.setText("Propose Complete By Date");
            } else if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("Revise")) {
                isProposeCompletedBydate = false;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = true;
                txt_existing_member.setText("Revise Complete By Date");
            } else if (saerch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("AutoApproval")) {
                isProposeCompletedBydate = false;
                isReviseCompletedBydate = true;
                isProposeCompletedBydateWithApproveReject = false;
                txt_existing_member.setText("Revise Complete By Date");
            }
        }
    }


    /**
     * Binds the outcome views and wires their listeners. It then calls the panel helpers in a
     * fixed order: initResolution must run before onDataCheck and onScreenShown, because those
     * prefill and disable fields that initResolution binds. Finally it chooses which resolution
     * fields suit the meeting type.
     */
    private void init(View view) {


        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        llMain = (RelativeLayout) view.findViewById(R.id.llMain);

        img_Done = (ImageView) view.findViewById(R.id.img_Done);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        radio_Point = (RadioGroup) view.findViewById(R.id.radio_Point);
        rd_Forwaord = (RadioButton) view.findViewById(R.id.radio_Forward);
        rd_Resolution = (RadioButton) view.findViewById(R.id.radio_Resolution);
        rd_Wrongly = (RadioButton) view.findViewById(R.id.radio_Wrongly_Assigned);
        layout_resolution_info = view.findViewById(R.id.layout_resolution_info);

        // Html.fromHtml renders the markup held in the string resource, so the label can carry
        // formatting.
        TextView txt = (TextView) layout_resolution_info.findViewById(R.id.Resolution_Information_lbl);
        txt.setText(Html.fromHtml(getString(R.string.Resolution_Notes)));

        issue_forward = view.findViewById(R.id.layout_issue_forward);
        layout_issue_wrongly_assing = view.findViewById(R.id.layout_issue_wrongly_assing);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        textView_Status = (TextView) view.findViewById(R.id.textView_Status);
        txt_add_member = (TextView) view.findViewById(R.id.txt_add_member);
        txt_existing_member = (TextView) view.findViewById(R.id.txt_existing_member);
        edit_Reason = (EditText) view.findViewById(R.id.edit_Reason);
        tv_approveBestPracticeResolation = (TextView) view.findViewById(R.id.tv_approveBestPracticeResolation);
        tv_rejectBestPracticeResolation = (TextView) view.findViewById(R.id.tv_rejectBestPracticeResolation);
        tv_approveBestPracticeResolation.setOnClickListener(this);
        tv_rejectBestPracticeResolation.setOnClickListener(this);
        ll_bestPractice_approveReject = (LinearLayout) view.findViewById(R.id.ll_bestPractice_approveReject);
        ll_proposedCompleteDate = (LinearLayout) view.findViewById(R.id.ll_proposedCompleteDate);

        addMemberTab = (LinearLayout) view.findViewById(R.id.addMemberTab);
        existingWitnessTab = (LinearLayout) view.findViewById(R.id.existingWitnessTab);
        ll_resolationtab = (LinearLayout) view.findViewById(R.id.ll_resolationtab);

        currentCompletedByDateValue = view.findViewById(R.id.currentCompletedByDateValue);
        ProposedOrReviseCompletedByDateValue=    view.findViewById(R.id.ProposedOrReviseCompletedByDateValue);
        ReviseCompletedByDateValue= view.findViewById(R.id.ReviseCompletedByDateValue);

        ProposedOrReviseCompletedByDateValue.setOnClickListener(this);
        ReviseCompletedByDateValue.setOnClickListener(this);

        // CheckBoxAvailability.flag is a static switch; when true the outcome radios, resolution
        // panel and Save are disabled, giving a read-only view.
        if (CheckBoxAvailability.flag) {
            rd_Forwaord.setClickable(false);
            rd_Forwaord.setEnabled(false);
            rd_Resolution.setClickable(false);
            rd_Resolution.setEnabled(false);
            rd_Wrongly.setClickable(false);
            rd_Wrongly.setEnabled(false);
            layout_resolution_info.setClickable(false);
            tv_saveResolation.setClickable(false);

            layout_resolution_info.setEnabled(false);
            tv_saveResolation.setEnabled(false);

        } else {
            rd_Forwaord.setClickable(true);
            rd_Forwaord.setEnabled(true);
            rd_Resolution.setClickable(true);
            rd_Resolution.setEnabled(true);
            rd_Wrongly.setClickable(true);
            rd_Wrongly.setEnabled(true);
            tv_saveResolation.setClickable(true);
            layout_resolution_info.setClickable(true);
            layout_resolution_info.setEnabled(true);
            tv_saveResolation.setEnabled(true);
        }

        img_Done.setOnClickListener(this);
        radio_Point.setOnCheckedChangeListener(this);
        // Consume touches so they do not reach the views underneath
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        // Encrypted id of the logged-in user; responseAssigment replaces it with the chosen
        // action-by user's id when the forward form is used.
        UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

        txt_existing_member = (TextView) view.findViewById(R.id.txt_existing_member);

        currentCompletedByDateLbl = view.findViewById(R.id.currentCompletedByDateLbl);
        ProposedOrReviseCompletedByDateLbl=    view.findViewById(R.id.ProposedOrReviseCompletedByDateLbl);
        ReasonLbl=    view.findViewById(R.id.ReasonLbl);
        ReviseCompletedByDateLbl= view.findViewById(R.id.ReviseCompletedByDateLbl);
        RemarkLbl= view.findViewById(R.id.RemarkLbl);
        txt_agenda_count_meet = view.findViewById(R.id.txt_agenda_count_meet);



        SaveOrApproveBtn = view.findViewById(R.id.SaveOrApproveBtn);
        edit_Reason = (EditText) view.findViewById(R.id.edit_Reason);
        edit_Remark = (EditText) view.findViewById(R.id.edit_Remark);
        ll_edit_Remark = view.findViewById(R.id.ll_edit_Remark);
        pending_req_icon = (ImageView) view.findViewById(R.id.pending_req_icon);

         currentCompletedByDateValue = view.findViewById(R.id.currentCompletedByDateValue);
         ProposedOrReviseCompletedByDateValue=    view.findViewById(R.id.ProposedOrReviseCompletedByDateValue);
         ReviseCompletedByDateValue= view.findViewById(R.id.ReviseCompletedByDateValue);
         SaveOrApproveBtn= view.findViewById(R.id.SaveOrApproveBtn);
         CancelOrRejectBtn= view.findViewById(R.id.CancelOrRejectBtn);
         currentCompletedByDateLayout= view.findViewById(R.id.currentCompletedByDateLayout);
         ReviseCompletedByDateLayout= view.findViewById(R.id.ReviseCompletedByDateLayout);
         PendingReqNoteLayout=view.findViewById(R.id.PendingReqNoteLayout);
        PendingReqNoteLayout.setOnClickListener(this);

         imageView_Previous=view.findViewById(R.id.imageView_Previous);
        img_DoneView = view.findViewById(R.id.img_DoneView);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // onCheckedChanged is already registered, so this check runs it and shows the resolution
        // panel; onDataCheck and onScreenShown may switch to another outcome afterwards.
        radio_Point.check(R.id.radio_Resolution);
        // Replaces the helper created in onCreateView with a new instance; both are built from the
        // same activity.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // These four helpers bind panel fields and mark required labels; onDataCheck below writes
        // into the resolution fields they bind.
        init_layout_resolution_info(layout_resolution_info);
        init_layout_issue_wrongly_assing(layout_issue_wrongly_assing);
        initResolution(layout_resolution_info);
        intiwrongly(layout_issue_wrongly_assing);
        // onDataCheck picks the allowed outcome and prefills resolution values; onScreenShown then
        // applies status rules and the PageShow switch, so its choices override these.
        onDataCheck();
        onScreenShown();
        intiForword(issue_forward);
        // IMS audits use the immediate correction / root cause / corrective action fields instead of resolution notes
        if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
            if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {

                ResolutionNote.setVisibility(View.GONE);
                edittext_Resolution_Notes.setVisibility(View.GONE);
            } else {

                ImmediateCorrection.setVisibility(View.GONE);
                RootCause.setVisibility(View.GONE);
                CorrectiveAction.setVisibility(View.GONE);
                edittext_ImmediateCorrection.setVisibility(View.GONE);
                edittext_RootCause.setVisibility(View.GONE);
                edittext_CorrectiveAction.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
            }
        } else {

            // With no meeting type or sub-type the IMS fields are hidden, the same as for any
            // non-IMS meeting.
            ImmediateCorrection.setVisibility(View.GONE);
            RootCause.setVisibility(View.GONE);
            CorrectiveAction.setVisibility(View.GONE);
            edittext_ImmediateCorrection.setVisibility(View.GONE);
            edittext_RootCause.setVisibility(View.GONE);
            edittext_CorrectiveAction.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        }
        System.out.println("ColserREMOARK :::::::::" + UpdateReadOnly);

         // The description is mirrored into the shared point on every edit, where both the request
         // builders and later screens read it.
         etRootCauseDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, so trailing spaces never reach the request.
                saerch_issue_deatils_point.setOtherRootCause(s.toString().trim());
                // The counter shows the untrimmed length out of 250; typing "abc " shows "4/250".
                // It is added after initResolution prefilled the field, so the counter stays blank
                // until the first edit.
                rootCauseTextCount.setText(s.toString().length() + "/250");
            }
        });
        // The root cause picker lists causes for the point's defect, so it refuses to open while
        // the defect id is 0.
        textView_root_cause_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (saerch_issue_deatils_point.getDefectId() != 0) {
                    RootCauseDropDownFragment rootCauseDropDownFragment = new RootCauseDropDownFragment();
                    Bundle args = new Bundle();
                    args.putString("title", "Select Root Cause");
                    args.putString("defectID", String.valueOf(saerch_issue_deatils_point.getDefectId()));
                    rootCauseDropDownFragment.setArguments(args);
                    // Target request code 109; onActivityResult reads rootCauseName and
                    // rootCauseID under that code.
                    rootCauseDropDownFragment.setTargetFragment(Update_IPOS_Outcome_Fragment.this, 109);
                    rootCauseDropDownFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    rootCauseDropDownFragment.show(getFragmentManager(), "Select Root Cause");
                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select Defect first");
                }

            }
        });
        SaveOrApproveBtn.setOnClickListener(this);
        CancelOrRejectBtn.setOnClickListener(this);

        // The first tab shows the outcome panel.
        addMemberTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oncompletedByDate();
            }
        });

        // The second tab shows the complete-by date panel, except for best-practice observations,
        // which only get a toast.
        existingWitnessTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    new GlobalToast().showToastMessage(getContext(), "No Action needed.");
                } else {
                    resolationByDate();
                }
            }
        });

        // Closes the screen through the parent fragment manager's back stack.
        img_DoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
    }

    private void toastMsg(String s) {
        new GlobalToast().showToastMessage(getContext(), s);
    }

    /**
     * Highlights the date tab: a copy of the rounded drawable tinted with the theme colour becomes
     * its background, the other tab gets a fixed flat colour, text colours swap and the date panel
     * replaces the outcome panel.
     */
    private void resolationByDate() {

        Drawable buttonDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(buttonDrawable, Color.parseColor(colorTheme));
        existingWitnessTab.setBackground(buttonDrawable);

        addMemberTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_add_member.setTextColor(Color.parseColor("#000000"));
        txt_existing_member.setTextColor(Color.parseColor("#FFFFFF"));
        ll_proposedCompleteDate.setVisibility(View.VISIBLE);
        ll_resolationtab.setVisibility(View.GONE);
    }

    /**
     * Mirror image of resolationByDate: highlights the outcome tab and shows the outcome panel.
     */
    private void oncompletedByDate() {
        Drawable buttonDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(buttonDrawable, Color.parseColor(colorTheme));
        addMemberTab.setBackground(buttonDrawable);
        existingWitnessTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_add_member.setTextColor(Color.parseColor("#FFFFFF"));
        txt_existing_member.setTextColor(Color.parseColor("#000000"));
        ll_proposedCompleteDate.setVisibility(View.GONE);
        ll_resolationtab.setVisibility(View.VISIBLE);

    }

    /**
     * Normalises server text for display: null, the literal string "null" and an empty string all
     * become "", and anything else passes through; "null" gives "".
     */
    public String checkNotNullValue(String value) {
        String str = "";
        if (value != null && !value.equals("null") && value.length() > 0) {
            str = value;
        }
        return str;
    }





    /*CLOSURE POINT*/
    //layout_resolution_info

    /*FORWARD POINT*/

    /*WRONGLY ASSIGNED POINT*/




    private void onScreenShown() {
        // Applies visibility and editability from the point status. A point that is not Resolved
        // starts with everything hidden and then reveals only the outcomes it permits. A Resolved
        // point shows its stored resolution read-only. The PageShow switch at the end re-applies
        // the panel chosen earlier.
        bundle = this.getArguments();
        saerch_issue_deatils_point = this.saerch_issue_deatils_point;
        if (saerch_issue_deatils_point != null) {
            // Status is compared case-insensitively, so "resolved" counts too.
            if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                rd_Forwaord.setVisibility(View.GONE);
                rd_Resolution.setVisibility(View.GONE);
                rd_Wrongly.setVisibility(View.GONE);
                Main_ButtonLayout.setVisibility(View.GONE);

                ll_bestPractice_approveReject.setVisibility(View.GONE);

                CancelOrRejectBtn.setVisibility(View.GONE);
                // Each permitted outcome is revealed in turn and checks its own radio, so when
                // several are allowed the last one checked here stays selected; forward and
                // resolve together leave Resolution checked.
                if (saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                    layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Wrongly_Assigned);
                    rd_Wrongly.setVisibility(View.VISIBLE);
                    Main_ButtonLayout.setVisibility(View.VISIBLE);
                }
                if (saerch_issue_deatils_point.isDoActionPointForward()) {
                    issue_forward.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Forward);
                    rd_Forwaord.setVisibility(View.VISIBLE);
                    Main_ButtonLayout.setVisibility(View.VISIBLE);
                }
                if (saerch_issue_deatils_point.isDoActionPointResolved()) {
                    // A best-practice observation that may be resolved shows only the resolution
                    // panel, with the best-practice Approve and Reject buttons in place of Save.
                    if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                        layout_issue_wrongly_assing.setVisibility(View.GONE);
                        rd_Wrongly.setVisibility(View.GONE);
                        issue_forward.setVisibility(View.GONE);
                        rd_Forwaord.setVisibility(View.GONE);
                        tv_saveResolation.setVisibility(View.GONE);
                        layout_resolution_info.setClickable(true);
                        layout_resolution_info.setEnabled(true);
                        layout_resolution_info.setVisibility(View.VISIBLE);
                        radio_Point.check(R.id.radio_Resolution);
                        rd_Resolution.setVisibility(View.VISIBLE);
                        Main_ButtonLayout.setVisibility(View.VISIBLE);

                        ll_bestPractice_approveReject.setVisibility(View.VISIBLE);

                    } else {
                        layout_resolution_info.setVisibility(View.VISIBLE);
                        radio_Point.check(R.id.radio_Resolution);
                        rd_Resolution.setVisibility(View.VISIBLE);
                        Main_ButtonLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // When resolving is not permitted the resolution panel is still shown, but its
                    // fields are disabled and drawn in the read-only text colour.
                    layout_resolution_info.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Resolution);
                    rd_Resolution.setVisibility(View.VISIBLE);

                    /*CLOSURE POINT*/
                    radio_Point.setEnabled(false);
                    edittext_Resolution_Notes.setTextColor(Color.parseColor("#717173"));
                    edittext_Resolution_Notes.setEnabled(false);
                    textView_root_cause_Value.setTextColor(Color.parseColor("#717173"));
                    textView_root_cause_Value.setEnabled(false);
                    etRootCauseDesc.setTextColor(Color.parseColor("#717173"));
                    etRootCauseDesc.setEnabled(false);

                    textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                    textView_Inspection_Start_Date_Value.setEnabled(false);
                    textview_Time.setTextColor(Color.parseColor("#717173"));
                    textview_Time.setEnabled(false);
                }
                // A read-only reference point locks the IMS fields and removes the Save and
                // approve buttons.
                if ((saerch_issue_deatils_point.isReferencePoint_ReadOnly())) {
                    edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                    edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                    edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                    textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                    textview_Time.setTextColor(Color.parseColor("#717173"));
                    textView_Inspection_Start_Date_Value.setEnabled(false);
                    edittext_ImmediateCorrection.setEnabled(false);
                    edittext_RootCause.setEnabled(false);
                    edittext_CorrectiveAction.setEnabled(false);
                    Main_ButtonLayout.setVisibility(View.GONE);
                    SaveOrApproveBtn.setVisibility(View.GONE);
                }

            } else if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                // A resolved point shows its stored resolution with every input disabled and no
                // action buttons.
                layout_resolution_info.setVisibility(View.VISIBLE);
                Main_ButtonLayout.setVisibility(View.GONE);
                radio_Point.check(R.id.radio_Resolution);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                textView_Inspection_Start_Date_Value.setEnabled(false);
                edittext_Resolution_Notes.setEnabled(false);
                textview_Time.setEnabled(false);

                // IMS audits show the three IMS answers; other meetings show the resolution notes,
                // where a "null" from the server becomes "".
                if (saerch_issue_deatils_point != null) {
                    if (saerch_issue_deatils_point.getMeetingTypeName() != null) {
                        if ((saerch_issue_deatils_point.getMeetingSubTypeName() != null)) {
                            if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && ((saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")))) {
                                edittext_ImmediateCorrection.setText(saerch_issue_deatils_point.getImmediateCorrection());
                                edittext_RootCause.setText(saerch_issue_deatils_point.getRootCause());
                                edittext_CorrectiveAction.setText(saerch_issue_deatils_point.getCorrectiveAction());

                                edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                                edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                                edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                                textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                                textview_Time.setTextColor(Color.parseColor("#717173"));
                                textView_Inspection_Start_Date_Value.setEnabled(false);
                                edittext_ImmediateCorrection.setEnabled(false);
                                edittext_RootCause.setEnabled(false);
                                edittext_CorrectiveAction.setEnabled(false);
                            } else {
                                edittext_Resolution_Notes.setText(checkNotNullValue(saerch_issue_deatils_point.getResolutionNotes()));
                            }
                        }
                    }
                }
                // The literal "null" from the server is skipped so the field stays empty.
                if (!saerch_issue_deatils_point.getOtherRootCause().equals("null")) {
                    etRootCauseDesc.setText(saerch_issue_deatils_point.getOtherRootCause());
                }
                textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
                textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());
                ll_proposedCompleteDate.setVisibility(View.GONE);
                rd_Forwaord.setEnabled(false);
                rd_Resolution.setEnabled(false);
                rd_Wrongly.setEnabled(false);
                // PageShow 4 makes the switch below leave only the Resolution radio visible.
                PageShow = 4;
            }
            // PageShow keeps the value from onDataCheck unless the resolved branch set 4; 0 leaves
            // the panels as set above.
            switch (PageShow) {
                case 1:
                    layout_resolution_info.setVisibility(View.VISIBLE);
                    issue_forward.setVisibility(View.GONE);
                    layout_issue_wrongly_assing.setVisibility(View.GONE);
                    radio_Point.check(R.id.radio_Resolution);
                    break;
                case 2:
                    radio_Point.check(R.id.radio_Forward);
                    layout_resolution_info.setVisibility(View.GONE);
                    issue_forward.setVisibility(View.VISIBLE);
                    layout_issue_wrongly_assing.setVisibility(View.GONE);
                    break;
                case 3:
                    radio_Point.check(R.id.radio_Wrongly_Assigned);
                    layout_resolution_info.setVisibility(View.GONE);
                    issue_forward.setVisibility(View.GONE);
                    layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                    break;
                // Resolved points keep only the Resolution radio.
                case 4:
                    rd_Forwaord.setVisibility(View.GONE);
                    rd_Resolution.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Resolution);
                    rd_Wrongly.setVisibility(View.GONE);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Selects the outcome panel from the permission flags in the order forward, wrongly assigned,
     * resolved. Each later match overwrites PageShow and the checked radio, so resolved wins over
     * both others and wrongly assigned wins over forward.
     */
    private void onDataCheck() {
        bundle = this.getArguments();
        if (saerch_issue_deatils_point != null) {
            // Forward permission: show the forward form and remember page 2.
            if (saerch_issue_deatils_point.isDoActionPointForward()) {
                radio_Point.check(R.id.radio_Forward);
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.VISIBLE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                PageShow = 2;
            }
            // Wrongly-assigned permission: show the reason form and remember page 3.
            if (saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                radio_Point.check(R.id.radio_Wrongly_Assigned);
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                PageShow = 3;
            }
            // Resolve permission prefills stored values, including strSelectedDate and
            // selectedTimef, so a user who keeps the stored date and time passes validation
            // without picking again.
            if (saerch_issue_deatils_point.isDoActionPointResolved()) {
                layout_resolution_info.setVisibility(View.VISIBLE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                radio_Point.check(R.id.radio_Resolution);
                if (saerch_issue_deatils_point != null) {
                    if (saerch_issue_deatils_point.getMeetingTypeName() != null) {
                        if ((saerch_issue_deatils_point.getMeetingSubTypeName() != null)) {
                            if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && ((saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")))) {
                                edittext_ImmediateCorrection.setText(saerch_issue_deatils_point.getImmediateCorrection());
                                edittext_RootCause.setText(saerch_issue_deatils_point.getRootCause());
                                edittext_CorrectiveAction.setText(saerch_issue_deatils_point.getCorrectiveAction());
                                edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                                edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                                edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                                textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                                textview_Time.setTextColor(Color.parseColor("#717173"));

                            } else if(!saerch_issue_deatils_point.getResolutionNotes().equals("null")) {
                                edittext_Resolution_Notes.setText(saerch_issue_deatils_point.getResolutionNotes());
                            }
                        }
                    }
                }
                // The stored date and time are shown as given by the point, with no reformatting.
                textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
                textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());
                // The validations read strSelectedDate rather than the text view, so it is set
                // alongside the text.
                strSelectedDate = saerch_issue_deatils_point.getResolutionDate();
                selectedTimef = saerch_issue_deatils_point.getResolutionTime();
                PageShow = 1;
            }
        }
    }

    private void onDataShow(Update_Issue_Point_Closure Closure) {
        if (Closure != null) {
            if (!TextUtils.isEmpty(Closure.getReason())) {
                edittext_Reason_Forword.setText(Closure.getReason());
            }
            if (Closure.isSPCPLEmployee()) {
                if (Closure.getListLevels() != null) {
                    listLevelon = Closure.getListLevels();
                    String LevelId = Closure.getLevelId();
                    selected_Level = Closure.getLevelId();
                    for (int i = 0; i < listLevelon.size(); i++) {
                        if (listLevelon.get(i).getKey() == Integer.parseInt(LevelId)) {
                            textView_Level_Value.setText(listLevelon.get(i).getValue());
                            break;
                        }
                    }
                }
                if (Closure.getListFuctions() != null) {
                    listFuction = Closure.getListFuctions();
                    if (Closure.getListFuction_casateds() != null) {
                        listFuction_casated = Closure.getListFuction_casateds();
                    }
                    if (listFuction.size() > 0) {
                        selected_Function = Closure.getFunctionIdsArray();
                        String[] split = Closure.getFunctionIdsArray().split(",");
                        if (split.length == 1) {
                            for (int i = 0; i < listFuction.size(); i++) {
                                if (listFuction.get(i).getKey() == Integer.parseInt(split[0])) {
                                    textView_Fuction_Value.setText(listFuction.get(i).getValue());
                                    break;
                                }
                            }
                        } else {
                            textView_Fuction_Value.setText(split.length + " Selected");
                        }
                    }

                }
                if (Closure.getList_Projects() != null) {
                    list_Project = Closure.getList_Projects();
                    if (Closure.getListCascading_Projects() != null) {
                        listCascading_Project = Closure.getListCascading_Projects();
                    }
                    if (list_Project.size() > 0) {
                        if (list_Project.size() == 1) {
                            textView_Project_Value.setText(list_Project.get(0).getValue());
                            selected_Project = Closure.getProjectIdsArray();
                        } else {
                            selected_Project = Closure.getProjectIdsArray();
                            String[] split = selected_Project.split(",");
                            if (split.length == 1) {
                                for (int i = 0; i < list_Project.size(); i++) {
                                    if (list_Project.get(i).getKey() == Integer.parseInt(split[0])) {
                                        textView_Project_Value.setText(list_Project.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Project_Value.setText(split.length + " Selected");
                            }
                        }
                    } else if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                    }
                } else if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                    rl_project.setVisibility(View.GONE);
                    txtview_project_Function.setVisibility(View.GONE);
                }
                if (Closure.getList_Regions() != null) {
                    list_Region = Closure.getList_Regions();
                    if (Closure.getListCascading_Regions() != null) {
                        listCascading_Region = Closure.getListCascading_Regions();
                    }
                    if (list_Region.size() > 0) {
                        if (list_Region.size() == 1) {
                            textView_Region_Value.setText(list_Region.get(0).getValue());
                            selected_Region = Closure.getRegionIdsArray();
                        } else {
                            selected_Region = Closure.getRegionIdsArray();
                            String[] split = selected_Region.split(",");
                            if (split.length == 1) {
                                for (int i = 0; i < list_Region.size(); i++) {
                                    if (list_Region.get(i).getKey() == Integer.parseInt(split[0])) {
                                        textView_Region_Value.setText(list_Region.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Region_Value.setText(split.length + " Selected");
                            }
                        }
                    }
                }
                if (Closure.getList_Verticals() != null) {
                    list_Vertical = Closure.getList_Verticals();
                    if (Closure.getListCascading_Verticals() != null) {
                        listCascading_Vertical = Closure.getListCascading_Verticals();
                    }
                    if (list_Vertical.size() > 0) {
                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = Closure.getVerticalIdsArray();
                        } else {
                            selected_Vertical = Closure.getVerticalIdsArray();
                            String[] split = selected_Vertical.split(",");
                            if (split.length == 1) {
                                for (int i = 0; i < list_Vertical.size(); i++) {
                                    if (list_Vertical.get(i).getKey() == Integer.parseInt(split[0])) {
                                        textView_Vertical_Value.setText(list_Vertical.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Vertical_Value.setText(split.length + " Selected");
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(Closure.getActionBy())) {
                    UserId = Closure.getActionBy();
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(UserId);
                    textView_Action_By_Value.setText(Closure.getActionByName());
                    textView_Email_Value.setText(Closure.getActionByEmail());
                }

            }
        }
    }

    /**
     * Binds the wrongly-assigned reason field and marks the reason labels as required.
     */
    private void intiwrongly(View view) {
        edittext_Reason_WronglyAssing = (EditText) view.findViewById(R.id.edittext_Reason_WronglyAssing);
        ReasonID = issue_forward.findViewById(R.id.ReasonID);
        ReasonID.setText(spcl_universalFunctions.setCompulsoryAsterisk(ReasonID.getText().toString()));
        wrongly_Assigned_Reason_label = view.findViewById(R.id.txt_lable_Action_By);
        wrongly_Assigned_Reason_label.setText(spcl_universalFunctions.setCompulsoryAsterisk("Reason"));

    }




    /**
     * Binds the forward form. The inner radio group toggles between the single-user panel and the
     * user-group panel, and the level, function, project, region, vertical and group fields route
     * their clicks to onClick, which opens the matching picker.
     */
    private void intiForword(View view) {
        ll_spclUser = (LinearLayout) view.findViewById(R.id.ll_spclUser);
        spclGroup = (LinearLayout) view.findViewById(R.id.spclGroup);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        // Only these two radio ids change the panels; any other id leaves both panels as they are.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == R.id.radio_btn_Spcl_Group) {
                    ll_spclUser.setVisibility(View.GONE);
                    spclGroup.setVisibility(View.VISIBLE);
                }
                if (i == R.id.radio_btn_SpclUser) {
                    ll_spclUser.setVisibility(View.VISIBLE);
                    spclGroup.setVisibility(View.GONE);
                }

            }
        });
        radio_btn_SpclUser = (RadioButton) view.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_External = (RadioButton) view.findViewById(R.id.radio_btn_External);

        edittext_Reason_Forword = (EditText) view.findViewById(R.id.edittext_Reason_Forword);

        txtview_project_Function = (TextView) view.findViewById(R.id.txtview_project_Function);
        // Required-field labels get their asterisk from the label's own current text.
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));

        textView_Project_Value = (TextView) view.findViewById(R.id.textView_Project_Value);
        rl_project = (RelativeLayout) view.findViewById(R.id.rl_project);
        txtview_Lable_Spacl_Extenal = (TextView) view.findViewById(R.id.txtview_Lable_Spacl_Extenal);

        txt_lable_Action_By = (TextView) view.findViewById(R.id.txt_lable_Action_By);
        txtview_label_Level= (TextView) view.findViewById(R.id.txtview_label_Level);
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        txtview_label_Level.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Level.getText().toString()));


        txtview_label_Function = (TextView) view.findViewById(R.id.txtview_label_Function);
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));

        txview_label_region = (TextView) view.findViewById(R.id.txview_label_region);
        txview_label_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txview_label_region.getText().toString()));

        txtview_Label_Vertical = (TextView) view.findViewById(R.id.txtview_Label_Vertical);
        txtview_Label_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Vertical.getText().toString()));

        txtview_action_by_group = (TextView) view.findViewById(R.id.txtview_action_by_group);
        txtview_action_by_group.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_by_group.getText().toString()));

        textView_Action_By_Value = (TextView) view.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        textView_Level_Value = (TextView) view.findViewById(R.id.textView_Level_Value);
        textView_Fuction_Value = (TextView) view.findViewById(R.id.textView_Fuction_Value);
        textView_Email_Value = (TextView) view.findViewById(R.id.textView_Email_Value);
        textView_Vertical_Value = (TextView) view.findViewById(R.id.textView_Vertical_Value);
        textView_Region_Value = (TextView) view.findViewById(R.id.textView_Region_Value);
        textView_Action_Group_Value = (TextView) view.findViewById(R.id.textView_Action_Group_Value);
        // The same read-only switch as init: when set, the forward fields and the user-type radios
        // are disabled.
        if (CheckBoxAvailability.flag) {
            textView_Action_By_Value.setEnabled(false);
            textView_Email_Value.setEnabled(false);
            textView_Fuction_Value.setEnabled(false);
            textView_Project_Value.setEnabled(false);
            textView_Level_Value.setEnabled(false);
            edittext_Reason_Forword.setEnabled(false);
            textView_Region_Value.setEnabled(false);
            textView_Vertical_Value.setEnabled(false);
            radio_btn_External.setEnabled(false);
            radio_btn_SpclUser.setEnabled(false);
        }
        else {
            textView_Action_By_Value.setEnabled(true);
            textView_Email_Value.setEnabled(true);
            textView_Fuction_Value.setEnabled(true);
            textView_Project_Value.setEnabled(true);
            textView_Level_Value.setEnabled(true);
            edittext_Reason_Forword.setEnabled(true);
            textView_Region_Value.setEnabled(true);
            textView_Vertical_Value.setEnabled(true);
            radio_btn_External.setEnabled(true);
            radio_btn_SpclUser.setEnabled(true);
        }
        textView_Action_Group_Value.setOnClickListener(this);
        textView_Level_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Vertical_Value.setOnClickListener(this);
    }


    /**
     * Binds the resolution panel, prefills the root cause description and name, and wires the
     * date, time and read-more listeners. It reads saerch_issue_deatils_point and
     * spcl_databaseHandler, so both must be set before init calls it.
     */
    private void initResolution(View view) {
        ResolutionNote = (TextView) view.findViewById(R.id.ResolutionNote);
        Resoultiondate = (TextView) view.findViewById(R.id.Resoultiondate);
        edittext_Resolution_Notes = (EditText) view.findViewById(R.id.edittext_Resolution_Notes);
        llMain2 = (LinearLayout) view.findViewById(R.id.llMain2);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
        ImmediateCorrection = (TextView) view.findViewById(R.id.ImmediateCorrection);
        RootCause = (TextView) view.findViewById(R.id.RootCause);
        CorrectiveAction = (TextView) view.findViewById(R.id.CorrectiveAction);
        rootCauseTextCount = (TextView) view.findViewById(R.id.rootCauseTextCount);
        textView_root_cause_Value = (TextView) view.findViewById(R.id.textView_root_cause_Value);
        textView_root_cause_Label = (TextView) view.findViewById(R.id.textView_root_cause_Label);
        textview_Time_lble = (TextView) view.findViewById(R.id.textview_Time_lble);
        rootCauseReadMore = (TextView) view.findViewById(R.id.rootCauseReadMore);
        ll_analysed_root_cause = (LinearLayout) view.findViewById(R.id.ll_analysed_root_cause);
        ll_analysed_root_cause_description = (LinearLayout) view.findViewById(R.id.ll_analysed_root_cause_description);
        textView_root_cause_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_root_cause_Label.getText().toString()));

        edittext_ImmediateCorrection = (EditText) view.findViewById(R.id.edittext_ImmediateCorrection);
        edittext_RootCause = (EditText) view.findViewById(R.id.edittext_RootCause);
        edittext_CorrectiveAction = (EditText) view.findViewById(R.id.edittext_CorrectiveAction);
        etRootCauseDesc = (EditText) view.findViewById(R.id.etRootCauseDesc);

        ResolutionNote.setText(spcl_universalFunctions.setCompulsoryAsterisk(ResolutionNote.getText().toString()));
        ImmediateCorrection.setText(spcl_universalFunctions.setCompulsoryAsterisk(ImmediateCorrection.getText().toString()));
        RootCause.setText(spcl_universalFunctions.setCompulsoryAsterisk(RootCause.getText().toString()));
        CorrectiveAction.setText(spcl_universalFunctions.setCompulsoryAsterisk(CorrectiveAction.getText().toString()));
        Resoultiondate.setText(spcl_universalFunctions.setCompulsoryAsterisk(Resoultiondate.getText().toString()));
        textview_Time_lble.setText(spcl_universalFunctions.setCompulsoryAsterisk(textview_Time_lble.getText().toString()));

        // Scrolling movement lets long text scroll inside these fields.
        edittext_ImmediateCorrection.setMovementMethod(new ScrollingMovementMethod());
        edittext_RootCause.setMovementMethod(new ScrollingMovementMethod());
        edittext_CorrectiveAction.setMovementMethod(new ScrollingMovementMethod());
        edittext_Resolution_Notes.setMovementMethod(new ScrollingMovementMethod());

        textView_Inspection_Start_Date_Value = (TextView) view.findViewById(R.id.textView_Inspection_Start_Date_Value);

        textview_Time = (TextView) view.findViewById(R.id.textview_Time);
        root_cause_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(root_cause_lbl.getText().toString()));
        // The literal "null" from the server is skipped so the field stays empty.
        if (!saerch_issue_deatils_point.getOtherRootCause().equals("null"))
            etRootCauseDesc.setText(saerch_issue_deatils_point.getOtherRootCause());


        // Opens the full root cause description in a dialog titled "Category Description", using
        // the current text of the field.
        rootCauseReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text",etRootCauseDesc.getText().toString());
                bundle.putString("title", "Category Description");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager()," Check");
            }
        });



        // "Other" is the default label; it is replaced only when the local database has a root
        // cause with the stored id under the point's defect.
        textView_root_cause_Value.setText("Other");
        if (saerch_issue_deatils_point.getRootCauseID() != null) {
            if (saerch_issue_deatils_point.getDefectId() != 0) {
                ArrayList<RootCauseDetails> rootCauseDetails = new ArrayList<>();
                // Root causes are read from the local database for the defect, not fetched from
                // the server.
                rootCauseDetails = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCauseDetails_AsPerDefectID(String.valueOf(saerch_issue_deatils_point.getDefectId()));
                for (int i = 0; i < rootCauseDetails.size(); i++) {
                    // The loop does not stop at a match, so if several entries share the id the
                    // last one's name is shown.
                    if (rootCauseDetails.get(i).getRootCauseID().equals(saerch_issue_deatils_point.getRootCauseID())) {
                        textView_root_cause_Value.setText(rootCauseDetails.get(i).getRootCauseName());
                    }
                }
            }
        }

        // The read-only switch also disables the notes, date and time fields.
        if (CheckBoxAvailability.flag) {
            edittext_Resolution_Notes.setEnabled(false);
            textview_Time.setEnabled(false);
            textView_Inspection_Start_Date_Value.setEnabled(false);
            textview_Time.setEnabled(false);
        }
        else {
            edittext_Resolution_Notes.setEnabled(true);
            textview_Time.setEnabled(true);
            textView_Inspection_Start_Date_Value.setEnabled(true);
            textview_Time.setEnabled(true);
        }

        // Time is picked after the date; onTimePick refuses to open until strSelectedDate is set.
        textview_Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onTimePick();
            }
        });
        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDatePicker();
            }
        });
        // Best-practice observations have no root cause analysis, so both root cause sections are
        // hidden.
        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
            ll_analysed_root_cause.setVisibility(View.GONE);
            ll_analysed_root_cause_description.setVisibility(View.GONE);

        } else {
            ll_analysed_root_cause.setVisibility(View.VISIBLE);
            ll_analysed_root_cause_description.setVisibility(View.VISIBLE);

        }


    }
    /**
     * Opens a 24-hour time picker, started at the current time, once a resolution date exists. The
     * pick is stored zero-padded in textview_Time and selectedTimef.
     */
    private void onTimePick() {
        if (!TextUtils.isEmpty(strSelectedDate)) {
            Calendar calendar = Calendar.getInstance();
            // With "HH" the text is already in 24-hour form, so the first five characters give
            // hour and minute; "14:07 PM" gives hour "14" and minute "07".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm a");
            String datetime = simpleDateFormat.format(calendar.getTime());

            Log.e("time", "time " + simpleDateFormat.format(calendar.getTime()));
            Calendar mcurrentTime = Calendar.getInstance();
            String hour = datetime.substring(0, 2);
            String miniet = datetime.substring(3, 5);
            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                    // Pads both parts to two digits: hour 9 and minute 5 become "09:05".
                    String approved = selectedHour < 10 ? "0" + selectedHour : "" + selectedHour;
                    String approved1 = selectedMinute < 10 ? "0" + selectedMinute : "" + selectedMinute;
                    String time = "";
                    time = approved + ":" + approved1;
                    if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(strSelectedDate)) {
                        if (isTimeGreater(saerch_issue_deatils_point.getCreatedDate(), strSelectedDate + "T" + selectedHour + ":" + selectedMinute)) {
                            textview_Time.setText(time);
                            selectedTimef = time;
                        }
                        else {
                            textview_Time.setText(time);
                            selectedTimef = time;
                        }
                    }
                    else {
                        textview_Time.setText(time);
                        selectedTimef = time;
                    }
                }
            }, Integer.parseInt(hour), Integer.parseInt(miniet), true);//Yes 24 hour time
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();

        }
        else {
            // In read-only mode the date field is disabled, so no reminder toast is shown.
            if (!CheckBoxAvailability.flag) {
                new GlobalToast().showToastMessage(getActivity(), "Please Select Date ");
            }

        }
    }


    /**
     * Opens the resolution date picker on the last picked day and limits its range. The latest day
     * allowed is one hour past now. The earliest day depends on the point's creation and
     * complete-by dates, so a resolution can be back-dated by at most a few days.
     */
    private void onDatePicker() {
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("dd/MM/yyyy");
        // calendarTargetDate is set in onCreateView, so this method must not run before that.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate
                .get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH),
                calendarTargetDate.get(Calendar.DAY_OF_MONTH));
        Calendar calender1 = Calendar.getInstance();
        // formateedDate turns the creation timestamp into dd/MM/yyyy; when it matches today only
        // today can be picked.
        if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(simpleDateFormat.format(calender1.getTime()))) {
            int  two=0;
            calender1.add(Calendar.DAY_OF_MONTH, two);
            // 3600000 ms is one hour, so the maximum is the current day.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()+3600000);
            } else {
            // When the complete-by date lies in the future, the earliest day is the creation day
            // if it was fewer than 5 days ago, else 4 days back; created 2 days ago gives today
            // minus 2, created 10 days ago gives today minus 4.
            if (isDateGreater(saerch_issue_deatils_point.getCompleteByDate())){
                int  two=0;
                if (dayDifference(saerch_issue_deatils_point.getCreatedDate())<5){
                    two=(int)dayDifference(saerch_issue_deatils_point.getCreatedDate());
                    two=-two;
                    calender1.add(Calendar.DAY_OF_MONTH, two);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()+3600000);
                }else {
                    two=4;
                    two=-two;
                    calender1.add(Calendar.DAY_OF_MONTH, two);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()+3600000);
                }
            }else {
                // When the complete-by date has passed, the same limit applies for 1 to 4 days
                // since creation; any other difference falls back to 4 days.
                if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5 && dayDifference(saerch_issue_deatils_point.getCreatedDate()) > 0) {
                    int two = (int) dayDifference(saerch_issue_deatils_point.getCreatedDate());
                    two = -two;
                    calender1.add(Calendar.DAY_OF_MONTH, two);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);
                } else {
                    int two = -4;
                    calender1.add(Calendar.DAY_OF_MONTH, two);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()+3600000);
                }
            }
        }
        // The minimum is the shifted calendar moved 10 ms earlier; the picker is then shown.
        datePickerDialog.getDatePicker().setMinDate(calender1.getTimeInMillis()-10);
        datePickerDialog.show();
    }
    /**
     * Marks the wrongly-assigned reason label as required.
     */
    private void init_layout_issue_wrongly_assing(View view) {
        txt_lable_Reason_Wrong = (TextView) view.findViewById(R.id.txt_lable_Reason_Wrong);
        txt_lable_Reason_Wrong.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Reason_Wrong.getText().toString()));
    }
    /**
     * Marks the date/time and resolution-notes labels as required.
     */
    private void init_layout_resolution_info(View view) {
        txtview_label_resolution_notes = (TextView) view.findViewById(R.id.txtview_label_resolution_notes);
        txtview_label_date_time = (TextView) view.findViewById(R.id.txtview_label_date_time);
        txtview_label_date_time.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_date_time.getText().toString()));
        txtview_label_resolution_notes.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_resolution_notes.getText().toString()));
    }



    /**
     * Shows the panel for the chosen outcome. Choosing forward or wrongly assigned blanks the IMS
     * fields and the displayed resolution date and time.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_Forward:
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.VISIBLE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                // Only the displayed date and time text is cleared; strSelectedDate and
                // selectedTimef keep their values.
                edittext_ImmediateCorrection.setText("");
                edittext_RootCause.setText("");
                edittext_CorrectiveAction.setText("");
                textView_Inspection_Start_Date_Value.setText("");
                textview_Time.setText("");
                break;
            // Returning to Resolution does not restore the text cleared by the other two choices.
            case R.id.radio_Resolution:
                layout_resolution_info.setVisibility(View.VISIBLE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                break;
            case R.id.radio_Wrongly_Assigned:
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                edittext_ImmediateCorrection.setText("");
                edittext_RootCause.setText("");
                edittext_CorrectiveAction.setText("");
                textView_Inspection_Start_Date_Value.setText("");
                textview_Time.setText("");
                break;
        }
    }

    /**
     * Single click handler for every view registered with this; each case is keyed by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // In the approve or reject modes this button rejects.
            // approveRejectButtonValidation(true) requires only a remark, and the request goes out
            // with isApproved false. In Propose or AutoApproval mode it is a Cancel button that
            // leaves the screen.
            case R.id.CancelOrRejectBtn:
                if (!isProposeCompletedBydate && !isReviseCompletedBydate) {
                    if (approveRejectButtonValidation(true)) {
                        JSONObject jsonObject = getApproveRejectRequest(false);
                        new SaveRevisedOrProposedDate().getApproveReject(getActivity(), jsonObject, listner);
                    }
                } else {
                    getActivity().onBackPressed();
                    // Cancel also clears the shared flag that a pending-overwrite confirmation may
                    // have raised.
                    Constants.dateIssue = false;
                }
                break;
            case R.id.PendingReqNoteLayout:
                // ignore repeated taps within half a second
                long now = System.currentTimeMillis();
                // With a 500 ms interval, taps at 1000 ms and 1300 ms open the sheet once, and a
                // tap at 1600 ms opens it again; lastClickTime moves only on accepted taps.
                if (now - lastClickTime > DEBOUNCE_INTERVAL) {
                    showBottomSheetDialog(letestRequestdata);
                    lastClickTime = now;
                }
                break;
            // Propose date picker. It starts on the last picked day, and updateLabel rejects
            // today's date.
            case R.id.ProposedOrReviseCompletedByDateValue:
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        updateLabel(ProposedOrReviseCompletedByDateValue);
                    }
                }, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // The minimum is one millisecond past now, which keeps past days out; today is
                // refused later by updateLabel.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() + 1);
                datePickerDialog.show();
                break;
            // Revise date picker for the approve flow, sharing myCalendar with the propose picker.
            case R.id.ReviseCompletedByDateValue:
                DatePickerDialog datePickerDialogRevise = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        updateLabel(ReviseCompletedByDateValue);
                    }
                }, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Past days are blocked; updateLabel rejects today.
                datePickerDialogRevise.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialogRevise.show();
                break;
            // Save or Approve, depending on mode. Propose validates and either asks to overwrite a
            // pending request or posts directly. AutoApproval validates with revise wording and
            // posts with IsReviced true. Every other mode approves the pending request.
            case R.id.SaveOrApproveBtn:
                if (isProposeCompletedBydate) {
                    if (saveCancelButtonValidation(false)) {
                        // A pending request exists, so the user confirms before it is replaced;
                        // the post then happens inside showBackBottomSheetDialog.
                        if (havePendingReq) {
                            showBackBottomSheetDialog();
                        } else {
                            JSONObject jsonObject = getRequestForProposedOrRevisedCompletedByDate(false);

                            new SaveRevisedOrProposedDate().saveReviseOrProposedDate(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), jsonObject, listner);
                        }
                    }
                } else if (isReviseCompletedBydate) {
                    // true selects the revise wording in validation messages and the "Revised" log
                    // line in the request builder.
                    if (saveCancelButtonValidation(true)) {
                        JSONObject jsonObject = getRequestForProposedOrRevisedCompletedByDate(true);

                        new SaveRevisedOrProposedDate().saveReviseOrProposedDate(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), jsonObject, listner);
                    }
                } else {
                    // Approval needs both a revise date and a remark.
                    if (approveRejectButtonValidation(false)) {
                        JSONObject jsonObject = getApproveRejectRequest(true);
                        new SaveRevisedOrProposedDate().getApproveReject(getActivity(), jsonObject, listner);
                    }
                }
                break;
            // Both save buttons run the same validation and submit path for the checked outcome.
            case R.id.button_Save_Issue:
            case R.id.tv_saveResolation:
                onCheckvalidation();
                break;

            // The action-by user list needs a connection.
            case R.id.textView_Action_By_Value:
                if (checkConnection(getActivity())) {
                    new ActionByUserList().show(getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            // The user group sheet needs a connection; a group chosen there is shown by
            // onActivityResult under 909.
            case R.id.textView_Action_Group_Value:
                if (checkConnection(getActivity())) {
                    new Action_By_User_Group_Bottomsheet().show(getChildFragmentManager(), "");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            // Before opening the function picker, check marks on the cascading list are rebuilt
            // from selected_Function. Every item is unchecked, then each listed key is checked:
            // "3,7" checks keys 3 and 7. Nothing opens while the cascading list is empty.
            case R.id.textView_Fuction_Value:
                if (listFuction_casated.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Function)) {
                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                        // String.split drops trailing empty strings, so a trailing comma such as
                        // "3,7," still yields two keys.
                        if (selected_Function.contains(",")) {
                            String[] split = selected_Function.split(",");
                            for (int i = 0; i < split.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(split[i]) == listFuction_casated.get(j).getKey()) {
                                        listFuction_casated.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listFuction_casated.size(); j++) {
                                if (Integer.parseInt(selected_Function) == listFuction_casated.get(j).getKey()) {
                                    listFuction_casated.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                    }
                    // The picker gets the cascading list itself, so the check flags set here are
                    // what it shows.
                    Function_Bottomsheet function_bottomsheet = new Function_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Fuction", listFuction_casated);
                    function_bottomsheet.setArguments(bundle);
                    function_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            // Levels load only after an action-by user is chosen, so an empty list means no user
            // yet, hence the message.
            case R.id.textView_Level_Value:
                if (listLevelon.size() > 0) {
                    Project_Level_Bottomsheet level_bottomsheet = new Project_Level_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Level", listLevelon);
                    level_bottomsheet.setArguments(bundle);
                    level_bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Action By is mandatory field.");
                }
                break;
            // Same check-mark rebuild as functions, from selected_Project over the cascading
            // project list.
            case R.id.textView_Project_Value:
                if (listCascading_Project.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Project)) {
                        for (int i = 0; i < listCascading_Project.size(); i++) {
                            listCascading_Project.get(i).setCheck(false);
                        }
                        if (selected_Project.contains(",")) {
                            String[] split = selected_Project.split(",");
                            for (int i = 0; i < split.length; i++) {
                                for (int j = 0; j < listCascading_Project.size(); j++) {
                                    if (Integer.parseInt(split[i]) == listCascading_Project.get(j).getKey()) {
                                        listCascading_Project.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Project.size(); j++) {
                                if (Integer.parseInt(selected_Project) == listCascading_Project.get(j).getKey()) {
                                    listCascading_Project.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listCascading_Project.size(); i++) {
                            listCascading_Project.get(i).setCheck(false);
                        }
                    }
                    Assigned_Project_Bottomsheet project_bottomsheet = new Assigned_Project_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Project);
                    project_bottomsheet.setArguments(bundle);
                    project_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            // Same check-mark rebuild, from selected_Region over the cascading region list.
            case R.id.textView_Region_Value:
                if (listCascading_Region.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Region)) {
                        for (int i = 0; i < listCascading_Region.size(); i++) {
                            listCascading_Region.get(i).setCheck(false);
                        }
                        if (selected_Region.contains(",")) {
                            String[] split = selected_Region.split(",");
                            for (int i = 0; i < split.length; i++) {
                                for (int j = 0; j < listCascading_Region.size(); j++) {
                                    if (Integer.parseInt(split[i]) == listCascading_Region.get(j).getKey()) {
                                        listCascading_Region.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Region.size(); j++) {
                                if (Integer.parseInt(selected_Region) == listCascading_Region.get(j).getKey()) {
                                    listCascading_Region.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listCascading_Region.size(); i++) {
                            listCascading_Region.get(i).setCheck(false);
                        }
                    }
                    Region_bottomsheet region_bottomsheet = new Region_bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Region);
                    region_bottomsheet.setArguments(bundle);
                    region_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            // Same check-mark rebuild, from selected_Vertical over the cascading vertical list.
            case R.id.textView_Vertical_Value:
                if (listCascading_Vertical.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Vertical)) {
                        for (int i = 0; i < listCascading_Vertical.size(); i++) {
                            listCascading_Vertical.get(i).setCheck(false);
                        }
                        if (selected_Vertical.contains(",")) {
                            String[] split = selected_Vertical.split(",");
                            for (int i = 0; i < split.length; i++) {
                                for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                    if (Integer.parseInt(split[i]) == listCascading_Vertical.get(j).getKey()) {
                                        listCascading_Vertical.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                if (Integer.parseInt(selected_Vertical) == listCascading_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listCascading_Vertical.size(); i++) {
                            listCascading_Vertical.get(i).setCheck(false);
                        }
                    }

                    Vertical_Bottomsheet vertical_bottomsheet = new Vertical_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Vertical);
                    vertical_bottomsheet.setArguments(bundle);
                    vertical_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            // Both best-practice buttons run the same validation; isApprove tells it which status
            // and message to use.
            case R.id.tv_approveBestPracticeResolation:
                isApprove = true;
                onClickBest_Practice_Validation();
                break;
            case R.id.tv_rejectBestPracticeResolation:
                isApprove = false;
                onClickBest_Practice_Validation();
                break;
        }
    }

    /**
     * Shows the best-practice confirmation sheet. Confirming comes back through
     * discardTransaction, which submits the closure.
     */
    private void showBottomPopup(String body, boolean withOptions, Update_Issue_Point_Closure action_point) {
        // The fragment passes itself as the callback, and the sheet carries the prepared closure
        // so it can hand it back.
        IPO_Best_Practice_ApproveReject_Bottomsheet cancel_bottomSheet = new IPO_Best_Practice_ApproveReject_Bottomsheet(getContext(), this, "Yes", action_point);

        Bundle bundle = new Bundle();
        bundle.putString("Heading", body);
        bundle.putString("Title", "Confirm !");
        cancel_bottomSheet.setArguments(bundle);
        cancel_bottomSheet.show(getChildFragmentManager(), "");
    }

    /**
     * Builds the propose/revise body. The same date and reason fill both the proposed and the
     * revised sub-objects, with the reason sent as RequestReason and again as ActionTakenRemark;
     * IsReviced only changes the log line. A JSON error is logged and the partly built object is
     * still returned.
     */
    private JSONObject getRequestForProposedOrRevisedCompletedByDate(boolean IsReviced) {
        JSONObject objMain = new JSONObject();
        try {
            objMain.put("ActionPointId", saerch_issue_deatils_point.getActionPointId());
            JSONObject objUpdateGroup1 = new JSONObject();
            // The previous date is read from the displayed current complete-by value, not from the
            // point object.
            objUpdateGroup1.put("PreviousCompleteByDate", currentCompletedByDateValue.getText().toString().trim());
            objUpdateGroup1.put("ProposedCompleteByDate", ProposedOrReviseCompletedByDateValue.getText().toString().trim());
            objUpdateGroup1.put("RequestReason", edit_Reason.getText().toString().trim());
            // Root cause id and description come from the shared point, where the root cause
            // picker and description watcher store them.
            objUpdateGroup1.put("AnalysedRootCauseId", saerch_issue_deatils_point.getRootCauseId());
            objUpdateGroup1.put("AnalysedRootCauseDescription", saerch_issue_deatils_point.getOtherRootCause());

            objMain.put("CompleteByDateProposedDetails", objUpdateGroup1);
            JSONObject objUpdateGroup2 = new JSONObject();
            objUpdateGroup2.put("ActionTakenRemark", edit_Reason.getText().toString().trim());
            objUpdateGroup2.put("RevisedCompleteByDate", ProposedOrReviseCompletedByDateValue.getText().toString().trim());
            objMain.put("CompleteByDateRevisedDetails", objUpdateGroup2);

            // Null unless displayDesign ran in Propose or AutoApproval mode.
            objMain.put("ProposeOrReviseAccess", ProposeOrReviseAccess);

            if (IsReviced) {
                System.out.println("#@ Revised Completed by data : " + objMain.toString());
            } else {
                System.out.println("#@ Proposed Completed by data : " + objMain.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return objMain;
    }

    /**
     * Builds the approve or reject body for the pending request. An approval carries the revise
     * date from the date tab; a rejection carries none.
     */
    public JSONObject getApproveRejectRequest(boolean IsApprove) {
        JSONObject objMain = new JSONObject();
        try {
            objMain.put("actionPointId", saerch_issue_deatils_point.getActionPointId());
            // 0 when no pending request id has arrived.
            objMain.put("completeByDateChangeRequestId", CompleteByDateChangeRequestId);
            if (IsApprove) {
                objMain.put("isApproved", true);
            } else {
                objMain.put("isApproved", false);
            }
            objMain.put("userId", Constants.USER_ID);
            JSONObject objRevised = new JSONObject();
            // org.json removes a key when its value is put as null, so ActionTakenBy,
            // ActionTakenByName, ActionTakenAs, ApprovedDifferenceDays and a rejected
            // RevisedCompleteByDate are left out of the body entirely.
            objRevised.put("ActionTakenBy", null);
            objRevised.put("ActionTakenByName", null);
            objRevised.put("ActionTakenRemark", edit_Remark.getText().toString().trim());
            objRevised.put("ActionTakenAs", null);
            if (IsApprove) {
                objRevised.put("RevisedCompleteByDate", ReviseCompletedByDateValue.getText().toString().trim());
            } else {
                objRevised.put("RevisedCompleteByDate", null);
            }

            objRevised.put("ApprovedDifferenceDays", null);
            objMain.put("revisedDetails", objRevised);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return objMain;
    }

    /**
     * Writes the picked day from myCalendar into the given field as dd/MM/yyyy, unless it equals
     * currentDate. For today's date the field keeps its old text and a mode-specific toast is
     * shown.
     */
    private void updateLabel(TextView labelDate) {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // currentDate is taken when the fragment object is built, so a screen kept open past
        // midnight compares against the older day.
        if (!sdf.format(myCalendar.getTime()).equals(currentDate)) {
            labelDate.setText(sdf.format(myCalendar.getTime()));
        } else {
            // Messages follow the date mode; in a mode none of these flags covers, the pick is
            // dropped silently.
            if (isReviseCompletedBydate) {
                toastMsg("Revise complete by date should be greater than today's date.");
            } else if (isProposeCompletedBydate) {
                toastMsg("Propose complete by date should be greater than today's date.");
            } else if (isFromApproveOnlyFromPending || isFromRejectOnlyFromPending || isProposeCompletedBydateWithApproveReject) {
                toastMsg("Revise complete by date should be greater than today's date.");
            }
        }
    }







    /**
     * Checks the propose/revise form: a date first, then a reason, with a toast for the first gap.
     * The flag changes only the wording of the date message.
     */
    public boolean saveCancelButtonValidation(boolean flag) {
        String Proposed_Rivise_Date, Remark;

        Proposed_Rivise_Date = ProposedOrReviseCompletedByDateValue.getText().toString().trim();
        Remark = edit_Reason.getText().toString().trim();

        // Both values are trimmed, so whitespace alone counts as empty.
        if (!Proposed_Rivise_Date.isEmpty()) {
            if (!Remark.isEmpty()) {
                return true;
            } else {
                toastMsg("Reason is a mandatory.");
                return false;
            }

        } else {
            if (flag)
                toastMsg("Revise complete by date is a mandatory field.");
            else toastMsg("Propose Complete By Date is a mandatory.");

            return false;
        }
    }

    /**
     * Checks the approve/reject form. A remark is always required; the revise date is required
     * only when flag is false, as for Approve. Reject passes true and skips the date check.
     */
    public boolean approveRejectButtonValidation(boolean flag) {
        String Revised_By_Date, Remark;

        Revised_By_Date = ReviseCompletedByDateValue.getText().toString().trim();
        Remark = edit_Remark.getText().toString().trim();

        if (!Revised_By_Date.isEmpty() || flag) {
            if (!Remark.isEmpty()) {
                return true;
            } else {
                toastMsg("Remark is a mandatory.");
                return false;
            }

        } else {
            toastMsg("Revise complete by date is a mandatory field.");
            return false;
        }
    }

    /**
     * Body for the request-details call, built from the action point id, the change request id and
     * the user id.
     */
    public JSONObject getJsonReq() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ActionPointId", saerch_issue_deatils_point.getActionPointId());
            jsonObject.put("isFromRequestsScreen", true);
            jsonObject.put("CompleteByDateChangeRequestId", CompleteByDateChangeRequestId);
            jsonObject.put("userId", Constants.USER_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    /**
     * Fills the date tab with a pending request's details.
     */
    @Override
    public void getDisplayDetailsCallback(DisplayDialogDetailsModel model) {
        currentCompletedByDateValue.setText(model.getPreviousCompleteByDate());
        // displayDesign runs between the writes, so the labels, enabled state and colours for the
        // mode are set before the proposed date and reason are filled.
        displayDesign();
        ProposedOrReviseCompletedByDateValue.setText(model.getProposedCompleteByDate());
        edit_Reason.setText(model.getRequestReason());

    }

    /**
     * Starts the chain that fills the date tab: this lookup returns the pending request id to
     * onGetRequestId, which fetches the details that arrive in getDisplayDetailsCallback.
     */
    private void getPendingRequestId(int actionPointId) {

        String encrypedActionPointid = spcl_universalFunctions.getEncryptedID(String.valueOf(actionPointId));
        System.out.println("#@ Action point Id : " + actionPointId + " : " + encrypedActionPointid);
        // The action point id is sent encrypted.
        new DisplayDialogDetailsAsync().getPendingReqId(getActivity(), encrypedActionPointid, this);
    }

    /**
     * Acts only when the server reports a pending request; otherwise the date tab keeps what other
     * callbacks have set.
     */
    @Override
    public void onGetRequestId(int requestId, boolean isPending) {
        if (isPending) {
            CompleteByDateChangeRequestId = requestId;
            displayDetailApi();
        }
    }

    /**
     * Needs CompleteByDateChangeRequestId, so it runs only after onGetRequestId has stored it.
     */
    private void displayDetailApi() {
        JSONObject jsonObject = getJsonReq();
        new DisplayDialogDetailsAsync().getDisplayDetails(getActivity(), jsonObject, this);
    }

    /**
     * Builds and shows the pending request tooltip sheet, expanded. Only a request whose status is
     * Pending gets its labels and values filled; for other statuses the sheet shows the layout's
     * own text.
     */
    private void showBottomSheetDialog(LetestRequestModel model) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
        dialog.setContentView(R.layout.tooltip_for_pending_layout);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // Forces the sheet fully open instead of the collapsed peek height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        initBottomSheet(dialog);
        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));

        dismissDialog.setOnClickListener(view -> dialog.dismiss());

        // Toggles the expiry remark between one line and 100 lines, flipping the link text each
        // time.
        expiredOn_read_more_lbl.setOnClickListener(view -> {
            if (expiredOn_read_more_lbl.getText().toString().equals("Read More")) {
                expiredOn_remark_Value.setMaxLines(100);
                expiredOn_read_more_lbl.setText("Read Less");
            } else {
                expiredOn_remark_Value.setMaxLines(1);
                expiredOn_read_more_lbl.setText("Read More");
            }
        });

        // Toggles the reason between two lines and 100 lines; showReadMore below hides the link
        // when two lines are enough.
        read_more_lbl.setOnClickListener(view -> {
            if (read_more_lbl.getText().toString().equals("Read More")) {
                ReasonOrRemark_Value.setMaxLines(100);
                read_more_lbl.setText("Read Less");
            } else {
                ReasonOrRemark_Value.setMaxLines(2);
                read_more_lbl.setText("Read More");
            }
        });

        // The status is compared case-insensitively; the second-panel rows are hidden because a
        // pending request has no approval or expiry yet.
        if (model.getRequestStatus().equalsIgnoreCase("Pending")) {
            // Visibility Of Layout
            Divider.setVisibility(View.GONE);
            expiredOrRejectedOnLayout.setVisibility(View.GONE);
            ApprovedOrRejectedByLayout.setVisibility(View.GONE);
            ReviseCompletedByDateDialogLayout.setVisibility(View.GONE);
            DiffrenceDate_secondPanelLayout.setVisibility(View.GONE);
            Remark_SecondPanalLayout.setVisibility(View.GONE);

            // Set Label On Proparty
            RequestedByOrApprovedBy_lbl.setText("Requested By: ");
            ApproveOrRequestOn_lbl.setText("Requested On: ");
            PreviousCompletedByDate_lbl.setText("Previous Complete By Date: ");
            ProposeOrReviseCompletedByDate_lbl.setText("Proposed Complete By Date: ");
            DiffrenceDate_lbl.setText("Difference Days: ");
            ReasonOrRemark_lbl.setText("Reason: ");

            //Set Value On Proparty
            issueNo_Value.setText(model.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(model.getActionByName());
            ApproveOrRequestOn_Value.setText(model.getRequestedOnDateString());
            PreviousCompletedByDate_Value.setText(model.getPreviousCompleteByDateString());
            ProposeOrReviseCompletedByDate_Value.setText(model.getProposedCompleteByDateString());
            // The difference is shown as a signed day count; 5 becomes "+5 Days".
            DiffrenceDate_Value.setText("+" + model.getProposedDifferanceDays() + " Days");
            ReasonOrRemark_Value.setText(model.getRequestReason());
            // Line count is known only after layout, so showReadMore waits for the first pre-draw.
            showReadMore(ReasonOrRemark_Value, read_more_lbl);
            Status_Value.setText("Pending");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Pending)));
        }
        dialog.show();
    }

    /**
     * Binds the sheet fields from the given dialog and tints the links, issue number and close
     * icon with the theme colour. Every new sheet needs this call, since the fields would
     * otherwise point into the last dialog.
     */
    private void initBottomSheet(BottomSheetDialog dialog) {
        /************************************ Initialization Start ****************************************/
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
        // The dialog's own ReviseCompletedByDateLayout is bound to a separate field so the date
        // tab's layout of the same id is left untouched.
        ReviseCompletedByDateDialogLayout = dialog.findViewById(R.id.ReviseCompletedByDateLayout);
        Remark_SecondPanalLayout = dialog.findViewById(R.id.Remark_SecondPanalLayout);
        DiffrenceDate_secondPanelLayout = dialog.findViewById(R.id.DiffrenceDate_secondPanelLayout);

        Divider = dialog.findViewById(R.id.Divider);

        read_more_lbl = dialog.findViewById(R.id.read_more_lbl);
        expiredOn_read_more_lbl = dialog.findViewById(R.id.expiredOn_read_more_lbl);
        dismissDialog = dialog.findViewById(R.id.dismissDialog);
        /*********************************Initilization End ***********************************************************/



        /********************************* Color Theme ***********************************************/
        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        issueNo_Value.setTextColor(Color.parseColor(colorTheme));
        dismissDialog.setColorFilter(Color.parseColor(colorTheme));
    }




    /**
     * Sets labels, button text, visibility and editability of the date tab for the current mode.
     * The branches are tested in order: propose, auto-approved revise, approve or reject, approve
     * only, and reject only as the final fallback.
     */
    private void displayDesign() {
        // Propose mode: the proposed date and reason are editable and there is no remark. The
        // pending note appears only when a pending request exists.
        if (isProposeCompletedBydate) {
            //isproposedcomplete >> existing pending request >> disable approve || reject

            currentCompletedByDateLbl.setText(getString(R.string.CurrentCompleteByDate));
            ProposedOrReviseCompletedByDateLbl.setText(Html.fromHtml(getString(R.string.ProposCompleted)));
            ReasonLbl.setText(Html.fromHtml(getString(R.string.Reason)));
            SaveOrApproveBtn.setText(getString(R.string.Save));
            CancelOrRejectBtn.setText(getString(R.string.Cancel));
            ReviseCompletedByDateLayout.setVisibility(View.GONE);
            RemarkLbl.setVisibility(View.GONE);
            ll_edit_Remark.setVisibility(View.GONE);
            edit_Remark.setVisibility(View.GONE);

            ProposedOrReviseCompletedByDateValue.setEnabled(true);//enable propose date fields
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            edit_Reason.setTextColor(getResources().getColor(R.color.black));
            if (havePendingReq) {//show >> propose with pending request
                PendingReqNoteLayout.setVisibility(View.VISIBLE);
            } else {//without pending request
                PendingReqNoteLayout.setVisibility(View.GONE);
            }
            // Sent back as ProposeOrReviseAccess with the request.
            ProposeOrReviseAccess = "Propose";
        } else if (isReviseCompletedBydate) {
            // Revise mode with auto approval shows a reason counter and never a pending note.
            txt_agenda_count_meet.setVisibility(View.VISIBLE);

            // Each pass through this branch adds another watcher; they all write the same counter
            // text.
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

            ProposedOrReviseCompletedByDateValue.setEnabled(true);//enable propose date fields
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            edit_Reason.setTextColor(getResources().getColor(R.color.black));

            // The revised date applies directly, with no approver step.
            ProposeOrReviseAccess = "AutoApproval";
        } else if (isProposeCompletedBydateWithApproveReject) {
            //isproposedcomplete >> existing pending request >> to approve or reject

            currentCompletedByDateLbl.setText(getString(R.string.CurrentCompleteByDate));
            // Approve or reject mode: the proposed date and reason are shown read-only, and the
            // approver enters a revise date and a remark.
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

            // These fields are display-only in this mode.
            ProposedOrReviseCompletedByDateValue.setEnabled(false);//disable propose date fields and reason
            edit_Reason.setEnabled(false);//disable propose date fields and reason
            edit_Reason.setTextColor(getResources().getColor(R.color.gray));//disable propose date fields and reason
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            edit_Remark.setTextColor(getResources().getColor(R.color.black));
            ReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));
        } else if (isFromApproveOnlyFromPending) {
            // Approve-only mode: like approve or reject, but without a Reject button.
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
            // Hiding the button removes the reject path in this mode.
            CancelOrRejectBtn.setVisibility(View.GONE);

            ProposedOrReviseCompletedByDateValue.setEnabled(false);//disable propose date fields and reason
            edit_Reason.setEnabled(false);
            edit_Reason.setTextColor(getResources().getColor(R.color.gray));
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));//current date label and val
            edit_Remark.setTextColor(getResources().getColor(R.color.black));//remark val
            ReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));//revise date fields val

        } else {
            // Fallback for no access flag: Save and the revise date are hidden, so Reject with a
            // remark is the only action.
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

            // Made visible above and hidden again here, so the last call decides.
            ReviseCompletedByDateLayout.setVisibility(View.GONE);//no action on propose or revise date
            SaveOrApproveBtn.setVisibility(View.GONE);
            CancelOrRejectBtn.setText(getString(R.string.Reject));

            ProposedOrReviseCompletedByDateValue.setEnabled(false);//disable propose date fields and reason
            edit_Reason.setEnabled(false);
            edit_Reason.setTextColor(getResources().getColor(R.color.gray));
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));//current date label and val
            edit_Remark.setTextColor(getResources().getColor(R.color.black));//remark val
            ReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));//revise date fields val
        }

    }

    /**
     * Shows the reason length out of 1000 below the reason field.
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
            public void afterTextChanged(Editable editable) {
                // A null Editable counts as 0 characters.
                int count = 0;
                if (editable != null) {
                    count = editable.length();
                }
                // "12/1000" after twelve characters.
                txt_agenda_count_meet.setText(count + "/1000");
            }
        });
    }

    /**
     * Receives the latest complete-by change request and fills the date tab. With a request object
     * it records the id and the pending state, then redraws the tab. Without one it falls back to
     * the date captured at creation.
     */
    @Override
    public void getLetestRequestDetails(LetestRequestModel letestRequestdata, boolean isHavingCompleteByDateChangeRequesObject) {
        // Without a request object, letestRequestdata keeps its previous value.
        if (isHavingCompleteByDateChangeRequesObject) {
            this.letestRequestdata = letestRequestdata;
            CompleteByDateChangeRequestId = letestRequestdata.getCompleteByDateChangeRequestId();

            currentCompletedByDateValue.setText(letestRequestdata.getCurrentCompleteByDateString());

            // A pending request matters only in Propose mode, where saving will replace it; in
            // every other mode the flag is cleared.
            if (isProposeCompletedBydate && letestRequestdata.getRequestStatus().equalsIgnoreCase("Pending")) {//pending request
                havePendingReq = true;
            } else {
                havePendingReq = false;
            }

            // Runs after havePendingReq is set, because displayDesign decides from it whether the
            // pending note is shown.
            displayDesign();

            // In the approval modes the proposal under review fills the read-only fields.
            if (isProposeCompletedBydateWithApproveReject || isFromApproveOnlyFromPending || isFromRejectOnlyFromPending) {
                ProposedOrReviseCompletedByDateValue.setText(letestRequestdata.getProposedCompleteByDateString());
                edit_Reason.setText(letestRequestdata.getRequestReason());
            }
        } else {
            // No change request exists, so the current complete-by date is the one captured at
            // creation.
            currentCompletedByDateValue.setText(PreviousCompletByDate);
            displayDesign();
        }

    }

    /**
     * Caps briefTextView at two lines and shows fullTextView, the "Read More" link, only when the
     * text needs more.
     */
    public void showReadMore(TextView briefTextView, TextView fullTextView) {
        briefTextView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes this run once; getLineCount is
                        // meaningful only after layout.
                        briefTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                        // A three-line reason keeps the link and is cut to two lines; a two-line
                        // reason hides the link.
                        if (briefTextView.getLineCount() <= 2) {
                            fullTextView.setVisibility(View.GONE);
                            briefTextView.setMaxLines(2);
                        } else {
                            fullTextView.setVisibility(View.VISIBLE);
                            briefTextView.setMaxLines(2);
                        }
                        // Returning true lets the pending draw go ahead.
                        return true;
                    }
                });
    }


    /**
     * Asks before a new proposal replaces the pending one. Yes posts the same propose body as the
     * direct path; Cancel only closes the sheet.
     */
    public void showBackBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.propose_complete_by_bottomsheet);
        // Opens the sheet fully expanded.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);

        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Alert");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the post starts; the loader and result handling belong
                // to the save call and listner.
                bottomSheetDialog.dismiss();

                // Raised before posting and cleared by listner on success, or by Cancel on the
                // date tab.
                Constants.dateIssue = true;

                // false marks this as a propose request in the builder's log line.
                JSONObject mainObj = getRequestForProposedOrRevisedCompletedByDate(false);

                new SaveRevisedOrProposedDate().saveReviseOrProposedDate(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), mainObj, listner);
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Validates the checked outcome and submits it. Each branch shows a toast for the first
     * missing value. A complete form becomes an Update_Issue_Point_Closure passed to
     * onNextScreenCall. The three branches test different radio ids, so at most one runs per call.
     */
    private void onCheckvalidation() {
        Update_Issue_Point_Closure update_issue_point_closure = new Update_Issue_Point_Closure();
        // Resolution. Without a meeting type and sub-type only notes and a date are needed; with
        // both present the root cause path below applies.
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Resolution) {
            // Any missing meeting name selects the short form.
            if (saerch_issue_deatils_point == null || saerch_issue_deatils_point.getMeetingTypeName() == null || saerch_issue_deatils_point.getMeetingSubTypeName() == null) {
                if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                    if (!TextUtils.isEmpty(strSelectedDate)) {
                        update_issue_point_closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                        update_issue_point_closure.setResolutionDate(strSelectedDate);
                        update_issue_point_closure.setResolutionTime(selectedTimef);
                        update_issue_point_closure.setResolvedPoint(true);
                        update_issue_point_closure.request_Update(update_issue_point_closure);
                        onNextScreenCall(update_issue_point_closure);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");

                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), " Please Enter Resolution Note ");

                }
            } else {
                // Always true here, because isResolationCombyByDate is not reassigned in this
                // class.
                if (!isResolationCombyByDate) {
                    if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                        // The root cause checked here is the point's stored value, not the text of
                        // the IMS root cause field.
                        if (!TextUtils.isEmpty(saerch_issue_deatils_point.getRootCause().toString())) {
                            if (!TextUtils.isEmpty(etRootCauseDesc.getText().toString())) {
                                if (!TextUtils.isEmpty(strSelectedDate)) {
                                    // The time is checked through the displayed text, while the
                                    // closure receives selectedTimef.
                                    if (!TextUtils.isEmpty(textview_Time.getText().toString().trim())) {
                                        update_issue_point_closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                                        update_issue_point_closure.setImmediateCorrection(edittext_ImmediateCorrection.getText().toString());
                                        update_issue_point_closure.setRootCasue(edittext_RootCause.getText().toString());
                                        update_issue_point_closure.setCorrectiveAction(edittext_CorrectiveAction.getText().toString());
                                        update_issue_point_closure.setResolutionDate(strSelectedDate);
                                        update_issue_point_closure.setResolutionTime(selectedTimef);
                                        update_issue_point_closure.setResolvedPoint(true);
                                        update_issue_point_closure.request_Update(update_issue_point_closure);
                                        onNextScreenCall(update_issue_point_closure);

                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), " Please Select Time ");

                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                                }


                            } else {
                                new GlobalToast().showToastMessage(getActivity(), " Please Enter Root case Description ");

                            }


                        } else {
                            new GlobalToast().showToastMessage(getActivity(), " Please Enter Root Cause ");
                        }

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), " Please Enter Resolation Note ");
                    }
                } else {
                    // Short form: notes and a date only; the time is passed as it stands.
                    if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                        if (!TextUtils.isEmpty(strSelectedDate)) {
                            update_issue_point_closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                            update_issue_point_closure.setResolutionDate(strSelectedDate);
                            update_issue_point_closure.setResolutionTime(selectedTimef);
                            update_issue_point_closure.setResolvedPoint(true);
                            update_issue_point_closure.request_Update(update_issue_point_closure);
                            onNextScreenCall(update_issue_point_closure);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");

                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), " Please Enter Resolution Note ");

                    }

                }

            }
        }
        // Forward: only the single-user option is validated and submitted here; with the
        // user-group option nothing is sent.
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Forward) {


            if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {

                // UserId holds the logged-in user's encrypted id until an assignment response
                // replaces it, so this check is met before any user is chosen.
                if (!TextUtils.isEmpty(UserId)) {
                    // checkProjectVal waives the project for Corporate and Region levels.
                    if (!TextUtils.isEmpty(selected_Function)) { if (checkProjectVal()) {
                        if (!TextUtils.isEmpty(selected_Region)) {
                            if (!TextUtils.isEmpty(selected_Vertical)) {
                                if (!TextUtils.isEmpty(edittext_Reason_Forword.getText().toString())) {

                                    update_issue_point_closure.setReason(edittext_Reason_Forword.getText().toString());
                                    update_issue_point_closure.setForwardPoint(true);
                                    update_issue_point_closure.setSPCPLEmployee(true);
                                    update_issue_point_closure.setActionBy(UserId);
                                    update_issue_point_closure.setActionByEmail(textView_Email_Value.getText().toString());
                                    update_issue_point_closure.setActionByName(textView_Action_By_Value.getText().toString());

                                    // Ids travel as the comma-joined strings the pickers built.
                                    update_issue_point_closure.setLevelId(selected_Level);
                                    update_issue_point_closure.setFunctionIdsArray(selected_Function);
                                    update_issue_point_closure.setProjectIdsArray(selected_Project);
                                    update_issue_point_closure.setRegionIdsArray(selected_Region);
                                    update_issue_point_closure.setVerticalIdsArray(selected_Vertical);

                                    // The full and cascading lists go along with the closure, with
                                    // the selected ids.
                                    update_issue_point_closure.setList_Verticals(list_Vertical);
                                    update_issue_point_closure.setListCascading_Verticals(listCascading_Vertical);
                                    update_issue_point_closure.setList_Regions(list_Region);
                                    update_issue_point_closure.setListCascading_Regions(listCascading_Region);
                                    update_issue_point_closure.setList_Projects(list_Project);
                                    update_issue_point_closure.setListCascading_Projects(listCascading_Project);
                                    update_issue_point_closure.setListFuctions(listFuction);
                                    update_issue_point_closure.setListFuction_casateds(listFuction_casated);
                                    update_issue_point_closure.setListLevels(listLevelon);

                                    // Builds the request inside the closure before sending; the
                                    // closure is then filled with the point ids and posted by
                                    // onNextScreenCall.
                                    update_issue_point_closure.request_Update(update_issue_point_closure);
                                    onNextScreenCall(update_issue_point_closure);
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), " Please Enter Reason ");


                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), "Vertical is mandatory field.");

                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), "Region is mandatory field.");

                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Project is mandatory field.");

                    }

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Function is mandatory field.");

                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Action By is mandatory field.");

                }

            }
        }
        // Wrongly assigned needs only a reason.
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Wrongly_Assigned) {
            if (!TextUtils.isEmpty(edittext_Reason_WronglyAssing.getText().toString())) {

                update_issue_point_closure.setReason(edittext_Reason_WronglyAssing.getText().toString());
                update_issue_point_closure.setWronglyAssignedPoint(true);

                update_issue_point_closure.request_Update(update_issue_point_closure);
                onNextScreenCall(update_issue_point_closure);
            } else {
                new GlobalToast().showToastMessage(getActivity(), " Please Enter Reason ");

            }
        }
    }














    /**
     * Adds the point ids from the shared point and posts the closure when online, with the loader
     * shown. The response arrives in onIssue.
     */
    private void onNextScreenCall(Update_Issue_Point_Closure update_issue_point_closur) {

        // The closure always takes the ids of the point this screen was opened for.
        update_issue_point_closur.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        update_issue_point_closur.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        update_issue_point_closur.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
        // Offline posts are not queued; the user gets a toast and can retry.
        if (checkConnection(getActivity())) {
            CreateIssueTask createIssueTask = new CreateIssueTask();
            spcl_universalFunctions.showSpaceLoader(getContext());
            createIssueTask.updateIssueAPI(getActivity(), update_issue_point_closur, Update_IPOS_Outcome_Fragment.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    /**
     * A project is required unless the shown level is Corporate or Region; level "Region" with no
     * project passes, and a project level with none fails.
     */
    private boolean checkProjectVal() {
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || !TextUtils.isEmpty(selected_Project))
            return true;
        else
            return false;

    }


    /**
     * Online means the active network is Wi-Fi or mobile; any other active type counts as offline.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();

        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives picker results by request code. Each case reads its extras, updates the chosen
     * value and label, and narrows the lists for the levels below through the filter ids.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A level was chosen: the old assignment data is cleared and fetched again for the
            // user and level, with the answer arriving in responseAssigment.
            case 101:
                if (data.getSerializableExtra("Level_Object") != null) {
                    Level_Data levelData = (Level_Data) data.getSerializableExtra("Level_Object");
                    // Cleared first so the function picker cannot offer the previous level's
                    // functions while the new ones load.
                    listFuction_casated.clear();

                    textView_Level_Value.setText(levelData.getValue());
                    selected_Level = "" + levelData.getKey();
                    // clearDatas keeps listLevelon, so the level picker still works during the
                    // fetch.
                    clearDatas();
                    String encryId = spcl_universalFunctions.getEncryptedID(selected_Level);
                    GetAssigmentDestailsTask getAssigmentDestailsTask = new GetAssigmentDestailsTask();
                    // The path joins the encrypted user id and the encrypted level id with "/".
                    getAssigmentDestailsTask.getAllDeatils(getActivity(), IncripteUserId + "/" + encryId, Update_IPOS_Outcome_Fragment.this);
                }
                break;

            // Functions were chosen. Their filter ids, merged without duplicates, pick the
            // projects offered next; at Corporate or Region level they pick regions instead.
            case 102:
                if (data.getSerializableExtra("fuction_list") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");

                    // Merges filter ids without repeats: filters [1,2] and [2,5] give [1,2,5].
                    ArrayList<Integer> functionFilterIDs = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getFilterArray().size(); j++)
                            if (!functionFilterIDs.contains(list.get(i).getFilterArray().get(j)))
                                functionFilterIDs.add(list.get(i).getFilterArray().get(j));
                    }


                    // These levels have no project step; the function filter ids go straight to
                    // the region cascade.
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {

                        listCascading_Project.clear();
                        listCascading_Region.clear();
                        listCascading_Vertical.clear();

                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                        // onFlowCheck narrows regions by the function filter ids and may
                        // auto-select a single region and vertical.
                        onFlowCheck(functionFilterIDs);

                    } else {
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);

                        listCascading_Project.clear();
                        // Keeps the projects whose key is among the merged function filter ids.
                        for (int i = 0;i < functionFilterIDs.size(); i++) {

                            for (int j = 0; j< list_Project.size(); j++) {

                                if (functionFilterIDs.get(i) == list_Project.get(j).getKey()) {
                                    listCascading_Project.add(list_Project.get(j));
                                }
                            }
                        }

                        // A single remaining project is selected automatically, and its own filter
                        // ids narrow the regions.
                        if (listCascading_Project.size() == 1) {
                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = listCascading_Project.get(0).getKey() + "";
                            ArrayList<Integer> projectFilterID = listCascading_Project.get(0).getFilterArray();
                            //Region
                            listCascading_Region.clear();

                            onFlowCheck(projectFilterID);


                        } else {
                            //Project
                            selected_Project = "";
                            textView_Project_Value.setText("");
                            textView_Project_Value.setHint("Select");

                            //Region
                            listCascading_Region.clear();
                            listCascading_Vertical.clear();
                            // Several projects: nothing is chosen yet, so regions and verticals
                            // are offered in full, and a list with one entry is selected
                            // automatically.
                            if (list_Region.size() == 1) {
                                selected_Region = list_Region.get(0).getKey() + "";
                                textView_Region_Value.setText(list_Region.get(0).getValue());
                                listCascading_Region.addAll(list_Region);
                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                                    listCascading_Vertical.addAll(list_Vertical);
                                } else {
                                    selected_Vertical = "";
                                    textView_Vertical_Value.setText("");
                                    textView_Vertical_Value.setHint("Select");
                                    listCascading_Vertical.addAll(list_Vertical);
                                }
                            } else {
                                selected_Region = "";
                                textView_Region_Value.setText("");
                                textView_Region_Value.setHint("Select");
                                listCascading_Region.addAll(list_Region);
                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                                    listCascading_Vertical.addAll(list_Vertical);
                                } else {
                                    selected_Vertical = "";
                                    textView_Vertical_Value.setText("");
                                    textView_Vertical_Value.setHint("Select");
                                    listCascading_Vertical.addAll(list_Vertical);
                                }
                            }
                        }


                    }
                    // One function shows its name; several show a count such as "3 Selected", with
                    // their keys joined by commas into selected_Function.
                    if (list.size() > 0)
                        if (list.size() == 1) {
                            textView_Fuction_Value.setText(list.get(0).getValue());
                            selected_Function = list.get(0).getKey() + "";
                        } else {
                            textView_Fuction_Value.setText(list.size() + " Selected");
                            StringBuffer buffer = new StringBuffer();
                            // Each key is followed by a comma, and split later drops a trailing
                            // comma.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.size() == i - 1)
                                    buffer.append(list.get(i).getKey());
                                else
                                    buffer.append(list.get(i).getKey() + ",");
                            }
                            selected_Function = buffer.toString();
                        }
                }
                break;

            // Projects were chosen: their keys become selected_Project and their merged filter ids
            // narrow the regions.
            case 103:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> listSelected = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");

                    ArrayList<Integer> regionFilterIDs = new ArrayList<>();

                    // Keys are collected while the filter ids are merged in the same pass.
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < listSelected.size(); i++) {
                        if (listSelected.size() == i - 1)
                            buffer.append(listSelected.get(i).getKey());
                        else
                            buffer.append(listSelected.get(i).getKey() + ",");

                        for (int j = 0; j < listSelected.get(i).getFilterArray().size(); j++)
                            if (!regionFilterIDs.contains(listSelected.get(i).getFilterArray().get(j)))
                                regionFilterIDs.add(listSelected.get(i).getFilterArray().get(j));

                    }

                    // One project shows its name; several show a count.
                    if (listSelected.size() == 1)
                        textView_Project_Value.setText(listSelected.get(0).getValue());
                    else
                        textView_Project_Value.setText(listSelected.size() + " Selected");

                    selected_Project = buffer.toString();


                    // With only one region in the whole list, it is taken as chosen without
                    // filtering.
                    if (list_Region.size() == 1) {
                        selected_Region = list_Region.get(0).getKey() + "";

                    } else {

                        // Rebuilt from the project filter ids.
                        listCascading_Region.clear();

                        for (int i = 0; i < regionFilterIDs.size(); i++) {

                            for (int j = 0; j < list_Region.size(); j++) {

                                if ((regionFilterIDs.get(i) == list_Region.get(j).getKey())
                                        && !listCascading_Region.contains(regionFilterIDs.get(i))) {
                                    listCascading_Region.add(list_Region.get(j));
                                }
                            }

                        }
                        // A single matching region is selected automatically, and its filter ids
                        // narrow the verticals.
                        if (listCascading_Region.size() == 1) {
                            textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                            selected_Region = listCascading_Region.get(0).getKey() + "";

                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = list_Vertical.get(0).getKey() + "";
                            } else {

                                // The vertical filter comes from the one matching region.
                                ArrayList<Integer> verticalFilterIDs = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();

                                for (int i = 0; i < verticalFilterIDs.size(); i++) {

                                    for (int j = 0; j < list_Vertical.size(); j++) {

                                        if (verticalFilterIDs.get(i) == list_Vertical.get(j).getKey()) {
                                            listCascading_Vertical.add(list_Vertical.get(j));
                                        }
                                    }
                                    if (listCascading_Vertical.size() == 1) {
                                        textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                                        selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                                    } else {

                                        selected_Vertical = "";
                                        textView_Vertical_Value.setText("Select");
                                    }
                                }


                            }

                        } else {

                            //Region
                            textView_Region_Value.setText("");
                            // Zero or several matching regions leave the region unchosen, and the
                            // vertical is filled only when the list holds exactly one.
                            textView_Region_Value.setHint("Select");
                            selected_Region = "";

                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = list_Vertical.get(0).getKey() + "";
                            } else {
                                selected_Vertical = "";
                                textView_Vertical_Value.setText("");
                                textView_Vertical_Value.setHint("Select");
                            }

                        }
                    }

                }
                break;
            // Regions were chosen: their keys become selected_Region and their merged filter ids
            // narrow the verticals.
            case 104:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> listSelected = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");

                    ArrayList<Integer> verticalIDs = new ArrayList<>();

                    // One region shows its name; several show a count and a comma-joined key list.
                    if (listSelected.size() == 1) {
                        textView_Region_Value.setText(listSelected.get(0).getValue());
                        selected_Region = String.valueOf(listSelected.get(0).getKey());
                    } else {
                        textView_Region_Value.setText(listSelected.size() + " Selected");
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < listSelected.size(); i++) {
                            if (listSelected.size() == i - 1)
                                buffer.append(listSelected.get(i).getKey());
                            else
                                buffer.append(listSelected.get(i).getKey() + ",");
                        }
                        selected_Region = buffer.toString();
                    }


                    // Merges vertical filter ids from every chosen region without repeats.
                    for (int i = 0; i < listSelected.size(); i++) {
                        for (int j = 0; j < listSelected.get(i).getFilterArray().size(); j++)
                            if (!verticalIDs.contains(listSelected.get(i).getFilterArray().get(j)))
                                verticalIDs.add(listSelected.get(i).getFilterArray().get(j));

                    }

                    // A single vertical overall needs no narrowing.
                    if (list_Vertical.size() != 1) {

                        //Vertical

                        listCascading_Vertical.clear();

                        for (int i = 0; i < verticalIDs.size(); i++) {

                            for (int j = 0; j < list_Vertical.size(); j++) {

                                if (verticalIDs.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
                            }

                        }

                        // One matching vertical is selected automatically; none or several leave
                        // the choice open.
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                        } else {

                            selected_Vertical = "";
                            textView_Vertical_Value.setText("");
                            textView_Vertical_Value.setHint("Select");
                        }

                    }
                }
                break;

            // Verticals were chosen: the last step of the cascade, so nothing below needs
            // narrowing.
            case 105:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> listSelected = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    if (listSelected.size() == 1) {
                        textView_Vertical_Value.setText(listSelected.get(0).getValue());
                        selected_Vertical = listSelected.get(0).getKey() + "";
                    } else {
                        textView_Vertical_Value.setText(listSelected.size() + " Selected");
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < listSelected.size(); i++) {
                            // Keys are joined with a trailing comma, as the other multi-select
                            // cases produce.
                            buffer.append(listSelected.get(i).getKey() + ",");
                        }
                        selected_Vertical = buffer.toString();
                    }

                }
                break;

            // An action-by user was chosen: online, the name is shown and the user's levels are
            // fetched, answering in getLevelListAPI. Offline, the whole forward form is reset.
            case 107:
                if (data.getSerializableExtra("object_Action") != null) {

                    if (checkConnection(getActivity())) {

                        ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                        String employeeName = (String) data.getSerializableExtra("employeeName");
                        String employeeID = (String) data.getSerializableExtra("employeeID");

                        textView_Action_By_Value.setText(employeeName);

                        // Kept encrypted because the level and assignment requests use it as a
                        // path part.
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(employeeID);
                        GetLevelTask actionByTask = new GetLevelTask();
                        actionByTask.getAllDeatils(getActivity(), IncripteUserId, Update_IPOS_Outcome_Fragment.this);
                    } else {
                        String msg = "Please Check Internet Connection ";
                        new GlobalToast().showToastMessage(getActivity(), msg);


                        // Clearing every label together with clearData keeps the screen and the
                        // selections consistent when levels cannot be fetched.
                        textView_Action_By_Value.setText("");
                        textView_Action_By_Value.setHint("Select");
                        textView_Email_Value.setText("");
                        textView_Level_Value.setText("");
                        textView_Level_Value.setHint("Select");
                        textView_Fuction_Value.setText("");
                        textView_Fuction_Value.setHint("Select");
                        textView_Project_Value.setText("");
                        textView_Project_Value.setHint("Select");
                        textView_Region_Value.setText("");
                        textView_Region_Value.setHint("Select");
                        textView_Vertical_Value.setText("");
                        textView_Vertical_Value.setHint("Select");
                        clearData();
                        textView_Email_Value.setText("");


                    }
                }
                // A "Select" extra means the choice was cleared, so the form resets as in the
                // offline case.
                if (data.getStringExtra("Select") != null) {
                    textView_Action_By_Value.setText("");
                    textView_Action_By_Value.setHint("Select");
                    textView_Email_Value.setText("");
                    textView_Level_Value.setText("");
                    textView_Level_Value.setHint("Select");
                    textView_Fuction_Value.setText("");
                    textView_Fuction_Value.setHint("Select");
                    textView_Project_Value.setText("");
                    textView_Project_Value.setHint("Select");
                    textView_Region_Value.setText("");
                    textView_Region_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                    clearData();
                    textView_Email_Value.setText("");

                }
                break;
            // A user group was chosen or cleared; only the label changes.
            case 909:
                if (data.getSerializableExtra("object_UserGroup") != null) {
                    ActionUserGroup actionUserGroup = (ActionUserGroup) data.getSerializableExtra("object_UserGroup");
                    textView_Action_Group_Value.setText(actionUserGroup.getName());

                }
                if (data.getStringExtra("Select") != null) {
                    textView_Action_Group_Value.setText("");
                    textView_Action_Group_Value.setHint("Select");
                }
                break;

            // Root cause picker result: the label shows the name, and the id is stored on the
            // shared point for the requests.
            case 109:
                textView_root_cause_Value.setText(data.getStringExtra("rootCauseName"));
                saerch_issue_deatils_point.setRootCauseID(data.getStringExtra("rootCauseID"));
                break;

        }

    }

    /**
     * Full reset of the forward form data, including levels and the chosen level; clearDatas below
     * keeps those two.
     */
    private void clearData() {
        listFuction.clear();
        listLevelon.clear();
        list_Project.clear();
        list_Region.clear();
        list_Vertical.clear();
        listFuction_casated.clear();
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        selected_Level ="";
        selected_Function ="";
        selected_Project ="";
        selected_Region ="";
        selected_Vertical ="";
    }


    // key value

    // Selected item view

    // Level
    // Level List and selected

    // Fuction  List and selected

    // Project  List and selected

    // Region  List and selected

    // Vertical  List and selected

    // IDs

    private void onChecKAll() {

        // Runs the whole cascade after an assignment response for levels with projects. Projects
        // come from the function filter ids, regions from the single project, verticals from the
        // single region. At each step a list of one is selected automatically and a longer list is
        // left for the user.
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        // Without any projects this block is skipped and the project row is hidden further down.
        if (list_Project.size() > 0) {
            // Function --> Project
            if (listFuction_casated.size() == 1) {
                // One function: keep the projects whose key is in its filter list.
                ArrayList<Integer> listTemp_filter_Id = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < listTemp_filter_Id.size(); i++) {
                    for (int k = 0; k < list_Project.size(); k++) {
                        if (listTemp_filter_Id.get(i) == list_Project.get(k).getKey()) {
                            listCascading_Project.add(list_Project.get(k));
                        }
                    }
                }
            } else {
                // Several functions: merge the projects allowed by any of them, without
                // duplicates.
                listCascading_Project.clear();
                for (int m = 0; m < listFuction_casated.size(); m++) {
                    ArrayList<Integer> listTemp_filter_Id_Vertical_new = listFuction_casated.get(m).getFilterArray();
                    for (int l = 0; l < listTemp_filter_Id_Vertical_new.size(); l++) {
                        for (int k = 0; k < list_Project.size(); k++) {
                            if ((list_Project.get(k).getKey() == listTemp_filter_Id_Vertical_new.get(l) && !listCascading_Project.contains(list_Project.get(k)))) {
                                listCascading_Project.add(list_Project.get(k));
                            }
                        }
                    }
                }
            }
        }
        // If No Project hide the Project field
        if (list_Project.size() > 0) {
            // Projects exist, so the project row is shown.
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);
            // A single project is checked and selected, and its filter ids drive the region step.
            if (listCascading_Project.size() == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                ArrayList<Integer> listTemp_filter_Id = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = String.valueOf(listCascading_Project.get(0).getKey());

                // Region
                if (list_Region.size() > 0) {
                    // A single region is checked and selected, and its filter ids narrow the
                    // verticals when there is more than one.
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        // Region Filter Id geting
                        ArrayList<Integer> listTemp_filter_Id_Region = list_Region.get(0).getFilterArray();
                        list_Region.get(0).setCheck(true);
                        selected_Region = String.valueOf(list_Region.get(0).getKey());

                        // Vertical  only if i have one 1 region

                        if (list_Vertical.size() == 1) {
                            // A single vertical is selected without filtering.
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                            list_Vertical.get(0).setCheck(true);
                            listCascading_Vertical.addAll(list_Vertical);
                        } else {
                            // Several verticals are narrowed by the one region's filter ids and
                            // left unchosen.
                            textView_Vertical_Value.setText("");
                            textView_Vertical_Value.setHint("Select");
                            for (int i = 0; i < listTemp_filter_Id_Region.size(); i++) {
                                for (int k = 0; k < list_Vertical.size(); k++) {
                                    if (listTemp_filter_Id_Region.get(i) == list_Vertical.get(k).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(k));
                                    }
                                }
                            }
                        }
                        listCascading_Region.addAll(list_Region);
                    } else {
                        // Several regions are narrowed by the single project's filter ids and left
                        // unchosen.
                        textView_Region_Value.setText("");
                        textView_Region_Value.setHint("Select");
                        for (int i = 0; i < listTemp_filter_Id.size(); i++) {
                            for (int k = 0; k < list_Region.size(); k++) {
                                if (listTemp_filter_Id.get(i) == list_Region.get(k).getKey()) {
                                    listCascading_Region.add(list_Region.get(k));
                                }
                            }
                        }

                        int sizerRegion = listCascading_Region.size();
                        if (list_Vertical.size() > 0) {
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                                list_Vertical.get(0).setCheck(true);
                                listCascading_Vertical.addAll(list_Vertical);
                            } else {
                                textView_Vertical_Value.setText("");
                                textView_Vertical_Value.setHint("Select");
                                listCascading_Vertical.addAll(list_Vertical);
                            }
                        }
                    }
                }

            } else {
                // Zero or several projects: the project stays unchosen and regions are offered in
                // full.
                textView_Project_Value.setText("");
                textView_Project_Value.setHint("Select");
                selected_Project = "";
                // Region
                if (list_Region.size() == 1) {
                    // A single region is still selected automatically, and its filter ids narrow
                    // the verticals.
                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    // Region Filter Id geting
                    ArrayList<Integer> listTemp_filter_Id_Region = list_Region.get(0).getFilterArray();
                    list_Region.get(0).setCheck(true);
                    selected_Region = String.valueOf(list_Region.get(0).getKey());

                    // Vertical  only if i have one 1 region

                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setText("");
                        textView_Vertical_Value.setHint("Select");
                        for (int i = 0; i < listTemp_filter_Id_Region.size(); i++) {
                            for (int k = 0; k < list_Vertical.size(); k++) {
                                if (listTemp_filter_Id_Region.get(i) == list_Vertical.get(k).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(k));
                                }
                            }
                        }
                    }
                    listCascading_Region.addAll(list_Region);
                } else {// Region
                    // Several regions are all offered, with nothing chosen.
                    textView_Region_Value.setText("");
                    textView_Region_Value.setHint("Select");

                    listCascading_Region.addAll(list_Region);
                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setText("");
                        textView_Vertical_Value.setHint("Select");
                        listCascading_Vertical.addAll(list_Vertical);
                    }
                }
            }
        }
        // If No Project hide the Project field
        else {
            // No projects: the project row is hidden and the region step starts from the full
            // list.
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            // Region
            if (list_Region.size() == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                // Region Filter Id geting
                ArrayList<Integer> listTemp_filter_Id_Region = list_Region.get(0).getFilterArray();
                list_Region.get(0).setCheck(true);

                selected_Region = String.valueOf(list_Region.get(0).getKey());
                // Vertical  only if i have one 1 region
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                    for (int i = 0; i < listTemp_filter_Id_Region.size(); i++) {
                        for (int k = 0; k < list_Vertical.size(); k++) {
                            if (listTemp_filter_Id_Region.get(i) == list_Vertical.get(k).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(k));
                            }
                        }
                    }
                }
                listCascading_Region.addAll(list_Region);
            } else {// Region
                textView_Region_Value.setText("");
                textView_Region_Value.setHint("Select");
                listCascading_Region.addAll(list_Region);
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                    listCascading_Vertical.addAll(list_Vertical);
                }
            }
        }

    }

    /**
     * Region and vertical cascade from the given filter ids, used after a function or project
     * choice. It selects a single matching region and, through it, a single vertical; otherwise
     * both are left for the user.
     */
    private void onFlowCheck(ArrayList<Integer> listTemp_filter_Id) {
        // With one region in total the filter is skipped, and the region label and selection are
        // not changed here.
        if (list_Region.size() == 1) {
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);
        } else {
            // Keeps the regions whose key is among the filter ids.
            listCascading_Region.clear();
            for (int i = 0; i < listTemp_filter_Id.size(); i++) {
                for (int k = 0; k < list_Region.size(); k++) {
                    if (listTemp_filter_Id.get(i) == list_Region.get(k).getKey() && !listCascading_Region.contains(listTemp_filter_Id.get(i))) {
                        listCascading_Region.add(list_Region.get(k));
                    }
                }
            }
            // One matching region is selected; its filter ids then narrow the verticals when there
            // is more than one.
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = listCascading_Region.get(0).getKey() + "";

                // Vertical

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    // Vertical Filter Id geting
                    ArrayList<Integer> listTemp_filter_Id_Vertical = listCascading_Region.get(0).getFilterArray();
                    // Rebuilt from the region's filter ids before the result is judged.
                    listCascading_Vertical.clear();
                    for (int i = 0; i < listTemp_filter_Id_Vertical.size(); i++) {
                        for (int k = 0; k < list_Vertical.size(); k++) {
                            if (listTemp_filter_Id_Vertical.get(i) == list_Vertical.get(k).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(k));
                            }
                        }
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setText("");
                            textView_Vertical_Value.setHint("Select");
                        }
                    }

                }

            } else {
                // No single region: both region and vertical stay open unless only one vertical
                // exists.
                textView_Region_Value.setText("");
                textView_Region_Value.setHint("Select");

                selected_Region = "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                }
            }
        }


    }

    /**
     * Handles the assignment details for the chosen user and level: stores the user id and email,
     * reloads the full lists, and starts the cascade suited to the shown level.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel res) {
        // Set user Id
        UserId = res.getUser_Id();

        // Set Email Id
        textView_Email_Value.setText(res.getEmailId());

        // Clears old lists and selections before adding, so repeated responses do not pile up
        // entries.
        clearDatas();
        listFuction.addAll(res.getListFunctionn());
        listFuction_casated.addAll(res.getListFunctionn());
        list_Project.addAll(res.getList_Projectn());
        list_Region.addAll(res.getList_Regionn());
        list_Vertical.addAll(res.getList_Verticaln());
        // A single function is checked and selected; several are left for the user.
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                textView_Fuction_Value.setText(listFuction_casated.get(0).getValue());
                listFuction_casated.get(0).setCheck(true);
                selected_Function = String.valueOf(listFuction_casated.get(0).getKey());
            } else {
                textView_Fuction_Value.setText("");
                textView_Fuction_Value.setHint("Select");
            }
        }
        // Corporate and Region levels have no project step, so the region cascade starts from the
        // functions.
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
            listCascading_Project.clear();
            listCascading_Region.clear();
            listCascading_Vertical.clear();
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            onCheckRegionValidation();
        } else {
            // Other levels run the full function, project, region and vertical cascade.
            onChecKAll();
        }
    }

    /**
     * Region cascade straight from functions for levels without projects. One function limits the
     * regions to its filter ids, no functions offers every region, and several functions leave the
     * cascading list empty.
     */
    private void onCheckRegionValidation() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        // Only a single function supplies filter ids.
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> listTemp_filter_Id = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < listTemp_filter_Id.size(); i++) {
                    for (int k = 0; k < list_Region.size(); k++) {
                        if (listTemp_filter_Id.get(i) == list_Region.get(k).getKey()) {
                            listCascading_Region.add(list_Region.get(k));
                        }
                    }
                }
            }
        } else {
            // With no functions at all, every region is offered.
            listCascading_Region.addAll(list_Region);
        }
        // One region is selected and narrows the verticals; several leave region and vertical
        // open.
        if (listCascading_Region.size() > 0) {
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = listCascading_Region.get(0).getKey() + "";

                // Vertical

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    // Vertical Filter Id geting
                    ArrayList<Integer> listTemp_filter_Id_Vertical = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < listTemp_filter_Id_Vertical.size(); i++) {
                        for (int k = 0; k < list_Vertical.size(); k++) {
                            if (listTemp_filter_Id_Vertical.get(i) == list_Vertical.get(k).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(k));
                            }
                        }
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setText("");
                            textView_Vertical_Value.setHint("Select");
                        }
                    }
                }
            } else {
                textView_Region_Value.setText("");
                textView_Region_Value.setHint("Select");

                selected_Region = "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                }
            }
        } else {
            // No regions remain, so the region field shows the "Select" hint.
            textView_Region_Value.setText("");
            textView_Region_Value.setHint("Select");
        }
    }

    // convert the date format
    private String formateedDate(String ourDate) {
        // Converts a "yyyy-MM-dd'T'HH:mm" timestamp to dd/MM/yyyy, or returns null when it does
        // not parse; a null compared with equals in callers simply never matches.
        try {
            // Only the leading date and minutes are parsed; any trailing text after the minutes is
            // ignored by SimpleDateFormat.parse.
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");

            Date date = inputFormatter.parse(ourDate);

            System.out.println(date);

            SimpleDateFormat outputFormatter = new SimpleDateFormat("dd/MM/yyyy");
            System.out.println("Date Format :" + outputFormatter.format(date));
            ourDate = outputFormatter.format(date);
            return ourDate;
        } catch (Exception e) {
            e.printStackTrace();
            // Callers receive null instead of an exception.
            ourDate = null;
            return ourDate;
        }
    }

    // To check future date
    private boolean isDateGreater(String fromDate) {
        // True when the dd/MM/yyyy date, taken at its midnight, is after the current moment, so
        // today gives false and tomorrow gives true. Unparseable text gives false.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c = Calendar.getInstance();

        long c_date, min_time;
        try {
            // Parsed with the device's default time zone, as is the current time.
            min_time = sdf.parse(fromDate).getTime();
            c_date = c.getTimeInMillis();

            if (min_time > c_date)
                return true;
            else
                return false;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    // To check whether the date is before the given date
    public boolean isDateGPdate(String todate, Date utcDate) {
        // True when the dd/MM/yyyy date, at its midnight, is before the given Date; unparseable
        // text gives false.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c = Calendar.getInstance();

        long c_date, min_time;
        try {
            min_time = sdf.parse(todate).getTime();
            c_date = utcDate.getTime();

            if (min_time < c_date)
                return true;
            else
                return false;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    // Get the differences between current and report date
    private long dayDifference(String fromDate) {
        // Whole days between now and the midnight that starts the given "yyyy-MM-dd'T'HH:mm" day;
        // parse failures give 0.
        long dayCount = 0;

        try {

            Calendar currentCal = Calendar.getInstance();

            SimpleDateFormat sdf_k = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");

            Date date_fromdate = sdf_k.parse(fromDate);

            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

            // Formatting and parsing again with a date-only pattern drops the time, leaving that
            // day's midnight.
            date_fromdate = sdf1.parse(sdf1.format(date_fromdate));

            long diff = currentCal.getTimeInMillis() - date_fromdate.getTime();

            String Days_life = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + "";

            System.out.println("Diffrence between date " + Days_life);

            // Absolute difference divided by a day in milliseconds, rounded down: created
            // yesterday and now 09:00 gives 33 hours, so 1; created today gives 0.
            long differenceDates = Math.abs(currentCal.getTimeInMillis() - date_fromdate.getTime()) / (24 * 60 * 60 * 1000);

            System.out.println("Diffrence differenceDates date " + differenceDates);

            dayCount = differenceDates;
            return dayCount;

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure counts as 0 days, which onDatePicker treats like the 5-or-more case.
            dayCount = 0;
        }
        return dayCount;
    }

    // Disable all control in vew
    private void disableAllControls(boolean enable, ViewGroup vg) {
        // Walks the view tree recursively, applying the enabled state. Every descendant is also
        // made non-focusable and non-clickable and loses its key listener, whatever the enable
        // argument.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            // The focus, click and key changes do not depend on enable.
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
        }
    }

    // Time Validation
    private boolean isTimeGreater(String fromTime, String toTime) {
        // True when the first timestamp ("yyyy-MM-dd'T'HH:mm") is earlier than the second
        // ("dd/MM/yyyy'T'HH:mm"); either failing to parse gives false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy'T'HH:mm");
        Calendar c = Calendar.getInstance();

        long c_date, min_time;
        try {

            Date date_fromdate = sdf.parse(fromTime);
            // Parsing accepts single-digit hours and minutes, so the unpadded "…T9:5" built in
            // onTimePick still parses.
            Date date_todate = sdf1.parse(toTime);
            min_time = date_fromdate.getTime();
            c_date = date_todate.getTime();

            if (min_time < c_date)
                return true;
            else
                return false;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    // get the Level list
    @Override
    public void getLevelListAPI(String levelList) {
        // Handles the user's level list: resets the forward data, loads every level, shows the
        // first one as selected and requests assignment details for it. A failed response with an
        // invalid token logs the user out. Parse errors are ignored.
        try {
            // clearData also empties listLevelon, so only this response's levels remain.
            clearData();
            JSONObject reader = new JSONObject(levelList);

            boolean is_Success = reader.getBoolean("IsSuccessful");
            String message = reader.getString("Message");

            if (is_Success) {
                JSONObject obj_Data = reader.getJSONObject("Data");
                JSONArray arr_Level = obj_Data.getJSONArray("Level");

                // Each level keeps its key, value and the filter ids of its FilterArray.
                for (int i = 0; i < arr_Level.length(); i++) {
                    JSONObject obj_Level = arr_Level.getJSONObject(i);

                    ArrayList<Integer> listTemp_filter_Id = new ArrayList<>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(obj_Level.getInt("Key"));
                    level_data.setValue(obj_Level.getString("Value"));

                    JSONArray listFilter = obj_Level.getJSONArray("FilterArray");

                    for (int k = 0; k < listFilter.length(); k++) {
                        listTemp_filter_Id.add(listFilter.getInt(k));
                    }
                    level_data.setFiler_Id(listTemp_filter_Id);
                    listLevelon.add(level_data);
                    // The result of this getter is not used.
                    listLevelon.get(0).getFiler_Id();
                    // Runs inside the loop, so it selects the first level again for every level
                    // read.
                    selected_Level = String.valueOf(listLevelon.get(0).getKey());
                    textView_Level_Value.setText(listLevelon.get(0).getValue());

                    String level = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));

                    // Also runs once per array element, each time for the first level, and each
                    // response arrives in responseAssigment.
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + level, this);
                }
            } else {
                // Only an invalid-token message leads to the toast and logout; other failures show
                // nothing.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), message);
                    spcl_universalFunctions.logout(getActivity());
                }

            }
        } catch (Exception e) {
        }

    }

    /**
     * Resets the assignment lists and the function, project, region and vertical selections, but
     * keeps the levels and the chosen level so the level picker stays usable.
     */
    private void clearDatas() {
        listFuction.clear();
        list_Project.clear();
        list_Region.clear();
        list_Vertical.clear();
        listFuction_casated.clear();
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        selected_Function = "";
        selected_Project = "";
        selected_Region = "";
        selected_Vertical = "";
    }


    /**
     * Called back by the best-practice confirmation sheet; flag true submits the closure built in
     * onClickBest_Practice_Validation.
     */
    @Override
    public void discardTransaction(boolean flag, Update_Issue_Point_Closure update_issue_close) {
        // A declined sheet sends nothing.
        if (flag)
            onNextScreenCall(update_issue_close);
    }

    /**
     * Validates a best-practice resolution for the Approve or Reject buttons. With meeting names
     * present, a complete form builds a closure with the best-practice level, id and status and
     * asks for confirmation. Otherwise a complete form is submitted directly, with no confirmation
     * and no status.
     */
    private void onClickBest_Practice_Validation() {
        Update_Issue_Point_Closure closure = new Update_Issue_Point_Closure();
        // Only the Resolution outcome is handled; any other checked radio does nothing.
        switch (radio_Point.getCheckedRadioButtonId()) {
            case R.id.radio_Resolution:
                // Both meeting names present selects the confirmed best-practice path.
                if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
                    if (!isResolationCombyByDate) {
                        if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                            if (!TextUtils.isEmpty(strSelectedDate)) {
                                if (!TextUtils.isEmpty(textview_Time.getText().toString().trim())) {
                                    closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                                    closure.setImmediateCorrection(edittext_ImmediateCorrection.getText().toString());
                                    closure.setRootCasue(edittext_RootCause.getText().toString());
                                    closure.setCorrectiveAction(edittext_CorrectiveAction.getText().toString());
                                    closure.setResolutionDate(strSelectedDate);
                                    closure.setResolutionTime(selectedTimef);
                                    closure.setResolvedPoint(true);
                                    // The best-practice level and its id come from the shared
                                    // point.
                                    closure.setBestPracticeLevel(saerch_issue_deatils_point.getLevelName());
                                    closure.setBestPracticeLevelId(saerch_issue_deatils_point.getLevelId());
                                    closure.request_Update(closure);
                                    // The status is set after request_Update but before the sheet
                                    // returns the closure to discardTransaction, which submits it.
                                    if (isApprove) {
                                        closure.setApproveStatusBP("Approved");
                                        showBottomPopup("Do you want to Approve & Notify selected " + saerch_issue_deatils_point.getLevelName() + " Level Best Practice? ", true, closure);
                                    } else {
                                        closure.setApproveStatusBP("Reject");
                                        showBottomPopup("Do you want to Reject & Notify selected " + saerch_issue_deatils_point.getLevelName() + " Level Best Practice? ", false, closure);
                                    }

                                } else
                                    new GlobalToast().showToastMessage(getActivity(), " Please Select Time ");
                            } else
                                new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                        } else
                            new GlobalToast().showToastMessage(getActivity(), " Please Enter Resolation Note ");
                    } else {
                        // Short form: notes and a date only, sent without confirmation or
                        // best-practice status.
                        if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                            if (!TextUtils.isEmpty(strSelectedDate)) {
                                closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                                closure.setResolutionDate(strSelectedDate);
                                closure.setResolutionTime(selectedTimef);
                                closure.setResolvedPoint(true);
                                closure.request_Update(closure);
                                onNextScreenCall(closure);
                            } else
                                new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                        } else
                            new GlobalToast().showToastMessage(getActivity(), " Please Enter Resolution Note ");
                    }

                } else {
                    // Without meeting names the short form is submitted directly.
                    if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                        if (!TextUtils.isEmpty(strSelectedDate)) {
                            closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                            closure.setResolutionDate(strSelectedDate);
                            closure.setResolutionTime(selectedTimef);
                            closure.setResolvedPoint(true);
                            closure.request_Update(closure);
                            onNextScreenCall(closure);
                        } else
                            new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                    } else
                        new GlobalToast().showToastMessage(getActivity(), " Please Enter Resolution Note ");
                }
                break;

            default:
                break;
        }

    }

    /**
     * Applies the theme colour to the toolbar, icons, titles, radio buttons, buttons and date
     * field icons. Every colour goes through Color.parseColor, so code must be a colour string it
     * accepts.
     */
    public void applyTheme(String code) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), code);
        img_Done.setColorFilter(Color.parseColor(code));
        img_Back.setColorFilter(Color.parseColor(code));
        textView_Title.setTextColor(Color.parseColor(code));
        textView_Status.setTextColor(Color.parseColor(code));
        txtview_Lable_Spacl_Extenal.setTextColor(Color.parseColor(code));

        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.icon_clock_dewable, null));
        DrawableCompat.setTint(drawable, Color.parseColor(Constants.COLOR_HASH_CODE));

        drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null));
        DrawableCompat.setTint(drawable, Color.parseColor(Constants.COLOR_HASH_CODE));

        // Compound drawable tinting needs Android 6.0 (API level 23), so older devices keep the
        // icons' default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(code)));

        drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.clock_icon, null));
        DrawableCompat.setTint(drawable, Color.parseColor(Constants.COLOR_HASH_CODE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            textview_Time.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(code)));
        rd_Forwaord.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
        rd_Resolution.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
        rd_Wrongly.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
        radio_btn_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
        tv_saveResolation.setBackgroundColor(Color.parseColor(code));
        tv_rejectBestPracticeResolation.setBackgroundColor(Color.parseColor(code));
        tv_approveBestPracticeResolation.setBackgroundColor(Color.parseColor(code));
        txt_existing_member.setTextColor(Color.parseColor(code));
        img_Back.setColorFilter(Color.parseColor(code));
        SaveOrApproveBtn.setBackgroundColor(Color.parseColor(code));
        CancelOrRejectBtn.setBackgroundColor(Color.parseColor(code));
        img_DoneView.setColorFilter(Color.parseColor(code));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            currentCompletedByDateValue.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(code)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ProposedOrReviseCompletedByDateValue.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(code)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ReviseCompletedByDateValue.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(code)));
    }

    /**
     * Handles the outcome update response. It hides the loader and shows the server message in
     * either case. On success it leaves this screen and opens PostCreate_Inspection; on failure an
     * invalid token logs the user out.
     */
    @Override
    public void onIssue(String response) {
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            System.out.println("OnResponse: " + response);
            JSONObject jsonObject = new JSONObject(response);
            boolean issuccess = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            // The server message is shown for success and failure alike.
            new GlobalToast().showToastMessage(getActivity(), message);
            StringBuffer buffer = new StringBuffer();
            if (issuccess) {

                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int jj = 0; jj < jsonArray.length(); jj++) {
                    JSONObject object = jsonArray.getJSONObject(jj);
                    buffer.append(object.getString("ActionPointId") + ":" + object.getString("PointActionbyId") + ";");
                }


                // Resets the shared flag before navigating away.
                Constants.checkForDialog = false;
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the
                // "ActionInspection_dashboard" entry is popped together with everything above it.
                getActivity().getSupportFragmentManager().popBackStack("ActionInspection_dashboard", 1);
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                Bundle bundle = new Bundle();
                bundle.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                bundle.putBoolean("isCreated", false);
                bundle.putBoolean("IsEditable", false);
                postCreate_inspection.setArguments(bundle);

                FragmentManager fManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragTransaction = fManager.beginTransaction();
                // Removes this fragment and pops once more before the summary screen is added.
                fragTransaction.remove(this);
                fragTransaction.commit();
                fManager.popBackStack();
                // The summary is added to the inspection container with the saved API response,
                // neither created nor editable, and goes on the back stack as "back".
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();

            } else {
                // Only an invalid-token message triggers logout; other failures just leave the
                // toast.
                if (spcl_universalFunctions.checkForTokenInvalid(message))
                    spcl_universalFunctions.logout(getActivity());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observer callback for the shared point; changes to it do not update this screen.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Touch listener that turns horizontal flings into swipe callbacks; a left swipe submits the
     * checked outcome.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            // The gesture detector needs a context; the listener below decides what counts as a
            // swipe.
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        /**
         * Returns the detector's result, so a view consumes a touch only when the detector does.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * Thresholds are in pixels and pixels per second, the units GestureDetector reports.
         */
        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Claiming the down event is needed for the detector to receive the rest of the
             * gesture and report a fling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Either event can be null on some platform versions, so the check guards the
                // arithmetic.
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    // A swipe must be mostly horizontal and beyond both thresholds: dx −150, dy 20
                    // and velocity −400 counts as a left swipe, while dx −80 does not.
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                }
                return false;
            }
        }

        /**
         * Right swipes are consumed but do nothing.
         */
        public void onSwipeRight() {
        }

        /**
         * A left swipe acts like tapping Save on the outcome panel.
         */
        public void onSwipeLeft() {
            // Read-only mode ignores the swipe, matching the disabled Save button.
            if (!CheckBoxAvailability.flag)
                onCheckvalidation();
        }


    }
}

/*
 * Drives the resolution step of an inspection point and, on the same screen, a panel for changing
 * the point's complete-by date. onCreateView takes the Saerch_Issue_Deatils_Point held by
 * SPCL_Application. init and its helpers then use the point's status, flags and meeting type to
 * decide what is shown, editable and pre-filled. For the resolution choice, the Next button runs
 * onClickBest_Practice_Validation and a left swipe runs onCheckvalidation; each checks the notes
 * and date, packs them into an Update_Issue_Point_Closure and hands it to the attachment step
 * through onNextScreenCall. The date panel asks the server for a pending request id and its
 * details, then submits a proposal, revision, approval or rejection through
 * SaveRevisedOrProposedDate, whose callback leaves the screen. onActivityResult and the cascade
 * helpers narrow the function, project, region and vertical lists using each picked item's filter
 * ids.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.GestureDetector;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.async.action.request.DisplayDialogDetailsAsync;
import zenvario.spcl.mobileapp.async.action.request.SaveRevisedOrProposedDate;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.ActionByUserList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingRequestIdLitner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.SaveReviseOrProposeListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Action_By_User_Group_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Assigned_Project_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Function_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Project_Level_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Region_bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Vertical_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.DisplayDialogDetailsModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.LetestRequestModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.PostCreate_Inspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Best_Practice_ApproveReject_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.RootCauseDropDownFragment;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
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
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The overridden callback methods below are how the tasks, dialogs and bottom sheets started here
 * report back, which is why each of those calls passes this instance. onClick and onCheckedChanged
 * serve every view, and the radio group, that register this object as their listener.
 */
public class Update_IPOS_Outcome_BestPractice_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener, onIssuefetchDeatils, Observer, onAddIssue, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList, GetDisplayDialogDetailsListner, GetPendingRequestIdLitner, LetestReqestListner, BestPractice_ApproveReject_Interface {
    private View layout_resolution_info;
    private RadioButton rd_Resolution;
    private RadioGroup radio_Point;
    /**
     * Mode flags for the complete-by-date panel, set together by setValues. Propose mode saves a
     * new proposal and revise mode saves a revision directly. The approve-reject flag declared
     * below turns the two buttons into Approve and Reject. When all three stay false,
     * displayDesign drops to its last branch, which hides Save and leaves only Reject.
     */
    boolean isProposeCompletedBydate;
    boolean isReviseCompletedBydate;
    RelativeLayout Remark_SecondPanalLayout, ReviseCompletedByDateDialogLayout, ApprovedOrRejectedByLayout, expiredOrRejectedOnLayout, currentCompletedByDateLayout, ReviseCompletedByDateLayout, PendingReqNoteLayout, DiffrenceDate_secondPanelLayout;
    TextView ApproveOrRequestOn_Value, RequestedByOrApprovedBy_Value, DiffrenceDate_Value, ReasonOrRemark_Value, ExpiredOrApprovedOnOn_Value, RejectedOrApprovedBy_Value, ReviseCompletedByDate_Value, expiredOn_remark_Value, issueNo_Value, PreviousCompletedByDate_Value, ProposeOrReviseCompletedByDate_Value;
    TextView ApproveOrRequestOn_lbl, RequestedByOrApprovedBy_lbl, ProposeOrReviseCompletedByDate_lbl, PreviousCompletedByDate_lbl, ReasonOrRemark_lbl, DiffrenceDate_lbl, ExpiredOrApprovedOn_lbl, RejectedOrApprovedBy_lbl, ReviseCompletedByDate_lbl, expiredOn_remark_lbl;
    TextView RemarkLbl, trainingIcon, meetingIcon, auditIcon, ReasonLbl, read_more_lbl, expiredOn_read_more_lbl, CancelOrRejectBtn;
    TextView currentCompletedByDateLbl, currentCompletedByDateValue, ProposedOrReviseCompletedByDateLbl, ProposedOrReviseCompletedByDateValue, ReviseCompletedByDateLbl, ReviseCompletedByDateValue, Status_Value, DiffrenceDate_SecondPanel_Value, DiffrenceDate_SecondPanel_lbl;
    private TextView SaveOrApproveBtn;
    ImageView pending_req_icon, img_DoneView, dismissDialog;
    private ImageView img_Back, img_Done;
    View Divider;
    /**
     * Set by getLetestRequestDetails only when the server reports a request. A tap on
     * PendingReqNoteLayout passes it to showBottomSheetDialog, and displayDesign makes that layout
     * visible only while havePendingReq is true.
     */
    LetestRequestModel letestRequestdata;
    /**
     * Completion callback handed to every SaveRevisedOrProposedDate call in this class, whether
     * the call proposes, revises, approves or rejects. Only a true argument has any effect: the
     * loader is hidden, the screen is left and the dateIssue flag is reset. A false argument
     * leaves the screen as it is.
     */
    SaveReviseOrProposeListner listner = new SaveReviseOrProposeListner() {

        @Override
        public void onClickOfSaveReviseOrPropose(boolean isClicked) {
            if (isClicked) {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                // When the activity's back stack has no entry there is nothing to pop, so the host
                // activity is finished instead of leaving this screen in place.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    requireActivity().finish();
                }
                // Reset after a successful save. showBackBottomSheetDialog sets it to true just
                // before it submits a proposal over an existing pending request, and the Cancel
                // button in propose or revise mode also clears it.
                Constants.dateIssue = false;
            }
        }
    };
    /**
     * Shared by both complete-by-date pickers. Each pick overwrites its year, month and day, so
     * the next picker opens on the last picked day rather than on today. currentDate below is
     * formatted from this calendar once, while the fragment object is built.
     */
    final Calendar myCalendar = Calendar.getInstance();
    private String StartDateVal;
    private FragmentManager fragmentManager;
    private String colorTheme;
    private RelativeLayout rlTop, llMain, imageView_Next, imageView_Previous, button_Save_Issue_Updated;
    private LinearLayout llMain2, spclGroup, ll_spclUser;
    private RelativeLayout rl_project;
    private RadioGroup radioGroup;
    private RadioButton radio_btn_SpclUser, radio_btn_External;
    private TextView txt_next, textView_Title, textView_Status, textView_Inspection_Start_Date_Value, textview_Time, txtview_label_Level, txtview_project_Function, txtview_label_Function, txview_label_region, txtview_Lable_Spacl_Extenal, txt_lable_Action_By;
    private TextView txtview_label_date_time, textView_Level_Value, textView_Fuction_Value, textView_Project_Value, textView_Region_Value, textView_Vertical_Value, textView_Email_Value, txtview_label_resolution_notes;
    private TextView textView_Action_By_Value, textView_Action_Group_Value, textview_Time_lble;
    private EditText edittext_Reason_WronglyAssing, edit_Reason, edittext_Resolution_Notes, edittext_ImmediateCorrection, edittext_RootCause, edittext_CorrectiveAction, etRootCauseDesc;
    EditText edit_Remark;
    private TextView txt_lable_Reason_Wrong, edittext_Reason_Forword, rootCauseTextCount;

    CustomTextView txt_agenda_count_meet;
    LinearLayout meetingll, ll_edit_Remark;
    private LinearLayout ll_proposedCompleteDate, ll_analysed_root_cause, ll_analysed_root_cause_description, ll_resolationtab;
    private TextView txt_lable_Reason;
    private TextView ResolutionNote, textView_root_cause_Label, textView_root_cause_Value, Resoultiondate, ImmediateCorrection, RootCause, CorrectiveAction, root_cause_lbl;
    private View view1, view2, view3;
    SPCL_Application spcl_application;
    private String selectedTimef;
    private int startMonth;
    private boolean UpdateReadOnly;
    private Bundle bundle;
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>(), listFuction_casated = new ArrayList<>(), list_Project = new ArrayList<>(), listCascading_Project = new ArrayList<>(), list_Region = new ArrayList<>(), listCascading_Region = new ArrayList<>(), list_Vertical = new ArrayList<>(), listCascading_Vertical = new ArrayList<>();
    /**
     * PageShow records which action onDataCheck found: 1 for resolve, 2 for forward and 3 for
     * wrongly assigned. onScreenShown sets 4 for a point that is already resolved. Its closing
     * switch re-applies the radio choice and panel visibility for that value, and 0 leaves them
     * untouched.
     */
    private int level_FId, PageShow = 0;
    private SimpleDateFormat simpleDateFormat;
    private Calendar calendarTargetDate;
    /**
     * strSelectedDate holds the chosen resolution day as dd/MM/yyyy. initResolution seeds it with
     * today, onDataCheck and the date picker replace it, and both validation paths and onTimePick
     * treat an empty value as no date chosen. IncripteUserId is set when an Action By user is
     * picked and is used to build the level and assignment requests.
     */
    private String strSelectedDate, IncripteUserId, UserId, strTodayDate, strEndDate;
    String PreviousCompletByDate;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    SPCL_DatabaseHandler spcl_databaseHandler;
    boolean isProposeCompletedBydateWithApproveReject;
    private Date dateToday, dateTarget;
    private String selected_Project,
            selected_Level,
            selected_Function,
            selected_Region,
            selected_Vertical,
            ProposeOrReviseAccess;

    int ActionPointId, CompleteByDateChangeRequestId;
    private boolean isResolationCombyByDate = false,
            isFromApproveOnlyFromPending = false,
            isFromRejectOnlyFromPending = false,
            havePendingReq = false,
            isFromSearch = false;

    /**
     * Time of the last accepted tap on PendingReqNoteLayout. A tap is accepted only if more than
     * DEBOUNCE_INTERVAL has passed: with an accepted tap at 1000 ms, a tap at 1300 ms is dropped
     * (300 is not above 500) and a tap at 1600 ms opens the sheet (600 is above 500).
     */
    private long lastClickTime = 0;
    private static final long DEBOUNCE_INTERVAL = 500;

    private final Handler handler = new Handler();
    //For Proposed Complete BY Date
    String myFormatGlobal = "dd/MM/yyyy";
    SimpleDateFormat sdfGlobal = new SimpleDateFormat(myFormatGlobal, Locale.US);
    /**
     * Today's date as dd/MM/yyyy, captured when the fragment object is constructed. updateLabel
     * refuses any picked complete-by date whose text equals this value.
     */
    String currentDate = sdfGlobal.format(myCalendar.getTime());
    private boolean isApprove = false;

    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile. No active
     * network, or any other network type, gives false, and the callers then show the no-internet
     * toast instead of starting a request.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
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
     * Order matters here. The shared point must be read before init, because init, onDataCheck,
     * onScreenShown and initResolution all read it. spcl_universalFunctions must exist before init
     * uses it to add asterisks and encrypt ids. colorTheme must be set before oncompletedByDate
     * parses it. The returned view consumes clicks and handles the back key itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Log.d("enterInClosure", "Update_Point_Clouser");
        View view = inflater.inflate(R.layout.fragment_outcome_revise_best_practice, null);
        button_Save_Issue_Updated = view.findViewById(R.id.button_Save_Issue_Updated);
        root_cause_lbl = view.findViewById(R.id.root_cause_lbl);
        imageView_Next = view.findViewById(R.id.imageView_Next);
        imageView_Next.setOnClickListener(this);
        button_Save_Issue_Updated.setOnClickListener(this);
        // getBoolean returns false for a missing key, so UpdateReadOnly is false unless the caller
        // passes it as true.
        bundle = getArguments();
        fragmentManager = getActivity().getSupportFragmentManager();

        spcl_application = (SPCL_Application) getActivity().getApplication();
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        // Registers on the application-held point, and onDestroyView removes the same
        // registration. Note that onScreenShown may later point the saerch_issue_deatils_point
        // field at a different object taken from the arguments.
        saerch_issue_deatils_point.addObserver(this);
        if (bundle != null) {
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        }

        init(view);
        // The action point id must be a decimal integer string, or Integer.parseInt throws and the
        // view is never returned. The request runs asynchronously, and its answer arrives in
        // onGetRequestId after init has built every view it touches.
        getPendingRequestId(Integer.parseInt(saerch_issue_deatils_point.getActionPointId()));
        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Kept so getLetestRequestDetails can put this date back into the current-date field when
        // the server reports no pending request.
        PreviousCompletByDate = saerch_issue_deatils_point.getCyrrent_Date();
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        strEndDate = simpleDateFormat.format(calendarTargetDate.getTime());
        view.setBackgroundColor(Color.WHITE);
        // Builds the header line, for example "Point No: 12 Status: Resolved" from the point's
        // number and status.
        String text = "Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus();
        textView_Status.setText(text);

        // Setting a click listener makes the root clickable, so taps on empty parts of this screen
        // stop here instead of reaching views of a fragment shown underneath it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The same swipe listener is attached to the scroll view, the radio group, the resolution
        // panel and llMain. A left fling over any of them runs onCheckvalidation unless
        // CheckBoxAvailability.flag is set.
        ScrollView scrollView = view.findViewById(R.id.sc_View);
        scrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        radio_Point.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        layout_resolution_info.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        // Sets the mode flags before any server callback can reach displayDesign, which branches
        // on them. The point's access value is read now, at creation.
        setValues(saerch_issue_deatils_point);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // Shows the resolution tab and hides the proposed-date panel. It must follow the theme
        // lookup, because it parses colorTheme as a colour.
        oncompletedByDate();
        // Initial value only. getDisplayDetailsCallback and getLetestRequestDetails overwrite it
        // when the server answers.
        currentCompletedByDateValue.setText(saerch_issue_deatils_point.getCyrrent_Date());
        // The root must be focusable and focused to receive key events. Only the release of the
        // back key is consumed and forwarded to the activity's back handling; every other key
        // returns false so normal handling continues.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            getActivity().onBackPressed();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Removes the observer registration made in onCreateView, so the application-held point no
     * longer refers to this fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        spcl_application.getSaerchIssueDeatilsPoints().deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Encrypts the given issue id and the signed-in user id. If a connection is present, it shows
     * the loader and starts FetchIssueDetailsTask, which answers in getDeatils. Otherwise it only
     * shows the no-internet toast.
     */
    private void onCallApi(String URLVal) {
        String IncripteIssueID = spcl_universalFunctions.getEncryptedID(URLVal);
        String IncripteUserID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if (checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask task = new FetchIssueDetailsTask();
            task.fetchData(getActivity(), IncripteIssueID, IncripteUserID, this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    /**
     * Parses the issue-detail response and copies the change-request id, action point id, previous
     * complete-by date, access mode and space-admin flag onto the shared point. Any missing
     * required key throws JSONException, which the catch prints; fields copied before the throw
     * stay changed. A false success flag skips everything.
     */
    @Override
    public void getDeatils(boolean success, String response) {
        if (success) {
            try {
                JSONObject object = new JSONObject(response);
                boolean IsSuccessful = object.getBoolean("IsSuccessful");
                String message = object.getString("Message");
                System.out.println("The data is 4" + response);
                System.out.println("The data is 5 " + response);
                if (IsSuccessful) {
                    JSONObject Data_Object = object.getJSONObject("Data");
                    JSONObject addActionPointDto = Data_Object.getJSONObject("addActionPointDto");
                    JSONObject ActionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                    JSONObject SelectedPointByDetailsDto = Data_Object.getJSONObject("SelectedPointByDetailsDto");
                    // optJSONObject returns null for a missing key. The getJSONObject calls around
                    // it throw instead, which ends the parse in the catch block.
                    JSONObject actionReferencePointDto = Data_Object.optJSONObject("actionReferencePointDto");
                    JSONObject actionPointCompleteByDateChangeRequestModel = Data_Object.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    // Stored on the shared point, not in this fragment's
                    // CompleteByDateChangeRequestId, which only onGetRequestId and
                    // getLetestRequestDetails set.
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                    JSONObject completeByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(completeByDateProposedDetails.getString("PreviousCompleteByDate"));
                    // isNull is true both for a missing key and for JSON null. Either way the
                    // point gets "non", which matches none of the access values that setValues
                    // checks, so its flags keep their current values.
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }
                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                }
                spcl_universalFunctions.hideSpaceLoader(getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Maps the access value to the mode flags, ignoring case, and only for points whose owner is
     * not a space admin. "Propose" selects propose mode, "Revise" selects the approve-reject
     * layout and "AutoApproval" selects revise mode. Space admins and unmatched values leave the
     * flags unchanged. For a non-admin point, getProposeOrReviseAccess must not return null.
     */
    public void setValues(Saerch_Issue_Deatils_Point saearch_issue_deatils_point) {
        if (!saearch_issue_deatils_point.isSpaceAdmin()) {

            if (saearch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("Propose")) {
                isProposeCompletedBydate = true;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = false;

            } else if (saearch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("Revise")) {
                isProposeCompletedBydate = false;
                isReviseCompletedBydate = false;
                isProposeCompletedBydateWithApproveReject = true;

            } else if (saearch_issue_deatils_point.getProposeOrReviseAccess().equalsIgnoreCase("AutoApproval")) {
                isProposeCompletedBydate = false;
                isReviseCompletedBydate = true;
                isProposeCompletedBydateWithApproveReject = false;
            }
        }
    }


    /**
     * Finds the views and sets their enabled state from CheckBoxAvailability.flag. It then runs
     * init_layout_resolution_info, initResolution, onDataCheck and onScreenShown in that order.
     * initResolution finds the edit texts and time and date views that the two later calls fill,
     * so moving those calls earlier would leave the fields null.
     */
    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        llMain = view.findViewById(R.id.llMain);
        img_Done = view.findViewById(R.id.img_Done);
        img_Back = view.findViewById(R.id.img_Back);
        radio_Point = view.findViewById(R.id.radio_Point);
        rd_Resolution = view.findViewById(R.id.radio_Resolution);
        layout_resolution_info = view.findViewById(R.id.layout_resolution_info);

        // The title string resource is passed through Html.fromHtml, so any markup it holds is
        // shown as styled text rather than as raw tags.
        TextView Resolution_Information_lbl = layout_resolution_info.findViewById(R.id.Resolution_Information_lbl);
        String strHTML_layout_resolution_info_title = getString(R.string.Resolution_Notes);
        Resolution_Information_lbl.setText(Html.fromHtml(strHTML_layout_resolution_info_title));
        textView_Title = view.findViewById(R.id.textView_Title);
        textView_Status = view.findViewById(R.id.textView_Status);
        edit_Reason = view.findViewById(R.id.edit_Reason);
        ll_proposedCompleteDate = view.findViewById(R.id.ll_proposedCompleteDate);
        ll_resolationtab = view.findViewById(R.id.ll_resolationtab);

        txt_next = view.findViewById(R.id.txt_next);
        currentCompletedByDateValue = view.findViewById(R.id.currentCompletedByDateValue);
        ProposedOrReviseCompletedByDateValue = view.findViewById(R.id.ProposedOrReviseCompletedByDateValue);
        ReviseCompletedByDateValue = view.findViewById(R.id.ReviseCompletedByDateValue);
        ProposedOrReviseCompletedByDateValue.setOnClickListener(this);
        ReviseCompletedByDateValue.setOnClickListener(this);
        textView_Title.setText("Resolution Information");
        // CheckBoxAvailability.flag works as a read-only switch across this class. Here it
        // disables the resolution radio and panel and hides Next. initResolution disables the
        // inputs under it, onTimePick skips its toast and onSwipeLeft skips validation.
        if (CheckBoxAvailability.flag) {
            rd_Resolution.setClickable(false);
            rd_Resolution.setEnabled(false);
            layout_resolution_info.setClickable(false);
            layout_resolution_info.setEnabled(false);
            imageView_Next.setEnabled(false);
            imageView_Next.setClickable(false);
            imageView_Next.setVisibility(View.GONE);
        } else {
            rd_Resolution.setClickable(true);
            rd_Resolution.setEnabled(true);
            layout_resolution_info.setClickable(true);
            layout_resolution_info.setEnabled(true);
            imageView_Next.setEnabled(true);
            imageView_Next.setClickable(true);
            imageView_Next.setVisibility(View.VISIBLE);
        }
        img_Done.setOnClickListener(this);
        radio_Point.setOnCheckedChangeListener(this);
        // Returning true consumes every touch that reaches the root itself. Child views still
        // receive their events first, so only touches no child handles end here.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Pending complete-by-date change request components
        rlTop = view.findViewById(R.id.rlTop);
        // Encrypted id of the signed-in user. responseAssigment later replaces UserId with the
        // assignment's user id, so the save calls encrypt Constants.USER_ID themselves.
        UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        currentCompletedByDateLbl = view.findViewById(R.id.currentCompletedByDateLbl);
        ProposedOrReviseCompletedByDateLbl = view.findViewById(R.id.ProposedOrReviseCompletedByDateLbl);
        ReasonLbl = view.findViewById(R.id.ReasonLbl);
        ReviseCompletedByDateLbl = view.findViewById(R.id.ReviseCompletedByDateLbl);
        RemarkLbl = view.findViewById(R.id.RemarkLbl);
        txt_agenda_count_meet = view.findViewById(R.id.txt_agenda_count_meet);
        SaveOrApproveBtn = view.findViewById(R.id.SaveOrApproveBtn);
        edit_Reason = view.findViewById(R.id.edit_Reason);
        edit_Remark = view.findViewById(R.id.edit_Remark);
        ll_edit_Remark = view.findViewById(R.id.ll_edit_Remark);
        pending_req_icon = view.findViewById(R.id.pending_req_icon);
        currentCompletedByDateValue = view.findViewById(R.id.currentCompletedByDateValue);
        ProposedOrReviseCompletedByDateValue = view.findViewById(R.id.ProposedOrReviseCompletedByDateValue);
        ReviseCompletedByDateValue = view.findViewById(R.id.ReviseCompletedByDateValue);
        SaveOrApproveBtn = view.findViewById(R.id.SaveOrApproveBtn);
        CancelOrRejectBtn = view.findViewById(R.id.CancelOrRejectBtn);
        currentCompletedByDateLayout = view.findViewById(R.id.currentCompletedByDateLayout);
        ReviseCompletedByDateLayout = view.findViewById(R.id.ReviseCompletedByDateLayout);
        PendingReqNoteLayout = view.findViewById(R.id.PendingReqNoteLayout);
        PendingReqNoteLayout.setOnClickListener(this);
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        img_DoneView = view.findViewById(R.id.img_DoneView);

        // Created before initResolution below, which queries it for the root causes of the point's
        // defect.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Checking the resolution radio calls onCheckedChanged through the listener set above, if
        // that radio was not already checked, which makes the resolution panel visible.
        radio_Point.check(R.id.radio_Resolution);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        init_layout_resolution_info(layout_resolution_info);
        initResolution(layout_resolution_info);
        // onDataCheck records the action in PageShow, and onScreenShown then applies status rules
        // and re-applies PageShow. Because onScreenShown runs second, its visibility and
        // enablement choices win.
        onDataCheck();
        onScreenShown();

        // Audit points of sub-type IMSAudit, matched with case-sensitive equals, show the
        // immediate-correction, root-cause and corrective-action fields and hide the resolution
        // note. Every other type, or a point with either name missing, hides those three fields,
        // their inputs and their dividers.
        if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
            String MeetingTypeName = saerch_issue_deatils_point.getMeetingTypeName();
            String MeetingSubTypeName = saerch_issue_deatils_point.getMeetingSubTypeName();

            if (MeetingTypeName.equals("Audit") && MeetingSubTypeName.equals("IMSAudit")) {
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

        // Mirrors the root-cause description into the shared point on every edit, so the value
        // reaches the request built by getRequestForProposedOrRevisedCompletedByDate without a
        // separate read.
        etRootCauseDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                saerch_issue_deatils_point.setOtherRootCause(s.toString().trim());
                // The stored text is trimmed but the counter uses the untrimmed length. Typing
                // "abc " stores "abc" and shows "4/250". Nothing here stops input beyond 250
                // characters.
                String text = String.valueOf(s.toString().length() + "/250");

                rootCauseTextCount.setText(text);
            }
        });

        // The root-cause list depends on the defect, so a defect id of 0 only shows a toast.
        // Otherwise the picker opens with request code 109, and onActivityResult case 109 writes
        // the picked name and id back.
        textView_root_cause_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saerch_issue_deatils_point.getDefectId() != 0) {
                    RootCauseDropDownFragment rootCauseDropDownFragment = new RootCauseDropDownFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Select Root Cause");
                    bundle.putString("defectID", String.valueOf(saerch_issue_deatils_point.getDefectId()));
                    rootCauseDropDownFragment.setArguments(bundle);
                    rootCauseDropDownFragment.setTargetFragment(Update_IPOS_Outcome_BestPractice_Fragment.this, 109);
                    rootCauseDropDownFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    rootCauseDropDownFragment.show(getFragmentManager(), "Select Root Cause");
                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select Defect first");
                }

            }
        });

        SaveOrApproveBtn.setOnClickListener(this);
        CancelOrRejectBtn.setOnClickListener(this);


        // Pops the parent fragment manager's back stack, leaving this screen without any
        // validation or save.
        img_DoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
    }


    private void toastMsg(String message) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), message);
    }


    /**
     * Switches the screen to the proposed-date panel and hides the resolution tab. It parses
     * colorTheme, so the theme must be loaded first.
     */
    private void resolationByDate() {
        Drawable drawableClock = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        final Drawable wrappedClock = DrawableCompat.wrap(drawableClock);
        DrawableCompat.setTint(wrappedClock, Color.parseColor(colorTheme));
        ll_proposedCompleteDate.setVisibility(View.VISIBLE);
        ll_resolationtab.setVisibility(View.GONE);
    }

    /**
     * The reverse of resolationByDate: it hides the proposed-date panel and shows the resolution
     * tab. It also parses colorTheme, which must not be null.
     */
    private void oncompletedByDate() {
        Drawable drawableClock = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        final Drawable wrappedClock = DrawableCompat.wrap(drawableClock);
        DrawableCompat.setTint(wrappedClock, Color.parseColor(colorTheme));
        ll_proposedCompleteDate.setVisibility(View.GONE);
        ll_resolationtab.setVisibility(View.VISIBLE);
    }

    /**
     * Returns an empty string for null, for the literal text "null", or for an empty value;
     * otherwise it returns the input unchanged. "null" gives "", and "Fixed" gives "Fixed".
     */
    public String checkNotNullValue(String strValue) {
        String returnStrValue = "";
        if (strValue != null) {
            if (!strValue.equals("null") && strValue.length() > 0) {
                returnStrValue = strValue;
            }
        }
        return returnStrValue;
    }


    /**
     * Applies the point's status. An unresolved point hides the resolution panel and Cancel, then
     * re-checks the radio for each permitted action. A point whose resolve action is not permitted
     * shows the panel greyed out and disabled. A point already resolved shows its saved values
     * read-only and sets PageShow to 4. The closing switch re-applies the choice that PageShow
     * records.
     */
    private void onScreenShown() {
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("CheckData")) {
                // If the arguments carry CheckData, the field is replaced by that object, and
                // every later read and write in this class, including validation, goes to it
                // instead of the application-held point.
                saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("CheckData");

            } else {

                saerch_issue_deatils_point = this.saerch_issue_deatils_point;
            }
        } else {

            saerch_issue_deatils_point = this.saerch_issue_deatils_point;
        }

        if (saerch_issue_deatils_point != null) {
            // getPointStatus must not return null. Any status other than "Resolved", compared
            // without case, takes this branch.
            if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                layout_resolution_info.setVisibility(View.GONE);
                rd_Resolution.setVisibility(View.GONE);
                CancelOrRejectBtn.setVisibility(View.GONE);
                // The checks run in sequence and the last one wins. A point that allows both
                // forward and resolve ends with the resolution radio checked.
                if (saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                    radio_Point.check(R.id.radio_Wrongly_Assigned);
                }
                if (saerch_issue_deatils_point.isDoActionPointForward()) {
                    radio_Point.check(R.id.radio_Forward);
                }
                // Best-practice points also get the panel explicitly enabled; otherwise both
                // branches show the panel and check the resolution radio.
                if (saerch_issue_deatils_point.isDoActionPointResolved()) {

                    if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                        layout_resolution_info.setClickable(true);
                        layout_resolution_info.setEnabled(true);
                        layout_resolution_info.setVisibility(View.VISIBLE);
                        radio_Point.check(R.id.radio_Resolution);
                        rd_Resolution.setVisibility(View.VISIBLE);
                    } else {
                        layout_resolution_info.setVisibility(View.VISIBLE);
                        radio_Point.check(R.id.radio_Resolution);
                        rd_Resolution.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With resolve not permitted, the panel is shown for reading only. Notes, root
                    // cause, description, date and time are disabled and set to the grey #717173.
                    layout_resolution_info.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Resolution);
                    rd_Resolution.setVisibility(View.VISIBLE);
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
                // A read-only reference point also greys out the IMS audit fields and hides Save,
                // so no complete-by-date request can be sent from this screen.
                if (saerch_issue_deatils_point.isReferencePoint_ReadOnly()) {
                    edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                    edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                    edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                    textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                    textview_Time.setTextColor(Color.parseColor("#717173"));

                    textView_Inspection_Start_Date_Value.setEnabled(false);
                    edittext_ImmediateCorrection.setEnabled(false);
                    edittext_RootCause.setEnabled(false);
                    edittext_CorrectiveAction.setEnabled(false);
                    SaveOrApproveBtn.setVisibility(View.GONE);

                }

                // initResolution has already stored the current date and time on the point, so
                // these lines show that moment unless the bundle's CheckData object replaced the
                // point above.
                etRootCauseDesc.setText(saerch_issue_deatils_point.getOtherRootCause());
                textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
                textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());


            } else if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                // A resolved point shows its resolution read-only in the lighter grey #C2C2C2.
                // Audit and IMSAudit points get their three audit fields filled; other types get
                // the resolution notes, with "null" shown as empty.
                layout_resolution_info.setVisibility(View.VISIBLE);
                radio_Point.check(R.id.radio_Resolution);
                textView_Inspection_Start_Date_Value.setEnabled(false);
                edittext_Resolution_Notes.setEnabled(false);
                edittext_Resolution_Notes.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textview_Time.setTextColor(Color.parseColor("#C2C2C2"));
                textview_Time.setEnabled(false);

                if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
                    String MeetingTypeName = saerch_issue_deatils_point.getMeetingTypeName();
                    String MeetingSubTypeName = saerch_issue_deatils_point.getMeetingSubTypeName();

                    if (MeetingTypeName.equals("Audit") && MeetingSubTypeName.equals("IMSAudit")) {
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


                etRootCauseDesc.setText(saerch_issue_deatils_point.getOtherRootCause());
                textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
                textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());
                ll_proposedCompleteDate.setVisibility(View.GONE);
                rd_Resolution.setEnabled(false);
                imageView_Next.setVisibility(View.GONE);
                // Overrides whatever onDataCheck stored, so the switch below only re-checks the
                // resolution radio and shows its button.
                PageShow = 4;
            }

            // Re-applies the state that PageShow names. Values 1 to 4 each check one radio and set
            // panel visibility; 0 leaves the screen as the status rules set it.
            switch (PageShow) {
                case 1:
                    layout_resolution_info.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Resolution);
                    break;
                case 2:
                    radio_Point.check(R.id.radio_Forward);
                    layout_resolution_info.setVisibility(View.GONE);
                    break;
                case 3:
                    radio_Point.check(R.id.radio_Wrongly_Assigned);
                    layout_resolution_info.setVisibility(View.GONE);
                    break;
                case 4:
                    rd_Resolution.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Resolution);
                    break;
            }
        }
    }

    /**
     * Reads the point's permitted actions in a fixed order: forward, then wrongly assigned, then
     * resolved. Each match checks its radio and overwrites PageShow, so the last permitted action
     * decides it. With forward and resolved both permitted, PageShow ends as 1 and the resolution
     * panel stays visible.
     */
    private void onDataCheck() {
        bundle = getArguments();
        if (saerch_issue_deatils_point != null) {
            // Forward and wrongly assigned hide the resolution panel, which onCheckedChanged would
            // also do when the radio changes.
            if (saerch_issue_deatils_point.isDoActionPointForward()) {
                radio_Point.check(R.id.radio_Forward);
                layout_resolution_info.setVisibility(View.GONE);
                PageShow = 2;
            }
            if (saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                radio_Point.check(R.id.radio_Wrongly_Assigned);
                layout_resolution_info.setVisibility(View.GONE);
                PageShow = 3;
            }

            // Resolved fills the panel and copies the point's date and time into strSelectedDate
            // and selectedTimef, which both validation paths send on.
            if (saerch_issue_deatils_point.isDoActionPointResolved()) {
                layout_resolution_info.setVisibility(View.VISIBLE);
                radio_Point.check(R.id.radio_Resolution);
                if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
                    String MeetingTypeName = saerch_issue_deatils_point.getMeetingTypeName();
                    String MeetingSubTypeName = saerch_issue_deatils_point.getMeetingSubTypeName();

                    if (MeetingTypeName.equals("Audit") && MeetingSubTypeName.equals("IMSAudit")) {
                        edittext_ImmediateCorrection.setText(saerch_issue_deatils_point.getImmediateCorrection());
                        edittext_RootCause.setText(saerch_issue_deatils_point.getRootCause());
                        edittext_CorrectiveAction.setText(saerch_issue_deatils_point.getCorrectiveAction());
                        edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                        edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                        edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                        textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                        textview_Time.setTextColor(Color.parseColor("#717173"));

                    } else {

                        // getResolutionNotes must not return null here. The literal text "null" is
                        // treated as no notes and leaves the field empty.
                        if (!saerch_issue_deatils_point.getResolutionNotes().equals("null")) {
                            edittext_Resolution_Notes.setText(saerch_issue_deatils_point.getResolutionNotes());
                        }
                    }
                }


                // Because initResolution stored the current date and time on the point earlier in
                // init, these values are that moment unless the point already carried others.
                textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
                textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());
                strSelectedDate = saerch_issue_deatils_point.getResolutionDate();
                selectedTimef = saerch_issue_deatils_point.getResolutionTime();
                PageShow = 1;
            }
        }
    }


    /**
     * Finds the resolution inputs and marks the compulsory labels with an asterisk. It fills the
     * root-cause name and description and applies the read-only flag. It wires the date and time
     * pickers, hides the root-cause rows for best-practice points, and seeds the date and time
     * with now. root_cause_lbl is found in onCreateView before init, so it is ready here.
     */
    private void initResolution(View view) {
        ResolutionNote = view.findViewById(R.id.ResolutionNote);
        Resoultiondate = view.findViewById(R.id.Resoultiondate);
        edittext_Resolution_Notes = view.findViewById(R.id.edittext_Resolution_Notes);
        llMain2 = view.findViewById(R.id.llMain2);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
        ImmediateCorrection = view.findViewById(R.id.ImmediateCorrection);
        RootCause = view.findViewById(R.id.RootCause);
        CorrectiveAction = view.findViewById(R.id.CorrectiveAction);
        rootCauseTextCount = view.findViewById(R.id.rootCauseTextCount);
        textView_root_cause_Value = view.findViewById(R.id.textView_root_cause_Value);
        textView_root_cause_Label = view.findViewById(R.id.textView_root_cause_Label);
        textview_Time_lble = view.findViewById(R.id.textview_Time_lble);
        ll_analysed_root_cause = view.findViewById(R.id.ll_analysed_root_cause);
        ll_analysed_root_cause_description = view.findViewById(R.id.ll_analysed_root_cause_description);
        textView_root_cause_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_root_cause_Label.getText().toString()));
        edittext_ImmediateCorrection = view.findViewById(R.id.edittext_ImmediateCorrection);
        edittext_RootCause = view.findViewById(R.id.edittext_RootCause);
        edittext_CorrectiveAction = view.findViewById(R.id.edittext_CorrectiveAction);
        etRootCauseDesc = view.findViewById(R.id.etRootCauseDesc);

        ResolutionNote.setText(spcl_universalFunctions.setCompulsoryAsterisk(ResolutionNote.getText().toString()));
        ImmediateCorrection.setText(spcl_universalFunctions.setCompulsoryAsterisk(ImmediateCorrection.getText().toString()));
        RootCause.setText(spcl_universalFunctions.setCompulsoryAsterisk(RootCause.getText().toString()));
        CorrectiveAction.setText(spcl_universalFunctions.setCompulsoryAsterisk(CorrectiveAction.getText().toString()));
        Resoultiondate.setText(spcl_universalFunctions.setCompulsoryAsterisk(Resoultiondate.getText().toString()));
        textview_Time_lble.setText(spcl_universalFunctions.setCompulsoryAsterisk(textview_Time_lble.getText().toString()));
        edittext_ImmediateCorrection.setMovementMethod(new ScrollingMovementMethod());
        edittext_RootCause.setMovementMethod(new ScrollingMovementMethod());
        edittext_CorrectiveAction.setMovementMethod(new ScrollingMovementMethod());
        edittext_Resolution_Notes.setMovementMethod(new ScrollingMovementMethod());
        textView_Inspection_Start_Date_Value = view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textview_Time = view.findViewById(R.id.textview_Time);
        root_cause_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(root_cause_lbl.getText().toString()));


        // getOtherRootCause must not return null. The literal text "null" leaves the description
        // empty.
        if (!saerch_issue_deatils_point.getOtherRootCause().equals("null")) {
            etRootCauseDesc.setText(saerch_issue_deatils_point.getOtherRootCause());
        }
        // "Other" is the default label. It is replaced only when the point has a root-cause id and
        // a non-zero defect id and the database list for that defect holds a matching id; with
        // several matches, the last one wins.
        textView_root_cause_Value.setText("Other");
        if (saerch_issue_deatils_point.getRootCauseID() != null && saerch_issue_deatils_point.getDefectId() != 0) {
            ArrayList<RootCauseDetails> root_cause_list = new ArrayList<>();
            root_cause_list = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCauseDetails_AsPerDefectID(String.valueOf(saerch_issue_deatils_point.getDefectId()));
            for (int i = 0; i < root_cause_list.size(); i++) {
                if (root_cause_list.get(i).getRootCauseID().equals(saerch_issue_deatils_point.getRootCauseID())) {
                    textView_root_cause_Value.setText(root_cause_list.get(i).getRootCauseName());
                }
            }
        }
        // The read-only flag disables the notes, date and time inputs; otherwise they are enabled,
        // whatever state the layout gave them.
        if (CheckBoxAvailability.flag) {
            edittext_Resolution_Notes.setEnabled(false);
            textview_Time.setEnabled(false);
            textView_Inspection_Start_Date_Value.setEnabled(false);
            textview_Time.setEnabled(false);
        } else {
            edittext_Resolution_Notes.setEnabled(true);
            textview_Time.setEnabled(true);
            textView_Inspection_Start_Date_Value.setEnabled(true);
            textview_Time.setEnabled(true);
        }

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
        // Best-practice points have no analysed root cause, so both root-cause rows are hidden for
        // them.
        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
            ll_analysed_root_cause.setVisibility(View.GONE);
            ll_analysed_root_cause_description.setVisibility(View.GONE);
        } else {
            ll_analysed_root_cause.setVisibility(View.VISIBLE);
            ll_analysed_root_cause_description.setVisibility(View.VISIBLE);
        }
        // Seeds the resolution with the current moment. The date uses dd/MM/yyyy and the time uses
        // 24-hour HH:mm, so 2:05 pm becomes "14:05". Both values are written onto the point,
        // replacing any resolution date and time it carried.
        SimpleDateFormat sdate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String strDate = sdate.format(new Date());
        System.out.println("Simple DateFormate : " + strDate);
        StartDateVal = strDate;
        strSelectedDate = strDate;
        SimpleDateFormat sTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String strTime = sTime.format(new Date());
        System.out.println("Simple DateFormate : " + strDate + " : " + strTime);
        textView_Inspection_Start_Date_Value.setText(strDate);
        textview_Time.setText(strTime);
        selectedTimef = strTime;
        saerch_issue_deatils_point.setResolutionDate(strSelectedDate);
        saerch_issue_deatils_point.setResolutionTime(selectedTimef);

        textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
        textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());

    }

    /**
     * Opens a 24-hour time picker once a date has been chosen, seeded with characters 0-1 and 3-4
     * of the current time formatted as hh:mm a. Without a date it only shows a toast, and not even
     * that in read-only mode.
     */
    private void onTimePick() {
        if (!TextUtils.isEmpty(strSelectedDate)) {
            final Calendar mcurrentTime = Calendar.getInstance();
            String myFormat = "hh:mm a";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
            String TimeSelected = sdf.format(mcurrentTime.getTime());
            Log.e("time", "time " + sdf.format(mcurrentTime.getTime()));
            String hour11 = TimeSelected.substring(0, 2);
            String minute11 = TimeSelected.substring(3, 5);
            TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    String myHour = "";
                    String myMinute = "";
                    // Pads the hour and minute to two digits. Hour 9 and minute 5 give "09:05",
                    // which fits the HH:mm form that initResolution uses.
                    if (selectedHour < 10) {
                        myHour = "0" + selectedHour;
                    } else {
                        myHour = "" + selectedHour;
                    }
                    if (selectedMinute < 10) {
                        myMinute = "0" + selectedMinute;
                    } else {
                        myMinute = "" + selectedMinute;
                    }

                    String myTime = myHour + ":" + myMinute;
                    // Every branch stores the same padded time, so any picked time is accepted.
                    // isTimeGreater is only evaluated when the point's created day equals the
                    // selected day.
                    if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(strSelectedDate)) {
                        if (isTimeGreater(saerch_issue_deatils_point.getCreatedDate(), strSelectedDate + "T" + selectedHour + ":" + selectedMinute)) {
                            textview_Time.setText(myTime);
                            selectedTimef = myTime;
                        } else {
                            textview_Time.setText(myTime);
                            selectedTimef = myTime;
                        }
                    } else {
                        textview_Time.setText(myTime);
                        selectedTimef = myTime;
                    }

                }
            }, Integer.parseInt(hour11), Integer.parseInt(minute11), true);
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();

        } else {
            // In read-only mode the date is never chosen by the user, so the toast is suppressed
            // rather than shown for a disabled field.
            if (!CheckBoxAvailability.flag) {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), "Please Select Date ");
            }
        }
    }

    /**
     * Opens the resolution date picker on calendarTargetDate, which is today at first and the last
     * pick after that. Every branch below sets the same window: from four days before now, less 10
     * ms, to one hour after now. The 1000*60*60 product is 3,600,000, well inside int range.
     */
    private void onDatePicker() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH), calendarTargetDate.get(Calendar.DAY_OF_MONTH));
        Calendar c = Calendar.getInstance();


        // formateedDate turns the created timestamp into dd/MM/yyyy so it can be compared with
        // today's text in the same format.
        if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(sdf.format(c.getTime()))) {
            c.add(Calendar.DAY_OF_MONTH, -4);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
        } else {

            if (isDateGreater(saerch_issue_deatils_point.getCompleteByDate())) {
                if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5) {
                    long diffDays = dayDifference(saerch_issue_deatils_point.getCreatedDate());
                    c.add(Calendar.DAY_OF_MONTH, -4);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                } else {
                    c.add(Calendar.DAY_OF_MONTH, -4);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                }
            } else {
                if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5 && dayDifference(saerch_issue_deatils_point.getCreatedDate()) > 0) {
                    long diffDays = dayDifference(saerch_issue_deatils_point.getCreatedDate());
                    c.add(Calendar.DAY_OF_MONTH, -4);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                } else {
                    c.add(Calendar.DAY_OF_MONTH, -4);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                }
            }

        }

        // The lower bound is computed in every branch of the checks above, so the picker always
        // spans the four-day window.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis()-10);
        datePickerDialog.show();
    }

    /**
     * Marks the date-time and resolution-notes labels of the resolution panel as compulsory.
     */
    private void init_layout_resolution_info(View view) {
        txtview_label_resolution_notes = view.findViewById(R.id.txtview_label_resolution_notes);
        txtview_label_date_time = view.findViewById(R.id.txtview_label_date_time);
        txtview_label_date_time.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_date_time.getText().toString()));
        txtview_label_resolution_notes.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_resolution_notes.getText().toString()));

    }

    /**
     * Only the resolution choice shows the resolution panel. Forward and wrongly assigned hide it.
     * Other ids change nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.radio_Forward:
                layout_resolution_info.setVisibility(View.GONE);
                break;
            case R.id.radio_Resolution:
                layout_resolution_info.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_Wrongly_Assigned:
                layout_resolution_info.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One handler for every view registered with this listener, dispatched by view id. The list
     * pickers mark the current selection before they open, the date-panel buttons validate and
     * send requests, and the two complete-by-date fields open date pickers.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The level sheet needs a level list, which getLevelListAPI fills after an Action By
            // user is picked. An empty list shows the Action By toast instead.
            case R.id.textView_Level_Value:
                if (listLevelon.size() > 0) {
                    Project_Level_Bottomsheet project_level_bottomsheet_action_for_dialog = new Project_Level_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Level", listLevelon);
                    project_level_bottomsheet_action_for_dialog.setArguments(bundle);
                    project_level_bottomsheet_action_for_dialog.show(getChildFragmentManager(), "");
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), "Action By is mandatory field.");
                }
                break;
            case R.id.textView_Fuction_Value:
                // Before the function sheet opens, every item is unchecked and the items whose
                // keys appear in selected_Function are re-checked. split drops trailing empty
                // strings, so a value such as "3,7," built by onActivityResult checks keys 3 and
                // 7. Each part must parse as an integer.
                if (listFuction_casated.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Function)) {
                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                        // A value with no comma is a single key, such as "3", and is matched
                        // directly.
                        if (selected_Function.contains(",")) {
                            String[] selectedId = selected_Function.split(",");
                            for (int i = 0; i < selectedId.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(selectedId[i]) == listFuction_casated.get(j).getKey()) {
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
                    Function_Bottomsheet function_bottomsheet_action_for_dialog = new Function_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Fuction", listFuction_casated);
                    function_bottomsheet_action_for_dialog.setArguments(bundle);
                    function_bottomsheet_action_for_dialog.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Project_Value:
                // Same marking rule as the function case, applied to the project list and
                // selected_Project.
                if (listCascading_Project.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Project)) {
                        for (int i = 0; i < listCascading_Project.size(); i++) {
                            listCascading_Project.get(i).setCheck(false);
                        }
                        if (selected_Project.contains(",")) {
                            String[] selectedId = selected_Project.split(",");
                            for (int i = 0; i < selectedId.length; i++) {
                                for (int j = 0; j < listCascading_Project.size(); j++) {
                                    if (Integer.parseInt(selectedId[i]) == listCascading_Project.get(j).getKey()) {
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
                    Assigned_Project_Bottomsheet assigned_project_bottomsheet_action_for_dialog = new Assigned_Project_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Project);
                    assigned_project_bottomsheet_action_for_dialog.setArguments(bundle);
                    assigned_project_bottomsheet_action_for_dialog.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Region_Value:
                // Same marking rule, applied to the region list and selected_Region.
                if (listCascading_Region.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Region)) {
                        for (int i = 0; i < listCascading_Region.size(); i++) {
                            listCascading_Region.get(i).setCheck(false);
                        }
                        if (selected_Region.contains(",")) {
                            String[] selectedId = selected_Region.split(",");
                            for (int i = 0; i < selectedId.length; i++) {
                                for (int j = 0; j < listCascading_Region.size(); j++) {
                                    if (Integer.parseInt(selectedId[i]) == listCascading_Region.get(j).getKey()) {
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
                    Region_bottomsheet region_bottomsheet_action_for_dialog = new Region_bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Region);
                    region_bottomsheet_action_for_dialog.setArguments(bundle);
                    region_bottomsheet_action_for_dialog.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Vertical_Value:
                // Same marking rule, applied to the vertical list and selected_Vertical.
                if (listCascading_Vertical.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Vertical)) {
                        for (int i = 0; i < listCascading_Vertical.size(); i++) {
                            listCascading_Vertical.get(i).setCheck(false);
                        }
                        if (selected_Vertical.contains(",")) {
                            String[] selectedId = selected_Vertical.split(",");
                            for (int i = 0; i < selectedId.length; i++) {
                                for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                    if (Integer.parseInt(selectedId[i]) == listCascading_Vertical.get(j).getKey()) {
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
                    Vertical_Bottomsheet vertical_bottomsheet_action_for_dialog = new Vertical_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Vertical);
                    vertical_bottomsheet_action_for_dialog.setArguments(bundle);
                    vertical_bottomsheet_action_for_dialog.show(getChildFragmentManager(), "");
                }
                break;
            // The user-group sheet loads its data remotely, so it opens only when connected. Its
            // pick returns through onActivityResult case 909.
            case R.id.textView_Action_Group_Value:
                if (checkConnection(getActivity())) {
                    Action_By_User_Group_Bottomsheet action_by_user_group_bottomsheet_action_for_dialog = new Action_By_User_Group_Bottomsheet();
                    action_by_user_group_bottomsheet_action_for_dialog.show(getChildFragmentManager(), "");
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            // The Action By list also needs the network. Its pick returns through case 107, which
            // starts the level request.
            case R.id.textView_Action_By_Value:
                if (checkConnection(getActivity())) {
                    ActionByUserList action_by_user_list_dialog_action_for_dialog = new ActionByUserList();
                    action_by_user_list_dialog_action_for_dialog.show(getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;

            // The Next button validates only the resolution choice, through the best-practice
            // check. A left swipe uses onCheckvalidation instead.
            case R.id.imageView_Next:
                onClickBest_Practice_Validation();
                break;
            // Debounced, so a double tap does not open two copies of the pending-request sheet.
            case R.id.PendingReqNoteLayout:
                long currentClickTimePendingReqNoteLayout = System.currentTimeMillis();
                if (currentClickTimePendingReqNoteLayout - lastClickTime > DEBOUNCE_INTERVAL) {
                    showBottomSheetDialog(letestRequestdata);
                    lastClickTime = currentClickTimePendingReqNoteLayout;
                }
                break;
            // Save or Approve depends on the mode. Propose validates and sends a proposal, or asks
            // for confirmation first when a pending request exists. Revise validates and sends a
            // revision. Any other mode needs a revise date and remark, then sends an approval.
            case R.id.SaveOrApproveBtn:
                // havePendingReq can only be true in propose mode, because getLetestRequestDetails
                // sets it only when the propose flag is on.
                if (isProposeCompletedBydate) {
                    if (saveCancelButtonValidation(false)) {
                        if (!havePendingReq) {
                            JSONObject jsonObjectPropose = getRequestForProposedOrRevisedCompletedByDate(false);
                            SaveRevisedOrProposedDate saveRevisedOrProposedDate = new SaveRevisedOrProposedDate();
                            saveRevisedOrProposedDate.saveReviseOrProposedDate(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), jsonObjectPropose, listner);
                        } else {
                            showBackBottomSheetDialog();
                        }
                    }
                } else if (isReviseCompletedBydate) {
                    // The revision is sent directly, with no pending-request check and no
                    // confirmation sheet.
                    if (saveCancelButtonValidation(true)) {
                        JSONObject jsonObjectRevise = getRequestForProposedOrRevisedCompletedByDate(true);
                        SaveRevisedOrProposedDate saveRevisedOrProposedDate = new SaveRevisedOrProposedDate();
                        saveRevisedOrProposedDate.saveReviseOrProposedDate(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), jsonObjectRevise, listner);
                    }
                } else {
                    // Passing false makes the revise date compulsory, since an approval carries
                    // the new complete-by date.
                    if (approveRejectButtonValidation(false)) {
                        JSONObject jsonObjectApprove = getApproveRejectRequest(true);
                        SaveRevisedOrProposedDate saveRevisedOrProposedDate = new SaveRevisedOrProposedDate();
                        saveRevisedOrProposedDate.getApproveReject(getActivity(), jsonObjectApprove, listner);
                    }

                }
                break;
            // In propose and revise modes this button is Cancel and simply goes back. In the other
            // modes it is Reject and sends a rejection.
            case R.id.CancelOrRejectBtn:
                if (isProposeCompletedBydate || isReviseCompletedBydate) {
                    getActivity().onBackPressed();
                    Constants.dateIssue = false;
                } else {
                    // Passing true skips the revise-date check, because a rejection sends no new
                    // date; only the remark is required.
                    if (approveRejectButtonValidation(true)) {
                        JSONObject jsonObjectReject = getApproveRejectRequest(false);
                        SaveRevisedOrProposedDate saveRevisedOrProposedDate = new SaveRevisedOrProposedDate();
                        saveRevisedOrProposedDate.getApproveReject(getActivity(), jsonObjectReject, listner);
                    }

                }
                break;
            // The picked date goes through updateLabel, which refuses today's date. The picker
            // writes into the shared myCalendar.
            case R.id.ProposedOrReviseCompletedByDateValue:
                DatePickerDialog proposedCompletedByDateDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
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
                // The lower bound is one millisecond after the moment the dialog opens, so earlier
                // days are disabled. updateLabel also refuses a pick whose text equals
                // currentDate.
                proposedCompletedByDateDialog.getDatePicker().setMinDate(System.currentTimeMillis() + 1);
                proposedCompletedByDateDialog.show();

                break;
            // Picker for the revise date used when approving. It shares myCalendar and the same
            // updateLabel rule.
            case R.id.ReviseCompletedByDateValue:
                DatePickerDialog reviseCompletedByDateDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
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

                // The lower bound is the moment the dialog opens, so earlier days are disabled. A
                // pick of today is refused in updateLabel.
                reviseCompletedByDateDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                reviseCompletedByDateDialog.show();
                break;
        }
    }

    /**
     * Shows the approve-reject confirmation sheet with this fragment as its callback. The answer
     * comes back through discardTransaction, which moves on to the attachment step when told to.
     */
    private void showBottomPopup(String alertMsg, boolean isSyncingBg, Update_Issue_Point_Closure update_point_clouser) {
        IPO_Best_Practice_ApproveReject_Bottomsheet ipo_best_practice_approve_reject_bottomsheet_action_for_dialog = new IPO_Best_Practice_ApproveReject_Bottomsheet(getContext(), this, "Yes", update_point_clouser);
        Bundle bundle = new Bundle();
        bundle.putString("Heading", alertMsg);
        bundle.putString("Title", "Confirm !");
        ipo_best_practice_approve_reject_bottomsheet_action_for_dialog.setArguments(bundle);
        ipo_best_practice_approve_reject_bottomsheet_action_for_dialog.show(getChildFragmentManager(), "");

    }

    /**
     * Builds one body that carries both a proposed block and a revised block filled from the same
     * fields: the picked date goes into both, and the reason also serves as the action-taken
     * remark. The server tells them apart by ProposeOrReviseAccess. The argument only changes
     * which log line is printed.
     */
    private JSONObject getRequestForProposedOrRevisedCompletedByDate(boolean isReviseCloicked) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ActionPointId", saerch_issue_deatils_point.getActionPointId());
            //Propose and Revise Details
            JSONObject jsonObjectCompleteByDateProposedDetails = new JSONObject();
            // The current date is taken from the screen, where getLetestRequestDetails or
            // getDisplayDetailsCallback may have replaced the value from onCreateView.
            jsonObjectCompleteByDateProposedDetails.put("PreviousCompleteByDate", currentCompletedByDateValue.getText().toString().trim());
            jsonObjectCompleteByDateProposedDetails.put("ProposedCompleteByDate", ProposedOrReviseCompletedByDateValue.getText().toString().trim());
            jsonObjectCompleteByDateProposedDetails.put("RequestReason", edit_Reason.getText().toString().trim());
            jsonObjectCompleteByDateProposedDetails.put("AnalysedRootCauseId", saerch_issue_deatils_point.getRootCauseId());
            jsonObjectCompleteByDateProposedDetails.put("AnalysedRootCauseDescription", saerch_issue_deatils_point.getOtherRootCause());

            jsonObject.put("CompleteByDateProposedDetails", jsonObjectCompleteByDateProposedDetails);

            //Revise Details
            JSONObject jsonObjectCompleteByDateRevisedDetails = new JSONObject();
            // The reason text is reused as the action-taken remark.
            jsonObjectCompleteByDateRevisedDetails.put("ActionTakenRemark", edit_Reason.getText().toString().trim());
            jsonObjectCompleteByDateRevisedDetails.put("RevisedCompleteByDate", ProposedOrReviseCompletedByDateValue.getText().toString().trim());
            jsonObject.put("CompleteByDateRevisedDetails", jsonObjectCompleteByDateRevisedDetails);
            // displayDesign sets this to "Propose" or "AutoApproval". If it has not run, or took
            // another branch, the value is null, and JSONObject.put with a null value removes the
            // key, so the body carries no access field.
            jsonObject.put("ProposeOrReviseAccess", ProposeOrReviseAccess);

            if (isReviseCloicked) {
                System.out.println("#@ Revised Completed by data : " + jsonObject.toString());
            } else {
                System.out.println("#@ Proposed Completed by data : " + jsonObject.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the approve or reject body for CompleteByDateChangeRequestId, which must already be
     * set by onGetRequestId or getLetestRequestDetails, or it is sent as 0. The parameter hides
     * the isApprove field of the same name.
     */
    public JSONObject getApproveRejectRequest(boolean isApprove) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("actionPointId", saerch_issue_deatils_point.getActionPointId());
            jsonObject.put("completeByDateChangeRequestId", CompleteByDateChangeRequestId);
            if (isApprove) {
                jsonObject.put("isApproved", true);
            } else {
                jsonObject.put("isApproved", false);
            }
            jsonObject.put("userId", Constants.USER_ID);


            JSONObject jsonObjectCompleteByDateRevisedDetails = new JSONObject();
            // JSONObject.put with a null value removes the key, so ActionTakenBy,
            // ActionTakenByName, ActionTakenAs and ApprovedDifferenceDays are left out of the body
            // rather than sent as JSON null.
            jsonObjectCompleteByDateRevisedDetails.put("ActionTakenBy", null);
            jsonObjectCompleteByDateRevisedDetails.put("ActionTakenByName", null);
            jsonObjectCompleteByDateRevisedDetails.put("ActionTakenRemark", edit_Remark.getText().toString().trim());
            jsonObjectCompleteByDateRevisedDetails.put("ActionTakenAs", null);
            // Only an approval carries the revise date. For a rejection the null put leaves
            // RevisedCompleteByDate out entirely.
            if (isApprove) {
                jsonObjectCompleteByDateRevisedDetails.put("RevisedCompleteByDate", ReviseCompletedByDateValue.getText().toString().trim());
            } else {
                jsonObjectCompleteByDateRevisedDetails.put("RevisedCompleteByDate", null);
            }
            jsonObjectCompleteByDateRevisedDetails.put("ApprovedDifferenceDays", null);
            jsonObject.put("revisedDetails", jsonObjectCompleteByDateRevisedDetails);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Receives the resolution date picked in onDatePicker. It keeps calendarTargetDate on that
     * day, so the next opening starts there, and stores the text form in strSelectedDate, which
     * both validation paths send. The point's own resolution date is not updated here.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // DatePicker months run from 0, so one is added before padding. Day 5, month index 2
            // and year Y give "05/03/Y".
            startMonth = monthOfYear + 1;
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, monthOfYear);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String strRSDay = "";
            String strREDay = "";
            if (dayOfMonth < 10) {
                strRSDay = "0" + dayOfMonth;
            } else {
                strRSDay = "" + dayOfMonth;
            }
            if (startMonth < 10) {
                strREDay = "0" + startMonth;
            } else {
                strREDay = "" + startMonth;
            }
            strSelectedDate = strRSDay + "/" + strREDay + "/" + year;
            try {
                // A parse failure is only printed; strSelectedDate and the label are still set
                // below.
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            textView_Inspection_Start_Date_Value.setText(strSelectedDate);
            StartDateVal = strSelectedDate;

        }


    };


    /**
     * Shows the picked date in the given field unless it equals today's currentDate. In that case
     * the field keeps its old text and a toast names the mode; propose mode gets its own wording
     * and the others share the revise message.
     */
    private void updateLabel(TextView dateSelected) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        if (!sdf.format(myCalendar.getTime()).equals(currentDate)) {
            dateSelected.setText(sdf.format(myCalendar.getTime()));
        } else {
            if (isReviseCompletedBydate) {
                toastMsg("Revise complete by date should be greater than today's date.");
            } else if (isProposeCompletedBydate) {
                toastMsg("Propose complete by date should be greater than today's date.");
            } else if (isFromApproveOnlyFromPending || isFromRejectOnlyFromPending) {
                toastMsg("Revise complete by date should be greater than today's date.");
            } else if (isProposeCompletedBydateWithApproveReject) {
                toastMsg("Revise complete by date should be greater than today's date.");
            }

        }
    }

    /**
     * Approve calls this with false and reject with true. Approval needs both a revise date and a
     * remark, checked in that order with one toast each. Rejection needs only the remark.
     */
    public boolean approveRejectButtonValidation(boolean MsgApprove_Reject) {
        String ReviseDate = ReviseCompletedByDateValue.getText().toString().trim();
        String rReamrk = edit_Remark.getText().toString().trim();

        if (ReviseDate.isEmpty() && !MsgApprove_Reject) {
            toastMsg("Revise complete by date is a mandatory field.");
            return false;
        } else if (rReamrk.isEmpty()) {
            toastMsg("Remark is a mandatory.");
            return false;
        }
        else {
            return true;
        }

    }

    /**
     * Checks the picked date first, with wording that depends on revise or propose, and then the
     * reason. It returns false after the first empty field, so only one toast shows.
     */
    public boolean saveCancelButtonValidation(boolean stateRevised) {
        String valPropose = ProposedOrReviseCompletedByDateValue.getText().toString().trim();
        String rReason = edit_Reason.getText().toString().trim();

        if (valPropose.isEmpty()) {
            if (stateRevised) {
                toastMsg("Revise complete by date is a mandatory field.");
            } else {
                toastMsg("Propose Complete By Date is a mandatory.");
            }

            return false;
        } else if (rReason.isEmpty()) {
            toastMsg("Reason is a mandatory.");
            return false;
        }
        else {
            return true;
        }

    }


    /**
     * Body for the display-details request. CompleteByDateChangeRequestId must already hold the
     * pending id, which onGetRequestId stores just before displayDetailApi calls this.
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
     * Fills the panel from the pending request. displayDesign runs between the two writes, so it
     * can set the labels and enabled state before the proposed date and reason are written.
     */
    @Override
    public void getDisplayDetailsCallback(DisplayDialogDetailsModel objModel) {
        currentCompletedByDateValue.setText(objModel.getPreviousCompleteByDate());
        displayDesign();
        ProposedOrReviseCompletedByDateValue.setText(objModel.getProposedCompleteByDate());
        edit_Reason.setText(objModel.getRequestReason());

    }

    /**
     * First step of the date panel's load. Its answer, in onGetRequestId, starts the details
     * request.
     */
    private void getPendingRequestId(int actionPointId) {

        String IncripteIssueID = spcl_universalFunctions.getEncryptedID(String.valueOf(actionPointId));
        System.out.println("#@ Action point Id : " + actionPointId + " : " + IncripteIssueID);
        DisplayDialogDetailsAsync displayDialogDetailsAsync = new DisplayDialogDetailsAsync();
        // The explicit cast gives the call the GetPendingRequestIdLitner type, so the task reports
        // back through onGetRequestId.
        displayDialogDetailsAsync.getPendingReqId(getActivity(), IncripteIssueID, (GetPendingRequestIdLitner) this);
    }

    /**
     * Only a pending request stores its id and loads its details. Otherwise nothing changes, and
     * the panel keeps the values set in onCreateView.
     */
    @Override
    public void onGetRequestId(int PendingReqID, boolean isPending) {
        if (isPending) {
            CompleteByDateChangeRequestId = PendingReqID;
            displayDetailApi();
        }
    }

    /**
     * Sends the body from getJsonReq; the answer arrives in getDisplayDetailsCallback.
     */
    private void displayDetailApi() {
        JSONObject jsonObjectReq = getJsonReq();
        DisplayDialogDetailsAsync displayDialogDetailsAsync = new DisplayDialogDetailsAsync();
        displayDialogDetailsAsync.getDisplayDetails(getActivity(), jsonObjectReq, this);
    }


    /**
     * Builds the sheet that describes the latest request. letestRequestdata must not be null,
     * since its status is read below. Only a Pending status fills the fields and hides the
     * decision rows; any other status shows the sheet with the layout's own content.
     */
    private void showBottomSheetDialog(LetestRequestModel letestRequestdata) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
        bottomSheetDialog.setContentView(R.layout.tooltip_for_pending_layout);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // The sheet is expanded at once, so its whole content shows instead of stopping at the
        // peek height.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        initBottomSheet(bottomSheetDialog);

        read_more_lbl.setTextColor(Color.parseColor(colorTheme));
        expiredOn_read_more_lbl.setTextColor(Color.parseColor(colorTheme));

        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        expiredOn_read_more_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the expired remark between one line and up to 100 lines, switching the
                // link text between "Read More" and "Read Less".
                if (expiredOn_read_more_lbl.getText().toString().equals("Read More")) {
                    expiredOn_remark_Value.setMaxLines(100);
                    expiredOn_read_more_lbl.setText("Read Less");
                } else {
                    expiredOn_remark_Value.setMaxLines(1);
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

        // For a pending request the decision rows have nothing to show yet, so they are hidden and
        // the labels switch to requester wording.
        if (letestRequestdata.getRequestStatus().equalsIgnoreCase("Pending")) {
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

            issueNo_Value.setText(letestRequestdata.getIssueNumber());
            RequestedByOrApprovedBy_Value.setText(letestRequestdata.getActionByName());
            ApproveOrRequestOn_Value.setText(letestRequestdata.getRequestedOnDateString());
            PreviousCompletedByDate_Value.setText(letestRequestdata.getPreviousCompleteByDateString());
            ProposeOrReviseCompletedByDate_Value.setText(letestRequestdata.getProposedCompleteByDateString());
            // Shown with a plus sign and unit: a difference of 3 appears as "+3 Days".
            DiffrenceDate_Value.setText("+" + letestRequestdata.getProposedDifferanceDays() + " Days");
            ReasonOrRemark_Value.setText(letestRequestdata.getRequestReason());
            // Must run after the reason text is set, because showReadMore counts the wrapped lines
            // at the next pre-draw.
            showReadMore(ReasonOrRemark_Value, read_more_lbl);
            Status_Value.setText("Pending");
            Status_Value.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.Pending)));
        }
        bottomSheetDialog.show();
    }

    /**
     * Re-binds the sheet fields to the views of the dialog just built, so the fields always refer
     * to the latest sheet. It reloads colorTheme for the colour of the links and the close icon.
     */
    private void initBottomSheet(BottomSheetDialog bottomSheetDialog) {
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
        // The sheet's revise-date row goes into a field of its own, so the screen's
        // ReviseCompletedByDateLayout, which displayDesign toggles, keeps pointing at the screen's
        // view.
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
     * Lays out the date panel for the first mode flag that is set, in this order: propose, revise,
     * approve-reject, approve-only, then a reject-only fallback. Only the propose and revise
     * branches set ProposeOrReviseAccess. The approval branches lock the proposed date and reason
     * and open the revise date and remark.
     */
    private void displayDesign() {
        if (isProposeCompletedBydate) {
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
            // The pending note, and the confirmation that Save shows, appear only when
            // getLetestRequestDetails found a pending request in propose mode.
            if (havePendingReq) {
                PendingReqNoteLayout.setVisibility(View.VISIBLE);
            } else {
                PendingReqNoteLayout.setVisibility(View.GONE);
            }
            ProposeOrReviseAccess = "Propose";
        }
        else if (isReviseCompletedBydate) {
            // Revise mode turns on the reason counter. Every run of this branch adds one more
            // watcher, and all of them write the same counter text.
            txt_agenda_count_meet.setVisibility(View.VISIBLE);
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
            ProposeOrReviseAccess = "AutoApproval";
        }
        else if(isProposeCompletedBydateWithApproveReject){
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
            ProposedOrReviseCompletedByDateValue.setEnabled(false);
            edit_Reason.setEnabled(false);
            edit_Reason.setTextColor(getResources().getColor(R.color.gray));
            ProposedOrReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            currentCompletedByDateValue.setTextColor(getResources().getColor(R.color.gray));
            edit_Remark.setTextColor(getResources().getColor(R.color.black));
            ReviseCompletedByDateValue.setTextColor(getResources().getColor(R.color.black));
        }
        else if (isFromApproveOnlyFromPending) {
            // Approve-only keeps the approval fields but hides the Reject button.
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
            // Fallback when no flag is set: the revise-date row and Save are hidden, so Reject is
            // the only action. Rejection needs only a remark.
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

    /**
     * Keeps the counter under the reason up to date as "length/1000"; 12 characters show
     * "12/1000". Nothing here limits the length.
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
                int len = 0;
                if (s != null) {
                    len = s.length();
                }
                String text = len + "/1000";
                txt_agenda_count_meet.setText(text);
            }
        });
    }

    /**
     * With a request, stores it and its id and shows its current date. havePendingReq becomes true
     * only in propose mode for a status of Pending. The approval modes also show the proposed date
     * and reason. Without a request, the date from onCreateView is put back. Both paths end in
     * displayDesign.
     */
    @Override
    public void getLetestRequestDetails(LetestRequestModel letestRequestdata, boolean havePendingReq) {
        if (havePendingReq) {
            this.letestRequestdata = letestRequestdata;
            this.CompleteByDateChangeRequestId = letestRequestdata.getCompleteByDateChangeRequestId();
            currentCompletedByDateValue.setText(letestRequestdata.getCurrentCompleteByDateString());
            // A request that is no longer pending, or any mode other than propose, clears the
            // flag, so Save sends directly and the note stays hidden.
            if (isProposeCompletedBydate && letestRequestdata.getRequestStatus().equalsIgnoreCase("Pending")) {
                this.havePendingReq = true;
            } else {
                this.havePendingReq = false;
            }
            displayDesign();
            // displayDesign has already locked these fields in the approval modes, so the
            // requester's values are shown read-only.
            if (isProposeCompletedBydateWithApproveReject || isFromApproveOnlyFromPending || isFromRejectOnlyFromPending) {
                ProposedOrReviseCompletedByDateValue.setText(letestRequestdata.getProposedCompleteByDateString());
                edit_Reason.setText(letestRequestdata.getRequestReason());
            }
        } else {
            // PreviousCompletByDate was read from the point in onCreateView, before any request
            // arrived.
            currentCompletedByDateValue.setText(PreviousCompletByDate);
            displayDesign();
        }
    }


    /**
     * The line count is only known after layout, so the check waits for the next pre-draw. Text of
     * two lines or fewer hides the link. Either way the text is clamped to two lines, and the
     * read-more handler can expand it to 100.
     */
    public void showReadMore(TextView Reason, TextView readMore) {
        ViewTreeObserver vto = Reason.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                ViewTreeObserver obs = Reason.getViewTreeObserver();
                // The listener removes itself, so the check runs once per call rather than on
                // every frame.
                obs.removeOnPreDrawListener(this);
                if (Reason.getLineCount() <= 2) {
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

    /**
     * Asks for confirmation before proposing while another request is pending. Yes closes the
     * sheet, sets Constants.dateIssue and sends the same proposal body that Save builds. Cancel
     * only closes the sheet.
     */
    public void showBackBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.propose_complete_by_bottomsheet);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Alert");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // Marked true before the request is sent; the shared completion callback sets it
                // back to false after a successful save.
                Constants.dateIssue = true;
                JSONObject jsonObjectPropose = getRequestForProposedOrRevisedCompletedByDate(false);
                SaveRevisedOrProposedDate saveRevisedOrProposedDate = new SaveRevisedOrProposedDate();
                saveRevisedOrProposedDate.saveReviseOrProposedDate(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), jsonObjectPropose, listner);
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }


    /**
     * Swipe-left validation. The radio ids are mutually exclusive, so at most one of the three
     * blocks below runs. Each block checks its fields in order, shows a toast at the first empty
     * one, and on success fills an Update_Issue_Point_Closure and moves on through
     * onNextScreenCall.
     */
    private void onCheckvalidation() {
        Update_Issue_Point_Closure update_point_clouser = new Update_Issue_Point_Closure();
        // With a meeting type and sub-type present, and the complete-by-date flag off, resolution
        // needs notes, the point's root cause, a root-cause description, a date and a time.
        // Otherwise notes and a date are enough.
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Resolution) {
            if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
                if (!isResolationCombyByDate) {
                    if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {

                        // Reads the root cause stored on the point, not the root-cause edit text,
                        // so getRootCause must not return null.
                        if (!TextUtils.isEmpty(saerch_issue_deatils_point.getRootCause().toString())) {
                            if (!TextUtils.isEmpty(etRootCauseDesc.getText().toString())) {
                                if (!TextUtils.isEmpty(strSelectedDate)) {
                                    if (!TextUtils.isEmpty(textview_Time.getText().toString().trim())) {
                                        update_point_clouser.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                                        update_point_clouser.setImmediateCorrection(edittext_ImmediateCorrection.getText().toString());
                                        update_point_clouser.setRootCasue(edittext_RootCause.getText().toString());
                                        update_point_clouser.setCorrectiveAction(edittext_CorrectiveAction.getText().toString());
                                        update_point_clouser.setResolutionDate(strSelectedDate);
                                        update_point_clouser.setResolutionTime(selectedTimef);
                                        update_point_clouser.setResolvedPoint(true);
                                        update_point_clouser.request_Update(update_point_clouser);
                                        onNextScreenCall(update_point_clouser);
                                    } else {
                                        GlobalToast toast = new GlobalToast();
                                        toast.showToastMessage(getActivity(), " Please Select Time ");
                                    }
                                } else {
                                    GlobalToast toast = new GlobalToast();
                                    toast.showToastMessage(getActivity(), " Please Select Date ");
                                }

                            } else {
                                GlobalToast toast = new GlobalToast();
                                toast.showToastMessage(getActivity(), " Please Enter Root case Description ");
                            }
                        } else {
                            GlobalToast toast = new GlobalToast();
                            toast.showToastMessage(getActivity(), " Please Enter Root Cause ");
                        }
                    } else {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), " Please Enter Resolution Note ");
                    }
                } else {
                    if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                        if (!TextUtils.isEmpty(strSelectedDate)) {
                            update_point_clouser.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                            update_point_clouser.setResolutionDate(strSelectedDate);
                            update_point_clouser.setResolutionTime(selectedTimef);
                            update_point_clouser.setResolvedPoint(true);
                            update_point_clouser.request_Update(update_point_clouser);
                            onNextScreenCall(update_point_clouser);
                        } else {
                            GlobalToast toast = new GlobalToast();
                            toast.showToastMessage(getActivity(), " Please Select Date ");
                        }

                    } else {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), " Please Enter Resolution Note ");
                    }
                }
            } else {
                // Points without a meeting type and sub-type need only notes and a date; the time
                // is sent as whatever selectedTimef holds.
                if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                    if (!TextUtils.isEmpty(strSelectedDate)) {
                        update_point_clouser.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                        update_point_clouser.setResolutionDate(strSelectedDate);
                        update_point_clouser.setResolutionTime(selectedTimef);
                        update_point_clouser.setResolvedPoint(true);
                        update_point_clouser.request_Update(update_point_clouser);
                        onNextScreenCall(update_point_clouser);
                    } else {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), " Please Select Date ");
                    }
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), " Please Enter Resolution Note ");
                }

            }
        }
        // Forwarding runs only when radioGroup is non-null and the employee choice is checked. It
        // then requires, in order, an Action By user, a function, a project where the level needs
        // one, a region, a vertical and a reason.
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Forward) {
            if (radioGroup != null && radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
                if (!TextUtils.isEmpty(UserId)) {
                    if (!TextUtils.isEmpty(selected_Function)) {
                        if (checkProjectVal()) {
                            if (!TextUtils.isEmpty(selected_Region)) {
                                if (!TextUtils.isEmpty(selected_Vertical)) {
                                    if (!TextUtils.isEmpty(edittext_Reason_Forword.getText().toString())) {
                                        update_point_clouser.setReason(edittext_Reason_Forword.getText().toString());
                                        update_point_clouser.setForwardPoint(true);
                                        update_point_clouser.setSPCPLEmployee(true);

                                        update_point_clouser.setActionBy(UserId);
                                        update_point_clouser.setActionByEmail(textView_Email_Value.getText().toString());
                                        update_point_clouser.setActionByName(textView_Action_By_Value.getText().toString());
                                        update_point_clouser.setLevelId(selected_Level);
                                        update_point_clouser.setFunctionIdsArray(selected_Function);
                                        update_point_clouser.setProjectIdsArray(selected_Project);
                                        update_point_clouser.setRegionIdsArray(selected_Region);
                                        update_point_clouser.setVerticalIdsArray(selected_Vertical);

                                        update_point_clouser.setList_Verticals(list_Vertical);
                                        update_point_clouser.setListCascading_Verticals(listCascading_Vertical);
                                        update_point_clouser.setList_Regions(list_Region);
                                        update_point_clouser.setListCascading_Regions(listCascading_Region);
                                        update_point_clouser.setList_Projects(list_Project);
                                        update_point_clouser.setListCascading_Projects(listCascading_Project);
                                        update_point_clouser.setListFuctions(listFuction);
                                        update_point_clouser.setListFuction_casateds(listFuction_casated);
                                        update_point_clouser.setListLevels(listLevelon);


                                        update_point_clouser.request_Update(update_point_clouser);
                                        onNextScreenCall(update_point_clouser);

                                    } else {
                                        GlobalToast toast = new GlobalToast();
                                        toast.showToastMessage(getActivity(), " Please Enter Reason ");
                                    }
                                } else {
                                    GlobalToast toast = new GlobalToast();
                                    toast.showToastMessage(getActivity(), "Vertical is mandatory field.");
                                }
                            } else {
                                GlobalToast toast = new GlobalToast();
                                toast.showToastMessage(getActivity(), "Region is mandatory field.");
                            }
                        } else {
                            GlobalToast toast = new GlobalToast();
                            toast.showToastMessage(getActivity(), "Project is mandatory field.");
                        }

                    } else {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), "Function is mandatory field.");
                    }
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), "Action By is mandatory field.");
                }

            }
        }
        // Wrongly assigned needs only a reason and sends nothing else from this screen.
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Wrongly_Assigned && edittext_Reason_WronglyAssing != null) {
            if (!TextUtils.isEmpty(edittext_Reason_WronglyAssing.getText().toString())) {
                update_point_clouser.setReason(edittext_Reason_WronglyAssing.getText().toString());
                update_point_clouser.setWronglyAssignedPoint(true);
                update_point_clouser.request_Update(update_point_clouser);
                onNextScreenCall(update_point_clouser);
            } else {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), " Please Enter Reason ");
            }
        }
    }

    /**
     * Adds the point's ids to the closure and opens the attachment step with both the closure and
     * the point in its arguments. The closure is also stored on the application. This fragment is
     * removed and one entry popped before the next screen is added under the "back" entry; the
     * transactions run in the order they are committed.
     */
    private void onNextScreenCall(Update_Issue_Point_Closure update_point_clouser) {
        update_point_clouser.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        update_point_clouser.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        update_point_clouser.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
        Update_IPOS_PointClouse_Attachment_BestPractice nextscreen = new Update_IPOS_PointClouse_Attachment_BestPractice();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", update_point_clouser);
        bundle.putSerializable("DataCheck", saerch_issue_deatils_point);
        ((SPCL_Application) getActivity().getApplication()).setUpdate_issue_point_closure(update_point_clouser);
        nextscreen.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Removing this fragment explicitly, then popping, keeps it from remaining on screen
        // underneath the next step, which is added rather than replacing it.
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, nextscreen).addToBackStack("back").commit();
    }


    /**
     * Corporate and Region levels have no project row, so any value passes for them. Any other
     * level text needs a non-empty selected_Project.
     */
    private boolean checkProjectVal() {
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") ||
                textView_Level_Value.getText().toString().equalsIgnoreCase("Region") ||
                !TextUtils.isEmpty(selected_Project)) {
            return true;
        }
        return false;
    }


    /**
     * Routes each picker result by request code. Every case reads data without a null check, so
     * these pickers must always return an Intent. Unknown codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101: // level
                // A new level clears the function, project, region and vertical lists and
                // selections, but keeps the level list and the new selected_Level. It then
                // requests the assignment details for that user and level, which arrive in
                // responseAssigment.
                if (data.getSerializableExtra("Level_Object") != null) {
                    Level_Data object = (Level_Data) data.getSerializableExtra("Level_Object");
                    listFuction_casated.clear();
                    textView_Level_Value.setText(object.getValue());
                    selected_Level = "" + object.getKey();
                    clearDatas();
                    String IncripteLevelID = spcl_universalFunctions.getEncryptedID(selected_Level);
                    GetAssigmentDestailsTask getAssigmentDestailsTask = new GetAssigmentDestailsTask();
                    String ULAL = IncripteUserId + "/" + IncripteLevelID;
                    getAssigmentDestailsTask.getAllDeatils(getActivity(), ULAL, this);
                }
                break;
            case 102: // function

                // Builds the union of the picked functions' filter ids without repeats. Filters
                // [1, 2] and [2, 5] give [1, 2, 5]. The level then decides whether those ids
                // narrow regions directly or narrow projects first.
                if (data.getSerializableExtra("fuction_list") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_object_temp = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");
                    ArrayList<Integer> filter_id_list = new ArrayList<>();
                    for (int i = 0; i < list_object_temp.size(); i++) {
                        for (int j = 0; j < list_object_temp.get(i).getFilterArray().size(); j++) {
                            if (!filter_id_list.contains(list_object_temp.get(i).getFilterArray().get(j))) {
                                filter_id_list.add((Integer) list_object_temp.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    // These two levels have no project step, so the project row is hidden and
                    // onFlowCheck narrows regions from the function filters.
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") ||
                            textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
                        listCascading_Project.clear();
                        listCascading_Region.clear();
                        listCascading_Vertical.clear();
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                        onFlowCheck(filter_id_list);
                    } else {
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);
                        listCascading_Project.clear();

                        // Keeps the projects whose keys appear among the function filter ids,
                        // adding them in filter-id order.
                        for (int i = 0; i < filter_id_list.size(); i++) {
                            for (int j = 0; j < list_Project.size(); j++) {
                                if (filter_id_list.get(i) == list_Project.get(j).getKey()) {
                                    listCascading_Project.add(list_Project.get(j));
                                }
                            }
                        }
                        // A single remaining project is selected at once, and its own filter ids
                        // take over for narrowing regions and verticals.
                        if (listCascading_Project.size() == 1) {
                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = "" + listCascading_Project.get(0).getKey();
                            filter_id_list = listCascading_Project.get(0).getFilterArray();
                            listCascading_Region.clear();
                            onFlowCheck(filter_id_list);
                        } else {
                            // With zero or several projects, the project is cleared. The region
                            // and vertical are picked automatically only when exactly one exists
                            // in the full list; otherwise they are cleared and offer the full
                            // list.
                            selected_Project = "";
                            textView_Project_Value.setText("");
                            textView_Project_Value.setHint("Select");

                            listCascading_Region.clear();
                            listCascading_Vertical.clear();
                            if (list_Region.size() == 1) {
                                selected_Region = "" + list_Region.get(0).getKey();
                                textView_Region_Value.setText(list_Region.get(0).getValue());
                                listCascading_Region.addAll(list_Region);
                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = "" + list_Vertical.get(0).getKey();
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
                                    selected_Vertical = "" + list_Vertical.get(0).getKey();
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

                    // An empty pick leaves selected_Function unchanged. One function stores its
                    // bare key. Several show "N Selected", and the size()==j-1 test is false for
                    // every index, so each key is followed by a comma: keys 3 and 7 give "3,7,".
                    if (list_object_temp.size() > 0) {
                        if (list_object_temp.size() == 1) {
                            textView_Fuction_Value.setText(list_object_temp.get(0).getValue());
                            selected_Function = "" + list_object_temp.get(0).getKey();
                        } else {
                            String text = list_object_temp.size() + " Selected";
                            textView_Fuction_Value.setText(text);
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int j = 0; j < list_object_temp.size(); j++) {
                                if (list_object_temp.size() == j - 1) {
                                    stringBuffer.append(list_object_temp.get(j).getKey());
                                } else {
                                    stringBuffer.append(list_object_temp.get(j).getKey() + ",");
                                }
                                selected_Function = stringBuffer.toString();
                            }
                        }
                    }
                }
                break;
            // Joins the picked project keys with the same trailing-comma rule, so keys 11 and 12
            // give "11,12,". It also gathers their filter ids without repeats for narrowing
            // regions.
            case 103: // project
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_object_temp = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> filter_id_list = new ArrayList<>();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < list_object_temp.size(); i++) {
                        if (list_object_temp.size() == i - 1) {
                            stringBuffer.append(list_object_temp.get(i).getKey());
                        } else {
                            stringBuffer.append(list_object_temp.get(i).getKey() + ",");
                        }
                        for (int j = 0; j < list_object_temp.get(i).getFilterArray().size(); j++) {
                            if (!filter_id_list.contains(list_object_temp.get(i).getFilterArray().get(j))) {
                                filter_id_list.add((Integer) list_object_temp.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    if (list_object_temp.size() == 1) {
                        textView_Project_Value.setText(list_object_temp.get(0).getValue());
                    } else {
                        String text = list_object_temp.size() + " Selected";
                        textView_Project_Value.setText(text);

                    }

                    selected_Project = stringBuffer.toString();
                    // A single region in the full list is selected without any narrowing, and the
                    // vertical fields are left as they were.
                    if (list_Region.size() == 1) {
                        selected_Region = "" + list_Region.get(0).getKey();
                    } else {
                        // Otherwise the regions are narrowed to those whose keys appear among the
                        // project filters. Exactly one match is selected; its filter ids narrow
                        // the verticals, and the vertical is selected only if exactly one remains.
                        listCascading_Region.clear();
                        for (int i = 0; i < filter_id_list.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (filter_id_list.get(i) == list_Region.get(j).getKey() && !listCascading_Region.contains(filter_id_list.get(i))) {
                                    listCascading_Region.add(list_Region.get(j));
                                }
                            }
                        }

                        if (listCascading_Region.size() == 1) {
                            textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                            selected_Region = "" + listCascading_Region.get(0).getKey();
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = "" + list_Vertical.get(0).getKey();

                            } else {
                                filter_id_list = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();
                                for (int i = 0; i < filter_id_list.size(); i++) {
                                    for (int j = 0; j < list_Vertical.size(); j++) {
                                        if (filter_id_list.get(i) == list_Vertical.get(j).getKey()) {
                                            listCascading_Vertical.add(list_Vertical.get(j));
                                        }
                                    }
                                    if (listCascading_Vertical.size() == 1) {
                                        textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                                        selected_Vertical = "" + listCascading_Vertical.get(0).getKey();
                                    } else {
                                        selected_Vertical = "";
                                        textView_Vertical_Value.setText("Select");
                                    }
                                }
                            }
                        } else {
                            textView_Region_Value.setText("");
                            textView_Region_Value.setHint("Select");
                            selected_Region = "";
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = "" + list_Vertical.get(0).getKey();
                            } else {
                                selected_Vertical = "";
                                textView_Vertical_Value.setText("");
                                textView_Vertical_Value.setHint("Select");
                            }
                        }
                    }
                }
                break;
            // One region stores its bare key; several use the trailing-comma form. The picked
            // regions' filter ids, gathered without repeats, then narrow the verticals.
            case 104: // region
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_object_temp = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> filter_id_list = new ArrayList<>();
                    if (list_object_temp.size() == 1) {
                        textView_Region_Value.setText(list_object_temp.get(0).getValue());
                        selected_Region = String.valueOf(list_object_temp.get(0).getKey());
                    } else {
                        String text = list_object_temp.size() + " Selected";
                        textView_Region_Value.setText(text);

                        StringBuffer stringBuffer = new StringBuffer();
                        for (int j = 0; j < list_object_temp.size(); j++) {
                            if (list_object_temp.size() == j - 1) {
                                stringBuffer.append(list_object_temp.get(j).getKey());
                            } else {
                                stringBuffer.append(list_object_temp.get(j).getKey() + ",");
                            }
                        }
                        selected_Region = stringBuffer.toString();
                    }

                    for (int i = 0; i < list_object_temp.size(); i++) {
                        for (int j = 0; j < list_object_temp.get(i).getFilterArray().size(); j++) {
                            if (!filter_id_list.contains(list_object_temp.get(i).getFilterArray().get(j))) {
                                filter_id_list.add((Integer) list_object_temp.get(i).getFilterArray().get(j));
                            }
                        }
                    }

                    // A single vertical in the full list needs no narrowing, so the vertical
                    // fields are left alone. Otherwise the narrowed list is rebuilt, and the
                    // vertical is selected only when exactly one matches.
                    if (list_Vertical.size() != 1) {

                        listCascading_Vertical.clear();
                        for (int i = 0; i < filter_id_list.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (filter_id_list.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
                            }
                        }

                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = "" + listCascading_Vertical.get(0).getKey();
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setText("");
                            textView_Vertical_Value.setHint("Select");
                        }
                    }
                }
                break;
            // One vertical stores its bare key. Several always end with a comma: keys 4 and 9 give
            // "4,9,".
            case 105: // vertical
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_object_temp = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    if (list_object_temp.size() == 1) {
                        textView_Vertical_Value.setText(list_object_temp.get(0).getValue());
                        selected_Vertical = "" + list_object_temp.get(0).getKey();
                    } else {
                        String text = list_object_temp.size() + " Selected";
                        textView_Vertical_Value.setText(text);
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int j = 0; j < list_object_temp.size(); j++) {
                            stringBuffer.append(list_object_temp.get(j).getKey() + ",");
                        }
                        selected_Vertical = stringBuffer.toString();
                    }
                }
                break;
            // Result of the root-cause picker opened with target request code 109. The id goes
            // onto the point, where validation and the request body read it.
            case 109:
                textView_root_cause_Value.setText(data.getStringExtra("rootCauseName"));
                saerch_issue_deatils_point.setRootCauseID(data.getStringExtra("rootCauseID"));
                break;


            // A picked user is shown, and the encrypted employee id is kept in IncripteUserId for
            // the level and assignment requests. The level list is then requested and arrives in
            // getLevelListAPI. Without a connection, every dependent field and list is cleared
            // instead.
            case 107: // action by user

                if (data.getSerializableExtra("object_Action") != null) {
                    if (checkConnection(getActivity())) {
                        ActionByDetail object_action_details = (ActionByDetail) data.getSerializableExtra("object_Action");
                        String ActionByName = (String) data.getSerializableExtra("employeeName");
                        String ActionByID = (String) data.getSerializableExtra("employeeID");
                        textView_Action_By_Value.setText(ActionByName);
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(ActionByID);
                        GetLevelTask getLevelTask = new GetLevelTask();
                        getLevelTask.getAllDeatils(getActivity(), IncripteUserId, this);
                    } else {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), "Please Check Internet Connection ");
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
                // A "Select" extra means the choice was cleared, so the user and every dependent
                // field and list are reset.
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
            // Only the group name is shown. A "Select" extra clears it back to the hint.
            case 909: // user group
                if (data.getSerializableExtra("object_UserGroup") != null) {
                    ActionUserGroup ActionUserGroup = (ActionUserGroup) data.getSerializableExtra("object_UserGroup");
                    textView_Action_Group_Value.setText(ActionUserGroup.getName());
                }
                if (data.getStringExtra("Select") != null) {
                    textView_Action_Group_Value.setText("");
                    textView_Action_Group_Value.setHint("Select");
                }
                break;
        }
    }

    /**
     * Clears every cascade list and selection, including the level list and selected_Level; it is
     * used when the Action By user changes.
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
        selected_Level = "";
        selected_Function = "";
        selected_Project = "";
        selected_Region = "";
        selected_Vertical = "";
    }

    /**
     * Rebuilds the project, region and vertical cascades after the assignment details load. It
     * keeps the projects linked to the functions and then selects any level that has exactly one
     * choice. The project row is hidden when the user has no projects at all.
     */
    private void onChecKAll() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        if (list_Project.size() > 0) {

            // With exactly one function, its filter ids pick projects directly. With several, the
            // union is built and contains skips projects already added. With none, no projects are
            // kept.
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> filterdatas = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < filterdatas.size(); i++) {
                    for (int j = 0; j < list_Project.size(); j++) {
                        if (filterdatas.get(i) == list_Project.get(j).getKey()) {
                            listCascading_Project.add(list_Project.get(j));
                        }
                    }
                }
            } else {
                listCascading_Project.clear();
                for (int i = 0; i < listFuction_casated.size(); i++) {
                    ArrayList<Integer> filterdatas = listFuction_casated.get(i).getFilterArray();
                    for (int j = 0; j < filterdatas.size(); j++) {
                        for (int k = 0; k < list_Project.size(); k++) {
                            if (list_Project.get(k).getKey() == filterdatas.get(j)) {
                                if (!listCascading_Project.contains(list_Project.get(k))) {
                                    listCascading_Project.add(list_Project.get(k));
                                }
                            }

                        }
                    }
                }
            }
        }

        // Selection chain: one project selects itself. Then one region in the full list selects
        // itself and narrows verticals by its filters. Several regions are narrowed by the
        // project's filters and left unselected.
        if (list_Project.size() > 0) {
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);
            if (listCascading_Project.size() == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                ArrayList<Integer> filterdataVal = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = String.valueOf(listCascading_Project.get(0).getKey());
                if (list_Region.size() > 0) {
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        ArrayList<Integer> filterdataValRegin = list_Region.get(0).getFilterArray();
                        list_Region.get(0).setCheck(true);
                        selected_Region = String.valueOf(list_Region.get(0).getKey());
                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                            list_Vertical.get(0).setCheck(true);
                            listCascading_Vertical.addAll(list_Vertical);
                        } else {
                            textView_Vertical_Value.setText("");
                            textView_Vertical_Value.setHint("Select");
                            for (int j = 0; j < filterdataValRegin.size(); j++) {
                                for (int k = 0; k < list_Vertical.size(); k++) {
                                    if (filterdataValRegin.get(j) == list_Vertical.get(k).getKey()) {

                                        listCascading_Vertical.add(list_Vertical.get(k));
                                    }
                                }
                            }
                        }
                        listCascading_Region.addAll(list_Region);
                    } else {
                        textView_Region_Value.setText("");
                        textView_Region_Value.setHint("Select");
                        for (int j = 0; j < filterdataVal.size(); j++) {
                            for (int k = 0; k < list_Region.size(); k++) {
                                if (filterdataVal.get(j) == list_Region.get(k).getKey()) {
                                    listCascading_Region.add(list_Region.get(k));
                                }
                            }
                        }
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
                // With zero or several projects, regions and verticals follow only the full-list
                // sizes: one region is selected and narrows verticals, and one vertical is
                // selected.
                textView_Project_Value.setText("");
                textView_Project_Value.setHint("Select");
                selected_Project = "";
                if (list_Region.size() == 1) {
                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    ArrayList<Integer> filterdataValRegion = list_Region.get(0).getFilterArray();
                    list_Region.get(0).setCheck(true);
                    selected_Region = String.valueOf(list_Region.get(0).getKey());
                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setText("");
                        textView_Vertical_Value.setHint("Select");
                        for (int j = 0; j < filterdataValRegion.size(); j++) {
                            for (int k = 0; k < list_Vertical.size(); k++) {
                                if (filterdataValRegion.get(j) == list_Vertical.get(k).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(k));
                                }
                            }
                        }
                    }
                    listCascading_Region.addAll(list_Region);
                } else {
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
        } else {
            // No projects: the project row is hidden and regions and verticals follow the same
            // single-choice rules as above.
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            if (list_Region.size() == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                ArrayList<Integer> filterdataValRegion = list_Region.get(0).getFilterArray();
                list_Region.get(0).setCheck(true);
                selected_Region = String.valueOf(list_Region.get(0).getKey());
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                    for (int j = 0; j < filterdataValRegion.size(); j++) {
                        for (int k = 0; k < list_Vertical.size(); k++) {
                            if (filterdataValRegion.get(j) == list_Vertical.get(k).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(k));
                            }
                        }
                    }
                }
                listCascading_Region.addAll(list_Region);
            } else {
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
     * Narrows regions to the given filter ids. A single region in the full list is copied into the
     * cascade without setting any text. Exactly one narrowed region is selected, and its own
     * filters then narrow the verticals.
     */
    private void onFlowCheck(ArrayList<Integer> filter_id_list) {
        if (list_Region.size() == 1) {
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);
        } else {
            listCascading_Region.clear();
            for (int i = 0; i < filter_id_list.size(); i++) {
                for (int j = 0; j < list_Region.size(); j++) {
                    if (filter_id_list.get(i) == list_Region.get(j).getKey() && !listCascading_Region.contains(filter_id_list.get(i))) {
                        listCascading_Region.add(list_Region.get(j));
                    }
                }
            }
            // The vertical ends up selected only when exactly one matches. An empty filter list
            // means the loop never runs, and the vertical fields keep what they held.
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = "" + listCascading_Region.get(0).getKey();
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                } else {
                    filter_id_list = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < filter_id_list.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filter_id_list.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = "" + listCascading_Vertical.get(0).getKey();
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setText("");
                            textView_Vertical_Value.setHint("Select");
                        }
                    }
                }
            } else {
                // Zero or several matching regions clear the region. The vertical is selected only
                // if the full list has exactly one.
                textView_Region_Value.setText("");
                textView_Region_Value.setHint("Select");
                selected_Region = "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                }
            }
        }
    }

    /**
     * Loads the assignment details for the picked user and level. The selections are reset, the
     * lists filled, and a single function is selected. The level text then chooses between
     * region-only narrowing and the full project chain.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel listofObject) {
        // From here on UserId holds the assignment's user id. The forward path sends this value as
        // Action By.
        UserId = listofObject.getUser_Id();
        textView_Email_Value.setText(listofObject.getEmailId());
        clearDatas();
        listFuction.addAll(listofObject.getListFunctionn());
        listFuction_casated.addAll(listofObject.getListFunctionn());
        list_Project.addAll(listofObject.getList_Projectn());
        list_Region.addAll(listofObject.getList_Regionn());
        list_Vertical.addAll(listofObject.getList_Verticaln());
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
        // For Corporate and Region, compared without case, the project step is hidden and regions
        // are narrowed from the function filters.
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") ||
                textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
            listCascading_Project.clear();
            listCascading_Region.clear();
            listCascading_Vertical.clear();
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            onCheckRegionValidation();
        } else {
            onChecKAll();
        }
    }

    /**
     * Narrows regions for the levels without projects. Exactly one function filters regions by its
     * ids. Zero functions offer every region. Several functions leave the region cascade empty,
     * and the region text is cleared.
     */
    private void onCheckRegionValidation() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();

        if (listFuction_casated.size() > 0) {

            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> filterdatas = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < filterdatas.size(); i++) {
                    for (int j = 0; j < list_Region.size(); j++) {
                        if (filterdatas.get(i) == list_Region.get(j).getKey()) {
                            listCascading_Region.add(list_Region.get(j));
                        }
                    }
                }
            }
        } else {
            // No functions means there is nothing to filter by, so every region is offered.
            listCascading_Region.addAll(list_Region);
        }
        if (listCascading_Region.size() > 0) {
            if (listCascading_Region.size() == 1) {

                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = "" + listCascading_Region.get(0).getKey();
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    ArrayList<Integer> filter_id_list = new ArrayList<>();
                    filter_id_list = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < filter_id_list.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filter_id_list.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = "" + listCascading_Vertical.get(0).getKey();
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
                    selected_Vertical = "" + list_Vertical.get(0).getKey();

                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                }

            }

        } else {
            // No candidate regions: only the region text is cleared, and the vertical fields are
            // left as they were.
            textView_Region_Value.setText("");
            textView_Region_Value.setHint("Select");
        }
    }


    /**
     * Turns a timestamp in the form yyyy-MM-ddTHH:mm into dd/MM/yyyy, so "YYYY-03-05T10:30"
     * becomes "05/03/YYYY". Unparseable input returns null.
     */
    private String formateedDate(String dateString) {
        try {
            SimpleDateFormat sdf_6 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            Date date11;
            date11 = sdf_6.parse(dateString);
            System.out.println(date11);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
            System.out.println("Date Format :" + outputFormat.format(date11));
            return outputFormat.format(date11);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses a dd/MM/yyyy date as midnight and compares it with the present moment. Today's
     * midnight has already passed, so today returns false and any later day returns true.
     * Unparseable text returns false.
     */
    private boolean isDateGreater(String serveCompledByDateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        try {
            Date incomeDate = sdf.parse(serveCompledByDateFormat);
            if (incomeDate.getTime() > calendar.getTimeInMillis()) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when the dd/MM/yyyy created date, taken at midnight, is strictly earlier than the given
     * Date. Unparseable text gives false.
     */
    public boolean isDateGPdate(String createdDate, Date getDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        try {
            Date incomeingCreaetedDate = sdf.parse(createdDate);
            if (incomeingCreaetedDate.getTime() < getDate.getTime()) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Whole days between the created day and now. The created timestamp is cut back to midnight of
     * its day before the difference is taken. Created at 23:00 the day before, with now at 10:00,
     * gives 34 hours, which is 1. Unparseable input returns 0.
     */
    private long dayDifference(String createdDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat incomeDate11 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            Date returnDate11 = incomeDate11.parse(createdDate);
            SimpleDateFormat dateFormatForreturnDate = new SimpleDateFormat("yyyy-MM-dd");
            Date finalReturndate = dateFormatForreturnDate.parse(dateFormatForreturnDate.format(returnDate11));
            long diff = calendar.getTimeInMillis() - finalReturndate.getTime();
            String days = "" + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            System.out.println("Diffrence between date " + days);
            // The absolute value means a created day in the future also counts upward, and integer
            // division drops the partial day.
            long differenceDates = Math.abs(calendar.getTimeInMillis() - finalReturndate.getTime()) / (24 * 60 * 60 * 1000);
            System.out.println("Diffrence differenceDates date " + differenceDates);
            return differenceDates;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Walks the whole view tree. It sets enabled from the argument, but always makes each child
     * non-focusable and non-clickable and removes its key listener, whatever the argument is.
     */
    private void disableAllControls(boolean enabled, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enabled);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enabled, (ViewGroup) child);
            }
        }
    }

    /**
     * True only when the first timestamp (yyyy-MM-ddTHH:mm) is strictly earlier than the second
     * (dd/MM/yyyy'T'HH:mm). A parse failure in either returns false.
     */
    private boolean isTimeGreater(String serveCompledByDateFormat, String dateHere) {

        SimpleDateFormat sdf_2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat sdf1_1 = new SimpleDateFormat("dd/MM/yyyy'T'HH:mm");
        Calendar calendar = Calendar.getInstance();
        try {
            Date incomeDate1 = sdf_2.parse(serveCompledByDateFormat);
            Date incomeDate = sdf1_1.parse(dateHere);
            if (incomeDate1.getTime() < incomeDate.getTime()) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fills the level list for the picked user. Each pass adds a level, shows the first level, and
     * requests assignment details for it, which arrive in responseAssigment. A failed response
     * logs out on an invalid token; any exception is silently dropped.
     */
    @Override
    public void getLevelListAPI(String response) {
        try {
            // Clears every list and selection first, so levels left over from a previous user
            // cannot mix with the new ones.
            clearData();
            JSONObject object1 = new JSONObject(response);
            boolean IsSuccessful = object1.getBoolean("IsSuccessful");
            String Message = object1.getString("Message");
            if (IsSuccessful) {
                JSONObject object2 = object1.getJSONObject("Data");
                JSONArray array1 = object2.getJSONArray("Level");
                for (int i = 0; i < array1.length(); i++) {
                    JSONObject jsonObject4 = array1.getJSONObject(i);
                    ArrayList<Integer> filter_id_list = new ArrayList<>();
                    Level_Data object3 = new Level_Data();
                    object3.setKey(jsonObject4.getInt("Key"));
                    object3.setValue(jsonObject4.getString("Value"));
                    JSONArray jsonArray2 = jsonObject4.getJSONArray("FilterArray");
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        filter_id_list.add(jsonArray2.getInt(j));
                    }
                    object3.setFiler_Id(filter_id_list);
                    listLevelon.add(object3);
                    listLevelon.get(0).getFiler_Id();
                    selected_Level = String.valueOf(listLevelon.get(0).getKey());
                    textView_Level_Value.setText(listLevelon.get(0).getValue());
                    String IncripteLevelID = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));
                    GetAssigmentDestailsTask getAssigmentDestailsTask = new GetAssigmentDestailsTask();
                    String ULAL = IncripteUserId + "/" + IncripteLevelID;
                    getAssigmentDestailsTask.getAllDeatils(getActivity(), ULAL, this);
                }

            } else {
                // When the message signals an invalid token, the message is shown and the user is
                // logged out. Other failures leave the screen as it is.
                boolean checkTokenAuth = spcl_universalFunctions.checkForTokenInvalid(Message);
                if (checkTokenAuth) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), Message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Like clearData, but keeps the level list and selected_Level, so picking a new level does not
     * erase the level just chosen.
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
     * Called by the approve-reject confirmation sheet. Only a true answer continues to the
     * attachment step with the closure the sheet returns.
     */
    @Override
    public void discardTransaction(boolean isDelete, Update_Issue_Point_Closure update_issue_point_closure_discard_for_dialog) {
        if (isDelete) {
            onNextScreenCall(update_issue_point_closure_discard_for_dialog);
        }

    }

    /**
     * Validation run by the Next button for the resolution choice only. It is simpler than
     * onCheckvalidation: no root-cause checks, notes worded as Action Taken / Correction, and the
     * point's best-practice level name and id added to the closure.
     */
    private void onClickBest_Practice_Validation() {
        Update_Issue_Point_Closure update_point_clouser = new Update_Issue_Point_Closure();
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Resolution) {
            if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
                if (!isResolationCombyByDate) {
                    if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                        if (!TextUtils.isEmpty(strSelectedDate)) {
                            if (!TextUtils.isEmpty(textview_Time.getText().toString().trim())) {
                                update_point_clouser.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                                update_point_clouser.setImmediateCorrection(edittext_ImmediateCorrection.getText().toString());
                                update_point_clouser.setRootCasue(edittext_RootCause.getText().toString());
                                update_point_clouser.setCorrectiveAction(edittext_CorrectiveAction.getText().toString());
                                update_point_clouser.setResolutionDate(strSelectedDate);
                                update_point_clouser.setResolutionTime(selectedTimef);
                                update_point_clouser.setResolvedPoint(true);
                                // Only this path carries the best-practice level into the closure,
                                // and only when the point has a meeting type and sub-type and the
                                // complete-by-date flag is off.
                                update_point_clouser.setBestPracticeLevel(saerch_issue_deatils_point.getLevelName());
                                update_point_clouser.setBestPracticeLevelId(saerch_issue_deatils_point.getLevelId());
                                update_point_clouser.request_Update(update_point_clouser);
                                onNextScreenCall(update_point_clouser);
                            } else {
                                GlobalToast toast = new GlobalToast();
                                toast.showToastMessage(getActivity(), " Please Select Time ");
                            }
                        } else {
                            GlobalToast toast = new GlobalToast();
                            toast.showToastMessage(getActivity(), " Please Select Date ");
                        }

                    } else {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), " Please Enter Action Taken / Correction.  ");
                    }
                } else {
                    if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                        if (!TextUtils.isEmpty(strSelectedDate)) {
                            update_point_clouser.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                            update_point_clouser.setResolutionDate(strSelectedDate);
                            update_point_clouser.setResolutionTime(selectedTimef);
                            update_point_clouser.setResolvedPoint(true);
                            update_point_clouser.request_Update(update_point_clouser);
                            onNextScreenCall(update_point_clouser);
                        } else {
                            GlobalToast toast = new GlobalToast();
                            toast.showToastMessage(getActivity(), " Please Select Date ");
                        }

                    } else {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), " Please Enter Action Taken / Correction.  ");
                    }
                }
            } else {
                if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                    if (!TextUtils.isEmpty(strSelectedDate)) {
                        update_point_clouser.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                        update_point_clouser.setResolutionDate(strSelectedDate);
                        update_point_clouser.setResolutionTime(selectedTimef);
                        update_point_clouser.setResolvedPoint(true);
                        update_point_clouser.request_Update(update_point_clouser);
                        onNextScreenCall(update_point_clouser);
                    } else {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), " Please Select Date ");
                    }
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), " Please Enter Action Taken / Correction.  ");
                }
            }
        }

    }

    /**
     * Tints the header icons, title, status, Next text, radio button and both panel buttons with
     * the theme colour, which must be a colour string that Color.parseColor accepts.
     */
    public void applyTheme(String themeColour) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeColour);
        img_Done.setColorFilter(Color.parseColor(themeColour));
        img_Back.setColorFilter(Color.parseColor(themeColour));
        textView_Title.setTextColor(Color.parseColor(themeColour));
        textView_Status.setTextColor(Color.parseColor(themeColour));
        txt_next.setTextColor(Color.parseColor(themeColour));

        Drawable drawableClock1 = VectorDrawableCompat.create(getResources(), R.drawable.icon_clock_dewable, null);
        final Drawable wrappedClock1 = DrawableCompat.wrap(drawableClock1);
        DrawableCompat.setTint(wrappedClock1, Color.parseColor(Constants.COLOR_HASH_CODE));

        Drawable drawableCalender1 = VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null);
        final Drawable wrappedCalender1 = DrawableCompat.wrap(drawableCalender1);
        DrawableCompat.setTint(wrappedCalender1, Color.parseColor(Constants.COLOR_HASH_CODE));

        // Compound drawable tint lists need API 23 or later, so older devices keep the drawables'
        // default colour.
        if (Build.VERSION.SDK_INT >= 23) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColour)));
        }
        Drawable drawableClock2 = VectorDrawableCompat.create(getResources(), R.drawable.clock_icon, null);
        final Drawable wrappedClock2 = DrawableCompat.wrap(drawableClock2);
        DrawableCompat.setTint(wrappedClock2, Color.parseColor(Constants.COLOR_HASH_CODE));
        if (Build.VERSION.SDK_INT >= 23) {
            textview_Time.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColour)));
        }
        rd_Resolution.setButtonTintList(ColorStateList.valueOf(Color.parseColor(themeColour)));

        img_Back.setColorFilter(Color.parseColor(themeColour));
        SaveOrApproveBtn.setBackgroundColor(Color.parseColor(themeColour));
        CancelOrRejectBtn.setBackgroundColor(Color.parseColor(themeColour));
        img_DoneView.setColorFilter(Color.parseColor(themeColour));
    }


    /**
     * Treats a fling as a swipe only if it is mostly horizontal and both its distance and speed
     * pass their thresholds. A fling with dx -150, dy 40 and vx -800 is a left swipe. With dy 200
     * it is ignored.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are in pixels: distance in pixels and velocity in pixels per second.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true for the down event lets GestureDetector keep tracking the gesture, so
             * onFling can fire.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * Either event may be null, so the check needs both before it compares positions. A
             * swipe returns true, which consumes the fling.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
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
         * A right swipe is recognised but does nothing.
         */
        public void onSwipeRight() {
        }

        /**
         * In read-only mode a left swipe is ignored; otherwise it runs the full point validation.
         */
        public void onSwipeLeft() {
            if (!CheckBoxAvailability.flag) {
                onCheckvalidation();
            }
        }
    }

    /**
     * Handles the save response. The loader is hidden and the server message always shown. On
     * success the request flag is reset, then the screen either pops one entry or returns to the
     * dashboard and opens PostCreate_Inspection. On failure an invalid token logs the user out. A
     * parse error is only printed.
     */
    @Override
    public void onIssue(String response) {
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            System.out.println("OnResponse: " + response);
            JSONObject jsonObject = new JSONObject(response);

            boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
            String Message = jsonObject.getString("Message");
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), Message);

            StringBuffer sb = new StringBuffer();
            if (IsSuccessful) {
                JSONArray jsonArray3 = jsonObject.getJSONArray("Data");
                for (int k = 0; k < jsonArray3.length(); k++) {
                    JSONObject jsonObject7 = jsonArray3.getJSONObject(k);
                    sb.append(jsonObject7.getString("ActionPointId") + ":" + jsonObject7.getString("PointActionbyId") + ";");
                }


                // Reset on every successful save, before either navigation path runs.
                Constants.checkForDialog = false;

                // When the flow started from the inspection point screen, one pop returns there.
                // Otherwise the stack is unwound to the dashboard entry and a new
                // PostCreate_Inspection is added.
                if (Constants.isClickFromInPO) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    // POP_BACK_STACK_INCLUSIVE also removes the entry named
                    // "ActionInspection_dashboard" itself, not only the entries above it.
                    getActivity().getSupportFragmentManager()
                            .popBackStack("ActionInspection_dashboard", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                    bundle1.putBoolean("isCreated", false);
                    bundle1.putBoolean("IsEditable", false);
                    postCreate_inspection.setArguments(bundle1);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();
                }
            } else {
                boolean checkTokenAuth = spcl_universalFunctions.checkForTokenInvalid(Message);
                if (checkTokenAuth) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing, so changes announced by the point registered in onCreateView do not refresh
     * this screen; its views change only through the calls in this class.
     */
    @Override
    public void update(Observable o, Object arg) {
    }


}

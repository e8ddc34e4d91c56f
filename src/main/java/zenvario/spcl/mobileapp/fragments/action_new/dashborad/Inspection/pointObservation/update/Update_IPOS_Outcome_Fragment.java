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

/**
 * Screen that shows a point's status and current complete-by date and lets the user propose or
 * revise that date, depending on the access returned for the point.
 */
public class Update_IPOS_Outcome_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener, onIssuefetchDeatils, Observer, onAddIssue,
        View.OnClickListener, OnMemberAssigmentDeatails,
        InGetLevelList, GetDisplayDialogDetailsListner,
        GetPendingRequestIdLitner, LetestReqestListner
        , BestPractice_ApproveReject_Interface {
    private TextView textView_Inspection_Start_Date_Value, textView_Title, textView_Action_By_Value,
            textView_Action_Group_Value, textView_Level_Value, textView_Vertical_Value, textView_root_cause_Value,
            textView_root_cause_Label,
            textView_Email_Value, textView_Status, textView_Project_Value,
            textView_Region_Value, textView_Fuction_Value, textview_Time, txview_label_region,
            txtview_label_Function, txtview_label_Level, txtview_label_date_time, txtview_action_by_group,
            txtview_Label_Vertical, txtview_Lable_Spacl_Extenal, txtview_project_Function, txtview_label_resolution_notes, textview_Time_lble;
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
    private ArrayList<Level_Data> listLevelon = new ArrayList<Level_Data>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();
    private static final long DEBOUNCE_INTERVAL = 500;
    int ActionPointId;
    private String selected_Level, selectedTimef, selected_Function,
            selected_Project, selected_Region,
            selected_Vertical, colorTheme, UserId, IncripteUserId, StartDateVal;
    private ImageView img_Back, img_Done;
    private FragmentManager fragmentManager;
    private Bundle bundle;
    SPCL_Application spcl_application;
    SPCL_DatabaseHandler spcl_databaseHandler;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private SPCL_UniversalFunctions spcl_universalFunctions;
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
    int CompleteByDateChangeRequestId;
    private int level_FId, startMonth, PageShow = 0;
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
    boolean isProposeCompletedBydate, isProposeCompletedBydateWithApproveReject, isReviseCompletedBydate;
    private boolean isResolationCombyByDate = false;
    private RadioButton rd_Wrongly, rd_Forwaord, rd_Resolution;
    private TextView txt_add_member, txt_existing_member, txt_next, txt_lable_Action_By, txt_lable_Reason, root_cause_lbl,
            txt_lable_Reason_Wrong, wrongly_Assigned_Reason_label, rootCauseReadMore, rootCauseTextCount, tv_saveResolation, tv_approveBestPracticeResolation,
            tv_rejectBestPracticeResolation;

    /**
     * Captures the time when the fragment object is created; currentDate below is computed once
     * from it and is not refreshed later.
     */
    final Calendar myCalendar = Calendar.getInstance();
    String myFormatGlobal = "dd/MM/yyyy";
    /**
     * Locale.US keeps the digits in this pattern independent of the device locale.
     */
    SimpleDateFormat sdfGlobal = new SimpleDateFormat(myFormatGlobal, Locale.US);
    String currentDate = sdfGlobal.format(myCalendar.getTime());

    //**************Start Propose And Revise**************//
    CustomTextView txt_agenda_count_meet;
    private boolean isFromApproveOnlyFromPending = false, isFromRejectOnlyFromPending = false;
    private Date dateToday, dateTarget;
    private String strTodayDate, strSelectedDate, strEndDate;
    private Calendar calendarTargetDate;
    private SimpleDateFormat simpleDateFormat;
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int dayOfMonth) {
            // DatePicker reports months from 0, so one is added for display; month 0 becomes
            // startMonth 1 and is shown as "01".
            startMonth = month + 1;
            // calendarTargetDate is assigned in onCreateView; the listener relies on that having
            // happened first.
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, month);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Pads day and month to two digits so the text matches the dd/MM/yyyy pattern; day 5
            // with month index 2 gives "05/03/" followed by the year.
            String date = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            String month_ = startMonth < 10 ? "0" + startMonth : startMonth + "";
            strSelectedDate = date + "/" + month_ + "/" + year;

            try {
                // Uses the formatter created in onCreateView, so this listener must only fire
                // after that method has run. If parsing fails, dateTarget keeps its earlier value
                // but the text and StartDateVal are still updated.
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            textView_Inspection_Start_Date_Value.setText(strSelectedDate);
            StartDateVal = strSelectedDate;
        }
    };

    private boolean havePendingReq = false, isFromSearch = false;

    private EditText edit_Reason;
    private boolean UpdateReadOnly;
    private final Handler handler = new Handler();
    private long lastClickTime = 0;
    private String ProposeOrReviseAccess;

    boolean isResolationSubmit = false;
    private boolean isApprove = false;
    private EditText etRootCauseDesc;

    // Closes this screen once the revised or proposed date has been saved
    SaveReviseOrProposeListner listner = new SaveReviseOrProposeListner() {
        @Override
        public void onClickOfSaveReviseOrPropose(boolean isSaved) {
            // The loader is hidden and the screen closed only when the save succeeded. With no
            // back stack entries, the whole activity is finished instead.
            if (isSaved) {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                if (supportFragmentManager.getBackStackEntryCount() > 0) {
                    supportFragmentManager.popBackStack();
                } else {
                    requireActivity().finish();
                }
                // Cleared after leaving the screen so the shared flag does not carry over to the
                // next one.
                Constants.dateIssue = false;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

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

        Bundle bundle = this.getArguments();
        this.bundle = bundle;
        fragmentManager = getActivity().getSupportFragmentManager();
        // initiating application class
        spcl_application = (SPCL_Application) getActivity()
                .getApplication();

        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        // Registers this fragment with the point details object held by the application, which is
        // shared beyond this screen.
        saerch_issue_deatils_point.addObserver(this);

        // With no arguments, UpdateReadOnly stays false.
        if (bundle != null) {
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        }
        // The view fields read below, such as textView_Status, img_Back and radio_Point, are only
        // used after this call.
        init(view);
        // Integer.parseInt throws if the action point id is null or not numeric.
        getPendingRequestId(Integer.parseInt(saerch_issue_deatils_point.getActionPointId()));
        // These must be set before the date picker can fire, because targetDate uses both.
        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        PreviousCompletByDate = saerch_issue_deatils_point.getCyrrent_Date();
        // strTodayDate and strEndDate both start as today's date in dd/MM/yyyy.
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        strEndDate = simpleDateFormat.format(calendarTargetDate.getTime());

        view.setBackgroundColor(Color.WHITE);

        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: "
                + saerch_issue_deatils_point.getPointStatus());

        // An empty listener still makes the root view clickable, so taps on empty space are
        // consumed here and do not reach views behind this fragment.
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

        radio_Point.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        layout_issue_wrongly_assing.setOnTouchListener(new OnSwipeTouchListener(
                getActivity()));

        layout_resolution_info.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Must run before oncompletedByDate so the mode flags are already set from the stored
        // access value.
        setValues(saerch_issue_deatils_point);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        oncompletedByDate();
        currentCompletedByDateValue.setText(saerch_issue_deatils_point.getCyrrent_Date());
        // The root view must be focusable and hold focus, or the key listener below never receives
        // the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one press triggers back once; the matching
                // ACTION_DOWN returns false.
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

    /**
     * Fetches the issue details for the given id when a connection is available.
     */
    private void onCallApi(String id) {
        // Both ids are encrypted before being passed to the fetch task.
        String IssueId = spcl_universalFunctions.getEncryptedID(id);
        String UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

        // When offline, only a toast is shown and no loader is started.
        if (checkConnection(getActivity())) {

            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchIssueDetailsTask().fetchData(getActivity(), IssueId, UserId, Update_IPOS_Outcome_Fragment.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(),
                    getResources().getString(R.string.no_internet_connection_msg));
        }

    }


    /**
     * Reads the change-request part of the fetched issue details and copies its ids, previous
     * date, access mode and admin flag into the shared point details. Nothing happens when
     * isSucess is false.
     */
    @Override
    public void getDeatils(boolean isSucess, String data) {
        if (isSucess) {
            JSONObject mainObject;
            try {

                mainObject = new JSONObject(data);
                // A missing key throws JSONException, which skips everything below, including
                // hiding the loader, and lands in the catch block.
                final boolean IsSuccessful = mainObject
                        .getBoolean("IsSuccessful");
                mainObject.getString("Message");
                System.out.println("The data is 4" + data);
                System.out.println("The data is 5 " + data);

                if (IsSuccessful) {
                    JSONObject jsonObject_Data = mainObject
                            .getJSONObject("Data");

                    // The results are discarded, but getJSONObject still throws if the key is
                    // missing or not an object, so these calls make the whole block fail before
                    // any field is written.
                    jsonObject_Data
                            .getJSONObject("addActionPointDto")
                            .getJSONObject("ActionPointAccess");

                    jsonObject_Data
                            .getJSONObject("SelectedPointByDetailsDto");
                    jsonObject_Data
                            .getJSONObject("actionReferencePointDto");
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
                    // A null access value is stored as "non" so setValues can call
                    // equalsIgnoreCase without a null, and "non" matches none of its branches.
                    if (!Obj_actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(
                                Obj_actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess")
                        );
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    boolean isisSpaceAdmin = Obj_actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin");

                    saerch_issue_deatils_point.setSpaceAdmin(isisSpaceAdmin);

                }
                // Runs whether IsSuccessful was true or false, as long as no exception was thrown.
                spcl_universalFunctions.hideSpaceLoader(getContext());

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Chooses the complete-by-date mode from the point's access value and sets the matching label.
     * At most one of the three flags ends up true.
     */
    public void setValues(Saerch_Issue_Deatils_Point saerch_issue_deatils_point) {

        // Space admins skip this block entirely, so their flags keep whatever values they already
        // had, false by default.
        if (!saerch_issue_deatils_point.isSpaceAdmin()) {
            // Matching ignores case. Any value other than these three, including "non", leaves the
            // three flags and the label as they were.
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

}

/*
 * Drives the closing step for one inspection point, where the user picks an outcome (resolve,
 * forward or wrongly assigned) in radio_Point and fills the matching panel. onCreateView runs
 * init, which wires the three panels, restores earlier input from the "Data" argument in
 * onDataCheck, then lets onScreenShown decide from the "CheckData" point which outcomes are
 * offered. For forwarding, picks come back through onActivityResult and two network callbacks,
 * getLevelListAPI and responseAssigment, which narrow Function, Project, Region and Vertical
 * options by each item's filter keys. Next or a left swipe runs onCheckvalidation, which builds an
 * Update_Issue_Point_Closure and hands it to the attachment screen.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.ActionByUserList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Action_By_User_Group_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Assigned_Project_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Function_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Project_Level_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Region_bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Vertical_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.RootCauseDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.MeetingDraftStatus;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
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
import org.json.JSONObject;

/**
 * Implements the outcome radio listener, the shared click handler, the assignment-details callback
 * (responseAssigment), the level-list callback (getLevelListAPI), the submit-response callback
 * (onIssue) and Observer. update is empty, so being registered on the shared point object does not
 * refresh anything here; it only links the fragment to that object between onCreateView and
 * onDestroyView.
 */
public class Update_IPOS_Point_Clouser_SOSR_NC_SWN extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList, onAddIssue, Observer {
    /**
     * Application object that supplies the shared point in onCreateView and receives the finished
     * closure in onNextScreenCall.
     */
    SPCL_Application spcl_application;
    SPCL_DatabaseHandler spcl_databaseHandler;

    private boolean UpdateReadOnly;

    private RelativeLayout imageView_Next;
    private RelativeLayout imageView_Previous;
    private RadioGroup radioGroup, radio_Point;
    private TextView textView_Title, txt_lable_Action_By, txtview_label_Level, txtview_label_Function, txview_label_region, txtview_Label_Vertical, txt_next, txtview_label_date_time, ResolutionNote, Resoultiondate, CorrectiveAction, RootCause, ImmediateCorrection;
    private ImageView img_Back, img_Done, img_DoneIcon;
    private RadioButton rd_Resolution, rd_Forwaord, rd_Wrongly;
    private View issue_forward, layout_resolution_info, layout_issue_wrongly_assing;
    private Bundle bundle;
    private int level_FId;
    /**
     * Plain id of the chosen Action By user, set from restored data in onDataShow or from the
     * assignment response in responseAssigment. Forward validation and the forward Save button
     * both require it to be non-empty.
     */
    private String UserId;
    private RadioButton radio_btn_External, radio_btn_SpclUser;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout rl_project;
    private TextView edittext_Reason_Forword;
    private Button button_Save_Issue, button_save_reason;
    private TextView textView_Action_By_Value, textView_Level_Value, textView_Fuction_Value, textView_Project_Value, textView_Region_Value, textView_Vertical_Value, textView_Email_Value;
    /**
     * Levels returned for the chosen Action By user by getLevelListAPI; the Level bottom sheet
     * opens only when this list has entries.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    /**
     * Each full list (listFuction, list_Project, list_Region, list_Vertical) holds every option
     * from the assignment response, while its cascaded partner holds only the subset allowed by
     * upstream picks and is what the bottom sheets show. Example: a chosen function with filter
     * keys [2,5] leaves only the projects keyed 2 and 5 in listCascading_Project.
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
     * Chosen keys as text: a single key such as "7", or comma-joined keys such as "4,9," from
     * multi-select results; an empty string means nothing is chosen. onClick splits these to
     * re-tick bottom-sheet items, and onCheckvalidation copies them into the closure.
     */
    private String selected_Level, selected_Function, selected_Project, selected_Region, selected_Vertical;
    private LinearLayout ll_spclUser;
    private LinearLayout spclGroup;
    private View view1;
    private View view2;
    private View view3;
    private EditText edittext_ImmediateCorrection;
    private EditText edittext_RootCause;
    private EditText edittext_CorrectiveAction;
    private EditText edittext_Resolution_Notes;
    private Date dateToday;
    /**
     * Parsed from the picked date string in targetDate; it keeps its previous value if that parse
     * fails.
     */
    private Date dateTarget;
    /**
     * Which panel to reopen: 1 resolution, 2 forward, 3 wrongly assigned (all set by onDataCheck
     * from saved input), 4 for a point already resolved (set by onScreenShown). 0 leaves the
     * choice made from the point's own flags.
     */
    private int PageShow = 0;

    /**
     * Date dialog callback. The picked date is written to calendarTargetDate so the next dialog
     * opens on it, then formatted as dd/MM/yyyy for strSelectedDate, which validation checks, and
     * StartDateVal, which onTimePick needs non-empty.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, so one is added for display; day 5 in month index 2 gives
            // "05/03/" followed by the year after padding below.
            startMonth = monthOfYear + 1;
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, monthOfYear);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
            String month = (startMonth < 10) ? "0" + startMonth : "" + startMonth;
            strSelectedDate = day + "/" + month + "/" + year;
            try {
                // On a parse failure only dateTarget is left unchanged; the label and both date
                // strings are still updated below.
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            textView_Inspection_Start_Date_Value.setText(strSelectedDate);
            StartDateVal = strSelectedDate;
        }
    };
    /**
     * Created in onCreateView after init; it seeds the date dialog's initial year, month and day
     * and follows each pick.
     */
    private Calendar calendarTargetDate;
    private SimpleDateFormat simpleDateFormat;
    /**
     * strSelectedDate is the resolution date in dd/MM/yyyy that validation requires;
     * initResolution defaults it to today and onDataCheck may replace it with a saved date.
     */
    private String strSelectedDate, strTodayDate, strEndDate;
    private int startMonth;
    private TextView textview_Time, textView_Inspection_Start_Date_Value, ReasonID, wrongly_Assigned_Reason_label;
    private TextView root_cause_lbl;
    /**
     * Encrypted Action By id from getEncryptedID; assignment-details requests use the path
     * IncripteUserId + "/" + encrypted level key.
     */
    private String IncripteUserId;
    private EditText etRootCauseDesc;
    private TextView rootCauseTextCount;
    private CardView cardView;

    private LinearLayout llMain2;
    private RelativeLayout llMain, save_ActionBY;
    private TextView txtview_Lable_Spacl_Extenal;
    private TextView textView_Action_Group_Value, txtview_action_by_group;
    private TextView txtview_project_Function,
            textview_Time_lble, txtview_label_resolution_notes, txt_lable_Reason, txt_lable_Reason_Wrong;
    private EditText edittext_Reason_WronglyAssing;

    private TextView textView_Status;
    private RelativeLayout rlTop;

    private TextView textView_root_cause_Value;
    /**
     * Resolution time as HH:mm, defaulted to now in initResolution, restored in onDataCheck and
     * replaced by each time-picker choice.
     */
    private String selectedTimef;

    private TextView rootCauseReadMore;

    /**
     * Colour text from globalTheme; applyTheme passes it to Color.parseColor for every tint, so it
     * must be in a form that method accepts, such as "#RRGGBB".
     */
    private String colorTheme;

    /**
     * Point being closed. onCreateView first takes it from the application; onScreenShown later
     * replaces it with the "CheckData" argument, so code run before that (initResolution,
     * onDataCheck) sees the application copy and code after it sees the argument.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private Update_Issue_Point_Closure saerch_issue_deatils_point1;
    /**
     * Gate for the time picker: onTimePick opens its dialog only when this date string is
     * non-empty.
     */
    private String StartDateVal;

    /**
     * Builds the screen. The shared point must be stored and registered before init, because init
     * and its helpers read it; calendarTargetDate and simpleDateFormat are created after init
     * because only the date dialog and its callback use them, and those run on later user action.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = null;
        Log.d("enterInClosure", "Update_Point_Clouser");
        // Inflated with no parent, so layout attributes on the layout's root element are not
        // applied from a container.
        view = inflater.inflate(R.layout.ipos_update_issue_point_clouser_sosr_nc_swn, null);
        imageView_Next = view.findViewById(R.id.imageView_Next);
        cardView = view.findViewById(R.id.cardView);
        imageView_Next.setOnClickListener(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        bundle = getArguments();
        // Without arguments UpdateReadOnly stays false.
        if (bundle != null) {
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        }
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        // Registers this fragment on the shared point; onDestroyView removes it so the shared
        // object stops referencing this fragment once its view is gone.
        saerch_issue_deatils_point.addObserver(this);
        init(view);
        calendarTargetDate = Calendar.getInstance();

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        strEndDate = simpleDateFormat.format(calendarTargetDate.getTime());
        view.setBackgroundColor(Color.WHITE);
        // An empty click listener makes the root clickable, so taps on blank areas stop here
        // instead of reaching views underneath this fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The back arrow and the done icon both route through the activity's back handling, like
        // the hardware back key below.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        img_DoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // The same swipe handler goes on the scroll view, the outcome radio group, the resolution
        // and wrongly-assigned panels and llMain, so a left swipe on any of them runs
        // onCheckvalidation just as Next does; the forward panel does not get one.
        ScrollView sc_View = view.findViewById(R.id.sc_View);
        sc_View.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        radio_Point.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        layout_issue_wrongly_assing.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        layout_resolution_info.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // applyTheme tints views found in init and its helpers, so it has to run after init.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        // Focus is requested so the key listener receives the hardware back key; on key release it
        // calls the activity's back handling and consumes the event.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Removes the observer through the same application getter used when registering, because by
     * now onScreenShown may have replaced the field with the "CheckData" object, which can be a
     * different instance.
     */
    @Override
    public void onDestroyView() {
        spcl_application.getSaerchIssueDeatilsPoints().deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Finds the shared views and runs the panel setups in a fixed order: initResolution before
     * onDataCheck so saved date and time can overwrite today's defaults, onDataCheck before
     * onScreenShown so PageShow is known when the final panel is chosen, and the IMS field switch
     * after both so it reads the "CheckData" point.
     */
    private void init(View view) {

        rlTop = view.findViewById(R.id.rlTop);
        llMain = view.findViewById(R.id.llMain);
        textView_Status = view.findViewById(R.id.textView_Status);

        img_Done = view.findViewById(R.id.img_Done);
        img_Back = view.findViewById(R.id.img_Back);
        radio_Point = view.findViewById(R.id.radio_Point);
        rd_Forwaord = view.findViewById(R.id.radio_Forward);
        rd_Resolution = view.findViewById(R.id.radio_Resolution);
        rd_Wrongly = view.findViewById(R.id.radio_Wrongly_Assigned);

        layout_resolution_info = view.findViewById(R.id.layout_resolution_info);
        TextView rsInfo_text = layout_resolution_info.findViewById(R.id.Resolution_Information_lbl);
        // The Resolution_Notes resource is passed through Html.fromHtml, so markup in that string
        // is rendered rather than shown as text.
        rsInfo_text.setText(Html.fromHtml(getString(R.string.Resolution_Notes)));
        issue_forward = view.findViewById(R.id.layout_issue_forward);
        layout_issue_wrongly_assing = view.findViewById(R.id.layout_issue_wrongly_assing);
        textView_Title = view.findViewById(R.id.textView_Title);


        txt_next = view.findViewById(R.id.txt_next);
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        cardView = view.findViewById(R.id.cardView);
        imageView_Previous.setOnClickListener(this);
        img_DoneIcon = view.findViewById(R.id.img_DoneIcon);
        textView_Title.setText("Resolution Information");

        // CheckBoxAvailability.flag is a static read-only switch: when set, the outcome radios and
        // Next are disabled and Next is hidden. intiForword and initResolution apply the same
        // switch to their own fields.
        if (CheckBoxAvailability.flag) {
            rd_Forwaord.setClickable(false);
            rd_Forwaord.setEnabled(false);
            rd_Resolution.setClickable(false);
            rd_Resolution.setEnabled(false);
            rd_Wrongly.setClickable(false);
            rd_Wrongly.setEnabled(false);
            layout_resolution_info.setClickable(false);
            layout_resolution_info.setEnabled(false);
            imageView_Next.setEnabled(false);
            imageView_Next.setClickable(false);
            imageView_Next.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        } else {
            rd_Forwaord.setClickable(true);
            rd_Forwaord.setEnabled(true);
            rd_Resolution.setClickable(true);
            rd_Resolution.setEnabled(true);
            rd_Wrongly.setClickable(true);
            rd_Wrongly.setEnabled(true);
            layout_resolution_info.setClickable(true);
            layout_resolution_info.setEnabled(true);
            imageView_Next.setEnabled(true);
            imageView_Next.setClickable(true);

            txt_next.setAllCaps(true);
            imageView_Next.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
        }
        img_Done.setOnClickListener(this);
        // The listener is attached before the check, so checking Resolution here runs
        // onCheckedChanged and makes the resolution panel the default; onDataCheck and
        // onScreenShown may change it afterwards.
        radio_Point.setOnCheckedChangeListener(this);
        radio_Point.check(R.id.radio_Resolution);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        init_layout_resolution_info(layout_resolution_info);
        init_layout_issue_wrongly_assing(layout_issue_wrongly_assing);
        initResolution(layout_resolution_info);
        intiwrongly(layout_issue_wrongly_assing);
        intiForword(issue_forward);
        onDataCheck();
        onScreenShown();
        // IMS audits (meeting type "Audit" with subtype "IMSAudit") use Immediate Correction, Root
        // Cause and Corrective Action and hide the resolution note. Every other point, including
        // one with no meeting type data, hides those three fields, their labels and the divider
        // views view1 to view3.
        if (null != saerch_issue_deatils_point && null != saerch_issue_deatils_point.getMeetingTypeName() && null != saerch_issue_deatils_point.getMeetingSubTypeName()) {
            //for IMS
            if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {


                ResolutionNote.setVisibility(View.GONE);

                edittext_Resolution_Notes.setVisibility(View.GONE);

            }
            //for other than IMS
            else {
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

        // Read after onScreenShown, so the status line shows the "CheckData" point's number and
        // status.
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());
    }

    /**
     * Chooses which outcomes are offered from the "CheckData" point. Arguments must be set here,
     * since getArguments is used without a null check.
     */
    private void onScreenShown() {
        bundle = getArguments();
        saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("CheckData");
        if (null != saerch_issue_deatils_point) {
            // For a point not yet resolved, every panel and outcome radio is hidden first and each
            // outcome the point allows is revealed again. The checks run wrongly assigned,
            // forward, resolved, so when several are allowed the last revealed one stays checked;
            // forward plus resolved ends on Resolution.
            if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {

                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                rd_Forwaord.setVisibility(View.GONE);
                rd_Resolution.setVisibility(View.GONE);
                rd_Wrongly.setVisibility(View.GONE);


                if (saerch_issue_deatils_point.isDoActionPointWronglyAssigned()) {
                    layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Wrongly_Assigned);
                    rd_Wrongly.setVisibility(View.VISIBLE);
                }
                if (saerch_issue_deatils_point.isDoActionPointForward()) {
                    issue_forward.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Forward);
                    rd_Forwaord.setVisibility(View.VISIBLE);
                }
                if (saerch_issue_deatils_point.isDoActionPointResolved()) {
                    layout_resolution_info.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Resolution);
                    rd_Resolution.setVisibility(View.VISIBLE);
                } else {
                    // When resolving is not allowed, the root cause description and the root cause
                    // picker are greyed and disabled.
                    etRootCauseDesc.setTextColor(Color.parseColor("#717173"));
                    etRootCauseDesc.setEnabled(false);
                    textView_root_cause_Value.setTextColor(Color.parseColor("#717173"));
                    textView_root_cause_Value.setEnabled(false);
                }

            } else if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                // An already resolved point is shown read-only: saved notes, date and time fill
                // the panel, the outcome radios are disabled, Next is hidden and PageShow becomes
                // 4.
                layout_resolution_info.setVisibility(View.VISIBLE);
                radio_Point.check(R.id.radio_Resolution);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                textView_Inspection_Start_Date_Value.setEnabled(false);
                edittext_Resolution_Notes.setEnabled(false);
                if (null != saerch_issue_deatils_point && null != saerch_issue_deatils_point.getMeetingTypeName() && null != saerch_issue_deatils_point.getMeetingSubTypeName()) {
                    //for IMS
                    if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {
                        // IMS points show their saved immediate correction, root cause and
                        // corrective action, greyed and disabled.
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
                    }
                    //for other than IMS
                    else {
                        // Non-IMS points also lock the time, notes and root cause fields and copy
                        // the saved notes.
                        edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                        edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                        edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                        textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                        textview_Time.setTextColor(Color.parseColor("#717173"));
                        textView_Inspection_Start_Date_Value.setEnabled(false);
                        textview_Time.setEnabled(false);
                        edittext_ImmediateCorrection.setEnabled(false);
                        edittext_RootCause.setEnabled(false);
                        edittext_CorrectiveAction.setEnabled(false);
                        edittext_Resolution_Notes.setEnabled(false);
                        etRootCauseDesc.setEnabled(false);
                        textView_root_cause_Value.setEnabled(false);
                        textView_root_cause_Value.setClickable(false);
                        edittext_Resolution_Notes.setText(saerch_issue_deatils_point.getResolutionNotes());
                    }
                }

                // Runs after both branches and for points without meeting type data, so the saved
                // notes always end up in the field.
                edittext_Resolution_Notes.setText(saerch_issue_deatils_point.getResolutionNotes());
                textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
                textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());
                rd_Forwaord.setEnabled(false);
                rd_Resolution.setEnabled(false);
                rd_Wrongly.setEnabled(false);
                imageView_Next.setVisibility(View.GONE);
                cardView.setVisibility(View.GONE);
                PageShow = 4;
            }

            // PageShow 1 to 3 comes from onDataCheck and re-applies the outcome saved earlier,
            // overriding the flag-based choice above; 4 leaves only the Resolution radio visible.
            // 0 matches no case and changes nothing.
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
                case 4:
                    rd_Forwaord.setVisibility(View.GONE);
                    rd_Resolution.setVisibility(View.VISIBLE);
                    radio_Point.check(R.id.radio_Resolution);
                    rd_Wrongly.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Restores input from the "Data" argument, a closure of the type onNextScreenCall passes on
     * under the same key. Flags are checked forward, resolved, wrongly assigned, so if more than
     * one is set the later one decides the visible panel and PageShow.
     */
    private void onDataCheck() {
        bundle = getArguments();
        if (null != bundle) {

            // This local shadows the field; below, this.saerch_issue_deatils_point is still the
            // application copy because onScreenShown has not run yet.
            Update_Issue_Point_Closure saerch_issue_deatils_point = (Update_Issue_Point_Closure) bundle.getSerializable("Data");

            if (null != saerch_issue_deatils_point) {

                if (saerch_issue_deatils_point.isForwardPoint()) {
                    onDataShow(saerch_issue_deatils_point);
                    radio_Point.check(R.id.radio_Forward);
                    layout_resolution_info.setVisibility(View.GONE);
                    issue_forward.setVisibility(View.VISIBLE);
                    layout_issue_wrongly_assing.setVisibility(View.GONE);
                    PageShow = 2;
                }
                if (saerch_issue_deatils_point.isResolvedPoint()) {

                    layout_resolution_info.setVisibility(View.VISIBLE);
                    issue_forward.setVisibility(View.GONE);
                    layout_issue_wrongly_assing.setVisibility(View.GONE);
                    radio_Point.check(R.id.radio_Resolution);

                    // IMS points restore the three IMS fields from the point object and grey them;
                    // other points with meeting type data restore only the resolution notes.
                    // Points lacking meeting type data restore neither here.
                    if (null != this.saerch_issue_deatils_point && null != this.saerch_issue_deatils_point.getMeetingTypeName() && null != this.saerch_issue_deatils_point.getMeetingSubTypeName()) {
                        //for IMS
                        if (this.saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && this.saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {
                            edittext_ImmediateCorrection.setText(this.saerch_issue_deatils_point.getImmediateCorrection());
                            edittext_RootCause.setText(this.saerch_issue_deatils_point.getRootCause());
                            edittext_CorrectiveAction.setText(this.saerch_issue_deatils_point.getCorrectiveAction());
                            edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                            edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                            edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                            textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                            textview_Time.setTextColor(Color.parseColor("#717173"));

                        }
                        //for other than IMS
                        else {
                            edittext_Resolution_Notes.setText(this.saerch_issue_deatils_point.getResolutionNotes());
                        }
                    }
                    textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
                    textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());
                    // Overwrites the today defaults set earlier by initResolution, so validation
                    // and the time picker use the saved date and time.
                    strSelectedDate = saerch_issue_deatils_point.getResolutionDate();
                    selectedTimef = saerch_issue_deatils_point.getResolutionTime();
                    PageShow = 1;
                }

                // A wrongly-assigned closure brings back its reason text.
                if (saerch_issue_deatils_point.isWronglyAssignedPoint()) {
                    radio_Point.check(R.id.radio_Wrongly_Assigned);
                    layout_resolution_info.setVisibility(View.GONE);
                    issue_forward.setVisibility(View.GONE);
                    layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                    edittext_Reason_WronglyAssing.setText(saerch_issue_deatils_point.getReason());
                    PageShow = 3;
                }
            }
        }
    }

    /**
     * Refills the forward panel from a saved closure; selections are only restored for
     * SPCL-employee forwards. For level, function, project, region and vertical it copies the
     * lists back and labels each field with the single chosen name or a count: function ids "3,7"
     * show "2 Selected", while "3" shows the name of the item keyed 3.
     */
    private void onDataShow(Update_Issue_Point_Closure saerch_issue_deatils_point) {
        if (null != saerch_issue_deatils_point) {
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getReason())) {
                edittext_Reason_Forword.setText(saerch_issue_deatils_point.getReason());
            }

            if (saerch_issue_deatils_point.isSPCPLEmployee()) {
                if (null != saerch_issue_deatils_point.getListLevels()) {
                    listLevelon = saerch_issue_deatils_point.getListLevels();
                    String lId = saerch_issue_deatils_point.getLevelId();
                    selected_Level = saerch_issue_deatils_point.getLevelId();
                    for (int i = 0; i < listLevelon.size(); i++) {
                        // The saved level id must be numeric text, since Integer.parseInt throws
                        // for anything else.
                        if (listLevelon.get(i).getKey() == Integer.parseInt(lId)) {
                            textView_Level_Value.setText(listLevelon.get(i).getValue());
                            break;
                        }
                    }

                }
                if (null != saerch_issue_deatils_point.getListFuctions()) {
                    listFuction = saerch_issue_deatils_point.getListFuctions();
                    if (null != saerch_issue_deatils_point.getListFuction_casateds()) {
                        listFuction_casated = saerch_issue_deatils_point.getListFuction_casateds();
                    }
                    if (listFuction.size() > 0) {
                        selected_Function = saerch_issue_deatils_point.getFunctionIdsArray();
                        String[] ff = saerch_issue_deatils_point.getFunctionIdsArray().split(",");
                        // String.split drops trailing empty pieces, so a saved value such as
                        // "3,7," still counts 2.
                        if (ff.length == 1) {
                            for (int i = 0; i < listFuction.size(); i++) {
                                if (listFuction.get(i).getKey() == Integer.parseInt(ff[0])) {
                                    textView_Fuction_Value.setText(listFuction.get(i).getValue());
                                    break;
                                }
                            }
                        } else {
                            textView_Fuction_Value.setText(String.valueOf(ff.length) + " Selected");
                        }
                    }
                }
                if (null != saerch_issue_deatils_point.getList_Projects()) {
                    list_Project = saerch_issue_deatils_point.getList_Projects();
                    if (null != saerch_issue_deatils_point.getListCascading_Projects()) {
                        listCascading_Project = saerch_issue_deatils_point.getListCascading_Projects();
                    }

                    if (list_Project.size() > 0) {
                        // With only one project available its name is shown directly, without
                        // matching the saved ids.
                        if (list_Project.size() == 1) {
                            textView_Project_Value.setText(list_Project.get(0).getValue());
                            selected_Project = saerch_issue_deatils_point.getProjectIdsArray();
                        } else {
                            selected_Project = saerch_issue_deatils_point.getProjectIdsArray();
                            String[] pp = selected_Project.split(",");
                            if (pp.length == 1) {
                                for (int i = 0; i < list_Project.size(); i++) {
                                    if (list_Project.get(i).getKey() == Integer.parseInt(pp[0])) {
                                        textView_Project_Value.setText(list_Project.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Project_Value.setText(String.valueOf(pp.length) + " Selected");
                            }

                        }
                    } else {
                        // Corporate and Region levels have no project step, so with no projects
                        // the project row and its label are hidden.
                        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                            rl_project.setVisibility(View.GONE);
                            txtview_project_Function.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                    }
                }
                if (null != saerch_issue_deatils_point.getList_Regions()) {
                    list_Region = saerch_issue_deatils_point.getList_Regions();
                    if (null != saerch_issue_deatils_point.getListCascading_Regions()) {
                        listCascading_Region = saerch_issue_deatils_point.getListCascading_Regions();
                    }

                    if (list_Region.size() > 0) {
                        if (list_Region.size() == 1) {
                            textView_Region_Value.setText(list_Region.get(0).getValue());
                            selected_Region = saerch_issue_deatils_point.getRegionIdsArray();
                        } else {
                            selected_Region = saerch_issue_deatils_point.getRegionIdsArray();
                            String[] rr = selected_Region.split(",");
                            if (rr.length == 1) {
                                for (int i = 0; i < list_Region.size(); i++) {
                                    if (list_Region.get(i).getKey() == Integer.parseInt(rr[0])) {
                                        textView_Region_Value.setText(list_Region.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Region_Value.setText(String.valueOf(rr.length) + " Selected");
                            }
                        }
                    }
                }
                if (null != saerch_issue_deatils_point.getList_Verticals()) {
                    list_Vertical = saerch_issue_deatils_point.getList_Verticals();
                    if (null != saerch_issue_deatils_point.getListCascading_Verticals()) {
                        listCascading_Vertical = saerch_issue_deatils_point.getListCascading_Verticals();
                    }

                    if (list_Vertical.size() > 0) {
                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = saerch_issue_deatils_point.getVerticalIdsArray();
                        } else {
                            selected_Vertical = saerch_issue_deatils_point.getVerticalIdsArray();
                            String[] vv = selected_Vertical.split(",");
                            if (vv.length == 1) {
                                for (int i = 0; i < list_Vertical.size(); i++) {
                                    if (list_Vertical.get(i).getKey() == Integer.parseInt(vv[0])) {
                                        textView_Vertical_Value.setText(list_Vertical.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Vertical_Value.setText(String.valueOf(vv.length) + " Selected");
                            }

                        }
                    }
                }
                // The encrypted id is recomputed so a later Level pick can build its request path.
                if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionBy())) {
                    UserId = saerch_issue_deatils_point.getActionBy();
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(UserId);
                    textView_Action_By_Value.setText(saerch_issue_deatils_point.getActionByName());
                    textView_Email_Value.setText(saerch_issue_deatils_point.getActionByEmail());
                }
            }
        }

    }


    /**
     * Wires the wrongly-assigned panel. The Action By label and ReasonID are looked up in the
     * forward panel, while the reason label is the view with id txt_lable_Action_By inside this
     * panel, relabelled "Reason" with the compulsory asterisk.
     */
    private void intiwrongly(View view) {
        edittext_Reason_WronglyAssing = view.findViewById(R.id.edittext_Reason_WronglyAssing);
        ReasonID = issue_forward.findViewById(R.id.ReasonID);
        txt_lable_Action_By = issue_forward.findViewById(R.id.txt_lable_Action_By);
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        ReasonID.setText(spcl_universalFunctions.setCompulsoryAsterisk(ReasonID.getText().toString()));
        wrongly_Assigned_Reason_label = view.findViewById(R.id.txt_lable_Action_By);
        wrongly_Assigned_Reason_label.setText(spcl_universalFunctions.setCompulsoryAsterisk("Reason"));
        button_save_reason = view.findViewById(R.id.button_save_reason);
        button_save_reason.setVisibility(View.VISIBLE);
        // Save only checks that a non-blank reason is typed and shows a toast; the reason is read
        // from the field again when Next runs onCheckvalidation.
        button_save_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittext_Reason_WronglyAssing.getText().toString().trim().length() > 0) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(requireContext(), "Reason saved successfully");
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(requireContext(), "Enter reason");
                }
            }
        });
    }

    /*
     * Forward
     * */
    private void intiForword(View view) {
        // Wires the forward panel: user or group choice, the cascading selector fields and the
        // Save button. Each selector opens a bottom sheet from onClick, and its result comes back
        // through onActivityResult.
        ll_spclUser = view.findViewById(R.id.ll_spclUser);
        spclGroup = view.findViewById(R.id.spclGroup);
        save_ActionBY = view.findViewById(R.id.rl_save_user);
        button_Save_Issue = view.findViewById(R.id.button_Save_Issue);


        radioGroup = view.findViewById(R.id.radioGroup);
        // Group and user each show only their own picker row; forward validation in
        // onCheckvalidation acts only on the user option.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_btn_Spcl_Group:
                        ll_spclUser.setVisibility(View.GONE);
                        spclGroup.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_btn_SpclUser:
                        ll_spclUser.setVisibility(View.VISIBLE);
                        spclGroup.setVisibility(View.GONE);
                        break;
                }
            }
        });
        radio_btn_SpclUser = view.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_External = view.findViewById(R.id.radio_btn_External);
        edittext_Reason_Forword = view.findViewById(R.id.edittext_Reason_Forword);
        txtview_project_Function = view.findViewById(R.id.txtview_project_Function);
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));
        textView_Project_Value = view.findViewById(R.id.textView_Project_Value);
        rl_project = view.findViewById(R.id.rl_project);
        txtview_Lable_Spacl_Extenal = view.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        txt_lable_Action_By = view.findViewById(R.id.txt_lable_Action_By);
        txtview_label_Level = view.findViewById(R.id.txtview_label_Level);
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        txtview_label_Level.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Level.getText().toString()));

        txtview_label_Function = view.findViewById(R.id.txtview_label_Function);
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));

        txview_label_region = view.findViewById(R.id.txview_label_region);
        txview_label_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txview_label_region.getText().toString()));

        txtview_Label_Vertical = view.findViewById(R.id.txtview_Label_Vertical);
        txtview_Label_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Vertical.getText().toString()));

        txtview_action_by_group = view.findViewById(R.id.txtview_action_by_group);
        txtview_action_by_group.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_by_group.getText().toString()));

        textView_Action_By_Value = view.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        textView_Level_Value = view.findViewById(R.id.textView_Level_Value);
        textView_Fuction_Value = view.findViewById(R.id.textView_Fuction_Value);

        textView_Email_Value = view.findViewById(R.id.textView_Email_Value);
        textView_Vertical_Value = view.findViewById(R.id.textView_Vertical_Value);
        textView_Region_Value = view.findViewById(R.id.textView_Region_Value);
        textView_Action_Group_Value = view.findViewById(R.id.textView_Action_Group_Value);

        // Read-only mode disables every selector, the reason field and both radio buttons, and
        // hides the save row.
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
            save_ActionBY.setVisibility(View.GONE);
        } else {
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
            save_ActionBY.setVisibility(View.VISIBLE);
        }


        textView_Action_Group_Value.setOnClickListener(this);
        textView_Level_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Vertical_Value.setOnClickListener(this);
        button_Save_Issue.setOnClickListener(this);
        // A view holds one click listener, so this anonymous one replaces the fragment set just
        // above and onClick never receives this button. Save only confirms that an Action By user
        // id is present.
        button_Save_Issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(UserId)) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(requireContext(), "Action By saved successfully");
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(requireContext(), "Please add action by user");
                }
            }
        });

    }

    /* Resolution Information */
    private void initResolution(View view) {

        // Sets up the resolution panel and its defaults. It reads saerch_issue_deatils_point,
        // still the application copy at this point, for the root cause description, root cause id
        // and defect id, and sets date and time to now, which onDataCheck may later replace.
        ResolutionNote = view.findViewById(R.id.ResolutionNote);
        Resoultiondate = view.findViewById(R.id.Resoultiondate);
        textview_Time_lble = view.findViewById(R.id.textview_Time_lble);
        edittext_Resolution_Notes = view.findViewById(R.id.edittext_Resolution_Notes);
        llMain2 = view.findViewById(R.id.llMain2);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
        ImmediateCorrection = view.findViewById(R.id.ImmediateCorrection);
        RootCause = view.findViewById(R.id.RootCause);
        CorrectiveAction = view.findViewById(R.id.CorrectiveAction);
        edittext_ImmediateCorrection = view.findViewById(R.id.edittext_ImmediateCorrection);
        edittext_RootCause = view.findViewById(R.id.edittext_RootCause);
        edittext_CorrectiveAction = view.findViewById(R.id.edittext_CorrectiveAction);
        textView_root_cause_Value = view.findViewById(R.id.textView_root_cause_Value);
        etRootCauseDesc = view.findViewById(R.id.etRootCauseDesc);
        rootCauseTextCount = view.findViewById(R.id.rootCauseTextCount);
        root_cause_lbl = view.findViewById(R.id.root_cause_lbl);
        rootCauseReadMore = view.findViewById(R.id.rootCauseReadMore);

        /******* Asterisk ***** Compulsory fields -----------------------------*/
        ResolutionNote.setText(spcl_universalFunctions.setCompulsoryAsterisk(ResolutionNote.getText().toString()));
        // setCompulsoryAsterisk marks each required label; the IMS and non-IMS labels are all
        // marked because init later hides whichever set does not apply.
        ImmediateCorrection.setText(spcl_universalFunctions.setCompulsoryAsterisk(ImmediateCorrection.getText().toString()));
        RootCause.setText(spcl_universalFunctions.setCompulsoryAsterisk(RootCause.getText().toString()));
        CorrectiveAction.setText(spcl_universalFunctions.setCompulsoryAsterisk(CorrectiveAction.getText().toString()));
        Resoultiondate.setText(spcl_universalFunctions.setCompulsoryAsterisk(Resoultiondate.getText().toString()));
        textview_Time_lble.setText(spcl_universalFunctions.setCompulsoryAsterisk(textview_Time_lble.getText().toString()));

        /*********** scrollable text fields **********/
        edittext_ImmediateCorrection.setMovementMethod(new ScrollingMovementMethod());
        // Scrolling movement lets long text in these multi-line fields scroll inside the field.
        edittext_RootCause.setMovementMethod(new ScrollingMovementMethod());
        edittext_CorrectiveAction.setMovementMethod(new ScrollingMovementMethod());
        edittext_Resolution_Notes.setMovementMethod(new ScrollingMovementMethod());
        textView_Inspection_Start_Date_Value = view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textview_Time = view.findViewById(R.id.textview_Time);

        // Read-only mode locks the notes, date and time fields.
        if (CheckBoxAvailability.flag) {
            edittext_Resolution_Notes.setEnabled(false);
            textView_Inspection_Start_Date_Value.setEnabled(false);
            textview_Time.setEnabled(false);
        } else {
            edittext_Resolution_Notes.setEnabled(true);
            textView_Inspection_Start_Date_Value.setEnabled(true);
            textview_Time.setEnabled(true);
        }
        root_cause_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(root_cause_lbl.getText().toString()));

        // Shows the full root cause description in ReadMoreDialog, passing the current text and a
        // fixed title through its arguments.
        rootCauseReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", etRootCauseDesc.getText().toString());
                bundle.putString("title", "Analysed Root Cause - Description.");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(0, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");

            }
        });

        // Compares against the literal text "null", so a description stored as that word is not
        // shown; the value itself must be non-null for this call.
        if (!saerch_issue_deatils_point.getOtherRootCause().equals("null")) {
            etRootCauseDesc.setText(saerch_issue_deatils_point.getOtherRootCause());
        }

        // Looks the root cause name up twice: first among the causes for the point's defect, only
        // when a defect id is set, then among all causes. The second loop runs afterwards and also
        // ignores case, so when both find the id the full list's name is the one shown.
        if (null != saerch_issue_deatils_point.getRootCauseID() && saerch_issue_deatils_point.getDefectId() != 0) {
            ArrayList<RootCauseDetails> rootCauseDetails_defectID = new ArrayList<>();
            rootCauseDetails_defectID = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCauseDetails_AsPerDefectID(String.valueOf(saerch_issue_deatils_point.getDefectId()));

            for (int i = 0; i < rootCauseDetails_defectID.size(); i++) {
                if (rootCauseDetails_defectID.get(i).getRootCauseID().equals(saerch_issue_deatils_point.getRootCauseID().toString())) {
                    textView_root_cause_Value.setText(rootCauseDetails_defectID.get(i).getRootCauseName());
                }
            }
        }
        if (null != saerch_issue_deatils_point.getRootCauseID()) {
            ArrayList<RootCauseDetails> rootCauseList = new ArrayList<>();
            rootCauseList = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCauseDetails();

            for (int i = 0; i < rootCauseList.size(); i++) {
                if (rootCauseList.get(i).getRootCauseID().equalsIgnoreCase(saerch_issue_deatils_point.getRootCauseID().toString())) {
                    textView_root_cause_Value.setText(rootCauseList.get(i).getRootCauseName());

                }
            }
        }

        // Keeps the shared point's description in step with the field while typing.
        etRootCauseDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The trimmed text goes to the shared point, which onNextScreenCall copies into
                // the closure; the counter shows the untrimmed length, so "abc " displays 4/250
                // while "abc" is stored.
                saerch_issue_deatils_point.setOtherRootCause(editable.toString().trim());
                rootCauseTextCount.setText(editable.toString().length() + "/250");
            }
        });
        textView_root_cause_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Root causes are listed per defect, so the picker needs a non-zero defect id. It
                // targets this fragment with request code 109, handled in onActivityResult.
                if (saerch_issue_deatils_point.getDefectId() != 0) {
                    RootCauseDropDownFragment rootCauseDropDownFragment = new RootCauseDropDownFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Select Root Cause");

                    bundle.putString("defectID", String.valueOf(saerch_issue_deatils_point.getDefectId()));
                    rootCauseDropDownFragment.setArguments(bundle);
                    rootCauseDropDownFragment.setTargetFragment(Update_IPOS_Point_Clouser_SOSR_NC_SWN.this, 109);
                    rootCauseDropDownFragment.setStyle(0, R.style.MyTheme);
                    rootCauseDropDownFragment.show(getFragmentManager(), "Select Root Cause");
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(requireContext(), "Please select Defect first");
                }
            }
        });

        /* ******** Time picker **********/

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

        // Defaults to the current date and time in the device locale: the date as dd/MM/yyyy for
        // strSelectedDate and StartDateVal, and the time as 24-hour HH:mm for the label and
        // selectedTimef.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String presentDate = sdf.format(d);

        System.out.println("Simple DateFormate : " + presentDate);

        StartDateVal = presentDate;
        strSelectedDate = presentDate;

        String strDateFormat = "HH:mm";
        SimpleDateFormat sdf1 = new SimpleDateFormat(strDateFormat, Locale.getDefault());
        String TimenotifyAt = sdf1.format(d);

        System.out.println("Simple DateFormate : " + presentDate + " : " + TimenotifyAt);

        textView_Inspection_Start_Date_Value.setText(presentDate);
        textview_Time.setText(TimenotifyAt);
        selectedTimef = TimenotifyAt;


    }

    /**
     * Opens a 24-hour time dialog once a date string exists; in read-only mode the missing-date
     * toast is not shown.
     */
    private void onTimePick() {
        if (!TextUtils.isEmpty(StartDateVal)) {
            Calendar mcurrentTime = Calendar.getInstance();
            // The current time is formatted as "HH:mm a" and hour and minute are cut back out by
            // position: "09:05 AM" gives 9 from characters 0 to 1 and 5 from characters 3 to 4,
            // used as the dialog's starting time.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm a");

            String strDtae = sdf.format(mcurrentTime.getTime());
            Log.e("time", "time " + sdf.format(mcurrentTime.getTime()));

            Calendar calend = Calendar.getInstance();
            int hour = Integer.parseInt(strDtae.substring(0, 2));
            int minute = Integer.parseInt(strDtae.substring(3, 5));


            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    // Pads both parts to two digits, so 9 and 5 become "09:05". Each branch below
                    // stores the same text, so the created-date and isTimeGreater checks do not
                    // change the stored time.
                    String hr = (selectedHour < 10) ? "0" + selectedHour : "" + selectedHour;
                    String m = (selectedMinute < 10) ? "0" + selectedMinute : "" + selectedMinute;

                    // formateedDate turns the creation timestamp into dd/MM/yyyy so it can be
                    // compared with the picked date string.
                    if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(strSelectedDate)) {
                        if (isTimeGreater(saerch_issue_deatils_point.getCreatedDate(), strSelectedDate + "T" + selectedHour + ":" + selectedMinute)) {
                            textview_Time.setText(hr + ":" + m);
                            selectedTimef = hr + ":" + m;
                        } else {
                            textview_Time.setText(hr + ":" + m);
                            selectedTimef = hr + ":" + m;
                        }

                    } else {
                        textview_Time.setText(hr + ":" + m);
                        selectedTimef = hr + ":" + m;
                    }
                }
            }, hour, minute, true);// 24 hour time
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();
        } else {
            if (!CheckBoxAvailability.flag) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), "Please Select Date ");
            }
        }
    }

    /**
     * Opens the date dialog at calendarTargetDate. Every branch moves now back four days and caps
     * the maximum at the current time plus 1000*60*60 = 3,600,000 ms, one hour, so the
     * created-date and complete-by checks leave the same range.
     */
    private void onDatePicker() {
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH), calendarTargetDate.get(Calendar.DAY_OF_MONTH));
        Calendar now = Calendar.getInstance();
        if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals((dateFormatter.format(now.getTime())))) {
            now.add(Calendar.DATE, -4);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
        } else {
            if (isDateGreater(saerch_issue_deatils_point.getCompleteByDate())) {
                if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5) {
                    if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) > 0) {
                        now.add(Calendar.DATE, -4);
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                    } else {
                        now.add(Calendar.DATE, -4);
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                    }
                } else {
                    now.add(Calendar.DATE, -4);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                }
            } else {
                if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5) {
                    if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) > 0) {
                        now.add(Calendar.DATE, -4);
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                    } else {
                        now.add(Calendar.DATE, -4);
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                    }
                } else {
                    now.add(Calendar.DATE, -4);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                }
            }
        }
        // The minimum is four days back less 10 ms, keeping that boundary day selectable: if today
        // is day D, days D-4 through D can be picked.
        datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis() - 10);
        datePickerDialog.show();
    }


    /**
     * Marks the wrongly-assigned reason label as compulsory.
     */
    private void init_layout_issue_wrongly_assing(View view) {
        txt_lable_Reason_Wrong = view.findViewById(R.id.txt_lable_Reason_Wrong);
        txt_lable_Reason_Wrong.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Reason_Wrong.getText().toString()));
    }

    /**
     * Marks the resolution notes and date-time labels as compulsory.
     */
    private void init_layout_resolution_info(View view) {
        txtview_label_resolution_notes = view.findViewById(R.id.txtview_label_resolution_notes);
        txtview_label_date_time = view.findViewById(R.id.txtview_label_date_time);
        txtview_label_date_time.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_date_time.getText().toString()));
        txtview_label_resolution_notes.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_resolution_notes.getText().toString()));

    }


    /**
     * Keeps exactly one outcome panel visible for the checked radio; any other id leaves
     * visibility unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_Forward:
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.VISIBLE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                break;
            case R.id.radio_Resolution:
                layout_resolution_info.setVisibility(View.VISIBLE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                break;
            case R.id.radio_Wrongly_Assigned:
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shared click handler for Next, Previous and the forward-panel selector fields.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Next:
                onCheckvalidation();
                break;
            case R.id.imageView_Previous:
                getActivity().onBackPressed();
                break;
            case R.id.textView_Action_By_Value:
                // Action By search needs an active Wi-Fi or mobile network as judged by
                // checkConnection; otherwise a no-internet toast is shown and nothing opens.
                if (checkConnection(getActivity())) {
                    ActionByUserList actionByUserList = new ActionByUserList();
                    actionByUserList.show(getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_Action_Group_Value:
                if (checkConnection(getActivity())) {
                    // The group sheet's pick comes back under request code 909, which only updates
                    // the group label.
                    Action_By_User_Group_Bottomsheet bottomsheet = new Action_By_User_Group_Bottomsheet();
                    bottomsheet.show(getChildFragmentManager(), "");


                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_Fuction_Value:
                // Before the sheet opens, the tick state of each cascaded function is rebuilt from
                // selected_Function: all cleared, then each item whose key is in the comma list is
                // ticked. "4,9" ticks the items keyed 4 and 9; an empty selection leaves all
                // unticked. Nothing opens when the cascaded list is empty.
                if (listFuction_casated.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Function)) {
                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                        if (selected_Function.contains(",")) {
                            String[] fun = selected_Function.split(",");
                            for (int i = 0; i < fun.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(fun[i]) == listFuction_casated.get(j).getKey()) {
                                        listFuction_casated.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < listFuction_casated.size(); i++) {
                                if (Integer.parseInt(selected_Function) == listFuction_casated.get(i).getKey()) {
                                    listFuction_casated.get(i).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                    }
                    Function_Bottomsheet bottomsheet = new Function_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Fuction", listFuction_casated);
                    bottomsheet.setArguments(bundle);
                    bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Level_Value:
                // Levels arrive only after an Action By user is chosen and getLevelListAPI parses
                // them, so an empty list leads to the Action By prompt instead of the sheet.
                if (listLevelon.size() > 0) {
                    Project_Level_Bottomsheet bottomsheet = new Project_Level_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Level", listLevelon);
                    bottomsheet.setArguments(bundle);
                    bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "Action By is mandatory field.");
                }
                break;
            case R.id.textView_Project_Value:
                // Same tick rebuild as for functions, over the projects allowed by the chosen
                // functions; the sheet gets the list under "list_Object".
                if (listCascading_Project.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Project)) {
                        for (int i = 0; i < listCascading_Project.size(); i++) {
                            listCascading_Project.get(i).setCheck(false);
                        }
                        if (selected_Project.contains(",")) {
                            String[] proj = selected_Project.split(",");
                            for (int i = 0; i < proj.length; i++) {
                                for (int j = 0; j < listCascading_Project.size(); j++) {
                                    if (Integer.parseInt(proj[i]) == listCascading_Project.get(j).getKey()) {
                                        listCascading_Project.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < listCascading_Project.size(); i++) {
                                if (Integer.parseInt(selected_Project) == listCascading_Project.get(i).getKey()) {
                                    listCascading_Project.get(i).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listCascading_Project.size(); i++) {
                            listCascading_Project.get(i).setCheck(false);
                        }
                    }
                    Assigned_Project_Bottomsheet bottomsheet = new Assigned_Project_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Project);
                    bottomsheet.setArguments(bundle);
                    bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Region_Value:
                // Same tick rebuild over the regions allowed by earlier picks.
                if (listCascading_Region.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Region)) {
                        for (int i = 0; i < listCascading_Region.size(); i++) {
                            listCascading_Region.get(i).setCheck(false);
                        }
                        if (selected_Region.contains(",")) {
                            String[] region = selected_Region.split(",");
                            for (int i = 0; i < region.length; i++) {
                                for (int j = 0; j < listCascading_Region.size(); j++) {
                                    if (Integer.parseInt(region[i]) == listCascading_Region.get(j).getKey()) {
                                        listCascading_Region.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < listCascading_Region.size(); i++) {
                                if (Integer.parseInt(selected_Region) == listCascading_Region.get(i).getKey()) {
                                    listCascading_Region.get(i).setCheck(true);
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
            case R.id.textView_Vertical_Value:
                // Same tick rebuild over the verticals allowed by the chosen region.
                if (listCascading_Vertical.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Vertical)) {
                        for (int i = 0; i < listCascading_Vertical.size(); i++) {
                            listCascading_Vertical.get(i).setCheck(false);
                        }
                        if (selected_Vertical.contains(",")) {
                            String[] vertical = selected_Vertical.split(",");
                            for (int i = 0; i < vertical.length; i++) {
                                for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                    if (Integer.parseInt(vertical[i]) == listCascading_Vertical.get(j).getKey()) {
                                        listCascading_Vertical.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < listCascading_Vertical.size(); i++) {
                                if (Integer.parseInt(selected_Vertical) == listCascading_Vertical.get(i).getKey()) {
                                    listCascading_Vertical.get(i).setCheck(true);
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
        }

    }

    /**
     * Validates the checked outcome and, on success, fills a fresh Update_Issue_Point_Closure and
     * passes it to onNextScreenCall. Only one outcome id can be checked at a time, so at most one
     * of the three blocks acts; the first failing check in a block shows its toast and nothing is
     * sent.
     */
    private void onCheckvalidation() {
        Update_Issue_Point_Closure saerch_issue_deatils_point = new Update_Issue_Point_Closure();
        int id = radio_Point.getCheckedRadioButtonId();
        if (id == R.id.radio_Resolution) {
            if (null != this.saerch_issue_deatils_point && null != this.saerch_issue_deatils_point.getMeetingTypeName() && null != this.saerch_issue_deatils_point.getMeetingSubTypeName()) {
                //for IMS
                if (this.saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && this.saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {
                    // IMS requires immediate correction, root cause and corrective action text,
                    // then a date. The date check passes with the today default and fails only
                    // when a restored resolution date was empty or null.
                    if (!TextUtils.isEmpty(edittext_ImmediateCorrection.getText().toString())) {
                        if (!TextUtils.isEmpty(edittext_RootCause.getText().toString())) {
                            if (!TextUtils.isEmpty(edittext_CorrectiveAction.getText().toString())) {
                                if (!TextUtils.isEmpty(strSelectedDate)) {
                                    saerch_issue_deatils_point.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                                    saerch_issue_deatils_point.setImmediateCorrection(edittext_ImmediateCorrection.getText().toString());
                                    saerch_issue_deatils_point.setRootCasue(edittext_RootCause.getText().toString());
                                    saerch_issue_deatils_point.setCorrectiveAction(edittext_CorrectiveAction.getText().toString());
                                    saerch_issue_deatils_point.setResolutionDate(strSelectedDate);
                                    saerch_issue_deatils_point.setResolutionTime(selectedTimef);
                                    saerch_issue_deatils_point.setResolvedPoint(true);
                                    saerch_issue_deatils_point.request_Update(saerch_issue_deatils_point);
                                    onNextScreenCall(saerch_issue_deatils_point);
                                } else {
                                    GlobalToast globalToast = new GlobalToast();
                                    globalToast.showToastMessage(getActivity(), " Please Select Date ");
                                }
                            } else {
                                GlobalToast globalToast = new GlobalToast();
                                globalToast.showToastMessage(getActivity(), " Please Enter Corrective Action");
                            }
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), " Please Enter Root Cause ");
                        }
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), " Please Enter Action Taken / Correction. ");
                    }
                }

                //for other than IMS
                else {
                    // Non-IMS points need, in order, notes, date, root cause description, a chosen
                    // root cause name and a time.
                    if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                        if (!TextUtils.isEmpty(strSelectedDate)) {
                            if (!TextUtils.isEmpty(etRootCauseDesc.getText().toString())) {
                                if (!TextUtils.isEmpty(textView_root_cause_Value.getText().toString())) {
                                    if (!TextUtils.isEmpty(textview_Time.getText().toString())) {
                                        saerch_issue_deatils_point.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                                        saerch_issue_deatils_point.setResolutionDate(strSelectedDate);
                                        saerch_issue_deatils_point.setResolutionTime(selectedTimef);
                                        saerch_issue_deatils_point.setResolvedPoint(true);
                                        saerch_issue_deatils_point.request_Update(saerch_issue_deatils_point);
                                        onNextScreenCall(saerch_issue_deatils_point);
                                    } else {
                                        GlobalToast globalToast = new GlobalToast();
                                        globalToast.showToastMessage(getActivity(), " Please Select Time ");
                                    }
                                } else {
                                    GlobalToast globalToast = new GlobalToast();
                                    globalToast.showToastMessage(getActivity(), " Please Enter Root Cause ");
                                }
                            } else {
                                GlobalToast globalToast = new GlobalToast();
                                globalToast.showToastMessage(getActivity(), " Please Enter Root case Description ");
                            }
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), " Please Select Date ");
                        }
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), " Please enter Action Taken / Correction. ");
                    }
                }
            } else {
                // Points without meeting type data need only notes and a date.
                if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                    if (!TextUtils.isEmpty(strSelectedDate)) {
                        saerch_issue_deatils_point.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                        saerch_issue_deatils_point.setResolutionDate(strSelectedDate);
                        saerch_issue_deatils_point.setResolutionTime(selectedTimef);
                        saerch_issue_deatils_point.setResolvedPoint(true);
                        saerch_issue_deatils_point.request_Update(saerch_issue_deatils_point);
                        onNextScreenCall(saerch_issue_deatils_point);
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), " Please Select Date ");
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), " Please Enter Resolution Note ");
                }
            }
        }

        // Forward validation acts for the SPCL user option and checks Action By, function,
        // project, region, vertical and reason in that order; checkProjectVal lets Corporate and
        // Region levels pass without a project. On success every full and cascaded list is copied
        // so onDataShow can rebuild the panel from this closure.
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Forward) {
            int idd = radioGroup.getCheckedRadioButtonId();
            if (idd == R.id.radio_btn_SpclUser) {
                if (!TextUtils.isEmpty(UserId)) {
                    if (!TextUtils.isEmpty(selected_Function)) {
                        if (checkProjectVal()) {
                            if (!TextUtils.isEmpty(selected_Region)) {
                                if (!TextUtils.isEmpty(selected_Vertical)) {
                                    if (!TextUtils.isEmpty(edittext_Reason_Forword.getText().toString())) {
                                        saerch_issue_deatils_point.setReason(edittext_Reason_Forword.getText().toString());
                                        saerch_issue_deatils_point.setForwardPoint(true);
                                        saerch_issue_deatils_point.setSPCPLEmployee(true);
                                        saerch_issue_deatils_point.setActionBy(UserId);
                                        saerch_issue_deatils_point.setActionByEmail(textView_Email_Value.getText().toString());
                                        saerch_issue_deatils_point.setActionByName(textView_Action_By_Value.getText().toString());
                                        saerch_issue_deatils_point.setLevelId(selected_Level);
                                        saerch_issue_deatils_point.setFunctionIdsArray(selected_Function);
                                        saerch_issue_deatils_point.setProjectIdsArray(selected_Project);
                                        saerch_issue_deatils_point.setRegionIdsArray(selected_Region);
                                        saerch_issue_deatils_point.setVerticalIdsArray(selected_Vertical);
                                        saerch_issue_deatils_point.setList_Verticals(list_Vertical);
                                        saerch_issue_deatils_point.setListCascading_Verticals(listCascading_Vertical);
                                        saerch_issue_deatils_point.setList_Regions(list_Region);
                                        saerch_issue_deatils_point.setListCascading_Regions(listCascading_Region);
                                        saerch_issue_deatils_point.setList_Projects(list_Project);
                                        saerch_issue_deatils_point.setListCascading_Projects(listCascading_Project);
                                        saerch_issue_deatils_point.setListFuctions(listFuction);
                                        saerch_issue_deatils_point.setListFuction_casateds(listFuction_casated);
                                        saerch_issue_deatils_point.setListLevels(listLevelon);
                                        saerch_issue_deatils_point.request_Update(saerch_issue_deatils_point);
                                        onNextScreenCall(saerch_issue_deatils_point);

                                    } else {
                                        GlobalToast globalToast = new GlobalToast();
                                        globalToast.showToastMessage(getActivity(), " Please Enter Reason ");
                                    }
                                } else {
                                    GlobalToast globalToast = new GlobalToast();
                                    globalToast.showToastMessage(getActivity(), "Vertical is mandatory field.");
                                }
                            } else {
                                GlobalToast globalToast = new GlobalToast();
                                globalToast.showToastMessage(getActivity(), "Region is mandatory field.");
                            }
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), "Project is mandatory field.");
                        }
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), "Function is mandatory field.");
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "Action By is mandatory field.");
                }
            }
        }
        // Wrongly assigned needs only a non-empty reason.
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Wrongly_Assigned) {
            if (!TextUtils.isEmpty(edittext_Reason_WronglyAssing.getText().toString())) {
                saerch_issue_deatils_point.setReason(edittext_Reason_WronglyAssing.getText().toString());
                saerch_issue_deatils_point.setWronglyAssignedPoint(true);
                saerch_issue_deatils_point.request_Update(saerch_issue_deatils_point);
                onNextScreenCall(saerch_issue_deatils_point);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), " Please Enter Reason ");
            }
        }
    }

    /**
     * Copies the point's ids and root cause onto the closure, since the closure is built fresh and
     * holds only form input. The closure is stored on the application and sent to the attachment
     * screen under "Data", with the point under "DataCheck". This fragment is removed and the back
     * stack popped before the attachment fragment is added to fl_actionInspection under the
     * back-stack name "back".
     */
    private void onNextScreenCall(Update_Issue_Point_Closure saerch_issue_deatils_point) {
        saerch_issue_deatils_point.setActionPointId(this.saerch_issue_deatils_point.getActionPointId());
        saerch_issue_deatils_point.setActionPointIds(this.saerch_issue_deatils_point.getActionPointIds());
        saerch_issue_deatils_point.setActionMeetingId(this.saerch_issue_deatils_point.getActionMeetingId());
        // The root cause text and id come from the shared point, which the description watcher and
        // request code 109 keep current.
        saerch_issue_deatils_point.setOtherRootCause(this.saerch_issue_deatils_point.getOtherRootCause());
        saerch_issue_deatils_point.setRootCauseId(this.saerch_issue_deatils_point.getRootCauseID());
        Update_IPOS_PointClouse_Attachment_SOSR_SWN_NC fragmentd = new Update_IPOS_PointClouse_Attachment_SOSR_SWN_NC();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", saerch_issue_deatils_point);
        spcl_application.setUpdate_issue_point_closure(saerch_issue_deatils_point);
        bundle.putSerializable("DataCheck", this.saerch_issue_deatils_point);
        fragmentd.setArguments(bundle);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragmentd).addToBackStack("back").commit();
    }

    /**
     * Project is required only below Corporate and Region levels; the level is read from its label
     * text, ignoring case.
     */
    private boolean checkProjectVal() {
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || !TextUtils.isEmpty(selected_Project)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when there is an active network of Wi-Fi or mobile type; no network, or any other
     * type, gives false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives picks from dialogs and bottom sheets by request code: 107 Action By user, 101
     * level, 102 functions, 103 projects, 104 regions, 105 verticals, 109 root cause, 909 user
     * group. Each forward pick narrows the options below it by the chosen items' filter keys.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 107:
                // A chosen user is shown by name, its id encrypted and levels requested through
                // GetLevelTask with this fragment as callback. Without a network every forward
                // field and list is cleared instead.
                if (data.getSerializableExtra("object_Action") != null) {
                    if (checkConnection(getActivity())) {
                        ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                        String emp_Name = (String) data.getSerializableExtra("employeeName");
                        String emp_Id = (String) data.getSerializableExtra("employeeID");
                        textView_Action_By_Value.setText(emp_Name);
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(emp_Id);
                        GetLevelTask getLevelTask = new GetLevelTask();
                        getLevelTask.getAllDeatils(getActivity(), IncripteUserId, this);
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), "Please Check Internet Connection ");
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
                // The "Select" extra clears the Action By user and every dependent field, list and
                // selection.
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
            case 101:
                // A new level clears functions and everything below (clearDatas keeps the level
                // list), then requests assignment details for IncripteUserId + "/" + encrypted
                // level key with this fragment as callback.
                if (data.getSerializableExtra("Level_Object") != null) {
                    Level_Data level_data = (Level_Data) data.getSerializableExtra("Level_Object");
                    listFuction_casated.clear();
                    textView_Level_Value.setText(level_data.getValue());
                    selected_Level = level_data.getKey() + "";
                    clearDatas();
                    String levelKey = spcl_universalFunctions.getEncryptedID(selected_Level);
                    GetAssigmentDestailsTask getAssigmentDestailsTask = new GetAssigmentDestailsTask();
                    getAssigmentDestailsTask.getAllDeatils(getActivity(), IncripteUserId + "/" + levelKey, this);
                }
                break;
            case 102:
                if (data.getSerializableExtra("fuction_list") != null) {
                    // Collects the distinct filter keys of all chosen functions: filters [1,2] and
                    // [2,5] give [1,2,5]. Below Corporate and Region these keys choose projects;
                    // at those two levels they go straight to region matching in onFlowCheck.
                    ArrayList<Deatils_Assigment_Cascading_Model> function = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");
                    ArrayList<Integer> array_Filter = new ArrayList<>();
                    for (int i = 0; i < function.size(); i++) {
                        for (int j = 0; j < function.get(i).getFilterArray().size(); j++) {
                            if (!array_Filter.contains(function.get(i).getFilterArray().get(j))) {
                                array_Filter.add(function.get(i).getFilterArray().get(j));
                            }
                        }
                    }

                    if (!textView_Level_Value.getText().toString().equalsIgnoreCase("Region") && !textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);
                        listCascading_Project.clear();
                        for (int i = 0; i < array_Filter.size(); i++) {
                            for (int j = 0; j < list_Project.size(); j++) {
                                if (array_Filter.get(i) == list_Project.get(j).getKey()) {
                                    listCascading_Project.add(list_Project.get(j));
                                }
                            }
                        }
                        // One matching project is picked automatically and its own filter keys
                        // drive the region step; otherwise the project is cleared and all regions
                        // and verticals are offered, with a lone region or vertical picked
                        // automatically.
                        if (listCascading_Project.size() == 1) {
                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = listCascading_Project.get(0).getKey() + "";
                            ArrayList<Integer> a = listCascading_Project.get(0).getFilterArray();
                            listCascading_Region.clear();
                            onFlowCheck(a);
                        } else {
                            selected_Project = "";
                            textView_Project_Value.setText("");
                            textView_Project_Value.setHint("Select");
                            listCascading_Region.clear();
                            listCascading_Vertical.clear();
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
                    } else {
                        listCascading_Project.clear();
                        listCascading_Region.clear();
                        listCascading_Vertical.clear();
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                        onFlowCheck(array_Filter);
                    }
                    if (function.size() > 0) {
                        if (function.size() == 1) {

                            textView_Fuction_Value.setText(function.get(0).getValue());
                            selected_Function = function.get(0).getKey() + "";
                        } else {
                            textView_Fuction_Value.setText(function.size() + " Selected");
                            // Builds the comma list; keys 4 and 9 give "4,9,", and String.split
                            // drops the trailing empty piece when the list is read back.
                            StringBuffer s = new StringBuffer();
                            for (int i = 0; i < function.size(); i++) {
                                if (function.size() == (i - 1)) {
                                    s.append(function.get(i).getKey());
                                } else {
                                    s.append(function.get(i).getKey() + ",");
                                }
                                selected_Function = s.toString();
                            }
                        }
                    }
                }
                break;
            case 103:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    // Same comma list for projects, plus the distinct filter keys of every chosen
                    // project for the region step.
                    StringBuffer s = new StringBuffer();
                    ArrayList<Integer> array_Filter = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.size() == (i - 1)) {
                            s.append(list.get(i).getKey());
                        } else {
                            s.append(list.get(i).getKey() + ",");
                        }
                        for (int j = 0; j < list.get(i).getFilterArray().size(); j++) {
                            if (!array_Filter.contains(list.get(i).getFilterArray().get(j))) {
                                array_Filter.add(list.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    if (list.size() == 1) {
                        textView_Project_Value.setText(list.get(0).getValue());
                    } else {
                        textView_Project_Value.setText(list.size() + " Selected");
                    }
                    selected_Project = s.toString();
                    // With one region overall it is selected directly, leaving the cascaded region
                    // list and labels as they are.
                    if (list_Region.size() == 1) {
                        selected_Region = list_Region.get(0).getKey() + "";
                    } else {
                        listCascading_Region.clear();
                        for (int f = 0; f < array_Filter.size(); f++) {
                            for (int y = 0; y < list_Region.size(); y++) {
                                if (array_Filter.get(f) == (list_Region.get(y).getKey()) && !listCascading_Region.contains(array_Filter.get(f))) {
                                    listCascading_Region.add(list_Region.get(y));
                                }
                            }
                        }
                        if (listCascading_Region.size() == 1) {
                            textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                            selected_Region = listCascading_Region.get(0).getKey() + "";
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = list_Vertical.get(0).getKey() + "";
                            } else {
                                // Verticals are narrowed by the single region's filter keys; the
                                // auto-pick check sits inside the outer loop, so the state after
                                // the last key is what remains.
                                ArrayList<Integer> a = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();
                                for (int s1 = 0; s1 < a.size(); s1++) {

                                    for (int r = 0; r < list_Vertical.size(); r++) {
                                        if (a.get(s1) == list_Vertical.get(r).getKey()) {
                                            listCascading_Vertical.add(list_Vertical.get(r));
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
                break;
            case 104:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> array_Filter = new ArrayList<>();
                    // One region is labelled by name; several are counted and joined as a comma
                    // list.
                    if (list.size() == 1) {
                        textView_Region_Value.setText(list.get(0).getValue());
                        selected_Region = list.get(0).getKey() + "";
                    } else {

                        textView_Region_Value.setText(list.size() + " Selected");
                        StringBuffer s = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.size() == (i - 1)) {
                                s.append(list.get(i).getKey());
                            } else {
                                s.append(list.get(i).getKey() + ",");
                            }
                        }
                        selected_Region = s.toString();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getFilterArray().size(); j++) {
                            if (!array_Filter.contains(list.get(i).getFilterArray().get(j))) {
                                array_Filter.add(list.get(i).getFilterArray().get(j));
                            }
                        }
                    }

                    // With one vertical overall nothing changes here.
                    if (list_Vertical.size() == 1) {

                    } else {
                        listCascading_Vertical.clear();
                        for (int f = 0; f < array_Filter.size(); f++) {
                            for (int y = 0; y < list_Vertical.size(); y++) {
                                if (array_Filter.get(f) == list_Vertical.get(y).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(y));
                                }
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
                break;
            case 105:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    if (list.size() == 1) {
                        textView_Vertical_Value.setText(list.get(0).getValue());
                        selected_Vertical = list.get(0).getKey() + "";
                    } else {
                        textView_Vertical_Value.setText(list.size() + " Selected");
                        // Keys 4 and 9 give "4,9,".
                        StringBuffer s = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            s.append(list.get(i).getKey() + ",");
                        }
                        selected_Vertical = s.toString();
                    }
                }
                break;

            case 109:
                // Stores the picked root cause id on the shared point; onNextScreenCall copies it
                // into the closure.
                textView_root_cause_Value.setText(data.getStringExtra("rootCauseName"));
                saerch_issue_deatils_point.setRootCauseID(data.getStringExtra("rootCauseID"));
                break;

            case 909:
                // Only the group label changes; no group id is stored.
                if (data.getSerializableExtra("object_UserGroup") != null) {
                    ActionUserGroup actionUserGroup = (ActionUserGroup) data.getSerializableExtra("object_UserGroup");
                    textView_Action_Group_Value.setText(actionUserGroup.getName());

                }
                if (data.getStringExtra("Select") != null) {
                    textView_Action_Group_Value.setText("");
                    textView_Action_Group_Value.setHint("Select");
                }

                break;
        }
    }

    /**
     * Resets the whole forward cascade, including levels and selected_Level; used when the Action
     * By user changes or levels reload. clearDatas keeps the levels for a level change.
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
     * Rebuilds the project, region and vertical subsets after assignment details load for a level
     * below Corporate and Region. Projects come from the single function's filter keys, or the
     * union over all functions when there are several. A lone candidate at each step is selected
     * and ticked; otherwise its label falls back to the "Select" hint.
     */
    private void onChecKAll() {
        listCascading_Project.clear();

        listCascading_Region.clear();

        listCascading_Vertical.clear();


        if (list_Project.size() > 0) {
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> a = listFuction_casated.get(0).getFilterArray();
                for (int s = 0; s < a.size(); s++) {
                    for (int r = 0; r < list_Project.size(); r++) {
                        if (a.get(s) == list_Project.get(r).getKey()) {
                            listCascading_Project.add(list_Project.get(r));
                        }
                    }
                }
            } else {
                listCascading_Project.clear();
                for (int s = 0; s < listFuction_casated.size(); s++) {
                    ArrayList<Integer> ar = listFuction_casated.get(s).getFilterArray();
                    for (int p = 0; p < ar.size(); p++) {
                        for (int r = 0; r < list_Project.size(); r++) {
                            // contains keeps a project matched by two functions from being added
                            // twice.
                            if (list_Project.get(r).getKey() == ar.get(p) && !listCascading_Project.contains(list_Project.get(r))) {
                                listCascading_Project.add(list_Project.get(r));
                            }
                        }
                    }
                }
            }
        }
        // With projects present the row is shown; with none it is hidden and regions and verticals
        // are offered from the full lists.
        if (list_Project.size() > 0) {
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);
            if (listCascading_Project.size() == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                ArrayList<Integer> r = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = listCascading_Project.get(0).getKey() + "";
                if(list_Region.size()>0) {
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        ArrayList<Integer> f = list_Region.get(0).getFilterArray();
                        list_Region.get(0).setCheck(true);
                        selected_Region = list_Region.get(0).getKey() + "";
                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = list_Vertical.get(0).getKey() + "";
                            list_Vertical.get(0).setCheck(true);
                            listCascading_Vertical.addAll(list_Vertical);
                        } else {
                            textView_Vertical_Value.setText("");
                            textView_Vertical_Value.setHint("Select");
                            for (int h = 0; h < f.size(); h++) {
                                for (int u = 0; u < list_Vertical.size(); u++) {
                                    if (f.get(h) == list_Vertical.get(u).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(u));
                                    }
                                }
                            }
                        }
                        listCascading_Region.addAll(list_Region);
                    } else {
                        textView_Region_Value.setText("");
                        textView_Region_Value.setHint("Select");
                        // Several regions: only those in the auto-picked project's filter keys are
                        // offered, and no region is selected yet.
                        for (int t = 0; t < r.size(); t++) {
                            for (int g = 0; g < list_Region.size(); g++) {
                                if (r.get(t) == list_Region.get(g).getKey()) {

                                    listCascading_Region.add(list_Region.get(g));

                                }
                            }
                        }
                        if (list_Vertical.size() > 0) {
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = list_Vertical.get(0).getKey() + "";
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
                textView_Project_Value.setText("");
                textView_Project_Value.setHint("Select");
                selected_Project = "";

                // No single project: the project stays empty, and region and vertical are filled
                // from the full lists, picking lone entries.
                if (list_Region.size() == 1) {
                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    ArrayList<Integer> f = list_Region.get(0).getFilterArray();
                    list_Region.get(0).setCheck(true);
                    selected_Region = list_Region.get(0).getKey() + "";
                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = list_Vertical.get(0).getKey() + "";
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setText("");
                        textView_Vertical_Value.setHint("Select");
                        for (int h = 0; h < f.size(); h++) {
                            for (int u = 0; u < list_Vertical.size(); u++) {
                                if (f.get(h) == list_Vertical.get(u).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(u));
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
                        selected_Vertical = list_Vertical.get(0).getKey() + "";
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
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            if (list_Region.size() == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                ArrayList<Integer> f = list_Region.get(0).getFilterArray();
                list_Region.get(0).setCheck(true);
                selected_Region = list_Region.get(0).getKey() + "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                    for (int h = 0; h < f.size(); h++) {
                        for (int u = 0; u < list_Vertical.size(); u++) {
                            if (f.get(h) == list_Vertical.get(u).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(u));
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
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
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
     * Narrows regions to the given filter keys, from a project or from functions; when exactly one
     * matches it is selected and verticals are narrowed by its filter keys. With a single region
     * overall only the cascaded list is refreshed and labels and selections stay as they are.
     */
    private void onFlowCheck(ArrayList<Integer> a) {
        if (list_Region.size() == 1) {
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);
        } else {
            listCascading_Region.clear();
            for (int s = 0; s < a.size(); s++) {
                for (int r = 0; r < list_Region.size(); r++) {
                    if (a.get(s) == list_Region.get(r).getKey() && !listCascading_Region.contains(a.get(s))) {
                        listCascading_Region.add(list_Region.get(r));
                    }
                }
            }
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = listCascading_Region.get(0).getKey() + "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    ArrayList<Integer> b = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    // If the region's filter keys are empty the loop never runs and the vertical
                    // label and selection are left unchanged.
                    for (int s1 = 0; s1 < b.size(); s1++) {

                        for (int r = 0; r < list_Vertical.size(); r++) {
                            if (b.get(s1) == list_Vertical.get(r).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(r));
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

        }
    }

    /**
     * Handles assignment details for the chosen user and level: stores the user id and email,
     * refills the full lists and offers every function. A lone function is selected at once. The
     * level label then decides the route: onChecKAll for levels with projects,
     * onCheckRegionValidation for Corporate and Region, which hide the project row.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());
        clearDatas();
        listFuction.addAll(assigmentDeatilsModel.getListFunctionn());
        listFuction_casated.addAll(assigmentDeatilsModel.getListFunctionn());
        list_Project.addAll(assigmentDeatilsModel.getList_Projectn());
        list_Region.addAll(assigmentDeatilsModel.getList_Regionn());
        list_Vertical.addAll(assigmentDeatilsModel.getList_Verticaln());

        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                textView_Fuction_Value.setText(listFuction_casated.get(0).getValue());
                listFuction_casated.get(0).setCheck(true);
                selected_Function = listFuction_casated.get(0).getKey() + "";
            } else {
                textView_Fuction_Value.setText("");
                textView_Fuction_Value.setHint("Select");
            }
        }
        if (!textView_Level_Value.getText().toString().equalsIgnoreCase("Region") && !textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
            onChecKAll();
        } else {
            listCascading_Project.clear();
            listCascading_Region.clear();
            listCascading_Vertical.clear();
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            onCheckRegionValidation();
        }
    }

    /**
     * Region step for Corporate and Region levels. Regions come from the single function's filter
     * keys; with several functions none match and the field falls back to "Select"; with no
     * functions all regions are offered. A lone region is selected and narrows verticals as in
     * onFlowCheck.
     */
    private void onCheckRegionValidation() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> a = listFuction_casated.get(0).getFilterArray();
                for (int s = 0; s < a.size(); s++) {
                    for (int r = 0; r < list_Region.size(); r++) {
                        if (a.get(s) == list_Region.get(r).getKey()) {
                            listCascading_Region.add(list_Region.get(r));
                        }
                    }
                }
            }
        } else {
            listCascading_Region.addAll(list_Region);
        }

        if (listCascading_Region.size() > 0) {
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = listCascading_Region.get(0).getKey() + "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                    listCascading_Vertical.addAll(list_Vertical);
                } else {

                    ArrayList<Integer> b = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int s1 = 0; s1 < b.size(); s1++) {

                        for (int r = 0; r < list_Vertical.size(); r++) {
                            if (b.get(s1) == list_Vertical.get(r).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(r));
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
            textView_Region_Value.setText("");
            textView_Region_Value.setHint("Select");
        }
    }

    /**
     * Converts a yyyy-MM-dd'T'HH:mm timestamp to dd/MM/yyyy for comparing with strSelectedDate;
     * returns null when parsing fails, so callers comparing with equals need a parsable value.
     */
    private String formateedDate(String createdDate) {
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            Date date = sdf.parse(createdDate);
            System.out.println(date);
            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
            System.out.println("Date Format :" + dateFormatter.format(date));
            return dateFormatter.format(date);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * True when the given dd/MM/yyyy date, taken at its midnight, is later than now. On a parse
     * failure neither time is assigned, both stay 0 and the result is false.
     */
    private boolean isDateGreater(String startDateString) {

        boolean b = false;

        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

        Calendar calendar = Calendar.getInstance();

        long startDateLong = 0;
        long endDateLong = 0;
        try {
            startDateLong = df.parse(startDateString).getTime();
            endDateLong = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (startDateLong > endDateLong) {
            return true;
        }

        return b;
    }

    /**
     * True when createDate, dd/MM/yyyy at midnight, is earlier than targetDate; a parse failure
     * leaves both values at 0 and returns false.
     */
    public boolean isDateGPdate(String createDate, Date targetDate) {
        boolean b = false;

        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();

        long startDateLong = 0;
        long endDateLong = 0;
        try {
            startDateLong = df.parse(createDate).getTime();
            endDateLong = targetDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (startDateLong < endDateLong) {
            return true;
        }

        return b;
    }

    /**
     * Whole days between now and the start of the creation day, in either direction. The timestamp
     * is cut to its date by formatting and reparsing as yyyy-MM-dd; created two days ago with now
     * at 15:00 gives about 2.6 days, floored to 2. Returns 0 if parsing fails.
     */
    private long dayDifference(String createdDate) {

        long abs = 0;
        try {
            Calendar now = Calendar.getInstance();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            Date date1 = sdf1.parse(createdDate);
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
            String today = newFormat.format(date1);
            Date fDate = newFormat.parse(today);
            long diff = now.getTimeInMillis() - fDate.getTime();
            String s = String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
            System.out.println("Diffrence between date " + s);
            // Integer division by 86,400,000 ms floors to whole days.
            abs = Math.abs(now.getTimeInMillis() - fDate.getTime()) / (24 * 60 * 60 * 1000);
            System.out.println("Diffrence differenceDates date " + abs);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return abs;
    }

    /**
     * Walks the view tree recursively, setting enabled to the given flag on every descendant;
     * focusability, key listeners and clickability are removed whatever the flag, so passing true
     * does not bring clicks back.
     */
    private void disableAllControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
        }
    }

    /**
     * True when the created timestamp (yyyy-MM-dd'T'HH:mm) is earlier than the picked one
     * (dd/MM/yyyy'T'HH:mm). SimpleDateFormat's default lenient parsing accepts unpadded parts such
     * as "T9:5". Both millisecond values are set only after both parses succeed, so any failure
     * leaves 0 and 0 and returns false.
     */
    private boolean isTimeGreater(String startDateString, String endDateString) {
        boolean b = false;

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat dfs = new SimpleDateFormat("dd/MM/yyyy'T'HH:mm");
        Date startDate = null;
        Date endDate = null;
        Calendar calendar = Calendar.getInstance();

        long startDateLong = 0;
        long endDateLong = 0;
        try {
            startDate = df.parse(startDateString);
            endDate = dfs.parse(endDateString);
            startDateLong = startDate.getTime();
            endDateLong = endDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (startDateLong < endDateLong) {
            return true;
        }

        return b;
    }

    /**
     * Parses the level response: IsSuccessful, Message and Data.Level, an array of Key, Value and
     * FilterArray. All forward data is cleared first, each level is stored, and the first level
     * becomes the default whose assignment details are requested. On failure an invalid-token
     * message shows a toast and logs out; parse errors are ignored.
     */
    @Override
    public void getLevelListAPI(String level) {
        try {
            clearData();
            JSONObject jsonObject = new JSONObject(level);
            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            String msg = jsonObject.getString("Message");
            if (isSuccessful) {
                JSONObject jsonObject_data = jsonObject.getJSONObject("Data");
                JSONArray jsonArray = jsonObject_data.getJSONArray("Level");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ArrayList<Integer> list = new ArrayList<>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(jsonObject1.getInt("Key"));
                    level_data.setValue(jsonObject1.getString("Value"));
                    JSONArray filterArray = jsonObject1.getJSONArray("FilterArray");
                    for (int j = 0; j < filterArray.length(); j++) {
                        list.add(filterArray.getInt(j));
                    }
                    level_data.setFiler_Id(list);
                    listLevelon.add(level_data);
                    listLevelon.get(0).getFiler_Id();
                    // The default is always the first entry of the list, so the server's order
                    // decides which level is preselected.
                    selected_Level = String.valueOf(listLevelon.get(0).getKey());
                    textView_Level_Value.setText(listLevelon.get(0).getValue());

                    String levelKey = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));
                    GetAssigmentDestailsTask getAssigmentDestailsTask = new GetAssigmentDestailsTask();
                    getAssigmentDestailsTask.getAllDeatils(getActivity(), IncripteUserId + "/" + levelKey, this);
                }
            } else {
                if (spcl_universalFunctions.checkForTokenInvalid(msg)) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), msg);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Clears functions, projects, regions and verticals with their selections while keeping the
     * level list and selected_Level.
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
     * Tints the icons, title, labels, radio buttons and buttons with colorTheme. The date and time
     * fields' icons are tinted through compound-drawable tints, which exist from API 23 (M);
     * earlier versions keep their default tint.
     */
    public void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        img_Done.setColorFilter(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_DoneIcon.setColorFilter(Color.parseColor(colorTheme));

        textView_Title.setTextColor(Color.parseColor(colorTheme));

        txt_next.setTextColor(Color.parseColor(colorTheme));

        txtview_Lable_Spacl_Extenal.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));

        Drawable dr = VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(dr);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(Constants.COLOR_HASH_CODE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        Drawable dr1 = VectorDrawableCompat.create(getResources(), R.drawable.clock_icon, null);
        Drawable wrappedDrawable1 = DrawableCompat.wrap(dr1);
        DrawableCompat.setTint(wrappedDrawable1, Color.parseColor(Constants.COLOR_HASH_CODE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textview_Time.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        rd_Forwaord.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rd_Resolution.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rd_Wrongly.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        button_Save_Issue.setBackgroundColor(Color.parseColor(colorTheme));
        button_save_reason.setBackgroundColor(Color.parseColor(colorTheme));
    }

    /**
     * Handles the submit response: hides the loader and toasts the server message. On success it
     * clears Constants.checkForDialog, pops the back stack through the "ActionInspection2" entry
     * inclusive and adds MeetingDraftStatus to fl_actionInspection; on failure an invalid-token
     * message logs the user out. Parse errors are only printed.
     */
    @Override
    public void onIssue(String res_issue) {
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jsonObject = new JSONObject(res_issue);

            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            String msg = jsonObject.getString("Message");

            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), msg);

            StringBuffer s = new StringBuffer();
            if (isSuccessful) {
                JSONArray jsonArray_data = jsonObject.getJSONArray("Data");
                for (int i = 0; i < jsonArray_data.length(); i++) {
                    JSONObject object = jsonArray_data.getJSONObject(i);
                    // Pairs are joined as ActionPointId:PointActionbyId followed by a semicolon,
                    // so two entries give "12:34;56:78;".
                    s.append(object.getString("ActionPointId") + ":" + object.getString("PointActionbyId") + ";");
                }

                Constants.checkForDialog = false;
                getActivity().getSupportFragmentManager().popBackStack("ActionInspection2", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                MeetingDraftStatus fragment = new MeetingDraftStatus();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(this);
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();

            } else {
                if (spcl_universalFunctions.checkForTokenInvalid(msg)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observer callback; empty, so changes to the shared point do not refresh this screen.
     */
    @Override
    public void update(Observable observable, Object o) {
    }

    /**
     * Turns horizontal flings into swipes: left runs onCheckvalidation unless
     * CheckBoxAvailability.flag marks read-only mode; right does nothing.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }


        public void onSwipeLeft() {
            if (!CheckBoxAvailability.flag) {
                onCheckvalidation();
            }
        }

        public void onSwipeRight() {
        }

        /**
         * Returns the detector's result so a handled gesture is consumed by the view.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds use the units GestureDetector reports: pixels for distance and
             * pixels per second for velocity.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true for the down event makes onTouch claim the gesture, so the rest of
             * its moves reach the detector and a fling can be reported.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }


            /**
             * A fling counts only when mostly horizontal and past both thresholds: dx -150, dy 40,
             * vx -300 is a left swipe; dx 80 is ignored. Either event can be null, so both are
             * checked first.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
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
    }

}

package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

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
import android.text.Html;
import android.text.TextUtils;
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
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.MeetingDraftStatus;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own listener for radio_Point changes, view clicks, assignment-detail replies
 * (responseAssigment), level-list replies (getLevelListAPI) and issue replies (onIssue); the async
 * tasks are handed MPOS_Update_Point_Clouser.this, so their results come back into this instance
 * and its shared fields.
 */
public class MPOS_Update_Point_Clouser extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList, onAddIssue {

    /**
     * radio_Point picks the top-level route (Resolution, Forward, Wrongly Assigned) and, through
     * onCheckedChanged, decides which of the three section layouts is visible; radioGroup sits
     * inside the forward layout and switches between the single-user section and the user-group
     * section. onCheckvalidation reads both checked ids to decide which closure to build.
     */
    private RadioGroup radio_Point, radioGroup;
    private RadioButton radio_btn_External, radio_btn_SpclUser, rd_Forwaord, rd_Resolution, rd_Wrongly;
    private LinearLayout llMain2, ll_spclUser, spclGroup;
    private SimpleDateFormat simpleDateFormat;
    private RelativeLayout llMain, rl_project, rlTop;
    /**
     * StartDateVal gates onTimePick: the time picker opens only while it is non-empty.
     * initResolution seeds it with today's date and onDateSet replaces it with the picked date,
     * both as dd/MM/yyyy. selectedTimef holds the "HH:mm" string that goes into the closure, kept
     * in step with textview_Time.
     */
    private String StartDateVal, selectedTimef;
    private boolean UpdateReadOnly;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView CorrectiveAction, RootCause, ImmediateCorrection, Resoultiondate, textview_Time_lble, ResolutionNote,
            textView_Inspection_Start_Date_Value_new, textView_Title, txt_next, textView_Action_Group_Value,
            textView_Email_Value, textView_Inspection_Start_Date_Value, textview_Time, textView_Project_Value, textView_Level_Value, textView_Fuction_Value,
            textView_Vertical_Value, textView_Region_Value, wrongly_Assigned_Reason_label, textView_Action_By_Value, txt_lable_Action_By,
            txtview_label_date_time, txtview_project_Function, txview_label_region, txtview_Label_Vertical, txtview_label_resolution_notes,
            txt_lable_Reason, txtview_label_Function, txt_lable_Reason_Wrong, txtview_Lable_Spacl_Extenal, txtview_action_by_group, ReasonID, txtview_label_Level;
    /**
     * calendarTargetDate remembers the last date chosen in the date picker so the dialog reopens
     * on it; onCreateView starts it at the current moment and onDateSet overwrites its year, month
     * and day.
     */
    private Calendar calendarTargetDate;
    private int startMonth;
    private EditText edittext_Resolution_Notes, edittext_CorrectiveAction, edittext_RootCause, edittext_ImmediateCorrection,
            edittext_Reason_WronglyAssing;
    private TextView edittext_Reason_Forword;
    private CardView cardView;
    /**
     * strSelectedDate is the resolution date as dd/MM/yyyy that validation checks and the closure
     * receives; it is set to today in initResolution, to a restored value in onDataCheck and to
     * the picked date in onDateSet. onTimePick compares it with the point's creation day.
     */
    private String strSelectedDate;
    private Date dateTarget, dateToday;
    private View layout_resolution_info, view1, view2, view3, layout_issue_wrongly_assing, issue_forward;
    private ImageView img_DoneIcon, img_Done, img_Back;
    private RelativeLayout imageView_Previous, imageView_Next;
    private Bundle bundle;
    RelativeLayout save_ActionBY;
    /**
     * selected_Function, selected_Project, selected_Region and selected_Vertical hold the chosen
     * keys as text, either one key or several joined by commas; selected_Level holds a single
     * level key. UserId is the raw Action By id and IncripteUserId its encrypted form, which is
     * what the level and assignment requests receive.
     */
    private String strTodayDate, strEndDate, colorTheme, selected_Level, selected_Function, selected_Project, selected_Region, selected_Vertical, UserId, IncripteUserId;
    private Update_Issue_Point_Closure saerch_issue_deatils_point1;
    /**
     * The point being closed, read from the "CheckData" argument; its status, allowed actions,
     * meeting type names, ids and creation date steer most branches below.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Levels available for the chosen Action By user, filled by getLevelListAPI or restored by
     * onDataShow; when it is empty the Level field refuses to open.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private int level_FId;
    /**
     * The lists below come in pairs: listFuction and list_* hold every option returned for the
     * Action By user and level, while listFuction_casated and listCascading_* hold the options
     * handed to the bottom sheets, the cascading ones narrowed by the filter arrays of the item
     * chosen one step above. clearData and clearDatas empty both kinds.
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
     * PageShow records which section a restored closure or the point's status selects: 1
     * resolution, 2 forward, 3 wrongly assigned, 4 an already resolved point, and 0 leaves the
     * default. onDataCheck and onScreenShown set it, and the switch at the end of onScreenShown
     * applies it last so it overrides the earlier visibility choices.
     */
    private int PageShow = 0;
    private Button button_Save_Issue, button_save_reason;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper is created first because fontTheme, applyTheme and the required-field labels
        // all go through it; init later replaces it with a fresh instance for the same activity.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Log.d("enterInClosure", "Update_Point_Clouser");
        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root view.
        View rootView = inflater.inflate(R.layout.mpos_update_issue_point_clouser, null);
        // imageView_Next must be found before init runs, because init enables or hides it
        // according to CheckBoxAvailability.flag and onScreenShown hides it for resolved points.
        imageView_Next = (RelativeLayout) rootView.findViewById(R.id.imageView_Next);
        cardView = (CardView) rootView.findViewById(R.id.cardView);
        imageView_Next.setOnClickListener(this);
        // Only the read-only flag is read here; init's helpers later read "CheckData" and "Data"
        // from getArguments() without a null check, so this fragment needs an arguments bundle.
        bundle = getArguments();
        if (bundle != null) {
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        }
        // init wires every view, restores state and chooses the visible section; applyTheme below
        // dereferences views it finds, so it has to stay after this call.
        init(rootView);
        // The calendar and the formatter are created after init, so nothing inside init may use
        // them; onDatePicker and onDateSet use them once the user picks a date.
        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // strTodayDate and strEndDate both hold today as dd/MM/yyyy at the moment the view is
        // created.
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        strEndDate = simpleDateFormat.format(calendarTargetDate.getTime());
        rootView.setBackgroundColor(Color.WHITE);
        // Swallows clicks so they do not reach the fragment underneath
        rootView.setOnClickListener(new View.OnClickListener() {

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
        img_DoneIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Swipe detection is attached to the scroll view, the route group and each section so a
        // horizontal fling over the form is noticed; a left fling runs the same validation as
        // Next.
        ScrollView sc_View = (ScrollView) rootView.findViewById(R.id.sc_View);
        sc_View.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        radio_Point.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        layout_issue_wrongly_assing.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        layout_resolution_info.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        // rlTop gets the theme image as its background; setBackgroundDrawable is the older name of
        // setBackground.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // colorTheme is a colour string that applyTheme passes to Color.parseColor, so it has to
        // be in a form that method accepts, such as a #RRGGBB string.
        applyTheme(colorTheme);
        // The root view has to be focusable in touch mode and focused, or the key listener below
        // would not receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {


            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP of the back key is consumed and turned into onBackPressed; the
                // ACTION_DOWN of the same press and every other key fall through with false.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        getActivity().onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });
        return rootView;
    }

    private void init(View rootView) {
        // Views that belong to the whole screen are found first; the three section layouts
        // (resolution, forward, wrongly assigned) then serve as roots for their own lookups,
        // because some ids, such as txt_lable_Action_By, occur in more than one section.
        rlTop = (RelativeLayout) rootView.findViewById(R.id.rlTop);
        llMain = (RelativeLayout) rootView.findViewById(R.id.llMain);
        img_Done = (ImageView) rootView.findViewById(R.id.img_Done);
        img_Back = (ImageView) rootView.findViewById(R.id.img_Back);
        radio_Point = (RadioGroup) rootView.findViewById(R.id.radio_Point);
        rd_Forwaord = (RadioButton) rootView.findViewById(R.id.radio_Forward);
        rd_Resolution = (RadioButton) rootView.findViewById(R.id.radio_Resolution);
        rd_Wrongly = (RadioButton) rootView.findViewById(R.id.radio_Wrongly_Assigned);
        layout_resolution_info = rootView.findViewById(R.id.layout_resolution_info);
        // The label text comes from a string resource passed through Html.fromHtml, so HTML markup
        // in it renders as styling rather than as literal tags.
        TextView Resolution_Info_lbl = (TextView) layout_resolution_info.findViewById(R.id.Resolution_Information_lbl);
        Resolution_Info_lbl.setText(Html.fromHtml(getString(R.string.Resolution_Notes)));
        issue_forward = rootView.findViewById(R.id.layout_issue_forward);
        layout_issue_wrongly_assing = rootView.findViewById(R.id.layout_issue_wrongly_assing);
        textView_Title = (TextView) rootView.findViewById(R.id.textView_Title);
        txt_next = (TextView) rootView.findViewById(R.id.txt_next);
        imageView_Previous = (RelativeLayout) rootView.findViewById(R.id.imageView_Previous);
        cardView = (CardView) rootView.findViewById(R.id.cardView);

        imageView_Previous.setOnClickListener(this);

        img_DoneIcon = (ImageView) rootView.findViewById(R.id.img_DoneIcon);

        // CheckBoxAvailability.flag switches the screen between view-only and editable: when set,
        // the three route buttons, the resolution layout and Next are disabled, and Next with its
        // card is hidden, so neither Next nor a left swipe submits anything. The same flag is read
        // again in intiForword, initResolution, onTimePick and the swipe handler.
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
        // The listener is attached before the check call so checking Resolution immediately runs
        // onCheckedChanged and shows the resolution section as the default.
        radio_Point.setOnCheckedChangeListener(this);
        radio_Point.check(R.id.radio_Resolution);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // The section initialisers must run before onDataCheck and onScreenShown, which write into
        // the edit texts, labels and value views found here; intiwrongly also reads issue_forward,
        // which was found earlier in this method.
        init_layout_resolution_info(layout_resolution_info);
        init_layout_issue_wrongly_assing(layout_issue_wrongly_assing);
        initResolution(layout_resolution_info);
        intiwrongly(layout_issue_wrongly_assing);
        intiForword(issue_forward);
        // Order matters: onDataCheck restores a closure from "Data" and sets PageShow, then
        // onScreenShown applies the point's status and finishes with a switch on that PageShow, so
        // a restored section wins over the status defaults except for resolved points, which force
        // PageShow to 4.
        onDataCheck();
        onScreenShown();
        // By this point onScreenShown has loaded saerch_issue_deatils_point from the arguments; a
        // meeting type of "Audit" in any letter case gets a fixed title.
        if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")) {
            textView_Title.setText("Resolution Information");
        }
        // Only meetings whose type name is exactly "Audit" and sub-type exactly "IMSAudit" keep
        // the three audit fields and hide Resolution Notes; every other combination, including
        // missing names, keeps Resolution Notes and hides the three audit fields and their
        // dividers. onCheckvalidation uses the same test to decide which fields are required.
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
    }


    /**
     * Sets the route buttons and sections from the point's status: an unresolved point shows only
     * the routes it allows, while a resolved point is shown read-only with its stored resolution.
     */
    private void onScreenShown() {
        bundle = getArguments();
        // Reads the point again from "CheckData"; bundle has to be non-null here.
        saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("CheckData");
        if (saerch_issue_deatils_point != null) {
            // For an unresolved point everything is hidden first, then each allowed route is
            // re-shown and checked in turn: wrongly assigned, forward, resolved. The last allowed
            // one stays checked, so a point that allows forward and resolve ends with Resolution
            // checked, and onCheckedChanged hides the forward section again.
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
                }
            } else if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                layout_resolution_info.setVisibility(View.VISIBLE);
                radio_Point.check(R.id.radio_Resolution);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                textView_Inspection_Start_Date_Value.setEnabled(false);
                edittext_Resolution_Notes.setEnabled(false);
                if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
                    if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {

                        edittext_ImmediateCorrection.setText(saerch_issue_deatils_point.getImmediateCorrection());
                        edittext_RootCause.setText(saerch_issue_deatils_point.getRootCause());
                        edittext_CorrectiveAction.setText(saerch_issue_deatils_point.getCorrectiveAction());
                        // The read-only audit values, the date and the time are drawn in one fixed
                        // text colour.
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
                        edittext_Resolution_Notes.setText(saerch_issue_deatils_point.getResolutionNotes());
                    }
                }
                // Runs for every resolved point after the branch above, so the notes field always
                // receives getResolutionNotes whatever the meeting type.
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
            // Applies the section chosen by onDataCheck or the resolved branch: cases 1 to 3
            // re-check the route and show its section, case 4 hides the other two route buttons,
            // and PageShow 0 matches no case and changes nothing.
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
                    break;
            }

        }


    }

    /**
     * Restores a closure passed under "Data" so the form shows what the user entered before. The
     * three flags are tested independently, so if more than one were set the last one tested,
     * wrongly assigned, would decide the checked route and PageShow.
     */
    private void onDataCheck() {
        bundle = getArguments();
        // The point is loaded here as well because the resolution branch below reads its meeting
        // type names.
        saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("CheckData");
        Update_Issue_Point_Closure point_closure = (Update_Issue_Point_Closure) bundle.getSerializable("Data");
        if (point_closure != null) {
            // Forwarded closure: onDataShow refills the lists and selections before the forward
            // section is made visible and PageShow becomes 2.
            if (point_closure.isForwardPoint()) {
                onDataShow(point_closure);
                radio_Point.check(R.id.radio_Forward);
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.VISIBLE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                PageShow = 2;
            }
            if (point_closure.isResolvedPoint()) {
                layout_resolution_info.setVisibility(View.VISIBLE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                radio_Point.check(R.id.radio_Resolution);
                // Reads saerch_issue_deatils_point, which is assigned at the start of this method.
                // The notes are restored from the saved closure.
                if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
                    if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {
                        edittext_ImmediateCorrection.setText(saerch_issue_deatils_point.getImmediateCorrection());
                        edittext_RootCause.setText(saerch_issue_deatils_point.getRootCause());
                        edittext_CorrectiveAction.setText(saerch_issue_deatils_point.getCorrectiveAction());
                        edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                        edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                        edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                        textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                        textview_Time.setTextColor(Color.parseColor("#717173"));
                    } else {
                        edittext_Resolution_Notes.setText(point_closure.getResolutionNotes());
                    }
                }
                // Date and time go both to the views and to strSelectedDate and selectedTimef,
                // because onCheckvalidation puts those fields, not the view text, into the next
                // closure.
                textView_Inspection_Start_Date_Value.setText(point_closure.getResolutionDate());
                textview_Time.setText(point_closure.getResolutionTime());
                strSelectedDate = point_closure.getResolutionDate();
                selectedTimef = point_closure.getResolutionTime();
                PageShow = 1;
            }
            // A wrongly assigned closure brings back only its reason text.
            if (point_closure.isWronglyAssignedPoint()) {
                radio_Point.check(R.id.radio_Wrongly_Assigned);
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                edittext_Reason_WronglyAssing.setText(point_closure.getReason());
                PageShow = 3;
            }
        }
    }

    /**
     * Rebuilds the forward section from a saved closure: the reason, and for an SPCL employee the
     * level, function, project, region and vertical lists with their selections, plus the Action
     * By user's name, email and id.
     */
    private void onDataShow(Update_Issue_Point_Closure point_closure) {
        if (point_closure != null) {
            if (!TextUtils.isEmpty(point_closure.getReason())) {
                edittext_Reason_Forword.setText(point_closure.getReason());
            }
            // Only the SPCL employee branch restores anything beyond the reason; a closure without
            // that flag leaves the pickers as they were.
            if (point_closure.isSPCPLEmployee()) {
                if (point_closure.getListLevels() != null) {
                    listLevelon = point_closure.getListLevels();
                    // levelId has to be numeric text, since it is parsed and compared with each
                    // level key; the first level whose key matches supplies the shown name.
                    String levelID = point_closure.getLevelId();
                    selected_Level = point_closure.getLevelId();
                    for (int i = 0; i < listLevelon.size(); i++) {
                        if (listLevelon.get(i).getKey() == Integer.parseInt(levelID)) {
                            textView_Level_Value.setText(listLevelon.get(i).getValue());
                            break;
                        }
                    }
                }
                if (point_closure.getListFuctions() != null) {
                    listFuction = point_closure.getListFuctions();
                    if (point_closure.getListFuction_casateds() != null) {
                        listFuction_casated = point_closure.getListFuction_casateds();
                    }
                    // The function ids string is split on commas: one id shows that function's
                    // name, several show a count. For "3,7" the label reads "2 Selected";
                    // String.split drops trailing empty strings, so "3,7," also yields 2.
                    if (listFuction.size() > 0) {
                        selected_Function = point_closure.getFunctionIdsArray();
                        String[] functionArray = point_closure.getFunctionIdsArray().split(",");
                        if (functionArray.length == 1) {
                            for (int i = 0; i < listFuction.size(); i++) {
                                if (listFuction.get(i).getKey() == Integer.parseInt(functionArray[0])) {
                                    textView_Fuction_Value.setText(listFuction.get(i).getValue());
                                    break;
                                }
                            }
                        } else {
                            textView_Fuction_Value.setText(functionArray.length + " Selected");
                        }
                    }
                }
                if (point_closure.getList_Projects() != null) {
                    list_Project = point_closure.getList_Projects();
                    if (point_closure.getListCascading_Projects() != null) {
                        listCascading_Project = point_closure.getListCascading_Projects();
                    }
                    if (list_Project.size() > 0) {
                        // With exactly one project in the list its name is shown straight away;
                        // with several, the saved ids string decides between one looked-up name
                        // and an "N Selected" count, as for functions.
                        if (list_Project.size() == 1) {
                            textView_Project_Value.setText(list_Project.get(0).getValue());
                            selected_Project = point_closure.getProjectIdsArray();
                        } else {
                            selected_Project = point_closure.getProjectIdsArray();
                            String[] projectArray = point_closure.getProjectIdsArray().split(",");
                            if (projectArray.length == 1) {
                                for (int i = 0; i < list_Project.size(); i++) {
                                    if (list_Project.get(i).getKey() == Integer.parseInt(projectArray[0])) {
                                        textView_Project_Value.setText(list_Project.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Project_Value.setText(projectArray.length + " Selected");
                            }
                        }
                    } else {
                        // A missing or empty project list for a Corporate or Region level hides
                        // the project row, in line with checkProjectVal, which lets those levels
                        // pass without a project. The level label compared here was filled from
                        // listLevelon just above.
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
                if (point_closure.getList_Regions() != null) {
                    list_Region = point_closure.getList_Regions();
                    if (point_closure.getListCascading_Regions() != null) {
                        listCascading_Region = point_closure.getListCascading_Regions();
                    }
                    // Regions and verticals use the same one-name-or-count logic as projects,
                    // without any hiding.
                    if (list_Region.size() > 0) {
                        if (list_Region.size() == 1) {
                            textView_Region_Value.setText(list_Region.get(0).getValue());
                            selected_Region = point_closure.getRegionIdsArray();
                        } else {
                            selected_Region = point_closure.getRegionIdsArray();
                            String[] regionArray = point_closure.getRegionIdsArray().split(",");
                            if (regionArray.length == 1) {
                                for (int i = 0; i < list_Region.size(); i++) {
                                    if (list_Region.get(i).getKey() == Integer.parseInt(regionArray[0])) {
                                        textView_Region_Value.setText(list_Region.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Region_Value.setText(regionArray.length + " Selected");
                            }
                        }
                    }
                }
                if (point_closure.getList_Verticals() != null) {
                    list_Vertical = point_closure.getList_Verticals();
                    if (point_closure.getListCascading_Verticals() != null) {
                        listCascading_Vertical = point_closure.getListCascading_Verticals();
                    }
                    if (list_Vertical.size() > 0) {
                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = point_closure.getVerticalIdsArray();
                        } else {
                            selected_Vertical = point_closure.getVerticalIdsArray();
                            String[] verticalArray = point_closure.getVerticalIdsArray().split(",");
                            if (verticalArray.length == 1) {
                                for (int i = 0; i < list_Vertical.size(); i++) {
                                    if (list_Vertical.get(i).getKey() == Integer.parseInt(verticalArray[0])) {
                                        textView_Vertical_Value.setText(list_Vertical.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Vertical_Value.setText(verticalArray.length + " Selected");
                            }
                        }
                    }
                }
                // The Action By user is restored only when an id was saved; the id is encrypted
                // again so later level and assignment requests can use IncripteUserId.
                if (!TextUtils.isEmpty(point_closure.getActionBy())) {
                    UserId = point_closure.getActionBy();
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(UserId);
                    textView_Action_By_Value.setText(point_closure.getActionByName());
                    textView_Email_Value.setText(point_closure.getActionByEmail());
                }
            }
        }
    }

    /**
     * Sets up the wrongly-assigned reason field, its required-field label and its save button.
     */
    private void intiwrongly(View layout_issue_wrongly_assing) {
        edittext_Reason_WronglyAssing = (EditText) layout_issue_wrongly_assing.findViewById(R.id.edittext_Reason_WronglyAssing);
        // ReasonID and txt_lable_Action_By are looked up inside the forward layout, while the
        // label two lines below with the same id is looked up inside the wrongly-assigned layout,
        // so the two lookups return different views.
        ReasonID = (TextView) issue_forward.findViewById(R.id.ReasonID);
        txt_lable_Action_By = (TextView) issue_forward.findViewById(R.id.txt_lable_Action_By);
        ReasonID.setText(spcl_universalFunctions.setCompulsoryAsterisk(ReasonID.getText().toString()));
        wrongly_Assigned_Reason_label = (TextView) layout_issue_wrongly_assing.findViewById(R.id.txt_lable_Action_By);
        wrongly_Assigned_Reason_label.setText(spcl_universalFunctions.setCompulsoryAsterisk("Reason"));
        button_save_reason = (Button) layout_issue_wrongly_assing.findViewById(R.id.button_save_reason);
        button_save_reason.setVisibility(View.VISIBLE);
        // The save button only checks that a non-blank reason was typed and shows a message; the
        // reason itself is read later by onCheckvalidation from the edit text.
        button_save_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edittext_Reason_WronglyAssing.getText().toString().trim().length() > 0) {
                    new GlobalToast().showToastMessage(requireContext(), "Reason saved successfully");
                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Enter reason");
                }
            }
        });


    }

    /**
     * Finds the forward section's views, marks its labels as required, applies the read-only flag
     * and routes the picker fields' clicks to this fragment's onClick.
     */
    private void intiForword(View issue_forward) {

        ll_spclUser = (LinearLayout) issue_forward.findViewById(R.id.ll_spclUser);
        spclGroup = (LinearLayout) issue_forward.findViewById(R.id.spclGroup);
        save_ActionBY = (RelativeLayout) issue_forward.findViewById(R.id.rl_save_user);
        button_Save_Issue = (Button) issue_forward.findViewById(R.id.button_Save_Issue);
        radioGroup = (RadioGroup) issue_forward.findViewById(R.id.radioGroup);
        // Choosing SPCL group shows the group sub-section and hides the user one, and choosing
        // SPCL user does the reverse; any other checked id changes nothing here.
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
        radio_btn_SpclUser = (RadioButton) issue_forward.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_External = (RadioButton) issue_forward.findViewById(R.id.radio_btn_External);

        edittext_Reason_Forword = (EditText) issue_forward.findViewById(R.id.edittext_Reason_Forword);
        txtview_project_Function = (TextView) issue_forward.findViewById(R.id.txtview_project_Function);
        // Each label is rewritten from its layout text through setCompulsoryAsterisk so it is
        // marked as required.
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));
        textView_Project_Value = (TextView) issue_forward.findViewById(R.id.textView_Project_Value);
        rl_project = (RelativeLayout) issue_forward.findViewById(R.id.rl_project);
        txtview_Lable_Spacl_Extenal = (TextView) issue_forward.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        txt_lable_Action_By = (TextView) issue_forward.findViewById(R.id.txt_lable_Action_By);
        txtview_label_Level = (TextView) issue_forward.findViewById(R.id.txtview_label_Level);
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        txtview_label_Level.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Level.getText().toString()));
        txtview_label_Function = (TextView) issue_forward.findViewById(R.id.txtview_label_Function);
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));
        txview_label_region = (TextView) issue_forward.findViewById(R.id.txview_label_region);
        txview_label_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txview_label_region.getText().toString()));
        txtview_Label_Vertical = (TextView) issue_forward.findViewById(R.id.txtview_Label_Vertical);
        txtview_Label_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Vertical.getText().toString()));
        txtview_action_by_group = (TextView) issue_forward.findViewById(R.id.txtview_action_by_group);
        textView_Action_By_Value = (TextView) issue_forward.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        textView_Level_Value = (TextView) issue_forward.findViewById(R.id.textView_Level_Value);
        textView_Fuction_Value = (TextView) issue_forward.findViewById(R.id.textView_Fuction_Value);
        textView_Email_Value = (TextView) issue_forward.findViewById(R.id.textView_Email_Value);
        textView_Vertical_Value = (TextView) issue_forward.findViewById(R.id.textView_Vertical_Value);
        textView_Region_Value = (TextView) issue_forward.findViewById(R.id.textView_Region_Value);
        textView_Action_Group_Value = (TextView) issue_forward.findViewById(R.id.textView_Action_Group_Value);
        // Read-only mode disables every forward input and hides the save row; the fields still get
        // click listeners below, but a disabled view does not deliver taps to them.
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
        // Each picker value view shares the fragment's onClick, which dispatches on the view id.
        textView_Action_Group_Value.setOnClickListener(this);
        textView_Level_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Vertical_Value.setOnClickListener(this);
        button_Save_Issue.setOnClickListener(this);
        button_Save_Issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Save only confirms that an Action By user has been chosen; nothing is stored
                // here, since onCheckvalidation reads UserId and the selections directly when Next
                // is pressed.
                if (!TextUtils.isEmpty(UserId)) {
                    new GlobalToast().showToastMessage(requireContext(), "Action By saved successfully");
                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please add action by user");
                }
            }
        });


    }

    /**
     * Sets up the resolution section: required labels, scrollable multi-line inputs, the date and
     * time fields with their pickers, and today's date and the current time as defaults.
     */
    private void initResolution(View ResolutionView) {
        ResolutionNote = (TextView) ResolutionView.findViewById(R.id.ResolutionNote);
        Resoultiondate = (TextView) ResolutionView.findViewById(R.id.Resoultiondate);
        textview_Time_lble = (TextView) ResolutionView.findViewById(R.id.textview_Time_lble);
        edittext_Resolution_Notes = (EditText) ResolutionView.findViewById(R.id.edittext_Resolution_Notes);

        llMain2 = (LinearLayout) ResolutionView.findViewById(R.id.llMain2);
        view1 = ResolutionView.findViewById(R.id.view1);
        view2 = ResolutionView.findViewById(R.id.view2);
        view3 = ResolutionView.findViewById(R.id.view3);

        ImmediateCorrection = (TextView) ResolutionView.findViewById(R.id.ImmediateCorrection);
        RootCause = (TextView) ResolutionView.findViewById(R.id.RootCause);
        CorrectiveAction = (TextView) ResolutionView.findViewById(R.id.CorrectiveAction);
        edittext_ImmediateCorrection = (EditText) ResolutionView.findViewById(R.id.edittext_ImmediateCorrection);
        edittext_RootCause = (EditText) ResolutionView.findViewById(R.id.edittext_RootCause);
        edittext_CorrectiveAction = (EditText) ResolutionView.findViewById(R.id.edittext_CorrectiveAction);
        // The labels get the required-field marker before init hides some of them, so the marker
        // is in place whichever set of fields the meeting type leaves visible.
        ResolutionNote.setText(spcl_universalFunctions.setCompulsoryAsterisk(ResolutionNote.getText().toString()));
        ImmediateCorrection.setText(spcl_universalFunctions.setCompulsoryAsterisk(ImmediateCorrection.getText().toString()));
        RootCause.setText(spcl_universalFunctions.setCompulsoryAsterisk(RootCause.getText().toString()));
        CorrectiveAction.setText(spcl_universalFunctions.setCompulsoryAsterisk(CorrectiveAction.getText().toString()));
        Resoultiondate.setText(spcl_universalFunctions.setCompulsoryAsterisk(Resoultiondate.getText().toString()));
        textview_Time_lble.setText(spcl_universalFunctions.setCompulsoryAsterisk(textview_Time_lble.getText().toString()));
        // ScrollingMovementMethod lets long text be scrolled within each field.
        edittext_ImmediateCorrection.setMovementMethod(new ScrollingMovementMethod());
        edittext_RootCause.setMovementMethod(new ScrollingMovementMethod());
        edittext_CorrectiveAction.setMovementMethod(new ScrollingMovementMethod());
        edittext_Resolution_Notes.setMovementMethod(new ScrollingMovementMethod());
        textView_Inspection_Start_Date_Value = (TextView) ResolutionView.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textview_Time = (TextView) ResolutionView.findViewById(R.id.textview_Time);
        // In read-only mode the notes, date and time fields are disabled, so a tap cannot open
        // their pickers.
        if (CheckBoxAvailability.flag) {
            edittext_Resolution_Notes.setEnabled(false);
            textView_Inspection_Start_Date_Value.setEnabled(false);
            textview_Time.setEnabled(false);
        } else {
            edittext_Resolution_Notes.setEnabled(true);
            textView_Inspection_Start_Date_Value.setEnabled(true);
            textview_Time.setEnabled(true);
        }
        textview_Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTimePick();
            }
        });
        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDatePicker();
            }
        });
        // The date uses the device locale. The time text uses the 24-hour "HH" pattern.
        SimpleDateFormat df;
        // Today as dd/MM/yyyy seeds StartDateVal, so the time picker can open at once, and
        // strSelectedDate, so the date check in validation passes even if the user never touches
        // the date.
        df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String formattedDate = df.format(new Date());
        System.out.println("Simple DateFormate : " + formattedDate);
        StartDateVal = formattedDate;
        strSelectedDate = formattedDate;
        // The current time as "HH:mm" is both shown and stored in selectedTimef, so an untouched
        // form submits the moment the section was built.
        SimpleDateFormat df1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String currentTime = df1.format(new Date());
        System.out.println("Simple DateFormate : " + formattedDate + " : " + currentTime);
        textView_Inspection_Start_Date_Value.setText(formattedDate);
        textview_Time.setText(currentTime);
        selectedTimef = currentTime;
    }

    /**
     * Opens a 24-hour time picker preset to the current time, provided a date is present, and
     * writes the chosen time as zero-padded "HH:mm" to textview_Time and selectedTimef.
     */
    private void onTimePick() {

        if (!TextUtils.isEmpty(StartDateVal)) {
            Calendar mcurrentTime = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String formattedTime = sdf.format(mcurrentTime.getTime());
            Log.e("time", "time " + sdf.format(mcurrentTime.getTime()));
            mcurrentTime = Calendar.getInstance();
            // Hour and minute are cut from fixed positions of the "HH:mm" text, so both must be
            // two digits. For example, "15:40" gives 15 and 40.
            String hour = formattedTime.substring(0, 2);
            String mintute = formattedTime.substring(3, 5);
            TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    // Hour and minute are each padded to two digits: 9 and 5 become "09:05", while
                    // 14 and 30 become "14:30".
                    String selTIme = "";
                    if (selectedHour < 10) {
                        selTIme = "0" + selectedHour;

                    } else {
                        selTIme = "" + selectedHour;

                    }
                    if (selectedMinute < 10) {
                        selTIme = selTIme + ":" + "0" + selectedMinute;
                    } else {
                        selTIme = selTIme + ":" + selectedMinute;
                    }
                    if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(strSelectedDate)) {
                        if (isTimeGreater(saerch_issue_deatils_point.getCreatedDate(), strSelectedDate + "T" + selectedHour + ":" + selectedMinute)) {
                            textview_Time.setText(selTIme);
                            selectedTimef = selTIme;
                        } else {
                            textview_Time.setText(selTIme);
                            selectedTimef = selTIme;
                        }
                    } else {
                        textview_Time.setText(selTIme);
                        selectedTimef = selTIme;
                    }
                }
            }, Integer.parseInt(hour), Integer.parseInt(mintute), true);//Yes 24 hour time
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();
        } else {
            // The missing-date message is not shown in read-only mode.
            if (!CheckBoxAvailability.flag) {
                new GlobalToast().showToastMessage(getActivity(), "Please Select Date ");
            }
        }
    }

    /**
     * Opens the date picker on the last chosen date and limits it to a short window that ends one
     * hour after the current moment; where the window starts depends on when the point was created
     * and on its complete-by date.
     */
    private void onDatePicker() {
        // This local dd/MM/yyyy formatter shadows the field of the same name and is used only to
        // compare today with the point's creation day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate
                .get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH),
                calendarTargetDate.get(Calendar.DAY_OF_MONTH));
        //set min date in datepicker
        Calendar calendar = Calendar.getInstance();
        // formateedDate turns the creation timestamp into dd/MM/yyyy; if the point was created
        // today the earliest selectable day is four days back.
        if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(simpleDateFormat.format(calendar.getTime()))) {
            calendar.add(Calendar.DATE, -4);
            // The maximum is now plus 1000 * 60 * 60 = 3,600,000 ms, so the picker allows today
            // but nothing more than an hour past the current moment.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
        } else if (isDateGreater(saerch_issue_deatils_point.getCompleteByDate())) {
            if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5) {
                dayDifference(saerch_issue_deatils_point.getCreatedDate());
                calendar.add(Calendar.DATE, -4);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
            } else {
                calendar.add(Calendar.DATE, -4);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);

            }
        } else {
            // Otherwise a point created one to four whole days ago starts the window on its
            // creation day: created two days ago moves the calendar back 2 days. A difference of
            // 0, or of 5 and more, falls back to four days back.
            if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5 && dayDifference(saerch_issue_deatils_point.getCreatedDate()) > 0) {
                long numOfDays = dayDifference(saerch_issue_deatils_point.getCreatedDate());
                calendar.add(Calendar.DATE, -(int) numOfDays);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
            } else {
                calendar.add(Calendar.DATE, -4);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
            }
        }
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 10);
        datePickerDialog.show();
    }

    /**
     * Receives the picked date, stores it in calendarTargetDate so the picker reopens there, and
     * rebuilds it as zero-padded dd/MM/yyyy text for the view, strSelectedDate and StartDateVal.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months start at 0, hence the +1: day 5 with month index 2 in year Y gives
            // "05/03/Y".
            startMonth = month + 1;
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, month);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, day);
            String dayMonthDay;
            if (day < 10) {

                dayMonthDay = "0" + day + "";

            } else {
                dayMonthDay = day + "";
            }
            String dayMonthMonth;
            if (startMonth < 10) {
                dayMonthMonth = "0" + startMonth + "";
            } else {
                dayMonthMonth = startMonth + "";
            }
            strSelectedDate = dayMonthDay + "/" + dayMonthMonth + "/" + year;
            try {
                // dateTarget is parsed with the field formatter set in onCreateView; a parse
                // failure is only logged, and the text fields below are updated anyway.
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            textView_Inspection_Start_Date_Value.setText(strSelectedDate);
            // Setting StartDateVal here is what lets onTimePick open its dialog after a date has
            // been picked.
            StartDateVal = strSelectedDate;
        }
    };


    /**
     * Adds the required-field marker to the wrongly-assigned reason label.
     */
    private void init_layout_issue_wrongly_assing(View layout) {
        txt_lable_Reason_Wrong = (TextView) layout.findViewById(R.id.txt_lable_Reason_Wrong);
        txt_lable_Reason_Wrong.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Reason_Wrong.getText().toString()));

    }

    /**
     * Adds the required-field marker to the resolution notes label and the date and time label.
     */
    private void init_layout_resolution_info(View layout) {
        txtview_label_resolution_notes = (TextView) layout.findViewById(R.id.txtview_label_resolution_notes);
        txtview_label_date_time = (TextView) layout.findViewById(R.id.txtview_label_date_time);
        txtview_label_date_time.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_date_time.getText().toString()));
        txtview_label_resolution_notes.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_resolution_notes.getText().toString()));
    }

    /**
     * Keeps exactly one of the three sections visible for the checked route; an unknown id leaves
     * visibility unchanged. It also fires on every radio_Point.check call made in init,
     * onDataCheck and onScreenShown.
     */
    @Override
    public void onCheckedChanged(RadioGroup radiobutton, int radioButtonID) {
        switch (radioButtonID) {
            case R.id.radio_Forward:
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.VISIBLE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                break;
            case R.id.radio_Wrongly_Assigned:
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_Resolution:
                layout_resolution_info.setVisibility(View.VISIBLE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Dispatches clicks for Next, Previous and the forward pickers by view id. The Function,
     * Project, Region and Vertical fields open only when their list has entries, so an empty list
     * makes the tap do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Next:
                onCheckvalidation();
                break;
            case R.id.imageView_Previous:
                getActivity().onBackPressed();
                break;
            case R.id.textView_Action_By_Value:
                // The Action By list and the user-group sheet need a network, tested with
                // checkConnection; offline only a message is shown.
                if (checkConnection(getActivity())) {
                    ActionByUserList dialog = new ActionByUserList();
                    dialog.show(getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_Action_Group_Value:
                if (checkConnection(getActivity())) {
                    Action_By_User_Group_Bottomsheet bottomsheet = new Action_By_User_Group_Bottomsheet();
                    bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            // Before the function sheet opens, the check flags on listFuction_casated are reset
            // from selected_Function so the sheet shows the current choice: "3,7" checks keys 3
            // and 7, "3" checks key 3, and an empty selection leaves all unchecked.
            case R.id.textView_Fuction_Value:
                if (listFuction_casated.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Function)) {
                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                        if (selected_Function.contains(",")) {
                            String[] filterIds = selected_Function.split(",");
                            for (int i = 0; i < filterIds.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(filterIds[i]) == listFuction_casated.get(j).getKey()) {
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
                    // A new local Bundle shadows the bundle field; doShowCheckbox set to false and
                    // the list reach the sheet as its arguments.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Fuction", listFuction_casated);
                    bottomsheet.setArguments(bundle);
                    bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Level_Value:
                // Levels exist only after an Action By user has been picked and getLevelListAPI
                // has run, so an empty level list is reported as Action By missing.
                if (listLevelon.size() > 0) {
                    Project_Level_Bottomsheet bottomsheet = new Project_Level_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Level", listLevelon);
                    bottomsheet.setArguments(bundle);
                    bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Action By is mandatory field.");
                }
                break;
            // Projects, regions and verticals repeat the function pattern on their cascading
            // lists: clear every check, mark the keys named in the comma-separated selection, then
            // hand the list to the sheet under "list_Object".
            case R.id.textView_Project_Value:
                if (listCascading_Project.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Project)) {
                        for (int i = 0; i < listCascading_Project.size(); i++) {
                            listCascading_Project.get(i).setCheck(false);
                        }
                        if (selected_Project.contains(",")) {
                            String[] filterIds = selected_Project.split(",");
                            for (int i = 0; i < filterIds.length; i++) {
                                for (int j = 0; j < listCascading_Project.size(); j++) {
                                    if (Integer.parseInt(filterIds[i]) == listCascading_Project.get(j).getKey()) {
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
                if (listCascading_Region.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Region)) {
                        for (int i = 0; i < listCascading_Region.size(); i++) {
                            listCascading_Region.get(i).setCheck(false);
                        }
                        if (selected_Region.contains(",")) {
                            String[] filterIds = selected_Region.split(",");
                            for (int i = 0; i < filterIds.length; i++) {
                                for (int j = 0; j < listCascading_Region.size(); j++) {
                                    if (Integer.parseInt(filterIds[i]) == listCascading_Region.get(j).getKey()) {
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
                if (listCascading_Vertical.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Vertical)) {
                        for (int i = 0; i < listCascading_Vertical.size(); i++) {
                            listCascading_Vertical.get(i).setCheck(false);
                        }
                        if (selected_Vertical.contains(",")) {
                            String[] filterIds = selected_Vertical.split(",");
                            for (int i = 0; i < filterIds.length; i++) {
                                for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                    if (Integer.parseInt(filterIds[i]) == listCascading_Vertical.get(j).getKey()) {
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
                    Vertical_Bottomsheet bottomsheet = new Vertical_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Vertical);
                    bottomsheet.setArguments(bundle);
                    bottomsheet.show(getChildFragmentManager(), "");
                }
                break;

        }
    }

    /**
     * Validates the checked route and, when all its required values are present, fills a new
     * Update_Issue_Point_Closure and hands it to onNextScreenCall. The three route blocks are
     * separate ifs, but radio_Point has one checked id, so at most one of them runs. A failing
     * block stops at its first missing value and shows a message for it.
     */
    private void onCheckvalidation() {
        Update_Issue_Point_Closure closure = new Update_Issue_Point_Closure();
        // Resolution requirements depend on the meeting: IMSAudit needs immediate correction, root
        // cause, corrective action and a date; other named types need notes, a date and non-empty
        // time text; points without type names need notes and a date. In every case the time saved
        // is selectedTimef.
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Resolution) {
            if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
                if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {
                    if (!TextUtils.isEmpty(edittext_ImmediateCorrection.getText().toString())) {
                        if (!TextUtils.isEmpty(edittext_RootCause.getText().toString())) {
                            if (!TextUtils.isEmpty(edittext_CorrectiveAction.getText().toString())) {
                                if (!TextUtils.isEmpty(strSelectedDate)) {
                                    closure.setImmediateCorrection(edittext_ImmediateCorrection.getText().toString());
                                    closure.setRootCasue(edittext_RootCause.getText().toString());
                                    closure.setCorrectiveAction(edittext_CorrectiveAction.getText().toString());
                                    closure.setResolutionDate(strSelectedDate);
                                    closure.setResolutionTime(selectedTimef);
                                    closure.setResolvedPoint(true);
                                    // request_Update is called with the closure itself just before
                                    // the closure is handed on.
                                    closure.request_Update(closure);
                                    onNextScreenCall(closure);
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), " Please Enter Corrective Action");
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), " Please Enter Root Cause ");
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), " Please Enter Action Taken / Correction. ");
                    }
                } else {
                    if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                        if (!TextUtils.isEmpty(strSelectedDate)) {
                            if (!TextUtils.isEmpty(textview_Time.getText().toString())) {
                                closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                                closure.setResolutionDate(strSelectedDate);
                                closure.setResolutionTime(selectedTimef);
                                closure.setResolvedPoint(true);
                                closure.request_Update(closure);
                                onNextScreenCall(closure);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), " Please Select Time ");
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), " Please Enter Action Taken / Correction. ");
                    }
                }
            } else {
                if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                    if (!TextUtils.isEmpty(strSelectedDate)) {
                        closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                        closure.setResolutionDate(strSelectedDate);
                        closure.setResolutionTime(selectedTimef);
                        closure.setResolvedPoint(true);
                        closure.request_Update(closure);
                        onNextScreenCall(closure);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), " Please Enter Action Taken / Correction. ");
                }
            }
        }

        // Forwarding is validated only with the SPCL user option checked in radioGroup; with any
        // other option this method neither builds a closure nor shows a message. Required in
        // order: Action By user, function, project unless checkProjectVal excuses it, region,
        // vertical and reason.
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Forward && radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
            if (!TextUtils.isEmpty(UserId)) {
                if (!TextUtils.isEmpty(selected_Function)) {
                    if (checkProjectVal()) {
                        if (!TextUtils.isEmpty(selected_Region)) {
                            if (!TextUtils.isEmpty(selected_Vertical)) {
                                if (!TextUtils.isEmpty(edittext_Reason_Forword.getText().toString())) {
                                    // Besides the selected ids, all full and cascading lists go
                                    // into the closure so onDataShow can rebuild the pickers when
                                    // the screen is opened again with it under "Data".
                                    closure.setReason(edittext_Reason_Forword.getText().toString());
                                    closure.setForwardPoint(true);
                                    closure.setSPCPLEmployee(true);
                                    closure.setActionBy(UserId);
                                    closure.setActionByEmail(textView_Email_Value.getText().toString());
                                    closure.setActionByName(textView_Action_By_Value.getText().toString());
                                    closure.setLevelId(selected_Level);
                                    closure.setFunctionIdsArray(selected_Function);
                                    closure.setProjectIdsArray(selected_Project);
                                    closure.setRegionIdsArray(selected_Region);
                                    closure.setVerticalIdsArray(selected_Vertical);
                                    closure.setList_Verticals(list_Vertical);
                                    closure.setListCascading_Verticals(listCascading_Vertical);
                                    closure.setList_Regions(list_Region);
                                    closure.setListCascading_Regions(listCascading_Region);
                                    closure.setList_Projects(list_Project);
                                    closure.setListCascading_Projects(listCascading_Project);
                                    closure.setListFuctions(listFuction);
                                    closure.setListFuction_casateds(listFuction_casated);
                                    closure.setListLevels(listLevelon);
                                    closure.request_Update(closure);
                                    onNextScreenCall(closure);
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
        // Wrongly assigned needs only a non-empty reason.
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Wrongly_Assigned) {
            if (!TextUtils.isEmpty(edittext_Reason_WronglyAssing.getText().toString())) {
                closure.setReason(edittext_Reason_WronglyAssing.getText().toString());
                closure.setWronglyAssignedPoint(true);
                closure.request_Update(closure);
                onNextScreenCall(closure);
            } else {
                new GlobalToast().showToastMessage(getActivity(), " Please Enter Reason ");
            }
        }
    }

    /**
     * Attaches the point's ids to the closure, then removes this fragment and shows
     * MPOS_Update_PointClouse_Attachment, passing the closure as "Data" and the point as
     * "DataCheck".
     */
    private void onNextScreenCall(Update_Issue_Point_Closure point_closure) {
        // The ids come from saerch_issue_deatils_point, so it must already have been loaded from
        // "CheckData".
        point_closure.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        point_closure.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        point_closure.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
        MPOS_Update_PointClouse_Attachment update_issue_point_closure = new MPOS_Update_PointClouse_Attachment();
        Bundle bundle = new Bundle();
        // The closure is also stored on the application object, so it can be reached there as well
        // as through the attachment fragment's arguments.
        bundle.putSerializable("Data", point_closure);
        ((SPCL_Application) getActivity().getApplication()).setUpdate_issue_point_closure(point_closure);
        bundle.putSerializable("DataCheck", saerch_issue_deatils_point);
        update_issue_point_closure.setArguments(bundle);
        FragmentManager frgManager2 = getActivity().getSupportFragmentManager();
        FragmentTransaction ft2 = frgManager2.beginTransaction();
        // This fragment is removed and the top back-stack entry popped before the attachment
        // fragment is added to fl_actionInspection under the back-stack name "back"; popBackStack
        // is asynchronous, so the pop runs when the manager executes its pending operations.
        ft2.remove(this);
        ft2.commit();
        frgManager2.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_issue_point_closure).addToBackStack("back").commit();
    }

    /**
     * A project is required only for levels other than Corporate and Region: level text "Region"
     * with no project passes, while any other level passes only when selected_Project is
     * non-empty. The level comparison ignores letter case.
     */
    private boolean checkProjectVal() {
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || !TextUtils.isEmpty(selected_Project)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts the device as online only when the active network is Wi-Fi or mobile; no active
     * network, or any other transport type, returns false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI)
                return true;
            else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }

    /**
     * Receives picker results by request code and updates the forward section's selections and
     * cascading lists. data is dereferenced in every case without a null check, so each result has
     * to carry an Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 107:
                // Code 107 carries the chosen Action By user: the name is shown, the employee id
                // is encrypted, and GetLevelTask fetches that user's levels, which come back
                // through getLevelListAPI.
                if (data.getSerializableExtra("object_Action") != null) {
                    if (checkConnection(getActivity())) {
                        ActionByDetail actionbyuser = (ActionByDetail) data.getSerializableExtra("object_Action");
                        String fullName = (String) data.getSerializableExtra("employeeName");
                        String USER_ID = (String) data.getSerializableExtra("employeeID");
                        textView_Action_By_Value.setText(fullName);
                        // IncripteUserId is replaced before the request so the level request and
                        // the assignment request that follows both use the new user.
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(USER_ID);
                        new GetLevelTask().getAllDeatils(getActivity(), IncripteUserId, MPOS_Update_Point_Clouser.this);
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
                // A "Select" extra means the user selection was cleared, so the user and
                // everything that depends on it are reset the same way.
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
            // Code 909 carries the chosen user group, or a "Select" extra that clears it.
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
            // Code 101 carries a new level: its key becomes selected_Level, clearDatas empties
            // everything below level but keeps the level list, and assignment details are fetched
            // for IncripteUserId plus "/" plus the encrypted level key, with the reply arriving in
            // responseAssigment.
            case 101:
                if (data.getSerializableExtra("Level_Object") != null) {
                    Level_Data levelData = (Level_Data) data.getSerializableExtra("Level_Object");
                    listFuction_casated.clear();
                    textView_Level_Value.setText(levelData.getValue());
                    selected_Level = levelData.getKey() + "";
                    clearDatas();
                    String levelId = spcl_universalFunctions.getEncryptedID(selected_Level);
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + levelId, MPOS_Update_Point_Clouser.this);
                }
                break;
            case 102:
                // Code 102 carries the chosen functions. Their filter arrays are merged without
                // duplicates: functions with [1, 2] and [2, 5] give [1, 2, 5].
                if (data.getSerializableExtra("fuction_list") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> functionList = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");
                    ArrayList<Integer> filterIds = new ArrayList<>();
                    for (int i = 0; i < functionList.size(); i++) {
                        for (int j = 0; j < functionList.get(i).getFilterArray().size(); j++) {
                            if (!filterIds.contains(functionList.get(i).getFilterArray().get(j))) {
                                filterIds.add(functionList.get(i).getFilterArray().get(j));
                            }
                        }
                    }

                    // For Region or Corporate levels the merged ids are treated as region keys and
                    // the project row is hidden; for any other level they pick the candidate
                    // projects from list_Project.
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
                        listCascading_Project.clear();
                        listCascading_Region.clear();
                        listCascading_Vertical.clear();
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                        onFlowCheck(filterIds);
                    } else {
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);
                        listCascading_Project.clear();
                        for (int i = 0; i < filterIds.size(); i++) {
                            for (int j = 0; j < list_Project.size(); j++) {
                                if (filterIds.get(i) == list_Project.get(j).getKey()) {
                                    listCascading_Project.add(list_Project.get(j));
                                }
                            }
                        }
                        // A single matching project is selected automatically and its own filter
                        // array narrows the regions through onFlowCheck; with zero or several
                        // matches the project is left unselected and regions and verticals are
                        // offered in full, each selected automatically only when it has exactly
                        // one entry.
                        if (listCascading_Project.size() == 1) {
                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = listCascading_Project.get(0).getKey() + "";
                            ArrayList<Integer> projectFiler = listCascading_Project.get(0).getFilterArray();
                            listCascading_Region.clear();
                            onFlowCheck(projectFiler);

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
                    }
                    // The function label shows the single name or an "N Selected" count, and
                    // selected_Function is rebuilt from the chosen keys joined by commas.
                    if (functionList.size() > 0) {
                        if (functionList.size() == 1) {
                            textView_Fuction_Value.setText(functionList.get(0).getValue());
                            selected_Function = functionList.get(0).getKey() + "";
                        } else {
                            textView_Fuction_Value.setText(functionList.size() + " Selected");
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < functionList.size(); i++) {
                                if (functionList.size() == i - 1) {
                                    stringBuffer.append(functionList.get(i).getKey());
                                } else {
                                    stringBuffer.append(functionList.get(i).getKey() + ",");
                                }
                                selected_Function = stringBuffer.toString();
                            }
                        }
                    }
                }
                break;
            // Code 103 carries the chosen projects: their keys build selected_Project and their
            // filter arrays are merged into the region keys to offer.
            case 103:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> projectList = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> projectIds = new ArrayList<>();
                    StringBuffer projectBuffer = new StringBuffer();
                    for (int i = 0; i < projectList.size(); i++) {
                        if (projectList.size() == i - 1) {
                            projectBuffer.append(projectList.get(i).getKey());
                        } else {
                            projectBuffer.append(projectList.get(i).getKey() + ",");
                        }
                        for (int j = 0; j < projectList.get(i).getFilterArray().size(); j++) {
                            if (!projectIds.contains(projectList.get(i).getFilterArray().get(j))) {
                                projectIds.add(projectList.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    if (projectList.size() == 1) {
                        textView_Project_Value.setText(projectList.get(0).getValue());
                    } else {
                        textView_Project_Value.setText(projectList.size() + " Selected");
                    }
                    selected_Project = projectBuffer.toString();
                    // With only one region in total it is selected without narrowing or
                    // relabelling; otherwise the regions are narrowed to the merged keys.
                    if (list_Region.size() == 1) {
                        selected_Region = list_Region.get(0).getKey() + "";
                    } else {
                        listCascading_Region.clear();
                        for (int i = 0; i < projectIds.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (projectIds.get(i) == list_Region.get(j).getKey()) {
                                    if (!listCascading_Region.contains(projectIds.get(i))) {
                                        listCascading_Region.add(list_Region.get(j));
                                    }
                                }
                            }
                        }
                        // One matching region is selected, and unless there is a single vertical
                        // overall, its filter array narrows the verticals; with none or several
                        // regions the region is cleared and the vertical falls back to the single
                        // one or to empty.
                        if (listCascading_Region.size() == 1) {
                            textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                            selected_Region = listCascading_Region.get(0).getKey() + "";
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = list_Vertical.get(0).getKey() + "";

                            } else {
                                // vertical_id lists the verticals the selected region allows; the
                                // label check below runs after each key, and its result after the
                                // last key is the one that stays.
                                ArrayList<Integer> vertical_id = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();
                                for (int i = 0; i < vertical_id.size(); i++) {
                                    for (int j = 0; j < list_Vertical.size(); j++) {
                                        if (vertical_id.get(i) == list_Vertical.get(j).getKey()) {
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
            // Code 104 carries the chosen regions: selected_Region becomes one key or the
            // comma-joined keys, and their merged filter arrays narrow the verticals.
            case 104:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> regionList = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> regionIds = new ArrayList<>();
                    if (regionList.size() == 1) {
                        textView_Region_Value.setText(regionList.get(0).getValue());
                        selected_Region = String.valueOf(regionList.get(0).getKey());
                    } else {
                        textView_Region_Value.setText(regionList.size() + " Selected");
                        StringBuffer regionBuffer = new StringBuffer();
                        for (int i = 0; i < regionList.size(); i++) {
                            if (regionList.size() == i - 1) {
                                regionBuffer.append(regionList.get(i).getKey());
                            } else {
                                regionBuffer.append(regionList.get(i).getKey() + ",");
                            }
                        }
                        selected_Region = regionBuffer.toString();
                    }
                    for (int i = 0; i < regionList.size(); i++) {
                        for (int j = 0; j < regionList.get(i).getFilterArray().size(); j++) {
                            if (!regionIds.contains(regionList.get(i).getFilterArray().get(j))) {
                                regionIds.add(regionList.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    // With a single vertical overall nothing is narrowed and the current vertical
                    // stays as it is.
                    if (list_Vertical.size() == 1) {
                    } else {
                        listCascading_Vertical.clear();
                        for (int i = 0; i < regionIds.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (regionIds.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
                            }
                        }
                        // One matching vertical is selected automatically; none or several leave
                        // the vertical empty for the user to pick.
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
            // Code 105 carries the chosen verticals: one key, or every key each followed by a
            // comma.
            case 105:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> verticalList = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    if (verticalList.size() == 1) {
                        textView_Vertical_Value.setText(verticalList.get(0).getValue());
                        selected_Vertical = verticalList.get(0).getKey() + "";
                    } else {
                        textView_Vertical_Value.setText(verticalList.size() + " Selected");
                        StringBuffer verticalBuffer = new StringBuffer();
                        for (int i = 0; i < verticalList.size(); i++) {
                            verticalBuffer.append(verticalList.get(i).getKey() + ",");
                        }
                        selected_Vertical = verticalBuffer.toString();
                    }
                }
                break;
        }

    }

    /**
     * Empties every list, levels included, and every selection string; used when the Action By
     * user changes or is lost, because levels belong to the user.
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
     * Rebuilds the cascade after assignment details arrive for a level other than Region and
     * Corporate. Projects are narrowed by the filter arrays of the functions in
     * listFuction_casated, then region and vertical choices are offered, with any step that has
     * exactly one option selected automatically.
     */
    private void onChecKAll() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        if (list_Project.size() > 0) {
            // With one function its filter array gives the project keys directly; with several,
            // their arrays are walked in turn and each project is added once, checked with
            // contains.
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> projectIds = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < projectIds.size(); i++) {
                    for (int j = 0; j < list_Project.size(); j++) {
                        if (projectIds.get(i) == list_Project.get(j).getKey()) {
                            listCascading_Project.add(list_Project.get(j));
                        }
                    }
                }
            } else {
                listCascading_Project.clear();
                for (int i = 0; i < listFuction_casated.size(); i++) {
                    ArrayList<Integer> projectIds = listFuction_casated.get(i).getFilterArray();
                    for (int j = 0; j < projectIds.size(); j++) {
                        for (int k = 0; k < list_Project.size(); k++) {
                            if (list_Project.get(k).getKey() == projectIds.get(j)) {
                                if (!listCascading_Project.contains(list_Project.get(k))) {
                                    listCascading_Project.add(list_Project.get(k));
                                }
                            }
                        }
                    }
                }
            }
        }
        // An empty project list skips to the else branch at the end, which hides the project row
        // and starts from regions.
        if (list_Project.size() > 0) {
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);
            // A single candidate project is selected and marked checked; regions are then offered
            // either as the single region overall or as those whose keys appear in that project's
            // filter array.
            if (listCascading_Project.size() == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                ArrayList<Integer> regionIds = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = String.valueOf(listCascading_Project.get(0).getKey());
                if (list_Region.size() > 0) {
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText((list_Region.get(0).getValue()));
                        // The only region's filter array narrows the verticals, unless there is a
                        // single vertical overall, which is selected outright.
                        ArrayList<Integer> verticalIds = list_Region.get(0).getFilterArray();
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
                            for (int j = 0; j < verticalIds.size(); j++) {
                                for (int k = 0; k < list_Vertical.size(); k++) {
                                    if (verticalIds.get(j) == list_Vertical.get(k).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(k));
                                    }
                                }
                            }
                        }
                        listCascading_Region.addAll(list_Region);
                    } else {
                        textView_Region_Value.setText("");
                        textView_Region_Value.setHint("Select");
                        for (int j = 0; j < regionIds.size(); j++) {
                            for (int k = 0; k < list_Region.size(); k++) {
                                if (regionIds.get(j) == list_Region.get(k).getKey()) {
                                    listCascading_Region.add(list_Region.get(k));
                                }
                            }
                        }
                        listCascading_Region.size();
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
                // Zero or several candidate projects leave the project unselected; a single region
                // overall is selected and narrows the verticals, otherwise regions and verticals
                // are offered in full with a lone vertical selected.
                textView_Project_Value.setText("");
                textView_Project_Value.setHint("Select");
                selected_Project = "";
                if (list_Region.size() == 1) {

                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    ArrayList<Integer> verticalIds = list_Region.get(0).getFilterArray();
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
                        for (int j = 0; j < verticalIds.size(); j++) {
                            for (int k = 0; k < list_Vertical.size(); k++) {
                                if (verticalIds.get(j) == list_Vertical.get(k).getKey()) {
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
            // Without projects the project row is hidden, and regions and verticals follow the
            // same rules as for zero or several candidate projects.
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            if (list_Region.size() == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                ArrayList<Integer> verticalIds = list_Region.get(0).getFilterArray();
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
                    for (int j = 0; j < verticalIds.size(); j++) {
                        for (int k = 0; k < list_Vertical.size(); k++) {
                            if (verticalIds.get(j) == list_Vertical.get(k).getKey()) {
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
     * Narrows regions to the given keys and, when exactly one remains, selects it and narrows
     * verticals by its filter array. With only one region overall the full list is used, and the
     * labels and selections are left as they are.
     */
    private void onFlowCheck(ArrayList<Integer> regionIds) {
        if (list_Region.size() == 1) {
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);
        } else {
            listCascading_Region.clear();
            for (int i = 0; i < regionIds.size(); i++) {
                for (int j = 0; j < list_Region.size(); j++) {
                    if (regionIds.get(i) == list_Region.get(j).getKey()) {
                        if (!listCascading_Region.contains(regionIds.get(i))) {
                            listCascading_Region.add(list_Region.get(j));
                        }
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
                    ArrayList<Integer> vertical_id = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < vertical_id.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (vertical_id.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                        // This check sits inside the outer loop, so the label and
                        // selected_Vertical are re-evaluated after each key; the value after the
                        // last key is the one that stays.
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
     * Receives the assignment details for the chosen user and level: the user id and email are
     * stored, the lists below level are replaced, a single function is selected automatically, and
     * the cascade continues through onCheckRegionValidation for Region or Corporate levels or
     * onChecKAll otherwise.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        // UserId comes from the response, and onCheckvalidation treats a non-empty UserId as the
        // Action By user having been chosen.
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
                selected_Function = String.valueOf(listFuction_casated.get(0).getKey());
            } else {
                textView_Fuction_Value.setText("");
                textView_Fuction_Value.setHint("Select");
            }
        }
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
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
     * Region-level cascade without projects: a single function's filter array gives the region
     * keys, no functions offers every region, and several functions leave no regions, which clears
     * the region field.
     */
    private void onCheckRegionValidation() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> regionIds = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < regionIds.size(); i++) {
                    for (int j = 0; j < list_Region.size(); j++) {
                        if (regionIds.get(i) == list_Region.get(j).getKey()) {
                            listCascading_Region.add(list_Region.get(j));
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
                    ArrayList<Integer> vertical_id = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < vertical_id.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (vertical_id.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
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
     * Turns a "yyyy-MM-dd'T'HH:mm" timestamp into "dd/MM/yyyy" so it can be compared with picker
     * text; any parse failure returns null.
     */
    private String formateedDate(String date) {
        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            Date mdate = input.parse(date);
            System.out.println(mdate);
            input = new SimpleDateFormat("dd/MM/yyyy");
            System.out.println("Date Format :" + input.format(mdate));
            return input.format(mdate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses a dd/MM/yyyy date as its midnight and compares it with the current moment, so a date
     * equal to today is not greater; unparseable text returns false.
     */
    private boolean isDateGreater(String startDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cs = Calendar.getInstance();

        try

        {
            Date enteredDate = sdf.parse(startDate);
            if (enteredDate.getTime() > cs.getTimeInMillis()) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return false;


    }

    /**
     * True when the dd/MM/yyyy start date, read as midnight, is strictly before endDate; a parse
     * failure returns false.
     */
    public boolean isDateGPdate(String startDate, Date endDate) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cs = Calendar.getInstance();
        try {
            long enteredDate = sdf.parse(startDate).getTime();
            long endDatemilli = endDate.getTime();

            if (enteredDate < endDatemilli) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return false;


    }

    /**
     * Whole days between now and the midnight that starts the given "yyyy-MM-dd'T'HH:mm" day, with
     * the sign dropped and partial days cut off. Created yesterday with now at 10:00 gives 34
     * hours, so 1; created today gives 0. A parse failure returns 0.
     */
    private long dayDifference(String date) {
        long diffInDays = 0;
        try {
            Calendar todayDate = Calendar.getInstance();

            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            Date convertedDate = input.parse(date);

            // Drop the time part so only whole days are compared
            input = new SimpleDateFormat("yyyy-MM-dd");
            String inputText = input.format(convertedDate);
            convertedDate = input.parse(inputText);
            long diff = todayDate.getTimeInMillis() - convertedDate.getTime();
            // This first count is only printed; the returned value is the absolute count computed
            // next.
            String dayDifference = String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
            System.out.println("Diffrence between date " + dayDifference);
            // 24 * 60 * 60 * 1000 = 86,400,000 ms per day; integer division drops the partial day.
            long differenceDates = Math.abs(todayDate.getTimeInMillis() - convertedDate.getTime()) / (24 * 60 * 60 * 1000);
            System.out.println("Diffrence differenceDates date " + differenceDates);
            return differenceDates;

        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return diffInDays;
    }

    /**
     * Walks the view tree recursively, setting each descendant's enabled state to the argument
     * while making it non-focusable, non-clickable and without a key listener whatever enabled is.
     */
    private void disableAllControls(boolean enabled, ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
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
     * True when the creation timestamp in "yyyy-MM-dd'T'HH:mm" is strictly before the candidate in
     * "dd/MM/yyyy'T'HH:mm"; a parse failure returns false.
     */
    private boolean isTimeGreater(String createdate, String umdateDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy'T'HH:mm");
        Calendar cs = Calendar.getInstance();
        Date createDateparse;
        try {
            createDateparse = sdf.parse(createdate);
            Date dateComapare = sdf1.parse(umdateDate);

            long createD = createDateparse.getTime();
            long umd = dateComapare.getTime();
            if (createD < umd) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Parses the level list reply for the chosen Action By user. clearData runs first so lists
     * from an earlier user are dropped before the new levels are added.
     */
    @Override
    public void getLevelListAPI(String jsonObj) {
        try {
            clearData();
            JSONObject keysValuesObject = new JSONObject(jsonObj);
            boolean status = keysValuesObject.getBoolean("IsSuccessful");
            String Message = keysValuesObject.getString("Message");
            // On success each level becomes a Level_Data with its key, value and filter ids;
            // inside the loop the first level is made the selection, shown in the Level field, and
            // its assignment details are requested, with the reply going to responseAssigment.
            if (status) {
                JSONObject sys_DataObject = keysValuesObject.getJSONObject("Data");
                JSONArray jsonArray_DataList = sys_DataObject.getJSONArray("Level");
                for (int i = 0; i < jsonArray_DataList.length(); i++) {
                    JSONObject jsonobject_level = jsonArray_DataList.getJSONObject(i);
                    ArrayList<Integer> filterId = new ArrayList<>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(jsonobject_level.getInt("Key"));
                    level_data.setValue(jsonobject_level.getString("Value"));
                    JSONArray jsonArray_From_Type = jsonobject_level.getJSONArray("FilterArray");
                    for (int j = 0; j < jsonArray_From_Type.length(); j++) {
                        filterId.add(jsonArray_From_Type.getInt(j));
                    }
                    level_data.setFiler_Id(filterId);
                    listLevelon.add(level_data);
                    listLevelon.get(0).getFiler_Id();
                    selected_Level = String.valueOf(listLevelon.get(0).getKey());
                    textView_Level_Value.setText(listLevelon.get(0).getValue());

                    String levelId = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + levelId, MPOS_Update_Point_Clouser.this);
                }
            } else {
                // On failure the user is logged out only when the message marks the token as
                // invalid; other failures, and exceptions while parsing, leave the screen as it
                // is.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), Message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Like clearData but keeps listLevelon and selected_Level, so picking a new level or receiving
     * new assignment details does not lose the level list.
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
     * Turns horizontal flings on the form into actions: a left fling runs the same validation as
     * the Next button, and a right fling does nothing.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            // The detector receives every touch event passed to onTouch and reports gestures to
            // GestureListener.
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * A fling counts only when it is more horizontal than vertical, longer than 100 px and
             * faster than 100 px per second: dx -150, dy 30 and a velocity of -400 is a left
             * swipe, while dx 80 is ignored.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * The down event is reported as handled, so onTouch returns true for it.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The start event can be null, so both events are checked before the distances are
                // computed.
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

        public void onSwipeRight() {
        }

        /**
         * A left swipe submits only when the screen is editable, in line with Next being hidden in
         * read-only mode.
         */
        public void onSwipeLeft() {
            if (!CheckBoxAvailability.flag) {
                onCheckvalidation();
            }
        }
    }

    /**
     * Tints icons, title, labels, radio buttons, the date and time icons and both save buttons
     * with the theme colour string; Color.parseColor throws IllegalArgumentException on a string
     * it cannot parse, so color has to be a valid colour.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        img_Done.setColorFilter(Color.parseColor(color));
        img_Back.setColorFilter(Color.parseColor(color));
        img_DoneIcon.setColorFilter(Color.parseColor(color));
        textView_Title.setTextColor(Color.parseColor(color));
        txt_next.setTextColor(Color.parseColor(color));
        txtview_Lable_Spacl_Extenal.setTextColor(Color.parseColor(color));
        Drawable drawableFlight = VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(drawableFlight);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(Constants.COLOR_HASH_CODE));
        // Compound drawable tint lists exist only from API level 23, so older devices keep the
        // default icon colour.
        if (Build.VERSION.SDK_INT >= 23) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));

        }
        Drawable drawableWatch = VectorDrawableCompat.create(getResources(), R.drawable.clock_icon, null);
        Drawable wrappedDrawable1 = DrawableCompat.wrap(drawableWatch);
        DrawableCompat.setTint(wrappedDrawable1, Color.parseColor(Constants.COLOR_HASH_CODE));
        if (Build.VERSION.SDK_INT >= 23) {
            textview_Time.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));

        }
        rd_Forwaord.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
        rd_Resolution.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
        rd_Wrongly.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
        radio_btn_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
        button_Save_Issue.setBackgroundColor(Color.parseColor(color));
        button_save_reason.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Handles an issue submission reply: it hides the loader and shows the server message; on
     * success it collects "ActionPointId:PointActionbyId;" pairs, clears Constants.checkForDialog,
     * pops the back stack back through the "ActionInspection2" entry and shows MeetingDraftStatus.
     * On failure an invalid token logs the user out.
     */
    @Override
    public void onIssue(String jsonObj) {
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject keysValuesObject = new JSONObject(jsonObj);
            boolean aBoolean = keysValuesObject.getBoolean("IsSuccessful");
            String message = keysValuesObject.getString("Message");
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), message);
            StringBuffer ids_buffer = new StringBuffer();
            if (aBoolean) {
                JSONArray jsonArray_Data = keysValuesObject.getJSONArray("Data");
                for (int i = 0; i < jsonArray_Data.length(); i++) {
                    JSONObject jsonObject_data = jsonArray_Data.getJSONObject(i);
                    ids_buffer.append(jsonObject_data.getString("ActionPointId") + ":" + jsonObject_data.getString("PointActionbyId") + ";");
                }
                Constants.checkForDialog = false;
                // POP_BACK_STACK_INCLUSIVE removes the "ActionInspection2" entry itself as well as
                // every entry above it.
                getActivity().getSupportFragmentManager().popBackStack("ActionInspection2", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                MeetingDraftStatus meetingDraftStatus = new MeetingDraftStatus();
                Bundle fargumentbundle = new Bundle();
                meetingDraftStatus.setArguments(fargumentbundle);
                FragmentManager frgManager = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = frgManager.beginTransaction();
                ft.remove(MPOS_Update_Point_Clouser.this);
                frgManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, meetingDraftStatus).addToBackStack("back").commit();
            } else {
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

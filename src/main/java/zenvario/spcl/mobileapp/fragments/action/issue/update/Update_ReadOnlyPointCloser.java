/*
 * Displays an issue point's closure choice (resolution, forward or wrongly assigned) with its
 * inputs disabled, filled from the "Data" and "CheckData" fragment arguments. onCreateView calls
 * init, which finds the views, runs onDataCheck to set PageShow from an earlier closure, then
 * onScreenShown to choose visible options from the point's status and apply PageShow. The forward
 * section keeps a cascade of level, function, project, region and vertical lists that picker
 * dialogs update through onActivityResult and that server callbacks refill through getLevelListAPI
 * and responseAssigment. onCheckvalidation packs the chosen option into an
 * Update_Issue_Point_Closure, and onNextScreenCall swaps this fragment for
 * Update_PointClouse_Attachment.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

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
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.ActionByUserList;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.ActionUserListDropdown;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.FunctionListDropdown;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.LevelListDropdown;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.List_Assigment_Deatils;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.List_Assigment_Region;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.List_Assigment_Vertical;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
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
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own listener for the main option radio group and for most clicks. It also
 * receives the two server callbacks: getLevelListAPI from GetLevelTask and responseAssigment from
 * GetAssigmentDestailsTask. Many fields below are shared between those callbacks, the picker
 * results in onActivityResult and onCheckvalidation, so changing one path usually means checking
 * the others.
 */
public class Update_ReadOnlyPointCloser extends Fragment implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList {

    private RelativeLayout rlTop;
    private LinearLayout llMain;
    private View layout_resolution_info, issue_forward, layout_issue_wrongly_assing;
    private RadioGroup radio_Point;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RadioButton rd_Forwaord, rd_Resolution, rd_Wrongly;
    ImageView img_Back;
    private ImageView img_Done;
    /**
     * UserId holds the plain id of the person a forwarded point goes to. IncripteUserId is the
     * same id after spcl_universalFunctions.getEncryptedID, and it forms the first part of the
     * assignment-details request path, joined to the encoded level with a slash.
     */
    private String UserId, IncripteUserId;
    private String colorTheme;
    private TextView textView_Action_By_Value, textView_Email_Value, textView_Region_Value, textView_Vertical_Value,
            textView_Level_Value, txview_label_region, textView_Action_Group_Value;
    private TextView txtview_label_Level, txtview_Lable_Spacl_Extenal, txtview_action_by_group;
    private RelativeLayout imageView_Next;
    private Bundle bundle;
    private RelativeLayout rl_project;
    private LinearLayout llMain2, spclGroup, ll_spclUser;
    private RadioButton radio_btn_External, radio_btn_SpclUser;
    private RadioGroup radioGroup;
    private View view1, view2, view3;
    private EditText edittext_ImmediateCorrection, edittext_RootCause, edittext_CorrectiveAction;
    /**
     * Levels available to the chosen action-by person. They are filled either from the earlier
     * closure in onDataShow or from the server in getLevelListAPI, and they are emptied only by
     * clearData, never by clearDatas.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    /**
     * listFuction is the full function list from the assignment response. listFuction_casated is
     * the copy handed to the function dropdown, whose check flags are reset to match
     * selected_Function before every display.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<>();
    /**
     * Each list_X holds every entry of that kind returned for the chosen level. The matching
     * listCascading_X holds only the entries whose keys appear in the filter ids of the choice one
     * step above, and it is the list the dropdown shows.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();
    private TextView textView_Inspection_Start_Date_Value, textview_Time;
    private EditText edittext_Reason_Forword, edittext_Reason_WronglyAssing, edittext_Resolution_Notes;

    private TextView txtview_label_Function, textView_Fuction_Value, textView_Project_Value,
            txtview_Label_Vertical, txtview_project_Function, txt_lable_Action_By, txt_lable_Reason_Wrong, txtview_label_resolution_notes,
            txtview_label_date_time;
    private TextView ResolutionNote, Resoultiondate, ImmediateCorrection, RootCause, CorrectiveAction;
    private int level_FId;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private TextView textView_Title;
    /**
     * Which section onScreenShown forces at the end: 0 leaves the status-based choice, 1
     * resolution, 2 forward, 3 wrongly assigned (all three set by onDataCheck), and 4 is set when
     * the point status is already Resolved.
     */
    private int PageShow = 0;
    /**
     * strSelectedDate is the resolution date as dd/MM/yyyy, coming from the date picker or from an
     * earlier closure. selectedTimef is the zero-padded HH:mm time chosen in the time picker.
     * strTodayDate and strEndDate both receive today's date in onCreateView.
     */
    private String strSelectedDate, strTodayDate, strEndDate, selectedTimef;
    /**
     * Calendar that seeds the date dialog's initial day. targetDate moves it to each picked day,
     * so reopening the dialog starts on the last choice.
     */
    private Calendar calendarTargetDate;
    private Date dateTarget, dateToday;
    private SimpleDateFormat simpleDateFormat;
    /**
     * One-based month of the last picked date, derived from the zero-based month the date dialog
     * reports.
     */
    private int startMonth;
    private boolean UpdateReadOnly;
    /**
     * Each selected_X holds the chosen keys as a comma-separated string, for example "4" or
     * "4,9,", and is empty when nothing is chosen. StartDateVal is set only when a date is picked,
     * and onTimePick refuses to open until it has a value.
     */
    private String selected_Level, selected_Function, selected_Project, selected_Region, selected_Vertical,
            StartDateVal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Log.d("enterInClosure", "enterInClosure");
        colorTheme = spcl_universalFunctions.globalTheme();
        // The layout is inflated without a parent, so layout parameters that depend on a parent
        // are not applied to the root view.
        View view = inflater.inflate(R.layout.fragment_update__read_only_point_closer, null);
        imageView_Next = view.findViewById(R.id.imageView_Next);
        img_Back = view.findViewById(R.id.img_Back);
        // imageView_Next and img_Back must be looked up here before init runs, because init
        // disables imageView_Next and applyTheme tints img_Back.
        imageView_Next.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        // This is a new local bundle, not the arguments, so it is empty and getBoolean returns
        // false. The field receives the real argument value later, in onDataCheck and
        // onScreenShown.
        Bundle bundle = new Bundle();
        UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        init(view);
        // The calendar and date format are created after init. Only the date picker and its
        // listener read them, and those run on later clicks.
        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        strEndDate = simpleDateFormat.format(calendarTargetDate.getTime());
        view.setBackgroundColor(Color.WHITE);
        // An empty click listener makes the root view clickable, so taps on blank areas are
        // consumed here instead of reaching whatever lies beneath this fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // rlTop is assigned inside init, so the themed background can only be applied after init
        // has run.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // applyTheme tints views that init and its helper methods find, so it must stay after
        // init.
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Finds the top-level views, disables the option controls, and then runs the section
     * initialisers before the data loaders. onDataCheck and onScreenShown write into fields such
     * as edittext_Resolution_Notes and textView_Level_Value, which the initialisers assign. Moving
     * the loaders earlier would leave those fields null.
     */
    private void init(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        llMain = (LinearLayout) view.findViewById(R.id.llMain);
        img_Done = (ImageView) view.findViewById(R.id.img_Done);
        radio_Point = (RadioGroup) view.findViewById(R.id.radio_Point);
        rd_Forwaord = (RadioButton) view.findViewById(R.id.radio_Forward);
        rd_Resolution = (RadioButton) view.findViewById(R.id.radio_Resolution);
        rd_Wrongly = (RadioButton) view.findViewById(R.id.radio_Wrongly_Assigned);
        radio_btn_SpclUser = (RadioButton) view.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_External = (RadioButton) view.findViewById(R.id.radio_btn_External);
        layout_resolution_info = view.findViewById(R.id.layout_resolution_info);
        issue_forward = view.findViewById(R.id.layout_issue_forward);
        layout_issue_wrongly_assing = view.findViewById(R.id.layout_issue_wrongly_assing);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        Log.d("getUpdateReadOnly", String.valueOf(UpdateReadOnly));
        Log.d("condition flag", String.valueOf(CheckBoxAvailability.flag));
        // Whichever value CheckBoxAvailability.flag has, the same set of controls ends up
        // disabled: the three option radios, the resolution section root and the next button.
        if (CheckBoxAvailability.flag) {
            Log.d("condition flag", "if");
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
        } else {
            Log.d("condition flag", "else");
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
        }
        // The listener is attached before the first check call, so checking resolution here
        // already runs onCheckedChanged and shows only the resolution section as the default.
        img_Done.setOnClickListener(this);
        radio_Point.setOnCheckedChangeListener(this);
        radio_Point.check(R.id.radio_Resolution);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // The label initialisers run before initResolution and intiForword. They only add
        // compulsory asterisks to labels and do not depend on the other views.
        init_layout_resolution_info(layout_resolution_info);
        init_layout_issue_wrongly_assing(layout_issue_wrongly_assing);
        initResolution(layout_resolution_info);
        intiForword(issue_forward);
        intiwrongly(layout_issue_wrongly_assing);
        // onDataCheck must run before onScreenShown. It sets PageShow from the earlier closure,
        // and the switch at the end of onScreenShown reads that value to decide the final section.
        onDataCheck();
        onScreenShown();
        // This check runs after onScreenShown has read saerch_issue_deatils_point from the
        // arguments. For an Audit meeting of sub type IMSAudit, only the plain resolution notes
        // are hidden. In every other case, including missing meeting names, the three audit
        // fields, their labels and the separators view1 to view3 are hidden instead.
        if (saerch_issue_deatils_point != null
                && saerch_issue_deatils_point.getMeetingTypeName() != null
                && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
            if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit")
                    && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {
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

    }

    /**
     * Chooses which option radios and sections are visible from the point passed as "CheckData". A
     * point that is not Resolved shows only the actions it permits. A Resolved point shows its
     * stored resolution and hides the next button. The PageShow switch at the end can still
     * override the section that is shown.
     */
    private void onScreenShown() {
        bundle = getArguments();
        saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("CheckData");
        UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        if (saerch_issue_deatils_point != null) {
            // Everything is hidden first, and then each permitted action reveals its radio and
            // section. Each check call fires onCheckedChanged, which hides the other sections, so
            // the last permitted action wins. For example, if forward and resolution are both
            // allowed, both radios are visible but only the resolution section stays shown.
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

                if (saerch_issue_deatils_point != null
                        && saerch_issue_deatils_point.getMeetingTypeName() != null
                        && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
                    if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit")
                            && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {
                        edittext_ImmediateCorrection.setText(saerch_issue_deatils_point.getImmediateCorrection());
                        edittext_RootCause.setText(saerch_issue_deatils_point.getRootCause());
                        edittext_CorrectiveAction.setText(saerch_issue_deatils_point.getCorrectiveAction());

                        // The grey text colour marks these filled audit fields and the date and
                        // time views as stored values.
                        edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                        edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                        edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                        textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                        textview_Time.setTextColor(Color.parseColor("#717173"));
                    } else {
                        edittext_Resolution_Notes.setText(saerch_issue_deatils_point.getResolutionNotes());

                    }
                }

                // Notes, date and time are set again here for every meeting type, so the notes
                // field always ends with the point's stored resolution notes.
                edittext_Resolution_Notes.setText(saerch_issue_deatils_point.getResolutionNotes());
                textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
                textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());

                // The radios are disabled and the next button is hidden, so a resolved point
                // cannot be submitted from this screen. PageShow 4 then keeps only the resolution
                // radio visible.
                rd_Forwaord.setEnabled(false);
                rd_Resolution.setEnabled(false);
                rd_Wrongly.setEnabled(false);
                imageView_Next.setVisibility(View.GONE);

                PageShow = 4;
            }
            // Values 1 to 3 come from onDataCheck, so a closure brought back from a later screen
            // overrides the status-based section chosen above. Value 0 changes nothing. This
            // switch runs only when the point argument is not null.
            switch (PageShow) {
                case 0:
                    break;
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
     * Walks the view tree depth first. Each descendant gets enabled set to status, while
     * focusability, key handling and clickability are always switched off whatever status is.
     * Calling it with true therefore re-enables the views without making them clickable again.
     */
    private void disableAllControls(boolean status, ViewGroup linear) {
        //disable all the controls in this group and its children
        for (int i = 0; i < linear.getChildCount(); i++) {
            View child = linear.getChildAt(i);
            child.setEnabled(status);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup)
                disableAllControls(status, (ViewGroup) child);
        }
    }


    /**
     * Restores the section chosen on an earlier pass from the "Data" argument, which holds an
     * Update_Issue_Point_Closure. The three flag checks are independent, so when more than one is
     * set, the later one wins: wrongly assigned over resolution over forward, both for the checked
     * radio and for PageShow.
     */
    private void onDataCheck() {
        bundle = getArguments();
        Update_Issue_Point_Closure closure = (Update_Issue_Point_Closure) bundle.getSerializable("Data");
        UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");

        if (closure != null) {
            // For a forwarded closure, onDataShow refills the whole level, function, project,
            // region and vertical cascade, including the dropdown lists, so the person can reopen
            // the pickers with earlier choices marked.
            if (closure.isForwardPoint()) {
                onDataShow(closure);
                radio_Point.check(R.id.radio_Forward);
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.VISIBLE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                PageShow = 2;
            }
            // The stored date and time are also copied into strSelectedDate and selectedTimef, so
            // resolution validation passes without the date being picked again.
            if (closure.isResolvedPoint()) {
                layout_resolution_info.setVisibility(View.VISIBLE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                radio_Point.check(R.id.radio_Resolution);
                edittext_Resolution_Notes.setText(closure.getResolutionNotes());
                textView_Inspection_Start_Date_Value.setText(closure.getResolutionDate());
                textview_Time.setText(closure.getResolutionTime());
                strSelectedDate = closure.getResolutionDate();
                selectedTimef = closure.getResolutionTime();
                PageShow = 1;
                // This block reads saerch_issue_deatils_point, which is only assigned in
                // onScreenShown. It takes effect only when that field already holds a point at the
                // time this method runs.
                if (saerch_issue_deatils_point != null
                        && saerch_issue_deatils_point.getMeetingTypeName() != null
                        && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
                    if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit")
                            && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")) {
                        edittext_ImmediateCorrection.setText(saerch_issue_deatils_point.getImmediateCorrection());
                        edittext_RootCause.setText(saerch_issue_deatils_point.getRootCause());
                        edittext_CorrectiveAction.setText(saerch_issue_deatils_point.getCorrectiveAction());

                        edittext_ImmediateCorrection.setTextColor(Color.parseColor("#717173"));
                        edittext_RootCause.setTextColor(Color.parseColor("#717173"));
                        edittext_CorrectiveAction.setTextColor(Color.parseColor("#717173"));
                        textView_Inspection_Start_Date_Value.setTextColor(Color.parseColor("#717173"));
                        textview_Time.setTextColor(Color.parseColor("#717173"));
                    } else {
                        edittext_Resolution_Notes.setText(saerch_issue_deatils_point.getResolutionNotes());

                    }
                }
            }
            // The wrongly-assigned reason is restored into its own text field. The forward reason
            // goes to a separate field through onDataShow.
            if (closure.isWronglyAssignedPoint()) {
                radio_Point.check(R.id.radio_Wrongly_Assigned);
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                edittext_Reason_WronglyAssing.setText(closure.getReason());
                PageShow = 3;
            }
        }
    }

    /**
     * Copies a forward closure back into the forward section's views and fields. Each id string is
     * matched against its list to show a name. A single id shows that entry's value, and several
     * ids show a count, for example "4,9" shows "2 Selected". The whole cascade block runs only
     * for a closure marked as an SPCPL employee.
     */
    private void onDataShow(Update_Issue_Point_Closure update_Issue_Point_Closure) {
        //set values to concerned views
        if (update_Issue_Point_Closure != null) {
            if (!TextUtils.isEmpty(update_Issue_Point_Closure.getReason())) {
                edittext_Reason_Forword.setText(update_Issue_Point_Closure.getReason());
            }
            if (update_Issue_Point_Closure.isSPCPLEmployee()) {
                if (update_Issue_Point_Closure.getListLevels() != null) {
                    listLevelon = update_Issue_Point_Closure.getListLevels();
                    String LevelID = update_Issue_Point_Closure.getLevelId();
                    selected_Level = update_Issue_Point_Closure.getLevelId();
                    // Integer.parseInt throws on an empty or non-numeric level id. The loop stops
                    // at the first level whose key matches.
                    for (int i = 0; i < listLevelon.size(); i++) {
                        if (listLevelon.get(i).getKey() == Integer.parseInt(LevelID)) {
                            textView_Level_Value.setText(listLevelon.get(i).getValue());
                            break;
                        }
                    }
                }
                if (update_Issue_Point_Closure.getListFuctions() != null) {
                    listFuction = update_Issue_Point_Closure.getListFuctions();

                    if (update_Issue_Point_Closure.getListFuction_casateds() != null)
                        listFuction_casated = update_Issue_Point_Closure.getListFuction_casateds();

                    if (listFuction.size() > 0) {
                        // selected_Function keeps the whole string, because the function dropdown
                        // later splits it again to tick the matching entries.
                        selected_Function = update_Issue_Point_Closure.getFunctionIdsArray();
                        String[] selected_Function_Array = update_Issue_Point_Closure.getFunctionIdsArray().split(",");
                        if (selected_Function_Array.length == 1) {
                            for (int i = 0; i < listFuction.size(); i++) {
                                if (listFuction.get(i).getKey() == Integer.parseInt(selected_Function_Array[0])) {
                                    textView_Fuction_Value.setText(listFuction.get(i).getValue());
                                    break;
                                }
                            }
                        } else
                            textView_Fuction_Value.setText(selected_Function_Array.length + " Selected");
                    }
                }

                if (update_Issue_Point_Closure.getList_Projects() != null) {
                    list_Project = update_Issue_Point_Closure.getList_Projects();

                    if (update_Issue_Point_Closure.getListCascading_Projects() != null)
                        listCascading_Project = update_Issue_Point_Closure.getListCascading_Projects();

                    // When only one project exists, its value is shown straight away without
                    // checking the stored ids. With several projects, the ids decide between a
                    // name and a count.
                    if (list_Project.size() > 0) {
                        if (list_Project.size() == 1) {
                            textView_Project_Value.setText(list_Project.get(0).getValue());
                            selected_Project = update_Issue_Point_Closure.getProjectIdsArray();
                        } else {
                            selected_Project = update_Issue_Point_Closure.getProjectIdsArray();
                            String[] selected_Project_Array = selected_Project.split(",");
                            if (selected_Project_Array.length == 1) {
                                for (int i = 0; i < list_Project.size(); i++) {
                                    if (list_Project.get(i).getKey() == Integer.parseInt(selected_Project_Array[0])) {
                                        textView_Project_Value.setText(list_Project.get(i).getValue());
                                        break;
                                    }
                                }
                            } else
                                textView_Project_Value.setText(selected_Project_Array.length + " Selected");
                        }
                    } else {
                        // The level name set above decides this. Corporate and Region levels have
                        // no project choice, so the project row and its label are hidden when no
                        // projects were stored.
                        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")
                                || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                            rl_project.setVisibility(View.GONE);
                            txtview_project_Function.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")
                            || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                    }
                }
                if (update_Issue_Point_Closure.getList_Regions() != null) {
                    list_Region = update_Issue_Point_Closure.getList_Regions();

                    if (update_Issue_Point_Closure.getListCascading_Regions() != null)
                        listCascading_Region = update_Issue_Point_Closure.getListCascading_Regions();

                    if (list_Region.size() > 0) {
                        if (list_Region.size() == 1) {
                            textView_Region_Value.setText(list_Region.get(0).getValue());
                            selected_Region = update_Issue_Point_Closure.getRegionIdsArray();
                        } else {
                            selected_Region = update_Issue_Point_Closure.getRegionIdsArray();
                            String[] selected_Region_Array = selected_Region.split(",");
                            if (selected_Region_Array.length == 1) {
                                for (int i = 0; i < list_Region.size(); i++) {
                                    if (list_Region.get(i).getKey() == Integer.parseInt(selected_Region_Array[0])) {
                                        textView_Region_Value.setText(list_Region.get(i).getValue());
                                        break;
                                    }
                                }
                            } else
                                textView_Region_Value.setText(selected_Region_Array.length + " Selected");
                        }
                    }
                }

                if (update_Issue_Point_Closure.getList_Verticals() != null) {
                    list_Vertical = update_Issue_Point_Closure.getList_Verticals();

                    if (update_Issue_Point_Closure.getListCascading_Verticals() != null)
                        listCascading_Vertical = update_Issue_Point_Closure.getListCascading_Verticals();
                    if (list_Vertical.size() > 0) {
                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = update_Issue_Point_Closure.getVerticalIdsArray();
                        } else {
                            selected_Vertical = update_Issue_Point_Closure.getVerticalIdsArray();
                            String[] selected_Vertical_Array = selected_Vertical.split(",");
                            if (selected_Vertical_Array.length == 1) {
                                for (int i = 0; i < list_Vertical.size(); i++) {
                                    if (list_Vertical.get(i).getKey() == Integer.parseInt(selected_Vertical_Array[0])) {
                                        textView_Vertical_Value.setText(list_Vertical.get(i).getValue());
                                        break;
                                    }
                                }
                            } else
                                textView_Vertical_Value.setText(selected_Vertical_Array.length + " Selected");
                        }
                    }
                }

                // The stored person id is encrypted again here, because onActivityResult's level
                // case builds its request path from IncripteUserId.
                if (!TextUtils.isEmpty(update_Issue_Point_Closure.getActionBy())) {
                    UserId = update_Issue_Point_Closure.getActionBy();
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(UserId);
                    textView_Action_By_Value.setText(update_Issue_Point_Closure.getActionByName());
                    textView_Email_Value.setText(update_Issue_Point_Closure.getActionByEmail());
                }
            }
        }

    }

    private void intiwrongly(View v) {
        edittext_Reason_WronglyAssing = v.findViewById(R.id.edittext_Reason_WronglyAssing);
    }

    /**
     * Finds the forward section's views and marks its compulsory labels with asterisks. The inner
     * radio group switches between the single-user block and the group block: picking the group
     * radio hides ll_spclUser and shows spclGroup, and picking the user radio does the opposite.
     */
    private void intiForword(View v) {

        ll_spclUser = (LinearLayout) v.findViewById(R.id.ll_spclUser);
        spclGroup = (LinearLayout) v.findViewById(R.id.spclGroup);
        radioGroup = (RadioGroup) v.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_btn_Spcl_Group) {
                    ll_spclUser.setVisibility(View.GONE);
                    spclGroup.setVisibility(View.VISIBLE);
                }
                if (checkedId == R.id.radio_btn_SpclUser) {
                    ll_spclUser.setVisibility(View.VISIBLE);
                    spclGroup.setVisibility(View.GONE);
                }
            }
        });
        edittext_Reason_Forword = (EditText) v.findViewById(R.id.edittext_Reason_Forword);
        txtview_project_Function = (TextView) v.findViewById(R.id.txtview_project_Function);
        /**set Compulsory fields **/
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));
        textView_Project_Value = (TextView) v.findViewById(R.id.textView_Project_Value);
        rl_project = (RelativeLayout) v.findViewById(R.id.rl_project);
        txtview_Lable_Spacl_Extenal = (TextView) v.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        txt_lable_Action_By = (TextView) v.findViewById(R.id.txt_lable_Action_By);
        txtview_label_Level = (TextView) v.findViewById(R.id.txtview_label_Level);
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        txtview_label_Level.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Level.getText().toString()));
        txtview_label_Function = (TextView) v.findViewById(R.id.txtview_label_Function);
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));
        txview_label_region = (TextView) v.findViewById(R.id.txview_label_region);
        txview_label_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txview_label_region.getText().toString()));
        txtview_Label_Vertical = (TextView) v.findViewById(R.id.txtview_Label_Vertical);
        txtview_Label_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Vertical.getText().toString()));
        txtview_action_by_group = (TextView) v.findViewById(R.id.txtview_action_by_group);
        txtview_action_by_group.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_by_group.getText().toString()));
        textView_Action_By_Value = (TextView) v.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        textView_Level_Value = (TextView) v.findViewById(R.id.textView_Level_Value);
        textView_Fuction_Value = (TextView) v.findViewById(R.id.textView_Fuction_Value);
        textView_Email_Value = (TextView) v.findViewById(R.id.textView_Email_Value);
        textView_Vertical_Value = (TextView) v.findViewById(R.id.textView_Vertical_Value);
        textView_Region_Value = (TextView) v.findViewById(R.id.textView_Region_Value);
        textView_Action_Group_Value = (TextView) v.findViewById(R.id.textView_Action_Group_Value);

        // Both branches disable the same set of forward fields, so the section starts disabled
        // whichever value the flag has.
        if (CheckBoxAvailability.flag) {
            textView_Action_By_Value.setEnabled(false);
            textView_Email_Value.setEnabled(false);
            textView_Fuction_Value.setEnabled(false);
            textView_Project_Value.setEnabled(false);
            textView_Level_Value.setEnabled(false);
            edittext_Reason_Forword.setEnabled(false);
            textView_Region_Value.setEnabled(false);
            textView_Vertical_Value.setEnabled(false);
        } else {
            textView_Action_By_Value.setEnabled(false);
            textView_Email_Value.setEnabled(false);
            textView_Fuction_Value.setEnabled(false);
            textView_Project_Value.setEnabled(false);
            textView_Level_Value.setEnabled(false);
            edittext_Reason_Forword.setEnabled(false);
            textView_Region_Value.setEnabled(false);
            textView_Vertical_Value.setEnabled(false);
        }

        // These listeners send taps to onClick and its picker dialogs. Android does not call a
        // click listener on a disabled view, so they only take effect once a field is enabled.
        textView_Action_Group_Value.setOnClickListener(this);
        textView_Level_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Vertical_Value.setOnClickListener(this);
    }

    /**
     * Finds the resolution section's views, marks its labels as compulsory and disables every
     * input. The date and time views still carry listeners that open the pickers.
     */
    private void initResolution(View v) {
        ResolutionNote = (TextView) v.findViewById(R.id.ResolutionNote);
        Resoultiondate = (TextView) v.findViewById(R.id.Resoultiondate);
        edittext_Resolution_Notes = (EditText) v.findViewById(R.id.edittext_Resolution_Notes);
        llMain2 = (LinearLayout) v.findViewById(R.id.llMain2);
        view1 = v.findViewById(R.id.view1);
        view2 = v.findViewById(R.id.view2);
        view3 = v.findViewById(R.id.view3);
        ImmediateCorrection = (TextView) v.findViewById(R.id.ImmediateCorrection);
        RootCause = (TextView) v.findViewById(R.id.RootCause);
        CorrectiveAction = (TextView) v.findViewById(R.id.CorrectiveAction);
        edittext_ImmediateCorrection = (EditText) v.findViewById(R.id.edittext_ImmediateCorrection);
        edittext_RootCause = (EditText) v.findViewById(R.id.edittext_RootCause);
        edittext_CorrectiveAction = (EditText) v.findViewById(R.id.edittext_CorrectiveAction);
        ResolutionNote.setText(spcl_universalFunctions.setCompulsoryAsterisk(ResolutionNote.getText().toString()));
        ImmediateCorrection.setText(spcl_universalFunctions.setCompulsoryAsterisk(ImmediateCorrection.getText().toString()));
        RootCause.setText(spcl_universalFunctions.setCompulsoryAsterisk(RootCause.getText().toString()));
        CorrectiveAction.setText(spcl_universalFunctions.setCompulsoryAsterisk(CorrectiveAction.getText().toString()));
        Resoultiondate.setText(spcl_universalFunctions.setCompulsoryAsterisk(Resoultiondate.getText().toString()));
        // A scrolling movement method lets long stored text scroll inside these fields, even
        // though editing is disabled.
        edittext_ImmediateCorrection.setMovementMethod(new ScrollingMovementMethod());
        edittext_RootCause.setMovementMethod(new ScrollingMovementMethod());
        edittext_CorrectiveAction.setMovementMethod(new ScrollingMovementMethod());
        edittext_Resolution_Notes.setMovementMethod(new ScrollingMovementMethod());
        textView_Inspection_Start_Date_Value = (TextView) v.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textview_Time = (TextView) v.findViewById(R.id.textview_Time);
        edittext_ImmediateCorrection.setEnabled(false);
        edittext_RootCause.setEnabled(false);
        edittext_CorrectiveAction.setEnabled(false);
        edittext_Resolution_Notes.setEnabled(false);
        textView_Inspection_Start_Date_Value.setEnabled(false);
        textview_Time.setEnabled(false);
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
    }

    /**
     * Opens a 24-hour time dialog that starts at the current time, but only after a date has been
     * picked, because StartDateVal is set only by the date listener. Without a date, a toast asks
     * for one unless CheckBoxAvailability.flag is set.
     */
    private void onTimePick() {
        Calendar mcurrentTime2;
        int minute;
        int hour;
        if (!TextUtils.isEmpty(StartDateVal)) {
            //Calendar Widget for Picking time
            Calendar calendarendTime;
            calendarendTime = Calendar.getInstance();
            final SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("hh:mm a");
            String time = simpleTimeFormat.format(calendarendTime.getTime());
            Log.e("time", "time " + simpleTimeFormat.format(calendarendTime.getTime()));
            mcurrentTime2 = Calendar.getInstance();
            // The start hour is read from a 12-hour "hh:mm a" string, so a current time of 3:45 PM
            // formats as "03:45 PM" and gives hour 3 and minute 45.
            hour = Integer.parseInt(time.substring(0, 2));
            minute = Integer.parseInt(time.substring(3, 5));
            TimePickerDialog timePicker;
            timePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker,
                                      int datePicker_selected_hour, int datePicker_selected_minute) {
                    // Hours and minutes below ten get a leading zero, so 9 and 5 become "09:05".
                    // Every branch below shows this string and stores it in selectedTimef.
                    String hour_Default = datePicker_selected_hour < 10 ? "0" + datePicker_selected_hour : "" + datePicker_selected_hour;
                    String min_Default = datePicker_selected_minute < 10 ? "0" + datePicker_selected_minute : "" + datePicker_selected_minute;
                    String Time = hour_Default + ":" + min_Default;
                    // formateedDate turns the point's created timestamp into dd/MM/yyyy so it can
                    // be compared with strSelectedDate. isTimeGreater is only consulted when the
                    // picked date is the creation day.
                    if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).
                            equals(strSelectedDate)) {
                        if (isTimeGreater(saerch_issue_deatils_point.getCreatedDate(),
                                strSelectedDate + "T" + datePicker_selected_hour
                                        + ":" + datePicker_selected_minute)) {
                            textview_Time.setText(Time);
                            selectedTimef = Time;
                        } else {
                            textview_Time.setText(Time);
                            selectedTimef = Time;
                        }
                    } else {
                        textview_Time.setText(Time);
                        selectedTimef = Time;
                    }
                }
            }, hour, minute, true);// Yes 24 hour time
            timePicker.setTitle("Select Time");
            timePicker.show();
        } else {
            if (!CheckBoxAvailability.flag)
                new GlobalToast().showToastMessage(getActivity(), "Please Select Date ");
        }

    }

    /**
     * Receives the picked date. The dialog's month is zero-based, so one is added before padding:
     * day 5 with month index 2 gives "05" and "03". The text is stored in strSelectedDate and
     * StartDateVal and shown in the date field. A parse failure only prints a stack trace, leaving
     * dateTarget unchanged.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year1, int monthOfYear, int dayOfMonth) {

            startMonth = monthOfYear + 1;
            calendarTargetDate.set(Calendar.YEAR, year1);
            calendarTargetDate.set(Calendar.MONTH, monthOfYear);
            calendarTargetDate.set(Calendar.DATE, dayOfMonth);
            String d = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
            String m = (startMonth < 10 ? "0" : "") + startMonth;
            strSelectedDate = d + "/" + m + "/" + year1;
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
     * Builds the date dialog that opens on calendarTargetDate. The latest pickable moment is
     * always one hour past now, which is 1000*60*60 = 3,600,000 ms. The earliest day depends on
     * when the point was created, and it is never more than four days back.
     */
    private void onDatePicker() {
        Calendar nextday;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        DatePickerDialog mDatePicker;

        mDatePicker = new DatePickerDialog(getActivity(),
                targetDate, calendarTargetDate
                .get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH),
                calendarTargetDate.get(Calendar.DAY_OF_MONTH));

        nextday = Calendar.getInstance();
        // formateedDate returns null when the created timestamp is not in yyyy-MM-dd'T'HH:mm form.
        String date = formateedDate(saerch_issue_deatils_point.getCreatedDate());
        //check the action point date is match the current date
        if (date.equals(dateFormat.format(nextday.getTime()))) {
            nextday.add(Calendar.DAY_OF_MONTH, 0);
            mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
        } else {
            // When the complete-by day is later than today, the lower bound goes back by the day
            // difference when it is under five, and otherwise by four days. A point created 2 days
            // ago allows today minus 2, and one created 10 days ago allows today minus 4.
            if (isDateGreater(saerch_issue_deatils_point.getCompleteByDate())) {
                if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5) {
                    int max = (int) dayDifference(saerch_issue_deatils_point.getCreatedDate());
                    nextday.add(Calendar.DAY_OF_MONTH, -max);
                    mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                } else {
                    nextday.add(Calendar.DAY_OF_MONTH, -4);
                    mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                }
            } else {
                // When the complete-by day is not after today, the same rule applies, but a
                // difference of 0 also falls to the four-day branch.
                if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5 &&
                        dayDifference(saerch_issue_deatils_point.getCreatedDate()) > 0) {
                    int max = (int) dayDifference(saerch_issue_deatils_point.getCreatedDate());
                    nextday.add(Calendar.DAY_OF_MONTH, -max);
                    mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                } else {
                    nextday.add(Calendar.DAY_OF_MONTH, -4);
                    mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000 * 60 * 60);
                }
            }
        }
        // Ten milliseconds are subtracted from the lower bound, so the current moment itself stays
        // inside the range.
        mDatePicker.getDatePicker().setMinDate(nextday.getTimeInMillis() - 10);
        mDatePicker.show();
    }

    /**
     * Marks the wrongly-assigned reason label as compulsory.
     */
    private void init_layout_issue_wrongly_assing(View v) {
        txt_lable_Reason_Wrong = (TextView) v.findViewById(R.id.txt_lable_Reason_Wrong);
        txt_lable_Reason_Wrong.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Reason_Wrong.getText().toString()));
    }

    /**
     * Adds compulsory asterisks to the resolution notes and date-time labels in the resolution
     * section.
     */
    private void init_layout_resolution_info(View v) {
        txtview_label_resolution_notes = (TextView) v.findViewById(R.id.txtview_label_resolution_notes);
        txtview_label_date_time = (TextView) v.findViewById(R.id.txtview_label_date_time);
        txtview_label_date_time.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_date_time.getText().toString()));
        txtview_label_resolution_notes.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_resolution_notes.getText().toString()));

    }

    //shows the section that belongs to the selected option
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each listed option shows exactly one of the three sections and hides the other two.
        // RadioGroup.check also calls this method, which is how onDataCheck and onScreenShown
        // switch sections.
        switch (checkedId) {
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

    @Override
    public void onClick(View v) {
        // Single click router for the next and back buttons and for the forward-section fields.
        // Each picker opens as a full-screen dialog with this fragment as its target, so the
        // choice comes back through onActivityResult under the request code passed here.
        switch (v.getId()) {
            case R.id.imageView_Next: {
                onCheckvalidation();
            }
            break;
            case R.id.img_Back: {
                getActivity().onBackPressed();
            }
            break;
            // The action-by and group pickers load their data online, so they open only when
            // checkConnection finds a Wi-Fi or mobile network. Otherwise a no-connection toast is
            // shown.
            case R.id.textView_Action_By_Value: {
                if (checkConnection(getActivity())) {
                    final ActionByUserList newFragment = new ActionByUserList();
                    newFragment.setTargetFragment(this, Constants.ACTION_BY_KEY);
                    newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    newFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                    break;
                } else {
                    new GlobalToast().showToastMessage(getActivity(),
                            getResources().getString(R.string.no_internet_connection_msg));
                    break;
                }
            }

            case R.id.textView_Action_Group_Value: {
                if (checkConnection(getActivity())) {
                    final ActionUserListDropdown newFragment = new ActionUserListDropdown();
                    newFragment.setTargetFragment(this, 909);
                    newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    newFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                    break;
                } else {
                    new GlobalToast().showToastMessage(getActivity(),
                            getResources().getString(R.string.no_internet_connection_msg));
                    break;
                }
            }
            // Before the function picker opens, every cascaded function is unticked and then the
            // keys in selected_Function are ticked again. For example, "4,9" ticks keys 4 and 9,
            // and an empty selection leaves all unticked. Nothing opens while the cascaded list is
            // empty.
            case R.id.textView_Fuction_Value: {
                if (listFuction_casated.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Function)) {
                        if (selected_Function != null) {
                            for (int j = 0; j < listFuction_casated.size(); j++) {
                                listFuction_casated.get(j).setCheck(false);
                            }
                        }

                        if (selected_Function.contains(",")) {
                            String Arraytemp[] = selected_Function.split(",");
                            for (int k = 0; k < Arraytemp.length; k++) {
                                for (int l = 0; l < listFuction_casated.size(); l++) {
                                    if (Integer.parseInt(Arraytemp[k]) == listFuction_casated.get(l).getKey()) {
                                        listFuction_casated.get(l).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int l = 0; l < listFuction_casated.size(); l++) {
                                if (Integer.parseInt(selected_Function) == listFuction_casated.get(l).getKey()) {
                                    listFuction_casated.get(l).setCheck(true);
                                }
                            }
                        }

                    } else {
                        for (int j = 0; j < listFuction_casated.size(); j++) {
                            listFuction_casated.get(j).setCheck(false);
                        }
                    }
                    // The list travels to the dropdown through the arguments bundle. The picked
                    // items come back under "fuction_list" in request 102.
                    Bundle b = new Bundle();
                    b.putBoolean("doShowCheckbox", false);
                    b.putSerializable("list_Fuction", listFuction_casated);
                    final FunctionListDropdown newFragment = new FunctionListDropdown();
                    newFragment.setArguments(b);
                    newFragment.setTargetFragment(this, 102);
                    newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    newFragment.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;
            }

            // The level picker needs levels loaded from the action-by choice. When there are none,
            // the toast asks for the action-by field instead.
            case R.id.textView_Level_Value: {

                if (listLevelon.size() > 0) {
                    Bundle b = new Bundle();
                    b.putBoolean("doShowCheckbox", false);
                    b.putSerializable("list_Level", listLevelon);
                    final LevelListDropdown newFragment = new LevelListDropdown();
                    newFragment.setArguments(b);
                    newFragment.setTargetFragment(this, Constants.REGION_KEY);
                    newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    newFragment.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));
                    break;
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Action By is mandatory field.");
                    break;
                }
            }
            // Uses the same untick-then-retick pass as the function picker, but on the project
            // candidates narrowed by the chosen functions. The selection comes back as
            // "Object_List" under request 103.
            case R.id.textView_Project_Value: {
                if (listCascading_Project.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Project)) {
                        if (selected_Project != null) {
                            for (int j = 0; j < listCascading_Project.size(); j++) {
                                listCascading_Project.get(j).setCheck(false);
                            }
                        }

                        if (selected_Project.contains(",")) {
                            String Arraytemp[] = selected_Project.split(",");
                            for (int k = 0; k < Arraytemp.length; k++) {
                                for (int l = 0; l < listCascading_Project.size(); l++) {
                                    if (Integer.parseInt(Arraytemp[k]) == listCascading_Project.get(l).getKey()) {
                                        listCascading_Project.get(l).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int l = 0; l < listCascading_Project.size(); l++) {
                                if (Integer.parseInt(selected_Project) == listCascading_Project.get(l).getKey()) {
                                    listCascading_Project.get(l).setCheck(true);
                                }
                            }
                        }

                    } else {
                        for (int j = 0; j < listCascading_Project.size(); j++) {
                            listCascading_Project.get(j).setCheck(false);
                        }
                    }

                    List_Assigment_Deatils sd_project_list = new List_Assigment_Deatils();
                    Bundle b = new Bundle();
                    b.putBoolean("doShowCheckbox", false);
                    b.putSerializable("list_Object", listCascading_Project);
                    sd_project_list.setArguments(b);
                    sd_project_list.setTargetFragment(this, 103);
                    sd_project_list.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    sd_project_list.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;
            }
            // Region candidates are ticked from selected_Region in the same way. The result
            // returns under request 104.
            case R.id.textView_Region_Value: {
                if (listCascading_Region.size() > 0) {

                    if (!TextUtils.isEmpty(selected_Region)) {
                        if (selected_Region != null) {
                            for (int j = 0; j < listCascading_Region.size(); j++) {
                                listCascading_Region.get(j).setCheck(false);
                            }
                        }

                        if (selected_Region.contains(",")) {
                            String Arraytemp[] = selected_Region.split(",");
                            for (int k = 0; k < Arraytemp.length; k++) {
                                for (int l = 0; l < listCascading_Region.size(); l++) {
                                    if (Integer.parseInt(Arraytemp[k]) == listCascading_Region.get(l).getKey()) {
                                        listCascading_Region.get(l).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int l = 0; l < listCascading_Region.size(); l++) {
                                if (Integer.parseInt(selected_Region) == listCascading_Region.get(l).getKey()) {
                                    listCascading_Region.get(l).setCheck(true);
                                }
                            }
                        }

                    } else {
                        for (int j = 0; j < listCascading_Region.size(); j++) {
                            listCascading_Region.get(j).setCheck(false);
                        }
                    }

                    List_Assigment_Region sd_project_list = new List_Assigment_Region();
                    Bundle b = new Bundle();

                    b.putBoolean("doShowCheckbox", false);
                    b.putSerializable("list_Object", listCascading_Region);
                    sd_project_list.setArguments(b);
                    sd_project_list.setTargetFragment(this, 104);
                    sd_project_list.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    sd_project_list.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;
            }
            // Vertical candidates are ticked from selected_Vertical. The result returns under
            // request 105.
            case R.id.textView_Vertical_Value: {
                if (listCascading_Vertical.size() > 0) {

                    if (!TextUtils.isEmpty(selected_Vertical)) {
                        if (selected_Vertical != null) {
                            for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                listCascading_Vertical.get(j).setCheck(false);
                            }
                        }

                        if (selected_Vertical.contains(",")) {
                            String Arraytemp[] = selected_Vertical.split(",");
                            for (int k = 0; k < Arraytemp.length; k++) {
                                for (int l = 0; l < listCascading_Vertical.size(); l++) {
                                    if (Integer.parseInt(Arraytemp[k]) == listCascading_Vertical.get(l).getKey()) {
                                        listCascading_Vertical.get(l).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int l = 0; l < listCascading_Vertical.size(); l++) {
                                if (Integer.parseInt(selected_Vertical) == listCascading_Vertical.get(l).getKey()) {
                                    listCascading_Vertical.get(l).setCheck(true);
                                }
                            }
                        }

                    } else {
                        for (int j = 0; j < listCascading_Vertical.size(); j++) {
                            listCascading_Vertical.get(j).setCheck(false);
                        }
                    }
                    List_Assigment_Vertical sd_project_list = new List_Assigment_Vertical();
                    Bundle r = new Bundle();
                    r.putBoolean("doShowCheckbox", false);
                    r.putSerializable("list_Object", listCascading_Vertical);
                    sd_project_list.setArguments(r);
                    sd_project_list.setTargetFragment(this, 105);
                    sd_project_list.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    sd_project_list.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;
            }
        }

    }

    /**
     * Validates the section of whichever option radio is checked and builds a new closure from it.
     * Each option shows a toast for the first missing value it finds. The three checks are
     * separate ifs, but only one radio can be checked, so at most one closure is sent on.
     */
    private void onCheckvalidation() {
        Update_Issue_Point_Closure update_Issue_Point_Closure = new Update_Issue_Point_Closure();

        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Resolution) {
            // Resolution needs non-empty notes and a picked date. The time is copied as it is, so
            // it can be null if the time picker was never used.
            if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                if (!TextUtils.isEmpty(strSelectedDate)) {
                    update_Issue_Point_Closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                    update_Issue_Point_Closure.setResolutionDate(strSelectedDate);
                    update_Issue_Point_Closure.setResolutionTime(selectedTimef);
                    update_Issue_Point_Closure.setResolvedPoint(true);
                    update_Issue_Point_Closure.request_Update(update_Issue_Point_Closure);
                    onNextScreenCall(update_Issue_Point_Closure);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), " Please Enter Reason ");
            }
        }
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Forward) {
            // Forwarding only proceeds when the single-user radio is checked. The checks run in
            // order: person, function, project (skipped for Corporate and Region levels through
            // checkProjectVal), region, vertical, then reason.
            if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
                if (!TextUtils.isEmpty(UserId)) {
                    if (!TextUtils.isEmpty(selected_Function)) {
                        if (checkProjectVal()) {
                            if (!TextUtils.isEmpty(selected_Region)) {
                                if (!TextUtils.isEmpty(selected_Vertical)) {
                                    if (!TextUtils.isEmpty(edittext_Reason_Forword.getText().toString())) {
                                        update_Issue_Point_Closure.setReason(edittext_Reason_Forword.getText().toString());
                                        update_Issue_Point_Closure.setForwardPoint(true);
                                        update_Issue_Point_Closure.setSPCPLEmployee(true);
                                        update_Issue_Point_Closure.setActionBy(UserId);
                                        update_Issue_Point_Closure.setActionByEmail(textView_Email_Value.getText().toString());
                                        update_Issue_Point_Closure.setActionByName(textView_Action_By_Value.getText().toString());
                                        update_Issue_Point_Closure.setLevelId(selected_Level);
                                        update_Issue_Point_Closure.setFunctionIdsArray(selected_Function);
                                        update_Issue_Point_Closure.setProjectIdsArray(selected_Project);
                                        update_Issue_Point_Closure.setRegionIdsArray(selected_Region);
                                        update_Issue_Point_Closure.setVerticalIdsArray(selected_Vertical);
                                        // Both the full and the cascaded lists travel with the
                                        // closure. That lets onDataShow rebuild the dropdowns if
                                        // this screen is opened again with the closure as "Data".
                                        update_Issue_Point_Closure.setList_Verticals(list_Vertical);
                                        update_Issue_Point_Closure.setListCascading_Verticals(listCascading_Vertical);
                                        update_Issue_Point_Closure.setList_Regions(list_Region);
                                        update_Issue_Point_Closure.setListCascading_Regions(listCascading_Region);
                                        update_Issue_Point_Closure.setList_Projects(list_Project);
                                        update_Issue_Point_Closure.setListCascading_Projects(listCascading_Project);
                                        update_Issue_Point_Closure.setListFuctions(listFuction);
                                        update_Issue_Point_Closure.setListFuction_casateds(listFuction_casated);
                                        update_Issue_Point_Closure.setListLevels(listLevelon);
                                        update_Issue_Point_Closure.request_Update(update_Issue_Point_Closure);
                                        onNextScreenCall(update_Issue_Point_Closure);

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
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Wrongly_Assigned) {
            if (!TextUtils.isEmpty(edittext_Reason_WronglyAssing.getText().toString())) {
                update_Issue_Point_Closure.setReason(edittext_Reason_WronglyAssing.getText().toString());
                update_Issue_Point_Closure.setWronglyAssignedPoint(true);
                update_Issue_Point_Closure.request_Update(update_Issue_Point_Closure);
                onNextScreenCall(update_Issue_Point_Closure);
            } else {
                new GlobalToast().showToastMessage(getActivity(), " Please Enter Reason ");
            }
        }
    }

    /**
     * Adds the point's action and meeting ids, then moves to the attachment screen with the
     * closure as "Data" and the point as "DataCheck". This fragment is removed and the back stack
     * popped before the new fragment is added to body_container under the back-stack name "back".
     */
    private void onNextScreenCall(Update_Issue_Point_Closure update_Issue_Point_Closure) {

        update_Issue_Point_Closure.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        update_Issue_Point_Closure.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        update_Issue_Point_Closure.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());

        Update_PointClouse_Attachment update_PointClouse_Attachment = new Update_PointClouse_Attachment();
        Bundle b = new Bundle();
        b.putSerializable("Data", update_Issue_Point_Closure);
        b.putSerializable("DataCheck", saerch_issue_deatils_point);
        update_PointClouse_Attachment.setArguments(b);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(this);
        ft.commit();
        fm.popBackStack();

        getFragmentManager().
                beginTransaction().
                add(R.id.body_container, update_PointClouse_Attachment).
                addToBackStack("back").commit();

    }

    /**
     * Returns true for Corporate and Region levels, which have no project row. For any other level
     * name, it is true only when selected_Project is non-empty.
     */
    private boolean checkProjectVal() {
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
            return true;
        } else if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
            return true;
        } else {
            if (!TextUtils.isEmpty(selected_Project)) {
                return true;
            } else
                return false;
        }
    }

    /**
     * Reports a connection only when the active network is Wi-Fi or mobile. No active network, or
     * any other network type, returns false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //result of the ActionByUserList dialog
            case 107: {
                // A newly chosen person starts a GetLevelTask with the encrypted id, and its JSON
                // arrives in getLevelListAPI. Offline, the whole cascade is reset to "Select" and
                // clearData empties every list and selection.
                if ((ActionByDetail) data.getSerializableExtra("object_Action") != null) {

                    if (checkConnection(getActivity())) {
                        ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");

                        String employeeName = (String) data.getSerializableExtra("employeeName");
                        String employeeId = (String) data.getSerializableExtra("employeeID");
                        // Setting the action by value from fragment to local TextView
                        textView_Action_By_Value.setText(employeeName);
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(employeeId);
                        new GetLevelTask(). //get level list from server
                                getAllDeatils(getActivity(), IncripteUserId, this);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(),
                                getResources().getString(R.string.no_internet_connection_msg));
                        textView_Action_By_Value.setText("Select");
                        textView_Email_Value.setText("");
                        textView_Level_Value.setText("Select");
                        textView_Fuction_Value.setText("Select");
                        textView_Project_Value.setText("Select");
                        textView_Region_Value.setText("Select");
                        textView_Vertical_Value.setText("Select");
                        clearData();
                        textView_Email_Value.setText("");
                    }

                }
                // A "Select" extra means the choice was cleared, so the whole forward cascade is
                // reset in the same way as the offline branch.
                if (data.getStringExtra("Select") != null) {
                    textView_Action_By_Value.setText("Select");
                    textView_Email_Value.setText("");
                    textView_Level_Value.setText("Select");
                    textView_Fuction_Value.setText("Select");
                    textView_Project_Value.setText("Select");
                    textView_Region_Value.setText("Select");
                    textView_Vertical_Value.setText("Select");
                    clearData();
                    textView_Email_Value.setText("");
                }
                break;
            }

            //result of the ActionUserListDropdown dialog
            case 909: {

                // A chosen group only updates the shown group name. No other field is touched.
                ActionUserGroup actionUserGroup;
                if ((ActionUserGroup) data.getSerializableExtra("object_UserGroup") != null) {
                    actionUserGroup = (ActionUserGroup) data.getSerializableExtra("object_UserGroup");
                    // Setting the action by group value from fragment to local TextView
                    textView_Action_Group_Value.setText(actionUserGroup.getName());
                }
                if (data.getStringExtra("Select") != null) {
                    textView_Action_Group_Value.setText("Select");
                }
                break;
            }

            //result of the level list dialog
            case 101: {

                // A new level keeps the level list but empties everything below it through
                // clearDatas. It then requests assignment details with the path IncripteUserId +
                // "/" + encrypted level key, whose result arrives in responseAssigment.
                if ((Level_Data) data.getSerializableExtra("Level_Object") != null) {
                    Level_Data level_data = (Level_Data) data.getSerializableExtra("Level_Object");
                    listFuction_casated.clear();
                    textView_Level_Value.setText(level_data.getValue());
                    selected_Level = String.valueOf(level_data.getKey());
                    clearDatas();
                    String Level_Value = spcl_universalFunctions.getEncryptedID(selected_Level);
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + Level_Value, this);
                }

                break;
            }
//Function Data from class assigment listFuction_casated ---------------------------------------
            case 102: {
                // Builds the union of filter ids from the chosen functions, skipping duplicates.
                // Functions with filters [1,2] and [2,5] give [1,2,5]. Those ids then pick the
                // project candidates, or the region candidates for levels that have no project.
                ArrayList<Deatils_Assigment_Cascading_Model> fuction_list =
                        (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");

                if (fuction_list != null) {
                    //Filter ids collected from the selected functions
                    ArrayList<Integer> arrList_Region = new ArrayList<>();
                    for (int i = 0; i < fuction_list.size(); i++) {
                        for (int j = 0; j < fuction_list.get(i).getFilterArray().size(); j++) {
                            if (!arrList_Region.contains(fuction_list.get(i).getFilterArray().get(j))) {
                                arrList_Region.add(fuction_list.get(i).getFilterArray().get(j));
                            }
                        }
                    }

                    // For Region and Corporate levels, the project row is hidden and onFlowCheck
                    // narrows regions straight from the function filters.
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") ||
                            textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
                        //Mandatory Feild Hide
                        listCascading_Project.clear();
                        listCascading_Region.clear();
                        listCascading_Vertical.clear();

                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);

                        onFlowCheck(arrList_Region);
                    } else {
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);
                        listCascading_Project.clear();
                        // Project candidates are the projects whose key appears in the union.
                        // Exactly one candidate is chosen automatically, and its own filter ids
                        // then narrow the regions.
                        for (int k = 0; k < arrList_Region.size(); k++) {
                            for (int l = 0; l < list_Project.size(); l++) {
                                if (arrList_Region.get(k) == list_Project.get(l).getKey()) {
                                    listCascading_Project.add(list_Project.get(l));
                                }
                            }
                        }

                        if (listCascading_Project.size() == 1) {

                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = "" + listCascading_Project.get(0).getKey();
                            ArrayList<Integer> arr_Project = listCascading_Project.get(0).getFilterArray();

                            listCascading_Region.clear();
                            onFlowCheck(arr_Project);
                        } else {
                            // With zero or several project candidates, the project is reset.
                            // Regions and verticals fall back to their full lists, and any list
                            // holding a single entry is chosen automatically.
                            selected_Project = "";
                            textView_Project_Value.setText("Select");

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
                                    textView_Vertical_Value.setText("Select");
                                    listCascading_Vertical.addAll(list_Vertical);

                                }

                            } else {

                                selected_Region = "";
                                textView_Region_Value.setText("Select");
                                listCascading_Region.addAll(list_Region);

                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                                    listCascading_Vertical.addAll(list_Vertical);

                                } else {
                                    selected_Vertical = "";
                                    textView_Vertical_Value.setText("Select");
                                    listCascading_Vertical.addAll(list_Vertical);
                                }

                            }
                        }
                    }

                    // After the cascade, the function label and selected_Function are set from the
                    // picked items. An empty pick leaves both as they were.
                    if (fuction_list.size() > 0) {
                        if (fuction_list.size() == 1) {
                            textView_Fuction_Value.setText(fuction_list.get(0).getValue());
                            selected_Function = "" + fuction_list.get(0).getKey();
                        } else {
                            textView_Fuction_Value.setText(fuction_list.size() + " Selected");

                            StringBuffer stringBuffer = new StringBuffer();

                            // Every key is followed by a comma, so keys 3 and 7 give "3,7,".
                            // String.split(",") drops trailing empty strings, so the later parsing
                            // still sees only "3" and "7".
                            for (int i = 0; i < fuction_list.size(); i++) {
                                if (fuction_list.size() == i - 1)
                                    stringBuffer.append(fuction_list.get(i).getKey());
                                else
                                    stringBuffer.append(fuction_list.get(i).getKey() + ",");
                                selected_Function = stringBuffer.toString();
                            }
                        }
                    }
                }
                break;
            }
//Project Data from Cascading Project and List_Projects---------------------------------------
            case 103: {
                // Stores the picked projects as a comma-separated key string and collects the
                // union of their filter ids. Those ids narrow the regions, and a single resulting
                // region then narrows the verticals.
                ArrayList<Deatils_Assigment_Cascading_Model> object_list =
                        (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                if (object_list != null) {

                    //Region list for Got from Project-------------------------
                    ArrayList<Integer> arrList_Region = new ArrayList<>();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < object_list.size(); i++) {

                        if (object_list.size() == i - 1)
                            stringBuffer.append(object_list.get(i).getKey());
                        else
                            stringBuffer.append(object_list.get(i).getKey() + ",");

                        for (int j = 0; j < object_list.get(i).getFilterArray().size(); j++) {

                            if (!arrList_Region.contains(object_list.get(i).getFilterArray().get(j))) {
                                arrList_Region.add(object_list.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    if (object_list.size() == 1) {
                        textView_Project_Value.setText(object_list.get(0).getValue());
                    } else {
                        textView_Project_Value.setText(object_list.size() + " Selected");
                    }
                    selected_Project = stringBuffer.toString();

                    // When only one region exists in total, it becomes the selection directly, and
                    // the region and vertical candidate lists are left unchanged.
                    if (list_Region.size() == 1) {
                        selected_Region = "" + list_Region.get(0).getKey();
                    } else {
                        // Region candidates are the regions whose key is in the projects' filter
                        // ids. A single candidate is chosen and shown, and zero or several reset
                        // the region to "Select".
                        listCascading_Region.clear();
                        for (int i = 0; i < arrList_Region.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (arrList_Region.get(i) == (list_Region.get(j).getKey())) {
                                    if (!listCascading_Region.contains(arrList_Region.get(i))) {
                                        listCascading_Region.add(list_Region.get(j));
                                    }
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
                                // The single region's own filter ids pick the vertical candidates.
                                // The single-match check runs after each outer pass, so the value
                                // left at the end comes from the last pass, when the candidate
                                // list is complete.
                                arrList_Region = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();
                                for (int i = 0; i < (arrList_Region.size()); i++) {
                                    for (int j = 0; j < list_Vertical.size(); j++) {
                                        if (arrList_Region.get(i) == (int) list_Vertical.get(j).getKey()) {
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
                            textView_Region_Value.setText("Select");
                            selected_Region = "";
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = "" + list_Vertical.get(0).getKey();
                            } else {
                                selected_Vertical = "";
                                textView_Vertical_Value.setText("Select");
                            }
                        }
                    }
                }

                break;
            }

            // Stores the picked regions with the same trailing-comma key string as the other
            // multi-picks. It then narrows verticals by the union of the regions' filter ids.
            case 104: {
                ArrayList<Deatils_Assigment_Cascading_Model> object_list =
                        (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                if (object_list != null) {
                    if (object_list.size() == 1) {
                        textView_Region_Value.setText(object_list.get(0).getValue());
                        selected_Region = "" + object_list.get(0).getKey();
                    } else {
                        textView_Region_Value.setText(object_list.size() + " Selected");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < object_list.size(); i++) {
                            if (object_list.size() == i - 1)
                                stringBuffer.append(object_list.get(i).getKey());
                            else
                                stringBuffer.append(object_list.get(i).getKey() + ",");
                        }
                        selected_Region = stringBuffer.toString();
                    }
                    //Filter ids collected from the selected regions
                    ArrayList<Integer> arrList_Region = new ArrayList<>();
                    for (int i = 0; i < object_list.size(); i++) {
                        for (int j = 0; j < object_list.get(i).getFilterArray().size(); j++) {
                            if (!arrList_Region.contains(object_list.get(i).getFilterArray().get(j))) {
                                arrList_Region.add(object_list.get(i).getFilterArray().get(j));
                            }
                        }
                    }


                    // With only one vertical in total, nothing is narrowed here and the vertical
                    // selection stays as it was.
                    if (list_Vertical.size() == 1) {

                    } else {

                        //Fetch Cascading vertical
                        listCascading_Vertical.clear();
                        for (int i = 0; i < (arrList_Region.size()); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (arrList_Region.get(i) == (int) list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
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
                break;
            }

            // Stores the picked verticals. Several picks always get a trailing comma, so keys 2
            // and 6 give "2,6,".
            case 105: {
                ArrayList<Deatils_Assigment_Cascading_Model> object_list =
                        (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                if (object_list != null) {
                    if (object_list.size() == 1) {
                        textView_Vertical_Value.setText(object_list.get(0).getValue());
                        selected_Vertical = "" + object_list.get(0).getKey();
                    } else {
                        textView_Vertical_Value.setText(object_list.size() + " Selected");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < object_list.size(); i++) {
                            stringBuffer.append(object_list.get(i).getKey() + ",");
                        }
                        selected_Vertical = stringBuffer.toString();
                    }
                }
                break;
            }

        }
    }

    /**
     * Full reset used when the action-by person changes or level data is reloaded. Unlike
     * clearDatas, it also empties the level list and the selected level.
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
     * Rebuilds the project, region and vertical candidates after assignment details arrive for a
     * level that has projects. Projects are narrowed by the functions' filter ids, and every list
     * down the chain that ends with a single entry is chosen, ticked and shown. Zero or several
     * entries show "Select".
     */
    private void onChecKAll() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        // A single function uses its filter ids directly. Several functions merge their matches,
        // skipping projects already added, and no functions leave the candidates empty.
        if (list_Project.size() > 0) {
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> arr_Project = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < arr_Project.size(); i++) {
                    for (int j = 0; j < list_Project.size(); j++) {
                        if (arr_Project.get(i) == list_Project.get(j).getKey()) {
                            listCascading_Project.add(list_Project.get(j));
                        }
                    }
                }
            } else {

                listCascading_Project.clear();
                for (int i = 0; i < listFuction_casated.size(); i++) {
                    ArrayList<Integer> res = listFuction_casated.get(i).getFilterArray();

                    for (int j = 0; j < res.size(); j++) {
                        for (int k = 0; k < list_Project.size(); k++) {
                            if (list_Project.get(k).getKey() == res.get(j)) {
                                if (!listCascading_Project.contains(list_Project.get(k))) {
                                    listCascading_Project.add(list_Project.get(k));
                                }
                            }
                        }
                    }
                }
            }
        }


        // When there are no projects at all, the project row is hidden and only the region and
        // vertical logic below it runs.
        if (list_Project.size() > 0) {
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);
            // With exactly one project candidate, it is chosen. Regions then narrow by that
            // project's filter ids, unless only one region exists in total, in which case that
            // region is chosen and its filter ids narrow the verticals.
            if (listCascading_Project.size() == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                ArrayList<Integer> arr_Project = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = String.valueOf(listCascading_Project.get(0).getKey());

                // code for Cascading_Region

                if (list_Region.size() > 0) {
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        ArrayList<Integer> arr_Region = list_Region.get(0).getFilterArray();
                        list_Region.get(0).setCheck(true);
                        selected_Region = String.valueOf(list_Region.get(0).getKey());
                        // code for Cascading_Vertical
                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                            list_Vertical.get(0).setCheck(true);
                            listCascading_Vertical.addAll(list_Vertical);
                        } else {
                            textView_Vertical_Value.setText("Select");
                            for (int i = 0; i < arr_Region.size(); i++) {
                                for (int j = 0; j < list_Vertical.size(); j++) {
                                    if (arr_Region.get(i) == list_Vertical.get(j).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(j));
                                    }
                                }
                            }
                        }
                        listCascading_Region.addAll(list_Region);
                    } else {
                        textView_Region_Value.setText("Select");
                        for (int i = 0; i < arr_Project.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (arr_Project.get(i) == list_Region.get(j).getKey()) {
                                    listCascading_Region.add(list_Region.get(j));
                                }
                            }
                        }
                        int sizeregion = listCascading_Region.size();
                        // code for Cascading_Vertical
                        if (list_Vertical.size() > 0) {
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                                list_Vertical.get(0).setCheck(true);
                                listCascading_Vertical.addAll(list_Vertical);
                            } else {
                                textView_Vertical_Value.setText("Select");
                                listCascading_Vertical.addAll(list_Vertical);
                            }
                        }
                    }
                }
            } else {
                textView_Project_Value.setText("Select");
                selected_Project = "";
                // code for Cascading_Region
                if (list_Region.size() == 1) {
                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    ArrayList<Integer> arr_Region = list_Region.get(0).getFilterArray();
                    list_Region.get(0).setCheck(true);
                    selected_Region = String.valueOf(list_Region.get(0).getKey());
                    // code for Cascading_Vertical
                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setText("Select");
                        for (int i = 0; i < arr_Region.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (arr_Region.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
                            }
                        }
                    }
                    listCascading_Region.addAll(list_Region);
                } else {
                    textView_Region_Value.setText("Select");
                    listCascading_Region.addAll(list_Region);
                    // code for Cascading_Vertical
                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setText("Select");
                        listCascading_Vertical.addAll(list_Vertical);
                    }
                }
            }
        } else {

            // No project list exists for this level, so the project row and its compulsory label
            // are hidden before the regions are filled.
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);

            // code for Cascading_Region
            if (list_Region.size() == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                ArrayList<Integer> arr_Region = list_Region.get(0).getFilterArray();
                list_Region.get(0).setCheck(true);
                selected_Region = String.valueOf(list_Region.get(0).getKey());
                // code for Cascading_Vertical
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setText("Select");
                    for (int i = 0; i < arr_Region.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (arr_Region.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                    }
                }
                listCascading_Region.addAll(list_Region);
            } else {
                textView_Region_Value.setText("Select");
                listCascading_Region.addAll(list_Region);
                // code for Cascading_Vertical
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setText("Select");
                    listCascading_Vertical.addAll(list_Vertical);
                }
            }
        }
    }

    //Flow Check
    private void onFlowCheck(ArrayList<Integer> arr_Project) {

        // code for Cascading_Region
        if (list_Region.size() == 1) {
            // Narrows regions, and then verticals, by the given filter ids. When only one region
            // exists in total, it simply becomes the whole candidate list, and the shown region
            // and vertical are left unchanged.
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);
        } else {
            // Regions are matched by key against the ids. A single match is chosen and shown, and
            // zero or several reset the region and vertical to "Select" unless only one vertical
            // exists.
            listCascading_Region.clear();
            for (int i = 0; i < arr_Project.size(); i++) {
                for (int j = 0; j < list_Region.size(); j++) {
                    if (arr_Project.get(i) == list_Region.get(j).getKey()) {
                        if (!listCascading_Region.contains(arr_Project.get(i))) {
                            listCascading_Region.add(list_Region.get(j));
                        }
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
                    // The chosen region's filter ids pick the vertical candidates. The
                    // single-match check after each outer pass leaves the result of the last,
                    // complete pass.
                    arr_Project = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < arr_Project.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (arr_Project.get(i) == list_Vertical.get(j).getKey()) {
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
                textView_Region_Value.setText("Select");
                selected_Region = "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setText("Select");
                }
            }
        }

    }

    /**
     * Handles assignment details for the chosen person and level. It resets the lower cascade,
     * refills the full lists from the response and chooses a single function automatically. It
     * then fills projects, regions and verticals through onChecKAll, or, for Region and Corporate
     * levels, hides the project row and uses onCheckRegionValidation.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {

        UserId = assigmentDeatilsModel.getUser_Id();

        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());

        // Clearing before adding keeps repeated responses, such as one per parsed level in
        // getLevelListAPI, from piling entries into the lists.
        clearDatas();

        listFuction.addAll(assigmentDeatilsModel.getListFunctionn());
        listFuction_casated.addAll(assigmentDeatilsModel.getListFunctionn());
        list_Project.addAll(assigmentDeatilsModel.getList_Projectn());
        list_Region.addAll(assigmentDeatilsModel.getList_Regionn());
        list_Vertical.addAll(assigmentDeatilsModel.getList_Verticaln());


        // A single function is chosen and ticked at once. Several functions show "Select" and
        // leave selected_Function empty, as clearDatas left it.
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                textView_Fuction_Value.setText(listFuction_casated.get(0).getValue());
                listFuction_casated.get(0).setCheck(true);
                selected_Function = String.valueOf(listFuction_casated.get(0).getKey());
            } else {
                textView_Fuction_Value.setText("Select");
            }
        }

        if (!textView_Level_Value.getText().toString().equalsIgnoreCase("Region")
                && !textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {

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
     * Fills region and vertical candidates for levels without projects. A single function narrows
     * regions by its filter ids. No functions let every region through. Several functions add
     * nothing, so the region shows "Select".
     */
    private void onCheckRegionValidation() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> arr_Project = listFuction_casated.get(0).getFilterArray();

                for (int i = 0; i < arr_Project.size(); i++) {
                    for (int j = 0; j < list_Region.size(); j++) {
                        if (arr_Project.get(i) == list_Region.get(j).getKey()) {
                            listCascading_Region.add(list_Region.get(j));
                        }
                    }
                }

            }
        } else {
            listCascading_Region.addAll(list_Region);
        }

        // code for Cascading_Region
        if (listCascading_Region.size() > 0) {
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = "" + listCascading_Region.get(0).getKey();
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    ArrayList<Integer> arr_Project = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < arr_Project.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (arr_Project.get(i) == list_Vertical.get(j).getKey()) {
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
                textView_Region_Value.setText("Select");
                selected_Region = "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setText("Select");
                }
            }
        } else {
            textView_Region_Value.setText("Select");
        }
    }

    /**
     * Converts a yyyy-MM-dd'T'HH:mm timestamp to dd/MM/yyyy, dropping the time. Any parse failure
     * prints a stack trace and returns null.
     */
    private String formateedDate(String date) {
        Date date2;
        try {
            date2 = new SimpleDateFormat
                    ("yyyy-MM-dd'T'HH:mm").parse(date);
            System.out.println(date2);
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            System.out.println("Date Format :" + formatter.format(date2));
            return formatter.format(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses a dd/MM/yyyy day, which gives midnight, and compares it with the current moment.
     * Today's own date is therefore already in the past and returns false. Only a later day
     * returns true, and unparseable input returns false.
     */
    private boolean isDateGreater(String GPdate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar defalultToday = Calendar.getInstance();
        long diffrence;
        try {
            Date date1 = dateFormat.parse(GPdate);
            diffrence = date1.getTime() - defalultToday.getTimeInMillis();
            if (diffrence > 0)
                return true;
            else
                return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true when the dd/MM/yyyy day, taken at midnight, falls strictly before the given
     * Date. A parse failure returns false.
     */
    public boolean isDateGPdate(String fromDate, Date GPdate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar defalultToday = Calendar.getInstance();

        try {
            Date date = dateFormat.parse(fromDate);
            if (date.getTime() < GPdate.getTime())
                return true;
            else
                return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Counts whole days between today and the creation day. The created timestamp is cut to
     * midnight, and the absolute millisecond gap is divided by 86,400,000. Created three days ago
     * at 09:30 and checked now at 08:00, the gap from midnight is 3 days 8 hours, which gives 3.
     * Parse errors return 0.
     */
    private long dayDifference(String createdDate) {
        long total = 0;
        try {
            Calendar cnow = Calendar.getInstance();
            String diffrence;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            Date date1 = simpleDateFormat.parse(createdDate);
            SimpleDateFormat fd = new SimpleDateFormat("yyyy-MM-dd");
            String datef = fd.format(date1);
            Date d = fd.parse(datef);
            diffrence = TimeUnit.DAYS.convert(cnow.getTimeInMillis() - d.getTime(), TimeUnit.MILLISECONDS) + "";
            System.out.println("Diffrence between date " + diffrence);

            // The absolute value means a creation day in the future also yields a positive count.
            long diff = Math.abs(cnow.getTimeInMillis() - d.getTime());
            total = diff / (24 * 60 * 60 * 1000);
            System.out.println("Diffrence differenceDates date " + total);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * Compares the creation timestamp (yyyy-MM-dd'T'HH:mm) with a chosen moment in
     * dd/MM/yyyy'T'HH:mm form. It is true only when creation is strictly earlier, and unparseable
     * input gives false.
     */
    private boolean isTimeGreater(String formDate, String selectedTime) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy'T'HH:mm");
        Calendar defalultToday = Calendar.getInstance();
        try {
            Date date1 = dateFormat.parse(formDate);
            Date date2 = dateFormat2.parse(selectedTime);
            if (date1.getTime() < date2.getTime())
                return true;
            else
                return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Parses the level list response, which holds IsSuccessful, Message and Data.Level entries
     * that each have Key, Value and FilterArray. Each parsed level re-selects the first entry and
     * starts an assignment details request for it, so responseAssigment runs once per level entry.
     * Any exception is caught and ignored, leaving whatever was parsed so far.
     */
    @Override
    public void getLevelListAPI(String json) {
        try {
            // Everything is cleared first, so levels from an earlier person never mix with the new
            // ones.
            clearData();
            JSONObject jobj = new JSONObject(json);

            boolean success = jobj.getBoolean("IsSuccessful");
            String message = jobj.getString("Message");
            if (success) {
                JSONObject object = jobj.getJSONObject("Data");
                JSONArray jsonArray = object.getJSONArray("Level");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ArrayList<Integer> Filter_Id = new ArrayList<>();

                    Level_Data model = new Level_Data();
                    model.setKey(jsonObject.getInt("Key"));
                    model.setValue(jsonObject.getString("Value"));

                    JSONArray Filer_Array = jsonObject.getJSONArray("FilterArray");
                    for (int j = 0; j < Filer_Array.length(); j++) {
                        Filter_Id.add(Filer_Array.getInt(j));
                    }
                    model.setFiler_Id(Filter_Id);

                    listLevelon.add(model);
                    listLevelon.get(0).getFiler_Id();
                    selected_Level = String.valueOf(listLevelon.get(0).getKey());
                    textView_Level_Value.setText(listLevelon.get(0).getValue());
                    String Level_Value = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + Level_Value, Update_ReadOnlyPointCloser.this);

                }
            } else if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                new GlobalToast().showToastMessage(getActivity(), message);
                spcl_universalFunctions.logout(getActivity());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears everything below the level (functions, projects, regions, verticals and their
     * selections) but keeps the level list and selected level. It is used when a level is chosen
     * and when assignment details arrive.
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
     * colorTheme must be a colour string that Color.parseColor accepts, otherwise it throws. It
     * tints the toolbar, the back and done icons, the title, the user-type label and all five
     * radio buttons.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        img_Done.setColorFilter(Color.parseColor(colorTheme)); //color theme for icon img
        img_Back.setColorFilter(Color.parseColor(colorTheme)); //color theme for icon img
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txtview_Lable_Spacl_Extenal.setTextColor(Color.parseColor(colorTheme));

        // The calendar and clock drawables are tinted with Constants.COLOR_HASH_CODE, but the date
        // and time views get their compound drawable tint from colorTheme, and only on Android M
        // or later.
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null);
        Drawable calIcon = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(calIcon, Color.parseColor(Constants.COLOR_HASH_CODE));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.
                    setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        Drawable clockIcon = VectorDrawableCompat.create(getResources(), R.drawable.clock_icon, null);
        DrawableCompat.setTint(DrawableCompat.wrap(clockIcon), Color.parseColor(Constants.COLOR_HASH_CODE));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textview_Time.
                    setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        rd_Forwaord.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rd_Resolution.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rd_Wrongly.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }

    //swipe left runs the validation and moves to the next screen
    public class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * The detector turns raw touch events into the fling callbacks handled by GestureListener.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        /**
         * Returning the detector's result tells the view whether this touch was consumed.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * A fling counts only when it travels more than 100 pixels horizontally, faster than
             * 100 pixels per second, and further sideways than vertically.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true on the down event makes onTouch report the gesture as consumed, so
             * the view keeps sending the move and up events the detector needs to see a fling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * A drag from x 300 to 150 with a vertical change of 40 and a speed of 800 gives diffX
             * -150, which is a left swipe. A rightward or mostly vertical motion does not trigger
             * validation.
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

        public void onSwipeRight() {

        }

        /**
         * A left swipe runs the same validation as the next button, except when
         * CheckBoxAvailability.flag is set.
         */
        public void onSwipeLeft() {
            if (!CheckBoxAvailability.flag) {
                onCheckvalidation();
            }
        }

    }
}

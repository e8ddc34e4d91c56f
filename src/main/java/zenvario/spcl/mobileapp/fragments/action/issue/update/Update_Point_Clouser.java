/*
 * Drives the update screen for one action point: the user picks Resolve, Forward or Wrongly
 * Assigned, fills that section, and imageView_Next or a left fling validates it into an
 * Update_Issue_Point_Closure that is handed to Update_PointClouse_Attachment. onCreateView binds
 * the views, then init restores choices from the "Data" argument and applies status rules from the
 * "CheckData" point. For forwarding, picking an Action By user loads levels (getLevelListAPI),
 * then assignment details (responseAssigment), which fill the function, project, region and
 * vertical lists. Each result delivered to onActivityResult narrows the lists after it through
 * filter arrays, and the choices are kept as comma-separated key strings in the selected_* fields.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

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
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Action_By_User_Group_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Assigned_Project_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Function_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Project_Level_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Region_bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Vertical_Bottomsheet;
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
 * Fragment that is also its own listener for the main radio group, for clicks, for
 * assignment-detail responses (responseAssigment) and for level-list responses (getLevelListAPI).
 * The async tasks are given this instance as their callback, so their results land back in the
 * fields below and drive the same labels the user edits.
 */
public class Update_Point_Clouser extends Fragment implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList {

    private RadioGroup radio_Point;
    private RadioButton rd_Forwaord, rd_Resolution, rd_Wrongly;
    private View layout_resolution_info, issue_forward, layout_issue_wrongly_assing, view1, view2, view3;
    private RelativeLayout imageView_Next;
    private RelativeLayout rlTop, llMain, rl_project;
    private LinearLayout llMain2, spclGroup, ll_spclUser;
    private TextView textView_Action_By_Value, textView_Action_Group_Value, textView_Level_Value, textView_Fuction_Value,
            textView_Project_Value, textView_Email_Value, textView_Region_Value, textView_Vertical_Value;
    private TextView ResolutionNote, Resoultiondate, ImmediateCorrection, RootCause, CorrectiveAction;
    private EditText edittext_Reason_WronglyAssing, edittext_ImmediateCorrection, edittext_RootCause, edittext_CorrectiveAction, edittext_Resolution_Notes;
    private TextView edittext_Reason_Forword;
    private TextView txt_lable_Action_By;
    private TextView txt_lable_Reason, txt_lable_Reason_Wrong, txtview_Lable_Spacl_Extenal, txtview_project_Function, ReasonID,
            txtview_label_Level, txtview_label_Function, txtview_label_date_time, txtview_label_resolution_notes, txview_label_region, txtview_Label_Vertical, txtview_action_by_group;
    private ImageView img_Back, img_Done;
    private RadioGroup radioGroup;
    private RadioButton radio_btn_SpclUser, radio_btn_External;
    private SimpleDateFormat simpleDateFormat;
    private Calendar calendarTargetDate;
    private TextView textView_Title, txt_next, textView_Inspection_Start_Date_Value, textview_Time;
    /**
     * Cascaded lists are the subset of projects, regions or verticals currently offered in each
     * picker, rebuilt from the filter arrays of the choices above them. onClick sets their check
     * flags from the matching selected_* string before handing them to the picker.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();
    /**
     * Full lists come from the assignment details of the chosen Action By user and level; the
     * cascaded lists are built from them, and clearData or clearDatas empty them before each
     * reload so entries never pile up across users or levels.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project;
    /**
     * Functions offered in the function picker. responseAssigment fills it with the same items as
     * listFuction, and onChecKAll and onCheckRegionValidation read its filter arrays to narrow
     * projects and regions.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical;
    /**
     * Levels for the chosen Action By user, filled by getLevelListAPI or restored in onDataShow;
     * the level picker refuses to open while it is empty.
     */
    private ArrayList<Level_Data> listLevelon;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * UserId is the plain Action By id that validation requires, and IncripteUserId its
     * getEncryptedID form used in the level and assignment requests. Each selected_* string holds
     * one key or several keys joined by commas, and an empty string means nothing is chosen.
     * StartDateVal is set only by the date listener and unlocks the time picker.
     */
    private String colorTheme, UserId, selected_Level, selected_Function, selected_Project, selected_Region, selected_Vertical, selectedTimef, StartDateVal, IncripteUserId;
    /**
     * strSelectedDate is the chosen resolution date as dd/MM/yyyy, set by the date listener or
     * restored in onDataCheck; the resolution branch of validation needs it non-empty.
     */
    private String strTodayDate, strEndDate, strSelectedDate;
    private Bundle bundle;
    private boolean UpdateReadOnly;
    /**
     * PageShow records which section onDataCheck restored (1 resolution, 2 forward, 3 wrongly
     * assigned) or 4 for an already resolved point; the final switch in onScreenShown re-applies
     * it, and 0 leaves the status-based choice alone.
     */
    private int PageShow = 0, startMonth, level_FId;
    private Date dateTarget, dateToday;
    /**
     * The point being updated, read from the "CheckData" argument in onScreenShown; its status,
     * allowed actions, meeting type and dates steer the layout, the date limits and the ids copied
     * in onNextScreenCall.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;

    /**
     * Creates the full lists and the function cascade up front so the clear and addAll calls
     * elsewhere never meet a null list; the project, region and vertical cascades are created
     * where they are declared.
     */
    public Update_Point_Clouser() {
        listFuction = new ArrayList<>();
        listFuction_casated = new ArrayList<>();
        list_Project = new ArrayList<>();
        list_Region = new ArrayList<>();
        list_Vertical = new ArrayList<>();
        listLevelon = new ArrayList<>();
    }

    /**
     * Builds the screen in a fixed order: imageView_Next and the arguments are read before init
     * because init enables or hides that button, and the theme is applied last because applyTheme
     * tints views that init binds. The calendar and dd/MM/yyyy formatter are created after init;
     * they are first used when the date picker opens or a date is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must exist before init, whose label setup calls setCompulsoryAsterisk on it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Log.d("enterInClosure", "Update_Point_Clouser");

        // Inflated with no parent, so the root's layout parameters are not resolved against
        // container here.
        View v = inflater.inflate(R.layout.update_issue_point_clouser, null);


        imageView_Next = v.findViewById(R.id.imageView_Next);
        imageView_Next.setOnClickListener(this);

        bundle = this.getArguments();
        if (bundle != null) {
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        }

        init(v);
        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        strEndDate = simpleDateFormat.format(calendarTargetDate.getTime());

        //Disable view behind Popup
        v.setBackgroundColor(Color.WHITE);
        // Setting any click listener marks the root clickable; with an empty body, taps on blank
        // areas are consumed here and do nothing.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // The same swipe handler is attached to the scroll view, the main radio group, the
        // resolution and wrongly-assigned sections and llMain, so a left fling over any of them
        // runs onCheckvalidation unless CheckBoxAvailability.flag is true.
        ScrollView scrollview = v.findViewById(R.id.sc_View);
        scrollview.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        radio_Point.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        layout_issue_wrongly_assing.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        layout_resolution_info.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        // globalTheme returns the colour string that applyTheme passes to Color.parseColor, which
        // throws IllegalArgumentException for a string it cannot parse.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return v;
    }

    /*Binds the views and sets up their listeners*/
    private void init(View v) {
        // Binding order matters here: the radio listener is registered before radio_Point.check so
        // the default Resolution choice already drives the section visibility, and initResolution
        // must run before onDataCheck and onScreenShown because checking Forward or Wrongly calls
        // onCheckedChanged, which clears the resolution edit texts.
        rlTop = v.findViewById(R.id.rlTop);
        llMain = v.findViewById(R.id.llMain);
        img_Done = v.findViewById(R.id.img_Done);
        img_Back = v.findViewById(R.id.img_Back);

        radio_Point = v.findViewById(R.id.radio_Point);
        rd_Forwaord = v.findViewById(R.id.radio_Forward);
        rd_Resolution = v.findViewById(R.id.radio_Resolution);
        rd_Wrongly = v.findViewById(R.id.radio_Wrongly_Assigned);
        layout_resolution_info = v.findViewById(R.id.layout_resolution_info);

        // The Resolution_Notes string resource goes through Html.fromHtml, so any markup in it is
        // shown as formatting rather than as literal tags.
        TextView txtview_ResolutionNote = layout_resolution_info.findViewById(R.id.Resolution_Information_lbl);
        txtview_ResolutionNote.setText(Html.fromHtml(getString(R.string.Resolution_Notes)));

        issue_forward = v.findViewById(R.id.layout_issue_forward);
        layout_issue_wrongly_assing = v.findViewById(R.id.layout_issue_wrongly_assing);

        textView_Title = v.findViewById(R.id.textView_Title);
        txt_next = v.findViewById(R.id.txt_next);

        // When the shared static CheckBoxAvailability.flag is true the screen is view-only: the
        // three action radios and the resolution section are disabled and imageView_Next is
        // disabled and hidden; otherwise all of them are enabled and shown.
        if (CheckBoxAvailability.flag == true) {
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
            imageView_Next.setVisibility(View.VISIBLE);
        }

        img_Done.setOnClickListener(this);
        radio_Point.setOnCheckedChangeListener(this);
        // Resolution is the default choice. At this moment only the three section containers are
        // bound, which is all the Resolution case of onCheckedChanged touches, so the listener
        // firing now is harmless.
        radio_Point.check(R.id.radio_Resolution);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        // Label asterisks are added first, then the three sections are bound, and only then are
        // saved data and point status applied, since those steps write into the bound fields.
        init_layout_resolution_info(layout_resolution_info);
        init_layout_issue_wrongly_assing(layout_issue_wrongly_assing);

        initResolution(layout_resolution_info);
        intiwrongly(layout_issue_wrongly_assing);
        intiForword(issue_forward);
        // onDataCheck restores a closure passed in the arguments before onScreenShown applies the
        // status rules; onScreenShown ends by re-applying the PageShow value recorded here.
        onDataCheck();
        onScreenShown();

        // Evaluated after onScreenShown has loaded the point: an Audit meeting of subtype IMSAudit
        // uses the three audit fields and hides the resolution note, while every other point, or
        // one without type and subtype, hides the audit fields and their separators view1 to view3
        // and keeps the note.
        if (saerch_issue_deatils_point != null && (saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null)) {
            if ((saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit"))) {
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

        System.out.println("ColserREMOARK :::::::::"+UpdateReadOnly);

    }

    /**
     * Loads the point from the "CheckData" argument and limits the actions by its status; the
     * arguments Bundle must be present and getPointStatus must return a non-null string. Points
     * that are not Resolved show only the allowed actions, while Resolved points are shown
     * read-only with their stored answers.
     */
    private void onScreenShown() {
        bundle = this.getArguments();
        saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("CheckData");
        if (saerch_issue_deatils_point != null) {
            // Every action radio and section is hidden first, then each allowed action is re-shown
            // and checked in the order wrongly assigned, forward, resolved, so the last allowed
            // one ends up checked and its section is the visible one.
            if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {

                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                rd_Forwaord.setVisibility(View.GONE);
                rd_Resolution.setVisibility(View.GONE);
                rd_Wrongly.setVisibility(View.GONE);

                // RadioGroup.check fires onCheckedChanged only when the id changes, and that
                // handler hides the other sections; the explicit setVisibility calls cover the
                // case where Resolution is already checked from init. Example: with forward and
                // resolved allowed, both radios show, Resolution ends checked and only its section
                // is visible.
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

                // A resolved point is shown read-only: date and notes are disabled and filled from
                // the point, the radios are disabled, imageView_Next is hidden, and PageShow 4
                // makes the switch below hide the other two radios.
                layout_resolution_info.setVisibility(View.VISIBLE);
                radio_Point.check(R.id.radio_Resolution);

                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);


                textView_Inspection_Start_Date_Value.setEnabled(false);
                edittext_Resolution_Notes.setEnabled(false);


                // For an IMSAudit audit point the three stored audit answers are filled in,
                // recoloured with the same fixed colour as the date and time, and disabled so they
                // cannot be edited.
                if (saerch_issue_deatils_point != null && (saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null)) {
                    if ((saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit"))) {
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
                        edittext_Resolution_Notes.setText(saerch_issue_deatils_point.getResolutionNotes());
                    }
                }
                // The notes, date and time are filled from the point for every resolved point,
                // whatever its meeting type.
                edittext_Resolution_Notes.setText(saerch_issue_deatils_point.getResolutionNotes());
                textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
                textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());

                rd_Forwaord.setEnabled(false);
                rd_Resolution.setEnabled(false);
                rd_Wrongly.setEnabled(false);
                imageView_Next.setVisibility(View.GONE);
                PageShow = 4;
            }


            // Re-applies the section restored by onDataCheck after the status rules above: 1, 2
            // and 3 select and show resolution, forward or wrongly assigned, and 4 leaves only the
            // Resolution radio visible; with 0 nothing changes.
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
     * Restores the screen from an Update_Issue_Point_Closure passed under "Data", the same type
     * and key onNextScreenCall hands to the next fragment. The flags are checked in the order
     * forward, resolved, wrongly assigned, each overriding the sections and PageShow of the one
     * before, so with several set the last true one wins. Does nothing without that argument; the
     * arguments Bundle itself must be present.
     */
    private void onDataCheck() {
        bundle = this.getArguments();
        Update_Issue_Point_Closure update_issue_point_closure = (Update_Issue_Point_Closure) bundle.getSerializable("Data");
        if (update_issue_point_closure != null) {

            // The forward lists and labels are rebuilt by onDataShow before the Forward radio is
            // checked; checking Forward clears only the resolution fields, so the rebuilt forward
            // values stay.
            if (update_issue_point_closure.isForwardPoint()) {
                onDataShow(update_issue_point_closure);
                radio_Point.check(R.id.radio_Forward);
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.VISIBLE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                PageShow = 2;
            }
            if (update_issue_point_closure.isResolvedPoint()) {
                layout_resolution_info.setVisibility(View.VISIBLE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                radio_Point.check(R.id.radio_Resolution);

                // onScreenShown, which assigns saerch_issue_deatils_point, runs after this method
                // in init, so this audit branch only sees a point when the field was already set
                // on this fragment instance.
                if (saerch_issue_deatils_point != null && (saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null)) {
                    if ((saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit"))) {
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

                // Restoring strSelectedDate and selectedTimef as well as the labels lets
                // validation pass without reopening the pickers; StartDateVal is not restored, so
                // the time picker still asks for a date first.
                textView_Inspection_Start_Date_Value.setText(update_issue_point_closure.getResolutionDate());
                textview_Time.setText(update_issue_point_closure.getResolutionTime());
                strSelectedDate = update_issue_point_closure.getResolutionDate();
                selectedTimef = update_issue_point_closure.getResolutionTime();

                PageShow = 1;
            }
            // The wrongly-assigned reason is put back into its edit text so the user sees and can
            // change the earlier text.
            if (update_issue_point_closure.isWronglyAssignedPoint()) {
                radio_Point.check(R.id.radio_Wrongly_Assigned);
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.VISIBLE);
                edittext_Reason_WronglyAssing.setText(update_issue_point_closure.getReason());

                PageShow = 3;
            }
        }

    }

    /**
     * Rebuilds the forward section from a saved closure. The reason is restored for any closure,
     * but levels, lists and selections only when isSPCPLEmployee is true. Each saved list replaces
     * the field list, and each label is derived from the saved comma-separated key string: one key
     * is looked up and shows that item's value, several show a count, e.g. function ids "4,9,12"
     * show "3 Selected".
     */
    private void onDataShow(Update_Issue_Point_Closure update_issue_point_closure) {


        if (update_issue_point_closure != null) {
            if (!TextUtils.isEmpty(update_issue_point_closure.getReason()))
                edittext_Reason_Forword.setText(update_issue_point_closure.getReason());
            if (update_issue_point_closure.isSPCPLEmployee()) {


                if (update_issue_point_closure.getListLevels() != null) {
                    listLevelon = update_issue_point_closure.getListLevels();
                    String level_Id = update_issue_point_closure.getLevelId();
                    selected_Level = update_issue_point_closure.getLevelId();
                    for (int i = 0; i < listLevelon.size(); i++) {
                        // The saved level id must be numeric, or Integer.parseInt throws
                        // NumberFormatException; a key with no match leaves the level label
                        // unchanged.
                        if (listLevelon.get(i).getKey() == Integer.parseInt(level_Id)) {
                            textView_Level_Value.setText(listLevelon.get(i).getValue());
                            break;
                        }
                    }
                }
                // The cascaded function list is replaced only when the closure carries one, so an
                // absent cascade keeps whatever the field held before.
                if (update_issue_point_closure.getListFuctions() != null) {
                    listFuction = update_issue_point_closure.getListFuctions();
                    if (update_issue_point_closure.getListFuction_casateds() != null) {
                        listFuction_casated = update_issue_point_closure.getListFuction_casateds();
                    }
                    if (listFuction.size() > 0) {
                        selected_Function = update_issue_point_closure.getFunctionIdsArray();
                        String[] selected_tempIDS = update_issue_point_closure.getFunctionIdsArray().split(",");
                        if (selected_tempIDS.length == 1) {
                            for (int i = 0; i < listFuction.size(); i++) {
                                if (listFuction.get(i).getKey() == Integer.parseInt(selected_tempIDS[0])) {
                                    textView_Fuction_Value.setText(listFuction.get(i).getValue());
                                    break;
                                }
                            }
                        } else {
                            textView_Fuction_Value.setText(selected_tempIDS.length + " Selected");
                        }
                    }
                }
                if (update_issue_point_closure.getList_Projects() != null) {
                    list_Project = update_issue_point_closure.getList_Projects();
                    if (update_issue_point_closure.getListCascading_Projects() != null) {
                        listCascading_Project = update_issue_point_closure.getListCascading_Projects();
                    }
                    if (list_Project.size() > 0) {
                        // A single saved project is shown by its own value without parsing the
                        // saved ids; with several projects the saved id string decides between one
                        // name and a count.
                        if (list_Project.size() == 1) {
                            textView_Project_Value.setText(list_Project.get(0).getValue());
                            selected_Project = update_issue_point_closure.getProjectIdsArray();

                        } else {
                            selected_Project = update_issue_point_closure.getProjectIdsArray();
                            String[] selected_tempIDS = selected_Project.split(",");
                            if (selected_tempIDS.length == 1) {
                                for (int i = 0; i < list_Project.size(); i++) {
                                    if (list_Project.get(i).getKey() == Integer.parseInt(selected_tempIDS[0])) {
                                        textView_Project_Value.setText(list_Project.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Project_Value.setText(selected_tempIDS.length + " Selected");
                            }
                        }
                    } else {
                        // With no saved projects, a level labelled Corporate or Region (any case)
                        // hides the project row, matching checkProjectVal, which passes those
                        // levels without a project. The level label read here was set just above
                        // from the saved level list.
                        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
                            rl_project.setVisibility(View.GONE);
                            txtview_project_Function.setVisibility(View.GONE);
                        } else if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                            rl_project.setVisibility(View.GONE);
                            txtview_project_Function.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                    } else if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                    }
                }
                // Regions, and verticals below, follow the project rule for labels and selections,
                // but their rows stay visible when the saved list is empty.
                if (update_issue_point_closure.getList_Regions() != null) {
                    list_Region = update_issue_point_closure.getList_Regions();
                    if (update_issue_point_closure.getListCascading_Regions() != null) {
                        listCascading_Region = update_issue_point_closure.getListCascading_Regions();
                    }
                    if (list_Region.size() > 0) {
                        if (list_Region.size() == 1) {
                            textView_Region_Value.setText(list_Region.get(0).getValue());
                            selected_Region = update_issue_point_closure.getRegionIdsArray();

                        } else {
                            selected_Region = update_issue_point_closure.getRegionIdsArray();
                            String[] selected_tempIDS = selected_Region.split(",");
                            if (selected_tempIDS.length == 1) {
                                for (int i = 0; i < list_Region.size(); i++) {
                                    if (list_Region.get(i).getKey() == Integer.parseInt(selected_tempIDS[0])) {
                                        textView_Region_Value.setText(list_Region.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Region_Value.setText(selected_tempIDS.length + " Selected");
                            }
                        }
                    }
                }
                if (update_issue_point_closure.getList_Verticals() != null) {
                    list_Vertical = update_issue_point_closure.getList_Verticals();
                    if (update_issue_point_closure.getListCascading_Verticals() != null) {
                        listCascading_Vertical = update_issue_point_closure.getListCascading_Verticals();
                    }
                    if (list_Vertical.size() > 0) {
                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = update_issue_point_closure.getVerticalIdsArray();

                        } else {
                            selected_Vertical = update_issue_point_closure.getVerticalIdsArray();
                            String[] selected_tempIDS = selected_Vertical.split(",");
                            if (selected_tempIDS.length == 1) {
                                for (int i = 0; i < list_Vertical.size(); i++) {
                                    if (list_Vertical.get(i).getKey() == Integer.parseInt(selected_tempIDS[0])) {
                                        textView_Vertical_Value.setText(list_Vertical.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Vertical_Value.setText(selected_tempIDS.length + " Selected");
                            }
                        }
                    }
                }

                // Restores the Action By user: UserId is what validation checks, and
                // IncripteUserId is needed if a new level is picked, since the level case of
                // onActivityResult builds its request from it.
                if (!TextUtils.isEmpty(update_issue_point_closure.getActionBy())) {
                    UserId = update_issue_point_closure.getActionBy();
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(UserId);
                    textView_Action_By_Value.setText(update_issue_point_closure.getActionByName());
                    textView_Email_Value.setText(update_issue_point_closure.getActionByEmail());
                }

            }
        }
    }

    /**
     * Binds the wrongly-assigned reason field; the asterisked ReasonID label is looked up in the
     * forward section, not in v.
     */
    private void intiwrongly(View v) {
        edittext_Reason_WronglyAssing = v.findViewById(R.id.edittext_Reason_WronglyAssing);
        ReasonID = issue_forward.findViewById(R.id.ReasonID);
        ReasonID.setText(spcl_universalFunctions.setCompulsoryAsterisk(ReasonID.getText().toString()));
    }

    /**
     * Binds the forward section and its labels. Only the single-user option leads to a forward
     * closure in onCheckvalidation, so the fields bound here are the ones that validation reads.
     */
    private void intiForword(View v) {

        ll_spclUser = v.findViewById(R.id.ll_spclUser);
        spclGroup = v.findViewById(R.id.spclGroup);
        radioGroup = v.findViewById(R.id.radioGroup);
        // The inner radio group swaps between the group panel (spclGroup) and the single-user
        // panel (ll_spclUser); any other checked id leaves both panels as they are.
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
        radio_btn_SpclUser = v.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_External = v.findViewById(R.id.radio_btn_External);
        edittext_Reason_Forword = v.findViewById(R.id.edittext_Reason_Forword);

        // txtview_project_Function and rl_project are hidden together wherever the level is
        // Corporate or Region, and shown again by onChecKAll and the function result for other
        // levels.
        txtview_project_Function = v.findViewById(R.id.txtview_project_Function);
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));
        textView_Project_Value = v.findViewById(R.id.textView_Project_Value);
        rl_project = v.findViewById(R.id.rl_project);

        txtview_Lable_Spacl_Extenal = v.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        txt_lable_Action_By = v.findViewById(R.id.txt_lable_Action_By);
        txtview_label_Level = v.findViewById(R.id.txtview_label_Level);
        // Mandatory labels get their asterisk from setCompulsoryAsterisk applied to the text
        // already set in the layout, so changing the layout text changes the label too.
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        txtview_label_Level.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Level.getText().toString()));
        txtview_label_Function = v.findViewById(R.id.txtview_label_Function);
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));
        txview_label_region = v.findViewById(R.id.txview_label_region);
        txview_label_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txview_label_region.getText().toString()));
        txtview_Label_Vertical = v.findViewById(R.id.txtview_Label_Vertical);
        txtview_Label_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Vertical.getText().toString()));
        txtview_action_by_group = v.findViewById(R.id.txtview_action_by_group);
        txtview_action_by_group.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_by_group.getText().toString()));

        // Only the value fields act as pickers, and onClick dispatches on their ids; the email
        // field has no listener and is filled from the chosen user's details.
        textView_Action_By_Value = v.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        textView_Level_Value = v.findViewById(R.id.textView_Level_Value);
        textView_Fuction_Value = v.findViewById(R.id.textView_Fuction_Value);
        textView_Email_Value = v.findViewById(R.id.textView_Email_Value);
        textView_Vertical_Value = v.findViewById(R.id.textView_Vertical_Value);
        textView_Region_Value = v.findViewById(R.id.textView_Region_Value);
        textView_Action_Group_Value = v.findViewById(R.id.textView_Action_Group_Value);

        // Under CheckBoxAvailability.flag the forward fields and the user/external radios are
        // disabled, and a disabled view does not deliver clicks to onClick.
        if (CheckBoxAvailability.flag == true) {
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
        }

        textView_Action_Group_Value.setOnClickListener(this);
        textView_Level_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Vertical_Value.setOnClickListener(this);

    }

    /**
     * Binds the resolution section, holding both the plain note and the three audit fields
     * (immediate correction, root cause, corrective action) with their separators; init later
     * hides whichever set does not apply to the point's meeting type.
     */
    private void initResolution(View v) {
        ResolutionNote = v.findViewById(R.id.ResolutionNote);
        Resoultiondate = v.findViewById(R.id.Resoultiondate);
        edittext_Resolution_Notes = v.findViewById(R.id.edittext_Resolution_Notes);
        llMain2 = v.findViewById(R.id.llMain2);
        view1 = v.findViewById(R.id.view1);
        view2 = v.findViewById(R.id.view2);
        view3 = v.findViewById(R.id.view3);
        ImmediateCorrection = v.findViewById(R.id.ImmediateCorrection);
        RootCause = v.findViewById(R.id.RootCause);
        CorrectiveAction = v.findViewById(R.id.CorrectiveAction);
        edittext_ImmediateCorrection = v.findViewById(R.id.edittext_ImmediateCorrection);
        edittext_RootCause = v.findViewById(R.id.edittext_RootCause);
        edittext_CorrectiveAction = v.findViewById(R.id.edittext_CorrectiveAction);

        ResolutionNote.setText(spcl_universalFunctions.setCompulsoryAsterisk(ResolutionNote.getText().toString()));
        ImmediateCorrection.setText(spcl_universalFunctions.setCompulsoryAsterisk(ImmediateCorrection.getText().toString()));
        RootCause.setText(spcl_universalFunctions.setCompulsoryAsterisk(RootCause.getText().toString()));
        CorrectiveAction.setText(spcl_universalFunctions.setCompulsoryAsterisk(CorrectiveAction.getText().toString()));
        Resoultiondate.setText(spcl_universalFunctions.setCompulsoryAsterisk(Resoultiondate.getText().toString()));

        // ScrollingMovementMethod lets the text inside each box scroll when it is longer than the
        // visible area.
        edittext_ImmediateCorrection.setMovementMethod(new ScrollingMovementMethod());
        edittext_RootCause.setMovementMethod(new ScrollingMovementMethod());
        edittext_CorrectiveAction.setMovementMethod(new ScrollingMovementMethod());
        edittext_Resolution_Notes.setMovementMethod(new ScrollingMovementMethod());

        textView_Inspection_Start_Date_Value = v.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textview_Time = v.findViewById(R.id.textview_Time);


        // Under the flag the notes, date and time are disabled, so neither the date nor the time
        // picker can be opened by a click.
        if (CheckBoxAvailability.flag == true) {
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
            public void onClick(View view) {

                onDatePicker();
            }
        });
    }

    /**
     * Opens a 24-hour time picker only after a date was chosen in this fragment (StartDateVal, set
     * by the date listener); otherwise, when the screen is editable, it toasts for a date. The
     * picker starts at the current time: "HH:mm" of now is split by position, e.g. "09:41" gives
     * hour 9 and minute 41.
     */
    private void onTimePick() {
        if (!TextUtils.isEmpty(StartDateVal)) {

            final Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String strDate = sdf.format(c.getTime());
            Log.e("time", "time " + sdf.format(c.getTime()));
            Calendar mcurrentTime = Calendar.getInstance();
            String hour = strDate.substring(0, 2);
            String minute = strDate.substring(3, 5);

            TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hr, int min) {
                    // Pads both parts to two digits, e.g. hr 7 and min 5 give "07:05", which
                    // becomes both the label and selectedTimef.
                    String hourString = hr < 10 ? 0 + "" + hr : hr + "";
                    String minuteString = min < 10 ? 0 + "" + min : min + "";
                    String time = hourString + ":" + minuteString;
                    if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(strSelectedDate)) {
                        if (isTimeGreater(saerch_issue_deatils_point.getCreatedDate(), strSelectedDate + "T" + hr + ":" + min)) {

                            textview_Time.setText(time);
                            selectedTimef = time;
                        } else {
                            textview_Time.setText(time);
                            selectedTimef = time;
                        }
                    } else {
                        textview_Time.setText(time);
                        selectedTimef = time;
                    }
                }
            }, Integer.parseInt(hour), Integer.parseInt(minute), true);
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();
        } else {
            if (CheckBoxAvailability.flag == false) {
                new GlobalToast().showToastMessage(getActivity(), "Please Select Date ");
            }
        }

    }

    /**
     * Opens a date picker at calendarTargetDate (today, or the last chosen date) and bounds it.
     * The maximum is the current time plus 3600000 ms in every branch. The minimum is now when the
     * point was created today (its created date reformatted to dd/MM/yyyy equals today's), and
     * four days before now in every other branch, so a point created last week allows dates from
     * four days ago onward; 10 ms is subtracted before the minimum is applied.
     */
    private void onDatePicker() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        DatePickerDialog StartDate = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR),
                calendarTargetDate.get(Calendar.MONTH), calendarTargetDate.get(Calendar.DATE));
        Calendar calendar = Calendar.getInstance();

        // formateedDate needs a parseable created date here; on a parse failure it returns null
        // and the call to equals throws.
        if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(dateFormat.format(calendar.getTime()))) {

            calendar.add(Calendar.DATE, 0);
            StartDate.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);

        } else if (isDateGreater(saerch_issue_deatils_point.getCompleteByDate())) {

            if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5) {
                dayDifference(saerch_issue_deatils_point.getCreatedDate());
                calendar.add(Calendar.DATE, -4);
                StartDate.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);
            } else {
                calendar.add(Calendar.DATE, -4);
                StartDate.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);
            }


        } else if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5 && dayDifference(saerch_issue_deatils_point.getCreatedDate()) > 0) {
            dayDifference(saerch_issue_deatils_point.getCreatedDate());
            calendar.add(Calendar.DATE, -4);
            StartDate.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);
        } else {
            calendar.add(Calendar.DATE, -4);
            StartDate.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);
        }

        StartDate.getDatePicker().setMinDate(calendar.getTimeInMillis() - 10);

        StartDate.show();
    }


    /**
     * Receives the picked date. monthOfYear is zero-based, hence the +1: day 3 of monthOfYear 0
     * becomes "03/01/" followed by the year. The date is kept in calendarTargetDate so the picker
     * reopens on it, in strSelectedDate for validation, in the label, and in StartDateVal to
     * unlock the time picker.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            startMonth = (monthOfYear + 1);
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, monthOfYear);
            calendarTargetDate.set(Calendar.DATE, dayOfMonth);


            String DD = dayOfMonth < 10 ? 0 + "" + dayOfMonth : dayOfMonth + "";
            String MM = startMonth < 10 ? 0 + "" + startMonth : startMonth + "";
            String YY = year + "";
            strSelectedDate = DD + "/" + MM + "/" + YY;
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
     * Adds the compulsory asterisk to the wrongly-assigned reason label from its own layout text.
     */
    private void init_layout_issue_wrongly_assing(View v) {
        txt_lable_Reason_Wrong = v.findViewById(R.id.txt_lable_Reason_Wrong);
        txt_lable_Reason_Wrong.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Reason_Wrong.getText().toString()));
    }

    /*Marks the resolution date and notes labels as compulsory*/
    private void init_layout_resolution_info(View v) {

        txtview_label_resolution_notes = v.findViewById(R.id.txtview_label_resolution_notes);
        txtview_label_date_time = v.findViewById(R.id.txtview_label_date_time);

        txtview_label_date_time.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_date_time.getText().toString()));
        txtview_label_resolution_notes.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_resolution_notes.getText().toString()));

    }

    /**
     * Shows only the section of the chosen action. Switching to Forward or Wrongly Assigned clears
     * the three audit answers and the date and time labels; the resolution notes text is not
     * cleared.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_Forward:
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.VISIBLE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);
                edittext_ImmediateCorrection.setText("");
                edittext_RootCause.setText("");
                edittext_CorrectiveAction.setText("");
                textView_Inspection_Start_Date_Value.setText("");
                textview_Time.setText("");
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
                edittext_ImmediateCorrection.setText("");
                edittext_RootCause.setText("");
                edittext_CorrectiveAction.setText("");
                textView_Inspection_Start_Date_Value.setText("");
                textview_Time.setText("");
                break;
        }
    }

    /**
     * Dispatches clicks on imageView_Next and the forward pickers. Action By and group pickers
     * need a Wi-Fi or mobile connection (checkConnection), the level picker needs loaded levels,
     * and the function, project, region and vertical pickers open only when their cascaded list is
     * non-empty, doing nothing otherwise.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Next:
                onCheckvalidation();
                break;
            case R.id.textView_Action_By_Value:
                // The user list is shown as a child of this fragment, under the name taken from
                // the action_by_list_screen_name string.
                if (checkConnection(getActivity())) {
                    ActionByUserList mBottomSheetDialogFragment = new ActionByUserList();
                    mBottomSheetDialogFragment.show(this.getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_Action_Group_Value:
                if (checkConnection(getActivity())) {
                    Action_By_User_Group_Bottomsheet mBottomSheetDialog = new Action_By_User_Group_Bottomsheet();
                    mBottomSheetDialog.show(this.getChildFragmentManager(), "");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_Level_Value:
                // Levels are loaded only after an Action By user is picked (the user result of
                // onActivityResult, then getLevelListAPI), so an empty level list is reported as a
                // missing Action By.
                if (listLevelon.size() > 0) {
                    Project_Level_Bottomsheet vertical_bottomsheet = new Project_Level_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Level", listLevelon);
                    vertical_bottomsheet.setArguments(bundle);
                    vertical_bottomsheet.show(this.getChildFragmentManager(), "");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Action By is mandatory field.");
                }

                break;
            case R.id.textView_Vertical_Value:
                if (listCascading_Vertical.size() > 0) {
                    // Before the picker opens, every vertical's check flag is cleared and then set
                    // for each key in selected_Vertical, so the picker shows the current choice;
                    // e.g. "3,7" checks keys 3 and 7. String.split drops a trailing empty piece,
                    // so a string ending in a comma, as the vertical result builds, still parses;
                    // a non-numeric piece throws NumberFormatException.
                    if (!TextUtils.isEmpty(selected_Vertical)) {
                        for (int i = 0; i < listCascading_Vertical.size(); i++) {
                            listCascading_Vertical.get(i).setCheck(false);
                        }
                        if (selected_Vertical.contains(",")) {
                            String[] Star = selected_Vertical.split(",");
                            for (int i = 0; i < Star.length; i++) {
                                for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                    if (Integer.parseInt(Star[i]) == listCascading_Vertical.get(j).getKey()) {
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
                    // Each picker gets doShowCheckbox false and its list under its own key:
                    // "list_Object" for verticals, regions and projects, "list_Fuction" for
                    // functions and "list_Level" for levels.
                    Vertical_Bottomsheet vertical_bottomsheet = new Vertical_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Vertical);
                    vertical_bottomsheet.setArguments(bundle);
                    vertical_bottomsheet.show(this.getChildFragmentManager(), "");
                }

                break;
            // Regions repeat the vertical pattern: flags are reset, then set from selected_Region,
            // before the region picker opens.
            case R.id.textView_Region_Value:
                if (listCascading_Region.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Region)) {
                        for (int i = 0; i < listCascading_Region.size(); i++) {
                            listCascading_Region.get(i).setCheck(false);
                        }
                        if (selected_Region.contains(",")) {
                            String[] Star = selected_Region.split(",");
                            for (int i = 0; i < Star.length; i++) {
                                for (int j = 0; j < listCascading_Region.size(); j++) {
                                    if (Integer.parseInt(Star[i]) == listCascading_Region.get(j).getKey()) {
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
                    region_bottomsheet.show(this.getChildFragmentManager(), "");
                }
                break;
            // Projects repeat the same pattern with selected_Project and the cascaded project
            // list.
            case R.id.textView_Project_Value:
                if (listCascading_Project.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Project)) {
                        for (int i = 0; i < listCascading_Project.size(); i++) {
                            listCascading_Project.get(i).setCheck(false);
                        }
                        if (selected_Project.contains(",")) {
                            String[] Star = selected_Project.split(",");
                            for (int i = 0; i < Star.length; i++) {
                                for (int j = 0; j < listCascading_Project.size(); j++) {
                                    if (Integer.parseInt(Star[i]) == listCascading_Project.get(j).getKey()) {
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
                    Assigned_Project_Bottomsheet showTermsFragment = new Assigned_Project_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Project);
                    showTermsFragment.setArguments(bundle);
                    showTermsFragment.show(this.getChildFragmentManager(), "");

                }

                break;
            // Functions repeat it with selected_Function, but over listFuction_casated rather than
            // a listCascading_ field.
            case R.id.textView_Fuction_Value:
                if (listFuction_casated.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Function)) {
                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                        if (selected_Function.contains(",")) {
                            String[] Star = selected_Function.split(",");
                            for (int i = 0; i < Star.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(Star[i]) == listFuction_casated.get(j).getKey()) {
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
                    Function_Bottomsheet showTermsFragment = new Function_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Fuction", listFuction_casated);
                    showTermsFragment.setArguments(bundle);
                    showTermsFragment.show(this.getChildFragmentManager(), "");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Turns a horizontal fling over a watched view into an action: a left fling runs
     * onCheckvalidation while CheckBoxAvailability.flag is false, and a right fling has no action.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns the detector's verdict, which is true for the down event because onDown
            // returns true.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are compared with absolute values, so they apply equally to left and
             * right flings.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true from onDown is what lets GestureDetector go on to report onFling for
             * this touch sequence.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The framework can pass a null start event, so a fling without both events is
                // ignored.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // A fling counts only when it is more horizontal than vertical and both its
                // horizontal distance and speed exceed 100 (pixels and pixels per second).
                // Example: dx -150, dy 40, velocityX -300 is a left swipe; dx -80 is ignored.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {

                    // A positive dx means the finger moved right; zero cannot reach here because
                    // the distance must exceed the threshold.
                    if (distanceX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;

                } else {
                    return false;
                }
            }
        }

        /**
         * Right flings are still reported as handled by onFling but trigger nothing.
         */
        public void onSwipeRight() {
        }

        /**
         * The flag check mirrors the hidden imageView_Next: in view-only mode a swipe does not
         * submit either.
         */
        public void onSwipeLeft() {
            if (CheckBoxAvailability.flag == false) {
                onCheckvalidation();
            }
        }
    }

    /*Apply all Validation*/
    private void onCheckvalidation() {
        // Builds a new closure from whichever action radio is checked; a RadioGroup checks one id
        // at a time, so at most one of the three blocks below runs. Each block checks its fields
        // in order and toasts the first missing one; on success the closure goes to request_Update
        // and then onNextScreenCall.
        Update_Issue_Point_Closure update_issue_point_closure = new Update_Issue_Point_Closure();
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Resolution) {


            // IMSAudit audits need immediate correction, root cause, corrective action and a date,
            // in that order; the time is copied but not checked, so selectedTimef may still be
            // null.
            if (saerch_issue_deatils_point!=null && (saerch_issue_deatils_point.getMeetingTypeName()!=null && saerch_issue_deatils_point.getMeetingSubTypeName()!=null)){
                if ((saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit"))){
                    if (!TextUtils.isEmpty(edittext_ImmediateCorrection.getText().toString())) {
                        if (!TextUtils.isEmpty(edittext_RootCause.getText().toString())) {
                            if (!TextUtils.isEmpty(edittext_CorrectiveAction.getText().toString())) {
                                if (!TextUtils.isEmpty(strSelectedDate)) {
                                    update_issue_point_closure.setImmediateCorrection(edittext_ImmediateCorrection.getText().toString());
                                    update_issue_point_closure.setRootCasue(edittext_RootCause.getText().toString());
                                    update_issue_point_closure.setCorrectiveAction(edittext_CorrectiveAction.getText().toString());
                                    update_issue_point_closure.setResolutionDate(strSelectedDate);
                                    update_issue_point_closure.setResolutionTime(selectedTimef);
                                    update_issue_point_closure.setResolvedPoint(true);
                                    update_issue_point_closure.request_Update(update_issue_point_closure);
                                    onNextScreenCall(update_issue_point_closure);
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
                    // Other audit subtypes need only the resolution note and a date, the same as
                    // points without meeting type and subtype below.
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
            } else {
                // A point without meeting type and subtype, or before the point is loaded, takes
                // the resolution-note path.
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

        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Forward) {
            // Only the single-user option builds a forward closure; checks run in the order Action
            // By (UserId), function, project (via checkProjectVal), region, vertical, reason.
            // UserId is set by responseAssigment, so a user whose assignment details never arrived
            // fails the first check.
            if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
                if (!TextUtils.isEmpty(UserId)) {


                    if (!TextUtils.isEmpty(selected_Function)) {
                        if (checkProjectVal()) {
                            if (!TextUtils.isEmpty(selected_Region)) {
                                if (!TextUtils.isEmpty(selected_Vertical)) {
                                    if (!TextUtils.isEmpty(edittext_Reason_Forword.getText().toString())) {
                                        update_issue_point_closure.setReason(edittext_Reason_Forword.getText().toString());
                                        update_issue_point_closure.setForwardPoint(true);
                                        update_issue_point_closure.setSPCPLEmployee(true);
                                        update_issue_point_closure.setActionBy(UserId);
                                        update_issue_point_closure.setActionByEmail(textView_Email_Value.getText().toString());
                                        update_issue_point_closure.setActionByName(textView_Action_By_Value.getText().toString());

                                        update_issue_point_closure.setLevelId(selected_Level);
                                        update_issue_point_closure.setFunctionIdsArray(selected_Function);
                                        update_issue_point_closure.setProjectIdsArray(selected_Project);
                                        update_issue_point_closure.setRegionIdsArray(selected_Region);
                                        update_issue_point_closure.setVerticalIdsArray(selected_Vertical);

                                        // The full and cascaded lists and the level list travel
                                        // with the closure; they are what onDataShow reads back
                                        // when this closure returns under "Data".
                                        update_issue_point_closure.setList_Verticals(list_Vertical);
                                        update_issue_point_closure.setListCascading_Verticals(listCascading_Vertical);
                                        update_issue_point_closure.setList_Regions(list_Region);
                                        update_issue_point_closure.setListCascading_Regions(listCascading_Region);
                                        update_issue_point_closure.setList_Projects(list_Project);
                                        update_issue_point_closure.setListCascading_Projects(listCascading_Project);
                                        update_issue_point_closure.setListFuctions(listFuction);
                                        update_issue_point_closure.setListFuction_casateds(listFuction_casated);
                                        update_issue_point_closure.setListLevels(listLevelon);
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

        // A wrongly-assigned closure carries only the reason and its flag; the point ids are added
        // in onNextScreenCall.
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
     * Stamps the point's ids onto the closure, so saerch_issue_deatils_point must be set, then
     * publishes the closure both as the new fragment's "Data" argument and on SPCL_Application,
     * with the point under "DataCheck".
     */
    private void onNextScreenCall(Update_Issue_Point_Closure update_issue_point_closure) {
        update_issue_point_closure.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        update_issue_point_closure.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        update_issue_point_closure.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
        Update_PointClouse_Attachment fragment1 = new Update_PointClouse_Attachment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", update_issue_point_closure);
        ((SPCL_Application) getActivity().getApplication()).setUpdate_issue_point_closure(update_issue_point_closure);
        bundle.putSerializable("DataCheck", saerch_issue_deatils_point);
        fragment1.setArguments(bundle);

        // This fragment is removed and the back stack popped before Update_PointClouse_Attachment
        // is added to Action_view_issue_container under the back-stack name "back"; commit and
        // popBackStack both run asynchronously.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.Action_view_issue_container, fragment1).addToBackStack("back").commit();


    }

    /**
     * Project counts as given when the level label is Corporate or Region, compared ignoring case,
     * since those levels hide the project row; any other level needs a non-empty selected_Project.
     * Example: level "region" with no project returns true, another level with an empty selection
     * returns false.
     */
    private boolean checkProjectVal() {
        boolean val = false;
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
            val = true;
        } else if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
            val = true;
        } else if (!TextUtils.isEmpty(selected_Project)) {
            val = true;
        } else {
            val = false;
        }

        return val;
    }

    /**
     * Online means an active network of type Wi-Fi or mobile; no active network, or any other type
     * such as Ethernet, returns false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Handles picker results by request code and needs a non-null data Intent. 107 fills Action
     * By, 101 the level, 102 functions, 103 projects, 104 regions, 105 verticals and 909 the user
     * group, each read from the extras named in its case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case 107:
                // With a chosen user and a connection, the name is shown and the encrypted
                // employee id starts GetLevelTask, whose response arrives in getLevelListAPI;
                // UserId itself is set later by responseAssigment. Offline, every forward label
                // and list is reset instead.
                if (data.getSerializableExtra("object_Action") != null) {
                    if (checkConnection(getActivity())) {
                        ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                        final String uname = (String) data.getSerializableExtra("employeeName");
                        final String uempId = (String) data.getSerializableExtra("employeeID");

                        textView_Action_By_Value.setText(uname);
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(uempId);
                        //Call Action group Dropdown service
                        new GetLevelTask().getAllDeatils(getActivity(), IncripteUserId, this);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Please Check Internet Connection ");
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

                // A "Select" extra resets the whole forward chain, labels and lists, as if no user
                // had been picked.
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

                // A new level keeps the level list but clears everything under it (clearDatas),
                // then requests assignment details for IncripteUserId + "/" + the encrypted level
                // key; responseAssigment rebuilds the lists.
                if (data.getSerializableExtra("Level_Object") != null) {
                    Level_Data level_data = (Level_Data) data.getSerializableExtra("Level_Object");
                    // listFuction_casated is cleared before the label changes, and clearDatas
                    // below clears it again along with the other lists.
                    listFuction_casated.clear();
                    textView_Level_Value.setText(level_data.getValue());
                    selected_Level = level_data.getKey() + "";
                    clearDatas();

                    String level_Id = spcl_universalFunctions.getEncryptedID(selected_Level);

                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + level_Id, this);
                }

                break;
            case 102:

                // The filter arrays of the chosen functions are merged without duplicates, e.g.
                // [2, 5] and [5, 8] give [2, 5, 8]; those keys decide which projects, or for
                // Corporate and Region levels which regions, stay on offer.
                if (data.getSerializableExtra("fuction_list") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> arrayList = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");
                    ArrayList<Integer> fun_Integer = new ArrayList<>();
                    for (int i = 0; i < arrayList.size(); i++) {
                        for (int j = 0; j < arrayList.get(i).getFilterArray().size(); j++) {
                            if (!fun_Integer.contains(arrayList.get(i).getFilterArray().get(j))) {
                                fun_Integer.add(arrayList.get(i).getFilterArray().get(j));
                            }
                        }

                    }
                    // Corporate and Region levels have no project step: the cascades are cleared,
                    // the project row hidden, and onFlowCheck narrows the regions directly by the
                    // function keys.
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        listCascading_Project.clear();
                        listCascading_Region.clear();
                        listCascading_Vertical.clear();
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                        onFlowCheck(fun_Integer);
                    } else if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
                        listCascading_Project.clear();
                        listCascading_Region.clear();
                        listCascading_Vertical.clear();
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                        onFlowCheck(fun_Integer);
                    } else {
                        // Other levels offer only projects whose key is in the merged filter.
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);
                        listCascading_Project.clear();

                        for (int i = 0; i < fun_Integer.size(); i++) {
                            for (int j = 0; j < list_Project.size(); j++) {
                                if (fun_Integer.get(i) == list_Project.get(j).getKey()) {
                                    listCascading_Project.add(list_Project.get(j));
                                }

                            }
                        }
                        // A single matching project is auto-selected and its own filter array
                        // narrows the regions through onFlowCheck.
                        if (listCascading_Project.size() == 1) {
                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = listCascading_Project.get(0).getKey() + "";

                            ArrayList<Integer> filterArray = listCascading_Project.get(0).getFilterArray();
                            listCascading_Region.clear();
                            onFlowCheck(filterArray);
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
                    // Function label: one pick shows its value and stores its key; several show a
                    // count and their keys joined by commas.
                    if (arrayList.size() > 0) {
                        if (arrayList.size() == 1) {
                            textView_Fuction_Value.setText(arrayList.get(0).getValue());
                            selected_Function = arrayList.get(0).getKey() + "";
                        } else {
                            textView_Fuction_Value.setText(arrayList.size() + " Selected");
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.size() == i - 1) {
                                    stringBuffer.append(arrayList.get(i).getKey());
                                } else {
                                    stringBuffer.append(arrayList.get(i).getKey() + ",");
                                }
                                selected_Function = stringBuffer.toString();
                            }
                        }
                    }
                }

                break;
            // Projects: keys are joined into selected_Project and their filter arrays merged
            // without duplicates for the region step below.
            case 103:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> arrayList = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> filterArray = new ArrayList<>();
                    StringBuffer stringBuffer = new StringBuffer();

                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.size() == i - 1) {
                            stringBuffer.append(arrayList.get(i).getKey());
                        } else {
                            stringBuffer.append(arrayList.get(i).getKey() + ",");
                        }
                        for (int j = 0; j < arrayList.get(i).getFilterArray().size(); j++) {
                            if (!filterArray.contains(arrayList.get(i).getFilterArray().get(j)))
                                filterArray.add(arrayList.get(i).getFilterArray().get(j));
                        }

                    }
                    if (arrayList.size() == 1) {
                        textView_Project_Value.setText(arrayList.get(0).getValue());
                    } else {
                        textView_Project_Value.setText(arrayList.size() + " Selected");
                    }
                    selected_Project = stringBuffer.toString();

                    // With exactly one region overall it is selected by key outright and the
                    // cascades are left as they are.
                    if (list_Region.size() == 1) {
                        selected_Region = list_Region.get(0).getKey() + "";
                    } else {
                        // Otherwise regions are narrowed by the merged project filter; a single
                        // match is auto-selected and narrows the verticals by its own filter,
                        // unless only one vertical exists, in which case that vertical is
                        // selected.
                        listCascading_Region.clear();
                        for (int i = 0; i < filterArray.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (filterArray.get(i) == list_Region.get(j).getKey() && !listCascading_Region.contains(filterArray.get(i))) {
                                    listCascading_Region.add(list_Region.get(j));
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
                                ArrayList<Integer> filterArray1 = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();

                                for (int i = 0; i < filterArray1.size(); i++) {
                                    for (int j = 0; j < list_Vertical.size(); j++) {
                                        if (filterArray1.get(i) == list_Vertical.get(j).getKey()) {
                                            listCascading_Vertical.add(list_Vertical.get(j));
                                        }
                                    }
                                    // This check runs inside the loop over the region's filter
                                    // keys, so the state after the last key decides the vertical
                                    // selection.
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
                            // No single region match resets region and vertical, keeping a lone
                            // vertical selected.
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
            // Regions: one pick is stored by key, several as joined keys with a count label.
            case 104:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> arrayList = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");

                    ArrayList<Integer> filterArray = new ArrayList<>();
                    if (arrayList.size() == 1) {
                        textView_Region_Value.setText(arrayList.get(0).getValue());
                        selected_Region = arrayList.get(0).getKey() + "";
                    } else {
                        textView_Region_Value.setText(arrayList.size() + " Selected");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (arrayList.size() == i - 1) {
                                stringBuffer.append(arrayList.get(i).getKey());
                            } else {
                                stringBuffer.append(arrayList.get(i).getKey() + ",");
                            }
                        }
                        selected_Region = stringBuffer.toString();
                    }


                    for (int i = 0; i < arrayList.size(); i++) {
                        for (int j = 0; j < arrayList.get(i).getFilterArray().size(); j++) {
                            if (!filterArray.contains(arrayList.get(i).getFilterArray().get(j))) {
                                filterArray.add(arrayList.get(i).getFilterArray().get(j));
                            }
                        }
                    }

                    // Unless exactly one vertical exists, the verticals are narrowed to those in
                    // the merged region filters; one match is auto-selected, otherwise the
                    // vertical is reset to the Select hint.
                    if (list_Vertical.size() != 1) {
                        listCascading_Vertical.clear();
                        for (int i = 0; i < filterArray.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (filterArray.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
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
            // Verticals end the chain, so nothing is narrowed; several picks are stored with a
            // comma after every key, e.g. keys 4 and 9 give "4,9,".
            case 105:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> arrayList = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");

                    if (arrayList.size() == 1) {
                        textView_Vertical_Value.setText(arrayList.get(0).getValue());
                        selected_Vertical = arrayList.get(0).getKey() + "";
                    } else {
                        textView_Vertical_Value.setText(arrayList.size() + " Selected");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < arrayList.size(); i++) {
                            stringBuffer.append(arrayList.get(i).getKey() + ",");
                        }
                        selected_Vertical = stringBuffer.toString();
                    }
                }
                break;
            // Only the group label is updated here; a "Select" extra clears it back to the hint.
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
            default:
                break;
        }
    }

    /**
     * Resets everything under Action By, including the level list and selected level; clearDatas
     * is the same minus those two, for when only the level changes.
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
     * Narrows the lists for levels other than Corporate and Region after assignment details
     * arrive. The project cascade comes from the filter of the only function when there is exactly
     * one, otherwise from the merged filters of all functions, skipping duplicates. Each later
     * step auto-selects and marks checked a list with exactly one entry and passes that entry's
     * filter array down.
     */
    private void onChecKAll() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        if (list_Project.size() > 0) {

            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> arrayList = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < arrayList.size(); i++) {
                    for (int j = 0; j < list_Project.size(); j++) {
                        if (arrayList.get(i) == list_Project.get(j).getKey()) {
                            listCascading_Project.add(list_Project.get(j));
                        }

                    }
                }
            } else {
                listCascading_Project.clear();
                for (int i = 0; i < listFuction_casated.size(); i++) {
                    ArrayList<Integer> filterArray = listFuction_casated.get(i).getFilterArray();
                    for (int j = 0; j < filterArray.size(); j++) {
                        for (int k = 0; k < list_Project.size(); k++) {
                            if (list_Project.get(k).getKey() == filterArray.get(j) && !listCascading_Project.contains(list_Project.get(k))) {
                                listCascading_Project.add(list_Project.get(k));
                            }

                        }

                    }
                }
            }
        }
        // Projects exist, so the project row is shown. Example: one cascaded project whose filter
        // names two of three regions leaves the region unset and offers those two, while verticals
        // are offered in full.
        if (list_Project.size() > 0) {
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);
            if (listCascading_Project.size() == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());

                ArrayList<Integer> filterArray = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = listCascading_Project.get(0).getKey() + "";
                // A lone region is selected and checked; it narrows the verticals by its filter
                // unless there is only one vertical, which is then selected outright.
                if (list_Region.size() > 0) {
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        ArrayList<Integer> filterArry = list_Region.get(0).getFilterArray();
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

                            for (int i = 0; i < filterArry.size(); i++) {
                                for (int j = 0; j < list_Vertical.size(); j++) {
                                    if (filterArry.get(i) == list_Vertical.get(j).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(j));
                                    }
                                }
                            }
                        }
                        listCascading_Region.addAll(list_Region);
                    } else {

                        textView_Region_Value.setText("");
                        textView_Region_Value.setHint("Select");

                        for (int i = 0; i < filterArray.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (filterArray.get(i) == list_Region.get(j).getKey()) {
                                    listCascading_Region.add(list_Region.get(j));
                                }
                            }
                        }
                        int sizess = listCascading_Region.size();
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
                // None or several cascaded projects: project is cleared and regions come from the
                // full list; a single region is auto-selected and narrows the verticals, otherwise
                // all verticals are offered.
                textView_Project_Value.setText("");
                textView_Project_Value.setHint("Select");
                selected_Project = "";

                if (list_Region.size() == 1) {
                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    ArrayList<Integer> filterArray1 = list_Region.get(0).getFilterArray();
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

                        for (int i = 0; i < filterArray1.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (filterArray1.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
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

            // No projects at all: the project row is hidden and regions and verticals follow the
            // same rule as when no single project was chosen.
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);

            if (list_Region.size() == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                ArrayList<Integer> filterArray = list_Region.get(0).getFilterArray();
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

                    for (int i = 0; i < filterArray.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filterArray.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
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
     * Narrows regions, and through a single region the verticals, by the given filter keys from
     * functions or a project. With exactly one region overall it becomes the whole cascade without
     * touching the region label or selection.
     */
    private void onFlowCheck(ArrayList<Integer> filterArray) {
        if (list_Region.size() == 1) {
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);
        } else {

            // Otherwise regions whose key is in the filter are offered; one match is auto-selected
            // and, unless there is only one vertical, narrows the verticals by its own filter.
            listCascading_Region.clear();
            for (int i = 0; i < filterArray.size(); i++) {
                for (int j = 0; j < list_Region.size(); j++) {
                    if (filterArray.get(i) == list_Region.get(j).getKey() && !listCascading_Region.contains(filterArray.get(i))) {
                        listCascading_Region.add(list_Region.get(j));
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
                    ArrayList<Integer> filterArray1 = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();

                    for (int i = 0; i < filterArray1.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filterArray1.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                        // This check sits inside the loop over filter keys, so the state after the
                        // last key decides the vertical selection.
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
                // No single region match clears region and vertical, keeping a lone vertical
                // selected.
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
     * Receives the assignment details requested by the level result and getLevelListAPI. The user
     * id and email come from the model, so UserId is only known once this arrives.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel d_model) {
        UserId = d_model.getUser_Id();
        textView_Email_Value.setText(d_model.getEmailId());
        // clearDatas runs before the addAll calls so lists from an earlier level do not
        // accumulate; the level list and selected level survive.
        clearDatas();
        listFuction.addAll(d_model.getListFunctionn());
        listFuction_casated.addAll(d_model.getListFunctionn());
        list_Project.addAll(d_model.getList_Projectn());
        list_Region.addAll(d_model.getList_Regionn());
        list_Vertical.addAll(d_model.getList_Verticaln());
        // A lone function is auto-selected and checked; several leave the Select hint for the user
        // to choose.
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
        // Corporate and Region levels skip projects via onCheckRegionValidation, and all other
        // levels go through onChecKAll.
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
            listCascading_Project.clear();
            listCascading_Region.clear();
            listCascading_Vertical.clear();
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            onCheckRegionValidation();
        } else if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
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
     * Region step for levels without projects. Regions are narrowed by the filter of the only
     * function when exactly one function exists, and offered in full when none exists.
     */
    private void onCheckRegionValidation() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();

        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> filterArray = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < filterArray.size(); i++) {
                    for (int j = 0; j < list_Region.size(); j++) {
                        if (filterArray.get(i) == list_Region.get(j).getKey()) {
                            listCascading_Region.add(list_Region.get(j));
                        }
                    }
                }

            }
        } else {
            listCascading_Region.addAll(list_Region);
        }

        // A single resulting region is auto-selected and narrows the verticals as onFlowCheck
        // does; several reset region and vertical, keeping a lone vertical.
        if (listCascading_Region.size() > 0) {
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = listCascading_Region.get(0).getKey() + "";


                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    ArrayList<Integer> filterArray1 = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();

                    for (int i = 0; i < filterArray1.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filterArray1.get(i) == list_Vertical.get(j).getKey()) {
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
            // An empty region cascade resets only the region label; the vertical is left as it
            // was.
            textView_Region_Value.setText("");
            textView_Region_Value.setHint("Select");
        }
    }

    /**
     * Reformats a yyyy-MM-dd'T'HH:mm timestamp to dd/MM/yyyy so it can be compared with picker
     * dates; returns null when parsing fails. SimpleDateFormat.parse(String) ignores trailing
     * text, so a timestamp that also carries seconds still parses.
     */
    private String formateedDate(String date) {
        String outputDateString = null;
        try {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy");
            Date date1 = simpleDateFormat1.parse(date);
            System.out.println(date1);

            System.out.println("Date Format :" + simpleDateFormat2.format(date1));
            outputDateString = simpleDateFormat2.format(date1);
            return outputDateString;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDateString;
    }

    /*Returns whether the given dd/MM/yyyy date lies after the current time*/
    private boolean isDateGreater(String compaardate) {
        // The date parses to its midnight, so a complete-by date of today is not later than now
        // and returns false; a later date returns true, and an unparseable one false.
        boolean flag = false;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar2 = Calendar.getInstance();
        Date testDate = null;
        try {
            testDate = sdf.parse(compaardate);
            if (testDate.getTime() > calendar2.getTimeInMillis()) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return flag;
    }

    /*Returns whether the given dd/MM/yyyy date lies before the target date*/
    public boolean isDateGPdate(String compaardate, Date targat_date) {
        // A date strictly earlier than targat_date returns true; the same instant or later, or an
        // unparseable string, returns false.
        boolean flag = false;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar2 = Calendar.getInstance();
        Date testDate = null;
        try {
            testDate = sdf.parse(compaardate);
            if (testDate.getTime() < targat_date.getTime()) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return flag;
    }

    /* compaare for day diffrence*/
    private long dayDifference(String CreatedDate) {
        try {

            //Diffrence between 2 days
            Calendar calendar9 = Calendar.getInstance();
            Date d1 = null;
            Date cd1 = null;
            // The created timestamp is cut to the start of its day by formatting to yyyy-MM-dd and
            // parsing again, so only calendar days count.
            d1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm").parse(CreatedDate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            cd1 = sdf.parse(sdf.format(d1));
            long diff = calendar9.getTimeInMillis() - cd1.getTime();
            String diffBetween2Dates = "" + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            System.out.println("Diffrence between date " + diffBetween2Dates);

            // The absolute gap to now is divided by 86400000 ms, the length of a day, with integer
            // division: created yesterday at any hour, checked today at noon, gives 1, and created
            // today gives 0.
            long difference = Math.abs(calendar9.getTimeInMillis() - cd1.getTime()) / 86400000;

            System.out.println("Diffrence differenceDates date " + difference);
            return difference;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse failure also returns 0, the same value as a point created today.
        return 0;
    }

    /**
     * Walks the view tree depth-first; enabled follows the argument, but focusable and clickable
     * are set false and key listeners removed on every descendant whatever the argument, so
     * passing true does not restore interaction.
     */
    private void disableAllControls(boolean enable, ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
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
     * True when the created timestamp (yyyy-MM-dd'T'HH:mm) is strictly earlier than the picked one
     * (dd/MM/yyyy'T'HH:mm); false otherwise or on a parse error. Unpadded hour and minute such as
     * "T7:5" are accepted by SimpleDateFormat.
     */
    private boolean isTimeGreater(String compaardate, String todate) {
        boolean flag = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy'T'HH:mm");
        Calendar calendar2 = Calendar.getInstance();
        try {
            Date testDate1 = sdf.parse(compaardate);
            Date testDate2 = sdf1.parse(todate);
            if (testDate1.getTime() < testDate2.getTime()) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Parses the level response from GetLevelTask: IsSuccessful, Message and Data.Level, each
     * level holding Key, Value and a FilterArray of ints.
     */
    @Override
    public void getLevelListAPI(String methodResponse) {

        try {

            // clearData runs first so lists and selections left from the previous user are gone
            // before the new levels arrive.
            clearData();

            JSONObject jsonObject = new JSONObject(methodResponse);
            final boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            final String serviceMessage = jsonObject.getString("Message");

            if (isSuccessful == true) {

                JSONObject data = jsonObject.getJSONObject("Data");
                JSONArray levelArray = data.getJSONArray("Level");

                for (int i = 0; i < levelArray.length(); i++) {

                    JSONObject levelObj = levelArray.getJSONObject(i);

                    ArrayList<Integer> filterArray = new ArrayList<>();
                    Level_Data level_data = new Level_Data();

                    level_data.setKey(levelObj.getInt("Key"));
                    level_data.setValue(levelObj.getString("Value"));

                    JSONArray filterArr = levelObj.getJSONArray("FilterArray");

                    for (int j = 0; j < filterArr.length(); j++) {
                        filterArray.add(filterArr.getInt(j));
                    }

                    level_data.setFiler_Id(filterArray);

                    listLevelon.add(level_data);

                    listLevelon.get(0).getFiler_Id();
                    // After each level is added, the first level is selected and shown, and its
                    // encrypted key is joined to IncripteUserId for an assignment details request
                    // answered in responseAssigment.
                    selected_Level = listLevelon.get(0).getKey() + "";
                    textView_Level_Value.setText(listLevelon.get(0).getValue());
                    String level_Id = spcl_universalFunctions.getEncryptedID(listLevelon.get(0).getKey() + "");
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + level_Id, this);
                }
            } else {
                // On failure, only a message that checkForTokenInvalid recognises is acted on: it
                // is toasted and the user is logged out.
                if (spcl_universalFunctions.checkForTokenInvalid(serviceMessage)) {
                    new GlobalToast().showToastMessage(getActivity(), serviceMessage);
                    spcl_universalFunctions.logout(getActivity());
                }

            }

        } catch (Exception e) {
        }
    }

    /**
     * Clears the lists and selections under the level while keeping listLevelon and
     * selected_Level, so the level picker still works after a level change.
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


    /******
     * Sets selected theme colors *
     ******/
    public void applyTheme(String colorCode) {
        // Tints the toolbar, labels and radio buttons with colorCode; each Color.parseColor call
        // throws on a malformed code.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorCode);

        //ToolBar
        img_Done.setColorFilter(Color.parseColor(colorCode));
        img_Back.setColorFilter(Color.parseColor(colorCode));
        textView_Title.setTextColor(Color.parseColor(colorCode));
        txt_next.setTextColor(Color.parseColor(colorCode));

        txtview_Lable_Spacl_Extenal.setTextColor(Color.parseColor(colorCode));
        /*Icon tint color for the calendar icon*/

        DrawableCompat.setTint(DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null)),
                Color.parseColor(Constants.COLOR_HASH_CODE));

        // Compound drawable tint lists need API 23 (M), hence the version checks; on older devices
        // the date and time icons are not tinted by these calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        }
        /*Icon tint color for the clock icon*/
        DrawableCompat.setTint(DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.clock_icon, null)),
                Color.parseColor(Constants.COLOR_HASH_CODE));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.textview_Time.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        }
        // The three action radios and the user/external radios share the theme colour for their
        // button tint.
        rd_Forwaord.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        rd_Resolution.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        rd_Wrongly.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        radio_btn_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));

    }
}

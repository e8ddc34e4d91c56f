/*
 * Shows a read-only closure screen for a meeting action point. It displays one of three actions
 * (resolve, forward or wrongly assigned) with its saved details, and the inputs are disabled. The
 * fragment arguments drive it: "CheckData" holds the point and "Data" holds an earlier closure
 * draft. onDataCheck and then onScreenShown choose which section and radio are shown, and they
 * record that choice in PageShow. The forward section keeps a Level, Function, Project, Region,
 * Vertical cascade in paired full and filtered lists, which are refilled from dropdown results in
 * onActivityResult and from two network callbacks. Validation builds an Update_Issue_Point_Closure
 * and swaps in the attachment fragment.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_ReadOnly_issue_Attachment_Fragment;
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
 * Implements the listener for the action radio group and the click listener for every tappable
 * view. It also implements two callbacks: responseAssigment receives assignment details for a user
 * and level, and getLevelListAPI receives the raw level-list response.
 */
public class MPOS_Update_ReadOnlyPointCloser extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList {
    ImageView img_Back;
    private RadioGroup radio_Point;
    /**
     * Containers of the three action sections. onCheckedChanged shows one of them and hides the
     * other two, and the PageShow switch in onScreenShown does the same for cases 1 to 3.
     */
    private View layout_resolution_info, issue_forward, layout_issue_wrongly_assing;
    private TextView txtview_label_Function, txview_label_region, txtview_Label_Vertical, textView_Project_Value, textView_Level_Value, textView_Fuction_Value, textView_Vertical_Value, textView_Region_Value;
    private LinearLayout llMain, llMain2;
    /**
     * Resolution text fields. initResolution disables all four, so they only display saved text,
     * and gives each a scrolling movement method so long saved text can still be scrolled.
     */
    private EditText edittext_ImmediateCorrection, edittext_RootCause, edittext_CorrectiveAction, edittext_Resolution_Notes;
    private TextView textView_Inspection_Start_Date_Value, textview_Time;

    /**
     * Labels paired with the corrective-answer fields. They are hidden together with their edit
     * texts and the view1 to view3 dividers unless the point is an IMSAudit audit.
     */
    private TextView ImmediateCorrection, RootCause, CorrectiveAction;
    private TextView ResolutionNote, Resoultiondate;
    private TextView textView_Title;
    private View view1, view2, view3;


    private EditText edittext_Reason_Forword;
    private TextView txt_lable_Reason, txt_lable_Action_By, txtview_action_by_group;
    private TextView textView_Action_By_Value, textView_Email_Value, txtview_project_Function;

    private EditText edittext_Reason_WronglyAssing;
    private TextView txt_lable_Reason_Wrong;
    private TextView textView_Action_Group_Value;
    private LinearLayout spclGroup, ll_spclUser;
    private RadioButton rd_Forwaord, rd_Resolution, rd_Wrongly, radio_btn_SpclUser, radio_btn_External;
    private boolean UpdateReadOnly;
    private RadioGroup radioGroup;
    private RelativeLayout rl_project, imageView_Next, rlTop;
    private TextView txtview_Lable_Spacl_Extenal, txtview_label_Level, txtview_label_date_time, txtview_label_resolution_notes;
    /**
     * Levels for the chosen Action By user. getLevelListAPI fills this list, or onDataShow
     * restores it from a saved closure. The Level dropdown opens only when the list has entries.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();

    private String colorTheme;
    /**
     * Each dimension has a full list, as returned for the Action By user and level, and a
     * cascading list holding the subset allowed by the parent selection's FilterArray keys. The
     * dropdowns show the cascading lists, and the cascade steps always filter from the full lists.
     * listFuction_casated starts as a copy of the functions, because nothing sits above them.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>(), listFuction_casated = new ArrayList<>(), list_Project = new ArrayList<>(), listCascading_Project = new ArrayList<>(), list_Region = new ArrayList<>(), listCascading_Region = new ArrayList<>(), list_Vertical = new ArrayList<>(), listCascading_Vertical = new ArrayList<>();
    /**
     * Encrypted form of the Action By user id. It is the first path segment of assignment-details
     * requests, which are sent as the encrypted user id, a slash, and the encrypted level id.
     */
    private String IncripteUserId;
    /**
     * Plain Action By user id, taken from a restored draft or from responseAssigment. A non-empty
     * value is the first forward-validation check, and the value is copied into setActionBy.
     */
    private String UserId;
    /**
     * Selected keys per dimension, stored as text: one key such as "12", or several joined by
     * commas. An empty string means nothing is chosen. Forward validation rejects that for every
     * dimension, except that the project may be empty at Corporate and Region levels.
     */
    private String selected_Level, selected_Function, selected_Project, selected_Region, selected_Vertical;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView img_Done, img_DoneIcon;
    /**
     * Section to restore. The value 1 means resolution, 2 forward and 3 wrongly assigned;
     * onDataCheck sets these from the draft. The value 4 marks an already resolved point and is
     * set by onScreenShown. With 0 the switch in onScreenShown leaves the radio state unchanged.
     */
    private int PageShow = 0;
    private Bundle bundle;
    /**
     * A dd/MM/yyyy formatter built in onCreateView. The date listener parses the picked date with
     * it, so the formatter must exist before any date is picked.
     */
    private SimpleDateFormat simpleDateFormat;
    //Target Date
    private Calendar calendarTargetDate;
    private Date dateTarget, dateToday;
    private String strTodayDate;
    /**
     * Month of the last picked date, counted from 1, while DatePicker reports months from 0. Month
     * index 2 is stored here as 3.
     */
    private int level_FId, startMonth;
    // date
    private String strEndDate, StartDateVal, strSelectedDate, selectedTimef;
    /**
     * The point being closed, read from the "CheckData" argument in onScreenShown. init calls
     * onScreenShown after onDataCheck. The date and time pickers read the point's created and
     * complete-by dates, and onNextScreenCall copies its ids, so both need it non-null.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Created first because init and applyTheme both use it, for mandatory asterisks, id
        // encryption and theme colours.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        Log.d("enterInClosure", "enterInClosure");

        // A colour string that applyTheme passes to Color.parseColor. It must be in a form that
        // method accepts, otherwise applyTheme throws IllegalArgumentException while the view is
        // being built.
        colorTheme = spcl_universalFunctions.globalTheme();

        // Inflated without a parent, so no layout params from the container are applied to the
        // root view.
        View v = inflater.inflate(R.layout.fragment_update__read_only_point_closer, null);

        imageView_Next = v.findViewById(R.id.imageView_Next);
        img_Back = v.findViewById(R.id.img_Back);

        // Next leads to onCheckvalidation through the shared onClick, and Back goes to the
        // activity's back handling.
        imageView_Next.setOnClickListener(this);

        img_Back.setOnClickListener(this);

        UpdateReadOnly = new Bundle().getBoolean("UpdateReadOnly");

        // init must run after the two lookups above and before applyTheme. applyTheme tints
        // img_Done, textView_Title, the radios and the date and time labels, and init is what
        // finds those views.
        init(v);

        // Starts at the current moment. The date picker opens on this calendar and the date
        // listener writes the picked day back into it, so a later opening starts from the last
        // pick.
        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        strEndDate = simpleDateFormat.format(calendarTargetDate.getTime());

        // The opaque background and a click listener with an empty body make the root consume
        // taps. Touches therefore do not fall through to views of a screen underneath in the same
        // container.
        v.setBackgroundColor(Color.WHITE);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The top bar takes the themed image first; applyTheme then recolours the icons and the
        // title against it.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        applyTheme(colorTheme);

        return v;
    }

    //this method is used to initialize variables
    private void init(View v) {
        // Order matters in init. The three section containers and the action radios must be found
        // before the radio listener is registered, because checking radio_Resolution right after
        // registration fires onCheckedChanged, which sets the visibility of those containers.
        rlTop = v.findViewById(R.id.rlTop);
        llMain = v.findViewById(R.id.llMain);
        img_Done = v.findViewById(R.id.img_Done);

        radio_Point = v.findViewById(R.id.radio_Point);
        rd_Forwaord = v.findViewById(R.id.radio_Forward);
        rd_Resolution = v.findViewById(R.id.radio_Resolution);
        rd_Wrongly = v.findViewById(R.id.radio_Wrongly_Assigned);
        radio_btn_SpclUser = v.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_External = v.findViewById(R.id.radio_btn_External);

        layout_resolution_info = v.findViewById(R.id.layout_resolution_info);
        issue_forward = v.findViewById(R.id.layout_issue_forward);
        layout_issue_wrongly_assing = v.findViewById(R.id.layout_issue_wrongly_assing);
        img_DoneIcon = v.findViewById(R.id.img_DoneIcon);
        textView_Title = v.findViewById(R.id.textView_Title);

        Log.d("getUpdateReadOnly", String.valueOf(UpdateReadOnly));
        Log.d("condition flag", String.valueOf(CheckBoxAvailability.flag));
        if (CheckBoxAvailability.flag == true) {
            Log.d("condition flag", "if");

            // Disabling the radios only blocks user taps. The radio_Point.check calls below and in
            // the data methods still switch the selection and the sections from code.
            rd_Forwaord.setClickable(false);
            rd_Forwaord.setEnabled(false);
            rd_Resolution.setClickable(false);
            rd_Resolution.setEnabled(false);
            rd_Wrongly.setClickable(false);
            rd_Wrongly.setEnabled(false);

            layout_resolution_info.setClickable(false);
            layout_resolution_info.setEnabled(false);
            // Next is disabled and made not clickable, so a tap cannot reach onCheckvalidation
            // through it. The swipe listener's left swipe calls the validation directly, and the
            // resolved path later also hides Next.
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

        img_Done.setOnClickListener(this);
        img_DoneIcon.setOnClickListener(this);
        // The listener is registered before the check so that Resolution becomes the default
        // visible section. onDataCheck and onScreenShown may check another radio afterwards.
        radio_Point.setOnCheckedChangeListener(this);
        radio_Point.check(R.id.radio_Resolution);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        // These five finder methods must run before onDataCheck and onScreenShown. Those two
        // methods write saved values into views that the finders look up, such as
        // edittext_Reason_WronglyAssing, textView_Level_Value and the resolution fields.
        init_layout_resolution_info(layout_resolution_info);
        init_layout_issue_wrongly_assing(layout_issue_wrongly_assing);
        initResolution(layout_resolution_info);
        intiForword(issue_forward);
        intiwrongly(layout_issue_wrongly_assing);
        // onDataCheck runs first and may set PageShow to 1, 2 or 3. onScreenShown then loads the
        // point, may set PageShow to 4, and applies the switch on PageShow last, so the section
        // chosen there is the one that stays visible.
        onDataCheck();
        onScreenShown();

        // Audit points get a different title. The meeting type is compared ignoring case, while
        // the IMSAudit test below compares exact text.
        if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")) {
            textView_Title.setText("Resolution Information");
        }

        // IMSAudit audits keep the three corrective fields and hide the resolution note and its
        // label. Every other case, including a missing point or missing type names, hides the
        // corrective labels, fields and dividers and keeps the note.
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
    }

    /**
     * Loads the point from the "CheckData" argument. It decides which actions are visible from the
     * point's status and its permission flags, then reapplies the section chosen by PageShow.
     * getArguments is dereferenced directly, so the fragment must be created with arguments.
     */
    private void onScreenShown() {
        bundle = getArguments();
        saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("CheckData");
        UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");

        if (saerch_issue_deatils_point != null) {
            // Unresolved point: every section and action radio is hidden, and then each action the
            // point allows is revealed. The checks run in the order wrongly assigned, forward,
            // resolved, so when several are allowed the last one checked wins. With all three
            // allowed, Resolution ends up selected.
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


                if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null ) {
                    // For IMSAudit points the three corrective answers are copied in from the
                    // point, and those fields plus the date and time labels are greyed.
                    if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")){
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

                // The notes are filled for every resolved point, outside the meeting-type branch.
                // For IMSAudit, init hides the notes field afterwards, so the text is set but not
                // shown.
                edittext_Resolution_Notes.setText(saerch_issue_deatils_point.getResolutionNotes());
                textView_Inspection_Start_Date_Value.setText(saerch_issue_deatils_point.getResolutionDate());
                textview_Time.setText(saerch_issue_deatils_point.getResolutionTime());
                rd_Forwaord.setEnabled(false);
                rd_Resolution.setEnabled(false);
                rd_Wrongly.setEnabled(false);
                imageView_Next.setVisibility(View.GONE);
                PageShow = 4;

            }


            // Restores the section recorded in PageShow. Cases 1 to 3 come from a draft read by
            // onDataCheck, and they override the permission-based choice made above for unresolved
            // points. Case 4 leaves only the Resolution radio visible.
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
     * Walks the view tree depth first. Each child gets the given enabled state and, whatever that
     * argument is, loses focusability, its key listener and clickability. Nested groups are
     * handled by recursion, so the whole subtree below vg is affected.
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
     * Restores a previously entered closure from the "Data" argument into the matching section.
     * Each of the three flags is checked separately; if several are true, the later block's radio
     * and PageShow win, and the wrongly assigned block runs last. A missing draft changes nothing.
     */
    private void onDataCheck() {
        bundle = getArguments();
        Update_Issue_Point_Closure update_issue_point_closure = (Update_Issue_Point_Closure) bundle.getSerializable("Data");
        UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        if (update_issue_point_closure != null) {
            if (update_issue_point_closure.isForwardPoint()) {

                // onDataShow fills the forward fields first, so the labels carry the saved values
                // before the forward section becomes visible.
                onDataShow(update_issue_point_closure);

                radio_Point.check(R.id.radio_Forward);
                layout_resolution_info.setVisibility(View.GONE);
                issue_forward.setVisibility(View.VISIBLE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);

                PageShow = 2;

            }

            // Resolved draft: the notes, date and time are restored. strSelectedDate and
            // selectedTimef are also set, so validation accepts the draft without a date being
            // picked again.
            if (update_issue_point_closure.isResolvedPoint()) {

                layout_resolution_info.setVisibility(View.VISIBLE);
                issue_forward.setVisibility(View.GONE);
                layout_issue_wrongly_assing.setVisibility(View.GONE);

                radio_Point.check(R.id.radio_Resolution);


                edittext_Resolution_Notes.setText(update_issue_point_closure.getResolutionNotes());
                textView_Inspection_Start_Date_Value.setText(update_issue_point_closure.getResolutionDate());
                textview_Time.setText(update_issue_point_closure.getResolutionTime());
                strSelectedDate = update_issue_point_closure.getResolutionDate();
                selectedTimef = update_issue_point_closure.getResolutionTime();

                PageShow = 1;


                // This block reads the field saerch_issue_deatils_point, which is assigned in
                // onScreenShown; init calls that method after this one.
                if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null ) {
                    if (saerch_issue_deatils_point.getMeetingTypeName().equals("Audit") && saerch_issue_deatils_point.getMeetingSubTypeName().equals("IMSAudit")){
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

            // Only the reason is restored for a wrongly assigned draft; the forward fields are
            // left as they were.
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
     * Rebuilds the forward section from a saved closure: the reason and, for an employee draft,
     * the stored lists, the selected ids and the labels. Each dimension follows the same display
     * rule: a single option shows its name, one selected id is looked up by key, and several ids
     * show a count such as "3 Selected".
     */
    private void onDataShow(Update_Issue_Point_Closure update_issue_point_closure) {
        if (update_issue_point_closure != null) {
            if (!TextUtils.isEmpty(update_issue_point_closure.getReason())) {
                edittext_Reason_Forword.setText(update_issue_point_closure.getReason());
            }
            if (update_issue_point_closure.isSPCPLEmployee()) {
                if (update_issue_point_closure.getListLevels() != null) {
                    listLevelon = update_issue_point_closure.getListLevels();
                    String l_Id = update_issue_point_closure.getLevelId();
                    selected_Level = update_issue_point_closure.getLevelId();
                    for (int i = 0; i < listLevelon.size(); i++) {
                        // l_Id must be numeric text, or Integer.parseInt throws
                        // NumberFormatException. A key that is not in the list leaves the level
                        // label unchanged.
                        if (listLevelon.get(i).getKey() == Integer.parseInt(l_Id)) {
                            textView_Level_Value.setText(listLevelon.get(i).getValue());
                            break;
                        }
                    }
                }
                if (update_issue_point_closure.getListFuctions() != null) {
                    listFuction = update_issue_point_closure.getListFuctions();
                    if (update_issue_point_closure.getListFuction_casateds() != null) {
                        listFuction_casated = update_issue_point_closure.getListFuction_casateds();
                    }
                    if (listFuction.size() > 0) {
                        selected_Function = update_issue_point_closure.getFunctionIdsArray();
                        // Example: "4" finds the function with key 4 and shows its name, while
                        // "4,9" splits into two ids and shows "2 Selected". The stored id string
                        // must be non-null whenever the function list has entries.
                        String[] fs_Id = update_issue_point_closure.getFunctionIdsArray().split(",");
                        if (fs_Id.length == 1) {
                            for (int i = 0; i < listFuction.size(); i++) {
                                if (listFuction.get(i).getKey() == Integer.parseInt(fs_Id[0])) {
                                    textView_Fuction_Value.setText(listFuction.get(i).getValue());
                                    break;
                                }
                            }
                        } else {
                            textView_Fuction_Value.setText(String.valueOf(fs_Id.length) + " Selected");
                        }
                    }
                }
                if (update_issue_point_closure.getList_Projects() != null) {
                    list_Project = update_issue_point_closure.getList_Projects();
                    if (update_issue_point_closure.getListCascading_Projects() != null) {
                        listCascading_Project = update_issue_point_closure.getListCascading_Projects();
                    }

                    if (list_Project.size() > 0) {
                        // With only one project available, its name is shown directly, whatever
                        // the stored id string contains.
                        if (list_Project.size() == 1) {
                            textView_Project_Value.setText(list_Project.get(0).getValue());
                            selected_Project = update_issue_point_closure.getProjectIdsArray();
                        } else {
                            selected_Project = update_issue_point_closure.getProjectIdsArray();
                            String[] Pro_Id = update_issue_point_closure.getProjectIdsArray().split(",");
                            if (Pro_Id.length == 1) {
                                for (int i = 0; i < list_Project.size(); i++) {
                                    if (list_Project.get(i).getKey() == Integer.parseInt(Pro_Id[0])) {
                                        textView_Project_Value.setText(list_Project.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Project_Value.setText(String.valueOf(Pro_Id.length) + " Selected");
                            }
                        }

                    } else {
                        // With no projects, Corporate and Region levels hide the project row and
                        // its label. This matches checkProjectVal, which does not require a
                        // project for those levels. The comparison uses the level label set above,
                        // so the level must be restored first.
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
                // Regions follow the same rule as projects, but an empty region list leaves the
                // region row visible whatever the level is.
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
                            String[] Reg_Id = update_issue_point_closure.getRegionIdsArray().split(",");
                            if (Reg_Id.length == 1) {
                                for (int i = 0; i < list_Region.size(); i++) {
                                    if (list_Region.get(i).getKey() == Integer.parseInt(Reg_Id[0])) {
                                        textView_Region_Value.setText(list_Region.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Region_Value.setText(String.valueOf(Reg_Id.length) + " Selected");
                            }
                        }

                    }
                }
                // Verticals follow the same rule. Any label not matched here keeps whatever text
                // the layout gave it.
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
                            String[] ver_Id = update_issue_point_closure.getVerticalIdsArray().split(",");
                            if (ver_Id.length == 1) {
                                for (int i = 0; i < list_Vertical.size(); i++) {
                                    if (list_Vertical.get(i).getKey() == Integer.parseInt(ver_Id[0])) {
                                        textView_Vertical_Value.setText(list_Vertical.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Vertical_Value.setText(String.valueOf(ver_Id.length) + " Selected");
                            }
                        }
                    }
                }
                // Action By is restored only when an id was saved. The encrypted form is computed
                // again here so that later level and assignment requests can use it.
                if (!TextUtils.isEmpty(update_issue_point_closure.getActionBy())) {
                    UserId = update_issue_point_closure.getActionBy();
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(UserId);
                    textView_Action_By_Value.setText(update_issue_point_closure.getActionByName());
                    textView_Email_Value.setText(update_issue_point_closure.getActionByEmail());
                }
            }
        }
    }

    //this method is used to initialize the wrongly assigned section
    private void intiwrongly(View v) {
        edittext_Reason_WronglyAssing = v.findViewById(R.id.edittext_Reason_WronglyAssing);
    }

    //this method is used to initialize Forwad Issue of location
    private void intiForword(View v) {

        ll_spclUser = v.findViewById(R.id.ll_spclUser);
        spclGroup = v.findViewById(R.id.spclGroup);
        radioGroup = v.findViewById(R.id.radioGroup);
        // Switches between the group picker and the single-user block. Only these two ids are
        // handled, so any other checked option, such as the external one, changes nothing here.
        // Forward validation runs only when radio_btn_SpclUser is checked.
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

        edittext_Reason_Forword = v.findViewById(R.id.edittext_Reason_Forword);

        txtview_project_Function = v.findViewById(R.id.txtview_project_Function);
        // setCompulsoryAsterisk rewrites each mandatory label from that label's own current text,
        // so each view lookup must come before its rewrite.
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));
        textView_Project_Value = v.findViewById(R.id.textView_Project_Value);
        rl_project = v.findViewById(R.id.rl_project);
        txtview_Lable_Spacl_Extenal = v.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        txt_lable_Action_By = v.findViewById(R.id.txt_lable_Action_By);
        txtview_label_Level = v.findViewById(R.id.txtview_label_Level);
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
        textView_Action_By_Value = v.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        textView_Level_Value = v.findViewById(R.id.textView_Level_Value);
        textView_Fuction_Value = v.findViewById(R.id.textView_Fuction_Value);
        textView_Email_Value = v.findViewById(R.id.textView_Email_Value);
        textView_Vertical_Value = v.findViewById(R.id.textView_Vertical_Value);
        textView_Region_Value = v.findViewById(R.id.textView_Region_Value);
        textView_Action_Group_Value = v.findViewById(R.id.textView_Action_Group_Value);
        if (CheckBoxAvailability.flag == true) {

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
        // The value views disabled above do not deliver clicks while they stay disabled, so their
        // onClick cases run only if a view is enabled again. textView_Action_Group_Value is not
        // disabled here.
        textView_Action_Group_Value.setOnClickListener(this);
        textView_Level_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Vertical_Value.setOnClickListener(this);
    }

    //this method is used to initialize issue resolution info location
    private void initResolution(View v) {
        ResolutionNote = v.findViewById(R.id.ResolutionNote);
        Resoultiondate =  v.findViewById(R.id.Resoultiondate);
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

        // Mandatory markers are applied to all five labels, including the corrective ones that
        // init may hide later for non-IMSAudit points.
        ResolutionNote.setText(spcl_universalFunctions.setCompulsoryAsterisk(ResolutionNote.getText().toString()));
        ImmediateCorrection.setText(spcl_universalFunctions.setCompulsoryAsterisk(ImmediateCorrection.getText().toString()));
        RootCause.setText(spcl_universalFunctions.setCompulsoryAsterisk(RootCause.getText().toString()));
        CorrectiveAction.setText(spcl_universalFunctions.setCompulsoryAsterisk(CorrectiveAction.getText().toString()));
        Resoultiondate.setText(spcl_universalFunctions.setCompulsoryAsterisk(Resoultiondate.getText().toString()));

        // The scrolling movement method lets long read-only text scroll inside each fixed-size
        // field even though the field is disabled.
        edittext_ImmediateCorrection.setMovementMethod(new ScrollingMovementMethod());
        edittext_RootCause.setMovementMethod(new ScrollingMovementMethod());
        edittext_CorrectiveAction.setMovementMethod(new ScrollingMovementMethod());
        edittext_Resolution_Notes.setMovementMethod(new ScrollingMovementMethod());

        textView_Inspection_Start_Date_Value = v.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textview_Time = v.findViewById(R.id.textview_Time);

        // All resolution inputs are disabled, so the date and time click listeners below fire only
        // if those labels are enabled again.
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
     * Opens a 24-hour time picker only after a date has been picked on this screen, because only
     * the date listener sets StartDateVal. Without a date it shows a toast, unless
     * CheckBoxAvailability.flag is set.
     */
    private void onTimePick() {
        if (!TextUtils.isEmpty(StartDateVal)) {
            final Calendar c = Calendar.getInstance();
            // The starting hour and minute are cut by position from the "hh:mm a" text: characters
            // 0 to 1 and 3 to 4.
            SimpleDateFormat timer = new SimpleDateFormat("hh:mm a");
            String a = timer.format(c.getTime());
            Log.e("time", "time " + timer.format(c.getTime()));

            Calendar.getInstance();
            String s = a.substring(0, 2);
            String m = a.substring(3, 5);
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {


                    // Pads the hour and minute to two digits each: hour 9 and minute 5 become
                    // "09:05", which goes to the label and to selectedTimef.
                    String timeset;
                    String minetse;
                    if (hourOfDay < 10)
                        timeset = "0" + hourOfDay;
                    else
                        timeset = "" + hourOfDay;
                    if (minute < 10)
                        minetse = "0" + minute;
                    else
                        minetse = "" + minute;

                    String timeSet = timeset + ":" + minetse;


                    // formateedDate turns the created date into dd/MM/yyyy so it can be compared
                    // with strSelectedDate, the date picked on this screen.
                    if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(strSelectedDate)) {
                        if (isTimeGreater(saerch_issue_deatils_point.getCreatedDate(), strSelectedDate + "T" + hourOfDay + ":" + minute)) {
                            textview_Time.setText(timeSet);
                            selectedTimef = timeSet;
                        } else {
                            textview_Time.setText(timeSet);
                            selectedTimef = timeSet;
                        }
                    } else {
                        textview_Time.setText(timeSet);
                        selectedTimef = timeSet;

                    }
                }
            }, Integer.parseInt(s), Integer.parseInt(m), true);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        } else {
            if (!CheckBoxAvailability.flag) {
                new GlobalToast().showToastMessage(getActivity(), "Please Select Date ");
            }
        }
    }

    /**
     * Receives the picked date. Months arrive counted from 0 and are shifted before formatting.
     * Example: day 5, month index 2 and year y give "05/03/y", which goes to the label,
     * strSelectedDate and StartDateVal; StartDateVal unlocks the time picker. The calendar is
     * updated so the next dialog opens on this day.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            startMonth = monthOfYear + 1;
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, monthOfYear);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String a,b;
            if (dayOfMonth < 10)
                a = "0"+dayOfMonth;
            else
                a = ""+dayOfMonth;

            if (startMonth < 10)
                b = "0"+startMonth;
            else
                b = ""+startMonth;

            strSelectedDate = (a+"/"+b+"/"+year);

            // If parsing fails, only a stack trace is printed and dateTarget keeps its earlier
            // value. The label and the selected date are still set.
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
     * Opens a date picker limited to a short window. The upper bound is always now plus one hour
     * (3600000 ms), and the lower bound depends on how old the point is.
     */
    private void onDatePicker(){
        SimpleDateFormat SDF = new SimpleDateFormat("dd/MM/yyyy");

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH), calendarTargetDate.get(Calendar.DAY_OF_MONTH));
        final Calendar calendarpointcompletedate = Calendar.getInstance();

        // Created today: the minimum is now. Otherwise, let d be the dayDifference from the
        // created day to now. If the complete-by date (dd/MM/yyyy) is after now and d is below 5,
        // the minimum is d days back. If that date has passed and d is 1 to 4, it is also d days
        // back. Every other case goes 4 days back. Example: a point created two days ago gets a
        // minimum two days before now.
        if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(SDF.format(calendarpointcompletedate.getTime()))) {
            calendarpointcompletedate.add(Calendar.DAY_OF_MONTH, 0);
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);
        } else {
            if (isDateGreater(saerch_issue_deatils_point.getCompleteByDate())) {
                if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5) {
                    calendarpointcompletedate.add(Calendar.DAY_OF_MONTH, -(int) dayDifference(saerch_issue_deatils_point.getCreatedDate()));

                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);

                } else {
                    calendarpointcompletedate.add(Calendar.DAY_OF_MONTH, -4);
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);

                }
            } else {
                if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5 && dayDifference(saerch_issue_deatils_point.getCreatedDate()) > 0) {
                    calendarpointcompletedate.add(Calendar.DAY_OF_MONTH, -(int) dayDifference(saerch_issue_deatils_point.getCreatedDate()));
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);

                } else {
                    calendarpointcompletedate.add(Calendar.DAY_OF_MONTH, -4);
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);
                }
            }

        }
        // The minimum is the computed moment minus 10 ms. The maximum was already set to now plus
        // one hour in every branch above.
        dialog.getDatePicker().setMinDate(calendarpointcompletedate.getTimeInMillis() - 10);


        dialog.show();
    }

    /**
     * Adds the mandatory marker to the wrongly-assigned reason label.
     */
    private void init_layout_issue_wrongly_assing(View v) {

        txt_lable_Reason_Wrong = v.findViewById(R.id.txt_lable_Reason_Wrong);
        txt_lable_Reason_Wrong.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Reason_Wrong.getText().toString()));
    }

    /**
     * Adds mandatory markers to the resolution date-time and notes labels. It is called before
     * initResolution, which marks the other resolution labels.
     */
    private void init_layout_resolution_info(View v) {
        txtview_label_resolution_notes = v.findViewById(R.id.txtview_label_resolution_notes);
        txtview_label_date_time = v.findViewById(R.id.txtview_label_date_time);
        txtview_label_date_time.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_date_time.getText().toString()));
        txtview_label_resolution_notes.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_resolution_notes.getText().toString()));
    }

    /**
     * Shows the section for the checked action radio and hides the other two. Ids outside the
     * three action radios are ignored. The radio_Point.check calls in init, onDataCheck and
     * onScreenShown also land here.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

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

        // Dispatches taps by view id. The dropdown cases open a DialogFragment with this fragment
        // as target and a request code, and the choice comes back through onActivityResult under
        // that code.
        switch (v.getId()) {

            case R.id.imageView_Next:

                onCheckvalidation();

                break;

            case R.id.img_Back:
                // Back defers to the activity's back handling. The done icon pops the parent
                // fragment manager's back stack instead.
                getActivity().onBackPressed();
                break;
            case R.id.img_DoneIcon:
                getParentFragmentManager().popBackStack();
                break;

            case R.id.textView_Action_By_Value:
                // The Action By and group pickers need a connection, checked with checkConnection;
                // without one, a no-internet toast is shown and no dialog opens.
                if (checkConnection(getActivity())) {
                    ActionByUserList cddataList = new ActionByUserList();
                    cddataList.setTargetFragment(this, Constants.ACTION_BY_KEY);
                    cddataList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    cddataList.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));

                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }

                break;


            case R.id.textView_Action_Group_Value:

                if (checkConnection(getActivity())) {
                    ActionUserListDropdown cddataList = new ActionUserListDropdown();
                    cddataList.setTargetFragment(this, 909);
                    cddataList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    cddataList.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));

                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;

            case R.id.textView_Fuction_Value:
                // Before the dialog opens, the check flags in the filtered list are rebuilt from
                // selected_Function so it shows the current selection. Example: "3,7" checks the
                // entries with keys 3 and 7 and unchecks the rest, and an empty value clears all.
                // Every id must be numeric text or Integer.parseInt throws. An empty filtered list
                // opens nothing.
                if (listFuction_casated.size() > 0) {

                    if (!TextUtils.isEmpty(selected_Function)) {
                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                        if (selected_Function.contains(",")) {
                            String[] f_Id = selected_Function.split(",");

                            for (int i = 0; i < f_Id.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(f_Id[i]) == listFuction_casated.get(j).getKey()) {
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
                    Bundle bundle = new Bundle();
                    // The dialog receives the filtered functions with doShowCheckbox set to false.
                    // Request code 102 routes the result to the function case of onActivityResult.
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Fuction", listFuction_casated);
                    FunctionListDropdown cddataList = new FunctionListDropdown();
                    cddataList.setArguments(bundle);
                    cddataList.setTargetFragment(this, 102);
                    cddataList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    cddataList.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;

            case R.id.textView_Level_Value:
                // Opens only when levels are loaded. Otherwise a toast asks for Action By, because
                // levels come from the Action By selection.
                if (listLevelon.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Level", listLevelon);
                    LevelListDropdown cddataList = new LevelListDropdown();
                    cddataList.setArguments(bundle);
                    cddataList.setTargetFragment(this, Constants.REGION_KEY);
                    cddataList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    cddataList.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Action By is mandatory field.");
                }
                break;

            case R.id.textView_Project_Value:
                // Projects use the same flag rebuild as functions, but from selected_Project and
                // the filtered projects, and they return under request code 103.
                if (listCascading_Project.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Project)) {
                        for (int i = 0; i < listCascading_Project.size(); i++) {
                            listCascading_Project.get(i).setCheck(false);
                        }
                        if (selected_Project.contains(",")) {
                            String[] fs_Id = selected_Project.split(",");
                            for (int i = 0; i < fs_Id.length; i++) {
                                for (int j = 0; j < listCascading_Project.size(); j++) {
                                    if (Integer.parseInt(fs_Id[i]) == listCascading_Project.get(j).getKey()) {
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
                    List_Assigment_Deatils cddataList = new List_Assigment_Deatils();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Project);
                    cddataList.setArguments(bundle);
                    cddataList.setTargetFragment(this, 103);
                    cddataList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    cddataList.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));

                }
                break;

            case R.id.textView_Region_Value:
                // Regions repeat the rebuild from selected_Region and return under code 104.
                if (listCascading_Region.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Region)) {
                        for (int i = 0; i < listCascading_Region.size(); i++) {
                            listCascading_Region.get(i).setCheck(false);
                        }
                        if (selected_Region.contains(",")) {
                            String[] fs_Id = selected_Region.split(",");
                            for (int i = 0; i < fs_Id.length; i++) {
                                for (int j = 0; j < listCascading_Region.size(); j++) {
                                    if (Integer.parseInt(fs_Id[i]) == listCascading_Region.get(j).getKey()) {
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
                    List_Assigment_Region cddataList = new List_Assigment_Region();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Region);
                    cddataList.setArguments(bundle);
                    cddataList.setTargetFragment(this, 104);
                    cddataList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    cddataList.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));

                }
                break;

            case R.id.textView_Vertical_Value:
                // Verticals repeat the rebuild from selected_Vertical and return under code 105.
                if (listCascading_Vertical.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Vertical)) {
                        for (int i = 0; i < listCascading_Vertical.size(); i++) {
                            listCascading_Vertical.get(i).setCheck(false);
                        }
                        if (selected_Vertical.contains(",")) {
                            String[] fs_Id = selected_Vertical.split(",");
                            for (int i = 0; i < fs_Id.length; i++) {
                                for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                    if (Integer.parseInt(fs_Id[i]) == listCascading_Vertical.get(j).getKey()) {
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
                    List_Assigment_Vertical cddataList = new List_Assigment_Vertical();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", listCascading_Vertical);
                    cddataList.setArguments(bundle);
                    cddataList.setTargetFragment(this, 105);
                    cddataList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    cddataList.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));

                }
                break;

        }

    }

    /**
     * Builds an Update_Issue_Point_Closure for the checked action. If its fields pass, it calls
     * request_Update on it and moves to the attachment screen. The three action checks are
     * separate ifs, but only one radio is checked at a time, so at most one block proceeds. Each
     * failure shows one toast for the first missing field.
     */
    private void onCheckvalidation() {
        Update_Issue_Point_Closure updateIssuePointClosure = new Update_Issue_Point_Closure();
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Resolution) {
            // Resolution needs non-empty notes and a selected date. The time is copied as it is
            // and may still be unset.
            if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                if (!TextUtils.isEmpty(strSelectedDate)) {

                    updateIssuePointClosure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                    updateIssuePointClosure.setResolutionDate(strSelectedDate);
                    updateIssuePointClosure.setResolutionTime(selectedTimef);
                    updateIssuePointClosure.setResolvedPoint(true);

                    updateIssuePointClosure.request_Update(updateIssuePointClosure);
                    onNextScreenCall(updateIssuePointClosure);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), " Please Enter Reason ");
            }
        }
        if (radio_Point.getCheckedRadioButtonId() == R.id.radio_Forward) {
            // Only the radio_btn_SpclUser option is validated, so with any other option checked a
            // forward does nothing and shows no message. The checks run in the order Action By,
            // function, project (through checkProjectVal), region, vertical, reason.
            if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
                if (!TextUtils.isEmpty(UserId)) {
                    if (!TextUtils.isEmpty(selected_Function)) {
                        if (checkProjectVal()) {
                            if (!TextUtils.isEmpty(selected_Region)) {
                                if (!TextUtils.isEmpty(selected_Vertical)) {
                                    if (!TextUtils.isEmpty(edittext_Reason_Forword.getText().toString())) {

                                        updateIssuePointClosure.setReason(edittext_Reason_Forword.getText().toString());
                                        updateIssuePointClosure.setForwardPoint(true);

                                        updateIssuePointClosure.setSPCPLEmployee(true);

                                        updateIssuePointClosure.setActionBy(UserId);
                                        updateIssuePointClosure.setActionByEmail(textView_Email_Value.getText().toString());
                                        updateIssuePointClosure.setActionByName(textView_Action_By_Value.getText().toString());

                                        updateIssuePointClosure.setLevelId(selected_Level);
                                        updateIssuePointClosure.setFunctionIdsArray(selected_Function);
                                        updateIssuePointClosure.setProjectIdsArray(selected_Project);
                                        updateIssuePointClosure.setRegionIdsArray(selected_Region);
                                        updateIssuePointClosure.setVerticalIdsArray(selected_Vertical);

                                        // The full and filtered lists travel with the closure, so
                                        // onDataShow can rebuild the labels and dropdowns when
                                        // this draft comes back as the "Data" argument.
                                        updateIssuePointClosure.setList_Verticals(list_Vertical);
                                        updateIssuePointClosure.setListCascading_Verticals(listCascading_Vertical);
                                        updateIssuePointClosure.setList_Regions(list_Region);
                                        updateIssuePointClosure.setListCascading_Regions(listCascading_Region);
                                        updateIssuePointClosure.setList_Projects(list_Project);
                                        updateIssuePointClosure.setListCascading_Projects(listCascading_Project);
                                        updateIssuePointClosure.setListFuctions(listFuction);
                                        updateIssuePointClosure.setListFuction_casateds(listFuction_casated);
                                        updateIssuePointClosure.setListLevels(listLevelon);

                                        updateIssuePointClosure.request_Update(updateIssuePointClosure);
                                        onNextScreenCall(updateIssuePointClosure);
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
            // Wrongly assigned needs only a non-empty reason.
            if (!TextUtils.isEmpty(edittext_Reason_WronglyAssing.getText().toString())) {
                updateIssuePointClosure.setReason(edittext_Reason_WronglyAssing.getText().toString());
                updateIssuePointClosure.setWronglyAssignedPoint(true);

                updateIssuePointClosure.request_Update(updateIssuePointClosure);
                onNextScreenCall(updateIssuePointClosure);
            } else {
                new GlobalToast().showToastMessage(getActivity(), " Please Enter Reason ");
            }
        }
    }

    /**
     * Copies the point's ids into the closure, then replaces this screen with the attachment
     * fragment, passing the closure as "Data" and the point as "DataCheck".
     * saerch_issue_deatils_point must be non-null. This fragment is removed and the top back stack
     * entry is popped before the new fragment is added into fl_actionInspection under the back
     * stack name "back".
     */
    private void onNextScreenCall(Update_Issue_Point_Closure updateIssuePointClosure) {
        updateIssuePointClosure.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        updateIssuePointClosure.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        updateIssuePointClosure.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
        Update_ReadOnly_issue_Attachment_Fragment issue_attachmentFragment = new Update_ReadOnly_issue_Attachment_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", updateIssuePointClosure);
        bundle.putSerializable("DataCheck", saerch_issue_deatils_point);
        issue_attachmentFragment.setArguments(bundle);
        FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.remove(this);
        mFragmentTransaction.commit();
        mFragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, issue_attachmentFragment).addToBackStack("back").commit();
    }

    /**
     * A project is optional for Corporate and Region levels, compared on the level label text
     * ignoring case. Any other level requires a non-empty selected_Project.
     */
    private boolean checkProjectVal() {
        boolean flag = false;
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
            flag = true;
        } else {
            if (!TextUtils.isEmpty(selected_Project)) {
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Returns true only when there is an active network whose type is Wi-Fi or mobile. No active
     * network, or any other type such as Ethernet, gives false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo wifi = connMgr.getActiveNetworkInfo();

        if (wifi != null) {
            if (wifi.getType() == ConnectivityManager.TYPE_WIFI)
                return true;
            else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles dropdown results by request code: 909 group, 107 Action By, 101 level, 102
        // function, 103 project, 104 region and 105 vertical. Each selection updates its label and
        // selected id string, then narrows the dimensions below it. The intent is read without a
        // null check, so every result must carry one.
        switch (requestCode) {

            case 909:
                if (data.getSerializableExtra("object_UserGroup") != null) {
                    ActionUserGroup object_UserGroup = (ActionUserGroup) data.getSerializableExtra("object_UserGroup");
                    textView_Action_Group_Value.setText(object_UserGroup.getName());
                }
                if (data.getStringExtra("Select") != null) {
                    textView_Action_Group_Value.setText("Select");
                }
                break;

            // A new Action By user: the name is shown, the id is encrypted, and a level request
            // starts with this fragment as callback. getLevelListAPI then picks the first level
            // and requests assignment details. Offline, every label returns to "Select" and
            // clearData empties all lists and selections.
            case 107:
                if (data.getSerializableExtra("object_Action") != null) {

                    if (checkConnection(getActivity())) {
                        ActionByDetail action_Deatils = (ActionByDetail) data.getSerializableExtra("object_Action");
                        String userName = (String) data.getSerializableExtra("employeeName");
                        String userID = (String) data.getSerializableExtra("employeeID");
                        textView_Action_By_Value.setText(userName);
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(userID);
                        new GetLevelTask().getAllDeatils(getActivity(), IncripteUserId, MPOS_Update_ReadOnlyPointCloser.this);

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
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
                // A "Select" extra means the choice was cleared, so the same full reset as the
                // offline path is applied.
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
            case 101: {
                // Changing the level clears everything below it; clearDatas keeps the level list.
                // It then requests assignment details for the encrypted user and level joined by a
                // slash, and the answer arrives in responseAssigment.
                if (data.getSerializableExtra("Level_Object") != null) {
                    Level_Data levelObject = (Level_Data) data.getSerializableExtra("Level_Object");
                    listFuction_casated.clear();
                    textView_Level_Value.setText(levelObject.getValue());
                    selected_Level = levelObject.getKey() + "";
                    clearDatas();
                    String l_id = spcl_universalFunctions.getEncryptedID(selected_Level);
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + l_id, MPOS_Update_ReadOnlyPointCloser.this);
                }
            }
            break;

            case 102: {
                if (data.getSerializableExtra("fuction_list") != null) {
                    // Collects the union of the chosen functions' FilterArray keys without
                    // duplicates. Example: chosen functions with filters [1,2] and [2,5] give
                    // [1,2,5].
                    ArrayList<Deatils_Assigment_Cascading_Model> filterList = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");
                    ArrayList<Integer> filerId = new ArrayList<>();
                    for (int i = 0; i < filterList.size(); i++) {
                        for (int j = 0; j < filterList.get(i).getFilterArray().size(); j++) {
                            if (!filerId.contains(filterList.get(i).getFilterArray().get(j))) {
                                filerId.add(filterList.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    // Corporate and Region levels skip projects: the project row is hidden and the
                    // union filters regions directly through onFlowCheck. Other levels narrow the
                    // projects to keys in the union. A single remaining project is auto-selected,
                    // and its own filter then narrows the regions.
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
                        listCascading_Project.clear();
                        listCascading_Region.clear();
                        listCascading_Vertical.clear();
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);

                        onFlowCheck(filerId);
                    } else {
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);
                        listCascading_Project.clear();
                        for (int i = 0; i < filerId.size(); i++) {
                            for (int j = 0; j < list_Project.size(); j++) {
                                if (filerId.get(i) == list_Project.get(j).getKey()) {
                                    listCascading_Project.add(list_Project.get(j));
                                }
                            }

                        }
                        if (listCascading_Project.size() == 1) {
                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = listCascading_Project.get(0).getKey() + "";
                            ArrayList<Integer> filerRId = listCascading_Project.get(0).getFilterArray();
                            listCascading_Region.clear();

                            onFlowCheck(filerRId);

                        } else {

                            // With several or no matching projects, the project selection is
                            // cleared, and regions and verticals fall back to their full lists. A
                            // single region or vertical is shown by name.
                            selected_Project = "";
                            textView_Project_Value.setText("Select");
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
                                    selected_Region = "";
                                    textView_Region_Value.setText("Select");
                                    listCascading_Vertical.addAll(list_Vertical);
                                }
                            } else {
                                selected_Region = "";
                                textView_Region_Value.setText("Select");
                                listCascading_Region.addAll(list_Region);

                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                                    listCascading_Vertical.addAll(list_Vertical);

                                } else {
                                    selected_Region = "";
                                    textView_Region_Value.setText("Select");
                                    listCascading_Vertical.addAll(list_Vertical);

                                }
                            }

                        }

                    }
                    // The function label shows one name or a count. Several keys are each followed
                    // by a comma, so keys 3 and 7 give "3,7,". String.split in onClick reads that
                    // back as two ids, because trailing empty parts are dropped.
                    if (filterList.size() > 0) {
                        if (filterList.size() == 1) {
                            textView_Fuction_Value.setText(filterList.get(0).getValue());
                            selected_Function = filterList.get(0).getKey() + "";
                        } else {
                            textView_Fuction_Value.setText(String.valueOf(filterList.size()) + " Selected");
                            StringBuffer ids = new StringBuffer();
                            for (int i = 0; i < filterList.size(); i++) {
                                if (filterList.size() == i - 1) {
                                    ids.append(filterList.get(i).getKey());
                                } else {
                                    ids.append(filterList.get(i).getKey() + ",");
                                }
                                selected_Function = ids.toString();
                            }
                        }

                    }
                }
            }
            break;

            case 103: {
                if (data.getSerializableExtra("Object_List") != null) {
                    // One pass builds the project id string and the union of the chosen projects'
                    // filter keys.
                    ArrayList<Deatils_Assigment_Cascading_Model> filterList = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> filerId = new ArrayList<>();
                    StringBuffer ids = new StringBuffer();
                    for (int i = 0; i < filterList.size(); i++) {
                        if (filterList.size() == i - 1) {
                            ids.append(filterList.get(i).getKey());
                        } else {
                            ids.append(filterList.get(i).getKey() + ",");
                        }
                        for (int j = 0; j < filterList.get(i).getFilterArray().size(); j++) {
                            if (!filerId.contains(filterList.get(i).getFilterArray().get(j))) {
                                filerId.add(filterList.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    if (filterList.size() == 1) {
                        textView_Project_Value.setText(filterList.get(0).getValue());

                    } else {
                        textView_Project_Value.setText(String.valueOf(filterList.size()) + " Selected");

                    }
                    selected_Project = ids.toString();

                    // If there is exactly one region in total, its key is selected and its label
                    // is not touched here. Otherwise regions are narrowed to the union, and a
                    // single match is auto-selected and its filter narrows the verticals. A single
                    // vertical overall is always selected.
                    if (list_Region.size() == 1) {
                        selected_Region = list_Region.get(0).getKey() + "";
                    } else {
                        listCascading_Region.clear();
                        for (int i = 0; i < filerId.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (filerId.get(i) == list_Region.get(j).getKey() && !listCascading_Region.contains(filerId.get(i))) {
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
                                ArrayList<Integer> filerRId = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();
                                for (int i = 0; i < filerRId.size(); i++) {
                                    for (int j = 0; j < list_Vertical.size(); j++) {
                                        if (filerRId.get(i) == list_Vertical.get(j).getKey()) {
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
                            textView_Region_Value.setText("Select");
                            selected_Region = "";
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = list_Vertical.get(0).getKey() + "";
                            } else {
                                selected_Vertical = "";
                                textView_Vertical_Value.setText("Select");
                            }
                        }

                    }
                }
            }
            break;

            case 104: {
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> filterList = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> filerId = new ArrayList<>();
                    // One region shows its name; several show a count and a comma-joined id
                    // string, built the same way as for functions.
                    if (filterList.size() == 1) {
                        textView_Region_Value.setText(filterList.get(0).getValue());
                        selected_Region = filterList.get(0).getKey() + "";
                    } else {
                        textView_Region_Value.setText(String.valueOf(filterList.size()) + " Selected");
                        StringBuffer ids = new StringBuffer();
                        for (int i = 0; i < filterList.size(); i++) {
                            if (filterList.size() == i - 1) {
                                ids.append(filterList.get(i).getKey());
                            } else {
                                ids.append(filterList.get(i).getKey() + ",");
                            }
                        }
                        selected_Region = ids.toString();
                    }
                    for (int i = 0; i < filterList.size(); i++) {
                        for (int j = 0; j < filterList.get(i).getFilterArray().size(); j++) {
                            if (!filerId.contains(filterList.get(i).getFilterArray().get(j))) {
                                filerId.add(filterList.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    // Verticals are filtered again only when there is not exactly one vertical
                    // overall. With a single vertical, the existing vertical selection stays.
                    if (list_Vertical.size() != 1) {
                        listCascading_Vertical.clear();
                        for (int i = 0; i < filerId.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (filerId.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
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
            }
            break;

            case 105: {
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> filterList = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    // For several verticals each key is followed by a comma: keys 4 and 9 give
                    // "4,9,".
                    if (filterList.size() == 1) {
                        textView_Vertical_Value.setText(filterList.get(0).getValue());
                        selected_Vertical = filterList.get(0).getKey() + "";
                    } else {
                        textView_Vertical_Value.setText(String.valueOf(filterList.size()) + " Selected");
                        StringBuffer ids = new StringBuffer();
                        for (int i = 0; i < filterList.size(); i++) {
                            ids.append(filterList.get(i).getKey() + ",");
                        }
                        selected_Vertical = ids.toString();
                    }
                }
            }
            break;
        }

    }

    /**
     * Full reset, used when the Action By user changes or a level list arrives. Every list,
     * including the levels, and every selection, including the level, is emptied. clearDatas below
     * keeps the level.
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
     * Builds the cascade after assignment details arrive for a level other than Corporate or
     * Region. Projects are filtered by the single function's FilterArray, or by the duplicate-free
     * union over all functions. A single resulting project is auto-selected and its filter narrows
     * the regions. A lone region or vertical is always auto-selected; otherwise the list is
     * offered with "Select" shown.
     */
    private void onChecKAll() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();

        if (list_Project.size() > 0) {
            // Example: one function with filter [10,11] and projects keyed 10, 11 and 12 leaves
            // projects 10 and 11 for the dropdown.
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> filerPId = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < filerPId.size(); i++) {
                    for (int j = 0; j < list_Project.size(); j++) {
                        if (filerPId.get(i) == list_Project.get(j).getKey()) {
                            listCascading_Project.add(list_Project.get(j));
                        }
                    }
                }
            } else {
                listCascading_Project.clear();
                for (int i = 0; i < listFuction_casated.size(); i++) {
                    ArrayList<Integer> filerPId = listFuction_casated.get(i).getFilterArray();
                    for (int j = 0; j < filerPId.size(); j++) {
                        for (int k = 0; k < list_Project.size(); k++) {
                            if (list_Project.get(k).getKey() == filerPId.get(j) && !listCascading_Project.contains(list_Project.get(k))) {
                                listCascading_Project.add(list_Project.get(k));
                            }
                        }
                    }
                }
            }
        }

        // When projects exist, the project row and its label are shown again, in case an earlier
        // Corporate or Region level hid them.
        if (list_Project.size() > 0) {
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);
            if (listCascading_Project.size() == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                ArrayList<Integer> filerRId = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = listCascading_Project.get(0).getKey() + "";
                if (list_Region.size() > 0) {
                    // A lone region is marked checked and selected, and its filter narrows the
                    // verticals unless only one vertical exists.
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        ArrayList<Integer> filerVId = list_Region.get(0).getFilterArray();
                        list_Region.get(0).setCheck(true);
                        selected_Region = list_Region.get(0).getKey() + "";
                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = list_Vertical.get(0).getKey() + "";
                            list_Vertical.get(0).setCheck(true);
                            listCascading_Vertical.addAll(list_Vertical);
                        } else {
                            textView_Vertical_Value.setText("Select");
                            for (int i = 0; i < filerVId.size(); i++) {
                                for (int j = 0; j < list_Vertical.size(); j++) {
                                    if (filerVId.get(i) == list_Vertical.get(j).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(j));
                                    }
                                }
                            }
                        }
                        listCascading_Region.addAll(list_Region);
                    } else {
                        // Several regions are narrowed by the selected project's filter, and
                        // verticals are offered from the full list.
                        textView_Region_Value.setText("Select");
                        for (int i = 0; i < filerRId.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (filerRId.get(i) == list_Region.get(j).getKey()) {
                                    listCascading_Region.add(list_Region.get(j));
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
                                textView_Vertical_Value.setText("Select");
                                listCascading_Vertical.addAll(list_Vertical);
                            }
                        }
                    }
                }
            } else {
                // No single project: the project selection is cleared, and regions and verticals
                // come from the full lists, with the same single-item auto-selection.
                textView_Project_Value.setText("Select");
                selected_Project = "";

                if (list_Region.size() == 1) {
                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    ArrayList<Integer> filerVId = list_Region.get(0).getFilterArray();
                    list_Region.get(0).setCheck(true);
                    selected_Region = list_Region.get(0).getKey() + "";
                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = list_Vertical.get(0).getKey() + "";
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setText("Select");
                        for (int i = 0; i < filerVId.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (filerVId.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
                            }
                        }
                    }
                    listCascading_Region.addAll(list_Region);

                } else {
                    textView_Region_Value.setText("Select");
                    listCascading_Region.addAll(list_Region);
                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = list_Vertical.get(0).getKey() + "";
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setText("Select");
                        listCascading_Vertical.addAll(list_Vertical);
                    }
                }
            }
        } else {
            // With no projects at all, the project row is hidden, and regions and verticals come
            // straight from the full lists.
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            if (list_Region.size() == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                ArrayList<Integer> filerVId = list_Region.get(0).getFilterArray();
                list_Region.get(0).setCheck(true);
                selected_Region = list_Region.get(0).getKey() + "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setText("Select");
                    for (int i = 0; i < filerVId.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filerVId.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                    }
                }
                listCascading_Region.addAll(list_Region);

            } else {
                textView_Region_Value.setText("Select");
                listCascading_Region.addAll(list_Region);
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setText("Select");
                    listCascading_Vertical.addAll(list_Vertical);
                }
            }
        }
    }

    /**
     * Narrows regions to those whose key is in filerId; it is used when projects are skipped or
     * one project is picked. With exactly one region overall, that region becomes the whole
     * filtered list and no label changes. A single narrowed region is selected and drives vertical
     * filtering. Otherwise the region and vertical selections are cleared, unless just one
     * vertical exists.
     */
    private void onFlowCheck(ArrayList<Integer> filerId) {
        if (list_Region.size() == 1) {
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);
        } else {
            listCascading_Region.clear();
            for (int i = 0; i < filerId.size(); i++) {
                for (int j = 0; j < list_Region.size(); j++) {
                    if (filerId.get(i) == list_Region.get(j).getKey() && !listCascading_Region.contains(filerId.get(i))) {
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
                    ArrayList<Integer> filerRId = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    // The vertical label is updated after each filter key, so it ends up matching
                    // the fully built list. With an empty filter the vertical label keeps its
                    // earlier text.
                    for (int i = 0; i < filerRId.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filerRId.get(i) == list_Vertical.get(j).getKey()) {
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
                textView_Region_Value.setText("Select");
                selected_Region = "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setText("Select");
                }
            }
        }
    }

    /**
     * Callback with assignment details for the chosen user and level. It stores the user id and
     * email, replaces every dimension's lists and auto-selects a lone function. It then builds
     * regions only, for Region and Corporate levels, or the full project cascade through
     * onChecKAll.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());
        clearDatas();
        // The filtered functions start as every function, because functions sit at the top of the
        // cascade and nothing filters them.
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
                textView_Fuction_Value.setText("Select");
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
     * Region-only cascade for Region and Corporate levels. With one function, regions are limited
     * to that function's filter keys. With several functions, none are added here, and with no
     * functions all regions are offered. The same auto-select rule as in onFlowCheck follows.
     */
    private void onCheckRegionValidation() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {

                ArrayList<Integer> filerRId = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < filerRId.size(); i++) {
                    for (int j = 0; j < list_Region.size(); j++) {
                        if (filerRId.get(i) == list_Region.get(j).getKey()) {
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
                    ArrayList<Integer> filerRId = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < filerRId.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filerRId.get(i) == list_Vertical.get(j).getKey()) {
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
                textView_Region_Value.setText("Select");
                selected_Region = "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setText("Select");
                }
            }
        } else {
            // When no region remains, only the region label is reset; the selections keep the
            // values cleared earlier.
            textView_Region_Value.setText("Select");
        }
    }

    /**
     * Converts yyyy-MM-dd'T'HH:mm text into dd/MM/yyyy and drops the time, so it can be compared
     * with picked dates. Any failure, including null input, is caught and returns null.
     */
    private String formateedDate(String str_time) {
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date dates = null;
        try {
            dates = originalFormat.parse(str_time);
            System.out.println(dates);
        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }
        String formattedDate = targetFormat.format(dates);
        System.out.println("Date Format :" + targetFormat.format(dates));
        return formattedDate;

    }

    /**
     * Returns true when a dd/MM/yyyy date, read as midnight at its start, is later than now, so
     * the current day itself gives false. Unparsable text also gives false.
     */
    private boolean isDateGreater(String openDate) {
        boolean flag = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date todayDate = Calendar.getInstance().getTime();
        try {
            Date endDate = dateFormat.parse(openDate);
            if (endDate.getTime() > todayDate.getTime()) {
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
     * Returns true when openDate, in dd/MM/yyyy and read as midnight, is strictly before
     * todayDate. A parse failure gives false.
     */
    public boolean isDateGPdate(String openDate, Date todayDate) {
        boolean flag = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar.getInstance();
        try {
            Date endDate = dateFormat.parse(openDate);
            if (endDate.getTime() < todayDate.getTime()) {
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
     * Returns the whole days between the start of the created day and now, as an absolute value.
     * The created moment is cut to midnight by formatting to yyyy-MM-dd and parsing back. Example:
     * created yesterday at 18:00, checked today at 09:00, gives 33 hours from that midnight, so 1.
     * Any failure returns 0.
     */
    private long dayDifference(String createdDate) {

        try {
            SimpleDateFormat localDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            Calendar currentDate = Calendar.getInstance();
            Date strDate = localDateFormat.parse(createdDate);

            SimpleDateFormat timer = new SimpleDateFormat("yyyy-MM-dd");
            Date c = timer.parse(timer.format(strDate));
            long diff = currentDate.getTimeInMillis() - c.getTime();
            // This TimeUnit figure is only logged. The returned value comes from the millisecond
            // division below.
            String days = String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
            System.out.println("Diffrence between date " + days);

            long d = c.getTime();
            long diffrencedays = Math.abs((currentDate.getTimeInMillis()) - d) / (24 * 60 * 60 * 1000);
            System.out.println("Diffrence differenceDates date " + diffrencedays);

            return diffrencedays;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns true when endTime, in dd/MM/yyyy'T'HH:mm, is later than openTime, in
     * yyyy-MM-dd'T'HH:mm. The formats differ because openTime is a raw created date and endTime is
     * built from a picked date. A parse failure gives false.
     */
    private boolean isTimeGreater(String openTime, String endTime) {
        boolean flag = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat dateFormatback = new SimpleDateFormat("dd/MM/yyyy'T'HH:mm");
        Calendar.getInstance();
        try {
            Date dOpentime = dateFormat.parse(openTime);
            Date dEndtime = dateFormatback.parse(endTime);
            if (dEndtime.getTime() > dOpentime.getTime()) {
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
     * Parses the level-list response after clearing all lists and selections. On success, each
     * "Level" entry becomes a Level_Data with its key, name and FilterArray keys. The first level
     * is shown and selected, and an assignment-details request is sent for it. On failure, a
     * message that checkForTokenInvalid accepts is shown and the user is logged out. JSON errors
     * are swallowed and leave the cleared state.
     */
    @Override
    public void getLevelListAPI(String response) {
        try {
            clearData();
            JSONObject jsonObject = new JSONObject(response);
            boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
            String Message = jsonObject.getString("Message");
            if (IsSuccessful) {
                JSONObject Data = jsonObject.getJSONObject("Data");
                JSONArray Level = Data.getJSONArray("Level");
                for (int i = 0; i < Level.length(); i++) {
                    JSONObject actionDetailobject = Level.getJSONObject(i);
                    Level_Data levelData = new Level_Data();
                    ArrayList<Integer> filerId = new ArrayList<>();
                    levelData.setKey(actionDetailobject.getInt("Key"));
                    levelData.setValue(actionDetailobject.getString("Value"));
                    JSONArray filterArr = actionDetailobject.getJSONArray("FilterArray");
                    for (int j = 0; j < filterArr.length(); j++) {
                        filerId.add(filterArr.getInt(j));
                    }
                    levelData.setFiler_Id(filerId);
                    listLevelon.add(levelData);
                    listLevelon.get(0).getFiler_Id();
                    // The selection always points at the first level received, whichever entry is
                    // being added.
                    selected_Level = listLevelon.get(0).getKey() + "";
                    textView_Level_Value.setText(listLevelon.get(0).getValue());
                    String l_id = spcl_universalFunctions.getEncryptedID(listLevelon.get(0).getKey() + "");
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + l_id, MPOS_Update_ReadOnlyPointCloser.this);
                }

            } else {
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    new GlobalToast().showToastMessage(getActivity(), Message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * Clears functions, projects, regions, verticals and their selections. It keeps the level list
     * and selected_Level, so a level change can request details for the new level.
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
     * Tints the toolbar, the icons, the title, the external label, the date and time icons (on API
     * 23 and later) and all five radio buttons with colorCode. Color.parseColor throws
     * IllegalArgumentException for an unrecognised string.
     */
    public void applyTheme(String colorCode) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorCode);
        img_Done.setColorFilter(Color.parseColor(colorCode));
        img_Back.setColorFilter(Color.parseColor(colorCode));
        img_DoneIcon.setColorFilter(Color.parseColor(colorCode));
        textView_Title.setTextColor(Color.parseColor(colorCode));
        txtview_Lable_Spacl_Extenal.setTextColor(Color.parseColor(colorCode));

        Drawable drawableLeft = VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(drawableLeft);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(Constants.COLOR_HASH_CODE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        }

        Drawable drawableLeft2 = VectorDrawableCompat.create(getResources(), R.drawable.clock_icon, null);
        Drawable wrappedDrawable2 = DrawableCompat.wrap(drawableLeft2);
        DrawableCompat.setTint(wrappedDrawable2, Color.parseColor(Constants.COLOR_HASH_CODE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textview_Time.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        }

        rd_Forwaord.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        rd_Resolution.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        rd_Wrongly.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        radio_btn_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));

    }

    /**
     * Touch listener that turns a horizontal fling into onSwipeRight or onSwipeLeft. A left swipe
     * runs the same validation as Next unless CheckBoxAvailability.flag is set, and a right swipe
     * does nothing.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;


        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * A fling counts only with more than 100 pixels of horizontal travel and more than 100
             * pixels per second of horizontal speed.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown keeps GestureDetector tracking the gesture, so
                // onFling can fire later.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    // only horizontal swipes count, vertical movement is left for scrolling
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

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every touch goes to the detector, and its result tells the view whether the event
            // was consumed.
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeRight() {

        }

        public void onSwipeLeft() {
            if (!CheckBoxAvailability.flag) {
                onCheckvalidation();
            }
        }
    }
}

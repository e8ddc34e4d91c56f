/*
 * Drives a filter screen for the meeting and inspection list. On creation it loads lookup lists
 * from the local database, tints the views, wires one header per filter so that tapping it
 * collapses every panel and opens its own, and sets the assignment default. Multi-select adapters
 * report picked keys through getFunction, which stores them as JSON array text in the getSelected*
 * fields. Picking verticals narrows the region list, and picking regions narrows the project list.
 * Apply and the clear icon both pass Filter_data_search output in a Bundle to a new
 * ListOfMeeting_Fragment; they differ only in the is_filter flag.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.search;

import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericMeetingListAdapter;
import zenvario.spcl.mobileapp.adapter.action.Generic_Issue_Status_Adptor;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.search.checklist.CHKWPFunctionListAdapter;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.search.checklist.CheckListVerticalSearchAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.GetProjectDeatilsTask;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.action_new.adapter.FunctionDepaAdapter;
import zenvario.spcl.mobileapp.fragments.action_new.dialogModel.Adapter.Category_Search_Adapter;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.adapter.CKWP_ProjectAdapter;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.CategoryDetail;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for every list shown here. GetAllDMS_UserList receives the user
 * directory for the three person pickers, and getFunction and getStatus receive selections. The
 * other overridden callbacks have empty bodies or discard their result. Most state lives in fields
 * that click listeners, text watchers and callbacks read and write in turn, so the order of the
 * user's taps matters: for example, the region header stays locked until a vertical is chosen.
 */
public class Filter_Action_Fragment extends Fragment implements GetAllDMS_UserList, inSearchIssueDeatilsElements, OnRecylerViewClickable, check_update_listner, get_click_data {

    /**
     * Root of the inflated action_filter_view layout. It is set in onCreateView and returned to
     * the framework, and every findViewById in initView runs against it.
     */
    View view;

    /**
     * Captions and labels. Most are tinted with the theme colour in applyTheme.
     * setMeetingInspectionTitle rewrites the ID and status captions with the name of the meeting
     * type whose key matches Constants.MEETING_INSPECTION_ID.
     */
    CustomTextView textview_title_category_list_fil, textview_title_type_list_fil, textview_title_subType_list_fil, textview_title_meet_status_fil, textview_title_status_fil, textview_act_ID, textview_action_ID_fil, textview_title_topic_fil, textview_assigned_to_fil,
            textview_title_priority_fil, textview_title_vertical, textview_title_project, textview_point_obs_no_fil, textview_title_function, textview_title_region, textview_title_end_date, textview_meet_stat,
            textview_raised_by_fil, textview_action_by_fil, textview_esc_to_user_fil, textView_Ins_Start_Date_Value_fil, textView_Ins_End_Date_Value_fil, textview_start_date_fil,
            txt_view_filter, txt_clear_filter, textview_pre_by_fil;


    Category_Search_Adapter.ValueFilter valueFilter;

    /**
     * Collapsible panel bodies, one per filter section. reset_AllTheme sets every one of them to
     * GONE, and each header click then makes only its own panel VISIBLE, so at most one panel is
     * open at a time.
     */
    LinearLayout lin_category_fil, lin_action_by_fil, lin_vertical, lin_escalated_by_fil, lin_point_obs_no_fil, lin_issue_status_fil, lin_level, lin_assigned_to_fil, lin_raised_by, lin_issue_topic_fil, lin_pre_by_fil,
            lin_action_ID_fil, lin_subType_fil, lin_type_fil, lin_meet_status_fil, lin_project, lin_function, lin_location, lin_region, lin_date_fil, lin_priority_fil;

    /**
     * Section headers the user taps to open a panel. Idle headers are painted shade_four and the
     * active one shade_one. rlTop_filter gets the themed background image and rel_apply_btn_fil
     * the plain theme colour. rec_raised_by and rec_issue_status are RelativeLayout headers as
     * well.
     */
    RelativeLayout rlTop_filter, rel_apply_btn_fil, rel_act_assigned, rel_date_act, rel_action_by_act_fil, rec_raised_by, rec_issue_status, rel_P_O_act, rel_priority, rel_act_Id, rel_cat_fil, rel_type_fil, rel_sub_type_fil, rel_presideBy_fil,
            rel_topic_fil, rel_escalated_to_act, rel_meet, rel_function, rel_project, rel_region, rel_vertical;

    /**
     * Search boxes that filter a panel's list as the user types, plus the three *_setName_fil
     * fields that show the chosen action-by, raised-by and escalated-to user. The plain boxes (ID,
     * point number, presided-by, topic) are not filtered; Filter_data_search reads them directly
     * when it builds the request.
     */
    CustomEditText edit_PointIssue_Num_fil, meet_status_search_fil, action_by_setName_fil, escalated_by_setName_fil, raised_by_setName_fil, pre_by_search_fil,
            edit_action_ID_fil, subType_search_fil, type_search_fil, status_search_fil, category_search_fil, topic_search_fil, raised_by_search_fil, action_by_search_fil, editText_escalated_By_fil,
            vertical_search, region_search, project_search, function_search;

    /**
     * Lists inside the panels. Each gets a new LinearLayoutManager and a new adapter every time
     * its header is tapped, so each reopen starts from a fresh adapter over the same backing list.
     */
    RecyclerView pre_by_RecyclerView, rec_cat_fil, rec_type_fil, rec_subType_fil, rec_meet_status_fil, rec_vertical, topicRecyclerView, statusRecyclerView, rec_function,
            rec_region, rec_project;
    /**
     * Meeting types offered in the type panel. initView empties it, and getData_spcplData then
     * replaces it with only the entries named exactly Meeting or Inspection, so the order of those
     * two calls in onCreateView matters.
     */
    private ArrayList<UserGroups> typeArrayList = new ArrayList<>();

    private static final long BACK_PRESS_INTERVAL = 2000L;
    /**
     * Shared by the region and project panels. Each header tap builds a new CKWP_ProjectAdapter
     * into this one field, so region_search and project_search both filter whichever of the two
     * lists was opened last.
     */
    public CKWP_ProjectAdapter ckwpProjectAdapter;
    ImageView img_clear_fil;
    /**
     * getSelectedType and getSelectedCategory hold JSON array text such as "[2,5]" written by
     * getFunction. IsPrioirtyHdn holds High, Low or All, taken from the priority radios when
     * Filter_data_search runs.
     */
    private String IsPrioirtyHdn, getSelectedType, getSelectedCategory;

    /**
     * Priority radios (high, low, all) and the four assignment options. The assignment buttons are
     * kept mutually exclusive by their own listeners in onClickEvent, each of which unchecks the
     * other three.
     */
    RadioButton radio_high_fil, radio_low_fil, radio_all_fil, rb_EscalatedToMe_fil, rb_raisedByMe_fil, rb_assignedToMe_fil, rb_My_Team_fil;
    RadioGroup radioGroup_Priority_fil, mRadioGroup_fil;

    /**
     * The user pickers for action-by, raised-by and escalated-to. setUserList binds all three to
     * the same ExpandableActionByList. The assignment listeners hide the picker whose person is
     * fixed to the logged-in user.
     */
    ExpandableListView escalated_expandede_View_fil, action_expanded_View_fil, raised_expanded_View_fil;
    /**
     * Display name of the logged-in user, joined from Constants name fields. It is computed once
     * when the fragment instance is created, so later changes to those Constants are not reflected
     * here.
     */
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME + " (" + Constants.USER_LAST_NAME + ")";
    /**
     * Colour strings from SPCL_UniversalFunctions: shade_one marks the open header and shade_four
     * marks every idle one. Both are parsed with Color.parseColor on each use.
     */
    String shade_one, shade_four;
    /**
     * Selections as JSON arrays of integer keys, rebuilt by getFunction. Their lengths gate the
     * cascade: the region header opens only while VerticalArray is non-empty, and the project
     * header only while RegionArray is non-empty.
     */
    private JSONArray ProjectArray = new JSONArray(), VerticalArray = new JSONArray(), CategoryArray = new JSONArray(), TypeArray = new JSONArray();
    private JSONArray SubTypeArray = new JSONArray();
    private String getSelectedProject;
    /**
     * All three start as the instant initView runs, time of day included. The date listeners
     * compare midnight-parsed picks with todayDate, so a pick of today is accepted (its midnight
     * is before now) and a pick of tomorrow is rejected.
     */
    private Date fromInspectionDate, toInspectionDate, todayDate;
    SPCL_UniversalFunctions spcl_universalFunctions;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    /**
     * Vertical choices for the vertical panel, copied from the database VerticalDetails together
     * with each item's stored selected flag. ClearAll_Data unticks them.
     */
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<Issue_Search_Model_Project> listRegionData;
    /**
     * Status selections as JSON arrays, rebuilt by getFunction for the ObservationStatus and
     * Meetingstatus names.
     */
    private JSONArray ObservationStatusArray = new JSONArray(), MeetingStatusArray = new JSONArray();
    /**
     * Reassigned on every panel open. The panel opened last owns it, so it holds no lasting state.
     */
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Adapters for the single-level lookup panels. Each is created when its header is tapped, with
     * a name string (type, SubType, category, Meetingstatus, ObservationStatus) equal to a name
     * getFunction checks for.
     */
    Category_Search_Adapter typeSearchAdapter, subTypeAdapter, categorySearchAdapter, meetStatusAdapter, statusArrayAdapter;

    private Generic_Issue_Status_Adptor genericHSTTypeListAdapter;
    private GenericMeetingListAdapter catListAdapter;
    /**
     * Lookup lists from the database behind the category, subtype, meeting-status and point-status
     * panels. ClearAll_Data clears their selected flags.
     */
    private ArrayList<UserGroups> userCatArrayList = new ArrayList<>(), subTypeList = new ArrayList<>(), meetStatusList = new ArrayList<>(), statusList = new ArrayList<>();
    List<CategoryDetail> categoryArrayList;
    /**
     * Deduplicated status strings from getStatus, also stored on the application object.
     */
    private JSONArray statusVal;
    /**
     * Dates as dd/MM/yyyy text, sent as ScheduleStartDateTime and ScheduleEndDateTime. They are
     * null before any pick and after a clear, in which case org.json drops the key from the
     * request. A pick refused as later than today leaves an empty string instead.
     */
    private String strInspectionStartDate, strInspectionEndDate;
    /**
     * Picked months in 1-based form. DatePicker reports January as 0, so the listeners add 1
     * before padding.
     */
    private int inspectionStartMonth, inspectionEndMonth;
    /**
     * Parses the dd/MM/yyyy text both date listeners build. The DD/MM/YYYY placeholder shown in
     * empty labels does not parse and raises ParseException.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Calendars the date pickers open on. Each date click resets its calendar to now, so a dialog
     * always starts at today rather than at the previous pick.
     */
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar;
    /**
     * Local database behind the lookup lists and the region and project narrowing queries. It is
     * created in onCreateView before getData_spcplData needs it.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * These hold JSON array text from getFunction. A null value or "[]" means no filter for that
     * field.
     */
    private String getSelectedSubType, getSelectedObservationStatus, getSelectedMeetingStatus;
    /**
     * User key for the raised-by filter. The assignment listeners set it to Constants.USER_ID
     * under RaisedByMe and to an empty string otherwise. A raised-by child click overwrites it
     * with the chosen user's key.
     */
    String RaisedById;
    /**
     * Two-level user list adapter. setUserList builds it afresh each time the user directory
     * arrives, and the three pickers and the action-by and raised-by search boxes all share it.
     */
    private ExpandableActionByList expandableActionByList;
    private String actionByID = "", raisedByID = "";
    /**
     * Starts as the logged-in user's ID to match the AssignedToMe default. The assignment
     * listeners and the action-by child click rewrite it.
     */
    String ActionById = Constants.USER_ID;
    /**
     * One of AssignedToMe, RaisedByMe, EscalatedToMe or MyTeam, sent unchanged in
     * IssueSearchModel. The person headers compare against it to decide whether their picker is
     * locked.
     */
    private String AssignmentOption = "AssignedToMe";
    /**
     * User key for the escalated-to filter. It becomes Constants.USER_ID under EscalatedToMe, or
     * the chosen user's key after an escalated-to child click.
     */
    String EscalatedToId;
    /**
     * Which person fields are tied to the current option. Each single-person option sets exactly
     * one of these to true and MyTeam sets all three. The header listeners read them together with
     * AssignmentOption.
     */
    boolean EscalatedToId_selection, ActionById_selection, RaisedById_selection;
    /**
     * Projects offered in the project panel. getData_spcplData loads every project, and the list
     * is replaced by the region-based list whenever regions are picked.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    /**
     * ActionByClick is set to true by any of the three person headers and is never reset in this
     * class. setUserList reads it when choosing the order in which it binds the pickers.
     */
    boolean ActionByClick = false, EcslateToUserClick = false, RaisedByClick = false;

    /**
     * JSON integer keys from getFunction. RegionArray also unlocks the project header.
     */
    private JSONArray functionArray = new JSONArray(), RegionArray = new JSONArray();
    private String getSelectedFunctionID;
    private String getSelectedRegion;
    /**
     * Top-level group names (Active, Inactive, Deleted) and the users in each group, refilled by
     * setUserList on each directory load.
     */
    private List<String> listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    /**
     * Maps a group key to the users in that bucket. Child clicks look users up here, using
     * mapForChildDataHeader to turn a group position into a key.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    /**
     * Group keys in the order setUserList added them. Position i here is taken to be group
     * position i in the expandable lists.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();

    /**
     * Departments behind the function panel. They are loaded once in getData_spcplData and
     * unticked by ClearAll_Data.
     */
    ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<>();
    private FunctionDepaAdapter functionDepaAdapter;
    private CHKWPFunctionListAdapter chkwpFunctionListAdapter;
    private ArrayList<ChkwpSubmissionStatus> listFunctionData;
    private CheckListVerticalSearchAdapter checkListVerticalSearchAdapter;
    private List<String> copy_listDataHeader = new ArrayList<>();
    /**
     * Regions offered in the region panel: every region at first, then the vertical-based list
     * once verticals are picked.
     */
    private ArrayList<ProjectDetail> regionDetailArrayList = new ArrayList<>();
    private String getSelectedVertical;
    ArrayList<ProjectDetail> tempRegionDetailArrayList = new ArrayList<>();
    /**
     * Raw verticals from the database, which getData_spcplData converts into listVerticalData.
     */
    private ArrayList<VerticalDetails> verticalDetailsArrayList = new ArrayList<>();
    private List<ChkwpSubmissionStatus> functionsDetailsArrayList = new ArrayList<>();
    private List<CategoryDetail> trainingTypeList;
    private long lastBackPressTime = 0L;

    // Validates the picked start date against today and the chosen end date
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months run 0 to 11, so a March pick arrives as 2 and becomes 3 here
            // before padding.
            inspectionStartMonth = monthOfYear + 1;
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Zero-pads day and month so the text matches dd/MM/yyyy. For example, day 5 and
            // monthOfYear 2 give "05" and "03".
            String day = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
            String month = (inspectionStartMonth < 10 ? "0" : "") + inspectionStartMonth;
            strInspectionStartDate = day + "/" + month + "/" + year;
            try {
                // A ParseException here is only printed, and fromInspectionDate keeps its previous
                // value.
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Rejects a start strictly after todayDate. Because todayDate carries the current time
            // and the pick parses to midnight, today passes and tomorrow fails. On failure the
            // label keeps whatever it showed before.
            if (!fromInspectionDate.before(todayDate) && !fromInspectionDate.equals(todayDate)) {
                new GlobalToast().showToastMessage(getContext(), "Start Date should not be greater than today's date");
                strInspectionStartDate = "";
            } else if (fromInspectionDate.after(toInspectionDate)) {
                new GlobalToast().showToastMessage(getContext(), "Start date should be smaller than end date.");
                textView_Ins_Start_Date_Value_fil.setText("DD/MM/YYYY");
                strInspectionStartDate = "";
            } else {
                textView_Ins_Start_Date_Value_fil.setText(day + "/" + month + "/" + year);
            }
            // Re-reads the label so fromInspectionDate tracks what is displayed. If the label
            // still shows DD/MM/YYYY, the parse fails and the value from this pick is kept.
            try {
                fromInspectionDate = simpleDateFormat.parse(textView_Ins_Start_Date_Value_fil.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    // Validates the picked end date against today and the chosen start date
    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            inspectionEndMonth = monthOfYear + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
            String month = (inspectionEndMonth < 10 ? "0" : "") + inspectionEndMonth;
            strInspectionEndDate = day + "/" + month + "/" + year;
            try {
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Same future-date rule as the start listener: a date strictly after todayDate, which
            // includes the current time, is refused, and the label stays as it was.
            if (!toInspectionDate.before(todayDate) && !toInspectionDate.equals(todayDate)) {
                new GlobalToast().showToastMessage(getContext(), "End date should not be greater than today's date");
                strInspectionEndDate = "";
            } else if (!textView_Ins_End_Date_Value_fil.getText().toString().equals("DD/MM/YYYY")) {
                if (toInspectionDate.before(fromInspectionDate)) {
                    new GlobalToast().showToastMessage(getContext(), "End date should be greater than start date");
                    // When the end is before the start, the previous end date stays in the label
                    // and strInspectionEndDate is set back to that text, so the request keeps the
                    // last end date that passed the check.
                    textView_Ins_End_Date_Value_fil.setText(textView_Ins_End_Date_Value_fil.getText().toString().trim());
                    strInspectionEndDate = textView_Ins_End_Date_Value_fil.getText().toString().trim();
                } else {
                    textView_Ins_End_Date_Value_fil.setText(day + "/" + month + "/" + year);
                }
            } else {
                textView_Ins_End_Date_Value_fil.setText(day + "/" + month + "/" + year);
            }
            try {
                // Re-reads the label so toInspectionDate matches the value the start listener
                // compares against next.
                toInspectionDate = simpleDateFormat.parse(textView_Ins_End_Date_Value_fil.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The order here matters. initView binds views and creates the date fields. The database
     * handler must exist before getData_spcplData reads lookups. applyTheme needs shade_one and
     * shade_four. onClickEvent registers the assignment listeners before the radio group is told
     * to check raised-by-me.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // With a null parent, the layout's root parameters are not resolved against the container.
        view = inflater.inflate(R.layout.action_filter_view, null);
        initView(view);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());

        rlTop_filter.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        String theme = spcl_universalFunctions.globalTheme();
        shade_one = spcl_universalFunctions.shadeOne();
        shade_four = spcl_universalFunctions.shadeFour();

        getData_spcplData();
        applyTheme(theme);
        onClickEvent();
        addTextChangeListeners();

        // Runs after onClickEvent has already checked assigned-to-me, and selects raised-by-me
        // through the group, the same option ClearAll_Data restores.
        mRadioGroup_fil.check(R.id.rb_raisedByMe_fil);
        setMeetingInspectionTitle();
        return view;
    }

    /**
     * Finds the meeting type whose key equals Constants.MEETING_INSPECTION_ID and uses its display
     * name in the ID and status captions and in the ID hint. A name N gives "N ID", "Enter N ID"
     * and "N Status". If no type matches, the layout text stays; if several match, the last one
     * wins.
     */
    private void setMeetingInspectionTitle() {
        ArrayList<UserGroups> meetingType = spcl_databaseHandler.getMeetingType();
        for (int i = 0; i < meetingType.size(); i++) {
            if (meetingType.get(i).getKey() == Constants.MEETING_INSPECTION_ID) {
                textview_act_ID.setText(meetingType.get(i).getValue() + " ID");
                textview_action_ID_fil.setText(meetingType.get(i).getValue() + " ID");
                edit_action_ID_fil.setHint("Enter " + meetingType.get(i).getValue() + " ID");

                textview_meet_stat.setText(meetingType.get(i).getValue() + " Status");
                textview_title_meet_status_fil.setText(meetingType.get(i).getValue() + " Status");

            }
        }
    }

    /**
     * Loads every lookup the panels need from the local database in one pass. Meeting types are
     * narrowed to entries whose value is exactly Meeting or Inspection (case-sensitive), and the
     * setValue calls write back the same text. Verticals and functions are copied into fresh model
     * objects that carry their stored selected flags.
     */
    private void getData_spcplData() {
        typeArrayList = spcl_databaseHandler.getMeetingType();
        ArrayList<UserGroups> editedMeetingType = new ArrayList<>();
        for (UserGroups meetingTypeItem : typeArrayList) {
            if ("Meeting".equals(meetingTypeItem.getValue()) || "Inspection".equals(meetingTypeItem.getValue())) {
                if (meetingTypeItem.getValue().equals("Meeting")) {
                    meetingTypeItem.setValue("Meeting");
                    editedMeetingType.add(meetingTypeItem);
                } else if (meetingTypeItem.getValue().equals("Inspection")) {
                    meetingTypeItem.setValue("Inspection");
                    editedMeetingType.add(meetingTypeItem);
                }
            }
        }

        typeArrayList = editedMeetingType;
        // Subtypes are loaded only for Constants.MEETING_INSPECTION_ID, whatever type the user
        // later picks.
        subTypeList = spcl_databaseHandler.getMeetingSubTypeWithCondition(String.valueOf(Constants.MEETING_INSPECTION_ID));
        meetStatusList = spcl_databaseHandler.getMeetingStatus();
        statusList = spcl_databaseHandler.getPointStatusList();
        userCatArrayList = spcl_databaseHandler.getMeetingCatagory();
        trainingTypeList = spcl_databaseHandler.getAllCategory();
        departmentModelArrayList = new ArrayList<>();
        departmentModelArrayList = (ArrayList) spcl_databaseHandler.getAllDepartment();

        listFunctionData = new ArrayList<>();
        listVerticalData = new ArrayList<>();
        listRegionData = new ArrayList<>();
        listProjectData = new ArrayList<>();
        verticalDetailsArrayList = (ArrayList) spcl_databaseHandler.getVerticals();
        // Each vertical becomes an Issue_Search_Model_Project with key, name and stored check
        // state, the list CheckListVerticalSearchAdapter receives in the vertical panel.
        for (VerticalDetails item : verticalDetailsArrayList) {
            Issue_Search_Model_Project issue_search_model_project = new Issue_Search_Model_Project();
            issue_search_model_project.setKey(item.getVerticalID());
            issue_search_model_project.setValue(item.getVerticalName());
            issue_search_model_project.setCheck(item.isVerticalSelected());
            listVerticalData.add(issue_search_model_project);
            Log.d("Vertical List", listVerticalData.toString());
        }

        functionsDetailsArrayList = spcl_databaseHandler.getCHKWP_Functions();
        for (ChkwpSubmissionStatus dd : functionsDetailsArrayList) {
            ChkwpSubmissionStatus status = new ChkwpSubmissionStatus();
            status.setKey(dd.getKey());
            status.setValue(dd.getValue());
            status.setSelected(dd.isSelected());

            listFunctionData.add(status);
            Log.d("Function List", listFunctionData.toString());
        }

        // Both lists start unfiltered. findRegionAsPerVertical and findProjectAsPerRegion later
        // replace them with narrowed lists.
        regionDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllRegionDetailsForCKWP();
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetailsForCKWP();
    }

    /**
     * Binds every widget from the inflated layout, then sets up the date formatter, the two
     * calendars and the three Date fields, and empties several lookup lists. It runs before
     * getData_spcplData, which refills typeArrayList and subTypeList; reversing that order would
     * leave those panels empty.
     */
    private void initView(View view) {
        mRadioGroup_fil = view.findViewById(R.id.mRadioGroup_fil);
        edit_PointIssue_Num_fil = view.findViewById(R.id.edit_PointIssue_Num_fil);
        rec_meet_status_fil = view.findViewById(R.id.rec_meet_status_fil);
        meet_status_search_fil = view.findViewById(R.id.meet_status_search_fil);
        textview_title_meet_status_fil = view.findViewById(R.id.textview_title_meet_status_fil);
        lin_meet_status_fil = view.findViewById(R.id.lin_meet_status_fil);
        topicRecyclerView = view.findViewById(R.id.topicRecyclerView);
        topic_search_fil = view.findViewById(R.id.topic_search_fil);
        textview_title_topic_fil = view.findViewById(R.id.textview_title_topic_fil);
        lin_issue_topic_fil = view.findViewById(R.id.lin_issue_topic_fil);
        lin_pre_by_fil = view.findViewById(R.id.lin_pre_by_fil);
        textview_pre_by_fil = view.findViewById(R.id.textview_pre_by_fil);
        pre_by_search_fil = view.findViewById(R.id.pre_by_search_fil);
        pre_by_RecyclerView = view.findViewById(R.id.pre_by_RecyclerView);
        edit_action_ID_fil = view.findViewById(R.id.edit_action_ID_fil);
        textview_action_ID_fil = view.findViewById(R.id.textview_action_ID_fil);
        lin_action_ID_fil = view.findViewById(R.id.lin_action_ID_fil);
        subType_search_fil = view.findViewById(R.id.subType_search_fil);
        rec_subType_fil = view.findViewById(R.id.rec_subType_fil);
        textview_title_subType_list_fil = view.findViewById(R.id.textview_title_subType_list_fil);
        lin_subType_fil = view.findViewById(R.id.lin_subType_fil);
        textview_title_type_list_fil = view.findViewById(R.id.textview_title_type_list_fil);
        type_search_fil = view.findViewById(R.id.type_search_fil);
        rec_type_fil = view.findViewById(R.id.rec_type_fil);
        lin_type_fil = view.findViewById(R.id.lin_type_fil);
        textview_title_category_list_fil = view.findViewById(R.id.textview_title_category_list_fil);
        lin_category_fil = view.findViewById(R.id.lin_category_fil);
        category_search_fil = view.findViewById(R.id.category_search_fil);
        rec_cat_fil = view.findViewById(R.id.rec_category_fil);

        rlTop_filter = view.findViewById(R.id.rlTop_filter);
        txt_view_filter = view.findViewById(R.id.txt_view_filter);
        img_clear_fil = view.findViewById(R.id.img_clear_fil);
        rel_apply_btn_fil = view.findViewById(R.id.rel_apply_btn_fil);
        rel_act_assigned = view.findViewById(R.id.rel_act_assigned);
        rel_date_act = view.findViewById(R.id.rel_date_act);
        rel_action_by_act_fil = view.findViewById(R.id.rel_action_by_act_fil);
        rec_raised_by = view.findViewById(R.id.rec_raised_by);

        rel_escalated_to_act = view.findViewById(R.id.rel_escalated_to_act);
        rec_issue_status = view.findViewById(R.id.rec_issue_status);
        rel_P_O_act = view.findViewById(R.id.rel_P_O_act);
        rel_priority = view.findViewById(R.id.rel_priority);

        lin_action_by_fil = view.findViewById(R.id.lin_action_by_fil);
        lin_raised_by = view.findViewById(R.id.lin_raised_by);

        lin_point_obs_no_fil = view.findViewById(R.id.lin_point_obs_no_fil);
        lin_priority_fil = view.findViewById(R.id.lin_priority_fil);
        lin_assigned_to_fil = view.findViewById(R.id.lin_assigned_to_fil);
        lin_date_fil = view.findViewById(R.id.lin_date_fil);
        lin_escalated_by_fil = view.findViewById(R.id.lin_escalated_by_fil);
        lin_issue_status_fil = view.findViewById(R.id.lin_issue_status_fil);
        rel_act_Id = view.findViewById(R.id.rel_act_Id);
        rel_cat_fil = view.findViewById(R.id.rel_cat_fil);
        rel_type_fil = view.findViewById(R.id.rel_type_fil);
        rel_sub_type_fil = view.findViewById(R.id.rel_sub_type_fil);
        rel_presideBy_fil = view.findViewById(R.id.rel_presideBy_fil);
        rel_topic_fil = view.findViewById(R.id.rel_topic_fil);
        rel_meet = view.findViewById(R.id.rel_meet);
        txt_clear_filter = view.findViewById(R.id.txt_clear_filter);
        statusRecyclerView = view.findViewById(R.id.statusRecyclerView);
        textView_Ins_Start_Date_Value_fil = view.findViewById(R.id.textView_Ins_Start_Date_Value_fil);
        textView_Ins_End_Date_Value_fil = view.findViewById(R.id.textView_Ins_End_Date_Value_fil);

        rel_function = view.findViewById(R.id.rel_function);
        rel_vertical = view.findViewById(R.id.rel_vertical);
        rel_project = view.findViewById(R.id.rel_project);
        rel_region = view.findViewById(R.id.rel_region);

        lin_project = view.findViewById(R.id.lin_project);
        lin_function = view.findViewById(R.id.lin_function);
        lin_vertical = view.findViewById(R.id.lin_vertical);
        vertical_search = view.findViewById(R.id.vertical_search);
        region_search = view.findViewById(R.id.region_search);
        project_search = view.findViewById(R.id.project_search);
        function_search = view.findViewById(R.id.function_search);


        textview_title_vertical = view.findViewById(R.id.textview_title_vertical);
        lin_region = view.findViewById(R.id.lin_region);
        textview_title_project = view.findViewById(R.id.textview_title_project);

        rec_function = view.findViewById(R.id.rec_function);
        rec_vertical = view.findViewById(R.id.rec_vertical);
        rec_region = view.findViewById(R.id.rec_region);
        rec_project = view.findViewById(R.id.rec_project);

        textview_title_function = view.findViewById(R.id.textview_title_function);
        textview_title_region = view.findViewById(R.id.textview_title_region);


        // The pattern must match the text the date listeners build, otherwise each parse there
        // fails.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        fromInspectionDate = new Date();
        toInspectionDate = new Date();
        todayDate = new Date();

        categoryArrayList = new ArrayList<>();
        typeArrayList = new ArrayList<>();
        trainingTypeList = new ArrayList<>();

        subTypeList = new ArrayList<>();

        textview_esc_to_user_fil = view.findViewById(R.id.textview_esc_to_user_fil);

        textview_title_end_date = view.findViewById(R.id.textview_title_end_date);
        textview_start_date_fil = view.findViewById(R.id.textview_start_date_fil);

        textview_assigned_to_fil = view.findViewById(R.id.textview_assigned_to_fil);
        textview_title_priority_fil = view.findViewById(R.id.textview_title_priority_fil);
        textview_title_status_fil = view.findViewById(R.id.textview_title_status_fil);
        textview_point_obs_no_fil = view.findViewById(R.id.textview_point_obs_no_fil);
        textview_raised_by_fil = view.findViewById(R.id.textview_raised_by_fil);
        rb_assignedToMe_fil = view.findViewById(R.id.rb_assignedToMe_fil);
        rb_raisedByMe_fil = view.findViewById(R.id.rb_raisedByMe_fil);

        rb_EscalatedToMe_fil = view.findViewById(R.id.rb_EscalatedToMe_fil);
        rb_My_Team_fil = view.findViewById(R.id.rb_My_Team_fil);

        editText_escalated_By_fil = view.findViewById(R.id.editText_escalated_By_fil);
        escalated_by_setName_fil = view.findViewById(R.id.escalated_by_setName_fil);
        status_search_fil = view.findViewById(R.id.status_search_fil);

        radio_high_fil = view.findViewById(R.id.radio_high_fil);
        radio_low_fil = view.findViewById(R.id.radio_low_fil);
        radio_all_fil = view.findViewById(R.id.radio_all_fil);

        raised_by_setName_fil = view.findViewById(R.id.raised_by_setName_fil);
        action_by_search_fil = view.findViewById(R.id.action_by_search_fil);

        escalated_expandede_View_fil = view.findViewById(R.id.escalated_expandede_View_fil);
        raised_expanded_View_fil = view.findViewById(R.id.raised_expanded_View_fil);
        action_expanded_View_fil = view.findViewById(R.id.action_expanded_View_fil);


        action_by_setName_fil = view.findViewById(R.id.action_by_setName_fil);
        raised_by_search_fil = view.findViewById(R.id.raised_by_search_fil);

        textview_action_by_fil = view.findViewById(R.id.textview_action_by_fil);

        radioGroup_Priority_fil = view.findViewById(R.id.radioGroup_Priority_fil);

        textview_act_ID = view.findViewById(R.id.textview_act_ID);
        textview_meet_stat = view.findViewById(R.id.textview_meet_stat);
    }

    interface DismissDialog {
        void dismissFilter();
    }

    /**
     * Tints captions, search icons and radio buttons with the theme colour and paints every header
     * in the idle shade. Color.parseColor throws IllegalArgumentException for text it cannot read,
     * so theme, shade_one and shade_four must be colour strings such as "#RRGGBB".
     */
    private void applyTheme(String theme) {

        textview_title_meet_status_fil.setTextColor(Color.parseColor(theme));
        textview_title_topic_fil.setTextColor(Color.parseColor(theme));
        textview_pre_by_fil.setTextColor(Color.parseColor(theme));
        textview_action_ID_fil.setTextColor(Color.parseColor(theme));
        textview_title_subType_list_fil.setTextColor(Color.parseColor(theme));
        textview_title_type_list_fil.setTextColor(Color.parseColor(theme));
        textview_assigned_to_fil.setTextColor(Color.parseColor(theme));

        txt_view_filter.setTextColor(Color.parseColor(theme));
        img_clear_fil.setColorFilter(Color.parseColor(theme));
        // These header backgrounds match reset_AllTheme's list, so the first render shows every
        // header in its idle state.
        rel_act_assigned.setBackgroundColor((Color.parseColor(shade_four)));
        rel_date_act.setBackgroundColor((Color.parseColor(shade_four)));
        rel_action_by_act_fil.setBackgroundColor((Color.parseColor(shade_four)));
        rec_raised_by.setBackgroundColor((Color.parseColor(shade_four)));

        rel_escalated_to_act.setBackgroundColor(Color.parseColor(shade_four));
        rec_issue_status.setBackgroundColor((Color.parseColor(shade_four)));
        rel_P_O_act.setBackgroundColor((Color.parseColor(shade_four)));
        rel_priority.setBackgroundColor((Color.parseColor(shade_four)));

        rel_act_Id.setBackgroundColor((Color.parseColor(shade_four)));
        rel_cat_fil.setBackgroundColor((Color.parseColor(shade_four)));
        rel_type_fil.setBackgroundColor((Color.parseColor(shade_four)));
        rel_sub_type_fil.setBackgroundColor((Color.parseColor(shade_four)));
        rel_presideBy_fil.setBackgroundColor((Color.parseColor(shade_four)));
        rel_topic_fil.setBackgroundColor((Color.parseColor(shade_four)));
        rel_meet.setBackgroundColor((Color.parseColor(shade_four)));

        rel_function.setBackgroundColor((Color.parseColor(shade_four)));
        rel_vertical.setBackgroundColor((Color.parseColor(shade_four)));
        rel_region.setBackgroundColor((Color.parseColor(shade_four)));
        rel_project.setBackgroundColor((Color.parseColor(shade_four)));

        rel_apply_btn_fil.setBackgroundColor(Color.parseColor(theme));

        textview_action_by_fil.setTextColor(Color.parseColor(theme));
        textview_raised_by_fil.setTextColor(Color.parseColor(theme));
        textview_point_obs_no_fil.setTextColor(Color.parseColor(theme));

        textview_title_status_fil.setTextColor(Color.parseColor(theme));
        textview_title_priority_fil.setTextColor(Color.parseColor(theme));
        textview_start_date_fil.setTextColor(Color.parseColor(theme));
        textview_title_end_date.setTextColor(Color.parseColor(theme));
        textview_esc_to_user_fil.setTextColor(Color.parseColor(theme));

        txt_clear_filter.setTextColor(Color.parseColor(theme));
        textview_title_category_list_fil.setTextColor(Color.parseColor(theme));

        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));

        textview_title_vertical.setTextColor(Color.parseColor(theme));
        textview_title_function.setTextColor(Color.parseColor(theme));
        textview_title_project.setTextColor(Color.parseColor(theme));
        textview_title_region.setTextColor(Color.parseColor(theme));

        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(theme));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);

        // setCompoundDrawableTintList exists only from API 23, which is why these search boxes and
        // date labels are guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            meet_status_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            topic_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pre_by_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            subType_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            type_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            action_by_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            raised_by_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText_escalated_By_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            status_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Ins_End_Date_Value_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Ins_Start_Date_Value_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            category_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }

        radio_high_fil.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        radio_low_fil.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        radio_all_fil.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));

        rb_assignedToMe_fil.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        rb_raisedByMe_fil.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        rb_EscalatedToMe_fil.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        rb_My_Team_fil.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));

    }

    /**
     * Sets the initial AssignedToMe state and attaches every header, radio and date listener. Each
     * header listener follows one pattern: call reset_AllTheme, highlight itself with shade_one,
     * show its own panel and, for list panels, build a fresh adapter over the backing list.
     */
    private void onClickEvent() {

        // Starts as AssignedToMe: the action-by field shows the logged-in user and only its
        // selection flag is set. Checking rb_assignedToMe_fil at the end of this method fires the
        // listener that completes this state.
        action_by_setName_fil.setEnabled(true);
        action_by_setName_fil.setText(loginUser);
        ActionById_selection = true;
        RaisedById_selection = false;
        EscalatedToId_selection = false;
        editText_escalated_By_fil.setEnabled(true);
        action_by_search_fil.setEnabled(true);
        raised_by_search_fil.setEnabled(true);

        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Projects are offered only after at least one region is picked. With RegionArray
                // [4], for example, the list shows the projects the database returned for region
                // 4. With no region, a toast asks for one.
                if (RegionArray.length() > 0) {
                    reset_AllTheme();
                    project_search.getText().clear();
                    rel_project.setBackgroundColor(Color.parseColor(shade_one));
                    lin_project.setVisibility(View.VISIBLE);
                    Log.d("projectListss", projectListss.toString());
                    // The name project passed here is the same name getFunction checks for its
                    // project branch.
                    ckwpProjectAdapter = new CKWP_ProjectAdapter(getActivity(), projectListss, Filter_Action_Fragment.this::onRecyclerItemClicked, Filter_Action_Fragment.this, "project", true);
                    mLayoutManager = new LinearLayoutManager(getContext());
                    rec_project.setLayoutManager(mLayoutManager);
                    rec_project.setAdapter(ckwpProjectAdapter);
                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select region first");
                }
            }
        });

        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Regions unlock only after a vertical is chosen. Opening this panel also sets
                // getSelectedProject to an empty string, which Filter_data_search treats as no
                // project filter, and clears the function and vertical search text.
                if (VerticalArray.length() > 0) {
                    region_search.setText("");
                    getSelectedProject = "";
                    reset_AllTheme();
                    region_search.getText().clear();
                    function_search.getText().clear();
                    vertical_search.getText().clear();
                    rel_region.setBackgroundColor(Color.parseColor(shade_one));
                    lin_region.setVisibility(View.VISIBLE);
                    Log.v("tempRegion", String.valueOf(tempRegionDetailArrayList.size()));
                    Log.v("regionDetailArrayList", regionDetailArrayList.toString());
                    ckwpProjectAdapter = new CKWP_ProjectAdapter(getActivity(), regionDetailArrayList, Filter_Action_Fragment.this::onRecyclerItemClicked, Filter_Action_Fragment.this, "Region", true);
                    mLayoutManager = new LinearLayoutManager(getContext());
                    rec_region.setLayoutManager(mLayoutManager);
                    rec_region.setAdapter(ckwpProjectAdapter);
                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select vertical first");
                }

            }
        });

        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                function_search.setText("");
                reset_AllTheme();
                rel_function.setBackgroundColor(Color.parseColor(shade_one));
                lin_function.setVisibility(View.VISIBLE);
                // Departments have no prerequisite, unlike regions and projects.
                functionDepaAdapter = new FunctionDepaAdapter(getActivity(), departmentModelArrayList, Filter_Action_Fragment.this, true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(functionDepaAdapter);
            }
        });

        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vertical_search.setText("");
                reset_AllTheme();
                rel_vertical.setBackgroundColor(Color.parseColor(shade_one));
                lin_vertical.setVisibility(View.VISIBLE);

                // Verticals are the root of the vertical, region, project cascade and open without
                // any prerequisite.
                checkListVerticalSearchAdapter = new CheckListVerticalSearchAdapter(getActivity(), listVerticalData, Filter_Action_Fragment.this::onRecyclerItemClicked, Filter_Action_Fragment.this, "vertical", true);

                mLayoutManager = new LinearLayoutManager(requireContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(checkListVerticalSearchAdapter);
            }
        });


        img_clear_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the current request on this path too. The list screen gets is_filter
                // false, the only difference from the apply button.
                Bundle bundle = new Bundle();
                JSONObject jsonObjSearch = Filter_data_search();
                Log.d("jsonObjSearch", jsonObjSearch.toString());
                bundle.putString("getData", jsonObjSearch.toString());
                bundle.putBoolean("is_filter", false);
                ListOfMeeting_Fragment fragment = new ListOfMeeting_Fragment();
                fragment.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Removes this fragment and pops the back stack before adding the list fragment to
                // fl_actionInspection under the ActionInspection back-stack name. commit and
                // popBackStack are asynchronous, so the removal and pop run when the manager next
                // executes pending work.
                ft.remove(Filter_Action_Fragment.this);
                ft.commit();
                fm.popBackStack();

                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("ActionInspection").commit();
            }
        });

        rel_apply_btn_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same navigation as the clear icon, but with is_filter true. The JSON carries the
                // selections, assignment IDs, dates and priority that Filter_data_search
                // collected.
                Bundle bundle = new Bundle();
                JSONObject jsonObjSearch = Filter_data_search();
                Log.d("jsonObjSearch", jsonObjSearch.toString());
                bundle.putString("getData", jsonObjSearch.toString());
                bundle.putBoolean("is_filter", true);
                ListOfMeeting_Fragment fragment = new ListOfMeeting_Fragment();
                fragment.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(Filter_Action_Fragment.this);
                ft.commit();
                fm.popBackStack();

                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("ActionInspection").commit();
            }
        });

        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses the panels first, then resets the values.
                reset_AllTheme();
                ClearAll_Data();
            }
        });

        rel_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rel_meet.setBackgroundColor(Color.parseColor(shade_one));
                lin_meet_status_fil.setVisibility(View.VISIBLE);
                // The name Meetingstatus is the same name getFunction checks for its
                // meeting-status branch, which writes getSelectedMeetingStatus.
                meetStatusAdapter = new Category_Search_Adapter(getContext(), meetStatusList, Filter_Action_Fragment.this, Filter_Action_Fragment.this, "Meetingstatus", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_meet_status_fil.setLayoutManager(mLayoutManager);
                rec_meet_status_fil.setAdapter(meetStatusAdapter);
            }
        });

        // The topic, presided-by, ID, assigned-to, date, point-number and priority panels hold
        // plain inputs, so their headers only reveal the panel. Filter_data_search reads the
        // values later.
        rel_topic_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_one));
                lin_issue_topic_fil.setVisibility(View.VISIBLE);

            }
        });

        rel_presideBy_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rel_presideBy_fil.setBackgroundColor(Color.parseColor(shade_one));
                lin_pre_by_fil.setVisibility(View.VISIBLE);

            }
        });

        rel_act_Id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rel_act_Id.setBackgroundColor(Color.parseColor(shade_one));
                lin_action_ID_fil.setVisibility(View.VISIBLE);
            }
        });

        rel_sub_type_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_one));
                lin_subType_fil.setVisibility(View.VISIBLE);

                subTypeAdapter = new Category_Search_Adapter(getContext(), subTypeList, Filter_Action_Fragment.this, Filter_Action_Fragment.this, "SubType", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_subType_fil.setLayoutManager(mLayoutManager);
                rec_subType_fil.setAdapter(subTypeAdapter);
            }
        });

        rel_act_assigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rel_act_assigned.setBackgroundColor(Color.parseColor(shade_one));
                lin_assigned_to_fil.setVisibility(View.VISIBLE);
            }
        });

        rel_date_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rel_date_act.setBackgroundColor(Color.parseColor(shade_one));
                lin_date_fil.setVisibility(View.VISIBLE);
            }
        });

        rel_action_by_act_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                reset_AllTheme();
                rel_action_by_act_fil.setBackgroundColor(Color.parseColor(shade_one));
                lin_action_by_fil.setVisibility(View.VISIBLE);
                ActionByClick = true;
                // Under AssignedToMe (ActionById_selection true and option AssignedToMe), the
                // action-by person is fixed, so this picker is hidden and the other two are shown.
                // Under any other option, MyTeam included, the picker is shown and the user
                // directory is requested again; the reply arrives in onGetAllDMS_user.
                if (ActionById_selection && !AssignmentOption.equals("RaisedByMe") && !AssignmentOption.equals("MyTeam") && !AssignmentOption.equals("EscalatedToMe")) {
                    raised_expanded_View_fil.setVisibility(View.VISIBLE);
                    escalated_expandede_View_fil.setVisibility(View.VISIBLE);
                    action_expanded_View_fil.setVisibility(View.GONE);
                } else {
                    action_expanded_View_fil.setVisibility(View.VISIBLE);
                    new GetAllDMSUser().getAllDMSUserList(getContext(), "", Filter_Action_Fragment.this);
                }
            }
        });

        rec_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_one));
                lin_raised_by.setVisibility(View.VISIBLE);
                // All three person headers set ActionByClick, which setUserList reads when binding
                // the adapter.
                ActionByClick = true;
                // Mirrors the action-by rule: only RaisedByMe hides the raised-by picker, and
                // every other option shows it and reloads the directory.
                if (RaisedById_selection && !AssignmentOption.equals("AssignedToMe") && !AssignmentOption.equals("MyTeam") && !AssignmentOption.equals("EscalatedToMe")) {
                    raised_expanded_View_fil.setVisibility(View.GONE);
                    escalated_expandede_View_fil.setVisibility(View.VISIBLE);
                    action_expanded_View_fil.setVisibility(View.VISIBLE);
                } else {
                    raised_expanded_View_fil.setVisibility(View.VISIBLE);
                    new GetAllDMSUser().getAllDMSUserList(getContext(), "", Filter_Action_Fragment.this);
                }
            }
        });

        rel_escalated_to_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rel_escalated_to_act.setBackgroundColor(Color.parseColor(shade_one));
                lin_escalated_by_fil.setVisibility(View.VISIBLE);
                ActionByClick = true;
                // Mirrors the other two headers: only EscalatedToMe hides the escalated-to picker,
                // and every other option shows it and reloads the directory.
                if (EscalatedToId_selection && !AssignmentOption.equals("AssignedToMe") && !AssignmentOption.equals("RaisedByMe") && !AssignmentOption.equals("MyTeam")) {
                    raised_expanded_View_fil.setVisibility(View.VISIBLE);
                    escalated_expandede_View_fil.setVisibility(View.GONE);
                    action_expanded_View_fil.setVisibility(View.VISIBLE);
                } else {
                    escalated_expandede_View_fil.setVisibility(View.VISIBLE);
                    new GetAllDMSUser().getAllDMSUserList(getContext(), "", Filter_Action_Fragment.this);
                }
            }
        });

        rel_P_O_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rel_P_O_act.setBackgroundColor(Color.parseColor(shade_one));
                lin_point_obs_no_fil.setVisibility(View.VISIBLE);
            }
        });

        rel_priority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rel_priority.setBackgroundColor(Color.parseColor(shade_one));
                lin_priority_fil.setVisibility(View.VISIBLE);
            }
        });


        rec_issue_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_one));
                lin_issue_status_fil.setVisibility(View.VISIBLE);

                statusArrayAdapter = new Category_Search_Adapter(getContext(), statusList, Filter_Action_Fragment.this, Filter_Action_Fragment.this, "ObservationStatus", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                statusRecyclerView.setLayoutManager(mLayoutManager);
                statusRecyclerView.setAdapter(statusArrayAdapter);
            }
        });

        rel_cat_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_one));
                lin_category_fil.setVisibility(View.VISIBLE);

                categorySearchAdapter = new Category_Search_Adapter(getContext(), userCatArrayList, Filter_Action_Fragment.this, Filter_Action_Fragment.this, "category", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_cat_fil.setLayoutManager(mLayoutManager);
                rec_cat_fil.setAdapter(categorySearchAdapter);
            }
        });

        rel_type_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset_AllTheme();
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_one));
                lin_type_fil.setVisibility(View.VISIBLE);
                typeSearchAdapter = new Category_Search_Adapter(getContext(), typeArrayList, Filter_Action_Fragment.this, Filter_Action_Fragment.this, "type", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_type_fil.setLayoutManager(mLayoutManager);
                rec_type_fil.setAdapter(typeSearchAdapter);
            }
        });

        rb_assignedToMe_fil.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the newly checked button acts. Unchecking the other three calls their
                // listeners with isChecked false, which do nothing, so the listeners do not
                // trigger each other in a loop.
                if (isChecked) {
                    rb_My_Team_fil.setChecked(false);
                    rb_EscalatedToMe_fil.setChecked(false);
                    rb_raisedByMe_fil.setChecked(false);

                    // #808080 greys the locked field that holds the logged-in user, and #000000
                    // marks the editable ones.
                    action_by_setName_fil.setTextColor(Color.parseColor("#808080"));
                    raised_by_setName_fil.setTextColor(Color.parseColor("#000000"));
                    escalated_by_setName_fil.setTextColor(Color.parseColor("#000000"));
                    action_by_setName_fil.setEnabled(false);
                    action_by_setName_fil.setText(loginUser);
                    escalated_by_setName_fil.setEnabled(true);
                    escalated_by_setName_fil.setText("");
                    raised_by_setName_fil.setEnabled(true);
                    raised_by_setName_fil.setText("");

                    editText_escalated_By_fil.setEnabled(true);
                    action_by_search_fil.setEnabled(false);
                    raised_by_search_fil.setEnabled(true);
                    // ID triplet for AssignedToMe: action-by is the logged-in user, and raised-by
                    // and escalated-to are empty strings, which the request sends as they are.
                    ActionById = Constants.USER_ID;
                    RaisedById = "";
                    EscalatedToId = "";
                    AssignmentOption = "AssignedToMe";
                    ActionById_selection = true;
                    RaisedById_selection = false;
                    EscalatedToId_selection = false;
                    // The action-by picker is hidden because that person is fixed; the other two
                    // stay available.
                    raised_expanded_View_fil.setVisibility(View.VISIBLE);
                    escalated_expandede_View_fil.setVisibility(View.VISIBLE);
                    action_expanded_View_fil.setVisibility(View.GONE);
                }
            }
        });


        rb_raisedByMe_fil.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    rb_My_Team_fil.setChecked(false);
                    rb_EscalatedToMe_fil.setChecked(false);
                    rb_assignedToMe_fil.setChecked(false);

                    raised_by_setName_fil.setTextColor(Color.parseColor("#808080"));
                    action_by_setName_fil.setTextColor(Color.parseColor("#000000"));
                    escalated_by_setName_fil.setTextColor(Color.parseColor("#000000"));

                    action_by_setName_fil.setEnabled(true);
                    action_by_setName_fil.setText("");
                    raised_by_setName_fil.setEnabled(false);
                    raised_by_setName_fil.setText(loginUser);
                    ActionById_selection = false;
                    RaisedById_selection = true;
                    EscalatedToId_selection = false;

                    editText_escalated_By_fil.setEnabled(true);
                    action_by_search_fil.setEnabled(true);
                    raised_by_search_fil.setEnabled(false);

                    escalated_by_setName_fil.setEnabled(true);
                    escalated_by_setName_fil.setText("");
                    // ID triplet for RaisedByMe: only RaisedById is the logged-in user.
                    ActionById = "";
                    RaisedById = Constants.USER_ID;
                    EscalatedToId = "";
                    AssignmentOption = "RaisedByMe";

                    raised_expanded_View_fil.setVisibility(View.GONE);
                    escalated_expandede_View_fil.setVisibility(View.VISIBLE);
                    action_expanded_View_fil.setVisibility(View.VISIBLE);
                }
            }
        });

        rb_EscalatedToMe_fil.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    rb_My_Team_fil.setChecked(false);
                    rb_raisedByMe_fil.setChecked(false);
                    rb_assignedToMe_fil.setChecked(false);

                    escalated_by_setName_fil.setTextColor(Color.parseColor("#808080"));
                    raised_by_setName_fil.setTextColor(Color.parseColor("#000000"));
                    action_by_setName_fil.setTextColor(Color.parseColor("#000000"));

                    action_by_setName_fil.setEnabled(true);
                    action_by_setName_fil.setText("");
                    // Here the escalated-to search box is disabled while escalated_by_setName_fil
                    // shows the logged-in user, and EscalatedToId becomes Constants.USER_ID.
                    editText_escalated_By_fil.setEnabled(false);
                    escalated_by_setName_fil.setText(loginUser);
                    raised_by_setName_fil.setEnabled(true);
                    raised_by_setName_fil.setText("");

                    editText_escalated_By_fil.setEnabled(false);
                    action_by_search_fil.setEnabled(true);
                    raised_by_search_fil.setEnabled(true);
                    ActionById = "";
                    RaisedById = "";
                    EscalatedToId = Constants.USER_ID;
                    AssignmentOption = "EscalatedToMe";
                    ActionById_selection = false;

                    RaisedById_selection = false;
                    EscalatedToId_selection = true;

                    raised_expanded_View_fil.setVisibility(View.VISIBLE);
                    escalated_expandede_View_fil.setVisibility(View.GONE);
                    action_expanded_View_fil.setVisibility(View.VISIBLE);
                }
            }
        });

        rb_My_Team_fil.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {

                    escalated_by_setName_fil.setTextColor(Color.parseColor("#000000"));
                    raised_by_setName_fil.setTextColor(Color.parseColor("#000000"));
                    action_by_setName_fil.setTextColor(Color.parseColor("#000000"));
                    rb_EscalatedToMe_fil.setChecked(false);
                    rb_raisedByMe_fil.setChecked(false);
                    rb_assignedToMe_fil.setChecked(false);
                    action_by_setName_fil.setEnabled(true);
                    action_by_setName_fil.setText("");
                    editText_escalated_By_fil.setEnabled(true);
                    editText_escalated_By_fil.setText("");
                    raised_by_setName_fil.setEnabled(true);
                    raised_by_setName_fil.setText("");
                    escalated_by_setName_fil.setEnabled(true);
                    escalated_by_setName_fil.setText("");
                    // MyTeam fixes nobody: all three IDs are empty and all three selection flags
                    // are true. Each header check also requires its own option name, so under
                    // MyTeam every person header shows its picker and reloads users.
                    ActionById = "";
                    RaisedById = "";
                    EscalatedToId = "";
                    AssignmentOption = "MyTeam";
                    ActionById_selection = true;
                    RaisedById_selection = true;
                    EscalatedToId_selection = true;

                    editText_escalated_By_fil.setEnabled(true);
                    action_by_search_fil.setEnabled(true);
                    raised_by_search_fil.setEnabled(true);
                }
            }
        });


        // Checking after the listeners are attached runs the assigned-to-me listener, which
        // completes the initial state set at the top of this method.
        rb_assignedToMe_fil.setChecked(true);
        rb_assignedToMe_fil.isChecked();


        textView_Ins_Start_Date_Value_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inspectionStartDateCalendar = Calendar.getInstance();
                // The dialog reports back to the inspectionStartDate listener, which validates the
                // pick against today and the end date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), inspectionStartDate, inspectionStartDateCalendar.get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH), inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        textView_Ins_End_Date_Value_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inspectionEndDateCalendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), inspectionEndDate, inspectionEndDateCalendar.get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH), inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }

    /**
     * Resets every filter to its default without leaving the screen: priority All, assignment
     * raised-by-me, text boxes emptied, selected flags cleared on every lookup model, selection
     * strings and dates set to null, and date labels back to DD/MM/YYYY. The JSONArray fields keep
     * their contents, so the region and project headers remain unlocked.
     */
    private void ClearAll_Data() {

        radioGroup_Priority_fil.check(R.id.radio_all_fil);
        // If raised-by-me is already checked, this group call changes no state and its listener
        // does not fire. The explicit assignments further down cover that case.
        mRadioGroup_fil.check(R.id.rb_raisedByMe_fil);
        status_search_fil.getText().clear();
        category_search_fil.getText().clear();
        type_search_fil.getText().clear();
        subType_search_fil.getText().clear();
        edit_action_ID_fil.getText().clear();
        edit_PointIssue_Num_fil.getText().clear();
        pre_by_search_fil.getText().clear();
        topic_search_fil.getText().clear();
        meet_status_search_fil.getText().clear();
        action_by_setName_fil.getText().clear();
        raised_by_setName_fil.getText().clear();
        escalated_by_setName_fil.getText().clear();
        // Clearing flags on these shared models matters because panels rebuild their adapters from
        // these same lists.
        for (UserGroups grp : meetStatusList) {
            grp.setSelected(false);
        }
        for (UserGroups model : statusList) {
            model.setSelected(false);
        }
        for (UserGroups model : typeArrayList) {
            model.setSelected(false);
        }

        for (UserGroups model : subTypeList) {
            model.setSelected(false);
        }

        for (UserGroups model : userCatArrayList) {
            model.setSelected(false);
        }

        for (Issue_Search_Model_Project projection : listVerticalData) {
            projection.setCheck(false);
        }

        for (ProjectDetail model : regionDetailArrayList) {
            model.setProjectSelected(false);
        }

        for (ProjectDetail model : projectListss) {
            model.setProjectSelected(false);
        }

        for (DepartmentModel model : departmentModelArrayList) {
            model.setDepartmentSelected(false);
        }

        vertical_search.setText("");
        // Same ID triplet the raised-by-me listener sets.
        RaisedById = Constants.USER_ID;
        EscalatedToId = "";
        ActionById = "";
        AssignmentOption = "RaisedByMe";
        // Filter_data_search skips null selections, so the next request sends empty arrays for
        // these filters.
        getSelectedCategory = null;
        getSelectedType = null;
        getSelectedSubType = null;
        getSelectedVertical = null;
        getSelectedRegion = null;
        getSelectedProject = null;
        getSelectedFunctionID = null;
        getSelectedMeetingStatus = null;
        getSelectedObservationStatus = null;
        // Null dates make org.json omit ScheduleStartDateTime and ScheduleEndDateTime from the
        // next request.
        strInspectionStartDate = null;
        strInspectionEndDate = null;
        textView_Ins_Start_Date_Value_fil.setText("DD/MM/YYYY");
        textView_Ins_End_Date_Value_fil.setText("DD/MM/YYYY");
    }

    /**
     * Puts every header back in shade_four and hides every panel. Each header click calls this
     * first, so exactly one panel is open afterwards.
     */
    private void reset_AllTheme() {
        rel_act_assigned.setBackgroundColor((Color.parseColor(shade_four)));
        rel_date_act.setBackgroundColor((Color.parseColor(shade_four)));
        rel_action_by_act_fil.setBackgroundColor((Color.parseColor(shade_four)));
        rec_raised_by.setBackgroundColor((Color.parseColor(shade_four)));

        rel_escalated_to_act.setBackgroundColor(Color.parseColor(shade_four));
        rec_issue_status.setBackgroundColor((Color.parseColor(shade_four)));
        rel_P_O_act.setBackgroundColor((Color.parseColor(shade_four)));
        rel_priority.setBackgroundColor((Color.parseColor(shade_four)));

        rel_act_Id.setBackgroundColor((Color.parseColor(shade_four)));
        rel_cat_fil.setBackgroundColor((Color.parseColor(shade_four)));
        rel_type_fil.setBackgroundColor((Color.parseColor(shade_four)));
        rel_sub_type_fil.setBackgroundColor((Color.parseColor(shade_four)));
        rel_presideBy_fil.setBackgroundColor((Color.parseColor(shade_four)));
        rel_topic_fil.setBackgroundColor((Color.parseColor(shade_four)));
        rel_meet.setBackgroundColor((Color.parseColor(shade_four)));
        rel_region.setBackgroundColor((Color.parseColor(shade_four)));
        rel_project.setBackgroundColor((Color.parseColor(shade_four)));
        rel_function.setBackgroundColor((Color.parseColor(shade_four)));
        rel_vertical.setBackgroundColor((Color.parseColor(shade_four)));

        lin_assigned_to_fil.setVisibility(View.GONE);
        lin_date_fil.setVisibility(View.GONE);
        lin_escalated_by_fil.setVisibility(View.GONE);
        lin_priority_fil.setVisibility(View.GONE);
        lin_point_obs_no_fil.setVisibility(View.GONE);
        lin_issue_status_fil.setVisibility(View.GONE);
        lin_raised_by.setVisibility(View.GONE);
        lin_action_by_fil.setVisibility(View.GONE);
        lin_category_fil.setVisibility(View.GONE);
        lin_type_fil.setVisibility(View.GONE);
        lin_subType_fil.setVisibility(View.GONE);
        lin_action_ID_fil.setVisibility(View.GONE);
        lin_pre_by_fil.setVisibility(View.GONE);
        lin_issue_topic_fil.setVisibility(View.GONE);
        lin_meet_status_fil.setVisibility(View.GONE);
        lin_function.setVisibility(View.GONE);
        lin_vertical.setVisibility(View.GONE);
        lin_region.setVisibility(View.GONE);
        lin_project.setVisibility(View.GONE);
    }

    /**
     * Connects each search box to the filter of its panel's adapter.
     */
    private void addTextChangeListeners() {


        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The vertical, project, region and function adapters exist only after their
                // header is first tapped, and the header listeners also clear these boxes. The
                // calls are therefore wrapped, and any exception is only logged.
                try {
                    checkListVerticalSearchAdapter.getFilter().filter(charSequence.toString());
                } catch (Exception exception) {
                    Log.d("Exception vertical", exception.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) {
                try {
                    // Filters whichever list last assigned ckwpProjectAdapter, region or project.
                    ckwpProjectAdapter.getFilter().filter(charSequence.toString());
                } catch (Exception exception) {
                    Log.d("Search Project", exception.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Same adapter field as the project box, so typing here filters the project
                    // list if that panel was opened last.
                    ckwpProjectAdapter.getFilter().filter(charSequence.toString());
                } catch (Exception exception) {
                    Log.d("Search Location", exception.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    functionDepaAdapter.getFilter().filter(charSequence.toString());
                } catch (Exception exception) {
                    Log.d("Search Function", exception.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        meet_status_search_fil.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence query, int arg1, int arg2, int arg3) {
                // The meeting-status adapter is created when its header is tapped; the status,
                // type, subtype and category boxes below work the same way.
                meetStatusAdapter.getFilter().filter(query.toString());
            }

            public void afterTextChanged(Editable arg0) {
            }
        });

        subType_search_fil.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence query, int arg1, int arg2, int arg3) {
                subTypeAdapter.getFilter().filter(query.toString());
            }

            public void afterTextChanged(Editable arg0) {
            }
        });

        type_search_fil.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence query, int arg1, int arg2, int arg3) {
                // Creates a new ValueFilter from typeSearchAdapter on every keystroke instead of
                // going through getFilter.
                typeSearchAdapter.new ValueFilter().filter(query.toString());
            }

            public void afterTextChanged(Editable arg0) {
            }
        });

        category_search_fil.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence query, int arg1, int arg2, int arg3) {
                categorySearchAdapter.getFilter().filter(query.toString());
            }

            public void afterTextChanged(Editable arg0) {
            }
        });

        action_by_search_fil.addTextChangedListener(new TextWatcher() {

            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                total_count = charSequence.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The action-by and raised-by boxes both filter the one ExpandableActionByList, so
                // typing in either narrows every picker bound to it.
                expandableActionByList.getFilter().filter(editable.toString());
            }
        });
        raised_by_search_fil.addTextChangedListener(new TextWatcher() {

            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                total_count = charSequence.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                expandableActionByList.getFilter().filter(editable.toString());
            }
        });

        editText_escalated_By_fil.addTextChangedListener(new TextWatcher() {

            int count = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                count = charSequence.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        status_search_fil.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence query, int arg1, int arg2, int arg3) {
                statusArrayAdapter.getFilter().filter(query.toString());
            }

            public void afterTextChanged(Editable arg0) {
            }
        });

    }

    /**
     * Callback for GetAllDMSUser, which the person headers start. It rebuilds the picker data each
     * time a directory arrives.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> dms_user_data, ArrayList<String> dmsUserTypes) {
        setUserList(dms_user_data, dmsUserTypes);
    }

    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> listFunction, ArrayList<Issue_Search_Model_Project> regionDetailArrayList, ArrayList<Issue_Search_Model_Project> projectData, ArrayList<Issue_Search_Model_Project> verticalData) {

    }

    /**
     * Turns the flat user directory into a two-level list: first grouped by status (sort
     * sequence), then by category within each status, with keys into addressMap. It then builds
     * one ExpandableActionByList and binds it, with a child-click listener, to the three pickers.
     * Picking a user writes that user's key into ActionById, RaisedById or EscalatedToId. Only the
     * categories SPCPL User, Project Based and NMR get buckets.
     */
    public void setUserList(ArrayList<DMS_User_Data> user_data, ArrayList<String> spcplDataChild2) {

        // Cleared first so that repeated loads do not stack duplicate status groups.
        listDataHeader.clear();
        listDataChild.clear();

        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> active_data = new ArrayList<>();
        ArrayList<DMS_User_Data> disable_data = new ArrayList<>();
        ArrayList<DMS_User_Data> deleted_data = new ArrayList<>();

        // Sort sequence 10 = active, 20 = inactive, 30 = deleted
        for (DMS_User_Data dmsUserData : user_data) {
            int sortSequence = dmsUserData.getSortSequence();

            // Users with any other sort sequence, 40 for example, fall through the switch and
            // appear in no group.
            switch (sortSequence) {
                case 10:
                    active_data.add(dmsUserData);
                    break;
                case 20:
                    disable_data.add(dmsUserData);
                    break;
                case 30:
                    deleted_data.add(dmsUserData);
                    break;

            }

        }

        listDataChild.put("Active", active_data);
        listDataChild.put("Inactive", disable_data);
        listDataChild.put("Deleted", deleted_data);

        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);


        List<String> mapForDataHeader = new ArrayList<>();

        List<String> categories = new ArrayList<>();
        // Deduplicates through a HashSet: three users in category NMR yield one NMR entry, and the
        // resulting order is unspecified.
        Set<String> uniqueCategorySet_Active = new HashSet<>();
        for (DMS_User_Data model : active_data) {
            categories.add(model.getCategory());
        }
        uniqueCategorySet_Active.addAll(categories);
        categories.clear();
        categories.addAll(uniqueCategorySet_Active);

        ArrayList<String> m_categoryList = new ArrayList<>();
        for (String c : categories) {
            m_categoryList.add(c);
            // mapForDataHeader keys are status@category, the reverse of the order used for
            // addressMap keys.
            mapForDataHeader.add("Active" + "@" + c);
        }
        // Only the second sort decides the result: the list ends in reverse alphabetical order, so
        // NMR, Project Based, SPCPL User becomes SPCPL User, Project Based, NMR. The inactive and
        // deleted lists keep HashSet order.
        Collections.sort(m_categoryList);
        Collections.sort(m_categoryList, Collections.reverseOrder());

        List<String> categories_disable = new ArrayList<>();
        Set<String> uniqueCategorySet_Inactive = new HashSet<>();
        for (DMS_User_Data model : disable_data) {
            categories_disable.add(model.getCategory());
        }
        uniqueCategorySet_Inactive.addAll(categories_disable);
        categories_disable.clear();
        categories_disable.addAll(uniqueCategorySet_Inactive);

        ArrayList<String> m_categoryList_disable = new ArrayList<>();
        for (String c : categories_disable) {
            m_categoryList_disable.add(c);
            mapForDataHeader.add("Inactive" + "@" + c);
        }

        List<String> categories_deleted = new ArrayList<>();
        Set<String> uniqueCategorySet_Deleted = new HashSet<>();
        for (DMS_User_Data model : deleted_data) {
            categories_deleted.add(model.getCategory());
        }
        uniqueCategorySet_Deleted.addAll(categories_deleted);
        categories_deleted.clear();
        categories_deleted.addAll(uniqueCategorySet_Deleted);

        ArrayList<String> m_categoryList_deleted = new ArrayList<>();
        for (String c : categories_deleted) {
            m_categoryList_deleted.add(c);
            mapForDataHeader.add("Deleted" + "@" + c);
        }

        LinkedHashMap<String,ArrayList<String>> mapCategory =new LinkedHashMap<>();
        mapCategory.put("Active",m_categoryList);
        mapCategory.put("Inactive",m_categoryList_disable);
        mapCategory.put("Deleted",m_categoryList_deleted);

        HashSet<String> uniqueCategory = new HashSet<>();
        ArrayList<String> category = new ArrayList<>();
        for (DMS_User_Data model : user_data)
            category.add(model.getCategory());

        uniqueCategory.addAll(category);
        category.clear();
        category.addAll(uniqueCategory);

        ArrayList<String> all_categoryList = new ArrayList<>();

        for (String c : category) {
            all_categoryList.add(c);
        }


        List<DMS_User_Data> spcl_list11 = new ArrayList<>();
        List<DMS_User_Data> project_list11 = new ArrayList<>();
        List<DMS_User_Data> nmr_list11 = new ArrayList<>();

        List<DMS_User_Data> spcl_list12 = new ArrayList<>();
        List<DMS_User_Data> project_list12 = new ArrayList<>();
        List<DMS_User_Data> nmr_list12 = new ArrayList<>();

        List<DMS_User_Data> spcl_list13 = new ArrayList<>();
        List<DMS_User_Data> project_list13 = new ArrayList<>();
        List<DMS_User_Data> nmr_list13 = new ArrayList<>();

        String headerName = "";

        // Splits each status group by the three recognised category names. equals is
        // case-sensitive, so a category spelled differently lands in no bucket.
        for (DMS_User_Data model : active_data) {
            String ss = model.getCategory();
            if (ss.equals("SPCPL User")) {
                spcl_list11.add(model);
            } else if (ss.equals("Project Based")) {
                project_list11.add(model);
            } else if (ss.equals("NMR")) {
                nmr_list11.add(model);
            }

        }


        for (DMS_User_Data model : disable_data) {
            String ss = model.getCategory();
            if (ss.equals("SPCPL User")) {
                spcl_list12.add(model);
            } else if (ss.equals("Project Based")) {
                project_list12.add(model);
            } else if (ss.equals("NMR")) {
                nmr_list12.add(model);
            }

        }


        for (DMS_User_Data model : deleted_data) {
            String ss = model.getCategory();
            if (ss.equals("SPCPL User")) {
                spcl_list13.add(model);
            } else if (ss.equals("Project Based")) {
                project_list13.add(model);
            } else if (ss.equals("NMR")) {
                nmr_list13.add(model);
            }

        }

        addressMap.clear();
        // Child group keys are "<category>@<status header>"
        for (int i = 0; i < listDataHeader.size(); i++) {
            headerName = listDataHeader.get(i);

            if (headerName.equals("Active")) {
                // Walks the categories in m_categoryList order, so with the order above the active
                // keys are added as SPCPL User first, then Project Based, then NMR, followed by
                // the inactive and deleted keys.
                for (int k = 0; k < m_categoryList.size(); k++) {
                    if (m_categoryList.get(k).equals("SPCPL User")) {
                        addressMap.put(m_categoryList.get(k) + "@" + listDataHeader.get(i), spcl_list11);
                        mapForChildDataHeader.add(m_categoryList.get(k) + "@" + listDataHeader.get(i));
                    } else if (m_categoryList.get(k).equals("Project Based")) {
                        addressMap.put(m_categoryList.get(k) + "@" + listDataHeader.get(i), project_list11);
                        mapForChildDataHeader.add(m_categoryList.get(k) + "@" + listDataHeader.get(i));
                    }else if (m_categoryList.get(k).equals("NMR")) {
                        addressMap.put(m_categoryList.get(k) + "@" + listDataHeader.get(i), nmr_list11);
                        mapForChildDataHeader.add(m_categoryList.get(k) + "@" + listDataHeader.get(i));
                    }

                }
            } else  if(headerName.equals("Inactive"))
            {
                for (int k = 0; k < m_categoryList_disable.size(); k++) {

                    if (m_categoryList_disable.get(k).equals("SPCPL User")) {
                        addressMap.put(m_categoryList_disable.get(k) + "@" + listDataHeader.get(i), spcl_list12);
                        mapForChildDataHeader.add(m_categoryList_disable.get(k) + "@" + listDataHeader.get(i));
                    } else if (m_categoryList_disable.get(k).equals("Project Based")) {
                        addressMap.put(m_categoryList_disable.get(k) + "@" + listDataHeader.get(i),project_list12);
                        mapForChildDataHeader.add(m_categoryList_disable.get(k) + "@" + listDataHeader.get(i));
                    }else if (m_categoryList_disable.get(k).equals("NMR")) {
                        addressMap.put(m_categoryList_disable.get(k) + "@" + listDataHeader.get(i),nmr_list12);
                        mapForChildDataHeader.add(m_categoryList_disable.get(k) + "@" + listDataHeader.get(i));
                    }

                }


            } else  if (headerName.equals("Deleted"))
            {
                for (int k = 0; k < m_categoryList_deleted.size(); k++) {

                    if (m_categoryList_deleted.get(k).equals("SPCPL User")) {
                        addressMap.put(m_categoryList_deleted.get(k) + "@" + listDataHeader.get(i), spcl_list13);
                        mapForChildDataHeader.add(m_categoryList_deleted.get(k) + "@" + listDataHeader.get(i));
                    } else if (m_categoryList_deleted.get(k).equals("Project Based")) {
                        addressMap.put(m_categoryList_deleted.get(k) + "@" + listDataHeader.get(i),project_list13);
                        mapForChildDataHeader.add(m_categoryList_deleted.get(k) + "@" + listDataHeader.get(i));
                    }else if (m_categoryList_deleted.get(k).equals("NMR")) {
                        addressMap.put(m_categoryList_deleted.get(k) + "@" + listDataHeader.get(i), nmr_list13);
                        mapForChildDataHeader.add(m_categoryList_deleted.get(k) + "@" + listDataHeader.get(i));
                    }

                }


            }
        }

        // One adapter instance serves all three pickers. It is built from the headers, children,
        // per-status category lists and both key maps.
        expandableActionByList = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, mapCategory, addressMap,mapForDataHeader, m_categoryList,m_categoryList_disable,m_categoryList_deleted, mapForChildDataHeader);

        // Together with the two matching blocks further down, both branches leave all three
        // pickers bound to this adapter. Without ActionByClick, this block binds raised and
        // escalated, the next adds action and the last rebinds raised. With it, the three blocks
        // bind action, raised and escalated in turn.
        if (!ActionByClick) {
            raised_expanded_View_fil.setAdapter(expandableActionByList);
            escalated_expandede_View_fil.setAdapter(expandableActionByList);
        } else {
            action_expanded_View_fil.setAdapter(expandableActionByList);
        }


        action_expanded_View_fil.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int k, long l) {
                Log.d("onClikedOnChild", "action_expandede_View");
                action_by_setName_fil.setVisibility(View.VISIBLE);
                action_by_setName_fil.setTextColor(getResources().getColor(R.color.back_color));
                // mapForChildDataHeader turns group position i into a key, addressMap gives that
                // bucket, and k selects the user. With the sorting above, group 0 is the SPCPL
                // User active bucket. Returning false keeps the list's default click handling.
                action_by_setName_fil.setText(addressMap.get(mapForChildDataHeader.get(i)).get(k).getValue());
                action_by_search_fil.clearFocus();

                action_by_search_fil.getText().clear();
                if (action_by_search_fil != null) {
                    action_by_search_fil.setHint("Search");
                }
                // The chosen user's key replaces ActionById, overriding the empty string the
                // assignment option set.
                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(k).getKey());
                ActionById = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(k).getKey());
                return false;
            }
        });


        if (!ActionByClick) {
            action_expanded_View_fil.setAdapter(expandableActionByList);
            escalated_expandede_View_fil.setAdapter(expandableActionByList);
        } else {
            raised_expanded_View_fil.setAdapter(expandableActionByList);
        }


        raised_expanded_View_fil.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int k, long l) {
                raised_by_setName_fil.setVisibility(View.VISIBLE);
                raised_by_setName_fil.setTextColor(getResources().getColor(R.color.back_color));
                // The raised-by field shows the picked name with surrounding spaces trimmed.
                raised_by_setName_fil.setText(addressMap.get(mapForChildDataHeader.get(i)).get(k).getValue().trim());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(k).getKey());
                raised_by_search_fil.clearFocus();

                raised_by_search_fil.getText().clear();
                if (raised_by_search_fil != null) {
                    raised_by_search_fil.setHint("Search");
                }

                // RaisedById now carries the picked user's key into the request.
                RaisedById = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(k).getKey());
                return false;
            }


        });

        if (!ActionByClick) {
            action_expanded_View_fil.setAdapter(expandableActionByList);
            raised_expanded_View_fil.setAdapter(expandableActionByList);
        } else {
            escalated_expandede_View_fil.setAdapter(expandableActionByList);
        }


        escalated_expandede_View_fil.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int childposition, long l) {


                // Both positions and the bucket are range-checked. An out-of-range click leaves
                // EscalatedToId and the name field unchanged.
                if (i >= 0 && i < mapForChildDataHeader.size()) {
                    String groupKey = mapForChildDataHeader.get(i);
                    List<DMS_User_Data> childList = addressMap.get(groupKey);

                    if (childList != null && childposition >= 0 && childposition < childList.size()) {
                        DMS_User_Data childData = childList.get(childposition);
                        Log.d("ChildClick", "GroupKey: " + groupKey);
                        Log.d("ChildClick", "ChildPosition: " + childposition);
                        Log.d("ChildClick", "ChildData: " + childData);

                        escalated_by_setName_fil.setVisibility(View.VISIBLE);
                        escalated_by_setName_fil.setTextColor(getResources().getColor(R.color.back_color));
                        // Shows the picked user's name in the escalated-to field and clears the
                        // escalated search text.
                        escalated_by_setName_fil.setText(childData.getValue());
                        editText_escalated_By_fil.clearFocus();

                        editText_escalated_By_fil.getText().clear();
                        editText_escalated_By_fil.setHint("Search");

                        EscalatedToId = String.valueOf(childData.getKey());
                        Log.d("EscalatedToId", EscalatedToId);

                    }
                }

                return false;
            }
        });


    }


    /**
     * Starts GetProjectDeatilsTask with this fragment as callback only when
     * SPCL_UniversalFunctions reports a connection; otherwise it shows the no-internet toast.
     */
    private void onGetProjectDeatils() {

        if (SPCL_UniversalFunctions.checkConnection(getContext())) {
            new GetProjectDeatilsTask().getAllDeatils(getContext(), this);
        } else {
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
        }

    }


    @Override
    public void onCheckUpdate(String message) {
        message.equalsIgnoreCase("Issue_Status");
    }

    /**
     * Deduplicates status names, so Open, Closed, Open becomes two entries in unspecified order.
     * They are stored as a JSONArray on SPCL_Application.
     */
    @Override
    public void getStatus(ArrayList<String> status) {
        HashSet<String> hashSet1 = new HashSet<>(status);
        ArrayList<String> uniqueStatus = new ArrayList<>(hashSet1);

        statusVal = new JSONArray(new ArrayList());

        for (int i = 0; i < uniqueStatus.size(); i++) {
            statusVal.put(String.valueOf(uniqueStatus.get(i)));
        }
        ((SPCL_Application) getContext().getApplicationContext()).setStatusData(statusVal);

    }

    /**
     * Receives the selected keys for one filter, named by getType and compared case-insensitively.
     * Each branch removes duplicates through a HashSet, parses every key with Integer.parseInt,
     * and keeps the result both as a JSONArray field and as its text: ["3","7","3"] becomes
     * "[3,7]" or "[7,3]". An empty list gives "[]", which Filter_data_search treats as no filter.
     * A non-numeric key throws NumberFormatException.
     */
    @Override
    public void getFunction(ArrayList<String> list, String getType) {
        if (getType.equalsIgnoreCase("function")) {

            HashSet<String> hashSet1 = new HashSet<>(list);
            ArrayList<String> uniqueList = new ArrayList<>(hashSet1);
            functionArray = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueList.size(); i++) {
                functionArray.put(Integer.parseInt(uniqueList.get(i)));
            }
            getSelectedFunctionID = functionArray.toString();
        } else if (getType.equalsIgnoreCase("project")) {
            HashSet<String> hashSet1 = new HashSet<>(list);
            ArrayList<String> uniqueList = new ArrayList<>(hashSet1);
            ProjectArray = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueList.size(); i++) {
                ProjectArray.put(Integer.parseInt(uniqueList.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
        } else if (getType.equalsIgnoreCase("region")) {
            HashSet<String> regionHashSet = new HashSet<>(list);
            ArrayList<String> uniqueList = new ArrayList<>(regionHashSet);
            RegionArray = new JSONArray(new ArrayList());

            for (int i = 0; i < uniqueList.size(); i++) {
                RegionArray.put(Integer.parseInt(uniqueList.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
            // Narrows projectListss to the picked regions, so the next project panel lists only
            // their projects.
            findProjectAsPerRegion(RegionArray);

        } else if (getType.equalsIgnoreCase("vertical")) {
            HashSet<String> verticalHashSet = new HashSet<>(list);
            ArrayList<String> uniqueList = new ArrayList<>(verticalHashSet);
            VerticalArray = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueList.size(); i++) {
                VerticalArray.put(Integer.parseInt(uniqueList.get(i)));
            }
            System.out.println("SELECTEDVERTICAL: " + getSelectedVertical);
            getSelectedVertical = VerticalArray.toString();
            // Narrows regionDetailArrayList to the picked verticals, so the next region panel
            // lists only their regions.
            findRegionAsPerVertical(VerticalArray);
        } else if (getType.equalsIgnoreCase("category")) {
            HashSet<String> categoryHashSet = new HashSet<>(list);
            ArrayList<String> uniqueList = new ArrayList<>(categoryHashSet);
            CategoryArray = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueList.size(); i++) {
                CategoryArray.put(Integer.parseInt(uniqueList.get(i)));
            }
            System.out.println("SELECTED_CATEGORY: " + getSelectedCategory);
            getSelectedCategory = CategoryArray.toString();

        } else if (getType.equalsIgnoreCase("type")) {
            HashSet<String> typeHashSet = new HashSet<>(list);
            ArrayList<String> uniqueList = new ArrayList<>(typeHashSet);
            TypeArray = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueList.size(); i++) {
                TypeArray.put(Integer.parseInt(uniqueList.get(i)));
            }
            System.out.println("SELECTED_TYPE: " + getSelectedType);
            getSelectedType = TypeArray.toString();

        } else if (getType.equalsIgnoreCase("SubType")) {
            HashSet<String> subTypeHashSet = new HashSet<>(list);
            ArrayList<String> uniqueList = new ArrayList<>(subTypeHashSet);
            SubTypeArray = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueList.size(); i++) {
                SubTypeArray.put(Integer.parseInt(uniqueList.get(i)));
            }
            System.out.println("SELECTED_SUBTYPE: " + getSelectedSubType);
            getSelectedSubType = SubTypeArray.toString();
        } else if (getType.equalsIgnoreCase("ObservationStatus")) {
            HashSet<String> ObservationStatusHashSet = new HashSet<>(list);
            ArrayList<String> uniqueList = new ArrayList<>(ObservationStatusHashSet);
            ObservationStatusArray = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueList.size(); i++) {
                ObservationStatusArray.put(Integer.parseInt(uniqueList.get(i)));
            }
            getSelectedObservationStatus = ObservationStatusArray.toString();
            System.out.println("SELECTED_STATUS: " + getSelectedObservationStatus);
        } else if (getType.equalsIgnoreCase("Meetingstatus")) {
            System.out.println("SELECTED_STATUS: " + list);
            HashSet<String> MeetingHashSet = new HashSet<>(list);
            ArrayList<String> uniqueList = new ArrayList<>(MeetingHashSet);
            MeetingStatusArray = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueList.size(); i++) {
                MeetingStatusArray.put(Integer.parseInt(uniqueList.get(i)));
            }
            getSelectedMeetingStatus = MeetingStatusArray.toString();
            System.out.println("SELECTED_STATUS: " + getSelectedMeetingStatus);
        }
    }

    /**
     * Converts the region keys to strings and asks the database for their projects, replacing
     * projectListss. The project panel reads that list the next time it opens.
     */
    private void findProjectAsPerRegion(JSONArray RegionArray) {
        if (ProjectArray.length() > 0) {
            for (int i = 0; i < ProjectArray.length(); i++) {
                ProjectArray.remove(i);

            }
        }

        // The database query takes String keys, so each JSON integer is read back with getString:
        // 4 becomes "4".
        String[] regionNewArray = new String[RegionArray.length()];
        for (int i = 0; i < RegionArray.length(); i++) {
            try {
                regionNewArray[i] = RegionArray.getString(i);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectList_BasedOnRegion_ForMeetingInspectionUpdated(regionNewArray);

    }

    /**
     * Same pattern for verticals: the key strings drive the region query, and
     * regionDetailArrayList is replaced with the result.
     */
    private void findRegionAsPerVertical(JSONArray VerticalArray) {

        if (RegionArray.length() > 0) {
            for (int i = 0; i < RegionArray.length(); i++) {
                RegionArray.remove(i);

            }
        }
        String[] verticalNewArray = new String[VerticalArray.length()];
        for (int i = 0; i < VerticalArray.length(); i++) {
            try {
                verticalNewArray[i] = VerticalArray.getString(i);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        regionDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getRegionList_BasedOnVertical_ForMeetingInspection_Updated(verticalNewArray);

    }

    /**
     * Used as the click method reference for the project, region and vertical adapters. Its body
     * is empty, so those clicks take no action here.
     */
    @Override
    public void onRecyclerItemClicked(int position, String functionSelectedData, String getCheckSelection) {

    }

    /**
     * Builds the request the list screen receives. MeetingSearchModel holds the meeting fields,
     * cascade selections and paging. IssueSearchModel holds assignment, dates, priority, point
     * status and a SessionDto for the current user. Selections are parsed back from the
     * getSelected* strings, and any string isNull rejects becomes an empty array. Any exception is
     * printed and null is returned.
     */
    private JSONObject Filter_data_search() {
        try {
            // Several of these locals share names with fields and shadow them, so the arrays come
            // only from the getSelected* text and never from the JSONArray fields.
            JSONArray categoryArray = new JSONArray();
            JSONArray typeArray = new JSONArray();
            JSONArray SubTypeArray = new JSONArray();
            JSONArray meetingStatusArray = new JSONArray();
            JSONArray VerticalArray = new JSONArray();
            JSONArray RegionArray = new JSONArray();
            JSONArray ProjectArray = new JSONArray();
            JSONArray functionArray = new JSONArray();
            JSONArray statusCode = new JSONArray();
            JSONObject jsonObject = new JSONObject();

            JSONObject MeetingSearchModelArray = new JSONObject();
            JSONObject IssueSearchModelArray = new JSONObject();

            // For example, getSelectedCategory "[2,5]" becomes the array [2,5], while null, "" and
            // "[]" leave categoryArray empty.
            if (isNull(getSelectedCategory)) {
                if (!getSelectedCategory.equals("[]")) {
                    categoryArray = new JSONArray(getSelectedCategory);
                }
            }
            if (isNull(getSelectedType)) {
                if (!getSelectedType.equals("[]")) {
                    typeArray = new JSONArray(getSelectedType);
                }
            }

            if (isNull(getSelectedSubType)) {
                if (!getSelectedSubType.equals("[]")) {
                    SubTypeArray = new JSONArray(getSelectedSubType);
                }
            }
            if (getSelectedVertical != null && !getSelectedVertical.equals("") && !getSelectedVertical.equals("[]")) {
                VerticalArray = new JSONArray(getSelectedVertical);
            }
            if (isNull(getSelectedRegion)) {
                if (!getSelectedRegion.equals("[]")) {
                    RegionArray = new JSONArray(getSelectedRegion);
                }
            }
            if (isNull(getSelectedProject)) {
                if (!getSelectedProject.equals("[]")) {
                    ProjectArray = new JSONArray(getSelectedProject);
                }
            }
            if (isNull(getSelectedFunctionID)) {
                if (!getSelectedFunctionID.equals("[]")) {
                    functionArray = new JSONArray(getSelectedFunctionID);
                }
            }
            if (isNull(getSelectedMeetingStatus)) {
                if (!getSelectedMeetingStatus.equals("[]")) {
                    meetingStatusArray = new JSONArray(getSelectedMeetingStatus);
                }
            }
            if (isNull(getSelectedObservationStatus)) {
                if (!getSelectedObservationStatus.equals("[]")) {
                    statusCode = new JSONArray(getSelectedObservationStatus);
                }
            }

            // MeetingNumber is sent untrimmed, while the other text fields are trimmed.
            MeetingSearchModelArray.put("MeetingNumber", edit_action_ID_fil.getText().toString());
            MeetingSearchModelArray.put("MeetingCategoryId", categoryArray);
            MeetingSearchModelArray.put("MeetingTypeId", typeArray);
            MeetingSearchModelArray.put("MeetingSubTypeId", SubTypeArray);
            MeetingSearchModelArray.put("PresidedBy", pre_by_search_fil.getText().toString().trim());
            MeetingSearchModelArray.put("Topic", topic_search_fil.getText().toString().trim());

            MeetingSearchModelArray.put("SelectedVerticalId", VerticalArray);
            MeetingSearchModelArray.put("SelectedRegionId", RegionArray);
            MeetingSearchModelArray.put("SelectedProjectId", ProjectArray);
            MeetingSearchModelArray.put("SelectedFunctionId", functionArray);
            MeetingSearchModelArray.put("SelectedMeetingStatusId", meetingStatusArray);
            // Fixed paging: first page of 10 rows, descending. SortColumn put as null is dropped
            // by org.json, so that key is absent from the output.
            MeetingSearchModelArray.put("SortOrder", "Desc");
            MeetingSearchModelArray.put("SortColumn", null);
            MeetingSearchModelArray.put("PageSize", 10);
            MeetingSearchModelArray.put("SelectedPageNumber", 1);


            jsonObject.put("MeetingSearchModel", MeetingSearchModelArray);


            // The assignment IDs are the strings set by the radio listeners or child clicks. Empty
            // strings are sent, not dropped.
            IssueSearchModelArray.put("AssignmentOption", AssignmentOption);
            IssueSearchModelArray.put("ActionById", ActionById);
            IssueSearchModelArray.put("RaisedById", RaisedById);
            IssueSearchModelArray.put("EscalatedToId", EscalatedToId);
            // Null dates are dropped from the object, while an empty string from a pick refused as
            // later than today is sent as empty.
            IssueSearchModelArray.put("ScheduleStartDateTime", strInspectionStartDate);
            IssueSearchModelArray.put("ScheduleEndDateTime", strInspectionEndDate);
            IssueSearchModelArray.put("ActionBy", null);
            IssueSearchModelArray.put("ActionRaisedByName", null);
            IssueSearchModelArray.put("PointNumber", edit_PointIssue_Num_fil.getText().toString().trim());


            // If no priority radio is checked, IsPrioirtyHdn keeps the value from the previous
            // request. If it was never set, it is null and JSONObject.NULL is sent, so the key is
            // present with a null value.
            if (radio_high_fil.isChecked()) {
                IsPrioirtyHdn = "High";
            } else if (radio_low_fil.isChecked()) {
                IsPrioirtyHdn = "Low";
            } else if (radio_all_fil.isChecked()) {
                IsPrioirtyHdn = "All";
            }
            IssueSearchModelArray.put("IsPrioirtyHdn", TextUtils.isEmpty(IsPrioirtyHdn) ? JSONObject.NULL : IsPrioirtyHdn);
            IssueSearchModelArray.put("AssignedtoSelf", false);

            IssueSearchModelArray.put("PointStatusId", statusCode);

            jsonObject.put("IssueSearchModel", IssueSearchModelArray);

            // SessionDto is added after IssueSearchModel has been nested, and it still appears in
            // the output because the outer object holds the same instance.
            JSONObject sessionUserObj = new JSONObject();
            sessionUserObj.put("UserId", Constants.USER_ID);

            JSONArray userPermissionArray = new JSONArray();
            JSONObject permissionObj = new JSONObject();
            permissionObj.put("DepartmentName", Constants.DEPT_NAME);
            userPermissionArray.put(permissionObj);

            sessionUserObj.put("UserAccessPermissions", userPermissionArray);

            IssueSearchModelArray.put("SessionDto", sessionUserObj);

            System.out.println("APPLYREQUEST:  " + jsonObject.toString());
            return jsonObject;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true only when the text carries a value: null, "" and "[]" give false, and "[1]"
     * gives true.
     */
    private boolean isNull(String getSubType) {
        return getSubType != null && !getSubType.equals("") && !getSubType.equals("[]");
    }

}

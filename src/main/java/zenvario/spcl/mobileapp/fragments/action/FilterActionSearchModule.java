/*
 * Collects search criteria for action items on one screen. Tapping a row highlights it and opens
 * its panel, where database lists, a user list fetched over the network, text fields, radio
 * buttons and date pickers record choices into fields. Adapter callbacks turn ticked items into
 * JSON array strings, and ticked statuses are kept on the application object. Apply then sends a
 * pending/submit request, returns the criteria as a result, or opens the action list with them as
 * extras. onCreate must bind views in initUI before any listener, theme call or handler uses them,
 * and Clear filter resets state and restarts the screen.
 */
package zenvario.spcl.mobileapp.fragments.action;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.ActionModuleBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.action.GenericTypeSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.action.Generic_Issue_Status_Adptor;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.GetProjectDeatilsTask;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.async.quality.inspection.search.Fetch_Quality_Inspection_List_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.action_new.dialogModel.Adapter.Category_Search_Adapter;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search.adapter.ActionByListNewWithOutHeaderAdapter;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.TypeDetail;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements six callback interfaces so that adapters and async tasks can report back into this
 * activity. List adapters call getFunction and getStatus, the project task calls getProList and
 * getAllElements, and the user-list task calls onGetAllDMS_user. All filter state lives in plain
 * fields shared by the row handlers, these callbacks and the apply handler. The extras sent on
 * Apply therefore reflect whatever the most recent callback or radio listener stored.
 */
public class FilterActionSearchModule extends AppCompatActivity implements OnRecylerViewClickable, getProjectListInterface,
        inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList {

    /**
     * Set from getIntent in onCreate. The assigned-to row reads the HSE and Quality boolean extras
     * from it to pre-check Raised by me. The local Intent variables in the apply handler and in
     * gotoApply shadow this field inside those blocks, so they never overwrite it.
     */
    Intent intent;
    private TextView textview_title_raised_by, textview_title_action_by, textview_title_fun_list,
            textview_title_project, textview_title_point_obs_no,
            textview_title_status, textview_title_priority, textview_title_vertical_list,
            textview_title_region_list, textview_title_start_date, textview_title_end_date,
            textview_title_type_list, textview_type, textview_title,
            textview_title_assigned_to, textview_title_request;
    TextView textview_title_esc_to_user, txt_clear_filter, textview_title_topic_fil,
            textview_title_subType_list_fil, textview_title_type_list_fil, textview_title_meetingnumber_fil;

    TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    ImageView img_clear;

    ExpandableListView escalated_expandede_View, raised_expandede_View, action_expandede_View;
    CustomEditText raised_by_setName, escalated_by_setName, action_by_setName, type_search_fil, topic_search_fil,
            topic_meetingnumber_fil;
    private CustomEditText subType_search_fil;
    private CustomEditText editText_Action_By, editText_escalated_By, editTextRaisedBy;

    private RadioGroup radioGroup_Priority;
    private RadioButton radio_high, radio_low, radio_all, radio_pending, radio_submit, rb_assignedToMe, rb_raisedByMe, rb_EscalatedToMe, rb_My_Team;
    private ProgressBar progressbar;

    /**
     * Decides which expandable list receives the user adapter in setUserList. The Action By row
     * sets it to true, and the Raised By and Escalated To rows set it to false. The adapter built
     * from the next user fetch therefore lands on the list the user just opened.
     */
    boolean ActionByClick = false;
    boolean EcslateToUserClick = false;
    boolean RaisedByClick = false;

    /**
     * Created empty in initUI and filled by getAllElements. The function and vertical rows pass
     * these same list objects to their adapters. Because the vertical row inserts its "Not
     * Applicable" entry into the stored list itself, the entry persists across later taps.
     */
    private ArrayList<Issue_Search_Model_Project> listFunctionData, listVerticalData;
    private boolean raisedByCall = true;
    private String IssueStatusVal;
    private JSONArray statusVal;
    RelativeLayout rel_requests;
    RelativeLayout rel_action_by, rec_raised_by, rec_issue_status, rel_issue_no, rel_function, rel_project,
            rel_region, rel_vertical, rel_date, rel_meeting_number, rel_topic_fil, rel_priority, rel_escalated_to, rel_sub_type_fil, rel_cat_fil, rel_type_fil, rel_issue_assigned_to, rel_start_date, rel_end_date;
    RelativeLayout rel_apply_button;
    EditText edit_Action_By, edit_Raised_By, edit_PointIssue_Number, status_search, vertical_search, region_search, project_search, function_search;

    LinearLayout lin_subType_fil, lin_escalated_by, lin_date,
            lin_action_by, lin_raised_by, lin_point_issue_no, lin_priority, lin_assigned_to,
            lin_start_date, lin_end_date, lin_issue_status, lin_function, lin_project,
            lin_region, lin_requests, lin_vertical, lin_issue_topic_fil, lin_category_fil, lin_type_fil, lin_issue_meetingnumber_fil;
    RecyclerView rec_vertical, regionRecyclerView, rec_function, rec_project, rec_region, rec_type_fil, rec_cat_fil, rec_subType_fil;
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme, shade_Four, shade_One, shade_Two, shade_Three, shade_Five, shade_Six;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    static String[] str;
    private boolean isIssueSelfAssigned = false;
    private SimpleDateFormat simpleDateFormat;
    /**
     * The two inspection calendars hold the most recent picks and seed each DatePickerDialog, so
     * reopening a picker starts on the previous choice. initUI and the clear handler reset all
     * four calendars to the current moment.
     */
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar;
    private int inspectionStartMonth, inspectionEndMonth, targetStartMonth, targetEndMonth;
    /**
     * Each of these holds a date parsed from "dd/MM/yyyy" text, so it sits at midnight and
     * comparisons ignore the time of day. initUI sets both todayDate and toInspectionDate to
     * today. Until an end date is picked, a start date is therefore checked against today.
     */
    private Date fromInspectionDate, toInspectionDate, todayDate;
    private ExpandableActionByList expandableListAdapter;
    private String strTodayDate = "";

    /**
     * Sent as the StartDate and EndDate extras. Each is null before any pick, empty after a
     * rejected or cleared pick, or the accepted text in dd/MM/yyyy form, because each picker
     * handler re-reads it from the displayed value.
     */
    private String strInspectionStartDate, strInspectionEndDate;

    /**
     * Both are sent as extras. The assignment radio buttons set each one to the current user's
     * Constants.USER_ID or to empty. Tapping a child in the matching expandable list replaces it
     * with that user's key.
     */
    String RaisedById, EscalatedToId;
    /**
     * Set by the assignment radio buttons. Together with AssignmentOption they decide whether
     * tapping a person row opens a picker or keeps that person fixed. My team sets all three to
     * true, but its option string still sends every person row down the fetch branch.
     */
    boolean ActionById_selection, RaisedById_selection, EscalatedToId_selection;

    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private Generic_Issue_Status_Adptor genericHSTTypeListAdapter;
    private ActionByListNewWithOutHeaderAdapter genericActionByListAdapter;
    private GenericTypeSearch_ActionAdapter genericTypeSearch_actionAdapter;

    /**
     * getFunction rebuilds each array on every adapter callback, holding the deduplicated integer
     * ids for one kind of list. The matching getSelected string is the array's toString. For
     * example, ids "7" and "3" give "[7,3]" or "[3,7]", since HashSet iteration order is not
     * fixed.
     */
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private JSONArray SubTypeArray = new JSONArray();
    private JSONArray CategoryArray = new JSONArray();
    private JSONArray TypeArray = new JSONArray();

    /**
     * Each is null until its adapter calls getFunction, "" after a clear, and otherwise a JSON
     * array string such as "[3,7]". The project and region rows drop the first and last characters
     * to read the ids, so they assume this bracket form whenever the value is non-null.
     */
    private String getSelectedFunctionID, getSelectedProject, getSelectedRegion, getSelectedVertical, getSelectedSubType, getSelectedCategory, getSelectedType;
    /**
     * Set by the pending and submit radio buttons. Once initial_request is true, Apply ignores
     * every other filter and calls gotoRequest. Only the clear-filter handler sets it back to
     * false.
     */
    String request_data = "";
    private boolean initial_request = false;
    private GenericRegionSearch_ActionAdapter genericRegionListAdapter_Region;

    private String actionByID = "";
    private String raisedByID = "";
    private RelativeLayout rlTop;
    /**
     * Display text built from the Constants user fields when the activity is constructed. It is
     * shown in whichever person field the chosen assignment option fixes to the current user.
     */
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME + " (" + Constants.USER_LAST_NAME + ")";
    /**
     * Starts as the current user's id, which matches the Assigned to me option that
     * additionalFilteradded checks by default. Raised by me, Escalated to me and My team set it to
     * empty, and picking from the action list replaces it.
     */
    String ActionById = Constants.USER_ID;

    /**
     * onCreate loads typeArrayList and subTypeList from the database. subTypeList is never shown
     * directly: getFunction copies the entries whose filter id matches a chosen type into
     * newSelectedSubType. userCatArrayList is given to the category adapter as created here.
     */
    private ArrayList<UserGroups> subTypeList = new ArrayList<>();
    private ArrayList<UserGroups> userCatArrayList = new ArrayList<>();
    private ArrayList<UserGroups> typeArrayList = new ArrayList<>();
    Category_Search_Adapter typeSearchAdapter, subTypeAdapter, categorySearchAdapter;
    /**
     * Holds "AssignedToMe", "RaisedByMe", "EscalatedToMe" or "MyTeam". The four radio buttons set
     * it, it is sent as an extra, and the person-row handlers compare against these exact strings.
     */
    private String AssignmentOption = "AssignedToMe";
    private List<String> listHeader = new ArrayList<>();
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();

    private LinkedHashMap<String, List<ActionByDetail>> listDataChildds = new LinkedHashMap<>();

    LinkedHashMap<String, HashMap<String, List<ActionByDetail>>> mapForChildData = new LinkedHashMap<>();
    LinkedHashMap<String, List<ActionByDetail>> addressMapesc = new LinkedHashMap<>();
    List<String> mapForChildDataHeaderesc = new ArrayList<>();

    /**
     * setUserList rebuilds addressMap and mapForChildDataHeader together. mapForChildDataHeader
     * lists "Category@Status" keys in group order, and addressMap maps each key to its users. A
     * child click resolves its row as
     * addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition), so changing one
     * structure without the other makes group positions pick the wrong users.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    LinkedHashMap<String, List<DMS_User_Data>> addressMap_action = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();

    /**
     * Replaced by a fresh database list each time the project row is tapped. Entries appended by
     * getProList last only until that tap.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private ArrayList<TypeDetail> typeDetailArrayList = new ArrayList<>();
    /**
     * Holds the sub-types that belong to the chosen meeting types. Each "type" callback in
     * getFunction rebuilds it from scratch, and the sub-type row shows it.
     */
    ArrayList<UserGroups> newSelectedSubType = new ArrayList<>();

    /**
     * Turns a picked date into dd/MM/yyyy text and then validates it. DatePicker months run from 0
     * to 11, so monthOfYear is raised by one, and day and month are zero-padded. For example, day
     * 5 with monthOfYear 2 gives "05/03/" plus the year, which the dd/MM/yyyy format then parses.
     */
    DatePickerDialog.OnDateSetListener inspectionStartDate = (DatePicker view, int year, int monthOfYear, int dayOfMonth) -> {
        inspectionStartMonth = monthOfYear + 1;
        inspectionStartDateCalendar.set(Calendar.YEAR, year);
        inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
        inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String day = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
        String month = inspectionStartMonth < 10 ? "0" + inspectionStartMonth : "" + inspectionStartMonth;
        strInspectionStartDate = day + "/" + month + "/" + year;
        try {
            fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A date that is neither before nor equal to today is later than today. The toast appears
        // but the displayed value is left unchanged. The re-read below then discards this pick and
        // keeps the previous start date or the placeholder.
        if (!fromInspectionDate.before(todayDate) && !fromInspectionDate.equals(todayDate)) {
            new GlobalToast().showToastMessage(FilterActionSearchModule.this, "Start Date should not be greater than today's date");
        } else if (fromInspectionDate.after(toInspectionDate)) {
            new GlobalToast().showToastMessage(FilterActionSearchModule.this, "Start date should be smaller than end date.");
            textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
            strInspectionStartDate = "";
        } else {
            textView_Inspection_Start_Date_Value.setText(day + "/" + month + "/" + year);
        }
        // Re-derives the string from what is on screen so the extra matches the display. The
        // placeholder maps to empty, and a pick rejected as later than today falls back to the
        // value accepted earlier.
        String shownStartDate = textView_Inspection_Start_Date_Value.getText().toString().trim();
        strInspectionStartDate = shownStartDate.equals("DD/MM/YYYY") ? "" : shownStartDate;
        // Re-parses fromInspectionDate from the display so the end-date handler compares against
        // the start actually accepted. When the display still shows the placeholder, parse throws
        // a ParseException, which is caught. In that case fromInspectionDate keeps the value
        // parsed from the pick above.
        try {
            fromInspectionDate = simpleDateFormat.parse(textView_Inspection_Start_Date_Value.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    };

    /**
     * Builds the text the same way as the start-date handler. It then rejects dates after today
     * and, when a start date is shown, dates before that start. In both rejected cases the shown
     * text stays the same, so the re-read at the end keeps the earlier end date or the
     * placeholder.
     */
    DatePickerDialog.OnDateSetListener inspectionEndDate = (DatePicker view, int year, int monthOfYear, int dayOfMonth) -> {
        inspectionEndMonth = monthOfYear + 1;
        inspectionEndDateCalendar.set(Calendar.YEAR, year);
        inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
        inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String day = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
        String month = inspectionEndMonth < 10 ? "0" + inspectionEndMonth : "" + inspectionEndMonth;
        strInspectionEndDate = day + "/" + month + "/" + year;
        try {
            toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Rejects only dates strictly after today. A pick equal to today passes, because both
        // values are midnight dates parsed through the same format.
        if (!toInspectionDate.before(todayDate) && !toInspectionDate.equals(todayDate)) {
            new GlobalToast().showToastMessage(FilterActionSearchModule.this, "End date should not be greater than today's date");
        } else if (!textView_Inspection_Start_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
            // the start date may not have been picked yet
            if (fromInspectionDate != null && toInspectionDate.before(fromInspectionDate)) {
                new GlobalToast().showToastMessage(FilterActionSearchModule.this, "End date should be greater than start date");
                textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
            } else {
                textView_Inspection_End_Date_Value.setText(day + "/" + month + "/" + year);
            }
        } else {
            textView_Inspection_End_Date_Value.setText(day + "/" + month + "/" + year);
        }
        // As in the start handler, the string is re-read from the display, with the placeholder
        // mapped to empty. toInspectionDate is then re-parsed so that later start-date checks use
        // the end date that was accepted.
        String shownEndDate = textView_Inspection_End_Date_Value.getText().toString().trim();
        strInspectionEndDate = shownEndDate.equals("DD/MM/YYYY") ? "" : shownEndDate;
        try {
            toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    };

    /**
     * The order of steps matters. initUI binds every view and sets up the dates before
     * handleIntent, the listener setup and applyTheme use them. onGetProjectDeatils starts the
     * network load first, and its results arrive later through getProList and getAllElements.
     * shade_One and shade_Four are read only by row taps, which can happen only after onCreate
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(FilterActionSearchModule.this);
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_action_search_module);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getApplicationContext());
        onGetProjectDeatils();
        initUI();
        intent = getIntent();
        handleIntent();
        // trainingTypeList is declared further down, but its initializer runs at construction, so
        // the list exists here. It is then replaced by the status list from the database, which
        // the issue-status row passes to its adapter.
        trainingTypeList.clear();
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();

        // Both lists are loaded once per screen. The type row shows typeArrayList, and getFunction
        // filters subTypeList by the chosen types.
        typeArrayList = spcl_databaseHandler.getMeetingType();
        subTypeList = spcl_databaseHandler.getMeetingSubType();

        onClickItems();
        addTextListener();
        addFunctionTextListener();
        addRegionTextListener();
        addProjectTextListener();
        addVerticalTextListener();
        getRequestMethods();

        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();

        // applyTheme paints every row with shade_Four, the same unselected color that resetAll
        // uses. The row handlers mark the tapped row with shade_One.
        applyTheme(colorTheme, shade_Four);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(FilterActionSearchModule.this));
    }


    /**
     * Callback from GetProjectDeatilsTask, which onGetProjectDeatils starts with this activity as
     * the listener. It appends to projectListss, whose contents the project row later replaces
     * with database rows.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> proList) {
        projectListss.addAll(proList);
    }

    /**
     * A non-empty NAVIGATE_FROM_INSIDE extra means the screen was opened to return a result. In
     * that case the request row is hidden, and Apply sends the filters back with setResult instead
     * of starting another screen.
     */
    private void handleIntent() {
        String nav = getIntent().getStringExtra(Constants.NAVIGATE_FROM_INSIDE);
        if (nav != null && !nav.isEmpty()) {
            rel_requests.setVisibility(View.GONE);
        } else {
            rel_requests.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every row handler follows the same steps. It clears the search boxes, calls resetAll (or
     * repeats its steps inline) to hide panels and unmark rows, marks the tapped row with
     * shade_One, and shows that row's panel. For list rows it also builds a fresh adapter, and the
     * search watchers registered in onCreate then filter through that adapter field.
     */
    private void onClickItems() {

        rel_type_fil.setOnClickListener(view -> {

            editText_Action_By.getText().clear();
            editTextRaisedBy.getText().clear();

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();
            resetAll();
            rel_type_fil.setBackgroundColor(Color.parseColor(shade_One));
            lin_type_fil.setVisibility(View.VISIBLE);

            // The adapter takes this activity as its callback target with the key "type". Ticks
            // come back through getFunction, which stores getSelectedType and rebuilds
            // newSelectedSubType from it.
            typeSearchAdapter = new Category_Search_Adapter(getApplicationContext(), typeArrayList,
                    this, FilterActionSearchModule.this, "type", true);
            mLayoutManager = new LinearLayoutManager(FilterActionSearchModule.this.getApplicationContext());
            rec_type_fil.setLayoutManager(mLayoutManager);
            rec_type_fil.setAdapter(typeSearchAdapter);
        });

        rel_meeting_number.setOnClickListener(view -> {

            editText_Action_By.getText().clear();
            editTextRaisedBy.getText().clear();

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();
            resetAll();
            rel_meeting_number.setBackgroundColor(Color.parseColor(shade_One));
            lin_issue_meetingnumber_fil.setVisibility(View.VISIBLE);
        });

        rel_topic_fil.setOnClickListener(view -> {

            editText_Action_By.getText().clear();
            editTextRaisedBy.getText().clear();

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();
            resetAll();
            rel_topic_fil.setBackgroundColor(Color.parseColor(shade_One));
            lin_issue_topic_fil.setVisibility(View.VISIBLE);
        });

        rel_cat_fil.setOnClickListener(view -> {

            editText_Action_By.getText().clear();
            editTextRaisedBy.getText().clear();

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            resetAll();
            rel_cat_fil.setBackgroundColor(Color.parseColor(shade_One));
            lin_category_fil.setVisibility(View.VISIBLE);

            // Reports ticks under the key "category", which getFunction stores in
            // getSelectedCategory.
            categorySearchAdapter = new Category_Search_Adapter(FilterActionSearchModule.this.getApplicationContext(), userCatArrayList, this,
                    FilterActionSearchModule.this, "category", true);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rec_cat_fil.setLayoutManager(mLayoutManager);
            rec_cat_fil.setAdapter(categorySearchAdapter);

        });

        rel_sub_type_fil.setOnClickListener(view -> {
            // Sub-types depend on the chosen types. The panel opens only when getSelectedType
            // holds at least one id, meaning it is not null, empty or "[]". An empty TypeArray
            // produces "[]" once every type is unticked. Otherwise a toast asks the user to select
            // a type first.
            if (getSelectedType != null && getSelectedType.length() > 0 && !getSelectedType.isEmpty() && !getSelectedType.equals("[]") && !getSelectedType.equals("")) {
                editText_Action_By.getText().clear();
                editTextRaisedBy.getText().clear();

                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                resetAll();
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_One));
                lin_subType_fil.setVisibility(View.VISIBLE);

                // The adapter shows newSelectedSubType, the copies getFunction made for the chosen
                // types, and reports ticks under "SubType".
                subTypeAdapter = new Category_Search_Adapter(FilterActionSearchModule.this.getApplicationContext(),
                        newSelectedSubType, this, FilterActionSearchModule.this, "SubType", true);
                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rec_subType_fil.setLayoutManager(mLayoutManager);
                rec_subType_fil.setAdapter(subTypeAdapter);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(FilterActionSearchModule.this.getApplicationContext(), "Please select type.");
            }
        });

        rel_escalated_to.setOnClickListener(view -> {

            editText_Action_By.getText().clear();
            editTextRaisedBy.getText().clear();

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            resetAll();
            rel_escalated_to.setBackgroundColor(Color.parseColor(shade_One));
            lin_escalated_by.setVisibility(View.VISIBLE);
            ActionByClick = false;

            // The escalated list stays hidden, with no fetch, only while Escalated to me is
            // active, since that person is then fixed to the current user. Under any other option,
            // including My team where the flag is also true, the list is shown and users are
            // fetched.
            if (EscalatedToId_selection && !AssignmentOption.equals("AssignedToMe") && !AssignmentOption.equals("RaisedByMe") && !AssignmentOption.equals("MyTeam")) {
                raised_expandede_View.setVisibility(View.VISIBLE);
                escalated_expandede_View.setVisibility(View.GONE);
                action_expandede_View.setVisibility(View.VISIBLE);
            } else {
                escalated_expandede_View.setVisibility(View.VISIBLE);

                // GetAllDMSUser receives this activity as its GetAllDMS_UserList listener. Its
                // onGetAllDMS_user passes the users to setUserList, which builds the adapter.
                // Every tap that reaches this branch starts a new fetch.
                GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                getAllDMSUser.getAllDMSUserList(FilterActionSearchModule.this, "", FilterActionSearchModule.this);
            }
        });

        rel_action_by.setOnClickListener(view -> {

            editText_escalated_By.getText().clear();
            editTextRaisedBy.getText().clear();

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            if (editText_Action_By != null) {
                editText_Action_By.setHint("Search");
            }
            resetAll();
            rel_action_by.setBackgroundColor(Color.parseColor(shade_One));
            lin_action_by.setVisibility(View.VISIBLE);
            // Set before the fetch starts, so that setUserList attaches the adapter to the action
            // list and not to the raised or escalated lists.
            ActionByClick = true;

            // For example, the default Assigned to me has ActionById_selection true and option
            // "AssignedToMe", so the action list is hidden and nothing is fetched. Under Raised by
            // me the flag is false, so the else branch shows the list and fetches users.
            if (ActionById_selection && !AssignmentOption.equals("RaisedByMe") && !AssignmentOption.equals("MyTeam") && !AssignmentOption.equals(
                    "EscalatedToMe")) {
                raised_expandede_View.setVisibility(View.VISIBLE);

                escalated_expandede_View.setVisibility(View.VISIBLE);
                action_expandede_View.setVisibility(View.GONE);

            } else {
                action_expandede_View.setVisibility(View.VISIBLE);
                GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                getAllDMSUser.getAllDMSUserList(FilterActionSearchModule.this, "", FilterActionSearchModule.this);
            }
        });

        rec_raised_by.setOnClickListener(view -> {

            editText_escalated_By.getText().clear();
            editText_Action_By.getText().clear();

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();
            resetAll();
            rec_raised_by.setBackgroundColor(Color.parseColor(shade_One));
            lin_raised_by.setVisibility(View.VISIBLE);

            ActionByClick = false;
            // The raised-by picker is hidden only under Raised by me, which fixes that person to
            // the current user. My team also sets RaisedById_selection, but its option string
            // excludes it from this branch, so users are fetched.
            if (RaisedById_selection && !AssignmentOption.equals("AssignedToMe") && !AssignmentOption.equals("MyTeam") && !AssignmentOption.equals(
                    "EscalatedToMe")) {

                raised_expandede_View.setVisibility(View.GONE);
                escalated_expandede_View.setVisibility(View.VISIBLE);
                action_expandede_View.setVisibility(View.VISIBLE);
            } else {

                raised_expandede_View.setVisibility(View.VISIBLE);
                GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                getAllDMSUser.getAllDMSUserList(FilterActionSearchModule.this, "", FilterActionSearchModule.this);
            }
        });

        rel_date.setOnClickListener(view -> {


            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();
            resetAll();
            rel_date.setBackgroundColor(Color.parseColor(shade_One));
            lin_date.setVisibility(View.VISIBLE);
        });
        rel_requests.setOnClickListener(view -> {


            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();
            resetAll();
            rel_requests.setBackgroundColor(Color.parseColor(shade_One));
            lin_requests.setVisibility(View.VISIBLE);
        });
        rec_issue_status.setOnClickListener(view -> {

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();
            resetAll();
            rec_issue_status.setBackgroundColor(Color.parseColor(shade_One));
            lin_issue_status.setVisibility(View.VISIBLE);

            // The status adapter reports ticked statuses through getStatus. getStatus stores them
            // on the application object, and Apply reads them from there.
            genericHSTTypeListAdapter = new Generic_Issue_Status_Adptor(FilterActionSearchModule.this, trainingTypeList, FilterActionSearchModule.this
                    , this, FilterActionSearchModule.this, true);
            mLayoutManager = new LinearLayoutManager(FilterActionSearchModule.this);
            regionRecyclerView.setLayoutManager(mLayoutManager);
            regionRecyclerView.setAdapter(genericHSTTypeListAdapter);

        });
        rel_issue_no.setOnClickListener(view -> {

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            resetAll();
            rel_issue_no.setBackgroundColor(Color.parseColor(shade_One));
            lin_point_issue_no.setVisibility(View.VISIBLE);
        });
        rel_function.setOnClickListener(view -> {

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            resetAll();
            rel_function.setBackgroundColor(Color.parseColor(shade_One));
            lin_function.setVisibility(View.VISIBLE);

            // This adapter is stored in genericRegionListAdapter, which the vertical row also
            // overwrites. The function and vertical search boxes both filter through that one
            // field, so each box filters whichever of the two lists was opened last.
            genericRegionListAdapter = new Generic_Serach_Issue_Eelement(FilterActionSearchModule.this, listFunctionData,
                    FilterActionSearchModule.this, FilterActionSearchModule.this, "function",
                    true);
            mLayoutManager = new LinearLayoutManager(FilterActionSearchModule.this);
            rec_function.setLayoutManager(mLayoutManager);
            rec_function.setAdapter(genericRegionListAdapter);

        });
        rel_project.setOnClickListener(view -> {

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            resetAll();
            rel_project.setBackgroundColor(Color.parseColor(shade_One));
            lin_project.setVisibility(View.VISIBLE);

            System.out.println("REGION_ID: " + getSelectedRegion);
            // Rebuilds the project list from the database on each tap, narrowed to the chosen
            // regions.
            projectListss.clear();
            if (getSelectedRegion != null && getSelectedRegion.length() > 0 && !getSelectedRegion.isEmpty() && !getSelectedRegion.equals("[]") && !getSelectedRegion.equals("")) {
                // Drops the brackets and splits on commas. For example, "[3,7]" becomes "3,7" and
                // then the items "3" and "7", and the query runs with those ids. All projects are
                // loaded only when the selection is exactly "[9999999]", the id this screen gives
                // "Not Applicable".
                String[] items = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                for (int i = 0; i < items.length; i++) {
                    items[i] = items[i].trim();
                }
                if (items.length > 0) {
                    for (int j = 0; j < items.length; j++) {
                        if (items[j].contains("9999999")) {
                            if (items.length == 1 && items[j].equals("9999999")) {
                                projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                            } else {
                                projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(items);
                            }
                        } else {
                            projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(items);
                        }
                    }
                } else {
                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(items);

                }
                // Fresh rows start unticked. The block below then restores ticks from
                // getSelectedProject.
                for (int j = 0; j < projectListss.size(); j++) {
                    projectListss.get(j).setProjectSelected(false);
                }
            } else {
                projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                for (int j = 0; j < projectListss.size(); j++) {
                    projectListss.get(j).setProjectSelected(false);
                }
            }
            // Inserts "Not Applicable" with id 9999999 at the top unless the first row already has
            // that name. The list is therefore never empty, and the entry is not duplicated when
            // the database returns it first.
            if (projectListss.size() > 0) {
                if (!projectListss.get(0).getProjectName().contains("Not Applicable")) {
                    ProjectDetail projectDetail = new ProjectDetail();
                    projectDetail.setProjectID("9999999");
                    projectDetail.setProjectName("Not Applicable");
                    projectDetail.setProjectSelected(false);
                    projectListss.add(0, projectDetail);
                }
            } else {
                ProjectDetail projectDetail = new ProjectDetail();
                projectDetail.setProjectID("9999999");
                projectDetail.setProjectName("Not Applicable");
                projectDetail.setProjectSelected(false);
                projectListss.add(0, projectDetail);
            }


            /*to make it selected*/

            ArrayList<ProjectDetail> arr = projectListss;
            // Restores ticks from the stored selection. For example, getSelectedProject "[12,45]"
            // yields "12" and "45", and rows whose trimmed id equals either one, ignoring case,
            // are marked. The tokens need no trimming because JSONArray.toString writes no spaces.
            if (getSelectedProject != null) {
                String[] items = getSelectedProject.substring(1, getSelectedProject.length() - 1).split(",");
                if (arr.size() > 0) {
                    for (int i = 0; i < arr.size(); i++) {
                        for (int j = 0; j < items.length; j++) {
                            Log.d("SELECTED", items[j]);
                            if (arr.get(i).getProjectID().trim().equalsIgnoreCase(items[j])) {
                                projectListss.get(i).setProjectSelected(true);
                            }
                        }
                    }
                }
            }
            // The key "project" routes ticks to getFunction, which stores getSelectedProject. The
            // region handler reads that value the next time it narrows this list.
            genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(FilterActionSearchModule.this.getApplicationContext(),
                    projectListss, this, FilterActionSearchModule.this, "project", true);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rec_project.setLayoutManager(mLayoutManager);
            rec_project.setAdapter(genericProjectListAdapter);
            genericProjectListAdapter.notifyDataSetChanged();
        });
        // Repeats the steps of resetAll inline, setting the same row backgrounds and panels, but
        // marks the region row and shows only its panel.
        rel_region.setOnClickListener(view -> {

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
            rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_date.setBackgroundColor(Color.parseColor(shade_Four));
            rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
            rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
            rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
            rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
            rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
            rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
            rel_function.setBackgroundColor(Color.parseColor(shade_Four));
            rel_project.setBackgroundColor(Color.parseColor(shade_Four));
            rel_region.setBackgroundColor(Color.parseColor(shade_One));
            rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
            rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
            rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
            rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
            rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


            lin_action_by.setVisibility(View.GONE);
            lin_date.setVisibility(View.GONE);
            lin_raised_by.setVisibility(View.GONE);
            lin_point_issue_no.setVisibility(View.GONE);
            lin_priority.setVisibility(View.GONE);
            lin_assigned_to.setVisibility(View.GONE);
            lin_start_date.setVisibility(View.GONE);
            lin_end_date.setVisibility(View.GONE);
            lin_issue_status.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.VISIBLE);
            lin_vertical.setVisibility(View.GONE);
            lin_requests.setVisibility(View.GONE);
            lin_escalated_by.setVisibility(View.GONE);
            lin_subType_fil.setVisibility(View.GONE);
            lin_issue_topic_fil.setVisibility(View.GONE);
            lin_issue_meetingnumber_fil.setVisibility(View.GONE);
            lin_type_fil.setVisibility(View.GONE);

            regionDetailArrayList.clear();

            System.out.println("SELECTED_VERTICAL: " + getSelectedVertical);
            // Loads every region on each tap and clears their ticks. "Not Applicable" is added
            // when the list is non-empty and its first row does not already have that name. Ticks
            // are then restored from getSelectedRegion, as for projects. Unlike the project list,
            // an empty region list stays empty.
            ArrayList<RegionDetail> tempRegionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
            regionDetailArrayList = tempRegionDetailArrayList;
            for (int j = 0; j < regionDetailArrayList.size(); j++) {
                regionDetailArrayList.get(j).setRegionSelected(false);
            }
            if (regionDetailArrayList.size() > 0) {
                if (!regionDetailArrayList.get(0).getRegionName().contains("Not Applicable")) {
                    RegionDetail projectDetail = new RegionDetail();
                    projectDetail.setRegionID("9999999");
                    projectDetail.setRegionName("Not Applicable");
                    projectDetail.setRegionSelected(false);
                    regionDetailArrayList.add(0, projectDetail);
                }
            }


            /*to make it selected*/

            ArrayList<RegionDetail> arr = regionDetailArrayList;

            Log.d("msg==", "tempProjectDetailArrayList.size()=1=" + arr.size());
            if (getSelectedRegion != null) {
                String[] items = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                if (arr.size() > 0) {
                    for (int i = 0; i < arr.size(); i++) {
                        for (int j = 0; j < items.length; j++) {
                            Log.d("SELECTED", items[j]);
                            if (arr.get(i).getRegionID().trim().equalsIgnoreCase(items[j])) {
                                regionDetailArrayList.get(i).setRegionSelected(true);
                            }
                        }
                    }
                }
            }
            // The key "Region" reaches getFunction's case-insensitive "region" branch. That branch
            // stores getSelectedRegion, which narrows the project list on the next project tap.
            genericRegionListAdapter_Region = new GenericRegionSearch_ActionAdapter(FilterActionSearchModule.this.getApplicationContext(),
                    regionDetailArrayList, this, FilterActionSearchModule.this,
                    "Region", true);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rec_region.setLayoutManager(mLayoutManager);
            rec_region.setAdapter(genericRegionListAdapter_Region);
        });
        rel_vertical.setOnClickListener(view -> {

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
            rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_date.setBackgroundColor(Color.parseColor(shade_Four));
            rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
            rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
            rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
            rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
            rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
            rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
            rel_function.setBackgroundColor(Color.parseColor(shade_Four));
            rel_project.setBackgroundColor(Color.parseColor(shade_Four));
            rel_region.setBackgroundColor(Color.parseColor(shade_Four));
            rel_vertical.setBackgroundColor(Color.parseColor(shade_One));
            rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
            rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
            rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
            rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


            lin_action_by.setVisibility(View.GONE);
            lin_date.setVisibility(View.GONE);
            lin_raised_by.setVisibility(View.GONE);
            lin_point_issue_no.setVisibility(View.GONE);
            lin_priority.setVisibility(View.GONE);
            lin_assigned_to.setVisibility(View.GONE);
            lin_start_date.setVisibility(View.GONE);
            lin_end_date.setVisibility(View.GONE);
            lin_issue_status.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.VISIBLE);
            lin_requests.setVisibility(View.GONE);
            lin_escalated_by.setVisibility(View.GONE);
            lin_subType_fil.setVisibility(View.GONE);
            lin_issue_topic_fil.setVisibility(View.GONE);
            lin_issue_meetingnumber_fil.setVisibility(View.GONE);
            lin_type_fil.setVisibility(View.GONE);

            // Inserted into the stored listVerticalData, and only when the list is non-empty and
            // its first entry is not already "Not Applicable". Repeated taps therefore add the
            // entry once.
            if (listVerticalData.size() > 0 && !listVerticalData.get(0).getValue().contains("Not Applicable")) {
                Issue_Search_Model_Project val = new Issue_Search_Model_Project();
                val.setValue("Not Applicable");
                val.setKey("9999999");
                val.setCheck(false);
                listVerticalData.add(0, val);
            }

            genericRegionListAdapter = new Generic_Serach_Issue_Eelement(FilterActionSearchModule.this, listVerticalData,
                    FilterActionSearchModule.this, FilterActionSearchModule.this, "vertical",
                    true);
            mLayoutManager = new LinearLayoutManager(FilterActionSearchModule.this);
            rec_vertical.setLayoutManager(mLayoutManager);
            rec_vertical.setAdapter(genericRegionListAdapter);

        });
        // Only reveals the priority radio group. The checked button is read later, when Apply
        // builds its extras.
        rel_priority.setOnClickListener(view -> {

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
            rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_date.setBackgroundColor(Color.parseColor(shade_Four));
            rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
            rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
            rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
            rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
            rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
            rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
            rel_function.setBackgroundColor(Color.parseColor(shade_Four));
            rel_project.setBackgroundColor(Color.parseColor(shade_Four));
            rel_region.setBackgroundColor(Color.parseColor(shade_Four));
            rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
            rel_priority.setBackgroundColor(Color.parseColor(shade_One));
            rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
            rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
            rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


            lin_action_by.setVisibility(View.GONE);
            lin_date.setVisibility(View.GONE);
            lin_raised_by.setVisibility(View.GONE);
            lin_point_issue_no.setVisibility(View.GONE);
            lin_priority.setVisibility(View.VISIBLE);
            lin_assigned_to.setVisibility(View.GONE);
            lin_start_date.setVisibility(View.GONE);
            lin_end_date.setVisibility(View.GONE);
            lin_issue_status.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_requests.setVisibility(View.GONE);
            lin_escalated_by.setVisibility(View.GONE);
            lin_subType_fil.setVisibility(View.GONE);
            lin_issue_topic_fil.setVisibility(View.GONE);
            lin_issue_meetingnumber_fil.setVisibility(View.GONE);
            lin_type_fil.setVisibility(View.GONE);
        });
        rel_issue_assigned_to.setOnClickListener(view -> {

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
            rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_date.setBackgroundColor(Color.parseColor(shade_Four));
            rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
            rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
            rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
            rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
            rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
            rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
            rel_function.setBackgroundColor(Color.parseColor(shade_Four));
            rel_project.setBackgroundColor(Color.parseColor(shade_Four));
            rel_region.setBackgroundColor(Color.parseColor(shade_Four));
            rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
            rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
            rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_One));
            rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
            rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

            lin_action_by.setVisibility(View.GONE);
            lin_date.setVisibility(View.GONE);
            lin_raised_by.setVisibility(View.GONE);
            lin_point_issue_no.setVisibility(View.GONE);
            lin_priority.setVisibility(View.GONE);
            lin_assigned_to.setVisibility(View.VISIBLE);
            lin_start_date.setVisibility(View.GONE);
            lin_end_date.setVisibility(View.GONE);
            lin_issue_status.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_requests.setVisibility(View.GONE);
            lin_escalated_by.setVisibility(View.GONE);
            lin_subType_fil.setVisibility(View.GONE);
            lin_issue_topic_fil.setVisibility(View.GONE);
            lin_issue_meetingnumber_fil.setVisibility(View.GONE);
            lin_type_fil.setVisibility(View.GONE);

            // When the screen was opened with a true HSE or Quality extra, tapping this row checks
            // Raised by me. That button's listener then switches the whole assignment state. This
            // happens only on this tap, not at startup.
            if (intent != null) {


                if (intent.hasExtra("HSE")) {
                    if (intent.getBooleanExtra("HSE", false)) {
                        rb_raisedByMe.setChecked(true);
                    }
                }
                if (intent.hasExtra("Quality")) {
                    if (intent.getBooleanExtra("Quality", false)) {
                        rb_raisedByMe.setChecked(true);
                    }
                }

            }
        });
        rel_start_date.setOnClickListener(view -> {

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
            rel_date.setBackgroundColor(Color.parseColor(shade_Four));
            rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
            rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
            rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
            rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
            rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
            rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
            rel_function.setBackgroundColor(Color.parseColor(shade_Four));
            rel_project.setBackgroundColor(Color.parseColor(shade_Four));
            rel_region.setBackgroundColor(Color.parseColor(shade_Four));
            rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
            rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
            rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
            rel_start_date.setBackgroundColor(Color.parseColor(shade_One));
            rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


            lin_action_by.setVisibility(View.GONE);
            lin_date.setVisibility(View.GONE);
            lin_raised_by.setVisibility(View.GONE);
            lin_point_issue_no.setVisibility(View.GONE);
            lin_priority.setVisibility(View.GONE);
            lin_assigned_to.setVisibility(View.GONE);
            lin_start_date.setVisibility(View.VISIBLE);
            lin_end_date.setVisibility(View.GONE);
            lin_issue_status.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_requests.setVisibility(View.GONE);
            lin_escalated_by.setVisibility(View.GONE);
            lin_subType_fil.setVisibility(View.GONE);
            lin_issue_topic_fil.setVisibility(View.GONE);
            lin_issue_meetingnumber_fil.setVisibility(View.GONE);
            lin_type_fil.setVisibility(View.GONE);

        });
        rel_end_date.setOnClickListener(view -> {

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
            rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_date.setBackgroundColor(Color.parseColor(shade_Four));
            rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
            rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
            rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
            rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
            rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
            rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
            rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
            rel_function.setBackgroundColor(Color.parseColor(shade_Four));
            rel_project.setBackgroundColor(Color.parseColor(shade_Four));
            rel_region.setBackgroundColor(Color.parseColor(shade_Four));
            rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
            rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
            rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
            rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
            rel_end_date.setBackgroundColor(Color.parseColor(shade_One));


            lin_action_by.setVisibility(View.GONE);
            lin_date.setVisibility(View.GONE);
            lin_raised_by.setVisibility(View.GONE);
            lin_point_issue_no.setVisibility(View.GONE);
            lin_priority.setVisibility(View.GONE);
            lin_assigned_to.setVisibility(View.GONE);
            lin_start_date.setVisibility(View.GONE);
            lin_end_date.setVisibility(View.VISIBLE);
            lin_issue_status.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_requests.setVisibility(View.GONE);
            lin_escalated_by.setVisibility(View.GONE);
            lin_subType_fil.setVisibility(View.GONE);
            lin_issue_topic_fil.setVisibility(View.GONE);
            lin_issue_meetingnumber_fil.setVisibility(View.GONE);
            lin_type_fil.setVisibility(View.GONE);

        });
        // Closes the screen without setting a result or changing any filter.
        img_clear.setOnClickListener(v -> finish());

        // Resets the filter state and then restarts the screen through startActivity(getIntent())
        // and finish, passing on any pending result. The new instance starts from the field
        // defaults and the same extras.
        txt_clear_filter.setOnClickListener(view -> {

            status_search.getText().clear();
            function_search.getText().clear();
            project_search.getText().clear();
            region_search.getText().clear();
            vertical_search.getText().clear();

            edit_PointIssue_Number.getText().clear();
            action_by_setName.getText().clear();
            raised_by_setName.getText().clear();
            escalated_by_setName.getText().clear();
            subType_search_fil.getText().clear();
            topic_search_fil.getText().clear();
            topic_meetingnumber_fil.getText().clear();
            type_search_fil.getText().clear();

            // Checking radio_all restores the empty Priority extra. The request flag and status
            // data are reset as well, because the status list is held on the application object,
            // which outlives this activity and would otherwise carry ticks into the restarted
            // screen.
            radioGroup_Priority.check(R.id.radio_all);
            isIssueSelfAssigned = false;
            radio_submit.setChecked(false);
            radio_pending.setChecked(false);

            initial_request = false;
            IssueStatusVal = "";
            ((SPCL_Application) getApplicationContext()).setStatusData(new JSONArray());
            textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
            textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
            strInspectionStartDate = "";
            strInspectionEndDate = "";
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            inspectionStartDateCalendar = Calendar.getInstance();
            inspectionEndDateCalendar = Calendar.getInstance();
            targetStartDateCalendar = Calendar.getInstance();
            targetEndDateCalendar = Calendar.getInstance();
            strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
            try {
                toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
                todayDate = simpleDateFormat.parse(strTodayDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            functionArray = new JSONArray();
            ProjectArray = new JSONArray();
            RegionArray = new JSONArray();
            VerticalArray = new JSONArray();
            getSelectedFunctionID = "";
            getSelectedProject = "";
            getSelectedRegion = "";
            getSelectedVertical = "";

            RaisedById = "";
            EscalatedToId = "";
            ActionById = Constants.USER_ID;
            AssignmentOption = "AssignedToMe";
            // Clears the selected flag on each sub-type entry held in subTypeList.
            for (Iterator<UserGroups> iterator = subTypeList.iterator(); iterator.hasNext(); ) {
                UserGroups next = iterator.next();
                next.setSelected(false);
            }


            Intent restartIntent = getIntent();
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(restartIntent);
            finish();

        });
        // Apply checks three cases in order. A chosen pending/submit request goes to gotoRequest.
        // A screen opened with NAVIGATE_FROM_INSIDE returns its filters as a result. Otherwise
        // gotoApply opens the action list.
        rel_apply_button.setOnClickListener(view -> {

            if (initial_request) {
                gotoRequest();
            } else {
                String chk_for_nav = getIntent().getStringExtra(Constants.NAVIGATE_FROM_INSIDE);
                if (chk_for_nav != null && !chk_for_nav.isEmpty()) {
                    // The result carries the same extras as gotoApply, except for the meeting
                    // type, meeting number, sub-type and topic extras, which only gotoApply adds.
                    Intent intent = new Intent();

                    intent.putExtra("ActionBy", action_by_setName.getText().toString());
                    intent.putExtra("RaisedBy", raised_by_setName.getText().toString());
                    intent.putExtra("Issue_Num", edit_PointIssue_Number.getText().toString());
                    intent.putExtra("StartDate", strInspectionStartDate);
                    intent.putExtra("EndDate", strInspectionEndDate);
                    intent.putExtra("Fuction", getSelectedFunctionID);
                    intent.putExtra("Project", getSelectedProject);
                    intent.putExtra("Region", getSelectedRegion);
                    intent.putExtra("Vertical", getSelectedVertical);
                    intent.putExtra("AssignedtoSelf", isIssueSelfAssigned);
                    intent.putExtra("AddReffrence", "");
                    // The priority radio maps to "High" or "Low". Any other checked button,
                    // including radio_all, sends an empty string.
                    if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_high) {
                        intent.putExtra("Priority", "High");
                    } else if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_low) {
                        intent.putExtra("Priority", "Low");
                    } else {
                        intent.putExtra("Priority", "");
                    }

                    // The statuses ticked through getStatus are read back from the application
                    // object. String.valueOf on a JSONArray gives its JSON text, for example
                    // ["A","B"].
                    IssueStatusVal = String.valueOf(((SPCL_Application) getApplicationContext()).getStatusData());
                    Log.d("STATUSDATA: ", IssueStatusVal);
                    intent.putExtra("IssueStatus", IssueStatusVal);
                    intent.putExtra("pass_value", "1");
                    intent.putExtra("request_data", "");

                    intent.putExtra("ActionById", ActionById);
                    intent.putExtra("RaisedById", RaisedById);
                    intent.putExtra("EscalatedToId", EscalatedToId);
                    intent.putExtra("AssignmentOption", AssignmentOption);
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                } else {

                    gotoApply();
                }
            }

        });
        // Each picker opens on the date held in its calendar. The listeners update those
        // calendars, so the next opening starts on the last pick.
        textView_Inspection_Start_Date_Value.setOnClickListener(view -> new DatePickerDialog(FilterActionSearchModule.this, inspectionStartDate, inspectionStartDateCalendar.get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH), inspectionStartDateCalendar
                .get(Calendar.DAY_OF_MONTH)).show());
        textView_Inspection_End_Date_Value.setOnClickListener(view -> new DatePickerDialog(FilterActionSearchModule.this, inspectionEndDate, inspectionEndDateCalendar.get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH), inspectionEndDateCalendar
                .get(Calendar.DAY_OF_MONTH)).show());


    }

    /**
     * Paints every row with shade_Four and hides every panel, so the caller can then mark one row
     * and show one panel. It leaves entered values, selections and the visibility of the
     * expandable lists unchanged.
     */
    private void resetAll() {

        rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
        rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
        rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
        rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
        rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

        rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
        rel_date.setBackgroundColor(Color.parseColor(shade_Four));

        rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
        rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
        rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
        rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
        rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
        rel_function.setBackgroundColor(Color.parseColor(shade_Four));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        rel_region.setBackgroundColor(Color.parseColor(shade_Four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
        rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
        rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
        rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
        rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


        lin_date.setVisibility(View.GONE);
        lin_action_by.setVisibility(View.GONE);
        lin_raised_by.setVisibility(View.GONE);
        lin_point_issue_no.setVisibility(View.GONE);
        lin_priority.setVisibility(View.GONE);
        lin_assigned_to.setVisibility(View.GONE);
        lin_start_date.setVisibility(View.GONE);
        lin_end_date.setVisibility(View.GONE);
        lin_issue_status.setVisibility(View.GONE);
        lin_function.setVisibility(View.GONE);
        lin_project.setVisibility(View.GONE);
        lin_region.setVisibility(View.GONE);
        lin_vertical.setVisibility(View.GONE);
        lin_requests.setVisibility(View.GONE);
        lin_escalated_by.setVisibility(View.GONE);
        lin_subType_fil.setVisibility(View.GONE);
        lin_issue_topic_fil.setVisibility(View.GONE);
        lin_type_fil.setVisibility(View.GONE);
        lin_issue_meetingnumber_fil.setVisibility(View.GONE);

    }

    /**
     * Opens ActionModuleBaseActivity with every filter as an extra and then finishes this screen.
     * pass_value is "1" here, while gotoRequest sends "2". The application direction is set to
     * "filter_list" before finishing.
     */
    public void gotoApply() {

        Intent intent = new Intent(FilterActionSearchModule.this, ActionModuleBaseActivity.class);

        intent.putExtra("ActionBy", action_by_setName.getText().toString());
        intent.putExtra("RaisedBy", raised_by_setName.getText().toString());
        intent.putExtra("Issue_Num", edit_PointIssue_Number.getText().toString());
        intent.putExtra("StartDate", strInspectionStartDate);
        intent.putExtra("EndDate", strInspectionEndDate);
        intent.putExtra("Fuction", getSelectedFunctionID);
        intent.putExtra("Project", getSelectedProject);
        intent.putExtra("Region", getSelectedRegion);
        intent.putExtra("Vertical", getSelectedVertical);
        intent.putExtra("AssignedtoSelf", isIssueSelfAssigned);
        intent.putExtra("AddReffrence", "");
        if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_high) {
            intent.putExtra("Priority", "High");
        } else if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_low) {
            intent.putExtra("Priority", "Low");
        } else {
            intent.putExtra("Priority", "");
        }

        IssueStatusVal = String.valueOf(((SPCL_Application) getApplicationContext()).getStatusData());
        Log.d("STATUSDATA: ", IssueStatusVal);
        intent.putExtra("IssueStatus", IssueStatusVal);
        intent.putExtra("pass_value", "1");
        intent.putExtra("request_data", "");

        intent.putExtra("ActionById", ActionById);
        intent.putExtra("RaisedById", RaisedById);
        intent.putExtra("EscalatedToId", EscalatedToId);
        intent.putExtra("AssignmentOption", AssignmentOption);
        // getSelectedType and getSelectedSubType are still null if their lists were never ticked,
        // so these extras are then null strings. The meeting number and topic are sent trimmed.
        intent.putExtra("MeetingTypeId", getSelectedType);
        intent.putExtra("MeetingNumber", topic_meetingnumber_fil.getText().toString().trim());
        intent.putExtra("MeetingSubTypeId", getSelectedSubType);
        intent.putExtra("Topic", topic_search_fil.getText().toString().trim());
        startActivity(intent);
        ((SPCL_Application) getApplicationContext()).setDirection("filter_list");
        finish();
    }

    /**
     * Handles the two request buttons. Checking one unchecks the other, records request_data, sets
     * initial_request and stores the same word as the application direction. Unchecking a button
     * leaves these values as they were.
     */
    private void getRequestMethods() {

        radio_submit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                request_data = "submit";
                initial_request = true;
                radio_pending.setChecked(false);
                radio_submit.setChecked(true);
                ((SPCL_Application) getApplicationContext()).setDirection("submit");
            }
        });

        radio_pending.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                initial_request = true;
                request_data = "pending";
                radio_submit.setChecked(false);
                radio_pending.setChecked(true);
                ((SPCL_Application) getApplicationContext()).setDirection("pending");
            }
        });

    }

    /**
     * Sends only request_data and pass_value "2", so the filters collected on this screen are not
     * passed on.
     */
    private void gotoRequest() {
        Intent intent = new Intent(this, ActionModuleBaseActivity.class);
        intent.putExtra("request_data", request_data);
        intent.putExtra("pass_value", "2");
        startActivity(intent);
        finish();
    }

    /**
     * Binds the views, creates the vertical and function lists, the date format and the calendars,
     * and then calls additionalFilteradded, which needs the person fields just bound.
     */
    private void initUI() {
        rlTop = findViewById(R.id.rlTop);

        rel_action_by = findViewById(R.id.rel_action_by);
        rec_raised_by = findViewById(R.id.rec_raised_by);
        rec_issue_status = findViewById(R.id.rec_issue_status);
        rel_issue_no = findViewById(R.id.rel_issue_no);
        rel_function = findViewById(R.id.rel_function);
        rel_project = findViewById(R.id.rel_project);
        rel_region = findViewById(R.id.rel_region);
        rel_vertical = findViewById(R.id.rel_vertical);
        rel_priority = findViewById(R.id.rel_priority);
        rel_issue_assigned_to = findViewById(R.id.rel_issue_assigned_to);
        rel_start_date = findViewById(R.id.rel_start_date);
        rel_end_date = findViewById(R.id.rel_end_date);
        rel_date = findViewById(R.id.rel_date);
        rel_escalated_to = findViewById(R.id.rel_escalated_to);
        rel_type_fil = findViewById(R.id.rel_type_fil);
        subType_search_fil = findViewById(R.id.subType_search_fil);
        rel_sub_type_fil = findViewById(R.id.rel_sub_type_fil);
        rel_cat_fil = findViewById(R.id.rel_cat_fil);
        rec_cat_fil = findViewById(R.id.rec_category_fil);
        rec_type_fil = findViewById(R.id.rec_type_fil);
        rel_topic_fil = findViewById(R.id.rel_topic_fil);
        rel_meeting_number = findViewById(R.id.rel_meeting_number);

        lin_issue_topic_fil = findViewById(R.id.lin_issue_topic_fil);
        lin_issue_meetingnumber_fil = findViewById(R.id.lin_issue_meetingnumber_fil);
        lin_type_fil = findViewById(R.id.lin_type_fil);
        textview_title_topic_fil = findViewById(R.id.textview_title_topic_fil);
        textview_title_meetingnumber_fil = findViewById(R.id.textview_title_meetingnumber_fil);
        topic_search_fil = findViewById(R.id.topic_search_fil);
        topic_meetingnumber_fil = findViewById(R.id.topic_meetingnumber_fil);
        textview_title_type_list_fil = findViewById(R.id.textview_title_type_list_fil);
        type_search_fil = findViewById(R.id.type_search_fil);
        textview_title_subType_list_fil = findViewById(R.id.textview_title_subType_list_fil);

        editText_escalated_By = findViewById(R.id.editText_escalated_By);
        editText_Action_By = findViewById(R.id.action_by_search);
        editTextRaisedBy = findViewById(R.id.raised_by_search);
        escalated_expandede_View = findViewById(R.id.escalated_expandede_View);
        raised_expandede_View = findViewById(R.id.raised_expandede_View);
        action_expandede_View = findViewById(R.id.action_expandede_View);
        raised_by_setName = findViewById(R.id.raised_by_setName);
        escalated_by_setName = findViewById(R.id.escalated_by_setName);
        action_by_setName = findViewById(R.id.action_by_setName);

        action_by_setName.setTextColor(Color.parseColor("#808080"));

        lin_escalated_by = findViewById(R.id.lin_escalated_by);
        lin_subType_fil = findViewById(R.id.lin_subType_fil);
        lin_action_by = findViewById(R.id.lin_action_by);
        lin_raised_by = findViewById(R.id.lin_raised_by);
        lin_point_issue_no = findViewById(R.id.lin_point_issue_no);
        lin_priority = findViewById(R.id.lin_priority);
        lin_assigned_to = findViewById(R.id.lin_assigned_to);
        lin_start_date = findViewById(R.id.lin_start_date);
        lin_end_date = findViewById(R.id.lin_end_date);
        lin_issue_status = findViewById(R.id.lin_issue_status);
        lin_function = findViewById(R.id.lin_function);
        lin_project = findViewById(R.id.lin_project);
        lin_region = findViewById(R.id.lin_region);
        lin_vertical = findViewById(R.id.lin_vertical);
        lin_requests = findViewById(R.id.lin_requests);
        lin_date = findViewById(R.id.lin_date);
        textview_title_type_list = findViewById(R.id.textview_title_type_list);
        textview_type = findViewById(R.id.textview_type);
        rel_apply_button = findViewById(R.id.rel_apply_button);
        textview_title_esc_to_user = findViewById(R.id.textview_title_esc_to_user);
        spcl_databaseHandler = new SPCL_DatabaseHandler(FilterActionSearchModule.this);
        regionRecyclerView = findViewById(R.id.regionRecyclerView);
        rec_function = findViewById(R.id.rec_function);
        rec_project = findViewById(R.id.rec_project);
        rec_region = findViewById(R.id.rec_region);
        rec_vertical = findViewById(R.id.rec_vertical);
        rec_subType_fil = findViewById(R.id.rec_subType_fil);
        rb_assignedToMe = findViewById(R.id.rb_assignedToMe);
        rb_raisedByMe = findViewById(R.id.rb_raisedByMe);
        rb_EscalatedToMe = findViewById(R.id.rb_EscalatedToMe);
        rb_My_Team = findViewById(R.id.rb_My_Team);
        txt_clear_filter = findViewById(R.id.txt_clear_filter);
        textview_title_assigned_to = findViewById(R.id.textview_title_assigned_to);
        textview_title_action_by = findViewById(R.id.textview_title_action_by);
        textview_title_raised_by = findViewById(R.id.textview_title_raised_by);
        textview_title_fun_list = findViewById(R.id.textview_title_fun_list);
        textview_title_project = findViewById(R.id.textview_title_project);
        textview_title_region_list = findViewById(R.id.textview_title_region_list);
        textview_title_vertical_list = findViewById(R.id.textview_title_vertical_list);
        textview_title_point_obs_no = findViewById(R.id.textview_title_point_obs_no);
        textview_title_status = findViewById(R.id.textview_title_status);
        textview_title_priority = findViewById(R.id.textview_title_priority);
        textview_title_start_date = findViewById(R.id.textview_title_start_date);
        textview_title_end_date = findViewById(R.id.textview_title_end_date);
        textview_title_request = findViewById(R.id.textview_title_request);
        img_clear = findViewById(R.id.img_clear);
        radioGroup_Priority = findViewById(R.id.radioGroup_Priority);
        radio_high = findViewById(R.id.radio_high);
        radio_low = findViewById(R.id.radio_low);
        radio_all = findViewById(R.id.radio_all);
        radio_pending = findViewById(R.id.radio_pending);
        radio_submit = findViewById(R.id.radio_submit);
        edit_Action_By = findViewById(R.id.edit_Action_By);
        status_search = findViewById(R.id.status_search);
        edit_Raised_By = findViewById(R.id.edit_Raised_By);
        function_search = findViewById(R.id.function_search);
        project_search = findViewById(R.id.project_search);
        region_search = findViewById(R.id.region_search);
        vertical_search = findViewById(R.id.vertical_search);
        edit_PointIssue_Number = findViewById(R.id.edit_PointIssue_Number);
        textView_Inspection_Start_Date_Value = findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Inspection_End_Date_Value = findViewById(R.id.textView_Inspection_End_Date_Value);
        rel_requests = findViewById(R.id.rel_requests);
        listVerticalData = new ArrayList<>();
        listFunctionData = new ArrayList<>();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        // Formatting and then parsing drops the time of day. todayDate is therefore midnight and
        // compares equal to a date picked for the same day.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        textview_title = findViewById(R.id.textview_title);
        additionalFilteradded();
    }

    /**
     * Registers the four assignment listeners, which uncheck one another. Each one sets which
     * person is fixed to the current user, the three ID fields, AssignmentOption, the selection
     * flags and which expandable lists are visible. The default state set just above matches
     * Assigned to me.
     */
    private void additionalFilteradded() {
        action_by_setName.setEnabled(true);
        action_by_setName.setText(loginUser);
        ActionById_selection = true;
        RaisedById_selection = false;
        EscalatedToId_selection = false;

        editText_escalated_By.setEnabled(true);
        editText_Action_By.setEnabled(false);
        editTextRaisedBy.setEnabled(true);


        // Assigned to me keeps the action person as the current user: the field is grey and
        // disabled, ActionById is the user id, and the action list is hidden. The raised and
        // escalated fields are cleared and left open for picking.
        rb_assignedToMe.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                rb_My_Team.setChecked(false);
                rb_EscalatedToMe.setChecked(false);
                rb_raisedByMe.setChecked(false);
                action_by_setName.setTextColor(Color.parseColor("#808080"));
                raised_by_setName.setTextColor(Color.parseColor("#000000"));
                escalated_by_setName.setTextColor(Color.parseColor("#000000"));
                action_by_setName.setEnabled(false);
                action_by_setName.setText(loginUser);

                escalated_by_setName.setEnabled(true);
                escalated_by_setName.setText("");

                raised_by_setName.setEnabled(true);
                raised_by_setName.setText("");

                editText_escalated_By.setEnabled(true);
                editText_Action_By.setEnabled(false);
                editTextRaisedBy.setEnabled(true);
                ActionById = Constants.USER_ID;
                RaisedById = "";
                EscalatedToId = "";
                AssignmentOption = "AssignedToMe";
                ActionById_selection = true;
                RaisedById_selection = false;
                EscalatedToId_selection = false;
                raised_expandede_View.setVisibility(View.VISIBLE);
                escalated_expandede_View.setVisibility(View.VISIBLE);
                action_expandede_View.setVisibility(View.GONE);


            }

        });


        // Raised by me fixes the raised-by person to the current user and hides the raised list.
        // The action and escalated fields are emptied and left open for picking.
        rb_raisedByMe.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                rb_My_Team.setChecked(false);
                rb_EscalatedToMe.setChecked(false);
                rb_assignedToMe.setChecked(false);
                raised_by_setName.setTextColor(Color.parseColor("#808080"));
                action_by_setName.setTextColor(Color.parseColor("#000000"));
                escalated_by_setName.setTextColor(Color.parseColor("#000000"));


                action_by_setName.setEnabled(true);
                action_by_setName.setText("");

                raised_by_setName.setEnabled(false);
                raised_by_setName.setText(loginUser);

                ActionById_selection = false;
                RaisedById_selection = true;
                EscalatedToId_selection = false;
                editText_escalated_By.setEnabled(true);
                editText_Action_By.setEnabled(true);
                editTextRaisedBy.setEnabled(false);

                escalated_by_setName.setEnabled(true);
                escalated_by_setName.setText("");
                ActionById = "";
                RaisedById = Constants.USER_ID;
                EscalatedToId = "";

                AssignmentOption = "RaisedByMe";
                raised_expandede_View.setVisibility(View.GONE);
                escalated_expandede_View.setVisibility(View.VISIBLE);
                action_expandede_View.setVisibility(View.VISIBLE);


            }

        });

        // Escalated to me puts the current user's id in EscalatedToId and hides the escalated
        // list. The action and raised fields are emptied and left open for picking.
        rb_EscalatedToMe.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                rb_My_Team.setChecked(false);
                rb_raisedByMe.setChecked(false);
                rb_assignedToMe.setChecked(false);
                escalated_by_setName.setTextColor(Color.parseColor("#808080"));
                raised_by_setName.setTextColor(Color.parseColor("#000000"));
                action_by_setName.setTextColor(Color.parseColor("#000000"));
                action_by_setName.setEnabled(true);
                action_by_setName.setText("");

                editText_escalated_By.setEnabled(false);
                escalated_by_setName.setText(loginUser);
                raised_by_setName.setEnabled(true);
                raised_by_setName.setText("");
                editText_escalated_By.setEnabled(false);
                editText_Action_By.setEnabled(true);
                editTextRaisedBy.setEnabled(true);


                ActionById = "";
                RaisedById = "";
                EscalatedToId = Constants.USER_ID;
                AssignmentOption = "EscalatedToMe";
                ActionById_selection = false;
                RaisedById_selection = false;
                EscalatedToId_selection = true;
                raised_expandede_View.setVisibility(View.VISIBLE);
                escalated_expandede_View.setVisibility(View.GONE);
                action_expandede_View.setVisibility(View.VISIBLE);


            }

        });

        // My team clears all three IDs and enables every field, but leaves the visibility of the
        // expandable lists unchanged. Each person row then fetches users because of the "MyTeam"
        // option check.
        rb_My_Team.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                escalated_by_setName.setTextColor(Color.parseColor("#000000"));
                raised_by_setName.setTextColor(Color.parseColor("#000000"));
                action_by_setName.setTextColor(Color.parseColor("#000000"));
                rb_EscalatedToMe.setChecked(false);
                rb_raisedByMe.setChecked(false);
                rb_assignedToMe.setChecked(false);
                action_by_setName.setEnabled(true);
                action_by_setName.setText("");
                editText_escalated_By.setEnabled(true);
                editText_escalated_By.setText("");
                raised_by_setName.setEnabled(true);
                raised_by_setName.setText("");
                escalated_by_setName.setEnabled(true);
                escalated_by_setName.setText("");


                ActionById = "";
                RaisedById = "";
                EscalatedToId = "";
                AssignmentOption = "MyTeam";
                ActionById_selection = true;
                RaisedById_selection = true;
                EscalatedToId_selection = true;
                editText_escalated_By.setEnabled(true);
                editText_Action_By.setEnabled(true);
                editTextRaisedBy.setEnabled(true);
            }

        });
        // If the button is not already checked, this call runs the Assigned to me listener above,
        // so the fields, IDs and list visibility start in that state.
        rb_assignedToMe.setChecked(true);
        rb_assignedToMe.isChecked();

    }

    /**
     * The four call_for_other methods build the same request body: the user id, DepartmentId "1"
     * and a LoadFor constant, which is the only part that differs. Each one passes the body to
     * Fetch_Quality_Inspection_List_Async.fetchRegionListAPI with the application context and an
     * empty string.
     */
    public void call_for_other_assignToMe() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "1");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_ASSIGNEDTOME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Fetch_Quality_Inspection_List_Async call_get_otherByMe = new Fetch_Quality_Inspection_List_Async();
        call_get_otherByMe.fetchRegionListAPI(getApplicationContext(), jsonObject, "");
    }

    public void call_for_other_raisedByMe() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "1");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_RAISEDBYME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Fetch_Quality_Inspection_List_Async call_get_otherByMe = new Fetch_Quality_Inspection_List_Async();
        call_get_otherByMe.fetchRegionListAPI(getApplicationContext(), jsonObject, "");
    }

    public void call_for_other_escalatedToMe() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "1");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_ESCALATEDTOME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Fetch_Quality_Inspection_List_Async call_get_otherByMe = new Fetch_Quality_Inspection_List_Async();
        call_get_otherByMe.fetchRegionListAPI(getApplicationContext(), jsonObject, "");
    }

    public void call_for_other_myTeam() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "1");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_MYTEAM);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Fetch_Quality_Inspection_List_Async call_get_otherByMe = new Fetch_Quality_Inspection_List_Async();
        call_get_otherByMe.fetchRegionListAPI(getApplicationContext(), jsonObject, "");
    }

    /**
     * colour_primary colors the titles, icon tints, radio buttons, the close icon and the apply
     * button. The second argument colors every filter row, and onCreate passes shade_Four there.
     * Color.parseColor throws IllegalArgumentException for a malformed color string.
     */
    public void applyTheme(String colour_primary, String colorTheme_primary_Six) {
        spcl_universalFunctions.toolBarBgColor(this, colour_primary);
        textview_title.setTextColor(Color.parseColor(colour_primary));
        txt_clear_filter.setTextColor(Color.parseColor(colour_primary));
        textview_title_subType_list_fil.setTextColor(Color.parseColor(colour_primary));

        textview_title_type_list_fil.setTextColor(Color.parseColor(colour_primary));
        textview_title_topic_fil.setTextColor(Color.parseColor(colour_primary));
        textview_title_meetingnumber_fil.setTextColor(Color.parseColor(colour_primary));

        rel_escalated_to.setBackgroundColor(Color.parseColor(colorTheme_primary_Six));
        rel_type_fil.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_date.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_requests.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_action_by.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rec_raised_by.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rec_issue_status.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_issue_no.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_function.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_project.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_region.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_vertical.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_priority.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_issue_assigned_to.setBackgroundColor(((Color.parseColor(colorTheme_primary_Six))));
        rel_start_date.setBackgroundColor(((Color.parseColor(colorTheme_primary_Six))));
        rel_end_date.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));

        rel_sub_type_fil.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_cat_fil.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_topic_fil.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));
        rel_meeting_number.setBackgroundColor((Color.parseColor(colorTheme_primary_Six)));

        textview_title_esc_to_user.setTextColor((Color.parseColor(colour_primary)));
        textview_title_assigned_to.setTextColor((Color.parseColor(colour_primary)));
        textview_title_action_by.setTextColor((Color.parseColor(colour_primary)));
        textview_title_raised_by.setTextColor((Color.parseColor(colour_primary)));
        textview_title_fun_list.setTextColor((Color.parseColor(colour_primary)));
        textview_title_project.setTextColor((Color.parseColor(colour_primary)));
        textview_title_region_list.setTextColor((Color.parseColor(colour_primary)));
        textview_title_vertical_list.setTextColor((Color.parseColor(colour_primary)));
        textview_title_point_obs_no.setTextColor((Color.parseColor(colour_primary)));
        textview_title_status.setTextColor((Color.parseColor(colour_primary)));
        textview_title_priority.setTextColor((Color.parseColor(colour_primary)));
        textview_title_start_date.setTextColor((Color.parseColor(colour_primary)));
        textview_title_end_date.setTextColor((Color.parseColor(colour_primary)));
        textview_title_request.setTextColor((Color.parseColor(colour_primary)));
        textview_title_type_list.setTextColor((Color.parseColor(colour_primary)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            type_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            subType_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            topic_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            topic_meetingnumber_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        }

        Drawable drawableSearch = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawableSearch, Color.parseColor(colour_primary));
        DrawableCompat.setTintMode(drawableSearch, PorterDuff.Mode.SRC_OVER);

        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        editText_escalated_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        status_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        radio_high.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        radio_low.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        radio_all.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        radio_pending.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        radio_submit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        rb_assignedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        rb_raisedByMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        rb_EscalatedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        rb_My_Team.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colour_primary)));
        img_clear.setColorFilter(Color.parseColor(colour_primary));
        rel_apply_button.setBackgroundColor((Color.parseColor(colour_primary)));

    }

    /**
     * These watchers read the adapter fields at each change, so they filter the adapter that the
     * last tap of the matching row built. Until that tap, the field is null.
     */
    public void addTextListener() {

        type_search_fil.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                typeSearchAdapter.new ValueFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        status_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                genericHSTTypeListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The function watcher filters the shared genericRegionListAdapter field, which also holds the
     * vertical adapter once the vertical row is tapped. The sub-type watcher filters the adapter
     * built by the sub-type row.
     */
    public void addFunctionTextListener() {

        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                genericRegionListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        subType_search_fil.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                subTypeAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Filters the region adapter that the region row rebuilds on each tap.
     */
    public void addRegionTextListener() {

        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                genericRegionListAdapter_Region.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Filters the project adapter that the project row rebuilds on each tap.
     */
    public void addProjectTextListener() {

        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                genericProjectListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Uses the same shared adapter field as the function search, so typing here filters whichever
     * of the vertical or function lists was opened last.
     */
    public void addVerticalTextListener() {
        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                genericRegionListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Starts the project-details task only when checkConnection reports a network. Otherwise a
     * toast is shown, and the vertical and function lists stay empty for this screen.
     */
    private void onGetProjectDeatils() {

        if (checkConnection(FilterActionSearchModule.this)) {
            GetProjectDeatilsTask getProjectDeatilsTask = new GetProjectDeatilsTask();
            getProjectDeatilsTask.getAllDeatils(FilterActionSearchModule.this, this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(FilterActionSearchModule.this, getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile. Any other network type, or no
     * active network, gives false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return true;
            else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }

    /**
     * Keeps only the vertical and function lists from this callback, appending them to the lists
     * created in initUI. The project and region rows read their data from the database instead.
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> listVertical, ArrayList<Issue_Search_Model_Project> listProject,
                               ArrayList<Issue_Search_Model_Project> listRegion, ArrayList<Issue_Search_Model_Project> listFunction) {

        listVerticalData.addAll(listVertical);
        listFunctionData.addAll(listFunction);
    }

    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();
    ArrayList<IssuePointStatusList> temList = new ArrayList<>();
    boolean issueValue = false;


    @Override
    public void onCheckUpdate(String isStatusUp) {

        isStatusUp.equalsIgnoreCase("Issue_Status");
    }

    /**
     * Removes duplicate statuses through a HashSet and stores them as strings, not integers, in a
     * new JSONArray on the application object. Each call replaces the previous set, and Apply
     * reads it back from there.
     */
    @Override
    public void getStatus(ArrayList<String> status) {

        HashSet<String> hashSet = new HashSet<String>(status);
        ArrayList<String> finalList = new ArrayList<String>();
        finalList.clear();
        finalList.addAll(hashSet);
        statusVal = new JSONArray(new ArrayList<String>());
        for (int i = 0; i < finalList.size(); i++) {
            statusVal.put(String.valueOf(finalList.get(i)));

        }
        ((SPCL_Application) getApplicationContext()).setStatusData(statusVal);

    }

    /**
     * Dispatches on the from key, ignoring case. Each branch removes duplicates with a HashSet,
     * parses every id with Integer.parseInt and stores the array's JSON text. For example, "3",
     * "3" and "5" give [3,5] in HashSet order, and an empty list gives "[]". A non-numeric id
     * throws a NumberFormatException, which is not caught here.
     */
    @Override
    public void getFunction(ArrayList<String> functionList, String from) {

        if (from.equalsIgnoreCase("function")) {

            HashSet<String> hashSet = new HashSet<String>(functionList);
            ArrayList<String> finalList = new ArrayList<String>();
            finalList.clear();
            finalList.addAll(hashSet);
            functionArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < finalList.size(); i++) {
                functionArray.put(Integer.parseInt(finalList.get(i)));

            }
            getSelectedFunctionID = String.valueOf(functionArray.toString());
        } else if (from.equalsIgnoreCase("project")) {

            HashSet<String> hashSet = new HashSet<String>(functionList);
            ArrayList<String> finalList = new ArrayList<String>();
            finalList.clear();
            finalList.addAll(hashSet);
            ProjectArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < finalList.size(); i++) {
                ProjectArray.put(Integer.parseInt(finalList.get(i)));

            }
            getSelectedProject = String.valueOf(ProjectArray.toString());
        } else if (from.equalsIgnoreCase("region")) {

            HashSet<String> hashSet = new HashSet<String>(functionList);
            ArrayList<String> finalList = new ArrayList<String>();
            finalList.clear();
            finalList.addAll(hashSet);
            RegionArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < finalList.size(); i++) {
                RegionArray.put(Integer.parseInt(finalList.get(i)));

            }
            getSelectedRegion = String.valueOf(RegionArray.toString());
        } else if (from.equalsIgnoreCase("vertical")) {

            HashSet<String> hashSet = new HashSet<String>(functionList);
            ArrayList<String> finalList = new ArrayList<String>();
            finalList.clear();
            finalList.addAll(hashSet);
            VerticalArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < finalList.size(); i++) {
                VerticalArray.put(Integer.parseInt(finalList.get(i)));

            }
            System.out.println("SELECTEDVERTICAL: " + getSelectedVertical);
            getSelectedVertical = String.valueOf(VerticalArray.toString());
        } else if (from.equalsIgnoreCase("SubType")) {
            HashSet<String> hashSet = new HashSet<String>(functionList);
            ArrayList<String> finalList = new ArrayList<String>();
            finalList.clear();
            finalList.addAll(hashSet);
            SubTypeArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < finalList.size(); i++) {
                SubTypeArray.put(Integer.parseInt(finalList.get(i)));
            }
            System.out.println("SELECTED_SUBTYPE: " + getSelectedSubType);
            getSelectedSubType = String.valueOf(SubTypeArray.toString());
        } else if (from.equalsIgnoreCase("category")) {

            HashSet<String> hashSet = new HashSet<String>(functionList);
            ArrayList<String> finalList = new ArrayList<String>();
            finalList.clear();
            finalList.addAll(hashSet);
            CategoryArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < finalList.size(); i++) {
                CategoryArray.put(Integer.parseInt(finalList.get(i)));
            }
            System.out.println("SELECTED_CATEGORY: " + getSelectedCategory);
            getSelectedCategory = String.valueOf(CategoryArray.toString());
        } else if (from.equalsIgnoreCase("type")) {
            // A type change discards the previous sub-type choices. The nested loop copies each
            // sub-type whose filter id equals a chosen type id as text. For example, TypeArray [2]
            // keeps the sub-types with filter id "2". The copies are new objects carrying the key,
            // value, filter id, constant and selected flag.
            newSelectedSubType = new ArrayList<>();
            getSelectedType = "";
            HashSet<String> hashSet = new HashSet<String>(functionList);
            ArrayList<String> finalList = new ArrayList<String>();
            finalList.clear();
            finalList.addAll(hashSet);
            TypeArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < finalList.size(); i++) {
                TypeArray.put(Integer.parseInt(finalList.get(i)));
            }
            getSelectedType = String.valueOf(TypeArray.toString());
            System.out.println("SELECTED_TYPE: " + getSelectedType);

            for (int i = 0; i < TypeArray.length(); i++) {
                for (int j = 0; j < subTypeList.size(); j++) {
                    try {
                        if (TypeArray.get(i).toString().equals(subTypeList.get(j).getFilterId())) {
                            UserGroups userGroups = new UserGroups();
                            userGroups.setKey(subTypeList.get(j).getKey());
                            userGroups.setValue(subTypeList.get(j).getValue());
                            userGroups.setFilterId(subTypeList.get(j).getFilterId());
                            userGroups.setValueConstant(subTypeList.get(j).getValueConstant());
                            userGroups.setSelected(subTypeList.get(j).getSelected());
                            newSelectedSubType.add(userGroups);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /**
     * Called with the result of the fetch started by a person row. It hands the users to
     * setUserList, which rebuilds the expandable adapter.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> dmsUserData, ArrayList<String> categories) {

        setUserList(dmsUserData, categories);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private List<String> listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();

    /**
     * Groups the fetched users into an expandable list: first by status (Active, Inactive,
     * Deleted), then within each status by one of three category strings. It fills the shared
     * addressMap and mapForChildDataHeader that the child-click handlers read. It then attaches
     * the adapter to the list chosen by ActionByClick and registers the search watchers.
     */
    public void setUserList(ArrayList<DMS_User_Data> tempUserList, ArrayList<String> listForUserCategory) {
        listDataHeader.clear();
        listDataChild.clear();

        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> AciveList = new ArrayList<>();
        ArrayList<DMS_User_Data> InActiveList = new ArrayList<>();
        ArrayList<DMS_User_Data> DeletedList = new ArrayList<>();

        // Sort sequence 10 means Active, 20 means Inactive and 30 means Deleted. A user with any
        // other value falls into no group.
        for (DMS_User_Data userData : tempUserList) {
            switch (userData.getSortSequence()) {
                case 10:
                    //Active Users
                    AciveList.add(userData);
                    break;
                case 20:
                    //InActive Users
                    InActiveList.add(userData);
                    break;
                case 30:
                    //Deleted Users
                    DeletedList.add(userData);
                    break;
            }
        }

        // Adding Header
        listDataChild.put(listDataHeader.get(0), AciveList); // Header, Child data
        listDataChild.put(listDataHeader.get(1), InActiveList);
        listDataChild.put(listDataHeader.get(2), DeletedList);

        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);


        //category appender
        List<String> listStringsForHeaderSpl_nmr = new ArrayList<>();
        // Collects the distinct categories of active users through a HashSet. Each one is also
        // recorded as "Active@category" in listStringsForHeaderSpl_nmr, in HashSet order, before
        // the sort below.
        List<String> ActivecatValues = new ArrayList<>();
        for (DMS_User_Data data : AciveList) {
            ActivecatValues.add(data.getCategory());
        }
        HashSet<String> ActivecatHashSet = new HashSet<>();
        ActivecatHashSet.addAll(ActivecatValues);
        ActivecatValues.clear();
        ActivecatValues.addAll(ActivecatHashSet);

        ArrayList<String> ActiveCategories = new ArrayList<>();
        for (String value : ActivecatValues) {
            ActiveCategories.add(value);
            listStringsForHeaderSpl_nmr.add("Active" + "@" + value);
        }
        // Reverse alphabetical order of the active categories
        Collections.sort(ActiveCategories);
        Collections.sort(ActiveCategories, Collections.reverseOrder());

        // Unlike the active categories, the inactive and deleted categories are not sorted and
        // keep the HashSet iteration order.
        List<String> InactiveCatValues = new ArrayList<>();
        for (DMS_User_Data data : InActiveList) {
            InactiveCatValues.add(data.getCategory());
        }

        HashSet<String> InactiveCatHashSet = new HashSet<>();
        InactiveCatHashSet.addAll(InactiveCatValues);
        InactiveCatValues.clear();
        InactiveCatValues.addAll(InactiveCatHashSet);

        ArrayList<String> InactiveCategories = new ArrayList<>();
        for (String value : InactiveCatValues) {
            InactiveCategories.add(value);
            listStringsForHeaderSpl_nmr.add("Inactive" + "@" + value);
        }


        List<String> DelectCatValues = new ArrayList<>();
        for (DMS_User_Data data : DeletedList) {
            DelectCatValues.add(data.getCategory());
        }

        HashSet<String> DelectCatHashSet = new HashSet<>();
        DelectCatHashSet.addAll(DelectCatValues);
        DelectCatValues.clear();
        DelectCatValues.addAll(DelectCatHashSet);

        ArrayList<String> DeletecCategories = new ArrayList<>();
        for (String value : DelectCatValues) {
            DeletecCategories.add(value);
            listStringsForHeaderSpl_nmr.add("Deleted" + "@" + value);
        }


        // Maps each status name to its category names in the orders built above, for use by the
        // adapter.
        LinkedHashMap<String, ArrayList<String>> addressMapHeader = new LinkedHashMap<>();
        addressMapHeader.put(listDataHeader.get(0), ActiveCategories); // Header, Child data
        addressMapHeader.put(listDataHeader.get(1), InactiveCategories); // Header, Child data
        addressMapHeader.put(listDataHeader.get(2), DeletecCategories); // Header, Child data

        ArrayList<String> CatListValues = new ArrayList<>();
        for (DMS_User_Data data : tempUserList) {
            CatListValues.add(data.getCategory());
        }

        HashSet<String> CatListHashSet = new HashSet<>();
        CatListHashSet.addAll(CatListValues);
        CatListValues.clear();
        CatListValues.addAll(CatListHashSet);

        ArrayList<String> userCatLists = new ArrayList<>();
        for (String value : CatListValues) {
            userCatLists.add(value);
        }

        List<DMS_User_Data> tempActiveList = new ArrayList<>();
        HashMap<String, List<DMS_User_Data>> tempActiveMap = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> tempInActiveMap = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> tempDeletedMap = new HashMap<>();


        List<DMS_User_Data> Spcl_list = new ArrayList<>();
        List<DMS_User_Data> nmr_list = new ArrayList<>();
        List<DMS_User_Data> project_list = new ArrayList<>();


        List<DMS_User_Data> Spcl_Inlist = new ArrayList<>();
        List<DMS_User_Data> nmr_Inlist = new ArrayList<>();
        List<DMS_User_Data> project_Inlist = new ArrayList<>();

        List<DMS_User_Data> Spcl_Delist = new ArrayList<>();
        List<DMS_User_Data> nmr_Delist = new ArrayList<>();
        List<DMS_User_Data> project_Delist = new ArrayList<>();

        HashMap<String, List<DMS_User_Data>> srcToDest_Spcl = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> srcToDest_nmr = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> srcToDest_project = new HashMap<>();

        // Splits each status group by the three category strings the switch matches. A user whose
        // category matches none of them goes into no list and so appears under no group key.
        tempActiveList.clear();
        for (DMS_User_Data userData : AciveList) {
            switch (userData.getCategory()) {
                case "SPCPL User":
                    Spcl_list.add(userData);
                    break;

                case "NMR":
                    nmr_list.add(userData);
                    break;

                case "Project Based":
                    project_list.add(userData);
                    break;
            }

        }


        List<DMS_User_Data> InActiveListValues = new ArrayList<>();
        InActiveListValues.clear();
        for (DMS_User_Data data : InActiveList) {

            switch (data.getCategory()) {
                case "SPCPL User":
                    Spcl_Inlist.add(data);
                    break;

                case "NMR":
                    nmr_Inlist.add(data);
                    break;

                case "Project Based":
                    project_Inlist.add(data);
                    break;
            }

        }


        List<DMS_User_Data> DelectListValues = new ArrayList<>();
        DelectListValues.clear();
        for (DMS_User_Data data : DeletedList) {
            switch (data.getCategory()) {
                case "SPCPL User":
                    Spcl_Delist.add(data);
                    break;

                case "NMR":
                    nmr_Delist.add(data);
                    break;

                case "Project Based":
                    project_Delist.add(data);
                    break;
            }

        }


        // Builds the group keys in status order and then category order. For example, active
        // categories "Project Based" and "NMR", already in reverse order, give "Project
        // Based@Active" at group 0 and "NMR@Active" at group 1. The key format is category@status,
        // the reverse of the status@category entries in listStringsForHeaderSpl_nmr.
        addressMap.clear();
        mapForChildDataHeader.clear();
        for (int i = 0; i < listDataHeader.size(); i++) {
            if (listDataHeader.get(i).equals("Active")) {
                for (int j = 0; j < ActiveCategories.size(); j++) {
                    if (ActiveCategories.get(j).equals("SPCPL User")) {
                        addressMap.put(ActiveCategories.get(j) + "@" + listDataHeader.get(i), Spcl_list);
                        mapForChildDataHeader.add(ActiveCategories.get(j) + "@" + listDataHeader.get(i));
                    } else if (ActiveCategories.get(j).equals("Project Based")) {
                        addressMap.put(ActiveCategories.get(j) + "@" + listDataHeader.get(i), project_list);
                        mapForChildDataHeader.add(ActiveCategories.get(j) + "@" + listDataHeader.get(i));
                    } else if (ActiveCategories.get(j).equals("NMR")) {
                        addressMap.put(ActiveCategories.get(j) + "@" + listDataHeader.get(i), nmr_list);
                        mapForChildDataHeader.add(ActiveCategories.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Inactive")) {
                for (int j = 0; j < InactiveCategories.size(); j++) {
                    if (InactiveCategories.get(j).equals("SPCPL User")) {
                        addressMap.put(InactiveCategories.get(j) + "@" + listDataHeader.get(i), Spcl_Inlist);
                        mapForChildDataHeader.add(InactiveCategories.get(j) + "@" + listDataHeader.get(i));
                    } else if (InactiveCategories.get(j).equals("Project Based")) {
                        addressMap.put(InactiveCategories.get(j) + "@" + listDataHeader.get(i), project_Inlist);
                        mapForChildDataHeader.add(InactiveCategories.get(j) + "@" + listDataHeader.get(i));
                    } else if (InactiveCategories.get(j).equals("NMR")) {
                        addressMap.put(InactiveCategories.get(j) + "@" + listDataHeader.get(i), nmr_Inlist);
                        mapForChildDataHeader.add(InactiveCategories.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Deleted")) {
                for (int j = 0; j < DeletecCategories.size(); j++) {
                    if (DeletecCategories.get(j).equals("SPCPL User")) {
                        addressMap.put(DeletecCategories.get(j) + "@" + listDataHeader.get(i), Spcl_Delist);
                        mapForChildDataHeader.add(DeletecCategories.get(j) + "@" + listDataHeader.get(i));
                    } else if (DeletecCategories.get(j).equals("Project Based")) {
                        addressMap.put(DeletecCategories.get(j) + "@" + listDataHeader.get(i), project_Delist);
                        mapForChildDataHeader.add(DeletecCategories.get(j) + "@" + listDataHeader.get(i));
                    } else if (DeletecCategories.get(j).equals("NMR")) {
                        addressMap.put(DeletecCategories.get(j) + "@" + listDataHeader.get(i), nmr_Delist);
                        mapForChildDataHeader.add(DeletecCategories.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            }
        }

        expandableListAdapter = new ExpandableActionByList(FilterActionSearchModule.this, listDataHeader, listDataChild, addressMapHeader, addressMap, listStringsForHeaderSpl_nmr, ActiveCategories, InactiveCategories, DeletecCategories, mapForChildDataHeader);


        // After a tap on the Action By row, the adapter goes only to the action list. After the
        // other person rows, the raised and escalated lists share the same adapter.
        if (!ActionByClick) {
            raised_expandede_View.setAdapter(expandableListAdapter);
            escalated_expandede_View.setAdapter(expandableListAdapter);
        } else {
            action_expandede_View.setAdapter(expandableListAdapter);
        }
        addTextChangeListeners();
    }

    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();

    /**
     * Registers three search watchers that filter the current expandableListAdapter after every
     * change, and the child-click handlers. Each handler writes the picked user's name into the
     * display field and the user's key into the matching ID field, then empties the search box.
     * Returning false leaves the ExpandableListView's default click handling in place.
     */
    private void addTextChangeListeners() {

        editText_Action_By.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                total_count = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());

            }
        });
        editTextRaisedBy.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count = s.length();

            }

            @Override
            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });
        editText_escalated_By.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count = s.length();

            }

            @Override
            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });

        //RAISED BY
        raised_expandede_View.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            raised_by_setName.setVisibility(View.VISIBLE);

            // The displayed name comes from getValue, and the id from getKey. The key is stored in
            // both raisedByID and RaisedById, but only RaisedById is sent on Apply.
            raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue().trim().trim());
            raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
            editTextRaisedBy.clearFocus();
            editTextRaisedBy.getText().clear();
            if (editTextRaisedBy != null) {
                editTextRaisedBy.setHint("Search");
            }
            RaisedById = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());

            return false;
        });

        //action by
        action_expandede_View.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Resolves the clicked row through mapForChildDataHeader and addressMap, as in the
            // raised-by handler. It then sets the displayed name, stores the key in actionByID and
            // ActionById, and empties the action search box.
            Log.d("onClikedOnChild", "action_expandede_View");
            action_by_setName.setVisibility(View.VISIBLE);

            action_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
            editText_Action_By.clearFocus();
            editText_Action_By.getText().clear();
            if (editText_Action_By != null) {
                editText_Action_By.setHint("Search");
            }
            actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
            ActionById = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());

            return false;
        });

        escalated_expandede_View.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Log.d("onClikedOnChild", "escalated_expandede_View");
            EscalatedToId = String.valueOf(addressMapesc.get(mapForChildDataHeaderesc.get(groupPosition)).get(childPosition).getActionByName());
            escalated_by_setName.setVisibility(View.VISIBLE);

            escalated_by_setName.setText(addressMapesc.get(mapForChildDataHeaderesc.get(groupPosition)).get(childPosition).getActionByName());
            editText_escalated_By.clearFocus();
            editText_escalated_By.getText().clear();
            if (editText_escalated_By != null) {
                editText_escalated_By.setHint("Search");
            }
            EscalatedToId = String.valueOf(addressMapesc.get(mapForChildDataHeaderesc.get(groupPosition)).get(childPosition).getActionByID());

            return false;
        });

        // Before reading a child, this handler checks the group index against
        // mapForChildDataHeader and the child index against its list. A position outside either
        // range leaves the displayed name and EscalatedToId unchanged. A valid click sets the name
        // from getValue and EscalatedToId from getKey.
        escalated_expandede_View.setOnChildClickListener((ExpandableListView parent, View v, int groupPosition, int childPosition, long id) -> {

            if (groupPosition >= 0 && groupPosition < mapForChildDataHeader.size()) {
                String groupKey = mapForChildDataHeader.get(groupPosition);
                List<DMS_User_Data> childList = addressMap.get(groupKey);

                if (childList != null && childPosition >= 0 && childPosition < childList.size()) {
                    DMS_User_Data childItem = childList.get(childPosition);
                    Log.d("ChildClick", "GroupKey: " + groupKey);
                    Log.d("ChildClick", "ChildPosition: " + childPosition);
                    Log.d("ChildClick", "ChildData: " + childItem);
                    escalated_by_setName.setVisibility(View.VISIBLE);

                    escalated_by_setName.setText(childItem.getValue());
                    editText_escalated_By.clearFocus();
                    editText_escalated_By.getText().clear();
                    editText_escalated_By.setHint("Search");
                    EscalatedToId = String.valueOf(childItem.getKey());
                    Log.d("EscalatedToId", EscalatedToId);
                }
            }
            return false;
        });


    }

    @Override
    public void onRecyclerItemClicked(int position, String key, String value) {
    }

}

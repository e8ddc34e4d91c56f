/*
 * Collects filter choices for a list of meeting points and observations and passes them on, either
 * back to the caller as a result or forward to Create_MPOS_ModuleBaseActivity. Tapping a filter
 * row gives that row the shade_One colour, resets the other rows to shade_Four and shows that
 * row's panel. List filters get a fresh adapter over data loaded from SPCL_DatabaseHandler or from
 * the network task. Adapter callbacks arrive in getFunction and getStatus, which turn picked ids
 * into JSON array text kept in fields, or for status in the SPCL_Application object. Vertical
 * picks narrow regions and region picks narrow projects, and the region and project rows refuse to
 * open until their parent filter has a pick. The four assignment radio buttons pin one person
 * field to the logged-in user, and the person rows fetch every user through GetAllDMSUser, whose
 * result setUserList groups by status and category.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.app.DatePickerDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.action.Generic_Issue_Status_Adptor;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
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
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import androidx.recyclerview.widget.LinearLayoutManager;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import android.widget.CompoundButton;
import zenvario.spcl.mobileapp.async.quality.inspection.search.Fetch_Quality_Inspection_List_Async;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.core.graphics.drawable.DrawableCompat;
import zenvario.spcl.mobileapp.async.action.GetProjectDeatilsTask;
import java.util.HashSet;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The activity is handed to its adapters and async tasks as their listener, so data from them
 * enters through the callback methods near the end of the class. The main ones are getProList,
 * getAllElements, getStatus, getFunction and onGetAllDMS_user. Everything the filter sends on
 * apply is held in this class's fields until the apply button copies it into an intent.
 */
public class MPOS_Reference_Filter extends AppCompatActivity implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList {

    private ActionByListNewWithOutHeaderAdapter genericActionByListAdapter;
    Category_Search_Adapter typeSearchAdapter, subTypeAdapter, categorySearchAdapter;
    /**
     * Sent as the AssignedtoSelf extra by both apply paths. In the shown code it is only ever set
     * to false, by the clear filter handler.
     */
    private boolean isIssueSelfAssigned = false;

    //TODAY DATE
    private String strTodayDate = "";

    private RadioButton rb_assignedToMe, rb_raisedByMe, rb_EscalatedToMe, radio_high, radio_low,
            radio_pending, radio_submit, radio_all, rb_My_Team;
    private TextView textview_title, textview_title_project, textview_title_fun_list,
            textview_title_point_obs_no, textview_title_request, textview_title_priority,
            textview_title_status, textview_title_raised_by, textview_title_start_date,
            textview_title_assigned_to, textview_title_end_date,
            textview_title_region_list, textview_title_vertical_list, textview_title_action_by;
    TextView textview_title_esc_to_user,
            textview_title_meetingnumber_fil,textview_title_type_list_fil,textview_title_subType_list_fil,textview_title_topic_fil;

    RecyclerView rec_function, rec_region, rec_project, regionRecyclerView,rec_cat_fil,rec_type_fil,rec_subType_fil,rec_vertical;
    EditText function_search, project_search, region_search, edit_Raised_By, edit_PointIssue_Number, edit_Action_By, vertical_search,status_search;
    TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    private CustomEditText type_search_fil, subType_search_fil,topic_search_fil, topic_meetingnumber_fil;
    CustomEditText raised_by_setName, action_by_setName, escalated_by_setName;
    /**
     * Set by the assignment radio buttons. Each person row handler pairs its own flag with
     * AssignmentOption to choose between hiding its user list and fetching users. MyTeam sets all
     * three to true, so for MyTeam it is the option name check in the row handlers that keeps the
     * lists open.
     */
    boolean ActionById_selection, RaisedById_selection, EscalatedToId_selection;
    LinearLayout lin_type_fil,lin_subType_fil,lin_issue_topic_fil,lin_issue_meetingnumber_fil,lin_category_fil,lin_action_by, lin_date,
            lin_function, lin_start_date, lin_end_date, lin_project, lin_region, lin_requests, lin_raised_by, lin_escalated_by,
            lin_point_issue_no, lin_priority, lin_vertical, lin_assigned_to, lin_issue_status;
    RelativeLayout rec_issue_status;
    RelativeLayout rec_raised_by;
    RelativeLayout rel_priority, rel_requests, rel_escalated_to, rel_issue_no, rel_function, rel_project, rel_region,rel_cat_fil,rel_sub_type_fil,rel_type_fil,rel_topic_fil, rel_start_date, rel_end_date, rel_date,rel_meeting_number, rel_vertical, rel_issue_assigned_to, rel_apply_button, rel_action_by;
    ImageView img_clear;
    TextView txt_clear_filter;
    ArrayList<IssuePointStatusList> temList = new ArrayList<>();
    /**
     * Becomes the empty string when the default AssignedToMe option fires during initUI. It later
     * holds either the logged-in user id, under EscalatedToMe, or the key of a user picked from
     * the escalated list.
     */
    String EscalatedToId;
    /**
     * Becomes the empty string when the default AssignedToMe option fires during initUI. It later
     * holds either the logged-in user id, under RaisedByMe, or the key of a user picked from the
     * raised-by list.
     */
    String RaisedById;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private ArrayList<UserGroups> subTypeList = new ArrayList<>();
    private ArrayList<UserGroups> userCatArrayList = new ArrayList<>();
    private GenericRegionSearch_ActionAdapter genericRegionListAdapter_Region;
    private Generic_Issue_Status_Adptor genericHSTTypeListAdapter;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private ArrayList<UserGroups> typeArrayList = new ArrayList<>();
    ArrayList<UserGroups> newSelectedSubType = new ArrayList<>();
    private ProgressBar progressbar;
    static String[] str;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();
    private JSONArray statusVal;
    private String IssueStatusVal;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Each holds the text of a JSON array of integer ids built in getFunction, for example
     * "[2,4]". The project and region rows strip the brackets and split on commas to mark saved
     * picks in their lists. Each stays null until its filter is first picked, and that null is
     * sent on apply as it is.
     */
    private String getSelectedProject, getSelectedVertical, getSelectedFunctionID,
            getSelectedRegion,getSelectedType,getSelectedSubType,getSelectedCategory;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Only shade_One and shade_Four are read, in onCreate. The row handlers parse them with
     * Color.parseColor at click time, so they must hold colour strings that method accepts, or the
     * tap throws.
     */
    private String shade_One, shade_Two, shade_Three,
            shade_Four, shade_Five, shade_Six,
            colorTheme;
    private RelativeLayout rlTop;
    /**
     * Set to "submit" or "pending" by the request radio buttons. gotoRequest sends it as the
     * request_data extra.
     */
    String request_data= "";

    boolean issueValue = false;
    /**
     * Picks the list that setUserList attaches its new adapter to. The action-by row sets it to
     * true; the escalated and raised-by rows set it to false.
     */
    boolean ActionByClick = false;
    boolean EcslateToUserClick = false;
    boolean RaisedByClick = false;

    /**
     * Becomes true once either request radio button is checked. From then on the apply button goes
     * to gotoRequest and none of the other filter values are sent.
     */
    private boolean initial_request = false;
    /**
     * The inspection calendars keep the last picked day, so a reopened picker starts on it. Every
     * calendar starts at the current date in initUI and again on clear filter.
     */
    private Calendar inspectionStartDateCalendar,inspectionEndDateCalendar, targetEndDateCalendar,
            targetStartDateCalendar;
    private int inspectionStartMonth,inspectionEndMonth, targetEndMonth, targetStartMonth;
    private String strInspectionStartDate, strInspectionEndDate;
    /**
     * All three are parsed from dd/MM/yyyy text, so each sits at midnight. That lets a pick of
     * today compare equal to todayDate.
     */
    private Date fromInspectionDate,toInspectionDate, todayDate;
    private SimpleDateFormat simpleDateFormat;
    private RadioGroup radioGroup_Priority;
    /**
     * Starts as the logged-in user id, matching the default AssignedToMe option. The other options
     * and action-by list picks overwrite it.
     */
    String ActionById = Constants.USER_ID;
    /**
     * Display text placed in whichever person field an assignment option pins to the logged-in
     * user. It is built from Constants values once, when the activity object is created.
     */
    String loginUser=Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME + " (" + Constants.USER_LAST_NAME + ")";
    /**
     * Holds AssignedToMe, RaisedByMe, EscalatedToMe or MyTeam as set by the radio buttons. It is
     * sent as an extra, and the person row handlers test it by name.
     */
    private String AssignmentOption = "AssignedToMe";

    //---------------------------------------------list data
    private List<String> listHeader =new ArrayList<>();
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();

    private LinkedHashMap<String, List<ActionByDetail>> listDataChildds =new LinkedHashMap<>();
    LinkedHashMap<String, HashMap<String, List<ActionByDetail>>> mapForChildData = new LinkedHashMap<>();
    LinkedHashMap<String, List<ActionByDetail>> addressMapesc = new LinkedHashMap<>();
    List<String> mapForChildDataHeaderesc = new ArrayList<>();
    //-----------------------------------------------------------------------------
    //Project Data
    public ArrayList<ProjectDetail> projectListss =new ArrayList<>();
    /**
     * Rows of the region panel. Tapping the region row refills it from the database, and
     * findRegionAsPerVertical also reassigns it.
     */
    private ArrayList<RegionDetail> regionDetailArrayList= new ArrayList<>();

    /**
     * Handles a start date pick. The date is accepted only when it is not after today and not
     * after the current end date; any other pick shows a toast. The last steps copy the text the
     * field shows back into the string and the Date, so the stored values always match the
     * display.
     */
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months count from zero, so a monthOfYear of 2 is stored here as 3 for
            // display.
            inspectionStartMonth = monthOfYear + 1;
            // The calendar takes the pick even when the checks below reject it, so the next dialog
            // opens on the rejected day.
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Pads day and month to two digits. A dayOfMonth of 5 and a month of 3 give "05" and
            // "03", which fits the dd/MM/yyyy pattern the parser uses.
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            String month = inspectionStartMonth < 10 ? "0" + inspectionStartMonth : inspectionStartMonth + "";

            strInspectionStartDate = day + "/" + month + "/" + year;

            try {
                // Parsing the text gives a Date at midnight, which can be compared directly with
                // todayDate and toInspectionDate.
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Choosing today is allowed because both sides sit at midnight and equals matches
            // them.
            if (fromInspectionDate.before(todayDate) || fromInspectionDate.equals(todayDate)) {
                // toInspectionDate is today until an end date is picked. So before any end pick,
                // the start date is effectively checked against today.
                if (fromInspectionDate.after(toInspectionDate)) {
                    new GlobalToast().showToastMessage(MPOS_Reference_Filter.this, "Start date should be smaller than end date.");
                    textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                    // After this rejection the field shows the placeholder. The lines below then
                    // turn that placeholder into an empty string, so no start date is sent.
                    strInspectionStartDate = "";
                } else {
                    textView_Inspection_Start_Date_Value.setText(day + "/" + month + "/" + year);
                }
            } else {
                // A future start date only shows a toast. The field keeps its earlier text, and
                // the lines below restore the string from it, so an earlier accepted date
                // survives.
                new GlobalToast().showToastMessage(MPOS_Reference_Filter.this, "Start Date should not be greater than today's date");
            }
            // The stored string follows what the field shows. The placeholder maps to "" and any
            // real date maps to itself, so only an accepted pick ever reaches the apply extras.
            String shownStartDate = textView_Inspection_Start_Date_Value.getText().toString().trim();
            strInspectionStartDate = shownStartDate.equals("DD/MM/YYYY") ? "" : shownStartDate;

            // When the field shows the placeholder, parse throws. The exception is logged and
            // fromInspectionDate keeps the value parsed from the pick above.
            try {
                fromInspectionDate = simpleDateFormat.parse(textView_Inspection_Start_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }


        }
    };

    /**
     * Handles an end date pick the same way as the start handler. It refuses dates after today
     * and, once a start date is shown, refuses an end that falls before the start.
     */
    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Converts the zero-based picker month to the calendar month used in the text, so a
            // monthOfYear of 11 becomes 12.
            inspectionEndMonth = monthOfYear + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            String month = inspectionEndMonth < 10 ? "0" + inspectionEndMonth : inspectionEndMonth + "";

            strInspectionEndDate = day + "/" + month + "/" + year;

            try {
                // toInspectionDate first takes the raw pick so the checks below can compare it.
                // The parse at the end of the method resets it to whatever the field finally
                // shows.
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (toInspectionDate.before(todayDate) || toInspectionDate.equals(todayDate)) {
                // the start date is only compared once one has been picked
                if (!textView_Inspection_Start_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                    // An end equal to the start passes, since only a strictly earlier end is
                    // refused.
                    if (toInspectionDate.before(fromInspectionDate)) {
                        new GlobalToast().showToastMessage(MPOS_Reference_Filter.this, "End date should be greater than start date");
                        // Setting the text to itself leaves the previous end date on screen. The
                        // re-read below then restores the string and Date from it.
                        textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                    } else {
                        textView_Inspection_End_Date_Value.setText(day + "/" + month + "/" + year);
                    }
                } else {
                    textView_Inspection_End_Date_Value.setText(day + "/" + month + "/" + year);
                }
            } else {
                // A future end date only shows a toast; the field and the values read back from it
                // are unchanged.
                new GlobalToast().showToastMessage(MPOS_Reference_Filter.this, "End date should not be greater than today's date");
            }
            // As with the start date, the placeholder becomes an empty string here, so no end date
            // goes out on apply.
            String shownEndDate = textView_Inspection_End_Date_Value.getText().toString().trim();
            strInspectionEndDate = shownEndDate.equals("DD/MM/YYYY") ? "" : shownEndDate;

            try {
                toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };




    /**
     * Maps keys such as "NMR@Active" to the users of that category and status. setUserList
     * rebuilds it on each call, and the raised-by, action-by and escalated child click handlers
     * read it.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    LinkedHashMap<String, List<DMS_User_Data>> addressMap_action = new LinkedHashMap<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    /**
     * The addressMap keys in group order. A child click's group position is used as an index into
     * this list to find the key of the clicked group.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();


    /**
     * Picked ids per filter, each a JSON array of integers replaced in getFunction. VerticalArray
     * and RegionArray also act as gates: the region row opens only when VerticalArray has an
     * entry, and the project row only when RegionArray has one.
     */
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private JSONArray SubTypeArray = new JSONArray();
    private JSONArray CategoryArray = new JSONArray();
    private JSONArray TypeArray = new JSONArray();

    private String raisedByID ="";
    ExpandableListView action_expandede_View,escalated_expandede_View,raised_expandede_View;
    private  String actionByID   ="";
    /**
     * One adapter shared by the person lists and the three person search boxes. setUserList
     * replaces it each time users arrive.
     */
    private ExpandableActionByList expandableListAdapter;
    private List<String> listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    private CustomEditText editTextRaisedBy;
    private CustomEditText editText_escalated_By;
    private CustomEditText editText_Action_By;
    /**
     * Runs fontTheme before super.onCreate and setContentView, so whatever it changes on the
     * activity is in place before the layout is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(this);
        spcl_universalFunctions.fontTheme();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_action_search_module);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getApplicationContext());
        // Meeting types and all sub types come from the local database. getFunction later narrows
        // the sub types to those whose filter id matches a picked type.
        typeArrayList=spcl_databaseHandler.getMeetingType();
        subTypeList =spcl_databaseHandler.getMeetingSubType();
        // Starts the network fetch of projects and filter elements. The results arrive later
        // through getProList and getAllElements; until then the function and vertical lists are
        // empty.
        onGetProjectDeatils();
        // initUI has to come before the listener setup below, because every handler and text
        // watcher is attached to a view that initUI looks up.
        initUI();
        handleIntent();

        trainingTypeList.clear();
        // Status entries for the issue status panel are read once here and reused each time that
        // row is tapped.
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();
        onClickItems();
        addTextListener();
        addFunctionTextListener();
        addRegionTextListener();
        addProjectTextListener();
        addVerticalTextListener();
        getRequestMethods();

        // The shades are read only after the click handlers are wired. That works because the
        // handlers parse shade_One and shade_Four when a row is tapped, not when they are set up.
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        // shade_Four serves as the resting background of the filter rows, the same colour the
        // click handlers give to rows that are not tapped.
        applyTheme(colorTheme, shade_Four);
        Drawable top_bottom_div_line_drawable = spcl_universalFunctions.globalImageTheme(this);
        rlTop.setBackgroundDrawable(top_bottom_div_line_drawable);


    }
    /**
     * Appends the projects delivered by the network task. The project row later replaces this list
     * from the database when it opens.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> projectListn) {

        projectListss.addAll(projectListn);
    }

    /**
     * Hides the request row when the caller passes a non-empty NAVIGATE_FROM_INSIDE extra. The
     * same extra makes the apply button return a result instead of starting another screen.
     */
    private void handleIntent() {
        String navigate = getIntent().getStringExtra(Constants.NAVIGATE_FROM_INSIDE);
        if (navigate != null && !navigate.isEmpty()) {
            rel_requests.setVisibility(View.GONE);
        } else {
            rel_requests.setVisibility(View.VISIBLE);
        }
    }


    private boolean raisedByCall = true;


    // Wires the click listeners of the filter category rows, the date pickers and the apply and clear buttons.
    private void onClickItems() {

        // Opens the meeting type list with a new adapter over typeArrayList tagged "type". That is
        // the tag getFunction tests for when it rebuilds the sub type list from the picked types.
        rel_type_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the search boxes first keeps filter text typed into an earlier panel
                // from carrying into the panel about to open.
                editText_Action_By.getText().clear();
                editTextRaisedBy.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                // The tapped row gets shade_One while the other rows listed get shade_Four, so the
                // active row stands out.
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_One));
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
                // Only the type panel is made visible here; the panels listed around it are set
                // GONE.
                lin_type_fil.setVisibility(View.VISIBLE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);

                // A new adapter is built on every open, so it starts from typeArrayList as it is
                // at that moment.
                typeSearchAdapter = new Category_Search_Adapter(getApplicationContext(), typeArrayList, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, "type", true);
                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rec_type_fil.setLayoutManager(mLayoutManager);
                rec_type_fil.setAdapter(typeSearchAdapter);

            }
        });

        // Shows the free-text meeting number panel. Its text is read from topic_meetingnumber_fil,
        // trimmed, when applying.
        rel_meeting_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText_Action_By.getText().clear();
                editTextRaisedBy.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                // The meeting number row takes the active colour and the other rows listed here go
                // back to the resting colour.
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_One));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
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
                // Only the meeting number panel becomes visible; it has no list, just the text
                // field.
                lin_issue_meetingnumber_fil.setVisibility(View.VISIBLE);
            }
        });

        // Shows the free-text topic panel. Its text goes out as the Topic extra, trimmed, on
        // apply.
        rel_topic_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText_Action_By.getText().clear();
                editTextRaisedBy.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_One));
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
                lin_type_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                // Only the topic panel is shown; like the meeting number panel it holds a single
                // text field and needs no adapter.
                lin_issue_topic_fil.setVisibility(View.VISIBLE);
            }
        });

        // Opens the category list over userCatArrayList with the "category" tag. getFunction
        // stores picks under that tag into CategoryArray and getSelectedCategory.
        rel_cat_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText_Action_By.getText().clear();
                editTextRaisedBy.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_One));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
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
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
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
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                // This is the one handler that makes lin_category_fil visible.
                lin_category_fil.setVisibility(View.VISIBLE);


                // A new adapter over userCatArrayList is built on each open, tagged "category".
                categorySearchAdapter = new Category_Search_Adapter(getApplicationContext(), userCatArrayList, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, "category", true);
                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rec_cat_fil.setLayoutManager(mLayoutManager);
                rec_cat_fil.setAdapter(categorySearchAdapter);
            }
        });


        // Opens the sub type list only after a type has been picked; without a type pick it shows
        // a toast and changes nothing.
        rel_sub_type_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getSelectedType is "[]" after every type is deselected, so that case counts the
                // same as never picking a type.
                if (getSelectedType != null && getSelectedType.length() > 0 && !getSelectedType.isEmpty() && !getSelectedType.equals("[]") && !getSelectedType.equals("")) {
                    editText_Action_By.getText().clear();
                    editTextRaisedBy.getText().clear();
                    status_search.getText().clear();
                    function_search.getText().clear();
                    project_search.getText().clear();
                    region_search.getText().clear();
                    vertical_search.getText().clear();

                    rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_One));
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
                    rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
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
                    lin_issue_topic_fil.setVisibility(View.GONE);
                    lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                    lin_type_fil.setVisibility(View.GONE);
                    lin_subType_fil.setVisibility(View.VISIBLE);

                    // The list is newSelectedSubType, which getFunction's type branch rebuilds
                    // from subTypeList for the picked types only.
                    subTypeAdapter = new Category_Search_Adapter(getApplicationContext(), newSelectedSubType, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, "SubType", true);
                    mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    rec_subType_fil.setLayoutManager(mLayoutManager);
                    rec_subType_fil.setAdapter(subTypeAdapter);
                } else {
                    // The toast is the only effect; no panel changes and no row colour changes.
                    new GlobalToast().showToastMessage(getApplicationContext(), "Please select type.");
                }
            }
        });


        // Opens the escalated-to user panel. It either keeps the user list hidden, when the chosen
        // option pins that person to the logged-in user, or asks GetAllDMSUser for all users,
        // which then arrive in setUserList.
        rel_escalated_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText_Action_By.getText().clear();
                editTextRaisedBy.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_One));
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
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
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
                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.VISIBLE);
                // False makes the next setUserList attach its adapter to the raised-by and
                // escalated lists rather than the action-by list.
                ActionByClick = false;

                // Only EscalatedToMe reaches this branch: it sets EscalatedToId_selection, and the
                // other three options are excluded by name. MyTeam also sets the flag but fails
                // the name check, so under MyTeam users are fetched.
                if (EscalatedToId_selection && !(AssignmentOption.equals("AssignedToMe")) && !(AssignmentOption.equals("RaisedByMe")) && !(AssignmentOption.equals("MyTeam"))) {
                    raised_expandede_View.setVisibility(View.VISIBLE);
                    escalated_expandede_View.setVisibility(View.GONE);
                    action_expandede_View.setVisibility(View.VISIBLE);

                } else {
                    escalated_expandede_View.setVisibility(View.VISIBLE);
                    GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                    // The activity is passed as the callback, so onGetAllDMS_user runs with the
                    // result and hands it to setUserList.
                    getAllDMSUser.getAllDMSUserList(MPOS_Reference_Filter.this, "", MPOS_Reference_Filter.this);
                }

            }
        });


        // Opens the action-by panel. Under AssignedToMe its list stays hidden, because that person
        // is the logged-in user; under the other options users are fetched.
        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler clears the escalated and raised-by search boxes but not the
                // action-by one, whose hint is reset just below.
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
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_One));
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
                lin_action_by.setVisibility(View.VISIBLE);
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
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                // True routes the adapter of the next setUserList call to the action-by list only.
                ActionByClick = true;

                // Only AssignedToMe reaches the hiding branch. ActionById_selection is true for
                // AssignedToMe and MyTeam, and MyTeam is excluded by name.
                if (ActionById_selection && !(AssignmentOption.equals("RaisedByMe")) && !(AssignmentOption.equals("MyTeam")) && !(AssignmentOption.equals("EscalatedToMe"))) {
                    raised_expandede_View.setVisibility(View.VISIBLE);
                    escalated_expandede_View.setVisibility(View.VISIBLE);
                    action_expandede_View.setVisibility(View.GONE);
                } else {
                    action_expandede_View.setVisibility(View.VISIBLE);
                    GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                    // Every person row starts its own fetch, so switching between person rows
                    // loads the user list again each time.
                    getAllDMSUser.getAllDMSUserList(MPOS_Reference_Filter.this, "", MPOS_Reference_Filter.this);
                }


            }
        });


        // Opens the raised-by panel. Under RaisedByMe its list stays hidden; under the other
        // options users are fetched.
        rec_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText_escalated_By.getText().clear();
                editText_Action_By.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_One));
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
                lin_subType_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.VISIBLE);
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
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                // False sends the next adapter to the raised-by and escalated lists.
                ActionByClick = false;

                // Only RaisedByMe reaches the hiding branch. RaisedById_selection is true for
                // RaisedByMe and MyTeam, and MyTeam is excluded by name.
                if (RaisedById_selection && !(AssignmentOption.equals("AssignedToMe")) && !(AssignmentOption.equals("MyTeam")) && !(AssignmentOption.equals("EscalatedToMe"))) {
                    raised_expandede_View.setVisibility(View.GONE);
                    escalated_expandede_View.setVisibility(View.VISIBLE);
                    action_expandede_View.setVisibility(View.VISIBLE);
                } else {
                    raised_expandede_View.setVisibility(View.VISIBLE);
                    GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                    getAllDMSUser.getAllDMSUserList(MPOS_Reference_Filter.this, "", MPOS_Reference_Filter.this);
                }


            }
        });

        // Shows the date panel. Unlike the person rows, this handler and the ones after it leave
        // the person search boxes untouched and clear only the five list searches.
        rel_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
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
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                // Only the date panel is made visible; the pickers themselves open from taps on
                // the start and end date fields.
                lin_date.setVisibility(View.VISIBLE);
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
            }
        });

        // Shows the request panel. Its radio buttons, wired in getRequestMethods, switch the apply
        // button over to gotoRequest.
        rel_requests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_requests.setBackgroundColor(Color.parseColor(shade_One));
                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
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
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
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
                // The request panel is the only one shown; handleIntent may have hidden the row
                // that leads here.
                lin_requests.setVisibility(View.VISIBLE);
                lin_escalated_by.setVisibility(View.GONE);
            }
        });

        // Opens the issue status list with a new adapter over trainingTypeList. Picks reach
        // getStatus, which stores them in the application object rather than in a field of this
        // class.
        rec_issue_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_One));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.VISIBLE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);

                // The activity is passed for each listener argument, so the adapter's callbacks
                // land in this class.
                genericHSTTypeListAdapter = new Generic_Issue_Status_Adptor(MPOS_Reference_Filter.this, trainingTypeList, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, true);
                mLayoutManager = new LinearLayoutManager(MPOS_Reference_Filter.this);
                regionRecyclerView.setLayoutManager(mLayoutManager);
                regionRecyclerView.setAdapter(genericHSTTypeListAdapter);

            }
        });


        // Shows the point number field. Its text goes out unchanged as the Issue_Num extra.
        rel_issue_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_One));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.VISIBLE);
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
            }
        });

        // Opens the function list over listFunctionData, which getAllElements fills when the
        // network task returns. If the task has not returned, or never ran for lack of a
        // connection, the list is empty.
        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);

                // genericRegionListAdapter is shared with the vertical row. After this line it
                // holds the function adapter, and function_search filters it.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(MPOS_Reference_Filter.this,
                        listFunctionData, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, "function", true);
                mLayoutManager = new LinearLayoutManager(MPOS_Reference_Filter.this);
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(genericRegionListAdapter);
            }
        });


        // Opens the project list, narrowed to the picked regions, but only when RegionArray has at
        // least one id.
        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // RegionArray is emptied whenever the vertical picks change, so a new vertical
                // choice requires regions to be picked again before projects open.
                if (RegionArray.length() > 0) {
                    status_search.getText().clear();
                    function_search.getText().clear();
                    project_search.getText().clear();
                    region_search.getText().clear();
                    vertical_search.getText().clear();

                    rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                    rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                    rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_project.setBackgroundColor(Color.parseColor(shade_One));
                    rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                    lin_subType_fil.setVisibility(View.GONE);
                    lin_issue_topic_fil.setVisibility(View.GONE);
                    lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                    lin_type_fil.setVisibility(View.GONE);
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
                    lin_project.setVisibility(View.VISIBLE);
                    lin_region.setVisibility(View.GONE);
                    lin_vertical.setVisibility(View.GONE);
                    lin_requests.setVisibility(View.GONE);
                    lin_escalated_by.setVisibility(View.GONE);

                    // Prints the saved region text to standard output for inspection.
                    System.out.println("REGION_ID: "+getSelectedRegion);
                    projectListss.clear();
                    // The guard keeps a null, empty or "[]" region text from reaching the
                    // substring below. For "[3,7]" the brackets are cut and the split gives "3"
                    // and "7"; the trim covers any spaces around ids.
                    if (getSelectedRegion != null && getSelectedRegion.length() > 0 && !getSelectedRegion.isEmpty() && !getSelectedRegion.equals("[]") && !getSelectedRegion.equals("")) {
                        String[] temp = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                        for (int i = 0; i < temp.length; i++) {
                            temp[i] = temp[i].trim();
                        }

                        // The loop reassigns the list for each id, so the outcome depends on the
                        // whole array. A lone "9999999", the id this file gives the Not Applicable
                        // row, loads all projects; "[9999999,4]" or "[4]" loads only the projects
                        // for those region ids.
                        if (temp.length > 0) {
                            for (int i = 0; i < temp.length; i++) {
                                if (temp[i].contains("9999999")) {
                                    if (temp.length == 1 && temp[i].equals("9999999")) {
                                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                                    } else {
                                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(temp);
                                    }
                                } else {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(temp);
                                }
                            }

                        } else {
                            projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(temp);
                        }

                        // Every project starts unselected; the saved picks are applied further
                        // down.
                        for (int i = 0; i < projectListss.size(); i++) {
                            projectListss.get(i).setProjectSelected(false);
                        }

                    } else {
                        // With no usable region text, every project in the database is offered.
                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                        for (int i = 0; i < projectListss.size(); i++) {
                            projectListss.get(i).setProjectSelected(false);
                        }
                    }

                    // The Not Applicable row with id 9999999 is put first unless it is already
                    // there, and an empty list gets it as well, so the panel always has at least
                    // that row.
                    if (projectListss.size() > 0) {
                        if (!projectListss.get(0).getProjectName().contains("Not Applicable")) {
                            ProjectDetail projectDetail = new ProjectDetail();
                            projectDetail.setProjectID("9999999");
                            projectDetail.setProjectName("Not Applicable");
                            projectDetail.setProjectSelected(false);
                            projectListss.add(0, projectDetail);
                        }
                    }else {
                        ProjectDetail projectDetail = new ProjectDetail();
                        projectDetail.setProjectID("9999999");
                        projectDetail.setProjectName("Not Applicable");
                        projectDetail.setProjectSelected(false);
                        projectListss.add(0, projectDetail);
                    }

                    // This is the same list object, not a copy, so marking items through either
                    // name changes the same items.
                    ArrayList<ProjectDetail> tempProjectDetailArrayList = projectListss;
                    if (getSelectedProject != null) {
                        // getSelectedProject such as "[12,15]" yields "12" and "15". Any project
                        // whose trimmed id matches one of them, ignoring case, is shown checked.
                        String[] selected_val = getSelectedProject.substring(1, getSelectedProject.length() - 1).split(",");
                        if (tempProjectDetailArrayList.size() > 0) {
                            for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                                for (int j = 0; j < selected_val.length; j++) {
                                    Log.d("SELECTED", selected_val[j]);
                                    if (tempProjectDetailArrayList.get(i).getProjectID().trim().equalsIgnoreCase(selected_val[j])) {
                                        projectListss.get(i).setProjectSelected(true);
                                    }
                                }
                            }
                        }
                    }


                    // Tagged "project", the name getFunction's project branch matches. The
                    // activity is also passed as the second listener.
                    genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(getApplicationContext(), projectListss, MPOS_Reference_Filter.this::onRecyclerItemClicked, MPOS_Reference_Filter.this, "project", true);
                    mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    rec_project.setLayoutManager(mLayoutManager);
                    rec_project.setAdapter(genericProjectListAdapter);
                    genericProjectListAdapter.notifyDataSetChanged();
                } else {
                    // Without a region pick the toast is the only effect; the project panel stays
                    // closed.
                    new GlobalToast().showToastMessage(MPOS_Reference_Filter.this, "Please select region first");
                }
            }
        });


        // Opens the region list once a vertical has been picked. It lists regions from the
        // database, marks those in getSelectedRegion and puts the Not Applicable row first.
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(VerticalArray.length()>0) {
                    status_search.getText().clear();
                    function_search.getText().clear();
                    project_search.getText().clear();
                    region_search.getText().clear();
                    vertical_search.getText().clear();

                    rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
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
                    rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                    lin_subType_fil.setVisibility(View.GONE);
                    lin_issue_topic_fil.setVisibility(View.GONE);
                    lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                    lin_type_fil.setVisibility(View.GONE);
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


                    regionDetailArrayList.clear();
                    System.out.println("SELECTED_VERTICAL: "+getSelectedVertical);
                    // The panel lists every region the database returns here, which replaces the
                    // list that findRegionAsPerVertical loaded.
                    regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();

                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        regionDetailArrayList.get(i).setRegionSelected(false);
                    }

                    // Unlike the project list, an empty region list gets no Not Applicable row, so
                    // the panel can open empty.
                    if(regionDetailArrayList.size()>0){
                        if(!regionDetailArrayList.get(0).getRegionName().contains("Not Applicable")){
                            RegionDetail regionDetail = new RegionDetail();
                            regionDetail.setRegionID("9999999");
                            regionDetail.setRegionName("Not Applicable");
                            regionDetail.setRegionSelected(false);
                            regionDetailArrayList.add(0,regionDetail);
                        }
                    }
                    ArrayList<RegionDetail> tempProjectDetailArrayList = regionDetailArrayList;
                    Log.d("msg==", "tempProjectDetailArrayList.size()=1=" + tempProjectDetailArrayList.size());

                    // Saved region ids, for example "[3,7]", are split the same way as project ids
                    // and matched against each trimmed region id.
                    if (getSelectedRegion != null) {
                        String[] selected_val = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                        if (tempProjectDetailArrayList.size() > 0) {

                            for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                                for (int j = 0; j < selected_val.length; j++) {
                                    Log.d("SELECTED", selected_val[j]);
                                    if (tempProjectDetailArrayList.get(i).getRegionID().trim().equalsIgnoreCase(selected_val[j])) {
                                        regionDetailArrayList.get(i).setRegionSelected(true);
                                    }
                                }
                            }
                        }
                    }
                    // The tag "Region" still reaches getFunction's region branch, because that
                    // method compares tags ignoring case.
                    genericRegionListAdapter_Region = new GenericRegionSearch_ActionAdapter(getApplicationContext(), regionDetailArrayList, MPOS_Reference_Filter.this::onRecyclerItemClicked, MPOS_Reference_Filter.this, "Region", true);
                    mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    rec_region.setLayoutManager(mLayoutManager);
                    rec_region.setAdapter(genericRegionListAdapter_Region);
                } else {
                    // Without a vertical pick the toast is the only effect; the region panel stays
                    // closed.
                    new GlobalToast().showToastMessage(MPOS_Reference_Filter.this, "Please select vertical first");
                }
            }
        });


        // Opens the vertical list over listVerticalData. No parent pick is needed, which makes the
        // vertical row the start of the vertical, region and project chain.
        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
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
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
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

                // An empty list also gets the row, so get(0) is only reached when an entry
                // exists. The insert changes the field itself, so the row is added on the first
                // open and the check finds it at index 0 on later opens.
                if (listVerticalData.isEmpty() || !listVerticalData.get(0).getValue().contains("Not Applicable")) {
                    // The inserted row uses id 9999999 and starts unchecked, matching the Not
                    // Applicable rows added to the project and region lists.
                    Issue_Search_Model_Project issue_search_model_project = new Issue_Search_Model_Project();
                    issue_search_model_project.setValue("Not Applicable");
                    issue_search_model_project.setKey("9999999");
                    issue_search_model_project.setCheck(false);
                    listVerticalData.add(0, issue_search_model_project);
                }

                // Tagged "vertical"; getFunction turns picks under that tag into VerticalArray and
                // a region lookup.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(MPOS_Reference_Filter.this, listVerticalData, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(MPOS_Reference_Filter.this);
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericRegionListAdapter);
            }
        });

        // Shows the priority radio group. On apply radio_high sends "High", radio_low sends "Low",
        // and any other state sends an empty string.
        rel_priority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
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
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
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
            }
        });

        // Shows the assignment options whose listeners are set up in additionalFilteradded.
        rel_issue_assigned_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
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
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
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
            }
        });

        // Shows the start date field; the picker itself opens when that field is tapped.
        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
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
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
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
            }
        });

        // Shows the end date field; tapping the field opens its picker, which starts on the last
        // picked end date or on today.
        rel_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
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
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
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
            }
        });

        // The close icon finishes the screen without setting a result, so every choice made here
        // is dropped.
        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        // Resets the text fields, the radio buttons, the status data kept in the application
        // object and the date values, then restarts the screen.
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                edit_PointIssue_Number.getText().clear();
                subType_search_fil.getText().clear();
                topic_search_fil.getText().clear();
                topic_meetingnumber_fil.getText().clear();
                type_search_fil.getText().clear();

                action_by_setName.getText().clear();
                raised_by_setName.getText().clear();
                escalated_by_setName.getText().clear();

                // Checking radio_all makes a later apply send an empty Priority.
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
                // Today's date is reset the same way initUI sets it, with the time of day removed
                // by formatting and parsing.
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
                EscalatedToId= "";
                // Restores the AssignedToMe defaults, matching the radio button that
                // additionalFilteradded checks at start.
                ActionById= Constants.USER_ID;
                AssignmentOption = "AssignedToMe";

                // Sub type picks are stored as flags on the subTypeList items themselves, so each
                // flag is reset to false here.
                for (UserGroups userGroups : subTypeList) {
                    userGroups.setSelected(false);
                }

                // The screen restarts from the same launch intent and its extras, passing on any
                // pending result, so every panel, list and highlight is rebuilt from scratch. It is
                // not reset piece by piece.
                Intent restartIntent = getIntent();
                // With FLAG_ACTIVITY_FORWARD_RESULT, a result that the restarted screen sets goes
                // to the activity that launched this one.
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(restartIntent);
                finish();
            }
        });

        // Has three outcomes. A checked request radio leads to gotoRequest. A launch with
        // NAVIGATE_FROM_INSIDE returns the filter to the caller as a result. Any other launch goes
        // through gotoApply, which starts the list screen.
        rel_apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (initial_request) {
                    gotoRequest();
                } else {
                    // The same extra that handleIntent tests decides between returning a result
                    // and starting a new screen.
                    String navigty = getIntent().getStringExtra(Constants.NAVIGATE_FROM_INSIDE);
                    if (navigty != null && !navigty.isEmpty()) {
                        // The result intent carries the same keys and values as gotoApply, so the
                        // receiver sees one set of extras on either path.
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

                        // With no button checked, or with radio_all checked, Priority is sent as
                        // an empty string.
                        if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_high) {
                            intent.putExtra("Priority", "High");
                        } else if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_low) {
                            intent.putExtra("Priority", "Low");
                        } else {
                            intent.putExtra("Priority", "");
                        }

                        // String.valueOf turns the stored status JSONArray into its JSON text,
                        // with each status quoted as a string. After clear filter that text is
                        // "[]".
                        IssueStatusVal = String.valueOf(((SPCL_Application) getApplicationContext()).getStatusData());
                        Log.d("STATUSDATA: ",IssueStatusVal);
                        intent.putExtra("IssueStatus", IssueStatusVal);
                        intent.putExtra("pass_value", "1");
                        intent.putExtra("request_data", "");
                        intent.putExtra("ActionById", ActionById);
                        intent.putExtra("RaisedById", RaisedById);
                        intent.putExtra("EscalatedToId", EscalatedToId);
                        intent.putExtra("AssignmentOption", AssignmentOption);
                        // MeetingTypeId and MeetingSubTypeId are null when no type or sub type has
                        // been picked yet.
                        intent.putExtra("MeetingTypeId", getSelectedType);
                        intent.putExtra("MeetingNumber", topic_meetingnumber_fil.getText().toString().trim());
                        intent.putExtra("MeetingSubTypeId", getSelectedSubType);
                        intent.putExtra("Topic", topic_search_fil.getText().toString().trim());

                        // RESULT_OK and this intent go back to the caller, and the screen closes.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        gotoApply();
                    }
                }
            }
        });

        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the start calendar's date, which is today until a pick moves
                // it.
                new DatePickerDialog(MPOS_Reference_Filter.this, inspectionStartDate,
                        inspectionStartDateCalendar.get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker likewise opens on today until an end date is picked.
                new DatePickerDialog(MPOS_Reference_Filter.this, inspectionEndDate,
                        inspectionEndDateCalendar.get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }








    /**
     * Starts Create_MPOS_ModuleBaseActivity with every filter value as an extra and pass_value
     * "1". It then records filter_list as the direction in the application object and closes this
     * screen.
     */
    public void gotoApply() {
        Intent intent = new Intent(this, Create_MPOS_ModuleBaseActivity.class);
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
        // Priority comes from the radio group: radio_high gives "High", radio_low gives "Low",
        // anything else gives an empty string.
        if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_high) {

            intent.putExtra("Priority", "High");
        } else if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_low) {

            intent.putExtra("Priority", "Low");
        } else {
            intent.putExtra("Priority", "");

        }
        // Reads the status picks from the application object; after getStatus they print as a JSON
        // array of strings.
        IssueStatusVal = String.valueOf(((SPCL_Application) getApplicationContext()).getStatusData());
        Log.d("STATUSDATA: ", IssueStatusVal);

        intent.putExtra("IssueStatus", IssueStatusVal);
        intent.putExtra("pass_value", "1");
        intent.putExtra("request_data", "");

        // Sends the person ids as they stand. Each is the logged-in user id, a picked user's key
        // or an empty string, depending on the assignment option and list picks.
        intent.putExtra("ActionById", ActionById);
        intent.putExtra("RaisedById", RaisedById);
        intent.putExtra("EscalatedToId", EscalatedToId);
        intent.putExtra("AssignmentOption", AssignmentOption);
        intent.putExtra("MeetingTypeId", getSelectedType);
        intent.putExtra("MeetingNumber",topic_meetingnumber_fil.getText().toString().trim());
        intent.putExtra("MeetingSubTypeId",getSelectedSubType);
        intent.putExtra("Topic",topic_search_fil.getText().toString().trim());
        startActivity(intent);
        ((SPCL_Application) getApplicationContext()).setDirection("filter_list");
        finish();
    }


    /**
     * Makes the two request radio buttons exclusive by hand and records which one was chosen. Once
     * either is checked, initial_request stays true until clear filter restarts the screen.
     */
    private void getRequestMethods() {
        radio_submit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {

                    // The request kind and the direction in the application object are set
                    // together, so gotoRequest and whatever reads the direction agree on it.
                    request_data = "submit";
                    initial_request = true;
                    // Unchecking the other button runs its listener with isChecked false, which
                    // does nothing. Checking this button again has no effect because it is already
                    // checked.
                    radio_pending.setChecked(false);
                    radio_submit.setChecked(true);
                    ((SPCL_Application) getApplicationContext()).setDirection("submit");
                }

            }
        });

        radio_pending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {

                    initial_request = true;
                    request_data = "pending";
                    radio_submit.setChecked(false);
                    radio_pending.setChecked(true);
                    ((SPCL_Application) getApplicationContext()).setDirection("pending");
                }
            }
        });

    }

    /**
     * Sends only the request kind with pass_value "2", so none of the filter values travel on this
     * path.
     */
    private void gotoRequest() {
        Intent intent = new Intent(this, Create_MPOS_ModuleBaseActivity.class);
        intent.putExtra("request_data", request_data);
        intent.putExtra("pass_value", "2");
        startActivity(intent);
        finish();

    }

    /**
     * Finds every view and list used by the handlers, sets up today's date values, and ends by
     * applying the default assignment option.
     */
    private void initUI() {

        rlTop = (RelativeLayout) findViewById(R.id.rlTop);
        rel_action_by = (RelativeLayout) findViewById(R.id.rel_action_by);
        rec_raised_by = (RelativeLayout) findViewById(R.id.rec_raised_by);
        rec_issue_status = (RelativeLayout) findViewById(R.id.rec_issue_status);
        rel_issue_no = (RelativeLayout) findViewById(R.id.rel_issue_no);
        rel_function = (RelativeLayout) findViewById(R.id.rel_function);
        rel_project = (RelativeLayout) findViewById(R.id.rel_project);
        rel_region = (RelativeLayout) findViewById(R.id.rel_region);
        rel_vertical = (RelativeLayout) findViewById(R.id.rel_vertical);
        rel_priority = (RelativeLayout) findViewById(R.id.rel_priority);
        rel_issue_assigned_to = (RelativeLayout) findViewById(R.id.rel_issue_assigned_to);
        rel_start_date = (RelativeLayout) findViewById(R.id.rel_start_date);
        rel_end_date = (RelativeLayout) findViewById(R.id.rel_end_date);
        rel_date = (RelativeLayout) findViewById(R.id.rel_date);
        rel_escalated_to = (RelativeLayout) findViewById(R.id.rel_escalated_to);
        editText_escalated_By = (CustomEditText) findViewById(R.id.editText_escalated_By);

        editText_Action_By =(CustomEditText) findViewById(R.id.action_by_search);
        editTextRaisedBy = (CustomEditText) findViewById(R.id.raised_by_search);

        escalated_expandede_View = (ExpandableListView) findViewById(R.id.escalated_expandede_View);

        raised_expandede_View = (ExpandableListView) findViewById(R.id.raised_expandede_View);
        action_expandede_View = (ExpandableListView) findViewById(R.id.action_expandede_View);

        raised_by_setName = (CustomEditText) findViewById(R.id.raised_by_setName);
        escalated_by_setName = (CustomEditText) findViewById(R.id.escalated_by_setName);

        action_by_setName = (CustomEditText) findViewById(R.id.action_by_setName);
        // Grey text marks the person field that the active option pins to the logged-in user.
        action_by_setName.setTextColor(Color.parseColor("#808080"));

        lin_escalated_by = (LinearLayout) findViewById(R.id.lin_escalated_by);
        lin_action_by = (LinearLayout) findViewById(R.id.lin_action_by);
        lin_raised_by = (LinearLayout) findViewById(R.id.lin_raised_by);


        lin_point_issue_no = (LinearLayout) findViewById(R.id.lin_point_issue_no);
        lin_priority = (LinearLayout) findViewById(R.id.lin_priority);
        lin_assigned_to = (LinearLayout) findViewById(R.id.lin_assigned_to);
        lin_start_date = (LinearLayout) findViewById(R.id.lin_start_date);
        lin_end_date = (LinearLayout) findViewById(R.id.lin_end_date);
        lin_issue_status = (LinearLayout) findViewById(R.id.lin_issue_status);
        lin_function = (LinearLayout) findViewById(R.id.lin_function);
        lin_project = (LinearLayout) findViewById(R.id.lin_project);
        lin_region = (LinearLayout) findViewById(R.id.lin_region);
        lin_vertical = (LinearLayout) findViewById(R.id.lin_vertical);
        lin_requests = (LinearLayout) findViewById(R.id.lin_requests);
        lin_date = (LinearLayout) findViewById(R.id.lin_date);
        rel_apply_button = (RelativeLayout) findViewById(R.id.rel_apply_button);
        textview_title_esc_to_user = (TextView) findViewById(R.id.textview_title_esc_to_user);
        // The handler created in onCreate is replaced here with one built on the activity context.
        spcl_databaseHandler = new SPCL_DatabaseHandler(this);
        regionRecyclerView = (RecyclerView) findViewById(R.id.regionRecyclerView);
        rec_function = (RecyclerView) findViewById(R.id.rec_function);
        rec_project = (RecyclerView) findViewById(R.id.rec_project);
        rec_region = (RecyclerView) findViewById(R.id.rec_region);
        rec_vertical = (RecyclerView) findViewById(R.id.rec_vertical);
        rb_assignedToMe = (RadioButton) findViewById(R.id.rb_assignedToMe);
        rb_raisedByMe = (RadioButton) findViewById(R.id.rb_raisedByMe);
        rb_EscalatedToMe = (RadioButton) findViewById(R.id.rb_EscalatedToMe);
        rb_My_Team = (RadioButton) findViewById(R.id.rb_My_Team);

        txt_clear_filter = (TextView) findViewById(R.id.txt_clear_filter);

        textview_title_assigned_to = (TextView) findViewById(R.id.textview_title_assigned_to);
        textview_title_action_by = (TextView) findViewById(R.id.textview_title_action_by);
        textview_title_raised_by = (TextView) findViewById(R.id.textview_title_raised_by);
        textview_title_fun_list = (TextView) findViewById(R.id.textview_title_fun_list);
        textview_title_project = (TextView) findViewById(R.id.textview_title_project);
        textview_title_region_list = (TextView) findViewById(R.id.textview_title_region_list);
        textview_title_vertical_list = (TextView) findViewById(R.id.textview_title_vertical_list);
        textview_title_point_obs_no = (TextView) findViewById(R.id.textview_title_point_obs_no);
        textview_title_status = (TextView) findViewById(R.id.textview_title_status);
        textview_title_priority = (TextView) findViewById(R.id.textview_title_priority);
        textview_title_start_date = (TextView) findViewById(R.id.textview_title_start_date);
        textview_title_end_date = (TextView) findViewById(R.id.textview_title_end_date);
        textview_title_request = (TextView) findViewById(R.id.textview_title_request);

        img_clear = (ImageView) findViewById(R.id.img_clear);


        radioGroup_Priority = findViewById(R.id.radioGroup_Priority);
        radio_high = (RadioButton) findViewById(R.id.radio_high);
        radio_low = (RadioButton) findViewById(R.id.radio_low);
        radio_all = (RadioButton) findViewById(R.id.radio_all);
        radio_pending = (RadioButton) findViewById(R.id.radio_pending);
        radio_submit = (RadioButton) findViewById(R.id.radio_submit);
        edit_Action_By = (EditText) findViewById(R.id.edit_Action_By);
        status_search = (EditText) findViewById(R.id.status_search);


        edit_Raised_By = (EditText) findViewById(R.id.edit_Raised_By);

        function_search = (EditText) findViewById(R.id.function_search);

        project_search = (EditText) findViewById(R.id.project_search);

        region_search = (EditText) findViewById(R.id.region_search);

        vertical_search = (EditText) findViewById(R.id.vertical_search);
        edit_PointIssue_Number = (EditText) findViewById(R.id.edit_PointIssue_Number);



        textView_Inspection_Start_Date_Value = (TextView) findViewById(R.id.textView_Inspection_Start_Date_Value);

        textView_Inspection_End_Date_Value = (TextView) findViewById(R.id.textView_Inspection_End_Date_Value);



        rel_requests = (RelativeLayout) findViewById(R.id.rel_requests);
        rel_type_fil = (RelativeLayout) findViewById(R.id.rel_type_fil);
        subType_search_fil = (CustomEditText) findViewById(R.id.subType_search_fil);
        rel_sub_type_fil = (RelativeLayout) findViewById(R.id.rel_sub_type_fil);
        rel_cat_fil = (RelativeLayout) findViewById(R.id.rel_cat_fil);
        rec_cat_fil = (RecyclerView) findViewById(R.id.rec_category_fil);
        rec_type_fil = (RecyclerView) findViewById(R.id.rec_type_fil);
        rel_topic_fil = (RelativeLayout) findViewById(R.id.rel_topic_fil);
        rel_meeting_number = (RelativeLayout) findViewById(R.id.rel_meeting_number);
        lin_issue_topic_fil = (LinearLayout) findViewById(R.id.lin_issue_topic_fil);
        lin_issue_meetingnumber_fil = (LinearLayout) findViewById(R.id.lin_issue_meetingnumber_fil);
        lin_type_fil = (LinearLayout) findViewById(R.id.lin_type_fil);
        textview_title_topic_fil = (TextView) findViewById(R.id.textview_title_topic_fil);
        textview_title_meetingnumber_fil = (TextView) findViewById(R.id.textview_title_meetingnumber_fil);
        topic_search_fil = (CustomEditText) findViewById(R.id.topic_search_fil);
        topic_meetingnumber_fil = (CustomEditText) findViewById(R.id.topic_meetingnumber_fil);
        textview_title_type_list_fil = (TextView) findViewById(R.id.textview_title_type_list_fil);
        type_search_fil = (CustomEditText) findViewById(R.id.type_search_fil);
        textview_title_subType_list_fil = (TextView) findViewById(R.id.textview_title_subType_list_fil);
        lin_subType_fil = (LinearLayout) findViewById(R.id.lin_subType_fil);
        rec_subType_fil = (RecyclerView) findViewById(R.id.rec_subType_fil);


        // Empty lists are created here so that getAllElements can append to them when the network
        // task returns.
        listVerticalData = new ArrayList<Issue_Search_Model_Project>();
        listFunctionData = new ArrayList<Issue_Search_Model_Project>();

        // Both the end of the inspection range and "today" start from the current date
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // The calendars start at the current date, so each picker first opens on today.
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        // Formatting and then parsing drops the time of day. todayDate and toInspectionDate
        // therefore sit at midnight, like the picked dates they are compared with.
        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        textview_title = (TextView) findViewById(R.id.textview_title);

        // Must run after the radio buttons and person fields above have been found, because it
        // wires and checks them.
        additionalFilteradded();

    }





    /**
     * Sets the starting AssignedToMe state and wires the four assignment buttons. Each button
     * unchecks the others, pins one person field to loginUser, sets the ids sent on apply, and
     * shows or hides the person lists.
     */
    private void additionalFilteradded() {
        action_by_setName.setEnabled(true);
        action_by_setName.setText(loginUser);
        ActionById_selection = true;
        RaisedById_selection = false;
        EscalatedToId_selection = false;
        editText_escalated_By.setEnabled(true);
        // The action-by search box starts disabled, since under AssignedToMe that person is the
        // logged-in user.
        editText_Action_By.setEnabled(false);
        editTextRaisedBy.setEnabled(true);

        rb_assignedToMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Unchecking the other buttons runs their listeners with isChecked false,
                    // which leave all state unchanged.
                    rb_My_Team.setChecked(false);
                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    action_by_setName.setTextColor(Color.parseColor("#808080"));
                    raised_by_setName.setTextColor(Color.parseColor("#000000"));
                    escalated_by_setName.setTextColor(Color.parseColor("#000000"));
                    // The action-by field is disabled and shows loginUser, while the other two
                    // person fields are enabled and emptied.
                    action_by_setName.setEnabled(false);
                    action_by_setName.setText(loginUser);
                    escalated_by_setName.setEnabled(true);
                    escalated_by_setName.setText("");
                    raised_by_setName.setEnabled(true);
                    raised_by_setName.setText("");
                    editText_escalated_By.setEnabled(true);
                    editText_Action_By.setEnabled(false);
                    editTextRaisedBy.setEnabled(true);
                    // Under AssignedToMe the action-by id is the logged-in user and the raised-by
                    // and escalated ids are empty.
                    ActionById =Constants.USER_ID;
                    RaisedById="";
                    EscalatedToId="";
                    AssignmentOption = "AssignedToMe";
                    ActionById_selection = true;
                    RaisedById_selection = false;
                    EscalatedToId_selection = false;

                    // The raised-by and escalated lists stay available; the action-by list is
                    // hidden because its person is pinned.
                    raised_expandede_View.setVisibility(View.VISIBLE);
                    escalated_expandede_View.setVisibility(View.VISIBLE);
                    action_expandede_View.setVisibility(View.GONE);

                }
            }
        });

        // Pins the raised-by person to the logged-in user and leaves action-by and escalated-to
        // open for picking.
        rb_raisedByMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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
                    ActionById="";
                    // Under RaisedByMe only RaisedById carries the user id; the other two ids
                    // start empty until a list pick fills them.
                    RaisedById= Constants.USER_ID;
                    EscalatedToId="";
                    AssignmentOption = "RaisedByMe";
                    // The raised-by list is hidden while the escalated and action-by lists can be
                    // opened.
                    raised_expandede_View.setVisibility(View.GONE);
                    escalated_expandede_View.setVisibility(View.VISIBLE);
                    action_expandede_View.setVisibility(View.VISIBLE);
                }
            }
        });
        // Pins the escalated-to person to the logged-in user. Its search box is disabled and its
        // list hidden, while action-by and raised-by stay open.
        rb_EscalatedToMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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
                    ActionById="";
                    RaisedById="";
                    // Under EscalatedToMe only EscalatedToId carries the user id.
                    EscalatedToId=Constants.USER_ID;
                    AssignmentOption = "EscalatedToMe";
                    ActionById_selection = false;
                    RaisedById_selection = false;
                    EscalatedToId_selection = true;
                    raised_expandede_View.setVisibility(View.VISIBLE);
                    escalated_expandede_View.setVisibility(View.GONE);
                    action_expandede_View.setVisibility(View.VISIBLE);
                }
            }
        });
        // Leaves all three persons open with empty ids and sets every selection flag. Because the
        // row handlers exclude MyTeam by name, each person row fetches its users when tapped.
        rb_My_Team.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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
                    ActionById="";
                    RaisedById="";
                    EscalatedToId="";
                    // The ids stay empty unless the user picks people from the lists, so under
                    // MyTeam an apply with no picks sends three empty ids.
                    AssignmentOption = "MyTeam";
                    ActionById_selection = true;
                    RaisedById_selection = true;
                    EscalatedToId_selection = true;
                    editText_escalated_By.setEnabled(true);
                    editText_Action_By.setEnabled(true);
                    editTextRaisedBy.setEnabled(true);
                }
            }
        });
        // Checking the button here runs the listener above, so the starting state is the same as
        // after a user tap on AssignedToMe.
        rb_assignedToMe.setChecked(true);
        rb_assignedToMe.isChecked();

    }

    /**
     * Builds a request body with the user id, DepartmentId "1" and the assigned-to-me load kind,
     * and hands it to Fetch_Quality_Inspection_List_Async. No listener from this activity is
     * passed along with it.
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
        Fetch_Quality_Inspection_List_Async fetch_quality_inspection_list_async = new Fetch_Quality_Inspection_List_Async();
        fetch_quality_inspection_list_async.fetchRegionListAPI(getApplicationContext(), jsonObject, "");
    }

    /**
     * Same request as call_for_other_assignToMe except that LoadFor is the raised-by-me constant.
     */
    public void call_for_other_raisedByMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "1");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_RAISEDBYME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Fetch_Quality_Inspection_List_Async fetch_quality_inspection_list_async = new Fetch_Quality_Inspection_List_Async();
        fetch_quality_inspection_list_async.fetchRegionListAPI(getApplicationContext(), jsonObject, "");
    }

    /**
     * Same request body with the escalated-to-me load kind in LoadFor.
     */
    public void call_for_other_escalatedToMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "1");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_ESCALATEDTOME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Fetch_Quality_Inspection_List_Async fetch_quality_inspection_list_async = new Fetch_Quality_Inspection_List_Async();
        fetch_quality_inspection_list_async.fetchRegionListAPI(getApplicationContext(), jsonObject, "");
    }

    /**
     * Same request body with the my-team load kind in LoadFor.
     */
    public void call_for_other_myTeam() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "1");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_MYTEAM);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Fetch_Quality_Inspection_List_Async fetch_quality_inspection_list_async = new Fetch_Quality_Inspection_List_Async();
        fetch_quality_inspection_list_async.fetchRegionListAPI(getApplicationContext(), jsonObject, "");
    }


























    /**
     * Colours titles, icons, radio buttons and the apply button with config_color, and the filter
     * rows with colorAccent. onCreate passes shade_Four as colorAccent, the same colour the click
     * handlers give to rows that are not tapped.
     */
    public void applyTheme(String config_color, String colorAccent) {

        spcl_universalFunctions.toolBarBgColor(this, config_color);

        textview_title.setTextColor(Color.parseColor(config_color));
        txt_clear_filter.setTextColor(Color.parseColor(config_color));

        rel_escalated_to.setBackgroundColor(Color.parseColor(colorAccent));
        rel_date.setBackgroundColor(Color.parseColor(colorAccent));
        rel_requests.setBackgroundColor(Color.parseColor(colorAccent));
        rel_action_by.setBackgroundColor(Color.parseColor(colorAccent));
        rec_raised_by.setBackgroundColor(Color.parseColor(colorAccent));
        rec_issue_status.setBackgroundColor(Color.parseColor(colorAccent));
        rel_issue_no.setBackgroundColor(Color.parseColor(colorAccent));

        rel_function.setBackgroundColor(Color.parseColor(colorAccent));
        rel_project.setBackgroundColor(Color.parseColor(colorAccent));
        rel_region.setBackgroundColor(Color.parseColor(colorAccent));
        rel_vertical.setBackgroundColor(Color.parseColor(colorAccent));
        rel_priority.setBackgroundColor(Color.parseColor(colorAccent));
        rel_issue_assigned_to.setBackgroundColor(Color.parseColor(colorAccent));
        rel_start_date.setBackgroundColor(Color.parseColor(colorAccent));
        rel_end_date.setBackgroundColor(Color.parseColor(colorAccent));

        textview_title_esc_to_user.setTextColor(Color.parseColor(config_color));
        textview_title_assigned_to.setTextColor(Color.parseColor(config_color));
        textview_title_action_by.setTextColor(Color.parseColor(config_color));
        textview_title_raised_by.setTextColor(Color.parseColor(config_color));
        textview_title_fun_list.setTextColor(Color.parseColor(config_color));
        textview_title_project.setTextColor(Color.parseColor(config_color));
        textview_title_region_list.setTextColor(Color.parseColor(config_color));
        textview_title_vertical_list.setTextColor(Color.parseColor(config_color));
        textview_title_point_obs_no.setTextColor(Color.parseColor(config_color));
        textview_title_status.setTextColor(Color.parseColor(config_color));
        textview_title_priority.setTextColor(Color.parseColor(config_color));
        textview_title_start_date.setTextColor(Color.parseColor(config_color));
        textview_title_end_date.setTextColor(Color.parseColor(config_color));
        textview_title_request.setTextColor(Color.parseColor(config_color));

        textview_title_subType_list_fil.setTextColor(Color.parseColor(config_color));
        textview_title_type_list_fil.setTextColor(Color.parseColor(config_color));
        textview_title_topic_fil.setTextColor(Color.parseColor(config_color));
        textview_title_meetingnumber_fil.setTextColor(Color.parseColor(config_color));

        rel_type_fil.setBackgroundColor(Color.parseColor(colorAccent));
        rel_sub_type_fil.setBackgroundColor(Color.parseColor(colorAccent));
        rel_cat_fil.setBackgroundColor(Color.parseColor(colorAccent));
        rel_topic_fil.setBackgroundColor(Color.parseColor(colorAccent));
        rel_meeting_number.setBackgroundColor(Color.parseColor(colorAccent));

        // setCompoundDrawableTintList needs API level 23, which is why each of these calls checks
        // the version first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            type_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            subType_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            topic_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            topic_meetingnumber_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        }


        // Builds a tinted copy of the search icon using the theme colour.
        Drawable wrapped = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrapped, Color.parseColor(config_color));
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_OVER);

        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        editText_escalated_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        status_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));

        // Radio button circles take the theme colour so checked states match the rest of the
        // screen.
        radio_high.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        radio_low.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        radio_all.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        radio_pending.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        radio_submit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        rb_assignedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        rb_raisedByMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        rb_EscalatedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        rb_My_Team.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));

        // The close icon and the apply button use the main theme colour rather than the row
        // accent.
        img_clear.setColorFilter(Color.parseColor(config_color));
        rel_apply_button.setBackgroundColor(Color.parseColor(config_color));

    }

    /**
     * Wires the sub type, type and status search boxes to filter the adapter of their own panel.
     * Those adapters are created when the matching rows are first tapped.
     */
    public void addTextListener() {

        subType_search_fil.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Filters the sub type adapter built by the most recent sub type row tap.
                subTypeAdapter.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        type_search_fil.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // The type box builds a new ValueFilter on typeSearchAdapter for each change
                // instead of calling getFilter.
                typeSearchAdapter.new ValueFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        status_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Filters the status adapter built by the most recent status row tap.
                genericHSTTypeListAdapter.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Filters whichever adapter genericRegionListAdapter holds when the text changes.
     */
    public void addFunctionTextListener() {

        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Because genericRegionListAdapter is shared, this filters the function list only
                // when the function row was the last of the two to be opened.
                genericRegionListAdapter.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * Filters the region adapter that the region row builds when it opens.
     */
    public void addRegionTextListener() {

        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericRegionListAdapter_Region.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Filters the project adapter that the project row builds when it opens.
     */
    public void addProjectTextListener() {

        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericProjectListAdapter.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Filters the shared adapter, which is the vertical list only when the vertical row was opened
     * last.
     */
    public void addVerticalTextListener() {

        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericRegionListAdapter.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Starts GetProjectDeatilsTask only when a connection is present, with this activity as both
     * context and callback. Offline it shows the no-internet toast, and the function and vertical
     * lists stay empty.
     */
    private void onGetProjectDeatils(){

        boolean isNetworkConnected = checkConnection(this);

        if (isNetworkConnected) {
            new GetProjectDeatilsTask().getAllDeatils(this,this);
        } else {

            new GlobalToast().showToastMessage(this,getResources().getString(R.string.no_internet_connection_msg));

        }

    }

    /**
     * Returns true only when there is an active network and its type is Wi-Fi or mobile; any other
     * type, or no active network, gives false.
     */
    private static boolean checkConnection(Context mContext) {

        ConnectivityManager con_manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network_info = con_manager.getActiveNetworkInfo();
        if (network_info != null) {

            if (network_info.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (network_info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }


    /**
     * Appends the vertical and function items from the task. Region and project items are not
     * kept, because those lists come from the database when their rows open.
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> verticalItems, ArrayList<Issue_Search_Model_Project> regionItems, ArrayList<Issue_Search_Model_Project> projectItems, ArrayList<Issue_Search_Model_Project> functionItems) {

        listVerticalData.addAll(verticalItems);
        listFunctionData.addAll(functionItems);
    }

    @Override
    public void onCheckUpdate(String from_where) {
        if (from_where.equalsIgnoreCase("Issue_Status")) {

        }
    }

    /**
     * Removes repeated status values, then stores them as a JSONArray of strings in the
     * application object, where both apply paths read them. The HashSet does not keep order, so
     * the array order can differ from the order of the picks.
     */
    @Override
    public void getStatus(ArrayList<String> statusAl) {
        HashSet<String> hash = new HashSet<>(statusAl);
        ArrayList<String> af_status = new ArrayList<>();
        af_status.clear();
        af_status.addAll(hash);

        statusVal = new JSONArray(new ArrayList<>());
        for (int l = 0; l < af_status.size(); l++) {
            statusVal.put(String.valueOf(af_status.get(l)));
        }
        ((SPCL_Application) getApplicationContext()).setStatusData(statusVal);
    }

    // Rebuilds the selected id array for the filter named by from_where, without duplicates
    @Override
    public void getFunction(ArrayList<String> val, String from_where) {
        // Each branch follows the same steps: drop repeats with a HashSet, parse each id to an
        // int, put it in a new JSONArray and store that array's text. For ["4","2","4"] the set
        // keeps 2 and 4 and the text is "[2,4]" or "[4,2]", since set order is not fixed. A
        // non-numeric id makes Integer.parseInt throw NumberFormatException.
        if (from_where.equalsIgnoreCase("function")) {

            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            functionArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                functionArray.put(Integer.parseInt(af_status.get(l)));
            }
            // The stored text, for example "[5]", is sent as the Fuction extra on apply.
            getSelectedFunctionID = functionArray.toString();

        } else if (from_where.equalsIgnoreCase("project")) {
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            ProjectArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                ProjectArray.put(Integer.parseInt(af_status.get(l)));
            }
            // getSelectedProject is what the project row splits to re-check saved projects when it
            // opens again.
            getSelectedProject = ProjectArray.toString();
        } else if (from_where.equalsIgnoreCase("region")) {
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            RegionArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                RegionArray.put(Integer.parseInt(af_status.get(l)));
            }
            // The region text is kept for the project and region rows, which split it to find the
            // saved ids.
            getSelectedRegion = RegionArray.toString();
            // A new region pick reloads the projects for those regions and empties ProjectArray.
            findProjectAsPerRegion(RegionArray);
        } else if (from_where.equalsIgnoreCase("vertical")) {
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            VerticalArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                VerticalArray.put(Integer.parseInt(af_status.get(l)));
            }
            System.out.println("SELECTEDVERTICAL: " + getSelectedVertical);
            // The vertical text is only sent on apply; the region row checks VerticalArray, not
            // this string.
            getSelectedVertical = VerticalArray.toString();
            // A new vertical pick loads regions for it and empties RegionArray, which keeps the
            // project row closed until regions are picked again.
            findRegionAsPerVertical(VerticalArray);
        } else if (from_where.equalsIgnoreCase("SubType")) {
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            SubTypeArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                SubTypeArray.put(Integer.parseInt(af_status.get(l)));
            }
            System.out.println("SELECTED_SUBTYPE: " + getSelectedSubType);
            // Sent as the MeetingSubTypeId extra on apply.
            getSelectedSubType = SubTypeArray.toString();
        } else if (from_where.equalsIgnoreCase("category")) {
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            CategoryArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                CategoryArray.put(Integer.parseInt(af_status.get(l)));
            }
            System.out.println("SELECTED_CATEGORY: " + getSelectedCategory);
            // The category picks are stored here; neither apply path puts them into an extra.
            getSelectedCategory = CategoryArray.toString();
        } else if (from_where.equalsIgnoreCase("type")) {
            // The sub type list is rebuilt from nothing on each type change, so sub types of
            // deselected types drop out of the sub type panel.
            newSelectedSubType = new ArrayList<>();

            getSelectedType = "";
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            TypeArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                TypeArray.put(Integer.parseInt(af_status.get(l)));
            }
            // The type text is what the sub type row tests before opening and what apply sends as
            // MeetingTypeId.
            getSelectedType = TypeArray.toString();
            System.out.println("SELECTED_TYPE: " + getSelectedType);
            // Collect the sub types that belong to the selected types
            if (TypeArray.length() > 0) {
                for (int m = 0; m < TypeArray.length(); m++) {
                    for (int n = 0; n < subTypeList.size(); n++) {

                        try {
                            // TypeArray holds Integers, so toString gives text such as "4", which
                            // is compared with each sub type's filter id text.
                            if (TypeArray.get(m).toString().equals(subTypeList.get(n).getFilterId())) {
                                UserGroups groups = new UserGroups();
                                groups.setKey(subTypeList.get(n).getKey());
                                groups.setValue(subTypeList.get(n).getValue());
                                groups.setFilterId(subTypeList.get(n).getFilterId());
                                groups.setValueConstant(subTypeList.get(n).getValueConstant());
                                // Each copy keeps the selected flag held on its subTypeList item,
                                // so sub types picked earlier still show as picked.
                                groups.setSelected(subTypeList.get(n).getSelected());
                                newSelectedSubType.add(groups);
                            }
                        } catch (JSONException e) {
                            // The index stays below TypeArray.length() and every value is a
                            // non-null Integer put just above, so get has nothing to throw for
                            // here; the wrap only satisfies the checked exception.
                            throw new RuntimeException(e);
                        }
                    }
                }

            }
        }
    }






    /**
     * Empties ProjectArray and loads the projects for the given ids into projectListss. Its
     * projectList argument is the RegionArray that getFunction's region branch passes in.
     */
    private void findProjectAsPerRegion(JSONArray projectList) {

        if (ProjectArray.length() > 0) {
            // remove from the end so that every element is cleared
            for (int i = ProjectArray.length() - 1; i >= 0; i--) {
                ProjectArray.remove(i);
            }
        }
        String Region[] = new String[projectList.length()];
        for (int i = 0; i < projectList.length(); i++) {
            try {
                // getString turns each integer id into text, so [3,7] becomes "3" and "7" for the
                // database query.
                Region[i] = projectList.getString(i);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectList_BasedOnRegion_ForMeetingInspectionUpdated(Region);

    }

    /**
     * Empties RegionArray and loads the regions for the picked vertical ids into
     * regionDetailArrayList.
     */
    private void findRegionAsPerVertical(JSONArray verticalList) {
        if (RegionArray.length() > 0) {
            // remove from the end so that every element is cleared
            for (int i = RegionArray.length() - 1; i >= 0; i--) {
                RegionArray.remove(i);
            }
        }
        String vert[] = new String[verticalList.length()];
        for (int i = 0; i < verticalList.length(); i++) {
            try {
                // As in findProjectAsPerRegion, each integer id is read back as text for the
                // query.
                vert[i] = verticalList.getString(i);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getRegionList_BasedOnVertical_ForMeetingInspection(vert);
    }
    /**
     * Callback from GetAllDMSUser; it passes the users and their categories straight to
     * setUserList.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> v1Role, ArrayList<String> categories) {
        setUserList(v1Role, categories);
    }

    @Override
    public void onRecyclerItemClicked(int position, String value, String recycler_name) {

    }

    /**
     * Leaves the screen without setting a result, the same outcome as the close icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Turns the flat user list into the groups the expandable lists show: first by status through
     * the sort sequence, with 10 for Active, 20 for Inactive and 30 for Deleted, then by category
     * within each status. It fills addressMap and mapForChildDataHeader, which the child click
     * handlers use to find the clicked user. It then builds a new adapter and attaches it to the
     * lists chosen by ActionByClick.
     */
    public void setUserList(ArrayList<DMS_User_Data> dms_user_dataArrayList, ArrayList<String> userCategoryList) {
        listDataHeader.clear();
        listDataChild.clear();
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");
        ArrayList<DMS_User_Data> active = new ArrayList<>();
        ArrayList<DMS_User_Data> inActive = new ArrayList<>();
        ArrayList<DMS_User_Data> deleted = new ArrayList<>();
        for (DMS_User_Data dms_user_data : dms_user_dataArrayList) {
            // A user whose sort sequence is not 10, 20 or 30 goes into no group.
            switch (dms_user_data.getSortSequence()) {
                case 10:
                    active.add(dms_user_data);
                    break;
                case 20:
                    inActive.add(dms_user_data);
                    break;
                case 30:
                    deleted.add(dms_user_data);
                    break;
            }
        }
        listDataChild.put(listDataHeader.get(0), active);
        listDataChild.put(listDataHeader.get(1), inActive);
        listDataChild.put(listDataHeader.get(2), deleted);
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);
        List<String> grouphead = new ArrayList<>();
        List<String> category = new ArrayList<>();
        for (DMS_User_Data dms_user_data : active) {
            category.add(dms_user_data.getCategory());
        }
        // Passing through a set removes repeated categories; NMR, NMR, Project Based leaves two
        // entries.
        Set<String> hashset_active = new HashSet<>();
        hashset_active.addAll(category);
        category.clear();
        category.addAll(hashset_active);
        List<String> category_list_active = new ArrayList<>();
        // grouphead gets its "Active@" entries in the order left by the set, before the sort below
        // runs.
        for (String category_list : category) {
            category_list_active.add(category_list);
            grouphead.add("Active@" + category_list);
        }
        // After the second sort the active categories are in descending order, so Project Based
        // comes before NMR. Inactive and deleted categories keep whatever order their sets
        // produce.
        Collections.sort(category_list_active);
        Collections.sort(category_list_active, Collections.reverseOrder());


        List<String> category1 = new ArrayList<>();
        for (DMS_User_Data dms_user_data : inActive) {
            category1.add(dms_user_data.getCategory());
        }
        Set<String> hashset_inactive = new HashSet<>();
        hashset_inactive.addAll(category1);
        category1.clear();
        category1.addAll(hashset_inactive);
        List<String> category_list_inactive = new ArrayList<>();
        for (String category_list : category1) {
            category_list_inactive.add(category_list);
            grouphead.add("Inactive@" + category_list);
        }

        List<String> categorydel = new ArrayList<>();
        for (DMS_User_Data dms_user_data : deleted) {
            categorydel.add(dms_user_data.getCategory());
        }
        Set<String> hashset_deleted = new HashSet<>();
        hashset_deleted.addAll(categorydel);
        categorydel.clear();
        categorydel.addAll(hashset_deleted);
        List<String> category_list_delted = new ArrayList<>();
        for (String category_list : categorydel) {
            category_list_delted.add(category_list);
            grouphead.add("Deleted@" + category_list);
        }

        // Maps each status to its category list; the adapter gets this along with the other group
        // data.
        LinkedHashMap<String, List<String>> mapForHeader = new LinkedHashMap<>();


        mapForHeader.put("Active", category_list_active);
        mapForHeader.put("Inactive", category_list_inactive);
        mapForHeader.put("Deleted", category_list_delted);

        List<String> header = new ArrayList<>();

        for (DMS_User_Data dms_user_data : dms_user_dataArrayList) {
            header.add(dms_user_data.getCategory());
        }
        HashSet<String> headerhashSet = new HashSet<>();
        headerhashSet.addAll(header);
        header.clear();
        header.addAll(headerhashSet);

        List<String> header_category = new ArrayList<>();
        for (String categorys : header) {
            header_category.add(categorys);
        }

        List<String> allList = new ArrayList<>();

        Map<String, List<DMS_User_Data>> mapRole = new HashMap<>();
        Map<String, List<DMS_User_Data>> mapRapp = new HashMap<>();
        Map<String, List<DMS_User_Data>> mapOther = new HashMap<>();
        ArrayList<DMS_User_Data> nmrActive = new ArrayList<>();
        ArrayList<DMS_User_Data> spcplActive = new ArrayList<>();
        ArrayList<DMS_User_Data> projectActive = new ArrayList<>();

        ArrayList<DMS_User_Data> nmrInactive = new ArrayList<>();
        ArrayList<DMS_User_Data> spcplInactive = new ArrayList<>();
        ArrayList<DMS_User_Data> projectInactive = new ArrayList<>();

        ArrayList<DMS_User_Data> nmrDeleted = new ArrayList<>();
        ArrayList<DMS_User_Data> spcplDeleted = new ArrayList<>();
        ArrayList<DMS_User_Data> projectDeleted = new ArrayList<>();
        Map<String, List<DMS_User_Data>> mapRoleActive = new HashMap<>();
        Map<String, List<DMS_User_Data>> mapRappActive = new HashMap<>();
        Map<String, List<DMS_User_Data>> mapOtherActive = new HashMap<>();
        allList.clear();
        // Only the three category names matched in these switches get a user list. Users of any
        // other category are left out of addressMap, so they can never be picked through a child
        // click.
        for (DMS_User_Data dms_user_data : active) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrActive.add(dms_user_data);
                    break;
                case "SPCPL User":
                    spcplActive.add(dms_user_data);
                    break;
                case "Project Based":
                    projectActive.add(dms_user_data);
                    break;
            }
        }
        ArrayList<DMS_User_Data> userDataArrayList = new ArrayList<>();
        for (DMS_User_Data dms_user_data : inActive) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrInactive.add(dms_user_data);
                    break;
                case "SPCPL User":
                    spcplInactive.add(dms_user_data);
                    break;
                case "Project Based":
                    projectInactive.add(dms_user_data);
                    break;
            }
        }

        userDataArrayList.clear();
        for (DMS_User_Data dms_user_data : deleted) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrDeleted.add(dms_user_data);
                    break;
                case "SPCPL User":
                    spcplDeleted.add(dms_user_data);
                    break;
                case "Project Based":
                    projectDeleted.add(dms_user_data);
                    break;
            }
        }
        addressMap.clear();
        mapForChildDataHeader.clear();
        // Keys have the form category@status, for example "NMR@Active". They are added status by
        // status in each status's category order, so entry i of mapForChildDataHeader names the
        // key of the i-th group the click handlers expect.
        for (int i = 0; i < listDataHeader.size(); i++) {
            if (listDataHeader.get(i).equals("Active")) {
                for (int j = 0; j < category_list_active.size(); j++) {
                    if (category_list_active.get(j).equals("SPCPL User")) {
                        addressMap.put(category_list_active.get(j) + "@" + listDataHeader.get(i), spcplActive);
                        mapForChildDataHeader.add(category_list_active.get(j) + "@" + listDataHeader.get(i));
                    } else if (category_list_active.get(j).equals("Project Based")) {
                        addressMap.put(category_list_active.get(j) + "@" + listDataHeader.get(i), projectActive);
                        mapForChildDataHeader.add(category_list_active.get(j) + "@" + listDataHeader.get(i));
                    } else if (category_list_active.get(j).equals("NMR")) {
                        addressMap.put(category_list_active.get(j) + "@" + listDataHeader.get(i), nmrActive);
                        mapForChildDataHeader.add(category_list_active.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Inactive")) {
                for (int k = 0; k < category_list_inactive.size(); k++) {
                    if (category_list_inactive.get(k).equals("SPCPL User")) {
                        addressMap.put(category_list_inactive.get(k) + "@" + listDataHeader.get(i), spcplInactive);
                        mapForChildDataHeader.add(category_list_inactive.get(k) + "@" + listDataHeader.get(i));
                    } else if (category_list_inactive.get(k).equals("Project Based")) {
                        addressMap.put(category_list_inactive.get(k) + "@" + listDataHeader.get(i), projectInactive);
                        mapForChildDataHeader.add(category_list_inactive.get(k) + "@" + listDataHeader.get(i));
                    } else if (category_list_inactive.get(k).equals("NMR")) {
                        addressMap.put(category_list_inactive.get(k) + "@" + listDataHeader.get(i), nmrInactive);
                        mapForChildDataHeader.add(category_list_inactive.get(k) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Deleted")) {
                for (int l = 0; l < category_list_delted.size(); l++) {
                    if (category_list_delted.get(l).equals("SPCPL User")) {
                        addressMap.put(category_list_delted.get(l) + "@" + listDataHeader.get(i), spcplDeleted);
                        mapForChildDataHeader.add(category_list_delted.get(l) + "@" + listDataHeader.get(i));
                    } else if (category_list_delted.get(l).equals("Project Based")) {
                        addressMap.put(category_list_delted.get(l) + "@" + listDataHeader.get(i), projectDeleted);
                        mapForChildDataHeader.add(category_list_delted.get(l) + "@" + listDataHeader.get(i));
                    } else if (category_list_delted.get(l).equals("NMR")) {
                        addressMap.put(category_list_delted.get(l) + "@" + listDataHeader.get(i), nmrDeleted);
                        mapForChildDataHeader.add(category_list_delted.get(l) + "@" + listDataHeader.get(i));
                    }
                }
            }
        }

        // A new adapter is built on each call, and the person search boxes filter it through the
        // watchers that addTextChangeListeners adds.
        expandableListAdapter = new ExpandableActionByList(this, listDataHeader, listDataChild, mapForHeader, addressMap, grouphead, category_list_active, category_list_inactive, category_list_delted, mapForChildDataHeader);
        // When the action-by row asked for users, only that list gets the adapter; otherwise the
        // raised-by and escalated lists share it.
        if (ActionByClick==false) {
            raised_expandede_View.setAdapter(expandableListAdapter);
            escalated_expandede_View.setAdapter(expandableListAdapter);
        } else {
            action_expandede_View.setAdapter(expandableListAdapter);
        }

        addTextChangeListeners();
    }

    /**
     * Adds text watchers that filter the shared user adapter, and child click handlers that copy a
     * picked user's name and key into the matching person field and id.
     */
    private void addTextChangeListeners() {
        editText_Action_By.addTextChangedListener(new TextWatcher() {
            int total_count=0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count= s.length();

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter runs after each edit with the whole current text of the box.
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });
        editTextRaisedBy.addTextChangedListener(new TextWatcher() {
            int total_count=0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count= s.length();

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raised-by box filters the same shared adapter with its full text.
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });

editText_escalated_By.addTextChangedListener(new TextWatcher() {
    int total_count=0;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        total_count= s.length();

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The escalated box also filters the shared adapter, so all three boxes narrow the same
        // user data.
        expandableListAdapter.getFilter().filter(s.toString());
    }
});


        // Finds the clicked user by mapping the group position through mapForChildDataHeader to an
        // addressMap key, then taking the child position within that key's list.
        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                raised_by_setName.setVisibility(View.VISIBLE);
                // Shows the picked user's trimmed name in the raised-by field.
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getValue().trim().trim());
        raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey());
        editTextRaisedBy.clearFocus();
        editTextRaisedBy.getText().clear();
                if (editTextRaisedBy != null) {
                    editTextRaisedBy.setHint("Search");
                }

                // RaisedById takes the user's key as text, and that is what apply sends.
                RaisedById = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey());
                // Returning false lets the list handle the click as well.
                return false;


            }
        });
        // Sets action_by_setName and ActionById from the clicked user, found by group and child
        // position the same way as in the raised-by handler.
        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                Log.d("onClikedOnChild","action_expandede_View");
                action_by_setName.setVisibility(View.VISIBLE);
                action_by_setName.setText( addressMap.get(mapForChildDataHeader.get(i)).get(i1).getValue());
                editText_Action_By.clearFocus();
                editText_Action_By.getText().clear();
                if (editText_Action_By != null) {
                    editText_Action_By.setHint("Search");
                }

                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey());
                // ActionById replaces the logged-in user id that AssignedToMe set, so a pick here
                // changes whose actions are filtered.
                ActionById = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey());

                return false;
            }
        });
        escalated_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                Log.d("onClikedOnChild","escalated_expandede_View");
                EscalatedToId =  String.valueOf(addressMapesc.get(mapForChildDataHeaderesc.get(i)).get(i1).getActionByName());
                escalated_by_setName.setVisibility(View.VISIBLE);
                escalated_by_setName.setText(addressMapesc.get(mapForChildDataHeaderesc.get(i)).get(i1).getActionByName());
                editText_escalated_By.clearFocus();
                editText_escalated_By.getText().clear();
                if (editText_escalated_By != null) {
                    editText_escalated_By.setHint("Search");
                }

                EscalatedToId =  String.valueOf(addressMapesc.get(mapForChildDataHeaderesc.get(i)).get(i1).getActionByID());

                return false;
            }
        });

        // Checks both positions against the list sizes before reading, so a click outside the
        // known groups or children changes nothing.
        escalated_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (groupPosition >= 0 && groupPosition < mapForChildDataHeader.size()) {
                    String groupKey = mapForChildDataHeader.get(groupPosition);
                    List<DMS_User_Data> childList = addressMap.get(groupKey);

                    if (childList != null && childPosition >= 0 && childPosition < childList.size()) {
                        DMS_User_Data selectedChild = childList.get(childPosition);
                        Log.d("ChildClick", "GroupKey: " + groupKey);
                        Log.d("ChildClick", "ChildPosition: " + childPosition);
                        Log.d("ChildClick", "ChildData: " + selectedChild);

                        escalated_by_setName.setVisibility(View.VISIBLE);
                        // The chosen user's name goes into the escalated field, and the search box
                        // is emptied so the full list shows next time.
                        escalated_by_setName.setText(selectedChild.getValue());
                        editText_escalated_By.clearFocus();
                        editText_escalated_By.getText().clear();
                        editText_escalated_By.setHint("Search");

                        // EscalatedToId takes the user's key as text, as the other person handlers
                        // do for their ids.
                        EscalatedToId = String.valueOf(selectedChild.getKey());
                        Log.d("EscalatedToId", EscalatedToId);
                    }
                }
                return false;
            }
        });

    }
}

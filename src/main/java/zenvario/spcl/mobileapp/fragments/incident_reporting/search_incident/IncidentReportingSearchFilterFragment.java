/*
 * Shows a dialog of incident search filters and turns the user's choices into arguments for
 * IncidentReportingSearchClickFragment. Lists for functions, verticals, regions, projects,
 * locations, types and levels come from the local database handler and from network callbacks. The
 * list adapters report selected ids back through getFunction, which stores each selection as JSON
 * array text. Tapping a row header collapses the panels through setDefault_selection and opens
 * that one, while four assignment radio buttons decide which user id is fixed to the logged-in
 * user. User pickers are filled by setUserList, which groups users by status and category into one
 * shared expandable adapter, and the search button copies the stored ids, dates and user ids into
 * a Bundle before dismissing the dialog.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.search_incident;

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
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericIncidentTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericLevelAdapter_Incident;
import zenvario.spcl.mobileapp.adapter.GenericLocationSearchAdapter_Incident;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearchAdapter_Incident;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.searchAdapters.SearchVerticalListAdapter;
import zenvario.spcl.mobileapp.async.action.GetProjectDeatilsTask;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.async.dms.Share_With_User_List;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.IncidentTypeListFragment;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.DepartmentDetail;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.model.quality.internal_observation.ObservationStatusModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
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
 * Acts as the callback target for the project task, the user-list tasks, the list adapters and the
 * level request. Each result therefore writes straight into this instance's fields and views, and
 * the order in which those results arrive decides what the panels show when they are next opened.
 */
public class IncidentReportingSearchFilterFragment extends DialogFragment implements View.OnClickListener, getProjectListInterface, get_click_data, OnRecylerViewClickable, inSearchIssueDeatilsElements, GetAllDMS_UserList, GetActionByUserListInterface, GetAPICallBack {
    static String[] str;
    private AppCompatActivity activity;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<RegionDetail> regionList;
    private ArrayList<ProjectDetail> projectList;
    private TextView textview_title, textview_title_assignment, textview_title_function, textview_title_vertical, textview_title_level;
    private TextView textview_title_region, textview_title_project, textview_title_location, textview_title_work_permit;
    private TextView textview_title_start_date, textview_title_end_date, textview_title_insc_no;
    private TextView textview_title_assigned;
    private CustomTextView textview_title_esc_to_user, textview_title_raised_by, textview_title_action_by;

    /**
     * Level checkboxes that only the clear-filter handler touches, unchecking all three.
     */
    private CheckBox checkbox_corporate, checkbox_region, checkbox_project;

    private LinearLayout buttonSearch, llCancel, llReset;
    private EditText editTextIncidentNumber;
    private TextView textViewFunction, textViewRegion, textViewProject;
    private TextView textViewIncidentType, textViewLocation, textViewStartDate, textViewEndDate;

    /**
     * These keys come from Constants. typeKey is passed as the request code of the incident type
     * picker, so its value has to equal a case in onActivityResult for the picked types to be read
     * back.
     */
    private int regionKey = Constants.REGION_KEY, projectKey = Constants.PROJECT_KEY, locationKey = Constants.LOCATION_KEY;
    private int typeKey = Constants.INCIDENT_TYPE_KEY;
    /**
     * Dates are kept as dd/MM/yyyy text, with "" meaning no date. strTodayDate is set once in
     * initializeUI and is not recomputed while the dialog stays open.
     */
    private String strStartDate = "", strEndDate = "", strTodayDate = "";
    private String incidentNumber = "";
    /**
     * fromDate and toDate are the chosen start and end days at midnight. toDate starts as today,
     * so a start date picked before any end date is checked against today.
     */
    private Date fromDate, toDate;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    /**
     * Vertical rows shown in the vertical panel. getAllElements appends to it while skipping
     * vertical ids already present, and the clear-filter handler unticks each row.
     */
    ArrayList<VerticalDetails> listVerticalData1 = new ArrayList<>();

    private RecyclerView.LayoutManager mLayoutManager;
    private SearchVerticalListAdapter genericVerticalListAdapter;
    RecyclerView rec_function, rec_vertical, rec_region, rec_level, rec_project, rec_location, rec_type, rec_status;
    private RelativeLayout rlTop;
    RelativeLayout rel_action_by, rel_raised_by, rel_escalated_to, rel_function, rel_level, rel_vertical, rel_region, rel_project, rel_startDate, rel_endDate, rel_type, rel_incident_no, rel_location, rel_assignment, rel_status;
    ExpandableListView action_expandable_View, raised_expandable_View, escalated_expandable_View;

    LinearLayout lin_action_by, lin_raised_by, lin_escalated_by, lin_function, lin_vertical, lin_level, lin_region, lin_project, lin_start_date, lin_end_date, lin_type, lin_location, lin_incident_no, lin_assignment, lin_status;
    private ImageView img_clear;
    CustomEditText action_by_search;

    CustomEditText raised_by_search;
    CustomEditText function_search, vertical_search, region_search, level_search, project_search, inspection_search, location_search, status_search;
    /**
     * Theme colour text from SPCL_UniversalFunctions, read in onCreateView and handed to
     * applyTheme for titles, icons and buttons.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * shade_One highlights the open row header and shade_Four paints idle ones; both are parsed
     * with Color.parseColor whenever a row is tapped.
     */
    private String shade_One;
    private String shade_Two;
    private String shade_Three;
    private String shade_Four;
    private String shade_Five;
    private String shade_Six;
    /**
     * Picked month plus one, because DatePicker months are zero-based; it is used only to zero-pad
     * the date text.
     */
    private int startMonth, endMonth;
    /**
     * The calendars hold the last picked start and end days, so each picker reopens on the day
     * chosen before, or on today.
     */
    private Calendar myCalendarStartDate, myCalendarEndDate;
    private Generic_Serach_Issue_Eelement genericFunctionListAdapter;
    private GenericRegionSearch_ActionAdapter genericRegionListAdapter_Region;
    public GenericProjectSearchAdapter_Incident genericProjectListAdapter;
    private GenericLocationSearchAdapter_Incident genericLocationSearchAdapter;
    private GenericIncidentTypeListAdapter genericIncidentTypeListAdapter;
    private GenericLevelAdapter_Incident genericLevelAdapter_incident;


    /**
     * Function rows built in initializeUI from the local function table: the key is the function
     * id, the value the name, and the check flag the stored selection state.
     */
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;

    private ArrayList<Issue_Search_Model_Project> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    /**
     * Level rows parsed from the level response in getResponce. Each response is appended, and
     * rel_level re-ticks rows whose key appears in level_Id.
     */
    private ArrayList<Issue_Search_Model_Project> level_List = new ArrayList<>();

    /**
     * Each selected-id field holds a JSON array as text, such as "[5,12]", or "" before any
     * choice. The text goes unchanged into the search bundle, and panels re-tick rows by cutting
     * off the first and last characters and splitting on commas, so "[5,12]" gives "5" and "12".
     */
    private String getSelectedFunctionId;
    private String getSelectedVerticalId;
    private String getSelectedRegionId;
    private String getSelectedProjectId;
    private String getSelectedLocationId;
    private String getSelectedTypeId;
    private String getSelectedStatusId;
    /**
     * The JSONArray forms are rebuilt from scratch each time a selection arrives and then turned
     * into text for the id fields above.
     */
    private JSONArray arrayRegion;
    String[] getRegionIDs;
    String getProjectsIDs;
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
    private ArrayList<ProjectDetail> projectListAsperRegion = new ArrayList<>();
    private ArrayList<SD_LocationDetails> locationDetailArrayList = new ArrayList<>();
    private ArrayList<SD_LocationDetails> locationListAsPerProject = new ArrayList<>();
    private JSONArray arrayProject;
    private JSONArray arrayLocation;
    private JSONArray arrayType;
    /**
     * Time of the last accepted tap from SystemClock.elapsedRealtime, shared by the search,
     * escalated-user, type and start-date taps. Any of those coming within 1000 ms of another
     * accepted one is dropped.
     */
    private long mLastClickTime = 0;
    private ArrayList<IncidentReportingTypesModel> typeList = new ArrayList<>();

    /**
     * mRadioGroup holds the assignment buttons; levelRadioGroup holds the corporate, region and
     * project level buttons whose exclusivity onResume enforces.
     */
    private RadioGroup mRadioGroup, levelRadioGroup;
    private RadioButton rb_assignedToMe, rb_raisedByMe, rb_EscalatedToMe, rb_My_Team;
    private String EndDate = "";
    /**
     * Flags set by the assignment radio buttons. A true flag together with its own option makes
     * the matching row handler keep that user fixed instead of loading the user list. MyTeam sets
     * all three true, yet its option matches none of them.
     */
    boolean ActionById_selection;
    boolean RaisedById_selection;
    boolean EscalatedToId_selection;
    /**
     * Routes the next user list. True binds it to the action-by list only, false to the raised-by
     * and escalated-to lists; rel_action_by sets it true and the other two user rows set it false
     * before fetching.
     */
    boolean ActionByClick = false;
    private CustomEditText editText_Action_By, editTextRaisedBy, editText_escalated_By, textViewStatus;
    private CustomEditText editText_Raise_By;

    CustomEditText customTextView_Action_By, customTextViewEscalatedToUser, customTextViewRaisedBy;
    private CustomTextView textViewType;

    private RadioButton radio_Corporate_one, radio_Region_one, radio_Project_one;

    /**
     * Display text for the logged-in user, built from Constants when the fragment object is
     * created. It fills whichever user field the assignment option fixes.
     */
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME + " (" + Constants.USER_LAST_NAME + ")";
    private ArrayList<ObservationStatusModel> statusArrayList = new ArrayList<>();
    /**
     * Status headers and their users for the expandable adapter; setUserList clears and refills
     * both on each user list it receives.
     */
    private List<String> listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    /**
     * Built by setUserList and shared by the three user lists; it stays null until the first user
     * list arrives, which the escalated-to watcher checks before filtering.
     */
    private ExpandableActionByList expandableListAdapter;
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();

    /**
     * addressMap maps a "Category@Status" key to its users, and mapForChildDataHeader lists those
     * keys in insertion order. Child click listeners turn a group position into a key through that
     * list, so the two must be filled together and in the same order.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();

    private String empId = "";

    /**
     * AssignmentType keeps its initial value throughout. AssignmentOption is one of AssignedToMe,
     * RaisedByMe, EscalatedToMe or MyTeam and is sent with the search.
     */
    private String AssignmentType = "HSE";
    private String AssignmentOption = "AssignedToMe";

    /**
     * User ids sent as actionBy, raisedBy and escalatedToUserId. The radio listeners set one of
     * them to Constants.USER_ID or clear them, and child clicks or picker results replace them.
     */
    private String escalatedToUserId = "", actionByID = "", raisedByID = "";


    /**
     * Display names copied from the user fields when search is tapped; only strEscalatedToUser
     * goes into the bundle.
     */
    private String strEscalatedToUser = "", strActionBy = "", strRaiseBy = "";
    /**
     * Non-empty only after getFunction receives project ids that match a loaded project. It holds
     * the last matching id and gates the location panel.
     */
    String projectID = "";
    private TextView txt_clear_filter;
    boolean userTitleFlag = false;
    /**
     * Every location read from the database by conditionLocationCheck; the location panel filters
     * this list by the selected project ids.
     */
    private ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();
    private ArrayList<FunctionDetails> functionDetailArrayList = new ArrayList<>();

    private ArrayList<VerticalDetails> verticalDetailArrayList = new ArrayList<>();
    private JSONArray functionArray = new JSONArray();
    private JSONArray verticalArray = new JSONArray();
    private JSONArray levelArray = new JSONArray();
    private String getRecyclerData = null;
    /**
     * Today at midnight, parsed from its own formatted text so it compares equal to a picked date
     * of today.
     */
    private Date todayDate;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Selected level ids as JSON array text. It is null until a level selection arrives, "" after
     * clear filter, and sent as LevelId either way.
     */
    String level_Id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View incidentSearchFragment = null;
        incidentSearchFragment = inflater.inflate(R.layout.fragment_incident_reporting_search_filter_screen, container, false);
        initializeUI(incidentSearchFragment);
        // Both requests need network; without it the user sees a toast and the panels show only
        // what the local database holds.
        onGetProjectDeatils();
        onGetDropdownDetails();
        addRegionTextListener();
        addFunctionTextListener();
        addVerticalTextListener();
        onClickItem();
        AssignmentType = "HSE";
        // The header background comes from the shared theme image returned by
        // SPCL_UniversalFunctions.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // These match the AssignedToMe default set in initializeUI, where only the action-by user
        // is fixed.
        ActionById_selection = true;
        RaisedById_selection = false;
        EscalatedToId_selection = false;
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        // Row headers are painted with shade_Four, the same idle colour setDefault_selection
        // restores.
        applyTheme(colorTheme, shade_Four);
        return incidentSearchFragment;
    }

    /**
     * Requests project details when connected; results come back through getAllElements or
     * getProList on this fragment.
     */
    private void onGetProjectDeatils() {
        if (checkConnection(getContext())) {
            new GetProjectDeatilsTask().getAllDeatils(getContext(), this);
        } else {
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Requests the share-with user list with the "Mass" argument and this fragment as the
     * callback.
     */
    private void onGetDropdownDetails() {
        if (Connectivity.isConnected(getContext())) {
            Share_With_User_List.get_Share_With_User_List(getContext(), "Mass", IncidentReportingSearchFilterFragment.this);
        } else {
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile; no active network, or any
     * other network type, gives false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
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
     * Binds the views, loads function rows from the local database and parses today's date. It
     * finally installs the assignment listeners, which apply the AssignedToMe defaults.
     */
    private void initializeUI(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Function rows are read from the local database once per view creation; reopening the
        // function panel reuses listFunctionData built from this list.
        functionDetailArrayList = (ArrayList<FunctionDetails>) spcl_databaseHandler.getFunctionList();

        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();

        textview_title = (TextView) view.findViewById(R.id.textview_title);
        textview_title_assignment = (TextView) view.findViewById(R.id.textview_title_assignement);
        textview_title_function = (TextView) view.findViewById(R.id.textview_title_function_list);
        textview_title_vertical = (TextView) view.findViewById(R.id.textview_title_vertical_list);
        textview_title_level = (TextView) view.findViewById(R.id.textview_title_level);

        textview_title_esc_to_user = (CustomTextView) view.findViewById(R.id.textview_title_esc_to_user);
        textview_title_raised_by = (CustomTextView) view.findViewById(R.id.textview_title_raised_by);
        textview_title_action_by = (CustomTextView) view.findViewById(R.id.textview_title_action_by);

        textview_title_region = (TextView) view.findViewById(R.id.textview_title_region);
        textview_title_project = (TextView) view.findViewById(R.id.textview_title_project);
        textview_title_location = (TextView) view.findViewById(R.id.textview_title_location);
        textview_title_work_permit = (TextView) view.findViewById(R.id.textview_title_work_permit);
        textview_title_start_date = (TextView) view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = (TextView) view.findViewById(R.id.textview_title_end_date);
        textview_title_insc_no = (TextView) view.findViewById(R.id.textview_title_insc_no);

        checkbox_corporate = (CheckBox) view.findViewById(R.id.checkbox_corporate);
        checkbox_region = (CheckBox) view.findViewById(R.id.checkbox_region);
        checkbox_project = (CheckBox) view.findViewById(R.id.checkbox_project);

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // Ids start as "" rather than null, so the panel handlers' emptiness checks pass and the
        // bundle carries "" when nothing was chosen.
        getSelectedFunctionId = "";
        getSelectedVerticalId = "";
        getSelectedRegionId = "";
        getSelectedProjectId = "";
        getSelectedLocationId = "";
        getSelectedTypeId = "";
        getSelectedStatusId = "";

        buttonSearch = (LinearLayout) view.findViewById(R.id.button_Search_Checklist);
        buttonSearch.setOnClickListener(this);

        listFunctionData = new ArrayList<>();
        listVerticalData = new ArrayList<>();
        listVerticalData1 = new ArrayList<>();

        listRegionData = new ArrayList<>();
        listProjectData = new ArrayList<>();

        arrayRegion = new JSONArray();
        levelArray = new JSONArray();
        arrayProject = new JSONArray();
        arrayLocation = new JSONArray();
        arrayType = new JSONArray();

        // arrayRegion was just created empty, so this array has length zero.
        getRegionIDs = new String[arrayRegion.length()];

        // Copies each database function into a list row, keeping its stored selection flag so the
        // panel opens with those rows ticked.
        for (FunctionDetails functionDetails : functionDetailArrayList) {
            Issue_Search_Model_Project allFUnction = new Issue_Search_Model_Project();
            allFUnction.setKey(functionDetails.getFunctionID());
            allFUnction.setValue(functionDetails.getFunctionName());
            allFUnction.setCheck(functionDetails.isFunctionSelected());
            listFunctionData.add(allFUnction);
            Log.d("functionDetailArrayList",functionDetailArrayList.toString());
            Log.d("listFunctionData",listFunctionData.toString());

        }

        llCancel = (LinearLayout) view.findViewById(R.id.ll_Cancel);
        llReset = (LinearLayout) view.findViewById(R.id.ll_Reset);
        llCancel.setOnClickListener(this);
        llReset.setOnClickListener(this);

        editTextIncidentNumber = (EditText) view.findViewById(R.id.editText_Incident_Number);
        textViewFunction = (TextView) view.findViewById(R.id.textView_Function_Value);
        textViewFunction.setOnClickListener(this);
        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Value);
        textViewRegion.setOnClickListener(this);
        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);
        textViewProject.setOnClickListener(this);
        textViewLocation = (TextView) view.findViewById(R.id.textView_Location_Value);
        textViewLocation.setOnClickListener(this);
        textViewIncidentType = (TextView) view.findViewById(R.id.textView_Type_Value);
        textViewIncidentType.setOnClickListener(this);
        textViewStartDate = (TextView) view.findViewById(R.id.textView_Start_Date_Value);
        textViewEndDate = (TextView) view.findViewById(R.id.textView_End_Date_Value);
        // Today is formatted from the end calendar, which was set to the current moment just
        // above.
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());

        // Formatting and then parsing drops the time of day: at 15:30 both values become today at
        // 00:00, so a date picked for today compares equal rather than earlier. toDate starts at
        // today so the start-date check has a bound before any end date is picked.
        try {
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        txt_clear_filter = view.findViewById(R.id.txt_clear_filter);
        textViewStartDate.setOnClickListener(this);
        textViewEndDate.setOnClickListener(this);
        textview_title_assigned = (TextView) view.findViewById(R.id.textview_title_assigned);
        lin_assignment = (LinearLayout) view.findViewById(R.id.lin_assignment);
        lin_action_by = (LinearLayout) view.findViewById(R.id.lin_action_by);
        lin_raised_by = (LinearLayout) view.findViewById(R.id.lin_raised_by);
        lin_escalated_by = (LinearLayout) view.findViewById(R.id.lin_escalated_by);
        lin_function = (LinearLayout) view.findViewById(R.id.lin_function);
        lin_vertical = (LinearLayout) view.findViewById(R.id.lin_vertical);
        lin_level = (LinearLayout) view.findViewById(R.id.lin_level);
        lin_region = (LinearLayout) view.findViewById(R.id.lin_region);
        lin_project = (LinearLayout) view.findViewById(R.id.lin_project);
        lin_start_date = (LinearLayout) view.findViewById(R.id.lin_start_date);
        lin_end_date = (LinearLayout) view.findViewById(R.id.lin_end_date);
        lin_type = (LinearLayout) view.findViewById(R.id.lin_type);
        lin_location = (LinearLayout) view.findViewById(R.id.lin_location);
        lin_incident_no = (LinearLayout) view.findViewById(R.id.lin_incident_no);
        lin_status = (LinearLayout) view.findViewById(R.id.lin_status);
        rel_assignment = (RelativeLayout) view.findViewById(R.id.rel_assignment);
        rel_action_by = (RelativeLayout) view.findViewById(R.id.rel_action_by);
        rel_raised_by = (RelativeLayout) view.findViewById(R.id.rel_raised_by);
        rel_escalated_to = (RelativeLayout) view.findViewById(R.id.rel_escalated_to);
        rel_function = (RelativeLayout) view.findViewById(R.id.rel_function);
        rel_level = (RelativeLayout) view.findViewById(R.id.rel_level);
        rel_vertical = (RelativeLayout) view.findViewById(R.id.rel_vertical);
        rel_region = (RelativeLayout) view.findViewById(R.id.rel_region);
        rel_project = (RelativeLayout) view.findViewById(R.id.rel_project);
        rel_startDate = (RelativeLayout) view.findViewById(R.id.rel_startDate);
        rel_endDate = (RelativeLayout) view.findViewById(R.id.rel_endDate);
        rel_type = (RelativeLayout) view.findViewById(R.id.rel_type);
        rel_location = (RelativeLayout) view.findViewById(R.id.rel_location);
        rel_incident_no = (RelativeLayout) view.findViewById(R.id.rel_incident_no);
        rel_status = (RelativeLayout) view.findViewById(R.id.rel_status);
        rec_function = (RecyclerView) view.findViewById(R.id.rec_function);
        rec_vertical = (RecyclerView) view.findViewById(R.id.rec_vertical);
        rec_region = (RecyclerView) view.findViewById(R.id.rec_region);
        rec_level = (RecyclerView) view.findViewById(R.id.rec_level);
        rec_project = (RecyclerView) view.findViewById(R.id.rec_project);
        rec_location = (RecyclerView) view.findViewById(R.id.rec_location);
        rec_type = (RecyclerView) view.findViewById(R.id.rec_type);
        rec_status = (RecyclerView) view.findViewById(R.id.rec_status);

        img_clear = (ImageView) view.findViewById(R.id.img_clear);
        function_search = (CustomEditText) view.findViewById(R.id.function_search);
        vertical_search = (CustomEditText) view.findViewById(R.id.vertical_search);
        region_search = (CustomEditText) view.findViewById(R.id.region_search);
        level_search = (CustomEditText) view.findViewById(R.id.level_search);
        project_search = (CustomEditText) view.findViewById(R.id.project_search);
        location_search = (CustomEditText) view.findViewById(R.id.location_search);
        inspection_search = (CustomEditText) view.findViewById(R.id.inspection_search);
        action_by_search = view.findViewById(R.id.action_by_search);
        raised_by_search = view.findViewById(R.id.raised_by_search);

        img_clear.setOnClickListener(this);

        mRadioGroup = (RadioGroup) view.findViewById(R.id.mRadioGroup);
        rb_assignedToMe = (RadioButton) view.findViewById(R.id.rb_assignedToMe);
        rb_raisedByMe = (RadioButton) view.findViewById(R.id.rb_raisedByMe);
        rb_EscalatedToMe = (RadioButton) view.findViewById(R.id.rb_EscalatedToMe);
        rb_My_Team = view.findViewById(R.id.rb_My_Team);

        levelRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_level_one);
        radio_Corporate_one = (RadioButton) view.findViewById(R.id.radio_Corporate_one);
        radio_Region_one = (RadioButton) view.findViewById(R.id.radio_Region_one);
        radio_Project_one = (RadioButton) view.findViewById(R.id.radio_Project_one);

        // AssignedToMe is the default, so the action-by field starts as the logged-in user, and
        // both it and its search box can neither be edited nor focused.
        customTextView_Action_By = view.findViewById(R.id.action_by_setName);
        Log.d("getLoginUser", loginUser);
        Log.d("getKey", Constants.KEY_USER_ID);
        Log.d("getKey", Constants.USER_ID);
        customTextView_Action_By.setText(loginUser);
        customTextView_Action_By.setEnabled(false);
        action_by_search.setEnabled(false);
        action_by_search.setFocusable(false);
        action_by_search.setFocusableInTouchMode(false);


        customTextViewRaisedBy = view.findViewById(R.id.raised_by_setName);
        customTextViewEscalatedToUser = view.findViewById(R.id.escalated_by_setName);
        editText_escalated_By = view.findViewById(R.id.editText_escalated_By);
        status_search = view.findViewById(R.id.status_search);
        textViewStatus = view.findViewById(R.id.status_by_setName);
        textViewStatus.setOnClickListener(this);

        // textViewType is bound to the same view as textViewIncidentType, so both fields refer to
        // one label.
        textViewType = view.findViewById(R.id.textView_Type_Value);
        editText_Action_By = view.findViewById(R.id.action_by_search);
        editTextRaisedBy = view.findViewById(R.id.raised_by_search);
        editText_escalated_By = view.findViewById(R.id.editText_escalated_By);
        action_expandable_View = (ExpandableListView) view.findViewById(R.id.action_expandable_View);
        raised_expandable_View = (ExpandableListView) view.findViewById(R.id.raised_expandable_View);
        escalated_expandable_View = (ExpandableListView) view.findViewById(R.id.escalated_expandable_View);
        // These defaults match what the AssignedToMe listener sets, so the state is right even
        // before any radio button fires.
        actionByID = Constants.USER_ID;
        escalatedToUserId = "";
        raisedByID = "";
        AssignmentOption = "AssignedToMe";
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();

        // Installs the listeners and then checks AssignedToMe, which applies the default state
        // through its listener.
        setCheckForAssignmentButtons();
    }

    /**
     * The four buttons are kept exclusive by hand: when a button becomes checked its listener
     * unchecks the other three, whose listeners then run with isChecked false and do nothing. Each
     * branch fixes one user field to the logged-in user and disables it, clears and enables the
     * others, and shows only the user lists that can still be searched.
     */
    private void setCheckForAssignmentButtons() {

        rb_assignedToMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_My_Team.setChecked(false);
                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);


                    // Gray marks the field fixed to the logged-in user; black marks the editable
                    // ones.
                    customTextView_Action_By.setTextColor(Color.parseColor("#808080"));
                    customTextViewRaisedBy.setTextColor(Color.parseColor("#000000"));
                    customTextViewEscalatedToUser.setTextColor(Color.parseColor("#000000"));

                    customTextView_Action_By.setEnabled(false);
                    customTextView_Action_By.setText(loginUser);
                    customTextViewEscalatedToUser.setEnabled(true);
                    customTextViewEscalatedToUser.setText("");
                    customTextViewRaisedBy.setEnabled(true);
                    customTextViewRaisedBy.setText("");

                    editText_escalated_By.setEnabled(true);
                    editText_Action_By.setEnabled(false);
                    editTextRaisedBy.setEnabled(true);
                    // Only the action-by id is preset; raised-by and escalated-to stay empty until
                    // picked from their lists.
                    actionByID = Constants.USER_ID;

                    raisedByID = "";
                    escalatedToUserId = "";
                    AssignmentOption = "AssignedToMe";
                    ActionById_selection = true;
                    RaisedById_selection = false;
                    EscalatedToId_selection = false;
                    // The action-by list is hidden because its value is fixed, while the raised-by
                    // and escalated-to lists stay available.
                    raised_expandable_View.setVisibility(View.VISIBLE);
                    escalated_expandable_View.setVisibility(View.VISIBLE);
                    action_expandable_View.setVisibility(View.GONE);
                    action_by_search.setEnabled(false);
                    action_by_search.setFocusable(false);
                    action_by_search.setFocusableInTouchMode(false);
                }
            }
        });

        rb_raisedByMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_My_Team.setChecked(false);
                    rb_EscalatedToMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);

                    // Raised-by becomes the fixed field; action-by and escalated-to become
                    // editable and empty.
                    customTextViewRaisedBy.setTextColor(Color.parseColor("#808080"));
                    customTextView_Action_By.setTextColor(Color.parseColor("#000000"));
                    customTextViewEscalatedToUser.setTextColor(Color.parseColor("#000000"));

                    customTextView_Action_By.setEnabled(true);
                    customTextView_Action_By.setText("");
                    customTextViewRaisedBy.setEnabled(false);

                    customTextViewRaisedBy.setText(loginUser);
                    ActionById_selection = false;
                    RaisedById_selection = true;
                    EscalatedToId_selection = false;

                    editText_escalated_By.setEnabled(true);
                    editText_Action_By.setEnabled(true);
                    editTextRaisedBy.setEnabled(false);

                    customTextViewEscalatedToUser.setEnabled(true);
                    customTextViewEscalatedToUser.setText("");

                    actionByID = "";
                    // raisedByID carries the current user's id into the search for this option,
                    // and the other two ids are emptied.
                    raisedByID = Constants.USER_ID;
                    escalatedToUserId = "";

                    AssignmentOption = "RaisedByMe";
                    // The raised-by list is hidden and the action-by search box is made editable
                    // and focusable again.
                    raised_expandable_View.setVisibility(View.GONE);
                    escalated_expandable_View.setVisibility(View.VISIBLE);
                    action_expandable_View.setVisibility(View.VISIBLE);
                    action_by_search.setEnabled(true);
                    action_by_search.setFocusable(true);
                    action_by_search.setFocusableInTouchMode(true);

                }

            }
        });

        rb_EscalatedToMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_My_Team.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);

                    // Escalated-to becomes the fixed field showing the logged-in user; its search
                    // box is disabled.
                    customTextViewEscalatedToUser.setTextColor(Color.parseColor("#808080"));
                    customTextViewRaisedBy.setTextColor(Color.parseColor("#000000"));
                    customTextView_Action_By.setTextColor(Color.parseColor("#000000"));

                    customTextView_Action_By.setEnabled(true);
                    customTextView_Action_By.setText("");
                    editText_escalated_By.setEnabled(false);
                    customTextViewEscalatedToUser.setText(loginUser);

                    customTextViewRaisedBy.setEnabled(true);
                    customTextViewRaisedBy.setText("");

                    editText_escalated_By.setEnabled(false);
                    editText_Action_By.setEnabled(true);
                    editTextRaisedBy.setEnabled(true);

                    actionByID = "";
                    raisedByID = "";
                    // Only the escalated-to id is preset for this option.
                    escalatedToUserId = Constants.USER_ID;

                    AssignmentOption = "EscalatedToMe";
                    ActionById_selection = false;
                    RaisedById_selection = false;
                    EscalatedToId_selection = true;

                    raised_expandable_View.setVisibility(View.VISIBLE);
                    escalated_expandable_View.setVisibility(View.GONE);
                    action_expandable_View.setVisibility(View.VISIBLE);
                    action_by_search.setEnabled(true);
                    action_by_search.setFocusable(true);
                    action_by_search.setFocusableInTouchMode(true);


                }
            }
        });

        // MyTeam fixes no user: each user field is cleared and editable and each id is emptied.
        // All three selection flags become true, but the row handlers also require their own
        // option, so each user row loads its user list when opened.
        rb_My_Team.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    customTextViewEscalatedToUser.setTextColor(Color.parseColor("#808080"));
                    customTextViewRaisedBy.setTextColor(Color.parseColor("#000000"));
                    customTextView_Action_By.setTextColor(Color.parseColor("#000000"));

                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);

                    customTextView_Action_By.setEnabled(true);
                    customTextView_Action_By.setText("");
                    editText_escalated_By.setEnabled(true);
                    editText_escalated_By.setText("");

                    customTextViewRaisedBy.setEnabled(true);
                    customTextViewRaisedBy.setText("");

                    customTextViewEscalatedToUser.setEnabled(true);
                    customTextViewEscalatedToUser.setText("");

                    actionByID = "";
                    raisedByID = "";
                    escalatedToUserId = "";

                    AssignmentOption = "MyTeam";
                    ActionById_selection = true;
                    RaisedById_selection = true;
                    EscalatedToId_selection = true;

                    editText_escalated_By.setEnabled(true);
                    editText_Action_By.setEnabled(true);
                    editTextRaisedBy.setEnabled(true);

                    action_by_search.setEnabled(true);
                    action_by_search.setFocusable(true);
                    action_by_search.setFocusableInTouchMode(true);


                }

            }
        });
        // Checking AssignedToMe fires its listener and applies the default state, provided the
        // button was not already checked.
        rb_assignedToMe.setChecked(true);
        rb_assignedToMe.isChecked();
    }


    /**
     * Installs the level radio listener on each resume. Each branch checks the chosen button and
     * unchecks the other two, so a single level option stays checked.
     */
    @Override
    public void onResume() {
        super.onResume();
        levelRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_Corporate_one) {
                    radio_Corporate_one.setChecked(true);
                    radio_Region_one.setChecked(false);
                    radio_Project_one.setChecked(false);
                }
                if (checkedId == R.id.radio_Region_one) {
                    radio_Region_one.setChecked(true);
                    radio_Corporate_one.setChecked(false);
                    radio_Project_one.setChecked(false);
                }
                if (checkedId == R.id.radio_Project_one) {
                    radio_Project_one.setChecked(true);
                    radio_Corporate_one.setChecked(false);
                    radio_Region_one.setChecked(false);
                }

            }
        });

    }

    /**
     * Handles taps on the buttons and value fields registered with this listener. Cancel and the
     * clear icon only dismiss, reset calls ResetAll, and the other cases open pickers or run the
     * search.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Cancel:
            case R.id.img_clear:
                dismiss();
                break;
            case R.id.ll_Reset:
                ResetAll();
                break;
            case R.id.button_Search_Checklist:
                // Drops a second search tap within 1000 ms: with mLastClickTime at 5000, a tap at
                // 5600 returns and a tap at 6100 proceeds.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The typed incident number is trimmed before use; an empty field leaves
                // incidentNumber as it was.
                if (!editTextIncidentNumber.getText().toString().isEmpty()) {
                    incidentNumber = editTextIncidentNumber.getText().toString().trim();
                }

                // The start date is taken from the label only when the label is not showing the
                // placeholder text.
                if (!textViewStartDate.getText().toString().equals("DD/MM/YYYY"))
                    strStartDate = textViewStartDate.getText().toString().trim();

                if (!customTextView_Action_By.getText().toString().isEmpty()) {
                    strActionBy = customTextView_Action_By.getText().toString().trim();
                }
                if (!customTextViewEscalatedToUser.getText().toString().isEmpty()) {
                    strEscalatedToUser = customTextViewEscalatedToUser.getText().toString().trim();
                }
                // Ids go in as JSON array text or "", the number and dates as text, plus the user
                // ids and the assignment type and option.
                IncidentReportingSearchClickFragment dmsSearchClickFragment = new IncidentReportingSearchClickFragment();
                Bundle searchBundle = new Bundle();
                searchBundle.putString("functionId", getSelectedFunctionId);
                searchBundle.putString("verticalId", getSelectedVerticalId);
                searchBundle.putString("regionId", getSelectedRegionId);
                searchBundle.putString("projectId", getSelectedProjectId);
                searchBundle.putString("locationId", getSelectedLocationId);
                searchBundle.putString("typeId", getSelectedTypeId);
                searchBundle.putString("number", incidentNumber);
                searchBundle.putString("startDate", strStartDate);
                // With no end date shown, the search sends myCalendarEndDate formatted as
                // dd/MM/yyyy. That is today unless an end date was accepted earlier.
                if (textViewEndDate.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")) {
                    EndDate = simpleDateFormat.format(myCalendarEndDate.getTime());
                } else {
                    EndDate = textViewEndDate.getText().toString().trim();
                }
                searchBundle.putString("endDate", EndDate);
                // level_Id is put as it stands, so LevelId is null when no level selection has
                // arrived.
                searchBundle.putString("LevelId", level_Id);
                searchBundle.putString("actionBy", actionByID);
                searchBundle.putString("raisedBy", raisedByID);
                searchBundle.putString("escalatedToUserId", escalatedToUserId);
                searchBundle.putString("escalatedUser", strEscalatedToUser);
                searchBundle.putString("assignmentTo", AssignmentType);
                searchBundle.putString("AssignmentOption", AssignmentOption);
                dmsSearchClickFragment.setArguments(searchBundle);
                // The results fragment is added on the activity's fragment manager and placed on
                // the back stack under the header title, so back returns from the results.
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.incident_reporting_container, dmsSearchClickFragment, getResources().getString(R.string.incident_reporting_screen_header));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.incident_reporting_screen_header));
                // commitAllowingStateLoss lets the commit proceed even after the activity has
                // saved its state; the dialog is dismissed only after the transaction is
                // committed.
                fragmentTransaction.commitAllowingStateLoss();
                dismiss();
                break;
            // Opens the user picker for the escalated-to field with a fixed department and
            // userTitleFlag set; its answer comes back under request code 107.
            case R.id.textView_Escalated_To_User_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                userTitleFlag = true;
                DepartmentDetail departmentDetailObject = new DepartmentDetail();
                String getDeptName = departmentDetailObject.getDepartmentName();
                Bundle bundle = new Bundle();
                bundle.putString("departmentName", "HSE");
                bundle.putBoolean("userTitleFlag", userTitleFlag);
                bundle.putString("userTitleFlag1", "Esc");
                // A field showing "None" means there is nothing to pick, so only a toast is shown
                // and no picker opens.
                if (customTextViewEscalatedToUser.getText().toString().equalsIgnoreCase("None")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                } else {
                    ActionByListFragment actionByListFragment = new ActionByListFragment();
                    actionByListFragment.setArguments(bundle);
                    actionByListFragment.setTargetFragment(IncidentReportingSearchFilterFragment.this, 107);
                    actionByListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    actionByListFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                }
                break;
            // Opens the type picker with checkboxes and the current typeList, so types already
            // held in that list are passed in.
            case R.id.textView_Type_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle incidentType = new Bundle();
                incidentType.putBoolean("doShowCheckbox", true);
                incidentType.putSerializable("types", typeList);
                IncidentTypeListFragment incidentTypeListFragment = new IncidentTypeListFragment();
                incidentTypeListFragment.setArguments(incidentType);
                incidentTypeListFragment.setTargetFragment(IncidentReportingSearchFilterFragment.this, typeKey);
                incidentTypeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                incidentTypeListFragment.show(getFragmentManager(), getResources().getString(R.string.sd_type_list_screen_name));
                break;
            case R.id.textView_Start_Date_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The picker opens on the last picked start day, or on today before any pick.
                new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_End_Date_Value:
                // The end picker opens on myCalendarEndDate and, unlike the start picker, is not
                // throttled.
                new DatePickerDialog(getActivity(), endDate, myCalendarEndDate.get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH), myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    /**
     * Reads picker results by request code: 1 functions, 2 verticals, 101 regions, 102 projects,
     * 103 locations, 106 types, and 107, 108 and 109 for the escalated-to, raised-by and action-by
     * users. Multi-select cases turn the returned ids into a JSON array of ints and label the
     * field with the single name, a count such as "3 Selected", or a placeholder when empty.
     */
    @Override
    public void onActivityResult(int currentRequestCode, int resultCode, Intent data) {
        super.onActivityResult(currentRequestCode, resultCode, data);
        switch (currentRequestCode) {
            // The function selection is cleared before the extra is checked, so a result without
            // "multiValue" leaves no functions selected.
            case 1:
                functionDetailArrayList = new ArrayList<>();
                functionArray = new JSONArray();
                getSelectedFunctionId = "";
                if (data.hasExtra("multiValue")) {
                    functionDetailArrayList.clear();
                    functionDetailArrayList = (ArrayList<FunctionDetails>) data.getSerializableExtra("regions");
                    for (int i = 0; i < functionDetailArrayList.size(); i++) {
                        // Ids are parsed as ints; a non-numeric id throws NumberFormatException.
                        functionArray.put((Integer.parseInt(functionDetailArrayList.get(i).getFunctionID())));
                    }
                    getSelectedFunctionId = functionArray.toString();
                    System.out.println("Selected Fuction Id is " + getSelectedFunctionId);
                    if (functionDetailArrayList.size() > 1) {
                        textViewFunction.setText(functionDetailArrayList.size() + " Selected");
                    } else if (functionDetailArrayList.size() == 1) {
                        textViewFunction.setText(functionDetailArrayList.get(0).getFunctionName());
                    } else {
                        textViewFunction.setText("Select");
                    }
                }
                break;
            // Vertical ids are collected from the "regions" extra the same way as function ids.
            case 2:
                verticalDetailArrayList = new ArrayList<>();
                verticalArray = new JSONArray();
                getSelectedVerticalId = "";
                if (data.hasExtra("multiValue")) {
                    verticalDetailArrayList.clear();
                    verticalDetailArrayList = (ArrayList<VerticalDetails>) data.getSerializableExtra("regions");
                    for (int i = 0; i < verticalDetailArrayList.size(); i++) {
                        verticalArray.put((Integer.parseInt(verticalDetailArrayList.get(i).getVerticalID())));
                    }
                    getSelectedVerticalId = verticalArray.toString();
                    System.out.println("Selected Vertical Id is " + getSelectedVerticalId);
                    if (verticalDetailArrayList.size() > 1) {
                        textViewFunction.setText(verticalDetailArrayList.size() + " Selected");
                    } else if (verticalDetailArrayList.size() == 1) {
                        textViewFunction.setText(verticalDetailArrayList.get(0).getVerticalName());
                    } else {
                        textViewFunction.setText("Select");
                    }
                }
                break;
            // Regions keep the previous selection when "multiValue" is missing, unlike functions,
            // verticals and types.
            case 101:
                if (data.hasExtra("multiValue")) {
                    getSelectedRegionId = "";
                    arrayRegion = new JSONArray();
                    regionDetailArrayList.clear();
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("regions");
                    for (int i = 0; i < regionDetailArrayList.size();
                         i++) {
                        arrayRegion.put(Integer.parseInt(regionDetailArrayList.get(i).getRegionID()));
                    }
                    getSelectedRegionId = arrayRegion.toString();
                    // Changing regions empties the project list and resets the project label,
                    // since projects are loaded per region.
                    projectDetailArrayList.clear();
                    if (regionDetailArrayList.size() > 1) {
                        textViewRegion.setText(regionDetailArrayList.size() + " Selected");
                    } else if (regionDetailArrayList.size() == 1) {
                        textViewRegion.setText(regionDetailArrayList.get(0).getRegionName());
                    } else {
                        textViewRegion.setText("None");
                    }
                    textViewProject.setText("None");
                }
                break;
            // Projects come back under "projects"; an empty list labels the field None.
            case 102:
                if (data.hasExtra("multiValue")) {
                    getSelectedProjectId = "";
                    arrayProject = new JSONArray();
                    projectDetailArrayList.clear();
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");
                    for (int i = 0; i < projectDetailArrayList.size(); i++) {
                        arrayProject.put(Integer.parseInt(projectDetailArrayList.get(i).getProjectID()));
                    }
                    getSelectedProjectId = arrayProject.toString();

                    if (projectDetailArrayList.size() > 1) {
                        textViewProject.setText(projectDetailArrayList.size() + " Selected");
                    } else if (projectDetailArrayList.size() == 1) {
                        textViewProject.setText(projectDetailArrayList.get(0).getProjectName());
                    } else {
                        textViewProject.setText("None");
                    }
                }
                break;
            // Locations come back under "locations" and are handled like projects.
            case 103:
                if (data.hasExtra("multiValue")) {
                    getSelectedLocationId = "";
                    arrayLocation = new JSONArray();
                    locationDetailArrayList.clear();
                    locationDetailArrayList = (ArrayList<SD_LocationDetails>) data.getSerializableExtra("locations");
                    for (int i = 0; i < locationDetailArrayList.size(); i++) {
                        arrayLocation.put(Integer.parseInt(locationDetailArrayList.get(i).getLocationID()));
                    }
                    getSelectedLocationId = arrayLocation.toString();
                    if (locationDetailArrayList.size() > 1) {
                        textViewLocation.setText(locationDetailArrayList.size() + " Selected");
                    } else if (locationDetailArrayList.size() == 1) {
                        textViewLocation.setText(locationDetailArrayList.get(0).getLocationName());
                    } else {
                        textViewLocation.setText("None");
                    }
                }
                break;
            // Like functions, types are cleared before the extra check, so a result without
            // "multiValue" removes each type from the selection.
            case 106:
                typeList = new ArrayList<>();
                arrayType = new JSONArray();
                getSelectedTypeId = "";
                if (data.hasExtra("multiValue")) {
                    typeList = (ArrayList<IncidentReportingTypesModel>) data.getSerializableExtra("types");
                    for (int i = 0; i < typeList.size(); i++) {
                        arrayType.put(Integer.parseInt(typeList.get(i).getTypeID()));
                    }
                    getSelectedTypeId = arrayType.toString();
                    if (typeList.size() > 1) {
                        textViewIncidentType.setText(typeList.size() + " Selected");
                    } else if (typeList.size() == 1) {
                        textViewIncidentType.setText(typeList.get(0).getTypeName());
                    } else {
                        textViewIncidentType.setText("Select");
                    }
                }
                break;
            // An empty name resets the label to Select and clears empId; only a returned name also
            // replaces escalatedToUserId.
            case 107:
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    customTextViewEscalatedToUser.setText("Select");
                    empId = "";
                } else {
                    customTextViewEscalatedToUser.setText(data.getStringExtra("employeeName"));
                    escalatedToUserId = data.getStringExtra("employeeID");
                    empId = data.getStringExtra("employeeID");
                }
                userTitleFlag = false;
                break;

            // Same handling for the raised-by picker, writing raisedByID.
            case 108:
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    customTextViewRaisedBy.setText("Select");
                    empId = "";
                } else {
                    customTextViewRaisedBy.setText(data.getStringExtra("employeeName"));
                    empId = data.getStringExtra("employeeID");
                    raisedByID = data.getStringExtra("employeeID");

                }
                userTitleFlag = false;
                break;
            // Same handling for the action-by picker, writing actionByID.
            case 109:
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    customTextView_Action_By.setText("Select");
                    empId = "";
                } else {
                    customTextView_Action_By.setText(data.getStringExtra("employeeName"));
                    empId = data.getStringExtra("employeeID");
                    actionByID = data.getStringExtra("employeeID");
                }
                userTitleFlag = false;
                break;
        }
    }

    /**
     * Keeps the host activity when attached; the cast assumes an Activity host is an
     * AppCompatActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Builds the start date text from the picker, validates it against today and the end date,
     * then resyncs strStartDate and fromDate from the label. The picker month is zero-based, so
     * day 3 of month index 0 becomes "03/01/" followed by the year.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day, month;
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = dayOfMonth + "";
            }
            if (startMonth < 10) {
                month = "0" + startMonth;
            } else {
                month = startMonth + "";
            }
            strStartDate = day + "/" + month + "/" + year;
            try {
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A start after today is refused with a toast and the label keeps its old value; a
            // start after toDate resets the label to the placeholder. With today and toDate both
            // the 10th, the 12th fails the first check and the 8th is shown.
            if (fromDate.before(todayDate) || fromDate.equals(todayDate)) {
                if (fromDate.after(toDate)) {
                    new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                    textViewStartDate.setText("DD/MM/YYYY");
                    strStartDate = "";
                } else {
                    textViewStartDate.setText(day + "/" + month + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date");
            }
            // Reading back from the label keeps strStartDate equal to what is shown: a refused
            // pick leaves the earlier date, and the placeholder gives "".
            String shownStart = textViewStartDate.getText().toString().trim();
            strStartDate = shownStart.equals("DD/MM/YYYY") ? "" : shownStart;
            try {
                fromDate = simpleDateFormat.parse(textViewStartDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds and validates the end date like the start listener: an end after today is refused and
     * the calendar resets to now, an end before a shown start is replaced by that start date, and
     * otherwise the picked date is shown.
     */
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            endMonth = monthOfYear + 1;
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day, month;
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = dayOfMonth + "";
            }
            if (endMonth < 10) {
                month = "0" + endMonth;
            } else {
                month = endMonth + "";
            }
            strEndDate = day + "/" + month + "/" + year;
            try {
                toDate = simpleDateFormat.parse(strEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (toDate.before(todayDate) || toDate.equals(todayDate)) {
                // With the 5th shown as start, picking the 3rd shows the 5th as end with a toast,
                // while picking the 7th shows the 7th.
                if (!textViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    if (toDate.before(fromDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date");
                        textViewEndDate.setText(textViewStartDate.getText().toString().trim());
                    } else {
                        textViewEndDate.setText(day + "/" + month + "/" + year);
                    }
                } else {
                    textViewEndDate.setText(day + "/" + month + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "End date should not be greater than today's date");
                // Resetting the calendar makes the next end picker open on today.
                myCalendarEndDate = Calendar.getInstance();
            }
            // toDate is reparsed from the label so later start-date checks compare against the end
            // actually shown.
            try {
                toDate = simpleDateFormat.parse(textViewEndDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Registers a handler per filter row. Each handler calls setDefault_selection to collapse the
     * panels, highlights its own row with shade_One and opens its panel, so one panel is open at a
     * time. List panels build a fresh adapter on each open from rows that keep their check flags.
     */
    private void onClickItem() {

        rel_assignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault_selection();
                rel_assignment.setBackgroundColor(Color.parseColor(shade_One));
                lin_assignment.setVisibility(View.VISIBLE);
            }
        });

        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening action-by first restores the logged-in user as the disabled value and
                // clears the other search boxes.
                customTextView_Action_By.setText(loginUser);
                customTextView_Action_By.setEnabled(false);
                editText_escalated_By.getText().clear();
                editTextRaisedBy.getText().clear();
                // Clearing a non-empty search box fires its watcher with empty text, which resets
                // that adapter's filter.
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                if (editText_Action_By != null) {
                    editText_Action_By.setHint("Search");
                }

                setDefault_selection();
                // Set before any fetch so setUserList binds the next user list to the action-by
                // view.
                ActionByClick = true;
                rel_action_by.setBackgroundColor(Color.parseColor(shade_One));
                lin_action_by.setVisibility(View.VISIBLE);

                // Only AssignedToMe keeps action-by fixed; every other option clears the action-by
                // value and id and fetches the user list.
                if (ActionById_selection && !AssignmentOption.equals("RaisedByMe") && !AssignmentOption.equals("MyTeam") && !AssignmentOption.equals("EscalatedToMe")) {
                    raised_expandable_View.setVisibility(View.VISIBLE);
                    escalated_expandable_View.setVisibility(View.VISIBLE);
                    action_expandable_View.setVisibility(View.GONE);
                } else {
                    action_expandable_View.setVisibility(View.VISIBLE);
                    customTextView_Action_By.setText("");
                    actionByID = "";
                    new GetAllDMSUser().getAllDMSUserList(getContext(), "", IncidentReportingSearchFilterFragment.this);
                }

            }
        });

        rel_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText_escalated_By.getText().clear();
                editText_Action_By.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                setDefault_selection();
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_One));
                lin_raised_by.setVisibility(View.VISIBLE);
                ActionByClick = false;

                // Only RaisedByMe keeps raised-by fixed. Otherwise the raised-by list is shown and
                // a fresh user list is fetched, which setUserList binds to the raised-by and
                // escalated-to views because ActionByClick is false.
                if (RaisedById_selection && !AssignmentOption.equals("AssignedToMe") && !AssignmentOption.equals("MyTeam") && !AssignmentOption.equals("EscalatedToMe")) {
                    raised_expandable_View.setVisibility(View.GONE);
                    escalated_expandable_View.setVisibility(View.VISIBLE);
                    action_expandable_View.setVisibility(View.VISIBLE);
                } else {
                    raised_expandable_View.setVisibility(View.VISIBLE);
                    new GetAllDMSUser().getAllDMSUserList(getContext(), "", IncidentReportingSearchFilterFragment.this);
                }
            }
        });

        rel_escalated_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText_Action_By.getText().clear();
                editTextRaisedBy.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                setDefault_selection();
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_One));
                lin_escalated_by.setVisibility(View.VISIBLE);
                ActionByClick = false;

                // Only EscalatedToMe keeps escalated-to fixed; otherwise the list is shown and
                // users are fetched for it.
                if (EscalatedToId_selection && !AssignmentOption.equals("AssignedToMe") && !AssignmentOption.equals("RaisedByMe") && !AssignmentOption.equals("MyTeam")) {
                    raised_expandable_View.setVisibility(View.VISIBLE);
                    escalated_expandable_View.setVisibility(View.GONE);
                    action_expandable_View.setVisibility(View.VISIBLE);
                } else {
                    escalated_expandable_View.setVisibility(View.VISIBLE);
                    new GetAllDMSUser().getAllDMSUserList(getContext(), "", IncidentReportingSearchFilterFragment.this);
                }

            }
        });

        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault_selection();
                function_search.getText().clear();
                rel_function.setBackgroundColor(Color.parseColor(shade_One));
                lin_function.setVisibility(View.VISIBLE);
                // The function adapter is rebuilt on each open from listFunctionData; check flags
                // live on the row objects, so earlier ticks survive reopening.
                genericFunctionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listFunctionData, IncidentReportingSearchFilterFragment.this, IncidentReportingSearchFilterFragment.this, "function", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(genericFunctionListAdapter);
            }
        });
        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault_selection();
                rel_vertical.setBackgroundColor(Color.parseColor(shade_One));
                lin_vertical.setVisibility(View.VISIBLE);
                vertical_search.getText().clear();
                // The vertical panel lists listVerticalData1, filled by getAllElements, and
                // rebuilds its adapter each time it opens.
                genericVerticalListAdapter = new SearchVerticalListAdapter(getContext(), listVerticalData1, IncidentReportingSearchFilterFragment.this, IncidentReportingSearchFilterFragment.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericVerticalListAdapter);
            }
        });
        rel_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault_selection();
                level_search.getText().clear();
                rel_level.setBackgroundColor(Color.parseColor(shade_One));
                lin_level.setVisibility(View.VISIBLE);

                // Re-ticks level rows whose key is in level_Id: "[4,9]" becomes "4" and "9". Rows
                // already ticked stay ticked.
                if ((level_Id != null) && (!level_Id.equals(""))) {
                    String[] selectedItems = (level_Id).substring(1, level_Id.length() - 1).split(",");
                    if (level_List.size() > 0) {
                        for (int i = 0; i < level_List.size(); i++) {
                            for (int k = 0; k < selectedItems.length; k++) {
                                Log.d("SELECTED", selectedItems[k]);
                                if (level_List.get(i).getKey().trim().equalsIgnoreCase(selectedItems[k])) {
                                    level_List.get(i).setCheck(true);
                                }
                            }
                        }
                    }
                }
                // The adapter is given this fragment and the key "Level", which matches the Level
                // branch of getFunction.
                genericLevelAdapter_incident = new GenericLevelAdapter_Incident(getActivity(), level_List, IncidentReportingSearchFilterFragment.this::onRecyclerItemClicked, IncidentReportingSearchFilterFragment.this, "Level", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_level.setLayoutManager(mLayoutManager);
                rec_level.setAdapter(genericLevelAdapter_incident);
            }
        });
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault_selection();
                rel_region.setBackgroundColor(Color.parseColor(shade_One));
                lin_region.setVisibility(View.VISIBLE);
                region_search.getText().clear();
                // The region list is rebuilt from the database on every open: cleared, then filled
                // with each region id once, keeping the first occurrence.
                regionDetailArrayList.clear();
                regionList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
                Set uniqueDataSet = new HashSet<>();
                for (RegionDetail item : regionDetailArrayList) {
                    uniqueDataSet.add(item.getRegionID());
                }
                for (RegionDetail item : regionList) {
                    if (uniqueDataSet.contains(item.getRegionID())) {
                    } else {
                        regionDetailArrayList.add(item);
                        uniqueDataSet.add(item.getRegionID());
                    }
                }
                // Each region is unticked, then those in getSelectedRegionId are ticked again;
                // "[2,7]" ticks regions 2 and 7.
                for (int k = 0; k < regionDetailArrayList.size(); k++) {
                    regionDetailArrayList.get(k).setRegionSelected(false);
                }
                // This is the same list object as regionDetailArrayList, not a copy, so ticking
                // through either name changes the same rows.
                final ArrayList<RegionDetail> tempProjectDetailArrayList = regionDetailArrayList;
                Log.d("msg==", "tempProjectDetailArrayList.size()=1=" + tempProjectDetailArrayList.size());
                if ((getSelectedRegionId != null) && (!getSelectedRegionId.equals(""))) {
                    String selectedItems[] = getSelectedRegionId.substring(1, getSelectedRegionId.length() - 1).split(",");
                    if (tempProjectDetailArrayList.size() > 0) {
                        for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                            for (int k = 0; k < selectedItems.length; k++) {

                                Log.d("SELECTED", selectedItems[k]);
                                if (tempProjectDetailArrayList.get(i).getRegionID().trim().equalsIgnoreCase(selectedItems[k])) {
                                    regionDetailArrayList.get(i).setRegionSelected(true);
                                }

                            }
                        }
                    }
                }
                genericRegionListAdapter_Region = new GenericRegionSearch_ActionAdapter(getActivity(), regionDetailArrayList, IncidentReportingSearchFilterFragment.this::onRecyclerItemClicked, IncidentReportingSearchFilterFragment.this, "Region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter_Region);
            }
        });
        // Loads all locations and all projects once while the handlers are set up, so the panels
        // have data before any region or project is chosen.
        conditionLocationCheck();
        projectDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault_selection();
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                lin_project.setVisibility(View.VISIBLE);
                project_search.getText().clear();
                // With regions chosen, projects are loaded for those region ids after trimming
                // each; "[]" or "" loads every project.
                if (getSelectedRegionId != null && !getSelectedRegionId.isEmpty() && !getSelectedRegionId.equals("[]")) {
                    String selectedItems[] = getSelectedRegionId.substring(1, getSelectedRegionId.length() - 1).split(",");
                    for (int i = 0; i < selectedItems.length; i++) {
                        selectedItems[i] = selectedItems[i].trim();
                    }
                    if (selectedItems.length > 0) {
                        boolean containsValue = false;
                        for (String item : selectedItems) {
                            if (item.contains("9999999")) {
                                containsValue = true;
                                break;
                            }
                        }
                        // When the only selected region id is 9999999, every project is loaded
                        // instead of running the region-wise query.
                        if (containsValue == true && selectedItems.length == 1 && selectedItems[0].equals("9999999")) {
                            projectDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                        } else {
                            projectDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_RegionWise(selectedItems);
                        }
                    } else {
                        projectDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                    }
                } else {
                    projectDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                }
                // Projects are deduplicated by trimmed id, keeping the first occurrence, then all
                // unticked and those in getSelectedProjectId ticked again. An id string of "[]"
                // splits into one empty item, which matches no project.
                Set<String> projectIds = new HashSet<>();
                ArrayList<ProjectDetail> filteredList = new ArrayList<>();
                for (ProjectDetail projectDetail : projectDetailArrayList) {
                    if (projectIds.add(projectDetail.getProjectID().trim())) {
                        filteredList.add(projectDetail);
                    }
                }
                projectDetailArrayList = filteredList;
                for (ProjectDetail detail : projectDetailArrayList) {
                    detail.setProjectSelected(false);
                }
                System.out.println("getSelectedProjectId: " + getSelectedProjectId);
                if (getSelectedProjectId != null && !getSelectedProjectId.isEmpty()) {
                    String selectedItems[] = getSelectedProjectId.substring(1, getSelectedProjectId.length() - 1).split(",");
                    for (ProjectDetail detail : projectDetailArrayList) {
                        for (String selectedId : selectedItems) {
                            if (detail.getProjectID().trim().equalsIgnoreCase(selectedId.trim())) {
                                detail.setProjectSelected(true);
                                break;
                            }
                        }
                    }
                }
                genericProjectListAdapter = new GenericProjectSearchAdapter_Incident(getActivity(), projectDetailArrayList, IncidentReportingSearchFilterFragment.this, IncidentReportingSearchFilterFragment.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
            }
        });
        rel_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault_selection();

                // The location panel opens only after getFunction has set projectID; otherwise the
                // user is asked to pick a project first.
                if (projectID.length() > 0) {
                    location_search.setText("");
                    rel_location.setBackgroundColor(Color.parseColor(shade_One));
                    lin_location.setVisibility(View.VISIBLE);
                    final ArrayList<SD_LocationDetails> loactionTempArrayList = selectedProjectSpecificAllLocationList;
                    ArrayList<SD_LocationDetails> filteredList = new ArrayList<>();
                    getRecyclerData = "Location";


                    System.out.println("PROJECTs: " + getSelectedProjectId);

                    // With project ids stored, the panel shows copies of the locations whose
                    // project id equals one of them, so the adapter works on those copies while
                    // the master list's flags are only read here.
                    if (getSelectedProjectId != null && getSelectedProjectId.length() > 0 && !getSelectedProjectId.isEmpty() && !getSelectedProjectId.equals("[]") && !getSelectedProjectId.equals("")) {

                        try {
                            String projectId = getSelectedProjectId.toString();
                            JSONArray array = new JSONArray(projectId);
                            for (int i = 0; i < array.length(); i++) {
                                // Each project id from the array is compared as text to the
                                // location's stored project id.
                                String p_ID = array.get(i).toString();
                                for (int j = 0; j < loactionTempArrayList.size(); j++) {
                                    if (p_ID.equals(loactionTempArrayList.get(j).getProjectID())) {
                                        SD_LocationDetails dto = new SD_LocationDetails();
                                        dto.setProjectID(loactionTempArrayList.get(j).getProjectID());
                                        dto.setLocationName(loactionTempArrayList.get(j).getLocationName());
                                        dto.setLocationID(loactionTempArrayList.get(j).getLocationID());
                                        dto.setLocationSelected(loactionTempArrayList.get(j).isLocationSelected());
                                        filteredList.add(dto);
                                    }
                                }
                            }

                            genericLocationSearchAdapter = new GenericLocationSearchAdapter_Incident(getActivity(), filteredList, IncidentReportingSearchFilterFragment.this, IncidentReportingSearchFilterFragment.this, "Location", true);
                            mLayoutManager = new LinearLayoutManager(getContext());
                            rec_location.setLayoutManager(mLayoutManager);
                            rec_location.setAdapter(genericLocationSearchAdapter);

                        } catch (JSONException e) {
                            // A malformed project id string stops with a RuntimeException wrapping
                            // the JSONException.
                            throw new RuntimeException(e);
                        }

                    } else {
                        // Without stored project ids, each location is unticked and the full list
                        // is shown.
                        for (int k = 0; k < selectedProjectSpecificAllLocationList.size(); k++) {
                            selectedProjectSpecificAllLocationList.get(k).setLocationSelected(false);
                        }
                        genericLocationSearchAdapter = new GenericLocationSearchAdapter_Incident(getActivity(), selectedProjectSpecificAllLocationList, IncidentReportingSearchFilterFragment.this, IncidentReportingSearchFilterFragment.this, "Location", true);
                        mLayoutManager = new LinearLayoutManager(getContext());
                        rec_location.setLayoutManager(mLayoutManager);
                        rec_location.setAdapter(genericLocationSearchAdapter);
                    }


                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select project first");
                }
            }
        });
        rel_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault_selection();
                rel_startDate.setBackgroundColor(Color.parseColor(shade_One));
                lin_start_date.setVisibility(View.VISIBLE);
            }
        });

        rel_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault_selection();
                rel_endDate.setBackgroundColor(Color.parseColor(shade_One));
                lin_end_date.setVisibility(View.VISIBLE);
            }
        });
        rel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault_selection();
                rel_type.setBackgroundColor(Color.parseColor(shade_One));
                lin_type.setVisibility(View.VISIBLE);
                // The type list is reloaded from the database on each open, replacing typeList
                // before the adapter is built.
                typeList = (ArrayList<IncidentReportingTypesModel>) spcl_databaseHandler.getAllIncidentType();
                inspection_search.getText().clear();
                System.out.println("typeList::" + typeList.size());
                genericIncidentTypeListAdapter = new GenericIncidentTypeListAdapter(getActivity(), typeList, IncidentReportingSearchFilterFragment.this, IncidentReportingSearchFilterFragment.this, "type", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_type.setLayoutManager(mLayoutManager);
                rec_type.setAdapter(genericIncidentTypeListAdapter);
                rec_type.setVisibility(View.VISIBLE);

            }
        });
        rel_incident_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault_selection();
                rel_incident_no.setBackgroundColor(Color.parseColor(shade_One));
                lin_incident_no.setVisibility(View.VISIBLE);
            }
        });

        // Clear filter runs ResetAll and then also clears the search boxes, selected ids, JSON
        // arrays, row check flags, labels, calendars and panels, and checks the default assignment
        // and level buttons.
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResetAll();
                action_by_search.getText().clear();
                raised_by_search.getText().clear();
                function_search.getText().clear();
                vertical_search.getText().clear();
                region_search.getText().clear();
                level_search.getText().clear();
                project_search.getText().clear();
                location_search.getText().clear();
                inspection_search.getText().clear();

                customTextView_Action_By.getText().clear();
                customTextViewRaisedBy.getText().clear();


                customTextView_Action_By.setEnabled(true);
                customTextView_Action_By.setText("");
                editText_escalated_By.setEnabled(true);
                editText_escalated_By.setText("");
                customTextViewRaisedBy.setEnabled(true);
                customTextViewRaisedBy.setText("");


                // Emptying the id strings means the next search sends "" for these filters and
                // reopened panels tick nothing.
                getSelectedFunctionId = "";
                getSelectedVerticalId = "";
                getSelectedRegionId = "";
                getSelectedProjectId = "";
                getSelectedLocationId = "";
                getSelectedTypeId = "";
                strStartDate = "";
                strEndDate = "";
                incidentNumber = "";
                level_Id = "";

                functionArray = new JSONArray();
                verticalArray = new JSONArray();
                arrayRegion = new JSONArray();
                levelArray = new JSONArray();
                arrayProject = new JSONArray();
                arrayLocation = new JSONArray();
                arrayType = new JSONArray();

                for (int i = 0; i < listFunctionData.size(); i++) {
                    listFunctionData.get(i).setCheck(false);
                }

                for (int i = 0; i < listVerticalData1.size(); i++) {
                    listVerticalData1.get(i).setVerticalSelected(false);
                }

                for (int i = 0; i < listRegionData.size(); i++) {
                    listRegionData.get(i).setCheck(false);
                }

                for (int i = 0; i < listProjectData.size(); i++) {
                    listProjectData.get(i).setCheck(false);
                }

                for (int i = 0; i < level_List.size(); i++) {
                    level_List.get(i).setCheck(false);
                }

                for (int i = 0; i < selectedProjectSpecificAllLocationList.size(); i++) {
                    selectedProjectSpecificAllLocationList.get(i).setLocationSelected(false);
                }
                location_search.setText("");
                // typeList is replaced with a database read, so the type picker starts from that
                // read.
                typeList = (ArrayList<IncidentReportingTypesModel>) spcl_databaseHandler.getAllIncidentType();
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_incident_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                lin_assignment.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_incident_no.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                textViewFunction.setText("Select");
                textViewRegion.setText("Select");
                textViewProject.setText("Select");
                textViewIncidentType.setText("Select");
                textViewLocation.setText("Select");
                textViewStartDate.setText("DD/MM/YYYY");
                textViewEndDate.setText("DD/MM/YYYY");
                editTextIncidentNumber.setText("");

                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                myCalendarStartDate = Calendar.getInstance();
                myCalendarEndDate = Calendar.getInstance();
                rb_assignedToMe.setChecked(true);
                rb_raisedByMe.setChecked(false);
                rb_EscalatedToMe.setChecked(false);
                rb_My_Team.setChecked(false);
                // Corporate becomes the checked level option and the other two are unchecked.
                radio_Corporate_one.setChecked(true);
                radio_Region_one.setChecked(false);
                radio_Project_one.setChecked(false);
                checkbox_corporate.setChecked(false);
                checkbox_region.setChecked(false);
                checkbox_project.setChecked(false);
            }
        });
    }

    /**
     * Collapses the filter panels and paints the row headers in shade_Four; row handlers call it
     * first and then highlight only their own row.
     */
    private void setDefault_selection() {
        rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
        rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
        rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
        rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
        rel_function.setBackgroundColor(Color.parseColor(shade_Four));
        rel_level.setBackgroundColor(Color.parseColor(shade_Four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
        rel_region.setBackgroundColor(Color.parseColor(shade_Four));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
        rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
        rel_type.setBackgroundColor(Color.parseColor(shade_Four));
        rel_incident_no.setBackgroundColor(Color.parseColor(shade_Four));
        rel_location.setBackgroundColor(Color.parseColor(shade_Four));
        lin_assignment.setVisibility(View.GONE);
        lin_action_by.setVisibility(View.GONE);
        lin_raised_by.setVisibility(View.GONE);
        lin_escalated_by.setVisibility(View.GONE);
        lin_function.setVisibility(View.GONE);
        lin_vertical.setVisibility(View.GONE);
        lin_level.setVisibility(View.GONE);
        lin_region.setVisibility(View.GONE);
        lin_project.setVisibility(View.GONE);
        lin_start_date.setVisibility(View.GONE);
        lin_end_date.setVisibility(View.GONE);
        lin_type.setVisibility(View.GONE);
        lin_incident_no.setVisibility(View.GONE);
        lin_location.setVisibility(View.GONE);
        lin_status.setVisibility(View.GONE);
        lin_status.setVisibility(View.GONE);

    }


    /**
     * Project-task callback: merges verticals from the local database into listVerticalData1 by
     * id, and appends the delivered regions and projects to listRegionData and listProjectData.
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> function_list, ArrayList<Issue_Search_Model_Project> regionList, ArrayList<Issue_Search_Model_Project> projectList, ArrayList<Issue_Search_Model_Project> locationList) {
        List<VerticalDetails> verticalDetailsArrayList = spcl_databaseHandler.getVerticalsBasedOnAssignment();
        // Seeding the set with ids already listed keeps repeated callbacks from adding a vertical
        // twice.
        Set<String> existingVerticalIds = new HashSet<>();
        for (VerticalDetails vertical : listVerticalData1) {
            existingVerticalIds.add(vertical.getVerticalID());
        }
        for (VerticalDetails vertical : verticalDetailsArrayList) {
            if (!existingVerticalIds.contains(vertical.getVerticalID())) {
                listVerticalData1.add(vertical);
                existingVerticalIds.add(vertical.getVerticalID());
            }
        }
        // Regions and projects are appended without a duplicate check.
        listRegionData.addAll(regionList);
        listProjectData.addAll(projectList);

    }

    /**
     * Appends delivered projects to projectDetailArrayList; rel_project replaces that list on each
     * open.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> projectDetails) {
        projectDetailArrayList.addAll(projectDetails);
    }

    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> adminMemberList) {

    }

    /**
     * Adapter callback with the selected ids and a key naming the list. The ids are deduplicated
     * through a HashSet, parsed as ints and stored as JSON array text, so ["12","5","12"] becomes
     * "[5,12]" or "[12,5]" since set order is not kept. Keys match case-insensitively.
     */
    @Override
    public void getFunction(ArrayList<String> name, String function_id) {
        if (function_id.equalsIgnoreCase("function")) {
            Set uniqueDataSet = new HashSet<>(name);
            ArrayList<String> uniqueDATATempList = new ArrayList<String>();
            uniqueDATATempList.clear();
            uniqueDATATempList.addAll(uniqueDataSet);
            functionArray = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueDATATempList.size(); i++) {
                functionArray.put((Integer.parseInt(uniqueDATATempList.get(i))));
            }
            getSelectedFunctionId = functionArray.toString();

        } else if (function_id.equalsIgnoreCase("vertical")) {
            Set uniqueDataSet = new HashSet<>(name);
            ArrayList<String> uniqueDATATempList = new ArrayList<String>();
            uniqueDATATempList.clear();
            uniqueDATATempList.addAll(uniqueDataSet);
            verticalArray = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueDATATempList.size(); i++) {
                verticalArray.put((Integer.parseInt(uniqueDATATempList.get(i))));
            }
            getSelectedVerticalId = verticalArray.toString();

        }else if (function_id.equalsIgnoreCase("Region")) {
            Set uniqueDataSet = new HashSet<>(name);
            ArrayList<String> uniqueDATATempList = new ArrayList<String>();
            uniqueDATATempList.clear();
            uniqueDATATempList.addAll(uniqueDataSet);
            arrayRegion = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueDATATempList.size(); i++) {
                arrayRegion.put((Integer.parseInt(uniqueDATATempList.get(i))));
            }
            getSelectedRegionId = arrayRegion.toString();

        }else if (function_id.equalsIgnoreCase("project")) {
            Set uniqueDataSet = new HashSet<>(name);
            ArrayList<String> uniqueDATATempList = new ArrayList<String>();
            uniqueDATATempList.clear();
            uniqueDATATempList.addAll(uniqueDataSet);
            arrayProject = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueDATATempList.size(); i++) {
                arrayProject.put((Integer.parseInt(uniqueDATATempList.get(i))));
            }
            getSelectedProjectId = arrayProject.toString();
            // For projects, the loaded rows are ticked to match, and projectID is left as the last
            // matching id, or "" if none matched, which gates the location panel.
            projectID = "";
            for (int i = 0; i < projectDetailArrayList.size(); i++) {
                projectDetailArrayList.get(i).setProjectSelected(false);
                for (int k = 0; k < uniqueDATATempList.size(); k++) {
                    if (projectDetailArrayList.get(i).getProjectID().equals(uniqueDATATempList.get(k))) {
                        projectDetailArrayList.get(i).setProjectSelected(true);
                        projectID = uniqueDATATempList.get(k);
                    }
                }
            }

        }else if (function_id.equalsIgnoreCase("Location")) {
            Set uniqueDataSet = new HashSet<>(name);
            ArrayList<String> uniqueDATATempList = new ArrayList<String>();
            uniqueDATATempList.clear();
            uniqueDATATempList.addAll(uniqueDataSet);
            arrayLocation = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueDATATempList.size(); i++) {
                arrayLocation.put((Integer.parseInt(uniqueDATATempList.get(i))));
            }
            getSelectedLocationId = arrayLocation.toString();

        }else if (function_id.equalsIgnoreCase("type")) {
            Set uniqueDataSet = new HashSet<>(name);
            ArrayList<String> uniqueDATATempList = new ArrayList<String>();
            uniqueDATATempList.clear();
            uniqueDATATempList.addAll(uniqueDataSet);
            arrayType = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueDATATempList.size(); i++) {
                arrayType.put((Integer.parseInt(uniqueDATATempList.get(i))));
            }
            getSelectedTypeId = arrayType.toString();

        }

        // Level is checked in its own if after the chain; the keys differ, so at most one branch
        // runs per call.
        if (function_id.equalsIgnoreCase("Level")) {
            Set uniqueDataSet = new HashSet<>(name);
            ArrayList<String> uniqueDATATempList = new ArrayList<String>();
            uniqueDATATempList.clear();
            uniqueDATATempList.addAll(uniqueDataSet);
            levelArray = new JSONArray(new ArrayList());
            for (int i = 0; i < uniqueDATATempList.size(); i++) {
                levelArray.put((Integer.parseInt(uniqueDATATempList.get(i))));
            }
            level_Id = levelArray.toString();
        }
    }

    @Override
    public void getStatus(ArrayList<String> status_Id) {
    }

    /**
     * Replaces the location list with every location from the database.
     */
    private void conditionLocationCheck() {
        selectedProjectSpecificAllLocationList.clear();
        selectedProjectSpecificAllLocationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
        int total = selectedProjectSpecificAllLocationList.size();
    }

    /**
     * Filters the function adapter as the user types; that adapter exists only after the function
     * panel has been opened.
     */
    public void addFunctionTextListener() {
        function_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericFunctionListAdapter.getFilter().filter(s.toString());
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
     * Filters the vertical adapter built when the vertical panel was last opened.
     */
    public void addVerticalTextListener() {
        vertical_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericVerticalListAdapter.getFilter().filter(s.toString());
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
     * Besides the region box, this wires the level, project, location, type and user search boxes
     * and the user-list child clicks, each filtering the adapter its panel built.
     */
    public void addRegionTextListener() {

        region_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericRegionListAdapter_Region.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        level_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericLevelAdapter_incident.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        project_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericProjectListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        location_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Location filtering is wrapped so an exception is only logged.
                try {
                    genericLocationSearchAdapter.getFilter().filter(s.toString());
                } catch (Exception e) {
                    Log.d("Location Exception", e.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inspection_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericIncidentTypeListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The three user search boxes filter in afterTextChanged. They share one
        // ExpandableActionByList, so filtering from one box also filters every list bound to that
        // adapter.
        editText_Action_By.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());

            }
        });
        editTextRaisedBy.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());


            }
        });
        editText_escalated_By.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (expandableListAdapter != null)
                    expandableListAdapter.getFilter().filter(s.toString());


            }
        });

        // A child click finds its user as the childPosition entry of the addressMap list keyed by
        // mapForChildDataHeader at groupPosition. It sets the raised-by name and id, then clears
        // and unfocuses the search box; returning false leaves default click handling in place.
        raised_expandable_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                customTextViewRaisedBy.setVisibility(View.VISIBLE);
                customTextViewRaisedBy.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                editTextRaisedBy.clearFocus();
                editTextRaisedBy.getText().clear();
                if (editTextRaisedBy != null) {
                    editTextRaisedBy.setHint("Search");
                }
                return false;
            }
        });
        // Same lookup for the action-by list, writing actionByID.
        action_expandable_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                customTextView_Action_By.setVisibility(View.VISIBLE);
                customTextView_Action_By.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                editText_Action_By.clearFocus();
                editText_Action_By.getText().clear();
                if (editText_Action_By != null) {
                    editText_Action_By.setHint("Search");
                }
                return false;
            }
        });
        // Same lookup for the escalated-to list, writing escalatedToUserId.
        escalated_expandable_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                customTextViewEscalatedToUser.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                escalatedToUserId = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                editText_escalated_By.clearFocus();
                editText_escalated_By.getText().clear();
                if (editText_escalated_By != null) {
                    editText_escalated_By.setHint("Search");
                }
                return false;
            }
        });
    }

    @Override
    public void onRecyclerItemClicked(int currentPosition, String projectName, String location) {

    }

    /**
     * Resets labels, dates, the incident number and status, rechecks AssignedToMe and restores the
     * default user ids. Selected id strings are not touched here; the clear-filter handler empties
     * them after calling this.
     */
    private void ResetAll() {
        textViewRegion.setText("Select");
        textViewProject.setText("Select");
        textViewIncidentType.setText("");
        textViewLocation.setText("Select");
        statusArrayList = new ArrayList<>();
        textViewStartDate.setText("DD/MM/YYYY");
        textViewEndDate.setText("DD/MM/YYYY");
        editTextIncidentNumber.setText("");


        // An empty list prints as "[]", so the status id becomes "[]".
        getSelectedStatusId = statusArrayList.toString();
        rb_assignedToMe.setChecked(true);
        rb_raisedByMe.setChecked(false);
        rb_EscalatedToMe.setChecked(false);
        rb_My_Team.setChecked(false);

        customTextView_Action_By.setTextColor(getResources().getColor(R.color.gray));
        customTextViewRaisedBy.setText("");
        customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.gray));
        customTextViewEscalatedToUser.setText("");
        customTextViewEscalatedToUser.setTextColor(getResources().getColor(R.color.gray));
        escalatedToUserId = "";
        raisedByID = "";
        // Restores the AssignedToMe user ids directly, since the radio listener does not fire when
        // the button is already checked.
        actionByID = Constants.USER_ID;
    }

    /**
     * Parses the level response: when WasSuccessful is true, Data.LevelValueList entries are
     * appended to level_List; otherwise the message goes to the token check. The incident filter
     * click flag is reset in both cases, but not when parsing throws first.
     */
    @Override
    public void getResponce(boolean msg, String responce) {


        JSONObject obj = null;
        try {
            obj = new JSONObject(responce);
            // Message is read before the success flag so a failed response can pass it to the
            // token check.
            String message = obj.getString("Message");
            boolean wassuccessful = false;
            wassuccessful = obj.getBoolean("WasSuccessful");
            if (wassuccessful) {
                JSONArray array = obj.getJSONObject("Data").getJSONArray("LevelValueList");
                level_List.addAll(Parsingdata(array));
                for (Issue_Search_Model_Project s : level_List) {
                    System.out.println("Level :->" + s.getValue());
                }

            } else {
                spcl_universalFunctions.checkForTokenInvalid(message);
            }
            Constants.IS_CLICK_INCIDENT_FILTER = false;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Turns each entry's Key and Value into an unticked row; a malformed entry ends the loop,
     * keeping the rows parsed before it.
     */
    private ArrayList<Issue_Search_Model_Project> Parsingdata(JSONArray array) {
        ArrayList<Issue_Search_Model_Project> items = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                Issue_Search_Model_Project searchModelProject = new Issue_Search_Model_Project();
                JSONObject obj = array.getJSONObject(i);
                searchModelProject.setKey(obj.getString("Key"));
                searchModelProject.setValue(obj.getString("Value"));
                searchModelProject.setCheck(false);
                items.add(searchModelProject);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return items;
    }

    /**
     * Applies the theme colour to the toolbar, titles, icons, radio buttons and search button, and
     * bgColor to the row headers. Both are parsed with Color.parseColor, which throws
     * IllegalArgumentException on text it cannot read.
     */
    public void applyTheme(String colorCode, String bgColor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorCode);

        rel_assignment.setBackgroundColor(Color.parseColor(bgColor));
        rel_action_by.setBackgroundColor(Color.parseColor(bgColor));
        rel_raised_by.setBackgroundColor(Color.parseColor(bgColor));
        rel_escalated_to.setBackgroundColor(Color.parseColor(bgColor));
        rel_function.setBackgroundColor(Color.parseColor(bgColor));
        rel_level.setBackgroundColor(Color.parseColor(bgColor));
        rel_vertical.setBackgroundColor(Color.parseColor(bgColor));
        rel_region.setBackgroundColor(Color.parseColor(bgColor));
        rel_project.setBackgroundColor(Color.parseColor(bgColor));
        rel_startDate.setBackgroundColor(Color.parseColor(bgColor));
        rel_endDate.setBackgroundColor(Color.parseColor(bgColor));
        rel_type.setBackgroundColor(Color.parseColor(bgColor));
        rel_incident_no.setBackgroundColor(Color.parseColor(bgColor));
        rel_location.setBackgroundColor(Color.parseColor(bgColor));


        // The clear icon is a vector drawable wrapped so its tint can be set to the theme colour.
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable img_download_dms_one = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(img_download_dms_one, Color.parseColor(colorCode));
        img_clear.setImageDrawable(img_download_dms_one);

        textview_title.setTextColor(Color.parseColor(colorCode));
        txt_clear_filter.setTextColor(Color.parseColor(colorCode));
        textview_title_assignment.setTextColor(Color.parseColor(colorCode));


        textview_title_function.setTextColor(Color.parseColor(colorCode));
        textview_title_level.setTextColor(Color.parseColor(colorCode));
        textview_title_vertical.setTextColor(Color.parseColor(colorCode));


        textview_title_esc_to_user.setTextColor(Color.parseColor(colorCode));
        textview_title_action_by.setTextColor(Color.parseColor(colorCode));
        textview_title_raised_by.setTextColor(Color.parseColor(colorCode));


        textview_title_region.setTextColor(Color.parseColor(colorCode));
        textview_title_project.setTextColor(Color.parseColor(colorCode));
        textview_title_location.setTextColor(Color.parseColor(colorCode));

        textview_title_work_permit.setTextColor(Color.parseColor(colorCode));
        textview_title_start_date.setTextColor(Color.parseColor(colorCode));
        textview_title_end_date.setTextColor(Color.parseColor(colorCode));


        textview_title_insc_no.setTextColor(Color.parseColor(colorCode));

        Drawable drawableSearch = DrawableCompat.wrap(getResources().getDrawable(R.drawable.icon_search_black));
        DrawableCompat.setTint(drawableSearch, Color.parseColor(colorCode));
        DrawableCompat.setTintMode(drawableSearch, PorterDuff.Mode.SRC_OVER);
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        location_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        inspection_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        action_by_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        raised_by_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        editText_escalated_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        level_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        }

        buttonSearch.setBackgroundColor(Color.parseColor(colorCode));

        rb_assignedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        rb_raisedByMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        rb_EscalatedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        rb_My_Team.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));

        radio_Corporate_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        radio_Region_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        radio_Project_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));

    }

    /**
     * User-list callback; hands the users to setUserList, which rebuilds the grouped lists and the
     * shared adapter.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> dmsUserData, ArrayList<String> typeList) {
        setUserList(dmsUserData, typeList);
    }

    /**
     * Groups users first by sort sequence into Active (10), Inactive (20) and Deleted (30), then
     * by category. It builds addressMap keys such as "NMR@Active" in display order and creates the
     * shared ExpandableActionByList; users with any other sort sequence are left out.
     */
    public void setUserList(final ArrayList<DMS_User_Data> dmsUserData, ArrayList<String> typeList) {
        listDataHeader.clear();
        listDataChild.clear();
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");
        ArrayList<DMS_User_Data> activeList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveList = new ArrayList<>();
        ArrayList<DMS_User_Data> deleteList = new ArrayList<>();
        for (int i = 0; i < dmsUserData.size(); i++) {
            DMS_User_Data dms = dmsUserData.get(i);
            switch (dms.getSortSequence()) {
                case 10:

                    activeList.add(dms);
                    break;
                case 20:

                    inactiveList.add(dms);

                    break;
                case 30:
                    deleteList.add(dms);
                    break;
            }
        }

        listDataChild.put("Active", activeList);
        listDataChild.put("Inactive", inactiveList);
        listDataChild.put("Deleted", deleteList);

        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);
        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);

        //Multilevel expandalelist code for sub child user
        List<String> user_category = new ArrayList<>();
        List<String> user_cat = new ArrayList<>();
        // Active categories are collected and then deduplicated through a HashSet.
        for (DMS_User_Data data : activeList) {
            user_category.add(data.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + user_category);

        Set<String> user_SetList = new HashSet<String>();
        user_SetList.addAll(user_category);
        user_category.clear();
        user_category.addAll(user_SetList);
        ArrayList<String> user_Type = new ArrayList<>();

        for (String cat : user_category) {
            {
                user_Type.add(cat);
                user_cat.add("Active" + "@" + cat);
            }
        }
        // The second sort overrides the first, leaving active categories in reverse alphabetical
        // order: "A", "C", "B" become "C", "B", "A".
        Collections.sort(user_Type);
        Collections.sort(user_Type, Collections.reverseOrder());

        List<String> inactiveUserCategory = new ArrayList<>();
        for (DMS_User_Data data : inactiveList) {
            inactiveUserCategory.add(data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + inactiveUserCategory);

        Set<String> inActiveUserSetList = new HashSet<String>();
        inActiveUserSetList.addAll(inactiveUserCategory);
        inactiveUserCategory.clear();
        inactiveUserCategory.addAll(inActiveUserSetList);
        ArrayList<String> createListinactiveUserType = new ArrayList<>();
        // Inactive and deleted categories keep HashSet order rather than a sorted one.
        for (String inactive_cat : inactiveUserCategory) {
            createListinactiveUserType.add(inactive_cat);
            user_cat.add("Inactive" + "@" + inactive_cat);
        }

        List<String> deleteUserCategory = new ArrayList<>();
        for (DMS_User_Data data : deleteList) {
            deleteUserCategory.add(data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + inactiveUserCategory);

        Set<String> delete_SetList = new HashSet<String>();
        delete_SetList.addAll(deleteUserCategory);
        deleteUserCategory.clear();
        deleteUserCategory.addAll(delete_SetList);
        ArrayList<String> createListDeleteUserType = new ArrayList<>();
        for (String delete_cat : deleteUserCategory) {
            createListDeleteUserType.add(delete_cat);
            user_cat.add("Deleted" + "@" + delete_cat);
        }

        LinkedHashMap<String, List<String>> mainMap = new LinkedHashMap<>();
        mainMap.put("Active", user_Type);
        mainMap.put("Inactive", createListinactiveUserType);
        mainMap.put("Deleted", createListDeleteUserType);
        ArrayList<String> type = new ArrayList<>();
        for (DMS_User_Data data : dmsUserData) {
            type.add(data.getCategory());
        }

        Set<String> user_type = new HashSet<String>();
        user_type.addAll(type);
        type.clear();
        type.addAll(user_type);
        ArrayList<String> createUserType = new ArrayList<>();
        for (String k : type) {
            createUserType.add(k);
        }

        ArrayList<DMS_User_Data> activeNmrList = new ArrayList<>();
        ArrayList<DMS_User_Data> activeSpcplList = new ArrayList<>();
        ArrayList<DMS_User_Data> activeProjectList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveNmrList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveSpcplList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveProjectList = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedNmrList = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedSpcplList = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedProjectList = new ArrayList<>();

        // Split every status group by user category
        for (DMS_User_Data data : activeList) {
            switch (data.getCategory()) {
                case "Project Based":
                    activeProjectList.add(data);
                    break;
                case "SPCPL User":
                    activeSpcplList.add(data);
                    break;
                case "NMR":
                    activeNmrList.add(data);
                    break;
                // Users in any other category are dropped here, so they appear under no category
                // group.
                default:
                    break;
            }
        }
        for (DMS_User_Data data : inactiveList) {
            switch (data.getCategory()) {
                case "Project Based":
                    inactiveProjectList.add(data);
                    break;
                case "SPCPL User":
                    inactiveSpcplList.add(data);
                    break;
                case "NMR":
                    inactiveNmrList.add(data);
                    break;
                default:
                    break;
            }
        }
        for (DMS_User_Data data : deleteList) {
            switch (data.getCategory()) {
                case "Project Based":
                    deletedProjectList.add(data);
                    break;
                case "SPCPL User":
                    deletedSpcplList.add(data);
                    break;
                case "NMR":
                    deletedNmrList.add(data);
                    break;
                default:
                    break;
            }
        }

        // Walks statuses in header order and, inside each, categories in list order, adding one
        // key and group per known category. Because mapForChildDataHeader grows in the same order,
        // its index is what the child click listeners use as the group position.
        addressMap.clear();
        mapForChildDataHeader.clear();
        for (int i = 0; i < listDataHeader.size(); i++) {
            if (listDataHeader.get(i).equals("Active")) {
                for (int j = 0; j < user_Type.size(); j++) {
                    if (user_Type.get(j).equals("SPCPL User")) {
                        addressMap.put(user_Type.get(j) + "@" + listDataHeader.get(i), activeSpcplList);
                        mapForChildDataHeader.add(user_Type.get(j) + "@" + listDataHeader.get(i));
                    } else if (user_Type.get(j).equals("Project Based")) {
                        addressMap.put(user_Type.get(j) + "@" + listDataHeader.get(i), activeProjectList);
                        mapForChildDataHeader.add(user_Type.get(j) + "@" + listDataHeader.get(i));
                    } else if (user_Type.get(j).equals("NMR")) {
                        addressMap.put(user_Type.get(j) + "@" + listDataHeader.get(i), activeNmrList);
                        mapForChildDataHeader.add(user_Type.get(j) + "@" + listDataHeader.get(i));
                    }

                }
            } else if (listDataHeader.get(i).equals("Inactive")) {
                for (int j = 0; j < createListinactiveUserType.size(); j++) {
                    if (createListinactiveUserType.get(j).equals("SPCPL User")) {
                        addressMap.put(createListinactiveUserType.get(j) + "@" + listDataHeader.get(i), inactiveSpcplList);
                        mapForChildDataHeader.add(createListinactiveUserType.get(j) + "@" + listDataHeader.get(i));
                    } else if (createListinactiveUserType.get(j).equals("Project Based")) {
                        addressMap.put(createListinactiveUserType.get(j) + "@" + listDataHeader.get(i), inactiveProjectList);
                        mapForChildDataHeader.add(createListinactiveUserType.get(j) + "@" + listDataHeader.get(i));
                    } else if (createListinactiveUserType.get(j).equals("NMR")) {
                        addressMap.put(createListinactiveUserType.get(j) + "@" + listDataHeader.get(i), inactiveNmrList);
                        mapForChildDataHeader.add(createListinactiveUserType.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Deleted")) {
                for (int j = 0; j < createListDeleteUserType.size(); j++) {
                    if (createListDeleteUserType.get(j).equals("SPCPL User")) {
                        addressMap.put(createListDeleteUserType.get(j) + "@" + listDataHeader.get(i), deletedSpcplList);
                        mapForChildDataHeader.add(createListDeleteUserType.get(j) + "@" + listDataHeader.get(i));
                    } else if (createListDeleteUserType.get(j).equals("Project Based")) {
                        addressMap.put(createListDeleteUserType.get(j) + "@" + listDataHeader.get(i), deletedProjectList);
                        mapForChildDataHeader.add(createListDeleteUserType.get(j) + "@" + listDataHeader.get(i));
                    } else if (createListDeleteUserType.get(j).equals("NMR")) {
                        addressMap.put(createListDeleteUserType.get(j) + "@" + listDataHeader.get(i), deletedNmrList);
                        mapForChildDataHeader.add(createListDeleteUserType.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            }
        }
        Log.e("TAG", "onGetAllDMS_user: " + mapForChildDataHeader.size());
        Log.e("TAG", "onGetAllDMS_user: " + addressMap.size());

        // With ActionByClick false the one adapter is bound to both the raised-by and escalated-to
        // lists; otherwise only the action-by list gets it.
        expandableListAdapter = new ExpandableActionByList(requireContext(), listDataHeader, listDataChild, mainMap, addressMap, user_cat, user_Type, createListinactiveUserType, createListDeleteUserType, mapForChildDataHeader);
        if (!ActionByClick) {
            raised_expandable_View.setAdapter(expandableListAdapter);
            escalated_expandable_View.setAdapter(expandableListAdapter);
        } else {
            action_expandable_View.setAdapter(expandableListAdapter);
        }
    }

    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> actionByUserList) {

    }
}

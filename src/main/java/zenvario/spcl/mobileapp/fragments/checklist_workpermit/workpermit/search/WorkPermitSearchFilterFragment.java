/*
 * Presents a dialog of work-permit search filters built as a column of tab rows (the rel_* views):
 * tapping a row paints it with shade_One, resets every other row to shade_Four and shows only its
 * matching lin_* panel. Regions, projects, statuses, work-permit types, functions, verticals and
 * locations are read from the local database. Project details and the user list for the created-by
 * and action-by pickers arrive through callback interfaces that this class implements. Choices
 * come back through getFunction, onRecyclerItemClicked, onActivityResult and the expandable-list
 * child clicks, and are kept in fields as JSON id arrays, id strings and label texts. onCreateView
 * fixes the setup order: data and views first, then listeners, then the theme shades that the tab
 * handlers read when tapped.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericChecklistAdapter;
import zenvario.spcl.mobileapp.adapter.GenericLocationSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericWorkPermitTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.Generic_Observation_StatusListAdapter;
import zenvario.spcl.mobileapp.adapter.SD_Checklist_Type_Adapter;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.search.checklist.CheckListFunctionSearchAdapter;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.search.checklist.CheckListVerticalSearchAdapter;
import zenvario.spcl.mobileapp.async.action.GetProjectDeatilsTask;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getCheckListNameListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getResionListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getCheckListNameDeatilsTask;
import zenvario.spcl.mobileapp.dbasync.task.getProjectDeatilsListTask;
import zenvario.spcl.mobileapp.fragments.Search_Project_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Region_List_Fragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.request.SessionDataResponse;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.search.CheckList_WorkPermit_SearchFragment;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;
import zenvario.spcl.mobileapp.model.SD_Checklist_Type_Model;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Search_Criteria_Model;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;
import zenvario.spcl.mobileapp.model.SampleSearchDetail;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.model.quality.internal_observation.ObservationStatusModel;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as its own click, spinner, adapter and data callback, so the adapters, tasks and picker
 * dialogs created here receive this instance (WorkPermitSearchFilterFragment.this inside anonymous
 * classes) as their target.
 */
public class WorkPermitSearchFilterFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, getCheckListNameListInterface, OnRecylerViewClickable, getResionListInterface, get_click_data, getProjectListInterface, GetAllDMS_UserList, inSearchIssueDeatilsElements {
    private View view;
    private RelativeLayout buttonSearch;
    private Toolbar toolbar;
    CustomTextView txt_clear_filter;
    private RelativeLayout rlTop;
    private CustomTextView textViewTitle, customTextViewStartDate, customTextViewReset, customTextViewEndDate, textViewRegion,
            textViewProject;
    ImageView customTextViewCancel, img_clear, ll_Cancel;
    CustomTextView textview_title_region, textview_title_project, textview_title_type,
            textview_title_checklist, textview_title_start_date, textview_title_end_date, textview_title_checklist_number,
            textview_title_level, textview_title_function, textview_title_search, textview_title_vertical,
            tvCreatedByTitle, tvReviewedByTitle, tvReviewedTitle;
    private FragmentManager fragmentManager;
    /**
     * Static, so one array is shared by every instance of this fragment; fetchEntireData resizes
     * it and refills it with the current region ids each time it runs.
     */
    static String[] regionIds;

    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Calendar myCalendarStartDate, myCalendarEndDate;
    /**
     * One-based month numbers from the last start and end picks, used to build the dd/MM/yyyy
     * text.
     */
    private int startMonth, endMonth;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SharedPreferences sharedPreferences;

    /**
     * Created in manageDateEvents with the pattern dd/MM/yyyy; both date listeners parse with it,
     * so manageDateEvents has to run before any date can be picked.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * fromDate and toDate hold the chosen range and todayDate the current day, all at midnight
     * because each is parsed from dd/MM/yyyy text, so comparisons work on whole days.
     */
    private Date fromDate, toDate, todayDate;
    private SD_Work_Permit_Search_Criteria_Model sd_work_permit_search_criteria_model;
    private Spinner spinnerChecklistType;

    private SD_Checklist_Type_Adapter sd_checklist_type_adapter;

    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<>();
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();

    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
    /**
     * Project list shown in the project tab; reassigned in initializeComponents and
     * fetchEntireData, while getProList appends callback results onto whichever list this field
     * refers to at that moment.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();


    private ArrayList<SampleSearchDetail> projectList = new ArrayList<>();
    /**
     * strStartDate and strEndDate hold the last picked day as dd/MM/yyyy text and strTodayDate
     * holds today's date in the same pattern.
     */
    private String oldDate = "", strStartDate = "", strEndDate = "", strTodayDate = "";
    private ArrayList<SD_Checklist_Name_Model> sd_checklist_name_modelArrayList = new ArrayList<>();
    public GenericProjectSearchAdapter genericProjectListAdapter;
    /**
     * Selected ids kept as JSON arrays; their toString output, such as [3,7], is what the
     * getSelected... string fields hold.
     */
    private JSONArray locationArray, projectArray, regionArray;
    ArrayList<String> regionsStringArrayList = new ArrayList<>();
    ArrayList<String> regionsNamesStringArrayList = new ArrayList<>();

    private ArrayList<ObservationStatusModel> statusArrayList = new ArrayList<>();
    private ArrayList<SD_Work_Permit_Type_Model> observationTypeModelArrayList = new ArrayList<>();
    private GenericWorkPermitTypeListAdapter genericWorkPermitTypeListAdapter;
    private Generic_Observation_StatusListAdapter genericObservationStatusListAdapter;
    private GenericLocationSearchAdapter genericLocationSearchAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private String colorTheme, shade_Four, shade_One, shade_Two, shade_Three, shade_Five, shade_Six;

    private GenericRegionSearchAdapter genericRegionListAdapter;
    private GenericChecklistAdapter genericChecklistAdapter;
    /**
     * Elapsed-realtime timestamp of the last accepted tap on the project or region label; both
     * labels share it for the one-second double-tap guard in onClick.
     */
    private long mLastClickTime = 0;
    boolean ActionByClick = false;


    RelativeLayout rel_startDate, rel_type, rel_region, rel_project, rel_workpermit_name, rel_created_by, rel_reviewed_by,
            rel_assignment, rel_level, rel_function, rel_vertical, rel_location, rel_status, rel_workpermit_number;

    LinearLayout lin_level, lin_function, lin_vertical, lin_created_by, lin_reviewed_by, lin_start_date, lin_end_date, lin_type,
            lin_workpermit_name, lin_region, lin_project, lin_assignment, lin_location, lin_status, lin_workpermit_Number;

    RecyclerView rec_function, rec_location, rec_vertical, rec_status, rec_workpermit, rec_region, rec_project;

    RadioButton radio_Corporate_one, radio_Project_one, radio_Region_one, rb_assignedByMe, rb_assignedToMe, rb_My_Team;

    private CheckListFunctionSearchAdapter checkListFunctionSearchAdapter;
    private CheckListVerticalSearchAdapter checkListVerticalSearchAdapter;

    ExpandableListView created_expandede_View, reviewed_expandede_View;
    TextView textview_title_location;

    CustomEditText location_search, status_search, etCreatedBySearch, etReviwedBySearch, etCheckListNumber, tvCreatedBYSetName,
            tvActionBySetName, textViewChecklist, checklist_search, region_search, project_search, inspection_search,
            function_search, vertical_search;
    /**
     * AssignmentOption holds RaisedByMe, AssignedToMe or MyTeam, set by the assignment radio
     * listeners and read by the created-by and action-by tab handlers to hide or show their user
     * lists.
     */
    String AssignmentOption, reviewedByUserID, createdByUserID, checkListTypeId, captureEndDate,
            workpermitID, checklistNumber;

    /**
     * setUserList assigns this twice; afterwards it refers to the adapter attached to
     * reviewed_expandede_View, which is the one etReviwedBySearch filters.
     */
    private ExpandableActionByList expandableListAdapter;
    private List<String> listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<String, List<DMS_User_Data>>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<String, List<DMS_User_Data>>();


    /**
     * Maps keys of the form category@status, for example NMR@Active, to the users of that category
     * and status; rebuilt by setUserList and read by the child click listeners.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<String, List<DMS_User_Data>>();
    /**
     * Keys of addressMap in the order setUserList adds them; the child click listeners use
     * groupPosition as an index into this list to find the key.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();


    /**
     * Upper bound in characters for the permit number field, applied as an InputFilter.
     */
    private static final int MAX_CHARACTER_LIMIT = 200;
    private List<LevelDetails> levelDetailsArrayList = new ArrayList<>();
    private ArrayList<VerticalDetails> verticalDetailsArrayList = new ArrayList<>();
    private List<FunctionDetails> functionsDetailsArrayList = new ArrayList<>();
    /**
     * Function and vertical selections as JSON id arrays, rebuilt by getFunction and replaced with
     * empty arrays by clearChecklistSearchFilterData.
     */
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    /**
     * Wrappers holding an id as key, a name as value and a check flag; the function and vertical
     * lists are built in setupCommonLookUpData, and clearChecklistSearchFilterData unticks all
     * four lists.
     */
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<Issue_Search_Model_Project> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    /**
     * Selections as strings: the region, project and function fields hold JSONArray text such as
     * [4]; clearChecklistSearchFilterData sets all of them to empty strings.
     */
    private String getSelectedFunctionID, getSelectedVertical, getSelectedProjectId, getSelectedRegionId,
            getSelectedLocation;

    /**
     * Locations shown in the location tab, loaded by conditionLocationCheck; their selected flags
     * are reset by clearChecklistSearchFilterData.
     */
    private ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();
    /**
     * While true, the created-by and action-by tab handlers request the user list on every tap.
     */
    private boolean raisedByCall = true;


    //To Show Login Details
    String loginUser = Constants.TITLE_NAME + " "
            + Constants.USER_FIRST_NAME + " "
            + Constants.USER_LAST_NAME + " ("
            + Constants.EMPLOYEE_ID + ")";

    /**
     * Builds the dialog in a fixed order: components and the database handler before
     * fetchEntireData reads from it, and views before any listener is attached. setClickListeners
     * runs after initializeClickListeners, so its row listeners replace this as the click target
     * of the rel_* rows. initializeAppTheme comes last and assigns the shade strings, which the
     * tab handlers only read later, when a row is tapped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_work_permit_search_fragment, container, false);
        initializeComponents();
        fetchEntireData();
        initializeViews(view);
        initializeClickListeners();

        setupCommonLookUpData();

        setClickListeners();

        initializeTextChangeListeners();

        initializeClickListenersForList();

        initializeOtherComponents();

        initializeAppTheme();

        return view;
    }

    /**
     * Creates the helpers and loads the cached lists. The search criteria model is created here,
     * which decides the branch manageDateEvents takes later. onGetProjectDeatils needs only a
     * context, so it can start before the database handler is assigned.
     */
    private void initializeComponents() {
        sd_work_permit_search_criteria_model = new SD_Work_Permit_Search_Criteria_Model();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        onGetProjectDeatils();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = getActivity().getSupportFragmentManager();
        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();
        sharedPreferences = getActivity()
                .getSharedPreferences(
                        Constants.SHARED_PREFERENCES_NAME,
                        Context.MODE_PRIVATE);
        regionArray = new JSONArray();
        projectArray = new JSONArray();
        locationArray = new JSONArray();
        // Checklist types for the Quality department fill the type spinner; the result is cast to
        // ArrayList, so the handler must return an ArrayList or a ClassCastException follows.
        sd_checklist_type_modelArrayList = (ArrayList<SD_Checklist_Type_Model>) spcl_databaseHandler.getAllChecklistType("Quality");

        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        Log.v("regionDetailArrayList", regionDetailArrayList.toString());
        Log.v("projectList", projectListss.toString());
        // Work-permit types listed in the permit-name tab; onRecyclerItemClicked indexes into this
        // same list.
        observationTypeModelArrayList = (ArrayList<SD_Work_Permit_Type_Model>) spcl_databaseHandler.getAllWorkPermitTypes();

    }

    /**
     * Looks up every view from the inflated layout and sets up the type spinner; all later setup
     * methods dereference these fields, so this has to run before any listener or theme step.
     */
    private void initializeViews(View view) {
        rec_location = view.findViewById(R.id.rec_location);
        rec_function = view.findViewById(R.id.rec_function);
        rec_vertical = view.findViewById(R.id.rec_vertical);
        rec_status = view.findViewById(R.id.rec_status);
        textview_title_location = view.findViewById(R.id.textview_title_location);
        location_search = view.findViewById(R.id.location_search);
        status_search = view.findViewById(R.id.status_search);
        etCreatedBySearch = view.findViewById(R.id.etCreatedBySearch);
        etReviwedBySearch = view.findViewById(R.id.etReviwedBySearch);
        etCheckListNumber = view.findViewById(R.id.etCheckListNumber);
        tvCreatedBYSetName = view.findViewById(R.id.tvCreatedBYSetName);
        tvActionBySetName = view.findViewById(R.id.tvActionBySetName);
        lin_status = view.findViewById(R.id.lin_status);
        lin_location = view.findViewById(R.id.lin_location);
        lin_reviewed_by = view.findViewById(R.id.lin_reviewed_by);
        lin_workpermit_Number = view.findViewById(R.id.lin_workpermit_Number);
        lin_function = view.findViewById(R.id.lin_function);
        lin_vertical = view.findViewById(R.id.lin_vertical);
        lin_level = view.findViewById(R.id.lin_level);
        rlTop = view.findViewById(R.id.rlTop);
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        textViewChecklist = (CustomEditText) view.findViewById(R.id.textView_workpermit_Name_Value);
        textViewRegion = (CustomTextView) view.findViewById(R.id.textView_Region_Value);
        textViewProject = (CustomTextView) view.findViewById(R.id.textView_Project_Value);
        buttonSearch = (RelativeLayout) view.findViewById(R.id.button_Search_workpermit);
        customTextViewStartDate = (CustomTextView) view.findViewById(R.id.textView_Start_Date_Value);
        customTextViewEndDate = (CustomTextView) view.findViewById(R.id.textView_End_Date_Value);
        lin_assignment = view.findViewById(R.id.lin_assignment);
        lin_start_date = view.findViewById(R.id.lin_start_date);
        lin_end_date = view.findViewById(R.id.lin_end_date);
        lin_type = view.findViewById(R.id.lin_type);
        lin_workpermit_name = view.findViewById(R.id.lin_workpermit_name);
        lin_region = view.findViewById(R.id.lin_region);
        lin_project = view.findViewById(R.id.lin_project);
        rel_startDate = view.findViewById(R.id.rel_startDate);
        rel_type = view.findViewById(R.id.rel_type);
        rel_workpermit_name = view.findViewById(R.id.rel_workpermit_name);
        rel_region = view.findViewById(R.id.rel_region);
        rel_project = view.findViewById(R.id.rel_project);
        rec_workpermit = view.findViewById(R.id.rec_workpermit);
        rec_region = view.findViewById(R.id.rec_region);
        rec_project = view.findViewById(R.id.rec_project);
        checklist_search = view.findViewById(R.id.checklist_search);
        region_search = view.findViewById(R.id.region_search);
        project_search = view.findViewById(R.id.project_search);
        img_clear = view.findViewById(R.id.img_clear);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        txt_clear_filter = view.findViewById(R.id.txt_clear_filter);
        textview_title_start_date = view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = view.findViewById(R.id.textview_title_end_date);
        textview_title_type = view.findViewById(R.id.textview_title_type);
        textview_title_checklist = view.findViewById(R.id.textview_title_checklist);
        textview_title_region = view.findViewById(R.id.textview_title_region);
        textview_title_project = view.findViewById(R.id.textview_title_project);
        inspection_search = view.findViewById(R.id.inspection_search);

        rel_assignment = view.findViewById(R.id.rel_assignment);
        rb_assignedToMe = view.findViewById(R.id.rb_assignedToMe);
        radio_Corporate_one = view.findViewById(R.id.radio_Corporate_one);
        radio_Region_one = view.findViewById(R.id.radio_Region_one);
        radio_Project_one = view.findViewById(R.id.radio_Project_one);
        rb_assignedByMe = view.findViewById(R.id.rb_assignedByMe);
        rb_My_Team = view.findViewById(R.id.rb_My_Team);
        rel_level = view.findViewById(R.id.rel_level);
        rel_function = view.findViewById(R.id.rel_function);
        rel_vertical = view.findViewById(R.id.rel_vertical);
        rel_location = view.findViewById(R.id.rel_location);
        rel_status = view.findViewById(R.id.rel_status);
        rel_workpermit_number = view.findViewById(R.id.rel_workpermit_number);
        rel_created_by = view.findViewById(R.id.rel_created_by);
        rel_reviewed_by = view.findViewById(R.id.rel_reviewed_by);
        lin_created_by = view.findViewById(R.id.lin_created_by);
        textview_title_level = view.findViewById(R.id.textview_title_level);
        textview_title_function = view.findViewById(R.id.textview_title_function);
        textview_title_vertical = view.findViewById(R.id.textview_title_vertical);
        textview_title_search = view.findViewById(R.id.textview_title_search);
        textview_title_checklist_number = view.findViewById(R.id.textview_title_checklist_number);
        tvCreatedByTitle = view.findViewById(R.id.tvCreatedByTitle);
        tvReviewedByTitle = view.findViewById(R.id.tvReviewedByTitle);
        tvReviewedTitle = view.findViewById(R.id.tvReviewedTitle);
        function_search = view.findViewById(R.id.function_search);
        vertical_search = view.findViewById(R.id.vertical_search);
        created_expandede_View = view.findViewById(R.id.created_expandede_View);
        reviewed_expandede_View = view.findViewById(R.id.reviewed_expandede_View);


        spinnerChecklistType = (Spinner) view.findViewById(R.id.spinner_Type);
        // The spinner's adapter wraps sd_checklist_type_modelArrayList, and the permit-name tab
        // maps the selected position back into that list to get the type id.
        sd_checklist_type_adapter = new SD_Checklist_Type_Adapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, sd_checklist_type_modelArrayList);
        spinnerChecklistType.setAdapter(sd_checklist_type_adapter);
        spinnerChecklistType.setOnItemSelectedListener(this);

        // Caps the permit number field at MAX_CHARACTER_LIMIT characters.
        setCheckListNumberMaxCharactorLimit();
    }

    /**
     * setFilters replaces any filters from the layout with this single length filter, so
     * characters beyond 200 are dropped as they are typed or pasted.
     */
    private void setCheckListNumberMaxCharactorLimit() {
        InputFilter[] filter;
        filter = new InputFilter[]{new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT)};
        etCheckListNumber.setFilters(filter);
    }

    /**
     * Routes label and row clicks to onClick. For the rel_* rows this is only a first assignment:
     * setClickListeners runs next and installs their own listeners. The lin_* panels keep this as
     * their listener and land in onClick's default case.
     */
    private void initializeClickListeners() {
        // The start label begins as the DD/MM/YYYY placeholder, which the end date listener checks
        // to tell that no start date has been set.
        customTextViewStartDate.setText("DD/MM/YYYY");
        textViewChecklist.setOnClickListener(this);


        textViewRegion.setOnClickListener(this);
        textViewProject.setOnClickListener(this);
        customTextViewStartDate.setOnClickListener(this);
        customTextViewEndDate.setOnClickListener(this);

        rel_assignment.setOnClickListener(this);
        rel_level.setOnClickListener(this);
        rel_function.setOnClickListener(this);
        rel_vertical.setOnClickListener(this);
        rel_location.setOnClickListener(this);
        rel_status.setOnClickListener(this);
        rel_workpermit_number.setOnClickListener(this);
        rel_created_by.setOnClickListener(this);
        rel_reviewed_by.setOnClickListener(this);

        lin_location.setOnClickListener(this);
        lin_status.setOnClickListener(this);
        lin_level.setOnClickListener(this);
        lin_function.setOnClickListener(this);
        lin_vertical.setOnClickListener(this);

        buttonSearch.setOnClickListener(this);

    }

    /**
     * Installs the per-row tab handlers and the one-time setups. manageDateEvents must run here,
     * before any date dialog can open, because it creates simpleDateFormat and sets the todayDate
     * and toDate that the date listeners compare against. manageClickEventForAssignmentOptions
     * sets AssignmentOption, which the created-by and action-by handlers read.
     */
    public void setClickListeners() {
        manageClickEventForLevel();
        manageClickEventForAssignmentOptions();
        manageDateEvents();
        manageFilterClearClicks();
        manageClickForCommonLookUpData();
        manageClickEventForLocation();
        manageClickEventForChecklistNumber();
        manageClickEventForStatus();
        manageClickForRaisedByMe();
        manageClickForActionBy();
        manageClickForAssignment();
        manageClickEventForProject();
        manageClickEventForStartDate();
        manageClickEventForChecklistType();
        manageClickForCheckListName();
        manageClickEventForRegion();
    }

    /**
     * Region tab: clears the region, function and vertical search texts, highlights this row,
     * shows only the region panel and rebuilds the region adapter over regionDetailArrayList.
     */
    private void manageClickEventForRegion() {
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                region_search.getText().clear();
                function_search.getText().clear();
                vertical_search.getText().clear();
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

                lin_workpermit_Number.setVisibility(View.GONE);
                lin_region.setVisibility(View.VISIBLE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_workpermit_name.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                // tempRegion is the same list object as regionDetailArrayList, so the loop
                // compares the list with itself; a region marked selected matches its own entry
                // and is unselected, and after the loop no region is marked selected.
                ArrayList<RegionDetail> tempRegion = (ArrayList<RegionDetail>) regionDetailArrayList;
                Log.v("tempRegion", String.valueOf(tempRegion.size()));
                Log.v("regionDetailArrayList", regionDetailArrayList.toString());

                Log.d("msg==", "tempProjectDetailArrayList.size()=1=" + tempRegion.size());
                if (tempRegion != null && tempRegion.size() > 0)
                    for (int x = 0; x < tempRegion.size(); x++) {
                        Log.d("msg==", "tp_pro_id==" + tempRegion.get(x).getRegionID());
                        for (int y = 0; y < regionDetailArrayList.size(); y++) {
                            if (tempRegion.get(x).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(y).getRegionID()) && tempRegion.get(x).isRegionSelected()) {
                                regionDetailArrayList.get(y).setRegionSelected(false);
                            }
                        }


                    }
                // A new adapter is built on each tap, with this as its get_click_data target and
                // the type Region, the string getFunction matches to rebuild regionArray.
                genericRegionListAdapter = new GenericRegionSearchAdapter(getActivity(), regionDetailArrayList,
                        (position, clickedType, clickedTitle) -> { }, WorkPermitSearchFilterFragment.this, "Region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter);

            }
        });
    }

    /**
     * Permit-name tab: shows its panel, starts a checklist-name lookup for the type selected in
     * the spinner and lists the work-permit types for picking.
     */
    private void manageClickForCheckListName() {
        rel_workpermit_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_One));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

                lin_workpermit_Number.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_workpermit_name.setVisibility(View.VISIBLE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_reviewed_by.setVisibility(View.GONE);
                // The name list is emptied before the lookup starts again.
                sd_checklist_name_modelArrayList.clear();

                // getSelectedItemPosition returns -1 when the spinner has no items, so with an
                // empty type list this get throws IndexOutOfBoundsException.
                String checklistTypeID = sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID();
                getCheckListNameDeatilsTask getSD_checklist_name_model = new getCheckListNameDeatilsTask(checklistTypeID, "Quality",
                        spcl_databaseHandler, WorkPermitSearchFilterFragment.this);

                checkListTypeId = sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID();
                Log.d("checklistType", checkListTypeId);
                // The task runs with the type id and the Quality department, with this as its
                // getCheckListNameListInterface callback.
                getSD_checklist_name_model.execute((Void) null);
                // The type adapter gets this as both its click listener and its get_click_data
                // target; onRecyclerItemClicked takes a position into
                // observationTypeModelArrayList and fills the name label and workpermitID.
                genericWorkPermitTypeListAdapter = new GenericWorkPermitTypeListAdapter(getActivity(),
                        observationTypeModelArrayList, WorkPermitSearchFilterFragment.this, WorkPermitSearchFilterFragment.this,
                        "permit_type",true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_workpermit.setLayoutManager(mLayoutManager);
                rec_workpermit.setAdapter(genericWorkPermitTypeListAdapter);

            }
        });
    }

    /**
     * Type tab: highlights the row and shows the type panel; no data is loaded here because
     * initializeViews has already filled the spinner.
     */
    private void manageClickEventForChecklistType() {
        rel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

                lin_workpermit_Number.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.VISIBLE);
                lin_workpermit_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_reviewed_by.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Start date tab: highlights the row and shows only the start date panel; the date itself is
     * chosen through the label click in onClick.
     */
    private void manageClickEventForStartDate() {
        rel_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_One));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

                lin_start_date.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_workpermit_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_workpermit_Number.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_reviewed_by.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Project tab: clears the project search text, highlights the row, shows the project panel and
     * rebuilds the project adapter over projectListss.
     */
    private void manageClickEventForProject() {
        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                project_search.getText().clear();
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));

                lin_workpermit_Number.setVisibility(View.GONE);

                rel_level.setBackgroundColor(Color.parseColor(shade_Four));

                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_workpermit_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_assignment.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);

                Log.d("projectListss", projectListss.toString());
                // Type project is the string getFunction matches to rebuild projectArray from the
                // ticked ids.
                genericProjectListAdapter = new GenericProjectSearchAdapter(getActivity(), projectListss,
                        (position, clickedType, clickedTitle) -> { }, WorkPermitSearchFilterFragment.this, "project",true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
            }
        });
    }

    /**
     * Assignment tab: highlight and panel switch only; the radio state is kept by the listeners
     * set in manageClickEventForAssignmentOptions.
     */
    private void manageClickForAssignment() {
        rel_assignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_One));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_workpermit_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.VISIBLE);
                lin_status.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_workpermit_Number.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_reviewed_by.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Action-by tab: shows the reviewed-by panel. It hides the user list when AssignmentOption is
     * RaisedByMe, the state rb_assignedToMe sets with the login user already shown as action-by;
     * otherwise the list is shown for picking.
     */
    private void manageClickForActionBy() {
        rel_reviewed_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_One));

                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_workpermit_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_reviewed_by.setVisibility(View.VISIBLE);
                lin_workpermit_Number.setVisibility(View.GONE);

                // AssignmentOption is set to RaisedByMe during setClickListeners, so it is not
                // null by the time a tap reaches this line.
                if (AssignmentOption.equals("RaisedByMe")) {
                    Log.d("msg", "rel_reviewed_by=1=" + AssignmentOption);
                    reviewed_expandede_View.setVisibility(View.GONE);
                } else {
                    reviewed_expandede_View.setVisibility(View.VISIBLE);
                }
                ActionByClick = true;
                // Each tap starts a new user-list request; the result reaches onGetAllDMS_user,
                // which rebuilds the adapters of both expandable lists.
                if (raisedByCall) {
                    new GetAllDMSUser().getAllDMSUserList(getContext(), "",
                            WorkPermitSearchFilterFragment.this);
                }
            }
        });
    }

    /**
     * Created-by tab: shows the created-by panel and hides its user list when AssignmentOption is
     * AssignedToMe, the value rb_assignedByMe stores while the created-by label shows the login
     * user.
     */
    private void manageClickForRaisedByMe() {
        rel_created_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));


                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_workpermit_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.VISIBLE);
                lin_status.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_reviewed_by.setVisibility(View.GONE);
                lin_workpermit_Number.setVisibility(View.GONE);
                ActionByClick = true;
                if (AssignmentOption.equals("AssignedToMe")) {
                    Log.d("msg", "rel_created_by=1=" + AssignmentOption);
                    created_expandede_View.setVisibility(View.GONE);
                } else {
                    created_expandede_View.setVisibility(View.VISIBLE);
                }

                // Like the action-by tab, each tap requests the user list again, so both
                // expandable lists are rebuilt from the newest result.
                if (raisedByCall) {
                    new GetAllDMSUser().getAllDMSUserList(getContext(), "",
                            WorkPermitSearchFilterFragment.this);
                }

            }
        });


    }

    /**
     * Status tab: shows the status panel and binds a new status adapter over statusArrayList,
     * which fetchEntireData loads; clearChecklistSearchFilterData resets the statusSelected flags
     * of those same items.
     */
    private void manageClickEventForStatus() {
        rel_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_One));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_workpermit_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_status.setVisibility(View.VISIBLE);
                lin_location.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_reviewed_by.setVisibility(View.GONE);
                lin_workpermit_Number.setVisibility(View.GONE);
                // Status is not among the types getFunction handles, so the ids of ticked statuses
                // do not go into any of the JSON arrays.
                genericObservationStatusListAdapter = new Generic_Observation_StatusListAdapter(getActivity(), statusArrayList, WorkPermitSearchFilterFragment.this, WorkPermitSearchFilterFragment.this, "Status", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_status.setLayoutManager(mLayoutManager);
                rec_status.setAdapter(genericObservationStatusListAdapter);
            }
        });
    }

    /**
     * Permit number tab: only shows the number panel; the typed value is captured by the
     * etCheckListNumber text watcher, not here.
     */
    private void manageClickEventForChecklistNumber() {
        rel_workpermit_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_One));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_workpermit_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_reviewed_by.setVisibility(View.GONE);
                lin_workpermit_Number.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Location tab: loads the location list on first use, then binds a new adapter over it with
     * type Location, which getFunction uses to add ids to locationArray.
     */
    private void manageClickEventForLocation() {
        rel_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_One));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_workpermit_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_location.setVisibility(View.VISIBLE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_reviewed_by.setVisibility(View.GONE);
                lin_workpermit_Number.setVisibility(View.GONE);

                // Fills selectedProjectSpecificAllLocationList before the adapter below is given
                // that list.
                conditionLocationCheck();
                genericLocationSearchAdapter = new GenericLocationSearchAdapter(getActivity(), selectedProjectSpecificAllLocationList, WorkPermitSearchFilterFragment.this, WorkPermitSearchFilterFragment.this, "Location",true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_location.setLayoutManager(mLayoutManager);
                rec_location.setAdapter(genericLocationSearchAdapter);
            }
        });
    }

    /**
     * Installs the level, function and vertical row handlers; level delegates to onclickLevel, and
     * the other two show their panel and rebuild an adapter over the lists from
     * setupCommonLookUpData.
     */
    private void manageClickForCommonLookUpData() {

        rel_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickLevel();
            }
        });
        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_assignment.setBackgroundColor(Color.parseColor(colorTheme));
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_One));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_workpermit_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_reviewed_by.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.VISIBLE);
                lin_vertical.setVisibility(View.GONE);
                lin_workpermit_Number.setVisibility(View.GONE);
                // The function adapter works on listFunctionData with type function, the branch of
                // getFunction that rebuilds functionArray and getSelectedFunctionID.
                checkListFunctionSearchAdapter = new CheckListFunctionSearchAdapter(getActivity(), listFunctionData, (position, clickedType, clickedTitle) -> { }, WorkPermitSearchFilterFragment.this,
                        "function", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(checkListFunctionSearchAdapter);
            }
        });
        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_One));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_workpermit_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_reviewed_by.setVisibility(View.GONE);
                lin_workpermit_Number.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.VISIBLE);
                // The vertical adapter works on listVerticalData with type vertical, the branch of
                // getFunction that rebuilds VerticalArray.
                checkListVerticalSearchAdapter = new CheckListVerticalSearchAdapter(getActivity(), listVerticalData
                        , (position, clickedType, clickedTitle) -> { }, WorkPermitSearchFilterFragment.this,
                        "vertical", true);
                // requireContext throws IllegalStateException when the fragment is not attached,
                // where getContext would return null.
                mLayoutManager = new LinearLayoutManager(requireContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(checkListVerticalSearchAdapter);
            }
        });

    }

    /**
     * Sets the checklist label and the date state. initializeComponents has already created
     * sd_work_permit_search_criteria_model, so in onCreateView's order the outer else branch runs
     * and only calls setToNone; the session and checklist lookup inside the null branch runs only
     * when the model is null.
     */
    private void manageDateEvents() {
        if (sd_work_permit_search_criteria_model == null) {
            sd_work_permit_search_criteria_model = new SD_Work_Permit_Search_Criteria_Model();
            String userID = sharedPreferences.getString("USERID", "");
            String roleID = sharedPreferences.getString("ROLEID", "");
            SessionDataResponse userSessionDataModel = new SessionDataResponse();
            userSessionDataModel.setUserId(userID);
            userSessionDataModel.setRoleId(roleID);
            userSessionDataModel.setDepartmentName("HSE");
            // In that branch the label falls back to the select text when the lookup for the
            // selected type returns null or an empty list.
            if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(), "Quality") != null) {
                if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(), "Quality").size() <= 0) {
                    setToNone();
                }
            } else {
                setToNone();
            }
        } else {
            setToNone();
        }

        // From here on the date state is set up: simpleDateFormat for the listeners, and toDate
        // and todayDate both at today.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());
        try {
            // Formatting and parsing back through dd/MM/yyyy drops the time of day, so a clock
            // time of 15:42 becomes 00:00 of the same day, and a date picked for today compares
            // equal to todayDate.
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        oldDate = new SimpleDateFormat("dd/MM/yyyy")
                .format(Calendar.getInstance().getTime());
    }

    /**
     * ll_Cancel and img_clear both close the dialog; txt_clear_filter resets every filter and
     * keeps the dialog open.
     */
    private void manageFilterClearClicks() {
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("onclick", "onclick");

                CheckList_WorkPermit_SearchFragment fr_checkList_workPermit_searchFragment = new CheckList_WorkPermit_SearchFragment();
                Bundle args = new Bundle();
                args.putBoolean("isCreate", false);
                args.putString("screenName", "CheckListSearchFilterFragement");
                fr_checkList_workPermit_searchFragment.setArguments(args);

                fragmentTransaction = fragmentManager.beginTransaction();
                dismiss();
            }
        });
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearChecklistSearchFilterData();
            }
        });
    }

    /**
     * Preselects a level radio from Constants.LEVEL_ID: 1 checks corporate, 2 region and 3
     * project; any other value leaves all three unchecked.
     */
    private void manageClickEventForLevel() {
        switch (Constants.LEVEL_ID) {
            case 1:
                radio_Corporate_one.setChecked(true);
                radio_Region_one.setChecked(false);
                radio_Project_one.setChecked(false);
                break;

            case 2:
                radio_Corporate_one.setChecked(false);
                radio_Region_one.setChecked(true);
                radio_Project_one.setChecked(false);
                break;

            case 3:
                radio_Corporate_one.setChecked(false);
                radio_Region_one.setChecked(false);
                radio_Project_one.setChecked(true);
                break;
        }
        radio_Corporate_one.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
        radio_Region_one.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
        radio_Project_one.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
    }

    /**
     * Sets the default assignment state and the listeners that keep one of the three radios
     * checked. The fields set before the listeners (login user as action-by, created-by disabled,
     * AssignmentOption RaisedByMe, createdByUserID the current user) match what the
     * rb_assignedToMe listener applies, so the default holds even if the final setChecked does not
     * fire that listener.
     */
    private void manageClickEventForAssignmentOptions() {
        rb_My_Team.setChecked(false);
        rb_assignedByMe.setChecked(false);

        tvActionBySetName.setText(loginUser);
        tvActionBySetName.setEnabled(true);

        createdByUserID = "";
        tvCreatedBYSetName.setText("Select");
        tvCreatedBYSetName.setEnabled(false);

        AssignmentOption = "RaisedByMe";
        // createdByUserID was cleared just above and ends as Constants.USER_ID.
        createdByUserID = Constants.USER_ID;
        // Checking rb_assignedByMe moves the login user to the created-by label, greys and
        // disables the action-by label and stores AssignedToMe, which makes the created-by tab
        // hide its user list.
        rb_assignedByMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rb_My_Team.setChecked(false);
                    rb_assignedToMe.setChecked(false);

                    tvActionBySetName.setText("Select");
                    tvActionBySetName.setEnabled(false);

                    createdByUserID = "";
                    tvCreatedBYSetName.setText(loginUser);
                    tvCreatedBYSetName.setEnabled(true);

                    tvCreatedBYSetName.setTextColor(getResources().getColor(R.color.black));
                    tvActionBySetName.setTextColor(getResources().getColor(R.color.gray));

                    AssignmentOption = "AssignedToMe";
                }
            }
        });
        // Checking rb_assignedToMe restores the default: action-by shows the login user,
        // created-by is disabled with Select, AssignmentOption becomes RaisedByMe and
        // createdByUserID the current user.
        rb_assignedToMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rb_My_Team.setChecked(false);
                    rb_assignedByMe.setChecked(false);

                    tvActionBySetName.setText(loginUser);
                    tvActionBySetName.setEnabled(true);

                    createdByUserID = "";
                    tvCreatedBYSetName.setText("Select");
                    tvCreatedBYSetName.setEnabled(false);

                    AssignmentOption = "RaisedByMe";
                    createdByUserID = Constants.USER_ID;
                }
            }
        });
        // Checking rb_My_Team leaves both labels at Select in grey but enabled and stores MyTeam,
        // so both the created-by and the action-by tab show their user lists.
        rb_My_Team.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {

                    rb_assignedByMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);

                    tvActionBySetName.setText("");
                    tvActionBySetName.setEnabled(true);

                    createdByUserID = "";
                    tvCreatedBYSetName.setText("Select");
                    tvCreatedBYSetName.setEnabled(true);

                    tvCreatedBYSetName.setTextColor(getResources().getColor(R.color.gray));
                    tvActionBySetName.setText("Select");
                    tvActionBySetName.setTextColor(getResources().getColor(R.color.gray));

                    AssignmentOption = "MyTeam";

                }
            }
        });
        // setChecked calls the listener only when the checked state changes; if the button starts
        // unchecked, the rb_assignedToMe branch runs and unchecks the other two.
        rb_assignedToMe.setChecked(true);
    }

    /**
     * Copies verticals and functions from the database into key/value/check wrappers, so the
     * search adapters work on one item type and the clear action can untick them in one pass. Each
     * id becomes the key, each name the value and the stored selected flag the initial check
     * state.
     */
    private void setupCommonLookUpData() {
        listFunctionData = new ArrayList<>();
        listVerticalData = new ArrayList<>();
        listRegionData = new ArrayList<>();
        listProjectData = new ArrayList<>();

        levelDetailsArrayList = spcl_databaseHandler.getLevels();
        verticalDetailsArrayList = (ArrayList<VerticalDetails>) spcl_databaseHandler.getVerticals();
        for (VerticalDetails verticalDetails : verticalDetailsArrayList) {

            Issue_Search_Model_Project issue_search_model_project = new Issue_Search_Model_Project();
            issue_search_model_project.setKey(verticalDetails.getVerticalID());
            issue_search_model_project.setValue(verticalDetails.getVerticalName());
            issue_search_model_project.setCheck(verticalDetails.isVerticalSelected());
            listVerticalData.add(issue_search_model_project);
            Log.d("list inside", listVerticalData.toString());
        }

        functionsDetailsArrayList = spcl_databaseHandler.getFunctionList();
        for (FunctionDetails functionDetails : functionsDetailsArrayList) {
            Issue_Search_Model_Project issue_search_model_project = new Issue_Search_Model_Project();
            issue_search_model_project.setKey(functionDetails.getFunctionID());
            issue_search_model_project.setValue(functionDetails.getFunctionName());
            issue_search_model_project.setCheck(functionDetails.isFunctionSelected());
            listFunctionData.add(issue_search_model_project);
            Log.d("list inside", listFunctionData.toString());
        }
    }

    /**
     * Level tab: highlights the row and shows the level panel with the radios that
     * manageClickEventForLevel preselected.
     */
    private void onclickLevel() {
        rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
        rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
        rel_type.setBackgroundColor(Color.parseColor(shade_Four));
        rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
        rel_region.setBackgroundColor(Color.parseColor(shade_Four));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        rel_level.setBackgroundColor(Color.parseColor(shade_One));
        rel_function.setBackgroundColor(Color.parseColor(shade_Four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
        rel_location.setBackgroundColor(Color.parseColor(shade_Four));
        rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
        rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
        rel_status.setBackgroundColor(Color.parseColor(shade_Four));
        rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

        lin_start_date.setVisibility(View.GONE);
        lin_end_date.setVisibility(View.GONE);
        lin_type.setVisibility(View.GONE);
        lin_workpermit_name.setVisibility(View.GONE);
        lin_region.setVisibility(View.GONE);
        lin_project.setVisibility(View.GONE);
        lin_created_by.setVisibility(View.GONE);
        lin_status.setVisibility(View.GONE);
        lin_location.setVisibility(View.GONE);
        lin_assignment.setVisibility(View.GONE);
        lin_level.setVisibility(View.VISIBLE);
        lin_function.setVisibility(View.GONE);
        lin_vertical.setVisibility(View.GONE);
        lin_workpermit_Number.setVisibility(View.GONE);
        lin_reviewed_by.setVisibility(View.GONE);
    }

    /**
     * Returns the dialog to its starting state: labels go back to Select or the date placeholder,
     * id strings and JSON arrays are emptied, every check flag in the function, vertical, project,
     * region, status and location lists is cleared, and the assignment radios and tab return to
     * the default view.
     */
    private void clearChecklistSearchFilterData() {
        etCheckListNumber.setText("");
        textViewChecklist.setText("Select");
        tvCreatedBYSetName.setText("Select");
        tvActionBySetName.setText("Select");
        customTextViewStartDate.setText("DD/MM/YYYY");
        getSelectedFunctionID = "";
        getSelectedVertical = "";
        getSelectedProjectId = "";
        getSelectedRegionId = "";
        customTextViewEndDate.setText("DD/MM/YYYY");
        captureEndDate = "";
        // toDate goes back to today, so the next start date is checked against today rather than
        // against an end date that has been cleared.
        toDate = todayDate;
        reviewedByUserID = "";
        regionArray = new JSONArray();
        projectArray = new JSONArray();
        locationArray = new JSONArray();
        functionArray = new JSONArray();
        VerticalArray = new JSONArray();
        // projectDetailArrayList is the selection passed to the project picker, so clearing it
        // reopens the picker with nothing chosen.
        projectDetailArrayList.clear();


        for (int i = 0; i < listFunctionData.size(); i++) {
            listFunctionData.get(i).setCheck(false);
        }

        for (int i = 0; i < listVerticalData.size(); i++) {
            listVerticalData.get(i).setCheck(false);
        }
        for (int i = 0; i < listProjectData.size(); i++) {
            listProjectData.get(i).setCheck(false);
        }
        for (int i = 0; i < listRegionData.size(); i++) {
            listRegionData.get(i).setCheck(false);
        }
        for (int i = 0; i < statusArrayList.size(); i++) {
            statusArrayList.get(i).setStatusSelected(false);
        }
        for (int i = 0; i < selectedProjectSpecificAllLocationList.size(); i++) {
            selectedProjectSpecificAllLocationList.get(i).setLocationSelected(false);
        }

        radio_Corporate_one.setChecked(false);
        radio_Project_one.setChecked(false);
        radio_Region_one.setChecked(false);
        rb_assignedByMe.setChecked(false);
        rb_My_Team.setChecked(false);
        // rb_assignedToMe is checked last, after the other two are unchecked, so its listener
        // reapplies the RaisedByMe state when its checked state changes.
        rb_assignedToMe.setChecked(true);
        // The assignment panel is the one shown after a clear, matching the assignment row
        // highlighted below.
        lin_assignment.setVisibility(View.VISIBLE);
        lin_function.setVisibility(View.GONE);
        lin_vertical.setVisibility(View.GONE);
        lin_level.setVisibility(View.GONE);
        lin_region.setVisibility(View.GONE);
        lin_location.setVisibility(View.GONE);
        lin_project.setVisibility(View.GONE);
        lin_type.setVisibility(View.GONE);
        lin_workpermit_name.setVisibility(View.GONE);
        lin_workpermit_Number.setVisibility(View.GONE);
        lin_created_by.setVisibility(View.GONE);
        lin_reviewed_by.setVisibility(View.GONE);
        lin_status.setVisibility(View.GONE);
        lin_status.setVisibility(View.GONE);
        lin_start_date.setVisibility(View.GONE);


        rel_assignment.setBackgroundColor(Color.parseColor(shade_One));
        rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
        rel_type.setBackgroundColor(Color.parseColor(shade_Four));
        rel_workpermit_name.setBackgroundColor(Color.parseColor(shade_Four));
        rel_region.setBackgroundColor(Color.parseColor(shade_Four));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        rel_level.setBackgroundColor(Color.parseColor(shade_Four));
        rel_function.setBackgroundColor(Color.parseColor(shade_Four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
        rel_location.setBackgroundColor(Color.parseColor(shade_Four));
        rel_workpermit_number.setBackgroundColor(Color.parseColor(shade_Four));
        rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
        rel_status.setBackgroundColor(Color.parseColor(shade_Four));
        rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));

    }

    /**
     * Turns a child tap in either user list into a chosen user: the group position picks a key
     * from mapForChildDataHeader, the key picks a user list in addressMap, and the child position
     * picks the user, whose value fills the label and whose key becomes the id. With keys Project
     * Based@Active and NMR@Active, group 1 child 0 is the first NMR@Active user.
     */
    public void initializeClickListenersForList() {
        created_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                tvCreatedBYSetName.setVisibility(View.VISIBLE);
                tvCreatedBYSetName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                createdByUserID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                Log.d("createdByUserID", createdByUserID);
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
        reviewed_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                tvActionBySetName.setVisibility(View.VISIBLE);
                tvActionBySetName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                reviewedByUserID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                Log.d("reviewedByUserID", reviewedByUserID);
                return false;
            }
        });
    }

    /**
     * Connects each search box to the Filter of its adapter. The adapter fields are assigned by
     * the matching tab handler or by setUserList, so each watcher expects that step to have run
     * before its text changes.
     */
    private void initializeTextChangeListeners() {
        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // genericRegionListAdapter is assigned by the region tab handler, which also
                // clears this box before binding the new adapter.
                genericRegionListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                checkListFunctionSearchAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                checkListVerticalSearchAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                genericProjectListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        location_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                genericLocationSearchAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        status_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                genericObservationStatusListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etCreatedBySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Filters through the adapter attached to created_expandede_View, because after
            // setUserList the expandableListAdapter field refers to the reviewed list's adapter.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                ((ExpandableActionByList) created_expandede_View.getExpandableListAdapter()).getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etReviwedBySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // expandableListAdapter is the second adapter built in setUserList, the one on
                // reviewed_expandede_View.
                expandableListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etCheckListNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps the full current text of the permit number after every change; the length
                // filter keeps it to at most 200 characters.
                checklistNumber = charSequence.toString();
                Log.d("checklistNumber", checklistNumber);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


    }


    /**
     * Preselects the region and the project when the database holds exactly one of each with a
     * non-empty name, showing that name and recording its id. In every other case the label reads
     * Select and is hidden, and the id string becomes [] from the empty array.
     */
    private void initializeOtherComponents() {
        if (spcl_databaseHandler.getAllRegionDetails().size() == 1) {

            if (!(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName()).equalsIgnoreCase("")) {
                textViewRegion.setText(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
                // Region ids are stored as numbers, so a region id "4" gives getSelectedRegionId
                // [4]; a non-numeric id makes parseInt throw NumberFormatException.
                regionArray.put(Integer.parseInt(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID()));
                getSelectedRegionId = regionArray.toString();
                textViewRegion.setVisibility(View.VISIBLE);
            } else {
                textViewRegion.setText("Select");
                getSelectedRegionId = regionArray.toString();
                textViewRegion.setVisibility(View.GONE);
            }

        } else {
            textViewRegion.setText("Select");
            getSelectedRegionId = regionArray.toString();
            textViewRegion.setVisibility(View.GONE);
        }
        if (!spcl_databaseHandler.getAllRegionDetails().isEmpty()) {
            RegionDetail regionDetail = new RegionDetail();
            regionDetail.setRegionName(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
            regionDetail.setRegionID(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID());
        }


        if (spcl_databaseHandler.getAllProjectDetails().size() == 1) {

            if (!(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName()).equalsIgnoreCase("")) {
                textViewProject.setVisibility(View.VISIBLE);

                textViewProject.setText(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());

                // Here the project id is put as a string, so an id "12" gives getSelectedProjectId
                // ["12"], while getFunction and onActivityResult store project ids as numbers,
                // giving [12].
                projectArray.put(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectID());
                getSelectedProjectId = projectArray.toString();
            } else {
                textViewProject.setText("Select");
                getSelectedProjectId = projectArray.toString();
                textViewProject.setVisibility(View.GONE);
            }
        } else {
            textViewProject.setText("Select");
            getSelectedProjectId = projectArray.toString();
            textViewProject.setVisibility(View.GONE);
        }

        if (!spcl_databaseHandler.getAllProjectDetails().isEmpty()) {
            ProjectDetail projectDetail = new ProjectDetail();
            projectDetail.setProjectName(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
            projectDetail.setProjectID(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectID());
        }

        // The header background drawable comes from the shared theme helper.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
    }

    /**
     * Reads the theme colour and two shades and applies them; this assigns shade_One and
     * shade_Four, the highlight and normal shades that every tab handler passes to
     * Color.parseColor.
     */
    private void initializeAppTheme() {
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme, shade_Four);
    }


    /**
     * Handles the labels and the search button routed here by initializeClickListeners; clicks
     * from any other view fall through to the default case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.button_Search_workpermit:
                // The search button closes the dialog only when checkConnection reports a
                // connection; otherwise a toast shows the no-internet message and the dialog stays
                // open.
                if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                    dismiss();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_End_Date_Value:
                // The end picker opens at myCalendarEndDate, which the end listener updates on
                // every pick, so it reopens at the last picked day.
                new DatePickerDialog(getActivity(), endDate, myCalendarEndDate
                        .get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH),
                        myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_Start_Date_Value:
                // The start picker likewise opens at myCalendarStartDate, which the start listener
                // moves to each picked day.
                new DatePickerDialog(getActivity(), startDate, myCalendarStartDate
                        .get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                        myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_Project_Value:

                //Prevent the Multi click of user
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    // A second tap within 1000 ms returns early: taps at 5000 and 5400 ms elapsed
                    // differ by 400, so the second is ignored. The timestamp is shared with the
                    // region label, so a region tap 400 ms after a project tap is ignored too.
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                Log.d("msg==", "textView_Project_Value==" + regionDetailArrayList.size() + "\n" + projectDetailArrayList.size());

                // The picker receives the current region and project selections with checkboxes
                // enabled; the target fragment and request code route its result to
                // onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putBoolean("doShowCheckbox", true);
                bundle.putSerializable("regions", regionDetailArrayList);
                bundle.putSerializable("projects", projectDetailArrayList);
                Search_Project_List_Fragment fr_project_list = new Search_Project_List_Fragment();
                fr_project_list.setArguments(bundle);
                // Constants.PROJECT_KEY is the request code this result arrives with in
                // onActivityResult.
                fr_project_list.setTargetFragment(this, Constants.PROJECT_KEY);
                fr_project_list.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                fr_project_list.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                break;
            case R.id.textView_Region_Value:

                //Prevent the Multi click of user
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle arguments = new Bundle();
                arguments.putBoolean("doShowCheckbox", true);
                arguments.putSerializable("regions", regionDetailArrayList);
                Search_Region_List_Fragment search_region_list_fragment = new Search_Region_List_Fragment();
                search_region_list_fragment.setArguments(arguments);
                // Request code 101 is the region case in onActivityResult.
                search_region_list_fragment.setTargetFragment(this, 101);
                search_region_list_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_region_list_fragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                break;


            default:
                break;
        }
    }


    /**
     * Puts the select_label string resource into the checklist name label.
     */
    private void setToNone() {
        textViewChecklist.setText(getResources().getString(R.string.select_label));
    }

    //Start date picker
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        // Turns the picked day into dd/MM/yyyy text and accepts it only when it is not after today
        // and not after toDate. monthOfYear is zero-based, so day 5 with monthOfYear 2 becomes
        // 05/03 followed by the year.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);


            // Day and month below 10 get a leading zero to match the dd/MM pattern; values of 10
            // or more are used as they are.
            String newEventDayFormatted = dayOfMonth < 10 ? "0" + dayOfMonth : ""
                    + dayOfMonth;
            String newEventMonthFormatted = startMonth < 10 ? "0" + startMonth : ""
                    + startMonth;

            strStartDate = newEventDayFormatted + "/" + newEventMonthFormatted
                    + "/" + year;

            try {
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Rejected cases: a day after today only shows a toast and leaves the label as it was;
            // a day after the current end date shows a toast and resets the label to the
            // placeholder.
            if (fromDate.before(todayDate) || fromDate.equals(todayDate)) {
                if (fromDate.after(toDate)) {
                    new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                    customTextViewStartDate.setText("DD/MM/YYYY");
                } else {
                    customTextViewStartDate.setText(newEventDayFormatted + "/" + newEventMonthFormatted
                            + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date");
            }

            // fromDate is parsed again from the label so it follows what is shown; when the label
            // holds the placeholder the parse fails, the exception is printed and fromDate keeps
            // the value parsed above.
            try {
                fromDate = simpleDateFormat.parse(customTextViewStartDate
                        .getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    //End Date picker
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {
        // Accepts the end day when it is not after today; with no start date set it is taken as
        // is, otherwise an end before the start is replaced by the start date. With the start
        // label on the 10th and the 8th of the same month picked, a toast appears and the end
        // label and captureEndDate take the start text.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            endMonth = monthOfYear + 1;
            // myCalendarEndDate moves to the picked day even when the checks below reject it.
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);


            String newEventDayFormatted = dayOfMonth < 10 ? "0" + dayOfMonth : ""
                    + dayOfMonth;
            String newEventMonthFormatted = endMonth < 10 ? "0" + endMonth : ""
                    + endMonth;

            strEndDate = newEventDayFormatted + "/" + newEventMonthFormatted + "/"
                    + year;

            try {
                toDate = simpleDateFormat.parse(strEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            if (toDate.before(todayDate) || toDate.equals(todayDate)) {
                // The placeholder text means no start date is set, so there is nothing to order
                // the end date against.
                if (customTextViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    customTextViewEndDate.setText(newEventDayFormatted + "/" + newEventMonthFormatted + "/"
                            + year);
                    captureEndDate = newEventDayFormatted + "/" + newEventMonthFormatted + "/"
                            + year;

                } else {

                    if (toDate.before(fromDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date");
                        customTextViewEndDate.setText(customTextViewStartDate
                                .getText().toString().trim());
                        captureEndDate = customTextViewStartDate.getText().toString().trim();

                    } else {
                        customTextViewEndDate.setText(newEventDayFormatted + "/" + newEventMonthFormatted + "/"
                                + year);
                        captureEndDate = newEventDayFormatted + "/" + newEventMonthFormatted + "/"
                                + year;
                    }
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "End date should not be greater than today's date");
            }


            // toDate is parsed again from the label so that later start date checks compare
            // against the end date actually shown.
            try {
                toDate = simpleDateFormat
                        .parse(customTextViewEndDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };


    //Fetch the region, project and status data from DB

    public void fetchEntireData() {

        // Reloads regions and projects between showing and hiding the loader, fills the static
        // regionIds, starts a project lookup task for each region (or one with false and a blank
        // id when there are none) with this as callback, and loads the statuses for the status
        // tab.
        spcl_universalFunctions.showSpaceLoader(getContext());
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();

        // One slot per region; with no regions the array has length zero and getProjectAsPerRegion
        // receives an empty array.
        regionIds = new String[regionDetailArrayList.size()];
        if (regionDetailArrayList.size() > 0) {
            for (int i = 0; i < regionDetailArrayList.size(); i++) {
                regionIds[i] = String.valueOf(regionDetailArrayList.get(i).getRegionID());
                // Each task reports through getProList, which appends to projectListss.
                new getProjectDeatilsListTask(true, regionDetailArrayList.get(i).getRegionID(),
                        this, spcl_databaseHandler).execute((Void) null);
            }

        } else {
            new getProjectDeatilsListTask(false, " ", this,
                    spcl_databaseHandler).execute((Void) null);
        }
        // projectListss is replaced here with the projects of all stored regions; task results
        // that reach getProList after this assignment are appended to the new list.
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectAsPerRegion(regionIds);
        spcl_universalFunctions.hideSpaceLoader(getContext());
        statusArrayList = (ArrayList<ObservationStatusModel>) spcl_databaseHandler.getObservationStatus();

    }

    /**
     * Position is used as an index into observationTypeModelArrayList; the type's name goes to the
     * permit name label and its id to workpermitID.
     */
    @Override
    public void onRecyclerItemClicked(int Position, String type, String title) {
        textViewChecklist.setText(observationTypeModelArrayList.get(Position).getWorkPermitTypeName());
        workpermitID = observationTypeModelArrayList.get(Position).getWorkPermitTypeID();
    }

    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> getLevel, ArrayList<Issue_Search_Model_Project> getVertical, ArrayList<Issue_Search_Model_Project> getFunction, ArrayList<Issue_Search_Model_Project> getSubFunction) {

    }

    @Override
    public void getStatus(ArrayList<String> getStatusList) {

    }


    @Override
    public void getcheckListNames(ArrayList<SD_Checklist_Name_Model> checkListNamesArr) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Appends the received regions, marks every entry of regionDetailArrayList as selected through
     * the self-comparison loop, and refreshes the region adapter, which the region tab handler
     * must already have created.
     */
    @Override
    public void getList(ArrayList<RegionDetail> regions) {
        regionDetailArrayList.addAll(regions);
        ArrayList<RegionDetail> tempRegion = regionDetailArrayList;

        for (int x = 0; x < tempRegion.size(); x++) {

            for (int y = 0; y < regionDetailArrayList.size(); y++) {
                if (tempRegion.get(x).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(y).getRegionID())) {
                    regionDetailArrayList.get(y).setRegionSelected(true);
                }
            }


        }

        genericRegionListAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the ids ticked in a search adapter and rebuilds the JSON id array named by type,
     * compared case-insensitively. A HashSet removes duplicates and each id is parsed to an int,
     * so ["7","3","7"] gives an array holding 7 and 3 in HashSet order rather than tap order; a
     * non-numeric id throws NumberFormatException.
     */
    @Override
    public void getFunction(ArrayList<String> functionIds, String type) {
        if (type.equalsIgnoreCase("Region")) {
            HashSet<String> hashSet = new HashSet<>(functionIds);
            ArrayList<String> securitiesList = new ArrayList<>();
            securitiesList.clear();
            securitiesList.addAll(hashSet);
            regionArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < securitiesList.size(); i++) {
                regionArray.put(Integer.parseInt(securitiesList.get(i)));
            }
        } else if (type.equalsIgnoreCase("project")) {
            HashSet<String> hashSet = new HashSet<>(functionIds);
            ArrayList<String> securitiesList = new ArrayList<>();
            securitiesList.clear();
            securitiesList.addAll(hashSet);
            projectArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < securitiesList.size(); i++) {
                projectArray.put(Integer.parseInt(securitiesList.get(i)));
            }
        } else if (type.equalsIgnoreCase("function")) {
            HashSet<String> hashSet = new HashSet<>(functionIds);
            ArrayList<String> securitiesList = new ArrayList<>();
            securitiesList.clear();
            securitiesList.addAll(hashSet);
            functionArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < securitiesList.size(); i++) {
                functionArray.put(Integer.parseInt(securitiesList.get(i)));
            }
            // Of all the branches, only the function branch also refreshes its string selection
            // field.
            getSelectedFunctionID = functionArray.toString();
            Log.d("functionId", getSelectedFunctionID);
        } else if (type.equalsIgnoreCase("vertical")) {
            HashSet<String> hashSet = new HashSet<>(functionIds);
            ArrayList<String> securitiesList = new ArrayList<>();
            securitiesList.clear();
            securitiesList.addAll(hashSet);
            VerticalArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < securitiesList.size(); i++) {
                VerticalArray.put(Integer.parseInt(securitiesList.get(i)));
            }
        } else if (type.equalsIgnoreCase("Location")) {
            // The Location branch appends to the existing locationArray instead of creating a new
            // one, so ids from earlier calls remain until clearChecklistSearchFilterData replaces
            // the array.
            HashSet<String> hashSet = new HashSet<>(functionIds);
            ArrayList<String> securitiesList = new ArrayList<>();
            securitiesList.clear();
            securitiesList.addAll(hashSet);

            for (int i = 0; i < securitiesList.size(); i++) {
                locationArray.put(Integer.parseInt(securitiesList.get(i)));
            }

        }

    }

    /**
     * Appends project details from the callback onto projectListss; entries already in the list
     * are kept.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> projectDetailArrayList) {
        Log.v("getProList", projectDetailArrayList.toString());
        this.projectListss.addAll(projectDetailArrayList);
    }

    /**
     * Colours the toolbar, section titles, search boxes, radios and search button with colorTheme
     * and every row with shadeColor, so no row is highlighted until a tab is tapped. Both strings
     * go through Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
     */
    public void applyTheme(String colorTheme, String shadeColor) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        rel_startDate.setBackgroundColor(Color.parseColor(shadeColor));
        rel_type.setBackgroundColor(Color.parseColor(shadeColor));
        rel_workpermit_name.setBackgroundColor(Color.parseColor(shadeColor));
        rel_region.setBackgroundColor(Color.parseColor(shadeColor));
        rel_project.setBackgroundColor(Color.parseColor(shadeColor));

        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        txt_clear_filter.setTextColor(Color.parseColor(colorTheme));
        rel_assignment.setBackgroundColor(Color.parseColor(shadeColor));

        textview_title_start_date.setTextColor(Color.parseColor(colorTheme));
        textview_title_end_date.setTextColor(Color.parseColor(colorTheme));
        textview_title_type.setTextColor(Color.parseColor(colorTheme));
        textview_title_checklist.setTextColor(Color.parseColor(colorTheme));
        textview_title_region.setTextColor(Color.parseColor(colorTheme));
        textview_title_project.setTextColor(Color.parseColor(colorTheme));

        // setCompoundDrawableTintList exists from API level 23, so the date label tints are
        // applied only on those versions.
        if (Build.VERSION.SDK_INT >= 23) {
            customTextViewStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if (Build.VERSION.SDK_INT >= 23) {
            customTextViewEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        // The cancel icon is loaded as a vector drawable and wrapped so that its tint can be set
        // to the theme colour.
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(wrappedDrawable);

        inspection_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        checklist_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        location_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        status_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        etCreatedBySearch.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        etReviwedBySearch.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        buttonSearch.setBackgroundColor(Color.parseColor(colorTheme));
        textview_title_location.setTextColor(Color.parseColor(colorTheme));
        rb_assignedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rb_assignedByMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rb_My_Team.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_Corporate_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_Project_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_Region_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rel_level.setBackgroundColor(Color.parseColor(shadeColor));
        rel_function.setBackgroundColor(Color.parseColor(shadeColor));
        rel_vertical.setBackgroundColor(Color.parseColor(shadeColor));
        rel_location.setBackgroundColor(Color.parseColor(shadeColor));
        rel_workpermit_number.setBackgroundColor(Color.parseColor(shadeColor));
        rel_created_by.setBackgroundColor(Color.parseColor(shadeColor));
        rel_status.setBackgroundColor(Color.parseColor(shadeColor));
        rel_reviewed_by.setBackgroundColor(Color.parseColor(shadeColor));
        textview_title_level.setTextColor(Color.parseColor(colorTheme));
        textview_title_function.setTextColor(Color.parseColor(colorTheme));
        textview_title_vertical.setTextColor(Color.parseColor(colorTheme));
        textview_title_search.setTextColor(Color.parseColor(colorTheme));
        textview_title_checklist_number.setTextColor(Color.parseColor(colorTheme));
        tvCreatedByTitle.setTextColor(Color.parseColor(colorTheme));
        tvReviewedTitle.setTextColor(Color.parseColor(colorTheme));
    }

    private void conditionLocationCheck() {
        // The locations are loaded once; reopening the tab keeps the existing list
        if (!selectedProjectSpecificAllLocationList.isEmpty()) {
            return;
        }
        // A local handler is created here instead of using the field; every location in the local
        // table is listed, with no filtering by project.
        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        selectedProjectSpecificAllLocationList.addAll(spcl_databaseHandler.getAllLocationDetails());
        int size = selectedProjectSpecificAllLocationList.size();

    }


    /**
     * Callback for the user-list request started by the created-by and action-by tabs; the data
     * goes straight to setUserList.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> userDetailList, ArrayList<String> regionIDList) {
        setUserList(userDetailList, regionIDList);
    }

    /**
     * Builds the grouped data for both user lists: users are split by status using sortSequence,
     * each status gets its set of categories, and addressMap maps category@status keys to the
     * users of the three known categories. Both expandable lists then receive a new adapter over
     * the same data.
     */
    public void setUserList(ArrayList<DMS_User_Data> userDetailList, ArrayList<String> regionIDList) {

        // Headers and children are cleared first, so repeated calls do not add the fixed headers a
        // second time.
        listDataHeader.clear();
        listDataChild.clear();

        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");


        ArrayList<DMS_User_Data> active_List = new ArrayList<>();
        ArrayList<DMS_User_Data> inActive_List = new ArrayList<>();
        ArrayList<DMS_User_Data> delete_List = new ArrayList<>();

        // Split users by status
        for (DMS_User_Data dms_user_data : userDetailList) {
            // Sort sequence 10 means Active, 20 Inactive and 30 Deleted; a user with any other
            // value ends up in none of the lists.
            switch (dms_user_data.getSortSequence()) {
                case 10:
                    active_List.add(dms_user_data);
                    break;

                case 20:
                    inActive_List.add(dms_user_data);
                    break;

                case 30:
                    delete_List.add(dms_user_data);
                    break;
            }
        }

        listDataChild.put(listDataHeader.get(0), active_List); // Header, Child data
        listDataChild.put(listDataHeader.get(1), inActive_List);
        listDataChild.put(listDataHeader.get(2), delete_List);


        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);

        List<String> listDataHeaderForFilter = new ArrayList<>();
        HashSet<String> stringHashSet = null;

        List<String> clear_list = new ArrayList<>();
        List<String> active_list = new ArrayList<>();
        // Distinct categories for each status: the HashSet removes repeats, and clear_list gets
        // one status@category entry per category, such as Active@NMR, the reverse of the
        // category@status form used for addressMap keys.
        for (DMS_User_Data dms_user_data : active_List) {
            active_list.add(dms_user_data.getCategory());
        }
        stringHashSet = new HashSet<>();
        stringHashSet.addAll(active_list);
        active_list.clear();
        active_list.addAll(stringHashSet);
        ArrayList<String> arrayList_active = new ArrayList<>();
        for (String s : active_list) {
            arrayList_active.add(s);
            clear_list.add("Active@" + s);
        }

        // The second sort leaves the active categories in reverse alphabetical order, for example
        // Project Based before NMR; the inactive and deleted categories are not sorted and follow
        // HashSet iteration order.
        Collections.sort(arrayList_active);
        Collections.sort(arrayList_active, Collections.<String>reverseOrder());

        List<String> inactive_list = new ArrayList<>();
        for (DMS_User_Data dms_user_data : inActive_List) {
            inactive_list.add(dms_user_data.getCategory());
        }
        stringHashSet = new HashSet<>();
        stringHashSet.addAll(inactive_list);
        inactive_list.clear();
        inactive_list.addAll(stringHashSet);
        ArrayList<String> arrayList_inActive = new ArrayList<>();
        for (String s : inactive_list) {
            arrayList_inActive.add(s);
            clear_list.add("Inactive@" + s);
        }

        List<String> delete_list = new ArrayList<>();
        for (DMS_User_Data dms_user_data : delete_List) {
            delete_list.add(dms_user_data.getCategory());
        }
        stringHashSet = new HashSet<>();
        stringHashSet.addAll(delete_list);
        delete_list.clear();
        delete_list.addAll(stringHashSet);
        ArrayList<String> arrayList_delete = new ArrayList<>();
        for (String s : delete_list) {
            arrayList_delete.add(s);
            clear_list.add("Deleted@" + s);
        }


        // statusMap lists the categories of each status in the same order as the lists above,
        // keyed by status name in insertion order.
        LinkedHashMap<String, List<String>> statusMap = new LinkedHashMap<>();
        statusMap.put("Active", arrayList_active);
        statusMap.put("Inactive", arrayList_inActive);
        statusMap.put("Deleted", arrayList_delete);

        List<String> categoryList = new ArrayList<>();
        for (DMS_User_Data dms_user_data : userDetailList) {
            categoryList.add(dms_user_data.getCategory());
        }
        stringHashSet = new HashSet<>();
        stringHashSet.addAll(categoryList);
        categoryList.clear();
        categoryList.addAll(stringHashSet);
        ArrayList<String> category_ArrayList = new ArrayList<>();
        for (String s : categoryList) {
            category_ArrayList.add(s);
        }

        listDataHeaderForFilter = new ArrayList<>();
        HashMap<String, String> mapForFilter = new HashMap<>();
        HashMap<String, String> map2 = new HashMap<>();
        HashMap<String, String> map3 = new HashMap<>();

        ArrayList<DMS_User_Data> arrayList_sPCPL_Active = new ArrayList<>();
        ArrayList<DMS_User_Data> arrayList_projectBased_Active = new ArrayList<>();
        ArrayList<DMS_User_Data> arrayList_nMR_Active = new ArrayList<>();

        ArrayList<DMS_User_Data> arrayList_sPCPL_inActive = new ArrayList<>();
        ArrayList<DMS_User_Data> arrayList_projectBased_inActive = new ArrayList<>();
        ArrayList<DMS_User_Data> arrayList_nMR_inActive = new ArrayList<>();

        ArrayList<DMS_User_Data> arrayList_sPCPL_delete = new ArrayList<>();
        ArrayList<DMS_User_Data> arrayList_projectBased_delete = new ArrayList<>();
        ArrayList<DMS_User_Data> arrayList_nMR_delete = new ArrayList<>();

        listDataHeaderForFilter.clear();
        /**
         * Active list
         */
        for (DMS_User_Data dms_user_data : active_List) {
            // Only the three category strings below get a user list; a user of any other category
            // belongs to no addressMap group.
            switch (dms_user_data.getCategory()) {
                case "SPCPL User":
                    arrayList_sPCPL_Active.add(dms_user_data);
                    break;

                case "Project Based":
                    arrayList_projectBased_Active.add(dms_user_data);
                    break;

                case "NMR":
                    arrayList_nMR_Active.add(dms_user_data);
                    break;
            }
        }

        /**
         * Inactive list
         */
        List<String> listOfKeysToRemove = new ArrayList<>();
        for (DMS_User_Data dms_user_data : inActive_List) {
            switch (dms_user_data.getCategory()) {
                case "SPCPL User":
                    arrayList_sPCPL_inActive.add(dms_user_data);
                    break;

                case "Project Based":
                    arrayList_projectBased_inActive.add(dms_user_data);
                    break;

                case "NMR":
                    arrayList_nMR_inActive.add(dms_user_data);
                    break;
            }
        }

        /**
         * Deleted List
         */
        for (DMS_User_Data dms_user_data : delete_List) {
            switch (dms_user_data.getCategory()) {
                case "SPCPL User":
                    arrayList_sPCPL_delete.add(dms_user_data);
                    break;

                case "Project Based":
                    arrayList_projectBased_delete.add(dms_user_data);
                    break;

                case "NMR":
                    arrayList_nMR_delete.add(dms_user_data);
                    break;
            }
        }

        addressMap.clear();
        mapForChildDataHeader.clear();
        // Keys are added status by status (Active, Inactive, Deleted) and within each in the
        // category order built above, so a key's position in mapForChildDataHeader is the group
        // position the child click listeners look up. Active categories Project Based and NMR with
        // only NMR inactive give Project Based@Active, NMR@Active, NMR@Inactive.
        for (int i = 0; i < listDataHeader.size(); i++) {
            if (listDataHeader.get(i).equals("Active")) {
                for (int j = 0; j < arrayList_active.size(); j++) {
                    if (arrayList_active.get(j).equals("SPCPL User")) {
                        addressMap.put(arrayList_active.get(j) + "@" + listDataHeader.get(i), arrayList_sPCPL_Active);
                        mapForChildDataHeader.add(arrayList_active.get(j) + "@" + listDataHeader.get(i));
                    } else if (arrayList_active.get(j).equals("Project Based")) {
                        addressMap.put(arrayList_active.get(j) + "@" + listDataHeader.get(i), arrayList_projectBased_Active);
                        mapForChildDataHeader.add(arrayList_active.get(j) + "@" + listDataHeader.get(i));
                    } else if (arrayList_active.get(j).equals("NMR")) {
                        addressMap.put(arrayList_active.get(j) + "@" + listDataHeader.get(i), arrayList_nMR_Active);
                        mapForChildDataHeader.add(arrayList_active.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Inactive")) {
                for (int j = 0; j < arrayList_inActive.size(); j++) {
                    if (arrayList_inActive.get(j).equals("SPCPL User")) {
                        addressMap.put(arrayList_inActive.get(j) + "@" + listDataHeader.get(i), arrayList_sPCPL_inActive);
                        mapForChildDataHeader.add(arrayList_inActive.get(j) + "@" + listDataHeader.get(i));
                    } else if (arrayList_inActive.get(j).equals("Project Based")) {
                        addressMap.put(arrayList_inActive.get(j) + "@" + listDataHeader.get(i), arrayList_projectBased_inActive);
                        mapForChildDataHeader.add(arrayList_inActive.get(j) + "@" + listDataHeader.get(i));
                    } else if (arrayList_inActive.get(j).equals("NMR")) {
                        addressMap.put(arrayList_inActive.get(j) + "@" + listDataHeader.get(i), arrayList_nMR_inActive);
                        mapForChildDataHeader.add(arrayList_inActive.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Deleted")) {
                for (int j = 0; j < arrayList_delete.size(); j++) {
                    if (arrayList_delete.get(j).equals("SPCPL User")) {
                        addressMap.put(arrayList_delete.get(j) + "@" + listDataHeader.get(i), arrayList_sPCPL_delete);
                        mapForChildDataHeader.add(arrayList_delete.get(j) + "@" + listDataHeader.get(i));
                    } else if (arrayList_delete.get(j).equals("Project Based")) {
                        addressMap.put(arrayList_delete.get(j) + "@" + listDataHeader.get(i), arrayList_projectBased_delete);
                        mapForChildDataHeader.add(arrayList_delete.get(j) + "@" + listDataHeader.get(i));
                    } else if (arrayList_delete.get(j).equals("NMR")) {
                        addressMap.put(arrayList_delete.get(j) + "@" + listDataHeader.get(i), arrayList_nMR_delete);
                        mapForChildDataHeader.add(arrayList_delete.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            }
        }

        // Two adapters over the same lists and maps, one for each expandable view; the field keeps
        // the second one, attached to reviewed_expandede_View.
        expandableListAdapter = new ExpandableActionByList(getActivity(), listDataHeader, listDataChild, statusMap, addressMap, clear_list, arrayList_active, arrayList_inActive, arrayList_delete, mapForChildDataHeader);
        created_expandede_View.setAdapter(expandableListAdapter);

        expandableListAdapter = new ExpandableActionByList(getActivity(), listDataHeader, listDataChild, statusMap, addressMap, clear_list, arrayList_active, arrayList_inActive, arrayList_delete, mapForChildDataHeader);
        reviewed_expandede_View.setAdapter(expandableListAdapter);
    }

    /**
     * Starts the project details task with this as callback when checkConnection reports a
     * connection; otherwise it shows the no-internet toast. It runs from initializeComponents
     * inside onCreateView, where the fragment is attached, so requireContext succeeds.
     */
    private void onGetProjectDeatils() {
        if (Work_Permit_SearchFragment.checkConnection(requireContext())) {
            GetProjectDeatilsTask getProjectDeatilsTask = new GetProjectDeatilsTask();
            getProjectDeatilsTask.getAllDeatils(requireContext(), this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(requireContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }



    //Handle the selections returned by the picker dialogs

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the superclass first; the request code then selects which picker's
        // result is read.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
                // The region selection is discarded before the result is read, so a result without
                // the multiValue extra leaves no region selected.
                regionDetailArrayList = new ArrayList<>();
                regionArray = new JSONArray();


                if (data.hasExtra("multiValue")) {
                    regionDetailArrayList.clear();
                    // The returned list replaces regionDetailArrayList; each id is parsed to an
                    // int for regionArray, and a non-numeric id throws NumberFormatException.
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("regions");

                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        regionArray.put(Integer.parseInt(regionDetailArrayList.get(i).getRegionID()));
                    }
                    getSelectedRegionId = regionArray.toString();
                    // A new region selection drops the chosen projects and sets the project label
                    // back to Select.
                    projectDetailArrayList.clear();
                    // The label follows the count: three regions show 3 Selected, one shows its
                    // name and none shows Select.
                    if (regionDetailArrayList.size() > 1) {
                        textViewRegion.setText(regionDetailArrayList.size() + " Selected");

                    } else if (regionDetailArrayList.size() == 1) {
                        textViewRegion.setText(regionDetailArrayList.get(0).getRegionName());
                        Log.d("getRegionName", regionDetailArrayList.get(0).getRegionName());
                    } else {
                        textViewRegion.setText("Select");
                    }
                    textViewProject.setText("Select");
                }

                break;
            // Projects are handled the same way: the old selection is discarded, ids go into
            // projectArray as ints, and the label shows the count, the single name or Select.
            case 102:
                projectDetailArrayList = new ArrayList<>();
                projectArray = new JSONArray();
                if (data.hasExtra("multiValue")) {
                    projectDetailArrayList.clear();
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");

                    for (int i = 0; i < projectDetailArrayList.size(); i++) {
                        projectArray.put(Integer.parseInt(projectDetailArrayList.get(i).getProjectID()));
                    }
                    getSelectedProjectId = projectArray.toString();

                    if (projectDetailArrayList.size() > 1) {
                        textViewProject.setText(projectDetailArrayList.size() + " Selected");
                    } else if (projectDetailArrayList.size() == 1) {
                        textViewProject.setText(projectDetailArrayList.get(0).getProjectName());
                    } else {
                        textViewProject.setText("Select");
                    }
                }

                break;

            case 106:
                // Request 106 only sets the checklist label from the checklistName extra.
                textViewChecklist.setText(data.getStringExtra("checklistName"));

        }

    }




}

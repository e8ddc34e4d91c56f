/*
 * Runs a full-screen dialog that collects filters for searching checklist and work-permit
 * submissions, then hands them to CheckList_WorkPermit_SearchFragment as one JSON request.
 * onCreateView wires everything in a fixed order, and each filter row opens its own panel with a
 * list adapter built from lookup tables in the local database. Adapters report picks back through
 * getFunction and onRecyclerItemClicked, which write the ID strings and JSON arrays that
 * AddTempCheckListData later reads. Picks cascade: a vertical narrows the regions, a region
 * narrows the projects, and a project unlocks locations. User pickers load through GetAllDMSUser
 * and return via onGetAllDMS_user.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.search;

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
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import com.google.android.material.textfield.TextInputLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericChecklistAdapter;
import zenvario.spcl.mobileapp.adapter.GenericLocationSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearchAdapter;
import zenvario.spcl.mobileapp.adapter.Generic_Observation_StatusListAdapter;
import zenvario.spcl.mobileapp.adapter.SD_Checklist_Type_Adapter;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.search.checklist.CHKWPFunctionListAdapter;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.search.checklist.CheckListFunctionSearchAdapter;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.search.checklist.CheckListVerticalSearchAdapter;
import zenvario.spcl.mobileapp.async.action.GetProjectDeatilsTask;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getCheckListNameListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getResionListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getProjectDeatilsListTask;
import zenvario.spcl.mobileapp.fragments.Search_Project_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Region_List_Fragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.adapter.CKWP_LocationAdapter;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.adapter.CKWP_ProjectAdapter;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.adapter.CKWP_TemplateCategoryAdapter;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.request.ChecklistSearchRequestModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.request.SearchCHKWPMainRequest;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.request.SessionDataResponse;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;
import zenvario.spcl.mobileapp.model.SD_Checklist_Type_Model;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.SampleSearchDetail;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click, spinner-selection and adapter-callback target for its own views, and as the
 * result receiver for the async project and user loaders. Most of its state is therefore plain
 * mutable fields that these callbacks share and overwrite, so the order in which panels are opened
 * and picks are made decides what the request finally carries.
 */
public class CheckList_WorkPermit_SearchFilterFragement extends DialogFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        getCheckListNameListInterface,
        OnRecylerViewClickable,
        getResionListInterface,
        get_click_data,
        getProjectListInterface,
        GetAllDMS_UserList,
        inSearchIssueDeatilsElements {
    private View view;
    private Spinner spinnerChecklistType;
    private RelativeLayout buttonSearch;
    private Toolbar toolbar;
    private CustomTextView textViewTitle;
    CustomEditText textViewChecklist;
    private CustomTextView textViewRegion;
    private CustomTextView textViewProject;
    private RelativeLayout rlTop;

    private CustomTextView customTextViewStartDate;
    private CustomTextView customTextViewEndDate;
    private Calendar myCalendarStartDate;
    private Calendar myCalendarEndDate;
    /**
     * Start and end bounds in dd/MM/yyyy form, copied directly into the StartDate and EndDate
     * request fields. An empty string means that bound is not set. The date listeners re-derive
     * both strings from the labels after validating, so they hold what is shown rather than what
     * was picked.
     */
    private String strStartDate = "";
    private String strEndDate = "";
    private String strTodayDate = "";
    private int startMonth;
    private int endMonth;
    public CKWP_ProjectAdapter ckwpProjectAdapter;
    private SimpleDateFormat simpleDateFormat;
    private String colorTheme, shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    /**
     * manageDateEvents sets toDate and todayDate to midnight of the current day, and fromDate
     * stays null until a start date is picked. The listeners compare these Date values directly,
     * so each one has to come from a dd/MM/yyyy parse and carry no time of day. Otherwise, picking
     * today would compare unequal to todayDate.
     */
    private Date toDate, fromDate, todayDate;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private String oldDate = "";
    RelativeLayout rel_Date, rel_type, rel_checklistName, rel_region, rel_project, rel_template_category;
    /**
     * Checklist type rows that onItemSelected and manageDateEvents index by spinner position.
     * Those reads expect the spinner's entries to line up with this list one for one.
     */
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<>();

    private GenericChecklistAdapter genericChecklistAdapter;
    private SD_Checklist_Type_Adapter sd_checklist_type_adapter;
    private GenericRegionSearchAdapter genericRegionListAdapter;
    private GenericLocationSearchAdapter genericLocationSearchAdapter;
    private Generic_Observation_StatusListAdapter genericObservationStatusListAdapter;
    private SearchCHKWPMainRequest searchCHKWPMainRequest;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Region rows, held as ProjectDetail, that the region panel shows. Selection lives in these
     * objects, so reopening the panel shows earlier picks. findRegionAsPerVertical swaps in a
     * fresh list for the chosen verticals, and getFunction marks the rows whose project ID matches
     * a picked region.
     */
    private ArrayList<ProjectDetail> regionDetailArrayList = new ArrayList<>();
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
    /**
     * Project rows for the project panel. They are loaded for CKWP in initializeComponents,
     * replaced by findProjectsAsPerRegion whenever the region pick changes, and appended to by
     * getProList, which does not remove duplicates.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    private ArrayList<SampleSearchDetail> projectList = new ArrayList<>();
    private ArrayList<SD_Checklist_Name_Model> sd_checklist_name_modelArrayList = new ArrayList<>();

    CustomEditText checklist_search, region_search, project_search;
    CustomTextView txt_clear_filter;
    ImageView ll_Cancel, customTextViewCancel;
    ArrayList<String> regionsStringArrayList = new ArrayList<>();
    ArrayList<String> regionsNamesStringArrayList = new ArrayList<>();
    private CHKWPFunctionListAdapter chkwpFunctionListAdapter;
    private CKWP_LocationAdapter ckwpLocationAdapter;
    private CKWP_TemplateCategoryAdapter ckwpTemplateCategoryAdapter;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<Issue_Search_Model_Project> listRegionData;
    private CheckListFunctionSearchAdapter checkListFunctionSearchAdapter;
    private CheckListVerticalSearchAdapter checkListVerticalSearchAdapter;
    private ArrayList<Issue_Search_Model_Project> listLevelData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    /**
     * Template categories and submission statuses share the ChkwpSubmissionStatus shape and the
     * same adapter type. statusArrayList is de-duplicated by value when it is loaded.
     */
    private ArrayList<ChkwpSubmissionStatus> listTemplateCategoryData = new ArrayList<>();
    private ArrayList<ChkwpSubmissionStatus> statusArrayList = new ArrayList<>();
    CustomEditText function_search;
    CustomEditText vertical_search;
    CustomEditText level_search;
    /**
     * Time of the last accepted tap on the region or project label, in SystemClock.elapsedRealtime
     * milliseconds. That clock is monotonic, so changing the device time cannot block or unblock
     * taps. Taps within 1000 ms of this value are ignored.
     */
    private long mLastClickTime = 0;
    private SharedPreferences sharedPreferences;
    /**
     * Tells setUserList which expandable list receives the newly built user adapter: true after
     * the action-by row was opened, false after the created-by row.
     */
    boolean ActionByClick = false;

    private ArrayList<SD_Checklist_Name_Model> functionList = new ArrayList<>();

    LinearLayout lin_type, lin_end_date, lin_start_date, lin_checklist_name, lin_assignment, lin_checklist_Number;
    LinearLayout lin_region, lin_project, lin_template_category, lin_status, lin_location, lin_reviewed_by;
    ArrayList<ProjectDetail> tempRegionDetailArrayList = new ArrayList<>();

    /**
     * Every location from the database, filled by conditionLocationCheck. The location panel lists
     * either the rows belonging to the picked projects or all of them, and getFunction writes the
     * selected flag back onto these objects.
     */
    private ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();

    RadioGroup rb_radioGroup, radioGroup_level;
    RadioButton rb_My_Team, rb_assignedByMe, rb_assignedToMe, radio_Region_one, radio_Corporate_one, radio_Project_one;


    private ArrayList<Issue_Search_Model_Project> nameDataArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> typeDataArrayList = new ArrayList<>();

    /**
     * These hold the selection as JSON array text such as "[12,15]". The location panel parses
     * getSelectedProjectId back into IDs, and it treats an empty string or "[]" there as having no
     * project filter.
     */
    private String getSelectedLocation;
    private String getSelectedProjectId;
    private String getSelectedVertical;
    private String getSelectedFunctionID;
    private String getRecyclerData;
    private String getSelectedRegionId;
    RecyclerView rec_project, rec_region, rec_function, rec_vertical, rec_status, rec_level, rec_template_category, rec_type, rec_checklistName, rec_location;
    /**
     * Static, so every instance of this fragment shares it. fetchEntireData resizes it to the
     * current region count and fills it with the region IDs.
     */
    static String[] regionIds;

    /**
     * The session model. initializeComponents creates it before anything else reads it, so the
     * null branches in manageDateEvents and onItemSelected do not run under the setup order in
     * onCreateView.
     */
    private ChecklistSearchRequestModel checklistFilterSessionModel;

    private List<String> listDataHeader = new ArrayList<>();
    /**
     * Users grouped for the expandable pickers. listDataHeader holds the three status headings and
     * listDataChild the users under each one. addressMap maps every "category@status" group key to
     * its users, and mapForChildDataHeader lists those keys in the order they were added. The
     * child-click handlers index mapForChildDataHeader by group position, so the two must be
     * rebuilt together.
     */
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();
    private List<LevelDetails> levelDetailsArrayList = new ArrayList<LevelDetails>();
    private ArrayList<VerticalDetails> verticalDetailsArrayList = new ArrayList<VerticalDetails>();
    private List<ChkwpSubmissionStatus> functionsDetailsArrayList = new ArrayList<>();
    /**
     * There are two sets of arrays. The lower-case regionArray, projectArray and locationArray are
     * rebuilt on each pick, while the capitalised RegionArray, ProjectArray and VerticalArray are
     * the ones AddTempCheckListData sends. After a region or project pick, the capitalised field
     * points at the same JSONArray object, so removing entries from one empties the other too.
     */
    private JSONArray regionArray;
    private JSONArray projectArray;
    private ArrayList<ChkwpSubmissionStatus> listFunctionData;
    private JSONArray locationArray;
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    /**
     * Display name of the logged-in user, built once from the Constants values when the fragment
     * is constructed. It is shown as the locked assignee and sent as LoggedInUserName.
     */
    String loginUser = Constants.TITLE_NAME + " "
            + Constants.USER_FIRST_NAME + " "
            + Constants.USER_LAST_NAME + " "
            + "(" + Constants.USER_LAST_NAME + ")";
    /**
     * Scalar filter values that the selection callbacks write and AddTempCheckListData sends. An
     * empty string means that field is not filtered.
     */
    String checklistNumber = "";
    String raisedByUserID = "";
    String actionByUserID = "";
    private String projectID = "";
    private String verticalID = "";
    /**
     * One of "AssignedToMe", "RaisedByMe" or "MyTeam". It decides which user fields are locked to
     * the logged-in user and which user pickers load the user list when opened.
     */
    String AssignmentOption = "AssignedToMe";
    String LevelID = "";
    String FunctionID = "";
    String CHKWPName = "";
    String TemplateCategoryID = "";
    String StatusID = "";
    String CKWPNameID = "";
    String TypeID = "";
    String LocationID = "";
    CustomTextView textview_title_function, textview_title_vertical, textview_title_search,
            textview_title_level, textview_title_checklist_number, textview_title_start_date, textview_title_end_date;
    TextView textview_title_location, textview_title_template_category;

    CustomTextView textview_title_type, textview_title_checklist, textview_title_region, textview_title_project;

    CustomEditText location_search, status_search, etCreatedBySearch, etReviwedBySearch, etCheckListNumber, template_category_search, tvRaisedByUserName, tvActionByUserName;

    TextInputLayout etCheckListNumberLayout;
    CustomTextView tvCreatedByTitle, tvReviewedByTitle, tvReviewedTitle;
    CustomEditText textView_Location_Value, textView_Function_Value, type_search;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CustomTextView NumberTextCount;
    LinearLayout lin_level, lin_function, lin_vertical, lin_created_by;
    RelativeLayout rel_level, rel_function, rel_vertical, rel_location, rel_status, rel_reviewed_by, rel_created_by, rel_checklist_number, rel_assignment;
    ExpandableListView raised_by_expandable_view, action_by_expandable_view;
    private ExpandableActionByList expandableListAdapter;
    int TypeId = 0;
    /**
     * Cap on the checklist number field, applied through an InputFilter. The counter label shows
     * the typed length out of the same 200.
     */
    private static final int MAX_CHARACTER_LIMIT = 200;

    /**
     * Validates a picked start date against today and the current end date, then resyncs
     * strStartDate and fromDate from the label. The picker's monthOfYear is zero-based, hence the
     * +1; day 5 in month index 2 is written as "05/03/" followed by the year. myCalendarStartDate
     * is updated before validation, so the next picker opens on this day even if it is refused.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String ddDate = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String mmMonth = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            strStartDate = ddDate + "/" + mmMonth + "/" + year;
            try {
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A start later than today is refused with a toast, and the label keeps its previous
            // text. todayDate carries no time of day, so picking today passes through the equals
            // check.
            if (!(fromDate.before(todayDate) || fromDate.equals(todayDate))) {
                new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date");
            } else {
                // toDate stays today until an end date is picked. A start after the current end is
                // refused, and the label goes back to the placeholder.
                if (fromDate.after(toDate)) {
                    new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                    customTextViewStartDate.setText("DD/MM/YYYY");
                    strStartDate = "";
                } else {
                    customTextViewStartDate.setText(ddDate + "/" + mmMonth + "/" + year);

                }
            }
            // The label is the source of truth. Whichever branch ran, strStartDate becomes the
            // shown date, or empty for the placeholder. Parsing the placeholder throws
            // ParseException, which is only printed, so fromDate keeps the value parsed above.
            String shownStart = customTextViewStartDate.getText().toString().trim();
            strStartDate = shownStart.equals("DD/MM/YYYY") ? "" : shownStart;
            try {
                fromDate = simpleDateFormat.parse(customTextViewStartDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Last accepted end date, as dd/MM/yyyy text that mirrors the end label.
     */
    String captureEndDate;
    /**
     * Accepts any end date while no start date is shown. Otherwise, an end before the start is
     * replaced by the start date with a toast, so the range never ends before it begins.
     * myCalendarEndDate is updated first, so the next picker opens on the picked day.
     */
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            endMonth = monthOfYear + 1;
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String ddDate = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String mmMonth = endMonth < 10 ? "0" + endMonth : "" + endMonth;
            strEndDate = ddDate + "/" + mmMonth + "/" + year;
            try {
                toDate = simpleDateFormat.parse(strEndDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // With no start date shown there is nothing to compare against, so the picked day is
            // accepted as it is, even one after today.
            if (customTextViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                customTextViewEndDate.setText(ddDate + "/" + mmMonth + "/" + year);
                captureEndDate = ddDate + "/" + mmMonth + "/" + year;

            } else {
                if (toDate.before(fromDate)) {
                    new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date");
                    customTextViewEndDate.setText(customTextViewStartDate.getText().toString().trim());
                    captureEndDate = customTextViewStartDate.getText().toString().trim();

                } else {
                    customTextViewEndDate.setText(ddDate + "/" + mmMonth + "/" + year);
                    captureEndDate = ddDate + "/" + mmMonth + "/" + year;

                }
            }
            // strEndDate and toDate are read back from the label, so they match the date that was
            // actually accepted, including the substituted start date.
            strEndDate = customTextViewEndDate.getText().toString().trim();
            try {
                toDate = simpleDateFormat.parse(customTextViewEndDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

    };
    private boolean raisedByCall = true;
    /**
     * AddTempCheckListData reads some of these fields, and this class never reassigns those, so
     * the request carries these initial values. The similarly named SubmissionNumber, StartDate,
     * EndDate and ID fields such as LevelId and FunctionId are separate from checklistNumber,
     * strStartDate, strEndDate, LevelID and FunctionID, which are the ones actually sent.
     */
    String SortColumn = "";
    String DepartmentName = "";
    String Functions = "";
    String Levels = "";
    String Verticals = "";
    String Regions = "";
    String Projects = "";
    String TemplateType = "";
    String TemplateCategory = "";
    String TemplateName = "";
    String Frequency = "";
    String CHKWPNameId = "";
    String SubmissionNumber = null;
    String Status = "";
    String FrequencyId = "";
    String FunctionId = "";
    String ProcessId = "";
    String TemplateId = null;
    String Locations = "";
    String CategoryId = null;
    String LevelId = null;
    String LocationId = null;
    String StatusId = null;
    String StartDate = null;
    String EndDate = null;
    String actionById = Constants.USER_ID;
    String RaisedById = null;
    int DepartmentId = 0;
    /**
     * Display value of the picked template category, set by getFunction. The type panel compares
     * it with "Work Permit", ignoring case, to limit the type list.
     */
    private String templeteCatagory = "";
    /**
     * Type rows currently shown in the type panel. They are rebuilt on every open and updated in
     * place by the "type" branch of getFunction.
     */
    private ArrayList<Issue_Search_Model_Project> tempArray = new ArrayList<>();


    public CheckList_WorkPermit_SearchFilterFragement() {
        // Required empty public constructor
    }

    /**
     * The setup order matters. initializeComponents creates the database handler, JSON arrays and
     * session model that later steps read, and setupCommonLookUpData fills the lists the panels
     * bind. initializeAppTheme supplies the shade colours that every row click and
     * resetThemeFilter parse. setClickListeners runs after initializeClickListeners and replaces
     * several listeners registered there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.checklist_search_filter_layout, container, false);
        initializeComponents();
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
     * Loads from the local database the lookup lists this dialog filters on, and starts the
     * network project fetch. The region and project lists use the CKWP variants. At this point
     * tempRegionDetailArrayList is the same list object as regionDetailArrayList, so it keeps
     * pointing at the original list after findRegionAsPerVertical replaces regionDetailArrayList.
     */
    private void initializeComponents() {
        checklistFilterSessionModel = new ChecklistSearchRequestModel();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();


        // Runs before spcl_databaseHandler is created. onGetProjectDeatils itself uses only the
        // context and this fragment.
        onGetProjectDeatils();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = getActivity().getSupportFragmentManager();
        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        regionArray = new JSONArray();
        projectArray = new JSONArray();
        locationArray = new JSONArray();
        typeDataArrayList = (ArrayList<Issue_Search_Model_Project>)
                spcl_databaseHandler.getCheckListWorkPermitTemplateType();

        regionDetailArrayList = (ArrayList<ProjectDetail>)
                spcl_databaseHandler.getAllRegionDetailsForCKWP();

        projectListss = (ArrayList<ProjectDetail>)
                spcl_databaseHandler.getAllProjectDetailsForCKWP();
        tempRegionDetailArrayList = regionDetailArrayList;

        statusArrayList = (ArrayList<ChkwpSubmissionStatus>)
                spcl_databaseHandler.getCheckListWorkPermitTemplateSubmissionStatus();

        // Keep only the first status entry for each value
        Set<String> seenValues = new HashSet<>();
        List<ChkwpSubmissionStatus> uniqueList = new ArrayList<>();

        // HashSet.add returns false for a value already seen, so list order is kept and later
        // duplicates are dropped: values A, B, A leave A, B. The list is then refilled in place,
        // so the same object stays in statusArrayList.
        for (ChkwpSubmissionStatus status : statusArrayList) {
            if (seenValues.add(status.getValue())) {
                uniqueList.add(status);
            }
        }

        statusArrayList.clear();
        statusArrayList.addAll(uniqueList);

        Log.v("regionDetailArrayList", regionDetailArrayList.toString());
        Log.v("projectList", projectListss.toString());

        for (int i = 0; i < projectListss.size(); i++) {
            Log.d("Project List", projectListss.get(i).getProjectName() + " // " + projectListss.get(i).isProjectSelected());
        }


    }

    /**
     * Binds every view reference. findViewById returns null for an ID absent from
     * checklist_search_filter_layout, which would surface as a NullPointerException on first use.
     * It ends by applying the AssignedToMe defaults, matching rb_assignedToMe being checked in
     * initializeClickListeners.
     */
    private void initializeViews(View view) {
        rec_location = view.findViewById(R.id.rec_location);

        rec_type = view.findViewById(R.id.rec_type);
        rec_function = view.findViewById(R.id.rec_function);
        rec_template_category = view.findViewById(R.id.rec_template_category);
        rec_vertical = view.findViewById(R.id.rec_vertical);
        rec_level = view.findViewById(R.id.rec_level);
        rec_status = view.findViewById(R.id.rec_status);
        textview_title_location = view.findViewById(R.id.textview_title_location);

        location_search = view.findViewById(R.id.location_search);
        status_search = view.findViewById(R.id.status_search);
        etCreatedBySearch = view.findViewById(R.id.etCreatedBySearch);
        etReviwedBySearch = view.findViewById(R.id.etReviwedBySearch);
        etCheckListNumber = view.findViewById(R.id.etCheckListNumber);
        template_category_search = view.findViewById(R.id.template_category_search);
        tvRaisedByUserName = view.findViewById(R.id.tvCreatedBYSetName);
        tvActionByUserName = view.findViewById(R.id.tvActionBySetName);
        lin_status = view.findViewById(R.id.lin_status);
        lin_location = view.findViewById(R.id.lin_location);
        lin_reviewed_by = view.findViewById(R.id.lin_reviewed_by);
        lin_checklist_Number = view.findViewById(R.id.lin_checklist_Number);
        lin_function = view.findViewById(R.id.lin_function);
        lin_vertical = view.findViewById(R.id.lin_vertical);
        lin_level = view.findViewById(R.id.lin_level);
        rlTop = view.findViewById(R.id.rlTop);
        textViewTitle = view.findViewById(R.id.textView_User_Name);
        textViewChecklist = view.findViewById(R.id.textView_Checklist_Name_Value);
        textViewRegion = view.findViewById(R.id.textView_Region_Value);
        textViewProject = view.findViewById(R.id.textView_Project_Value);
        buttonSearch = view.findViewById(R.id.button_Search_Checklist);
        customTextViewStartDate = view.findViewById(R.id.textView_Start_Date_Value);
        customTextViewEndDate = view.findViewById(R.id.textView_End_Date_Value);
        lin_assignment = view.findViewById(R.id.lin_assignment);

        lin_start_date = view.findViewById(R.id.lin_start_date);
        lin_end_date = view.findViewById(R.id.lin_end_date);
        lin_type = view.findViewById(R.id.lin_type);
        lin_checklist_name = view.findViewById(R.id.lin_checklist_name);
        lin_region = view.findViewById(R.id.lin_region);
        lin_project = view.findViewById(R.id.lin_project);
        lin_template_category = view.findViewById(R.id.lin_template_category);

        rel_Date = view.findViewById(R.id.rel_Date);
        rel_type = view.findViewById(R.id.rel_type);
        rel_checklistName = view.findViewById(R.id.rel_checklistName);
        rel_region = view.findViewById(R.id.rel_region);
        rel_project = view.findViewById(R.id.rel_project);
        rel_template_category = view.findViewById(R.id.rel_template_category);
        rec_checklistName = view.findViewById(R.id.rec_checklistName);
        rec_region = view.findViewById(R.id.rec_region);
        rec_project = view.findViewById(R.id.rec_project);

        checklist_search = view.findViewById(R.id.checklist_search);
        region_search = view.findViewById(R.id.region_search);
        project_search = view.findViewById(R.id.project_search);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        txt_clear_filter = view.findViewById(R.id.txt_clear_filter);

        textview_title_start_date = view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = view.findViewById(R.id.textview_title_end_date);
        textview_title_type = view.findViewById(R.id.textview_title_type);
        textview_title_checklist = view.findViewById(R.id.textview_title_checklist);
        textview_title_region = view.findViewById(R.id.textview_title_region);
        textview_title_project = view.findViewById(R.id.textview_title_project);
        type_search = view.findViewById(R.id.type_search);
        rel_assignment = view.findViewById(R.id.rel_assignment);
        rb_assignedToMe = view.findViewById(R.id.rb_assignedToMe);
        textview_title_template_category = view.findViewById(R.id.textview_title_template_category);

        textView_Function_Value = view.findViewById(R.id.textView_Function_Value);
        textView_Location_Value = view.findViewById(R.id.textView_Location_Value);
        rb_radioGroup = view.findViewById(R.id.mRadioGroup);
        NumberTextCount = view.findViewById(R.id.etCheckListCount);
        rb_assignedByMe = view.findViewById(R.id.rb_assignedByMe);
        rb_My_Team = view.findViewById(R.id.rb_My_Team);

        rel_level = view.findViewById(R.id.rel_level);
        rel_function = view.findViewById(R.id.rel_function);
        rel_vertical = view.findViewById(R.id.rel_vertical);
        rel_location = view.findViewById(R.id.rel_location);
        rel_status = view.findViewById(R.id.rel_status);
        rel_checklist_number = view.findViewById(R.id.rel_checklist_number);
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
        level_search = view.findViewById(R.id.level_search);
        raised_by_expandable_view=view.findViewById(R.id.created_expandede_View);
        action_by_expandable_view=view.findViewById(R.id.reviewed_expandede_View);
        spinnerChecklistType = view.findViewById(R.id.spinner_Type);
        setCheckListNumberMaxCharactorLimit();
        // Default assignment state: action-by is the logged-in user and locked, while raised-by is
        // empty and editable. The radio listener and clearChecklistSearchFilterData restore the
        // same values.
        raisedByUserID = "";
        actionByUserID = Constants.USER_ID;
        tvActionByUserName.setText(loginUser);
        tvActionByUserName.setEnabled(false);

        tvRaisedByUserName.setText("");
        tvRaisedByUserName.setEnabled(true);

    }
    /**
     * Replaces any filters on the field with a single LengthFilter. Typing or pasting stops at
     * MAX_CHARACTER_LIMIT characters, so the "n/200" counter never passes its limit.
     */
    private void setCheckListNumberMaxCharactorLimit() {
        InputFilter[] filters = {new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT)};
        etCheckListNumber.setFilters(filters);
    }

    /**
     * Registers this fragment as the click handler for the labels, rows and panels.
     * setOnClickListener keeps only the last listener per view, so setClickListeners later gives
     * the rel_ rows their own listeners. The switch in onClick then serves only the search button,
     * the date labels and the region and project labels. Taps on the lin_ panels and the checklist
     * name field reach onClick but match no case.
     */
    private void initializeClickListeners() {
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
        rel_checklist_number.setOnClickListener(this);
        rel_created_by.setOnClickListener(this);
        rel_reviewed_by.setOnClickListener(this);
        lin_location.setOnClickListener(this);
        lin_status.setOnClickListener(this);
        lin_level.setOnClickListener(this);
        lin_function.setOnClickListener(this);
        lin_vertical.setOnClickListener(this);
        buttonSearch.setOnClickListener(this);
        // Checked before the change listener is attached, so setting this initial state does not
        // fire it.
        rb_assignedToMe.setChecked(true);
        // Each option sets both user IDs and both user labels. AssignedToMe locks action-by to the
        // logged-in user, RaisedByMe locks raised-by, and MyTeam leaves both empty and editable. A
        // locked label is disabled, so only the other one can be changed through its picker.
        rb_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_assignedToMe:
                        AssignmentOption = "AssignedToMe";
                        raisedByUserID = "";
                        actionByUserID = Constants.USER_ID;
                        tvActionByUserName.setText(loginUser);
                        tvActionByUserName.setEnabled(false);
                        tvRaisedByUserName.setText("");
                        tvRaisedByUserName.setEnabled(true);
                        break;
                    case R.id.rb_assignedByMe:
                        AssignmentOption = "RaisedByMe";
                        raisedByUserID = Constants.USER_ID;
                        actionByUserID = "";
                        tvActionByUserName.setText("");
                        tvActionByUserName.setEnabled(true);
                        tvRaisedByUserName.setText(loginUser);
                        tvRaisedByUserName.setEnabled(false);
                        break;
                    case R.id.rb_My_Team:
                        AssignmentOption = "MyTeam";
                        raisedByUserID = "";
                        actionByUserID = "";
                        tvActionByUserName.setText("");
                        tvActionByUserName.setEnabled(true);
                        tvRaisedByUserName.setText("");
                        tvRaisedByUserName.setEnabled(true);
                        break;
                }
            }
        });

    }

    /**
     * Runs the per-row wiring. manageDateEvents must come before any date pick, because it creates
     * simpleDateFormat and sets toDate and todayDate, which the date listeners read.
     * conditionLocationCheck loads the location list that the location row filters.
     */
    public void setClickListeners() {
        manageDateEvents();
        manageFilterClearClicks();
        manageClickForCommonLookUpData();
        conditionLocationCheck();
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
        manageClickEventForTemplateCategory();
    }

    /**
     * Shows the template category panel. Like every row handler, it clears the search box and
     * calls resetThemeFilter to hide all panels and restore their backgrounds, then highlights
     * only its own row with shade_One. A new adapter is built on each open over the same list,
     * whose items keep their selected flags, so earlier picks show again.
     */
    private void manageClickEventForTemplateCategory() {
        rel_template_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which filters whatever adapter the shared
                // field held before. If none exists yet, the exception is caught and logged.
                template_category_search.setText("");

                resetThemeFilter();
                rel_template_category.setBackgroundColor(Color.parseColor(shade_One));

                lin_template_category.setVisibility(View.VISIBLE);

                // The "template_category" tag is the selectionType that getFunction matches to
                // store TemplateCategoryID, narrow the names and remember the category value.
                ckwpTemplateCategoryAdapter = new CKWP_TemplateCategoryAdapter(getActivity(), listTemplateCategoryData, CheckList_WorkPermit_SearchFilterFragement.this::onRecyclerItemClicked, CheckList_WorkPermit_SearchFilterFragement.this, "template_category");
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_template_category.setLayoutManager(mLayoutManager);
                rec_template_category.setAdapter(ckwpTemplateCategoryAdapter);
            }
        });
    }

    /**
     * The region list depends on the chosen verticals, so this panel opens only after a vertical
     * pick has set verticalID; otherwise a toast asks for a vertical first. Opening it also blanks
     * getSelectedProjectId, which the location panel reads.
     */
    private void manageClickEventForRegion() {
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verticalID.length() > 0) {
                    region_search.setText("");
                    getSelectedProjectId = "";
                    resetThemeFilter();
                    region_search.getText().clear();
                    function_search.getText().clear();
                    vertical_search.getText().clear();
                    rel_region.setBackgroundColor(Color.parseColor(shade_One));
                    lin_region.setVisibility(View.VISIBLE);
                    Log.v("tempRegion", String.valueOf(tempRegionDetailArrayList.size()));
                    Log.v("regionDetailArrayList", regionDetailArrayList.toString());

                    // Region rows use the project adapter with the "Region" tag, which getFunction
                    // matches ignoring case.
                    ckwpProjectAdapter = new CKWP_ProjectAdapter(getActivity(), regionDetailArrayList, CheckList_WorkPermit_SearchFilterFragement.this::onRecyclerItemClicked, CheckList_WorkPermit_SearchFilterFragement.this, "Region", true);
                    mLayoutManager = new LinearLayoutManager(getContext());
                    rec_region.setLayoutManager(mLayoutManager);
                    rec_region.setAdapter(ckwpProjectAdapter);
                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select vertical first");
                }
            }
        });
    }

    /**
     * Shows template names. changeNameData replaces nameDataArrayList whenever a template category
     * is picked, so this list belongs to the latest category.
     */
    private void manageClickForCheckListName() {
        rel_checklistName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checklist_search.setText("");
                resetThemeFilter();
                rel_checklistName.setBackgroundColor(Color.parseColor(shade_One));
                lin_checklist_name.setVisibility(View.VISIBLE);

                // The adapter goes into checkListFunctionSearchAdapter, the field the type and
                // level panels also use. checklist_search, type_search and level_search therefore
                // all filter whichever of these three panels was opened last.
                checkListFunctionSearchAdapter = new CheckListFunctionSearchAdapter(getActivity(),
                        nameDataArrayList, CheckList_WorkPermit_SearchFilterFragement.this::onRecyclerItemClicked,
                        CheckList_WorkPermit_SearchFilterFragement.this, "Name", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_checklistName.setLayoutManager(mLayoutManager);
                rec_checklistName.setAdapter(checkListFunctionSearchAdapter);
            }
        });
    }

    /**
     * Rebuilds the type list on each open, copying typeDataArrayList into fresh objects in
     * tempArray while keeping earlier picks.
     */
    private void manageClickEventForChecklistType() {
        rel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type_search.setText("");
                resetThemeFilter();
                rel_type.setBackgroundColor(Color.parseColor(shade_One));
                lin_type.setVisibility(View.VISIBLE);

                ArrayList<Issue_Search_Model_Project> tempArrayCopy = new ArrayList<>();
                tempArrayCopy.addAll(tempArray);
                tempArray.clear();

                // When the picked template category's value is "Work Permit", ignoring case, only
                // types whose value is exactly "General" are offered. Otherwise every type is
                // offered.
                if (templeteCatagory.equalsIgnoreCase("Work Permit")) {
                    for (int m = 0; m < typeDataArrayList.size(); m++) {
                        if (typeDataArrayList.get(m).getValue().equals("General")) {
                            Issue_Search_Model_Project projectDetail = new Issue_Search_Model_Project();
                            projectDetail.setKey(typeDataArrayList.get(m).getKey());
                            projectDetail.setValue(typeDataArrayList.get(m).getValue());

                            if (TypeID != null && !TypeID.equals("")) {
                                if (TypeID.isEmpty()) {
                                    if (TypeID.equals(typeDataArrayList.get(m).getKey())) {
                                        projectDetail.setCheck(true);
                                    } else {
                                        projectDetail.setCheck(false);
                                    }
                                }
                            }
                            tempArray.add(projectDetail);
                        }
                    }
                } else {
                    for (int m = 0; m < typeDataArrayList.size(); m++) {
                        Issue_Search_Model_Project projectDetail = new Issue_Search_Model_Project();
                        projectDetail.setKey(typeDataArrayList.get(m).getKey());
                        projectDetail.setValue(typeDataArrayList.get(m).getValue());

                        if (TypeID != null && !TypeID.equals("")) {
                            if (TypeID.isEmpty()) {
                                if (TypeID.equals(typeDataArrayList.get(m).getKey())) {
                                    projectDetail.setCheck(true);
                                } else {
                                    projectDetail.setCheck(false);
                                }
                            }
                        }
                        tempArray.add(projectDetail);
                    }
                }

                // Restore the previous check state of the rebuilt type list
                for (int i = 0; i < tempArrayCopy.size(); i++) {
                    for (int j = 0; j < tempArray.size(); j++) {
                        if (tempArrayCopy.get(i).getKey().equals(tempArray.get(j).getKey())) {
                            // Only true flags carry over, matched by key. If key 2 was checked
                            // before and the rebuilt list holds keys 2 and 5, key 2 shows checked.
                            // A previously checked key that is missing from the new list, such as
                            // one removed by the Work Permit rule, is dropped.
                            if (tempArrayCopy.get(i).isCheck()) {
                                tempArray.get(j).setCheck(true);
                            }
                        }
                    }
                }

                checkListFunctionSearchAdapter = new CheckListFunctionSearchAdapter(getActivity(), tempArray, CheckList_WorkPermit_SearchFilterFragement.this::onRecyclerItemClicked,
                        CheckList_WorkPermit_SearchFilterFragement.this, "type", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_type.setLayoutManager(mLayoutManager);
                rec_type.setAdapter(checkListFunctionSearchAdapter);
            }
        });
    }


    /**
     * Shows the date panel. The date labels inside it open their pickers through onClick.
     */
    private void manageClickEventForStartDate() {
        rel_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetThemeFilter();
                rel_Date.setBackgroundColor(Color.parseColor(shade_One));
                lin_start_date.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the projects for the chosen regions. projectListss is the list findProjectsAsPerRegion
     * loaded last, and its selected flags come from the "project" branch of getFunction.
     */
    private void manageClickEventForProject() {
        rel_project.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetThemeFilter();
                project_search.getText().clear();
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                lin_project.setVisibility(View.VISIBLE);
                Log.d("projectListss", projectListss.toString());

                ckwpProjectAdapter = new CKWP_ProjectAdapter(getActivity(), projectListss, CheckList_WorkPermit_SearchFilterFragement.this::onRecyclerItemClicked, CheckList_WorkPermit_SearchFilterFragement.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(ckwpProjectAdapter);
            }
        });
    }

    /**
     * Shows the assignment radio group. Changing the option is handled by the listener set in
     * initializeClickListeners.
     */
    private void manageClickForAssignment() {
        rel_assignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetThemeFilter();
                rel_assignment.setBackgroundColor(Color.parseColor(shade_One));
                lin_assignment.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Opens the action-by picker, and ActionByClick routes the adapter that setUserList builds to
     * the action-by list. Under AssignedToMe the action-by user is locked to the logged-in user,
     * so no users are loaded and the list is hidden. The other two options fetch users through
     * GetAllDMSUser, whose result arrives in onGetAllDMS_user.
     */
    private void manageClickForActionBy() {
        rel_reviewed_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etReviwedBySearch.setText("");
                resetThemeFilter();
                rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_One));
                lin_reviewed_by.setVisibility(View.VISIBLE);
                ActionByClick = true;
                if (AssignmentOption.equals("MyTeam")
                        || AssignmentOption.equals("RaisedByMe")) {
                    action_by_expandable_view.setVisibility(View.VISIBLE);
                    new GetAllDMSUser().getAllDMSUserList(getContext(), "", CheckList_WorkPermit_SearchFilterFragement.this);
                }
                if (AssignmentOption.equals("AssignedToMe")) {
                    action_by_expandable_view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Both pickers resolve a tapped user the same way. The group position picks a
     * "category@status" key from mapForChildDataHeader, the key picks the user list in addressMap,
     * and the child position picks the user. The user's value is shown, and its key becomes the ID
     * sent in the request. Returning false reports the click as not consumed.
     */
    public void initializeClickListenersForList() {
        raised_by_expandable_view.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView v, View view, int groupPosition, int childPosition, long id) {
                tvRaisedByUserName.setVisibility(View.VISIBLE);
                tvRaisedByUserName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                // String.valueOf turns the key into the ID text sent as RaisedById.
                raisedByUserID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                Log.d("raisedByUserID", raisedByUserID);

                // Clearing both search boxes re-filters the shared user adapter with an empty
                // query, so the full list shows the next time either picker is opened.
                etCreatedBySearch.setText("");
                etReviwedBySearch.setText("");
                return false;
            }
        });
        action_by_expandable_view.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView v, View view, int groupPosition, int childPosition, long id) {
                tvActionByUserName.setVisibility(View.VISIBLE);
                tvActionByUserName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                actionByUserID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                Log.d("actionByUserID", actionByUserID);

                etCreatedBySearch.setText("");
                etReviwedBySearch.setText("");
                return false;
            }
        });

    }

    /**
     * Mirror of the action-by row. ActionByClick is cleared so that setUserList binds the
     * created-by list. Under RaisedByMe the raised-by user is locked, so the list stays hidden and
     * no users are fetched.
     */
    private void manageClickForRaisedByMe() {
        rel_created_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCreatedBySearch.setText("");
                resetThemeFilter();
                rel_created_by.setBackgroundColor(Color.parseColor(shade_One));
                lin_created_by.setVisibility(View.VISIBLE);
                ActionByClick = false;
                if (AssignmentOption.equals("MyTeam")
                        || AssignmentOption.equals("AssignedToMe")) {
                    raised_by_expandable_view.setVisibility(View.VISIBLE);
                    new GetAllDMSUser().getAllDMSUserList(getContext(), "", CheckList_WorkPermit_SearchFilterFragement.this);
                }
                if (AssignmentOption.equals("RaisedByMe")) {
                    raised_by_expandable_view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Status panel. It reuses the ckwpTemplateCategoryAdapter field, so status_search and
     * template_category_search filter whichever of the two panels was opened last. The
     * notifyDataSetChanged after a status or category pick also goes to that adapter.
     */
    private void manageClickEventForStatus() {
        rel_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.setText("");
                resetThemeFilter();
                rel_status.setBackgroundColor(Color.parseColor(shade_One));
                lin_status.setVisibility(View.VISIBLE);

                ckwpTemplateCategoryAdapter = new CKWP_TemplateCategoryAdapter(getActivity(), statusArrayList, CheckList_WorkPermit_SearchFilterFragement.this::onRecyclerItemClicked, CheckList_WorkPermit_SearchFilterFragement.this, "Status");
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_status.setLayoutManager(mLayoutManager);
                rec_status.setAdapter(ckwpTemplateCategoryAdapter);
            }
        });
    }

    /**
     * Checklist number panel. Opening it clears the field, and the watcher then resets
     * checklistNumber and the counter to empty.
     */
    private void manageClickEventForChecklistNumber() {
        rel_checklist_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCheckListNumber.setText("");
                resetThemeFilter();
                rel_checklist_number.setBackgroundColor(Color.parseColor(shade_One));
                lin_checklist_Number.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Locations depend on projects, so without a project pick (projectID empty) a toast asks for
     * one. If picked project IDs exist, only locations of those projects are listed. If there is
     * no usable ID list, all locations are listed with their selections cleared.
     */
    private void manageClickEventForLocation() {
        rel_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (projectID.length() > 0) {
                    location_search.setText("");
                    resetThemeFilter();
                    rel_location.setBackgroundColor(Color.parseColor(shade_One));
                    lin_location.setVisibility(View.VISIBLE);

                    // The same list object, not a copy.
                    ArrayList<SD_LocationDetails> locationProjects = selectedProjectSpecificAllLocationList;

                    ArrayList<SD_LocationDetails> arrayList = new ArrayList<>();

                    getRecyclerData = "Location";

                    System.out.println("PROJECTs: " + getSelectedProjectId);

                    // getSelectedProjectId is JSON text from the project pick or from
                    // initializeOtherComponents. Null and empty fall to the outer else, "[]" to
                    // the inner one, and both list every location.
                    if (getSelectedProjectId != null && !(getSelectedProjectId.length() <= 0) && !getSelectedProjectId.isEmpty()) {
                        if (!getSelectedProjectId.equals("[]") && !getSelectedProjectId.equals("")) {


                            try {
                                // For "[12,15]" the IDs read back as "12" and "15". Each is
                                // compared as text with every location's project ID, so a location
                                // is listed only when its project ID string matches exactly.
                                JSONArray frequencyArrayss = new JSONArray(getSelectedProjectId.toString());

                                for (int i = 0; i < frequencyArrayss.length(); i++) {
                                    String proId = frequencyArrayss.get(i).toString();

                                    for (int j = 0; j < locationProjects.size(); j++) {
                                        if (proId.equals(locationProjects.get(j).getProjectID())) {
                                            // Copies the rows rather than sharing them, carrying
                                            // over the selected flag. getFunction writes picks
                                            // back onto the full list, and the next open copies
                                            // them again.
                                            SD_LocationDetails itemDetail = new SD_LocationDetails();

                                            itemDetail.setProjectID(locationProjects.get(j).getProjectID());
                                            itemDetail.setLocationName(locationProjects.get(j).getLocationName());
                                            itemDetail.setLocationID(locationProjects.get(j).getLocationID());
                                            itemDetail.setLocationSelected(locationProjects.get(j).isLocationSelected());
                                            arrayList.add(itemDetail);
                                        }
                                    }
                                }
                                ckwpLocationAdapter = new CKWP_LocationAdapter(getActivity(), arrayList, CheckList_WorkPermit_SearchFilterFragement.this::onRecyclerItemClicked, CheckList_WorkPermit_SearchFilterFragement.this, "Location");
                                mLayoutManager = new LinearLayoutManager(getContext());
                                rec_location.setLayoutManager(mLayoutManager);
                                rec_location.setAdapter(ckwpLocationAdapter);
                            } catch (JSONException e) {
                                // A malformed ID string is rethrown here as an unchecked
                                // exception.
                                throw new RuntimeException(e);
                            }

                        } else {
                            for (int i = 0; i < selectedProjectSpecificAllLocationList.size(); i++) {
                                selectedProjectSpecificAllLocationList.get(i).setLocationSelected(false);
                            }
                            ckwpLocationAdapter = new CKWP_LocationAdapter(getActivity(), selectedProjectSpecificAllLocationList, CheckList_WorkPermit_SearchFilterFragement.this::onRecyclerItemClicked, CheckList_WorkPermit_SearchFilterFragement.this, "Location");
                            mLayoutManager = new LinearLayoutManager(getContext());
                            rec_location.setLayoutManager(mLayoutManager);
                            rec_location.setAdapter(ckwpLocationAdapter);
                        }
                    } else {
                        for (int i = 0; i < selectedProjectSpecificAllLocationList.size(); i++) {
                            selectedProjectSpecificAllLocationList.get(i).setLocationSelected(false);
                        }
                        ckwpLocationAdapter = new CKWP_LocationAdapter(getActivity(), selectedProjectSpecificAllLocationList, CheckList_WorkPermit_SearchFilterFragement.this::onRecyclerItemClicked, CheckList_WorkPermit_SearchFilterFragement.this, "Location");
                        mLayoutManager = new LinearLayoutManager(getContext());
                        rec_location.setLayoutManager(mLayoutManager);
                        rec_location.setAdapter(ckwpLocationAdapter);
                    }
                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select project first");
                }
            }
        });
    }

    /**
     * Wires the level, function and vertical rows, each bound to its own list from
     * setupCommonLookUpData. The function adapter is created with false where the level and
     * vertical adapters pass true. getFunction keeps only the first picked level or function ID,
     * while every picked vertical goes into VerticalArray.
     */
    private void manageClickForCommonLookUpData() {
        rel_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                level_search.setText("");
                resetThemeFilter();
                rel_level.setBackgroundColor(Color.parseColor(shade_One));
                lin_level.setVisibility(View.VISIBLE);
                checkListFunctionSearchAdapter = new CheckListFunctionSearchAdapter(getActivity(), listLevelData,
                        CheckList_WorkPermit_SearchFilterFragement.this::onRecyclerItemClicked,
                        CheckList_WorkPermit_SearchFilterFragement.this, "Level", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_level.setLayoutManager(mLayoutManager);
                rec_level.setAdapter(checkListFunctionSearchAdapter);
            }
        });

        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                function_search.setText("");
                resetThemeFilter();
                rel_function.setBackgroundColor(Color.parseColor(shade_One));
                lin_function.setVisibility(View.VISIBLE);
                chkwpFunctionListAdapter = new CHKWPFunctionListAdapter(getActivity(), listFunctionData,
                        CheckList_WorkPermit_SearchFilterFragement.this::onRecyclerItemClicked,
                        CheckList_WorkPermit_SearchFilterFragement.this, "function", false);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(chkwpFunctionListAdapter);
            }
        });

        // A pick in this panel sets verticalID, which unlocks the region row, and drives
        // findRegionAsPerVertical.
        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vertical_search.setText("");
                resetThemeFilter();
                rel_vertical.setBackgroundColor(Color.parseColor(shade_One));
                lin_vertical.setVisibility(View.VISIBLE);
                checkListVerticalSearchAdapter = new CheckListVerticalSearchAdapter(getActivity(), listVerticalData,
                        CheckList_WorkPermit_SearchFilterFragement.this::onRecyclerItemClicked,
                        CheckList_WorkPermit_SearchFilterFragement.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(requireContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(checkListVerticalSearchAdapter);
            }
        });
    }

    /**
     * Prepares the date state shared with the date listeners. The first branch runs only when the
     * session model is null, which initializeComponents prevents. Under the shown setup order,
     * setToNone therefore resets the checklist label and ID.
     */
    private void manageDateEvents() {
        if (checklistFilterSessionModel == null) {
            checklistFilterSessionModel = new ChecklistSearchRequestModel();
            String getUserId = sharedPreferences.getString("USERID", "");
            String getRoleId = sharedPreferences.getString("ROLEID", "");
            SessionDataResponse sessionDataResponse = new SessionDataResponse();
            sessionDataResponse.setUserId(getUserId);
            sessionDataResponse.setRoleId(getRoleId);
            sessionDataResponse.setDepartmentName("HSE");
            if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(), "Quality") != null) {
                if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(), "Quality").size() > 0) {
                    checklistFilterSessionModel.setCheckListId("");
                } else {
                    setToNone();
                }
            } else {
                setToNone();
            }
        } else {
            setToNone();
        }
        // Formatting now and parsing it back drops the time of day, so toDate and todayDate become
        // midnight of the current day. That is the same form a picked dd/MM/yyyy date parses to,
        // which lets a start date of today pass the equals check.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());
        try {
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        oldDate = sdf.format(Calendar.getInstance().getTime());
    }

    /**
     * Cancel closes the dialog without applying any filter. Clear resets every filter but leaves
     * the dialog open.
     */
    private void manageFilterClearClicks() {
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearChecklistSearchFilterData();
            }
        });
    }

    /**
     * Turns database rows into the key, value and checked items the panels bind. Levels start
     * unchecked, verticals and functions keep the selection flag stored with each row, and names
     * and template categories are used as loaded. It reads spcl_databaseHandler, so it must run
     * after initializeComponents.
     */
    private void setupCommonLookUpData() {
        listFunctionData = new ArrayList<>();
        listLevelData = new ArrayList<>();
        listVerticalData = new ArrayList<>();
        listRegionData = new ArrayList<>();
        listProjectData = new ArrayList<>();
        listTemplateCategoryData = new ArrayList<>();


        levelDetailsArrayList = spcl_databaseHandler.getLevels();
        for (LevelDetails levelDetail : levelDetailsArrayList) {
            Issue_Search_Model_Project projectDetail = new Issue_Search_Model_Project();
            projectDetail.setKey(levelDetail.getLevelID());
            projectDetail.setValue(levelDetail.getLevelName());
            projectDetail.setCheck(false);
            listLevelData.add(projectDetail);
            Log.d("Level List", listLevelData.toString());
        }

        verticalDetailsArrayList = (ArrayList<VerticalDetails>) spcl_databaseHandler.getVerticalsBasedOnAssignment();
        for (VerticalDetails verticalDetail : verticalDetailsArrayList) {
            Issue_Search_Model_Project projectDetail = new Issue_Search_Model_Project();
            projectDetail.setKey(verticalDetail.getVerticalID());
            projectDetail.setValue(verticalDetail.getVerticalName());
            projectDetail.setCheck(verticalDetail.isVerticalSelected());
            listVerticalData.add(projectDetail);
            Log.d("Vertical List", listVerticalData.toString());
        }

        functionsDetailsArrayList = spcl_databaseHandler.getCHKWP_Functions();
        for (ChkwpSubmissionStatus functionsDetail : functionsDetailsArrayList) {
            ChkwpSubmissionStatus projectDetail = new ChkwpSubmissionStatus();
            projectDetail.setKey(functionsDetail.getKey());
            projectDetail.setValue(functionsDetail.getValue());
            projectDetail.setSelected(functionsDetail.isSelected());
            listFunctionData.add(projectDetail);
            Log.d("Function List", listFunctionData.toString());
        }

        nameDataArrayList = (ArrayList<Issue_Search_Model_Project>) spcl_databaseHandler.getCheckListWorkPermitTemplateNameUpdated();
        listTemplateCategoryData = (ArrayList<ChkwpSubmissionStatus>) spcl_databaseHandler.fetchTemplateCategoryDetails();


    }

    /**
     * Returns every filter to its starting state. IDs are emptied, selection flags cleared on the
     * lookup lists, JSON arrays emptied and search boxes blanked, dates go back to the placeholder
     * and the assignment to AssignedToMe. Clearing projectID and verticalID at the end also locks
     * the region and location rows again.
     */
    private void clearChecklistSearchFilterData() {
        etCheckListNumber.setText("");
        textViewChecklist.setText("Select");
        customTextViewStartDate.setText("DD/MM/YYYY");
        customTextViewEndDate.setText("DD/MM/YYYY");
        strStartDate = "";
        strEndDate = "";

        getSelectedFunctionID = "";
        getSelectedVertical = "";
        getSelectedProjectId = "";
        getSelectedRegionId = "";

        AssignmentOption = "AssignedToMe";

        function_search.setText("");
        textView_Function_Value.setText("");
        FunctionID = "";
        for (int x = 0; x < listFunctionData.size(); x++) {
            listFunctionData.get(x).setSelected(false);
        }

        level_search.setText("");
        LevelID = "";
        for (int x = 0; x < listLevelData.size(); x++) {
            listLevelData.get(x).setCheck(false);
        }

        vertical_search.setText("");
        for (int x = 0; x < listVerticalData.size(); x++) {
            listVerticalData.get(x).setCheck(false);
        }
        // Entries are removed from the end so the remaining indices do not shift during the loop.
        // Emptying the object in place also empties any field that points at the same JSONArray.
        for (int y = VerticalArray.length() - 1; y >= 0; y--) {
            VerticalArray.remove(y);
        }


        region_search.setText("");
        for (int i = 0; i < regionDetailArrayList.size(); i++) {
            regionDetailArrayList.get(i).setProjectSelected(false);
        }
        for (int m = 0; m < listRegionData.size(); m++) {
            listRegionData.get(m).setCheck(false);
        }
        for (int y = RegionArray.length() - 1; y >= 0; y--) {
            RegionArray.remove(y);
        }

        for (int x = 0; x < projectListss.size(); x++) {
            projectListss.get(x).setProjectSelected(false);
        }

        for (int x = ProjectArray.length() - 1; x >= 0; x--) {
            ProjectArray.remove(x);
        }

        for (int x = 0; x < listProjectData.size(); x++) {
            listProjectData.get(x).setCheck(false);
        }

        for (int x = 0; x < listTemplateCategoryData.size(); x++) {
            listTemplateCategoryData.get(x).setSelected(false);
        }
        TemplateCategoryID = "";
        TypeID = "";
        templeteCatagory = "";
        tempArray.clear();

        for (int x = 0; x < typeDataArrayList.size(); x++) {
            typeDataArrayList.get(x).setCheck(false);
        }
        type_search.setText("");

        CKWPNameID = "";
        for (int x = 0; x < nameDataArrayList.size(); x++) {
            nameDataArrayList.get(x).setCheck(false);
        }
        checklist_search.setText("");
        etCheckListNumber.setText("");
        checklistNumber = "";
        for (int x = 0; x < selectedProjectSpecificAllLocationList.size(); x++) {
            selectedProjectSpecificAllLocationList.get(x).setLocationSelected(false);
        }
        LocationID = "";
        textView_Location_Value.setText("");
        location_search.setText("");

        StatusID = "";
        for (int x = 0; x < statusArrayList.size(); x++) {
            statusArrayList.get(x).setSelected(false);
        }
        status_search.setText("");

        // Checking rb_assignedToMe fires the radio listener only when it was not already checked.
        // The lines that follow set the same AssignedToMe values directly, so the result is the
        // same either way.
        rb_assignedByMe.setChecked(false);
        rb_My_Team.setChecked(false);
        rb_assignedToMe.setChecked(true);

        AssignmentOption = "AssignedToMe";
        raisedByUserID = "";
        actionByUserID = Constants.USER_ID;
        tvActionByUserName.setText(loginUser);
        tvActionByUserName.setEnabled(false);
        tvRaisedByUserName.setText("");
        tvRaisedByUserName.setEnabled(true);
        resetThemeFilter();
        projectID = "";
        verticalID = "";
    }

    /**
     * Hides every panel and paints every row with shade_Four, so a row handler can then highlight
     * just its own row. Color.parseColor needs shade_Four to be set, which initializeAppTheme does
     * at the end of onCreateView.
     */
    private void resetThemeFilter() {
        lin_assignment.setVisibility(View.GONE);
        lin_function.setVisibility(View.GONE);
        lin_vertical.setVisibility(View.GONE);
        lin_level.setVisibility(View.GONE);
        lin_region.setVisibility(View.GONE);
        lin_location.setVisibility(View.GONE);
        lin_project.setVisibility(View.GONE);
        lin_type.setVisibility(View.GONE);
        lin_checklist_name.setVisibility(View.GONE);
        lin_checklist_Number.setVisibility(View.GONE);
        lin_created_by.setVisibility(View.GONE);
        lin_reviewed_by.setVisibility(View.GONE);
        lin_status.setVisibility(View.GONE);
        lin_status.setVisibility(View.GONE);
        lin_start_date.setVisibility(View.GONE);
        lin_template_category.setVisibility(View.GONE);

        rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
        rel_Date.setBackgroundColor(Color.parseColor(shade_Four));
        rel_type.setBackgroundColor(Color.parseColor(shade_Four));
        rel_checklistName.setBackgroundColor(Color.parseColor(shade_Four));
        rel_region.setBackgroundColor(Color.parseColor(shade_Four));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        rel_level.setBackgroundColor(Color.parseColor(shade_Four));
        rel_function.setBackgroundColor(Color.parseColor(shade_Four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
        rel_location.setBackgroundColor(Color.parseColor(shade_Four));
        rel_checklist_number.setBackgroundColor(Color.parseColor(shade_Four));
        rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
        rel_status.setBackgroundColor(Color.parseColor(shade_Four));
        rel_reviewed_by.setBackgroundColor(Color.parseColor(shade_Four));
        rel_template_category.setBackgroundColor(Color.parseColor(shade_Four));

    }

    /**
     * Each search box forwards its text to the filter of the adapter its panel last stored.
     * Adapters stay null until their panel is first opened, and several boxes share one adapter
     * field, so each watcher filters whichever panel assigned that field last. The try blocks
     * catch the null case and log it.
     */
    private void initializeTextChangeListeners() {
        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                try {
                    ckwpProjectAdapter.getFilter().filter(newText.toString());
                } catch (Exception e) {
                    Log.d("Search Location", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                try {
                    chkwpFunctionListAdapter.getFilter().filter(newText.toString());
                } catch (Exception e) {
                    Log.d("Search Function", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        level_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                try {
                    checkListFunctionSearchAdapter.getFilter().filter(newText.toString());
                } catch (Exception e) {
                    Log.d("Search Function", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        template_category_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                try {
                    ckwpTemplateCategoryAdapter.getFilter().filter(newText.toString());
                } catch (Exception e) {
                    Log.d("Exception", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                try {
                    checkListVerticalSearchAdapter.getFilter().filter(newText.toString());
                } catch (Exception e) {
                    Log.d("Exception vertical", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                try {
                    ckwpProjectAdapter.getFilter().filter(newText.toString());
                } catch (Exception e) {
                    Log.d("Search Project", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        checklist_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                try {
                    checkListFunctionSearchAdapter.getFilter().filter(newText.toString());
                } catch (Exception e) {
                    Log.d("Search Name", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        location_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                try {
                    ckwpLocationAdapter.getFilter().filter(newText.toString());
                } catch (Exception e) {
                    Log.d("Location Exception", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        status_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                try {
                    ckwpTemplateCategoryAdapter.getFilter().filter(newText.toString());
                } catch (Exception e) {
                    Log.d("Status Exception", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both user search boxes filter the single expandableListAdapter. setUserList rebuilds it
        // for whichever picker was opened last.
        etCreatedBySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                try {
                    expandableListAdapter.getFilter().filter(newText.toString());
                } catch (Exception e) {
                    Log.d("Search CreatedBY", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etReviwedBySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                try {
                    expandableListAdapter.getFilter().filter(newText.toString());
                } catch (Exception e) {
                    Log.d("Exception ReviewdBY", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCheckListNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Keeps checklistNumber, the session model and the counter in step on every keystroke.
            // With 7 characters typed, the counter reads "7/200".
            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                checklistNumber = newText.toString();
                Log.d("checklistNumber", checklistNumber);
                checklistFilterSessionModel.setChecklistNumber(checklistNumber);
                NumberTextCount.setText(newText.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        type_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                try {
                    checkListFunctionSearchAdapter.getFilter().filter(newText.toString());
                } catch (Exception e) {
                    Log.d("Type Exception", e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Expects at least one row in the project table, because get(0) is also called outside the
     * size check and throws IndexOutOfBoundsException on an empty table. A
     * single non-blank region or project is preselected and shown; otherwise the label reads
     * "Select" and is hidden.
     */
    private void initializeOtherComponents() {

        // Region IDs go into regionArray as numbers. One region with ID "5" gives
        // getSelectedRegionId "[5]". In the other branches regionArray is still empty, so the
        // string is "[]".
        if (spcl_databaseHandler.getAllRegionDetails().size() == 1) {
            if (!spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName().equalsIgnoreCase("")) {
                textViewRegion.setText(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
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
        RegionDetail regionDetaildata = new RegionDetail();
        if (spcl_databaseHandler.getAllRegionDetails().size() > 0) {
            regionDetaildata.setRegionName(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
            regionDetaildata.setRegionID(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID());
        }
        // The project ID is put as getProjectID returns it, not parsed to an int as the region ID
        // above is.
        if (spcl_databaseHandler.getAllProjectDetails().size() == 1) {
            if (!spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName().equalsIgnoreCase("")) {
                textViewProject.setVisibility(View.VISIBLE);
                textViewProject.setText(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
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
        ProjectDetail projectsList = new ProjectDetail();
        projectsList.setProjectName(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
        projectsList.setProjectID(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectID());
        // Paints the header with the theme image that SPCL_UniversalFunctions provides.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
    }

    /**
     * Reads the theme colour and two shades. shade_One marks the open row and shade_Four the
     * others. applyTheme uses the theme colour for the titles, icons, radio buttons and search
     * button.
     */
    private void initializeAppTheme() {
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme, shade_Four);
    }

    /**
     * Handles only clicks from views whose listener is still this fragment. The date labels open
     * pickers seeded from each calendar's last picked day.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_Search_Checklist:
                // Clearing the vertical and project gates locks the region and location rows
                // again. gotoapply dismisses the dialog right after.
                projectID = "";
                verticalID = "";
                gotoapply();
                break;
            case R.id.textView_Start_Date_Value:

                new DatePickerDialog(getActivity(), startDate,
                        myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                        myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_End_Date_Value:

                new DatePickerDialog(getActivity(), endDate,
                        myCalendarEndDate.get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH),
                        myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_Project_Value:

                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Log.d("msg==", "textView_Project_Value==" + regionDetailArrayList.size() + "\n" + projectDetailArrayList.size());
                // The project chooser receives the current region and project lists and reports
                // back to this fragment under request code Constants.PROJECT_KEY. The region
                // chooser below uses 103.
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("doShowCheckbox", true);
                bundle2.putSerializable("regions", regionDetailArrayList);
                bundle2.putSerializable("projects", projectDetailArrayList);
                Search_Project_List_Fragment search_project_IssuePlan_List_fragment = new Search_Project_List_Fragment();
                search_project_IssuePlan_List_fragment.setArguments(bundle2);
                search_project_IssuePlan_List_fragment.setTargetFragment(this, Constants.PROJECT_KEY);
                search_project_IssuePlan_List_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_project_IssuePlan_List_fragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                break;
            case R.id.textView_Region_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle bundle = new Bundle();
                bundle.putBoolean("doShowCheckbox", true);
                bundle.putSerializable("regions", regionDetailArrayList);
                Search_Region_List_Fragment search_walk_list_fragment = new Search_Region_List_Fragment();
                search_walk_list_fragment.setArguments(bundle);
                search_walk_list_fragment.setTargetFragment(this, 103);
                search_walk_list_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_walk_list_fragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                break;
        }
    }

    /**
     * Adds the results fragment to the container with a back stack entry, passing the filter JSON
     * as the "getData" string and isfilter as true, then closes this dialog. It calls toString on
     * AddTempCheckListData's result, so that result must not be null.
     */
    private void gotoapply() {
        fragmentTransaction = fragmentManager.beginTransaction();
        CheckList_WorkPermit_SearchFragment checkList_workPermit_searchFragment = new CheckList_WorkPermit_SearchFragment();
        Bundle bundle = new Bundle();
        JSONObject jsonObj = AddTempCheckListData();
        Log.d("jsonObjSearch", jsonObj.toString());
        bundle.putString("getData", jsonObj.toString());
        bundle.putBoolean("isfilter", true);
        checkList_workPermit_searchFragment.setArguments(bundle);
        // add, unlike replace, leaves the fragments already in flCheckListWorkPermitContainer in
        // place, and the back stack entry lets back remove the results again.
        fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, checkList_workPermit_searchFragment, "CheckListSearchFilterFragement");
        fragmentTransaction.addToBackStack("CheckListSearchFilterFragement");
        fragmentTransaction.commit();
        dismiss();
    }

    /**
     * Builds the search request. The filter fields are nested under SearchCHKWPSubmissionDto, and
     * the paging fields ask for page 1 with 10 rows and sort order desc. Multi-pick filters go in
     * as JSON arrays, so picking verticals 3 and 8 sends "VerticalId":[3,8] in either order.
     * Single picks go in as ID text, which is empty when unset.
     */
    private JSONObject AddTempCheckListData() {
        try {
            JSONObject finalObj = new JSONObject();

            JSONObject jsonSubmissionDto = new JSONObject();
            jsonSubmissionDto.put("VerticalId", VerticalArray);
            jsonSubmissionDto.put("RegionId", RegionArray);
            jsonSubmissionDto.put("ProjectId", ProjectArray);
            jsonSubmissionDto.put("TemplateId", CKWPNameID);
            jsonSubmissionDto.put("CategoryId", TemplateCategoryID);
            jsonSubmissionDto.put("FrequencyId", FrequencyId);
            jsonSubmissionDto.put("ProcessId", ProcessId);
            jsonSubmissionDto.put("LevelId", LevelID);
            jsonSubmissionDto.put("FunctionId", FunctionID);
            jsonSubmissionDto.put("LocationId", LocationID);
            jsonSubmissionDto.put("Locations", Locations);
            jsonSubmissionDto.put("DepartmentId", DepartmentId);
            jsonSubmissionDto.put("DepartmentName", DepartmentName);
            jsonSubmissionDto.put("StatusId", StatusID);
            jsonSubmissionDto.put("Functions", Functions);
            jsonSubmissionDto.put("Levels", Levels);
            jsonSubmissionDto.put("Verticals", Verticals);
            jsonSubmissionDto.put("Regions", Regions);
            jsonSubmissionDto.put("Projects", Projects);
            jsonSubmissionDto.put("TemplateType", TemplateType);
            jsonSubmissionDto.put("TypeId", TypeID);
            jsonSubmissionDto.put("TemplateCategory", TemplateCategory);
            jsonSubmissionDto.put("TemplateName", TemplateName);
            jsonSubmissionDto.put("Frequency", Frequency);
            jsonSubmissionDto.put("CHKWPName", CHKWPName);
            jsonSubmissionDto.put("CHKWPNameId", CHKWPNameId);
            jsonSubmissionDto.put("SubmissionNumber", checklistNumber);
            jsonSubmissionDto.put("Status", Status);
            jsonSubmissionDto.put("StartDate", strStartDate);
            jsonSubmissionDto.put("EndDate", strEndDate);


            // Only the filters are nested. Paging, assignment and the user IDs sit at the top
            // level.
            finalObj.put("SearchCHKWPSubmissionDto", jsonSubmissionDto);
            finalObj.put("SelectedPageNumber", 1);
            finalObj.put("SortOrder", "desc");
            finalObj.put("SortColumn", SortColumn);
            finalObj.put("PageSize", 10);
            finalObj.put("AssignmentOption", AssignmentOption);
            finalObj.put("LoggedInUserName", loginUser);
            finalObj.put("LoggedInUserId", Constants.USER_ID);
            finalObj.put("ActionById", actionByUserID);
            finalObj.put("RaisedById", raisedByUserID);
            System.out.println("FILTERJSON:" + finalObj.toString());

            return finalObj;
        } catch (JSONException e) {
        }
        // Reached only if a put failed. org.json's put throws JSONException only for a null key or
        // a non-finite double, and here every key is a literal and no value is a double.
        return null;
    }

    /**
     * Records the picked checklist type on the session model and clears any checklist name ID.
     * position indexes sd_checklist_type_modelArrayList, so the spinner must be filled from that
     * list. getAllChecklists is queried twice with the same arguments, and both outcomes leave the
     * checklist ID empty.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (checklistFilterSessionModel != null) {
            checklistFilterSessionModel.setCheckListTypeId(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID());
            if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "Quality") != null) {
                if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "Quality").size() > 0) {
                    checklistFilterSessionModel.setCheckListId("");
                } else {
                    setToNone();
                }
            } else {
                setToNone();
            }
        } else {
            setToNone();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Resets the checklist name label to the select_label string and the session checklist ID to
     * empty. It needs both textViewChecklist and the session model to exist.
     */
    private void setToNone() {
        textViewChecklist.setText(getResources().getString(R.string.select_label));
        checklistFilterSessionModel.setCheckListId("");
    }

    /**
     * Starts one project-loading task per known region, or one unscoped task with a blank region
     * when there are none, then reads the projects for those regions from the database. regionIds
     * is the static array, resized here to the region count. The loader is hidden right after the
     * tasks are started.
     */
    public void fetchEntireData() {
        spcl_universalFunctions.showSpaceLoader(getContext());
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        regionIds = new String[regionDetailArrayList.size()];
        if (regionDetailArrayList.size() > 0) {
            for (int i = 0; i < regionDetailArrayList.size(); i++) {
                regionIds[i] = String.valueOf(regionDetailArrayList.get(i).getRegionID());
                new getProjectDeatilsListTask(true, regionDetailArrayList.get(i).getRegionID(), this, spcl_databaseHandler).execute((Object) null);
            }
        } else {
            new getProjectDeatilsListTask(false, " ", this, spcl_databaseHandler).execute((Object) null);
        }
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectAsPerRegion(regionIds);

        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Appends the loaded checklist names, so repeated calls add to the list rather than replace
     * it. The names are bound to the name panel through a GenericChecklistAdapter, which replaces
     * the adapter that panel held. onRecyclerItemClicked later indexes this same list by position.
     */
    @Override
    public void getcheckListNames(ArrayList<SD_Checklist_Name_Model> checkListNameModelArrayList) {
        Log.d("CheckListNameModel", String.valueOf(checkListNameModelArrayList.size()));
        sd_checklist_name_modelArrayList.addAll(checkListNameModelArrayList);
        genericChecklistAdapter = new GenericChecklistAdapter(getActivity(), sd_checklist_name_modelArrayList, this, false);
        mLayoutManager = new LinearLayoutManager(getContext());
        rec_checklistName.setLayoutManager(mLayoutManager);
        rec_checklistName.setAdapter(genericChecklistAdapter);
        genericChecklistAdapter.notifyDataSetChanged();

    }

    /**
     * Dispatches on getRecyclerData, which must already be set. In this class only the location
     * panel sets it, to "Location". For a name pick, position indexes
     * sd_checklist_name_modelArrayList, and the name's ID becomes both the session checklist ID
     * and CKWPNameID. For a location, value carries the location ID.
     */
    @Override
    public void onRecyclerItemClicked(int position, String recyclerString, String value) {
        if (getRecyclerData.equals("Function")) {
            textView_Function_Value.setText(functionList.get(position).getChecklistName());
            FunctionID = functionList.get(position).getChecklistNameID();
        }
        if (getRecyclerData.equals("Name")) {
            textViewChecklist.setText(sd_checklist_name_modelArrayList.get(position).getChecklistName());
            CHKWPName = recyclerString;
            checklistFilterSessionModel.setCheckListId(sd_checklist_name_modelArrayList.get(position).getChecklistNameID());
            checkListId = sd_checklist_name_modelArrayList.get(position).getChecklistNameID();
            Log.d("checkListId", checkListId);
            CKWPNameID = checkListId;
        }
        if (getRecyclerData.equals("Location")) {
            textView_Location_Value.setText(recyclerString);
            LocationID = value;
        }

    }

    String checkListId;

    /**
     * Receives the IDs picked in a panel, tagged with that panel's selectionType and matched
     * ignoring case. Each branch first removes duplicates through a HashSet, whose order is
     * unspecified, so branches that keep only get(0) keep an arbitrary one of several picks, and
     * an empty list makes get(0) throw. IDs are parsed with Integer.parseInt where they enter
     * JSON, so a non-numeric ID throws NumberFormatException.
     */
    @Override
    public void getFunction(ArrayList<String> selectedValues, String selectionType) {
        if (selectionType.equalsIgnoreCase("Region")) {
            HashSet hs = new HashSet();
            hs.addAll(selectedValues);
            ArrayList uniqueRegion = new ArrayList();
            uniqueRegion.clear();
            uniqueRegion.addAll(hs);

            // Rebuilds regionArray from the picks, so "4", "9", "4" gives [4,9] in some order, and
            // makes it the RegionArray sent in the request. It then marks the matching region rows
            // and reloads the projects for these regions, which also empties earlier project
            // picks.
            regionArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < uniqueRegion.size(); i++) {
                regionArray.put(Integer.parseInt((String) uniqueRegion.get(i)));
            }
            getSelectedRegionId = regionArray.toString();
            RegionArray = regionArray;
            for (int i = 0; i < regionDetailArrayList.size(); i++) {
                regionDetailArrayList.get(i).setProjectSelected(false);
                for (int j = 0; j < uniqueRegion.size(); j++) {
                    if (regionDetailArrayList.get(i).getProjectID().equals(uniqueRegion.get(j))) {
                        regionDetailArrayList.get(i).setProjectSelected(true);
                    }
                }
            }
            findProjectsAsPerRegion(regionArray);


        } else if (selectionType.equalsIgnoreCase("project")) {

            HashSet hs = new HashSet();
            hs.addAll(selectedValues);
            ArrayList uniqueProject = new ArrayList();
            uniqueProject.clear();
            uniqueProject.addAll(hs);

            // projectID ends as one of the picked IDs that appear in projectListss, or empty when
            // none match. The location row opens only when it is non-empty.
            projectArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < uniqueProject.size(); i++) {
                projectArray.put(Integer.parseInt((String) uniqueProject.get(i)));
            }
            getSelectedProjectId = projectArray.toString();
            ProjectArray = projectArray;
            projectID = "";
            for (int i = 0; i < projectListss.size(); i++) {
                projectListss.get(i).setProjectSelected(false);
                for (int j = 0; j < uniqueProject.size(); j++) {
                    if (projectListss.get(i).getProjectID().equals(uniqueProject.get(j))) {
                        projectListss.get(i).setProjectSelected(true);
                        projectID = String.valueOf(uniqueProject.get(j));
                    }
                }
            }

        } else if (selectionType.equalsIgnoreCase("function")) {

            HashSet hs = new HashSet();
            hs.addAll(selectedValues);
            ArrayList uniqueFunction = new ArrayList();
            uniqueFunction.clear();
            uniqueFunction.addAll(hs);

            // Only the first function ID becomes FunctionID, and only that row stays selected.
            FunctionID = (String) uniqueFunction.get(0);
            Log.d("functionId", FunctionID);
            for (int i = 0; i < uniqueFunction.size(); i++) {
                functionArray.put(Integer.parseInt((String) uniqueFunction.get(i)));
            }
            getSelectedFunctionID = functionArray.toString();

            for (int index = 0; index < listFunctionData.size(); index++) {
                listFunctionData.get(index).setSelected(false);
                if (String.valueOf(listFunctionData.get(index).getKey()).equals(uniqueFunction.get(0))) {
                    listFunctionData.get(index).setSelected(true);
                }
            }
            chkwpFunctionListAdapter.notifyDataSetChanged();
        } else if (selectionType.equalsIgnoreCase("vertical")) {
            HashSet hs = new HashSet();
            hs.addAll(selectedValues);
            ArrayList uniqueVertical = new ArrayList();
            uniqueVertical.clear();
            uniqueVertical.addAll(hs);

            // Every picked vertical is sent through VerticalArray, and verticalID keeps one
            // matched ID to unlock the region row. findRegionAsPerVertical then drops earlier
            // region picks and loads the regions for these verticals.
            VerticalArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < uniqueVertical.size(); i++) {
                VerticalArray.put(Integer.parseInt((String) uniqueVertical.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
            System.out.println("getSelectedVertical:" + getSelectedVertical);
            JSONArray verticalFromSelection = VerticalArray;
            verticalID = "";
            for (int k = 0; k < listVerticalData.size(); k++) {
                listVerticalData.get(k).setCheck(false);
                for (int j = 0; j < uniqueVertical.size(); j++) {
                    if (listVerticalData.get(k).getKey().equals(uniqueVertical.get(j))) {
                        listVerticalData.get(k).setCheck(true);
                        verticalID = String.valueOf(uniqueVertical.get(j));
                    }
                }
            }
            findRegionAsPerVertical(VerticalArray);
            Log.d("verticalFromSelection", verticalFromSelection.toString());

        } else if (selectionType.equalsIgnoreCase("Location")) {

            HashSet hs = new HashSet();
            hs.addAll(selectedValues);
            ArrayList uniqueLocation = new ArrayList();
            uniqueLocation.clear();
            uniqueLocation.addAll(hs);

            // All picks go into locationArray, but LocationID, which the request sends, and the
            // selected flag use only the first.
            locationArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < uniqueLocation.size(); i++) {
                locationArray.put(Integer.parseInt((String) uniqueLocation.get(i)));
            }
            getSelectedLocation = locationArray.toString();
            for (int i = 0; i < selectedProjectSpecificAllLocationList.size(); i++) {
                selectedProjectSpecificAllLocationList.get(i).setLocationSelected(false);
                if (selectedProjectSpecificAllLocationList.get(i).getLocationID().equals(uniqueLocation.get(0))) {
                    selectedProjectSpecificAllLocationList.get(i).setLocationSelected(true);
                }
            }
            LocationID = (String) uniqueLocation.get(0);

        } else if (selectionType.equalsIgnoreCase("template_category")) {
            HashSet hs = new HashSet();
            hs.addAll(selectedValues);
            ArrayList uniqueTemplateCategory = new ArrayList();
            uniqueTemplateCategory.clear();
            uniqueTemplateCategory.addAll(hs);

            template_category_search.setText("");
            // TemplateCategoryID takes the first pick and narrows the name list. Keys are compared
            // as integers, so "07" and "7" match. The matched row's value is kept in
            // templeteCatagory for the type panel.
            TemplateCategoryID = (String) uniqueTemplateCategory.get(0);
            changeNameData(TemplateCategoryID);
            for (int i = 0; i < listTemplateCategoryData.size(); i++) {
                listTemplateCategoryData.get(i).setSelected(false);
                if (Integer.parseInt(String.valueOf(listTemplateCategoryData.get(i).getKey())) ==
                        Integer.parseInt((String) uniqueTemplateCategory.get(0))) {
                    templeteCatagory=listTemplateCategoryData.get(i).getValue();
                    listTemplateCategoryData.get(i).setSelected(true);
                }
            }
            ckwpTemplateCategoryAdapter.notifyDataSetChanged();

        } else if (selectionType.equalsIgnoreCase("Status")) {


            HashSet hs = new HashSet();
            hs.addAll(selectedValues);
            ArrayList uniqueStatus = new ArrayList();
            uniqueStatus.clear();
            uniqueStatus.addAll(hs);

            // StatusID takes the first pick, and that row is matched by integer value, as with
            // template categories.
            StatusID = (String) uniqueStatus.get(0);
            for (int i = 0; i < statusArrayList.size(); i++) {
                statusArrayList.get(i).setSelected(false);
                if (Integer.parseInt(String.valueOf(statusArrayList.get(i).getKey())) ==
                        Integer.parseInt((String) uniqueStatus.get(0))) {
                    statusArrayList.get(i).setSelected(true);
                }
            }
            ckwpTemplateCategoryAdapter.notifyDataSetChanged();

        } else if (selectionType.equalsIgnoreCase("Name")) {

            HashSet hs = new HashSet();
            hs.addAll(selectedValues);
            ArrayList uniqueName = new ArrayList();
            uniqueName.clear();
            uniqueName.addAll(hs);

            // CKWPNameID takes the first pick, and rows are matched by integer value. A
            // non-numeric row key would throw here.
            CKWPNameID = (String) uniqueName.get(0);
            for (int i = 0; i < nameDataArrayList.size(); i++) {
                nameDataArrayList.get(i).setCheck(false);
                if (Integer.parseInt(nameDataArrayList.get(i).getKey()) ==
                        Integer.parseInt((String) uniqueName.get(0))) {
                    nameDataArrayList.get(i).setCheck(true);
                }
            }
            checkListFunctionSearchAdapter.notifyDataSetChanged();
        } else if (selectionType.equalsIgnoreCase("type")) {

            HashSet hs = new HashSet();
            hs.addAll(selectedValues);
            ArrayList uniqueType = new ArrayList();
            uniqueType.clear();
            uniqueType.addAll(hs);

            // TypeID changes only when a row in tempArray has the picked key. Otherwise it keeps
            // its previous value while every row is unchecked.
            for (int i = 0; i < tempArray.size(); i++) {
                tempArray.get(i).setCheck(false);
                if (tempArray.get(i).getKey().equals(uniqueType.get(0))) {
                    tempArray.get(i).setCheck(true);
                    TypeID = tempArray.get(i).getKey();
                }
            }
            checkListFunctionSearchAdapter.notifyDataSetChanged();


        } else if (selectionType.equalsIgnoreCase("Level")) {

            HashSet hs = new HashSet();
            hs.addAll(selectedValues);
            ArrayList uniqueLevel = new ArrayList();
            uniqueLevel.clear();
            uniqueLevel.addAll(hs);

            // LevelID takes the first pick, and rows are matched by exact key text.
            LevelID = (String) uniqueLevel.get(0);
            Log.d("levelId", LevelID);
            for (int index = 0; index < listLevelData.size(); index++) {
                listLevelData.get(index).setCheck(false);
                if (listLevelData.get(index).getKey().equals(uniqueLevel.get(0))) {
                    listLevelData.get(index).setCheck(true);
                }
            }
            checkListFunctionSearchAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Empties RegionArray, since region picks made under earlier verticals may no longer apply. It
     * then asks the database for the regions of the given vertical IDs and makes that the region
     * panel's list. The local regionIds hides the static field of the same name.
     */
    private void findRegionAsPerVertical(JSONArray verticalFromSelection) {
        if (RegionArray.length() > 0) {
            for (int i = RegionArray.length() - 1; i >= 0; i--) {
                RegionArray.remove(i);
            }
        }
        String[] regionIds = new String[verticalFromSelection.length()];
        for (int i1 = 0; i1 < verticalFromSelection.length(); i1++) {
            try {
                regionIds[i1] = verticalFromSelection.getString(i1);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        regionDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getVerticalWise_RegionDetailsUpdated(regionIds);
    }


    /**
     * Empties ProjectArray, then loads the CKWP projects for the given region IDs into
     * projectListss. The array named projectIds holds region IDs.
     */
    private void findProjectsAsPerRegion(JSONArray regionArray) {
        if (ProjectArray.length() > 0) {
            for (int i = ProjectArray.length() - 1; i >= 0; i--) {
                ProjectArray.remove(i);
            }
        }
        String[] projectIds = new String[regionArray.length()];
        for (int i1 = 0; i1 < regionArray.length(); i1++) {
            try {
                projectIds[i1] = regionArray.getString(i1);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetailsAsRegionForCKWP(projectIds);
    }


    /**
     * Replaces the name list with the templates of one category. The new list carries no earlier
     * check flags.
     */
    private void changeNameData(String templateCategoryId) {

        nameDataArrayList = (ArrayList<Issue_Search_Model_Project>) spcl_databaseHandler.getCheckListWorkPermitTemplateNameUpdated_WithCondition(templateCategoryId);

    }

    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> listVerticalDataa, ArrayList<Issue_Search_Model_Project> listLevelDat,
                               ArrayList<Issue_Search_Model_Project> listFunctionData, ArrayList<Issue_Search_Model_Project> listProjectDataa) {

    }

    @Override
    public void getList(ArrayList<RegionDetail> list) {

    }

    @Override
    public void getStatus(ArrayList<String> list) {

    }

    /**
     * Appends the projects the loader delivers to projectListss without removing duplicates.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> projectDetailArrayListupdate) {
        Log.v("getProList", projectDetailArrayListupdate.toString());
        this.projectListss.addAll(projectDetailArrayListupdate);
    }

    /**
     * Paints the dialog. set_color goes to the toolbar, titles, icons, radio buttons and search
     * button, and set_color_1 to every filter row. Both are parsed with Color.parseColor, so they
     * must be colour strings it accepts, such as "#RRGGBB".
     */
    public void applyTheme(String set_color, String set_color_1) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), set_color);
        rel_Date.setBackgroundColor(Color.parseColor(set_color_1));
        rel_type.setBackgroundColor(Color.parseColor(set_color_1));
        rel_checklistName.setBackgroundColor(Color.parseColor(set_color_1));
        rel_region.setBackgroundColor(Color.parseColor(set_color_1));
        rel_project.setBackgroundColor(Color.parseColor(set_color_1));
        rel_template_category.setBackgroundColor(Color.parseColor(set_color_1));

        textViewTitle.setTextColor(Color.parseColor(set_color));
        txt_clear_filter.setTextColor(Color.parseColor(set_color));

        rel_assignment.setBackgroundColor(Color.parseColor(set_color_1));

        textview_title_start_date.setTextColor(Color.parseColor(set_color));
        textview_title_end_date.setTextColor(Color.parseColor(set_color));
        textview_title_type.setTextColor(Color.parseColor(set_color));
        textview_title_checklist.setTextColor(Color.parseColor(set_color));
        textview_title_region.setTextColor(Color.parseColor(set_color));
        textview_title_project.setTextColor(Color.parseColor(set_color));
        NumberTextCount.setTextColor(Color.parseColor(set_color));
        // setCompoundDrawableTintList exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        }
        Drawable wrappedDrawable;
        // The cancel icon is wrapped before tinting so that DrawableCompat can apply the tint on
        // older API levels as well.
        Drawable mDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        wrappedDrawable = DrawableCompat.wrap(mDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(set_color));
        ll_Cancel.setImageDrawable(wrappedDrawable);

        type_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        checklist_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));

        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        level_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        location_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        status_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        etCreatedBySearch.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        etReviwedBySearch.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        template_category_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(set_color)));


        buttonSearch.setBackgroundColor(Color.parseColor(set_color));
        textview_title_location.setTextColor(Color.parseColor(set_color));
        textview_title_template_category.setTextColor(Color.parseColor(set_color));
        rb_assignedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        rb_assignedByMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(set_color)));
        rb_My_Team.setButtonTintList(ColorStateList.valueOf(Color.parseColor(set_color)));

        rel_level.setBackgroundColor(Color.parseColor(set_color_1));
        rel_function.setBackgroundColor(Color.parseColor(set_color_1));
        rel_vertical.setBackgroundColor(Color.parseColor(set_color_1));
        rel_location.setBackgroundColor(Color.parseColor(set_color_1));
        rel_checklist_number.setBackgroundColor(Color.parseColor(set_color_1));
        rel_created_by.setBackgroundColor(Color.parseColor(set_color_1));
        rel_status.setBackgroundColor(Color.parseColor(set_color_1));
        rel_reviewed_by.setBackgroundColor(Color.parseColor(set_color_1));
        textview_title_level.setTextColor(Color.parseColor(set_color));
        textview_title_function.setTextColor(Color.parseColor(set_color));
        textview_title_vertical.setTextColor(Color.parseColor(set_color));
        textview_title_search.setTextColor(Color.parseColor(set_color));
        textview_title_checklist_number.setTextColor(Color.parseColor(set_color));
        tvCreatedByTitle.setTextColor(Color.parseColor(set_color));
        tvReviewedTitle.setTextColor(Color.parseColor(set_color));

    }

    /**
     * Loads every location from the database as the master list that the location panel filters by
     * project. The clear acts on the list about to be replaced.
     */
    private void conditionLocationCheck() {
        selectedProjectSpecificAllLocationList.clear();
        selectedProjectSpecificAllLocationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
        selectedProjectSpecificAllLocationList.size();


    }

    /**
     * Result callback of GetAllDMSUser. It hands the users to setUserList, which binds them to
     * whichever picker was opened last.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> allDeptUserList, ArrayList<String> subCategory) {
        System.out.println("DMS USER FILETER: " + allDeptUserList);
        setUserList(allDeptUserList, subCategory);
    }

    /**
     * Groups users for the expandable pickers, first by the status taken from the sort sequence,
     * then by category. Group keys take the form "category@status", such as "NMR@Active", and only
     * the categories "SPCPL User", "Project Based" and "NMR" get a group. The finished adapter
     * goes to the created-by or action-by list, as ActionByClick says.
     */
    public void setUserList(ArrayList<DMS_User_Data> allDeptUserList, ArrayList<String> subCategory) {
        listDataHeader.clear();
        listDataChild.clear();
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> activelistDataChild = new ArrayList<>();
        ArrayList<DMS_User_Data> inactivelistDataChild = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedlistDataChild = new ArrayList<>();

        // Sort sequence 10/20/30 marks active/inactive/deleted users
        for (DMS_User_Data departmentObj : allDeptUserList) {
            // A user with any other sort sequence is left out of every group.
            switch (departmentObj.getSortSequence()) {
                case 10:
                    activelistDataChild.add(departmentObj);
                    break;
                case 20:
                    inactivelistDataChild.add(departmentObj);
                    break;
                case 30:
                    deletedlistDataChild.add(departmentObj);
                    break;
            }
        }
        listDataChild.put(listDataHeader.get(0), activelistDataChild);
        listDataChild.put(listDataHeader.get(1), inactivelistDataChild);
        listDataChild.put(listDataHeader.get(2), deletedlistDataChild);
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);
        List<String> mainDataHeader = new ArrayList<>();
        List<String> activeChildDatheHeader = new ArrayList<>();
        for (DMS_User_Data departmentActive : activelistDataChild) {
            activeChildDatheHeader.add(departmentActive.getCategory());
        }
        Set<String> set = new HashSet<>();
        set.addAll(activeChildDatheHeader);
        activeChildDatheHeader.clear();
        ArrayList<String> activedistinkhlist = new ArrayList<>(set);
        for (String dpName : activedistinkhlist) {
            activeChildDatheHeader.add(dpName);
            mainDataHeader.add(listDataHeader.get(0) + "@" + dpName);
        }
        // Only the active categories are ordered: the ascending sort is followed by a reverse
        // sort, leaving descending order such as "SPCPL User", "Project Based", "NMR". The
        // inactive and deleted categories keep HashSet order. mainDataHeader uses the opposite
        // form, "status@category".
        Collections.sort(activeChildDatheHeader);

        Collections.sort(activeChildDatheHeader, Collections.reverseOrder());

        List<String> inactiveChildDatheHeader = new ArrayList<>();
        for (DMS_User_Data departmentActive : inactivelistDataChild) {
            inactiveChildDatheHeader.add(departmentActive.getCategory());
        }
        Set<String> setinactive = new HashSet<>();
        setinactive.addAll(inactiveChildDatheHeader);
        inactiveChildDatheHeader.clear();
        ArrayList<String> inactivedistinkhlist = new ArrayList<>(setinactive);
        for (String dpName : inactivedistinkhlist) {
            inactiveChildDatheHeader.add(dpName);
            mainDataHeader.add(listDataHeader.get(1) + "@" + dpName);
        }
        List<String> deletedChildDatheHeader = new ArrayList<>();
        for (DMS_User_Data departmentActive : deletedlistDataChild) {
            deletedChildDatheHeader.add(departmentActive.getCategory());

        }
        Set<String> setDeleted = new HashSet<>();
        setDeleted.addAll(deletedChildDatheHeader);
        deletedChildDatheHeader.clear();
        ArrayList<String> deleteddistinkhlist = new ArrayList<>(setDeleted);
        for (String dpName : deleteddistinkhlist) {
            deletedChildDatheHeader.add(dpName);
            mainDataHeader.add(listDataHeader.get(2) + "@" + dpName);
        }
        LinkedHashMap<String, List<String>> listDataChildSubOrg = new LinkedHashMap<>();
        listDataChildSubOrg.put(listDataHeader.get(0), activeChildDatheHeader);
        listDataChildSubOrg.put(listDataHeader.get(1), inactiveChildDatheHeader);
        listDataChildSubOrg.put(listDataHeader.get(2), deletedChildDatheHeader);
        List<String> getSet = new ArrayList<>();
        for (DMS_User_Data departmentActive : allDeptUserList) {
            getSet.add(departmentActive.getCategory());
        }
        Set<String> setTotal = new HashSet<>();
        setTotal.addAll(getSet);
        getSet.clear();
        getSet.addAll(setTotal);
        ArrayList<String> distinkhlist = new ArrayList<>(getSet);
        for (String dpName : distinkhlist) {
            getSet.add(dpName);
        }
        List<String> listGetAllListActive = new ArrayList<>();
        List<String> listGetAllListInactive = new ArrayList<>();
        List<String> listGetAllListDeleted = new ArrayList<>();
        HashMap<String, List<String>> activeDataUserName = new HashMap<>();
        HashMap<String, List<String>> inactiveDataUserName = new HashMap<>();
        HashMap<String, List<String>> deleteDataUserName = new HashMap<>();
        ArrayList<DMS_User_Data> getListNMRActive = new ArrayList<>();
        ArrayList<DMS_User_Data> getListSPCPLActive = new ArrayList<>();
        ArrayList<DMS_User_Data> getListPROJCTActive = new ArrayList<>();

        ArrayList<DMS_User_Data> getListNMRInactive = new ArrayList<>();
        ArrayList<DMS_User_Data> getListSPCPLInactive = new ArrayList<>();
        ArrayList<DMS_User_Data> getListProjectInactive = new ArrayList<>();

        ArrayList<DMS_User_Data> getListNMRDeleted = new ArrayList<>();
        ArrayList<DMS_User_Data> getListSPCPLDeleted = new ArrayList<>();
        ArrayList<DMS_User_Data> getListProjectDeleted = new ArrayList<>();
        listGetAllListActive.clear();
        for (DMS_User_Data departmentActive : activelistDataChild) {
            String category = departmentActive.getCategory();
            // A switch on a String throws NullPointerException for a null category, so every user
            // needs a category. Unknown categories match no case and are left out.
            switch (category) {
                case "SPCPL User":
                    getListSPCPLActive.add(departmentActive);
                    break;
                case "Project Based":
                    getListPROJCTActive.add(departmentActive);
                    break;
                case "NMR":
                    getListNMRActive.add(departmentActive);
                    break;
            }
        }
        List<String> get_nmr_category = new ArrayList<>();
        listGetAllListInactive.clear();
        for (DMS_User_Data departmentActive : inactivelistDataChild) {
            String category = departmentActive.getCategory();
            switch (category) {
                case "SPCPL User":
                    getListSPCPLInactive.add(departmentActive);
                    break;
                case "Project Based":
                    getListProjectInactive.add(departmentActive);
                    break;
                case "NMR":
                    getListNMRInactive.add(departmentActive);
                    break;
            }
        }

        List<String> delete_nmr_category = new ArrayList<>();
        listGetAllListDeleted.clear();
        for (DMS_User_Data departmentActive : deletedlistDataChild) {
            String category = departmentActive.getCategory();
            switch (category) {
                case "SPCPL User":
                    getListSPCPLDeleted.add(departmentActive);
                    break;
                case "Project Based":
                    getListProjectDeleted.add(departmentActive);
                    break;
                case "NMR":
                    getListNMRDeleted.add(departmentActive);
                    break;
            }
        }
        // Map each "category@status" group header to its users
        addressMap.clear();
        mapForChildDataHeader.clear();
        // Keys are added per status, in heading order. For example, two active NMR users and one
        // inactive SPCPL User give addressMap {"NMR@Active": 2 users, "SPCPL User@Inactive": 1
        // user} and mapForChildDataHeader ["NMR@Active", "SPCPL User@Inactive"].
        for (int tot = 0; tot < listDataHeader.size(); tot++) {
            List<DMS_User_Data> getDataNMR1 = new ArrayList<>();
            if (listDataHeader.get(tot).equals(("Active"))) {
                for (int child = 0; child < activeChildDatheHeader.size(); child++) {
                    if (activeChildDatheHeader.get(child).equals("SPCPL User")) {
                        getDataNMR1 = getListSPCPLActive;
                        addressMap.put(activeChildDatheHeader.get(child) + "@" + listDataHeader.get(tot), getDataNMR1);
                        mapForChildDataHeader.add(activeChildDatheHeader.get(child) + "@" + listDataHeader.get(tot));
                    } else if (activeChildDatheHeader.get(child).equals("Project Based")) {
                        getDataNMR1 = getListPROJCTActive;
                        addressMap.put(activeChildDatheHeader.get(child) + "@" + listDataHeader.get(tot), getDataNMR1);
                        mapForChildDataHeader.add(activeChildDatheHeader.get(child) + "@" + listDataHeader.get(tot));
                    } else if (activeChildDatheHeader.get(child).equals("NMR")) {
                        getDataNMR1 = getListNMRActive;
                        addressMap.put(activeChildDatheHeader.get(child) + "@" + listDataHeader.get(tot), getDataNMR1);
                        mapForChildDataHeader.add(activeChildDatheHeader.get(child) + "@" + listDataHeader.get(tot));
                    }
                }
            } else if (listDataHeader.get(tot).equals(("Inactive"))) {
                for (int child = 0; child < inactiveChildDatheHeader.size(); child++) {
                    if (inactiveChildDatheHeader.get(child).equals("SPCPL User")) {
                        getDataNMR1 = getListSPCPLInactive;
                        addressMap.put(inactiveChildDatheHeader.get(child) + "@" + listDataHeader.get(tot), getDataNMR1);
                        mapForChildDataHeader.add(inactiveChildDatheHeader.get(child) + "@" + listDataHeader.get(tot));
                    } else if (inactiveChildDatheHeader.get(child).equals("Project Based")) {
                        getDataNMR1 = getListProjectInactive;
                        addressMap.put(inactiveChildDatheHeader.get(child) + "@" + listDataHeader.get(tot), getDataNMR1);
                        mapForChildDataHeader.add(inactiveChildDatheHeader.get(child) + "@" + listDataHeader.get(tot));
                    } else if (inactiveChildDatheHeader.get(child).equals("NMR")) {
                        getDataNMR1 = getListNMRInactive;
                        addressMap.put(inactiveChildDatheHeader.get(child) + "@" + listDataHeader.get(tot), getDataNMR1);
                        mapForChildDataHeader.add(inactiveChildDatheHeader.get(child) + "@" + listDataHeader.get(tot));
                    }
                }
            } else if (listDataHeader.get(tot).equals(("Deleted"))) {
                for (int child = 0; child < deletedChildDatheHeader.size(); child++) {
                    if (deletedChildDatheHeader.get(child).equals("SPCPL User")) {
                        getDataNMR1 = getListSPCPLDeleted;
                        addressMap.put(deletedChildDatheHeader.get(child) + "@" + listDataHeader.get(tot), getDataNMR1);
                        mapForChildDataHeader.add(deletedChildDatheHeader.get(child) + "@" + listDataHeader.get(tot));
                    } else if (deletedChildDatheHeader.get(child).equals("Project Based")) {
                        getDataNMR1 = getListProjectDeleted;
                        addressMap.put(deletedChildDatheHeader.get(child) + "@" + listDataHeader.get(tot), getDataNMR1);
                        mapForChildDataHeader.add(deletedChildDatheHeader.get(child) + "@" + listDataHeader.get(tot));
                    } else if (deletedChildDatheHeader.get(child).equals("NMR")) {
                        getDataNMR1 = getListNMRDeleted;
                        addressMap.put(deletedChildDatheHeader.get(child) + "@" + listDataHeader.get(tot), getDataNMR1);
                        mapForChildDataHeader.add(deletedChildDatheHeader.get(child) + "@" + listDataHeader.get(tot));
                    }
                }
            }
        }
        Log.d("getlist", String.valueOf(listDataHeader));
        Log.d("mainHeader", String.valueOf(mainDataHeader));
        Log.d("activechildHeader", String.valueOf(activeChildDatheHeader));
        Log.d("mapForChildDataHeader", String.valueOf(mapForChildDataHeader));

        // The adapter receives the same addressMap and mapForChildDataHeader objects that the
        // child-click handlers read, so rebuilding them here updates both together.
        expandableListAdapter = new ExpandableActionByList(getActivity(),
                listDataHeader, listDataChild, listDataChildSubOrg, addressMap,
                mainDataHeader, activeChildDatheHeader, inactiveChildDatheHeader, deletedChildDatheHeader, mapForChildDataHeader);
        if (!ActionByClick) {
            raised_by_expandable_view.setAdapter(expandableListAdapter);
            raised_by_expandable_view.setVisibility(View.VISIBLE);
        } else {
            action_by_expandable_view.setAdapter(expandableListAdapter);
            action_by_expandable_view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Starts the online project fetch, with this fragment as its callback, when
     * Work_Permit_SearchFragment.checkConnection reports a connection. Otherwise it shows the
     * no-connection toast and leaves the database lists as they are.
     */
    private void onGetProjectDeatils() {
        if (Work_Permit_SearchFragment.checkConnection(requireContext())) {
            new GetProjectDeatilsTask().getAllDeatils(requireContext(),this);
        } else {
            new GlobalToast().showToastMessage(requireContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }
    /**
     * Receives chooser results by request code. data is read without a null check for each handled
     * code, so those results must carry an Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 106:
                // Code 106 carries a checklist name and ID, shown on the label and stored in the
                // session model.
                textViewChecklist.setText(data.getStringExtra("checklistName"));
                checklistFilterSessionModel.setCheckListId(data.getStringExtra("checklistID"));
                break;
            case 101:
                regionDetailArrayList = new ArrayList<ProjectDetail>();
                regionArray = new JSONArray();
                if (data.hasExtra("multiValue")) {
                    regionDetailArrayList.clear();
                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        regionArray.put(Integer.parseInt(regionDetailArrayList.get(i).getRegionID()));
                    }
                    getSelectedRegionId = regionArray.toString();
                    projectDetailArrayList.clear();
                    if (regionDetailArrayList.size() > 1) {
                        textViewRegion.setText(regionDetailArrayList.size() + " Selected");
                    } else if (regionDetailArrayList.size() == 1) {
                        textViewRegion.setText(regionDetailArrayList.get(0).getProjectName());
                        Log.d("getRegionName", regionDetailArrayList.get(0).getProjectName());
                    } else {
                        textViewRegion.setText("Select");

                    }
                    textViewProject.setText("Select");
                }
                break;
            // Code 102 carries the chosen projects as a serialized list under "projects". Their
            // IDs become projectArray and getSelectedProjectId, for example "[12,15]". The label
            // then shows "2 Selected", the single project's name, or "Select".
            case 102:
                projectDetailArrayList = new ArrayList<ProjectDetail>();
                projectArray = new JSONArray();
                if (data.hasExtra("multiValue")) {
                    projectDetailArrayList.clear();
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");
                    for (int j = 0; j < projectDetailArrayList.size(); j++) {
                        projectArray.put(Integer.parseInt(projectDetailArrayList.get(j).getProjectID()));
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
        }
    }

}

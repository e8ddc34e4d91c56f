/*
 * Builds a filter dialog for quality inspections and, on Apply, hands the chosen filters as a
 * Bundle to Searched_Quality_Inspection_ListFragment, which it adds to the activity's container
 * before dismissing itself. Region, project, inspection-type and observation-type choices come in
 * two ways: from inline RecyclerView panels through getFunction, or from picker dialogs through
 * onActivityResult. Both paths store the chosen IDs in JSONArray fields, and the search sends
 * their string forms. Lists are read from SPCL_DatabaseHandler, partly through async tasks that
 * call back into getList, getProList and getinspectionList. A DMS user request fills the raised-by
 * panel through setUserList, and four DatePickerDialog listeners keep the date ranges in order.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
import android.view.inputmethod.InputMethodManager;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericInspectionTypeSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericObservationTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearchAdapter;
import zenvario.spcl.mobileapp.adapter.SampleSearch_SpinnerAdapter;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.async.quality.inspection.search.Fetch_Quality_Inspection_List_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetAdminActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getResionListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getInspectionTypeDetailsTask;
import zenvario.spcl.mobileapp.dbasync.task.getProjectDeatilsListTask;
import zenvario.spcl.mobileapp.fragments.Search_Project_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Quality_Observation_Type_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Region_List_Fragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.fragments.spinner.SearchInspectionTypeListFragment;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SampleSearchDetail;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment implements several callback interfaces so that the async database tasks, the list
 * adapters and the DMS user request can all call back into it. Every callback writes into the same
 * fields that the Apply branch of onClick later reads. The order in which those callbacks arrive
 * therefore decides what a search sends.
 */
public class Quality_Inspection_SearchFragment extends DialogFragment implements View.OnClickListener, GetAdminActionByUserListInterface, getResionListInterface, OnRecylerViewClickable, getProjectListInterface, getInspectionListInterface, GetAllDMS_UserList, get_click_data {

    /**
     * Built once, when the instance is created, from the static user fields in Constants, in the
     * form title, first name, last name and then the employee ID in brackets. Those Constants must
     * already hold the logged-in user before the fragment is constructed, or the raised-by name
     * shows whatever they held then.
     */
    String loginUser = Constants.TITLE_NAME+" "+Constants.USER_FIRST_NAME+" "+Constants.USER_LAST_NAME + " "+"("+Constants.EMPLOYEE_ID+")";
    private TextView textViewRegion, textViewProject, textViewInspectionType, textViewObservationType, textViewInspectionStartDate, textViewInspectionEndDate, textViewTargetStartDate, textViewTargetEndDate, textViewSearchInspection;
    private EditText editTextInspectionDescription, editTextInspectionNumber, editTextRaisedBy;
    private RelativeLayout rlTop, buttonSearch;
    private LinearLayout llReset;
    private ImageView llCancel;
    private Toolbar toolbar;
    private FragmentTransaction fragmentTransaction;
    private View view;
    /**
     * Shared "dd/MM/yyyy" formatter. The inspection date listeners use it to parse picked dates
     * and displayed text back into Date objects for comparison.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * One Calendar per date field. Each picker opens on its calendar's current value, and its
     * listener writes the picked day back into that calendar. When a pick is rejected, or on
     * reset, the calendar is replaced with Calendar.getInstance() so the next picker opens on
     * today.
     */
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar;
    /**
     * toInspectionDate and todayDate start as today at midnight, which onCreateView sets.
     * fromInspectionDate stays null until a start date is picked. The inspection listeners compare
     * against these Date objects rather than against the text fields directly.
     */
    private Date toInspectionDate, fromInspectionDate, toTargetDate, fromTargetDate, todayDate;
    /**
     * The str* fields hold the values placed in the search Bundle. The getSelected*Id fields hold
     * the JSON text of the matching ID arrays, such as "[3,7]". onCreateView and Reset_all set all
     * of them to "" or "[]" so that none is null when Apply runs.
     */
    private String strInspectionStartDate, strInspectionEndDate, strTargetStartDate, strTargetEndDate, strInspectionDescription, strInspectionNumber, strActionBy, strRaisedBy, getSelectedRegionId, getSelectedProjectId, getSelectedInspectionTypeId, getSelectedObservationTypeId;
    private Context context=getActivity();
    /**
     * Months for display, in the 1-based form, computed as the picker's 0-based monthOfYear plus
     * one.
     */
    private int targetStartMonth, targetEndMonth, inspectionStartMonth, inspectionEndMonth;
    private ArrayList<SampleSearchDetail> regionList = new ArrayList<>();
    private ArrayList<SampleSearchDetail> projectList = new ArrayList<>();
    private ArrayList<SampleSearchDetail> typeList = new ArrayList<>();
    private ArrayList<SampleSearchDetail> observationTypeList = new ArrayList<>();
    /**
     * Spinner adapters for the SampleSearchDetail lists declared above.
     */
    private SampleSearch_SpinnerAdapter projectAdapter,regionAdapter,typeAdapter,obsertionTypeAdapter;
    private InputMethodManager inputMethodManager;
    private FragmentManager fragmentManager;
    private GenericRegionSearchAdapter genericRegionListAdapter;
    public GenericProjectSearchAdapter genericProjectListAdapter;
    private GenericInspectionTypeSearchAdapter genericInspectionTypeListAdapter;
    private GenericObservationTypeListAdapter genericObservationTypeListAdapter;
    boolean userTitleFlag = false;
    /**
     * Current ID selections for each filter. Entries are added with Integer.parseInt, except the
     * single preselected project, which goes in as the string getProjectID returns. The arrays are
     * replaced rather than cleared each time a new selection arrives, so any earlier reference to
     * an old array no longer tracks the selection.
     */
    private JSONArray regionArray;
    private JSONArray projectArray;
    private JSONArray inspectionTypeArray;
    private JSONArray observationTypeArray;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Each rel_ row is the tappable header of one filter section, and the lin_ panel with the
     * matching suffix is its body. onClickItems shows one panel at a time and tints its header
     * with shade_One; applyTheme and the other handlers paint the rest with shade_Four.
     */
    RelativeLayout rel_inspection, rel_region, rel_project,rel_inspection_type,rel_observation_type,rel_number,rel_raised_by,rel_start_date,rel_end_date;
    LinearLayout lin_inspection,lin_project,lin_region, lin_observation_type,lin_inspection_type,lin_document_no, lin_raised_by,lin_document_start_date,lin_document_end_date;
    ExpandableListView raised_expandede_View;

    /**
     * Search boxes over the inline panels. addRegionTextListener wires each one to the filter of
     * the adapter its panel uses.
     */
    CustomEditText observation_search;
    CustomEditText raised_by_search;
    CustomEditText inspection_search;
    CustomEditText project_search;
    CustomEditText region_search;
    CustomEditText action_by_search;
    CustomTextView txt_clear_filter;
    CustomTextView textView_Inspection_Start_Date_Value,textView_Inspection_End_Date_Value;
    TextView textview_title_assigned,textview_title_region,textview_title_end_date,textview_title_observation_type,textview_title_inspection_type,textview_title_action_by,textview_title_project
            ,textview_title_description,textview_title_number,textview_title_raised_by,textview_title_start_date,textview_title_target_start_date,textview_title_traget_end_date;
    TextView textViewTitle;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rec_region,rec_project,rec_inspection_type,rec_observation_type;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Backing lists for the region, project and inspection-type panels and pickers.
     * onActivityResult and Reset_all replace them with new list objects. Adapters built earlier
     * keep pointing at the old lists until their row is tapped again and a new adapter is made.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<>();
    private String colorTheme,shade_One,shade_Four,shade_Five,shade_Six,shade_Three,shade_Two;
    private String strTodayDate="";
    private String oldTargetDate="";

    /**
     * A single timestamp shared by Apply, the four date fields and the region, project and
     * inspection-type pickers. A tap on any of them within 1000 ms of another is ignored, even
     * when the two taps are on different fields.
     */
    private long mLastClickTime = 0;
    private ArrayList<ObservationTypeModel> observationTypeArrayList = new ArrayList<>();
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    private ExpandableActionByList expandableListAdapter;
    /**
     * Status groups and their users for the raised-by expandable list, refilled by setUserList.
     * The copy_ fields are appended to on every call and are not cleared.
     */
    private List<String> listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    CustomEditText raised_by_setName,editText_Inspection_Number;

    /**
     * Sent as "inspectionTo", set on Apply to "My_Team" or "Raised_By_Me" from whichever radio
     * button is checked.
     */
    private String inspectionTo;

    private RadioGroup radioGroup_Employee;
    private RadioButton rbRaisedByMe, rbMyTeam;
    /**
     * addressMap keys have the form category@status, such as "NMR@Active", and each maps to that
     * group's users. mapForChildDataHeader lists the same keys in the order they were added, and
     * the child-click handler indexes it by group position to find the map key.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();

    /**
     * Source list for the project panel adapter. It starts from the database in initNewUI, and
     * getProList appends any results that arrive later.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();


    /**
     * Order matters here. The database handler must exist before initNewUI queries it, and
     * initNewUI must find the views before onClickItems and addRegionTextListener attach listeners
     * to them. applyTheme has to run last because it touches views found throughout this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before inflating because applyTheme and the background at the end of this method
        // read theme colours from it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_cardview_search_quality_inspection, container, false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        // Today is formatted and then parsed back, which drops the time of day. todayDate is
        // therefore midnight today, and a picked date equal to today compares equal with
        // Date.equals in the inspection listeners.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            // Also sets the end of the inspection range to midnight today. A start date picked
            // before any end date is then measured against today, although that comparison runs
            // only once the end field holds a real date.
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // initNewUI also assigns editTextRaisedBy, which later lines in this method call directly.
        // It must therefore come before the setHint call below.
        initNewUI(view);
        onClickItems();
        addRegionTextListener();
        // Every filter string starts empty so that Apply puts "" rather than null into the Bundle
        // for any field the user never touched.
        strInspectionStartDate = "";
        strInspectionEndDate = "";
        strTargetStartDate = "";
        strTargetEndDate = "";
        strInspectionDescription = "";
        strInspectionNumber = "";

        strActionBy = "";
        strRaisedBy ="";
        getSelectedRegionId = "";
        getSelectedProjectId = "";
        getSelectedInspectionTypeId  = "";
        getSelectedObservationTypeId = "";
        regionArray = new JSONArray();
        projectArray = new JSONArray();
        inspectionTypeArray = new JSONArray();
        observationTypeArray= new JSONArray();
        // Both the keyboard service and the activity's FragmentManager come from getActivity().
        // They need the fragment to be attached when onCreateView runs.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        fragmentManager = getActivity().getSupportFragmentManager();
        setHeader(getResources().getString(R.string.search_quality_inspection_header_label));

        // Starts the initial raised-by-me request. The radio button is checked below before its
        // listener is attached, so that check does not trigger a second request.
        call_for_raisedby();

        rbRaisedByMe = view.findViewById(R.id.radio_RaisedByMe);
        rbMyTeam = view.findViewById(R.id.radio_MyTeam);
        radioGroup_Employee = view.findViewById(R.id.radioGroup_Employee);
        // Selected before any change listener is set, so only the visual state changes here and no
        // request is sent.
        rbRaisedByMe.setChecked(true);

        // Whenever Raised by me becomes checked, a new request is sent with DepartmentId "1" and
        // the raised-by-me load constant. The async class handles the response. The unchecked
        // call, with b false, is ignored because checking one button in the group also unchecks
        // the other.
        rbRaisedByMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                {
                    JSONObject jsonObject=new JSONObject();

                    try {
                        jsonObject.put("UserId", Constants.USER_ID);
                        jsonObject.put("DepartmentId", "1");
                        jsonObject.put("LoadFor", Constants.raised_For_INSPECTION_RAISEDBYME);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A new async object is made for every request, and nothing is kept, so two
                    // quick toggles can leave two requests in flight.
                    Fetch_Quality_Inspection_List_Async fetch_quality_inspection_list_async=new Fetch_Quality_Inspection_List_Async();
                    fetch_quality_inspection_list_async.fetchRegionListAPI(
                            getActivity(),jsonObject ,"raisedByMe" );

                }
            }
        });
        // Mirrors the listener above, but sends the my-team load constant with the tag "myteam"
        // when My team becomes checked.
        rbMyTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                {
                    JSONObject jsonObject=new JSONObject();

                    try {
                        jsonObject.put("UserId", Constants.USER_ID);
                        jsonObject.put("DepartmentId", "1");
                        jsonObject.put("LoadFor", Constants.raised_For_INSPECTION_MYTEAM);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Fetch_Quality_Inspection_List_Async fetch_quality_inspection_list_async=new Fetch_Quality_Inspection_List_Async();
                    fetch_quality_inspection_list_async.fetchRegionListAPI(
                            getActivity(),jsonObject ,"myteam" );

                }
            }
        });


        textViewRegion = view.findViewById(R.id.textView_Region_Value);
        // With exactly one region on the device that has a non-empty name, that region is
        // preselected and its parsed ID goes into regionArray. Any other count leaves "Select" and
        // an empty selection, so getSelectedRegionId becomes "[]". For example, a single region
        // with ID "7" gives "[7]".
        if (spcl_databaseHandler.getAllRegionDetails().size()==1){
            if (!spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName().equalsIgnoreCase("")){
                textViewRegion.setText(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
                // Integer.parseInt throws NumberFormatException if the stored region ID is not
                // numeric, which would stop the dialog from being created.
                regionArray.put(Integer.parseInt(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID()));
                getSelectedRegionId = regionArray.toString();
            }
            else {
                textViewRegion.setText("Select");
                getSelectedRegionId = regionArray.toString();
            }
        }
        else {
            textViewRegion.setText("Select");
            getSelectedRegionId = regionArray.toString();
        }

        if (spcl_databaseHandler.getAllRegionDetails().size()>0){
            RegionDetail regionDetail=new RegionDetail();
            regionDetail.setRegionName(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
            regionDetail.setRegionID(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID());
        }



        textViewProject = view.findViewById(R.id.textView_Project_Value);
        // The same single-entry preselection as for regions, applied to the full project table.
        // getSelectedProjectId becomes "[]" unless exactly one named project is stored.
        if (spcl_databaseHandler.getAllProjectDetails().size()==1){
            if (!spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName().equalsIgnoreCase("")){
                textViewProject.setText(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
                projectArray.put(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectID());
                getSelectedProjectId = projectArray.toString();
            }
            else {
                textViewProject.setText("Select");
                getSelectedProjectId = projectArray.toString();
            }
        }
        else {
            textViewProject.setText("Select");
            getSelectedProjectId = projectArray.toString();
        }


        if (spcl_databaseHandler.getAllProjectDetails().size()>0){
            ProjectDetail projectDetail=new ProjectDetail();
            projectDetail.setProjectName(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
            projectDetail.setProjectID(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectID());
        }



        // No inspection or observation type is preselected, so both start as "[]".
        getSelectedInspectionTypeId = inspectionTypeArray.toString();
        getSelectedObservationTypeId = observationTypeArray.toString();
        raised_by_setName = (CustomEditText)view.findViewById(R.id.raised_by_setName);
        textViewProject.setOnClickListener(this);
        textViewRegion.setOnClickListener(this);
        editTextInspectionDescription = (EditText) view.findViewById(R.id.editText_Inspection_Description);
        editTextInspectionNumber = (EditText) view.findViewById(R.id.editText_Inspection_Number);
        // The raised-by edit text starts disabled. Only the My team branch of the group listener
        // below enables it.
        editTextRaisedBy.setHint(getString(R.string.walk_raised_by_label));
        editTextRaisedBy.setEnabled(false);
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        buttonSearch = (RelativeLayout) view.findViewById(R.id.rel_apply_button);
        // Apply, the cancel icon and the four date fields all route through the shared onClick
        // switch below.
        buttonSearch.setOnClickListener(this);
        textViewSearchInspection = view.findViewById(R.id.textView_Search_Inspection_Label);
        textViewInspectionStartDate = (TextView) view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textViewInspectionEndDate = (TextView) view.findViewById(R.id.textView_Inspection_End_Date_Value);
        textViewTargetStartDate = (TextView) view.findViewById(R.id.textView_Target_Start_Date_Value);
        textViewTargetEndDate = (TextView) view.findViewById(R.id.textView_Target_End_Date_Value);
        textViewInspectionStartDate.setOnClickListener(this);
        textViewInspectionEndDate.setOnClickListener(this);
        textViewTargetStartDate.setOnClickListener(this);
        textViewTargetEndDate.setOnClickListener(this);



        // Today's date in dd/MM/yyyy form.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(Calendar.getInstance().getTime());
        // oldTargetDate holds today's date at creation.
        oldTargetDate  = formattedDate;
        llCancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        llCancel.setOnClickListener(this);

        // The raised-by name starts as the logged-in user, to match the Raised by me button
        // checked above.
        raised_by_setName.setText(loginUser);
        // Keeps raisedByCall and strRaisedBy in step with the radio choice. Raised by me fixes
        // strRaisedBy to the current user ID and locks the name field. My team clears both, so the
        // user must pick a person from the list. This listener can later be replaced from the
        // Apply branch.
        radioGroup_Employee.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int optID) {
                switch (optID) {

                    case R.id.radio_RaisedByMe:
                        // true makes the next tap on the raised-by row fetch the DMS user list
                        // again instead of showing the expandable list.
                        raisedByCall = true;
                        strRaisedBy = Constants.USER_ID;
                        raised_by_setName.setText(loginUser);
                        raised_by_setName.setEnabled(false);
                        break;
                    case R.id.radio_MyTeam:
                        editTextRaisedBy.setEnabled(true);
                        // false makes the raised-by row show the expandable list of users already
                        // fetched, instead of fetching again.
                        raisedByCall = false;
                        strRaisedBy = "";
                        raised_by_setName.setText("");
                        break;
                }
            }
        });



        // Theme colours come from the universal functions. shade_One marks the open section and
        // shade_Four marks the closed ones, and applyTheme starts every section closed.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme,shade_Four);

        return view;
    }

    /**
     * Finds every view used elsewhere, loads the region, project and type data, and wires the
     * clear-filter link. It runs before onClickItems because those handlers close over the fields
     * found here.
     */
    private void initNewUI(View view) {
        textViewTitle = view.findViewById(R.id.textview_title);
        rel_inspection = view.findViewById(R.id.rel_inspection);
        rel_region = view.findViewById(R.id.rel_region);
        rel_project = view.findViewById(R.id.rel_project);
        rel_inspection_type = view.findViewById(R.id.rel_inspection_type);
        rel_observation_type = view.findViewById(R.id.rel_observation_type);
        rel_number = view.findViewById(R.id.rel_number);
        rel_raised_by = view.findViewById(R.id.rel_raised_by);
        rel_start_date = view.findViewById(R.id.rel_start_date);
        rel_end_date = view.findViewById(R.id.rel_end_date);

        lin_inspection = view.findViewById(R.id.lin_inspection);
        lin_region = view.findViewById(R.id.lin_region);
        lin_project = view.findViewById(R.id.lin_project);
        lin_inspection_type = view.findViewById(R.id.lin_inspection_type);
        lin_observation_type = view.findViewById(R.id.lin_observation_type);
        lin_document_no = view.findViewById(R.id.lin_document_no);
        lin_raised_by = view.findViewById(R.id.lin_raised_by);
        lin_document_start_date = view.findViewById(R.id.lin_document_start_date);
        lin_document_end_date = view.findViewById(R.id.lin_document_end_date);


        rec_region= view.findViewById(R.id.rec_region);
        rec_project= view.findViewById(R.id.rec_project);
        rec_inspection_type= view.findViewById(R.id.rec_inspection_type);
        rec_observation_type= view.findViewById(R.id.rec_observation_type);
        raised_expandede_View= view.findViewById(R.id.raised_expandede_View);

        region_search=view.findViewById(R.id.region_search);
        project_search=view.findViewById(R.id.project_search);
        inspection_search=view.findViewById(R.id.inspection_search);
        observation_search=view.findViewById(R.id.observation_search);
        action_by_search=view.findViewById(R.id.action_by_search);
        editTextRaisedBy = (EditText) view.findViewById(R.id.editText_Raised_By);
        txt_clear_filter= view.findViewById(R.id.txt_clear_filter);

        textview_title_assigned= view.findViewById(R.id.textview_title_assigned);
        textview_title_region= view.findViewById(R.id.textview_title_region);
        textview_title_project= view.findViewById(R.id.textview_title_project);
        textview_title_inspection_type= view.findViewById(R.id.textview_title_inspection_type);
        textview_title_observation_type= view.findViewById(R.id.textview_title_observation_type);
        textview_title_description= view.findViewById(R.id.textview_title_description);
        textview_title_number= view.findViewById(R.id.textview_title_number);
        textview_title_action_by= view.findViewById(R.id.textview_title_action_by);
        textview_title_raised_by= view.findViewById(R.id.textview_title_raised_by);
        textview_title_start_date= view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date= view.findViewById(R.id.textview_title_end_date);
        textview_title_target_start_date= view.findViewById(R.id.textview_title_target_start_date);
        textview_title_traget_end_date= view.findViewById(R.id.textview_title_traget_end_date);



        // Region and project lists are read straight from the database. The project list read here
        // is replaced again a few lines below.
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        projectListss= (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();


        // regionIds is static, so every instance of this fragment shares it. The clear-filter link
        // creates a new instance, whose own initNewUI overwrites the array.
        regionIds = new String[regionDetailArrayList.size()];
        if (regionDetailArrayList.size()>0){
            for (int i = 0; i < regionDetailArrayList.size(); i++) {
                regionIds[i] = String.valueOf(regionDetailArrayList.get(i).getRegionID());
                // One project task starts per stored region, each passing that region's ID. Each
                // task reports back through getProList, which appends to projectListss, so
                // projects from every region add up.
                new getProjectDeatilsListTask(true,regionDetailArrayList.get(i).getRegionID(),this,spcl_databaseHandler).execute((Object)null);
            }
        }else {
            // With no stored region, a single task runs with the flag false and a one-space region
            // ID. Its results also come back through getProList.
            new getProjectDeatilsListTask(false," ",this,spcl_databaseHandler).execute((Object)null);
        }

        // Replaces the list read above with the projects that belong to the collected region IDs.
        // Task results arriving later through getProList are appended to whatever list
        // projectListss refers to when they arrive.
        projectListss= (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectAsPerRegion(regionIds);

        // Inspection types for "Quality" load asynchronously into inspectionTypesArrayList through
        // getinspectionList. Observation types are read synchronously on the next line.
        new getInspectionTypeDetailsTask("Quality", spcl_databaseHandler, this).execute((Object)null);
        observationTypeArrayList= (ArrayList<ObservationTypeModel>) spcl_databaseHandler.getAllModuleObservationTypes("Quality");


        // Clears every filter by replacing the dialog. A fresh instance is shown with the same
        // style, and this one is dismissed, so onCreateView rebuilds all defaults and repeats its
        // requests.
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Quality_Inspection_SearchFragment searchDailyQualityReportFragment = new Quality_Inspection_SearchFragment();
                getFragmentManager().beginTransaction();
                searchDailyQualityReportFragment.setStyle(STYLE_NORMAL, R.style.CustomDialog);
                searchDailyQualityReportFragment.show(getFragmentManager(), getResources().getString(R.string.sd_search_observations_title_label));
                dismiss();

            }
        });
    }

    /**
     * One dispatcher for every view that has this fragment as its click listener. Most branches
     * start with the shared 1000 ms debounce, and a suppressed tap returns without changing
     * anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.ll_Cancel:
                dismiss();
                break;

            case R.id.ll_Reset:
                Reset_all();
                break;

            // Collects the current filter values, builds the search Bundle, shows the result list
            // and closes this dialog.
            case R.id.rel_apply_button:

                // For example, a second tap 400 ms after the first gives a difference of 400,
                // which is under 1000, so the tap is dropped. A tap 1200 ms later passes and
                // resets the timer.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (rbMyTeam.isChecked())
                {
                    inspectionTo="My_Team";
                }
                else
                {
                    inspectionTo="Raised_By_Me";
                }
                // A blank number field leaves strInspectionNumber at its previous value, which is
                // "" unless an earlier Apply or reset set it.
                if (!editTextInspectionNumber.getText().toString().isEmpty()){
                    strInspectionNumber = editTextInspectionNumber.getText().toString().trim();
                }

                // When the raised-by edit text has content, the group's change listener is
                // replaced by this one. This one also writes editTextRaisedBy and does not update
                // raisedByCall. It affects only later radio changes, not the values sent by this
                // Apply.
                if (!editTextRaisedBy.getText().toString().isEmpty()){
                    radioGroup_Employee.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        public void onCheckedChanged(RadioGroup radioGroup, int optID) {
                            switch (optID) {
                                case R.id.radio_RaisedByMe:
                                    editTextRaisedBy.setText(loginUser);
                                    editTextRaisedBy.setEnabled(false);
                                    strRaisedBy = Constants.USER_ID;
                                    raised_by_setName.setText(loginUser);
                                    raised_by_setName.setEnabled(false);

                                    break;
                                case R.id.radio_MyTeam:
                                    strRaisedBy = "";
                                    editTextRaisedBy.setText("");
                                    // The second assignment replaces the "" set two lines above,
                                    // so after this listener runs on My team, strRaisedBy holds
                                    // the current user ID.
                                    strRaisedBy = Constants.USER_ID;
                                    raised_by_setName.setText("");
                                    break;
                            }
                        }
                    });
                }

                // "DD/MM/YYYY" is the placeholder text for an empty date field. A date is copied
                // into the filter only when the field shows something else, so an unset field
                // keeps the earlier value of its string, normally "".
                if (!textViewInspectionStartDate.getText().toString().equals("DD/MM/YYYY")){
                    strInspectionStartDate = textViewInspectionStartDate.getText().toString().trim();
                }
                if (!textViewInspectionEndDate.getText().toString().equals("DD/MM/YYYY")){
                    strInspectionEndDate = textViewInspectionEndDate.getText().toString().trim();
                }
                if (!textViewTargetStartDate.getText().toString().equals("DD/MM/YYYY")){
                    strTargetStartDate = textViewTargetStartDate.getText().toString().trim();
                }
                if (!textViewTargetEndDate.getText().toString().equals("DD/MM/YYYY")){
                    strTargetEndDate = textViewTargetEndDate.getText().toString().trim();
                }
                // The result fragment reads these keys. ID filters travel as JSON array text such
                // as "[4,9]", and dates as dd/MM/yyyy strings.
                Bundle bundle = new Bundle();
                bundle.putString("regionId", getSelectedRegionId);
                bundle.putString("projectId", getSelectedProjectId);
                bundle.putString("inspectionTypeId", getSelectedInspectionTypeId);
                bundle.putString("observationTypeId", getSelectedObservationTypeId);
                bundle.putString("inspectionStartDate", strInspectionStartDate);
                bundle.putString("inspectionEndDate", strInspectionEndDate);
                bundle.putString("targetStartDate", strTargetStartDate);
                bundle.putString("targetEndDate", strTargetEndDate);
                bundle.putString("inspectionDescription", strInspectionDescription);
                bundle.putString("inspectionNumber", strInspectionNumber);
                bundle.putString("raisedBy", strRaisedBy);
                bundle.putString("inspectionTo", inspectionTo);
                System.out.print("inspectionTo  "+inspectionTo);
                Log.e("TAG", "onClick:check inspection id "+getSelectedInspectionTypeId );
                Log.e("TAG", "onClick:check inspection id "+strInspectionNumber );
                Log.e("TAG", "onClick:check inspection id "+strRaisedBy );
                Log.e("TAG", "onClick:check inspection id "+inspectionTo );

                Searched_Quality_Inspection_ListFragment searchedDailyQualityReportListFragment = new Searched_Quality_Inspection_ListFragment();
                searchedDailyQualityReportListFragment.setArguments(bundle);
                // The result list goes into R.id.quality_container on the back stack under its
                // title. commitAllowingStateLoss lets the commit go through even after the
                // activity has saved its state, at the cost of possibly losing this transaction on
                // restore.
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.quality_container, searchedDailyQualityReportListFragment, getResources().getString(R.string.searched_quality_inspection_title_label));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.searched_quality_inspection_title_label));
                fragmentTransaction.commitAllowingStateLoss();
                // The dialog is dismissed only after the result fragment's transaction is
                // committed. Hiding the keyboard afterwards still works because the window token
                // comes from buttonSearch.
                dismiss();
                inputMethodManager.hideSoftInputFromWindow(buttonSearch.getWindowToken(), 0);

                break;

            // Opens the picker on the end calendar's current day. The chosen date goes to the
            // inspectionEndDate listener, which checks it against today and the start date.
            case R.id.textView_Inspection_End_Date_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                new DatePickerDialog(getActivity(), inspectionEndDate, inspectionEndDateCalendar.get(Calendar.YEAR),
                        inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;



            // Opens the picker on the start calendar's current day. The choice is validated in the
            // inspectionStartDate listener.
            case R.id.textView_Inspection_Start_Date_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                new DatePickerDialog(getActivity(), inspectionStartDate, inspectionStartDateCalendar.get(Calendar.YEAR),
                        inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            // Opens the inspection-type picker with checkboxes, passing the current selection
            // list. It is targeted with Constants.INSPECTION_TYPE_KEY, so the picker's result
            // returns through onActivityResult with that request code.
            case R.id.textView_Inspection_Type_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundleInspection = new Bundle();
                bundleInspection.putBoolean("doShowCheckbox", true);
                bundleInspection.putString("department", "Quality");
                bundleInspection.putSerializable("types", inspectionTypesArrayList);

                SearchInspectionTypeListFragment searchInspectionTypeListFragment = new SearchInspectionTypeListFragment();
                searchInspectionTypeListFragment.setArguments(bundleInspection);
                searchInspectionTypeListFragment.setTargetFragment(this, Constants.INSPECTION_TYPE_KEY);
                searchInspectionTypeListFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
                searchInspectionTypeListFragment.show(fragmentManager, getResources().getString(R.string.inspection_type_list_screen_name));

                break;

            // Unlike the other picker branches, this one has no debounce. The observation-type
            // picker is targeted with request code 901, which the matching case in
            // onActivityResult reads.
            case R.id.textView_Observation_Type_Value:
                Bundle bundleObservationType = new Bundle();
                bundleObservationType.putBoolean("doShowCheckbox", true);
                bundleObservationType.putBoolean("isComplaint", false);
                bundleObservationType.putSerializable("types", observationTypeArrayList);
                Search_Quality_Observation_Type_List_Fragment search_quality_observation_type_list_fragment = new Search_Quality_Observation_Type_List_Fragment();
                search_quality_observation_type_list_fragment.setArguments(bundleObservationType);
                search_quality_observation_type_list_fragment.setTargetFragment(this, 901);
                search_quality_observation_type_list_fragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
                search_quality_observation_type_list_fragment.show(fragmentManager, getResources().getString(R.string.sd_observation_type_title));
                break;


            // Opens the project picker with both the current regions and the current project
            // selection, so the picker can show projects for those regions with the chosen ones
            // marked. The result comes back with Constants.PROJECT_KEY as its request code.
            case R.id.textView_Project_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Log.d("msg==","textView_Project_Value=="+regionDetailArrayList.size()+"\n"+projectDetailArrayList.size());

                Bundle bundleProject = new Bundle();
                bundleProject.putBoolean("doShowCheckbox", true);
                bundleProject.putSerializable("regions", regionDetailArrayList);
                bundleProject.putSerializable("projects", projectDetailArrayList);


                Search_Project_List_Fragment fragmentProject = new Search_Project_List_Fragment();
                fragmentProject.setArguments(bundleProject);
                fragmentProject.setTargetFragment(this, Constants.PROJECT_KEY);
                fragmentProject.setStyle(STYLE_NORMAL, R.style.MyTheme);
                fragmentProject.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));

                break;



            // Opens the region picker with the current region list. The result comes back with
            // Constants.REGION_KEY as its request code.
            case R.id.textView_Region_Value:


                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundleRegion = new Bundle();
                bundleRegion.putBoolean("doShowCheckbox", true);
                bundleRegion.putSerializable("regions", regionDetailArrayList);
                Search_Region_List_Fragment fragmentRegion = new Search_Region_List_Fragment();
                fragmentRegion.setArguments(bundleRegion);
                fragmentRegion.setTargetFragment(this, Constants.REGION_KEY);
                fragmentRegion.setStyle(STYLE_NORMAL, R.style.MyTheme);
                fragmentRegion.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));

                break;

            // Target pickers open on their own calendars. The listeners keep the end date from
            // falling before the start date.
            case R.id.textView_Target_End_Date_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                new DatePickerDialog(getActivity(), targetEndDate, targetEndDateCalendar.get(Calendar.YEAR),
                        targetEndDateCalendar.get(Calendar.MONTH),
                        targetEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_Target_Start_Date_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                new DatePickerDialog(getActivity(), targetStartDate, targetStartDateCalendar.get(Calendar.YEAR),
                        targetStartDateCalendar.get(Calendar.MONTH),
                        targetStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }


    /**
     * Returns the form to an empty state. The region and project labels end as "Select", all
     * selections become "[]", the date fields show the placeholder, and all four calendars go back
     * to today. Checking Raised by me fires that button's listener, which sends a new raised-by-me
     * request. The region, project, inspection-type and observation-type backing lists are also
     * replaced with empty lists, so those panels have nothing to show until new data arrives.
     */
    public void Reset_all(){

        if (spcl_databaseHandler.getAllRegionDetails().size()>0)
            textViewRegion.setText(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
        if (spcl_databaseHandler.getAllProjectDetails().size()>0)
            textViewProject.setText(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());

        // Checking rbRaisedByMe also runs the group listener, which sets strRaisedBy to the
        // current user. The "" assigned to strRaisedBy further down then overwrites that.
        rbRaisedByMe.setChecked(true);
        rbMyTeam.setChecked(false);


        regionDetailArrayList = new ArrayList<>();
        projectDetailArrayList = new ArrayList<>();
        inspectionTypesArrayList = new ArrayList<>();
        observationTypeArrayList = new ArrayList<>();
        regionArray = new JSONArray();
        projectArray = new JSONArray();
        inspectionTypeArray = new JSONArray();
        observationTypeArray= new JSONArray();
        getSelectedRegionId= "";
        getSelectedProjectId= "";
        getSelectedInspectionTypeId = "";
        getSelectedObservationTypeId = "";
        strInspectionStartDate = "";
        strInspectionEndDate = "";
        strTargetStartDate = "";
        strTargetEndDate = "";
        strInspectionDescription = "";
        strInspectionNumber = "";

        strActionBy = "";
        strRaisedBy = "";
        // The empty arrays serialise to "[]", so the ID strings end in the same form onCreateView
        // gives them rather than the "" set just above.
        getSelectedRegionId = regionArray.toString();
        getSelectedProjectId = projectArray.toString();
        getSelectedInspectionTypeId = inspectionTypeArray.toString();
        getSelectedObservationTypeId = observationTypeArray.toString();
        textViewRegion.setText("Select");
        textViewProject.setText("Select");
        textViewInspectionStartDate.setText("DD/MM/YYYY");
        textViewInspectionEndDate.setText("DD/MM/YYYY");
        textViewTargetStartDate.setText("DD/MM/YYYY");
        textViewTargetEndDate.setText("DD/MM/YYYY");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        editTextInspectionNumber.setText("");

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles picker results by request code. Each selection case first clears its list, array and
     * ID string. Only when the result carries a "multiValue" extra does it rebuild them from the
     * returned list. Without that extra, the selection string stays "", not "[]". Each case also
     * calls methods on data, so these branches need a non-null Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Region result. IDs are parsed to ints, so three regions with IDs 2, 5 and 9 give
            // "[2,5,9]" and the label "3 Selected". One region shows its name, and none shows
            // "Select". The project choice list and label are cleared because projects depend on
            // the chosen regions.
            case 101:
                regionDetailArrayList = new ArrayList<RegionDetail>();
                regionArray = new JSONArray();
                getSelectedRegionId = "";
                if (data.hasExtra("multiValue")) {
                    regionDetailArrayList.clear();
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("regions");
                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        // A non-numeric region ID throws NumberFormatException here, before
                        // getSelectedRegionId is updated.
                        regionArray.put(Integer.parseInt(regionDetailArrayList.get(i).getRegionID()));
                    }
                    getSelectedRegionId = regionArray.toString();
                    projectDetailArrayList.clear();

                    if (regionDetailArrayList.size()>1) {
                        textViewRegion.setText(regionDetailArrayList.size() + " Selected");
                    } else if (regionDetailArrayList.size()==1) {
                        textViewRegion.setText(regionDetailArrayList.get(0).getRegionName());
                    } else {
                        textViewRegion.setText("Select");
                    }
                    textViewProject.setText("Select");
                }
                break;

            // Project result, handled like regions. Two projects show "2 Selected", one shows its
            // name, and an empty list shows "Select".
            case 102:
                projectDetailArrayList = new ArrayList<ProjectDetail>();
                projectArray = new JSONArray();
                getSelectedProjectId = "";
                if (data.hasExtra("multiValue")) {
                    projectDetailArrayList.clear();
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");
                    for (int i = 0; i < projectDetailArrayList.size(); i++) {
                        projectArray.put(Integer.parseInt(projectDetailArrayList.get(i).getProjectID()));
                    }
                    getSelectedProjectId = projectArray.toString();

                    if (projectDetailArrayList.size()>1) {
                        textViewProject.setText(projectDetailArrayList.size() + " Selected");
                    } else if (projectDetailArrayList.size()==1) {
                        textViewProject.setText(projectDetailArrayList.get(0).getProjectName());
                    } else {
                        textViewProject.setText("Select");
                    }
                }
                break;

            // Raised-by person result. An empty or missing name shows "Select" and leaves
            // strRaisedBy as it was. Otherwise both the displayed name and the ID sent with the
            // search change.
            case 108:
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))){
                    raised_by_setName.setText("Select");
                }else {
                    raised_by_setName.setText(data.getStringExtra("employeeName"));
                    strRaisedBy = data.getStringExtra("employeeID");
                }

                userTitleFlag = false;
                break;

            // Inspection-type result. Only the ID list and its JSON text change here, and no label
            // is updated.
            case 202:
                inspectionTypesArrayList = new ArrayList<InspectionTypesModel>();
                inspectionTypeArray = new JSONArray();
                getSelectedInspectionTypeId = "";
                if (data.hasExtra("multiValue")) {
                    inspectionTypesArrayList.clear();
                    inspectionTypesArrayList = (ArrayList<InspectionTypesModel>) data.getSerializableExtra("types");
                    for (int i = 0; i < inspectionTypesArrayList.size(); i++) {
                        inspectionTypeArray.put(Integer.parseInt(inspectionTypesArrayList.get(i).getTypeID()));
                    }
                    getSelectedInspectionTypeId = inspectionTypeArray.toString();

                    if (inspectionTypesArrayList.size() > 1) {
                    } else if (inspectionTypesArrayList.size() == 1) {
                    } else {
                    }
                }
                break;

            // Observation-type result, stored the same way as inspection types in
            // observationTypeArray and getSelectedObservationTypeId.
            case 901:
                observationTypeArrayList = new ArrayList<>();
                observationTypeArray= new JSONArray();
                getSelectedObservationTypeId  = "";
                if (data.hasExtra("multiValue")) {
                    observationTypeArrayList.clear();
                    observationTypeArrayList = (ArrayList<ObservationTypeModel>) data.getSerializableExtra("types");
                    for (int i = 0; i < observationTypeArrayList.size(); i++) {
                        observationTypeArray.put(Integer.parseInt(observationTypeArrayList.get(i).getTypeID()));
                    }
                    getSelectedObservationTypeId  = observationTypeArray.toString();
                    if (observationTypeArrayList.size()>1) {
                    } else if (observationTypeArrayList.size()==1) {
                    } else {
                    }
                }
                break;
        }
    }
    /**
     * Read when the raised-by row is tapped to choose between fetching users and showing the list
     * already built. The radio listeners set it.
     */
    private boolean raisedByCall = true;
    /**
     * Sends the first raised-by-me request when the dialog opens, with DepartmentId "2" and the
     * raised-by-me load constant. The async class handles the response.
     */
    public void call_for_raisedby() {

        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_INSPECTION_RAISEDBYME);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Fetch_Quality_Inspection_List_Async fetch_quality_inspection_list_async=new Fetch_Quality_Inspection_List_Async();
        fetch_quality_inspection_list_async.fetchRegionListAPI(getActivity(),jsonObject ,"raisedByMe");
    }


    /**
     * Attaches a handler to each section header. Each handler tints its own header with shade_One
     * and the rest with shade_Four, then shows only its own panel. The region, project,
     * inspection-type and observation-type handlers also rebuild their RecyclerView adapter on
     * every tap. That adapter is the one the search boxes filter and the one whose selections
     * reach getFunction.
     */
    private void onClickItems() {
        rel_inspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_inspection.setBackgroundColor(Color.parseColor(shade_One));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);

                lin_inspection.setVisibility(View.VISIBLE);

            }
        });


        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_One));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.VISIBLE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);

                // tempProjectDetailArrayList refers to the same list as regionDetailArrayList, so
                // each region is only compared with itself. A region that is already selected
                // stays selected, and no other flag changes.
                ArrayList<RegionDetail> tempProjectDetailArrayList;

                tempProjectDetailArrayList = regionDetailArrayList;
                Log.d("msg==", "tempProjectDetailArrayList.size()=1=" + tempProjectDetailArrayList.size());
                if (tempProjectDetailArrayList.size() > 0) {
                    for (int tp_pro = 0; tp_pro < tempProjectDetailArrayList.size(); tp_pro++) {
                        Log.d("msg==", "tp_pro_id==" + tempProjectDetailArrayList.get(tp_pro).getRegionID());

                        for (int pro = 0; pro < regionDetailArrayList.size(); pro++) {
                            if (tempProjectDetailArrayList.get(tp_pro).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(pro).getRegionID())) {
                                if (tempProjectDetailArrayList.get(tp_pro).isRegionSelected()) {
                                    regionDetailArrayList.get(pro).setRegionSelected(true);
                                }
                            }
                        }
                    }
                }
                // The tag "Region" passed here is what getFunction matches when the adapter
                // reports the chosen IDs. The adapter is assigned only in this handler, and the
                // region search box filters through it.
                genericRegionListAdapter = new GenericRegionSearchAdapter(getActivity(), regionDetailArrayList, Quality_Inspection_SearchFragment.this::onRecyclerItemClicked,Quality_Inspection_SearchFragment.this, "Region",true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter);
            }
        });

        rel_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);
                // The first tap, or any tap while Raised by me is chosen, fetches all DMS users.
                // The result arrives later in onGetAllDMS_user, which builds the expandable list,
                // and the list stays hidden meanwhile. With My team chosen, the list already built
                // is shown instead.
                if(raisedByCall) {
                    new GetAllDMSUser().getAllDMSUserList(getActivity(), "", Quality_Inspection_SearchFragment.this);
                    raised_expandede_View.setVisibility(View.GONE);
                }else{
                    raised_expandede_View.setVisibility(View.VISIBLE);
                }
            }
        });

        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);
                ArrayList<ProjectDetail> tempProjectDetailArrayList;

                // The project panel lists projectListss, which holds the database projects for the
                // stored regions plus any appended by getProList. The selection-copy loop below
                // runs over projectList's size.
                tempProjectDetailArrayList = projectListss;
                Log.d("msg==", "tempProjectDetailArrayList.size()=1=" + tempProjectDetailArrayList.size());
                if (tempProjectDetailArrayList.size() > 0) {
                    for (int tp_pro = 0; tp_pro < tempProjectDetailArrayList.size(); tp_pro++) {
                        Log.d("msg==", "tp_pro_id==" + tempProjectDetailArrayList.get(tp_pro).getProjectID());

                        for (int pro = 0; pro < projectList.size(); pro++) {
                            if (tempProjectDetailArrayList.get(tp_pro).getProjectID().equalsIgnoreCase(projectListss.get(pro).getProjectID())) {
                                if (tempProjectDetailArrayList.get(tp_pro).isProjectSelected()) {
                                    projectListss.get(pro).setProjectSelected(true);
                                }
                            }
                        }
                    }
                }

                // The tag "project" routes this adapter's selections into projectArray through
                // getFunction. The project search box filters through genericProjectListAdapter,
                // which is assigned only here.
                genericProjectListAdapter = new GenericProjectSearchAdapter(getActivity(), projectListss, Quality_Inspection_SearchFragment.this::onRecyclerItemClicked,Quality_Inspection_SearchFragment.this, "project",true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
            }
        });

        rel_inspection_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.VISIBLE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);
                // The inspection-type list comes from getinspectionList, which fills it
                // asynchronously, so the panel shows only the types loaded by the time of the tap.
                // Selections come back through getFunction with the tag "inspection_type".
                genericInspectionTypeListAdapter = new GenericInspectionTypeSearchAdapter(getActivity(), inspectionTypesArrayList, Quality_Inspection_SearchFragment.this,Quality_Inspection_SearchFragment.this, "inspection_type",true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_inspection_type.setLayoutManager(mLayoutManager);
                rec_inspection_type.setAdapter(genericInspectionTypeListAdapter);

            }
        });

        rel_observation_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.VISIBLE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);

                // Observation types read from the database in initNewUI, or the list returned by
                // the picker. The tag "observation_type" routes their selections into
                // observationTypeArray.
                genericObservationTypeListAdapter = new GenericObservationTypeListAdapter(getActivity(), observationTypeArrayList, Quality_Inspection_SearchFragment.this,Quality_Inspection_SearchFragment.this, "observation_type",true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_observation_type.setLayoutManager(mLayoutManager);
                rec_observation_type.setAdapter(genericObservationTypeListAdapter);

            }
        });



        // The number, start-date and end-date rows only switch the visible panel. They load no
        // data.
        rel_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_One));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.VISIBLE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);

            }
        });

        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.VISIBLE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);
            }
        });

        rel_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_One));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.VISIBLE);
                lin_inspection.setVisibility(View.GONE);

            }
        });



    }



    /**
     * Region task callback. The incoming regions are appended to regionDetailArrayList. Because
     * tempProjectDetailArrayList is that same list, every entry matches its own ID, so every
     * region in the list ends up selected. The region adapter is then told to redraw, which needs
     * the region row to have been opened once so the adapter exists.
     */
    @Override
    public void getList(ArrayList<RegionDetail> regionList) {
        regionDetailArrayList.addAll(regionList);

        ArrayList<RegionDetail> tempProjectDetailArrayList;
        tempProjectDetailArrayList = regionDetailArrayList;


        for (int tp_pro = 0; tp_pro < tempProjectDetailArrayList.size(); tp_pro++) {
            for (int pro = 0; pro < regionDetailArrayList.size(); pro++) {
                if (tempProjectDetailArrayList.get(tp_pro).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(pro).getRegionID())) {
                    regionDetailArrayList.get(pro).setRegionSelected(true);
                }
            }
        }
        genericRegionListAdapter.notifyDataSetChanged();
    }


    /**
     * Project task callback. Each per-region task started in initNewUI appends its projects here.
     * Nothing removes duplicates, so a project delivered by two tasks, or already loaded from the
     * database, appears twice.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> projectList) {
        projectListss.addAll(projectList);
        System.out.println("pro list :"+projectList.size());
    }




    /**
     * Inspection-type task callback. Each type is copied into a new model with only its ID, name
     * and frequency, and the one whose name matches the customer-complaint type constant, ignoring
     * case, is skipped. Entries are appended, so a second callback adds the types again.
     */
    @Override
    public void getinspectionList(ArrayList<InspectionTypesModel> inspectionList) {
        ArrayList<InspectionTypesModel> temp_list = new ArrayList<>();
        temp_list.addAll(inspectionList);
        for (int i=0;i<temp_list.size();i++){
            if (!temp_list.get(i).getTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)){
                System.out.println("Inspection Type Name :- "+temp_list.get(i).getTypeName());
                System.out.println("================================== Added ==========================================");
                InspectionTypesModel tyModel = new InspectionTypesModel();
                tyModel.setTypeID(temp_list.get(i).getTypeID());
                tyModel.setTypeName(temp_list.get(i).getTypeName());
                tyModel.setTypeFrequency(temp_list.get(i).getTypeFrequency());
                inspectionTypesArrayList.add(tyModel);
            }
        }
    }



    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> addMemberList) {
    }


    @Override
    public void onRecyclerItemClicked(int pos, String fieldName, String getView) {



    }

    /**
     * Result of the DMS user request started from the raised-by row. It is passed straight on to
     * setUserList.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> getAllDMSUser_userList, ArrayList<String> userTypeList) {
        setUserList(getAllDMSUser_userList, userTypeList);
    }

    /**
     * Groups DMS users for the raised-by expandable list. Users are split by status, where sort
     * sequence 10 is Active, 20 Inactive and 30 Deleted, and any other value is dropped. Within
     * each status they are split again by the categories "NMR", "SPCPL User" and "Project Based",
     * and other categories are left out of addressMap. The adapter gets the status groups, the
     * category keys and the per-key user lists. The child-click handler then reads users through
     * addressMap and mapForChildDataHeader.
     */
    public void setUserList(ArrayList<DMS_User_Data> getUserList, ArrayList<String> userTypeList) {
        // The status header list and its map are cleared first so that a repeat fetch does not
        // duplicate the three groups.
        listDataHeader.clear();
        listDataChild.clear();
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> act_list = new ArrayList<>();
        ArrayList<DMS_User_Data> ina_list = new ArrayList<>();
        ArrayList<DMS_User_Data> del_list = new ArrayList<>();
        /*Get List type wise*/
        for (int i = 0; i < getUserList.size(); i++) {
            // For example, users with sequences 10, 10 and 30 give two Active users, no Inactive
            // users and one Deleted user.
            switch (getUserList.get(i).getSortSequence()) {
                case 10:
                    act_list.add(getUserList.get(i));
                    break;
                case 20:
                    ina_list.add(getUserList.get(i));
                    break;
                case 30:
                    del_list.add(getUserList.get(i));
                    break;
            }
        }
        listDataChild.put(listDataHeader.get(0), act_list);
        listDataChild.put(listDataHeader.get(1), ina_list);
        listDataChild.put(listDataHeader.get(2), del_list);

        // The copies are appended to, and nothing clears them, so each fetch adds another set of
        // headers and groups.
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);



        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);

        List<String> childListType = new ArrayList<String>();
        /*Active*/
        List<String> activeUserTypeList = new ArrayList<String>();
        for (DMS_User_Data type : act_list) {
            activeUserTypeList.add(type.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + activeUserTypeList);
        // A HashSet removes repeated categories, so five Active users in two categories give two
        // entries, in the set's unspecified order. childListType gets entries of the form
        // status@category, such as "Active@NMR".
        HashSet<String> hs = new HashSet<String>();
        hs.addAll(activeUserTypeList);
        activeUserTypeList.clear();
        activeUserTypeList.addAll(hs);
        ArrayList<String> temp = new ArrayList<>();
        for (String type : activeUserTypeList) {
            temp.add(type);
            childListType.add(listDataHeader.get(0) + "@" + type);
        }
        // The second sort leaves temp in descending order. With all three categories present, that
        // is "SPCPL User", then "Project Based", then "NMR". The Inactive and Deleted category
        // lists are not sorted, so their order is the HashSet's.
        Collections.sort(temp);
        Collections.sort(temp, Collections.reverseOrder());

        /*InActive*/
        List<String> InActiveUserTypeList = new ArrayList<String>();
        for (DMS_User_Data type : ina_list) {
            InActiveUserTypeList.add(type.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + InActiveUserTypeList);
        HashSet<String> ina_hs = new HashSet<String>();
        ina_hs.addAll(InActiveUserTypeList);
        InActiveUserTypeList.clear();
        InActiveUserTypeList.addAll(ina_hs);
        ArrayList<String> ina_temp = new ArrayList<>();
        for (String type : InActiveUserTypeList) {
            ina_temp.add(type);
            childListType.add(listDataHeader.get(1) + "@" + type);
        }
        /*Deleted*/
        List<String> DeletedUserTypeList = new ArrayList<String>();
        for (DMS_User_Data type : del_list) {
            DeletedUserTypeList.add(type.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + InActiveUserTypeList);
        HashSet<String> del_hs = new HashSet<String>();
        del_hs.addAll(DeletedUserTypeList);
        DeletedUserTypeList.clear();
        DeletedUserTypeList.addAll(del_hs);
        ArrayList<String> del_temp = new ArrayList<>();
        for (String type : DeletedUserTypeList) {
            del_temp.add(type);
            childListType.add(listDataHeader.get(2) + "@" + type);
        }
        // Maps each status to its distinct categories, for example "Active" to the descending temp
        // list.
        LinkedHashMap<String, ArrayList<String>> listTypeChild = new LinkedHashMap<>();
        listTypeChild.put(listDataHeader.get(0), temp);
        listTypeChild.put(listDataHeader.get(1), ina_temp);
        listTypeChild.put(listDataHeader.get(2), del_temp);


        // Distinct categories across all users. all_temp is built here but not passed on to the
        // adapter.
        ArrayList<String> temp_List = new ArrayList<>();
        /*Total User Category*/
        for (DMS_User_Data type : getUserList) {
            temp_List.add(type.getCategory());
        }
        HashSet<String> all_list = new HashSet<String>();
        all_list.addAll(temp_List);
        temp_List.clear();
        temp_List.addAll(all_list);
        ArrayList<String> all_temp = new ArrayList<>();
        for (String type : temp_List) {
            all_temp.add(type);
        }
        /*Child list type wise*/
        List<DMS_User_Data> nmrActive = new ArrayList<>();
        List<String> getnmrActive = new ArrayList<>();
        HashMap<String, List<DMS_User_Data>> sampleMap = new HashMap<String, List<DMS_User_Data>>();

        List<DMS_User_Data> spcl_user = new ArrayList<>();
        List<String> getspcl_user = new ArrayList<>();
        HashMap<String, List<DMS_User_Data>> spcl_userMap = new HashMap<String, List<DMS_User_Data>>();

        List<DMS_User_Data> ProjectBased = new ArrayList<>();
        List<String> getProjectBased = new ArrayList<>();
        HashMap<String, List<DMS_User_Data>> ProjectBasedMap = new HashMap<String, List<DMS_User_Data>>();

        List<DMS_User_Data> nmrinActive = new ArrayList<>();
        List<DMS_User_Data> spcl_userinActive = new ArrayList<>();
        List<DMS_User_Data> ProjectBasedinActive = new ArrayList<>();

        List<DMS_User_Data> nmrdeleted = new ArrayList<>();
        List<DMS_User_Data> spcl_userdeleted = new ArrayList<>();
        List<DMS_User_Data> ProjectBaseddeleted = new ArrayList<>();
        getnmrActive.clear();
/*Active*/
        for (DMS_User_Data type : act_list) {
            // Switching on a String throws NullPointerException if a user's category is null. The
            // same holds for the Inactive and Deleted loops below.
            switch (type.getCategory()) {
                case "NMR":
                    nmrActive.add(type);
                    break;
                case "SPCPL User":
                    spcl_user.add(type);
                    break;
                case "Project Based":
                    ProjectBased.add(type);
                    break;

            }
        }
        getspcl_user.clear();

/*InActive*/
        for (DMS_User_Data type : ina_list) {
            switch (type.getCategory()) {
                case "NMR":
                    nmrinActive.add(type);
                    break;
                case "SPCPL User":
                    spcl_userinActive.add(type);
                    break;
                case "Project Based":
                    ProjectBasedinActive.add(type);
                    break;

            }
        }
        getProjectBased.clear();
/*Deleted*/
        for (DMS_User_Data type : del_list) {
            switch (type.getCategory()) {
                case "NMR":
                    nmrdeleted.add(type);
                    break;
                case "SPCPL User":
                    spcl_userdeleted.add(type);
                    break;
                case "Project Based":
                    ProjectBaseddeleted.add(type);
                    break;

            }
        }
       /*Mapping values*/
        addressMap.clear();
        for (int a = 0; a < listDataHeader.size(); a++) {
            if (listDataHeader.get(a).equals("Active")) {
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).equals("SPCPL User")) {
                        addressMap.put(temp.get(i) + "@" + listDataHeader.get(a), spcl_user);
                        mapForChildDataHeader.add(temp.get(i) + "@" + listDataHeader.get(a));
                    } else if (temp.get(i).equals("Project Based")) {
                        addressMap.put(temp.get(i) + "@" + listDataHeader.get(a), ProjectBased);
                        mapForChildDataHeader.add(temp.get(i) + "@" + listDataHeader.get(a));
                    } else if (temp.get(i).equals("NMR")) {
                        addressMap.put(temp.get(i) + "@" + listDataHeader.get(a), nmrActive);
                        mapForChildDataHeader.add(temp.get(i) + "@" + listDataHeader.get(a));
                    }
                }
            } else if (listDataHeader.get(a).equals("Inactive")) {
                for (int i = 0; i < ina_temp.size(); i++) {

                    if (ina_temp.get(i).equals("SPCPL User")) {
                        addressMap.put(ina_temp.get(i) + "@" + listDataHeader.get(a), spcl_userinActive);
                        mapForChildDataHeader.add(ina_temp.get(i) + "@" + listDataHeader.get(a));
                    } else if (ina_temp.get(i).equals("Project Based")) {
                        addressMap.put(ina_temp.get(i) + "@" + listDataHeader.get(a), ProjectBasedinActive);
                        mapForChildDataHeader.add(ina_temp.get(i) + "@" + listDataHeader.get(a));
                    } else if (ina_temp.get(i).equals("NMR")) {
                        addressMap.put(ina_temp.get(i) + "@" + listDataHeader.get(a), nmrinActive);
                        mapForChildDataHeader.add(ina_temp.get(i) + "@" + listDataHeader.get(a));
                    }
                }
            } else if (listDataHeader.get(a).equals("Deleted")) {
                for (int i = 0; i < del_temp.size(); i++) {
                    if (del_temp.get(i).equals("SPCPL User")) {
                        addressMap.put(del_temp.get(i) + "@" + listDataHeader.get(a), spcl_userdeleted);
                        mapForChildDataHeader.add(del_temp.get(i) + "@" + listDataHeader.get(a));
                    } else if (del_temp.get(i).equals("Project Based")) {
                        addressMap.put(del_temp.get(i) + "@" + listDataHeader.get(a), ProjectBaseddeleted);
                        mapForChildDataHeader.add(del_temp.get(i) + "@" + listDataHeader.get(a));
                    } else if (del_temp.get(i).equals("NMR")) {
                        addressMap.put(del_temp.get(i) + "@" + listDataHeader.get(a), nmrdeleted);
                        mapForChildDataHeader.add(del_temp.get(i) + "@" + listDataHeader.get(a));
                    }
                }

            }
        }
        Log.e("TAG", "onGetAllDMS_user: " + mapForChildDataHeader.size());
        Log.e("TAG", "onGetAllDMS_user: " + addressMap.size());
        // The adapter is replaced on each fetch. The raised-by text watcher filters this adapter,
        // so typing there needs one fetch to have finished first.
        expandableListAdapter = new ExpandableActionByList(getActivity(), listDataHeader, listDataChild,listTypeChild,addressMap,childListType,temp,ina_temp,del_temp,mapForChildDataHeader);
        raised_expandede_View.setAdapter(expandableListAdapter);
    }

    @Override
    public void getStatus(ArrayList<String> statusList) {

    }

    /**
     * Receives the IDs an inline panel adapter reports, tagged by the name given when the adapter
     * was built. Tags match ignoring case. Duplicates are removed through a HashSet, and the rest
     * are parsed to ints, so ["4","9","4"] becomes a two-element array whose text is "[4,9]" or
     * "[9,4]". A non-numeric ID throws NumberFormatException. The matching selection string is
     * then replaced, and Apply sends that string.
     */
    @Override
    public void getFunction(ArrayList<String> list, String getView) {

        if (getView.equalsIgnoreCase("Region")){

            HashSet<String> hs = new HashSet<>(list);

            ArrayList<String> temp = new ArrayList<>();
            temp.clear();
            temp.addAll(hs);

            /*RegionIds*/
            regionArray = new JSONArray(new ArrayList<>());
            for (int r=0; r< temp.size(); r++){
                regionArray.put(Integer.parseInt(temp.get(r)));
            }
            getSelectedRegionId = regionArray.toString();

        }

        if (getView.equalsIgnoreCase("project")){

            HashSet<String> hs = new HashSet<>(list);
            ArrayList<String> temp = new ArrayList<>();
            temp.clear();
            temp.addAll(hs);

            projectArray = new JSONArray(new ArrayList<>());
            for (int r=0; r< temp.size(); r++){
                projectArray.put(Integer.parseInt(temp.get(r)));
            }
            getSelectedProjectId = projectArray.toString();
        }


        if (getView.equalsIgnoreCase("inspection_type")){

            HashSet<String> hs = new HashSet<>(list);
            ArrayList<String> temp = new ArrayList<>();
            temp.clear();
            temp.addAll(hs);

            inspectionTypeArray = new JSONArray(new ArrayList<>());
            for (int r=0; r< temp.size(); r++){
                inspectionTypeArray.put(Integer.parseInt(temp.get(r)));
            }
            getSelectedInspectionTypeId = inspectionTypeArray.toString();
        }


        if (getView.equalsIgnoreCase("observation_type")){

            HashSet<String> hs = new HashSet<>(list);
            ArrayList<String> temp = new ArrayList<>();
            temp.clear();
            temp.addAll(hs);

            observationTypeArray= new JSONArray(new ArrayList<>());
            for (int r=0; r< temp.size(); r++){
                observationTypeArray.put(Integer.parseInt(temp.get(r)));
            }
            getSelectedObservationTypeId = observationTypeArray.toString();
        }


    }

    /**
     * Region IDs collected in initNewUI and passed to getProjectAsPerRegion. Being static, the
     * array is shared by every instance of this class.
     */
    static String[] regionIds;



    /**
     * Connects each search box to its panel's adapter filter on every keystroke. The adapters are
     * assigned by the row handlers in onClickItems, and the raised-by filter by setUserList, so
     * each box depends on its section having been opened or loaded first.
     */
    public void addRegionTextListener(){

        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericRegionListAdapter.getFilter().filter(text);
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericProjectListAdapter.getFilter().filter(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        inspection_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericInspectionTypeListAdapter.getFilter().filter(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        observation_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericObservationTypeListAdapter.getFilter().filter(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        editTextRaisedBy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Counts the characters on each change for the console line below. Filtering happens
            // in afterTextChanged.
            int total_count = 0;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count = s.length();

                System.out.println("Charecter Count on :"+total_count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters the expandable user list by the full text after each edit.
                expandableListAdapter.getFilter().filter(s.toString()
                );
            }
        });
        // Shows the name of the tapped user in the raised-by field. The group position picks the
        // key from mapForChildDataHeader, addressMap gives that key's user list, and the child
        // position picks the user. This works only while the list's groups follow the order of
        // mapForChildDataHeader. It returns false, so the ExpandableListView still does its own
        // handling of the click.
        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                raised_by_setName.setVisibility(View.VISIBLE);
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());

                return false;
            }
        });


    }

    /**
     * Colours the dialog with the theme colour passed in and sets every section header to
     * shadeFour, which is the closed state onClickItems uses. Color.parseColor throws
     * IllegalArgumentException if the theme string is not a valid colour. Every view used here
     * must already be found, which is why onCreateView calls this last.
     */
    public void applyTheme(String theme, String shadeFour){
        spcl_universalFunctions.toolBarBgColor(getActivity(),theme);
        rel_inspection.setBackgroundColor(Color.parseColor(shadeFour));
        rel_inspection_type.setBackgroundColor(Color.parseColor(shadeFour));
        rel_observation_type.setBackgroundColor(Color.parseColor(shadeFour));
        rel_number.setBackgroundColor(Color.parseColor(shadeFour));
        rel_raised_by.setBackgroundColor(Color.parseColor(shadeFour));
        rel_project.setBackgroundColor(Color.parseColor(shadeFour));
        rel_region.setBackgroundColor(Color.parseColor(shadeFour));
        rel_start_date.setBackgroundColor(Color.parseColor(shadeFour));
        rel_end_date.setBackgroundColor(Color.parseColor(shadeFour));



        textViewTitle.setTextColor(Color.parseColor(theme));
        txt_clear_filter.setTextColor(Color.parseColor(theme));
        textview_title_assigned.setTextColor(Color.parseColor(theme));
        textview_title_region.setTextColor(Color.parseColor(theme));
        textview_title_project.setTextColor(Color.parseColor(theme));
        textview_title_inspection_type.setTextColor(Color.parseColor(theme));
        textview_title_observation_type.setTextColor(Color.parseColor(theme));
        textview_title_description.setTextColor(Color.parseColor(theme));
        textview_title_number.setTextColor(Color.parseColor(theme));
        textview_title_action_by.setTextColor(Color.parseColor(theme));
        textview_title_raised_by.setTextColor(Color.parseColor(theme));
        textview_title_start_date.setTextColor(Color.parseColor(theme));
        textview_title_end_date.setTextColor(Color.parseColor(theme));
        textview_title_target_start_date.setTextColor(Color.parseColor(theme));
        textview_title_traget_end_date.setTextColor(Color.parseColor(theme));

        // Builds a tinted copy of the search icon. The search boxes below receive their tint
        // through setCompoundDrawableTintList.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_search_black);
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(theme));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        inspection_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        observation_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        action_by_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));

        // Tint lists on compound drawables need API 23, so each date field is tinted only on
        // version 23 or later.
        if (Build.VERSION.SDK_INT >= 23) {
            textViewInspectionStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }


        if (Build.VERSION.SDK_INT >= 23) {
            textViewInspectionEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textViewTargetStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textViewTargetEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }

        rbRaisedByMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        rbMyTeam.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        llCancel.setColorFilter(Color.parseColor(theme));
        buttonSearch.setBackgroundColor(Color.parseColor(theme));

    }

    private void setHeader(String headerTitle) {
    }

    /**
     * Writes the picked target end date. If the target start field holds a date, the end date is
     * then compared with it and corrected.
     */
    final DatePickerDialog.OnDateSetListener targetEndDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String strDate, datetime;

            // monthOfYear is 0-based. For example, March arrives as 2 and is shown as 3.
            targetEndMonth = monthOfYear + 1;
            targetEndDateCalendar.set(Calendar.YEAR, year);
            targetEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            targetEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Zero-pads the day and month. Day 5 with monthOfYear 2 gives "05" and "03", so the
            // field reads 05/03/ followed by the year.
            if (dayOfMonth < 10) {
                strDate = "0" + dayOfMonth;
            } else {
                strDate = "" + dayOfMonth;
            }

            if (targetEndMonth < 10) {
                datetime = "0" + targetEndMonth;
            } else {
                datetime = "" + targetEndMonth;
            }

            // The text is set before the check below, so a rejected end date is replaced by
            // the target start date only after it has been written once.
            textViewTargetEndDate.setText(strDate + "/" + datetime + "/" + year);


            SimpleDateFormat sdfTemp = new SimpleDateFormat("dd/MM/yyyy");
            try {


               Date strDate2 = sdfTemp.parse(textViewTargetStartDate.getText().toString().trim());


                // The target end date must fall strictly after the target start date. Picking the
                // same day or an earlier one puts the target start date into the field. While the
                // start field still reads "DD/MM/YYYY", the parse above throws and any end date is
                // kept.
                if (!sdfTemp.parse(textViewTargetEndDate.getText().toString().trim()).after(strDate2)){
                    textViewTargetEndDate.setText(textViewTargetStartDate.getText().toString().trim());
                    }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Writes the picked target start date. If the target end field already holds an earlier date,
     * the end date is moved up to equal the start. While the end field shows "DD/MM/YYYY", its
     * parse throws, the exception is caught, and the end field keeps its placeholder.
     */
    final DatePickerDialog.OnDateSetListener targetStartDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            String strDate, datetime;

            targetStartMonth = monthOfYear + 1;
            targetStartDateCalendar.set(Calendar.YEAR, year);
            targetStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            targetStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            if (dayOfMonth < 10) {
                strDate = "0" + dayOfMonth;
            } else {
                strDate = "" + dayOfMonth;
            }

            if (targetStartMonth < 10) {
                datetime = "0" + targetStartMonth;
            } else {
                datetime = "" + targetStartMonth;
            }

            textViewTargetStartDate.setText(strDate + "/" + datetime + "/" + year);


            SimpleDateFormat sdfTemp = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date strDate1 = sdfTemp.parse(textViewTargetStartDate.getText().toString().trim());
               // Only a start strictly after the end triggers the change. A start equal to the end
               // leaves both fields as they are.
               if (strDate1.after(sdfTemp.parse(textViewTargetEndDate.getText().toString().trim()))){

                   textViewTargetEndDate.setText(textViewTargetStartDate.getText().toString().trim());
               }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Accepts an inspection start date only if it is today or earlier and, when an end date is
     * shown, not after that end date. A rejected date shows a message, leaves the field text as it
     * was, and resets the calendar to today.
     */
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String strDate, datetime;

            inspectionStartMonth = monthOfYear + 1;
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            if (dayOfMonth < 10) {
                strDate = "0" + dayOfMonth;
            } else {
                strDate = "" + dayOfMonth;
            }

            if (inspectionStartMonth < 10) {
                datetime = "0" + inspectionStartMonth;
            } else {
                datetime = "" + inspectionStartMonth;
            }

            // The picked date is built as a dd/MM/yyyy string and parsed, so it can be compared
            // with todayDate and toInspectionDate at midnight precision.
            strInspectionStartDate = strDate + "/" + datetime + "/" + year;
            try {
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // For example, a pick of today passes through equals, and tomorrow fails both tests
            // and takes the else branch.
            if ((fromInspectionDate.before(todayDate)) || (fromInspectionDate.equals(todayDate))) {
                if (!(textViewInspectionEndDate.getText().toString().equals("DD/MM/YYYY"))) {
                    // The comparison uses toInspectionDate, which is today until an end date is
                    // picked and then tracks the end date shown in its field.
                    if (fromInspectionDate.after(toInspectionDate)){
                        new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                        // Rewriting the field with its own text keeps the earlier start date on
                        // screen. strInspectionStartDate is cleared, and Apply copies a date back
                        // from the field only if the field shows one.
                        textViewInspectionStartDate.setText(textViewInspectionStartDate.getText().toString().trim());
                        strInspectionStartDate = "";
                        inspectionStartDateCalendar = Calendar.getInstance();
                    }
                    else {
                        textViewInspectionStartDate.setText(strDate + "/" + datetime + "/" + year);
                    }
                }
                else {
                    textViewInspectionStartDate.setText(strDate + "/" + datetime + "/" + year);
                }
            }
            else {
                new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date");
                inspectionStartDateCalendar = Calendar.getInstance();
            }

            try {
                // Re-reads the start date from the field, so fromInspectionDate matches what is
                // displayed even after a rejection. While the field still shows the placeholder,
                // the parse throws and the value picked above is kept.
                fromInspectionDate = simpleDateFormat.parse(textViewInspectionStartDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Accepts an inspection end date only if it is today or earlier and, when a start date is
     * shown, not before that start date. A rejected date shows a message, keeps the old field
     * text, and resets the calendar to today.
     */
    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String strDate, datetime;

            inspectionEndMonth = monthOfYear + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            if (dayOfMonth < 10) {
                strDate = "0" + dayOfMonth;
            } else {
                strDate = "" + dayOfMonth;
            }

            if (inspectionEndMonth < 10) {
                datetime = "0" + inspectionEndMonth;
            } else {
                datetime = "" + inspectionEndMonth;
            }

            strInspectionEndDate = strDate + "/" + datetime + "/" + year;
            try {
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if ((toInspectionDate.before(todayDate)) || (toInspectionDate.equals(todayDate))) {
                if (!textViewInspectionStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    // fromInspectionDate is set whenever the start listener runs, and only that
                    // listener writes a date into the start field, so it is not null when the
                    // start field shows a date. An end equal to the start is accepted.
                    if (toInspectionDate.before(fromInspectionDate)){
                        new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date");
                        textViewInspectionEndDate.setText(textViewInspectionEndDate.getText().toString().trim());
                        inspectionEndDateCalendar = Calendar.getInstance();
                    }
                    else {
                        textViewInspectionEndDate.setText(strDate + "/" + datetime + "/" + year);
                    }
                }
                else {
                    textViewInspectionEndDate.setText(strDate + "/" + datetime + "/" + year);
                }
            }
            else {
                new GlobalToast().showToastMessage(getActivity(), "End date should not be greater than today's date");
                inspectionEndDateCalendar = Calendar.getInstance();
            }

            try {
                // Syncs toInspectionDate with the displayed end date, so the next start-date check
                // compares against what the user sees. While the end field still shows the
                // placeholder, the parse throws and the value picked above is kept.
                toInspectionDate = simpleDateFormat.parse(textViewInspectionEndDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };




}

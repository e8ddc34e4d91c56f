/*
 * Presents a filter dialog for a safety dashboard and hands the chosen filters back to the
 * fragment that opened it. The user can set a start and end date, a list of single dates, type
 * IDs, a level, verticals, regions and projects; the search button packs these into an Intent and
 * calls the target fragment's onActivityResult with result code 501. onCreateView binds the views,
 * loads type and vertical data from SPCL_DatabaseHandler, asks the server for the allowed levels
 * and wires the listeners, with Constants.isDashType deciding which type list and which rows are
 * used. Each section header shows only its own panel and rebuilds that panel's list adapter, the
 * adapters report picks through getFunction, and getFunction stores each selection as JSON array
 * text in a getSelected... field. Regions should be chosen before the project panel is opened,
 * because the project list is narrowed by the current region selection.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.safety;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.DashboardMultipleDatesAdapter;
import zenvario.spcl.mobileapp.adapter.GenericIncidentReportOfListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericIncidentTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericNewInspectionTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericObservationTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.searchAdapters.SearchVerticalListAdapter;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.async.dms.Share_With_User_List;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.CustomDateModel;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own callback for the list adapters, the level request and the network responses, so
 * selections and results all land in this instance's fields rather than in separate listener
 * objects.
 */
public class Dashboard_Filter_Class extends DialogFragment implements GetAPICallBack, InGetLevelList, get_click_data, OnRecylerViewClickable {

    private View view;
    LinearLayout lin_date_range;
    RelativeLayout rl_list_header, button_Search;
    ImageView imageView_Add, img_clear;
    private TextView textView_Inspection_Start_Date;
    private TextView textView_Inspection_End_Date;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Time of the last accepted date-picker tap. The start, end and multiple-date triggers all
     * share it, so a tap on any of them within 1000 ms of an accepted tap on another is ignored.
     */
    private long mLastClickTime = 0;
    private Calendar calendar;
    /**
     * Parses the dd/MM/yyyy strings the date listeners build into fromDate and toDate, which the
     * start-before-end checks compare.
     */
    private SimpleDateFormat simpleDateFormat;
    private Date fromDate;
    private Date toDate;
    /**
     * Month numbers here are 1-based: each picker adds one to DatePicker's 0-based month before
     * padding it into the date text.
     */
    private int month;
    private int startMonth;
    private int endMonth;
    /**
     * The last date text each picker produced, always two-digit day, two-digit month and the year,
     * separated by slashes.
     */
    private String strDate;
    private String strStartDate;
    private String strEndDate;
    RecyclerView recyclerView_Dates, rec_vertical, rec_ins_type;
    /**
     * Dates picked one at a time in the selected-date panel. The dates adapter shows this same
     * list object, and the search button serializes each entry's date into the datesArry extra.
     */
    private ArrayList<CustomDateModel> datesArrayList = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    TextView textview_title_multiple_date, textview_title_start_date, textview_title_end_date, txt_clear_filter, textViewTitle,
            textview_type_title, fab_Types, textView_Date;
    CustomEditText vertical_search;
    EditText inspection_search;
    private DashboardMultipleDatesAdapter dashboardMultipleDatesAdapter;
    LinearLayout lin_inspection_type, lin_selected_date;
    RelativeLayout rel_date_range, rel_selected_date, rel_inspection_type, rel_dashboard_project, rel_dashboard_region,
            rel_vertical, rel_level;
    private GenericNewInspectionTypeListAdapter genericNewInspectionTypeListAdapter;
    private GenericObservationTypeListAdapter genericObservationTypeListAdapter;

    /**
     * Type lists for the type panel. onCreateView fills only the one that matches
     * Constants.isDashType, replacing the initial empty list with the database result.
     */
    private ArrayList<InspectionTypesModel> inspectionTypesModelArrayList = new ArrayList<>();
    private ArrayList<ObservationTypeModel> observationTypeModelArrayList = new ArrayList<>();
    private GenericIncidentTypeListAdapter genericIncidentTypeListAdapter;
    private ArrayList<IncidentReportingTypesModel> typeList = new ArrayList<>();

    private ArrayList<ReportOfModel>typeListRep=new ArrayList<>();
    private  GenericIncidentReportOfListAdapter genericIncidentReportOfListAdapter;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Selections are kept as JSON array text such as "[3,8]", written by getFunction. An empty
     * string means nothing of that kind has been picked in this dialog yet.
     */
    private String getSelectedInspectionTypeId = "";
    private String getSelectedObservationTypeId = "";
    private String getSelectedIncidentTypeId = "";
    private String getSelectedReportOfId ="";
    /**
     * Set on search to the selection string for the active dash type and sent as the commonId
     * extra.
     */
    private String commonId ="";
    /**
     * Verticals the database returns for the user's assignment. onCreateView copies them into
     * listVerticalData, and that copy is what the vertical adapter shows and changes.
     */
    private ArrayList<VerticalDetails> verticalDetailArrayList=new ArrayList<>();
    private ArrayList<VerticalDetails> listVerticalData;
    /**
     * Selected vertical IDs as JSON array text, set by getFunction for "vertical" or by
     * onActivityResult for request code 2, and sent unchanged as the verticalId extra.
     */
    private String getSelectedVerticalId;
    /**
     * Only verticalArray, ProjectArray and RegionArray start non-null. Each of the others is
     * created the first time getFunction handles its type.
     */
    private JSONArray inspectionTypeArray, observationTypeArray, incidentTypeArray, verticalArray = new JSONArray(),
            reportOfArray,ProjectArray = new JSONArray(),RegionArray = new JSONArray();
    private SearchVerticalListAdapter genericVerticalListAdapter;
    RadioGroup levelRadioGroup;
    private RadioGroup myRadioGroup;
    RadioButton radio_Corporate_one,radio_Region_one,radio_Project_one;
    TextView level_label, vertical_label;
    LinearLayout lin_level, lin_region, lin_project,lin_vertical;
    private EditText region_search, project_search;
    RecyclerView rec_region, rec_project;
    private RelativeLayout rlTop;
    private TextView textview_title_project, textview_title_region_list, textview_title_vertical_list;
    /**
     * Color strings from SPCL_UniversalFunctions. Only colorTheme, shade_One and shade_Four are
     * loaded, and the header handlers depend on those two shades being set.
     */
    private String colorTheme, shade_Two, shade_Three, shade_One, shade_Four, shade_Five, shade_Six;
    private String level_Id;
    private ArrayList<RegionDetail> regionList;
    private GenericRegionSearch_ActionAdapter genericRegionListAdapter_Region;
    private ArrayList<RegionDetail> regionDetailArrayList=new ArrayList<>();
    /**
     * Replaced by a new list object each time the project panel opens, because deduplication there
     * builds a fresh list.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    private GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    /**
     * Region and project selections stay null until the first pick. The project panel and the
     * search button both test for null before parsing them.
     */
    private String getSelectedRegion=null;
    private String getSelectedProject=null;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SharedPreferences sharedPreferences;
    /**
     * Levels parsed in getLevelListAPI. Entries are appended, not replaced, so a second successful
     * response would add to the existing list.
     */
    private List<LevelDetails> level_List=new ArrayList<>();

    /**
     * Builds the dialog. It binds the views, sets the starting level and vertical state, requests
     * the allowed levels, installs the listeners, loads the type list for Constants.isDashType and
     * finally colors the views. applyTheme runs last because it touches most of the views found
     * here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.dashboard_filter_class, container, false);
        // The no-title feature must be requested before the dialog content is shown, so it is done
        // while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Uses the same day/month/year pattern the date listeners produce, so parsing their
        // strings always matches the expected format.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Each picker keeps its own calendar. The start and end calendars reopen at the dates last
        // chosen, and calendar serves the multiple-date picker.
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        calendar = Calendar.getInstance();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, getActivity().MODE_PRIVATE);
        //privilege assignment data
        verticalDetailArrayList = (ArrayList<VerticalDetails>) spcl_databaseHandler.getVerticalsBasedOnAssignment();

        textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
        textView_Inspection_Start_Date = (TextView) view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Inspection_End_Date = (TextView) view.findViewById(R.id.textView_Inspection_End_Date_Value);
        imageView_Add = (ImageView) view.findViewById(R.id.imageView_Add);
        rl_list_header = (RelativeLayout) view.findViewById(R.id.rl_list_header);
        recyclerView_Dates = (RecyclerView) view.findViewById(R.id.recyclerView_Dates);
        rec_region = (RecyclerView) view.findViewById(R.id.rec_region);
        rec_project = (RecyclerView) view.findViewById(R.id.rec_project);

        // myRadioGroup and levelRadioGroup both point to radioGroup_level_one, so the search
        // button reads the same group that onResume listens to.
        myRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_level_one);

        textview_title_project = (TextView) view.findViewById(R.id.textview_title_project);
        textview_title_region_list = (TextView) view.findViewById(R.id.textview_title_region_list);
        textview_title_vertical_list = (TextView) view.findViewById(R.id.textview_title_vertical_list);
        project_search = (EditText) view.findViewById(R.id.project_search);
        region_search = (EditText) view.findViewById(R.id.region_search);
        vertical_search = (CustomEditText) view.findViewById(R.id.vertical_search);
        lin_date_range = (LinearLayout) view.findViewById(R.id.lin_date_range);
        lin_inspection_type = (LinearLayout) view.findViewById(R.id.lin_inspection_type);
        lin_selected_date = (LinearLayout) view.findViewById(R.id.lin_selected_date);
        rel_date_range = (RelativeLayout) view.findViewById(R.id.rel_date_range);
        rel_selected_date = (RelativeLayout) view.findViewById(R.id.rel_selected_date);
        rel_inspection_type = (RelativeLayout) view.findViewById(R.id.rel_inspection_type);
        rec_ins_type = (RecyclerView) view.findViewById(R.id.rec_inspection_type);
        fab_Types = (TextView) view.findViewById(R.id.fab_Types);
        textview_type_title = (TextView) view.findViewById(R.id.textview_type_title);
        button_Search = (RelativeLayout) view.findViewById(R.id.button_Search_Checklist);
        inspection_search = (EditText) view.findViewById(R.id.inspection_search);
        txt_clear_filter = (TextView) view.findViewById(R.id.txt_clear_filter);
        textview_title_start_date = (TextView) view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = (TextView) view.findViewById(R.id.textview_title_end_date);
        textview_title_multiple_date = (TextView) view.findViewById(R.id.textview_title_multiple_date);
        textView_Date = (TextView) view.findViewById(R.id.textView_Date);
        img_clear = (ImageView) view.findViewById(R.id.img_clear);
        imageView_Calendar = (ImageView) view.findViewById(R.id.imageView_Calendar);
        rel_level = (RelativeLayout) view.findViewById(R.id.rel_dashboard_level);
        rel_dashboard_project = (RelativeLayout) view.findViewById(R.id.rel_dashboard_project);
        rel_dashboard_region = (RelativeLayout) view.findViewById(R.id.rel_dashboard_region);
        rel_vertical = (RelativeLayout) view.findViewById(R.id.rel_dashboard_vertical);
        level_label = (TextView) view.findViewById(R.id.level_label);
        vertical_label = (TextView) view.findViewById(R.id.vertical_label);

        lin_level = (LinearLayout) view.findViewById(R.id.lin_level);
        lin_vertical = (LinearLayout) view.findViewById(R.id.lin_vertical);
        lin_region = (LinearLayout) view.findViewById(R.id.lin_region);
        lin_project = (LinearLayout) view.findViewById(R.id.lin_project);


        vertical_search = (CustomEditText) view.findViewById(R.id.vertical_search);
        // listVerticalData starts empty and is filled further down from the assigned verticals.
        listVerticalData = new ArrayList<>();
        // If the user never opens the vertical list, the empty vertical selection is sent as it
        // is.
        getSelectedVerticalId = "";
        rec_vertical = (RecyclerView) view.findViewById(R.id.rec_vertical);
        levelRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_level_one);
        radio_Corporate_one = (RadioButton) view.findViewById(R.id.radio_Corporate_one);
        radio_Region_one = (RadioButton) view.findViewById(R.id.radio_Region_one);
        radio_Project_one = (RadioButton) view.findViewById(R.id.radio_Project_one);

        // Constants.LEVEL_ID chooses the starting level. A value of 1 checks corporate and enables
        // all three buttons, 2 checks region and disables corporate, and any other value checks
        // project and disables all three. getLevelListAPI may later enable buttons for the levels
        // the server lists.
        if(Constants.LEVEL_ID==1) {
            levelRadioGroup.check(R.id.radio_Corporate_one);
            radio_Corporate_one.setEnabled(true);
            radio_Project_one.setEnabled(true);
            radio_Region_one.setEnabled(true);
        }else if(Constants.LEVEL_ID==2){
            levelRadioGroup.check(R.id.radio_Region_one);
            radio_Corporate_one.setEnabled(false);
            radio_Project_one.setEnabled(true);

        }else {
            levelRadioGroup.check(R.id.radio_Project_one);
            radio_Project_one.setEnabled(false);
            radio_Corporate_one.setEnabled(false);
            radio_Region_one.setEnabled(false);
        }
        // Copies each assigned vertical into a new VerticalDetails. Selection flags set through
        // the vertical list therefore change these copies and leave verticalDetailArrayList as it
        // was loaded.
        for (VerticalDetails v : verticalDetailArrayList) {
            VerticalDetails viewObj = new VerticalDetails();

            viewObj.setVerticalID(v.getVerticalID());
            viewObj.setVerticalName(v.getVerticalName());
            viewObj.setVerticalSelected(v.isVerticalSelected());
            listVerticalData.add(viewObj);
            Log.d("list inside",listVerticalData.toString());
        }

        // Allowed levels are requested only when a connection exists. Offline, a toast is shown
        // and the radio buttons keep the states set above.
        if (Connectivity.isConnected(getActivity())) {
            // The user ID is sent in encrypted form, and this fragment is passed as the receiver
            // of the level result.
            String encryptedID= spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

            new GetLevelTask().getAllDeatilsForDMS(getActivity(), encryptedID,
                    this);
            System.out.println("param :"+encryptedID);

        } else {
            (new GlobalToast()).showToastMessage(getActivity(),
                    getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
        // Runs after the LEVEL_ID branch and ends by checking corporate, whose listener unchecks
        // the other two buttons. Corporate is therefore checked after creation until
        // getLevelListAPI or the user changes it.
        setCheckForLevelRadioButtons();


        // Header, vertical, region, project and type search listeners are installed once here. The
        // search watchers call adapters that the header handlers create later.
        onClickItems();
        addVerticalTextListener();
        addRegionTextListener();
        addProjectTextListener();

        listneer();


        textView_Inspection_Start_Date.setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View v) {
                // Shared debounce: a tap less than 1000 ms after the last accepted tap on any of
                // the three date triggers is dropped, so repeated taps do not open several
                // pickers.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {

                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Opens at the start calendar's day, which is today at first and the last chosen
                // start date afterwards.
                new DatePickerDialog(getActivity(), targetStartDate, targetStartDateCalendar
                        .get(Calendar.YEAR), targetStartDateCalendar.get(Calendar.MONTH),
                        targetStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        textView_Inspection_End_Date.setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Opens at the end calendar's day. The chosen value is checked against the start
                // date in targetEndDate.
                new DatePickerDialog(getActivity(), targetEndDate, targetEndDateCalendar
                        .get(Calendar.YEAR), targetEndDateCalendar.get(Calendar.MONTH),
                        targetEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        rl_list_header.setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Each confirmed day goes to selectDate, which appends it to datesArrayList.
                new DatePickerDialog(getActivity(), selectDate, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The adapter shares datesArrayList and takes this fragment as its listener, so
        // notifyDataSetChanged in selectDate is enough to show new dates.
        dashboardMultipleDatesAdapter = new DashboardMultipleDatesAdapter(getContext(), datesArrayList, this);
        LinearLayoutManager datesLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView_Dates.setLayoutManager(datesLayoutManager);
        recyclerView_Dates.setAdapter(dashboardMultipleDatesAdapter);

        // Dash types "0" and "1" hide the level and vertical rows. Type "2" and any other value
        // show the level, vertical, region and project rows. For "0" and "1", the region and
        // project rows keep their layout visibility.
        if(Constants.isDashType.equalsIgnoreCase("0")){
            rel_level.setVisibility(View.GONE);
            rel_vertical.setVisibility(View.GONE);

        }else if(Constants.isDashType.equalsIgnoreCase("1")){
            rel_level.setVisibility(View.GONE);
            rel_vertical.setVisibility(View.GONE);

        }else if(Constants.isDashType.equalsIgnoreCase("2")){
            rel_level.setVisibility(View.VISIBLE);
            rel_vertical.setVisibility(View.VISIBLE);
            rel_dashboard_region.setVisibility(View.VISIBLE);
            rel_dashboard_project.setVisibility(View.VISIBLE);


        }else {

            rel_level.setVisibility(View.VISIBLE);
            rel_vertical.setVisibility(View.VISIBLE);
            rel_dashboard_region.setVisibility(View.VISIBLE);
            rel_dashboard_project.setVisibility(View.VISIBLE);
        }

        // Loads the type panel's list once: inspection types for "0", observation types for "1",
        // incident types for "2", and report-of entries for anything else. The first two queries
        // are both called with "HSE", and the section header text is set to match.
        if (Constants.isDashType.equalsIgnoreCase("0")) {
            inspectionTypesModelArrayList.clear();
            fab_Types.setText("Inspection Type");
            inspectionTypesModelArrayList = (ArrayList<InspectionTypesModel>) spcl_databaseHandler.
                    getAllInspectionsType("HSE");

        } else if (Constants.isDashType.equalsIgnoreCase("1")) {
            observationTypeModelArrayList.clear();
            fab_Types.setText("Observation Type");
            observationTypeModelArrayList = (ArrayList<ObservationTypeModel>) spcl_databaseHandler.
                    getAllModuleObservationTypes("HSE");
        } else if (Constants.isDashType.equalsIgnoreCase("2")) {
            typeList.clear();
            fab_Types.setText("Incident Type");
            typeList = (ArrayList<IncidentReportingTypesModel>) spcl_databaseHandler.getAllIncidentType();
        }
       else    {
            typeListRep.clear();
            fab_Types.setText("Incident Category");
            typeListRep = (ArrayList<ReportOfModel>) spcl_databaseHandler.getAllReportOf();
        }

        // Collects the dates, the type selection, the date range, the level and the vertical,
        // region and project selections, then sends them to the target fragment and closes the
        // dialog.
        button_Search.

                setOnClickListener(new View.OnClickListener()

                {
                    @Override
                    public void onClick(View v) {

                        // Each picked date string goes into a JSON array. With nothing picked the
                        // extra is "[]", so the receiver always gets array text.
                        JSONArray datesArray = new JSONArray();
                        for (int i = 0; i < datesArrayList.size(); i++) {
                            datesArray.put(datesArrayList.get(i).getDate());
                        }
                        String datesArry = "";
                        if(datesArray.length()==0){
                            datesArry =  new JSONArray().toString();
                        }else {
                            datesArry = datesArray.toString();
                        }



                        // commonId takes the selection for the active dash type. For example, with
                        // isDashType "1" and observation IDs 4 and 9 picked it becomes "[4,9]" or
                        // "[9,4]", the order coming from the HashSet in getFunction.
                        if (Constants.isDashType.equalsIgnoreCase("0")) {
                            commonId = getSelectedInspectionTypeId;
                        } else if (Constants.isDashType.equalsIgnoreCase("1")) {
                            commonId = getSelectedObservationTypeId;
                        } else if (Constants.isDashType.equalsIgnoreCase("2")) {
                            commonId = getSelectedIncidentTypeId;
                        }else {
                            commonId = getSelectedReportOfId;

                        }


                        fragmentTransaction = fragmentManager.beginTransaction();
                        Sample_Safety_Region_Dashboard_Fragment myfragment = new Sample_Safety_Region_Dashboard_Fragment();
                        String mStartDate = "";
                        String mEndDate = "";

                        // The placeholder DD/MM/YYYY means no date was set and is sent as an empty
                        // string. Any other text is sent exactly as shown, in dd/MM/yyyy form.
                        if (textView_Inspection_Start_Date.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")) {
                            mStartDate = "";
                        } else {
                            mStartDate = textView_Inspection_Start_Date.getText().toString().trim();
                        }

                        if (textView_Inspection_End_Date.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")) {
                            mEndDate = "";
                        } else {
                            mEndDate = textView_Inspection_End_Date.getText().toString().trim();
                        }

                        if (getSelectedVerticalId != null && !getSelectedVerticalId.equals("") && !getSelectedVerticalId.equals("[0]") && !getSelectedVerticalId.equals("[]")) {
                            getSelectedVerticalId.replace("[", "").replace("]", "");
                        }

                        if (getSelectedRegion != null && !getSelectedRegion.equals("") && !getSelectedRegion.equals("[0]") && !getSelectedRegion.equals("[]")) {
                            getSelectedRegion.replace("[", "").replace("]", "");
                        }

                        if (getSelectedProject != null && !getSelectedProject.equals("") && !getSelectedProject.equals("[0]") && !getSelectedProject.equals("[]")) {
                            getSelectedProject.replace("[", "").replace("]", "");
                        }
                        // The level comes from the checked radio button: corporate gives "1",
                        // region gives "2", and project or no check at all gives "3".
                        level_Id="0";
                        if(myRadioGroup.getCheckedRadioButtonId() == R.id.radio_Corporate_one){
                                level_Id="1";
                        }else if(myRadioGroup.getCheckedRadioButtonId() == R.id.radio_Region_one){
                            level_Id="2";
                        }else {
                            level_Id="3";
                        }
                        // The extras carry the dates array text, commonId, start and end dates,
                        // levelId and verticalId as strings, plus int arrays for regions and
                        // projects when those parse.
                        Intent intent = new Intent();
                        intent.putExtra("datesArry", datesArry);
                        intent.putExtra("commonId", commonId);
                        intent.putExtra("startDate", mStartDate);
                        intent.putExtra("endDate", mEndDate);
                        intent.putExtra("levelId", level_Id);
                        intent.putExtra("verticalId", getSelectedVerticalId);
                        // Region text such as "[12,7]" loses its brackets to become "12,7" and is
                        // split into int[]{12,7}. A selection cleared back to "[]" becomes "",
                        // which splits into one empty string; parseInt then throws, the catch logs
                        // it, and no regionIds extra is added.
                        if (getSelectedRegion != null && !getSelectedRegion.trim().isEmpty()) {
                            String regionIdsString = getSelectedRegion.replaceAll("[\\[\\]]", "").trim();
                            try {
                                String[] regionIds = regionIdsString.split(",");
                                int[] regionID = new int[regionIds.length];
                                for (int i = 0; i < regionIds.length; i++) {
                                    regionID[i] = Integer.parseInt(regionIds[i].trim());
                                }
                                intent.putExtra("regionIds", regionID);
                                // Set only after every region ID has parsed, so a parse failure
                                // leaves Constants.isFilter as it was. When project IDs also
                                // parse, the project branch below sets it to false afterwards.
                                Constants.isFilter = true;

                            } catch (NumberFormatException e) {
                                Log.e("Error", "One or more region IDs are not valid integers: " + regionIdsString, e);
                            }
                        } else {
                            Log.e("Error", "getSelectedRegion is null or empty");
                        }

                        // Projects go through the same strip, split and parse steps as regions and
                        // produce the projectIds int array extra. Any non-integer part drops the
                        // whole extra.
                        if (getSelectedProject != null && !getSelectedProject.trim().isEmpty()) {
                            String projectIdsString = getSelectedProject.replaceAll("[\\[\\]]", "").trim();
                            try {
                                String[] projectIds = projectIdsString.split(",");
                                int[] projectId = new int[projectIds.length];
                                for (int i = 0; i < projectIds.length; i++) {
                                    projectId[i] = Integer.parseInt(projectIds[i].trim());
                                }
                                intent.putExtra("projectIds", projectId);
                                Constants.isFilter = false;

                            } catch (NumberFormatException e) {
                                Log.e("Error", "One or more project IDs are not valid integers: " + projectIdsString, e);
                            }
                        } else {
                            Log.e("Error", "getSelectedProject is null or empty");
                        }

                        // Passes the Intent directly to the target fragment with result code 501
                        // and the request code it was shown with, so the caller must have set a
                        // target fragment. Dismissing afterwards closes the filter.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), 501, intent);
                        dismiss();
                    }
                });
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Clearing shows a fresh instance of this dialog with the same style, target and
                // request code, so the new one starts with empty fields; this instance is then
                // dismissed.
                Dashboard_Filter_Class dilaogFragment = new Dashboard_Filter_Class();
                Bundle args = new Bundle();
                args.putString("screenName", "dash");
                dilaogFragment.setArguments(args);
                dilaogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dilaogFragment.setTargetFragment(getTargetFragment(), getTargetRequestCode());
                dilaogFragment.show(getFragmentManager(), getResources().getString(R.string.sd_type_list_screen_name));
                dismiss();

                // These resets act on the fields of this dismissed instance and on its own
                // vertical copies. The new dialog builds its state again from the database in its
                // own onCreateView.
                vertical_search.getText().clear();

                for(int i=0;i<listVerticalData.size();i++) {
                    listVerticalData.get(i).setVerticalSelected(false);
                }

                verticalArray = new JSONArray();
                ProjectArray = new JSONArray();
                RegionArray = new JSONArray();
                getSelectedVerticalId = "";
                radio_Corporate_one.setChecked(true);
                radio_Region_one.setChecked(false);
                radio_Project_one.setChecked(false);
            }
        });
        img_clear.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                // The close icon dismisses without sending a result, so the target keeps its
                // previous filter.
                dismiss();
            }
        });

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // In every header handler, shade_One marks the open section and shade_Four the closed
        // ones, so both must be loaded before the user can tap a header. applyTheme first paints
        // all headers with shade_Four.
        colorTheme = spcl_universalFunctions.globalTheme();

        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();


        applyTheme(colorTheme,  shade_Four);



        return view;
    }

    /**
     * Requests the share-with user list with the "Mass" argument and this fragment as callback,
     * but only when connected; otherwise it shows the no-connection toast.
     */
    private void onGetProjectDeatils() {

        if (Connectivity.isConnected(getContext())) {
            Share_With_User_List.get_Share_With_User_List(getContext(), "Mass", this
            );

        } else {
            (new GlobalToast()).showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * The three button listeners keep at most one level checked: checking any button unchecks the
     * other two. Calling setChecked(false) on a button that is already unchecked fires no change,
     * and an unchecked event does nothing here, so the listeners never trigger each other in a
     * loop.
     */
    private void setCheckForLevelRadioButtons() {
        radio_Corporate_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radio_Region_one.setChecked(false);
                    radio_Project_one.setChecked(false);
                }
            }
        });

        radio_Region_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radio_Corporate_one.setChecked(false);
                    radio_Project_one.setChecked(false);
                }
            }
        });

        radio_Project_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radio_Region_one.setChecked(false);
                    radio_Corporate_one.setChecked(false);
                }
            }
        });

        radio_Corporate_one.setChecked(true);
        radio_Corporate_one.isChecked();
    }
    /**
     * Each header click clears the three search boxes, colors its own header shade_One and the
     * others shade_Four, and shows only its own panel. The type, region, project and vertical
     * handlers also rebuild that panel's adapter from the current data and selections.
     */
    public void onClickItems() {
        rel_date_range.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the searches first means a rebuilt list starts unfiltered.
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date_range.setBackgroundColor(Color.parseColor(shade_One));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_dashboard_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_dashboard_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));

                lin_date_range.setVisibility(View.VISIBLE);
                lin_selected_date.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
            }
        });
        rel_selected_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_date_range.setBackgroundColor(Color.parseColor(shade_Four));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_dashboard_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_dashboard_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));

                lin_date_range.setVisibility(View.GONE);
                lin_selected_date.setVisibility(View.VISIBLE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
            }
        });
        rel_inspection_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date_range.setBackgroundColor(Color.parseColor(shade_Four));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_dashboard_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_dashboard_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                lin_date_range.setVisibility(View.GONE);
                lin_selected_date.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.VISIBLE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);


                // The adapter is rebuilt on every open from the list loaded in onCreateView. Its
                // label ("Inspection_type", "Observation_type", "Incident_type" or "Report")
                // matches a branch name that getFunction tests when routing picks.
                if(Constants.isDashType.equalsIgnoreCase("0")){
                    textview_type_title.setText("Select Inspection Type");

                    genericNewInspectionTypeListAdapter = new GenericNewInspectionTypeListAdapter(getActivity(), inspectionTypesModelArrayList, Dashboard_Filter_Class.this,
                            Dashboard_Filter_Class.this, "Inspection_type", true);
                    mLayoutManager = new LinearLayoutManager(getContext());
                    rec_ins_type.setLayoutManager(mLayoutManager);
                    rec_ins_type.setAdapter(genericNewInspectionTypeListAdapter);

                }else if(Constants.isDashType.equalsIgnoreCase("1")){
                    textview_type_title.setText("Select Observation Type");

                    genericObservationTypeListAdapter = new GenericObservationTypeListAdapter(getActivity(), observationTypeModelArrayList, Dashboard_Filter_Class.this,
                            Dashboard_Filter_Class.this, "Observation_type", true);
                    mLayoutManager = new LinearLayoutManager(getContext());
                    rec_ins_type.setLayoutManager(mLayoutManager);
                    rec_ins_type.setAdapter(genericObservationTypeListAdapter);

                }else if(Constants.isDashType.equalsIgnoreCase("2")){
                    textview_type_title.setText("Select Incident Type");

                    genericIncidentTypeListAdapter = new GenericIncidentTypeListAdapter(getActivity(), typeList, Dashboard_Filter_Class.this,
                            Dashboard_Filter_Class.this, "Incident_type", true);
                    mLayoutManager = new LinearLayoutManager(getContext());
                    rec_ins_type.setLayoutManager(mLayoutManager);
                    rec_ins_type.setAdapter(genericIncidentTypeListAdapter);

                }else {
                    // The fallback dash type shows report-of entries under the same panel title
                    // used for "2".
                    textview_type_title.setText("Select Incident Type");
                    genericIncidentReportOfListAdapter = new GenericIncidentReportOfListAdapter(getActivity(), typeListRep, Dashboard_Filter_Class.this,
                            Dashboard_Filter_Class.this, "Report", true);
                    mLayoutManager = new LinearLayoutManager(getContext());
                    rec_ins_type.setLayoutManager(mLayoutManager);
                    rec_ins_type.setAdapter(genericIncidentReportOfListAdapter);

                }
            }
        });
        // The level panel only changes visibility. Its radio buttons keep their state between
        // openings.
        rel_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_date_range.setBackgroundColor(Color.parseColor(shade_Four));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_One));

                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));

                rel_dashboard_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_dashboard_project.setBackgroundColor(Color.parseColor(shade_Four));

                lin_date_range.setVisibility(View.GONE);
                lin_selected_date.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);

                lin_inspection_type.setVisibility(View.GONE);

                lin_vertical.setVisibility(View.GONE);

                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_level.setVisibility(View.VISIBLE);

            }
        });



        rel_dashboard_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_date_range.setBackgroundColor(Color.parseColor(shade_Four));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));

                rel_dashboard_region.setBackgroundColor(Color.parseColor(shade_One));
                rel_dashboard_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));


                lin_date_range.setVisibility(View.GONE);
                lin_selected_date.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_region.setVisibility(View.VISIBLE);
                lin_inspection_type.setVisibility(View.GONE);

                lin_vertical.setVisibility(View.GONE);

                lin_project.setVisibility(View.GONE);

                // The list is emptied before reloading, so the ID set below starts empty. It
                // removes only repeats within the database result, keeping the first region for
                // each untrimmed ID.
                regionDetailArrayList.clear();

                System.out.println("SELECTED_VERTICAL: "+getSelectedVerticalId);
                regionList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
                Set<String> existingRegionIds = new HashSet<>();

// Add existing region IDs to the set
                for (RegionDetail region : regionDetailArrayList) {
                    existingRegionIds.add(region.getRegionID());
                }

// Add non-duplicate region details
                for (RegionDetail region : regionList) {
                    if (!existingRegionIds.contains(region.getRegionID())) {
                        regionDetailArrayList.add(region);
                        existingRegionIds.add(region.getRegionID()); // Update the set
                    }
                }

                // All regions start unselected and are then ticked again from getSelectedRegion,
                // so the panel shows the last picks each time it opens.
                for(int i=0;i<regionDetailArrayList.size();i++) {
                    regionDetailArrayList.get(i).setRegionSelected(false);
                }
                if (!regionDetailArrayList.isEmpty()) {
                    regionDetailArrayList.get(0).getRegionName().contains("Not Applicable");

                }

                // This name refers to the same list object, not a copy, so index i points to the
                // same region in both names.
                ArrayList<RegionDetail> tempProjectDetailArrayList = regionDetailArrayList;
                Log.d("msg==","tempProjectDetailArrayList.size()=1="+tempProjectDetailArrayList.size());
                // getSelectedRegion holds JSON array text such as "[3,5]". Cutting off the first
                // and last characters leaves "3,5", and each region whose trimmed ID equals one of
                // the parts, ignoring case, is ticked. A selection of "[]" gives one empty part
                // and ticks nothing.
                if(getSelectedRegion!=null){
                    String[] splitVertical = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");

                    if(tempProjectDetailArrayList.size()>0) {
                        for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                            for (int j = 0; j < splitVertical.length; j++) {
                                Log.d("SELECTED", splitVertical[j]);
                                if (tempProjectDetailArrayList.get(i).getRegionID().trim().equalsIgnoreCase(splitVertical[j])) {
                                    regionDetailArrayList.get(i).setRegionSelected(true);
                                }
                            }
                        }
                    }
                }

                // Label "Region" reaches getFunction's "region" branch only because that
                // comparison ignores case. Item clicks go to onRecyclerItemClicked, which does
                // nothing.
                genericRegionListAdapter_Region = new GenericRegionSearch_ActionAdapter(getContext(), regionDetailArrayList,  Dashboard_Filter_Class.this::onRecyclerItemClicked ,Dashboard_Filter_Class.this,
                        "Region",
                        true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter_Region);



            }
        });



        rel_dashboard_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_date_range.setBackgroundColor(Color.parseColor(shade_Four));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));

                rel_dashboard_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_dashboard_project.setBackgroundColor(Color.parseColor(shade_One));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));

                lin_date_range.setVisibility(View.GONE);
                lin_selected_date.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);

                lin_level.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);

                lin_vertical.setVisibility(View.GONE);

                lin_project.setVisibility(View.VISIBLE);
                System.out.println("REGION_ID: "+getSelectedRegion);

                // Projects are narrowed by the selected regions. With no region pick, or "[]", all
                // projects load; a lone 9999999 also loads all; any other set of IDs goes to the
                // region-wise query.
                projectListss.clear();
                if (getSelectedRegion != null && !getSelectedRegion.isEmpty() && !getSelectedRegion.equals("[]")) {
                    // Uses the same bracket stripping as the region panel, and trims each part so
                    // the database query gets bare IDs.
                    String[] splitVertical = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                    for (int i = 0; i < splitVertical.length; i++) {
                        splitVertical[i] = splitVertical[i].trim();
                    }

                    if (splitVertical.length > 0) {
                        boolean isDefaultSelected = false;
                        for (String item : splitVertical) {
                            // contains matches the digits anywhere in a part, but the all-projects
                            // branch also needs exactly one part equal to 9999999. For example,
                            // parts {9999999, 4} still go to the region-wise query.
                            if (item.contains("9999999")) {
                                isDefaultSelected = true;
                                break;
                            }
                        }

                        // A lone 9999999 region selects all projects
                        if (isDefaultSelected && splitVertical.length == 1 && splitVertical[0].equals("9999999")) {
                            projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                        } else {
                            projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_RegionWise(splitVertical);
                        }
                    } else {
                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                    }
                } else {
                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                }
                // Duplicates are judged by trimmed project ID. For example, IDs "5", " 5" and "6"
                // keep the first "5" entry and "6".
                Set<String> uniqueIds = new HashSet<>();
                ArrayList<ProjectDetail> uniqueList = new ArrayList<>();

                for (ProjectDetail project : projectListss) {
                    // Keep only the first project per project ID
                    if (uniqueIds.add(project.getProjectID().trim())) {
                        uniqueList.add(project);
                    }
                }

// Replace the original list with the unique list
                projectListss = uniqueList;

                // Every project is unticked and then ticked again from getSelectedProject. The
                // inner loop stops at the first match because one match is enough to select a
                // project.
                for(int i=0;i<projectListss.size();i++) {

                    projectListss.get(i).setProjectSelected(false);
                }

                System.out.println("getSelectedProjectId: "+getSelectedProject);

                // Unlike the region check, "[]" passes this test. It strips to one empty part,
                // which matches no project.
                if(getSelectedProject!=null && !getSelectedProject.isEmpty()) {
                    String[] splitVertical = getSelectedProject.substring(1, getSelectedProject.length() - 1).split(",");

                    for (int i = 0; i < projectListss.size(); i++) {
                        for (int j = 0; j < splitVertical.length; j++) {
                            if (projectListss.get(i).getProjectID().trim().equalsIgnoreCase(splitVertical[j].trim())) {
                                projectListss.get(i).setProjectSelected(true);
                                break;
                            }
                        }
                    }

                }


                // requireContext throws IllegalStateException if the fragment is detached, rather
                // than passing null to the adapter. Label "project" selects getFunction's project
                // branch.
                genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(requireContext(), projectListss, Dashboard_Filter_Class.this::onRecyclerItemClicked,
                        Dashboard_Filter_Class.this, "project", true);
                mLayoutManager = new LinearLayoutManager(requireContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
                genericProjectListAdapter.notifyDataSetChanged();

            }
        });
        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_date_range.setBackgroundColor(Color.parseColor(shade_Four));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));

                rel_dashboard_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_dashboard_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_One));


                lin_date_range.setVisibility(View.GONE);
                lin_selected_date.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);

                lin_vertical.setVisibility(View.VISIBLE);

                lin_region.setVisibility(View.GONE);

                lin_project.setVisibility(View.GONE);

                // The vertical panel is rebuilt on each opening from listVerticalData.
                setVerticalData();

            }
        });

    }

    /**
     * Builds the vertical adapter over listVerticalData, the copies made in onCreateView. The same
     * item objects are passed each time, so flags stored on them survive reopening the panel.
     * Label "vertical" matches getFunction's vertical branch.
     */
    private void setVerticalData() {
        genericVerticalListAdapter = new SearchVerticalListAdapter(getContext(), listVerticalData, Dashboard_Filter_Class.this,
                Dashboard_Filter_Class.this, "vertical", true);
        mLayoutManager = new LinearLayoutManager(getContext());
        rec_vertical.setLayoutManager(mLayoutManager);
        rec_vertical.setAdapter(genericVerticalListAdapter);
    }

    /**
     * Each text change, including the clears done by header clicks, sends the full text to the
     * vertical adapter's Filter. The adapter is created only by setVerticalData, so it must exist
     * before text reaches this watcher.
     */
    public void addVerticalTextListener() {
        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                genericVerticalListAdapter.getFilter().filter(cs.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }

        });
    }


    /**
     * Registers the group listener again on each resume. It copies the chosen id onto the three
     * buttons, so their own listeners and the group agree on one checked level.
     */
    @Override
    public void onResume() {
        super.onResume();
        levelRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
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
     * Request code 2 resets the vertical selection. When the Intent has a "multiValue" extra, the
     * selection is rebuilt from the VerticalDetails list stored under "regions", parsing each ID
     * as an int; for example, IDs "2" and "6" give "[2,6]". Without that extra the selection stays
     * empty, and a non-numeric ID throws NumberFormatException out of this method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 2 )
        {
            verticalDetailArrayList = new ArrayList<>();
            verticalArray = new JSONArray();
            getSelectedVerticalId = "";
            if(data.hasExtra("multiValue"))
            {
                verticalDetailArrayList.clear();
                verticalDetailArrayList=(ArrayList<VerticalDetails>) data.getSerializableExtra("regions");
                for(int i=0; i<verticalDetailArrayList.size();i++){
                    verticalArray.put(Integer.parseInt(verticalDetailArrayList.get(i).getVerticalID()));
                }
                getSelectedVerticalId = verticalArray.toString();
                System.out.println("Selected Vertical Id is "+getSelectedVerticalId);
            }


        }
    }

    /**
     * Receives picks from the list adapters and routes them by selected_type, ignoring case. Each
     * branch removes duplicate IDs with a HashSet, parses each ID to int and stores the JSON array
     * text; for example {"7","3","7"} becomes "[3,7]" or "[7,3]", the order following the set. An
     * unknown type changes nothing, and a non-numeric ID throws before the field is updated.
     */
    @Override
    public void getFunction(ArrayList<String> selectedIds, String selected_type) {
        if (selected_type.equalsIgnoreCase("Inspection_type")) {
            Set<String> set2 = new HashSet<>(selectedIds);
            ArrayList<String> remainingList = new ArrayList<>();
            remainingList.clear();
            remainingList.addAll(set2);
            // A new array on each call means the stored string holds only the IDs passed in this
            // call; nothing builds up from earlier calls.
            inspectionTypeArray = new JSONArray(new ArrayList());
            for (int i = 0; i < remainingList.size(); i++) {
                inspectionTypeArray.put(Integer.parseInt(remainingList.get(i)));
            }
            getSelectedInspectionTypeId = inspectionTypeArray.toString();
        }
        else if (selected_type.equalsIgnoreCase("Observation_type")) {
            Set<String> set2 = new HashSet<>(selectedIds);
            ArrayList<String> remainingList = new ArrayList<>();
            remainingList.clear();
            remainingList.addAll(set2);
            observationTypeArray = new JSONArray(new ArrayList());
            for (int i = 0; i < remainingList.size(); i++) {
                observationTypeArray.put(Integer.parseInt(remainingList.get(i)));
            }
            getSelectedObservationTypeId = observationTypeArray.toString();
        }
        else if (selected_type.equalsIgnoreCase("Incident_type")) {
            Set<String> set2 = new HashSet<>(selectedIds);
            ArrayList<String> remainingList = new ArrayList<>();
            remainingList.clear();
            remainingList.addAll(set2);
            incidentTypeArray = new JSONArray(new ArrayList());
            for (int i = 0; i <remainingList.size(); i++) {
                incidentTypeArray.put(Integer.parseInt(remainingList.get(i)));
            }
            getSelectedIncidentTypeId = incidentTypeArray.toString();
        }

        else if (selected_type.equalsIgnoreCase("Report")) {
            Set<String> set2 = new HashSet<>(selectedIds);
            ArrayList<String> remainingList = new ArrayList<>();
            remainingList.clear();
            remainingList.addAll(set2);
            reportOfArray = new JSONArray(new ArrayList());
            for (int i = 0; i <remainingList.size(); i++) {
                reportOfArray.put(Integer.parseInt(remainingList.get(i)));
            }
            getSelectedReportOfId = reportOfArray.toString();
        }
        else if (selected_type.equalsIgnoreCase("vertical")) {
            Set<String> set2 = new HashSet<>(selectedIds);
            ArrayList<String> remainingList = new ArrayList<>();
            remainingList.clear();
            remainingList.addAll(set2);
            verticalArray = new JSONArray(new ArrayList());
            for (int i = 0; i <remainingList.size(); i++) {
                verticalArray.put(Integer.parseInt(remainingList.get(i)));
            }
            getSelectedVerticalId = verticalArray.toString();
        }
        else if (selected_type.equalsIgnoreCase("project")) {
            Set<String> set2 = new HashSet<>(selectedIds);
            ArrayList<String> remainingList = new ArrayList<>();
            remainingList.clear();
            remainingList.addAll(set2);
            ProjectArray = new JSONArray(new ArrayList());
            for (int i = 0; i <remainingList.size(); i++) {
                ProjectArray.put(Integer.parseInt(remainingList.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
        }
        else if (selected_type.equalsIgnoreCase("region")) {
            Set<String> set2 = new HashSet<>(selectedIds);
            ArrayList<String> remainingList = new ArrayList<>();
            remainingList.clear();
            remainingList.addAll(set2);
            RegionArray = new JSONArray(new ArrayList());
            for (int i = 0; i <remainingList.size(); i++) {
                RegionArray.put(Integer.parseInt(remainingList.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        }





    }


    /**
     * Type search sends the text to whichever type adapter matches Constants.isDashType. That
     * adapter is created by the type header handler, so it exists only after that panel has been
     * opened once.
     */
    public void listneer() {
        inspection_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                if (Constants.isDashType.equalsIgnoreCase("0")) {
                    genericNewInspectionTypeListAdapter.getFilter().filter(cs.toString());
                }else if(Constants.isDashType.equalsIgnoreCase("1")){
                    genericObservationTypeListAdapter.getFilter().filter(cs.toString());
                }else if(Constants.isDashType.equalsIgnoreCase("2")){
                    genericIncidentTypeListAdapter.getFilter().filter(cs.toString());
                }else {
                    genericIncidentReportOfListAdapter.getFilter().filter(cs.toString());
                }



            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }

        });
    }


    /**
     * Declared here but created in onCreateView, before any picker can open.
     */
    private Calendar targetStartDateCalendar;
    private Calendar targetEndDateCalendar;


    /**
     * Pads day and month to two digits: day 5 with month index 2 gives "05/03/" followed by the
     * year, because DatePicker counts months from 0. If an end date is shown and the new start is
     * after it, a toast appears and the start goes back to the placeholder; otherwise the start is
     * shown.
     */
    DatePickerDialog.OnDateSetListener targetStartDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            startMonth = monthOfYear + 1;
            targetStartDateCalendar.set(Calendar.YEAR, year);
            targetStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            targetStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dateStr = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            String monStr = startMonth < 10 ? "0" + startMonth : startMonth + "";
            strStartDate = dateStr + "/" + monStr + "/" + year;
            try {
                // fromDate is kept for the comparison in the end-date listener.
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            // Compares against toDate from the end listener. Both are midnight values parsed with
            // the same pattern, so equal start and end dates are accepted.
            if (!textView_Inspection_End_Date.getText().toString().equalsIgnoreCase("DD/MM/YYYY")) {
                if (fromDate.after(toDate)) {
                    (new GlobalToast()).showToastMessage(getActivity(), "Start date should be smaller than end date");
                    textView_Inspection_Start_Date.setText("DD/MM/YYYY");
                } else {
                    textView_Inspection_Start_Date.setText(dateStr + "/" + monStr + "/" + year);
                }
            } else {
                textView_Inspection_Start_Date.setText(dateStr + "/" + monStr + "/" + year);
            }

        }
    };
    /**
     * Works like the start listener, except that an end before the start is replaced by the start
     * date's text rather than the placeholder, giving a one-day range.
     */
    DatePickerDialog.OnDateSetListener targetEndDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            endMonth = monthOfYear + 1;
            targetEndDateCalendar.set(Calendar.YEAR, year);
            targetEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            targetEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dateStr = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            String monStr = endMonth < 10 ? "0" + endMonth : endMonth + "";
            strEndDate = dateStr + "/" + monStr + "/" + year;
            try {
                toDate = simpleDateFormat.parse(strEndDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }


            if (!textView_Inspection_Start_Date.getText().toString().equals("DD/MM/YYYY")) {
                if (toDate.before(fromDate)) {
                    (new GlobalToast()).showToastMessage(getActivity(), "End date should be greater than start date");
                    textView_Inspection_End_Date.setText(textView_Inspection_Start_Date.getText().toString().trim());
                } else {
                    textView_Inspection_End_Date.setText(dateStr + "/" + monStr + "/" + year);
                }
            } else {
                textView_Inspection_End_Date.setText(dateStr + "/" + monStr + "/" + year);
            }

        }
    };

    /**
     * Adds the picked day to datesArrayList unless it equals the last entry, in which case "Please
     * select other date" is shown. Only the last entry is compared, so picking A, then B, then A
     * again adds A a second time.
     */
    DatePickerDialog.OnDateSetListener selectDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            month = monthOfYear + 1;
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dateStr = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            String monStr = month < 10 ? "0" + month : month + "";
            strDate = dateStr + "/" + monStr + "/" + year;
            // An empty list has no last entry to compare, so the first pick is always added.
            if (datesArrayList.size() > 0) {
                if (!strDate.equalsIgnoreCase(datesArrayList.get(datesArrayList.size() - 1).getDate())) {
                    CustomDateModel customDateModel = new CustomDateModel();
                    customDateModel.setDate(strDate);
                    customDateModel.setShowAdd(false);
                    datesArrayList.add(customDateModel);
                    dashboardMultipleDatesAdapter.notifyDataSetChanged();
                } else {
                    (new GlobalToast()).showToastMessage(getActivity(), "Please select other date");
                }
            } else {
                CustomDateModel customDateModel = new CustomDateModel();
                customDateModel.setDate(strDate);
                customDateModel.setShowAdd(false);
                datesArrayList.add(customDateModel);
                dashboardMultipleDatesAdapter.notifyDataSetChanged();
            }
        }
    };
    private ImageView imageView_Calendar;

    /**
     * Paints the seven headers with the light shade and the titles, search button, icons and radio
     * buttons with the main color. Color.parseColor throws IllegalArgumentException for text it
     * cannot parse, so both arguments must be color strings such as "#RRGGBB".
     */
    public void applyTheme(String theme_color, String theme_lite_color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme_color);
        rel_date_range.setBackgroundColor(Color.parseColor(theme_lite_color));
        rel_selected_date.setBackgroundColor(Color.parseColor(theme_lite_color));
        rel_inspection_type.setBackgroundColor(Color.parseColor(theme_lite_color));
        rel_level.setBackgroundColor(Color.parseColor(theme_lite_color));
        rel_dashboard_region.setBackgroundColor(Color.parseColor(theme_lite_color));
        rel_dashboard_project.setBackgroundColor(Color.parseColor(theme_lite_color));
        rel_vertical.setBackgroundColor(Color.parseColor(theme_lite_color));

        textview_title_project.setTextColor(Color.parseColor(theme_color));
        textview_title_region_list.setTextColor(Color.parseColor(theme_color));
        textview_title_vertical_list.setTextColor(Color.parseColor(theme_color));

        // Vector icons are wrapped with DrawableCompat so the tint also applies on older API
        // levels.
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(theme_color));
        img_clear.setImageDrawable(wrappedDrawable);

        button_Search.setBackgroundColor(Color.parseColor(theme_color));
        textview_title_start_date.setTextColor(Color.parseColor(theme_color));
        textview_title_end_date.setTextColor(Color.parseColor(theme_color));
        textview_title_multiple_date.setTextColor(Color.parseColor(theme_color));
        textview_type_title.setTextColor(Color.parseColor(theme_color));
        txt_clear_filter.setTextColor(Color.parseColor(theme_color));
        textViewTitle.setTextColor(Color.parseColor(theme_color));

        // Tints the compound drawables already set on the date fields instead of replacing them.
        textView_Inspection_Start_Date.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme_color)));
        textView_Inspection_End_Date.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme_color)));
        imageView_Calendar.setColorFilter(Color.parseColor(theme_color));

        Drawable unwrappedDrawable10 = VectorDrawableCompat.create(getResources(), R.drawable.add_circle, null);
        Drawable wrappedDrawable10 = DrawableCompat.wrap(unwrappedDrawable10);
        DrawableCompat.setTint(wrappedDrawable10, Color.parseColor(theme_color));
        imageView_Add.setImageDrawable(wrappedDrawable10);


        Drawable resSearch = getResources().getDrawable(R.drawable.icon_search_black);
        Drawable normalDrawable = DrawableCompat.wrap(resSearch);
        DrawableCompat.setTint(normalDrawable, Color.parseColor(theme_color));
        DrawableCompat.setTintMode(normalDrawable, PorterDuff.Mode.SRC_OVER);
        inspection_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme_color)));

        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme_color)));

        // Each radio button's button drawable takes the main color through a single-color state
        // list.
        radio_Corporate_one.setButtonTintList(ColorStateList.valueOf((Color.parseColor(theme_color))));
        radio_Region_one.setButtonTintList(ColorStateList.valueOf((Color.parseColor(theme_color))));
        radio_Project_one.setButtonTintList(ColorStateList.valueOf((Color.parseColor(theme_color))));


        Drawable res = getResources().getDrawable(R.drawable.ic_search_blue);
        Drawable searchDrawable = DrawableCompat.wrap(res);
        DrawableCompat.setTint(searchDrawable, Color.parseColor(theme_color));
        DrawableCompat.setTintMode(searchDrawable, PorterDuff.Mode.SRC_OVER);
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme_color)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme_color)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme_color)));

    }



    /**
     * Forwards each region search change to the region adapter's Filter. The adapter is built in
     * the region header handler, so it must exist before text arrives here.
     */
    public void addRegionTextListener() {
        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                genericRegionListAdapter_Region.getFilter().filter(cs.toString());


            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }

        });
    }

    /**
     * Forwards each project search change to the project adapter's Filter. The adapter is rebuilt
     * each time the project panel opens, so filtering applies to the latest list.
     */
    public void addProjectTextListener() {
        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                genericProjectListAdapter.getFilter().filter(cs.toString());


            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }

        });
    }


    /**
     * Status lists do not affect the filter, so this callback is left empty.
     */
    @Override
    public void getStatus(ArrayList<String> ret_status) {

    }

    /**
     * Hides the loader, then reads "Message" and "WasSuccessful"; on success it reads
     * Data.LevelValueList. Unlike getLevelListAPI, this response uses the key "WasSuccessful". Any
     * JSON error, such as a missing key, is caught and printed, so a bad response leaves the
     * dialog unchanged.
     */
    @Override
    public void getResponce(boolean isSuccess, String responce) {
        try {

            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jsonObject = new JSONObject(responce);
            String Message = jsonObject.getString("Message");
            boolean IsSuccessful = jsonObject.getBoolean("WasSuccessful");
            if (IsSuccessful) {
                JSONObject jsonObjectdata = jsonObject.getJSONObject("Data");
                System.out.println("LEVELData" + jsonObjectdata);
                JSONArray jsonDetailsArray = jsonObjectdata.getJSONArray("LevelValueList");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Turns an array of {"Key","Value"} objects into Issue_Search_Model_Project entries in order.
     * The first entry missing either key ends the loop, and the entries parsed before it are
     * returned.
     */
    private ArrayList<Issue_Search_Model_Project> Parsingdata(JSONArray arry) {
        ArrayList<Issue_Search_Model_Project> arrayList = new ArrayList<>();
        try {
            for( int i=0; i<arry.length(); i++){
                Issue_Search_Model_Project issue_search=new Issue_Search_Model_Project();
                JSONObject first=arry.getJSONObject(i);

                issue_search.setKey(first.getString("Key"));
                issue_search.setValue(first.getString("Value"));

                arrayList.add(issue_search);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  arrayList;
    }
    /**
     * Reads IsSuccessful and Message. On success, each Data.Level entry becomes an unselected
     * LevelDetails with Key as ID and Value as name. The first level's name decides which radio is
     * checked, and each level named Project, Corporate or Region enables its button, with names
     * compared ignoring case. Any parse error is printed and stops processing at that point.
     */
    @Override
    public void getLevelListAPI(String responce) {
        try {
            System.out.println("Check responces "+responce);
            JSONObject rootObject = new JSONObject(responce);
            boolean isSuccessful = rootObject.getBoolean("IsSuccessful");
            String Message = rootObject.getString("Message");
            if (isSuccessful) {
                JSONObject dateobject = rootObject.getJSONObject("Data");
                JSONArray Levelarry = dateobject.getJSONArray("Level");
                for( int i3=0; i3<Levelarry.length()	; i3++){
                    JSONObject dateobjectarry = Levelarry.getJSONObject(i3);
                    LevelDetails levelDetailss = new LevelDetails();

                    levelDetailss.setLevelID(dateobjectarry.getString("Key"));
                    levelDetailss.setLevelName(dateobjectarry.getString("Value"));
                    levelDetailss.setLevelSelected(false);
                    // getJSONArray throws when FilterArray is missing, so an entry without it ends
                    // the loop before it is added.
                    JSONArray Filterarry = dateobjectarry.getJSONArray("FilterArray");
                    level_List.add(levelDetailss);
                }
                if(level_List.size()>0) {
                    String levelName0 = level_List.get(0).getLevelName();
                    // For example, levels [Region, Project] check region and enable the region and
                    // project buttons. A button disabled in onCreateView for a level that is not
                    // listed stays disabled.
                    if (levelName0.equalsIgnoreCase("Project")) {
                        radio_Project_one.setChecked(true);
                    }
                    if (levelName0.equalsIgnoreCase("Corporate")) {
                        radio_Corporate_one.setChecked(true);
                    }
                    if (levelName0.equalsIgnoreCase("Region")) {
                        radio_Region_one.setChecked(true);
                    }
                    for (int i = 0; i < level_List.size(); i++) {


                        String levelName = level_List.get(i).getLevelName();
                        if (levelName.equalsIgnoreCase("Project")) {
                            radio_Project_one.setEnabled(true);
                        }
                        if (levelName.equalsIgnoreCase("Corporate")) {
                            radio_Corporate_one.setEnabled(true);
                        }
                        if (levelName.equalsIgnoreCase("Region")) {
                            radio_Region_one.setEnabled(true);
                        }
                    }
                }
            } else {
                // Only a message recognised as an invalid token leads to a toast and logout; other
                // failures change nothing.
                boolean check_for_invalid_token = spcl_universalFunctions.checkForTokenInvalid(Message);
                if (check_for_invalid_token) {
                    (new GlobalToast()).showToastMessage(getActivity(), Message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The region and project adapters receive this method as their item callback, and it does
     * nothing. Selections reach the dialog through getFunction.
     */
    @Override
    public void onRecyclerItemClicked(int Position, String Selected_Type, String selectedName) {

    }
    /**
     * Keeps the first occurrence of each project, in order. What counts as a repeat depends on how
     * ProjectDetail defines equals and hashCode; without overrides, only the same object counts.
     * This compares whole objects, unlike the ID-based pass in the project handler.
     */
    public ArrayList<ProjectDetail> updateProjectList(ArrayList<ProjectDetail> existingList) {
        Set<ProjectDetail> seen = new HashSet<>();
        ArrayList<ProjectDetail> uniqueList = new ArrayList<>();

        for (ProjectDetail project : existingList) {
            // Keep each project only the first time the set accepts it
            if (seen.add(project)) {
                uniqueList.add(project);
            }
        }

        return uniqueList;
    }

}

/*
 * Builds a full-screen filter dialog for incident reports, where the user picks regions, projects,
 * locations and incident types, a start and end date and an incident number, and Search opens
 * IncidentReportingSearchListFragment with these as bundle strings. Each filter has a header row
 * (rel_*) and a panel (lin_*). Tapping a row tints it shade_One, tints the other rows shade_Four
 * and shows only its own panel, and the region, project, type and location rows also build a list
 * adapter. Picked ids arrive through getFunction (the get_click_data callback) or through
 * onActivityResult from picker screens, and both paths turn them into JSON array text held in the
 * getSelected* fields. The two date listeners keep strStartDate, fromDate and toDate in step with
 * what the date labels show, and check each date against today. onCreateView must run initializeUI
 * before the listener and theme setup, because those use the views that initializeUI finds.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.search;

import android.app.Activity;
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
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import zenvario.spcl.mobileapp.adapter.GenericLocationSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearchAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getProjectDeatilsListTask;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.spinner.IncidentTypeListFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

/**
 * Incident Reporting Search Fragment
 */
public class IncidentReportingSearchFragment extends DialogFragment implements View.OnClickListener , getProjectListInterface, get_click_data, OnRecylerViewClickable
{


    /**
     * Root layout of the dialog, whose background drawable is set from globalImageTheme in
     * onCreateView.
     */
    private RelativeLayout rlTop;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Holds the date last chosen in the start picker and seeds that picker the next time it opens,
     * even when the chosen date was rejected.
     */
    private Calendar myCalendarStartDate;
    /**
     * Seeds the end picker and is sent by Search when no end date is shown; Reset, the
     * clear-filter link and a rejected future end date set it back to the current time.
     */
    private Calendar myCalendarEndDate;
    private AppCompatActivity activity;
    private TextView textview_title, txt_clear_filter;
    private TextView textview_title_region, textview_title_project, textview_title_location,
            textview_title_work_permit, textview_title_start_date, textview_title_end_date,
            textview_title_insc_no;
    LinearLayout lin_region, lin_project, lin_start_date, lin_end_date, lin_type, lin_location, lin_incident_no;
    RelativeLayout rel_region, rel_project, rel_startDate, rel_endDate, rel_type, rel_location, rel_incident_no;
    RecyclerView rec_region, rec_project, rec_type, rec_location;
    private RecyclerView.LayoutManager mLayoutManager;
    CustomEditText region_search, project_search, location_search , inspection_search;
    private GenericRegionSearchAdapter genericRegionListAdapter;
    public GenericProjectSearchAdapter genericProjectListAdapter;
    private GenericIncidentTypeListAdapter genericIncidentTypeListAdapter;
    private GenericLocationSearchAdapter genericLocationSearchAdapter;
    private ImageView img_clear;
    /**
     * shade_One marks the open filter row and shade_Four the idle rows; both are read in
     * onCreateView and go through Color.parseColor on every row tap.
     */
    private String shade_One , shade_Two ,shade_Three ,shade_Four ,shade_Five ,shade_Six ;
    private String colorTheme;

    private LinearLayout buttonSearch, llCancel, llReset;

    private EditText editTextIncidentNumber;

    private TextView textViewRegion, textViewProject, textViewLocation, textViewStartDate, textViewEndDate;

    private TextView textViewIncidentType;

    private int regionKey = Constants.REGION_KEY;

    private int projectKey = Constants.PROJECT_KEY;

    private int locationKey = Constants.LOCATION_KEY;

    /**
     * Request code the incident type picker is opened with, so its result comes back to this
     * fragment's onActivityResult.
     */
    private int typeKey = Constants.INCIDENT_TYPE_KEY;

    /**
     * strStartDate is "" for no start date, otherwise dd/MM/yyyy text that Search sends as
     * startDate; strTodayDate is fixed once in initializeUI.
     */
    private String strStartDate = "",
            strEndDate = "",
            strTodayDate = "";

    private String incidentNumber = "";

    /**
     * One dd/MM/yyyy formatter is shared by the pickers and Search; formatting a date and parsing
     * it back drops the time of day, so comparisons work on whole days.
     */
    private SimpleDateFormat simpleDateFormat;

    /**
     * fromDate is null until the first start pick; toDate and todayDate begin as midnight of
     * today, and toDate then follows the end picker.
     */
    private Date fromDate, toDate, todayDate;

    /**
     * The picker reports zero-based months, so these hold the month plus one, as it appears in the
     * label.
     */
    private int startMonth, endMonth;


    //FILTER VARIABLES
    private JSONArray arrayRegion;

    private JSONArray arrayProject;

    private JSONArray arrayLocation;

    private JSONArray arrayType;

    /**
     * Rows shown in the region panel, replaced wholesale by database reloads and by picker results
     * rather than edited in place.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();

    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();

    private ArrayList<SD_LocationDetails> locationDetailArrayList = new ArrayList<>();

    /**
     * The getSelected* fields hold JSON array text such as "[3,8]" that Search sends unchanged;
     * they read "[]" after initializeUI or Reset and "" after the clear-filter link.
     */
    private String getSelectedRegionId;

    private  String getSelectedProjectId;

    private String getSelectedLocationId;

    private String getSelectedTypeId;

    private FragmentManager fragmentManager;

    private FragmentTransaction fragmentTransaction;

    /**
     * Search, the type row and the start date field share this timestamp, so a tap on any of them
     * blocks all three for one second; the end date field does not check it.
     */
    private long mLastClickTime = 0;

    /**
     * All incident types from the database, or the set the type picker returned; the same list
     * feeds both the type picker and the type panel adapter.
     */
    private ArrayList<IncidentReportingTypesModel> typeList = new ArrayList<>();

    /**
     * Static, so every instance of this fragment shares it; getWholeData fills it and the
     * clear-filter link reuses it to reload projects.
     */
    static String[] regionIds ;

    /**
     * End date text that the last Search put in the bundle.
     */
    private String EndDate = "";


    /**
     * Filled on the first location row tap; the clear-filter link replaces it.
     */
    private ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();


    /**
     * Order matters here: views must exist before onClickItem and addRegionTextListener attach to
     * them, and the shades must be read before applyTheme parses shade_Four.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();


        View view = inflater.inflate(R.layout.fragment_incident_reporting_search_screen, container, false);





        //SETTING THE UI
        initializeUI(view);
        onClickItem();
        addRegionTextListener();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // colorTheme is the main colour string used by applyTheme for titles, tints and the Search
        // button.
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme , shade_Four);

        return view;
    }

    /**
     * Method for initializing varaibales
     */
    private void initializeUI(View view)
    {

        // Finds every view that the listeners and applyTheme use, sets the starting filter state
        // and, last of all, loads the lists from the database through getWholeData.
        rlTop = view.findViewById(R.id.rlTop);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();


         textview_title = (TextView) view.findViewById(R.id.textview_title);
         textview_title_region = (TextView) view.findViewById(R.id.textview_title_region);
         textview_title_project = (TextView) view.findViewById(R.id.textview_title_project);
         textview_title_location = (TextView) view.findViewById(R.id.textview_title_location);
         textview_title_work_permit = (TextView) view.findViewById(R.id.textview_title_work_permit);
         textview_title_start_date = (TextView) view.findViewById(R.id.textview_title_start_date);
         textview_title_end_date = (TextView) view.findViewById(R.id.textview_title_end_date);
         textview_title_insc_no = (TextView) view.findViewById(R.id.textview_title_insc_no);

        // Pattern shared by the labels, the bundle and the date checks; day and month are two
        // digits, so the 5th of month 3 reads "05/03/" followed by the year.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // These empty strings are overwritten just below with the text of the new empty JSON
        // arrays, "[]".
        getSelectedRegionId = "";
        getSelectedProjectId = "";
        getSelectedLocationId = "";
        getSelectedTypeId = "";

        buttonSearch = view.findViewById(R.id.button_Search_Checklist);
        buttonSearch.setOnClickListener(this);

        arrayRegion = new JSONArray();

        arrayProject = new JSONArray();

        arrayLocation = new JSONArray();

        arrayType = new JSONArray();

        llCancel = (LinearLayout) view.findViewById(R.id.ll_Cancel);
        llReset =  (LinearLayout) view.findViewById(R.id.ll_Reset);
        llCancel.setOnClickListener(this);
        llReset.setOnClickListener(this);

        editTextIncidentNumber = (EditText) view.findViewById(R.id.editText_Incident_Number);

        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Value);
        textViewRegion.setOnClickListener(this);
        // Region id starts as "[]", the text of an empty JSONArray, so Search sends an empty array
        // when nothing is picked.
        getSelectedRegionId = arrayRegion.toString();

        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);
        textViewProject.setOnClickListener(this);
        getSelectedProjectId = arrayProject.toString();

        textViewLocation = (TextView) view.findViewById(R.id.textView_Location_Value);
        textViewLocation.setOnClickListener(this);
        getSelectedLocationId = arrayLocation.toString();

        textViewIncidentType = (TextView) view.findViewById(R.id.textView_Type_Value);
        textViewIncidentType.setOnClickListener(this);
        getSelectedTypeId = arrayType.toString();

        textViewStartDate = (TextView) view.findViewById(R.id.textView_Start_Date_Value);
        textViewEndDate = (TextView) view.findViewById(R.id.textView_End_Date_Value);

        // Today as dd/MM/yyyy, taken from the freshly created end calendar; this value stays fixed
        // while the dialog stays open.
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());

        try
        {
            // Format then parse gives midnight today, so toDate and todayDate compare equal to a
            // date picked for today.
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        }

        catch (ParseException e)
        {
            e.printStackTrace();
        }

        txt_clear_filter = view.findViewById(R.id.txt_clear_filter);

        // The date labels open pickers through onClick, while the rel_* rows only switch panels.
        textViewStartDate.setOnClickListener(this);
        textViewEndDate.setOnClickListener(this);

        lin_region = view.findViewById(R.id.lin_region);
        lin_project = view.findViewById(R.id.lin_project);
        lin_start_date = view.findViewById(R.id.lin_start_date);
        lin_end_date = view.findViewById(R.id.lin_end_date);
        lin_type = view.findViewById(R.id.lin_type);
        lin_location = view.findViewById(R.id.lin_location);
        lin_incident_no = view.findViewById(R.id.lin_incident_no);

        rel_region = view.findViewById(R.id.rel_region);
        rel_project = view.findViewById(R.id.rel_project);
        rel_startDate = view.findViewById(R.id.rel_startDate);
        rel_endDate = view.findViewById(R.id.rel_endDate);
        rel_type = view.findViewById(R.id.rel_type);
        rel_location = view.findViewById(R.id.rel_location);
        rel_incident_no = view.findViewById(R.id.rel_incident_no);

        rec_region = view.findViewById(R.id.rec_region);
        rec_project = view.findViewById(R.id.rec_project);
        rec_location = view.findViewById(R.id.rec_location);
        rec_type = view.findViewById(R.id.rec_type);

        img_clear = view.findViewById(R.id.img_clear);

        region_search = view.findViewById(R.id.region_search);
        project_search = view.findViewById(R.id.project_search);
        location_search= view.findViewById(R.id.location_search);
        inspection_search = view.findViewById(R.id.inspection_search);

        img_clear.setOnClickListener(this);

        // Runs last because it needs spcl_databaseHandler, created at the top of this method.
        getWholeData();
    }

    /**
     * Loads region-wise regions and all projects, starts one getProjectDeatilsListTask per region
     * with this fragment as its callback, then replaces the project list with projects for the
     * collected region ids and reloads regions and incident types.
     */
    private void getWholeData(){
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegion_Wise_Details();
        projectDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();

        // Sized to the region count, so with regions 2 and 5 it becomes {"2","5"}; with no regions
        // it is an empty array.
        regionIds = new String[regionDetailArrayList.size()];

        if (regionDetailArrayList.size() > 0) {
            for (int i = 0; i < regionDetailArrayList.size(); i++) {
                regionIds[i] = String.valueOf(regionDetailArrayList.get(i).getRegionID());
                // Each task gets true and one region id; the else branch starts a single task with
                // false and a one-space id instead.
                new getProjectDeatilsListTask(true, regionDetailArrayList.get(i).getRegionID(), this, spcl_databaseHandler).execute(new Object[]{null});
            }
        } else {
            new getProjectDeatilsListTask(false, " ", this, spcl_databaseHandler).execute(new Object[]{null});
        }


        // Replaces the list loaded from getAllProjectDetails above with only the projects of
        // regionIds, and then the region list is reloaded with getAllRegionDetails.
        projectDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectAsPerRegion(regionIds);
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        typeList = (ArrayList<IncidentReportingTypesModel>) spcl_databaseHandler.getAllIncidentType();
    }

    private void conditionProjectCheck(){
        // Reloads every project from the database into the same list object, so anything else
        // holding this list also sees the reloaded rows.
        projectDetailArrayList.clear();
        projectDetailArrayList.addAll(spcl_databaseHandler.getAllProjectDetails());
        // This is the same list object, not a copy, so each row matches at least itself in the
        // nested loop and every project ends unselected; with 3 projects the loop does 9
        // comparisons.
        ArrayList<ProjectDetail> tempProjectDetailArrayList = projectDetailArrayList;
        Log.d("msg==","tempProjectDetailArrayList.size()=1="+tempProjectDetailArrayList.size());
        for (int i = 0 ; i < tempProjectDetailArrayList.size() ; i++){
            for (int j = 0 ; j < projectDetailArrayList.size() ; j++){
                if (tempProjectDetailArrayList.get(i).getProjectID().equalsIgnoreCase(projectDetailArrayList.get(j).getProjectID())){
                    projectDetailArrayList.get(j).setProjectSelected(false);
                }
            }
        }
    }

    private void conditionRegainCheck(){
        // Region version of conditionProjectCheck: it reloads all regions into the same list and
        // the nested loop over that one list clears every region's selected flag.
        regionDetailArrayList.clear();
        regionDetailArrayList.addAll(spcl_databaseHandler.getAllRegionDetails());
        ArrayList<RegionDetail> tempList = regionDetailArrayList ;

        for (int i = 0 ; i < tempList.size() ; i++){
            for (int j = 0 ; j < regionDetailArrayList.size() ; j++){
                if (tempList.get(i).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(j).getRegionID())){
                    regionDetailArrayList.get(j).setRegionSelected(false);

                }
            }
        }
    }

    /**
     * Fills selectedProjectSpecificAllLocationList with every location from the database when it
     * is empty, so later calls keep the loaded rows and their ticks.
     */
    private void conditionLocationCheck(){
        Log.d("selProjSpecAllLocList", String.valueOf(selectedProjectSpecificAllLocationList.size()));
        // Uses its own SPCL_DatabaseHandler built from getContext rather than
        // spcl_databaseHandler.
        SPCL_DatabaseHandler data = new SPCL_DatabaseHandler(getContext());
        if (selectedProjectSpecificAllLocationList.isEmpty())
            selectedProjectSpecificAllLocationList.addAll(data.getAllLocationDetails());
        selectedProjectSpecificAllLocationList.size();
    }

    @Override
    public void onClick(View view)
    {
        // Handles the Search, Cancel, Reset and close buttons and the label taps that open the
        // type picker and the date pickers.
        switch (view.getId())
        {
            case R.id.button_Search_Checklist:
                // Taps less than 1000 ms apart are dropped; a tap at 5000 ms followed by one at
                // 5600 ms gives 600, so the second tap returns at once.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                // An empty field leaves incidentNumber holding its last value. Only the
                // clear-filter link and Reset set it back to empty.
                if (!editTextIncidentNumber.getText().toString().isEmpty())
                {
                    incidentNumber = editTextIncidentNumber.getText().toString().trim();
                }

                // The placeholder text marks "no start date", and strStartDate is then left as it
                // was. The date picker's listener sets strStartDate to the start date it shows.
                if (!textViewStartDate.getText().toString().equals("DD/MM/YYYY"))
                {
                    strStartDate = textViewStartDate.getText().toString().trim();
                }

                // The result screen receives every filter as a string under regionId, projectId,
                // locationId, typeId, number, startDate and endDate.
                IncidentReportingSearchListFragment nextFrag = new IncidentReportingSearchListFragment();
                Bundle checklistBundle = new Bundle();
                checklistBundle.putString("regionId", getSelectedRegionId);
                checklistBundle.putString("projectId", getSelectedProjectId);
                checklistBundle.putString("locationId", getSelectedLocationId);
                checklistBundle.putString("typeId", getSelectedTypeId);
                checklistBundle.putString("number", incidentNumber);
                checklistBundle.putString("startDate", strStartDate);
                // With no end date shown, the date in myCalendarEndDate is sent instead. That is
                // today unless the end picker has set it to a date it accepted.
                if (textViewEndDate.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")){
                    EndDate = simpleDateFormat.format(myCalendarEndDate.getTime());
                }else {
                    EndDate = textViewEndDate.getText().toString().trim();
                }

                checklistBundle.putString("endDate", EndDate);
                nextFrag.setArguments(checklistBundle);

                // Adds the result screen on top in hse_container of the host activity and puts it
                // on the back stack under the header string, so Back returns to what lay beneath
                // it.
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.hse_container, nextFrag, getResources().getString(R.string.incident_reporting_screen_header));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.incident_reporting_screen_header));
                // commitAllowingStateLoss lets the commit go through even after the activity state
                // has been saved; the dialog is dismissed right after.
                fragmentTransaction.commitAllowingStateLoss();
                dismiss();
                break;

            case R.id.img_clear:
                dismiss();

            case R.id.ll_Cancel:
                dismiss();
                break;

            // Resets the visible labels along with the selected ids, JSON arrays, dates and
            // incidentNumber.
            case R.id.ll_Reset:
                arrayRegion = new JSONArray();
                arrayProject = new JSONArray();
                arrayLocation = new JSONArray();
                arrayType = new JSONArray();
                getSelectedRegionId = arrayRegion.toString();
                getSelectedProjectId = arrayProject.toString();
                getSelectedLocationId = arrayLocation.toString();
                getSelectedTypeId = arrayType.toString();
                strStartDate = "";
                // A new calendar brings the end picker back to today and makes Search send today
                // as the end date.
                myCalendarEndDate = Calendar.getInstance();
                incidentNumber = "";
                textViewRegion.setText("Select");
                textViewProject.setText("Select");
                // The type label is set to empty text here, while the other labels and the
                // clear-filter link use "Select"; Reset leaves the panels, row colours and loaded
                // lists as they are.
                textViewIncidentType.setText("");
                textViewLocation.setText("Select");
                textViewStartDate.setText("DD/MM/YYYY");
                textViewEndDate.setText("DD/MM/YYYY");
                editTextIncidentNumber.setText("");
                break;

            // Opens IncidentTypeListFragment as a dialog with checkboxes and the current typeList;
            // its choice comes back through onActivityResult under typeKey.
            case R.id.textView_Type_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle typeBundle = new Bundle();
                typeBundle.putBoolean("doShowCheckbox", true);
                typeBundle.putSerializable("types", typeList);
                IncidentTypeListFragment typeListFragment = new IncidentTypeListFragment();
                typeListFragment.setArguments(typeBundle);

                // Setting this fragment as target with typeKey is what routes the picker's result
                // back into onActivityResult.
                typeListFragment.setTargetFragment(this, typeKey);
                typeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);

                fragmentManager = getFragmentManager();
                typeListFragment.show(fragmentManager, getResources().getString(R.string.sd_type_list_screen_name));
                break;

            case R.id.textView_Start_Date_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                // Opens on the date held by myCalendarStartDate; the choice arrives in the
                // startDate listener below.
                new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                        myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_End_Date_Value:
                // Opens on myCalendarEndDate, with no one-second guard, and hands the choice to
                // the endDate listener.
                new DatePickerDialog(getActivity(), endDate, myCalendarEndDate.get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH),
                        myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }


    /**
     * Builds the picked date as dd/MM/yyyy, shows it only if it is no later than today and no
     * later than toDate, and then sets strStartDate and fromDate from whatever the label shows.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            // monthOfYear is zero-based, so monthOfYear 2 gives startMonth 3 and the text "03".
            startMonth = monthOfYear + 1;
            // The calendar takes the pick before it is checked, so a rejected date still becomes
            // the picker's next starting point.
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String strDate, strMonth;

            // Pads to two digits: day 7 becomes "07", day 12 stays "12".
            if (dayOfMonth < 10)
            {
                strDate = "0" + dayOfMonth;
            }

            else
            {
                strDate = dayOfMonth + "";
            }

            if (startMonth < 10)
            {
                strMonth = "0" + startMonth;
            }

            else
            {
                strMonth = startMonth + "";
            }

            strStartDate = strDate + "/" + strMonth + "/" + year;

            try
            {
                // Text built from picker numbers always matches the pattern, so this parse sets
                // fromDate to the picked day.
                fromDate = simpleDateFormat.parse(strStartDate);
            }

            catch (ParseException e)
            {
                e.printStackTrace();
            }

            // Today itself is accepted; any later day goes to the else branch and leaves the label
            // as it was.
            if (fromDate.before(todayDate) || fromDate.equals(todayDate))
            {

                // toDate is today until an end date is accepted, so a start date can only exceed
                // it once an earlier end date has been set.
                if (fromDate.after(toDate))
                {
                    new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                    textViewStartDate.setText("DD/MM/YYYY");
                }

                else
                {
                    textViewStartDate.setText(strDate + "/" + strMonth + "/" + year);
                }
            }

            else
            {
                new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date");
            }
            // strStartDate follows the label, becoming "" when the placeholder is shown, so a
            // rejected pick never reaches the bundle.
            String shownStart = textViewStartDate.getText().toString().trim();
            strStartDate = shownStart.equals("DD/MM/YYYY") ? "" : shownStart;

            try
            {
                // Parsing the placeholder "DD/MM/YYYY" throws, and the catch then leaves fromDate
                // holding the day parsed above.
                fromDate = simpleDateFormat.parse(textViewStartDate.getText().toString().trim());
            }

            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
    };


    /**
     * Builds the picked end date, shows it when it is no later than today and not before a shown
     * start date, shows the start date instead when it is earlier, and re-reads toDate from the
     * label.
     */
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            endMonth = monthOfYear + 1;
            // Set before validation, so the end picker next opens on this day unless the
            // future-date branch resets the calendar.
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String strDate, strMonth;

            if (dayOfMonth < 10)
            {
                strDate = "0" + dayOfMonth;
            }

            else
            {
                strDate = dayOfMonth + "";
            }

            if (endMonth < 10)
            {
                strMonth = "0" + endMonth;
            }

            else
            {
                strMonth = endMonth + "";
            }

            strEndDate = strDate + "/" + strMonth + "/" + year;

            try
            {
                // Overwrites toDate with the raw pick; the parse of the label at the end decides
                // its final value.
                toDate = simpleDateFormat.parse(strEndDate);
            }

            catch (ParseException e)
            {
                e.printStackTrace();
            }

            if (toDate.before(todayDate) || toDate.equals(todayDate))
            {
                // The before-start check only runs when a start date is shown, because fromDate
                // keeps stale values while the placeholder is up.
                if (!textViewStartDate.getText().toString().equals("DD/MM/YYYY"))
                {
                    if (toDate.before(fromDate))
                    {
                        new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date");
                        // An end date before the start collapses the range to one day by copying
                        // the start label, while myCalendarEndDate keeps the rejected pick.
                        textViewEndDate.setText(textViewStartDate.getText().toString().trim());
                    }

                    else
                    {
                        textViewEndDate.setText(strDate + "/" + strMonth + "/" + year);
                    }
                }

                else
                {
                    textViewEndDate.setText(strDate + "/" + strMonth + "/" + year);
                }
            }
            else
            {
                new GlobalToast().showToastMessage(getActivity(), "End date should not be greater than today's date");
                // A future end date leaves the label unchanged and puts the calendar back to now,
                // so the picker does not reopen on the rejected day.
                myCalendarEndDate = Calendar.getInstance();
            }

            try
            {
                // With a real date shown, toDate takes that label; with the placeholder the parse
                // throws and toDate keeps the value parsed above.
                toDate = simpleDateFormat.parse(textViewEndDate.getText().toString().trim());
            }

            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 101:
                // Results are taken only when they carry the multiValue extra; otherwise the
                // region state is left untouched.
                if (data.hasExtra("multiValue"))
                {
                    getSelectedRegionId = "";
                    arrayRegion = new JSONArray();
                    regionDetailArrayList.clear();
                    // The old list is cleared in place before this field points at the returned
                    // list of regions.
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("regions");
                    for (int i = 0; i < regionDetailArrayList.size(); i++)
                    {
                        // Ids are parsed to int, so a region id "7" is stored as the number 7 and
                        // the text reads "[7]" rather than "[\"7\"]".
                        arrayRegion.put(Integer.parseInt(regionDetailArrayList.get(i).getRegionID()));
                    }
                    getSelectedRegionId = arrayRegion.toString();
                    projectDetailArrayList.clear();
                    // The label shows "N Selected" for two or more, the single name for one and
                    // "None" for an empty list; three regions give "3 Selected".
                    if (regionDetailArrayList.size() > 1)
                    {
                        textViewRegion.setText(regionDetailArrayList.size() + " Selected");
                    }

                    else if (regionDetailArrayList.size()==1)
                    {
                        textViewRegion.setText(regionDetailArrayList.get(0).getRegionName());
                    }

                    else
                    {
                        textViewRegion.setText("None");
                    }
                    // A new region set empties the project list and shows "None" on the project
                    // label; getSelectedProjectId is not changed here.
                    textViewProject.setText("None");
                }
                break;

            case 102:
                if (data.hasExtra("multiValue"))
                {
                    getSelectedProjectId = "";
                    arrayProject = new JSONArray();
                    projectDetailArrayList.clear();
                    // The project case follows the region case: ids parsed to int into
                    // arrayProject and the label chosen by count.
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");
                    for (int i = 0; i < projectDetailArrayList.size(); i++)
                    {
                        arrayProject.put(Integer.parseInt(projectDetailArrayList.get(i).getProjectID()));
                    }
                    getSelectedProjectId = arrayProject.toString();
                    if (projectDetailArrayList.size() > 1)
                    {
                        textViewProject.setText(projectDetailArrayList.size() + " Selected");
                    }

                    else if (projectDetailArrayList.size()==1)
                    {
                        textViewProject.setText(projectDetailArrayList.get(0).getProjectName());
                    }
                    else
                    {
                        textViewProject.setText("None");
                    }
                }
                break;

            case 103:
                if (data.hasExtra("multiValue"))
                {
                    getSelectedLocationId = "";
                    arrayLocation = new JSONArray();
                    locationDetailArrayList.clear();
                    // Locations follow the same pattern, with ids from getLocationID parsed to int
                    // into arrayLocation.
                    locationDetailArrayList = (ArrayList<SD_LocationDetails>) data.getSerializableExtra("locations");
                    for (int i = 0; i < locationDetailArrayList.size(); i++)
                    {
                        arrayLocation.put(Integer.parseInt(locationDetailArrayList.get(i).getLocationID()));
                    }
                    getSelectedLocationId = arrayLocation.toString();
                    if (locationDetailArrayList.size() > 1)
                    {
                        textViewLocation.setText(locationDetailArrayList.size() + " Selected");
                    }

                    else if (locationDetailArrayList.size()==1)
                    {
                        textViewLocation.setText(locationDetailArrayList.get(0).getLocationName());
                    }

                    else
                    {
                        textViewLocation.setText("None");
                    }
                }
                break;

            case 106:
                // Unlike the other cases, typeList, arrayType and getSelectedTypeId are reset
                // before the extra is checked, so a result without multiValue leaves typeList
                // empty and the type id "".
                typeList = new ArrayList<>();
                arrayType = new JSONArray();
                getSelectedTypeId = "";

                if (data.hasExtra("multiValue"))
                {
                    typeList.clear();
                    typeList = (ArrayList<IncidentReportingTypesModel>) data.getSerializableExtra("types");
                    for (int i = 0; i < typeList.size(); i++)
                    {
                        arrayType.put(Integer.parseInt(typeList.get(i).getTypeID()));
                    }
                    getSelectedTypeId = arrayType.toString();
                    if (typeList.size() > 1)
                    {
                        textViewIncidentType.setText(typeList.size() + " Selected");
                    }

                    else if (typeList.size()==1)
                    {
                        textViewIncidentType.setText(typeList.get(0).getTypeName());
                    }

                    else
                    {
                        // An empty type result shows "Select" here, while the other filters show
                        // "None" for an empty result.
                        textViewIncidentType.setText("Select");
                    }
                }
                break;
        }
    }



    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // activity is assigned only when the context is an Activity, and it is cast to
        // AppCompatActivity.
        if (context instanceof Activity)
        {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Attaches the tap handlers for the filter rows and the clear-filter link; each row handler
     * tints its own row shade_One, the rest shade_Four, and shows only its own panel.
     */
    private void onClickItem(){
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The region row's work lives in resoneCick.
                resoneCick();
            }
        });

        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_incident_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_incident_no.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);


                // Reloads projects with every flag cleared, so the project panel starts with
                // nothing ticked each time it opens.
                conditionProjectCheck();
                // The "project" tag is the name that getFunction matches to store project ids.
                genericProjectListAdapter = new GenericProjectSearchAdapter(getActivity(), projectDetailArrayList, IncidentReportingSearchFragment.this, IncidentReportingSearchFragment.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);

            }
        });


        // The date rows only reveal their panels; the dates themselves are chosen through the
        // label taps handled in onClick.
        rel_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_One));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_incident_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_incident_no.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);

            }
        });

        rel_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_One));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_incident_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.VISIBLE);
                lin_type.setVisibility(View.GONE);
                lin_incident_no.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);

            }
        });

        rel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_incident_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.VISIBLE);
                lin_incident_no.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);

                // Built over typeList as it stands, so types returned by the type picker are the
                // only ones listed; the "type" tag selects the type branch of getFunction.
                genericIncidentTypeListAdapter = new GenericIncidentTypeListAdapter(getActivity(), typeList, IncidentReportingSearchFragment.this, IncidentReportingSearchFragment.this, "type", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_type.setLayoutManager(mLayoutManager);
                rec_type.setAdapter(genericIncidentTypeListAdapter);
            }
        });

        rel_incident_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_incident_no.setBackgroundColor(Color.parseColor(shade_One));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_incident_no.setVisibility(View.VISIBLE);
                lin_location.setVisibility(View.GONE);

            }
        });

        rel_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_incident_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_One));

                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_incident_no.setVisibility(View.GONE);
                lin_location.setVisibility(View.VISIBLE);


                // Reuses the kept location list, so rows and ticks survive reopening the panel,
                // and the "Location" tag selects the location branch of getFunction.
                conditionLocationCheck();
                genericLocationSearchAdapter = new GenericLocationSearchAdapter(getActivity(), selectedProjectSpecificAllLocationList, IncidentReportingSearchFragment.this, IncidentReportingSearchFragment.this, "Location", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_location.setLayoutManager(mLayoutManager);
                rec_location.setAdapter(genericLocationSearchAdapter);
            }
        });

        // Clears every filter to empty strings, reloads the lists from the database, collapses all
        // panels and puts the labels back to their placeholders.
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids become "" here, not "[]" as in Reset, so Search then sends empty strings for
                // these filters.
                getSelectedRegionId = "";
                getSelectedProjectId = "";
                getSelectedLocationId = "";
                getSelectedTypeId = "";
                strStartDate = "";
                strEndDate = "";
                myCalendarEndDate = Calendar.getInstance();
                incidentNumber = "";

                arrayRegion = new JSONArray();
                arrayProject = new JSONArray();
                arrayLocation = new JSONArray();
                arrayType = new JSONArray();
                regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegion_Wise_Details();
                // Replacing the kept location list with a fresh load drops every tick, and the
                // next location tap then skips its own load because this list is not empty.
                selectedProjectSpecificAllLocationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
                // Projects are reloaded for the region ids stored in the shared static regionIds.
                projectDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectAsPerRegion(regionIds);
                typeList = (ArrayList<IncidentReportingTypesModel>) spcl_databaseHandler.getAllIncidentType();

                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_incident_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_location.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_incident_no.setVisibility(View.GONE);
                lin_location.setVisibility(View.GONE);

                textViewRegion.setText("Select");
                textViewProject.setText("Select");
                textViewIncidentType.setText("Select");
                textViewLocation.setText("Select");
                textViewStartDate.setText("DD/MM/YYYY");
                textViewEndDate.setText("DD/MM/YYYY");
                editTextIncidentNumber.setText("");

            }
        });
    }

    /**
     * Opens the region panel: tints the region row shade_One and the others shade_Four, reloads
     * regions with every flag cleared and sets a new adapter tagged "Region".
     */
    private void resoneCick(){
        rel_region.setBackgroundColor(Color.parseColor(shade_One));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
        rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
        rel_type.setBackgroundColor(Color.parseColor(shade_Four));
        rel_incident_no.setBackgroundColor(Color.parseColor(shade_Four));
        rel_location.setBackgroundColor(Color.parseColor(shade_Four));

        lin_region.setVisibility(View.VISIBLE);
        lin_project.setVisibility(View.GONE);
        lin_start_date.setVisibility(View.GONE);
        lin_end_date.setVisibility(View.GONE);
        lin_type.setVisibility(View.GONE);
        lin_incident_no.setVisibility(View.GONE);
        lin_location.setVisibility(View.GONE);



        conditionRegainCheck();
        // This is the only place the region adapter is created, and the region search field's text
        // watcher depends on it.
        genericRegionListAdapter = new GenericRegionSearchAdapter(getActivity(), regionDetailArrayList, IncidentReportingSearchFragment.this, IncidentReportingSearchFragment.this, "Region", true);
        mLayoutManager = new LinearLayoutManager(getContext());
        rec_region.setLayoutManager(mLayoutManager);
        rec_region.setAdapter(genericRegionListAdapter);
    }


    @Override
    public void getProList(ArrayList<ProjectDetail> projectList) {

    }

    @Override
    public void getStatus(ArrayList<String> getStatus) {

    }

    @Override
    public void onRecyclerItemClicked(int position, String item_id, String name) {

    }

    /**
     * Turns the ids reported for a panel into a JSON array without duplicates and stores its text
     * in the matching getSelected* field; the name compares case-insensitively with the adapter
     * tags.
     */
    @Override
    public void getFunction(ArrayList<String> getData, String name) {
        if (name.equalsIgnoreCase("Region")){
            // The HashSet drops duplicates but keeps no order, so ["5","2","5"] yields 2 and 5 in
            // whatever order the set gives; Integer.parseInt then needs every id to be numeric.
            Set<String> uniqueIds = new HashSet<String>(getData);
            ArrayList<String> uniqueArray = new ArrayList<>();
            uniqueArray.clear();
            uniqueArray.addAll(uniqueIds);

            // Starts from an empty array, so each call replaces the region selection rather than
            // adding to it.
            arrayRegion = new JSONArray(new ArrayList<String>());
            for (int i = 0 ; i < uniqueArray.size() ; i++){
                arrayRegion.put((Integer.parseInt(uniqueArray.get(i))));
            }
            getSelectedRegionId = arrayRegion.toString();

        } else if (name.equalsIgnoreCase("project")) {
            Set<String> uniqueIds = new HashSet<String>(getData);
            ArrayList<String> uniqueArray = new ArrayList<>();
            uniqueArray.clear();
            uniqueArray.addAll(uniqueIds);

            arrayProject = new JSONArray(new ArrayList<String>());
            for (int i = 0 ; i < uniqueArray.size() ; i++){
                arrayProject.put((Integer.parseInt(uniqueArray.get(i))));
            }
           getSelectedProjectId = arrayProject.toString();
        }else if (name.equalsIgnoreCase("Location")){
            Set<String> uniqueIds = new HashSet<String>(getData);
            ArrayList<String> uniqueArray = new ArrayList<>();
            uniqueArray.clear();
            uniqueArray.addAll(uniqueIds);

            arrayLocation = new JSONArray(new ArrayList<String>());
            for (int i = 0 ; i < uniqueArray.size() ; i++){
                arrayLocation.put((Integer.parseInt(uniqueArray.get(i))));
            }
           getSelectedLocationId = arrayLocation.toString();
        }else if (name.equalsIgnoreCase("type")){
            Set<String> uniqueIds = new HashSet<String>(getData);
            ArrayList<String> uniqueArray = new ArrayList<>();
            uniqueArray.clear();
            uniqueArray.addAll(uniqueIds);

            arrayType = new JSONArray(new ArrayList<String>());
            for (int i = 0 ; i < uniqueArray.size() ; i++){
                arrayType.put((Integer.parseInt(uniqueArray.get(i))));
            }
           getSelectedTypeId = arrayType.toString();
        }
    }
    /**
     * Forwards each search field's text to its panel adapter's filter on every change; each
     * adapter is created only when its row is first tapped.
     */
    public void addRegionTextListener(){
        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i1) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // genericRegionListAdapter is assigned only in resoneCick, so text typed here
                // before the region row is opened meets a null adapter.
                genericRegionListAdapter.getFilter().filter(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i1) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                genericProjectListAdapter.getFilter().filter(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        location_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i1) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                genericLocationSearchAdapter.getFilter().filter(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The inspection_search field filters the incident type adapter, which is built when the
        // type row is tapped.
        inspection_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i1) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                genericIncidentTypeListAdapter.getFilter().filter(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Applies the theme colour to the toolbar, titles, icons and Search button and gives every row
     * the idle shade; each colour string must be one that Color.parseColor accepts.
     */
    public void applyTheme(String themCode, String shadeFour){
        spcl_universalFunctions.toolBarBgColor(getActivity(),themCode);
        rel_region.setBackgroundColor(Color.parseColor(shadeFour));
        rel_project.setBackgroundColor(Color.parseColor(shadeFour));
        rel_startDate.setBackgroundColor(Color.parseColor(shadeFour));
        rel_endDate.setBackgroundColor(Color.parseColor(shadeFour));
        rel_type.setBackgroundColor(Color.parseColor(shadeFour));
        rel_incident_no.setBackgroundColor(Color.parseColor(shadeFour));
        rel_location.setBackgroundColor(Color.parseColor(shadeFour));
        // The close icon is a vector drawable wrapped with DrawableCompat so it can be tinted with
        // the theme colour on older API levels.
        Drawable imgCancle = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(imgCancle);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(themCode));
        img_clear.setImageDrawable(wrappedDrawable);
        textview_title.setTextColor(Color.parseColor(themCode));
        txt_clear_filter.setTextColor(Color.parseColor(themCode));
        textview_title_region.setTextColor(Color.parseColor(themCode));
        textview_title_project.setTextColor(Color.parseColor(themCode));
        textview_title_location.setTextColor(Color.parseColor(themCode));
        textview_title_work_permit.setTextColor(Color.parseColor(themCode));
        textview_title_start_date.setTextColor(Color.parseColor(themCode));
        textview_title_end_date.setTextColor(Color.parseColor(themCode));
        textview_title_insc_no.setTextColor(Color.parseColor(themCode));
        Drawable img1 = getResources().getDrawable(R.drawable.icon_search_black);
        Drawable imgSearch = DrawableCompat.wrap(img1);
        DrawableCompat.setTint(imgSearch, Color.parseColor(themCode));
        DrawableCompat.setTintMode(imgSearch, PorterDuff.Mode.SRC_OVER);
        // setCompoundDrawableTintList is called on the search fields with no API-level check,
        // while the two date labels below get their tint only on API 23 (M) and later.
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themCode)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themCode)));
        location_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themCode)));
        inspection_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themCode)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themCode)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themCode)));
        }
        // The Search button takes the full theme colour, while the filter rows use the lighter
        // shades.
        buttonSearch.setBackgroundColor(Color.parseColor(themCode));
    }

}

/*
 * Presents the work-permit search filters (region, project, start and end issue dates, permit type
 * and permit status) as six collapsible sections. Tapping a section header opens that section and,
 * for the list sections, fills a RecyclerView with choices read from the local database. Ticks
 * made in those lists come back through getFunction, which stores the chosen IDs in string lists
 * and a JSONArray; the picker dialogs opened from the value views return through onActivityResult
 * under request codes 101, 102, 901 and 902. The date listeners only ever show dates no later than
 * today, with the start date no later than the end date. The search button, when Wi-Fi or mobile
 * data is active, copies the stored selections and dates into an
 * SD_Work_Permit_Search_Criteria_Model and opens Searched_Work_Permit_ListFragment with it; newUI
 * must bind the views before the click handlers, text watchers and theme are attached, which is
 * the order onCreateView uses.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.search;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericWorkPermitStatusListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericWorkPermitTypeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getResionListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getProjectDeatilsListTask;
import zenvario.spcl.mobileapp.fragments.Search_Project_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Region_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Work_Permit_Status_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Work_Permit_Type_List_Fragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Search_Criteria_Model;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Status_Model;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;
import zenvario.spcl.mobileapp.model.SampleSearchDetail;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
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
 * The fragment is its own click listener for the fixed views and is passed as the callback to the
 * adapters and to the project-loading task, so getFunction, getProList and getList all write into
 * this instance's fields.
 */
public class Work_Permit_SearchFragment extends DialogFragment implements View.OnClickListener, getProjectListInterface, get_click_data, getResionListInterface
    ,OnRecylerViewClickable
{

    private View view;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private AppCompatActivity activity;
    private Toolbar toolbar;
    private CustomTextView textViewTitle;

    private CustomTextView customTextViewStartDate, customTextViewEndDate, customTextViewRegionLabel, customTextViewProjectLabel, customTextViewWorkPermitTypeLabel, customTextViewWorkPermitStatus, customTextViewWorkPermitType, txt_clear_filter;
    private CustomTextView textViewRegion, textViewProject, customTextViewReset, customTextViewCancel;
    private SimpleDateFormat simpleDateFormat;
    private InputMethodManager inputMethodManager;
    private FragmentManager fragmentManager;
    /**
     * Hold the selected region and project IDs as JSON array text, for example "[3]" for one
     * region or "[]" when nothing is chosen; onCreateView, onActivityResult and getFunction
     * rebuild them from regionArray and projectArray.
     */
    private String getSelectedRegionId, getSelectedProjectId;
    private FragmentTransaction fragmentTransaction;
    private LinearLayout buttonSearch;
    private SharedPreferences sharedPreferences;
    public GenericProjectSearchAdapter genericProjectListAdapter;
    private GenericRegionSearchAdapter genericRegionListAdapter;
    private GenericWorkPermitTypeListAdapter genericWorkPermitTypeListAdapter;
    private GenericWorkPermitStatusListAdapter genericWorkPermitStatusListAdapter;
    /**
     * Regions backing the region section; newUI replaces this list with the database rows, getList
     * appends to it, and result code 101 swaps in the list returned by the region picker.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    /**
     * Projects returned by the project picker under code 102, passed back to that picker as its
     * "projects" argument, and cleared whenever a new region choice arrives.
     */
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
    /**
     * Types returned by the type picker under code 901 and handed back to it on the next opening;
     * the inline type section uses observationTypeModelArrayList instead.
     */
    private ArrayList<SD_Work_Permit_Type_Model> workPermitTypeModelArrayList = new ArrayList<>();
    /**
     * Statuses from the database, shown by the inline status section and checked by getFunction
     * for entries still flagged selected; result code 902 replaces it with the picker's list.
     */
    private ArrayList<SD_Work_Permit_Status_Model> sd_work_permit_status_modelArrayList = new ArrayList<>();
    /**
     * Keep the last picked dates so each DatePickerDialog reopens on the previous pick; both start
     * at the current moment.
     */
    private Calendar myCalendarStartDate, myCalendarEndDate;
    private int startMonth;
    private int endMonth;
    private String oldDate = "";
    private String strStartDate = "";
    private String strEndDate = "";
    private String strTodayDate = "";
    private String EndDate="";
    /**
     * Each is parsed from dd/MM/yyyy text, so it holds midnight of its day and two equal days
     * compare equal; toDate and todayDate start as today, while fromDate stays null until a start
     * date is picked.
     */
    private Date fromDate, toDate, todayDate;
    private RelativeLayout rlTop;
    RelativeLayout rel_region, rel_project, rel_startDate, rel_endDate, rel_type, rel_workpermitstatus;
    LinearLayout lin_region, lin_project, lin_start_date, lin_end_date, lin_type, lin_WorkPermitStatus;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView img_clear;
    private String colorTheme;
    private String shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    CustomEditText region_search,project_search,WorkPermitType_search,WorkPermitStatus_search;
    private TextView textview_title_region,textview_title_project,textview_title_start_date,textview_title_end_date,textview_title_work_permit_type,textview_title_work_permit_status;
    RecyclerView rec_region,rec_project,rec_type, rec_WorkPermitStatus;
    /**
     * Collect the chosen IDs; regionArray holds integers parsed from region IDs, while
     * projectArray holds integers from picker and inline selections but the raw ID string when the
     * single stored project is preselected.
     */
    private JSONArray regionArray, projectArray;
    private SD_Work_Permit_Search_Criteria_Model sd_work_permit_search_criteria_model;
    /**
     * Work permit types read from the database and shown by the inline type section; getFunction
     * adds the ID of each entry here still flagged selected.
     */
    private ArrayList<SD_Work_Permit_Type_Model> observationTypeModelArrayList = new ArrayList<>();
    /**
     * Projects for the inline project section; newUI loads it from the database, getProList
     * appends task results to it, and the project header's handler builds its adapter over it.
     */
    public ArrayList<ProjectDetail> projectListss=new ArrayList<>();

    private ArrayList<SampleSearchDetail> projectList = new ArrayList<>();

    /**
     * Static, so the region IDs from the most recent newUI run are shared by every instance of
     * this fragment.
     */
    static String[] regionIds;
    /**
     * Filled by getFunction from inline ticks and read by the search button; each names list
     * receives the same ID strings as its ID list, not display names.
     */
    ArrayList<String> regionsStringArrayList = new ArrayList<>();
    ArrayList<String> regionsNamesStringArrayList = new ArrayList<>();
    ArrayList<String> projectsStringArrayList = new ArrayList<>();
    ArrayList<String> typesStringArrayList = new ArrayList<>();
    ArrayList<String> typesNamesStringArrayList = new ArrayList<>();
    ArrayList<String> statussStringArrayList = new ArrayList<>();
    /**
     * Time of the last accepted project-value click in elapsedRealtime milliseconds, used to
     * ignore a second tap within one second.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_search_work_permit, container, false);

        // Shared by the date listeners and the initial parse of today; the dd/MM/yyyy pattern
        // matches the text the listeners build, so that text parses back into the same day.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // activity is set in onAttach, which the fragment lifecycle runs before onCreateView, so
        // this is the host activity's support fragment manager; every picker dialog below is shown
        // with it.
        fragmentManager = activity.getSupportFragmentManager();

        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();

        // The preferences supply the user and role IDs put into the criteria a few steps later.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // newUI reads from spcl_databaseHandler, created above, and must run before onClickItem
        // and addRegionTextListener, which attach listeners to the views it binds.
        newUI(view);
        onClickItem();
        addRegionTextListener();

        // The criteria start with the stored user and role IDs, empty when absent from the
        // preferences, and the fixed department "HSE"; the search button fills in the rest.
        sd_work_permit_search_criteria_model = new SD_Work_Permit_Search_Criteria_Model();
        sd_work_permit_search_criteria_model.setUserID(sharedPreferences.getString("USERID", ""));
        sd_work_permit_search_criteria_model.setRoleID(sharedPreferences.getString("ROLEID", ""));
        sd_work_permit_search_criteria_model.setDepartment("HSE");

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);

        buttonSearch = (LinearLayout) view.findViewById(R.id.button_Search_Checklist);
        buttonSearch.setOnClickListener(this);

        customTextViewStartDate = (CustomTextView) view.findViewById(R.id.textView_Start_Date_Value);
        customTextViewEndDate = (CustomTextView) view.findViewById(R.id.textView_End_Date_Value);

        textViewProject = (CustomTextView) view.findViewById(R.id.textView_Project_Value);
        textViewRegion = (CustomTextView) view.findViewById(R.id.textView_Region_Value);

        customTextViewWorkPermitType = (CustomTextView) view.findViewById(R.id.textView_Work_Permit_Type_Value);
        customTextViewWorkPermitStatus = (CustomTextView) view.findViewById(R.id.textView_Work_Permit_Status_Value);


        customTextViewRegionLabel = (CustomTextView) view.findViewById(R.id.textView_Region_Label);
        customTextViewProjectLabel = (CustomTextView) view.findViewById(R.id.textView_Project_Label);
        customTextViewWorkPermitTypeLabel = (CustomTextView) view.findViewById(R.id.textView_Type_Label);
        customTextViewCancel = (CustomTextView) view.findViewById(R.id.textView_Cancel);
        customTextViewReset = (CustomTextView) view.findViewById(R.id.textView_Reset);

        txt_clear_filter=(CustomTextView ) view.findViewById(R.id.txt_clear_filter);

        getSelectedRegionId = "";
        getSelectedProjectId = "";
        // Both arrays start empty, so when nothing is preselected both ID strings read "[]".
        regionArray = new JSONArray();
        projectArray = new JSONArray();

        customTextViewCancel.setOnClickListener(this);
        customTextViewReset.setOnClickListener(this);
        txt_clear_filter.setOnClickListener(this);

        // Rebuilds the type label through setCompulsoryAsterisk, using its trimmed layout text.
        customTextViewWorkPermitTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewWorkPermitTypeLabel.getText().toString().trim()));


        textViewProject.setOnClickListener(this);
        textViewRegion.setOnClickListener(this);
        customTextViewWorkPermitType.setOnClickListener(this);
        customTextViewWorkPermitStatus.setOnClickListener(this);
        customTextViewStartDate.setOnClickListener(this);
        customTextViewEndDate.setOnClickListener(this);

        // The region is preselected only when the database holds exactly one region with a
        // non-empty name: it is shown, and its ID, which must be numeric text for
        // Integer.parseInt, goes into regionArray, giving for example "[7]". Otherwise the value
        // view is hidden, reads "Select" and getSelectedRegionId is "[]". getAllRegionDetails is
        // called again for each access in this block.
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


        // The same rule applies to a single named project, but its ID goes into projectArray as a
        // string; the search button reads it back with optString, so the criteria receive the same
        // text in either case.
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
        ProjectDetail projectDetail = new ProjectDetail();
        if (spcl_databaseHandler.getAllProjectDetails().size() > 0) {
            projectDetail.setProjectName(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
            projectDetail.setProjectID(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectID());
        }
        oldDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        // Today is formatted and parsed back, which drops the time of day; without that, a picked
        // date at midnight would count as before todayDate even when it is today, and the equals
        // checks in the listeners would never match.
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());

        try {
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The theme background is applied first, then the theme color strings are read; shade_One
        // marks the open section header and shade_Four the closed ones in onClickItem, and
        // applyTheme needs the views bound by newUI.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme,shade_Four);
        return view;

    }
    /**
     * Each of the six headers opens its section by coloring itself shade_One, coloring the other
     * five shade_Four and showing only its own panel. The list headers also build a new adapter
     * and layout manager on every tap, so any earlier filtering of that list is lost.
     */
    private void onClickItem()
    {
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_region.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermitstatus.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_WorkPermitStatus.setVisibility(View.GONE);
                // temp is the same list object as regionDetailArrayList, so every region matches
                // itself and is unselected; the region list therefore opens with nothing ticked
                // each time.
                ArrayList<RegionDetail> temp = regionDetailArrayList;
                for(int i=0;i<temp.size();i++){
                    for(int j=0;j<regionDetailArrayList.size();j++){
                        if(temp.get(i).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(j).getRegionID())){
                            regionDetailArrayList.get(j).setRegionSelected(false);
                        }
                    }
                }
                // The fragment is passed once for each listener interface, and the "Region" flag
                // matches the region branch of getFunction.
                genericRegionListAdapter = new GenericRegionSearchAdapter(getActivity(),
                          regionDetailArrayList,Work_Permit_SearchFragment.this, Work_Permit_SearchFragment.this, "Region",true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter);

            }
        });

        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The project search text is cleared before the new adapter is built, so the list
                // opens unfiltered.
                project_search.getText().clear();
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermitstatus.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_WorkPermitStatus.setVisibility(View.GONE);
                // The temporary list is projectListss itself, so this pass can only re-set flags
                // on projects already selected and never clears one, unlike the region handler.
                // The inner loop runs up to projectList.size() while indexing projectListss.
                ArrayList<ProjectDetail> tempProjectDetailArrayList = projectListss;
                Log.d("msg==","tempProjectDetailArrayList.size()=1="+tempProjectDetailArrayList.size());
                if(tempProjectDetailArrayList.size()>0) {
                    for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                        Log.d("msg==", "tp_pro_id==" + tempProjectDetailArrayList.get(i).getProjectID());
                        for (int j = 0; j < projectList.size(); j++) {
                            if (tempProjectDetailArrayList.get(i).getProjectID().equalsIgnoreCase(projectListss.get(j).getProjectID())) {
                                if (tempProjectDetailArrayList.get(i).isProjectSelected()) {
                                    projectListss.get(j).setProjectSelected(true);
                                }
                            }
                        }

                    }
                }
                // The "project" flag matches the project branch of getFunction, which rebuilds
                // projectArray from the ticked IDs.
                genericProjectListAdapter = new GenericProjectSearchAdapter(getActivity(),
                        projectListss,Work_Permit_SearchFragment.this, Work_Permit_SearchFragment.this, "project",true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
            }
        });

        // The date headers only switch panels; no adapter is built, and dates are chosen through
        // the value views, whose clicks open a DatePickerDialog in onClick.
        rel_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_One));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermitstatus.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_WorkPermitStatus.setVisibility(View.GONE);
            }
        });

        // Same panel switching as the start date header, with the end date panel shown.
        rel_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_One));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermitstatus.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.VISIBLE);
                lin_type.setVisibility(View.GONE);
                lin_WorkPermitStatus.setVisibility(View.GONE);
            }
        });

        // The type header opens the type panel and builds its list adapter below.
        rel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_workpermitstatus.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.VISIBLE);
                lin_WorkPermitStatus.setVisibility(View.GONE);
                // The inline type list shows observationTypeModelArrayList from the database, not
                // the picker's workPermitTypeModelArrayList; "permit_type" matches the type branch
                // of getFunction.
                genericWorkPermitTypeListAdapter = new GenericWorkPermitTypeListAdapter(getActivity(),
                        observationTypeModelArrayList,Work_Permit_SearchFragment.this, Work_Permit_SearchFragment.this, "permit_type",true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_type.setLayoutManager(mLayoutManager);
                rec_type.setAdapter(genericWorkPermitTypeListAdapter);
            }
        });

        // The status header opens the status panel and builds its list adapter below.
        rel_workpermitstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_workpermitstatus.setBackgroundColor(Color.parseColor(shade_One));
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_WorkPermitStatus.setVisibility(View.VISIBLE);

                // "permit_status" matches the status branch of getFunction, which also reads the
                // isStatusSelected flags of this same list.
                genericWorkPermitStatusListAdapter = new GenericWorkPermitStatusListAdapter(getActivity(),
                        sd_work_permit_status_modelArrayList,Work_Permit_SearchFragment.this, Work_Permit_SearchFragment.this, "permit_status",true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_WorkPermitStatus.setLayoutManager(mLayoutManager);
                rec_WorkPermitStatus.setAdapter(genericWorkPermitStatusListAdapter);
            }
        });



    }

    /**
     * Binds the section views, then loads regions and projects from the database. One
     * getProjectDeatilsListTask starts per region with that region's ID; with no regions a single
     * task runs with false and a one-space ID. projectListss is then replaced by the projects of
     * the regions in regionIds, and the type and status lists are loaded last.
     */
    private void newUI(View view){
        textViewTitle = (CustomTextView)view.findViewById(R.id.textview_title);
        textview_title_region = (TextView)view.findViewById(R.id.textview_title_region);
        textview_title_project = (TextView)view.findViewById(R.id.textview_title_project);
        textview_title_start_date = (TextView)view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = (TextView)view.findViewById(R.id.textview_title_end_date);
        textview_title_work_permit_type = (TextView)view.findViewById(R.id.textview_title_work_permit_type);
        textview_title_work_permit_status = (TextView)view.findViewById(R.id.textview_title_work_permit_status);

        lin_region = (LinearLayout) view.findViewById(R.id.lin_region);
        lin_project = (LinearLayout) view.findViewById(R.id.lin_project);
        lin_start_date = (LinearLayout) view.findViewById(R.id.lin_start_date);
        lin_end_date = (LinearLayout) view.findViewById(R.id.lin_end_date);
        lin_type = (LinearLayout) view.findViewById(R.id.lin_type);
        lin_WorkPermitStatus = (LinearLayout) view.findViewById(R.id.lin_WorkPermitStatus);

        rel_region = (RelativeLayout) view.findViewById(R.id.rel_region);
        rel_project = (RelativeLayout) view.findViewById(R.id.rel_project);
        rel_startDate = (RelativeLayout) view.findViewById(R.id.rel_startDate);
        rel_endDate = (RelativeLayout) view.findViewById(R.id.rel_endDate);
        rel_type = (RelativeLayout) view.findViewById(R.id.rel_type);
        rel_workpermitstatus = (RelativeLayout) view.findViewById(R.id.rel_workpermitstatus);

        rec_region = (RecyclerView)view.findViewById(R.id.rec_region);
        rec_project = (RecyclerView)view.findViewById(R.id.rec_project);
        rec_WorkPermitStatus = (RecyclerView)view.findViewById(R.id.rec_WorkPermitStatus);
        rec_type = (RecyclerView)view.findViewById(R.id.rec_type);

        img_clear = (ImageView)view.findViewById(R.id.img_clear);
        region_search = (CustomEditText) view.findViewById(R.id.region_search);
        project_search = (CustomEditText) view.findViewById(R.id.project_search);
        WorkPermitType_search = (CustomEditText) view.findViewById(R.id.WorkPermitType_search);
        WorkPermitStatus_search = (CustomEditText) view.findViewById(R.id.WorkPermitStatus_search);


        // The close icon dismisses only this dialog, through onClick.
        img_clear.setOnClickListener(this);
        // The cast requires getAllRegionDetails to return an ArrayList, otherwise a
        // ClassCastException is thrown; the same holds for the other database lists cast in this
        // method.
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();

        // One slot per region, so an empty region table gives a zero-length array that is still
        // passed to getProjectAsPerRegion.
        regionIds = new String[regionDetailArrayList.size()];

        if (regionDetailArrayList.size() > 0) {
            for (int i = 0; i < regionDetailArrayList.size(); i++) {

                regionIds[i] = String.valueOf(regionDetailArrayList.get(i).getRegionID());
                // Each task receives this fragment as its getProjectListInterface, so its results
                // arrive in getProList.
                new getProjectDeatilsListTask(true,
                        regionDetailArrayList.get(i).getRegionID(), this, spcl_databaseHandler).execute(new Object[]{null});
            }
        } else {
            new getProjectDeatilsListTask(false, " ", this, spcl_databaseHandler).execute(new Object[]{null});
        }
        // Replaces the full project list loaded above with the projects of the listed regions;
        // results delivered to getProList afterwards are appended to this new list.
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectAsPerRegion(regionIds);

        // Raw casts; the elements are used as SD_Work_Permit_Type_Model and
        // SD_Work_Permit_Status_Model in getFunction and the adapters.
        observationTypeModelArrayList = (ArrayList) spcl_databaseHandler.getAllWorkPermitTypes();
        sd_work_permit_status_modelArrayList = (ArrayList) spcl_databaseHandler.getAllWorkPermitStatus();

    }

    /**
     * Dispatches clicks for the fixed views: cancel, clear filter, close icon, search, the two
     * date values and the four picker value views.
     */
    @Override
    public void onClick(final View v) {

        switch (v.getId()) {
            case R.id.textView_Cancel:
                // Cancel goes through the activity's back handling, while the close icon only
                // dismisses this dialog.
                getActivity().onBackPressed();
                break;

            case R.id.txt_clear_filter:
                // Clearing the filter replaces this dialog with a fresh one, see reset.
                reset();
                break;

            case R.id.img_clear:
                dismiss();
                break;

            case R.id.button_Search_Checklist:
                // With no Wi-Fi or mobile network nothing is sent; only a toast is shown.
                if (checkConnection(getActivity())) {

                    // These lists are filled by getFunction as items are ticked, and the project
                    // list from projectArray here. The issued filter is always "All".
                    sd_work_permit_search_criteria_model.setRegions(regionsStringArrayList);
                    // The list is cleared first so repeated searches do not accumulate; a
                    // projectArray of [4,9] gives the strings "4" and "9".
                    projectsStringArrayList.clear();
                    for (int k = 0; k < projectArray.length(); k++) {
                        projectsStringArrayList.add(projectArray.optString(k));
                    }
                    sd_work_permit_search_criteria_model.setProjects(projectsStringArrayList);
                    sd_work_permit_search_criteria_model.setTypes(typesStringArrayList);
                    sd_work_permit_search_criteria_model.setTypesNames(typesNamesStringArrayList);
                    sd_work_permit_search_criteria_model.setIsIssuedHdn("All");

                    sd_work_permit_search_criteria_model.setStatuss(statussStringArrayList);
                    // The DD/MM/YYYY placeholder means no start date was picked, so the criteria
                    // carry null; the placeholder in the end field is replaced by today's date, so
                    // the end date is never null.
                    if (customTextViewStartDate.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")) {
                        sd_work_permit_search_criteria_model.setIssueStartDate(null);
                    } else {
                        sd_work_permit_search_criteria_model.setIssueStartDate(customTextViewStartDate.getText().toString().trim());
                    }
                    if (customTextViewEndDate.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")) {
                        EndDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                    } else {
                        EndDate = customTextViewEndDate.getText().toString().trim();
                    }
                    sd_work_permit_search_criteria_model.setIssueEndDate(EndDate);

                    // The criteria go into the bundle as a Serializable under the key "object", so
                    // the model and the lists it holds must serialize.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("object", sd_work_permit_search_criteria_model);

                    Searched_Work_Permit_ListFragment searchWorkPermitListFragment = new Searched_Work_Permit_ListFragment();

                    searchWorkPermitListFragment.setArguments(bundle);

                    fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // add keeps what is already in hse_container; the same title string serves as
                    // tag and back-stack name, so back reverses this add.
                    fragmentTransaction.add(R.id.hse_container, searchWorkPermitListFragment, getResources().getString(R.string.search_work_permit_list_title_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.search_work_permit_list_title_label));
                    // commitAllowingStateLoss lets the transaction run even after the activity's
                    // state has been saved, in which case the change is lost if the activity is
                    // later restored.
                    fragmentTransaction.commitAllowingStateLoss();

                    // Closes any keyboard left open by the search boxes.
                    inputMethodManager.hideSoftInputFromWindow(buttonSearch.getWindowToken(), 0);
                } else {

                    new GlobalToast().showToastMessage(getActivity(), "Please check Internet Connection ");
                }

                break;

            case R.id.textView_Start_Date_Value:
                // DatePickerDialog and Calendar both count months from zero, so the stored
                // calendar fields are passed unchanged.
                new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_End_Date_Value:
                new DatePickerDialog(getActivity(), endDate, myCalendarEndDate.get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH), myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
                break;


            // The picker receives the current status list and reports back to onActivityResult
            // with code 902 through setTargetFragment; the type, project and region pickers below
            // use 901, 102 and 101.
            case R.id.textView_Work_Permit_Status_Value:
                Bundle bundle = new Bundle();
                bundle.putBoolean("doShowCheckbox", true);
                bundle.putSerializable("statuss", sd_work_permit_status_modelArrayList);

                Search_Work_Permit_Status_List_Fragment search_work_permit_status_list_fragment = new Search_Work_Permit_Status_List_Fragment();
                search_work_permit_status_list_fragment.setArguments(bundle);
                search_work_permit_status_list_fragment.setTargetFragment(Work_Permit_SearchFragment.this, 902);
                search_work_permit_status_list_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_work_permit_status_list_fragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_status_title));
                break;

            case R.id.textView_Work_Permit_Type_Value:
                // The type picker receives the types it returned last time, starting empty.
                bundle = new Bundle();
                bundle.putBoolean("doShowCheckbox", true);
                bundle.putSerializable("types", workPermitTypeModelArrayList);

                Search_Work_Permit_Type_List_Fragment search_work_permit_type_list_fragment = new Search_Work_Permit_Type_List_Fragment();
                search_work_permit_type_list_fragment.setArguments(bundle);
                search_work_permit_type_list_fragment.setTargetFragment(Work_Permit_SearchFragment.this, 901);
                search_work_permit_type_list_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_work_permit_type_list_fragment.show(fragmentManager, getResources().getString(R.string.sd_work_permit_type_title));
                break;

            case R.id.textView_Project_Value:
                // A tap less than 1000 ms after the last accepted one returns without opening a
                // second project picker; taps at 5000 and 5600 ms open one picker, a third at 6100
                // ms opens another.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Log.d("msg==","textView_Project_Value=="+regionDetailArrayList.size()+"\n"+projectDetailArrayList.size());
                bundle = new Bundle();
                bundle.putBoolean("doShowCheckbox", true);
                // The project picker receives both the current regions and the last chosen
                // projects.
                bundle.putSerializable("regions", regionDetailArrayList);
                bundle.putSerializable("projects", projectDetailArrayList);

                Search_Project_List_Fragment search_project_list_fragment = new Search_Project_List_Fragment();
                search_project_list_fragment.setArguments(bundle);
                search_project_list_fragment.setTargetFragment(Work_Permit_SearchFragment.this, 102);
                search_project_list_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_project_list_fragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                break;

            case R.id.textView_Region_Value:
                // The region picker receives the full current region list.
                bundle = new Bundle();
                bundle.putBoolean("doShowCheckbox", true);
                bundle.putSerializable("regions", regionDetailArrayList);

                Search_Region_List_Fragment search_region_list_fragment = new Search_Region_List_Fragment();
                search_region_list_fragment.setArguments(bundle);
                search_region_list_fragment.setTargetFragment(Work_Permit_SearchFragment.this, 101);
                search_region_list_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_region_list_fragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                break;
        }
    }

    /**
     * Shows a fresh instance of this fragment with the CustomDialog style, which rebuilds every
     * selection from the database, then dismisses this one.
     */
    private void reset() {
        Work_Permit_SearchFragment frag = new Work_Permit_SearchFragment();
        frag.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        frag.show(getFragmentManager(), "Filter");
        dismiss();
    }

    /**
     * Handles results from the picker dialogs, matched by the request codes given to
     * setTargetFragment. Each branch reads the result only when data holds the "multiValue" extra,
     * then labels its value view with the single name, "N Selected" for more, or the select text
     * when empty; three regions, for example, show "3 Selected".
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
                // Region state is reset before the extra is checked, so a result without
                // "multiValue" leaves no region selected while the label keeps its old text.
                regionDetailArrayList = new ArrayList<>();
                regionArray = new JSONArray();
                getSelectedRegionId = "";

                if (data.hasExtra("multiValue")) {
                    regionDetailArrayList.clear();
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("regions");

                    for (int j = 0; j < regionDetailArrayList.size(); j++) {
                        // Region IDs must be numeric text, otherwise Integer.parseInt throws
                        // NumberFormatException.
                        regionArray.put(Integer.parseInt(regionDetailArrayList.get(j).getRegionID()));
                    }

                    getSelectedRegionId = regionArray.toString();

                    // A new region choice clears the chosen projects and sets the project label
                    // back to "Select".
                    projectDetailArrayList.clear();

                    if (regionDetailArrayList.size() > 1) {
                        textViewRegion.setText(regionDetailArrayList.size() + " Selected");
                    } else if (regionDetailArrayList.size() == 1) {
                        textViewRegion.setText(regionDetailArrayList.get(0).getRegionName());
                    } else {
                        textViewRegion.setText("Select");
                    }

                    textViewProject.setText("Select");

                }
                break;

            case 102:
                // As with regions, projectArray and the ID string are emptied before the extra is
                // checked.
                projectDetailArrayList = new ArrayList<>();
                projectArray = new JSONArray();
                getSelectedProjectId = "";

                if (data.hasExtra("multiValue")) {
                    projectDetailArrayList.clear();
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");

                    for (int j = 0; j < projectDetailArrayList.size(); j++) {
                        // Picker project IDs are parsed to integers, so IDs "4" and "9" give
                        // getSelectedProjectId "[4,9]".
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

            case 901:
                // Type and status results keep the old lists when "multiValue" is missing; the
                // lists are cleared only just before being replaced.
                if (data.hasExtra("multiValue")) {
                    workPermitTypeModelArrayList.clear();
                    workPermitTypeModelArrayList = (ArrayList<SD_Work_Permit_Type_Model>) data.getSerializableExtra("types");

                    if (workPermitTypeModelArrayList.size() > 1) {
                        customTextViewWorkPermitType.setText(workPermitTypeModelArrayList.size() + " Selected");
                    } else if (workPermitTypeModelArrayList.size() == 1) {
                        customTextViewWorkPermitType.setText(workPermitTypeModelArrayList.get(0).getWorkPermitTypeName());
                    } else {
                        customTextViewWorkPermitType.setText(getResources().getString(R.string.select_label));
                    }
                }
                break;

            case 902:
                if (data.hasExtra("multiValue")) {
                    sd_work_permit_status_modelArrayList.clear();
                    sd_work_permit_status_modelArrayList = (ArrayList<SD_Work_Permit_Status_Model>) data.getSerializableExtra("statuss");

                    if (sd_work_permit_status_modelArrayList.size() > 1) {
                        customTextViewWorkPermitStatus.setText(sd_work_permit_status_modelArrayList.size() + " Selected");
                    } else if (sd_work_permit_status_modelArrayList.size() == 1) {
                        customTextViewWorkPermitStatus.setText(sd_work_permit_status_modelArrayList.get(0).getStatusName());
                    } else {
                        customTextViewWorkPermitStatus.setText(getResources().getString(R.string.select_label));
                    }
                }
                break;
        }
    }

    /**
     * Method to Show Back Button in Header
     */
    private void setHeader(final String title) {

        // Requires the host to be an AppBaseActivity with a support action bar; the back arrow is
        // tinted with colorPrimary through SRC_ATOP, which keeps the arrow's shape and replaces
        // its color.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);

        textViewTitle.setText(title);

    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile; no active network, or any
     * other type such as Ethernet, gives false. It reports the network type, not whether a server
     * can actually be reached.
     */
    public static boolean checkConnection(final Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttach(final Context context) {

        super.onAttach(context);

        // Only an Activity context is kept, and it is cast to AppCompatActivity, so the host must
        // be one; onCreateView takes its fragment manager from this field.
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void getProList(ArrayList<ProjectDetail> projectDetailArrayList) {

        // Called by each getProjectDeatilsListTask started in newUI; results are appended without
        // removing IDs already present.
        projectListss.addAll(projectDetailArrayList);

        System.out.println("pro list :" + projectDetailArrayList.size());

    }

    @Override
    public void onRecyclerItemClicked(int position, String stringRec, String flag) {

    }

    /**
     * Receives the ticked IDs from the inline adapters; type is the flag each adapter was built
     * with, compared without case, and any other value changes nothing. The results are stored for
     * the search button to read.
     */
    @Override
    public void getFunction(ArrayList<String> arraylist, String type) {
        int i;
        ArrayList<String> temp = new ArrayList<>();
        if(type.equalsIgnoreCase ("Region")) {
            // Duplicates within one call are dropped through the HashSet, which does not keep the
            // order. The values replace the existing lists, so each call carries the full
            // current selection.
            Set<String> set = new HashSet<>(arraylist);
            temp.clear();
            temp.addAll(set);
            regionsStringArrayList.clear();
            regionsNamesStringArrayList.clear();
            for (i = 0; i < temp.size(); i++) {
                regionsStringArrayList.add(temp.get(i));
                regionsNamesStringArrayList.add(temp.get(i));
            }
        }
    else if(type.equalsIgnoreCase ("project")){
            Set<String> set = new HashSet<>(arraylist);
            temp.clear();
            temp.addAll(set);
            // Like the other branches, the project branch replaces its selection instead of
            // appending. The IDs must be numeric text, otherwise Integer.parseInt throws
            // NumberFormatException. For example, "4" and "9" give getSelectedProjectId "[4,9]" or
            // "[9,4]", depending on set order.
            projectArray = new JSONArray(new ArrayList<>());
            for (int j = 0; j < temp.size(); j++) {
                projectArray.put(Integer.parseInt(temp.get(j)));
            }
            // Kept in step with projectArray, which is what the search button reads.
            getSelectedProjectId = projectArray.toString();

        }
        else if(type.equalsIgnoreCase ("permit_type")){
            Set<String> set = new HashSet<>(arraylist);
            // Types still ticked from an earlier opening of the list are kept.
            for (SD_Work_Permit_Type_Model typeModel : observationTypeModelArrayList) {
                if (typeModel.isSelected()) set.add(String.valueOf(typeModel.getWorkPermitTypeID()));
            }
            temp.clear();
            temp.addAll(set);
            typesStringArrayList.clear();
            typesNamesStringArrayList.clear();
            for (i = 0; i < temp.size(); i++) {
                typesStringArrayList.add(temp.get(i));
                typesNamesStringArrayList.add(temp.get(i));
            }
        }else if(type.equalsIgnoreCase ("permit_status")){
            Set<String> set = new HashSet<>(arraylist);
            // Statuses still ticked from an earlier opening of the list are kept.
            for (SD_Work_Permit_Status_Model statusModel : sd_work_permit_status_modelArrayList) {
                if (statusModel.isStatusSelected()) set.add(String.valueOf(statusModel.getStatusID()));
            }
            temp.clear();
            temp.addAll(set);
            statussStringArrayList.clear();
            for (i = 0; i < temp.size(); i++) {
                statussStringArrayList.add(temp.get(i));
            }
        }
    }

    @Override
    public void getStatus(ArrayList<String> arraylist) {

    }


    @Override
    public void getList(ArrayList<RegionDetail> regionDetailArrayList) {
        this.regionDetailArrayList.addAll(regionDetailArrayList);

    }

    /**
     * A start date after today is refused with a toast and leaves the field as it was; one after
     * the current end date, which is today until an end is picked, resets the field to the
     * placeholder; otherwise the field shows the date.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // monthOfYear counts from zero, so one is added for display: day 5 with monthOfYear 2
            // becomes "05/03/" followed by the year.
            startMonth = monthOfYear + 1;

            // The calendar takes the pick even when it is refused, so the dialog reopens on the
            // refused date.
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            strStartDate = ((dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth) + "/" + (startMonth < 10 ? "0" + startMonth : "" + startMonth) + "/" + year;

            try {
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Both values are midnight of their day, so picking today passes through equals.
            if (fromDate.before(todayDate) || fromDate.equals(todayDate)) {
                if (fromDate.after(toDate)) {
                    new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                    customTextViewStartDate.setText("DD/MM/YYYY");
                } else {
                    customTextViewStartDate.setText(((dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth) + "/" + (startMonth < 10 ? "0" + startMonth : "" + startMonth) + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date");
            }

            // fromDate is re-read from the field so it matches what is shown; when the field holds
            // the placeholder the parse fails, the exception is printed and fromDate keeps the
            // picked value.
            try {
                fromDate = simpleDateFormat.parse(customTextViewStartDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * End date rules mirror the start: a date after today is refused with a toast and leaves the
     * field as it was; with no start date any date up to today is taken; a date before the start
     * date is replaced by the start date's text.
     */
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // Same zero-based month correction as the start listener.
            endMonth = monthOfYear + 1;

            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            strEndDate = ((dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth) + "/" + (endMonth < 10 ? "0" + endMonth : "" + endMonth) + "/" + year;

            try {
                toDate = simpleDateFormat.parse(strEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (toDate.before(todayDate) || toDate.equals(todayDate)) {
                // The placeholder check decides whether there is a start date to compare against;
                // fromDate is set only after a start date has been picked.
                if (customTextViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    customTextViewEndDate.setText(((dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth) + "/" + (endMonth < 10 ? "0" + endMonth : "" + endMonth) + "/" + year);
                } else {
                    if (toDate.before(fromDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date");
                        // A too-early end date becomes the start date, so the range narrows to
                        // that one day instead of being cleared.
                        customTextViewEndDate.setText(customTextViewStartDate.getText().toString().trim());
                    } else {
                        customTextViewEndDate.setText(((dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth) + "/" + (endMonth < 10 ? "0" + endMonth : "" + endMonth) + "/" + year);
                    }
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "End date should not be greater than today's date");
            }

            // toDate follows the field text, so the start listener compares against the end date
            // actually shown.
            try {
                toDate = simpleDateFormat.parse(customTextViewEndDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Each search box filters, on every change, the adapter built by its section header's click
     * handler, through that adapter's Filter; the matching header must have been tapped first so
     * the adapter field is set.
     */
    public void addRegionTextListener() {
        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(s.toString());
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
                genericProjectListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        WorkPermitType_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericWorkPermitTypeListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        WorkPermitStatus_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericWorkPermitStatusListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /*
     * Method to Apply String Themes
     * */
    public void applyTheme(String primaryColor, String secondaryColor) {

        // Colors arrive as strings for Color.parseColor, which throws IllegalArgumentException on
        // text it cannot read. primaryColor tints the toolbar, search button, titles and icons,
        // while secondaryColor fills all six headers, the closed state onClickItem also uses.
        spcl_universalFunctions.toolBarBgColor(getActivity(), primaryColor);//primary color
        rel_region.setBackgroundColor(Color.parseColor(secondaryColor));
        rel_project.setBackgroundColor(Color.parseColor(secondaryColor));
        rel_startDate.setBackgroundColor(Color.parseColor(secondaryColor));
        rel_endDate.setBackgroundColor(Color.parseColor(secondaryColor));
        rel_type.setBackgroundColor(Color.parseColor(secondaryColor));
        rel_workpermitstatus.setBackgroundColor(Color.parseColor(secondaryColor));

// Wrap the drawable and change its color
        Drawable cancelDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(this.getResources(), R.drawable.ic_cancel_1, null));
        // DrawableCompat.wrap lets setTint work on older API levels as well as newer ones.
        DrawableCompat.setTint(cancelDrawable, Color.parseColor(primaryColor));  //primary color
// Set the new drawable to ImageView
        img_clear.setImageDrawable(cancelDrawable);

        // The search button and the clear-filter text use the primary color, matching the close
        // icon.
        buttonSearch.setBackgroundColor(Color.parseColor(primaryColor));
        textViewTitle.setTextColor(Color.parseColor(primaryColor));
        txt_clear_filter.setTextColor(Color.parseColor(primaryColor));
        textview_title_region.setTextColor(Color.parseColor(primaryColor));
        textview_title_project.setTextColor(Color.parseColor(primaryColor));
        textview_title_start_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_end_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_work_permit_type.setTextColor(Color.parseColor(primaryColor));
        textview_title_work_permit_status.setTextColor(Color.parseColor(primaryColor));
        // setCompoundDrawableTintList exists from API level 23, so older devices keep the date
        // icons' own colors; the search boxes below follow the same rule.
        if (Build.VERSION.SDK_INT >= 23) {
            customTextViewStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }
        if (Build.VERSION.SDK_INT >= 23) {
            customTextViewEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        Drawable extra_back = getResources().getDrawable(R.drawable.icon_search_black);
        Drawable extra_back_compat = DrawableCompat.wrap(extra_back);
        DrawableCompat.setTint(extra_back_compat, Color.parseColor(primaryColor));
        DrawableCompat.setTintMode(extra_back_compat, PorterDuff.Mode.SRC_OVER);
        if (Build.VERSION.SDK_INT >= 23) {
            region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
            project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
            WorkPermitType_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
            WorkPermitStatus_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }



    }

}

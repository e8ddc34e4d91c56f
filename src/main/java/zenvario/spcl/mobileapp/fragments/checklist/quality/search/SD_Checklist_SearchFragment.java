/*
 * Presents a quality checklist search dialog where the user picks a start and end date, a
 * checklist type, a checklist name, regions and projects, then opens a list screen with those
 * criteria. onCreateView loads types, regions and projects from the local database, binds the
 * views, wires six collapsible filter sections and preselects a region or project when the
 * database holds just one. Selections arrive through the date pickers, the type spinner, child
 * dialogs reporting via onActivityResult, and inline adapters calling getFunction,
 * getcheckListNames, getList and getProList. The search button copies regionArray, projectArray,
 * the dates and the type into one criteria model, replaces the quality container with the list
 * fragment and dismisses itself.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericChecklistAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearchAdapter;
import zenvario.spcl.mobileapp.adapter.SD_Checklist_Type_Adapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getCheckListNameListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getResionListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getCheckListNameDeatilsTask;
import zenvario.spcl.mobileapp.dbasync.task.getProjectDeatilsListTask;
import zenvario.spcl.mobileapp.fragments.Search_Project_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Region_List_Fragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;
import zenvario.spcl.mobileapp.model.SD_Checklist_Search_Criteria_Model;
import zenvario.spcl.mobileapp.model.SD_Checklist_Type_Model;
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
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * Acts as the listener for its own clicks, spinner selection, checklist-name task results, region
 * and project callbacks and inline adapter selections, so most results flow back into the fields
 * below rather than through return values.
 */
public class SD_Checklist_SearchFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, getCheckListNameListInterface, OnRecylerViewClickable, getResionListInterface, get_click_data, getProjectListInterface {

    private SharedPreferences sharedPreferences;
    private RelativeLayout rlTop, buttonSearch;
    private CustomTextView textViewRegion, textViewProject, customTextViewStartDate, customTextViewEndDate, customTextViewReset, textViewTitle;
    /**
     * strStartDate and strEndDate are rebuilt as dd/MM/yyyy text on each pick, before the range
     * checks run.
     */
    private String oldDate = "", strStartDate = "", strEndDate = "", strTodayDate = "";
    /**
     * Hold the last picked day for each end of the range and seed the matching DatePickerDialog,
     * so reopening a picker starts on the previous choice; both begin at the current moment.
     */
    private Calendar myCalendarStartDate;
    private Calendar myCalendarEndDate;
    /**
     * Static, so this region ID array is shared by every instance of the fragment; each
     * getWholeData call replaces it.
     */
    static String[] regionIdStrings;
    /**
     * Compared as whole days: todayDate and the initial toDate come from formatting then parsing
     * dd/MM/yyyy, which drops the time of day, like the picked dates that are parsed the same way.
     * fromDate stays null until a start date is picked.
     */
    private Date fromDate, toDate, todayDate;
    /**
     * Store the picker month plus one, since DatePickerDialog reports months counting from 0.
     */
    private int startMonth;
    private int endMonth;
    public GenericProjectSearchAdapter genericProjectListAdapter;
    private GenericChecklistAdapter genericChecklistAdapter;
    private GenericRegionSearchAdapter genericRegionListAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SD_Checklist_Type_Adapter sd_checklist_type_adapter;
    private Toolbar toolbar;
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<>();
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<RegionDetail>();
    /**
     * Projects returned by the project picker dialog, also handed back to that dialog; emptied
     * when regions change or on reset. projectListss instead backs the inline project panel and
     * grows through getProList.
     */
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<ProjectDetail>();
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    private ArrayList<SampleSearchDetail> projectList = new ArrayList<>();
    /**
     * Its positions index straight into sd_checklist_type_modelArrayList everywhere in this class.
     */
    private Spinner spinnerChecklistType;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private View view;
    /**
     * Selected region and project IDs; the search button reads these, not the label text, when
     * building the criteria. Region entries are stored as ints, while the single preselected
     * project is stored as a string.
     */
    private JSONArray regionArray, projectArray;
    /**
     * The two selected-ID strings mirror the arrays as JSON text such as [3,7]; colorTheme and the
     * shades are color strings later passed to Color.parseColor.
     */
    private String getSelectedRegionId, getSelectedProjectId, colorTheme, shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    /**
     * Criteria handed to the list screen; created once in initializeUI and filled in step by step
     * by the spinner, the checklist-name result and the search button.
     */
    private SD_Checklist_Search_Criteria_Model sd_checklist_search_criteria_model;
    LinearLayout lin_start_date, lin_end_date, lin_type, lin_checklist_name, lin_region, lin_project;
    CustomEditText textViewChecklist, checklist_search,  region_search, project_search, inspection_search;
    RelativeLayout rel_startDate, rel_endDate, rel_type, rel_checklistName, rel_region, rel_project;
    CustomTextView txt_clear_filter,textview_title_start_date,textview_title_end_date,textview_title_type,
            textview_title_checklist,textview_title_region,textview_title_project;
    /**
     * Each list belongs to one collapsible section and gets a new adapter whenever that section is
     * filled.
     */
    RecyclerView rec_checklistName, rec_region, rec_project;
    private ArrayList<SD_Checklist_Name_Model> sd_checklist_name_modelArrayList = new ArrayList<>();
    private SimpleDateFormat simpleDateFormat;
    private RecyclerView.LayoutManager mLayoutManager;
    ArrayList<String> regionsStringArrayList = new ArrayList<>();
    ArrayList<String> regionsNamesStringArrayList = new ArrayList<>();
    ImageView img_clear;
    /**
     * Time of the last accepted region or project tap from SystemClock.elapsedRealtime; one value
     * serves both, so a tap on either is ignored within a second of a tap on the other.
     */
    private long mLastClickTime = 0;

    /**
     * Builds the dialog in a fixed order: helpers and database first, then the data loads, then
     * initializeUI, because onClickItems, addRegionTextListener and the preselection code all use
     * views bound there. Colors are read last, but the section listeners only read them when a
     * header is tapped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.sd_checklist_search_criteria_fragment, container, false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = getActivity().getSupportFragmentManager();
        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        regionArray = new JSONArray();
        projectArray = new JSONArray();
        // Each load replaces the list reference with a fresh database result; getWholeData then
        // reloads regions and projects once more and narrows projectListss to the loaded regions.
        sd_checklist_type_modelArrayList = (ArrayList<SD_Checklist_Type_Model>) spcl_databaseHandler.getAllChecklistType("Quality");
        regionDetailArrayList =(ArrayList<RegionDetail>)spcl_databaseHandler.getAllRegionDetails();
        projectListss=(ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        Log.v("regionDetailArrayList",""+regionDetailArrayList.toString());
        getWholeData();
        initializeUI(view);
        onClickItems();
        addRegionTextListener();
        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon leaves without searching; nothing is written to the criteria or
                // the back stack.
                dismiss();
            }
        });
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the filter reopens a fresh search dialog
                SD_Checklist_SearchFragment fragment = new SD_Checklist_SearchFragment();
                Bundle bundle = new Bundle();
                // The replacement gets the same screen name argument and tag, and starts with
                // empty selections because it rebuilds every field in its own onCreateView.
                bundle.putString("screenName",getResources().getString(R.string.safety_check_list_checklist_screen_name));
                fragment.setArguments(bundle);
                fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                fragment.show(getFragmentManager(), getResources().getString(R.string.safety_check_list_checklist_screen_name));
                dismiss();
            }
        });
        // Preselect the region when there is exactly one
        if (spcl_databaseHandler.getAllRegionDetails().size() == 1) {
            if (!spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName().equalsIgnoreCase("")) {
                textViewRegion.setText(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
                // Region IDs are parsed to int, so a non-numeric ID throws NumberFormatException;
                // with ID 5 the stored selection reads [5].
                regionArray.put(Integer.parseInt(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID()));
                getSelectedRegionId = regionArray.toString();
                textViewRegion.setVisibility(View.VISIBLE);
            } else {
                // In both fallback branches the region label is hidden and getSelectedRegionId
                // holds the text of the empty array, [].
                textViewRegion.setText("Select");
                getSelectedRegionId = regionArray.toString();
                textViewRegion.setVisibility(View.GONE);
            }
        } else {
            textViewRegion.setText("Select");
            getSelectedRegionId = regionArray.toString();
            textViewRegion.setVisibility(View.GONE);
        }
        if (spcl_databaseHandler.getAllRegionDetails().size() > 0) {
            RegionDetail regionDetail = new RegionDetail();
            regionDetail.setRegionName(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
            regionDetail.setRegionID(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID());
        }
        // Preselect the project when there is exactly one
        if (spcl_databaseHandler.getAllProjectDetails().size() == 1) {
            if (!spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName().equalsIgnoreCase("")) {
                textViewProject.setVisibility(View.VISIBLE);
                textViewProject.setText(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
                // Unlike the region, the project ID is stored as a string, so getSelectedProjectId
                // reads like ["12"]; at search time optString yields the same text either way.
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
        if (spcl_databaseHandler.getAllProjectDetails().size() > 0) {
            ProjectDetail projectDetail = new ProjectDetail();
            projectDetail.setProjectName(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
            projectDetail.setProjectID(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectID());
        }
        // The header takes the global image theme; shade_One later marks the open filter section
        // and shade_Four the closed ones.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();

        // Paints every section header with shade_Four, so no section looks open until one is
        // tapped.
        applyTheme(colorTheme, shade_Four);

        return view;
    }

    /**
     * Binds every view, attaches this fragment as click and spinner listener, creates the criteria
     * model and captures today's date for the range checks in the picker listeners.
     */
    private void initializeUI(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        textViewTitle = view.findViewById(R.id.textView_User_Name);
        textViewChecklist = view.findViewById(R.id.textView_Checklist_Name_Value);
        textViewRegion = view.findViewById(R.id.textView_Region_Value);
        textViewProject = view.findViewById(R.id.textView_Project_Value);
        buttonSearch = view.findViewById(R.id.button_Search_Checklist);
        customTextViewStartDate = view.findViewById(R.id.textView_Start_Date_Value);
        customTextViewEndDate = view.findViewById(R.id.textView_End_Date_Value);
        lin_start_date = view.findViewById(R.id.lin_start_date);
        lin_end_date = view.findViewById(R.id.lin_end_date);
        lin_type = view.findViewById(R.id.lin_type);
        lin_checklist_name = view.findViewById(R.id.lin_checklist_name);
        lin_region = view.findViewById(R.id.lin_region);
        lin_project = view.findViewById(R.id.lin_project);
        rel_startDate = view.findViewById(R.id.rel_startDate);
        rel_endDate = view.findViewById(R.id.rel_endDate);
        rel_type = view.findViewById(R.id.rel_type);
        rel_checklistName = view.findViewById(R.id.rel_checklistName);
        rel_region = view.findViewById(R.id.rel_region);
        rel_project = view.findViewById(R.id.rel_project);
        rec_checklistName = view.findViewById(R.id.rec_checklistName);
        rec_region = view.findViewById(R.id.rec_region);
        rec_project = view.findViewById(R.id.rec_project);
        checklist_search = view.findViewById(R.id.checklist_search);
        region_search = view.findViewById(R.id.region_search);
        project_search = view.findViewById(R.id.project_search);
        img_clear = view.findViewById(R.id.img_clear);
        txt_clear_filter = view.findViewById(R.id.txt_clear_filter);
        textview_title_start_date = view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = view.findViewById(R.id.textview_title_end_date);
        textview_title_type = view.findViewById(R.id.textview_title_type);
        textview_title_checklist = view.findViewById(R.id.textview_title_checklist);
        textview_title_region = view.findViewById(R.id.textview_title_region);
        textview_title_project = view.findViewById(R.id.textview_title_project);
        inspection_search = view.findViewById(R.id.inspection_search);
        spinnerChecklistType = view.findViewById(R.id.spinner_Type);
        // The spinner shows sd_checklist_type_modelArrayList directly, which is why selected
        // positions are used as indexes into that list.
        sd_checklist_type_adapter = new SD_Checklist_Type_Adapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, sd_checklist_type_modelArrayList);
        spinnerChecklistType.setAdapter(sd_checklist_type_adapter);
        spinnerChecklistType.setOnItemSelectedListener(this);
        textViewChecklist.setOnClickListener(this);
        textViewRegion.setOnClickListener(this);
        textViewProject.setOnClickListener(this);
        buttonSearch.setOnClickListener(this);
        customTextViewStartDate.setOnClickListener(this);
        customTextViewEndDate.setOnClickListener(this);
        if (sd_checklist_search_criteria_model == null) {
            sd_checklist_search_criteria_model = new SD_Checklist_Search_Criteria_Model();
            // User and role come from the shared preferences keys USERID and ROLEID, with an empty
            // string when absent. The department is fixed to Quality, matching the type and
            // checklist queries.
            sd_checklist_search_criteria_model.setUserID(sharedPreferences.getString("USERID", ""));
            sd_checklist_search_criteria_model.setRoleID(sharedPreferences.getString("ROLEID", ""));
            sd_checklist_search_criteria_model.setDepartment("Quality");
            // Right after setAdapter the selected position is 0, or -1 with no stored type, when
            // get() is skipped. Every branch leaves the checklist ID as "", and setToNone also
            // resets the label.
            if (spinnerChecklistType.getSelectedItemPosition() >= 0 && spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(), "Quality") != null) {
                if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(), "Quality").size() > 0) {
                    sd_checklist_search_criteria_model.setChecklistID("");
                } else {
                    setToNone();
                }
            } else {
                setToNone();
            }
        } else {
            setToNone();
        }

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Format then parse so both toDate and todayDate hold midnight of the current day and
        // compare with picked dates, which carry no time, day by day; picking today makes them
        // equal.
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());
        try {
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        oldDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Search_Checklist:
                // Search runs only when Work_Permit_SearchFragment.checkConnection passes;
                // otherwise a toast appears and the dialog stays open with its selections.
                if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                    // Type ID and name are read from the spinner again here, so the criteria match
                    // the visible selection at the moment of searching.
                    sd_checklist_search_criteria_model.setChecklistTypeID(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID());
                    sd_checklist_search_criteria_model.setChecklistTypeName(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeName());
                    // The selected region and project IDs are copied into the criteria, so the
                    // search is limited to them.
                    ArrayList<String> selectedRegions = new ArrayList<>(), selectedProjects = new ArrayList<>();
                    // optString turns a stored int such as 3 into "3", so both criteria lists
                    // carry IDs as text whichever way they were stored.
                    for (int k = 0; k < regionArray.length(); k++) {
                        selectedRegions.add(regionArray.optString(k));
                    }
                    for (int k = 0; k < projectArray.length(); k++) {
                        selectedProjects.add(projectArray.optString(k));
                    }
                    sd_checklist_search_criteria_model.setRegions(selectedRegions);
                    sd_checklist_search_criteria_model.setProjects(selectedProjects);
                    // A start label still showing the DD/MM/YYYY placeholder sends an empty start
                    // date.
                    if (!customTextViewStartDate.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")) {
                        sd_checklist_search_criteria_model.setCaptureStartDate(customTextViewStartDate.getText().toString().trim());
                    } else {
                        sd_checklist_search_criteria_model.setCaptureStartDate("");
                    }
                    // An unset end date becomes today's date; with no dates picked the criteria
                    // carry an empty start and today as the end.
                    if (customTextViewEndDate.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")) {
                        sd_checklist_search_criteria_model.setCaptureEndDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                    } else {
                        sd_checklist_search_criteria_model.setCaptureEndDate(customTextViewEndDate.getText().toString().trim());
                    }
                    // Replaces the content of quality_container with the list screen and adds the
                    // step to the back stack under the screen name, so Back removes the list
                    // screen again.
                    fragmentTransaction = fragmentManager.beginTransaction();
                    SD_Checklist_ListFragment sd_checklist_listFragment = new SD_Checklist_ListFragment();
                    Bundle bundle = new Bundle();
                    // The whole criteria object travels as a Serializable under the key model.
                    bundle.putSerializable("model", sd_checklist_search_criteria_model);
                    sd_checklist_listFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.quality_container, sd_checklist_listFragment, getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.commit();
                    dismiss();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_Reset:
                reset();
                break;
            case R.id.textView_Start_Date_Value:
                // Opens the picker on the last chosen start day; the choice is validated in the
                // startDate listener.
                new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_End_Date_Value:
                new DatePickerDialog(getActivity(), endDate, myCalendarEndDate.get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH), myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_Region_Value:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The region dialog receives the current region list with checkboxes enabled and
                // answers through onActivityResult with request code 101, handled below.
                Bundle bundle = new Bundle();
                bundle.putBoolean("doShowCheckbox", true);
                bundle.putSerializable("regions", regionDetailArrayList);
                Search_Region_List_Fragment changeRegionDialogFragment = new Search_Region_List_Fragment();
                changeRegionDialogFragment.setArguments(bundle);
                changeRegionDialogFragment.setTargetFragment(SD_Checklist_SearchFragment.this, 101);
                changeRegionDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                changeRegionDialogFragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                break;
            case R.id.textView_Project_Value:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Log.d("msg==", "textView_Project_Value==" + regionDetailArrayList.size() + "\n" + projectDetailArrayList.size());
                // The project dialog gets both the chosen regions and the projects chosen earlier,
                // and answers under request code Constants.PROJECT_KEY.
                Bundle projectBundle = new Bundle();
                projectBundle.putBoolean("doShowCheckbox", true);
                projectBundle.putSerializable("regions", regionDetailArrayList);
                projectBundle.putSerializable("projects", projectDetailArrayList);
                Search_Project_List_Fragment changeProjectDialogFragment = new Search_Project_List_Fragment();
                changeProjectDialogFragment.setArguments(projectBundle);
                changeProjectDialogFragment.setTargetFragment(SD_Checklist_SearchFragment.this, Constants.PROJECT_KEY);
                changeProjectDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                changeProjectDialogFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                break;
            default:
                break;
        }
    }

    /**
     * Restores both date placeholders, resets oldDate to today, selects the first checklist type,
     * shows Select on the region and project labels and empties the dialog-chosen region and
     * project lists. setSelection(0) may also fire onItemSelected, which clears the checklist ID
     * again.
     */
    private void reset() {
        customTextViewStartDate.setText("DD/MM/YYYY");
        customTextViewEndDate.setText("DD/MM/YYYY");
        oldDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        spinnerChecklistType.setSelection(0);
        setToNone();
        textViewRegion.setText(getResources().getString(R.string.select_label));
        textViewProject.setText(getResources().getString(R.string.select_label));
        regionDetailArrayList.clear();
        projectDetailArrayList.clear();
    }

    /**
     * Checks a picked start date: it must not be after today, and not after toDate, which is today
     * until an end date is chosen.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String date = "";
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Example: dayOfMonth 5 and monthOfYear 2 give date "05" and month "03", so
            // strStartDate is 05/03/ followed by the year, the format simpleDateFormat parses.
            date = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String month = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            strStartDate = date + "/" + month + "/" + year;
            try {
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A future start shows a toast and leaves the label unchanged; a start after toDate
            // resets the label to the placeholder instead.
            if (fromDate.before(todayDate) || fromDate.equals(todayDate)) {
                if (fromDate.after(toDate)) {
                    new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                    customTextViewStartDate.setText("DD/MM/YYYY");
                } else {
                    customTextViewStartDate.setText(date + "/" + month + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date");
            }
            // Re-reads fromDate from the label so it follows what is shown; parsing the
            // placeholder throws ParseException, which is caught, and fromDate then keeps the
            // picked value.
            try {
                fromDate = simpleDateFormat.parse(customTextViewStartDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Checks a picked end date against today and, when a start date is shown, against fromDate.
     */
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String date = "";
            endMonth = monthOfYear + 1;
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            date = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String month = endMonth < 10 ? "0" + endMonth : "" + endMonth;
            strEndDate = date + "/" + month + "/" + year;
            try {
                toDate = simpleDateFormat.parse(strEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (toDate.before(todayDate) || toDate.equals(todayDate)) {
                // The label check comes first, so fromDate, which is null until a start is picked,
                // is read only once a start date is shown.
                if (!customTextViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    if (toDate.before(fromDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date");
                        // An end before the start is replaced by the start date itself, giving a
                        // one-day range instead of rejecting the pick.
                        customTextViewEndDate.setText(customTextViewStartDate.getText().toString().trim());
                    } else {
                        customTextViewEndDate.setText(date + "/" + month + "/" + year);
                    }
                } else {
                    customTextViewEndDate.setText(date + "/" + month + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "End date should not be greater than today's date");
            }
            // Keeping toDate in step with the label matters because the startDate listener
            // compares later start picks against it.
            try {
                toDate = simpleDateFormat.parse(customTextViewEndDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Receives results from the region dialog (101), the project dialog (102) and a checklist-name
     * picker (106). The region and project cases clear the previous selection first, so a result
     * without the multiValue extra leaves that filter with no IDs and its ID string empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101: {
                regionDetailArrayList = new ArrayList<>();
                regionArray = new JSONArray();
                getSelectedRegionId = "";
                if (data.hasExtra("multiValue")) {
                    regionDetailArrayList.clear();
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("regions");
                    for (int k = 0; k < regionDetailArrayList.size(); k++) {
                        // Example: regions with IDs "3" and "7" give regionArray [3,7],
                        // getSelectedRegionId "[3,7]" and the label "2 Selected"; one region shows
                        // its name and none shows Select.
                        regionArray.put(Integer.parseInt(regionDetailArrayList.get(k).getRegionID()));
                    }
                    getSelectedRegionId = regionArray.toString();
                    // Choosing new regions drops the projects chosen in the dialog and resets the
                    // project label, so projects are picked again for the new regions.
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
            }
            break;

            case 102: {
                projectDetailArrayList = new ArrayList<ProjectDetail>();
                projectArray = new JSONArray();
                getSelectedProjectId = "";
                if (data.hasExtra("multiValue")) {
                    projectDetailArrayList.clear();
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");
                    for (int i = 0; i < projectDetailArrayList.size(); i++) {
                        // Project IDs from the dialog are parsed to int, so a non-numeric ID
                        // throws NumberFormatException.
                        projectArray.put(Integer.parseInt(projectDetailArrayList.get(i).getProjectID()));
                    }
                    getSelectedProjectId = projectArray.toString();
                    // Same labeling rule as regions: two or more projects show a count, one shows
                    // its name, none shows Select.
                    if (projectDetailArrayList.size() > 1) {
                        textViewProject.setText(projectDetailArrayList .size() + " Selected");
                    } else if (projectDetailArrayList.size() == 1) {
                        textViewProject.setText(projectDetailArrayList .get(0).getProjectName());
                    } else {
                        textViewProject.setText("Select");
                    }
                }
            }
            break;

            case 106: {
                // Sets both the visible name and the criteria ID from the extras of the result.
                textViewChecklist.setText(data.getStringExtra("checklistName"));
                sd_checklist_search_criteria_model.setChecklistID(data.getStringExtra("checklistID"));
            }
            break;
        }
    }

    /**
     * Runs on each type change, including the first selection after setAdapter. It writes the new
     * type ID and clears the checklist ID, since a name picked under the previous type is tied to
     * it; when the type has no checklists the label is reset to Select as well.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (sd_checklist_search_criteria_model != null) {
            sd_checklist_search_criteria_model.setChecklistTypeID(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID());
            if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "Quality") != null) {
                if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "Quality").size() > 0) {
                    sd_checklist_search_criteria_model.setChecklistID("");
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
     * Resets the checklist label and the criteria ID together, so the shown name and the searched
     * ID stay in step.
     */
    private void setToNone() {
        textViewChecklist.setText(getResources().getString(R.string.select_label));
        sd_checklist_search_criteria_model.setChecklistID("");
    }

    /**
     * Reloads regions and projects from the database, starts one getProjectDeatilsListTask per
     * region, or a single one flagged false when there are none, then narrows projectListss to
     * projects of the loaded regions. The tasks report through getProList, which appends to
     * whichever projectListss is current when it runs.
     */
    public void getWholeData() {
        spcl_universalFunctions.showSpaceLoader(getContext());
        regionDetailArrayList =(ArrayList<RegionDetail>)spcl_databaseHandler.getAllRegionDetails();
        projectListss=(ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        // regionIdStrings gets one entry per region in list order, so regions with IDs 2 and 8
        // give {"2","8"}, the array getProjectAsPerRegion receives.
        regionIdStrings = new String[regionDetailArrayList.size()];
        if(regionDetailArrayList.size() >0){
            for (int i =0;i<regionDetailArrayList.size();i++){
               regionIdStrings[i] = String.valueOf(regionDetailArrayList.get(i).getRegionID());
                new getProjectDeatilsListTask(true,regionDetailArrayList.get(i).getRegionID(),this,spcl_databaseHandler).execute((Void) null);
            }
        }else {
                new getProjectDeatilsListTask(false," ",this,spcl_databaseHandler).execute((Void) null);
        }
        projectListss=(ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectAsPerRegion(regionIdStrings);
        // The loader is shown and hidden within this call, around the synchronous database work.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Wires the six section headers as an accordion: a tapped header gets shade_One, the others
     * shade_Four, and only its own panel stays visible. The checklist, region and project headers
     * also fill their lists each time they are opened.
     */
    public void onClickItems() {
        rel_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_startDate.setBackgroundColor(Color.parseColor(shade_One));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_checklistName.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));

                lin_start_date.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_checklist_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);

            }
        });
        rel_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_One));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_checklistName.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));

                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.VISIBLE);
                lin_type.setVisibility(View.GONE);
                lin_checklist_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);

            }
        });
        rel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_checklistName.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));

                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.VISIBLE);
                lin_checklist_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);

            }
        });
        rel_checklistName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_checklistName.setBackgroundColor(Color.parseColor(shade_One));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));

                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_checklist_name.setVisibility(View.VISIBLE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                // The list is emptied before the task runs because getcheckListNames appends, so
                // reopening the section would otherwise repeat the names.
                sd_checklist_name_modelArrayList.clear();
                // Loads names for the type currently shown in the spinner and the Quality
                // department; results arrive in getcheckListNames.
                new getCheckListNameDeatilsTask(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(), "Quality", spcl_databaseHandler, SD_Checklist_SearchFragment.this).execute((Void) null);
            }
        });
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears leftover filter text before a new adapter is built over the full region
                // list.
                region_search.getText().clear();
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_checklistName.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.VISIBLE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_checklist_name.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);

                List<RegionDetail> tempRegion = regionDetailArrayList;
                Log.v("tempRegion",""+tempRegion.size());
                Log.v("regionDetailArrayList",""+regionDetailArrayList.toString());
                Log.d("msg==","tempProjectDetailArrayList.size()=1="+tempRegion.size());
                if (tempRegion != null && tempRegion.size() > 0) {
                    for (int m = 0; m < tempRegion.size(); m++) {
                        Log.d("msg==","tp_pro_id=="+tempRegion.get(m).getRegionID());
                        for (int mm = 0; mm < regionDetailArrayList.size(); mm++) {
                            if (tempRegion.get(m).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(mm).getRegionID())) {
                                if (regionDetailArrayList.get(m).isRegionSelected()) {
                                    regionDetailArrayList.get(mm).setRegionSelected(false);
                                }
                            }
                        }
                    }
                }
                // A new adapter is built on every tap over regionDetailArrayList; checkbox changes
                // report through getFunction with type Region, and the region_search watcher
                // filters this instance.
                genericRegionListAdapter = new GenericRegionSearchAdapter(getActivity(), regionDetailArrayList, SD_Checklist_SearchFragment.this::onRecyclerItemClicked, SD_Checklist_SearchFragment.this, "Region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter);
            }
        });
        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears leftover filter text before a new adapter is built over projectListss.
                project_search.getText().clear();
                rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_checklistName.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));

                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_type.setVisibility(View.GONE);
                lin_checklist_name.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);

                final List<ProjectDetail> tempProjArrayList = projectListss;
                Log.d("tempProjArrayList",""+tempProjArrayList.size());
                Log.d("msg==","tempProjectDetailArrayList.size()=1="+tempProjArrayList.size());
                if (tempProjArrayList != null && tempProjArrayList.size() > 0) {
                    for (int i = 0; i < tempProjArrayList.size(); i++) {
                        Log.d("msg==","tp_pro_id=="+tempProjArrayList.get(i).getProjectID());
                        for (int j = 0; j < projectList.size(); j++) {
                            if (tempProjArrayList.get(i).getProjectID().equalsIgnoreCase(projectListss.get(j).getProjectID())) {
                                if (tempProjArrayList.get(i).isProjectSelected()) {
                                    projectListss.get(j).setProjectSelected(true);
                                }
                            }
                        }
                    }
                }
                // The adapter uses type project, matching the branch in getFunction that rebuilds
                // projectArray; project_search filters this instance.
                genericProjectListAdapter = new GenericProjectSearchAdapter(getActivity(), projectListss, SD_Checklist_SearchFragment.this::onRecyclerItemClicked, SD_Checklist_SearchFragment.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
            }
        });
    }

    private void setHeader(String str) {

    }

    @Override
    public void getStatus(ArrayList<String> stringArrayList) {

    }

    @Override
    public void onRecyclerItemClicked(int position, String checkedName, String projectName) {

    }
    @Override
    public void getcheckListNames(ArrayList<SD_Checklist_Name_Model> cl_nameModelArrayList) {
        // Appends rather than replaces, which is why the checklist section clears the list before
        // each load; the new adapter is the one checklist_search filters.
        sd_checklist_name_modelArrayList.addAll(cl_nameModelArrayList);
        genericChecklistAdapter = new GenericChecklistAdapter(getActivity(), sd_checklist_name_modelArrayList, this, false);
        mLayoutManager = new LinearLayoutManager(getContext());
        rec_checklistName.setLayoutManager(mLayoutManager);
        rec_checklistName.setAdapter(genericChecklistAdapter);
        genericChecklistAdapter.notifyDataSetChanged();
    }

    /**
     * Each watcher filters the adapter of its own section on every keystroke. The region and
     * project adapters are created when their section is opened, and the checklist adapter when
     * names arrive.
     */
    public void addRegionTextListener() {

        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(s.toString());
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

        checklist_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericChecklistAdapter.getFilter().filter(s.toString());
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
     * Adds region rows from the region callback and refreshes the inline adapter. Because
     * tempRegions is the same list object, every row matches itself and all rows end up marked
     * selected.
     */
    @Override
    public void getList(ArrayList<RegionDetail> details) {
        regionDetailArrayList.addAll(details);
        final List<RegionDetail> tempRegions = regionDetailArrayList;
        for (int i = 0; i < tempRegions.size(); i++) {
            for (int j = 0; j < regionDetailArrayList.size(); j++) {
                if (tempRegions.get(i).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(j).getRegionID())) {
                    regionDetailArrayList.get(j).setRegionSelected(true);
                }
            }
        }
        genericRegionListAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the IDs checked in an inline region or project list. Duplicates are dropped through
     * a HashSet, whose order is not fixed, and each ID is parsed to int; ["4","9","4"] gives an
     * array holding 4 and 9, as [4,9] or [9,4]. The result replaces the selection the search
     * button reads.
     */
    @Override
    public void getFunction(ArrayList<String> listIds, String type) {
        if (type.equalsIgnoreCase("Region")) {
            Set<String> set = new HashSet<>(listIds);

            ArrayList<String> cleanList = new ArrayList<>();
            cleanList.clear();
            cleanList.addAll(set);
            // A new array, so IDs from a dialog result or an earlier call are not carried over.
            regionArray = new JSONArray(new ArrayList<String>());
            for (int k = 0; k < cleanList.size(); k++) {
                regionArray.put(Integer.parseInt(cleanList.get(k)));
            }
            getSelectedRegionId = regionArray.toString();
        } else if (type.equalsIgnoreCase("project")) {
            Set<String> set = new HashSet<>(listIds);

            ArrayList<String> cleanList = new ArrayList<>();
            cleanList.clear();
            cleanList.addAll(set);
            projectArray = new JSONArray(new ArrayList<String>());
            for (int k = 0; k < cleanList.size(); k++) {
                projectArray.put(Integer.parseInt(cleanList.get(k)));
            }
            getSelectedProjectId = projectArray.toString();
        }
    }

    @Override
    public void getProList(ArrayList<ProjectDetail> details) {
        projectListss.addAll(details);
        System.out.println("pro list :"+details.size());
    }

    /**
     * Colors the toolbar, section headers, titles, icons and search button; every string goes
     * through Color.parseColor, which throws IllegalArgumentException for text it cannot read.
     */
    public void applyTheme(String colorTheme, String colorShade) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        rel_startDate.setBackgroundColor(Color.parseColor(colorShade));
        rel_endDate.setBackgroundColor(Color.parseColor(colorShade));
        rel_type.setBackgroundColor(Color.parseColor(colorShade));
        rel_checklistName.setBackgroundColor(Color.parseColor(colorShade));
        rel_region.setBackgroundColor(Color.parseColor(colorShade));
        rel_project.setBackgroundColor(Color.parseColor(colorShade));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        txt_clear_filter.setTextColor(Color.parseColor(colorTheme));
        textview_title_start_date.setTextColor(Color.parseColor(colorTheme));
        textview_title_end_date.setTextColor(Color.parseColor(colorTheme));
        textview_title_type.setTextColor(Color.parseColor(colorTheme));
        textview_title_checklist.setTextColor(Color.parseColor(colorTheme));
        textview_title_region.setTextColor(Color.parseColor(colorTheme));
        textview_title_project.setTextColor(Color.parseColor(colorTheme));
        // Compound drawable tint lists exist from API 23, hence the version check around the date
        // labels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        Drawable locationDrawable = getResources().getDrawable(R.drawable.icon_search_black);

        locationDrawable = DrawableCompat.wrap(locationDrawable);
        DrawableCompat.setTint(locationDrawable,Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(locationDrawable, PorterDuff.Mode.SRC_OVER);

        inspection_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        checklist_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        buttonSearch.setBackgroundColor(Color.parseColor(colorTheme));
    }
}

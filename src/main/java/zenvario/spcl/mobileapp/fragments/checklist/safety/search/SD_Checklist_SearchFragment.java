/*
 * Collects checklist search criteria (start and end date, checklist type, checklist name, regions
 * and projects) in a dialog, then opens the checklist list screen with them. onCreateView loads
 * checklist types and regions from the local database, looks up the views, wires click handlers
 * and search-box filters, presets the region and project labels when exactly one of each is
 * stored, and applies the theme colours. Tapping a criterion row highlights that row and shows
 * only its panel; the name, region and project panels fill RecyclerViews from the database or from
 * tasks that call back through the listener interfaces the class implements. The criteria model is
 * created in initializeUI and filled step by step, and the search button copies the gathered lists
 * and dates into it and passes it on as the "model" argument. initializeUI must run before
 * onClickItems, addRegionTextListener and applyTheme, because they use the views it looks up.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.search;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import org.json.JSONArray;

/**
 * Implements the spinner, click, checklist-name, region, project and get_click_data callback
 * interfaces so that the spinner, buttons, RecyclerView adapters and database tasks all report
 * back to this one object and write into the shared fields below.
 */
public class SD_Checklist_SearchFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, getCheckListNameListInterface, OnRecylerViewClickable, getResionListInterface, get_click_data, getProjectListInterface {


    /**
     * Static, so every instance of this dialog shares one array; it is rebuilt from the current
     * region list in getWholeData and whenever the project row is tapped, and its length equals
     * that list's size at rebuild time.
     */
    static String[] regionIds;
    private View view;
    private Toolbar toolbar;
    ImageView customTextViewCancel;
    private ImageView ll_Cancel;
    private CustomTextView customTextViewReset;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout buttonSearch;
    private CustomTextView textViewTitle;
    CustomEditText textViewChecklist;
    private CustomTextView textViewProject;
    private CustomTextView textViewRegion;
    private CustomTextView customTextViewEndDate;
    private CustomTextView customTextViewStartDate;
    private Spinner spinnerChecklistType;
    private SD_Checklist_Type_Adapter sd_checklist_type_adapter;
    /**
     * Filled from the database in onCreateView; its order matches the spinner adapter built over
     * it, so a spinner position is used directly as an index into this list.
     */
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<>();
    /**
     * Stays null until initializeUI creates it; setToNone, onItemSelected, onActivityResult,
     * onRecyclerItemClicked and the search button all write into this one instance.
     */
    private SD_Checklist_Search_Criteria_Model sd_checklist_search_criteria_model;
    private SharedPreferences sharedPreferences;
    /**
     * Used only for the initial preset; toString turns the held IDs into JSON text, for example a
     * region ID "7" parsed to int gives [7], and no IDs give [].
     */
    private JSONArray regionArray, projectArray;
    /**
     * All regions at first; replaced by the list returned from the region picker, appended to by
     * getList and emptied by reset.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    /**
     * Appended to by getProList, replaced by the project picker's result and handed to that picker
     * as its current selection.
     */
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();

    /**
     * JSON text of the preset region and project IDs, "[]" when nothing was preset.
     */
    private String getSelectedRegionId, getSelectedProjectId;
    //To display date from calendar
    private int startMonth, endMonth;

    /**
     * Holds today's date as dd/MM/yyyy; set in initializeUI and again in reset.
     */
    private String oldDate = "";
    private SimpleDateFormat simpleDateFormat;
    private Calendar myCalendarStartDate, myCalendarEndDate;
    /**
     * Parsed from dd/MM/yyyy text, so each holds midnight of its day and the date checks compare
     * whole days; toDate starts as today until an end date is picked.
     */
    private Date fromDate, toDate, todayDate;
    //Custom Date Time picker
    private String strStartDate = "", strEndDate = "", strTodayDate = "",shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six,colorTheme;

    LinearLayout lin_start_date, lin_end_date, lin_type, lin_checklist_name, lin_region, lin_project;

    RelativeLayout rel_startDate, rel_endDate, rel_type, rel_checklistName, rel_region, rel_project;
    RecyclerView rec_checklistName, rec_region, rec_project;
    CustomEditText  checklist_search, region_search, project_search;


    /**
     * Checklist names for the selected type; cleared before each fetch and appended to by
     * getcheckListNames, and onRecyclerItemClicked reads it by position.
     */
    private ArrayList<SD_Checklist_Name_Model> sd_checklist_name_modelArrayList = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericChecklistAdapter genericChecklistAdapter;
    private GenericRegionSearchAdapter genericRegionListAdapter;
    public  GenericProjectSearchAdapter genericProjectListAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * IDs and names gathered from the adapters through getFunction; the search button passes all
     * four to the criteria model.
     */
    ArrayList<String> regionsStringArrayList = new ArrayList<>(), regionsNamesStringArrayList = new ArrayList<>(), projectsStringArrayList = new ArrayList<>(), projectsNamesStringArrayList = new ArrayList<>();
    private RelativeLayout rlTop;
    private CustomTextView txt_clear_filter;
    private static final String TAG="msg==";
    private TextView textview_title_start_date, textview_title_end_date, textview_title_type, textview_title_checklist, textview_title_region, textview_title_project;
    /**
     * Projects for the regions known when getWholeData ran; the project panel's adapter is built
     * over this list.
     */
    public ArrayList<ProjectDetail> projectListss=new ArrayList<>() ;
    ImageView img_clear;
    private long mLastClickTime = 0L;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before inflation because fontTheme and, later, the theme colour and shade
        // getters are read from this helper.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.sd_checklist_search_criteria_fragment, container, false);
        // The activity's fragment manager, not a child manager: the search replaces the activity's
        // hse_container, and the picker dialogs are shown through it.
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        regionArray = new JSONArray();
        projectArray = new JSONArray();

        // Must be loaded before initializeUI, which builds the spinner adapter over this list.
        this.sd_checklist_type_modelArrayList = (ArrayList<SD_Checklist_Type_Model>) spcl_databaseHandler.getAllChecklistType("HSE");

        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();

        // getWholeData touches no views, so it can run first; initializeUI must precede
        // onClickItems and addRegionTextListener, which attach listeners to the views it finds.
        getWholeData();
        initializeUI();
        onClickItems();
        addRegionTextListener();

            // Clear filter shows a fresh instance with the same screenName argument and dialog
            // style and dismisses this one, so every criterion returns to its defaults instead of
            // being cleared field by field.
            txt_clear_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SD_Checklist_SearchFragment sd_location_selectionFragment = new SD_Checklist_SearchFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("screenName",getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    sd_location_selectionFragment.setArguments( bundle);
                    sd_location_selectionFragment.setStyle(STYLE_NORMAL, R.style.CustomDialog);
                    // The new dialog is shown before dismiss so the screen is never left without a
                    // criteria dialog.
                    sd_location_selectionFragment.show(getFragmentManager(), getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    dismiss();
                }
            });
            // The region label is preset only when exactly one region is stored and its name is
            // non-empty; with none or several, the label reads "Select", is hidden, and the ID
            // text stays "[]".
            if (spcl_databaseHandler.getAllRegionDetails().size() == 1) {
                if (!spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName().equalsIgnoreCase("")) {
                    textViewRegion.setText(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
                    // The region ID must be numeric text, since Integer.parseInt throws
                    // NumberFormatException otherwise; an ID "7" is stored as the number 7.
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
            // get(0) is read only when at least one region is stored.
            RegionDetail region_selectionDetail = new RegionDetail();
            if (spcl_databaseHandler.getAllRegionDetails().size() > 0) {
                region_selectionDetail.setRegionName(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
                region_selectionDetail.setRegionID(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID());
            }

            //set intial data for project
            if (spcl_databaseHandler.getAllProjectDetails().size() == 1) {
                // The project preset follows the region rules, but the ID goes in as text, so an
                // ID "12" yields ["12"] with quotes, unlike the unquoted region form.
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
            // get(0) is read only when at least one project is stored.
            ProjectDetail project_selectionDetail = new ProjectDetail();
            if (spcl_databaseHandler.getAllProjectDetails().size() > 0) {
                project_selectionDetail.setProjectName(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
                project_selectionDetail.setProjectID(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectID());
            }
            // The header background comes from the theme image supplied by the helper.
            rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
            rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
            // These fields must be set before any criterion row is tapped, because the row
            // handlers in onClickItems parse shade_One and shade_Four as colours.
            colorTheme = spcl_universalFunctions.globalTheme();
            shade_One = spcl_universalFunctions.shadeOne();
            shade_Four = spcl_universalFunctions.shadeFour();
            applyTheme(colorTheme, shade_Four);
            return view;
        }

        /**
         * Looks up every view, builds the type spinner, attaches this fragment as listener,
         * creates the criteria model and prepares the date fields used by the date pickers.
         */
        private void initializeUI () {

            textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
            textViewChecklist = (CustomEditText) view.findViewById(R.id.textView_Checklist_Name_Value);
            textViewRegion = (CustomTextView) view.findViewById(R.id.textView_Region_Value);
            textViewProject = (CustomTextView) view.findViewById(R.id.textView_Project_Value);
            textview_title_start_date = view.findViewById(R.id.textview_title_start_date);
            textview_title_end_date = view.findViewById(R.id.textview_title_end_date);
            textview_title_type = view.findViewById(R.id.textview_title_type);
            textview_title_checklist = view.findViewById(R.id.textview_title_checklist);
            textview_title_region = view.findViewById(R.id.textview_title_region);
            textview_title_project = view.findViewById(R.id.textview_title_project);
            ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
            buttonSearch = (RelativeLayout) view.findViewById(R.id.button_Search_Checklist);
            customTextViewStartDate = (CustomTextView) view.findViewById(R.id.textView_Start_Date_Value);
            customTextViewEndDate = (CustomTextView) view.findViewById(R.id.textView_End_Date_Value);
            //Custom Date Time picker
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
            txt_clear_filter = view.findViewById(R.id.txt_clear_filter);

            spinnerChecklistType = (Spinner) view.findViewById(R.id.spinner_Type);
            // The adapter shows the type list loaded in onCreateView, one row per type, in the
            // same order.
            sd_checklist_type_adapter = new SD_Checklist_Type_Adapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, this.sd_checklist_type_modelArrayList);
            spinnerChecklistType.setAdapter(sd_checklist_type_adapter);
            // The spinner reports its initial selection through onItemSelected once laid out; by
            // then the model below already exists.
            spinnerChecklistType.setOnItemSelectedListener(this);
            img_clear = view.findViewById(R.id.img_clear);
            img_clear.setOnClickListener(this);
            textViewChecklist.setOnClickListener(this);
            textViewRegion.setOnClickListener(this);
            textViewProject.setOnClickListener(this);
            buttonSearch.setOnClickListener(this);
            customTextViewStartDate.setOnClickListener(this);
            customTextViewEndDate.setOnClickListener(this);
            ll_Cancel.setOnClickListener(this);

            // The field starts as null, so on this first call the model is built; user and role
            // IDs come from shared preferences, with an empty string when a key is missing.
            if (sd_checklist_search_criteria_model == null) {
                sd_checklist_search_criteria_model = new SD_Checklist_Search_Criteria_Model();
                sd_checklist_search_criteria_model.setUserID(sharedPreferences.getString("USERID", ""));
                sd_checklist_search_criteria_model.setRoleID(sharedPreferences.getString("ROLEID", ""));
                sd_checklist_search_criteria_model.setDepartment("HSE");

                // Right after setAdapter the spinner position is 0 for a non-empty adapter and -1
                // for an empty one. With an empty type list, get() is therefore skipped here.
                if (spinnerChecklistType.getSelectedItemPosition() >= 0 && spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(), "HSE") != null) {
                    // When the first type has checklists, only the checklist ID is cleared so the
                    // search is not narrowed by name; with none, setToNone also resets the label.
                    if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(), "HSE").size() > 0) {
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
            //Custom Date Time picker
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // myCalendarEndDate still holds the current moment here; formatting and parsing drops
            // the time, so a time of 14:30 becomes 00:00 of the same day and toDate and todayDate
            // start equal.
            strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());
            try {
                toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
                todayDate = simpleDateFormat.parse(strTodayDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //getting current date
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // The same day-only format as the date labels, so the text can be compared or
            // displayed alongside them.
            oldDate = sdf.format(cal.getTime());
        }


        /**
         * Reloads regions and projects from the database, starts one project task per region (or
         * one with false and " " when there are no regions) whose results arrive through
         * getProList, and finally sets projectListss from a database query for the collected
         * region IDs.
         */
        public void getWholeData () {
            //Show space loader
            spcl_universalFunctions.showSpaceLoader(getContext());
            this.regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
            projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
            // Sized from the list just read; each slot takes the matching region's ID as text.
            regionIds = new String[regionDetailArrayList.size()];
            if (regionDetailArrayList != null) {
                if (regionDetailArrayList.size() > 0) {
                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        regionIds[i] = (String.valueOf(regionDetailArrayList.get(i).getRegionID()));
                        new getProjectDeatilsListTask(true, regionDetailArrayList.get(i).getRegionID(), SD_Checklist_SearchFragment.this, spcl_databaseHandler).execute((Void) null);

                    }
                } else {
                    new getProjectDeatilsListTask(false, " ", this, spcl_databaseHandler).execute((Void) null);

                }
            }
            // Replaces the list read a few lines earlier with only the projects that belong to the
            // region IDs in regionIds.
            this.projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectAsPerRegion(regionIds);

            //Hide space loaded
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }


        /**
         * Dispatches on the clicked view's ID; each branch below handles one of the views
         * registered in initializeUI.
         */
        @Override
        public void onClick (View view){

            switch (view.getId()) {
                // Both the clear icon and the cancel icon close the dialog without searching or
                // changing any criteria.
                case R.id.img_clear:
                    dismiss();
                    break;
                case R.id.ll_Cancel:
                    dismiss();
                    break;
                case R.id.button_Search_Checklist:
                    // Without a connection a toast is shown and the dialog stays open with its
                    // criteria intact.
                    if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                        // The spinner position indexes the type list directly, so it must be a
                        // valid position when Search is pressed.
                        sd_checklist_search_criteria_model.setChecklistTypeID(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID());
                        sd_checklist_search_criteria_model.setChecklistTypeName(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeName());

                        sd_checklist_search_criteria_model.setRegions(regionsStringArrayList);
                        sd_checklist_search_criteria_model.setRegionsNames(regionsNamesStringArrayList);
                        sd_checklist_search_criteria_model.setProjects(projectsStringArrayList);
                        sd_checklist_search_criteria_model.setProjectsNames(projectsNamesStringArrayList);
                        // The placeholder "DD/MM/YYYY" means no start date was picked, which is
                        // passed on as an empty string.
                        if (!customTextViewStartDate.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")) {
                            sd_checklist_search_criteria_model.setCaptureStartDate(customTextViewStartDate.getText().toString().trim());
                        } else {
                            sd_checklist_search_criteria_model.setCaptureStartDate("");
                        }
                        // An untouched end date becomes today's date, so the search always has an
                        // upper bound; with both dates untouched the start is "" and the end is
                        // today.
                        if (customTextViewEndDate.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")) {
                            //Setting current date in string format
                            sd_checklist_search_criteria_model.setCaptureEndDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        } else {
                            sd_checklist_search_criteria_model.setCaptureEndDate(customTextViewEndDate.getText().toString().trim());
                        }


                        // Replaces hse_container with the list screen, adds it to the back stack
                        // under the screen name so Back returns to the earlier screen, then closes
                        // this dialog.
                        fragmentTransaction = fragmentManager.beginTransaction();
                        SD_Checklist_ListFragment sdChecklistListFragment = new SD_Checklist_ListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", sd_checklist_search_criteria_model);
                        sdChecklistListFragment.setArguments(bundle);
                        fragmentTransaction.replace(R.id.hse_container, sdChecklistListFragment, getResources().getString(R.string.safety_check_list_checklist_screen_name));
                        fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                        // commitAllowingStateLoss lets the commit go through even after the
                        // activity has saved its state, at the cost of the change possibly being
                        // lost if the state is restored.
                        fragmentTransaction.commitAllowingStateLoss();
                        dismiss();

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                    break;
                case R.id.textView_Reset:
                    reset();
                    break;
                case R.id.textView_Region_Value:
                    // The region picker gets every current region with checkboxes; request code
                    // 103 routes its result to onActivityResult through the target fragment.
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean("doShowCheckbox", true);
                    bundle3.putSerializable("regions", regionDetailArrayList);
                    Search_Region_List_Fragment walkListScreen = new Search_Region_List_Fragment();
                    walkListScreen.setArguments(bundle3);
                    walkListScreen.setTargetFragment(this, 103);
                    walkListScreen.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    walkListScreen.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                    break;
                case R.id.textView_Project_Value:
                    //show the select project list screen
                    Bundle bundle4 = new Bundle();
                    bundle4.putBoolean("doShowCheckbox", true);
                    bundle4.putSerializable("regions", regionDetailArrayList);
                    bundle4.putSerializable("projects", projectDetailArrayList);
                    Search_Project_List_Fragment sd_project_list_fragment = new Search_Project_List_Fragment();
                    sd_project_list_fragment.setArguments(bundle4);
                    sd_project_list_fragment.setTargetFragment(this, 102);
                    sd_project_list_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    sd_project_list_fragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                    break;
                case R.id.textView_Start_Date_Value:
                    // The picker opens at the last picked start date, today at first, and the
                    // chosen value is handled by the startDate listener.
                    new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                            myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
                    break;
                case R.id.textView_End_Date_Value:
                    // Same as the start date, but it opens at the last picked end date and reports
                    // to the endDate listener.
                    new DatePickerDialog(getActivity(), endDate, myCalendarEndDate.get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH),
                            myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();

                    break;
            }
        }


        /**
         * Restores the placeholders and today's date, selects the first type, clears the checklist
         * choice and sets both labels back to the select text; clearing regionDetailArrayList also
         * empties the list the region panel and project lookup read until it is filled again.
         */
        private void reset () {
            customTextViewStartDate.setText("DD/MM/YYYY");
            customTextViewEndDate.setText("DD/MM/YYYY");
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            oldDate = sdf.format(cal.getTime());
            spinnerChecklistType.setSelection(0);
            setToNone();

            textViewRegion.setText(getResources().getString(R.string.select_label));
            textViewProject.setText(getResources().getString(R.string.select_label));
            regionDetailArrayList.clear();
            projectDetailArrayList.clear();


        }

        //Custom Date Time Picker
        DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

            // Builds dd/MM/yyyy text from the picked date, accepts it only when it falls no later
            // than today and no later than the current end date, then re-reads fromDate from the
            // label.
            @Override
            public void onDateSet(final DatePicker view, final int year, final int monthOfYear,
                                  final int dayOfMonth) {

                // Picker months start at 0, so index 2 becomes month 3.
                startMonth=monthOfYear+1;

                // Keeping the pick in the calendar makes the picker reopen at this date.
                myCalendarStartDate.set(Calendar.YEAR, year);
                myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
                myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String txtDay="";
                String txtMonth="";
                // Day and month are padded to two digits to match dd/MM/yyyy; day 7 with month
                // index 2 gives "07/03/" followed by the year.
                if(dayOfMonth<10)
                    txtDay=txtDay+"0"+dayOfMonth;
                else
                    txtDay=txtDay+""+dayOfMonth;
                if(startMonth<10)
                    txtMonth="0"+startMonth;
                else
                    txtMonth=txtMonth+startMonth;
                strStartDate = txtDay + "/" + txtMonth + "/" + year;

                try {
                    // Parsed to midnight of the picked day so it compares cleanly with todayDate
                    // and toDate.
                    fromDate = simpleDateFormat.parse(strStartDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A future date only shows a toast and leaves the label unchanged; a date after
                // the end date (today until an end is picked) shows a toast and resets the label
                // to the placeholder.
                if(fromDate.before(todayDate)||fromDate.equals(todayDate)){

                    if(fromDate.after(toDate))
                    {
                        new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                        customTextViewStartDate.setText("DD/MM/YYYY");
                    }else {
                        customTextViewStartDate.setText(txtDay + "/" + txtMonth + "/" + year);
                    }
                }else{
                    new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date");

                }
                try {
                    // Re-reading the label keeps fromDate in step with what is shown; when the
                    // label is the placeholder, parsing throws a ParseException that is caught,
                    // and fromDate keeps the date parsed above.
                    fromDate = simpleDateFormat.parse(customTextViewStartDate.getText().toString().trim());
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

        };
        //Custom Date Time Picker
        DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {

            // Mirrors the start handler: builds dd/MM/yyyy text, rejects a future date, keeps the
            // end date no earlier than a chosen start date, then re-reads toDate from the label.
            @Override
            public void onDateSet(final DatePicker view, final int year, final int monthOfYear,
                                  final int dayOfMonth) {

                // Converts the 0-based picker month to a calendar month, so index 11 gives 12.
                endMonth=monthOfYear+1;
                myCalendarEndDate.set(Calendar.YEAR, year);
                myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
                myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String txtDay="";
                String txtMonth="";
                // Two-digit padding as for the start date, so day 3 with month index 9 gives
                // "03/10/" followed by the year.
                if(dayOfMonth<10)
                    txtDay=txtDay+"0"+dayOfMonth;
                else
                    txtDay=txtDay+""+dayOfMonth;
                if(endMonth<10)
                    txtMonth="0"+endMonth;
                else
                    txtMonth=txtMonth+endMonth;
                strEndDate = txtDay + "/" + txtMonth + "/" + year;
                try {
                    toDate = simpleDateFormat.parse(strEndDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A date after today only shows a toast and leaves the end label as it was.
                if(toDate.before(todayDate)||toDate.equals(todayDate)){

                    // The comparison with fromDate is made only when a start date is displayed.
                    if(!customTextViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                        if (toDate.before(fromDate))
                        {
                            new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date");

                            // An end date before the start is replaced by the start date itself:
                            // with start 10/04 and a picked 08/04, the end shows 10/04.
                            customTextViewEndDate.setText(customTextViewStartDate.getText().toString().trim());
                        }
                        else
                            customTextViewEndDate.setText(txtDay + "/" + txtMonth + "/" + year);

                    }
                    else
                        customTextViewEndDate.setText(txtDay + "/" + txtMonth + "/" + year);

                }else {
                    new GlobalToast().showToastMessage(getActivity(), "End date should not be greater than today's date");

            }
                try {
                    // toDate is taken from the label so the start handler later compares against
                    // the end date actually shown.
                    toDate = simpleDateFormat.parse(customTextViewEndDate.getText().toString().trim());
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

        };
        /**
         * Receives the picker results sent back through setTargetFragment: 102 for projects, 103
         * for regions and 106 for a checklist name; data is dereferenced without a null check, so
         * each result must carry an Intent.
         */
        @Override
        public void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);
            // The project result is used only when it carries the "multiValue" extra.
            if (requestCode == 102 && data.hasExtra("multiValue")) {

                projectDetailArrayList.clear();
                // The field now points to the returned list; the clear above acts on the list held
                // before.
                projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");
                // Label by count: 3 projects show "3 Selected", one shows its name, and none shows
                // the select text.
                if (projectDetailArrayList.size() > 1) {
                    textViewProject.setText(projectDetailArrayList.size() + " Selected");
                } else if (projectDetailArrayList.size() == 1) {
                    textViewProject.setText((projectDetailArrayList.get(0).getProjectName()));
                } else {
                    textViewProject.setText(getResources().getString(R.string.select_label));

                }
            } else if (requestCode == 103) {
                // A new region selection also empties the chosen projects and resets the project
                // label, since projects belong to regions.
                if (data.hasExtra("multiValue")) {
                    regionDetailArrayList.clear();
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("regions");
                    projectDetailArrayList.clear();
                    // Same labelling as for projects, so 2 regions show "2 Selected".
                    if (regionDetailArrayList.size() > 1) {
                        textViewRegion.setText(regionDetailArrayList.size() + " Selected");
                    } else if (regionDetailArrayList.size() == 1) {
                        textViewRegion.setText((regionDetailArrayList.get(0).getRegionName()));
                    } else {
                        textViewRegion.setText(getResources().getString(R.string.select_label));

                    }
                    textViewProject.setText(getResources().getString(R.string.select_label));
                }
            } else if (requestCode == 106) {
                // Both the shown name and the model's checklist ID are taken from the result's
                // extras.
                textViewChecklist.setText(data.getStringExtra("checklistName"));
                sd_checklist_search_criteria_model.setChecklistID(data.getStringExtra("checklistID"));


            }
        }

        private void setHeader (String textHeader){
            textViewTitle.setText(textHeader);
        }

        /**
         * i is the spinner position and indexes the type list; the new type ID goes into the model
         * and the checklist ID is cleared, while the label is reset only when the type has no
         * checklists.
         */
        @Override
        public void onItemSelected (AdapterView < ? > adapterView, View view, int i, long l){
            if (sd_checklist_search_criteria_model != null) {
                sd_checklist_search_criteria_model.setChecklistTypeID(sd_checklist_type_modelArrayList.get(i).getChecklistTypeID());
                if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(i).getChecklistTypeID(), "HSE") != null) {
                    if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(i).getChecklistTypeID(), "HSE").size() > 0) {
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

        /**
         * Resets the checklist label to the select text and the model's checklist ID to ""; the
         * model must already exist.
         */
        private void setToNone () {
            textViewChecklist.setText(getResources().getString(R.string.select_label));
            sd_checklist_search_criteria_model.setChecklistID("");
        }


        @Override
        public void onNothingSelected (AdapterView < ? > adapterView){
            // Do nothing
        }

        /**
         * Gives each criterion row an accordion behaviour: the tapped row gets shade_One and shows
         * its panel, and every other row gets shade_Four and hides its panel.
         */
        public void onClickItems () {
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
                    // Clearing first lets getcheckListNames append the fetched names to an empty
                    // list, so the panel shows only the currently selected type's checklists.
                    sd_checklist_name_modelArrayList.clear();
                    // The spinner position picks the type whose checklists are fetched for the
                    // "HSE" department; results arrive through getcheckListNames.
                    new getCheckListNameDeatilsTask(sd_checklist_type_modelArrayList.get(spinnerChecklistType.getSelectedItemPosition()).getChecklistTypeID(), "HSE", spcl_databaseHandler, SD_Checklist_SearchFragment.this).execute((Void) null);
                }
            });
            rel_region.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    rel_startDate.setBackgroundColor(Color.parseColor(shade_Four));

                    rel_endDate.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_type.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_checklistName.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_region.setBackgroundColor(Color.parseColor(shade_One));
                    rel_project.setBackgroundColor(Color.parseColor(shade_Four));

                    lin_start_date.setVisibility(View.GONE);
                    lin_end_date.setVisibility(View.GONE);
                    lin_type.setVisibility(View.GONE);
                    lin_checklist_name.setVisibility(View.GONE);
                    lin_region.setVisibility(View.VISIBLE);
                    lin_project.setVisibility(View.GONE);


                    // Refers to the same list object as regionDetailArrayList, not a copy, so both
                    // loops read one list.
                    ArrayList<RegionDetail> tempProjectDetailArrayList = regionDetailArrayList;
                    Log.d(TAG, "tempProjectDetailArrayList.size()=1=" + tempProjectDetailArrayList.size());
                    if (tempProjectDetailArrayList != null && tempProjectDetailArrayList.size() > 0) {
                        for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                            Log.d(TAG, "tp_pro_id==" + tempProjectDetailArrayList.get(i).getRegionID());
                            for (int j = 0; j < regionDetailArrayList.size(); j++) {
                                if (tempProjectDetailArrayList.get(i).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(j).getRegionID()) && regionDetailArrayList.get(i).isRegionSelected()) {
                                    regionDetailArrayList.get(j).setRegionSelected(true);
                                }
                            }

                        }

                    }
                        // The adapter shows regionDetailArrayList tagged "Region"; this fragment
                        // is passed as both click handler and get_click_data receiver, and
                        // getFunction branches on that same tag.
                        genericRegionListAdapter = new GenericRegionSearchAdapter(getActivity(), regionDetailArrayList,
                                SD_Checklist_SearchFragment.this::onRecyclerItemClicked,SD_Checklist_SearchFragment.this,"Region",true);
                        // A LayoutManager can be attached to only one RecyclerView, so a new one
                        // is made each time a panel is filled.
                        mLayoutManager = new LinearLayoutManager(getContext());
                        rec_region.setLayoutManager(mLayoutManager);
                        rec_region.setAdapter(genericRegionListAdapter);
                    }

            });

            rel_project.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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


                    // regionIds is rebuilt from the current regions and the project list emptied,
                    // then one project task per region appends its projects through getProList, or
                    // a single task with false and " " runs when no region remains.
                    regionIds=new String[regionDetailArrayList.size()];
                    projectDetailArrayList.clear();
                    if(regionDetailArrayList.size()>0) {
                        for (int i = 0; i < regionDetailArrayList.size(); i++) {
                            regionIds[i]=(String.valueOf(regionDetailArrayList.get(i).getRegionID()));
                            new getProjectDeatilsListTask(true,regionDetailArrayList.get(i).getRegionID(),SD_Checklist_SearchFragment.this,spcl_databaseHandler).execute((Void) null);

                        }
                    }else {
                        new getProjectDeatilsListTask(false," ",SD_Checklist_SearchFragment.this,spcl_databaseHandler).execute((Void) null);

                    }

                        // The panel shows projectListss as set in getWholeData; it is not
                        // re-queried here from the regions chosen since.
                        ArrayList<ProjectDetail> tempProjectDetailArrayList = projectListss;
                        Log.d(TAG, "tempProjectDetailArrayList.size()=1=" + tempProjectDetailArrayList.size());
                        if (tempProjectDetailArrayList != null && tempProjectDetailArrayList.size() > 0) {
                            for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                                Log.d(TAG, "tp_pro_id==" + tempProjectDetailArrayList.get(i).getProjectID());
                                for (int j = 0; j < projectListss.size(); j++) {
                                    if (tempProjectDetailArrayList.get(i).getProjectID().equalsIgnoreCase(projectListss.get(j).getProjectID()) && tempProjectDetailArrayList.get(i).isProjectSelected()) {
                                        projectListss.get(j).setProjectSelected(true);
                                    }
                                }

                            }
                        }

                        // Tagged "project" so the adapter's selections reach the project branch of
                        // getFunction.
                        genericProjectListAdapter = new GenericProjectSearchAdapter(getActivity(), projectListss,
                                SD_Checklist_SearchFragment.this::onRecyclerItemClicked, SD_Checklist_SearchFragment.this, "project", true);
                        mLayoutManager = new LinearLayoutManager(getContext());
                        rec_project.setLayoutManager(mLayoutManager);
                        rec_project.setAdapter(genericProjectListAdapter);
                    }
                    });
                    }


        /**
         * Callback from the checklist-name task: appends the names, builds a new adapter over them
         * with this fragment as click handler, and attaches it with a fresh LayoutManager.
         */
        @Override
        public void getcheckListNames (ArrayList < SD_Checklist_Name_Model > all_checklist){
            sd_checklist_name_modelArrayList.addAll(all_checklist);
            genericChecklistAdapter = new GenericChecklistAdapter(getActivity(), sd_checklist_name_modelArrayList,
                   this,false );
            mLayoutManager = new LinearLayoutManager(getContext());
            rec_checklistName.setLayoutManager(mLayoutManager);
            rec_checklistName.setAdapter(genericChecklistAdapter);
            genericChecklistAdapter.notifyDataSetChanged();
        }

        /**
         * id is used as an index into the checklist name list, so it must be a position within
         * that list; the chosen name is shown and its ID stored in the model.
         */
        @Override
        public void onRecyclerItemClicked ( int id, String
        title, String details){
            textViewChecklist.setText(sd_checklist_name_modelArrayList.get(id).getChecklistName());
            sd_checklist_search_criteria_model.setChecklistID(sd_checklist_name_modelArrayList.get(id).getChecklistNameID());

        }

        /**
         * Each watcher filters its adapter on every keystroke; an adapter exists only after its
         * row has been tapped, so typing in a search box needs that panel to have been opened
         * first.
         */
        public void addRegionTextListener () {
            region_search.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(final CharSequence s, final int arg1,
                                          final int arg2, final int arg3) {
                    //Call filter method of the adapter
                    genericRegionListAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void beforeTextChanged(final CharSequence s, final int arg1,
                                              final int arg2, final int arg3) {
                }

                @Override
                public void afterTextChanged(final Editable arg0) {
                }
            });
            project_search.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(final CharSequence s, final int arg1,
                                          final int arg2, final int arg3) {
                    //Call filter method of the adapter
                    genericProjectListAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void beforeTextChanged(final CharSequence s, final int arg1,
                                              final int arg2, final int arg3) {
                }

                @Override
                public void afterTextChanged(final Editable arg0) {
                }
            });
            checklist_search.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(final CharSequence s, final int arg1,
                                          final int arg2, final int arg3) {
                    //Call filter method of the adapter
                    genericChecklistAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void beforeTextChanged(final CharSequence s, final int arg1,
                                              final int arg2, final int arg3) {
                }

                @Override
                public void afterTextChanged(final Editable arg0) {
                }
            });
        }

        /**
         * Callback from a region task: appends the delivered regions to the current list without
         * removing earlier ones.
         */
        @Override
        public void getList (ArrayList < RegionDetail > regionDetails) {
            this.regionDetailArrayList.addAll(regionDetails);
        }

        /**
         * Status lists are not needed for this search, so nothing is done with them.
         */
        @Override
        public void getStatus (ArrayList < String > status) {


        }

        /**
         * Removes duplicates through a HashSet, so the order is not kept: ["3","3","5"] adds "3"
         * and "5" in either order; the lists are appended to, not cleared, so values from earlier
         * calls stay.
         */
        @Override
        public void getFunction (ArrayList < String > regionsProjects, String string){
            if (string.equalsIgnoreCase("Region")) {
                HashSet<String> hs = new HashSet<>(regionsProjects);
                ArrayList<String> temp = new ArrayList<>();
                temp.clear();
                temp.addAll(hs);
                for (int i = 0; i < temp.size(); i++) {
                    this.regionsStringArrayList.add(temp.get(i));
                    // The region branch fills the ID list and the name list with the same values.
                    this.regionsNamesStringArrayList.add(temp.get(i));
                }
            } else if (string.equalsIgnoreCase("project")) {
                HashSet<String> hs = new HashSet<>(regionsProjects);
                ArrayList<String> temp = new ArrayList<>();
                temp.clear();
                temp.addAll(hs);
                for (int i = 0; i < temp.size(); i++) {
                    this.projectsStringArrayList.add(temp.get(i));
                }

            }
        }

        /**
         * Callback from each project task started per region: appends that region's projects, so
         * several tasks together build the full list.
         */
        @Override
        public void getProList (ArrayList < ProjectDetail > proList) {
            this.projectDetailArrayList.addAll(proList);
        }


        /**
         * theme and shadeTheme must be colour strings that Color.parseColor accepts, such as
         * "#1E88E5", or it throws IllegalArgumentException; rows take the shade, while icons,
         * titles and the search button take the theme colour.
         */
        public void applyTheme (String theme, String shadeTheme){
            spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
            rel_startDate.setBackgroundColor(Color.parseColor(shadeTheme));
            rel_endDate.setBackgroundColor(Color.parseColor(shadeTheme));
            rel_type.setBackgroundColor(Color.parseColor(shadeTheme));
            rel_checklistName.setBackgroundColor(Color.parseColor(shadeTheme));
            rel_region.setBackgroundColor(Color.parseColor(shadeTheme));
            rel_project.setBackgroundColor(Color.parseColor(shadeTheme));


            // The cancel icon is wrapped before tinting so the tint works on all API levels
            // through DrawableCompat.
            Drawable mDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
            Drawable mWrappedDrawable = DrawableCompat.wrap(mDrawable);
            DrawableCompat.setTint(mWrappedDrawable, Color.parseColor(theme));
            ll_Cancel.setImageDrawable(mWrappedDrawable);
            // setCompoundDrawableTintList exists only from API 23 (M), hence the version checks
            // around the date labels.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                customTextViewStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                customTextViewEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
            }
            final Drawable searchIcon = getResources().getDrawable(R.drawable.icon_search_black);
            final Drawable searchwrapped = DrawableCompat.wrap(searchIcon);
            DrawableCompat.setTint(searchwrapped, Color.parseColor(theme));
            DrawableCompat.setTintMode(searchwrapped, PorterDuff.Mode.SRC_OVER);
            checklist_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
            region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
            project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
            buttonSearch.setBackgroundColor(Color.parseColor(theme));
            textViewTitle.setTextColor(Color.parseColor(theme));
            txt_clear_filter.setTextColor(Color.parseColor(theme));
            textview_title_start_date.setTextColor(Color.parseColor(theme));
            textview_title_end_date.setTextColor(Color.parseColor(theme));
            textview_title_type.setTextColor(Color.parseColor(theme));
            textview_title_checklist.setTextColor(Color.parseColor(theme));
            textview_title_region.setTextColor(Color.parseColor(theme));
            textview_title_project.setTextColor(Color.parseColor(theme));
        }
    }

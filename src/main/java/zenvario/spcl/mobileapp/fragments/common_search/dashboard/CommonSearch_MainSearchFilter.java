/*
 * Presents a filter dialog for the common search. The user opens one panel at a time to pick an
 * action-by user, a raised-by user, functions, projects, regions, verticals and a start and end
 * date, and Apply hands the choices to a new HomePage fragment. The four item lists arrive in the
 * fragment arguments and are shown through one shared checkbox adapter; its getFunction callback
 * turns the ticked IDs into JSON array text. User lists are fetched asynchronously by
 * GetAllDMSUser and come back through onGetAllDMS_user, which groups users by status and category
 * into an expandable list. clearFilter resets the selections when the activity is created, when
 * the dialog is closed and after Apply.
 */
package zenvario.spcl.mobileapp.fragments.common_search.dashboard;

import android.app.DatePickerDialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Generic_Issue_Status_Adptor;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.async.action.GetProjectDeatilsTask;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchHomePage;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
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

/**
 * Implements five callback interfaces so that the adapters and tasks it creates can pass this same
 * instance as their listener. getFunction, getStatus, getAllElements and onGetAllDMS_user are the
 * callbacks whose bodies change this dialog's state.
 */
public class CommonSearch_MainSearchFilter extends DialogFragment implements OnRecylerViewClickable, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList {
    /**
     * Search boxes for the four item panels. None has an adapter of its own: each one filters
     * genericRegionListAdapter, which is whatever list the last panel click built.
     */
    EditText function_search;
    EditText project_search;
    EditText region_search;
    EditText vertical_search;
    ImageView img_close;
    /**
     * Show the display name of the user picked in the action-by or raised-by list. gotoApply only
     * logs these texts; the bundle carries actionByID and raisedByID instead.
     */
    CustomEditText action_by_setName, raised_by_setName;
    LinearLayout lin_action_by, lin_raised_by, lin_start_date, lin_end_date, lin_function, lin_project, lin_region, lin_vertical;
    RelativeLayout rel_action_by, rec_raised_by, rel_function, rel_project, rel_region, rel_vertical, rel_start_date, rel_end_date;
    RelativeLayout rel_apply_button;
    /**
     * Search boxes above the two user lists. Their watchers are added in setUserList and filter
     * expandableListAdapter with the full box text.
     */
    private CustomEditText editText_Action_By, editTextRaisedBy;
    /**
     * Reset to an empty string by clearFilter; gotoApply logs it but does not put it in the
     * bundle.
     */
    private String IssueStatusVal;
    /**
     * Replaced in onCreateView by the status list read from SPCL_DatabaseHandler, so the empty
     * list created here only lasts until then.
     */
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();
    private Generic_Issue_Status_Adptor genericHSTTypeListAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Set back to true by clearFilter and logged by gotoApply.
     */
    private boolean isIssueSelfAssigned = true;
    RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private JSONArray statusVal;
    /**
     * Rebuilt by each of the four item panel clicks with that panel's list and type tag, so it
     * refers to the panel opened most recently. All four item search watchers filter through it,
     * whichever box is typed in.
     */
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    /**
     * Item lists taken from the arguments and passed back in gotoApply's bundle under the same
     * keys. clearFilter resets the check flag on every item in all four lists, so the lists must
     * be non-null by then.
     */
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<Issue_Search_Model_Project> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    TextView txt_clear_filter;
    /**
     * Today formatted as dd/MM/yyyy. It is parsed back into todayDate so that date comparisons use
     * midnight, not the current time.
     */
    private String strTodayDate = "";
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme, shade_One, shade_Four;
    private RelativeLayout rlTop;
    /**
     * The dates sent with Apply, as dd/MM/yyyy text, or an empty string when the matching label
     * shows the placeholder.
     */
    private String strInspectionEndDate, strInspectionStartDate;
    /**
     * Selected IDs per item type, stored as JSON array text such as [3,7] and built in
     * getFunction. clearFilter sets each to an empty string, which stands for no selection of that
     * type.
     */
    private String getSelectedFunctionID, getSelectedProject, getSelectedRegion, getSelectedVertical;
    /**
     * Midnight Date values used to validate date picks. toInspectionDate starts as today and later
     * holds the shown end date; fromInspectionDate holds the last parsed start date.
     */
    private Date toInspectionDate, fromInspectionDate;
    private InputMethodManager inputMethodManager;
    TextView textView_Inspection_End_Date_Value, textView_Inspection_Start_Date_Value;
    RecyclerView rec_project, rec_function, rec_region, rec_vertical;
    private TextView textview_title, textview_title_assigned_to, textview_title_region_list, textview_title_fun_list,
            textview_title_project, textview_title_vertical_list, textview_title_point_obs_no, textview_title_status,
            textview_title_priority, textview_title_start_date, textview_title_end_date, textview_title_request, textview_title_action_by, textview_title_raised_by;
    /**
     * Today at midnight. It is the upper bound for both the start and the end date.
     */
    private Date todayDate;
    /**
     * Seed the two DatePickerDialogs with the last picked day. clearFilter resets both to the
     * current time.
     */
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar;

    /**
     * One-based month of the last picked start and end date. It is used only to build the
     * two-digit month text.
     */
    private int inspectionStartMonth,
            inspectionEndMonth;
    private SimpleDateFormat simpleDateFormat;
    private Calendar targetStartDateCalendar, targetEndDateCalendar;
    private int targetStartMonth,
            targetEndMonth;
    ArrayList<CommonSearchHomePage> commonSearchHomePages = new ArrayList<>();
    String request_data = "";
    EditText edit_Action_By, edit_Raised_By;
    private boolean initial_request = false;
    /**
     * Chooses which expandable list setUserList fills. It is true after the action-by row was
     * tapped and false after the raised-by row.
     */
    boolean ActionByClick = false;
    FragmentManager fragmentManager;
    /**
     * User keys picked in the two expandable lists, sent as actionBy and raisedBy. Each stays an
     * empty string until a child row in its list is clicked.
     */
    private String actionByID = "", raisedByID = "";
    /**
     * Set to false whenever a panel row opens and to true by clearFilter. gotoApply puts true
     * under this key directly, not this field.
     */
    private boolean isMainSearch = false;
    /**
     * elapsedRealtime of the last Apply that went on to navigate. gotoApply drops any call made
     * within 1000 ms of it.
     */
    private long mLastClickTime = 0;
    private FragmentTransaction fragmentTransaction;
    /**
     * Becomes true on the first getFunction callback and is sent to HomePage in the bundle.
     * clearFilter does not touch it.
     */
    private boolean isClickedEmpty = false;

    /**
     * Android recreates fragments through a public no-argument constructor. This dialog therefore
     * takes its data from setArguments, which getDataFromBundle reads, and not from constructor
     * parameters.
     */
    public CommonSearch_MainSearchFilter() {
    }

    /**
     * Builds the view in a fixed order. Arguments are read first. initUI then finds the views and
     * creates the database handler that the status query needs. The listeners that use those views
     * come next, and the theme comes last because it needs the shade strings read just before it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();

        View view = inflater.inflate(R.layout.fragment_commonsearch_main_search_filter, container, false);

        getDataFromBundle();

        initUI(view);

        // Needs spcl_databaseHandler, which initUI creates, so this call must stay after initUI.
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();

        onClickItems();

        addTextListener();

        addFunctionTextListener();

        addRegionTextListener();

        addProjectTextListener();

        addVerticalTextListener();

        // Kept for gotoApply, which hides the keyboard from the Apply button's window after
        // navigating.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // shade_One marks the open panel's row and shade_Four marks the others. Both must be set
        // before any row click or clearFilter runs, because those pass them to Color.parseColor.
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();

        applyTheme(colorTheme, shade_Four);

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        return view;
    }

    /**
     * Copies the four item lists, the home page list and the main-search flag out of the
     * arguments. The keys match those gotoApply writes. The fresh lists created first are replaced
     * straight away by the cast results, so a missing key leaves that list null. Without any
     * arguments all four lists stay null, yet clearFilter and the panel clicks iterate them.
     */
    private void getDataFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            listRegionData = new ArrayList<>();
            listProjectData = new ArrayList<>();
            listVerticalData = new ArrayList<>();
            listFunctionData = new ArrayList<>();

            listRegionData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("regionDetails");
            listProjectData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("projectList");
            commonSearchHomePages = (ArrayList<CommonSearchHomePage>) bundle.getSerializable("commonSearchHomePages");
            listVerticalData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("verticalList");
            listFunctionData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("functionlist");
            // Bundle.getBoolean returns false when the key is absent.
            isMainSearch = bundle.getBoolean("isMainSearch");
        }
    }

    /**
     * Wires the eight panel rows, the clear text, the Apply button and the two date labels. Each
     * row click follows the same steps. It empties the four item search boxes, paints its own row
     * shade_One and the rest shade_Four, shows only its own panel, and sets isMainSearch to false.
     * Item rows then rebuild the shared adapter, while user rows start a fetch.
     */
    private void onClickItems() {
        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing a box that holds text fires its watcher, which filters the adapter of
                // the previously open panel with an empty string before that adapter is replaced
                // below.
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_action_by.setBackgroundColor(Color.parseColor(shade_One));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                lin_action_by.setVisibility(View.VISIBLE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                // Set before the fetch so that setUserList, which runs when the list arrives, puts
                // its adapter on action_expandede_View.
                ActionByClick = true;
                // Fetches the user list with an empty second argument and this instance as
                // listener. The result comes back through onGetAllDMS_user.
                new GetAllDMSUser().getAllDMSUserList(getContext(), "", CommonSearch_MainSearchFilter.this);
                action_expandede_View.setVisibility(View.VISIBLE);
                isMainSearch = false;
            }


        });

        rec_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.VISIBLE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                // False routes the fetched list to raised_expandede_View when setUserList runs.
                ActionByClick = false;
                // Starts a new fetch on every tap, so each tap leads to another setUserList call
                // that rebuilds the adapter.
                new GetAllDMSUser().getAllDMSUserList(getContext(), "", CommonSearch_MainSearchFilter.this);
                action_expandede_View.setVisibility(View.VISIBLE);
                isMainSearch = false;
            }
        });


        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);

                System.out.println("listFunctionData::::" + listFunctionData.size());


                // Wraps the function list in the shared adapter, with this instance as both
                // listener arguments. The tag "function" is the same string getFunction compares
                // its type argument with.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listFunctionData, CommonSearch_MainSearchFilter.this, CommonSearch_MainSearchFilter.this, "function", true);
                // A fresh LinearLayoutManager is made on each click because a layout manager can
                // be attached to only one RecyclerView at a time. Reusing one across the four
                // panels would throw.
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(genericRegionListAdapter);
                isMainSearch = false;
            }
        });

        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);

                System.out.println("listProjectData:::::" + listProjectData.size());

                // Same pattern as the function panel, using the project list and the tag "project"
                // that getFunction matches to fill ProjectArray.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listProjectData, CommonSearch_MainSearchFilter.this, CommonSearch_MainSearchFilter.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericRegionListAdapter);
                isMainSearch = false;
            }
        });
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_One));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.VISIBLE);
                lin_vertical.setVisibility(View.GONE);

                // Same pattern for regions. The "region" tag routes the ticked IDs into
                // RegionArray and getSelectedRegion.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listRegionData, CommonSearch_MainSearchFilter.this, CommonSearch_MainSearchFilter.this, "region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter);
                isMainSearch = false;
            }
        });

        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_One));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.VISIBLE);

                // Same pattern for verticals. The "vertical" tag routes the ticked IDs into
                // VerticalArray and getSelectedVertical.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listVerticalData, CommonSearch_MainSearchFilter.this, CommonSearch_MainSearchFilter.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericRegionListAdapter);
                isMainSearch = false;
            }
        });
        // Date rows only switch panels. The pick itself happens when the date label inside the
        // open panel is tapped.
        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                isMainSearch = false;
            }
        });
        rel_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_One));


                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.VISIBLE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                isMainSearch = false;
            }
        });
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFilter();
            }
        });
        // gotoApply copies the selections into its bundle before clearFilter wipes them, so this
        // order matters. Swapping the two calls would send empty IDs and dates.
        rel_apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoApply();
                clearFilter();
                dismiss();
            }
        });
        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the day held by inspectionStartDateCalendar, which is the
                // last picked start day or today after clearFilter. inspectionStartDate validates
                // the result.
                DatePickerDialog datePicker = new DatePickerDialog(getContext(), inspectionStartDate, inspectionStartDateCalendar.get(Calendar.YEAR)
                        , inspectionStartDateCalendar.get(Calendar.MONTH), inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker.show();
            }

        });
        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens on the last picked end day, or today after a reset. inspectionEndDate
                // checks the pick against today and the shown start date.
                DatePickerDialog datePicker = new DatePickerDialog(getContext(), inspectionEndDate, inspectionEndDateCalendar.get(Calendar.YEAR)
                        , inspectionEndDateCalendar.get(Calendar.MONTH), inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker.show();
            }

        });
    }

    /**
     * Packs all selections and the source lists into a Bundle and adds a HomePage on top of
     * R.id.commsearch with a back-stack entry, so Back pops it off again. The four item types
     * travel as JSON array text or empty strings, dates as dd/MM/yyyy text or empty strings, and
     * the two users as their keys.
     */
    public void gotoApply() {

        System.out.println("ActionBy:::" + action_by_setName.getText().toString());
        System.out.println("RaisedBy:::" + raised_by_setName.getText().toString());
        System.out.println("StartDate:::" + strInspectionStartDate);
        System.out.println("EndDate:::" + strInspectionEndDate);
        System.out.println("AssignedtoSelf:::" + isIssueSelfAssigned);
        System.out.println("IssueStatus:::" + IssueStatusVal);
        System.out.println("pass_value:::" + "1");
        System.out.println("request_data:::");
        System.out.println("isClickedEmpty:::" + isClickedEmpty);

        // The bundle is built before the double-tap check, so a call rejected by that check only
        // wastes the work.
        Bundle bundle = new Bundle();
        bundle.putString("regionId", getSelectedRegion);
        bundle.putString("function", getSelectedFunctionID);
        bundle.putString("projectId", getSelectedProject);
        bundle.putString("Vertical", getSelectedVertical);
        bundle.putString("startdate", strInspectionStartDate);
        bundle.putSerializable("regionDetails", listRegionData);
        bundle.putSerializable("projectList", listProjectData);
        bundle.putSerializable("verticalList", listVerticalData);
        bundle.putSerializable("functionlist", listFunctionData);
        bundle.putSerializable("commonSearchHomePages", commonSearchHomePages);
        bundle.putString("enddate", strInspectionEndDate);
        bundle.putString("raisedBy", raisedByID);
        bundle.putString("actionBy", actionByID);
        bundle.putBoolean("isMainSearch", true);
        bundle.putBoolean("isClickedEmpty",isClickedEmpty);
        // Worked example: with mLastClickTime at 0, a call at elapsedRealtime 5000 gives a
        // difference of 5000, passes and stores 5000. A second call at 5400 gives 400, which is
        // under 1000, so it returns without adding another HomePage.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        HomePage homePage = new HomePage();
        homePage.setArguments(bundle);
        // add rather than replace keeps the current content in the container beneath HomePage. The
        // fragment tag and the back-stack name both come from string resources.
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.commsearch, homePage, this.getResources().getString(R.string.searched_quality_inspection_title_label));
        fragmentTransaction.addToBackStack(this.getResources().getString(R.string.sd_search_observations_title_label));
        fragmentTransaction.commit();
        dismiss();
        // Hides the keyboard using the Apply button's window token, which the button still holds
        // at this point.
        inputMethodManager.hideSoftInputFromWindow(rel_apply_button.getWindowToken(), 0);
    }

    /**
     * Looks up every view, creates the database handler and prepares the date state. The formatter
     * uses dd/MM/yyyy and all four calendars start at the current time.
     */
    private void initUI(final View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rel_action_by = (RelativeLayout) view.findViewById(R.id.rel_action_by);
        rec_raised_by = (RelativeLayout) view.findViewById(R.id.rec_raised_by);
        rel_function = (RelativeLayout) view.findViewById(R.id.rel_function);
        rel_project = (RelativeLayout) view.findViewById(R.id.rel_project);
        rel_region = (RelativeLayout) view.findViewById(R.id.rel_region);
        rel_vertical = (RelativeLayout) view.findViewById(R.id.rel_vertical);
        rel_start_date = (RelativeLayout) view.findViewById(R.id.rel_start_date);
        rel_end_date = (RelativeLayout) view.findViewById(R.id.rel_end_date);
        editText_Action_By = (CustomEditText) view.findViewById(R.id.action_by_search);
        editTextRaisedBy = (CustomEditText) view.findViewById(R.id.raised_by_search);
        // These two fields are declared further down with the rest of the user-list state. They
        // must be found here, before setUserList or any child click uses them.
        raised_expandede_View = (ExpandableListView) view.findViewById(R.id.raised_expandede_View);
        action_expandede_View = (ExpandableListView) view.findViewById(R.id.action_expandede_View);
        raised_by_setName = (CustomEditText) view.findViewById(R.id.raised_by_setName);
        action_by_setName = (CustomEditText) view.findViewById(R.id.action_by_setName);

        lin_action_by = (LinearLayout) view.findViewById(R.id.lin_action_by);
        lin_raised_by = (LinearLayout) view.findViewById(R.id.lin_raised_by);
        lin_start_date = (LinearLayout) view.findViewById(R.id.lin_start_date);
        lin_end_date = (LinearLayout) view.findViewById(R.id.lin_end_date);
        lin_function = (LinearLayout) view.findViewById(R.id.lin_function);
        lin_project = (LinearLayout) view.findViewById(R.id.lin_project);
        lin_region = (LinearLayout) view.findViewById(R.id.lin_region);
        lin_vertical = (LinearLayout) view.findViewById(R.id.lin_vertical);
        rel_apply_button = (RelativeLayout) view.findViewById(R.id.rel_apply_button);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.regionRecyclerView);
        rec_function = (RecyclerView) view.findViewById(R.id.rec_function);
        rec_project = (RecyclerView) view.findViewById(R.id.rec_project);
        rec_region = (RecyclerView) view.findViewById(R.id.rec_region);
        rec_vertical = (RecyclerView) view.findViewById(R.id.rec_vertical);
        txt_clear_filter = (TextView) view.findViewById(R.id.txt_clear_filter);
        textview_title_assigned_to = (TextView) view.findViewById(R.id.textview_title_assigned_to);
        textview_title_action_by = (TextView) view.findViewById(R.id.textview_title_action_by);
        textview_title_raised_by = (TextView) view.findViewById(R.id.textview_title_raised_by);
        textview_title_fun_list = (TextView) view.findViewById(R.id.textview_title_fun_list);
        textview_title_project = (TextView) view.findViewById(R.id.textview_title_project);
        textview_title_region_list = (TextView) view.findViewById(R.id.textview_title_region_list);
        textview_title_vertical_list = (TextView) view.findViewById(R.id.textview_title_vertical_list);
        textview_title_point_obs_no = (TextView) view.findViewById(R.id.textview_title_point_obs_no);
        textview_title_status = (TextView) view.findViewById(R.id.textview_title_status);
        textview_title_priority = (TextView) view.findViewById(R.id.textview_title_priority);
        textview_title_start_date = (TextView) view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = (TextView) view.findViewById(R.id.textview_title_end_date);
        textview_title_request = (TextView) view.findViewById(R.id.textview_title_request);
        img_close = (ImageView) view.findViewById(R.id.img_close);
        edit_Action_By = (EditText) view.findViewById(R.id.edit_Action_By);
        edit_Raised_By = (EditText) view.findViewById(R.id.edit_Raised_By);
        function_search = (EditText) view.findViewById(R.id.function_search);
        project_search = (EditText) view.findViewById(R.id.project_search);
        region_search = (EditText) view.findViewById(R.id.region_search);
        vertical_search = (EditText) view.findViewById(R.id.vertical_search);
        textView_Inspection_Start_Date_Value = (TextView) view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Inspection_End_Date_Value = (TextView) view.findViewById(R.id.textView_Inspection_End_Date_Value);

        // The day/month/year order here must match the text the date listeners build, otherwise
        // their parse calls throw ParseException and are only logged.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();

        // Formatting and then parsing drops the time of day, so todayDate and toInspectionDate
        // become today at 00:00. A picked day also parses to 00:00, so picking today compares as
        // equal rather than as earlier.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        textview_title = (TextView) view.findViewById(R.id.textview_title);
        // Keeps the activity's support FragmentManager. gotoApply fetches its own from the
        // activity when it begins a transaction.
        fragmentManager = getActivity().getSupportFragmentManager();
    }

    /**
     * Applies one theme colour to the titles, icons, close button and Apply button, and one shade
     * to all eight panel rows. Both arguments go through Color.parseColor, which throws
     * IllegalArgumentException on text it cannot read.
     */
    public void applyTheme(String color, String shade) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        textview_title.setTextColor(Color.parseColor(color));
        txt_clear_filter.setTextColor(Color.parseColor(color));
        rel_action_by.setBackgroundColor(Color.parseColor(shade));
        rec_raised_by.setBackgroundColor(Color.parseColor(shade));
        rel_function.setBackgroundColor(Color.parseColor(shade));
        rel_project.setBackgroundColor(Color.parseColor(shade));
        rel_region.setBackgroundColor(Color.parseColor(shade));
        rel_vertical.setBackgroundColor(Color.parseColor(shade));
        rel_start_date.setBackgroundColor(Color.parseColor(shade));
        rel_end_date.setBackgroundColor(Color.parseColor(shade));

        textview_title_assigned_to.setTextColor(Color.parseColor(color));
        textview_title_action_by.setTextColor(Color.parseColor(color));
        textview_title_raised_by.setTextColor(Color.parseColor(color));
        textview_title_fun_list.setTextColor(Color.parseColor(color));
        textview_title_project.setTextColor(Color.parseColor(color));
        textview_title_region_list.setTextColor(Color.parseColor(color));
        textview_title_vertical_list.setTextColor(Color.parseColor(color));
        textview_title_point_obs_no.setTextColor(Color.parseColor(color));
        textview_title_status.setTextColor(Color.parseColor(color));
        textview_title_priority.setTextColor(Color.parseColor(color));
        textview_title_start_date.setTextColor(Color.parseColor(color));
        textview_title_end_date.setTextColor(Color.parseColor(color));
        textview_title_request.setTextColor(Color.parseColor(color));


        // Compound drawable tint lists are only available from API 23, so on older devices the
        // date and search icons keep their own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList
                    .valueOf(Color.parseColor(color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList
                    .valueOf(Color.parseColor(color)));
        }
        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(color));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);

        // Tints the search icons of all six search boxes in one API 23 block. Below that level
        // they stay untinted, like the date icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText_Action_By.setCompoundDrawableTintList(ColorStateList
                    .valueOf(Color.parseColor(color)));
            editTextRaisedBy.setCompoundDrawableTintList(ColorStateList
                    .valueOf(Color.parseColor(color)));
            function_search.setCompoundDrawableTintList(ColorStateList
                    .valueOf(Color.parseColor(color)));
            project_search.setCompoundDrawableTintList(ColorStateList
                    .valueOf(Color.parseColor(color)));
            region_search.setCompoundDrawableTintList(ColorStateList
                    .valueOf(Color.parseColor(color)));
            vertical_search.setCompoundDrawableTintList(ColorStateList
                    .valueOf(Color.parseColor(color)));
        }
        // The close button's listener is attached here, not in onClickItems, so the close button
        // only works once applyTheme has run. Closing resets the selections through clearFilter
        // before dismissing.
        img_close.setColorFilter(Color.parseColor(color));
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFilter();
                dismiss();
            }
        });
        rel_apply_button.setBackgroundColor(Color.parseColor(color));

    }

    public void addTextListener() {
    }

    /**
     * Filters on each text change in onTextChanged using the box's full current text; the other
     * two watcher methods do nothing. Typing in any of the four boxes filters the single shared
     * adapter.
     */
    public void addFunctionTextListener() {
        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Behaves like the function watcher. Because the target is the shared adapter, typing here
     * narrows whichever item list the last panel click built.
     */
    public void addRegionTextListener() {
        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Same shared-adapter filtering as the other item boxes. Only the project panel is visible
     * when its own row was clicked last, so in practice the text applies to the project list.
     */
    public void addProjectTextListener() {
        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Same shared-adapter filtering for the vertical box. Clearing this box during a panel switch
     * also triggers a filter with empty text.
     */
    public void addVerticalTextListener() {
        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void onRecyclerItemClicked(int position, String action, String is_keyboard_open) {

    }

    /**
     * Starts GetProjectDeatilsTask with this instance as its listener only when checkConnection
     * reports a Wi-Fi or mobile network. Otherwise it shows the no-internet toast from string
     * resources.
     */
    private void onGetProjectDeatils() {
        if (checkConnection(getContext())) {
            GetProjectDeatilsTask projectDeatilsTask = new GetProjectDeatilsTask();
            projectDeatilsTask.getAllDeatils(getContext(), this);
        } else {
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));

        }
    }

    /**
     * Returns true only when there is an active network and its type is Wi-Fi or mobile. No active
     * network, or any other type such as Ethernet, gives false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;

            }
        }
        return false;
    }

    /**
     * Appends the received lists to the ones from the arguments instead of replacing them, so
     * existing items and their check flags stay and the new ones follow them. The four fields must
     * already be non-null.
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> listVerticalData, ArrayList<Issue_Search_Model_Project> listRegionData, ArrayList<Issue_Search_Model_Project> listProjectData, ArrayList<Issue_Search_Model_Project> listFunctionData) {
        this.listVerticalData.addAll(listVerticalData);
        this.listRegionData.addAll(listRegionData);
        this.listProjectData.addAll(listProjectData);
        this.listFunctionData.addAll(listFunctionData);
    }

    @Override
    public void onCheckUpdate(String name) {
        name.equalsIgnoreCase("Issue_Status");
    }

    /**
     * Removes duplicates by passing the list through a HashSet, so the result follows the set's
     * iteration order, not the input order. The values are stored as JSON strings. For input
     * "2","5","2", statusVal holds the two strings 2 and 5 in some order.
     */
    @Override
    public void getStatus(ArrayList<String> getstatus) {
        HashSet hs = new HashSet(getstatus);
        ArrayList<String> clear_status = new ArrayList<>();
        clear_status.clear();
        clear_status.addAll(hs);

        // Starts from an empty JSONArray built from an empty collection, replacing any earlier
        // status array before the loop fills it.
        statusVal = new JSONArray(new ArrayList<List>());
        for (int i = 0; i < clear_status.size(); i++) {
            statusVal.put(String.valueOf(clear_status.get(i)));
        }
        System.out.println("array is :" + statusVal);
    }

    /**
     * Receives the full set of ticked IDs for one item type and rebuilds that type's array from
     * scratch, so each call must carry the complete selection and not just a change. The type is
     * matched against function, project, region and vertical, ignoring case. IDs go through
     * Integer.parseInt, so a non-numeric entry throws NumberFormatException. Example: type region
     * with 4, 9, 4 leaves two IDs, and getSelectedRegion becomes text such as [4,9].
     */
    @Override
    public void getFunction(ArrayList<String> getFunction, String type) {
        // Set before the type check, so every callback sets it, even one with an unknown type. An
        // empty ID list produces [] for that type rather than an empty string.
        isClickedEmpty = true;
        if (type.equalsIgnoreCase("function")) {

            HashSet hs = new HashSet(getFunction);
            ArrayList<String> clear_array = new ArrayList<>();
            clear_array.clear();
            clear_array.addAll(hs);

            functionArray = new JSONArray(new ArrayList<List>());
            for (int i = 0; i < clear_array.size(); i++) {
                functionArray.put(Integer.parseInt(clear_array.get(i)));
            }
            getSelectedFunctionID = functionArray.toString();
        } else if (type.equalsIgnoreCase("project")) {

            HashSet hs = new HashSet(getFunction);
            ArrayList<String> clear_array = new ArrayList<>();
            clear_array.clear();
            clear_array.addAll(hs);

            ProjectArray = new JSONArray(new ArrayList<List>());
            for (int i = 0; i < clear_array.size(); i++) {
                ProjectArray.put(Integer.parseInt(clear_array.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
        } else if (type.equalsIgnoreCase("region")) {

            HashSet hs = new HashSet(getFunction);
            ArrayList<String> clear_array = new ArrayList<>();
            clear_array.clear();
            clear_array.addAll(hs);

            RegionArray = new JSONArray(new ArrayList<List>());
            for (int i = 0; i < clear_array.size(); i++) {
                RegionArray.put(Integer.parseInt(clear_array.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        } else if (type.equalsIgnoreCase("vertical")) {

            HashSet hs = new HashSet(getFunction);
            ArrayList<String> clear_array = new ArrayList<>();
            clear_array.clear();
            clear_array.addAll(hs);

            VerticalArray = new JSONArray(new ArrayList<List>());
            for (int i = 0; i < clear_array.size(); i++) {
                VerticalArray.put(Integer.parseInt(clear_array.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
        }

    }

    /**
     * Hands the fetched users to setUserList, which rebuilds the expandable list for whichever
     * user row was tapped last.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> alluserList, ArrayList<String> cate) {
        setUserList(alluserList, cate);

    }

    /**
     * Group names Active, Inactive and Deleted in that order, and the users in each. setUserList
     * clears and refills both on every call.
     */
    private final List<String> listDataHeader = new ArrayList<>();
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    /**
     * Copies that setUserList appends to on each call without clearing them first. Here they are
     * only logged.
     */
    private List<String> copy_listDataHeader = new ArrayList<>();
    /**
     * Holds the users of one category and status per key. Both child click listeners look the
     * picked user up here.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    /**
     * One adapter shared by both expandable lists and both user search boxes. Each setUserList
     * call replaces it, so both boxes filter the latest one.
     */
    private ExpandableActionByList expandableListAdapter;
    ExpandableListView action_expandede_View;
    ExpandableListView raised_expandede_View;
    /**
     * Maps a group position to an addressMap key. Its order must match the group order the adapter
     * shows, because child clicks use the group index directly as a position in this list.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();

    /**
     * Splits the users into status groups by sort sequence: 10 goes to Active, 20 to Inactive, 30
     * to Deleted, and any other value to none. It then finds the distinct categories in each
     * group, splits each group's users by the three named categories, and records one addressMap
     * entry per present category in Active, Inactive, Deleted order. The adapter built from this
     * goes on the action-by or raised-by list depending on ActionByClick.
     */
    public void setUserList(ArrayList<DMS_User_Data> alluserList, ArrayList<String> cate) {
        this.listDataHeader.clear();
        this.listDataChild.clear();
        // Fixed group order. The loop that builds addressMap walks this list, so changing it also
        // reorders mapForChildDataHeader.
        this.listDataHeader.add("Active");
        this.listDataHeader.add("Inactive");
        this.listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> activeUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> inActiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedUserList = new ArrayList<>();

        // getSortSequence is the int switch key here. Users whose value matches none of the three
        // cases appear in no group and cannot be picked.
        for (DMS_User_Data user : alluserList) {
            switch (user.getSortSequence()) {
                case 10:
                    activeUserList.add(user);
                    break;
                case 20:
                    inActiveUserList.add(user);
                    break;
                case 30:
                    deletedUserList.add(user);
                    break;

            }
        }
        this.listDataChild.put("Active", activeUserList);
        this.listDataChild.put("Inactive", inActiveUserList);
        this.listDataChild.put("Deleted", deletedUserList);

        // Appended to on each call without clearing, so these copies grow every time the list is
        // fetched.
        copy_listDataHeader.addAll(this.listDataHeader);
        copy__listDataChild.putAll(this.listDataChild);

        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);

        // Distinct active categories. Passing the list through a HashSet and back removes
        // duplicates and loses the original order.
        List<String> listprice = new ArrayList<String>();
        for (DMS_User_Data dms_userData_model : activeUserList) {
            listprice.add(dms_userData_model.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + listprice);
        Set<String> uniqueList_active = new HashSet<String>();
        uniqueList_active.addAll(listprice);
        listprice.clear();
        listprice.addAll(uniqueList_active);
        ArrayList<String> entityIdlist = new ArrayList<>();
        List<String> activeheader = new ArrayList<>();
        entityIdlist.clear();
        for (String activeCategory : listprice) {
            entityIdlist.add(activeCategory);
            // activeheader collects "status@category" labels for all three groups, the reverse of
            // addressMap's key order, and is passed to the adapter unchanged.
            activeheader.add("Active" + "@" + activeCategory);
        }

        // The descending sort undoes the ascending one, so entityIdlist ends in reverse
        // lexicographic order. NMR, Project Based and SPCPL User come out as SPCPL User, Project
        // Based, NMR. Only the active categories are sorted; the inactive and deleted lists keep
        // HashSet order.
        Collections.sort(entityIdlist);
        Collections.sort(entityIdlist, Collections.reverseOrder());

        List<String> listprice_inactive = new ArrayList<String>();
        for (DMS_User_Data dms_userData_model : inActiveUserList) {
            listprice_inactive.add(dms_userData_model.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + listprice_inactive);
        Set<String> uniqueList_inactive = new HashSet<String>();
        uniqueList_inactive.addAll(listprice_inactive);
        listprice_inactive.clear();
        listprice_inactive.addAll(uniqueList_inactive);
        ArrayList<String> entityIdlist_inactive = new ArrayList<>();
        entityIdlist_inactive.clear();
        for (String inactiveCategory : listprice_inactive) {
            entityIdlist_inactive.add(inactiveCategory);
            activeheader.add("Inactive" + "@" + inactiveCategory);
        }

        List<String> listprice_deleted = new ArrayList<String>();
        for (DMS_User_Data dms_userData_model : deletedUserList) {
            listprice_deleted.add(dms_userData_model.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + listprice_inactive);
        Set<String> uniqueList_deleted = new HashSet<String>();
        uniqueList_deleted.addAll(listprice_deleted);
        listprice_deleted.clear();
        listprice_deleted.addAll(uniqueList_deleted);
        ArrayList<String> entityIdlist_deleted = new ArrayList<>();
        entityIdlist_deleted.clear();
        for (String deletedCategory : listprice_deleted) {
            entityIdlist_deleted.add(deletedCategory);
            activeheader.add("Deleted" + "@" + deletedCategory);
        }

        // Per status, the distinct category names, in the same order the loop below uses to build
        // addressMap keys.
        LinkedHashMap<String, List<String>> childData = new LinkedHashMap<>();
        childData.put("Active", entityIdlist);
        childData.put("Inactive", entityIdlist_inactive);
        childData.put("Deleted", entityIdlist_deleted);

        List<String> listprice_ck = new ArrayList<String>();
        for (DMS_User_Data dms_userData_model : alluserList) {
            listprice_ck.add(dms_userData_model.getCategory());
        }

        Set<String> uniqueList_ck = new HashSet<String>();
        uniqueList_ck.addAll(listprice_ck);
        listprice_ck.clear();
        listprice_ck.addAll(uniqueList_ck);
        ArrayList<String> entityIdlist_ck = new ArrayList<>();
        entityIdlist_ck.clear();
        for (String sciCategory : listprice_ck) {
            entityIdlist_ck.add(sciCategory);
        }

        // One list per named category and status. A category other than NMR, SPCPL User or Project
        // Based puts its users in none of these lists.
        List<DMS_User_Data> NMR_user_active_List = new ArrayList<>();
        List<DMS_User_Data> SPCPL_user_active_List = new ArrayList<>();
        List<DMS_User_Data> PROJECT_user_active_List = new ArrayList<>();

        List<DMS_User_Data> NMR_user_inactive_List = new ArrayList<>();
        List<DMS_User_Data> SPCPL_user_inactive_List = new ArrayList<>();
        List<DMS_User_Data> PROJECT_user_inactive_List = new ArrayList<>();

        List<DMS_User_Data> NMR_user_deleted_List = new ArrayList<>();
        List<DMS_User_Data> SPCPL_user_deleted_List = new ArrayList<>();
        List<DMS_User_Data> PROJECT_user_deleted_List = new ArrayList<>();

        HashMap<String, List<DMS_User_Data>> grouped_child_Active = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> grouped_child_inactive = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> grouped_child_deleted = new HashMap<>();

        //Active

        for (DMS_User_Data md : activeUserList) {
            String user_category_type = md.getCategory();
            // A string switch throws NullPointerException when getCategory returns null, so each
            // user here needs a non-null category.
            switch (user_category_type) {
                case "NMR":
                    NMR_user_active_List.add(md);
                    break;
                case "SPCPL User":
                    SPCPL_user_active_List.add(md);
                    break;
                case "Project Based":
                    PROJECT_user_active_List.add(md);
                    break;

            }

        }
        grouped_child_Active.clear();

        //Inactive

        for (DMS_User_Data md : inActiveUserList) {
            String user_category_type = md.getCategory();
            switch (user_category_type) {
                case "NMR":
                    NMR_user_inactive_List.add(md);
                    break;
                case "SPCPL User":
                    SPCPL_user_inactive_List.add(md);
                    break;
                case "Project Based":
                    PROJECT_user_inactive_List.add(md);
                    break;

            }

        }
        grouped_child_inactive.clear();

        //Deleted

        for (DMS_User_Data md : deletedUserList) {
            String user_category_type = md.getCategory();
            switch (user_category_type) {
                case "NMR":
                    NMR_user_deleted_List.add(md);
                    break;
                case "SPCPL User":
                    SPCPL_user_deleted_List.add(md);
                    break;
                case "Project Based":
                    PROJECT_user_deleted_List.add(md);
                    break;

            }

        }
        grouped_child_deleted.clear();

        addressMap.clear();
        mapForChildDataHeader.clear();

        // Keys are "<category>@<status>"; mapForChildDataHeader keeps them in group order
        for (int i = 0; i < this.listDataHeader.size(); i++) {
            // Example: with active categories SPCPL User and NMR and inactive category NMR,
            // mapForChildDataHeader becomes SPCPL User@Active, NMR@Active, NMR@Inactive, and group
            // position 2 reads the inactive NMR users. Categories outside the three names stay in
            // the entity lists but get no key here.
            switch (this.listDataHeader.get(i)) {
                case "Active":
                    for (int j = 0; j < entityIdlist.size(); j++) {
                        if (entityIdlist.get(j).equals("SPCPL User")) {
                            addressMap.put(entityIdlist.get(j) + "@" + this.listDataHeader.get(i), SPCPL_user_active_List);
                            mapForChildDataHeader.add(entityIdlist.get(j) + "@" + this.listDataHeader.get(i));
                        } else if (entityIdlist.get(j).equals("Project Based")) {
                            addressMap.put(entityIdlist.get(j) + "@" + this.listDataHeader.get(i), PROJECT_user_active_List);
                            mapForChildDataHeader.add(entityIdlist.get(j) + "@" + this.listDataHeader.get(i));
                        } else if (entityIdlist.get(j).equals("NMR")) {
                            addressMap.put(entityIdlist.get(j) + "@" + this.listDataHeader.get(i), NMR_user_active_List);
                            mapForChildDataHeader.add(entityIdlist.get(j) + "@" + this.listDataHeader.get(i));
                        }
                    }

                    break;
                case "Inactive":
                    for (int j = 0; j < entityIdlist_inactive.size(); j++) {
                        if (entityIdlist_inactive.get(j).equals("SPCPL User")) {
                            addressMap.put(entityIdlist_inactive.get(j) + "@" + this.listDataHeader.get(i), SPCPL_user_inactive_List);
                            mapForChildDataHeader.add(entityIdlist_inactive.get(j) + "@" + this.listDataHeader.get(i));
                        } else if (entityIdlist_inactive.get(j).equals("Project Based")) {
                            addressMap.put(entityIdlist_inactive.get(j) + "@" + this.listDataHeader.get(i), PROJECT_user_inactive_List);
                            mapForChildDataHeader.add(entityIdlist_inactive.get(j) + "@" + this.listDataHeader.get(i));
                        } else if (entityIdlist_inactive.get(j).equals("NMR")) {
                            addressMap.put(entityIdlist_inactive.get(j) + "@" + this.listDataHeader.get(i), NMR_user_inactive_List);
                            mapForChildDataHeader.add(entityIdlist_inactive.get(j) + "@" + this.listDataHeader.get(i));
                        }
                    }
                    break;
                case "Deleted":
                    for (int j = 0; j < entityIdlist_deleted.size(); j++) {
                        switch (entityIdlist_deleted.get(j)) {
                            case "SPCPL User":
                                addressMap.put(entityIdlist_deleted.get(j) + "@" + this.listDataHeader.get(i), SPCPL_user_deleted_List);
                                mapForChildDataHeader.add(entityIdlist_deleted.get(j) + "@" + this.listDataHeader.get(i));
                                break;
                            case "Project Based":
                                addressMap.put(entityIdlist_deleted.get(j) + "@" + this.listDataHeader.get(i), PROJECT_user_deleted_List);
                                mapForChildDataHeader.add(entityIdlist_deleted.get(j) + "@" + this.listDataHeader.get(i));
                                break;
                            case "NMR":
                                addressMap.put(entityIdlist_deleted.get(j) + "@" + this.listDataHeader.get(i), NMR_user_deleted_List);
                                mapForChildDataHeader.add(entityIdlist_deleted.get(j) + "@" + this.listDataHeader.get(i));
                                break;
                        }
                    }
                    break;
            }

        }

        // Both branches build the same adapter from the same data; only the target view differs.
        if (!ActionByClick) {
            expandableListAdapter = new ExpandableActionByList(getContext(), this.listDataHeader, this.listDataChild, childData, addressMap, activeheader, entityIdlist, entityIdlist_inactive, entityIdlist_deleted, mapForChildDataHeader);
            raised_expandede_View.setAdapter(expandableListAdapter);
        } else {
            expandableListAdapter = new ExpandableActionByList(getContext(), this.listDataHeader, this.listDataChild, childData, addressMap, activeheader, entityIdlist, entityIdlist_inactive, entityIdlist_deleted, mapForChildDataHeader);
            action_expandede_View.setAdapter(expandableListAdapter);
        }

        // Filters the shared adapter after each edit, using the box's full text.
        editText_Action_By.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String userInput = s.toString();
                expandableListAdapter.getFilter().filter(userInput);

            }
        });

        // Filters the same shared adapter as the action-by box, so either box narrows whichever
        // user list was built last.
        editTextRaisedBy.addTextChangedListener(new TextWatcher() {

            int total_count = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String userInput = s.toString();
                expandableListAdapter.getFilter().filter(userInput);
            }
        });

        // Group index i selects the addressMap key through mapForChildDataHeader, and child index
        // i1 selects the user inside that key's list. getValue becomes the shown name and getKey
        // becomes raisedByID. Returning false leaves the click to the list's default handling.
        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                raised_by_setName.setVisibility(View.VISIBLE);
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getValue());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey());
                return false;
            }
        });
        // Same lookup as the raised-by list. The picked key becomes actionByID, which gotoApply
        // sends as actionBy.
        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                action_by_setName.setVisibility(View.VISIBLE);
                action_by_setName.setText(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getValue());
                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey());
                return false;
            }
        });
    }

    /**
     * Resets the search text, shown user names, date labels and strings, calendars, the check
     * flags on all four item lists and the four selected ID strings. It then hides every panel and
     * unhighlights every row. It needs shade_Four and the four item lists, so it can only run
     * after onCreateView has set them.
     */
    public void clearFilter() {
        // Clearing the two user search boxes fires their filter watchers if setUserList has
        // already added them.
        editText_Action_By.getText().clear();
        editTextRaisedBy.getText().clear();
        function_search.getText().clear();
        project_search.getText().clear();
        region_search.getText().clear();
        vertical_search.getText().clear();
        action_by_setName.getText().clear();
        raised_by_setName.getText().clear();
        isIssueSelfAssigned = true;
        initial_request = false;
        IssueStatusVal = "";

        // The date listeners compare against this same placeholder text to tell an empty label
        // from a chosen date, so the two strings must stay identical.
        textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
        textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");

        strInspectionStartDate = "";
        strInspectionEndDate = "";

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
        rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
        rel_function.setBackgroundColor(Color.parseColor(shade_Four));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        rel_region.setBackgroundColor(Color.parseColor(shade_Four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
        rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
        rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));


        // Recomputed here so that each reset takes today's date at the moment it runs, and the
        // end-date bound used by the start listener goes back to today.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unticking the shared item objects changes what the adapter shows the next time a panel
        // is built from these lists.
        for (int i = 0; i < listVerticalData.size(); i++) {
            listVerticalData.get(i).setCheck(false);
        }
        for (int i = 0; i < listRegionData.size(); i++) {
            listRegionData.get(i).setCheck(false);
        }
        for (int i = 0; i < listProjectData.size(); i++) {
            listProjectData.get(i).setCheck(false);
        }
        for (int i = 0; i < listFunctionData.size(); i++) {
            listFunctionData.get(i).setCheck(false);
        }
        // Empty strings, not [], are what gotoApply sends for a type with nothing selected after a
        // reset.
        getSelectedFunctionID = "";
        getSelectedProject = "";
        getSelectedRegion = "";
        getSelectedVertical = "";

        lin_vertical.setVisibility(View.GONE);
        lin_region.setVisibility(View.GONE);
        lin_project.setVisibility(View.GONE);
        lin_function.setVisibility(View.GONE);
        lin_action_by.setVisibility(View.GONE);
        lin_raised_by.setVisibility(View.GONE);
        lin_start_date.setVisibility(View.GONE);
        lin_end_date.setVisibility(View.GONE);
        isMainSearch = true;


    }

    /**
     * Runs after onCreateView, so all views, shades and lists exist by now. The reset gives each
     * new instance empty ID and date strings instead of null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        clearFilter();
    }


    /**
     * Builds dd/MM/yyyy text from the picker values. It accepts the date only when it is on or
     * before today and not after toInspectionDate, which is today until an end date is shown. A
     * date after the end date turns the label back to the placeholder. A future date shows a toast
     * and leaves the previous label.
     */
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {


            String sMonth, sDay, fullDate;

            // DatePicker months count from 0, so 1 is added for the text; the calendar below keeps
            // the 0-based value that Calendar expects.
            inspectionStartMonth = selectedMonth + 1;

            // The calendar is updated before validation, so the picker reopens on the picked day
            // even when that day was rejected.
            inspectionStartDateCalendar.set(Calendar.YEAR, selectedYear);
            inspectionStartDateCalendar.set(Calendar.MONTH, selectedMonth);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);

            // Example: day 5 and month index 2 become 05 and 03, giving text of the form 05/03/
            // followed by the four-digit year.
            if (selectedDay < 10) {
                sDay = "0" + selectedDay;
            } else {
                sDay = "" + selectedDay;
            }
            if (inspectionStartMonth < 10) {

                sMonth = "0" + inspectionStartMonth;
            } else {

                sMonth = "" + inspectionStartMonth;
            }

            fullDate = selectedYear + "";
            // strInspectionStartDate is set before validation and set again from the shown text
            // after it.
            strInspectionStartDate = sDay + "/" + sMonth + "/" + fullDate;

            try {
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Both sides are midnight values, so equals is what lets a pick of today through.
            if (fromInspectionDate.before(todayDate) || fromInspectionDate.equals(todayDate)) {

                // Equal start and end dates pass, because only a start strictly after the end is
                // rejected.
                if (fromInspectionDate.after(toInspectionDate)) {
                    new GlobalToast().showToastMessage(getContext(), "Start date should be smaller than end date.");
                    textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                    strInspectionStartDate = "";
                } else {
                    textView_Inspection_Start_Date_Value.setText(sDay + "/" + sMonth + "/" + fullDate);
                }
            } else {
                new GlobalToast().showToastMessage(getContext(), "Start Date should not be greater than today's date");
            }
            // Maps the placeholder to an empty string, so gotoApply sends either an accepted date
            // or nothing.
            String shownStart = textView_Inspection_Start_Date_Value.getText().toString().trim();
            strInspectionStartDate = shownStart.equals("DD/MM/YYYY") ? "" : shownStart;

            try {
                // When the label shows the placeholder this parse fails and is caught, so
                // fromInspectionDate keeps the value parsed above. The end-date listener checks
                // the label before relying on it.
                fromInspectionDate = simpleDateFormat.parse(textView_Inspection_Start_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Mirrors the start listener for the end date. When a start date is shown, the end date must
     * also not fall before fromInspectionDate. Equal start and end dates are accepted because only
     * a strictly earlier end is refused.
     */
    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            String sMonth, sDay, fullDate;
            inspectionEndMonth = selectedMonth + 1;

            // Updated before validation, so the picker reopens on the picked day even after a
            // rejection.
            inspectionEndDateCalendar.set(Calendar.YEAR, selectedYear);
            inspectionEndDateCalendar.set(Calendar.MONTH, selectedMonth);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);

            if (selectedDay < 10) {
                sDay = "0" + selectedDay;
            } else {
                sDay = "" + selectedDay;
            }
            if (inspectionEndMonth < 10) {

                sMonth = "0" + inspectionEndMonth;
            } else {

                sMonth = "" + inspectionEndMonth;
            }

            fullDate = selectedYear + "";
            // The end date string is stored before validation and set again from the shown text
            // after it; gotoApply sends that value.
            strInspectionEndDate = sDay + "/" + sMonth + "/" + fullDate;
            try {
                // toInspectionDate takes the picked day before validation. The parse at the end of
                // this listener resets it from the label, or keeps this value when the label holds
                // the placeholder.
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // An end date is accepted only when it is on or before today. The comparison with the
            // start date is skipped only while the start label shows the placeholder.
            if (toInspectionDate.before(todayDate) || toInspectionDate.equals(todayDate)) {

                if (!textView_Inspection_Start_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                    if (fromInspectionDate != null && toInspectionDate.before(fromInspectionDate)) {
                        new GlobalToast().showToastMessage(getContext(), "End date should be greater than start date");
                        // An end date before the start date sets the label to its own current
                        // text, so the previous end date, or the placeholder, stays shown.
                        textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                    } else {
                        textView_Inspection_End_Date_Value.setText(sDay + "/" + sMonth + "/" + fullDate);
                    }

                } else {
                    textView_Inspection_End_Date_Value.setText(sDay + "/" + sMonth + "/" + fullDate);
                }

            } else {
                // A future end date leaves the label unchanged, so the previously accepted end
                // date still applies.
                new GlobalToast().showToastMessage(getContext(), "End date should not be greater than today's date");
            }
            String shownEnd = textView_Inspection_End_Date_Value.getText().toString().trim();
            // The placeholder becomes an empty string, so gotoApply sends either a validated end
            // date or nothing.
            strInspectionEndDate = shownEnd.equals("DD/MM/YYYY") ? "" : shownEnd;

            try {
                // Brings toInspectionDate back to the shown end date. The start listener then uses
                // that value as its upper bound.
                toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };

}

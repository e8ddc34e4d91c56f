/*
 * Lets the user narrow a common search by action-by user, raised-by user, function, project,
 * region, vertical and a start and end date, then opens a results list fragment with those
 * choices. onCreateView reads the four selectable lists from the arguments, binds the views, wires
 * click and text listeners, themes the rows and calls clearFilter so every choice starts empty.
 * Tapping a row header highlights that row and shows only its panel. The four list panels share
 * one adapter field that every search box filters, and picks come back through getFunction as JSON
 * arrays of integer ids. The two user rows fetch a user list asynchronously and group it by status
 * and category in setUserList. gotoApply packs the collected state into a Bundle for
 * CommonSearch_verticalList and dismisses the dialog.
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
 * Dialog that owns all filter state for one search. It is passed as the listener to its list
 * adapters, to the user-list fetch and to the project-details task, and those components report
 * back by calling the overridden methods below.
 */
public class CommonSearch_MainSearchFilter_Vertical extends DialogFragment implements OnRecylerViewClickable, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList {


    /**
     * JSON array text of the chosen function ids, such as "[3,7]". getFunction sets it,
     * clearFilter resets it to "", and gotoApply sends it under the "function" key.
     */
    private String getSelectedFunctionID;
    private Generic_Issue_Status_Adptor genericHSTTypeListAdapter;
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();
    /**
     * Clickable row headers. Each click handler paints its own row with shade_One and every other
     * row with shade_Four.
     */
    RelativeLayout rlTop, rel_action_by, rec_raised_by, rel_function, rel_project, rel_region, rel_vertical, rel_start_date,
            rel_end_date, rel_apply_button;
    /**
     * Fields that show the chosen user's name. They are filled by the child click handlers in
     * setUserList and emptied by clearFilter.
     */
    CustomEditText action_by_setName, raised_by_setName;
    /**
     * Search boxes for the four id lists. Each one filters whatever adapter
     * genericRegionListAdapter holds at that moment.
     */
    EditText function_search, project_search, region_search, vertical_search;
    /**
     * Panels under the row headers. The click handlers keep at most one of them visible, and
     * clearFilter hides them all.
     */
    LinearLayout lin_action_by, lin_raised_by, lin_start_date,
            lin_end_date, lin_function, lin_project, lin_vertical, lin_region;
    /**
     * Grouped user lists. setUserList fills one of them, chosen by ActionByClick.
     */
    ExpandableListView action_expandede_View, raised_expandede_View;
    /**
     * Starts true and is set back to true by clearFilter. In this class it is only printed by
     * gotoApply.
     */
    private boolean isIssueSelfAssigned = true;
    /**
     * Key of the chosen action-by user, stored as text by the action list's child click. It stays
     * "" until a user is picked and is sent as "actionBy".
     */
    private String actionByID = "";
    private String raisedByID = "";
    /**
     * Vertical, project and region picks hold JSON array text built in getFunction, or "" after
     * clearFilter.
     */
    private String getSelectedVertical;
    private String getSelectedProject;
    private String getSelectedRegion;
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView regionRecyclerView, rec_function, rec_project, rec_vertical, rec_region;
    private InputMethodManager inputMethodManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String IssueStatusVal;
    private boolean initial_request;
    /**
     * Shared "dd/MM/yyyy" formatter. It builds and parses both date labels and the stored today
     * value.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Calendars that seed the date pickers' initial day. clearFilter resets them to the current
     * moment, and each picker callback moves its own calendar to the picked day.
     */
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar;
    private int inspectionStartMonth, inspectionEndMonth, targetStartMonth, targetEndMonth;
    /**
     * Dates sent to the results screen as "dd/MM/yyyy" text. They hold "" whenever the matching
     * label shows the placeholder.
     */
    private String strInspectionStartDate, strInspectionEndDate;
    TextView txt_clear_filter, textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;

    private TextView textview_title_assigned_name,
            textview_title_raised_by,
            textview_title_fun_list,
            textview_title_project,
            textview_title_region_list,
            textview_title_vertical_list,
            textview_title_point_obs_no,
            textview_title_status,
            textview_title_priority,
            textview_title_start_date,
            textview_title_end_date,
            textview_title_request,
            textview_title, textview_title_action_by;

    /**
     * Parsed dates used only to validate picks. todayDate is today at midnight, and
     * toInspectionDate starts out as today too.
     */
    private Date fromInspectionDate, toInspectionDate, todayDate;
    private String strTodayDate = "";
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private String shade_One;
    private String shade_Four;
    EditText edit_Action_By;
    EditText edit_Raised_By;
    ImageView img_close;
    private FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;

    /**
     * Set by the two user rows before they start the fetch, so setUserList knows which grouped
     * list to fill when the result arrives.
     */
    boolean ActionByClick = false;
    private ExpandableActionByList expandableListAdapter;
    /**
     * Status headers "Active", "Inactive" and "Deleted", and the users under each one. setUserList
     * rebuilds both on every call.
     */
    private final List<String> listDataHeader = new ArrayList<>();
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    /**
     * Maps a key of the form category + "@" + status, for example "NMR@Active", to the users in
     * that group.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    /**
     * Keys of addressMap in the order they were added. The child click handlers use the group
     * position as an index into this list.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();
    /**
     * Single adapter shared by the function, project, region and vertical panels. Each row click
     * replaces it, so the search boxes always filter the panel opened last.
     */
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    /**
     * Lists handed in through the arguments and passed on unchanged to the results screen. Their
     * check flags mark which entries are selected.
     */
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<Issue_Search_Model_Project> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private String moduleName;
    private CustomEditText editText_Action_By;
    private CustomEditText editTextRaisedBy;
    /**
     * Deduplicated id arrays rebuilt by getFunction. Their text form becomes the matching
     * getSelected field.
     */
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    ArrayList<CommonSearchHomePage> commonSearchHomePages = new ArrayList<>();
    private JSONArray statusVal;
    String request_data = "";
    /**
     * Cleared by every row click and set by clearFilter. gotoApply always sends true for this
     * flag, whatever its value here.
     */
    private boolean isMainSearch = false;
    /**
     * Position read from the arguments and handed back unchanged to the results fragment.
     */
    private int globleposition;
    /**
     * Elapsed-realtime time of the last accepted apply, used to ignore a repeat tap within one
     * second.
     */
    private long mLastClickTime = 0;
    /**
     * Becomes true the first time any list selection is reported through getFunction. It is sent
     * as "isClickedEmpty".
     */
    private boolean isClickedEmpty = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created first because applyTheme and the background drawable below both need it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_commonsearch_main_search_filter, container, false);

        // Must run before clearFilter, which loops over the four lists. They stay null when no
        // arguments Bundle is present.
        getDataFromBundle();
        initUI(view);
        // Reads from the database handler that initUI creates, so this line has to follow initUI.
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();
        // Listeners are attached only after initUI has bound every view they reference.
        onClickItems();
        addTextListener();
        addFunctionTextListener();
        addRegionTextListener();
        addProjectTextListener();
        addVerticalTextListener();
        // Kept so that gotoApply can hide the keyboard.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Theme colours are read before applyTheme and clearFilter, because both parse shade_Four,
        // and the row clicks parse shade_One.
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme, shade_Four);

        // Starts with every field, date, check flag and panel reset. onActivityCreated runs the
        // same reset again.
        clearFilter();

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        return view;
    }

    /**
     * getDataFromBundle
     */
    private void getDataFromBundle() {

        // Each list is given an empty instance and then replaced by the serialized value. A key
        // that is missing yields null rather than the empty list.
        Bundle mBundle = getArguments();
        if (mBundle != null) {


            listRegionData = new ArrayList<>();
            listProjectData = new ArrayList<>();
            listVerticalData = new ArrayList<>();
            listFunctionData = new ArrayList<>();


            listRegionData = (ArrayList<Issue_Search_Model_Project>) mBundle.getSerializable("regionDetails");
            listProjectData = (ArrayList<Issue_Search_Model_Project>) mBundle.getSerializable("projectList");
            commonSearchHomePages = (ArrayList<CommonSearchHomePage>) mBundle.getSerializable("commonSearchHomePages");
            listVerticalData = (ArrayList<Issue_Search_Model_Project>) mBundle.getSerializable("verticalList");
            listFunctionData = (ArrayList<Issue_Search_Model_Project>) mBundle.getSerializable("functionlist");
            // Bundle.getBoolean and getInt return false and 0 when the key is absent.
            isMainSearch = mBundle.getBoolean("isMainSearch");
            moduleName = mBundle.getString("moduleName");
            globleposition = mBundle.getInt("globleposition");


        }
    }

    /**
     * <h1>onClick Items</h1>
     * <p> This method used for onclick item region</p>
     */
    private void onClickItems() {

        // Every row handler below follows the same steps: empty the four search boxes, paint its
        // own row shade_One and the rest shade_Four, show only its own panel, and clear
        // isMainSearch.
        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Must be set before the fetch starts, because the callback reads it in
                // setUserList to choose the action list.
                ActionByClick = true;
                // Starts the user fetch with an empty string argument. The result arrives later in
                // onGetAllDMS_user, since this fragment is passed as the listener.
                new GetAllDMSUser().getAllDMSUserList(getContext(), "", CommonSearch_MainSearchFilter_Vertical.this);
                action_expandede_View.setVisibility(View.VISIBLE);
                isMainSearch = false;
            }
        });
        rec_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // False sends the next setUserList result to the raised-by grouped list.
                ActionByClick = false;
                new GetAllDMSUser().getAllDMSUserList(getContext(), "", CommonSearch_MainSearchFilter_Vertical.this);
                action_expandede_View.setVisibility(View.VISIBLE);
                isMainSearch = false;
            }
        });


        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Builds a fresh adapter over the function list, tagged "function". getFunction
                // uses that tag to route the picked ids, and assigning the shared field points
                // every search box at this list.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listFunctionData, CommonSearch_MainSearchFilter_Vertical.this, CommonSearch_MainSearchFilter_Vertical.this, "function", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(genericRegionListAdapter);
                isMainSearch = false;

            }
        });
        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // The same pattern over the project list, tagged "project", so picks land in
                // ProjectArray.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listProjectData, CommonSearch_MainSearchFilter_Vertical.this, CommonSearch_MainSearchFilter_Vertical.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericRegionListAdapter);
                isMainSearch = false;

            }
        });
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Region list, tagged "region". The adapter reports its picks back through
                // getFunction.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listRegionData, CommonSearch_MainSearchFilter_Vertical.this, CommonSearch_MainSearchFilter_Vertical.this, "region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter);
                isMainSearch = false;

            }
        });
        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Vertical list, tagged "vertical". This is the last of the four panels that share
                // genericRegionListAdapter.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listVerticalData, CommonSearch_MainSearchFilter_Vertical.this, CommonSearch_MainSearchFilter_Vertical.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericRegionListAdapter);
                isMainSearch = false;


            }
        });
        // The two date rows only reveal their panels. The actual pick happens when the date labels
        // themselves are tapped.
        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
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
        // Resets every choice while keeping the dialog open.
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilter();
            }
        });
        // gotoApply opens the results and dismisses the dialog, then clearFilter empties the state
        // left behind.
        rel_apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gotoApply();
                clearFilter();
                dismiss();

            }
        });

        // The picker opens on the day held in the start calendar, which is today after clearFilter
        // or the last picked start day.
        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getContext(),
                        inspectionStartDate,
                        inspectionStartDateCalendar.get(Calendar.YEAR),
                        inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getContext(),
                        inspectionEndDate,
                        inspectionEndDateCalendar.get(Calendar.YEAR),
                        inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    public void gotoApply() {

        // Debug output of the values about to be sent.
        System.out.println("ActionBy:::" + action_by_setName.getText().toString());
        System.out.println("RaisedBy:::" + raised_by_setName.getText().toString());
        System.out.println("StartDate:::" + strInspectionStartDate);
        System.out.println("EndDate:::" + strInspectionEndDate);
        System.out.println("AssignedtoSelf:::" + isIssueSelfAssigned);
        System.out.println("IssueStatus:::" + IssueStatusVal);
        System.out.println("pass_value:::" + 1 + "");
        System.out.println("request_data:::");
        System.out.println("isClickedEmpty:::" + isClickedEmpty);

        // Keys read by the results fragment. The four lists and the position are passed back so
        // the filter can be rebuilt from there.
        Bundle args = new Bundle();
        args.putString("regionId", getSelectedRegion);
        args.putString("function", getSelectedFunctionID);
        args.putString("projectId", getSelectedProject);
        args.putString("Vertical", getSelectedVertical);
        args.putString("startdate", strInspectionStartDate);
        args.putString("moduleName", moduleName);
        args.putInt("globleposition", globleposition);

        args.putSerializable("regionDetails", listRegionData);
        args.putSerializable("projectList", listProjectData);
        args.putSerializable("verticalList", listVerticalData);
        args.putSerializable("functionlist", listFunctionData);
        args.putSerializable("commonSearchHomePages", commonSearchHomePages);
        args.putString("enddate", strInspectionEndDate);
        args.putString("raisedBy", raisedByID);
        args.putString("actionBy", actionByID);
        args.putBoolean("isMainSearch", true);
        args.putBoolean("isClickedEmpty", isClickedEmpty);

        // Ignores a tap that comes within 1000 ms of the last accepted one. For example, taps at
        // 5000 ms and 5600 ms of elapsed time open only one results screen.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        CommonSearch_verticalList commonSearch_verticalList = new CommonSearch_verticalList();
        commonSearch_verticalList.setArguments(args);

        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Adds the results fragment into the commsearch container, on top of what is already
        // there, under a tag taken from a string resource. The back stack entry lets Back return
        // to the previous screen.
        fragmentTransaction.add(R.id.commsearch, commonSearch_verticalList, getResources().getString(R.string.searched_quality_inspection_title_label));
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        dismiss();
        // Uses the apply button's window token because the dialog is being dismissed.
        inputMethodManager.hideSoftInputFromWindow(rel_apply_button.getWindowToken(), 0);


    }

    /**
     * <h1>inItUI</h1>
     *
     * @param view inItUI validate data add content
     */

    private void initUI(View view) {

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
        // Created here, and onCreateView reads the status list from it right after initUI returns.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.regionRecyclerView);
        rec_function = (RecyclerView) view.findViewById(R.id.rec_function);
        rec_project = (RecyclerView) view.findViewById(R.id.rec_project);
        rec_region = (RecyclerView) view.findViewById(R.id.rec_region);
        rec_vertical = (RecyclerView) view.findViewById(R.id.rec_vertical);

        txt_clear_filter = (TextView) view.findViewById(R.id.txt_clear_filter);
        textview_title_assigned_name = (TextView) view.findViewById(R.id.textview_title_assigned_to);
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

        // Calendars start at the current moment, so the first picker opens on today.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();

        /*Inspection Date Calendar*/
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        // Formatting and then parsing drops the time of day. A 14:30 clock time becomes midnight,
        // so a picked day can equal todayDate exactly.
        try {

            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        textview_title = (TextView) view.findViewById(R.id.textview_title);
        fragmentManager = getActivity().getSupportFragmentManager();

    }


    /**
     * <h1>apply Theme </h1>
     *
     * @param colorTheme apply Theme items
     */
    public void applyTheme(String colorTheme, String shade_Four) {
        // Applies the theme colour to the toolbar, titles and icons, and shade_Four to every row,
        // which is the unselected look.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textview_title.setTextColor(Color.parseColor(colorTheme));
        txt_clear_filter.setTextColor(Color.parseColor(colorTheme));

        rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
        rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
        rel_function.setBackgroundColor(Color.parseColor(shade_Four));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        rel_region.setBackgroundColor(Color.parseColor(shade_Four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
        rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
        rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
        textview_title_assigned_name.setTextColor(Color.parseColor(colorTheme));
        textview_title_action_by.setTextColor(Color.parseColor(colorTheme));

        textview_title_raised_by.setTextColor(Color.parseColor(colorTheme));
        textview_title_fun_list.setTextColor(Color.parseColor(colorTheme));
        textview_title_project.setTextColor(Color.parseColor(colorTheme));
        textview_title_region_list.setTextColor(Color.parseColor(colorTheme));
        textview_title_vertical_list.setTextColor(Color.parseColor(colorTheme));
        textview_title_point_obs_no.setTextColor(Color.parseColor(colorTheme));

        textview_title_status.setTextColor(Color.parseColor(colorTheme));
        textview_title_priority.setTextColor(Color.parseColor(colorTheme));
        textview_title_start_date.setTextColor(Color.parseColor(colorTheme));
        textview_title_end_date.setTextColor(Color.parseColor(colorTheme));
        textview_title_request.setTextColor(Color.parseColor(colorTheme));

        // setCompoundDrawableTintList exists only from API level 23 (M), so these two calls are
        // guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        Drawable img_search = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(img_search, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(img_search, PorterDuff.Mode.SRC_OVER);
        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        img_close.setColorFilter(Color.parseColor(colorTheme));
        // The close icon resets the filter before dismissing, so nothing carries over to the next
        // time the dialog opens.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFilter();
                dismiss();
            }
        });

        // The apply button uses the full theme colour.
        rel_apply_button.setBackgroundColor(Color.parseColor(colorTheme));

    }

    public void addTextListener() {

    }

    /**
     * <h1>add Function TextListener </h1>
     */
    public void addFunctionTextListener() {

        // Filters whichever list adapter was set by the last row click. The region, project and
        // vertical watchers below do the same on the same field.
        function_search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Runs on every keystroke. An empty string makes the adapter's filter run with no
                // query.
                genericRegionListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    /**
     * <h1>add Region TextListener</h1>
     */
    public void addRegionTextListener() {

        region_search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                genericRegionListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    /**
     * <h1>add Project TextListener</h1>
     */
    public void addProjectTextListener() {

        project_search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                genericRegionListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    /**
     * <h1>add Vertical TextListener</h1>
     */
    public void addVerticalTextListener() {

        vertical_search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                genericRegionListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onRecyclerItemClicked(int position, String value, String name) {


    }

    /**
     * <h1>onGetProject Deatils</h1>
     */
    private void onGetProjectDeatils() {
        // Starts the project-details task only when checkConnection reports Wi-Fi or mobile data;
        // otherwise it shows a no-internet toast. The task reports back through getAllElements.
        if (checkConnection(getContext())) {
            new GetProjectDeatilsTask().getAllDeatils(getContext(), this);
        } else {
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));

        }
    }

    /**
     * Used for Check internet Connection
     * @param context
     * @return type boolean */
    private static boolean checkConnection(Context context) {
        // Returns true only when there is an active network of type Wi-Fi or mobile. No active
        // network, or any other type, yields false.
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else {
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> listVertical, ArrayList<Issue_Search_Model_Project> listRegion, ArrayList<Issue_Search_Model_Project> listProject, ArrayList<Issue_Search_Model_Project> listFunction) {


        // Appends to the lists taken from the arguments instead of replacing them, so a second
        // call adds the same entries again. The lists must already exist.
        listVerticalData.addAll(listVertical);
        listRegionData.addAll(listRegion);
        listProjectData.addAll(listProject);
        listFunctionData.addAll(listFunction);


    }

    @Override
    public void onCheckUpdate(String fromWhere) {
        if (fromWhere.equalsIgnoreCase("Issue_Status")) {

        }
    }

    @Override
    public void getStatus(ArrayList<String> getStatus) {
        // A HashSet removes repeats, so ["A", "B", "A"] gives two entries. Their order follows the
        // set, not the input.
        Set<String> numbers = new HashSet<>(getStatus);
        ArrayList<String> removedDuplicates = new ArrayList<>();
        removedDuplicates.clear();
        removedDuplicates.addAll(numbers);
        // Starts from an empty array on each call, so statusVal holds only the latest report.
        statusVal = new JSONArray(new ArrayList<String>());
        for (int i = 0; i < removedDuplicates.size(); i++) {
            statusVal.put(String.valueOf(removedDuplicates.get(i)));
        }
        System.out.println("array is :" + statusVal);
    }

    @Override
    public void getFunction(ArrayList<String> getFunction, String changeid) {
        // Set on every report, including an empty selection or an unrecognised tag.
        isClickedEmpty = true;

        // changeid is the tag the adapter was built with. Each branch removes duplicate ids,
        // parses them as integers and stores the array's text.
        if (changeid.equalsIgnoreCase("function")) {
            Set<String> numbers = new HashSet<>(getFunction);
            ArrayList<String> removedDuplicates = new ArrayList<>();
            removedDuplicates.clear();
            removedDuplicates.addAll(numbers);
            functionArray = new JSONArray(new ArrayList<Integer>());
            for (int i = 0; i < removedDuplicates.size(); i++) {
                // Integer.parseInt throws NumberFormatException for an id that is not a whole
                // number. For example, ["3", "7", "3"] becomes [3,7] or [7,3], depending on the
                // set's order.
                functionArray.put(Integer.parseInt(removedDuplicates.get(i)));
            }
            // An empty selection produces "[]", which differs from the "" that clearFilter sets.
            getSelectedFunctionID = String.valueOf(functionArray);

        } else if (changeid.equalsIgnoreCase("project")) {
            Set<String> numbers = new HashSet<>(getFunction);
            ArrayList<String> removedDuplicates = new ArrayList<>();
            removedDuplicates.clear();
            removedDuplicates.addAll(numbers);
            ProjectArray = new JSONArray(new ArrayList<Integer>());
            for (int i = 0; i < removedDuplicates.size(); i++) {
                ProjectArray.put(Integer.parseInt(removedDuplicates.get(i)));
            }
            getSelectedProject = String.valueOf(ProjectArray);
        } else if (changeid.equalsIgnoreCase("region")) {

            Set<String> numbers = new HashSet<>(getFunction);
            ArrayList<String> removedDuplicates = new ArrayList<>();
            removedDuplicates.clear();
            removedDuplicates.addAll(numbers);
            RegionArray = new JSONArray(new ArrayList<Integer>());
            for (int i = 0; i < removedDuplicates.size(); i++) {
                RegionArray.put(Integer.parseInt(removedDuplicates.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        } else if (changeid.equalsIgnoreCase("vertical")) {
            Set<String> numbers = new HashSet<>(getFunction);
            ArrayList<String> removedDuplicates = new ArrayList<>();
            removedDuplicates.clear();
            removedDuplicates.addAll(numbers);
            VerticalArray = new JSONArray(new ArrayList<Integer>());
            for (int i = 0; i < removedDuplicates.size(); i++) {
                VerticalArray.put(Integer.parseInt(removedDuplicates.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
        }
    }

    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> listUserData, ArrayList<String> copyListUser) {

        // Runs when the fetch started by a user row click completes. It rebuilds the grouped user
        // list.
        setUserList(listUserData, copyListUser);

    }

    /**
     * <h1> set User List</h1>
     *
     * @param listUserData set User List
     */

    public void setUserList(ArrayList<DMS_User_Data> listUserData, ArrayList<String> copyListUser) {

        // Cleared so that repeated fetches do not stack groups.
        listDataHeader.clear();
        listDataChild.clear();

        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");


        ArrayList<DMS_User_Data> listActiveUser = new ArrayList<>();
        ArrayList<DMS_User_Data> listInactiveUser = new ArrayList<>();
        ArrayList<DMS_User_Data> listDeletedUser = new ArrayList<>();


        // Sort sequence 10 goes to the Active list, 20 to Inactive and 30 to Deleted. Users with
        // any other value are left out of every group.
        for (DMS_User_Data dms_user_data : listUserData) {
            switch (dms_user_data.getSortSequence()) {

                case 10:
                    listActiveUser.add(dms_user_data);
                    break;
                case 20:
                    listInactiveUser.add(dms_user_data);
                    break;
                case 30:
                    listDeletedUser.add(dms_user_data);
                    break;

            }
        }

        listDataChild.put(listDataHeader.get(0), listActiveUser);
        listDataChild.put(listDataHeader.get(1), listInactiveUser);
        listDataChild.put(listDataHeader.get(2), listDeletedUser);

        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);

        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);
        // mainHeader collects entries of the form status + "@" + category, such as "Active@NMR",
        // for the adapter.
        List<String> mainHeader = new ArrayList<>();
        List<String> createListActiveUserType = new ArrayList<>();
        for (DMS_User_Data dms_user_data : listActiveUser) {
            createListActiveUserType.add(dms_user_data.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + createListActiveUserType);
        // A HashSet reduces the active users' categories to one entry each.
        Set<String> numbers = new HashSet<>();
        numbers.addAll(createListActiveUserType);
        createListActiveUserType.clear();
        createListActiveUserType.addAll(numbers);
        ArrayList<String> removedDuplicates = new ArrayList<>();
        for (String dm : createListActiveUserType) {
            removedDuplicates.add(dm);
            mainHeader.add("Active" + "@" + dm);
        }

        // The second sort leaves removedDuplicates in descending order. For example, ["NMR",
        // "Project Based", "SPCPL User"] becomes ["SPCPL User", "Project Based", "NMR"].
        // mainHeader was filled before the sort, so it keeps the set's order, and the inactive and
        // deleted category lists are not sorted.
        Collections.sort(removedDuplicates);
        Collections.sort(removedDuplicates, Collections.reverseOrder());
        List<String> createListinactiveUserType = new ArrayList<>();

        for (DMS_User_Data dms_user_data : listInactiveUser) {
            createListinactiveUserType.add(dms_user_data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + createListinactiveUserType);
        Set<String> number = new HashSet<>();
        number.addAll(createListinactiveUserType);
        createListinactiveUserType.clear();
        createListinactiveUserType.addAll(number);
        ArrayList<String> duplicateInactiveList = new ArrayList<>();
        for (String dm : createListinactiveUserType) {
            duplicateInactiveList.add(dm);
            mainHeader.add("Inactive" + "@" + dm);
        }

        List<String> createListDeletedType = new ArrayList<>();
        for (DMS_User_Data dms_user_data : listDeletedUser) {
            createListDeletedType.add(dms_user_data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + createListinactiveUserType);
        Set<String> numbers_deleted = new HashSet<>();
        numbers_deleted.addAll(createListDeletedType);
        createListDeletedType.clear();
        createListDeletedType.addAll(numbers_deleted);
        ArrayList<String> duplicateDeletedList = new ArrayList<>();
        for (String dm : createListDeletedType) {
            duplicateDeletedList.add(dm);
            mainHeader.add("Deleted" + "@" + dm);
        }

        // Status to category names, in the header order Active, Inactive, Deleted. It is passed to
        // the adapter.
        LinkedHashMap<String, ArrayList<String>> listArrayListLinkedHashMap = new LinkedHashMap<>();
        listArrayListLinkedHashMap.put("Active", removedDuplicates);
        listArrayListLinkedHashMap.put("Inactive", duplicateInactiveList);
        listArrayListLinkedHashMap.put("Deleted", duplicateDeletedList);
        ArrayList<String> sort_list = new ArrayList<>();
        for (DMS_User_Data dm : listUserData) {
            sort_list.add(dm.getCategory());
        }
        Set<String> number_cat = new HashSet<>();
        number_cat.addAll(sort_list);
        sort_list.clear();
        sort_list.addAll(number_cat);

        ArrayList<String> copy_duplicateAllList = new ArrayList<>();
        for (String dm : sort_list) {
            copy_duplicateAllList.add(dm);

        }

        List<String> list_nrmList_child = new ArrayList<>();
        HashMap<String[], String> stringHashMap = new HashMap<>();
        HashMap<String, String> stringHashMapActive = new HashMap<>();
        HashMap<String, String> stringHashMapInactive = new HashMap<>();
        ArrayList<DMS_User_Data> nrm_active = new ArrayList<>();
        ArrayList<DMS_User_Data> spcpl_active = new ArrayList<>();
        ArrayList<DMS_User_Data> project_active = new ArrayList<>();
        ArrayList<DMS_User_Data> nrm_inactive = new ArrayList<>();
        ArrayList<DMS_User_Data> spcpl_inactive = new ArrayList<>();
        ArrayList<DMS_User_Data> project_inactive = new ArrayList<>();
        ArrayList<DMS_User_Data> nrm_deleted = new ArrayList<>();
        ArrayList<DMS_User_Data> spcpl_deleted = new ArrayList<>();
        ArrayList<DMS_User_Data> project_deleted = new ArrayList<>();

        HashMap<String, List<DMS_User_Data>> stringList_NRM = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> stringList_SPCPL = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> stringList_Project = new HashMap<>();

        list_nrmList_child.clear();


        // Splits active users by the exact category strings "NMR", "SPCPL User" and "Project
        // Based". A user with any other category is not placed in any bucket.
        for (int i = 0; i < listActiveUser.size(); i++) {
            switch (listActiveUser.get(i).getCategory()) {
                case "NMR":
                    nrm_active.add(listActiveUser.get(i));

                    break;
                case "SPCPL User":
                    spcpl_active.add(listActiveUser.get(i));


                    break;
                case "Project Based":
                    project_active.add(listActiveUser.get(i));


                    break;

            }

        }
        ArrayList<DMS_User_Data> stringList_nrm_active = new ArrayList<>();
        stringList_nrm_active.clear();

        // The same split for inactive users.
        for (int i = 0; i < listInactiveUser.size(); i++) {

            switch (listInactiveUser.get(i).getCategory()) {
                case "NMR":
                    nrm_inactive.add(listInactiveUser.get(i));

                    break;
                case "SPCPL User":
                    spcpl_inactive.add(listInactiveUser.get(i));


                    break;
                case "Project Based":
                    project_inactive.add(listInactiveUser.get(i));


                    break;

            }

        }
        ArrayList<DMS_User_Data> stringList_nrm_inactive = new ArrayList<>();
        stringList_nrm_inactive.clear();

        // The same split for deleted users.
        for (int i = 0; i < listDeletedUser.size(); i++) {

            switch (listDeletedUser.get(i).getCategory()) {
                case "NMR":
                    nrm_deleted.add(listDeletedUser.get(i));

                    break;
                case "SPCPL User":
                    spcpl_deleted.add(listDeletedUser.get(i));


                    break;
                case "Project Based":
                    project_deleted.add(listDeletedUser.get(i));


                    break;

            }

        }

        // Builds the keys the child click handlers resolve. Each key is appended to
        // mapForChildDataHeader in step, so group position i maps to the i-th key and from there
        // to its user list.
        addressMap.clear();
        for (int i = 0; i < listDataHeader.size(); i++) {

            switch (listDataHeader.get(i)) {
                case "Active":

                    // Active groups follow the descending category order. Inactive and deleted
                    // groups follow their set order.
                    for (int j = 0; j < removedDuplicates.size(); j++) {

                        if (removedDuplicates.get(j).equals("SPCPL User")) {
                            addressMap.put(removedDuplicates.get(j) + "@" + listDataHeader.get(i), spcpl_active);
                            mapForChildDataHeader.add(removedDuplicates.get(j) + "@" + listDataHeader.get(i));
                        } else if (removedDuplicates.get(j).equals("Project Based")) {
                            addressMap.put(removedDuplicates.get(j) + "@" + listDataHeader.get(i), project_active);
                            mapForChildDataHeader.add(removedDuplicates.get(j) + "@" + listDataHeader.get(i));
                        } else if (removedDuplicates.get(j).equals("NMR")) {
                            addressMap.put(removedDuplicates.get(j) + "@" + listDataHeader.get(i), nrm_active);
                            mapForChildDataHeader.add(removedDuplicates.get(j) + "@" + listDataHeader.get(i));
                        }
                    }

                    break;
                case "Inactive":

                    for (int j = 0; j < duplicateInactiveList.size(); j++) {

                        if (duplicateInactiveList.get(j).equals("SPCPL User")) {
                            addressMap.put(duplicateInactiveList.get(j) + "@" + listDataHeader.get(i), spcpl_inactive);
                            mapForChildDataHeader.add(duplicateInactiveList.get(j) + "@" + listDataHeader.get(i));
                        } else if (duplicateInactiveList.get(j).equals("Project Based")) {
                            addressMap.put(duplicateInactiveList.get(j) + "@" + listDataHeader.get(i), project_inactive);
                            mapForChildDataHeader.add(duplicateInactiveList.get(j) + "@" + listDataHeader.get(i));
                        } else if (duplicateInactiveList.get(j).equals("NMR")) {
                            addressMap.put(duplicateInactiveList.get(j) + "@" + listDataHeader.get(i), nrm_inactive);
                            mapForChildDataHeader.add(duplicateInactiveList.get(j) + "@" + listDataHeader.get(i));
                        }
                    }

                    break;
                case "Deleted":

                    for (int j = 0; j < duplicateDeletedList.size(); j++) {

                        switch (duplicateDeletedList.get(j)) {
                            case "SPCPL User":

                                addressMap.put(duplicateDeletedList.get(j) + "@" + listDataHeader.get(i), spcpl_deleted);
                                mapForChildDataHeader.add(duplicateDeletedList.get(j) + "@" + listDataHeader.get(i));
                                break;
                            case "NMR":
                                addressMap.put(duplicateDeletedList.get(j) + "@" + listDataHeader.get(i), nrm_deleted);
                                mapForChildDataHeader.add(duplicateDeletedList.get(j) + "@" + listDataHeader.get(i));
                                break;
                            case "Project Based":

                                addressMap.put(duplicateDeletedList.get(j) + "@" + listDataHeader.get(i), project_deleted);
                                mapForChildDataHeader.add(duplicateDeletedList.get(j) + "@" + listDataHeader.get(i));
                                break;
                        }
                    }

                    break;

            }

        }

        // The two branches build the same adapter. They differ only in which list shows it, as
        // chosen by the row the user tapped.
        if (!ActionByClick) {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, listArrayListLinkedHashMap, addressMap, mainHeader, removedDuplicates, duplicateInactiveList, duplicateDeletedList, mapForChildDataHeader);
            raised_expandede_View.setAdapter(expandableListAdapter);
        } else {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, listArrayListLinkedHashMap, addressMap, mainHeader, removedDuplicates, duplicateInactiveList, duplicateDeletedList, mapForChildDataHeader);
            action_expandede_View.setAdapter(expandableListAdapter);
        }

        // Both search boxes filter through the expandableListAdapter field, so they act on the
        // newest adapter. Each call to setUserList adds another watcher to each box.
        editText_Action_By.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                expandableListAdapter.getFilter().filter(editable.toString());

            }
        });
        editTextRaisedBy.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                expandableListAdapter.getFilter().filter(editable.toString());

            }
        });
        // Resolves the tapped group to its key through mapForChildDataHeader, then to the user at
        // childPosition. It shows getValue and keeps getKey as the raised-by id text.
        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                raised_by_setName.setVisibility(View.VISIBLE);

                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                // Returning false leaves the click unconsumed, so the list's default handling
                // still runs.
                return false;
            }
        });
        // The same lookup for the action-by list. It stores the key in actionByID.
        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                action_by_setName.setVisibility(View.VISIBLE);

                action_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                return false;
            }
        });


    }

    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months start at 0, so month index 2 becomes 3, printed as "03".
            inspectionStartMonth = monthOfYear + 1;
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String strSelectedDay, strMonthOfYear;
            // Pads the day to two digits, so day 5 becomes "05", to match the dd/MM/yyyy pattern.
            if (dayOfMonth < 10) {
                strSelectedDay = "0" + dayOfMonth;
            } else {
                strSelectedDay = "" + dayOfMonth;
            }
            if (inspectionStartMonth < 10) {
                strMonthOfYear = "0" + inspectionStartMonth;
            } else {
                strMonthOfYear = "" + inspectionStartMonth;
            }
            // For example, day 5 with month index 2 gives "05/03/" followed by the year.
            strInspectionStartDate = strSelectedDay + "/" + strMonthOfYear + "/" + year;

            try {
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A start date is accepted only if it is today or earlier and not after
            // toInspectionDate. That value is today until an end date has been picked, and after
            // that it is the shown end date.
            if (fromInspectionDate.before(todayDate) || fromInspectionDate.equals(todayDate)) {
                if (fromInspectionDate.after(toInspectionDate)) {
                    new GlobalToast().showToastMessage(getContext(), "Start date should be smaller than end date.");
                    // A start after the end date resets the label to the placeholder. A start
                    // later than today only shows a toast and leaves the label unchanged.
                    textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                    strInspectionStartDate = "";
                } else {
                    textView_Inspection_Start_Date_Value.setText(strSelectedDay + "/" + strMonthOfYear + "/" + year);
                }

            } else {
                new GlobalToast().showToastMessage(getContext(), "Start Date should not be greater than today's date");
            }
            // The stored string is re-read from the label, so a rejected pick leaves whatever the
            // label shows, and the placeholder maps to "".
            String shownStart = textView_Inspection_Start_Date_Value.getText().toString().trim();
            strInspectionStartDate = shownStart.equals("DD/MM/YYYY") ? "" : shownStart;

            try {
                // Parsing the placeholder throws ParseException, which is only printed, so
                // fromInspectionDate keeps its previous value.
                fromInspectionDate = simpleDateFormat.parse(textView_Inspection_Start_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };
    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Builds the end date the same way as the start, with the month made 1-based and both
            // parts padded to two digits.
            inspectionEndMonth = monthOfYear + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String strSelectedDay, strMonthOfYear;
            if (dayOfMonth < 10) {
                strSelectedDay = "0" + dayOfMonth;
            } else {
                strSelectedDay = "" + dayOfMonth;
            }
            if (inspectionEndMonth < 10) {
                strMonthOfYear = "0" + inspectionEndMonth;
            } else {
                strMonthOfYear = "" + inspectionEndMonth;
            }
            strInspectionEndDate = strSelectedDay + "/" + strMonthOfYear + "/" + year;

            try {
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The end date must be no later than today. While the start label still shows the
            // placeholder, any such date is taken without comparing it to the start date.
            if (toInspectionDate.before(todayDate) || toInspectionDate.equals(todayDate)) {
                if (!textView_Inspection_Start_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                    // no start date picked yet: nothing to compare against
                    if (fromInspectionDate != null && toInspectionDate.before(fromInspectionDate)) {
                        // A rejected end date leaves the label's previous text in place, and
                        // strInspectionEndDate below reverts to it.
                        new GlobalToast().showToastMessage(getContext(), "End date should be greater than start date");
                        textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                    } else {
                        textView_Inspection_End_Date_Value.setText(strSelectedDay + "/" + strMonthOfYear + "/" + year);
                    }
                } else {
                    textView_Inspection_End_Date_Value.setText(strSelectedDay + "/" + strMonthOfYear + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getContext(), "End date should not be greater than today's date");
            }
            // Reads the label back as the start handler does: the placeholder becomes "", and
            // anything else is the accepted date.
            String shownEnd = textView_Inspection_End_Date_Value.getText().toString().trim();
            strInspectionEndDate = shownEnd.equals("DD/MM/YYYY") ? "" : shownEnd;
            // With the placeholder shown, the parse fails and is only printed, so toInspectionDate
            // keeps the value parsed above from the pick.
            try {
                toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    public void clearFilter() {

        // Clears the user search boxes and the chosen names. The IDs actionByID and raisedByID are
        // not touched here.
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
        // Both labels return to the placeholder text that the date handlers treat as "no date".
        textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
        textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
        strInspectionStartDate = "";
        strInspectionEndDate = "";
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // New calendars make the next picker open on the current day again.
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();

        // Every row returns to the unselected shade.
        rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
        rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
        rel_function.setBackgroundColor(Color.parseColor(shade_Four));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        rel_region.setBackgroundColor(Color.parseColor(shade_Four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
        rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
        rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

        // Recomputed on each reset, so the "not later than today" checks use the day this reset
        // ran, not the day the dialog was first built.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {

            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unchecks every entry so that a rebuilt adapter shows nothing selected. Each list must be
        // non-null here.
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
        // Empties the selected id strings. The JSON arrays are rebuilt on the next getFunction
        // call.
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
        // Every panel is hidden, and the dialog is marked as being back at the main search state.
        isMainSearch = true;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets the filter again once the host activity exists, after the reset already done in
        // onCreateView.
        clearFilter();
    }
}

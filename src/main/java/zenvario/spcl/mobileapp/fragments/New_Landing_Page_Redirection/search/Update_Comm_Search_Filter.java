/*
 * Collects search filters in a dialog and opens Updated_Home_Page with them: action-by and
 * raised-by users, function, project, region and vertical ids, and a start and end date.
 * onCreateView reads the four selectable lists from the arguments, looks up the views, wires the
 * clicks and text watchers, then applies the theme colours; that order matters because wiring and
 * theming touch views that initUI finds. Each header click shades its own header, shows only its
 * panel, and either builds a list adapter over one list or asks GetAllDMSUser for users, which
 * come back through onGetAllDMS_user. Picks land in fields (id strings, dates, user ids) until
 * gotoApply copies them into a bundle built on the incoming arguments and adds the home page
 * fragment.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;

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
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.Updated_Home_Page;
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
import java.util.Map;

import org.json.JSONArray;

public class Update_Comm_Search_Filter extends DialogFragment implements OnRecylerViewClickable, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList {

    ImageView img_close;
    RecyclerView rec_region, rec_function, rec_project, rec_vertical, regionRecyclerView;
    RelativeLayout rel_action_by, rec_raised_by, rel_function, rel_project, rel_region, rel_vertical, rel_start_date, rel_end_date, rel_apply_button;
    LinearLayout lin_action_by, lin_raised_by, lin_function, lin_project, lin_region, lin_vertical,lin_start_date,lin_end_date;
    EditText function_search, project_search, region_search, vertical_search, edit_Action_By, edit_Raised_By;
    /**
     * Selected ids as JSON array text, for example "[4,9]", written by getFunction for the
     * matching type. Each stays null until its list reports a pick and becomes "" after
     * clearFilter; gotoApply sends whichever it holds.
     */
    private String getSelectedVertical, getSelectedRegion, getSelectedProject, getSelectedFunctionID;
    private RelativeLayout rlTop;
    /**
     * Selectable rows passed in through the arguments under "regionDetails", "projectList",
     * "verticalList" and "functionlist". They are handed to the list adapters, appended to by
     * getAllElements, unchecked by clearFilter and sent back out by gotoApply under the same keys.
     */
    private ArrayList<Issue_Search_Model_Project> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private Generic_Issue_Status_Adptor genericHSTTypeListAdapter;
    /**
     * One adapter field shared by the function, project, region and vertical panels: each header
     * click replaces it with an adapter over that panel's list, and all four search boxes filter
     * this field, so typing filters whichever list was opened last.
     */
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private InputMethodManager inputMethodManager;
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Colour strings read from SPCL_UniversalFunctions and passed to Color.parseColor. shade_One
     * marks the selected header and shade_Four every other header, so both must be set before any
     * header is clicked.
     */
    private String colorTheme ,shade_Four,shade_One;
    /**
     * Search boxes above the two user lists; their watchers, added in setUserList, filter
     * expandableListAdapter as the user types.
     */
    private CustomEditText editText_Action_By , editTextRaisedBy;
    /**
     * Show the name of the user picked from the raised-by or action-by list; gotoApply only logs
     * their text, the ids go out through raisedByID and actionByID.
     */
    CustomEditText action_by_setName,raised_by_setName;
    ExpandableListView raised_expandede_View,action_expandede_View;
    /**
     * Rebuilt every time a user list arrives, and set on whichever expandable list ActionByClick
     * points to at that moment.
     */
    private ExpandableActionByList expandableListAdapter;
    private FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;
    /**
     * The two inspection calendars keep the last picked day so each picker reopens on it; they
     * start at the current time in initUI and are renewed by clearFilter.
     */
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar;
    /**
     * Midnight Date values parsed from dd/MM/yyyy text, so comparisons go by calendar day and not
     * time of day. initUI sets toInspectionDate and todayDate to today, which gives the start-date
     * check an upper bound before any end date is picked.
     */
    private Date fromInspectionDate,toInspectionDate,todayDate;
    private TextView textview_title,textview_title_assigned_to,textview_title_action_by,textview_title_raised_by,textview_title_fun_list,textview_title_project,textview_title_region_list,textview_title_vertical_list,textview_title_point_obs_no,textview_title_status,textview_title_priority,textview_title_start_date,textview_title_end_date,textview_title_request;
    /**
     * Show either the placeholder "DD/MM/YYYY" or the accepted date; both date listeners read this
     * text back, and the end listener treats the placeholder as no start date.
     */
    TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    /**
     * Date strings put into the outgoing bundle under "startdate" and "enddate"; null until a date
     * is picked, "" after clearFilter or after a start date rejected for being later than the end
     * date.
     */
    private String strInspectionStartDate, strInspectionEndDate;
    /**
     * One-based months for display, derived from the picker's zero-based month.
     */
    private int inspectionStartMonth, inspectionEndMonth, targetStartMonth, targetEndMonth;
    private SimpleDateFormat simpleDateFormat;

    /**
     * Start date picked: it must not be after today or after the end date
     */
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months run 0 to 11, so index 2 becomes 3 and is padded to "03" below; the
            // calendar itself keeps the zero-based value.
            inspectionStartMonth = monthOfYear + 1;
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Pads single digits so the text matches dd/MM/yyyy: day 5 becomes "05", day 12 stays
            // "12".
            String day = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
            String month = (inspectionStartMonth < 10 ? "0" : "") + inspectionStartMonth;
            // Kept so a date later than today can be undone by restoring the previous string.
            String previousStartDate = strInspectionStartDate;
            strInspectionStartDate = day + "/" + month + "/" + year;
            try {
                // When parsing fails the exception is only printed and fromInspectionDate keeps
                // its earlier value.
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // True only for a day after today; today itself passes. The string is rolled back but
            // the view keeps showing whatever it showed before.
            if (!fromInspectionDate.before(todayDate) && !fromInspectionDate.equals(todayDate)) {
                new GlobalToast().showToastMessage(getContext(), "Start Date should not be greater than today's date");
                strInspectionStartDate = previousStartDate;
            } else if (fromInspectionDate.after(toInspectionDate)) {
                new GlobalToast().showToastMessage(getContext(), "Start date should be smaller than end date.");
                textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                strInspectionStartDate = "";
            } else {
                textView_Inspection_Start_Date_Value.setText(day + "/" + month + "/" + year);
            }
            try {
                // Re-reads the shown text so fromInspectionDate matches what the view displays;
                // when the view holds the placeholder the parse fails and the value from the first
                // parse stays.
                fromInspectionDate = simpleDateFormat.parse(textView_Inspection_Start_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * End date picked: it must not be after today or before the start date
     */
    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Same steps as the start listener: zero-based month plus one, calendar updated so the
            // picker reopens here, then day and month padded to two digits.
            inspectionEndMonth = monthOfYear + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
            String month = (inspectionEndMonth < 10 ? "0" : "") + inspectionEndMonth;
            // Restored when the new end date is rejected, either for being after today or for
            // being before the start date.
            String previousEndDate = strInspectionEndDate;
            strInspectionEndDate = day + "/" + month + "/" + year;
            try {
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Rejects only days after today; choosing today is accepted.
            if (!toInspectionDate.before(todayDate) && !toInspectionDate.equals(todayDate)) {
                new GlobalToast().showToastMessage(getContext(), "End date should not be greater than today's date");
                strInspectionEndDate = previousEndDate;
            } else if (!textView_Inspection_Start_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                if (toInspectionDate.before(fromInspectionDate)) {
                    new GlobalToast().showToastMessage(getContext(), "End date should be greater than start date");
                    // Writes back the text the view already holds, so the previously accepted end
                    // date, or the placeholder, stays visible after the rejection.
                    textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                    strInspectionEndDate = previousEndDate;
                } else {
                    textView_Inspection_End_Date_Value.setText(day + "/" + month + "/" + year);
                }
            } else {
                textView_Inspection_End_Date_Value.setText(day + "/" + month + "/" + year);
            }
            try {
                // Keeps toInspectionDate equal to the shown end date, which the start listener
                // then compares against; a placeholder leaves the earlier parsed value in place.
                toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    private String strTodayDate = "";
    /**
     * Fixed group names and the users in each group, rebuilt by setUserList each time the user
     * list arrives.
     */
    private final List<String> listDataHeader = new ArrayList<>();
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<String>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    /**
     * Status rows read from the local database in onCreateView.
     */
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();
    /**
     * Deduplicated status values as a JSON array, rebuilt by getStatus.
     */
    private JSONArray statusVal;
    /**
     * Deduplicated integer ids per list type; getFunction replaces the matching array on every
     * call and stores its text in the getSelected field.
     */
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    TextView txt_clear_filter;
    private String IssueStatusVal;
    /**
     * Chooses which expandable list setUserList fills: true after the action-by header is clicked,
     * false after the raised-by header.
     */
    boolean ActionByClick = false;
    /**
     * Users keyed by "category@group", for example "NMR@Active"; filled by setUserList and read by
     * the child click listeners.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    /**
     * Keys of addressMap in the order they were added; the child click listeners turn a
     * groupPosition into a key by indexing this list.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();
    ArrayList<CommonSearchHomePage> commonSearchHomePages = new ArrayList<>();
    String request_data = "";
    private boolean isIssueSelfAssigned = true;
    private boolean initial_request = false;

    /**
     * Ids of the picked action-by and raised-by users as strings; "" means none and is sent as is.
     */
    private String actionByID = "";
    private String raisedByID = "";
    /**
     * Set false by every header click and true by clearFilter; gotoApply always sends true
     * regardless.
     */
    private boolean isMainSearch = false;
    /**
     * Elapsed-realtime millis of the last gotoApply that got past the debounce check.
     */
    private long mLastClickTime = 0;
    /**
     * Turns true once getFunction is called with any type and stays true; gotoApply sends it under
     * "isClickedEmpty".
     */
    private boolean isClickedEmpty = false;
    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile; no active
     * network or any other type gives false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
                return true;
            }
        } else {
            return false;
        }
        return false;
    }


    /**
     * Order matters: getDataFromBundle fills the lists, initUI finds views and creates
     * spcl_databaseHandler, which the status query needs next, then listeners are wired and
     * colours applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();
        View root_view = inflater.inflate(R.layout.update_comm_search_filter, container, false);
        getDataFromBundle();
        initUI(root_view);
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();
        onClickItems();
        addTextListener();
        addFunctionTextListener();
        addRegionTextListener();
        addProjectTextListener();
        addVerticalTextListener();

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // shade_One and shade_Four are read here, after onClickItems; the click handlers only
        // parse them when a header is tapped, which happens after this method returns.
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme, shade_Four);
        // Sets the header background image; fontTheme at the start of the method runs before the
        // layout is inflated.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return root_view;
    }

    /**
     * Reads the lists and the isMainSearch flag passed by the caller. Without a bundle the four
     * lists stay null.
     */
    private void getDataFromBundle() {
        /**
         * Getting all the arguments from the previous fragments
         */
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These empty lists are replaced right away by the getSerializable results, so a
            // missing key still leaves the field null.
            listRegionData = new ArrayList<>();
            listProjectData = new ArrayList<>();
            listVerticalData = new ArrayList<>();
            listFunctionData = new ArrayList<>();

            listRegionData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("regionDetails");
            listProjectData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("projectList");
            commonSearchHomePages = (ArrayList<CommonSearchHomePage>) bundle.getSerializable("commonSearchHomePages");
            listVerticalData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("verticalList");
            listFunctionData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("functionlist");
            // getBoolean gives false when the key is absent.
            isMainSearch = bundle.getBoolean("isMainSearch");
        }
    }

    /**
     * While clicking each items from the top list place that will high light and
     * functionality is performed here
     */
    private void onClickItems() {
        // Each of the eight header handlers follows the same pattern: clear all four list search
        // boxes, shade its own header with shade_One and the other seven with shade_Four, show
        // only its panel, and set isMainSearch false.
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
                // Must be set before the request, because setUserList reads it when the users
                // arrive to decide which expandable list gets the adapter.
                ActionByClick = true;
                // Passes an empty string and this fragment as the GetAllDMS_UserList callback; the
                // users arrive in onGetAllDMS_user.
                new GetAllDMSUser().getAllDMSUserList(getContext(),"",Update_Comm_Search_Filter.this);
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
                // False sends the arriving user list to raised_expandede_View.
                ActionByClick = false;
                new GetAllDMSUser().getAllDMSUserList(getContext(),"",Update_Comm_Search_Filter.this);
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
                // Logs the size of the function list; a null list from missing arguments would
                // fail here.
                System.out.println("listFunctionData::::" + listFunctionData.size());
                // A new adapter over the function list with type "function"; it replaces the
                // shared field so function_search and the other boxes now filter this list. The
                // same pattern repeats for project, region and vertical below with their own lists
                // and type strings.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listFunctionData, Update_Comm_Search_Filter.this, Update_Comm_Search_Filter.this, "function", true);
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
                // Type "project" matches the branch in getFunction that fills ProjectArray and
                // getSelectedProject.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listProjectData, Update_Comm_Search_Filter.this, Update_Comm_Search_Filter.this, "project", true);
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

                // Type "region" matches the branch in getFunction that fills RegionArray and
                // getSelectedRegion.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listRegionData, Update_Comm_Search_Filter.this, Update_Comm_Search_Filter.this, "region", true);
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

                // Type "vertical" matches the branch in getFunction that fills VerticalArray and
                // getSelectedVertical.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listVerticalData, Update_Comm_Search_Filter.this, Update_Comm_Search_Filter.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericRegionListAdapter);
                isMainSearch = false;
            }
        });

        // The date headers only reveal their panel; the dates themselves are picked by tapping the
        // value text views below.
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

        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rel_apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // gotoApply adds the result fragment first, then the dialog is dismissed.
                gotoApply();
                dismiss();
            }
        });

        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens on the calendar's stored day; Calendar.MONTH is zero-based, the same as
                // the month the picker expects.
                DatePickerDialog date1 = new DatePickerDialog(getContext(), inspectionStartDate, inspectionStartDateCalendar.get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH));
                date1.show();
            }
        });

        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the start picker, but for the end calendar and the inspectionEndDate
                // listener.
                DatePickerDialog date2 = new DatePickerDialog(getContext(), inspectionEndDate, inspectionEndDateCalendar.get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH));
                date2.show();
            }
        });
    }

    /**
     * Builds the outgoing bundle from the current field values and adds Updated_Home_Page on top
     * of the landing container. The System.out lines only log state.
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
        System.out.println("isClickedEmpty:::" + (isClickedEmpty));
        // Keeps the assignment option and status digest the list was opened with.
        Bundle bundle = new Bundle(getArguments());
        // Ids go out as JSON array text such as "[4,9]", or null when that list was never picked
        // from.
        bundle.putString("regionId", getSelectedRegion);
        bundle.putString("function", getSelectedFunctionID);
        bundle.putString("projectId", getSelectedProject);
        bundle.putString("Vertical", getSelectedVertical);
        bundle.putString("startdate", strInspectionStartDate);
        // The full lists go back out so the next screen can pass them in again, along with any
        // check flags the adapters set.
        bundle.putSerializable("regionDetails", listRegionData);
        bundle.putSerializable("projectList", listProjectData);
        bundle.putSerializable("verticalList", listVerticalData);
        bundle.putSerializable("functionlist", listFunctionData);
        bundle.putSerializable("commonSearchHomePages", commonSearchHomePages);
        bundle.putString("enddate", strInspectionEndDate);
        bundle.putString("raisedBy", raisedByID);
        bundle.putString("actionBy", actionByID);
        // Always true here, whatever the local isMainSearch field holds.
        bundle.putBoolean("isMainSearch", true);
        bundle.putBoolean("isClickedEmpty", (isClickedEmpty));

        // Second calls inside one second return before any fragment is added: a call at 5000 ms
        // elapsed followed by one at 5600 ms ends here, while one at 6100 ms proceeds.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) { // It is just for preventing fragement from invoking more that once over a short
            // period of time...
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // add keeps the existing fragments under the new one; addToBackStack lets back navigation
        // remove it again.
        Updated_Home_Page searchObservations = new Updated_Home_Page();
        searchObservations.setArguments(bundle);
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.main_landing_page,searchObservations, this.getResources()
                .getString(R.string.searched_quality_inspection_title_label));

        fragmentTransaction.addToBackStack(this.getResources().getString(R.string.sd_search_observations_title_label));
        fragmentTransaction.commit();
        dismiss();
        // Hides the keyboard using the apply button's window token after the transaction is
        // committed.
        inputMethodManager.hideSoftInputFromWindow(rel_apply_button.getWindowToken(), 0);
    }

    /**
     * Collect all initializing UI data here for this fragment
     *
     * @param rootView
     */
    private void initUI(View rootView) {

        // Looks up every view the listeners and applyTheme use, so it must run before onClickItems
        // and applyTheme.
        rlTop = (RelativeLayout) rootView.findViewById(R.id.rlTop);

        rel_action_by = (RelativeLayout) rootView.findViewById(R.id.rel_action_by);
        rec_raised_by = (RelativeLayout) rootView.findViewById(R.id.rec_raised_by);
        rel_function = (RelativeLayout) rootView.findViewById(R.id.rel_function);
        rel_project = (RelativeLayout) rootView.findViewById(R.id.rel_project);
        rel_region = (RelativeLayout) rootView.findViewById(R.id.rel_region);
        rel_vertical = (RelativeLayout) rootView.findViewById(R.id.rel_vertical);
        rel_start_date = (RelativeLayout) rootView.findViewById(R.id.rel_start_date);
        rel_end_date = (RelativeLayout) rootView.findViewById(R.id.rel_end_date);

        editText_Action_By = (CustomEditText) rootView.findViewById(R.id.action_by_search);
        editTextRaisedBy = (CustomEditText) rootView.findViewById(R.id.raised_by_search);

        raised_expandede_View = (ExpandableListView) rootView.findViewById(R.id.raised_expandede_View);
        action_expandede_View= (ExpandableListView) rootView.findViewById(R.id.action_expandede_View);

        raised_by_setName= (CustomEditText) rootView.findViewById(R.id.raised_by_setName);
        action_by_setName= (CustomEditText) rootView.findViewById(R.id.action_by_setName);

        lin_action_by = (LinearLayout) rootView.findViewById(R.id.lin_action_by);
        lin_raised_by = (LinearLayout) rootView.findViewById(R.id.lin_raised_by);
        lin_start_date = (LinearLayout) rootView.findViewById(R.id.lin_start_date);
        lin_end_date = (LinearLayout) rootView.findViewById(R.id.lin_end_date);
        lin_function = (LinearLayout) rootView.findViewById(R.id.lin_function);
        lin_project = (LinearLayout) rootView.findViewById(R.id.lin_project);
        lin_region = (LinearLayout) rootView.findViewById(R.id.lin_region);
        lin_vertical = (LinearLayout) rootView.findViewById(R.id.lin_vertical);

        rel_apply_button = (RelativeLayout) rootView.findViewById(R.id.rel_apply_button);

        // Created here, before onCreateView asks it for the status list.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());

        regionRecyclerView = (RecyclerView) rootView.findViewById(R.id.regionRecyclerView);
        rec_function = (RecyclerView) rootView.findViewById(R.id.rec_function);
        rec_project = (RecyclerView) rootView.findViewById(R.id.rec_project);
        rec_region = (RecyclerView) rootView.findViewById(R.id.rec_region);
        rec_vertical = (RecyclerView) rootView.findViewById(R.id.rec_vertical);
        txt_clear_filter = (TextView) rootView.findViewById(R.id.txt_clear_filter);

        textview_title_assigned_to = (TextView) rootView.findViewById(R.id.textview_title_assigned_to);
        textview_title_action_by = (TextView) rootView.findViewById(R.id.textview_title_action_by);
        textview_title_raised_by = (TextView) rootView.findViewById(R.id.textview_title_raised_by);
        textview_title_fun_list = (TextView) rootView.findViewById(R.id.textview_title_fun_list);
        textview_title_project = (TextView) rootView.findViewById(R.id.textview_title_project);
        textview_title_region_list = (TextView) rootView.findViewById(R.id.textview_title_region_list);
        textview_title_vertical_list = (TextView) rootView.findViewById(R.id.textview_title_vertical_list);
        textview_title_point_obs_no = (TextView) rootView.findViewById(R.id.textview_title_point_obs_no);
        textview_title_status = (TextView) rootView.findViewById(R.id.textview_title_status);
        textview_title_priority = (TextView) rootView.findViewById(R.id.textview_title_priority);
        textview_title_start_date = (TextView) rootView.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = (TextView) rootView.findViewById(R.id.textview_title_end_date);
        textview_title_request = (TextView) rootView.findViewById(R.id.textview_title_request);

        img_close = (ImageView) rootView.findViewById(R.id.img_close);

        edit_Action_By = (EditText) rootView.findViewById(R.id.edit_Action_By);
        edit_Raised_By = (EditText) rootView.findViewById(R.id.edit_Raised_By);
        function_search = (EditText) rootView.findViewById(R.id.function_search);
        project_search = (EditText) rootView.findViewById(R.id.project_search);
        region_search = (EditText) rootView.findViewById(R.id.region_search);
        vertical_search = (EditText) rootView.findViewById(R.id.vertical_search);

        textView_Inspection_Start_Date_Value = (TextView) rootView.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Inspection_End_Date_Value = (TextView) rootView.findViewById(R.id.textView_Inspection_End_Date_Value);
        // The single dd/MM/yyyy formatter used by both date listeners and by the today
        // calculation.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        // Formatting the current time to day text and parsing it back drops the clock: 15:30 today
        // becomes 00:00 today. This lets a picked day equal todayDate exactly, which the listeners
        // accept.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try{
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        textview_title = (TextView) rootView.findViewById(R.id.textview_title);

        // Taken from the hosting activity, so getActivity must not be null when initUI runs.
        fragmentManager = getActivity().getSupportFragmentManager();
    }

    /**
     * Apply the saved theme here for this fragment including shade color
     *
     * @param colorPrimary
     * @param shade_four
     */
    public void applyTheme(String colorPrimary, String shade_four) {
        // Colours the activity toolbar with the primary colour.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorPrimary);
        textview_title.setTextColor(Color.parseColor(colorPrimary));
        txt_clear_filter.setTextColor(Color.parseColor(colorPrimary));

        // Every header starts in the unselected shade, since no panel is open yet.
        rel_action_by.setBackgroundColor(Color.parseColor(shade_four));
        rec_raised_by.setBackgroundColor(Color.parseColor(shade_four));
        rel_function.setBackgroundColor(Color.parseColor(shade_four));
        rel_project.setBackgroundColor(Color.parseColor(shade_four));
        rel_region.setBackgroundColor(Color.parseColor(shade_four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_four));
        rel_start_date.setBackgroundColor(Color.parseColor(shade_four));
        rel_end_date.setBackgroundColor(Color.parseColor(shade_four));

        textview_title_assigned_to.setTextColor(Color.parseColor(colorPrimary));
        textview_title_action_by.setTextColor(Color.parseColor(colorPrimary));
        textview_title_raised_by.setTextColor(Color.parseColor(colorPrimary));
        textview_title_fun_list.setTextColor(Color.parseColor(colorPrimary));
        textview_title_project.setTextColor(Color.parseColor(colorPrimary));
        textview_title_region_list.setTextColor(Color.parseColor(colorPrimary));
        textview_title_vertical_list.setTextColor(Color.parseColor(colorPrimary));
        textview_title_point_obs_no.setTextColor(Color.parseColor(colorPrimary));
        textview_title_status.setTextColor(Color.parseColor(colorPrimary));
        textview_title_priority.setTextColor(Color.parseColor(colorPrimary));
        textview_title_start_date.setTextColor(Color.parseColor(colorPrimary));
        textview_title_end_date.setTextColor(Color.parseColor(colorPrimary));
        textview_title_request.setTextColor(Color.parseColor(colorPrimary));

        // setCompoundDrawableTintList exists on TextView only from API 23, so the date value icons
        // are tinted only on those versions.
        if (Build.VERSION.SDK_INT >= 23) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        }

        Drawable img_search = getResources().getDrawable(R.drawable.ic_search_blue);
        img_search = DrawableCompat.wrap(img_search);
        DrawableCompat.setTint(img_search, Color.parseColor(colorPrimary));
        DrawableCompat.setTintMode(img_search, PorterDuff.Mode.SRC_OVER);

        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        // The close button is tinted and given its listener here, so it only works once applyTheme
        // has run.
        img_close.setColorFilter(Color.parseColor(colorPrimary));

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The apply button background takes the primary colour.
        rel_apply_button.setBackgroundColor(Color.parseColor(colorPrimary));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Search function for function element listening when type the text in the edittext
     */
    public void addFunctionTextListener() {
        // Filters the shared list adapter on every change of the typed text, so the function
        // panel's list narrows as the user types.
        function_search.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * Search function for Region element listening when type the text in the edittext
     */
    public void addRegionTextListener() {
        // Same as the function watcher: it also filters genericRegionListAdapter, which holds the
        // region list once that header was clicked.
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
    }

    /**
     * Search function for Project element listening when type the text in the edittext
     */
    public void addProjectTextListener() {
        // Same shared filter, applied to the project list once its header built the adapter.
        project_search.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * Search function for Vertical element listening when type the text in the edittext
     */
    public void addVerticalTextListener() {
        // Same shared filter, applied to the vertical list once its header built the adapter.
        vertical_search.addTextChangedListener(new TextWatcher() {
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
    }

    @Override
    public void onRecyclerItemClicked(int pos, String key, String value) {

    }

    public void addTextListener() {

    }

    /**
     * All Elements of Search details from API
     *
     * @param verticalList
     * @param regionList
     * @param projectList
     * @param functionList
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> verticalList, ArrayList<Issue_Search_Model_Project> regionList, ArrayList<Issue_Search_Model_Project> projectList, ArrayList<Issue_Search_Model_Project> functionList) {
        // Appends rather than replaces, so rows already passed in through the arguments stay in
        // front of the new ones.
        listVerticalData.addAll(verticalList);
        listRegionData.addAll(regionList);
        listProjectData.addAll(projectList);
        listFunctionData.addAll(functionList);
    }

    /**
     * Starts GetProjectDeatilsTask with this fragment as the callback only when checkConnection
     * reports Wi-Fi or mobile; otherwise it shows the no-connection message.
     */
    private void onGetProjectDeatils() {
        if (checkConnection(getContext())) {
            GetProjectDeatilsTask getProjectDeatilsTask = new GetProjectDeatilsTask();
            getProjectDeatilsTask.getAllDeatils(getContext(), Update_Comm_Search_Filter.this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onCheckUpdate(String TrainingTypeID) {
        if (TrainingTypeID.equalsIgnoreCase("Issue_Status")) {
        }
    }

    /**
     * Collects the selected status, function, project, region and vertical ids into JSON arrays
     * without duplicates
     */

    @Override
    public void getStatus(ArrayList<String> arraylist_issue_status) {
        // The HashSet drops repeats but not in a set order: ["2","5","2"] yields two entries, "2"
        // and "5", in either order.
        HashSet<String> hashSet = new HashSet<String>(arraylist_issue_status);
        ArrayList<String> useForCount = new ArrayList<>();
        useForCount.clear();
        useForCount.addAll(hashSet);
        // statusVal is rebuilt from scratch on each call, so it always reflects the latest list
        // passed in.
        statusVal = new JSONArray(new ArrayList());
        for (int i = 0; i < useForCount.size(); i++) {
            statusVal.put(String.valueOf(useForCount.get(i)));
        }
        System.out.println("array is :" + statusVal);
    }

    @Override
    public void getFunction(ArrayList<String> data, String type) {
        // Set for every call, whatever the type, before the type is checked.
        isClickedEmpty = true;
        // Case-insensitive match on the adapter type string. Each branch drops duplicates, parses
        // every id as an int and stores the array text: ["4","9","4"] gives "[4,9]" or "[9,4]",
        // and an empty list gives "[]". A non-numeric id makes Integer.parseInt throw.
        if(type.equalsIgnoreCase("function")){
           HashSet<String> hashSet = new HashSet<String>(data);
           ArrayList<String> useForCount = new ArrayList<>();
           useForCount.clear();
           useForCount.addAll(hashSet);
           functionArray = new JSONArray(new ArrayList());
           for (int i = 0; i < useForCount.size(); i++) {
               functionArray.put(Integer.parseInt(useForCount.get(i)));
           }
           getSelectedFunctionID = functionArray.toString();
        } else if(type.equalsIgnoreCase("project")){
           HashSet<String> hashSet = new HashSet<String>(data);
           ArrayList<String> useForCount = new ArrayList<>();
           useForCount.clear();
           useForCount.addAll(hashSet);
           ProjectArray = new JSONArray(new ArrayList());
           for (int i = 0; i < useForCount.size(); i++) {
               ProjectArray.put(Integer.parseInt(useForCount.get(i)));
           }
           getSelectedProject = ProjectArray.toString();
        } else if(type.equalsIgnoreCase("region")){
           HashSet<String> hashSet = new HashSet<String>(data);
           ArrayList<String> useForCount = new ArrayList<>();
           useForCount.clear();
           useForCount.addAll(hashSet);
           RegionArray = new JSONArray(new ArrayList());
           for (int i = 0; i < useForCount.size(); i++) {
               RegionArray.put(Integer.parseInt(useForCount.get(i)));
           }
           getSelectedRegion = RegionArray.toString();
        } else if(type.equalsIgnoreCase("vertical")){
           HashSet<String> hashSet = new HashSet<String>(data);
           ArrayList<String> useForCount = new ArrayList<>();
           useForCount.clear();
           useForCount.addAll(hashSet);
           VerticalArray = new JSONArray(new ArrayList());
           for (int i = 0; i < useForCount.size(); i++) {
               VerticalArray.put(Integer.parseInt(useForCount.get(i)));
           }
           getSelectedVertical = VerticalArray.toString();
        }
    }


    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> allDMS_user_data, ArrayList<String> Active) {
        // Callback from GetAllDMSUser; the users are handed straight to setUserList.
        this.setUserList(allDMS_user_data, Active);
    }

    /**
     * Splits users into Active, Inactive and Deleted groups, then by category, builds the keyed
     * maps the expandable adapter needs, attaches it to the list chosen by ActionByClick, and
     * wires the search boxes and child clicks.
     */
    public void setUserList(ArrayList<DMS_User_Data> allDMS_user_data, ArrayList<String> Active) {

        this.listDataHeader.clear();
        this.listDataChild.clear();

        // Group order is fixed and drives both the adapter's groups and the key order built below.
        this.listDataHeader.add("Active");
        this.listDataHeader.add("Inactive");
        this.listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> listActiveUser = new ArrayList<>();
        ArrayList<DMS_User_Data> listinactivedUser = new ArrayList<>();
        ArrayList<DMS_User_Data> listdeleteUser = new ArrayList<>();

        for (DMS_User_Data data : allDMS_user_data) {
            // Sort sequence 10 goes to Active, 20 to Inactive and 30 to Deleted; any other value
            // puts the user in no group.
            switch (data.getSortSequence()) {
                case 10:
                    listActiveUser.add(data);
                    break;
                case 20:
                    listinactivedUser.add(data);
                    break;
                case 30:
                    listdeleteUser.add(data);
                    break;
            }
        }
        listDataChild.put("Active", listActiveUser);
        listDataChild.put("Inactive", listinactivedUser);
        listDataChild.put("Deleted", listdeleteUser);

        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);
        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);

        // Keys in group-first form such as "Active@NMR", unlike addressMap, whose keys are
        // category-first.
        List<String> childDataHeader = new ArrayList<>();

        final List<String> listActiveUserType = new ArrayList<>();
        for (DMS_User_Data data : listActiveUser) {
            listActiveUserType.add(data.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + listActiveUserType);
        //Remove repeated category(user)

        HashSet<String> typeHashSetActive = new HashSet<>();
        // The HashSet keeps each active category once; its iteration order then sets
        // childDataHeader order.
        typeHashSetActive.addAll(listActiveUserType);
        listActiveUserType.clear();
        listActiveUserType.addAll(typeHashSetActive);

        List<String> typeActive = new ArrayList<>();
        for (String data : listActiveUserType) {
            typeActive.add(data);
            childDataHeader.add("Active@" + data);
        }
        // The reverse sort replaces the first one, leaving categories in descending order: "NMR",
        // "Project Based", "SPCPL User" become "SPCPL User", "Project Based", "NMR". Inactive and
        // deleted categories stay in HashSet order.
        Collections.sort(typeActive);

        Collections.sort(typeActive, Collections.reverseOrder());

        final ArrayList<String> listinactiveUserType = new ArrayList<>();
        for (DMS_User_Data data : listinactivedUser) {
            listinactiveUserType.add(data.getCategory());
        }

        Log.e("TAG", "createListinactiveUserType: " + listinactiveUserType);
        //Remove repeated category(user)
        HashSet<String> typeHashSetInactive = new HashSet<String>();
        // Same de-duplication for inactive users' categories.
        typeHashSetInactive.addAll(listinactiveUserType);
        listinactiveUserType.clear();
        listinactiveUserType.addAll(typeHashSetInactive);

        List<String> typeInactive = new ArrayList<>();
        for (String data : listinactiveUserType) {
            typeInactive.add(data);
            childDataHeader.add("Inactive@" + data);
        }

        final ArrayList<String> listdeletedUserType = new ArrayList<>();
        for (DMS_User_Data data : listdeleteUser) {
            listdeletedUserType.add(data.getCategory());
        }

        Log.e("TAG", "createListinactiveUserType: " + listinactiveUserType);
        //Remove repeated category(user)
        HashSet<String> typeHashSetDelete = new HashSet<String>();
        // Same de-duplication for deleted users' categories.
        typeHashSetDelete.addAll(listdeletedUserType);
        listdeletedUserType.clear();
        listdeletedUserType.addAll(typeHashSetDelete);

        List<String> typeDelete = new ArrayList<>();
        for (String data : listdeletedUserType) {
            typeDelete.add(data);
            childDataHeader.add("Deleted@" + data);
        }

        LinkedHashMap<String, List<String>> dataHeaderList = new LinkedHashMap<>();
        // Maps each group to its category names, in the group order set above.
        dataHeaderList.put("Active", typeActive);     //Active , Inactive, Deleted are parent for typeActive,typeInactive & typeDelete lists.
        dataHeaderList.put("Inactive", typeInactive);
        dataHeaderList.put("Deleted", typeDelete);

        ArrayList<String> ListUserType = new ArrayList<>();
        for (DMS_User_Data userType : allDMS_user_data) {
            ListUserType.add(userType.getCategory());
        }
        //Remove repeated category

        HashSet<String> typeHashSet = new HashSet<String>();
        typeHashSet.addAll(ListUserType);
        ListUserType.clear();
        ListUserType.addAll(typeHashSet);

        List<String> typeAdded = new ArrayList<>();
        for (String string : ListUserType) {
            typeAdded.add(string);
        }

        /**
         * Creating a expandeble list.
         * In this list lising option there are 3 parent options.
         * Each option is having child elements which has user details
         */
        List<String> listDataHeaderUserType = new ArrayList<>();
        Map<String, List<String>> listHashMapUserType = new HashMap<>();
        Map<String, List<String>> listHashMapChildDataUserType = new HashMap<>();
        Map<String, List<String>> listHashMapChildDataType = new HashMap<>();

        ArrayList<DMS_User_Data> ActivePsti_nmr_UserList = new ArrayList<>();
        ArrayList<DMS_User_Data> ActivePsti_User_UserList = new ArrayList<>();
        ArrayList<DMS_User_Data> ActiveTp_User_UserList = new ArrayList<>();

        ArrayList<DMS_User_Data> inactivePsti_nmr_UserList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactivePsti_User_UserList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveTp_User_UserList = new ArrayList<>();

        ArrayList<DMS_User_Data> deletedPsti_nmr_UserList = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedPsti_User_UserList = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedTp_User_UserList = new ArrayList<>();

        Map<String, String> addressMapActive = new HashMap<>();
        Map<String, String> addressMapInactive = new HashMap<>();
        Map<String, String> addressMapDelete = new HashMap<>();

        //Active
        listDataHeaderUserType.clear();
        // Users are bucketed by exact category text; only "NMR", "SPCPL User" and "Project Based"
        // match, so a user with any other category gets no addressMap entry.
        for (DMS_User_Data listUserActive : listActiveUser) {
            switch (listUserActive.getCategory()) {
                case "NMR":
                    ActivePsti_nmr_UserList.add(listUserActive);
                    break;
                case "SPCPL User":
                    ActivePsti_User_UserList.add(listUserActive);
                    break;
                case "Project Based":
                    ActiveTp_User_UserList.add(listUserActive);
                    break;
            }
        }


        //inactive
        ArrayList<DMS_User_Data> deletedNMRList = new ArrayList<>();
        deletedNMRList.clear();
        for (DMS_User_Data listUserActive : listinactivedUser) {
            switch (listUserActive.getCategory()) {
                case "NMR":
                    inactivePsti_nmr_UserList.add(listUserActive);
                    break;
                case "SPCPL User":
                    inactivePsti_User_UserList.add(listUserActive);
                    break;
                case "Project Based":
                    inactiveTp_User_UserList.add(listUserActive);
                    break;
            }
        }

        //delete
        deletedNMRList.clear();
        for (DMS_User_Data listUserActive : listdeleteUser) {
            switch (listUserActive.getCategory()) {
                case "NMR":
                    deletedPsti_nmr_UserList.add(listUserActive);
                    break;
                case "SPCPL User":
                    deletedPsti_User_UserList.add(listUserActive);
                    break;
                case "Project Based":
                    deletedTp_User_UserList.add(listUserActive);
                    break;
            }
        }

        // Rebuilt per load. Walking groups in order and categories in each group's list order
        // fixes the order of mapForChildDataHeader: with active categories ["SPCPL User","NMR"] it
        // starts "SPCPL User@Active", "NMR@Active", then the inactive keys.
        addressMap.clear();
        for (int i = 0; i < listDataHeader.size(); i++) {
            switch (listDataHeader.get(i)) {
                case "Active":
                    for (int k = 0; k < typeActive.size(); k++) {
                        if (typeActive.get(k).equals("SPCPL User")) {
                            addressMap.put(typeActive.get(k) + "@" + listDataHeader.get(i), ActivePsti_User_UserList);
                            mapForChildDataHeader.add(typeActive.get(k) + "@" + listDataHeader.get(i));
                        } else if (typeActive.get(k).equals("Project Based")) {
                            addressMap.put(typeActive.get(k) + "@" + listDataHeader.get(i), ActiveTp_User_UserList);
                            mapForChildDataHeader.add(typeActive.get(k) + "@" + listDataHeader.get(i));
                        } else if (typeActive.get(k).equals("NMR")) {
                            addressMap.put(typeActive.get(k) + "@" + listDataHeader.get(i), ActivePsti_nmr_UserList);
                            mapForChildDataHeader.add(typeActive.get(k) + "@" + listDataHeader.get(i));
                        }
                    }
                    break;
                case "Inactive":
                    for (int l = 0; l < typeInactive.size(); l++) {
                        if (typeInactive.get(l).equals("SPCPL User")) {
                            addressMap.put(typeInactive.get(l) + "@" + listDataHeader.get(i), inactivePsti_User_UserList);
                            mapForChildDataHeader.add(typeInactive.get(l) + "@" + listDataHeader.get(i));
                        } else if (typeInactive.get(l).equals("Project Based")) {
                            addressMap.put(typeInactive.get(l) + "@" + listDataHeader.get(i), inactiveTp_User_UserList);
                            mapForChildDataHeader.add(typeInactive.get(l) + "@" + listDataHeader.get(i));
                        } else if (typeInactive.get(l).equals("NMR")) {
                            addressMap.put(typeInactive.get(l) + "@" + listDataHeader.get(i), inactivePsti_nmr_UserList);
                            mapForChildDataHeader.add(typeInactive.get(l) + "@" + listDataHeader.get(i));
                        }
                    }
                    break;
                case "Deleted":
                    for (int m = 0; m < typeDelete.size(); m++) {
                        // Same mapping as the two groups above, written as a switch on the
                        // category text.
                        switch (typeDelete.get(m)) {
                            case "SPCPL User":
                                addressMap.put(typeDelete.get(m) + "@" + listDataHeader.get(i), deletedPsti_User_UserList);
                                mapForChildDataHeader.add(typeDelete.get(m) + "@" + listDataHeader.get(i));
                                break;
                            case "Project Based":
                                addressMap.put(typeDelete.get(m) + "@" + listDataHeader.get(i), deletedTp_User_UserList);
                                mapForChildDataHeader.add(typeDelete.get(m) + "@" + listDataHeader.get(i));
                                break;
                            case "NMR":
                                addressMap.put(typeDelete.get(m) + "@" + listDataHeader.get(i), deletedPsti_nmr_UserList);
                                mapForChildDataHeader.add(typeDelete.get(m) + "@" + listDataHeader.get(i));
                                break;
                        }
                    }
                    break;
            }
        }

       // ActionByClick, set by the header that started the request, decides which list shows the
       // result; both branches build the adapter the same way.
       if(ActionByClick == false){

           expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, dataHeaderList, addressMap, childDataHeader, typeActive, typeInactive, typeDelete, mapForChildDataHeader);
           raised_expandede_View.setAdapter(expandableListAdapter);
       } else {
           expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, dataHeaderList, addressMap, childDataHeader, typeActive, typeInactive,typeDelete, mapForChildDataHeader);
           action_expandede_View.setAdapter(expandableListAdapter);
       }

       editText_Action_By.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

           }

           @Override
           public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

           }

           @Override
           public void afterTextChanged(Editable editable) {
               // Filters the current user adapter after each edit of the action-by search text.
               expandableListAdapter.getFilter().filter(editable.toString());
           }

       });

       editTextRaisedBy.addTextChangedListener(new TextWatcher() {
           int total_count =0;
           @Override
           public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

           }

           @Override
           public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

           }

           @Override
           public void afterTextChanged(Editable editable) {
               // Filters the same adapter field, so typing here narrows whichever user list was
               // built last.
               expandableListAdapter.getFilter().filter(editable.toString());
           }

       });

       raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
           public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                       int childPosition, long id) {
               raised_by_setName.setVisibility(View.VISIBLE);
               // groupPosition picks a key from mapForChildDataHeader and childPosition a user in
               // that key's list: groupPosition 1, childPosition 0 is the first user under the
               // second key. The user's value is shown and its key stored as raisedByID.
               raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
               raisedByID =  String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
               // Returning false lets the list carry on with its default child-click handling.
               return false;
           }
       });

       action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
           public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                       int childPosition, long id) {
               action_by_setName.setVisibility(View.VISIBLE);
               // Same lookup as the raised-by list, storing the picked user's key as actionByID.
               action_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
               actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
               return false;
           }
       });


    }



    /**
     * Resets all selections, dates and highlighted tabs to their initial state
     */
    public void clearFilter() {
        // Returns every search box, date, selection and header to its starting state and sets
        // isMainSearch true.
        editText_Action_By.getText().clear();
        editTextRaisedBy.getText().clear();
        function_search.getText().clear();
        project_search.getText().clear();
        region_search.getText().clear();
        vertical_search.getText().clear();
        action_by_setName.getText().clear();
        raised_by_setName.getText().clear();

        IssueStatusVal = "";
        isIssueSelfAssigned = true;
        initial_request = false;
        textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
        textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
        strInspectionStartDate= "";
        strInspectionEndDate = "";
        // A new formatter and fresh calendars, so the pickers reopen on today.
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

        // Recomputes today as a midnight Date and resets toInspectionDate to it, the same way
        // initUI does.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try{
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unchecks every row in the four lists so adapters built afterwards show nothing selected.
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
        // Empty strings, not null, so gotoApply would send "" for every id.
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
}

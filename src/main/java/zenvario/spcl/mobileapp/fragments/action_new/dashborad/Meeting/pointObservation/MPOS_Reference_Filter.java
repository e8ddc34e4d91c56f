package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.app.DatePickerDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.action.Generic_Issue_Status_Adptor;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.action_new.dialogModel.Adapter.Category_Search_Adapter;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search.adapter.ActionByListNewWithOutHeaderAdapter;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

public class MPOS_Reference_Filter extends AppCompatActivity implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList {

    private ActionByListNewWithOutHeaderAdapter genericActionByListAdapter;
    Category_Search_Adapter typeSearchAdapter, subTypeAdapter, categorySearchAdapter;
    private boolean isIssueSelfAssigned = false;

    //TODAY DATE
    private String strTodayDate = "";

    private RadioButton rb_assignedToMe, rb_raisedByMe, rb_EscalatedToMe, radio_high, radio_low,
            radio_pending, radio_submit, radio_all, rb_My_Team;
    private TextView textview_title, textview_title_project, textview_title_fun_list,
            textview_title_point_obs_no, textview_title_request, textview_title_priority,
            textview_title_status, textview_title_raised_by, textview_title_start_date,
            textview_title_assigned_to, textview_title_end_date,
            textview_title_region_list, textview_title_vertical_list, textview_title_action_by;
    TextView textview_title_esc_to_user,
            textview_title_meetingnumber_fil,textview_title_type_list_fil,textview_title_subType_list_fil,textview_title_topic_fil;

    RecyclerView rec_function, rec_region, rec_project, regionRecyclerView,rec_cat_fil,rec_type_fil,rec_subType_fil,rec_vertical;
    EditText function_search, project_search, region_search, edit_Raised_By, edit_PointIssue_Number, edit_Action_By, vertical_search,status_search;
    TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    private CustomEditText type_search_fil, subType_search_fil,topic_search_fil, topic_meetingnumber_fil;
    CustomEditText raised_by_setName, action_by_setName, escalated_by_setName;
    boolean ActionById_selection, RaisedById_selection, EscalatedToId_selection;
    LinearLayout lin_type_fil,lin_subType_fil,lin_issue_topic_fil,lin_issue_meetingnumber_fil,lin_category_fil,lin_action_by, lin_date,
            lin_function, lin_start_date, lin_end_date, lin_project, lin_region, lin_requests, lin_raised_by, lin_escalated_by,
            lin_point_issue_no, lin_priority, lin_vertical, lin_assigned_to, lin_issue_status;
    RelativeLayout rec_issue_status;
    RelativeLayout rec_raised_by;
    RelativeLayout rel_priority, rel_requests, rel_escalated_to, rel_issue_no, rel_function, rel_project, rel_region,rel_cat_fil,rel_sub_type_fil,rel_type_fil,rel_topic_fil, rel_start_date, rel_end_date, rel_date,rel_meeting_number, rel_vertical, rel_issue_assigned_to, rel_apply_button, rel_action_by;
    ImageView img_clear;
    TextView txt_clear_filter;
    ArrayList<IssuePointStatusList> temList = new ArrayList<>();
    String EscalatedToId;
    String RaisedById;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private ArrayList<UserGroups> subTypeList = new ArrayList<>();
    private ArrayList<UserGroups> userCatArrayList = new ArrayList<>();
    private GenericRegionSearch_ActionAdapter genericRegionListAdapter_Region;
    private Generic_Issue_Status_Adptor genericHSTTypeListAdapter;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private ArrayList<UserGroups> typeArrayList = new ArrayList<>();
    ArrayList<UserGroups> newSelectedSubType = new ArrayList<>();
    private ProgressBar progressbar;
    /**
     * Static, so the array is shared by every instance of this activity and outlives any single
     * one.
     */
    static String[] str;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();
    private JSONArray statusVal;
    private String IssueStatusVal;
    private RecyclerView.LayoutManager mLayoutManager;
    private String getSelectedProject, getSelectedVertical, getSelectedFunctionID,
            getSelectedRegion,getSelectedType,getSelectedSubType,getSelectedCategory;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String shade_One, shade_Two, shade_Three,
            shade_Four, shade_Five, shade_Six,
            colorTheme;
    private RelativeLayout rlTop;
    String request_data= "";

    boolean issueValue = false;
    boolean ActionByClick = false;
    boolean EcslateToUserClick = false;
    boolean RaisedByClick = false;

    private boolean initial_request = false;
    private Calendar inspectionStartDateCalendar,inspectionEndDateCalendar, targetEndDateCalendar,
            targetStartDateCalendar;
    private int inspectionStartMonth,inspectionEndMonth, targetEndMonth, targetStartMonth;
    private String strInspectionStartDate, strInspectionEndDate;
    private Date fromInspectionDate,toInspectionDate, todayDate;
    private SimpleDateFormat simpleDateFormat;
    private RadioGroup radioGroup_Priority;
    /**
     * The default action-by user is the logged-in user id, read from Constants once when the
     * activity object is created.
     */
    String ActionById = Constants.USER_ID;
    String loginUser=Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME + " (" + Constants.USER_LAST_NAME + ")";
    /**
     * The filter starts on the "AssignedToMe" option.
     */
    private String AssignmentOption = "AssignedToMe";

    //---------------------------------------------list data
    private List<String> listHeader =new ArrayList<>();
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();

    /**
     * LinkedHashMap keeps headers in insertion order, so grouped lists display in the order they
     * were added.
     */
    private LinkedHashMap<String, List<ActionByDetail>> listDataChildds =new LinkedHashMap<>();
    LinkedHashMap<String, HashMap<String, List<ActionByDetail>>> mapForChildData = new LinkedHashMap<>();
    LinkedHashMap<String, List<ActionByDetail>> addressMapesc = new LinkedHashMap<>();
    List<String> mapForChildDataHeaderesc = new ArrayList<>();
    //-----------------------------------------------------------------------------
    //Project Data
    public ArrayList<ProjectDetail> projectListss =new ArrayList<>();
    private ArrayList<RegionDetail> regionDetailArrayList= new ArrayList<>();

    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so one is added for display; March arrives as 2
            // and is shown as "03".
            inspectionStartMonth = monthOfYear + 1;
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Pads day and month to two digits so the text has the fixed "DD/MM/YYYY" shape; day 5
            // of month 3 becomes "05/03".
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            String month = inspectionStartMonth < 10 ? "0" + inspectionStartMonth : inspectionStartMonth + "";

            strInspectionStartDate = day + "/" + month + "/" + year;

            // If parsing fails, the exception is only printed and fromInspectionDate keeps its
            // previous value.
            try {
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A start date is accepted only on or before today; equals matches only when both Date
            // objects hold the same instant.
            if (fromInspectionDate.before(todayDate) || fromInspectionDate.equals(todayDate)) {
                // Needs toInspectionDate to be non-null here, because Date.after throws on a null
                // argument.
                if (fromInspectionDate.after(toInspectionDate)) {
                    new GlobalToast().showToastMessage(MPOS_Reference_Filter.this, "Start date should be smaller than end date.");
                    // A rejected start date puts the placeholder back in the label and clears the
                    // stored string.
                    textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                    strInspectionStartDate = "";
                } else {
                    textView_Inspection_Start_Date_Value.setText(day + "/" + month + "/" + year);
                }
            } else {
                // A future start date only raises a toast, so the label keeps whatever it showed
                // before.
                new GlobalToast().showToastMessage(MPOS_Reference_Filter.this, "Start Date should not be greater than today's date");
            }

            // Re-reads the date from the label so the field matches what is on screen. If the
            // label shows the placeholder, the parse fails and the field keeps its last value.
            try {
                fromInspectionDate = simpleDateFormat.parse(textView_Inspection_Start_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }


        }
    };

    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Zero-based month from the picker, shifted by one for display as in the start
            // listener.
            inspectionEndMonth = monthOfYear + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            String month = inspectionEndMonth < 10 ? "0" + inspectionEndMonth : inspectionEndMonth + "";

            strInspectionEndDate = day + "/" + month + "/" + year;

            // On a parse failure toInspectionDate keeps its previous value.
            try {
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An end date is accepted only on or before today.
            if (toInspectionDate.before(todayDate) || toInspectionDate.equals(todayDate)) {
                // the start date is only compared once an end date has been shown
                if (!textView_Inspection_End_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                    if (toInspectionDate.before(fromInspectionDate)) {
                        new GlobalToast().showToastMessage(MPOS_Reference_Filter.this, "End date should be greater than start date");
                        // Sets the label to its own current text, so a rejected end date leaves
                        // the earlier end date on screen.
                        textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                    } else {
                        textView_Inspection_End_Date_Value.setText(day + "/" + month + "/" + year);
                    }
                } else {
                    textView_Inspection_End_Date_Value.setText(day + "/" + month + "/" + year);
                }
            } else {
                // A future end date only raises a toast and leaves the label unchanged.
                new GlobalToast().showToastMessage(MPOS_Reference_Filter.this, "End date should not be greater than today's date");
            }

            try {
                // Re-reads the end date from the label so toInspectionDate always reflects the
                // date shown.
                toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };




    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    LinkedHashMap<String, List<DMS_User_Data>> addressMap_action = new LinkedHashMap<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();


    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private JSONArray SubTypeArray = new JSONArray();
    private JSONArray CategoryArray = new JSONArray();
    private JSONArray TypeArray = new JSONArray();

    private String raisedByID ="";
    ExpandableListView action_expandede_View,escalated_expandede_View,raised_expandede_View;
    private  String actionByID   ="";
    private ExpandableActionByList expandableListAdapter;
    private List<String> listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    private CustomEditText editTextRaisedBy;
    private CustomEditText editText_escalated_By;
    private CustomEditText editText_Action_By;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so anything it applies to the activity is
        // in place before the layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(this);
        spcl_universalFunctions.fontTheme();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_action_search_module);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getApplicationContext());
        // Meeting types and sub types come from the local database and are loaded before the views
        // are set up.
        typeArrayList=spcl_databaseHandler.getMeetingType();
        subTypeList =spcl_databaseHandler.getMeetingSubType();
        onGetProjectDeatils();
        initUI();
        // handleIntent changes the visibility of rel_requests, so it has to run after that view is
        // assigned.
        handleIntent();

        trainingTypeList.clear();
        // Replaces the list reference with the database result, so the clear on the line above
        // only empties the old list.
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();
        onClickItems();
        addTextListener();
        addFunctionTextListener();
        addRegionTextListener();
        addProjectTextListener();
        addVerticalTextListener();
        getRequestMethods();

        // Theme colours are applied after the views and listeners exist. rlTop must already be
        // assigned here.
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme, shade_Four);
        Drawable top_bottom_div_line_drawable = spcl_universalFunctions.globalImageTheme(this);
        rlTop.setBackgroundDrawable(top_bottom_div_line_drawable);


    }
    /**
     * Appends rather than replaces, so each repeated callback adds its projects again and
     * duplicates can build up.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> projectListn) {

        projectListss.addAll(projectListn);
    }

    /**
     * Any non-empty NAVIGATE_FROM_INSIDE extra hides the requests section. A missing or empty
     * extra shows it.
     */
    private void handleIntent() {
        String navigate = getIntent().getStringExtra(Constants.NAVIGATE_FROM_INSIDE);
        if (navigate != null && !navigate.isEmpty()) {
            rel_requests.setVisibility(View.GONE);
        } else {
            rel_requests.setVisibility(View.VISIBLE);
        }
    }


    private boolean raisedByCall = true;




}

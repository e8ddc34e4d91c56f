package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.adapter.GenericFunctionSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.DataBindingAndValue;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.rv_seaction.new_rv.RecyclerViewAdapter;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.rv_seaction.new_rv.RecyclerViewItem;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchSubModuleModel;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchTabModel_SubTab;
import zenvario.spcl.mobileapp.model.common_search.filter_model.FilterFieldToList_Model;
import zenvario.spcl.mobileapp.model.common_search.filter_model.LeftSide_DataSourceDtoList_Model;
import zenvario.spcl.mobileapp.model.dms.Create_Document;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.Constants;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import androidx.recyclerview.widget.LinearLayoutManager;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.CHKWP_dropDownModel;
import java.util.stream.Collectors;
import org.json.JSONException;
import org.json.JSONObject;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import zenvario.spcl.mobileapp.util.Connectivity;
import android.util.Log;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.fragments.dms.create.Document_Properties_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Dialog;
import android.os.SystemClock;
import android.text.TextUtils;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.New_SearchModule_Fragment;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableCompat;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextWatcher;
import zenvario.spcl.mobileapp.async.action.GetProjectDeatilsTask;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import android.content.Intent;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.CommonSearchMeetingFunctionDepList;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.CommonSearch_CHKWP_DialogFragment;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.List_Incident_Location;
import zenvario.spcl.mobileapp.model.DepartmentModel;

/**
 * Search filter dialog. The constructor sets up the start and end
 * inspection date pickers.
 */
public class New_Search_Filter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, SelectedKeyword, LeftSideOnClickListner, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    private static final String SELECT_LOCATION = "Select Location";
    /**
     * Starts as the caller's "BINDING_PROPERTY" argument, is replaced by TabControls'
     * "BindingProperty" when the server reply arrives, and is replaced again when a FUNCTION pick
     * returns under request 120; gotoApply sends whatever value was written last.
     */
    private String BINDING_PROPERTY;
    String BindingProperty_DOCUMENT_LEVEL;
    String BindingProperty_DOCUMENT_STATUS;
    String CHKWP_CHECKLIST_TEMPLATE;
    String CHKWP_CHECKLIST_TEMPLATE_BINDING;
    String CHKWP_WORKPERMIT_TEMPLATE;
    String CHKWP_WORKPERMIT_TEMPLATE_DATABINDING;
    private String CKWP_CHECKLIST_TEMPLATE;
    private String CKWP_STATUS;
    private String CKWP_WORKPERMIT_TYPE;
    String DataKeyDMS_Access;
    /**
     * Distinct filter group names in first-seen order; index i here always matches
     * relativeLayout[i], so the two must be rebuilt together.
     */
    List<String> HeadingTiles;
    String INCIDENT_LOCATION_DATABINDING;
    private String IssueStatusVal;
    /**
     * Raw JSON text of the server's LeftSideBarModel; each dynamic tile tap parses it again
     * instead of reusing filterFieldToList_models_array, so the per-option data is only read from
     * here.
     */
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    CustomEditText action_by_setName;
    ExpandableListView action_expandede_View;
    private SPCL_Application application;
    Bundle bundle1;
    private CheckBox checkbox_Selection_Canceled;
    private CheckBox checkbox_Selection_Closed;
    private CheckBox checkbox_Selection_Completed;
    private CheckBox checkbox_Selection_Draft;
    private CheckBox checkbox_Selection_Ongoing;
    private CheckBox checkbox_Selection_Scheduled;
    private String colorTheme;
    private Create_Document create_document;
    private String dataFilterName;
    String departmentId;
    private EditText editTextDMSDocNo;
    private EditText editTextDMSFileName;
    private EditText editTextDMSKeywords;
    CustomEditText editTextRaisedBy;
    CustomEditText editText_Action_By;
    EditText edit_Action_By;
    EditText edit_Raised_By;
    private ExpandableActionByList expandableListAdapter;
    private String filterId;
    private String filterName;
    private FlowLayout flowLayout;
    private FragmentTransaction fragmentTransaction;
    private Date fromInspectionDate;
    EditText function_search;
    private GenericFunctionSearch_ActionAdapter genericFunctionSearch_actionAdapter;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private GenericRegionSearch_ActionAdapter genericRegionSearch_actionAdapter;
    private String getModuleName;
    private String getSelectedFunctionID;
    ImageView img_close;
    private Calendar inspectionEndDateCalendar;
    private int inspectionEndMonth;
    private Calendar inspectionStartDateCalendar;
    private int inspectionStartMonth;
    List<RecyclerViewItem> itemList;
    LinearLayout lin_action_by;
    LinearLayout lin_doc_prop;
    LinearLayout lin_dynamicOption;
    LinearLayout lin_end_date;
    LinearLayout lin_function;
    LinearLayout lin_meeting;
    LinearLayout lin_meeting_scroll;
    LinearLayout lin_project;
    LinearLayout lin_raised_by;
    LinearLayout lin_region;
    private LinearLayout lin_rightSideFilterDynamic;
    LinearLayout lin_start_date;
    LinearLayout lin_vertical;
    private LinearLayout linearLayout_Meeting_Status;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<RegionDetail> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    LinearLayout ll_leftSide;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<Key_Word_Model> model_Keyward;
    EditText project_search;
    private RadioButton radioButton_Client_Meeting;
    private RadioButton radioButton_Client_Observation;
    private RadioButton radioButton_Committee_Meeting;
    private RadioButton radioButton_Consultant_Meeting;
    private RadioButton radioButton_Corporate_Meeting;
    private RadioButton radioButton_External;
    private RadioButton radioButton_HSE_Training;
    private RadioButton radioButton_Hand_Skill_Training_Training;
    private RadioButton radioButton_IMS_Audit;
    private RadioButton radioButton_Internal;
    private RadioButton radioButton_Internal_Audit;
    private RadioButton radioButton_Internal_Observation;
    private RadioButton radioButton_Project_Meeting;
    private RadioButton radioButton_RMC_Audit;
    private RadioButton radioButton_Regional_Meeting;
    private RadioButton radioButton_Selection_Corporate;
    private RadioButton radioButton_Selection_Created;
    private RadioButton radioButton_Selection_Project;
    private RadioButton radioButton_Selection_Region;
    private RadioButton radioButton_Selection_Uploaded;
    private RadioButton radioButton_Vendor_Meeting;
    private RadioButton radioButton_Weekly_Walk;
    private RadioGroup radioGroup_Selection_Level;
    private RadioGroup radioGroup_Selection_MEETING_CATEGORY;
    private RadioGroup radioGroup_Selection_MEETING_SUBTYPE;
    private RadioGroup radioGroup_Selection_Status;
    CustomEditText raised_by_setName;
    ExpandableListView raised_expandede_View;
    RecyclerView rec_function;
    RecyclerView rec_project;
    RelativeLayout rec_raised_by;
    RecyclerView rec_region;
    RecyclerView rec_vertical;
    private RecyclerViewAdapter recyclerViewAdapter;
    RecyclerView regionRecyclerView;
    EditText region_search;
    RelativeLayout rel_action_by;
    RelativeLayout rel_apply_button;
    RelativeLayout rel_doc_prop;
    RelativeLayout rel_end_date;
    RelativeLayout rel_function;
    RelativeLayout rel_meeting;
    RelativeLayout rel_project;
    RelativeLayout rel_region;
    RelativeLayout rel_start_date;
    RelativeLayout rel_vertical;
    /**
     * One tile per entry of HeadingTiles; a slot stays null when the Meeting tile is skipped for
     * the INDIVIDUAL filter, which is why the reset loops check each slot for null.
     */
    RelativeLayout[] relativeLayout;
    private RelativeLayout rlTop;
    private RecyclerView rv_risidedynamic;
    String selectedRadioButton;
    private String shade_Four;
    private String shade_One;
    private SimpleDateFormat simpleDateFormat;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private JSONArray statusVal;
    private String strInspectionEndDate;
    private String strInspectionStartDate;
    String stringCanceled;
    String stringClosed;
    String stringCompleted;
    String stringDraft;
    String stringOngoing;
    String stringScheduled;
    private Switch switchAccess;
    private Calendar targetEndDateCalendar;
    private Calendar targetStartDateCalendar;
    private TextView textView_Inspection_End_Date_Value;
    private TextView textView_Inspection_Start_Date_Value;
    private TextView textView_Keyword_select;
    CustomTextView text_meet_Field;
    private TextView textview_title;
    private TextView textview_title_action_by;
    private TextView textview_title_assigned_to;
    private TextView textview_title_end_date;
    private TextView textview_title_fun_list;
    private TextView textview_title_point_obs_no;
    private TextView textview_title_priority;
    private TextView textview_title_project;
    private TextView textview_title_raised_by;
    private TextView textview_title_region_list;
    private TextView textview_title_request;
    private TextView textview_title_start_date;
    private TextView textview_title_status;
    private TextView textview_title_vertical_list;
    private Date toInspectionDate;
    private Date todayDate;
    private TextView tv_dmsAccess;
    private TextView tv_dmsDocNo;
    private TextView tv_dmsKeywords;
    private TextView tv_dmsUploadstatus;
    private TextView tv_dmsfileName;
    private TextView tv_dmslevel;
    private TextView tv_meetingCatagery;
    private TextView tv_meetingSubtyep;
    private TextView tv_meetingstatus;
    private TextView txt_clear_filter;
    EditText vertical_search;
    View view;
    private boolean isIssueSelfAssigned = true;
    private String strTodayDate = "";
    boolean ActionByClick = false;
    /**
     * Status group names ("Active", "Inactive", "Deleted") given to the expandable user list;
     * setUserList clears and refills it on every user fetch.
     */
    private final List<String> listDataHeader = new ArrayList<>();
    /**
     * Users of each status group, keyed by the same names as listDataHeader, in insertion order.
     */
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    /**
     * Users keyed as category + "@" + status, for example "Project Based@Active"; the child-click
     * handlers look users up here by that key.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    /**
     * Keys of addressMap in the order they were added; an expandable list groupPosition is used as
     * an index into this list to find the key of the tapped group.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();
    /**
     * JSON array text of chosen project ids such as "[12,15]", or null when nothing is chosen; the
     * brackets are stripped wherever the ids are needed one by one.
     */
    private String getSelectedProject = null;
    /**
     * Holds the deduplicated function ids as numbers; its toString becomes getSelectedFunctionID.
     */
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    /**
     * Picks between gotoRequest and gotoApply when the apply button is tapped; it starts false and
     * is set back to false by both reset paths.
     */
    private boolean initial_request = false;
    private String actionByID = "";
    private String raisedByID = "";
    /**
     * Time of the last accepted apply tap on the elapsedRealtime clock, used by gotoApply to
     * ignore a second tap within 1000 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Filter field models parsed from the server reply; getDynamicSubType reads their group names
     * to build tiles, and gotoApply passes the list on.
     */
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList = new ArrayList<>();
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();
    String moduleName = "";
    String SubModuleName = "";
    String radioSelectDataBinding = "";
    String checkboxSelectedDataBinding = "";
    /**
     * Values chosen in multi-select rows, as last reported by onleftSideOnClick; gotoApply
     * flattens it to a comma-joined string.
     */
    ArrayList<String> selectedItem = new ArrayList<>();
    String TAB_SELECT_SUBMODULENAME = "";
    /**
     * One entry per onleftSideOnClick call, holding binding, key and control type; it is reset to
     * empty in onCreateView and clear_filter.
     */
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();
    String DataBinding = "";
    String DataKey = "";
    String dataKeyValue = "";
    String BindingProperty_meeting = "";
    String BindingPropertyCategory_meeting = "";
    String DataKeyMeeting = "";
    String DataKeyMeetingCategory = "";
    String BindingPropertyCheckBox_meeting = "";
    String DataKeyMeetingCheckbox = "";
    String DataKeyDMS_Doc_Status = "";
    String DataKeyDMS_Doc_Level = "";
    private String stringDMSFileName = "";
    private String stringDMSDocNo = "";
    private String stringDMSKeywords = "";
    private String BindingPropertyDMSFileName = "";
    private String BindingPropertyDMSDocNo = "";
    private String BindingPropertyDMSKeywords = "";
    private String BindingPropertyAccess = "";
    /**
     * Keyword strings joined with "|" by setKeywords; null when no keyword of that kind is chosen.
     */
    private String DMS_CUSTOM_KEYWORDS = null;
    private String DMS_MASTER_KEYWORDS = null;
    /**
     * Location id text returned by the location list (request 105) or by getdatafromLocation;
     * clear_filter and the close icon handle it differently, clear_filter setting it to "".
     */
    private String INCIDENT_LOCATION = null;
    public boolean subModuleFilterApplyClick = false;
    /**
     * Locations of the selected project read from the local database; passed to the dynamic
     * RecyclerViewAdapter when a tile is built.
     */
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();
    /**
     * Projects shown by the project tile; getProList appends to it and the project tile clears and
     * reloads it before each display.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    /**
     * These constants are assigned once in the constructor; the filter-building code compares
     * against matching literals directly rather than these fields.
     */
    private final String SINGLE_SELECT_CHECKBOX;
    private final String SINGLE_SELECT_DROPDOWN;
    private final String TOGGLE_BUTTON;
    private final String INDIVIDUAL;
    private final String Observation_Type;
    private final String Function;
    private final String Action_Needed;
    private final String MEETING;
    private final String AUDIT;
    private final String TRAINING;
    /**
     * Bracketed id list text of the departments chosen through request 111, for example "[4, 9]";
     * onCLickLocation uses it to pre-tick those departments next time.
     */
    private String locationSelected;
    private String FUNCTION_BINDING;
    private String FUNCTION_DATAKEYBINDING;
    /**
     * Status keys of the meeting check boxes currently ticked; each key appears at most once
     * because additions check contains first.
     */
    private ArrayList<String> meetingCheckbox_selected;
    DatePickerDialog.OnDateSetListener inspectionStartDate;
    DatePickerDialog.OnDateSetListener inspectionEndDate;

    /**
     * Assigns the constant strings and builds the two date listeners; the listeners read
     * calendars, formats and dates that initUI fills later, so a picker can only be opened after
     * onCreateView has run.
     */
    public New_Search_Filter() {
        SINGLE_SELECT_CHECKBOX = "SINGLE_SELECT_CHECKBOX";
        SINGLE_SELECT_DROPDOWN = "SINGLE_SELECT_DROPDOWN";
        TOGGLE_BUTTON = "TOGGLE_BUTTON";
        INDIVIDUAL = "INDIVIDUAL";
        Observation_Type = "Observation Type";
        Function = "Function";
        Action_Needed = "Action Needed ";
        MEETING = "MEETING";
        AUDIT = "AUDIT";
        TRAINING = "TRAINING";
        locationSelected = "";
        FUNCTION_BINDING = "";
        FUNCTION_DATAKEYBINDING = "";
        meetingCheckbox_selected = new ArrayList<>();

        // Listener for the inspection start date picker
        inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based, so a March pick arrives as 2 and is stored
                // here as 3 for display.
                inspectionStartMonth = monthOfYear + 1;

                // Updating the calendar makes the next DatePickerDialog open on the date just
                // picked, since the click handler reads its start values from this calendar.
                inspectionStartDateCalendar.set(Calendar.YEAR, year);
                inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
                inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Zero-pads day and month so the text matches the dd/MM/yyyy pattern; day 5 with
                // month index 2 gives "05" and "03".
                String strDate = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                String strMonth = inspectionStartMonth < 10 ? "0" + inspectionStartMonth : "" + inspectionStartMonth;
                // Kept so a rejected future date can put the earlier start string back.
                String previousStartDate = strInspectionStartDate;
                strInspectionStartDate = strDate + "/" + strMonth + "/" + year;
                try {
                    // On a ParseException fromInspectionDate keeps its earlier value, and the
                    // comparisons below run on that value.
                    fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // todayDate is midnight of today (made by formatting and parsing with the same
                // pattern), so picking today passes through the equals branch and any later day is
                // rejected.
                if (fromInspectionDate.before(todayDate) || fromInspectionDate.equals(todayDate)) {
                    // toInspectionDate starts as today in initUI and later holds the chosen end
                    // date, so a start after the end date is refused; the label goes back to the
                    // placeholder and the start string is emptied.
                    if (fromInspectionDate.after(toInspectionDate)) {
                        new GlobalToast().showToastMessage(getContext(), "Start date should be smaller than end date.");
                        textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                        strInspectionStartDate = "";
                    } else {
                        textView_Inspection_Start_Date_Value.setText(strDate + "/" + strMonth + "/" + year);
                    }
                } else {
                    // For a future date, a toast is shown and the earlier start string is kept. The
                    // label keeps whatever it showed before.
                    new GlobalToast().showToastMessage(getContext(), "Start Date should not be greater than today's date");
                    strInspectionStartDate = previousStartDate;
                }
                // Re-reading the label ties fromInspectionDate to the date the user sees, which
                // the end-date listener then compares against.
                try {
                    fromInspectionDate = simpleDateFormat.parse(textView_Inspection_Start_Date_Value.getText().toString().trim());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };

        // Listener for the inspection end date picker
        inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Same zero-based month shift as the start listener: month index 11 becomes 12.
                inspectionEndMonth = monthOfYear + 1;

                inspectionEndDateCalendar.set(Calendar.YEAR, year);
                inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
                inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String strDate = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                String strMonth = inspectionEndMonth < 10 ? "0" + inspectionEndMonth : "" + inspectionEndMonth;
                // Saved so that a rejected end date leaves the earlier end string in place.
                String previousEndDate = strInspectionEndDate;
                strInspectionEndDate = strDate + "/" + strMonth + "/" + year;
                try {
                    toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // An end date later than today is refused with a toast; today or earlier goes on
                // to the ordering check.
                if (toInspectionDate.before(todayDate) || toInspectionDate.equals(todayDate)) {
                    // The end-before-start check only runs when the start label holds a real
                    // date, so fromInspectionDate has been set by the start-date listener.
                    if (!textView_Inspection_Start_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                        if (toInspectionDate.before(fromInspectionDate)) {
                            new GlobalToast().showToastMessage(getContext(), "End date should be greater than start date");
                            // The earlier string is restored and the label is set to its own
                            // current text, so the display does not change after a refused pick.
                            strInspectionEndDate = previousEndDate;
                            textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                        } else {
                            textView_Inspection_End_Date_Value.setText(strDate + "/" + strMonth + "/" + year);
                        }
                    } else {
                        // With no start date shown, the end date is always displayed.
                        textView_Inspection_End_Date_Value.setText(strDate + "/" + strMonth + "/" + year);
                    }
                } else {
                    new GlobalToast().showToastMessage(getContext(), "End date should not be greater than today's date");
                    strInspectionEndDate = previousEndDate;
                }
                try {
                    // Resyncing from the label keeps toInspectionDate equal to the shown end date,
                    // which the start listener uses as its upper bound.
                    toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * The order of steps matters: text_meet_Field is found before getDataFromBundle writes to it,
     * getDataFromBundle sets dataFilterName before initUI reads it, and initUI binds the views and
     * creates the database handler that later lines use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The helper is created first because getDataFromBundle immediately calls its
        // showSpaceLoader.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_commonsearch_submodule_search_filter, container, false);
        // The Application object is cast to the app's own class to read the shared Create_Document
        // held there.
        application = (SPCL_Application) getActivity().getApplication();
        create_document = application.getCreate_document();

        text_meet_Field = view.findViewById(R.id.text_meet_Field);

        getDataFromBundle();
        // Starts the project detail fetch; its results arrive later through this fragment's
        // project list callbacks.
        onGetProjectDeatils();
        initUI(view);

        // Both fixed tiles start hidden; getDynamicSubType shows the document-properties tile only
        // when the server sends a "Document Properties" group.
        rel_meeting.setVisibility(View.GONE);
        rel_doc_prop.setVisibility(View.GONE);
        selectedProjectSpecificAllLocationList.clear();
        // Reads the issue status list from the local database; this needs the handler created in
        // initUI.
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();

        selectedProjectSpecificAllLocationList.clear();
        String resultString = null;
        // Strips the JSON brackets from the project selection, so "[12,15]" becomes "12,15"; an
        // empty or null selection leaves resultString null and skips the lookup.
        if (getSelectedProject != null) {
            if (!getSelectedProject.equals(""))
                resultString = getSelectedProject.replace("[", "").replace("]", "");
        }
        System.out.println("resultString:  " + resultString);
        if (resultString != null) {
            // Splits the ids and reads locations for each; every pass assigns the list afresh from
            // the database for that id.
            String[] separated = resultString.split(",");
            SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());

            for (String s : separated) {
                System.out.println("value:::" + s);
                selectedProjectSpecificAllLocationList = (ArrayList) spcl_databaseHandler.getAllLocationDetails(s);
            }
        }


        // Click and text listeners are attached only after initUI, because they are registered on
        // the views bound there.
        onClickItems();
        addTextListener();
        addFunctionTextListener();
        addRegionTextListener();
        addProjectTextListener();
        addVerticalTextListener();

        // The global theme colour and two shades come from the shared helper; shade_One marks the
        // selected tile and shade_Four the unselected ones throughout the class.
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        // The global theme colour is passed as applyTheme's first parameter, which the method
        // names shade_One, so titles and tints use the theme colour rather than the shade_One
        // field.
        applyTheme(colorTheme, shade_Four);
        // Registers the meeting, document level, status and access listeners; they write binding
        // names and keys that gotoApply reads.
        meetingDataFilter();
        dataBindingAndValueArrayList = new ArrayList<>();


        // The top bar background is a drawable built by the theme helper.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        return view;
    }


    /**
     * The root view must be focusable in touch mode and focused to receive key events, which lets
     * the back key close the dialog here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //to handle back button click of Search Filter Dialog
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event dismisses, so a back press closes once; returning false
                // leaves the event to other handlers.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                    }
                }
                return false;
            }
        });
    }


    /**
     * Wires the fixed meeting and document panels: each control writes a binding name plus a key
     * string, and gotoApply sends those pairs to the result screen.
     */
    private void meetingDataFilter() {

        // Starts the status key list empty each time the view is created.
        meetingCheckbox_selected.clear();

        // The listener also fires when clearCheck runs in the reset paths.
        radioGroup_Selection_MEETING_SUBTYPE.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // After clearCheck the checked id is -1 and the switch falls to default, leaving
                // DataKeyMeeting unchanged; the reset paths empty these strings only after calling
                // clearCheck for that reason.
                int selectedId = radioGroup_Selection_MEETING_SUBTYPE.getCheckedRadioButtonId();
                // The binding name is written on any change, including a clear, so the reset paths
                // must empty it after clearCheck.
                BindingProperty_meeting = "MEETING_SUBTYPE";
                switch (selectedId) {
                    case R.id.radioButton_Client_Meeting:
                        DataKeyMeeting = "803";
                        break;
                    case R.id.radioButton_Vendor_Meeting:
                        DataKeyMeeting = "804";
                        break;
                    case R.id.radioButton_Consultant_Meeting:
                        DataKeyMeeting = "823";
                        break;
                    case R.id.radioButton_Corporate_Meeting:
                        DataKeyMeeting = "807";
                        break;
                    case R.id.radioButton_Regional_Meeting:
                        DataKeyMeeting = "806";
                        break;
                    case R.id.radioButton_Project_Meeting:
                        DataKeyMeeting = "805";
                        break;
                    case R.id.radioButton_Internal_Observation:
                        DataKeyMeeting = "34042";
                        break;
                    case R.id.radioButton_Client_Observation:
                        DataKeyMeeting = "34043";
                        break;
                    case R.id.radioButton_Weekly_Walk:
                        DataKeyMeeting = "34044";
                        break;
                    case R.id.radioButton_Committee_Meeting:
                        DataKeyMeeting = "33262";
                        break;
                    case R.id.radioButton_Internal_Audit:
                        DataKeyMeeting = "11747";
                        break;
                    case R.id.radioButton_HSE_Training:
                        DataKeyMeeting = "11750";
                        break;
                    case R.id.radioButton_Hand_Skill_Training_Training:
                        DataKeyMeeting = "11751";
                        break;
                    case R.id.radioButton_RMC_Audit:
                        DataKeyMeeting = "11749";
                        break;
                    case R.id.radioButton_IMS_Audit:
                        DataKeyMeeting = "11748";
                        break;

                    default:
                        break;
                }
            }
        });


        // Category follows the same pattern: one binding name and one of two keys, "801" or "802".
        radioGroup_Selection_MEETING_CATEGORY.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = radioGroup_Selection_MEETING_CATEGORY.getCheckedRadioButtonId();
                // Written on every change, clears included; clear_filter empties it after
                // clearCheck.
                BindingPropertyCategory_meeting = "MEETING_CATEGORY";
                switch (selectedId) {
                    case R.id.radioButton_Internal:
                        DataKeyMeetingCategory = "801";
                        break;
                    case R.id.radioButton_External:
                        DataKeyMeetingCategory = "802";
                        break;

                    default:
                        break;
                }

            }
        });
        // OnClickListener runs after the box has toggled, so isChecked reports the new state;
        // setChecked calls elsewhere do not run it, so the reset paths clear
        // meetingCheckbox_selected directly.
        checkbox_Selection_Draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is the check box itself, so it is cast to read its state and
                // label.
                CheckBox checkBox1 = (CheckBox) v;
                if (checkBox1.isChecked()) {
                    stringDraft = checkBox1.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    // DataKeyMeetingCheckbox ends up holding the key of the last box ticked, while
                    // the full set is in meetingCheckbox_selected.
                    DataKeyMeetingCheckbox = "809";

                    // Only a click that leaves the box checked reaches this block. The key is
                    // added if absent, so the list never holds the same status key twice;
                    // unchecking removes it.
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    }
                } else {
                    // A String argument picks List.remove(Object), so the key is removed by value;
                    // removing an absent key does nothing.
                    meetingCheckbox_selected.remove("809");
                }
            }
        });


        // Same add-or-remove pattern as the draft box, with key "810".
        checkbox_Selection_Scheduled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox2 = (CheckBox) v;
                // Checked: record label and key, then add the key if absent.
                if (checkBox2.isChecked()) {
                    stringScheduled = checkBox2.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "810";

                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    }
                } else {
                    // Unticking removes only this box's key from the shared list.
                    meetingCheckbox_selected.remove("810");
                }
            }
        });


        // Same pattern with key "811".
        checkbox_Selection_Ongoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox3 = (CheckBox) v;
                if (checkBox3.isChecked()) {
                    stringOngoing = checkBox3.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "811";

                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    }
                } else {
                    // Removed by value, as above.
                    meetingCheckbox_selected.remove("811");
                }
            }
        });

        // Same pattern with key "812".
        checkbox_Selection_Closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox4 = (CheckBox) v;
                if (checkBox4.isChecked()) {
                    stringClosed = checkBox4.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "812";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    }
                } else {
                    // Removed by value, as above.
                    meetingCheckbox_selected.remove("812");
                }
            }
        });


        // Same pattern with key "813".
        checkbox_Selection_Canceled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox5 = (CheckBox) v;
                if (checkBox5.isChecked()) {
                    stringCanceled = checkBox5.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "813";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    }
                } else {
                    // Removed by value, as above.
                    meetingCheckbox_selected.remove("813");
                }

            }
        });

        // Same pattern with key "11745".
        checkbox_Selection_Completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox6 = (CheckBox) v;
                if (checkBox6.isChecked()) {
                    stringCompleted = checkBox6.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "11745";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    }
                } else {
                    // Removed by value, as above.
                    meetingCheckbox_selected.remove("11745");
                }

            }
        });


        // Document level maps the three radio buttons to keys "1", "2" and "3"; gotoApply sends
        // the pair only once this binding name is non-null, that is after the first change.
        radioGroup_Selection_Level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is read from the group, so after clearCheck it is -1, the default
                // branch runs and the key stays as it was.
                int selectedId = radioGroup_Selection_Level.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_LEVEL = "DOCUMENT_LEVEL";
                switch (selectedId) {
                    case R.id.radioButton_Selection_Corporate:
                        DataKeyDMS_Doc_Level = "1";
                        break;
                    case R.id.radioButton_Selection_Region:
                        DataKeyDMS_Doc_Level = "2";
                        break;
                    case R.id.radioButton_Selection_Project:
                        DataKeyDMS_Doc_Level = "3";
                        break;
                    default:
                        break;
                }

            }
        });


        // Document status maps two radio buttons to their keys; BindingProperty_DOCUMENT_STATUS
        // stays null until the group first changes, which keeps it out of the result bundle.
        radioGroup_Selection_Status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = radioGroup_Selection_Status.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_STATUS = "DOCUMENT_STATUS";
                switch (selectedId) {
                    case R.id.radioButton_Selection_Created:

                        DataKeyDMS_Doc_Status = "33277";
                        break;
                    case R.id.radioButton_Selection_Uploaded:
                        DataKeyDMS_Doc_Status = "33278";
                        break;

                    default:
                        break;
                }
            }
        });

        // Turned on, access is limited to Constants.USER_ID; turned off, the binding name stays
        // and the key becomes "", so gotoApply still sends both keys with an empty value.
        switchAccess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    BindingPropertyAccess = "DOCUMENT_ACCESS";
                    DataKeyDMS_Access = Constants.USER_ID;
                } else {
                    BindingPropertyAccess = "DOCUMENT_ACCESS";
                    DataKeyDMS_Access = "";
                }
            }
        });

    }

    // Builds one clickable tile per filter group; tapping a tile fills the right-side list with that group's filters.
    private void getDynamicSubType(View view) {
        // These static labels are shared with the dynamic row adapter; resetting them here makes
        // every dropdown row start with its default caption each time tiles are rebuilt.
        Constants.IS_DYNAMICFILTER_CLICK = false;
        Constants.COMMON_SEARCH_INCIDEDENT = "Select Location";
        Constants.COMMON_SEARCH_CHKWP = "Select";
        Constants.COMMON_SEARCH_CHKWP_FUNCTION = "Select function";
        Constants.COMMON_SEARCH_FUNCTION = "Select function";

        // The method's own view parameter is used, which is the inflated root the fragment stores
        // in view.
        ll_leftSide = view.findViewById(R.id.ll_leftSide);
        lin_dynamicOption = view.findViewById(R.id.lin_dynamicOption);
        // Drops tiles from an earlier build so tiles do not pile up when data is loaded again.
        lin_dynamicOption.removeAllViewsInLayout();
        // Location list is emptied; the RecyclerViewAdapter built on tile taps receives this same
        // list object.
        selectedProjectSpecificAllLocationList.clear();

        List<String> newArrayList = new ArrayList<>();
        newArrayList.clear();
        // The old heading list is cleared before being replaced further down.
        if (HeadingTiles != null) HeadingTiles.clear();
        // Collects one group name per filter field, duplicates included; distinct() below reduces
        // them to one tile each.
        for (int i = 0; i < filterFieldToList_models_array.size(); i++) {
            newArrayList.add(filterFieldToList_models_array.get(i).getFilterGroupName());
        }

        // Tiles are built only on API 24 and above because of the stream call; on older devices no
        // tiles are made and relativeLayout stays null, which the reset loops check for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // distinct() keeps first-seen order: ["Status","Status","Dates"] gives
            // ["Status","Dates"], so the tile order follows the server's field order.
            HeadingTiles = newArrayList.stream().distinct().collect(Collectors.toList());
            // Sized to every heading so index i matches HeadingTiles; slots for skipped headings
            // stay null.
            relativeLayout = new RelativeLayout[HeadingTiles.size()];
            // A Document Properties group switches to the fixed document panel and hides the
            // dynamic tiles; access starts limited to the current user, matching the switch's
            // checked default.
            if (HeadingTiles.contains("Document Properties")) {
                rel_doc_prop.setVisibility(View.VISIBLE);
                rel_meeting.setVisibility(View.GONE);
                lin_dynamicOption.setVisibility(View.GONE);
                BindingPropertyAccess = "DOCUMENT_ACCESS";
                DataKeyDMS_Access = Constants.USER_ID;
            } else {
                lin_dynamicOption.setVisibility(View.VISIBLE);
                rel_meeting.setVisibility(View.GONE);
                rel_doc_prop.setVisibility(View.GONE);
                for (int i = 0; i < HeadingTiles.size(); i++) {
                    System.out.println("HEADING TILE: " + HeadingTiles.get(i).toString());
                    // The Meeting heading gets no tile for the INDIVIDUAL filter; its slot in
                    // relativeLayout stays null.
                    if (HeadingTiles.get(i).equals("Meeting") && dataFilterName.toUpperCase().equals("INDIVIDUAL")) {

                    } else {
                        relativeLayout[i] = new RelativeLayout(getContext());
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                        );
                        relativeLayout[i].setLayoutParams(layoutParams);

                        // Unselected tiles use shade_Four; the tapped one is later painted
                        // shade_One.
                        relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        // Converts 15 dp to pixels for the current screen density, so the padding
                        // looks the same on every screen.
                        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                        relativeLayout[i].setPadding(padding, padding, padding, padding);
                        TextView textView = new TextView(getContext());
                        textView.setText(HeadingTiles.get(i));
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                        );
                        // Heading and position are captured as effectively final locals for the
                        // click listener below; it uses them to match options and to highlight
                        // this tile.
                        String Heading = HeadingTiles.get(i).toString();
                        int position = i;
                        // Tapping a tile hides the fixed panels, highlights this tile and rebuilds
                        // the right-hand list from the stored JSON for this heading.
                        relativeLayout[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Every fixed panel is hidden and the dynamic list shown, so only
                                // one panel is ever visible.
                                lin_action_by.setVisibility(View.GONE);
                                lin_raised_by.setVisibility(View.GONE);
                                lin_start_date.setVisibility(View.GONE);
                                lin_end_date.setVisibility(View.GONE);
                                lin_function.setVisibility(View.GONE);
                                lin_project.setVisibility(View.GONE);
                                lin_region.setVisibility(View.GONE);
                                lin_vertical.setVisibility(View.GONE);
                                lin_doc_prop.setVisibility(View.GONE);
                                lin_meeting.setVisibility(View.GONE);
                                lin_rightSideFilterDynamic.setVisibility(View.VISIBLE);
                                // Resets the other tiles, skipping the same Meeting slot that was
                                // never created, so no null slot is touched.
                                if (relativeLayout != null) {
                                    for (int i = 0; i < HeadingTiles.size(); i++) {
                                        if (HeadingTiles.get(i).equals("Meeting") && dataFilterName.toUpperCase().equals("INDIVIDUAL")) {

                                        } else {
                                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                                        }
                                    }
                                }
                                // Highlight goes on after the reset loop so the tapped tile ends
                                // in shade_One.
                                relativeLayout[position].setBackgroundColor(Color.parseColor(shade_One));
                                // Fixed tiles go back to the unselected shade, as in the fixed
                                // tile handlers.
                                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                                try {
                                    ArrayList<FilterFieldToList_Model> filterFieldToList_models = new ArrayList<>();
                                    filterFieldToList_models.clear();
                                    ArrayList<LeftSide_DataSourceDtoList_Model> rightSub_filter = new ArrayList<>();
                                    rightSub_filter.clear();
                                    // The stored text is parsed again on each tap, so the list
                                    // always comes from the last server reply rather than from
                                    // filterFieldToList_models_array.
                                    JSONObject jsonObject = new JSONObject(JSONOBJECT_LEFTSIDEBARMODEL.toString());
                                    JSONArray filterFieldDtoList = jsonObject.getJSONArray("filterFieldDtoList");
                                    for (int filterField = 0; filterField < filterFieldDtoList.length(); filterField++) {
                                        FilterFieldToList_Model filterFieldToList_model = new FilterFieldToList_Model();
                                        filterFieldToList_model.setFilterId(filterFieldDtoList.getJSONObject(filterField).getString("FilterId"));
                                        // These fields are overwritten on each pass and end up
                                        // holding the values of the last filter field in the list.
                                        filterId = filterFieldDtoList.getJSONObject(filterField).getString("FilterId");
                                        filterFieldToList_model.setModuleName(filterFieldDtoList.getJSONObject(filterField).getString("ModuleName"));
                                        getModuleName = filterFieldDtoList.getJSONObject(filterField).getString("ModuleName");
                                        filterFieldToList_model.setFilterName(filterFieldDtoList.getJSONObject(filterField).getString("FilterName"));
                                        filterName = filterFieldDtoList.getJSONObject(filterField).getString("FilterName");
                                        filterFieldToList_model.setFilterGroupName(filterFieldDtoList.getJSONObject(filterField).getString("FilterGroupName"));
                                        filterFieldToList_model.setFilterNameConstant(filterFieldDtoList.getJSONObject(filterField).getString("FilterNameConstant"));
                                        filterFieldToList_model.setFilterDisplayName(filterFieldDtoList.getJSONObject(filterField).getString("FilterDisplayName"));
                                        filterFieldToList_model.setFilterType(filterFieldDtoList.getJSONObject(filterField).getString("FilterType"));
                                        filterFieldToList_model.setControlType(filterFieldDtoList.getJSONObject(filterField).getString("ControlType"));
                                        filterFieldToList_model.setDataSource(filterFieldDtoList.getJSONObject(filterField).getString("DataSource"));
                                        filterFieldToList_model.setBindingProperty(filterFieldDtoList.getJSONObject(filterField).getString("BindingProperty"));
                                        filterFieldToList_model.setIsSelected(filterFieldDtoList.getJSONObject(filterField).getString("IsSelected"));
                                        // SequenceOrder is parsed with Integer.parseInt; a
                                        // non-numeric value throws NumberFormatException, which
                                        // the JSONException catch below does not handle.
                                        filterFieldToList_model.setSequenceOrder(Integer.parseInt(filterFieldDtoList.getJSONObject(filterField).getString("SequenceOrder")));
                                        filterFieldToList_models.add(filterFieldToList_model);
                                        String bindingProperty = filterFieldToList_model.getBindingProperty();
                                        String heading = filterFieldToList_model.getFilterDisplayName();
                                        // Each filter field carries its own option list; every
                                        // option is flattened into rightSub_filter along with its
                                        // parent's context.
                                        JSONArray dataSourceDtoList = filterFieldDtoList.getJSONObject(filterField).getJSONArray("DataSourceDtoList");
                                        String controlType = filterFieldToList_model.getControlType();
                                        for (int dataSourceDto = 0; dataSourceDto < dataSourceDtoList.length(); dataSourceDto++) {
                                            LeftSide_DataSourceDtoList_Model leftSide_dataSourceDtoList_model = new LeftSide_DataSourceDtoList_Model();
                                            leftSide_dataSourceDtoList_model.setFilterDataId(Integer.parseInt(dataSourceDtoList.getJSONObject(dataSourceDto).getString("FilterDataId")));
                                            leftSide_dataSourceDtoList_model.setDataSource(dataSourceDtoList.getJSONObject(dataSourceDto).getString("DataSource"));
                                            leftSide_dataSourceDtoList_model.setDataKey(dataSourceDtoList.getJSONObject(dataSourceDto).getString("DataKey"));
                                            leftSide_dataSourceDtoList_model.setDataValue(dataSourceDtoList.getJSONObject(dataSourceDto).getString("DataValue"));
                                            leftSide_dataSourceDtoList_model.setDataConstant(dataSourceDtoList.getJSONObject(dataSourceDto).getString("DataConstant"));
                                            leftSide_dataSourceDtoList_model.setDataFilterConstant(dataSourceDtoList.getJSONObject(dataSourceDto).getString("DataFilterConstant"));
                                            // The value read here is not stored; the setter on the
                                            // line before already keeps it.
                                            dataSourceDtoList.getJSONObject(dataSourceDto).getString("DataFilterConstant");
                                            leftSide_dataSourceDtoList_model.setSequenceOrder(Integer.parseInt(dataSourceDtoList.getJSONObject(dataSourceDto).getString("SequenceOrder")));
                                            leftSide_dataSourceDtoList_model.setChecked(Boolean.parseBoolean(dataSourceDtoList.getJSONObject(dataSourceDto).getString("IsChecked")));
                                            leftSide_dataSourceDtoList_model.setMobileFilterGroupName(dataSourceDtoList.getJSONObject(dataSourceDto).getString("MobileFilterGroupName"));
                                            // Parent control type, binding property and display
                                            // name are copied onto each option, so later checks
                                            // need only the option.
                                            leftSide_dataSourceDtoList_model.setControlType(controlType);
                                            leftSide_dataSourceDtoList_model.setDataBinding(bindingProperty);
                                            leftSide_dataSourceDtoList_model.setHeading(heading);

                                            rightSub_filter.add(leftSide_dataSourceDtoList_model);
                                        }
                                    }

                                    //create a empty array list with model class type
                                    List<LeftSide_DataSourceDtoList_Model> mainSubFilterArray = new ArrayList<>();
                                    // From here each option is matched against its parent field
                                    // again to build RecyclerView rows in field order.
                                    mainSubFilterArray.clear();

                                    //clear ResentView elementArrayList
                                    itemList = new ArrayList<>();
                                    itemList.clear();
                                    // Dropdown values for the spinner rows; index 0 is always the
                                    // "Select" placeholder and real values follow in option order.
                                    List<String> CHKWP_WorkPermit_Spinner_string_array;
                                    ArrayList<CHKWP_dropDownModel> CHKWPs_workPermit_key_value_array;
                                    ArrayList<CHKWP_dropDownModel> CHKWPs_function;
                                    CHKWP_WorkPermit_Spinner_string_array = new ArrayList<>();
                                    CHKWPs_workPermit_key_value_array = new ArrayList<>();
                                    CHKWPs_function = new ArrayList<>();
                                    CHKWP_WorkPermit_Spinner_string_array.clear();
                                    CHKWPs_workPermit_key_value_array.clear();
                                    CHKWPs_function.clear();
                                    CHKWP_WorkPermit_Spinner_string_array.add("Select");
                                    // Indexes mainSubFilterArray; it is increased exactly when a
                                    // DTO is added there, so get(order) is always the DTO just
                                    // added for this option.
                                    int order = 0;
                                    // Remembers the last header written so a field's header row is
                                    // added once, not once per option.
                                    String setPreviousHead = "";

                                    // One pass per filter field; a field can add a header row,
                                    // option rows and dropdown rows depending on its control type
                                    // and name.
                                    for (int control = 0; control < filterFieldToList_models.size(); control++) {

                                        // Text and autocomplete fields get a type-3 row on every
                                        // tile, whatever heading was tapped.
                                        if (filterFieldToList_models.get(control).getControlType().equals("TEXTBOX")
                                                || filterFieldToList_models.get(control).getControlType().equals("AUTOCOMPLETE")) {
                                            RecyclerViewItem lowerCaseItem = new RecyclerViewItem(3, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                    filterFieldToList_models.get(control).getFilterDisplayName(), false,
                                                    Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                    filterFieldToList_models.get(control).getDataSource(), filterFieldToList_models.get(control).getBindingProperty(), "", "",
                                                    "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, null);
                                            itemList.add(lowerCaseItem);
                                        }
                                        // Holds the field's DataSource; an option belongs to this
                                        // field when its DataSource is the same.
                                        String mobileFilterGroupName = filterFieldToList_models.get(control).getDataSource();

                                        for (int subfilter = 0; subfilter < rightSub_filter.size(); subfilter++) {

                                            // An option is shown only if its mobile group equals
                                            // the tapped tile's heading and its data source equals
                                            // the field's, so a tile lists just its own options.
                                            if (Heading.equals(rightSub_filter.get(subfilter).getMobileFilterGroupName()) && mobileFilterGroupName.equals(rightSub_filter.get(subfilter).getDataSource())) {

                                                String displayName = filterFieldToList_models.get(control).getFilterDisplayName();
                                                // A type-0 header row is added the first time a
                                                // display name appears in a run of matching options.
                                                if (!displayName.equals(setPreviousHead)) {
                                                    // For INDIVIDUAL the headers "Observation Type",
                                                    // "Function" and "Action Needed " (with its trailing
                                                    // space) are left out; their option rows are still
                                                    // handled below.
                                                    if (dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                                                        if (displayName.equals("Observation Type") || displayName.equals("Function") || displayName.equals("Action Needed ")) {

                                                        } else {
                                                            RecyclerViewItem lowerCaseItem = new RecyclerViewItem(0, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                    filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                    false,
                                                                    Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                                    filterFieldToList_models.get(control).getDataSource(),
                                                                    filterFieldToList_models.get(control).getBindingProperty(),
                                                                    "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, null);
                                                            itemList.add(lowerCaseItem);
                                                        }
                                                    } else if (dataFilterName.toUpperCase().equals("MEETING") || dataFilterName.toUpperCase().equals("AUDIT") || dataFilterName.toUpperCase().equals("TRAINING")) {
                                                        if (displayName.equals("Observation Type")) {

                                                        } else {
                                                            RecyclerViewItem lowerCaseItem = new RecyclerViewItem(0, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                    filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                    false,
                                                                    Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                                    filterFieldToList_models.get(control).getDataSource(),
                                                                    filterFieldToList_models.get(control).getBindingProperty(),
                                                                    "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, null);
                                                            itemList.add(lowerCaseItem);
                                                        }
                                                    } else {
                                                        RecyclerViewItem lowerCaseItem = new RecyclerViewItem(0, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                false,
                                                                Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                                filterFieldToList_models.get(control).getDataSource(),
                                                                filterFieldToList_models.get(control).getBindingProperty(),
                                                                "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, null);
                                                        itemList.add(lowerCaseItem);
                                                    }
                                                    // Recorded even when the header was left out, so
                                                    // that name is not tried again for the next option.
                                                    setPreviousHead = displayName;
                                                }
                                                // A copy of the option goes into mainSubFilterArray;
                                                // the control-type checks below read it back through
                                                // get(order).
                                                LeftSide_DataSourceDtoList_Model allInitialDTO = new LeftSide_DataSourceDtoList_Model();

                                                allInitialDTO.setFilterDataId(rightSub_filter.get(subfilter).getFilterDataId());
                                                allInitialDTO.setDataSource(rightSub_filter.get(subfilter).getDataSource());
                                                allInitialDTO.setSequenceOrder(rightSub_filter.get(subfilter).getSequenceOrder());
                                                allInitialDTO.setChecked(rightSub_filter.get(subfilter).isChecked());
                                                allInitialDTO.setMobileFilterGroupName(rightSub_filter.get(subfilter).getMobileFilterGroupName());
                                                allInitialDTO.setControlType(rightSub_filter.get(subfilter).getControlType());
                                                allInitialDTO.setDataBinding(rightSub_filter.get(subfilter).getDataBinding());
                                                allInitialDTO.setHeading(rightSub_filter.get(subfilter).getHeading());
                                                if (mobileFilterGroupName.equalsIgnoreCase(rightSub_filter.get(subfilter).getDataSource())) {
                                                    allInitialDTO.setHeadingView(1);
                                                } else {
                                                    allInitialDTO.setHeadingView(0);
                                                }
                                                mainSubFilterArray.add(allInitialDTO);

                                                // Options of single-select dropdowns are gathered
                                                // for spinner rows: template options into the
                                                // work-permit list, FUNCTION options into the
                                                // function list, both also into the shared string
                                                // list.
                                                if (allInitialDTO.getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                                    if (allInitialDTO.getDataBinding().equals("CHKWP_WORKPERMIT_TEMPLATE") || allInitialDTO.getDataBinding().equals("CHKWP_CHECKLIST_TEMPLATE")) {
                                                        CHKWP_WorkPermit_Spinner_string_array.add(rightSub_filter.get(subfilter).getDataValue());
                                                        CHKWP_dropDownModel workpermit_assigndrop_down = new CHKWP_dropDownModel();
                                                        workpermit_assigndrop_down.setValue(rightSub_filter.get(subfilter).getDataValue());
                                                        workpermit_assigndrop_down.setKey(rightSub_filter.get(subfilter).getDataKey());
                                                        workpermit_assigndrop_down.setBindingProperty(rightSub_filter.get(subfilter).getDataBinding());
                                                        CHKWPs_workPermit_key_value_array.add(workpermit_assigndrop_down);
                                                    }
                                                    if (allInitialDTO.getDataBinding().equals("FUNCTION") || allInitialDTO.getDataBinding().equals("FUNCTION")) {
                                                        CHKWP_WorkPermit_Spinner_string_array.add(rightSub_filter.get(subfilter).getDataValue());
                                                        CHKWP_dropDownModel workpermit_assigndrop_down = new CHKWP_dropDownModel();
                                                        workpermit_assigndrop_down.setValue(rightSub_filter.get(subfilter).getDataValue());
                                                        workpermit_assigndrop_down.setKey(rightSub_filter.get(subfilter).getDataKey());
                                                        workpermit_assigndrop_down.setBindingProperty(rightSub_filter.get(subfilter).getDataBinding());
                                                        CHKWPs_function.add(workpermit_assigndrop_down);
                                                    }
                                                }
                                                // A type-1 checkbox row is added when the option's
                                                // DataFilterConstant equals dataFilterName, ignoring
                                                // case and outer spaces, or the submodule is DMS,
                                                // INCIDENT or INSPECTION; for example "meeting "
                                                // matches "MEETING".
                                                if (mainSubFilterArray.get(order).getControlType().equals("MULTI_SELECT_CHECKBOX") && (dataFilterName.trim().toUpperCase().equals
                                                        (rightSub_filter.get(subfilter).getDataFilterConstant().trim().toUpperCase()) || SubModuleName.equals("DMS") || SubModuleName.equals("INCIDENT") || SubModuleName.equals("INSPECTION"))) {
                                                    RecyclerViewItem lowerCaseItem = new RecyclerViewItem(1, rightSub_filter.get(subfilter).getDataValue(), "Group 1",
                                                            false,
                                                            rightSub_filter.get(subfilter).getFilterDataId(),
                                                            rightSub_filter.get(subfilter).getDataSource(),
                                                            rightSub_filter.get(subfilter).getDataBinding(),
                                                            rightSub_filter.get(subfilter).getDataKey(),
                                                            rightSub_filter.get(subfilter).getDataValue(),
                                                            rightSub_filter.get(subfilter).getDataConstant(),
                                                            rightSub_filter.get(subfilter).getDataFilterConstant(),
                                                            rightSub_filter.get(subfilter).getControlType(),
                                                            rightSub_filter.get(subfilter).getMobileFilterGroupName(),
                                                            rightSub_filter.get(subfilter).getSequenceOrder(),
                                                            rightSub_filter.get(subfilter).getHeadingView(), null);
                                                    itemList.add(lowerCaseItem);
                                                }
                                                // Type-2 single-select rows carry the field heading
                                                // as their group label; they need a matching filter
                                                // constant or the DMS submodule.
                                                if (mainSubFilterArray.get(order).getControlType().equals("SINGLE_SELECT_CHECKBOX") && (dataFilterName.trim().toUpperCase().equals(rightSub_filter.get(subfilter).getDataFilterConstant().trim().toUpperCase()) || SubModuleName.equals("DMS"))) {
                                                    RecyclerViewItem lowerCaseItem = new RecyclerViewItem(2, rightSub_filter.get(subfilter).getDataValue(), rightSub_filter.get(subfilter).getHeading(),
                                                            false,
                                                            rightSub_filter.get(subfilter).getFilterDataId(),
                                                            rightSub_filter.get(subfilter).getDataSource(),
                                                            rightSub_filter.get(subfilter).getDataBinding(),
                                                            rightSub_filter.get(subfilter).getDataKey(),
                                                            rightSub_filter.get(subfilter).getDataValue(),
                                                            rightSub_filter.get(subfilter).getDataConstant(),
                                                            rightSub_filter.get(subfilter).getDataFilterConstant(),
                                                            rightSub_filter.get(subfilter).getControlType(),
                                                            rightSub_filter.get(subfilter).getMobileFilterGroupName(),
                                                            rightSub_filter.get(subfilter).getSequenceOrder(),
                                                            rightSub_filter.get(subfilter).getHeadingView(), null);
                                                    itemList.add(lowerCaseItem);
                                                }
                                                // Increased only for matched options, keeping it
                                                // equal to the index of the last DTO added to
                                                // mainSubFilterArray.
                                                order++;
                                            }
                                        }
                                        // An INCIDENT single-select dropdown gets a type-0 header
                                        // row ahead of its selector.
                                        if (filterFieldToList_models.get(control).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                            if (filterFieldToList_models.get(control).getFilterName().equals("INCIDENT")) {

                                                RecyclerViewItem lowerCaseItem = new RecyclerViewItem(0, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        false,
                                                        Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                        filterFieldToList_models.get(control).getDataSource(),
                                                        filterFieldToList_models.get(control).getBindingProperty(),
                                                        "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, null);
                                                itemList.add(lowerCaseItem);
                                            }
                                        }

                                        // CHECKLIST and INCIDENT multi-select dropdowns also get a
                                        // type-0 header row.
                                        if (filterFieldToList_models.get(control).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                            if (filterFieldToList_models.get(control).getFilterName().equals("CHECKLIST") || filterFieldToList_models.get(control).getFilterName().equals("INCIDENT")) {
                                                RecyclerViewItem lowerCaseItem = new RecyclerViewItem(0, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        false,
                                                        Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                        filterFieldToList_models.get(control).getDataSource(),
                                                        filterFieldToList_models.get(control).getBindingProperty(),
                                                        "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, null);
                                                itemList.add(lowerCaseItem);
                                            }
                                        }

                                        // Type-6 rows are dropdown selectors and carry
                                        // CHKWP_WorkPermit_Spinner_string_array, which holds the
                                        // values gathered for this tile so far.
                                        if (filterFieldToList_models.get(control).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                            // A POINT_OBSERVATION single dropdown gets a selector
                                            // only inside the MEETING submodule.
                                            if (filterFieldToList_models.get(control).getFilterName().equals("POINT_OBSERVATION") && (SubModuleName.equals("MEETING"))) {
                                                RecyclerViewItem lowerCaseItem = new RecyclerViewItem(6, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        false,
                                                        Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                        filterFieldToList_models.get(control).getDataSource(),
                                                        filterFieldToList_models.get(control).getBindingProperty(),
                                                        "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, CHKWP_WorkPermit_Spinner_string_array);
                                                itemList.add(lowerCaseItem);
                                            }
                                            // Work permit and checklist selectors appear only
                                            // under their own properties tiles and never for the
                                            // Assignment group.
                                            if ((filterFieldToList_models.get(control).getFilterName().equals("WORKPERMIT") || filterFieldToList_models.get(control).getFilterName().equals("CHECKLIST")) && !filterFieldToList_models.get(control).getFilterGroupName().equals("Assignment")) {
                                                if (Heading.equals("Work Permit Properties") || Heading.equals("Checklist Properties")) {
                                                    RecyclerViewItem lowerCaseItem = new RecyclerViewItem(6, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                            filterFieldToList_models.get(control).getFilterDisplayName(),
                                                            false,
                                                            Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                            filterFieldToList_models.get(control).getDataSource(),
                                                            filterFieldToList_models.get(control).getBindingProperty(),
                                                            "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, CHKWP_WorkPermit_Spinner_string_array);
                                                    itemList.add(lowerCaseItem);
                                                }
                                            }
                                        }
                                        // For multi-select dropdowns, INCIDENT always gets a
                                        // selector row; the cases below depend on filter name,
                                        // submodule and filter type.
                                        if (filterFieldToList_models.get(control).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                            if (filterFieldToList_models.get(control).getFilterName().equals("INCIDENT")) {
                                                RecyclerViewItem lowerCaseItem = new RecyclerViewItem(6, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        false,
                                                        Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                        filterFieldToList_models.get(control).getDataSource(),
                                                        filterFieldToList_models.get(control).getBindingProperty(),
                                                        "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, CHKWP_WorkPermit_Spinner_string_array);
                                                itemList.add(lowerCaseItem);
                                            }

                                            // Entered for POINT_OBSERVATION fields or anywhere in
                                            // the MEETING submodule.
                                            if (filterFieldToList_models.get(control).getFilterName().equals("POINT_OBSERVATION") || SubModuleName.toUpperCase().equals("MEETING")) {
                                                // For INDIVIDUAL, fields of the Assignment and
                                                // "Point / Observation" groups get no selector here.
                                                if (dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                                                    if (filterFieldToList_models.get(control).getFilterGroupName().equals("Assignment")) {
                                                    } else {
                                                        if (!filterFieldToList_models.get(control).getFilterGroupName().equals("Point / Observation")) {
                                                            RecyclerViewItem lowerCaseItem = new RecyclerViewItem(6, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                    filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                    false,
                                                                    Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                                    filterFieldToList_models.get(control).getDataSource(),
                                                                    filterFieldToList_models.get(control).getBindingProperty(),
                                                                    "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, CHKWP_WorkPermit_Spinner_string_array);
                                                            itemList.add(lowerCaseItem);

                                                        }
                                                    }
                                                }
                                                // For these filter types a selector is added only on
                                                // the "Point / Observation" tile, and never for
                                                // fields of the Assignment or Meeting groups.
                                                if (dataFilterName.toUpperCase().equals("MEETING") || dataFilterName.toUpperCase().equals("AUDIT") || dataFilterName.toUpperCase().equals("TRAINING")
                                                        || dataFilterName.toUpperCase().equals("INSPECTION")) {
                                                    System.out.println("FILTERGROUPNAME: " + filterFieldToList_models.get(control).getFilterGroupName());
                                                    if (filterFieldToList_models.get(control).getFilterGroupName().equals("Assignment")) {
                                                    } else {
                                                        if (!filterFieldToList_models.get(control).getFilterGroupName().equals("Meeting")) {
                                                            if (Heading.equals("Point / Observation")) {
                                                                RecyclerViewItem lowerCaseItem = new RecyclerViewItem(6, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                        filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                        false,
                                                                        Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                                        filterFieldToList_models.get(control).getDataSource(),
                                                                        filterFieldToList_models.get(control).getBindingProperty(),
                                                                        "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, CHKWP_WorkPermit_Spinner_string_array);
                                                                itemList.add(lowerCaseItem);


                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // MEETING fields inside the MEETING submodule, and any
                                            // AUDIT, TRAINING or INSPECTION field, always get a
                                            // selector row.
                                            if ((SubModuleName.toUpperCase().equals("MEETING") && filterFieldToList_models.get(control).getFilterName().toUpperCase().equals("MEETING")) || (filterFieldToList_models.get(control).getFilterName().toUpperCase().equals("AUDIT"))
                                                    || (filterFieldToList_models.get(control).getFilterName().toUpperCase().equals("TRAINING") ||
                                                    filterFieldToList_models.get(control).getFilterName().toUpperCase().equals("INSPECTION"))) {
                                                RecyclerViewItem lowerCaseItem = new RecyclerViewItem(6, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        false,
                                                        Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                        filterFieldToList_models.get(control).getDataSource(),
                                                        filterFieldToList_models.get(control).getBindingProperty(),
                                                        "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, CHKWP_WorkPermit_Spinner_string_array);
                                                itemList.add(lowerCaseItem);
                                            }

                                        }
                                    }
                                    // A fresh adapter is built on every tap and given the current
                                    // selection fields, the spinner lists and this fragment as
                                    // both listeners, so its clicks come back through
                                    // onleftSideOnClick and the dropdown callbacks.
                                    rv_risidedynamic.setLayoutManager(new LinearLayoutManager(getContext()));
                                    recyclerViewAdapter = new RecyclerViewAdapter(getContext(), itemList, New_Search_Filter.this, selectedItem, selectedRadioButton, checkboxSelectedDataBinding, radioSelectDataBinding, CHKWP_WorkPermit_Spinner_string_array, New_Search_Filter.this, selectedProjectSpecificAllLocationList, CHKWPs_workPermit_key_value_array, CHKWPs_function);
                                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
                        // The label is centred in its tile; the same rule is added again below
                        // with no further effect.
                        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);

                        textView.setTextSize(14);

                        textView.setTextColor(Color.parseColor("#FF313845"));
                        // Left margin comes from a dimension resource, already in pixels.
                        layoutParams1.leftMargin = (int) getResources().getDimension(R.dimen.textview_small_label_size1);
                        textView.setLayoutParams(layoutParams1);
                        layoutParams.setMargins(0, 0, 0, 0);
                        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        textView.setLayoutParams(layoutParams1);
                        // Label first, then tile, then a 1-line divider view, so every tile in the
                        // column is followed by a separator.
                        relativeLayout[i].addView(textView);
                        lin_dynamicOption.addView(relativeLayout[i]);
                        View view1 = new View(getContext());
                        // The divider colour comes from resources and its height from a scaled
                        // dimension resource.
                        view1.setBackgroundColor(getResources().getColor(R.color.view_line));
                        ViewGroup.LayoutParams view1layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen._1sdp));
                        view1.setLayoutParams(view1layoutParams);
                        lin_dynamicOption.addView(view1);
                    }
                }
            }
        }
    }

    /**
     * Reads the filter context from the fragment arguments, sets the heading label and then asks
     * the server for the filter definition. The loader shown here is hidden in
     * getLeftSideFilterData, in onError, or by call_Filter when offline.
     */
    private void getDataFromBundle() {


        // The loader stays up until getLeftSideFilterData, onError or the offline branch of
        // call_Filter hides it.
        spcl_universalFunctions.showSpaceLoader(getContext());

        Bundle bundle = getArguments();
        // Without arguments nothing below runs, including the server request.
        if (bundle != null) {

            listRegionData = new ArrayList<>();
            listProjectData = new ArrayList<>();
            listVerticalData = new ArrayList<>();
            listFunctionData = new ArrayList<>();
            filterFieldToList_models_array = new ArrayList<>();

            // These replace the empty lists created just above; a missing key yields null, and
            // later loops over these lists then throw.
            listRegionData = (ArrayList) bundle.getSerializable("regionDetails");
            listProjectData = (ArrayList) bundle.getSerializable("projectList");
            listVerticalData = (ArrayList) bundle.getSerializable("verticalList");
            listFunctionData = (ArrayList) bundle.getSerializable("functionlist");

            // This value can be replaced when the server reply arrives.
            BINDING_PROPERTY= bundle.getString("BINDING_PROPERTY");

            JSONOBJECT_LEFTSIDEBARMODEL = "";

            //  COMMON MODULE NAME DATA

            moduleName = bundle.getString("MODULENAME");
            // Module and submodule names select which filter definition the server returns;
            // SubModuleName also steers which option rows getDynamicSubType shows.
            SubModuleName = bundle.getString("SUBMODULENAME");

            departmentId = bundle.getString("departmentId");
            TAB_SELECT_SUBMODULENAME = bundle.getString("TAB_SELECT_SUBMODULENAME");
            dataKeyValue = bundle.getString("dataValue");

           //  BUNDLE VALUES


            dataFilterName = getArguments().getString("dataFilterName");

            // Earlier selections passed back in as JSON array text, such as "[3,7]", so a reopened
            // dialog can pre-select them.
            getSelectedRegion = getArguments().getString("regionId");
            getSelectedFunctionID = getArguments().getString("function");

            getSelectedProject = getArguments().getString("projectId");
            getSelectedVertical = getArguments().getString("Vertical");


            // Start and end strings from an earlier apply; the date labels themselves are not set
            // from them here.
            strInspectionStartDate = getArguments().getString("startdate");
            strInspectionEndDate = getArguments().getString("enddate");
            raisedByID = getArguments().getString("raisedBy");
            actionByID = getArguments().getString("actionBy");


            // Each matching filter type sets its heading label; a value that matches none of them
            // leaves the label as inflated.
            if (dataFilterName.equalsIgnoreCase("INDIVIDUAL")) {

                text_meet_Field.setText("Individual");

            }
            if (dataFilterName.equalsIgnoreCase("MEETING")) {

                text_meet_Field.setText("Meeting");
            }


            if (dataFilterName.equalsIgnoreCase("AUDIT")) {

                text_meet_Field.setText("Audit");

            }
            if (dataFilterName.equalsIgnoreCase("TRAINING")) {

                text_meet_Field.setText("Training");

            }


            if (dataFilterName.equalsIgnoreCase("INSPECTION")) {

                text_meet_Field.setText("Inspection");
            }


            // Emptied here; getLeftSideFilterData fills it when the server replies.
            filterFieldToList_models_array.clear();

            // These model lists are taken from the arguments as given; getLeftSideFilterData later
            // clears and refills the tab list.
            commonSearchSubModuleModel_array = (ArrayList<CommonSearchSubModuleModel>) bundle.getSerializable("commonSearchSubModuleModel_array");
            commonSearchTABModuleModels_array = (ArrayList<CommonSearchTabModel_SubTab>) bundle.getSerializable("commonSearchTABModuleModels_array");
            leftSide_dataSourceDtoList_modelArrayList = (ArrayList<LeftSide_DataSourceDtoList_Model>)  bundle.getSerializable("leftSide_dataSourceDtoList_modelArrayList");

            // Sent last, so that module names and dataFilterName are already set for the request
            // and for the reply handler.
            call_Filter();


        }
    }


    /**
     * Requests the filter definition only when a connection exists; the result comes back through
     * getLeftSideFilterData or onError on this fragment. When offline, a toast is shown and the
     * loader is hidden.
     */
    private void call_Filter(){
       if (Connectivity.isConnected(getActivity())) {
           CommonSearch_Async commonSearch_async = new CommonSearch_Async();
           // This fragment is the callback, so the reply lands in getLeftSideFilterData or
           // onError.
           commonSearch_async.GetLeftSideFilter_data(getContext(), moduleName, SubModuleName, this);
       }else{
           GlobalToast globalToast = new GlobalToast();
           globalToast.showToastMessage(getContext(), "Please check internet connection.");
           spcl_universalFunctions.hideSpaceLoader(getContext());
       }
    }

    /**
     * Reads Data, then CommonSearchTabModel, then TabControls, stores LeftSideBarModel as text for
     * the tile taps, fills the field and tab models, then builds the tiles.
     */
    @Override
    public void getLeftSideFilterData(JSONObject data) {

        // The loader is hidden before parsing, so it also goes away when the JSON is malformed.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        try {


            JSONObject object = data.getJSONObject("Data");
            JSONObject jsonObject = object.getJSONObject("CommonSearchTabModel");

            // Reset before reading so a partial earlier value is never reused.
            JSONOBJECT_LEFTSIDEBARMODEL = "";
            filterFieldToList_models_array.clear();

            JSONObject obj_tapcontrole = jsonObject.getJSONObject("TabControls");

            // fetched data in global variable
            BINDING_PROPERTY = obj_tapcontrole.getString("BindingProperty");


            // Stored as text because each tile tap parses it again; the same object is also read
            // just below to fill the field models.
            JSONOBJECT_LEFTSIDEBARMODEL = object.getJSONObject("LeftSideBarModel").toString();

            JSONObject leftSideBarModel = object.getJSONObject("LeftSideBarModel");
            JSONArray filterFieldDtoList = leftSideBarModel.getJSONArray("filterFieldDtoList");


            for (int i = 0; i < filterFieldDtoList.length(); i++) {

                FilterFieldToList_Model filterFieldToList_model = new FilterFieldToList_Model();

                filterFieldToList_model.setFilterId(filterFieldDtoList.getJSONObject(i).getString("FilterId"));
                filterFieldToList_model.setModuleName(filterFieldDtoList.getJSONObject(i).getString("ModuleName"));
                filterFieldToList_model.setFilterName(filterFieldDtoList.getJSONObject(i).getString("FilterName"));
                filterFieldToList_model.setFilterGroupName(filterFieldDtoList.getJSONObject(i).getString("FilterGroupName"));
                filterFieldToList_model.setFilterNameConstant(filterFieldDtoList.getJSONObject(i).getString("FilterNameConstant"));
                filterFieldToList_model.setFilterDisplayName(filterFieldDtoList.getJSONObject(i).getString("FilterDisplayName"));
                filterFieldToList_model.setFilterType(filterFieldDtoList.getJSONObject(i).getString("FilterType"));
                filterFieldToList_model.setControlType(filterFieldDtoList.getJSONObject(i).getString("ControlType"));
                filterFieldToList_model.setDataSource(filterFieldDtoList.getJSONObject(i).getString("DataSource"));
                filterFieldToList_model.setBindingProperty(filterFieldDtoList.getJSONObject(i).getString("BindingProperty"));
                // SequenceOrder arrives as a string and is parsed here; a non-numeric value throws
                // NumberFormatException.
                filterFieldToList_model.setSequenceOrder(Integer.parseInt(filterFieldDtoList.getJSONObject(i).getString("SequenceOrder")));
                filterFieldToList_model.setIsSelected(filterFieldDtoList.getJSONObject(i).getString("IsSelected"));


                filterFieldToList_models_array.add(filterFieldToList_model);

            }

            // Tab-level options, distinct from the per-field options that the tile taps read out
            // of LeftSideBarModel.
            JSONArray dataSourceList = obj_tapcontrole.getJSONArray("DataSourceDtoList");

            // Cleared before filling so repeated replies do not duplicate tab entries.
            commonSearchTABModuleModels_array.clear();

            for (int i = 0; i < dataSourceList.length(); i++) {

                CommonSearchTabModel_SubTab commonSearchTabModel_subTab = new CommonSearchTabModel_SubTab();

                commonSearchTabModel_subTab.setFilterDataId(Integer.parseInt(dataSourceList.getJSONObject(i).getString("FilterDataId")));
                commonSearchTabModel_subTab.setDataSource(dataSourceList.getJSONObject(i).getString("DataSource"));
                commonSearchTabModel_subTab.setDataKey(dataSourceList.getJSONObject(i).getString("DataKey"));
                commonSearchTabModel_subTab.setDataValue(dataSourceList.getJSONObject(i).getString("DataValue"));
                commonSearchTabModel_subTab.setDataConstant(dataSourceList.getJSONObject(i).getString("DataConstant"));
                commonSearchTabModel_subTab.setDataFilterConstant(dataSourceList.getJSONObject(i).getString("DataFilterConstant"));
                commonSearchTabModel_subTab.setSequenceOrder(Integer.parseInt(dataSourceList.getJSONObject(i).getString("SequenceOrder")));
                commonSearchTabModel_subTab.setChecked(Boolean.parseBoolean(dataSourceList.getJSONObject(i).getString("IsChecked")));

                commonSearchTABModuleModels_array.add(commonSearchTabModel_subTab);

            }

            // Tiles are built only after the reply, using the root view kept by onCreateView.
            getDynamicSubType(view);

        } catch (JSONException e) {
            // A missing key or wrong type ends parsing with an unchecked RuntimeException.
            throw new RuntimeException(e);
        }

    }

    /**
     * Shows the server error text and hides the loader that getDataFromBundle showed; no tiles are
     * built.
     */
    @Override
    public void onError(String error) {

        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), error);
        spcl_universalFunctions.hideSpaceLoader(getContext());

    }


    /**
     * Resets every selection field, label, check state and panel to its starting state while
     * leaving the dialog open.
     */
    private void clear_filter() {


        isSubModuleFilter = false;

        // Empties all four search boxes; each one's TextWatcher runs the matching adapter filter
        // with an empty string.
        function_search.getText().clear();
        project_search.getText().clear();
        region_search.getText().clear();
        vertical_search.getText().clear();

        action_by_setName.getText().clear();
        raised_by_setName.getText().clear();

        // User picks for raised-by and action-by are forgotten; the name fields were cleared just
        // above.
        raisedByID= "";
        actionByID = "";
        INCIDENT_LOCATION = "";

        isIssueSelfAssigned = true;
        initial_request = false;

        IssueStatusVal = "";
        // Labels go back to the placeholder the end-date listener uses to detect that no start
        // date is set.
        textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
        textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
        strInspectionStartDate = "";
        strInspectionEndDate = "";
        // Formats and calendars are remade so the pickers open on today and todayDate is midnight
        // of the current day.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            // toInspectionDate becomes today again, so any past start date passes the start
            // listener's upper bound.
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // These are set again below when switchAccess is turned on.
        DataKeyDMS_Access = "";
        BindingPropertyAccess = "";


        // Selection flags on the argument lists are cleared so their adapters show nothing ticked
        // next time.
        for (int i = 0; i < listVerticalData.size(); i++) {
            listVerticalData.get(i).setCheck(false);
        }

        for (int i = 0; i < listRegionData.size(); i++) {
            listRegionData.get(i).setRegionSelected(false);
        }
        for (int i = 0; i < listProjectData.size(); i++) {
            listProjectData.get(i).setCheck(false);
        }
        for (int i = 0; i < listFunctionData.size(); i++) {
            listFunctionData.get(i).setCheck(false);
        }
        getSelectedFunctionID = "";
        getSelectedProject = "";
        getSelectedRegion = "";
        getSelectedVertical = "";

        // A new list is created, so the dynamic adapter built earlier keeps its old list until a
        // tile is tapped again.
        selectedItem = new ArrayList<>();

        selectedRadioButton =   "";
        checkboxSelectedDataBinding = "";
        radioSelectDataBinding = "";

        // Ends as null, which makes the project tile skip its pre-selection step.
        getSelectedProject = null;

        rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
        rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
        rel_function.setBackgroundColor(Color.parseColor(shade_Four));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        rel_region.setBackgroundColor(Color.parseColor(shade_Four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
        rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
        rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
        rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
        rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

        // Dynamic tiles are reset only when they exist; with Document Properties no tiles are
        // built, and null slots of a skipped Meeting tile are passed over.
        if (relativeLayout != null && HeadingTiles.contains("Document Properties") != true) {
            for (int i = 0; i < HeadingTiles.size(); i++) {
                if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
            }
        }

        // clearCheck fires the group listeners, which write binding names again; the strings are
        // emptied after these calls so those writes do not survive.
        radioGroup_Selection_MEETING_SUBTYPE.clearCheck();
        radioGroup_Selection_MEETING_CATEGORY.clearCheck();
        radioGroup_Selection_Level.clearCheck();
        radioGroup_Selection_Status.clearCheck();
        BindingProperty_meeting = "";
        DataKeyMeeting = "";
        BindingPropertyCategory_meeting = "";
        DataKeyMeetingCategory = "";
        BindingPropertyCheckBox_meeting = "";
        DataKeyMeetingCheckbox = "";
        // Emptied directly because setChecked below does not run the check boxes' click listeners.
        meetingCheckbox_selected.clear();
        dataBindingAndValueArrayList = new ArrayList<>();

        // Only the visual state changes; the status list was already emptied above.
        checkbox_Selection_Draft.setChecked(false);
        checkbox_Selection_Scheduled.setChecked(false);
        checkbox_Selection_Ongoing.setChecked(false);
        checkbox_Selection_Closed.setChecked(false);
        checkbox_Selection_Canceled.setChecked(false);
        checkbox_Selection_Completed.setChecked(false);

        radioButton_Selection_Corporate.setChecked(false);
        radioButton_Selection_Region.setChecked(false);
        radioButton_Selection_Project.setChecked(false);
        radioButton_Selection_Created.setChecked(false);
        radioButton_Selection_Uploaded.setChecked(false);

        // Text fields empty, but any DMS binding names set by an earlier apply keep their values.
        editTextDMSFileName.setText("");
        editTextDMSDocNo.setText("");

        // Turning the switch on runs its listener, which sets the access binding and
        // Constants.USER_ID again, overriding the empty values set above.
        switchAccess.setChecked(true);

        // All right-hand panels close, so the dialog shows only its tiles after a reset.
        lin_rightSideFilterDynamic.setVisibility(View.GONE);

        lin_action_by.setVisibility(View.GONE);
        lin_raised_by.setVisibility(View.GONE);
        lin_start_date.setVisibility(View.GONE);
        lin_end_date.setVisibility(View.GONE);

        lin_function.setVisibility(View.GONE);
        lin_project.setVisibility(View.GONE);
        lin_region.setVisibility(View.GONE);
        lin_vertical.setVisibility(View.GONE);

        lin_meeting.setVisibility(View.GONE);
        lin_doc_prop.setVisibility(View.GONE);

        // reset Key Word List
        flowLayout.removeAllViews();
        // The keyword chips were removed above; this empties the keyword model list that
        // setKeywords reads.
        model_Keyward.clear();


    }
    private boolean isSubModuleFilter=false;
    /**
     * JSON array text such as "[3,7]", filled by getFunction or by the arguments; the project and
     * region tiles split it to filter their database queries.
     */
    private String getSelectedRegion = null, getSelectedVertical = null;

        /**
         * Registers one click handler per fixed tile plus the buttons and date labels; each tile
         * handler clears searches, highlights itself, resets the other tiles and shows only its
         * own panel.
         */
        private void onClickItems() {

        // Raised-by tile: shows the raised-by panel and fetches the user list; ActionByClick=false
        // tells setUserList to fill the raised-by list.
        rec_raised_by.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                isSubModuleFilter=true;
                // Clearing the search boxes also runs their filters with an empty string.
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
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                // relativeLayout is null when no dynamic tiles were built, and with Document
                // Properties no tiles exist, so both cases are skipped.
                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.VISIBLE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                // Must be set before the fetch, because setUserList reads it when the reply
                // arrives to choose which list view gets the adapter.
                ActionByClick = false;
                GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                // Starts the user fetch; the reply arrives in onGetAllDMS_user.
                getAllDMSUser.getAllDMSUserList(getContext(), "", New_Search_Filter.this);
                action_expandede_View.setVisibility(View.VISIBLE);


            }
        });

        // Action-by tile: same as raised-by but with ActionByClick=true, so setUserList fills the
        // action-by list.
        rel_action_by.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                isSubModuleFilter=true;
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
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_action_by.setVisibility(View.VISIBLE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                // Set before the fetch, as in the raised-by handler.
                ActionByClick = true;
                GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                getAllDMSUser.getAllDMSUserList(getContext(), "", New_Search_Filter.this);
                action_expandede_View.setVisibility(View.VISIBLE);


            }
        });

        // Function tile: shows function options from listFunctionData; ticking them reports ids
        // through getFunction with type "function".
        rel_function.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                isSubModuleFilter=true;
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
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));

                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                System.out.println("listFunctionData::::" + listFunctionData.size());
                // This adapter field is the one addFunctionTextListener filters, so typing in the
                // function search only works after this tile has been opened.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listFunctionData, New_Search_Filter.this, New_Search_Filter.this, "function", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(genericRegionListAdapter);
            }
        });


        // Project tile: loads projects for the chosen regions from the database, marks earlier
        // picks and shows them; picks come back through getFunction with type "project".
        rel_project.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                isSubModuleFilter=true;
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
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));

                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);

                //RegionList For getting Project Data Based on Region Data.....
                System.out.println("REGION_ID: " + getSelectedRegion);


                // The list is emptied before reloading, so projects appended earlier by getProList
                // do not stay mixed in.
                projectListss.clear();


                // Only a real region selection narrows the list; null, "" and "[]" load every
                // project instead.
                if (getSelectedRegion != null &&
                        getSelectedRegion.length() > 0
                        && !getSelectedRegion.isEmpty()
                        && !getSelectedRegion.equals("[]")
                        && !getSelectedRegion.equals("")
                ) {
                    // Strips the brackets and splits: "[3, 7]" becomes "3" and "7" after trimming.
                    String[] array_getRegion = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                    for (int i = 0; i < array_getRegion.length; i++) {
                        array_getRegion[i] = array_getRegion[i].trim();
                    }
                    if (array_getRegion.length > 0) {
                        for (int a = 0; a < array_getRegion.length; a++) {
                            // An id containing 9999999 on its own loads every project; in a longer
                            // list the array query runs with all ids.
                            if (array_getRegion[a].contains("9999999")) {
                                if (array_getRegion.length == 1 && array_getRegion[a].equals("9999999")) {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                                } else {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(array_getRegion);
                                }
                                continue;
                            }

                            // Ordinary ids run the array query with the whole id array, so each
                            // pass assigns the same result.
                            projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(array_getRegion);
                        }
                    } else {
                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(array_getRegion);
                    }

                    // Selection flags are cleared first; earlier picks are marked again below.
                    for (int i = 0; i < projectListss.size(); i++) {
                        projectListss.get(i).setProjectSelected(false);
                    }
                } else {
                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                    for (int i = 0; i < projectListss.size(); i++) {
                        projectListss.get(i).setProjectSelected(false);
                    }
                }

                if (projectListss.size() > 0) {
                    projectListss.get(0).getProjectName().contains("Not Applicable");
                }
                // Points to the same list object as projectListss, so marks made through either
                // name are seen by the adapter.
                ArrayList<ProjectDetail> listSearchData = projectListss;


                // Marks earlier picks: "[12,15]" splits into "12" and "15", which match because
                // JSONArray text has no spaces to trim and the project id is trimmed before
                // comparing.
                if (getSelectedProject != null) {
                    String[] groupIds = getSelectedProject.substring(1, getSelectedProject.length() - 1).split(",");
                    if (listSearchData.size() > 0) {
                        for (int i = 0; i < listSearchData.size(); i++) {
                            for (int id = 0; id < groupIds.length; id++) {
                                Log.d("SELECTED", groupIds[id]);
                                if (listSearchData.get(i).getProjectID().trim().equalsIgnoreCase(groupIds[id])) {
                                    projectListss.get(i).setProjectSelected(true);
                                }
                            }
                        }
                    }
                }
                // Item clicks go to onRecyclerItemClicked and selection changes to getFunction
                // with type "project".
                genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(getContext(), projectListss, New_Search_Filter.this::onRecyclerItemClicked, New_Search_Filter.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
                // The new adapter is already attached, so it draws the freshly loaded list.
                genericProjectListAdapter.notifyDataSetChanged();


            }
        });


        // Region tile: regions are narrowed by the chosen verticals, earlier region picks are
        // marked, and changes come back through getFunction with type "region".
        rel_region.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                isSubModuleFilter=true;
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
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));

                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_region.setVisibility(View.VISIBLE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);

                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                ArrayList<RegionDetail> listSearchData = null;
                // The shared region list is emptied before being replaced by the database result
                // below.
                listRegionData.clear();

                // Null, "" and "[]" mean no vertical is chosen, which loads all regions from the
                // common-search query.
                if (getSelectedVertical != null &&
                        getSelectedVertical.length() > 0
                        && !getSelectedVertical.isEmpty()
                        && !getSelectedVertical.equals("[]")
                        && !getSelectedVertical.equals("")
                ) {
                    // Brackets removed and ids trimmed: "[2, 5]" gives "2" and "5".
                    String[] array_getVertical = getSelectedVertical.substring(1, getSelectedVertical.length() - 1).split(",");
                    for (int i = 0; i < array_getVertical.length; i++) {
                        array_getVertical[i] = array_getVertical[i].trim();
                    }

                    if (array_getVertical.length > 0) {
                        for (int a = 0; a < array_getVertical.length; a++) {
                            if (array_getVertical[a].contains("9999999")) {
                                if (array_getVertical.length == 1 && array_getVertical[a].equals("9999999")) {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(array_getVertical);
                                } else {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(array_getVertical);
                                }
                                continue;
                            }

                            listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(array_getVertical);
                        }
                    } else {
                        listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(array_getVertical);
                    }
                    // Flags are reset so that only the earlier picks marked below show as ticked.
                    for (int i = 0; i < listRegionData.size(); i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }
                } else {
                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetailsCommonSearch();
                    for (int i = 0; i < listRegionData.size(); i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }
                }

                // Same list object, so the marks below are made on the list given to the adapter.
                listSearchData = listRegionData;

                // Mark the previously selected regions in the list
                if (getSelectedRegion != null && !getSelectedRegion.equals("[]") && getSelectedRegion.length() > 0) {
                    // Ids come from JSONArray text without spaces, so they compare directly
                    // against the trimmed region ids.
                    String[] groupIds = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                    if (listSearchData.size() > 0) {
                        for (int i = 0; i < listSearchData.size(); i++) {
                            for (int id = 0; id < groupIds.length; id++) {
                                Log.d("SELECTED", groupIds[id]);
                                if (listSearchData.get(i).getRegionID().trim().equalsIgnoreCase(groupIds[id])) {
                                    listRegionData.get(i).setRegionSelected(true);
                                }
                            }
                        }
                    }
                }
                // This adapter field is the one addRegionTextListener filters.
                genericRegionSearch_actionAdapter = new GenericRegionSearch_ActionAdapter(getContext(), listRegionData, New_Search_Filter.this, New_Search_Filter.this, "region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionSearch_actionAdapter);

            }
        });

        // Vertical tile: shows listVerticalData; picks come back through getFunction with type
        // "vertical".
        rel_vertical.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                isSubModuleFilter=true;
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
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));

                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.VISIBLE);
                // Regions are cleared because they depend on the verticals; the region tile
                // reloads them on its next tap.
                listRegionData.clear();
                // The vertical list uses the function-style adapter, which is why
                // addVerticalTextListener filters genericFunctionSearch_actionAdapter.
                genericFunctionSearch_actionAdapter = new GenericFunctionSearch_ActionAdapter(getContext(), listVerticalData, New_Search_Filter.this, New_Search_Filter.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericFunctionSearch_actionAdapter);
            }
        });

        // Start-date tile only shows its panel; the picker itself opens from the value label's own
        // click listener.
        rel_start_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                isSubModuleFilter=true;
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
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));

                rel_start_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);


            }
        });

        // End-date tile works the same way for the end-date panel.
        rel_end_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                isSubModuleFilter=true;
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
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));

                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_One));

                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.VISIBLE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
            }
        });

        // The meeting panel does not reset the dynamic tiles; it only highlights itself and shows
        // its own panel.
        rel_meeting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                isSubModuleFilter=true;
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
                rel_meeting.setBackgroundColor(Color.parseColor(shade_One));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));

                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
            }
        });

        // Document-properties panel, shown in place of dynamic tiles when the server sends that
        // group.
        rel_doc_prop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                isSubModuleFilter=true;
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
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_One));

                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
            }
        });

        // Clears every selection without closing the dialog.
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                clear_filter();
            }
        });
        rel_apply_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // With initial_request false, as both reset paths leave it, the tap goes to
                // gotoApply.
                if (initial_request) {
                    gotoRequest();

                } else {
                    gotoApply();

                }
            }


        });
        // Opens on the calendar's stored date, which is today until a date is picked, after which
        // it is the last picked date.
        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getContext(), inspectionStartDate,
                        inspectionStartDateCalendar.get(Calendar.YEAR),
                        inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();


            }
        });
        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same for the end date, using its own calendar and listener.
                new DatePickerDialog(getContext(), inspectionEndDate,
                        inspectionEndDateCalendar.get(Calendar.YEAR),
                        inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
        // Opens the keyword dialog with the current keywords; registering this fragment sends the
        // edited list back through keyWordList.
        textView_Keyword_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Document_Properties_Fragment.hideKeyboard(New_Search_Filter.this);
                Key_Word_Dialog key_word_dialog = new Key_Word_Dialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", model_Keyward);
                bundle.putBoolean("isAdd", true);
                bundle.putBoolean("isRevoke", true);
                bundle.putBoolean("isFrom", true);
                bundle.putBoolean("isFromSearch", false);
                key_word_dialog.onSelectKeyword(New_Search_Filter.this);
                key_word_dialog.setArguments(bundle);
                key_word_dialog.show(getChildFragmentManager(), "");
            }

        });

    }


    /**
     * Adds one keyword chip to the flow layout; the flag picks the chip background, and empty text
     * adds nothing.
     */
    private void setTag(String taggetText, boolean isbackground) {

        taggetText.split(",");

        // Inflated with flowLayout as parent for its layout params but not attached, so it is
        // added explicitly below only when the text is non-empty.
        TextView  singleView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.single_text_view, flowLayout, false);

        RelativeLayout.LayoutParams layoutParamsSubModuleValues = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margin values are raw pixels, not dp.
        layoutParamsSubModuleValues.setMargins(8, 14, 14, 14);
        if (isbackground) {
            singleView.setBackgroundResource(R.drawable.squre_box_blue);
            singleView.setPadding(5,5,5,5);
        } else {
            singleView.setBackgroundResource(R.drawable.squre_box_blue_custome);
            singleView.setPadding(5,5,5,5);
        }

        singleView.setText(taggetText);
        singleView.setLayoutParams(layoutParamsSubModuleValues);
        if (!TextUtils.isEmpty(taggetText)) {
            flowLayout.addView(singleView, layoutParamsSubModuleValues);
        }
    }

    /**
     * Gathers every stored selection into one Bundle and adds the results fragment on top, then
     * closes the dialog; taps within one second of the last accepted tap are ignored.
     */
    public void gotoApply() {

        // Runs first so the two keyword strings put in the bundle reflect the chips shown now.
        setKeywords();
        Log.d("subModuleFilterClick", String.valueOf(subModuleFilterApplyClick));
        //Convert string datatype
        stringDMSFileName = editTextDMSFileName.getText().toString();
        // Read from the fields at apply time; these strings are never null, since
        // getText().toString() returns text.
        stringDMSDocNo = editTextDMSDocNo.getText().toString();

        // The binding names are set only when their text is non-empty; otherwise they keep their
        // earlier value, which starts as "".
        if (!stringDMSFileName.isEmpty() && stringDMSFileName != null) {
            BindingPropertyDMSFileName = "DMS_FILE_NAME";
        }
        if (!stringDMSDocNo.isEmpty() && stringDMSDocNo != null) {
            BindingPropertyDMSDocNo = "DMS_DOCUMENT_NO";
        }
        if (!stringDMSKeywords.isEmpty() && stringDMSKeywords != null) {
            BindingPropertyDMSKeywords = "DMS_KEYWORD";
        }

        // Several keys match the ones getDataFromBundle reads ("regionId", "function",
        // "projectId", "Vertical", "startdate", "enddate", "raisedBy", "actionBy"), so a bundle
        // built here can be read back by a later dialog.
        Bundle i = new Bundle();
        i.putString("regionId", getSelectedRegion);
        i.putString("function", getSelectedFunctionID);
        i.putString("projectId", getSelectedProject);
        i.putString("Vertical", getSelectedVertical);
        i.putString("startdate", strInspectionStartDate);
        i.putString("enddate", strInspectionEndDate);
        i.putString("raisedBy", raisedByID);
        i.putString("actionBy", actionByID);
        System.out.println("DataBINDIN_PROPERTY=" + DataBinding+","+BINDING_PROPERTY);
        i.putString("dataBinding", DataBinding);
        i.putString("dataValue", dataKeyValue);
        i.putString("BINDING_PROPERTY", BINDING_PROPERTY);
        i.putString("DMSCustomKeywords", DMS_CUSTOM_KEYWORDS);
        i.putString("DMSMasterKeywords", DMS_MASTER_KEYWORDS);

        //Incident Location
        i.putString("INCIDENT_LOCATION_DATABINDING", INCIDENT_LOCATION_DATABINDING);
        i.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);
        //Check list update
        i.putString("CHKWP_WORKPERMIT_TEMPLATE_DATABINDING", CHKWP_WORKPERMIT_TEMPLATE_DATABINDING);
        i.putString("CHKWP_WORKPERMIT_TEMPLATE", CHKWP_WORKPERMIT_TEMPLATE);
        i.putString("CHKWP_CHECKLIST_TEMPLATE_BINDING", CHKWP_CHECKLIST_TEMPLATE_BINDING);
        i.putString("CHKWP_CHECKLIST_TEMPLATE", CHKWP_CHECKLIST_TEMPLATE);
        i.putString("BindingProperty_meeting", BindingProperty_meeting);
        i.putString("DataKeyMeeting", DataKeyMeeting);
        i.putString("FUNCTION_BINDING", FUNCTION_BINDING);
        i.putString("FUNCTION_BINDING_DataKey", FUNCTION_DATAKEYBINDING);



        //meeting category.
        i.putString("BindingPropertyCategory_meeting", BindingPropertyCategory_meeting);
        // The category pair goes alongside the subtype pair; the status keys follow below as list
        // text such as "[809, 811]".
        i.putString("DataKeyMeetingCategory", DataKeyMeetingCategory);
        i.putString("BindingPropertyCheckBox_meeting", BindingPropertyCheckBox_meeting);
        //What ever we select checkbox what ever we choose that all data send through it.
        i.putString("meetingCheckbox_selected", meetingCheckbox_selected.toString());
        i.putString("dataFilterName", dataFilterName.toString());


        //Document level and status
        if (BindingProperty_DOCUMENT_LEVEL != null) {
            i.putString("BindingProperty_DOCUMENT_LEVEL", BindingProperty_DOCUMENT_LEVEL.toString());
            i.putString("DataKeyDMS_Doc_Level", DataKeyDMS_Doc_Level.toString());
        }
        if (BindingProperty_DOCUMENT_STATUS != null) {
            i.putString("BindingProperty_DOCUMENT_STATUS", BindingProperty_DOCUMENT_STATUS.toString());
            i.putString("DataKeyDMS_Doc_Status", DataKeyDMS_Doc_Status.toString());
        }

       // Both access fields are added whenever set; with the switch off the key is "" while the
       // binding name stays.
       if (BindingPropertyAccess != null) {
           if(BindingPropertyAccess != null)
            i.putString("BindingPropertyAccess", BindingPropertyAccess.toString());
           if(DataKeyDMS_Access != null)
            i.putString("DataKeyDMS_Access",DataKeyDMS_Access.toString());
        }

        // These binding names start as "" and are only ever given literal text, so they are always
        // non-null and their pairs are always added, with "" when unused.
        if (BindingPropertyDMSFileName != null) {
            i.putString("BindingPropertyDMSFileName", BindingPropertyDMSFileName.toString());
            i.putString("stringDMSFileName", stringDMSFileName.toString());
        }
        if (BindingPropertyDMSDocNo != null) {
            i.putString("BindingPropertyDMSDocNo", BindingPropertyDMSDocNo.toString());
            i.putString("stringDMSDocNo", stringDMSDocNo.toString());
        }
        if (BindingPropertyDMSKeywords != null) {
            i.putString("BindingPropertyDMSKeywords", BindingPropertyDMSKeywords.toString());
            i.putString("stringDMSKeywords", stringDMSKeywords.toString());
        }

        // List text "[12, 15]" becomes "12,15"; an empty list gives "[]" and then "".
        String removedBracketSelectedItem = selectedItem.toString();
        String removedBracketSelectedItemInNotification = removedBracketSelectedItem.substring(1, removedBracketSelectedItem.length() - 1).replace(", ", ",");

        i.putString("SingleData", selectedRadioButton);
        i.putString("MultipleData", removedBracketSelectedItemInNotification);
        i.putString("SingleSelection_DataBinding", radioSelectDataBinding);
        i.putString("multipleSelection_DataBinding", checkboxSelectedDataBinding);
        // These lists go into the bundle as Serializable extras for the results fragment.
        i.putSerializable("dataBindingAndValueArrayList", dataBindingAndValueArrayList);
        i.putSerializable("commonSearchSubModuleModel_array", commonSearchSubModuleModel_array);
        i.putSerializable("commonSearchTABModuleModels_array", commonSearchTABModuleModels_array);
        i.putSerializable("filterFieldToList_models_array", filterFieldToList_models_array);
        i.putString("ModuleName", moduleName);
        i.putString("SUBMODULENAME", SubModuleName);
        i.putString("TAB_SELECT_SUBMODULENAME", TAB_SELECT_SUBMODULENAME);
        i.putString("JSONOBJECT_LEFTSIDEBARMODEL", JSONOBJECT_LEFTSIDEBARMODEL.toString());
        i.putString("departmentId", departmentId);
        i.putBoolean("isSubModuleFilter", true);
        i.putBoolean("isMainSearch", true);
        //mis-click prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        New_SearchModule_Fragment subModuleTableShowFilter = new New_SearchModule_Fragment();
        subModuleTableShowFilter.setArguments(i);
        // add keeps the current fragment under the results, and the back-stack entry lets back
        // remove the results fragment again.
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.main_landing_page, subModuleTableShowFilter, getResources().getString(R.string.searched_quality_inspection_title_label));
        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_title_label));
        fragmentTransaction.commit();
        // Dismissed after commit, so the dialog closes once the results fragment has been queued.
        dismiss();
    }

    /**
     * Closes the dialog without passing any selection on.
     */
    private void gotoRequest() {
        dismiss();
    }

    // Binds the filter views, prepares the date state and shows only the
    // sub-type options that belong to the current filter type.
    private void initUI(View view) {
        // Created here so keyWordList, setKeywords and clear_filter always have a list to use.
        model_Keyward = new ArrayList<>();
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rel_action_by = (RelativeLayout) view.findViewById(R.id.rel_action_by);
        rec_raised_by = (RelativeLayout) view.findViewById(R.id.rec_raised_by);
        rel_function = (RelativeLayout) view.findViewById(R.id.rel_function);
        rel_project = (RelativeLayout) view.findViewById(R.id.rel_project);
        rel_region = (RelativeLayout) view.findViewById(R.id.rel_region);
        rel_vertical = (RelativeLayout) view.findViewById(R.id.rel_vertical);
        rel_meeting = (RelativeLayout) view.findViewById(R.id.rel_meeting);
        rel_doc_prop = (RelativeLayout) view.findViewById(R.id.rel_doc_prop);
        rel_start_date = (RelativeLayout) view.findViewById(R.id.rel_start_date);
        rel_end_date = (RelativeLayout) view.findViewById(R.id.rel_end_date);
        flowLayout = view.findViewById(R.id.flow);
        // Any chips left in the inflated layout are removed before keywords are added.
        flowLayout.removeAllViews();
        tv_meetingSubtyep = view.findViewById(R.id.tv_meetingSubtyep);
        tv_meetingCatagery = view.findViewById(R.id.tv_meetingCatagery);
        tv_meetingstatus = view.findViewById(R.id.tv_meetingstatus);

        tv_dmslevel = view.findViewById(R.id.tv_dmslevel);
        tv_dmsfileName = view.findViewById(R.id.tv_dmsfileName);
        tv_dmsAccess = view.findViewById(R.id.tv_dmsAccess);
        tv_dmsDocNo = view.findViewById(R.id.tv_dmsDocNo);
        tv_dmsKeywords = view.findViewById(R.id.tv_dmsKeywords);
        tv_dmsUploadstatus = view.findViewById(R.id.tv_dmsUploadstatus);
        //global Search Meeting SubType
        radioGroup_Selection_MEETING_SUBTYPE = view.findViewById(R.id.radioGroup_Selection_MEETING_SUBTYPE);
        radioGroup_Selection_MEETING_CATEGORY = view.findViewById(R.id.radioGroup_Selection_MEETING_CATEGORY);
        radioGroup_Selection_Level = view.findViewById(R.id.radioGroup_Selection_Level);
        radioGroup_Selection_Status = view.findViewById(R.id.radioGroup_Selection_Status);
        linearLayout_Meeting_Status = view.findViewById(R.id.linearLayout_Meeting_Status);
        radioButton_Client_Meeting = view.findViewById(R.id.radioButton_Client_Meeting);
        radioButton_Vendor_Meeting = view.findViewById(R.id.radioButton_Vendor_Meeting);
        radioButton_Project_Meeting = view.findViewById(R.id.radioButton_Project_Meeting);
        radioButton_Regional_Meeting = view.findViewById(R.id.radioButton_Regional_Meeting);
        radioButton_Corporate_Meeting = view.findViewById(R.id.radioButton_Corporate_Meeting);
        radioButton_Consultant_Meeting = view.findViewById(R.id.radioButton_Consultant_Meeting);
        radioButton_Committee_Meeting = view.findViewById(R.id.radioButton_Committee_Meeting);
        //Global Seacrh Audit Component
        radioButton_Internal_Audit = view.findViewById(R.id.radioButton_Internal_Audit);
        radioButton_IMS_Audit = view.findViewById(R.id.radioButton_IMS_Audit);
        radioButton_RMC_Audit = view.findViewById(R.id.radioButton_RMC_Audit);
        //Global Seacrh Training Component
        radioButton_HSE_Training = view.findViewById(R.id.radioButton_HSE_Training);
        radioButton_Hand_Skill_Training_Training = view.findViewById(R.id.radioButton_Hand_Skill_Training_Training);
        //Global Seacrh Inspetion Component
        radioButton_Internal = view.findViewById(R.id.radioButton_Internal);
        radioButton_External = view.findViewById(R.id.radioButton_External);
        radioButton_Selection_Corporate = view.findViewById(R.id.radioButton_Selection_Corporate);
        radioButton_Selection_Region  = view.findViewById(R.id.radioButton_Selection_Region);
        radioButton_Selection_Project = view.findViewById(R.id.radioButton_Selection_Project);
        radioButton_Selection_Created = view.findViewById(R.id.radioButton_Selection_Created);
        radioButton_Selection_Uploaded = view.findViewById(R.id.radioButton_Selection_Uploaded);
        radioButton_Weekly_Walk = view.findViewById(R.id.radioButton_Weekly_Walk);
        radioButton_Client_Observation = view.findViewById(R.id.radioButton_Client_Observation);
        radioButton_Internal_Observation = view.findViewById(R.id.radioButton_Internal_Observation);

        editTextDMSFileName = view.findViewById(R.id.editTextDMSFileName);
        editTextDMSDocNo = view.findViewById(R.id.editTextDMSDocNo);
        switchAccess = view.findViewById(R.id.switchAccess);

        checkbox_Selection_Draft = view.findViewById(R.id.checkbox_Selection_Draft);
        checkbox_Selection_Scheduled = view.findViewById(R.id.checkbox_Selection_Scheduled);
        checkbox_Selection_Ongoing = view.findViewById(R.id.checkbox_Selection_Ongoing);
        checkbox_Selection_Closed = view.findViewById(R.id.checkbox_Selection_Closed);
        checkbox_Selection_Canceled = view.findViewById(R.id.checkbox_Selection_Canceled);
        checkbox_Selection_Completed = view.findViewById(R.id.checkbox_Selection_Completed);

        editText_Action_By = view.findViewById(R.id.action_by_search);
        editTextRaisedBy = view.findViewById(R.id.raised_by_search);
        raised_expandede_View = view.findViewById(R.id.raised_expandede_View);
        action_expandede_View = view.findViewById(R.id.action_expandede_View);
        raised_by_setName = view.findViewById(R.id.raised_by_setName);
        action_by_setName = view.findViewById(R.id.action_by_setName);
        lin_rightSideFilterDynamic = view.findViewById(R.id.lin_rightSideFilterDynamic);
        rv_risidedynamic = view.findViewById(R.id.rv_risidedynamic);
        lin_action_by = view.findViewById(R.id.lin_action_by);
        lin_raised_by = view.findViewById(R.id.lin_raised_by);
        lin_start_date = view.findViewById(R.id.lin_start_date);
        lin_end_date = view.findViewById(R.id.lin_end_date);
        lin_function = view.findViewById(R.id.lin_function);
        lin_project = view.findViewById(R.id.lin_project);
        lin_region = view.findViewById(R.id.lin_region);
        lin_vertical = view.findViewById(R.id.lin_vertical);
        lin_meeting_scroll = view.findViewById(R.id.lin_meeting_scroll);
        rel_apply_button = view.findViewById(R.id.rel_apply_button);
        lin_meeting = view.findViewById(R.id.lin_meeting);
        lin_doc_prop = view.findViewById(R.id.lin_doc_prop);
        // The handler is created here, before onCreateView queries it for the status list.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        regionRecyclerView = view.findViewById(R.id.regionRecyclerView);
        rec_function = view.findViewById(R.id.rec_function);
        rec_project = view.findViewById(R.id.rec_project);
        rec_region = view.findViewById(R.id.rec_region);
        rec_vertical = view.findViewById(R.id.rec_vertical);
        txt_clear_filter = view.findViewById(R.id.txt_clear_filter);
        textview_title_assigned_to = view.findViewById(R.id.textview_title_assigned_to);
        textview_title_action_by = view.findViewById(R.id.textview_title_action_by);
        textview_title_raised_by = view.findViewById(R.id.textview_title_raised_by);
        textview_title_fun_list = view.findViewById(R.id.textview_title_fun_list);
        textview_title_project = view.findViewById(R.id.textview_title_project);
        textview_title_region_list = view.findViewById(R.id.textview_title_region_list);
        textview_title_vertical_list = view.findViewById(R.id.textview_title_vertical_list);
        textview_title_point_obs_no = view.findViewById(R.id.textview_title_point_obs_no);
        textview_title_status = view.findViewById(R.id.textview_title_status);
        textview_title_priority = view.findViewById(R.id.textview_title_priority);
        textview_title_start_date = view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = view.findViewById(R.id.textview_title_end_date);
        textview_title_request = view.findViewById(R.id.textview_title_request);
        textView_Keyword_select = view.findViewById(R.id.textView_Keyword_select);
        img_close = view.findViewById(R.id.img_close);
        edit_Action_By = view.findViewById(R.id.edit_Action_By);
        edit_Raised_By = view.findViewById(R.id.edit_Raised_By);
        function_search = view.findViewById(R.id.function_search);
        project_search = view.findViewById(R.id.project_search);
        region_search = view.findViewById(R.id.region_search);
        vertical_search = view.findViewById(R.id.vertical_search);
        textView_Inspection_Start_Date_Value = view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Inspection_End_Date_Value = view.findViewById(R.id.textView_Inspection_End_Date_Value);

        // dd/MM/yyyy is used for all date text; formatting and then parsing today gives midnight,
        // so todayDate compares by day only.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            // End bound starts at today, so a first start pick may be any day up to today.
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        textview_title = (TextView) view.findViewById(R.id.textview_title);

        // Only the subtype radio buttons of the current filter type stay visible; MEETING, AUDIT
        // and TRAINING must match exactly, Inspection ignores case, and any other value leaves the
        // layout defaults.
        if (dataFilterName.equals("MEETING")){
            // Meeting SubType.
            radioButton_Client_Meeting.setVisibility(View.VISIBLE);
            radioButton_Vendor_Meeting.setVisibility(View.VISIBLE);
            radioButton_Project_Meeting.setVisibility(View.VISIBLE);
            radioButton_Regional_Meeting.setVisibility(View.VISIBLE);
            radioButton_Corporate_Meeting.setVisibility(View.VISIBLE);
            radioButton_Consultant_Meeting.setVisibility(View.VISIBLE);
            radioButton_Committee_Meeting.setVisibility(View.VISIBLE);
            //Global Seacrh Audit Component
            radioButton_Internal_Audit.setVisibility(View.GONE);
            radioButton_IMS_Audit.setVisibility(View.GONE);
            radioButton_RMC_Audit.setVisibility(View.GONE);
            //Global Seacrh Training Component
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            //Global Seacrh Inspetion Component
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);
        }else if (dataFilterName.equals("AUDIT")){
            // Meeting SubType.
            radioButton_Client_Meeting.setVisibility(View.GONE);
            radioButton_Vendor_Meeting.setVisibility(View.GONE);
            radioButton_Project_Meeting.setVisibility(View.GONE);
            radioButton_Regional_Meeting.setVisibility(View.GONE);
            radioButton_Corporate_Meeting.setVisibility(View.GONE);
            radioButton_Consultant_Meeting.setVisibility(View.GONE);
            radioButton_Committee_Meeting.setVisibility(View.GONE);
            //Global Seacrh Audit Component
            radioButton_Internal_Audit.setVisibility(View.VISIBLE);
            radioButton_IMS_Audit.setVisibility(View.VISIBLE);
            radioButton_RMC_Audit.setVisibility(View.VISIBLE);
            //Global Seacrh Training Component
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            //Global Seacrh Inspetion Component
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);
        }else if (dataFilterName.equals("TRAINING")){
            // Meeting SubType.
            radioButton_Client_Meeting.setVisibility(View.GONE);
            radioButton_Vendor_Meeting.setVisibility(View.GONE);
            radioButton_Project_Meeting.setVisibility(View.GONE);
            radioButton_Regional_Meeting.setVisibility(View.GONE);
            radioButton_Corporate_Meeting.setVisibility(View.GONE);
            radioButton_Consultant_Meeting.setVisibility(View.GONE);
            radioButton_Committee_Meeting.setVisibility(View.GONE);
            //Global Seacrh Audit Component
            radioButton_Internal_Audit.setVisibility(View.GONE);
            radioButton_IMS_Audit.setVisibility(View.GONE);
            radioButton_RMC_Audit.setVisibility(View.GONE);
            //Global Seacrh Training Component
            radioButton_HSE_Training.setVisibility(View.VISIBLE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.VISIBLE);
            //Global Seacrh Inspetion Component
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);
        }else if (dataFilterName.equalsIgnoreCase("Inspection")){
            // Meeting SubType.
            radioButton_Client_Meeting.setVisibility(View.GONE);
            radioButton_Vendor_Meeting.setVisibility(View.GONE);
            radioButton_Project_Meeting.setVisibility(View.GONE);
            radioButton_Regional_Meeting.setVisibility(View.GONE);
            radioButton_Corporate_Meeting.setVisibility(View.GONE);
            radioButton_Consultant_Meeting.setVisibility(View.GONE);
            radioButton_Committee_Meeting.setVisibility(View.GONE);
            //Global Seacrh Audit Component
            radioButton_Internal_Audit.setVisibility(View.GONE);
            radioButton_IMS_Audit.setVisibility(View.GONE);
            radioButton_RMC_Audit.setVisibility(View.GONE);
            //Global Seacrh Training Component
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            //Global Seacrh Inspetion Component
            radioButton_Internal_Observation.setVisibility(View.VISIBLE);
            radioButton_Client_Observation.setVisibility(View.VISIBLE);
            radioButton_Weekly_Walk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Within this method shade_One and shade_Four are the parameters, not the fields; onCreateView
     * passes the global theme colour as the first one.
     */
    public void applyTheme(String shade_One, String shade_Four) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), shade_One);
        // Titles, labels and control tints use the first colour; fixed tiles get the second as
        // their unselected background.
        textview_title.setTextColor(Color.parseColor(shade_One));
        txt_clear_filter.setTextColor(Color.parseColor(shade_One));
        rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
        rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
        rel_function.setBackgroundColor(Color.parseColor(shade_Four));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        rel_region.setBackgroundColor(Color.parseColor(shade_Four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
        rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
        rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
        rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
        rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
        tv_meetingSubtyep.setTextColor(Color.parseColor(shade_One));
        tv_meetingCatagery.setTextColor(Color.parseColor(shade_One));
        tv_meetingstatus.setTextColor(Color.parseColor(shade_One));
        tv_dmslevel.setTextColor(Color.parseColor(shade_One));
        tv_dmsfileName.setTextColor(Color.parseColor(shade_One));
        tv_dmsAccess.setTextColor(Color.parseColor(shade_One));
        tv_dmsDocNo.setTextColor(Color.parseColor(shade_One));
        tv_dmsKeywords.setTextColor(Color.parseColor(shade_One));
        tv_dmsUploadstatus.setTextColor(Color.parseColor(shade_One));
        textview_title_assigned_to.setTextColor(Color.parseColor(shade_One));
        textview_title_action_by.setTextColor(Color.parseColor(shade_One));
        textview_title_raised_by.setTextColor(Color.parseColor(shade_One));
        textview_title_fun_list.setTextColor(Color.parseColor(shade_One));
        textview_title_project.setTextColor(Color.parseColor(shade_One));
        textview_title_region_list.setTextColor(Color.parseColor(shade_One));
        textview_title_vertical_list.setTextColor(Color.parseColor(shade_One));
        textview_title_point_obs_no.setTextColor(Color.parseColor(shade_One));
        textview_title_status.setTextColor(Color.parseColor(shade_One));
        textview_title_priority.setTextColor(Color.parseColor(shade_One));
        textview_title_start_date.setTextColor(Color.parseColor(shade_One));
        textview_title_end_date.setTextColor(Color.parseColor(shade_One));
        textview_title_request.setTextColor(Color.parseColor(shade_One));
        radioButton_Client_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Vendor_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Project_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Regional_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Corporate_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Consultant_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Committee_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Internal_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_IMS_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_RMC_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_HSE_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Hand_Skill_Training_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Internal.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Internal_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Client_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Weekly_Walk.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Selection_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Selection_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Selection_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Selection_Created.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Selection_Uploaded.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        switchAccess.setThumbTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        switchAccess.setTrackTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        checkbox_Selection_Draft.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        checkbox_Selection_Scheduled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        checkbox_Selection_Ongoing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        checkbox_Selection_Closed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        checkbox_Selection_Canceled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        checkbox_Selection_Completed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));


        // Compound drawable tint lists need API 23, so the date label icons are tinted only on API
        // 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        }
        Drawable newIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(newIcon, Color.parseColor(shade_One));
        DrawableCompat.setTintMode(newIcon, PorterDuff.Mode.SRC_OVER);
        // The search box icons take the first colour as their tint.
        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));

        // The close icon is tinted; its click handler resets selections and then dismisses.
        img_close.setColorFilter(Color.parseColor(shade_One));

        // Closing the dialog resets every filter selection.
        img_close.setOnClickListener(new View.OnClickListener() {
            // Mostly repeats clear_filter, but leaves the access switch off and does not clear the
            // meeting binding strings or the keyword chips.
            @Override
            public void onClick(View view) {
                isSubModuleFilter = false;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                action_by_setName.getText().clear();
                raised_by_setName.getText().clear();
                raisedByID = "";
                actionByID = "";
                isIssueSelfAssigned = true;
                initial_request = false;
                IssueStatusVal = "";
                textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
                textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                strInspectionStartDate = "";
                strInspectionEndDate = "";
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                inspectionStartDateCalendar = Calendar.getInstance();
                inspectionEndDateCalendar = Calendar.getInstance();
                targetStartDateCalendar = Calendar.getInstance();
                targetEndDateCalendar = Calendar.getInstance();
                strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
                try {
                    toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
                    todayDate = simpleDateFormat.parse(strTodayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Selection flags on the shared lists are cleared before the dialog closes.
                for (int i = 0; i < listVerticalData.size(); i++) listVerticalData.get(i).setCheck(false);
                for (int i = 0; i < listRegionData.size(); i++)
                    listRegionData.get(i).setRegionSelected(false);
                for (int i = 0; i < listProjectData.size(); i++) listProjectData.get(i).setCheck(false);
                for (int i = 0; i < listFunctionData.size(); i++) listFunctionData.get(i).setCheck(false);
                getSelectedFunctionID = "";
                getSelectedProject = "";
                getSelectedRegion = "";
                getSelectedVertical = "";
                // A new list is assigned; any adapter still holding the old one is not affected.
                selectedItem = new ArrayList<String>();
                selectedRadioButton = "";
                checkboxSelectedDataBinding = "";
                radioSelectDataBinding = "";
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                // Tiles are reset only when neither a Meeting nor a Document Properties tile
                // exists, so every slot visited is non-null.
                if (relativeLayout != null && !HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                    for (int i = 0; i < HeadingTiles.size(); i++) {
                        relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                    }
                }

                // These clearCheck calls run the group listeners, which write binding names that
                // this handler does not empty afterwards.
                radioGroup_Selection_MEETING_SUBTYPE.clearCheck();
                radioGroup_Selection_MEETING_CATEGORY.clearCheck();
                radioGroup_Selection_Level.clearCheck();
                radioGroup_Selection_Status.clearCheck();
                checkbox_Selection_Draft.setChecked(false);
                checkbox_Selection_Scheduled.setChecked(false);
                checkbox_Selection_Ongoing.setChecked(false);
                checkbox_Selection_Closed.setChecked(false);
                checkbox_Selection_Canceled.setChecked(false);
                checkbox_Selection_Completed.setChecked(false);
                radioButton_Selection_Corporate.setChecked(false);
                radioButton_Selection_Region.setChecked(false);
                radioButton_Selection_Project.setChecked(false);
                radioButton_Selection_Created.setChecked(false);
                radioButton_Selection_Uploaded.setChecked(false);
                editTextDMSFileName.setText("");
                editTextDMSDocNo.setText("");
                // Switching off runs the access listener, leaving the binding name set and the key
                // "".
                switchAccess.setChecked(false);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                // Selections are cleared first, then the dialog closes without applying them.
                dismiss();
            }
        });
        // The apply button uses the first theme colour as its background.
        rel_apply_button.setBackgroundColor(Color.parseColor(shade_One));
    }

    /**
     * Each change in the function search box filters the function adapter built by the function
     * tile.
     */
    public void addFunctionTextListener() {

        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Filtering is done by the adapter's Filter, which works asynchronously.
                genericRegionListAdapter.getFilter().filter(s.toString());

            }
        });


    }

    /**
     * Region search filters the adapter built on the region tile's last tap.
     */
    public void addRegionTextListener() {

        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                genericRegionSearch_actionAdapter.getFilter().filter(s.toString());

            }
        });


    }

    /**
     * Project search filters the adapter built by the project tile.
     */
    public void addProjectTextListener() {

        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                genericProjectListAdapter.getFilter().filter(s.toString());

            }
        });


    }

    /**
     * Vertical search filters genericFunctionSearch_actionAdapter, which the vertical tile builds.
     */
    public void addVerticalTextListener() {

        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                genericFunctionSearch_actionAdapter.getFilter().filter(s.toString());

            }
        });


    }
    /**
     * Asks for project details only when a Wi-Fi or mobile network is active; otherwise a toast is
     * shown and no request is made.
     */
    private void onGetProjectDeatils() {
        if (checkConnection(getContext())) {
            new GetProjectDeatilsTask().getAllDeatils(getContext(),this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile; no active network, or any
     * other type, gives false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager conManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only logs the click; project selections are handled through getFunction instead.
     */
    @Override
    public void onRecyclerItemClicked(int position, String selectType, String value) {
        System.out.println("WORKPERMIT: "+selectType+" VALUE: "+ value);
    }
    /**
     * Replaces the vertical, project and function lists with the fetched ones; the region list is
     * emptied here, and the region tile loads it from the database when opened.
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> arrayListVertical, ArrayList<Issue_Search_Model_Project> arrayListRegion, ArrayList<Issue_Search_Model_Project> arrayListProject, ArrayList<Issue_Search_Model_Project> arrayListFunction) {
        listVerticalData.clear();
        listRegionData.clear();
        listProjectData.clear();
        listFunctionData.clear();

        listVerticalData.addAll(arrayListVertical);
        listProjectData.addAll(arrayListProject);
        listFunctionData.addAll(arrayListFunction);
    }

    /**
     * Does nothing for any selectType.
     */
    @Override
    public void onCheckUpdate(String selectType) {
        if(selectType.equalsIgnoreCase("Issue_Status"))
        {
        }

    }
    /**
     * Removes duplicate statuses through a HashSet, so order is lost: ["2","2","5"] becomes "2"
     * and "5" in any order, stored as JSON strings in statusVal.
     */
    @Override
    public void getStatus(ArrayList<String> arrayList) {
        HashSet<String> linkedHashSet = new HashSet<>(arrayList);
        ArrayList<String> resultArrayList = new ArrayList<>();
        resultArrayList.clear();
        resultArrayList.addAll(linkedHashSet);

        statusVal = new JSONArray(new ArrayList<String>());

        for (int i = 0; i<resultArrayList.size(); i++) {
            statusVal.put(String.valueOf(resultArrayList.get(i)));
        }

        System.out.println("array is :"+statusVal);


    }
    /**
     * Turns the adapters' picked ids into JSON array text per list type; duplicates are removed,
     * ids are parsed to numbers, and a non-numeric id throws NumberFormatException.
     */
    @Override
    public void getFunction(ArrayList<String>arrayList,String selectType) {

        if(selectType.equalsIgnoreCase("function")) {
            // HashSet removes duplicates and sets the order, so ["4","9","4"] may become "[9,4]"
            // or "[4,9]".
            HashSet<String> linkedHashSet = new HashSet<>(arrayList);
            ArrayList<String> resultArrayList = new ArrayList<>();
            resultArrayList.clear();
            resultArrayList.addAll(linkedHashSet);

            functionArray = new JSONArray(new ArrayList<String>());

            for (int i = 0 ; i<resultArrayList.size();i++) {
                functionArray.put(Integer.parseInt(resultArrayList.get(i)));
            }
            // The numbers serialize without spaces, which the tile handlers rely on when splitting
            // and comparing ids.
            getSelectedFunctionID = functionArray.toString();

        }
        else if(selectType.equalsIgnoreCase("project")){

            // Project picks become text like "[12,15]"; the project tile later splits this text to
            // mark them again.
            HashSet<String> linkedHashSet = new HashSet<>(arrayList);
            ArrayList<String> resultArrayList = new ArrayList<>();
            resultArrayList.clear();
            resultArrayList.addAll(linkedHashSet);
            getSelectedProject = "";
            ProjectArray = new JSONArray(new ArrayList<String>());

            for (int i = 0 ; i<resultArrayList.size();i++) {
                ProjectArray.put(Integer.parseInt(resultArrayList.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
            System.out.println("getSelectedProject12345:"+getSelectedProject);
        }
        else if(selectType.equalsIgnoreCase("region"))
        {
            // Region picks are stored the same way and later narrow the project tile's query.
            getSelectedRegion = "";
            HashSet<String> linkedHashSet = new HashSet<>(arrayList);
            ArrayList<String> resultArrayList = new ArrayList<>();
            resultArrayList.clear();
            resultArrayList.addAll(linkedHashSet);
            RegionArray = new JSONArray(new ArrayList<String>());
            for (int i = 0 ; i<resultArrayList.size();i++) {
                RegionArray.put(Integer.parseInt(resultArrayList.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        }
        else if(selectType.equalsIgnoreCase("vertical"))
        {
            // Vertical picks narrow the region tile's query.
            getSelectedVertical = "";
            HashSet<String> linkedHashSet = new HashSet<>(arrayList);
            ArrayList<String> resultArrayList = new ArrayList<>();
            resultArrayList.clear();
            resultArrayList.addAll(linkedHashSet);

            VerticalArray = new JSONArray(new ArrayList<String>());

            for (int i = 0 ; i<resultArrayList.size();i++) {
                VerticalArray.put(Integer.parseInt(resultArrayList.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
        }
    }
    /**
     * The user fetch replies here; building and attaching the list is done by setUserList.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> allUserArr, ArrayList<String> allUserNameArr) {
        setUserList(allUserArr , allUserNameArr);
    }
    /**
     * Groups users by status and category, builds the lookup keys, attaches the expandable list to
     * the raised-by or action-by view, and wires search and click handlers.
     */
    public void setUserList(ArrayList<DMS_User_Data> allUserArr , ArrayList<String> allUserNameArr){

        listDataHeader.clear();
        listDataChild.clear();

        // Three fixed status groups; users are placed in them by sort sequence below.
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> array_active = new ArrayList<>();
        ArrayList<DMS_User_Data> array_Inactive = new ArrayList<>();
        ArrayList<DMS_User_Data> array_Deleted = new ArrayList<>();


        for(DMS_User_Data object_dms_user : allUserArr)
        {

            // Sort sequence 10 is Active, 20 Inactive and 30 Deleted; any other value puts the
            // user in no group.
            switch (object_dms_user.getSortSequence())
            {
                case 10 :
                    array_active.add(object_dms_user);
                    break;
                case 20 :
                    array_Inactive.add(object_dms_user);

                    break;
                case 30 :
                    array_Deleted.add(object_dms_user);
                    break;

            }
        }
        // Insertion order in the LinkedHashMap keeps the status groups in the header order.
        listDataChild.put( "Active" ,  array_active);
        listDataChild.put("Inactive" , array_Inactive);
        listDataChild.put("Deleted" , array_Deleted);

        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);

        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader );

        // Entries here are status first, as in "Active@Project Based", the reverse of the
        // addressMap keys.
        List<String> userTypeHeaders = new ArrayList<>();
        List<String> user_type = new ArrayList<>();
        for(DMS_User_Data dms_user_data : array_active)
        {
            user_type.add(dms_user_data.getCategory());
        }


        Log.e("TAG", "onGetAllDMS_user:active  " + user_type);

        // Create a HashSet to remove duplicates
        HashSet<String> uniqueSet = new HashSet<>();
        // Going through a HashSet removes duplicate categories but loses their order.
        uniqueSet.addAll(user_type);

        // Convert the HashSet back to an ArrayList
        user_type.clear();
        user_type.addAll(uniqueSet);
        ArrayList<String> active_typeList = new ArrayList<>();
        for(String name : user_type)
        {
            active_typeList.add(name);
            userTypeHeaders.add("Active@"+name);
        }
        // After both sorts the active categories are in reverse alphabetical order; the inactive
        // and deleted lists keep HashSet order.
        Collections.sort(active_typeList);
        Collections.sort(active_typeList, Collections.reverseOrder());

        // Despite its name this list holds the categories of inactive users.
        List<String> active_user_type = new ArrayList<>();
        for(DMS_User_Data dms_user_data : array_Inactive)
        {
            active_user_type.add(dms_user_data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + active_user_type);
        HashSet<String> active_uniqueSet = new HashSet<>();
        active_uniqueSet.addAll(active_user_type);
        active_user_type.clear();
        active_user_type.addAll(active_uniqueSet);

        ArrayList<String> inactive_typeList = new ArrayList<>();
        for(String name : active_user_type)
        {
            inactive_typeList.add(name);
            userTypeHeaders.add("Inactive@"+name);
        }


        List<String> deleted_user_type = new ArrayList<>();
        for(DMS_User_Data dms_user_data : array_Deleted)
        {
            deleted_user_type.add(dms_user_data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + active_user_type);
        HashSet<String> deleted_uniqueSet = new HashSet<>();
        deleted_uniqueSet.addAll(deleted_user_type);
        deleted_user_type.clear();
        deleted_user_type.addAll(deleted_uniqueSet);

        ArrayList<String> Deleted_typeList = new ArrayList<>();
        for(String name : deleted_user_type)
        {
            Deleted_typeList.add(name);
            userTypeHeaders.add("Deleted@"+name);
        }
        // Categories of each status, keyed by status name for the adapter.
        LinkedHashMap<String , List<String>> listDataChild_UserType = new LinkedHashMap<>();
        listDataChild_UserType.put( "Active" ,  active_typeList);
        listDataChild_UserType.put("Inactive" , inactive_typeList);
        listDataChild_UserType.put("Deleted" , Deleted_typeList);



        ArrayList<String> user_type_for_userName = new ArrayList<>();
        for(DMS_User_Data dms_user_data : allUserArr)
        {
            user_type_for_userName.add(dms_user_data.getCategory());
        }

        // Create a HashSet to remove duplicates
        HashSet<String> uniqueSet_user_name = new HashSet<>();
        uniqueSet_user_name.addAll(user_type_for_userName);

        // Convert the HashSet back to an ArrayList
        user_type_for_userName.clear();
        user_type_for_userName.addAll(uniqueSet_user_name);
        ArrayList<String> active_list_for_user_name = new ArrayList<>();
        for(String name : user_type_for_userName)
        {
            active_list_for_user_name.add(name);
        }

        List<DMS_User_Data> act_UserName_NMR = new ArrayList<>();
        List<DMS_User_Data> act_UserName_spcpl = new ArrayList<>();
        List<DMS_User_Data> act_UserName_project = new ArrayList<>();
        List<DMS_User_Data> inact_UserName_NMR = new ArrayList<>();
        List<DMS_User_Data> inact_UserName_spcpl = new ArrayList<>();

        List<DMS_User_Data> inact_UserName_project = new ArrayList<>();

        List<DMS_User_Data> del_UserName_NMR = new ArrayList<>();
        List<DMS_User_Data> del_UserName_spcpl = new ArrayList<>();
        List<DMS_User_Data> del_UserName_project = new ArrayList<>();

        HashMap<String , List<String>> active_NMR_name = new HashMap<>();
        HashMap<String , List<String>> active_project_name = new HashMap<>();
        HashMap<String , List<String>> active_spcpl_name = new HashMap<>();

        HashMap<String , List<String>> del_NMR_name = new HashMap<>();
        HashMap<String , List<String>> del_spcpl_name = new HashMap<>();
        HashMap<String , List<String>> del_project_name = new HashMap<>();
        String t;

        ArrayList<DMS_User_Data>temp = new ArrayList<>();

        temp.clear();

        // Active users are split by three exact category strings; any other category is not put in
        // any list.
        for(DMS_User_Data object : array_active) {
            t=object.getCategory();
            switch (t) {
                case "NMR":
                    act_UserName_NMR.add(object);
                    break;
                case "SPCPL User":
                    act_UserName_spcpl.add(object);
                    break;
                case "Project Based":
                    act_UserName_project.add(object);
                    break;
            }
        }

        temp.clear();
        // Inactive users split by the same three categories.
        for(DMS_User_Data object : array_Inactive) {
            t=object.getCategory();
            switch (t) {
                case "Project Based":
                    inact_UserName_project.add(object);
                    break;
                case "SPCPL User":
                    inact_UserName_spcpl.add(object);
                    break;
                case "NMR":
                    inact_UserName_NMR.add(object);
                    break;

            }
        }

        temp.clear();
        // Deleted users split by the same three categories.
        for(DMS_User_Data object : array_Deleted)
        {
            switch (object.getCategory())
            {
                case "Project Based" :
                    del_UserName_project.add(object);
                    break;
                case "SPCPL User" :
                    del_UserName_spcpl.add(object);
                    break;
                case "NMR" :
                    del_UserName_NMR.add(object);
                    break;

            }
        }


        // Map each "category@status" key to the users of that category and status
        addressMap.clear();
        // For each status, each known category adds a key such as "Project Based@Active" to
        // addressMap and to mapForChildDataHeader; unknown categories add nothing.
        for (int i = 0; i < listDataHeader.size(); i++) {

            switch (listDataHeader.get(i)){
                case "Active" :
                    for(int j = 0; j < active_typeList.size(); j++)
                    {
                        if(active_typeList.get(j).equals("SPCPL User"))
                        {
                            addressMap.put(active_typeList.get(j)+"@"+listDataHeader.get(i), act_UserName_spcpl);
                            // The order of this list defines which key a groupPosition maps to in
                            // the child-click handlers.
                            mapForChildDataHeader.add(active_typeList.get(j)+"@"+listDataHeader.get(i));
                        }
                        else if(active_typeList.get(j).equals("Project Based"))
                        {
                            addressMap.put(active_typeList.get(j)+"@"+listDataHeader.get(i), act_UserName_project);
                            mapForChildDataHeader.add(active_typeList.get(j)+"@"+listDataHeader.get(i));
                        }
                        else if(active_typeList.get(j).equals("NMR"))
                        {
                            addressMap.put(active_typeList.get(j)+"@"+listDataHeader.get(i), act_UserName_NMR);
                            mapForChildDataHeader.add(active_typeList.get(j)+"@"+listDataHeader.get(i));
                        }
                    }
                    break;
                case "Inactive" :
                    for(int j = 0; j < inactive_typeList.size(); j++)
                    {
                        if(inactive_typeList.get(j).equals("SPCPL User"))
                        {
                            addressMap.put(inactive_typeList.get(j)+"@"+listDataHeader.get(i),  inact_UserName_spcpl);
                            mapForChildDataHeader.add(inactive_typeList.get(j)+"@"+listDataHeader.get(i));
                        }
                        else if(inactive_typeList.get(j).equals("Project Based"))
                        {
                            addressMap.put(inactive_typeList.get(j)+"@"+listDataHeader.get(i),  inact_UserName_project);
                            mapForChildDataHeader.add(inactive_typeList.get(j)+"@"+listDataHeader.get(i));
                        }
                        else if(inactive_typeList.get(j).equals("NMR"))
                        {
                            addressMap.put(inactive_typeList.get(j)+"@"+listDataHeader.get(i),  inact_UserName_NMR);
                            mapForChildDataHeader.add(inactive_typeList.get(j)+"@"+listDataHeader.get(i));
                        }
                    }
                    break;
                case "Deleted" :
                    for(int j = 0; j < Deleted_typeList.size(); j++) {
                        switch (Deleted_typeList.get(j)) {
                            case "Project Based":
                                addressMap.put(Deleted_typeList.get(j) + "@" + listDataHeader.get(i), del_UserName_project);
                                mapForChildDataHeader.add(Deleted_typeList.get(j)+"@"+listDataHeader.get(i));
                                break;
                            case "SPCPL User":
                                addressMap.put(Deleted_typeList.get(j) + "@" + listDataHeader.get(i),  del_UserName_spcpl);
                                mapForChildDataHeader.add(Deleted_typeList.get(j)+"@"+listDataHeader.get(i));
                                break;
                            case "NMR":
                                addressMap.put(Deleted_typeList.get(j) + "@" + listDataHeader.get(i), del_UserName_NMR);
                                mapForChildDataHeader.add(Deleted_typeList.get(j)+"@"+listDataHeader.get(i));
                                break;
                        }
                    }

                    break;

            }
        }

        // ActionByClick was set by the tile that started the fetch, so the adapter goes to the
        // matching view.
        if(!ActionByClick)
        {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild ,listDataChild_UserType,addressMap, userTypeHeaders , active_typeList, inactive_typeList, Deleted_typeList, mapForChildDataHeader);
            raised_expandede_View.setAdapter(expandableListAdapter);

        }
        else {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild ,listDataChild_UserType,addressMap, userTypeHeaders , active_typeList, inactive_typeList, Deleted_typeList, mapForChildDataHeader);
            action_expandede_View.setAdapter(expandableListAdapter);
        }



        // Typing in the action-by search filters whichever user adapter was built last.
        editText_Action_By.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Update the total_count when the text changes
                total_count = s.length();
                // Print the updated count
                System.out.println("Charecter Count on :"+total_count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter runs after each change with the full current text.
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });

        // Raised-by search uses the same shared adapter field.
        editTextRaisedBy.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Update the total_count when the text changes
                total_count = s.length();
                // Print the updated count
                System.out.println("Charecter Count on :"+total_count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });

        // groupPosition selects the addressMap key through mapForChildDataHeader and clickPosition
        // the user in that list; the value is shown as the name and the key is kept as raisedByID.
        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int clickPosition, long id) {
                raised_by_setName.setVisibility(View.VISIBLE);
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get( groupPosition )).get(clickPosition).getValue());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get( groupPosition )).get(clickPosition).getKey());

                // Returning false lets the list apply its default child-click handling as well.
                return false;
            }
        });

        // Same lookup for the action-by list, storing the key in actionByID.
        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int clickPosition, long id) {
                action_by_setName.setVisibility(View.VISIBLE);
                action_by_setName.setText(addressMap.get(mapForChildDataHeader.get( groupPosition )).get(clickPosition).getValue());
                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get( groupPosition )).get(clickPosition).getKey());
                return false;
            }
        });

    }

    /**
     * Called by the dynamic row adapter on each pick; it keeps the latest binding, key and
     * selections, and appends one DataBindingAndValue per call.
     */
    @Override
    public void onleftSideOnClick(int RCA, int ACTION_MODULE, String title, String dataKey, String dateLinkText1, String dataLinkText2, String datarange, int moduleNumber, boolean isPdfEnable, String checkedKeyValue, String dataBinding, ArrayList<String> selectedData,
                                  String selectedRadioButton, String checkboxSelectedDataBinding, String radioSelectDataBinding, String controlType) {
        DataBinding = dataBinding;
        DataKey = dataKey;
        this.checkboxSelectedDataBinding = checkboxSelectedDataBinding;
        this.radioSelectDataBinding = radioSelectDataBinding;
        // The adapter's own list object is stored, so later changes the adapter makes to it show
        // up in gotoApply.
        selectedItem = selectedData;
        this.selectedRadioButton = selectedRadioButton;
        DataBindingAndValue dataBindingAndValue = new DataBindingAndValue();
        dataBindingAndValue.setDataBinding(dataBinding);
        dataBindingAndValue.setValues(dataKey);
        dataBindingAndValue.setControlType(controlType);
        // Each call appends, so the same binding picked twice gives two entries.
        dataBindingAndValueArrayList.add(dataBindingAndValue);
        for (int k = 0; k < dataBindingAndValueArrayList.size(); k++) {
            System.out.println("DATABINDING: " + dataBindingAndValueArrayList.get(k).getControlType() + "DATABINDING " + dataBindingAndValueArrayList.get(k).getDataBinding());
        }
        isSubModuleFilter = true;
        System.out.println("ADAPTER_CLICK: CheckBox DATA_BINDING: " + dataBinding + " Selected Data: " + selectedData + " RadioSelection " + this.selectedRadioButton + " RadioButtonDataBinding " + this.radioSelectDataBinding);
    }

    /**
     * Chips are rebuilt from the returned list, then model_Keyward is replaced with its contents
     * so setKeywords sees the same keywords.
     */
    @Override
    public void keyWordList(ArrayList<Key_Word_Model> keyWordList) {
        flowLayout.removeAllViews();

        for (int i = 0; i < keyWordList.size(); i++) {
            setTag(keyWordList.get(i).getKey_Title(), keyWordList.get(i).isCustome());
        }
        model_Keyward.clear();
        model_Keyward.addAll(keyWordList);

    }



    /**
     * Joins keyword titles with "|" into two strings by each keyword's isCustome flag: titles "a"
     * and "b" with the same flag give "a|b"; a kind with no keywords stays null.
     */
    private void setKeywords() {
        String custom = null;
        String master = null;
        for (int i = 0; i < model_Keyward.size(); i++) {
            if (model_Keyward.get(i).isCustome()) {
                if (TextUtils.isEmpty(master)) {
                    master = model_Keyward.get(i).getKey_Title();
                } else {
                    master = master + "|" + model_Keyward.get(i).getKey_Title();
                }


            } else {
                if (TextUtils.isEmpty(custom)) {
                    custom = model_Keyward.get(i).getKey_Title();
                } else {
                    custom = custom + "|" + model_Keyward.get(i).getKey_Title();
                }
            }


        }

        // Stored for gotoApply, which puts both into the bundle, null values included.
        this.DMS_CUSTOM_KEYWORDS = custom;
        this.DMS_MASTER_KEYWORDS = master;

    }

    /**
     * Opens the location list unless Constants.IS_LOCATION_OPEN says one is already open; the flag
     * is set here before showing.
     */
    @Override
    public void onclick() {
        if (!Constants.IS_LOCATION_OPEN) {
            Constants.IS_LOCATION_OPEN = true;
            String id = "";

            // "[12,15]" becomes "12,15" so the location dialog receives plain comma-separated
            // project ids.
            if (getSelectedProject != null && !getSelectedProject.equals("")) {
                id = getSelectedProject.replace("[", "").replace("]", "");
            }

            List_Incident_Location incident_location = new List_Incident_Location(getContext(), this);
            Bundle dataBundle = new Bundle();
            dataBundle.putString("projectID", id);
            dataBundle.putBoolean("selecteLocationfalg", true);
            dataBundle.putString("title", "Location List");
            dataBundle.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);
            dataBundle.putBoolean("doShowCheckbox", true);
            dataBundle.putBoolean("isComSearch", true);

            // Request code 105 sends the result to the incident-location case in onActivityResult.
            incident_location.setTargetFragment(this, 105);
            incident_location.setArguments(dataBundle);
            incident_location.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            incident_location.show(getFragmentManager(), "Vertical");
        }
    }


    /**
     * Opens the department (function) list with earlier picks pre-ticked; the result returns under
     * request code 111.
     */
    @Override
    public void onCLickLocation(String B_property, String datakey, boolean isServerCall) {
        ArrayList<DepartmentModel> type1List = new ArrayList<>();
        type1List = (ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();

        // locationSelected holds bracketed text such as "[4, 9]"; each part is trimmed before
        // comparing with department ids.
        if (locationSelected != null && !locationSelected.equals("")) {
            String[] parts = locationSelected.replace("[", "").replace("]", "").split(",");


            for (int k = 0; k < parts.length; k++) {
                for (int i = 0; i < type1List.size(); i++) {
                    System.out.println(" FUNCTION: " + type1List.get(i).getDepartmentID() + "," + parts[k]);
                    if (type1List.get(i).getDepartmentID().trim().equals(parts[k].trim())) {
                        type1List.get(i).setDepartmentSelected(true);
                    }

                }

            }
        }

        CommonSearchMeetingFunctionDepList meetingFunctionDepList = new CommonSearchMeetingFunctionDepList();

        Bundle bundle = new Bundle();
        bundle.putBoolean("doShowCheckbox", true);
        bundle.putString("dataBinding", B_property);
        bundle.putString("dataKey", datakey);
        bundle.putSerializable("FunctionList", type1List);
        meetingFunctionDepList.setArguments(bundle);
        // Request code 111 sends the result to the function case in onActivityResult.
        meetingFunctionDepList.setTargetFragment(this, 111);
        meetingFunctionDepList.setStyle((DialogFragment.STYLE_NORMAL), R.style.MyTheme);
        meetingFunctionDepList.show(getFragmentManager(), "Function");

    }


    /**
     * Opens the checklist, work-permit or function picker with the given list; the result returns
     * under request code 120.
     */
    @Override
    public void onclick_chkwp(String title, String BINDING_PROPERTIES, ArrayList<CHKWP_dropDownModel> LIST) {
        CommonSearch_CHKWP_DialogFragment commonSearch_chkwp_dialogFragment = new CommonSearch_CHKWP_DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("BINDING_PROPERTIES", BINDING_PROPERTIES);
        bundle.putSerializable("LIST", LIST);
        commonSearch_chkwp_dialogFragment.setTargetFragment(this, 120);
        commonSearch_chkwp_dialogFragment.setArguments(bundle);
        commonSearch_chkwp_dialogFragment.setStyle((DialogFragment.STYLE_NORMAL), R.style.MyTheme);
        commonSearch_chkwp_dialogFragment.show(getFragmentManager(), "Vertical");
        
    }



    /**
     * Child dialogs report back here by request code: 105 location, 111 function and 120 template
     * or function dropdown; each updates the stored values and the shared caption, then reattaches
     * the adapter so every row redraws.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check which fragment sent the data.
        switch (requestCode) {
            case 105://Incident Location
                ArrayList type1List3 = new ArrayList<>();
                // Only a result carrying Object_List changes anything; the location binding name
                // is set only then.
                if (data.getSerializableExtra("Object_List") != null) {
                    isSubModuleFilter = true;
                    INCIDENT_LOCATION_DATABINDING = "INCIDENT_LOCATION";
                    RecyclerViewItem viewItem = new RecyclerViewItem(4, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);

                    type1List3.addAll((ArrayList) data.getSerializableExtra("Object_List"));

                    // The caption depends on the count: one location shows its name, none shows
                    // "Location list", three show "3 Selected".
                    if (type1List3.size() == 1) {
                        viewItem.setInspectionText(String.valueOf(data.getSerializableExtra("locationName")));
                        Constants.COMMON_SEARCH_INCIDEDENT = String.valueOf(data.getSerializableExtra("locationName"));
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        // Reattaching the same adapter makes the RecyclerView rebind every row, so
                        // the dropdown rows read the new caption.
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    } else if (type1List3.size() == 0) {
                        viewItem.setInspectionText("Location list");
                        Constants.COMMON_SEARCH_INCIDEDENT = "Location list";
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    } else {
                        viewItem.setInspectionText(type1List3.size() + " Selected");
                        Constants.COMMON_SEARCH_INCIDEDENT = type1List3.size() + " Selected";
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                }


                break;


            case 111://function
                // Both extras must be present; otherwise this result is ignored.
                if (data.getStringExtra("dataKey") != null && data.getStringExtra("dataBinding") != null) {
                    RecyclerViewItem viewItem1 = new RecyclerViewItem(6, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
                    ArrayList<DepartmentModel> type1List2 = new ArrayList<>();
                    type1List2.addAll((ArrayList<DepartmentModel>) data.getSerializableExtra("Object_List"));
                    // "[4, 9]" gives "4, 9" for the search key, while locationSelected keeps the
                    // bracketed form for pre-ticking later.
                    String replace = String.valueOf(data.getSerializableExtra("locationId").toString().replace("[", "").replace("]", ""));
                    String locationID = data.getSerializableExtra("locationId").toString();

                    FUNCTION_BINDING = data.getStringExtra("dataBinding");
                    // One department shows its name, several show "N Selected", and none only
                    // resets the caption, leaving the earlier keys in place.
                    if (type1List2.size() == 1) {
                        viewItem1.setInspectionText(type1List2.get(0).getDepartmentName());
                        Constants.COMMON_SEARCH_FUNCTION = type1List2.get(0).getDepartmentName();
                        FUNCTION_DATAKEYBINDING = replace;
                        locationSelected = locationID;
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);


                    } else if (type1List2.size() > 1) {
                        viewItem1.setInspectionText(type1List2.size() + " Selected");
                        Constants.COMMON_SEARCH_FUNCTION = type1List2.size() + " Selected";
                        FUNCTION_DATAKEYBINDING = replace;
                        locationSelected = locationID;
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);


                    } else if (type1List2.isEmpty()) {
                        Constants.COMMON_SEARCH_FUNCTION = "Select Location";
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }


                }
                break;

            case 120://checklist / work permit template
                // Any result under this code marks a submodule filter, even if no name came back.
                isSubModuleFilter = true;

                if (data.getStringExtra("functionname") != null) {
                    RecyclerViewItem viewItem2 = new RecyclerViewItem(6, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
                    // BINDING_PROPERTIES decides which pair of fields the picked key goes into:
                    // checklist template, work-permit template, or the FUNCTION pair.
                    if (data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_CHECKLIST_TEMPLATE")) {
                        viewItem2.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP = String.valueOf(data.getSerializableExtra("functionname"));
                        CHKWP_CHECKLIST_TEMPLATE_BINDING = data.getStringExtra("BINDING_PROPERTIES");
                        CHKWP_CHECKLIST_TEMPLATE = data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }

                    if (data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_WORKPERMIT_TEMPLATE")) {
                        viewItem2.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP = String.valueOf(data.getSerializableExtra("functionname"));
                        CHKWP_WORKPERMIT_TEMPLATE_DATABINDING = data.getStringExtra("BINDING_PROPERTIES");
                        CHKWP_WORKPERMIT_TEMPLATE = data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }

                    if (data.getStringExtra("BINDING_PROPERTIES").equals("FUNCTION")) {
                        viewItem2.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP_FUNCTION = String.valueOf(data.getSerializableExtra("functionname"));
                        // A FUNCTION pick overwrites BINDING_PROPERTY and dataKeyValue, which
                        // gotoApply sends as "BINDING_PROPERTY" and "dataValue".
                        BINDING_PROPERTY = data.getStringExtra("BINDING_PROPERTIES");
                        dataKeyValue = data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);

                    }

                }


                break;

        }
    }

    public void addTextListener() {
    }

    /**
     * No action is taken.
     */
    @Override
    public void titelEnable() {

    }


    /**
     * Location callback that skips the dialog result path: stores the id and binding name, sets
     * the shared caption and asks the dynamic adapter to redraw.
     */
    @Override
    public void getdatafromLocation(String INCIDENTLOCATION, String locationName) {
        isSubModuleFilter = true;
        INCIDENT_LOCATION_DATABINDING = "INCIDENT_LOCATION";
        INCIDENT_LOCATION = INCIDENTLOCATION;
        RecyclerViewItem viewItem = new RecyclerViewItem(6, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
        viewItem.setInspectionText(INCIDENT_LOCATION);
        Constants.COMMON_SEARCH_INCIDEDENT = locationName;
        // Redraws the existing rows so the location dropdown reads the new caption.
        recyclerViewAdapter.notifyDataSetChanged();
        System.out.println("REQUESTEDDATA: " + INCIDENTLOCATION + " LOCATIONID: " + locationName);
    }

    /**
     * Appends without clearing; the project tile clears this list before its own reload.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> projectDetails) {
        projectListss.addAll(projectDetails);

    }
}

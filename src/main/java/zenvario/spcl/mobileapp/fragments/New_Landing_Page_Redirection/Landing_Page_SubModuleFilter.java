/*
 * Builds the filter dialog for a landing-page sub-module search, collects the user's choices, and
 * passes them in a Bundle to Update_SubModule_Home_Page. onCreateView reads the arguments in
 * getDataFromBundle, which sends the filter request through call_Filter; the reply arrives in
 * getLeftSideFilterData or onFilterSuccess, and both end in getDynamicSubType, which draws one
 * tile per filter group. Tapping a tile turns the stored left-side JSON into RecyclerViewItem rows
 * for RecyclerViewAdapter. Fixed rows (action by, raised by, function, project, region, vertical,
 * dates, meeting, document properties) swap which panel is visible. Adapter and dialog callbacks
 * write selections into fields. gotoApply copies those fields into the Bundle, while clear_filter
 * and the close button reset them.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.SubModule_DiaplayNames;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Tab_Module_List;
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
import zenvario.spcl.mobileapp.model.common_search.filter_model.FilterFieldToList_Model;
import zenvario.spcl.mobileapp.model.common_search.filter_model.LeftSide_DataSourceDtoList_Model;
import zenvario.spcl.mobileapp.model.dms.Create_Document;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.DatePicker;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.GlobalToast;
import java.text.ParseException;
import android.widget.CompoundButton;
import zenvario.spcl.mobileapp.util.Constants;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import androidx.recyclerview.widget.LinearLayoutManager;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.CHKWP_dropDownModel;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import java.util.stream.Collectors;
import org.json.JSONException;
import org.json.JSONObject;
import zenvario.spcl.mobileapp.new_home_page.Home.HomeInterface.Home_Page_Data;
import zenvario.spcl.mobileapp.util.Connectivity;
import android.util.Log;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.fragments.dms.create.Document_Properties_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Dialog;
import android.os.SystemClock;
import android.text.TextUtils;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.text.TextWatcher;
import zenvario.spcl.mobileapp.async.action.GetProjectDeatilsTask;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import android.content.Intent;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.CommonSearchMeetingFunctionDepList;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.CommonSearch_CHKWP_DialogFragment;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.List_Incident_Location;

/**
 * A dialog fragment that also implements the listener interfaces of its adapters, async tasks and
 * child dialogs, so every selection comes back through a method of this class and is kept in its
 * fields until gotoApply reads them.
 */
public class Landing_Page_SubModuleFilter extends DialogFragment implements OnRecylerViewClickable, Filter_Data_OnModule_Change,
        getProjectListInterface , inSearchIssueDeatilsElements, check_update_listner,
        get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick,
        Commonsearch_LeftSideFilterData {

    private static final String SELECT_LOCATION = "Select Location";

    ExpandableListView action_expandede_View , raised_expandede_View;
    CustomEditText action_by_setName, raised_by_setName;
    CustomEditText editTextRaisedBy;
    EditText vertical_search, project_search,region_search, function_search, edit_Action_By, edit_Raised_By;
    CustomTextView text_meet_Field;
    /**
     * Distinct filter group names in first-seen order, rebuilt by getDynamicSubType. The index of
     * a name here is also the index of its tile in relativeLayout, and the click handlers rely on
     * that match.
     */
    List<String> HeadingTiles;
    ImageView img_close;
    View view;

    /**
     * Recycler View Adapter
     */
    private GenericFunctionSearch_ActionAdapter genericFunctionSearch_actionAdapter;
    /**
     * Created fresh on each tap of the project row. The project search box filters this adapter
     * through addProjectTextListener, so the adapter has to exist before anyone types in that box.
     */
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private GenericRegionSearch_ActionAdapter genericRegionSearch_actionAdapter;
    private SPCL_Application application;
    private Create_Document create_document;
    private FragmentTransaction fragmentTransaction;
    private ArrayList<RegionDetail> listRegionData;
    /**
     * These lists come from the arguments and are reset on clear and close. getAllElements
     * replaces the vertical, project and function contents in place, so every holder of the same
     * list object sees the change.
     */
    private ArrayList<Issue_Search_Model_Project> listFunctionData, listVerticalData, listProjectData;
    RecyclerView rec_function, rec_region, rec_vertical, rec_project;
    RelativeLayout  rel_apply_button,rel_vertical, rel_region, rel_function, rel_meeting, rel_doc_prop,
            rel_action_by, rel_project;
    RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Starts as the "departmentId" argument. A function pick in onCLickLocation or a single-item
     * result in onActivityResult replaces it, and gotoApply sends it on to the results page
     * unchanged.
     */
    String departmentId;

    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private ExpandableActionByList expandableListAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<Key_Word_Model> model_Keyward;
    /**
     * Read from the "json_DynamicFilterData" argument and kept for the fragment's lifetime; the
     * dynamic rows here are built from JSONOBJECT_LEFTSIDEBARMODEL instead.
     */
    private String json_DynamicFilterData;
    /**
     * Mode string from the "dataFilterName" argument. getDataFromBundle, initUI, getDynamicSubType
     * and gotoApply all dereference it and compare it against INDIVIDUAL, MEETING, AUDIT, TRAINING
     * or INSPECTION, so the argument must be present.
     */
    private String dataFilterName;

    private RecyclerViewAdapter recyclerViewAdapter;
    List<RecyclerViewItem> itemList;
    RelativeLayout rec_raised_by;
    /**
     * Starts as the argument value. A filter reply overwrites it with TabControls.BindingProperty,
     * and a FUNCTION pick in the template dialog result (request 120) overwrites it again;
     * gotoApply sends whatever value is current.
     */
    private String BINDING_PROPERTY;

    /*************Selection Level***************/

    private LinearLayout linearLayout_Meeting_Status;
    /**
     * The meeting subtype, meeting category, document level and document status groups. Each has a
     * listener from meetingDataFilter that turns the checked button into a fixed key string kept
     * in a field.
     */
    private RadioGroup radioGroup_Selection_Level,radioGroup_Selection_Status,radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_MEETING_SUBTYPE;

    private RadioButton radioButton_Selection_Region, radioButton_Selection_Corporate, radioButton_Selection_Project, radioButton_Selection_Uploaded, radioButton_Selection_Created;
    private RadioButton radioButton_Corporate_Meeting, radioButton_Regional_Meeting, radioButton_Vendor_Meeting, radioButton_Client_Meeting, radioButton_Consultant_Meeting, radioButton_Project_Meeting, radioButton_Committee_Meeting;
    private RadioButton radioButton_Internal_Audit, radioButton_Client_Observation, radioButton_Internal_Observation, radioButton_IMS_Audit, radioButton_RMC_Audit, radioButton_Weekly_Walk;
    private RadioButton radioButton_Internal, radioButton_External, radioButton_HSE_Training, radioButton_Hand_Skill_Training_Training;
    private TextView    tv_meetingstatus, tv_meetingCatagery, tv_meetingSubtyep;
    /**
     * The single-choice value last reported by the dynamic adapter through onleftSideOnClick. It
     * is handed back to each new RecyclerViewAdapter so a rebuilt list keeps the choice, and
     * gotoApply sends it as "SingleData".
     */
    String  selectedRadioButton;
    /**
     * strInspectionStartDate holds "dd/MM/yyyy" text or an empty string once cleared. It can also
     * arrive through the "startdate" argument, and gotoApply sends it back under the same key.
     */
    private String IssueStatusVal, strInspectionStartDate;
    private String strInspectionEndDate;
    /**
     * The calendars remember the last picked day, so the next DatePickerDialog opens on it. They
     * are set even when the listener rejects the date.
     */
    private Calendar inspectionStartDateCalendar;
    private Calendar inspectionEndDateCalendar;
    private TextView textView_Inspection_Start_Date_Value;
    private TextView textView_Inspection_End_Date_Value;
    private int inspectionStartMonth;
    private int inspectionEndMonth;
    /**
     * todayDate is today at midnight, made by formatting and reparsing, so the comparisons with
     * picked dates, which also carry no time, work. from/to hold the parsed range bounds, and
     * toInspectionDate starts as today.
     */
    private Date todayDate, fromInspectionDate, toInspectionDate;
    private SimpleDateFormat simpleDateFormat;

    /*******************DMS Edit Text*******************************/
    private EditText editTextDMSFileName, editTextDMSDocNo, editTextDMSKeywords;
    private TextView tv_dmsfileName, tv_dmsDocNo, tv_dmsKeywords, tv_dmslevel, tv_dmsUploadstatus, tv_dmsAccess;
    private TextView textView_Keyword_select;
    private FlowLayout flowLayout;
    private Switch switchAccess;
    String stringOngoing;
    private String shade_One;
    private String shade_Four;
    private String colorTheme;
    private String filterId;
    private String filterName;
    /**
     * JSON array of the distinct status strings last reported to getStatus.
     */
    private JSONArray statusVal;
    private TextView textview_title, textview_title_project, textview_title_region_list, textview_title_vertical_list, textview_title_fun_list;
    private TextView textview_title_raised_by, textview_title_action_by, textview_title_assigned_to;
    private TextView textview_title_point_obs_no,textview_title_request, textview_title_status;
    private TextView textview_title_start_date, textview_title_end_date, textview_title_priority;
    LinearLayout ll_leftSide;
    LinearLayout lin_project, lin_meeting, lin_doc_prop,  lin_start_date,   lin_end_date,
            lin_action_by, lin_vertical, lin_function, lin_region, lin_raised_by, lin_meeting_scroll;
    RelativeLayout rel_end_date, rel_start_date;
    /**
     * One tile per HeadingTiles entry, at the same index. In INDIVIDUAL mode the "Meeting" entry
     * gets no tile and its slot stays null, which is why several loops check for null or skip that
     * entry.
     */
    RelativeLayout[] relativeLayout;
    LinearLayout lin_dynamicOption;
    /**
     * Status option from the "status_digest" argument. It is sent to the server in call_Filter and
     * to the results page in gotoApply.
     */
    String status_Digest;
    /***********************************Dynamic Search*********************************/
    private RelativeLayout rlTop;
    private LinearLayout lin_rightSideFilterDynamic;
    private RecyclerView rv_risidedynamic;

    Bundle bundle1;
    private String getModuleName;
    /**
     * getSelectedFunctionID, getSelectedRegion and getSelectedVertical hold JSON array text such
     * as "[3,5]", built by getFunction or taken from the arguments. The click handlers read them
     * back by dropping the first and last characters and splitting on commas.
     */
    private String getSelectedFunctionID;
    private String getSelectedRegion;
    private String getSelectedVertical;

    CustomEditText editText_Action_By;
    private  TextView txt_clear_filter;
    /***********************************DMS Binding Property Start*********************************/
    String BindingProperty_DOCUMENT_LEVEL, BindingProperty_DOCUMENT_STATUS;

    /***********************************DMS Binding Property End*********************************/

    /***********************************DMS Binding Value Start*********************************/
    String DataKeyDMS_Access;
    /***********************************DMS Binding Value End*********************************/


    private final List<String> listDataHeader = new ArrayList<>();
    /**
     * Maps each status header (Active, Inactive, Deleted) to its users. setUserList rebuilds it
     * and passes it to ExpandableActionByList.
     */
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();

    /***********************************CHECKLIST AND WP***************************************/

    String CHKWP_CHECKLIST_TEMPLATE, CHKWP_WORKPERMIT_TEMPLATE_DATABINDING, CHKWP_CHECKLIST_TEMPLATE_BINDING, CHKWP_WORKPERMIT_TEMPLATE;
    private String CKWP_CHECKLIST_TEMPLATE, CKWP_WORKPERMIT_TYPE, CKWP_STATUS;

    String stringDraft, stringScheduled, stringCompleted, stringClosed, stringCanceled;
    private CheckBox checkbox_Selection_Draft,checkbox_Selection_Scheduled,checkbox_Selection_Ongoing,checkbox_Selection_Completed,checkbox_Selection_Closed,checkbox_Selection_Canceled;
    /**
     * Assignment option from the "ass_option" argument. It is sent to the server in call_Filter
     * and as "Assignment_Option" in gotoApply.
     */
    String  assignment_option;

    /**
     * JSON text shaped {"Data":[field, ...]}. A filter reply fills it, and every tile tap reparses
     * it so changes clear_filter made to its IsChecked flags take effect. It stays an empty string
     * until a reply arrives, and gotoApply passes it on as is.
     */
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    /**
     * Set to "INCIDENT_LOCATION" whenever a location is picked, through the 105 result or
     * getdatafromLocation, and sent in gotoApply next to INCIDENT_LOCATION.
     */
    String INCIDENT_LOCATION_DATABINDING;
    private Calendar targetStartDateCalendar;


    private Calendar targetEndDateCalendar;


    //Inspection Observation
    private final String SINGLE_SELECT_CHECKBOX = "SINGLE_SELECT_CHECKBOX";
    private final String SINGLE_SELECT_DROPDOWN = "SINGLE_SELECT_DROPDOWN";
    private final String TOGGLE_BUTTON = "TOGGLE_BUTTON";
    private final String INDIVIDUAL = "INDIVIDUAL";
    private final String Observation_Type = "Observation Type";



    //Meeting
    private final String Function = "Function";
    private final String Action_Needed = "Action Needed ";

    //Module names
    private final String MEETING = "MEETING";
    private final String AUDIT = "AUDIT";
    //Training
    private final String TRAINING = "TRAINING";

    //Global
    public boolean subModuleFilterApplyClick = false;
    /**
     * Project list for the project panel. The project-row click clears it and reloads it from the
     * database, and getProList appends the async result to it.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    /**
     * Tells setUserList which list gets the user adapter: true after a tap on the action-by row,
     * false after a tap on the raised-by row. It is set before the user fetch starts, so the
     * callback sees the right value.
     */
    boolean ActionByClick = false;

    /*LinkedHashMap keeps the entries in insertion order*/
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<String, List<DMS_User_Data>>();
    /**
     * Keys of addressMap in the order they were added. The child click handlers use an
     * ExpandableListView group position as an index into this list to find the addressMap key.
     * setUserList only appends to it.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();

    //Left Side Filter Model
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    /**
     * Copied from the arguments in getDataFromBundle. The dynamic rows themselves are built from
     * the JSON in JSONOBJECT_LEFTSIDEBARMODEL.
     */
    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList = new ArrayList<>();

    //Main Module Name
    String moduleName = "";

    //SUb Module Name
    String SubModuleName = "";

    //Radio button  values
    String radioSelectDataBinding = "";
    /**
     * radioSelectDataBinding and checkboxSelectedDataBinding are the binding names the adapter
     * last reported for its single-choice and multi-choice rows. They go back into each new
     * adapter and are sent in gotoApply.
     */
    String checkboxSelectedDataBinding = "";

    //Check box value
    ArrayList<String> selectedItem = new ArrayList<>();

    //Selected tab sub module name
    String TAB_SELECT_SUBMODULENAME = "";

    //Binding and arrayList and ArrayList Position
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();

    //Data Bind Reference
    String DataBinding = "";
    /**
     * DataBinding and DataKey are the binding and key of the last dynamic row tapped, set in
     * onleftSideOnClick. gotoApply sends DataBinding as "dataBinding".
     */
    String DataKey = "";

    //From Activity DataKey
    String dataKeyValue = "";

    /*---Binding and Datakey String Value for Meeting Module------*/
    String BindingProperty_meeting = "";
    /**
     * These meeting fields are set by the meetingDataFilter listeners. Each binding name is set on
     * the first pick and reset only by clear_filter, so it can stay set after its key has been
     * removed.
     */
    String BindingPropertyCategory_meeting = "";
    String DataKeyMeeting = "";
    String DataKeyMeetingCategory = "";
    String BindingPropertyCheckBox_meeting = "";
    String DataKeyMeetingCheckbox = "";
    /*---End of Binding and Datakey String Value for Meeting Module------*/

    /*------ Binding and Datakey String Value for DMS Module------*/
    String DataKeyDMS_Doc_Status = "";
    /**
     * Fixed document-level key chosen by the level radio group, which is "1", "2" or "3".
     * gotoApply sends it only while BindingProperty_DOCUMENT_LEVEL is non-null.
     */
    String DataKeyDMS_Doc_Level = "";

    /**
     * Locations of the projects selected when the dialog opens, loaded in onCreateView and passed
     * to RecyclerViewAdapter. getDynamicSubType clears this list before it builds the tiles.
     */
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();
    /**
     * Reset to true by clear and close; it is not read anywhere in this class.
     */
    private boolean isIssueSelfAssigned = true;

    /**
     * start date of inspection date range
     */
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        // Handles a picked start date. Calendar months start at zero, so one is added before
        // zero-padding: day 5 with month index 2 gives "05/03/<year>". The date is kept only if it
        // is not after today and not after the current end date. A date after the end date empties
        // the label and the string. A future date restores the previous string and leaves the
        // label alone.
        @Override
        public void onDateSet(DatePicker v, int year, int month, int day) {
            inspectionStartMonth = month + 1;
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, month);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, day);
            String inspectionDISP_DATE = (day < 10 ? "0" + day : day + "");
            String inspectionDISP_MONTH = (inspectionStartMonth < 10 ? "0" + inspectionStartMonth : inspectionStartMonth + "");
            String previousStartDate = strInspectionStartDate;
            strInspectionStartDate = inspectionDISP_DATE + "/" + inspectionDISP_MONTH + "/" + year;
            try {
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (fromInspectionDate.before(todayDate) || fromInspectionDate.equals(todayDate)) {
                if (fromInspectionDate.after(toInspectionDate)) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(), "Start date should be smaller than end date.");
                    textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                    strInspectionStartDate = "";
                } else {
                    textView_Inspection_Start_Date_Value.setText(inspectionDISP_DATE + "/" + inspectionDISP_MONTH + "/" + year);
                }
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getContext(), "Start Date should not be greater than today's date");
                strInspectionStartDate = previousStartDate;
            }
            // fromInspectionDate is reparsed from the label so it matches the displayed date. When
            // the label holds the placeholder the parse fails, the exception is caught, and
            // fromInspectionDate keeps the picked value.
            try {
                fromInspectionDate = simpleDateFormat.parse(textView_Inspection_Start_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * end date of inspection date range
     */
    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        // Same steps as the start listener, for the end date. The end date must not be after today
        // and must not be before fromInspectionDate. A rejected pick keeps the old label text and
        // restores the previous string.
        @Override
        public void onDateSet(DatePicker v, int year, int month, int day) {
            inspectionEndMonth = month + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, month);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, day);
            String inspectionENDDATE = (day < 10 ? "0" + day : day + "");
            String inspectionENDMONTH = (inspectionEndMonth < 10 ? "0" + inspectionEndMonth : inspectionEndMonth + "");
            String previousEndDate = strInspectionEndDate;
            strInspectionEndDate = inspectionENDDATE + "/" + inspectionENDMONTH + "/" + year;
            try {
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (toInspectionDate.before(todayDate) || toInspectionDate.equals(todayDate)) {
                // The check against the start date runs only once the start label holds a real
                // date. While it still shows the placeholder, any end date up to today is taken
                // without that check.
                if (!textView_Inspection_Start_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                    if (toInspectionDate.before(fromInspectionDate)) {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getContext(), "End date should be greater than start date");
                        textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                        strInspectionEndDate = previousEndDate;
                    } else {
                        textView_Inspection_End_Date_Value.setText(inspectionENDDATE + "/" + inspectionENDMONTH + "/" + year);
                    }
                } else {
                    textView_Inspection_End_Date_Value.setText(inspectionENDDATE + "/" + inspectionENDMONTH + "/" + year);
                }
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getContext(), "End date should not be greater than today's date");
                strInspectionEndDate = previousEndDate;
            }
            // Like the start listener, the end bound is reparsed from the label so later
            // start-date checks compare against what is shown.
            try {
                toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Today's date as "dd/MM/yyyy", recomputed whenever the dates are reset.
     */
    private String strTodayDate = "";
    /**
     * These copies are filled with addAll and putAll each time setUserList runs and are never
     * cleared, so they grow with every user fetch.
     */
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<String, List<DMS_User_Data>>();
    /**
     * Issue status list read from the local database in onCreateView.
     */
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();
    /**
     * Project selection as JSON array text. Null means no project is chosen. Any non-null value is
     * expected to be bracketed, because the project click drops its first and last characters.
     */
    private String getSelectedProject = null;
    /**
     * Rebuilt by getFunction each time the matching adapter reports a selection; their text forms
     * become the getSelected* strings.
     */
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    /**
     * No code in this class sets it true, so the apply button goes to gotoApply.
     */
    private boolean initial_request = false;
    /**
     * User keys chosen in the raised-by and action-by lists, written by the child click handlers
     * in setUserList as text.
     */
    private String actionByID = "";
    private String raisedByID = "";
    /**
     * Elapsed-realtime stamp of the last accepted apply, used by the one-second tap guard in
     * gotoApply.
     */
    private long mLastClickTime = 0L;
    /***********************************send Filter Data Start*********************************/
    private ArrayList<Tab_Module_List> commonSearchTABModuleModels_array = new ArrayList<>();
    /**
     * Tab and sub-module model lists. They come from the arguments, a filter reply refills the tab
     * list, and gotoApply passes both on.
     */
    private ArrayList<SubModule_DiaplayNames> commonSearchSubModuleModel_array = new ArrayList<>();
    /**
     * DMS text filters. gotoApply sets a binding name only when its text is non-empty, and sends
     * each binding with its text.
     */
    private String stringDMSFileName = "";
    private String stringDMSDocNo = "";
    private String stringDMSKeywords = "";
    private String BindingPropertyDMSFileName = "";
    private String BindingPropertyDMSDocNo = "";
    private String BindingPropertyDMSKeywords = "";
    private String BindingPropertyAccess = "";
    /**
     * Pipe-joined keyword titles from setKeywords. They stay null when no keyword of that kind is
     * chosen.
     */
    private String DMS_CUSTOM_KEYWORDS = null;
    private String DMS_MASTER_KEYWORDS = null;
    /**
     * Location selection from the location picker, sent in gotoApply. clear_filter sets it to an
     * empty string, and it is also passed back into the picker so the picker can show the current
     * choice.
     */
    private String INCIDENT_LOCATION = null;
    /**
     * Function IDs as bracketed text from the function dialog result (request 111).
     * onCLickLocation reads it to pre-tick departments when the dialog opens again.
     */
    private String locationSelected = "";
    /**
     * Binding and comma-joined keys from the function dialog result. They are sent as
     * "FUNCTION_BINDING" and "FUNCTION_BINDING_DataKey".
     */
    private String FUNCTION_BINDING = "";
    private String FUNCTION_DATAKEYBINDING = "";
    /***********************************send Filter Data End*********************************/
    private ArrayList<String> meetingCheckbox_selected = new ArrayList<>();

    /**
     * The order of steps matters. spcl_universalFunctions exists before getDataFromBundle because
     * call_Filter shows its loader. text_meet_Field is found before the bundle is read because
     * that step sets its text. initUI follows because it reads dataFilterName and creates the
     * database handler used just below. meetingDataFilter and applyTheme run last because they
     * touch views that initUI finds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_commonsearch_submodule_search_filter, container, false);
        application = (SPCL_Application) getActivity().getApplication();

        /*--------DMS----------*/
        create_document = application.getCreate_document();
        /*--------DMS----------*/

        text_meet_Field = view.findViewById(R.id.text_meet_Field);


        getDataFromBundle();
        onGetProjectDeatils();
        initUI(view);

        rel_meeting.setVisibility(View.GONE);
        rel_doc_prop.setVisibility(View.GONE);
        selectedProjectSpecificAllLocationList.clear();
        // Loads the issue status list from the database; this needs the handler that initUI
        // creates.
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();
        selectedProjectSpecificAllLocationList.clear();
        // selected project ids come as "[id1,id2,...]"
        String resultString = null;
        // For "[12,15]" the brackets are removed, leaving "12,15", which splits into "12" and
        // "15". The locations for each ID are then added from the database. With no project
        // selected the string stays null and nothing is loaded. Parts are not trimmed.
        if(getSelectedProject != null && !getSelectedProject.equals("")) {
            resultString = getSelectedProject.replace("[", "").replace("]", "");
        }
        System.out.println("resultString:  "+resultString);
        if(resultString != null) {
            String[] values = resultString.split(",");
            SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
            for (String value : values) {
                    System.out.println("value:::" + value);
                    selectedProjectSpecificAllLocationList.addAll((ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(value));
            }
        }

        // Click, text and theme setup all follow initUI, because each one needs views that initUI
        // looks up.
        onClickItems();

        // Each call adds a new watcher. The adapters these watchers filter are created only when
        // the matching row is tapped.
        addTextListener();
        addFunctionTextListener();
        addRegionTextListener();
        addProjectTextListener();
        addVerticalTextListener();

        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme, shade_Four);

        meetingDataFilter();

        // Starts the fragment with an empty binding/value list after setup.
        dataBindingAndValueArrayList = new ArrayList<>();

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return view;
    }

    /**
     * Makes the root view focusable so it receives key events. A back key-down closes the dialog;
     * returning false leaves the event unconsumed.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Returns true only when an active network exists and is Wi-Fi or mobile; any other connection
     * type, or none, returns false. onGetProjectDeatils uses it, while call_Filter uses
     * Connectivity.isConnected.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds listeners that turn the fixed meeting, document and access controls into binding names
     * and fixed key strings in fields, which gotoApply sends later. Each radio listener reads the
     * group's checked ID again. After clearCheck that ID matches no case, so the key fields keep
     * their old values until clear_filter blanks them.
     */
    private void meetingDataFilter() {

        meetingCheckbox_selected.clear();
        // Subtype keys cover meeting, training, audit and observation buttons in one group. initUI
        // shows only the buttons for the current mode, so a single group serves every mode.
        radioGroup_Selection_MEETING_SUBTYPE.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkedId = radioGroup_Selection_MEETING_SUBTYPE.getCheckedRadioButtonId();
                BindingProperty_meeting = "MEETING_SUBTYPE";
                switch (checkedId) {
                    case R.id.radioButton_Corporate_Meeting:
                        DataKeyMeeting = "807";
                        break;
                    case R.id.radioButton_Regional_Meeting:
                        DataKeyMeeting = "806";
                        break;
                    case R.id.radioButton_Project_Meeting:
                        DataKeyMeeting = "805";
                        break;
                    case R.id.radioButton_Vendor_Meeting:
                        DataKeyMeeting = "804";
                        break;
                    case R.id.radioButton_Consultant_Meeting:
                        DataKeyMeeting = "823";
                        break;
                    case R.id.radioButton_Client_Meeting:
                        DataKeyMeeting = "803";
                        break;
                    case R.id.radioButton_Committee_Meeting:
                        DataKeyMeeting = "33262";
                        break;
                    case R.id.radioButton_HSE_Training:
                        DataKeyMeeting = "11750";
                        break;
                    case R.id.radioButton_Hand_Skill_Training_Training:
                        DataKeyMeeting = "11751";
                        break;
                    case R.id.radioButton_Internal_Audit:
                        DataKeyMeeting = "11747";
                        break;
                    case R.id.radioButton_IMS_Audit:
                        DataKeyMeeting = "11748";
                        break;
                    case R.id.radioButton_RMC_Audit:
                        DataKeyMeeting = "11749";
                        break;
                    case R.id.radioButton_Weekly_Walk:
                        DataKeyMeeting = "34044";
                        break;
                    case R.id.radioButton_Internal_Observation:
                        DataKeyMeeting = "34042";
                        break;
                    case R.id.radioButton_Client_Observation:
                        DataKeyMeeting = "34043";
                        break;
                }
            }
        });
        // Category is a separate group with its own binding and key, so subtype and category can
        // both be chosen.
        radioGroup_Selection_MEETING_CATEGORY.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkedId = radioGroup_Selection_MEETING_CATEGORY.getCheckedRadioButtonId();
                BindingPropertyCategory_meeting = "MEETING_CATEGORY";
                switch (checkedId) {
                    case R.id.radioButton_Internal:
                        DataKeyMeetingCategory = "801";
                        break;
                    case R.id.radioButton_External:
                        DataKeyMeetingCategory = "802";
                        break;
                }
            }
        });
        checkbox_Selection_Draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecking the box removes its key from meetingCheckbox_selected.
                CheckBox checkBox = (CheckBox) view;
                // Each status checkbox adds its key once, because contains() blocks duplicates.
                // DataKeyMeetingCheckbox keeps only the last key checked, while
                // meetingCheckbox_selected keeps all of them, and gotoApply sends the list. The
                // click listener does not run when setChecked is called from code.
                if (checkBox.isChecked()) {
                    stringDraft = checkBox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "809";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    }
                } else {
                    meetingCheckbox_selected.remove("809");
                }
            }
        });

        checkbox_Selection_Scheduled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    stringScheduled = checkBox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "810";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    }
                } else {
                    meetingCheckbox_selected.remove("810");
                }
            }
        });

        checkbox_Selection_Ongoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    stringOngoing = checkBox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "811";

                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    }
                } else {
                    meetingCheckbox_selected.remove("811");
                }
            }
        });

        checkbox_Selection_Closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    stringClosed = checkBox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "812";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    }
                } else {
                    meetingCheckbox_selected.remove("812");
                }
            }
        });

        checkbox_Selection_Canceled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    stringCanceled = checkBox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "813";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    }
                } else {
                    meetingCheckbox_selected.remove("813");
                }
            }
        });
        checkbox_Selection_Completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    stringCompleted = checkBox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "11745";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    }
                } else {
                    meetingCheckbox_selected.remove("11745");
                }
            }
        });

        // Document Level

        radioGroup_Selection_Level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Document level maps the corporate, region and project buttons to "1", "2" and "3".
            // The binding name is set on any change, clearCheck included.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkedId = radioGroup_Selection_Level.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_LEVEL = "DOCUMENT_LEVEL";
                switch (checkedId) {
                    case R.id.radioButton_Selection_Corporate:
                        DataKeyDMS_Doc_Level = "1";
                        break;
                    case R.id.radioButton_Selection_Region:
                        DataKeyDMS_Doc_Level = "2";
                        break;
                    case R.id.radioButton_Selection_Project:
                        DataKeyDMS_Doc_Level = "3";
                        break;
                }
            }
        });

        // Document status maps the created and uploaded buttons to fixed keys in
        // DataKeyDMS_Doc_Status.
        radioGroup_Selection_Status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkedId = radioGroup_Selection_Status.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_STATUS = "DOCUMENT_STATUS";
                switch (checkedId) {
                    case R.id.radioButton_Selection_Created:
                        DataKeyDMS_Doc_Status = "33277";
                        break;
                    case R.id.radioButton_Selection_Uploaded:
                        DataKeyDMS_Doc_Status = "33278";
                        break;
                }
            }
        });
        // With the switch on, the access key becomes the current user ID; off, it becomes an empty
        // string. The binding stays "DOCUMENT_ACCESS" either way. setChecked from code also runs
        // this listener whenever the state actually changes.
        switchAccess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    BindingPropertyAccess = "DOCUMENT_ACCESS";
                    DataKeyDMS_Access = Constants.USER_ID;
                } else {
                    BindingPropertyAccess = "DOCUMENT_ACCESS";
                    DataKeyDMS_Access = "";
                }
            }
        });
    }

    /**
     * Resets the shared Constants placeholder labels, then builds one tile per distinct filter
     * group. When the groups include "Document Properties", the fixed document-properties row is
     * shown instead of tiles and the access filter is preset to the current user. Otherwise each
     * tile gets a click handler that builds the right-side rows for its group. Tiles are built
     * only on API 24 and up, because the code uses streams.
     */
    private void getDynamicSubType(View view) {
        Constants.IS_DYNAMICFILTER_CLICK = false;
        Constants.COMMON_SEARCH_INCIDEDENT = "Select Location";
        Constants.COMMON_SEARCH_CHKWP = "Select";
        Constants.COMMON_SEARCH_CHKWP_FUNCTION ="Select function";
        Constants.COMMON_SEARCH_FUNCTION ="Select function";
        ll_leftSide = view.findViewById(R.id.ll_leftSide);
        lin_dynamicOption = view.findViewById(R.id.lin_dynamicOption);
        // Removes the old tiles so a second reply does not stack a new set under the first.
        lin_dynamicOption.removeAllViewsInLayout();
        selectedProjectSpecificAllLocationList.clear();
        List<String> stockList = new ArrayList<>();
        stockList.clear();
        if (HeadingTiles != null) {
            HeadingTiles.clear();
        }
        for (int i = 0; i < filterFieldToList_models_array.size(); i++) {
            stockList.add(filterFieldToList_models_array.get(i).getFilterGroupName());
        }
        // distinct() keeps the first occurrence of each name in order, so the groups "Assignment",
        // "Status", "Assignment" give two tiles, "Assignment" then "Status". The array is sized to
        // the distinct count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HeadingTiles = stockList.stream().distinct().collect(Collectors.toList());
            relativeLayout = new RelativeLayout[HeadingTiles.size()];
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
                    // In INDIVIDUAL mode the "Meeting" group gets no tile, and its relativeLayout
                    // slot stays null.
                    if (HeadingTiles.get(i).equals("Meeting") && dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                        continue;
                    }
                    relativeLayout[i] = new RelativeLayout(getContext());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    relativeLayout[i].setLayoutParams(rl);
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                    // Converts 15dp of padding into pixels for the current screen density.
                    int pad = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                    relativeLayout[i].setPadding(pad, pad, pad, pad);
                    TextView textView = new TextView(getContext());
                    textView.setText(HeadingTiles.get(i));
                    RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The heading and index are copied into final locals so the click handler can
                    // use them; the handler uses the heading to pick which data-source entries
                    // belong to this tile.
                    String headingTile = HeadingTiles.get(i);
                    int finalI = i;
                    // The tap hides every fixed panel, shows the dynamic panel, marks this tile
                    // with shade_One and every other tile and fixed row with shade_Four, and then
                    // rebuilds the rows for this group from the stored JSON.
                    relativeLayout[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                            // Skips the same "Meeting" entry as the build loop, so the null slot
                            // in INDIVIDUAL mode is never touched.
                            if (relativeLayout != null) {
                                for (int i = 0; i < HeadingTiles.size(); i++) {
                                    if (HeadingTiles.get(i).equals("Meeting") && dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                                        continue;
                                    }
                                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                                }

                            }

                            relativeLayout[finalI].setBackgroundColor(Color.parseColor(shade_One));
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
                                ArrayList<FilterFieldToList_Model>
                                        filterFieldToList_models = new ArrayList<>();
                                filterFieldToList_models.clear();
                                ArrayList<LeftSide_DataSourceDtoList_Model>
                                        dataSourceDtoList_models = new ArrayList<>();
                                dataSourceDtoList_models.clear();
                                // Reparses the stored left-side JSON on every tap, so unchecked
                                // flags written by clear_filter show up in the rebuilt rows.
                                JSONObject jsonObject = new JSONObject(JSONOBJECT_LEFTSIDEBARMODEL.toString());
                                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                ArrayList<DepartmentModel> departmentModels = new ArrayList<>();
                                departmentModels.clear();
                                departmentModels.addAll(spcl_databaseHandler.getAllDepartment_UserAssignMentBase());
                                // The department table is emptied here and refilled at the end of
                                // the first pass with this reply's FUNCTION options.
                                // onCLickLocation later reads this table.
                                if (departmentModels.size() != 0) {
                                    System.out.println("DatatDELETEDTED");
                                    departmentModels.clear();
                                    spcl_databaseHandler.delete_Table_Department_UserAssignment();
                                }

                                // First pass: one FilterFieldToList_Model per field, with each
                                // data-source entry copied into a flat list. Each entry also
                                // records its parent's control type, binding and display name,
                                // which later decide its row type. The filterId, getModuleName and
                                // filterName fields end up with the last field's values.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    new DataBindingAndValue();
                                    FilterFieldToList_Model filterFieldToList_model = new FilterFieldToList_Model();
                                    filterFieldToList_model.setFilterId(jsonArray.getJSONObject(i).getString("FilterId"));
                                    filterId = jsonArray.getJSONObject(i).getString("FilterId");
                                    filterFieldToList_model.setModuleName(jsonArray.getJSONObject(i).getString("ModuleName"));
                                    getModuleName = jsonArray.getJSONObject(i).getString("ModuleName");
                                    filterFieldToList_model.setFilterName(jsonArray.getJSONObject(i).getString("FilterName"));
                                    filterName = jsonArray.getJSONObject(i).getString("FilterName");
                                    filterFieldToList_model.setFilterGroupName(jsonArray.getJSONObject(i).getString("FilterGroupName"));
                                    filterFieldToList_model.setFilterNameConstant(jsonArray.getJSONObject(i).getString("FilterNameConstant"));
                                    String finalfilterNameConstant = jsonArray.getJSONObject(i).getString("FilterNameConstant");
                                    filterFieldToList_model.setFilterDisplayName(jsonArray.getJSONObject(i).getString("FilterDisplayName"));
                                    // A field shown as "Status Digest" is renamed "Status Summary"
                                    // here; only the display name changes.
                                    if (jsonArray.getJSONObject(i).getString("FilterDisplayName").equalsIgnoreCase("Status Digest")) {
                                        filterFieldToList_model.setFilterDisplayName("Status Summary");
                                    }
                                    filterFieldToList_model.setFilterType(jsonArray.getJSONObject(i).getString("FilterType"));
                                    filterFieldToList_model.setControlType(jsonArray.getJSONObject(i).getString("ControlType"));
                                    filterFieldToList_model.setDataSource(jsonArray.getJSONObject(i).getString("DataSource"));
                                    filterFieldToList_model.setBindingProperty(jsonArray.getJSONObject(i).getString("BindingProperty"));
                                    filterFieldToList_model.setIsSelected(jsonArray.getJSONObject(i).getString("IsSelected"));
                                    // SequenceOrder, FilterDataId and IsChecked are read as
                                    // strings and converted. A non-numeric order or ID throws
                                    // NumberFormatException, which the JSONException handler below
                                    // does not catch.
                                    filterFieldToList_model.setSequenceOrder(Integer.parseInt(jsonArray.getJSONObject(i).getString("SequenceOrder")));
                                    filterFieldToList_models.add(filterFieldToList_model);

                                    String finalBindingProperty = filterFieldToList_model.getBindingProperty();
                                    String FILTER_HEDADING = filterFieldToList_model.getFilterDisplayName();
                                    JSONArray dataSourceJsonArray = jsonArray.getJSONObject(i).getJSONArray("DataSourceDtoList");
                                    String controlType = filterFieldToList_model.getControlType();

                                    for (int j = 0; j < dataSourceJsonArray.length(); j++) {
                                        LeftSide_DataSourceDtoList_Model leftSide_dataSourceDtoList_model = new LeftSide_DataSourceDtoList_Model();
                                        leftSide_dataSourceDtoList_model.setFilterDataId(Integer.parseInt(dataSourceJsonArray.getJSONObject(j).getString("FilterDataId")));
                                        leftSide_dataSourceDtoList_model.setDataSource(dataSourceJsonArray.getJSONObject(j).getString("DataSource"));
                                        leftSide_dataSourceDtoList_model.setDataKey(dataSourceJsonArray.getJSONObject(j).getString("DataKey"));
                                        leftSide_dataSourceDtoList_model.setDataValue(dataSourceJsonArray.getJSONObject(j).getString("DataValue"));
                                        leftSide_dataSourceDtoList_model.setDataConstant(dataSourceJsonArray.getJSONObject(j).getString("DataConstant"));
                                        leftSide_dataSourceDtoList_model.setDataFilterConstant(dataSourceJsonArray.getJSONObject(j).getString("DataFilterConstant"));
                                        dataSourceJsonArray.getJSONObject(j).getString("DataFilterConstant");
                                        leftSide_dataSourceDtoList_model.setSequenceOrder(Integer.parseInt(dataSourceJsonArray.getJSONObject(j).getString("SequenceOrder")));
                                        leftSide_dataSourceDtoList_model.setChecked(Boolean.parseBoolean(dataSourceJsonArray.getJSONObject(j).getString("IsChecked")));
                                        leftSide_dataSourceDtoList_model.setMobileFilterGroupName(dataSourceJsonArray.getJSONObject(j).getString("MobileFilterGroupName"));
                                        leftSide_dataSourceDtoList_model.setControlType(controlType);
                                        leftSide_dataSourceDtoList_model.setDataBinding(finalBindingProperty);
                                        leftSide_dataSourceDtoList_model.setHeading(FILTER_HEDADING);

                                        // Each entry of a FUNCTION field also becomes a
                                        // DepartmentModel that carries its key, value and checked
                                        // flag into the department table.
                                        if (finalfilterNameConstant.equals("FUNCTION")) {
                                            System.out.println("!@#$" + finalfilterNameConstant);
                                            DepartmentModel departmentModel = new DepartmentModel();
                                            departmentModel.setDepartmentID(dataSourceJsonArray.getJSONObject(j).getString("DataKey"));
                                            departmentModel.setDepartmentName(dataSourceJsonArray.getJSONObject(j).getString("DataValue"));
                                            departmentModel.setDepartmentSelected(dataSourceJsonArray.getJSONObject(j).getBoolean("IsChecked"));
                                            departmentModels.add(departmentModel);
                                        }
                                        dataSourceDtoList_models.add(leftSide_dataSourceDtoList_model);
                                    }
                                }
                                // Writes the collected FUNCTION options to the department table;
                                // the list is empty when the reply has no FUNCTION field.
                                spcl_databaseHandler.addDepartment_UserAssignMentBase(departmentModels);
                                ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_models = new ArrayList<>();
                                leftSide_dataSourceDtoList_models.clear();
                                itemList = new ArrayList<>();
                                itemList.clear();
                                List<String> stringList_chkWP = new ArrayList<>();
                                ArrayList<CHKWP_dropDownModel> chkwp_dropDownModelsArrayList_CHKWP_TEMPLATENAME = new ArrayList<>();
                                ArrayList<CHKWP_dropDownModel> chkwp_dropDownModelsArrayList_FUNCTION = new ArrayList<>();
                                stringList_chkWP.clear();
                                chkwp_dropDownModelsArrayList_CHKWP_TEMPLATENAME.clear();
                                chkwp_dropDownModelsArrayList_FUNCTION.clear();
                                // The dropdown choice list starts with "Select". Checklist
                                // template, work permit template and FUNCTION values are all added
                                // to this same list, which every dropdown row receives.
                                stringList_chkWP.add("Select");
                                // Holds the display name of the last heading row added, so a field
                                // with several matching entries gets a single heading row.
                                String alertHeadingPrevious = "";
                                for (int j = 0; j < filterFieldToList_models.size(); j++) {
                                    // A text-box row (type 3) is added for every TEXTBOX or
                                    // AUTOCOMPLETE field, whichever tile was tapped.
                                    if (filterFieldToList_models.get(j).getControlType().equals("TEXTBOX") || filterFieldToList_models.get(j).getControlType().equals("AUTOCOMPLETE")) {//Text Box
                                        itemList.add(new RecyclerViewItem(3, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                filterFieldToList_models.get(j).getControlType(), "", 0, 0, null));
                                    }
                                    String source = filterFieldToList_models.get(j).getDataSource();
                                    for (int k = 0; k < dataSourceDtoList_models.size(); k++) {

                                        // An entry belongs to this tile when its
                                        // MobileFilterGroupName equals the tile heading and its
                                        // DataSource equals the field's DataSource.
                                        if (headingTile.equals(dataSourceDtoList_models.get(k).getMobileFilterGroupName()) && source.equals(dataSourceDtoList_models.get(k).getDataSource())) {
                                            if (!filterFieldToList_models.get(j).getFilterDisplayName().equals(alertHeadingPrevious)) {
                                                // The heading row's visibility depends on the mode.
                                                // INDIVIDUAL drops "Observation Type", "Function"
                                                // and "Action Needed ", note the trailing space.
                                                // MEETING, AUDIT and TRAINING drop only "Observation
                                                // Type". Every other mode shows all headings.
                                                if (dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                                                    if (!filterFieldToList_models.get(j).getFilterDisplayName().equals("Observation Type") && !filterFieldToList_models.get(j).getFilterDisplayName().equals("Function") && !filterFieldToList_models.get(j).getFilterDisplayName().equals("Action Needed ")) {
                                                        itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                                filterFieldToList_models.get(j).getControlType(), "", 0, 0, null));
                                                    }
                                                } else if (dataFilterName.toUpperCase().equals("MEETING") || dataFilterName.toUpperCase().equals("AUDIT") || dataFilterName.toUpperCase().equals("TRAINING")) {
                                                    if (!filterFieldToList_models.get(j).getFilterDisplayName().equals("Observation Type")) {
                                                        itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                                filterFieldToList_models.get(j).getControlType(), "", 0, 0, null));
                                                    }
                                                } else {
                                                    itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                            filterFieldToList_models.get(j).getControlType(), "", 0, 0, null));
                                                }
                                                alertHeadingPrevious = filterFieldToList_models.get(j).getFilterDisplayName();
                                            }
                                            LeftSide_DataSourceDtoList_Model leftSide_dataSourceDtoList_model = new LeftSide_DataSourceDtoList_Model();
                                            leftSide_dataSourceDtoList_model.setFilterDataId(dataSourceDtoList_models.get(k).getFilterDataId());
                                            leftSide_dataSourceDtoList_model.setDataSource(dataSourceDtoList_models.get(k).getDataSource());
                                            leftSide_dataSourceDtoList_model.setSequenceOrder(dataSourceDtoList_models.get(k).getSequenceOrder());
                                            leftSide_dataSourceDtoList_model.setChecked(dataSourceDtoList_models.get(k).isChecked());
                                            leftSide_dataSourceDtoList_model.setMobileFilterGroupName(dataSourceDtoList_models.get(k).getMobileFilterGroupName());
                                            leftSide_dataSourceDtoList_model.setControlType(dataSourceDtoList_models.get(k).getControlType());
                                            leftSide_dataSourceDtoList_model.setDataBinding(dataSourceDtoList_models.get(k).getDataBinding());
                                            leftSide_dataSourceDtoList_model.setHeading(dataSourceDtoList_models.get(k).getHeading());
                                            if (source.equalsIgnoreCase(dataSourceDtoList_models.get(k).getDataSource())) {
                                                leftSide_dataSourceDtoList_model.setHeadingView(1);
                                            } else {
                                                leftSide_dataSourceDtoList_model.setHeadingView(0);

                                            }
                                            leftSide_dataSourceDtoList_models.add(leftSide_dataSourceDtoList_model);
                                            // Dropdown entries go into the choice list. Template
                                            // entries also go into the template model list and
                                            // FUNCTION entries into the function model list, and
                                            // both lists are passed to the adapter.
                                            if (leftSide_dataSourceDtoList_model.getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                                if (leftSide_dataSourceDtoList_model.getDataBinding().equals("CHKWP_WORKPERMIT_TEMPLATE")
                                                        || leftSide_dataSourceDtoList_model.getDataBinding().equals("CHKWP_CHECKLIST_TEMPLATE")) {
                                                    stringList_chkWP.add(dataSourceDtoList_models.get(k).getDataValue());
                                                    CHKWP_dropDownModel chkwp_dropDownModel = new CHKWP_dropDownModel();
                                                    chkwp_dropDownModel.setValue(dataSourceDtoList_models.get(k).getDataValue());
                                                    chkwp_dropDownModel.setKey(dataSourceDtoList_models.get(k).getDataKey());
                                                    chkwp_dropDownModel.setBindingProperty(dataSourceDtoList_models.get(k).getDataBinding());
                                                    chkwp_dropDownModelsArrayList_CHKWP_TEMPLATENAME.add(chkwp_dropDownModel);
                                                }
                                                if (leftSide_dataSourceDtoList_model.getDataBinding().equals("FUNCTION")
                                                        || leftSide_dataSourceDtoList_model.getDataBinding().equals("FUNCTION")) {
                                                    stringList_chkWP.add(dataSourceDtoList_models.get(k).getDataValue());
                                                    CHKWP_dropDownModel chkwp_dropDownModel = new CHKWP_dropDownModel();
                                                    chkwp_dropDownModel.setValue(dataSourceDtoList_models.get(k).getDataValue());
                                                    chkwp_dropDownModel.setKey(dataSourceDtoList_models.get(k).getDataKey());
                                                    chkwp_dropDownModel.setBindingProperty(dataSourceDtoList_models.get(k).getDataBinding());
                                                    chkwp_dropDownModelsArrayList_FUNCTION.add(chkwp_dropDownModel);
                                                }
                                            }
                                            String controlType_ = leftSide_dataSourceDtoList_model.getControlType();
                                            // A multi-select checkbox row (type 1) appears when
                                            // the entry's DataFilterConstant equals dataFilterName
                                            // after trimming and upper-casing. It also appears
                                            // when the sub-module is DMS, INCIDENT, INSPECTION,
                                            // CHECKLIST or WORK PERMIT, and the row starts with
                                            // the entry's IsChecked state.
                                            if (controlType_.equals("MULTI_SELECT_CHECKBOX")) {
                                                if (dataFilterName.trim().toUpperCase().equals(dataSourceDtoList_models.get(k).getDataFilterConstant().trim().toUpperCase())
                                                        || (SubModuleName.equals("DMS"))
                                                        || (SubModuleName.equals("INCIDENT"))
                                                        || (SubModuleName.equals("INSPECTION"))
                                                        || (SubModuleName.equals("CHECKLIST"))
                                                        || (SubModuleName.equals("WORK PERMIT"))) {
                                                    itemList.add(new RecyclerViewItem(1, dataSourceDtoList_models.get(k).getDataValue(), "Group 1", dataSourceDtoList_models.get(k).isChecked(),
                                                            dataSourceDtoList_models.get(k).getFilterDataId(),
                                                            dataSourceDtoList_models.get(k).getDataSource(),
                                                            dataSourceDtoList_models.get(k).getDataBinding(),
                                                            dataSourceDtoList_models.get(k).getDataKey(),
                                                            dataSourceDtoList_models.get(k).getDataValue(),
                                                            dataSourceDtoList_models.get(k).getDataConstant(),
                                                            dataSourceDtoList_models.get(k).getDataFilterConstant(),
                                                            dataSourceDtoList_models.get(k).getControlType(),
                                                            dataSourceDtoList_models.get(k).getMobileFilterGroupName(),
                                                            dataSourceDtoList_models.get(k).getSequenceOrder(),
                                                            dataSourceDtoList_models.get(k).getHeadingView(), null));
                                                }
                                            }
                                            // Single-select rows (type 2) follow the same match
                                            // rule with a shorter sub-module list (DMS, CHECKLIST,
                                            // WORK PERMIT) and use the field's display name as
                                            // their group.
                                            if (leftSide_dataSourceDtoList_model.getControlType().equals("SINGLE_SELECT_CHECKBOX")) {
                                                if (dataFilterName.trim().toUpperCase().equals(dataSourceDtoList_models.get(k).getDataFilterConstant().trim().toUpperCase())
                                                        || (SubModuleName.equals("DMS"))
                                                        || (SubModuleName.equals("CHECKLIST"))
                                                        || (SubModuleName.equals("WORK PERMIT"))) {
                                                    itemList.add(new RecyclerViewItem(2, dataSourceDtoList_models.get(k).getDataValue(), dataSourceDtoList_models.get(k).getHeading(), dataSourceDtoList_models.get(k).isChecked(),
                                                            dataSourceDtoList_models.get(k).getFilterDataId(),
                                                            dataSourceDtoList_models.get(k).getDataSource(),
                                                            dataSourceDtoList_models.get(k).getDataBinding(),
                                                            dataSourceDtoList_models.get(k).getDataKey(),
                                                            dataSourceDtoList_models.get(k).getDataValue(),
                                                            dataSourceDtoList_models.get(k).getDataConstant(),
                                                            dataSourceDtoList_models.get(k).getDataFilterConstant(),
                                                            dataSourceDtoList_models.get(k).getControlType(),
                                                            dataSourceDtoList_models.get(k).getMobileFilterGroupName(),
                                                            dataSourceDtoList_models.get(k).getSequenceOrder(),
                                                            dataSourceDtoList_models.get(k).getHeadingView(), null));

                                                }
                                            }
                                        }
                                    }
                                    // Field-level dropdown rows are added after the entries. Type
                                    // 0 is used for INCIDENT single-select fields and for
                                    // CHECKLIST or INCIDENT multi-select fields. Type 6 rows carry
                                    // the shared choice list.
                                    if (filterFieldToList_models.get(j).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                        if (
                                                filterFieldToList_models.get(j).getFilterName().equals("INCIDENT")) {//Incident
                                            itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                    filterFieldToList_models.get(j).getControlType(), "", 0, 0, null));

                                        }
                                    }
                                    if (filterFieldToList_models.get(j).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                        if ((filterFieldToList_models.get(j).getFilterName().equals("CHECKLIST")) || (filterFieldToList_models.get(j).getFilterName().equals("INCIDENT"))) {//Incident / Checklist
                                            itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                    filterFieldToList_models.get(j).getControlType(), "", 0, 0, null));
                                        }
                                    }
                                    if (filterFieldToList_models.get(j).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                        if ((filterFieldToList_models.get(j).getFilterName().equals("POINT_OBSERVATION")) && SubModuleName.equals("MEETING")) //Point / Observation
                                        {
                                            itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                    filterFieldToList_models.get(j).getControlType(), "", 0, 0, stringList_chkWP));
                                        }
                                        // Work permit and checklist dropdowns appear only under
                                        // the "Work Permit Properties" or "Checklist Properties"
                                        // tile, and never for the "Assignment" group.
                                        if ((filterFieldToList_models.get(j).getFilterName().equals("WORKPERMIT")) || (filterFieldToList_models.get(j).getFilterName().equals("CHECKLIST"))) {
                                            if (!(filterFieldToList_models.get(j).getFilterGroupName().equals("Assignment"))) {
                                                if (headingTile.equals("Work Permit Properties") || headingTile.equals("Checklist Properties")) {
                                                    itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                            filterFieldToList_models.get(j).getControlType(), "", 0, 0, stringList_chkWP));
                                                }
                                            }
                                        }
                                    }
                                    if (filterFieldToList_models.get(j).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                        if ((filterFieldToList_models.get(j).getFilterName().equals("INCIDENT"))) {//Incident
                                            itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                    filterFieldToList_models.get(j).getControlType(), "", 0, 0, stringList_chkWP));
                                        }

                                        // The condition uses ||, so every multi-select dropdown in
                                        // the MEETING sub-module passes. The mode checks inside
                                        // then drop the "Assignment" group and the "Point /
                                        // Observation" or "Meeting" group.
                                        if ((filterFieldToList_models.get(j).getFilterName().equals("POINT_OBSERVATION")) || SubModuleName.toUpperCase().equals("MEETING")) {//Point / Observation
                                            if (dataFilterName.toUpperCase().equals("INDIVIDUAL")) {

                                                if (!(filterFieldToList_models.get(j).getFilterGroupName().equals("Assignment"))) {//Assignment
                                                    if (!(filterFieldToList_models.get(j).getFilterGroupName().equals("Point / Observation"))) {//Point / Observation
                                                        itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                                filterFieldToList_models.get(j).getControlType(), "", 0, 0, stringList_chkWP));
                                                    }
                                                }
                                            }
                                            if (dataFilterName.toUpperCase().equals("MEETING") || dataFilterName.toUpperCase().equals("AUDIT") || dataFilterName.toUpperCase().equals("TRAINING") || dataFilterName.toUpperCase().equals("INSPECTION")) { //Meeting/Audit/Training/Inspection
                                                System.out.println("FILTERGROUPNAME: " + filterFieldToList_models.get(j).getFilterGroupName());
                                                if (!(filterFieldToList_models.get(j).getFilterGroupName().equals("Assignment"))) {//Assignment
                                                    if (!(filterFieldToList_models.get(j).getFilterGroupName().equals("Meeting"))) { //Meeting
                                                        if (headingTile.equals("Point / Observation")) {
                                                            //POINT / OBSERVATION
                                                            itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                                    filterFieldToList_models.get(j).getControlType(), "", 0, 0, stringList_chkWP));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // A MEETING field in the MEETING sub-module, or any AUDIT,
                                        // TRAINING or INSPECTION field, adds a type-6 dropdown
                                        // whatever tile was tapped.
                                        if ((SubModuleName.toUpperCase().equals("MEETING") && filterFieldToList_models.get(j).getFilterName().toUpperCase().equals("MEETING")) || (filterFieldToList_models.get(j).getFilterName().toUpperCase().equals("AUDIT")) ||
                                                (filterFieldToList_models.get(j).getFilterName().toUpperCase().equals("TRAINING")) || (filterFieldToList_models.get(j).getFilterName().toUpperCase().equals("INSPECTION"))) {//Meeting/Audit/Training/Inspection
                                            itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                    filterFieldToList_models.get(j).getControlType(), "", 0, 0, stringList_chkWP));

                                        }
                                    }

                                }
                                // A new adapter gets the current selection state (selectedItem,
                                // selectedRadioButton and both data bindings), so ticks survive a
                                // tile switch. It also gets this fragment as its listener, the
                                // project locations and the two dropdown model lists.
                                rv_risidedynamic.setLayoutManager(new LinearLayoutManager(getContext()));
                                recyclerViewAdapter = new RecyclerViewAdapter(getContext(), itemList, Landing_Page_SubModuleFilter.this, selectedItem, selectedRadioButton, checkboxSelectedDataBinding, radioSelectDataBinding, stringList_chkWP, Landing_Page_SubModuleFilter.this, selectedProjectSpecificAllLocationList, chkwp_dropDownModelsArrayList_CHKWP_TEMPLATENAME, chkwp_dropDownModelsArrayList_FUNCTION);
                                rv_risidedynamic.setAdapter(recyclerViewAdapter);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    });
                    textViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    textView.setTextSize(14);
                    textView.setTextColor(Color.parseColor("#FF313845"));
                    textViewLayoutParams.leftMargin = (int) getResources().getDimension(R.dimen.textview_small_label_size1);
                    textView.setLayoutParams(textViewLayoutParams);

                    rl.setMargins(0, 0, 0, 0);
                    textViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    textView.setLayoutParams(textViewLayoutParams);
                    relativeLayout[i].addView(textView);
                    // Each tile is followed by a thin divider whose height comes from the _1sdp
                    // dimension.
                    lin_dynamicOption.addView(relativeLayout[i]);
                    View linearLayoutLine = new View(getContext());
                    linearLayoutLine.setBackgroundColor(getResources().getColor(R.color.view_line));
                    int lineHeight = (int) getResources().getDimension(R.dimen._1sdp);
                    linearLayoutLine.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));
                    lin_dynamicOption.addView(linearLayoutLine);


                }
            }

        }
    }




//////////////////////Object, Variables  Declariations END./////////////////////////

    //////////////////////Bundle Parsing/////////////////////////
    private void getDataFromBundle() {
        // Arguments are required, because initUI and later steps read dataFilterName, and
        // clear_filter loops over the four lists taken from here. The new lists built first are
        // replaced at once by the serialized lists, so a missing key leaves that list null.
        Bundle _bundle = getArguments();

        if (_bundle != null) {

            listRegionData = new ArrayList<RegionDetail>();
            listProjectData = new ArrayList<Issue_Search_Model_Project>();
            listVerticalData = new ArrayList<Issue_Search_Model_Project>();
            listFunctionData = new ArrayList<Issue_Search_Model_Project>();
            filterFieldToList_models_array = new ArrayList<FilterFieldToList_Model>();

            listRegionData = (ArrayList<RegionDetail>) _bundle.getSerializable("regionDetails");
            listProjectData = (ArrayList<Issue_Search_Model_Project>) _bundle.getSerializable("projectList");
            listVerticalData = (ArrayList<Issue_Search_Model_Project>) _bundle.getSerializable("verticalList");
            listFunctionData = (ArrayList<Issue_Search_Model_Project>) _bundle.getSerializable("functionlist");
            BINDING_PROPERTY = _bundle.getString("BINDING_PROPERTY");
            // Empty until a filter reply arrives; tile taps and gotoApply read it.
            JSONOBJECT_LEFTSIDEBARMODEL = "";
            moduleName = _bundle.getString("MODULENAME");
            SubModuleName = _bundle.getString("SUBMODULENAME");
            departmentId =_bundle.getString("departmentId");
            TAB_SELECT_SUBMODULENAME = _bundle.getString("TAB_SELECT_SUBMODULENAME");

            json_DynamicFilterData = _bundle.getString("json_DynamicFilterData");
            dataKeyValue = _bundle.getString("dataValue");

            dataFilterName = getArguments().getString("dataFilterName");

            /////////////////////////////Filtered Data Arguments//////////////////
            getSelectedRegion = getArguments().getString("regionId");
            getSelectedFunctionID = getArguments().getString("function");
            getSelectedProject = getArguments().getString("projectId");
            getSelectedVertical = getArguments().getString("Vertical");
            strInspectionStartDate = getArguments().getString("startdate");
            strInspectionEndDate = getArguments().getString("enddate");
            raisedByID = getArguments().getString("raisedBy");
            actionByID = getArguments().getString("actionBy");
            assignment_option = getArguments().getString("ass_option");
            status_Digest = getArguments().getString("status_digest");

            // The header label is chosen with a case-insensitive match on the mode, and unknown
            // modes leave the layout's text.
            if(dataFilterName.equalsIgnoreCase("INDIVIDUAL")){
                text_meet_Field.setText("Individual");
            }
            if(dataFilterName.equalsIgnoreCase("MEETING")){
                text_meet_Field.setText("Meeting");
            }
            if(dataFilterName.equalsIgnoreCase("AUDIT")){
                text_meet_Field.setText("Audit");
            }

            if(dataFilterName.equalsIgnoreCase("TRAINING")){
                text_meet_Field.setText("Training");
            }
            if(dataFilterName.equalsIgnoreCase("INSPECTION")){
                text_meet_Field.setText("Inspection");
            }


            filterFieldToList_models_array.clear();
            commonSearchSubModuleModel_array = (ArrayList<SubModule_DiaplayNames>) _bundle.getSerializable("commonSearchSubModuleModel_array");
            commonSearchTABModuleModels_array = (ArrayList<Tab_Module_List>) _bundle.getSerializable("commonSearchTABModuleModels_array");
            leftSide_dataSourceDtoList_modelArrayList = (ArrayList<LeftSide_DataSourceDtoList_Model>) _bundle.getSerializable("leftSide_dataSourceDtoList_modelArrayList");

            /////////call for left Side Filter//////////
            call_Filter();
        }
    }
    //////////////////////Bundle Parsing Ends/////////////////////////

    ///////////////Calling Interface/////////////////////
    private void call_Filter() {
        // Builds the request from the module and sub-module names, the mode, the assignment
        // option, the status option and the numeric user ID. A non-numeric Constants.USER_ID
        // throws NumberFormatException. The loader stays up until a reply callback hides it. With
        // no connection a toast is shown and no tiles are built.
        if (Connectivity.isConnected(getActivity())) {



            JSONObject jsonObject_ = new JSONObject();
            try {
                jsonObject_.put("ModuleName",moduleName);
                jsonObject_.put("SubModuleName", SubModuleName);
                jsonObject_.put("DataFilterConstant",dataFilterName);
                jsonObject_.put("AssignmentOption",assignment_option);
                jsonObject_.put("StatusDigestOption",status_Digest);

                jsonObject_.put("UserId",Integer.parseInt(Constants.USER_ID));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            spcl_universalFunctions.showSpaceLoader(getContext());
            new Home_Page_Data().get_filterData_SubModule_Change(getContext(), jsonObject_, this);
        } else {
            new GlobalToast().showToastMessage(getContext(),"Please check internet connection.");
        }


    }
    ///////////////Calling Interface End/////////////////////

    //////////////////////////////Response Data//////////////////////////
    @Override
    public void getLeftSideFilterData(JSONObject object) {

        // Expects Data.CommonSearchTabModel.TabControls with BindingProperty and
        // DataSourceDtoList, and Data.LeftSideBarModel.filterFieldDtoList. The method parses the
        // fields into filterFieldToList_models_array and the tabs into
        // commonSearchTABModuleModels_array. It keeps the field list as JSON text and then builds
        // the tiles.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {

            JSONObject data = object.getJSONObject("Data");
            JSONObject tabModel = data.getJSONObject("CommonSearchTabModel");
            JSONOBJECT_LEFTSIDEBARMODEL = "";
            filterFieldToList_models_array.clear();

            JSONObject TabControls = tabModel.getJSONObject("TabControls");
            BINDING_PROPERTY = TabControls.getString("BindingProperty");

            // The left-side field list is stored under "Data" as a string so clear_filter can
            // later reparse it and rewrite its IsChecked flags.
            JSONOBJECT_LEFTSIDEBARMODEL = new JSONObject().put("Data", data.getJSONObject("LeftSideBarModel").getJSONArray("filterFieldDtoList")).toString();
            JSONArray filterFieldDtoList = data.getJSONObject("LeftSideBarModel").getJSONArray("filterFieldDtoList");

            // Every field becomes a model. IDs and order values are read as strings, so
            // "SequenceOrder" must hold digits.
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
                filterFieldToList_model.setSequenceOrder(Integer.parseInt(filterFieldDtoList.getJSONObject(i).getString("SequenceOrder")));
                filterFieldToList_model.setIsSelected(filterFieldDtoList.getJSONObject(i).getString("IsSelected"));
                filterFieldToList_models_array.add(filterFieldToList_model);

            }

            // The tab list is cleared and rebuilt in reply order, and gotoApply passes it on.
            JSONArray DataSourceDtoList = TabControls.getJSONArray("DataSourceDtoList");
            commonSearchTABModuleModels_array.clear();

            for (int i = 0; i < DataSourceDtoList.length(); i++) {

                Tab_Module_List obj = new Tab_Module_List();
                obj.setFilterDataId(Integer.parseInt(DataSourceDtoList.getJSONObject(i).getString("FilterDataId")));
                obj.setDataSource(DataSourceDtoList.getJSONObject(i).getString("DataSource"));
                obj.setDataKey(DataSourceDtoList.getJSONObject(i).getString("DataKey"));
                obj.setDataValue(DataSourceDtoList.getJSONObject(i).getString("DataValue"));
                obj.setDataConstant(DataSourceDtoList.getJSONObject(i).getString("DataConstant"));
                obj.setDataFilterConstant(DataSourceDtoList.getJSONObject(i).getString("DataFilterConstant"));
                obj.setSequenceOrder(Integer.parseInt(DataSourceDtoList.getJSONObject(i).getString("SequenceOrder")));
                obj.setChecked(Boolean.parseBoolean(DataSourceDtoList.getJSONObject(i).getString("IsChecked")));
                commonSearchTABModuleModels_array.add(obj);
            }

            // Tiles are built only after both lists and the stored JSON are ready, because the
            // tile click handlers read all three.
            getDynamicSubType(view);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onError(String error) {
        new GlobalToast().showToastMessage(getContext(),error);
    }
//////////////////////////////Response Data End//////////////////////////

    ///////////Clear Filter Implliments Function//////////////////////////
    private void clear_filter() {
        // Resets every selection but leaves the dialog open. It empties the search boxes and IDs,
        // sets the dates back to the placeholder with today as the end bound, unticks the four
        // fixed lists, and writes IsChecked false into the stored JSON for status, assignment and
        // department bindings. It also resets the meeting and DMS controls, hides every panel and
        // removes keyword chips.
        isSubModuleFilter = false;
        function_search.getText().clear();
        project_search.getText().clear();
        region_search.getText().clear();
        vertical_search.getText().clear();
        action_by_setName.getText().clear();
        raised_by_setName.getText().clear();
        raisedByID = "";
        actionByID = "";
        INCIDENT_LOCATION = "";
        isIssueSelfAssigned = true;
        initial_request = false;
        IssueStatusVal = "";
        textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
        textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
        strInspectionStartDate = "";
        strInspectionEndDate = "";
        // The date state is rebuilt as initUI builds it: today at midnight, with toInspectionDate
        // set to today.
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
        DataKeyDMS_Access = "";
        BindingPropertyAccess = "";
        // The four lists from the arguments must be non-null here.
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

        // Uncheck the status/assignment/department options kept in the stored left-side model
        try {

            JSONObject object =  new JSONObject(JSONOBJECT_LEFTSIDEBARMODEL);
            JSONArray data = object.getJSONArray("Data");

            for (int i=0;i<data.length();i++){
                JSONObject jsonObject = data.getJSONObject(i);

                String bindingProperty = jsonObject.getString("BindingProperty");
                // Only entries whose binding is one of these six names are unticked; checked flags
                // for other bindings stay as they are.
                if(bindingProperty.equalsIgnoreCase("STATUS_DIGEST") ||
                        bindingProperty.equalsIgnoreCase("ACTION_POINT_STATUS") || bindingProperty.equalsIgnoreCase("ACTION_POINT_ASSIGNMENT_OPTION")|| bindingProperty.equalsIgnoreCase("CHKWP_STATUS") || bindingProperty.equalsIgnoreCase("CHKWP_ASSIGNMENT_OPTION")|| bindingProperty.equalsIgnoreCase("DEPARTMENT_ID")){

                    JSONArray dataSourceDtoList = jsonObject.getJSONArray("DataSourceDtoList");

                    for (int j=0;j<dataSourceDtoList.length();j++){
                        dataSourceDtoList.getJSONObject(j).put("IsChecked",false);
                    }
                }

            }

            // Writes the JSON back so the next tile tap rebuilds its rows with these entries
            // unchecked.
            JSONOBJECT_LEFTSIDEBARMODEL = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }



        getSelectedFunctionID = "";
        getSelectedProject = "";
        getSelectedRegion = "";
        getSelectedVertical = "";
        // A new list replaces selectedItem, so the next adapter starts empty while the current
        // adapter keeps its old list.
        selectedItem = new ArrayList<>();
        selectedRadioButton = "";
        checkboxSelectedDataBinding = "";
        radioSelectDataBinding = "";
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
        // Tile colours are reset only when tiles exist, and the null check skips the empty
        // "Meeting" slot.
        if (relativeLayout != null) {
            if (!HeadingTiles.contains("Document Properties")) {
                for (int i = 0; i < HeadingTiles.size(); i++) {
                    if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                }
            }
        }

        // clearCheck runs each group's listener with no checked ID, so no case matches. The fields
        // are blanked just below.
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
        meetingCheckbox_selected.clear();
        BindingProperty_DOCUMENT_LEVEL = null;
        BindingProperty_DOCUMENT_STATUS = null;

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
        // The switch is set to on. When it had been off, its listener runs and the access key
        // becomes the current user ID again.
        switchAccess.setChecked(true);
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


        // Removing the chips and emptying model_Keyward makes the next setKeywords return null for
        // both keyword strings.
        flowLayout.removeAllViews();

        model_Keyward.clear();

    }

    // Wires the click listeners of the filter rows, the date and keyword fields and the buttons.
    private void onClickItems() {
        // Each fixed row follows the same pattern: clear the four search boxes, mark itself with
        // shade_One and the rest with shade_Four, reset tile colours, and show only its own panel.
        // The action-by row then fetches the full user list with an empty query, and setUserList
        // receives it.
        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                lin_action_by.setVisibility(View.VISIBLE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                }
                // Set before the fetch so setUserList binds the adapter to the action-by list.
                ActionByClick = true;
                GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                getAllDMSUser.getAllDMSUserList(getContext(), "", Landing_Page_SubModuleFilter.this);
                action_expandede_View.setVisibility(View.VISIBLE);
            }
        });
        // The raised-by row does the same with ActionByClick false, so setUserList binds the
        // adapter to the raised-by list.
        rec_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.VISIBLE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                }
                ActionByClick = false;
                GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                getAllDMSUser.getAllDMSUserList(getContext(), "", Landing_Page_SubModuleFilter.this);
                action_expandede_View.setVisibility(View.VISIBLE);
            }
        });
        // Function row: builds a new Generic_Serach_Issue_Eelement over listFunctionData and
        // stores it in genericRegionListAdapter, the adapter the function search box filters.
        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                System.out.println("listFunctionData::::" + listFunctionData.size());
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listFunctionData, Landing_Page_SubModuleFilter.this, Landing_Page_SubModuleFilter.this, "function", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(genericRegionListAdapter);
            }
        });

        // Project row: loads projects from the database for the selected regions, unticks them
        // all, then ticks those whose IDs are in getSelectedProject, and binds the result to a new
        // adapter.
        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                    if (!HeadingTiles.contains("Document Properties"))

                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                System.out.println("REGION_ID: " + getSelectedRegion);

                projectListss.clear();
                // Region text such as "[3, 7]" becomes "3", "7" after the brackets are removed,
                // the string is split and each part trimmed. A lone "9999999" entry loads every
                // project. Any other list, with or without that value, is looked up with the whole
                // array.
                if (getSelectedRegion != null && getSelectedRegion.length() > 0 && !getSelectedRegion.isEmpty() && !getSelectedRegion.equals("[]") && !getSelectedRegion.equals("")) {
                    String substring = getSelectedRegion.substring(1, getSelectedRegion.length() - 1);
                    String[] fields = substring.split(",");
                    for (int i = 0; i < fields.length; i++) {
                        //trim blanks
                        fields[i] = fields[i].trim();
                    }
                    if (fields.length > 0) {
                        for (int i = 0; i < fields.length; i++) {
                            if (fields[i].contains("9999999")) {
                                if (fields.length == 1 && fields[i].equals("9999999")) {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                                } else {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(fields);
                                }
                            } else {
                                projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(fields);
                            }
                        }
                    } else {
                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(fields);
                    }

                    for (int i = 0; i < projectListss.size(); i++) {
                        projectListss.get(i).setProjectSelected(false);
                    }

                } else {


                    // With no region chosen, every project is loaded and shown unticked.
                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                    for (int i = 0; i < projectListss.size(); i++) {
                        projectListss.get(i).setProjectSelected(false);
                    }
                }

                if (projectListss.size() > 0) {
                    projectListss.get(0).getProjectName().contains("Not Applicable");
                }
                // localProjects points to the same list as projectListss. A project is ticked when
                // its trimmed ID matches a selected ID, so "[12,15]" ticks projects 12 and 15. The
                // selected IDs are not trimmed, so they need the comma-only format that
                // getFunction produces.
                ArrayList<ProjectDetail> localProjects = projectListss;
                if (getSelectedProject != null) {
                    String[] fields;
                    String local_str = getSelectedProject.substring(1, getSelectedProject.length() - 1);
                    fields = local_str.split(",");
                    if (localProjects.size() > 0) {
                        for (int i = 0; i < localProjects.size(); i++) {
                            for (int j = 0; j < fields.length; j++) {
                                Log.d("SELECTED", fields[j]);
                                if (localProjects.get(i).getProjectID().trim().equalsIgnoreCase(fields[j])) {
                                    projectListss.get(i).setProjectSelected(true);
                                }

                            }
                        }
                    }
                }

                // The adapter reports clicks to onRecyclerItemClicked and selections to
                // getFunction with type "project". notifyDataSetChanged redraws it right after
                // binding.
                genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(getContext(), projectListss, Landing_Page_SubModuleFilter.this::onRecyclerItemClicked, Landing_Page_SubModuleFilter.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
                genericProjectListAdapter.notifyDataSetChanged();
            }
        });

        // Region row: regions come from the selected verticals, or from
        // getAllRegionDetailsCommonSearch when none is selected. All regions start unticked, and
        // those named in getSelectedRegion are then ticked.
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                }
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.VISIBLE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                listRegionData.clear();

                // Every branch of this block queries by the trimmed vertical array, so a "9999999"
                // entry gives the same lookup as any other list.
                if (getSelectedVertical != null && getSelectedVertical.length() > 0 && !getSelectedVertical.isEmpty() && !getSelectedVertical.equals("[]") && !getSelectedVertical.equals("")) {

                    String substring = getSelectedVertical.substring(1, getSelectedVertical.length() - 1);
                    String[] fields = substring.split(",");
                    for (int i = 0; i < fields.length; i++) {
                        //trim blanks
                        fields[i] = fields[i].trim();
                    }

                    if (fields.length > 0) {
                        for (int i = 0; i < fields.length; i++) {
                            if (fields[i].contains("9999999")) {
                                if (fields.length == 1 && fields[i].equals("9999999")) {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(fields);

                                } else {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(fields);

                                }
                            } else {
                                listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(fields);
                            }
                        }
                    } else {
                        listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(fields);
                    }

                    for (int i = 0; i < listRegionData.size(); i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }

                } else {

                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetailsCommonSearch();
                    for (int i = 0; i < listRegionData.size(); i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }
                }
                ArrayList<RegionDetail> localRegion = listRegionData;

                // Region IDs are matched after trimming against the untrimmed selected parts, so
                // "[3,7]" ticks regions 3 and 7.
                if (getSelectedRegion != null && !getSelectedRegion.equals("[]") && getSelectedRegion.length() > 0) {
                    String local_str = getSelectedRegion.substring(1, getSelectedRegion.length() - 1);
                    String[] fields = local_str.split(",");
                    if (localRegion.size() > 0) {
                        for (int i = 0; i < localRegion.size(); i++) {
                            for (int j = 0; j < fields.length; j++) {
                                Log.d("SELECTED", fields[j]);
                                if (localRegion.get(i).getRegionID().trim().equalsIgnoreCase(fields[j])) {
                                    listRegionData.get(i).setRegionSelected(true);
                                }

                            }
                        }
                    }
                }
                genericRegionSearch_actionAdapter = new GenericRegionSearch_ActionAdapter(getContext(), listRegionData, Landing_Page_SubModuleFilter.this, Landing_Page_SubModuleFilter.this, "region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionSearch_actionAdapter);
            }
        });
        // Vertical row: lists listVerticalData in a GenericFunctionSearch_ActionAdapter, which the
        // vertical search box filters. listRegionData is cleared here as well.
        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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
                listRegionData.clear();
                genericFunctionSearch_actionAdapter = new GenericFunctionSearch_ActionAdapter(getContext(), listVerticalData, Landing_Page_SubModuleFilter.this, Landing_Page_SubModuleFilter.this, "vertical", true);

                mLayoutManager = new LinearLayoutManager(getContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericFunctionSearch_actionAdapter);
            }
        });
        // The date rows only switch panels. The pickers open from taps on the value labels.
        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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

        rel_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
                    if (!HeadingTiles.contains("Document Properties"))
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            if (relativeLayout[i] != null) relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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

        // Meeting and document-property rows switch panels and colours like the others but leave
        // the dynamic tile colours unchanged.
        rel_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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
        rel_doc_prop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = true;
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

        // Clear resets every field but keeps the dialog open.
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear_filter();
            }
        });

        rel_apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No code in this class sets initial_request to true, so apply ends in gotoApply.
                if (initial_request) {
                    gotoRequest();
                } else {
                    gotoApply();
                }
            }
        });


        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the calendar's stored day, so it reopens on the last date
                // picked.
                new DatePickerDialog(getContext(), inspectionStartDate, inspectionStartDateCalendar.get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH), inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DatePickerDialog(getContext(), inspectionEndDate, inspectionEndDateCalendar.get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH), inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        textView_Keyword_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard, then opens the keyword dialog with the current list and this
                // fragment as receiver, so its result arrives in keyWordList.
                Document_Properties_Fragment.hideKeyboard(Landing_Page_SubModuleFilter.this);
                Key_Word_Dialog keyDial = new Key_Word_Dialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", model_Keyward);
                bundle.putBoolean("isAdd", true);
                bundle.putBoolean("isRevoke", true);
                bundle.putBoolean("isFrom", true);
                bundle.putBoolean("isFromSearch", false);
                keyDial.onSelectKeyword(Landing_Page_SubModuleFilter.this);
                keyDial.setArguments(bundle);
                keyDial.show(getChildFragmentManager(), "");

            }
        });

    }


    /**
     * Adds one chip per keyword to the flow layout. isComplete picks the plain blue box and false
     * the custom box. Empty text adds nothing, and the margins are raw pixels.
     */
    private void setTag(String data, boolean isComplete) {
        String[] items = data.split(",");
        final TextView text;
        text = (TextView) LayoutInflater.from(getActivity()).inflate(
                R.layout.single_text_view, flowLayout, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(8, 14, 14, 14);
        if (isComplete){
            text.setBackgroundResource(R.drawable.squre_box_blue);
        }else{
            text.setBackgroundResource(R.drawable.squre_box_blue_custome);
        }
        text.setPadding(5, 5, 5, 5);
        text.setText(data);
        text.setLayoutParams(lp);
        boolean isFilterName = !TextUtils.isEmpty(data);
        if (isFilterName) {
            flowLayout.addView(text, lp);
        }
    }


    /**
     * Go to Apply Common Search
     **/
    public void gotoApply() {
        // setKeywords runs first so the two DMS keyword strings match the chips. A DMS binding
        // name is set only when its text is non-empty. Once set, a name is never cleared here, and
        // the initial empty string is sent when nothing was typed.
        setKeywords();
        Log.d("subModuleFilterClick", String.valueOf(subModuleFilterApplyClick));
        /** DMS Module**/
        stringDMSFileName = editTextDMSFileName.getText().toString();
        stringDMSDocNo = editTextDMSDocNo.getText().toString();
        if (!stringDMSFileName.isEmpty() && stringDMSFileName != null) {
            BindingPropertyDMSFileName = "DMS_FILE_NAME";
        }
        if (!stringDMSDocNo.isEmpty() && stringDMSDocNo != null) {
            BindingPropertyDMSDocNo = "DMS_DOCUMENT_NO";
        }
        if (!stringDMSKeywords.isEmpty() && stringDMSKeywords != null) {
            BindingPropertyDMSKeywords = "DMS_KEYWORD";
        }

        /** MASTER FILTER**/
        Bundle bundle = new Bundle();
        bundle.putString("regionId", getSelectedRegion);
        bundle.putString("function", getSelectedFunctionID);
        bundle.putString("projectId", getSelectedProject);
        bundle.putString("Vertical", getSelectedVertical);
        bundle.putString("startdate", strInspectionStartDate);
        bundle.putString("enddate", strInspectionEndDate);
        bundle.putString("raisedBy", raisedByID);
        bundle.putString("actionBy",actionByID);
        System.out.println("DataBINDIN_PROPERTY="+DataBinding+","+BINDING_PROPERTY);
         bundle.putString("dataBinding",DataBinding);
        bundle.putString("dataValue",dataKeyValue);
        bundle.putString("BINDING_PROPERTY", BINDING_PROPERTY);
        bundle.putString("DMSCustomKeywords", DMS_CUSTOM_KEYWORDS);
        bundle.putString("DMSMasterKeywords", DMS_MASTER_KEYWORDS);
        bundle.putString("INCIDENT_LOCATION_DATABINDING", INCIDENT_LOCATION_DATABINDING);
        bundle.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);
        bundle.putString("CHKWP_WORKPERMIT_TEMPLATE_DATABINDING", CHKWP_WORKPERMIT_TEMPLATE_DATABINDING);
        bundle.putString("CHKWP_WORKPERMIT_TEMPLATE", CHKWP_WORKPERMIT_TEMPLATE);
        bundle.putString("CHKWP_CHECKLIST_TEMPLATE_BINDING",CHKWP_CHECKLIST_TEMPLATE_BINDING);
        bundle.putString("CHKWP_CHECKLIST_TEMPLATE",CHKWP_CHECKLIST_TEMPLATE);
        bundle.putString("BindingProperty_meeting",BindingProperty_meeting);
        bundle.putString("DataKeyMeeting",DataKeyMeeting);
        bundle.putString("FUNCTION_BINDING", FUNCTION_BINDING);
        bundle.putString("FUNCTION_BINDING_DataKey", FUNCTION_DATAKEYBINDING);
        bundle.putString("BindingPropertyCategory_meeting",BindingPropertyCategory_meeting);
        bundle.putString("DataKeyMeetingCategory",DataKeyMeetingCategory);
        bundle.putString("BindingPropertyCheckBox_meeting",BindingPropertyCheckBox_meeting);
        // The status key list is sent as its toString form, so "809" and "810" become "[809, 810]"
        // with a space after each comma.
        bundle.putString("meetingCheckbox_selected", meetingCheckbox_selected.toString());
        bundle.putString("dataFilterName",dataFilterName.toString());
        // Level and status are sent only after a button in that group has been checked since the
        // last clear; clear_filter sets both bindings to null.
        if (BindingProperty_DOCUMENT_LEVEL!=null){
            bundle.putString("BindingProperty_DOCUMENT_LEVEL",BindingProperty_DOCUMENT_LEVEL.toString());
            bundle.putString("DataKeyDMS_Doc_Level",DataKeyDMS_Doc_Level.toString());
        }
        if (BindingProperty_DOCUMENT_STATUS!=null){
            bundle.putString("BindingProperty_DOCUMENT_STATUS",BindingProperty_DOCUMENT_STATUS.toString());
            bundle.putString("DataKeyDMS_Doc_Status",DataKeyDMS_Doc_Status.toString());
        }
        if(BindingPropertyAccess!=null){
            if (BindingPropertyAccess!=null){
                bundle.putString("BindingPropertyAccess",BindingPropertyAccess.toString());
            }
            if (DataKeyDMS_Access!=null){
                bundle.putString("DataKeyDMS_Access",DataKeyDMS_Access.toString());
            }
        }
        if (BindingPropertyDMSFileName != null) {
            bundle.putString("BindingPropertyDMSFileName", BindingPropertyDMSFileName.toString());
            bundle.putString("stringDMSFileName", stringDMSFileName.toString());
        }
        if (BindingPropertyDMSDocNo != null) {
            bundle.putString("BindingPropertyDMSDocNo", BindingPropertyDMSDocNo.toString());
            bundle.putString("stringDMSDocNo", stringDMSDocNo.toString());

        }
        if (BindingPropertyDMSKeywords != null) {
            bundle.putString("BindingPropertyDMSKeywords", BindingPropertyDMSKeywords.toString());
            bundle.putString("stringDMSKeywords", stringDMSKeywords.toString());
        }
        //collect selected values
        String multipleSelected_String = selectedItem.toString();
        // The list text "[a, b]" becomes "a, b", which becomes "a,b". An empty list gives "[]",
        // which becomes an empty string.
        String multipleData = multipleSelected_String.substring(1, multipleSelected_String.length() - 1);
        multipleData = multipleData.replace(", ", ",");
        bundle.putString("SingleData", selectedRadioButton);
        bundle.putString("MultipleData", multipleData);
        bundle.putString("SingleSelection_DataBinding", radioSelectDataBinding);
        bundle.putString("multipleSelection_DataBinding", checkboxSelectedDataBinding);
        bundle.putSerializable("dataBindingAndValueArrayList", dataBindingAndValueArrayList);
        bundle.putSerializable("commonSearchSubModuleModel_array", commonSearchSubModuleModel_array);
        bundle.putSerializable("commonSearchTABModuleModels_array", commonSearchTABModuleModels_array);
        bundle.putSerializable("filterFieldToList_models_array", filterFieldToList_models_array);
        bundle.putString("moduleName", moduleName);
        bundle.putString("subModuleName", SubModuleName);
        bundle.putString("Assignment_Option", assignment_option);
        bundle.putString("Status_Digest", status_Digest);
        bundle.putString("TAB_SELECT_SUBMODULENAME", TAB_SELECT_SUBMODULENAME);
        // JSONOBJECT_LEFTSIDEBARMODEL is always a string here: empty before a reply, JSON after
        // one.
        bundle.putString("JSONOBJECT_LEFTSIDEBARMODEL", JSONOBJECT_LEFTSIDEBARMODEL.toString());
        bundle.putString("departmentId",departmentId);
        bundle.putBoolean("isSubModuleFilter",true);
        bundle.putBoolean("isMainSearch",true);

        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // The tap guard runs after the Bundle is built, so a second tap within a second returns
        // with the dialog still open.
        mLastClickTime = SystemClock.elapsedRealtime();
        // The results fragment is added on top of main_landing_page instead of replacing it, and
        // goes on the back stack before this dialog dismisses.
        Update_SubModule_Home_Page subModule_home_page = new Update_SubModule_Home_Page();
        subModule_home_page.setArguments(bundle);
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.main_landing_page, subModule_home_page,
                getResources().getString(R.string.searched_quality_inspection_title_label));
        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_title_label));
        fragmentTransaction.commit();
        dismiss();
    }

    /**
     * Close the dialog
     **/
    private void gotoRequest() {
        dismiss();
    }
    /**
     * The date pattern used by initUI. clear_filter and the close handler repeat the same pattern
     * as a literal.
     */
    private static final String TODAY_DATE_FORMAT = "dd/MM/yyyy";





    /**
     * Looks up every view and creates the database handler that onCreateView and the row clicks
     * use. It also sets up the dates with todayDate as today at midnight and toInspectionDate as
     * today. Until an end date is picked, a start date can therefore be no later than today.
     */
    private void initUI(View view) {

        model_Keyward = new ArrayList<>();
        rlTop = view.findViewById(R.id.rlTop);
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
        flowLayout = (FlowLayout) view.findViewById(R.id.flow);
        flowLayout.removeAllViews();


        tv_meetingSubtyep = (TextView) view.findViewById(R.id.tv_meetingSubtyep);
        tv_meetingCatagery = (TextView) view.findViewById(R.id.tv_meetingCatagery);
        tv_meetingstatus = (TextView) view.findViewById(R.id.tv_meetingstatus);

        tv_dmslevel = (TextView) view.findViewById(R.id.tv_dmslevel);
        tv_dmsfileName = (TextView) view.findViewById(R.id.tv_dmsfileName);
        tv_dmsAccess = (TextView) view.findViewById(R.id.tv_dmsAccess);
        tv_dmsDocNo = (TextView) view.findViewById(R.id.tv_dmsDocNo);
        tv_dmsKeywords = (TextView) view.findViewById(R.id.tv_dmsKeywords);
        tv_dmsUploadstatus = (TextView) view.findViewById(R.id.tv_dmsUploadstatus);

        radioGroup_Selection_MEETING_SUBTYPE = (RadioGroup) view.findViewById(R.id.radioGroup_Selection_MEETING_SUBTYPE);
        radioGroup_Selection_MEETING_CATEGORY = (RadioGroup) view.findViewById(R.id.radioGroup_Selection_MEETING_CATEGORY);
        radioGroup_Selection_Level = (RadioGroup) view.findViewById(R.id.radioGroup_Selection_Level);
        radioGroup_Selection_Status = (RadioGroup) view.findViewById(R.id.radioGroup_Selection_Status);

        linearLayout_Meeting_Status = (LinearLayout) view.findViewById(R.id.linearLayout_Meeting_Status);


        radioButton_Client_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Client_Meeting);
        radioButton_Vendor_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Vendor_Meeting);
        radioButton_Project_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Project_Meeting);
        radioButton_Regional_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Regional_Meeting);
        radioButton_Corporate_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Corporate_Meeting);
        radioButton_Consultant_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Consultant_Meeting);
        radioButton_Committee_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Committee_Meeting);
        radioButton_Internal_Audit = (RadioButton) view.findViewById(R.id.radioButton_Internal_Audit);
        radioButton_IMS_Audit = (RadioButton) view.findViewById(R.id.radioButton_IMS_Audit);
        radioButton_RMC_Audit = (RadioButton) view.findViewById(R.id.radioButton_RMC_Audit);
        radioButton_HSE_Training = (RadioButton) view.findViewById(R.id.radioButton_HSE_Training);
        radioButton_Hand_Skill_Training_Training = (RadioButton) view.findViewById(R.id.radioButton_Hand_Skill_Training_Training);
        radioButton_Internal = (RadioButton) view.findViewById(R.id.radioButton_Internal);
        radioButton_External = (RadioButton) view.findViewById(R.id.radioButton_External);
        radioButton_Selection_Corporate = (RadioButton) view.findViewById(R.id.radioButton_Selection_Corporate);
        radioButton_Selection_Region = (RadioButton) view.findViewById(R.id.radioButton_Selection_Region);
        radioButton_Selection_Project = (RadioButton) view.findViewById(R.id.radioButton_Selection_Project);
        radioButton_Selection_Created = (RadioButton) view.findViewById(R.id.radioButton_Selection_Created);
        radioButton_Selection_Uploaded = (RadioButton) view.findViewById(R.id.radioButton_Selection_Uploaded);
        radioButton_Weekly_Walk = (RadioButton) view.findViewById(R.id.radioButton_Weekly_Walk);
        radioButton_Client_Observation = (RadioButton) view.findViewById(R.id.radioButton_Client_Observation);
        radioButton_Internal_Observation = (RadioButton) view.findViewById(R.id.radioButton_Internal_Observation);


        editTextDMSFileName = (EditText) view.findViewById(R.id.editTextDMSFileName);
        editTextDMSDocNo = (EditText) view.findViewById(R.id.editTextDMSDocNo);
        switchAccess = (Switch) view.findViewById(R.id.switchAccess);

        checkbox_Selection_Draft = (CheckBox) view.findViewById(R.id.checkbox_Selection_Draft);
        checkbox_Selection_Scheduled = (CheckBox) view.findViewById(R.id.checkbox_Selection_Scheduled);
        checkbox_Selection_Ongoing = (CheckBox) view.findViewById(R.id.checkbox_Selection_Ongoing);
        checkbox_Selection_Closed = (CheckBox) view.findViewById(R.id.checkbox_Selection_Closed);
        checkbox_Selection_Canceled = (CheckBox) view.findViewById(R.id.checkbox_Selection_Canceled);
        checkbox_Selection_Completed = (CheckBox) view.findViewById(R.id.checkbox_Selection_Completed);


        editText_Action_By = (CustomEditText) view.findViewById(R.id.action_by_search);
        editTextRaisedBy = (CustomEditText) view.findViewById(R.id.raised_by_search);
        raised_expandede_View = (ExpandableListView) view.findViewById(R.id.raised_expandede_View);
        action_expandede_View = (ExpandableListView) view.findViewById(R.id.action_expandede_View);
        raised_by_setName = (CustomEditText) view.findViewById(R.id.raised_by_setName);
        action_by_setName = (CustomEditText) view.findViewById(R.id.action_by_setName);
        lin_rightSideFilterDynamic = (LinearLayout) view.findViewById(R.id.lin_rightSideFilterDynamic);
        rv_risidedynamic = (RecyclerView) view.findViewById(R.id.rv_risidedynamic);
        lin_action_by = (LinearLayout) view.findViewById(R.id.lin_action_by);
        lin_raised_by = (LinearLayout) view.findViewById(R.id.lin_raised_by);
        lin_start_date = (LinearLayout) view.findViewById(R.id.lin_start_date);
        lin_end_date = (LinearLayout) view.findViewById(R.id.lin_end_date);
        lin_function = (LinearLayout) view.findViewById(R.id.lin_function);
        lin_project = (LinearLayout) view.findViewById(R.id.lin_project);
        lin_region = (LinearLayout) view.findViewById(R.id.lin_region);
        lin_vertical = (LinearLayout) view.findViewById(R.id.lin_vertical);
        lin_meeting_scroll = (LinearLayout) view.findViewById(R.id.lin_meeting_scroll);
        rel_apply_button = (RelativeLayout) view.findViewById(R.id.rel_apply_button);

        lin_meeting = (LinearLayout) view.findViewById(R.id.lin_meeting);
        lin_doc_prop = (LinearLayout) view.findViewById(R.id.lin_doc_prop);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.regionRecyclerView);
        rec_function = view.findViewById(R.id.rec_function);
        rec_project = view.findViewById(R.id.rec_project);
        rec_region = view.findViewById(R.id.rec_region);
        rec_vertical = view.findViewById(R.id.rec_vertical);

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
        textView_Keyword_select = (TextView) view.findViewById(R.id.textView_Keyword_select);

        img_close = view.findViewById(R.id.img_close);


        edit_Action_By = (EditText) view.findViewById(R.id.edit_Action_By);
        edit_Raised_By = (EditText) view.findViewById(R.id.edit_Raised_By);

        function_search = view.findViewById(R.id.function_search);
        project_search = view.findViewById(R.id.project_search);
        region_search = view.findViewById(R.id.region_search);
        vertical_search = view.findViewById(R.id.vertical_search);

        textView_Inspection_Start_Date_Value = view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Inspection_End_Date_Value = view.findViewById(R.id.textView_Inspection_End_Date_Value);


        // Parsing the formatted value drops the time of day, so todayDate and toInspectionDate
        // compare evenly with picked dates, which also have no time.
        simpleDateFormat = new SimpleDateFormat(TODAY_DATE_FORMAT);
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

        textview_title = (TextView) view.findViewById(R.id.textview_title);


        // Shows only the subtype buttons for the mode. MEETING, AUDIT and TRAINING must match
        // exactly, while Inspection matches in any case. Any other mode keeps the layout's
        // visibility.
        if (dataFilterName.equals("MEETING")) {

            radioButton_Client_Meeting.setVisibility(View.VISIBLE);
            radioButton_Vendor_Meeting.setVisibility(View.VISIBLE);
            radioButton_Project_Meeting.setVisibility(View.VISIBLE);
            radioButton_Regional_Meeting.setVisibility(View.VISIBLE);
            radioButton_Corporate_Meeting.setVisibility(View.VISIBLE);
            radioButton_Consultant_Meeting.setVisibility(View.VISIBLE);
            radioButton_Committee_Meeting.setVisibility(View.VISIBLE);

            radioButton_Internal_Audit.setVisibility(View.GONE);
            radioButton_IMS_Audit.setVisibility(View.GONE);
            radioButton_RMC_Audit.setVisibility(View.GONE);
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);

        } else if (dataFilterName.equals("AUDIT")) {

            radioButton_Client_Meeting.setVisibility(View.GONE);
            radioButton_Vendor_Meeting.setVisibility(View.GONE);
            radioButton_Project_Meeting.setVisibility(View.GONE);
            radioButton_Regional_Meeting.setVisibility(View.GONE);
            radioButton_Corporate_Meeting.setVisibility(View.GONE);
            radioButton_Consultant_Meeting.setVisibility(View.GONE);
            radioButton_Committee_Meeting.setVisibility(View.GONE);

            radioButton_Internal_Audit.setVisibility(View.VISIBLE);
            radioButton_IMS_Audit.setVisibility(View.VISIBLE);
            radioButton_RMC_Audit.setVisibility(View.VISIBLE);
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);

        } else if (dataFilterName.equals("TRAINING")) {

            radioButton_Client_Meeting.setVisibility(View.GONE);
            radioButton_Vendor_Meeting.setVisibility(View.GONE);
            radioButton_Project_Meeting.setVisibility(View.GONE);
            radioButton_Regional_Meeting.setVisibility(View.GONE);
            radioButton_Corporate_Meeting.setVisibility(View.GONE);
            radioButton_Consultant_Meeting.setVisibility(View.GONE);
            radioButton_Committee_Meeting.setVisibility(View.GONE);

            radioButton_Internal_Audit.setVisibility(View.GONE);
            radioButton_IMS_Audit.setVisibility(View.GONE);
            radioButton_RMC_Audit.setVisibility(View.GONE);
            radioButton_HSE_Training.setVisibility(View.VISIBLE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.VISIBLE);
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);

        } else if (dataFilterName.equalsIgnoreCase("Inspection")) {

            radioButton_Client_Meeting.setVisibility(View.GONE);
            radioButton_Vendor_Meeting.setVisibility(View.GONE);
            radioButton_Project_Meeting.setVisibility(View.GONE);
            radioButton_Regional_Meeting.setVisibility(View.GONE);
            radioButton_Corporate_Meeting.setVisibility(View.GONE);
            radioButton_Consultant_Meeting.setVisibility(View.GONE);
            radioButton_Committee_Meeting.setVisibility(View.GONE);

            radioButton_Internal_Audit.setVisibility(View.GONE);
            radioButton_IMS_Audit.setVisibility(View.GONE);
            radioButton_RMC_Audit.setVisibility(View.GONE);
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            radioButton_Internal_Observation.setVisibility(View.VISIBLE);
            radioButton_Client_Observation.setVisibility(View.VISIBLE);
            radioButton_Weekly_Walk.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Set true by row, tile and selection actions and false by clear and close; gotoApply sends a
     * literal true, not this field.
     */
    private boolean isSubModuleFilter = false;

    /**
     * Paints the title, labels, radio buttons, checkboxes and switch with the theme colour and the
     * fixed rows with shade_four. It also installs the close handler. Color.parseColor throws for
     * a string it cannot parse, so both colours need a valid colour format.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void applyTheme(String toolbarColor, String shade_four) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), toolbarColor);
        textview_title.setTextColor(Color.parseColor(toolbarColor));
        txt_clear_filter.setTextColor(Color.parseColor(toolbarColor));

        rel_action_by.setBackgroundColor(Color.parseColor(shade_four));
        rec_raised_by.setBackgroundColor(Color.parseColor(shade_four));
        rel_function.setBackgroundColor(Color.parseColor(shade_four));
        rel_project.setBackgroundColor(Color.parseColor(shade_four));
        rel_region.setBackgroundColor(Color.parseColor(shade_four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_four));
        rel_meeting.setBackgroundColor(Color.parseColor(shade_four));
        rel_doc_prop.setBackgroundColor(Color.parseColor(shade_four));
        rel_start_date.setBackgroundColor(Color.parseColor(shade_four));
        rel_end_date.setBackgroundColor(Color.parseColor(shade_four));
        tv_meetingSubtyep.setTextColor(Color.parseColor(toolbarColor));
        tv_meetingCatagery.setTextColor(Color.parseColor(toolbarColor));
        tv_meetingstatus.setTextColor(Color.parseColor(toolbarColor));
        tv_dmslevel.setTextColor(Color.parseColor(toolbarColor));
        tv_dmsfileName.setTextColor(Color.parseColor(toolbarColor));
        tv_dmsAccess.setTextColor(Color.parseColor(toolbarColor));
        tv_dmsDocNo.setTextColor(Color.parseColor(toolbarColor));
        tv_dmsKeywords.setTextColor(Color.parseColor(toolbarColor));
        tv_dmsUploadstatus.setTextColor(Color.parseColor(toolbarColor));
        textview_title_assigned_to.setTextColor(Color.parseColor(toolbarColor));
        textview_title_action_by.setTextColor(Color.parseColor(toolbarColor));
        textview_title_raised_by.setTextColor(Color.parseColor(toolbarColor));
        textview_title_fun_list.setTextColor(Color.parseColor(toolbarColor));
        textview_title_project.setTextColor(Color.parseColor(toolbarColor));
        textview_title_region_list.setTextColor(Color.parseColor(toolbarColor));
        textview_title_vertical_list.setTextColor(Color.parseColor(toolbarColor));
        textview_title_point_obs_no.setTextColor(Color.parseColor(toolbarColor));
        textview_title_status.setTextColor(Color.parseColor(toolbarColor));
        textview_title_priority.setTextColor(Color.parseColor(toolbarColor));
        textview_title_start_date.setTextColor(Color.parseColor(toolbarColor));
        textview_title_end_date.setTextColor(Color.parseColor(toolbarColor));
        textview_title_request.setTextColor(Color.parseColor(toolbarColor));
        radioButton_Client_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        radioButton_Vendor_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Project_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Regional_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Corporate_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Consultant_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Committee_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Internal_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_IMS_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_RMC_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_HSE_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Hand_Skill_Training_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Internal.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Internal_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Client_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Weekly_Walk.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Selection_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Selection_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Selection_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Selection_Created.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Selection_Uploaded.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));

          switchAccess.setThumbTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          switchAccess.setTrackTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));

          checkbox_Selection_Draft.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          checkbox_Selection_Scheduled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          checkbox_Selection_Ongoing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          checkbox_Selection_Closed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          checkbox_Selection_Canceled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          checkbox_Selection_Completed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));

          // Drawable tinting on the date labels is applied only on API 23 and up, where
          // setCompoundDrawableTintList exists.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        }
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(toolbarColor));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);

        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));

        img_close.setColorFilter(Color.parseColor(toolbarColor));
        // Close resets most of what clear_filter resets, including the date state, the four lists
        // and the dynamic selection, and then dismisses. Unlike clear_filter it turns the access
        // switch off and does not touch the stored JSON, keywords or location.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                isSubModuleFilter = false;
                // Top Search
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

                for (int j=0;j<listVerticalData.size();j++){
                    listVerticalData.get(j).setCheck(false);
                }
                for (int j=0;j<listRegionData.size();j++){
                    listRegionData.get(j).setRegionSelected(false);
                }

                for (int j=0;j<listProjectData.size();j++){
                    listProjectData.get(j).setCheck(false);
                }

                for (int j=0;j<listFunctionData.size();j++){
                    listFunctionData.get(j).setCheck(false);
                }



                getSelectedFunctionID = "";
                getSelectedProject = "";
                getSelectedRegion = "";
                getSelectedVertical="";
                selectedItem = new ArrayList<>();
                // Dynamic
                selectedRadioButton = "";
                checkboxSelectedDataBinding = "";
                radioSelectDataBinding = "";
                rel_action_by.setBackgroundColor(Color.parseColor(shade_four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_four));
                rel_function.setBackgroundColor(Color.parseColor(shade_four));
                rel_project.setBackgroundColor(Color.parseColor(shade_four));
                rel_region.setBackgroundColor(Color.parseColor(shade_four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_four));
                // This loop has no null check, so it runs only when there is no "Meeting" tile,
                // the one whose slot can be null, and no "Document Properties" group.
                if (relativeLayout!=null  && !HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                    for (int j=0;j<HeadingTiles.size();j++){
                        relativeLayout[j].setBackgroundColor(Color.parseColor(shade_four));

                    }
                }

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

                // DMS
                editTextDMSFileName.setText("");
                editTextDMSDocNo.setText("");
                // Switching off runs the listener when the switch was on, leaving binding
                // "DOCUMENT_ACCESS" with an empty access key.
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
                dismiss();
            }
        });

        rel_apply_button.setBackgroundColor(Color.parseColor(toolbarColor));
       
    }

    /**
     * Receives item clicks from the project adapter and only logs the key and value.
     */
    @Override
    public void onRecyclerItemClicked(int position, String getKey, String getValue) {
        System.out.println("WORKPERMIT: " + getKey + " VALUE: " + getValue);
    }

    /**
     * Empties all four lists in place, then refills the vertical, project and function lists from
     * the arguments, so any adapter sharing these lists sees the new contents.
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> listVerticalData, ArrayList<Issue_Search_Model_Project> listRegionData, ArrayList<Issue_Search_Model_Project> listProjectData, ArrayList<Issue_Search_Model_Project> listFunctionData) {
        this.listVerticalData.clear();
        this.listRegionData.clear();
        this.listProjectData.clear();
        this.listFunctionData.clear();
        this.listVerticalData.addAll(listVerticalData);
        this.listProjectData.addAll(listProjectData);
        this.listFunctionData.addAll(listFunctionData);
    }


    /**
     * Has no effect: the only checked value, "Issue_Status", leads to an empty block.
     */
    @Override
    public void onCheckUpdate(String string) {
        if (string.equalsIgnoreCase("Issue_Status")) {

        }
    }

    /**
     * Removes duplicates with a HashSet, which does not keep their order, and stores the statuses
     * as strings in a new JSON array.
     */
    @Override
    public void getStatus(ArrayList<String> selectedStatus) {
        Set<String> set = new HashSet<>(selectedStatus);
        ArrayList<String> selectStatusList = new ArrayList<>();
        selectStatusList.clear();
        selectStatusList.addAll(set);
        statusVal = new JSONArray(new ArrayList());
        for (int i = 0; i < selectStatusList.size(); i++) {
            statusVal.put(String.valueOf(selectStatusList.get(i)));
        }
        System.out.println("array is :"+statusVal);
    }

    /**
     * For the given type, removes duplicate IDs, parses each one as an int and stores the JSON
     * text in the matching getSelected* field. For example "5","3","5" becomes "[3,5]" or "[5,3]",
     * since HashSet order is not fixed. A non-numeric ID throws NumberFormatException, and an
     * unknown type changes nothing.
     */
    @Override
    public void getFunction(ArrayList<String> getList, String type) {
        if (type.equalsIgnoreCase("function")) {
            Set<String> set = new HashSet<>(getList);
            ArrayList<String> listFunction = new ArrayList<>();
            listFunction.clear();
            listFunction.addAll(set);
            functionArray = new JSONArray(new ArrayList());
            for (int i = 0; i < listFunction.size(); i++) {
                functionArray.put(Integer.parseInt(listFunction.get(i)));
            }
            getSelectedFunctionID = functionArray.toString();
        } else if (type.equalsIgnoreCase("project")) {
            Set<String> set = new HashSet<>(getList);
            ArrayList<String> listProject = new ArrayList<>();
            listProject.clear();
            listProject.addAll(set);
            getSelectedProject = "";
            ProjectArray = new JSONArray(new ArrayList());
            for (int i = 0; i < listProject.size(); i++) {
                ProjectArray.put(Integer.parseInt(listProject.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
            System.out.println("getSelectedProject12345:" + getSelectedProject);
        } else if (type.equalsIgnoreCase("region")) {
            getSelectedRegion = "";
            Set<String> set = new HashSet<>(getList);
            ArrayList<String> listRegion = new ArrayList<>();
            listRegion.clear();
            listRegion.addAll(set);
            RegionArray = new JSONArray(new ArrayList());
            for (int i = 0; i < listRegion.size(); i++) {
                RegionArray.put(Integer.parseInt(listRegion.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        } else if (type.equalsIgnoreCase("vertical")) {
            getSelectedVertical = "";
            Set<String> set = new HashSet<>(getList);
            ArrayList<String> listVertical = new ArrayList<>();
            listVertical.clear();
            listVertical.addAll(set);
            VerticalArray = new JSONArray(new ArrayList());
            for (int i = 0; i < listVertical.size(); i++) {
                VerticalArray.put(Integer.parseInt(listVertical.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
        }
    }

    /**
     * This adds a new watcher on each call, so each setup method should run once per view.
     * genericRegionSearch_actionAdapter must be assigned before the first keystroke.
     */
    public void addRegionTextListener() {
        // Filters with the current search text on each change, including the change made when
        // clear empties the box.
        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericRegionSearch_actionAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Needs genericProjectListAdapter, set by a tap on the project row, before the project box
     * gets any text.
     */
    public void addProjectTextListener() {
        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericProjectListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    /**
     * This filters genericFunctionSearch_actionAdapter on each text change, so that adapter must
     * exist before typing starts.
     */
    public void addVerticalTextListener() {
        // The vertical box filters the adapter the vertical row creates, not the one the function
        // row creates.
        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericFunctionSearch_actionAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Filters the adapter the function row stores in genericRegionListAdapter, so the function row
     * must be tapped before typing.
     */
    public void addFunctionTextListener() {
        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Starts the project task when Wi-Fi or mobile data is active; the result is appended through
     * getProList. Otherwise it shows the no-connection toast.
     */
    private void onGetProjectDeatils() {
        if (checkConnection(getContext())) {
            new GetProjectDeatilsTask().getAllDeatils(getContext(), this);
        } else {
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    /**
     * The user fetch started by the action-by or raised-by row ends here and passes the users to
     * setUserList.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> GetAllDMS_UserList, ArrayList<String> categoryNameList) {
        setUserList(GetAllDMS_UserList, categoryNameList);
    }

    /**
     * Groups users by sort sequence (10 Active, 20 Inactive, 30 Deleted) and drops any other
     * value. It then groups each status by three fixed category strings and builds addressMap keys
     * as "category@status"; a category-X user with sequence 20 lands under "X@Inactive". The
     * adapter goes to the list ActionByClick selects, and child taps store the chosen user's name
     * and key.
     */
    public void setUserList(ArrayList<DMS_User_Data> GetAllDMS_UserList, ArrayList<String> categoryNameList) {

        listDataHeader.clear();
        listDataChild.clear();
        // Group headers
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> active_status = new ArrayList<>();
        ArrayList<DMS_User_Data> inactive_status = new ArrayList<>();
        ArrayList<DMS_User_Data> deleted_status = new ArrayList<>();
        for (DMS_User_Data item : GetAllDMS_UserList) {
            switch (item.getSortSequence()) {
                case 10:
                    active_status.add(item);
                    break;
                case 20:
                    inactive_status.add(item);
                    break;
                case 30:
                    deleted_status.add(item);
                    break;
            }
        }


        listDataChild.put(listDataHeader.get(0), active_status);
        listDataChild.put(listDataHeader.get(1), inactive_status);
        listDataChild.put(listDataHeader.get(2), deleted_status);
        // The copies are only added to, never cleared, so they grow with every fetch.
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);

        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);
        List<String> listDataChildHeader = new ArrayList<>();
        //Active
        List<String> activeUserType = new ArrayList<>();
        for (DMS_User_Data item : active_status) {
            activeUserType.add(item.getCategory());
        }

        Log.e("TAG", "onGetAllDMS_user:active  " + activeUserType);

//        to get unique value from the list
        Set<String> unique_active_category = new HashSet<>();
        unique_active_category.addAll(activeUserType);
        activeUserType.clear();
        activeUserType.addAll(unique_active_category);
        ArrayList<String> active_category = new ArrayList<>();
        for (String activeitem : activeUserType) {
            active_category.add(activeitem);
            listDataChildHeader.add(listDataHeader.get(0) + "@" + activeitem);
        }
        // After both sorts the active categories are in reverse alphabetical order. The inactive
        // and deleted lists keep HashSet order.
        Collections.sort(active_category);
        Collections.sort(active_category, Collections.reverseOrder());

        //    inactive
        List<String> inactiveUserType = new ArrayList<>();
        for (DMS_User_Data item : inactive_status) {
            inactiveUserType.add(item.getCategory());
        }

        Log.e("TAG", "createListinactiveUserType: " + inactiveUserType);

//        to get unique value from the list
        Set<String> unique_inactive_category = new HashSet<>();
        unique_inactive_category.addAll(inactiveUserType);
        inactiveUserType.clear();
        inactiveUserType.addAll(unique_inactive_category);
        ArrayList<String> inactive_category = new ArrayList<>();
        for (String inactiveitem : inactiveUserType) {
            inactive_category.add(inactiveitem);
            listDataChildHeader.add(listDataHeader.get(1) + "@" + inactiveitem);
        }

        //    deleted
        List<String> deletedUserType = new ArrayList<>();
        for (DMS_User_Data item : deleted_status) {
            deletedUserType.add(item.getCategory());
        }

        Log.e("TAG", "createListinactiveUserType: " + inactiveUserType);

//        to get unique value from the list
        Set<String> unique_deleted_category = new HashSet<>();
        unique_deleted_category.addAll(deletedUserType);
        deletedUserType.clear();
        deletedUserType.addAll(unique_deleted_category);
        ArrayList<String> deleted_category = new ArrayList<>();
        for (String deleteditem : deletedUserType) {
            deleted_category.add(deleteditem);
            listDataChildHeader.add(listDataHeader.get(2) + "@" + deleteditem);
        }


//        Category create

        LinkedHashMap<String, ArrayList<String>> subCategory = new LinkedHashMap<>();
        subCategory.put("Active", active_category);
        subCategory.put("Inactive", inactive_category);
        subCategory.put("Deleted", deleted_category);

        ArrayList<String> usercategory = new ArrayList<>();
        for (DMS_User_Data item : GetAllDMS_UserList) {
            usercategory.add(item.getCategory());
        }

//        to get unique value from the list
        Set<String> unique_category = new HashSet<>();
        unique_category.addAll(usercategory);
        usercategory.clear();
        usercategory.addAll(unique_category);
        ArrayList<String> category = new ArrayList<>();
        for (String item : usercategory) {
            category.add(item);
        }


        List<String> category_child = new ArrayList<>();

        HashMap<String, List<String>> childCategory = new HashMap<>();
        HashMap<String, String> innerchildCategory = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> innerchildData = new HashMap<>();

//            active
        ArrayList<DMS_User_Data> active_nmr = new ArrayList<>();
        ArrayList<DMS_User_Data> active_spcl = new ArrayList<>();
        ArrayList<DMS_User_Data> active_project = new ArrayList<>();

//            inactive
        ArrayList<DMS_User_Data> inactive_nmr = new ArrayList<>();
        ArrayList<DMS_User_Data> inactive_spcl = new ArrayList<>();
        ArrayList<DMS_User_Data> inactive_project = new ArrayList<>();

//            deleted
        ArrayList<DMS_User_Data> deleted_nmr = new ArrayList<>();
        ArrayList<DMS_User_Data> deleted_spcl = new ArrayList<>();
        ArrayList<DMS_User_Data> deleted_project = new ArrayList<>();

        HashMap<String, ArrayList<String>> active_childCategory = new HashMap<>();

        HashMap<String, ArrayList<String>> inactive_childCategory = new HashMap<>();

        HashMap<String, ArrayList<String>> deleted_childCategory = new HashMap<>();

//        Active

        category_child.clear();

        for (DMS_User_Data items : active_status) {
            switch (items.getCategory()) {
                case "NMR":
                    active_nmr.add(items);
                    break;

                case "SPCPL User":
                    active_spcl.add(items);
                    break;

                case "Project Based":
                    active_project.add(items);
                    break;
            }
        }

        ArrayList<String> category_active_child = new ArrayList<>();
        category_active_child.clear();

//        Inactive

        for (DMS_User_Data items : inactive_status) {
            switch (items.getCategory()) {
                case "NMR":
                    inactive_nmr.add(items);
                    break;

                case "SPCPL User":
                    inactive_spcl.add(items);
                    break;

                case "Project Based":
                    inactive_project.add(items);
                    break;
            }
        }

        ArrayList<String> category_inactive_child = new ArrayList<>();
        category_inactive_child.clear();

//        Deleted

        for (DMS_User_Data items : deleted_status) {
            switch (items.getCategory()) {
                case "NMR":
                    deleted_nmr.add(items);
                    break;

                case "SPCPL User":
                    deleted_spcl.add(items);
                    break;

                case "Project Based":
                    deleted_project.add(items);
                    break;
            }
        }

        // Map each "category@status" group key to its users
        addressMap.clear();

        // addressMap is filled in header order (Active, Inactive, Deleted) and then in each
        // status's category order, and the same keys go to mapForChildDataHeader in that order.
        // Categories outside the three fixed strings get no key.
        for (int i = 0; i < listDataHeader.size(); i++) {
            switch (listDataHeader.get(i)) {
                case "Active":

                    for (int j = 0; j < active_category.size(); j++) {

                        switch (active_category.get(j)) {

                            case "NMR":
                                addressMap.put(active_category.get(j) + "@" + listDataHeader.get(i), active_nmr);
                                mapForChildDataHeader.add(active_category.get(j) + "@" + listDataHeader.get(i));
                                break;
                            case "SPCPL User":
                                addressMap.put(active_category.get(j) + "@" + listDataHeader.get(i), active_spcl);
                                mapForChildDataHeader.add(active_category.get(j) + "@" + listDataHeader.get(i));
                                break;
                            case "Project Based":
                                addressMap.put(active_category.get(j) + "@" + listDataHeader.get(i), active_project);
                                mapForChildDataHeader.add(active_category.get(j) + "@" + listDataHeader.get(i));
                                break;

                        }
                    }
                    break;
                case "Inactive":
                    for (int k = 0; k < inactive_category.size(); k++) {
                        if (inactive_category.get(k).equals("SPCPL User")) {
                            addressMap.put(inactive_category.get(k) + "@" + listDataHeader.get(i), inactive_spcl);
                            mapForChildDataHeader.add(inactive_category.get(k) + "@" + listDataHeader.get(i));
                        } else if (inactive_category.get(k).equals("Project Based")) {
                            addressMap.put(inactive_category.get(k) + "@" + listDataHeader.get(i), inactive_project);
                            mapForChildDataHeader.add(inactive_category.get(k) + "@" + listDataHeader.get(i));
                        } else if (inactive_category.get(k).equals("NMR")) {
                            addressMap.put(inactive_category.get(k) + "@" + listDataHeader.get(i), inactive_nmr);
                            mapForChildDataHeader.add(inactive_category.get(k) + "@" + listDataHeader.get(i));
                        }
                    }
                    break;
                case "Deleted":

                    for (int k = 0; k < deleted_category.size(); k++) {

                        switch (deleted_category.get(k)) {

                            case "NMR":
                                addressMap.put(deleted_category.get(k) + "@" + listDataHeader.get(i), deleted_nmr);
                                mapForChildDataHeader.add(deleted_category.get(k) + "@" + listDataHeader.get(i));
                                break;
                            case "SPCPL User":
                                addressMap.put(deleted_category.get(k) + "@" + listDataHeader.get(i), deleted_spcl);
                                mapForChildDataHeader.add(deleted_category.get(k) + "@" + listDataHeader.get(i));
                                break;
                            case "Project Based":
                                addressMap.put(deleted_category.get(k) + "@" + listDataHeader.get(i), deleted_project);
                                mapForChildDataHeader.add(deleted_category.get(k) + "@" + listDataHeader.get(i));
                                break;

                        }
                    }
                    break;
            }
        }


        // One adapter serves either list; ActionByClick, set by the row that was tapped, decides
        // which ExpandableListView gets it.
        if (!ActionByClick) {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, subCategory, addressMap, listDataChildHeader, active_category, inactive_category, deleted_category, mapForChildDataHeader);
            raised_expandede_View.setAdapter(expandableListAdapter);
        } else {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, subCategory, addressMap, listDataChildHeader, active_category, inactive_category, deleted_category, mapForChildDataHeader);
            action_expandede_View.setAdapter(expandableListAdapter);
        }

        // Both search boxes filter whichever adapter was built last, after each edit. Every call
        // to setUserList adds another pair of watchers.
        editText_Action_By.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);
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
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                expandableListAdapter.getFilter().filter(editable.toString());
            }
        });

        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                raised_by_setName.setVisibility(View.VISIBLE);

                // The group position indexes mapForChildDataHeader to find the addressMap key, and
                // the child position picks the user in that list. Returning false leaves the
                // normal expand handling in place.
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getValue());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey());
                return false;
            }
        });


        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {

                action_by_setName.setVisibility(View.VISIBLE);
                action_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                actionByID=String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                return false;
            }
        });
    }


    /**
     * Called by the dynamic adapter on each row action. It stores the binding, key and selection
     * state the adapter reports. When doShowFilter is false it removes the first entry whose value
     * equals dataKey, whatever its binding. Otherwise it appends a new entry, so the same key can
     * appear twice. selectedItem becomes the adapter's own list, not a copy.
     */
    @Override
    public void onleftSideOnClick(int headerLayoutPostion, int position, String tittle, String dataKey, String dataBinding, String maxlength, String minlength, int constantName, boolean doShowFilter, String controlType, String isSelected, ArrayList<String> selectAll, String radioButtonselected, String customBinding_Status,String radioButtonDatabinding, String filterMode) {

        DataBinding = isSelected;
        DataKey = dataKey;
        checkboxSelectedDataBinding = customBinding_Status;
        radioSelectDataBinding = radioButtonDatabinding;

        this.selectedItem = selectAll;
        this.selectedRadioButton = radioButtonselected;


        if (!doShowFilter) {

            for (int i = 0; i < dataBindingAndValueArrayList.size(); i++) {
                if (dataBindingAndValueArrayList.get(i).getValues().equals(dataKey)) {
                    dataBindingAndValueArrayList.remove(i);
                    break;
                }
            }


        } else {

            DataBindingAndValue dataBindingAndValue = new DataBindingAndValue();
            dataBindingAndValue.setDataBinding(isSelected);
            dataBindingAndValue.setValues(dataKey);
            dataBindingAndValue.setControlType(filterMode);
            dataBindingAndValueArrayList.add(dataBindingAndValue);

        }


        for (int i = 0; i < dataBindingAndValueArrayList.size(); i++) {
            System.out.println("DATABINDING: " + dataBindingAndValueArrayList.get(i).getControlType() + "DATABINDING " + dataBindingAndValueArrayList.get(i).getDataBinding());
        }


        isSubModuleFilter = true;
        System.out.println("ADAPTER_CLICK: CheckBox DATA_BINDING: " + isSelected + " Selected Data: " + selectAll + " RadioSelection " + selectedRadioButton +" RadioButtonDataBinding "+radioSelectDataBinding);
    }



    /**
     * Redraws one chip per keyword and then replaces model_Keyward's contents, so setKeywords
     * reads the same list the chips show.
     */
    @Override
    public void keyWordList(ArrayList<Key_Word_Model> key_word_model) {


        flowLayout.removeAllViews();
        for (int i = 0; i < key_word_model.size(); i++) {
            setTag(key_word_model.get(i).getKey_Title(), key_word_model.get(i).isCustome());
        }

        model_Keyward.clear();
        model_Keyward.addAll(key_word_model);


    }

    /**
     * Joins keyword titles with "|". Entries whose isCustome() is true go to MASTERKEYWORD and the
     * rest to CUSTOMKEYWORD. Titles A (true), B (false) and C (true) give "A|C" and "B". An empty
     * list leaves both null.
     */
    private void setKeywords() {

        String MASTERKEYWORD = null;
        String CUSTOMKEYWORD = null;

        for (int i = 0; i < model_Keyward.size(); i++) {
            if (model_Keyward.get(i).isCustome()) {
                if (TextUtils.isEmpty(MASTERKEYWORD)) {

                    MASTERKEYWORD = model_Keyward.get(i).getKey_Title();

                } else {
                    MASTERKEYWORD = MASTERKEYWORD + "|" + model_Keyward.get(i).getKey_Title();
                }

            } else {

                if (TextUtils.isEmpty(CUSTOMKEYWORD)) {

                    CUSTOMKEYWORD = model_Keyward.get(i).getKey_Title();

                } else {
                    CUSTOMKEYWORD = CUSTOMKEYWORD + "|" + model_Keyward.get(i).getKey_Title();
                }

            }

        }

        DMS_CUSTOM_KEYWORDS = CUSTOMKEYWORD;
        DMS_MASTER_KEYWORDS = MASTERKEYWORD;

    }

    /**
     * Opens the location list for the selected projects, passing their IDs without brackets and
     * the current INCIDENT_LOCATION. Constants.IS_LOCATION_OPEN is set before the list shows, so
     * further taps do nothing while it stays true. The result comes back to onActivityResult with
     * request code 105.
     */
    @Override
    public void onclick() {

        if (!Constants.IS_LOCATION_OPEN) {

            String projectId;
            Constants.IS_LOCATION_OPEN = true;
            if (getSelectedProject != null && !getSelectedProject.equals("")) {
                projectId = getSelectedProject.replace("[", "").replace("]", "");
            } else {
                projectId = "";
            }
            List_Incident_Location location = new List_Incident_Location(getContext(), Landing_Page_SubModuleFilter.this);
            Bundle args = new Bundle();
            args.putString("projectID", projectId);
            args.putBoolean("selecteLocationfalg", true);
            args.putString("title", "Location List");
            args.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);
            args.putBoolean("doShowCheckbox", true);
            args.putBoolean("isComSearch", true);
            location.setTargetFragment(this, 105);
            location.setArguments(args);
            location.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            location.show(getFragmentManager(), "Vertical");

        }


    }

    /**
     * Opens the function list built from the department table that getDynamicSubType writes, with
     * the IDs in locationSelected pre-ticked. For example "[4,9]" ticks departments 4 and 9, and
     * departmentId ends up as the last ID matched. The result returns with request code 111.
     */
    @Override
    public void onCLickLocation(String dataBinding, String dataKey, boolean isShowCheckbox) {


        ArrayList<DepartmentModel> Object_List = new ArrayList<>();
        Object_List.clear();
        ArrayList<DepartmentModel> departmentModels = spcl_databaseHandler.getAllDepartment_UserAssignMentBase();

        if (locationSelected != null && !locationSelected.equals("")) {
            String locationID[] = locationSelected.replace("[", "").replace("]", "").split(",");

            for (int i = 0; i < locationID.length; i++) {
                for (int j = 0; j < departmentModels.size(); j++) {
                    System.out.println(" FUNCTION: " + departmentModels.get(j).getDepartmentID() + "," + locationID[i]);
                    if (departmentModels.get(j).getDepartmentID().trim().equals(locationID[i].trim())) {
                        departmentModels.get(j).setDepartmentSelected(true);
                        departmentId = locationID[i];

                    }
                }
            }
        }

        CommonSearchMeetingFunctionDepList fragment = new CommonSearchMeetingFunctionDepList();
        Bundle args = new Bundle();
        args.putBoolean("doShowCheckbox", true);
        args.putString("dataBinding", dataBinding);
        args.putString("dataKey", dataKey);
        args.putSerializable("FunctionList", departmentModels);

        fragment.setArguments(args);
        fragment.setTargetFragment(this, 111);

        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        fragment.show(getFragmentManager(), "Function");


    }


    /**
     * Opens the checklist or work-permit template list for the given binding; the pick returns
     * with request code 120.
     */
    @Override
    public void onclick_chkwp(String title, String binding_Properties, ArrayList<CHKWP_dropDownModel> object_List) {


        CommonSearch_CHKWP_DialogFragment commonSearch_departmentList = new CommonSearch_CHKWP_DialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("BINDING_PROPERTIES",binding_Properties);
        args.putSerializable("LIST", object_List);
        commonSearch_departmentList.setTargetFragment(this, 120);
        commonSearch_departmentList.setArguments(args);
        commonSearch_departmentList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        commonSearch_departmentList.show(getFragmentManager(), "Vertical");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case reads extras from data, so the child dialogs must return a non-null Intent.
        // After each update the adapter is set again so rows rebind and reread the shared
        // Constants labels.
        super.onActivityResult(requestCode, resultCode, data);
        // 105: location list, 111: function list, 120: checklist / work permit template list
        switch (requestCode) {

            // Function result: one department shows its name and becomes departmentId; several
            // show "<n> Selected"; none resets the label and function fields. The key text loses
            // its brackets, so "[4, 9]" is sent as "4, 9".
            case 111:
                if (data.getStringExtra("dataKey") != null && data.getStringExtra("dataBinding") != null) {
                    RecyclerViewItem recyclerViewItem = new RecyclerViewItem(6, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
                    ArrayList<DepartmentModel> Object_List = new ArrayList<>();
                    Object_List.addAll((ArrayList<DepartmentModel>) data.getSerializableExtra("Object_List"));
                    String locationlist = String.valueOf(data.getSerializableExtra("locationId").toString().replace("[", "").replace("]", ""));
                    String locationIdList = data.getSerializableExtra("locationId").toString();
                    FUNCTION_BINDING = data.getStringExtra("dataBinding");

                    if (Object_List.size() == 1) {
                        recyclerViewItem.setInspectionText(Object_List.get(0).getDepartmentName());
                        Constants.COMMON_SEARCH_FUNCTION = Object_List.get(0).getDepartmentName();
                        FUNCTION_DATAKEYBINDING = locationlist;
                        locationSelected = locationIdList;
                        departmentId = locationIdList;
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    } else if (Object_List.size() > 1) {
                        recyclerViewItem.setInspectionText(Object_List.size() + " Selected");
                        Constants.COMMON_SEARCH_FUNCTION = Object_List.size() + " Selected";
                        FUNCTION_DATAKEYBINDING = locationlist;
                        locationSelected = locationIdList;
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    } else if (Object_List.isEmpty()) {
                        Constants.COMMON_SEARCH_FUNCTION = "Select function";
                        FUNCTION_BINDING = "";
                        FUNCTION_DATAKEYBINDING = "";
                        locationSelected = "";
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                }
                break;
            // Location result: one pick shows its name, none shows "Location list", several show
            // "<n> Selected". INCIDENT_LOCATION always takes the returned "locationId".
            case 105:
                if (data.getSerializableExtra("Object_List") != null) {
                    isSubModuleFilter = true;
                    INCIDENT_LOCATION_DATABINDING = "INCIDENT_LOCATION";
                    RecyclerViewItem recyclerViewItem = new RecyclerViewItem(4, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
                    ArrayList Object_List = new ArrayList<>();
                    Object_List.addAll((ArrayList) data.getSerializableExtra("Object_List"));
                    if (Object_List.size() == 1) {
                        recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("locationName")));
                        Constants.COMMON_SEARCH_INCIDEDENT = String.valueOf(data.getSerializableExtra("locationName"));
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    } else if (Object_List.size() == 0) {
                        recyclerViewItem.setInspectionText("Location list");
                        Constants.COMMON_SEARCH_INCIDEDENT = "Location list";
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    } else {
                        recyclerViewItem.setInspectionText(Object_List.size() + " Selected");
                        Constants.COMMON_SEARCH_INCIDEDENT = Object_List.size() + " Selected";
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                }
                break;

            // Template result: the returned binding chooses which pair of fields stores the key,
            // either checklist template, work-permit template, or FUNCTION. A FUNCTION pick
            // overwrites BINDING_PROPERTY and dataKeyValue.
            case 120:
                isSubModuleFilter = true;
                if (data.getStringExtra("functionname") != null) {
                    RecyclerViewItem recyclerViewItem = new RecyclerViewItem(6, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
                    if (data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_CHECKLIST_TEMPLATE")) {
                        recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP = String.valueOf(data.getSerializableExtra("functionname"));
                        CHKWP_CHECKLIST_TEMPLATE_BINDING = data.getStringExtra("BINDING_PROPERTIES");
                        CHKWP_CHECKLIST_TEMPLATE = data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }

                    if (data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_WORKPERMIT_TEMPLATE")) {
                        recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP = String.valueOf(data.getSerializableExtra("functionname"));
                        CHKWP_WORKPERMIT_TEMPLATE_DATABINDING = data.getStringExtra("BINDING_PROPERTIES");
                        CHKWP_WORKPERMIT_TEMPLATE = data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    if (data.getStringExtra("BINDING_PROPERTIES").equals("FUNCTION")) {
                        recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP_FUNCTION = String.valueOf(data.getSerializableExtra("functionname"));
                        BINDING_PROPERTY = data.getStringExtra("BINDING_PROPERTIES");
                        dataKeyValue = data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }

                }
                break;

        }
    }


    // RECEIVE LOCATION FROM LOCATIONLIST DROPDOWNLIST
    @Override
    public void getdatafromLocation(String requesteddata, String locationid) {


        // Direct location result. It stores the requested data as INCIDENT_LOCATION and the
        // location ID as the shared label text, then redraws the adapter, which must already exist
        // from a tile tap.
        isSubModuleFilter = true;
        INCIDENT_LOCATION_DATABINDING = "INCIDENT_LOCATION";
        INCIDENT_LOCATION = requesteddata;
        RecyclerViewItem recyclerViewItem = new RecyclerViewItem(6, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
        recyclerViewItem.setInspectionText(INCIDENT_LOCATION);
        Constants.COMMON_SEARCH_INCIDEDENT = locationid;
        recyclerViewAdapter.notifyDataSetChanged();
        System.out.println("REQUESTEDDATA: " + requesteddata + " LOCATIONID: " + locationid);

    }


    /**
     * Appends the async project list; the project row click clears and reloads projectListss from
     * the database anyway.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> list) {
        projectListss.addAll(list);
    }



    /**
     * Another reply shape, where "Data" is the field array itself. The whole object is kept as
     * JSONOBJECT_LEFTSIDEBARMODEL, which has the "Data" key the tile handler reads. Every entry
     * with IsChecked true is added to dataBindingAndValueArrayList without removing earlier
     * entries, and the tiles are then built.
     */
    @Override
    public void onFilterSuccess(JSONObject jsonObject) {

        spcl_universalFunctions.hideSpaceLoader(getContext());
        JSONArray jsonArray;
        try {
            jsonArray = jsonObject.getJSONArray("Data");

            JSONOBJECT_LEFTSIDEBARMODEL = "";

            filterFieldToList_models_array.clear();


            JSONOBJECT_LEFTSIDEBARMODEL = jsonObject.toString();

            for (int i = 0; i < jsonArray.length(); i++) {

                FilterFieldToList_Model filterFieldToList_model = new FilterFieldToList_Model();
                filterFieldToList_model.setFilterId(jsonArray.getJSONObject(i).getString("FilterId"));
                filterFieldToList_model.setModuleName(jsonArray.getJSONObject(i).getString("ModuleName"));
                filterFieldToList_model.setFilterName(jsonArray.getJSONObject(i).getString("FilterName"));
                filterFieldToList_model.setFilterGroupName(jsonArray.getJSONObject(i).getString("FilterGroupName"));
                filterFieldToList_model.setFilterNameConstant(jsonArray.getJSONObject(i).getString("FilterNameConstant"));
                filterFieldToList_model.setFilterDisplayName(jsonArray.getJSONObject(i).getString("FilterDisplayName"));
                filterFieldToList_model.setFilterType(jsonArray.getJSONObject(i).getString("FilterType"));
                filterFieldToList_model.setControlType(jsonArray.getJSONObject(i).getString("ControlType"));
                filterFieldToList_model.setDataSource(jsonArray.getJSONObject(i).getString("DataSource"));
                filterFieldToList_model.setBindingProperty(jsonArray.getJSONObject(i).getString("BindingProperty"));
                filterFieldToList_model.setSequenceOrder(Integer.parseInt(jsonArray.getJSONObject(i).getString("SequenceOrder")));
                filterFieldToList_model.setIsSelected(jsonArray.getJSONObject(i).getString("IsSelected"));

                filterFieldToList_models_array.add(filterFieldToList_model);

            }


            for (int i = 0; i < jsonArray.length(); i++) {


                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                JSONArray dataSourceDtoList = jsonObject1.getJSONArray("DataSourceDtoList");
                for (int j = 0; j < dataSourceDtoList.length(); j++) {
                    JSONObject checkIsSelectedOrNot = dataSourceDtoList.getJSONObject(j);
                    if (checkIsSelectedOrNot.getBoolean("IsChecked")) {
                        DataBindingAndValue dataBindingAndValue = new DataBindingAndValue();
                        dataBindingAndValue.setDataBinding(jsonObject1.getString("BindingProperty"));
                        dataBindingAndValue.setControlType(jsonObject1.getString("ControlType"));
                        dataBindingAndValue.setValues(checkIsSelectedOrNot.getString("DataKey"));
                        dataBindingAndValueArrayList.add(dataBindingAndValue);
                    }
                }
            }

            getDynamicSubType(view);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Empty on purpose: the interface needs this method, and the fragment has nothing to do on it.
     */
    @Override
    public void titelEnable() {

    }

    /**
     * Empty; onCreateView calls it next to the four real text-listener setup methods.
     */
    public void addTextListener() {

    }
}
